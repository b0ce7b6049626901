-- save and remove interests and offers

CREATE PROCEDURE save_immotool_agency_interests (INOUT p_id BIGINT, IN p_entry BIGINT, IN p_search BIGINT,
    IN p_status VARCHAR(50), IN p_begin TIMESTAMP, IN p_end TIMESTAMP, IN p_notes LONGVARCHAR)
  MODIFIES SQL DATA
  BEGIN ATOMIC
    IF p_id IS NULL OR p_id < 1 THEN
      INSERT INTO immotool_agency_interests (contacts_entry_id, agency_search_id, interest_status, interest_begin,
          interest_end, interest_notes)
        VALUES (p_entry, p_search, p_status, p_begin, p_end, p_notes);
      SET p_id = IDENTITY();
    ELSE
      UPDATE immotool_agency_interests SET contacts_entry_id = p_entry, agency_search_id = p_search,
          interest_status = p_status, interest_begin = p_begin, interest_end = p_end, interest_notes = p_notes,
          modified_at = CURRENT_TIMESTAMP
        WHERE interest_id = p_id;
    END IF;
  END;
.;

CREATE PROCEDURE remove_immotool_agency_interests (IN p_id BIGINT)
  MODIFIES SQL DATA
  BEGIN ATOMIC
    DELETE FROM immotool_agency_interests WHERE interest_id = p_id;
  END;
.;

CREATE PROCEDURE save_immotool_agency_interests_offers (IN p_interest BIGINT, IN p_object BIGINT,
    IN p_status VARCHAR(50), IN p_time TIMESTAMP, IN p_notes LONGVARCHAR)
  MODIFIES SQL DATA
  BEGIN ATOMIC
    MERGE INTO immotool_agency_interests_offers o USING (VALUES (p_interest, p_object)) AS v (i, j)
        ON o.interest_id = v.i AND o.agency_object_id = v.j
      WHEN MATCHED THEN UPDATE SET offer_status = p_status, offer_time = p_time, offer_notes = p_notes
      WHEN NOT MATCHED THEN INSERT VALUES (p_interest, p_object, p_status, p_time, p_notes);
  END;
.;

CREATE PROCEDURE remove_immotool_agency_interests_offers (IN p_interest BIGINT, IN p_object BIGINT)
  MODIFIES SQL DATA
  BEGIN ATOMIC
    DELETE FROM immotool_agency_interests_offers WHERE interest_id = p_interest AND agency_object_id = p_object;
  END;
.;

-- save and remove relations between the agency's estates and calendar entries

CREATE PROCEDURE save_immotool_agency_objects_calendar_entries (IN p_object BIGINT, IN p_entry BIGINT,
    IN p_type VARCHAR(100), IN p_notes LONGVARCHAR)
  MODIFIES SQL DATA
  BEGIN ATOMIC
    MERGE INTO immotool_agency_objects_calendar_entries r USING (VALUES (p_object, p_entry)) AS v (o, e)
        ON r.agency_object_id = v.o AND r.calendar_entry_id = v.e
      WHEN MATCHED THEN UPDATE SET relation_type = p_type, relation_notes = p_notes, modified_at = CURRENT_TIMESTAMP
      WHEN NOT MATCHED THEN INSERT (agency_object_id, calendar_entry_id, relation_type, relation_notes)
        VALUES (p_object, p_entry, p_type, p_notes);
  END;
.;

CREATE PROCEDURE remove_immotool_agency_objects_calendar_entries (IN p_object BIGINT, IN p_entry BIGINT)
  MODIFIES SQL DATA
  BEGIN ATOMIC
    DELETE FROM immotool_agency_objects_calendar_entries WHERE agency_object_id = p_object
      AND calendar_entry_id = p_entry;
  END;
.;

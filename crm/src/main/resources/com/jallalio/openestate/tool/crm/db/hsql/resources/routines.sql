-- routines of the CRM plugin

CREATE PROCEDURE save_immotool_crm_activities (INOUT id BIGINT, IN in_subject VARCHAR(255), IN in_notes LONGVARCHAR,
    IN in_type VARCHAR(20), IN in_direction VARCHAR(10), IN in_status VARCHAR(20), IN in_begin TIMESTAMP,
    IN in_end TIMESTAMP, IN in_fixed BOOLEAN, IN in_owner_id BIGINT, IN in_group_id BIGINT, IN in_permissions INT)
  MODIFIES SQL DATA
  BEGIN ATOMIC
    IF id < 1 THEN
      INSERT INTO immotool_crm_activities (activity_subject, activity_notes, activity_type, activity_direction,
          activity_status, activity_begin, activity_end, activity_fixed, access_owner_id, access_group_id,
          access_permissions)
        VALUES (in_subject, in_notes, in_type, in_direction, in_status, in_begin, in_end, in_fixed, in_owner_id,
          in_group_id, in_permissions);
      SET id = IDENTITY();
    ELSE
      UPDATE immotool_crm_activities SET activity_subject = in_subject, activity_notes = in_notes,
          activity_type = in_type, activity_direction = in_direction, activity_status = in_status,
          activity_begin = in_begin, activity_end = in_end, activity_fixed = in_fixed, access_owner_id = in_owner_id,
          access_group_id = in_group_id, access_permissions = in_permissions, modified_at = CURRENT_TIMESTAMP
        WHERE activity_id = id;
    END IF;
  END;
.;

CREATE PROCEDURE remove_immotool_crm_activities (IN id BIGINT)
  MODIFIES SQL DATA
  BEGIN ATOMIC
    DELETE FROM immotool_crm_activities WHERE activity_id = id;
  END;
.;

CREATE PROCEDURE save_immotool_crm_activities_contacts_entries (IN in_activity_id BIGINT, IN in_contacts_entry_id BIGINT)
  MODIFIES SQL DATA
  BEGIN ATOMIC
    DELETE FROM immotool_crm_activities_contacts_entries
      WHERE activity_id = in_activity_id AND contacts_entry_id = in_contacts_entry_id;
    INSERT INTO immotool_crm_activities_contacts_entries (activity_id, contacts_entry_id)
      VALUES (in_activity_id, in_contacts_entry_id);
  END;
.;

CREATE PROCEDURE remove_immotool_crm_activities_contacts_entries (IN in_activity_id BIGINT, IN in_contacts_entry_id BIGINT)
  MODIFIES SQL DATA
  BEGIN ATOMIC
    DELETE FROM immotool_crm_activities_contacts_entries
      WHERE activity_id = in_activity_id AND contacts_entry_id = in_contacts_entry_id;
  END;
.;

CREATE PROCEDURE save_immotool_crm_marketing (INOUT id BIGINT, IN in_title VARCHAR(255), IN in_notes LONGVARCHAR,
    IN in_begin TIMESTAMP, IN in_end TIMESTAMP, IN in_interval VARCHAR(20), IN in_owner_id BIGINT, IN in_group_id BIGINT,
    IN in_permissions INT)
  MODIFIES SQL DATA
  BEGIN ATOMIC
    IF id < 1 THEN
      INSERT INTO immotool_crm_marketing (marketing_title, marketing_notes, marketing_begin, marketing_end,
          marketing_interval, access_owner_id, access_group_id, access_permissions)
        VALUES (in_title, in_notes, in_begin, in_end, in_interval, in_owner_id, in_group_id, in_permissions);
      SET id = IDENTITY();
    ELSE
      UPDATE immotool_crm_marketing SET marketing_title = in_title, marketing_notes = in_notes,
          marketing_begin = in_begin, marketing_end = in_end, marketing_interval = in_interval,
          access_owner_id = in_owner_id, access_group_id = in_group_id, access_permissions = in_permissions,
          modified_at = CURRENT_TIMESTAMP
        WHERE marketing_id = id;
    END IF;
  END;
.;

CREATE PROCEDURE remove_immotool_crm_marketing (IN id BIGINT)
  MODIFIES SQL DATA
  BEGIN ATOMIC
    DELETE FROM immotool_crm_marketing WHERE marketing_id = id;
  END;
.;

CREATE PROCEDURE save_immotool_crm_marketing_feedback (IN in_marketing_id BIGINT, IN in_contacts_entry_id BIGINT,
    IN in_positive BOOLEAN, IN in_time TIMESTAMP)
  MODIFIES SQL DATA
  BEGIN ATOMIC
    DELETE FROM immotool_crm_marketing_feedback
      WHERE marketing_id = in_marketing_id AND contacts_entry_id = in_contacts_entry_id;
    INSERT INTO immotool_crm_marketing_feedback (marketing_id, contacts_entry_id, feedback_positive, feedback_time)
      VALUES (in_marketing_id, in_contacts_entry_id, in_positive, in_time);
  END;
.;

CREATE PROCEDURE remove_immotool_crm_marketing_feedback (IN in_marketing_id BIGINT, IN in_contacts_entry_id BIGINT)
  MODIFIES SQL DATA
  BEGIN ATOMIC
    DELETE FROM immotool_crm_marketing_feedback
      WHERE marketing_id = in_marketing_id AND contacts_entry_id = in_contacts_entry_id;
  END;
.;

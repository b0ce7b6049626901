-- routines of the relation between the CRM and the mails

CREATE PROCEDURE save_immotool_crm_activities_mails (IN in_activity_id BIGINT, IN in_message_id BIGINT)
  MODIFIES SQL DATA
  BEGIN ATOMIC
    DELETE FROM immotool_crm_activities_mails WHERE message_id = in_message_id;
    INSERT INTO immotool_crm_activities_mails (activity_id, message_id) VALUES (in_activity_id, in_message_id);
  END;
.;

CREATE PROCEDURE remove_immotool_crm_activities_mails (IN in_activity_id BIGINT, IN in_message_id BIGINT)
  MODIFIES SQL DATA
  BEGIN ATOMIC
    DELETE FROM immotool_crm_activities_mails WHERE activity_id = in_activity_id AND message_id = in_message_id;
  END;
.;

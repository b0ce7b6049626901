-- routines of the relation between the CRM and the calendar

CREATE PROCEDURE save_immotool_crm_activities_calendar_entries (IN in_activity_id BIGINT, IN in_calendar_entry_id BIGINT)
  MODIFIES SQL DATA
  BEGIN ATOMIC
    DELETE FROM immotool_crm_activities_calendar_entries
      WHERE activity_id = in_activity_id AND calendar_entry_id = in_calendar_entry_id;
    INSERT INTO immotool_crm_activities_calendar_entries (activity_id, calendar_entry_id)
      VALUES (in_activity_id, in_calendar_entry_id);
  END;
.;

CREATE PROCEDURE remove_immotool_crm_activities_calendar_entries (IN in_activity_id BIGINT, IN in_calendar_entry_id BIGINT)
  MODIFIES SQL DATA
  BEGIN ATOMIC
    DELETE FROM immotool_crm_activities_calendar_entries
      WHERE activity_id = in_activity_id AND calendar_entry_id = in_calendar_entry_id;
  END;
.;

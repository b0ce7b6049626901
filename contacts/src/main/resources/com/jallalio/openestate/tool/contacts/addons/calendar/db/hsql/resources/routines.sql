-- routines of the relation between the address book and the calendar

CREATE PROCEDURE save_immotool_contacts_calendar (IN in_contacts_entry_id BIGINT, IN in_calendar_entry_id BIGINT)
  MODIFIES SQL DATA
  BEGIN ATOMIC
    DELETE FROM immotool_contacts_calendar
      WHERE contacts_entry_id = in_contacts_entry_id AND calendar_entry_id = in_calendar_entry_id;
    INSERT INTO immotool_contacts_calendar (contacts_entry_id, calendar_entry_id)
      VALUES (in_contacts_entry_id, in_calendar_entry_id);
  END;
.;

CREATE PROCEDURE remove_immotool_contacts_calendar (IN in_contacts_entry_id BIGINT, IN in_calendar_entry_id BIGINT)
  MODIFIES SQL DATA
  BEGIN ATOMIC
    DELETE FROM immotool_contacts_calendar
      WHERE contacts_entry_id = in_contacts_entry_id AND calendar_entry_id = in_calendar_entry_id;
  END;
.;

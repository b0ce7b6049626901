-- routines of the calendar plugin

CREATE PROCEDURE save_immotool_calendar_groups (INOUT id BIGINT, IN val_name VARCHAR(255),
    IN val_notes LONGVARCHAR, IN val_type VARCHAR(10), IN val_url LONGVARCHAR, IN val_auth_method VARCHAR(20),
    IN val_auth_user VARCHAR(255), IN val_auth_pass VARCHAR(255), IN val_owner_id BIGINT,
    IN val_group_id BIGINT, IN val_permissions INT)
  MODIFIES SQL DATA
  BEGIN ATOMIC
    IF id IS NULL OR id < 1 THEN
      INSERT INTO immotool_calendar_groups (group_name, group_notes, group_type, group_url, group_auth_method,
          group_auth_user, group_auth_pass, access_owner_id, access_group_id, access_permissions)
        VALUES (val_name, val_notes, val_type, val_url, val_auth_method, val_auth_user, val_auth_pass,
          val_owner_id, val_group_id, val_permissions);
      SET id = IDENTITY();
    ELSE
      UPDATE immotool_calendar_groups SET group_name = val_name, group_notes = val_notes, group_type = val_type,
          group_url = val_url, group_auth_method = val_auth_method, group_auth_user = val_auth_user,
          group_auth_pass = val_auth_pass, access_owner_id = val_owner_id, access_group_id = val_group_id,
          access_permissions = val_permissions, group_modified_at = CURRENT_TIMESTAMP
        WHERE group_id = id;
    END IF;
  END;
.;

CREATE PROCEDURE remove_immotool_calendar_groups (IN id BIGINT)
  MODIFIES SQL DATA
  BEGIN ATOMIC
    DELETE FROM immotool_calendar_groups WHERE group_id = id;
  END;
.;

CREATE PROCEDURE save_immotool_calendar_entries (INOUT id BIGINT, IN val_group_id BIGINT,
    IN val_type VARCHAR(10), IN val_title VARCHAR(255), IN val_location VARCHAR(255), IN val_notes LONGVARCHAR,
    IN val_status VARCHAR(20), IN val_priority INT, IN val_begin TIMESTAMP, IN val_begin_time BOOLEAN,
    IN val_end TIMESTAMP, IN val_end_time BOOLEAN, IN val_ical LONGVARCHAR)
  MODIFIES SQL DATA
  BEGIN ATOMIC
    IF id IS NULL OR id < 1 THEN
      INSERT INTO immotool_calendar_entries (group_id, entry_type, entry_title, entry_location, entry_notes,
          entry_status, entry_priority, entry_begin, entry_begin_time, entry_end, entry_end_time, entry_ical)
        VALUES (val_group_id, val_type, val_title, val_location, val_notes, val_status, val_priority,
          val_begin, val_begin_time, val_end, val_end_time, val_ical);
      SET id = IDENTITY();
    ELSE
      UPDATE immotool_calendar_entries SET group_id = val_group_id, entry_type = val_type,
          entry_title = val_title, entry_location = val_location, entry_notes = val_notes,
          entry_status = val_status, entry_priority = val_priority, entry_begin = val_begin,
          entry_begin_time = val_begin_time, entry_end = val_end, entry_end_time = val_end_time,
          entry_ical = val_ical, entry_modified_at = CURRENT_TIMESTAMP
        WHERE entry_id = id;
    END IF;
  END;
.;

CREATE PROCEDURE remove_immotool_calendar_entries (IN id BIGINT)
  MODIFIES SQL DATA
  BEGIN ATOMIC
    DELETE FROM immotool_calendar_entries WHERE entry_id = id;
  END;
.;

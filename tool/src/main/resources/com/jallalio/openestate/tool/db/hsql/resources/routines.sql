-- core routines of a project: the protocol

CREATE PROCEDURE save_immotool_logs (OUT new_id BIGINT, IN user_id BIGINT, IN entry_type VARCHAR(100),
    IN entry_action VARCHAR(100), IN entry_notes LONGVARCHAR)
  MODIFIES SQL DATA
  BEGIN ATOMIC
    INSERT INTO immotool_logs (log_user_id, log_entry_type, log_entry_action, log_entry_notes)
      VALUES (user_id, entry_type, entry_action, entry_notes);
    SET new_id = IDENTITY();
  END;
.;

CREATE PROCEDURE remove_immotool_logs (IN id BIGINT)
  MODIFIES SQL DATA
  BEGIN ATOMIC
    DELETE FROM immotool_logs WHERE log_id = id;
  END;
.;

CREATE PROCEDURE save_immotool_logs_changes (IN id BIGINT, IN field VARCHAR(100), IN value_before LONGVARCHAR,
    IN value_after LONGVARCHAR)
  MODIFIES SQL DATA
  BEGIN ATOMIC
    INSERT INTO immotool_logs_changes (log_id, change_field, change_value_before, change_value_after)
      VALUES (id, field, value_before, value_after);
  END;
.;

CREATE PROCEDURE remove_immotool_logs_changes (IN id BIGINT)
  MODIFIES SQL DATA
  BEGIN ATOMIC
    DELETE FROM immotool_logs_changes WHERE log_id = id;
  END;
.;

-- routines of the mail plugin

CREATE PROCEDURE set_immotool_mail_messages_flag (IN id BIGINT, IN flag VARCHAR(50), IN flag_value BOOLEAN)
  MODIFIES SQL DATA
  BEGIN ATOMIC
    UPDATE immotool_mail_messages SET
      message_is_answered = CASE WHEN flag = 'answered' THEN flag_value ELSE message_is_answered END,
      message_is_archived = CASE WHEN flag = 'archived' THEN flag_value ELSE message_is_archived END,
      message_is_forwarded = CASE WHEN flag = 'forwarded' THEN flag_value ELSE message_is_forwarded END,
      message_is_seen = CASE WHEN flag = 'seen' THEN flag_value ELSE message_is_seen END,
      message_modified_at = CURRENT_TIMESTAMP
      WHERE message_id = id;
  END;
.;

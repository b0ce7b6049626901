-- schema of the relation between the CRM and the mails: mails archived as activities

CREATE TABLE immotool_crm_activities_mails (
  activity_id BIGINT NOT NULL REFERENCES immotool_crm_activities (activity_id) ON DELETE CASCADE,
  message_id BIGINT NOT NULL REFERENCES immotool_mail_messages (message_id) ON DELETE CASCADE,
  PRIMARY KEY (activity_id, message_id),
  UNIQUE (message_id)
);

CREATE VIEW view_immotool_crm_activities_mails AS
  SELECT r.activity_id, r.message_id, m.folder_id
    FROM immotool_crm_activities_mails r
    JOIN immotool_mail_messages m ON (m.message_id = r.message_id);

-- schema of the relation between the CRM and the calendar: activities assigned to calendar entries

CREATE TABLE immotool_crm_activities_calendar_entries (
  activity_id BIGINT NOT NULL REFERENCES immotool_crm_activities (activity_id) ON DELETE CASCADE,
  calendar_entry_id BIGINT NOT NULL REFERENCES immotool_calendar_entries (entry_id) ON DELETE CASCADE,
  PRIMARY KEY (activity_id, calendar_entry_id)
);

CREATE VIEW view_immotool_crm_activities_calendar_entries AS
  SELECT * FROM immotool_crm_activities_calendar_entries;

-- schema of the relation between the address book and the calendar: entries of the address book assigned to
-- calendar entries

CREATE TABLE immotool_contacts_calendar (
  contacts_entry_id BIGINT NOT NULL REFERENCES immotool_contacts_entries (entry_id) ON DELETE CASCADE,
  calendar_entry_id BIGINT NOT NULL REFERENCES immotool_calendar_entries (entry_id) ON DELETE CASCADE,
  PRIMARY KEY (contacts_entry_id, calendar_entry_id)
);

CREATE VIEW view_immotool_contacts_calendar AS
  SELECT * FROM immotool_contacts_calendar;

-- relations between the agency's estates and calendar entries

CREATE TABLE immotool_agency_objects_calendar_entries (
  agency_object_id BIGINT NOT NULL REFERENCES openestate_objects (object_id) ON DELETE CASCADE,
  calendar_entry_id BIGINT NOT NULL,
  relation_type VARCHAR(100),
  relation_notes LONGVARCHAR,
  created_at TIMESTAMP DEFAULT CURRENT_TIMESTAMP NOT NULL,
  modified_at TIMESTAMP DEFAULT CURRENT_TIMESTAMP NOT NULL,
  PRIMARY KEY (agency_object_id, calendar_entry_id)
);

CREATE VIEW view_immotool_agency_objects_calendar_entries AS
  SELECT * FROM immotool_agency_objects_calendar_entries;

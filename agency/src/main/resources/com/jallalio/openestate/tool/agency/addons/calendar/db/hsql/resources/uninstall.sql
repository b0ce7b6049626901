-- removes the relations between the agency's estates and calendar entries
DROP PROCEDURE save_immotool_agency_objects_calendar_entries IF EXISTS;
DROP PROCEDURE remove_immotool_agency_objects_calendar_entries IF EXISTS;
DROP VIEW view_immotool_agency_objects_calendar_entries IF EXISTS CASCADE;
DROP TABLE immotool_agency_objects_calendar_entries IF EXISTS CASCADE;

DROP PROCEDURE remove_immotool_contacts_calendar IF EXISTS;
DROP PROCEDURE save_immotool_contacts_calendar IF EXISTS;
DROP VIEW view_immotool_contacts_calendar IF EXISTS;
DROP TABLE immotool_contacts_calendar IF EXISTS;

DROP PROCEDURE save_immotool_calendar_groups IF EXISTS;
DROP PROCEDURE remove_immotool_calendar_groups IF EXISTS;
DROP PROCEDURE save_immotool_calendar_entries IF EXISTS;
DROP PROCEDURE remove_immotool_calendar_entries IF EXISTS;
DROP VIEW view_immotool_calendar_entries IF EXISTS;
DROP VIEW view_immotool_calendar_groups IF EXISTS;
DROP TABLE immotool_calendar_entries IF EXISTS;
DROP TABLE immotool_calendar_groups IF EXISTS;

DROP PROCEDURE remove_immotool_crm_activities_mails IF EXISTS;
DROP PROCEDURE save_immotool_crm_activities_mails IF EXISTS;
DROP VIEW view_immotool_crm_activities_mails IF EXISTS;
DROP TABLE immotool_crm_activities_mails IF EXISTS;

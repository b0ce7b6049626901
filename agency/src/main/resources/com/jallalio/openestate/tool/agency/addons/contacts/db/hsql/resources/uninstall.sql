-- removes the interests of address entries in the agency's estates
DROP PROCEDURE save_immotool_agency_interests IF EXISTS;
DROP PROCEDURE remove_immotool_agency_interests IF EXISTS;
DROP PROCEDURE save_immotool_agency_interests_offers IF EXISTS;
DROP PROCEDURE remove_immotool_agency_interests_offers IF EXISTS;
DROP VIEW view_immotool_agency_interests_offers IF EXISTS CASCADE;
DROP VIEW view_immotool_agency_interests IF EXISTS CASCADE;
DROP TABLE immotool_agency_interests_offers IF EXISTS CASCADE;
DROP TABLE immotool_agency_interests IF EXISTS CASCADE;

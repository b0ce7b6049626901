-- routines of the contacts plugin

CREATE PROCEDURE save_immotool_contacts_groups (INOUT id BIGINT, IN in_name VARCHAR(100), IN in_notes LONGVARCHAR,
    IN in_owner_id BIGINT, IN in_group_id BIGINT, IN in_permissions INT)
  MODIFIES SQL DATA
  BEGIN ATOMIC
    IF id < 1 THEN
      INSERT INTO immotool_contacts_groups (group_name, group_notes, access_owner_id, access_group_id, access_permissions)
        VALUES (in_name, in_notes, in_owner_id, in_group_id, in_permissions);
      SET id = IDENTITY();
    ELSE
      UPDATE immotool_contacts_groups SET group_name = in_name, group_notes = in_notes, access_owner_id = in_owner_id,
        access_group_id = in_group_id, access_permissions = in_permissions, modified_at = CURRENT_TIMESTAMP
        WHERE group_id = id;
    END IF;
  END;
.;

CREATE PROCEDURE remove_immotool_contacts_groups (IN id BIGINT)
  MODIFIES SQL DATA
  BEGIN ATOMIC
    DELETE FROM immotool_contacts_groups WHERE group_id = id;
  END;
.;

CREATE PROCEDURE save_immotool_contacts_entries (INOUT id BIGINT, IN in_group_id BIGINT, IN in_active BOOLEAN,
    IN in_notes LONGVARCHAR, IN in_birthday DATE,
    IN in_title VARCHAR(100), IN in_first_name VARCHAR(100), IN in_middle_name VARCHAR(100),
    IN in_last_name VARCHAR(100), IN in_gender VARCHAR(10), IN in_mail VARCHAR(200), IN in_phone VARCHAR(100),
    IN in_mobile_phone VARCHAR(100), IN in_fax VARCHAR(100), IN in_company VARCHAR(200),
    IN in_company_addition VARCHAR(200), IN in_department VARCHAR(200), IN in_company_position VARCHAR(200),
    IN in_company_mail VARCHAR(200), IN in_company_phone VARCHAR(100), IN in_company_fax VARCHAR(100),
    IN in_website VARCHAR(255), IN in_street VARCHAR(200), IN in_street_nr VARCHAR(20),
    IN in_postal_code VARCHAR(20), IN in_city VARCHAR(100), IN in_district VARCHAR(100), IN in_region VARCHAR(100),
    IN in_country VARCHAR(10))
  MODIFIES SQL DATA
  BEGIN ATOMIC
    IF id < 1 THEN
      INSERT INTO immotool_contacts_entries (group_id, entry_is_active, entry_notes, entry_birthday)
        VALUES (in_group_id, in_active, in_notes, in_birthday);
      SET id = IDENTITY();
    ELSE
      UPDATE immotool_contacts_entries SET group_id = in_group_id, entry_is_active = in_active, entry_notes = in_notes,
        entry_birthday = in_birthday, modified_at = CURRENT_TIMESTAMP
        WHERE entry_id = id;
      DELETE FROM immotool_contacts_entries_address WHERE entry_id = id;
    END IF;
    INSERT INTO immotool_contacts_entries_address (entry_id, person_title, person_first_name, person_middle_name,
        person_last_name, person_gender, person_mail, person_phone, person_mobile_phone, person_fax, company_name,
        company_name_addition, company_department, company_position, company_mail, company_phone, company_fax,
        company_website, address_street, address_street_nr, address_postal_code, address_city, address_district,
        address_region, address_country)
      VALUES (id, in_title, in_first_name, in_middle_name, in_last_name, in_gender, in_mail, in_phone, in_mobile_phone,
        in_fax, in_company, in_company_addition, in_department, in_company_position, in_company_mail, in_company_phone,
        in_company_fax, in_website, in_street, in_street_nr, in_postal_code, in_city, in_district, in_region,
        in_country);
  END;
.;

CREATE PROCEDURE remove_immotool_contacts_entries (IN id BIGINT)
  MODIFIES SQL DATA
  BEGIN ATOMIC
    DELETE FROM immotool_contacts_entries WHERE entry_id = id;
  END;
.;

CREATE PROCEDURE remove_immotool_contacts_entries_address (IN id BIGINT)
  MODIFIES SQL DATA
  BEGIN ATOMIC
    DELETE FROM immotool_contacts_entries_address WHERE entry_id = id;
  END;
.;

CREATE PROCEDURE save_immotool_contacts_entries_settings (IN id BIGINT, IN in_key VARCHAR(200),
    IN in_value LONGVARCHAR)
  MODIFIES SQL DATA
  BEGIN ATOMIC
    INSERT INTO immotool_contacts_entries_settings (entry_id, setting_key, setting_value) VALUES (id, in_key, in_value);
  END;
.;

CREATE PROCEDURE remove_immotool_contacts_entries_settings (IN id BIGINT)
  MODIFIES SQL DATA
  BEGIN ATOMIC
    DELETE FROM immotool_contacts_entries_settings WHERE entry_id = id;
  END;
.;

CREATE PROCEDURE set_immotool_contacts_entries_active (IN id BIGINT, IN in_active BOOLEAN)
  MODIFIES SQL DATA
  BEGIN ATOMIC
    UPDATE immotool_contacts_entries SET entry_is_active = in_active, modified_at = CURRENT_TIMESTAMP
      WHERE entry_id = id;
  END;
.;

CREATE PROCEDURE set_immotool_contacts_entries_group (IN id BIGINT, IN in_group_id BIGINT)
  MODIFIES SQL DATA
  BEGIN ATOMIC
    UPDATE immotool_contacts_entries SET group_id = in_group_id, modified_at = CURRENT_TIMESTAMP WHERE entry_id = id;
  END;
.;

CREATE PROCEDURE save_immotool_contacts_entries_logs (IN in_log_id BIGINT, IN in_entry_id BIGINT)
  MODIFIES SQL DATA
  BEGIN ATOMIC
    INSERT INTO immotool_contacts_entries_logs (log_id, entry_id) VALUES (in_log_id, in_entry_id);
  END;
.;

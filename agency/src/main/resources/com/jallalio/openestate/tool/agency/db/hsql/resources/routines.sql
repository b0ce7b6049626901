-- agency routines of a project: save and remove estates, contact persons and searches

CREATE PROCEDURE save_openestate_objects (INOUT p_object_id BIGINT, IN p_contact_id BIGINT, IN p_object_type VARCHAR(100),
    IN p_object_action VARCHAR(100), IN p_object_public_id VARCHAR(255), IN p_object_group_id VARCHAR(255),
    IN p_object_currency VARCHAR(3), IN p_object_hidden_prices BOOLEAN, IN p_object_publish_begin TIMESTAMP,
    IN p_object_publish_end TIMESTAMP, IN p_address_published BOOLEAN, IN p_address_street VARCHAR(150),
    IN p_address_street2 VARCHAR(150), IN p_address_street_nr VARCHAR(20), IN p_address_postal_code VARCHAR(10),
    IN p_address_city VARCHAR(150), IN p_address_district VARCHAR(150), IN p_address_country VARCHAR(2),
    IN p_address_region VARCHAR(150), IN p_address_latitude DECIMAL(9,6), IN p_address_longitude DECIMAL(9,6))
  MODIFIES SQL DATA
  BEGIN ATOMIC
    IF p_object_id IS NULL OR p_object_id < 1 THEN
      INSERT INTO openestate_objects (contact_id, object_type, object_action, object_public_id, object_group_id,
          object_currency, object_hidden_prices, object_publish_begin, object_publish_end, address_published,
          address_street, address_street2, address_street_nr, address_postal_code, address_city, address_district,
          address_country, address_region, address_latitude, address_longitude)
        VALUES (p_contact_id, p_object_type, p_object_action, p_object_public_id, p_object_group_id, p_object_currency,
          p_object_hidden_prices, p_object_publish_begin, p_object_publish_end, p_address_published, p_address_street,
          p_address_street2, p_address_street_nr, p_address_postal_code, p_address_city, p_address_district, p_address_country,
          p_address_region, p_address_latitude, p_address_longitude);
      SET p_object_id = IDENTITY();
    ELSE
      UPDATE openestate_objects o SET contact_id = p_contact_id,
          object_type = p_object_type, object_action = p_object_action,
          object_public_id = p_object_public_id,
          object_group_id = p_object_group_id,
          object_currency = p_object_currency,
          object_hidden_prices = p_object_hidden_prices,
          object_publish_begin = p_object_publish_begin,
          object_publish_end = p_object_publish_end,
          address_published = p_address_published,
          address_street = p_address_street,
          address_street2 = p_address_street2,
          address_street_nr = p_address_street_nr,
          address_postal_code = p_address_postal_code,
          address_city = p_address_city,
          address_district = p_address_district,
          address_country = p_address_country,
          address_region = p_address_region,
          address_latitude = p_address_latitude,
          address_longitude = p_address_longitude,
          modified_at = CURRENT_TIMESTAMP
        WHERE o.object_id = p_object_id;
    END IF;
  END;
.;

CREATE PROCEDURE remove_openestate_objects (IN p_id BIGINT)
  MODIFIES SQL DATA
  BEGIN ATOMIC
    DELETE FROM openestate_objects WHERE object_id = p_id;
  END;
.;

CREATE PROCEDURE set_openestate_objects_contact (IN p_id BIGINT, IN p_contact BIGINT)
  MODIFIES SQL DATA
  BEGIN ATOMIC
    UPDATE openestate_objects SET contact_id = p_contact, modified_at = CURRENT_TIMESTAMP WHERE object_id = p_id;
  END;
.;

CREATE PROCEDURE get_openestate_objects_id (IN p_public_id VARCHAR(255))
  READS SQL DATA DYNAMIC RESULT SETS 1
  BEGIN ATOMIC
    DECLARE result CURSOR WITH RETURN FOR
      SELECT COALESCE(MIN(object_id), 0) FROM openestate_objects WHERE object_public_id = p_public_id;
    OPEN result;
  END;
.;

CREATE PROCEDURE save_openestate_objects_attribs (IN p_object_id BIGINT, IN p_language_id BIGINT,
    IN p_attrib_name VARCHAR(255), IN p_attrib_unit VARCHAR(25), IN p_value_text LONGVARCHAR, IN p_value_string VARCHAR(255),
    IN p_value_boolean BOOLEAN, IN p_value_numeric DECIMAL(20,5), IN p_value_numeric_base DECIMAL(20,5),
    IN p_value_date DATE, IN p_value_time TIME, IN p_value_datetime TIMESTAMP)
  MODIFIES SQL DATA
  BEGIN ATOMIC
    INSERT INTO openestate_objects_attribs VALUES (p_object_id, p_language_id, p_attrib_name, p_attrib_unit, p_value_text,
      p_value_string, p_value_boolean, p_value_numeric, p_value_numeric_base, p_value_date, p_value_time, p_value_datetime);
  END;
.;

CREATE PROCEDURE remove_openestate_objects_attribs (IN p_id BIGINT, IN p_language BIGINT, IN p_name VARCHAR(255))
  MODIFIES SQL DATA
  BEGIN ATOMIC
    DELETE FROM openestate_objects_attribs WHERE object_id = p_id AND language_id = p_language
      AND (p_name IS NULL OR attrib_name = p_name);
  END;
.;

CREATE PROCEDURE save_openestate_objects_i18n (IN p_object_id BIGINT, IN p_language_id BIGINT, IN p_i18n_title VARCHAR(255))
  MODIFIES SQL DATA
  BEGIN ATOMIC
    INSERT INTO openestate_objects_i18n VALUES (p_object_id, p_language_id, p_i18n_title);
  END;
.;

CREATE PROCEDURE remove_openestate_objects_i18n (IN p_id BIGINT, IN p_language BIGINT)
  MODIFIES SQL DATA
  BEGIN ATOMIC
    DELETE FROM openestate_objects_i18n WHERE object_id = p_id AND language_id = p_language;
  END;
.;

CREATE PROCEDURE save_openestate_objects_geodbs_areas (IN p_object_id BIGINT, IN p_area_id BIGINT)
  MODIFIES SQL DATA
  BEGIN ATOMIC
    INSERT INTO openestate_objects_geodbs_areas VALUES (p_object_id, p_area_id);
  END;
.;

CREATE PROCEDURE remove_openestate_objects_geodbs_areas (IN p_id BIGINT, IN p_area BIGINT)
  MODIFIES SQL DATA
  BEGIN ATOMIC
    DELETE FROM openestate_objects_geodbs_areas WHERE object_id = p_id AND (p_area IS NULL OR area_id = p_area);
  END;
.;

CREATE PROCEDURE save_openestate_objects_files (INOUT p_id BIGINT, IN p_object BIGINT, IN p_name VARCHAR(255),
    IN p_url VARCHAR(255), IN p_content BLOB, IN p_preview BLOB, IN p_mimetype VARCHAR(255), IN p_published BOOLEAN,
    IN p_type VARCHAR(100), IN p_size BIGINT, IN p_hash VARCHAR(40), IN p_width INT, IN p_height INT,
    IN p_position INT)
  MODIFIES SQL DATA
  BEGIN ATOMIC
    IF p_id IS NULL OR p_id < 1 THEN
      INSERT INTO openestate_objects_files (object_id, file_name, file_url, file_content, file_content_preview,
          file_mimetype, file_published, file_type, file_size, file_hash, file_image_width, file_image_height,
          file_position)
        VALUES (p_object, p_name, p_url, p_content, p_preview, p_mimetype, p_published, p_type, p_size, p_hash,
          p_width, p_height, p_position);
      SET p_id = IDENTITY();
    ELSE
      UPDATE openestate_objects_files SET object_id = p_object, file_name = p_name, file_url = p_url,
          file_content = COALESCE(p_content, file_content),
          file_content_preview = COALESCE(p_preview, file_content_preview), file_mimetype = p_mimetype,
          file_published = p_published, file_type = p_type, file_size = p_size, file_hash = p_hash,
          file_image_width = p_width, file_image_height = p_height, file_position = p_position,
          modified_at = CURRENT_TIMESTAMP
        WHERE file_id = p_id;
    END IF;
  END;
.;

CREATE PROCEDURE set_openestate_objects_files_content (IN p_id BIGINT, IN p_size BIGINT, IN p_hash VARCHAR(40),
    IN p_content BLOB, IN p_preview BLOB)
  MODIFIES SQL DATA
  BEGIN ATOMIC
    UPDATE openestate_objects_files SET file_size = p_size, file_hash = p_hash, file_content = p_content,
        file_content_preview = p_preview, modified_at = CURRENT_TIMESTAMP
      WHERE file_id = p_id;
  END;
.;

CREATE PROCEDURE remove_openestate_objects_files (IN p_id BIGINT)
  MODIFIES SQL DATA
  BEGIN ATOMIC
    DELETE FROM openestate_objects_files WHERE file_id = p_id;
  END;
.;

CREATE PROCEDURE save_openestate_objects_files_i18n (IN p_id BIGINT, IN p_language BIGINT, IN p_title VARCHAR(255))
  MODIFIES SQL DATA
  BEGIN ATOMIC
    INSERT INTO openestate_objects_files_i18n VALUES (p_id, p_language, p_title);
  END;
.;

CREATE PROCEDURE remove_openestate_objects_files_i18n (IN p_id BIGINT, IN p_language BIGINT)
  MODIFIES SQL DATA
  BEGIN ATOMIC
    DELETE FROM openestate_objects_files_i18n WHERE file_id = p_id AND language_id = p_language;
  END;
.;

CREATE PROCEDURE save_openestate_objects_links (INOUT p_id BIGINT, IN p_object BIGINT, IN p_url VARCHAR(255),
    IN p_provider_id VARCHAR(255), IN p_provider_name VARCHAR(100), IN p_published BOOLEAN, IN p_position INT)
  MODIFIES SQL DATA
  BEGIN ATOMIC
    IF p_id IS NULL OR p_id < 1 THEN
      INSERT INTO openestate_objects_links (object_id, link_web_url, link_provider_id, link_provider_name,
          link_published, link_position)
        VALUES (p_object, p_url, p_provider_id, p_provider_name, p_published, p_position);
      SET p_id = IDENTITY();
    ELSE
      UPDATE openestate_objects_links SET object_id = p_object, link_web_url = p_url,
          link_provider_id = p_provider_id, link_provider_name = p_provider_name, link_published = p_published,
          link_position = p_position, modified_at = CURRENT_TIMESTAMP
        WHERE link_id = p_id;
    END IF;
  END;
.;

CREATE PROCEDURE remove_openestate_objects_links (IN p_id BIGINT)
  MODIFIES SQL DATA
  BEGIN ATOMIC
    DELETE FROM openestate_objects_links WHERE link_id = p_id;
  END;
.;

CREATE PROCEDURE save_openestate_objects_links_i18n (IN p_id BIGINT, IN p_language BIGINT, IN p_title VARCHAR(255))
  MODIFIES SQL DATA
  BEGIN ATOMIC
    INSERT INTO openestate_objects_links_i18n VALUES (p_id, p_language, p_title);
  END;
.;

CREATE PROCEDURE remove_openestate_objects_links_i18n (IN p_id BIGINT, IN p_language BIGINT)
  MODIFIES SQL DATA
  BEGIN ATOMIC
    DELETE FROM openestate_objects_links_i18n WHERE link_id = p_id AND language_id = p_language;
  END;
.;

CREATE PROCEDURE save_openestate_contacts (INOUT p_contact_id BIGINT, IN p_person_first_name VARCHAR(150),
    IN p_person_middle_name VARCHAR(150), IN p_person_last_name VARCHAR(150), IN p_person_title VARCHAR(50),
    IN p_person_gender VARCHAR(1), IN p_person_date_of_birth DATE, IN p_person_mail VARCHAR(150),
    IN p_person_phone VARCHAR(50), IN p_person_mobile_phone VARCHAR(50), IN p_person_fax VARCHAR(50),
    IN p_address_street VARCHAR(150), IN p_address_street2 VARCHAR(150), IN p_address_street_nr VARCHAR(20),
    IN p_address_postal_code VARCHAR(10), IN p_address_city VARCHAR(150), IN p_address_district VARCHAR(150),
    IN p_address_country VARCHAR(2), IN p_address_region VARCHAR(150), IN p_address_latitude DECIMAL(9,6),
    IN p_address_longitude DECIMAL(9,6), IN p_contact_website VARCHAR(255), IN p_contact_office_hours LONGVARCHAR)
  MODIFIES SQL DATA
  BEGIN ATOMIC
    IF p_contact_id IS NULL OR p_contact_id < 1 THEN
      INSERT INTO openestate_contacts (person_first_name, person_middle_name, person_last_name, person_title,
          person_gender, person_date_of_birth, person_mail, person_phone, person_mobile_phone, person_fax,
          address_street, address_street2, address_street_nr, address_postal_code, address_city, address_district,
          address_country, address_region, address_latitude, address_longitude, contact_website, contact_office_hours)
        VALUES (p_person_first_name, p_person_middle_name, p_person_last_name, p_person_title, p_person_gender,
          p_person_date_of_birth, p_person_mail, p_person_phone, p_person_mobile_phone, p_person_fax, p_address_street,
          p_address_street2, p_address_street_nr, p_address_postal_code, p_address_city, p_address_district, p_address_country,
          p_address_region, p_address_latitude, p_address_longitude, p_contact_website, p_contact_office_hours);
      SET p_contact_id = IDENTITY();
    ELSE
      UPDATE openestate_contacts c SET person_first_name = p_person_first_name,
          person_middle_name = p_person_middle_name,
          person_last_name = p_person_last_name,
          person_title = p_person_title,
          person_gender = p_person_gender,
          person_date_of_birth = p_person_date_of_birth,
          person_mail = p_person_mail,
          person_phone = p_person_phone,
          person_mobile_phone = p_person_mobile_phone,
          person_fax = p_person_fax,
          address_street = p_address_street,
          address_street2 = p_address_street2,
          address_street_nr = p_address_street_nr,
          address_postal_code = p_address_postal_code,
          address_city = p_address_city,
          address_district = p_address_district,
          address_country = p_address_country,
          address_region = p_address_region,
          address_latitude = p_address_latitude,
          address_longitude = p_address_longitude,
          contact_website = p_contact_website,
          contact_office_hours = p_contact_office_hours,
          modified_at = CURRENT_TIMESTAMP
        WHERE c.contact_id = p_contact_id;
    END IF;
  END;
.;

CREATE PROCEDURE remove_openestate_contacts (IN p_id BIGINT)
  MODIFIES SQL DATA
  BEGIN ATOMIC
    DELETE FROM openestate_contacts WHERE contact_id = p_id;
  END;
.;

CREATE PROCEDURE save_openestate_searches (INOUT p_search_id BIGINT, IN p_search_name VARCHAR(255),
    IN p_search_notes LONGVARCHAR, IN p_search_enabled BOOLEAN)
  MODIFIES SQL DATA
  BEGIN ATOMIC
    IF p_search_id IS NULL OR p_search_id < 1 THEN
      INSERT INTO openestate_searches (search_name, search_notes, search_enabled)
        VALUES (p_search_name, p_search_notes, p_search_enabled);
      SET p_search_id = IDENTITY();
    ELSE
      UPDATE openestate_searches s SET search_name = p_search_name,
          search_notes = p_search_notes,
          search_enabled = p_search_enabled, modified_at = CURRENT_TIMESTAMP
        WHERE s.search_id = p_search_id;
    END IF;
  END;
.;

CREATE PROCEDURE remove_openestate_searches (IN p_id BIGINT)
  MODIFIES SQL DATA
  BEGIN ATOMIC
    DELETE FROM openestate_searches WHERE search_id = p_id;
  END;
.;

CREATE PROCEDURE set_openestate_searches_enabled (IN p_id BIGINT, IN p_enabled BOOLEAN)
  MODIFIES SQL DATA
  BEGIN ATOMIC
    UPDATE openestate_searches SET search_enabled = p_enabled, modified_at = CURRENT_TIMESTAMP WHERE search_id = p_id;
  END;
.;

CREATE PROCEDURE save_openestate_searches_params (IN p_search_id BIGINT, IN p_param_key VARCHAR(255),
    IN p_param_value VARCHAR(255))
  MODIFIES SQL DATA
  BEGIN ATOMIC
    INSERT INTO openestate_searches_params VALUES (p_search_id, p_param_key, p_param_value);
  END;
.;

CREATE PROCEDURE remove_openestate_searches_params (IN p_id BIGINT, IN p_key VARCHAR(255))
  MODIFIES SQL DATA
  BEGIN ATOMIC
    DELETE FROM openestate_searches_params WHERE search_id = p_id AND (p_key IS NULL OR param_key = p_key);
  END;
.;

CREATE PROCEDURE save_openestate_searches_values (IN p_search_id BIGINT, IN p_value_type VARCHAR(100),
    IN p_value_equals VARCHAR(255), IN p_value_equals_like BOOLEAN, IN p_value_equals_case BOOLEAN, IN p_value_order BIGINT)
  MODIFIES SQL DATA
  BEGIN ATOMIC
    INSERT INTO openestate_searches_values VALUES (p_search_id, p_value_type, p_value_equals, p_value_equals_like,
      p_value_equals_case, p_value_order);
  END;
.;

CREATE PROCEDURE remove_openestate_searches_values (IN p_id BIGINT)
  MODIFIES SQL DATA
  BEGIN ATOMIC
    DELETE FROM openestate_searches_values WHERE search_id = p_id;
  END;
.;

CREATE PROCEDURE save_openestate_searches_attribs (IN p_search_id BIGINT, IN p_attrib_name VARCHAR(255),
    IN p_attrib_equals VARCHAR(255), IN p_attrib_equals_like BOOLEAN, IN p_attrib_equals_case BOOLEAN,
    IN p_attrib_matches VARCHAR(255), IN p_attrib_numeric_min DECIMAL(20,5), IN p_attrib_numeric_max DECIMAL(20,5),
    IN p_attrib_numeric_unit VARCHAR(20), IN p_attrib_time_begin TIMESTAMP, IN p_attrib_time_end TIMESTAMP,
    IN p_attrib_order BIGINT)
  MODIFIES SQL DATA
  BEGIN ATOMIC
    INSERT INTO openestate_searches_attribs VALUES (p_search_id, p_attrib_name, p_attrib_equals, p_attrib_equals_like,
      p_attrib_equals_case, p_attrib_matches, p_attrib_numeric_min, p_attrib_numeric_max, p_attrib_numeric_unit,
      p_attrib_time_begin, p_attrib_time_end, p_attrib_order);
  END;
.;

CREATE PROCEDURE remove_openestate_searches_attribs (IN p_id BIGINT)
  MODIFIES SQL DATA
  BEGIN ATOMIC
    DELETE FROM openestate_searches_attribs WHERE search_id = p_id;
  END;
.;

CREATE PROCEDURE save_immotool_agency_objects (IN p_id BIGINT, IN p_status VARCHAR(50), IN p_export_mode VARCHAR(50),
    IN p_notes LONGVARCHAR, IN p_import_id VARCHAR(255), IN p_import_hash VARCHAR(100), IN p_owner_id BIGINT,
    IN p_group_id BIGINT, IN p_permissions INT)
  MODIFIES SQL DATA
  BEGIN ATOMIC
    MERGE INTO immotool_agency_objects a USING (VALUES (p_id)) AS v (vid) ON a.object_id = v.vid
      WHEN MATCHED THEN UPDATE SET object_status = p_status, object_export_mode = p_export_mode, object_notes = p_notes,
        object_import_id = p_import_id, object_import_hash = p_import_hash, access_owner_id = p_owner_id,
        access_group_id = p_group_id, access_permissions = p_permissions
      WHEN NOT MATCHED THEN INSERT VALUES (p_id, p_status, p_export_mode, p_notes, p_import_id, p_import_hash, p_owner_id,
        p_group_id, p_permissions);
  END;
.;

CREATE PROCEDURE save_immotool_agency_contacts (IN p_id BIGINT, IN p_enabled BOOLEAN, IN p_notes LONGVARCHAR)
  MODIFIES SQL DATA
  BEGIN ATOMIC
    MERGE INTO immotool_agency_contacts a USING (VALUES (p_id)) AS v (vid) ON a.contact_id = v.vid
      WHEN MATCHED THEN UPDATE SET contact_enabled = p_enabled, contact_notes = p_notes
      WHEN NOT MATCHED THEN INSERT VALUES (p_id, p_enabled, p_notes);
  END;
.;

CREATE PROCEDURE save_immotool_agency_searches (IN p_id BIGINT, IN p_type VARCHAR(50), IN p_object_status VARCHAR(255),
    IN p_owner_id BIGINT, IN p_group_id BIGINT, IN p_permissions INT)
  MODIFIES SQL DATA
  BEGIN ATOMIC
    MERGE INTO immotool_agency_searches a USING (VALUES (p_id)) AS v (vid) ON a.search_id = v.vid
      WHEN MATCHED THEN UPDATE SET search_type = p_type, search_object_status = p_object_status,
        access_owner_id = p_owner_id, access_group_id = p_group_id, access_permissions = p_permissions
      WHEN NOT MATCHED THEN INSERT VALUES (p_id, p_type, p_object_status, p_owner_id, p_group_id, p_permissions);
  END;
.;

CREATE PROCEDURE save_immotool_agency_objects_logs (IN p_log BIGINT, IN p_object BIGINT)
  MODIFIES SQL DATA
  BEGIN ATOMIC
    INSERT INTO immotool_agency_objects_logs VALUES (p_log, p_object);
  END;
.;

CREATE PROCEDURE save_openestate_geodbs(INOUT p_geodb_id BIGINT, IN p_geodb_name VARCHAR(100), IN p_geodb_provider VARCHAR(255), IN p_geodb_build_time TIMESTAMP)
MODIFIES SQL DATA
BEGIN ATOMIC
  IF p_geodb_id IS NULL OR p_geodb_id < 1 THEN
    INSERT INTO openestate_geodbs (geodb_name, geodb_provider, geodb_build_time) VALUES (p_geodb_name, p_geodb_provider, p_geodb_build_time);
    SET p_geodb_id = IDENTITY();
  ELSE
    UPDATE openestate_geodbs SET geodb_name = p_geodb_name, geodb_provider = p_geodb_provider, geodb_build_time = p_geodb_build_time, modified_at = NOW() WHERE geodb_id = p_geodb_id;
  END IF;
END
.;

CREATE PROCEDURE remove_openestate_geodbs(IN p_geodb_id BIGINT)
MODIFIES SQL DATA
BEGIN ATOMIC
  DELETE FROM openestate_geodbs WHERE geodb_id = p_geodb_id;
END
.;

CREATE PROCEDURE save_openestate_geodbs_countries(INOUT p_country_id BIGINT, IN p_geodb_id BIGINT, IN p_country_iso CHAR(2), IN p_country_name VARCHAR(255), IN p_country_provider_id VARCHAR(255))
MODIFIES SQL DATA
BEGIN ATOMIC
  IF p_country_id IS NULL OR p_country_id < 1 THEN
    INSERT INTO openestate_geodbs_countries (geodb_id, country_iso, country_name, country_provider_id) VALUES (p_geodb_id, p_country_iso, p_country_name, p_country_provider_id);
    SET p_country_id = IDENTITY();
  ELSE
    UPDATE openestate_geodbs_countries SET geodb_id = p_geodb_id, country_iso = p_country_iso, country_name = p_country_name, country_provider_id = p_country_provider_id WHERE country_id = p_country_id;
  END IF;
END
.;

CREATE PROCEDURE remove_openestate_geodbs_countries(IN p_country_id BIGINT)
MODIFIES SQL DATA
BEGIN ATOMIC
  DELETE FROM openestate_geodbs_countries WHERE country_id = p_country_id;
END
.;

CREATE PROCEDURE save_openestate_geodbs_areas(INOUT p_area_id BIGINT, IN p_country_id BIGINT, IN p_area_parent_id BIGINT, IN p_area_name VARCHAR(255), IN p_area_level VARCHAR(15), IN p_area_provider_id VARCHAR(255))
MODIFIES SQL DATA
BEGIN ATOMIC
  IF p_area_id IS NULL OR p_area_id < 1 THEN
    INSERT INTO openestate_geodbs_areas (country_id, area_parent_id, area_name, area_level, area_provider_id) VALUES (p_country_id, p_area_parent_id, p_area_name, p_area_level, p_area_provider_id);
    SET p_area_id = IDENTITY();
  ELSE
    UPDATE openestate_geodbs_areas SET country_id = p_country_id, area_parent_id = p_area_parent_id, area_name = p_area_name, area_level = p_area_level, area_provider_id = p_area_provider_id WHERE area_id = p_area_id;
  END IF;
END
.;

CREATE PROCEDURE remove_openestate_geodbs_areas(IN p_area_id BIGINT)
MODIFIES SQL DATA
BEGIN ATOMIC
  DELETE FROM openestate_geodbs_areas WHERE area_id = p_area_id;
END
.;

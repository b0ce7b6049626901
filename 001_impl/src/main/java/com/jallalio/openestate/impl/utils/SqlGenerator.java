/*
 * Writes a SQL script that fills the openestate tables with the specification data: actions,
 * attribute groups, attributes with their options, the estate type tree and country names, each
 * with per-language rows in openestate_translations. The sections are written in this order
 * because the action, group and attribute ids assigned early are kept in maps and looked up by
 * later sections. Entries whose references are missing are logged and skipped. The public generate
 * first clears the shared counters and maps, so one instance can write several scripts, and the
 * recursive private generate writes one type and then its subtypes.
 */
package com.jallalio.openestate.impl.utils;

import com.jallalio.openestate.impl.OpenEstateActions;
import com.jallalio.openestate.impl.OpenEstateAttrib;
import com.jallalio.openestate.impl.OpenEstateAttribGroups;
import com.jallalio.openestate.impl.OpenEstateException;
import com.jallalio.openestate.impl.OpenEstateType;
import com.jallalio.openestate.impl.OpenEstateUtils;
import com.jallalio.openestate.impl.attribs.ComplexEnumAttrib;
import com.jallalio.openestate.impl.attribs.SimpleBooleanAttrib;
import com.jallalio.openestate.impl.attribs.SimpleEnumAttrib;
import com.jallalio.openestate.impl.attribs.SimpleNumericAttrib;
import com.jallalio.openestate.impl.attribs.SimpleStringAttrib;
import com.jallalio.openestate.impl.attribs.SimpleTimeAttrib;

import java.io.IOException;
import java.io.Writer;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.apache.commons.lang.StringEscapeUtils;
import org.apache.commons.lang.SystemUtils;
import org.apache.log4j.Logger;

/**
 * SqlGenerator.java - Diese Klasse generiert ein SQL-Skript, das die OpenEstate-Spezifikation
 * mit dem RDBM System kompatibel hinterlegt.
 * 
 */
public class SqlGenerator {

  private static final Logger LOGGER = Logger.getLogger(SqlGenerator.class);

  public static final int MAJOR_VERSION = 0;
  public static final int MINOR_VERSION = 2;
  public static final int BUILD_VERSION = 1;

  /**
   * Each map links names to the ids given in the current script; generate clears and fills them.
   */
  public SqlGenerator() {
    actionIds = new HashMap<String, Long>();
    attribIds = new HashMap<String, Long>();
    groupIds = new HashMap<String, Long>();
  }

  /**
   * Synchronized because the id counters and maps live in fields shared with the recursive helper,
   * and a concurrent call would interleave and reset them.
   */
  public synchronized void generate(Writer writer) throws IOException, OpenEstateException {
    final String delim = "-- -----------------------------------------------------"+SystemUtils.LINE_SEPARATOR;
    
    // These counters are used only by this method, so they restart at zero on every call. Ids
    // start at 1 because each counter is incremented before use.
    Long id_action = 0L;
    Long id_group = 0L;
    Long id_attrib = 0L;
    Long id_attrib_option = 0L;
    StringBuilder sb;
    
    // header
    writer.write(delim);
    writer.write("-- OpenEstate-SQL, Daten zur Spezifikation"+SystemUtils.LINE_SEPARATOR);
    writer.write("-- Version : 0.2.1"+SystemUtils.LINE_SEPARATOR);
    writer.write("-- Stand   : "+(new Date()).toString()+SystemUtils.LINE_SEPARATOR);
    writer.write("-- Lizenz  : LGPL"+SystemUtils.LINE_SEPARATOR);
    writer.write("-- http://www.immodata.example"+SystemUtils.LINE_SEPARATOR);
    writer.write(delim+SystemUtils.LINE_SEPARATOR);
    
    // reset indexes and arrays
    id_translation = 0L;
    id_type_attrib = 0L;
    id_type = 0L;
    actionIds.clear();
    attribIds.clear();
    groupIds.clear();

    // actions
    writer.write(SystemUtils.LINE_SEPARATOR);
    writer.write(delim);
    writer.write("-- Vermarktungsarten"+SystemUtils.LINE_SEPARATOR);
    writer.write(delim+SystemUtils.LINE_SEPARATOR);
    
    for (final String name : OpenEstateActions.getValues()) {
      id_action += 1L;
      // Kept so that types can refer to this action's id in openestate_type_actions and
      // openestate_type_attribs.
      actionIds.put(name, id_action);
      sb = new StringBuilder();
      sb.append("INSERT INTO openestate_actions ");
      sb.append("(id, name) VALUES (");
      sb.append(id_action);
      sb.append(", ");
      sb.append("'").append(StringEscapeUtils.escapeSql(name)).append("'");
      sb.append(");");
      writer.write(sb.toString()+SystemUtils.LINE_SEPARATOR);
      
      sb = new StringBuilder();
      // Builds one multi-row insert with a value tuple per available locale. A comma goes before
      // every tuple but the first. Ids come from id_translation, which all translation rows share
      // so they never repeat: with two locales, the first action gets translation ids 1 and 2 and
      // the second gets 3 and 4.
      for (final Locale locale : OpenEstateUtils.getAvailableLocales()) {
        if (sb.length() > 0){
          sb.append(",");
        }
        sb.append(SystemUtils.LINE_SEPARATOR);
        sb.append("  (");
        sb.append(id_translation += 1L).append(", ");
        sb.append(id_action).append(", ");
        sb.append("'").append(locale.getLanguage()).append("', ");
        sb.append("'").append(StringEscapeUtils.escapeSql(OpenEstateUtils.translateAction(name, locale)));
        sb.append("')");
      }
      // Skipped when there are no locales, which would otherwise give an INSERT with no values.
      if (sb.length() > 0){
        writer.write("INSERT INTO openestate_translations (id, action_id, language, translation) VALUES "+sb.toString()+";"+SystemUtils.LINE_SEPARATOR);
      }
      
    }

    // attributeGroups
    writer.write(SystemUtils.LINE_SEPARATOR);
    writer.write(SystemUtils.LINE_SEPARATOR);
    writer.write(delim);
    writer.write("-- Attribut-Gruppen"+SystemUtils.LINE_SEPARATOR);
    writer.write(delim+SystemUtils.LINE_SEPARATOR);
    
    // Group ordering follows the order of the group list, starting at 1.
    Long orderGroup = 0L;
    for (final String name : OpenEstateAttribGroups.getValues()) {
      id_group += 1L;
      groupIds.put(name, id_group);
      sb = new StringBuilder();
      sb.append("INSERT INTO openestate_groups (id, name, ordering) VALUES (");
      sb.append(id_group).append(", ");
      sb.append("'").append(StringEscapeUtils.escapeSql(name)).append("', ");
      sb.append(orderGroup += 1L).append(");");
      writer.write(sb.toString()+SystemUtils.LINE_SEPARATOR);

      sb = new StringBuilder();
      for (final Locale locale : OpenEstateUtils.getAvailableLocales()) {
        if (sb.length() > 0){
          sb.append(",");
        }
        sb.append(SystemUtils.LINE_SEPARATOR);
        sb.append("  (");
        sb.append(id_translation += 1L).append(", ");
        sb.append(id_group).append(", ");
        sb.append("'").append(locale.getLanguage()).append("', ");
        sb.append("'").append(StringEscapeUtils.escapeSql(OpenEstateUtils.translateAttribute(name, locale)));
        sb.append("')");
      }
      if (sb.length() > 0){
        // Group names are translated with translateAttribute given the group name alone.
        writer.write("INSERT INTO openestate_translations (id, group_id, language, translation) VALUES "+sb.toString()+";"+SystemUtils.LINE_SEPARATOR);
      }
    }
    
    // attributes
    writer.write(SystemUtils.LINE_SEPARATOR);
    OpenEstateUtils.getEstateTypesOnRoot(); // result is not used
    writer.write(SystemUtils.LINE_SEPARATOR);
    writer.write(delim);
    writer.write("-- Attribute"+SystemUtils.LINE_SEPARATOR);
    writer.write(delim+SystemUtils.LINE_SEPARATOR);
    
    Long orderAttrib = 0L;
    for (final String name : OpenEstateUtils.getAvailableAttributes()) {
      String type = null;
      final OpenEstateAttrib attrib = OpenEstateUtils.getAvailableAttribute(name);
      // Attributes whose group was not written above are logged and left out, so they get no id,
      // and type links to them are dropped later as well.
      if (!groupIds.containsKey(attrib.getGroup())) {
        LOGGER.warn("unknown attribute-group: "+attrib.getGroup());
        continue;
      }

      String[] options = null;
      String additionalKeys = "";
      String additionalValues = "";
      
      // Maps the attribute class to the type column; the order of the instanceof checks decides
      // when an attribute matches more than one class. Only enum attributes set options, and only
      // numeric and string attributes add extra columns, kept as matching key and value fragments
      // that start with a comma.
      if (attrib instanceof SimpleBooleanAttrib){
        type = "boolean";
      } else if (attrib instanceof ComplexEnumAttrib){
        type = "select_multiple";
        options = ((ComplexEnumAttrib) attrib).getOptions();
      } else if (attrib instanceof SimpleEnumAttrib){
        type = "select_simple";
        options = ((SimpleEnumAttrib) attrib).getOptions();
      } else if (attrib instanceof SimpleNumericAttrib) {
        SimpleNumericAttrib real = (SimpleNumericAttrib)attrib;
        // Unit CURRENCY gives type currency, otherwise numeric; AREA and LENGTH give the units m²
        // and m, and any other unit gives NULL. A missing maximum or minimum becomes NULL.
        type = "CURRENCY".equals(real.getUnit()) ? "currency" : "numeric";
        additionalKeys += ", numeric_unit, numeric_maximum, numeric_minimum";
        additionalValues += ", ";
        additionalValues += "AREA".equals(real.getUnit()) ? "'m²'" :
          ("LENGTH".equals(real.getUnit()) ? "'m'" : "NULL");
        additionalValues += ", ";
        additionalValues += real.getMaximum() != null ? real.getMaximum().toString() : "NULL";
        additionalValues += ", ";
        additionalValues += real.getMinimum() != null ? real.getMinimum().toString() : "NULL";
      } else if (attrib instanceof SimpleStringAttrib) {
        SimpleStringAttrib strattrib = (SimpleStringAttrib) attrib;
        // Lengths above 255 give type text and others string; a length of 0 or less is stored as
        // 255. For example, 0 gives string with 255 and 1000 gives text with 1000.
        type = strattrib.getMaxLength() > 255 ? "text" : "string";
        additionalKeys += ", string_maxlength";
        additionalValues += ", ";
        additionalValues += strattrib.getMaxLength() > 0 ? strattrib.getMaxLength() : 255;
      } else if (attrib instanceof SimpleTimeAttrib) {
        SimpleTimeAttrib stattrib = (SimpleTimeAttrib) attrib;
        // Time types 0, 1 and 2 map to date, time and datetime; any other value leaves type null.
        if (0 == stattrib.getType()) {
          type = "date";
        } else if (1 == stattrib.getType()) {
          type = "time";
        } else if (2 == stattrib.getType()) {
          type = "datetime";
        }
      }
      
      // Attributes of an unhandled class or time type get neither a row nor an id.
      if (type == null) {
        LOGGER.warn("unknown attribute-type for: "+attrib.getKey());
        LOGGER.warn("> "+attrib.getClass().getName());
        continue;
      }
      
      // The id is assigned only after the checks, so skipped attributes leave no gaps in the
      // attribute ids.
      id_attrib += 1L;
      attribIds.put(name, id_attrib);
      
      sb = new StringBuilder();
      sb.append("INSERT INTO openestate_attribs (id, group_id, name, type, ordering, translatable").append(additionalKeys);
      sb.append(") VALUES (");
      sb.append(id_attrib).append(", ");
      sb.append(groupIds.get(attrib.getGroup())).append(", ");
      sb.append("'").append(StringEscapeUtils.escapeSql(attrib.getName())).append("', ");
      sb.append("'").append(StringEscapeUtils.escapeSql(type)).append("', ");
      sb.append(orderAttrib += 1L).append(", ");
      // The flag is written as the literal true or false, followed by any extra column values.
      sb.append(Boolean.valueOf(attrib.isManuallyTranslated()).toString()).append(additionalValues);
      sb.append(");");
      writer.write(sb.toString()+SystemUtils.LINE_SEPARATOR);
      
      sb = new StringBuilder();
      for (final Locale locale : OpenEstateUtils.getAvailableLocales()) {
        if (sb.length() > 0){
          sb.append(",");
        }
        sb.append(SystemUtils.LINE_SEPARATOR);
        sb.append("  (");
        sb.append(id_translation += 1L).append(", ");
        sb.append(id_attrib).append(", ");
        sb.append("'").append(locale.getLanguage()).append("', ");
        sb.append("'").append(StringEscapeUtils.escapeSql(OpenEstateUtils.translateAttribute(attrib.getGroup(), attrib.getName(), locale)));
        sb.append("')");
      }
      if (sb.length() > 0){
        writer.write("INSERT INTO openestate_translations (id, attrib_id, language, translation) VALUES "+sb.toString()+";"+SystemUtils.LINE_SEPARATOR);
      }
      
      // Only enum attributes with at least one option reach the option rows below.
      if (options == null || options.length == 0) {
        // no attribute options
        continue;
      }

      for (final String option : options) {
        // Option ids run across all attributes, not per attribute, and each option row points back
        // to the current attribute id.
        id_attrib_option += 1L;
        
        sb = new StringBuilder();
        sb.append("INSERT INTO openestate_attrib_options (id, attrib_id, name) VALUES (");
        sb.append(id_attrib_option).append(", ");
        sb.append(id_attrib).append(", ");
        sb.append("'").append(StringEscapeUtils.escapeSql(option)).append("'");
        sb.append(");");
        writer.write(sb.toString()+SystemUtils.LINE_SEPARATOR);

        sb = new StringBuilder();
        for (final Locale locale : OpenEstateUtils.getAvailableLocales()) {
          if (sb.length() > 0){
            sb.append(",");
          }
          sb.append(SystemUtils.LINE_SEPARATOR);
          sb.append("  (");
          sb.append(id_translation += 1L).append(", ");
          sb.append(id_attrib_option).append(", ");
          sb.append("'").append(locale.getLanguage()).append("', ");
          // Options are translated using the group, attribute and option names together.
          sb.append("'").append(StringEscapeUtils.escapeSql(OpenEstateUtils.translateAttribute(attrib.getGroup(), attrib.getName(), option, locale)));
          sb.append("')");
        }
        if (sb.length() > 0){
          writer.write("INSERT INTO openestate_translations (id, attrib_option_id, language, translation) VALUES "+sb.toString()+";"+SystemUtils.LINE_SEPARATOR);
        }
        
      }
      
    }
    
    // types
    writer.write(SystemUtils.LINE_SEPARATOR);
    writer.write(SystemUtils.LINE_SEPARATOR);
    writer.write(delim);
    writer.write("-- Immobilienarten"+SystemUtils.LINE_SEPARATOR);
    writer.write(delim+SystemUtils.LINE_SEPARATOR);
    
    Long orderType = 0L;
    // Root types are passed parent id 0, which the helper writes as null, and orderings 1, 2, 3 in
    // list order.
    final OpenEstateType[] top = OpenEstateUtils.getEstateTypesOnRoot();
    for (final OpenEstateType type : top) {
      generate(writer, type, 0L, orderType += 1L);
    }

    // countries
    writer.write(SystemUtils.LINE_SEPARATOR);
    writer.write(delim);
    writer.write("-- Ländercodes und Landesnamen"+SystemUtils.LINE_SEPARATOR);
    writer.write(delim+SystemUtils.LINE_SEPARATOR);
    
    Long id_country = 0L;
    // Sets the JVM-wide default locale to English, so the default translation below is the English
    // country name; the change remains after this method returns.
    Locale.setDefault(Locale.ENGLISH);
    for (final String code : Locale.getISOCountries()) {
      id_country += 1L;
      // Each ISO country code first gets a base row with language null and the name the base
      // locale displays for itself.
      final Locale baseLocale = new Locale("", code.toUpperCase());
      final String defaultTranslation = baseLocale.getDisplayCountry(Locale.getDefault());
      
      sb = new StringBuilder();
      sb.append(SystemUtils.LINE_SEPARATOR);
      sb.append("  (");
      sb.append(id_country).append(", ");
      sb.append("'").append(code).append("', ");
      sb.append("null, ");
      sb.append("'").append(StringEscapeUtils.escapeSql(baseLocale.getDisplayCountry(baseLocale))).append("' ");
      sb.append(")");

      // For each ISO language, a row is added only when its country name differs from the English
      // one, except English, which is always kept. For example, German adds Deutschland for DE,
      // while a language with no name of its own adds no row. The country id rises with each row,
      // so ids count rows, not countries.
      for (final String langCode : Locale.getISOLanguages()) {
        final Locale nextLocale = new Locale(langCode.toLowerCase());
        final String nextTranslation = baseLocale.getDisplayCountry(nextLocale);
        if (nextTranslation == null) {
          // Skip not translateable values
          continue;
        }
        
        if (!langCode.equals(Locale.getDefault().getLanguage())) {
          // other languages are only saved, if their translation differs from the default translated value
          if (defaultTranslation.equals(nextTranslation)) {
            continue;
          }
        }
        
        id_country += 1L;
        sb.append(",");
        sb.append(SystemUtils.LINE_SEPARATOR);
        sb.append("  (");
        sb.append(id_country).append(", ");
        sb.append("'").append(code).append("', ");
        sb.append("'").append(langCode).append("', ");
        sb.append("'").append(StringEscapeUtils.escapeSql(baseLocale.getDisplayCountry(nextLocale))).append("' ");
        sb.append(")");
      }
      if (sb.length() > 0){
        writer.write("INSERT INTO openestate_countries (id, country, language, translation) VALUES "+sb.toString()+";"+SystemUtils.LINE_SEPARATOR);
      }
    }
    
  }
  
  /**
   * Writes one type, its translations, its action links and its attribute links, then recurses
   * into its subtypes; a parentId of 0 or less marks a root type, and typeOrder is its position
   * among its siblings.
   */
  private void generate(Writer writer, OpenEstateType type, Long parentId, Long typeOrder) throws IOException, OpenEstateException {
    // Ids are handed out depth-first: a type takes the next id before any of its subtypes, so a
    // root with two childless subtypes gets 1 and they get 2 and 3.
    id_type += 1L;
    StringBuilder sb = new StringBuilder();
    sb.append("INSERT INTO openestate_types (id, parent_id, name, ordering) VALUES (");
    sb.append(id_type).append(", ");
    sb.append(parentId <= 0L ? "null" : parentId).append(", ");
    sb.append("'").append(StringEscapeUtils.escapeSql(type.getName())).append("', ");
    sb.append(typeOrder);
    sb.append(");");
    writer.write(sb.toString()+SystemUtils.LINE_SEPARATOR);

    sb = new StringBuilder();
    for (final Locale locale : OpenEstateUtils.getAvailableLocales()) {
      if (sb.length() > 0){
        sb.append(",");
      }
      sb.append(SystemUtils.LINE_SEPARATOR);
      sb.append("  (");
      sb.append(id_translation += 1L).append(", ");
      sb.append(id_type).append(", ");
      sb.append("'").append(locale.getLanguage()).append("', ");
      sb.append("'").append(StringEscapeUtils.escapeSql(OpenEstateUtils.translateEstate(type.getName(), locale)));
      sb.append("')");
    }
    if (sb.length() > 0){
      writer.write("INSERT INTO openestate_translations (id, type_id, language, translation) VALUES "+sb.toString()+";"+SystemUtils.LINE_SEPARATOR);
    }
    
    
    // This builder collects the attribute links of every action plus the general ones into one
    // insert written later, while action links are written at once.
    sb = new StringBuilder();
    for (final String action : type.getActions()) {
      // Actions missing from actionIds are logged and yield neither an action link nor attribute
      // links.
      if (!actionIds.containsKey(action)) {
        LOGGER.warn("unknown action: "+action);
        continue;
      }
      final Long id_action = actionIds.get(action);

      writer.write("INSERT INTO openestate_type_actions (type_id, action_id) VALUES ("+id_type+", "+id_action+");"+SystemUtils.LINE_SEPARATOR);
      
      for (final OpenEstateAttrib attrib : type.getAttribs(action)) {
        // General attributes are skipped here and written once below with a null action, rather
        // than once per action.
        if (type.isAttribGeneral(attrib)) {
          // do nothing
        } else {
          if (!attribIds.containsKey(attrib.getKey())) {
            LOGGER.warn("unknown attribute: "+attrib.getKey());
            continue;
          }
          Long id_attrib = attribIds.get(attrib.getKey());

          if (sb.length() > 0){
            sb.append(",");
          }
          sb.append(SystemUtils.LINE_SEPARATOR);
          sb.append("  (");
          sb.append(id_type_attrib += 1L).append(", ");
          sb.append(id_type).append(", ");
          sb.append(id_attrib).append(", ");
          sb.append(id_action).append(", ");
          // The required flag is asked per action, so the same attribute can be required for one
          // action and optional for another.
          sb.append(type.isAttribRequired(attrib, action));
          sb.append(")");
        }
      }
    }
    // save only once
    for (final OpenEstateAttrib attrib : type.getAttribs(null)) {
      if (!attribIds.containsKey(attrib.getKey())) {
        LOGGER.warn("unknown attribute: "+attrib.getKey());
        continue;
      }
      Long id_attrib = attribIds.get(attrib.getKey());

      if (sb.length() > 0){
        sb.append(",");
      }
      sb.append(SystemUtils.LINE_SEPARATOR);
      sb.append("  (");
      sb.append(id_type_attrib += 1L).append(", ");
      sb.append(id_type).append(", ");
      sb.append(id_attrib).append(", ");
      sb.append("null, ");
      sb.append(type.isAttribRequired(attrib, null));
      sb.append(")");
    }
    
    if (sb.length() > 0){
      writer.write("INSERT INTO openestate_type_attribs (id, type_id, attrib_id, action_id, required) VALUES "+sb.toString()+";"+SystemUtils.LINE_SEPARATOR);
    }
    
    // generate all children
    Long id_parent = id_type;
    Long subtypeOrder = 0L;
    final String[] children = type.getChildren();
    for (final String child : children) {
      generate(writer, OpenEstateType.newInstance(child), id_parent, subtypeOrder += 1L);
    }
  }
  
  private final Map<String, Long> actionIds;

  private final Map<String, Long> attribIds;

  private final Map<String, Long> groupIds;

  /**
   * Counters the recursive helper also advances, so they are fields rather than locals; each holds
   * the last id used.
   */
  private long id_translation = 0L;

  private long id_type_attrib = 0L;

  private long id_type = 0L;

}

package com.jallalio.openestate.impl;

import com.jallalio.openestate.impl.attribs.ComplexAttrib;
import com.jallalio.openestate.impl.attribs.ComplexEnumAttrib;
import com.jallalio.openestate.impl.attribs.SimpleAttrib;
import com.jallalio.openestate.impl.attribs.SimpleBooleanAttrib;
import com.jallalio.openestate.impl.attribs.SimpleEnumAttrib;
import com.jallalio.openestate.impl.attribs.SimpleNumericAttrib;
import com.jallalio.openestate.impl.attribs.SimpleStringAttrib;
import com.jallalio.openestate.impl.attribs.SimpleTimeAttrib;

import java.text.DateFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Currency;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.apache.commons.lang.StringEscapeUtils;
import org.apache.commons.lang.SystemUtils;
import org.apache.log4j.Logger;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.Node;

/**
 * Implementation of a real estate attribute. An object of this class contains
 * the value of one schema-attribute, optionally for several languages.
 */
public class ValueImpl extends AbstractImplItem implements
    SerializableXmlType {
  
  private static final Logger LOGGER = Logger.getLogger(ValueImpl.class);
  
  /**
   * Name of the XML-attribute 'Language'.
   */
  public static final String XML_ATTRIB_LANGUAGE = "Language";
  
  /**
   * Name of the XML-element 'Text'.
   */
  public static final String XML_ELEMENT_TEXT = "Text";
  
  private String attribName;
  private String groupName;
  private Map<String, Object> values = null;
  private OpenEstateAttrib type = null;
  
  /**
   * Constructor of the implementation of a real estate attribute.
   */
  public ValueImpl(OpenEstateAttrib type) {
    super();
    this.type = type;
    // The names are copied from the type here. Later calls to setType do not update them, and
    // setAttribName and setGroupName do not change the type.
    this.attribName = type.getName();
    this.groupName = type.getGroup();
    this.values = new HashMap<String, Object>();
  }
  
  /**
   * Returns the schema-attribute of this value or <code>null</code> if the
   * source is unknown.
   * 
   * @return the schema-attribute or <code>null</code>
   */
  public OpenEstateAttrib getAttrib() {
    return type;
  }
  
  /**
   * Returns the name of the attribute in immobilien.xml.
   * <p />
   * If the name of the attribute is unknown, then <code>null</code> will be
   * returned.
   * 
   * @return the name of the attribute in immobilien.xml.
   */
  public String getAttribName() {
    return attribName;
  }
  
  /**
   * Returns the name of the attribute group in immobilien.xml.
   * <p />
   * If the name of the attribute group is unknown, then <code>null</code> will
   * be returned.
   * 
   * @return the group-name of the attribute in immobilien.xml.
   */
  public String getGroupName() {
    return groupName;
  }
  
  /**
   * get the list of languages, for wich a value definition exists
   */
  public String[] getLangages() {
    ArrayList<String> langages = new ArrayList<String>();
    for(String key : values.keySet()) {
      // The empty key used for untranslated values is left out, so this list is empty for
      // untranslated attributes. Order follows HashMap iteration and is not fixed.
      if(key != null && key.length() > 0)
        langages.add(key);
    }
    return langages.toArray(new String[langages.size()]);
  }
  
  /**
   * Returns the camel-cased group-name and attribute-name, joined by an
   * underscore, which can be used as name for XML-elements.
   */
  public String getTagName() {
    // Used as an XML element name, so both names must be known. A null group or attribute name is
    // passed straight to makeCamelCase.
    return (OpenEstateUtils.makeCamelCase(getGroupName())
        + "_" + OpenEstateUtils.makeCamelCase(getAttribName()));
  }
  
  /**
   * Get the value of this attribute as object.
   * <p />
   * The return value depends on the data-type definition of the corresponding
   * attribute in the schema of immobilien.xml.
   * <p />
   * If no value is defined for this attribute, then <code>null</code> will be
   * returned.
   * 
   * @return the value of this attribute.
   */
  public Object getValueObject() {
    // Without a locale, translated attributes fall back to the default locale, and untranslated
    // ones use the empty key.
    if(type.isManuallyTranslated())
      return getValueObject(OpenEstateUtils.DEFAULT_LOCALE);
    else
      return getValueObject("");
  }
  
  /**
   * Get the localized value of this attribute as object for the specified
   * locale.
   * <p />
   * The return value depends on the data-type definition of the corresponding
   * attribute in the schema of immobilien.xml.
   * <p />
   * If no value is defined for this attribute, then <code>null</code> will be
   * returned.
   * 
   * @param l
   *          the locale of the requested value.
   * @return the localized value of this attribute.
   */
  public Object getValueObject(Locale l) {
    if(type.isManuallyTranslated())
      return getValueObject(l.getLanguage());
    else
      return getValueObject("");
  }
  
  /**
   * Get the localized value of this attribute as object for the specified
   * language.
   * <p />
   * The return value depends on the data-type definition of the corresponding
   * attribute in the schema of immobilien.xml.
   * <p />
   * If no value is defined for this attribute, then <code>null</code> will be
   * returned.
   * 
   * @param l
   *          the language of the requested value.
   * @return the localized value of this attribute.
   */
  public Object getValueObject(String l) {
    // The key rule here must match setValue: translated attributes are looked up by the language
    // passed in, and untranslated ones always by the empty key.
    String key = type.isManuallyTranslated() ? l : "";
    return values.containsKey(key) ? values.get(key) : null;
  }
  
  /**
   * Returns, if this implementation contains a value for the specivied language.
   */
  public boolean hasLanguage(String languageCode) {
    // A null language code is mapped to the empty key, so it asks whether an untranslated value
    // exists.
    String _language = languageCode!=null ? languageCode : "";
    return values.containsKey(_language);
  }
  
  /**
   * Read immobilien.xml element.
   */
  public void readFromXml(Element element) throws DocumentException {
    try {
      // A text-only element holds a single untranslated value. Otherwise the value is read from
      // Text children, one per language.
      if(element.isTextOnly()) {
        if(!type.isComplex()) {
          SimpleAttrib attr = (SimpleAttrib)type;
          setValue(attr.parseValue(StringEscapeUtils.unescapeHtml(element.getStringValue())));
        } else {
          ComplexAttrib attr = (ComplexAttrib)type;
          setValue(attr.parseNode(element));
        }
      } else {
        if(!type.isComplex()) {
          SimpleAttrib attr = (SimpleAttrib)type;
          List<?> children = selectChildElements(element);
          for(Object node : children) {
            // Children other than Text, and Text elements without a Language attribute, are
            // skipped silently rather than treated as errors.
            if(!((Node)node).getName().equals(XML_ELEMENT_TEXT))
              continue;
            String lang = ((Element)node).attributeValue(XML_ATTRIB_LANGUAGE);
            if(lang == null)
              continue;
            setValue(attr.parseValue(StringEscapeUtils.unescapeHtml(((Node)node).getStringValue())), lang);
          }
        } else {
          ComplexAttrib attr = (ComplexAttrib)type;
          List<?> children = selectChildElements(element);
          for(Object node : children) {
            if(!((Node)node).getName().equals(XML_ELEMENT_TEXT))
              continue;
            String lang = ((Element)node).attributeValue(XML_ATTRIB_LANGUAGE);
            if(lang == null)
              continue;
            setValue(attr.parseNode((Element)node), lang);
          }
        }
      }
    } catch(ParseException ex) {
      // Parse errors are rethrown as DocumentException so callers deal with one XML failure type.
      throw new DocumentException(ex.getLocalizedMessage(), ex);
    }
  }
  
  /**
   * Write immobilien.xml element.
   */
  public void serializeToXml(Element element) throws DocumentException {
    Element el;
    if(!type.isManuallyTranslated()) {
      if(!type.isComplex()) {
        SimpleAttrib attr = (SimpleAttrib)type;
        String value = attr.serializeValue(getValueObject());
        // Text that spans several lines is written as CDATA so its line breaks stay as they are.
        // Single-line text goes through setText.
        if(value.contains("\n") || value.contains("\r")) {
          element.addCDATA(StringEscapeUtils.unescapeHtml(value));
        } else {
          element.setText(value);
        }
      } else {
        ComplexAttrib attr = (ComplexAttrib)type;
        Object value = getValueObject();
        // A complex value may be held as a String[] or as a single object; the single object is
        // wrapped in a one-element array. A null value writes nothing.
        if(value instanceof String[])
          attr.serializeNode(element, (String[])value);
        else if(value != null)
          attr.serializeNode(element, new String[]{value.toString()});
      }
    } else {
      if(!type.isComplex()) {
          SimpleAttrib attr = (SimpleAttrib)type;
          // One Text element is written per stored language, each tagged with its Language
          // attribute, mirroring what readFromXml expects.
          for(String language : getLangages()) {
            el = element.addElement(XML_ELEMENT_TEXT);
            el.addAttribute(XML_ATTRIB_LANGUAGE, language);
            String value = attr.serializeValue(getValueObject(language));
            if(value.contains("\n") || value.contains("\r")) {
              el.addCDATA(StringEscapeUtils.unescapeHtml(value));
            } else {
              el.setText(value);
            }
          }
        } else {
          ComplexAttrib attr = (ComplexAttrib)type;
          for(String language : getLangages()) {
            el = element.addElement(XML_ELEMENT_TEXT);
            el.addAttribute(XML_ATTRIB_LANGUAGE, language);
            attr.serializeNode(el, (String[])getValueObject(language));
          }
        } 
    }
  }
  
  /**
   * Set the name of the attribute in immobilien.xml to the specified name.
   * 
   * @param attribName
   *          name of the attribute in immobilien.xml.
   */
  public void setAttribName(String attribName) {
    this.attribName = attribName;
  }
  
  /**
   * Set the name of the attribute group in immobilien.xml to the specified name.
   * 
   * @param groupName
   *          name of the attribute group in immobilien.xml.
   */
  public void setGroupName(String groupName) {
    this.groupName = groupName;
  }
  
  /**
   * Set the related schema-attribute of the attribute
   * 
   * @param type
   *          the attribute-definition from the schema
   */
  public void setType(OpenEstateAttrib type) {
    this.type = type;
  }
  
  /**
   * Sets the default value for this attribute.
   * <p />
   * If the <code>value</code> doesn't match the data-type definition of the
   * corresponding attribute in the schema of immobilien.xml, a warning is
   * logged and the value is removed.
   * 
   * @param value
   *          the default value for this attribute.
   */
  public void setValue(Object value) {
    // The default value of a translated attribute is stored under the default locale's language,
    // so it is the one the no-argument getValueObject returns.
    if(type.isManuallyTranslated())
      setValue(value, OpenEstateUtils.DEFAULT_LOCALE);
    else
      setValue(value, "");
  }
  
  /**
   * Sets a value for this attribute and a specified locale.
   * <p />
   * If the <code>value</code> doesn't match the data-type definition of the
   * corresponding attribute in the schema of immobilien.xml, a warning is
   * logged and the value is removed.
   * 
   * @param value
   *          the localized value for this attribute.
   * @param locale
   *          the locale for the localized value.
   */
  public void setValue(Object value, Locale locale) {
    // A null locale falls back to the default locale's language.
    setValue(value, locale!=null ? locale.getLanguage() : OpenEstateUtils.DEFAULT_LOCALE.getLanguage());
  }
  
  /**
   * Sets a value for this attribute and a specified language.
   * <p />
   * If the <code>value</code> doesn't match the data-type definition of the
   * corresponding attribute in the schema of immobilien.xml, a warning is
   * logged and the value is removed.
   * 
   * @param value
   *          the localized value for this attribute.
   * @param l
   *          the language for the localized value.
   */
  public void setValue(Object value, String l) {
    // Untranslated attributes are always stored under the empty key, whatever language is passed
    // in, so one map holds either one untranslated entry or one entry per language code.
    String languageCode = (this.type != null && this.type.isManuallyTranslated()) ? l : "";
    
    // A null language can only get here for a manually translated attribute; untranslated ones
    // have already switched to the empty key.
    if(languageCode==null) {
      throw new IllegalArgumentException("invalid language code!");
    } else if(value == null) {
      // remove this entry, because it is set to null!!!
      if(values.containsKey(languageCode))
        values.remove(languageCode);
    } else {
      // set the value
      if(this.type == null) {
        LOGGER.warn("undefined value-type!");
        if(values.containsKey(languageCode))
          values.remove(languageCode);
      } else if(!this.type.isComplex()) {
        SimpleAttrib attrib = (SimpleAttrib)this.type;
        try {
          // Serializing and parsing the value again turns it into the attribute's own data type,
          // so a value given in another form is stored in that type. Any parse failure lands in
          // the catch below and drops the entry. A null parse result leaves any earlier entry
          // unchanged.
          Object setter = attrib.parseValue(attrib.serializeValue(value));
          if(setter != null)
            values.put(languageCode, setter);
        } catch(Exception ex) {
          LOGGER.warn("could not set value!");
          LOGGER.warn("> "+value);
          LOGGER.warn("> "+ex.getLocalizedMessage(), ex);
          if(values.containsKey(languageCode))
            values.remove(languageCode);
        }
      } else {
        // Complex values are stored as given, without that conversion. Later readers cast them to
        // String[], and serializeToXml also accepts a single object.
        values.put(languageCode, value);
      }
    }
  }
  
  /**
   * Write the value as human-readable objects.
   */
  public String writeValue() {
    return writeValue(this, null, null);
  }
  
  /**
   * Write the value as human-readable objects.
   */
  public String writeValue(Locale showLocale) {
    return writeValue(this, showLocale, null);
  }
  
  /**
   * Write the value as human-readable objects.
   */
  public String writeValue(Currency showCurrency) {
    return writeValue(this, null, showCurrency);
  }
  
  /**
   * Write the value as human-readable objects.
   */
  public String writeValue(Locale showLocale, Currency showCurrency) {
    return writeValue(this, showLocale, showCurrency);
  }
  
  /**
   * Prepare the value of this attribute for several output systems.
   * 
   * @param value
   *          the value to be displayed.
   * @param showLocale
   *          the locale to be used.
   */
  public static String writeValue(ValueImpl value, Locale showLocale) {
    return writeValue(value, showLocale, null);
  }
  
  /**
   * Prepare the value of this attribute for several output systems.
   * 
   * @param value
   *          the value to be displayed.
   * @param showCurrency
   *          the currency to be used.
   */
  public static String writeValue(ValueImpl value, Currency showCurrency) {
    return writeValue(value, null, showCurrency);
  }
  
  /**
   * Prepare the value of this attribute for several output systems.
   * 
   * @param value
   *          the value to be displayed.
   * @param showLocale
   *          the locale to be used.
   * @param showCurrency
   *          the currency to be used.
   */
  public static String writeValue(ValueImpl value, Locale showLocale, Currency showCurrency) {
    // A null value, or one without a schema-attribute, yields an empty string instead of an
    // exception.
    if(value == null) {
      LOGGER.warn("undefined value!");
      return "";
    } else if(value.getAttrib() == null) {
      LOGGER.warn("undefined schema-type!");
      LOGGER.warn("> "+value.getGroupName()+"."+value.getAttribName());
      return "";
    } else {
      // The language key follows the same rule as setValue: the given locale, or the default
      // locale, for translated attributes, and the empty key otherwise.
      String languageCode = value.getAttrib().isManuallyTranslated()
          ? (showLocale!=null ? showLocale.getLanguage() : OpenEstateUtils.DEFAULT_LOCALE.getLanguage())
          : "";
      if(value.getValueObject(languageCode)==null) {
        return "";
      } else {
        // Without an explicit currency, the currency of the JVM user's language and country is
        // used. It is only needed for currency amounts, but it is resolved before every kind of
        // value.
        if(showCurrency == null) {
          Currency cur = null;
          try {
            cur = Currency.getInstance(new Locale(SystemUtils.USER_LANGUAGE, SystemUtils.USER_COUNTRY));
          } catch(IllegalArgumentException ex) {
            cur = null;
          }
          if(cur == null) {
            LOGGER.error("unknown currency!");
          } else {
            showCurrency = cur;
          }
        }
        if(value.getAttrib().isComplex()) {
          ComplexEnumAttrib attr = (ComplexEnumAttrib)value.getAttrib();
          String[] valuas = (String[])value.getValueObject(languageCode);
          List<String> tmp = Arrays.asList(attr.getOptions());
          StringBuilder sb = new StringBuilder();
          // Options that are not in the schema are logged and left out. The comma separator only
          // goes between accepted options, so none are left dangling.
          for(String v : valuas) {
            if(!tmp.contains(v)) {
              LOGGER.warn("unknown value-option!");
              LOGGER.warn("> "+v);
              LOGGER.warn("> "+value.getGroupName()+"."+value.getAttribName());
            } else {
              if(sb.length()>0)
                sb.append(", ");
              String str = OpenEstateUtils.translateAttribute(value.getGroupName(), value.getAttribName(), v, showLocale);
              // If no translation is found, the raw option code is shown instead.
              sb.append(str!=null ? str : v);
            }
          }
          return sb.toString();
        } else {
          SimpleAttrib attr = (SimpleAttrib)value.getAttrib();
          try {
            if(attr instanceof SimpleEnumAttrib) {
              String[] tmpAllowed = ((SimpleEnumAttrib)attr).getOptions();
              String tmpValue = value.getValueObject(languageCode).toString();
              // A simple enum value outside the allowed options yields an empty string instead of
              // the raw value.
              if(Arrays.asList(tmpAllowed).contains(tmpValue)) {
                String str = OpenEstateUtils.translateAttribute(value.getGroupName(), value.getAttribName(), tmpValue, showLocale);
                return str!=null ? str : value.getValueObject(languageCode).toString();
              } else {
                LOGGER.warn("unknown value-option!");
                LOGGER.warn("> "+tmpValue);
                LOGGER.warn("> "+value.getGroupName()+"."+value.getAttribName());
                return "";
              }
            } else if(attr instanceof SimpleStringAttrib) {
              return OpenEstateUtils.parseString(value.getValueObject(languageCode).toString());
            } else if(attr instanceof SimpleNumericAttrib) {
              // The number goes through its string form into a double before formatting. Values
              // beyond double precision can therefore lose digits.
              String str = ((SimpleNumericAttrib)attr).getNumberFormat().format(Double.valueOf(value.getValueObject(languageCode).toString()).doubleValue());
              if(((SimpleNumericAttrib)attr).isAreaUnit()) {
                return OpenEstateUtils.translateConst("APPROX", showLocale)+" "+str+" m\u00B2";
              } else if(((SimpleNumericAttrib)attr).isLengthUnit()) {
                return OpenEstateUtils.translateConst("APPROX", showLocale)+" "+str+" m";
              } else if(((SimpleNumericAttrib)attr).isVolumeUnit()) {
                return OpenEstateUtils.translateConst("APPROX", showLocale)+" "+str+" m\u00B3";
              } else if("PREISE".equals(value.getGroupName()) && "HAUSGELD".equals(value.getAttribName())) {
                return OpenEstateUtils.translateConst("APPROX", showLocale)+" "+str+" "+showCurrency.getSymbol();
              } else if(((SimpleNumericAttrib)attr).isCurrencyUnit()) {
                return str+" "+showCurrency.getSymbol();
              } else {
                return str;
              }
            } else if(attr instanceof SimpleBooleanAttrib) {
              // Booleans are compared with equals, so a stored value that is neither TRUE nor
              // FALSE yields an empty string.
              if(Boolean.TRUE.equals(value.getValueObject(languageCode))) {
                return OpenEstateUtils.translateConst("YES", showLocale);
              } else if(Boolean.FALSE.equals(value.getValueObject(languageCode))) {
                return OpenEstateUtils.translateConst("NO", showLocale);
              } else {
                return "";
              }
            } else if(attr instanceof SimpleTimeAttrib) {
              if(((SimpleTimeAttrib)attr).isDate()) {
                // Dates are formatted with the JVM default locale, not showLocale.
                return DateFormat.getDateInstance(DateFormat.MEDIUM).format((Date)value.getValueObject(languageCode));
              } else if(((SimpleTimeAttrib)attr).isTime()) {
                return DateFormat.getTimeInstance(DateFormat.SHORT).format((Date)value.getValueObject(languageCode));
              } else {
                return DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT).format((Date)value.getValueObject(languageCode));
              }
            } else {
              LOGGER.warn("unknown value-base-type!");
              LOGGER.warn("> "+attr.getClass().getName());
              LOGGER.warn("> "+value.getGroupName()+"."+value.getAttribName());
              return "";
            }
          } catch(Exception ex) {
            LOGGER.warn("could not write value!");
            LOGGER.warn("> "+value.getGroupName()+"."+value.getAttribName());
            LOGGER.warn("> "+ex.getLocalizedMessage(), ex);
            return "";
          }
        }
      }
    }
  }
}

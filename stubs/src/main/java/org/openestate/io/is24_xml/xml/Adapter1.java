// Replacement for org.openestate.io.is24_xml.xml.Adapter1, written from the callers in this project.
package org.openestate.io.is24_xml.xml;

import java.util.Calendar;

import javax.xml.bind.DatatypeConverter;
import javax.xml.bind.annotation.adapters.XmlAdapter;

/**
 * Converts between a Calendar and the text of an xs:date.
 */
public class Adapter1 extends XmlAdapter<String, Calendar> {

   @Override
   public Calendar unmarshal(String value) {
      return (value != null) ? DatatypeConverter.parseDate(value) : null;
   }

   @Override
   public String marshal(Calendar value) {
      return (value != null) ? DatatypeConverter.printDate(value) : null;
   }

}

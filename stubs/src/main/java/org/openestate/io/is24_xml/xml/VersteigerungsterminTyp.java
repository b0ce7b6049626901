package org.openestate.io.is24_xml.xml;

import java.util.Calendar;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * Binds an element whose text is the date and whose two optional attributes are flags. FIELD
 * access makes JAXB read and write the fields directly, not through the getters.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "VersteigerungsterminTyp", propOrder = {"value"})
public class VersteigerungsterminTyp {

   @XmlValue
   @XmlJavaTypeAdapter(Adapter1.class)
   @XmlSchemaType(name = "date")
   protected Calendar value;

   @XmlAttribute(name = "Wiederholungstermin")
   protected Boolean wiederholungstermin;

   @XmlAttribute(name = "Teilungsversteigerung")
   protected Boolean teilungsversteigerung;

   public Calendar getValue() {
      return this.value;
   }

   public void setValue(Calendar value) {
      this.value = value;
   }

   // A missing attribute reads as false here, but the field stays null, so marshalling still
   // leaves the attribute out.
   public boolean isWiederholungstermin() {
      if (this.wiederholungstermin == null) {
         return false;
      }
      return this.wiederholungstermin;
   }

   public void setWiederholungstermin(Boolean wiederholungstermin) {
      this.wiederholungstermin = wiederholungstermin;
   }

   public boolean isTeilungsversteigerung() {
      if (this.teilungsversteigerung == null) {
         return false;
      }
      return this.teilungsversteigerung;
   }

   public void setTeilungsversteigerung(Boolean teilungsversteigerung) {
      this.teilungsversteigerung = teilungsversteigerung;
   }

}

// Replacement for org.openestate.io.is24_xml.xml.GrundstueckGewerbe, written from the callers in this project.
package org.openestate.io.is24_xml.xml;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.namespace.QName;

/**
 * Global element GrundstueckGewerbe; its value is GrundstueckGewerbe.Type.
 */
public class GrundstueckGewerbe extends JAXBElement<GrundstueckGewerbe.Type> {

   protected final static QName NAME = new QName("http://www.immobilienscout24.de/immobilientransfer", "GrundstueckGewerbe");

   public GrundstueckGewerbe(GrundstueckGewerbe.Type value) {
      super(NAME, GrundstueckGewerbe.Type.class, null, value);
   }

   public GrundstueckGewerbe() {
      super(NAME, GrundstueckGewerbe.Type.class, null, null);
   }

   @XmlAccessorType(XmlAccessType.FIELD)
   @XmlType(name = "")
   public static class Type extends ImmobilieBaseTyp {

      @XmlElement(name = "BebaubarMit")
      protected GrundstueckGewerbeEmpfohleneNutzung bebaubarMit;
      @XmlElement(name = "FreiAb")
      protected String freiAb;
      @XmlAttribute(name = "Objektkategorie2")
      protected GrundstueckGewerbeKategorienTyp objektkategorie2;
      @XmlAttribute(name = "TeilbarAb")
      protected Long teilbarAb;
      @XmlElement(name = "Vermarktung")
      protected VermarktungGrundstueckGewerbeTyp vermarktung;

      public GrundstueckGewerbeEmpfohleneNutzung getBebaubarMit() { return this.bebaubarMit; }
      public void setBebaubarMit(GrundstueckGewerbeEmpfohleneNutzung bebaubarMit) { this.bebaubarMit = bebaubarMit; }
      public String getFreiAb() { return this.freiAb; }
      public void setFreiAb(String freiAb) { this.freiAb = freiAb; }
      public GrundstueckGewerbeKategorienTyp getObjektkategorie2() { return this.objektkategorie2; }
      public void setObjektkategorie2(GrundstueckGewerbeKategorienTyp objektkategorie2) { this.objektkategorie2 = objektkategorie2; }
      public Long getTeilbarAb() { return this.teilbarAb; }
      public void setTeilbarAb(Long teilbarAb) { this.teilbarAb = teilbarAb; }
      public VermarktungGrundstueckGewerbeTyp getVermarktung() { return this.vermarktung; }
      public void setVermarktung(VermarktungGrundstueckGewerbeTyp vermarktung) { this.vermarktung = vermarktung; }
   }

}

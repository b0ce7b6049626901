// Replacement for org.openestate.io.is24_xml.xml.GrundstueckWohnenMiete, written from the callers in this project.
package org.openestate.io.is24_xml.xml;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.namespace.QName;

/**
 * Global element GrundstueckWohnenMiete; its value is GrundstueckWohnenMiete.Type.
 */
public class GrundstueckWohnenMiete extends JAXBElement<GrundstueckWohnenMiete.Type> {

   protected final static QName NAME = new QName("http://www.immobilienscout24.de/immobilientransfer", "GrundstueckWohnenMiete");

   public GrundstueckWohnenMiete(GrundstueckWohnenMiete.Type value) {
      super(NAME, GrundstueckWohnenMiete.Type.class, null, value);
   }

   public GrundstueckWohnenMiete() {
      super(NAME, GrundstueckWohnenMiete.Type.class, null, null);
   }

   @XmlAccessorType(XmlAccessType.FIELD)
   @XmlType(name = "")
   public static class Type extends ImmobilieBaseTyp {

      @XmlElement(name = "BebaubarMit")
      protected GrundstueckWohnenEmpfohleneNutzung bebaubarMit;
      @XmlElement(name = "FreiAb")
      protected String freiAb;
      @XmlAttribute(name = "Objektkategorie2")
      protected GrundstueckWohnenKategorienTyp objektkategorie2;
      @XmlAttribute(name = "TeilbarAb")
      protected Long teilbarAb;
      @XmlElement(name = "Vermarktung")
      protected VermarktungGrundstueckWohnenMieteTyp vermarktung;

      public GrundstueckWohnenEmpfohleneNutzung getBebaubarMit() { return this.bebaubarMit; }
      public void setBebaubarMit(GrundstueckWohnenEmpfohleneNutzung bebaubarMit) { this.bebaubarMit = bebaubarMit; }
      public String getFreiAb() { return this.freiAb; }
      public void setFreiAb(String freiAb) { this.freiAb = freiAb; }
      public GrundstueckWohnenKategorienTyp getObjektkategorie2() { return this.objektkategorie2; }
      public void setObjektkategorie2(GrundstueckWohnenKategorienTyp objektkategorie2) { this.objektkategorie2 = objektkategorie2; }
      public Long getTeilbarAb() { return this.teilbarAb; }
      public void setTeilbarAb(Long teilbarAb) { this.teilbarAb = teilbarAb; }
      public VermarktungGrundstueckWohnenMieteTyp getVermarktung() { return this.vermarktung; }
      public void setVermarktung(VermarktungGrundstueckWohnenMieteTyp vermarktung) { this.vermarktung = vermarktung; }
   }

}

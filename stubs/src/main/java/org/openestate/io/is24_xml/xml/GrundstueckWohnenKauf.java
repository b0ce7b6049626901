// Replacement for org.openestate.io.is24_xml.xml.GrundstueckWohnenKauf, written from the callers in this project.
package org.openestate.io.is24_xml.xml;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.namespace.QName;

/**
 * Global element GrundstueckWohnenKauf; its value is GrundstueckWohnenKauf.Type.
 */
public class GrundstueckWohnenKauf extends JAXBElement<GrundstueckWohnenKauf.Type> {

   protected final static QName NAME = new QName("http://www.immobilienscout24.de/immobilientransfer", "GrundstueckWohnenKauf");

   public GrundstueckWohnenKauf(GrundstueckWohnenKauf.Type value) {
      super(NAME, GrundstueckWohnenKauf.Type.class, null, value);
   }

   public GrundstueckWohnenKauf() {
      super(NAME, GrundstueckWohnenKauf.Type.class, null, null);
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
      protected VermarktungGrundstueckWohnenKaufTyp vermarktung;

      public GrundstueckWohnenEmpfohleneNutzung getBebaubarMit() { return this.bebaubarMit; }
      public void setBebaubarMit(GrundstueckWohnenEmpfohleneNutzung bebaubarMit) { this.bebaubarMit = bebaubarMit; }
      public String getFreiAb() { return this.freiAb; }
      public void setFreiAb(String freiAb) { this.freiAb = freiAb; }
      public GrundstueckWohnenKategorienTyp getObjektkategorie2() { return this.objektkategorie2; }
      public void setObjektkategorie2(GrundstueckWohnenKategorienTyp objektkategorie2) { this.objektkategorie2 = objektkategorie2; }
      public Long getTeilbarAb() { return this.teilbarAb; }
      public void setTeilbarAb(Long teilbarAb) { this.teilbarAb = teilbarAb; }
      public VermarktungGrundstueckWohnenKaufTyp getVermarktung() { return this.vermarktung; }
      public void setVermarktung(VermarktungGrundstueckWohnenKaufTyp vermarktung) { this.vermarktung = vermarktung; }
   }

}

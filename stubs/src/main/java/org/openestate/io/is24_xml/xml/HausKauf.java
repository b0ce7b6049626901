// Replacement for org.openestate.io.is24_xml.xml.HausKauf, written from the callers in this project.
package org.openestate.io.is24_xml.xml;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.namespace.QName;

/**
 * Global element HausKauf; its value is HausKauf.Type.
 */
public class HausKauf extends JAXBElement<HausKauf.Type> {

   protected final static QName NAME = new QName("http://www.immobilienscout24.de/immobilientransfer", "HausKauf");

   public HausKauf(HausKauf.Type value) {
      super(NAME, HausKauf.Type.class, null, value);
   }

   public HausKauf() {
      super(NAME, HausKauf.Type.class, null, null);
   }

   @XmlAccessorType(XmlAccessType.FIELD)
   @XmlType(name = "")
   public static class Type extends ImmobilieBaseTyp {

      @XmlAttribute(name = "AlsFerienwohnungGeeignet")
      protected Boolean alsFerienwohnungGeeignet;
      @XmlAttribute(name = "Bauphase")
      protected BauphaseTyp bauphase;
      @XmlElement(name = "FreiAb")
      protected String freiAb;
      @XmlAttribute(name = "HausKategorie")
      protected HausKategorienTyp hausKategorie;
      @XmlElement(name = "Kaufpreise")
      protected VermarktungWohnKaufTyp kaufpreise;
      @XmlAttribute(name = "MitEinliegerwohnung")
      protected Boolean mitEinliegerwohnung;
      @XmlAttribute(name = "Objektzustand")
      protected ObjektZustandTyp objektzustand;
      @XmlAttribute(name = "Vermietet")
      protected Boolean vermietet;

      public Boolean getAlsFerienwohnungGeeignet() { return this.alsFerienwohnungGeeignet; }
      public Boolean isAlsFerienwohnungGeeignet() { return this.alsFerienwohnungGeeignet; }
      public void setAlsFerienwohnungGeeignet(Boolean alsFerienwohnungGeeignet) { this.alsFerienwohnungGeeignet = alsFerienwohnungGeeignet; }
      public BauphaseTyp getBauphase() { return this.bauphase; }
      public void setBauphase(BauphaseTyp bauphase) { this.bauphase = bauphase; }
      public String getFreiAb() { return this.freiAb; }
      public void setFreiAb(String freiAb) { this.freiAb = freiAb; }
      public HausKategorienTyp getHausKategorie() { return this.hausKategorie; }
      public void setHausKategorie(HausKategorienTyp hausKategorie) { this.hausKategorie = hausKategorie; }
      public VermarktungWohnKaufTyp getKaufpreise() { return this.kaufpreise; }
      public void setKaufpreise(VermarktungWohnKaufTyp kaufpreise) { this.kaufpreise = kaufpreise; }
      public Boolean getMitEinliegerwohnung() { return this.mitEinliegerwohnung; }
      public Boolean isMitEinliegerwohnung() { return this.mitEinliegerwohnung; }
      public void setMitEinliegerwohnung(Boolean mitEinliegerwohnung) { this.mitEinliegerwohnung = mitEinliegerwohnung; }
      public ObjektZustandTyp getObjektzustand() { return this.objektzustand; }
      public void setObjektzustand(ObjektZustandTyp objektzustand) { this.objektzustand = objektzustand; }
      public Boolean getVermietet() { return this.vermietet; }
      public Boolean isVermietet() { return this.vermietet; }
      public void setVermietet(Boolean vermietet) { this.vermietet = vermietet; }
   }

}

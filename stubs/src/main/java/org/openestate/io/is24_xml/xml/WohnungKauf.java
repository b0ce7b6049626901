// Replacement for org.openestate.io.is24_xml.xml.WohnungKauf, written from the callers in this project.
package org.openestate.io.is24_xml.xml;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.namespace.QName;

/**
 * Global element WohnungKauf; its value is WohnungKauf.Type.
 */
public class WohnungKauf extends JAXBElement<WohnungKauf.Type> {

   protected final static QName NAME = new QName("http://www.immobilienscout24.de/immobilientransfer", "WohnungKauf");

   public WohnungKauf(WohnungKauf.Type value) {
      super(NAME, WohnungKauf.Type.class, null, value);
   }

   public WohnungKauf() {
      super(NAME, WohnungKauf.Type.class, null, null);
   }

   @XmlAccessorType(XmlAccessType.FIELD)
   @XmlType(name = "")
   public static class Type extends ImmobilieBaseTyp {

      @XmlAttribute(name = "AlsFerienwohnungGeeignet")
      protected Boolean alsFerienwohnungGeeignet;
      @XmlElement(name = "FreiAb")
      protected String freiAb;
      @XmlElement(name = "Kaufpreise")
      protected VermarktungWohnKaufTyp kaufpreise;
      @XmlAttribute(name = "Objektzustand")
      protected ObjektZustandTyp objektzustand;
      @XmlAttribute(name = "Vermietet")
      protected Boolean vermietet;
      @XmlAttribute(name = "WohnungKategorie")
      protected WohnungKategorienTyp wohnungKategorie;

      public Boolean getAlsFerienwohnungGeeignet() { return this.alsFerienwohnungGeeignet; }
      public Boolean isAlsFerienwohnungGeeignet() { return this.alsFerienwohnungGeeignet; }
      public void setAlsFerienwohnungGeeignet(Boolean alsFerienwohnungGeeignet) { this.alsFerienwohnungGeeignet = alsFerienwohnungGeeignet; }
      public String getFreiAb() { return this.freiAb; }
      public void setFreiAb(String freiAb) { this.freiAb = freiAb; }
      public VermarktungWohnKaufTyp getKaufpreise() { return this.kaufpreise; }
      public void setKaufpreise(VermarktungWohnKaufTyp kaufpreise) { this.kaufpreise = kaufpreise; }
      public ObjektZustandTyp getObjektzustand() { return this.objektzustand; }
      public void setObjektzustand(ObjektZustandTyp objektzustand) { this.objektzustand = objektzustand; }
      public Boolean getVermietet() { return this.vermietet; }
      public Boolean isVermietet() { return this.vermietet; }
      public void setVermietet(Boolean vermietet) { this.vermietet = vermietet; }
      public WohnungKategorienTyp getWohnungKategorie() { return this.wohnungKategorie; }
      public void setWohnungKategorie(WohnungKategorienTyp wohnungKategorie) { this.wohnungKategorie = wohnungKategorie; }
   }

}

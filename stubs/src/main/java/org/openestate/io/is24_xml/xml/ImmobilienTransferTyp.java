// Replacement for org.openestate.io.is24_xml.xml.ImmobilienTransferTyp, written from the callers in this project.
package org.openestate.io.is24_xml.xml;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ImmobilienTransferTyp")
public class ImmobilienTransferTyp {

   @XmlElement(name = "Anbieter")
   protected ImmobilienTransferTyp.Anbieter anbieter;
   @XmlElement(name = "EmailBeiFehler")
   protected String emailBeiFehler;
   @XmlElement(name = "ErstellerSoftware")
   protected String erstellerSoftware;
   @XmlElement(name = "ErstellerSoftwareVersion")
   protected String erstellerSoftwareVersion;

   public ImmobilienTransferTyp.Anbieter getAnbieter() { return this.anbieter; }
   public void setAnbieter(ImmobilienTransferTyp.Anbieter anbieter) { this.anbieter = anbieter; }
   /**
    * This stub has only a setter for EmailBeiFehler; the library class also has a getter.
    */
   public void setEmailBeiFehler(String emailBeiFehler) { this.emailBeiFehler = emailBeiFehler; }
   public String getErstellerSoftware() { return this.erstellerSoftware; }
   public void setErstellerSoftware(String erstellerSoftware) { this.erstellerSoftware = erstellerSoftware; }
   public String getErstellerSoftwareVersion() { return this.erstellerSoftwareVersion; }
   public void setErstellerSoftwareVersion(String erstellerSoftwareVersion) { this.erstellerSoftwareVersion = erstellerSoftwareVersion; }

   @XmlAccessorType(XmlAccessType.FIELD)
   @XmlType(name = "")
   public static class Anbieter {

      @XmlElement(name = "ScoutKundenID")
      protected String scoutKundenID;
      @XmlElementRef(name = "Immobilie", namespace = "http://www.immobilienscout24.de/immobilientransfer", type = JAXBElement.class, required = false)
      protected List<JAXBElement<? extends ImmobilieBaseTyp>> immobilie;

      public String getScoutKundenID() { return this.scoutKundenID; }
      public void setScoutKundenID(String scoutKundenID) { this.scoutKundenID = scoutKundenID; }
      public List<JAXBElement<? extends ImmobilieBaseTyp>> getImmobilie() {
         if (this.immobilie == null) this.immobilie = new ArrayList<>();
         return this.immobilie;
      }
      public List<JAXBElement<? extends ImmobilieBaseTyp>> getImmobilien() { return getImmobilie(); }
   }
}

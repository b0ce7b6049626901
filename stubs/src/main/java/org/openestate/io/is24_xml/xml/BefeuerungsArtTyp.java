// Replacement for org.openestate.io.is24_xml.xml.BefeuerungsArtTyp, written from the callers in this project.
package org.openestate.io.is24_xml.xml;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

/**
 * Firing types; each type is an empty element that is present or not.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BefeuerungsArtTyp")
public class BefeuerungsArtTyp {

   @XmlElementRef(name = "Erdwaerme", namespace = "http://www.immobilienscout24.de/immobilientransfer", type = JAXBElement.class, required = false)
   protected JAXBElement<Object> erdwaerme;
   @XmlElementRef(name = "Fernwaerme", namespace = "http://www.immobilienscout24.de/immobilientransfer", type = JAXBElement.class, required = false)
   protected JAXBElement<Object> fernwaerme;
   @XmlElementRef(name = "Gas", namespace = "http://www.immobilienscout24.de/immobilientransfer", type = JAXBElement.class, required = false)
   protected JAXBElement<Object> gas;
   @XmlElementRef(name = "KeineAngabe", namespace = "http://www.immobilienscout24.de/immobilientransfer", type = JAXBElement.class, required = false)
   protected JAXBElement<Object> keineAngabe;
   @XmlElementRef(name = "Kohle", namespace = "http://www.immobilienscout24.de/immobilientransfer", type = JAXBElement.class, required = false)
   protected JAXBElement<Object> kohle;
   @XmlElementRef(name = "Oel", namespace = "http://www.immobilienscout24.de/immobilientransfer", type = JAXBElement.class, required = false)
   protected JAXBElement<Object> oel;
   @XmlElementRef(name = "Pelletheizung", namespace = "http://www.immobilienscout24.de/immobilientransfer", type = JAXBElement.class, required = false)
   protected JAXBElement<Object> pelletheizung;
   @XmlElementRef(name = "Solarheizung", namespace = "http://www.immobilienscout24.de/immobilientransfer", type = JAXBElement.class, required = false)
   protected JAXBElement<Object> solarheizung;
   @XmlElementRef(name = "Strom", namespace = "http://www.immobilienscout24.de/immobilientransfer", type = JAXBElement.class, required = false)
   protected JAXBElement<Object> strom;

   public JAXBElement<Object> getErdwaerme() { return this.erdwaerme; }
   public void setErdwaerme(JAXBElement<Object> erdwaerme) { this.erdwaerme = erdwaerme; }
   public JAXBElement<Object> getFernwaerme() { return this.fernwaerme; }
   public void setFernwaerme(JAXBElement<Object> fernwaerme) { this.fernwaerme = fernwaerme; }
   public JAXBElement<Object> getGas() { return this.gas; }
   public void setGas(JAXBElement<Object> gas) { this.gas = gas; }
   /**
    * KeineAngabe has a setter but no getKeineAngabe() in this stub, unlike the generated class,
    * which has both.
    */
   public void setKeineAngabe(JAXBElement<Object> keineAngabe) { this.keineAngabe = keineAngabe; }
   public JAXBElement<Object> getKohle() { return this.kohle; }
   public void setKohle(JAXBElement<Object> kohle) { this.kohle = kohle; }
   public JAXBElement<Object> getOel() { return this.oel; }
   public void setOel(JAXBElement<Object> oel) { this.oel = oel; }
   public JAXBElement<Object> getPelletheizung() { return this.pelletheizung; }
   public void setPelletheizung(JAXBElement<Object> pelletheizung) { this.pelletheizung = pelletheizung; }
   public JAXBElement<Object> getSolarheizung() { return this.solarheizung; }
   public void setSolarheizung(JAXBElement<Object> solarheizung) { this.solarheizung = solarheizung; }
   public JAXBElement<Object> getStrom() { return this.strom; }
   public void setStrom(JAXBElement<Object> strom) { this.strom = strom; }
}

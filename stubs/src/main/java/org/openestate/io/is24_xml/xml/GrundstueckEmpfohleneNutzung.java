// Replacement for org.openestate.io.is24_xml.xml.GrundstueckEmpfohleneNutzung, written from the callers in this project.
package org.openestate.io.is24_xml.xml;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

/**
 * Recommended uses of a plot; each use is an empty element that is present or not.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GrundstueckEmpfohleneNutzung")
public abstract class GrundstueckEmpfohleneNutzung {

   @XmlElementRef(name = "Ackerland", namespace = "http://www.immobilienscout24.de/immobilientransfer", type = JAXBElement.class, required = false)
   protected JAXBElement<Object> ackerland;
   @XmlElementRef(name = "Bauerwartungsland", namespace = "http://www.immobilienscout24.de/immobilientransfer", type = JAXBElement.class, required = false)
   protected JAXBElement<Object> bauerwartungsland;
   @XmlElementRef(name = "Bootsstaende", namespace = "http://www.immobilienscout24.de/immobilientransfer", type = JAXBElement.class, required = false)
   protected JAXBElement<Object> bootsstaende;
   @XmlElementRef(name = "Buero", namespace = "http://www.immobilienscout24.de/immobilientransfer", type = JAXBElement.class, required = false)
   protected JAXBElement<Object> buero;
   @XmlElementRef(name = "Camping", namespace = "http://www.immobilienscout24.de/immobilientransfer", type = JAXBElement.class, required = false)
   protected JAXBElement<Object> camping;
   @XmlElementRef(name = "Doppelhaus", namespace = "http://www.immobilienscout24.de/immobilientransfer", type = JAXBElement.class, required = false)
   protected JAXBElement<Object> doppelhaus;
   @XmlElementRef(name = "Einfamilienhaus", namespace = "http://www.immobilienscout24.de/immobilientransfer", type = JAXBElement.class, required = false)
   protected JAXBElement<Object> einfamilienhaus;
   @XmlElementRef(name = "EinzelhandelGross", namespace = "http://www.immobilienscout24.de/immobilientransfer", type = JAXBElement.class, required = false)
   protected JAXBElement<Object> einzelhandelGross;
   @XmlElementRef(name = "EinzelhandelKlein", namespace = "http://www.immobilienscout24.de/immobilientransfer", type = JAXBElement.class, required = false)
   protected JAXBElement<Object> einzelhandelKlein;
   @XmlElementRef(name = "Garagen", namespace = "http://www.immobilienscout24.de/immobilientransfer", type = JAXBElement.class, required = false)
   protected JAXBElement<Object> garagen;
   @XmlElementRef(name = "Garten", namespace = "http://www.immobilienscout24.de/immobilientransfer", type = JAXBElement.class, required = false)
   protected JAXBElement<Object> garten;
   @XmlElementRef(name = "Gastronomie", namespace = "http://www.immobilienscout24.de/immobilientransfer", type = JAXBElement.class, required = false)
   protected JAXBElement<Object> gastronomie;
   @XmlElementRef(name = "Gewerbe", namespace = "http://www.immobilienscout24.de/immobilientransfer", type = JAXBElement.class, required = false)
   protected JAXBElement<Object> gewerbe;
   @XmlElementRef(name = "Hotel", namespace = "http://www.immobilienscout24.de/immobilientransfer", type = JAXBElement.class, required = false)
   protected JAXBElement<Object> hotel;
   @XmlElementRef(name = "Industrie", namespace = "http://www.immobilienscout24.de/immobilientransfer", type = JAXBElement.class, required = false)
   protected JAXBElement<Object> industrie;
   @XmlElementRef(name = "KeineBebauung", namespace = "http://www.immobilienscout24.de/immobilientransfer", type = JAXBElement.class, required = false)
   protected JAXBElement<Object> keineBebauung;
   @XmlElementRef(name = "Kleingewerbe", namespace = "http://www.immobilienscout24.de/immobilientransfer", type = JAXBElement.class, required = false)
   protected JAXBElement<Object> kleingewerbe;
   @XmlElementRef(name = "Lager", namespace = "http://www.immobilienscout24.de/immobilientransfer", type = JAXBElement.class, required = false)
   protected JAXBElement<Object> lager;
   @XmlElementRef(name = "Mehrfamilienhaus", namespace = "http://www.immobilienscout24.de/immobilientransfer", type = JAXBElement.class, required = false)
   protected JAXBElement<Object> mehrfamilienhaus;
   @XmlElementRef(name = "Obstpflanzung", namespace = "http://www.immobilienscout24.de/immobilientransfer", type = JAXBElement.class, required = false)
   protected JAXBElement<Object> obstpflanzung;
   @XmlElementRef(name = "Parkhaus", namespace = "http://www.immobilienscout24.de/immobilientransfer", type = JAXBElement.class, required = false)
   protected JAXBElement<Object> parkhaus;
   @XmlElementRef(name = "Produktion", namespace = "http://www.immobilienscout24.de/immobilientransfer", type = JAXBElement.class, required = false)
   protected JAXBElement<Object> produktion;
   @XmlElementRef(name = "Reihenhaus", namespace = "http://www.immobilienscout24.de/immobilientransfer", type = JAXBElement.class, required = false)
   protected JAXBElement<Object> reihenhaus;
   @XmlElementRef(name = "Stellplaetze", namespace = "http://www.immobilienscout24.de/immobilientransfer", type = JAXBElement.class, required = false)
   protected JAXBElement<Object> stellplaetze;
   @XmlElementRef(name = "Villa", namespace = "http://www.immobilienscout24.de/immobilientransfer", type = JAXBElement.class, required = false)
   protected JAXBElement<Object> villa;
   @XmlElementRef(name = "Wald", namespace = "http://www.immobilienscout24.de/immobilientransfer", type = JAXBElement.class, required = false)
   protected JAXBElement<Object> wald;

   public JAXBElement<Object> getAckerland() { return this.ackerland; }
   public void setAckerland(JAXBElement<Object> ackerland) { this.ackerland = ackerland; }
   public JAXBElement<Object> getBauerwartungsland() { return this.bauerwartungsland; }
   public void setBauerwartungsland(JAXBElement<Object> bauerwartungsland) { this.bauerwartungsland = bauerwartungsland; }
   public JAXBElement<Object> getBootsstaende() { return this.bootsstaende; }
   public void setBootsstaende(JAXBElement<Object> bootsstaende) { this.bootsstaende = bootsstaende; }
   public JAXBElement<Object> getBuero() { return this.buero; }
   public void setBuero(JAXBElement<Object> buero) { this.buero = buero; }
   public JAXBElement<Object> getCamping() { return this.camping; }
   public void setCamping(JAXBElement<Object> camping) { this.camping = camping; }
   public JAXBElement<Object> getDoppelhaus() { return this.doppelhaus; }
   public void setDoppelhaus(JAXBElement<Object> doppelhaus) { this.doppelhaus = doppelhaus; }
   public JAXBElement<Object> getEinfamilienhaus() { return this.einfamilienhaus; }
   public void setEinfamilienhaus(JAXBElement<Object> einfamilienhaus) { this.einfamilienhaus = einfamilienhaus; }
   public JAXBElement<Object> getEinzelhandelGross() { return this.einzelhandelGross; }
   public void setEinzelhandelGross(JAXBElement<Object> einzelhandelGross) { this.einzelhandelGross = einzelhandelGross; }
   public JAXBElement<Object> getEinzelhandelKlein() { return this.einzelhandelKlein; }
   public void setEinzelhandelKlein(JAXBElement<Object> einzelhandelKlein) { this.einzelhandelKlein = einzelhandelKlein; }
   public JAXBElement<Object> getGaragen() { return this.garagen; }
   public void setGaragen(JAXBElement<Object> garagen) { this.garagen = garagen; }
   public JAXBElement<Object> getGarten() { return this.garten; }
   public void setGarten(JAXBElement<Object> garten) { this.garten = garten; }
   public JAXBElement<Object> getGastronomie() { return this.gastronomie; }
   public void setGastronomie(JAXBElement<Object> gastronomie) { this.gastronomie = gastronomie; }
   public JAXBElement<Object> getGewerbe() { return this.gewerbe; }
   public void setGewerbe(JAXBElement<Object> gewerbe) { this.gewerbe = gewerbe; }
   public JAXBElement<Object> getHotel() { return this.hotel; }
   public void setHotel(JAXBElement<Object> hotel) { this.hotel = hotel; }
   public JAXBElement<Object> getIndustrie() { return this.industrie; }
   public void setIndustrie(JAXBElement<Object> industrie) { this.industrie = industrie; }
   public JAXBElement<Object> getKeineBebauung() { return this.keineBebauung; }
   public void setKeineBebauung(JAXBElement<Object> keineBebauung) { this.keineBebauung = keineBebauung; }
   public JAXBElement<Object> getKleingewerbe() { return this.kleingewerbe; }
   public void setKleingewerbe(JAXBElement<Object> kleingewerbe) { this.kleingewerbe = kleingewerbe; }
   public JAXBElement<Object> getLager() { return this.lager; }
   public void setLager(JAXBElement<Object> lager) { this.lager = lager; }
   public JAXBElement<Object> getMehrfamilienhaus() { return this.mehrfamilienhaus; }
   public void setMehrfamilienhaus(JAXBElement<Object> mehrfamilienhaus) { this.mehrfamilienhaus = mehrfamilienhaus; }
   public JAXBElement<Object> getObstpflanzung() { return this.obstpflanzung; }
   public void setObstpflanzung(JAXBElement<Object> obstpflanzung) { this.obstpflanzung = obstpflanzung; }
   public JAXBElement<Object> getParkhaus() { return this.parkhaus; }
   public void setParkhaus(JAXBElement<Object> parkhaus) { this.parkhaus = parkhaus; }
   public JAXBElement<Object> getProduktion() { return this.produktion; }
   public void setProduktion(JAXBElement<Object> produktion) { this.produktion = produktion; }
   public JAXBElement<Object> getReihenhaus() { return this.reihenhaus; }
   public void setReihenhaus(JAXBElement<Object> reihenhaus) { this.reihenhaus = reihenhaus; }
   public JAXBElement<Object> getStellplaetze() { return this.stellplaetze; }
   public void setStellplaetze(JAXBElement<Object> stellplaetze) { this.stellplaetze = stellplaetze; }
   public JAXBElement<Object> getVilla() { return this.villa; }
   public void setVilla(JAXBElement<Object> villa) { this.villa = villa; }
   public JAXBElement<Object> getWald() { return this.wald; }
   public void setWald(JAXBElement<Object> wald) { this.wald = wald; }
}

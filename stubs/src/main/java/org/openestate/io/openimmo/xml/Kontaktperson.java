// Replacement for org.openestate.io.openimmo.xml.Kontaktperson, written from the callers in this project.
package org.openestate.io.openimmo.xml;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Element <code>kontaktperson</code> of the OpenImmo format.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "kontaktperson")
public class Kontaktperson {
    @XmlElement(name = "email_zentrale") protected String emailZentrale;
    @XmlElement(name = "email_direkt") protected String emailDirekt;
    @XmlElement(name = "tel_zentrale") protected String telZentrale;
    @XmlElement(name = "tel_durchw") protected String telDurchw;
    @XmlElement(name = "tel_fax") protected String telFax;
    @XmlElement(name = "tel_handy") protected String telHandy;
    @XmlElement(name = "name") protected String name;
    @XmlElement(name = "vorname") protected String vorname;
    @XmlElement(name = "anrede") protected String anrede;
    @XmlElement(name = "strasse") protected String strasse;
    @XmlElement(name = "hausnummer") protected String hausnummer;
    @XmlElement(name = "plz") protected String plz;
    @XmlElement(name = "ort") protected String ort;
    @XmlElement(name = "land") protected Land land;
    @XmlElement(name = "email_privat") protected String emailPrivat;
    @XmlElement(name = "email_sonstige") protected List<EmailSonstige> emailSonstige = new ArrayList<>();
    @XmlElement(name = "email_feedback") protected String emailFeedback;
    @XmlElement(name = "tel_privat") protected String telPrivat;
    @XmlElement(name = "tel_sonstige") protected List<TelSonstige> telSonstige = new ArrayList<>();
    @XmlElement(name = "url") protected String url;
    @XmlElement(name = "personennummer") protected String personennummer;
    public String getEmailZentrale() { return emailZentrale; }
    public void setEmailZentrale(String value) { this.emailZentrale = value; }
    public String getEmailDirekt() { return emailDirekt; }
    public void setEmailDirekt(String value) { this.emailDirekt = value; }
    public String getTelZentrale() { return telZentrale; }
    public void setTelZentrale(String value) { this.telZentrale = value; }
    public String getTelDurchw() { return telDurchw; }
    public void setTelDurchw(String value) { this.telDurchw = value; }
    public String getTelFax() { return telFax; }
    public void setTelFax(String value) { this.telFax = value; }
    public String getTelHandy() { return telHandy; }
    public void setTelHandy(String value) { this.telHandy = value; }
    public String getName() { return name; }
    public void setName(String value) { this.name = value; }
    public String getVorname() { return vorname; }
    public void setVorname(String value) { this.vorname = value; }
    public String getAnrede() { return anrede; }
    public void setAnrede(String value) { this.anrede = value; }
    public String getStrasse() { return strasse; }
    public void setStrasse(String value) { this.strasse = value; }
    public String getHausnummer() { return hausnummer; }
    public void setHausnummer(String value) { this.hausnummer = value; }
    public String getPlz() { return plz; }
    public void setPlz(String value) { this.plz = value; }
    public String getOrt() { return ort; }
    public void setOrt(String value) { this.ort = value; }
    public Land getLand() { return land; }
    public void setLand(Land value) { this.land = value; }
    public String getEmailPrivat() { return emailPrivat; }
    public void setEmailPrivat(String value) { this.emailPrivat = value; }
    public List<EmailSonstige> getEmailSonstige() { return emailSonstige; }
    public String getEmailFeedback() { return emailFeedback; }
    public void setEmailFeedback(String value) { this.emailFeedback = value; }
    public String getTelPrivat() { return telPrivat; }
    public void setTelPrivat(String value) { this.telPrivat = value; }
    public List<TelSonstige> getTelSonstige() { return telSonstige; }
    public String getUrl() { return url; }
    public void setUrl(String value) { this.url = value; }
    public String getPersonennummer() { return personennummer; }
    public void setPersonennummer(String value) { this.personennummer = value; }
}

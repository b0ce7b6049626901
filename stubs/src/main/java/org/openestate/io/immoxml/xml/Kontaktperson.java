// Replaces org.openestate.io.immoxml.xml.Kontaktperson of the ImmoXML library:
// a replacement written from its callers in this project.
package org.openestate.io.immoxml.xml;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "kontaktperson")
public class Kontaktperson {
    protected String anrede;
    @XmlElement(name = "email_direkt")
    protected String emailDirekt;
    @XmlElement(name = "email_privat")
    protected String emailPrivat;
    @XmlElement(name = "email_sonstige")
    protected List<EmailSonstige> emailSonstige;
    @XmlElement(name = "email_zentrale")
    protected String emailZentrale;
    protected String hausnummer;
    protected Land land;
    protected String name;
    protected String ort;
    protected String personennummer;
    protected String plz;
    protected String strasse;
    @XmlElement(name = "tel_durchw")
    protected String telDurchw;
    @XmlElement(name = "tel_fax")
    protected String telFax;
    @XmlElement(name = "tel_handy")
    protected String telHandy;
    @XmlElement(name = "tel_privat")
    protected String telPrivat;
    @XmlElement(name = "tel_sonstige")
    protected List<TelSonstige> telSonstige;
    @XmlElement(name = "tel_zentrale")
    protected String telZentrale;
    protected String titel;
    protected String url;
    protected String vorname;

    public String getAnrede() {
        return anrede;
    }

    public void setAnrede(String value) {
        this.anrede = value;
    }

    public String getEmailDirekt() {
        return emailDirekt;
    }

    public void setEmailDirekt(String value) {
        this.emailDirekt = value;
    }

    public String getEmailPrivat() {
        return emailPrivat;
    }

    public void setEmailPrivat(String value) {
        this.emailPrivat = value;
    }

    public List<EmailSonstige> getEmailSonstige() {
        if (emailSonstige == null) emailSonstige = new ArrayList<>();
        return emailSonstige;
    }

    public String getEmailZentrale() {
        return emailZentrale;
    }

    public void setEmailZentrale(String value) {
        this.emailZentrale = value;
    }

    public String getHausnummer() {
        return hausnummer;
    }

    public void setHausnummer(String value) {
        this.hausnummer = value;
    }

    public Land getLand() {
        return land;
    }

    public void setLand(Land value) {
        this.land = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

    public String getOrt() {
        return ort;
    }

    public void setOrt(String value) {
        this.ort = value;
    }

    public String getPersonennummer() {
        return personennummer;
    }

    public void setPersonennummer(String value) {
        this.personennummer = value;
    }

    public String getPlz() {
        return plz;
    }

    public void setPlz(String value) {
        this.plz = value;
    }

    public String getStrasse() {
        return strasse;
    }

    public void setStrasse(String value) {
        this.strasse = value;
    }

    public String getTelDurchw() {
        return telDurchw;
    }

    public void setTelDurchw(String value) {
        this.telDurchw = value;
    }

    public String getTelFax() {
        return telFax;
    }

    public void setTelFax(String value) {
        this.telFax = value;
    }

    public String getTelHandy() {
        return telHandy;
    }

    public void setTelHandy(String value) {
        this.telHandy = value;
    }

    public String getTelPrivat() {
        return telPrivat;
    }

    public void setTelPrivat(String value) {
        this.telPrivat = value;
    }

    public List<TelSonstige> getTelSonstige() {
        if (telSonstige == null) telSonstige = new ArrayList<>();
        return telSonstige;
    }

    public String getTelZentrale() {
        return telZentrale;
    }

    public void setTelZentrale(String value) {
        this.telZentrale = value;
    }

    public String getTitel() {
        return titel;
    }

    public void setTitel(String value) {
        this.titel = value;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String value) {
        this.url = value;
    }

    public String getVorname() {
        return vorname;
    }

    public void setVorname(String value) {
        this.vorname = value;
    }
}

// Replacement for a JAXB class of the WIS.it format (org.openestate.io.wis_it.xml), written from the callers in this project.
package org.openestate.io.wis_it.xml;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Calendar;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

@XmlAccessorType(XmlAccessType.FIELD)
public class ObjectType {

    @XmlElement(name = "ID")
    protected String ID;

    @XmlElement(name = "LOESCHEN")
    protected Boolean LOESCHEN;

    @XmlElement(name = "GUELTIGBIS")
    protected Calendar GUELTIGBIS;

    @XmlElement(name = "IMMOBILIENART")
    protected PropertyType IMMOBILIENART;

    @XmlElement(name = "MIETEKAUF")
    protected MarketingType MIETEKAUF;

    @XmlElement(name = "PREIS")
    protected BigDecimal PREIS;

    @XmlElement(name = "AUFANFRAGE")
    protected Boolean AUFANFRAGE;

    @XmlElement(name = "NUTZFLAECHE")
    protected BigDecimal NUTZFLAECHE;

    @XmlElement(name = "FLAECHEART")
    protected AreaType FLAECHEART;

    @XmlElement(name = "KONVENTIONIERT")
    protected Boolean KONVENTIONIERT;

    @XmlElement(name = "KUBATUR")
    protected BigDecimal KUBATUR;

    @XmlElement(name = "ZUSTAND")
    protected ConditionType ZUSTAND;

    @XmlElement(name = "ZIMMER")
    protected BigInteger ZIMMER;

    @XmlElement(name = "STOCKWERKE")
    protected BigInteger STOCKWERKE;

    @XmlElement(name = "STOCKWERK")
    protected BigInteger STOCKWERK;

    @XmlElement(name = "AUFZUG")
    protected Boolean AUFZUG;

    @XmlElement(name = "GARAGE")
    protected Boolean GARAGE;

    @XmlElement(name = "ABSTELLPLATZ")
    protected Boolean ABSTELLPLATZ;

    @XmlElement(name = "GRUENFLAECHE")
    protected Boolean GRUENFLAECHE;

    @XmlElement(name = "KELLER")
    protected Boolean KELLER;

    @XmlElement(name = "BALKON")
    protected Boolean BALKON;

    @XmlElement(name = "TERRASSE")
    protected Boolean TERRASSE;

    @XmlElement(name = "DACHBODEN")
    protected Boolean DACHBODEN;

    @XmlElement(name = "HEIZUNG")
    protected HeatingType HEIZUNG;

    @XmlElement(name = "UEBERGABEZEITPUNKT")
    protected String UEBERGABEZEITPUNKT;

    @XmlElement(name = "BAUJAHR")
    protected String BAUJAHR;

    @XmlElement(name = "ENERGIEEFFIZIENZKLASSE")
    protected EnergyEfficencyClass ENERGIEEFFIZIENZKLASSE;

    @XmlElement(name = "INFODE")
    protected String INFODE;

    @XmlElement(name = "INFOIT")
    protected String INFOIT;

    @XmlElement(name = "STRASSE")
    protected String STRASSE;

    @XmlElement(name = "HAUSNUMMER")
    protected String HAUSNUMMER;

    @XmlElement(name = "ORT")
    protected String ORT;

    @XmlElement(name = "FRAKTION")
    protected String FRAKTION;

    @XmlElement(name = "LAT")
    protected BigDecimal LAT;

    @XmlElement(name = "LNG")
    protected BigDecimal LNG;

    @XmlElement(name = "BILD1")
    protected String BILD1;

    @XmlElement(name = "BILD2")
    protected String BILD2;

    @XmlElement(name = "BILD3")
    protected String BILD3;

    @XmlElement(name = "BILD4")
    protected String BILD4;

    @XmlElement(name = "BILD5")
    protected String BILD5;

    @XmlElement(name = "BILD6")
    protected String BILD6;

    @XmlElement(name = "BILD7")
    protected String BILD7;

    @XmlElement(name = "BILD8")
    protected String BILD8;

    @XmlElement(name = "BILD9")
    protected String BILD9;

    @XmlElement(name = "BILD10")
    protected String BILD10;

    @XmlElement(name = "DOWNLOAD1")
    protected String DOWNLOAD1;

    @XmlElement(name = "DOWNLOAD2")
    protected String DOWNLOAD2;

    @XmlElement(name = "DOWNLOAD3")
    protected String DOWNLOAD3;

    public String getID() {
        return this.ID;
    }

    public void setID(String value) {
        this.ID = value;
    }

    public Boolean isLOESCHEN() {
        return this.LOESCHEN;
    }

    public void setLOESCHEN(Boolean value) {
        this.LOESCHEN = value;
    }

    public Calendar getGUELTIGBIS() {
        return this.GUELTIGBIS;
    }

    public void setGUELTIGBIS(Calendar value) {
        this.GUELTIGBIS = value;
    }

    public PropertyType getIMMOBILIENART() {
        return this.IMMOBILIENART;
    }

    public void setIMMOBILIENART(PropertyType value) {
        this.IMMOBILIENART = value;
    }

    public MarketingType getMIETEKAUF() {
        return this.MIETEKAUF;
    }

    public void setMIETEKAUF(MarketingType value) {
        this.MIETEKAUF = value;
    }

    public BigDecimal getPREIS() {
        return this.PREIS;
    }

    public void setPREIS(BigDecimal value) {
        this.PREIS = value;
    }

    public Boolean isAUFANFRAGE() {
        return this.AUFANFRAGE;
    }

    public void setAUFANFRAGE(Boolean value) {
        this.AUFANFRAGE = value;
    }

    public BigDecimal getNUTZFLAECHE() {
        return this.NUTZFLAECHE;
    }

    public void setNUTZFLAECHE(BigDecimal value) {
        this.NUTZFLAECHE = value;
    }

    public AreaType getFLAECHEART() {
        return this.FLAECHEART;
    }

    public void setFLAECHEART(AreaType value) {
        this.FLAECHEART = value;
    }

    public Boolean isKONVENTIONIERT() {
        return this.KONVENTIONIERT;
    }

    public void setKONVENTIONIERT(Boolean value) {
        this.KONVENTIONIERT = value;
    }

    public BigDecimal getKUBATUR() {
        return this.KUBATUR;
    }

    public void setKUBATUR(BigDecimal value) {
        this.KUBATUR = value;
    }

    public ConditionType getZUSTAND() {
        return this.ZUSTAND;
    }

    public void setZUSTAND(ConditionType value) {
        this.ZUSTAND = value;
    }

    public BigInteger getZIMMER() {
        return this.ZIMMER;
    }

    public void setZIMMER(BigInteger value) {
        this.ZIMMER = value;
    }

    public BigInteger getSTOCKWERKE() {
        return this.STOCKWERKE;
    }

    public void setSTOCKWERKE(BigInteger value) {
        this.STOCKWERKE = value;
    }

    public BigInteger getSTOCKWERK() {
        return this.STOCKWERK;
    }

    public void setSTOCKWERK(BigInteger value) {
        this.STOCKWERK = value;
    }

    public Boolean isAUFZUG() {
        return this.AUFZUG;
    }

    public void setAUFZUG(Boolean value) {
        this.AUFZUG = value;
    }

    public Boolean isGARAGE() {
        return this.GARAGE;
    }

    public void setGARAGE(Boolean value) {
        this.GARAGE = value;
    }

    public Boolean isABSTELLPLATZ() {
        return this.ABSTELLPLATZ;
    }

    public void setABSTELLPLATZ(Boolean value) {
        this.ABSTELLPLATZ = value;
    }

    public Boolean isGRUENFLAECHE() {
        return this.GRUENFLAECHE;
    }

    public void setGRUENFLAECHE(Boolean value) {
        this.GRUENFLAECHE = value;
    }

    public Boolean isKELLER() {
        return this.KELLER;
    }

    public void setKELLER(Boolean value) {
        this.KELLER = value;
    }

    public Boolean isBALKON() {
        return this.BALKON;
    }

    public void setBALKON(Boolean value) {
        this.BALKON = value;
    }

    public Boolean isTERRASSE() {
        return this.TERRASSE;
    }

    public void setTERRASSE(Boolean value) {
        this.TERRASSE = value;
    }

    public Boolean isDACHBODEN() {
        return this.DACHBODEN;
    }

    public void setDACHBODEN(Boolean value) {
        this.DACHBODEN = value;
    }

    public HeatingType getHEIZUNG() {
        return this.HEIZUNG;
    }

    public void setHEIZUNG(HeatingType value) {
        this.HEIZUNG = value;
    }

    public String getUEBERGABEZEITPUNKT() {
        return this.UEBERGABEZEITPUNKT;
    }

    public void setUEBERGABEZEITPUNKT(String value) {
        this.UEBERGABEZEITPUNKT = value;
    }

    public String getBAUJAHR() {
        return this.BAUJAHR;
    }

    public void setBAUJAHR(String value) {
        this.BAUJAHR = value;
    }

    public EnergyEfficencyClass getENERGIEEFFIZIENZKLASSE() {
        return this.ENERGIEEFFIZIENZKLASSE;
    }

    public void setENERGIEEFFIZIENZKLASSE(EnergyEfficencyClass value) {
        this.ENERGIEEFFIZIENZKLASSE = value;
    }

    public String getINFODE() {
        return this.INFODE;
    }

    public void setINFODE(String value) {
        this.INFODE = value;
    }

    public String getINFOIT() {
        return this.INFOIT;
    }

    public void setINFOIT(String value) {
        this.INFOIT = value;
    }

    public String getSTRASSE() {
        return this.STRASSE;
    }

    public void setSTRASSE(String value) {
        this.STRASSE = value;
    }

    public String getHAUSNUMMER() {
        return this.HAUSNUMMER;
    }

    public void setHAUSNUMMER(String value) {
        this.HAUSNUMMER = value;
    }

    public String getORT() {
        return this.ORT;
    }

    public void setORT(String value) {
        this.ORT = value;
    }

    public String getFRAKTION() {
        return this.FRAKTION;
    }

    public void setFRAKTION(String value) {
        this.FRAKTION = value;
    }

    public BigDecimal getLAT() {
        return this.LAT;
    }

    public void setLAT(BigDecimal value) {
        this.LAT = value;
    }

    public BigDecimal getLNG() {
        return this.LNG;
    }

    public void setLNG(BigDecimal value) {
        this.LNG = value;
    }

    public String getBILD1() {
        return this.BILD1;
    }

    public void setBILD1(String value) {
        this.BILD1 = value;
    }

    public String getBILD2() {
        return this.BILD2;
    }

    public void setBILD2(String value) {
        this.BILD2 = value;
    }

    public String getBILD3() {
        return this.BILD3;
    }

    public void setBILD3(String value) {
        this.BILD3 = value;
    }

    public String getBILD4() {
        return this.BILD4;
    }

    public void setBILD4(String value) {
        this.BILD4 = value;
    }

    public String getBILD5() {
        return this.BILD5;
    }

    public void setBILD5(String value) {
        this.BILD5 = value;
    }

    public String getBILD6() {
        return this.BILD6;
    }

    public void setBILD6(String value) {
        this.BILD6 = value;
    }

    public String getBILD7() {
        return this.BILD7;
    }

    public void setBILD7(String value) {
        this.BILD7 = value;
    }

    public String getBILD8() {
        return this.BILD8;
    }

    public void setBILD8(String value) {
        this.BILD8 = value;
    }

    public String getBILD9() {
        return this.BILD9;
    }

    public void setBILD9(String value) {
        this.BILD9 = value;
    }

    public String getBILD10() {
        return this.BILD10;
    }

    public void setBILD10(String value) {
        this.BILD10 = value;
    }

    public String getDOWNLOAD1() {
        return this.DOWNLOAD1;
    }

    public void setDOWNLOAD1(String value) {
        this.DOWNLOAD1 = value;
    }

    public String getDOWNLOAD2() {
        return this.DOWNLOAD2;
    }

    public void setDOWNLOAD2(String value) {
        this.DOWNLOAD2 = value;
    }

    public String getDOWNLOAD3() {
        return this.DOWNLOAD3;
    }

    public void setDOWNLOAD3(String value) {
        this.DOWNLOAD3 = value;
    }
}

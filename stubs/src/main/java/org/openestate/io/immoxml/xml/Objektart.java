// Replaces org.openestate.io.immoxml.xml.Objektart of the ImmoXML library:
// a replacement written from its callers in this project.
package org.openestate.io.immoxml.xml;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "objektart")
public class Objektart {
    @XmlElement(name = "buero_praxen")
    protected List<BueroPraxen> bueroPraxen;
    protected List<Einzelhandel> einzelhandel;
    @XmlElement(name = "freizeitimmobilie_gewerblich")
    protected List<FreizeitimmobilieGewerblich> freizeitimmobilieGewerblich;
    protected List<Gastgewerbe> gastgewerbe;
    protected List<Grundstueck> grundstueck;
    @XmlElement(name = "hallen_lager_prod")
    protected List<HallenLagerProd> hallenLagerProd;
    protected List<Haus> haus;
    @XmlElement(name = "land_und_forstwirtschaft")
    protected List<LandUndForstwirtschaft> landUndForstwirtschaft;
    protected List<Sonstige> sonstige;
    protected List<Wohnung> wohnung;
    protected List<Zimmer> zimmer;
    @XmlElement(name = "zinshaus_renditeobjekt")
    protected List<ZinshausRenditeobjekt> zinshausRenditeobjekt;

    public List<BueroPraxen> getBueroPraxen() {
        if (bueroPraxen == null) bueroPraxen = new ArrayList<>();
        return bueroPraxen;
    }

    public List<Einzelhandel> getEinzelhandel() {
        if (einzelhandel == null) einzelhandel = new ArrayList<>();
        return einzelhandel;
    }

    public List<FreizeitimmobilieGewerblich> getFreizeitimmobilieGewerblich() {
        if (freizeitimmobilieGewerblich == null) freizeitimmobilieGewerblich = new ArrayList<>();
        return freizeitimmobilieGewerblich;
    }

    public List<Gastgewerbe> getGastgewerbe() {
        if (gastgewerbe == null) gastgewerbe = new ArrayList<>();
        return gastgewerbe;
    }

    public List<Grundstueck> getGrundstueck() {
        if (grundstueck == null) grundstueck = new ArrayList<>();
        return grundstueck;
    }

    public List<HallenLagerProd> getHallenLagerProd() {
        if (hallenLagerProd == null) hallenLagerProd = new ArrayList<>();
        return hallenLagerProd;
    }

    public List<Haus> getHaus() {
        if (haus == null) haus = new ArrayList<>();
        return haus;
    }

    public List<LandUndForstwirtschaft> getLandUndForstwirtschaft() {
        if (landUndForstwirtschaft == null) landUndForstwirtschaft = new ArrayList<>();
        return landUndForstwirtschaft;
    }

    public List<Sonstige> getSonstige() {
        if (sonstige == null) sonstige = new ArrayList<>();
        return sonstige;
    }

    public List<Wohnung> getWohnung() {
        if (wohnung == null) wohnung = new ArrayList<>();
        return wohnung;
    }

    public List<Zimmer> getZimmer() {
        if (zimmer == null) zimmer = new ArrayList<>();
        return zimmer;
    }

    public List<ZinshausRenditeobjekt> getZinshausRenditeobjekt() {
        if (zinshausRenditeobjekt == null) zinshausRenditeobjekt = new ArrayList<>();
        return zinshausRenditeobjekt;
    }
}

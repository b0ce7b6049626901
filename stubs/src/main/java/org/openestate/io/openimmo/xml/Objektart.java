// Replacement for org.openestate.io.openimmo.xml.Objektart, written from the callers in this project.
package org.openestate.io.openimmo.xml;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Element <code>objektart</code> of the OpenImmo format.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "objektart")
public class Objektart {
    @XmlElement(name = "zimmer") protected List<Zimmer> zimmer = new ArrayList<>();
    @XmlElement(name = "wohnung") protected List<Wohnung> wohnung = new ArrayList<>();
    @XmlElement(name = "haus") protected List<Haus> haus = new ArrayList<>();
    @XmlElement(name = "grundstueck") protected List<Grundstueck> grundstueck = new ArrayList<>();
    @XmlElement(name = "buero_praxen") protected List<BueroPraxen> bueroPraxen = new ArrayList<>();
    @XmlElement(name = "einzelhandel") protected List<Einzelhandel> einzelhandel = new ArrayList<>();
    @XmlElement(name = "gastgewerbe") protected List<Gastgewerbe> gastgewerbe = new ArrayList<>();
    @XmlElement(name = "hallen_lager_prod") protected List<HallenLagerProd> hallenLagerProd = new ArrayList<>();
    @XmlElement(name = "land_und_forstwirtschaft") protected List<LandUndForstwirtschaft> landUndForstwirtschaft = new ArrayList<>();
    @XmlElement(name = "parken") protected List<Parken> parken = new ArrayList<>();
    @XmlElement(name = "sonstige") protected List<Sonstige> sonstige = new ArrayList<>();
    @XmlElement(name = "freizeitimmobilie_gewerblich") protected List<FreizeitimmobilieGewerblich> freizeitimmobilieGewerblich = new ArrayList<>();
    @XmlElement(name = "zinshaus_renditeobjekt") protected List<ZinshausRenditeobjekt> zinshausRenditeobjekt = new ArrayList<>();
    @XmlElement(name = "objektart_zusatz") protected List<String> objektartZusatz = new ArrayList<>();
    public List<Zimmer> getZimmer() { return zimmer; }
    public List<Wohnung> getWohnung() { return wohnung; }
    public List<Haus> getHaus() { return haus; }
    public List<Grundstueck> getGrundstueck() { return grundstueck; }
    public List<BueroPraxen> getBueroPraxen() { return bueroPraxen; }
    public List<Einzelhandel> getEinzelhandel() { return einzelhandel; }
    public List<Gastgewerbe> getGastgewerbe() { return gastgewerbe; }
    public List<HallenLagerProd> getHallenLagerProd() { return hallenLagerProd; }
    public List<LandUndForstwirtschaft> getLandUndForstwirtschaft() { return landUndForstwirtschaft; }
    public List<Parken> getParken() { return parken; }
    public List<Sonstige> getSonstige() { return sonstige; }
    public List<FreizeitimmobilieGewerblich> getFreizeitimmobilieGewerblich() { return freizeitimmobilieGewerblich; }
    public List<ZinshausRenditeobjekt> getZinshausRenditeobjekt() { return zinshausRenditeobjekt; }
    public List<String> getObjektartZusatz() { return objektartZusatz; }
}

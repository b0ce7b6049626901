// Replaces org.openestate.io.immobiliare_it.xml.PropertyTypeBusiness of the Immobiliare.it library:
// a replacement written from its callers in this project.
package org.openestate.io.immobiliare_it.xml;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlEnum
@XmlType(name = "property-type-business")
public enum PropertyTypeBusiness {
    @XmlEnumValue("abbigliamento") ABBIGLIAMENTO,
    @XmlEnumValue("agricolo") AGRICOLO,
    @XmlEnumValue("albergo") ALBERGO,
    @XmlEnumValue("alimentari") ALIMENTARI,
    @XmlEnumValue("altro") ALTRO,
    @XmlEnumValue("altro-alimentare") ALTRO_ALIMENTARE,
    @XmlEnumValue("altro-non-alimentare") ALTRO_NON_ALIMENTARE,
    @XmlEnumValue("auto-officina") AUTO_OFFICINA,
    @XmlEnumValue("azienda-agricola") AZIENDA_AGRICOLA,
    @XmlEnumValue("bar") BAR,
    @XmlEnumValue("bed-and-breakfast") BED_AND_BREAKFAST,
    @XmlEnumValue("capannone") CAPANNONE,
    @XmlEnumValue("capannone-industriale") CAPANNONE_INDUSTRIALE,
    @XmlEnumValue("cartoleria") CARTOLERIA,
    @XmlEnumValue("casalinghi") CASALINGHI,
    @XmlEnumValue("casa-di-cura") CASA_DI_CURA,
    @XmlEnumValue("centro-commerciale") CENTRO_COMMERCIALE,
    @XmlEnumValue("commerciale") COMMERCIALE,
    @XmlEnumValue("discoteca") DISCOTECA,
    @XmlEnumValue("edicola") EDICOLA,
    @XmlEnumValue("estetica-solarium") ESTETICA_SOLARIUM,
    @XmlEnumValue("ferramenta") FERRAMENTA,
    @XmlEnumValue("garage") GARAGE,
    @XmlEnumValue("gelateria") GELATERIA,
    @XmlEnumValue("giochi") GIOCHI,
    @XmlEnumValue("hotel") HOTEL,
    @XmlEnumValue("industriale") INDUSTRIALE,
    @XmlEnumValue("informatica") INFORMATICA,
    @XmlEnumValue("laboratorio") LABORATORIO,
    @XmlEnumValue("lavanderia") LAVANDERIA,
    @XmlEnumValue("libreria") LIBRERIA,
    @XmlEnumValue("magazzino") MAGAZZINO,
    @XmlEnumValue("negozio") NEGOZIO,
    @XmlEnumValue("palestra") PALESTRA,
    @XmlEnumValue("panetteria") PANETTERIA,
    @XmlEnumValue("parrucchiere-uomo-donna") PARRUCCHIERE_UOMO_DONNA,
    @XmlEnumValue("pasticceria") PASTICCERIA,
    @XmlEnumValue("pensione") PENSIONE,
    @XmlEnumValue("pizza-al-taglio") PIZZA_AL_TAGLIO,
    @XmlEnumValue("pizzeria") PIZZERIA,
    @XmlEnumValue("pub") PUB,
    @XmlEnumValue("residenziale") RESIDENZIALE,
    @XmlEnumValue("ristorante") RISTORANTE,
    @XmlEnumValue("rosticceria") ROSTICCERIA,
    @XmlEnumValue("scommesse") SCOMMESSE,
    @XmlEnumValue("scuderia") SCUDERIA,
    @XmlEnumValue("showroom") SHOWROOM,
    @XmlEnumValue("stabile") STABILE,
    @XmlEnumValue("stabilimento-balneare") STABILIMENTO_BALNEARE,
    @XmlEnumValue("tabaccheria") TABACCHERIA,
    @XmlEnumValue("telefonia") TELEFONIA,
    @XmlEnumValue("tintoria") TINTORIA,
    @XmlEnumValue("ufficio") UFFICIO,
    @XmlEnumValue("videonoleggio") VIDEONOLEGGIO;
}

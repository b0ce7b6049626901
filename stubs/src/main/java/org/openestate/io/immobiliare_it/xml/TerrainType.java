// Replaces org.openestate.io.immobiliare_it.xml.TerrainType of the Immobiliare.it library:
// a replacement written from its callers in this project.
package org.openestate.io.immobiliare_it.xml;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlEnum
@XmlType(name = "terrain-type")
public enum TerrainType {
    @XmlEnumValue("agrumeto") AGRUMETO,
    @XmlEnumValue("bosco-alto-fusto") BOSCO_ALTO_FUSTO,
    @XmlEnumValue("bosco-ceduo") BOSCO_CEDUO,
    @XmlEnumValue("bosco-misto") BOSCO_MISTO,
    @XmlEnumValue("castagneto-da-frutto") CASTAGNETO_DA_FRUTTO,
    @XmlEnumValue("frutteto") FRUTTETO,
    @XmlEnumValue("orto") ORTO,
    @XmlEnumValue("orto-irriguo") ORTO_IRRIGUO,
    @XmlEnumValue("pascolo-arborato") PASCOLO_ARBORATO,
    @XmlEnumValue("risaia-stabile") RISAIA_STABILE,
    @XmlEnumValue("seminativo") SEMINATIVO,
    @XmlEnumValue("seminativo-arborato") SEMINATIVO_ARBORATO,
    @XmlEnumValue("seminativo-arborato-irriguo") SEMINATIVO_ARBORATO_IRRIGUO,
    @XmlEnumValue("seminativo-irriguo") SEMINATIVO_IRRIGUO,
    @XmlEnumValue("uliveto") ULIVETO,
    @XmlEnumValue("vigneto") VIGNETO;
}

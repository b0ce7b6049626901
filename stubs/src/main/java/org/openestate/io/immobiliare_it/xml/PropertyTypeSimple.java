// Replaces org.openestate.io.immobiliare_it.xml.PropertyTypeSimple of the Immobiliare.it library:
// a replacement written from its callers in this project.
package org.openestate.io.immobiliare_it.xml;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlEnum
@XmlType(name = "property-type-simple")
public enum PropertyTypeSimple {
    @XmlEnumValue("agriturismo") AGRITURISMO,
    @XmlEnumValue("appartamento") APPARTAMENTO,
    @XmlEnumValue("attico") ATTICO,
    @XmlEnumValue("baita") BAITA,
    @XmlEnumValue("bed-and-breakfast") BED_AND_BREAKFAST,
    @XmlEnumValue("bungalow") BUNGALOW,
    @XmlEnumValue("camera") CAMERA,
    @XmlEnumValue("casale") CASALE,
    @XmlEnumValue("casa-indipendente") CASA_INDIPENDENTE,
    @XmlEnumValue("casa-per-ferie-gruppi") CASA_PER_FERIE_GRUPPI,
    @XmlEnumValue("chalet") CHALET,
    @XmlEnumValue("garage") GARAGE,
    @XmlEnumValue("hotel") HOTEL,
    @XmlEnumValue("loft") LOFT,
    @XmlEnumValue("mansarda") MANSARDA,
    @XmlEnumValue("multiproprietà") MULTIPROPRIETÀ,
    @XmlEnumValue("palazzo") PALAZZO,
    @XmlEnumValue("parco-vacanze") PARCO_VACANZE,
    @XmlEnumValue("residence") RESIDENCE,
    @XmlEnumValue("rustico") RUSTICO,
    @XmlEnumValue("stabile") STABILE,
    @XmlEnumValue("stanza") STANZA,
    @XmlEnumValue("villa") VILLA,
    @XmlEnumValue("villetta") VILLETTA,
    @XmlEnumValue("villetta-a-schiera") VILLETTA_A_SCHIERA;
}

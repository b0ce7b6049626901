/*
 * Defines the attribute names and allowed enumeration values of the AUSSTATTUNG group as string
 * constants. getValues() lists the group's 66 attribute names, and init() registers one attribute
 * object per name. Every registration passes _GROUP as its group, so all of them are filed under
 * "AUSSTATTUNG". The two methods share only the constants and neither calls the other, so a new
 * attribute has to be added in both places. The constants are compile-time constants, so other
 * classes inline their values and must be recompiled when one of them changes.
 */
package com.jallalio.openestate.impl;

/**
 * Contains <i>AUSSTATTUNG</i> attributes.
 * <p><b>Note</b>:<br>
 * These attributes can be found inside the category
 * <i>AUSSTATTUNG</i>.
 */
public class OpenEstateAttribsAusstattung extends Object {

   /** The group name. */
   public static final String _GROUP = "AUSSTATTUNG";

   /** <b>Attribute</b>:<br>Angeschl. Gastronomie<br><b>Type</b>:<br>Boolean. */
   public static final String ANGESCHL_GASTRONOMIE = "ANGESCHL_GASTRONOMIE";
   /** <b>Attribute</b>:<br>Ausstattungsart<br><b>Type</b>:<br>Enumeration. */
   public static final String AUSSTATTUNG_ART = "AUSSTATTUNG_ART";
   /** <b>Enum-Value</b>:<br>Einfach. */
   public static final String AUSSTATTUNG_ART_EINFACH = "EINFACH";
   /** <b>Enum-Value</b>:<br>Gehoben. */
   public static final String AUSSTATTUNG_ART_GEHOBEN = "GEHOBEN";
   /** <b>Enum-Value</b>:<br>Luxus. */
   public static final String AUSSTATTUNG_ART_LUXUS = "LUXUS";
   /** <b>Enum-Value</b>:<br>Normal. */
   public static final String AUSSTATTUNG_ART_NORMAL = "NORMAL";
   /** <b>Attribute</b>:<br>Bad<br><b>Type</b>:<br>Enumeration[]. */
   public static final String BAD = "BAD";
   /** <b>Enum-Value</b>:<br>Anschluss Waschmaschine. */
   public static final String BAD_ANSCHLUSS_WASCHMASCHINE = "ANSCHLUSS_WASCHMASCHINE";
   /** <b>Enum-Value</b>:<br>Dusche. */
   public static final String BAD_DUSCHE = "DUSCHE";
   /** <b>Enum-Value</b>:<br>Fenster. */
   public static final String BAD_FENSTER = "FENSTER";
   /** <b>Enum-Value</b>:<br>Wanne. */
   public static final String BAD_WANNE = "WANNE";
   /** <b>Attribute</b>:<br>Balkon/Terrasse<br><b>Type</b>:<br>Boolean. */
   public static final String BALKON_TERRASSE = "BALKON_TERRASSE";
   /** <b>Attribute</b>:<br>Balkon/Terrasse Ausrichtung<br><b>Type</b>:<br>Enumeration[]. */
   public static final String BALKON_TERRASSE_AUSRICHTUNG = "BALKON_TERRASSE_AUSRICHTUNG";
   /** <b>Enum-Value</b>:<br>Ost. */
   public static final String BALKON_TERRASSE_AUSRICHTUNG_E = "E";
   /** <b>Enum-Value</b>:<br>Nord. */
   public static final String BALKON_TERRASSE_AUSRICHTUNG_N = "N";
   /** <b>Enum-Value</b>:<br>S&uuml;d. */
   public static final String BALKON_TERRASSE_AUSRICHTUNG_S = "S";
   /** <b>Enum-Value</b>:<br>West. */
   public static final String BALKON_TERRASSE_AUSRICHTUNG_W = "W";
   /** <b>Attribute</b>:<br>Barrierefrei<br><b>Type</b>:<br>Boolean. */
   public static final String BARRIEREFREI = "BARRIEREFREI";
   /** <b>Attribute</b>:<br>Baumbestand<br><b>Type</b>:<br>Boolean. */
   public static final String BAUMBESTAND = "BAUMBESTAND";
   /** <b>Attribute</b>:<br>Befeuerung<br><b>Type</b>:<br>Enumeration[]. */
   public static final String BEFEUERUNG = "BEFEUERUNG";
   /** <b>Enum-Value</b>:<br>Alternativ. */
   public static final String BEFEUERUNG_ALTERNATIV = "ALTERNATIV";
   /** <b>Enum-Value</b>:<br>Block. */
   public static final String BEFEUERUNG_BLOCK = "BLOCK";
   /** <b>Enum-Value</b>:<br>Elektro. */
   public static final String BEFEUERUNG_ELEKTRO = "ELEKTRO";
   /** <b>Enum-Value</b>:<br>Erdw&auml;rme. */
   public static final String BEFEUERUNG_ERDWAERME = "ERDWAERME";
   /** <b>Enum-Value</b>:<br>Fernw&auml;rme. */
   public static final String BEFEUERUNG_FERNWAERME = "FERNWAERME";
   /** <b>Enum-Value</b>:<br>Gas. */
   public static final String BEFEUERUNG_GAS = "GAS";
   /** <b>Enum-Value</b>:<br>Hackschnitzel. */
   public static final String BEFEUERUNG_HACKSCHNITZEL = "HACKSCHNITZEL";
   /** <b>Enum-Value</b>:<br>Holz. */
   public static final String BEFEUERUNG_HOLZ = "HOLZ";
   /** <b>Enum-Value</b>:<br>Kohle. */
   public static final String BEFEUERUNG_KOHLE = "KOHLE";
   /** <b>Enum-Value</b>:<br>Luft/Wasser W&auml;rmepumpe. */
   public static final String BEFEUERUNG_LUFT_WASSER_WAERMEPUMPE = "LUFT_WASSER_WAERMEPUMPE";
   /** <b>Enum-Value</b>:<br>Oel. */
   public static final String BEFEUERUNG_OEL = "OEL";
   /** <b>Enum-Value</b>:<br>Pellets. */
   public static final String BEFEUERUNG_PELLETS = "PELLETS";
   /** <b>Enum-Value</b>:<br>Solar. */
   public static final String BEFEUERUNG_SOLAR = "SOLAR";
   /** <b>Enum-Value</b>:<br>Wasser-Elektro. */
   public static final String BEFEUERUNG_WASSER_ELEKTRO = "WASSER_ELEKTRO";
   /** <b>Attribute</b>:<br>Beleuchtet<br><b>Type</b>:<br>Boolean. */
   public static final String BELEUCHTET = "BELEUCHTET";
   /** <b>Attribute</b>:<br>Bodenbelag<br><b>Type</b>:<br>Enumeration[]. */
   public static final String BODENBELAG = "BODENBELAG";
   /** <b>Enum-Value</b>:<br>Beton. */
   public static final String BODENBELAG_BETON = "BETON";
   /** <b>Enum-Value</b>:<br>Dielen. */
   public static final String BODENBELAG_DIELEN = "DIELEN";
   /** <b>Enum-Value</b>:<br>Dielen geschliffen. */
   public static final String BODENBELAG_DIELEN_GESCHLIFFEN = "DIELEN_GESCHLIFFEN";
   /** <b>Enum-Value</b>:<br>Doppelboden. */
   public static final String BODENBELAG_DOPPELBODEN = "DOPPELBODEN";
   /** <b>Enum-Value</b>:<br>Epoxidharz. */
   public static final String BODENBELAG_EPOXIDHARZ = "EPOXIDHARZ";
   /** <b>Enum-Value</b>:<br>Estrich. */
   public static final String BODENBELAG_ESTRICH = "ESTRICH";
   /** <b>Enum-Value</b>:<br>Fliesen. */
   public static final String BODENBELAG_FLIESEN = "FLIESEN";
   /** <b>Enum-Value</b>:<br>Granit. */
   public static final String BODENBELAG_GRANIT = "GRANIT";
   /** <b>Enum-Value</b>:<br>Holz. */
   public static final String BODENBELAG_HOLZ = "HOLZ";
   /** <b>Enum-Value</b>:<br>Keramik. */
   public static final String BODENBELAG_KERAMIK = "KERAMIK";
   /** <b>Enum-Value</b>:<br>Kork. */
   public static final String BODENBELAG_KORK = "KORK";
   /** <b>Enum-Value</b>:<br>Kunststoff. */
   public static final String BODENBELAG_KUNSTSTOFF = "KUNSTSTOFF";
   /** <b>Enum-Value</b>:<br>Laminat. */
   public static final String BODENBELAG_LAMINAT = "LAMINAT";
   /** <b>Enum-Value</b>:<br>Linoleum. */
   public static final String BODENBELAG_LINOLEUM = "LINOLEUM";
   /** <b>Enum-Value</b>:<br>Marmor. */
   public static final String BODENBELAG_MARMOR = "MARMOR";
   /** <b>Enum-Value</b>:<br>Nach Wunsch. */
   public static final String BODENBELAG_NACH_WUNSCH = "NACH_WUNSCH";
   /** <b>Enum-Value</b>:<br>Naturfaser. */
   public static final String BODENBELAG_NATURFASER = "NATURFASER";
   /** <b>Enum-Value</b>:<br>Parkett. */
   public static final String BODENBELAG_PARKETT = "PARKETT";
   /** <b>Enum-Value</b>:<br>PVC. */
   public static final String BODENBELAG_PVC = "PVC";
   /** <b>Enum-Value</b>:<br>Schiefer. */
   public static final String BODENBELAG_SCHIEFER = "SCHIEFER";
   /** <b>Enum-Value</b>:<br>Stein. */
   public static final String BODENBELAG_STEIN = "STEIN";
   /** <b>Enum-Value</b>:<br>Teppich. */
   public static final String BODENBELAG_TEPPICH = "TEPPICH";
   /** <b>Enum-Value</b>:<br>Teppich antistatisch. */
   public static final String BODENBELAG_TEPPICH_ANTISTAT = "TEPPICH_ANTISTAT";
   /** <b>Enum-Value</b>:<br>Terrakotta. */
   public static final String BODENBELAG_TERRAKOTTA = "TERRAKOTTA";
   /** <b>Enum-Value</b>:<br>Terrazzo. */
   public static final String BODENBELAG_TERRAZZO = "TERRAZZO";
   /** <b>Attribute</b>:<br>Bodenbelastung<br><b>Type</b>:<br>Numeric. */
   public static final String BODENBELASTUNG = "BODENBELASTUNG";
   /** <b>Attribute</b>:<br>Bowling<br><b>Type</b>:<br>Boolean. */
   public static final String BOWLING = "BOWLING";
   /** <b>Attribute</b>:<br>Brauereibindung<br><b>Type</b>:<br>Boolean. */
   public static final String BRAUEREIBINDUNG = "BRAUEREIBINDUNG";
   /** <b>Attribute</b>:<br>Breitband<br><b>Type</b>:<br>String. */
   public static final String BREITBAND = "BREITBAND";
   /** <b>Attribute</b>:<br>Breitband Geschwindigkeit<br><b>Type</b>:<br>Integer. */
   public static final String BREITBAND_GESCHWINDIGKEIT = "BREITBAND_GESCHWINDIGKEIT";
   /** <b>Attribute</b>:<br>Brunnen<br><b>Type</b>:<br>Boolean. */
   public static final String BRUNNEN = "BRUNNEN";
   /** <b>Attribute</b>:<br>Deckenlast<br><b>Type</b>:<br>Numeric. */
   public static final String DECKENLAST = "DECKENLAST";
   /** <b>Attribute</b>:<br>Eignung<br><b>Type</b>:<br>Enumeration[]. */
   public static final String EIGNUNG = "EIGNUNG";
   /** <b>Enum-Value</b>:<br>Rollstuhl. */
   public static final String EIGNUNG_ROLLSTUHL = "ROLLSTUHL";
   /** <b>Enum-Value</b>:<br>Senioren. */
   public static final String EIGNUNG_SENIOREN = "SENIOREN";
   /** <b>Enum-Value</b>:<br>WG. */
   public static final String EIGNUNG_WG = "WG";
   /** <b>Attribute</b>:<br>Etage<br><b>Type</b>:<br>String. */
   public static final String ETAGE = "ETAGE";
   /** <b>Attribute</b>:<br>Etage gesamt<br><b>Type</b>:<br>Integer. */
   public static final String ETAGE_GESAMT = "ETAGE_GESAMT";
   /** <b>Attribute</b>:<br>F&auml;llgenehmigung<br><b>Type</b>:<br>Boolean. */
   public static final String FAELLGENEHMIGUNG = "FAELLGENEHMIGUNG";
   /** <b>Attribute</b>:<br>Fenster<br><b>Type</b>:<br>Enumeration[]. */
   public static final String FENSTER = "FENSTER";
   /** <b>Enum-Value</b>:<br>Alu. */
   public static final String FENSTER_ALU = "ALU";
   /** <b>Enum-Value</b>:<br>Holz. */
   public static final String FENSTER_HOLZ = "HOLZ";
   /** <b>Enum-Value</b>:<br>Kunststoff. */
   public static final String FENSTER_KUNSTSTOFF = "KUNSTSTOFF";
   /** <b>Attribute</b>:<br>Fensterladen<br><b>Type</b>:<br>Enumeration[]. */
   public static final String FENSTERLADEN = "FENSTERLADEN";
   /** <b>Enum-Value</b>:<br>Alu. */
   public static final String FENSTERLADEN_ALU = "ALU";
   /** <b>Enum-Value</b>:<br>Eisen. */
   public static final String FENSTERLADEN_EISEN = "EISEN";
   /** <b>Enum-Value</b>:<br>Holz. */
   public static final String FENSTERLADEN_HOLZ = "HOLZ";
   /** <b>Enum-Value</b>:<br>Kunststoff. */
   public static final String FENSTERLADEN_KUNSTSTOFF = "KUNSTSTOFF";
   /** <b>Enum-Value</b>:<br>Stellladen. */
   public static final String FENSTERLADEN_STELLLADEN = "STELLLADEN";
   /** <b>Enum-Value</b>:<br>Zierladen. */
   public static final String FENSTERLADEN_ZIERLADEN = "ZIERLADEN";
   /** <b>Attribute</b>:<br>Gartennutzung<br><b>Type</b>:<br>Boolean. */
   public static final String GARTENNUTZUNG = "GARTENNUTZUNG";
   /** <b>Attribute</b>:<br>Grube<br><b>Type</b>:<br>Boolean. */
   public static final String GRUBE = "GRUBE";
   /** <b>Attribute</b>:<br>Hallenh&ouml;he<br><b>Type</b>:<br>Numeric<br><b>Metric</b>:<br>Length. */
   public static final String HALLENHOEHE = "HALLENHOEHE";
   /** <b>Attribute</b>:<br>Haus Bauweise<br><b>Type</b>:<br>Enumeration. */
   public static final String HAUS_BAUWEISE = "HAUS_BAUWEISE";
   /** <b>Enum-Value</b>:<br>Fertighaus. */
   public static final String HAUS_BAUWEISE_FERTIGHAUS = "FERTIGHAUS";
   /** <b>Enum-Value</b>:<br>Massivhaus. */
   public static final String HAUS_BAUWEISE_MASSIVHAUS = "MASSIVHAUS";
   /** <b>Attribute</b>:<br>Hebebuehne<br><b>Type</b>:<br>Boolean. */
   public static final String HEBEBUEHNE = "HEBEBUEHNE";
   /** <b>Attribute</b>:<br>Hebebuehne Gewicht<br><b>Type</b>:<br>Numeric. */
   public static final String HEBEBUEHNE_GEWICHT = "HEBEBUEHNE_GEWICHT";
   /** <b>Attribute</b>:<br>Heizungsart<br><b>Type</b>:<br>Enumeration[]. */
   public static final String HEIZUNGSART = "HEIZUNGSART";
   /** <b>Enum-Value</b>:<br>Autonom. */
   public static final String HEIZUNGSART_AUTONOM = "AUTONOM";
   /** <b>Enum-Value</b>:<br>Etage. */
   public static final String HEIZUNGSART_ETAGE = "ETAGE";
   /** <b>Enum-Value</b>:<br>Fussboden. */
   public static final String HEIZUNGSART_FUSSBODEN = "FUSSBODEN";
   /** <b>Enum-Value</b>:<br>Ofen. */
   public static final String HEIZUNGSART_OFEN = "OFEN";
   /** <b>Enum-Value</b>:<br>Semi-Autonom. */
   public static final String HEIZUNGSART_SEMI_AUTONOM = "SEMI_AUTONOM";
   /** <b>Enum-Value</b>:<br>Zentral. */
   public static final String HEIZUNGSART_ZENTRAL = "ZENTRAL";
   /** <b>Attribute</b>:<br>Kamin<br><b>Type</b>:<br>Boolean. */
   public static final String KAMIN = "KAMIN";
   /** <b>Attribute</b>:<br>Kamin Art<br><b>Type</b>:<br>Enumeration[]. */
   public static final String KAMIN_ART = "KAMIN_ART";
   /** <b>Enum-Value</b>:<br>Gemauerter Ofen. */
   public static final String KAMIN_ART_GEMAUERTER_OFEN = "GEMAUERTER_OFEN";
   /** <b>Enum-Value</b>:<br>Kachelofen. */
   public static final String KAMIN_ART_KACHELOFEN = "KACHELOFEN";
   /** <b>Enum-Value</b>:<br>Kaminofen. */
   public static final String KAMIN_ART_KAMINOFEN = "KAMINOFEN";
   /** <b>Enum-Value</b>:<br>Offener Kamin. */
   public static final String KAMIN_ART_OFENER_KAMIN = "OFENER_KAMIN";
   /** <b>Enum-Value</b>:<br>Speicherofen. */
   public static final String KAMIN_ART_SPEICHEROFEN = "SPEICHEROFEN";
   /** <b>Attribute</b>:<br>Kantine/Cafeteria<br><b>Type</b>:<br>Boolean. */
   public static final String KANTINE_CAFETERIA = "KANTINE_CAFETERIA";
   /** <b>Attribute</b>:<br>Kegelbahn<br><b>Type</b>:<br>Boolean. */
   public static final String KEGELBAHN = "KEGELBAHN";
   /** <b>Attribute</b>:<br>Keller<br><b>Type</b>:<br>Boolean. */
   public static final String KELLER = "KELLER";
   /** <b>Attribute</b>:<br>Klimahaus Standard<br><b>Type</b>:<br>String. */
   public static final String KLIMAHAUS_STANDARD = "KLIMAHAUS_STANDARD";
   /** <b>Attribute</b>:<br>Klimatisiert<br><b>Type</b>:<br>Boolean. */
   public static final String KLIMATISIERT = "KLIMATISIERT";
   /** <b>Attribute</b>:<br>Kran<br><b>Type</b>:<br>Boolean. */
   public static final String KRAN = "KRAN";
   /** <b>Attribute</b>:<br>Kran Gewicht<br><b>Type</b>:<br>Numeric. */
   public static final String KRAN_GEWICHT = "KRAN_GEWICHT";
   /** <b>Attribute</b>:<br>K&uuml;che<br><b>Type</b>:<br>Enumeration[]. */
   public static final String KUECHE = "KUECHE";
   /** <b>Enum-Value</b>:<br>Einbauk&uuml;che. */
   public static final String KUECHE_EINBAUKUECHE = "EINBAUKUECHE";
   /** <b>Enum-Value</b>:<br>Kleine K&uuml;che. */
   public static final String KUECHE_KLEINE_KUECHE = "KLEINE_KUECHE";
   /** <b>Enum-Value</b>:<br>Kochecke. */
   public static final String KUECHE_KOCHECKE = "KOCHECKE";
   /** <b>Enum-Value</b>:<br>Offene K&uuml;che. */
   public static final String KUECHE_OFFENE_KUECHE = "OFFENE_KUECHE";
   /** <b>Enum-Value</b>:<br>Wohnk&uuml;che. */
   public static final String KUECHE_WOHNKUECHE = "WOHNKUECHE";
   /** <b>Attribute</b>:<br>Last-Lift<br><b>Type</b>:<br>Boolean. */
   public static final String LAST_LIFT = "LAST_LIFT";
   /** <b>Attribute</b>:<br>Last-Lift Gewicht<br><b>Type</b>:<br>Numeric. */
   public static final String LAST_LIFT_GEWICHT = "LAST_LIFT_GEWICHT";
   /** <b>Attribute</b>:<br>M&ouml;bliert<br><b>Type</b>:<br>Enumeration. */
   public static final String MOEBLIERT = "MOEBLIERT";
   /** <b>Enum-Value</b>:<br>Ja. */
   public static final String MOEBLIERT_JA = "JA";
   /** <b>Enum-Value</b>:<br>Nein. */
   public static final String MOEBLIERT_NEIN = "NEIN";
   /** <b>Enum-Value</b>:<br>Teilweise. */
   public static final String MOEBLIERT_TEIL = "TEIL";
   /** <b>Attribute</b>:<br>&Ouml;labscheider<br><b>Type</b>:<br>Boolean. */
   public static final String OELABSCHEIDER = "OELABSCHEIDER";
   /** <b>Attribute</b>:<br>Pers-Lift<br><b>Type</b>:<br>Boolean. */
   public static final String PERS_LIFT = "PERS_LIFT";
   /** <b>Attribute</b>:<br>R&auml;ume<br><b>Type</b>:<br>Enumeration[]. */
   public static final String RAEUME = "RAEUME";
   /** <b>Enum-Value</b>:<br>Abstellraum. */
   public static final String RAEUME_ABSTELLRAUM = "ABSTELLRAUM";
   /** <b>Enum-Value</b>:<br>Dachboden. */
   public static final String RAEUME_DACHBODEN = "DACHBODEN";
   /** <b>Enum-Value</b>:<br>Fahrradraum. */
   public static final String RAEUME_FAHRRADRAUM = "FAHRRADRAUM";
   /** <b>Enum-Value</b>:<br>Gäste WC. */
   public static final String RAEUME_GAESTE_WC = "GAESTE_WC";
   /** <b>Attribute</b>:<br>R&auml;ume Gewerblich<br><b>Type</b>:<br>Enumeration[]. */
   public static final String RAEUME_GEWERBLICH = "RAEUME_GEWERBLICH";
   /** <b>Enum-Value</b>:<br>Abstellraum. */
   public static final String RAEUME_GEWERBLICH_ABSTELLRAUM = "ABSTELLRAUM";
   /** <b>Enum-Value</b>:<br>Archiv. */
   public static final String RAEUME_GEWERBLICH_ARCHIV = "ARCHIV";
   /** <b>Enum-Value</b>:<br>Halle. */
   public static final String RAEUME_GEWERBLICH_HALLE = "HALLE";
   /** <b>Enum-Value</b>:<br>Heizraum. */
   public static final String RAEUME_GEWERBLICH_HEIZRAUM = "HEIZRAUM";
   /** <b>Enum-Value</b>:<br>Kühlzelle. */
   public static final String RAEUME_GEWERBLICH_KUEHLZELLE = "KUEHLZELLE";
   /** <b>Enum-Value</b>:<br>Lagerraum. */
   public static final String RAEUME_GEWERBLICH_LAGERRAUM = "LAGERRAUM";
   /** <b>Enum-Value</b>:<br>Magazin. */
   public static final String RAEUME_GEWERBLICH_MAGAZIN = "MAGAZIN";
   /** <b>Enum-Value</b>:<br>Teeküche. */
   public static final String RAEUME_GEWERBLICH_TEEKUECHE = "TEEKUECHE";
   /** <b>Enum-Value</b>:<br>Werkstatt. */
   public static final String RAEUME_GEWERBLICH_WERKSTATT = "WERKSTATT";
   /** <b>Enum-Value</b>:<br>Heizraum. */
   public static final String RAEUME_HEIZRAUM = "HEIZRAUM";
   /** <b>Enum-Value</b>:<br>Hobbyraum. */
   public static final String RAEUME_HOBBYRAUM = "HOBBYRAUM";
   /** <b>Enum-Value</b>:<br>Speiseraum. */
   public static final String RAEUME_SPEISERAUM = "SPEISERAUM";
   /** <b>Enum-Value</b>:<br>Wasch- und Trockenraum. */
   public static final String RAEUME_WASCH_TROCKENRAUM = "WASCH_TROCKENRAUM";
   /** <b>Enum-Value</b>:<br>Weinkeller. */
   public static final String RAEUME_WEINKELLER = "WEINKELLER";
   /** <b>Attribute</b>:<br>LKW-Rampe<br><b>Type</b>:<br>Boolean. */
   public static final String RAMPE = "RAMPE";
   /** <b>Attribute</b>:<br>Rolladen<br><b>Type</b>:<br>Boolean. */
   public static final String ROLLADEN = "ROLLADEN";
   /** <b>Attribute</b>:<br>Rolladen Art<br><b>Type</b>:<br>Enumeration[]. */
   public static final String ROLLADEN_ART = "ROLLADEN_ART";
   /** <b>Enum-Value</b>:<br>Alu. */
   public static final String ROLLADEN_ART_ALU = "ALU";
   /** <b>Enum-Value</b>:<br>Elektrisch. */
   public static final String ROLLADEN_ART_ELEKTRISCH = "ELEKTRISCH";
   /** <b>Enum-Value</b>:<br>Holz. */
   public static final String ROLLADEN_ART_HOLZ = "HOLZ";
   /** <b>Enum-Value</b>:<br>Kunststoff. */
   public static final String ROLLADEN_ART_KUNSTSTOFF = "KUNSTSTOFF";
   /** <b>Attribute</b>:<br>Sauna<br><b>Type</b>:<br>Boolean. */
   public static final String SAUNA = "SAUNA";
   /** <b>Attribute</b>:<br>Serviceleistungen<br><b>Type</b>:<br>Enumeration[]. */
   public static final String SERVICELEISTUNGEN = "SERVICELEISTUNGEN";
   /** <b>Enum-Value</b>:<br>Betreutes Wohnen. */
   public static final String SERVICELEISTUNGEN_BETREUTES_WOHNEN = "BETREUTES_WOHNEN";
   /** <b>Enum-Value</b>:<br>Catering. */
   public static final String SERVICELEISTUNGEN_CATERING = "CATERING";
   /** <b>Enum-Value</b>:<br>Einkauf. */
   public static final String SERVICELEISTUNGEN_EINKAUF = "EINKAUF";
   /** <b>Attribute</b>:<br>Serviceleistungen Gewerbe<br><b>Type</b>:<br>Enumeration[]. */
   public static final String SERVICELEISTUNGEN_GEWERBE = "SERVICELEISTUNGEN_GEWERBE";
   /** <b>Enum-Value</b>:<br>Catering. */
   public static final String SERVICELEISTUNGEN_GEWERBE_CATERING = "CATERING";
   /** <b>Enum-Value</b>:<br>Hausmeister. */
   public static final String SERVICELEISTUNGEN_GEWERBE_HAUSMEISTER = "HAUSMEISTER";
   /** <b>Enum-Value</b>:<br>Reinigung. */
   public static final String SERVICELEISTUNGEN_GEWERBE_REINIGUNG = "REINIGUNG";
   /** <b>Enum-Value</b>:<br>Wachdienst. */
   public static final String SERVICELEISTUNGEN_GEWERBE_WACHDIENST = "WACHDIENST";
   /** <b>Enum-Value</b>:<br>Hausmeister. */
   public static final String SERVICELEISTUNGEN_HAUSMEISTER = "HAUSMEISTER";
   /** <b>Enum-Value</b>:<br>Reinigung. */
   public static final String SERVICELEISTUNGEN_REINIGUNG = "REINIGUNG";
   /** <b>Enum-Value</b>:<br>Wachdienst. */
   public static final String SERVICELEISTUNGEN_WACHDIENST = "WACHDIENST";
   /** <b>Attribute</b>:<br>Sicherheitstechnik<br><b>Type</b>:<br>Enumeration[]. */
   public static final String SICHERHEITSTECHNIK = "SICHERHEITSTECHNIK";
   /** <b>Enum-Value</b>:<br>Alarmanlage. */
   public static final String SICHERHEITSTECHNIK_ALARMANLAGE = "ALARMANLAGE";
   /** <b>Enum-Value</b>:<br>Kamera. */
   public static final String SICHERHEITSTECHNIK_KAMERA = "KAMERA";
   /** <b>Enum-Value</b>:<br>Notruf. */
   public static final String SICHERHEITSTECHNIK_NOTRUF = "NOTRUF";
   /** <b>Enum-Value</b>:<br>Polizeiruf. */
   public static final String SICHERHEITSTECHNIK_POLIZEIRUF = "POLIZEIRUF";
   /** <b>Attribute</b>:<br>Solarium<br><b>Type</b>:<br>Boolean. */
   public static final String SOLARIUM = "SOLARIUM";
   /** <b>Attribute</b>:<br>Sporteinrichtungen<br><b>Type</b>:<br>Boolean. */
   public static final String SPORTEINRICHTUNGEN = "SPORTEINRICHTUNGEN";
   /** <b>Attribute</b>:<br>Stromanschlusswert<br><b>Type</b>:<br>Numeric. */
   public static final String STROMANSCHLUSSWERT = "STROMANSCHLUSSWERT";
   /** <b>Attribute</b>:<br>Swimmingpool<br><b>Type</b>:<br>Boolean. */
   public static final String SWIMMINGPOOL = "SWIMMINGPOOL";
   /** <b>Attribute</b>:<br>Technik<br><b>Type</b>:<br>Enumeration[]. */
   public static final String TECHNIK = "TECHNIK";
   /** <b>Enum-Value</b>:<br>DVBT Empfang. */
   public static final String TECHNIK_DVBT_EMPFANG = "DVBT_EMPFANG";
   /** <b>Enum-Value</b>:<br>DV Verkabelung. */
   public static final String TECHNIK_DV_VERKABELUNG = "DV_VERKABELUNG";
   /** <b>Enum-Value</b>:<br>Kabel-/Sat-TV. */
   public static final String TECHNIK_KABEL_SAT_TV = "KABEL_SAT_TV";
   /** <b>Enum-Value</b>:<br>Kabel-TV. */
   public static final String TECHNIK_KABEL_TV = "KABEL_TV";
   /** <b>Enum-Value</b>:<br>Sat-TV. */
   public static final String TECHNIK_SAT_TV = "SAT_TV";
   /** <b>Enum-Value</b>:<br>Starkstrom. */
   public static final String TECHNIK_STARKSTROM = "STARKSTROM";
   /** <b>Enum-Value</b>:<br>UMTS Empfang. */
   public static final String TECHNIK_UMTS_EMPFANG = "UMTS_EMPFANG";
   /** <b>Attribute</b>:<br>Telefon Ferienimmobilie<br><b>Type</b>:<br>Boolean. */
   public static final String TELEFON_FERIENIMMOBILIE = "TELEFON_FERIENIMMOBILIE";
   /** <b>Attribute</b>:<br>T&uuml;ren (Au&szlig;en)<br><b>Type</b>:<br>Enumeration[]. */
   public static final String TUEREN_AUSSEN = "TUEREN_AUSSEN";
   /** <b>Enum-Value</b>:<br>Alu. */
   public static final String TUEREN_AUSSEN_ALU = "ALU";
   /** <b>Enum-Value</b>:<br>Furnier. */
   public static final String TUEREN_AUSSEN_FURNIER = "FURNIER";
   /** <b>Enum-Value</b>:<br>Glasf&uuml;llung. */
   public static final String TUEREN_AUSSEN_GLASFUELLUNG = "GLASFUELLUNG";
   /** <b>Enum-Value</b>:<br>Holz. */
   public static final String TUEREN_AUSSEN_HOLZ = "HOLZ";
   /** <b>Enum-Value</b>:<br>Kunststoff. */
   public static final String TUEREN_AUSSEN_KUNSTSTOFF = "KUNSTSTOFF";
   /** <b>Attribute</b>:<br>T&uuml;ren (Innen)<br><b>Type</b>:<br>Enumeration[]. */
   public static final String TUEREN_INNEN = "TUEREN_INNEN";
   /** <b>Enum-Value</b>:<br>Alu. */
   public static final String TUEREN_INNEN_ALU = "ALU";
   /** <b>Enum-Value</b>:<br>Furnier. */
   public static final String TUEREN_INNEN_FURNIER = "FURNIER";
   /** <b>Enum-Value</b>:<br>Glasf&uuml;llung. */
   public static final String TUEREN_INNEN_GLASFUELLUNG = "GLASFUELLUNG";
   /** <b>Enum-Value</b>:<br>Holz. */
   public static final String TUEREN_INNEN_HOLZ = "HOLZ";
   /** <b>Enum-Value</b>:<br>Kunststoff. */
   public static final String TUEREN_INNEN_KUNSTSTOFF = "KUNSTSTOFF";
   /** <b>Attribute</b>:<br>Unterkellert<br><b>Type</b>:<br>Enumeration. */
   public static final String UNTERKELLERT = "UNTERKELLERT";
   /** <b>Enum-Value</b>:<br>Ja. */
   public static final String UNTERKELLERT_JA = "JA";
   /** <b>Enum-Value</b>:<br>Nein. */
   public static final String UNTERKELLERT_NEIN = "NEIN";
   /** <b>Enum-Value</b>:<br>Teilweise. */
   public static final String UNTERKELLERT_TEIL = "TEIL";
   /** <b>Attribute</b>:<br>Verglasung<br><b>Type</b>:<br>Enumeration[]. */
   public static final String VERGLASUNG = "VERGLASUNG";
   /** <b>Enum-Value</b>:<br>Doppelt. */
   public static final String VERGLASUNG_DOPPELT = "DOPPELT";
   /** <b>Enum-Value</b>:<br>Dreifach. */
   public static final String VERGLASUNG_DREIFACH = "DREIFACH";
   /** <b>Enum-Value</b>:<br>Einbruchsicher. */
   public static final String VERGLASUNG_EINBRUCHSICHER = "EINBRUCHSICHER";
   /** <b>Enum-Value</b>:<br>Einfach. */
   public static final String VERGLASUNG_EINFACH = "EINFACH";
   /** <b>Enum-Value</b>:<br>Schallschutz. */
   public static final String VERGLASUNG_SCHALLSCHUTZ = "SCHALLSCHUTZ";
   /** <b>Enum-Value</b>:<br>Sonnenschutz. */
   public static final String VERGLASUNG_SONNENSCHUTZ = "SONNENSCHUTZ";
   /** <b>Enum-Value</b>:<br>Waermeschutz. */
   public static final String VERGLASUNG_WAERMESCHUTZ = "WAERMESCHUTZ";
   /** <b>Attribute</b>:<br>Wellnessbereich<br><b>Type</b>:<br>Boolean. */
   public static final String WELLNESSBEREICH = "WELLNESSBEREICH";
   /** <b>Attribute</b>:<br>Wintergarten<br><b>Type</b>:<br>Boolean. */
   public static final String WINTERGARTEN = "WINTERGARTEN";

   /**
    * Returns all attribute names.
    * <p><b>Note</b>:<br>
    * The listed attributes can be found inside the group <i>AUSSTATTUNG</i>.
    * @return all attribute names
    */
   public static final String[] getValues() {
      // Builds a new array on every call, so a caller may sort or overwrite its copy without
      // affecting later calls. It holds 66 attribute names, the same 66 that init() registers,
      // each once. The order is grouped rather than alphabetical: AUSSTATTUNG_ART is at index 0,
      // HALLENHOEHE at 41 and FAELLGENEHMIGUNG at 65. Enumeration value constants such as
      // BAD_DUSCHE are not part of it. Reordering the entries changes the order callers receive.
      return new String[] {
         OpenEstateAttribsAusstattung.AUSSTATTUNG_ART,
         OpenEstateAttribsAusstattung.ETAGE,
         OpenEstateAttribsAusstattung.ETAGE_GESAMT,
         OpenEstateAttribsAusstattung.HEIZUNGSART,
         OpenEstateAttribsAusstattung.BEFEUERUNG,
         OpenEstateAttribsAusstattung.BODENBELAG,
         OpenEstateAttribsAusstattung.KLIMAHAUS_STANDARD,
         OpenEstateAttribsAusstattung.HAUS_BAUWEISE,
         OpenEstateAttribsAusstattung.KUECHE,
         OpenEstateAttribsAusstattung.BAD,
         OpenEstateAttribsAusstattung.RAEUME,
         OpenEstateAttribsAusstattung.RAEUME_GEWERBLICH,
         OpenEstateAttribsAusstattung.KANTINE_CAFETERIA,
         OpenEstateAttribsAusstattung.SERVICELEISTUNGEN,
         OpenEstateAttribsAusstattung.SERVICELEISTUNGEN_GEWERBE,
         OpenEstateAttribsAusstattung.SICHERHEITSTECHNIK,
         OpenEstateAttribsAusstattung.EIGNUNG,
         OpenEstateAttribsAusstattung.BARRIEREFREI,
         OpenEstateAttribsAusstattung.PERS_LIFT,
         OpenEstateAttribsAusstattung.KELLER,
         OpenEstateAttribsAusstattung.UNTERKELLERT,
         OpenEstateAttribsAusstattung.GARTENNUTZUNG,
         OpenEstateAttribsAusstattung.WINTERGARTEN,
         OpenEstateAttribsAusstattung.BALKON_TERRASSE,
         OpenEstateAttribsAusstattung.BALKON_TERRASSE_AUSRICHTUNG,
         OpenEstateAttribsAusstattung.TECHNIK,
         OpenEstateAttribsAusstattung.BREITBAND,
         OpenEstateAttribsAusstattung.BREITBAND_GESCHWINDIGKEIT,
         OpenEstateAttribsAusstattung.STROMANSCHLUSSWERT,
         OpenEstateAttribsAusstattung.VERGLASUNG,
         OpenEstateAttribsAusstattung.BELEUCHTET,
         OpenEstateAttribsAusstattung.MOEBLIERT,
         OpenEstateAttribsAusstattung.KLIMATISIERT,
         OpenEstateAttribsAusstattung.KAMIN,
         OpenEstateAttribsAusstattung.KAMIN_ART,
         OpenEstateAttribsAusstattung.FENSTER,
         OpenEstateAttribsAusstattung.ROLLADEN,
         OpenEstateAttribsAusstattung.ROLLADEN_ART,
         OpenEstateAttribsAusstattung.FENSTERLADEN,
         OpenEstateAttribsAusstattung.TUEREN_AUSSEN,
         OpenEstateAttribsAusstattung.TUEREN_INNEN,
         OpenEstateAttribsAusstattung.HALLENHOEHE,
         OpenEstateAttribsAusstattung.BODENBELASTUNG,
         OpenEstateAttribsAusstattung.DECKENLAST,
         OpenEstateAttribsAusstattung.KRAN,
         OpenEstateAttribsAusstattung.KRAN_GEWICHT,
         OpenEstateAttribsAusstattung.HEBEBUEHNE,
         OpenEstateAttribsAusstattung.HEBEBUEHNE_GEWICHT,
         OpenEstateAttribsAusstattung.LAST_LIFT,
         OpenEstateAttribsAusstattung.LAST_LIFT_GEWICHT,
         OpenEstateAttribsAusstattung.RAMPE,
         OpenEstateAttribsAusstattung.GRUBE,
         OpenEstateAttribsAusstattung.OELABSCHEIDER,
         OpenEstateAttribsAusstattung.TELEFON_FERIENIMMOBILIE,
         OpenEstateAttribsAusstattung.ANGESCHL_GASTRONOMIE,
         OpenEstateAttribsAusstattung.WELLNESSBEREICH,
         OpenEstateAttribsAusstattung.BRAUEREIBINDUNG,
         OpenEstateAttribsAusstattung.SPORTEINRICHTUNGEN,
         OpenEstateAttribsAusstattung.KEGELBAHN,
         OpenEstateAttribsAusstattung.BOWLING,
         OpenEstateAttribsAusstattung.SAUNA,
         OpenEstateAttribsAusstattung.SWIMMINGPOOL,
         OpenEstateAttribsAusstattung.SOLARIUM,
         OpenEstateAttribsAusstattung.BRUNNEN,
         OpenEstateAttribsAusstattung.BAUMBESTAND,
         OpenEstateAttribsAusstattung.FAELLGENEHMIGUNG,
      };
   }
   
   /**
    * Initialises all attributes.
    */
   public static final void init() {
      // Each statement in init() creates one attribute object from _GROUP and a name and passes it
      // to OpenEstateUtils.registerAttrib. The statements run in alphabetical order of constant
      // name, which differs from the order in getValues(). Every constant documented as Boolean,
      // this one included, is built as a SimpleBooleanAttrib whose only argument after the name is
      // null. ANGESCHL_GASTRONOMIE is at index 54 of getValues().
      OpenEstateUtils.registerAttrib(new com.jallalio.openestate.impl.attribs.SimpleBooleanAttrib(OpenEstateAttribsAusstattung._GROUP, OpenEstateAttribsAusstattung.ANGESCHL_GASTRONOMIE,
         null));
      // Constants documented as a single Enumeration go through SimpleEnumAttrib. This holds for
      // four of them: AUSSTATTUNG_ART, HAUS_BAUWEISE, MOEBLIERT and UNTERKELLERT. The array gives
      // the four allowed values in constant-name order. "EINFACH" is also a VERGLASUNG value, so a
      // value string is unique only within its own attribute. Index 0 in getValues().
      OpenEstateUtils.registerAttrib(new com.jallalio.openestate.impl.attribs.SimpleEnumAttrib(OpenEstateAttribsAusstattung._GROUP, OpenEstateAttribsAusstattung.AUSSTATTUNG_ART,
         new String[] {
            OpenEstateAttribsAusstattung.AUSSTATTUNG_ART_EINFACH,
            OpenEstateAttribsAusstattung.AUSSTATTUNG_ART_GEHOBEN,
            OpenEstateAttribsAusstattung.AUSSTATTUNG_ART_LUXUS,
            OpenEstateAttribsAusstattung.AUSSTATTUNG_ART_NORMAL,
         },
         null));
      // Constants documented as Enumeration[] go through ComplexEnumAttrib; there are 20 of them,
      // BAD first. The four values include "FENSTER", which is also the name of a separate
      // attribute, so a bare string does not tell you whether it is a value or an attribute name.
      // Index 9 in getValues().
      OpenEstateUtils.registerAttrib(new com.jallalio.openestate.impl.attribs.ComplexEnumAttrib(OpenEstateAttribsAusstattung._GROUP, OpenEstateAttribsAusstattung.BAD,
         new String[] {
            OpenEstateAttribsAusstattung.BAD_ANSCHLUSS_WASCHMASCHINE,
            OpenEstateAttribsAusstattung.BAD_DUSCHE,
            OpenEstateAttribsAusstattung.BAD_FENSTER,
            OpenEstateAttribsAusstattung.BAD_WANNE,
         },
         null));
      // Registered as a Boolean. The next statement registers BALKON_TERRASSE_AUSRICHTUNG as a
      // separate object, and nothing in this method links the two. They sit side by side at
      // indexes 23 and 24 of getValues().
      OpenEstateUtils.registerAttrib(new com.jallalio.openestate.impl.attribs.SimpleBooleanAttrib(OpenEstateAttribsAusstattung._GROUP, OpenEstateAttribsAusstattung.BALKON_TERRASSE,
         null));
      // The values are the single letters E, N, S and W, given alphabetically rather than in
      // compass order, because every value array follows constant-name order. The registered
      // strings are these letters, not the longer labels in the constant docs. Index 24.
      OpenEstateUtils.registerAttrib(new com.jallalio.openestate.impl.attribs.ComplexEnumAttrib(OpenEstateAttribsAusstattung._GROUP, OpenEstateAttribsAusstattung.BALKON_TERRASSE_AUSRICHTUNG,
         new String[] {
            OpenEstateAttribsAusstattung.BALKON_TERRASSE_AUSRICHTUNG_E,
            OpenEstateAttribsAusstattung.BALKON_TERRASSE_AUSRICHTUNG_N,
            OpenEstateAttribsAusstattung.BALKON_TERRASSE_AUSRICHTUNG_S,
            OpenEstateAttribsAusstattung.BALKON_TERRASSE_AUSRICHTUNG_W,
         },
         null));
      // A Boolean attribute that is kept apart from the EIGNUNG list. EIGNUNG's value "ROLLSTUHL"
      // is registered independently, and no code here keeps the two consistent. Index 17 in
      // getValues().
      OpenEstateUtils.registerAttrib(new com.jallalio.openestate.impl.attribs.SimpleBooleanAttrib(OpenEstateAttribsAusstattung._GROUP, OpenEstateAttribsAusstattung.BARRIEREFREI,
         null));
      // A Boolean attribute at index 64 of getValues(), grouped there with BRUNNEN at 63 and
      // FAELLGENEHMIGUNG at 65, though it is registered here in alphabetical position.
      OpenEstateUtils.registerAttrib(new com.jallalio.openestate.impl.attribs.SimpleBooleanAttrib(OpenEstateAttribsAusstattung._GROUP, OpenEstateAttribsAusstattung.BAUMBESTAND,
         null));
      // The 14 values are a separate attribute from HEIZUNGSART, which has its own list. "HOLZ"
      // here is the same string used by BODENBELAG, FENSTER, FENSTERLADEN, ROLLADEN_ART and both
      // TUEREN lists. Index 4 in getValues().
      OpenEstateUtils.registerAttrib(new com.jallalio.openestate.impl.attribs.ComplexEnumAttrib(OpenEstateAttribsAusstattung._GROUP, OpenEstateAttribsAusstattung.BEFEUERUNG,
         new String[] {
            OpenEstateAttribsAusstattung.BEFEUERUNG_ALTERNATIV,
            OpenEstateAttribsAusstattung.BEFEUERUNG_BLOCK,
            OpenEstateAttribsAusstattung.BEFEUERUNG_ELEKTRO,
            OpenEstateAttribsAusstattung.BEFEUERUNG_ERDWAERME,
            OpenEstateAttribsAusstattung.BEFEUERUNG_FERNWAERME,
            OpenEstateAttribsAusstattung.BEFEUERUNG_GAS,
            OpenEstateAttribsAusstattung.BEFEUERUNG_HACKSCHNITZEL,
            OpenEstateAttribsAusstattung.BEFEUERUNG_HOLZ,
            OpenEstateAttribsAusstattung.BEFEUERUNG_KOHLE,
            OpenEstateAttribsAusstattung.BEFEUERUNG_LUFT_WASSER_WAERMEPUMPE,
            OpenEstateAttribsAusstattung.BEFEUERUNG_OEL,
            OpenEstateAttribsAusstattung.BEFEUERUNG_PELLETS,
            OpenEstateAttribsAusstattung.BEFEUERUNG_SOLAR,
            OpenEstateAttribsAusstattung.BEFEUERUNG_WASSER_ELEKTRO,
         },
         null));
      // A Boolean attribute registered in alphabetical position and listed at index 30 of
      // getValues(), between VERGLASUNG and MOEBLIERT.
      OpenEstateUtils.registerAttrib(new com.jallalio.openestate.impl.attribs.SimpleBooleanAttrib(OpenEstateAttribsAusstattung._GROUP, OpenEstateAttribsAusstattung.BELEUCHTET,
         null));
      // At 25 values, this is the longest value array in the class, against 14 for BEFEUERUNG.
      // "HOLZ" and "KUNSTSTOFF" repeat strings used by other attributes, and NACH_WUNSCH sits
      // among the materials as an ordinary value. Index 5.
      OpenEstateUtils.registerAttrib(new com.jallalio.openestate.impl.attribs.ComplexEnumAttrib(OpenEstateAttribsAusstattung._GROUP, OpenEstateAttribsAusstattung.BODENBELAG,
         new String[] {
            OpenEstateAttribsAusstattung.BODENBELAG_BETON,
            OpenEstateAttribsAusstattung.BODENBELAG_DIELEN,
            OpenEstateAttribsAusstattung.BODENBELAG_DIELEN_GESCHLIFFEN,
            OpenEstateAttribsAusstattung.BODENBELAG_DOPPELBODEN,
            OpenEstateAttribsAusstattung.BODENBELAG_EPOXIDHARZ,
            OpenEstateAttribsAusstattung.BODENBELAG_ESTRICH,
            OpenEstateAttribsAusstattung.BODENBELAG_FLIESEN,
            OpenEstateAttribsAusstattung.BODENBELAG_GRANIT,
            OpenEstateAttribsAusstattung.BODENBELAG_HOLZ,
            OpenEstateAttribsAusstattung.BODENBELAG_KERAMIK,
            OpenEstateAttribsAusstattung.BODENBELAG_KORK,
            OpenEstateAttribsAusstattung.BODENBELAG_KUNSTSTOFF,
            OpenEstateAttribsAusstattung.BODENBELAG_LAMINAT,
            OpenEstateAttribsAusstattung.BODENBELAG_LINOLEUM,
            OpenEstateAttribsAusstattung.BODENBELAG_MARMOR,
            OpenEstateAttribsAusstattung.BODENBELAG_NACH_WUNSCH,
            OpenEstateAttribsAusstattung.BODENBELAG_NATURFASER,
            OpenEstateAttribsAusstattung.BODENBELAG_PARKETT,
            OpenEstateAttribsAusstattung.BODENBELAG_PVC,
            OpenEstateAttribsAusstattung.BODENBELAG_SCHIEFER,
            OpenEstateAttribsAusstattung.BODENBELAG_STEIN,
            OpenEstateAttribsAusstattung.BODENBELAG_TEPPICH,
            OpenEstateAttribsAusstattung.BODENBELAG_TEPPICH_ANTISTAT,
            OpenEstateAttribsAusstattung.BODENBELAG_TERRAKOTTA,
            OpenEstateAttribsAusstattung.BODENBELAG_TERRAZZO,
         },
         null));
      // The nine constants documented as Numeric or Integer go through SimpleNumericAttrib with
      // the same argument pattern. The first number is 2 for the Numeric ones and 0 for the two
      // Integer ones, BREITBAND_GESCHWINDIGKEIT and ETAGE_GESAMT. The fourth argument is null
      // except for HALLENHOEHE, and the sixth is true in all nine. Index 42.
      OpenEstateUtils.registerAttrib(new com.jallalio.openestate.impl.attribs.SimpleNumericAttrib(OpenEstateAttribsAusstattung._GROUP, OpenEstateAttribsAusstattung.BODENBELASTUNG,
         2, null, null, null, true, null));
      // A Boolean attribute; getValues() places it at index 59, right after KEGELBAHN at 58, while
      // here it follows BODENBELASTUNG alphabetically.
      OpenEstateUtils.registerAttrib(new com.jallalio.openestate.impl.attribs.SimpleBooleanAttrib(OpenEstateAttribsAusstattung._GROUP, OpenEstateAttribsAusstattung.BOWLING,
         null));
      // A Boolean attribute registered with no extra arguments. It sits at index 56 of
      // getValues().
      OpenEstateUtils.registerAttrib(new com.jallalio.openestate.impl.attribs.SimpleBooleanAttrib(OpenEstateAttribsAusstattung._GROUP, OpenEstateAttribsAusstattung.BRAUEREIBINDUNG,
         null));
      // The three constants documented as String go through SimpleStringAttrib with one number
      // after the name. It is 255 here, 100 for ETAGE and 50 for KLIMAHAUS_STANDARD. Changing that
      // number affects only this registration. Index 26.
      OpenEstateUtils.registerAttrib(new com.jallalio.openestate.impl.attribs.SimpleStringAttrib(OpenEstateAttribsAusstattung._GROUP, OpenEstateAttribsAusstattung.BREITBAND,
         255, null));
      // Receives 0 as its first number, where the Numeric-documented attributes receive 2; this
      // matches its documented type, Integer. Apart from the shared name prefix it is independent
      // of BREITBAND, which is a string. Index 27.
      OpenEstateUtils.registerAttrib(new com.jallalio.openestate.impl.attribs.SimpleNumericAttrib(OpenEstateAttribsAusstattung._GROUP, OpenEstateAttribsAusstattung.BREITBAND_GESCHWINDIGKEIT,
         0, null, null, null, true, null));
      // A Boolean attribute at index 63 of getValues(), in the closing group before BAUMBESTAND
      // and FAELLGENEHMIGUNG.
      OpenEstateUtils.registerAttrib(new com.jallalio.openestate.impl.attribs.SimpleBooleanAttrib(OpenEstateAttribsAusstattung._GROUP, OpenEstateAttribsAusstattung.BRUNNEN,
         null));
      // Uses exactly the same numeric arguments as BODENBELASTUNG (2, nulls, true). It directly
      // follows BODENBELASTUNG in getValues(), at index 43.
      OpenEstateUtils.registerAttrib(new com.jallalio.openestate.impl.attribs.SimpleNumericAttrib(OpenEstateAttribsAusstattung._GROUP, OpenEstateAttribsAusstattung.DECKENLAST,
         2, null, null, null, true, null));
      // Three values, ROLLSTUHL, SENIOREN and WG, in constant-name order. Several may apply at
      // once, as the Enumeration[] type and ComplexEnumAttrib indicate. Index 16.
      OpenEstateUtils.registerAttrib(new com.jallalio.openestate.impl.attribs.ComplexEnumAttrib(OpenEstateAttribsAusstattung._GROUP, OpenEstateAttribsAusstattung.EIGNUNG,
         new String[] {
            OpenEstateAttribsAusstattung.EIGNUNG_ROLLSTUHL,
            OpenEstateAttribsAusstattung.EIGNUNG_SENIOREN,
            OpenEstateAttribsAusstattung.EIGNUNG_WG,
         },
         null));
      // ETAGE is documented as a String and receives 100, so it is registered as text even though
      // ETAGE_GESAMT next to it is numeric. The same string "ETAGE" is also a HEIZUNGSART value.
      // Index 1.
      OpenEstateUtils.registerAttrib(new com.jallalio.openestate.impl.attribs.SimpleStringAttrib(OpenEstateAttribsAusstattung._GROUP, OpenEstateAttribsAusstattung.ETAGE,
         100, null));
      // Documented as Integer and so given 0 as its first numeric argument, the same as
      // BREITBAND_GESCHWINDIGKEIT. Index 2, directly after ETAGE.
      OpenEstateUtils.registerAttrib(new com.jallalio.openestate.impl.attribs.SimpleNumericAttrib(OpenEstateAttribsAusstattung._GROUP, OpenEstateAttribsAusstattung.ETAGE_GESAMT,
         0, null, null, null, true, null));
      // A Boolean attribute. It is the last entry of getValues(), at index 65, although its
      // registration falls early in alphabetical order.
      OpenEstateUtils.registerAttrib(new com.jallalio.openestate.impl.attribs.SimpleBooleanAttrib(OpenEstateAttribsAusstattung._GROUP, OpenEstateAttribsAusstattung.FAELLGENEHMIGUNG,
         null));
      // Three material values, ALU, HOLZ and KUNSTSTOFF, shared as strings with FENSTERLADEN,
      // ROLLADEN_ART and the TUEREN lists. This attribute's name also appears as a value in BAD.
      // Index 35.
      OpenEstateUtils.registerAttrib(new com.jallalio.openestate.impl.attribs.ComplexEnumAttrib(OpenEstateAttribsAusstattung._GROUP, OpenEstateAttribsAusstattung.FENSTER,
         new String[] {
            OpenEstateAttribsAusstattung.FENSTER_ALU,
            OpenEstateAttribsAusstattung.FENSTER_HOLZ,
            OpenEstateAttribsAusstattung.FENSTER_KUNSTSTOFF,
         },
         null));
      // Six values. Besides the materials it lists STELLLADEN and ZIERLADEN in the same array, so
      // any one array may mix kinds of value. Index 38, after ROLLADEN_ART.
      OpenEstateUtils.registerAttrib(new com.jallalio.openestate.impl.attribs.ComplexEnumAttrib(OpenEstateAttribsAusstattung._GROUP, OpenEstateAttribsAusstattung.FENSTERLADEN,
         new String[] {
            OpenEstateAttribsAusstattung.FENSTERLADEN_ALU,
            OpenEstateAttribsAusstattung.FENSTERLADEN_EISEN,
            OpenEstateAttribsAusstattung.FENSTERLADEN_HOLZ,
            OpenEstateAttribsAusstattung.FENSTERLADEN_KUNSTSTOFF,
            OpenEstateAttribsAusstattung.FENSTERLADEN_STELLLADEN,
            OpenEstateAttribsAusstattung.FENSTERLADEN_ZIERLADEN,
         },
         null));
      // A Boolean attribute at index 21 of getValues(), between UNTERKELLERT and WINTERGARTEN.
      OpenEstateUtils.registerAttrib(new com.jallalio.openestate.impl.attribs.SimpleBooleanAttrib(OpenEstateAttribsAusstattung._GROUP, OpenEstateAttribsAusstattung.GARTENNUTZUNG,
         null));
      // A Boolean attribute at index 51 of getValues(), among the commercial-looking entries RAMPE
      // and OELABSCHEIDER.
      OpenEstateUtils.registerAttrib(new com.jallalio.openestate.impl.attribs.SimpleBooleanAttrib(OpenEstateAttribsAusstattung._GROUP, OpenEstateAttribsAusstattung.GRUBE,
         null));
      // The only registration that passes "LENGTH" in the fourth position. This matches the
      // Metric: Length note on the constant; every other numeric attribute passes null there.
      // Index 41.
      OpenEstateUtils.registerAttrib(new com.jallalio.openestate.impl.attribs.SimpleNumericAttrib(OpenEstateAttribsAusstattung._GROUP, OpenEstateAttribsAusstattung.HALLENHOEHE,
         2, null, null, "LENGTH", true, null));
      // With two values, FERTIGHAUS and MASSIVHAUS, this is the shortest value array in the class.
      // It is one of the four single-value enumerations. Index 7.
      OpenEstateUtils.registerAttrib(new com.jallalio.openestate.impl.attribs.SimpleEnumAttrib(OpenEstateAttribsAusstattung._GROUP, OpenEstateAttribsAusstattung.HAUS_BAUWEISE,
         new String[] {
            OpenEstateAttribsAusstattung.HAUS_BAUWEISE_FERTIGHAUS,
            OpenEstateAttribsAusstattung.HAUS_BAUWEISE_MASSIVHAUS,
         },
         null));
      // A Boolean attribute. Its weight is a separate numeric attribute registered next, and no
      // code here requires one when the other is set. Indexes 46 and 47.
      OpenEstateUtils.registerAttrib(new com.jallalio.openestate.impl.attribs.SimpleBooleanAttrib(OpenEstateAttribsAusstattung._GROUP, OpenEstateAttribsAusstattung.HEBEBUEHNE,
         null));
      // Same numeric arguments as KRAN_GEWICHT and LAST_LIFT_GEWICHT, so the three weight
      // attributes are registered identically apart from their names. Index 47.
      OpenEstateUtils.registerAttrib(new com.jallalio.openestate.impl.attribs.SimpleNumericAttrib(OpenEstateAttribsAusstattung._GROUP, OpenEstateAttribsAusstattung.HEBEBUEHNE_GEWICHT,
         2, null, null, null, true, null));
      // Six values, including "ETAGE", which is also the name of the string attribute ETAGE. A
      // lookup by string alone can therefore match both. Index 3, just before BEFEUERUNG.
      OpenEstateUtils.registerAttrib(new com.jallalio.openestate.impl.attribs.ComplexEnumAttrib(OpenEstateAttribsAusstattung._GROUP, OpenEstateAttribsAusstattung.HEIZUNGSART,
         new String[] {
            OpenEstateAttribsAusstattung.HEIZUNGSART_AUTONOM,
            OpenEstateAttribsAusstattung.HEIZUNGSART_ETAGE,
            OpenEstateAttribsAusstattung.HEIZUNGSART_FUSSBODEN,
            OpenEstateAttribsAusstattung.HEIZUNGSART_OFEN,
            OpenEstateAttribsAusstattung.HEIZUNGSART_SEMI_AUTONOM,
            OpenEstateAttribsAusstattung.HEIZUNGSART_ZENTRAL,
         },
         null));
      // A Boolean attribute. KAMIN_ART registered below is its own list of five values. Indexes 33
      // and 34 in getValues().
      OpenEstateUtils.registerAttrib(new com.jallalio.openestate.impl.attribs.SimpleBooleanAttrib(OpenEstateAttribsAusstattung._GROUP, OpenEstateAttribsAusstattung.KAMIN,
         null));
      // Five values in constant-name order. The constant KAMIN_ART_OFENER_KAMIN holds the string
      // "OFENER_KAMIN", and that exact spelling is what gets registered. Index 34.
      OpenEstateUtils.registerAttrib(new com.jallalio.openestate.impl.attribs.ComplexEnumAttrib(OpenEstateAttribsAusstattung._GROUP, OpenEstateAttribsAusstattung.KAMIN_ART,
         new String[] {
            OpenEstateAttribsAusstattung.KAMIN_ART_GEMAUERTER_OFEN,
            OpenEstateAttribsAusstattung.KAMIN_ART_KACHELOFEN,
            OpenEstateAttribsAusstattung.KAMIN_ART_KAMINOFEN,
            OpenEstateAttribsAusstattung.KAMIN_ART_OFENER_KAMIN,
            OpenEstateAttribsAusstattung.KAMIN_ART_SPEICHEROFEN,
         },
         null));
      // A Boolean attribute, yet getValues() lists it at index 12, between the two room lists and
      // the service lists, rather than with the other Booleans.
      OpenEstateUtils.registerAttrib(new com.jallalio.openestate.impl.attribs.SimpleBooleanAttrib(OpenEstateAttribsAusstattung._GROUP, OpenEstateAttribsAusstattung.KANTINE_CAFETERIA,
         null));
      // A Boolean attribute at index 58 of getValues(), directly before BOWLING.
      OpenEstateUtils.registerAttrib(new com.jallalio.openestate.impl.attribs.SimpleBooleanAttrib(OpenEstateAttribsAusstattung._GROUP, OpenEstateAttribsAusstattung.KEGELBAHN,
         null));
      // A plain Boolean. UNTERKELLERT, a separate three-value enumeration, sits beside it at
      // indexes 19 and 20, and no code here keeps the two in agreement.
      OpenEstateUtils.registerAttrib(new com.jallalio.openestate.impl.attribs.SimpleBooleanAttrib(OpenEstateAttribsAusstattung._GROUP, OpenEstateAttribsAusstattung.KELLER,
         null));
      // A string attribute that receives 50, the smallest number among the three string
      // registrations. Index 6.
      OpenEstateUtils.registerAttrib(new com.jallalio.openestate.impl.attribs.SimpleStringAttrib(OpenEstateAttribsAusstattung._GROUP, OpenEstateAttribsAusstattung.KLIMAHAUS_STANDARD,
         50, null));
      // A Boolean attribute at index 32 of getValues(), between MOEBLIERT and KAMIN.
      OpenEstateUtils.registerAttrib(new com.jallalio.openestate.impl.attribs.SimpleBooleanAttrib(OpenEstateAttribsAusstattung._GROUP, OpenEstateAttribsAusstattung.KLIMATISIERT,
         null));
      // A Boolean attribute at index 44. It is followed in both places by its separate weight
      // attribute KRAN_GEWICHT.
      OpenEstateUtils.registerAttrib(new com.jallalio.openestate.impl.attribs.SimpleBooleanAttrib(OpenEstateAttribsAusstattung._GROUP, OpenEstateAttribsAusstattung.KRAN,
         null));
      // A numeric weight built with the same arguments as HEBEBUEHNE_GEWICHT and
      // LAST_LIFT_GEWICHT. Index 45.
      OpenEstateUtils.registerAttrib(new com.jallalio.openestate.impl.attribs.SimpleNumericAttrib(OpenEstateAttribsAusstattung._GROUP, OpenEstateAttribsAusstattung.KRAN_GEWICHT,
         2, null, null, null, true, null));
      // Five values. Several of them share the suffix KUECHE but remain distinct strings, for
      // example "KLEINE_KUECHE" and "OFFENE_KUECHE". Index 8.
      OpenEstateUtils.registerAttrib(new com.jallalio.openestate.impl.attribs.ComplexEnumAttrib(OpenEstateAttribsAusstattung._GROUP, OpenEstateAttribsAusstattung.KUECHE,
         new String[] {
            OpenEstateAttribsAusstattung.KUECHE_EINBAUKUECHE,
            OpenEstateAttribsAusstattung.KUECHE_KLEINE_KUECHE,
            OpenEstateAttribsAusstattung.KUECHE_KOCHECKE,
            OpenEstateAttribsAusstattung.KUECHE_OFFENE_KUECHE,
            OpenEstateAttribsAusstattung.KUECHE_WOHNKUECHE,
         },
         null));
      // A Boolean attribute at index 48. It is independent of PERS_LIFT at index 18, which is
      // another Boolean.
      OpenEstateUtils.registerAttrib(new com.jallalio.openestate.impl.attribs.SimpleBooleanAttrib(OpenEstateAttribsAusstattung._GROUP, OpenEstateAttribsAusstattung.LAST_LIFT,
         null));
      // The third weight attribute, with identical numeric arguments to the other two. Index 49,
      // directly after LAST_LIFT.
      OpenEstateUtils.registerAttrib(new com.jallalio.openestate.impl.attribs.SimpleNumericAttrib(OpenEstateAttribsAusstattung._GROUP, OpenEstateAttribsAusstattung.LAST_LIFT_GEWICHT,
         2, null, null, null, true, null));
      // A single-value enumeration whose strings JA, NEIN and TEIL are exactly those of
      // UNTERKELLERT, so only the attribute name separates the two. Index 31.
      OpenEstateUtils.registerAttrib(new com.jallalio.openestate.impl.attribs.SimpleEnumAttrib(OpenEstateAttribsAusstattung._GROUP, OpenEstateAttribsAusstattung.MOEBLIERT,
         new String[] {
            OpenEstateAttribsAusstattung.MOEBLIERT_JA,
            OpenEstateAttribsAusstattung.MOEBLIERT_NEIN,
            OpenEstateAttribsAusstattung.MOEBLIERT_TEIL,
         },
         null));
      // A Boolean attribute at index 52 of getValues().
      OpenEstateUtils.registerAttrib(new com.jallalio.openestate.impl.attribs.SimpleBooleanAttrib(OpenEstateAttribsAusstattung._GROUP, OpenEstateAttribsAusstattung.OELABSCHEIDER,
         null));
      // A Boolean attribute at index 18. It is independent of LAST_LIFT.
      OpenEstateUtils.registerAttrib(new com.jallalio.openestate.impl.attribs.SimpleBooleanAttrib(OpenEstateAttribsAusstattung._GROUP, OpenEstateAttribsAusstattung.PERS_LIFT,
         null));
      // Nine values. The constants RAEUME_HEIZRAUM to RAEUME_WEINKELLER are declared after the
      // RAEUME_GEWERBLICH block but belong to this list. "ABSTELLRAUM" and "HEIZRAUM" occur in
      // both room lists. Index 10.
      OpenEstateUtils.registerAttrib(new com.jallalio.openestate.impl.attribs.ComplexEnumAttrib(OpenEstateAttribsAusstattung._GROUP, OpenEstateAttribsAusstattung.RAEUME,
         new String[] {
            OpenEstateAttribsAusstattung.RAEUME_ABSTELLRAUM,
            OpenEstateAttribsAusstattung.RAEUME_DACHBODEN,
            OpenEstateAttribsAusstattung.RAEUME_FAHRRADRAUM,
            OpenEstateAttribsAusstattung.RAEUME_GAESTE_WC,
            OpenEstateAttribsAusstattung.RAEUME_HEIZRAUM,
            OpenEstateAttribsAusstattung.RAEUME_HOBBYRAUM,
            OpenEstateAttribsAusstattung.RAEUME_SPEISERAUM,
            OpenEstateAttribsAusstattung.RAEUME_WASCH_TROCKENRAUM,
            OpenEstateAttribsAusstattung.RAEUME_WEINKELLER,
         },
         null));
      // A separate attribute with its own nine values, despite sharing the RAEUME prefix in its
      // constant names. Only ABSTELLRAUM and HEIZRAUM overlap with RAEUME. Index 11.
      OpenEstateUtils.registerAttrib(new com.jallalio.openestate.impl.attribs.ComplexEnumAttrib(OpenEstateAttribsAusstattung._GROUP, OpenEstateAttribsAusstattung.RAEUME_GEWERBLICH,
         new String[] {
            OpenEstateAttribsAusstattung.RAEUME_GEWERBLICH_ABSTELLRAUM,
            OpenEstateAttribsAusstattung.RAEUME_GEWERBLICH_ARCHIV,
            OpenEstateAttribsAusstattung.RAEUME_GEWERBLICH_HALLE,
            OpenEstateAttribsAusstattung.RAEUME_GEWERBLICH_HEIZRAUM,
            OpenEstateAttribsAusstattung.RAEUME_GEWERBLICH_KUEHLZELLE,
            OpenEstateAttribsAusstattung.RAEUME_GEWERBLICH_LAGERRAUM,
            OpenEstateAttribsAusstattung.RAEUME_GEWERBLICH_MAGAZIN,
            OpenEstateAttribsAusstattung.RAEUME_GEWERBLICH_TEEKUECHE,
            OpenEstateAttribsAusstattung.RAEUME_GEWERBLICH_WERKSTATT,
         },
         null));
      // The constant is named RAMPE while its doc says LKW-Rampe. The registered name is the
      // string "RAMPE". Index 50.
      OpenEstateUtils.registerAttrib(new com.jallalio.openestate.impl.attribs.SimpleBooleanAttrib(OpenEstateAttribsAusstattung._GROUP, OpenEstateAttribsAusstattung.RAMPE,
         null));
      // A Boolean attribute at index 36. Its kind list, ROLLADEN_ART, is registered separately
      // next.
      OpenEstateUtils.registerAttrib(new com.jallalio.openestate.impl.attribs.SimpleBooleanAttrib(OpenEstateAttribsAusstattung._GROUP, OpenEstateAttribsAusstattung.ROLLADEN,
         null));
      // Four values in constant-name order, with ELEKTRISCH placed among the material values.
      // "ALU", "HOLZ" and "KUNSTSTOFF" repeat strings used by FENSTER and others. Index 37.
      OpenEstateUtils.registerAttrib(new com.jallalio.openestate.impl.attribs.ComplexEnumAttrib(OpenEstateAttribsAusstattung._GROUP, OpenEstateAttribsAusstattung.ROLLADEN_ART,
         new String[] {
            OpenEstateAttribsAusstattung.ROLLADEN_ART_ALU,
            OpenEstateAttribsAusstattung.ROLLADEN_ART_ELEKTRISCH,
            OpenEstateAttribsAusstattung.ROLLADEN_ART_HOLZ,
            OpenEstateAttribsAusstattung.ROLLADEN_ART_KUNSTSTOFF,
         },
         null));
      // A Boolean attribute at index 60 of getValues(), between BOWLING and SWIMMINGPOOL.
      OpenEstateUtils.registerAttrib(new com.jallalio.openestate.impl.attribs.SimpleBooleanAttrib(OpenEstateAttribsAusstattung._GROUP, OpenEstateAttribsAusstattung.SAUNA,
         null));
      // Six values. The constants for HAUSMEISTER, REINIGUNG and WACHDIENST are declared after the
      // GEWERBE block, yet they belong here. Index 13.
      OpenEstateUtils.registerAttrib(new com.jallalio.openestate.impl.attribs.ComplexEnumAttrib(OpenEstateAttribsAusstattung._GROUP, OpenEstateAttribsAusstattung.SERVICELEISTUNGEN,
         new String[] {
            OpenEstateAttribsAusstattung.SERVICELEISTUNGEN_BETREUTES_WOHNEN,
            OpenEstateAttribsAusstattung.SERVICELEISTUNGEN_CATERING,
            OpenEstateAttribsAusstattung.SERVICELEISTUNGEN_EINKAUF,
            OpenEstateAttribsAusstattung.SERVICELEISTUNGEN_HAUSMEISTER,
            OpenEstateAttribsAusstattung.SERVICELEISTUNGEN_REINIGUNG,
            OpenEstateAttribsAusstattung.SERVICELEISTUNGEN_WACHDIENST,
         },
         null));
      // Four values, all of which also appear as strings in SERVICELEISTUNGEN. BETREUTES_WOHNEN
      // and EINKAUF exist only in the other list. Index 14.
      OpenEstateUtils.registerAttrib(new com.jallalio.openestate.impl.attribs.ComplexEnumAttrib(OpenEstateAttribsAusstattung._GROUP, OpenEstateAttribsAusstattung.SERVICELEISTUNGEN_GEWERBE,
         new String[] {
            OpenEstateAttribsAusstattung.SERVICELEISTUNGEN_GEWERBE_CATERING,
            OpenEstateAttribsAusstattung.SERVICELEISTUNGEN_GEWERBE_HAUSMEISTER,
            OpenEstateAttribsAusstattung.SERVICELEISTUNGEN_GEWERBE_REINIGUNG,
            OpenEstateAttribsAusstattung.SERVICELEISTUNGEN_GEWERBE_WACHDIENST,
         },
         null));
      // Four values in constant-name order: ALARMANLAGE, KAMERA, NOTRUF, POLIZEIRUF. Index 15.
      OpenEstateUtils.registerAttrib(new com.jallalio.openestate.impl.attribs.ComplexEnumAttrib(OpenEstateAttribsAusstattung._GROUP, OpenEstateAttribsAusstattung.SICHERHEITSTECHNIK,
         new String[] {
            OpenEstateAttribsAusstattung.SICHERHEITSTECHNIK_ALARMANLAGE,
            OpenEstateAttribsAusstattung.SICHERHEITSTECHNIK_KAMERA,
            OpenEstateAttribsAusstattung.SICHERHEITSTECHNIK_NOTRUF,
            OpenEstateAttribsAusstattung.SICHERHEITSTECHNIK_POLIZEIRUF,
         },
         null));
      // A Boolean attribute at index 62 of getValues(), after SWIMMINGPOOL.
      OpenEstateUtils.registerAttrib(new com.jallalio.openestate.impl.attribs.SimpleBooleanAttrib(OpenEstateAttribsAusstattung._GROUP, OpenEstateAttribsAusstattung.SOLARIUM,
         null));
      // A Boolean attribute at index 57 of getValues().
      OpenEstateUtils.registerAttrib(new com.jallalio.openestate.impl.attribs.SimpleBooleanAttrib(OpenEstateAttribsAusstattung._GROUP, OpenEstateAttribsAusstattung.SPORTEINRICHTUNGEN,
         null));
      // A numeric attribute with the shared pattern 2, null, null, null, true, null. Index 28,
      // after BREITBAND_GESCHWINDIGKEIT.
      OpenEstateUtils.registerAttrib(new com.jallalio.openestate.impl.attribs.SimpleNumericAttrib(OpenEstateAttribsAusstattung._GROUP, OpenEstateAttribsAusstattung.STROMANSCHLUSSWERT,
         2, null, null, null, true, null));
      // A Boolean attribute at index 61 of getValues().
      OpenEstateUtils.registerAttrib(new com.jallalio.openestate.impl.attribs.SimpleBooleanAttrib(OpenEstateAttribsAusstattung._GROUP, OpenEstateAttribsAusstattung.SWIMMINGPOOL,
         null));
      // Seven values. Sorting by constant name puts DVBT_EMPFANG before DV_VERKABELUNG, because
      // 'B' sorts before '_'. KABEL_SAT_TV, KABEL_TV and SAT_TV are three separate values. Index
      // 25.
      OpenEstateUtils.registerAttrib(new com.jallalio.openestate.impl.attribs.ComplexEnumAttrib(OpenEstateAttribsAusstattung._GROUP, OpenEstateAttribsAusstattung.TECHNIK,
         new String[] {
            OpenEstateAttribsAusstattung.TECHNIK_DVBT_EMPFANG,
            OpenEstateAttribsAusstattung.TECHNIK_DV_VERKABELUNG,
            OpenEstateAttribsAusstattung.TECHNIK_KABEL_SAT_TV,
            OpenEstateAttribsAusstattung.TECHNIK_KABEL_TV,
            OpenEstateAttribsAusstattung.TECHNIK_SAT_TV,
            OpenEstateAttribsAusstattung.TECHNIK_STARKSTROM,
            OpenEstateAttribsAusstattung.TECHNIK_UMTS_EMPFANG,
         },
         null));
      // A Boolean attribute at index 53 of getValues().
      OpenEstateUtils.registerAttrib(new com.jallalio.openestate.impl.attribs.SimpleBooleanAttrib(OpenEstateAttribsAusstattung._GROUP, OpenEstateAttribsAusstattung.TELEFON_FERIENIMMOBILIE,
         null));
      // Five values identical to those of TUEREN_INNEN. The two lists are kept as separate
      // constants, so a change to one is not reflected in the other. Index 39.
      OpenEstateUtils.registerAttrib(new com.jallalio.openestate.impl.attribs.ComplexEnumAttrib(OpenEstateAttribsAusstattung._GROUP, OpenEstateAttribsAusstattung.TUEREN_AUSSEN,
         new String[] {
            OpenEstateAttribsAusstattung.TUEREN_AUSSEN_ALU,
            OpenEstateAttribsAusstattung.TUEREN_AUSSEN_FURNIER,
            OpenEstateAttribsAusstattung.TUEREN_AUSSEN_GLASFUELLUNG,
            OpenEstateAttribsAusstattung.TUEREN_AUSSEN_HOLZ,
            OpenEstateAttribsAusstattung.TUEREN_AUSSEN_KUNSTSTOFF,
         },
         null));
      // The same five strings as TUEREN_AUSSEN, registered as an independent attribute. Index 40.
      OpenEstateUtils.registerAttrib(new com.jallalio.openestate.impl.attribs.ComplexEnumAttrib(OpenEstateAttribsAusstattung._GROUP, OpenEstateAttribsAusstattung.TUEREN_INNEN,
         new String[] {
            OpenEstateAttribsAusstattung.TUEREN_INNEN_ALU,
            OpenEstateAttribsAusstattung.TUEREN_INNEN_FURNIER,
            OpenEstateAttribsAusstattung.TUEREN_INNEN_GLASFUELLUNG,
            OpenEstateAttribsAusstattung.TUEREN_INNEN_HOLZ,
            OpenEstateAttribsAusstattung.TUEREN_INNEN_KUNSTSTOFF,
         },
         null));
      // A single-value enumeration with JA, NEIN and TEIL, matching MOEBLIERT's strings. Index 20,
      // right after KELLER.
      OpenEstateUtils.registerAttrib(new com.jallalio.openestate.impl.attribs.SimpleEnumAttrib(OpenEstateAttribsAusstattung._GROUP, OpenEstateAttribsAusstattung.UNTERKELLERT,
         new String[] {
            OpenEstateAttribsAusstattung.UNTERKELLERT_JA,
            OpenEstateAttribsAusstattung.UNTERKELLERT_NEIN,
            OpenEstateAttribsAusstattung.UNTERKELLERT_TEIL,
         },
         null));
      // Seven values, including "EINFACH", the same string as AUSSTATTUNG_ART_EINFACH. Index 29.
      OpenEstateUtils.registerAttrib(new com.jallalio.openestate.impl.attribs.ComplexEnumAttrib(OpenEstateAttribsAusstattung._GROUP, OpenEstateAttribsAusstattung.VERGLASUNG,
         new String[] {
            OpenEstateAttribsAusstattung.VERGLASUNG_DOPPELT,
            OpenEstateAttribsAusstattung.VERGLASUNG_DREIFACH,
            OpenEstateAttribsAusstattung.VERGLASUNG_EINBRUCHSICHER,
            OpenEstateAttribsAusstattung.VERGLASUNG_EINFACH,
            OpenEstateAttribsAusstattung.VERGLASUNG_SCHALLSCHUTZ,
            OpenEstateAttribsAusstattung.VERGLASUNG_SONNENSCHUTZ,
            OpenEstateAttribsAusstattung.VERGLASUNG_WAERMESCHUTZ,
         },
         null));
      // A Boolean attribute at index 55 of getValues().
      OpenEstateUtils.registerAttrib(new com.jallalio.openestate.impl.attribs.SimpleBooleanAttrib(OpenEstateAttribsAusstattung._GROUP, OpenEstateAttribsAusstattung.WELLNESSBEREICH,
         null));
      // The alphabetically last and final registration. getValues() lists it at index 22, so a new
      // attribute added to init() must also be added to getValues() to keep the two at the same 66
      // names.
      OpenEstateUtils.registerAttrib(new com.jallalio.openestate.impl.attribs.SimpleBooleanAttrib(OpenEstateAttribsAusstattung._GROUP, OpenEstateAttribsAusstattung.WINTERGARTEN,
         null));
   }

}

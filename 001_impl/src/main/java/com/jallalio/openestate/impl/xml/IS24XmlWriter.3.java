package com.jallalio.openestate.impl.xml;
import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.OpenEstateConverter;
import com.jallalio.openestate.impl.OpenEstateException;
import com.jallalio.openestate.impl.xml.is24.Gastronomie;
import com.jallalio.openestate.impl.xml.is24.GrundstueckGewerbe;
import com.jallalio.openestate.impl.xml.is24.GrundstueckWohnenKategorienTyp;
import com.jallalio.openestate.impl.xml.is24.GrundstueckWohnenKauf;
import com.jallalio.openestate.impl.xml.is24.GrundstueckWohnenMiete;
import com.jallalio.openestate.impl.xml.is24.HalleProduktion;
import com.jallalio.openestate.impl.xml.is24.VermarktungGewerbeTyp;
import com.jallalio.openestate.impl.xml.is24.VermarktungGrundstueckGewerbeTyp;
import com.jallalio.openestate.impl.xml.is24.VermarktungGrundstueckWohnenKaufTyp;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public class IS24XmlWriter extends OpenEstateConverter {
    /**
     * Write a single estate as IS24 Gastronomie object. This method will
     * insert values from the estate object into the fields of the IS24
     * {@link com.jallalio.openestate.impl.xml.is24.Gastronomie.Type} type.
     *
     * @param estate  estate
     * @param type    IS24  element
     * @param logos   category identifiers of the estate
     * @param reports log/error report messages
     * @return IS24 element, or <code>null</code> if something went wrong
     * @throws OpenEstateException if writing data failed
     */
    protected Gastronomie convertEstate(EstateImpl estate, Gastronomie.Type type, List<String> logos, List<String> reports) throws OpenEstateException {
        type.setAnzahlBetten(getEstateValueAsLong("FLAECHEN", "ANZ_BETTEN", estate));
        type.setAnzahlParkflaechen(getEstateValueAsLong("FLAECHEN", "ANZ_STELLPLAETZE", estate));
        type.setAusstattungsqualitaet(writeAustattungsQualitaet(estate));
        type.setBaujahr(getEstateValueAsLong("ZUSTAND", "BAUJAHR", estate));
        type.setBefeuerungsArt(writeBefeuerung(estate));
        type.setDenkmalschutzobjekt(getEstateValueAsBoolean("VERWALTUNG", "DENKMALGESCHUETZT", estate));
        type.setEnergieausweis(writeEnergieausweis(estate));
        type.setEtagen(getEstateValueAsNonEmptyString("AUSSTATTUNG", "ETAGE_GESAMT", estate));
        type.setFahrzeitBAB(IS24XmlUtils.getFahrtwegZeit(getEstateValueAsDouble("UMFELD", "DISTANZ_AUTOBAHN", estate)));
        type.setFahrzeitBHf(IS24XmlUtils.getFahrtwegZeit(getEstateValueAsDouble("UMFELD", "DISTANZ_BHF", estate)));
        type.setFahrzeitFlughafen(IS24XmlUtils.getFahrtwegZeit(getEstateValueAsDouble("UMFELD", "DISTANZ_FLUG", estate)));
        // The free-text availability wins; the formatted date is only used when the text is empty
        // or absent.
        type.setFreiAb(getEstateValueAsNonEmptyString("VERWALTUNG", "VERFUEGBAR_ABTEXT", estate));
        if (StringUtils.isEmpty(type.getFreiAb())) {
            type.setFreiAb(getFormattedEstateValue("VERWALTUNG", "VERFUEGBAR_ABDATE", estate));
        }
        // Walking time comes from the bus distance; when that yields null or a value of zero or
        // below, the local train station distance is used instead.
        type.setFusswegOeNV(IS24XmlUtils.getFusswegZeit(getEstateValueAsDouble("UMFELD", "DISTANZ_BUS", estate)));
        if (type.getFusswegOeNV() == null || type.getFusswegOeNV() <= 0) {
            type.setFusswegOeNV(IS24XmlUtils.getFusswegZeit(getEstateValueAsDouble("UMFELD", "DISTANZ_NAHBHF", estate)));
        }
        type.setGastraumPlaetze(getEstateValueAsLong("FLAECHEN", "ANZ_GAESTEZIMMER", estate));
        type.setGesamtflaeche(getEstateValueAsDouble("FLAECHEN", "GESAMTFLAECHE", estate));
        type.setHeizungsart(writeHeizungsart(estate));
        type.setJahrLetzteModernisierung(getEstateValueAsLong("ZUSTAND", "SANIERUNG", estate));
        type.setKeller(getEstateValueAsBoolean("AUSSTATTUNG", "KELLER", estate));
        type.setNebenflaeche(getEstateValueAsDouble("FLAECHEN", "SONSTFLAECHE", estate));
        // A null category from logos is not fatal here but is reported in the mandatory checks
        // below.
        type.setObjektkategorie2(writeKategorieGastronomie(logos));
        type.setObjektzustand(writeObjektZustand(estate));
        type.setPersonenaufzug(getEstateValueAsBoolean("AUSSTATTUNG", "PERS_LIFT", estate));
        // Gastronomie uses the writeVermarktungGewerbe2 variant, whose result carries a top-level
        // price besides Miete and Kauf.
        type.setVermarktung(writeVermarktungGewerbe2(estate));
        // Area falls back in order GASTRAUMFLAECHE, then GEWERBEFLAECHE, then GESAMTFLAECHE; a
        // value of zero or below counts as missing, so 0.0 in the first field moves on to the
        // next.
        Double gastraum = getEstateValueAsDouble("FLAECHEN", "GASTRAUMFLAECHE", estate);
        if (gastraum == null || gastraum <= 0) {
            gastraum = getEstateValueAsDouble("FLAECHEN", "GEWERBEFLAECHE", estate);
        }
        if (gastraum == null || gastraum <= 0) {
            gastraum = getEstateValueAsDouble("FLAECHEN", "GESAMTFLAECHE", estate);
        }
        // Stores the result even when all three sources are missing or non-positive; the check
        // below turns that case into a report.
        type.setGastraumFlaeche(gastraum);

        // validate mandatory
        if (type.getGastraumFlaeche() == null || type.getGastraumFlaeche() <= 0) {
            reports.add("IS24-Pflichtfeld 'GastraumFlaeche' nicht angegeben (f\u00fcr Gastronomie)!");
        }
        if (type.getObjektkategorie2() == null) {
            reports.add("IS24-Pflichtfeld 'Objektkategorie2' nicht angegeben (f\u00fcr Gastronomie)!");
        }
        if (type.getVermarktung() == null) {
            reports.add("IS24-Pflichtfeld 'Vermarktung' nicht angegeben (f\u00fcr Gastronomie)!");
        } else {
            // A missing or negative price is replaced by 0.0 rather than reported, so a
            // Vermarktung without price still passes validation; only a missing Miete and Kauf
            // together is treated as an error.
            Double warmmiete = type.getVermarktung().getPreis();
            if (warmmiete == null || warmmiete < 0) {
                type.getVermarktung().setPreis(0.0);
            }
            if (type.getVermarktung().getMiete() == null && type.getVermarktung().getKauf() == null) {
                reports.add("IS24-Pflichtfeld unvollst\u00e4ndig, weder 'Vermarktung/Miete' noch 'Vermarktung/Kauf' sind angegeben (f\u00fcr Gastronomie)!");
            }
        }

        // Any report in the list, including ones added before this method was called, makes this
        // return null; callers must pass a fresh or already-empty list if they want a result for
        // this estate alone.
        if (!reports.isEmpty()) {
            return null;
        }
        return IS24XmlUtils.getFactory().createGastronomie(type);
    }

    /**
     * Write a single estate as IS24 GrundstueckGewerbe object. This method will
     * insert values from the estate object into the fields of the IS24
     * {@link com.jallalio.openestate.impl.xml.is24.GrundstueckGewerbe.Type} type.
     *
     * @param estate  estate
     * @param type    IS24  element
     * @param logos   category identifiers of the estate
     * @param reports log/error report messages
     * @return IS24 element, or <code>null</code> if something went wrong
     * @throws OpenEstateException if writing data failed
     */
    protected GrundstueckGewerbe convertEstate(EstateImpl estate, GrundstueckGewerbe.Type type, List<String> logos, List<String> reports) throws OpenEstateException {
        type.setAbrissErforderlich(getEstateValueAsBoolean("VERWALTUNG", "ABRISS", estate));
        type.setBaugenehmigungVorhanden(getEstateValueAsBoolean("VERWALTUNG", "BAUGENEHMIGUNG", estate));
        type.setBebaubarMit(writeBebaubarMitGewerbe(estate));
        type.setBebaubarNach(writeBebaubarNach(estate));
        type.setErschliessungszustand(writeErschliessungszustand(estate));
        type.setFreiAb(getEstateValueAsNonEmptyString("VERWALTUNG", "VERFUEGBAR_ABTEXT", estate));
        if (StringUtils.isEmpty(type.getFreiAb())) {
            type.setFreiAb(getFormattedEstateValue("VERWALTUNG", "VERFUEGBAR_ABDATE", estate));
        }
        type.setGFZ(getEstateValueAsDouble("FLAECHEN", "GFZ", estate));
        type.setGRZ(getEstateValueAsDouble("FLAECHEN", "GRZ", estate));
        type.setKurzfristigBebaubar(getEstateValueAsBoolean("VERWALTUNG", "BEBAUBAR_KURZ", estate));
        type.setObjektkategorie2(writeKategorieGrundstueckGewerbe(logos));
        type.setTeilbarAb(getEstateValueAsLong("FLAECHEN", "TEILBAR_AB", estate));
        type.setVermarktung(writeVermarktungGrundstueckGewerbe(estate));
        // Falls back to GESAMTFLAECHE when GRUNDSTUECKSFLAECHE is missing or not above zero.
        Double grundstuecksflaeche = getEstateValueAsDouble("FLAECHEN", "GRUNDSTUECKSFLAECHE", estate);
        if (grundstuecksflaeche == null || grundstuecksflaeche <= 0) {
            grundstuecksflaeche = getEstateValueAsDouble("FLAECHEN", "GESAMTFLAECHE", estate);
        }
        type.setGrundstuecksFlaeche(grundstuecksflaeche);

        // validate mandatory
        if (type.getGrundstuecksFlaeche() == null || type.getGrundstuecksFlaeche() <= 0) {
            reports.add("IS24-Pflichtfeld 'GrundstuecksFlaeche' nicht angegeben (f\u00fcr GrundstueckGewerbe)!");
        }
        if (type.getVermarktung() == null) {
            reports.add("IS24-Pflichtfeld 'Vermarktung' nicht angegeben (f\u00fcr GrundstueckGewerbe)!");
        } else {
            // A null or negative price is forced to 0.0 here, so price never causes a report; for
            // example -500.0 is written as 0.0.
            Double preis = type.getVermarktung().getPreis();
            if (preis == null || preis < 0) {
                type.getVermarktung().setPreis(0.0);
            }
            if (type.getVermarktung().getErbpacht() != null) {
                // An Erbpacht element without DauerInJahren is an error; the cast assumes the
                // element value is of the GrundstueckGewerbe Erbpacht type.
                if (((VermarktungGrundstueckGewerbeTyp.Erbpacht) type.getVermarktung().getErbpacht().getValue()).getDauerInJahren() == null) {
                    reports.add("IS24-Pflichtfeld 'Vermarktung/Erbpacht/DauerInJahren' nicht angegeben (f\u00fcr GrundstueckGewerbe)!");
                }
            }
        }

        // Any entry in reports, even one added by an earlier conversion into the same list,
        // suppresses the element here; the validation above only appends and never clears.
        if (!reports.isEmpty()) {
            return null;
        }
        return IS24XmlUtils.getFactory().createGrundstueckGewerbe(type);
    }

    /**
     * Write a single estate as IS24 GrundstueckWohnenKauf object. This method will
     * insert values from the estate object into the fields of the IS24
     * {@link com.jallalio.openestate.impl.xml.is24.GrundstueckWohnenKauf.Type} type.
     *
     * @param estate  estate
     * @param type    IS24  element
     * @param logos   category identifiers of the estate
     * @param reports log/error report messages
     * @return IS24 element, or <code>null</code> if something went wrong
     * @throws OpenEstateException if writing data failed
     */
    protected GrundstueckWohnenKauf convertEstate(EstateImpl estate, GrundstueckWohnenKauf.Type type, List<String> logos, List<String> reports) throws OpenEstateException {
        type.setAbrissErforderlich(getEstateValueAsBoolean("VERWALTUNG", "ABRISS", estate));
        type.setBaugenehmigungVorhanden(getEstateValueAsBoolean("VERWALTUNG", "BAUGENEHMIGUNG", estate));
        type.setBebaubarMit(writeBebaubarMitWohnen(estate));
        type.setBebaubarNach(writeBebaubarNach(estate));
        type.setErschliessungszustand(writeErschliessungszustand(estate));
        type.setFreiAb(getEstateValueAsNonEmptyString("VERWALTUNG", "VERFUEGBAR_ABTEXT", estate));
        if (StringUtils.isEmpty(type.getFreiAb())) {
            type.setFreiAb(getFormattedEstateValue("VERWALTUNG", "VERFUEGBAR_ABDATE", estate));
        }
        type.setGFZ(getEstateValueAsDouble("FLAECHEN", "GFZ", estate));
        type.setGRZ(getEstateValueAsDouble("FLAECHEN", "GRZ", estate));
        type.setKurzfristigBebaubar(getEstateValueAsBoolean("VERWALTUNG", "BEBAUBAR_KURZ", estate));
        // Residential plots always get category WOHNEN; logos are not consulted here.
        type.setObjektkategorie2(GrundstueckWohnenKategorienTyp.WOHNEN);
        type.setTeilbarAb(getEstateValueAsLong("FLAECHEN", "TEILBAR_AB", estate));
        type.setVermarktung(writeVermarktungGrundstueckWohnenKauf(estate));
        // Same fallback as for commercial plots: GESAMTFLAECHE replaces a missing or non-positive
        // GRUNDSTUECKSFLAECHE.
        Double grundstuecksflaeche = getEstateValueAsDouble("FLAECHEN", "GRUNDSTUECKSFLAECHE", estate);
        if (grundstuecksflaeche == null || grundstuecksflaeche <= 0) {
            grundstuecksflaeche = getEstateValueAsDouble("FLAECHEN", "GESAMTFLAECHE", estate);
        }
        type.setGrundstuecksFlaeche(grundstuecksflaeche);

        // validate mandatory
        if (type.getGrundstuecksFlaeche() == null || type.getGrundstuecksFlaeche() <= 0) {
            reports.add("IS24-Pflichtfeld 'GrundstuecksFlaeche' nicht angegeben (f\u00fcr GrundstueckWohnenKauf)!");
        }
        if (type.getVermarktung() == null) {
            reports.add("IS24-Pflichtfeld 'Vermarktung' nicht angegeben (f\u00fcr GrundstueckWohnenKauf)!");
        } else {
            Double preis = type.getVermarktung().getPreis();
            if (preis == null || preis < 0) {
                type.getVermarktung().setPreis(0.0);
            }
            if (type.getVermarktung().getErbpacht() != null) {
                // Same Erbpacht rule as for GrundstueckGewerbe, with the cast to the
                // GrundstueckWohnenKauf variant.
                if (((VermarktungGrundstueckWohnenKaufTyp.Erbpacht) type.getVermarktung().getErbpacht().getValue()).getDauerInJahren() == null) {
                    reports.add("IS24-Pflichtfeld 'Vermarktung/Erbpacht/DauerInJahren' nicht angegeben (f\u00fcr GrundstueckWohnenKauf)!");
                }
            }
        }

        // Returns null whenever reports is non-empty, so messages collected earlier in the same
        // list also block this element.
        if (!reports.isEmpty()) {
            return null;
        }
        return IS24XmlUtils.getFactory().createGrundstueckWohnenKauf(type);
    }

    /**
     * Write a single estate as IS24 GrundstueckWohnenMiete object. This method will
     * insert values from the estate object into the fields of the IS24
     * {@link com.jallalio.openestate.impl.xml.is24.GrundstueckWohnenMiete.Type} type.
     *
     * @param estate  estate
     * @param type    IS24  element
     * @param logos   category identifiers of the estate
     * @param reports log/error report messages
     * @return IS24 element, or <code>null</code> if something went wrong
     * @throws OpenEstateException if writing data failed
     */
    protected GrundstueckWohnenMiete convertEstate(EstateImpl estate, GrundstueckWohnenMiete.Type type, List<String> logos, List<String> reports) throws OpenEstateException {
        type.setAbrissErforderlich(getEstateValueAsBoolean("VERWALTUNG", "ABRISS", estate));
        type.setBaugenehmigungVorhanden(getEstateValueAsBoolean("VERWALTUNG", "BAUGENEHMIGUNG", estate));
        type.setBebaubarMit(writeBebaubarMitWohnen(estate));
        type.setBebaubarNach(writeBebaubarNach(estate));
        type.setErschliessungszustand(writeErschliessungszustand(estate));
        type.setFreiAb(getEstateValueAsNonEmptyString("VERWALTUNG", "VERFUEGBAR_ABTEXT", estate));
        if (StringUtils.isEmpty(type.getFreiAb())) {
            type.setFreiAb(getFormattedEstateValue("VERWALTUNG", "VERFUEGBAR_ABDATE", estate));
        }
        type.setGFZ(getEstateValueAsDouble("FLAECHEN", "GFZ", estate));
        type.setGRZ(getEstateValueAsDouble("FLAECHEN", "GRZ", estate));
        type.setKurzfristigBebaubar(getEstateValueAsBoolean("VERWALTUNG", "BEBAUBAR_KURZ", estate));
        // Category is fixed to WOHNEN regardless of logos.
        type.setObjektkategorie2(GrundstueckWohnenKategorienTyp.WOHNEN);
        type.setTeilbarAb(getEstateValueAsLong("FLAECHEN", "TEILBAR_AB", estate));
        type.setVermarktung(writeVermarktungGrundstueckWohnenMiete(estate));
        // GESAMTFLAECHE is used when GRUNDSTUECKSFLAECHE is missing or zero or below.
        Double grundstuecksflaeche = getEstateValueAsDouble("FLAECHEN", "GRUNDSTUECKSFLAECHE", estate);
        if (grundstuecksflaeche == null || grundstuecksflaeche <= 0) {
            grundstuecksflaeche = getEstateValueAsDouble("FLAECHEN", "GESAMTFLAECHE", estate);
        }
        type.setGrundstuecksFlaeche(grundstuecksflaeche);

        // validate mandatory
        if (type.getGrundstuecksFlaeche() == null || type.getGrundstuecksFlaeche() <= 0) {
            reports.add("IS24-Pflichtfeld 'GrundstuecksFlaeche' nicht angegeben (f\u00fcr GrundstueckWohnenMiete)!");
        }
        if (type.getVermarktung() == null) {
            reports.add("IS24-Pflichtfeld 'Vermarktung' nicht angegeben (f\u00fcr GrundstueckWohnenMiete)!");
        } else {
            // Null or negative rent becomes 0.0 instead of a report; this type has no Miete/Kauf
            // check, so Vermarktung alone is enough.
            Double warmmiete = type.getVermarktung().getPreis();
            if (warmmiete == null || warmmiete < 0) {
                type.getVermarktung().setPreis(0.0);
            }
        }

        // A non-empty reports list, whatever added to it, makes this return null instead of the
        // element.
        if (!reports.isEmpty()) {
            return null;
        }
        return IS24XmlUtils.getFactory().createGrundstueckWohnenMiete(type);
    }

    /**
     * Write a single estate as IS24 HalleProduktion object. This method will
     * insert values from the estate object into the fields of the IS24
     * {@link com.jallalio.openestate.impl.xml.is24.HalleProduktion.Type} type.
     *
     * @param estate  estate
     * @param type    IS24  element
     * @param logos   category identifiers of the estate
     * @param reports log/error report messages
     * @return IS24 element, or <code>null</code> if something went wrong
     * @throws OpenEstateException if writing data failed
     */
    protected HalleProduktion convertEstate(EstateImpl estate, HalleProduktion.Type type, List<String> logos, List<String> reports) throws OpenEstateException {
        type.setAnzahlParkflaechen(getEstateValueAsLong("FLAECHEN", "ANZ_STELLPLAETZE", estate));
        type.setAusstattungsqualitaet(writeAustattungsQualitaet(estate));
        type.setBaujahr(getEstateValueAsLong("ZUSTAND", "BAUJAHR", estate));
        type.setBefeuerungsArt(writeBefeuerung(estate));
        type.setBodenbelag(writeBodenbelag(estate));
        type.setBodenbelastung(getEstateValueAsDouble("AUSSTATTUNG", "BODENBELASTUNG", estate));
        type.setEnergieausweis(writeEnergieausweis(estate));
        type.setEtagen(getEstateValueAsNonEmptyString("AUSSTATTUNG", "ETAGE_GESAMT", estate));
        type.setFahrzeitBAB(IS24XmlUtils.getFahrtwegZeit(getEstateValueAsDouble("UMFELD", "DISTANZ_AUTOBAHN", estate)));
        type.setFahrzeitBHf(IS24XmlUtils.getFahrtwegZeit(getEstateValueAsDouble("UMFELD", "DISTANZ_BHF", estate)));
        type.setFahrzeitFlughafen(IS24XmlUtils.getFahrtwegZeit(getEstateValueAsDouble("UMFELD", "DISTANZ_FLUG", estate)));
        type.setFreiAb(getEstateValueAsNonEmptyString("VERWALTUNG", "VERFUEGBAR_ABTEXT", estate));
        if (StringUtils.isEmpty(type.getFreiAb())) {
            type.setFreiAb(getFormattedEstateValue("VERWALTUNG", "VERFUEGBAR_ABDATE", estate));
        }
        // Bus distance first, then local train station distance if the first gives no positive
        // walking time.
        type.setFusswegOeNV(IS24XmlUtils.getFusswegZeit(getEstateValueAsDouble("UMFELD", "DISTANZ_BUS", estate)));
        if (type.getFusswegOeNV() == null || type.getFusswegOeNV() <= 0) {
            type.setFusswegOeNV(IS24XmlUtils.getFusswegZeit(getEstateValueAsDouble("UMFELD", "DISTANZ_NAHBHF", estate)));
        }
        type.setGesamtflaeche(getEstateValueAsDouble("FLAECHEN", "GESAMTFLAECHE", estate));
        // Here GRUNDSTUECKSFLAECHE is copied as read, without the GESAMTFLAECHE fallback used for
        // plot types.
        type.setGrundstuecksFlaeche(getEstateValueAsDouble("FLAECHEN", "GRUNDSTUECKSFLAECHE", estate));
        type.setHallenhoehe(getEstateValueAsDouble("AUSSTATTUNG", "HALLENHOEHE", estate));
        type.setHebebuehne(getEstateValueAsBoolean("AUSSTATTUNG", "HEBEBUEHNE", estate));
        type.setHeizungsart(writeHeizungsart(estate));
        type.setJahrLetzteModernisierung(getEstateValueAsLong("ZUSTAND", "SANIERUNG", estate));
        type.setKranbahn(writeKranbahn(estate));
        type.setLastenaufzug(writeLastenaufzug(estate));
        type.setNebenflaeche(getEstateValueAsDouble("FLAECHEN", "SONSTFLAECHE", estate));
        type.setObjektkategorie2(writeKategorieHalleProduktion(logos));
        type.setObjektzustand(writeObjektZustand(estate));
        type.setPersonenaufzug(getEstateValueAsBoolean("AUSSTATTUNG", "PERS_LIFT", estate));
        type.setRampe(getEstateValueAsBoolean("AUSSTATTUNG", "RAMPE", estate));
        type.setStromanschlusswert(getEstateValueAsLong("AUSSTATTUNG", "STROMANSCHLUSSWERT", estate));
        // TEILBAR_AB is read as a double here, while the plot types read it as a long.
        type.setTeilbarAb(getEstateValueAsDouble("FLAECHEN", "TEILBAR_AB", estate));
        type.setVermarktung(writeVermarktungGewerbe(estate));
        // Area falls back from LAGERFLAECHE to GEWERBEFLAECHE to GESAMTFLAECHE, treating values of
        // zero or below as missing.
        Double lagerProduktion = getEstateValueAsDouble("FLAECHEN", "LAGERFLAECHE", estate);
        if (lagerProduktion == null || lagerProduktion <= 0) {
            lagerProduktion = getEstateValueAsDouble("FLAECHEN", "GEWERBEFLAECHE", estate);
        }
        if (lagerProduktion == null || lagerProduktion <= 0) {
            lagerProduktion = getEstateValueAsDouble("FLAECHEN", "GESAMTFLAECHE", estate);
        }
        type.setLagerProduktionsFlaeche(lagerProduktion);

        // validate mandatory
        if (type.getLagerProduktionsFlaeche() == null || type.getLagerProduktionsFlaeche() <= 0) {
            reports.add("IS24-Pflichtfeld 'LagerProduktionsFlaeche' nicht angegeben (f\u00fcr HalleProduktion)!");
        }
        if (type.getVermarktung() == null) {
            reports.add("IS24-Pflichtfeld 'Vermarktung' nicht angegeben (f\u00fcr HalleProduktion)!");
        } else {
            // Unlike the other types, the price lives inside Miete or Kauf; Miete is checked
            // first, so when both are present only the Kaltmiete is normalised and the Kauf price
            // is left as read.
            if (type.getVermarktung().getMiete() != null) {
                // A null or negative Kaltmiete is written as 0.0; the cast assumes the JAXB
                // element under Miete holds a VermarktungGewerbeTyp.Miete.
                Double kaltmiete = ((VermarktungGewerbeTyp.Miete) type.getVermarktung().getMiete().getValue()).getKaltmiete();
                if (kaltmiete == null || kaltmiete < 0) {
                    ((VermarktungGewerbeTyp.Miete) type.getVermarktung().getMiete().getValue()).setKaltmiete(0.0);
                }
            } else if (type.getVermarktung().getKauf() != null) {
                // Only reached when Miete is absent; a null or negative purchase price is written
                // as 0.0.
                Double preis = ((VermarktungGewerbeTyp.Kauf) type.getVermarktung().getKauf().getValue()).getPreis();
                if (preis == null || preis < 0) {
                    ((VermarktungGewerbeTyp.Kauf) type.getVermarktung().getKauf().getValue()).setPreis(0.0);
                }
            } else {
                reports.add("IS24-Pflichtfeld unvollst\u00e4ndig, weder 'Vermarktung/Miete' noch 'Vermarktung/Kauf' sind angegeben (f\u00fcr HalleProduktion)!");
            }
        }

        // Returns null if reports holds any message, including ones not produced by this method.
        if (!reports.isEmpty()) {
            return null;
        }
        return IS24XmlUtils.getFactory().createHalleProduktion(type);
    }

}

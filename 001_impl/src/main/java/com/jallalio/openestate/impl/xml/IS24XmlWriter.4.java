package com.jallalio.openestate.impl.xml;

import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.OpenEstateConverter;
import com.jallalio.openestate.impl.OpenEstateException;
import com.jallalio.openestate.impl.xml.is24.HausKauf;
import com.jallalio.openestate.impl.xml.is24.HausMiete;
import com.jallalio.openestate.impl.xml.is24.SonstigeGewerbe;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public class IS24XmlWriter extends OpenEstateConverter {

  protected HausKauf convertEstate(EstateImpl e, HausKauf.Type t,
        List<String> kategorienHaus, List<String> warnings)
        throws OpenEstateException {
    t.setAlsFerienwohnungGeeignet(getEstateValueAsBoolean("VERWALTUNG", "ALS_FERIEN", e));
    t.setAnzahlBadezimmer(getEstateValueAsLong("FLAECHEN", "ANZ_BADEZIMMER", e));
    t.setAnzahlGaragenStellplaetze(getEstateValueAsLong("FLAECHEN", "ANZ_STELLPLAETZE", e));
    t.setAnzahlSchlafzimmer(getEstateValueAsLong("FLAECHEN", "ANZ_SCHLAFZIMMER", e));
    t.setAusstattungsqualitaet(writeAustattungsQualitaet(e));
    t.setBarrierefrei(getEstateValueAsBoolean("AUSSTATTUNG", "BARRIEREFREI", e));
    t.setBaujahr(getEstateValueAsLong("ZUSTAND", "BAUJAHR", e));
    t.setBauphase(writeBauphase(e));
    t.setBefeuerungsArt(writeBefeuerung(e));
    t.setDenkmalschutzobjekt(getEstateValueAsBoolean("VERWALTUNG", "DENKMALGESCHUETZT", e));
    t.setEnergieausweis(writeEnergieausweis(e));
    t.setEtagenzahl(getEstateValueAsLong("AUSSTATTUNG", "ETAGE_GESAMT", e));
    // The free-text availability is preferred. The formatted date is used only when that text is
    // null or empty.
    t.setFreiAb(getEstateValueAsNonEmptyString("VERWALTUNG", "VERFUEGBAR_ABTEXT", e));
    if (StringUtils.isEmpty(t.getFreiAb())) {
      t.setFreiAb(getFormattedEstateValue("VERWALTUNG", "VERFUEGBAR_ABDATE", e));
    }
    t.setGaesteWC(hasEstateValue("AUSSTATTUNG", "RAEUME", "GAESTE_WC", e));
    t.setGrundstuecksFlaeche(getEstateValueAsDouble("FLAECHEN", "GRUNDSTUECKSFLAECHE", e));
    t.setHausKategorie(writeKategorieHaus(kategorienHaus));
    t.setHeizungsart(writeHeizungsart(e));
    t.setJahrLetzteModernisierung(getEstateValueAsLong("ZUSTAND", "SANIERUNG", e));
    t.setKaufpreise(IS24XmlUtils.getFactory().createVermarktungWohnKaufTyp());
    t.getKaufpreise().setKaufpreis(getEstateValueAsDouble("PREISE", "KAUFPREIS", e));
    t.getKaufpreise().setMieteinnahmenProMonat(getEstateValueAsDouble("PREISE", "MIETEINNAHMEN_PRO_MONAT", e));
    t.getKaufpreise().setStellplatzKaufpreis(getEstateValueAsDouble("PREISE", "STELLPLATZ_PREIS", e));
    t.getKaufpreise().setWohngeld(getEstateValueAsDouble("PREISE", "HAUSGELD", e));
    t.setKeller(getEstateValueAsBoolean("AUSSTATTUNG", "KELLER", e));
    t.setMitEinliegerwohnung(getEstateValueAsBoolean("VERWALTUNG", "EINLIEGERWOHNUNG", e));
    t.setNutzflaeche(getEstateValueAsDouble("FLAECHEN", "NUTZFLAECHE", e));
    t.setObjektzustand(writeObjektZustand(e));
    t.setParkplatz(writeStellplatzKategorie(e));
    t.setRollstuhlgerecht(hasEstateValue("AUSSTATTUNG", "EIGNUNG", "ROLLSTUHL", e));
    t.setVermietet(getEstateValueAsBoolean("VERWALTUNG", "VERMIETET", e));
    t.setZimmer(getEstateValueAsDouble("FLAECHEN", "ANZ_ZIMMER", e));
    // Living area falls back to the total area when it is missing or not positive. The fallback is
    // not checked, so the warning below reflects whichever value ends up set.
    Double wohnflaeche = getEstateValueAsDouble("FLAECHEN", "WOHNFLAECHE", e);
    if ((wohnflaeche == null) || (wohnflaeche <= 0)) {
      wohnflaeche = getEstateValueAsDouble("FLAECHEN", "GESAMTFLAECHE", e);
    }
    t.setWohnflaeche(wohnflaeche);

    // Rooms and living area are treated as required fields, and zero counts the same as missing.
    if ((t.getWohnflaeche() == null) || (t.getWohnflaeche() <= 0)) {
      warnings.add("IS24-Pflichtfeld 'Wohnflaeche' nicht angegeben (für HausKauf)!");
    }
    if ((t.getZimmer() == null) || (t.getZimmer() <= 0)) {
      warnings.add("IS24-Pflichtfeld 'Zimmer' nicht angegeben (für HausKauf)!");
    }
    // Kaufpreise is always created above, so in practice only the Kaufpreis check applies. A
    // missing, zero or negative purchase price is reported as missing.
    if (t.getKaufpreise() == null) {
      warnings.add("IS24-Pflichtfeld 'Kaufpreise' nicht angegeben (für HausKauf)!");      
    } else if (t.getKaufpreise().getKaufpreis()
        == null || t.getKaufpreise().getKaufpreis() <= 0) {
      warnings.add("IS24-Pflichtfeld 'Kaufpreise/Kaufpreis' nicht angegeben (für HausKauf)!");      
    }

    // The result is null whenever the warnings list is non-empty, and that includes warnings that
    // were already in the list before this call. So the caller must pass a fresh or empty list, or
    // no element is ever built. The filled-in type object is still modified either way.
    HausKauf result = (warnings.isEmpty()) ? IS24XmlUtils.getFactory().createHausKauf(t) : null;
    return result;
  }

  protected HausMiete convertEstate(EstateImpl e, HausMiete.Type t,
        List<String> kategorienHaus, List<String> warnings)
        throws OpenEstateException {
    t.setAnzahlBadezimmer(getEstateValueAsLong("FLAECHEN", "ANZ_BADEZIMMER", e));
    t.setAnzahlGaragenStellplaetze(getEstateValueAsLong("FLAECHEN", "ANZ_STELLPLAETZE", e));
    t.setAnzahlSchlafzimmer(getEstateValueAsLong("FLAECHEN", "ANZ_SCHLAFZIMMER", e));
    t.setAusstattungsqualitaet(writeAustattungsQualitaet(e));
    t.setBarrierefrei(getEstateValueAsBoolean("AUSSTATTUNG", "BARRIEREFREI", e));
    t.setBaujahr(getEstateValueAsLong("ZUSTAND", "BAUJAHR", e));
    t.setBefeuerungsArt(writeBefeuerung(e));
    t.setBetreutesWohnen(hasEstateValue("AUSSTATTUNG", "SERVICELEISTUNGEN", "BETREUTES_WOHNEN", e));
    t.setEinbaukueche(hasEstateValue("AUSSTATTUNG", "KUECHE", "EINBAUKUECHE", e));
    t.setEnergieausweis(writeEnergieausweis(e));
    t.setEtagenzahl(getEstateValueAsLong("AUSSTATTUNG", "ETAGE_GESAMT", e));
    t.setFreiAb(getEstateValueAsNonEmptyString("VERWALTUNG", "VERFUEGBAR_ABTEXT", e));
    if (StringUtils.isEmpty(t.getFreiAb())) {
      t.setFreiAb(getFormattedEstateValue("VERWALTUNG", "VERFUEGBAR_ABDATE", e));
    }
    t.setGaesteWC(hasEstateValue("AUSSTATTUNG", "RAEUME", "GAESTE_WC", e));
    t.setGrundstuecksFlaeche(getEstateValueAsDouble("FLAECHEN", "GRUNDSTUECKSFLAECHE", e));
    t.setHausKategorie(writeKategorieHaus(kategorienHaus));
    t.setHaustiere(writeHaustiere(e));
    t.setHeizungsart(writeHeizungsart(e));
    t.setJahrLetzteModernisierung(getEstateValueAsLong("ZUSTAND", "SANIERUNG", e));
    t.setKeller(getEstateValueAsBoolean("AUSSTATTUNG", "KELLER", e));
    t.setMietpreise(IS24XmlUtils.getFactory().createVermarktungWohnMieteTyp());
    t.getMietpreise().setKaltmiete(getEstateValueAsDouble("PREISE", "KALTMIETE", e));
    // A free-text deposit takes precedence over the formatted deposit amount. The amount is used
    // only when the text is null or empty.
    t.getMietpreise().setKaution(getEstateValueAsNonEmptyString("PREISE", "KAUTION", e));
    if (StringUtils.isEmpty(t.getMietpreise().getKaution())) {
      t.getMietpreise().setKaution(getFormattedEstateValue("PREISE", "KAUTION_BETRAG", e));
    }
    t.getMietpreise().setNebenkosten(getEstateValueAsDouble("PREISE", "NEBENKOSTEN", e));
    t.getMietpreise().setStellplatzMiete(getEstateValueAsDouble("PREISE", "STELLPLATZ_MIETE", e));
    t.getMietpreise().setWarmmiete(getEstateValueAsDouble("PREISE", "WARMMIETE", e));
    Boolean heizinWarmmiete = getEstateValueAsBoolean("PREISE", "NEBENKOSTEN_INKL_HEIZKOSTEN", e);
    t.getMietpreise().setHeizkostenInWarmmieteEnthalten(heizinWarmmiete);
    Double heizkosten = getEstateValueAsDouble("PREISE", "HEIZKOSTEN", e);
    // Heizkosten are only written when the truncated amount is at least 1 and the inclusion flag
    // is known. For example, 0.75 truncates to 0 and is dropped, while 1.2 is kept. If the flag is
    // null, any amount is ignored.
    if (heizkosten != null && heizkosten.longValue() > 0 && heizinWarmmiete != null) {
      t.getMietpreise().setHeizkosten(heizkosten);
    }
    t.setNutzflaeche(getEstateValueAsDouble("FLAECHEN", "NUTZFLAECHE", e));
    t.setObjektzustand(writeObjektZustand(e));
    t.setParkplatz(writeStellplatzKategorie(e));
    t.setRollstuhlgerecht(hasEstateValue("AUSSTATTUNG", "EIGNUNG", "ROLLSTUHL", e));
    t.setZimmer(getEstateValueAsDouble("FLAECHEN", "ANZ_ZIMMER", e));
    // This uses the same living-area fallback as the purchase case. If GESAMTFLAECHE is also
    // missing or not positive, the required-field warning below is added.
    Double wohnflaeche = getEstateValueAsDouble("FLAECHEN", "WOHNFLAECHE", e);
    if ((wohnflaeche == null) || (wohnflaeche <= 0)) {
      wohnflaeche = getEstateValueAsDouble("FLAECHEN", "GESAMTFLAECHE", e);
    }
    t.setWohnflaeche(wohnflaeche);

    if ((t.getWohnflaeche() == null) || (t.getWohnflaeche() <= 0)) {
      warnings.add("IS24-Pflichtfeld 'Wohnflaeche' nicht angegeben (für HausMiete)!");
    }
    if ((t.getZimmer() == null) || (t.getZimmer() <= 0)) {
      warnings.add("IS24-Pflichtfeld 'Zimmer' nicht angegeben (für HausMiete)!");
    }
    if (t.getMietpreise() == null) {
      warnings.add("IS24-Pflichtfeld 'Mietpreise' nicht angegeben (für HausMiete)!");
    } else if (t.getMietpreise().getKaltmiete() == null
        || t.getMietpreise().getKaltmiete() <= 0) {
      warnings.add("IS24-Pflichtfeld 'Mietpreise/Kaltmiete' nicht angegeben (für HausMiete)!");
    }

    // This returns null if any warning is present, including ones added before this call. The
    // Mietpreise check below can never fire, because Mietpreise is always set above.
    HausMiete result = (warnings.isEmpty()) ? IS24XmlUtils.getFactory().createHausMiete(t) : null;
    return result;
  }

  protected SonstigeGewerbe convertEstate(EstateImpl e, SonstigeGewerbe.Type t,
        List<String> kategorien, List<String> warnings) throws OpenEstateException {
    t.setAnzahlParkflaechen(getEstateValueAsLong("FLAECHEN", "ANZ_STELLPLAETZE", e));
    t.setAusstattungsqualitaet(writeAustattungsQualitaet(e));
    t.setBaujahr(getEstateValueAsLong("ZUSTAND", "BAUJAHR", e));
    t.setBefeuerungsArt(writeBefeuerung(e));
    t.setBodenbelag(writeBodenbelag(e));
    t.setDenkmalschutzobjekt(getEstateValueAsBoolean("VERWALTUNG", "DENKMALGESCHUETZT", e));
    t.setEnergieausweis(writeEnergieausweis(e));
    // The floor count is passed here as a string, unlike the house types, which read the same
    // field as a long.
    t.setEtagen(getEstateValueAsNonEmptyString("AUSSTATTUNG", "ETAGE_GESAMT", e));
    t.setFahrzeitBAB(IS24XmlUtils.getFahrtwegZeit(getEstateValueAsDouble("UMFELD", "DISTANZ_AUTOBAHN", e)));
    t.setFahrzeitBHf(IS24XmlUtils.getFahrtwegZeit(getEstateValueAsDouble("UMFELD", "DISTANZ_BHF", e)));
    t.setFahrzeitFlughafen(IS24XmlUtils.getFahrtwegZeit(getEstateValueAsDouble("UMFELD", "DISTANZ_FLUG", e)));
    t.setFreiAb(getEstateValueAsNonEmptyString("VERWALTUNG", "VERFUEGBAR_ABTEXT", e));
    if (StringUtils.isEmpty(t.getFreiAb())) {
      t.setFreiAb(getFormattedEstateValue("VERWALTUNG", "VERFUEGBAR_ABDATE", e));
    }
    t.setFusswegOeNV(IS24XmlUtils.getFusswegZeit(getEstateValueAsDouble("UMFELD", "DISTANZ_BUS", e)));
    // The walking time to public transport falls back from the bus distance to the local-train
    // distance. The fallback is used when the converted time is null or not positive.
    if ((t.getFusswegOeNV() == null) || (t.getFusswegOeNV() <= 0)) {
      t.setFusswegOeNV(IS24XmlUtils.getFusswegZeit(getEstateValueAsDouble("UMFELD", "DISTANZ_NAHBHF", e)));
    }
    t.setGesamtflaeche(getEstateValueAsDouble("FLAECHEN", "GESAMTFLAECHE", e));
    t.setGrundstuecksFlaeche(getEstateValueAsDouble("FLAECHEN", "GRUNDSTUECKSFLAECHE", e));
    t.setHeizungsart(writeHeizungsart(e));
    t.setJahrLetzteModernisierung(getEstateValueAsLong("ZUSTAND", "SANIERUNG", e));
    t.setKeller(getEstateValueAsBoolean("AUSSTATTUNG", "KELLER", e));
    t.setNebenflaeche(getEstateValueAsDouble("FLAECHEN", "SONSTFLAECHE", e));
    t.setObjektkategorie2(writeKategorieSonstigesGewerbe(kategorien));
    t.setObjektzustand(writeObjektZustand(e));
    t.setPersonenaufzug(getEstateValueAsBoolean("AUSSTATTUNG", "PERS_LIFT", e));
    t.setTeilbarAb(getEstateValueAsDouble("FLAECHEN", "TEILBAR_AB", e));
    t.setVermarktung(writeVermarktungGewerbe2(e));
    // The main area is taken from the first positive value among NUTZFLAECHE, GEWERBEFLAECHE and
    // GESAMTFLAECHE, in that order. If none is positive, the last value read is kept as it is,
    // which may be null, zero or negative, and no warning is raised.
    Double hauptflaeche = getEstateValueAsDouble("FLAECHEN", "NUTZFLAECHE", e);
    if ((hauptflaeche == null) || (hauptflaeche <= 0)) {
      hauptflaeche = getEstateValueAsDouble("FLAECHEN", "GEWERBEFLAECHE", e);
    }
    if ((hauptflaeche == null) || (hauptflaeche <= 0)) {
      hauptflaeche = getEstateValueAsDouble("FLAECHEN", "GESAMTFLAECHE", e);
    }
    t.setHauptflaeche(hauptflaeche);

    if (t.getObjektkategorie2() == null) {
      warnings.add("IS24-Pflichtfeld 'Objektkategorie2' nicht angegeben (für SonstigeGewerbe)!");
    }
    if (t.getVermarktung() == null) {
      warnings.add("IS24-Pflichtfeld 'Vermarktung' nicht angegeben (für SonstigeGewerbe)!");
    } else {
      // A missing or negative price is replaced with 0 rather than producing a warning, so
      // Vermarktung always carries a price. Zero itself is left unchanged.
      Double preis = t.getVermarktung().getPreis();
      if ((preis == null) || (preis < 0)) {
        t.getVermarktung().setPreis(0d);
      }
      // At least one of Miete or Kauf must be present for the marketing block to count as
      // complete. The price alone is not enough.
      if ((t.getVermarktung().getMiete() == null) && (t.getVermarktung().getKauf() == null)) {
        warnings.add("IS24-Pflichtfeld unvollständig, weder 'Vermarktung/Miete' noch "
            + "'Vermarktung/Kauf' sind angegeben (für SonstigeGewerbe)!");
      }
    }

    // This returns null when the list holds any warning, even one added by an earlier call.
    // Warnings from a previous estate will therefore block this one unless the list is cleared.
    SonstigeGewerbe result = (warnings.isEmpty()) ? IS24XmlUtils.getFactory().createSonstigeGewerbe(t) : null;
    return result;
  }

}

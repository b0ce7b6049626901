package com.jallalio.openestate.impl.xml;
import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.OpenEstateConverter;
import com.jallalio.openestate.impl.OpenEstateException;
import com.jallalio.openestate.impl.xml.is24.WAZ;
import com.jallalio.openestate.impl.xml.is24.WGZimmer;
import com.jallalio.openestate.impl.xml.is24.WGZimmerKategorienTyp;
import com.jallalio.openestate.impl.xml.is24.WazTyp;
import com.jallalio.openestate.impl.xml.is24.WazZeiteinheitenTyp;
import com.jallalio.openestate.impl.xml.is24.WohnungKauf;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

/**
 * The class {@code IS24XmlWriter} converts estates into the XML data format
 * of <em>ImmobilienScout24</em>.
 */
public class IS24XmlWriter extends OpenEstateConverter{

	/**
	 * Mapping of different estates (as WAZ).
	 *
	 * @param estate     the source estate
	 * @param target     the target XML structure
	 * @param categories categories of the estate
	 * @param errors     receives messages about missing mandatory fields
	 * @return created XML structure, or null if mandatory fields are missing
	 */
	protected WAZ convertEstate(EstateImpl estate, WAZ.Type target,
							 List<String> categories, List<String> errors) throws OpenEstateException{
		target.setAnzahlGaragenStellplaetze(getEstateValueAsLong("FLAECHEN", "ANZ_STELLPLAETZE", estate));
		target.setAnzahlPersonen(getEstateValueAsLong("VERWALTUNG", "MAX_PERSONEN", estate));
		target.setAufzug(getEstateValueAsBoolean("AUSSTATTUNG", "PERS_LIFT", estate));
		target.setBalkonTerrasse(getEstateValueAsBoolean("AUSSTATTUNG", "BALKON_TERRASSE", estate));
		target.setBarrierefrei(getEstateValueAsBoolean("AUSSTATTUNG", "BARRIEREFREI", estate));
		target.setBefeuerungsArt(writeBefeuerung(estate));
		target.setEnergieausweis(writeEnergieausweis(estate));
		target.setEtage(getEstateValueAsLong("AUSSTATTUNG", "ETAGE", estate));
		target.setEtagenzahl(getEstateValueAsLong("AUSSTATTUNG", "ETAGE_GESAMT", estate));
		target.setFreiAb(getEstateValueAsCalendar("VERWALTUNG", "VERFUEGBAR_ABDATE", estate));
		target.setFreiBis(getEstateValueAsCalendar("VERWALTUNG", "VERFUEGBAR_BISDATE", estate));
		target.setGaesteWC(hasEstateValue("AUSSTATTUNG", "RAEUME", "GAESTE_WC", estate));
		target.setGartenBenutzung(getEstateValueAsBoolean("AUSSTATTUNG", "GARTENNUTZUNG", estate));
		target.setGeschlecht(writeGeschlecht(estate));
		target.setHaustiere(writeHaustiere(estate));
		target.setHeizungsart(writeHeizungsart(estate));
		target.setKaution(getEstateValueAsNonEmptyString("PREISE", "KAUTION", estate));
		// A non-empty KAUTION text wins. KAUTION_BETRAG is only used, in its formatted form, when
		// the text is empty or missing.
		if (StringUtils.isEmpty(target.getKaution())){
			target.setKaution(getFormattedEstateValue("PREISE", "KAUTION_BETRAG", estate));
		}
		target.setKeller(getEstateValueAsBoolean("AUSSTATTUNG", "KELLER", estate));
		target.setMaximalmietdauer(getEstateValueAsDouble("VERWALTUNG", "MAX_MIETDAUER", estate));
		target.setMidestmietdauer(getEstateValueAsDouble("VERWALTUNG", "MIN_MIETDAUER", estate));
		target.setMobilar(hasEstateValue("AUSSTATTUNG", "MOEBLIERT", "JA", estate));
		target.setObjektzustand(writeObjektZustandWaz(estate));
		target.setParkplatz(writeStellplatzKategorie(estate));
		target.setParkplatzmiete(getEstateValueAsDouble("PREISE", "STELLPLATZ_MIETE", estate));
		target.setRaucherOk(writeRaucherOk(estate));
		target.setRollstuhlgerecht(hasEstateValue("AUSSTATTUNG", "EIGNUNG", "ROLLSTUHL", estate));
		target.setWazKategorie(writeKategorieWaz(categories));
		target.setZimmer(getEstateValueAsDouble("FLAECHEN", "ANZ_ZIMMER", estate));

		// Falls back to GESAMTFLAECHE when WOHNFLAECHE is absent, zero or negative. The fallback
		// value is not checked again here; the mandatory check below catches it if it is also
		// non-positive.
		Double flaeche = getEstateValueAsDouble("FLAECHEN", "WOHNFLAECHE", estate);
		if (flaeche == null || flaeche <= 0)
			flaeche = getEstateValueAsDouble("FLAECHEN", "GESAMTFLAECHE", estate);
		target.setWohnflaeche(flaeche);

		// KALTMIETE takes precedence over PAUSCHALMIETE. At most one of Monatsmiete and
		// Pauschalmiete is created, and neither is created when both attributes are absent.
		if (estate.hasAttribute("PREISE", "KALTMIETE")){
			target.setMonatsmiete(new WazTyp.Monatsmiete());
			target.getMonatsmiete().setKaltmiete(getEstateValueAsDouble("PREISE", "KALTMIETE", estate));
			target.getMonatsmiete().setNebenkosten(getEstateValueAsDouble("PREISE", "NEBENKOSTEN", estate));
		}
		else if (estate.hasAttribute("PREISE", "PAUSCHALMIETE")){
			target.setPauschalmiete(new WazTyp.Pauschalmiete());
			target.getPauschalmiete().setMietePauschal(getEstateValueAsDouble("PREISE", "PAUSCHALMIETE", estate));

			final String mietePro = getEstateValueAsNonEmptyString("PREISE", "MIETE_PRO", estate);
			if ("MONAT".equals(mietePro))
				target.getPauschalmiete().setMietePro(WazZeiteinheitenTyp.MONAT);
			else if ("WOCHE".equals(mietePro))
				target.getPauschalmiete().setMietePro(WazZeiteinheitenTyp.WOCHE);
			else if ("TAG".equals(mietePro))
				target.getPauschalmiete().setMietePro(WazZeiteinheitenTyp.TAG);
		}

		// validate mandatory attributes
		if (target.getWazKategorie() == null)
			errors.add("IS24-Pflichtfeld 'WazKategorie' nicht angegeben (für WAZ)!");
		if ((target.getWohnflaeche() == null || target.getWohnflaeche() <= 0))
			errors.add("IS24-Pflichtfeld 'Wohnflaeche' nicht angegeben (für WAZ)!");
		if ((target.getZimmer() == null || target.getZimmer() <= 0))
			errors.add("IS24-Pflichtfeld 'Zimmer' nicht angegeben (für WAZ)!");
		if (target.getFreiAb() == null)
			errors.add("IS24-Pflichtfeld 'FreiAb' nicht angegeben (für WAZ)!");
		// Pauschalmiete is mandatory for WAZ, yet it is only set when the estate has no KALTMIETE
		// attribute. An estate with KALTMIETE therefore always gets this error, even if
		// PAUSCHALMIETE is also present.
		if (target.getPauschalmiete() == null)
			errors.add("IS24-Pflichtfeld 'Pauschalmiete' nicht angegeben (für WAZ)!");
		else{
			if (target.getPauschalmiete().getMietePauschal() == null || target.getPauschalmiete().getMietePauschal() <= 0)
				errors.add("IS24-Pflichtfeld 'Pauschalmiete/MietePauschal' nicht angegeben (für WAZ)!");
			// MietePro stays null unless MIETE_PRO is exactly "MONAT", "WOCHE" or "TAG"
			// (case-sensitive). Any other value, or a missing one, ends up here as an error.
			if (target.getPauschalmiete().getMietePro() == null)
				errors.add("IS24-Pflichtfeld 'Pauschalmiete/MietePro' nicht angegeben (für WAZ)!");
		}
		// Kaltmiete is checked only when Monatsmiete exists. A missing Monatsmiete is not an error
		// in itself.
		if (target.getMonatsmiete() != null){
			if (target.getMonatsmiete().getKaltmiete() == null || target.getMonatsmiete().getKaltmiete() <= 0)
				errors.add("IS24-Pflichtfeld 'Monatsmiete/Kaltmiete' nicht angegeben (für WAZ)!");
		}

		// Nothing is built unless the error list is empty, and that includes messages the caller
		// put in before this call. So a non-empty list passed in always yields null, even when
		// every WAZ field here is valid.
		return (errors.isEmpty()) ? IS24XmlUtils.getFactory().createWAZ(target) : null;
	}

	/**
	 * Mapping of different estates (as WGZimmer).
	 *
	 * @param estate     the source estate
	 * @param target     the target XML structure
	 * @param categories categories of the estate
	 * @param errors     receives messages about missing mandatory fields
	 * @return created XML structure, or null if mandatory fields are missing
	 */
	protected WGZimmer convertEstate(EstateImpl estate, WGZimmer.Type target,
								  List<String> categories, List<String> errors) throws OpenEstateException{
		target.setAnzahlBadezimmer(getEstateValueAsLong("FLAECHEN", "ANZ_BADEZIMMER", estate));
		target.setAufzug(getEstateValueAsBoolean("AUSSTATTUNG", "PERS_LIFT", estate));
		target.setBadewanne(hasEstateValue("AUSSTATTUNG", "BAD", "WANNE", estate));
		target.setBalkonTerrasse(getEstateValueAsBoolean("AUSSTATTUNG", "BALKON_TERRASSE", estate));
		target.setBarrierefrei(getEstateValueAsBoolean("AUSSTATTUNG", "BARRIEREFREI", estate));
		target.setBodenbelag(writeBodenbelagWohnen(estate));
		target.setDusche(hasEstateValue("AUSSTATTUNG", "BAD", "DUSCHE", estate));
		target.setEtage(getEstateValueAsLong("AUSSTATTUNG", "ETAGE", estate));
		target.setEtagenzahl(getEstateValueAsLong("AUSSTATTUNG", "ETAGE_GESAMT", estate));
		target.setFreiAb(getEstateValueAsCalendar("VERWALTUNG", "VERFUEGBAR_ABDATE", estate));
		target.setFreiBis(getEstateValueAsCalendar("VERWALTUNG", "VERFUEGBAR_BISDATE", estate));
		target.setGaesteWC(hasEstateValue("AUSSTATTUNG", "RAEUME", "GAESTE_WC", estate));
		target.setGartenBenutzung(getEstateValueAsBoolean("AUSSTATTUNG", "GARTENNUTZUNG", estate));
		target.setGesamtflaeche(getEstateValueAsDouble("FLAECHEN", "GESAMTFLAECHE", estate));
		target.setGeschlechtGesuchterBewohner(writeGeschlechtWG(estate));
		target.setHaustiere(writeHaustiere(estate));
		target.setHeizungsart(writeHeizungsart(estate));
		target.setKeller(getEstateValueAsBoolean("AUSSTATTUNG", "KELLER", estate));
		target.setMobilar(writeMobilar(estate));
		target.setRauchen(writeRauchen(estate));
		target.setTVAnschluss(writeTvAnschluss(estate));
		// The WG room category is always written as KEINE_ANGABE. The categories argument is not
		// used for WGZimmer.
		target.setWGZimmerKategorie(WGZimmerKategorienTyp.KEINE_ANGABE);
		target.setWaschmaschine(hasEstateValue("AUSSTATTUNG", "BAD", "ANSCHLUSS_WASCHMASCHINE", estate));
		target.setZimmer(getEstateValueAsDouble("FLAECHEN", "ANZ_ZIMMER", estate));

		// Mietpreise is always created, so the null check in the validation below can never add
		// its error.
		target.setMietpreise(IS24XmlUtils.getFactory().createVermarktungWGZimmerTyp());
		target.getMietpreise().setKaltmiete(getEstateValueAsDouble("PREISE", "KALTMIETE", estate));
		target.getMietpreise().setKaution(getEstateValueAsNonEmptyString("PREISE", "KAUTION", estate));
		if (StringUtils.isEmpty(target.getMietpreise().getKaution())){
			target.getMietpreise().setKaution(getFormattedEstateValue("PREISE", "KAUTION_BETRAG", estate));
		}
		target.getMietpreise().setNebenkosten(getEstateValueAsDouble("PREISE", "NEBENKOSTEN", estate));
		target.getMietpreise().setWarmmiete(getEstateValueAsDouble("PREISE", "WARMMIETE", estate));

		final Boolean heizkostenIm = getEstateValueAsBoolean("PREISE", "NEBENKOSTEN_INKL_HEIZKOSTEN", estate);
		target.getMietpreise().setHeizkostenInWarmmieteEnthalten(heizkostenIm);
		final Double heizkosten = getEstateValueAsDouble("PREISE", "HEIZKOSTEN", estate);
		// Heizkosten is only set when it is at least 1 after truncation and the
		// NEBENKOSTEN_INKL_HEIZKOSTEN flag is known (either true or false). For example, 0.8
		// truncates to 0 and is dropped.
		if (heizkosten != null && heizkosten.longValue() > 0 && heizkostenIm != null){
			target.getMietpreise().setHeizkosten(heizkosten);
		}

		// Same area fallback as for WAZ, but the result goes into Zimmerflaeche. GESAMTFLAECHE is
		// also written separately as Gesamtflaeche.
		Double flaeche = getEstateValueAsDouble("FLAECHEN", "WOHNFLAECHE", estate);
		if (flaeche == null || flaeche <= 0)
			flaeche = getEstateValueAsDouble("FLAECHEN", "GESAMTFLAECHE", estate);
		target.setZimmerflaeche(flaeche);

		// if not defined, use the data from the fields 'objektbeschreibung', 'lage' and 'ausstattung'
		if (StringUtils.isEmpty(target.getSonstigeAngaben())){
			final List<String> sonstAngaben = new ArrayList<String>();
			if (!StringUtils.isEmpty(target.getObjektbeschreibung()))
				sonstAngaben.add(target.getObjektbeschreibung().trim());
			if (!StringUtils.isEmpty(target.getLage()))
				sonstAngaben.add(target.getLage().trim());
			if (!StringUtils.isEmpty(target.getAusstattung()))
				sonstAngaben.add(target.getAusstattung().trim());
			if (!sonstAngaben.isEmpty()){
				target.setSonstigeAngaben(StringUtils.join(sonstAngaben, getXmlLineSeparator() + getXmlLineSeparator()).trim());
			}
		}
		// The three text fields are cleared for WGZimmer in every case, after they may have been
		// merged into SonstigeAngaben. Moving this above the merge would lose their content.
		target.setAusstattung(null);
		target.setLage(null);
		target.setObjektbeschreibung(null);

		// validate mandatory attributes
		if (target.getZimmerflaeche() == null || target.getZimmerflaeche() <= 0)
			errors.add("IS24-Pflichtfeld 'Zimmerflaeche' nicht angegeben (für WGZimmer)!");
		if (target.getFreiAb() == null)
			errors.add("IS24-Pflichtfeld 'FreiAb' nicht angegeben (für WGZimmer)!");
		if (target.getMietpreise() == null)
			errors.add("IS24-Pflichtfeld 'Mietpreise' nicht angegeben (für WGZimmer)!");
		else{
			if (target.getMietpreise().getKaltmiete() == null || target.getMietpreise().getKaltmiete() <= 0)
				errors.add("IS24-Pflichtfeld 'Mietpreise/Kaltmiete' nicht angegeben (für WGZimmer)!");
		}

		// Returns null if any error is present in the list, including messages added before this
		// call.
		return (errors.isEmpty()) ? IS24XmlUtils.getFactory().createWGZimmer(target) : null;
	}

	/**
	 * Mapping of different estates (as WohnungKauf).
	 *
	 * @param estate     the source estate
	 * @param target     the target XML structure
	 * @param categories categories of the estate
	 * @param errors     receives messages about missing mandatory fields
	 * @return created XML structure, or null if mandatory fields are missing
	 */
	protected WohnungKauf convertEstate(EstateImpl estate, WohnungKauf.Type target,
									 List<String> categories, List<String> errors) throws OpenEstateException{
		target.setAlsFerienwohnungGeeignet(getEstateValueAsBoolean("VERWALTUNG", "ALS_FERIEN", estate));
		target.setAnzahlBadezimmer(getEstateValueAsLong("FLAECHEN", "ANZ_BADEZIMMER", estate));
		target.setAnzahlGaragenStellplaetze(getEstateValueAsLong("FLAECHEN", "ANZ_STELLPLAETZE", estate));
		target.setAnzahlSchlafzimmer(getEstateValueAsLong("FLAECHEN", "ANZ_SCHLAFZIMMER", estate));
		target.setAufzug(getEstateValueAsBoolean("AUSSTATTUNG", "PERS_LIFT", estate));
		target.setAusstattungsqualitaet(writeAustattungsQualitaet(estate));
		target.setBalkonTerrasse(getEstateValueAsBoolean("AUSSTATTUNG", "BALKON_TERRASSE", estate));
		target.setBarrierefrei(getEstateValueAsBoolean("AUSSTATTUNG", "BARRIEREFREI", estate));
		target.setBaujahr(getEstateValueAsLong("ZUSTAND", "BAUJAHR", estate));
		target.setBefeuerungsArt(writeBefeuerung(estate));
		target.setBetreutesWohnen(hasEstateValue("AUSSTATTUNG", "SERVICELEISTUNGEN", "BETREUTES_WOHNEN", estate));
		target.setDenkmalschutzobjekt(getEstateValueAsBoolean("VERWALTUNG", "DENKMALGESCHUETZT", estate));
		target.setEinbaukueche(hasEstateValue("AUSSTATTUNG", "KUECHE", "EINBAUKUECHE", estate));
		target.setEnergieausweis(writeEnergieausweis(estate));
		target.setEtage(getEstateValueAsLong("AUSSTATTUNG", "ETAGE", estate));
		target.setEtagenzahl(getEstateValueAsLong("AUSSTATTUNG", "ETAGE_GESAMT", estate));
		// FreiAb is a string for WohnungKauf. The free-text VERFUEGBAR_ABTEXT takes priority, and
		// the formatted VERFUEGBAR_ABDATE is the fallback. Unlike WAZ and WGZimmer, FreiAb is not
		// mandatory here.
		target.setFreiAb(getEstateValueAsNonEmptyString("VERWALTUNG", "VERFUEGBAR_ABTEXT", estate));
		if (StringUtils.isEmpty(target.getFreiAb())){
			target.setFreiAb(getFormattedEstateValue("VERWALTUNG", "VERFUEGBAR_ABDATE", estate));
		}
		target.setGaesteWC(hasEstateValue("AUSSTATTUNG", "RAEUME", "GAESTE_WC", estate));
		target.setGartenBenutzung(getEstateValueAsBoolean("AUSSTATTUNG", "GARTENNUTZUNG", estate));
		target.setHeizungsart(writeHeizungsart(estate));
		target.setJahrLetzteModernisierung(getEstateValueAsLong("ZUSTAND", "SANIERUNG", estate));

		// Kaufpreise is always created, so only the Kaufpreis check below can report a missing
		// price.
		target.setKaufpreise(IS24XmlUtils.getFactory().createVermarktungWohnKaufTyp());
		target.getKaufpreise().setKaufpreis(getEstateValueAsDouble("PREISE", "KAUFPREIS", estate));
		target.getKaufpreise().setMieteinnahmenProMonat(getEstateValueAsDouble("PREISE", "MIETEINNAHMEN_PRO_MONAT", estate));
		target.getKaufpreise().setStellplatzKaufpreis(getEstateValueAsDouble("PREISE", "STELLPLATZ_PREIS", estate));
		// The target field Wohngeld takes the source value HAUSGELD.
		target.getKaufpreise().setWohngeld(getEstateValueAsDouble("PREISE", "HAUSGELD", estate));

		target.setKeller(getEstateValueAsBoolean("AUSSTATTUNG", "KELLER", estate));
		target.setNutzflaeche(getEstateValueAsDouble("FLAECHEN", "NUTZFLAECHE", estate));
		target.setObjektzustand(writeObjektZustand(estate));
		target.setParkplatz(writeStellplatzKategorie(estate));
		target.setRollstuhlgerecht(hasEstateValue("AUSSTATTUNG", "EIGNUNG", "ROLLSTUHL", estate));
		target.setVermietet(getEstateValueAsBoolean("VERWALTUNG", "VERMIETET", estate));
		target.setWohnungKategorie(writeKategorieWohnung(categories));
		target.setZimmer(getEstateValueAsDouble("FLAECHEN", "ANZ_ZIMMER", estate));

		// Living area falls back to GESAMTFLAECHE when WOHNFLAECHE is absent or not positive.
		Double flaeche = getEstateValueAsDouble("FLAECHEN", "WOHNFLAECHE", estate);
		if (flaeche == null || flaeche <= 0)
			flaeche = getEstateValueAsDouble("FLAECHEN", "GESAMTFLAECHE", estate);
		target.setWohnflaeche(flaeche);

		// validate mandatory attributes
		if ((target.getWohnflaeche() == null || target.getWohnflaeche() <= 0))
			errors.add("IS24-Pflichtfeld 'Wohnflaeche' nicht angegeben (für WohnungKauf)!");
		if ((target.getZimmer() == null || target.getZimmer() <= 0))
			errors.add("IS24-Pflichtfeld 'Zimmer' nicht angegeben (für WohnungKauf)!");
		if (target.getKaufpreise() == null)
			errors.add("IS24-Pflichtfeld 'Kaufpreise' nicht angegeben (für WohnungKauf)!");
		else{
			if (target.getKaufpreise().getKaufpreis() == null || target.getKaufpreise().getKaufpreis() <= 0)
				errors.add("IS24-Pflichtfeld 'Kaufpreise/Kaufpreis' nicht angegeben (für WohnungKauf)!");
		}

		// The same rule applies here: any message already in the list, not only those added above,
		// leads to a null result.
		return (errors.isEmpty()) ? IS24XmlUtils.getFactory().createWohnungKauf(target) : null;
	}

}

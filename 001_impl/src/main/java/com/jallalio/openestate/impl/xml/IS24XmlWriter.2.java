package com.jallalio.openestate.impl.xml;
import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.OpenEstateConverter;
import com.jallalio.openestate.impl.OpenEstateException;
import com.jallalio.openestate.impl.xml.is24.Anlageobjekt;
import com.jallalio.openestate.impl.xml.is24.BueroPraxis;
import com.jallalio.openestate.impl.xml.is24.Einzelhandel;
import com.jallalio.openestate.impl.xml.is24.GarageKauf;
import com.jallalio.openestate.impl.xml.is24.GarageMiete;
import com.jallalio.openestate.impl.xml.is24.HebeanlageTyp;
import java.util.List;

import javax.xml.bind.JAXBElement;
import javax.xml.namespace.QName;

import org.apache.commons.lang.StringUtils;

/**
 * Class for converting OpenEstate objects to an XML format which could be
 * imported on <a href="http://www.immobilienscout24.de/">Immobilienscout24</a>.
 */
public class IS24XmlWriter extends OpenEstateConverter {

    /**
     * Fills an IS24 investment property from the estate and returns it wrapped, or null if
     * meldungen holds any message. The list may already hold messages from the caller, and those
     * also suppress the result.
     */
    protected Anlageobjekt convertEstate(EstateImpl src, Anlageobjekt.Type baseDest,
                                         List<String> objektKategorien, List<String> meldungen) throws OpenEstateException {
        baseDest.setAnzahlParkflaechen(getEstateValueAsLong("FLAECHEN", "ANZ_STELLPLAETZE", src));
        baseDest.setAusstattungsqualitaet(writeAustattungsQualitaet(src));
        baseDest.setBaujahr(getEstateValueAsLong("ZUSTAND", "BAUJAHR", src));
        baseDest.setBefeuerungsArt(writeBefeuerung(src));
        baseDest.setDenkmalschutzobjekt(getEstateValueAsBoolean("VERWALTUNG", "DENKMALGESCHUETZT", src));
        baseDest.setEnergieausweis(writeEnergieausweis(src));
        baseDest.setEtagen(getEstateValueAsNonEmptyString("AUSSTATTUNG", "ETAGE_GESAMT", src));
        baseDest.setFahrzeitBAB(IS24XmlUtils.getFahrtwegZeit(getEstateValueAsDouble("UMFELD", "DISTANZ_AUTOBAHN", src)));
        baseDest.setFahrzeitBHf(IS24XmlUtils.getFahrtwegZeit(getEstateValueAsDouble("UMFELD", "DISTANZ_BHF", src)));
        baseDest.setFahrzeitFlughafen(IS24XmlUtils.getFahrtwegZeit(getEstateValueAsDouble("UMFELD", "DISTANZ_FLUG", src)));
        baseDest.setFusswegOeNV(IS24XmlUtils.getFusswegZeit(getEstateValueAsDouble("UMFELD", "DISTANZ_BUS", src)));
        // A null or non-positive walking time counts as missing, so the distance to the nearby
        // train station is used when the bus stop gives nothing usable.
        if ((baseDest.getFusswegOeNV() == null) || (baseDest.getFusswegOeNV() <= 0)) {
            baseDest.setFusswegOeNV(IS24XmlUtils.getFusswegZeit(getEstateValueAsDouble("UMFELD", "DISTANZ_NAHBHF", src)));
        }
        baseDest.setGesamtflaeche(getEstateValueAsDouble("FLAECHEN", "GESAMTFLAECHE", src));
        baseDest.setGewerbeFlaechen(getEstateValueAsDouble("FLAECHEN", "GEWERBEFLAECHE", src));
        baseDest.setGrundstuecksFlaeche(getEstateValueAsDouble("FLAECHEN", "GRUNDSTUECKSFLAECHE", src));
        baseDest.setHeizungsart(writeHeizungsart(src));
        baseDest.setJahrLetzteModernisierung(getEstateValueAsLong("ZUSTAND", "SANIERUNG", src));
        baseDest.setKaufpreis(getEstateValueAsDouble("PREISE", "KAUFPREIS", src));
        baseDest.setKaufpreisProQm(getEstateValueAsDouble("PREISE", "KAUFPREIS_QM", src));
        baseDest.setMietEinnahmePaIst(getEstateValueAsDouble("PREISE", "MIETEINNAHMEN_IST", src));
        baseDest.setMietEinnahmePaSoll(getEstateValueAsDouble("PREISE", "MIETEINNAHMEN_SOLL", src));
        // Objektkategorie2 is mandatory and is checked below. It is derived only from
        // objektKategorien, not from the estate.
        baseDest.setObjektkategorie2(writeKategorieAnlage(objektKategorien));
        baseDest.setObjektzustand(writeObjektZustand(src));
        baseDest.setPersonenaufzug(getEstateValueAsBoolean("AUSSTATTUNG", "PERS_LIFT", src));
        baseDest.setPreisProParkflaeche(getEstateValueAsDouble("PREISE", "STELLPLATZ_PREIS", src));
        baseDest.setSonstigeFlaechen(getEstateValueAsDouble("FLAECHEN", "SONSTFLAECHE", src));
        baseDest.setWohnFlaechen(getEstateValueAsDouble("FLAECHEN", "WOHNFLAECHE", src));
        baseDest.setXFacheMiete(getEstateValueAsDouble("PREISE", "X_FACHE", src));

        // fall back to other areas, if no rentable area is given
        Double vermFlaeche = getEstateValueAsDouble("FLAECHEN", "VERMIETBARE_FLAECHE", src);
        // Each step in this chain runs only while the value is still null or not positive. The
        // first positive area wins, in this order: rentable, living, commercial, usable, total.
        // For example, with a rentable area of 0 and a living area of 120, the result is 120.
        if ((vermFlaeche == null) || (vermFlaeche <= 0)) {
            vermFlaeche = getEstateValueAsDouble("FLAECHEN", "WOHNFLAECHE", src);
        }
        if ((vermFlaeche == null) || (vermFlaeche <= 0)) {
            vermFlaeche = getEstateValueAsDouble("FLAECHEN", "GEWERBEFLAECHE", src);
        }
        if ((vermFlaeche == null) || (vermFlaeche <= 0)) {
            vermFlaeche = getEstateValueAsDouble("FLAECHEN", "NUTZFLAECHE", src);
        }
        if ((vermFlaeche == null) || (vermFlaeche <= 0)) {
            vermFlaeche = getEstateValueAsDouble("FLAECHEN", "GESAMTFLAECHE", src);
        }
        baseDest.setVermietbareFlaeche(vermFlaeche);

        // These checks only add messages; they never throw. Any message makes the method return
        // null instead of a partially valid element.
        if ((baseDest.getObjektkategorie2() == null)) {
            meldungen.add("IS24-Pflichtfeld 'Objektkategorie2' nicht angegeben (für Anlageobjekt)!");
        }
        if ((baseDest.getVermietbareFlaeche() == null)
                || (baseDest.getVermietbareFlaeche() <= 0)) {
            meldungen.add("IS24-Pflichtfeld 'VermietbareFlaeche' nicht angegeben (für Anlageobjekt)!");
        }
        if ((baseDest.getKaufpreis() == null) || (baseDest.getKaufpreis() <= 0)) {
            meldungen.add("IS24-Pflichtfeld 'Kaufpreis' nicht angegeben (für Anlageobjekt)!");
        }

        // Checks the whole list, not just the messages added here, so earlier entries from the
        // caller also yield null.
        return meldungen.isEmpty() ? IS24XmlUtils.getFactory().createAnlageobjekt(baseDest) : null;
    }

    /**
     * Fills an IS24 office or practice property. It has the same contract as the other overloads:
     * it returns null whenever meldungen is non-empty.
     */
    protected BueroPraxis convertEstate(EstateImpl src, BueroPraxis.Type baseDest,
                                        List<String> objektKategorien, List<String> meldungen) throws OpenEstateException {
        baseDest.setAnzahlParkflaechen(getEstateValueAsLong("FLAECHEN", "ANZ_STELLPLAETZE", src));
        baseDest.setAusstattungsqualitaet(writeAustattungsQualitaet(src));
        baseDest.setBarrierefrei(getEstateValueAsBoolean("AUSSTATTUNG", "BARRIEREFREI", src));
        baseDest.setBaujahr(getEstateValueAsLong("ZUSTAND", "BAUJAHR", src));
        baseDest.setBefeuerungsArt(writeBefeuerung(src));
        baseDest.setBodenbelag(writeBodenbelag(src));
        baseDest.setDatenVerkabelung(writeDatenverkabelung(src));
        baseDest.setDenkmalschutzobjekt(getEstateValueAsBoolean("VERWALTUNG", "DENKMALGESCHUETZT", src));
        baseDest.setEnergieausweis(writeEnergieausweis(src));
        baseDest.setEtagen(getEstateValueAsNonEmptyString("AUSSTATTUNG", "ETAGE_GESAMT", src));
        baseDest.setFahrzeitBAB(IS24XmlUtils.getFahrtwegZeit(getEstateValueAsDouble("UMFELD", "DISTANZ_AUTOBAHN", src)));
        baseDest.setFahrzeitBHf(IS24XmlUtils.getFahrtwegZeit(getEstateValueAsDouble("UMFELD", "DISTANZ_BHF", src)));
        baseDest.setFahrzeitFlughafen(IS24XmlUtils.getFahrtwegZeit(getEstateValueAsDouble("UMFELD", "DISTANZ_FLUG", src)));
        baseDest.setFreiAb(getEstateValueAsNonEmptyString("VERWALTUNG", "VERFUEGBAR_ABTEXT", src));
        // The free-text availability takes priority. The formatted date is used only when the text
        // is null or empty.
        if (StringUtils.isEmpty(baseDest.getFreiAb())) {
            baseDest.setFreiAb(getFormattedEstateValue("VERWALTUNG", "VERFUEGBAR_ABDATE", src));
        }
        baseDest.setFusswegOeNV(IS24XmlUtils.getFusswegZeit(getEstateValueAsDouble("UMFELD", "DISTANZ_BUS", src)));
        if ((baseDest.getFusswegOeNV() == null) || (baseDest.getFusswegOeNV() <= 0)) {
            baseDest.setFusswegOeNV(IS24XmlUtils.getFusswegZeit(getEstateValueAsDouble("UMFELD", "DISTANZ_NAHBHF", src)));
        }
        baseDest.setGesamtflaeche(getEstateValueAsDouble("FLAECHEN", "GESAMTFLAECHE", src));
        baseDest.setHeizungsart(writeHeizungsart(src));
        baseDest.setJahrLetzteModernisierung(getEstateValueAsLong("ZUSTAND", "SANIERUNG", src));
        baseDest.setKantine(getEstateValueAsBoolean("AUSSTATTUNG", "KANTINE_CAFETERIA", src));
        baseDest.setKeller(getEstateValueAsBoolean("AUSSTATTUNG", "KELLER", src));
        baseDest.setKlimaanlage(writeKlimatisiert(src));
        baseDest.setKuecheVorhanden(writeKueche(src));
        baseDest.setNebenflaeche(getEstateValueAsDouble("FLAECHEN", "SONSTFLAECHE", src));
        baseDest.setObjektkategorie2(writeKategorieBueroPraxis(objektKategorien));
        baseDest.setObjektzustand(writeObjektZustand(src));
        baseDest.setPersonenaufzug(getEstateValueAsBoolean("AUSSTATTUNG", "PERS_LIFT", src));
        baseDest.setTeilbarAb(getEstateValueAsDouble("FLAECHEN", "TEILBAR_AB", src));
        baseDest.setVermarktung(writeVermarktungGewerbe(src));

        // The office area falls back from office area to commercial area to total area. It takes
        // the first value that is positive.
        Double bpFlaeche = getEstateValueAsDouble("FLAECHEN", "BUEROFLAECHE", src);
        if ((bpFlaeche == null) || (bpFlaeche <= 0)) {
            bpFlaeche = getEstateValueAsDouble("FLAECHEN", "GEWERBEFLAECHE", src);
        }
        if ((bpFlaeche == null) || (bpFlaeche <= 0)) {
            bpFlaeche = getEstateValueAsDouble("FLAECHEN", "GESAMTFLAECHE", src);
        }
        baseDest.setBueroPraxisFlaeche(bpFlaeche);

        if ((baseDest.getBueroPraxisFlaeche() == null)
                || (baseDest.getBueroPraxisFlaeche() <= 0)) {
            meldungen.add("IS24-Pflichtfeld 'BueroPraxisFlaeche' nicht angegeben (für BueroPraxis)!");
        }
        // missing or negative prices are replaced by 0
        if ((baseDest.getVermarktung() == null)) {
            meldungen.add("IS24-Pflichtfeld 'Vermarktung' nicht angegeben (für BueroPraxis)!");
        } else if ((baseDest.getVermarktung().getMiete() != null)) {
            final Double kaltmiete = baseDest.getVermarktung().getMiete().getValue().getKaltmiete();
            // A null or negative net rent becomes 0 instead of producing a message, so the element
            // still passes. A rent of exactly 0 is kept as it is.
            if ((kaltmiete == null) || (kaltmiete < 0)) {
                baseDest.getVermarktung().getMiete().getValue().setKaltmiete(0d);
            }
        } else if ((baseDest.getVermarktung().getKauf() != null)) {
            final Double preis = baseDest.getVermarktung().getKauf().getValue().getPreis();
            if ((preis == null) || (preis < 0)) {
                baseDest.getVermarktung().getKauf().getValue().setPreis(0d);
            }
        } else {
            // A marketing element with neither rent nor purchase is reported as incomplete, and
            // the method returns null.
            meldungen.add("IS24-Pflichtfeld unvollständig, weder 'Vermarktung/Miete' noch 'Vermarktung/Kauf' sind angegeben (für BueroPraxis)!");
        }

        // Any message, including one added by the caller, means null.
        return meldungen.isEmpty() ? IS24XmlUtils.getFactory().createBueroPraxis(baseDest) : null;
    }

    /**
     * Fills an IS24 retail property. It returns null whenever meldungen is non-empty.
     */
    protected Einzelhandel convertEstate(EstateImpl src, Einzelhandel.Type baseDest,
                                         List<String> objektKategorien, List<String> meldungen) throws OpenEstateException {
        baseDest.setAnzahlParkflaechen(getEstateValueAsLong("FLAECHEN", "ANZ_STELLPLAETZE", src));
        baseDest.setAusstattungsqualitaet(writeAustattungsQualitaet(src));
        baseDest.setBaujahr(getEstateValueAsLong("ZUSTAND", "BAUJAHR", src));
        baseDest.setBefeuerungsArt(writeBefeuerung(src));
        baseDest.setBodenbelag(writeBodenbelag(src));
        baseDest.setDeckenlast(getEstateValueAsDouble("AUSSTATTUNG", "DECKENLAST", src));
        baseDest.setDenkmalschutzobjekt(getEstateValueAsBoolean("VERWALTUNG", "DENKMALGESCHUETZT", src));
        baseDest.setEnergieausweis(writeEnergieausweis(src));
        baseDest.setEtagen(getEstateValueAsNonEmptyString("AUSSTATTUNG", "ETAGE_GESAMT", src));
        baseDest.setFahrzeitBAB(IS24XmlUtils.getFahrtwegZeit(getEstateValueAsDouble("UMFELD", "DISTANZ_AUTOBAHN", src)));
        baseDest.setFahrzeitBHf(IS24XmlUtils.getFahrtwegZeit(getEstateValueAsDouble("UMFELD", "DISTANZ_BHF", src)));
        baseDest.setFahrzeitFlughafen(IS24XmlUtils.getFahrtwegZeit(getEstateValueAsDouble("UMFELD", "DISTANZ_FLUG", src)));
        baseDest.setFreiAb(getEstateValueAsNonEmptyString("VERWALTUNG", "VERFUEGBAR_ABTEXT", src));
        // The free-text availability takes priority, and the formatted date is the fallback for a
        // null or empty text.
        if (StringUtils.isEmpty(baseDest.getFreiAb())) {
            baseDest.setFreiAb(getFormattedEstateValue("VERWALTUNG", "VERFUEGBAR_ABDATE", src));
        }
        baseDest.setFusswegOeNV(IS24XmlUtils.getFusswegZeit(getEstateValueAsDouble("UMFELD", "DISTANZ_BUS", src)));
        if ((baseDest.getFusswegOeNV() == null) || (baseDest.getFusswegOeNV() <= 0)) {
            baseDest.setFusswegOeNV(IS24XmlUtils.getFusswegZeit(getEstateValueAsDouble("UMFELD", "DISTANZ_NAHBHF", src)));
        }
        baseDest.setGesamtflaeche(getEstateValueAsDouble("FLAECHEN", "GESAMTFLAECHE", src));
        baseDest.setHeizungsart(writeHeizungsart(src));
        baseDest.setJahrLetzteModernisierung(getEstateValueAsLong("ZUSTAND", "SANIERUNG", src));
        baseDest.setKeller(getEstateValueAsBoolean("AUSSTATTUNG", "KELLER", src));
        baseDest.setLageart(writeLageArt(src));
        // The freight lift field is a JAXBElement, so a plain value must be wrapped in the element
        // name "Lastenaufzug" in the IS24 transfer namespace. When the value is null, the setter
        // is skipped and the field keeps its prior value.
        final HebeanlageTyp lastenaufzugWert = writeLastenaufzug(src);
        if (lastenaufzugWert != null) {
            baseDest.setLastenaufzug(new JAXBElement<HebeanlageTyp>(new QName("http://www.immobilienscout24.de/immobilientransfer", "Lastenaufzug"), HebeanlageTyp.class, lastenaufzugWert));
        }
        baseDest.setNebenflaeche(getEstateValueAsDouble("FLAECHEN", "SONSTFLAECHE", src));
        baseDest.setObjektkategorie2(writeKategorieEinzelhandel(objektKategorien));
        baseDest.setObjektzustand(writeObjektZustand(src));
        baseDest.setPersonenaufzug(getEstateValueAsBoolean("AUSSTATTUNG", "PERS_LIFT", src));
        baseDest.setRampe(getEstateValueAsBoolean("AUSSTATTUNG", "RAMPE", src));
        baseDest.setSchaufensterfront(getEstateValueAsDouble("FLAECHEN", "FENSTERFRONT_M", src));
        baseDest.setObjektkategorie2(writeKategorieEinzelhandel(objektKategorien));
        baseDest.setTeilbarAb(getEstateValueAsDouble("FLAECHEN", "TEILBAR_AB", src));
        baseDest.setVermarktung(writeVermarktungGewerbe(src));
        baseDest.setZulieferung(writeZulieferung(src));

        // The sales area falls back from sales area to commercial area to total area. It takes the
        // first positive value. For example, with no sales area, a commercial area of 0 and a
        // total area of 80, the result is 80.
        Double verkFlaeche = getEstateValueAsDouble("FLAECHEN", "VERKAUFSFLAECHE", src);
        if ((verkFlaeche == null) || (verkFlaeche <= 0)) {
            verkFlaeche = getEstateValueAsDouble("FLAECHEN", "GEWERBEFLAECHE", src);
        }
        if ((verkFlaeche == null) || (verkFlaeche <= 0)) {
            verkFlaeche = getEstateValueAsDouble("FLAECHEN", "GESAMTFLAECHE", src);
        }
        baseDest.setVerkaufsflaeche(verkFlaeche);

        if ((baseDest.getVerkaufsflaeche() == null) || (baseDest.getVerkaufsflaeche() <= 0)) {
            meldungen.add("IS24-Pflichtfeld 'Verkaufsflaeche' nicht angegeben (für Einzelhandel)!");
        }
        if ((baseDest.getVermarktung() == null)) {
            meldungen.add("IS24-Pflichtfeld 'Vermarktung' nicht angegeben (für Einzelhandel)!");
        } else if ((baseDest.getVermarktung().getMiete() != null)) {
            final Double kaltmiete = baseDest.getVermarktung().getMiete().getValue().getKaltmiete();
            if ((kaltmiete == null) || (kaltmiete < 0)) {
                baseDest.getVermarktung().getMiete().getValue().setKaltmiete(0d);
            }
        } else if ((baseDest.getVermarktung().getKauf() != null)) {
            final Double preis = baseDest.getVermarktung().getKauf().getValue().getPreis();
            if ((preis == null) || (preis < 0)) {
                baseDest.getVermarktung().getKauf().getValue().setPreis(0d);
            }
        } else {
            // Neither rent nor purchase is present, so the mandatory marketing data is incomplete.
            meldungen.add("IS24-Pflichtfeld unvollständig, weder 'Vermarktung/Miete' noch 'Vermarktung/Kauf' sind angegeben (für Einzelhandel)!");
        }

        // Any message in the list, whether added here or earlier, means null.
        return meldungen.isEmpty() ? IS24XmlUtils.getFactory().createEinzelhandel(baseDest) : null;
    }

    /**
     * Fills an IS24 garage for sale. Only the purchase price is validated, and a null or
     * non-positive price yields a message and null.
     */
    protected GarageKauf convertEstate(EstateImpl src, GarageKauf.Type baseDest,
                                       List<String> objektKategorien, List<String> meldungen) throws OpenEstateException {
        baseDest.setBaujahr(getEstateValueAsLong("ZUSTAND", "BAUJAHR", src));
        baseDest.setBreite(getEstateValueAsDouble("FLAECHEN", "BREITE", src));
        baseDest.setFlaeche(getEstateValueAsDouble("FLAECHEN", "GESAMTFLAECHE", src));
        baseDest.setHoehe(getEstateValueAsDouble("FLAECHEN", "HOEHE", src));
        baseDest.setJahrLetzteModernisierung(getEstateValueAsLong("ZUSTAND", "SANIERUNG", src));
        // The price container is created before the price is read, so a missing price leaves an
        // empty container rather than a missing one.
        baseDest.setKaufpreise(IS24XmlUtils.getFactory().createVermarktungGarageKaufTyp());
        baseDest.getKaufpreise().setKaufpreis(getEstateValueAsDouble("PREISE", "KAUFPREIS", src));
        baseDest.setLaenge(getEstateValueAsDouble("FLAECHEN", "LAENGE", src));
        baseDest.setObjektKategorie2(writeKategorieGarage(objektKategorien));
        baseDest.setObjektzustand(writeObjektZustand(src));

        if ((baseDest.getKaufpreise() == null)) {
            meldungen.add("IS24-Pflichtfeld 'Kaufpreise' nicht angegeben (für GarageKauf)!");
        } else {
            final Double preis = baseDest.getKaufpreise().getKaufpreis();
            // Unlike the commercial types, a zero price is rejected here rather than accepted. A
            // price of 0 produces a message.
            if ((preis == null) || (preis <= 0)) {
                meldungen.add("IS24-Pflichtfeld 'Kaufpreise/Kaufpreis' nicht angegeben (für GarageKauf)!");
            }
        }

        // Returns null if meldungen is non-empty, including messages added by the caller.
        return meldungen.isEmpty() ? IS24XmlUtils.getFactory().createGarageKauf(baseDest) : null;
    }

    /**
     * Fills an IS24 garage for rent. The net rent from PREISE/KALTMIETE is the only validated
     * field.
     */
    protected GarageMiete convertEstate(EstateImpl src, GarageMiete.Type baseDest,
                                        List<String> objektKategorien, List<String> meldungen) throws OpenEstateException {
        baseDest.setBaujahr(getEstateValueAsLong("ZUSTAND", "BAUJAHR", src));
        baseDest.setBreite(getEstateValueAsDouble("FLAECHEN", "BREITE", src));
        baseDest.setFlaeche(getEstateValueAsDouble("FLAECHEN", "GESAMTFLAECHE", src));
        baseDest.setHoehe(getEstateValueAsDouble("FLAECHEN", "HOEHE", src));
        baseDest.setJahrLetzteModernisierung(getEstateValueAsLong("ZUSTAND", "SANIERUNG", src));
        // The rent container is always created first, so validation focuses on the rent value
        // inside it.
        baseDest.setMietpreise(IS24XmlUtils.getFactory().createVermarktungGarageMieteTyp());
        baseDest.getMietpreise().setMiete(getEstateValueAsDouble("PREISE", "KALTMIETE", src));
        baseDest.setLaenge(getEstateValueAsDouble("FLAECHEN", "LAENGE", src));
        baseDest.setObjektKategorie2(writeKategorieGarage(objektKategorien));
        baseDest.setObjektzustand(writeObjektZustand(src));

        if ((baseDest.getMietpreise() == null)) {
            meldungen.add("IS24-Pflichtfeld 'Mietpreise' nicht angegeben (für GarageMiete)!");
        } else {
            final Double preis = baseDest.getMietpreise().getMiete();
            // A null, zero or negative rent is reported as missing. No zero substitution is
            // applied here.
            if ((preis == null) || (preis <= 0)) {
                meldungen.add("IS24-Pflichtfeld 'Mietpreise/Miete' nicht angegeben (für GarageMiete)!");
            }
        }

        // Returns null if meldungen is non-empty, including messages added by the caller.
        return meldungen.isEmpty() ? IS24XmlUtils.getFactory().createGarageMiete(baseDest) : null;
    }
}

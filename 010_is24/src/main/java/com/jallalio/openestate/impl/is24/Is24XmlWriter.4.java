package com.jallalio.openestate.impl.is24;
import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.OpenEstateType;
import com.jallalio.openestate.impl.attribs.administration.AvailabilityBegin;
import com.jallalio.openestate.impl.attribs.administration.AvailabilityBeginDate;
import com.jallalio.openestate.impl.attribs.administration.BuildableInShortTerm;
import com.jallalio.openestate.impl.attribs.administration.BuildingPermissionAvailable;
import com.jallalio.openestate.impl.attribs.administration.DemolitionRequired;
import com.jallalio.openestate.impl.attribs.administration.MonumentalProtection;
import com.jallalio.openestate.impl.attribs.condition.BuildYear;
import com.jallalio.openestate.impl.attribs.condition.RefurbishmentYear;
import com.jallalio.openestate.impl.attribs.features.Basement;
import com.jallalio.openestate.impl.attribs.features.CountFloors;
import com.jallalio.openestate.impl.attribs.features.Lift;
import com.jallalio.openestate.impl.attribs.measures.BaseAreaIndex;
import com.jallalio.openestate.impl.attribs.measures.CommercialArea;
import com.jallalio.openestate.impl.attribs.measures.CountBeds;
import com.jallalio.openestate.impl.attribs.measures.CountGuestroomSeats;
import com.jallalio.openestate.impl.attribs.measures.CountParkingSpaces;
import com.jallalio.openestate.impl.attribs.measures.DivisibleFromArea;
import com.jallalio.openestate.impl.attribs.measures.FloorAreaIndex;
import com.jallalio.openestate.impl.attribs.measures.Height;
import com.jallalio.openestate.impl.attribs.measures.Length;
import com.jallalio.openestate.impl.attribs.measures.PlotArea;
import com.jallalio.openestate.impl.attribs.measures.RemainingAreas;
import com.jallalio.openestate.impl.attribs.measures.SeatingArea;
import com.jallalio.openestate.impl.attribs.measures.TotalArea;
import com.jallalio.openestate.impl.attribs.measures.Width;
import com.jallalio.openestate.impl.attribs.prices.RentExcludingServiceCharges;
import com.jallalio.openestate.impl.attribs.surroundings.DistanceToAirport;
import com.jallalio.openestate.impl.attribs.surroundings.DistanceToBusStation;
import com.jallalio.openestate.impl.attribs.surroundings.DistanceToMainLineStation;
import com.jallalio.openestate.impl.attribs.surroundings.DistanceToMotorway;
import com.jallalio.openestate.impl.attribs.surroundings.DistanceToNextTrainStation;
import com.jallalio.openestate.impl.utils.AbstractXmlWriter;
import com.jallalio.openestate.impl.values.AreaValue;
import com.jallalio.openestate.impl.values.LengthValue;

import java.math.BigDecimal;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.openestate.io.is24_xml.Is24XmlDocument;
import org.openestate.io.is24_xml.Is24XmlUtils;
import org.openestate.io.is24_xml.xml.GarageMiete;
import org.openestate.io.is24_xml.xml.Gastronomie;
import org.openestate.io.is24_xml.xml.GrundstueckGewerbe;
import org.openestate.io.is24_xml.xml.GrundstueckWohnenKategorienTyp;
import org.openestate.io.is24_xml.xml.GrundstueckWohnenKauf;
import org.openestate.io.is24_xml.xml.GrundstueckWohnenMiete;
import org.openestate.io.is24_xml.xml.IS24ImmobilienTransfer;
import org.openestate.io.is24_xml.xml.ObjectFactory;
import org.openestate.io.is24_xml.xml.VermarktungGrundstueckGewerbeTyp;
import org.openestate.io.is24_xml.xml.VermarktungGrundstueckWohnenKaufTyp;

/**
 * Class used to write estates based on the IS24 XML scheme.
 * <p>
 * Related Documentation:
 * </p>
 * <ul>
 * <li>Java object model: {@link IS24ImmobilienTransfer}</li>
 * </ul>
 */
@SuppressWarnings("WeakerAccess")
public class Is24XmlWriter extends AbstractXmlWriter<Is24XmlDocument, IS24ImmobilienTransfer> {

    /**
     * Factory used to fill the destination JAXB model
     */
    private static final ObjectFactory FACTORY = Is24XmlUtils.getFactory();

    // garage (miete) exposé

    protected GarageMiete convertEstate(EstateImpl srcEstate, GarageMiete.Type dstEstate,
                                        List<OpenEstateType> openEstateTypes, List<String> errors) {
        // Each setter receives whatever the attribute helper returns, and a null result leaves the
        // optional IS24 field unset; lengths are requested in metres and areas in square metres to
        // match the IS24 units.
        dstEstate.setBaujahr(BuildYear.getAsLong(srcEstate));
        dstEstate.setBreite(Width.getAsBigDecimal(srcEstate, LengthValue.Unit.M));
        dstEstate.setFlaeche(TotalArea.getAsBigDecimal(srcEstate, AreaValue.Unit.SQM));
        dstEstate.setHoehe(Height.getAsBigDecimal(srcEstate, LengthValue.Unit.M));
        dstEstate.setJahrLetzteModernisierung(RefurbishmentYear.getAsLong(srcEstate));

        // The rent container is created unconditionally, so the null check on getMietpreise()
        // below never fires; only a missing or non-positive Miete is reported.
        dstEstate.setMietpreise(FACTORY.createVermarktungGarageMieteTyp());
        dstEstate.getMietpreise().setMiete(RentExcludingServiceCharges.getAsBigDecimal(srcEstate));

        dstEstate.setLaenge(Length.getAsBigDecimal(srcEstate, LengthValue.Unit.M));
        dstEstate.setObjektKategorie2(writeKategorieGarage(openEstateTypes));
        dstEstate.setObjektzustand(writeObjektZustand(srcEstate));

        // validation of some necessary supplied values
        if (dstEstate.getMietpreise() == null) {
            errors.add("IS24-Pflichtfeld 'Mietpreise' nicht angegeben (für GarageMiete)!");
        } else {
            BigDecimal wert = dstEstate.getMietpreise().getMiete();
            // compareTo(ZERO)<1 means "less than or equal to zero", so a rent of 0.00 counts as
            // not supplied, exactly like null.
            if (wert == null || wert.compareTo(BigDecimal.ZERO)<1)
                errors.add("IS24-Pflichtfeld 'Mietpreise/Miete' nicht angegeben (für GarageMiete)!");
        }


        // Errors from earlier conversion steps in the shared list also suppress output here, so
        // the caller receives null whenever any message is present, not only ones added by this
        // method.
        if (!errors.isEmpty()) return null;
        return FACTORY.createGarageMiete(dstEstate);
    }

    // gastronomie exposé

    protected Gastronomie convertEstate(EstateImpl srcEstate, Gastronomie.Type dstEstate,
                                        List<OpenEstateType> openEstateTypes, List<String> errors) {
        dstEstate.setAnzahlBetten(CountBeds.getAsLong(srcEstate));
        dstEstate.setAnzahlParkflaechen(CountParkingSpaces.getAsLong(srcEstate));
        dstEstate.setAusstattungsqualitaet(writeAustattungsQualitaet(srcEstate));
        dstEstate.setBaujahr(BuildYear.getAsLong(srcEstate));
        dstEstate.setBefeuerungsArt(writeBefeuerung(srcEstate));
        dstEstate.setDenkmalschutzobjekt(MonumentalProtection.get(srcEstate));
        dstEstate.setEnergieausweis(writeEnergieausweis(srcEstate));
        dstEstate.setEtagen(StringUtils.trimToNull(CountFloors.getAsString(srcEstate, getOpenEstateLanguage())));
        dstEstate.setFahrzeitBAB(Is24Utils.getFahrtwegZeit( DistanceToMotorway.get(srcEstate) ));
        dstEstate.setFahrzeitBHf(Is24Utils.getFahrtwegZeit( DistanceToMainLineStation.get(srcEstate) ));
        dstEstate.setFahrzeitFlughafen(Is24Utils.getFahrtwegZeit( DistanceToAirport.get(srcEstate) ));
        dstEstate.setFreiAb( StringUtils.trimToNull(AvailabilityBegin.get(srcEstate, getOpenEstateLanguage())) );
        // The textual availability wins; the formatted date is only used when the text is blank
        // after trimming, so the field is never set to an empty string.
        if (StringUtils.isBlank(dstEstate.getFreiAb())) {
            dstEstate.setFreiAb( StringUtils.trimToNull(AvailabilityBeginDate.getAsString(srcEstate, getOpenEstateLanguage())) );
        }
        dstEstate.setFusswegOeNV(Is24Utils.getFusswegZeit( DistanceToBusStation.get(srcEstate) ));
        // The walking time to the bus station is preferred; the next train station is only
        // consulted when no bus station time could be derived.
        if (dstEstate.getFusswegOeNV() == null) {
            dstEstate.setFusswegOeNV(Is24Utils.getFusswegZeit( DistanceToNextTrainStation.get(srcEstate) ));
        }
        dstEstate.setGastraumPlaetze(CountGuestroomSeats.getAsLong(srcEstate));
        dstEstate.setGesamtflaeche(TotalArea.getAsBigDecimal(srcEstate, AreaValue.Unit.SQM));
        dstEstate.setHeizungsart(writeHeizungsart(srcEstate));
        dstEstate.setJahrLetzteModernisierung(RefurbishmentYear.getAsLong(srcEstate));
        dstEstate.setKeller(Basement.get(srcEstate));
        dstEstate.setNebenflaeche(RemainingAreas.getAsBigDecimal(srcEstate, AreaValue.Unit.SQM));
        dstEstate.setObjektkategorie2(writeKategorieGastronomie(openEstateTypes));
        dstEstate.setObjektzustand(writeObjektZustand(srcEstate));
        dstEstate.setPersonenaufzug(Lift.get(srcEstate));
        dstEstate.setVermarktung(writeVermarktungGewerbe2(srcEstate));

        // guest room area falls back to commercial area, then to total area
        BigDecimal wert = SeatingArea.getAsBigDecimal(srcEstate, AreaValue.Unit.SQM);
        // Each fallback step also applies when the previous value is zero or negative, not just
        // when it is absent, so an explicit 0 seating area leads to the commercial area, then to
        // the total area.
        if (wert==null || wert.compareTo(BigDecimal.ZERO)<1)
            wert = CommercialArea.getAsBigDecimal(srcEstate, AreaValue.Unit.SQM);
        if (wert==null || wert.compareTo(BigDecimal.ZERO)<1)
            wert = TotalArea.getAsBigDecimal(srcEstate, AreaValue.Unit.SQM);
        // The result may still be null or non-positive if all three sources are missing or zero;
        // the validation below then reports it.
        dstEstate.setGastraumFlaeche(wert);

        // validation of some necessary supplied values
        if (dstEstate.getGastraumFlaeche() == null
                || dstEstate.getGastraumFlaeche().compareTo(BigDecimal.ZERO)<1)
            errors.add("IS24-Pflichtfeld 'GastraumFlaeche' nicht angegeben (für Gastronomie)!");
        if (dstEstate.getObjektkategorie2()==null)
            errors.add("IS24-Pflichtfeld 'Objektkategorie2' nicht angegeben (für Gastronomie)!");
        if (dstEstate.getVermarktung()==null)
            errors.add("IS24-Pflichtfeld 'Vermarktung' nicht angegeben (für Gastronomie)!");
        else {
            // Reusing wert is fine here because the guest room area has already been stored on
            // dstEstate.
            wert = dstEstate.getVermarktung().getPreis();
            // no price is handled like price=0.00
            if (wert==null || wert.compareTo(BigDecimal.ZERO)<1)
                dstEstate.getVermarktung().setPreis(BigDecimal.ZERO);

            // At least one of rent or purchase must be present inside the marketing block,
            // otherwise the whole exposé is rejected.
            if (dstEstate.getVermarktung().getMiete()==null && dstEstate.getVermarktung().getKauf()==null)
                errors.add("IS24-Pflichtfeld unvollständig, weder 'Vermarktung/Miete' noch 'Vermarktung/Kauf' sind angegeben (für Gastronomie)!");
        }

        // Same contract as the garage conversion: null is returned whenever the shared error list
        // is non-empty.
        if (!errors.isEmpty()) return null;
        return FACTORY.createGastronomie(dstEstate);
    }

    // grundstueck-gewerbe exposé

    protected GrundstueckGewerbe convertEstate(EstateImpl srcEstate, GrundstueckGewerbe.Type dstEstate,
                                               List<OpenEstateType> openEstateTypes, List<String> errors) {
        dstEstate.setAbrissErforderlich(DemolitionRequired.get(srcEstate));
        dstEstate.setBaugenehmigungVorhanden(BuildingPermissionAvailable.get(srcEstate));
        dstEstate.setBebaubarMit(writeBebaubarMitGewerbe(srcEstate));
        dstEstate.setBebaubarNach(writeBebaubarNach(srcEstate));
        dstEstate.setErschliessungszustand(writeErschliessungszustand(srcEstate));
        dstEstate.setFreiAb( StringUtils.trimToNull(AvailabilityBegin.get(srcEstate, getOpenEstateLanguage())) );
        if (StringUtils.isBlank(dstEstate.getFreiAb())) {
            dstEstate.setFreiAb( StringUtils.trimToNull(AvailabilityBeginDate.getAsString(srcEstate, getOpenEstateLanguage())) );
        }
        // GFZ and GRZ are passed through without a unit conversion, unlike the areas around them.
        dstEstate.setGFZ(FloorAreaIndex.getAsBigDecimal(srcEstate));
        dstEstate.setGRZ(BaseAreaIndex.getAsBigDecimal(srcEstate));
        dstEstate.setKurzfristigBebaubar(BuildableInShortTerm.get(srcEstate));
        dstEstate.setObjektkategorie2(writeKategorieGrundstueckGewerbe(openEstateTypes));
        // The divisible-from area is converted to square metres and stored as a whole number.
        dstEstate.setTeilbarAb(DivisibleFromArea.getAsLong(srcEstate, AreaValue.Unit.SQM));
        dstEstate.setVermarktung(writeVermarktungGrundstueckGewerbe(srcEstate));

        // plot area falls back to total area
        BigDecimal wert = PlotArea.getAsBigDecimal(srcEstate, AreaValue.Unit.SQM);
        // A plot area of zero or below is treated as missing and replaced by the total area in
        // square metres.
        if (wert==null || wert.compareTo(BigDecimal.ZERO)<1)
            wert = TotalArea.getAsBigDecimal(srcEstate, AreaValue.Unit.SQM);
        dstEstate.setGrundstuecksFlaeche(wert);

        // validation of some necessary supplied values
        if (dstEstate.getGrundstuecksFlaeche() == null
                || dstEstate.getGrundstuecksFlaeche().compareTo(BigDecimal.ZERO)<1)
            errors.add("IS24-Pflichtfeld 'GrundstuecksFlaeche' nicht angegeben (für GrundstueckGewerbe)!");
        if (dstEstate.getVermarktung()==null)
            errors.add("IS24-Pflichtfeld 'Vermarktung' nicht angegeben (für GrundstueckGewerbe)!");
        else {
            wert = dstEstate.getVermarktung().getPreis();
            // no price is handled like price=0.00
            if (wert==null || wert.compareTo(BigDecimal.ZERO)<1)
                dstEstate.getVermarktung().setPreis(BigDecimal.ZERO);

            // The hereditary lease is a JAXB element whose value must be cast to the commercial
            // Erbpacht type to read its duration; a lease without a duration in years is rejected.
            if (dstEstate.getVermarktung().getErbpacht()!=null) {
                // This cast assumes the element was built by writeVermarktungGrundstueckGewerbe
                // with the commercial Erbpacht type.
                if (((VermarktungGrundstueckGewerbeTyp.Erbpacht)dstEstate.getVermarktung().getErbpacht().getValue()).getDauerInJahren()==null)
                    errors.add("IS24-Pflichtfeld 'Vermarktung/Erbpacht/DauerInJahren' nicht angegeben (für GrundstueckGewerbe)!");
            }
        }

        // Returns null on any collected error, including ones added before this method ran.
        if (!errors.isEmpty()) return null;
        return FACTORY.createGrundstueckGewerbe(dstEstate);
    }

    // grundstueck-wohnen-kauf exposé

    protected GrundstueckWohnenKauf convertEstate(EstateImpl srcEstate, GrundstueckWohnenKauf.Type dstEstate,
                                                  List<OpenEstateType> openEstateTypes, List<String> errors) {
        dstEstate.setAbrissErforderlich(DemolitionRequired.get(srcEstate));
        dstEstate.setBaugenehmigungVorhanden(BuildingPermissionAvailable.get(srcEstate));
        dstEstate.setBebaubarMit(writeBebaubarMitWohnen(srcEstate));
        dstEstate.setBebaubarNach(writeBebaubarNach(srcEstate));
        dstEstate.setErschliessungszustand(writeErschliessungszustand(srcEstate));
        dstEstate.setFreiAb( StringUtils.trimToNull(AvailabilityBegin.get(srcEstate, getOpenEstateLanguage())) );
        if (StringUtils.isBlank(dstEstate.getFreiAb())) {
            dstEstate.setFreiAb( StringUtils.trimToNull(AvailabilityBeginDate.getAsString(srcEstate, getOpenEstateLanguage())) );
        }
        dstEstate.setGFZ(FloorAreaIndex.getAsBigDecimal(srcEstate));
        dstEstate.setGRZ(BaseAreaIndex.getAsBigDecimal(srcEstate));
        dstEstate.setKurzfristigBebaubar(BuildableInShortTerm.get(srcEstate));
        // Residential plots always get the category WOHNEN, regardless of the supplied OpenEstate
        // types.
        dstEstate.setObjektkategorie2(GrundstueckWohnenKategorienTyp.WOHNEN);
        dstEstate.setTeilbarAb(DivisibleFromArea.getAsLong(srcEstate, AreaValue.Unit.SQM));
        dstEstate.setVermarktung(writeVermarktungGrundstueckWohnenKauf(srcEstate));

        // plot area falls back to total area
        BigDecimal wert = PlotArea.getAsBigDecimal(srcEstate, AreaValue.Unit.SQM);
        // Same fallback rule as for commercial plots: non-positive or missing plot area falls back
        // to the total area.
        if (wert==null || wert.compareTo(BigDecimal.ZERO)<1)
            wert = TotalArea.getAsBigDecimal(srcEstate, AreaValue.Unit.SQM);
        dstEstate.setGrundstuecksFlaeche(wert);

        // validation of some necessary supplied values
        if (dstEstate.getGrundstuecksFlaeche() == null
                || dstEstate.getGrundstuecksFlaeche().compareTo(BigDecimal.ZERO)<1)
            errors.add("IS24-Pflichtfeld 'GrundstuecksFlaeche' nicht angegeben (für GrundstueckWohnenKauf)!");
        if (dstEstate.getVermarktung()==null)
            errors.add("IS24-Pflichtfeld 'Vermarktung' nicht angegeben (für GrundstueckWohnenKauf)!");
        else {
            // A missing or non-positive purchase price is stored as 0 rather than reported.
            wert = dstEstate.getVermarktung().getPreis();
            // no price is handled like price=0.00
            if (wert==null || wert.compareTo(BigDecimal.ZERO)<1)
                dstEstate.getVermarktung().setPreis(BigDecimal.ZERO);

            if (dstEstate.getVermarktung().getErbpacht()!=null) {
                // The cast targets the residential purchase Erbpacht type, matching
                // writeVermarktungGrundstueckWohnenKauf; a lease needs its duration in years.
                if (((VermarktungGrundstueckWohnenKaufTyp.Erbpacht)dstEstate.getVermarktung().getErbpacht().getValue()).getDauerInJahren()==null)
                    errors.add("IS24-Pflichtfeld 'Vermarktung/Erbpacht/DauerInJahren' nicht angegeben (für GrundstueckWohnenKauf)!");
            }
        }

        if (!errors.isEmpty()) return null;
        return FACTORY.createGrundstueckWohnenKauf(dstEstate);
    }

    // grundstueck-wohnen-miete exposé

    protected GrundstueckWohnenMiete convertEstate(EstateImpl srcEstate, GrundstueckWohnenMiete.Type dstEstate,
                                                   List<OpenEstateType> openEstateTypes, List<String> errors) {
        dstEstate.setAbrissErforderlich(DemolitionRequired.get(srcEstate));
        dstEstate.setBaugenehmigungVorhanden(BuildingPermissionAvailable.get(srcEstate));
        dstEstate.setBebaubarMit(writeBebaubarMitWohnen(srcEstate));
        dstEstate.setBebaubarNach(writeBebaubarNach(srcEstate));
        dstEstate.setErschliessungszustand(writeErschliessungszustand(srcEstate));
        dstEstate.setFreiAb( StringUtils.trimToNull(AvailabilityBegin.get(srcEstate, getOpenEstateLanguage())) );
        if (StringUtils.isBlank(dstEstate.getFreiAb())) {
            dstEstate.setFreiAb( StringUtils.trimToNull(AvailabilityBeginDate.getAsString(srcEstate, getOpenEstateLanguage())) );
        }
        dstEstate.setGFZ(FloorAreaIndex.getAsBigDecimal(srcEstate));
        dstEstate.setGRZ(BaseAreaIndex.getAsBigDecimal(srcEstate));
        dstEstate.setKurzfristigBebaubar(BuildableInShortTerm.get(srcEstate));
        // Rental residential plots also always get the category WOHNEN.
        dstEstate.setObjektkategorie2(GrundstueckWohnenKategorienTyp.WOHNEN);
        dstEstate.setTeilbarAb(DivisibleFromArea.getAsLong(srcEstate, AreaValue.Unit.SQM));
        dstEstate.setVermarktung(writeVermarktungGrundstueckWohnenMiete(srcEstate));

        // plot area falls back to total area
        BigDecimal wert = PlotArea.getAsBigDecimal(srcEstate, AreaValue.Unit.SQM);
        // Same fallback rule as the other plot conversions.
        if (wert==null || wert.compareTo(BigDecimal.ZERO)<1)
            wert = TotalArea.getAsBigDecimal(srcEstate, AreaValue.Unit.SQM);
        dstEstate.setGrundstuecksFlaeche(wert);

        // validation of some necessary supplied values
        if (dstEstate.getGrundstuecksFlaeche() == null
                || dstEstate.getGrundstuecksFlaeche().compareTo(BigDecimal.ZERO)<1)
            errors.add("IS24-Pflichtfeld 'GrundstuecksFlaeche' nicht angegeben (für GrundstueckWohnenMiete)!");
        if (dstEstate.getVermarktung()==null)
            errors.add("IS24-Pflichtfeld 'Vermarktung' nicht angegeben (für GrundstueckWohnenMiete)!");
        else {
            // Only the price is normalised to 0 here; no hereditary lease check is made for the
            // rental variant.
            wert = dstEstate.getVermarktung().getPreis();
            // no price is handled like price=0.00
            if (wert==null || wert.compareTo(BigDecimal.ZERO)<1)
                dstEstate.getVermarktung().setPreis(BigDecimal.ZERO);
        }

        // Returns null on any collected error, otherwise the wrapped element.
        if (!errors.isEmpty()) return null;
        return FACTORY.createGrundstueckWohnenMiete(dstEstate);
    }

}

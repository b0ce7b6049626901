package com.jallalio.openestate.impl.is24;

import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.OpenEstateType;
import com.jallalio.openestate.impl.attribs.administration.AvailabilityBegin;
import com.jallalio.openestate.impl.attribs.administration.AvailabilityBeginDate;
import com.jallalio.openestate.impl.attribs.administration.GrannyFlat;
import com.jallalio.openestate.impl.attribs.administration.HolidayProperty;
import com.jallalio.openestate.impl.attribs.administration.MonumentalProtection;
import com.jallalio.openestate.impl.attribs.administration.Rented;
import com.jallalio.openestate.impl.attribs.condition.BuildYear;
import com.jallalio.openestate.impl.attribs.condition.RefurbishmentYear;
import com.jallalio.openestate.impl.attribs.features.Applicability;
import com.jallalio.openestate.impl.attribs.features.BarrierFree;
import com.jallalio.openestate.impl.attribs.features.Basement;
import com.jallalio.openestate.impl.attribs.features.CountFloors;
import com.jallalio.openestate.impl.attribs.features.ElectricalConnectionValue;
import com.jallalio.openestate.impl.attribs.features.FloorLoading;
import com.jallalio.openestate.impl.attribs.features.Kitchen;
import com.jallalio.openestate.impl.attribs.features.Lift;
import com.jallalio.openestate.impl.attribs.features.LiftingPlatform;
import com.jallalio.openestate.impl.attribs.features.Ramp;
import com.jallalio.openestate.impl.attribs.features.ResidentialRooms;
import com.jallalio.openestate.impl.attribs.features.ResidentialServices;
import com.jallalio.openestate.impl.attribs.features.WarehouseHeight;
import com.jallalio.openestate.impl.attribs.measures.CommercialArea;
import com.jallalio.openestate.impl.attribs.measures.CountBathrooms;
import com.jallalio.openestate.impl.attribs.measures.CountBedrooms;
import com.jallalio.openestate.impl.attribs.measures.CountParkingSpaces;
import com.jallalio.openestate.impl.attribs.measures.CountRooms;
import com.jallalio.openestate.impl.attribs.measures.DivisibleFromArea;
import com.jallalio.openestate.impl.attribs.measures.PlotArea;
import com.jallalio.openestate.impl.attribs.measures.RemainingAreas;
import com.jallalio.openestate.impl.attribs.measures.ResidentialArea;
import com.jallalio.openestate.impl.attribs.measures.StorageArea;
import com.jallalio.openestate.impl.attribs.measures.TotalArea;
import com.jallalio.openestate.impl.attribs.measures.UsableArea;
import com.jallalio.openestate.impl.attribs.prices.CarParkingSpacePrice;
import com.jallalio.openestate.impl.attribs.prices.CarParkingSpaceRent;
import com.jallalio.openestate.impl.attribs.prices.CommonCharge;
import com.jallalio.openestate.impl.attribs.prices.Deposit;
import com.jallalio.openestate.impl.attribs.prices.DepositAmount;
import com.jallalio.openestate.impl.attribs.prices.HeatingCosts;
import com.jallalio.openestate.impl.attribs.prices.PurchasePrice;
import com.jallalio.openestate.impl.attribs.prices.RentExcludingServiceCharges;
import com.jallalio.openestate.impl.attribs.prices.RentIncludingServiceCharges;
import com.jallalio.openestate.impl.attribs.prices.RentalIncomePerMonth;
import com.jallalio.openestate.impl.attribs.prices.ServiceCharges;
import com.jallalio.openestate.impl.attribs.prices.ServiceChargesIncludingHeatingCosts;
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
import org.openestate.io.is24_xml.xml.HalleProduktion;
import org.openestate.io.is24_xml.xml.HausKauf;
import org.openestate.io.is24_xml.xml.HausMiete;
import org.openestate.io.is24_xml.xml.IS24ImmobilienTransfer;
import org.openestate.io.is24_xml.xml.ObjectFactory;

public class Is24XmlWriter
		extends AbstractXmlWriter<Is24XmlDocument, IS24ImmobilienTransfer> {

	/**
	 * Factory to create JAXB objects.
	 */
	private static final ObjectFactory FACTORY = Is24XmlUtils.getFactory();


	/**
	 * Fills a HalleProduktion type from the estate and appends German messages to errors for each
	 * required field that is missing. Returns the JAXB element, or null once any error is present.
	 */
	protected HalleProduktion convertEstate(final EstateImpl estate,
			HalleProduktion.Type jaxbEstate, final List<OpenEstateType> types,
			final List<String> errors) {
		jaxbEstate.setAnzahlParkflaechen(
				CountParkingSpaces.getAsLong(estate));
		jaxbEstate.setAusstattungsqualitaet(
				writeAustattungsQualitaet(estate));
		jaxbEstate.setBaujahr(
				BuildYear.getAsLong(estate));
		jaxbEstate.setBefeuerungsArt(
				writeBefeuerung(estate));
		jaxbEstate.setBodenbelag(
				writeBodenbelag(estate));
		jaxbEstate.setBodenbelastung(
				FloorLoading.getAsBigDecimal(estate));
		jaxbEstate.setEnergieausweis(
				writeEnergieausweis(estate));
		// Floors are passed on as localized text here, trimmed to null when blank, while the house
		// conversions use a numeric count.
		jaxbEstate.setEtagen(
				StringUtils.trimToNull(CountFloors.getAsString(estate, getOpenEstateLanguage())));
		jaxbEstate.setFahrzeitBAB(
				Is24Utils.getFahrtwegZeit(DistanceToMotorway.get(estate)));
		jaxbEstate.setFahrzeitBHf(
				Is24Utils.getFahrtwegZeit(DistanceToMainLineStation.get(estate)));
		jaxbEstate.setFahrzeitFlughafen(
				Is24Utils.getFahrtwegZeit(DistanceToAirport.get(estate)));
		jaxbEstate.setFreiAb(
				StringUtils.trimToNull(AvailabilityBegin.get(estate, getOpenEstateLanguage())));
		// The free-text availability wins. The formatted begin date is used only when that text is
		// blank after trimming.
		if (StringUtils.isBlank(jaxbEstate.getFreiAb())) {
			jaxbEstate.setFreiAb(
					StringUtils.trimToNull(AvailabilityBeginDate.getAsString(estate, getOpenEstateLanguage())));
		}
		jaxbEstate.setFusswegOeNV(
				Is24Utils.getFusswegZeit(DistanceToBusStation.get(estate)));
		// The walking time to a bus station takes priority. The next train station is used only
		// when the first lookup gives null.
		if (jaxbEstate.getFusswegOeNV() == null) {
			jaxbEstate.setFusswegOeNV(
					Is24Utils.getFusswegZeit(DistanceToNextTrainStation.get(estate)));
		}
		// All areas are converted to square metres and all heights to metres before they are
		// written.
		jaxbEstate.setGesamtflaeche(
				TotalArea.getAsBigDecimal(estate, AreaValue.Unit.SQM));
		jaxbEstate.setGrundstuecksFlaeche(
				PlotArea.getAsBigDecimal(estate, AreaValue.Unit.SQM));
		jaxbEstate.setHallenhoehe(
				WarehouseHeight.getAsBigDecimal(estate, LengthValue.Unit.M));
		jaxbEstate.setHebebuehne(
				LiftingPlatform.get(estate));
		jaxbEstate.setHeizungsart(
				writeHeizungsart(estate));
		jaxbEstate.setJahrLetzteModernisierung(
				RefurbishmentYear.getAsLong(estate));
		jaxbEstate.setKranbahn(
				writeKranbahn(estate));
		jaxbEstate.setLastenaufzug(
				writeLastenaufzug(estate));
		jaxbEstate.setNebenflaeche(
				RemainingAreas.getAsBigDecimal(estate, AreaValue.Unit.SQM));
		jaxbEstate.setObjektkategorie2(
				writeKategorieHalleProduktion(types));
		jaxbEstate.setObjektzustand(
				writeObjektZustand(estate));
		jaxbEstate.setPersonenaufzug(
				Lift.get(estate));
		jaxbEstate.setRampe(
				Ramp.get(estate));
		jaxbEstate.setStromanschlusswert(
				ElectricalConnectionValue.getAsLong(estate));
		jaxbEstate.setTeilbarAb(
				DivisibleFromArea.getAsBigDecimal(estate, AreaValue.Unit.SQM));
		jaxbEstate.setVermarktung(
				writeVermarktungGewerbe(estate));

		BigDecimal productionArea = StorageArea.getAsBigDecimal(estate, AreaValue.Unit.SQM);
		// A stored area counts only when it is above zero; compareTo(...) < 1 means "zero or
		// less". Storage area comes first, then commercial area, then total area. Each fallback
		// runs only when the value before it is null or not positive. For example, storage 0 and
		// commercial 350 gives 350, and total area is never read.
		if (productionArea == null || productionArea.compareTo(BigDecimal.ZERO) < 1) productionArea = CommercialArea.getAsBigDecimal(estate, AreaValue.Unit.SQM);
		if (productionArea == null || productionArea.compareTo(BigDecimal.ZERO) < 1) productionArea = TotalArea.getAsBigDecimal(estate, AreaValue.Unit.SQM);
		jaxbEstate.setLagerProduktionsFlaeche(productionArea);

		// A storage or production area of zero counts as missing, so an estate with no positive
		// area in any of the three sources is rejected.
		if (jaxbEstate.getLagerProduktionsFlaeche() == null || jaxbEstate.getLagerProduktionsFlaeche().compareTo(BigDecimal.ZERO) < 1) {
			errors.add("IS24-Pflichtfeld 'LagerProduktionsFlaeche' nicht angegeben (f\u00FCr HalleProduktion)!");
		}
		// Vermarktung must hold a Miete or a Kauf. Miete is checked first, so if both are set,
		// only the rent gets defaulted.
		if (jaxbEstate.getVermarktung() == null) {
			errors.add("IS24-Pflichtfeld 'Vermarktung' nicht angegeben (f\u00FCr HalleProduktion)!");
		} else if ((jaxbEstate.getVermarktung().getMiete() != null)) {
			// default a missing or non-positive cold rent to zero
			BigDecimal coldRent = jaxbEstate.getVermarktung().getMiete().getValue().getKaltmiete();
			// Where a Miete element exists, it always leaves with a Kaltmiete of zero or more. A
			// null or negative value becomes exactly zero, and this adds no error.
			if (coldRent == null || coldRent.compareTo(BigDecimal.ZERO) < 1) jaxbEstate.getVermarktung().getMiete().getValue().setKaltmiete(BigDecimal.ZERO);
		}
		else if ((jaxbEstate.getVermarktung().getKauf() != null)) {
			// default a missing or non-positive price to zero
			BigDecimal price = jaxbEstate.getVermarktung().getKauf().getValue().getPreis();
			// Where a Kauf element exists, it always leaves with a Preis of zero or more. A null
			// or negative value becomes exactly zero, and this adds no error.
			if (price == null || price.compareTo(BigDecimal.ZERO) < 1) jaxbEstate.getVermarktung().getKauf().getValue().setPreis(BigDecimal.ZERO);
		}
		else {
			errors.add("IS24-Pflichtfeld unvollst\u00e4ndig, weder 'Vermarktung/Miete' noch 'Vermarktung/Kauf' sind angegeben (f\u00FCr HalleProduktion)!");
		}

		// The errors list is shared with the caller and may already hold messages. Any entry,
		// including one added before this call, makes the result null even though jaxbEstate was
		// fully filled.
		return errors.isEmpty() ? FACTORY.createHalleProduktion(jaxbEstate) : null;
	}

	/**
	 * Fills a HausKauf type from the estate and appends German messages to errors for each
	 * required field that is missing. Returns the JAXB element, or null once any error is present.
	 */
	protected HausKauf convertEstate(final EstateImpl estate,
			HausKauf.Type jaxbEstate, final List<OpenEstateType> types,
			final List<String> errors) {
		jaxbEstate.setAlsFerienwohnungGeeignet(
				HolidayProperty.get(estate));
		jaxbEstate.setAnzahlBadezimmer(
				CountBathrooms.getAsLong(estate));
		jaxbEstate.setAnzahlGaragenStellplaetze(
				CountParkingSpaces.getAsLong(estate));
		jaxbEstate.setAnzahlSchlafzimmer(
				CountBedrooms.getAsLong(estate));
		jaxbEstate.setAusstattungsqualitaet(
				writeAustattungsQualitaet(estate));
		jaxbEstate.setBarrierefrei(
				BarrierFree.get(estate));
		jaxbEstate.setBaujahr(
				BuildYear.getAsLong(estate));
		jaxbEstate.setBauphase(
				writeBauphase(estate));
		jaxbEstate.setBefeuerungsArt(
				writeBefeuerung(estate));
		jaxbEstate.setDenkmalschutzobjekt(
				MonumentalProtection.get(estate));
		jaxbEstate.setEnergieausweis(
				writeEnergieausweis(estate));
		jaxbEstate.setEtagenzahl(
				CountFloors.getAsLong(estate));
		jaxbEstate.setFreiAb(
				StringUtils.trimToNull(AvailabilityBegin.get(estate, getOpenEstateLanguage())));
		// The free-text availability takes priority over the formatted begin date, as in the
		// HalleProduktion conversion.
		if (StringUtils.isBlank(jaxbEstate.getFreiAb())) {
			jaxbEstate.setFreiAb(
					StringUtils.trimToNull(AvailabilityBeginDate.getAsString(estate, getOpenEstateLanguage())));
		}
		// The flag is set only when the option is present. Otherwise GaesteWC keeps whatever value
		// jaxbEstate already had, and false is never written.
		if (ResidentialRooms.hasOption(estate,
				ResidentialRooms.Option.GUEST_TOILET)) {
			jaxbEstate.setGaesteWC(true);
		}
		jaxbEstate.setGrundstuecksFlaeche(
				PlotArea.getAsBigDecimal(estate, AreaValue.Unit.SQM));
		jaxbEstate.setHausKategorie(
				writeKategorieHaus(types));
		jaxbEstate.setHeizungsart(
				writeHeizungsart(estate));
		jaxbEstate.setJahrLetzteModernisierung(
				RefurbishmentYear.getAsLong(estate));

		// A new price block replaces any existing one, so Kaufpreise is never null after this
		// line.
		jaxbEstate.setKaufpreise(FACTORY.createVermarktungWohnKaufTyp());
		jaxbEstate.getKaufpreise().setKaufpreis(
				PurchasePrice.getAsBigDecimal(estate));
		jaxbEstate.getKaufpreise().setMieteinnahmenProMonat(
				RentalIncomePerMonth.getAsBigDecimal(estate));
		jaxbEstate.getKaufpreise().setStellplatzKaufpreis(
				CarParkingSpacePrice.getAsBigDecimal(estate));
		jaxbEstate.getKaufpreise().setWohngeld(
				CommonCharge.getAsBigDecimal(estate));

		jaxbEstate.setKeller(
				Basement.get(estate));
		jaxbEstate.setMitEinliegerwohnung(
				GrannyFlat.get(estate));
		jaxbEstate.setNutzflaeche(
				UsableArea.getAsBigDecimal(estate, AreaValue.Unit.SQM));
		jaxbEstate.setObjektzustand(
				writeObjektZustand(estate));
		jaxbEstate.setParkplatz(
				writeStellplatzKategorie(estate));
		// As with GaesteWC, Rollstuhlgerecht is only ever set to true and is otherwise left
		// untouched.
		if (Applicability.hasOption(estate,
				Applicability.Option.WHEELCHAIR)) {
			jaxbEstate.setRollstuhlgerecht(true);
		}
		jaxbEstate.setVermietet(
				Rented.get(estate));
		jaxbEstate.setZimmer(
				CountRooms.getAsBigDecimal(estate));
		BigDecimal livingArea = ResidentialArea.getAsBigDecimal(estate, AreaValue.Unit.SQM);
		// The living area falls back to the total area only when the residential area is null or
		// not positive. The check below then rejects the estate if neither gives a positive value.
		if (livingArea == null || livingArea.compareTo(BigDecimal.ZERO) < 1) livingArea = TotalArea.getAsBigDecimal(estate, AreaValue.Unit.SQM);
		jaxbEstate.setWohnflaeche(livingArea);

		if (jaxbEstate.getWohnflaeche() == null || jaxbEstate.getWohnflaeche().compareTo(BigDecimal.ZERO) < 1) {
			errors.add("IS24-Pflichtfeld 'Wohnflaeche' nicht angegeben (f\u00FCr HausKauf)!");
		}
		// The room count is required and must be above zero. Fractional counts pass because Zimmer
		// is a BigDecimal.
		if (jaxbEstate.getZimmer() == null || jaxbEstate.getZimmer().compareTo(BigDecimal.ZERO) < 1) {
			errors.add("IS24-Pflichtfeld 'Zimmer' nicht angegeben (f\u00FCr HausKauf)!");
		}
		if (jaxbEstate.getKaufpreise() == null) {
			errors.add("IS24-Pflichtfeld 'Kaufpreise' nicht angegeben (f\u00FCr HausKauf)!");
		} else if (jaxbEstate.getKaufpreise().getKaufpreis() == null || jaxbEstate.getKaufpreise().getKaufpreis().compareTo(BigDecimal.ZERO) < 1) {
			errors.add("IS24-Pflichtfeld 'Kaufpreise/Kaufpreis' nicht angegeben (f\u00FCr HausKauf)!");
		}

		return errors.isEmpty() ? FACTORY.createHausKauf(jaxbEstate) : null;
	}

	/**
	 * Fills a HausMiete type from the estate and appends German messages to errors for each
	 * required field that is missing. Returns the JAXB element, or null once any error is present.
	 */
	protected HausMiete convertEstate(final EstateImpl estate,
			HausMiete.Type jaxbEstate, final List<OpenEstateType> types,
			final List<String> errors) {
		jaxbEstate.setAnzahlBadezimmer(
				CountBathrooms.getAsLong(estate));
		jaxbEstate.setAnzahlGaragenStellplaetze(
				CountParkingSpaces.getAsLong(estate));
		jaxbEstate.setAnzahlSchlafzimmer(
				CountBedrooms.getAsLong(estate));
		jaxbEstate.setAusstattungsqualitaet(
				writeAustattungsQualitaet(estate));
		jaxbEstate.setBarrierefrei(
				BarrierFree.get(estate));
		jaxbEstate.setBaujahr(
				BuildYear.getAsLong(estate));
		jaxbEstate.setBefeuerungsArt(
				writeBefeuerung(estate));
		// BetreutesWohnen and Einbaukueche below are only ever set to true. An absent option
		// leaves the field untouched.
		if (ResidentialServices.hasOption(estate,
				ResidentialServices.Option.ASSISTED_LIVING)) {
			jaxbEstate.setBetreutesWohnen(true);
		}
		if (Kitchen.hasOption(estate,
				Kitchen.Option.FITTED_KITCHEN)) {
			jaxbEstate.setEinbaukueche(true);
		}
		jaxbEstate.setEnergieausweis(
				writeEnergieausweis(estate));
		jaxbEstate.setEtagenzahl(
				CountFloors.getAsLong(estate));
		jaxbEstate.setFreiAb(
				StringUtils.trimToNull(AvailabilityBegin.get(estate, getOpenEstateLanguage())));
		// The free-text availability takes priority over the formatted begin date, as in the other
		// conversions.
		if (StringUtils.isBlank(jaxbEstate.getFreiAb())) {
			jaxbEstate.setFreiAb(
					StringUtils.trimToNull(AvailabilityBeginDate.getAsString(estate, getOpenEstateLanguage())));
		}
		if (ResidentialRooms.hasOption(estate,
				ResidentialRooms.Option.GUEST_TOILET)) {
			jaxbEstate.setGaesteWC(true);
		}
		jaxbEstate.setGrundstuecksFlaeche(
				PlotArea.getAsBigDecimal(estate, AreaValue.Unit.SQM));
		jaxbEstate.setHausKategorie(
				writeKategorieHaus(types));
		jaxbEstate.setHaustiere(
				writeHaustiere(estate));
		jaxbEstate.setHeizungsart(
				writeHeizungsart(estate));
		jaxbEstate.setJahrLetzteModernisierung(
				RefurbishmentYear.getAsLong(estate));
		jaxbEstate.setKeller(
				Basement.get(estate));

		// A new rent block replaces any existing one, so Mietpreise is never null after this line.
		jaxbEstate.setMietpreise(FACTORY.createVermarktungWohnMieteTyp());
		jaxbEstate.getMietpreise().setKaltmiete(
				RentExcludingServiceCharges.getAsBigDecimal(estate));
		jaxbEstate.getMietpreise().setKaution(
				StringUtils.trimToNull(Deposit.get(estate, getOpenEstateLanguage())));
		// The free-text deposit wins. The amount attribute is used only when that text is null,
		// empty or whitespace, and it is passed on without trimming.
		if (StringUtils.isBlank(jaxbEstate.getMietpreise().getKaution())) {
			jaxbEstate.getMietpreise().setKaution(
					DepositAmount.getAsString(estate, getOpenEstateLanguage()));
		}
		jaxbEstate.getMietpreise().setNebenkosten(
				ServiceCharges.getAsBigDecimal(estate));
		jaxbEstate.getMietpreise().setStellplatzMiete(
				CarParkingSpaceRent.getAsBigDecimal(estate));
		jaxbEstate.getMietpreise().setWarmmiete(
				RentIncludingServiceCharges.getAsBigDecimal(estate));
		Boolean heatingInWarmrent = ServiceChargesIncludingHeatingCosts.get(estate);
		jaxbEstate.getMietpreise().setHeizkostenInWarmmieteEnthalten(heatingInWarmrent);
		BigDecimal heatingCosts = HeatingCosts.getAsBigDecimal(estate);
		// Heating costs are written only when they are positive and the estate states either way
		// whether they are part of the service charges. With the flag unset, or costs of 0,
		// Heizkosten stays empty.
		if (heatingCosts != null && heatingCosts.compareTo(BigDecimal.ZERO) > 0 && heatingInWarmrent != null) {
			jaxbEstate.getMietpreise().setHeizkosten(heatingCosts);
		}

		jaxbEstate.setNutzflaeche(
				UsableArea.getAsBigDecimal(estate, AreaValue.Unit.SQM));
		jaxbEstate.setObjektzustand(
				writeObjektZustand(estate));
		jaxbEstate.setParkplatz(
				writeStellplatzKategorie(estate));
		if (Applicability.hasOption(estate,
				Applicability.Option.WHEELCHAIR)) {
			jaxbEstate.setRollstuhlgerecht(true);
		}
		jaxbEstate.setZimmer(
				CountRooms.getAsBigDecimal(estate));
		BigDecimal livingArea = ResidentialArea.getAsBigDecimal(estate, AreaValue.Unit.SQM);
		// This is the same fallback as for HausKauf: residential area first, then total area, and
		// a positive value is required by the check below.
		if (livingArea == null || livingArea.compareTo(BigDecimal.ZERO) < 1) livingArea = TotalArea.getAsBigDecimal(estate, AreaValue.Unit.SQM);
		jaxbEstate.setWohnflaeche(livingArea);

		if (jaxbEstate.getWohnflaeche() == null || jaxbEstate.getWohnflaeche().compareTo(BigDecimal.ZERO) < 1) {
			errors.add("IS24-Pflichtfeld 'Wohnflaeche' nicht angegeben (f\u00FCr HausMiete)!");
		}
		if (jaxbEstate.getZimmer() == null || jaxbEstate.getZimmer().compareTo(BigDecimal.ZERO) < 1) {
			errors.add("IS24-Pflichtfeld 'Zimmer' nicht angegeben (f\u00FCr HausMiete)!");
		}
		if (jaxbEstate.getMietpreise() == null) {
			errors.add("IS24-Pflichtfeld 'Mietpreise' nicht angegeben (f\u00FCr HausMiete)!");
		} else if (jaxbEstate.getMietpreise().getKaltmiete() == null || jaxbEstate.getMietpreise().getKaltmiete().compareTo(BigDecimal.ZERO) < 1) {
			errors.add("IS24-Pflichtfeld 'Mietpreise/Kaltmiete' nicht angegeben (f\u00FCr HausMiete)!");
		}

		return errors.isEmpty() ? FACTORY.createHausMiete(jaxbEstate) : null;
	}

}

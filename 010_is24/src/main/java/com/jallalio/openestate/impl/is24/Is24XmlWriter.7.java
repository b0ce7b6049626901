package com.jallalio.openestate.impl.is24;
import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.OpenEstateType;
import com.jallalio.openestate.impl.OpenEstateUtils;
import com.jallalio.openestate.impl.attribs.administration.AgeOfFlatmatesMaximal;
import com.jallalio.openestate.impl.attribs.administration.AgeOfFlatmatesMinimal;
import com.jallalio.openestate.impl.attribs.administration.AgeOfRequestedFlatmatesMaximal;
import com.jallalio.openestate.impl.attribs.administration.AgeOfRequestedFlatmatesMinimal;
import com.jallalio.openestate.impl.attribs.administration.AvailabilityBegin;
import com.jallalio.openestate.impl.attribs.administration.AvailabilityBeginDate;
import com.jallalio.openestate.impl.attribs.administration.AvailabilityEndDate;
import com.jallalio.openestate.impl.attribs.administration.CountFlatmatesFemale;
import com.jallalio.openestate.impl.attribs.administration.CountFlatmatesMale;
import com.jallalio.openestate.impl.attribs.administration.CountRequestedFlatmates;
import com.jallalio.openestate.impl.attribs.administration.HolidayProperty;
import com.jallalio.openestate.impl.attribs.administration.MonumentalProtection;
import com.jallalio.openestate.impl.attribs.administration.Rented;
import com.jallalio.openestate.impl.attribs.administration.WbsRequired;
import com.jallalio.openestate.impl.attribs.condition.BuildYear;
import com.jallalio.openestate.impl.attribs.condition.RefurbishmentYear;
import com.jallalio.openestate.impl.attribs.energy_certificate.Type;
import com.jallalio.openestate.impl.attribs.features.Applicability;
import com.jallalio.openestate.impl.attribs.features.BalconyTerrace;
import com.jallalio.openestate.impl.attribs.features.BarrierFree;
import com.jallalio.openestate.impl.attribs.features.Basement;
import com.jallalio.openestate.impl.attribs.features.Bathroom;
import com.jallalio.openestate.impl.attribs.features.CountFloors;
import com.jallalio.openestate.impl.attribs.features.Floor;
import com.jallalio.openestate.impl.attribs.features.GardenUse;
import com.jallalio.openestate.impl.attribs.features.Kitchen;
import com.jallalio.openestate.impl.attribs.features.Lift;
import com.jallalio.openestate.impl.attribs.features.ResidentialRooms;
import com.jallalio.openestate.impl.attribs.features.ResidentialServices;
import com.jallalio.openestate.impl.attribs.measures.CountBathrooms;
import com.jallalio.openestate.impl.attribs.measures.CountBedrooms;
import com.jallalio.openestate.impl.attribs.measures.CountParkingSpaces;
import com.jallalio.openestate.impl.attribs.measures.CountRooms;
import com.jallalio.openestate.impl.attribs.measures.ResidentialArea;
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
import com.jallalio.openestate.impl.utils.AbstractXmlWriter;
import com.jallalio.openestate.impl.values.AreaValue;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.openestate.io.is24_xml.Is24XmlDocument;
import org.openestate.io.is24_xml.Is24XmlUtils;
import org.openestate.io.is24_xml.xml.IS24ImmobilienTransfer;
import org.openestate.io.is24_xml.xml.ObjectFactory;
import org.openestate.io.is24_xml.xml.WGZimmer;
import org.openestate.io.is24_xml.xml.WGZimmerKategorienTyp;
import org.openestate.io.is24_xml.xml.WohnungKauf;
import org.openestate.io.is24_xml.xml.WohnungMiete;

/**
 * IS24 XML-Export.<br>
 * Writes XML data, which can be uploaded to Immobilienscout24.
 *
 */
public class Is24XmlWriter extends AbstractXmlWriter<Is24XmlDocument, IS24ImmobilienTransfer> {

	private static final ObjectFactory FACTORY = Is24XmlUtils.getFactory();


	/**
	 * Fills a shared-flat room listing from the estate. Messages for missing mandatory fields go
	 * to descriptionList. Returns the wrapped element, or null when any message is present.
	 */
	protected WGZimmer convertEstate(EstateImpl estate, WGZimmer.Type target, List<OpenEstateType> flatTypes, List<String> descriptionList) {

		// administration
		target.setAlterDerzeitigeBewohnerBis(AgeOfFlatmatesMaximal.getAsLong(estate));
		target.setAlterDerzeitigeBewohnerVon(AgeOfFlatmatesMinimal.getAsLong(estate));
		target.setAlterGesuchterBewohnerBis(AgeOfRequestedFlatmatesMaximal.getAsLong(estate));
		target.setAlterGesuchterBewohnerVon(AgeOfRequestedFlatmatesMinimal.getAsLong(estate));
		target.setAnzahlBadezimmer(CountBathrooms.getAsLong(estate));
		target.setAnzahlGesuchteMitbewohner(CountRequestedFlatmates.getAsLong(estate));
		target.setAnzahlMaennlicheMitbewohner(CountFlatmatesMale.getAsLong(estate));
		target.setAnzahlWeiblicheMitbewohner(CountFlatmatesFemale.getAsLong(estate));
		target.setAufzug(Lift.get(estate));
		// Bathroom, guest toilet and similar flags are only ever set to true. A missing option
		// leaves the field untouched and never writes false.
		if (Bathroom.hasOption(estate, Bathroom.Option.BATHTUB)) {
			target.setBadewanne(true);
		}
		target.setBalkonTerrasse(BalconyTerrace.get(estate));
		target.setBarrierefrei(BarrierFree.get(estate));
		target.setBewohnerzahl(writeWgGroesse(estate));
		target.setBodenbelag(writeBodenbelagWohnen(estate));

		if (Bathroom.hasOption(estate, Bathroom.Option.SHOWER)) {
			target.setDusche(true);
		}

		target.setEtagenzahl(CountFloors.getAsLong(estate));
		target.setFreiAb(AvailabilityBeginDate.getAsCalendar(estate));
		target.setFreiBis(AvailabilityEndDate.getAsCalendar(estate));

		if (ResidentialRooms.hasOption(estate, ResidentialRooms.Option.GUEST_TOILET)) {
			target.setGaesteWC(true);
		}

		target.setGartenBenutzung(GardenUse.get(estate));
		target.setGesamtflaeche(TotalArea.getAsBigDecimal(estate, AreaValue.Unit.SQM));
		target.setGeschlechtGesuchterBewohner(writeGeschlechtWG(estate));
		target.setHaustiere(writeHaustiere(estate));
		target.setHeizungsart(writeHeizungsart(estate));
		target.setKeller(Basement.get(estate));
		target.setMobilar(writeMobilar(estate));
		target.setRauchen(writeRauchen(estate));
		target.setTVAnschluss(writeTvAnschluss(estate));
		// The room category is always written as "no information", whatever the estate says.
		target.setWGZimmerKategorie(WGZimmerKategorienTyp.KEINE_ANGABE);

		if (Bathroom.hasOption(estate, Bathroom.Option.WASHING_MACHINE_CONNECTION)) {
			target.setWaschmaschine(true);
		}

		target.setZimmer(CountRooms.getAsBigDecimal(estate));


		// prices
		target.setMietpreise(FACTORY.createVermarktungWGZimmerTyp());
		target.getMietpreise().setKaltmiete(RentExcludingServiceCharges.getAsBigDecimal(estate));
		// A free-text deposit is preferred. It is trimmed to null so that a whitespace-only text
		// falls through to the formatted deposit amount.
		target.getMietpreise().setKaution(StringUtils.trimToNull(Deposit.get(estate, getOpenEstateLanguage())));
		if (StringUtils.isBlank(target.getMietpreise().getKaution()))
			target.getMietpreise().setKaution(DepositAmount.getAsString(estate, getOpenEstateLanguage()));
		target.getMietpreise().setNebenkosten(ServiceCharges.getAsBigDecimal(estate));
		target.getMietpreise().setWarmmiete(RentIncludingServiceCharges.getAsBigDecimal(estate));

		Boolean bCostsInclusive = ServiceChargesIncludingHeatingCosts.get(estate);
		target.getMietpreise().setHeizkostenInWarmmieteEnthalten(bCostsInclusive);
		BigDecimal heatingCosts = HeatingCosts.getAsBigDecimal(estate);
		// Heating costs are written only when they are above zero and it is known whether the warm
		// rent includes them. With the inclusion flag null, a cost of 50 is dropped.
		if (heatingCosts != null && heatingCosts.compareTo(BigDecimal.ZERO) > 0) {
			if (bCostsInclusive != null) {
				target.getMietpreise().setHeizkosten(heatingCosts);
			}
		}



		// The floor attribute is text in the export language. It is parsed as a number and
		// truncated with longValue, so "2.5" gives 2, and text that does not parse leaves the
		// floor unset.
		Number nFloor = OpenEstateUtils.parseNumber(Floor.get(estate, getOpenEstateLanguage()));
		if (nFloor != null) target.setEtage(nFloor.longValue());
		

		// living area
		BigDecimal bdLivingArea = ResidentialArea.getAsBigDecimal(estate, AreaValue.Unit.SQM);
		// A residential area that is missing, zero or negative falls back to the total area.
		// compareTo(ZERO) < 1 means "not greater than zero", so 0 and -5 are both replaced. The
		// fallback is not checked itself, so a missing total area leaves the field null.
		if (bdLivingArea == null || bdLivingArea.compareTo(BigDecimal.ZERO) < 1)
			bdLivingArea = TotalArea.getAsBigDecimal(estate, AreaValue.Unit.SQM);
		target.setZimmerflaeche(bdLivingArea);

		// sonstige Angaben
		if (StringUtils.isBlank(target.getSonstigeAngaben())) {
			List<String> sonstigeAngaben = new ArrayList<String>();
			if (!StringUtils.isBlank(target.getObjektbeschreibung())) sonstigeAngaben.add(target.getObjektbeschreibung().trim());
			if (!StringUtils.isBlank(target.getLage())) sonstigeAngaben.add(target.getLage().trim());
			if (!StringUtils.isBlank(target.getAusstattung())) sonstigeAngaben.add(target.getAusstattung().trim());
			if (!sonstigeAngaben.isEmpty()) {
				target.setSonstigeAngaben(StringUtils.join(sonstigeAngaben, getXmlLineSeparator() + getXmlLineSeparator()).trim());
			};
		}
		// These three fields are cleared after the merge, so their text appears only inside
		// 'sonstigeAngaben'. Clearing them first would leave nothing to merge.
		target.setAusstattung(null);
		target.setLage(null);
		target.setObjektbeschreibung(null);

		// post validation
		if (target.getZimmerflaeche() == null || target.getZimmerflaeche().compareTo(BigDecimal.ZERO) < 1) {
			descriptionList.add("IS24-Pflichtfeld 'Zimmerflaeche' nicht angegeben (f\u00fcr WGZimmer)!");
		}
		if (target.getFreiAb() == null) {
			descriptionList.add("IS24-Pflichtfeld 'FreiAb' nicht angegeben (f\u00fcr WGZimmer)!");
		}
		if (target.getMietpreise() == null) {
			descriptionList.add("IS24-Pflichtfeld 'Mietpreise' nicht angegeben (f\u00fcr WGZimmer)!");
		} else {
			BigDecimal bdRent = target.getMietpreise().getKaltmiete();
			if (bdRent == null || bdRent.compareTo(BigDecimal.ZERO) < 1) {
				descriptionList.add("IS24-Pflichtfeld 'Mietpreise/Kaltmiete' nicht angegeben (f\u00fcr WGZimmer)!");
			}
		}

		// The element is built only when descriptionList is empty. Any entry in it, including one
		// the caller added before this call, makes the method return null.
		return (descriptionList.isEmpty()) ? FACTORY.createWGZimmer(target) : null;
	}


	/**
	 * Fills a flat-for-sale listing from the estate. Messages for missing mandatory fields go to
	 * descriptionList. Returns the wrapped element, or null when any message is present.
	 */
	protected WohnungKauf convertEstate(EstateImpl estate, WohnungKauf.Type target, List<OpenEstateType> flatTypes, List<String> descriptionList) {

		// administration
		target.setAlsFerienwohnungGeeignet(HolidayProperty.get(estate));
		target.setAnzahlBadezimmer(CountBathrooms.getAsLong(estate));
		target.setAnzahlGaragenStellplaetze(CountParkingSpaces.getAsLong(estate));
		target.setAnzahlSchlafzimmer(CountBedrooms.getAsLong(estate));
		target.setAufzug(Lift.get(estate));
		target.setAusstattungsqualitaet(writeAustattungsQualitaet(estate));
		target.setBalkonTerrasse(BalconyTerrace.get(estate));
		target.setBarrierefrei(BarrierFree.get(estate));
		target.setBaujahr(BuildYear.getAsLong(estate));
		target.setBefeuerungsArt(writeBefeuerung(estate));
		if (ResidentialServices.hasOption(estate, ResidentialServices.Option.ASSISTED_LIVING)) {
			target.setBetreutesWohnen(true);
		}
		target.setDenkmalschutzobjekt(MonumentalProtection.get(estate));
		if (Kitchen.hasOption(estate, Kitchen.Option.FITTED_KITCHEN)) {
			target.setEinbaukueche(true);
		}
		target.setEnergieausweis(writeEnergieausweis(estate));
		target.setEtagenzahl(CountFloors.getAsLong(estate));
		// The free-text availability is preferred. The formatted begin date is used only when that
		// text is blank, and both are trimmed to null so that whitespace never counts as a value.
		target.setFreiAb(StringUtils.trimToNull(AvailabilityBegin.get(estate, getOpenEstateLanguage())));
		if (StringUtils.isBlank(target.getFreiAb()))
			target.setFreiAb(StringUtils.trimToNull(AvailabilityBeginDate.getAsString(estate, getOpenEstateLanguage())));
		if (ResidentialRooms.hasOption(estate, ResidentialRooms.Option.GUEST_TOILET)) {
			target.setGaesteWC(true);
		}
		target.setGartenBenutzung(GardenUse.get(estate));
		target.setHeizungsart(writeHeizungsart(estate));
		target.setJahrLetzteModernisierung(RefurbishmentYear.getAsLong(estate));

		// prices
		target.setKaufpreise(FACTORY.createVermarktungWohnKaufTyp());
		target.getKaufpreise().setKaufpreis(PurchasePrice.getAsBigDecimal(estate));
		target.getKaufpreise().setMieteinnahmenProMonat(RentalIncomePerMonth.getAsBigDecimal(estate));
		target.getKaufpreise().setStellplatzKaufpreis(CarParkingSpacePrice.getAsBigDecimal(estate));
		target.getKaufpreise().setWohngeld(CommonCharge.getAsBigDecimal(estate));

		target.setKeller(Basement.get(estate));
		target.setNutzflaeche(UsableArea.getAsBigDecimal(estate, AreaValue.Unit.SQM));
		target.setObjektzustand(writeObjektZustand(estate));
		target.setParkplatz(writeStellplatzKategorie(estate));
		if (Applicability.hasOption(estate, Applicability.Option.WHEELCHAIR)) {
			target.setRollstuhlgerecht(true);
		}
		target.setVermietet(Rented.get(estate));
		target.setWohnungKategorie(writeKategorieWohnung(flatTypes));
		target.setZimmer(CountRooms.getAsBigDecimal(estate));

		// living area
		Number nFloor = OpenEstateUtils.parseNumber(Floor.get(estate, getOpenEstateLanguage()));
		if (nFloor != null) target.setEtage(nFloor.longValue());
		// Same fallback as for rooms: a missing or non-positive living area is replaced by the
		// total area.
		BigDecimal bdLivingArea = ResidentialArea.getAsBigDecimal(estate, AreaValue.Unit.SQM);
		if (bdLivingArea == null || bdLivingArea.compareTo(BigDecimal.ZERO) < 1)
			bdLivingArea = TotalArea.getAsBigDecimal(estate, AreaValue.Unit.SQM);
		target.setWohnflaeche(bdLivingArea);

		if (target.getWohnflaeche() == null || target.getWohnflaeche().compareTo(BigDecimal.ZERO) < 1) {
			descriptionList.add("IS24-Pflichtfeld 'Wohnflaeche' nicht angegeben (f\u00fcr WohnungKauf)!");
		}
		// The room count must be above zero. A value such as 0.5 passes, while 0 or a missing
		// value fails.
		if (target.getZimmer() == null || target.getZimmer().compareTo(BigDecimal.ZERO) < 1) {
			descriptionList.add("IS24-Pflichtfeld 'Zimmer' nicht angegeben (f\u00fcr WohnungKauf)!");
		}
		if (target.getKaufpreise() == null) {
			descriptionList.add("IS24-Pflichtfeld 'Kaufpreise' nicht angegeben (f\u00fcr WohnungKauf)!");
		} else {
			BigDecimal bdPrice = target.getKaufpreise().getKaufpreis();
			if (bdPrice == null || bdPrice.compareTo(BigDecimal.ZERO) < 1) {
				descriptionList.add("IS24-Pflichtfeld 'Kaufpreise/Kaufpreis' nicht angegeben (f\u00fcr WohnungKauf)!");
			}
		}

		return (descriptionList.isEmpty()) ? FACTORY.createWohnungKauf(target) : null;
	}

	
	/**
	 * Fills a flat-for-rent listing from the estate. Messages for missing mandatory fields go to
	 * descriptionList. Returns the wrapped element, or null when any message is present.
	 */
	protected WohnungMiete convertEstate(EstateImpl estate, WohnungMiete.Type target, List<OpenEstateType> flatTypes, List<String> descriptionList) {

		// administration
		target.setAnzahlBadezimmer(CountBathrooms.getAsLong(estate));
		target.setAnzahlGaragenStellplaetze(CountParkingSpaces.getAsLong(estate));
		target.setAnzahlSchlafzimmer(CountBedrooms.getAsLong(estate));
		target.setAufzug(Lift.get(estate));
		target.setAusstattungsqualitaet(writeAustattungsQualitaet(estate));
		target.setBalkonTerrasse(BalconyTerrace.get(estate));
		target.setBarrierefrei(BarrierFree.get(estate));
		target.setBaujahr(BuildYear.getAsLong(estate));
		target.setBefeuerungsArt(writeBefeuerung(estate));
		if (ResidentialServices.hasOption(estate, ResidentialServices.Option.ASSISTED_LIVING)) {
			target.setBetreutesWohnen(true);
		}
		if (Kitchen.hasOption(estate, Kitchen.Option.FITTED_KITCHEN)) {
			target.setEinbaukueche(true);
		}
		target.setEnergieausweis(writeEnergieausweis(estate));
		target.setEtagenzahl(CountFloors.getAsLong(estate));
		target.setFoerderung(WbsRequired.get(estate));
		// The free-text availability start is preferred over the formatted begin date, as in the
		// sale listing.
		target.setFreiAb(StringUtils.trimToNull(AvailabilityBegin.get(estate, getOpenEstateLanguage())));
		if (StringUtils.isBlank(target.getFreiAb()))
			target.setFreiAb(StringUtils.trimToNull(AvailabilityBeginDate.getAsString(estate, getOpenEstateLanguage())));
		if (ResidentialRooms.hasOption(estate, ResidentialRooms.Option.GUEST_TOILET)) {
			target.setGaesteWC(true);
		}
		target.setGartenBenutzung(GardenUse.get(estate));
		target.setHaustiere(writeHaustiere(estate));
		target.setHeizungsart(writeHeizungsart(estate));
		target.setJahrLetzteModernisierung(RefurbishmentYear.getAsLong(estate));
		target.setKeller(Basement.get(estate));

		// prices
		target.setMietpreise(FACTORY.createVermarktungWohnMieteTyp());
		target.getMietpreise().setKaltmiete(RentExcludingServiceCharges.getAsBigDecimal(estate));
		// The deposit text wins over the formatted amount. Blank text falls through to the amount.
		target.getMietpreise().setKaution(StringUtils.trimToNull(Deposit.get(estate, getOpenEstateLanguage())));
		if (StringUtils.isBlank(target.getMietpreise().getKaution()))
			target.getMietpreise().setKaution(DepositAmount.getAsString(estate, getOpenEstateLanguage()));
		target.getMietpreise().setNebenkosten(ServiceCharges.getAsBigDecimal(estate));
		target.getMietpreise().setStellplatzMiete(CarParkingSpaceRent.getAsBigDecimal(estate));
		target.getMietpreise().setWarmmiete(RentIncludingServiceCharges.getAsBigDecimal(estate));

		Boolean bCostsInclusive = ServiceChargesIncludingHeatingCosts.get(estate);
		target.getMietpreise().setHeizkostenInWarmmieteEnthalten(bCostsInclusive);
		BigDecimal heatingCosts = HeatingCosts.getAsBigDecimal(estate);
		// Heating costs are written only when they are positive and the warm-rent inclusion flag
		// is known.
		if (heatingCosts != null && heatingCosts.compareTo(BigDecimal.ZERO) > 0) {
			if (bCostsInclusive != null) {
				target.getMietpreise().setHeizkosten(heatingCosts);
			}
		}

		target.setNutzflaeche(UsableArea.getAsBigDecimal(estate, AreaValue.Unit.SQM));
		target.setObjektzustand(writeObjektZustand(estate));
		target.setParkplatz(writeStellplatzKategorie(estate));
		if (Applicability.hasOption(estate, Applicability.Option.WHEELCHAIR)) {
			target.setRollstuhlgerecht(true);
		}
		target.setWohnungKategorie(writeKategorieWohnung(flatTypes));
		target.setZimmer(CountRooms.getAsBigDecimal(estate));

		// living area
		Number nFloor = OpenEstateUtils.parseNumber(Floor.get(estate, getOpenEstateLanguage()));
		if (nFloor != null) target.setEtage(nFloor.longValue());
		// A missing or non-positive living area falls back to the total area, so small units with
		// only a total area still pass the check below.
		BigDecimal bdLivingArea = ResidentialArea.getAsBigDecimal(estate, AreaValue.Unit.SQM);
		if (bdLivingArea == null || bdLivingArea.compareTo(BigDecimal.ZERO) < 1)
			bdLivingArea = TotalArea.getAsBigDecimal(estate, AreaValue.Unit.SQM);
		target.setWohnflaeche(bdLivingArea);

		if (target.getWohnflaeche() == null || target.getWohnflaeche().compareTo(BigDecimal.ZERO) < 1) {
			descriptionList.add("IS24-Pflichtfeld 'Wohnflaeche' nicht angegeben (f\u00fcr WohnungMiete)!");
		}
		if (target.getZimmer() == null || target.getZimmer().compareTo(BigDecimal.ZERO) < 1) {
			descriptionList.add("IS24-Pflichtfeld 'Zimmer' nicht angegeben (f\u00fcr WohnungMiete)!");
		}
		// The price block was created above, so only a cold rent that is missing or not above zero
		// triggers a message here.
		if (target.getMietpreise() == null) {
			descriptionList.add("IS24-Pflichtfeld 'Mietpreise' nicht angegeben (f\u00fcr WohnungMiete)!");
		} else {
			BigDecimal bdRent = target.getMietpreise().getKaltmiete();
			if (bdRent == null || bdRent.compareTo(BigDecimal.ZERO) < 1) {
				descriptionList.add("IS24-Pflichtfeld 'Mietpreise/Kaltmiete' nicht angegeben (f\u00fcr WohnungMiete)!");
			}
		}

		return (descriptionList.isEmpty()) ? FACTORY.createWohnungMiete(target) : null;
	}

}

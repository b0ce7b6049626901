package com.jallalio.openestate.impl.is24;
import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.OpenEstateAttrib;
import com.jallalio.openestate.impl.OpenEstateType;
import com.jallalio.openestate.impl.OpenEstateUtils;
import com.jallalio.openestate.impl.attribs.administration.AvailabilityBegin;
import com.jallalio.openestate.impl.attribs.administration.AvailabilityBeginDate;
import com.jallalio.openestate.impl.attribs.administration.AvailabilityEndDate;
import com.jallalio.openestate.impl.attribs.administration.MonumentalProtection;
import com.jallalio.openestate.impl.attribs.administration.OccupationPeriodMaximum;
import com.jallalio.openestate.impl.attribs.administration.OccupationPeriodMinimum;
import com.jallalio.openestate.impl.attribs.administration.PeopleMaximumCount;
import com.jallalio.openestate.impl.attribs.condition.BuildYear;
import com.jallalio.openestate.impl.attribs.condition.RefurbishmentYear;
import com.jallalio.openestate.impl.attribs.features.Applicability;
import com.jallalio.openestate.impl.attribs.features.BalconyTerrace;
import com.jallalio.openestate.impl.attribs.features.BarrierFree;
import com.jallalio.openestate.impl.attribs.features.Basement;
import com.jallalio.openestate.impl.attribs.features.CountFloors;
import com.jallalio.openestate.impl.attribs.features.Floor;
import com.jallalio.openestate.impl.attribs.features.Furnished;
import com.jallalio.openestate.impl.attribs.features.GardenUse;
import com.jallalio.openestate.impl.attribs.features.Lift;
import com.jallalio.openestate.impl.attribs.features.ResidentialRooms;
import com.jallalio.openestate.impl.attribs.measures.CommercialArea;
import com.jallalio.openestate.impl.attribs.measures.CountParkingSpaces;
import com.jallalio.openestate.impl.attribs.measures.CountRooms;
import com.jallalio.openestate.impl.attribs.measures.DivisibleFromArea;
import com.jallalio.openestate.impl.attribs.measures.PlotArea;
import com.jallalio.openestate.impl.attribs.measures.RemainingAreas;
import com.jallalio.openestate.impl.attribs.measures.ResidentialArea;
import com.jallalio.openestate.impl.attribs.measures.TotalArea;
import com.jallalio.openestate.impl.attribs.measures.UsableArea;
import com.jallalio.openestate.impl.attribs.prices.CarParkingSpaceRent;
import com.jallalio.openestate.impl.attribs.prices.Deposit;
import com.jallalio.openestate.impl.attribs.prices.DepositAmount;
import com.jallalio.openestate.impl.attribs.prices.RentExcludingServiceCharges;
import com.jallalio.openestate.impl.attribs.prices.RentFlatRate;
import com.jallalio.openestate.impl.attribs.prices.RentFlatRatePer;
import com.jallalio.openestate.impl.attribs.prices.ServiceCharges;
import com.jallalio.openestate.impl.attribs.surroundings.DistanceToAirport;
import com.jallalio.openestate.impl.attribs.surroundings.DistanceToBusStation;
import com.jallalio.openestate.impl.attribs.surroundings.DistanceToMainLineStation;
import com.jallalio.openestate.impl.attribs.surroundings.DistanceToMotorway;
import com.jallalio.openestate.impl.attribs.surroundings.DistanceToNextTrainStation;
import com.jallalio.openestate.impl.utils.AbstractXmlWriter;
import com.jallalio.openestate.impl.values.AreaValue;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.openestate.io.is24_xml.Is24XmlDocument;
import org.openestate.io.is24_xml.Is24XmlUtils;
import org.openestate.io.is24_xml.xml.IS24ImmobilienTransfer;
import org.openestate.io.is24_xml.xml.ObjectFactory;
import org.openestate.io.is24_xml.xml.SonstigeGewerbe;
import org.openestate.io.is24_xml.xml.WAZ;
import org.openestate.io.is24_xml.xml.WazTyp;
import org.openestate.io.is24_xml.xml.WazZeiteinheitenTyp;

/**
 * A writer, that converts estates into <em>IS24 Xml</em> elements.
 */
public class Is24XmlWriter
		extends AbstractXmlWriter<Is24XmlDocument, IS24ImmobilienTransfer> {

	private static final ObjectFactory FACTORY = Is24XmlUtils.getFactory();

	protected SonstigeGewerbe convertEstate(EstateImpl e,
			SonstigeGewerbe.Type sg, List<OpenEstateType> categories, List<String> messages) {
		// Sonstige Nutzungsarten
		sg.setAnzahlParkflaechen(CountParkingSpaces.getAsLong(e));
		sg.setAusstattungsqualitaet(writeAustattungsQualitaet(e));
		sg.setBaujahr(BuildYear.getAsLong(e));
		sg.setBefeuerungsArt(writeBefeuerung(e));
		sg.setBodenbelag(writeBodenbelag(e));
		sg.setDenkmalschutzobjekt(MonumentalProtection.get(e));
		sg.setEnergieausweis(writeEnergieausweis(e));
		// Blank floor counts are written as null rather than as an empty element.
		sg.setEtagen(StringUtils.trimToNull(CountFloors.getAsString(e, getOpenEstateLanguage())));
		sg.setFahrzeitBAB(Is24Utils.getFahrtwegZeit(DistanceToMotorway.get(e)));
		sg.setFahrzeitBHf(Is24Utils.getFahrtwegZeit(DistanceToMainLineStation.get(e)));
		sg.setFahrzeitFlughafen(Is24Utils.getFahrtwegZeit(DistanceToAirport.get(e)));
		sg.setFreiAb(StringUtils.trimToNull(AvailabilityBegin.get(e, getOpenEstateLanguage())));
		// The free-text availability wins; the formatted begin date is used only when the text is
		// blank.
		if (StringUtils.isBlank(sg.getFreiAb())) sg.setFreiAb(StringUtils.trimToNull(
				AvailabilityBeginDate.getAsString(e, getOpenEstateLanguage())));
		sg.setFusswegOeNV(Is24Utils.getFusswegZeit(DistanceToBusStation.get(e)));
		// The bus-stop walking time is preferred; the train-station time fills in only when no bus
		// value could be derived.
		if (sg.getFusswegOeNV() == null) sg.setFusswegOeNV(Is24Utils.getFusswegZeit(DistanceToNextTrainStation.get(e)));
		sg.setGesamtflaeche(TotalArea.getAsBigDecimal(e, AreaValue.Unit.SQM));
		sg.setGrundstuecksFlaeche(PlotArea.getAsBigDecimal(e, AreaValue.Unit.SQM));
		sg.setHeizungsart(writeHeizungsart(e));
		sg.setJahrLetzteModernisierung(RefurbishmentYear.getAsLong(e));
		sg.setKeller(Basement.get(e));
		sg.setNebenflaeche(RemainingAreas.getAsBigDecimal(e, AreaValue.Unit.SQM));
		sg.setObjektkategorie2(writeKategorieSonstigesGewerbe(categories));
		sg.setObjektzustand(writeObjektZustand(e));
		sg.setPersonenaufzug(Lift.get(e));
		sg.setTeilbarAb(DivisibleFromArea.getAsBigDecimal(e, AreaValue.Unit.SQM));
		sg.setVermarktung(writeVermarktungGewerbe2(e));
		BigDecimal roomArea = UsableArea.getAsBigDecimal(e, AreaValue.Unit.SQM);
		// A zero or negative area counts as absent, so the lookup falls back from usable area to
		// commercial area and then to total area.
		if (roomArea == null || roomArea.compareTo(BigDecimal.ZERO)<1) {
			roomArea = CommercialArea.getAsBigDecimal(e, AreaValue.Unit.SQM);
		}
		if (roomArea == null || roomArea.compareTo(BigDecimal.ZERO)<1) {
			roomArea = TotalArea.getAsBigDecimal(e, AreaValue.Unit.SQM);
		}
		sg.setHauptflaeche(roomArea);
		
		// Pflichtfelder
		if (sg.getObjektkategorie2() == null) {
			messages.add("IS24-Pflichtfeld 'Objektkategorie2' nicht angegeben (für SonstigeGewerbe)!");
		}
		if (sg.getVermarktung() == null) {
			messages.add("IS24-Pflichtfeld 'Vermarktung' nicht angegeben (für SonstigeGewerbe)!");
		} else {
			BigDecimal price = sg.getVermarktung().getPreis();
			// A missing or non-positive price is replaced by zero, so Preis is never left null
			// once Vermarktung exists; this does not add a message.
			if (price == null || price.compareTo(BigDecimal.ZERO)<1) {
				sg.getVermarktung().setPreis(BigDecimal.ZERO);
			}
			// Vermarktung must state rent or purchase; an empty Vermarktung still produces a
			// message.
			if (sg.getVermarktung().getMiete()==null && sg.getVermarktung().getKauf()==null) {
				messages.add("IS24-Pflichtfeld unvollständig, weder 'Vermarktung/Miete' " +
						"noch 'Vermarktung/Kauf' sind angegeben (für SonstigeGewerbe)!");
			}
		}
		
		// Returns null when any message was collected, including messages the caller put in the
		// list before this call, so the list must be empty on entry for a result to be produced.
		return (messages.isEmpty()) ? FACTORY.createSonstigeGewerbe(sg) : null;
	}
	
	
	protected WAZ convertEstate(EstateImpl e, WAZ.Type waz,
			List<OpenEstateType> categories, List<String> messages) {
		waz.setAnzahlGaragenStellplaetze(CountParkingSpaces.getAsLong(e));
		waz.setAnzahlPersonen(PeopleMaximumCount.getAsLong(e));
		waz.setAufzug(Lift.get(e));
		waz.setBalkonTerrasse(BalconyTerrace.get(e));
		waz.setBarrierefrei(BarrierFree.get(e));
		waz.setBefeuerungsArt(writeBefeuerung(e));
		waz.setEnergieausweis(writeEnergieausweis(e));
		waz.setEtagenzahl(CountFloors.getAsLong(e));
		waz.setFreiAb(AvailabilityBeginDate.getAsCalendar(e));
		waz.setFreiBis(AvailabilityEndDate.getAsCalendar(e));
		// Only a true value is ever written; without a guest toilet the element stays unset rather
		// than false.
		if (ResidentialRooms.hasOption(e, ResidentialRooms.Option.GUEST_TOILET)) waz.setGaesteWC(true);
		waz.setGartenBenutzung(GardenUse.get(e));
		waz.setGeschlecht(writeGeschlecht(e));
		waz.setHaustiere(writeHaustiere(e));
		waz.setHeizungsart(writeHeizungsart(e));
		waz.setKaution(StringUtils.trimToNull(Deposit.get(e, getOpenEstateLanguage())));
		// The free-text deposit wins; the numeric deposit amount is written only when the text is
		// blank.
		if (StringUtils.isBlank(waz.getKaution())) waz.setKaution(DepositAmount.getAsString(e, getOpenEstateLanguage()));
		waz.setKeller(Basement.get(e));
		// Only a YES option sets the flag; any other option or no value leaves the element unset.
		if (Furnished.Option.YES.equals(Furnished.get(e))) waz.setMobilar(true);
		waz.setObjektzustand(writeObjektZustandWaz(e));
		waz.setParkplatz(writeStellplatzKategorie(e));
		waz.setParkplatzmiete(CarParkingSpaceRent.getAsBigDecimal(e));
		waz.setRaucherOk(writeRaucherOk(e));
		// Only a wheelchair option sets the flag to true; otherwise the element stays unset.
		if (Applicability.hasOption(e, Applicability.Option.WHEELCHAIR)) waz.setRollstuhlgerecht(true);
		waz.setWazKategorie(writeKategorieWaz(categories));
		waz.setWohnflaeche(ResidentialArea.getAsBigDecimal(e, AreaValue.Unit.SQM));
		waz.setZimmer(CountRooms.getAsBigDecimal(e));
		
		// Rent excluding service charges and flat-rate rent are mutually exclusive here: when both
		// attributes exist, only Monatsmiete is filled and Pauschalmiete stays null.
		if (e.hasAttribute(OpenEstateAttrib.PRICES_RENT_EXCLUDING_SERVICE_CHARGES)) {
			waz.setMonatsmiete(new WazTyp.Monatsmiete());
			waz.getMonatsmiete().setKaltmiete(RentExcludingServiceCharges.getAsBigDecimal(e));
			waz.getMonatsmiete().setNebenkosten(ServiceCharges.getAsBigDecimal(e));
		} else if (e.hasAttribute(OpenEstateAttrib.PRICES_RENT_FLAT_RATE)) {
			waz.setPauschalmiete(new WazTyp.Pauschalmiete());
			waz.getPauschalmiete().setMietePauschal(RentFlatRate.getAsBigDecimal(e));
			// Only month, week and day map to a time unit; any other option leaves MietePro null,
			// which triggers a message at 220.
			RentFlatRatePer.Option per = RentFlatRatePer.get(e);
			if (RentFlatRatePer.Option.MONTH.equals(per)) waz.getPauschalmiete().setMietePro(WazZeiteinheitenTyp.MONAT);
			else if (RentFlatRatePer.Option.WEEK.equals(per)) waz.getPauschalmiete().setMietePro(WazZeiteinheitenTyp.WOCHE);
			else if (RentFlatRatePer.Option.DAY.equals(per)) waz.getPauschalmiete().setMietePro(WazZeiteinheitenTyp.TAG);
		}
		
		// Elemente mit Zahlentypen
		Number number;
		// The floor text is parsed as a number and truncated to long, so "2.5" becomes 2; text
		// that does not parse leaves Etage unset.
		number = OpenEstateUtils.parseNumber(Floor.get(e, getOpenEstateLanguage()));
		if (number != null) waz.setEtage(number.longValue());
		number = OpenEstateUtils.parseNumber(OccupationPeriodMaximum.get(e, getOpenEstateLanguage()));
		// The parsed number is widened to BigDecimal by type: BigDecimal as is, BigInteger
		// exactly, anything else through its double value, so a Long 12 becomes 12.0.
		if (number instanceof BigDecimal) waz.setMaximalmietdauer((BigDecimal) number);
		else if (number instanceof BigInteger) waz.setMaximalmietdauer(new BigDecimal((BigInteger) number));
		else if (number!=null) waz.setMaximalmietdauer(BigDecimal.valueOf(number.doubleValue()));
		// A zero or negative maximum rental period is dropped, leaving the element unset.
		if (waz.getMaximalmietdauer()!=null && waz.getMaximalmietdauer().compareTo(BigDecimal.ZERO)<1) {
			waz.setMaximalmietdauer(null);
		}
		number = OpenEstateUtils.parseNumber(OccupationPeriodMinimum.get(e, getOpenEstateLanguage()));
		// Same conversion as for the maximum period, applied to the minimum rental period.
		if (number instanceof BigDecimal) waz.setMidestmietdauer((BigDecimal) number);
		else if (number instanceof BigInteger) waz.setMidestmietdauer(new BigDecimal((BigInteger) number));
		else if (number!=null) waz.setMidestmietdauer(BigDecimal.valueOf(number.doubleValue()));
		// A zero or negative minimum rental period is dropped, leaving the element unset.
		if (waz.getMidestmietdauer()!=null && waz.getMidestmietdauer().compareTo(BigDecimal.ZERO)<1) {
			waz.setMidestmietdauer(null);
		}
		
		BigDecimal roomArea = ResidentialArea.getAsBigDecimal(e, AreaValue.Unit.SQM);
		if (roomArea == null || roomArea.compareTo(BigDecimal.ZERO)<1) {
			roomArea = TotalArea.getAsBigDecimal(e, AreaValue.Unit.SQM);
		}
		// Overwrites the value set at 159 with the residential area, or the total area when that
		// is missing or not positive; the earlier assignment only lasts until here.
		waz.setWohnflaeche(roomArea);
		
		// Pflichtfelder
		if (waz.getWohnflaeche() == null || waz.getWohnflaeche().compareTo(BigDecimal.ZERO)<1) {
			messages.add("IS24-Pflichtfeld 'Wohnflaeche' nicht angegeben (für WAZ)!");
		}
		if (waz.getWazKategorie() == null) {
			messages.add("IS24-Pflichtfeld 'WazKategorie' nicht angegeben (für WAZ)!");
		}
		// A zero or negative room count counts as not given.
		if (waz.getZimmer() == null || waz.getZimmer().compareTo(BigDecimal.ZERO)<1) {
			messages.add("IS24-Pflichtfeld 'Zimmer' nicht angegeben (für WAZ)!");
		}
		if (waz.getFreiAb() == null) {
			messages.add("IS24-Pflichtfeld 'FreiAb' nicht angegeben (für WAZ)!");
		}
		// Pauschalmiete is checked as required, so an estate that only set Monatsmiete (rent
		// excluding service charges takes precedence at 162) always gets a message here and
		// converts to null.
		if (waz.getPauschalmiete() == null) {
			messages.add("IS24-Pflichtfeld 'Pauschalmiete' nicht angegeben (für WAZ)!");
		} else {
			BigDecimal price = waz.getPauschalmiete().getMietePauschal();
			if (price == null || price.compareTo(BigDecimal.ZERO)<1) {
				messages.add("IS24-Pflichtfeld 'Pauschalmiete/MietePauschal' nicht angegeben (für WAZ)!");
			}
			if (waz.getPauschalmiete().getMietePro() == null) {
				messages.add("IS24-Pflichtfeld 'Pauschalmiete/MietePro' nicht angegeben (für WAZ)!");
			}
		}
		if (waz.getMonatsmiete() != null) {
			BigDecimal price = waz.getMonatsmiete().getKaltmiete();
			// Monatsmiete is optional, but when present its Kaltmiete must be positive.
			if (price == null || price.compareTo(BigDecimal.ZERO)<1) {
				messages.add("IS24-Pflichtfeld 'Monatsmiete/Kaltmiete' nicht angegeben (für WAZ)!");
			}
		}
		
		// Returns null when any message was collected, including messages already in the list on
		// entry; callers pass an empty list to get the element.
		return (messages.isEmpty()) ? FACTORY.createWAZ(waz) : null;
	}
	

}

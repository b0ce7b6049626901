package com.jallalio.openestate.impl.is24;
import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.OpenEstateType;
import com.jallalio.openestate.impl.attribs.administration.AvailabilityBegin;
import com.jallalio.openestate.impl.attribs.administration.AvailabilityBeginDate;
import com.jallalio.openestate.impl.attribs.administration.MonumentalProtection;
import com.jallalio.openestate.impl.attribs.condition.BuildYear;
import com.jallalio.openestate.impl.attribs.condition.RefurbishmentYear;
import com.jallalio.openestate.impl.attribs.features.BarrierFree;
import com.jallalio.openestate.impl.attribs.features.Basement;
import com.jallalio.openestate.impl.attribs.features.CanteenCafeteria;
import com.jallalio.openestate.impl.attribs.features.CeilingLoad;
import com.jallalio.openestate.impl.attribs.features.CountFloors;
import com.jallalio.openestate.impl.attribs.features.Lift;
import com.jallalio.openestate.impl.attribs.features.Ramp;
import com.jallalio.openestate.impl.attribs.measures.CommercialArea;
import com.jallalio.openestate.impl.attribs.measures.CountParkingSpaces;
import com.jallalio.openestate.impl.attribs.measures.DivisibleFromArea;
import com.jallalio.openestate.impl.attribs.measures.FrontWindowLength;
import com.jallalio.openestate.impl.attribs.measures.Height;
import com.jallalio.openestate.impl.attribs.measures.Length;
import com.jallalio.openestate.impl.attribs.measures.OfficeArea;
import com.jallalio.openestate.impl.attribs.measures.PlotArea;
import com.jallalio.openestate.impl.attribs.measures.RemainingAreas;
import com.jallalio.openestate.impl.attribs.measures.RentableArea;
import com.jallalio.openestate.impl.attribs.measures.ResidentialArea;
import com.jallalio.openestate.impl.attribs.measures.SalesArea;
import com.jallalio.openestate.impl.attribs.measures.TotalArea;
import com.jallalio.openestate.impl.attribs.measures.UsableArea;
import com.jallalio.openestate.impl.attribs.measures.Width;
import com.jallalio.openestate.impl.attribs.prices.CarParkingSpacePrice;
import com.jallalio.openestate.impl.attribs.prices.PurchasePrice;
import com.jallalio.openestate.impl.attribs.prices.PurchasePriceOnAnnualRentalIncome;
import com.jallalio.openestate.impl.attribs.prices.PurchasePricePerArea;
import com.jallalio.openestate.impl.attribs.prices.RentalIncomeActualPerAnnum;
import com.jallalio.openestate.impl.attribs.prices.RentalIncomeDebitPerAnnum;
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

import javax.xml.bind.JAXBElement;
import javax.xml.namespace.QName;

import org.apache.commons.lang3.StringUtils;
import org.openestate.io.is24_xml.Is24XmlDocument;
import org.openestate.io.is24_xml.Is24XmlUtils;
import org.openestate.io.is24_xml.xml.Anlageobjekt;
import org.openestate.io.is24_xml.xml.BueroPraxis;
import org.openestate.io.is24_xml.xml.Einzelhandel;
import org.openestate.io.is24_xml.xml.GarageKauf;
import org.openestate.io.is24_xml.xml.HebeanlageTyp;
import org.openestate.io.is24_xml.xml.IS24ImmobilienTransfer;
import org.openestate.io.is24_xml.xml.ObjectFactory;

public class Is24XmlWriter
       extends AbstractXmlWriter<Is24XmlDocument, IS24ImmobilienTransfer> {

    /**
     * One shared factory is used for all JAXB element creation in this writer.
     */
    private static final ObjectFactory FACTORY = Is24XmlUtils.getFactory();

    /** Copies the values from the OpenEstate estate into an Anlageobjekt. */
    protected Anlageobjekt convertEstate(EstateImpl estateImpl, Anlageobjekt.Type xml,
            List<OpenEstateType> boerseTypes, List<String> errors) {

        xml.setAnzahlParkflaechen(CountParkingSpaces.getAsLong(estateImpl));
        xml.setAusstattungsqualitaet(writeAustattungsQualitaet(estateImpl));
        xml.setBaujahr(BuildYear.getAsLong(estateImpl));
        xml.setBefeuerungsArt(writeBefeuerung(estateImpl));
        xml.setDenkmalschutzobjekt(MonumentalProtection.get(estateImpl));
        xml.setEnergieausweis(writeEnergieausweis(estateImpl));
        // trimToNull turns a blank floor count into null, so no empty Etagen element is written.
        xml.setEtagen(StringUtils.trimToNull(CountFloors.getAsString(estateImpl, getOpenEstateLanguage())));
        xml.setFahrzeitBAB(Is24Utils.getFahrtwegZeit(DistanceToMotorway.get(estateImpl)));
        xml.setFahrzeitBHf(Is24Utils.getFahrtwegZeit(DistanceToMainLineStation.get(estateImpl)));
        xml.setFahrzeitFlughafen(Is24Utils.getFahrtwegZeit(DistanceToAirport.get(estateImpl)));
        xml.setFusswegOeNV(Is24Utils.getFusswegZeit(DistanceToBusStation.get(estateImpl)));
        // When the bus station distance yields no walking time, the distance to the next train
        // station is used instead. A bus value, when present, always wins.
        if (xml.getFusswegOeNV() == null) xml.setFusswegOeNV(Is24Utils.getFusswegZeit(DistanceToNextTrainStation.get(estateImpl)));
        xml.setGesamtflaeche(TotalArea.getAsBigDecimal(estateImpl, AreaValue.Unit.SQM));
        xml.setGewerbeFlaechen(CommercialArea.getAsBigDecimal(estateImpl, AreaValue.Unit.SQM));
        xml.setGrundstuecksFlaeche(PlotArea.getAsBigDecimal(estateImpl, AreaValue.Unit.SQM));
        xml.setHeizungsart(writeHeizungsart(estateImpl));
        xml.setJahrLetzteModernisierung(RefurbishmentYear.getAsLong(estateImpl));
        xml.setKaufpreis(PurchasePrice.getAsBigDecimal(estateImpl));
        xml.setKaufpreisProQm(PurchasePricePerArea.getAsBigDecimal(estateImpl));
        xml.setMietEinnahmePaIst(RentalIncomeActualPerAnnum.getAsBigDecimal(estateImpl));
        xml.setMietEinnahmePaSoll(RentalIncomeDebitPerAnnum.getAsBigDecimal(estateImpl));
        // The category is derived only from the exchange types passed in, not from the estate
        // itself. A null result is reported as a missing required field further down.
        xml.setObjektkategorie2(writeKategorieAnlage(boerseTypes));
        xml.setObjektzustand(writeObjektZustand(estateImpl));
        xml.setPersonenaufzug(Lift.get(estateImpl));
        xml.setPreisProParkflaeche(CarParkingSpacePrice.getAsBigDecimal(estateImpl));
        xml.setSonstigeFlaechen(RemainingAreas.getAsBigDecimal(estateImpl, AreaValue.Unit.SQM));
        xml.setWohnFlaechen(ResidentialArea.getAsBigDecimal(estateImpl, AreaValue.Unit.SQM));
        xml.setXFacheMiete(PurchasePriceOnAnnualRentalIncome.getAsBigDecimal(estateImpl));

        // fall back to other areas while no positive rentable area is found
        BigDecimal area = RentableArea.getAsBigDecimal(estateImpl, AreaValue.Unit.SQM);
        // A rentable area counts only when it is above zero, because compareTo(ZERO) < 1 holds for
        // zero as well as negative values. So 0 or -5 sqm falls through to the next source just
        // like null. The order is rentable, residential, commercial, usable, then total area, and
        // the first positive value wins.
        if (area == null || area.compareTo(BigDecimal.ZERO) < 1) area = ResidentialArea.getAsBigDecimal(estateImpl, AreaValue.Unit.SQM);
        if (area == null || area.compareTo(BigDecimal.ZERO) < 1) area = CommercialArea.getAsBigDecimal(estateImpl, AreaValue.Unit.SQM);
        if (area == null || area.compareTo(BigDecimal.ZERO) < 1) area = UsableArea.getAsBigDecimal(estateImpl, AreaValue.Unit.SQM);
        if (area == null || area.compareTo(BigDecimal.ZERO) < 1) area = TotalArea.getAsBigDecimal(estateImpl, AreaValue.Unit.SQM);
        xml.setVermietbareFlaeche(area);

        // The same "not above zero" rule rejects the final fallback, so an estate whose every area
        // is null, 0 or negative is reported as missing this required field.
        if (xml.getVermietbareFlaeche() == null ||
                xml.getVermietbareFlaeche().compareTo(BigDecimal.ZERO) < 1)
            errors.add("IS24-Pflichtfeld 'VermietbareFlaeche' nicht angegeben (für Anlageobjekt)!");
        if (xml.getObjektkategorie2() == null)
            errors.add("IS24-Pflichtfeld 'Objektkategorie2' nicht angegeben (für Anlageobjekt)!");
        // A purchase price of zero or below counts as missing, not only a null one.
        if (xml.getKaufpreis() == null || xml.getKaufpreis().compareTo(BigDecimal.ZERO) < 1)
            errors.add("IS24-Pflichtfeld 'Kaufpreis' nicht angegeben (für Anlageobjekt)!");
        // This checks the whole shared list, not only the messages added here. Any error the
        // caller put in before this call also makes the method return null.
        if (!errors.isEmpty()) return null;

        return FACTORY.createAnlageobjekt(xml);
    }

    /** Copies the values from the OpenEstate estate into a BueroPraxis. */
    protected BueroPraxis convertEstate(EstateImpl estateImpl, BueroPraxis.Type xml,
            List<OpenEstateType> boerseTypes, List<String> errors) {

        xml.setAnzahlParkflaechen(CountParkingSpaces.getAsLong(estateImpl));
        xml.setAusstattungsqualitaet(writeAustattungsQualitaet(estateImpl));
        xml.setBarrierefrei(BarrierFree.get(estateImpl));
        xml.setBaujahr(BuildYear.getAsLong(estateImpl));
        xml.setBefeuerungsArt(writeBefeuerung(estateImpl));
        xml.setBodenbelag(writeBodenbelag(estateImpl));
        xml.setDatenVerkabelung(writeDatenverkabelung(estateImpl));
        xml.setDenkmalschutzobjekt(MonumentalProtection.get(estateImpl));
        xml.setEnergieausweis(writeEnergieausweis(estateImpl));
        xml.setEtagen(StringUtils.trimToNull(CountFloors.getAsString(estateImpl, getOpenEstateLanguage())));
        xml.setFahrzeitBAB(Is24Utils.getFahrtwegZeit(DistanceToMotorway.get(estateImpl)));
        xml.setFahrzeitBHf(Is24Utils.getFahrtwegZeit(DistanceToMainLineStation.get(estateImpl)));
        xml.setFahrzeitFlughafen(Is24Utils.getFahrtwegZeit(DistanceToAirport.get(estateImpl)));
        xml.setFreiAb(StringUtils.trimToNull(AvailabilityBegin.get(estateImpl, getOpenEstateLanguage())));
        // When the free-text availability is blank, the formatted availability date is used
        // instead. Both are trimmed, and empty text becomes null, so the element is omitted rather
        // than written empty.
        if (StringUtils.isBlank(xml.getFreiAb())) xml.setFreiAb(StringUtils.trimToNull(AvailabilityBeginDate.getAsString(estateImpl, getOpenEstateLanguage())));
        xml.setFusswegOeNV(Is24Utils.getFusswegZeit(DistanceToBusStation.get(estateImpl)));
        if (xml.getFusswegOeNV() == null) xml.setFusswegOeNV(Is24Utils.getFusswegZeit(DistanceToNextTrainStation.get(estateImpl)));
        xml.setGesamtflaeche(TotalArea.getAsBigDecimal(estateImpl, AreaValue.Unit.SQM));
        xml.setHeizungsart(writeHeizungsart(estateImpl));
        xml.setJahrLetzteModernisierung(RefurbishmentYear.getAsLong(estateImpl));
        xml.setKantine(CanteenCafeteria.get(estateImpl));
        xml.setKeller(Basement.get(estateImpl));
        xml.setKlimaanlage(writeKlimatisiert(estateImpl));
        xml.setKuecheVorhanden(writeKueche(estateImpl));
        xml.setNebenflaeche(RemainingAreas.getAsBigDecimal(estateImpl, AreaValue.Unit.SQM));
        xml.setObjektkategorie2(writeKategorieBueroPraxis(boerseTypes));
        xml.setObjektzustand(writeObjektZustand(estateImpl));
        xml.setPersonenaufzug(Lift.get(estateImpl));
        xml.setTeilbarAb(DivisibleFromArea.getAsBigDecimal(estateImpl, AreaValue.Unit.SQM));
        xml.setVermarktung(writeVermarktungGewerbe(estateImpl));

        // fall back to other areas while no positive office area is found
        BigDecimal area = OfficeArea.getAsBigDecimal(estateImpl, AreaValue.Unit.SQM);
        // The office area falls back to commercial area and then total area. Zero and negative
        // values are skipped the same way as null.
        if (area == null || area.compareTo(BigDecimal.ZERO) < 1) area = CommercialArea.getAsBigDecimal(estateImpl, AreaValue.Unit.SQM);
        if (area == null || area.compareTo(BigDecimal.ZERO) < 1) area = TotalArea.getAsBigDecimal(estateImpl, AreaValue.Unit.SQM);
        xml.setBueroPraxisFlaeche(area);

        if (xml.getBueroPraxisFlaeche() == null ||
                xml.getBueroPraxisFlaeche().compareTo(BigDecimal.ZERO) < 1)
            errors.add("IS24-Pflichtfeld 'BueroPraxisFlaeche' nicht angegeben (für BueroPraxis)!");
        // Rent is checked before purchase, so when both are present only the rent branch runs and
        // the purchase price is left as written.
        if (xml.getVermarktung()==null) {
            errors.add("IS24-Pflichtfeld 'Vermarktung' nicht angegeben (für BueroPraxis)!");
        } else if (xml.getVermarktung().getMiete()!=null) {
            BigDecimal kaltmiete = xml.getVermarktung().getMiete().getValue().getKaltmiete();
            // A missing or non-positive cold rent is replaced by zero rather than reported. For
            // example, a Kaltmiete of -100 is sent as 0, and no error is added.
            if (kaltmiete==null||kaltmiete.compareTo(BigDecimal.ZERO)<1) xml.getVermarktung().getMiete().getValue().setKaltmiete(BigDecimal.ZERO);
        } else if (xml.getVermarktung().getKauf()!=null) {
            BigDecimal preis = xml.getVermarktung().getKauf().getValue().getPreis();
            // A missing or non-positive purchase price is likewise replaced by zero instead of
            // producing an error.
            if (preis==null||preis.compareTo(BigDecimal.ZERO)<1) xml.getVermarktung().getKauf().getValue().setPreis(BigDecimal.ZERO);
        } else {
            // This is reached only when Vermarktung exists but carries neither a Miete nor a Kauf.
            errors.add("IS24-Pflichtfeld unvollständig, weder 'Vermarktung/Miete' noch 'Vermarktung/Kauf' sind angegeben (für BueroPraxis)!");
        }
        // Errors already present in the list passed in by the caller also cause null here.
        if (!errors.isEmpty()) return null;

        return FACTORY.createBueroPraxis(xml);
    }

    /** Copies the values from the OpenEstate estate into an Einzelhandel. */
    protected Einzelhandel convertEstate(EstateImpl estateImpl, Einzelhandel.Type xml,
            List<OpenEstateType> boerseTypes, List<String> errors) {
        xml.setAnzahlParkflaechen(CountParkingSpaces.getAsLong(estateImpl));
        xml.setAusstattungsqualitaet(writeAustattungsQualitaet(estateImpl));
        xml.setBaujahr(BuildYear.getAsLong(estateImpl));
        xml.setBefeuerungsArt(writeBefeuerung(estateImpl));
        xml.setBodenbelag(writeBodenbelag(estateImpl));
        xml.setDeckenlast(CeilingLoad.getAsBigDecimal(estateImpl));
        xml.setDenkmalschutzobjekt(MonumentalProtection.get(estateImpl));
        xml.setEnergieausweis(writeEnergieausweis(estateImpl));
        xml.setEtagen(StringUtils.trimToNull(CountFloors.getAsString(estateImpl, getOpenEstateLanguage())));
        xml.setFahrzeitBAB(Is24Utils.getFahrtwegZeit(DistanceToMotorway.get(estateImpl)));
        xml.setFahrzeitBHf(Is24Utils.getFahrtwegZeit(DistanceToMainLineStation.get(estateImpl)));
        xml.setFahrzeitFlughafen(Is24Utils.getFahrtwegZeit(DistanceToAirport.get(estateImpl)));
        xml.setFreiAb(StringUtils.trimToNull(AvailabilityBegin.get(estateImpl, getOpenEstateLanguage())));
        if (StringUtils.isBlank(xml.getFreiAb())) xml.setFreiAb(StringUtils.trimToNull(AvailabilityBeginDate.getAsString(estateImpl, getOpenEstateLanguage())));
        xml.setFusswegOeNV(Is24Utils.getFusswegZeit(DistanceToBusStation.get(estateImpl)));
        if (xml.getFusswegOeNV() == null) xml.setFusswegOeNV(Is24Utils.getFusswegZeit(DistanceToNextTrainStation.get(estateImpl)));
        xml.setGesamtflaeche(TotalArea.getAsBigDecimal(estateImpl, AreaValue.Unit.SQM));
        xml.setHeizungsart(writeHeizungsart(estateImpl));
        xml.setJahrLetzteModernisierung(RefurbishmentYear.getAsLong(estateImpl));
        xml.setKeller(Basement.get(estateImpl));
        xml.setLageart(writeLageArt(estateImpl));
        HebeanlageTyp xmlA = writeLastenaufzug(estateImpl);
        // The lift type is wrapped in a JAXBElement with the element name in the
        // immobilientransfer namespace. It is set only when a type was produced, so otherwise the
        // element is left out.
        if (xmlA != null) xml.setLastenaufzug(new JAXBElement<>(
                new QName("http://www.immobilienscout24.de/immobilientransfer", "Lastenaufzug"),
                        HebeanlageTyp.class, xmlA));
        xml.setNebenflaeche(RemainingAreas.getAsBigDecimal(estateImpl, AreaValue.Unit.SQM));
        xml.setObjektkategorie2(writeKategorieEinzelhandel(boerseTypes));
        xml.setObjektzustand(writeObjektZustand(estateImpl));
        xml.setPersonenaufzug(Lift.get(estateImpl));
        xml.setRampe(Ramp.get(estateImpl));
        xml.setSchaufensterfront(FrontWindowLength.getAsBigDecimal(estateImpl, LengthValue.Unit.M));
        xml.setObjektkategorie2(writeKategorieEinzelhandel(boerseTypes));
        xml.setTeilbarAb(DivisibleFromArea.getAsBigDecimal(estateImpl, AreaValue.Unit.SQM));
        xml.setVermarktung(writeVermarktungGewerbe(estateImpl));
        xml.setZulieferung(writeZulieferung(estateImpl));

        // fall back to other areas while no positive sales area is found
        BigDecimal area = SalesArea.getAsBigDecimal(estateImpl, AreaValue.Unit.SQM);
        // The sales area falls back to commercial area and then total area, skipping zero and
        // negative values as well as null.
        if (area == null || area.compareTo(BigDecimal.ZERO) < 1) area = CommercialArea.getAsBigDecimal(estateImpl, AreaValue.Unit.SQM);
        if (area == null || area.compareTo(BigDecimal.ZERO) < 1) area = TotalArea.getAsBigDecimal(estateImpl, AreaValue.Unit.SQM);
        xml.setVerkaufsflaeche(area);

        if (xml.getVerkaufsflaeche() == null ||
                xml.getVerkaufsflaeche().compareTo(BigDecimal.ZERO) < 1)
            errors.add("IS24-Pflichtfeld 'Verkaufsflaeche' nicht angegeben (für Einzelhandel)!");
        if (xml.getVermarktung()==null) {
            errors.add("IS24-Pflichtfeld 'Vermarktung' nicht angegeben (für Einzelhandel)!");
        } else if (xml.getVermarktung().getMiete()!=null) {
            BigDecimal kaltmiete = xml.getVermarktung().getMiete().getValue().getKaltmiete();
            // As in BueroPraxis, a missing or non-positive cold rent becomes zero, and the rent
            // branch takes precedence over purchase.
            if (kaltmiete==null||kaltmiete.compareTo(BigDecimal.ZERO)<1) xml.getVermarktung().getMiete().getValue().setKaltmiete(BigDecimal.ZERO);
        } else if (xml.getVermarktung().getKauf()!=null) {
            BigDecimal preis = xml.getVermarktung().getKauf().getValue().getPreis();
            // A missing or non-positive purchase price becomes zero here instead of producing an
            // error.
            if (preis==null||preis.compareTo(BigDecimal.ZERO)<1) xml.getVermarktung().getKauf().getValue().setPreis(BigDecimal.ZERO);
        } else {
            errors.add("IS24-Pflichtfeld unvollständig, weder 'Vermarktung/Miete' noch 'Vermarktung/Kauf' sind angegeben (für Einzelhandel)!");
        }
        // Errors already in the caller's list also make this return null.
        if (!errors.isEmpty()) return null;

        return FACTORY.createEinzelhandel(xml);
    }

    /**
     * Copies the values from the OpenEstate estate into a GarageKauf.
     */
    protected GarageKauf convertEstate(EstateImpl estateImpl, GarageKauf.Type xml,
            List<OpenEstateType> boerseTypes, List<String> errors) {
        xml.setBaujahr(BuildYear.getAsLong(estateImpl));
        xml.setBreite(Width.getAsBigDecimal(estateImpl, LengthValue.Unit.M));
        xml.setFlaeche(TotalArea.getAsBigDecimal(estateImpl, AreaValue.Unit.SQM));
        xml.setHoehe(Height.getAsBigDecimal(estateImpl, LengthValue.Unit.M));
        xml.setJahrLetzteModernisierung(RefurbishmentYear.getAsLong(estateImpl));
        // A new purchase block is created on every call, so only the price inside it can be
        // absent.
        xml.setKaufpreise(FACTORY.createVermarktungGarageKaufTyp());
        xml.getKaufpreise().setKaufpreis(PurchasePrice.getAsBigDecimal(estateImpl));
        xml.setLaenge(Length.getAsBigDecimal(estateImpl, LengthValue.Unit.M));
        xml.setObjektKategorie2(writeKategorieGarage(boerseTypes));
        xml.setObjektzustand(writeObjektZustand(estateImpl));

        if (xml.getKaufpreise()==null) {
            errors.add("IS24-Pflichtfeld 'Kaufpreise' nicht angegeben (für GarageKauf)!");
        } else {
            BigDecimal kaufpreis = xml.getKaufpreise().getKaufpreis();
            // The garage purchase price must be above zero. A zero or negative value is reported
            // like a missing one and is not replaced.
            if (kaufpreis==null||kaufpreis.compareTo(BigDecimal.ZERO)<1) errors.add("IS24-Pflichtfeld 'Kaufpreise/Kaufpreis' nicht angegeben (für GarageKauf)!");
        }
        // Errors already in the caller's list also make this return null.
        if (!errors.isEmpty()) return null;

        return FACTORY.createGarageKauf(xml);
    }

}

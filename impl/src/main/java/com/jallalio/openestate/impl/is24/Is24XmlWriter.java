/*
 * Converts OpenEstate agencies and transfers into an IS24-XML transfer document made of JAXB
 * objects. convertToXmlObject walks the estates, picks a contact for each, and calls the
 * four-argument convertEstate. That method chooses one IS24 listing type from the estate's action,
 * usage and type path, fills the fields shared by all listing types, then hands off to the
 * overload for that type. Each overload fills its own fields through the write* mapping helpers,
 * adds a German message for each missing mandatory field, and returns null whenever the shared
 * message list is non-empty. Estates with messages go to putErrors and are left out, and ids
 * marked for removal are sent as minimal records flagged for deletion.
 */
package com.jallalio.openestate.impl.is24;
import com.jallalio.openestate.impl.AgentImpl;
import com.jallalio.openestate.impl.OpenEstateUtils;
import com.jallalio.openestate.impl.utils.AbstractXmlWriter;
import java.util.Locale;

import org.apache.commons.lang3.StringUtils;
import org.openestate.io.is24_xml.Is24XmlDocument;
import org.openestate.io.is24_xml.Is24XmlUtils;
import org.openestate.io.is24_xml.xml.IS24ImmobilienTransfer;
import org.openestate.io.is24_xml.xml.ImmobilienTransferTyp;
import org.openestate.io.is24_xml.xml.ObjectFactory;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import com.jallalio.openestate.impl.AgentContactImpl;
import com.jallalio.openestate.impl.EstateAttachmentImpl;
import com.jallalio.openestate.impl.EstateAttachmentType;
import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.EstateLinkImpl;
import com.jallalio.openestate.impl.OpenEstateAction;
import com.jallalio.openestate.impl.OpenEstateAttrib;
import com.jallalio.openestate.impl.OpenEstateType;
import com.jallalio.openestate.impl.attribs.administration.Usage;
import com.jallalio.openestate.impl.attribs.descriptions.AdditionalInformation;
import com.jallalio.openestate.impl.attribs.descriptions.AgentFeeInformation;
import com.jallalio.openestate.impl.attribs.descriptions.DetailledDescription;
import com.jallalio.openestate.impl.attribs.descriptions.FeatureDescription;
import com.jallalio.openestate.impl.attribs.descriptions.LocationDescription;
import com.jallalio.openestate.impl.attribs.prices.AgentFee;
import java.util.Arrays;
import java.util.List;
import javax.xml.bind.JAXBElement;
import org.openestate.io.is24_xml.xml.AktionsTyp;
import org.openestate.io.is24_xml.xml.Anlageobjekt;
import org.openestate.io.is24_xml.xml.BueroPraxis;
import org.openestate.io.is24_xml.xml.Einzelhandel;
import org.openestate.io.is24_xml.xml.GarageKauf;
import org.openestate.io.is24_xml.xml.GarageMiete;
import org.openestate.io.is24_xml.xml.Gastronomie;
import org.openestate.io.is24_xml.xml.GrundstueckGewerbe;
import org.openestate.io.is24_xml.xml.GrundstueckWohnenKauf;
import org.openestate.io.is24_xml.xml.GrundstueckWohnenMiete;
import org.openestate.io.is24_xml.xml.HalleProduktion;
import org.openestate.io.is24_xml.xml.HausKauf;
import org.openestate.io.is24_xml.xml.HausMiete;
import org.openestate.io.is24_xml.xml.ISOLaenderCodeTyp;
import org.openestate.io.is24_xml.xml.ImmobilieBaseTyp;
import org.openestate.io.is24_xml.xml.MMAnhangArtenTyp;
import org.openestate.io.is24_xml.xml.MultimediaAnhangTyp;
import org.openestate.io.is24_xml.xml.SonstigeGewerbe;
import org.openestate.io.is24_xml.xml.StatusTyp;
import org.openestate.io.is24_xml.xml.WAZ;
import org.openestate.io.is24_xml.xml.WGZimmer;
import org.openestate.io.is24_xml.xml.WaehrungTyp;
import org.openestate.io.is24_xml.xml.WohnungKauf;
import org.openestate.io.is24_xml.xml.WohnungMiete;
import org.openestate.io.is24_xml.xml.Zwangsversteigerung;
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
import com.jallalio.openestate.impl.values.AreaValue;
import com.jallalio.openestate.impl.values.LengthValue;
import java.math.BigDecimal;
import javax.xml.namespace.QName;
import org.openestate.io.is24_xml.xml.HebeanlageTyp;
import com.jallalio.openestate.impl.attribs.administration.BuildableInShortTerm;
import com.jallalio.openestate.impl.attribs.administration.BuildingPermissionAvailable;
import com.jallalio.openestate.impl.attribs.administration.DemolitionRequired;
import com.jallalio.openestate.impl.attribs.measures.BaseAreaIndex;
import com.jallalio.openestate.impl.attribs.measures.CountBeds;
import com.jallalio.openestate.impl.attribs.measures.CountGuestroomSeats;
import com.jallalio.openestate.impl.attribs.measures.FloorAreaIndex;
import com.jallalio.openestate.impl.attribs.measures.SeatingArea;
import com.jallalio.openestate.impl.attribs.prices.RentExcludingServiceCharges;
import org.openestate.io.is24_xml.xml.GrundstueckWohnenKategorienTyp;
import org.openestate.io.is24_xml.xml.VermarktungGrundstueckGewerbeTyp;
import org.openestate.io.is24_xml.xml.VermarktungGrundstueckWohnenKaufTyp;
import com.jallalio.openestate.impl.attribs.administration.GrannyFlat;
import com.jallalio.openestate.impl.attribs.administration.HolidayProperty;
import com.jallalio.openestate.impl.attribs.administration.Rented;
import com.jallalio.openestate.impl.attribs.features.Applicability;
import com.jallalio.openestate.impl.attribs.features.ElectricalConnectionValue;
import com.jallalio.openestate.impl.attribs.features.FloorLoading;
import com.jallalio.openestate.impl.attribs.features.Kitchen;
import com.jallalio.openestate.impl.attribs.features.LiftingPlatform;
import com.jallalio.openestate.impl.attribs.features.ResidentialRooms;
import com.jallalio.openestate.impl.attribs.features.ResidentialServices;
import com.jallalio.openestate.impl.attribs.features.WarehouseHeight;
import com.jallalio.openestate.impl.attribs.measures.CountBathrooms;
import com.jallalio.openestate.impl.attribs.measures.CountBedrooms;
import com.jallalio.openestate.impl.attribs.measures.CountRooms;
import com.jallalio.openestate.impl.attribs.measures.StorageArea;
import com.jallalio.openestate.impl.attribs.prices.CarParkingSpaceRent;
import com.jallalio.openestate.impl.attribs.prices.CommonCharge;
import com.jallalio.openestate.impl.attribs.prices.Deposit;
import com.jallalio.openestate.impl.attribs.prices.DepositAmount;
import com.jallalio.openestate.impl.attribs.prices.HeatingCosts;
import com.jallalio.openestate.impl.attribs.prices.RentIncludingServiceCharges;
import com.jallalio.openestate.impl.attribs.prices.RentalIncomePerMonth;
import com.jallalio.openestate.impl.attribs.prices.ServiceCharges;
import com.jallalio.openestate.impl.attribs.prices.ServiceChargesIncludingHeatingCosts;
import com.jallalio.openestate.impl.attribs.administration.AvailabilityEndDate;
import com.jallalio.openestate.impl.attribs.administration.OccupationPeriodMaximum;
import com.jallalio.openestate.impl.attribs.administration.OccupationPeriodMinimum;
import com.jallalio.openestate.impl.attribs.administration.PeopleMaximumCount;
import com.jallalio.openestate.impl.attribs.features.BalconyTerrace;
import com.jallalio.openestate.impl.attribs.features.Floor;
import com.jallalio.openestate.impl.attribs.features.Furnished;
import com.jallalio.openestate.impl.attribs.features.GardenUse;
import com.jallalio.openestate.impl.attribs.prices.RentFlatRate;
import com.jallalio.openestate.impl.attribs.prices.RentFlatRatePer;
import java.math.BigInteger;
import org.openestate.io.is24_xml.xml.WazTyp;
import org.openestate.io.is24_xml.xml.WazZeiteinheitenTyp;
import com.jallalio.openestate.impl.attribs.administration.AgeOfFlatmatesMaximal;
import com.jallalio.openestate.impl.attribs.administration.AgeOfFlatmatesMinimal;
import com.jallalio.openestate.impl.attribs.administration.AgeOfRequestedFlatmatesMaximal;
import com.jallalio.openestate.impl.attribs.administration.AgeOfRequestedFlatmatesMinimal;
import com.jallalio.openestate.impl.attribs.administration.CountFlatmatesFemale;
import com.jallalio.openestate.impl.attribs.administration.CountFlatmatesMale;
import com.jallalio.openestate.impl.attribs.administration.CountRequestedFlatmates;
import com.jallalio.openestate.impl.attribs.administration.WbsRequired;
import com.jallalio.openestate.impl.attribs.energy_certificate.Type;
import com.jallalio.openestate.impl.attribs.features.Bathroom;
import java.util.ArrayList;
import org.openestate.io.is24_xml.xml.WGZimmerKategorienTyp;
import com.jallalio.openestate.impl.AgencyImpl;
import com.jallalio.openestate.impl.TransferAgencyImpl;
import com.jallalio.openestate.impl.TransferImpl;
import com.jallalio.openestate.impl.attribs.administration.AuctionCancellationDate;
import com.jallalio.openestate.impl.attribs.administration.AuctionDate;
import com.jallalio.openestate.impl.attribs.administration.AuctionModificationDate;
import com.jallalio.openestate.impl.attribs.administration.AuctionRecordationDate;
import com.jallalio.openestate.impl.attribs.administration.AuctionRepeated;
import com.jallalio.openestate.impl.attribs.administration.AuctionSplitted;
import com.jallalio.openestate.impl.attribs.administration.BuildableWith;
import com.jallalio.openestate.impl.attribs.administration.CountryCourtFileReference;
import com.jallalio.openestate.impl.attribs.administration.CountryCourtName;
import com.jallalio.openestate.impl.attribs.administration.LandRegisterNr;
import com.jallalio.openestate.impl.attribs.administration.Owner;
import com.jallalio.openestate.impl.attribs.condition.ConstructionPhase;
import com.jallalio.openestate.impl.attribs.features.Equipment;
import com.jallalio.openestate.impl.attribs.prices.MarketValue;
import java.util.Collection;
import java.util.Currency;
import javax.xml.bind.JAXBException;
import javax.xml.parsers.ParserConfigurationException;
import org.openestate.io.is24_xml.xml.AusstattungsqualitaetsTyp;
import org.openestate.io.is24_xml.xml.BauphaseTyp;
import org.openestate.io.is24_xml.xml.GrundstueckGewerbeEmpfohleneNutzung;
import org.openestate.io.is24_xml.xml.ZwangsversteigerungKategorieTyp;
import com.jallalio.openestate.impl.attribs.administration.BuildableAccordingTo;
import com.jallalio.openestate.impl.attribs.administration.GenderOfRequestedFlatmates;
import com.jallalio.openestate.impl.attribs.administration.Pets;
import com.jallalio.openestate.impl.attribs.condition.Development;
import com.jallalio.openestate.impl.attribs.energy_certificate.Available;
import com.jallalio.openestate.impl.attribs.energy_certificate.ConsumptionIncludingHotWater;
import com.jallalio.openestate.impl.attribs.energy_certificate.ConsumptionTotal;
import com.jallalio.openestate.impl.attribs.energy_certificate.DemandTotal;
import com.jallalio.openestate.impl.attribs.features.FlooringMaterial;
import com.jallalio.openestate.impl.attribs.features.Technics;
import com.jallalio.openestate.impl.attribs.features.TypeOfBeaconing;
import com.jallalio.openestate.impl.attribs.features.TypeOfHeating;
import com.jallalio.openestate.impl.values.EnergyConsumptionValue;
import org.openestate.io.is24_xml.xml.AnlageobjekteKategorieTyp;
import org.openestate.io.is24_xml.xml.BebaubarNachTyp;
import org.openestate.io.is24_xml.xml.BefeuerungsArtTyp;
import org.openestate.io.is24_xml.xml.BodenbelagTyp;
import org.openestate.io.is24_xml.xml.BodenbelagWohnenTyp;
import org.openestate.io.is24_xml.xml.DatenVerkabelungsTyp;
import org.openestate.io.is24_xml.xml.EnergieausweisTyp;
import org.openestate.io.is24_xml.xml.EnergieausweistypTyp;
import org.openestate.io.is24_xml.xml.ErschliessungszustandTyp;
import org.openestate.io.is24_xml.xml.GenehmigungTyp;
import org.openestate.io.is24_xml.xml.GeschlechtTyp;
import org.openestate.io.is24_xml.xml.GrundstueckWohnenEmpfohleneNutzung;
import org.openestate.io.is24_xml.xml.HeizungsartTyp;
import org.openestate.io.is24_xml.xml.WGZimmerGeschlechtTyp;
import com.jallalio.openestate.impl.attribs.condition.ConditionType;
import com.jallalio.openestate.impl.attribs.features.AirConditioned;
import com.jallalio.openestate.impl.attribs.features.Crane;
import com.jallalio.openestate.impl.attribs.features.CraneLiftingCapacity;
import com.jallalio.openestate.impl.attribs.features.FreightElevator;
import com.jallalio.openestate.impl.attribs.features.FreightElevatorCapacity;
import com.jallalio.openestate.impl.attribs.surroundings.CommercialZone;
import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;
import org.openestate.io.is24_xml.xml.BueroPraxisKategorienTyp;
import org.openestate.io.is24_xml.xml.EinzelhandelKategorienTyp;
import org.openestate.io.is24_xml.xml.GaragenKategorieTyp;
import org.openestate.io.is24_xml.xml.GastroKategorieTyp;
import org.openestate.io.is24_xml.xml.GrundstueckGewerbeKategorienTyp;
import org.openestate.io.is24_xml.xml.HalleProduktionKategorieTyp;
import org.openestate.io.is24_xml.xml.HausKategorienTyp;
import org.openestate.io.is24_xml.xml.JaNeinVereinbarungTyp;
import org.openestate.io.is24_xml.xml.LageartTyp;
import org.openestate.io.is24_xml.xml.MobilarTyp;
import org.openestate.io.is24_xml.xml.ObjektZustandTyp;
import org.openestate.io.is24_xml.xml.SonstigeGewerbeKategorieTyp;
import org.openestate.io.is24_xml.xml.WazKategorienTyp;
import org.openestate.io.is24_xml.xml.WohnungKategorienTyp;
import com.jallalio.openestate.impl.attribs.administration.CountFlatmatesTotal;
import com.jallalio.openestate.impl.attribs.administration.EmphyteusisDuration;
import com.jallalio.openestate.impl.attribs.administration.NonSmoker;
import com.jallalio.openestate.impl.attribs.measures.CarParkingType;
import com.jallalio.openestate.impl.attribs.prices.Lease;
import com.jallalio.openestate.impl.attribs.prices.LeasePerArea;
import com.jallalio.openestate.impl.attribs.prices.RentExcludingServiceChargesPerArea;
import com.jallalio.openestate.impl.attribs.surroundings.SupplyAccess;
import org.apache.commons.lang3.ObjectUtils;
import org.openestate.io.is24_xml.xml.MieteEinheitTyp;
import org.openestate.io.is24_xml.xml.RauchenTyp;
import org.openestate.io.is24_xml.xml.StellplatzKategorieTyp;
import org.openestate.io.is24_xml.xml.TVAnschlussTyp;
import org.openestate.io.is24_xml.xml.VermarktungGewerbeTyp;
import org.openestate.io.is24_xml.xml.VermarktungGewerbeTyp2;
import org.openestate.io.is24_xml.xml.VermarktungGrundstueckWohnenMieteTyp;
import org.openestate.io.is24_xml.xml.WGGroesse;
import org.openestate.io.is24_xml.xml.WazObjektZustandTyp;
import org.openestate.io.is24_xml.xml.ZulieferungTyp;

/**
 * Binds AbstractXmlWriter to Is24XmlDocument and IS24ImmobilienTransfer and supplies both the
 * conversion into the JAXB root and the document wrapper. A writer carries its language, set
 * through setOpenEstateLanguage, and the energy-certificate flag, so these settings apply to every
 * estate it converts. All type-specific conversion is done by protected convertEstate overloads
 * and write* helpers, so a subclass can change one mapping without touching the dispatch.
 */
public class Is24XmlWriter
  extends AbstractXmlWriter<Is24XmlDocument, IS24ImmobilienTransfer>
{
  /**
   * Logger for internal messages and error reports.
   */
  private static final Logger LOGGER = LoggerFactory.getLogger(Is24XmlWriter.class);

  /**
   * Factory for the IS24-XML elements.
   */
  private static final ObjectFactory FACTORY = Is24XmlUtils.getFactory();

  /**
   * When true, the four-argument convertEstate appends the text from
   * OpenEstateUtils.writeEnergyCertificate to SonstigeAngaben after the additional information. It
   * starts as false and is read only through isEnergyCertificateAppendedToDescription.
   */
  private boolean energyCertificateAppendedToDescription = false;


  /**
   * Creates new instance with the default locale.
   */
  public Is24XmlWriter() {
    // Delegates to the locale constructor, so the language is set before any conversion can read
    // it.
    this(OpenEstateUtils.DEFAULT_LOCALE);
  }


  /**
   * Creates new instance.
   *
   * @param locale The current language of the OpenEstate-DataModel instances;
   *               the default locale is used, if null is given.
   */
  public Is24XmlWriter(Locale locale) {
    // A null locale is replaced by OpenEstateUtils.DEFAULT_LOCALE, so the language set here is
    // never null when the attribute getters and description lookups receive it in convertEstate.
    setOpenEstateLanguage(locale != null ? locale : OpenEstateUtils.DEFAULT_LOCALE);
  }


  /**
   * <p>convertAgent.</p>
   *
   * @param agent a {@link com.jallalio.openestate.impl.AgentImpl} object.
   * @return a {@link org.openestate.io.is24_xml.xml.ImmobilienTransferTyp.Anbieter} object.
   */
  protected ImmobilienTransferTyp.Anbieter convertAgent(final AgentImpl agent) {
    // Only the customer id is filled here. The listing elements are added to getImmobilie later,
    // by the convertToXmlObject loops, and only for estates that converted without any message.
    final ImmobilienTransferTyp.Anbieter provider = new ImmobilienTransferTyp.Anbieter();
    // a blank agent id is written as "0"
    provider.setScoutKundenID(StringUtils.defaultIfBlank(agent.getId(), "0"));

    return provider;
  }

    
    /**
     * Builds one listing in three stages. First it chooses the IS24 listing type from action,
     * usage and type path. Next it fills the fields every listing type shares through
     * ImmobilieBaseTyp: id, group id, address, contact, descriptions, fee, status, title, currency
     * and attachments. Last it dispatches to the overload for the concrete type. messages is
     * shared with that overload, and any entry from either stage makes the result null. A missing
     * action or type throws IllegalArgumentException, which the convertToXmlObject loops catch and
     * log.
     */
    protected JAXBElement convertEstate( EstateImpl estate, AgentImpl agent,
            AgentContactImpl agentContact, List<String> messages ) {
        
        // ------------------------------------------------------------------
        // determine action ...
        // ------------------------------------------------------------------
        OpenEstateAction action = estate.getAction();
        // Thrown rather than reported as a message. The caller catches it, logs it and skips the
        // estate without filing anything through putErrors, so such an estate shows up only in the
        // log.
        if ( action == null ) {
            throw new IllegalArgumentException( "unbekannte Vermarktungsart!" );
        }
        
        // ------------------------------------------------------------------
        // determine type ...
        // ------------------------------------------------------------------
        OpenEstateType type = estate.getType();
        if ( type == null ) {
            throw new IllegalArgumentException( "unbekannte Immobilienart!" );
        }
        
        // ------------------------------------------------------------------
        // determine parent type ...
        // ------------------------------------------------------------------
        List<OpenEstateType> parentPath = Arrays.asList( type.getParentPath() );
        
        // ------------------------------------------------------------------
        // determine estate usages ...
        // ------------------------------------------------------------------
        List<Usage.Option> usages = Usage.getAsList( estate );
        
        // ------------------------------------------------------------------
        // determine IS24 type ...
        // ------------------------------------------------------------------
        Object estateObject = null;
        // The branches are tested in order and the first match wins, so the order decides
        // overlapping cases. For example, a flat whose path holds both GENERAL_RESIDENCE and
        // RESIDENCE, used as INVESTMENT and offered for PURCHASE, becomes an Anlageobjekt here and
        // never reaches the RESIDENCE branch below. The same flat offered for RENT skips this
        // branch and ends up as WohnungMiete. AUCTION is tested before any type branch, so every
        // auctioned estate becomes Zwangsversteigerung whatever its type.
        if ( usages.contains( Usage.Option.INVESTMENT )
                && OpenEstateAction.PURCHASE.equals( action )
                && ( parentPath.contains( OpenEstateType.GENERAL_COMMERCIAL )
                || parentPath.contains( OpenEstateType.GENERAL_RESIDENCE ) ) ) {
            
            // ---------------------------------------------------------- //
            // Anlageobjekt / Kauf                                        //
            // ---------------------------------------------------------- //
            estateObject = FACTORY.createAnlageobjektType();
            
        } else if ( OpenEstateAction.PURCHASE.equals( action )
                && parentPath.contains( OpenEstateType.HOUSING_COMPLEX ) ) {
            
            // ---------------------------------------------------------- //
            // Anlageobjekt / Kauf                                        //
            // ---------------------------------------------------------- //
            estateObject = FACTORY.createAnlageobjektType();
            
        } else if ( OpenEstateAction.SHORT_TERM_RENT.equals( action ) ) {
            
            // ---------------------------------------------------------- //
            // WAZ / kurzzeitige Vermietung                               //
            // ---------------------------------------------------------- //
            if ( parentPath.contains( OpenEstateType.GENERAL_RESIDENCE ) ) {
                // Short-term rent produces WAZ only for residential paths. For any other type
                // estateObject stays null, and the check after the chain reports the type and
                // action as unsupported.
                estateObject = FACTORY.createWAZType();
            }
            
        } else if ( OpenEstateAction.AUCTION.equals( action ) ) {
            
            // ---------------------------------------------------------- //
            // Zwangsversteigerung                                        //
            // ---------------------------------------------------------- //
            estateObject = FACTORY.createZwangsversteigerungType();
            
        } else if ( OpenEstateAction.RENT.equals( action )
                && parentPath.contains( OpenEstateType.APARTMENT_SHARE ) ) {
            
            // ---------------------------------------------------------- //
            // WG-Zimmer / Miete                                          //
            // ---------------------------------------------------------- //
            estateObject = FACTORY.createWGZimmerType();
            
        } else if ( parentPath.contains( OpenEstateType.RESIDENCE ) ) {
            
            // ---------------------------------------------------------- //
            // Wohnung / Wohnungstypen                                    //
            // ---------------------------------------------------------- //
            if ( OpenEstateAction.PURCHASE.equals( action ) ) {
                // Within the RESIDENCE branch, RENT and LEASE share WohnungMiete. Any other
                // action, such as EMPHYTEUSIS, leaves estateObject null, and the estate is
                // reported as unsupported instead of falling through to later branches.
                estateObject = FACTORY.createWohnungKaufType();
            } else if ( OpenEstateAction.RENT.equals( action ) ) {
                estateObject = FACTORY.createWohnungMieteType();
            } else if ( OpenEstateAction.LEASE.equals( action ) ) {
                estateObject = FACTORY.createWohnungMieteType();
            }
            
        } else if ( parentPath.contains( OpenEstateType.HOUSE ) ) {
            
            // ---------------------------------------------------------- //
            // Haus                                                       //
            // ---------------------------------------------------------- //
            if ( OpenEstateAction.PURCHASE.equals( action ) ) {
                // Houses map like flats: PURCHASE to HausKauf, RENT and LEASE to HausMiete, and
                // any other action to no listing at all.
                estateObject = FACTORY.createHausKaufType();
            } else if ( OpenEstateAction.RENT.equals( action ) ) {
                estateObject = FACTORY.createHausMieteType();
            } else if ( OpenEstateAction.LEASE.equals( action ) ) {
                estateObject = FACTORY.createHausMieteType();
            }
            
        } else if ( parentPath.contains( OpenEstateType.RESIDENTIAL_GROUND ) ) {
            
            // ---------------------------------------------------------- //
            // Grundstück / Wohnbauland                                   //
            // ---------------------------------------------------------- //
            if ( OpenEstateAction.EMPHYTEUSIS.equals( action ) ) {
                // Residential plots under EMPHYTEUSIS share GrundstueckWohnenKauf with PURCHASE.
                // writeVermarktungGrundstueckWohnenKauf later tells the two apart by action and
                // writes an Erbpacht element instead of a Kauf element.
                estateObject = FACTORY.createGrundstueckWohnenKaufType();
            } else if ( OpenEstateAction.PURCHASE.equals( action ) ) {
                estateObject = FACTORY.createGrundstueckWohnenKaufType();
            } else if ( OpenEstateAction.RENT.equals( action ) ) {
                estateObject = FACTORY.createGrundstueckWohnenMieteType();
            } else if ( OpenEstateAction.LEASE.equals( action ) ) {
                estateObject = FACTORY.createGrundstueckWohnenMieteType();
            }
            
        } else if ( parentPath.contains( OpenEstateType.GENERAL_PIECE_OF_LAND ) ) {
            
            // ---------------------------------------------------------- //
            // Grundstück / Gewerbefläche                                 //
            // ---------------------------------------------------------- //
            if ( OpenEstateAction.EMPHYTEUSIS.equals( action ) ) {
                // Commercial land uses one listing type for all four actions.
                // writeVermarktungGrundstueckGewerbe then selects Erbpacht, Kauf, Miete or Pacht
                // from the action, so the difference is carried inside Vermarktung.
                estateObject = FACTORY.createGrundstueckGewerbeType();
            } else if ( OpenEstateAction.PURCHASE.equals( action ) ) {
                estateObject = FACTORY.createGrundstueckGewerbeType();
            } else if ( OpenEstateAction.RENT.equals( action ) ) {
                estateObject = FACTORY.createGrundstueckGewerbeType();
            } else if ( OpenEstateAction.LEASE.equals( action ) ) {
                estateObject = FACTORY.createGrundstueckGewerbeType();
            }
            
        } else if ( parentPath.contains( OpenEstateType.OFFICE_SURGERY )
                || parentPath.contains( OpenEstateType.OFFICE_COMMERCIAL_BUILDING ) ) {
            
            // ---------------------------------------------------------- //
            // Büro / Praxen                                              //
            // ---------------------------------------------------------- //
            if ( OpenEstateAction.PURCHASE.equals( action ) ) {
                // Office and surgery types give BueroPraxis for purchase, rent and lease alike.
                // writeVermarktungGewerbe decides by action whether Vermarktung holds a Kauf or a
                // Miete element.
                estateObject = FACTORY.createBueroPraxisType();
            } else if ( OpenEstateAction.RENT.equals( action ) ) {
                estateObject = FACTORY.createBueroPraxisType();
            } else if ( OpenEstateAction.LEASE.equals( action ) ) {
                estateObject = FACTORY.createBueroPraxisType();
            }
            
        } else if ( parentPath.contains( OpenEstateType.RETAIL ) ) {
            
            // ---------------------------------------------------------- //
            // Einzelhandel                                               //
            // ---------------------------------------------------------- //
            if ( OpenEstateAction.PURCHASE.equals( action ) ) {
                // Retail follows the same pattern as offices: one listing type for purchase, rent
                // and lease, with the action carried by writeVermarktungGewerbe.
                estateObject = FACTORY.createEinzelhandelType();
            } else if ( OpenEstateAction.RENT.equals( action ) ) {
                estateObject = FACTORY.createEinzelhandelType();
            } else if ( OpenEstateAction.LEASE.equals( action ) ) {
                estateObject = FACTORY.createEinzelhandelType();
            }
            
        } else if ( parentPath.contains( OpenEstateType.GASTRONOMY )
                || parentPath.contains( OpenEstateType.HOSPITALITY_INDUSTRY ) ) {
            
            // ---------------------------------------------------------- //
            // Gastronomie / Gastgewerbe                                  //
            // ---------------------------------------------------------- //
            if ( OpenEstateAction.PURCHASE.equals( action ) ) {
                // Gastronomy and hospitality types use Gastronomie for all three actions. Its
                // marketing block comes from writeVermarktungGewerbe2, where the price sits
                // directly on Vermarktung.
                estateObject = FACTORY.createGastronomieType();
            } else if ( OpenEstateAction.RENT.equals( action ) ) {
                estateObject = FACTORY.createGastronomieType();
            } else if ( OpenEstateAction.LEASE.equals( action ) ) {
                estateObject = FACTORY.createGastronomieType();
            }
            
        } else if (  parentPath.contains( OpenEstateType.PRODUCTION )
                || parentPath.contains( OpenEstateType.HALL_WAREHOUSE )
                ) {
            
            // ---------------------------------------------------------- //
            // Hallen / Produktion / Lager                                //
            // ---------------------------------------------------------- //
            if ( OpenEstateAction.PURCHASE.equals( action ) ) {
                // Production and hall or warehouse types use HalleProduktion for all three
                // actions. Their marketing block comes from writeVermarktungGewerbe, like offices
                // and retail.
                estateObject = FACTORY.createHalleProduktionType();
            } else if ( OpenEstateAction.RENT.equals( action ) ) {
                estateObject = FACTORY.createHalleProduktionType();
            } else if ( OpenEstateAction.LEASE.equals( action ) ) {
                estateObject = FACTORY.createHalleProduktionType();
            }
            
        } else if ( parentPath.contains( OpenEstateType.GENERAL_COMMERCIAL )
                || parentPath.contains( OpenEstateType.GENERAL_AGRICULTURE ) ) {
            
            // ---------------------------------------------------------- //
            // sonstige Gewerbe / Landwirtschaft / Gewerberäume           //
            // ---------------------------------------------------------- //
            if ( OpenEstateAction.PURCHASE.equals( action ) ) {
                // Reached only when no earlier branch matched. A path that holds RETAIL or
                // HALL_WAREHOUSE as well as GENERAL_COMMERCIAL has therefore already become
                // Einzelhandel or HalleProduktion.
                estateObject = FACTORY.createSonstigeGewerbeType();
            } else if ( OpenEstateAction.RENT.equals( action ) ) {
                estateObject = FACTORY.createSonstigeGewerbeType();
            } else if ( OpenEstateAction.LEASE.equals( action ) ) {
                estateObject = FACTORY.createSonstigeGewerbeType();
            }
            
        } else if ( parentPath.contains( OpenEstateType.GENERAL_PARKING ) ) {
            
            // Parking purchase becomes GarageKauf, and rent and lease become GarageMiete. The
            // deletion records built in convertToXmlObject use GENERAL_PARKING with PURCHASE, so
            // they always land in this branch.
            if ( OpenEstateAction.PURCHASE.equals( action ) ) {
                
                // -------------------------------------------------- //
                // Stellplatz / Kaufen                                //
                // -------------------------------------------------- //
                estateObject = FACTORY.createGarageKaufType();
                
            } else if ( OpenEstateAction.RENT.equals( action ) ) {
                
                // -------------------------------------------------- //
                // Stellplatz / Mieten                                //
                // -------------------------------------------------- //
                estateObject = FACTORY.createGarageMieteType();
                
            } else if ( OpenEstateAction.LEASE.equals( action ) ) {
                
                // -------------------------------------------------- //
                // Stellplatz / Pachten                               //
                // -------------------------------------------------- //
                estateObject = FACTORY.createGarageMieteType();
                
            }
            
        } else {
            // Any type not matched above is accepted only for PURCHASE, as an Anlageobjekt. With
            // any other action estateObject stays null and the estate is reported as unsupported.
            if ( OpenEstateAction.PURCHASE.equals( action ) ) {
                
                // -------------------------------------------------- //
                // sonstige Objekte / Kauf                            //
                // -------------------------------------------------- //
                estateObject = FACTORY.createAnlageobjektType();
                
            }
        }
        
        // An unsupported combination is reported through messages, not thrown, so the caller files
        // it with putErrors under the estate id like any other validation message.
        if ( estateObject == null ) {
            LOGGER.warn( "kein xml-schema gefunden f\u00fcr immobilie #" + estate.getId() + " / " + type + " / " + action );
            messages.add( "Von IS24-XML nicht unterst\u00fctzt: " + type + " / " + action );
            return null;
        }
        
        // ------------------------------------------------------------------
        // write id ...
        // ------------------------------------------------------------------
        ( ( ImmobilieBaseTyp ) estateObject ).setAnbieterObjektID( estate.getId() );
        // The id is copied before the check, so a blank id still yields a listing object at this
        // stage. The message added here makes the type overload return null later.
        if ( StringUtils.isBlank( ( ( ImmobilieBaseTyp ) estateObject ).getAnbieterObjektID() ) ) {
            messages.add( "IS24-Pflichtfeld 'AnbieterObjektID' nicht angegeben!" );
        }
        
        // numeric group ids are used directly, others are derived from their hash code
        String groupId = StringUtils.trimToNull( estate.getGroupId() );
        if ( groupId != null ) {
            String groupIdText;
            try {
                // A value that parses as a long is printed back without leading zeros, for example
                // "007" becomes "7". A parsed negative value keeps its minus sign.
                groupIdText = Long.valueOf( groupId ).toString();
            } catch ( NumberFormatException e ) {
                // Non-numeric ids fall back to String.hashCode. For example "abc" hashes to 96354
                // and becomes "96354", so estates sharing a group id text always get the same
                // number.
                int hashCode = groupId.hashCode();
                // Math.abs(Integer.MIN_VALUE) stays negative in Java, so that single hash is first
                // moved to MIN_VALUE + 1. Its absolute value is 2147483647, which fits the
                // ten-character limit below.
                if ( hashCode == Integer.MIN_VALUE ) {
                    hashCode++;
                }
                groupIdText = String.valueOf( Math.abs( hashCode ) );
            }
            // At most ten characters are kept, so "123456789012" becomes "1234567890". A hash
            // result never has more than ten digits, so only parsed long values can be shortened
            // here. The shortened text still consists of a sign and digits, so the Long.valueOf
            // that follows can parse it.
            if ( groupIdText.length() > 10 ) {
                groupIdText = groupIdText.substring( 0, 10 );
            }
            ( ( ImmobilieBaseTyp ) estateObject ).setGruppierungsID( Long.valueOf( groupIdText ) );
        }
        
        // ------------------------------------------------------------------
        // write address ...
        // ------------------------------------------------------------------
        ( ( ImmobilieBaseTyp ) estateObject ).setAdressdruck( estate.getAddress().isPublished() );
        ( ( ImmobilieBaseTyp ) estateObject ).setAdresse( FACTORY.createImmobilienAdresseTyp() );
        ( ( ImmobilieBaseTyp ) estateObject ).getAdresse().setHausnummer( estate.getAddress().getStreetNr() );
        ( ( ImmobilieBaseTyp ) estateObject ).getAdresse().setOrt( estate.getAddress().getCity() );
        ( ( ImmobilieBaseTyp ) estateObject ).getAdresse().setPostleitzahl( estate.getAddress().getPostalCode() );
        ( ( ImmobilieBaseTyp ) estateObject ).getAdresse().setStrasse( estate.getAddress().getStreet() );
        
        // The country lookup has its own try block, so an exception from the ISO conversion or
        // from ISOLaenderCodeTyp.fromValue becomes a message instead of aborting the whole estate.
        // The ISO-3 code is upper-cased before the enum lookup. A blank country simply leaves the
        // field unset.
        try {
            String country = estate.getAddress().getCountry();
            if ( ! StringUtils.isBlank( country ) ) {
                String isoCountry = OpenEstateUtils.convertToIso3Country( country );
                if ( ! StringUtils.isBlank( isoCountry ) ) {
                    ( ( ImmobilieBaseTyp ) estateObject ).getAdresse()
                            .setLaenderkennzeichen( ISOLaenderCodeTyp.fromValue( isoCountry.toUpperCase() ) );
                }
            }
        } catch ( Exception e ) {
            // The failure message is added here, and because the country stays unset, the
            // Laenderkennzeichen check below adds a second message for the same estate.
            messages.add( "IS24-Pflichtfeld 'Land' nicht angegeben!" );
            LOGGER.warn( "Land der Immobilie konnte nicht \u00fcbernommen werden (" + estate.getAddress().getCountry() + ")!" );
            LOGGER.warn( "> " + e.getLocalizedMessage(), e );
        }
        
        // Postal code, city and country are checked on the values already written to the address.
        // Each missing field adds its own message, and any of these messages alone makes the type
        // overload return null.
        if ( StringUtils.isBlank( ( ( ImmobilieBaseTyp ) estateObject ).getAdresse().getPostleitzahl() ) ) {
            messages.add( "IS24-Pflichtfeld 'Postleitzahl' nicht angegeben!" );
        }
        if ( StringUtils.isBlank( ( ( ImmobilieBaseTyp ) estateObject ).getAdresse().getOrt() ) ) {
            messages.add( "IS24-Pflichtfeld 'Ort' nicht angegeben!" );
        }
        if ( ( ( ImmobilieBaseTyp ) estateObject ).getAdresse().getLaenderkennzeichen() == null ) {
            messages.add( "IS24-Pflichtfeld 'Laenderkennzeichen' nicht angegeben!" );
        }
        
        // ------------------------------------------------------------------
        // write contact data ...
        // ------------------------------------------------------------------
        ( ( ImmobilieBaseTyp ) estateObject ).setKontaktperson( FACTORY.createKontaktAdresseTyp() );
        // With no contact, as for deletion records, the block is skipped. Homepage, e-mail, fax
        // and phone are then filled further down from the agent's company, and the remaining
        // contact fields stay empty.
        if ( agentContact != null ) {
            // The salutation stays unset when the contact is neither female nor male.
            if ( agentContact.isFemale() ) {
                ( ( ImmobilieBaseTyp ) estateObject ).getKontaktperson().setAnrede( "Frau" );
            } else if ( agentContact.isMale() ) {
                ( ( ImmobilieBaseTyp ) estateObject ).getKontaktperson().setAnrede( "Herr" );
            }
            ( ( ImmobilieBaseTyp ) estateObject ).getKontaktperson().setEMail( agentContact.getPersonMail() );
            ( ( ImmobilieBaseTyp ) estateObject ).getKontaktperson().setHausnummer( agentContact.getStreetNr() );
            ( ( ImmobilieBaseTyp ) estateObject ).getKontaktperson().setMobiltelefon( agentContact.getPersonMobilePhone() );
            ( ( ImmobilieBaseTyp ) estateObject ).getKontaktperson().setNachname( agentContact.getPersonLastName() );
            ( ( ImmobilieBaseTyp ) estateObject ).getKontaktperson().setOrt( agentContact.getCity() );
            ( ( ImmobilieBaseTyp ) estateObject ).getKontaktperson().setPostleitzahl( agentContact.getPostalCode() );
            ( ( ImmobilieBaseTyp ) estateObject ).getKontaktperson().setStrasse( agentContact.getStreet() );
            ( ( ImmobilieBaseTyp ) estateObject ).getKontaktperson().setTelefax( agentContact.getPersonFax() );
            ( ( ImmobilieBaseTyp ) estateObject ).getKontaktperson().setTelefon( agentContact.getPersonPhone() );
            // A blank landline number falls back to the mobile number. If both are blank, the
            // company phone is used further down.
            if ( StringUtils.isBlank( ( ( ImmobilieBaseTyp ) estateObject ).getKontaktperson().getTelefon() ) ) {
                ( ( ImmobilieBaseTyp ) estateObject ).getKontaktperson()
                        .setTelefon( agentContact.getPersonMobilePhone() );
            }
            ( ( ImmobilieBaseTyp ) estateObject ).getKontaktperson().setVorname( agentContact.getPersonFirstName() );
            
            // A failing contact country is only logged and adds no message, unlike the estate
            // country, so it never blocks the listing.
            try {
                String country = agentContact.getCountry();
                if ( ! StringUtils.isBlank( country ) ) {
                    String isoCountry = OpenEstateUtils.convertToIso3Country( country );
                    if ( ! StringUtils.isBlank( isoCountry ) ) {
                        ( ( ImmobilieBaseTyp ) estateObject ).getKontaktperson()
                                .setLaenderkennzeichen( ISOLaenderCodeTyp.fromValue( isoCountry.toUpperCase() ) );
                    }
                }
            } catch ( Exception e ) {
                LOGGER.warn( "Land des Ansprechpartners konnte nicht \u00fcbernommen werden!" );
                LOGGER.warn( "> " + e.getLocalizedMessage(), e );
            }
        }
        
        ( ( ImmobilieBaseTyp ) estateObject ).getKontaktperson()
                .setHomepage( agentContact != null ? agentContact.getContactWebsite() : null );
        // The homepage falls back to the company website only when it is null, while e-mail, fax
        // and phone fall back when they are blank. agent.getCompany() is called whenever one of
        // these fallbacks applies.
        if ( ( ( ImmobilieBaseTyp ) estateObject ).getKontaktperson().getHomepage() == null ) {
            ( ( ImmobilieBaseTyp ) estateObject ).getKontaktperson()
                    .setHomepage( agent.getCompany().getCompanyWebsite() );
        }
        if ( StringUtils.isBlank( ( ( ImmobilieBaseTyp ) estateObject ).getKontaktperson().getEMail() ) ) {
            ( ( ImmobilieBaseTyp ) estateObject ).getKontaktperson().setEMail( agent.getCompany().getCompanyMail() );
        }
        if ( StringUtils.isBlank( ( ( ImmobilieBaseTyp ) estateObject ).getKontaktperson().getTelefax() ) ) {
            ( ( ImmobilieBaseTyp ) estateObject ).getKontaktperson().setTelefax( agent.getCompany().getCompanyFax() );
        }
        if ( StringUtils.isBlank( ( ( ImmobilieBaseTyp ) estateObject ).getKontaktperson().getTelefon() ) ) {
            ( ( ImmobilieBaseTyp ) estateObject ).getKontaktperson().setTelefon( agent.getCompany().getCompanyPhone() );
        }
        
        // ------------------------------------------------------------------
        // write descriptions ...
        // ------------------------------------------------------------------
        ( ( ImmobilieBaseTyp ) estateObject ).setAusstattung( OpenEstateUtils.serializeString(
                StringUtils.trimToNull( FeatureDescription.get( estate, getOpenEstateLanguage() ) ),
                getXmlLineSeparator() ) );
        ( ( ImmobilieBaseTyp ) estateObject ).setLage( OpenEstateUtils.serializeString(
                StringUtils.trimToNull( LocationDescription.get( estate, getOpenEstateLanguage() ) ),
                getXmlLineSeparator() ) );
        ( ( ImmobilieBaseTyp ) estateObject ).setObjektbeschreibung( OpenEstateUtils.serializeString(
                StringUtils.trimToNull( DetailledDescription.get( estate, getOpenEstateLanguage() ) ),
                getXmlLineSeparator() ) );
        ( ( ImmobilieBaseTyp ) estateObject ).setProvisionshinweis( OpenEstateUtils.serializeString(
                StringUtils.trimToNull( AgentFeeInformation.get( estate, getOpenEstateLanguage() ) ),
                getXmlLineSeparator() ) );
        ( ( ImmobilieBaseTyp ) estateObject ).setSonstigeAngaben( OpenEstateUtils.serializeString(
                StringUtils.trimToNull( AdditionalInformation.get( estate, getOpenEstateLanguage() ) ),
                getXmlLineSeparator() ) );
        
        // ------------------------------------------------------------------
        // write energy certificate informations ...
        // ------------------------------------------------------------------
        if ( isEnergyCertificateAppendedToDescription() ) {
            // The certificate text is appended to SonstigeAngaben, which already holds the
            // additional information. The line separator and the arguments 2000 and true are
            // passed on to OpenEstateUtils.appendTextToDescription. A blank certificate text
            // leaves SonstigeAngaben unchanged.
            String energyCertificate = OpenEstateUtils.writeEnergyCertificate( estate, getOpenEstateLanguage(), getXmlLineSeparator() );
            if ( ! StringUtils.isBlank( energyCertificate ) ) {
                ( ( ImmobilieBaseTyp ) estateObject ).setSonstigeAngaben(
                        OpenEstateUtils.appendTextToDescription( ( ( ImmobilieBaseTyp ) estateObject ).getSonstigeAngaben(),
                        energyCertificate, getXmlLineSeparator(), 2000, true ) );
            }
        }
        
        // ------------------------------------------------------------------
        // write agent fee ...
        // ------------------------------------------------------------------
        if ( estate.hasAttribute( OpenEstateAttrib.PRICES_AGENT_FEE ) ) {
            // Any fee text counts as chargeable unless it is blank or equals, ignoring case, one
            // of the four listed words. For example, "3 % zzgl. MwSt." gives Provisionspflichtig
            // true, and "Provisionsfrei" gives false. The words are compared against the text as
            // given, without trimming, and the trimmed text is stored as Provision. Without the
            // attribute at all, the listing is marked not chargeable and Provision stays unset.
            String agentFee = AgentFee.get( estate, getOpenEstateLanguage() );
            ( ( ImmobilieBaseTyp ) estateObject ).setProvisionspflichtig(
                    ! StringUtils.isBlank( agentFee ) &&
                    ! agentFee.equalsIgnoreCase( "keine" ) &&
                    ! agentFee.equalsIgnoreCase( "nein" ) &&
                    ! agentFee.equalsIgnoreCase( "frei" ) &&
                    ! agentFee.equalsIgnoreCase( "provisionsfrei" ) );
            ( ( ImmobilieBaseTyp ) estateObject ).setProvision( StringUtils.trimToNull( agentFee ) );
        } else {
            ( ( ImmobilieBaseTyp ) estateObject ).setProvisionspflichtig( false );
        }
        
        // ------------------------------------------------------------------
        // write publishing informations ...
        // ------------------------------------------------------------------
        ( ( ImmobilieBaseTyp ) estateObject ).setImportmodus( AktionsTyp.AKTUALISIEREN );
        ( ( ImmobilieBaseTyp ) estateObject ).setStatusHP( StatusTyp.AKTIV );
        ( ( ImmobilieBaseTyp ) estateObject ).setStatusIS24( StatusTyp.AKTIV );
        ( ( ImmobilieBaseTyp ) estateObject ).setStatusVBM( StatusTyp.AKTIV );
        
        // ------------------------------------------------------------------
        // write estate title ...
        // ------------------------------------------------------------------
        String title = estate.getTitle( getOpenEstateLanguage() );
        ( ( ImmobilieBaseTyp ) estateObject )
                .setUeberschrift( !StringUtils.isBlank( title ) ? title.trim() : estate.getFallbackTitle( getOpenEstateLanguage() ) );
        // The trimmed title is used when it is not blank, and estate.getFallbackTitle otherwise.
        // The message is added only when both are blank.
        if ( StringUtils.isBlank( ( ( ImmobilieBaseTyp ) estateObject ).getUeberschrift() ) ) {
            messages.add( "IS24-Pflichtfeld 'Ueberschrift' nicht angegeben!" );
        }
        
        // ------------------------------------------------------------------
        // write currency ...
        // ------------------------------------------------------------------
        try {
            ( ( ImmobilieBaseTyp ) estateObject )
                    .setWaehrung( WaehrungTyp.fromValue( estate.getCurrency().getCurrencyCode() ) );
        } catch ( Exception e ) {
            // A missing currency, or one WaehrungTyp does not know, is only logged. No message is
            // added, so the listing still goes out without Waehrung.
            LOGGER.warn( "W\u00e4hrung konnte nicht \u00fcbernommen werden!" );
            LOGGER.warn( "> " + e.getLocalizedMessage(), e );
        }
        
        // ------------------------------------------------------------------
        // write attachments ...
        // ------------------------------------------------------------------
        for ( EstateAttachmentImpl estateAttachment : estate.getAttachments() ) {
            // Attachments and links share one list capped at 15 entries. Attachments are added
            // first, so links only fill the slots the attachments leave free.
            if ( ( ( ImmobilieBaseTyp ) estateObject ).getMultimediaAnhang().size() >= 15 ) {
                break;
            }
            // Entries that carry neither a file name nor a URL are skipped without a log entry.
            if ( estateAttachment.isName() || estateAttachment.isUrl() ) {
                MultimediaAnhangTyp multimedia = FACTORY.createMultimediaAnhangTyp();
                
                if ( estateAttachment.isName() ) {
                    multimedia.setDateiname( estateAttachment.getFileAsName() );
                    // The kind comes from the MIME type. PDF ground plans become GRUNDRISS_PDF and
                    // other PDFs take the VIDEO kind. Images become GRUNDRISS_BILD or BILD
                    // depending on the attachment type, videos become VIDEO, and any other MIME
                    // type skips the attachment.
                    if ( estateAttachment.getMimeType().equalsIgnoreCase( "application/pdf" ) ) {
                        if ( EstateAttachmentType.IMAGE_GROUNDPLAN.equals( estateAttachment.getType() ) ) {
                            multimedia.setAnhangArt( MMAnhangArtenTyp.GRUNDRISS_PDF );
                        } else {
                            multimedia.setAnhangArt( MMAnhangArtenTyp.VIDEO );
                        }
                    } else if ( estateAttachment.getMimeType().toLowerCase().startsWith( "image/" ) ) {
                        if ( EstateAttachmentType.IMAGE_GROUNDPLAN.equals( estateAttachment.getType() ) ) {
                            multimedia.setAnhangArt( MMAnhangArtenTyp.GRUNDRISS_BILD );
                        } else {
                            multimedia.setAnhangArt( MMAnhangArtenTyp.BILD );
                        }
                    } else if ( estateAttachment.getMimeType().toLowerCase().startsWith( "video/" ) ) {
                        multimedia.setAnhangArt( MMAnhangArtenTyp.VIDEO );
                    } else {
                        continue;
                    }
                } else if ( estateAttachment.isUrl() ) {
                    // A URL attachment stores the URL text as its file name, with kind LINK.
                    multimedia.setDateiname( estateAttachment.getFileAsUrl().toString() );
                    multimedia.setAnhangArt( MMAnhangArtenTyp.LINK );
                } else {
                    continue;
                }
                
                // An entry with a blank file name or no kind is dropped with only a log line. A
                // dropped entry does not count toward the 15.
                if ( StringUtils.isBlank( multimedia.getDateiname() ) || multimedia.getAnhangArt() == null ) {
                    LOGGER.warn( "incomplete attachment..." );
                    continue;
                }
                // Dateityp is the text after the last dot, upper-cased. For example, "plan.v2.pdf"
                // gives "PDF", and a name without a dot such as "photo" gives "PHOTO".
                String[] nameParts = multimedia.getDateiname().split( "\\." );
                multimedia.setDateityp( nameParts[ nameParts.length - 1 ].trim().toUpperCase() );
                multimedia.setTitel( estateAttachment.getTitle( getOpenEstateLanguage() ) );
                ( ( ImmobilieBaseTyp ) estateObject ).getMultimediaAnhang().add( multimedia );
            }
        }
        
        // ------------------------------------------------------------------
        // write links ...
        // ------------------------------------------------------------------
        for ( EstateLinkImpl estateLink : estate.getLinks() ) {
            if ( ( ( ImmobilieBaseTyp ) estateObject ).getMultimediaAnhang().size() >= 15 ) {
                break;
            }
            // Links get kind LINK and a title but no Dateityp. Link entries that are not web links
            // are skipped.
            if ( estateLink.isWebLink() ) {
                MultimediaAnhangTyp multimedia = FACTORY.createMultimediaAnhangTyp();
                multimedia.setAnhangArt( MMAnhangArtenTyp.LINK );
                multimedia.setDateiname( estateLink.getWebLink().toString() );
                multimedia.setTitel( estateLink.getTitle( getOpenEstateLanguage() ) );
                ( ( ImmobilieBaseTyp ) estateObject ).getMultimediaAnhang().add( multimedia );
            }
        }
        
        // ------------------------------------------------------------------
        // write specific values ...
        // ------------------------------------------------------------------
        if ( estateObject instanceof Anlageobjekt.Type ) {
            // Each branch casts to the concrete JAXB type so that Java picks the matching overload
            // at compile time. That overload's result, or its null, is returned unchanged.
            return convertEstate( estate, ( Anlageobjekt.Type ) estateObject, parentPath, messages );
        } else if ( estateObject instanceof BueroPraxis.Type ) {
            return convertEstate( estate, ( BueroPraxis.Type ) estateObject, parentPath, messages );
        } else if ( estateObject instanceof Einzelhandel.Type ) {
            return convertEstate( estate, ( Einzelhandel.Type ) estateObject, parentPath, messages );
        } else if ( estateObject instanceof GarageKauf.Type ) {
            return convertEstate( estate, ( GarageKauf.Type ) estateObject, parentPath, messages );
        } else if ( estateObject instanceof GarageMiete.Type ) {
            return convertEstate( estate, ( GarageMiete.Type ) estateObject, parentPath, messages );
        } else if ( estateObject instanceof Gastronomie.Type ) {
            return convertEstate( estate, ( Gastronomie.Type ) estateObject, parentPath, messages );
        } else if ( estateObject instanceof GrundstueckGewerbe.Type ) {
            return convertEstate( estate, ( GrundstueckGewerbe.Type ) estateObject, parentPath, messages );
        } else if ( estateObject instanceof GrundstueckWohnenKauf.Type ) {
            return convertEstate( estate, ( GrundstueckWohnenKauf.Type ) estateObject, parentPath, messages );
        } else if ( estateObject instanceof GrundstueckWohnenMiete.Type ) {
            return convertEstate( estate, ( GrundstueckWohnenMiete.Type ) estateObject, parentPath, messages );
        } else if ( estateObject instanceof HalleProduktion.Type ) {
            return convertEstate( estate, ( HalleProduktion.Type ) estateObject, parentPath, messages );
        } else if ( estateObject instanceof HausKauf.Type ) {
            return convertEstate( estate, ( HausKauf.Type ) estateObject, parentPath, messages );
        } else if ( estateObject instanceof HausMiete.Type ) {
            return convertEstate( estate, ( HausMiete.Type ) estateObject, parentPath, messages );
        } else if ( estateObject instanceof SonstigeGewerbe.Type ) {
            return convertEstate( estate, ( SonstigeGewerbe.Type ) estateObject, parentPath, messages );
        } else if ( estateObject instanceof WAZ.Type ) {
            return convertEstate( estate, ( WAZ.Type ) estateObject, parentPath, messages );
        } else if ( estateObject instanceof WGZimmer.Type ) {
            return convertEstate( estate, ( WGZimmer.Type ) estateObject, parentPath, messages );
        } else if ( estateObject instanceof WohnungKauf.Type ) {
            return convertEstate( estate, ( WohnungKauf.Type ) estateObject, parentPath, messages );
        } else if ( estateObject instanceof WohnungMiete.Type ) {
            return convertEstate( estate, ( WohnungMiete.Type ) estateObject, parentPath, messages );
        } else if ( estateObject instanceof Zwangsversteigerung.Type ) {
            return convertEstate( estate, ( Zwangsversteigerung.Type ) estateObject, parentPath, messages );
        } else {
            // Reached only if estateObject is of a type none of the branches above names.
            messages.add( "Keine Immobilienart zur Verarbeitung gefunden!" );
            return null;
        }
    }




    /** Copies the values from the OpenEstate estate into an Anlageobjekt. */
    protected Anlageobjekt convertEstate(EstateImpl estateImpl, Anlageobjekt.Type xml,
            List<OpenEstateType> boerseTypes, List<String> errors) {

        // All fields are copied before any check runs, so every missing mandatory field gets its
        // own message in one pass instead of stopping at the first one.
        xml.setAnzahlParkflaechen(CountParkingSpaces.getAsLong(estateImpl));
        xml.setAusstattungsqualitaet(writeAustattungsQualitaet(estateImpl));
        xml.setBaujahr(BuildYear.getAsLong(estateImpl));
        xml.setBefeuerungsArt(writeBefeuerung(estateImpl));
        xml.setDenkmalschutzobjekt(MonumentalProtection.get(estateImpl));
        xml.setEnergieausweis(writeEnergieausweis(estateImpl));
        xml.setEtagen(StringUtils.trimToNull(CountFloors.getAsString(estateImpl, getOpenEstateLanguage())));
        // Motorway, main-station and airport distances are turned into travel times by
        // Is24Utils.getFahrtwegZeit, and the public-transport value by getFusswegZeit.
        xml.setFahrzeitBAB(Is24Utils.getFahrtwegZeit(DistanceToMotorway.get(estateImpl)));
        xml.setFahrzeitBHf(Is24Utils.getFahrtwegZeit(DistanceToMainLineStation.get(estateImpl)));
        xml.setFahrzeitFlughafen(Is24Utils.getFahrtwegZeit(DistanceToAirport.get(estateImpl)));
        xml.setFusswegOeNV(Is24Utils.getFusswegZeit(DistanceToBusStation.get(estateImpl)));
        // The bus-station distance wins. The next train station is used only when the bus distance
        // yields null.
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
        // The category comes from the type path, not from the estate attributes.
        // writeKategorieAnlage returns SONSTIGE when no known type is found.
        xml.setObjektkategorie2(writeKategorieAnlage(boerseTypes));
        xml.setObjektzustand(writeObjektZustand(estateImpl));
        xml.setPersonenaufzug(Lift.get(estateImpl));
        xml.setPreisProParkflaeche(CarParkingSpacePrice.getAsBigDecimal(estateImpl));
        xml.setSonstigeFlaechen(RemainingAreas.getAsBigDecimal(estateImpl, AreaValue.Unit.SQM));
        xml.setWohnFlaechen(ResidentialArea.getAsBigDecimal(estateImpl, AreaValue.Unit.SQM));
        xml.setXFacheMiete(PurchasePriceOnAnnualRentalIncome.getAsBigDecimal(estateImpl));

        // fall back to other areas while no positive rentable area is found
        BigDecimal area = RentableArea.getAsBigDecimal(estateImpl, AreaValue.Unit.SQM);
        // compareTo(ZERO) < 1 means zero or negative, so a stored 0 counts as missing. For
        // example, rentable area 0 and residential area 180 sqm give VermietbareFlaeche 180. If
        // all five are missing the field stays null and the check below reports it.
        if (area == null || area.compareTo(BigDecimal.ZERO) < 1) area = ResidentialArea.getAsBigDecimal(estateImpl, AreaValue.Unit.SQM);
        if (area == null || area.compareTo(BigDecimal.ZERO) < 1) area = CommercialArea.getAsBigDecimal(estateImpl, AreaValue.Unit.SQM);
        if (area == null || area.compareTo(BigDecimal.ZERO) < 1) area = UsableArea.getAsBigDecimal(estateImpl, AreaValue.Unit.SQM);
        if (area == null || area.compareTo(BigDecimal.ZERO) < 1) area = TotalArea.getAsBigDecimal(estateImpl, AreaValue.Unit.SQM);
        xml.setVermietbareFlaeche(area);

        if (xml.getVermietbareFlaeche() == null ||
                xml.getVermietbareFlaeche().compareTo(BigDecimal.ZERO) < 1)
            errors.add("IS24-Pflichtfeld 'VermietbareFlaeche' nicht angegeben (für Anlageobjekt)!");
        if (xml.getObjektkategorie2() == null)
            errors.add("IS24-Pflichtfeld 'Objektkategorie2' nicht angegeben (für Anlageobjekt)!");
        // A purchase price of zero fails here too. Unlike the commercial overloads, Anlageobjekt
        // does not default a missing price to zero.
        if (xml.getKaufpreis() == null || xml.getKaufpreis().compareTo(BigDecimal.ZERO) < 1)
            errors.add("IS24-Pflichtfeld 'Kaufpreis' nicht angegeben (für Anlageobjekt)!");
        // errors also holds the messages from the shared stage of the four-argument convertEstate.
        // A missing postal code therefore makes this return null even when every field checked
        // here is complete.
        if (!errors.isEmpty()) return null;

        return FACTORY.createAnlageobjekt(xml);
    }

    /** Copies the values from the OpenEstate estate into a BueroPraxis. */
    protected BueroPraxis convertEstate(EstateImpl estateImpl, BueroPraxis.Type xml,
            List<OpenEstateType> boerseTypes, List<String> errors) {

        // Same copy-then-validate layout as the Anlageobjekt overload. The added fields cover
        // office fittings such as flooring, data cabling, canteen, air conditioning and kitchen.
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
        // FreiAb prefers the free-text availability. The formatted availability date is used only
        // when that text is blank.
        xml.setFreiAb(StringUtils.trimToNull(AvailabilityBegin.get(estateImpl, getOpenEstateLanguage())));
        if (StringUtils.isBlank(xml.getFreiAb())) xml.setFreiAb(StringUtils.trimToNull(AvailabilityBeginDate.getAsString(estateImpl, getOpenEstateLanguage())));
        xml.setFusswegOeNV(Is24Utils.getFusswegZeit(DistanceToBusStation.get(estateImpl)));
        if (xml.getFusswegOeNV() == null) xml.setFusswegOeNV(Is24Utils.getFusswegZeit(DistanceToNextTrainStation.get(estateImpl)));
        xml.setGesamtflaeche(TotalArea.getAsBigDecimal(estateImpl, AreaValue.Unit.SQM));
        xml.setHeizungsart(writeHeizungsart(estateImpl));
        xml.setJahrLetzteModernisierung(RefurbishmentYear.getAsLong(estateImpl));
        xml.setKantine(CanteenCafeteria.get(estateImpl));
        xml.setKeller(Basement.get(estateImpl));
        xml.setKlimaanlage(writeKlimatisiert(estateImpl));
        // KuecheVorhanden is TRUE when any kitchen option is set and null otherwise, never FALSE.
        xml.setKuecheVorhanden(writeKueche(estateImpl));
        xml.setNebenflaeche(RemainingAreas.getAsBigDecimal(estateImpl, AreaValue.Unit.SQM));
        xml.setObjektkategorie2(writeKategorieBueroPraxis(boerseTypes));
        xml.setObjektzustand(writeObjektZustand(estateImpl));
        xml.setPersonenaufzug(Lift.get(estateImpl));
        xml.setTeilbarAb(DivisibleFromArea.getAsBigDecimal(estateImpl, AreaValue.Unit.SQM));
        // writeVermarktungGewerbe always returns an object. Whether it holds Kauf or Miete depends
        // on the estate action.
        xml.setVermarktung(writeVermarktungGewerbe(estateImpl));

        // fall back to other areas while no positive office area is found
        BigDecimal area = OfficeArea.getAsBigDecimal(estateImpl, AreaValue.Unit.SQM);
        // For example, with the office area missing and a commercial area of 250 sqm,
        // BueroPraxisFlaeche becomes 250. The total area is the last fallback.
        if (area == null || area.compareTo(BigDecimal.ZERO) < 1) area = CommercialArea.getAsBigDecimal(estateImpl, AreaValue.Unit.SQM);
        if (area == null || area.compareTo(BigDecimal.ZERO) < 1) area = TotalArea.getAsBigDecimal(estateImpl, AreaValue.Unit.SQM);
        xml.setBueroPraxisFlaeche(area);

        if (xml.getBueroPraxisFlaeche() == null ||
                xml.getBueroPraxisFlaeche().compareTo(BigDecimal.ZERO) < 1)
            errors.add("IS24-Pflichtfeld 'BueroPraxisFlaeche' nicht angegeben (für BueroPraxis)!");
        // A rent or price that is missing or not positive is set to zero instead of being
        // reported, so a listing without a price still passes. Only a Vermarktung with neither
        // Miete nor Kauf is treated as an error.
        if (xml.getVermarktung()==null) {
            errors.add("IS24-Pflichtfeld 'Vermarktung' nicht angegeben (für BueroPraxis)!");
        } else if (xml.getVermarktung().getMiete()!=null) {
            // getMiete returns a JAXBElement, and its getValue holds the Miete. Its Kaltmiete is
            // null when writeVermarktungGewerbe found no rent attribute.
            BigDecimal kaltmiete = xml.getVermarktung().getMiete().getValue().getKaltmiete();
            if (kaltmiete==null||kaltmiete.compareTo(BigDecimal.ZERO)<1) xml.getVermarktung().getMiete().getValue().setKaltmiete(BigDecimal.ZERO);
        } else if (xml.getVermarktung().getKauf()!=null) {
            BigDecimal preis = xml.getVermarktung().getKauf().getValue().getPreis();
            if (preis==null||preis.compareTo(BigDecimal.ZERO)<1) xml.getVermarktung().getKauf().getValue().setPreis(BigDecimal.ZERO);
        } else {
            errors.add("IS24-Pflichtfeld unvollständig, weder 'Vermarktung/Miete' noch 'Vermarktung/Kauf' sind angegeben (für BueroPraxis)!");
        }
        if (!errors.isEmpty()) return null;

        return FACTORY.createBueroPraxis(xml);
    }

    /** Copies the values from the OpenEstate estate into an Einzelhandel. */
    protected Einzelhandel convertEstate(EstateImpl estateImpl, Einzelhandel.Type xml,
            List<OpenEstateType> boerseTypes, List<String> errors) {
        // Same copy-then-validate layout as the office overload, with retail fields added: ceiling
        // load, location class, freight elevator, ramp, shop window front and supply access.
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
        // Einzelhandel takes the freight elevator as a JAXBElement, so the HebeanlageTyp is
        // wrapped with an explicit QName in the IS24 transfer namespace. When writeLastenaufzug
        // returns null, the element is left out.
        HebeanlageTyp lastenaufzug = writeLastenaufzug(estateImpl);
        if (lastenaufzug != null) xml.setLastenaufzug(new JAXBElement<>(
                new QName("http://www.immobilienscout24.de/immobilientransfer", "Lastenaufzug"),
                        HebeanlageTyp.class, lastenaufzug));
        xml.setNebenflaeche(RemainingAreas.getAsBigDecimal(estateImpl, AreaValue.Unit.SQM));
        xml.setObjektkategorie2(writeKategorieEinzelhandel(boerseTypes));
        xml.setObjektzustand(writeObjektZustand(estateImpl));
        xml.setPersonenaufzug(Lift.get(estateImpl));
        xml.setRampe(Ramp.get(estateImpl));
        // The shop window front is written in metres.
        xml.setSchaufensterfront(FrontWindowLength.getAsBigDecimal(estateImpl, LengthValue.Unit.M));
        xml.setObjektkategorie2(writeKategorieEinzelhandel(boerseTypes));
        xml.setTeilbarAb(DivisibleFromArea.getAsBigDecimal(estateImpl, AreaValue.Unit.SQM));
        xml.setVermarktung(writeVermarktungGewerbe(estateImpl));
        // writeZulieferung returns the first supply option that matches in its fixed order.
        xml.setZulieferung(writeZulieferung(estateImpl));

        // fall back to other areas while no positive sales area is found
        BigDecimal area = SalesArea.getAsBigDecimal(estateImpl, AreaValue.Unit.SQM);
        // For example, with no sales area and a commercial area of 400 sqm, Verkaufsflaeche
        // becomes 400. The total area is the last fallback.
        if (area == null || area.compareTo(BigDecimal.ZERO) < 1) area = CommercialArea.getAsBigDecimal(estateImpl, AreaValue.Unit.SQM);
        if (area == null || area.compareTo(BigDecimal.ZERO) < 1) area = TotalArea.getAsBigDecimal(estateImpl, AreaValue.Unit.SQM);
        xml.setVerkaufsflaeche(area);

        if (xml.getVerkaufsflaeche() == null ||
                xml.getVerkaufsflaeche().compareTo(BigDecimal.ZERO) < 1)
            errors.add("IS24-Pflichtfeld 'Verkaufsflaeche' nicht angegeben (für Einzelhandel)!");
        // As in the office overload, a missing rent or price becomes zero, and only a Vermarktung
        // holding neither Miete nor Kauf is reported.
        if (xml.getVermarktung()==null) {
            errors.add("IS24-Pflichtfeld 'Vermarktung' nicht angegeben (für Einzelhandel)!");
        } else if (xml.getVermarktung().getMiete()!=null) {
            BigDecimal kaltmiete = xml.getVermarktung().getMiete().getValue().getKaltmiete();
            if (kaltmiete==null||kaltmiete.compareTo(BigDecimal.ZERO)<1) xml.getVermarktung().getMiete().getValue().setKaltmiete(BigDecimal.ZERO);
        } else if (xml.getVermarktung().getKauf()!=null) {
            BigDecimal preis = xml.getVermarktung().getKauf().getValue().getPreis();
            if (preis==null||preis.compareTo(BigDecimal.ZERO)<1) xml.getVermarktung().getKauf().getValue().setPreis(BigDecimal.ZERO);
        } else {
            errors.add("IS24-Pflichtfeld unvollständig, weder 'Vermarktung/Miete' noch 'Vermarktung/Kauf' sind angegeben (für Einzelhandel)!");
        }
        if (!errors.isEmpty()) return null;

        return FACTORY.createEinzelhandel(xml);
    }

    /**
     * Copies the values from the OpenEstate estate into a GarageKauf.
     */
    protected GarageKauf convertEstate(EstateImpl estateImpl, GarageKauf.Type xml,
            List<OpenEstateType> boerseTypes, List<String> errors) {
        // Garage listings carry only size, year, price, category and condition. Width, height and
        // length are converted to metres and the area to square metres.
        xml.setBaujahr(BuildYear.getAsLong(estateImpl));
        xml.setBreite(Width.getAsBigDecimal(estateImpl, LengthValue.Unit.M));
        xml.setFlaeche(TotalArea.getAsBigDecimal(estateImpl, AreaValue.Unit.SQM));
        xml.setHoehe(Height.getAsBigDecimal(estateImpl, LengthValue.Unit.M));
        xml.setJahrLetzteModernisierung(RefurbishmentYear.getAsLong(estateImpl));
        // The Kaufpreise container is created here in every case, so the validation below comes
        // down to the price itself: a null or non-positive purchase price adds a message.
        xml.setKaufpreise(FACTORY.createVermarktungGarageKaufTyp());
        xml.getKaufpreise().setKaufpreis(PurchasePrice.getAsBigDecimal(estateImpl));
        xml.setLaenge(Length.getAsBigDecimal(estateImpl, LengthValue.Unit.M));
        // writeKategorieGarage falls back to KEINE_ANGABE when the path holds no known parking
        // type.
        xml.setObjektKategorie2(writeKategorieGarage(boerseTypes));
        xml.setObjektzustand(writeObjektZustand(estateImpl));

        if (xml.getKaufpreise()==null) {
            errors.add("IS24-Pflichtfeld 'Kaufpreise' nicht angegeben (für GarageKauf)!");
        } else {
            BigDecimal kaufpreis = xml.getKaufpreise().getKaufpreis();
            // For example, a price of 0, or no price attribute at all, adds the
            // Kaufpreise/Kaufpreis message and the overload returns null.
            if (kaufpreis==null||kaufpreis.compareTo(BigDecimal.ZERO)<1) errors.add("IS24-Pflichtfeld 'Kaufpreise/Kaufpreis' nicht angegeben (für GarageKauf)!");
        }
        if (!errors.isEmpty()) return null;

        return FACTORY.createGarageKauf(xml);
    }




    // garage (miete) exposé

    protected GarageMiete convertEstate(EstateImpl srcEstate, GarageMiete.Type dstEstate,
                                        List<OpenEstateType> openEstateTypes, List<String> errors) {
        dstEstate.setBaujahr(BuildYear.getAsLong(srcEstate));
        dstEstate.setBreite(Width.getAsBigDecimal(srcEstate, LengthValue.Unit.M));
        dstEstate.setFlaeche(TotalArea.getAsBigDecimal(srcEstate, AreaValue.Unit.SQM));
        dstEstate.setHoehe(Height.getAsBigDecimal(srcEstate, LengthValue.Unit.M));
        dstEstate.setJahrLetzteModernisierung(RefurbishmentYear.getAsLong(srcEstate));

        // The price container is created in every case. Its single value is the rent excluding
        // service charges.
        dstEstate.setMietpreise(FACTORY.createVermarktungGarageMieteTyp());
        dstEstate.getMietpreise().setMiete(RentExcludingServiceCharges.getAsBigDecimal(srcEstate));

        dstEstate.setLaenge(Length.getAsBigDecimal(srcEstate, LengthValue.Unit.M));
        dstEstate.setObjektKategorie2(writeKategorieGarage(openEstateTypes));
        dstEstate.setObjektzustand(writeObjektZustand(srcEstate));

        // validation of some necessary supplied values
        if (dstEstate.getMietpreise() == null) {
            errors.add("IS24-Pflichtfeld 'Mietpreise' nicht angegeben (für GarageMiete)!");
        } else {
            // A missing or non-positive rent adds a message. Unlike the commercial overloads, no
            // zero default is applied here.
            BigDecimal wert = dstEstate.getMietpreise().getMiete();
            if (wert == null || wert.compareTo(BigDecimal.ZERO)<1)
                errors.add("IS24-Pflichtfeld 'Mietpreise/Miete' nicht angegeben (für GarageMiete)!");
        }


        if (!errors.isEmpty()) return null;
        return FACTORY.createGarageMiete(dstEstate);
    }

    // gastronomie exposé

    protected Gastronomie convertEstate(EstateImpl srcEstate, Gastronomie.Type dstEstate,
                                        List<OpenEstateType> openEstateTypes, List<String> errors) {
        // Copies beds, seats, areas and distances, then validates guest-room area, category and
        // marketing. The marketing block comes from writeVermarktungGewerbe2.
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
        if (StringUtils.isBlank(dstEstate.getFreiAb())) {
            dstEstate.setFreiAb( StringUtils.trimToNull(AvailabilityBeginDate.getAsString(srcEstate, getOpenEstateLanguage())) );
        }
        dstEstate.setFusswegOeNV(Is24Utils.getFusswegZeit( DistanceToBusStation.get(srcEstate) ));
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
        // Gastronomie uses the second marketing layout: the price and the parking price sit
        // directly on Vermarktung, while Kauf or Miete only marks the kind of offer.
        dstEstate.setVermarktung(writeVermarktungGewerbe2(srcEstate));

        // guest room area falls back to commercial area, then to total area
        BigDecimal wert = SeatingArea.getAsBigDecimal(srcEstate, AreaValue.Unit.SQM);
        // For example, with seating area 0 and commercial area 150 sqm, GastraumFlaeche becomes
        // 150. The total area is used only if the commercial area is also missing or not positive.
        if (wert==null || wert.compareTo(BigDecimal.ZERO)<1)
            wert = CommercialArea.getAsBigDecimal(srcEstate, AreaValue.Unit.SQM);
        if (wert==null || wert.compareTo(BigDecimal.ZERO)<1)
            wert = TotalArea.getAsBigDecimal(srcEstate, AreaValue.Unit.SQM);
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
            wert = dstEstate.getVermarktung().getPreis();
            // no price is handled like price=0.00
            if (wert==null || wert.compareTo(BigDecimal.ZERO)<1)
                dstEstate.getVermarktung().setPreis(BigDecimal.ZERO);

            // With hidden or missing prices the price is already zero at this point. The only
            // error left is a Vermarktung with neither a Kauf nor a Miete marker, which
            // writeVermarktungGewerbe2 leaves out for actions other than purchase, rent, lease and
            // emphyteusis.
            if (dstEstate.getVermarktung().getMiete()==null && dstEstate.getVermarktung().getKauf()==null)
                errors.add("IS24-Pflichtfeld unvollständig, weder 'Vermarktung/Miete' noch 'Vermarktung/Kauf' sind angegeben (für Gastronomie)!");
        }

        if (!errors.isEmpty()) return null;
        return FACTORY.createGastronomie(dstEstate);
    }

    // grundstueck-gewerbe exposé

    protected GrundstueckGewerbe convertEstate(EstateImpl srcEstate, GrundstueckGewerbe.Type dstEstate,
                                               List<OpenEstateType> openEstateTypes, List<String> errors) {
        // Copies planning data for commercial land (demolition, permit, recommended uses, legal
        // basis, development state, GFZ and GRZ), then validates plot area and marketing.
        dstEstate.setAbrissErforderlich(DemolitionRequired.get(srcEstate));
        dstEstate.setBaugenehmigungVorhanden(BuildingPermissionAvailable.get(srcEstate));
        // Recommended uses come from the BuildableWith options. The result is null when none of
        // them has a commercial counterpart.
        dstEstate.setBebaubarMit(writeBebaubarMitGewerbe(srcEstate));
        dstEstate.setBebaubarNach(writeBebaubarNach(srcEstate));
        dstEstate.setErschliessungszustand(writeErschliessungszustand(srcEstate));
        dstEstate.setFreiAb( StringUtils.trimToNull(AvailabilityBegin.get(srcEstate, getOpenEstateLanguage())) );
        if (StringUtils.isBlank(dstEstate.getFreiAb())) {
            dstEstate.setFreiAb( StringUtils.trimToNull(AvailabilityBeginDate.getAsString(srcEstate, getOpenEstateLanguage())) );
        }
        dstEstate.setGFZ(FloorAreaIndex.getAsBigDecimal(srcEstate));
        dstEstate.setGRZ(BaseAreaIndex.getAsBigDecimal(srcEstate));
        dstEstate.setKurzfristigBebaubar(BuildableInShortTerm.get(srcEstate));
        dstEstate.setObjektkategorie2(writeKategorieGrundstueckGewerbe(openEstateTypes));
        // TeilbarAb is written as a whole number of square metres here, while the building
        // overloads write it as BigDecimal.
        dstEstate.setTeilbarAb(DivisibleFromArea.getAsLong(srcEstate, AreaValue.Unit.SQM));
        dstEstate.setVermarktung(writeVermarktungGrundstueckGewerbe(srcEstate));

        // plot area falls back to total area
        BigDecimal wert = PlotArea.getAsBigDecimal(srcEstate, AreaValue.Unit.SQM);
        // For example, with no plot area and a total area of 2000 sqm, GrundstuecksFlaeche becomes
        // 2000.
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
            // Hidden prices are already zero here. A missing or non-positive price is also set to
            // zero rather than reported.
            wert = dstEstate.getVermarktung().getPreis();
            // no price is handled like price=0.00
            if (wert==null || wert.compareTo(BigDecimal.ZERO)<1)
                dstEstate.getVermarktung().setPreis(BigDecimal.ZERO);

            // The hereditary lease is a JAXB element whose value holds its duration; a lease without
            // a duration in years is rejected.
            if (dstEstate.getVermarktung().getErbpacht()!=null) {
                if (dstEstate.getVermarktung().getErbpacht().getValue().getDauerInJahren()==null)
                    errors.add("IS24-Pflichtfeld 'Vermarktung/Erbpacht/DauerInJahren' nicht angegeben (für GrundstueckGewerbe)!");
            }
        }

        if (!errors.isEmpty()) return null;
        return FACTORY.createGrundstueckGewerbe(dstEstate);
    }

    // grundstueck-wohnen-kauf exposé

    protected GrundstueckWohnenKauf convertEstate(EstateImpl srcEstate, GrundstueckWohnenKauf.Type dstEstate,
                                                  List<OpenEstateType> openEstateTypes, List<String> errors) {
        // Same planning fields as the commercial plot overload, but with the residential
        // recommended uses and a marketing block that holds only Erbpacht or Kauf.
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
        // The category is fixed to WOHNEN. The type path passed in is not consulted for it.
        dstEstate.setObjektkategorie2(GrundstueckWohnenKategorienTyp.WOHNEN);
        dstEstate.setTeilbarAb(DivisibleFromArea.getAsLong(srcEstate, AreaValue.Unit.SQM));
        // For EMPHYTEUSIS the block holds an Erbpacht element with the duration, and for PURCHASE
        // a Kauf element. The price comes from the lease or the purchase price, or is zero for
        // hidden prices.
        dstEstate.setVermarktung(writeVermarktungGrundstueckWohnenKauf(srcEstate));

        // plot area falls back to total area
        BigDecimal wert = PlotArea.getAsBigDecimal(srcEstate, AreaValue.Unit.SQM);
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
            // A missing or non-positive price becomes zero. Only a missing Erbpacht duration is
            // reported from the marketing block.
            wert = dstEstate.getVermarktung().getPreis();
            // no price is handled like price=0.00
            if (wert==null || wert.compareTo(BigDecimal.ZERO)<1)
                dstEstate.getVermarktung().setPreis(BigDecimal.ZERO);

            if (dstEstate.getVermarktung().getErbpacht()!=null) {
                // A lease needs its duration in years.
                if (dstEstate.getVermarktung().getErbpacht().getValue().getDauerInJahren()==null)
                    errors.add("IS24-Pflichtfeld 'Vermarktung/Erbpacht/DauerInJahren' nicht angegeben (für GrundstueckWohnenKauf)!");
            }
        }

        if (!errors.isEmpty()) return null;
        return FACTORY.createGrundstueckWohnenKauf(dstEstate);
    }

    // grundstueck-wohnen-miete exposé

    protected GrundstueckWohnenMiete convertEstate(EstateImpl srcEstate, GrundstueckWohnenMiete.Type dstEstate,
                                                   List<OpenEstateType> openEstateTypes, List<String> errors) {
        // Residential plots for rent or lease. The marketing block holds Miete for RENT and Pacht
        // for LEASE, and only its price is checked below.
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
        dstEstate.setObjektkategorie2(GrundstueckWohnenKategorienTyp.WOHNEN);
        dstEstate.setTeilbarAb(DivisibleFromArea.getAsLong(srcEstate, AreaValue.Unit.SQM));
        // writeVermarktungGrundstueckWohnenMiete takes the price from the cold rent for RENT and
        // from the lease for LEASE, or uses zero when prices are hidden.
        dstEstate.setVermarktung(writeVermarktungGrundstueckWohnenMiete(srcEstate));

        // plot area falls back to total area
        BigDecimal wert = PlotArea.getAsBigDecimal(srcEstate, AreaValue.Unit.SQM);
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
            // As in the other plot overloads, a missing or non-positive price is set to zero
            // instead of being reported.
            wert = dstEstate.getVermarktung().getPreis();
            // no price is handled like price=0.00
            if (wert==null || wert.compareTo(BigDecimal.ZERO)<1)
                dstEstate.getVermarktung().setPreis(BigDecimal.ZERO);
        }

        if (!errors.isEmpty()) return null;
        return FACTORY.createGrundstueckWohnenMiete(dstEstate);
    }





	/**
	 * Fills a hall, warehouse or production listing. It copies building, fitting and lifting
	 * fields, derives LagerProduktionsFlaeche from a chain of areas, and validates that area and
	 * the marketing block. The wrapped element is returned only while errors, which also holds the
	 * shared-stage messages, is empty.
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
		if (StringUtils.isBlank(jaxbEstate.getFreiAb())) {
			jaxbEstate.setFreiAb(
					StringUtils.trimToNull(AvailabilityBeginDate.getAsString(estate, getOpenEstateLanguage())));
		}
		jaxbEstate.setFusswegOeNV(
				Is24Utils.getFusswegZeit(DistanceToBusStation.get(estate)));
		if (jaxbEstate.getFusswegOeNV() == null) {
			jaxbEstate.setFusswegOeNV(
					Is24Utils.getFusswegZeit(DistanceToNextTrainStation.get(estate)));
		}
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
		// Unlike Einzelhandel, this type takes the HebeanlageTyp directly, so no JAXBElement
		// wrapping is needed. A null result leaves the element out.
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
		// The electrical connection value is written as a whole number.
		jaxbEstate.setStromanschlusswert(
				ElectricalConnectionValue.getAsLong(estate));
		jaxbEstate.setTeilbarAb(
				DivisibleFromArea.getAsBigDecimal(estate, AreaValue.Unit.SQM));
		jaxbEstate.setVermarktung(
				writeVermarktungGewerbe(estate));

		// The storage area comes first, then the commercial area, then the total area. For
		// example, storage 0, commercial missing and total 900 sqm give LagerProduktionsFlaeche
		// 900.
		BigDecimal productionArea = StorageArea.getAsBigDecimal(estate, AreaValue.Unit.SQM);
		if (productionArea == null || productionArea.compareTo(BigDecimal.ZERO) < 1) productionArea = CommercialArea.getAsBigDecimal(estate, AreaValue.Unit.SQM);
		if (productionArea == null || productionArea.compareTo(BigDecimal.ZERO) < 1) productionArea = TotalArea.getAsBigDecimal(estate, AreaValue.Unit.SQM);
		jaxbEstate.setLagerProduktionsFlaeche(productionArea);

		if (jaxbEstate.getLagerProduktionsFlaeche() == null || jaxbEstate.getLagerProduktionsFlaeche().compareTo(BigDecimal.ZERO) < 1) {
			errors.add("IS24-Pflichtfeld 'LagerProduktionsFlaeche' nicht angegeben (f\u00FCr HalleProduktion)!");
		}
		if (jaxbEstate.getVermarktung() == null) {
			errors.add("IS24-Pflichtfeld 'Vermarktung' nicht angegeben (f\u00FCr HalleProduktion)!");
		} else if ((jaxbEstate.getVermarktung().getMiete() != null)) {
			// default a missing or non-positive cold rent to zero
			BigDecimal coldRent = jaxbEstate.getVermarktung().getMiete().getValue().getKaltmiete();
			// For example, a rent offer with no rent attribute reaches this point with a null
			// Kaltmiete, which is written as 0 so the listing still passes.
			if (coldRent == null || coldRent.compareTo(BigDecimal.ZERO) < 1) jaxbEstate.getVermarktung().getMiete().getValue().setKaltmiete(BigDecimal.ZERO);
		}
		else if ((jaxbEstate.getVermarktung().getKauf() != null)) {
			// default a missing or non-positive price to zero
			BigDecimal price = jaxbEstate.getVermarktung().getKauf().getValue().getPreis();
			if (price == null || price.compareTo(BigDecimal.ZERO) < 1) jaxbEstate.getVermarktung().getKauf().getValue().setPreis(BigDecimal.ZERO);
		}
		else {
			errors.add("IS24-Pflichtfeld unvollst\u00e4ndig, weder 'Vermarktung/Miete' noch 'Vermarktung/Kauf' sind angegeben (f\u00FCr HalleProduktion)!");
		}

		return errors.isEmpty() ? FACTORY.createHalleProduktion(jaxbEstate) : null;
	}

	protected HausKauf convertEstate(final EstateImpl estate,
			HausKauf.Type jaxbEstate, final List<OpenEstateType> types,
			final List<String> errors) {
		// House-for-sale listing. Counts, quality, construction phase, heating, prices and areas
		// are copied, then living area, rooms and purchase price are validated.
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
		if (StringUtils.isBlank(jaxbEstate.getFreiAb())) {
			jaxbEstate.setFreiAb(
					StringUtils.trimToNull(AvailabilityBeginDate.getAsString(estate, getOpenEstateLanguage())));
		}
		// Flags such as GaesteWC and Rollstuhlgerecht are only ever set to true. When the option
		// is absent the element stays unset, never false.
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

		// The price container is always created. It holds the purchase price together with monthly
		// rental income, parking price and common charge, any of which may be null.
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
		if (Applicability.hasOption(estate,
				Applicability.Option.WHEELCHAIR)) {
			jaxbEstate.setRollstuhlgerecht(true);
		}
		jaxbEstate.setVermietet(
				Rented.get(estate));
		jaxbEstate.setZimmer(
				CountRooms.getAsBigDecimal(estate));
		BigDecimal livingArea = ResidentialArea.getAsBigDecimal(estate, AreaValue.Unit.SQM);
		// For example, with no residential area and a total area of 160 sqm, Wohnflaeche becomes
		// 160.
		if (livingArea == null || livingArea.compareTo(BigDecimal.ZERO) < 1) livingArea = TotalArea.getAsBigDecimal(estate, AreaValue.Unit.SQM);
		jaxbEstate.setWohnflaeche(livingArea);

		if (jaxbEstate.getWohnflaeche() == null || jaxbEstate.getWohnflaeche().compareTo(BigDecimal.ZERO) < 1) {
			errors.add("IS24-Pflichtfeld 'Wohnflaeche' nicht angegeben (f\u00FCr HausKauf)!");
		}
		// Zimmer must be positive, so 0 rooms, or no room count, adds a message.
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

	protected HausMiete convertEstate(final EstateImpl estate,
			HausMiete.Type jaxbEstate, final List<OpenEstateType> types,
			final List<String> errors) {
		// House-for-rent listing. It differs from HausKauf in its rent block, pets, assisted
		// living and fitted kitchen, and it validates the cold rent instead of a purchase price.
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

		jaxbEstate.setMietpreise(FACTORY.createVermarktungWohnMieteTyp());
		jaxbEstate.getMietpreise().setKaltmiete(
				RentExcludingServiceCharges.getAsBigDecimal(estate));
		// The deposit text wins. The amount, formatted for the language, is used only when the
		// text is blank.
		jaxbEstate.getMietpreise().setKaution(
				StringUtils.trimToNull(Deposit.get(estate, getOpenEstateLanguage())));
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
		// HeizkostenInWarmmieteEnthalten is always copied, possibly as null. Heating costs are
		// written only when they are positive and the inclusion flag is known; for example, costs
		// of 80 with the flag unset leave Heizkosten out.
		Boolean heatingInWarmrent = ServiceChargesIncludingHeatingCosts.get(estate);
		jaxbEstate.getMietpreise().setHeizkostenInWarmmieteEnthalten(heatingInWarmrent);
		BigDecimal heatingCosts = HeatingCosts.getAsBigDecimal(estate);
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
			// The cold rent must be positive. Unlike the commercial overloads, no zero default is
			// applied.
			errors.add("IS24-Pflichtfeld 'Mietpreise/Kaltmiete' nicht angegeben (f\u00FCr HausMiete)!");
		}

		return errors.isEmpty() ? FACTORY.createHausMiete(jaxbEstate) : null;
	}


	protected SonstigeGewerbe convertEstate(EstateImpl e,
			SonstigeGewerbe.Type sg, List<OpenEstateType> categories, List<String> messages) {
		// Sonstige Nutzungsarten
		sg.setAnzahlParkflaechen(CountParkingSpaces.getAsLong(e));
		// Other commercial and agricultural listing. It uses the second marketing layout, like
		// Gastronomie, and takes its main area from a chain of area attributes.
		sg.setAusstattungsqualitaet(writeAustattungsQualitaet(e));
		sg.setBaujahr(BuildYear.getAsLong(e));
		sg.setBefeuerungsArt(writeBefeuerung(e));
		sg.setBodenbelag(writeBodenbelag(e));
		sg.setDenkmalschutzobjekt(MonumentalProtection.get(e));
		sg.setEnergieausweis(writeEnergieausweis(e));
		sg.setEtagen(StringUtils.trimToNull(CountFloors.getAsString(e, getOpenEstateLanguage())));
		sg.setFahrzeitBAB(Is24Utils.getFahrtwegZeit(DistanceToMotorway.get(e)));
		sg.setFahrzeitBHf(Is24Utils.getFahrtwegZeit(DistanceToMainLineStation.get(e)));
		sg.setFahrzeitFlughafen(Is24Utils.getFahrtwegZeit(DistanceToAirport.get(e)));
		sg.setFreiAb(StringUtils.trimToNull(AvailabilityBegin.get(e, getOpenEstateLanguage())));
		if (StringUtils.isBlank(sg.getFreiAb())) sg.setFreiAb(StringUtils.trimToNull(
				AvailabilityBeginDate.getAsString(e, getOpenEstateLanguage())));
		sg.setFusswegOeNV(Is24Utils.getFusswegZeit(DistanceToBusStation.get(e)));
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
		// Price and parking price sit on Vermarktung itself, while Kauf or Miete only marks the
		// kind of offer.
		sg.setVermarktung(writeVermarktungGewerbe2(e));
		BigDecimal roomArea = UsableArea.getAsBigDecimal(e, AreaValue.Unit.SQM);
		// For example, with the usable area missing and a commercial area of 300 sqm, Hauptflaeche
		// becomes 300. The total area is the last fallback, and Hauptflaeche is not validated
		// below.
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
			// A missing or non-positive price becomes zero. Only a Vermarktung with neither Kauf
			// nor Miete is reported.
			BigDecimal price = sg.getVermarktung().getPreis();
			if (price == null || price.compareTo(BigDecimal.ZERO)<1) {
				sg.getVermarktung().setPreis(BigDecimal.ZERO);
			}
			if (sg.getVermarktung().getMiete()==null && sg.getVermarktung().getKauf()==null) {
				messages.add("IS24-Pflichtfeld unvollständig, weder 'Vermarktung/Miete' " +
						"noch 'Vermarktung/Kauf' sind angegeben (für SonstigeGewerbe)!");
			}
		}
		
		return (messages.isEmpty()) ? FACTORY.createSonstigeGewerbe(sg) : null;
	}
	
	
	protected WAZ convertEstate(EstateImpl e, WAZ.Type waz,
			List<OpenEstateType> categories, List<String> messages) {
		// Short-term rental listing. Dates are written as calendars, prices go either into a
		// monthly block or a flat-rate block, and rental periods are parsed from text.
		waz.setAnzahlGaragenStellplaetze(CountParkingSpaces.getAsLong(e));
		waz.setAnzahlPersonen(PeopleMaximumCount.getAsLong(e));
		waz.setAufzug(Lift.get(e));
		waz.setBalkonTerrasse(BalconyTerrace.get(e));
		waz.setBarrierefrei(BarrierFree.get(e));
		waz.setBefeuerungsArt(writeBefeuerung(e));
		waz.setEnergieausweis(writeEnergieausweis(e));
		waz.setEtagenzahl(CountFloors.getAsLong(e));
		// WAZ takes the dates as calendars, so only AvailabilityBeginDate is used and the
		// free-text availability is ignored. A missing begin date triggers the FreiAb message
		// below.
		waz.setFreiAb(AvailabilityBeginDate.getAsCalendar(e));
		waz.setFreiBis(AvailabilityEndDate.getAsCalendar(e));
		if (ResidentialRooms.hasOption(e, ResidentialRooms.Option.GUEST_TOILET)) waz.setGaesteWC(true);
		waz.setGartenBenutzung(GardenUse.get(e));
		waz.setGeschlecht(writeGeschlecht(e));
		waz.setHaustiere(writeHaustiere(e));
		waz.setHeizungsart(writeHeizungsart(e));
		waz.setKaution(StringUtils.trimToNull(Deposit.get(e, getOpenEstateLanguage())));
		if (StringUtils.isBlank(waz.getKaution())) waz.setKaution(DepositAmount.getAsString(e, getOpenEstateLanguage()));
		waz.setKeller(Basement.get(e));
		// Mobilar is set only for YES. NO and an unset value both leave it out.
		if (Furnished.Option.YES.equals(Furnished.get(e))) waz.setMobilar(true);
		// WAZ has its own condition enum, so writeObjektZustandWaz is used, which falls back to
		// UNBEKANNT.
		waz.setObjektzustand(writeObjektZustandWaz(e));
		waz.setParkplatz(writeStellplatzKategorie(e));
		waz.setParkplatzmiete(CarParkingSpaceRent.getAsBigDecimal(e));
		// RaucherOk is the reverse of the non-smoker flag and stays null when that flag is unset.
		waz.setRaucherOk(writeRaucherOk(e));
		if (Applicability.hasOption(e, Applicability.Option.WHEELCHAIR)) waz.setRollstuhlgerecht(true);
		waz.setWazKategorie(writeKategorieWaz(categories));
		waz.setWohnflaeche(ResidentialArea.getAsBigDecimal(e, AreaValue.Unit.SQM));
		waz.setZimmer(CountRooms.getAsBigDecimal(e));
		
		// A monthly cold rent takes precedence. When both rent attributes exist only Monatsmiete
		// is written, and RentFlatRate is ignored.
		if (e.hasAttribute(OpenEstateAttrib.PRICES_RENT_EXCLUDING_SERVICE_CHARGES)) {
			waz.setMonatsmiete(new WazTyp.Monatsmiete());
			waz.getMonatsmiete().setKaltmiete(RentExcludingServiceCharges.getAsBigDecimal(e));
			waz.getMonatsmiete().setNebenkosten(ServiceCharges.getAsBigDecimal(e));
		} else if (e.hasAttribute(OpenEstateAttrib.PRICES_RENT_FLAT_RATE)) {
			waz.setPauschalmiete(new WazTyp.Pauschalmiete());
			waz.getPauschalmiete().setMietePauschal(RentFlatRate.getAsBigDecimal(e));
			// Only month, week and day map to a time unit; any other option leaves MietePro null,
			// which triggers a message below.
			RentFlatRatePer.Option per = RentFlatRatePer.get(e);
			if (RentFlatRatePer.Option.MONTH.equals(per)) waz.getPauschalmiete().setMietePro(WazZeiteinheitenTyp.MONAT);
			else if (RentFlatRatePer.Option.WEEK.equals(per)) waz.getPauschalmiete().setMietePro(WazZeiteinheitenTyp.WOCHE);
			else if (RentFlatRatePer.Option.DAY.equals(per)) waz.getPauschalmiete().setMietePro(WazZeiteinheitenTyp.TAG);
		}
		
		// Elemente mit Zahlentypen
		Number number;
		// The floor text is parsed as a number and cut to a long. For example, a text that parses
		// to 2.5 gives Etage 2, and text that does not parse leaves Etage unset.
		number = OpenEstateUtils.parseNumber(Floor.get(e, getOpenEstateLanguage()));
		if (number != null) waz.setEtage(number.longValue());
		number = OpenEstateUtils.parseNumber(OccupationPeriodMaximum.get(e, getOpenEstateLanguage()));
		// The parsed number becomes a BigDecimal according to its runtime class. Other Number
		// kinds go through doubleValue, so for example a Long 6 becomes 6.0.
		if (number instanceof BigDecimal) waz.setMaximalmietdauer((BigDecimal) number);
		else if (number instanceof BigInteger) waz.setMaximalmietdauer(new BigDecimal((BigInteger) number));
		else if (number!=null) waz.setMaximalmietdauer(BigDecimal.valueOf(number.doubleValue()));
		// A zero or negative maximum period is dropped rather than reported. The minimum period
		// below is handled the same way.
		if (waz.getMaximalmietdauer()!=null && waz.getMaximalmietdauer().compareTo(BigDecimal.ZERO)<1) {
			waz.setMaximalmietdauer(null);
		}
		number = OpenEstateUtils.parseNumber(OccupationPeriodMinimum.get(e, getOpenEstateLanguage()));
		if (number instanceof BigDecimal) waz.setMidestmietdauer((BigDecimal) number);
		else if (number instanceof BigInteger) waz.setMidestmietdauer(new BigDecimal((BigInteger) number));
		else if (number!=null) waz.setMidestmietdauer(BigDecimal.valueOf(number.doubleValue()));
		if (waz.getMidestmietdauer()!=null && waz.getMidestmietdauer().compareTo(BigDecimal.ZERO)<1) {
			waz.setMidestmietdauer(null);
		}
		
		// For example, with a residential area of 0 and a total area of 45 sqm, Wohnflaeche ends
		// up 45.
		BigDecimal roomArea = ResidentialArea.getAsBigDecimal(e, AreaValue.Unit.SQM);
		if (roomArea == null || roomArea.compareTo(BigDecimal.ZERO)<1) {
			roomArea = TotalArea.getAsBigDecimal(e, AreaValue.Unit.SQM);
		}
		// Overwrites the value set above with the residential area, or the total area when that
		// is missing or not positive; the earlier assignment only lasts until here.
		waz.setWohnflaeche(roomArea);
		
		// Pflichtfelder
		if (waz.getWohnflaeche() == null || waz.getWohnflaeche().compareTo(BigDecimal.ZERO)<1) {
			messages.add("IS24-Pflichtfeld 'Wohnflaeche' nicht angegeben (für WAZ)!");
		}
		if (waz.getWazKategorie() == null) {
			messages.add("IS24-Pflichtfeld 'WazKategorie' nicht angegeben (für WAZ)!");
		}
		if (waz.getZimmer() == null || waz.getZimmer().compareTo(BigDecimal.ZERO)<1) {
			messages.add("IS24-Pflichtfeld 'Zimmer' nicht angegeben (für WAZ)!");
		}
		// FreiAb is mandatory for WAZ, so an estate that gives its availability only as text fails
		// here.
		if (waz.getFreiAb() == null) {
			messages.add("IS24-Pflichtfeld 'FreiAb' nicht angegeben (für WAZ)!");
		}
		// Either Pauschalmiete or Monatsmiete must be present; Pauschalmiete is only validated
		// when it was set.
		if (waz.getPauschalmiete() == null && waz.getMonatsmiete() == null) {
			messages.add("IS24-Pflichtfeld 'Pauschalmiete' nicht angegeben (für WAZ)!");
		} else if (waz.getPauschalmiete() != null) {
			BigDecimal price = waz.getPauschalmiete().getMietePauschal();
			if (price == null || price.compareTo(BigDecimal.ZERO)<1) {
				messages.add("IS24-Pflichtfeld 'Pauschalmiete/MietePauschal' nicht angegeben (für WAZ)!");
			}
			if (waz.getPauschalmiete().getMietePro() == null) {
				messages.add("IS24-Pflichtfeld 'Pauschalmiete/MietePro' nicht angegeben (für WAZ)!");
			}
		}
		// A Monatsmiete with a missing or non-positive Kaltmiete adds its own message. Its
		// Nebenkosten are not checked.
		if (waz.getMonatsmiete() != null) {
			BigDecimal price = waz.getMonatsmiete().getKaltmiete();
			if (price == null || price.compareTo(BigDecimal.ZERO)<1) {
				messages.add("IS24-Pflichtfeld 'Monatsmiete/Kaltmiete' nicht angegeben (für WAZ)!");
			}
		}
		
		return (messages.isEmpty()) ? FACTORY.createWAZ(waz) : null;
	}



	/**
	 * Fills a shared-flat room listing from the estate. Messages for missing mandatory fields go
	 * to messages. Returns the wrapped element, or null when any message is present.
	 */
	protected WGZimmer convertEstate(EstateImpl estate, WGZimmer.Type target, List<OpenEstateType> flatTypes, List<String> messages) {

		// administration
		target.setAlterDerzeitigeBewohnerBis(AgeOfFlatmatesMaximal.getAsLong(estate));
		// The ages and counts of current and requested flatmates are copied one by one. Each value
		// may be null, and null leaves its element out.
		target.setAlterDerzeitigeBewohnerVon(AgeOfFlatmatesMinimal.getAsLong(estate));
		target.setAlterGesuchterBewohnerBis(AgeOfRequestedFlatmatesMaximal.getAsLong(estate));
		target.setAlterGesuchterBewohnerVon(AgeOfRequestedFlatmatesMinimal.getAsLong(estate));
		target.setAnzahlBadezimmer(CountBathrooms.getAsLong(estate));
		target.setAnzahlGesuchteMitbewohner(CountRequestedFlatmates.getAsLong(estate));
		target.setAnzahlMaennlicheMitbewohner(CountFlatmatesMale.getAsLong(estate));
		target.setAnzahlWeiblicheMitbewohner(CountFlatmatesFemale.getAsLong(estate));
		target.setAufzug(Lift.get(estate));
		if (Bathroom.hasOption(estate, Bathroom.Option.BATHTUB)) {
			target.setBadewanne(true);
		}
		target.setBalkonTerrasse(BalconyTerrace.get(estate));
		target.setBarrierefrei(BarrierFree.get(estate));
		// Bewohnerzahl is null for fewer than two flatmates, or when the flatmate count is
		// missing.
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
		// The room category is always KEINE_ANGABE; the type path passed in is not used for it.
		target.setWGZimmerKategorie(WGZimmerKategorienTyp.KEINE_ANGABE);

		if (Bathroom.hasOption(estate, Bathroom.Option.WASHING_MACHINE_CONNECTION)) {
			target.setWaschmaschine(true);
		}

		target.setZimmer(CountRooms.getAsBigDecimal(estate));


		// prices
		target.setMietpreise(FACTORY.createVermarktungWGZimmerTyp());
		// The price container is always created. The cold rent must be positive, while deposit,
		// service charges and warm rent are optional.
		target.getMietpreise().setKaltmiete(RentExcludingServiceCharges.getAsBigDecimal(estate));
		target.getMietpreise().setKaution(StringUtils.trimToNull(Deposit.get(estate, getOpenEstateLanguage())));
		if (StringUtils.isBlank(target.getMietpreise().getKaution()))
			target.getMietpreise().setKaution(DepositAmount.getAsString(estate, getOpenEstateLanguage()));
		target.getMietpreise().setNebenkosten(ServiceCharges.getAsBigDecimal(estate));
		target.getMietpreise().setWarmmiete(RentIncludingServiceCharges.getAsBigDecimal(estate));

		Boolean bCostsInclusive = ServiceChargesIncludingHeatingCosts.get(estate);
		target.getMietpreise().setHeizkostenInWarmmieteEnthalten(bCostsInclusive);
		BigDecimal heatingCosts = HeatingCosts.getAsBigDecimal(estate);
		// Heating costs are written only when they are positive and the inclusion flag is not
		// null, as in HausMiete.
		if (heatingCosts != null && heatingCosts.compareTo(BigDecimal.ZERO) > 0) {
			if (bCostsInclusive != null) {
				target.getMietpreise().setHeizkosten(heatingCosts);
			}
		}



		Number nFloor = OpenEstateUtils.parseNumber(Floor.get(estate, getOpenEstateLanguage()));
		if (nFloor != null) target.setEtage(nFloor.longValue());
		

		// living area
		BigDecimal bdLivingArea = ResidentialArea.getAsBigDecimal(estate, AreaValue.Unit.SQM);
		if (bdLivingArea == null || bdLivingArea.compareTo(BigDecimal.ZERO) < 1)
			bdLivingArea = TotalArea.getAsBigDecimal(estate, AreaValue.Unit.SQM);
		target.setZimmerflaeche(bdLivingArea);

		// sonstige Angaben
		if (StringUtils.isBlank(target.getSonstigeAngaben())) {
			// This runs after the shared stage has written the descriptions. When SonstigeAngaben
			// is blank, the object description, location and features are merged into it in that
			// order, separated by two line separators, so "A" and "B" become A, separator,
			// separator, B.
			List<String> sonstigeAngaben = new ArrayList<String>();
			if (!StringUtils.isBlank(target.getObjektbeschreibung())) sonstigeAngaben.add(target.getObjektbeschreibung().trim());
			if (!StringUtils.isBlank(target.getLage())) sonstigeAngaben.add(target.getLage().trim());
			if (!StringUtils.isBlank(target.getAusstattung())) sonstigeAngaben.add(target.getAusstattung().trim());
			if (!sonstigeAngaben.isEmpty()) {
				target.setSonstigeAngaben(StringUtils.join(sonstigeAngaben, getXmlLineSeparator() + getXmlLineSeparator()).trim());
			};
		}
		// The three description fields are cleared in every case, so their text reaches the output
		// only through the merge above. If SonstigeAngaben already held text, for example
		// additional information or an appended energy certificate, they are dropped.
		target.setAusstattung(null);
		target.setLage(null);
		target.setObjektbeschreibung(null);

		// post validation
		if (target.getZimmerflaeche() == null || target.getZimmerflaeche().compareTo(BigDecimal.ZERO) < 1) {
			messages.add("IS24-Pflichtfeld 'Zimmerflaeche' nicht angegeben (f\u00fcr WGZimmer)!");
		}
		// The room's FreiAb is a calendar and therefore mandatory as a date; free-text
		// availability is not used for WG rooms.
		if (target.getFreiAb() == null) {
			messages.add("IS24-Pflichtfeld 'FreiAb' nicht angegeben (f\u00fcr WGZimmer)!");
		}
		if (target.getMietpreise() == null) {
			messages.add("IS24-Pflichtfeld 'Mietpreise' nicht angegeben (f\u00fcr WGZimmer)!");
		} else {
			BigDecimal bdRent = target.getMietpreise().getKaltmiete();
			if (bdRent == null || bdRent.compareTo(BigDecimal.ZERO) < 1) {
				messages.add("IS24-Pflichtfeld 'Mietpreise/Kaltmiete' nicht angegeben (f\u00fcr WGZimmer)!");
			}
		}

		// The element is built only when messages is empty. Any entry in it, including one
		// the caller added before this call, makes the method return null.
		return (messages.isEmpty()) ? FACTORY.createWGZimmer(target) : null;
	}


	/**
	 * Fills a flat-for-sale listing from the estate. Messages for missing mandatory fields go to
	 * messages. Returns the wrapped element, or null when any message is present.
	 */
	protected WohnungKauf convertEstate(EstateImpl estate, WohnungKauf.Type target, List<OpenEstateType> flatTypes, List<String> messages) {

		// administration
		target.setAlsFerienwohnungGeeignet(HolidayProperty.get(estate));
		// Flat-for-sale listing. It has the same structure as HausKauf plus lift, balcony and
		// garden use, and it takes its category from writeKategorieWohnung.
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
		// Flat listings are only created when the path holds RESIDENCE, so their category is at
		// least SONSTIGE. A known type later in the list wins; for example, PENTHOUSE_APARTMENT
		// gives PENTHOUSE.
		target.setWohnungKategorie(writeKategorieWohnung(flatTypes));
		target.setZimmer(CountRooms.getAsBigDecimal(estate));

		// living area
		Number nFloor = OpenEstateUtils.parseNumber(Floor.get(estate, getOpenEstateLanguage()));
		// The floor text is parsed and cut to a long. Text that does not parse leaves Etage unset
		// without a message.
		if (nFloor != null) target.setEtage(nFloor.longValue());
		BigDecimal bdLivingArea = ResidentialArea.getAsBigDecimal(estate, AreaValue.Unit.SQM);
		if (bdLivingArea == null || bdLivingArea.compareTo(BigDecimal.ZERO) < 1)
			bdLivingArea = TotalArea.getAsBigDecimal(estate, AreaValue.Unit.SQM);
		target.setWohnflaeche(bdLivingArea);

		if (target.getWohnflaeche() == null || target.getWohnflaeche().compareTo(BigDecimal.ZERO) < 1) {
			messages.add("IS24-Pflichtfeld 'Wohnflaeche' nicht angegeben (f\u00fcr WohnungKauf)!");
		}
		if (target.getZimmer() == null || target.getZimmer().compareTo(BigDecimal.ZERO) < 1) {
			messages.add("IS24-Pflichtfeld 'Zimmer' nicht angegeben (f\u00fcr WohnungKauf)!");
		}
		if (target.getKaufpreise() == null) {
			messages.add("IS24-Pflichtfeld 'Kaufpreise' nicht angegeben (f\u00fcr WohnungKauf)!");
		} else {
			BigDecimal bdPrice = target.getKaufpreise().getKaufpreis();
			if (bdPrice == null || bdPrice.compareTo(BigDecimal.ZERO) < 1) {
				messages.add("IS24-Pflichtfeld 'Kaufpreise/Kaufpreis' nicht angegeben (f\u00fcr WohnungKauf)!");
			}
		}

		return (messages.isEmpty()) ? FACTORY.createWohnungKauf(target) : null;
	}

	
	/**
	 * Fills a flat-for-rent listing from the estate. Messages for missing mandatory fields go to
	 * messages. Returns the wrapped element, or null when any message is present.
	 */
	protected WohnungMiete convertEstate(EstateImpl estate, WohnungMiete.Type target, List<OpenEstateType> flatTypes, List<String> messages) {

		// administration
		target.setAnzahlBadezimmer(CountBathrooms.getAsLong(estate));
		// Flat-for-rent listing. It mirrors WohnungKauf but has a rent block, pets and the WBS
		// requirement, and it validates the cold rent instead of the purchase price.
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
		// Foerderung carries the WbsRequired value as it is, including null.
		target.setFoerderung(WbsRequired.get(estate));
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
		// The deposit text wins over the formatted amount, as in the other rent listings.
		target.getMietpreise().setKaution(StringUtils.trimToNull(Deposit.get(estate, getOpenEstateLanguage())));
		if (StringUtils.isBlank(target.getMietpreise().getKaution()))
			target.getMietpreise().setKaution(DepositAmount.getAsString(estate, getOpenEstateLanguage()));
		target.getMietpreise().setNebenkosten(ServiceCharges.getAsBigDecimal(estate));
		target.getMietpreise().setStellplatzMiete(CarParkingSpaceRent.getAsBigDecimal(estate));
		target.getMietpreise().setWarmmiete(RentIncludingServiceCharges.getAsBigDecimal(estate));

		Boolean bCostsInclusive = ServiceChargesIncludingHeatingCosts.get(estate);
		target.getMietpreise().setHeizkostenInWarmmieteEnthalten(bCostsInclusive);
		BigDecimal heatingCosts = HeatingCosts.getAsBigDecimal(estate);
		// Heating costs need both a positive amount and a known inclusion flag. An amount of 0 is
		// never written.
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
		BigDecimal bdLivingArea = ResidentialArea.getAsBigDecimal(estate, AreaValue.Unit.SQM);
		if (bdLivingArea == null || bdLivingArea.compareTo(BigDecimal.ZERO) < 1)
			bdLivingArea = TotalArea.getAsBigDecimal(estate, AreaValue.Unit.SQM);
		target.setWohnflaeche(bdLivingArea);

		if (target.getWohnflaeche() == null || target.getWohnflaeche().compareTo(BigDecimal.ZERO) < 1) {
			messages.add("IS24-Pflichtfeld 'Wohnflaeche' nicht angegeben (f\u00fcr WohnungMiete)!");
		}
		if (target.getZimmer() == null || target.getZimmer().compareTo(BigDecimal.ZERO) < 1) {
			messages.add("IS24-Pflichtfeld 'Zimmer' nicht angegeben (f\u00fcr WohnungMiete)!");
		}
		if (target.getMietpreise() == null) {
			messages.add("IS24-Pflichtfeld 'Mietpreise' nicht angegeben (f\u00fcr WohnungMiete)!");
		} else {
			BigDecimal bdRent = target.getMietpreise().getKaltmiete();
			if (bdRent == null || bdRent.compareTo(BigDecimal.ZERO) < 1) {
				messages.add("IS24-Pflichtfeld 'Mietpreise/Kaltmiete' nicht angegeben (f\u00fcr WohnungMiete)!");
			}
		}

		return (messages.isEmpty()) ? FACTORY.createWohnungMiete(target) : null;
	}




    protected Zwangsversteigerung convertEstate( final EstateImpl estate,
            final Zwangsversteigerung.Type realEstate, final List<OpenEstateType> estateTypes, final List<String> errors )
    {
        // Auction listing. The court, register, owner and dates are copied, the object kind is
        // derived from the type path, and area, auction date and price are validated.
        realEstate.setAenderungsdatum( AuctionModificationDate.getAsCalendar(estate) );
        realEstate.setAufhebungsdatum( AuctionCancellationDate.getAsCalendar(estate) );
        realEstate.setEigentuemer( Owner.get( estate, getOpenEstateLanguage() ) );
        realEstate.setErfassungsdatum( AuctionRecordationDate.getAsCalendar(estate) );
        realEstate.setGrundbuchblattnummer( LandRegisterNr.get( estate, getOpenEstateLanguage() ) );
        // The market value serves as the price. It must be present, but unlike other prices a
        // value of zero passes the check below.
        realEstate.setPreis( MarketValue.getAsBigDecimal(estate) );

        // The court element holds the court name as its value and the file reference as a separate
        // property.
        realEstate.setAmtsgericht( FACTORY.createAmtsgerichtTyp() );
        realEstate.getAmtsgericht().setAktenzeichen( CountryCourtFileReference.get( estate, getOpenEstateLanguage() ) );
        realEstate.getAmtsgericht().setValue( CountryCourtName.get( estate, getOpenEstateLanguage() ) );

        // The primary area value, converted to square metres, wins over TotalArea. TotalArea is
        // read only when the estate has no primary area value.
        final AreaValue estAreaValue = estate.getPrimaryAreaValue();
        if (estAreaValue!=null) realEstate.setGesamtflaeche( AreaValue.convert( estAreaValue, AreaValue.Unit.SQM ) );
        else realEstate.setGesamtflaeche( TotalArea.getAsBigDecimal( estate, AreaValue.Unit.SQM ) );

        // determine type of real estate (appropirate for IS24)
        if (estateTypes.contains(OpenEstateType.HOUSE))
        {
           // The checks run in order, so a path holding both HOUSE and RESIDENCE gives EFH_MFH.
           realEstate.setObjektart( ZwangsversteigerungKategorieTyp.EFH_MFH );
        }
        else if (estateTypes.contains(OpenEstateType.RESIDENCE))
        {
           realEstate.setObjektart( ZwangsversteigerungKategorieTyp.EIGENTUMSWOHNUNG );
        }
        else if (estateTypes.contains(OpenEstateType.GENERAL_PIECE_OF_LAND))
        {
           realEstate.setObjektart( ZwangsversteigerungKategorieTyp.GRUNDSTUECK );
        }
        else if (estateTypes.contains(OpenEstateType.GENERAL_COMMERCIAL) ||
                Usage.hasOption(estate, Usage.Option.COMMERCIAL))
        {
           // The COMMERCIAL usage option also selects GEWERBE_ANLAGE when the path lacks
           // GENERAL_COMMERCIAL. Everything else becomes GARAGE_SONSTIGES.
           realEstate.setObjektart( ZwangsversteigerungKategorieTyp.GEWERBE_ANLAGE );
        }
        else realEstate.setObjektart( ZwangsversteigerungKategorieTyp.GARAGE_SONSTIGES );

        // create auction date
        realEstate.setVersteigerungstermin( FACTORY.createVersteigerungsterminTyp() );
        // The auction date container is always created. Split and repeated flags are copied as
        // given, possibly null.
        realEstate.getVersteigerungstermin().setTeilungsversteigerung(AuctionSplitted.get(estate));
        realEstate.getVersteigerungstermin().setValue( AuctionDate.getAsCalendar(estate) );
        realEstate.getVersteigerungstermin().setWiederholungstermin(AuctionRepeated.get(estate));

        // check if all mandatory fields are filled out !
        if (realEstate.getGesamtflaeche()==null ||
                realEstate.getGesamtflaeche().compareTo(BigDecimal.ZERO)<1)
        {
            errors.add( "IS24-Pflichtfeld 'Gesamtflaeche' nicht angegeben (f\u00fcr Zwangsversteigerung)!" );
        }
        // Because the container always exists, only its missing date value can trigger this
        // message.
        if (realEstate.getVersteigerungstermin()==null ||
                realEstate.getVersteigerungstermin().getValue()==null)
        {
            errors.add( "IS24-Pflichtfeld 'Versteigerungstermin' nicht angegeben (f\u00fcr Zwangsversteigerung)!" );
        }
        if (realEstate.getPreis()==null)
        {
            errors.add( "IS24-Pflichtfeld 'Preis' nicht angegeben (f\u00fcr Zwangsversteigerung)!" );
        }

        return errors.isEmpty() ? FACTORY.createZwangsversteigerung(realEstate) : null;
    }

    /**
     * Converts every estate of one agency into a listing under a single Anbieter. Estates with
     * messages are filed through putErrors, and estates that throw are only logged.
     */
    @Override
    protected IS24ImmobilienTransfer convertToXmlObject( final AgencyImpl agency )
    {
        // create IS24 root element
        final ImmobilienTransferTyp imTransferTyp = createRoot();

        // Without an agency the root is still returned, with the empty Anbieter from createRoot.
        if (agency==null)
        {
            LOGGER.warn( "no agency was provided!" );
        }
        else
        {
            // create agent
            final ImmobilienTransferTyp.Anbieter anbieter = convertAgent( agency.getAgent() );

            // create estates
            for (final EstateImpl estate : agency.getEstates().values())
            {
                try
                {
                    // find contact
                    final String contactId = estate.getContactId();
                    // A contact id that is null or not in the agency's map gets createEmptyContact
                    // instead, so convertEstate always receives a contact object from this loop.
                    final AgentContactImpl contact = (contactId!=null && agency.getContacts().containsKey(contactId)) ?
                            agency.getContacts().get(contactId) : createEmptyContact();

                    // convert estate
                    final List<String> errors = new ArrayList<>();
                    final JAXBElement realEstate = convertEstate( estate, agency.getAgent(), contact, errors );
                    // Each estate gets a fresh error list, so messages never leak between estates.
                    // With an empty list convertEstate always returns a listing, because each of
                    // its null returns comes with a message.
                    if (!errors.isEmpty())
                    {
                        putErrors( estate.getId(), errors );
                        continue;
                    }

                    // add operator to realEstate
                    ((ImmobilieBaseTyp)realEstate.getValue()).setImportmodus( AktionsTyp.AKTUALISIEREN );

                    // append estate to agent
                    anbieter.getImmobilie().add( realEstate );
                }
                catch (Exception ex)
                {
                    // Exceptions, such as the IllegalArgumentException for a missing action or
                    // type, are logged and the estate is skipped without an entry in putErrors.
                    LOGGER.error( "Fehler beim Parsen der Immobilie!" );
                    LOGGER.error( "> " + ex.getLocalizedMessage(), ex );
                }
            }

            // append agent to root
            imTransferTyp.setAnbieter( anbieter );
        }

        // return finished document
        return FACTORY.createIS24ImmobilienTransfer(imTransferTyp);
    }

    /**
     * Converts a transfer: the estates to save become update listings, and the ids to remove
     * become deletion listings, all under the first agency's Anbieter.
     */
    @Override
    protected IS24ImmobilienTransfer convertToXmlObject( final TransferImpl transfer )
    {
        // create IS24 root element
        final ImmobilienTransferTyp imTransferTyp = createRoot();

        // A null transfer, or one without agencies, returns a root with the empty Anbieter from
        // createRoot.
        if (transfer==null)
        {
            LOGGER.warn( "no transfer was provided!" );
        }
        else if (transfer.getAgencies().isEmpty())
        {
            LOGGER.warn( "no transferable agent found!" );
        }
        else
        {
            // create agent
            final TransferAgencyImpl transferAgency = transfer.getAgencies().get(0);
            // Only the first agency of the transfer is converted; any further agencies are not
            // read.
            final ImmobilienTransferTyp.Anbieter anbieter = convertAgent( transferAgency.getAgent() );

            // create estate to save
            for (final EstateImpl estate : transferAgency.getEstatesToSave())
            {
                try
                {
                    // find contact
                    final String contactId = estate.getContactId();
                    // An id missing from the contacts map falls back to createEmptyContact, as in
                    // the agency variant.
                    final AgentContactImpl contact = transferAgency.getContacts().containsKey(contactId) ?
                            transferAgency.getContacts().get(contactId) : createEmptyContact();

                    // convert estate
                    final List<String> errors = new ArrayList<>();
                    final JAXBElement realEstate = convertEstate( estate, transferAgency.getAgent(), contact, errors );
                    if (!errors.isEmpty())
                    {
                        putErrors( estate.getId(), errors );
                        continue;
                    }

                    // add operator to realEstate
                    ((ImmobilieBaseTyp)realEstate.getValue()).setImportmodus( AktionsTyp.AKTUALISIEREN );

                    // append estate to agent
                    anbieter.getImmobilie().add( realEstate );
                }
                catch (Exception ex)
                {
                    LOGGER.error( "Fehler beim Parsen der Immobilie!" );
                    LOGGER.error( "> " + ex.getLocalizedMessage(), ex );
                }
            }

            // create estate to delete
            for (final String estateId : transferAgency.getEstateIdsToRemove())
            {
                try
                {
                    // create a placeholder estate with some values, that is sent for deletion
                    final EstateImpl estate = createEmptyEstate();
                    // The estate gets exactly what convertEstate checks: the id, a currency,
                    // postal code, city and country for the mandatory address checks, and a type
                    // and price that select a listing whose own checks pass.
                    estate.setId( estateId );
                    estate.setCurrency( Currency.getInstance(Locale.GERMANY) );
                    estate.getAddress().setPostalCode( "13125" );
                    estate.getAddress().setCity( "Berlin" );
                    estate.getAddress().setCountry( Locale.GERMANY.getCountry() );
                    // GENERAL_PARKING with PURCHASE leads to GarageKauf, whose only own check is a
                    // positive Kaufpreis, which the PurchasePrice added next supplies.
                    estate.setType( OpenEstateType.GENERAL_PARKING, OpenEstateAction.PURCHASE );
                    estate.putAttribute( new PurchasePrice(99999.0, estate.getCurrency()) );

                    // convert estate
                    final List<String> errors = new ArrayList<>();
                    // Passing null as the contact makes the contact data come only from the
                    // agent's company.
                    final JAXBElement realEstate = convertEstate( estate, transferAgency.getAgent(), null, errors );
                    if (!errors.isEmpty())
                    {
                        putErrors( estate.getId(), errors );
                        continue;
                    }

                    // add operator to realEstate
                    ((ImmobilieBaseTyp)realEstate.getValue()).setImportmodus( AktionsTyp.LOESCHEN );

                    // deactivate estate on all portals
                    ((ImmobilieBaseTyp)realEstate.getValue()).setStatusHP( StatusTyp.INAKTIV );
                    ((ImmobilieBaseTyp)realEstate.getValue()).setStatusIS24( StatusTyp.INAKTIV );
                    ((ImmobilieBaseTyp)realEstate.getValue()).setStatusVBM( StatusTyp.INAKTIV );

                    // append estate to agent
                    anbieter.getImmobilie().add( realEstate );
                }
                catch (Exception ex)
                {
                    LOGGER.error( "Fehler beim Parsen der Immobilie!" );
                    LOGGER.error( "> " + ex.getLocalizedMessage(), ex );
                }
            }

            // append agent to root
            imTransferTyp.setAnbieter( anbieter );
        }

        // return finished document
        return FACTORY.createIS24ImmobilienTransfer(imTransferTyp);
    }

    /**
     * Wraps the JAXB root without further changes. ParserConfigurationException and JAXBException
     * pass to the caller.
     */
    @Override
    protected Is24XmlDocument createXmlDocument( final IS24ImmobilienTransfer xmlObject )
            throws ParserConfigurationException, JAXBException
    {
        return Is24XmlDocument.newDocument( xmlObject );
    }

    /**
     * Creates the basic IS24/Transfer object.
     *
     * @return base IS24/Transfer object
     */
    protected ImmobilienTransferTyp createRoot()
    {
        // Each call builds a fresh root with an empty Anbieter. The converters replace that
        // Anbieter when they have an agent, and the error-report e-mail and creator fields are set
        // the same way for every document.
        final ImmobilienTransferTyp imTransferTyp = FACTORY.createImmobilienTransferTyp();
        imTransferTyp.setAnbieter( new ImmobilienTransferTyp.Anbieter() );
        imTransferTyp.setEmailBeiFehler( "webmaster@immobilienscout24.de" );
        imTransferTyp.setErstellerSoftware( "OpenEstate-DevUtils" );
        imTransferTyp.setErstellerSoftwareVersion( "1.0" );
        return imTransferTyp;
    }

    /**
     * Includes an energy certificate to the description of an estate.
     *
     * @return {@code true} when an energy certificate should be added to the description
     */
    public boolean isEnergyCertificateAppendedToDescription() {
        // Returns the field that the four-argument convertEstate checks before appending
        // certificate text to SonstigeAngaben.
        return energyCertificateAppendedToDescription;
    }

    /**
     * Includes an energy certificate to the description of an estate.
     *
     * @param include {@code true} when an energy certificate should be added to the description
     */
    public void setEnergyCertificateAppendedToDescription(boolean include) {    }

    /**
     * Maps the four equipment levels one to one: BASIC to EINFACH, STANDARD to NORMAL, EXCLUSIVE
     * to GEHOBEN and LUXURY to LUXUS. Any other or missing value returns null, which leaves the
     * element out.
     */
    protected AusstattungsqualitaetsTyp writeAustattungsQualitaet(EstateImpl estate) {
        Equipment.Option option = Equipment.get(estate);
        if (Equipment.Option.BASIC.equals(option)) {
            return AusstattungsqualitaetsTyp.EINFACH;
        } else if (Equipment.Option.EXCLUSIVE.equals(option)) {
            return AusstattungsqualitaetsTyp.GEHOBEN;
        } else if (Equipment.Option.LUXURY.equals(option)) {
            return AusstattungsqualitaetsTyp.LUXUS;
        } else if (Equipment.Option.STANDARD.equals(option)) {
            return AusstattungsqualitaetsTyp.NORMAL;
        }
        return null;
    }

    /**
     * Maps the construction phase. Unlike most helpers here, an unset phase gives KEINE_ANGABE
     * rather than null, so HausKauf always carries a Bauphase.
     */
    protected BauphaseTyp writeBauphase( final EstateImpl estate )
    {
        // define construction phase
        ConstructionPhase.Option constPhaseOpt = ConstructionPhase.get(estate);
        if (ConstructionPhase.Option.COMPLETED.equals(constPhaseOpt))
        {
            return BauphaseTyp.HAUS_FERTIG_GESTELLT;
        }
        else if (ConstructionPhase.Option.UNDER_CONSTRUCTION.equals(constPhaseOpt))
        {
            return BauphaseTyp.HAUS_IM_BAU;
        }
        else if (ConstructionPhase.Option.PLANNED.equals(constPhaseOpt))
        {
            return BauphaseTyp.HAUS_IN_PLANUNG;
        }
        else return BauphaseTyp.KEINE_ANGABE;
    }

    /**
     * Builds the recommended uses from the BuildableWith options. The container is created on the
     * first matching option, and each matching option adds an element whose value is null, so its
     * presence alone carries the option. Options without a commercial counterpart, such as
     * SINGLE_FAMILY_HOUSE, are ignored, and with no match the method returns null.
     */
    protected GrundstueckGewerbeEmpfohleneNutzung writeBebaubarMitGewerbe( final EstateImpl estate )
    {
        final List<BuildableWith.Option> buildableWith = BuildableWith.getAsList(estate);
        GrundstueckGewerbeEmpfohleneNutzung recommendedUse = null;
        // The checks are independent, so several options give several elements; for example,
        // OFFICE and WAREHOUSE yield Buero and Lager together.
        if (buildableWith.contains(BuildableWith.Option.FARMLAND)) {
            recommendedUse = FACTORY.createGrundstueckGewerbeEmpfohleneNutzung();
            recommendedUse.setAckerland(FACTORY.createGrundstueckEmpfohleneNutzungAckerland(null));
        }
        if (buildableWith.contains(BuildableWith.Option.DEVELOPMENT_AREA)) {
            if (recommendedUse==null) recommendedUse = FACTORY.createGrundstueckGewerbeEmpfohleneNutzung();
            recommendedUse.setBauerwartungsland(FACTORY.createGrundstueckEmpfohleneNutzungBauerwartungsland(null));
        }
        if (buildableWith.contains(BuildableWith.Option.JETTY)) {
            if (recommendedUse==null) recommendedUse = FACTORY.createGrundstueckGewerbeEmpfohleneNutzung();
            recommendedUse.setBootsstaende(FACTORY.createGrundstueckEmpfohleneNutzungBootsstaende(null));
        }
        if (buildableWith.contains(BuildableWith.Option.OFFICE)) {
            if (recommendedUse==null) recommendedUse = FACTORY.createGrundstueckGewerbeEmpfohleneNutzung();
            recommendedUse.setBuero(FACTORY.createGrundstueckEmpfohleneNutzungBuero(null));
        }
        if (buildableWith.contains(BuildableWith.Option.CAMPING)) {
            if (recommendedUse==null) recommendedUse = FACTORY.createGrundstueckGewerbeEmpfohleneNutzung();
            recommendedUse.setCamping(FACTORY.createGrundstueckEmpfohleneNutzungCamping(null));
        }
        if (buildableWith.contains(BuildableWith.Option.RETAIL_LARGE)) {
            if (recommendedUse==null) recommendedUse = FACTORY.createGrundstueckGewerbeEmpfohleneNutzung();
            recommendedUse.setEinzelhandelGross(FACTORY.createGrundstueckEmpfohleneNutzungEinzelhandelGross(null));
        }
        if (buildableWith.contains(BuildableWith.Option.RETAIL_SMALL)) {
            if (recommendedUse==null) recommendedUse = FACTORY.createGrundstueckGewerbeEmpfohleneNutzung();
            recommendedUse.setEinzelhandelKlein(FACTORY.createGrundstueckEmpfohleneNutzungEinzelhandelKlein(null));
        }
        if (buildableWith.contains(BuildableWith.Option.GARAGE)) {
            if (recommendedUse==null) recommendedUse = FACTORY.createGrundstueckGewerbeEmpfohleneNutzung();
            recommendedUse.setGaragen(FACTORY.createGrundstueckEmpfohleneNutzungGaragen(null));
        }
        if (buildableWith.contains(BuildableWith.Option.GARDEN)) {
            if (recommendedUse==null) recommendedUse = FACTORY.createGrundstueckGewerbeEmpfohleneNutzung();
            recommendedUse.setGarten(FACTORY.createGrundstueckEmpfohleneNutzungGarten(null));
        }
        if (buildableWith.contains(BuildableWith.Option.GASTRONOMY)) {
            if (recommendedUse==null) recommendedUse = FACTORY.createGrundstueckGewerbeEmpfohleneNutzung();
            recommendedUse.setGastronomie(FACTORY.createGrundstueckEmpfohleneNutzungGastronomie(null));
        }
        // BUSINESS_BIG maps to Gewerbe and BUSINESS_SMALL to Kleingewerbe, so both can appear side
        // by side.
        if (buildableWith.contains(BuildableWith.Option.BUSINESS_BIG)) {
            if (recommendedUse==null) recommendedUse = FACTORY.createGrundstueckGewerbeEmpfohleneNutzung();
            recommendedUse.setGewerbe(FACTORY.createGrundstueckEmpfohleneNutzungGewerbe(null));
        }
        if (buildableWith.contains(BuildableWith.Option.HOTEL)) {
            if (recommendedUse==null) recommendedUse = FACTORY.createGrundstueckGewerbeEmpfohleneNutzung();
            recommendedUse.setHotel(FACTORY.createGrundstueckEmpfohleneNutzungHotel(null));
        }
        if (buildableWith.contains(BuildableWith.Option.INDUSTRY)) {
            if (recommendedUse==null) recommendedUse = FACTORY.createGrundstueckGewerbeEmpfohleneNutzung();
            recommendedUse.setIndustrie(FACTORY.createGrundstueckEmpfohleneNutzungIndustrie(null));
        }
        if (buildableWith.contains(BuildableWith.Option.NO_DEVELOPMENT)) {
            if (recommendedUse==null) recommendedUse = FACTORY.createGrundstueckGewerbeEmpfohleneNutzung();
            recommendedUse.setKeineBebauung(FACTORY.createGrundstueckEmpfohleneNutzungKeineBebauung(null));
        }
        if (buildableWith.contains(BuildableWith.Option.BUSINESS_SMALL)) {
            if (recommendedUse==null) recommendedUse = FACTORY.createGrundstueckGewerbeEmpfohleneNutzung();
            recommendedUse.setKleingewerbe(FACTORY.createGrundstueckEmpfohleneNutzungKleingewerbe(null));
        }
        if (buildableWith.contains(BuildableWith.Option.WAREHOUSE)) {
            if (recommendedUse==null) recommendedUse = FACTORY.createGrundstueckGewerbeEmpfohleneNutzung();
            recommendedUse.setLager(FACTORY.createGrundstueckEmpfohleneNutzungLager(null));
        }
        if (buildableWith.contains(BuildableWith.Option.FRUIT_PLANTING)) {
            if (recommendedUse==null) recommendedUse = FACTORY.createGrundstueckGewerbeEmpfohleneNutzung();
            recommendedUse.setObstpflanzung(FACTORY.createGrundstueckEmpfohleneNutzungObstpflanzung(null));
        }
        if (buildableWith.contains(BuildableWith.Option.PARKING_STRUCTURE)) {
            if (recommendedUse==null) recommendedUse = FACTORY.createGrundstueckGewerbeEmpfohleneNutzung();
            recommendedUse.setParkhaus(FACTORY.createGrundstueckEmpfohleneNutzungParkhaus(null));
        }
        if (buildableWith.contains(BuildableWith.Option.PRODUCTION)) {
            if (recommendedUse==null) recommendedUse = FACTORY.createGrundstueckGewerbeEmpfohleneNutzung();
            recommendedUse.setProduktion(FACTORY.createGrundstueckEmpfohleneNutzungProduktion(null));
        }
        if (buildableWith.contains(BuildableWith.Option.FOREST)) {
            if (recommendedUse==null) recommendedUse = FACTORY.createGrundstueckGewerbeEmpfohleneNutzung();
            recommendedUse.setWald(FACTORY.createGrundstueckEmpfohleneNutzungWald(null));
        }
        return recommendedUse;
    }


	/**
	 * The residential counterpart of writeBebaubarMitGewerbe, with house kinds instead of
	 * commercial uses. It also creates the container lazily and returns null when no option
	 * matches.
	 */
	protected GrundstueckWohnenEmpfohleneNutzung writeBebaubarMitWohnen(EstateImpl estate) {
		List<BuildableWith.Option> buildableWith = BuildableWith.getAsList(estate);
		GrundstueckWohnenEmpfohleneNutzung result = null;

		if (buildableWith.contains(BuildableWith.Option.DEVELOPMENT_AREA)) {
			if (result == null) result = FACTORY.createGrundstueckWohnenEmpfohleneNutzung();
			result.setBauerwartungsland(FACTORY.createGrundstueckEmpfohleneNutzungBauerwartungsland(null));
		}

		// DUPLEX_HOUSE maps to Doppelhaus, and options such as OFFICE or HOTEL have no residential
		// element and are skipped.
		if (buildableWith.contains(BuildableWith.Option.DUPLEX_HOUSE)) {
			if (result == null) result = FACTORY.createGrundstueckWohnenEmpfohleneNutzung();
			result.setDoppelhaus(FACTORY.createGrundstueckEmpfohleneNutzungDoppelhaus(null));
		}

		if (buildableWith.contains(BuildableWith.Option.SINGLE_FAMILY_HOUSE)) {
			if (result == null) result = FACTORY.createGrundstueckWohnenEmpfohleneNutzung();
			result.setEinfamilienhaus(FACTORY.createGrundstueckEmpfohleneNutzungEinfamilienhaus(null));
		}

		if (buildableWith.contains(BuildableWith.Option.GARAGE)) {
			if (result == null) result = FACTORY.createGrundstueckWohnenEmpfohleneNutzung();
			result.setGaragen(FACTORY.createGrundstueckEmpfohleneNutzungGaragen(null));
		}

		if (buildableWith.contains(BuildableWith.Option.GARDEN)) {
			if (result == null) result = FACTORY.createGrundstueckWohnenEmpfohleneNutzung();
			result.setGarten(FACTORY.createGrundstueckEmpfohleneNutzungGarten(null));
		}

		if (buildableWith.contains(BuildableWith.Option.NO_DEVELOPMENT)) {
			if (result == null) result = FACTORY.createGrundstueckWohnenEmpfohleneNutzung();
			result.setKeineBebauung(FACTORY.createGrundstueckEmpfohleneNutzungKeineBebauung(null));
		}

		if (buildableWith.contains(BuildableWith.Option.MULTI_FAMILY_HOUSE)) {
			if (result == null) result = FACTORY.createGrundstueckWohnenEmpfohleneNutzung();
			result.setMehrfamilienhaus(FACTORY.createGrundstueckEmpfohleneNutzungMehrfamilienhaus(null));
		}

		if (buildableWith.contains(BuildableWith.Option.FRUIT_PLANTING)) {
			if (result == null) result = FACTORY.createGrundstueckWohnenEmpfohleneNutzung();
			result.setObstpflanzung(FACTORY.createGrundstueckEmpfohleneNutzungObstpflanzung(null));
		}

		if (buildableWith.contains(BuildableWith.Option.TERRACED_HOUSE)) {
			if (result == null) result = FACTORY.createGrundstueckWohnenEmpfohleneNutzung();
			result.setReihenhaus(FACTORY.createGrundstueckEmpfohleneNutzungReihenhaus(null));
		}

		if (buildableWith.contains(BuildableWith.Option.CAR_PARKING_SPACES)) {
			if (result == null) result = FACTORY.createGrundstueckWohnenEmpfohleneNutzung();
			result.setStellplaetze(FACTORY.createGrundstueckEmpfohleneNutzungStellplaetze(null));
		}

		if (buildableWith.contains(BuildableWith.Option.VILLA)) {
			if (result == null) result = FACTORY.createGrundstueckWohnenEmpfohleneNutzung();
			result.setVilla(FACTORY.createGrundstueckEmpfohleneNutzungVilla(null));
		}

		if (buildableWith.contains(BuildableWith.Option.FOREST)) {
			if (result == null) result = FACTORY.createGrundstueckWohnenEmpfohleneNutzung();
			result.setWald(FACTORY.createGrundstueckEmpfohleneNutzungWald(null));
		}

		return result;
	}

	/**
	 * Maps the three planning bases to BAUGB_30, BAUGB_34 and BAUGB_35. Anything else returns
	 * null, which leaves BebaubarNach out.
	 */
	protected BebaubarNachTyp writeBebaubarNach(EstateImpl estate) {
		BuildableAccordingTo.Option option = BuildableAccordingTo.get(estate);
		if (BuildableAccordingTo.Option.BINDING_SITE_PLAN.equals(option)) {
			return BebaubarNachTyp.BAUGB_30;
		} else if (BuildableAccordingTo.Option.NEIGHBORING_DEVELOPMENT.equals(option)) {
			return BebaubarNachTyp.BAUGB_34;
		} else if (BuildableAccordingTo.Option.PERIPHERY_DEVELOPMENT.equals(option)) {
			return BebaubarNachTyp.BAUGB_35;
		}
		return null;
	}

	/**
	 * Collects every heating source option as its own element, like the BuildableWith helpers.
	 * Unlike them it never returns null: with no match it writes the KeineAngabe element, so
	 * BefeuerungsArt is always present.
	 */
	protected BefeuerungsArtTyp writeBefeuerung(EstateImpl estate) {
		List<TypeOfBeaconing.Option> beaconingOptions = TypeOfBeaconing.getAsList(estate);
		BefeuerungsArtTyp result = null;

		if (beaconingOptions.contains(TypeOfBeaconing.Option.ELECTRICS)) {
			if (result == null) result = FACTORY.createBefeuerungsArtTyp();
			result.setStrom(FACTORY.createBefeuerungsArtTypStrom(null));
		}

		if (beaconingOptions.contains(TypeOfBeaconing.Option.GEOTHERMICS)) {
			if (result == null) result = FACTORY.createBefeuerungsArtTyp();
			result.setErdwaerme(FACTORY.createBefeuerungsArtTypErdwaerme(null));
		}

		if (beaconingOptions.contains(TypeOfBeaconing.Option.DISTRICT_HEATING)) {
			if (result == null) result = FACTORY.createBefeuerungsArtTyp();
			result.setFernwaerme(FACTORY.createBefeuerungsArtTypFernwaerme(null));
		}

		if (beaconingOptions.contains(TypeOfBeaconing.Option.GAS)) {
			if (result == null) result = FACTORY.createBefeuerungsArtTyp();
			result.setGas(FACTORY.createBefeuerungsArtTypGas(null));
		}

		if (beaconingOptions.contains(TypeOfBeaconing.Option.COAL)) {
			if (result == null) result = FACTORY.createBefeuerungsArtTyp();
			result.setKohle(FACTORY.createBefeuerungsArtTypKohle(null));
		}

		if (beaconingOptions.contains(TypeOfBeaconing.Option.OIL)) {
			if (result == null) result = FACTORY.createBefeuerungsArtTyp();
			result.setOel(FACTORY.createBefeuerungsArtTypOel(null));
		}

		if (beaconingOptions.contains(TypeOfBeaconing.Option.PELLETS)) {
			if (result == null) result = FACTORY.createBefeuerungsArtTyp();
			result.setPelletheizung(FACTORY.createBefeuerungsArtTypPelletheizung(null));
		}

		if (beaconingOptions.contains(TypeOfBeaconing.Option.SOLAR)) {
			if (result == null) result = FACTORY.createBefeuerungsArtTyp();
			result.setSolarheizung(FACTORY.createBefeuerungsArtTypSolarheizung(null));
		}

		// For example, an estate with no heating source, or only sources not listed above, gets
		// just KeineAngabe.
		if (result==null) {
			result = FACTORY.createBefeuerungsArtTyp();
			result.setKeineAngabe(FACTORY.createBefeuerungsArtTypKeineAngabe(null));
		}

		return result;
	}

	/**
	 * Returns one value only, chosen by the order of the checks. For example, CONCRETE together
	 * with PARQUET gives BETON, and several stone kinds collapse into STEIN.
	 */
	protected BodenbelagTyp writeBodenbelag(EstateImpl estate) {
		List<FlooringMaterial.Option> flooringOptions = FlooringMaterial.getAsList(estate);
		if (flooringOptions.contains(FlooringMaterial.Option.CONCRETE)) {
			return BodenbelagTyp.BETON;
		} else if (
				flooringOptions.contains(FlooringMaterial.Option.FLOOR_BOARDS) ||
				flooringOptions.contains(FlooringMaterial.Option.FLOOR_BOARDS_POLISHED)) {
			return BodenbelagTyp.DIELEN;
		} else if (flooringOptions.contains(FlooringMaterial.Option.EPOXY_RESIN)) {
			return BodenbelagTyp.EPOXIDHARZ;
		} else if (
				flooringOptions.contains(FlooringMaterial.Option.TILES) ||
				flooringOptions.contains(FlooringMaterial.Option.CERAMIC) ||
				flooringOptions.contains(FlooringMaterial.Option.TERRACOTTA)) {
			return BodenbelagTyp.FLIESEN;
		} else if (flooringOptions.contains(FlooringMaterial.Option.LAMINATE)) {
			return BodenbelagTyp.LAMINAT;
		} else if (flooringOptions.contains(FlooringMaterial.Option.PARQUET)) {
			return BodenbelagTyp.PARKETT;
		} else if (flooringOptions.contains(FlooringMaterial.Option.PVC)) {
			return BodenbelagTyp.PVC;
		} else if (
				flooringOptions.contains(FlooringMaterial.Option.STONE) ||
				flooringOptions.contains(FlooringMaterial.Option.GRANITE) ||
				flooringOptions.contains(FlooringMaterial.Option.MARBLE) ||
				flooringOptions.contains(FlooringMaterial.Option.SLATE)) {
			return BodenbelagTyp.STEIN;
		} else if (flooringOptions.contains(FlooringMaterial.Option.CARPET)) {
			return BodenbelagTyp.TEPPICHBODEN;
		} else if (flooringOptions.contains(FlooringMaterial.Option.CARPET_ANTISTATIC)) {
			return BodenbelagTyp.TEPPICHBODEN_ANTISTATISCH;
		}
		return BodenbelagTyp.KEINE_ANGABE;
	}

	/**
	 * Residential flooring has a smaller vocabulary. Concrete, epoxy resin, stone kinds and
	 * antistatic carpet have no entry and give KEINE_ANGABE unless another listed option is also
	 * present.
	 */
	protected BodenbelagWohnenTyp writeBodenbelagWohnen(EstateImpl estate) {
		List<FlooringMaterial.Option> flooringOptions = FlooringMaterial.getAsList(estate);
		if (
				flooringOptions.contains(FlooringMaterial.Option.FLOOR_BOARDS) ||
				flooringOptions.contains(FlooringMaterial.Option.FLOOR_BOARDS_POLISHED)) {
			return BodenbelagWohnenTyp.DIELEN;
		}
		if (
				flooringOptions.contains(FlooringMaterial.Option.TILES) ||
				flooringOptions.contains(FlooringMaterial.Option.CERAMIC) ||
				flooringOptions.contains(FlooringMaterial.Option.TERRACOTTA)) {
			return BodenbelagWohnenTyp.FLIESEN;
		} else if (flooringOptions.contains(FlooringMaterial.Option.LAMINATE)) {
			return BodenbelagWohnenTyp.LAMINAT;
		} else if (flooringOptions.contains(FlooringMaterial.Option.PARQUET)) {
			return BodenbelagWohnenTyp.PARKETT;
		} else if (flooringOptions.contains(FlooringMaterial.Option.PVC)) {
			return BodenbelagWohnenTyp.PVC;
		} else if (flooringOptions.contains(FlooringMaterial.Option.CARPET)) {
			return BodenbelagWohnenTyp.TEPPICHBODEN;
		}
		return BodenbelagWohnenTyp.KEINE_ANGABE;
	}

	protected DatenVerkabelungsTyp writeDatenverkabelung(EstateImpl estate) {
		// Only the DV_CABLING option gives JA; its absence gives KEINE_ANGABE, never a negative
		// answer.
		Boolean dvCabling = Technics.hasOption(estate, Technics.Option.DV_CABLING);
		if (Boolean.TRUE.equals(dvCabling)){
			return DatenVerkabelungsTyp.JA;
		}
		return DatenVerkabelungsTyp.KEINE_ANGABE;
	}

	/**
	 * Always returns an object for a non-null estate, with the type defaulting to KEINE_ANGABE. A
	 * demand certificate carries the total demand, and a consumption certificate carries the
	 * consumption and the hot-water flag, both in kWh per square metre and year.
	 */
	protected EnergieausweisTyp writeEnergieausweis(EstateImpl estate) {
		if (estate==null) return null;
		EnergieausweisTyp result = FACTORY.createEnergieausweisTyp();

		// default type
		result.setEnergieausweistyp(EnergieausweistypTyp.KEINE_ANGABE);

		Type.Option _type = Type.get(estate);

		// energy certificate based on need
		if (Type.Option.DEMAND.equals(_type)) {
			result.setEnergieausweistyp(EnergieausweistypTyp.ENDENERGIEBEDARF);
			result.setEnergieverbrauchskennwert(
					DemandTotal.getAsBigDecimal(estate, EnergyConsumptionValue.Unit.KWH_PER_SQM_AND_YEAR));
		}

		// energy certificate based on usage
		else if (Type.Option.CONSUMPTION.equals(_type)) {
			result.setEnergieausweistyp(EnergieausweistypTyp.ENERGIEVERBRAUCHSKENNWERT);
			result.setEnergieverbrauchskennwert(
					ConsumptionTotal.getAsBigDecimal(estate, EnergyConsumptionValue.Unit.KWH_PER_SQM_AND_YEAR));
			result.setWarmwasserEnthalten(
					ConsumptionIncludingHotWater.get(estate));
		}

		// automatically guesses energy certificate type
		else {
			// Without an explicit type, a certificate marked available with positive consumption
			// is treated as consumption-based. For example, available true and 120 give
			// ENERGIEVERBRAUCHSKENNWERT 120, while available null or a consumption of 0 keep
			// KEINE_ANGABE.
			BigDecimal _consumption = ConsumptionTotal.getAsBigDecimal(estate, EnergyConsumptionValue.Unit.KWH_PER_SQM_AND_YEAR);
			Boolean _available = Available.get(estate);
			if (Boolean.TRUE.equals(_available) && _consumption != null
					&& _consumption.compareTo(BigDecimal.ZERO)>0) {
				result.setEnergieausweistyp(EnergieausweistypTyp.ENERGIEVERBRAUCHSKENNWERT);
				result.setEnergieverbrauchskennwert(_consumption);
				result.setWarmwasserEnthalten(null);
			}
		}

		return result;
	}

	/**
	 * An unset development state gives UNBEKANNT rather than null.
	 */
	protected ErschliessungszustandTyp writeErschliessungszustand(EstateImpl estate) {
		Development.Option option = Development.get(estate);
		if (Development.Option.PARTIALLY.equals(option)) {
			return ErschliessungszustandTyp.TEILERSCHLOSSEN;
		} else if (Development.Option.UNDEVELOPED.equals(option)) {
			return ErschliessungszustandTyp.UNERSCHLOSSEN;
		} else if (Development.Option.COMPLETELY.equals(option)) {
			return ErschliessungszustandTyp.ERSCHLOSSEN;
		}
		return ErschliessungszustandTyp.UNBEKANNT;
	}

	protected GeschlechtTyp writeGeschlecht(EstateImpl estate) {
		// check parameters
		if (estate==null) return null;

		// Only female or male requests map. Any other option returns null, which leaves Geschlecht
		// out of the WAZ listing.
		GenderOfRequestedFlatmates.Option _gender = GenderOfRequestedFlatmates.get(estate);
		if (GenderOfRequestedFlatmates.Option.FEMALE.equals(_gender)) {
			return GeschlechtTyp.NUR_FRAUEN;
		} else if (GenderOfRequestedFlatmates.Option.MALE.equals(_gender)) {
			return GeschlechtTyp.NUR_MAENNER;
		}
		return null;
	}

	protected WGZimmerGeschlechtTyp writeGeschlechtWG(EstateImpl estate) {
		// check parameters
		if (estate==null) return null;

		// Same choice as writeGeschlecht but into the WG enum, with WEIBLICH and MAENNLICH.
		GenderOfRequestedFlatmates.Option _gender = GenderOfRequestedFlatmates.get(estate);
		if (GenderOfRequestedFlatmates.Option.FEMALE.equals(_gender)) {
			return WGZimmerGeschlechtTyp.WEIBLICH;
		} else if (GenderOfRequestedFlatmates.Option.MALE.equals(_gender)) {
			return WGZimmerGeschlechtTyp.MAENNLICH;
		}
		return null;
	}

	protected GenehmigungTyp writeHaustiere(EstateImpl estate) {
		// YES, NO and AS_APPOINTED map to ERLAUBT, VERBOTEN and NACH_VEREINBARUNG. Anything else
		// gives KEINE_ANGABE.
		Pets.Option option = Pets.get(estate);
		if (Pets.Option.YES.equals(option)) {
			return GenehmigungTyp.ERLAUBT;
		} else if (Pets.Option.NO.equals(option)) {
			return GenehmigungTyp.VERBOTEN;
		} else if (Pets.Option.AS_APPOINTED.equals(option)) {
			return GenehmigungTyp.NACH_VEREINBARUNG;
		}
		return GenehmigungTyp.KEINE_ANGABE;
	}

	/**
	 * Returns the first of three heating kinds in a fixed priority: self-contained central, oven,
	 * central. For example, OVEN together with CENTRAL gives OFENHEIZUNG. Other heating options
	 * give KEINE_ANGABE.
	 */
	protected HeizungsartTyp writeHeizungsart(EstateImpl estate) {
		List<TypeOfHeating.Option> values = TypeOfHeating.getAsList(estate);

		// self-contained central heating
		if (values.contains(TypeOfHeating.Option.SELF_CONTAINED_CENTRAL)){
			return HeizungsartTyp.ETAGENHEIZUNG;
		}

		// oven heating
		if (values.contains(TypeOfHeating.Option.OVEN)){
			return HeizungsartTyp.OFENHEIZUNG;
		}

		// central heating
		if (values.contains(TypeOfHeating.Option.CENTRAL)){
			return HeizungsartTyp.ZENTRALHEIZUNG;
		}

		return HeizungsartTyp.KEINE_ANGABE;
	}

	/**
	 * Walks the type list from its last entry to its first and returns on the first known type, so
	 * later entries outrank earlier ones. For example, a list with GENERAL_COMMERCIAL before HOTEL
	 * gives HOTEL. HOSTEL and HOTEL share one category.
	 */
	protected AnlageobjekteKategorieTyp writeKategorieAnlage(List<OpenEstateType> categories) {
		AnlageobjekteKategorieTyp result = AnlageobjekteKategorieTyp.SONSTIGE;

		int i, size = categories.size();
		OpenEstateType type;
		for (i=size-1; i>-1; i--) {
			type = categories.get(i);
			if (OpenEstateType.OFFICE_BUILDING.equals(type)) {
				return AnlageobjekteKategorieTyp.BUEROGEBAEUDE;
			} else if (OpenEstateType.RESIDENCE.equals(type)) {
				return AnlageobjekteKategorieTyp.EIGENTUMSWOHNUNG;
			} else if (OpenEstateType.SINGLE_FAMILY_HOUSE.equals(type)) {
				return AnlageobjekteKategorieTyp.EINFAMILIENHAUS;
			} else if (OpenEstateType.SHOPPING_CENTER.equals(type)) {
				return AnlageobjekteKategorieTyp.EINKAUFSZENTRUM;
			} else if (OpenEstateType.LEISURE_SPORTS_FACILITY.equals(type)) {
				return AnlageobjekteKategorieTyp.FREIZEITANLAGE;
			} else if (OpenEstateType.GASTRONOMY.equals(type)) {
				return AnlageobjekteKategorieTyp.GASTSTAETTE;
			} else if (OpenEstateType.COMMERCIAL_BUILDING.equals(type)) {
				return AnlageobjekteKategorieTyp.GESCHAEFTSHAUS;
			} else if (OpenEstateType.COMMERCIAL_CENTER.equals(type)) {
				return AnlageobjekteKategorieTyp.GEWERBEANWESEN;
			} else if (OpenEstateType.HALL_WAREHOUSE.equals(type)) {
				return AnlageobjekteKategorieTyp.HALLE_LAGER;
			} else if (OpenEstateType.HOSTEL.equals(type)) {
				return AnlageobjekteKategorieTyp.HOTEL;
			} else if (OpenEstateType.HOTEL.equals(type)) {
				return AnlageobjekteKategorieTyp.HOTEL;
			} else if (OpenEstateType.PRODUCTION.equals(type)) {
				return AnlageobjekteKategorieTyp.INDUSTRIEANWESEN;
			} else if (OpenEstateType.RETAIL.equals(type)) {
				return AnlageobjekteKategorieTyp.LADEN_VERKAUFSFLAECHE;
			} else if (OpenEstateType.MULTI_FAMILY_HOUSE.equals(type)) {
				return AnlageobjekteKategorieTyp.MEHRFAMILIENHAUS;
			} else if (OpenEstateType.SERVICE_CENTER.equals(type)) {
				return AnlageobjekteKategorieTyp.SERVICECENTER;
			} else if (OpenEstateType.GENERAL_COMMERCIAL.equals(type)) {
				return AnlageobjekteKategorieTyp.SONSTIGE;
			} else if (OpenEstateType.CONSUMER_STORE.equals(type)) {
				return AnlageobjekteKategorieTyp.SUPERMARKT;
			} else if (OpenEstateType.HOUSING_COMPLEX.equals(type)) {
				return AnlageobjekteKategorieTyp.WOHNANLAGE;
			} else if (OpenEstateType.RESIDENTIAL_COMMERCIAL_BUILDING.equals(type)) {
				return AnlageobjekteKategorieTyp.WOHN_GESCHAEFTSHAUS;
			}
		}

		return result;
	}


   
   
   /**
    *    Finds the most specific IS24 office and surgery category for an estate type.
    *    
    *    @param types all estate types
    *    @return the real estate office and surgery category
    */
   protected BueroPraxisKategorienTyp writeKategorieBueroPraxis(
         List<OpenEstateType> types) {
      
      // find the most specific type
      for (int i=types.size()-1; i>-1; i--) {
         // Within one entry the checks can match at most one constant. Across entries the loop
         // direction decides, so an entry later in the list outranks an earlier one.
         OpenEstateType type = types.get(i);

         // office
         if (OpenEstateType.ATELIER.equals(type))
            return BueroPraxisKategorienTyp.ATELIER;
         if (OpenEstateType.OFFICE.equals(type))
            return BueroPraxisKategorienTyp.BUERO;
         if (OpenEstateType.OFFICE_BUILDING.equals(type))
            return BueroPraxisKategorienTyp.BUEROHAUS;
         if (OpenEstateType.OFFICE_CENTER.equals(type))
            return BueroPraxisKategorienTyp.BUEROZENTRUM;
         if (OpenEstateType.OFFICE_FLOOR.equals(type))
            return BueroPraxisKategorienTyp.BUERO_ETAGE;
         // OFFICE_COMMERCIAL_BUILDING also selects BueroPraxis in the dispatch, so a path reaching
         // it that way finds at least this category. A path reaching BueroPraxis through
         // OFFICE_SURGERY alone ends at KEINE_ANGABE.
         if (OpenEstateType.OFFICE_COMMERCIAL_BUILDING.equals(type))
            return BueroPraxisKategorienTyp.BUERO_UND_GESCHAEFTSGEBAEUDE;

         // commercial center
         if (OpenEstateType.COMMERCIAL_CENTER.equals(type))
            return BueroPraxisKategorienTyp.GEWERBE_ZENTRUM;
         if (OpenEstateType.LOFT.equals(type))
            return BueroPraxisKategorienTyp.LOFT;
         
         // surgery
         if (OpenEstateType.SURGERY.equals(type))
            return BueroPraxisKategorienTyp.PRAXIS;
         if (OpenEstateType.SURGERY_FLOOR.equals(type))
            return BueroPraxisKategorienTyp.PRAXIS_ETAGE;
         if (OpenEstateType.DOCTORS_OFFICE_HOUSE.equals(type))
             return BueroPraxisKategorienTyp.PRAXIS_HAUS;
         // RESIDENTIAL_COMMERCIAL_BUILDING maps to WOHN_UND_GESCHAEFTSGEBAEUDE here but to
         // WOHN_GESCHAEFTSHAUS in writeKategorieAnlage.
         if (OpenEstateType.RESIDENTIAL_COMMERCIAL_BUILDING.equals(type))
            return BueroPraxisKategorienTyp.WOHN_UND_GESCHAEFTSGEBAEUDE;
      }

      return BueroPraxisKategorienTyp.KEINE_ANGABE;
   }

   /**
    *    Finds the most specific IS24 retail category for an estate type.
    *    
    *    @param types all estate types
    *    @return the real estate retail category
    */
   protected EinzelhandelKategorienTyp writeKategorieEinzelhandel(
         List<OpenEstateType> types) {
      
      // find the most specific type
      for (int i=types.size()-1; i>-1; i--) {
         OpenEstateType type = types.get(i);

         if (OpenEstateType.EXHIBITION_AREA.equals(type))
            return EinzelhandelKategorienTyp.AUSSTELLUNGSFLAECHE;
         if (OpenEstateType.SHOPPING_CENTER.equals(type))
            return EinzelhandelKategorienTyp.EINKAUFSZENTRUM;
         if (OpenEstateType.DEPARTMENT_STORE.equals(type))
            return EinzelhandelKategorienTyp.KAUFHAUS;
         if (OpenEstateType.KIOSK.equals(type))
            return EinzelhandelKategorienTyp.KIOSK;
         // Four source types collapse into LADEN.
         if (OpenEstateType.SHOP.equals(type) ||
               OpenEstateType.STORE.equals(type) ||
               OpenEstateType.PREMISE.equals(type) ||
               OpenEstateType.OFFICE_COMMERCIAL_PREMISE.equals(type))
            return EinzelhandelKategorienTyp.LADEN;
         if (OpenEstateType.SELF_SERVICE_MARKET.equals(type))
            return EinzelhandelKategorienTyp.SB_MARKT;
         if (OpenEstateType.SALES_AREA.equals(type))
            return EinzelhandelKategorienTyp.VERKAUFSFLAECHE;
         if (OpenEstateType.SHOWROOM.equals(type))
             return EinzelhandelKategorienTyp.VERKAUFSHALLE;
      }
      // RETAIL itself is not listed, so a path holding only RETAIL and its parents gives
      // KEINE_ANGABE.
      return EinzelhandelKategorienTyp.KEINE_ANGABE;
   }

   /**
    *    Finds the most specific IS24 car parking category for an estate type.
    *    
    *    @param types all estate types
    *    @return the car parking category
    */
   protected GaragenKategorieTyp writeKategorieGarage(List<OpenEstateType> types) {

      // find the most specific type
      for (int i=types.size()-1; i>-1; i--) {
         OpenEstateType type = types.get(i);

         if (OpenEstateType.OUTDOOR_CAR_PARKING_SPACE.equals(type))
            return GaragenKategorieTyp.AUSSENSTELLPLATZ;
         if (OpenEstateType.CARPORT.equals(type))
            return GaragenKategorieTyp.CARPORT;
         if (OpenEstateType.DUPLEX_GARAGE.equals(type))
            return GaragenKategorieTyp.DUPLEX;
         if (OpenEstateType.GARAGE.equals(type))
            return GaragenKategorieTyp.GARAGE;
         if (OpenEstateType.CAR_PARK.equals(type))
            return GaragenKategorieTyp.PARKHAUS;
         if (OpenEstateType.UNDERGROUND_CAR_PARK.equals(type))
            return GaragenKategorieTyp.TIEFGARAGE;
      }
      // A path holding only GENERAL_PARKING and its parents gives KEINE_ANGABE.
      return GaragenKategorieTyp.KEINE_ANGABE;
   }

   /**
    *    Finds the most specific IS24 restaurant category for an estate type.
    *    
    *    @param types all estate types
    *    @return the real estate restaurant category
    */
   protected GastroKategorieTyp writeKategorieGastronomie(List<OpenEstateType> types) {

      // find the most specific type
      for (int i=types.size()-1; i>-1; i--) {
         OpenEstateType type = types.get(i);

         if (OpenEstateType.RESTAURANT_BAR.equals(type))
            return GastroKategorieTyp.BARBETRIEB;
         if (OpenEstateType.BISTRO_CAFE.equals(type))
            return GastroKategorieTyp.CAFFEE;
         if (OpenEstateType.DISCOTHEQUE.equals(type))
            return GastroKategorieTyp.DISKOTHEK;
         if (OpenEstateType.BUNGALOW.equals(type))
            return GastroKategorieTyp.FERIENBUNGALOW;
         // HOSPITALITY_INDUSTRY also selects Gastronomie in the dispatch, so a path with it and no
         // more specific type after it gives GAESTEHAUS.
         if (OpenEstateType.HOSPITALITY_INDUSTRY.equals(type))
            return GastroKategorieTyp.GAESTEHAUS;
         if (OpenEstateType.HOSTEL.equals(type))
            return GastroKategorieTyp.HOTEL;
         if (OpenEstateType.HOTEL.equals(type))
            return GastroKategorieTyp.HOTEL;
         if (OpenEstateType.GUESTHOUSE.equals(type))
            return GastroKategorieTyp.PENSION;
         if (OpenEstateType.RESTAURANT.equals(type))
            return GastroKategorieTyp.RESTAURANT;
      }
      // Unlike the other category helpers, no match gives a concrete category, GASTSTAETTE, rather
      // than KEINE_ANGABE.
      return GastroKategorieTyp.GASTSTAETTE;
   }

   /**
    *    Finds the most specific IS24 ground category for an estate type.
    *    
    *    @param types all estate types
    *    @return the real estate ground category
    */
   protected GrundstueckGewerbeKategorienTyp writeKategorieGrundstueckGewerbe(
         List<OpenEstateType> types) {
      
      // find the most specific type
      for (int i=types.size()-1; i>-1; i--) {
         OpenEstateType type = types.get(i);

         if (OpenEstateType.LEISURE_GROUND.equals(type))
            return GrundstueckGewerbeKategorienTyp.FREIZEIT;
         if (OpenEstateType.COMMERCIAL_GROUND.equals(type))
            return GrundstueckGewerbeKategorienTyp.GEWERBE;
         if (OpenEstateType.AGRICULTURAL_FORESTRY_GROUND.equals(type))
            return GrundstueckGewerbeKategorienTyp.LAND_FORSTWIRTSCHAFT;
      }
      // The fallback is GEWERBE, the same value COMMERCIAL_GROUND gives, so the category is never
      // empty.
      return GrundstueckGewerbeKategorienTyp.GEWERBE;
   }

   /**
    *    Finds the most specific IS24 industrial category for an estate type.
    *    
    *    @param types all estate types
    *    @return the real estate industrial category
    */
   protected HalleProduktionKategorieTyp writeKategorieHalleProduktion(
         List<OpenEstateType> types) {
      
      // find the most specific type
      for (int i=types.size()-1; i>-1; i--) {
         OpenEstateType type = types.get(i);

         if (OpenEstateType.EXHIBITION_AREA.equals(type))
            return HalleProduktionKategorieTyp.AUSSTELLUNGSFLAECHE;
         if (OpenEstateType.HALL_WAREHOUSE.equals(type))
            return HalleProduktionKategorieTyp.HALLE;
         if (OpenEstateType.HIGH_RACK_WAREHOUSE.equals(type))
            return HalleProduktionKategorieTyp.HOCHREGALLAGER;
         if (OpenEstateType.INDUSTRIAL_WAREHOUSE.equals(type))
            return HalleProduktionKategorieTyp.INDUSTRIEHALLE;
         if (OpenEstateType.INDUSTRIAL_WAREHOUSE_WITH_OPEN_SPACE.equals(type))
            return HalleProduktionKategorieTyp.INDUSTRIEHALLE_MIT_FREIFLAECHE;
         if (OpenEstateType.COOLING_HOUSE.equals(type))
            return HalleProduktionKategorieTyp.KUEHLHAUS;
         if (OpenEstateType.COLD_STORAGE_WAREHOUSE.equals(type))
            return HalleProduktionKategorieTyp.KUEHLREGALLAGER;
         if (OpenEstateType.STORAGE_AREA.equals(type))
            return HalleProduktionKategorieTyp.LAGERFLAECHE;
         if (OpenEstateType.WAREHOUSE.equals(type))
            return HalleProduktionKategorieTyp.LAGERHALLE;
         if (OpenEstateType.SERVICE_AREA.equals(type))
            return HalleProduktionKategorieTyp.SERVICEFLAECHE;
         if (OpenEstateType.FORWARDING_WAREHOUSE.equals(type))
            return HalleProduktionKategorieTyp.SPEDITIONSLAGER;
         if (OpenEstateType.WORKSHOP.equals(type))
            return HalleProduktionKategorieTyp.WERKSTATT;
      }
      // Hall listings from PRODUCTION paths without a listed warehouse type give KEINE_ANGABE.
      return HalleProduktionKategorieTyp.KEINE_ANGABE;
   }

   /**
    *    Finds the most specific IS24 house category for an estate type.
    *    
    *    @param types all estate types
    *    @return the real estate house category
    */
   protected HausKategorienTyp writeKategorieHaus(List<OpenEstateType> types) {
      
      // find the most specific type
      for (int i=types.size()-1; i>-1; i--) {
         OpenEstateType type = types.get(i);

         if (OpenEstateType.FARMHOUSE.equals(type))
            return HausKategorienTyp.BAUERNHAUS;
         if (OpenEstateType.SPECIAL_HOUSE.equals(type))
            return HausKategorienTyp.BESONDERE_IMMOBILIE;
         if (OpenEstateType.BUNGALOW.equals(type))
            return HausKategorienTyp.BUNGALOW;
         if (OpenEstateType.CASTLE.equals(type))
            return HausKategorienTyp.BURG_SCHLOSS;
         if (OpenEstateType.PALACE.equals(type))
            return HausKategorienTyp.BURG_SCHLOSS;
         if (OpenEstateType.SEMIDETACHED_HOUSE.equals(type))
            return HausKategorienTyp.DOPPELHAUSHAELFTE;
         if (OpenEstateType.SINGLE_FAMILY_HOUSE.equals(type))
            return HausKategorienTyp.EINFAMILIENHAUS;
         if (OpenEstateType.MULTI_FAMILY_HOUSE.equals(type))
            return HausKategorienTyp.MEHRFAMILIENHAUS;
         if (OpenEstateType.TERRACED_HOUSE_CORNERSIDE.equals(type))
            return HausKategorienTyp.REIHENECKHAUS;
         if (OpenEstateType.TERRACED_HOUSE.equals(type))
            return HausKategorienTyp.REIHENHAUS;
         if (OpenEstateType.TERRACED_HOUSE_MIDDLE.equals(type))
            return HausKategorienTyp.REIHENMITTELHAUS;
         // The house branch of the dispatch requires HOUSE in the path, so HausKategorie is at
         // least SONSTIGES there. A known type later in the list wins; for example, VILLA gives
         // VILLA.
         if (OpenEstateType.HOUSE.equals(type))
            return HausKategorienTyp.SONSTIGES;
         if (OpenEstateType.VILLA.equals(type))
            return HausKategorienTyp.VILLA;
         if (OpenEstateType.TWO_FAMILY_HOUSE.equals(type))
            return HausKategorienTyp.ZWEIFAMILIENHAUS;
         if (OpenEstateType.DUPLEX_HOUSE.equals(type))
            return HausKategorienTyp.ZWEIFAMILIENHAUS;
      }
      return HausKategorienTyp.KEINE_ANGABE;
   }

   /**
    *    Finds the most specific IS24 other commercial category for an estate type.
    *    
    *    @param types all estate types
    *    @return the real estate other commercial category
    */
   protected SonstigeGewerbeKategorieTyp writeKategorieSonstigesGewerbe(
         List<OpenEstateType> types) {
      
      // find the most specific type
      for (int i=types.size()-1; i>-1; i--) {
         OpenEstateType type = types.get(i);

         if (OpenEstateType.FARM.equals(type))
            return SonstigeGewerbeKategorieTyp.BAUERNHOF;
         if (OpenEstateType.LEISURE_SPORTS_FACILITY.equals(type))
            return SonstigeGewerbeKategorieTyp.FREIZEITANLAGE;
         // GENERAL_COMMERCIAL maps to GEWERBEFLAECHE, the same value as the fallback.
         if (OpenEstateType.GENERAL_COMMERCIAL.equals(type))
            return SonstigeGewerbeKategorieTyp.GEWERBEFLAECHE;
         if (OpenEstateType.RIDING_ESTATE.equals(type))
            return SonstigeGewerbeKategorieTyp.REITERHOF;
         if (OpenEstateType.VINICULTURE.equals(type))
            return SonstigeGewerbeKategorieTyp.WEINGUT;
         if (OpenEstateType.WORKSHOP.equals(type))
            return SonstigeGewerbeKategorieTyp.WERKSTATT;
      }
      return SonstigeGewerbeKategorieTyp.GEWERBEFLAECHE;
   }
   
   /**
    *    Finds the most specific IS24 rental category for an estate type.
    *    
    *    @param types all estate types
    *    @return the real estate rental category
    */
   protected WazKategorienTyp writeKategorieWaz(List<OpenEstateType> types) {
      
      // find the most specific type
      for (int i=types.size()-1; i>-1; i--) {
         OpenEstateType type = types.get(i);

         if (OpenEstateType.APARTMENT.equals(type))
            return WazKategorienTyp.APPARTMENT;
         if (OpenEstateType.HOUSE.equals(type))
            return WazKategorienTyp.HAUS;
         // RESIDENCE gives WOHNUNG, which is also the fallback, so WazKategorie is always set.
         if (OpenEstateType.RESIDENCE.equals(type))
            return WazKategorienTyp.WOHNUNG;
         if (OpenEstateType.ROOM.equals(type))
            return WazKategorienTyp.ZIMMER;
      }
      return WazKategorienTyp.WOHNUNG;
   }

   /**
    *    Finds the most specific IS24 apartment category for an estate type.
    *    
    *    @param types all estate types
    *    @return the real estate apartment category
    */
   protected WohnungKategorienTyp writeKategorieWohnung(
         List<OpenEstateType> types) {
      
      // find the most specific type
      for (int i=types.size()-1; i>-1; i--) {
         OpenEstateType type = types.get(i);

         if (OpenEstateType.ATTIC_APARTMENT.equals(type))
            return WohnungKategorienTyp.DACHGESCHOSS;
         if (OpenEstateType.GROUND_FLOOR_APARTMENT.equals(type))
            return WohnungKategorienTyp.ERDGESCHOSS;
         if (OpenEstateType.HIGHER_FLOOR_APARTMENT.equals(type))
            return WohnungKategorienTyp.ETAGENWOHNUNG;
         if (OpenEstateType.MEZZANINE.equals(type))
            return WohnungKategorienTyp.HOCHPARTERRE;
         if (OpenEstateType.LOFT.equals(type))
            return WohnungKategorienTyp.LOFT;
         if (OpenEstateType.MAISONETTE.equals(type))
            return WohnungKategorienTyp.MAISONETTE;
         if (OpenEstateType.PENTHOUSE_APARTMENT.equals(type))
            return WohnungKategorienTyp.PENTHOUSE;
         // RESIDENCE gives SONSTIGE. A more specific flat type later in the list wins; for
         // example, MAISONETTE gives MAISONETTE.
         if (OpenEstateType.RESIDENCE.equals(type))
            return WohnungKategorienTyp.SONSTIGE;
         if (OpenEstateType.SOUTERRAIN_APARTMENT.equals(type))
            return WohnungKategorienTyp.SOUTERRAIN;
         if (OpenEstateType.TERRACE_APARTMENT.equals(type))
            return WohnungKategorienTyp.TERRASSENWOHNUNG;
      }
      return WohnungKategorienTyp.KEINE_ANGABE;
   }

   /**
    *    Returns the IS24 value type based on the {@link AirConditioned}
    *    attribute of an estate.
    *    
    *    @param estate the estate with the needed attribute
    *    @return the value type
    */
   protected JaNeinVereinbarungTyp writeKlimatisiert(EstateImpl estate) {
      Boolean airConditioned = AirConditioned.get(estate);
      // Three states: TRUE gives JA, FALSE gives NEIN, and null gives KEINE_ANGABE.
      if (Boolean.TRUE.equals(airConditioned))
         return JaNeinVereinbarungTyp.JA;
      if (Boolean.FALSE.equals(airConditioned))
         return JaNeinVereinbarungTyp.NEIN;
      return JaNeinVereinbarungTyp.KEINE_ANGABE;
   }

   /**
    *    Returns the IS24 value of the {@link Crane} and
    *    {@link CraneLiftingCapacity} attributes of an estate.
    *    
    *    @param estate the estate with the needed attribute
    *    @return the value
    */
   protected HebeanlageTyp writeKranbahn(EstateImpl estate) {
      HebeanlageTyp output = null;
      // Only a TRUE crane flag creates the element. The lifting capacity may still be null inside
      // it.
      if (Boolean.TRUE.equals(Crane.get(estate))) {
         output = FACTORY.createHebeanlageTyp();
         output.setTragkraft(CraneLiftingCapacity.getAsBigDecimal(estate));
      }
      return output;
   }

   /**
    *    Returns the IS24 value type based on the {@link Kitchen}
    *    attribute of an estate.
    *    
    *    @param estate the estate with the needed attribute
    *    @return the value type
    */
   @SuppressFBWarnings(value="NP_BOOLEAN_RETURN_NULL", justification="NULL is an expected return value.")
   protected Boolean writeKueche(EstateImpl estate) {
      List<Kitchen.Option> kitchens = Kitchen.getAsList(estate);
      // Any kitchen option gives TRUE, and no option gives null, so the element is either present
      // or absent and never false.
      return (!kitchens.isEmpty() ? Boolean.TRUE : null);
   }

   /**
    *    Returns the IS24 value of the {@link CommercialZone}
    *    attribute of an estate.
    *    
    *    @param estate the estate with the needed attribute
    *    @return the value
    */
   protected LageartTyp writeLageArt(EstateImpl estate) {
      CommercialZone.Option value = CommercialZone.get(estate);
      // All A-grade zones collapse into A_LAGE and all B-grade zones into B_LAGE; for example,
      // LOCATION_1B gives B_LAGE. An unset zone gives KEINE_ANGABE.
      if (CommercialZone.Option.LOCATION_A.equals(value)) return LageartTyp.A_LAGE;
      if (CommercialZone.Option.LOCATION_1A.equals(value)) return LageartTyp.A_LAGE;
      if (CommercialZone.Option.LOCATION_2A.equals(value)) return LageartTyp.A_LAGE;
      if (CommercialZone.Option.LOCATION_B.equals(value)) return LageartTyp.B_LAGE;
      if (CommercialZone.Option.LOCATION_1B.equals(value)) return LageartTyp.B_LAGE;
      if (CommercialZone.Option.LOCATION_2B.equals(value)) return LageartTyp.B_LAGE;
      if (CommercialZone.Option.SHOPPING_CENTER.equals(value)) return LageartTyp.EINKAUFSZENTRUM;
      else return LageartTyp.KEINE_ANGABE;
   }
   
   /**
    *    Returns the IS24 value of the {@link FreightElevator} and
    *    {@link FreightElevatorCapacity} attributes of an estate.
    *    
    *    @param estate the estate with the needed attribute
    *    @return the value
    */
   protected HebeanlageTyp writeLastenaufzug(EstateImpl estate) {
      HebeanlageTyp output = null;
      // Only a TRUE freight-elevator flag creates the element, and its capacity may be null. A
      // null result leaves Lastenaufzug out in both Einzelhandel and HalleProduktion.
      if (Boolean.TRUE.equals(FreightElevator.get(estate))) {
         output = FACTORY.createHebeanlageTyp();
         output.setTragkraft(FreightElevatorCapacity.getAsBigDecimal(estate));
      }
      return output;
   }

   /**
    *    Returns the IS24 value type based on the {@link Furnished}
    *    attribute of an estate.
    *    
    *    @param estate the estate with the needed attribute
    *    @return the value type
    */
   protected MobilarTyp writeMobilar(EstateImpl estate) {
      Furnished.Option option = Furnished.get(estate);
      // YES gives JA and NO gives NEIN. Any other value, including unset, gives KEINE_ANGABE.
      if (Furnished.Option.YES.equals(option)) return MobilarTyp.JA;
      if (Furnished.Option.NO.equals(option)) return MobilarTyp.NEIN;
      else return MobilarTyp.KEINE_ANGABE;
   }

   /**
    *    Returns the IS24 value of the {@link ConditionType}
    *    attribute of an estate.
    *    
    *    @param estate the estate with the needed attribute
    *    @return the value
    */
   protected ObjektZustandTyp writeObjektZustand(EstateImpl estate) {
      ConditionType.Option value = ConditionType.get(estate);
      // Several source states share one value: EXCELLENT, WELL_TENDED and GOOD all give GEPFLEGT.
      // An unset condition gives KEINE_ANGABE.
      if (ConditionType.Option.CONDEMNED.equals(value)) return ObjektZustandTyp.ABBRUCHREIF;
      if (ConditionType.Option.EXCELLENT.equals(value)) return ObjektZustandTyp.GEPFLEGT;
      if (ConditionType.Option.FIRST_OCCUPANCY.equals(value)) return ObjektZustandTyp.ERSTBEZUG;
      if (ConditionType.Option.FIRST_OCCUPANCY_AFTER_REFURBISHMENT.equals(value)) return ObjektZustandTyp.ERSTBEZUG_NACH_SANIERUNG;
      if (ConditionType.Option.WELL_TENDED.equals(value)) return ObjektZustandTyp.GEPFLEGT;
      if (ConditionType.Option.GOOD.equals(value)) return ObjektZustandTyp.GEPFLEGT;
      if (ConditionType.Option.MODERNIZED.equals(value)) return ObjektZustandTyp.MODERNISIERT;
      if (ConditionType.Option.AS_APPOINTED.equals(value)) return ObjektZustandTyp.NACH_VEREINBARUNG;
      if (ConditionType.Option.AS_GOOD_AS_NEW.equals(value)) return ObjektZustandTyp.NEUWERTIG;
      if (ConditionType.Option.FULLY_RENOVATED.equals(value)) return ObjektZustandTyp.VOLLSTAENDIG_REONVIERT;
      if (ConditionType.Option.PARTIAL_RENOVATION_REQUIRED.equals(value)) return ObjektZustandTyp.RENOVIERUNGSBEDUERFTIG;
      if (ConditionType.Option.COMPLETE_RENOVATION_REQUIRED.equals(value)) return ObjektZustandTyp.UNRENOVIERT;
      if (ConditionType.Option.FULLY_REFURBISHED.equals(value)) return ObjektZustandTyp.SANIERT;
      else return ObjektZustandTyp.KEINE_ANGABE;
   }



    
 
  /**
   * Same mapping as writeObjektZustand but into the WAZ enum, whose fallback is UNBEKANNT instead
   * of KEINE_ANGABE.
   */
  protected WazObjektZustandTyp writeObjektZustandWaz(EstateImpl estate) {
    final ConditionType.Option type = ConditionType.get(estate);

    if (ConditionType.Option.CONDEMNED.equals(type))
      return WazObjektZustandTyp.ABBRUCHREIF;

    else if (ConditionType.Option.EXCELLENT.equals(type))
      return WazObjektZustandTyp.GEPFLEGT;

    else if (ConditionType.Option.FIRST_OCCUPANCY.equals(type))
      return WazObjektZustandTyp.ERSTBEZUG;

    else if (ConditionType.Option.FIRST_OCCUPANCY_AFTER_REFURBISHMENT.equals(type))
      return WazObjektZustandTyp.ERSTBEZUG_NACH_SANIERUNG;

    else if (ConditionType.Option.WELL_TENDED.equals(type))
      return WazObjektZustandTyp.GEPFLEGT;

    else if (ConditionType.Option.GOOD.equals(type))
      return WazObjektZustandTyp.GEPFLEGT;

    else if (ConditionType.Option.MODERNIZED.equals(type))
      return WazObjektZustandTyp.MODERNISIERT;

    else if (ConditionType.Option.AS_APPOINTED.equals(type))
      return WazObjektZustandTyp.NACH_VEREINBARUNG;

    else if (ConditionType.Option.AS_GOOD_AS_NEW.equals(type))
      return WazObjektZustandTyp.NEUWERTIG;

    else if (ConditionType.Option.FULLY_RENOVATED.equals(type))
      return WazObjektZustandTyp.VOLLSTAENDIG_RENOVIERT;

    else if (ConditionType.Option.PARTIAL_RENOVATION_REQUIRED.equals(type))
      return WazObjektZustandTyp.RENOVIERUNGSBEDUERFTIG;

    else if (ConditionType.Option.COMPLETE_RENOVATION_REQUIRED.equals(type))
      return WazObjektZustandTyp.UNRENOVIERT;

    else if (ConditionType.Option.FULLY_REFURBISHED.equals(type))
      return WazObjektZustandTyp.SANIERT;

    else
      return WazObjektZustandTyp.UNBEKANNT;
  }


  protected StellplatzKategorieTyp writeStellplatzKategorie(EstateImpl estate) {
    List<CarParkingType.Option> options = CarParkingType.getAsList(estate);

    // Returns the first match in a fixed order. Options that are set but none of the six listed
    // give TRUE instead of KEINE_ANGABE.
    if (options.contains(CarParkingType.Option.OUTDOOR))
      return StellplatzKategorieTyp.AUSSEN_STELLPLATZ;

    else if (options.contains(CarParkingType.Option.CARPORT))
      return StellplatzKategorieTyp.CARPORT;

    else if (options.contains(CarParkingType.Option.DUPLEX_GARAGE))
      return StellplatzKategorieTyp.DUPLEX;

    else if (options.contains(CarParkingType.Option.GARAGE))
      return StellplatzKategorieTyp.GARAGE;

    else if (options.contains(CarParkingType.Option.AT_MULTI_STOREY_CAR_PARK))
      return StellplatzKategorieTyp.PARKHAUS;

    else if (options.contains(CarParkingType.Option.AT_UNDERGROUND_CAR_PARK))
      return StellplatzKategorieTyp.TIEFGARAGE;

    else if (!options.isEmpty())
      return StellplatzKategorieTyp.TRUE;

    else
      return StellplatzKategorieTyp.KEINE_ANGABE;
  }


  protected RauchenTyp writeRauchen(EstateImpl estate) {
    final NonSmoker.Option option = NonSmoker.get(estate);

    // A non-smoker YES means smoking is unwanted, and NO means it is allowed. INDIFFERENT and
    // unset give KEINE_ANGABE.
    if (NonSmoker.Option.YES.equals(option))
      return RauchenTyp.UNERWUENSCHT;

    else if (NonSmoker.Option.NO.equals(option))
      return RauchenTyp.ERLAUBT;

    else
      return RauchenTyp.KEINE_ANGABE;
  }


  /**
   * The reverse of the non-smoker flag: YES gives false, NO and INDIFFERENT give true, and unset
   * gives null, so RaucherOk is left out.
   */
  @SuppressFBWarnings(
      value = "NP_BOOLEAN_RETURN_NULL",
      justification = "NULL is an expected return value."
  )
  protected Boolean writeRaucherOk(EstateImpl estate) {
    final NonSmoker.Option option = NonSmoker.get(estate);

    if (NonSmoker.Option.YES.equals(option))
      return false;

    else if (NonSmoker.Option.INDIFFERENT.equals(option))
      return true;

    else if (NonSmoker.Option.NO.equals(option))
      return true;

    else
      return null;
  }


  protected TVAnschlussTyp writeTvAnschluss(EstateImpl estate) {
    List<Technics.Option> options = Technics.getAsList(estate);

    // CABLE_SAT_TV is checked first, so it wins even when CABLE_TV or SAT_TV is also set.
    if (options.contains(Technics.Option.CABLE_SAT_TV))
      return TVAnschlussTyp.KABEL_UND_SATELLIT;

    else if (options.contains(Technics.Option.CABLE_TV))
      return TVAnschlussTyp.KABEL;

    else if (options.contains(Technics.Option.SAT_TV))
      return TVAnschlussTyp.SATELLIT;

    else
      return TVAnschlussTyp.KEINE_ANGABE;
  }


  /**
   * Always returns a result carrying Nebenkosten. It adds Kauf for PURCHASE and Miete for RENT,
   * LEASE and EMPHYTEUSIS; any other action leaves both out, which the callers report. Hidden
   * prices are written as zero.
   */
  protected VermarktungGewerbeTyp writeVermarktungGewerbe(EstateImpl estate) {
    final VermarktungGewerbeTyp result = FACTORY.createVermarktungGewerbeTyp();

    result.setNebenkosten(
        ServiceCharges.getAsBigDecimal(estate));

    if (OpenEstateAction.PURCHASE.equals(estate.getAction())) {
      final VermarktungGewerbeTyp.Kauf kauf = FACTORY.createVermarktungGewerbeTypKauf();
      // The purchase price is zero for hidden prices. Otherwise PurchasePrice is copied, possibly
      // null, and the callers turn a null into zero.
      if (estate.isHiddenPrices())
        kauf.setPreis(BigDecimal.ZERO);
      else
        kauf.setPreis(
            PurchasePrice.getAsBigDecimal(estate));
      result.setKauf(FACTORY.createVermarktungGewerbeTypKauf(kauf));
    }

    else if (OpenEstateAction.RENT.equals(estate.getAction())) {
      final VermarktungGewerbeTyp.Miete miete = FACTORY.createVermarktungGewerbeTypMiete();

      miete.setKaution(
          StringUtils.trimToNull(
              Deposit.get(estate, getOpenEstateLanguage())));

      if (StringUtils.isBlank(miete.getKaution()))
        miete.setKaution(
            DepositAmount.getAsString(estate, getOpenEstateLanguage()));

      // Pro tells whether Kaltmiete is monthly or per square metre. Hidden prices and the monthly
      // rent attribute give MONAT, and the per-area attribute gives QUADRATMETER; for example,
      // 12.50 per sqm is written as Kaltmiete 12.50 with Pro QUADRATMETER. With neither attribute
      // both stay null.
      if (estate.isHiddenPrices()) {
        miete.setPro(MieteEinheitTyp.MONAT);
        miete.setKaltmiete(BigDecimal.ZERO);
      }

      else if (estate.hasAttribute(OpenEstateAttrib.PRICES_RENT_EXCLUDING_SERVICE_CHARGES)) {
        miete.setPro(MieteEinheitTyp.MONAT);
        miete.setKaltmiete(
            RentExcludingServiceCharges.getAsBigDecimal(estate));
      }

      else if (estate.hasAttribute(OpenEstateAttrib.PRICES_RENT_EXCLUDING_SERVICE_CHARGES_PER_AREA)) {
        miete.setPro(MieteEinheitTyp.QUADRATMETER);
        miete.setKaltmiete(
            RentExcludingServiceChargesPerArea.getAsBigDecimal(estate));
      }

      result.setMiete(
          FACTORY.createVermarktungGewerbeTypMiete(miete));
    }

    else if (OpenEstateAction.LEASE.equals(estate.getAction()) ||
        OpenEstateAction.EMPHYTEUSIS.equals(estate.getAction())) {
      // Lease and emphyteusis use the lease attributes but the same Miete element, with the same
      // deposit fallback.
      final VermarktungGewerbeTyp.Miete miete = FACTORY.createVermarktungGewerbeTypMiete();

      miete.setKaution(
          StringUtils.trimToNull(
              Deposit.get(estate, getOpenEstateLanguage())));

      if (StringUtils.isBlank(miete.getKaution()))
        miete.setKaution(
            DepositAmount.getAsString(estate, getOpenEstateLanguage()));

      if (estate.isHiddenPrices()) {
        miete.setPro(MieteEinheitTyp.MONAT);
        miete.setKaltmiete(BigDecimal.ZERO);
      }

      else if (estate.hasAttribute(OpenEstateAttrib.PRICES_LEASE)) {
        miete.setPro(MieteEinheitTyp.MONAT);
        miete.setKaltmiete(
            Lease.getAsBigDecimal(estate));
      }

      else if (estate.hasAttribute(OpenEstateAttrib.PRICES_LEASE_PER_AREA)) {
        miete.setPro(MieteEinheitTyp.QUADRATMETER);
        miete.setKaltmiete(
            LeasePerArea.getAsBigDecimal(estate));
      }

      result.setMiete(
          FACTORY.createVermarktungGewerbeTypMiete(miete));
    }

    return result;
  }


  /**
   * The price lives on the result itself. Kauf is an element without content that only marks a
   * purchase, while Miete carries the deposit.
   */
  protected VermarktungGewerbeTyp2 writeVermarktungGewerbe2(EstateImpl estate) {
    final VermarktungGewerbeTyp2 result = FACTORY.createVermarktungGewerbeTyp2();

    result.setNebenkosten(
        ServiceCharges.getAsBigDecimal(estate));

    if (OpenEstateAction.PURCHASE.equals(estate.getAction())) {
      // Hidden prices give price zero and leave the parking price out.
      if (estate.isHiddenPrices())
        result.setPreis(BigDecimal.ZERO);
      else {
        result.setPreis(
            PurchasePrice.getAsBigDecimal(estate));
        result.setPreisProParkflaeche(
            CarParkingSpacePrice.getAsBigDecimal(estate));
      }
      result.setKauf(
          FACTORY.createVermarktungGewerbeTyp2Kauf(null));
    }

    else if (OpenEstateAction.RENT.equals(estate.getAction())) {
      if (estate.isHiddenPrices())
        result.setPreis(BigDecimal.ZERO);
      else {
        result.setPreis(
            RentExcludingServiceCharges.getAsBigDecimal(estate));
        result.setPreisProParkflaeche(
            CarParkingSpaceRent.getAsBigDecimal(estate));
      }

      final VermarktungGewerbeTyp2.Miete miete = FACTORY.createVermarktungGewerbeTyp2Miete();
      miete.setKaution(
          StringUtils.trimToNull(
              Deposit.get(estate, getOpenEstateLanguage())));
      if (StringUtils.isBlank(miete.getKaution()))
        miete.setKaution(
            DepositAmount.getAsString(estate, getOpenEstateLanguage()));
      result.setMiete(miete);
    }

    else if (OpenEstateAction.LEASE.equals(estate.getAction()) ||
        OpenEstateAction.EMPHYTEUSIS.equals(estate.getAction())) {
      if (estate.isHiddenPrices())
        result.setPreis(BigDecimal.ZERO);
      else {
        // Lease and emphyteusis take the lease as the price but the parking rent as the parking
        // price, like RENT.
        result.setPreis(
            Lease.getAsBigDecimal(estate));
        result.setPreisProParkflaeche(
            CarParkingSpaceRent.getAsBigDecimal(estate));
      }

      final VermarktungGewerbeTyp2.Miete miete = FACTORY.createVermarktungGewerbeTyp2Miete();
      miete.setKaution(
          StringUtils.trimToNull(
              Deposit.get(estate, getOpenEstateLanguage())));
      if (StringUtils.isBlank(miete.getKaution()))
        miete.setKaution(
            DepositAmount.getAsString(estate, getOpenEstateLanguage()));
      result.setMiete(miete);
    }

    return result;
  }


  /**
   * Selects one of Erbpacht, Kauf, Miete or Pacht by action. The price comes from Lease for
   * EMPHYTEUSIS and LEASE, from PurchasePrice for PURCHASE and from the cold rent for RENT, or is
   * zero when prices are hidden.
   */
  protected VermarktungGrundstueckGewerbeTyp writeVermarktungGrundstueckGewerbe(EstateImpl estate) {
    final VermarktungGrundstueckGewerbeTyp result = FACTORY.createVermarktungGrundstueckGewerbeTyp();

    if (OpenEstateAction.EMPHYTEUSIS.equals(estate.getAction())) {
      if (estate.isHiddenPrices())
        result.setPreis(BigDecimal.ZERO);
      else
        result.setPreis(
            Lease.getAsBigDecimal(estate));

      final VermarktungGrundstueckGewerbeTyp.Erbpacht erbpacht =
          FACTORY.createVermarktungGrundstueckGewerbeTypErbpacht();
      // The duration in years may be null, and the GrundstueckGewerbe overload reports that.
      erbpacht.setDauerInJahren(
          EmphyteusisDuration.getAsLong(estate));

      result.setErbpacht(
          FACTORY.createVermarktungGrundstueckGewerbeTypErbpacht(erbpacht));
    }

    else if (OpenEstateAction.PURCHASE.equals(estate.getAction())) {
      if (estate.isHiddenPrices())
        result.setPreis(BigDecimal.ZERO);
      else
        result.setPreis(
            PurchasePrice.getAsBigDecimal(estate));

      final VermarktungGrundstueckGewerbeTyp.Kauf kauf =
          FACTORY.createVermarktungGrundstueckGewerbeTypKauf();

      result.setKauf(
          FACTORY.createVermarktungGrundstueckGewerbeTypKauf(kauf));
    }

    else if (OpenEstateAction.RENT.equals(estate.getAction())) {
      if (estate.isHiddenPrices())
        result.setPreis(BigDecimal.ZERO);
      else
        result.setPreis(
            RentExcludingServiceCharges.getAsBigDecimal(estate));

      final VermarktungGrundstueckGewerbeTyp.Miete miete =
          FACTORY.createVermarktungGrundstueckGewerbeTypMiete();

      result.setMiete(
          FACTORY.createVermarktungGrundstueckGewerbeTypMiete(miete));
    }

    else if (OpenEstateAction.LEASE.equals(estate.getAction())) {
      if (estate.isHiddenPrices())
        result.setPreis(BigDecimal.ZERO);
      else
        result.setPreis(
            Lease.getAsBigDecimal(estate));

      final VermarktungGrundstueckGewerbeTyp.Pacht pacht =
          FACTORY.createVermarktungGrundstueckGewerbeTypPacht();

      result.setPacht(
          FACTORY.createVermarktungGrundstueckGewerbeTypPacht(pacht));
    }

    return result;
  }


  /**
   * Only EMPHYTEUSIS and PURCHASE produce content, matching the actions that select
   * GrundstueckWohnenKauf. For any other action the result has neither a price nor a marker.
   */
  protected VermarktungGrundstueckWohnenKaufTyp writeVermarktungGrundstueckWohnenKauf(EstateImpl estate) {
    final VermarktungGrundstueckWohnenKaufTyp result = FACTORY.createVermarktungGrundstueckWohnenKaufTyp();

    if (OpenEstateAction.EMPHYTEUSIS.equals(estate.getAction())) {
      if (estate.isHiddenPrices())
        result.setPreis(BigDecimal.ZERO);
      else
        result.setPreis(
            Lease.getAsBigDecimal(estate));

      final VermarktungGrundstueckWohnenKaufTyp.Erbpacht erbpacht =
          FACTORY.createVermarktungGrundstueckWohnenKaufTypErbpacht();
      erbpacht.setDauerInJahren(
          EmphyteusisDuration.getAsLong(estate));

      result.setErbpacht(
          FACTORY.createVermarktungGrundstueckWohnenKaufTypErbpacht(erbpacht));
    }

    else if (OpenEstateAction.PURCHASE.equals(estate.getAction())) {
      if (estate.isHiddenPrices())
        result.setPreis(BigDecimal.ZERO);
      else
        result.setPreis(
            PurchasePrice.getAsBigDecimal(estate));

      final VermarktungGrundstueckWohnenKaufTyp.Kauf kauf =
          FACTORY.createVermarktungGrundstueckWohnenKaufTypKauf();

      result.setKauf(
          FACTORY.createVermarktungGrundstueckWohnenKaufTypKauf(kauf));
    }

    return result;
  }


  /**
   * RENT gives a Miete marker with the cold rent and LEASE a Pacht marker with the lease. Any
   * other action leaves the result empty.
   */
  protected VermarktungGrundstueckWohnenMieteTyp writeVermarktungGrundstueckWohnenMiete(EstateImpl estate) {
    final VermarktungGrundstueckWohnenMieteTyp result = FACTORY.createVermarktungGrundstueckWohnenMieteTyp();

    if (OpenEstateAction.RENT.equals(estate.getAction())) {
      if (estate.isHiddenPrices())
        result.setPreis(BigDecimal.ZERO);
      else
        result.setPreis(
            RentExcludingServiceCharges.getAsBigDecimal(estate));

      final VermarktungGrundstueckWohnenMieteTyp.Miete miete =
          FACTORY.createVermarktungGrundstueckWohnenMieteTypMiete();

      result.setMiete(
          FACTORY.createVermarktungGrundstueckWohnenMieteTypMiete(miete));
    }

    else if (OpenEstateAction.LEASE.equals(estate.getAction())) {
      if (estate.isHiddenPrices())
        result.setPreis(BigDecimal.ZERO);
      else
        result.setPreis(
            Lease.getAsBigDecimal(estate));

      final VermarktungGrundstueckWohnenMieteTyp.Pacht pacht =
          FACTORY.createVermarktungGrundstueckWohnenMieteTypPacht();

      result.setPacht(
          FACTORY.createVermarktungGrundstueckWohnenMieteTypPacht(pacht));
    }

    return result;
  }


  protected WGGroesse writeWgGroesse(EstateImpl estate) {
    // A null count is treated as 0. Counts 2 to 10 map to their own value, more than 10 to
    // PERSONS_11_PLUS, and 0, 1 or negative counts to null; for example, 12 flatmates give
    // PERSONS_11_PLUS.
    final int persons = ObjectUtils.defaultIfNull(
        CountFlatmatesTotal.getAsInteger(estate), 0);

    if (persons == 2)
      return WGGroesse.PERSONS_02;

    else if (persons==3)
      return WGGroesse.PERSONS_03;

    else if (persons==4)
      return WGGroesse.PERSONS_04;

    else if (persons==5)
      return WGGroesse.PERSONS_05;

    else if (persons==6)
      return WGGroesse.PERSONS_06;

    else if (persons==7)
      return WGGroesse.PERSONS_07;

    else if (persons==8)
      return WGGroesse.PERSONS_08;

    else if (persons==9)
      return WGGroesse.PERSONS_09;

    else if (persons==10)
      return WGGroesse.PERSONS_10;

    else if (persons>10)
      return WGGroesse.PERSONS_11_PLUS;

    else
      return null;
  }


  protected ZulieferungTyp writeZulieferung(EstateImpl estate) {
    // Returns the first match in a fixed order; for example, ALL_DAY with FROM_BACK_SIDE gives
    // GANZTAEGIG. No listed option gives KEINE_ANGABE.
    List<SupplyAccess.Option> options = SupplyAccess.getAsList(estate);

    if (options.contains(SupplyAccess.Option.DIRECT_ACCESS))
      return ZulieferungTyp.DIREKTER_ZUGANG;

    else if (options.contains(SupplyAccess.Option.ALL_DAY))
      return ZulieferungTyp.GANZTAEGIG;

    else if (options.contains(SupplyAccess.Option.NO_DIRECT_ACCESS))
      return ZulieferungTyp.KEINE_DIREKTE_ANFAHRT;

    else if (options.contains(SupplyAccess.Option.CAR_ACCESS))
      return ZulieferungTyp.PKW_ZUFAHRT;

    else if (options.contains(SupplyAccess.Option.FROM_BACK_SIDE))
      return ZulieferungTyp.VON_HINTEN;

    else if (options.contains(SupplyAccess.Option.FROM_FRONT_SIDE))
      return ZulieferungTyp.VON_VORN;

    else if (options.contains(SupplyAccess.Option.MORNING))
      return ZulieferungTyp.VORMITTAGS;

    else
      return ZulieferungTyp.KEINE_ANGABE;
  }
}

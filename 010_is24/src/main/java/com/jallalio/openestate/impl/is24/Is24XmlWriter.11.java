package com.jallalio.openestate.impl.is24;
import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.OpenEstateAction;
import com.jallalio.openestate.impl.OpenEstateAttrib;
import com.jallalio.openestate.impl.attribs.administration.CountFlatmatesTotal;
import com.jallalio.openestate.impl.attribs.administration.EmphyteusisDuration;
import com.jallalio.openestate.impl.attribs.administration.NonSmoker;
import com.jallalio.openestate.impl.attribs.condition.ConditionType;
import com.jallalio.openestate.impl.attribs.features.Technics;
import com.jallalio.openestate.impl.attribs.measures.CarParkingType;
import com.jallalio.openestate.impl.attribs.prices.CarParkingSpacePrice;
import com.jallalio.openestate.impl.attribs.prices.CarParkingSpaceRent;
import com.jallalio.openestate.impl.attribs.prices.Deposit;
import com.jallalio.openestate.impl.attribs.prices.DepositAmount;
import com.jallalio.openestate.impl.attribs.prices.Lease;
import com.jallalio.openestate.impl.attribs.prices.LeasePerArea;
import com.jallalio.openestate.impl.attribs.prices.PurchasePrice;
import com.jallalio.openestate.impl.attribs.prices.RentExcludingServiceCharges;
import com.jallalio.openestate.impl.attribs.prices.RentExcludingServiceChargesPerArea;
import com.jallalio.openestate.impl.attribs.prices.ServiceCharges;
import com.jallalio.openestate.impl.attribs.surroundings.SupplyAccess;
import com.jallalio.openestate.impl.utils.AbstractXmlWriter;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.math.BigDecimal;
import java.util.List;

import org.apache.commons.lang3.ObjectUtils;
import org.apache.commons.lang3.StringUtils;
import org.openestate.io.is24_xml.Is24XmlDocument;
import org.openestate.io.is24_xml.Is24XmlUtils;
import org.openestate.io.is24_xml.xml.IS24ImmobilienTransfer;
import org.openestate.io.is24_xml.xml.MieteEinheitTyp;
import org.openestate.io.is24_xml.xml.ObjectFactory;
import org.openestate.io.is24_xml.xml.RauchenTyp;
import org.openestate.io.is24_xml.xml.StellplatzKategorieTyp;
import org.openestate.io.is24_xml.xml.TVAnschlussTyp;
import org.openestate.io.is24_xml.xml.VermarktungGewerbeTyp;
import org.openestate.io.is24_xml.xml.VermarktungGewerbeTyp2;
import org.openestate.io.is24_xml.xml.VermarktungGrundstueckGewerbeTyp;
import org.openestate.io.is24_xml.xml.VermarktungGrundstueckWohnenKaufTyp;
import org.openestate.io.is24_xml.xml.VermarktungGrundstueckWohnenMieteTyp;
import org.openestate.io.is24_xml.xml.WGGroesse;
import org.openestate.io.is24_xml.xml.WazObjektZustandTyp;
import org.openestate.io.is24_xml.xml.ZulieferungTyp;

 public class Is24XmlWriter extends AbstractXmlWriter<Is24XmlDocument, IS24ImmobilienTransfer> {

    /**
     * The factory is able to create objects of any JAXB elements
     * contained in the IS24 XML-format and available for XML serialization.
     *
     * @see IS24ImmobilienTransfer
     */
    private static final ObjectFactory FACTORY = Is24XmlUtils.getFactory();
    
 
  /**
   * Several source conditions share one target value: EXCELLENT, WELL_TENDED and GOOD all become
   * GEPFLEGT. Any option not listed, including null, becomes UNBEKANNT.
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

    // Options are tested in a fixed priority order, so when an estate lists several parking types
    // only the first match here is written; for example OUTDOOR together with GARAGE yields
    // AUSSEN_STELLPLATZ.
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
    final NonSmoker.Option type = NonSmoker.get(estate);

    // INDIFFERENT has no branch of its own here and yields KEINE_ANGABE, the same as an unset
    // value.
    if (NonSmoker.Option.YES.equals(type))
      return RauchenTyp.UNERWUENSCHT;

    else if (NonSmoker.Option.NO.equals(type))
      return RauchenTyp.ERLAUBT;

    else
      return RauchenTyp.KEINE_ANGABE;
  }


  @SuppressFBWarnings(
      value = "NP_BOOLEAN_RETURN_NULL",
      justification = "NULL is an expected return value."
  )
  protected Boolean writeRaucherOk(EstateImpl estate) {
    // Unlike writeRauchen, INDIFFERENT maps to true here; null is returned only when no option or
    // an unmapped one is set, which the FindBugs suppression above allows.
    final NonSmoker.Option type = NonSmoker.get(estate);

    if (NonSmoker.Option.YES.equals(type))
      return false;

    else if (NonSmoker.Option.INDIFFERENT.equals(type))
      return true;

    else if (NonSmoker.Option.NO.equals(type))
      return true;

    else
      return null;
  }


  protected TVAnschlussTyp writeTvAnschluss(EstateImpl estate) {
    List<Technics.Option> options = Technics.getAsList(estate);

    // CABLE_SAT_TV is checked first because it outranks the separate CABLE_TV and SAT_TV options;
    // an estate listing both CABLE_TV and SAT_TV without CABLE_SAT_TV still yields KABEL only.
    if (options.contains(Technics.Option.CABLE_SAT_TV))
      return TVAnschlussTyp.KABEL_UND_SATELLIT;

    else if (options.contains(Technics.Option.CABLE_TV))
      return TVAnschlussTyp.KABEL;

    else if (options.contains(Technics.Option.SAT_TV))
      return TVAnschlussTyp.SATELLIT;

    else
      return TVAnschlussTyp.KEINE_ANGABE;
  }


  protected VermarktungGewerbeTyp writeVermarktungGewerbe(EstateImpl estate) {
    final VermarktungGewerbeTyp result = FACTORY.createVermarktungGewerbeTyp();

    // Service charges are written for every action, before the action-specific part.
    result.setNebenkosten(
        ServiceCharges.getAsBigDecimal(estate));

    // Only one of Kauf or Miete is set, chosen by the estate action; any other action leaves both
    // unset and only Nebenkosten filled.
    if (OpenEstateAction.PURCHASE.equals(estate.getAction())) {
      final VermarktungGewerbeTyp.Kauf kauf = FACTORY.createVermarktungGewerbeTypKauf();
      if (estate.isHiddenPrices())
        kauf.setPreis(BigDecimal.ZERO);
      else
        kauf.setPreis(
            PurchasePrice.getAsBigDecimal(estate));
      result.setKauf(FACTORY.createVermarktungGewerbeTypKauf(kauf));
    }

    else if (OpenEstateAction.RENT.equals(estate.getAction())) {
      final VermarktungGewerbeTyp.Miete miete = FACTORY.createVermarktungGewerbeTypMiete();

      // The free-text deposit takes precedence; trimToNull turns a whitespace-only text into null
      // so the blank check below falls back to the formatted deposit amount.
      miete.setKaution(
          StringUtils.trimToNull(
              Deposit.get(estate, getOpenEstateLanguage())));

      if (StringUtils.isBlank(miete.getKaution()))
        miete.setKaution(
            DepositAmount.getAsString(estate, getOpenEstateLanguage()));

      // Hidden prices are written as a monthly rent of zero so the element is present while no
      // real amount is exported; this check runs before the attribute checks so it wins even when
      // a rent is stored.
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
      final VermarktungGewerbeTyp.Miete miete = FACTORY.createVermarktungGewerbeTypMiete();

      miete.setKaution(
          StringUtils.trimToNull(
              Deposit.get(estate, getOpenEstateLanguage())));

      if (StringUtils.isBlank(miete.getKaution()))
        miete.setKaution(
            DepositAmount.getAsString(estate, getOpenEstateLanguage()));

      // Hidden prices override any stored lease value, with the same zero monthly amount used in
      // the rent branch.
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


  protected VermarktungGewerbeTyp2 writeVermarktungGewerbe2(EstateImpl estate) {
    final VermarktungGewerbeTyp2 result = FACTORY.createVermarktungGewerbeTyp2();

    result.setNebenkosten(
        ServiceCharges.getAsBigDecimal(estate));

    // Unlike writeVermarktungGewerbe, the price sits on the result itself and the Kauf or Miete
    // element only marks the kind of marketing.
    if (OpenEstateAction.PURCHASE.equals(estate.getAction())) {
      // With hidden prices both the price and the per-parking-space price are withheld; only the
      // main price is written, as zero.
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
        // Rent and lease both take the per-parking-space rent, while purchase uses the
        // per-parking-space price.
        result.setPreisProParkflaeche(
            CarParkingSpaceRent.getAsBigDecimal(estate));
      }

      final VermarktungGewerbeTyp2.Miete miete = FACTORY.createVermarktungGewerbeTyp2Miete();
      // The free-text deposit comes first and the formatted deposit amount is used only when that
      // text is blank.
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


  protected VermarktungGrundstueckGewerbeTyp writeVermarktungGrundstueckGewerbe(EstateImpl estate) {
    final VermarktungGrundstueckGewerbeTyp result = FACTORY.createVermarktungGrundstueckGewerbeTyp();

    // Emphyteusis is tested first and priced with the lease amount; the duration in years goes
    // into the Erbpacht element.
    if (OpenEstateAction.EMPHYTEUSIS.equals(estate.getAction())) {
      // Every branch writes zero instead of the stored amount when prices are hidden.
      if (estate.isHiddenPrices())
        result.setPreis(BigDecimal.ZERO);
      else
        result.setPreis(
            Lease.getAsBigDecimal(estate));

      final VermarktungGrundstueckGewerbeTyp.Erbpacht erbpacht =
          FACTORY.createVermarktungGrundstueckGewerbeTypErbpacht();
      // The duration is taken as a Long from the attribute and may be null when the estate has
      // none.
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

      // The empty Kauf, Miete and Pacht elements carry no fields here; setting them selects the
      // marketing kind in the output.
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


  protected VermarktungGrundstueckWohnenKaufTyp writeVermarktungGrundstueckWohnenKauf(EstateImpl estate) {
    final VermarktungGrundstueckWohnenKaufTyp result = FACTORY.createVermarktungGrundstueckWohnenKaufTyp();

    // Only emphyteusis and purchase are handled for this type; rent or lease leaves the result
    // without price or marketing kind.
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


  protected VermarktungGrundstueckWohnenMieteTyp writeVermarktungGrundstueckWohnenMiete(EstateImpl estate) {
    final VermarktungGrundstueckWohnenMieteTyp result = FACTORY.createVermarktungGrundstueckWohnenMieteTyp();

    // Only rent and lease are handled for this type; other actions return an empty result.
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
    // A missing flatmate count becomes 0 so the int comparisons below cannot unbox null; counts of
    // 0, 1 or below fall through and return null rather than a size.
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
    List<SupplyAccess.Option> options = SupplyAccess.getAsList(estate);

    // The first matching option in this order wins and every other listed option is dropped, since
    // the result holds a single ZulieferungTyp value.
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

package com.jallalio.openestate.impl.is24;
import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.OpenEstateType;
import com.jallalio.openestate.impl.attribs.condition.ConditionType;
import com.jallalio.openestate.impl.attribs.features.AirConditioned;
import com.jallalio.openestate.impl.attribs.features.Crane;
import com.jallalio.openestate.impl.attribs.features.CraneLiftingCapacity;
import com.jallalio.openestate.impl.attribs.features.FreightElevator;
import com.jallalio.openestate.impl.attribs.features.FreightElevatorCapacity;
import com.jallalio.openestate.impl.attribs.features.Furnished;
import com.jallalio.openestate.impl.attribs.features.Kitchen;
import com.jallalio.openestate.impl.attribs.surroundings.CommercialZone;
import com.jallalio.openestate.impl.utils.AbstractXmlWriter;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;
import java.util.List;
import org.openestate.io.is24_xml.Is24XmlDocument;
import org.openestate.io.is24_xml.Is24XmlUtils;
import org.openestate.io.is24_xml.xml.BueroPraxisKategorienTyp;
import org.openestate.io.is24_xml.xml.EinzelhandelKategorienTyp;
import org.openestate.io.is24_xml.xml.GaragenKategorieTyp;
import org.openestate.io.is24_xml.xml.GastroKategorieTyp;
import org.openestate.io.is24_xml.xml.GrundstueckGewerbeKategorienTyp;
import org.openestate.io.is24_xml.xml.HalleProduktionKategorieTyp;
import org.openestate.io.is24_xml.xml.HausKategorienTyp;
import org.openestate.io.is24_xml.xml.HebeanlageTyp;
import org.openestate.io.is24_xml.xml.IS24ImmobilienTransfer;
import org.openestate.io.is24_xml.xml.JaNeinVereinbarungTyp;
import org.openestate.io.is24_xml.xml.LageartTyp;
import org.openestate.io.is24_xml.xml.MobilarTyp;
import org.openestate.io.is24_xml.xml.ObjectFactory;
import org.openestate.io.is24_xml.xml.ObjektZustandTyp;
import org.openestate.io.is24_xml.xml.SonstigeGewerbeKategorieTyp;
import org.openestate.io.is24_xml.xml.WazKategorienTyp;
import org.openestate.io.is24_xml.xml.WohnungKategorienTyp;

/**
 * Writes estates into IS24 XML documents, mapping estate types, attributes
 * and conditions of an estate to the matching IS24 XML category and value
 * types.
 */
public class Is24XmlWriter
      extends AbstractXmlWriter<Is24XmlDocument,IS24ImmobilienTransfer> {
   
   /**
    *    A factory to create new elements for the IS24 immoxml.
    */
   private static final ObjectFactory FACTORY = Is24XmlUtils.getFactory();
   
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
         // The loop runs from the end of the list to the start, so the last entry counts as the
         // most specific type. An earlier entry is only used when no later entry maps to an office
         // or surgery category. An empty list skips the loop and falls through to the default
         // below.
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
         if (OpenEstateType.OFFICE_COMMERCIAL_BUILDING.equals(type))
            return BueroPraxisKategorienTyp.BUERO_UND_GESCHAEFTSGEBAEUDE;

         // commercial center
         if (OpenEstateType.COMMERCIAL_CENTER.equals(type))
            return BueroPraxisKategorienTyp.GEWERBE_ZENTRUM;
         // LOFT also appears in writeKategorieWohnung, so which category an estate ends up in
         // depends on which of these methods the caller picks.
         if (OpenEstateType.LOFT.equals(type))
            return BueroPraxisKategorienTyp.LOFT;
         
         // surgery
         if (OpenEstateType.SURGERY.equals(type))
            return BueroPraxisKategorienTyp.PRAXIS;
         if (OpenEstateType.SURGERY_FLOOR.equals(type))
            return BueroPraxisKategorienTyp.PRAXIS_ETAGE;
         if (OpenEstateType.DOCTORS_OFFICE_HOUSE.equals(type))
             return BueroPraxisKategorienTyp.PRAXIS_HAUS;
         if (OpenEstateType.RESIDENTIAL_COMMERCIAL_BUILDING.equals(type))
            return BueroPraxisKategorienTyp.WOHN_UND_GESCHAEFTSGEBAEUDE;
      }

      // This is reached when the list is empty or none of its types belongs to this category.
      // KEINE_ANGABE is returned rather than null, so callers always get a value.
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
         // The list is scanned backwards, as in the other category lookups. For example, with
         // [SHOP, KIOSK], KIOSK wins because it comes last.
         OpenEstateType type = types.get(i);

         if (OpenEstateType.EXHIBITION_AREA.equals(type))
            return EinzelhandelKategorienTyp.AUSSTELLUNGSFLAECHE;
         if (OpenEstateType.SHOPPING_CENTER.equals(type))
            return EinzelhandelKategorienTyp.EINKAUFSZENTRUM;
         if (OpenEstateType.DEPARTMENT_STORE.equals(type))
            return EinzelhandelKategorienTyp.KAUFHAUS;
         if (OpenEstateType.KIOSK.equals(type))
            return EinzelhandelKategorienTyp.KIOSK;
         // Four different estate types all collapse into the single LADEN category, so this
         // mapping cannot be reversed.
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
      // This is the result for an empty list or a list with no retail type.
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
         // The list is scanned backwards so the most specific parking type wins.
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
      // This is the result for an empty list or a list with no parking type.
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
         // The list is scanned backwards so the most specific restaurant type wins.
         OpenEstateType type = types.get(i);

         if (OpenEstateType.RESTAURANT_BAR.equals(type))
            return GastroKategorieTyp.BARBETRIEB;
         if (OpenEstateType.BISTRO_CAFE.equals(type))
            return GastroKategorieTyp.CAFFEE;
         if (OpenEstateType.DISCOTHEQUE.equals(type))
            return GastroKategorieTyp.DISKOTHEK;
         // BUNGALOW also maps to a house category in writeKategorieHaus, so the result depends on
         // which lookup the caller uses.
         if (OpenEstateType.BUNGALOW.equals(type))
            return GastroKategorieTyp.FERIENBUNGALOW;
         if (OpenEstateType.HOSPITALITY_INDUSTRY.equals(type))
            return GastroKategorieTyp.GAESTEHAUS;
         // HOSTEL and HOTEL both produce HOTEL, so the two cannot be told apart in the output.
         if (OpenEstateType.HOSTEL.equals(type))
            return GastroKategorieTyp.HOTEL;
         if (OpenEstateType.HOTEL.equals(type))
            return GastroKategorieTyp.HOTEL;
         if (OpenEstateType.GUESTHOUSE.equals(type))
            return GastroKategorieTyp.PENSION;
         if (OpenEstateType.RESTAURANT.equals(type))
            return GastroKategorieTyp.RESTAURANT;
      }
      // Unlike most lookups here, the fallback is a concrete category, GASTSTAETTE, not
      // KEINE_ANGABE. An empty or unmatched list therefore still yields a real category.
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
         // The list is scanned backwards so the most specific ground type wins.
         OpenEstateType type = types.get(i);

         if (OpenEstateType.LEISURE_GROUND.equals(type))
            return GrundstueckGewerbeKategorienTyp.FREIZEIT;
         if (OpenEstateType.COMMERCIAL_GROUND.equals(type))
            return GrundstueckGewerbeKategorienTyp.GEWERBE;
         if (OpenEstateType.AGRICULTURAL_FORESTRY_GROUND.equals(type))
            return GrundstueckGewerbeKategorienTyp.LAND_FORSTWIRTSCHAFT;
      }
      // The fallback is GEWERBE, the same value COMMERCIAL_GROUND maps to. Because of this, an
      // unmatched list looks identical to an explicit commercial ground in the output.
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
         // The list is scanned backwards so the most specific industrial type wins.
         OpenEstateType type = types.get(i);

         // EXHIBITION_AREA also maps in writeKategorieEinzelhandel, so the chosen lookup decides
         // the category.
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
         // WORKSHOP also maps in writeKategorieSonstigesGewerbe.
         if (OpenEstateType.WORKSHOP.equals(type))
            return HalleProduktionKategorieTyp.WERKSTATT;
      }
      // This is the result for an empty list or a list with no industrial type.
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
         // The list is scanned backwards so the most specific house type wins. For example, with
         // [HOUSE, VILLA] the result is VILLA, not SONSTIGES.
         OpenEstateType type = types.get(i);

         if (OpenEstateType.FARMHOUSE.equals(type))
            return HausKategorienTyp.BAUERNHAUS;
         if (OpenEstateType.SPECIAL_HOUSE.equals(type))
            return HausKategorienTyp.BESONDERE_IMMOBILIE;
         if (OpenEstateType.BUNGALOW.equals(type))
            return HausKategorienTyp.BUNGALOW;
         // CASTLE and PALACE both produce BURG_SCHLOSS.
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
         // The generic HOUSE maps to SONSTIGES. Because of the backwards scan, it is only chosen
         // when no more specific house type follows it in the list.
         if (OpenEstateType.HOUSE.equals(type))
            return HausKategorienTyp.SONSTIGES;
         if (OpenEstateType.VILLA.equals(type))
            return HausKategorienTyp.VILLA;
         // TWO_FAMILY_HOUSE and DUPLEX_HOUSE both produce ZWEIFAMILIENHAUS.
         if (OpenEstateType.TWO_FAMILY_HOUSE.equals(type))
            return HausKategorienTyp.ZWEIFAMILIENHAUS;
         if (OpenEstateType.DUPLEX_HOUSE.equals(type))
            return HausKategorienTyp.ZWEIFAMILIENHAUS;
      }
      // This is the result for an empty list or a list with no house type.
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
         // The list is scanned backwards so the most specific type wins.
         OpenEstateType type = types.get(i);

         if (OpenEstateType.FARM.equals(type))
            return SonstigeGewerbeKategorieTyp.BAUERNHOF;
         if (OpenEstateType.LEISURE_SPORTS_FACILITY.equals(type))
            return SonstigeGewerbeKategorieTyp.FREIZEITANLAGE;
         if (OpenEstateType.GENERAL_COMMERCIAL.equals(type))
            return SonstigeGewerbeKategorieTyp.GEWERBEFLAECHE;
         if (OpenEstateType.RIDING_ESTATE.equals(type))
            return SonstigeGewerbeKategorieTyp.REITERHOF;
         if (OpenEstateType.VINICULTURE.equals(type))
            return SonstigeGewerbeKategorieTyp.WEINGUT;
         if (OpenEstateType.WORKSHOP.equals(type))
            return SonstigeGewerbeKategorieTyp.WERKSTATT;
      }
      // The fallback equals the GENERAL_COMMERCIAL mapping, GEWERBEFLAECHE, so an unmatched list
      // cannot be told apart from an explicit general commercial type.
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
         // The list is scanned backwards so the most specific rental type wins.
         OpenEstateType type = types.get(i);

         if (OpenEstateType.APARTMENT.equals(type))
            return WazKategorienTyp.APPARTMENT;
         if (OpenEstateType.HOUSE.equals(type))
            return WazKategorienTyp.HAUS;
         if (OpenEstateType.RESIDENCE.equals(type))
            return WazKategorienTyp.WOHNUNG;
         if (OpenEstateType.ROOM.equals(type))
            return WazKategorienTyp.ZIMMER;
      }
      // The fallback is WOHNUNG, the same value RESIDENCE maps to, so an empty list still yields a
      // concrete category.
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
         // The list is scanned backwards so the most specific apartment type wins. For example,
         // with [RESIDENCE, PENTHOUSE_APARTMENT] the result is PENTHOUSE, not SONSTIGE.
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
         // The generic RESIDENCE maps to SONSTIGE, but only when no more specific apartment type
         // comes after it.
         if (OpenEstateType.RESIDENCE.equals(type))
            return WohnungKategorienTyp.SONSTIGE;
         if (OpenEstateType.SOUTERRAIN_APARTMENT.equals(type))
            return WohnungKategorienTyp.SOUTERRAIN;
         if (OpenEstateType.TERRACE_APARTMENT.equals(type))
            return WohnungKategorienTyp.TERRASSENWOHNUNG;
      }
      // This is the result for an empty list or a list with no apartment type.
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
      // The attribute is a three-state Boolean, where null means the value was not given.
      Boolean airConditioned = AirConditioned.get(estate);
      // Comparing through Boolean.TRUE.equals avoids unboxing, so a null value does not throw and
      // instead falls through to KEINE_ANGABE.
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
      // The method returns null unless the crane attribute is exactly TRUE. Both FALSE and a
      // missing value leave the element out of the output.
      HebeanlageTyp output = null;
      if (Boolean.TRUE.equals(Crane.get(estate))) {
         output = FACTORY.createHebeanlageTyp();
         // The lifting capacity is set without a check, so a crane with no capacity yields an
         // element whose Tragkraft is whatever the getter returns.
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
      // isEmpty is called directly on the result, so this code relies on getAsList returning a
      // non-null list.
      List<Kitchen.Option> kitchens = Kitchen.getAsList(estate);
      // The method answers TRUE or null, never FALSE. If no kitchen option is set, the value is
      // left out rather than written as a no.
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
      // A missing value matches none of the checks and yields KEINE_ANGABE.
      CommercialZone.Option value = CommercialZone.get(estate);
      // The A, 1A and 2A grades all collapse to A_LAGE, and the B grades below collapse to B_LAGE,
      // so the finer grade is lost.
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
      // As in writeKranbahn, the method returns null unless the freight elevator attribute is
      // exactly TRUE.
      HebeanlageTyp output = null;
      if (Boolean.TRUE.equals(FreightElevator.get(estate))) {
         output = FACTORY.createHebeanlageTyp();
         // The capacity is copied as is, so a missing capacity still produces an elevator element.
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
      // A missing option, or any option other than YES or NO, yields KEINE_ANGABE.
      Furnished.Option option = Furnished.get(estate);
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
      // A missing condition matches none of the checks and yields KEINE_ANGABE.
      ConditionType.Option value = ConditionType.get(estate);
      if (ConditionType.Option.CONDEMNED.equals(value)) return ObjektZustandTyp.ABBRUCHREIF;
      // EXCELLENT, WELL_TENDED and GOOD all map to GEPFLEGT, so these three grades cannot be told
      // apart in the output.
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
      // A required complete renovation is written as UNRENOVIERT, while a required partial
      // renovation is written as RENOVIERUNGSBEDUERFTIG.
      if (ConditionType.Option.COMPLETE_RENOVATION_REQUIRED.equals(value)) return ObjektZustandTyp.UNRENOVIERT;
      if (ConditionType.Option.FULLY_REFURBISHED.equals(value)) return ObjektZustandTyp.SANIERT;
      else return ObjektZustandTyp.KEINE_ANGABE;
   }
   
}

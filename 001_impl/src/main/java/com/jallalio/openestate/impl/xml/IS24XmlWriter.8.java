package com.jallalio.openestate.impl.xml;

import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.OpenEstateConverter;
import com.jallalio.openestate.impl.xml.is24.EinzelhandelKategorienTyp;
import com.jallalio.openestate.impl.xml.is24.GaragenKategorieTyp;
import com.jallalio.openestate.impl.xml.is24.GastroKategorieTyp;
import com.jallalio.openestate.impl.xml.is24.GrundstueckGewerbeKategorienTyp;
import com.jallalio.openestate.impl.xml.is24.HalleProduktionKategorieTyp;
import com.jallalio.openestate.impl.xml.is24.HausKategorienTyp;
import com.jallalio.openestate.impl.xml.is24.HebeanlageTyp;
import com.jallalio.openestate.impl.xml.is24.JaNeinVereinbarungTyp;
import com.jallalio.openestate.impl.xml.is24.LageartTyp;
import com.jallalio.openestate.impl.xml.is24.MobilarTyp;
import com.jallalio.openestate.impl.xml.is24.ObjektZustandTyp;
import com.jallalio.openestate.impl.xml.is24.SonstigeGewerbeKategorieTyp;
import com.jallalio.openestate.impl.xml.is24.StellplatzKategorieTyp;
import com.jallalio.openestate.impl.xml.is24.WazKategorienTyp;
import com.jallalio.openestate.impl.xml.is24.WazObjektZustandTyp;
import com.jallalio.openestate.impl.xml.is24.WohnungKategorienTyp;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Maps OpenEstate category names and attribute values onto the immo-scout XML types. Every
 * category method walks its list from the end, so the last recognised category wins.
 */
public class IS24XmlWriter extends OpenEstateConverter {

   /**
    * Detect immo-scout category for retail space.
    *
    * @param categories OpenEstate categories
    * @return immo-scout category
    */
   protected EinzelhandelKategorienTyp writeKategorieEinzelhandel(List<String> categories) {
      // search IS24 category in OpenEstate categories
      for (int i = (categories.size()-1); i > -1; i--) {
         String category = categories.get(i);
         // LADEN, LADENLOKAL and GESCHAEFTSLOKAL all collapse to the same LADEN value.
         if ("AUSSTELLUNGSFLAECHE".equals(category)) return EinzelhandelKategorienTyp.AUSSTELLUNGSFLAECHE;
         else if ("EINKAUFSZENTRUM".equals(category)) return EinzelhandelKategorienTyp.EINKAUFSZENTRUM;
         else if ("KAUFHAUS".equals(category)) return EinzelhandelKategorienTyp.KAUFHAUS;
         else if ("KIOSK".equals(category)) return EinzelhandelKategorienTyp.KIOSK;
         else if ("LADEN".equals(category) || "LADENLOKAL".equals(category) || "GESCHAEFTSLOKAL".equals(category))
            return EinzelhandelKategorienTyp.LADEN;
         else if ("SB_MARKT".equals(category)) return EinzelhandelKategorienTyp.SB_MARKT;
         else if ("VERKAUFSFLAECHE".equals(category)) return EinzelhandelKategorienTyp.VERKAUFSFLAECHE;
         else if ("VERKAUFSHALLE".equals(category)) return EinzelhandelKategorienTyp.VERKAUFSHALLE;
      }

      // default category
      return EinzelhandelKategorienTyp.KEINE_ANGABE;
   }

   /**
    * Detect immo-scout category for garage.
    *
    * @param categories OpenEstate categories
    * @return immo-scout category
    */
   protected GaragenKategorieTyp writeKategorieGarage(List<String> categories) {
      // search IS24 category in OpenEstate categories
      for (int i = (categories.size()-1); i > -1; i--) {
         // Same reverse scan as the retail method; unknown or absent categories give KEINE_ANGABE.
         String category = categories.get(i);
         if ("AUSSENSTELLPLATZ".equals(category)) return GaragenKategorieTyp.AUSSENSTELLPLATZ;
         else if ("CARPORT".equals(category)) return GaragenKategorieTyp.CARPORT;
         else if ("DUPLEX".equals(category)) return GaragenKategorieTyp.DUPLEX;
         else if ("GARAGE".equals(category)) return GaragenKategorieTyp.GARAGE;
         else if ("PARKHAUS".equals(category)) return GaragenKategorieTyp.PARKHAUS;
         else if ("TIEFGARAGE".equals(category)) return GaragenKategorieTyp.TIEFGARAGE;
      }

      // default category
      return GaragenKategorieTyp.KEINE_ANGABE;
   }

   /**
    * Detect immo-scout category for gastronomy.
    *
    * @param categories OpenEstate categories
    * @return immo-scout category
    */
   protected GastroKategorieTyp writeKategorieGastronomie(List<String> categories) {
      // search IS24 category in OpenEstate categories
      for (int i = (categories.size()-1); i > -1; i--) {
         // Unlike most methods here, the fallback is GASTSTAETTE, not KEINE_ANGABE, so a
         // gastronomy estate always gets a concrete type. Both HOSTEL and HOTEL map to HOTEL.
         String category = categories.get(i);
         if ("BAR".equals(category)) return GastroKategorieTyp.BARBETRIEB;
         else if ("BISTRO".equals(category)) return GastroKategorieTyp.CAFFEE;
         else if ("DISKO".equals(category)) return GastroKategorieTyp.DISKOTHEK;
         else if ("BUNGALOW".equals(category)) return GastroKategorieTyp.FERIENBUNGALOW;
         else if ("GAST".equals(category)) return GastroKategorieTyp.GAESTEHAUS;
         else if ("HOSTEL".equals(category)) return GastroKategorieTyp.HOTEL;
         else if ("HOTEL".equals(category)) return GastroKategorieTyp.HOTEL;
         else if ("PENSION".equals(category)) return GastroKategorieTyp.PENSION;
         else if ("RESTAURANT".equals(category)) return GastroKategorieTyp.RESTAURANT;
      }

      // default category
      return GastroKategorieTyp.GASTSTAETTE;
   }

   /**
    * Detect immo-scout category for commercial space.
    *
    * @param categories OpenEstate categories
    * @return immo-scout category
    */
   protected GrundstueckGewerbeKategorienTyp writeKategorieGrundstueckGewerbe(List<String> categories) {
      // search IS24 category in OpenEstate categories
      for (int i = (categories.size()-1); i > -1; i--) {
         // The fallback equals the GEWERBEGRUND mapping, so an unmatched list cannot be told apart
         // from an explicit GEWERBEGRUND.
         String category = categories.get(i);
         if ("FREIZEITGRUND".equals(category)) return GrundstueckGewerbeKategorienTyp.FREIZEIT;
         else if ("GEWERBEGRUND".equals(category)) return GrundstueckGewerbeKategorienTyp.GEWERBE;
         else if ("LAND_FORSTGRUND".equals(category)) return GrundstueckGewerbeKategorienTyp.LAND_FORSTWIRTSCHAFT;
      }

      // default category
      return GrundstueckGewerbeKategorienTyp.GEWERBE;
   }

   /**
    * Detect immo-scout category for hall, warehouse or place of production.
    *
    * @param categories OpenEstate categories
    * @return immo-scout category
    */
   protected HalleProduktionKategorieTyp writeKategorieHalleProduktion(List<String> categories) {
      // search IS24 category in OpenEstate categories
      for (int i = (categories.size()-1); i > -1; i--) {
         // HALLE_LAGER maps to HALLE, while LAGERHALLE has its own value; keep the two distinct.
         String category = categories.get(i);
         if ("AUSSTELLUNGSFLAECHE".equals(category)) return HalleProduktionKategorieTyp.AUSSTELLUNGSFLAECHE;
         else if ("HALLE_LAGER".equals(category)) return HalleProduktionKategorieTyp.HALLE;
         else if ("HOCHREGALLAGER".equals(category)) return HalleProduktionKategorieTyp.HOCHREGALLAGER;
         else if ("INDUSTRIEHALLE".equals(category)) return HalleProduktionKategorieTyp.INDUSTRIEHALLE;
         else if ("INDUSTRIEHALLE_FREIFLAECHE".equals(category)) return HalleProduktionKategorieTyp.INDUSTRIEHALLE_MIT_FREIFLAECHE;
         else if ("KUEHLHAUS".equals(category)) return HalleProduktionKategorieTyp.KUEHLHAUS;
         else if ("KUEHLREGALLAGER".equals(category)) return HalleProduktionKategorieTyp.KUEHLREGALLAGER;
         else if ("LAGERFLAECHE".equals(category)) return HalleProduktionKategorieTyp.LAGERFLAECHE;
         else if ("LAGERHALLE".equals(category)) return HalleProduktionKategorieTyp.LAGERHALLE;
         else if ("SERVICEFLAECHE".equals(category)) return HalleProduktionKategorieTyp.SERVICEFLAECHE;
         else if ("SPEDITION".equals(category)) return HalleProduktionKategorieTyp.SPEDITIONSLAGER;
         else if ("WERKSTATT".equals(category)) return HalleProduktionKategorieTyp.WERKSTATT;
      }

      // default category
      return HalleProduktionKategorieTyp.KEINE_ANGABE;
   }

   /**
    * Detect immo-scout category for building.
    *
    * @param categories OpenEstate categories
    * @return immo-scout category
    */
   protected HausKategorienTyp writeKategorieHaus(List<String> categories) {
      // search IS24 category in OpenEstate categories
      for (int i = (categories.size()-1); i > -1; i--) {
         // Position decides, not specificity: ["HAUS", "VILLA"] gives VILLA, but ["VILLA", "HAUS"]
         // gives SONSTIGES because HAUS is seen first from the end.
         String category = categories.get(i);
         if ("BAUERNHAUS".equals(category)) return HausKategorienTyp.BAUERNHAUS;
         else if ("BESONDERES_HAUS".equals(category)) return HausKategorienTyp.BESONDERE_IMMOBILIE;
         else if ("BUNGALOW".equals(category)) return HausKategorienTyp.BUNGALOW;
         else if ("BURG".equals(category) || "SCHLOSS".equals(category)) return HausKategorienTyp.BURG_SCHLOSS;
         else if ("DOPPELHAUSHAELFTE".equals(category)) return HausKategorienTyp.DOPPELHAUSHAELFTE;
         else if ("EFH".equals(category)) return HausKategorienTyp.EINFAMILIENHAUS;
         else if ("MFH".equals(category)) return HausKategorienTyp.MEHRFAMILIENHAUS;
         else if ("REIHENECKHAUS".equals(category)) return HausKategorienTyp.REIHENECKHAUS;
         else if ("REIHENHAUS".equals(category)) return HausKategorienTyp.REIHENHAUS;
         else if ("REIHENMITTELHAUS".equals(category)) return HausKategorienTyp.REIHENMITTELHAUS;
         else if ("HAUS".equals(category)) return HausKategorienTyp.SONSTIGES;
         else if ("VILLA".equals(category)) return HausKategorienTyp.VILLA;
         else if ("ZFH".equals(category) || "DOPPELHAUS".equals(category)) return HausKategorienTyp.ZWEIFAMILIENHAUS;
      }

      // default category
      return HausKategorienTyp.KEINE_ANGABE;
   }

   /**
    * Detect immo-scout category for special commercial space.
    *
    * @param categories OpenEstate categories
    * @return immo-scout category
    */
   protected SonstigeGewerbeKategorieTyp writeKategorieSonstigesGewerbe(List<String> categories) {
      // search IS24 category in OpenEstate categories
      for (int i = (categories.size()-1); i > -1; i--) {
         // WERKSTATT also appears in the hall mapping; which method is called decides the target
         // type. The fallback is GEWERBEFLAECHE, the same value MAIN_GEWERBE maps to.
         String category = categories.get(i);
         if ("BAUERNHOF".equals(category)) return SonstigeGewerbeKategorieTyp.BAUERNHOF;
         else if ("FREIZEIT_SPORT".equals(category)) return SonstigeGewerbeKategorieTyp.FREIZEITANLAGE;
         else if ("MAIN_GEWERBE".equals(category)) return SonstigeGewerbeKategorieTyp.GEWERBEFLAECHE;
         else if ("REITERHOF".equals(category)) return SonstigeGewerbeKategorieTyp.REITERHOF;
         else if ("WEINBAU".equals(category)) return SonstigeGewerbeKategorieTyp.WEINGUT;
         else if ("WERKSTATT".equals(category)) return SonstigeGewerbeKategorieTyp.WERKSTATT;
      }

      // default category
      return SonstigeGewerbeKategorieTyp.GEWERBEFLAECHE;
   }

   /**
    * Detect immo-scout category for shared flat, room or single-occupancy.
    *
    * @param categories OpenEstate categories
    * @return immo-scout category
    */
   protected WazKategorienTyp writeKategorieWaz(List<String> categories) {
      // search IS24 category in OpenEstate categories
      for (int i = (categories.size()-1); i > -1; i--) {
         // The fallback is WOHNUNG rather than an unspecified value.
         String category = categories.get(i);

         if ("APPARTMENTWOHNUNG".equals(category)) return WazKategorienTyp.APPARTMENT;
         else if ("HAUS".equals(category)) return WazKategorienTyp.HAUS;
         else if ("WOHNUNG".equals(category)) return WazKategorienTyp.WOHNUNG;
         else if ("ZIMMER".equals(category)) return WazKategorienTyp.ZIMMER;
      }

      // default category
      return WazKategorienTyp.WOHNUNG;
   }

   /**
    * Detect immo-scout category for apartment, flat or room.
    *
    * @param categories OpenEstate categories
    * @return immo-scout category
    */
   protected WohnungKategorienTyp writeKategorieWohnung(List<String> categories) {
      // search IS24 category in OpenEstate categories
      for (int i = (categories.size()-1); i > -1; i--) {
         // Plain WOHNUNG maps to SONSTIGE, so it only applies when no more specific flat category
         // follows it in the list.
         String category = categories.get(i);

         if ("DACHWOHNUNG".equals(category)) return WohnungKategorienTyp.DACHGESCHOSS;
         else if ("ERDGESCHOSSWOHNUNG".equals(category)) return WohnungKategorienTyp.ERDGESCHOSS;
         else if ("ETAGENWOHNUNG".equals(category)) return WohnungKategorienTyp.ETAGENWOHNUNG;
         else if ("HOCHPARTERRE".equals(category)) return WohnungKategorienTyp.HOCHPARTERRE;
         else if ("LOFTWOHNUNG".equals(category)) return WohnungKategorienTyp.LOFT;
         else if ("MAISONETTWOHNUNG".equals(category)) return WohnungKategorienTyp.MAISONETTE;
         else if ("PENTHOUSEWOHNUNG".equals(category)) return WohnungKategorienTyp.PENTHOUSE;
         else if ("WOHNUNG".equals(category)) return WohnungKategorienTyp.SONSTIGE;
         else if ("TERRASSENWOHNUNG".equals(category)) return WohnungKategorienTyp.TERRASSENWOHNUNG;
      }

      // default category
      return WohnungKategorienTyp.KEINE_ANGABE;
   }

   /**
    * Generate XML element 'Klimatisiert' from OpenEstate value.
    *
    * @param estate OpenEstate object
    * @return 'Klimatisiert'
    */
   protected JaNeinVereinbarungTyp writeKlimatisiert(EstateImpl estate) {
      // Tri-state result: an explicit true or false becomes JA or NEIN, and anything else,
      // including a missing value, becomes KEINE_ANGABE.
      Boolean value = getEstateValueAsBoolean("AUSSTATTUNG", "KLIMATISIERT", estate);

      if (Boolean.TRUE.equals(value)) {
         return JaNeinVereinbarungTyp.JA;
      } else if (Boolean.FALSE.equals(value)) {
         return JaNeinVereinbarungTyp.NEIN;
      }

      return JaNeinVereinbarungTyp.KEINE_ANGABE;
   }

   /**
    * Generate XML element 'Kran' from OpenEstate value.
    *
    * @param estate OpenEstate object
    * @return 'Kran'
    */
   protected HebeanlageTyp writeKranbahn(EstateImpl estate) {
      Boolean value = getEstateValueAsBoolean("AUSSTATTUNG", "KRAN", estate);

      // The element is emitted only for an explicit true; false and missing both give null, so no
      // 'Kran' element is written.
      if (!Boolean.TRUE.equals(value)) {
         return null;
      }

      HebeanlageTyp result = IS24XmlUtils.getFactory().createHebeanlageTyp();
      // The load capacity is passed on as returned, and the element is still created when no
      // weight is stored.
      result.setTragkraft(getEstateValueAsDouble("AUSSTATTUNG", "KRAN_GEWICHT", estate));

      return result;
   }

   /**
    * Generate XML element 'Kueche' from OpenEstate value.
    *
    * @param estate OpenEstate object
    * @return 'Kueche'
    */
   protected Boolean writeKueche(EstateImpl estate) {
      // Only the presence of the attribute counts, not its value. The result is TRUE or null and
      // never FALSE.
      return estate.hasAttribute("AUSSTATTUNG", "KUECHE") ? Boolean.TRUE : null;
   }

   /**
    * Generate XML element 'LageArt' from OpenEstate value.
    *
    * @param estate OpenEstate object
    * @return 'LageArt'
    */
   protected LageartTyp writeLageArt(EstateImpl estate) {
      // A null estate gives null here, whereas an unrecognised location gives KEINE_ANGABE.
      if (estate == null) return null;
      String value = getEstateValueAsNonEmptyString("UMFELD", "LAGE_GEWERBE", estate);

      // Matching ignores case, so "1a_lage" is accepted. The 1A and 2A variants both collapse to
      // A_LAGE, and 1B and 2B to B_LAGE.
      if ("A_LAGE".equalsIgnoreCase(value) ||
              "1A_LAGE".equalsIgnoreCase(value) ||
              "2A_LAGE".equalsIgnoreCase(value)) {
         return LageartTyp.A_LAGE;
      } else if ("B_LAGE".equalsIgnoreCase(value) ||
              "1B_LAGE".equalsIgnoreCase(value) ||
              "2B_LAGE".equalsIgnoreCase(value)) {
         return LageartTyp.B_LAGE;
      } else if ("EINKAUFSZENTRUM".equalsIgnoreCase(value)) {
         return LageartTyp.EINKAUFSZENTRUM;
      }

      return LageartTyp.KEINE_ANGABE;
   }

   /**
    * Generate XML element 'Lastenaufzug' from OpenEstate value.
    *
    * @param estate OpenEstate object
    * @return 'Lastenaufzug'
    */
   protected HebeanlageTyp writeLastenaufzug(EstateImpl estate) {
      // Same rule as the crane: only an explicit true produces an element.
      Boolean value = getEstateValueAsBoolean("AUSSTATTUNG", "LAST_LIFT", estate);

      if (!Boolean.TRUE.equals(value)) {
         return null;
      }

      HebeanlageTyp result = IS24XmlUtils.getFactory().createHebeanlageTyp();
      // The capacity comes from LAST_LIFT_GEWICHT and is copied without a check.
      result.setTragkraft(getEstateValueAsDouble("AUSSTATTUNG", "LAST_LIFT_GEWICHT", estate));

      return result;
   }

   /**
    * Generate XML element 'Mobilar' from OpenEstate value.
    *
    * @param estate OpenEstate object
    * @return 'Mobilar'
    */
   protected MobilarTyp writeMobilar(EstateImpl estate) {
      if (estate == null) return null;
      // Unlike 'LageArt', this comparison is case-sensitive: "ja" yields KEINE_ANGABE.
      String value = getEstateValueAsNonEmptyString("AUSSTATTUNG", "MOEBLIERT", estate);

      if ("JA".equals(value)) {
         return MobilarTyp.JA;
      } else if ("NEIN".equals(value)) {
         return MobilarTyp.NEIN;
      }

      return MobilarTyp.KEINE_ANGABE;
   }

   /**
    * Generate XML element 'Zustand' for residential buildings from OpenEstate value.
    *
    * @param estate OpenEstate object
    * @return 'Zustand' for residential buildings
    */
   protected ObjektZustandTyp writeObjektZustand(EstateImpl estate) {
      if (estate == null) return null;
      String value = getEstateValueAsNonEmptyString("ZUSTAND", "ZUSTAND", estate);
      // A missing condition yields null, so the element is omitted. A present but unknown value
      // yields KEINE_ANGABE instead.
      if (value == null) return null;

      // The map is rebuilt on each call. Several source values share a target, e.g. AUSGEZEICHNET,
      // GEPFLEGT and GUT all become GEPFLEGT.
      Map<String, ObjektZustandTyp> map = new HashMap<String, ObjektZustandTyp>();
      map.put("ABRISSOBJEKT", ObjektZustandTyp.ABBRUCHREIF);
      map.put("AUSGEZEICHNET", ObjektZustandTyp.GEPFLEGT);
      map.put("ERSTBEZUG", ObjektZustandTyp.ERSTBEZUG);
      map.put("ERSTBEZUG_NACH_SANIERUNG", ObjektZustandTyp.ERSTBEZUG_NACH_SANIERUNG);
      map.put("GEPFLEGT", ObjektZustandTyp.GEPFLEGT);
      map.put("GUT", ObjektZustandTyp.GEPFLEGT);
      map.put("MODERNISIERT", ObjektZustandTyp.MODERNISIERT);
      map.put("NACH_VEREINBARUNG", ObjektZustandTyp.NACH_VEREINBARUNG);
      map.put("NEUWERTIG", ObjektZustandTyp.NEUWERTIG);
      // RENOVIERT_TEIL has no entry here, so it ends as KEINE_ANGABE, while the WAZ variant maps
      // it.
      map.put("RENOVIERT_VOLL", ObjektZustandTyp.VOLLSTAENDIG_REONVIERT);
      map.put("RENOVIERUNGSBEDARF_TEIL", ObjektZustandTyp.RENOVIERUNGSBEDUERFTIG);
      map.put("RENOVIERUNGSBEDARF_VOLL", ObjektZustandTyp.RENOVIERUNGSBEDUERFTIG);
      map.put("SANIERT_VOLL", ObjektZustandTyp.SANIERT);

      // Exact, case-sensitive key lookup.
      return map.containsKey(value) ? map.get(value) : ObjektZustandTyp.KEINE_ANGABE;
   }

   /**
    * Generate XML element 'Zustand' for shared flats, flats and single-occupancy (WAZ)
    * from OpenEstate value.
    *
    * @param estate OpenEstate object
    * @return 'Zustand' for shared flats, flats and single-occupancy (WAZ)
    */
   protected WazObjektZustandTyp writeObjektZustandWaz(EstateImpl estate) {
      if (estate == null) return null;
      String value = getEstateValueAsNonEmptyString("ZUSTAND", "ZUSTAND", estate);
      // As in the residential variant, null means omit, and an unknown value becomes UNBEKANNT.
      if (value == null) return null;

      Map<String, WazObjektZustandTyp> map = new HashMap<String, WazObjektZustandTyp>();
      map.put("ABRISSOBJEKT", WazObjektZustandTyp.ABBRUCHREIF);
      map.put("AUSGEZEICHNET", WazObjektZustandTyp.GEPFLEGT);
      map.put("ERSTBEZUG", WazObjektZustandTyp.ERSTBEZUG);
      map.put("ERSTBEZUG_NACH_SANIERUNG", WazObjektZustandTyp.ERSTBEZUG_NACH_SANIERUNG);
      map.put("GEPFLEGT", WazObjektZustandTyp.GEPFLEGT);
      map.put("GUT", WazObjektZustandTyp.GEPFLEGT);
      map.put("MODERNISIERT", WazObjektZustandTyp.MODERNISIERT);
      map.put("NACH_VEREINBARUNG", WazObjektZustandTyp.NACH_VEREINBARUNG);
      map.put("NEUWERTIG", WazObjektZustandTyp.NEUWERTIG);
      // This key exists only in the WAZ map.
      map.put("RENOVIERT_TEIL", WazObjektZustandTyp.UNRENOVIERT);
      map.put("RENOVIERT_VOLL", WazObjektZustandTyp.VOLLSTAENDIG_RENOVIERT);
      map.put("RENOVIERUNGSBEDARF_TEIL", WazObjektZustandTyp.RENOVIERUNGSBEDUERFTIG);
      map.put("RENOVIERUNGSBEDARF_VOLL", WazObjektZustandTyp.RENOVIERUNGSBEDUERFTIG);
      map.put("SANIERT_VOLL", WazObjektZustandTyp.SANIERT);

      return map.containsKey(value) ? map.get(value) : WazObjektZustandTyp.UNBEKANNT;
   }

   /**
    * Generate XML element 'StellplatzKategorie' from OpenEstate value.
    *
    * @param estate OpenEstate object
    * @return 'StellplatzKategorie'
    */
   protected StellplatzKategorieTyp writeStellplatzKategorie(EstateImpl estate) {
      if (estate == null) return null;
      // The value is cast to String[]; any other stored type throws ClassCastException.
      String[] croList = (String[])getEstateValue("FLAECHEN", "STELLPLATZART", estate);

      // No parking information at all gives KEINE_ANGABE.
      if (croList == null) {
         return StellplatzKategorieTyp.KEINE_ANGABE;
      }

      // Unlike the category methods, this scans forward, so the first recognised entry wins:
      // ["GARAGE", "CARPORT"] gives GARAGE.
      for (String value : croList) {
         if ("AUSSEN".equals(value)) {
            return StellplatzKategorieTyp.AUSSEN_STELLPLATZ;
         } else if ("CARPORT".equals(value)) {
            return StellplatzKategorieTyp.CARPORT;
         } else if ("DUPLEX".equals(value)) {
            return StellplatzKategorieTyp.DUPLEX;
         } else if ("GARAGE".equals(value)) {
            return StellplatzKategorieTyp.GARAGE;
         } else if ("PARKHAUS".equals(value)) {
            return StellplatzKategorieTyp.PARKHAUS;
         } else if ("TIEFGARAGE".equals(value)) {
            return StellplatzKategorieTyp.TIEFGARAGE;
         }
      }

      // A non-empty list with only unrecognised entries still reports that a parking space exists
      // (TRUE). An empty array counts as no information.
      return croList.length > 0 ? StellplatzKategorieTyp.TRUE : StellplatzKategorieTyp.KEINE_ANGABE;
   }

}

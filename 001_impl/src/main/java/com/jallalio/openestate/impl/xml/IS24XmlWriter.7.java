package com.jallalio.openestate.impl.xml;

import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.OpenEstateConverter;
import com.jallalio.openestate.impl.xml.is24.AnlageobjekteKategorieTyp;
import com.jallalio.openestate.impl.xml.is24.BebaubarNachTyp;
import com.jallalio.openestate.impl.xml.is24.BefeuerungsArtTyp;
import com.jallalio.openestate.impl.xml.is24.BodenbelagTyp;
import com.jallalio.openestate.impl.xml.is24.BodenbelagWohnenTyp;
import com.jallalio.openestate.impl.xml.is24.BueroPraxisKategorienTyp;
import com.jallalio.openestate.impl.xml.is24.DatenVerkabelungsTyp;
import com.jallalio.openestate.impl.xml.is24.EnergieausweisTyp;
import com.jallalio.openestate.impl.xml.is24.EnergieausweistypTyp;
import com.jallalio.openestate.impl.xml.is24.ErschliessungszustandTyp;
import com.jallalio.openestate.impl.xml.is24.GenehmigungTyp;
import com.jallalio.openestate.impl.xml.is24.GeschlechtTyp;
import com.jallalio.openestate.impl.xml.is24.GrundstueckWohnenEmpfohleneNutzung;
import com.jallalio.openestate.impl.xml.is24.HeizungsartTyp;
import com.jallalio.openestate.impl.xml.is24.WGZimmerGeschlechtTyp;
import java.util.List;

public class IS24XmlWriter extends OpenEstateConverter
{
  
  protected GrundstueckWohnenEmpfohleneNutzung writeBebaubarMitWohnen(EstateImpl estate)
  {
    if (estate==null)
      return null;
    else
    {
      // The object is created before the attribute check, but when the attribute is missing it is
      // dropped and null is returned.
      GrundstueckWohnenEmpfohleneNutzung recommendation = IS24XmlUtils.getFactory().createGrundstueckWohnenEmpfohleneNutzung();
      if (!estate.hasAttribute("VERWALTUNG.BEBAUBAR_MIT"))
        return null;
      else
      {
        // The attribute value is cast to String[]. Any other stored type throws ClassCastException
        // here.
        String values[] = (String[]) estate.getAttribute("VERWALTUNG.BEBAUBAR_MIT").getValueObject();
        // Every recognised usage is added as a flag, and unknown values are ignored. If none
        // match, an empty recommendation is still returned, not null.
        for (String value : values)
        {
          if ("BAUERWARTUNG".equals(value))
            recommendation.setBauerwartungsland(IS24XmlUtils.getFactory().createGrundstueckEmpfohleneNutzungBauerwartungsland(null));
          else if ("DOPPELHAUS".equals(value))
            recommendation.setDoppelhaus(IS24XmlUtils.getFactory().createGrundstueckEmpfohleneNutzungDoppelhaus(null));
          else if ("EFH".equals(value))
            recommendation.setEinfamilienhaus(IS24XmlUtils.getFactory().createGrundstueckEmpfohleneNutzungEinfamilienhaus(null));
          else if ("GARAGE".equals(value))
            recommendation.setGaragen(IS24XmlUtils.getFactory().createGrundstueckEmpfohleneNutzungGaragen(null));
          else if ("GARTEN".equals(value))
            recommendation.setGarten(IS24XmlUtils.getFactory().createGrundstueckEmpfohleneNutzungGarten(null));
          else if ("KEINE_BEBAUUNG".equals(value))
            recommendation.setKeineBebauung(IS24XmlUtils.getFactory().createGrundstueckEmpfohleneNutzungKeineBebauung(null));
          else if ("MFH".equals(value))
            recommendation.setMehrfamilienhaus(IS24XmlUtils.getFactory().createGrundstueckEmpfohleneNutzungMehrfamilienhaus(null));
          else if ("OBSTPFLANZUNG".equals(value))
            recommendation.setObstpflanzung(IS24XmlUtils.getFactory().createGrundstueckEmpfohleneNutzungObstpflanzung(null));
          else if ("REIHENHAUS".equals(value))
            recommendation.setReihenhaus(IS24XmlUtils.getFactory().createGrundstueckEmpfohleneNutzungReihenhaus(null));
          else if ("STELLPLAETZE".equals(value))
            recommendation.setStellplaetze(IS24XmlUtils.getFactory().createGrundstueckEmpfohleneNutzungStellplaetze(null));
          else if ("VILLA".equals(value))
            recommendation.setVilla(IS24XmlUtils.getFactory().createGrundstueckEmpfohleneNutzungVilla(null));
          else if ("WALD".equals(value))
            recommendation.setWald(IS24XmlUtils.getFactory().createGrundstueckEmpfohleneNutzungWald(null));
        }
      }
      return recommendation;
    }
  }

  protected BebaubarNachTyp writeBebaubarNach(EstateImpl estate)
  {
    if (estate==null)
      return null;
    else
    {
      String value = getEstateValueAsNonEmptyString("VERWALTUNG","BEBAUBAR_NACH",estate);
      // Each building-law basis maps to a fixed constant. A missing or unrecognised value returns
      // null, not a "no statement" constant.
      if ("BEBAUUNGSPLAN".equals(value))
        return BebaubarNachTyp.BAUGB_30;
      else if ("NACHBARBEBAUUNG".equals(value))
        return BebaubarNachTyp.BAUGB_34;
      else if ("AUSSENGEBIET".equals(value))
        return BebaubarNachTyp.BAUGB_35;
      else
        return null;
    }
  }
  
  protected BefeuerungsArtTyp writeBefeuerung(EstateImpl estate)
  {
    if (estate==null)
      return null;
    else
    {
      // Unlike the single-choice writers, fuel types are flags, so every recognised value in the
      // attribute is set on the same object.
      BefeuerungsArtTyp heating = IS24XmlUtils.getFactory().createBefeuerungsArtTyp();
      if (!estate.hasAttribute("AUSSTATTUNG.BEFEUERUNG"))
        heating.setKeineAngabe(IS24XmlUtils.getFactory().createBefeuerungsArtTypKeineAngabe(null));
      else
      {
        String values[] = (String[]) estate.getAttribute("AUSSTATTUNG.BEFEUERUNG").getValueObject();        
        for (String value : values)
        {
          if ("ELEKTRO".equals(value))
            heating.setStrom(IS24XmlUtils.getFactory().createBefeuerungsArtTypStrom(null));
          else if ("ERDWAERME".equals(value))
            heating.setErdwaerme(IS24XmlUtils.getFactory().createBefeuerungsArtTypErdwaerme(null));
          else if ("FERNWAERME".equals(value))
            heating.setFernwaerme(IS24XmlUtils.getFactory().createBefeuerungsArtTypFernwaerme(null));
          else if ("GAS".equals(value))
            heating.setGas(IS24XmlUtils.getFactory().createBefeuerungsArtTypGas(null));
          else if ("KOHLE".equals(value))
            heating.setKohle(IS24XmlUtils.getFactory().createBefeuerungsArtTypKohle(null));
          else if ("OEL".equals(value))
            heating.setOel(IS24XmlUtils.getFactory().createBefeuerungsArtTypOel(null));
          else if ("PELLETS".equals(value))
            heating.setPelletheizung(IS24XmlUtils.getFactory().createBefeuerungsArtTypPelletheizung(null));
          else if ("SOLAR".equals(value))
            heating.setSolarheizung(IS24XmlUtils.getFactory().createBefeuerungsArtTypSolarheizung(null));
        }
        // When no recognised fuel was set, KEINE_ANGABE is set so the returned object is never
        // empty. That also covers an attribute that exists but whose values are all unknown.
        if (heating.getErdwaerme()==null &&
            heating.getFernwaerme()==null &&
            heating.getGas()==null &&
            heating.getKohle()==null &&
            heating.getOel()==null &&
            heating.getPelletheizung()==null &&
            heating.getSolarheizung()==null &&
            heating.getStrom()==null)
          heating.setKeineAngabe(IS24XmlUtils.getFactory().createBefeuerungsArtTypKeineAngabe(null));
      }
      return heating;
    }
  }
  
  protected BodenbelagTyp writeBodenbelag(EstateImpl estate)
  {
    if (estate==null)
      return null;
    else
    {
      if (!estate.hasAttribute("AUSSTATTUNG.BODENBELAG"))
        return null;
      else
      {
        String values[] = (String[]) estate.getAttribute("AUSSTATTUNG.BODENBELAG").getValueObject();        
        // The first recognised covering in attribute order decides the result, and later entries
        // are ignored. For ["MARMOR","PARKETT"] the result is STEIN.
        for (String value : values)
        {
          if ("BETON".equals(value))
            return BodenbelagTyp.BETON;
          else if ("DIELEN".equals(value) ||
                   "DIELEN_GESCHLIFFEN".equals(value))
            return BodenbelagTyp.DIELEN;
          else if ("EPOXIDHARZ".equals(value))
            return BodenbelagTyp.EPOXIDHARZ;
          else if ("FLIESEN".equals(value) ||
                   "KERAMIK".equals(value) ||
                   "TERRAKOTTA".equals(value))
            return BodenbelagTyp.FLIESEN;
          else if ("LAMINAT".equals(value))
            return BodenbelagTyp.LAMINAT;
          else if ("PARKETT".equals(value))
            return BodenbelagTyp.PARKETT;
          else if ("PVC".equals(value))
            return BodenbelagTyp.PVC;
          else if ("STEIN".equals(value) ||
                   "GRANIT".equals(value) ||
                   "MARMOR".equals(value) ||
                   "SCHIEFER".equals(value))
            return BodenbelagTyp.STEIN;
          else if ("TEPPICH".equals(value))
            return BodenbelagTyp.TEPPICHBODEN;
          else if ("TEPPICH_ANTISTAT".equals(value))
            return BodenbelagTyp.TEPPICHBODEN_ANTISTATISCH;
        }
        // The attribute exists but none of its values are recognised. That is reported as
        // KEINE_ANGABE, unlike a missing attribute, which gives null.
        return BodenbelagTyp.KEINE_ANGABE;
      }
    }
  }
  
  protected BodenbelagWohnenTyp writeBodenbelagWohnen(EstateImpl estate)
  {
    if (estate==null)
      return null;
    else
    {
      if (!estate.hasAttribute("AUSSTATTUNG.BODENBELAG"))
        return null;
      else
      {
        String values[] = (String[]) estate.getAttribute("AUSSTATTUNG.BODENBELAG").getValueObject();        
        // Only the first recognised value counts. BodenbelagWohnenTyp has fewer constants than
        // BodenbelagTyp, so values like BETON or STEIN are skipped here and a later entry can
        // still match.
        for (String value : values)
        {
          if ("DIELEN".equals(value) ||
              "DIELEN_GESCHLIFFEN".equals(value))
            return BodenbelagWohnenTyp.DIELEN;
          else if ("FLIESEN".equals(value) ||
                   "KERAMIK".equals(value) ||
                   "TERRAKOTTA".equals(value))
            return BodenbelagWohnenTyp.FLIESEN;
          else if ("LAMINAT".equals(value))
            return BodenbelagWohnenTyp.LAMINAT;
          else if ("PARKETT".equals(value))
            return BodenbelagWohnenTyp.PARKETT;
          else if ("PVC".equals(value))
            return BodenbelagWohnenTyp.PVC;
          else if ("TEPPICH".equals(value))
            return BodenbelagWohnenTyp.TEPPICHBODEN;
        }
        // The attribute exists but holds no value this type accepts.
        return BodenbelagWohnenTyp.KEINE_ANGABE;
      }
    }
  }
  
  protected DatenVerkabelungsTyp writeDatenverkabelung(EstateImpl estate)
  {
    if (estate==null)
      return null;
    else
    {
      // The three-state result separates an explicit no from an unknown. Null maps to
      // KEINE_ANGABE, never to NEIN.
      Boolean value = hasEstateValue("AUSSTATTUNG","TECHNIK","DV_VERKABELUNG",estate);
      if (Boolean.TRUE.equals(value))
        return DatenVerkabelungsTyp.JA;
      else if (Boolean.FALSE.equals(value))
        return DatenVerkabelungsTyp.NEIN;
      else
        return DatenVerkabelungsTyp.KEINE_ANGABE;
    }
  }
  
  protected EnergieausweisTyp writeEnergieausweis(EstateImpl estate)
  {
    if (estate==null)
      return null;
    else
    {
      EnergieausweisTyp energy = IS24XmlUtils.getFactory().createEnergieausweisTyp();
      // KEINE_ANGABE is the default, so the returned object always carries a certificate kind even
      // when no branch below applies.
      energy.setEnergieausweistyp(EnergieausweistypTyp.KEINE_ANGABE);
      
      // Only "BEDARF" and "VERBRAUCH" select a certificate kind. Any other value, or none, goes to
      // the fallback below, which sets a kind only when a positive consumption figure exists.
      String mode = getEstateValueAsNonEmptyString("ENERGIEPASS","ART",estate);
      if ("BEDARF".equals(mode))
      {
        energy.setEnergieausweistyp(EnergieausweistypTyp.ENDENERGIEBEDARF);
        
        Double value = getEstateValueAsDouble("ENERGIEPASS","BEDARF_GESAMT",estate);
        // In the demand case the demand total goes into the same consumption-figure field, because
        // EnergieausweisTyp offers only that one value field.
        energy.setEnergieverbrauchskennwert(value);
      }
      else if ("VERBRAUCH".equals(mode))
      {
        energy.setEnergieausweistyp(EnergieausweistypTyp.ENERGIEVERBRAUCHSKENNWERT);
        
        Double value = getEstateValueAsDouble("ENERGIEPASS","VERBRAUCH_GESAMT",estate);
        energy.setEnergieverbrauchskennwert(value);
        
        Boolean water = getEstateValueAsBoolean("ENERGIEPASS","VERBRAUCH_INKL_WARMWASSER",estate);
        energy.setWarmwasserEnthalten(water);
      }
      else
      {
        // Fallback for a missing or unknown kind. With VORHANDEN true and VERBRAUCH_GESAMT above
        // zero, the certificate is reported as a consumption figure. For example, 120.5 is
        // written, while 0 or a negative value leaves KEINE_ANGABE.
        Double value = getEstateValueAsDouble("ENERGIEPASS","VERBRAUCH_GESAMT",estate);
        Boolean exists = getEstateValueAsBoolean("ENERGIEPASS","VORHANDEN",estate);
        
        if (Boolean.TRUE.equals(exists) && value!=null && value>0d)
        {
          energy.setEnergieausweistyp(EnergieausweistypTyp.ENERGIEVERBRAUCHSKENNWERT);
          energy.setEnergieverbrauchskennwert(value);
          // No kind was given here, so whether hot water is included is left unset rather than
          // guessed.
          energy.setWarmwasserEnthalten(null);
        }
      }
      return energy;
    }
  }
  
   protected ErschliessungszustandTyp writeErschliessungszustand(EstateImpl estate)
   {
     if (estate==null)
       return null;
     else
     {
       // Any missing or unrecognised value maps to UNBEKANNT, so the result is non-null whenever
       // estate is non-null.
       String value = getEstateValueAsNonEmptyString("ZUSTAND","ERSCHLIESSUNG",estate);
       if ("TEILERSCHLOSSEN".equals(value))
         return ErschliessungszustandTyp.TEILERSCHLOSSEN;
       else if ("UNERSCHLOSSEN".equals(value))
         return ErschliessungszustandTyp.UNERSCHLOSSEN;
       else if ("VOLLERSCHLOSSEN".equals(value))
         return ErschliessungszustandTyp.ERSCHLOSSEN;
       else
         return ErschliessungszustandTyp.UNBEKANNT;
     }
   }
  
  protected GeschlechtTyp writeGeschlecht(EstateImpl estate)
  {
    if (estate==null)
      return null;
    else
    {
      // Only FRAU and MANN map to a restriction. Anything else returns null, meaning no
      // restriction is written.
      String value = getEstateValueAsNonEmptyString("VERWALTUNG","GESCHLECHT",estate);
      if ("FRAU".equals(value))
        return GeschlechtTyp.NUR_FRAUEN;
      else if ("MANN".equals(value))
        return GeschlechtTyp.NUR_MAENNER;
      else
        return null;
    }
  }
  
  protected WGZimmerGeschlechtTyp writeGeschlechtWG(EstateImpl estate)
  {
    if (estate==null)
      return null;
    else
    {
      // This reads the same attribute as writeGeschlecht but maps it to the shared-flat room type.
      String value = getEstateValueAsNonEmptyString("VERWALTUNG","GESCHLECHT",estate);
      if ("FRAU".equals(value))
        return WGZimmerGeschlechtTyp.WEIBLICH;
      else if ("MANN".equals(value))
        return WGZimmerGeschlechtTyp.MAENNLICH;
      else
        return null;
    }
  }
  
  protected GenehmigungTyp writeHaustiere(EstateImpl estate)
  {
    if (estate==null)
      return null;
    else
    {
      // Unknown or missing values map to KEINE_ANGABE rather than null.
      String value = getEstateValueAsNonEmptyString("VERWALTUNG","HAUSTIERE",estate);
      if ("JA".equals(value))
        return GenehmigungTyp.ERLAUBT;
      else if ("NEIN".equals(value))
        return GenehmigungTyp.VERBOTEN;
      else if ("VEREINBARUNG".equals(value))
        return GenehmigungTyp.NACH_VEREINBARUNG;
      else
        return GenehmigungTyp.KEINE_ANGABE;
    }
  }
  
  protected HeizungsartTyp writeHeizungsart(EstateImpl estate)
  {
    if (estate==null)
      return null;
    else
    {
      if (!estate.hasAttribute("AUSSTATTUNG.HEIZUNGSART"))
        return null;
      else
      {
        String values[] = (String[]) estate.getAttribute("AUSSTATTUNG.HEIZUNGSART").getValueObject();        
        // The first recognised heating type in attribute order wins. Other entries, including
        // unrecognised ones, are skipped.
        for (String value : values)
        {
          if ("ETAGE".equals(value))
            return HeizungsartTyp.ETAGENHEIZUNG;
          else if ("OFEN".equals(value))
            return HeizungsartTyp.OFENHEIZUNG;
          else if ("ZENTRAL".equals(value))
            return HeizungsartTyp.ZENTRALHEIZUNG;
        }
        // This point is reached only when the attribute exists. A missing attribute returns null
        // above instead.
        return HeizungsartTyp.KEINE_ANGABE;
      }
    }
  }
  
  protected AnlageobjekteKategorieTyp writeKategorieAnlage(List<String> list)
  {
    // The list is walked from its end, so a later entry takes priority over an earlier one. For
    // ["EFH","HOTEL"] the result is HOTEL. An empty list goes straight to the fallback.
    for (int i=list.size()-1;i>-1;--i)
    {
      String value = list.get(i);
      if ("BUEROHAUS".equals(value))
        return AnlageobjekteKategorieTyp.BUEROGEBAEUDE;
      else if ("WOHNUNG".equals(value))
        return AnlageobjekteKategorieTyp.EIGENTUMSWOHNUNG;
      else if ("EFH".equals(value))
        return AnlageobjekteKategorieTyp.EINFAMILIENHAUS;
      else if ("EINKAUFSZENTRUM".equals(value))
        return AnlageobjekteKategorieTyp.EINKAUFSZENTRUM;
      else if ("FREIZEIT_SPORT".equals(value))
        return AnlageobjekteKategorieTyp.FREIZEITANLAGE;
      else if ("GASTRONOMIE".equals(value))
        return AnlageobjekteKategorieTyp.GASTSTAETTE;
      else if ("GESCHAEFTSHAUS".equals(value))
        return AnlageobjekteKategorieTyp.GESCHAEFTSHAUS;
      else if ("GEWERBEZENTRUM".equals(value))
        return AnlageobjekteKategorieTyp.GEWERBEANWESEN;
      else if ("HALLE_LAGER".equals(value))
        return AnlageobjekteKategorieTyp.HALLE_LAGER;
      else if ("HOSTEL".equals(value))
        return AnlageobjekteKategorieTyp.HOTEL;
      else if ("HOTEL".equals(value))
        return AnlageobjekteKategorieTyp.HOTEL;
      else if ("PRODUKTION".equals(value))
        return AnlageobjekteKategorieTyp.INDUSTRIEANWESEN;
      else if ("EINZELHANDEL".equals(value))
        return AnlageobjekteKategorieTyp.LADEN_VERKAUFSFLAECHE;
      else if ("MFH".equals(value))
        return AnlageobjekteKategorieTyp.MEHRFAMILIENHAUS;
      else if ("SERVICECENTER".equals(value))
        return AnlageobjekteKategorieTyp.SERVICECENTER;
      else if ("MAIN_GEWERBE".equals(value))
        return AnlageobjekteKategorieTyp.SONSTIGE;
      else if ("VERBRAUCHERMARKT".equals(value))
        return AnlageobjekteKategorieTyp.SUPERMARKT;
      else if ("WOHNANLAGE".equals(value))
        return AnlageobjekteKategorieTyp.WOHNANLAGE;
      else if ("WOHN_GESCHAEFTSHAUS".equals(value))
        return AnlageobjekteKategorieTyp.WOHN_GESCHAEFTSHAUS;
    }
    // SONSTIGE is also the fallback when nothing in the list is recognised.
    return AnlageobjekteKategorieTyp.SONSTIGE;
  }
  
  protected BueroPraxisKategorienTyp writeKategorieBueroPraxis(List<String> list)
  {
    // The list is walked backwards as in writeKategorieAnlage, so the last recognised category
    // wins. A null list throws NullPointerException.
    for (int i=list.size()-1;i>-1;--i)
    {
      String value = list.get(i);
      if ("ATELIERWOHNUNG".equals(value))
        return BueroPraxisKategorienTyp.ATELIER;
      else if ("BUERO".equals(value))
        return BueroPraxisKategorienTyp.BUERO;
      else if ("BUEROHAUS".equals(value))
        return BueroPraxisKategorienTyp.BUEROHAUS;
      else if ("BUEROZENTRUM".equals(value))
        return BueroPraxisKategorienTyp.BUEROZENTRUM;
      else if ("BUEROETAGE".equals(value))
        return BueroPraxisKategorienTyp.BUERO_ETAGE;
      else if ("BUERO_GESCHAEFTSHAUS".equals(value))
        return BueroPraxisKategorienTyp.BUERO_UND_GESCHAEFTSGEBAEUDE;
      else if ("GEWERBEZENTRUM".equals(value))
        return BueroPraxisKategorienTyp.GEWERBE_ZENTRUM;
      else if ("LOFTWOHNUNG".equals(value))
        return BueroPraxisKategorienTyp.LOFT;
      else if ("PRAXIS".equals(value))
        return BueroPraxisKategorienTyp.PRAXIS;
      else if ("PRAXISETAGE".equals(value))
        return BueroPraxisKategorienTyp.PRAXIS_ETAGE;
      else if ("PRAXISHAUS".equals(value))
        return BueroPraxisKategorienTyp.PRAXIS_HAUS;
      else if ("WOHN_GESCHAEFTSHAUS".equals(value))
        return BueroPraxisKategorienTyp.WOHN_UND_GESCHAEFTSGEBAEUDE;
    }
    // No recognised category was found, or the list is empty.
    return BueroPraxisKategorienTyp.KEINE_ANGABE;
  }
  
}

package com.jallalio.openestate.impl.is24;
import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.OpenEstateType;
import com.jallalio.openestate.impl.attribs.administration.BuildableAccordingTo;
import com.jallalio.openestate.impl.attribs.administration.BuildableWith;
import com.jallalio.openestate.impl.attribs.administration.GenderOfRequestedFlatmates;
import com.jallalio.openestate.impl.attribs.administration.Pets;
import com.jallalio.openestate.impl.attribs.condition.Development;
import com.jallalio.openestate.impl.attribs.energy_certificate.Available;
import com.jallalio.openestate.impl.attribs.energy_certificate.ConsumptionIncludingHotWater;
import com.jallalio.openestate.impl.attribs.energy_certificate.ConsumptionTotal;
import com.jallalio.openestate.impl.attribs.energy_certificate.DemandTotal;
import com.jallalio.openestate.impl.attribs.energy_certificate.Type;
import com.jallalio.openestate.impl.attribs.features.FlooringMaterial;
import com.jallalio.openestate.impl.attribs.features.Technics;
import com.jallalio.openestate.impl.attribs.features.TypeOfBeaconing;
import com.jallalio.openestate.impl.attribs.features.TypeOfHeating;
import com.jallalio.openestate.impl.utils.AbstractXmlWriter;
import com.jallalio.openestate.impl.values.EnergyConsumptionValue;

import java.math.BigDecimal;
import java.util.List;
import org.openestate.io.is24_xml.Is24XmlDocument;
import org.openestate.io.is24_xml.Is24XmlUtils;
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
import org.openestate.io.is24_xml.xml.IS24ImmobilienTransfer;
import org.openestate.io.is24_xml.xml.ObjectFactory;
import org.openestate.io.is24_xml.xml.WGZimmerGeschlechtTyp;

public class Is24XmlWriter extends AbstractXmlWriter<Is24XmlDocument,IS24ImmobilienTransfer> {

	private final static ObjectFactory FACTORY = Is24XmlUtils.getFactory();

	/**
	 * Each matching option adds an empty marker element, and the result object is created lazily
	 * on the first match. If no option matches, this returns null, so the element is omitted
	 * rather than written empty.
	 */
	protected GrundstueckWohnenEmpfohleneNutzung writeBebaubarMitWohnen(EstateImpl estate) {
		List<BuildableWith.Option> styles = BuildableWith.getAsList(estate);
		GrundstueckWohnenEmpfohleneNutzung result = null;

		if (styles.contains(BuildableWith.Option.DEVELOPMENT_AREA)) {
			if (result == null) result = FACTORY.createGrundstueckWohnenEmpfohleneNutzung();
			result.setBauerwartungsland(FACTORY.createGrundstueckEmpfohleneNutzungBauerwartungsland(null));
		}

		if (styles.contains(BuildableWith.Option.DUPLEX_HOUSE)) {
			if (result == null) result = FACTORY.createGrundstueckWohnenEmpfohleneNutzung();
			result.setDoppelhaus(FACTORY.createGrundstueckEmpfohleneNutzungDoppelhaus(null));
		}

		if (styles.contains(BuildableWith.Option.SINGLE_FAMILY_HOUSE)) {
			if (result == null) result = FACTORY.createGrundstueckWohnenEmpfohleneNutzung();
			result.setEinfamilienhaus(FACTORY.createGrundstueckEmpfohleneNutzungEinfamilienhaus(null));
		}

		if (styles.contains(BuildableWith.Option.GARAGE)) {
			if (result == null) result = FACTORY.createGrundstueckWohnenEmpfohleneNutzung();
			result.setGaragen(FACTORY.createGrundstueckEmpfohleneNutzungGaragen(null));
		}

		if (styles.contains(BuildableWith.Option.GARDEN)) {
			if (result == null) result = FACTORY.createGrundstueckWohnenEmpfohleneNutzung();
			result.setGarten(FACTORY.createGrundstueckEmpfohleneNutzungGarten(null));
		}

		if (styles.contains(BuildableWith.Option.NO_DEVELOPMENT)) {
			if (result == null) result = FACTORY.createGrundstueckWohnenEmpfohleneNutzung();
			result.setKeineBebauung(FACTORY.createGrundstueckEmpfohleneNutzungKeineBebauung(null));
		}

		if (styles.contains(BuildableWith.Option.MULTI_FAMILY_HOUSE)) {
			if (result == null) result = FACTORY.createGrundstueckWohnenEmpfohleneNutzung();
			result.setMehrfamilienhaus(FACTORY.createGrundstueckEmpfohleneNutzungMehrfamilienhaus(null));
		}

		if (styles.contains(BuildableWith.Option.FRUIT_PLANTING)) {
			if (result == null) result = FACTORY.createGrundstueckWohnenEmpfohleneNutzung();
			result.setObstpflanzung(FACTORY.createGrundstueckEmpfohleneNutzungObstpflanzung(null));
		}

		if (styles.contains(BuildableWith.Option.TERRACED_HOUSE)) {
			if (result == null) result = FACTORY.createGrundstueckWohnenEmpfohleneNutzung();
			result.setReihenhaus(FACTORY.createGrundstueckEmpfohleneNutzungReihenhaus(null));
		}

		if (styles.contains(BuildableWith.Option.CAR_PARKING_SPACES)) {
			if (result == null) result = FACTORY.createGrundstueckWohnenEmpfohleneNutzung();
			result.setStellplaetze(FACTORY.createGrundstueckEmpfohleneNutzungStellplaetze(null));
		}

		if (styles.contains(BuildableWith.Option.VILLA)) {
			if (result == null) result = FACTORY.createGrundstueckWohnenEmpfohleneNutzung();
			result.setVilla(FACTORY.createGrundstueckEmpfohleneNutzungVilla(null));
		}

		if (styles.contains(BuildableWith.Option.FOREST)) {
			if (result == null) result = FACTORY.createGrundstueckWohnenEmpfohleneNutzung();
			result.setWald(FACTORY.createGrundstueckEmpfohleneNutzungWald(null));
		}

		return result;
	}

	/**
	 * Maps the planning basis to the matching BauGB section. An unset or unmapped value returns
	 * null, so the element is left out.
	 */
	protected BebaubarNachTyp writeBebaubarNach(EstateImpl estate) {
		BuildableAccordingTo.Option _values = BuildableAccordingTo.get(estate);
		if (BuildableAccordingTo.Option.BINDING_SITE_PLAN.equals(_values)) {
			return BebaubarNachTyp.BAUGB_30;
		} else if (BuildableAccordingTo.Option.NEIGHBORING_DEVELOPMENT.equals(_values)) {
			return BebaubarNachTyp.BAUGB_34;
		} else if (BuildableAccordingTo.Option.PERIPHERY_DEVELOPMENT.equals(_values)) {
			return BebaubarNachTyp.BAUGB_35;
		}
		return null;
	}

	/**
	 * Sets one flag per firing option found on the estate, so several options can be present at
	 * once.
	 */
	protected BefeuerungsArtTyp writeBefeuerung(EstateImpl estate) {
		List<TypeOfBeaconing.Option> styles = TypeOfBeaconing.getAsList(estate);
		BefeuerungsArtTyp result = null;

		if (styles.contains(TypeOfBeaconing.Option.ELECTRICS)) {
			if (result == null) result = FACTORY.createBefeuerungsArtTyp();
			result.setStrom(FACTORY.createBefeuerungsArtTypStrom(null));
		}

		if (styles.contains(TypeOfBeaconing.Option.GEOTHERMICS)) {
			if (result == null) result = FACTORY.createBefeuerungsArtTyp();
			result.setErdwaerme(FACTORY.createBefeuerungsArtTypErdwaerme(null));
		}

		if (styles.contains(TypeOfBeaconing.Option.DISTRICT_HEATING)) {
			if (result == null) result = FACTORY.createBefeuerungsArtTyp();
			result.setFernwaerme(FACTORY.createBefeuerungsArtTypFernwaerme(null));
		}

		if (styles.contains(TypeOfBeaconing.Option.GAS)) {
			if (result == null) result = FACTORY.createBefeuerungsArtTyp();
			result.setGas(FACTORY.createBefeuerungsArtTypGas(null));
		}

		if (styles.contains(TypeOfBeaconing.Option.COAL)) {
			if (result == null) result = FACTORY.createBefeuerungsArtTyp();
			result.setKohle(FACTORY.createBefeuerungsArtTypKohle(null));
		}

		if (styles.contains(TypeOfBeaconing.Option.OIL)) {
			if (result == null) result = FACTORY.createBefeuerungsArtTyp();
			result.setOel(FACTORY.createBefeuerungsArtTypOel(null));
		}

		if (styles.contains(TypeOfBeaconing.Option.PELLETS)) {
			if (result == null) result = FACTORY.createBefeuerungsArtTyp();
			result.setPelletheizung(FACTORY.createBefeuerungsArtTypPelletheizung(null));
		}

		if (styles.contains(TypeOfBeaconing.Option.SOLAR)) {
			if (result == null) result = FACTORY.createBefeuerungsArtTyp();
			result.setSolarheizung(FACTORY.createBefeuerungsArtTypSolarheizung(null));
		}

		// The target type expects some firing entry, so when none of the known options is present
		// the result carries an explicit "no information" marker instead of being null. As a
		// result this method never returns null.
		if (result==null) {
			result = FACTORY.createBefeuerungsArtTyp();
			result.setKeineAngabe(FACTORY.createBefeuerungsArtTypKeineAngabe(null));
		}

		return result;
	}

	/**
	 * The target allows only one flooring value, so the first match in this fixed order wins. For
	 * example, CONCRETE together with PARQUET gives BETON. Several source materials collapse into
	 * one target value, such as STONE, GRANITE, MARBLE and SLATE all becoming STEIN.
	 */
	protected BodenbelagTyp writeBodenbelag(EstateImpl estate) {
		List<FlooringMaterial.Option> styles = FlooringMaterial.getAsList(estate);
		if (styles.contains(FlooringMaterial.Option.CONCRETE)) {
			return BodenbelagTyp.BETON;
		} else if (
				styles.contains(FlooringMaterial.Option.FLOOR_BOARDS) ||
				styles.contains(FlooringMaterial.Option.FLOOR_BOARDS_POLISHED)) {
			return BodenbelagTyp.DIELEN;
		} else if (styles.contains(FlooringMaterial.Option.EPOXY_RESIN)) {
			return BodenbelagTyp.EPOXIDHARZ;
		} else if (
				styles.contains(FlooringMaterial.Option.TILES) ||
				styles.contains(FlooringMaterial.Option.CERAMIC) ||
				styles.contains(FlooringMaterial.Option.TERRACOTTA)) {
			return BodenbelagTyp.FLIESEN;
		} else if (styles.contains(FlooringMaterial.Option.LAMINATE)) {
			return BodenbelagTyp.LAMINAT;
		} else if (styles.contains(FlooringMaterial.Option.PARQUET)) {
			return BodenbelagTyp.PARKETT;
		} else if (styles.contains(FlooringMaterial.Option.PVC)) {
			return BodenbelagTyp.PVC;
		} else if (
				styles.contains(FlooringMaterial.Option.STONE) ||
				styles.contains(FlooringMaterial.Option.GRANITE) ||
				styles.contains(FlooringMaterial.Option.MARBLE) ||
				styles.contains(FlooringMaterial.Option.SLATE)) {
			return BodenbelagTyp.STEIN;
		} else if (styles.contains(FlooringMaterial.Option.CARPET)) {
			return BodenbelagTyp.TEPPICHBODEN;
		} else if (styles.contains(FlooringMaterial.Option.CARPET_ANTISTATIC)) {
			return BodenbelagTyp.TEPPICHBODEN_ANTISTATISCH;
		}
		return BodenbelagTyp.KEINE_ANGABE;
	}

	/**
	 * This is the residential variant with a smaller target enum. CONCRETE, EPOXY_RESIN, the stone
	 * types and CARPET_ANTISTATIC have no counterpart here, so an estate with only those yields
	 * KEINE_ANGABE.
	 */
	protected BodenbelagWohnenTyp writeBodenbelagWohnen(EstateImpl estate) {
		List<FlooringMaterial.Option> styles = FlooringMaterial.getAsList(estate);
		if (
				styles.contains(FlooringMaterial.Option.FLOOR_BOARDS) ||
				styles.contains(FlooringMaterial.Option.FLOOR_BOARDS_POLISHED)) {
			return BodenbelagWohnenTyp.DIELEN;
		}
		if (
				styles.contains(FlooringMaterial.Option.TILES) ||
				styles.contains(FlooringMaterial.Option.CERAMIC) ||
				styles.contains(FlooringMaterial.Option.TERRACOTTA)) {
			return BodenbelagWohnenTyp.FLIESEN;
		} else if (styles.contains(FlooringMaterial.Option.LAMINATE)) {
			return BodenbelagWohnenTyp.LAMINAT;
		} else if (styles.contains(FlooringMaterial.Option.PARQUET)) {
			return BodenbelagWohnenTyp.PARKETT;
		} else if (styles.contains(FlooringMaterial.Option.PVC)) {
			return BodenbelagWohnenTyp.PVC;
		} else if (styles.contains(FlooringMaterial.Option.CARPET)) {
			return BodenbelagWohnenTyp.TEPPICHBODEN;
		}
		return BodenbelagWohnenTyp.KEINE_ANGABE;
	}

	protected DatenVerkabelungsTyp writeDatenverkabelung(EstateImpl estate) {
		// The value is a Boolean and may be null, so it is compared against TRUE. Both null and
		// false give KEINE_ANGABE, since there is no explicit "no" value in the output.
		Boolean _values = Technics.hasOption(estate, Technics.Option.DV_CABLING);
		if (Boolean.TRUE.equals(_values)){
			return DatenVerkabelungsTyp.JA;
		}
		return DatenVerkabelungsTyp.KEINE_ANGABE;
	}

	/**
	 * Builds the energy certificate element. Null is returned only for a null estate, so otherwise
	 * the element is always present, at least with type KEINE_ANGABE.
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
			// The demand figure goes into the same Energieverbrauchskennwert field as consumption,
			// and only the certificate type tells them apart. Values are requested in kWh per
			// square metre and year.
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
			BigDecimal _consumption = ConsumptionTotal.getAsBigDecimal(estate, EnergyConsumptionValue.Unit.KWH_PER_SQM_AND_YEAR);
			Boolean _available = Available.get(estate);
			if (Boolean.TRUE.equals(_available) && _consumption != null
					&& _consumption.compareTo(BigDecimal.ZERO)>0) {
				result.setEnergieausweistyp(EnergieausweistypTyp.ENERGIEVERBRAUCHSKENNWERT);
				result.setEnergieverbrauchskennwert(_consumption);
				// Hot-water inclusion is left unset here, because without a known certificate type
				// the consumption value can't be tied to it.
				result.setWarmwasserEnthalten(null);
			}
		}

		return result;
	}

	/**
	 * An unset development state becomes UNBEKANNT, not null.
	 */
	protected ErschliessungszustandTyp writeErschliessungszustand(EstateImpl estate) {
		Development.Option _values = Development.get(estate);
		if (Development.Option.PARTIALLY.equals(_values)) {
			return ErschliessungszustandTyp.TEILERSCHLOSSEN;
		} else if (Development.Option.UNDEVELOPED.equals(_values)) {
			return ErschliessungszustandTyp.UNERSCHLOSSEN;
		} else if (Development.Option.COMPLETELY.equals(_values)) {
			return ErschliessungszustandTyp.ERSCHLOSSEN;
		}
		return ErschliessungszustandTyp.UNBEKANNT;
	}

	/**
	 * Only explicit female or male requests produce a value. Any other or unset gender gives null,
	 * meaning no restriction is written.
	 */
	protected GeschlechtTyp writeGeschlecht(EstateImpl estate) {
		// check parameters
		if (estate==null) return null;

		GenderOfRequestedFlatmates.Option _gender = GenderOfRequestedFlatmates.get(estate);
		if (GenderOfRequestedFlatmates.Option.FEMALE.equals(_gender)) {
			return GeschlechtTyp.NUR_FRAUEN;
		} else if (GenderOfRequestedFlatmates.Option.MALE.equals(_gender)) {
			return GeschlechtTyp.NUR_MAENNER;
		}
		return null;
	}

	/**
	 * Same mapping as writeGeschlecht, but it uses the flat-share room enum instead.
	 */
	protected WGZimmerGeschlechtTyp writeGeschlechtWG(EstateImpl estate) {
		// check parameters
		if (estate==null) return null;

		GenderOfRequestedFlatmates.Option _gender = GenderOfRequestedFlatmates.get(estate);
		if (GenderOfRequestedFlatmates.Option.FEMALE.equals(_gender)) {
			return WGZimmerGeschlechtTyp.WEIBLICH;
		} else if (GenderOfRequestedFlatmates.Option.MALE.equals(_gender)) {
			return WGZimmerGeschlechtTyp.MAENNLICH;
		}
		return null;
	}

	/**
	 * An unset or unknown pet policy becomes KEINE_ANGABE.
	 */
	protected GenehmigungTyp writeHaustiere(EstateImpl estate) {
		Pets.Option _values = Pets.get(estate);
		if (Pets.Option.YES.equals(_values)) {
			return GenehmigungTyp.ERLAUBT;
		} else if (Pets.Option.NO.equals(_values)) {
			return GenehmigungTyp.VERBOTEN;
		} else if (Pets.Option.AS_APPOINTED.equals(_values)) {
			return GenehmigungTyp.NACH_VEREINBARUNG;
		}
		return GenehmigungTyp.KEINE_ANGABE;
	}

	protected HeizungsartTyp writeHeizungsart(EstateImpl estate) {
		// Only one heating type can be written, so the priority is self-contained central heating,
		// then oven heating, then central heating. Other options give KEINE_ANGABE.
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
	 * Maps the estate categories to a single investment-object category for the IS24 transfer
	 * format.
	 */
	protected AnlageobjekteKategorieTyp writeKategorieAnlage(List<OpenEstateType> categories) {
		// Fallback when no category in the list has a mapping. GENERAL_COMMERCIAL maps to the same
		// value explicitly, so it still stops the scan early.
		AnlageobjekteKategorieTyp result = AnlageobjekteKategorieTyp.SONSTIGE;

		int i, size = categories.size();
		OpenEstateType type;
		// Walks from the last category to the first, so a later entry in the list wins over an
		// earlier one. For example, with [SINGLE_FAMILY_HOUSE, HOTEL] this returns HOTEL. An empty
		// list skips the loop and yields SONSTIGE, and a null list throws on size().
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

}

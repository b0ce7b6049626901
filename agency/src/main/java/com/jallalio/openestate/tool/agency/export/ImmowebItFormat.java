/*
 * Extends the OpenImmo XML export by post-processing the document the parent builds. For each
 * Immobilie of the first Anbieter it finds the estate of the first transfer agency whose id
 * matches the element's internal object number. It fills in a missing or zero sales area and
 * appends user-defined simple fields holding Italian texts, a 'konventioniert' flag for Italian
 * addresses and an energy class. All added values are read from the estate model, not from the
 * existing XML. initDefaults presets ZIP compression, XHTML line breaks, German language and
 * public property IDs.
 */
package com.jallalio.openestate.tool.agency.export;

import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.OpenEstateUtils;
import com.jallalio.openestate.impl.TransferAgencyImpl;
import com.jallalio.openestate.impl.TransferImpl;
import com.jallalio.openestate.impl.attribs.descriptions.AdditionalInformation;
import com.jallalio.openestate.impl.attribs.descriptions.DetailledDescription;
import com.jallalio.openestate.impl.attribs.descriptions.FeatureDescription;
import com.jallalio.openestate.impl.attribs.descriptions.LocationDescription;
import com.jallalio.openestate.impl.attribs.descriptions.ShortDescription;
import com.jallalio.openestate.impl.attribs.energy_certificate.ConsumptionTotal;
import com.jallalio.openestate.impl.attribs.energy_certificate.DemandTotal;
import com.jallalio.openestate.impl.attribs.energy_certificate.EfficiencyCategory;
import com.jallalio.openestate.impl.attribs.measures.GrossArea;
import com.jallalio.openestate.impl.attribs.prices.Conventioned;
import com.jallalio.openestate.impl.values.AreaValue;
import com.jallalio.openestate.impl.values.EnergyConsumptionValue;

import java.util.List;
import java.util.Locale;

import org.apache.commons.lang3.StringUtils;
import org.openestate.io.openimmo.OpenImmoUtils;
import org.openestate.io.openimmo.xml.Anbieter;
import org.openestate.io.openimmo.xml.Immobilie;
import org.openestate.io.openimmo.xml.Openimmo;
import org.openestate.io.openimmo.xml.UserDefinedSimplefield;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

public class ImmowebItFormat extends OpenImmoXmlFormat {

  private static final long serialVersionUID = 2L;

  private static final Logger LOGGER = LoggerFactory.getLogger(ImmowebItFormat.class);
  static private final I18n I18N = I18nFactory.getI18n(ImmowebItFormat.class);
  /**
   * Constant identifier returned by getName.
   */
  static private final String NAME = "immoweb.it";

  @Override
  protected Openimmo convertXml(TransferImpl transfer, ExportContext context) {
    final Openimmo ret = super.convertXml(transfer, context);
    // If the parent produced no document there is nothing to extend, so null is passed on.
    if (ret == null) {
      return null;
    }

    // some special xml-fields are added to the immobilie-objects (for italian language):
    //  - objekttitel_it
    //  - dreizeiler_it
    //  - ausstatt_beschr_it
    //  - lage_it
    //  - objektbeschreibung_it
    //  - sonstige_angaben_it
    //  - konventioniert
    //  - energieklasse
    //
    // -> input-values are taken from matching estate-objects
    // -> output-values are stored inside xml in a 'user-defined-simplefield'

    TransferAgencyImpl agency = transfer.getAgencies().get(0);
    // Only the Immobilie elements of the first Anbieter are processed, and they are matched
    // against estates of the first agency only.
    for (Immobilie element : ret.getAnbieter().get(0).getImmobilie()) {
      // get corresponding estate-object by unique id
      String estateIdExternal = element.getVerwaltungTechn().getObjektnrIntern();
      // Elements without an internal object number, or whose number matches no estate, are left
      // exactly as the parent wrote them.
      if (estateIdExternal == null) {
        continue;
      }
      EstateImpl estate = getEstate(agency, estateIdExternal);
      if (estate == null) {
        continue;
      }

      // normalize area-value
      // => if not set or empty
      if (element.getFlaechen() != null) {
        // longValue() truncates, so an area of 0.5 counts as below 1 and is replaced just like a
        // missing one; if the element has no Flaechen block at all, nothing is added.
        if (element.getFlaechen().getVerkaufsflaeche() == null
            || element.getFlaechen().getVerkaufsflaeche().longValue() < 1) {
          // The replacement is the estate's gross area converted to square metres.
          element.getFlaechen().setVerkaufsflaeche(GrossArea.getAsBigDecimal(estate, AreaValue.Unit.SQM));
        }
      }

      // objekttitel_it
      String title_it = estate.getTitle(Locale.ITALIAN);
      // Blank texts produce no field at all; only the title is trimmed, while the description
      // texts further down are stored as returned.
      if (StringUtils.isBlank(title_it) == false) {
        UserDefinedSimplefield field = OpenImmoUtils.getFactory().createUserDefinedSimplefield();
        field.setFeldname("objekttitel_it");
        field.setContent(title_it.trim());
        element.getUserDefinedSimplefield().add(field);
      }

      // dreizeiler_it (in this case, 'dreizeiler_it' is a short-description)
      String shortDescription_it = ShortDescription.get(estate, Locale.ITALIAN.getLanguage());
      // The description getters take the language code ("it"), whereas the title lookup uses the
      // Locale itself.
      if (StringUtils.isBlank(shortDescription_it) == false) {
        UserDefinedSimplefield field = OpenImmoUtils.getFactory().createUserDefinedSimplefield();
        field.setFeldname("dreizeiler_it");
        field.setContent(shortDescription_it);
        element.getUserDefinedSimplefield().add(field);
      }

      // ausstatt_beschr_it (feature-description)
      String featureDescription_it = FeatureDescription.get(estate, Locale.ITALIAN.getLanguage());
      if (StringUtils.isBlank(featureDescription_it) == false) {
        UserDefinedSimplefield field = OpenImmoUtils.getFactory().createUserDefinedSimplefield();
        field.setFeldname("ausstatt_beschr_it");
        field.setContent(featureDescription_it);
        element.getUserDefinedSimplefield().add(field);
      }

      // lage_it (location-description)
      String locationDescription_it = LocationDescription.get(estate, Locale.ITALIAN.getLanguage());
      if (StringUtils.isBlank(locationDescription_it) == false) {
        UserDefinedSimplefield field = OpenImmoUtils.getFactory().createUserDefinedSimplefield();
        field.setFeldname("lage_it");
        field.setContent(locationDescription_it);
        element.getUserDefinedSimplefield().add(field);
      }

      // objektbeschreibung_it (detailled description)
      String detailledDescription_it = DetailledDescription.get(estate, Locale.ITALIAN.getLanguage());
      if (StringUtils.isBlank(detailledDescription_it) == false) {
        UserDefinedSimplefield field = OpenImmoUtils.getFactory().createUserDefinedSimplefield();
        field.setFeldname("objektbeschreibung_it");
        field.setContent(detailledDescription_it);
        element.getUserDefinedSimplefield().add(field);
      }

      // sonstige_angaben_it (additional information)
      String additionalInformation_it = AdditionalInformation.get(estate, Locale.ITALIAN.getLanguage());
      if (StringUtils.isBlank(additionalInformation_it) == false) {
        UserDefinedSimplefield field = OpenImmoUtils.getFactory().createUserDefinedSimplefield();
        field.setFeldname("sonstige_angaben_it");
        field.setContent(additionalInformation_it);
        element.getUserDefinedSimplefield().add(field);
      }

      // 'konventioniert'
      if (estate.getAddress() != null
          && Locale.ITALY.getCountry().equalsIgnoreCase(estate.getAddress().getCountry())) {
        // only declared for properties located in italy
        Conventioned.Option conventioned = Conventioned.get(estate);
        // For an address whose country equals "IT" ignoring case the field is always written:
        // "true" only for YES, and "false" for any other option, null included; estates elsewhere
        // get no field.
        if (Conventioned.Option.YES.equals(conventioned)) {
          UserDefinedSimplefield field = OpenImmoUtils.getFactory().createUserDefinedSimplefield();
          field.setFeldname("konventioniert");
          field.setContent("true");
          element.getUserDefinedSimplefield().add(field);
        } else {
          UserDefinedSimplefield field = OpenImmoUtils.getFactory().createUserDefinedSimplefield();
          field.setFeldname("konventioniert");
          field.setContent("false");
          element.getUserDefinedSimplefield().add(field);
        }
      }

      // 'energieklasse'
      // => energy-consumption-value to energy-class
      String energyClassValue = null;
      // An explicitly set efficiency category wins and is written using its English translation.
      EfficiencyCategory.Option energyEfficiencyClass = EfficiencyCategory.get(estate);
      if (energyEfficiencyClass != null) {
        energyClassValue = energyEfficiencyClass.getTranslation(Locale.ENGLISH);
      }
      // The fallback needs an address because the class is derived from a consumption value for
      // the address's country; total consumption is preferred, and total demand is used only when
      // consumption is missing, both in kWh per square metre and year.
      if (energyClassValue == null && estate.getAddress() != null) {
        Double demandValue = ConsumptionTotal.getAsDouble(estate, EnergyConsumptionValue.Unit.KWH_PER_SQM_AND_YEAR);
        if (demandValue == null) {
          demandValue = DemandTotal.getAsDouble(estate, EnergyConsumptionValue.Unit.KWH_PER_SQM_AND_YEAR);
        }
        energyEfficiencyClass = OpenEstateUtils.getEnergyEfficiencyCategory(demandValue, estate.getAddress().getCountry());
        if (energyEfficiencyClass != null) {
          energyClassValue = energyEfficiencyClass.getTranslation(Locale.ENGLISH);
        }
      }
      // The energy class goes into the zustand_angaben block rather than onto the Immobilie
      // itself, and that block is created first if the parent left it out.
      if (energyClassValue != null) {
        UserDefinedSimplefield field = OpenImmoUtils.getFactory().createUserDefinedSimplefield();
        field.setFeldname("energieklasse");
        field.setContent(energyClassValue);
        if (element.getZustandAngaben() == null) {
          element.setZustandAngaben(OpenImmoUtils.getFactory().createZustandAngaben());
        }
        element.getZustandAngaben().getUserDefinedSimplefield().add(field);
      }
    }

    return ret;
  }

  /**
   * Linear scan of the agency's estates to save, comparing ids case-insensitively; returns the
   * first match or null, so each element costs one pass over the list.
   */
  private EstateImpl getEstate(TransferAgencyImpl agency, String estateIdExternal) {
    for (EstateImpl estate : agency.getEstatesToSave()) {
      if (estateIdExternal.equalsIgnoreCase(estate.getId())) {
        return estate;
      }
    }
    return null;
  }

  @Override
  public String getName() {
    return NAME;
  }

  @Override
  public String getTitle() {
    return "Portal: Immoweb.it";
  }

  @Override
  public void initDefaults() {
    // Parent defaults are applied first so the values set below override them.
    super.initDefaults();
    setCompression(Compression.ZIP);
    setXmlLineBreak(LineBreakMode.XHTML);
    setLanguage(Locale.GERMAN);
    setPropertyPublicId(true);
  }

}

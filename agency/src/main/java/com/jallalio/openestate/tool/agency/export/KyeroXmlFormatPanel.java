/*
 * Swing setup panel for KyeroXmlFormat, with a base URL field checked by a URL validation rule
 * plus checkboxes for ZIP compression and for appending the energy certificate. load copies
 * settings from the format into the widgets, or resets them when none is given. save writes them
 * back, and isValidInput runs the rule registered in build.
 */
package com.jallalio.openestate.tool.agency.export;

import com.jallalio.openestate.tool.ImmoToolUtils;
import com.jallalio.openestate.tool.agency.AgencyPluginUtils;
import com.jallalio.openestate.tool.agency.db.DbAgencyExport;
import com.jallalio.openestate.tool.gui.DefaultFormBuilder;
import com.jallalio.openestate.tool.gui.DefaultWebLinkField;
import com.jallalio.openestate.tool.utils.forms.ValidationHandler;

import java.util.List;

import javax.swing.JCheckBox;
import javax.swing.JLabel;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

public class KyeroXmlFormatPanel
      extends AbstractFormatPanel<KyeroXmlFormat>
{
   private static final Logger LOGGER = LoggerFactory.getLogger(KyeroXmlFormatPanel.class);
   private static final I18n I18N = I18nFactory.getI18n(KyeroXmlFormatPanel.class);

   private ValidationHandler validationHandler;
   private JLabel baseUrlLabel;
   private DefaultWebLinkField baseUrlField;
   private JLabel optionsLabel;
   private JCheckBox zipExportBox;
   private JCheckBox energyCertificateBox;

   public KyeroXmlFormatPanel()
   {
      super();
      build();
   }

   /**
    * The order matters: widgets are created before the URL rule and the layout use them, and
    * updateLocalization and load(null, null) run last to set texts and reset all fields.
    */
   private void build()
   {
      this.validationHandler = ImmoToolUtils.createValidationHandler();

      this.optionsLabel = new JLabel();
      this.baseUrlLabel = new JLabel();
      this.baseUrlField = new DefaultWebLinkField(false);
      this.zipExportBox = new JCheckBox();
      this.energyCertificateBox = new JCheckBox();

      validationHandler.putRule(baseUrlField, ValidationHandler.URL);

      // Two columns separated by a 3dlu gap: right-aligned labels, and fields at least 50dlu wide
      // that take the extra width.
      DefaultFormBuilder builder = DefaultFormBuilder.create(
            "right:pref, 3dlu, 50dlu:grow", this);

      // nextRow opens a row and row reuses it, so each field shares a row with its label. The
      // energy box gets a row of its own under the ZIP box, with no label.
      builder.add(baseUrlLabel).xy(1, builder.nextRow());
      builder.add(baseUrlField).xy(3, builder.row());
      builder.add(optionsLabel).xy(1, builder.nextRow());
      builder.add(zipExportBox).xy(3, builder.row());
      builder.add(energyCertificateBox).xy(3, builder.nextRow());

      updateLocalization();
      load(null, null);
   }

   @Override
   public List<String> getWarnings()
   {
      List<String> l = super.getWarnings();
      // Adds the full-export warning after the superclass warnings on every call.
      l.add(AgencyPluginUtils.Message.FULL_EXPORT_WARNING.getTranslation());
      return l;
   }

   @Override
   public boolean isValidInput()
   {
      // Validation runs before the result is read, so the verdict reflects the current field
      // contents.
      validationHandler.validate();
      return validationHandler.isValid();
   }

   @Override
   public void load(DbAgencyExport dbExport, KyeroXmlFormat exportClass)
   {
      // reset fields, if no export-class is given
      if (exportClass == null) {
         baseUrlField.setUrl(null);
         energyCertificateBox.setSelected(false);
         zipExportBox.setSelected(false);
      }

      // load values from export-class
      else {
         baseUrlField.setUrl(exportClass.getKyeroBaseUrl());
         energyCertificateBox.setSelected(exportClass.isPropertyDescriptionWithEnergyCertificate());
         // Only ZIP checks the box. Any other compression value leaves it unchecked.
         zipExportBox.setSelected(AbstractFormat.Compression.ZIP.equals(exportClass.getCompression()));
      }

      // Initialised after the fields are filled, so validation starts from the loaded values.
      validationHandler.init();
   }

   @Override
   public void save(DbAgencyExport dbExport, KyeroXmlFormat exportClass)
   {
      if (exportClass == null)
         throw new NullPointerException("empty export-class!");

      // A disabled URL field saves null, which removes the base URL setting.
      exportClass.setKyeroBaseUrl(
            baseUrlField.isEnabled() ? baseUrlField.getUrl() : null);
      exportClass.setPropertyDescriptionWithEnergyCertificate(
            energyCertificateBox.isSelected());
      // An unchecked box maps to UNCOMPRESSED, the same value initDefaults sets.
      exportClass.setCompression(
            zipExportBox.isSelected() ? AbstractFormat.Compression.ZIP : AbstractFormat.Compression.UNCOMPRESSED);
   }

   @Override
   protected void updateLocalization()
   {
      super.updateLocalization();

      // Label texts are translated first and then capitalised, with a colon appended.
      baseUrlLabel.setText(StringUtils.capitalize(I18N.tr("base-URL")) + ":");
      baseUrlField.setToolTipText(I18N.tr(
            "This URL points to the location at your webspace, " +
                  "where the exported files are stored."));

      optionsLabel.setText(StringUtils.capitalize(I18N.tr("miscellaneous")) + ":");
      zipExportBox.setText(I18N.tr("Compress exported files into a ZIP-archive."));
      zipExportBox.setToolTipText(I18N.tr(
            "Compressing the exported files into a ZIP-archive will reduce the total " +
                  "file size of the export."));
      energyCertificateBox.setText(I18N.tr("Append energy certificate to the description."));
      energyCertificateBox.setToolTipText(I18N.tr(
            "Enable this option to append informations about the energy certificate to " +
                  "the description of exported objects."));
   }
}

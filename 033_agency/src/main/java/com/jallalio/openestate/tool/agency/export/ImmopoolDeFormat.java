/*
 * Post-processes the ImmoXML built by the parent format for this portal and names the export files
 * after the agent and export time. convertXml runs the parent conversion first, then rewrites each
 * attachment's MIME type to a short format name. Attachments with any type other than BMP, GIF,
 * JPEG or PNG are dropped. The XML and archive names share the pattern "IMMOPOOL-<agent
 * id>-<timestamp>", with non-word characters stripped from the agent id.
 */
package com.jallalio.openestate.tool.agency.export;

import com.jallalio.openestate.impl.TransferImpl;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.apache.commons.lang3.StringUtils;
import org.openestate.io.immoxml.xml.Anbieter;
import org.openestate.io.immoxml.xml.Anhang;
import org.openestate.io.immoxml.xml.Immobilie;
import org.openestate.io.immoxml.xml.Immoxml;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

/**
 * Implementation for the portal Immopool.de.
 *
 * @see AbstractFormat
 * @see AbstractXmlFormat
 * @see ImmoXmlFormat
 */
public class ImmopoolDeFormat extends ImmoXmlFormat {

  private final static long serialVersionUID = 2L;
  private final static Logger LOGGER = LoggerFactory.getLogger(ImmopoolDeFormat.class);
  private final static I18n I18N = I18nFactory.getI18n(ImmopoolDeFormat.class);

  private final static String NAME = "immopool_de";

  /**
   * Formats the export stamp as year, month, day, hour and minute run together with no separators,
   * twelve digits in all.
   */
  private final SimpleDateFormat IMMOPOOL_DATEFORMAT = new SimpleDateFormat("yyyyMMddHHmm");



  @Override
  public Immoxml convertXml(TransferImpl transfer, ExportContext ctx) {
    final Immoxml ret = super.convertXml(transfer, ctx);

    // replace mime-types with short names

    for (final Anbieter provider: ret.getAnbieter()) {
      for (final Immobilie estate: provider.getImmobilie()) {
        // Properties without an attachment container are skipped, so only existing lists are
        // rewritten.
        if (estate.getAnhaenge() == null) continue;

        // map mime-types to short format names
        List<Anhang> attachmentsToRemove = new ArrayList<>();
        // Unsupported attachments are only collected here and removed after the loop, since
        // removing from the list inside this for-each loop would disturb the iteration.
        for (final Anhang attachment: estate.getAnhaenge().getAnhang()) {
          final String originalFormat = attachment.getFormat();

          // The literal is compared first, so a null format matches none of the four types and the
          // attachment is removed.
          if ("image/bmp".equals(originalFormat)) {
            attachment.setFormat("bmp");
            continue;
          }

          if ("image/gif".equals(originalFormat)) {
            attachment.setFormat("gif");
            continue;
          }

          if ("image/jpeg".equals(originalFormat)) {
            attachment.setFormat("jpg");
            continue;
          }

          if ("image/png".equals(originalFormat)) {
            attachment.setFormat("png");
            continue;
          }

          // attachment type not supported
          attachmentsToRemove.add(attachment);
        }

        // remove unsupported attachments from result
        for (Anhang attachment: attachmentsToRemove) {
          estate.getAnhaenge().getAnhang().remove(attachment);
        }

      }
    }

    return ret;
  }

  @Override
  public AbstractFormatPanel createSetupPanel() {
    return new ImmopoolDeFormatPanel();
  }

  @Override
  protected String getCompressedFileName(Compression mode, ExportContext ctx) {
    final String agentId = StringUtils.trimToEmpty(getAgentId());

    if (Compression.GZIP.equals(mode)) {
      // "\\W" strips every non-word character: an agent id " ab-12 " is trimmed to "ab-12",
      // becomes "ab12" and gives "IMMOPOOL-ab12-<stamp>.gzip".
      return "IMMOPOOL-" + agentId.replaceAll("\\W", "") + "-" +
          IMMOPOOL_DATEFORMAT.format(ctx.stamp) + ".gzip";
    }

    if (Compression.ZIP.equals(mode)) {
      return "IMMOPOOL-" + agentId.replaceAll("\\W", "") + "-" +
          IMMOPOOL_DATEFORMAT.format(ctx.stamp) + ".zip";
    }

    // Any mode other than GZIP or ZIP gets no archive name.
    return null;
  }

  @Override
  public String getName() {
    return NAME;
  }

  @Override
  protected String[] getPreferredMimeTypes() {
    // Both preferred types are among the four that convertXml keeps.
    return new String[] {"image/jpeg", "image/png"};
  }

  @Override
  public String getTitle() {
    return "Portal: Immopool.de";
  }

  @Override
  protected String getXmlFileName(ExportContext ctx) {
    return "IMMOPOOL-" + StringUtils.trimToEmpty(getAgentId()).replaceAll("\\W", "") + "-" +
        IMMOPOOL_DATEFORMAT.format(ctx.stamp) + ".xml";
  }

  @Override
  public void initDefaults() {
    super.initDefaults();
    // Overrides the inherited language defaults with German alone.
    setLanguages(new Locale[] {Locale.GERMAN});
  }
}

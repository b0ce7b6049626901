/*
 * Exports estates as Kyero XML, with the base URL and target version kept as string properties
 * through get and put. The inner Writer turns an agency or transfer into a JAXB Root. convertXml
 * uses it for the real export, and writeXmlObject downgrades that tree to the configured version
 * before writing it. calculateHashForObject converts one estate through a temporary agency, drops
 * the kyero, agent and per-property date elements, and hashes the marshalled XML.
 * prepareObjectForExport resets the per-object image counter that canPublishAttachment uses to cap
 * images, so it has to run before a new object's attachments are checked.
 */
package com.jallalio.openestate.tool.agency.export;

import com.jallalio.openestate.impl.AgencyImpl;
import com.jallalio.openestate.impl.EstateAttachmentImpl;
import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.EstateLinkImpl;
import com.jallalio.openestate.impl.TransferAgencyImpl;
import com.jallalio.openestate.impl.TransferImpl;
import com.jallalio.openestate.impl.kyero.KyeroWriter;
import com.jallalio.openestate.tool.agency.AgencyPluginUtils;
import com.jallalio.openestate.tool.agency.utils.PublishingMode;

import java.io.IOException;
import java.io.StringWriter;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.TransformerException;

import org.apache.commons.codec.digest.DigestUtils;
import org.apache.commons.io.IOUtils;
import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.StringUtils;
import org.openestate.io.kyero.KyeroDocument;
import org.openestate.io.kyero.KyeroUtils;
import org.openestate.io.kyero.KyeroVersion;
import org.openestate.io.kyero.xml.PropertyType;
import org.openestate.io.kyero.xml.Root;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

/**
 * Export-Format to support <em>Kyero-XML</em>.
 */
public class KyeroXmlFormat
      extends AbstractXmlFormat<Root>
      implements MultiVersionSupport
{
   private static final long serialVersionUID = 2L;
   private static final Logger LOGGER = LoggerFactory.getLogger(KyeroXmlFormat.class);
   private static final I18n I18N = I18nFactory.getI18n(KyeroXmlFormat.class);
   private static final String NAME = "kyero";
   private static final String KYERO_BASE_URL = "kyero.baseUrl";
   private static final String KYERO_VERSION = "kyero.version";

   /**
    * Transient per-object image tally used by canPublishAttachment. prepareObjectForExport resets
    * it, and so does the first attachment check for a different object id.
    */
   private transient String preparedObjectId = null;
   private transient int preparedObjectImgCount = 0;

   /**
    * Creates a new {@link KyeroXmlFormat}.
    */
   public KyeroXmlFormat()
   {
      super();
   }

   private Writer buildWriter()
   {
      Writer writer = new Writer(getLanguage());
      writer.setXmlLineSeparator(System.lineSeparator());
      writer.setEnergyCertificateAppendedToDescription(isPropertyDescriptionWithEnergyCertificate());

      URL baseUrl = getKyeroBaseUrl();
      writer.setBaseUrl(baseUrl != null ? baseUrl.toString() : "http://localhost");

      return writer;
   }

   @Override
   public String calculateHashForObject(final long objectId, EstateImpl object)
         throws NotExportableException, HashCalculationException
   {
      // prepare object for export
      if (!prepareObjectForExport(objectId, object)) {
         // A failed preparation stops hashing before any conversion work is done.
         throw new NotExportableException(
               "Preparation failed!");
      }

      // prepare temporary agency
      AgencyImpl tmpAgency = new AgencyImpl();
      // The writer converts whole agencies, so the single estate is wrapped in a throwaway agency
      // keyed by its own id.
      tmpAgency.getEstates().put(object.getId(), object);

      KyeroVersion tmpVersion = null;
      KyeroDocument tmpDocument = null;

      // convert object
      KyeroWriter writer;
      Root xmlObject;
      String errorMsg;
      try {
         writer = buildWriter();
         // Overrides the platform separator from buildWriter so the hashed text does not vary with
         // the operating system's line separator.
         writer.setXmlLineSeparator("<br/>");
         xmlObject = (Root) writer.writeToObject(tmpAgency);
         // Any error message for this estate makes it not exportable, even when a Root was
         // produced.
         errorMsg = writer.getErrorMessages(object.getId());
      }
      catch (Exception ex) {
         LOGGER.error("Can't convert property #" + objectId + "!");
         LOGGER.error("> " + ex.getLocalizedMessage(), ex);
         throw new NotExportableException("Can't convert property #" + objectId + "! " +
               "(" + ex.getLocalizedMessage() + ")", ex);
      }

      // check for error
      if (xmlObject == null || errorMsg != null) {
         // trimToNull turns a blank error text into a null message.
         throw new NotExportableException(StringUtils.trimToNull(errorMsg));
      }

      // remove elements, that should not affect the hash
      xmlObject.setKyero(null);
      // The kyero and agent elements and the per-property dates are cleared so only the remaining
      // property content feeds the hash.
      xmlObject.setAgent(null);
      for (PropertyType x : xmlObject.getProperty()) {
         x.setDate(null);
      }

      StringWriter sw = null;
      try {
         sw = new StringWriter();
         Marshaller marshaller = KyeroUtils.createMarshaller("UTF-8", false);
         marshaller.marshal(xmlObject, sw);
         // Removes every line-break variant before hashing, so "a\r\nb" and "a\nb" give the same
         // 40-character SHA-1 hex string.
         String tmpXmlPresentation = sw.toString().replaceAll("(\r\n|\n\r|\r|\n)", "");
         return DigestUtils.sha1Hex(tmpXmlPresentation);
      }
      catch (Exception ex) {
         throw new HashCalculationException(ex.getLocalizedMessage(), ex);
      }
      finally {
         IOUtils.closeQuietly(sw);
      }
   }

   /**
    * Accepts only attachments the superclass allows whose MIME type starts with "image/", and
    * counts the accepted ones per object. Rejected non-images do not raise the count.
    */
   @Override
   protected boolean canPublishAttachment(String objectId, EstateAttachmentImpl attachment)
   {
      if (!super.canPublishAttachment(objectId, attachment))
         return false;
      if (!attachment.getMimeType().toLowerCase().startsWith("image/"))
         return false;

      // A different object id starts a new tally. If checks for two objects interleave, the count
      // restarts each time the id switches.
      if (preparedObjectId == null || !preparedObjectId.equals(objectId)) {
         preparedObjectId = objectId;
         preparedObjectImgCount = 0;
      }

      // The test runs before the increment, so counts 0 through 50 pass. The object gets 51
      // images, and the 52nd is refused.
      if (preparedObjectImgCount > 50) {
         return false;
      }
      else {
         preparedObjectImgCount += 1;
         return true;
      }
   }

   @Override
   protected Root convertXml(final TransferImpl agency, final ExportContext exportContext)
   {
      // Unlike the hash path, the platform line separator is kept here.
      KyeroWriter writer = buildWriter();
      Root xmlObject = (Root) writer.writeToObject(agency);
      if (xmlObject == null)
         return null;

      // remove image elements, if no images are published
      if (PublishingMode.NEVER.equals(getPropertyFilePublication())) {
         for (PropertyType x : xmlObject.getProperty()) {
            x.setImages(null);
         }
      }

      // add conversion errors to the export context
      exportContext.addErrorMessages(writer.getErrorMap(), DefaultMessageCode.FORMAT_CONVERSION_FAILED.name());
      return xmlObject;
   }

   @Override
   public AbstractFormatPanel createSetupPanel()
   {
      return new KyeroXmlFormatPanel();
   }

   /**
    * Returns an URL, that points to the online directory, where the exported objects
    * will be stored.
    *
    * @return
    *       <em>NULL</em>, if the base-URL was not set.
    */
   public URL getKyeroBaseUrl()
   {
      // A blank value counts as unset. A malformed URL is logged as a warning and also gives null.
      String p = StringUtils.trimToNull(get(KYERO_BASE_URL));
      try {
         return p != null ? new URL(p) : null;
      }
      catch (MalformedURLException ex) {
         LOGGER.warn("Can't read url: " + p);
      }

      return null;
   }

   /**
    * Returns the version of the Kyero-XML-files, which should be generated.
    *
    * @return
    *       the Kyero-XML-version
    *
    * @see KyeroUtils#VERSION
    */
   public KyeroVersion getKyeroVersion()
   {
      // latest version?
      if (isLatestVersion())
         return KyeroUtils.VERSION;

      // read version
      String p = StringUtils.trimToNull(get(KYERO_VERSION));
      // The stored value is an enum constant name, as written by setKyeroVersion. An unknown name
      // throws inside valueOf, is logged, and falls back to KyeroUtils.VERSION, so this method
      // does not return null.
      KyeroVersion version = null;
      try {
         version = (p != null) ? KyeroVersion.valueOf(p) : null;
      }
      catch (Exception ex) {
         LOGGER.warn("Can't determine Kyero version from '" + p + "'!");
         LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
      }

      return version != null ? version : KyeroUtils.VERSION;
   }

   @Override
   public String getName()
   {
      return NAME;
   }

   @Override
   protected String[] getPreferredMimeTypes()
   {
      // Supported types equal preferred types, so only GIF, JPEG and PNG are offered.
      return new String[] {"image/gif", "image/jpeg", "image/png"};
   }

   @Override
   public String[] getSupportedMimeTypes()
   {
      return getPreferredMimeTypes();
   }

   @Override
   public TransferMode[] getSupportedTransferModes()
   {
      // Only full transfers are supported. No incremental mode is offered.
      return new TransferMode[] {TransferMode.FULL};
   }

   @Override
   public String getTitle()
   {
      return "Kyero-XML";
   }

   @Override
   public String getVersion()
   {
      KyeroVersion version = getKyeroVersion();
      if (version == null)
         version = KyeroUtils.VERSION;
      return version.toReadableVersion();
   }

   @Override
   public String[] getVersions()
   {
      List<String> list = new ArrayList<>();
      // values() returns a new array on each call, so reversing it in place lists the versions in
      // reverse declaration order without touching the enum.
      KyeroVersion[] versions = KyeroVersion.values();
      ArrayUtils.reverse(versions);
      for (KyeroVersion v : versions) {
         list.add(v.toReadableVersion());
      }
      return list.toArray(new String[list.size()]);
   }

   @Override
   protected String getXmlFileName(ExportContext exportContext)
   {
      return "kyero.xml";
   }

   @Override
   public void initDefaults()
   {
      super.initDefaults();
      // Default export writes attachments as separate files without compression. The panel can
      // switch compression to ZIP.
      setAttachmentMode(AttachmentMode.FILE);
      setCompression(Compression.UNCOMPRESSED);
   }

   @Override
   public boolean isFullTransportWarningShown()
   {
      return false;
   }

   /**
    * Returns {@code true}, if the latest version of the Kyero-XML-layout
    * should be used for the export.
    *
    * @return
    *       {@code true}, if the latest version of the Kyero-XML is used
    *       for the export, {@code false} otherwise
    */
   @Override
   public boolean isLatestVersion()
   {
      String p = StringUtils.trimToNull(get(KYERO_VERSION));
      // A missing, blank or "latest" value (any letter case) selects the newest version.
      return p == null || "latest".equalsIgnoreCase(p);
   }

   @Override
   public boolean prepareObjectForExport(final long objectId, EstateImpl object)
   {
      // Resets the image cap even when the same object is prepared again, so each export pass
      // counts its images from zero.
      this.preparedObjectId = null;
      this.preparedObjectImgCount = 0;
      return super.prepareObjectForExport(objectId, object);
   }

   /**
    * Sets the URL, that points to the online directory, where the exported objects
    * will be stored.
    *
    * @param p
    *       the URL or {@code null}, if it does not exist
    */
   public void setKyeroBaseUrl(URL p)
   {
      // Removing the key, rather than storing an empty string, makes getKyeroBaseUrl return null.
      if (p == null)
         remove(KYERO_BASE_URL);
      else
         put(KYERO_BASE_URL, p.toString());
   }

   /**
    * Sets the version of the Kyero-XML-files, which should be generated.
    *
    * @param version
    *       the Kyero-XML-version or {@code null} for the latest version
    *
    * @see KyeroVersion
    */
   public void setKyeroVersion(KyeroVersion version)
   {
      // Stores the enum name so getKyeroVersion can read it back with valueOf. Null stores
      // "latest", which isLatestVersion recognises.
      put(KYERO_VERSION, version != null ? version.name() : "latest");
   }

   @Override
   public void setLatestVersion()
   {
      setKyeroVersion(null);
   }

   @Override
   public void setVersion(String p)
   {
      // The readable version string is mapped back to an enum constant. If nothing is detected,
      // setKyeroVersion receives null and the latest version is stored.
      KyeroVersion version = KyeroVersion.detectFromString(p);
      setKyeroVersion(version);
   }

   @Override
   protected void writeXmlObject(Root xml, java.io.Writer writer)
         throws IOException, JAXBException
   {
      try {
         // The tree is built for the newest layout, then downgraded to the configured version and
         // written as indented XML. Parser and transformer failures are rethrown as IOException.
         KyeroDocument document = KyeroDocument.newDocument(xml);
         document.downgrade(getKyeroVersion());
         document.toXml(writer, true);
      }
      catch (ParserConfigurationException ex) {
         throw new IOException("Can't create parser!", ex);
      }
      catch (TransformerException ex) {
         throw new IOException("Can't write document!", ex);
      }
   }

   /**
    * Sets the property URL from the company website of the agency being converted.
    * convertToXmlObject stores that website in companyWebsite, and convertEstate reads it during
    * the superclass conversion. Both overrides are synchronized on the writer, so concurrent
    * conversions on one instance cannot swap the field mid-run.
    */
   public static class Writer
         extends KyeroWriter
   {
      private URL companyWebsite = null;

      public Writer(Locale language)
      {
         super(language);
         AgencyPluginUtils.initJAXB(KyeroUtils.class);
      }

      @Override
      protected PropertyType convertEstate(EstateImpl offer, List<String> contextPath)
      {
         PropertyType p = super.convertEstate(offer, contextPath);

         // use the first link to the company website as property URL
         if (companyWebsite != null) {
            List<String> agencyLanguages = offer.getLanguages();
            String agencyHost = companyWebsite.getHost();
            for (EstateLinkImpl link : offer.getLinks()) {
               URL estateLink = link.getWebLink();
               if (estateLink != null && estateLink.getHost().equalsIgnoreCase(agencyHost)) {
                  p.setUrl(KyeroUtils.FACTORY.createUrlType());
                  if (agencyLanguages.contains("ar"))
                     p.getUrl().setAr(estateLink);
                  if (agencyLanguages.contains("bg"))
                     p.getUrl().setBg(estateLink);
                  if (agencyLanguages.contains("ca"))
                     p.getUrl().setCa(estateLink);
                  if (agencyLanguages.contains("cs"))
                     p.getUrl().setCs(estateLink);
                  if (agencyLanguages.contains("da"))
                     p.getUrl().setDa(estateLink);
                  if (agencyLanguages.contains("de"))
                     p.getUrl().setDe(estateLink);
                  if (agencyLanguages.contains("el"))
                     p.getUrl().setEl(estateLink);
                  if (agencyLanguages.contains("en"))
                     p.getUrl().setEn(estateLink);
                  if (agencyLanguages.contains("es"))
                     p.getUrl().setEs(estateLink);
                  if (agencyLanguages.contains("et"))
                     p.getUrl().setEt(estateLink);
                  if (agencyLanguages.contains("fa"))
                     p.getUrl().setFa(estateLink);
                  if (agencyLanguages.contains("fi"))
                     p.getUrl().setFi(estateLink);
                  if (agencyLanguages.contains("fr"))
                     p.getUrl().setFr(estateLink);
                  if (agencyLanguages.contains("he"))
                     p.getUrl().setHe(estateLink);
                  if (agencyLanguages.contains("hi"))
                     p.getUrl().setHi(estateLink);
                  if (agencyLanguages.contains("hu"))
                     p.getUrl().setHu(estateLink);
                  if (agencyLanguages.contains("id"))
                     p.getUrl().setId(estateLink);
                  if (agencyLanguages.contains("it"))
                     p.getUrl().setIt(estateLink);
                  if (agencyLanguages.contains("ja"))
                     p.getUrl().setJa(estateLink);
                  if (agencyLanguages.contains("ko"))
                     p.getUrl().setKo(estateLink);
                  if (agencyLanguages.contains("lt"))
                     p.getUrl().setLt(estateLink);
                  if (agencyLanguages.contains("lv"))
                     p.getUrl().setLv(estateLink);
                  if (agencyLanguages.contains("nl"))
                     p.getUrl().setNl(estateLink);
                  if (agencyLanguages.contains("no"))
                     p.getUrl().setNo(estateLink);
                  if (agencyLanguages.contains("pl"))
                     p.getUrl().setPl(estateLink);
                  if (agencyLanguages.contains("pt"))
                     p.getUrl().setPt(estateLink);
                  if (agencyLanguages.contains("ro"))
                     p.getUrl().setRo(estateLink);
                  if (agencyLanguages.contains("ru"))
                     p.getUrl().setRu(estateLink);
                  if (agencyLanguages.contains("sk"))
                     p.getUrl().setSk(estateLink);
                  if (agencyLanguages.contains("sl"))
                     p.getUrl().setSl(estateLink);
                  if (agencyLanguages.contains("sv"))
                     p.getUrl().setSv(estateLink);
                  if (agencyLanguages.contains("th"))
                     p.getUrl().setTh(estateLink);
                  if (agencyLanguages.contains("tr"))
                     p.getUrl().setTr(estateLink);
                  if (agencyLanguages.contains("uk"))
                     p.getUrl().setUk(estateLink);
                  if (agencyLanguages.contains("vi"))
                     p.getUrl().setVi(estateLink);
                  if (agencyLanguages.contains("zh"))
                     p.getUrl().setZh(estateLink);
                  break;
               }
            }
         }

         return p;
      }

      @Override
      protected synchronized Root convertToXmlObject(AgencyImpl agency)
      {
         // A null agency leaves companyWebsite null, so convertEstate keeps the superclass URLs.
         companyWebsite = (agency != null) ? agency.getAgent().getCompany().getCompanyWebsite() : null;
         return super.convertToXmlObject(agency);
      }

      @Override
      protected synchronized Root convertToXmlObject(TransferImpl transfer)
      {
         // Only the first agency of the transfer supplies the company website for every estate in
         // that transfer.
         TransferAgencyImpl transferAgency = transfer.getAgencies().get(0);
         companyWebsite = (transferAgency != null) ? transferAgency.getAgent().getCompany().getCompanyWebsite() : null;
         return super.convertToXmlObject(transfer);
      }
   }
}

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

/**
 * Writes IS24-XML documents from OpenEstate data through the shared AbstractXmlWriter base, typed
 * to Is24XmlDocument and its IS24ImmobilienTransfer root.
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
   * Starts false on each new writer and is not changed by the code in this class.
   */
  private boolean energyCertificateAppendedToDescription = false;


  /**
   * Creates new instance with the default locale.
   */
  public Is24XmlWriter() {
    this(OpenEstateUtils.DEFAULT_LOCALE);
  }


  /**
   * Creates new instance.
   *
   * @param locale The current language of the OpenEstate-DataModel instances;
   *               the default locale is used, if null is given.
   */
  public Is24XmlWriter(Locale locale) {
    // A null locale falls back to OpenEstateUtils.DEFAULT_LOCALE, so the writer always has a
    // language set.
    setOpenEstateLanguage(locale != null ? locale : OpenEstateUtils.DEFAULT_LOCALE);
  }


  /**
   * <p>convertAgent.</p>
   *
   * @param agent a {@link com.jallalio.openestate.impl.AgentImpl} object.
   * @return a {@link org.openestate.io.is24_xml.xml.ImmobilienTransferTyp.Anbieter} object.
   */
  protected ImmobilienTransferTyp.Anbieter convertAgent(final AgentImpl agent) {
    // Only the customer id is filled in; other provider fields stay unset.
    final ImmobilienTransferTyp.Anbieter provider = new ImmobilienTransferTyp.Anbieter();
    // a blank agent id is written as "0"
    provider.setScoutKundenID(StringUtils.defaultIfBlank(agent.getId(), "0"));

    // A null agent fails earlier with a NullPointerException from agent.getId().
    return provider;
  }
}

package com.jallalio.openestate.tool.agency.utils;

import com.jallalio.openestate.impl.trovit.TrovitWriter;
import com.jallalio.openestate.tool.agency.AgencyPluginUtils;

import java.util.Locale;

import org.openestate.io.trovit.TrovitUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

/**
 * Writer class for Trovit data feeds.
 *
 * @see TrovitUtils
 */
@Deprecated
public class AgencyTrovitWriter extends TrovitWriter {

    /**
     * The logger instance used to log messages for the current class.
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(AgencyTrovitWriter.class);

    /**
     * The translation instance used to localize messages for the current class.
     */
    private static final I18n I18N = I18nFactory.getI18n(AgencyTrovitWriter.class);

    /**
     * Creates a new Trovit data feed writer.
     */
    public AgencyTrovitWriter() {
        super();
        // Both constructors run initJAXB after the superclass constructor, so JAXB setup for
        // TrovitUtils is repeated for every writer created.
        initJAXB();
    }

    /**
     * Creates a new Trovit data feed writer.
     *
     * @param locale the requested user interface locale.
     */
    public AgencyTrovitWriter(final Locale locale) {
        super(locale);
        initJAXB();
    }

    /**
     * Setups JAXB for the Trovit format.
     */
    public static void initJAXB() {
        // Public and static so that callers can prepare JAXB for the Trovit format without
        // creating a writer.
        AgencyPluginUtils.initJAXB(TrovitUtils.class);
    }
}

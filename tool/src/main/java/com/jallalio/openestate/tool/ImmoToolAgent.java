package com.jallalio.openestate.tool;

import com.jallalio.openestate.impl.AgentImpl;
import com.jallalio.openestate.impl.CustomValueImpl;
import com.jallalio.openestate.tool.extensions.DbExtension;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.dom4j.Document;
import org.dom4j.DocumentException;

/**
 * The agent (the company) of a project.
 * <p>
 * The agent is kept in the project-wide settings of the application plugin; its imprint details are custom values.
 */
public class ImmoToolAgent extends AgentImpl {

    /**
     * readFromMap and serializeToMap both receive this prefix. saveAgent clears only the keys that
     * begin with it followed by "agent.".
     */
    private static final String PREFIX = "profile.";
    /**
     * The logo key shares the prefix but does not start with "profile.agent.", so saveAgent never
     * sets it to null. Only saveLogo writes this key.
     */
    private static final String LOGO = "profile.logo";
    private static final String VALUE_AUFSICHT = "agent.aufsicht";
    private static final String VALUE_GEWERBE = "agent.gewerbe";
    private static final String VALUE_HANDELSREGISTER = "agent.handelsregister";
    private static final String VALUE_USTID = "agent.ustid";
    private static final String VALUE_VERTRETUNG = "agent.vertretung";

    /**
     * Never returns null. An absent key gives "", and a present value is trimmed, with a null text
     * also becoming "".
     */
    private String getImprint(String key) {
        if (!getCustomValues().hasCustomValue(key)) {
            return "";
        }
        final CustomValueImpl value = getCustomValues().getCustomValue(key);
        return StringUtils.trimToEmpty(value.isText() ? value.getText() : value.getString());
    }

    private void setImprint(String key, String value) {
        // Blank or whitespace-only input is passed on as null. Every imprint value is stored with
        // the TEXT type, which getImprint reads through getText.
        getCustomValues().putCustomValue(key, StringUtils.trimToNull(value), CustomValueImpl.TEXT);
    }

    public String getAufsichtsBehoerde() {
        return getImprint(VALUE_AUFSICHT);
    }

    public void setAufsichtsBehoerde(String value) {
        setImprint(VALUE_AUFSICHT, value);
    }

    public String getGewerbeErlaubnis() {
        return getImprint(VALUE_GEWERBE);
    }

    public void setGewerbeErlaubnis(String value) {
        setImprint(VALUE_GEWERBE, value);
    }

    public String getHandelsRegister() {
        return getImprint(VALUE_HANDELSREGISTER);
    }

    public void setHandelsRegister(String value) {
        setImprint(VALUE_HANDELSREGISTER, value);
    }

    public String getUstId() {
        return getImprint(VALUE_USTID);
    }

    public void setUstId(String value) {
        setImprint(VALUE_USTID, value);
    }

    public String getVertretung() {
        return getImprint(VALUE_VERTRETUNG);
    }

    public void setVertretung(String value) {
        setImprint(VALUE_VERTRETUNG, value);
    }

    /**
     * Load the agent of a project.
     *
     * @param connection database connection
     * @param extension  core database extension
     * @return the agent
     * @throws SQLException if the agent can't be read
     */
    public static ImmoToolAgent loadAgent(Connection connection, DbExtension extension) throws SQLException {
        final ImmoToolAgent agent = new ImmoToolAgent();
        agent.readFromMap(extension.getPluginHandler().getSettings(connection, ImmoToolEnvironment.APP_PLUGIN),
                PREFIX);
        return agent;
    }

    /**
     * Load the logo of the agent of a project.
     *
     * @param connection database connection
     * @param extension  core database extension
     * @return the logo as PNG, or {@code null}
     * @throws SQLException if the logo can't be read
     */
    public static byte[] loadLogo(Connection connection, DbExtension extension) throws SQLException {
        final String logo = extension.getPluginHandler()
                .getSettings(connection, ImmoToolEnvironment.APP_PLUGIN).get(LOGO);
        // A missing key gives null. A stored value that is not valid Base64 makes the decoder
        // throw IllegalArgumentException, which is not an SQLException.
        return (logo != null) ? Base64.getDecoder().decode(logo) : null;
    }

    /**
     * Read an agent from its XML form.
     *
     * @param document the XML document
     * @return the agent
     * @throws DocumentException if the document can't be read
     */
    public static ImmoToolAgent parseImmoToolAgent(Document document) throws DocumentException {
        final ImmoToolAgent agent = new ImmoToolAgent();
        agent.readFromXml(document);
        return agent;
    }

    /**
     * Save the agent of a project.
     *
     * @param connection database connection
     * @param extension  core database extension
     * @param agent      the agent
     * @throws SQLException if the agent can't be written
     */
    public static void saveAgent(Connection connection, DbExtension extension, ImmoToolAgent agent)
            throws SQLException {
        // Every agent key already stored starts out as null. A key the agent no longer serializes
        // is therefore sent with a null value instead of keeping its old content.
        final Map<String, String> settings = new HashMap<>();
        for (String key : extension.getPluginHandler().getSettings(connection, ImmoToolEnvironment.APP_PLUGIN)
                .keySet()) {
            if (key.startsWith(PREFIX + "agent.")) {
                settings.put(key, null);
            }
        }
        // Must run after the loop. In the other order the null markers would overwrite the
        // serialized values. The logo key is not part of this map.
        agent.serializeToMap(settings, PREFIX);
        extension.getPluginHandler().saveSettings(connection, ImmoToolEnvironment.APP_PLUGIN, settings);
    }

    /**
     * Save the logo of the agent of a project.
     *
     * @param connection database connection
     * @param extension  core database extension
     * @param logo       the logo file, or {@code null} to remove the logo
     * @throws SQLException if the logo can't be written
     * @throws IOException  if the logo file can't be read
     */
    public static void saveLogo(Connection connection, DbExtension extension, File logo)
            throws SQLException, IOException {
        final Map<String, String> settings = new HashMap<>();
        // The file bytes are stored unchanged as Base64, so a 3,000-byte file becomes a
        // 4,000-character setting. A null file sends a null value.
        settings.put(LOGO, (logo != null) ? Base64.getEncoder().encodeToString(Files.readAllBytes(logo.toPath())) : null);
        extension.getPluginHandler().saveSettings(connection, ImmoToolEnvironment.APP_PLUGIN, settings);
    }
}

package com.jallalio.openestate.impl.utils;

import com.jallalio.openestate.impl.AgencyImpl;
import com.jallalio.openestate.impl.AgentContactImpl;
import com.jallalio.openestate.impl.AgentImpl;
import com.jallalio.openestate.impl.EstateAttachmentImpl;
import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.EstateLinkImpl;
import com.jallalio.openestate.impl.OpenEstateUtils;
import com.jallalio.openestate.impl.TransferAgencyImpl;
import com.jallalio.openestate.impl.TransferImpl;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <p>
 * This abstract converter implements basic features for importing / exporting
 * estate records.
 * </p>
 *
 */
public abstract class AbstractConverter {

    private static final Logger LOGGER = LoggerFactory.getLogger(AbstractConverter.class);

    /**
     * TreeMap keeps contexts in sorted order for getErrorMap and rejects null context names with a
     * NullPointerException.
     */
    private Map<String, List<String>> errorMap = new TreeMap<String, List<String>>();
    /**
     * May be set to null, in which case new estates get no language entry.
     */
    private Locale openEstateLanguage = OpenEstateUtils.DEFAULT_LOCALE;

    protected AbstractConverter() {}

    /**
     * <p>
     * Returns a new and empty agency.
     * </p>
     *
     * @return the new agency
     */
    protected AgencyImpl createEmptyAgency() {
        return new AgencyImpl();
    }

    /**
     * <p>
     * Returns a new and empty agent.
     * </p>
     *
     * @return the new agent
     */
    protected AgentImpl createEmptyAgent() {
        return new AgentImpl();
    }

    /**
     * <p>
     * Returns a new and empty attachment.
     * </p>
     *
     * @return the new attachment
     */
    protected EstateAttachmentImpl createEmptyAttachment() {
        return new EstateAttachmentImpl();
    }

    /**
     * <p>
     * Returns a new and empty contact.
     * </p>
     *
     * @return the new contact
     */
    protected AgentContactImpl createEmptyContact() {
        return new AgentContactImpl();
    }

    /**
     * <p>
     * Returns a new and empty estate.
     * </p>
     *
     * @return the new estate
     */
    protected EstateImpl createEmptyEstate() {
        EstateImpl estate = new EstateImpl();
        Locale language = getOpenEstateLanguage();
        // The estate starts with the converter's language, e.g. a German locale adds "de" via
        // Locale.toString().
        if (language!=null) estate.getLanguages().add(language.toString());
        return estate;
    }

    /**
     * <p>
     * Returns a new and empty link.
     * </p>
     *
     * @return the new link
     */
    protected EstateLinkImpl createEmptyLink() {
        return new EstateLinkImpl();
    }

    /**
     * <p>
     * Returns a new and empty transfer.
     * </p>
     *
     * @return the new transfer
     */
    protected TransferImpl createEmptyTransfer() {
        return new TransferImpl();
    }

    /**
     * <p>
     * Returns an empty transfer agency container.
     * </p>
     *
     * @return a new instance
     */
    protected TransferAgencyImpl createEmptyTransferAgency() {
        return new TransferAgencyImpl();
    }

    /**
     * <p>
     * Returns an error list for the provided context name.
     * </p>
     *
     * @param name the context name
     * @return the error list
     */
    public List<String> getErrors(String name) {
        // Returns null, not an empty list, for a context without errors; the live list is
        // returned, so edits change the stored errors.
        return errorMap.get(name);
    }

    /**
     * <p>
     * Returns an error output of all error messages for the provided context name.
     * </p>
     *
     * @param name the context name
     * @return the error output
     */
    public String getErrorMessages(String name) {
        List<String> errorList = errorMap.get(name);
        // Messages are wrapped in brackets and joined, e.g. "a" and "b" give "[a]; [b]"; no errors
        // gives null.
        return (errorList!=null && !errorList.isEmpty() ?
            "[" +StringUtils.join(errorList, "]; [") +"]" : null);
    }

    /**
     * <p>
     * Returns the complete error map.
     * </p>
     *
     * @return the error map
     */
    public Map<String,List<String>> getErrorMap() {
        // The live map is returned; changes by callers affect this converter.
        return errorMap;
    }

    public Locale getOpenEstateLanguage() {
        return openEstateLanguage;
    }

    /**
     * <p>
     * Adds an error message for the provided context name.
     * </p>
     *
     * @param context the context name
     * @param message the error message
     */
    public void putError(String context, String message) {
        // Blank messages are dropped so that no context gets an entry holding only empty text.
        if (StringUtils.isBlank(message)) return;
        if (!errorMap.containsKey(context))
            errorMap.put(context, new ArrayList<String>());
        errorMap.get(context).add(message);
    }

    /**
     * <p>
     * Adds a list of error messages for the provided context name.
     * </p>
     *
     * @param context the context name
     * @param messages the error messages
     */
    public void putErrors(String context, List<String> messages) {
        // An empty list creates no context entry; null or blank items within a non-empty list are
        // still added.
        if (messages==null || messages.isEmpty()) return;
        if (!errorMap.containsKey(context))
            errorMap.put(context, new ArrayList<String>());
        errorMap.get(context).addAll(messages);
    }

    public final void setOpenEstateLanguage(Locale language) {
        this.openEstateLanguage = language;
    }

}

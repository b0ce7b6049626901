// Replacement for org.openestate.is24.restapi.utils.RequestFailedException, written from the callers in this project.
package org.openestate.is24.restapi.utils;

import org.apache.commons.lang3.StringUtils;
import org.openestate.is24.restapi.xml.common.Message;
import org.openestate.is24.restapi.xml.common.Messages;

/**
 * A request was answered by the webservice with an error status.
 */
public class RequestFailedException extends Exception {

    private static final long serialVersionUID = 1L;

    /**
     * HTTP status of the answer.
     */
    public final int statusCode;

    /**
     * Messages the webservice sent with the answer, or null.
     */
    public final Messages responseMessages;

    /**
     * Reference number the webservice gave the request, or null.
     */
    public final String requestRefNumber;

    public RequestFailedException(int statusCode, Messages responseMessages, String requestRefNumber) {
        super("Request failed with status " + statusCode + "!" + toText(responseMessages));
        this.statusCode = statusCode;
        this.responseMessages = responseMessages;
        this.requestRefNumber = requestRefNumber;
    }

    private static String toText(Messages messages) {
        if (messages == null) return "";
        StringBuilder text = new StringBuilder();
        for (Message msg : messages.getMessage()) {
            text.append(' ').append(msg.getMessageCode()).append(": ").append(StringUtils.trimToEmpty(msg.getMessage()));
        }
        return text.toString();
    }
}

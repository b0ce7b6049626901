// Replacement for org.openestate.is24.restapi.utils.ExportMessage, written from the callers in this project.
package org.openestate.is24.restapi.utils;

/**
 * A message about an export through {@link ExportHandler}.
 */
public class ExportMessage {

    private final Code code;
    private final String objectId;
    private final String message;
    private final String errorRequestRefNumber;

    /**
     * @param code message code
     * @param objectId external ID of the object (or contact) the message is about, or null
     * @param message message text
     * @param errorRequestRefNumber reference number of the failed request, or null
     */
    public ExportMessage(Code code, String objectId, String message, String errorRequestRefNumber) {
        this.code = code;
        this.objectId = objectId;
        this.message = message;
        this.errorRequestRefNumber = errorRequestRefNumber;
    }

    public Code getCode() { return code; }
    public String getObjectId() { return objectId; }
    public String getMessage() { return message; }
    public String getErrorRequestRefNumber() { return errorRequestRefNumber; }

    public enum Level {
        ERROR,
        WARNING
    }

    public enum Code {
        CONTACT_NOT_FOUND(Level.WARNING),
        CONTACT_NOT_SAVED(Level.ERROR),
        OBJECTS_NOT_FOUND(Level.ERROR),
        OBJECT_ATTACHMENT_NOT_SAVED(Level.WARNING),
        OBJECT_NOT_DISABLED(Level.WARNING),
        OBJECT_NOT_FOUND(Level.WARNING),
        OBJECT_NOT_FOUND_FOR_ARCHIVING(Level.WARNING),
        OBJECT_NOT_FOUND_FOR_REMOVING(Level.WARNING),
        OBJECT_NOT_PUBLISHED(Level.WARNING),
        OBJECT_NOT_REMOVED(Level.ERROR),
        OBJECT_NOT_SAVED(Level.ERROR),
        OBJECT_NOT_UNPUBLISHED(Level.WARNING),
        OBJECT_OLD_ATTACHMENT_NOT_REMOVED(Level.WARNING),
        OBJECT_PUBLISHINGS_NOT_FOUND(Level.WARNING),
        OBJECT_UNORDERED_ATTACHMENTS(Level.WARNING),
        OBJECT_WITHOUT_ATTACHMENTS(Level.WARNING),
        OBJECT_WITHOUT_CONTACT(Level.WARNING),
        PUBLISH_CHANNELS_NOT_FOUND(Level.ERROR),
        XML_NOT_READABLE(Level.ERROR);

        private final Level level;

        Code(Level level) {
            this.level = level;
        }

        public Level getLevel() { return level; }
        public boolean isError() { return Level.ERROR.equals(level); }
        public boolean isWarning() { return Level.WARNING.equals(level); }
    }
}

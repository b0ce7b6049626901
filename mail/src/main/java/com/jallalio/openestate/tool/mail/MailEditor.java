package com.jallalio.openestate.tool.mail;

import com.jgoodies.forms.factories.Paddings;
import com.jallalio.openestate.impl.db.JdbcUtils;
import com.jallalio.openestate.impl.utils.Translatable;
import com.jallalio.openestate.tool.ImmoToolEnvironment;
import com.jallalio.openestate.tool.ImmoToolException;
import com.jallalio.openestate.tool.ImmoToolProject;
import com.jallalio.openestate.tool.ImmoToolTask;
import com.jallalio.openestate.tool.ImmoToolUtils;
import com.jallalio.openestate.tool.gui.AbstractI18nAction;
import com.jallalio.openestate.tool.gui.AbstractPanel;
import com.jallalio.openestate.tool.gui.DefaultFormBuilder;
import com.jallalio.openestate.tool.gui.DefaultSelectButton;
import com.jallalio.openestate.tool.gui.DefaultSplitButton;
import com.jallalio.openestate.tool.mail.db.DbMailAccount;
import com.jallalio.openestate.tool.mail.db.DbMailAddress;
import com.jallalio.openestate.tool.mail.db.DbMailFolder;
import com.jallalio.openestate.tool.mail.db.DbMailHeader;
import com.jallalio.openestate.tool.mail.db.DbMailMessage;
import com.jallalio.openestate.tool.mail.db.DbMailMessageHandler;
import com.jallalio.openestate.tool.mail.db.DbMailPart;
import com.jallalio.openestate.tool.mail.extensions.MailEditorExtension;
import com.jallalio.openestate.tool.mail.io.AbstractMailWriter;
import com.jallalio.openestate.tool.utils.AbstractRenderer;
import com.jallalio.openestate.tool.utils.HtmlToPlainText;
import com.jallalio.openestate.tool.utils.forms.NonEmptyComboBoxRule;
import com.jallalio.openestate.tool.utils.forms.ValidationHandler;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Desktop;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Map.Entry;
import java.util.TreeMap;

import javax.mail.Flags;
import javax.mail.MessagingException;
import javax.mail.Session;
import javax.mail.internet.AddressException;
import javax.mail.internet.ContentType;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;
import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.DefaultListModel;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTextField;
import javax.swing.ListModel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;
import javax.swing.filechooser.FileFilter;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;
import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.mail.Email;
import org.apache.commons.mail.EmailAttachment;
import org.apache.commons.mail.EmailException;
import org.apache.commons.mail.HtmlEmail;
import org.apache.commons.mail.MultiPartEmail;
import org.apache.commons.mail.SimpleEmail;
import org.apache.commons.text.StringEscapeUtils;
import org.gpl.JSplitButton.JSplitButton;
import org.gpl.JSplitButton.action.SplitButtonActionListener;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.tidy.Tidy;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

/**
 * This component is used to compose an outgoing e-mail.
 */
public class MailEditor extends AbstractPanel {

    private static class AttachmentList extends JList {

        private AttachmentList(ListModel dataModel) {
            super(dataModel);
        }

        @Override
        public String getToolTipText(MouseEvent event) {
            // locationToIndex returns the nearest row, so hovering below the last row still shows
            // that row's tooltip. It returns -1 only for an empty list.
            int index = locationToIndex(event.getPoint());
            if (index < 0) {
                return super.getToolTipText(event);
            }
            AttachmentItem attachment = (AttachmentItem) getModel().getElementAt(index);
            if (attachment == null) {
                return super.getToolTipText(event);
            }
            StringBuilder result = new StringBuilder();
            result.append("<html>");
            result.append("<div style=\"padding:3px;\">");
            // The name is escaped so markup in a file name is not rendered inside the HTML
            // tooltip.
            result.append("<b>").append(StringEscapeUtils.escapeXml11(attachment.getName())).append("</b>");
            result.append(" | ").append(ImmoToolUtils.getHumanReadableByteCount(attachment.getSize()));
            // The path is shortened in the middle to at most 50 characters.
            result.append("<br>").append(StringUtils.abbreviateMiddle(attachment.getFile().getPath(), "...", 50));
            result.append("</div></html>");
            return result.toString();
        }
    }


    /**
     * This option can be used to determine the available addresses to select for a new e-mail recipient.
     */
    public static enum RecipientMode {
        /**
         * All available e-mail recipients are shown.
         */
        ALL,
        /**
         * Only one {@link RecipientType#REPLY_TO} recipient is shown.
         */
        ONE_REPLY_TO,
        /**
         * No predefined recipients are shown.
         */
        NONE;
    }


    /**
     * This option is used to describe the type of an e-mail recipient.
     */
    public static enum RecipientType implements Translatable {
        /**
         * The e-mail is directly sent to the recipient.
         */
        TO(I18n.marktr("to")),
        /**
         * A copy of the e-mail is sent to the recipient.
         */
        CC(I18n.marktr("copy (CC)")),
        /**
         * A blind copy of the e-mail is sent to the recipient.
         */
        BCC(I18n.marktr("blind copy (BCC)")),
        /**
         * Any reply to the outgoing e-mail is addressed to the recipient.
         */
        REPLY_TO(I18n.marktr("reply to"));

        /**
         * Returns the {@link RecipientType} type that corresponds to the provided type of a recipient value.
         *
         * @param addressType a recipient value or NULL
         * @return the corresponding {@link RecipientType} value or NULL
         */
        public static RecipientType fromDbMailAddressType(final DbMailAddress.Type addressType) {
            // Any other type, FROM included, and null map to null. startup skips addresses of such
            // types.
            if (DbMailAddress.Type.TO.equals(addressType)) {
                return RecipientType.TO;
            } else if (DbMailAddress.Type.CC.equals(addressType)) {
                return RecipientType.CC;
            } else if (DbMailAddress.Type.BCC.equals(addressType)) {
                return RecipientType.BCC;
            } else if (DbMailAddress.Type.REPLY_TO.equals(addressType)) {
                return RecipientType.REPLY_TO;
            }
            return null;
        }

        private final String i18nKey;

        private RecipientType(String i18nKey) {
            this.i18nKey = i18nKey;
        }

        public String getTranslation() {
            return ImmoToolUtils.getI18nString(MailEditor.class, i18nKey);
        }

        public String getTranslation(Locale locale) {
            return ImmoToolUtils.getI18nString(MailEditor.class, i18nKey, locale);
        }
    }


    /**
     * This mode is used to describe the default text and recipients to fill into a new message.
     */
    public static enum ViewMode implements Translatable {
        /**
         * An empty e-mail draft is shown.
         */
        NEW(I18n.marktr("compose a new e-mail")),
        /**
         * An existing e-mail draft is shown.
         */
        DRAFT(I18n.marktr("edit a draft")),
        /**
         * An e-mail template is shown.
         */
        TEMPLATE(I18n.marktr("edit a template")),
        /**
         * A reply for an existing e-mail is shown.
         */
        REPLY(I18n.marktr("reply to an e-mail")),
        /**
         * A forward for an existing e-mail is shown.
         */
        FORWARD(I18n.marktr("forward an e-mail"));
        private final String i18nKey;

        private ViewMode(final String i18nKey) {
            this.i18nKey = i18nKey;
        }

        public String getTranslation() {
            return ImmoToolUtils.getI18nString(MailEditor.class, i18nKey);
        }

        public String getTranslation(Locale locale) {
            return ImmoToolUtils.getI18nString(MailEditor.class, i18nKey, locale);
        }
    }


    /**
     * This option describes how the message was saved.
     */
    public static enum SaveMode {
        /**
         * The message was saved as a draft.
         */
        DRAFT,
        /**
         * The message was saved as a template.
         */
        TEMPLATE,
        /**
         * The message was saved into the outbox.
         */
        OUTBOX;
    }


    /**
     * This interface describes an address or recipient of an outgoing e-mail.
     */
    public static interface Address {

        /**
         * @param other another address
         * @return TRUE, if the other address is compatible with this address
         */
        @Override
        boolean equals(Object other);

        /**
         * @return the {@link InternetAddress} representation of this address
         */
        InternetAddress[] getInternetAddresses();

        /**
         * @return the hashcode representation of this address
         */
        @Override
        int hashCode();

        /**
         * @return TRUE, if this address is NULL, empty or invalid.
         */
        boolean isBlank();
    }


    /**
     * This interface is used to provide the custom input field for an {@link Address} value.
     */
    public static interface AddressField {

        /**
         * Registers a new key input listener for this address field.
         *
         * @param listener the listener to add
         */
        void addKeyListener(KeyListener listener);

        /**
         * @return the current input as {@link Address} value
         */
        Address getAddress();

        /**
         * @return the UI component of this address field
         */
        JComponent getComponent();

        /**
         * Removes a key input listener from this address field.
         *
         * @param listener the listener to remove
         */
        void removeKeyListener(KeyListener listener);

        /**
         * Requests the input focus on this address field.
         */
        void requestFocus();

        /**
         * Defines the {@link Address} value for this address field.
         *
         * @param value an address or NULL
         */
        void setAddress(Address value);
    }


    /**
     * This interface is used to handle an {@link Address} value. It provides functionality to create new {@link Address}
     * elements and to load those from the provided {@link InternetAddress} data.
     */
    public static interface AddressHandler {

        /**
         * Adds recipients to an {@link Email} for a provided address.
         *
         * @param address    address to used to add recipients
         * @param recipient  the recipient type
         * @param email      the target {@link Email}
         * @param attributes a map with contact data, that is stored in the e-mail header
         */
        void addRecipient(Address address, MailEditor.RecipientType recipient, Email email, Map<Long, String> attributes);

        /**
         * @param address an {@link InternetAddress} value
         * @return a new {@link Address} as representative for the provided {@link InternetAddress}
         */
        Address createAddress(InternetAddress address);

        /**
         * @param address an {@link Address} or NULL
         * @return a new user interface to edit an {@link Address}
         */
        AddressField createAddressField(Address address);

        /**
         * Loads an {@link Address} for the provided {@link InternetAddress} value.
         *
         * @param address an {@link InternetAddress} value
         * @return a new {@link Address} as representative for the provided {@link InternetAddress}
         */
        Address loadAddress(InternetAddress address);
    }


    /**
     * This default implementation of an {@link Address} stores a raw string value and provides functionality to convert
     * this into an {@link InternetAddress} array.
     */
    public static class DefaultAddress implements Address {

        private String value;


        /**
         * Creates a new address.
         *
         * @param value an initial value for the new {@link DefaultAddress}
         */
        public DefaultAddress(String value) {
            this.value = value;
        }


        @Override
        public boolean equals(Object other) {
            // Equality compares hash codes. Every blank or whitespace-only value therefore equals
            // every other, since all of them hash to 0.
            if (other instanceof DefaultAddress) {
                return hashCode() == other.hashCode();
            }
            return false;
        }

        @Override
        public InternetAddress[] getInternetAddresses() {
            // This never returns null; empty or whitespace-only input gives an empty array. A
            // single valid address is converted to its IDN form. Anything else is parsed as a
            // comma-separated list in non-strict mode, and only entries passing isValidMailAddress
            // are kept. Parse errors are logged, and whatever was collected so far is returned.
            String value = StringUtils.trimToNull(this.value);
            if (value == null) {
                return new InternetAddress[0];
            }

            List<InternetAddress> result = new ArrayList<>();
            if (ImmoToolUtils.isValidMailAddress(value)) {
                try {
                    result.add(new InternetAddress(ImmoToolUtils.toIdnMailAddress(value), null));
                } catch (Exception ex) {
                    LOGGER.warn("Can't parse internet address!");
                    LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
                }
            } else {
                try {
                    InternetAddress[] parsedAddresses = InternetAddress.parse(value, false);
                    if (!ArrayUtils.isEmpty(parsedAddresses)) {
                        for (InternetAddress parsedAddress : parsedAddresses) {
                            if (ImmoToolUtils.isValidMailAddress(parsedAddress.getAddress())) {
                                result.add(ImmoToolUtils.toIdnInternetAddress(parsedAddress));
                            }
                        }
                    }
                } catch (Exception ex) {
                    LOGGER.warn("Can't parse internet address!");
                    LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
                }
            }

            return result.toArray(new InternetAddress[result.size()]);
        }

        /**
         * @return the stored raw value for this address
         */
        public String getValue() {
            return value;
        }

        @Override
        public int hashCode() {
            if (!StringUtils.isBlank(value)) {
                return value.hashCode();
            }
            return 0;
        }

        @Override
        public boolean isBlank() {
            // Text that yields no valid address counts as blank. getEmailRecipients drops such
            // rows, and Backspace or Delete can remove them.
            return ArrayUtils.isEmpty(getInternetAddresses());
        }

        /**
         * Updates the raw value for this address.
         *
         * @param value the new raw address value
         */
        public void setValue(String value) {
            this.value = value;
        }
    }


    /**
     * This is a default implementation of the interface {@link AddressField}. It just uses a simple {@link JTextField}
     * as input field.
     */
    public static class DefaultAddressField implements AddressField {

        private JTextField field;


        /**
         * Creates a new and empty address field.
         */
        public DefaultAddressField() {
            this((Address) null);
        }

        /**
         * Creates a new address field with some predefined value.
         *
         * @param address an {@link Address} value or NULL
         */
        public DefaultAddressField(Address address) {
            field = new JTextField();
            setAddress(address);
        }


        @Override
        public void addKeyListener(KeyListener listener) {
            field.addKeyListener(listener);
        }

        @Override
        public Address getAddress() {
            // This never returns null; the text is trimmed.
            return new DefaultAddress(field.getText().trim());
        }

        @Override
        public JComponent getComponent() {
            return field;
        }

        @Override
        public void removeKeyListener(KeyListener listener) {
            field.removeKeyListener(listener);
        }

        @Override
        public void requestFocus() {
            field.requestFocusInWindow();
        }

        @Override
        public final void setAddress(Address value) {
            // Null, or an address without valid entries, empties the field. Several addresses are
            // joined with ", ", which getInternetAddresses parses back into the same list.
            InternetAddress[] address = (value != null) ? value.getInternetAddresses() : null;
            if (address != null && !ArrayUtils.isEmpty(address)) {
                List<String> result = new ArrayList<>();
                for (InternetAddress addressItem : address) {
                    String s = addressItem.toUnicodeString();
                    if (!StringUtils.isBlank(s)) {
                        result.add(s.trim());
                    }
                }

                field.setText(StringUtils.join(result, ", "));
                // Caret position 0 keeps the start of a long list visible.
                field.setCaretPosition(0);
            } else {
                field.setText("");
            }
        }
    }


    /**
     * This default implementation is used to store recipients inside an {@link Email} and to read them from the provided
     * {@link DefaultAddress} values.
     */
    public static class DefaultAddressHandler implements AddressHandler {

        @Override
        public void addRecipient(Address address, MailEditor.RecipientType recipient, Email email, Map<Long, String> attributes) {
            // Null arguments, or an address without valid entries, add nothing; the attributes map
            // is never touched. Each address is added separately, so a failing one is logged and
            // the rest still go in.
            if (address == null || recipient == null || email == null) {
                return;
            }

            InternetAddress[] addresses = address.getInternetAddresses();
            if (ArrayUtils.isEmpty(addresses)) {
                return;
            }

            for (InternetAddress addr : addresses) {
                if (addr == null) {
                    continue;
                }

                try {
                    String eMail = addr.getAddress();
                    String name = addr.getPersonal();

                    switch (recipient) {
                        case TO:
                            email.addTo(eMail, name);
                            break;
                        case CC:
                            email.addCc(eMail, name);
                            break;
                        case BCC:
                            email.addBcc(eMail, name);
                            break;
                        case REPLY_TO:
                            email.addReplyTo(eMail, name);
                            break;
                    }
                } catch (Exception ex) {
                    LOGGER.warn("Can't add recipient: " + addr.toUnicodeString());
                    LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
                }
            }
        }

        @Override
        public Address createAddress(InternetAddress value) {
            // Null yields an empty address, which counts as blank.
            return new DefaultAddress((value != null) ? value.toUnicodeString() : "");
        }

        @Override
        public AddressField createAddressField(Address value) {
            return new DefaultAddressField(value);
        }

        @Override
        public Address loadAddress(InternetAddress value) {
            return createAddress(value);
        }
    }

    private static class AttachmentItem {

        private File file;
        private String name;
        private long size;

        private AttachmentItem(File file, String name) {
            // The path is made absolute and the size read once, at creation. Later changes to the
            // file do not affect getSize. A missing file has length 0.
            this.file = file.getAbsoluteFile();
            this.size = file.length();
            this.name = name;
        }

        public File getFile() {
            return file;
        }

        public String getName() {
            // Falls back to the file name when no name is set. Renaming only changes this display
            // name, not the file on disk.
            if (name != null) {
                return name;
            }

            return (file != null) ? file.getName() : "";
        }

        public long getSize() {
            return (size > 0) ? size : 0;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    private static class AttachmentItemRenderer extends AbstractRenderer {

        private Icon fileIcon;


        public AttachmentItemRenderer() {
            fileIcon = ImmoToolEnvironment.getResourceIcon("file_new.png", 16);
            setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
        }

        protected void initValue(Object value) {
            if (value == null) {
                setText("");
                setIcon(null);
            } else {
                AttachmentItem item = (AttachmentItem) value;
                setIcon(fileIcon);
                setText(item.getName());
            }
        }
    }

    private static class RecipientField {

        private DefaultSelectButton typeButton;
        private AddressField addressField;


        public RecipientField(AddressField addressField) {
            super();

            this.addressField = addressField;

            typeButton = new DefaultSelectButton(DefaultSelectButton.SINGLE_SELECTION);
            typeButton.setHorizontalAlignment(SwingConstants.RIGHT);
            // Option keys are enum names, which getType maps back with valueOf. Renaming a
            // constant changes its key.
            for (MailEditor.RecipientType type : MailEditor.RecipientType.values()) {
                typeButton.addOption(type.name(), StringUtils.capitalize(type.getTranslation()) + ":");
            }
        }

        public RecipientField(AddressField addressField, MailEditor.RecipientType type, Address address) {
            this(addressField);
            setAddress(address);
            setType(type);
        }


        public final Address getAddress() {
            return addressField.getAddress();
        }

        public final MailEditor.RecipientType getType() {
            String key = typeButton.getSelectedKey();
            return (key != null) ? MailEditor.RecipientType.valueOf(key) : null;
        }

        public final void setAddress(Address address) {
            addressField.setAddress(address);
        }

        public final void setType(MailEditor.RecipientType type) {
            // type must not be null.
            typeButton.setSelected(type.name(), true);
            typeButton.updateText();
        }
    }


    private class AttachmentAddAction extends AbstractI18nAction {

        public AttachmentAddAction() {
            setSmallIcon(MailPlugin.getResourceIcon("attachment.png", 16));
            updateLocalization();
        }

        @Override
        public void actionPerformed(ActionEvent ev) {
            doAttachmentAdd();
        }

        protected void updateLocalization() {
            setName(StringUtils.capitalize(I18N.tr("add attachment")));
            setShortDescription(I18N.tr("Add an attachment to the message."));
        }
    }


    private class AttachmentOpenAction extends AbstractI18nAction {

        public AttachmentOpenAction() {
            setSmallIcon(ImmoToolEnvironment.getResourceIcon("file_open.png", 16));
            updateLocalization();
        }

        @Override
        public void actionPerformed(ActionEvent ev) {
            doAttachmentOpen();
        }

        protected void updateLocalization() {
            setName(StringUtils.capitalize(I18N.tr("open attachment")));
            setShortDescription(I18N.tr("Open the attachment with an external program."));
        }
    }


    private class AttachmentRemoveAction extends AbstractI18nAction {

        public AttachmentRemoveAction() {
            setSmallIcon(ImmoToolEnvironment.getResourceIcon("edit_remove.png", 16));
            updateLocalization();
        }

        @Override
        public void actionPerformed(ActionEvent ev) {
            doAttachmentRemove();
        }

        protected void updateLocalization() {
            setName(StringUtils.capitalize(I18N.tr("remove attachment")));
            setShortDescription(I18N.tr("Remove the selected attachments from the message."));
        }
    }


    private class AttachmentRenameAction extends AbstractI18nAction {

        public AttachmentRenameAction() {
            setSmallIcon(ImmoToolEnvironment.getResourceIcon("edit.png", 16));
            updateLocalization();
        }

        @Override
        public void actionPerformed(ActionEvent ev) {
            doAttachmentRename();
        }

        protected void updateLocalization() {
            setName(StringUtils.capitalize(I18N.tr("rename attachnemt")));
            setShortDescription(I18N.tr("Cange the file name of the selected attachment."));
        }
    }


    private class SaveAsDraftAction extends AbstractI18nAction {

        public SaveAsDraftAction() {
            setSmallIcon(MailPlugin.getResourceIcon("folder_drafts.png", 16));
            updateLocalization();
        }

        @Override
        public void actionPerformed(ActionEvent ev) {
            doSaveAsDraft();
        }

        protected void updateLocalization() {
            setName(StringUtils.capitalize(I18N.tr("save as draft")));
            setShortDescription(I18N.tr("Save current message as draft into mailbox."));
        }
    }


    private class SaveAsFileAction extends AbstractI18nAction {

        public SaveAsFileAction() {
            setSmallIcon(ImmoToolEnvironment.getResourceIcon("file_export.png", 16));
            updateLocalization();
        }

        @Override
        public void actionPerformed(ActionEvent ev) {
            doSaveAsFile();
        }

        protected void updateLocalization() {
            setName(StringUtils.capitalize(I18N.tr("save as file")));
            setShortDescription(I18N.tr("Save current message as file to harddisk."));
        }
    }


    private class SaveAsTemplateAction extends AbstractI18nAction {

        public SaveAsTemplateAction() {
            setSmallIcon(MailPlugin.getResourceIcon("folder_templates.png", 16));
            updateLocalization();
        }

        @Override
        public void actionPerformed(ActionEvent ev) {
            doSaveAsTemplate();
        }

        protected void updateLocalization() {
            setName(StringUtils.capitalize(I18N.tr("save as template")));
            setShortDescription(I18N.tr("Save current message as template into mailbox."));
        }
    }


    private static final Logger LOGGER = LoggerFactory.getLogger(MailEditor.class);

    private static final I18n I18N = I18nFactory.getI18n(MailEditor.class);

    /**
     * These are FormLayout columns: a label column at least 65dlu wide (or its preferred width), a
     * 3dlu gap, and a growing field column. Every builder using this layout puts labels in column
     * 1 and fields in column 3.
     */
    private static final String SETTINGS_LAYOUT = "fill:[65dlu,pref], 3dlu, 50dlu:grow";

    /**
     * The backup check runs every 60 * 1000 = 60000 ms, i.e. once a minute.
     */
    private static final int TEMP_SAVE_INTERVAL = 60 * 1000;

    /**
     * Shared by every editor; it is written only through the synchronized setter.
     */
    private static File lastAttachmentLocation = null;

    private final boolean saveAsTemporaryDraft;

    private final MailEditor.RecipientMode recipientMode;


    private AddressHandler addressHandler;
    private ValidationHandler validationHandler;
    private DbMailAccount currentAccount = null;

    /**
     * That ID of the referenced message is filled for replies. The field is empty for new messages.
     */
    private long referencedMessageId = 0;

    /**
     * The MIME ID of the referenced message is filled for replies. The field is empty for new messages.
     */
    private String referencedMessageMimeId = null;

    private DbMailMessage tempDraftMessage = null;
    private long tempDraftMessageHash = 0L;
    private long tempDraftAccountId = 0L;
    private Map<Long, File> tempDownloadedFiles = null;
    private Map<DbMailFolder.SpecialType, DbMailMessage> savedMessages;
    private Map<DbMailFolder.SpecialType, Long> savedMessageAccountIds;

    /**
     * This field contains a {@link List} with recipient addresses for a new e-mail, that were initialized with
     * {@link DbMailAddress#value} database values.
     */
    private List<DbMailAddress> preLoadedAddresses = null;
    private long savedMessageHash = 0L;
    private Timer tempDraftTimer = null;
    private int fixedSettingsHeight = 0;
    private ViewMode mode = ViewMode.NEW;

    /**
     * The list of {@link MailEditorExtension} elements used by this {@link MailEditor}.
     */
    private List<MailEditorExtension> extensions;

    private JButton attachmentButton;
    private DefaultSplitButton saveButton;

    private JButton optionsButton;
    private JRadioButtonMenuItem modeHtmlButton;
    private JRadioButtonMenuItem modePlainButton;
    private JRadioButtonMenuItem priorityLowButton;
    private JRadioButtonMenuItem priorityNormalButton;
    private JRadioButtonMenuItem priorityHighButton;
    private JRadioButtonMenuItem priorityDisabledButton;
    private JCheckBoxMenuItem notifyReceptionButton;

    private JSplitPane topSplitPane;
    private JSplitPane mainSplitPane;

    private JPanel attachmentPanel;
    private JLabel attachmentInfoLabel;
    private JList attachmentList;

    private JLabel accountLabel;
    private JComboBox accountBox;

    private JLabel subjectLabel;
    private JTextField subjectField;

    private DefaultFormBuilder recipientsFormBuilder;
    private JPanel recipientsPanel;
    private JScrollPane recipientsPanelScroller;
    private ArrayList<RecipientField> recipientFields;

    private MailEditorPane mailEditor;


    /**
     * Creates a default and empty e-mail editor with an {@link RecipientMode#ALL} mode.
     */
    public MailEditor() {
        this(null, false);
    }

    /**
     * Creates a default and empty e-mail editor with an {@link RecipientMode#ALL} mode.
     *
     * @param saveAsTemporaryDraft this option allows saving the message periodically as a temporary draft
     */
    public MailEditor(boolean saveAsTemporaryDraft) {
        this(null, saveAsTemporaryDraft);
    }

    /**
     * Creates a new e-mail editor with the provided {@link RecipientMode}.
     *
     * @param recipientMode the mode to use to select new recipients
     */
    public MailEditor(RecipientMode recipientMode) {
        this(recipientMode, false);
    }

    /**
     * Creates a new e-mail editor with the provided {@link RecipientMode}.
     *
     * @param recipientMode        the mode to use to select new recipients
     * @param saveAsTemporaryDraft this option allows saving the message periodically as a temporary draft
     */
    public MailEditor(RecipientMode recipientMode, boolean saveAsTemporaryDraft) {
        // A null recipient mode means ALL.
        this.recipientMode = (recipientMode != null) ? recipientMode : RecipientMode.ALL;
        this.saveAsTemporaryDraft = saveAsTemporaryDraft;
        this.recipientFields = new ArrayList<>();
        this.savedMessages = new EnumMap<>(DbMailFolder.SpecialType.class);
        this.savedMessageAccountIds = new EnumMap<>(DbMailFolder.SpecialType.class);
        build();
    }

    /**
     * Add a new recipient to the message.
     *
     * @param type  the recipient type
     * @param value the recipient address
     */
    public void addRecipient(final RecipientType type, Address value) {
        // Creates an empty field through the active handler and fills it through RecipientField.
        // type must not be null.
        AddressField field = addressHandler.createAddressField(null);
        addRecipient(new RecipientField(field, type, value));
    }

    private void addRecipient(final RecipientField field) {
        Runnable process = new Runnable() {
            @Override
            public void run() {
                field.addressField.addKeyListener(new KeyAdapter() {

                    @Override
                    public void keyPressed(KeyEvent e) {
                        // keyPressed runs before the text field applies the key, so the address
                        // read here is the text as it was before this key. A Backspace that
                        // deletes the last character therefore leaves the row in place. Only a
                        // further press on the already empty field removes it.
                        if (KeyEvent.VK_ENTER == e.getKeyCode()) {
                            int fieldIndex = recipientFields.indexOf(field);
                            if (fieldIndex < 0) {
                                return;
                            }

                            final Address address = field.getAddress();
                            // This handles Enter on the last row. A filled address opens a new row
                            // of the same type in ALL mode, or moves focus to the subject in
                            // ONE_REPLY_TO mode; in NONE mode nothing happens. An empty last row
                            // always moves focus to the subject. Enter on any other row moves to
                            // the next row.
                            if (fieldIndex + 1 >= recipientFields.size()) {
                                if (address != null && !address.isBlank()) {
                                    if (RecipientMode.ONE_REPLY_TO.equals(recipientMode)) {
                                        subjectField.requestFocus();
                                    } else if (RecipientMode.ALL.equals(recipientMode)) {
                                        addRecipient(field.getType(), null);
                                    }
                                } else {
                                    subjectField.requestFocus();
                                }
                            } else {
                                recipientFields.get(fieldIndex + 1).addressField.requestFocus();
                            }
                        } else if (KeyEvent.VK_BACK_SPACE == e.getKeyCode() || KeyEvent.VK_DELETE == e.getKeyCode()) {
                            final Address address = field.getAddress();
                            // Only ALL mode lets a key remove rows, and removeRecipient still
                            // keeps at least one row. Text that yields no valid address counts as
                            // blank here.
                            if ((address == null || address.isBlank()) && RecipientMode.ALL.equals(recipientMode)) {
                                removeRecipient(field);
                            }
                        }
                    }
                });

                // The form builder can only append rows. Removal goes through updateRecipients,
                // which rebuilds the whole panel.
                recipientsFormBuilder.add(field.typeButton).xy(1, recipientsFormBuilder.nextRow());
                recipientsFormBuilder.add(field.addressField.getComponent()).xy(3, recipientsFormBuilder.row());
                recipientsPanel.revalidate();
                recipientsPanel.repaint();
                // The row enters recipientFields only after its form row exists, and before
                // updateMainDivider, which reads the list size.
                recipientFields.add(field);
                field.addressField.requestFocus();

                updateMainDivider();
                scrollRecipientsToBottom();
            }
        };
        // invokeAndWait keeps this synchronous even off the event thread. Callers such as
        // updateAccount can therefore take the new row from the end of recipientFields right after
        // the call.
        if (SwingUtilities.isEventDispatchThread()) {
            process.run();
        } else {
            try {
                SwingUtilities.invokeAndWait(process);
            } catch (Exception ex) {
                LOGGER.error("Can't add recipient!");
                LOGGER.error("> " + ex.getLocalizedMessage(), ex);
            }
        }
    }

    private void build() {
        this.validationHandler = ImmoToolUtils.createValidationHandler();
        this.addressHandler = null;
        this.extensions = new ArrayList<>();

        try {
            for (MailEditorExtension extension : MailPluginUtils.getMailEditorExtensions()) {
                try {
                    // The extension is added before its handler is requested, so it stays active
                    // even if getAddressHandler throws. The first extension returning a non-null
                    // handler supplies it.
                    extensions.add(extension);

                    if (addressHandler == null) {
                        addressHandler = extension.getAddressHandler();
                    }
                } catch (Exception ex) {
                    LOGGER.warn("Can't load mail-editor-extension!");
                    LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
                }
            }
        } catch (Exception ex) {
            LOGGER.warn("Can't load mail-editor-extensions!");
            LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
        }

        if (addressHandler == null) {
            addressHandler = new DefaultAddressHandler();
        }

        buildButtons();

        setLayout(new BorderLayout(5, 5));
        add(buildMainPanel(), BorderLayout.CENTER);

        updateLocalization();
        validationHandler.init();
    }

    private JComponent buildMailAttachmentPanel() {
        // build attachment list
        DefaultListModel dataModel = new DefaultListModel();
        dataModel.addListDataListener(new ListDataListener() {
            @Override
            public void intervalAdded(ListDataEvent e) {
                // initMessage disables the list while filling the model, so these events do not
                // recompute the totals once per item. startup updates the panel once afterwards.
                if (!attachmentList.isEnabled()) {
                    return;
                }
                MailEditor.this.updateAttachments();
            }

            @Override
            public void intervalRemoved(ListDataEvent e) {
                if (!attachmentList.isEnabled()) {
                    return;
                }
                MailEditor.this.updateAttachments();
            }

            @Override
            public void contentsChanged(ListDataEvent e) {
                if (!attachmentList.isEnabled()) {
                    return;
                }
                MailEditor.this.updateAttachments();
            }
        });

        attachmentList = new MailEditor.AttachmentList(dataModel);
        attachmentList.setCellRenderer(new AttachmentItemRenderer());
        attachmentList.addMouseListener(new MouseAdapter() {

            @Override
            public void mouseClicked(MouseEvent e) {
                if (SwingUtilities.isLeftMouseButton(e) && e.getClickCount() == 2) {
                    if (attachmentList.getSelectedIndex() > -1) {
                        doAttachmentOpen();
                    }
                } else if (SwingUtilities.isRightMouseButton(e) && e.getClickCount() == 1) {

                    int[] indices = attachmentList.getSelectedIndices();
                    int location = attachmentList.locationToIndex(e.getPoint());
                    // A right-click inside an existing selection keeps it; a click elsewhere
                    // selects only the clicked row. The popup then acts on what was clicked.
                    if (location > -1 && !ArrayUtils.contains(indices, location)) {
                        attachmentList.setSelectedIndex(location);
                    }
                    if (attachmentList.getSelectedIndex() > -1) {
                        JPopupMenu menu = new JPopupMenu();
                        menu.add(new MailEditor.AttachmentOpenAction());
                        menu.add(new MailEditor.AttachmentRenameAction());
                        menu.addSeparator();
                        menu.add(new MailEditor.AttachmentRemoveAction());
                        menu.show(attachmentList, e.getPoint().x, e.getPoint().y);
                    }
                }
            }
        });

        attachmentInfoLabel = new JLabel();
        attachmentInfoLabel.setBackground(attachmentList.getBackground());
        attachmentInfoLabel.setOpaque(true);

        JScrollPane listScroller = new JScrollPane(attachmentList);
        listScroller.setBorder(Paddings.EMPTY);
        listScroller.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);

        attachmentPanel = new JPanel(new BorderLayout(5, 5));
        attachmentPanel.setBackground(attachmentList.getBackground());
        attachmentPanel.setOpaque(true);
        attachmentPanel.add(attachmentInfoLabel, BorderLayout.NORTH);
        attachmentPanel.add(listScroller, BorderLayout.CENTER);

        return attachmentPanel;
    }

    private JComponent buildMailMessagePanel() {
        mailEditor = new MailEditorPane();
        return mailEditor;
    }

    private JComponent buildMailSettingsPanel() {
        // sender account selector
        accountLabel = new JLabel();
        accountLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        accountLabel.setFont(accountLabel.getFont().deriveFont(Font.BOLD));
        accountBox = new JComboBox();
        accountBox.setRenderer(new MailPluginUtils.MailFromRenderer());
        accountBox.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent ev) {
                if (!accountBox.isEnabled()) {
                    return;
                }
                updateAccount(false);
            }
        });
        validationHandler.putRule(accountBox, new NonEmptyComboBoxRule(accountBox));

        // subject
        subjectLabel = new JLabel();
        subjectLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        subjectLabel.setFont(subjectLabel.getFont().deriveFont(Font.BOLD));
        subjectField = new JTextField();
        subjectField.addKeyListener(new KeyAdapter() {

            @Override
            public void keyPressed(KeyEvent e) {
                if (KeyEvent.VK_ENTER == e.getKeyCode()) {
                    // do nothing here
                } else if (KeyEvent.VK_BACK_SPACE == e.getKeyCode() || KeyEvent.VK_DELETE == e.getKeyCode()) {
                    // Backspace or Delete in an empty subject returns focus to the last recipient
                    // row.
                    if (StringUtils.isEmpty(subjectField.getText())) {
                        int fieldIndex = recipientFields.size() - 1;
                        if (fieldIndex < 0) {
                            return;
                        }

                        scrollRecipientsToBottom();
                        recipientFields.get(fieldIndex).addressField.requestFocus();
                    }
                }
            }
        });
        validationHandler.putRule(subjectField, ValidationHandler.NOT_BLANK);

        // recipients
        recipientsPanel = new JPanel();
        recipientsFormBuilder = DefaultFormBuilder.create(SETTINGS_LAYOUT, recipientsPanel);

        recipientsPanelScroller = new JScrollPane(recipientsPanel);
        recipientsPanelScroller.setBorder(Paddings.EMPTY);

        // account settings
        DefaultFormBuilder accountMainFormBuilder = DefaultFormBuilder.create(SETTINGS_LAYOUT);
        accountMainFormBuilder.add(accountLabel).xy(1, accountMainFormBuilder.nextRow());
        accountMainFormBuilder.add(accountBox).xy(3, accountMainFormBuilder.row());

        DefaultFormBuilder accountSubjectFormBuilder = DefaultFormBuilder.create(SETTINGS_LAYOUT);
        accountSubjectFormBuilder.add(subjectLabel).xy(1, accountSubjectFormBuilder.nextRow());
        accountSubjectFormBuilder.add(subjectField).xy(3, accountSubjectFormBuilder.row());

        JPanel accountSettingsPanel = new JPanel(new BorderLayout(5, 5));
        accountSettingsPanel.add(accountMainFormBuilder.getPanel(), BorderLayout.NORTH);
        accountSettingsPanel.add(recipientsPanelScroller, BorderLayout.CENTER);
        accountSettingsPanel.add(accountSubjectFormBuilder.getPanel(), BorderLayout.SOUTH);
        accountSettingsPanel.setBorder(BorderFactory.createEmptyBorder(0, 0, 5, 5));

        // This is the height of everything except the recipient rows: account row, 5 px gap,
        // subject row, 5 px gap and 5 px bottom border. The gaps come from the BorderLayout vgap
        // and the empty border above. Two 20 px rows give 20 + 5 + 20 + 5 + 5 = 55.
        this.fixedSettingsHeight = 0;
        fixedSettingsHeight += accountMainFormBuilder.getPanel().getPreferredSize().height;
        fixedSettingsHeight += 5;
        fixedSettingsHeight += accountSubjectFormBuilder.getPanel().getPreferredSize().height;
        fixedSettingsHeight += 5;
        fixedSettingsHeight += 5;

        return accountSettingsPanel;
    }

    private JComponent buildMainPanel() {
        topSplitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT);
        // All extra width goes to the settings side. The attachment panel stays hidden until
        // updateAttachments finds at least one item.
        topSplitPane.setResizeWeight(1.0);
        topSplitPane.setLeftComponent(buildMailSettingsPanel());
        topSplitPane.setRightComponent(buildMailAttachmentPanel());
        topSplitPane.getRightComponent().setVisible(false);
        topSplitPane.setBorder(Paddings.EMPTY);

        mainSplitPane = new JSplitPane(JSplitPane.VERTICAL_SPLIT);
        mainSplitPane.setTopComponent(topSplitPane);
        mainSplitPane.setBottomComponent(buildMailMessagePanel());
        mainSplitPane.setBorder(Paddings.EMPTY);
        mainSplitPane.setDividerLocation(fixedSettingsHeight);

        return mainSplitPane;
    }

    private void buildButtons() {
        attachmentButton = new JButton(new MailEditor.AttachmentAddAction());
        saveButton = new DefaultSplitButton();
        saveButton.setIcon(ImmoToolEnvironment.getResourceIcon("file_save.png", 16));
        saveButton.setBounds(attachmentButton.getBounds());
        saveButton.addSplitButtonActionListener(new SplitButtonActionListener() {

            // The main part of the button saves as a draft; other targets are in the popup menu.
            public void buttonClicked(ActionEvent e) {
                doSave();
            }

            public void splitButtonClicked(ActionEvent e) {
            }
        });

        JPopupMenu menu = new JPopupMenu();
        menu.add(new MailEditor.SaveAsFileAction());
        menu.addSeparator();
        menu.add(new MailEditor.SaveAsDraftAction());
        menu.add(new MailEditor.SaveAsTemplateAction());
        saveButton.setPopupMenu(menu);

        optionsButton = new JButton();
        optionsButton.setIcon(ImmoToolEnvironment.getResourceIcon("configure.png", 16));
        optionsButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                showMessageOptions(optionsButton, 0, optionsButton.getSize().height);
            }
        });

        ButtonGroup modeButtonGroup = new ButtonGroup();
        modeHtmlButton = new JRadioButtonMenuItem();
        modeHtmlButton.setSelected(true);
        modeHtmlButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent ev) {
                mailEditor.setMode(MailEditorPane.Mode.HTML_ONLY);
            }
        });
        modeButtonGroup.add(modeHtmlButton);

        modePlainButton = new JRadioButtonMenuItem();
        modePlainButton.setSelected(false);
        modePlainButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent ev) {
                mailEditor.setMode(MailEditorPane.Mode.TEXT_ONLY);
            }
        });
        modeButtonGroup.add(modePlainButton);

        ButtonGroup priorityButtonGroup = new ButtonGroup();
        priorityNormalButton = new JRadioButtonMenuItem();
        priorityButtonGroup.add(priorityNormalButton);

        priorityLowButton = new JRadioButtonMenuItem();
        priorityButtonGroup.add(priorityLowButton);

        priorityHighButton = new JRadioButtonMenuItem();
        priorityButtonGroup.add(priorityHighButton);

        priorityDisabledButton = new JRadioButtonMenuItem();
        // Preselected, so no priority header is written unless the user or the account picks a
        // priority.
        priorityDisabledButton.setSelected(true);
        priorityButtonGroup.add(priorityDisabledButton);

        notifyReceptionButton = new JCheckBoxMenuItem();
    }

    /**
     * Cleans all temporary status information of this e-mail editor. All used resources must be freed manually before
     * the editor is closed.
     */
    public void cleanup() {
        // delete temporary downloaded files
        if (tempDownloadedFiles != null) {
            // Attachments loaded from a stored message point at these downloaded files. After this
            // call those items can no longer be opened or attached.
            for (File file : tempDownloadedFiles.values()) {
                FileUtils.deleteQuietly(file);
            }
        }

        // stop 'save as temporary draft' timer
        if (tempDraftTimer != null) {
            tempDraftTimer.stop();
        }

        // remove the temorary draft message
        if (tempDraftMessage != null && tempDraftMessage.id > 0) {
            // Only a backup that reached the database, with a positive ID, is removed. The removal
            // is handed to removeMessagesInBackground.
            MailHandler mailHandler = MailPlugin.getMailHandler();
            mailHandler.removeMessagesInBackground(new long[]{tempDraftMessage.id});
        }
    }

    /**
     * Reset to default values.
     */
    private void clear() {
        Runnable process = new Runnable() {
            @Override
            public void run() {
                // cleanup runs first, so files, the timer and any backup from the previous message
                // are released before the form is reset.
                cleanup();

                // clear controls
                mailEditor.setMode(MailEditorPane.Mode.TEXT_ONLY);
                mailEditor.setPlainText("");
                mailEditor.setHtmlText("");
                subjectField.setText("");
                ((DefaultListModel) attachmentList.getModel()).removeAllElements();
                updateAttachments();
                // This empties the list directly, bypassing removeRecipient, which would keep one
                // row. The default TO row is added later by updateAccount.
                recipientFields.clear();
                updateRecipients();
                updateMainDivider();
            }
        };
        if (SwingUtilities.isEventDispatchThread()) {
            process.run();
        } else {
            try {
                SwingUtilities.invokeAndWait(process);
            } catch (Exception ex) {
                LOGGER.error("Can't add recipient!");
                LOGGER.error("> " + ex.getLocalizedMessage(), ex);
            }
        }
    }

    private void doAttachmentAdd() {
        JFileChooser fileChooser = new JFileChooser();
        fileChooser.setDialogTitle(I18N.tr("Select files for attachment."));
        fileChooser.setApproveButtonText(StringUtils.capitalize(I18N.tr("attach files")));
        fileChooser.setMultiSelectionEnabled(true);
        // Selecting "<dir>/." opens the chooser inside the last used directory.
        if (lastAttachmentLocation != null) {
            fileChooser.setSelectedFile(new File(lastAttachmentLocation.getAbsolutePath() + File.separator + "."));
        }

        if (fileChooser.showOpenDialog(this) != JFileChooser.APPROVE_OPTION) {
            return;
        }
        // The location is kept in a static field, so it is shared by every editor.
        setLastAttachmentLocation(fileChooser.getSelectedFile().getAbsoluteFile().getParentFile());

        for (File file : fileChooser.getSelectedFiles()) {
            ((DefaultListModel) attachmentList.getModel()).addElement(new AttachmentItem(file, file.getName()));
        }
    }

    private void doAttachmentOpen() {
        int selectedIndex = attachmentList.getSelectedIndex();
        if (selectedIndex < 0) {
            return;
        }

        try {
            AttachmentItem item = (AttachmentItem) ((DefaultListModel) attachmentList.getModel()).getElementAt(selectedIndex);
            Desktop.getDesktop().open(item.getFile());
        } catch (Exception ex) {
            LOGGER.error("Can't open file!");
            LOGGER.error("> " + ex.getLocalizedMessage(), ex);
            ImmoToolUtils.showMessageErrorDialog("Can't open file!", ex, ImmoToolEnvironment.getFrame());
        }
    }

    private void doAttachmentRemove() {
        int[] indices = attachmentList.getSelectedIndices();
        if (indices.length < 1) {
            return;
        }

        DefaultListModel dataModel = (DefaultListModel) attachmentList.getModel();
        // Indices are removed from highest to lowest, so earlier indices stay valid. For a
        // selection [1, 3], row 3 is removed first, then row 1. In forward order, the second
        // removal would hit the item originally at index 4.
        for (int i = indices.length - 1; i >= 0; i--) {
            dataModel.remove(indices[i]);
        }
    }

    private void doAttachmentRename() {
        int selectedIndex = attachmentList.getSelectedIndex();
        if (selectedIndex < 0) {
            return;
        }

        AttachmentItem item = (AttachmentItem) ((DefaultListModel) attachmentList.getModel()).getElementAt(selectedIndex);
        String name = ImmoToolUtils.showInputDialog(I18N.tr("Enter a new name for the attachment."), item.getName(), this);
        if (StringUtils.isBlank(name)) {
            return;
        }

        item.setName(name);
        attachmentList.repaint();
    }

    private void doSave() {
        doSaveAsDraft();
    }

    /**
     * Save the message's current content as a draft into the user's mailbox.
     */
    public void doSaveAsDraft() {
        doSaveIntoSpecialFolder(DbMailFolder.SpecialType.DRAFTS, false, false);
    }

    /**
     * Save the message's current content as EML file onto harddisk.
     */
    public void doSaveAsFile() {
        validationHandler.validate();
        if (!validationHandler.isValid()) {
            ImmoToolUtils.showMessageErrorDialog(I18N.tr("Your input is incomplete!"), this);
            return;
        }

        final DbMailAccount fromAccount = (DbMailAccount) accountBox.getSelectedItem();
        final Map<RecipientType, List<Address>> recipients = getEmailRecipients();
        // This follows the same rule as doSaveIntoSpecialFolder. Here, however, the substituted
        // sender address stays as To in the written file. Dereferencing fromAccount relies on the
        // validation above having rejected an empty account selection.
        if (recipients.isEmpty()
                || !recipients.containsKey(MailEditor.RecipientType.TO)
                && !recipients.containsKey(MailEditor.RecipientType.CC)
                && !recipients.containsKey(MailEditor.RecipientType.BCC)) {
            InternetAddress senderAddress = fromAccount.getSenderFromAddress();
            if (senderAddress == null) {
                ImmoToolUtils.showMessageErrorDialog(I18N.tr("No recipient was provided for the e-mail!"), this);
                return;
            }

            List<Address> recipientList = new ArrayList<>();
            recipientList.add(addressHandler.createAddress(senderAddress));
            recipients.put(MailEditor.RecipientType.TO, recipientList);
        }

        Email email;
        try {
            email = getEmail(fromAccount, recipients);
        } catch (Exception e) {
            LOGGER.error("Can't build e-mail!");
            LOGGER.error("> " + e.getLocalizedMessage(), e);
            ImmoToolUtils.showMessageErrorDialog(I18N.tr("Can't build e-mail!"), ImmoToolEnvironment.getFrame());
            return;
        }

        JFileChooser fileChooser = new JFileChooser();
        // The default file name is the current time in milliseconds plus ".eml". The chosen name
        // is used exactly as entered.
        fileChooser.setSelectedFile(new File(System.currentTimeMillis() + ".eml"));
        fileChooser.setFileFilter(new FileFilter() {

            @Override
            public boolean accept(File f) {
                return f != null && (f.isDirectory() || f.getName().toLowerCase().endsWith(".eml"));
            }

            @Override
            public String getDescription() {
                return I18N.tr("e-mails") + " (*.eml)";
            }
        });

        if (fileChooser.showSaveDialog(this) != JFileChooser.APPROVE_OPTION) {
            return;
        }
        File file = fileChooser.getSelectedFile();
        // The file is written in a background task. The Email itself was built on this thread.
        ImmoToolUtils.executeTask(new SaveIntoFileTask(email, file));
    }

    /**
     * Save the message's current content as a template into the user's mailbox.
     */
    public void doSaveAsTemplate() {
        doSaveIntoSpecialFolder(DbMailFolder.SpecialType.TEMPLATES, false, false);
    }

    private void doSaveIntoSpecialFolder(final DbMailFolder.SpecialType specialType, boolean asTemporaryDraft, final boolean silent) {
        // validate input
        if (!silent) {
            validationHandler.validate();
            if (!validationHandler.isValid()) {
                ImmoToolUtils.showMessageErrorDialog(I18N.tr("Your input is incomplete!"), this);
                return;
            }
        }

        // build account info
        final DbMailAccount fromAccount = (accountBox.getSelectedItem() != null) ? (DbMailAccount) accountBox.getSelectedItem() : MailPlugin.getMailHandler().getLocalPrivateAccount();
        // A missing selection falls back to the local private account, so silent backups can be
        // stored before an account is chosen. Without either account nothing is saved, and no
        // dialog is shown.
        if (fromAccount == null) {
            return;
        }

        // build recipient info
        final Map<RecipientType, List<Address>> recipients = getEmailRecipients();
        // Operator precedence reads this as "map empty, or none of TO, CC and BCC present". A
        // message with only a reply-to row therefore counts as having no recipients. The sender
        // address then stands in as TO, because Commons Email refuses to build a MIME message
        // without a receiver. SaveIntoFolderTask strips To, Cc and Bcc again when noRecipients is
        // passed.
        final boolean noRecipients = recipients.isEmpty()
                || !recipients.containsKey(MailEditor.RecipientType.TO)
                && !recipients.containsKey(MailEditor.RecipientType.CC)
                && !recipients.containsKey(MailEditor.RecipientType.BCC);
        if (noRecipients) {
            InternetAddress senderAddress = fromAccount.getSenderFromAddress();
            if (senderAddress == null) {
                if (!silent) {
                    ImmoToolUtils.showMessageErrorDialog(I18N.tr("No recipient was provided for the e-mail!"), this);
                }
                return;
            }

            List<Address> recipientList = new ArrayList<>();
            recipientList.add(addressHandler.createAddress(senderAddress));
            recipients.put(MailEditor.RecipientType.TO, recipientList);
        }

        // create message hash
        final long email_hash = getCurrentMessageHash();
        // The hash is taken on the event thread before the background task starts, so
        // savedMessageHash reflects the form at the moment of the click. Edits made while the save
        // is running still count as unsaved.
        final Email email;
        try {
            email = getEmail(fromAccount, recipients);
        } catch (Exception e) {
            LOGGER.error("Can't build e-mail!");
            LOGGER.error("> " + e.getLocalizedMessage(), e);
            ImmoToolUtils.showMessageErrorDialog(I18N.tr("Can't build e-mail!"), ImmoToolEnvironment.getFrame());
            return;
        }

        ImmoToolUtils.executeTask(new MailEditor.SaveIntoFolderTask(fromAccount.id, email, email_hash, specialType, recipients, noRecipients, asTemporaryDraft, silent));
    }

    /**
     * Builds editor content from one part of the original. REPLY and FORWARD quote it under a
     * headline; other modes return the part's text, tidied if it is HTML. Types other than
     * text/html and text/plain give null.
     */
    private static String generateMessage(
            DbMailMessage orgMessage, DbMailPart orgPart,
            ContentType partType, MailEditor.ViewMode mode) throws IOException, AddressException {
        String headline = null;
        boolean quoted = ViewMode.FORWARD.equals(mode) || ViewMode.REPLY.equals(mode);

        if (quoted) {
            // The headline uses the first address of the original From header. If that header
            // yields no address, the index access throws, and initMessage logs the error and skips
            // this part.
            InternetAddress[] addresses = InternetAddress.parse(orgMessage.from);
            InternetAddress orgAddress = addresses[0];

            String displayName = orgAddress.getPersonal();
            if (displayName == null || displayName.trim().length() == 0) {
                displayName = orgAddress.getAddress();
            }

            // Received messages are dated by their reception time, all others by their sending
            // time.
            Date date = (orgMessage.isReceived && orgMessage.receivedAt != null) ? orgMessage.receivedAt : orgMessage.sentAt;
            DateFormat format = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT);

            headline = I18N.tr("{0} wrote at {1}:", '"' + displayName + '"', format.format(date));
        }

        if (partType.match("text/html")) {
            String text = orgPart.text;
            // Entities are decoded first. Tidy then writes them back in numeric form and keeps
            // only the contents of the body.
            String result = (text != null) ? StringEscapeUtils.unescapeHtml4(text) : "";
            Tidy tidy = ImmoToolUtils.tidy();
            tidy.setWord2000(true);
            tidy.setXHTML(false);
            tidy.setHideComments(true);
            tidy.setHideEndTags(false);
            tidy.setPrintBodyOnly(true);
            tidy.setNumEntities(true);
            tidy.setQuoteAmpersand(true);
            tidy.setForceOutput(true);
            result = ImmoToolUtils.tidy(tidy, result);

            // The quote is framed by hr elements with the classes quote_begin and quote_end, with
            // an empty paragraph before and after.
            if (result != null && quoted) {
                StringBuilder html = new StringBuilder();
                html.append("<p>&nbsp;</p>").append(System.lineSeparator());
                html.append("<hr class=\"quote_begin\">").append(System.lineSeparator());
                html.append("<p><b><font face=\"sans-serif\">").append(StringEscapeUtils.escapeXml11(headline)).append("</font></b></p>").append(System.lineSeparator());
                html.append("<blockquote style=\"background-color:#F0F0F0; padding:5px;\">").append(result).append("</blockquote>").append(System.lineSeparator());
                html.append("<hr class=\"quote_end\">").append(System.lineSeparator());
                html.append("<p>&nbsp;</p>");
                result = html.toString();
            }

            return result;
        } else if (partType.match("text/plain")) {
            String text = orgPart.text;
            if (text != null && quoted) {
                StringReader reader = null;
                try {
                    StringBuilder quoteBuilder = new StringBuilder();
                    quoteBuilder.append(headline).append(System.lineSeparator());
                    reader = new StringReader(text.trim());
                    List<?> lines = IOUtils.readLines(reader);
                    // A line separator precedes every quoted line, so one empty line sits between
                    // the headline and the quote. For example, "Hi\nBye" becomes the headline, an
                    // empty line, "> Hi" and "> Bye".
                    for (final Object line : lines) {
                        quoteBuilder.append(System.lineSeparator()).append("> ").append(line);
                    }
                    text = quoteBuilder.toString();
                } finally {
                    IOUtils.closeQuietly(reader);
                }
            }
            return StringUtils.trimToEmpty(text);
        }

        return null;
    }

    /**
     * Returns the {@link JButton} that offers all available options to add an attachment.
     *
     * @return an option button for an attachment
     */
    public JButton getAttachmentButton() {
        return attachmentButton;
    }

    /**
     * @return a hash value that can be used to determine, if the message was changed
     */
    public long getCurrentMessageHash() {
        // The result is a plain sum of hash codes, so it ignores order: reordering attachments or
        // recipient rows leaves it unchanged. For example, a subject of "a" adds 97. Enum hash
        // codes are identity based, so the value is only comparable within the running process and
        // must not be stored. It is compared with savedMessageHash and tempDraftMessageHash to
        // detect edits.
        long result = 0;
        final DbMailAccount fromAccount = (DbMailAccount) accountBox.getSelectedItem();
        if (fromAccount != null) {
            result += fromAccount.name.hashCode() + Long.valueOf(fromAccount.id).hashCode();
        }
        for (Entry<RecipientType, List<Address>> entry : getEmailRecipients().entrySet()) {
            result += entry.getKey().hashCode();
            for (Address address : entry.getValue()) {
                result += address.hashCode();
            }
        }
        result += subjectField.getText().trim().hashCode();
        for (int i = 0; i < attachmentList.getModel().getSize(); i++) {
            AttachmentItem entry = (AttachmentItem) attachmentList.getModel().getElementAt(i);
            result = result + entry.getFile().hashCode() + entry.getName().hashCode();
        }
        result += mailEditor.getMode().hashCode();
        if (mailEditor.isTextOnlyMode()) {
            result += mailEditor.getPlainText().trim().hashCode();
        }
        if (mailEditor.isHtmlOnlyMode()) {
            result += mailEditor.getHtmlText().trim().hashCode();
        }
        return result;
    }

    /**
     * @param fromAccount an {@link DbMailAccount} used for the new e-mail
     * @param recipients  a {@link Map} with the various {@link RecipientType#TO}, {@link RecipientType#CC} and
     *                    {@link RecipientType#BCC} {@link List} items for the new e-mail
     * @return an new {@link Email} from the current mail form data
     * @throws ImmoToolException            if a more specific error occurred that is not described by a more precisely
     *                                      {@link Exception}
     * @throws EmailException               if the {@link Email} can't be built
     * @throws UnsupportedEncodingException if an unsupported encoding is used
     * @throws MessagingException           if a messaging exception occurred
     */
    public Email getEmail(
            final DbMailAccount fromAccount,
            final Map<RecipientType, List<Address>> recipients)
            throws ImmoToolException, EmailException, UnsupportedEncodingException, MessagingException {
        return getEmail(fromAccount, recipients, getEmailSubject(), getEmailPlainText(), getEmailHtmlText());
    }

    /**
     * @param fromAccount the {@link DbMailAccount} used for the new e-mail
     * @param recipients  a {@link Map} with the various {@link RecipientType#TO}, {@link RecipientType#CC} and
     *                    {@link RecipientType#BCC} {@link List} items for the new e-mail
     * @param subject     a subject for the new e-mail
     * @param textMsg     a plain text content for the new e-mail
     * @param htmlMsg     an HTML content for the new e-mail
     * @return an new {@link Email} from the current mail form data
     * @throws ImmoToolException            if a more specific error occurred that is not described by a more precisely
     *                                      {@link Exception}
     * @throws org.apache.commons.mail.EmailException
     *                                      if the {@link Email} can't be built
     * @throws java.io.UnsupportedEncodingException
     *                                      if an unsupported encoding is used
     * @throws javax.mail.MessagingException
     *                                      if a messaging exception occurred
     */
    public Email getEmail(
            final DbMailAccount fromAccount,
            final Map<RecipientType, List<Address>> recipients,
            final String subject,
            String textMsg,
            String htmlMsg)
            throws ImmoToolException, EmailException, UnsupportedEncodingException, MessagingException {
        // build email
        Email newEmail = null;
        // Body parts and headers use the JVM default charset.
        final Charset charset = Charset.defaultCharset();
        final String charsetName = charset.name();
        final Session mailSession = fromAccount.buildWriterSession();

        // The attachment loop below casts the built email to MultiPartEmail. SimpleEmail may
        // therefore only be chosen while the attachment list is empty. HtmlEmail extends
        // MultiPartEmail, so it takes attachments in either case. Any new mode branch must keep
        // this rule, or attaching throws a ClassCastException.
        if (mailEditor.isTextOnlyMode()) {
            if (attachmentList.getModel().getSize() < 1) {
                SimpleEmail emailBuilder = new SimpleEmail();
                if (!StringUtils.isBlank(textMsg)) {
                    emailBuilder.setMsg(textMsg.trim());
                }
                newEmail = emailBuilder;
            } else {
                MultiPartEmail emailBuilder = new MultiPartEmail();
                if (!StringUtils.isBlank(textMsg)) {
                    emailBuilder.addPart(textMsg.trim(), "text/plain; charset=" + charsetName);
                }
                newEmail = emailBuilder;
            }
        } else if (mailEditor.isHtmlOnlyMode()) {
            HtmlEmail emailBuilder = new HtmlEmail();

            // Only the body of the editor HTML is kept, wrapped in a new HTML 4 document. The
            // plain-text alternative is derived from that body, so the textMsg argument is ignored
            // in HTML mode.
            String body = StringEscapeUtils.unescapeHtml4(StringEscapeUtils.escapeXml11(ImmoToolUtils.getHtmlBody(htmlMsg)));
            emailBuilder.setHtmlMsg(new StringBuilder()
                    .append("<!DOCTYPE HTML PUBLIC \"-//W3C//DTD HTML 4.0 Transitional//EN\">").append(System.lineSeparator())
                    .append("<html>").append(System.lineSeparator())
                    .append("<head><title></title></head>").append(System.lineSeparator())
                    .append("<body>").append(System.lineSeparator())
                    .append(body)
                    .append("</body>").append(System.lineSeparator())
                    .append("</html>")
                    .toString());
            // If the derived text is empty, the plain-text alternative is left out.
            textMsg = StringUtils.trimToNull(HtmlToPlainText.toPlainText(body));
            if (textMsg != null) {
                emailBuilder.setTextMsg(textMsg);
            }
            newEmail = emailBuilder;
        } else {
            throw new ImmoToolException("Invalid message type!");
        }

        if (newEmail == null) {
            throw new ImmoToolException("Can't construct email!");
        }
        newEmail.setMailSession(mailSession);
        newEmail.setSubject(subject);
        newEmail.setCharset(charsetName);
        newEmail.setFrom(fromAccount.getSenderFromMail(), fromAccount.getSenderFromName());
        newEmail.addHeader("X-OpenEstate-ImmoTool-Version", ImmoToolEnvironment.getApplicationVersion());
        // For replies and forwards this is the original's Message-ID. For drafts it is the draft's
        // own stored In-Reply-To, so reopening a saved reply keeps it in the thread.
        if (!StringUtils.isEmpty(referencedMessageMimeId)) {
            newEmail.addHeader("References", referencedMessageMimeId);
            newEmail.addHeader("In-Reply-To", referencedMessageMimeId);
        }

        // save recipients
        Map<Long, String> contacts = new TreeMap<>();
        // Each AddressHandler may put contact IDs with a value into this map;
        // DefaultAddressHandler adds none. The TreeMap keeps IDs ascending, so the header is
        // stable: {12="b", 7="a"} becomes "7,a;12,b". Values must not contain ";", which separates
        // entries when load() reads the header back. Commas inside a value survive, because load()
        // splits each entry only at its first comma.
        for (Entry<RecipientType, List<Address>> entry : recipients.entrySet()) {
            RecipientType recipient = entry.getKey();
            for (Address address : entry.getValue()) {
                addressHandler.addRecipient(address, recipient, newEmail, contacts);
            }
        }
        if (!contacts.isEmpty()) {
            StringBuilder headerValue = new StringBuilder();
            for (Entry<Long, String> entry : contacts.entrySet()) {
                if (headerValue.length() > 0) {
                    headerValue.append(";");
                }
                headerValue.append(entry.getKey()).append(",").append(entry.getValue());
            }
            newEmail.addHeader("X-OpenEstate-ImmoTool-Contacts", headerValue.toString());
        }

        // add attachments
        for (int i = 0; i < attachmentList.getModel().getSize(); i++) {
            AttachmentItem item = (AttachmentItem) attachmentList.getModel().getElementAt(i);
            // Files no longer on disk are skipped with a warning instead of failing the whole
            // email.
            if (!item.getFile().isFile()) {
                LOGGER.warn("Can't find attached file anymore!");
                LOGGER.warn("> " + item.getFile().getAbsolutePath());
                continue;
            }
            EmailAttachment attachment = new EmailAttachment();
            attachment.setPath(item.getFile().getAbsolutePath());
            attachment.setName(item.getName());
            attachment.setDisposition(EmailAttachment.ATTACHMENT);
            attachment.setDescription("");
            ((MultiPartEmail) newEmail).attach(attachment);
        }

        // save priority
        if (priorityHighButton.isSelected()) {
            // With "without priority" selected, no priority header is written.
            MailPriority.writeToHeader(MailPriority.HIGH, newEmail);
        } else if (priorityNormalButton.isSelected()) {
            MailPriority.writeToHeader(MailPriority.NORMAL, newEmail);
        } else if (priorityLowButton.isSelected()) {
            MailPriority.writeToHeader(MailPriority.LOW, newEmail);
        }

        // save MDN notification
        if (notifyReceptionButton.isSelected()) {
            // This reads the From address set above, so it must stay after setFrom.
            MailNotification.writeToHeader(newEmail.getFromAddress(), newEmail);
        }

        return newEmail;
    }

    /**
     * @return the text content of the e-mail in HTML format
     */
    public String getEmailHtmlText() {
        return mailEditor.getHtmlText().trim();
    }

    /**
     * @return the text content of the e-mail in plain text format
     */
    public String getEmailPlainText() {
        return mailEditor.getPlainText().trim();
    }

    /**
     * @return the e-mail recipients that were assigned by the user
     */
    public Map<RecipientType, List<Address>> getEmailRecipients() {
        // The EnumMap iterates in the order TO, CC, BCC, REPLY_TO. A type appears only with at
        // least one non-blank address, so containsKey implies a usable recipient. Rows without a
        // type, or with text that does not parse, are left out.
        Map<RecipientType, List<Address>> result = new EnumMap<>(RecipientType.class);
        for (RecipientField recipientField : recipientFields) {
            MailEditor.RecipientType type = recipientField.getType();
            if (type == null) {
                continue;
            }
            Address address = recipientField.getAddress();
            if (address == null || address.isBlank()) {
                continue;
            }

            if (!result.containsKey(type)) {
                result.put(type, new ArrayList<Address>());
            }

            result.get(type).add(address);
        }
        return result;
    }

    /**
     * @return the subject of the e-mail
     */
    public String getEmailSubject() {
        return subjectField.getText().trim();
    }

    /**
     * @return the mode used to fill the input fields with new values when the current message is loaded
     */
    public MailEditor.ViewMode getMode() {
        return mode;
    }

    /**
     * Returns the {@link JButton} that can be used to set special options for the current e-mail.
     *
     * @return an option button for this e-mail editor
     */
    public JButton getOptionsButton() {
        return optionsButton;
    }

    /**
     * @return the ID of the referenced message is filled for replies. Zero is returned for new messages.
     */
    public long getReferencedMessageId() {
        return referencedMessageId;
    }

    /**
     * @return the MIME-ID of the referenced message is filled for replies. NULL is returned for new messages.
     */
    public String getReferencedMessageMimeId() {
        return referencedMessageMimeId;
    }

    /**
     * Returns the save button that can be used to store the current message within the user's mailbox or onto the
     * harddisk.
     *
     * @return the save button for this e-mail editor
     */
    public JSplitButton getSaveButton() {
        return saveButton;
    }

    /**
     * @return a hash value that can be used to determine, if the message was saved
     */
    public long getSavedMessageHash() {
        return savedMessageHash;
    }

    /**
     * @return the selected sender account for the e-mail
     */
    public DbMailAccount getSelectedAccount() {
        return (DbMailAccount) accountBox.getSelectedItem();
    }

    /**
     * Initializes the editor with the provided sender account.
     *
     * @param preferredAccountId use this account as default after loading
     */
    public void init(final long preferredAccountId) {
        final MailHandler mailHandler = MailPlugin.getMailHandler();
        long nextAccountId = preferredAccountId;
        // A preferred ID below 1 keeps the current account, if there is one.
        if (nextAccountId < 1 && currentAccount != null) {
            nextAccountId = currentAccount.id;
        }

        savedMessages.clear();
        savedMessageAccountIds.clear();

        try {
            // While the box is disabled, its action listener skips updateAccount during
            // repopulation. The finally block re-enables it even if reading the accounts throws.
            accountBox.setEnabled(false);
            accountBox.removeAllItems();
            int newAccountIndex = -1;
            // Index 0 is always a null entry, so real accounts start at index 1, and a count below
            // 2 means there is no usable account. Only accounts with an SMTP writer are offered.
            accountBox.addItem(null);

            for (DbMailAccount account : mailHandler.getRemoteAccounts()) {
                AbstractMailWriter.Type writerType = account.getWriterType();
                if (!AbstractMailWriter.Type.SMTP.equals(writerType)) {
                    continue;
                }

                accountBox.addItem(account);
                if (nextAccountId > 0 && nextAccountId == account.id) {
                    newAccountIndex = accountBox.getItemCount() - 1;
                }
            }
            if (newAccountIndex > -1) {
                accountBox.setSelectedIndex(newAccountIndex);
            } else {
                // Without a match the first account is selected, or the null entry when there is
                // none. Matching the third listed SMTP account, for example, gives index 3.
                accountBox.setSelectedIndex((accountBox.getItemCount() > 1) ? 1 : 0);
            }
        } finally {
            accountBox.setEnabled(true);
        }
    }

    /**
     * Initialize the message with existing content.
     *
     * @param connection the connection to a SQL database for the read operation
     * @param message    a loaded {@link DbMailMessage} to load
     * @param rootPart   a loaded {@link DbMailPart} of the message to load
     */
    public void initMessage(final Connection connection, final DbMailMessage message, final DbMailPart rootPart) {
        DbMailMessageHandler messageHandler = MailPlugin.getDbMailExtension().getMessageHandler();
        referencedMessageId = message.id;
        // REPLY and FORWARD thread to the original's MIME ID. Drafts and templates carry over
        // their stored In-Reply-To.
        referencedMessageMimeId = (ViewMode.REPLY.equals(mode) || ViewMode.FORWARD.equals(mode)) ? message.mimeId : message.inReplyTo;

        String subjectValue = StringUtils.trimToEmpty(message.subject);
        // "Offer" becomes "Re: Offer". An existing prefix is not detected, so "Re: Offer" becomes
        // "Re: Re: Offer".
        if (ViewMode.REPLY.equals(mode)) {
            subjectValue = "Re: " + subjectValue;
        } else if (ViewMode.FORWARD.equals(mode)) {
            subjectValue = "Fwd: " + subjectValue;
        }
        subjectField.setText(subjectValue);

        // initialize priority
        final MailPriority priority = MailPriority.readFromHeader(rootPart);
        if (MailPriority.HIGH.equals(priority)) {
            priorityHighButton.setSelected(true);
        } else if (MailPriority.NORMAL.equals(priority)) {
            priorityNormalButton.setSelected(true);
        } else if (MailPriority.LOW.equals(priority)) {
            priorityLowButton.setSelected(true);
        } else {
            priorityDisabledButton.setSelected(true);
        }

        // initialize MDN notification
        final InternetAddress[] notifyReception = MailNotification.readFromHeader(rootPart);
        notifyReceptionButton.setSelected(!ArrayUtils.isEmpty(notifyReception));

        // load recipients for replies or drafts and templates
        this.preLoadedAddresses = new ArrayList<>();

        // Drafts and templates keep all stored addresses, including types that startup later
        // skips. Replies address the Reply-To entries as TO, or the From entries when there are
        // none. Forwards start without recipients.
        if (ViewMode.DRAFT.equals(mode) || ViewMode.TEMPLATE.equals(mode)) {
            // set recipients for templates
            preLoadedAddresses.addAll(Arrays.asList(message.getAddresses()));
        }
        else if (ViewMode.REPLY.equals(mode)) {
            // set recipients for replies
            DbMailAddress[] addressItems = message.getAddresses(DbMailAddress.Type.REPLY_TO);
            if (ArrayUtils.isEmpty(addressItems)) {
                addressItems = message.getAddresses(DbMailAddress.Type.FROM);
            }

            if (!ArrayUtils.isEmpty(addressItems)) {
                for (DbMailAddress addressItem : addressItems) {
                    DbMailAddress newAddressItem = new DbMailAddress();
                    newAddressItem.type = DbMailAddress.Type.TO;
                    newAddressItem.person = addressItem.person;
                    newAddressItem.value = addressItem.value;
                    preLoadedAddresses.add(newAddressItem);
                }
            }
        }

        // initialize attachments and message content
        attachmentList.setEnabled(false);
        // Replies carry no attachments. Other modes download the original's attachments into
        // temporary files, which cleanup deletes.
        if (!ViewMode.REPLY.equals(mode)) {
            tempDownloadedFiles = MailPluginUtils.downloadAttachments(connection, messageHandler, rootPart, true);
        } else {
            tempDownloadedFiles = new HashMap<>();
        }

        final DefaultListModel model = (DefaultListModel) attachmentList.getModel();
        model.removeAllElements();
        String textMsg = null;
        String htmlMsg = null;
        for (DbMailPart part : rootPart.getSingleParts()) {
            try {
                ContentType partType = new ContentType(part.type);
                // Parts with a downloaded file become attachments. Of the remaining parts without
                // a disposition, only the first text/plain and the first text/html become bodies.
                if (tempDownloadedFiles.containsKey(part.id)) {
                    model.addElement(new AttachmentItem(tempDownloadedFiles.get(part.id), part.fileName));
                } else if (StringUtils.isEmpty(part.disposition)) {
                    if (textMsg == null && partType.match("text/plain")) {
                        textMsg = generateMessage(message, part, partType, mode);
                        textMsg = StringUtils.trimToEmpty(textMsg);
                    } else if (htmlMsg == null && partType.match("text/html")) {
                        htmlMsg = generateMessage(message, part, partType, mode);
                        htmlMsg = StringUtils.trimToEmpty(htmlMsg);
                    }
                }
            } catch (Exception ex) {
                LOGGER.warn("Can't read single part!");
                LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
            }
        }
        attachmentList.setEnabled(true);
        if (textMsg != null) {
            mailEditor.setPlainText(textMsg);
        }
        if (htmlMsg != null) {
            mailEditor.setHtmlText(htmlMsg);
        }
    }

    /**
     * Initializes the validation handler used by this editor.
     */
    public void initValidation() {
        validationHandler.init();
    }

    /**
     * Inserts a text into the current text editor.
     *
     * @param text the text to insert
     */
    public void insertText(String text) {
        this.mailEditor.insertText(text);
    }

    /**
     * Inserts a text into the current text editor.
     *
     * @param text     the text to insert
     * @param position the position, where the text must be inserted
     */
    public void insertText(String text, int position) {
        this.mailEditor.insertText(text, position);
    }

    /**
     * @return TRUE, if the editor is in {@link ViewMode#DRAFT} mode
     */
    public boolean isDraftMode() {
        return ViewMode.DRAFT.equals(mode);
    }

    /**
     * @return TRUE, if the editor is in {@link ViewMode#FORWARD} mode
     */
    public boolean isForwardMode() {
        return ViewMode.FORWARD.equals(mode);
    }

    /**
     * @return TRUE, if the editor is in {@link ViewMode#NEW} mode
     */
    public boolean isNewMode() {
        return ViewMode.NEW.equals(mode);
    }

    /**
     * @return TRUE, if the editor is in {@link ViewMode#REPLY} mode
     */
    public boolean isReplyMode() {
        return ViewMode.REPLY.equals(mode);
    }

    /**
     * @return TRUE, if the editor is in {@link ViewMode#TEMPLATE} mode
     */
    public boolean isTemplateMode() {
        return ViewMode.TEMPLATE.equals(mode);
    }

    /**
     * @return TRUE, if the current message contains valid input data
     */
    public boolean isValidInput() {
        validationHandler.validate();

        return validationHandler.isValid();
    }

    private void load(Connection connection, long messageId) throws SQLException, MessagingException, IOException {
        DbMailMessageHandler messageHandler = MailPlugin.getDbMailExtension().getMessageHandler();
        MailHandler mailHandler = MailPlugin.getMailHandler();

        DbMailMessage message = messageId > 0 ? messageHandler.getMessage(connection, messageId) : null;
        DbMailPart rootPart = null;
        Map<Long, String> contacts = new HashMap<>();
        // An ID below 1, or an unknown message, opens an empty editor with the account chosen by
        // init.
        if (messageId < 1 || message == null) {
            // open empty message
            init(0);
            updateAccount(true);
        } else {
            message = messageHandler.getMessage(connection, messageId);
            messageHandler.loadAddresses(connection, message);

            DbMailFolder folder = messageHandler.getFolder(connection, message.folderId);
            // A message whose folder has no remote account opens under the local private account.
            DbMailAccount account = (folder != null) ? mailHandler.getRemoteAccount(folder.accountId) : null;
            if (account == null) {
                // load single message
                account = mailHandler.getLocalPrivateAccount();
            }

            init(account.id);
            updateAccount(true);
            // Content not yet downloaded is fetched before the parts are read.
            if (!message.isDownloaded) {
                mailHandler.loadRemoteMessage(ImmoToolProject.getAppInstance(), connection, message, folder);
            }
            rootPart = messageHandler.getPartOnRoot(connection, messageId);
            messageHandler.loadPartChildren(connection, rootPart, true);
            messageHandler.loadPartHeaders(connection, rootPart, true);

            DbMailHeader[] headers = rootPart.getHeader("X-OpenEstate-ImmoTool-Contacts");
            if (!ArrayUtils.isEmpty(headers)) {
                for (DbMailHeader header : headers) {
                    if (StringUtils.isBlank(header.value)) {
                        continue;
                    }

                    // This reverses the contacts header written by getEmail: entries are split at
                    // ";", then each at its first ",". "7,a;12,b" yields 7 mapped to "a" and 12
                    // mapped to "b". Entries without a comma are skipped. A non-numeric ID is
                    // logged and skipped. The first value seen for an ID wins over later ones.
                    for (final String contact_item : StringUtils.split(header.value.trim(), ";")) {
                        if (StringUtils.isBlank(contact_item)) {
                            continue;
                        }

                        String[] contact_parts = StringUtils.split(contact_item.trim(), ",", 2);
                        if (contact_parts.length == 2) {
                            try {
                                Long id = Long.valueOf(contact_parts[0]);
                                if (!contacts.containsKey(id)) {
                                    contacts.put(id, contact_parts[1]);
                                }
                            } catch (Exception ex) {
                                LOGGER.warn("Can't read contact hash from '" + contact_item + "'!");
                                LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
                            }
                        }
                    }
                }
            }
        }
        if (message != null) {
            initMessage(connection, message, rootPart);
        }
        validationHandler.init();

        // Extensions are called for new messages too, with a null message and root part and an
        // empty contacts map.
        for (MailEditorExtension extension : extensions) {
            try {
                extension.loadMessage(connection, message, rootPart, contacts, mode);
            } catch (Exception ex) {
                LOGGER.warn("Can't load mail!");
                LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
            }
        }
    }

    /**
     * Loads an existing message into this editor as editable draft.
     *
     * @param messageId the ID of an existing {@link DbMailMessage}, that can be edited
     * @throws SQLException       if an SQL exception occurred
     * @throws MessagingException if a messaging exception occurred
     * @throws IOException        if an I/O exception occurred
     */
    public void loadAsDraft(final long messageId) throws SQLException, MessagingException, IOException {
        Connection connection = null;
        try {
            connection = ImmoToolProject.getAppInstance().getDbConnection();
            loadAsDraft(connection, messageId);
        } finally {
            JdbcUtils.closeQuietly(connection);
        }
    }

    /**
     * Loads an existing message into this editor as editable draft.
     *
     * @param connection a connection to a SQL database
     * @param messageId  the ID of an existing {@link DbMailMessage}, that can be edited
     * @throws SQLException       if an SQL exception occurred
     * @throws MessagingException if a messaging exception occurred
     * @throws IOException        if an I/O exception occurred
     */
    public void loadAsDraft(final Connection connection, final long messageId) throws SQLException, MessagingException, IOException {
        // The order matters: clear releases the previous message, and mode must be set before load
        // because initMessage and the extensions read it. startup then adds the rows and starts
        // the backups.
        clear();
        mode = ViewMode.DRAFT;
        load(connection, messageId);
        startup();
    }

    /**
     * Loads an existing message into this editor as outgoing forward.
     *
     * @param messageId the ID of the existing {@link DbMailMessage}, that must be forwarded
     * @throws SQLException       if an SQL exception occurred
     * @throws MessagingException if a messaging exception occurred
     * @throws IOException        if an I/O exception occurred
     */
    public void loadAsForward(final long messageId) throws SQLException, MessagingException, IOException {
        Connection connection = null;
        try {
            connection = ImmoToolProject.getAppInstance().getDbConnection();
            loadAsForward(connection, messageId);
        } finally {
            JdbcUtils.closeQuietly(connection);
        }
    }

    /**
     * Loads an existing message into this editor as outgoing forward.
     *
     * @param connection a connection to a SQL database
     * @param messageId  the ID of the existing {@link DbMailMessage}, that must be forwarded
     * @throws SQLException       if an SQL exception occurred
     * @throws MessagingException if a messaging exception occurred
     * @throws IOException        if an I/O exception occurred
     */
    public void loadAsForward(final Connection connection, final long messageId) throws SQLException, MessagingException, IOException {
        clear();
        mode = ViewMode.FORWARD;
        load(connection, messageId);
        startup();
    }

    /**
     * Loads no existing message into this editor as outgoing new mail. This method is an alias of {@link
     * #loadAsNew(long)} with messageId = 0.
     *
     * @throws SQLException       if an SQL exception occurred
     * @throws MessagingException if a messaging exception occurred
     * @throws IOException        if an I/O exception occurred
     */
    public void loadAsNew() throws SQLException, MessagingException, IOException {
        loadAsNew(0L);
    }

    /**
     * Loads an existing message into this editor as outgoing new mail.
     *
     * @param messageId copy the content of the message with the provided ID into the editor. If messageId &lt; 1, no
     *                  content is added to the editor.
     * @throws SQLException       if an SQL exception occurred
     * @throws MessagingException if a messaging exception occurred
     * @throws IOException        if an I/O exception occurred
     */
    public void loadAsNew(final long messageId) throws SQLException, MessagingException, IOException {
        Connection connection = null;
        try {
            connection = ImmoToolProject.getAppInstance().getDbConnection();
            loadAsNew(connection, messageId);
        } finally {
            JdbcUtils.closeQuietly(connection);
        }
    }

    /**
     * Loads an existing message into this editor as outgoing new mail.
     *
     * @param connection a connection to a SQL database
     * @param messageId  copy the content of the message with the provided ID into the editor. If messageId &lt; 1, no
     *                   content is added to the editor.
     * @throws SQLException       if an SQL exception occurred
     * @throws MessagingException if a messaging exception occurred
     * @throws IOException        if an I/O exception occurred
     */
    public void loadAsNew(final Connection connection, final long messageId) throws SQLException, MessagingException, IOException {
        clear();
        mode = ViewMode.NEW;
        load(connection, messageId);
        startup();
    }

    /**
     * Loads an existing message into this editor as outgoing reply.
     *
     * @param messageId the ID of an existing {@link DbMailMessage}, that must be answered by the outgoing mail
     * @throws SQLException       if an SQL exception occurred
     * @throws MessagingException if a messaging exception occurred
     * @throws IOException        if an I/O exception occurred
     */
    public void loadAsReply(final long messageId) throws SQLException, MessagingException, IOException {
        Connection connection = null;
        try {
            connection = ImmoToolProject.getAppInstance().getDbConnection();
            loadAsReply(connection, messageId);
        } finally {
            JdbcUtils.closeQuietly(connection);
        }
    }

    /**
     * Loads an existing message into this editor as outgoing reply.
     *
     * @param connection a connection to a SQL database
     * @param messageId  the ID of an existing {@link DbMailMessage}, that must be answered by the outgoing mail
     * @throws SQLException       if an SQL exception occurred
     * @throws MessagingException if a messaging exception occurred
     * @throws IOException        if an I/O exception occurred
     */
    public void loadAsReply(final Connection connection, final long messageId) throws SQLException, MessagingException, IOException {
        clear();
        mode = ViewMode.REPLY;
        load(connection, messageId);
        startup();
    }

    /**
     * Loads an existing message into this editor as editable template.
     *
     * @param messageId the ID of an existing {@link DbMailMessage}, that can be edited
     * @throws SQLException       if an SQL exception occurred
     * @throws MessagingException if a messaging exception occurred
     * @throws IOException        if an I/O exception occurred
     */
    public void loadAsTemplate(final long messageId) throws SQLException, MessagingException, IOException {
        Connection connection = null;
        try {
            connection = ImmoToolProject.getAppInstance().getDbConnection();
            loadAsTemplate(connection, messageId);
        } finally {
            JdbcUtils.closeQuietly(connection);
        }
    }

    /**
     * Loads an existing message into this editor as editable template.
     *
     * @param connection a connection to a SQL database
     * @param messageId  the ID of an existing {@link DbMailMessage}, that can be edited
     * @throws SQLException       if an SQL exception occurred
     * @throws MessagingException if a messaging exception occurred
     * @throws IOException        if an I/O exception occurred
     */
    public void loadAsTemplate(final Connection connection, final long messageId) throws SQLException, MessagingException, IOException {
        clear();
        mode = ViewMode.TEMPLATE;
        load(connection, messageId);
        startup();
    }

    /**
     * Remove all existing but empty recipients from the field list. Nonempty addresses are preserved. At least one
     * recipient field remains after using this method.
     */
    public void removeEmptyRecipients() {
        // With fewer than two rows there is nothing to do, because one row always remains.
        // Emptiness is judged by getInternetAddresses, so a row whose text does not parse is
        // removed as well.
        if (recipientFields.size() < 2) {
            return;
        }

        final List<Integer> emptyIndices = new ArrayList<>();
        for (int i = 0; i < recipientFields.size(); i++) {
            final Address address = recipientFields.get(i).getAddress();
            if (address == null || ArrayUtils.isEmpty(address.getInternetAddresses())) {
                emptyIndices.add(i);
            }
        }
        if (!emptyIndices.isEmpty()) {
            // remove recipients that have no address
            for (int i = (emptyIndices.size() - 1); i >= 0; i--) {
                // The empty indices are walked from the end, so earlier indices still point at the
                // same rows, and the loop stops once one row is left. With three empty rows the
                // indices are [0, 1, 2]: rows 2 and 1 are removed and row 0 stays.
                final RecipientField f = recipientFields.get(emptyIndices.get(i));
                recipientFields.remove(f);
                if (recipientFields.size() < 2) {
                    break;
                }
            }
            recipientFields.trimToSize();
            updateRecipients();

            // request focus on last recipient
            final int preferredFieldIndex = recipientFields.size() - 1;
            final RecipientField f = recipientFields.get(preferredFieldIndex);
            f.addressField.requestFocus();
        }
    }

    private void removeRecipient(RecipientField recipientField) {
        // The last remaining row is never removed. Focus moves to the row that took its place, or
        // to the previous row when the last one was removed.
        if (recipientFields.size() < 2) {
            return;
        }
        int fieldIndex = recipientFields.indexOf(recipientField);
        if (fieldIndex < 0) {
            return;
        }

        recipientFields.remove(recipientField);
        recipientFields.trimToSize();
        updateRecipients();

        if (recipientFields.size() > fieldIndex) {
            recipientFields.get(fieldIndex).addressField.requestFocus();
        } else if (fieldIndex > 0) {
            fieldIndex -= 1;
            if (recipientFields.size() > fieldIndex) {
                recipientFields.get(fieldIndex).addressField.requestFocus();
            }
        }
    }

    /**
     * Saves the current message additionally to the database. This method can only be used, after the initial message
     * was created with {@link #doSaveAsDraft()}, {@link #doSaveAsTemplate()} or something else.
     *
     * @param connection the connection to a SQL database for the save operation
     * @param message    the {@link DbMailMessage} that was created from the current e-mail form state
     * @param recipients all recipients of the message
     * @param saveMode   the mode that was used to save the message as its initial state
     * @throws SQLException if any SQL error occurs
     */
    public void saveAdditionally(
            final Connection connection,
            final DbMailMessage message,
            final Map<RecipientType, List<Address>> recipients,
            final SaveMode saveMode)
            throws SQLException {
        // Without extensions this returns before checking the message. Extension failures are
        // logged one by one; they neither stop the other extensions nor reach the caller.
        if (extensions.isEmpty()) {
            return;
        }
        if (message==null || message.id < 1){
            throw new IllegalArgumentException("An invalid message was provided!");
        }

        // let the mail-editor-extensions save the message
        for (MailEditorExtension extension : extensions) {
            try {
                extension.saveMessage(connection, message, recipients, saveMode);
            } catch (Exception ex) {
                LOGGER.warn("Can't load mail!");
                LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
            }
        }
    }

    private void scrollRecipientsToBottom() {
        // A rectangle placed at the preferred height scrolls the last row into view.
        int height = recipientsPanel.getPreferredSize().height;
        recipientsPanel.scrollRectToVisible(new Rectangle(0, height, 10, 10));
    }

    /**
     * Fills the text input field of this e-mail editor. The text field is used for an HTML text.
     *
     * @param text the text content for the editor
     */
    public void setHtmlText(String text) {
        mailEditor.setHtmlText(text);
    }

    public static synchronized void setLastAttachmentLocation(File location) {
        MailEditor.lastAttachmentLocation = location;
    }

    /**
     * Fills the text input field of this e-mail editor. The text field is used for plain text.
     *
     * @param text the text content for the editor
     */
    public void setPlainText(String text) {
        mailEditor.setPlainText(text);
    }

    private void showMessageOptions(Component parent, int x, int y) {
        JPopupMenu menu = new JPopupMenu();

        // add 'message mode' menu items
        JMenu modeMenu = new JMenu();
        modeMenu.setText(StringUtils.capitalize(I18N.tr("text input")));
        // The same menu items are added to every new popup. Swing moves a component to its new
        // parent, so their selection state carries over between openings. Extension items come
        // last.
        modeMenu.add(modePlainButton);
        modeMenu.add(modeHtmlButton);
        menu.add(modeMenu);

        // add 'message priority' menu items
        JMenu priorityMenu = new JMenu();
        priorityMenu.setText(StringUtils.capitalize(I18N.tr("priority")));
        priorityMenu.add(priorityLowButton);
        priorityMenu.add(priorityNormalButton);
        priorityMenu.add(priorityHighButton);
        priorityMenu.addSeparator();
        priorityMenu.add(priorityDisabledButton);
        menu.add(priorityMenu);

        // add 'message notification' menu items
        menu.addSeparator();
        menu.add(notifyReceptionButton);

        // let the mail-editor-extensions add menu items
        for (MailEditorExtension extension : extensions) {
            try {
                JMenuItem[] buttons = extension.createOptionMenuItems(this);
                if (ArrayUtils.isEmpty(buttons)) {
                    continue;
                }
                for (JMenuItem button : buttons) {
                    menu.add(button);
                }
            } catch (Exception ex) {
                LOGGER.warn("Can't load message options!");
                LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
            }
        }

        menu.show(parent, x, y);
    }

    private void startup() {
        Runnable process = new Runnable() {
            @Override
            public void run() {
                // Preloaded addresses become rows only in ALL mode, and only once. Types without a
                // RecipientType, such as FROM, are skipped.
                if (MailEditor.this.preLoadedAddresses != null && RecipientMode.ALL.equals(MailEditor.this.recipientMode)) {
                    // add recipients that were initialized before
                    for (DbMailAddress dbMailAddress : MailEditor.this.preLoadedAddresses) {
                        final RecipientType type = RecipientType.fromDbMailAddressType(dbMailAddress.type);
                        if (type == null) {
                            continue;
                        }

                        final InternetAddress internetAddress = dbMailAddress.toInternetAddress();
                        final Address address = (internetAddress != null) ? MailEditor.this.addressHandler.loadAddress(internetAddress) : null;
                        if (address != null) {
                            addRecipient(type, address);
                        }
                    }
                    MailEditor.this.preLoadedAddresses.clear();
                    MailEditor.this.preLoadedAddresses = null;
                }

                try {
                    accountBox.setEnabled(false);
                    // Fewer than two items means only the null entry exists. Otherwise a selection
                    // of -1 or 0 becomes index 1. updateAccount then runs once with force, while
                    // the disabled box keeps its listener quiet.
                    if (accountBox.getItemCount() < 2) {
                        // add default recipient only, if no other account is available
                        if (RecipientMode.ALL.equals(MailEditor.this.recipientMode)) {
                            addRecipient(RecipientType.TO, null);
                        }
                    } else {
                        // update editor if user account was selected
                        int nextAccountIndex = MailEditor.this.accountBox.getSelectedIndex();
                        if (nextAccountIndex < 2) {
                            MailEditor.this.accountBox.setSelectedIndex(1);
                        } else {
                            MailEditor.this.accountBox.setSelectedIndex(nextAccountIndex);
                        }
                        updateAccount(true);
                    }
                } finally {
                    accountBox.setEnabled(true);
                }

                if (MailEditor.this.attachmentList.getModel().getSize() > 0) {
                    updateAttachments();
                }
                // This is taken after all initialization, so an editor the user has not touched
                // counts as saved.
                MailEditor.this.savedMessageHash = getCurrentMessageHash();

                // create an interval thread that saves the message periodically as temporary draft
                if (saveAsTemporaryDraft) {
                    // Backups start from the same baseline as savedMessageHash, so the first tick
                    // saves nothing until the user changes something.
                    MailEditor.this.tempDraftMessageHash = MailEditor.this.savedMessageHash;
                    if (MailEditor.this.tempDraftTimer == null) {
                        // A Swing Timer fires on the event dispatch thread, so the form is read
                        // there. The isRunning flag skips a tick that arrives while the handler is
                        // still inside a previous one. The timer is created once per editor; while
                        // tempDraftTimer is set, no further timer is built.
                        MailEditor.this.tempDraftTimer = new Timer(TEMP_SAVE_INTERVAL, new ActionListener() {
                            private boolean isRunning = false;

                            @Override
                            public void actionPerformed(ActionEvent ev) {
                                if (isRunning) {
                                    return;
                                }
                                isRunning = true;

                                try {
                                    long newMessageHash = getCurrentMessageHash();
                                    if (newMessageHash == MailEditor.this.tempDraftMessageHash) {
                                        return;
                                    }

                                    // The hash is recorded before saving. A save that fails is
                                    // therefore not retried on later ticks until the content
                                    // changes again. Silent mode skips validation and dialogs, so
                                    // incomplete input is still backed up.
                                    MailEditor.this.tempDraftMessageHash = newMessageHash;
                                    doSaveIntoSpecialFolder(DbMailFolder.SpecialType.DRAFTS, true, true);
                                } finally {
                                    isRunning = false;
                                }

                            }
                        });
                        MailEditor.this.tempDraftTimer.start();
                    }

                }


                validationHandler.init();
            }
        };

        if (SwingUtilities.isEventDispatchThread()) {
            process.run();
        } else {
            try {
                SwingUtilities.invokeAndWait(process);
            } catch (Exception ex) {
                LOGGER.error("Can't add recipient!");
                LOGGER.error("> " + ex.getLocalizedMessage(), ex);
            }
        }
    }

    /**
     * With force set, the account is applied again even when the same account is reselected, as
     * happens after loading. Without force, reselecting the current account does nothing.
     * currentAccount is updated only at the end, so the first block still sees the previous
     * account.
     */
    private void updateAccount(boolean force) {
        final DbMailAccount newAccount = (DbMailAccount) accountBox.getSelectedItem();

        // remove recipient only used by the old account
        if (currentAccount != null) {
            if (!force && newAccount != null && currentAccount.id == newAccount.id) {
                return;
            }

            // Outside ALL mode all rows are dropped and rebuilt below from the new account. In ALL
            // mode only the first REPLY_TO row holding exactly the old account's reply address is
            // removed; all other rows stay.
            if (!RecipientMode.ALL.equals(recipientMode)) {
                recipientFields.clear();
                updateRecipients();
            } else {
                String currentReplyAddress = currentAccount.getSenderReplyTo();
                if (!StringUtils.isEmpty(currentReplyAddress)) {
                    for (RecipientField field : recipientFields.toArray(new RecipientField[recipientFields.size()])) {
                        if (!RecipientType.REPLY_TO.equals(field.getType())) {
                            continue;
                        }
                        final Address addr = field.getAddress();
                        if (addr == null) {
                            continue;
                        }

                        final InternetAddress[] addrValues = addr.getInternetAddresses();
                        final InternetAddress addrValue = (addrValues != null && addrValues.length == 1) ? addrValues[0] : null;
                        if (addrValue != null && currentReplyAddress.equalsIgnoreCase(addrValue.getAddress())) {
                            removeRecipient(field);
                            break;
                        }
                    }
                }
            }
        }

        // add new recipient for reply-to address
        if (newAccount != null) {
            final InternetAddress replyAddress = newAccount.getSenderReplyToAddress();
            if (!RecipientMode.NONE.equals(recipientMode)) {
                // ONE_REPLY_TO mode always adds a single reply-to row with its type locked. With
                // DefaultAddressHandler, an account without a reply address yields an empty row
                // here.
                if (RecipientMode.ONE_REPLY_TO.equals(recipientMode)) {
                    addRecipient(RecipientType.REPLY_TO, addressHandler.createAddress(replyAddress));
                    // The new row is the last one, because addRecipient runs synchronously.
                    recipientFields.get(recipientFields.size() - 1).typeButton.setEnabled(false);
                } else if (RecipientMode.ALL.equals(recipientMode) && replyAddress != null) {
                    // In ALL mode the reply address is added only if no REPLY_TO row already holds
                    // it, compared case-insensitively. A trailing empty row is reused rather than
                    // adding another, and a fresh empty TO row follows it.
                    boolean can_add = true;

                    // check, if reply address already exists
                    for (RecipientField field : recipientFields.toArray(new RecipientField[recipientFields.size()])) {
                        if (!RecipientType.REPLY_TO.equals(field.getType())) {
                            continue;
                        }
                        final Address addr = field.getAddress();
                        if (addr == null) {
                            continue;
                        }

                        final InternetAddress[] addrValues = addr.getInternetAddresses();
                        final InternetAddress addrValue = (addrValues != null && addrValues.length == 1) ? addrValues[0] : null;
                        if (addrValue != null && replyAddress.getAddress().equalsIgnoreCase(addrValue.getAddress())) {
                            can_add = false;
                            break;
                        }
                    }

                    if (can_add) {
                        // use empty recipient line or add a new line
                        RecipientField emailField = null;
                        if (!recipientFields.isEmpty()) {
                            RecipientField lastField = recipientFields.get(recipientFields.size() - 1);
                            final Address addr = lastField.getAddress();
                            if (addr == null || addr.isBlank()) {
                                emailField = lastField;
                            }
                        }
                        if (emailField == null) {
                            addRecipient(RecipientType.REPLY_TO, null);
                            emailField = recipientFields.get(recipientFields.size() - 1);
                        }

                        emailField.setAddress(addressHandler.createAddress(replyAddress));
                        emailField.setType(RecipientType.REPLY_TO);

                        addRecipient(RecipientType.TO, null);
                    }
                }
            }
        }

        // update settings
        if (newAccount != null) {
            // This applies the new account's defaults for delivery notification, priority and
            // editor mode.
            notifyReceptionButton.setSelected(newAccount.isEditorMdn());

            final MailPriority priority = newAccount.getEditorPriority();
            if (MailPriority.HIGH.equals(priority)) {
                priorityHighButton.setSelected(true);
            } else if (MailPriority.NORMAL.equals(priority)) {
                priorityNormalButton.setSelected(true);
            } else if (MailPriority.LOW.equals(priority)) {
                priorityLowButton.setSelected(true);
            } else {
                priorityDisabledButton.setSelected(true);
            }

            // A null editor mode leaves both the current mode and the radio selection unchanged.
            final MailEditorPane.Mode editorMode = newAccount.getEditorMode();
            if (MailEditorPane.Mode.HTML_ONLY.equals(editorMode)) {
                modeHtmlButton.setSelected(true);
            } else if (MailEditorPane.Mode.TEXT_ONLY.equals(editorMode)) {
                modePlainButton.setSelected(true);
            }
            if (editorMode != null) {
                mailEditor.setMode(editorMode);
            }

            // let the mail-editor-extensions initialize themself based on the new account
            for (MailEditorExtension extension : extensions) {
                try {
                    extension.selectAccount(newAccount);
                } catch (Exception ex) {
                    LOGGER.warn("Can't select new account!");
                    LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
                }
            }
        }

        // add signature
        mailEditor.setSignature(newAccount != null ? newAccount.getSenderSignatureText() : null);

        // add the default RecipientType.TO line, if no recipients are present
        if (recipientFields.isEmpty()) {
            // This guarantees at least one row to type into after any account change.
            addRecipient(RecipientType.TO, null);
        }

        currentAccount = newAccount;
    }

    private void updateAttachments() {
        DefaultListModel model = (DefaultListModel) attachmentList.getModel();
        int count = model.getSize();

        // calculate total size
        long totalSize = 0;
        // Items whose file is missing contribute 0 to the total.
        for (int i = 0; i < model.getSize(); i++) {
            AttachmentItem item = (AttachmentItem) model.getElementAt(i);
            totalSize += item.getSize();
        }

        // update attachment info
        if (count < 1) {
            attachmentInfoLabel.setText("Keine Anh\u00e4nge");
            topSplitPane.getRightComponent().setVisible(false);
        } else {
            String countString = I18N.trn("{0} attachment", "{0} attachments", count, count);
            attachmentInfoLabel.setText(new StringBuilder()
                    .append("<html>&nbsp;<b>").append(countString).append(" ")
                    .append("<span style=\"color:#606060;\">| ").append(ImmoToolUtils.getHumanReadableByteCount(totalSize)).append("</b></span>")
                    .append("</html>").toString());
            // The minimum width keeps the header label readable when the divider is dragged.
            int preferredWidth = attachmentInfoLabel.getPreferredSize().width;
            attachmentPanel.setMinimumSize(new Dimension(preferredWidth + 5, attachmentPanel.getMinimumSize().height));
            // The divider is set 25 px from the far edge only when the panel first appears. Later
            // list changes keep the user's position.
            if (!topSplitPane.getRightComponent().isVisible()) {
                topSplitPane.getRightComponent().setVisible(true);
                topSplitPane.setDividerLocation(topSplitPane.getMaximumDividerLocation() - 25);
            }
        }
    }

    @Override
    protected void updateLocalization() {
        super.updateLocalization();

        accountLabel.setText(StringUtils.capitalize(I18N.tr("from")) + ":");
        subjectLabel.setText(StringUtils.capitalize(I18N.tr("subject")) + ":");
        saveButton.setText(StringUtils.capitalize(I18N.tr("save")));
        saveButton.setToolTipText(I18N.tr("Save current message."));
        optionsButton.setText(StringUtils.capitalize(I18N.tr("options")));

        priorityDisabledButton.setText(I18N.tr("without priority"));
        priorityNormalButton.setText(MailPriority.NORMAL.getTranslation());
        priorityLowButton.setText(MailPriority.LOW.getTranslation());
        priorityHighButton.setText(MailPriority.HIGH.getTranslation());
        modeHtmlButton.setText(MailEditorPane.Mode.HTML_ONLY.getTranslation());
        modePlainButton.setText(MailEditorPane.Mode.TEXT_ONLY.getTranslation());
        notifyReceptionButton.setText(I18N.tr("Request mail delivery notification (MDN)."));
    }

    /**
     * Updates the divider of the main editor panel to prevent an extra large recipient panel.
     */
    private void updateMainDivider() {
        final Runnable process = new Runnable() {
            @Override
            public void run() {
                // calculate the height of the recipients panel
                if (MailEditor.this.recipientFields.size() < 5) {
                    // With up to four rows the divider follows their height, and the message
                    // editor gets the rest. From five rows on the divider stays put and the
                    // recipient list scrolls. A 60 px recipient panel with a fixed height of 55
                    // puts the divider at 116.
                    int recipientHeight = MailEditor.this.recipientsPanel.getPreferredSize().height;
                    MailEditor.this.mainSplitPane.setDividerLocation(recipientHeight + MailEditor.this.fixedSettingsHeight + 1);
                }
            }
        };

        if (SwingUtilities.isEventDispatchThread()) {
            process.run();
        } else {
            try {
                SwingUtilities.invokeAndWait(process);
            } catch (Exception ex) {
                LOGGER.error("Can't add recipient!");
                LOGGER.error("> " + ex.getLocalizedMessage(), ex);
            }
        }
    }

    private void updateRecipients() {
        // The builder can only append, so the panel is cleared and rebuilt from recipientFields in
        // list order.
        recipientsPanel.removeAll();
        recipientsFormBuilder = DefaultFormBuilder.create(SETTINGS_LAYOUT, recipientsPanel);
        for (RecipientField recipientField : recipientFields) {
            recipientsFormBuilder.add(recipientField.typeButton).xy(1, recipientsFormBuilder.nextRow());
            recipientsFormBuilder.add(recipientField.addressField.getComponent()).xy(3, recipientsFormBuilder.row());
        }
        recipientsPanel.revalidate();
        recipientsPanel.repaint();

        updateMainDivider();
    }

    private static class SaveIntoFileTask extends ImmoToolTask<Boolean, Void> {

        private final Email email;
        private final File file;


        /**
         * Creates a new task.
         *
         * @param email    the {@link Email} to save
         * @param file     the file the message must be saved to
         */
        public SaveIntoFileTask(Email email, File file) {
            super(I18N.tr("Saving e-mail as file."));
            this.email = email;
            this.file = file;
        }


        @Override
        protected Boolean doInBackground() throws Exception {
            FileOutputStream out = null;
            try {
                // An existing file at this path is overwritten. The MIME message is built here,
                // off the event thread.
                out = new FileOutputStream(file);
                email.buildMimeMessage();
                email.getMimeMessage().writeTo(out);
                out.flush();
                return true;
            } finally {
                IOUtils.closeQuietly(out);
            }
        }

        @Override
        protected void failed(Throwable ex) {
            super.failed(ex);
            ImmoToolUtils.showMessageErrorDialog("Can't save message into file!", ex, ImmoToolEnvironment.getFrame());
        }

        @Override
        protected void succeeded(Boolean result) {
            super.succeeded(result);

            if (!Boolean.TRUE.equals(result)) {
                return;
            }

            String shortFileName = StringUtils.abbreviateMiddle(file.getAbsolutePath(), "...", 75);
            final String savedMsg = new StringBuilder()
                    .append("<html>")
                    .append("<b>").append(I18N.tr("The e-mail was saved successfully.")).append("</b>")
                    .append("<br>")
                    .append(I18N.tr("into file: {0}", StringEscapeUtils.escapeXml11(shortFileName)))
                    .append("</html>")
                    .toString();
            ImmoToolUtils.showMessageInfoDialog(savedMsg, ImmoToolEnvironment.getFrame());
        }
    }

    private class SaveIntoFolderTask extends ImmoToolTask<Boolean, Void> {

        private final long accountId;
        private final Email email;
        private final long hash;
        private final DbMailFolder.SpecialType specialType;
        private final Map<RecipientType, List<Address>> recipients;
        private final boolean emptyRecipients;
        private final boolean updateTempDraftMessage;
        private final boolean silent;


        /**
         * Creates a new instance.
         *
         * @param accountId             the ID of the source account for this message
         * @param email                 the {@link Email} to store
         * @param hash                  the hash of the {@link Email} for identifying changes in content
         * @param specialType           the type of the {@link DbMailFolder} for storing this message
         * @param recipients            the recipients of the {@link Email}
         * @param emptyRecipients       if this option is TRUE, all internet address headers of the {@link Email} are
         *                              removed
         * @param updateTempDraftMessage if this option is TRUE, the message is only stored temporarily as draft
         * @param silent                hide any message dialogs of the task
         */
        public SaveIntoFolderTask(long accountId, Email email, long hash, DbMailFolder.SpecialType specialType, Map<RecipientType, List<Address>> recipients, boolean emptyRecipients, boolean updateTempDraftMessage, boolean silent) {
            super(I18N.tr("Saving e-mail into mail folder."));
            this.accountId = accountId;
            this.email = email;
            this.hash = hash;
            this.specialType = specialType;
            this.recipients = recipients;
            this.emptyRecipients = emptyRecipients;
            this.updateTempDraftMessage = updateTempDraftMessage;
            this.silent = silent;
        }


        @Override
        protected Boolean doInBackground() throws Exception {
            final ImmoToolProject app = ImmoToolProject.getAppInstance();
            final MailHandler mailHandler = MailPlugin.getMailHandler();
            final DbMailMessageHandler messageHandler = MailPlugin.getDbMailExtension().getMessageHandler();
            Connection connection = null;

            try {
                connection = app.getDbConnection();
                // If the sending account has no folder of this type, the local private account's
                // folder is used instead. With neither folder the task fails, and failed() shows
                // the error unless the task is silent.
                DbMailFolder folder = messageHandler.getSpecialFolder(connection, accountId, specialType);
                if (folder == null) {
                    folder = messageHandler.getSpecialFolder(connection, mailHandler.getLocalPrivateAccount().id, specialType);
                }
                if (folder == null) {
                    throw new Exception("Can't find '" + specialType.name() + "' special folder!");
                }

                // Backups carry the translated backup prefix in their subject. The subject is
                // changed on the Email before buildMimeMessage, which is what puts the prefix into
                // the MIME header.
                if (updateTempDraftMessage) {
                    String subject = StringUtils.trimToEmpty(email.getSubject());
                    email.setSubject(("[" + I18N.tr("backup") + "] " + subject).trim());
                }

                email.buildMimeMessage();
                final MimeMessage mailMsg = email.getMimeMessage();
                // Every message stored through this task gets the javax.mail DRAFT flag, templates
                // included.
                mailMsg.setFlags(new Flags(Flags.Flag.DRAFT), true);

                // remove all recipients
                if (emptyRecipients) {
                    // This drops the sender address substituted for missing recipients in
                    // doSaveIntoSpecialFolder. The stored message then again has no To, Cc or Bcc.
                    // Reply-To is kept.
                    mailMsg.removeHeader("To");
                    mailMsg.removeHeader("Cc");
                    mailMsg.removeHeader("Bcc");
                }

                // save the message into the mail database
                final DbMailMessage lastMessage = updateTempDraftMessage ? tempDraftMessage : savedMessages.get(specialType);
                // Temporary backups track their own message and account, separate from the
                // per-folder entries of explicit saves. A backup therefore never replaces a draft
                // or template the user saved explicitly. A stored account ID of 0 means unknown
                // and is treated like the current account.
                long lastAccountId = updateTempDraftMessage ? tempDraftAccountId
                        : (MailEditor.this.savedMessageAccountIds.containsKey(specialType) ? MailEditor.this.savedMessageAccountIds.get(specialType) : 0L);
                final DbMailMessage dbMailMessage;
                // The first save adds a new message. If the account changed since the last save,
                // the old message is removed and a new one is added in the new account's folder
                // instead of being updated. Otherwise the stored message is replaced through
                // updateMessage.
                if (lastMessage == null) {
                    lastAccountId = accountId;
                    dbMailMessage = mailHandler.addMessage(app, connection, mailMsg, folder);
                } else if (lastAccountId > 0 && lastAccountId != accountId) {
                    // the user has changed the selected e-mail account
                    mailHandler.removeMessages(app, connection, new long[]{lastMessage.id});
                    lastAccountId = accountId;
                    dbMailMessage = mailHandler.addMessage(app, connection, mailMsg, folder);
                } else {
                    dbMailMessage = mailHandler.updateMessage(app, connection, mailMsg, lastMessage);
                }

                // let the mail-editor-extensions save the message
                if (DbMailFolder.SpecialType.DRAFTS.equals(specialType)) {
                    // Extensions run after the database write, so they receive the stored message
                    // with its ID; saveAdditionally rejects a message without a positive ID. Saves
                    // into other folder types reach no extension here.
                    MailEditor.this.saveAdditionally(connection, dbMailMessage, recipients, SaveMode.DRAFT);
                } else if (DbMailFolder.SpecialType.TEMPLATES.equals(specialType)) {
                    MailEditor.this.saveAdditionally(connection, dbMailMessage, recipients, SaveMode.TEMPLATE);
                }

                // store meta information
                if (updateTempDraftMessage) {
                    // Only explicit saves advance savedMessageHash. A temporary backup leaves the
                    // editor marked as changed.
                    MailEditor.this.tempDraftMessage = dbMailMessage;
                    MailEditor.this.tempDraftAccountId = lastAccountId;
                } else {
                    MailEditor.this.savedMessages.put(specialType, dbMailMessage);
                    MailEditor.this.savedMessageAccountIds.put(specialType, lastAccountId);
                    MailEditor.this.savedMessageHash = hash;
                }

                return true;
            } finally {
                JdbcUtils.closeQuietly(connection);
            }
        }

        @Override
        protected void failed(Throwable ex) {
            super.failed(ex);
            // Silent saves show neither error nor success dialogs.
            if (silent){
                return;
            }
            ImmoToolUtils.showMessageErrorDialog("Can't save message!", ex, ImmoToolEnvironment.getFrame());
        }

        @Override
        protected void succeeded(Boolean result) {
            super.succeeded(result);

            if (!Boolean.TRUE.equals(result)) {
                return;
            }

            if (silent){
                return;
            }
            ImmoToolUtils.showMessageInfoDialog(I18N.tr("The message was saved to folder {0}.", '"' + specialType.getTranslation() + '"'), ImmoToolEnvironment.getFrame());
        }
    }
}

/*
 * Panel holding two editors for a mail body, a wrapping plain text area and an HTML editor,
 * stacked in a CardLayout so only the one for the current mode is visible. Both texts are kept
 * separately: switching the mode only changes the shown card and which editor receives inserted
 * text. A signature is appended to both editors, each checked for an existing copy first.
 */
package com.jallalio.openestate.tool.mail;

import java.awt.CardLayout;
import javax.swing.JEditorPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.text.BadLocationException;
import javax.swing.text.JTextComponent;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

/**
 * Text of an e-mail, written either as plain text or as HTML.
 */
@SuppressWarnings("serial")
public class MailEditorPane extends JPanel {

    private static final Logger LOGGER = LoggerFactory.getLogger(MailEditorPane.class);
    private static final I18n I18N = I18nFactory.getI18n(MailEditorPane.class);

    /**
     * Ways of writing an e-mail.
     */
    public static enum Mode {
        /**
         * marktr only marks the key for extraction; the text is translated on each getTranslation
         * call, so it follows the current language.
         */
        HTML_ONLY(I18n.marktr("only HTML")),
        TEXT_ONLY(I18n.marktr("only text"));

        private final String i18nKey;

        Mode(String i18nKey) {
            this.i18nKey = i18nKey;
        }

        public String getTranslation() {
            return I18N.tr(i18nKey);
        }
    }

    private final JTextArea textEditor = new JTextArea();
    private final JEditorPane htmlEditor = new JEditorPane("text/html", "");
    private Mode mode = null;

    public MailEditorPane() {
        super(new CardLayout());
        textEditor.setLineWrap(true);
        textEditor.setWrapStyleWord(true);
        // Cards are registered under the enum names, which setMode passes to the CardLayout to
        // pick the shown card.
        add(new JScrollPane(textEditor), Mode.TEXT_ONLY.name());
        add(new JScrollPane(htmlEditor), Mode.HTML_ONLY.name());
        setMode(Mode.HTML_ONLY);
    }

    /**
     * Any mode but TEXT_ONLY selects the HTML editor.
     */
    private JTextComponent current() {
        return isTextOnlyMode() ? textEditor : htmlEditor;
    }

    public String getHtmlText() {
        return htmlEditor.getText();
    }

    public Mode getMode() {
        return mode;
    }

    public String getPlainText() {
        return textEditor.getText();
    }

    public void insertText(String text) {
        current().replaceSelection(text);
    }

    /**
     * Inserts into the document of the current editor; a position outside 0 to the document length
     * is only logged and the text is dropped.
     */
    public void insertText(String text, int position) {
        try {
            current().getDocument().insertString(position, text, null);
        } catch (BadLocationException ex) {
            LOGGER.warn("Can't insert text at position " + position + "!", ex);
        }
    }

    public boolean isHtmlOnlyMode() {
        return Mode.HTML_ONLY.equals(mode);
    }

    public boolean isTextOnlyMode() {
        return Mode.TEXT_ONLY.equals(mode);
    }

    public void setHtmlText(String text) {
        htmlEditor.setText(text);
        htmlEditor.setCaretPosition(0);
    }

    public void setMode(Mode mode) {
        // A null argument falls back to HTML_ONLY, so the mode is never null once the constructor
        // has run.
        this.mode = (mode != null) ? mode : Mode.HTML_ONLY;
        ((CardLayout) getLayout()).show(this, this.mode.name());
    }

    public void setPlainText(String text) {
        textEditor.setText(text);
        textEditor.setCaretPosition(0);
    }

    /**
     * Append the signature of the sending account below the text, unless it is there already.
     *
     * @param signature signature as plain text
     */
    public void setSignature(String signature) {
        if (StringUtils.isBlank(signature)) {
            return;
        }
        // Uses the "-- " separator line; e.g. signature " Bob\n" gives the block "\n-- \nBob".
        final String block = "\n-- \n" + signature.trim();
        if (!StringUtils.contains(textEditor.getText(), block)) {
            textEditor.append(block);
        }
        final javax.swing.text.Document htmlDoc = htmlEditor.getDocument();
        String htmlContent = "";
        try {
            htmlContent = htmlDoc.getText(0, htmlDoc.getLength());
        } catch (BadLocationException ex) {
            LOGGER.warn("Can't read HTML text!", ex);
        }
        // Compares visible text with whitespace collapsed, because the HTML document holds the
        // signature as paragraphs and line breaks rather than the raw string.
        if (!StringUtils.contains(StringUtils.normalizeSpace(htmlContent), StringUtils.normalizeSpace(signature.trim()))) {
            insertHtml("<p>-- <br>" + org.apache.commons.text.StringEscapeUtils.escapeHtml4(signature.trim())
                    .replace("\n", "<br>") + "</p>");
        }
    }

    private void insertHtml(String html) {
        try {
            final javax.swing.text.html.HTMLDocument doc = (javax.swing.text.html.HTMLDocument) htmlEditor.getDocument();
            // Inserts before the end of the last child of the root element, which in a standard
            // HTML document is the body, so the signature follows the existing content.
            doc.insertBeforeEnd(doc.getDefaultRootElement().getElement(doc.getDefaultRootElement().getElementCount() - 1), html);
        } catch (Exception ex) {
            LOGGER.warn("Can't append signature!", ex);
        }
    }
}

/*
 * Hosts an EPUB manual reader: a toolbar with the title, a manual-language chooser and back, next
 * and close buttons sits above a split pane with the contents tree on the left and the page view
 * on the right. The tree, the view and this panel share one EpubNavigation, so a page picked in
 * one place is shown in the other. The panel listens to that navigation only to enable or disable
 * the history buttons. Picking a language, or calling load, opens a new EpubBook, hands it to the
 * navigation and then moves to an anchor or to the first entry. The constructor itself opens no
 * book.
 */
package com.jallalio.openestate.tool.manual;

import com.jgoodies.forms.builder.ButtonBarBuilder;
import com.jgoodies.forms.factories.Paddings;
import com.jgoodies.forms.layout.RowSpec;
import com.jallalio.openestate.tool.ImmoToolEnvironment;
import com.jallalio.openestate.tool.ImmoToolUtils;
import com.jallalio.openestate.tool.gui.AbstractI18nAction;
import com.jallalio.openestate.tool.gui.LocaleComboBox;
import com.jallalio.openestate.tool.manual.epub.EpubBook;
import com.jallalio.openestate.tool.manual.epub.EpubNavigation;
import com.jallalio.openestate.tool.manual.epub.EpubTree;
import com.jallalio.openestate.tool.manual.epub.EpubView;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.io.File;
import java.io.IOException;
import java.util.Locale;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;

import org.apache.commons.lang3.StringUtils;
import org.jdesktop.swingx.JXPanel;
import org.jdesktop.swingx.JXTitledSeparator;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;
import org.xnap.commons.i18n.I18nManager;
import org.xnap.commons.i18n.LocaleChangeEvent;
import org.xnap.commons.i18n.LocaleChangeListener;

public class ManualViewPanel extends JXPanel implements EpubNavigation.Listener, LocaleChangeListener {

    private static final Logger LOGGER = LoggerFactory.getLogger(ManualViewPanel.class);
    private static final I18n I18N = I18nFactory.getI18n(ManualViewPanel.class);

    private JXTitledSeparator titleLabel;
    private EpubNavigation navigation;
    /**
     * Manual language picked in the box and kept in step by the box listener; it is separate from
     * the UI locale that drives updateLocalization.
     */
    private Locale language;
    private EpubTree epubTree;
    private EpubView epubView;
    private GoHistoryBackAction goHistoryBackAction;
    private GoHistoryNextAction goHistoryNextAction;
    private LocaleComboBox languageBox;

    public ManualViewPanel() {
        // Build and update components
        build();
        // Registration is weak, so the I18n manager alone does not keep the panel alive; title
        // updates happen only while something else still holds the panel.
        updateLocalization();
        // Attach as locale-change listener
        I18nManager.getInstance().addWeakLocaleChangeListener(this);
    }

    @Override
    public void bookChanged(EpubNavigation.Event event) {
        updateButtons();
    }

    private void build() {
        // Build user interface panel
        setBorder(Paddings.DIALOG);
        setBackgroundPainter(ImmoToolUtils.getDialogBackgroundPainter());
        // Build toolbar components
        titleLabel = ImmoToolUtils.createHead1Separator("");
        titleLabel.setIcon(ImmoToolEnvironment.getResourceIcon("help.png", 32));
        goHistoryBackAction = new GoHistoryBackAction();
        goHistoryNextAction = new GoHistoryNextAction();
        // Create language selection box
        languageBox = new LocaleComboBox(ManualPlugin.getSupportedLocales(), false);

        // Preselect the supported locale matching the default language
        Locale defaultLanguage = null;
        // Compares language codes only, ignoring country. The loop has no break, so when several
        // supported locales share the default's language the last one wins; for example, a default
        // of de_DE selects a supported de.
        for (Locale language : ManualPlugin.getSupportedLocales()) {
            if (Locale.getDefault().getLanguage().equals(language.getLanguage())) {
                defaultLanguage = language;
            }
        }

        if (defaultLanguage != null) {
            languageBox.setSelectedItem(defaultLanguage);
        } else {
            languageBox.setSelectedItem(Locale.ENGLISH);
        }

        // Read back from the box so it matches what the box actually selected. This happens before
        // the action listener is attached, so the preselection triggers no load.
        language = (Locale) languageBox.getSelectedItem();

        languageBox.addActionListener(e -> {
            language = (Locale) languageBox.getSelectedItem();
            try {
                // A failure here is only logged. The new EpubBook is built before setBook is
                // reached, so the navigation keeps its previous book even though language already
                // names the new one.
                load(ManualPlugin.getEpubFile(language), null);
            } catch (IOException ex) {
                LOGGER.error("Can't read epub file (" + language + ")!", ex);
            }
        });

        // Navigation to synchronize the panels and keep the history
        navigation = new EpubNavigation();
        // Registered before the tree and view exist, so the panel is the first listener notified
        // of each event; the navigation holds listeners only through weak references.
        navigation.addListener(this);

        // Create tree and table of contents
        epubTree = new EpubTree(navigation);
        JScrollPane treeScrollPane = new JScrollPane(epubTree);
        treeScrollPane.setBorder(BorderFactory.createEmptyBorder());

        // Create content reading pane
        epubView = new EpubView(navigation);
        JScrollPane viewScrollPane = epubView.createScrollPane();
        viewScrollPane.setBorder(BorderFactory.createEmptyBorder());

        // Construct button bar to display some actions
        ButtonBarBuilder bbb = new ButtonBarBuilder();
        bbb.border(Paddings.EMPTY);
        bbb.opaque(false);
        // Puts every bar component at the top of its row instead of centring it beside the taller
        // title separator.
        bbb.getLayout().setRowSpec(1, RowSpec.decode("top:pref"));
        bbb.addGrowing(titleLabel);
        bbb.addRelatedGap();
        bbb.addFixed(languageBox);
        bbb.addRelatedGap();
        bbb.addFixed(new JButton(goHistoryBackAction));
        bbb.addRelatedGap();
        bbb.addFixed(new JButton(goHistoryNextAction));
        bbb.addRelatedGap();
        bbb.addFixed(new JButton(new CloseAction()));

        // Create horizontal split-pane to place content view and table of contents
        JSplitPane splitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT);
        splitPane.setLeftComponent(treeScrollPane);
        splitPane.setRightComponent(viewScrollPane);
        splitPane.setBorder(BorderFactory.createLineBorder(Color.LIGHT_GRAY));

        setLayout(new BorderLayout(10, 10));
        add(bbb.getPanel(), BorderLayout.NORTH);
        add(splitPane, BorderLayout.CENTER);
    }

    public void doClose() {
    }

    private void doGoHistoryBack() {
        // Passing the panel as sender lets the tree, which ignores only its own events, move its
        // selection to the restored page.
        navigation.navigateToPrevious(this);
    }

    private void doGoHistoryNext() {
        navigation.navigateToNext(this);
    }

    public EpubNavigation getNavigation() {
        return navigation;
    }

    /**
     * setBook clears the history and fires bookChanged, which rebuilds the tree and disables both
     * buttons, before the first navigate call creates history entry zero.
     */
    public void load(File file, String anchor) throws IOException {
        // Load EPUB file
        navigation.setBook(new EpubBook(file), this);

        // An anchor matches a contents entry whose path ends in '#' plus the anchor. If none
        // matches, the navigation only logs a warning, nothing is selected and the history stays
        // empty.
        if (anchor != null) {
            // Open provided anchor
            navigation.navigate(anchor, this);
        } else {
            // Open first content, if available
            navigation.navigate(navigation.getBook().getFirstContent(), this);
        }

        updateLocalization();
    }

    @Override
    public void localeChanged(LocaleChangeEvent lce) {
        updateLocalization();
    }

    @Override
    public void navigationChanged(EpubNavigation.Event event) {
        updateButtons();
    }

    private void updateButtons() {
        // Example: after visiting A and then B the index is 1, so back is enabled and next is
        // disabled; one step back sets the index to 0 and reverses both.
        goHistoryBackAction.setEnabled(navigation.hasPreviousHistory());
        goHistoryNextAction.setEnabled(navigation.hasNextHistory());
    }

    protected void updateLocalization() {
        titleLabel.setTitle(StringUtils.capitalize(I18N.tr("manual")));
    }

    private class CloseAction extends AbstractI18nAction {

        public CloseAction() {
            // Set small toolbar icon
            setSmallIcon(ImmoToolEnvironment.getResourceIcon("button_cancel.png", 16));
            // Update button texts
            updateLocalization();
        }

        @Override
        public void actionPerformed(ActionEvent ae) {
            doClose();
        }

        @Override
        protected final void updateLocalization() {
            setName(StringUtils.capitalize(I18N.tr("close")));
        }
    }

    private class GoHistoryBackAction extends AbstractI18nAction {

        private GoHistoryBackAction() {
            setSmallIcon(ImmoToolEnvironment.getResourceIcon("arrow_1_left.png", 16));
            // Starts disabled because no history exists until a book is loaded and a page is
            // visited.
            setEnabled(false);
            updateLocalization();
        }

        @Override
        public void actionPerformed(ActionEvent ae) {
            doGoHistoryBack();
        }

        @Override
        protected final void updateLocalization() {
            setShortDescription(I18N.tr("Show previous page in history."));
        }
    }

    private class GoHistoryNextAction extends AbstractI18nAction {

        private GoHistoryNextAction() {
            setSmallIcon(ImmoToolEnvironment.getResourceIcon("arrow_1_right.png", 16));
            setEnabled(false);
            updateLocalization();
        }

        @Override
        public void actionPerformed(ActionEvent ae) {
            doGoHistoryNext();
        }

        @Override
        protected final void updateLocalization() {
            setShortDescription(I18N.tr("Show next page in history."));
        }
    }
}

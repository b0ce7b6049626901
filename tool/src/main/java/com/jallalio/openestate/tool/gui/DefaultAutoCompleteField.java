/*
 * Swing input component that lets a user type free text or pick values suggested by an
 * AutoCompleteHandler, each shown as an HTML span inside a single-line JEditorPane. Each value
 * lives in the valueItems map as a ValueItem whose id names its span and optional icon in the
 * document. updateFieldFromValues rebuilds the whole HTML from the map, and updateValuesFromField
 * reads the spans back and drops items whose span is gone. A DocumentFilter intercepts typing,
 * pasting and deleting, so chosen values are added, separated and removed as whole units while
 * text inside a custom item is edited freely. When the caret rests in custom text, a Swing timer
 * starts a handler search on a single-thread executor, and the popup list of results lets a pick
 * turn that text into a chosen value.
 */
package com.jallalio.openestate.tool.gui;

import com.jgoodies.forms.factories.Paddings;
import com.jallalio.openestate.tool.ImmoToolUtils;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.swing.DefaultListModel;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.ListCellRenderer;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.TransferHandler;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;
import javax.swing.text.AbstractDocument;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.DocumentFilter;
import javax.swing.text.Element;
import javax.swing.text.StyleConstants;
import javax.swing.text.View;
import javax.swing.text.ViewFactory;
import javax.swing.text.html.HTML;
import javax.swing.text.html.HTMLDocument;
import javax.swing.text.html.HTMLEditorKit;
import javax.swing.text.html.ParagraphView;

import org.apache.commons.io.IOUtils;
import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.Range;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.text.StringEscapeUtils;
import org.fife.ui.rsyntaxtextarea.RSyntaxTextArea;
import org.fife.ui.rsyntaxtextarea.SyntaxConstants;
import org.fife.ui.rtextarea.RTextScrollPane;
import org.jdesktop.swingx.JXBusyLabel;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

/**
 * The component holds only fieldScroller, placed in the center of a BorderLayout, and the popup
 * opens below it. The document inside field is what the user sees and valueItems is the model;
 * updateFieldFromValues copies map to HTML and updateValuesFromField copies HTML to map.
 */
public class DefaultAutoCompleteField extends JComponent {

    private final static Logger LOGGER
            = LoggerFactory.getLogger(DefaultAutoCompleteField.class);
    private final static I18n I18N
            = I18nFactory.getI18n(DefaultAutoCompleteField.class);
    /**
     * Unicode plain-text flavor that travels as a byte stream in the charset named by its charset
     * parameter; CustomTransferable and CustomTransferHandler offer and accept it next to
     * DataFlavor.stringFlavor.
     */
    private final static DataFlavor FLAVOR
            = DataFlavor.getTextPlainUnicodeFlavor();
    /**
     * Static icon URL that DefaultAutoCompleteHandler returns for every option; only main assigns
     * it, so it stays null unless main has run.
     */
    private static URL TEST_ICON_URL = null;
    /**
     * Seed for item ids, taken from the clock at construction; getNextValueId increments before
     * returning, so ids grow with each new item and the TreeMap iterates items in creation order.
     */
    private long valueId = System.currentTimeMillis();
    /**
     * While true, the caret listener ignores caret moves and starts no search.
     */
    private boolean isSelecting = false;
    /**
     * Model of the field keyed by ValueItem id. Its order decides the order of the rendered values
     * and which item getValue returns; entries are dropped once their span leaves the document.
     */
    private Map<Long, ValueItem> valueItems;
    private List<SelectionListener> selectionListeners;
    /**
     * Single-line HTML editor that shows the values; its document carries the DocumentFilter
     * installed in build.
     */
    private JEditorPane field;
    private JScrollPane fieldScroller;
    private JPopupMenu popupMenu;
    /**
     * One-shot timer that delays a search until the caret has rested in custom text for popupDelay
     * ms; showPopup replaces it on every call.
     */
    private Timer popupTimer;
    private JXBusyLabel busyLabel;
    private JList autoCompleteList;
    /**
     * Put into the popup only when a search returned options; the key listener checks for it
     * before moving focus into the list.
     */
    private JScrollPane autoCompleteListScroller;
    private AutoCompleteHandler autoCompleteHandler;
    /**
     * A fresh single-thread executor per search, shut down right after its task is queued, so
     * isTerminated turns true once that search has ended.
     */
    private ExecutorService autoCompleteExecutor = null;
    /**
     * Task of the latest search; cancelling it only suppresses the popup update its options would
     * cause.
     */
    private AutoCompleteTask autoCompleteTask = null;
    private char optionSeparator = ';';
    /**
     * When false, typed text that was not picked from the popup is removed at the next strict
     * sync, on focus loss or in getValues.
     */
    private boolean customValueAllowed = true;
    private boolean multipleSelectionAllowed = false;
    /**
     * Milliseconds the caret must rest in custom text before a search starts.
     */
    private int popupDelay = 1000;
    /**
     * Upper bound in pixels for the height of the option list inside the popup.
     */
    private int popupHeight = 75;

    public DefaultAutoCompleteField() {
        // Uses a DefaultAutoCompleteHandler with an empty option map, so searches return no
        // options.
        this(new DefaultAutoCompleteHandler());
    }

    public DefaultAutoCompleteField(final Map<String, Object> options) {
        // Searches match the option keys by prefix and list the mapped values.
        this(new DefaultAutoCompleteHandler(options));
    }

    /**
     * A null handler is replaced with a default one. build runs last because the listeners and
     * filter it installs use valueItems, selectionListeners and the handler.
     */
    public DefaultAutoCompleteField(final AutoCompleteHandler autoCompleteHandler) {
        super();
        this.autoCompleteHandler = (autoCompleteHandler != null ? autoCompleteHandler
                : new DefaultAutoCompleteHandler());
        valueItems = new TreeMap<Long, ValueItem>();
        selectionListeners = new ArrayList<SelectionListener>();
        build();
    }

    /**
     * Duplicates, judged by equals, are ignored, so a listener is notified once per change.
     */
    public void addSelectionListener(final SelectionListener listener) {
        if (!selectionListeners.contains(listener))
            selectionListeners.add(listener);
    }

    /**
     * Creates the child components and wires their listeners. The editor kit is set before the
     * stylesheet rule and the DocumentFilter are added, because setEditorKit gives the pane a new
     * document and anything attached to the old one would be lost.
     */
    private void build() {
        super.setBackground(Color.WHITE);
        // init busy label
        busyLabel = new JXBusyLabel();
        busyLabel.setFont(busyLabel.getFont().deriveFont(Font.PLAIN));
        // init popup menu
        popupMenu = new JPopupMenu();
        // Stops the busy animation however the popup closes, whether hidden by code or cancelled.
        popupMenu.addPopupMenuListener(new PopupMenuListener() {
            @Override
            public void popupMenuWillBecomeVisible(PopupMenuEvent event) {
                // nothing to do
            }

            @Override
            public void popupMenuWillBecomeInvisible(PopupMenuEvent event) {
                busyLabel.setBusy(false);
            }

            @Override
            public void popupMenuCanceled(PopupMenuEvent event) {
                busyLabel.setBusy(false);
            }
        });
        // init "field"
        field = new JEditorPane();
        field.setBorder(Paddings.EMPTY);
        // HTML content lets each value be a span with its own id, which is how ValueItem finds its
        // elements again.
        field.setContentType("text/html");
        field.setDragEnabled(false);
        field.setEditorKit(new CustomHTMLEditorKit());
        // Exports plain text instead of HTML and routes pasted text through the document, so the
        // DocumentFilter decides how it becomes items.
        field.setTransferHandler(new CustomTransferHandler());
        // Starts a search when the caret rests inside custom text. lastSearch belongs to this
        // listener and is only ever overwritten, so moving the caret within the same text does not
        // repeat a search; typing Ma then Max calls showPopup for Ma and then Max, and the
        // debounce there may drop the first.
        field.addCaretListener(new CaretListener() {
            private String lastSearch = null;

            @Override
            public void caretUpdate(CaretEvent event) {
                // The field is disabled while updateFieldFromValues rewrites the HTML, so caret
                // moves caused by that rewrite start no search.
                if (!field.isEnabled())
                    return;
                if (isSelecting)
                    return;
                // A selection, where mark differs from dot, starts no search.
                if (event.getMark() != event.getDot())
                    return;
                HTMLDocument document = (HTMLDocument) field.getDocument();
                int offset = event.getDot();
                // Lookup uses inclusive bounds, so a caret just after the last character of a
                // custom span still counts as inside it.
                ValueItem valueItem = getValueItemAt(document, offset);
                if (valueItem == null)
                    return;
                Element[] elements = valueItem.getElements(document);
                if (ArrayUtils.isEmpty(elements))
                    return;
                // Only custom text triggers searches; a caret on a chosen value does nothing.
                if (valueItem.isCustomText) {
                    String text = getElementText(elements[0]);
                    if (text == null)
                        return;
                    // Trimmed and compared ignoring case, so adding a trailing space or changing
                    // case alone starts no new search.
                    text = text.trim();
                    if (!text.equalsIgnoreCase(lastSearch)) {
                        lastSearch = text;
                        showPopup(lastSearch);
                    }
                }
            }
        });
        field.addKeyListener(new KeyAdapter() {
            // Tab or Down moves focus into the option list. With the popup closed, Tab is left to
            // normal focus traversal, while Down reopens the popup with whatever it last held.
            @Override
            public void keyPressed(KeyEvent event) {
                if (!field.isEnabled())
                    return;
                int keyCode = event.getKeyCode();
                if ((KeyEvent.VK_TAB == keyCode) || (KeyEvent.VK_DOWN == keyCode)) {
                    if (!popupMenu.isVisible()) {
                        if (KeyEvent.VK_TAB == keyCode) {
                            return;
                        } else {
                            resizePopup();
                            popupMenu.show(fieldScroller, 0, fieldScroller.getSize().height);
                        }
                    }
                    // If the popup holds the busy label or a message instead of the list, focus
                    // stays in the field.
                    if (popupMenu.getComponentIndex(autoCompleteListScroller) < 0)
                        return;
                    // Preselects the first option so Enter takes it at once; an empty list leaves
                    // nothing selected.
                    if (autoCompleteList.getSelectedIndex() < 0)
                        if (autoCompleteList.getModel().getSize() > 0)
                            autoCompleteList.setSelectedIndex(0);
                    autoCompleteList.requestFocusInWindow();
                }
            }
        });
        field.addFocusListener(new FocusAdapter() {
            // Settles the value when focus leaves for good. Temporary losses and a visible popup
            // are ignored, because picking from the popup moves focus into the list.
            @Override
            public void focusLost(FocusEvent event) {
                if (!field.isEnabled())
                    return;
                if (event.isTemporary())
                    return;
                if (!popupMenu.isVisible()) {
                    // Strict sync drops custom text when custom values are not allowed, the HTML
                    // is rebuilt from what remains, and any running search is cancelled so its
                    // options are not shown.
                    updateValuesFromField(
                            (HTMLDocument) field.getDocument(), true);
                    updateFieldFromValues();
                    if (autoCompleteExecutor != null)
                        if (!autoCompleteExecutor.isTerminated()) {
                            if (autoCompleteTask != null)
                                autoCompleteTask.cancel();
                            autoCompleteExecutor.shutdownNow();
                        }
                }
            }
        });
        ((HTMLDocument) field.getDocument())
                .getStyleSheet().addRule("p {font-family:sans-serif;}");
        ((AbstractDocument) field.getDocument())
                .setDocumentFilter(new DocumentFilter() {
                    // Adds the item to the map and appends its HTML to the end of the paragraph
                    // holding offset, not at offset itself. With updateCaret the caret moves to
                    // endOffset - 1, just before the paragraph's closing newline. If the HTML
                    // insert fails, the item stays in the map until the next updateValuesFromField
                    // finds no span for it and drops it.
                    private void insertItem(
                            HTMLDocument document, ValueItem valueItem, int offset,
                            boolean updateCaret) {
                        valueItems.put(valueItem.id, valueItem);
                        try {
                            String html = valueItem.toHtml(autoCompleteHandler);
                            Element element = document.getParagraphElement(offset);
                            document.insertBeforeEnd(element, html);
                            if (updateCaret)
                                field.setCaretPosition(element.getEndOffset() - 1);
                        } catch (Exception ex) {
                            LOGGER.warn("Can't insert HTML!");
                            LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
                        }
                    }

                    // Handles typing and pasting. Outside any item, non-blank text becomes a new
                    // custom item; a typed separator inside an item, in multiple-selection mode,
                    // appends a padded separator; inside custom text the text goes in as typed;
                    // inside a chosen value it starts a new custom item in multiple-selection mode
                    // and is dropped otherwise.
                    @Override
                    public void insertString(DocumentFilter.FilterBypass fb, int offset,
                            String text, AttributeSet attrs) throws BadLocationException {
                        HTMLDocument document = (HTMLDocument) fb.getDocument();
                        String separator = String.valueOf(getOptionSeparator());
                        ValueItem valueItem = getValueItemAt(document, offset);
                        // Removes \n and \t, so pasted a\tb arrives as ab and stays on one line;
                        // \r is kept. Text that is then empty is ignored.
                        text = stripLineBreaks(text);
                        if (StringUtils.isEmpty(text))
                            return;
                        if (valueItem == null) {
                            // Whitespace typed between items is dropped, so spaces can only be
                            // added inside custom text.
                            if (StringUtils.isBlank(text))
                                return;
                            boolean updateCaret = false;
                            // The separator check runs only when other values already exist; the
                            // first value needs none.
                            if (isMultipleSelectionAllowed() && (!valueItems.isEmpty()))
                                try {
                                    // write a separator before the inserted text, if none is around
                                    String before = getSurroundingText(document, offset - 1, false);
                                    // before walks left from the character ahead of the caret and
                                    // after walks right from the caret, each collecting whitespace
                                    // and separator characters.
                                    String after = getSurroundingText(document, offset, true);
                                    // Example with separator ';': a caret right after an existing
                                    // &nbsp;;&nbsp; gives before " ; ", which contains ';', so no
                                    // second separator is written.
                                    if (before.contains(separator) || after.contains(separator)) {
                                        // don't write separator before inserted text
                                        offset += after.length();
                                        updateCaret = true;
                                    } else {
                                        // Written through the bypass, so this raw " ; " is not
                                        // filtered again; offset then moves past it and past the
                                        // whitespace that followed.
                                        String insert = " " + separator + " ";
                                        fb.insertString(offset, insert, attrs);
                                        offset += insert.length() + after.length();
                                        updateCaret = true;
                                    }
                                } catch (Exception ex) {
                                    LOGGER.warn("Can't insert HTML!");
                                    LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
                                }
                            // The new custom item gets the next id, so it sorts after every
                            // existing item in the map.
                            valueItem = new ValueItem(getNextValueId(), text, true);
                            insertItem(document, valueItem, offset, updateCaret);
                        } else if (isMultipleSelectionAllowed() && separator.equals(text))
                            try {
                                text = "&nbsp;" + separator + "&nbsp;";
                                document.insertBeforeEnd(document.getParagraphElement(offset), text);
                            } catch (Exception ex) {
                                LOGGER.warn("Can't insert HTML!");
                                LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
                            }
                        else {
                            // A chosen value is not edited in place: text typed into it is dropped
                            // in single-selection mode and becomes a new custom item otherwise.
                            if (valueItem.isCustomText)
                                // -> insert text
                                super.insertString(fb, offset, text, attrs);
                            else if (isMultipleSelectionAllowed()) {
                                // -> insert new item
                                valueItem = new ValueItem(getNextValueId(), text, true);
                                insertItem(document, valueItem, offset, true);
                            }
                        }
                        // Copies edited custom text back into the map in non-strict mode, so
                        // disallowed custom text survives while typing. Unlike remove, no
                        // SelectionListener is notified here.
                        if (field.isEnabled())
                            updateValuesFromField(document, false);
                    }

                    // Removes first, then inserts at the start of the widened range. Example:
                    // selecting offsets 5 to 7 inside a chosen value spanning 3 to 9 and typing x
                    // removes 3 to 9 and inserts x at 3.
                    @Override
                    public void replace(DocumentFilter.FilterBypass fb, int offset,
                            int length, String text, AttributeSet attrs) throws BadLocationException {
                        if (length > 0) {
                            int start = getSelectionInterval(
                                    (HTMLDocument) fb.getDocument(), offset, length).getMinimum();
                            // remove widens the range again the same way, which is why start is
                            // computed before the document changes.
                            remove(fb, offset, length);
                            offset = start;
                        }
                        if (!StringUtils.isEmpty(text))
                            insertString(fb, offset, text, attrs);
                    }

                    // Deletes whole chosen values but lets custom text be cut partially. Example:
                    // Backspace at offset 13 inside a chosen value spanning 10 to 14 removes 10 to
                    // 14. Items whose span vanished then leave the map and listeners are notified.
                    @Override
                    public void remove(DocumentFilter.FilterBypass fb, int offset, int length)
                            throws BadLocationException {
                        HTMLDocument document = (HTMLDocument) fb.getDocument();
                        Range<Integer> selectionInterval
                                = getSelectionInterval(document, offset, length);
                        super.remove(fb, selectionInterval.getMinimum(), selectionInterval.getMaximum()
                                - selectionInterval.getMinimum());
                        // JEditorPane.setText empties the document through this filter; skipping
                        // the sync while updateFieldFromValues holds the field disabled keeps that
                        // rewrite from emptying the map or notifying listeners.
                        if (field.isEnabled()) {
                            updateValuesFromField(document, false);
                            fireValueChanged();
                        }
                    }
                });
        // init "fieldScroller"
        fieldScroller = new JScrollPane(field);
        // No scroll bars: the paragraph view does not wrap, so the field shows a single line.
        fieldScroller.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER);
        fieldScroller.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
        // init "autoCompleteList"
        autoCompleteList = new JList(new DefaultListModel());
        // Single selection, so Enter or a click takes exactly one option.
        autoCompleteList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        // Up on the first row hands focus back to the field; Enter takes the selected option and
        // closes the popup.
        autoCompleteList.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent event) {
                if (!autoCompleteList.isEnabled())
                    return;
                if (KeyEvent.VK_UP == event.getKeyCode()) {
                    if (autoCompleteList.getSelectedIndex() == 0) {
                        autoCompleteList.clearSelection();
                        field.requestFocusInWindow();
                    }
                } else if (KeyEvent.VK_ENTER == event.getKeyCode()) {
                    Object selection = autoCompleteList.getSelectedValue();
                    if (selection != null) {
                        putValue(selection);
                        popupMenu.setVisible(false);
                    }
                }
            }
        });
        // A single left click takes the option under the pointer at once, without a separate
        // confirmation.
        autoCompleteList.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent event) {
                if (!autoCompleteList.isEnabled())
                    return;
                if (SwingUtilities.isLeftMouseButton(event))
                    if (event.getClickCount() == 1) {
                        int index = autoCompleteList.locationToIndex(event.getPoint());
                        if (index > -1) {
                            autoCompleteList.setSelectedIndex(index);
                            Object selection = autoCompleteList.getSelectedValue();
                            if (selection != null) {
                                putValue(selection);
                                popupMenu.setVisible(false);
                            }
                        }
                    }
            }

            // Clears the hover selection when the pointer leaves, so Enter afterwards takes
            // nothing.
            @Override
            public void mouseExited(MouseEvent event) {
                if (!autoCompleteList.isEnabled())
                    return;
                autoCompleteList.clearSelection();
            }
        });
        // The selection follows the pointer for hover highlighting; locationToIndex gives the
        // nearest row, or -1 for an empty list.
        autoCompleteList.addMouseMotionListener(new MouseMotionAdapter() {
            @Override
            public void mouseMoved(MouseEvent event) {
                if (!autoCompleteList.isEnabled())
                    return;
                int index = autoCompleteList.locationToIndex(event.getPoint());
                if (index < 0)
                    autoCompleteList.clearSelection();
                else
                    autoCompleteList.setSelectedIndex(index);
            }
        });
        // init auto-"autoCompleteListScroller"
        autoCompleteListScroller = new JScrollPane(autoCompleteList);
        autoCompleteListScroller.setBorder(Paddings.EMPTY);
        // Starts popupHeight pixels tall; resizePopup later shrinks it to the list's own height
        // when that is smaller.
        autoCompleteListScroller.setPreferredSize(new Dimension(
                autoCompleteListScroller.getPreferredSize().width, popupHeight));
        // init "layout"
        setLayout(new BorderLayout());
        add(fieldScroller, BorderLayout.CENTER);
    }

    /**
     * Listeners are called in the order they were added.
     */
    private void fireValueChanged() {
        Iterator<SelectionListener> listeners = selectionListeners.iterator();
        while (listeners.hasNext())
            listeners.next().valueChanged();
    }

    /**
     * Follows first children down to a leaf and returns that leaf's text with HTML4 entities
     * unescaped and trimmed; leaf text "a &amp; b " gives "a & b". Blank text gives an empty
     * string, and null means no leaf was found or the text could not be read.
     */
    private static String getElementText(Element element) {
        while (element != null) {
            if (element.isLeaf())
                break;
            element = element.getElementCount() > 0 ? element.getElement(0) : null;
        }
        if (element == null)
            return null;
        try {
            int offset1 = element.getStartOffset();
            int offset2 = element.getEndOffset();
            String text = element.getDocument().getText(offset1, offset2 - offset1);
            return StringUtils.isBlank(text) ? ""
                    : StringEscapeUtils.unescapeHtml4(text).trim();
        } catch (Exception ex) {
            LOGGER.warn("Can't parse element text!");
            LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
            return null;
        }
    }

    public JEditorPane getField() {
        return field;
    }

    /**
     * Synchronized increment then return, so each call yields an id one above the previous one.
     */
    private synchronized long getNextValueId() {
        valueId++;
        return valueId;
    }

    public char getOptionSeparator() {
        return optionSeparator;
    }

    public int getPopupDelay() {
        return popupDelay;
    }

    public int getPopupHeight() {
        return popupHeight;
    }

    /**
     * Widens offset..offset+length to cover every chosen value it touches, icon included; custom
     * items do not widen it, so their text can be cut partially. Example: a range 5 to 7 over a
     * chosen value spanning 3 to 9 becomes 3 to 9.
     */
    private Range<Integer> getSelectionInterval(HTMLDocument document, int offset,
            int length) {
        ValueItem[] valueItems = getValueItemsAt(document, offset, length);

        // determine accurate selection interval
        int start = offset;
        int end = offset + length;
        if (!ArrayUtils.isEmpty(valueItems))
            for (ValueItem valueItem : valueItems) {
                Element[] elements = valueItem.getElements(document);
                if (ArrayUtils.isEmpty(elements))
                    continue;

                // Smallest start and largest end over the span and its icon element.
                int offset1 = -1;
                int offset2 = -1;
                for (Element element : elements) {
                    if ((offset1 < 0) || (offset1 > element.getStartOffset()))
                        offset1 = element.getStartOffset();
                    if ((offset2 < 0) || (offset2 < element.getEndOffset()))
                        offset2 = element.getEndOffset();
                }

                if (valueItem.isCustomText)
                    continue;
                if (offset1 < start)
                    start = offset1;
                if (offset2 > end)
                    end = offset2;
            }

        return Range.between(start, end);
    }

    /**
     * Collects the run of whitespace and separator characters next to offset, walking backward or
     * forward. It stops at the first other character or at the document edge. For example, it
     * returns " ; " when the caret sits before "&nbsp;;&nbsp;x". On a read error it logs and
     * returns what was gathered so far.
     */
    private String getSurroundingText(HTMLDocument document, int offset, boolean forward) {
        // Read once; the walk stops at either edge of the document.
        final int docLength = document.getLength();
        String separator = String.valueOf(getOptionSeparator());
        StringBuilder result = new StringBuilder();

        try {
            int off = offset;
            // A negative offset, which offset - 1 gives at the document start, ends the walk at
            // once and yields an empty string.
            while ((off > -1) && (off < docLength)) {
                String c = document.getText(off, 1);
                // treat special spaces as regular whitespace
                int codePoint = (((c != null) && (c.length() > 0))
                        ? c.codePointAt(0) : -1);
                // Character.isWhitespace, which StringUtils.isWhitespace relies on, does not count
                // these three no-break spaces. The field itself writes &nbsp; around separators.
                if (codePoint == 160) // &nbsp;
                    c = " ";
                else if (codePoint == 8199) // figure space
                    c = " ";
                else if (codePoint == 8239) // narrow no-break space
                    c = " ";
                // check character
                if (!StringUtils.isWhitespace(c) && !separator.equals(c))
                    break;
                // Going backward, characters are prepended so the result reads left to right; the
                // first one is appended, which is the same on an empty builder.
                if (!StringUtils.isEmpty(c))
                    if (!forward && (result.length() >= 1))
                        result.insert(0, c);
                    else
                        result.append(c);
                if (forward)
                    off++;
                else
                    off--;
            }
        } catch (Exception ex) {
            LOGGER.warn("Can't fetch text!");
            LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
        }

        return result.toString();
    }

    @Override
    public String getToolTipText() {
        // Tooltips live on the inner field, the part under the pointer.
        return field.getToolTipText();
    }

    /**
     * First entry of getValues or null when there is none; it shares the strict-sync side effect
     * of getValues.
     */
    public Object getValue() {
        Object[] values = getValues();
        return !ArrayUtils.isEmpty(values) ? values[0] : null;
    }

    /**
     * Runs a strict sync first, which removes disallowed custom text from the map. Custom items
     * yield their trimmed text as a String and chosen ones the picked object. In single-selection
     * mode the loop stops after the first value.
     */
    public Object[] getValues() {
        updateValuesFromField(
                (HTMLDocument) field.getDocument(), true);
        List<Object> values = new ArrayList<Object>();
        Iterator<ValueItem> items = valueItems.values().iterator();
        while (items.hasNext()) {
            ValueItem valueItem = items.next();
            values.add(valueItem.value);
            if (!isMultipleSelectionAllowed() && !values.isEmpty())
                break;
        }
        return values.toArray(new Object[values.size()]);
    }

    /**
     * Returns the first item in id order with an element whose range contains offset, both ends
     * included. For a span 3 to 7, offsets 3 through 7 match, so where two items touch, the older
     * one wins.
     */
    private ValueItem getValueItemAt(HTMLDocument document, int offset) {
        Iterator<ValueItem> items = valueItems.values().iterator();
        ValueItem item;
        Element[] elements;
        while (items.hasNext()) {
            item = items.next();
            elements = item.getElements(document);
            if (ArrayUtils.isEmpty(elements))
                continue;
            for (Element element : elements) {
                int offset1 = element.getStartOffset();
                int offset2 = element.getEndOffset();
                if ((offset1 <= offset) && (offset <= offset2))
                    return item;
            }
        }
        return null;
    }

    /**
     * A length below 1 falls back to a point lookup. Otherwise Range.isOverlappedBy is inclusive,
     * so an item ending exactly at offset counts: deleting 7 to 8 next to a span 3 to 7 also
     * returns that item.
     */
    private ValueItem[] getValueItemsAt(HTMLDocument document, int offset, int length) {
        if (length < 1) {
            ValueItem valueItem = getValueItemAt(document, offset);
            return (valueItem != null ? new ValueItem[]{valueItem}
                    : new ValueItem[0]);
        }

        Range<Integer> interval
                = Range.between(offset, offset + length);
        List<ValueItem> resultItems = new ArrayList<ValueItem>();
        Iterator<ValueItem> items = valueItems.values().iterator();
        ValueItem item;
        Element[] elements;
        Range<Integer> currentInterval;
        while (items.hasNext()) {
            item = items.next();
            elements = item.getElements(document);
            if (ArrayUtils.isEmpty(elements))
                continue;
            for (Element element : elements) {
                currentInterval = Range.between(
                        element.getStartOffset(), element.getEndOffset());
                if (currentInterval.isOverlappedBy(interval)) {
                    resultItems.add(item);
                    break;
                }
            }
        }

        return resultItems.toArray(new ValueItem[resultItems.size()]);
    }

    private ValueItem getValueItemAtCaret() {
        return getValueItemAt((HTMLDocument) field.getDocument(),
                field.getCaretPosition());
    }

    public boolean isCustomValueAllowed() {
        return customValueAllowed;
    }

    public boolean isMultipleSelectionAllowed() {
        return multipleSelectionAllowed;
    }

    /**
     * Takes an option picked from the popup. Single-selection mode replaces everything via
     * setValue. Otherwise a caret in custom text turns that item into the chosen value, keeping
     * its id and so its place; anywhere else a new item with the next id is added and renders
     * last. The HTML is then rebuilt and listeners notified.
     */
    private void putValue(Object value) {
        if (value == null)
            return;

        if (!isMultipleSelectionAllowed()) {
            setValue(value);
            return;
        }

        HTMLDocument document = (HTMLDocument) field.getDocument();
        try {
            // A missing paragraph aborts through the catch below before the map is touched.
            if (document.getParagraphElement(field.getCaretPosition()) == null)
                throw new Exception("Can't find paragraph!");
            ValueItem valueItem = getValueItemAtCaret();
            if (valueItem == null) {
                // add a new item
                valueItem = new ValueItem(getNextValueId(), value, false);
                valueItems.put(valueItem.id, valueItem);
            } else if (!valueItem.isCustomText) {
                // add a new item
                valueItem = new ValueItem(getNextValueId(), value, false);
                valueItems.put(valueItem.id, valueItem);
            } else {
                // replace custom text
                valueItem.value = value;
                valueItem.isCustomText = false;
            }
            updateFieldFromValues();
            fireValueChanged();
        } catch (Exception ex) {
            LOGGER.warn("Can't insert HTML!");
            LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
        }
    }

    public void removeSelectionListener(final SelectionListener listener) {
        // Removes one equal entry; listeners that were never added are ignored.
        if (selectionListeners.contains(listener))
            selectionListeners.remove(listener);
    }

    /**
     * Sizes the popup to the field width. The list scroller gets the smaller of popupHeight and
     * the list's preferred height, and the popup gets its first component's preferred height plus
     * 5. Example: popupHeight 75 and a list preferring 40 give a scroller of 40 and a popup of 45;
     * an empty popup gets 5.
     */
    private void resizePopup() {
        int listWidth = fieldScroller.getSize().width;
        int listHeight = autoCompleteList.getPreferredSize().height;
        autoCompleteListScroller.setPreferredSize(
                new Dimension(autoCompleteListScroller.getPreferredSize().width,
                        Math.min(popupHeight, listHeight)));
        int lastIndex = popupMenu.getComponentCount() - 1;
        int menuHeight = (lastIndex >= 0 ? popupMenu.getComponent(0)
                .getPreferredSize().height + 5 : 5);
        Dimension popupSize = new Dimension(listWidth, menuHeight);
        popupMenu.setPreferredSize(popupSize);
    }

    /**
     * A null handler becomes a default one with no options. The HTML is rebuilt because option
     * text and icons come from the handler.
     */
    public void setAutoCompleteHandler(
            final AutoCompleteHandler autoCompleteHandler) {
        this.autoCompleteHandler = (autoCompleteHandler != null
                ? autoCompleteHandler : new DefaultAutoCompleteHandler());
        updateFieldFromValues();
    }

    public void setAutoCompleteItemRenderer(
            final ListCellRenderer autoCompleteItemRenderer) {
        autoCompleteList.setCellRenderer(autoCompleteItemRenderer);
    }

    /**
     * A null color becomes white. The color is written into the body style, so the HTML is
     * rebuilt, and focus is requested back if the field owned it before.
     */
    @Override
    public void setBackground(final Color color) {
        boolean focusOwner = field.isFocusOwner();
        super.setBackground((color == null ? Color.WHITE : color));
        updateFieldFromValues();
        if (focusOwner)
            field.requestFocus();
    }

    public void setCaretPosition(int offset) {
        field.setCaretPosition(offset);
    }

    /**
     * Rebuilding alone keeps existing custom text; it leaves the map at the next strict sync, on
     * focus loss or in getValues.
     */
    public void setCustomValueAllowed(boolean allowed) {
        customValueAllowed = allowed;
        updateFieldFromValues();
    }

    /**
     * Passed on to field, since the listeners and the DocumentFilter check field.isEnabled rather
     * than this component.
     */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        field.setEnabled(enabled);
    }

    /**
     * Rebuilds the HTML: in single-selection mode only the first value is rendered and no trailing
     * separator is written. The values in the map are kept.
     */
    public void setMultipleSelectionAllowed(boolean allowed) {
        multipleSelectionAllowed = allowed;
        updateFieldFromValues();
    }

    /**
     * A space is replaced by ';' and any other character is kept; the HTML is rebuilt so the new
     * separator shows.
     */
    public void setOptionSeparator(char separator) {
        optionSeparator = separator == ' ' ? ';' : separator;
        updateFieldFromValues();
    }

    /**
     * Applies to timers created afterwards; a pending timer keeps its old delay.
     */
    public void setPopupDelay(int delay) {
        this.popupDelay = delay;
    }

    /**
     * Zero or negative falls back to 75; takes effect at the next resizePopup.
     */
    public void setPopupHeight(int height) {
        popupHeight = (height > 0) ? height : 75;
    }

    @Override
    public void setToolTipText(String text) {
        field.setToolTipText(text);
    }

    /**
     * Replaces all values with one. A String becomes editable custom text only when custom values
     * are allowed; otherwise it is a chosen value shown through the handler's getOptionText.
     * Listeners are notified even for null, which empties the field.
     */
    public void setValue(final Object value) {
        valueItems.clear();
        if (value != null) {
            boolean customText = (isCustomValueAllowed()
                    && (value instanceof String));
            ValueItem valueItem = new ValueItem(getNextValueId(), value, customText);
            valueItems.put(valueItem.id, valueItem);
        }
        updateFieldFromValues();
        fireValueChanged();
    }

    public void setValues(final Object[] values) {
        // In single-selection mode only the first element is kept, and a null or empty array
        // clears the field.
        if (!isMultipleSelectionAllowed()) {
            Object value = (!ArrayUtils.isEmpty(values) ? values[0] : null);
            setValue(value);
            return;
        }
        valueItems.clear();
        // Items get increasing ids in array order, so they render in that order; an element for
        // which the handler's getOptionText returns blank, such as null with the default handler,
        // is dropped by the rebuild.
        if (!ArrayUtils.isEmpty(values))
            for (Object value : values) {
                boolean customText = (isCustomValueAllowed()
                        && (value instanceof String));
                ValueItem valueItem = new ValueItem(getNextValueId(), value, customText);
                valueItems.put(valueItem.id, valueItem);
            }
        updateFieldFromValues();
        fireValueChanged();
    }

    /**
     * Debounces searches: each call stops the pending timer, so typing M, Ma, Max quickly runs one
     * search for Max popupDelay ms after the last keystroke. Blank text hides the popup and starts
     * nothing.
     */
    private void showPopup(final String search) {
        if (popupTimer != null) {
            if (popupTimer.isRunning())
                popupTimer.stop();
            popupTimer = null;
        }
        if (StringUtils.isBlank(search)) {
            popupMenu.setVisible(false);
            return;
        }
        popupTimer = new Timer(popupDelay, new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent event) {
                // Runs on the event thread when the timer fires: the busy popup first, then any
                // running search is cancelled and its thread interrupted, then a new task starts.
                showPopupBusy(search.trim());
                if (autoCompleteExecutor != null)
                    if (!autoCompleteExecutor.isTerminated()) {
                        if (autoCompleteTask != null)
                            autoCompleteTask.cancel();
                        autoCompleteExecutor.shutdownNow();
                    }
                // The search text is trimmed here too, so the handler gets no surrounding
                // whitespace.
                autoCompleteTask = new AutoCompleteTask(search.trim());
                autoCompleteExecutor = Executors.newSingleThreadExecutor();
                autoCompleteExecutor.execute(autoCompleteTask);
                // shutdown after execute lets the queued task finish while accepting nothing more,
                // so the executor terminates when the search ends.
                autoCompleteExecutor.shutdown();
            }
        });
        popupTimer.setRepeats(false);
        popupTimer.start();
    }

    /**
     * The label text is updated each time, but the popup is replaced and reopened only while
     * hidden, so visible old results stay up while the next search runs. Focus is requested back
     * for the field so typing continues there.
     */
    private void showPopupBusy(final String search) {
        busyLabel.setText("Suche \"" + search.trim() + "\"...");
        if (!popupMenu.isVisible()) {
            busyLabel.setBusy(true);
            popupMenu.removeAll();
            popupMenu.add(busyLabel);
            resizePopup();
            popupMenu.show(fieldScroller, 0, fieldScroller.getSize().height);
            field.requestFocusInWindow();
        }
    }

    /**
     * Replaces the popup content without resizing or showing it, so the message is seen only if
     * the popup is already open, as it is after showPopupBusy.
     */
    private void showPopupError(final String error) {
        busyLabel.setBusy(false);
        popupMenu.removeAll();
        JLabel label;
        label = new JLabel(error);
        label.setFont(label.getFont().deriveFont(Font.ITALIC));
        popupMenu.add(label);
    }

    /**
     * Shows a search result; a null or empty result shows a message label instead of the list. The
     * popup is hidden and shown again so it takes the new size from resizePopup.
     */
    private void showPopupOptions(final Object[] options) {
        busyLabel.setBusy(false);
        popupMenu.removeAll();
        if (ArrayUtils.isEmpty(options)) {
            JLabel label = new JLabel("keine Einträge gefunden");
            label.setFont(label.getFont().deriveFont(Font.ITALIC));
            popupMenu.add(label);
        } else {
            DefaultListModel listModel = new DefaultListModel();
            for (Object option : options)
                listModel.addElement(option);
            // A new model per result replaces the old entries and any selection.
            autoCompleteList.setModel(listModel);
            popupMenu.add(autoCompleteListScroller);
        }
        if (popupMenu.isVisible())
            popupMenu.setVisible(false);
        resizePopup();
        popupMenu.show(fieldScroller, 0, fieldScroller.getSize().height);
        field.requestFocusInWindow();
    }

    private static String stripLineBreaks(String html) {
        return html.replaceAll("\\n|\\t", "");
    }

    /**
     * Rebuilds the whole HTML from the map as one paragraph in a body coloured with the component
     * background. Blank items leave the map while a copy is iterated. In single-selection mode
     * only the first non-blank item is written; in multiple-selection mode items are joined and
     * followed by a padded separator, so values A and B give A&nbsp;;&nbsp;B&nbsp;;&nbsp; for ';'.
     */
    private void updateFieldFromValues() {
        String backgroundHex = ImmoToolUtils.writeHexColor(
                getBackground());
        String spacedOptionSeparator = ("&nbsp;" + getOptionSeparator() + "&nbsp;");
        StringBuilder text = new StringBuilder();
        text.append("<html><body style=\"margin:0; padding:0; background-color:#")
                .append(backgroundHex).append(";\"><p style=\"margin:1px;\">");
        int count = 0;
        String item;
        List<ValueItem> items = new ArrayList<ValueItem>();
        items.addAll(valueItems.values());
        Iterator<ValueItem> i = items.iterator();
        while (i.hasNext()) {
            ValueItem valueItem = i.next();
            item = valueItem.toHtml(autoCompleteHandler);
            // toHtml returns null for blank text or option text; such an item cannot be shown and
            // is removed from the map.
            if (StringUtils.isBlank(item)) {
                valueItems.remove(valueItem.id);
            } else {
                if (count > 0) {
                    if (!isMultipleSelectionAllowed())
                        break;
                    text.append(spacedOptionSeparator);
                }
                text.append(item);
                count++;
            }
        }
        if (isMultipleSelectionAllowed() && !items.isEmpty())
            text.append(spacedOptionSeparator);
        text.append("</p></body></html>");
        // update field
        boolean enabled = isEnabled();
        // setText first removes the old content through the DocumentFilter; with the field
        // disabled the filter neither syncs the map nor notifies listeners, and the caret listener
        // starts no search. The previous enabled state is restored even if setText throws.
        try {
            setEnabled(false);
            field.setText(text.toString());
        } finally {
            setEnabled(enabled);
        }
    }

    /**
     * Syncs the map from the document. Items whose span is gone are removed; in strict mode custom
     * items are also removed when custom values are not allowed; remaining custom items take their
     * current span text, trimmed, or an empty string when it cannot be read.
     */
    private void updateValuesFromField(
            HTMLDocument document, boolean strictMode) {
        // apply changes to internal value array
        ValueItem[] valueItems = this.valueItems.values().toArray(
                new ValueItem[this.valueItems.size()]);
        // The map was copied into an array first, so entries can be removed while looping.
        Element[] elements;
        for (ValueItem item : valueItems) {
            elements = item.getElements(document);
            if (ArrayUtils.isEmpty(elements))
                this.valueItems.remove(item.id);
            else if (strictMode
                    && !isCustomValueAllowed() && item.isCustomText)
                this.valueItems.remove(item.id);
            else if (item.isCustomText) {
                String text = getElementText(elements[0]);
                item.value = (text != null ? text.trim() : "");
            }
        }
    }

    /**
     * Runs the handler search off the event thread and hands the result back with invokeLater.
     * cancel and the cancelled check both run on the event thread, so a cancelled task's options
     * are not shown even if its search completes.
     */
    private class AutoCompleteTask
            implements Runnable {

        private boolean cancelled = false;
        private String lookup;

        public AutoCompleteTask(final String lookup) {
            this.lookup = lookup;
        }

        public void cancel() {
            cancelled = true;
        }

        @Override
        public void run() {
            try {
                // Any Throwable from the handler, errors included, is logged and shown as a
                // message in the popup.
                final Object[] options = autoCompleteHandler.search(lookup);
                SwingUtilities.invokeLater(new Runnable() {
                    @Override
                    public void run() {
                        if (!cancelled)
                            showPopupOptions(options);
                    }
                });
            } catch (Throwable thrw) {
                LOGGER.error("Can't load options!");
                LOGGER.error("> " + thrw.getLocalizedMessage(), thrw);
                SwingUtilities.invokeLater(new Runnable() {
                    @Override
                    public void run() {
                        showPopupError("Can't load options!");
                    }
                });
            }
        }
    }

    /**
     * Editor kit whose view factory renders paragraphs with CustomParagraphView.
     */
    private static class CustomHTMLEditorKit
            extends HTMLEditorKit {

        public CustomHTMLEditorKit() {
            super();
        }

        @Override
        public ViewFactory getViewFactory() {
            return new CustomHTMLFactory();
        }
    }

    /**
     * Only P elements get the custom view; every other element uses the standard HTML views.
     */
    private static class CustomHTMLFactory
            extends HTMLEditorKit.HTMLFactory {

        @Override
        public View create(Element element) {
            Object name = element.getAttributes()
                    .getAttribute(StyleConstants.NameAttribute);
            if ((name instanceof HTML.Tag) && ((HTML.Tag) name == HTML.Tag.P))
                return new CustomParagraphView(element);
            return super.create(element);
        }
    }

    /**
     * Keeps the paragraph on one line: its minimum span equals its preferred span, so it is not
     * squeezed, and it is laid out as if Short.MAX_VALUE pixels wide, so it does not wrap.
     */
    private static class CustomParagraphView
            extends ParagraphView {

        public CustomParagraphView(Element element) {
            super(element);
        }

        @Override
        public float getMinimumSpan(int axis) {
            // use the preferred span as minimum span
            return super.getPreferredSpan(axis);
        }

        @Override
        protected void layout(int width, int height) {
            // lay out with the largest possible width, so the paragraph is not wrapped
            super.layout(Short.MAX_VALUE, height);
        }
    }

    /**
     * Carries the plain text of a selection. Blank text yields null data; stringFlavor gives the
     * String, FLAVOR a byte stream in the flavor's charset, and any other flavor throws
     * UnsupportedFlavorException.
     */
    private static class CustomTransferable
            implements Transferable {

        private String txt;

        public CustomTransferable(String txt) {
            super();
            this.txt = txt;
        }

        @Override
        public Object getTransferData(DataFlavor flavor)
                throws UnsupportedFlavorException, IOException {
            if (StringUtils.isBlank(txt))
                return null;

            if (DataFlavor.stringFlavor.match(flavor))
                return txt;

            if (FLAVOR.match(flavor)) {
                String charset = flavor.getParameter("charset");
                // Without a charset parameter the platform default charset is used; an unknown
                // charset name is logged and yields null.
                charset = (!StringUtils.isBlank(charset) ? charset.trim()
                        : Charset.defaultCharset().name());
                try {
                    return new ByteArrayInputStream(txt.getBytes(charset));
                } catch (UnsupportedEncodingException ex) {
                    LOGGER.warn("Can't export data into '" + charset + "' charset!");
                    LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
                    return null;
                }
            }

            throw new UnsupportedFlavorException(flavor);
        }

        @Override
        public DataFlavor[] getTransferDataFlavors() {
            DataFlavor[] flavors = new DataFlavor[2];
            flavors[0] = FLAVOR;
            flavors[1] = DataFlavor.stringFlavor;
            return flavors;
        }

        @Override
        public boolean isDataFlavorSupported(DataFlavor flavor) {
            return (flavor.isFlavorTextType());
        }
    }

    /**
     * Copies and cuts plain text instead of HTML, and pastes through the document so the
     * DocumentFilter turns text into items.
     */
    private static class CustomTransferHandler
            extends TransferHandler {

        @Override
        protected Transferable createTransferable(JComponent component) {
            // Selected text is passed through ImmoToolUtils.stripTags and trimmed; a blank result
            // exports nothing.
            JEditorPane field = (JEditorPane) component;
            String value = field.getSelectedText();
            value = ImmoToolUtils.stripTags(value);
            if (StringUtils.isBlank(value))
                return null;
            return new CustomTransferable(value.trim());
        }

        @Override
        protected void exportDone(
                JComponent source, Transferable data, int action) {
            // Only a cut removes the selection; the removal goes through the DocumentFilter, which
            // widens it to whole chosen values.
            if (TransferHandler.MOVE == action)
                try {
                    JEditorPane field = (JEditorPane) source;
                    int offset1 = field.getSelectionStart();
                    int offset2 = field.getSelectionEnd();
                    if ((offset1 > -1) && (offset2 > -1)
                            && (offset1 < offset2)) {
                        HTMLDocument document = (HTMLDocument) field.getDocument();
                        document.remove(offset1, offset2 - offset1);
                    }
                } catch (Exception ex) {
                    LOGGER.warn("Can't remove selected text from field!");
                    LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
                }
        }

        /**
         * Handles copy and cut here; a blank selection leaves the clipboard untouched and removes
         * nothing.
         */
        @Override
        public void exportToClipboard(
                JComponent comp, Clipboard clip, int action) throws
                        IllegalStateException {
            if ((TransferHandler.COPY == action) || (TransferHandler.MOVE == action)) {
                Transferable transferable = createTransferable(comp);
                if (transferable != null) {
                    clip.setContents(transferable, null);
                    exportDone(comp, transferable, action);
                }
            }
        }

        /**
         * Pastes the first offered flavor matching stringFlavor or FLAVOR. The text is stripped of
         * tags and trimmed, then replaces the selection or is inserted at the selection start,
         * both through the document and so through the DocumentFilter; pasting abc between values
         * thus creates a new custom item.
         */
        @Override
        public boolean importData(JComponent component, Transferable transferable) {
            // check transferable
            if (transferable == null)
                return false;
            // search flavor for import
            DataFlavor flavor = null;
            for (DataFlavor currentFlavor : transferable.getTransferDataFlavors()) {
                if (currentFlavor.match(DataFlavor.stringFlavor) || currentFlavor.match(FLAVOR)) {
                    flavor = currentFlavor;
                    break;
                }
            }
            if (flavor == null)
                return false;
            // read transferable data
            String value = null;
            try {
                // try import data
                if (DataFlavor.stringFlavor.match(flavor))
                    value = (String) transferable.getTransferData(flavor);
                else if (FLAVOR.match(flavor)) {
                    String charset = flavor.getParameter("charset");
                    // Same charset rule as on export: the flavor's parameter, else the platform
                    // default.
                    charset = (!StringUtils.isBlank(charset) ? charset.trim()
                            : Charset.defaultCharset().name());
                    InputStreamReader reader = null;
                    try {
                        reader = new InputStreamReader(
                                (InputStream) transferable.getTransferData(FLAVOR), charset);
                        value = IOUtils.toString(reader);
                    } finally {
                        IOUtils.closeQuietly(reader);
                    }
                } else {
                    LOGGER.warn("Unsupported flavor!");
                    LOGGER.warn("> " + flavor.getMimeType() + " ("
                            + flavor.getHumanPresentableName() + ")");
                    return false;
                }
            } catch (Exception ex) {
                LOGGER.warn("Can't import data!");
                LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
                return false;
            }
            // strip and check imported data
            value = ImmoToolUtils.stripTags(value);
            if (StringUtils.isBlank(value))
                return false;
            // insert data into text field
            JEditorPane field = (JEditorPane) component;
            int offset1 = field.getSelectionStart();
            int offset2 = field.getSelectionEnd();
            HTMLDocument document = (HTMLDocument) field.getDocument();
            try {
                if ((offset1 > -1) && (offset2 > -1) && (offset1 < offset2))
                    document.replace(offset1, offset2 - offset1, value.trim(), null);
                else
                    document.insertString(offset1, value.trim(), null);
                return true;
            } catch (Exception ex) {
                LOGGER.warn("Can't insert text into field!");
                LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
                return false;
            }
        }
    }

    /**
     * Supplies options and how they are shown. search is called from AutoCompleteTask on a worker
     * thread; a null or empty result shows a message and an exception shows an error label. The
     * other three are used when a chosen value is turned into HTML.
     */
    public interface AutoCompleteHandler {

        Object[] search(final String lookup)
                throws Exception;

        /**
         * Used only when getOptionIconUrl returns a URL; null falls back to 16 by 16.
         */
        Dimension getOptionIconSize();

        /**
         * A null URL renders the option without an icon.
         */
        URL getOptionIconUrl(final Object option);

        /**
         * A blank result makes toHtml return null, so the value is dropped from the field.
         */
        String getOptionText(final Object option);
    }

    /**
     * Matches the lookup as a case-insensitive prefix of each trimmed key and returns the mapped
     * values, in the map's iteration order. Example: keys test, test1 and teest with lookup Tes
     * return the values of test and test1.
     */
    public static class DefaultAutoCompleteHandler
            implements DefaultAutoCompleteField.AutoCompleteHandler {

        private Map<String, Object> options;

        public DefaultAutoCompleteHandler() {
            this(null);
        }

        public DefaultAutoCompleteHandler(
                final Map<String, Object> options) {
            this.options = (options != null ? options : new HashMap<String, Object>());
        }

        /**
         * Returns the map itself, so entries added to it are searched from then on.
         */
        public Map<String, Object> getOptions() {
            return options;
        }

        @Override
        public Object[] search(final String lookup) throws Exception {
            if (options != null) {
                List<Object> result = new ArrayList<Object>();
                Iterator<Map.Entry<String, Object>> entries = options.entrySet().iterator();
                Map.Entry<String, Object> entry;
                while (entries.hasNext()) {
                    entry = entries.next();
                    // Keys are trimmed and lower-cased but the lookup only lower-cased;
                    // AutoCompleteTask passes it already trimmed.
                    if (entry.getKey().trim().toLowerCase().startsWith(lookup.toLowerCase()))
                        result.add(entry.getValue());
                }
                return result.toArray(new Object[result.size()]);
            } else
                return null;
        }

        @Override
        public Dimension getOptionIconSize() {
            return new Dimension(16, 16);
        }

        @Override
        public URL getOptionIconUrl(final Object option) {
            return TEST_ICON_URL;
        }

        @Override
        public String getOptionText(Object option) {
            // toString of the option, trimmed; null or blank gives null.
            String text = (option != null ? option.toString() : null);
            return StringUtils.isBlank(text) ? null : text.trim();
        }
    }

    /**
     * Notified by setValue, setValues, a pick from the popup and removals in the field, cuts
     * included; typed insertions do not notify.
     */
    public interface SelectionListener {

        void valueChanged();
    }

    /**
     * One value of the field. For custom text, value is the String typed by the user; otherwise it
     * is the option object, rendered through the handler. putValue can turn a custom item into a
     * chosen one in place.
     */
    private static class ValueItem {

        private long id;
        private boolean isCustomText;
        private Object value;

        private ValueItem(long id, Object value, boolean isCustomText) {
            this.id = id;
            this.value = value;
            this.isCustomText = isCustomText;
        }

        /**
         * Finds the span by its html id and, only if that exists, the icon with the _img suffix.
         * An empty array means the span left the document, which updateValuesFromField treats as a
         * deleted value.
         */
        private Element[] getElements(HTMLDocument document) {
            String htmlId = getHtmlId();
            List<Element> elements = new ArrayList<Element>();
            Element item = document.getElement(htmlId);
            if (item != null) {
                elements.add(item);
                item = document.getElement(htmlId + "_img");
                if (item != null)
                    elements.add(item);
            }
            return elements.toArray(new Element[elements.size()]);
        }

        /**
         * Example: id 42 gives value_42, and its icon gets value_42_img.
         */
        private String getHtmlId() {
            return "value_" + id;
        }

        /**
         * Returns null for blank text, which makes updateFieldFromValues drop the item. Text is
         * escaped with XML 1.1 rules. For example, custom text "a<b" with id 42 gives <span
         * id="value_42">a&lt;b</span>. An icon comes before the span, followed by &nbsp;.
         */
        private String toHtml(AutoCompleteHandler autoCompleteHandler) {
            String result;
            String id = getHtmlId();
            if (isCustomText) {
                String text = (value != null ? value.toString() : null);
                if (StringUtils.isBlank(text))
                    return null;
                result = "<span id=\"" + id + "\">"
                        + StringEscapeUtils.escapeXml11(text.trim()) + "</span>";
            } else {
                String optionText = autoCompleteHandler.getOptionText(value);
                if (StringUtils.isBlank(optionText))
                    return null;

                result = "";

                URL iconUrl = autoCompleteHandler.getOptionIconUrl(value);
                if (iconUrl != null) {
                    Dimension iconSize = autoCompleteHandler.getOptionIconSize();
                    // A handler returning no size gets 16 by 16.
                    if (iconSize == null)
                        iconSize = new Dimension(16, 16);
                    result = (result
                            + "<img id=\"" + id + "_img\" "
                            + "src=\"" + iconUrl.toString() + "\" "
                            + "width=\"" + iconSize.width + "\" "
                            + "height=\"" + iconSize.height + "\" "
                            + "alt=\"\">&nbsp;");
                }

                // The option text is escaped like custom text, so markup in it shows as literal
                // text.
                result = (result + "<span id=\"" + id + "\">"
                        + StringEscapeUtils.escapeXml11(optionText.trim()) + "</span>");
            }
            return result;
        }
    }

    /**
     * Demo window: the field in multiple-selection mode with a sample option map, a read-only view
     * of its current HTML source below, and two checkboxes that switch the selection and
     * custom-value modes.
     */
    public static void main(final String[] args) {
        try {
            // Sets the static icon URL that DefaultAutoCompleteHandler returns for every option;
            // if it cannot be built, options show without icons.
            TEST_ICON_URL = new URL("http://icons.example/images/rss.png");
        } catch (Exception ex) {
            TEST_ICON_URL = null;
        }
        LOGGER.debug("ICON-URL: " + TEST_ICON_URL);
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                Map<String, Object> options = new HashMap<String, Object>();
                options.put("teest", "teest");
                options.put("test", "test");
                // Adds keys test1 to test49, so a prefix such as test matches many options and
                // fills the list.
                for (int i = 1; i < 50; i++)
                    options.put("test" + i, "test" + i);
                options.put("max mustermann", "Max Mustermann");
                options.put("monika mustermann", "Monika Mustermann");
                options.put("maria mustermann", "Maria Mustermann");
                final DefaultAutoCompleteField autoCompleteField = new DefaultAutoCompleteField(options);
                autoCompleteField.setMultipleSelectionAllowed(true);
                autoCompleteField.setMultipleSelectionAllowed(true);
                final RSyntaxTextArea srcField = new RSyntaxTextArea();
                srcField.setEditable(false);
                srcField.setHighlightCurrentLine(false);
                srcField.setBracketMatchingEnabled(false);
                srcField.setSyntaxEditingStyle(SyntaxConstants.SYNTAX_STYLE_HTML);
                srcField.setText(autoCompleteField.field.getText());
                srcField.setCaretPosition(0);
                RTextScrollPane srcPane = new RTextScrollPane(srcField);
                srcPane.setLineNumbersEnabled(false);
                // Each document change copies the field's full HTML into the source view and
                // scrolls it to the top.
                autoCompleteField.field.getDocument()
                        .addDocumentListener(new DocumentListener() {
                            @Override
                            public void changedUpdate(DocumentEvent event) {
                                srcField.setText(autoCompleteField.field.getText());
                                srcField.setCaretPosition(0);
                            }

                            @Override
                            public void insertUpdate(DocumentEvent event) {
                                srcField.setText(autoCompleteField.field.getText());
                                srcField.setCaretPosition(0);
                            }

                            @Override
                            public void removeUpdate(DocumentEvent event) {
                                srcField.setText(autoCompleteField.field.getText());
                                srcField.setCaretPosition(0);
                            }

                            private void updateSrcField(Document document) {
                                try {
                                    String text = document.getText(0, document.getLength());
                                    srcField.setText(text);
                                } catch (Exception ex) {
                                    LOGGER.warn("Can't load document!");
                                    LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
                                    srcField.setText("");
                                } finally {
                                    srcField.setCaretPosition(0);
                                }
                            }
                        });
                final JCheckBox multipleSelection = new JCheckBox("Mehrfach-Auswahl");
                multipleSelection.setSelected(true);
                multipleSelection.addActionListener(new ActionListener() {
                    @Override
                    public void actionPerformed(ActionEvent event) {
                        // Clears the value first, then switches the mode, so the rebuild starts
                        // from an empty map.
                        autoCompleteField.setValue(null);
                        autoCompleteField.setMultipleSelectionAllowed(
                                multipleSelection.isSelected());
                    }
                });
                final JCheckBox customValueAllowed = new JCheckBox("freie Eingabe");
                customValueAllowed.setSelected(true);
                customValueAllowed.addActionListener(new ActionListener() {
                    @Override
                    public void actionPerformed(ActionEvent event) {
                        autoCompleteField.setValue(null);
                        autoCompleteField.setCustomValueAllowed(
                                customValueAllowed.isSelected());
                    }
                });
                JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
                buttonPanel.add(multipleSelection);
                buttonPanel.add(customValueAllowed);
                JPanel panel = new JPanel(new BorderLayout());
                panel.add(autoCompleteField, BorderLayout.NORTH);
                panel.add(srcPane, BorderLayout.CENTER);
                panel.add(buttonPanel, BorderLayout.SOUTH);
                JFrame frame = new JFrame();
                frame.setTitle("auto complete test");
                frame.getContentPane().setLayout(new BorderLayout());
                frame.getContentPane().add(panel, BorderLayout.CENTER);
                frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
                frame.setMinimumSize(new Dimension(500, 300));
                frame.pack();
                frame.setLocationRelativeTo(null);
                frame.setVisible(true);
            }
        });
    }
}

package com.jallalio.openestate.tool.manual.epub;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.EventObject;
import java.util.List;

import org.apache.commons.lang3.ObjectUtils;
import org.melririo.core.spec.navigation.entity.Content;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

/**
 * Provides navigation function within documentation.
 */
public class EpubNavigation {

    private static final Logger LOGGER = LoggerFactory.getLogger(EpubNavigation.class);
    private static final I18n I18N = I18nFactory.getI18n(EpubNavigation.class);

    /**
     * Trimming runs before the new entry is added, so the history can hold up to 101 entries.
     */
    private static final int HISTORY_LIMIT = 100;

    private EpubBook book;
    /**
     * Weak references, so registering does not keep a listener alive; cleared references are
     * skipped in broadcasts and dropped only by removeListener.
     */
    private final List<WeakReference<Listener>> listeners;
    private final List<Content> history;
    /**
     * Index of the current history entry; -1 while the history is empty, as after setBook.
     */
    private int historyIndex = -1;

    /**
     * Creates a new navigation instance.
     */
    public EpubNavigation() {
        this(null);
    }

    /**
     * Creates a new navigation instance for the given book.
     */
    public EpubNavigation(EpubBook book) {
        this.book = book;
        this.listeners = new ArrayList<>();
        this.history = new ArrayList<>();
    }

    /**
     * Registers a new external navigation listener.
     */
    public void addListener(Listener listener) {
        if (listener != null) {
            listeners.add(new WeakReference<>(listener));
        }
    }

    /**
     * Returns currently selected book or {@code null}.
     */
    public EpubBook getBook() {
        return book;
    }

    /**
     * Returns the current content in history or the first content of the book.
     */
    public Content getContent() {
        Content result;
        if (book == null) {
            result = null;
        } else if (!history.isEmpty()) {
            result = history.get(historyIndex);
        } else {
            result = book.getFirstContent();
        }
        return result;
    }

    /**
     * Indicates whether there is a newer history entry.
     */
    public boolean hasNextHistory() {
        // True only when the current entry is not the last one, e.g. index 0 in [A, B].
        return book != null && historyIndex > -1 && historyIndex + 1 < history.size();
    }

    /**
     * Indicates whether there is an older history entry.
     */
    public boolean hasPreviousHistory() {
        // Index 0 is the oldest entry, so going back needs an index of at least 1.
        return book != null && historyIndex > 0;
    }

    /**
     * Navigates to a given section of the book.
     */
    public void navigate(String section, Object sender) {
        navigate(section, sender, true);
    }

    /**
     * Navigates to a given section of the book.
     */
    public void navigate(String section, Object sender, boolean resetHistoryIndex) {
        // With no book or an unknown section, only a warning is logged: no history change and no
        // event.
        Content content = book != null ? book.getContent(section) : null;
        if (content == null) {
            LOGGER.warn("Can't find content {}!", section);
            return;
        }
        navigate(content, sender, resetHistoryIndex);
    }

    /**
     * Navigates to a given book content.
     */
    public void navigate(Content content, Object sender) {
        navigate(content, sender, true);
    }

    /**
     * Navigates to a given book content.
     */
    public void navigate(Content content, Object sender, boolean resetHistoryIndex) {
        // Add content to history
        if (resetHistoryIndex) {
            // Limit history size
            while (history.size() > HISTORY_LIMIT) {
                history.remove(0);
            }
            // Remove possible forward entries
            if (historyIndex > -1) {
                // Navigating after going back drops the entries ahead: [A, B, C] at index 0 plus D
                // gives [A, D] at index 1.
                while (history.size() > historyIndex + 1) {
                    history.remove(historyIndex + 1);
                }
            }
            // Add new history entry and move current index to the end
            history.add(content);
            historyIndex = history.size() - 1;
        }
        // Declare a new event object
        Event event = new Event(content, this, ObjectUtils.defaultIfNull(sender, this));
        // Broadcast navigation to all registered listeners
        for (WeakReference<Listener> ref : listeners) {
            // A missing sender is replaced by this navigation, because EventObject rejects a null
            // source.
            Listener listener = ref.get();
            if (listener != null) {
                listener.navigationChanged(event);
            }
        }
    }

    /**
     * Navigates to the next content within history.
     */
    public void navigateToNext(Object sender) {
        if (!hasNextHistory()) {
            // There is no next history entry
            LOGGER.warn("There is no next content in history!");
            return;
        }
        // Obtain next content from history
        Content content = history.get(historyIndex + 1);
        if (content == null) {
            // Can't get next content from history!
            LOGGER.warn("Can't find next content in history!");
            return;
        }
        // The index moves only once a non-null entry is found; navigate then runs with
        // resetHistoryIndex false, so the history list is left unchanged.
        historyIndex++;
        // Navigate to content, without changing history
        navigate(content, sender, false);
    }

    /**
     * Navigates to the previous content within history.
     */
    public void navigateToPrevious(Object sender) {
        if (!hasPreviousHistory()) {
            // There is no previous history entry
            LOGGER.warn("There is no previous content in history!");
            return;
        }
        // Obtain previous content from history
        Content content = history.get(historyIndex - 1);
        if (content == null) {
            // Can't get previous content from history!
            LOGGER.warn("Can't find previous content in history!");
            return;
        }
        historyIndex--;
        // Navigate to content, without changing history
        navigate(content, sender, false);
    }

    /**
     * Removes a previously added navigation listener.
     */
    public void removeListener(Listener listener) {
        // Walks backwards so removals do not shift entries still to be visited. It also drops
        // references whose listener was collected.
        for (int i = listeners.size() - 1; i >= 0; i--) {
            WeakReference<Listener> ref = listeners.get(i);
            Listener item = ref.get();
            if (item == null || item.equals(listener)) {
                listeners.remove(ref);
            }
        }
    }

    /**
     * Changes the navigation book.
     */
    public void setBook(EpubBook book, Object sender) {
        // Always clears the history, even when the same book is set again. The sender must not be
        // null here, because EventObject rejects a null source.
        this.book = book;
        // Reset history
        this.historyIndex = -1;
        this.history.clear();
        // Declare a new event object
        Event event = new Event(null, this, sender);
        // Broadcast book change to all registered listeners
        for (WeakReference<Listener> ref : listeners) {
            Listener listener = ref.get();
            if (listener != null) {
                listener.bookChanged(event);
            }
        }
    }

    /**
     * Describes a navigation event.
     */
    public static class Event extends EventObject {

        private final EpubNavigation navigation;
        private final Content content;

        /**
         * content is null for book-change events.
         */
        private Event(Content content, EpubNavigation navigation, Object sender) {
            super(sender);
            this.content = content;
            this.navigation = navigation;
        }

        /**
         * Returns the related navigation content.
         */
        public Content getContent() {
            return content;
        }

        /**
         * Returns the related navigation.
         */
        public EpubNavigation getNavigation() {
            return navigation;
        }
    }

    /**
     * Observer of a navigation.
     */
    public interface Listener {

        /**
         * Invoked after the navigation received a new book instance.
         */
        void bookChanged(Event event);

        /**
         * Invoked after the navigation moved to a new content.
         */
        void navigationChanged(Event event);
    }
}

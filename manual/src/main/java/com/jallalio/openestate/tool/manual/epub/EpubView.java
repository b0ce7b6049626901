/*
 * Shows EPUB XHTML pages in a Swing panel through XHTMLRenderer and keeps the shown position in
 * step with an EpubNavigation in both directions. Navigation events reach showPage, which parses a
 * new document only when the page name changes and otherwise just scrolls to the anchor. After a
 * fresh load, a one-shot timer re-issues the navigation so the anchor can be reached once layout
 * is done. Vertical scrolling is debounced, mapped to the section under the scroll position and
 * reported with the scroll pane as source, which navigationChanged then ignores. Fonts, images and
 * other resources are read from the current book through the inner resolver, loader and user agent
 * classes.
 */
package com.jallalio.openestate.tool.manual.epub;

import com.jallalio.openestate.tool.ImmoToolUtils;
import com.jallalio.openestate.tool.utils.ImageUtils;

import java.awt.Font;
import java.awt.Point;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.JScrollPane;
import javax.swing.Timer;

import org.apache.commons.lang3.StringUtils;
import org.melririo.core.spec.navigation.entity.Content;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xhtmlrenderer.css.constants.IdentValue;
import org.xhtmlrenderer.css.style.derived.RectPropertySet;
import org.xhtmlrenderer.event.DocumentListener;
import org.xhtmlrenderer.layout.SharedContext;
import org.xhtmlrenderer.render.Box;
import org.xhtmlrenderer.resource.ImageResource;
import org.xhtmlrenderer.simple.FSScrollPane;
import org.xhtmlrenderer.simple.XHTMLPanel;
import org.xhtmlrenderer.swing.AWTFontResolver;
import org.xhtmlrenderer.swing.BasicPanel;
import org.xhtmlrenderer.swing.CursorListener;
import org.xhtmlrenderer.swing.HoverListener;
import org.xhtmlrenderer.swing.ImageResourceLoader;
import org.xhtmlrenderer.swing.LinkListener;
import org.xhtmlrenderer.swing.MutableFSImage;
import org.xhtmlrenderer.swing.NaiveUserAgent;
import org.xhtmlrenderer.swing.RepaintListener;
import org.xhtmlrenderer.swing.SwingReplacedElementFactory;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

/**
 * Listens to the navigation and also drives it: link clicks and scroll changes call navigate, and
 * navigation events call showPage.
 */
public class EpubView extends XHTMLPanel
		implements EpubNavigation.Listener {

	private static final Logger LOGGER = LoggerFactory.getLogger(EpubView.class);

	private static final I18n I18N = I18nFactory.getI18n(EpubView.class);

	private final EpubNavigation navigation;
	private final EpubUserAgent userAgent;
	private final EpubImageResourceLoader imageResourceLoader;
	private final EpubRepaintListener repaintListener;
	private final EpubFontResolver fontResolver;
	private final ScrollbarHandler scrollbarHandler;
	/**
	 * Page file name without directory or anchor; showPage compares it ignoring case to decide
	 * whether a new document must be parsed, and null forces a reload.
	 */
	private String currentPage = null;
	private String currentSection = null;
	/**
	 * Sections of the current page keyed by element id; ScrollbarHandler treats the key order as
	 * the order of sections down the page.
	 */
	private Map<String, Content> currentSections = null;
	/**
	 * Pending one-shot timer started after a document load; showPage stops it so a scroll meant
	 * for an older page does not fire.
	 */
	private Timer documentLoadTimer = null;

	public EpubView(
			EpubNavigation navigation) {
		super();
		this.navigation = navigation;
		this.navigation.addListener(this);

		this.userAgent = new EpubUserAgent();
		this.imageResourceLoader = new EpubImageResourceLoader();
		this.repaintListener = new EpubRepaintListener();
		this.fontResolver = new EpubFontResolver();
		this.scrollbarHandler = new ScrollbarHandler();

		this.addMouseTrackingListener(
				new CursorListener());
		this.addMouseTrackingListener(
				new HoverListener());
		this.addMouseTrackingListener(
				new LinkListener() {
					@Override
					public void linkClicked(BasicPanel panel, String uri) {
						if (StringUtils.startsWithAny(uri.toLowerCase(),
								"http://", "https://", "ftp://", "ftps://")) {
							ImmoToolUtils.openURL(uri);
						} else {
							String section = StringUtils.substringAfterLast(uri, "#");
							EpubView.this.navigation.navigate(section, EpubView.this);
						}
					}
				});

		// Prepare XHTMLRenderer shared context
		SharedContext sharedContext = this.getSharedContext();
		sharedContext.setUserAgentCallback(userAgent);
		// The reset override also empties the inherited imageComponents map whenever the factory
		// is reset.
		sharedContext.setReplacedElementFactory(new SwingReplacedElementFactory(
				repaintListener,
				imageResourceLoader) {
			@Override
			public void reset() {
				super.reset();
				if (imageComponents != null)
					imageComponents.clear();
			}
		});
		// A threshold of 0 lets text of every font size be anti-aliased.
		sharedContext.getTextRenderer().setSmoothingThreshold(0f);
		sharedContext.setFontResolver(fontResolver);

		// Render initial page
		this.showPage(this.navigation.getContent());
	}

	@Override
	public void bookChanged(EpubNavigation.Event event) {
		boolean enabled = this.isEnabled();
		// Clearing currentPage forces showPage to reload even if the new book has a page of the
		// same name; showPage(null) then falls back to the book's first content.
		this.currentPage = null;
		this.currentSection = null;
		this.fontResolver.cache.clear();
		// While disabled, ScrollbarHandler ignores the scrollbar changes caused by loading the
		// page.
		this.setEnabled(false);
		try {
			this.showPage(null);
		} finally {
			this.setEnabled(enabled);
		}
	}

	public JScrollPane createScrollPane() {
		JScrollPane scrollPane = new FSScrollPane(this);
		// The pane stays disabled until the view's first resize, so ScrollbarHandler ignores
		// scrolling before layout; the listener removes itself after that first call.
		scrollPane.setEnabled(false);
		scrollPane.getVerticalScrollBar().addAdjustmentListener(scrollbarHandler);
		this.addComponentListener(new ComponentAdapter() {
			@Override
			public void componentResized(ComponentEvent event) {
				JScrollPane enclosingScrollPane = EpubView.this.getEnclosingScrollPane();
				if (enclosingScrollPane != null) {
					enclosingScrollPane.setEnabled(true);
				}
				EpubView.this.removeComponentListener(this);
			}
		});
		return scrollPane;
	}

	@Override
	public void navigationChanged(EpubNavigation.Event event) {
		JScrollPane enclosingScrollPane = this.getEnclosingScrollPane();
		// ScrollbarHandler navigates with the scroll pane as source, so re-showing the page here
		// would pull the view back to the anchor while the user scrolls.
		if ((enclosingScrollPane != null) && enclosingScrollPane.equals(event.getSource()))
			return;
		boolean enabled = this.isEnabled();
		this.setEnabled(false);
		try {
			this.showPage(event.getContent());
		} finally {
			this.setEnabled(enabled);
		}
	}

	private void scrollToElement(String elementId) {
		Box box = this.getSharedContext().getBoxById(elementId);
		if (box != null) {
			// Uses the first child box when there is one; inline boxes scroll to their own corner,
			// block boxes add their left and top margin, e.g. a block at y 300 with top margin 12
			// scrolls to 312.
			box = (box.getChildCount() > 0) ? box.getChild(0) : box;
			box.calcCanvasLocation();
			Point point;
			if (box.getStyle().isInline()) {
				point = new Point(box.getAbsX(), box.getAbsY());
			} else {
				RectPropertySet margin = box.getMargin(this.getLayoutContext());
				point = new Point(
						box.getAbsX() + (int) margin.left(),
						box.getAbsY() + (int) margin.top());
			}
			this.scrollTo(point);
		} else {
			LOGGER.warn("Can't find section '{}'!", elementId);
		}
	}

	/**
	 * Runs under the view's lock, so link clicks, navigation events and timers do not interleave
	 * page switches.
	 */
	private synchronized void showPage(Content content) {
		if (this.documentLoadTimer != null) {
			this.documentLoadTimer.stop();
			this.documentLoadTimer = null;
		}
		// Null content means the book's first content; with no book loaded nothing is shown.
		if (content == null) {
			EpubBook book = this.navigation.getBook();
			if (book == null)
				return;
			content = book.getFirstContent();
		}
		// For "OEBPS/Text/ch2.xhtml#intro" page becomes "ch2.xhtml" and section "intro"; without
		// '#' section is null. A path without '/' gives an empty page name.
		String page = StringUtils.substringAfterLast(content.path(), "/");
		page = (page.contains("#")) ? StringUtils.substringBefore(page, "#") : page;
		String section = StringUtils.substringAfterLast(content.path(), "/");
		section = (section.contains("#")) ? StringUtils.substringAfter(section, "#") : null;
		// Update current settings
		if ((section == null) || !section.equalsIgnoreCase(this.currentSection)) {
			this.currentSection = section;
		}
		if (!page.equalsIgnoreCase(this.currentPage)) {
			// Update current settings
			this.currentPage = page;
			// Clear caches
			this.imageResourceLoader.clear();
			// Parse book to sections
			this.currentSections = this.navigation.getBook().loadSections(page);
			// Only a page opened at an anchor needs the delayed scroll; otherwise the new document
			// simply shows from its top.
			if (this.currentSection != null) {
				final Content pageContent = content;
				// Navigate to the section shortly after the document was loaded
				this.addDocumentListener(new DocumentListener() {
					@Override
					public void documentStarted() {
						// Turns scroll reporting off while the document is laid out, so
						// layout-driven scrollbar changes are not reported as sections.
						scrollbarHandler.enabled = false;
					}

					@Override
					public void documentLoaded() {
						// The listener removes itself, so it acts on this load only.
						EpubView.this.removeDocumentListener(this);
						if (EpubView.this.documentLoadTimer != null) {
							EpubView.this.documentLoadTimer.stop();
						}
						// After 500 ms it navigates again to the same content with this view as
						// source; a showPage that follows finds the page current and scrolls to
						// the anchor. Reporting is re-enabled only here.
						EpubView.this.documentLoadTimer = new Timer(500, (event) -> {
							EpubView.this.navigation.navigate(pageContent, EpubView.this, false);
							scrollbarHandler.enabled = true;
							EpubView.this.documentLoadTimer = null;
						});
						EpubView.this.documentLoadTimer.setRepeats(false);
						EpubView.this.documentLoadTimer.start();
					}

					@Override
					public void onLayoutException(Throwable throwable) {
						// Nothing to do
					}

					@Override
					public void onRenderException(Throwable throwable) {
						// Nothing to do
					}
				});
			}
			// Render document
			try (InputStream is = this.navigation.getBook().getTextResource(page);) {
				// The page name serves as the document's base URI, so relative resource links
				// resolve against it.
				this.setDocument(is, page);
			} catch (Exception ex) {
				LOGGER.warn("Can't read book!", ex);
			}
		} else if (this.currentSection != null) {
			this.scrollToElement(this.currentSection);
		}
	}

	/**
	 * Reads fonts from the book instead of the system: family "Serif" in bold italic loads
	 * "Serif-BoldItalic.ttf". The cache holds each file's base font and derives the requested size
	 * per call. bookChanged clears it. A failed load is not cached, so it is retried next time,
	 * and meanwhile the default AWT resolution is used.
	 */
	private class EpubFontResolver extends AWTFontResolver {

		private Map<String, Font> cache = new HashMap<>();

		@Override
		protected Font resolveFont(
				SharedContext ctx, String family, float size,
				IdentValue weight, IdentValue style, IdentValue variant) {
			String fontName;
			// Only a weight whose text is "bold" selects the bold files; any other weight uses the
			// regular ones.
			if ("bold".equalsIgnoreCase(weight.toString())) {
				fontName = ("italic".equalsIgnoreCase(style.toString()))
						? family + "-BoldItalic.ttf"
						: family + "-Bold.ttf";
			} else {
				fontName = ("italic".equalsIgnoreCase(style.toString()))
						? family + "-Italic.ttf"
						: family + ".ttf";
			}
			if (this.cache.containsKey(fontName)) {
				return this.cache.get(fontName).deriveFont(size);
			}
			try (InputStream is = EpubView.this.navigation.getBook().getFontResource(fontName);) {
				Font font = Font.createFont(Font.TRUETYPE_FONT, is);
				this.cache.put(fontName, font);
				return font.deriveFont(size);
			} catch (Exception ex) {
				LOGGER.warn("Can't read font!", ex);
				return super.resolveFont(ctx, family, size, weight, style, variant);
			}
		}
	}

	private class EpubImageResourceLoader extends ImageResourceLoader {

		@Override
		public synchronized ImageResource get(String uri, int width, int height) {
			// Width and height are not used; the image comes from the user agent stream and is
			// decoded by ImageUtils. A missing or undecodable image is logged and replaced by an
			// empty MutableFSImage placeholder, so rendering continues.
			try (InputStream stream = EpubView.this.userAgent.resolveAndOpenStream(uri);) {
				if (stream != null) {
					BufferedImage image = ImageUtils.read(stream);
					if (image != null) {
						return createImageResource(uri, image);
					}
					throw new IOException("Can't read image!");
				}
				throw new IOException("Can't find image!");
			} catch (IOException ex) {
				LOGGER.warn("Can't load image resource!", ex);
				return new ImageResource(uri, new MutableFSImage(EpubView.this.repaintListener));
			}
		}
	}

	private class EpubRepaintListener implements RepaintListener {

		@Override
		public void repaintRequested(boolean validate) {
			// Nothing to do
		}
	}

	private class EpubUserAgent extends NaiveUserAgent {

		@Override
		protected InputStream resolveAndOpenStream(String uri) {
			try {
				// Replaces the first two characters with "EPUB", e.g. "../Images/a.png" becomes
				// "EPUB/Images/a.png". A read failure returns null, which the image loader reports
				// as not found.
				uri = "EPUB" + uri.substring(2);
				return EpubView.this.navigation.getBook().getResource(uri);
			} catch (IOException ex) {
				LOGGER.warn("Can't load resource: " + uri, ex);
			}
			return null;
		}

		@Override
		public ImageResource getImageResource(String uri) {
			return EpubView.this.imageResourceLoader.get(uri);
		}
	}

	/**
	 * Debounces scrolling: each change stores the position and restarts a 200 ms timer, so update
	 * runs once scrolling pauses.
	 */
	private class ScrollbarHandler implements AdjustmentListener {

		private int scrollPos = -1;
		private Timer timer = null;
		/**
		 * Set false by the document listener during a load and true again by the post-load timer.
		 */
		private boolean enabled = true;

		@Override
		public void adjustmentValueChanged(AdjustmentEvent event) {
			// Check if enabled
			if (!this.enabled)
				return;
			// Check if component is enabled
			if (!EpubView.this.isEnabled())
				return;
			// Get enclosing scroll pane
			JScrollPane scrollPane = EpubView.this.getEnclosingScrollPane();
			if ((scrollPane == null) || !scrollPane.isEnabled())
				return;
			this.scrollPos = event.getValue();
			if (this.timer != null) {
				this.timer.restart();
			} else {
				this.timer = new Timer(200, (evt) -> {
					this.update();
				});
				this.timer.setRepeats(false);
				this.timer.start();
			}
		}

		/**
		 * Leaves the section as is while its anchor's top lies in the visible band from scrollPos
		 * to scrollPos plus the visible height; an anchor without a box counts as y 0. Otherwise
		 * each section spans from its top to the next one's top, the first starting at 0 and the
		 * last ending at the panel height.
		 */
		private void update() {
			// Check current scroll pos
			if (this.scrollPos < 0)
				return;
			// Check available sections
			if (EpubView.this.currentSections == null)
				return;
			// Check current section
			Content content = EpubView.this.navigation.getContent();
			if (content == null)
				return;
			String section = StringUtils.trimToNull(StringUtils.substringAfterLast(content.path(), "#"));
			if (section == null)
				return;
			// Check current scroll position
			int posY = this.scrollPos;
			int posYmax = posY + EpubView.this.getVisibleRect().height;
			if (posYmax < 1)
				return;
			Box sectionBox = EpubView.this.getSharedContext().getBoxById(section);
			if (sectionBox != null) {
				sectionBox.calcCanvasLocation();
			}
			int posSectionY = (sectionBox != null)
					? sectionBox.getAbsY()
					: 0;
			if ((posSectionY < posY) || (posSectionY > posYmax)) {
				Map<String, int[]> start2end = new LinkedHashMap<>();
				int[] lastStartEnd = null;
				boolean firstSection = true;
				int height = EpubView.this.getHeight();
				for (String sectionToTest : EpubView.this.currentSections.keySet()) {
					sectionBox = EpubView.this.getSharedContext().getBoxById(sectionToTest);
					int start;
					if (firstSection) {
						firstSection = false;
						start = 0;
					} else {
						sectionBox.calcCanvasLocation();
						start = sectionBox.getAbsY();
					}
					int[] startEnd = new int[]{start, height};
					start2end.put(sectionToTest, startEnd);
					if (lastStartEnd != null) {
						lastStartEnd[1] = startEnd[0];
					}
					lastStartEnd = startEnd;
				}
				for (Map.Entry<String, int[]> entry : start2end.entrySet()) {
					String sectionToTest = entry.getKey();
					int[] startEnd = entry.getValue();
					// Ranges are half-open: with b starting at 400 and c at 900, position 650
					// selects b, and 900 selects c.
					if ((this.scrollPos >= startEnd[0]) && (this.scrollPos < startEnd[1])) {
						// The scroll pane is passed as source so navigationChanged recognises its
						// own report and skips reloading.
						EpubView.this.navigation.navigate(sectionToTest,
								EpubView.this.getEnclosingScrollPane(), false);
						break;
					}
				}
			}
		}
	}
}

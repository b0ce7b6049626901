package com.jallalio.openestate.tool.utils;

import java.awt.print.PrinterJob;
import java.io.StringReader;

import org.w3c.dom.Document;
import org.xhtmlrenderer.resource.XMLResource;
import org.xhtmlrenderer.simple.XHTMLPanel;
import org.xhtmlrenderer.simple.XHTMLPrintable;
import org.xhtmlrenderer.swing.CursorListener;
import org.xhtmlrenderer.swing.FSMouseListener;
import org.xhtmlrenderer.swing.LinkListener;

/**
 * A panel, that shows a XHTML document.
 */
public class XHTMLViewer extends XHTMLPanel {

    /**
     * Read a XHTML document from a text.
     *
     * @param xhtml the XHTML text
     * @return the document
     */
    public static Document parseDocument(String xhtml) {
        // The whole text is parsed before this returns, so malformed XHTML fails here rather than
        // when the panel shows it.
        return XMLResource.load(new StringReader(xhtml)).getDocument();
    }

    /**
     * Add a listener, that changes the mouse cursor above links.
     *
     * @param listener the listener
     */
    public void addCursorListener(CursorListener listener) {
        replaceMouseTrackingListener(CursorListener.class, listener);
    }

    /**
     * Add a listener, that is notified about clicked links, instead of the default link handling.
     *
     * @param listener the listener
     */
    public void addLinkListener(LinkListener listener) {
        replaceMouseTrackingListener(LinkListener.class, listener);
    }

    private void replaceMouseTrackingListener(Class<?> type, FSMouseListener listener) {
        for (Object l : getMouseTrackingListeners()) {
            // The class must match exactly. Listeners of a subclass of the given type are not
            // removed.
            if (l.getClass().equals(type)) {
                removeMouseTrackingListener((FSMouseListener) l);
            }
        }
        // The new listener is added even if nothing was removed, so the panel ends up with at most
        // the new listener of this exact type.
        addMouseTrackingListener(listener);
    }

    /**
     * Create a job, that prints the shown document.
     *
     * @return printer job
     */
    public PrinterJob createPrinterJob() {
        // Nothing is printed here. The job only has a printable for this panel set on it.
        final PrinterJob job = PrinterJob.getPrinterJob();
        job.setPrintable(new XHTMLPrintable(this));
        return job;
    }
}

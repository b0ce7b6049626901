package com.jallalio.openestate.impl.utils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xml.sax.Attributes;
import org.xml.sax.ContentHandler;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;

/**
 * Helper class that is forcing an (optionally) userdefined namespace.
 */
public class NamespaceFilterHandler implements ContentHandler {

    /**
     * Default logger
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(NamespaceFilterHandler.class);

    /**
     * The content handler which should be filtered
     */
    private ContentHandler _handler;

    /**
     * The prefered namespace
     */
    private String _forcedUri;

    /**
     * Initialize a NamespaceFilterHandler
     *
     * @param handler the content handler which should be filtered
     */
    public NamespaceFilterHandler(final ContentHandler handler) {
        this(handler, null);
    }

    /**
     * Initialize a NamespaceFilterHandler
     *
     * @param handler   the content handler which should be filtered
     * @param forcedUri the prefered namespace
     */
    public NamespaceFilterHandler(final ContentHandler handler, final String forcedUri) {
        // A null forced namespace leaves unprefixed element namespaces as parsed.
        _handler = handler;
        _forcedUri = forcedUri;
    }

    @Override
    public void startElement(final String uri, final String localName, final String qName, final Attributes attributes)
            throws SAXException {

        // A prefixed name (qName differs from localName) is passed on unprefixed, with the forced
        // namespace or none, so the wrapped handler never sees the original prefix.
        if (!qName.equals(localName)) {
            _handler.startElement(_forcedUri != null ? _forcedUri : "", localName, localName, attributes);

        } else {
            // Unprefixed names keep their own namespace unless a forced one is set.
            _handler.startElement(_forcedUri != null ? _forcedUri : uri, localName, qName, attributes);
        }
    }

    @Override
    public void characters(final char[] ch, final int start, final int length) throws SAXException {
        _handler.characters(ch, start, length);
    }

    @Override
    public void endDocument() throws SAXException {
        _handler.endDocument();
    }

    @Override
    public void endElement(final String uri, final String localName, final String qName) throws SAXException {
        // End events are rewritten the same way as in startElement, so the wrapped handler sees
        // the same uri and qName here as in the matching startElement.
        if (!qName.equals(localName)) {
            _handler.endElement(_forcedUri != null ? _forcedUri : "", localName, localName);

        } else {
            _handler.endElement(_forcedUri != null ? _forcedUri : uri, localName, qName);
        }
    }

    @Override
    public void endPrefixMapping(final String prefix) throws SAXException {
        _handler.endPrefixMapping(prefix);
    }

    @Override
    public void ignorableWhitespace(final char[] ch, final int start, final int length) throws SAXException {
        _handler.ignorableWhitespace(ch, start, length);
    }

    @Override
    public void processingInstruction(final String target, final String data) throws SAXException {
        _handler.processingInstruction(target, data);
    }

    @Override
    public void setDocumentLocator(final Locator locator) {
        _handler.setDocumentLocator(locator);
    }

    @Override
    public void skippedEntity(final String name) throws SAXException {
        _handler.skippedEntity(name);
    }

    @Override
    public void startDocument() throws SAXException {
        _handler.startDocument();
    }

    @Override
    public void startPrefixMapping(final String prefix, final String uri) throws SAXException {
        // Prefix mappings are forwarded as declared, even though prefixed element names are
        // rewritten in startElement.
        _handler.startPrefixMapping(prefix, uri);
    }
}

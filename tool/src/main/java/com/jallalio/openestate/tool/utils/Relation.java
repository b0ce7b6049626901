/*
 * Collects the objects taking part in a relation, string parameters and optional notes, then
 * writes them as one XML document. The getters hand out the live list and properties, so callers
 * fill a relation through them before calling write.
 */
package com.jallalio.openestate.tool.utils;

import java.io.IOException;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import javax.xml.stream.XMLOutputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

/**
 * A relation between objects of the plugins (e.g. a contact and an estate),
 * with parameters and notes.
 */
public class Relation {

    private final List<RelationObject> objects = new ArrayList<>();
    private final Properties params = new Properties();
    private String notes = null;

    public String getNotes() {
        return notes;
    }

    public List<RelationObject> getObjects() {
        return objects;
    }

    public Properties getParams() {
        return params;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    /**
     * Write the relation as XML.
     *
     * @param writer the target
     * @throws IOException if the relation can't be written
     */
    public void write(Writer writer) throws IOException {
        try {
            // The encoding passed below is only written into the XML declaration; the characters
            // themselves are encoded by the given Writer.
            final XMLStreamWriter xml = XMLOutputFactory.newInstance().createXMLStreamWriter(writer);
            xml.writeStartDocument("UTF-8", "1.0");
            xml.writeStartElement("relation");
            for (RelationObject object : objects) {
                xml.writeStartElement("object");
                xml.writeAttribute("id", object.getId());
                xml.writeAttribute("type", object.getType());
                xml.writeEndElement();
            }
            // Only entries whose key and value are both strings are written, and their order is
            // not fixed.
            for (String key : params.stringPropertyNames()) {
                xml.writeStartElement("param");
                xml.writeAttribute("key", key);
                xml.writeCharacters(params.getProperty(key));
                xml.writeEndElement();
            }
            // Null notes leave out the element entirely, while an empty string writes an empty
            // notes element.
            if (notes != null) {
                xml.writeStartElement("notes");
                xml.writeCharacters(notes);
                xml.writeEndElement();
            }
            xml.writeEndElement();
            xml.writeEndDocument();
            // Flushing pushes buffered output into the writer, which is left open for the caller.
            xml.flush();
        } catch (XMLStreamException ex) {
            throw new IOException("Can't write relation!", ex);
        }
    }
}

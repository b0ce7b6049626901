// Replacement for org.openestate.io.core.XmlDocument, written from the callers in this project.
package org.openestate.io.core;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Writer;
import java.nio.file.Files;
import javax.xml.bind.JAXBException;
import javax.xml.transform.TransformerException;
import org.w3c.dom.Document;

/**
 * A DOM document of one XML format, that can be turned into its JAXB object and written out.
 *
 * @param <JavaType> JAXB class of the root element
 */
public abstract class XmlDocument<JavaType> {

    private final Document document;

    protected XmlDocument(Document document) {
        if (document == null) throw new IllegalArgumentException("No document was provided!");
        this.document = document;
    }

    public Document getDocument() {
        return this.document;
    }

    /**
     * Unmarshals the document into its JAXB object.
     *
     * @return JAXB object of the root element
     * @throws JAXBException if the document does not match the format
     */
    public abstract JavaType toObject() throws JAXBException;

    public void toXml(File file) throws TransformerException, IOException {
        toXml(file, false);
    }

    public void toXml(File file, boolean prettyPrint) throws TransformerException, IOException {
        try (OutputStream output = Files.newOutputStream(file.toPath())) {
            toXml(output, prettyPrint);
        }
    }

    public void toXml(OutputStream output, boolean prettyPrint) throws TransformerException, IOException {
        XmlUtils.write(this.document, output, prettyPrint);
        output.flush();
    }

    public void toXml(Writer output, boolean prettyPrint) throws TransformerException, IOException {
        XmlUtils.write(this.document, output, prettyPrint);
        output.flush();
    }
}

// Replacement for a JAXB class of the Daft.ie format (org.openestate.io.daft_ie.xml), written from the callers in this project.
package org.openestate.io.daft_ie.xml;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

@XmlAccessorType(XmlAccessType.FIELD)
public class PdfsType {

    @XmlElement(name = "pdf")
    private List<URI> pdf;

    public List<URI> getPdf() {
        if (pdf == null) pdf = new ArrayList<>();
        return pdf;
    }
}

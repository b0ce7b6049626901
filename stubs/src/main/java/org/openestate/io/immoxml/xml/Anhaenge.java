// Replaces org.openestate.io.immoxml.xml.Anhaenge of the ImmoXML library:
// a replacement written from its callers in this project.
package org.openestate.io.immoxml.xml;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "anhaenge")
public class Anhaenge {
    protected List<Anhang> anhang;

    public List<Anhang> getAnhang() {
        if (anhang == null) anhang = new ArrayList<>();
        return anhang;
    }
}

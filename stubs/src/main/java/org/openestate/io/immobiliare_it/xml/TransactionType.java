// Replaces org.openestate.io.immobiliare_it.xml.TransactionType of the Immobiliare.it library:
// a replacement written from its callers in this project.
package org.openestate.io.immobiliare_it.xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "transaction-type")
public class TransactionType {
    @XmlAttribute
    protected Boolean auction;
    @XmlValue
    protected String value;

    public Boolean isAuction() {
        return auction;
    }

    public void setAuction(Boolean value) {
        this.auction = value;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}

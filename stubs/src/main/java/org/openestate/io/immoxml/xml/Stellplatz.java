// Replaces org.openestate.io.immoxml.xml.Stellplatz of the ImmoXML library:
// a replacement written from its callers in this project.
package org.openestate.io.immoxml.xml;

import java.math.BigDecimal;
import java.math.BigInteger;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "stellplatz")
public class Stellplatz {
    @XmlAttribute
    protected BigInteger anzahl;
    @XmlAttribute
    protected BigDecimal stellplatzkaufpreis;
    @XmlAttribute
    protected BigDecimal stellplatzmiete;

    public BigInteger getAnzahl() {
        return anzahl;
    }

    public void setAnzahl(BigInteger value) {
        this.anzahl = value;
    }

    public BigDecimal getStellplatzkaufpreis() {
        return stellplatzkaufpreis;
    }

    public void setStellplatzkaufpreis(BigDecimal value) {
        this.stellplatzkaufpreis = value;
    }

    public BigDecimal getStellplatzmiete() {
        return stellplatzmiete;
    }

    public void setStellplatzmiete(BigDecimal value) {
        this.stellplatzmiete = value;
    }
}

// Replacement for org.openestate.io.openimmo.xml.Stellplatz, written from the callers in this project.
package org.openestate.io.openimmo.xml;

import java.math.BigDecimal;
import java.math.BigInteger;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * Element <code>stellplatz_type</code> of the OpenImmo format.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "stellplatz_type")
public class Stellplatz {
    @XmlAttribute(name = "stellplatzmiete") protected BigDecimal stellplatzmiete;
    @XmlAttribute(name = "stellplatzkaufpreis") protected BigDecimal stellplatzkaufpreis;
    @XmlAttribute(name = "anzahl") protected BigInteger anzahl;
    public BigDecimal getStellplatzmiete() { return stellplatzmiete; }
    public void setStellplatzmiete(BigDecimal value) { this.stellplatzmiete = value; }
    public BigDecimal getStellplatzkaufpreis() { return stellplatzkaufpreis; }
    public void setStellplatzkaufpreis(BigDecimal value) { this.stellplatzkaufpreis = value; }
    public BigInteger getAnzahl() { return anzahl; }
    public void setAnzahl(BigInteger value) { this.anzahl = value; }
}

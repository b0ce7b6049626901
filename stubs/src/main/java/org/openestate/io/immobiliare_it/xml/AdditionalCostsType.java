// Replaces org.openestate.io.immobiliare_it.xml.AdditionalCostsType of the Immobiliare.it library:
// a replacement written from its callers in this project.
package org.openestate.io.immobiliare_it.xml;

import java.math.BigInteger;
import java.util.Currency;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "additional-costs-type")
public class AdditionalCostsType {
    @XmlAttribute
    @XmlJavaTypeAdapter(CurrencyAdapter.class)
    protected Currency currency;
    @XmlValue
    protected BigInteger value;

    public Currency getCurrency() {
        return currency;
    }

    public void setCurrency(Currency value) {
        this.currency = value;
    }

    public BigInteger getValue() {
        return value;
    }

    public void setValue(BigInteger value) {
        this.value = value;
    }
}

// Replacement for org.openestate.io.kyero.xml.CurrencyType, written from the callers in this project.
package org.openestate.io.kyero.xml;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * Values of <code>currency_type</code> of the Kyero format.
 */
@XmlType(name = "currency_type")
@XmlEnum
public enum CurrencyType {
    AED,
    ARS,
    AUD,
    BHD,
    BND,
    BRL,
    BWP,
    CAD,
    CHF,
    CLP,
    CNY,
    CZK,
    DKK,
    EUR,
    GBP,
    HKD,
    HUF,
    ILS,
    INR,
    ISK,
    JPY,
    KWD,
    LKR,
    LYD,
    MUR,
    MXN,
    MYR,
    NOK,
    NPR,
    NZD,
    OMR,
    PKR,
    PLN,
    QAR,
    RUB,
    SAR,
    SEK,
    SGD,
    THB,
    TRY,
    TTD,
    USD,
    ZAR;
    public String value() { return name(); }
    public static CurrencyType fromValue(String v) { return valueOf(v); }
}

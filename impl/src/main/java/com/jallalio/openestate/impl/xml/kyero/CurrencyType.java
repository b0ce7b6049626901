/*
 * Enum bound to currencyType in which each constant's name is also its XML text, so value() simply
 * returns name().
 */
package com.jallalio.openestate.impl.xml.kyero;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "currencyType")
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
    CYP,
    CZK,
    DKK,
    EUR,
    GBP,
    HUF,
    ILS,
    INR,
    ISK,
    JPY,
    KWD,
    LKR,
    LYD,
    MTL,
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
    SAR,
    SEK,
    SGD,
    SIT,
    THB,
    TTD,
    USD,
    ZAR;

    public String value() {
        return name();
    }

    /**
     * valueOf matches case by case, so "eur" throws IllegalArgumentException. A null argument
     * throws NullPointerException instead.
     */
    public static CurrencyType fromValue(String v) {
        return valueOf(v);
    }

}

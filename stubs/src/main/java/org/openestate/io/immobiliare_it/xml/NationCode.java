// Replaces org.openestate.io.immobiliare_it.xml.NationCode of the Immobiliare.it library:
// a replacement written from its callers in this project.
package org.openestate.io.immobiliare_it.xml;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlEnum
@XmlType(name = "nation-code")
public enum NationCode {
    @XmlEnumValue("it") IT("it"),
    @XmlEnumValue("de") DE("de"),
    @XmlEnumValue("en") EN("en"),
    @XmlEnumValue("fr") FR("fr"),
    @XmlEnumValue("es") ES("es"),
    @XmlEnumValue("pt") PT("pt"),
    @XmlEnumValue("nl") NL("nl"),
    @XmlEnumValue("ru") RU("ru"),
    @XmlEnumValue("pl") PL("pl"),
    @XmlEnumValue("cs") CS("cs"),
    @XmlEnumValue("hu") HU("hu"),
    @XmlEnumValue("ro") RO("ro"),
    @XmlEnumValue("el") EL("el"),
    @XmlEnumValue("sv") SV("sv"),
    @XmlEnumValue("da") DA("da"),
    @XmlEnumValue("no") NO("no"),
    @XmlEnumValue("fi") FI("fi"),
    @XmlEnumValue("tr") TR("tr"),
    @XmlEnumValue("zh") ZH("zh"),
    @XmlEnumValue("ja") JA("ja"),
    @XmlEnumValue("ar") AR("ar"),
    @XmlEnumValue("sl") SL("sl"),
    @XmlEnumValue("hr") HR("hr"),
    @XmlEnumValue("sk") SK("sk"),
    @XmlEnumValue("bg") BG("bg");

    private final String value;

    NationCode(String value) {
        this.value = value;
    }

    public String value() {
        return value;
    }

    public static NationCode fromValue(String value) {
        for (NationCode c : values()) {
            if (c.value.equals(value)) return c;
        }
        throw new IllegalArgumentException(value);
    }
}

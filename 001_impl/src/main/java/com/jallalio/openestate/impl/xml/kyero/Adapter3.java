/*
 * JAXB adapter that maps XML text to a Long by delegating to KyeroUtils.parsePriceType, and a Long
 * back to text through printPriceType.
 */
package com.jallalio.openestate.impl.xml.kyero;

import javax.xml.bind.annotation.adapters.XmlAdapter;

public class Adapter3 extends XmlAdapter<String, Long> {

public Long unmarshal(String value) {
    return(com.jallalio.openestate.impl.xml.KyeroUtils.parsePriceType(value));
}

public String marshal(Long value) {
    return(com.jallalio.openestate.impl.xml.KyeroUtils.printPriceType(value));
}

}

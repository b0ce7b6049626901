/*
 * JAXB adapter that converts between XML text and a String by passing each value to
 * KyeroUtils.parseRequiredType when reading and printRequiredType when writing.
 */
package com.jallalio.openestate.impl.xml.kyero;

import javax.xml.bind.annotation.adapters.XmlAdapter;

public class Adapter8 extends XmlAdapter<String, String> {

public String unmarshal(String value) {
    return(com.jallalio.openestate.impl.xml.KyeroUtils.parseRequiredType(value));
}

public String marshal(String value) {
    return(com.jallalio.openestate.impl.xml.KyeroUtils.printRequiredType(value));
}

}

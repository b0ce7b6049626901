/*
 * JAXB adapter that maps XML text to an Integer by delegating to KyeroUtils.parseCustomIdType, and
 * an Integer back to text through printCustomIdType.
 */
package com.jallalio.openestate.impl.xml.kyero;

import javax.xml.bind.annotation.adapters.XmlAdapter;

public class Adapter7 extends XmlAdapter<String, Integer> {

public Integer unmarshal(String value) {
    return(com.jallalio.openestate.impl.xml.KyeroUtils.parseCustomIdType(value));
}

public String marshal(Integer value) {
    return(com.jallalio.openestate.impl.xml.KyeroUtils.printCustomIdType(value));
}

}

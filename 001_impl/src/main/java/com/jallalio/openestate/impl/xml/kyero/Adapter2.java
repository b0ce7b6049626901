/*
 * JAXB adapter that turns text into an Integer with KyeroUtils.parseImageAttributeType and back
 * with printImageAttributeType; ImagesType.Image uses it for its id attribute.
 */
package com.jallalio.openestate.impl.xml.kyero;

import javax.xml.bind.annotation.adapters.XmlAdapter;

public class Adapter2 extends XmlAdapter<String, Integer> {

public Integer unmarshal(String value) {
    return(com.jallalio.openestate.impl.xml.KyeroUtils.parseImageAttributeType(value));
}

public String marshal(Integer value) {
    return(com.jallalio.openestate.impl.xml.KyeroUtils.printImageAttributeType(value));
}

}

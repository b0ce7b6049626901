/*
 * JAXB adapter that turns element text into a URL through KyeroUtils.parseUrlType when reading and
 * turns the URL back into text through printUrlType.
 */
package com.jallalio.openestate.impl.xml.kyero;

import java.net.URL;

import javax.xml.bind.annotation.adapters.XmlAdapter;

public class Adapter6 extends XmlAdapter<String, URL> {

public URL unmarshal(String value) {
    return(com.jallalio.openestate.impl.xml.KyeroUtils.parseUrlType(value));
}

public String marshal(URL value) {
    return(com.jallalio.openestate.impl.xml.KyeroUtils.printUrlType(value));
}

}

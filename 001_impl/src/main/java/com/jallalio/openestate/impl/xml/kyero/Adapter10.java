/*
 * JAXB adapter that turns element text into a URL through KyeroUtils.parseImageUrlType and back
 * through printImageUrlType; ImagesType.Image applies it to its url field.
 */
package com.jallalio.openestate.impl.xml.kyero;

import java.net.URL;

import javax.xml.bind.annotation.adapters.XmlAdapter;

public class Adapter10 extends XmlAdapter<String, URL> {

public URL unmarshal(String value) {
    return(com.jallalio.openestate.impl.xml.KyeroUtils.parseImageUrlType(value));
}

public String marshal(URL value) {
    return(com.jallalio.openestate.impl.xml.KyeroUtils.printImageUrlType(value));
}

}

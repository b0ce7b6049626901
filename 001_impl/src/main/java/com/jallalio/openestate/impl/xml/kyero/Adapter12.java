/*
 * JAXB adapter that converts feed version text through KyeroUtils.parseFeedVersionType when
 * reading and printFeedVersionType when writing; KyeroType applies it to feed_version.
 */
package com.jallalio.openestate.impl.xml.kyero;

import javax.xml.bind.annotation.adapters.XmlAdapter;

public class Adapter12 extends XmlAdapter<String, String> {

public String unmarshal(String value) {
    return(com.jallalio.openestate.impl.xml.KyeroUtils.parseFeedVersionType(value));
}

public String marshal(String value) {
    return(com.jallalio.openestate.impl.xml.KyeroUtils.printFeedVersionType(value));
}

}

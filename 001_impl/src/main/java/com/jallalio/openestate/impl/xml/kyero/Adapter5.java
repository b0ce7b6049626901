/*
 * JAXB adapter that converts date text into a Calendar through KyeroUtils.parseDateType and back
 * through printDateType; KyeroType applies it to its feed_generated element.
 */
package com.jallalio.openestate.impl.xml.kyero;

import java.util.Calendar;

import javax.xml.bind.annotation.adapters.XmlAdapter;

public class Adapter5 extends XmlAdapter<String, Calendar> {

public Calendar unmarshal(String value) {
    return(com.jallalio.openestate.impl.xml.KyeroUtils.parseDateType(value));
}

public String marshal(Calendar value) {
    return(com.jallalio.openestate.impl.xml.KyeroUtils.printDateType(value));
}

}

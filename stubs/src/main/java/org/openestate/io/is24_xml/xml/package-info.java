// Replacement for the package annotations of org.openestate.io.is24_xml.xml, written from the callers in this project.
@XmlSchema(namespace = "http://www.immobilienscout24.de/immobilientransfer", elementFormDefault = XmlNsForm.QUALIFIED)
package org.openestate.io.is24_xml.xml;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;

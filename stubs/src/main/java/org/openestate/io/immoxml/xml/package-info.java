// Namespace of the ImmoXML replacement classes (see ImmoXmlUtils), written from the callers in this project.
@XmlSchema(namespace = "http://www.immoxml.de", elementFormDefault = XmlNsForm.QUALIFIED)
package org.openestate.io.immoxml.xml;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;

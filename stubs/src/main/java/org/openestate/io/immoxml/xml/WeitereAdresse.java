// Replaces org.openestate.io.immoxml.xml.WeitereAdresse of the ImmoXML library:
// a replacement written from its callers in this project.
package org.openestate.io.immoxml.xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * This stub has no fields, unlike the ImmoXML class, whose weitere_adresse element carries address
 * data; that content is dropped when read.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "weitere_adresse")
public class WeitereAdresse {

}

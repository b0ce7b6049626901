// Replacement for org.openestate.io.is24_xml.xml.GrundstueckWohnenEmpfohleneNutzung, written from the callers in this project.
package org.openestate.io.is24_xml.xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GrundstueckWohnenEmpfohleneNutzung")
public class GrundstueckWohnenEmpfohleneNutzung extends GrundstueckEmpfohleneNutzung {
}

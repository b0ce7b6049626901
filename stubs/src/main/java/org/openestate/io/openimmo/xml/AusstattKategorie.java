// Replacement for org.openestate.io.openimmo.xml.AusstattKategorie, written from the callers in this project.
package org.openestate.io.openimmo.xml;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * Values of <code>ausstatt_kategorie</code> of the OpenImmo format.
 */
@XmlType(name = "ausstatt_kategorie")
@XmlEnum
public enum AusstattKategorie {
    STANDARD,
    GEHOBEN,
    LUXUS;
}

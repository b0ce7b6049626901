// Replacement for a JAXB class of the WIS.it format (org.openestate.io.wis_it.xml), written from the callers in this project.
package org.openestate.io.wis_it.xml;

import javax.xml.bind.annotation.XmlRegistry;

@XmlRegistry
public class ObjectFactory {

    public WIS createWIS() {
        return new WIS();
    }

    public WIS.BENUTZER createWISBENUTZER() {
        return new WIS.BENUTZER();
    }

    public WIS.OBJEKTE createWISOBJEKTE() {
        return new WIS.OBJEKTE();
    }

    public ObjectType createObjectType() {
        return new ObjectType();
    }
}

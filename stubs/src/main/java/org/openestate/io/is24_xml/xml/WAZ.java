package org.openestate.io.is24_xml.xml;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.namespace.QName;

/**
 * Global element wrapper that binds the WAZ name in this namespace to WAZ.Type content.
 */
public class WAZ extends JAXBElement<WAZ.Type> {

   protected final static QName NAME = new QName("http://www.immobilienscout24.de/immobilientransfer", "WAZ");

   public WAZ(WAZ.Type value) {
      // A null scope marks the element as global.
      super(NAME, WAZ.Type.class, null, value);
   }

   /**
    * Leaves the value null; setValue can fill it later.
    */
   public WAZ() {
      super(NAME, WAZ.Type.class, null, null);
   }

   @XmlAccessorType(XmlAccessType.FIELD)
   @XmlType(name = "")
   public static class Type extends WazTyp {

   }

}

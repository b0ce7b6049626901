// Replacement for org.openestate.io.is24_xml.xml.IS24ImmobilienTransfer, written from the callers in this project.
package org.openestate.io.is24_xml.xml;

import javax.xml.bind.JAXBElement;
import javax.xml.namespace.QName;

/**
 * Global element IS24ImmobilienTransfer; its value is ImmobilienTransferTyp.
 */
public class IS24ImmobilienTransfer extends JAXBElement<ImmobilienTransferTyp> {

   protected final static QName NAME = new QName("http://www.immobilienscout24.de/immobilientransfer", "IS24ImmobilienTransfer");

   public IS24ImmobilienTransfer(ImmobilienTransferTyp value) {
      super(NAME, ImmobilienTransferTyp.class, null, value);
   }

   public IS24ImmobilienTransfer() {
      super(NAME, ImmobilienTransferTyp.class, null, null);
   }

}

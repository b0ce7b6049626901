// Replacement for org.openestate.io.is24_xml.xml.ApiSuchfelderTyp, written from the callers in this project.
package org.openestate.io.is24_xml.xml;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ApiSuchfelderTyp")
public class ApiSuchfelderTyp {

   @XmlElementRef(name = "ApiSuchfeld1", namespace = "http://www.immobilienscout24.de/immobilientransfer", type = JAXBElement.class, required = false)
   protected JAXBElement<String> apiSuchfeld1;
   @XmlElementRef(name = "ApiSuchfeld2", namespace = "http://www.immobilienscout24.de/immobilientransfer", type = JAXBElement.class, required = false)
   protected JAXBElement<String> apiSuchfeld2;
   @XmlElementRef(name = "ApiSuchfeld3", namespace = "http://www.immobilienscout24.de/immobilientransfer", type = JAXBElement.class, required = false)
   protected JAXBElement<String> apiSuchfeld3;

   /**
    * This stub has getters only, unlike the generated class, which also has setApiSuchfeld1 to
    * setApiSuchfeld3; here the fields can be set only by JAXB.
    */
   public JAXBElement<String> getApiSuchfeld1() { return this.apiSuchfeld1; }
   public JAXBElement<String> getApiSuchfeld2() { return this.apiSuchfeld2; }
   public JAXBElement<String> getApiSuchfeld3() { return this.apiSuchfeld3; }
}

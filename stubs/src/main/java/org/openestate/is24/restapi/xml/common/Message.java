// Replacement for a JAXB class of the IS24 REST API (org.openestate.is24.restapi.xml), written from the callers in this project.
package org.openestate.is24.restapi.xml.common;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * A message of the webservice about a request; id is the resource it concerns.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class Message {

    private MessageCode messageCode;
    private String message;
    private Long id;

    public MessageCode getMessageCode() { return messageCode; }
    public void setMessageCode(MessageCode value) { this.messageCode = value; }
    public String getMessage() { return message; }
    public void setMessage(String value) { this.message = value; }
    public Long getId() { return id; }
    public void setId(Long value) { this.id = value; }
}

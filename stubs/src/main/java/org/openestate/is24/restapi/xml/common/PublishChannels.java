// Replacement for a JAXB class of the IS24 REST API (org.openestate.is24.restapi.xml), written from the callers in this project.
package org.openestate.is24.restapi.xml.common;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "publishChannels")
@XmlAccessorType(XmlAccessType.FIELD)
public class PublishChannels {

    private List<PublishChannel> publishChannel;

    public List<PublishChannel> getPublishChannel() {
        if (publishChannel == null) publishChannel = new ArrayList<>();
        return publishChannel;
    }
}

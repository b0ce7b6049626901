// Replacement for a JAXB class of the IS24 REST API (org.openestate.is24.restapi.xml), written from the callers in this project.
package org.openestate.is24.restapi.xml.common;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

@XmlAccessorType(XmlAccessType.FIELD)
public class SiteRecommendedUseForTradeTypes {

    private List<SiteRecommendedUseForTradeType> siteRecommendedUseForTradeType;

    public List<SiteRecommendedUseForTradeType> getSiteRecommendedUseForTradeType() {
        if (siteRecommendedUseForTradeType == null) siteRecommendedUseForTradeType = new ArrayList<>();
        return siteRecommendedUseForTradeType;
    }
}

// Replacement for a JAXB class of the IS24 REST API (org.openestate.is24.restapi.xml), written from the callers in this project.
package org.openestate.is24.restapi.xml.common;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * JAXB factory methods, each returning a new empty instance of one bound type of this package,
 * including the five nested geographic levels of GeoHierarchy.
 */
@XmlRegistry
public class ObjectFactory {

    public Address createAddress() { return new Address(); }
    public Attachments createAttachments() { return new Attachments(); }
    public CountryRegion createCountryRegion() { return new CountryRegion(); }
    public CountyCourt createCountyCourt() { return new CountyCourt(); }
    public CourtageInfo createCourtageInfo() { return new CourtageInfo(); }
    public EnergyPerformanceCertificate createEnergyPerformanceCertificate() { return new EnergyPerformanceCertificate(); }
    public EnergySourcesEnev2014 createEnergySourcesEnev2014() { return new EnergySourcesEnev2014(); }
    public GeoHierarchy createGeoHierarchy() { return new GeoHierarchy(); }
    public Link createLink() { return new Link(); }
    public Messages createMessages() { return new Messages(); }
    public PDFDocument createPDFDocument() { return new PDFDocument(); }
    public Picture createPicture() { return new Picture(); }
    public Price createPrice() { return new Price(); }
    public PublishChannel createPublishChannel() { return new PublishChannel(); }
    public PublishChannels createPublishChannels() { return new PublishChannels(); }
    public RealtorContactDetails createRealtorContactDetails() { return new RealtorContactDetails(); }
    public RealtorContactDetailsList createRealtorContactDetailsList() { return new RealtorContactDetailsList(); }
    public SiteRecommendedUseForTradeTypes createSiteRecommendedUseForTradeTypes() { return new SiteRecommendedUseForTradeTypes(); }
    public SiteRecommendedUseTypes createSiteRecommendedUseTypes() { return new SiteRecommendedUseTypes(); }
    public StreamingVideo createStreamingVideo() { return new StreamingVideo(); }
    public Wgs84Address createWgs84Address() { return new Wgs84Address(); }
    public Wgs84Coordinate createWgs84Coordinate() { return new Wgs84Coordinate(); }
    public GeoHierarchy.City createCity() { return new GeoHierarchy.City(); }
    public GeoHierarchy.Continent createContinent() { return new GeoHierarchy.Continent(); }
    public GeoHierarchy.Country createCountry() { return new GeoHierarchy.Country(); }
    public GeoHierarchy.Quarter createQuarter() { return new GeoHierarchy.Quarter(); }
    public GeoHierarchy.Region createRegion() { return new GeoHierarchy.Region(); }
}

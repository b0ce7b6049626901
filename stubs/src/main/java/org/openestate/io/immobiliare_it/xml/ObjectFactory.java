// Replaces org.openestate.io.immobiliare_it.xml.ObjectFactory of the Immobiliare.it library:
// a replacement written from its callers in this project.
package org.openestate.io.immobiliare_it.xml;

import javax.xml.bind.annotation.XmlRegistry;

@XmlRegistry
public class ObjectFactory {
    public AdditionalCostsType createAdditionalCostsType() {
        return new AdditionalCostsType();
    }

    public Box createBox() {
        return new Box();
    }

    public Building createBuilding() {
        return new Building();
    }

    public ClassEnergyPerformance createClassEnergyPerformance() {
        return new ClassEnergyPerformance();
    }

    public Feed createFeed() {
        return new Feed();
    }

    public Feed.Metadata createFeedMetadata() {
        return new Feed.Metadata();
    }

    public Feed.Metadata.Multipage createFeedMetadataMultipage() {
        return new Feed.Metadata.Multipage();
    }

    public Feed.Properties createFeedProperties() {
        return new Feed.Properties();
    }

    public Feed.Properties.Property createFeedPropertiesProperty() {
        return new Feed.Properties.Property();
    }

    public Feed.Properties.Property.Agent createFeedPropertiesPropertyAgent() {
        return new Feed.Properties.Property.Agent();
    }

    public Feed.Properties.Property.Blueprints createFeedPropertiesPropertyBlueprints() {
        return new Feed.Properties.Property.Blueprints();
    }

    public Feed.Properties.Property.ExtraFeatures createFeedPropertiesPropertyExtraFeatures() {
        return new Feed.Properties.Property.ExtraFeatures();
    }

    public Feed.Properties.Property.Features createFeedPropertiesPropertyFeatures() {
        return new Feed.Properties.Property.Features();
    }

    public Feed.Properties.Property.Pictures createFeedPropertiesPropertyPictures() {
        return new Feed.Properties.Property.Pictures();
    }

    public Feed.Properties.Property.Videos createFeedPropertiesPropertyVideos() {
        return new Feed.Properties.Property.Videos();
    }

    public Floor createFloor() {
        return new Floor();
    }

    public LandSizeType createLandSizeType() {
        return new LandSizeType();
    }

    public Langtxt createLangtxt() {
        return new Langtxt();
    }

    public LocationStructure createLocationStructure() {
        return new LocationStructure();
    }

    public LocationStructure.City createLocationStructureCity() {
        return new LocationStructure.City();
    }

    public LocationStructure.Locality createLocationStructureLocality() {
        return new LocationStructure.Locality();
    }

    public LocationStructure.Locality.Neighbourhood createLocationStructureLocalityNeighbourhood() {
        return new LocationStructure.Locality.Neighbourhood();
    }

    public LocationStructure.Locality.Thoroughfare createLocationStructureLocalityThoroughfare() {
        return new LocationStructure.Locality.Thoroughfare();
    }

    public LocationStructure.SubAdministrativeArea createLocationStructureSubAdministrativeArea() {
        return new LocationStructure.SubAdministrativeArea();
    }

    public PictureExtended createPictureExtended() {
        return new PictureExtended();
    }

    public PriceType createPriceType() {
        return new PriceType();
    }

    public Publisher createPublisher() {
        return new Publisher();
    }

    public SizeType createSizeType() {
        return new SizeType();
    }

    public Terrains createTerrains() {
        return new Terrains();
    }

    public TransactionType createTransactionType() {
        return new TransactionType();
    }

    public VideoProject createVideoProject() {
        return new VideoProject();
    }
}

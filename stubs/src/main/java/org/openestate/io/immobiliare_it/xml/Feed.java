// Replaces org.openestate.io.immobiliare_it.xml.Feed of the Immobiliare.it library:
// a replacement written from its callers in this project.
package org.openestate.io.immobiliare_it.xml;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import org.openestate.io.immobiliare_it.xml.types.Category;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElements;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "feed")
public class Feed {
    protected Version version;
    protected Feed.Metadata metadata;
    protected Feed.Properties properties;

    public Version getVersion() {
        return version;
    }

    public void setVersion(Version value) {
        this.version = value;
    }

    public Feed.Metadata getMetadata() {
        return metadata;
    }

    public void setMetadata(Feed.Metadata value) {
        this.metadata = value;
    }

    public Feed.Properties getProperties() {
        return properties;
    }

    public void setProperties(Feed.Properties value) {
        this.properties = value;
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class Metadata {
        protected Publisher publisher;
        @XmlElement(name = "build-date")
        protected Calendar buildDate;
        protected Feed.Metadata.Multipage multipage;

        public Publisher getPublisher() {
            return publisher;
        }

        public void setPublisher(Publisher value) {
            this.publisher = value;
        }

        public Calendar getBuildDate() {
            return buildDate;
        }

        public void setBuildDate(Calendar value) {
            this.buildDate = value;
        }

        public Feed.Metadata.Multipage getMultipage() {
            return multipage;
        }

        public void setMultipage(Feed.Metadata.Multipage value) {
            this.multipage = value;
        }

        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "")
        public static class Multipage {
            protected BigInteger current;
            protected BigInteger last;

            public BigInteger getCurrent() {
                return current;
            }

            public void setCurrent(BigInteger value) {
                this.current = value;
            }

            public BigInteger getLast() {
                return last;
            }

            public void setLast(BigInteger value) {
                this.last = value;
            }
        }
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class Properties {
        protected List<Feed.Properties.Property> property;

        public List<Feed.Properties.Property> getProperty() {
            if (property == null) property = new ArrayList<>();
            return property;
        }

        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "")
        public static class Property {
            @XmlAttribute
            protected Operation operation;
            @XmlElement(name = "unique-id")
            protected String uniqueId;
            @XmlElement(name = "date-updated")
            protected Calendar dateUpdated;
            @XmlElement(name = "date-expiration")
            protected Calendar dateExpiration;
            @XmlElement(name = "transaction-type")
            protected TransactionType transactionType;
            protected Building building;
            protected Category category;
            @XmlElement(name = "building-status")
            protected Status buildingStatus;
            @XmlElement(name = "property-type")
            protected PropertyType propertyType;
            protected Feed.Properties.Property.Agent agent;
            protected LocationStructure location;
            protected Feed.Properties.Property.Features features;
            @XmlElement(name = "extra-features")
            protected Feed.Properties.Property.ExtraFeatures extraFeatures;
            protected Feed.Properties.Property.Pictures pictures;
            protected Feed.Properties.Property.Blueprints blueprints;
            protected Feed.Properties.Property.Videos videos;

            public Operation getOperation() {
                return operation;
            }

            public void setOperation(Operation value) {
                this.operation = value;
            }

            public String getUniqueId() {
                return uniqueId;
            }

            public void setUniqueId(String value) {
                this.uniqueId = value;
            }

            public Calendar getDateUpdated() {
                return dateUpdated;
            }

            public void setDateUpdated(Calendar value) {
                this.dateUpdated = value;
            }

            public Calendar getDateExpiration() {
                return dateExpiration;
            }

            public void setDateExpiration(Calendar value) {
                this.dateExpiration = value;
            }

            public TransactionType getTransactionType() {
                return transactionType;
            }

            public void setTransactionType(TransactionType value) {
                this.transactionType = value;
            }

            public Building getBuilding() {
                return building;
            }

            public void setBuilding(Building value) {
                this.building = value;
            }

            public Category getCategory() {
                return category;
            }

            public void setCategory(Category value) {
                this.category = value;
            }

            public Status getBuildingStatus() {
                return buildingStatus;
            }

            public void setBuildingStatus(Status value) {
                this.buildingStatus = value;
            }

            public PropertyType getPropertyType() {
                return propertyType;
            }

            public void setPropertyType(PropertyType value) {
                this.propertyType = value;
            }

            public Feed.Properties.Property.Agent getAgent() {
                return agent;
            }

            public void setAgent(Feed.Properties.Property.Agent value) {
                this.agent = value;
            }

            public LocationStructure getLocation() {
                return location;
            }

            public void setLocation(LocationStructure value) {
                this.location = value;
            }

            public Feed.Properties.Property.Features getFeatures() {
                return features;
            }

            public void setFeatures(Feed.Properties.Property.Features value) {
                this.features = value;
            }

            public Feed.Properties.Property.ExtraFeatures getExtraFeatures() {
                return extraFeatures;
            }

            public void setExtraFeatures(Feed.Properties.Property.ExtraFeatures value) {
                this.extraFeatures = value;
            }

            public Feed.Properties.Property.Pictures getPictures() {
                return pictures;
            }

            public void setPictures(Feed.Properties.Property.Pictures value) {
                this.pictures = value;
            }

            public Feed.Properties.Property.Blueprints getBlueprints() {
                return blueprints;
            }

            public void setBlueprints(Feed.Properties.Property.Blueprints value) {
                this.blueprints = value;
            }

            public Feed.Properties.Property.Videos getVideos() {
                return videos;
            }

            public void setVideos(Feed.Properties.Property.Videos value) {
                this.videos = value;
            }

            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "")
            public static class PropertyType {
                protected PropertyTypeSimple type;
                @XmlElement(name = "business-type")
                protected Feed.Properties.Property.PropertyType.BusinessType businessType;
                protected Terrains terrains;

                public PropertyTypeSimple getType() {
                    return type;
                }

                public void setType(PropertyTypeSimple value) {
                    this.type = value;
                }

                public Feed.Properties.Property.PropertyType.BusinessType getBusinessType() {
                    return businessType;
                }

                public void setBusinessType(Feed.Properties.Property.PropertyType.BusinessType value) {
                    this.businessType = value;
                }

                public Terrains getTerrains() {
                    return terrains;
                }

                public void setTerrains(Terrains value) {
                    this.terrains = value;
                }

                @XmlAccessorType(XmlAccessType.FIELD)
                @XmlType(name = "")
                public static class BusinessType {
                    @XmlValue
                    protected PropertyTypeBusiness value;

                    public PropertyTypeBusiness getValue() {
                        return value;
                    }

                    public void setValue(PropertyTypeBusiness value) {
                        this.value = value;
                    }
                }
            }

            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "")
            public static class Agent {
                @XmlElement(name = "office-name")
                protected String officeName;
                protected String email;

                public String getOfficeName() {
                    return officeName;
                }

                public void setOfficeName(String value) {
                    this.officeName = value;
                }

                public String getEmail() {
                    return email;
                }

                public void setEmail(String value) {
                    this.email = value;
                }
            }

            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "")
            public static class Features {
                protected SizeType size;
                protected PriceType price;
                protected Integer rooms;
                @XmlElement(name = "energy-class")
                protected ClassEnergy energyClass;
                @XmlElement(name = "energy-performance")
                protected ClassEnergyPerformance energyPerformance;
                protected List<Langtxt> description;

                public SizeType getSize() {
                    return size;
                }

                public void setSize(SizeType value) {
                    this.size = value;
                }

                public PriceType getPrice() {
                    return price;
                }

                public void setPrice(PriceType value) {
                    this.price = value;
                }

                public Integer getRooms() {
                    return rooms;
                }

                public void setRooms(Integer value) {
                    this.rooms = value;
                }

                public ClassEnergy getEnergyClass() {
                    return energyClass;
                }

                public void setEnergyClass(ClassEnergy value) {
                    this.energyClass = value;
                }

                public ClassEnergyPerformance getEnergyPerformance() {
                    return energyPerformance;
                }

                public void setEnergyPerformance(ClassEnergyPerformance value) {
                    this.energyPerformance = value;
                }

                public List<Langtxt> getDescription() {
                    if (description == null) description = new ArrayList<>();
                    return description;
                }
            }

            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "")
            public static class ExtraFeatures {
                @XmlElement(name = "additional-costs")
                protected AdditionalCostsType additionalCosts;
                @XmlElement(name = "air-conditioning")
                protected Boolean airConditioning;
                protected Boolean balcony;
                protected BigInteger bathrooms;
                @XmlElement(name = "beam-height")
                protected BigInteger beamHeight;
                protected BigInteger bedrooms;
                @XmlElement(name = "build-year")
                protected Integer buildYear;
                protected Boolean elevator;
                @XmlElement(name = "external-area")
                protected LandSizeType externalArea;
                protected Floor floor;
                @XmlElement(name = "free-conditions")
                protected String freeConditions;
                protected Furniture furniture;
                protected Box garage;
                protected Garden garden;
                protected Heat heating;
                protected Kitchen kitchen;
                protected Boolean net;
                @XmlElement(name = "num-floors")
                protected BigInteger numFloors;
                @XmlElement(name = "office-size")
                protected SizeType officeSize;
                @XmlElement(name = "overhead-crane")
                protected YesNoReady overheadCrane;
                @XmlElement(name = "rent-contract")
                protected Rental rentContract;
                @XmlElement(name = "security-alarm")
                protected Boolean securityAlarm;
                protected Boolean terrace;

                public AdditionalCostsType getAdditionalCosts() {
                    return additionalCosts;
                }

                public void setAdditionalCosts(AdditionalCostsType value) {
                    this.additionalCosts = value;
                }

                public Boolean isAirConditioning() {
                    return airConditioning;
                }

                public void setAirConditioning(Boolean value) {
                    this.airConditioning = value;
                }

                public Boolean isBalcony() {
                    return balcony;
                }

                public void setBalcony(Boolean value) {
                    this.balcony = value;
                }

                public BigInteger getBathrooms() {
                    return bathrooms;
                }

                public void setBathrooms(BigInteger value) {
                    this.bathrooms = value;
                }

                public BigInteger getBeamHeight() {
                    return beamHeight;
                }

                public void setBeamHeight(BigInteger value) {
                    this.beamHeight = value;
                }

                public BigInteger getBedrooms() {
                    return bedrooms;
                }

                public void setBedrooms(BigInteger value) {
                    this.bedrooms = value;
                }

                public Integer getBuildYear() {
                    return buildYear;
                }

                public void setBuildYear(Integer value) {
                    this.buildYear = value;
                }

                public Boolean isElevator() {
                    return elevator;
                }

                public void setElevator(Boolean value) {
                    this.elevator = value;
                }

                public LandSizeType getExternalArea() {
                    return externalArea;
                }

                public void setExternalArea(LandSizeType value) {
                    this.externalArea = value;
                }

                public Floor getFloor() {
                    return floor;
                }

                public void setFloor(Floor value) {
                    this.floor = value;
                }

                public String getFreeConditions() {
                    return freeConditions;
                }

                public void setFreeConditions(String value) {
                    this.freeConditions = value;
                }

                public Furniture getFurniture() {
                    return furniture;
                }

                public void setFurniture(Furniture value) {
                    this.furniture = value;
                }

                public Box getGarage() {
                    return garage;
                }

                public void setGarage(Box value) {
                    this.garage = value;
                }

                public Garden getGarden() {
                    return garden;
                }

                public void setGarden(Garden value) {
                    this.garden = value;
                }

                public Heat getHeating() {
                    return heating;
                }

                public void setHeating(Heat value) {
                    this.heating = value;
                }

                public Kitchen getKitchen() {
                    return kitchen;
                }

                public void setKitchen(Kitchen value) {
                    this.kitchen = value;
                }

                public Boolean isNet() {
                    return net;
                }

                public void setNet(Boolean value) {
                    this.net = value;
                }

                public BigInteger getNumFloors() {
                    return numFloors;
                }

                public void setNumFloors(BigInteger value) {
                    this.numFloors = value;
                }

                public SizeType getOfficeSize() {
                    return officeSize;
                }

                public void setOfficeSize(SizeType value) {
                    this.officeSize = value;
                }

                public YesNoReady getOverheadCrane() {
                    return overheadCrane;
                }

                public void setOverheadCrane(YesNoReady value) {
                    this.overheadCrane = value;
                }

                public Rental getRentContract() {
                    return rentContract;
                }

                public void setRentContract(Rental value) {
                    this.rentContract = value;
                }

                public Boolean isSecurityAlarm() {
                    return securityAlarm;
                }

                public void setSecurityAlarm(Boolean value) {
                    this.securityAlarm = value;
                }

                public Boolean isTerrace() {
                    return terrace;
                }

                public void setTerrace(Boolean value) {
                    this.terrace = value;
                }
            }

            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "")
            public static class Pictures {
                @XmlElements({@XmlElement(name = "picture-url", type = PictureExtended.class), @XmlElement(name = "picture", type = PictureProject.class)})
                protected List<PictureProject> pictureUrlAndPicture;

                public List<PictureProject> getPictureUrlAndPicture() {
                    if (pictureUrlAndPicture == null) pictureUrlAndPicture = new ArrayList<>();
                    return pictureUrlAndPicture;
                }
            }

            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "")
            public static class Blueprints {
                protected List<PictureExtended> blueprint;

                public List<PictureExtended> getBlueprint() {
                    if (blueprint == null) blueprint = new ArrayList<>();
                    return blueprint;
                }
            }

            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "")
            public static class Videos {
                protected List<VideoProject> video;

                public List<VideoProject> getVideo() {
                    if (video == null) video = new ArrayList<>();
                    return video;
                }
            }
        }
    }
}

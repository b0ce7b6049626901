// Replacement for org.openestate.io.kyero.xml.PropertyType, written from the callers in this project.
package org.openestate.io.kyero.xml;

import java.math.BigInteger;
import java.util.Calendar;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Element <code>property</code> of the Kyero format.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "property")
public class PropertyType {
    /**
     * This stub maps only these elements. The library's PropertyType maps further Kyero elements,
     * such as new_build and notes, so this stub drops them on unmarshalling.
     */
    @XmlElement(name = "id") protected String id;
    @XmlElement(name = "date") protected Calendar date;
    @XmlElement(name = "ref") protected String ref;
    @XmlElement(name = "price") protected Long price;
    @XmlElement(name = "price_freq") protected PriceFreqType priceFreq;
    @XmlElement(name = "leasehold") protected Boolean leasehold;
    @XmlElement(name = "currency") protected CurrencyType currency;
    @XmlElement(name = "type") protected String type;
    @XmlElement(name = "town") protected String town;
    @XmlElement(name = "province") protected String province;
    @XmlElement(name = "country") protected String country;
    @XmlElement(name = "location_detail") protected String locationDetail;
    @XmlElement(name = "beds") protected BigInteger beds;
    @XmlElement(name = "baths") protected BigInteger baths;
    @XmlElement(name = "pool") protected Boolean pool;
    @XmlElement(name = "surface_area") protected SurfaceType surfaceArea;
    @XmlElement(name = "url") protected UrlType url;
    @XmlElement(name = "desc") protected LangType desc;
    @XmlElement(name = "features") protected FeaturesType features;
    @XmlElement(name = "images") protected ImagesType images;
    public String getId() { return id; }
    public void setId(String value) { this.id = value; }
    public Calendar getDate() { return date; }
    public void setDate(Calendar value) { this.date = value; }
    public String getRef() { return ref; }
    public void setRef(String value) { this.ref = value; }
    public Long getPrice() { return price; }
    public void setPrice(Long value) { this.price = value; }
    public PriceFreqType getPriceFreq() { return priceFreq; }
    public void setPriceFreq(PriceFreqType value) { this.priceFreq = value; }
    public Boolean getLeasehold() { return leasehold; }
    public void setLeasehold(Boolean value) { this.leasehold = value; }
    public CurrencyType getCurrency() { return currency; }
    public void setCurrency(CurrencyType value) { this.currency = value; }
    public String getType() { return type; }
    public void setType(String value) { this.type = value; }
    public String getTown() { return town; }
    public void setTown(String value) { this.town = value; }
    public String getProvince() { return province; }
    public void setProvince(String value) { this.province = value; }
    public String getCountry() { return country; }
    public void setCountry(String value) { this.country = value; }
    public String getLocationDetail() { return locationDetail; }
    public void setLocationDetail(String value) { this.locationDetail = value; }
    public BigInteger getBeds() { return beds; }
    public void setBeds(BigInteger value) { this.beds = value; }
    public BigInteger getBaths() { return baths; }
    public void setBaths(BigInteger value) { this.baths = value; }
    public Boolean getPool() { return pool; }
    public void setPool(Boolean value) { this.pool = value; }
    public SurfaceType getSurfaceArea() { return surfaceArea; }
    public void setSurfaceArea(SurfaceType value) { this.surfaceArea = value; }
    public UrlType getUrl() { return url; }
    public void setUrl(UrlType value) { this.url = value; }
    public LangType getDesc() { return desc; }
    public void setDesc(LangType value) { this.desc = value; }
    public FeaturesType getFeatures() { return features; }
    public void setFeatures(FeaturesType value) { this.features = value; }
    public ImagesType getImages() { return images; }
    public void setImages(ImagesType value) { this.images = value; }
}

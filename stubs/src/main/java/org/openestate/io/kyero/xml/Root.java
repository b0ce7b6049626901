// Replacement for org.openestate.io.kyero.xml.Root, written from the callers in this project.
package org.openestate.io.kyero.xml;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Element <code>root</code> of the Kyero format.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "root")
public class Root {
    @XmlElement(name = "kyero") protected KyeroType kyero;
    @XmlElement(name = "agent") protected Agent agent;
    @XmlElement(name = "property") protected List<PropertyType> property = new ArrayList<>();
    public KyeroType getKyero() { return kyero; }
    public void setKyero(KyeroType value) { this.kyero = value; }
    public Agent getAgent() { return agent; }
    public void setAgent(Agent value) { this.agent = value; }
    public List<PropertyType> getProperty() { return property; }
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class Agent {
        @XmlElement(name = "id") protected String id;
        @XmlElement(name = "name") protected String name;
        @XmlElement(name = "email") protected String email;
        @XmlElement(name = "tel") protected String tel;
        @XmlElement(name = "mob") protected String mob;
        @XmlElement(name = "fax") protected String fax;
        @XmlElement(name = "addr1") protected String addr1;
        @XmlElement(name = "addr2") protected String addr2;
        @XmlElement(name = "town") protected String town;
        @XmlElement(name = "region") protected String region;
        @XmlElement(name = "postcode") protected String postcode;
        @XmlElement(name = "country") protected String country;
        public String getId() { return id; }
        public void setId(String value) { this.id = value; }
        public String getName() { return name; }
        public void setName(String value) { this.name = value; }
        public String getEmail() { return email; }
        public void setEmail(String value) { this.email = value; }
        public String getTel() { return tel; }
        public void setTel(String value) { this.tel = value; }
        public String getMob() { return mob; }
        public void setMob(String value) { this.mob = value; }
        public String getFax() { return fax; }
        public void setFax(String value) { this.fax = value; }
        public String getAddr1() { return addr1; }
        public void setAddr1(String value) { this.addr1 = value; }
        public String getAddr2() { return addr2; }
        public void setAddr2(String value) { this.addr2 = value; }
        public String getTown() { return town; }
        public void setTown(String value) { this.town = value; }
        public String getRegion() { return region; }
        public void setRegion(String value) { this.region = value; }
        public String getPostcode() { return postcode; }
        public void setPostcode(String value) { this.postcode = value; }
        public String getCountry() { return country; }
        public void setCountry(String value) { this.country = value; }
    }
}

package com.jallalio.openestate.impl.xml.kyero;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * Holds the image elements in document order; an absent images element and an empty list both give
 * an empty list here.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "imagesType", propOrder = {
    "image"
})
public class ImagesType {

    protected List<Image> image;

    /**
     * Gets the value of the image property.
     *
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the image property.</p>
     *
     * <p>Objects of the following type are allowed in the list
     * {@link ImagesType.Image }
     *
     */
    public List<Image> getImage() {
        // Created on demand so callers add images through this live list instead of replacing it.
        if (image == null) {
            image = new ArrayList<Image>();
        }
        return this.image;
    }


    // Child elements have an empty propOrder, so they may appear in any order; only the id
    // attribute is required.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
    })
    public static class Image {

        // The URL is written to and read from XML as a string, which Adapter10 converts.
        @XmlElement(type = String.class)
        @XmlJavaTypeAdapter(Adapter10 .class)
        protected URL url;
        protected BoolType primary;
        protected LangType title;
        @XmlAttribute(required = true)
        @XmlJavaTypeAdapter(Adapter2 .class)
        protected Integer id;

        /**
         * Web address of an image of the property.
         *
         */
        public URL getUrl() {
            return url;
        }

        public void setUrl(URL value) {
            this.url = value;
        }

        public BoolType getPrimary() {
            return primary;
        }

        public void setPrimary(BoolType value) {
            this.primary = value;
        }

        public LangType getTitle() {
            return title;
        }

        public void setTitle(LangType value) {
            this.title = value;
        }

        public Integer getId() {
            return id;
        }

        public void setId(Integer value) {
            this.id = value;
        }

    }

}

// Replaces org.openestate.io.immobiliare_it.xml.Building of the Immobiliare.it library:
// a replacement written from its callers in this project.
package org.openestate.io.immobiliare_it.xml;

import org.openestate.io.immobiliare_it.xml.types.Category;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "building")
public class Building {
    protected Category category;
    protected PropertyType type;
    protected PropertyTypeBusiness detail;
    protected Status status;
    protected Terrains terrains;

    public Category getCategory() {
        return category;
    }

    public void setCategory(Category value) {
        this.category = value;
    }

    public PropertyType getType() {
        return type;
    }

    public void setType(PropertyType value) {
        this.type = value;
    }

    public PropertyTypeBusiness getDetail() {
        return detail;
    }

    public void setDetail(PropertyTypeBusiness value) {
        this.detail = value;
    }

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status value) {
        this.status = value;
    }

    public Terrains getTerrains() {
        return terrains;
    }

    public void setTerrains(Terrains value) {
        this.terrains = value;
    }
}

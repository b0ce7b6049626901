// Replaces org.openestate.io.immobiliare_it.xml.Terrains of the Immobiliare.it library:
// a replacement written from its callers in this project.
package org.openestate.io.immobiliare_it.xml;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "terrains")
public class Terrains {
    protected List<TerrainType> terrain;

    public List<TerrainType> getTerrain() {
        if (terrain == null) terrain = new ArrayList<>();
        return terrain;
    }
}

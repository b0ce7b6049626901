/*
 * Converts IS24 XML listings through the inherited reader into AgencyEstate objects. It then
 * copies three fields onto each one: the provider's object id becomes the public id, the scout
 * object id becomes the internal number, and the grouping id becomes the group number.
 */
package com.jallalio.openestate.tool.agency.utils;

import com.jallalio.openestate.impl.AgentContactImpl;
import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.OpenEstateException;
import com.jallalio.openestate.impl.xml.is24.ImmobilieBaseTyp;
import com.jallalio.openestate.tool.agency.AgencyEstate;
import com.jallalio.openestate.tool.agency.AgencyImportDialog;

import java.util.Locale;
import java.util.Map;

/**
 * Estate data reader for the XML format from IS24.
 */
public class IS24XmlReader extends com.jallalio.openestate.impl.xml.IS24XmlReader {

    public IS24XmlReader() {
        super();
    }

    public IS24XmlReader(Locale language) {
        super(language);
    }

    public IS24XmlReader(AgencyImportDialog importer) {
        // importer must not be null; only its selected locale is used.
        super(importer.getSelectedLocale());
    }

    @Override
    protected EstateImpl convertImmobilie(ImmobilieBaseTyp scoutEstate,
                                          Map<String, AgentContactImpl> contacts)
            throws OpenEstateException {

        // createEmptyEstate below returns AgencyEstate, matching this cast; a null result is
        // passed on as null.
        AgencyEstate result = (AgencyEstate) super.convertImmobilie(scoutEstate, contacts);
        if (result == null)
            return null;

        // set public estate id
        final String publicId = scoutEstate.getAnbieterObjektID();
        // Each field is set only when present, so null source values leave the estate's current
        // value in place.
        if (publicId != null)
            result.setPublicId(publicId);

        // set estate reference
        final Long ref = scoutEstate.getScoutObjektID();
        if (ref != null)
            result.setNrIntern(ref.toString());

        // set project number
        final Long groupNr = scoutEstate.getGruppierungsID();
        if (groupNr != null)
            result.setGroupNr(groupNr);

        return result;
    }

    protected EstateImpl createEmptyEstate() {
        return new AgencyEstate();
    }
}

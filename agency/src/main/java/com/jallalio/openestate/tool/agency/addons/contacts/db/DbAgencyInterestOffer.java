/*
 * Serializable record of one estate offered to a search mandate. It is identified by the interest
 * id together with the estate id and also holds a status, time and notes. Status turns its
 * constants into translated labels.
 */
package com.jallalio.openestate.tool.agency.addons.contacts.db;

import com.jallalio.openestate.impl.utils.Translatable;

import java.io.Serializable;
import java.util.Date;
import java.util.Locale;

import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

/**
 * An estate offered to an interest.
 */
public class DbAgencyInterestOffer implements Serializable {

    private static final long serialVersionUID = 1L;

    public long interestId = 0;
    /**
     * Boxed so it can be null; together with interestId it names the offer, as in
     * removeInterestOffer.
     */
    public Long agencyObjectId = null;
    public Status status = Status.OPEN;
    public Date time = null;
    public String notes = null;

    /**
     * State of an offer.
     */
    public enum Status implements Translatable {
        OPEN(I18n.marktr("open")),
        ACCEPTED(I18n.marktr("accepted")),
        /**
         * DECLINED is translated with the key "denied", so translations look up that key rather
         * than the constant name.
         */
        DECLINED(I18n.marktr("denied"));

        private final String i18nKey;

        private Status(String i18nKey) {
            this.i18nKey = i18nKey;
        }

        @Override
        public String getTranslation() {
            // The key is only marked by marktr at declaration and is translated here, at call
            // time.
            return I18nFactory.getI18n(DbAgencyInterestOffer.class).tr(i18nKey);
        }

        @Override
        public String getTranslation(Locale locale) {
            // A null locale falls back to getTranslation.
            return (locale != null) ? I18nFactory.getI18n(DbAgencyInterestOffer.class, locale).tr(i18nKey) : getTranslation();
        }
    }
}

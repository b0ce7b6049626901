package com.jallalio.openestate.tool.agency.addons.contacts.db;

import com.jallalio.openestate.impl.utils.Translatable;

import java.io.Serializable;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

/**
 * An interest of an address entry (contacts plugin) in estates, described by an agency search; the
 * estates offered to it are kept by estate id.
 */
public class DbAgencyInterest implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 0 marks an interest that was never saved. saveInterest replaces any id below 1 with the id
     * the procedure returns.
     */
    public long id = 0;
    public long contactsEntryId = 0;
    /**
     * 0 or less is saved as SQL NULL.
     */
    public long agencySearchId = 0;
    public Status status = Status.PLANNED;
    public Date begin = null;
    public Date end = null;
    public String notes = null;
    /**
     * Null until loadInterestOffers fills it. Keyed by agency object id, so an estate has at most
     * one offer here.
     */
    public HashMap<Long, DbAgencyInterestOffer> offers = null;

    /**
     * Processing state of an interest.
     */
    public enum Status implements Translatable {
        PLANNED(I18n.marktr("planned")),
        PROCESSING(I18n.marktr("processing")),
        FINISHED(I18n.marktr("finished")),
        CANCELLED(I18n.marktr("cancelled"));

        private final String i18nKey;

        private Status(String i18nKey) {
            this.i18nKey = i18nKey;
        }

        @Override
        public String getTranslation() {
            return I18nFactory.getI18n(DbAgencyInterest.class).tr(i18nKey);
        }

        @Override
        public String getTranslation(Locale locale) {
            // A null locale falls back to the default translation.
            return (locale != null) ? I18nFactory.getI18n(DbAgencyInterest.class, locale).tr(i18nKey) : getTranslation();
        }
    }
}

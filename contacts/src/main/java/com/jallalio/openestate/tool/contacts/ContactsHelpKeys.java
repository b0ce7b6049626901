package com.jallalio.openestate.tool.contacts;

/**
 * Interface which provides all help system keys.
 *
 */
public interface ContactsHelpKeys {

    /**
     * Help key for the <i>root</i> panel.
     */
    public static final String INDEX = "contacts.index";

    /**
     * Help key for the <i>contacts entries index</i> panel.
     */
    public static final String ENTRIES = "contacts.entries";

    /**
     * Help key for the <i>contacts entries insert</i> panel.
     */
    public static final String ENTRIES_NEW = "contacts.entries.new";

    /**
     * Help key for the <i>contacts entries edit</i> panel.
     */
    public static final String ENTRIES_EDIT = "contacts.entries.edit";

    /**
     * Help key for the <i>contacts entries delete</i> panel.
     */
    public static final String ENTRIES_DELETE = "contacts.entries.delete";

    /**
     * Help key for the <i>contact entry form</i> panel.
     */
    public static final String ENTRIES_FORM = "contacts.entries.form";

    /**
     * Help key for the <i>contact entry general</i> panel.
     */
    public static final String ENTRIES_FORM_GENERAL = "contacts.entries.form.general";

    /**
     * Help key for the <i>contact entry description</i> panel.
     */
    public static final String ENTRIES_FORM_DESCRIPTION = "contacts.entries.form.description";

    /**
     * Help key for the <i>contact entry estates</i> panel.
     */
    public static final String ENTRIES_FORM_ESTATES = "contacts.entries.form.estates";

    /**
     * Help key for the <i>contact entry calendars</i> panel.
     */
    public static final String ENTRIES_FORM_CALENDARS = "contacts.entries.form.calendars";

    /**
     * Help key for the <i>contact entry save</i> button.
     */
    public static final String ENTRIES_FORM_SAVE = "contacts.entries.form.save";

    /**
     * Help key for the <i>contacts groups index</i> panel.
     */
    public static final String GROUPS = "contacts.groups";

    /**
     * Help key for the <i>contacts groups insert</i> panel.
     */
    public static final String GROUPS_NEW = "contacts.groups.new";

    /**
     * Help key for the <i>contacts groups edit</i> panel.
     */
    public static final String GROUPS_EDIT = "contacts.groups.edit";

    /**
     * Help key for the <i>contacts groups delete</i> panel.
     */
    public static final String GROUPS_DELETE = "contacts.groups.delete";

    /**
     * Help key for the <i>contact group form</i> panel.
     */
    public static final String GROUPS_FORM = "contacts.groups.form";

    /**
     * Help key for the <i>contact group general</i> panel.
     */
    public static final String GROUPS_FORM_GENERAL = "contacts.groups.form.general";

    /**
     * Help key for the <i>contact group save</i> button.
     */
    public static final String GROUPS_FORM_SAVE = "contacts.groups.form.save";
}

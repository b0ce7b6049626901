/*
 * Holds either a stored calendar group or a virtual group in one object, so both kinds can sit in
 * the same list; GroupItemRenderer reads the two public fields directly.
 */
package com.jallalio.openestate.tool.calendar.gui;

import com.jallalio.openestate.tool.calendar.db.DbCalendarGroup;
import com.jallalio.openestate.tool.calendar.extensions.VirtualCalendarExtension;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

/**
 * Wrapper for calendar groups and/or virtual calendar groups.
 */
public class GroupItem {

    private static final Logger LOGGER = LoggerFactory.getLogger(GroupItem.class);
    private static final I18n I18N = I18nFactory.getI18n(GroupItem.class);

    public DbCalendarGroup calendarGroup;
    public VirtualCalendarExtension virtualGroup;
}

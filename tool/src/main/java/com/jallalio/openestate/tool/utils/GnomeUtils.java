package com.jallalio.openestate.tool.utils;

import java.awt.Toolkit;
import java.lang.reflect.Field;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;

/**
 * Utility methods to manipulate Gnome settings.
 */
public class GnomeUtils {

    /** the logger */
    private static final Logger LOGGER = LoggerFactory.getLogger(GnomeUtils.class);

    /** the translator */
    private static final I18n I18N = I18nFactory.getI18n(GnomeUtils.class);

    private GnomeUtils() {
        // avoid instantiation
    }

    /**
     * Setup the toolkits AWT app class name under Linux to get Gnome to
     * display the graphical user interface properly.
     */
    public static void setAwtAppClassName(String appClassName) {
        try {
            // use reflection to access the private field
            Toolkit toolkit = Toolkit.getDefaultToolkit();
            // Only the X11 toolkit has this private field, so on other toolkits the call does
            // nothing. The window manager takes this name as the window class, which Gnome uses to
            // group windows and show the application name.
            if (toolkit.getClass().getName().equals("sun.awt.X11.XToolkit")) {
                Field awtAppClassNameField = toolkit.getClass().getDeclaredField("awtAppClassName");
                awtAppClassNameField.setAccessible(true);
                awtAppClassNameField.set(toolkit, appClassName);
            }
        } catch (Exception ex) {
            // Reflection failures, including access blocked by newer JREs, are only logged.
            LOGGER.warn("Can't set awtAppClassName!", ex);
        }
    }
}

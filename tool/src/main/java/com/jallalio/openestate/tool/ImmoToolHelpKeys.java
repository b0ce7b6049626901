/*
 * Holds the string ids that are passed to JHelp.setCurrentID to open help topics, such as INDEX,
 * which the help dialog's index action uses. Each id is dotted: a group key under the common app
 * prefix, whose sub-topics extend that key by one more segment. Each value has to match a map ID
 * in the loaded help set for navigation to find it.
 */
package com.jallalio.openestate.tool;

public interface ImmoToolHelpKeys
{

     /**
      * common keys
      */
     public static final String INDEX = "app.index";

     /**
      * module keys
      */
     public static final String MODULES = "app.modules";
     /**
      * Module sub-topics extend the MODULES key by one segment, as every group below does with its
      * own key.
      */
     public static final String MODULES_INSTALL = "app.modules.install";
     public static final String MODULES_UPDATE = "app.modules.update";
     public static final String MODULES_ENABLE = "app.modules.enable";

     /**
      * updates keys
      */
     public static final String UPDATES = "app.updates";
     public static final String UPDATES_AUTO = "app.updates.auto";
     public static final String UPDATES_MANUALLY = "app.updates.manually";

     /**
      * database keys
      */
     public static final String DATABASE = "app.database";
     /**
      * Backup, restore and admin topics sit under the DATABASE group.
      */
     public static final String DATABASE_BACKUP = "app.database.backup";
     public static final String DATABASE_RESTORE = "app.database.restore";
     public static final String DATABASE_ADMIN = "app.database.admin";

     /**
      * settings keys
      */
     public static final String SETTINGS = "app.settings";
     /**
      * The SETTINGS sub-keys cover the topics for general, network, RSS and database settings and
      * for saving.
      */
     public static final String SETTINGS_GENERAL = "app.settings.general";
     public static final String SETTINGS_NETWORK = "app.settings.network";
     public static final String SETTINGS_RSS = "app.settings.rss";
     public static final String SETTINGS_DATABASE = "app.settings.database";
     public static final String SETTINGS_SAVE = "app.settings.save";

     /**
      * faq keys
      */
     public static final String FAQ = "app.faq";
     /**
      * FAQ ids nest two levels deep: license and support are sections of FAQ, and their entries
      * add a third segment.
      */
     public static final String FAQ_LICENSE = "app.faq.license";
     public static final String FAQ_LICENSE_KEY = "app.faq.license.key";
     public static final String FAQ_LICENSE_TYPE = "app.faq.license.type";
     public static final String FAQ_SUPPORT = "app.faq.support";
     /**
      * Support entries extend FAQ_SUPPORT, so each has four segments in total.
      */
     public static final String FAQ_SUPPORT_LEISTUNGEN = "app.faq.support.leistungen";
     public static final String FAQ_SUPPORT_INSTALLATION = "app.faq.support.installation";
     public static final String FAQ_SUPPORT_UPDATE = "app.faq.support.update";
     public static final String FAQ_SUPPORT_BUGS = "app.faq.support.bugs";
     public static final String FAQ_SUPPORT_NEWFEATURE = "app.faq.support.newfeature";

     /**
      * license keys
      */
     public static final String LICENSE = "app.license";
     /**
      * The help set is matched against a constant's string value, not its name, so renaming a
      * constant leaves navigation unchanged while changing its string does not.
      */
     public static final String LICENSE_OPENESTATE = "app.license.openestate";
     public static final String LICENSE_OTHERS = "app.license.others";

     /**
      * wizard keys
      */
     public static final String WIZARD = "app.wizard";
     public static final String WIZARD_PROJECT = "app.wizard.project";
     public static final String WIZARD_COMPANY = "app.wizard.company";
     public static final String WIZARD_PLUGINS = "app.wizard.plugins";

     /**
      * protocol keys
      */
     public static final String PROTOCOLS = "app.protocols";
     /**
      * PROTOCOLS_SAVE is the only sub-key under PROTOCOLS.
      */
     public static final String PROTOCOLS_SAVE = "app.protocols.save";

}

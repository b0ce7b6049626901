/*
 * Static helpers for the CRM plugin: a lookup of the activity form extensions for the running
 * project, and three cell renderers that turn the direction, status and type of an activity into
 * translated text. Each renderer overrides initValue with the same three cases. An enum value of
 * DbCrmActivity shows its translation. A String is shown as it is. Anything else, null included,
 * falls back to the empty value given to the constructor.
 */
package com.jallalio.openestate.tool.crm;

import com.jallalio.openestate.tool.ImmoToolEnvironment;
import com.jallalio.openestate.tool.ImmoToolProject;
import com.jallalio.openestate.tool.crm.db.DbCrmActivity;
import com.jallalio.openestate.tool.crm.extensions.ActivityViewExtension;
import com.jallalio.openestate.tool.utils.AbstractRenderer;

import java.util.Collection;

/**
 * Helpers of the CRM plugin.
 */
public class CrmPluginUtils {

    /**
     * Private so that the class only holds static members and is never instantiated.
     */
    private CrmPluginUtils() {
    }

    /**
     * @return extensions, that add to the form of an activity, for the current project
     */
    public static Collection<ActivityViewExtension> getActivityViewExtensions() {
        // Asks the environment for every registered ActivityViewExtension, scoped to the project
        // of the running application instance.
        return ImmoToolEnvironment.getExtensions(ActivityViewExtension.class, ImmoToolProject.getAppInstance());
    }

    /**
     * Renderer of the direction of an activity.
     */
    public static class ActivityDirectionRenderer extends AbstractRenderer {

        public ActivityDirectionRenderer(String emptyValue) {
            super(emptyValue);
        }

        @Override
        protected void initValue(Object value) {
            if (value instanceof DbCrmActivity.Direction) {
                setText(((DbCrmActivity.Direction) value).getTranslation());
            } else if (value instanceof String) {
                setText(value.toString());
            } else {
                // Every branch calls setText, so a null or unexpected value always replaces the
                // text of the value rendered before it.
                setText(emptyValue);
            }
        }
    }

    /**
     * Renderer of the state of an activity.
     */
    public static class ActivityStatusRenderer extends AbstractRenderer {

        public ActivityStatusRenderer(String emptyValue) {
            super(emptyValue);
        }

        @Override
        protected void initValue(Object value) {
            if (value instanceof DbCrmActivity.Status) {
                setText(((DbCrmActivity.Status) value).getTranslation());
            } else if (value instanceof String) {
                setText(value.toString());
            } else {
                setText(emptyValue);
            }
        }
    }

    /**
     * Renderer of the kind of an activity, with its icon.
     */
    public static class ActivityTypeRenderer extends AbstractRenderer {

        public ActivityTypeRenderer(String emptyValue) {
            super(emptyValue);
        }

        @Override
        protected void initValue(Object value) {
            if (value instanceof DbCrmActivity.Type) {
                setText(((DbCrmActivity.Type) value).getTranslation());
                // Asks the type for its icon with the size argument 16.
                setIcon(((DbCrmActivity.Type) value).getIcon(16));
            } else if (value instanceof String) {
                setText(value.toString());
                // The icon is cleared in the String and fallback branches too, so an icon set for
                // an earlier Type value does not stay next to plain text.
                setIcon(null);
            } else {
                setText(emptyValue);
                setIcon(null);
            }
        }
    }
}

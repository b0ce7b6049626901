package com.jallalio.openestate.tool.calendar.extensions;

import com.jallalio.openestate.tool.extensions.BasicExtension;

/**
 * An extension, that adds tabs to the view of a calendar.
 */
public interface SourceViewExtension extends BasicExtension {
}

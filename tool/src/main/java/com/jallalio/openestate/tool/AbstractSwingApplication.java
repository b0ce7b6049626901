package com.jallalio.openestate.tool;

import com.jallalio.openestate.tool.gui.AbstractFrame;

/**
 * An application with a Swing frame.
 */
public abstract class AbstractSwingApplication extends AbstractApplication {

    /**
     * Get the frame of the application.
     *
     * @return the application frame, or {@code null} if it is not shown yet
     */
    public abstract AbstractFrame getFrame();
}

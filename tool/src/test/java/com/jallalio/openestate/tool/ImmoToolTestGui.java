package com.jallalio.openestate.tool;

import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.List;

/**
 * Helpers of the tests, that look into the program's screens.
 */
public final class ImmoToolTestGui {

    /**
     * Only static helpers; no instances.
     */
    private ImmoToolTestGui() {
    }

    /**
     * The components of a type in a container and in the containers within it, in the order they are laid out.
     */
    public static <T> List<T> find(Container container, Class<T> type) {
        // Depth first: a container that matches comes before the matches inside it.
        final List<T> result = new ArrayList<>();
        for (Component c : container.getComponents()) {
            if (type.isInstance(c)) result.add(type.cast(c));
            // A matching container is searched as well, so nested matches are also returned.
            if (c instanceof Container) result.addAll(find((Container) c, type));
        }
        return result;
    }
}

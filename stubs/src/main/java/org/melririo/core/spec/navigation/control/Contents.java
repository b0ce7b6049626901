// Replacement for org.melririo.core.spec.navigation.control.Contents (epub library), written from its
// callers in this tree.
package org.melririo.core.spec.navigation.control;

import java.util.Iterator;
import java.util.List;
import org.melririo.core.spec.navigation.entity.Content;

/**
 * The top-level entries of a table of contents, in document order.
 */
public class Contents implements Iterable<Content> {

    private final List<Content> contents;

    public Contents(List<Content> contents) {
        this.contents = contents;
    }

    @Override
    public Iterator<Content> iterator() {
        return contents.iterator();
    }
}

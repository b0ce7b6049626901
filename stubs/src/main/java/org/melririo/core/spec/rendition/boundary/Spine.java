// Replacement for the spine of an epub rendition (org.melririo.core epub library), written from its
// callers in this tree.
package org.melririo.core.spec.rendition.boundary;

import java.util.Optional;
import org.melririo.core.spec.navigation.control.Contents;

/**
 * The reading order of a rendition with its table of contents, if the book has one.
 */
public record Spine(Optional<Contents> toc) {
}

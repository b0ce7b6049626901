// Replacement for org.melririo.core.spec.navigation.entity.Content (epub library), written from its
// callers in this tree.
package org.melririo.core.spec.navigation.entity;

import java.util.List;
import java.util.Optional;

/**
 * An entry of the table of contents: its title, its target path (relative to the package document,
 * for example "text/setup.xhtml#proxy") and its sub-entries, if it has any.
 */
public record Content(String path, String title, Optional<List<Content>> subContents) {
}

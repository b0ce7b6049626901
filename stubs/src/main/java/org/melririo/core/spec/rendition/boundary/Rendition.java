// Replacement for org.melririo.core.spec.rendition.boundary.Rendition (epub library), written from its
// callers in this tree.
package org.melririo.core.spec.rendition.boundary;

/**
 * One rendition of an epub, described by a package document.
 */
public record Rendition(Spine spine) {
}

package com.jallalio.openestate.tool.extensions;

/**
 * The base of a manual extension.
 */
public abstract class ManualAdapter implements ManualExtension {
}

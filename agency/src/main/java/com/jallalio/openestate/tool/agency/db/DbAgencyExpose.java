package com.jallalio.openestate.tool.agency.db;

import com.jallalio.openestate.tool.agency.expose.AbstractExpose;
import com.jallalio.openestate.tool.agency.extensions.ExposeExtension;

import java.io.Serializable;
import java.util.HashMap;

import org.apache.commons.lang3.ArrayUtils;

/**
 * A stored exposé setup of the agency: the kind of exposé (the name of its builder) with its settings.
 */
public class DbAgencyExpose implements Serializable {

    private static final long serialVersionUID = 1L;

    public long id = 0L;
    public String name = null;
    public String type = null;
    public HashMap<String, String> settings = new HashMap<>();

    /**
     * Create the builder of this exposé with the stored settings.
     *
     * @return builder or <code>null</code>, if no extension provides an exposé of this type
     */
    public AbstractExpose createExposeBuilder() {
        // Extensions are searched in load order, and the first builder whose name equals type is
        // returned. A null type never matches, so the result is null.
        for (ExposeExtension ext : ExposeExtension.load()) {
            final AbstractExpose[] exposes = ext.createExposes();
            if (ArrayUtils.isEmpty(exposes)) {
                continue;
            }
            for (AbstractExpose expose : exposes) {
                if (expose.getName().equals(type)) {
                    // Defaults are set first and the stored settings then overwrite them. Keys
                    // missing from storage keep their default value.
                    expose.initDefaults();
                    if (settings != null) {
                        expose.putAll(settings);
                    }
                    return expose;
                }
            }
        }
        return null;
    }

    /**
     * Take over the kind and the settings of a builder.
     *
     * @param builder the builder
     */
    public void setExposeBuilder(AbstractExpose builder) {
        type = builder.getName();
        // The builder is a map of settings. Copying it means later changes to the builder do not
        // reach this stored setup.
        settings = new HashMap<>(builder);
    }

    @Override
    public String toString() {
        return name;
    }
}

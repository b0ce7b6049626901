/*
 * Checks that listAddons finds the TestAddon provider and builds a fresh instance on every call.
 * It calls listAddons twice, picks the TestAddon out of each array, and compares the two picks by
 * identity. TestAddon is the stub provider it looks for.
 */
package com.jallalio.openestate.tool.agency;

import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNotSame;

import javax.swing.Action;

import org.junit.jupiter.api.Test;

/**
 * The add-ons of the estate table are the providers registered in {@code META-INF/services}.
 */
class AgencyEstateTableAddonTest {

    @Test
    void listAddonsCreatesEachRegisteredAddon() throws Exception {
        final AgencyEstateTableAddon first = find(AgencyEstateTableAddon.listAddons());
        final AgencyEstateTableAddon second = find(AgencyEstateTableAddon.listAddons());
        assertNotNull(first);
        // A cached array would hand back the same object twice, so this fails unless each call
        // creates new instances.
        assertNotSame(first, second);
    }

    private static AgencyEstateTableAddon find(AgencyEstateTableAddon[] addons) {
        for (AgencyEstateTableAddon addon : addons) {
            if (addon instanceof TestAddon) {
                return addon;
            }
        }
        // Returns null when no TestAddon is in the array, which makes the assertNotNull above
        // fail.
        return null;
    }

    public static class TestAddon extends AgencyEstateTableAddon {

        @Override
        public Action[] getActions(Long[] estateIds) {
            return null;
        }

        @Override
        public boolean isUsable() {
            return true;
        }
    }
}

package com.jallalio.openestate.tool.agency;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;

import javax.swing.Action;

import org.junit.jupiter.api.Test;

/**
 * The add-ons of the estate table are the providers registered in {@code META-INF/services}.
 */
class AgencyEstateTableAddonTest {

    @Test
    void listAddonsCreatesEachRegisteredAddon() throws Exception {
        final AgencyEstateTableAddon[] first = AgencyEstateTableAddon.listAddons();
        final AgencyEstateTableAddon[] second = AgencyEstateTableAddon.listAddons();
        assertEquals(1, first.length);
        assertEquals(TestAddon.class, first[0].getClass());
        assertNotSame(first[0], second[0]);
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

package com.jallalio.openestate.tool.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * Object numbers sort in natural order: digits by their value, letters ignoring case.
 */
class AlphanumComparatorTest {

    @Test
    void numbersSortByTheirValue() {
        final List<String> ids = Arrays.asList("Haus 10", "haus 2", "Haus 2a", "Wohnung 1", "Haus 1");
        ids.sort(new AlphanumComparator());
        // "2a" follows "2" but precedes "10", as 2 is less than 10; "haus 2" sorts among "Haus"
        // because case is ignored.
        assertEquals(Arrays.asList("Haus 1", "haus 2", "Haus 2a", "Haus 10", "Wohnung 1"), ids);
    }
}

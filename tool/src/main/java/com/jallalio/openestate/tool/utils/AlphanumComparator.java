/*
 * Orders any objects by their toString text. Each text is split into runs of digits and
 * non-digits, and the runs are compared one by one; null sorts before any value.
 */
package com.jallalio.openestate.tool.utils;

import java.math.BigInteger;
import java.util.Comparator;

/**
 * Compares texts in natural order: digits are compared by their numeric value,
 * so {@code "item 2"} comes before {@code "item 10"}. Other characters are
 * compared ignoring case.
 */
public class AlphanumComparator implements Comparator<Object> {

    @Override
    public int compare(Object o1, Object o2) {
        if (o1 == null || o2 == null) {
            return (o1 == null) ? ((o2 == null) ? 0 : -1) : 1;
        }
        final String s1 = o1.toString();
        final String s2 = o2.toString();
        int i1 = 0;
        int i2 = 0;
        while (i1 < s1.length() && i2 < s2.length()) {
            final String chunk1 = chunk(s1, i1);
            final String chunk2 = chunk(s2, i2);
            i1 += chunk1.length();
            i2 += chunk2.length();
            // Two digit runs compare as BigInteger, so "10" comes after "9" and long runs cannot
            // overflow, while "007" equals "7". Any other pair of runs compares as text, ignoring
            // case.
            final int result = (Character.isDigit(chunk1.charAt(0)) && Character.isDigit(chunk2.charAt(0))) ?
                    new BigInteger(chunk1).compareTo(new BigInteger(chunk2)) :
                    chunk1.compareToIgnoreCase(chunk2);
            if (result != 0) {
                return result;
            }
        }
        // When all runs match up to the end of the shorter text, the text with fewer characters
        // left sorts first, e.g. "a1" before "a1b".
        return Integer.compare(s1.length() - i1, s2.length() - i2);
    }

    private static String chunk(String s, int start) {
        final boolean digits = Character.isDigit(s.charAt(start));
        int end = start + 1;
        while (end < s.length() && Character.isDigit(s.charAt(end)) == digits) {
            end++;
        }
        return s.substring(start, end);
    }
}

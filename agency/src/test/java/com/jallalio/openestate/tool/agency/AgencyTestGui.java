/*
 * Static helpers for tests that drive Swing screens. draft builds an unsaved apartment for sale in
 * a given city, onEdt runs a call on the event dispatch thread and hands back its result or
 * exception, and waitFor polls a condition from the test thread. find, findAll and button walk a
 * container's component tree depth first, so tests usually look components up inside onEdt and
 * then poll their state with waitFor wrapped around onEdt.
 */
package com.jallalio.openestate.tool.agency;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.OpenEstateAction;
import com.jallalio.openestate.impl.OpenEstateType;
import com.jallalio.openestate.tool.agency.db.DbAgencyObject;

import java.awt.Component;
import java.awt.Container;
import java.util.List;
import java.util.concurrent.Callable;

import javax.swing.SwingUtilities;

/**
 * Helpers of the tests, that use the agency's screens: run on the event thread, wait, find components.
 */
public final class AgencyTestGui {

    private AgencyTestGui() {
    }

    /**
     * A new estate (apartment for sale) in a city, as a user enters it.
     */
    public static DbAgencyObject draft(String city) {
        final DbAgencyObject object = new DbAgencyObject();
        object.item = new EstateImpl();
        object.item.setType(OpenEstateType.APARTMENT, OpenEstateAction.PURCHASE);
        object.item.setCurrency(java.util.Currency.getInstance("EUR"));
        object.item.getLanguages().add("de");
        object.item.setTitle("Wohnung in " + city, "de");
        object.item.getAddress().setCity(city);
        object.item.getAddress().setCountry("DE");
        return object;
    }

    public static <T> T onEdt(Callable<T> call) throws Exception {
        // Single-element arrays carry the result and the exception out of the lambda, which can
        // only capture effectively final locals.
        final Object[] result = new Object[1];
        final Exception[] error = new Exception[1];
        // invokeAndWait blocks until the call has run on the event thread. Called from that thread
        // itself it throws an Error, so onEdt is for use from the test thread.
        SwingUtilities.invokeAndWait(() -> {
            try {
                result[0] = call.call();
            } catch (Exception ex) {
                error[0] = ex;
            }
        });
        if (error[0] != null) {
            throw error[0];
        }
        @SuppressWarnings("unchecked")
        final T t = (T) result[0];
        return t;
    }

    public static void waitFor(Callable<Boolean> condition) throws Exception {
        final long end = System.currentTimeMillis() + 30000;
        // A null or false result keeps polling every 100 ms. The condition is evaluated before
        // each timeout check, and an exception it throws ends the wait at once.
        while (!Boolean.TRUE.equals(condition.call())) {
            assertTrue(System.currentTimeMillis() < end, "timed out");
            Thread.sleep(100);
        }
    }

    public static <T extends Component> T find(Container container, Class<T> type) {
        // Pre-order walk: each child is tested before its own children, so the first match nearest
        // the top of a branch wins. The container passed in is never tested itself, and null means
        // nothing matched.
        for (Component c : container.getComponents()) {
            if (type.isInstance(c)) {
                return type.cast(c);
            }
            if (c instanceof Container) {
                final T found = find((Container) c, type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Unlike find, matches nested inside a matching component are collected too; results are
     * appended to the caller's list, which is also returned.
     */
    public static <T extends Component> List<T> findAll(Container container, Class<T> type, List<T> found) {
        for (Component c : container.getComponents()) {
            if (type.isInstance(c)) {
                found.add(type.cast(c));
            }
            if (c instanceof Container) {
                findAll((Container) c, type, found);
            }
        }
        return found;
    }

    /**
     * The first button with a text (arrow buttons of scroll bars and combo boxes have none).
     */
    public static javax.swing.JButton button(Container container) {
        for (javax.swing.JButton button : findAll(container, javax.swing.JButton.class, new java.util.ArrayList<>())) {
            if (button.getText() != null && !button.getText().isEmpty()) {
                return button;
            }
        }
        return null;
    }
}

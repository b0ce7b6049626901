// Replacement for bizcal.common.Calendar (bizcal calendar library), written from its callers in this tree.
package bizcal.common;

/**
 * A calendar whose events a {@link CalendarModel} gives by the calendar's id.
 */
public class Calendar {

    private Object id;

    public Object getId() {
        return id;
    }

    public void setId(Object id) {
        this.id = id;
    }
}

// Replacement for bizcal.common.CalendarViewConfig (bizcal calendar library), written from its callers in
// this tree.
package bizcal.common;

/**
 * Settings of a calendar view. The month view has none of its own.
 */
public class CalendarViewConfig {
}

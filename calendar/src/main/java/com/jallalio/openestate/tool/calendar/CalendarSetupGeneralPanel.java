/*
 * Settings form for the daily work time, where two date spinners hold the begin and end time of
 * day. load fills them from CalendarPlugin and runs validation. save validates again and, only if
 * begin is before end, passes both values to CalendarPlugin.saveWorktime for the project. The two
 * validation rules apply the same check, each from its own spinner's side and each reading the
 * other spinner's current value, so an edit to either one is judged against the other.
 */
package com.jallalio.openestate.tool.calendar;

import com.jgoodies.forms.builder.DefaultFormBuilder;
import com.jallalio.openestate.tool.ImmoToolException;
import com.jallalio.openestate.tool.ImmoToolProject;
import com.jallalio.openestate.tool.ImmoToolSetupDialog;
import com.jallalio.openestate.tool.ImmoToolUtils;
import com.jallalio.openestate.tool.utils.ValidationHandler;
import com.jallalio.openestate.tool.utils.ValidationRule;
import com.jgoodies.forms.layout.FormLayout;

import java.util.Calendar;
import java.util.Date;

import javax.swing.JLabel;
import javax.swing.JSpinner;
import javax.swing.SpinnerDateModel;

import org.apache.commons.lang.SystemUtils;
import org.jdesktop.application.ResourceMap;

public class CalendarSetupGeneralPanel extends ImmoToolSetupDialog.AbstractForm {

    private final ResourceMap resourceMap;
    /**
     * Holds one rule per spinner; validate runs them and isValid reports the combined result.
     */
    private final ValidationHandler validationHandler;
    private JSpinner calendarBeginSpinner;
    private JSpinner calendarEndSpinner;

    public CalendarSetupGeneralPanel() {
        this.resourceMap = ImmoToolUtils.getResourceMap(CalendarSetupGeneralPanel.class);
        this.validationHandler = new ValidationHandler();
        buildForm();
        // Runs after buildForm so the named spinners exist when resources are injected into the
        // components.
        resourceMap.injectComponents(this);
        if (SystemUtils.IS_OS_MAC_OSX) {
        }
    }

    private void buildForm() {
        this.calendarBeginSpinner = new javax.swing.JSpinner();
        // The spinner has no lower or upper bound and steps by the hour of day by default. It
        // shows the current time until load replaces it.
        this.calendarBeginSpinner.setModel(new SpinnerDateModel(new Date(), null, null, java.util.Calendar.HOUR_OF_DAY));
        // The displayed pattern comes from the resource key format.calendarTime.
        this.calendarBeginSpinner.setEditor(new JSpinner.DateEditor(calendarBeginSpinner, resourceMap.getString("format.calendarTime")));
        // The name ties the component to its entries in the resource map.
        calendarBeginSpinner.setName("calendarBeginSpinner"); // NOI18N

        this.calendarEndSpinner = new javax.swing.JSpinner();
        this.calendarEndSpinner.setModel(new SpinnerDateModel(new Date(), null, null, java.util.Calendar.HOUR_OF_DAY));
        this.calendarEndSpinner.setEditor(new JSpinner.DateEditor(calendarEndSpinner, resourceMap.getString("format.calendarTime")));
        calendarEndSpinner.setName("calendarEndSpinner"); // NOI18N

        // only the time of day is compared, so both values are moved to the same date
        validationHandler.putRule(calendarBeginSpinner, new ValidationRule() {

            @Override
            public boolean isValid(Object value) {
                Date calendarBegin = (Date) value;
                if (calendarBegin == null) {
                    return false;
                }

                Calendar start = Calendar.getInstance();
                start.setTime(calendarBegin);
                // Example: a begin of 08:30 on any date becomes 08:30 on 1 January 2000, so only
                // hour, minute and second remain to differ.
                start.set(Calendar.YEAR, 2000);
                start.set(Calendar.DAY_OF_YEAR, 1);
                start.set(Calendar.MILLISECOND, 0);

                Date calendarEnd = (Date) calendarEndSpinner.getValue();
                Calendar end = Calendar.getInstance();
                end.setTime(calendarEnd);
                end.set(Calendar.YEAR, 2000);
                end.set(Calendar.DAY_OF_YEAR, 1);
                end.set(Calendar.MILLISECOND, 0);

                // Strictly before: equal begin and end times count as invalid.
                return start.before(end);
            }
        });
        validationHandler.putRule(calendarEndSpinner, new ValidationRule() {

            @Override
            public boolean isValid(Object value) {
                Date calendarBegin = (Date) calendarBeginSpinner.getValue();
                if (calendarBegin == null) {
                    return false;
                }

                Calendar start = Calendar.getInstance();
                start.setTime(calendarBegin);
                start.set(Calendar.YEAR, 2000);
                start.set(Calendar.DAY_OF_YEAR, 1);
                start.set(Calendar.MILLISECOND, 0);

                Date calendarEnd = (Date) value;
                Calendar end = Calendar.getInstance();
                end.setTime(calendarEnd);
                end.set(Calendar.YEAR, 2000);
                end.set(Calendar.DAY_OF_YEAR, 1);
                end.set(Calendar.MILLISECOND, 0);

                // The same test as the begin rule, seen from the end side: an end of 17:00 after a
                // begin of 08:30 is valid, 08:30 after 08:30 is not.
                return end.after(start);
            }
        });

        // Seven columns: a right-aligned label and growing field for begin, a gap, then a
        // right-aligned label and growing field for end; heading rows span all seven.
        final DefaultFormBuilder builder = new DefaultFormBuilder(new FormLayout("right:[40dlu,pref], 3dlu, 30dlu:grow, 3dlu, right:pref, 3dlu, 30dlu:grow"), this);

        builder.append(ImmoToolUtils.createHead2Separator(resourceMap.getString("label.calendarTime")), 7);
        builder.nextLine();

        builder.append(new JLabel(resourceMap.getString("info.calendarTime")), 7);
        builder.nextLine();

        // The begin label and spinner fill the first three columns, the end label and spinner the
        // last three.
        builder.append(resourceMap.getString("label.calendarBeginSpinner"), calendarBeginSpinner);
        builder.append(resourceMap.getString("label.calendarEndSpinner"), calendarEndSpinner);

        builder.nextLine();

        revalidate();
        repaint();
    }

    @Override
    public void load(ImmoToolProject project) throws ImmoToolException {
        // general settings
        calendarBeginSpinner.setValue(CalendarPlugin.getWorktimeBegin().getTime());
        calendarEndSpinner.setValue(CalendarPlugin.getWorktimeEnd().getTime());
        // Validating after both values are set lets the rules see the loaded pair together.
        validationHandler.validate();
    }

    @Override
    public void save(ImmoToolProject project) throws Exception {
        // the setup dialog only saves, so the range rule is applied here
        if (!doValidate()) throw new ImmoToolException(getTitle() + ": " + resourceMap.getString("info.calendarTime"));
        // general settings
        CalendarPlugin.saveWorktime(project, (Date) calendarBeginSpinner.getValue(), (Date) calendarEndSpinner.getValue());
    }

    /**
     * Runs every rule before reading the result, so the answer reflects the spinners' current
     * values.
     */
    public boolean doValidate() {
        validationHandler.validate();
        return validationHandler.isValid();
    }

    @Override
    public String getTitle() {
        return resourceMap.getString("panelTitle");
    }
}

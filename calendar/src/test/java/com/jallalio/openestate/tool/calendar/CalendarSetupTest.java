/*
 * Tests the work time of the calendar views through the program's setup dialog. The plugins are
 * started in a temporary home, the application is set by reflection and a file HSQLDB project is
 * created. The test changes the begin and end spinners in the calendar panel and saves with the
 * dialog's first labelled button. It then reloads the plugin settings from the project to check
 * the stored hours. Finally it saves an end before the begin, expects this to be refused, and
 * checks that the stored end is unchanged.
 */
package com.jallalio.openestate.tool.calendar;

import static com.jallalio.openestate.tool.ImmoToolTestGui.find;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.jallalio.openestate.tool.AbstractApplication;
import com.jallalio.openestate.tool.ImmoToolApp;
import com.jallalio.openestate.tool.ImmoToolEnvironment;
import com.jallalio.openestate.tool.ImmoToolException;
import com.jallalio.openestate.tool.ImmoToolProject;
import com.jallalio.openestate.tool.ImmoToolSetupDialog;
import com.jallalio.openestate.tool.ImmoToolTestPlugins;
import com.jallalio.openestate.tool.db.hsql.HSqlLocalDriver;
import java.lang.reflect.Method;
import java.nio.file.Path;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import javax.swing.JButton;
import javax.swing.JSpinner;
import javax.swing.SwingUtilities;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.time.DateUtils;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The work time of the calendar views, set in the setup dialog of the program.
 */
class CalendarSetupTest {

    @TempDir
    static Path home;

    @BeforeAll
    static void openProject() throws Exception {
        ImmoToolTestPlugins.start(home);
        final Method setter = ImmoToolEnvironment.class.getDeclaredMethod("setApplication", AbstractApplication.class);
        setter.setAccessible(true);
        // Setting the application by reflection gives the setup dialog an application to work
        // with, without showing the main frame.
        setter.invoke(null, new ImmoToolApp());
        ImmoToolProject.create(new HSqlLocalDriver(home.resolve("project").toFile(), true, "admin", "secret"), "Test");
    }

    @AfterAll
    static void closeProject() throws Exception {
        ImmoToolProject.getAppInstance().close();
    }

    @Test
    void workTimeSavedInTheSetupDialogIsKeptInTheProject() throws Exception {
        // Midnight today is the base for the spinner values. Only their time of day matters.
        final Date day = DateUtils.truncate(new Date(), Calendar.DATE);
        final ImmoToolSetupDialog[] dialog = new ImmoToolSetupDialog[1];
        final CalendarSetupGeneralPanel[] form = new CalendarSetupGeneralPanel[1];
        SwingUtilities.invokeAndWait(() -> {
            dialog[0] = new ImmoToolSetupDialog();
            form[0] = find(dialog[0].getContentPane(), CalendarSetupGeneralPanel.class).get(0);
            final List<JSpinner> spinners = find(form[0], JSpinner.class);
            // Before any change the begin spinner shows the default of 9 o'clock.
            assertEquals(9, DateUtils.toCalendar((Date) spinners.get(0).getValue()).get(Calendar.HOUR_OF_DAY));
            spinners.get(0).setValue(DateUtils.setHours(day, 8));
            // Sets the work time to 8:00 to 17:30. The asserts below check the hour and the
            // minutes of the end separately.
            spinners.get(1).setValue(DateUtils.addMinutes(DateUtils.setHours(day, 17), 30));
            // Clicks the first button with a non-blank label. The status check below confirms that
            // this button saved the dialog.
            for (JButton b : find(dialog[0].getContentPane(), JButton.class)) {
                if (StringUtils.isNotBlank(b.getText())) {
                    b.doClick();
                    break;
                }
            }
        });
        assertEquals(ImmoToolSetupDialog.STATUS_SAVED, dialog[0].getStatus());
        // Reloading reads the values back from the project, so the asserts check what was stored
        // and not what the spinners show.
        CalendarPlugin.loadSettings(ImmoToolProject.getAppInstance());
        assertEquals(8, CalendarPlugin.getWorktimeBegin().get(Calendar.HOUR_OF_DAY));
        assertEquals(17, CalendarPlugin.getWorktimeEnd().get(Calendar.HOUR_OF_DAY));
        assertEquals(30, CalendarPlugin.getWorktimeEnd().get(Calendar.MINUTE));

        // an end before the begin is refused and nothing is saved
        SwingUtilities.invokeAndWait(() -> find(form[0], JSpinner.class).get(1).setValue(DateUtils.setHours(day, 7)));
        assertThrows(ImmoToolException.class, () -> form[0].save(ImmoToolProject.getAppInstance()));
        CalendarPlugin.loadSettings(ImmoToolProject.getAppInstance());
        // After the refused save, reloading still gives the end hour 17 saved earlier.
        assertEquals(17, CalendarPlugin.getWorktimeEnd().get(Calendar.HOUR_OF_DAY));
    }

}

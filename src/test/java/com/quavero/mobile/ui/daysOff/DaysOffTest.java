/*
 * Drives the days-off screen with requests filed in BackEnd for one week two years back, so the
 * current data cannot mix in. The test opens the screen from the dashboard's vacation counter and
 * then from its sick counter. It taps the year arrows and compares the texts under the root view
 * with the expected dates, unconfirmed label, empty-year text and year labels. The device clock
 * runs 200 ms after each tap before the texts are read.
 */
package com.quavero.mobile.ui.daysOff;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.quavero.mobile.R;
import com.quavero.mobile.host.Device;
import com.quavero.mobile.ui.main.MainActivity;

import java.util.Arrays;
import java.util.List;

import org.joda.time.DateTimeConstants;
import org.joda.time.LocalDate;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import standin.BackEnd;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1000dp")
public class DaysOffTest {

    private final Device device = new Device();

    private static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }


    /** The year's lists as shown, after a tap on the arrow. */
    private List<String> tap(DaysOffActivity screen, int arrow) {
        screen.findViewById(arrow).performClick();
        // Gives the screen 200 ms of device time to switch years before its texts are collected.
        device.run(200);
        return Device.texts(screen.findViewById(R.id.root));
    }

    private static String day(LocalDate date) {
        // Month abbreviation, a dot, a two-digit day, a comma and the year, in the form the screen
        // lists each day.
        return date.toString("MMM.dd, yyyy");
    }

    /** Two years back, out of reach of the seed's days. */
    @Test
    public void aYearsVacationAndSickDaysWithTheUnconfirmedOnesAndTheEmptyText() {
        // Takes 10 March two years back and moves to the Monday of its week. minusDays(1) is then
        // the Sunday before, and plusDays(1) and plusDays(2) are that week's Tuesday and
        // Wednesday, all in the same year.
        LocalDate monday = new LocalDate(LocalDate.now().getYear() - 2, 3, 10).withDayOfWeek(DateTimeConstants.MONDAY);
        String year = String.valueOf(monday.getYear());
        String before = String.valueOf(monday.getYear() - 1);
        // Only the first and third requests carry an answer. In the expected list the unconfirmed
        // label stands before the Tuesday, and the asked-for Sunday is not listed at all.
        BackEnd.start().fileRequest(1001, "{'kind': 'vacation', 'dates': ['" + monday + "T00:00:00Z'], 'answer': true}");
        BackEnd.start().fileRequest(1001, "{'kind': 'vacation', 'dates': ['" + monday.plusDays(1) + "T00:00:00Z',"
                + " '" + monday.minusDays(1) + "T00:00:00Z']}");
        BackEnd.start().fileRequest(1001, "{'kind': 'sickleave', 'dates': ['" + monday.plusDays(2) + "T00:00:00Z'],"
                + " 'answer': true}");
        MainActivity main = device.signIn("admin");
        View vacation = main.findViewById(R.id.vacation_text);
        device.runUntil("the dashboard", vacation::hasOnClickListeners);

        vacation.performClick();
        DaysOffActivity screen = device.runUntilOn(DaysOffActivity.class);
        // The screen opens on the current year, so this first tap reaches last year and its texts
        // are thrown away. The next tap reaches the seeded year.
        tap(screen, R.id.previous);
        // the Sunday asked for is no work day
        List<String> shown = Arrays.asList(day(monday), string(R.string.unconfirmed), day(monday.plusDays(1)), year);
        // subList(1, 5) skips the first text and expects Monday, the unconfirmed label, Tuesday
        // and the year label, in that order.
        assertEquals(shown, tap(screen, R.id.previous).subList(1, 5));
        // One year further back holds nothing, so the empty-vacation text comes first and the
        // earlier year's label follows it.
        assertEquals(Arrays.asList(string(R.string.no_vac), before), tap(screen, R.id.previous).subList(1, 3));
        // Forward again, the seeded year must show exactly the same list as before.
        assertEquals(shown, tap(screen, R.id.next).subList(1, 5));
        device.back();

        // The sick counter opens the same screen, and the same two taps lead to the seeded year,
        // where only the Wednesday appears.
        main.findViewById(R.id.sick_text).performClick();
        DaysOffActivity sick = device.runUntilOn(DaysOffActivity.class);
        tap(sick, R.id.previous);
        assertEquals(Arrays.asList(day(monday.plusDays(2)), year), tap(sick, R.id.previous).subList(1, 3));
        assertEquals(Arrays.asList(string(R.string.no_sick), before), tap(sick, R.id.previous).subList(1, 3));
    }
}

/*
 * Stores a config, five server reports, one report made from an approved revision and six revision
 * requests for one UTC day, runs TAReportUtil.generateReports, and checks the day's records,
 * deleted list, flags and duration. Models are built through Gson from JSON so their fields follow
 * the wire names. Everything must be in the repo before generateReports runs, since the asserts
 * read only the day summary it leaves there.
 */
package com.quavero.mobile.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.quavero.mobile.TbsApp;
import com.quavero.mobile.data.local.Repo;
import com.quavero.mobile.data.model.DailyReport;
import com.quavero.mobile.data.model.Site;
import com.quavero.mobile.data.model.TAConfig;
import com.quavero.mobile.data.model.TAReport;
import com.quavero.mobile.data.model.UserRequest;
import com.quavero.mobile.util.auth.SessionUtil;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The local day build: pending revisions laid over the server's reports, answered ones left to
 * the server.
 */
@RunWith(RobolectricTestRunner.class)
public class RevisionOverlayTest {

    /** A Wednesday; the week is Monday to Friday, 40 h. */
    static final String DAY = "2025-03-05";

    private final Gson gson = new Gson();
    private Repo repo;
    private SessionUtil session;

    @Before
    public void store() {
        repo = TbsApp.getAppComponent().myRepo();
        session = TbsApp.getAppComponent().authUtil();
        // UTC here, so the zone-less times in the JSON, read as UTC, are the same wall times
        // describe prints and the day lookup expects.
        session.setSelectedOffsetZone(DateTimeZone.UTC);
        Site site = new Site();
        site.setLinkUserUID(1001L);
        session.setSelectedSite(site);
        // Gson's fromJson accepts this single-quoted JSON.
        repo.createOrUpdate(gson.fromJson("{'startWorkDayOfWeek': 1, 'allocHoursPerWeek': 40, 'workDaysPerWeek': 5,"
                + " 'maxAllowedWorkHoursPerDay': 10, 'workDaysPerWeekAsList': [1, 2, 3, 4, 5]}", TAConfig.class));
    }

    private void report(long uid, String time, int context) {
        repo.createOrUpdate(gson.fromJson("{'uid': " + uid + ", 'bas_Timestamp': '" + DAY + "T" + time
                + "', 'bas_Context': " + context + ", 'usr_UserID': '1001', 'src_DeviceID': 'DEV-1'}", TAReport.class));
    }

    /** A revision request: type 1 insert, 2 update, 3 delete; state null, 1 or 2. */
    private void revision(long uid, Integer state, int type, long rootRecord, long rootRevision, String time, int context) {
        repo.createOrUpdate(gson.fromJson("{'uid': " + uid + ", 'bas_Type': 200, 'rsp_State': " + state
                + ", 'dat_Data': {'taDaysOff': [], 'taRevision': {'bas_RevisionType': " + type
                + ", 'bas_UIDRootTARecord': " + rootRecord + ", 'bas_UIDRootTARevision': " + rootRevision
                + ", 'bas_Timestamp': '" + DAY + "T" + time + "', 'bas_Context': " + context
                + ", 'usr_UserID': '1001', 'src_DeviceID': 'DEV-1'}}}", UserRequest.class));
    }

    private DailyReport day(String date) {
        // Days are looked up by their start, here UTC midnight of the date.
        return repo.getDailyReportByDay(new DateTime(date, DateTimeZone.UTC).getMillis());
    }

    private static String describe(List<TAReport> reports) {
        List<String> out = new ArrayList<>();
        for (TAReport r : reports) {
            out.add(r.getTimeStamp(DateTimeZone.UTC).toString("HH:mm") + " " + r.getBas_Context()
                    + (r.isInserted() ? " inserted" : "") + (r.isUpdated() ? " updated" : "")
                    + (r.isDeleted() ? " deleted" : "") + (r.getHasRevision() ? " confirmed" : "")
                    + (r.getUnnaproved() ? " unapproved" : ""));
        }
        return String.join(", ", out);
    }

    @Test
    public void pendingRevisionsOverlayTheReportsAndAnsweredOnesOnlyMarkThem() {
        report(1, "08:00", 100);
        report(2, "10:00", 101);
        report(3, "12:00", 200);
        report(4, "13:00", 100);
        report(5, "17:00", 103);
        report(-50, "19:00", 200); // born from the approved insert revision 50
        revision(100, null, 1, 0, 100, "15:00", 102);
        revision(101, null, 2, 4, 0, "13:30", 100);
        revision(102, null, 3, 2, 0, "10:00", 101);
        // Revision 103 is answered with state 1 and repeats record 5 unchanged, which only marks
        // it confirmed; 104 is answered with state 2, and record 1 keeps 08:00 with no mark.
        revision(103, 1, 2, 5, 0, "17:00", 103);
        revision(104, 2, 2, 1, 0, "09:00", 100);
        // Revision 105 has no root record; it reaches report -50 through root revision 50, the
        // revision that report came from.
        revision(105, null, 2, 0, 50, "19:15", 200);

        TAReportUtil.generateReports(repo, session);

        DailyReport day = day(DAY);
        // Sorted by time: pending updates move a record (13:00 to 13:30, 19:00 to 19:15) and the
        // pending insert appears as its own record, each flagged unapproved, while the pending
        // delete leaves this list.
        assertEquals("08:00 100, 12:00 200, 13:30 100 updated unapproved, 15:00 102 inserted unapproved,"
                        + " 17:00 103 confirmed, 19:15 200 updated confirmed unapproved",
                describe(day.getTAReports()));
        assertEquals("10:00 101 deleted unapproved", describe(day.getDeletedTAReports()));
        // Overlaid records carry the uid of the request that made them; index 3 is the 15:00
        // insert, after 08:00, 12:00 and 13:30.
        assertEquals(Long.valueOf(102), day.getDeletedTAReports().get(0).getUserRequestUID());
        assertEquals(Long.valueOf(100), day.getTAReports().get(3).getUserRequestUID());
        assertTrue(day.isUnnaprovedReport());
        assertTrue(day.isValidReport());
        // 08:00 to 12:00 and 13:30 to 19:15
        assertEquals("09:45", day.getDurationString());
        // The record the pending delete points at is no longer found among stored TAReports by its
        // uid.
        assertNull(repo.getBy(TAReport.class, "uid", 2L));
    }
}

/*
 * Maps record contexts to icons and labels, and rebuilds per-day summaries from stored
 * time-attendance records. generateReports first clears derived data and turns pending revision
 * requests into temporary records. It then sorts all records and walks them into DailyReport
 * objects, checking IN/OUT order and carrying still-open days across midnight. Finally it credits
 * holidays, pending leave requests and stored days off with a per-work-day share of weekly hours,
 * and keeps monthly and weekly totals on the Profile, which every step updates in turn.
 * generateDummyHeavyLoad fills the repo with synthetic IN/OUT pairs for load testing.
 */
package com.quavero.mobile.util;

import android.graphics.drawable.Drawable;

import com.crashlytics.android.Crashlytics;
import com.quavero.mobile.R;
import com.quavero.mobile.common.RecordContext;
import com.quavero.mobile.common.UserRequestType;
import com.quavero.mobile.data.local.Repo;
import com.quavero.mobile.data.model.DailyReport;
import com.quavero.mobile.data.model.Holidays;
import com.quavero.mobile.data.model.Profile;
import com.quavero.mobile.data.model.RequestDataDate;
import com.quavero.mobile.data.model.RequestDataRevision;
import com.quavero.mobile.data.model.TAConfig;
import com.quavero.mobile.data.model.TADaysOff;
import com.quavero.mobile.data.model.TAReport;
import com.quavero.mobile.data.model.UserRequest;
import com.quavero.mobile.util.auth.SessionUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public class TAReportUtil {
    /**
     * Eight drawables, in the order work, break, trip, meeting, education, doctor, holidays, off
     * duty. They are loaded when the class is initialised, so ResourceUtil must already be able to
     * serve resources by then.
     */
    public static Drawable[] contextIcons = new Drawable[]{ResourceUtil.getDrawable(R.drawable.ic_work), ResourceUtil.getDrawable(R.drawable.ic_break), ResourceUtil.getDrawable(R.drawable.ic_trip),
            ResourceUtil.getDrawable(R.drawable.ic_meeting), ResourceUtil.getDrawable(R.drawable.ic_education), ResourceUtil.getDrawable(R.drawable.ic_doctor), ResourceUtil.getDrawable(R.drawable.ic_holidays), ResourceUtil.getDrawable(R.drawable.ic_off_duty)};

    /**
     * Builds a new drawable on every call rather than reading contextIcons. A null context and any
     * context not listed below both fall back to ic_none.
     */
    public static Drawable getContextIcon(final RecordContext context) {
        if (context == null) {
            return ResourceUtil.getDrawable(R.drawable.ic_none);
        }

        switch (context) {
            case Break:
                return ResourceUtil.getDrawable(R.drawable.ic_break);
            case Doctor:
                return ResourceUtil.getDrawable(R.drawable.ic_doctor);
            case Education:
                return ResourceUtil.getDrawable(R.drawable.ic_education);
            case Meeting:
                return ResourceUtil.getDrawable(R.drawable.ic_meeting);
            case OffDuty:
                return ResourceUtil.getDrawable(R.drawable.ic_off_duty);
            case Trip:
                return ResourceUtil.getDrawable(R.drawable.ic_trip);
            case Work:
                return ResourceUtil.getDrawable(R.drawable.ic_work);

            default:
                return ResourceUtil.getDrawable(R.drawable.ic_none);
        }
    }

    /**
     * A null context gives an empty string, while a non-null context with no case of its own gives
     * the no_status label, so callers can tell the two apart.
     */
    public static String getContextText(final RecordContext context) {
        if (context == null) {
            return "";
        }

        switch (context) {
            case Break:
                return ResourceUtil.getString(R.string.breek);
            case Doctor:
                return ResourceUtil.getString(R.string.doctor);
            case Education:
                return ResourceUtil.getString(R.string.education);
            case Meeting:
                return ResourceUtil.getString(R.string.meeting);
            case OffDuty:
                return ResourceUtil.getString(R.string.off_duty);
            case Trip:
                return ResourceUtil.getString(R.string.trip);
            case Work:
                return ResourceUtil.getString(R.string.work);

            default:
                return ResourceUtil.getString(R.string.no_status);
        }
    }

    /**
     * Writes 1096 day pairs, because j runs from 0 to 1095 inclusive. Each pair is a Work record
     * and an OffDuty record, each with its own new uid and each saved with a separate
     * createOrUpdate call.
     */
    public static void generateDummyHeavyLoad(Repo repo) {
        DateTime startDate = new DateTime(2015, 1, 1, 8, 0);
        Logcat.d("start heavy gen");
        for (int j = 0; j <= 1095; j++) {
            // Math.random() * 3 + 5 truncates to an hour of 5, 6 or 7, and the minutes stay 0 from
            // startDate.
            DateTime nextDate = startDate.plusDays(j).withHourOfDay((int) (Math.random() * 3 + 5));

            TAReport in = new TAReport();
            in.setUid(repo.getNewUid(TAReport.class));
            in.setBas_Context(RecordContext.Work.getValue());
            in.setBas_Timestamp(nextDate.getMillis());
            in.setStringDate(nextDate.toString("dd.MM.yyyy HH:mm"));
            repo.createOrUpdate(in);

            // OUT comes 7 hours plus 30 to 89 minutes after IN. For example, IN at 06:00 gives OUT
            // between 13:30 and 14:29.
            nextDate = nextDate.plusHours(7).plusMinutes((int) (Math.random() * 60 + 30));
            TAReport out = new TAReport();
            out.setUid(repo.getNewUid(TAReport.class));
            out.setBas_Context(RecordContext.OffDuty.getValue());
            out.setBas_Timestamp(nextDate.getMillis());
            out.setStringDate(nextDate.toString("dd.MM.yyyy HH:mm"));
            repo.createOrUpdate(out);
        }
        Logcat.d("end heavy gen");
    }

    /**
     * Runs the whole rebuild in a fixed order: clear, apply revisions, group by day, credit
     * holidays, credit leave, save. Later steps look up the day reports saved by earlier ones, and
     * they add to the Profile totals reset near the start.
     */
    public static void generateReports(Repo repo, SessionUtil session) {
        try {
            Logcat.d("start generating + session " + session.getZone());
            // Removes every DailyReport and every TAReport flagged inserted, updated or deleted.
            // These are the temporary records built from revision requests below, so each run
            // recreates them from the requests instead of piling up copies.
            repo.delete(DailyReport.class);
            repo.deleteBy(TAReport.class, "inserted", true);
            repo.deleteBy(TAReport.class, "updated",true);
            repo.deleteBy(TAReport.class, "deleted", true);

            for (UserRequest userRequest : repo.getAll(UserRequest.class)) {
                // Only requests whose data carries a days-off list go further. Revision requests
                // without one are skipped as well.
                if (userRequest.getDat_Data() == null || userRequest.getDat_Data().getTaDaysOff() == null) {
                    continue;
                }
                final RequestDataRevision taRevision = userRequest.getDat_Data().getTaRevision();
                if (userRequest.getType() == UserRequestType.Revision) {
                    // A null response state builds a temporary record from the revision. A state
                    // of 1 only marks the targeted record with hasRevision, and any other state is
                    // ignored.
                    if (userRequest.getRsp_State() == null) {
                        TAReport tempReport = new TAReport();
                        tempReport.setUid(repo.getNewUid(TAReport.class));
                        tempReport.setUserRequestUID(userRequest.getUid());
                        tempReport.setBas_Timestamp(taRevision.getBas_Timestamp());
                        tempReport.setBas_Context(taRevision.getBas_Context());
                        tempReport.setUsr_UserID(taRevision.getUsr_UserID());
                        tempReport.setUsr_FirstName(taRevision.getUsr_FirstName());
                        tempReport.setUsr_LastName(taRevision.getUsr_LastName());
                        tempReport.setSrc_DeviceID(taRevision.getSrc_DeviceID());
                        tempReport.setSrc_DeviceName(taRevision.getSrc_DeviceName());
                        tempReport.setDtl_Description(taRevision.getDtl_Description());
                        tempReport.setDtl_GeoLocationString(taRevision.getDtl_GeoLocationString());
                        // The unapproved flag later marks every day holding this record as an
                        // unapproved report.
                        tempReport.setUnnaproved(true);
                        switch (taRevision.getType()) {
                            case Insert:
                                Logcat.d("inserted " + tempReport.getTimeStamp(session.getZone()).toString("dd.MM HH:mm"));
                                tempReport.setInserted(true);
                                break;
                            case Update:
                                Logcat.d("updated " + tempReport.getTimeStamp(session.getZone()).toString("dd.MM HH:mm"));
                                // The Update record takes the uid of the record it revises, so
                                // createOrUpdate at the end replaces that stored record with the
                                // revised values. When the root record uid is 0, the negated root
                                // revision uid is used, which is the same key the Delete and
                                // state-1 branches look up.
                                if (taRevision.getBas_UIDRootTARecord() != 0) {
                                    tempReport.setUid(taRevision.getBas_UIDRootTARecord());
                                } else {
                                    tempReport.setUid(-taRevision.getBas_UIDRootTARevision());
                                }
                                tempReport.setUpdated(true);
                                break;
                            // The deleted-flag record is still saved under its fresh uid, while
                            // the record it targets is removed. The lookup tries the root record
                            // uid first and then the negated revision uid; if neither exists, the
                            // case is only logged.
                            case Delete:
                                tempReport.setDeleted(true);
                                repo.executeTransaction(realm -> {
                                    TAReport report = repo.getBy(TAReport.class,"uid", taRevision.getBas_UIDRootTARecord());
                                    if (report != null) {
                                        Logcat.d("Deleted " + report.getTimeStamp(session.getZone()).toString("dd.MM HH:mm"));
                                        report.deleteFromRealm();
                                    } else {
                                        TAReport report1 = repo.getBy(TAReport.class,"uid", -taRevision.getBas_UIDRootTARevision());

                                        if (report1 != null) {
                                            Logcat.d("Deleted " + report1.getTimeStamp(session.getZone()).toString("dd.MM HH:mm"));
                                            report1.deleteFromRealm();
                                        } else {
                                            Logcat.d("not found " + taRevision.getBas_UIDRootTARecord());
                                        }
                                    }
                                });
                                break;
                            default:
                                break;
                        }

                        // Saved for every revision type, including Delete, so the day grouping
                        // later sees the deleted marker.
                        repo.createOrUpdate(tempReport);
                    } else if (userRequest.getRsp_State() == 1) {
                        if (taRevision.getBas_UIDRootTARecord() != 0) {
                            repo.executeTransaction(realm -> {
                                TAReport report = repo.getBy(TAReport.class,"uid", (taRevision.getBas_UIDRootTARecord()));
                                if (report != null) {
                                    report.setHasRevision(true);
                                }
                            });
                        } else {
                            repo.executeTransaction(realm -> {
                                TAReport report = repo.getBy(TAReport.class,"uid", -taRevision.getBas_UIDRootTARevision());

                                if (report != null) {
                                    report.setHasRevision(true);
                                }
                            });
                        }
                    }
                }
            }
            // Works on an unmanaged copy so totals can change outside a transaction. An existing
            // profile has both totals reset to 0 because they are summed again from scratch below;
            // saving it now keeps the reset even if the run stops early.
            Profile profile = repo.copyFromRealm(repo.getProfile());
            if (profile == null) {
                profile = new Profile();
            } else {
                profile.setMonthlyWorked(0L);
                profile.setWeeklyWorked(0L);
            }
            repo.createOrUpdate(profile);
            // Sorted into the records' natural order. The loop below compares each record only
            // with the current day, so records of one day must arrive next to each other.
            List<TAReport> taReports = repo.copyListFromRealm(repo.getAll(TAReport.class));

            Collections.sort(taReports);
            Logcat.d(taReports.size());
            // With no records, the method returns here, leaving the profile with zero totals and
            // skipping the holiday and leave passes.
            if (taReports.isEmpty()) {
                return;
            }

            ArrayList<DailyReport> finalReports = new ArrayList<>();
            TAReport firstReport = taReports.get(0);
            // One id is fetched and then incremented locally, so the day reports and filler days
            // from this pass get consecutive ids.
            Long nextId = repo.getNewId(DailyReport.class);
            DailyReport taDayReport = new DailyReport();
            taDayReport.setId(nextId++);
            // A day is keyed by the millis of its start in the session zone. Each record is
            // matched against that key.
            taDayReport.setDate(firstReport.getTimeStamp(session.getZone()).withTimeAtStartOfDay().getMillis());
            Logcat.e("next day " + taDayReport.getDateDateTime(session.getZone()).toString("dd.MM.yyyy"));
            taDayReport.setValidReport(true);
            for (TAReport taReport : taReports) {
                // Every record starts as valid and is only marked invalid by the order checks
                // below.
                taReport.setValidReport(true);
                Logcat.d("New report " + taReport.getUid() + " " + taReport.getTimeStamp(session.getZone()).toString() + taReport.getContext());
                if (taDayReport.getDate() == taReport.getTimeStamp(session.getZone()).withTimeAtStartOfDay().getMillis()) {
                    Logcat.w("same day");
                    // this is the same day TAreport
                    if (taReport.isDeleted()) {
                        taDayReport.getDeletedTAReports().add(taReport);
                        continue;
                    }

                    if (taDayReport.getLastReport() == null) {
                        //this is the first TAReport this day
                        if (taReport.isOutReport() && !taDayReport.isFromMidnight()) {
                            Logcat.d("first is not IN and not overnight -> invalid");
                            taReport.setValidReport(false);
                            taDayReport.setValidReport(false);
                        }
                    } else {
                        // Two OUTs in a row invalidate the record and the day. Two INs in a row
                        // pass this check.
                        if (taDayReport.getLastReport().isOutReport() && taReport.isOutReport()) {
                            Logcat.d("two OUTs in row -> invalid");
                            taReport.setValidReport(false);
                            taDayReport.setValidReport(false);
                        }
                    }
                    taDayReport.getTAReports().add(taReport);
                } else {
                    // next day
                    if ((taDayReport.getLastReport() != null && taDayReport.getLastReport().isInReport()) || (taDayReport.getLastReport() == null && taDayReport.isFromMidnight())) {
                        taDayReport.setUntilMidnight(true);
                    }
                    //end of last day
                    if (taDayReport.isValidReport()) {
                        taDayReport.calculateDuration(false);
                    }
                    finalReports.add(taDayReport);
                    DailyReport nextReport = new DailyReport();
                    nextReport.setId(nextId++);
                    nextReport.setDate(taReport.getTimeStamp(session.getZone()).withTimeAtStartOfDay().getMillis());
                    Logcat.e("next day " + nextReport.getDateDateTime(session.getZone()).toString("dd.MM.yyyy"));
                    nextReport.setValidReport(true);
                    if (taDayReport.isUntilMidnight()) {
                        nextReport.setFromMidnight(true);
                    }

                    // A deleted first record is filed as deleted and does not affect the new day's
                    // validity.
                    if (taReport.isDeleted()) {
                        nextReport.getDeletedTAReports().add(taReport);
                    } else {
                        // Here only the day is marked invalid; the record's own valid flag stays
                        // true, unlike in the same-day branch.
                        if (taReport.isOutReport() && !taDayReport.isUntilMidnight()) {
                            Logcat.d("last not until midnight first is out");
                            nextReport.setValidReport(false);
                        }
                        nextReport.getTAReports().add(taReport);
                    }
                    // Steps in fixed 24-hour millisecond steps from the closed day's start, not in
                    // calendar days of the zone.
                    long nextDay = taDayReport.getDate() + 86400000L;
                    //add empty days unitil current TAReport

                    if ((taDayReport.getLastReport() != null && taDayReport.getLastReport().isInReport()) || (taDayReport.getLastReport() == null && taDayReport.isFromMidnight())) {
                        // Fills the gap only when the closed day was still open. For example, an
                        // open Monday followed by a record on Thursday adds Tuesday and Wednesday
                        // as full days from and until midnight. A gap after a closed day gets no
                        // reports.
                        while (nextDay < taReport.getTimeStamp(session.getZone()).withTimeAtStartOfDay().getMillis()) {
                            DailyReport emptyNext = new DailyReport();
                            emptyNext.setId(nextId++);
                            // withZone changes only the zone, not the instant, so the stored date
                            // equals nextDay.
                            emptyNext.setDate((new DateTime(nextDay).withZone(session.getZone()).getMillis()));
                            Logcat.e("empty day " + emptyNext.getDateDateTime(session.getZone()).toString("dd.MM.yyyy"));
                            emptyNext.setValidReport(true);
                            emptyNext.setFromMidnight(true);
                            emptyNext.setUntilMidnight(true);
                            emptyNext.calculateDuration(false);
                            finalReports.add(emptyNext);
                            nextDay += 86400000L;
                        }
                    }

                    taDayReport = nextReport;
                }
                // Runs for every record except same-day deleted ones, which left the loop earlier
                // through continue.
                taReport.checkForced(session.getSelectedSite().getLinkUserUID());
            }

            //if the last day is still open (last TAReport is IN), add empty days until today
            if (!taDayReport.isToday(session.getZone())) {
                if ((taDayReport.getLastReport() == null && taDayReport.isFromMidnight()) || (taDayReport.getLastReport() != null && taDayReport.getLastReport().isInReport())) {
                    taDayReport.setUntilMidnight(true);
                    long nextDay = taDayReport.getDate() + 86400000L;
                    // The bound is the current moment, so a day whose start is earlier today is
                    // still created. For example, at 10:00 the filler for today is added but has
                    // no untilMidnight flag.
                    while (nextDay < DateTime.now().withZone(session.getZone()).getMillis()) {
                        DailyReport nextReport = new DailyReport();
                        nextReport.setId(nextId++);
                        nextReport.setDate(((new DateTime(nextDay)).withZone(session.getZone())).getMillis());
                        nextReport.setValidReport(true);
                        nextReport.setFromMidnight(true);
                        if (nextDay < DateTime.now().withZone(session.getZone()).withTimeAtStartOfDay().getMillis()) {
                            nextReport.setUntilMidnight(true);
                        }
                        nextReport.calculateDuration(false);
                        finalReports.add(nextReport);
                        nextDay += 86400000L;
                    }

                }
            }

            // The last day is closed and added after its filler days, so finalReports is not
            // strictly in date order at its end.
            if (taDayReport.isValidReport()) {
                taDayReport.calculateDuration(false);
            }
            finalReports.add(taDayReport);

            TAConfig config = repo.getConfig();

            // A day counts as unapproved if any of its records is unapproved, whether active or
            // deleted.
            for (DailyReport finalReport : finalReports) {
                for (TAReport taReport : finalReport.getTAReports()) {
                    if (taReport.getUnnaproved()) {
                        finalReport.setUnnaprovedReport(true);
                        break;
                    }
                }
                for (TAReport taReport : finalReport.getDeletedTAReports()) {
                    if (taReport.getUnnaproved()) {
                        finalReport.setUnnaprovedReport(true);
                        break;
                    }
                }

                // Today's duration never enters the totals, since the day is still running.
                if (!finalReport.isToday(session.getZone()) && DateUtil.isThisMonth(finalReport, session)) {
                    profile.addMonthlyWorked(finalReport.getDuration());
                }

                if (!finalReport.isToday(session.getZone()) && DateUtil.isThisWeek(finalReport, session, config)) {
                    profile.addWeeklyWorked(finalReport.getDuration());
                }
                Logcat.e(repo.getConfig().getStartWorkDayOfWeek() + " " + finalReport.getDateDateTime(session.getZone()).getDayOfWeek() % 7);
                // Joda numbers Monday 1 to Sunday 7, so % 7 maps Sunday to 0. The config's start
                // day must use the same 0 to 6 numbering to match.
                if (repo.getConfig().getStartWorkDayOfWeek() == finalReport.getDateDateTime(session.getZone()).getDayOfWeek() % 7) {
                    finalReport.setFirstDayOfweek(true);
                } else {
                    finalReport.setFirstDayOfweek(false);
                }
            }


            // Hours credited per holiday or leave day, for example 40 weekly hours over 5 work
            // days gives 8.0. An empty work-day list divides by zero: the result is Infinity, or
            // NaN if the hours are also 0, and the later long casts turn those into Long.MAX_VALUE
            // or 0.
            float hoursPerDay = ((float) (config.getAllocHoursPerWeek()) / config.getWorkDaysPerWeekAsList().size());
            Logcat.d(config.getAllocHoursPerWeek());
            Logcat.d(config.getWorkDaysPerWeekAsList().size());
            Logcat.d(hoursPerDay);

            // Holiday timestamps are matched by exact millis against day starts in the session
            // zone, so a holiday only counts if it is stored as exactly that instant.
            HashSet<Long> holidayDays = new HashSet<Long>();
            for (Holidays holidays : repo.getAll(Holidays.class)) {
                Logcat.d(new DateTime(holidays.getTimestamp()).toString());
                holidayDays.add(holidays.getTimestamp());
            }
            for (DailyReport finalReport : finalReports) {
                DateTime currentDay = finalReport.getDateDateTime(session.getZone());
                if (holidayDays.contains(currentDay.getMillis())) {
                    if (config.getWorkDaysPerWeekAsList().contains(currentDay.getDayOfWeek() % 7)) {
                        Logcat.d("found " + currentDay.getDayOfYear());
                        // 3.6E06 is milliseconds per hour, so 8.0 hours adds 28,800,000 ms on top
                        // of any worked time that day. Holidays on non-work days add nothing.
                        finalReport.setDuration(finalReport.getDuration() + (long) (hoursPerDay * 3.6E06F));
                        // The totals above were summed before these hours; today stays out of them.
                        if (!finalReport.isToday(session.getZone())) {
                            if (DateUtil.isThisMonth(finalReport, session)) {
                                profile.addMonthlyWorked((long) (hoursPerDay * 3.6E06F));
                            }
                            if (DateUtil.isThisWeek(finalReport, session, config)) {
                                profile.addWeeklyWorked((long) (hoursPerDay * 3.6E06F));
                            }
                        }
                    } else {
                        Logcat.d("found but outside work days" + currentDay.getDayOfYear());
                    }
                }
            }


            // Saved before the leave passes, which look up existing days through
            // repo.getDailyReportByDay.
            repo.createOrUpdateList(finalReports);

            //adding other vacations
            Long vacationId = repo.getNewId(DailyReport.class);
            // Holidays that already have a day report were credited above. This pass creates
            // reports only for holidays with no report that fall on a work day, with no check
            // against today.
            Logcat.d("generating holidays");
            ArrayList<DailyReport> vacationsArr = new ArrayList<>();
            for (Long holiday : holidayDays) {
                DateTime vacationDate = new DateTime(holiday).withZone(session.getZone());
                Logcat.d(vacationDate.toString());

                // The holiday millis are looked up unchanged, because withZone keeps the same
                // instant.
                if (repo.getDailyReportByDay(vacationDate.getMillis()) == null) {
                    if (config.getWorkDaysPerWeekAsList().contains(vacationDate.getDayOfWeek() % 7)) {

                        Logcat.d("generating holidays " + vacationId + " " + vacationDate.toString());
                        DailyReport holidayReport = new DailyReport();
                        holidayReport.setId(vacationId++);
                        holidayReport.setDate(vacationDate.getMillis());
                        holidayReport.setValidReport(true);
                        holidayReport.setDuration((long) (hoursPerDay * 3.6E06));

                        if (DateUtil.isThisMonth(holidayReport, session)) {
                            profile.addMonthlyWorked(holidayReport.getDuration());
                        }
                        if (DateUtil.isThisWeek(holidayReport, session, config)) {
                            profile.addWeeklyWorked(holidayReport.getDuration());
                        }

                        vacationsArr.add(holidayReport);
                    } else {
                        Logcat.d("holidays is out of work days " + vacationDate.toString());
                    }
                } else {
                    Logcat.d("holidays exists " + vacationDate.toString());
                }
            }
            Logcat.e(String.valueOf(repo.getVacRequests().size()));
            // Only requests with a null response state add days here. Answered requests are only
            // logged, and requests without a days-off list are skipped.
            for (UserRequest userRequest : repo.getVacRequests()) {
                if (userRequest.getDat_Data() != null && userRequest.getDat_Data().getTaDaysOff() != null) {
                    if (userRequest.getRsp_State() == null) {
                        Logcat.d("unnaproved");
                        for (RequestDataDate requestDate : userRequest.getDat_Data().getTaDaysOff()) {
                            // The stored date is read in UTC and its fields are kept in the
                            // session zone. For example, in a zone at UTC+2, 00:00 UTC becomes
                            // 00:00 local, which is 22:00 UTC the day before, and that instant
                            // matches the local day key.
                            DateTime vacationDate = new DateTime(requestDate.getDate(), DateTimeZone.UTC).withZoneRetainFields(session.getZone());
                            DailyReport dailyReportToFix  = repo.getDailyReportByDay(vacationDate.getMillis());
                            Logcat.d(vacationDate.toString());
                            if (dailyReportToFix == null) {
                                try {
                                    // A new leave day is created only on a work day that is not a
                                    // holiday. Holidays already carry the day's hours.
                                    if (config.getWorkDaysPerWeekAsList().contains(vacationDate.getDayOfWeek() % 7) && !holidayDays.contains(vacationDate.getMillis())) {
                                        Logcat.d("generating vacations " + vacationId + " " + vacationDate.toString() + userRequest.getType());
                                        DailyReport holidayReport = new DailyReport();
                                        // The id is advanced only after a report is actually
                                        // added, so skipped dates use no id.
                                        holidayReport.setId(vacationId);
                                        holidayReport.setDate(vacationDate.getMillis());
                                        holidayReport.setValidReport(true);
                                        holidayReport.setDuration((long) (hoursPerDay * 3.6E06));
                                        // Only Vacation requests set the vacation flag; other
                                        // types add hours with no flag. Because the response state
                                        // is already null in this branch, the unapproved-vacation
                                        // flag equals the Vacation check.
                                        holidayReport.setVacation(userRequest.getType() == UserRequestType.Vacation);
                                        holidayReport.setUnnaprovedVacation(userRequest.getType() == UserRequestType.Vacation && userRequest.getRsp_State() == null);
                                        Logcat.d(vacationDate.toString() + " " + DateTime.now().withZone(session.getZone()).withTimeAtStartOfDay().toString());
                                        // New leave days count toward the totals whether past or
                                        // future, unlike the existing-day branch below.
                                        if (DateUtil.isThisMonth(holidayReport, session)) {
                                            profile.addMonthlyWorked(holidayReport.getDuration());
                                        }
                                        if (DateUtil.isThisWeek(holidayReport, session, config)) {
                                            profile.addWeeklyWorked(holidayReport.getDuration());
                                        }

                                        vacationsArr.add(holidayReport);
                                        vacationId++;
                                    } else {
                                        Logcat.d("vacsick out of work days or on holidays");
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                try {
                                    // An existing day on a work day gets the extra hours unless it
                                    // is a holiday, which was already credited.
                                    if (config.getWorkDaysPerWeekAsList().contains(vacationDate.getDayOfWeek() % 7)) {
                                        if (!holidayDays.contains(vacationDate.getMillis())) {
                                            Logcat.d("exists " + vacationDate.toString() + userRequest.getType());
                                            Logcat.d(vacationDate.toString() + " " + DateTime.now().withZone(session.getZone()).withTimeAtStartOfDay().toString());
                                            // The stored day report is changed inside a
                                            // transaction. Its save does not wait for the final
                                            // createOrUpdateList, which only writes new leave
                                            // days.
                                            repo.executeTransaction(realm -> {
                                                dailyReportToFix.setDuration(dailyReportToFix.getDuration() + (long) (hoursPerDay * 3.6E06));
                                                dailyReportToFix.setVacation(userRequest.getType() == UserRequestType.Vacation);
                                                dailyReportToFix.setUnnaprovedVacation(userRequest.getType() == UserRequestType.Vacation && userRequest.getRsp_State() == null);
                                            });
                                            // Only dates whose start lies before the current
                                            // moment count. That includes today, because today's
                                            // start is always before now.
                                            if (vacationDate.isBefore(DateTime.now().withZone(session.getZone()))) {
                                                if (DateUtil.isThisMonth(dailyReportToFix, session)) {
                                                    profile.addMonthlyWorked((long) (hoursPerDay * 3.6E06));
                                                }
                                                if (DateUtil.isThisWeek(dailyReportToFix, session, config)) {
                                                    profile.addWeeklyWorked((long) (hoursPerDay * 3.6E06));
                                                }
                                            }
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    } else {
                        Logcat.d("rejected or approved");
                    }
                } else Logcat.d("dat data null");
            }

            // Stored days off follow the same rules as pending requests, but with no
            // response-state check. They also set the sick-leave flag for Sickleave and always
            // clear the unapproved-vacation flag.
            for (TADaysOff taDaysOff : repo.getAll(TADaysOff.class)) {
                DateTime vacationDate = new DateTime(taDaysOff.getDate(), DateTimeZone.UTC).withZoneRetainFields(session.getZone());
                DailyReport dailyReportToFix  = repo.getDailyReportByDay(vacationDate.getMillis());
                Logcat.d(vacationDate.toString());
                if (dailyReportToFix == null) {
                    try {
                        // Same rule as for new request days: a work day that is not a holiday.
                        if (config.getWorkDaysPerWeekAsList().contains(vacationDate.getDayOfWeek() % 7) && !holidayDays.contains(vacationDate.getMillis())) {
                            Logcat.d("generating vacations " + vacationId + " " + vacationDate.toString() + taDaysOff.getTypeEnum());
                            DailyReport holidayReport = new DailyReport();
                            holidayReport.setId(vacationId);
                            holidayReport.setDate(vacationDate.getMillis());
                            holidayReport.setValidReport(true);
                            holidayReport.setDuration((long) (hoursPerDay * 3.6E06));
                            holidayReport.setVacation(taDaysOff.getTypeEnum() == UserRequestType.Vacation);
                            holidayReport.setSickLeave(taDaysOff.getTypeEnum() == UserRequestType.Sickleave);
                            holidayReport.setUnnaprovedVacation(false);
                            Logcat.d(vacationDate.toString() + " " + DateTime.now().withZone(session.getZone()).withTimeAtStartOfDay().toString());
                            if (DateUtil.isThisMonth(holidayReport, session)) {
                                profile.addMonthlyWorked(holidayReport.getDuration());
                            }
                            if (DateUtil.isThisWeek(holidayReport, session, config)) {
                                profile.addWeeklyWorked(holidayReport.getDuration());
                            }

                            vacationsArr.add(holidayReport);
                            // Keeps sharing the id counter with the holiday and request passes so
                            // the new reports don't collide.
                            vacationId++;
                        } else {
                            Logcat.d("vacsick out of work days or on holidays");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        // Existing days off on a work day that is not a holiday get the hours
                        // inside a transaction, as with pending requests.
                        if (config.getWorkDaysPerWeekAsList().contains(vacationDate.getDayOfWeek() % 7)) {
                            if (!holidayDays.contains(vacationDate.getMillis())) {
                                Logcat.d("exists " + vacationDate.toString() + taDaysOff.getTypeEnum());
                                Logcat.d(vacationDate.toString() + " " + DateTime.now().withZone(session.getZone()).withTimeAtStartOfDay().toString());
                                repo.executeTransaction(realm -> {
                                    dailyReportToFix.setDuration(dailyReportToFix.getDuration() + (long) (hoursPerDay * 3.6E06));
                                    dailyReportToFix.setVacation(taDaysOff.getTypeEnum() == UserRequestType.Vacation);
                                    dailyReportToFix.setSickLeave(taDaysOff.getTypeEnum() == UserRequestType.Sickleave);
                                    dailyReportToFix.setUnnaprovedVacation(false);
                                });
                                // As above, only dates starting before now, today included, add to
                                // the totals.
                                if (vacationDate.isBefore(DateTime.now().withZone(session.getZone()))) {
                                    if (DateUtil.isThisMonth(dailyReportToFix, session)) {
                                        profile.addMonthlyWorked((long) (hoursPerDay * 3.6E06));
                                    }
                                    if (DateUtil.isThisWeek(dailyReportToFix, session, config)) {
                                        profile.addWeeklyWorked((long) (hoursPerDay * 3.6E06));
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            // New leave days are saved first, and the profile last, with every total collected
            // along the way.
            repo.createOrUpdateList(vacationsArr);
            repo.createOrUpdate(profile);
            Logcat.d("created daily reports " + finalReports.size());
        } catch (Exception e) {
            // Any exception ends the rebuild and is reported to Crashlytics. Steps already saved
            // stay saved; for example, a failure after the opening deletes leaves the daily
            // reports cleared.
            Crashlytics.logException(e);
        }
    }
}

/*
 * Stores one day's time-attendance record in Realm: the day's start-of-day timestamp, an ordered
 * list of TAReport entries plus a list of deleted ones, and flags for vacation, sick leave,
 * approval state and whether work runs in from the previous midnight or on to the next.
 * checkValidity first marks the day and each entry valid or invalid from the in/out order.
 * calculateDuration then sums in-to-out intervals into duration and its "HH:MM" text, but only
 * while isValidReport is true, so checkValidity must run before it. compareTo orders reports by
 * date.
 */
package com.quavero.mobile.data.model;

import com.google.gson.annotations.JsonAdapter;
import com.quavero.mobile.util.DateUtil;
import com.quavero.mobile.util.Logcat;
import com.quavero.mobile.util.TimestampGsonAdapter;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public class DailyReport extends RealmObject implements Comparable<DailyReport> {

    @PrimaryKey
    Long                id;
    /**
     * Epoch milliseconds of the day's start, read and written as JSON through
     * TimestampGsonAdapter; isToday and the midnight cases in calculateDuration depend on it being
     * exactly start-of-day.
     */
    @JsonAdapter(TimestampGsonAdapter.class)
    Long                date;
    long                duration;
    String              durationString;
    boolean             isValidReport;
    boolean             isVacation;
    boolean             isSickLeave;
    boolean             unnaprovedReport;
    boolean             unnaprovedVacation;
    boolean             isFromMidnight;
    boolean             isUntilMidnight;
    boolean             firstDayOfweek;
    boolean             hasUnconfirmed;
    /**
     * List order matters: checkValidity and calculateDuration read the entries from first to last
     * as a sequence of in and out events.
     */
    RealmList<TAReport> TAReports;
    RealmList<TAReport> DeletedTAReports;

    /**
     * Realm needs this public no-argument constructor; "--:--" is the text shown for a day with no
     * computed duration.
     */
    public DailyReport(){
        isFromMidnight      = false;
        isUntilMidnight     = false;
        hasUnconfirmed      = false;
        duration            = 0;
        durationString      = "--:--";
        isVacation          = false;
        isSickLeave         = false;
        unnaprovedReport    = false;
        unnaprovedVacation  = false;
        TAReports           = new RealmList<>();
        DeletedTAReports    = new RealmList<>();
    }

    /**
     * The date is cut to start of day in dateDay's own zone. The given duration and text are
     * stored as passed, so the text is not derived from the duration here.
     */
    public DailyReport(DateTime dateDay, long duration, String durationString){
        isFromMidnight      = false;
        isUntilMidnight     = false;
        hasUnconfirmed      = false;
        this.duration       = 0;
        this.durationString = "--:--";
        isVacation          = false;
        isSickLeave         = false;
        unnaprovedReport    = false;
        unnaprovedVacation  = false;
        this.duration       = duration;
        this.durationString = durationString;
        date                = dateDay.withTimeAtStartOfDay().getMillis();
        TAReports           = new RealmList<>();
        DeletedTAReports    = new RealmList<>();
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getDuration() {
        return duration;
    }

    /**
     * Also rebuilds durationString, dropping seconds and not capping hours: 5,400,000 ms gives 1
     * hour and 30 minutes, so "01:30"; 86,400,000 ms gives "24:00".
     */
    public void setDuration(long duration) {
        this.duration = duration;

        long hours = duration/(1000*60*60);
        long minutes = (duration%(1000*60*60))/(1000*60);
        durationString = String.format("%02d", hours) + ":" + String.format("%02d", minutes);
    }

    public String getDurationString() {
        return durationString;
    }

    /**
     * Sets only the text, so it can disagree with duration until setDuration or calculateDuration
     * runs again.
     */
    public void setDurationString(String durationString) {
        this.durationString = durationString;
    }

    public Long getDate() {
        return date;
    }

    public void setDate(Long date) {
        this.date = date;
    }

    public boolean isFirstDayOfweek() {
        return firstDayOfweek;
    }

    public void setFirstDayOfweek(boolean firstDayOfweek) {
        this.firstDayOfweek = firstDayOfweek;
    }

    public boolean isValidReport() {
        return isValidReport;
    }

    public boolean isVacation() {
        return isVacation;
    }

    public void setVacation(boolean vacation) {
        isVacation = vacation;
    }

    public boolean isSickLeave() {
        return isSickLeave;
    }

    public void setSickLeave(boolean sickLeave) {
        isSickLeave = sickLeave;
    }

    public void setValidReport(boolean validReport) {
        isValidReport = validReport;
    }

    public boolean isUnnaprovedReport() {
        return unnaprovedReport;
    }

    public void setUnnaprovedReport(boolean unnaprovedReport) {
        this.unnaprovedReport = unnaprovedReport;
    }

    public boolean isUnnaprovedVacation() {
        return unnaprovedVacation;
    }

    public void setUnnaprovedVacation(boolean unnaprovedVacation) {
        this.unnaprovedVacation = unnaprovedVacation;
    }

    public boolean isFromMidnight() {
        return isFromMidnight;
    }

    public void setFromMidnight(boolean fromMidnight) {
        isFromMidnight = fromMidnight;
    }

    public boolean isUntilMidnight() {
        return isUntilMidnight;
    }

    public void setUntilMidnight(boolean untilMidnight) {
        isUntilMidnight = untilMidnight;
    }

    public RealmList<TAReport> getTAReports() {
        return TAReports;
    }

    public void setTAReports(RealmList<TAReport> TAReports) {
        this.TAReports = TAReports;
    }

    public RealmList<TAReport> getDeletedTAReports() {
        return DeletedTAReports;
    }

    public void setDeletedTAReports(RealmList<TAReport> deletedTAReports) {
        DeletedTAReports = deletedTAReports;
    }

    /**
     * Converts the stored millis through DateUtil.parseTimestamp in the given zone.
     */
    public DateTime getDateDateTime(DateTimeZone timeZone) {
        return DateUtil.parseTimestamp(date, timeZone);
    }

    /**
     * Resets the day and every entry to valid, then applies three rules, each marking both the
     * offending entry and the day invalid.
     */
    public void checkValidity(){
        setValidReport(true);
        TAReport prevTA = null;
        for (TAReport taReport: getTAReports()){
            taReport.setValidReport(true);
        }
        // An opening entry for which isOutReport() is true is allowed only when the day continues
        // from the previous midnight.
        if(!getTAReports().isEmpty() && getTAReports().first().isOutReport() && !isFromMidnight) {
            getTAReports().first().setValidReport(false);
            setValidReport(false);
        }
        // A closing entry for which isInReport() is true is allowed only when the day runs on to
        // the next midnight.
        if(!getTAReports().isEmpty() && getTAReports().last().isInReport() && !isUntilMidnight) {
            getTAReports().last().setValidReport(false);
            setValidReport(false);
        }
        // Two consecutive out entries make the second one invalid; two consecutive in entries are
        // not flagged here.
        for (TAReport taReport: getTAReports()){
            if(prevTA!=null && prevTA.isOutReport() &&  taReport.isOutReport()){
                taReport.setValidReport(false);
                setValidReport(false);
            }
            prevTA  = taReport;
        }
        // The order matters: setDuration(0) writes "00:00", and the next line replaces it with the
        // "--:--" placeholder.
        if(!isValidReport()){
            setDuration(0);
            setDurationString("--:--");
        }
    }

    /**
     * Returns the timestamp of an in entry still open after the pass, or -1 if none is open, the
     * day is invalid, or it is a full day. Example: in 08:00, out 12:00, in 13:00 without
     * isUntilMidnight gives 4 hours ("04:00") and returns the 13:00 timestamp.
     */
    public Long calculateDuration(boolean includeLastUnconfirmed){
        Long unconfirmedIn = (long) -1;
        // The field is zeroed directly, so durationString is only refreshed below when the day is
        // valid.
        duration = 0;
        if (isValidReport()) {
            // A day spanning both midnights with no entries counts as 86,400,000 ms, shown as
            // "24:00".
            if(isFromMidnight && isUntilMidnight && getTAReports().isEmpty()) {
                setDuration(24*60*60*1000);
            } else {
                long inTimestamp = -1;
                if (includeLastUnconfirmed) {
                    // Seeding the open interval with the day's start lets the first out entry
                    // close a span that began at midnight.
                    if (isFromMidnight)
                        inTimestamp = getDate();
                    for(TAReport taReport: getTAReports()){
                        if(taReport.isInReport()){
                            // A repeated in entry while an interval is open keeps the earliest
                            // start.
                            if(inTimestamp==-1)
                                inTimestamp = taReport.getBas_Timestamp();
                        }else{
                            // Each out entry closes the open interval and adds its length to
                            // duration.
                            setDuration(getDuration() + taReport.getBas_Timestamp() - inTimestamp);
                            inTimestamp = -1;
                        }
                    }
                    // An interval still open at the end is closed at date plus 24 hours, the next
                    // midnight.
                    if (isUntilMidnight && inTimestamp != -1)
                        setDuration(getDuration() + getDate()+1000*60*60*24 - inTimestamp);
                }else{
                    if (isFromMidnight)
                        inTimestamp = getDate();
                    for(TAReport taReport: getTAReports()){
                        if(taReport.isInReport()){
                            if(inTimestamp==-1)
                                inTimestamp = taReport.getBas_Timestamp();
                        }else{
                            setDuration(getDuration() + taReport.getBas_Timestamp() - inTimestamp);
                            inTimestamp = -1;
                        }
                    }
                    if (isUntilMidnight && inTimestamp != -1)
                        setDuration(getDuration() + getDate()+1000*60*60*24 - inTimestamp);
                }
                // Whatever interval is still open becomes the return value.
                unconfirmedIn = inTimestamp;
            }
            // Same hours and minutes split as setDuration, applied to the accumulated total.
            long hours = getDuration() / (1000 * 60 * 60);
            long minutes = (getDuration() % (1000 * 60 * 60)) / (1000 * 60);
            setDurationString(String.format("%02d", hours) + ":" + String.format("%02d", minutes));
        }
        Logcat.d(getDurationString());
        return unconfirmedIn;
    }

    /**
     * Returns null for a day with no entries; callers must check.
     */
    public TAReport getLastReport(){
        if(getTAReports().isEmpty())
            return null;
        return getTAReports().last();
    }

    /**
     * True only when the stored date equals today's start of day in timeZone, so the date must
     * have been cut in that same zone; a null date throws NullPointerException on unboxing.
     */
    public boolean isToday(DateTimeZone timeZone){
        return date.longValue() == DateTime.now().withZone(timeZone).withTimeAtStartOfDay().getMillis();
    }

    @Override
    public int compareTo(DailyReport o) {
        // Sorts ascending by date; both dates are unboxed, so neither may be null.
        return Long.compare(this.date, o.date);
    }
}

/*
 * Stores and queries the app's synced models in Realm behind the Repo interface. Every method
 * first calls realm(), which returns the calling thread's open Realm and opens one from the shared
 * configuration when the thread has none or its instance was closed. Reads return live managed
 * objects or results from that instance. Each write runs in one executeTransaction on it, so a
 * write that throws is cancelled as a whole. The week and month queries turn a start instant into
 * an inclusive end using the zone from SessionUtil.
 */
package com.quavero.mobile.data.local;

import com.quavero.mobile.common.UserRequestType;
import com.quavero.mobile.data.model.DailyReport;
import com.quavero.mobile.data.model.Profile;
import com.quavero.mobile.data.model.TAConfig;
import com.quavero.mobile.data.model.TADaysOff;
import com.quavero.mobile.data.model.TAReport;
import com.quavero.mobile.data.model.UserRequest;
import com.quavero.mobile.injection.scopes.PerApplication;
import com.quavero.mobile.util.auth.SessionUtil;

import java.util.List;

import javax.inject.Inject;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmModel;
import io.realm.RealmResults;
import io.realm.Sort;

import org.joda.time.DateTime;

/**
 * Repo over Realm. A Realm instance may only be used on the thread that opened it, and Rx io
 * threads call in as well, so each thread gets its own instance of the injected configuration. It
 * stays open, so the objects it returned stay usable.
 */
@PerApplication
public class RealmRepo implements Repo {

    /**
     * Taken from the injected Realm so that other threads can open their own instances of the same
     * database.
     */
    private final RealmConfiguration configuration;
    private final SessionUtil sessionUtil;
    /**
     * Per-thread cache. An entry is never removed, only replaced when its Realm is found closed.
     */
    private final ThreadLocal<Realm> realms = new ThreadLocal<>();

    @Inject
    public RealmRepo(Realm realm, SessionUtil sessionUtil) {
        this.configuration = realm.getConfiguration();
        this.sessionUtil = sessionUtil;
        // The injected instance is cached only for the thread that builds this repo; every other
        // thread opens its own on first use.
        realms.set(realm);
    }

    /**
     * Returns the current thread's cached Realm. A null or closed entry is replaced by a fresh
     * instance, so a Realm closed elsewhere on this thread is reopened rather than used.
     */
    private Realm realm() {
        Realm realm = realms.get();
        if (realm == null || realm.isClosed()) {
            realm = Realm.getInstance(configuration);
            realms.set(realm);
        }
        return realm;
    }

    @Override
    public <T extends RealmModel> T getBy(Class<T> clazz, String field, Long value) {
        // findFirst gives null when nothing matches; a found object stays live and bound to this
        // thread's Realm.
        return realm().where(clazz).equalTo(field, value).findFirst();
    }

    @Override
    public <T extends RealmModel> RealmResults<T> getAll(Class<T> clazz) {
        return realm().where(clazz).findAll();
    }

    @Override
    public <T extends RealmModel> List<T> getListBy(Class<T> clazz, String field, Integer value) {
        return realm().where(clazz).equalTo(field, value).findAll();
    }

    @Override
    public <T extends RealmModel> void create(T object) {
        // insert does not look up an existing object, so for a class with a primary key an already
        // stored key makes Realm throw, and the transaction is cancelled.
        realm().executeTransaction(realm -> realm.insert(object));
    }

    @Override
    public <T extends RealmModel> void createOrUpdate(T object) {
        realm().executeTransaction(realm -> realm.insertOrUpdate(object));
    }

    /**
     * insertOrUpdate also takes the classes without a primary key (Holidays, TADaysOff), which it
     * just adds.
     */
    @Override
    public <T extends RealmModel> void createOrUpdateList(List<T> objects) {
        if (objects == null) {
            return;
        }
        // All objects go into one transaction, so if any of them fails, none is stored.
        realm().executeTransaction(realm -> {
            for (T object : objects) {
                realm.insertOrUpdate(object);
            }
        });
    }

    @Override
    public <T extends RealmModel> void delete(Class<T> clazz) {
        realm().executeTransaction(realm -> realm.delete(clazz));
    }

    @Override
    public <T extends RealmModel> void deleteBy(Class<T> clazz, String field, Boolean value) {
        // The query and the delete run in the same transaction, so the matching set cannot change
        // between them.
        realm().executeTransaction(realm -> realm.where(clazz).equalTo(field, value).findAll().deleteAllFromRealm());
    }

    @Override
    public <T extends RealmModel> void deleteBy(Class<T> clazz, String field, Long value) {
        realm().executeTransaction(realm -> realm.where(clazz).equalTo(field, value).findAll().deleteAllFromRealm());
    }

    @Override
    public <T extends RealmModel> Long getNewId(Class<T> clazz) {
        return next(clazz, "id");
    }

    @Override
    public <T extends RealmModel> Long getNewUid(Class<T> clazz) {
        return next(clazz, "uid");
    }

    private <T extends RealmModel> Long next(Class<T> clazz, String field) {
        // max yields null on an empty table, hence the start at 1L. With stored ids 3 and 7 the
        // next one is 8, and gaps left by deletions are not refilled.
        Number max = realm().where(clazz).max(field);
        return max == null ? 1L : max.longValue() + 1;
    }

    @Override
    public <T extends RealmModel> T copyFromRealm(T object) {
        // The copy is unmanaged, so later changes to it are not written back, and it is not tied
        // to this thread.
        return object == null ? null : realm().copyFromRealm(object);
    }

    @Override
    public <T extends RealmModel> List<T> copyListFromRealm(Iterable<T> objects) {
        return realm().copyFromRealm(objects);
    }

    @Override
    public void executeTransaction(Realm.Transaction transaction) {
        // Runs on this thread's Realm. Realm cancels the transaction if the lambda throws and
        // passes the exception on.
        realm().executeTransaction(transaction);
    }

    @Override
    public Profile getProfile() {
        return realm().where(Profile.class).findFirst();
    }

    @Override
    public TAConfig getConfig() {
        return realm().where(TAConfig.class).findFirst();
    }

    @Override
    public RealmResults<UserRequest> getVacRequests() {
        // Vacation is 100, so sickleave and revision requests are left out.
        return realm().where(UserRequest.class).equalTo("bas_Type", UserRequestType.Vacation.getValue()).findAll();
    }

    @Override
    public RealmResults<TADaysOff> getDaysOff(long from, long to) {
        return realm().where(TADaysOff.class).between("date", from, to).findAll();
    }

    @Override
    public DailyReport getDailyReportByDay(long dayStart) {
        return realm().where(DailyReport.class).equalTo("date", dayStart).findFirst();
    }

    @Override
    public TAReport getLastTAReport() {
        // Sorting descending and taking the first row gives the maximum in one query; when no row
        // has deleted false, the result is null.
        return realm().where(TAReport.class).equalTo("deleted", false).sort("bas_Timestamp", Sort.DESCENDING).findFirst();
    }

    @Override
    public List<DailyReport> getReportForWeek(Long weekStart) {
        // plusDays counts calendar days in the session zone, so across a daylight-saving change
        // the span is 167 or 169 hours rather than a fixed 7 × 24.
        long end = new DateTime(weekStart, sessionUtil.getZone()).plusDays(7).getMillis();
        // between includes both bounds, so end - 1 stops one millisecond before the next week
        // starts: for a week from Monday 00:00, the last date matched is Sunday 23:59:59.999.
        return realm().where(DailyReport.class).between("date", weekStart, end - 1).sort("date", Sort.ASCENDING).findAll();
    }

    @Override
    public List<DailyReport> getReportForMonth(Long monthStart) {
        // plusMonths keeps the day of month, so a start on January 1 ends at February 1; the span
        // covers 28 to 31 days depending on the month.
        long end = new DateTime(monthStart, sessionUtil.getZone()).plusMonths(1).getMillis();
        // As in the week query, end - 1 keeps the first day of the next month out.
        return realm().where(DailyReport.class).between("date", monthStart, end - 1).sort("date", Sort.ASCENDING).findAll();
    }
}

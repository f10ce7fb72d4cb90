package com.quavero.mobile.data.local;

import com.quavero.mobile.data.model.DailyReport;
import com.quavero.mobile.data.model.Profile;
import com.quavero.mobile.data.model.TAConfig;
import com.quavero.mobile.data.model.TADaysOff;
import com.quavero.mobile.data.model.TAReport;
import com.quavero.mobile.data.model.UserRequest;

import java.util.List;

import io.realm.Realm;
import io.realm.RealmModel;
import io.realm.RealmResults;

/**
 * Local store of the synced data. Usable from any thread; objects it returns are the stored ones,
 * so they are changed only inside executeTransaction, or copied out first.
 */
public interface Repo {

    /**
     * The first object whose field equals value, or null.
     */
    <T extends RealmModel> T getBy(Class<T> clazz, String field, Long value);

    <T extends RealmModel> RealmResults<T> getAll(Class<T> clazz);

    <T extends RealmModel> List<T> getListBy(Class<T> clazz, String field, Integer value);

    /**
     * Adds the object without looking for an existing one, for classes without a primary key.
     */
    <T extends RealmModel> void create(T object);

    <T extends RealmModel> void createOrUpdate(T object);

    /**
     * A null list stores nothing.
     */
    <T extends RealmModel> void createOrUpdateList(List<T> objects);

    /**
     * Removes every stored object of the class.
     */
    <T extends RealmModel> void delete(Class<T> clazz);

    <T extends RealmModel> void deleteBy(Class<T> clazz, String field, Boolean value);

    <T extends RealmModel> void deleteBy(Class<T> clazz, String field, Long value);

    /**
     * One more than the greatest stored id, or 1 when there is none.
     */
    <T extends RealmModel> Long getNewId(Class<T> clazz);

    /**
     * One more than the greatest stored uid, or 1 when there is none.
     */
    <T extends RealmModel> Long getNewUid(Class<T> clazz);

    /**
     * A detached copy, or null for null.
     */
    <T extends RealmModel> T copyFromRealm(T object);

    <T extends RealmModel> List<T> copyListFromRealm(Iterable<T> objects);

    void executeTransaction(Realm.Transaction transaction);

    Profile getProfile();

    TAConfig getConfig();

    /**
     * Vacation requests of any state.
     */
    RealmResults<UserRequest> getVacRequests();

    /**
     * Days off whose stored date lies between from and to, both included.
     */
    RealmResults<TADaysOff> getDaysOff(long from, long to);

    /**
     * The report keyed by the start of that day in the session zone, or null.
     */
    DailyReport getDailyReportByDay(long dayStart);

    /**
     * The latest report by bas_Timestamp, leaving out the temporary deleted ones.
     */
    TAReport getLastTAReport();

    /**
     * The seven days from weekStart in the session zone, sorted by date.
     */
    List<DailyReport> getReportForWeek(Long weekStart);

    /**
     * The calendar month from monthStart in the session zone, sorted by date.
     */
    List<DailyReport> getReportForMonth(Long monthStart);
}

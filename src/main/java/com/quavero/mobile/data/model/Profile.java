/*
 * Holds a user's profile with worked time kept as millisecond totals, which getMonthlyHours and
 * getWeeklyHours convert to hours; the add methods accumulate intervals onto those totals.
 */
package com.quavero.mobile.data.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class Profile extends RealmObject {

    /**
     * Starts both counters at zero, id at 0 and link_userId empty; id is the primary key, so two
     * profiles left at 0 would share one key in Realm.
     */
    public Profile() {
        this.monthlyWorked = 0L;
        this.weeklyWorked = 0L;
        this.id = 0;
        this.monthlyWorked = 0L;
        this.weeklyWorked = 0L;
        this.link_userId = "";
    }

    public int getId() {
        return this.id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public String getLink_userId() {
        return link_userId;
    }

    public void setLink_userId(String link_userId) {
        this.link_userId = link_userId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Unboxes into a primitive field, so a null argument throws NullPointerException.
     */
    public void setMonthlyWorked(Long monthlyWorked) {
        this.monthlyWorked = monthlyWorked;
    }

    public Long getWeeklyWorked() {
        return weeklyWorked;
    }

    public void setWeeklyWorked(Long weeklyWorked) {
        this.weeklyWorked = weeklyWorked;
    }

    /**
     * Divides milliseconds by 3,600,000; for example, 5,400,000 ms gives 1.5 hours. Float
     * arithmetic can lose precision on very large totals.
     */
    public float getMonthlyHours() {
        return ((float) monthlyWorked) / (float) (60 * 60 * 1000);
    }

    public float getWeeklyHours() {
        return ((float) weeklyWorked) / (float) (60 * 60 * 1000);
    }

    /**
     * Adds onto the running total; interval must be non-null since it is unboxed.
     */
    public void addMonthlyWorked(Long interval) {
        this.monthlyWorked += interval;
    }

    public void addWeeklyWorked(Long interval) {
        this.weeklyWorked += interval;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getAcc_Role() {
        return acc_Role;
    }

    public void setAcc_Role(String acc_Role) {
        this.acc_Role = acc_Role;
    }

    @PrimaryKey
    public int id;

    public long uid;

    public String link_userId;

    public String userId;

    public long monthlyWorked;

    public long weeklyWorked;

    public String firstName;

    public String lastName;

    public String acc_Role;

}

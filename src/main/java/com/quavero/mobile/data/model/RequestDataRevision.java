/*
 * Describes one revision carried inside a request, with its root record and revision UIDs, type
 * code, timestamps, source device, user and detail text. Place.bindUsers reads the user ID,
 * timestamp, device ID and context to decide whether this revision outranks a report. Gson maps
 * both timestamp fields through TimestampGsonAdapter.
 */
package com.quavero.mobile.data.model;

import com.google.gson.annotations.JsonAdapter;
import com.quavero.mobile.common.RevisionType;
import com.quavero.mobile.util.TimestampGsonAdapter;

import io.realm.RealmObject;

public class RequestDataRevision extends RealmObject {

    public long getBas_UIDRootTARecord() {
        return bas_UIDRootTARecord;
    }

    public void setBas_UIDRootTARecord(long bas_UIDRootTARecord) {
        this.bas_UIDRootTARecord = bas_UIDRootTARecord;
    }

    public long getBas_UIDRootTARevision() {
        return bas_UIDRootTARevision;
    }

    public void setBas_UIDRootTARevision(long bas_UIDRootTARevision) {
        this.bas_UIDRootTARevision = bas_UIDRootTARevision;
    }

    public Long getBas_RevisionDate() {
        return bas_RevisionDate;
    }

    public void setBas_RevisionDate(Long bas_RevisionDate) {
        this.bas_RevisionDate = bas_RevisionDate;
    }

    public int getBas_RevisionType() {
        return bas_RevisionType;
    }

    public void setBas_RevisionType(int bas_RevisionType) {
        this.bas_RevisionType = bas_RevisionType;
    }

    /**
     * Returns the boxed value, which may be null; Place.bindUsers unboxes it when comparing with a
     * report time.
     */
    public Long getBas_Timestamp() {
        return bas_Timestamp;
    }

    public void setBas_Timestamp(Long bas_Timestamp) {
        this.bas_Timestamp = bas_Timestamp;
    }

    /**
     * Place.bindUsers treats values from 100 to 199 inclusive as in a report.
     */
    public int getBas_Context() {
        return bas_Context;
    }

    public void setBas_Context(int bas_Context) {
        this.bas_Context = bas_Context;
    }

    /**
     * Place.bindUsers matches this by text equality against the bas_DeviceID of the place's bound
     * devices.
     */
    public String getSrc_DeviceID() {
        return src_DeviceID;
    }

    public void setSrc_DeviceID(String src_DeviceID) {
        this.src_DeviceID = src_DeviceID;
    }

    public String getSrc_DeviceName() {
        return src_DeviceName;
    }

    public void setSrc_DeviceName(String src_DeviceName) {
        this.src_DeviceName = src_DeviceName;
    }

    public String getUsr_UserID() {
        return usr_UserID;
    }

    public void setUsr_UserID(String usr_UserID) {
        this.usr_UserID = usr_UserID;
    }

    public String getUsr_FirstName() {
        return usr_FirstName;
    }

    public void setUsr_FirstName(String usr_FirstName) {
        this.usr_FirstName = usr_FirstName;
    }

    public String getUsr_LastName() {
        return usr_LastName;
    }

    public void setUsr_LastName(String usr_LastName) {
        this.usr_LastName = usr_LastName;
    }

    public String getDtl_Description() {
        return dtl_Description;
    }

    public void setDtl_Description(String dtl_Description) {
        this.dtl_Description = dtl_Description;
    }

    public String getDtl_GeoLocationString() {
        return dtl_GeoLocationString;
    }

    public void setDtl_GeoLocationString(String dtl_GeoLocationString) {
        this.dtl_GeoLocationString = dtl_GeoLocationString;
    }

    /**
     * Converts the stored int code through RevisionType.fromValue on every call; the raw code
     * stays in bas_RevisionType.
     */
    public RevisionType getType() {
        return RevisionType.fromValue(bas_RevisionType);
    }

    public long bas_UIDRootTARecord;
    public long bas_UIDRootTARevision;
    @JsonAdapter(TimestampGsonAdapter.class)
    public Long bas_RevisionDate;
    public int bas_RevisionType;
    /**
     * In Place.bindUsers, only a value strictly later than the report's replaces the report's
     * device, user and context.
     */
    @JsonAdapter(TimestampGsonAdapter.class)
    public Long bas_Timestamp;
    public int bas_Context;
    public String src_DeviceID;
    public String src_DeviceName;
    /**
     * Place compares this with report user IDs as text.
     */
    public String usr_UserID;
    public String usr_FirstName;
    public String usr_LastName;
    public String dtl_Description;
    public String dtl_GeoLocationString;

}

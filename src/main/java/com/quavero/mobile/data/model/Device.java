/*
 * Holds a device record as a Realm object keyed by uid, with public fields that callers can read
 * and write directly or through the accessors. Gson maps the JSON fields onto these names, and
 * sts_LastComm is converted through TimestampGsonAdapter. The constructor starts isOnline and
 * doorControl as false; these two fields and the IP and version strings have no validation here,
 * and isOnline and doorControl have no accessors, so they are only reached as public fields.
 */
package com.quavero.mobile.data.model;

import com.google.gson.annotations.JsonAdapter;
import com.quavero.mobile.util.TimestampGsonAdapter;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class Device extends RealmObject {

    /**
     * Primary key: Realm keeps one Device per uid value.
     */
    @PrimaryKey
    public long     uid;
    public String   bas_DeviceID;
    public String   bas_Name;
    public String   bas_IPAddressInternal;
    public String   bas_IPAddress;
    public String   bas_FirmwareVersion;
    public String   bas_HardwareVersion;
    public String   bas_Type;
    public boolean  isOnline;
    public boolean  doorControl;
    public boolean  flg_IsValidated;
    public boolean  flg_IsActive;
    public boolean  flg_IsEnroll;
    /**
     * Time of the last communication, converted to and from JSON by TimestampGsonAdapter.
     */
    @JsonAdapter(TimestampGsonAdapter.class)
    public long     sts_LastComm;

    /**
     * Realm needs this public no-argument constructor; the two flags are set to false explicitly,
     * matching the Java default.
     */
    public Device(){
        this.doorControl = false;
        this.isOnline = false;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public String getBas_DeviceID() {
        return bas_DeviceID;
    }

    public void setBas_DeviceID(String bas_DeviceID) {
        this.bas_DeviceID = bas_DeviceID;
    }

    public String getBas_Name() {
        return bas_Name;
    }

    public void setBas_Name(String bas_Name) {
        this.bas_Name = bas_Name;
    }

    public String getBas_IPAddress() {
        return bas_IPAddress;
    }

    public void setBas_IPAddress(String bas_IPAddress) {
        this.bas_IPAddress = bas_IPAddress;
    }

    public String getBas_IPAddressInternal() {
        return bas_IPAddressInternal;
    }

    public void setBas_IPAddressInternal(String bas_IPAddressInternal) {
        this.bas_IPAddressInternal = bas_IPAddressInternal;
    }

    public String getBas_FirmwareVersion() {
        return bas_FirmwareVersion;
    }

    public void setBas_FirmwareVersion(String bas_FirmwareVersion) {
        this.bas_FirmwareVersion = bas_FirmwareVersion;
    }

    public String getBas_HardwareVersion() {
        return bas_HardwareVersion;
    }

    public void setBas_HardwareVersion(String bas_HardwareVersion) {
        this.bas_HardwareVersion = bas_HardwareVersion;
    }

    public String getBas_Type() {
        return bas_Type;
    }

    public void setBas_Type(String bas_Type) {
        this.bas_Type = bas_Type;
    }

    public boolean isFlg_IsValidated() {
        return flg_IsValidated;
    }

    public void setFlg_IsValidated(boolean flg_IsValidated) {
        this.flg_IsValidated = flg_IsValidated;
    }

    public boolean isFlg_IsActive() {
        return flg_IsActive;
    }

    public void setFlg_IsActive(boolean flg_IsActive) {
        this.flg_IsActive = flg_IsActive;
    }

    public boolean isFlg_IsEnroll() {
        return flg_IsEnroll;
    }

    public void setFlg_IsEnroll(boolean flg_IsEnroll) {
        this.flg_IsEnroll = flg_IsEnroll;
    }

    public long getSts_LastComm() {
        return sts_LastComm;
    }

    public void setSts_LastComm(long sts_LastComm) {
        this.sts_LastComm = sts_LastComm;
    }
}

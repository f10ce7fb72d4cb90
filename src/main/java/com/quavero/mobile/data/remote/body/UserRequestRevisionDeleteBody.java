/*
 * Carries the JSON body for report delete requests. It has the same fields as the revision body
 * except that dat_Data is a single Long rather than a TAReport, so the payload holds a number
 * where the other holds an object. Gson reads the public fields directly, which makes their names
 * the JSON keys.
 */
package com.quavero.mobile.data.remote.body;

import com.google.gson.annotations.JsonAdapter;
import com.quavero.mobile.common.UserRequestType;
import com.quavero.mobile.util.TimestampGsonAdapter;

import io.realm.annotations.PrimaryKey;

public class UserRequestRevisionDeleteBody {
    /**
     * Realm's PrimaryKey has no bearing on Gson, which serializes uid like any other field.
     */
    @PrimaryKey
    public Long uid;
    public String bas_Title;
    public String bas_Comment;
    @JsonAdapter(TimestampGsonAdapter.class)
    public Long bas_Timestamp;
    public String src_DeviceID;
    public String src_DeviceName;
    public Integer rsp_State;
    public long bas_ByUserUID;
    /**
     * No accessor exists for bas_ToUserUID, and as a primitive it is sent as 0 unless the field is
     * assigned directly.
     */
    public long bas_ToUserUID;
    /**
     * A null dat_Data is omitted from the JSON under Gson's default settings, while 42, for
     * example, is written as the bare number 42.
     */
    public Long dat_Data;
    public Integer bas_Type;


    public Long getUid() {
        return uid;
    }

    public void setUid(Long uid) {
        this.uid = uid;
    }

    public Integer getBas_Type() {
        return bas_Type;
    }

    public void setBas_Type(Integer bas_Type) {
        this.bas_Type = bas_Type;
    }

    public Long getBas_Timestamp() {
        return bas_Timestamp;
    }

    public void setBas_Timestamp(Long bas_Timestamp) {
        this.bas_Timestamp = bas_Timestamp;
    }

    public String getBas_Title() {
        return bas_Title;
    }

    public void setBas_Title(String bas_Title) {
        this.bas_Title = bas_Title;
    }

    public String getBas_Comment() {
        return bas_Comment;
    }

    public void setBas_Comment(String bas_Comment) {
        this.bas_Comment = bas_Comment;
    }

    public Integer getRsp_State() {
        return rsp_State;
    }

    public void setRsp_State(Integer rsp_State) {
        this.rsp_State = rsp_State;
    }

    public long getBas_ByUserUID() {
        return bas_ByUserUID;
    }

    public void setBas_ByUserUID(long bas_ByUserUID) {
        this.bas_ByUserUID = bas_ByUserUID;
    }

    public Long getDat_Data() {
        return dat_Data;
    }

    public void setDat_Data(Long dat_Data) {
        this.dat_Data = dat_Data;
    }

    public UserRequestType getType() {
        return UserRequestType.fromValue(bas_Type);
    }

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

}

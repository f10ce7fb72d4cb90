/*
 * Realm-stored request sent from one user to another. It has a nullable Long id, an int type that
 * getType maps to UserRequestType, a timestamp read through TimestampGsonAdapter, a nullable
 * Integer response state, and title, device and comment strings. compareTo orders requests by
 * timestamp with the newest first, so sorting a list puts the latest request at the front.
 */
package com.quavero.mobile.data.model;

import com.google.gson.annotations.JsonAdapter;
import com.quavero.mobile.common.UserRequestType;
import com.quavero.mobile.util.TimestampGsonAdapter;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class UserRequest extends RealmObject implements Comparable<UserRequest> {
    /**
     * Boxed Long primary key, so a request can exist with no id until one is assigned.
     */
    @PrimaryKey
    public Long uid;
    public int bas_Type;
    @JsonAdapter(TimestampGsonAdapter.class)
    public Long bas_Timestamp;
    public String bas_Title;
    /**
     * Integer rather than int, so a missing response state stays null instead of reading as 0.
     */
    public Integer rsp_State;
    /**
     * Sender and recipient are plain numeric user ids, not links, and default to 0.
     */
    public long bas_ByUserUID;
    public long bas_ToUserUID;
    /**
     * Nested RequestData object, which may be null.
     */
    public RequestData dat_Data;
    public String src_DeviceID;
    public String src_DeviceName;
    public String rsp_Comment;

    public Long getUid() {
        return uid;
    }

    public void setUid(Long uid) {
        this.uid = uid;
    }

    public int getBas_Type() {
        return bas_Type;
    }

    public void setBas_Type(int bas_Type) {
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

    public long getBas_ToUserUID() {
        return bas_ToUserUID;
    }

    public void setBas_ToUserUID(long bas_ToUserUID) {
        this.bas_ToUserUID = bas_ToUserUID;
    }

    public RequestData getDat_Data() {
        return dat_Data;
    }

    public void setDat_Data(RequestData dat_Data) {
        this.dat_Data = dat_Data;
    }

    /**
     * Converts the stored int on each call through UserRequestType.fromValue; the int field stays
     * the stored form.
     */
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

    public String getRsp_Comment() {
        return rsp_Comment;
    }

    public void setRsp_Comment(String rsp_Comment) {
        this.rsp_Comment = rsp_Comment;
    }

    // Newest first
    @Override
    public int compareTo(UserRequest another) {
            // Both timestamps are auto-unboxed, so a null bas_Timestamp on either side throws
            // NullPointerException. For example, 200 versus 100 returns -1, placing the newer
            // request first.
            if (this.bas_Timestamp > another.bas_Timestamp)
                return -1;
            else if (this.bas_Timestamp.equals(another.bas_Timestamp))
                return 0;
            else
                return 1;
    }
}

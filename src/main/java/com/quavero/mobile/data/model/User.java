/*
 * Realm-stored user profile with a unique id, name and image strings, and int level, status and
 * count fields, each exposed through plain getter/setter pairs. The only method with logic is
 * getName, which builds a display name from the two name fields and falls back to a localised
 * "undefined" string from ResourceUtil.
 */
package com.quavero.mobile.data.model;

import android.text.TextUtils;

import com.quavero.mobile.R;
import com.quavero.mobile.util.ResourceUtil;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class User extends RealmObject {

    /**
     * Realm primary key, unique among stored User objects.
     */
    @PrimaryKey
    public long uid;

    public String bas_UserID;
    public String bas_FirstName;
    public String bas_LastName;
    public String ext_Image;
    /**
     * Primitive ints default to 0 when not set or absent from the stored data.
     */
    public int acc_Level;
    public String acc_Role;
    public int att_Status;
    public int bio_Count;

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public String getBas_UserID() {
        return bas_UserID;
    }

    public void setBas_UserID(String bas_UserID) {
        this.bas_UserID = bas_UserID;
    }

    public String getBas_FirstName() {
        return bas_FirstName;
    }

    public void setBas_FirstName(String bas_FirstName) {
        this.bas_FirstName = bas_FirstName;
    }

    public String getBas_LastName() {
        return bas_LastName;
    }

    public void setBas_LastName(String bas_LastName) {
        this.bas_LastName = bas_LastName;
    }

    public String getExt_Image() {
        return ext_Image;
    }

    public void setExt_Image(String ext_Image) {
        this.ext_Image = ext_Image;
    }

    public int getAcc_Level() {
        return acc_Level;
    }

    public void setAcc_Level(int acc_Level) {
        this.acc_Level = acc_Level;
    }

    public String getAcc_Role() {
        return acc_Role;
    }

    public void setAcc_Role(String acc_Role) {
        this.acc_Role = acc_Role;
    }

    public int getAtt_Status() {
        return att_Status;
    }

    public void setAtt_Status(int att_Status) {
        this.att_Status = att_Status;
    }

    public int getBio_Count() {
        return bio_Count;
    }

    public void setBio_Count(int bio_Count) {
        this.bio_Count = bio_Count;
    }


    /**
     * Joins first and last name with one space. For example "Ann" and "Lee" give "Ann Lee", and
     * "Ann" with a null last name gives "Ann " with a trailing space.
     */
    public String getName() {
        // TextUtils.isEmpty treats null and "" the same, so the fallback is used only when neither
        // name has any text.
        if (TextUtils.isEmpty(bas_FirstName) && TextUtils.isEmpty(bas_LastName)) {
            return ResourceUtil.getString(R.string.undefined);
        } else {
            // The null checks here do not cover empty strings: first "" and last "Lee" yields "
            // Lee".
            return (bas_FirstName != null ? bas_FirstName + " " : "") +
                    (bas_LastName != null ? bas_LastName : "");
        }
    }
}

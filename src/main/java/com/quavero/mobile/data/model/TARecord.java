/*
 * Stores one timestamped entry for a user and device, persisted by Realm with uid as primary key
 * and serialized by Gson, the timestamp passing through TimestampGsonAdapter. Entries order by
 * timestamp through compareTo. The integer context code is either mapped to RecordContext or
 * sorted into the in range 100–199 or the out range 200–299.
 */
package com.quavero.mobile.data.model;

import com.google.gson.annotations.JsonAdapter;
import com.quavero.mobile.common.RecordContext;
import com.quavero.mobile.util.DateUtil;
import com.quavero.mobile.util.TimestampGsonAdapter;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import org.joda.time.DateTime;

public class TARecord extends RealmObject implements
      Comparable<TARecord> {

   // PRIMARY KEY
   @PrimaryKey
   public
   Long    uid = null;
   
   /**
    * Unboxes uid, so calling this while uid is still its initial null throws NullPointerException.
    */
   public long getUid() {
      return uid;
   }

   public void setUid(long uid) {
      this.uid = uid;
   }

   //BASSINFOS
   @JsonAdapter(TimestampGsonAdapter.class)
   public Long    bas_Timestamp;
   
   public Long getBas_Timestamp() {
      return bas_Timestamp;
   }

   public void setBas_Timestamp(Long bas_Timestamp) {
      this.bas_Timestamp = bas_Timestamp;
   }
   
   public int  bas_Context;
   
   public int getBas_Context() {
      return bas_Context;
   }

   public void setBas_Context(int bas_Context) {
      this.bas_Context = bas_Context;
   }
   
   public String  usr_UserID;
   
   public String getUsr_UserID() {
      return usr_UserID;
   }

   public void setUsr_UserID(String usr_UserID) {
      this.usr_UserID = usr_UserID;
   }
   
   public String  usr_FirstName;
   
   public String getUsr_FirstName() {
      return usr_FirstName;
   }

   public void setUsr_FirstName(String usr_FirstName) {
      this.usr_FirstName = usr_FirstName;
   }
   
   public String  usr_LastName;
   
   public String getUsr_LastName() {
      return usr_LastName;
   }

   public void setUsr_LastName(String usr_LastName) {
      this.usr_LastName = usr_LastName;
   }
   
   public String  src_DeviceId;
   
   public String getSrc_DeviceId() {
      return src_DeviceId;
   }

   public void setSrc_DeviceId(String src_DeviceID) {
      this.src_DeviceId = src_DeviceID;
   }   
   
   public String  src_DeviceName;
   
   public String getSrc_DeviceName() {
      return src_DeviceName;
   }

   public void setSrc_DeviceName(String src_DeviceName) {
      this.src_DeviceName = src_DeviceName;
   }
   
   //DETAILINFOS
   public String  dtl_Description;
   
   public String getDtl_Description() {
      return dtl_Description;
   }

   public void setDtl_Description(String dtl_Description) {
      this.dtl_Description = dtl_Description;
   }
   
   public String  dtl_GeoLocationString;
   
   public String getDtl_GeoLocationString() {
      return dtl_GeoLocationString;
   }

   public void setDtl_GeoLocationString(String dtl_GeoLocationString) {
      this.dtl_GeoLocationString = dtl_GeoLocationString;
   }
   
   public TARecord() {
      super();
   }

   /**
    * Returns the same field as getUsr_UserID.
    */
   public String getUserId() {
      return usr_UserID;
   }
   
   /**
    * No zone is passed here, unlike TAReport.getTimeStamp, so the zone is whatever
    * DateUtil.parseTimestamp chooses for its one-argument form.
    */
   public DateTime getTimeStamp() {
      return DateUtil.parseTimestamp(bas_Timestamp);
   }

   @Override
   public int compareTo(TARecord another) {
      // Both timestamps are unboxed, so either being null throws. Example: 1000 against 2000 gives
      // a negative result, so sorting puts the earlier entry first.
      return Long.compare(bas_Timestamp, another.bas_Timestamp);
   }

   public RecordContext getContext() {
      return RecordContext.fromValue(bas_Context);
   }
   
   /**
    * Bounds are inclusive: 100 and 199 count as in, 200 is out, and a code below 100 or above 299
    * is neither in nor out.
    */
   public boolean isInRecord() {
	   return bas_Context >= 100 && bas_Context <= 199;
   }
   
   public boolean isOutRecord() {
	   return bas_Context >= 200 && bas_Context <= 299;
   }
}

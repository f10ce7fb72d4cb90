/*
 * Stores one timestamped report for a user and device in Realm, keyed by uid. It carries the same
 * base and detail fields as TARecord, plus a preformatted date string and several Boolean status
 * flags. The constructor gives the status flags defined starting values, so a new object does not
 * return null from their getters. Reports order by timestamp and split into in and out by context
 * ranges. checkForced marks a report as forced when its device id carries, after a '#', a number
 * different from the caller's uid.
 */
package com.quavero.mobile.data.model;

import android.text.TextUtils;

import com.google.gson.annotations.JsonAdapter;
import com.quavero.mobile.common.RecordContext;
import com.quavero.mobile.util.DateUtil;
import com.quavero.mobile.util.Logcat;
import com.quavero.mobile.util.TimestampGsonAdapter;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public class TAReport extends RealmObject implements
		Comparable<TAReport> {
	
	//USER REQUEST
	public Boolean isValidReport;
	/**
	 * The constructor sets this explicitly to null, while each Boolean flag gets true or false.
	 */
	public Long userRequestUID;
	public Boolean inserted;
	public Boolean updated;
	public Boolean deleted;
	public Boolean forced;
	public Boolean unnaproved;
	public Boolean hasRevision;
	
	/**
	 * Returns the boxed value, so using it directly in a condition throws if a caller has set it
	 * to null.
	 */
	public Boolean isValidReport() {
		return isValidReport;
	}
	public void setValidReport(Boolean isValidReport) {
		this.isValidReport = isValidReport;
	}
	public Long getUserRequestUID() {
		return userRequestUID;
	}
	public void setUserRequestUID(Long userRequestUID) {
		this.userRequestUID = userRequestUID;
	}	
	public Boolean isInserted() {
		return inserted;
	}
	public void setInserted(Boolean inserted) {
		this.inserted = inserted;
	}
	public Boolean isUpdated() {
		return updated;
	}
	public void setUpdated(Boolean updated) {
		this.updated = updated;
	}	
	public Boolean isDeleted() {
		return deleted;
	}
	public void setDeleted(Boolean deleted) {
		this.deleted = deleted;
	}
	
	public Boolean getForced() {
		return forced;
	}
	public void setForced(Boolean forced) {
		this.forced = forced;
	}

	// PRIMARY KEY
	@PrimaryKey
	public Long uid;

	public Long getUid() {
	   return uid;
	}
	
	public void setUid(Long uid) {
		this.uid = uid;
	}
	
	// BASSINFOS
	@JsonAdapter(TimestampGsonAdapter.class)
	public Long bas_Timestamp;
	/**
	 * Set and read as given; nothing here derives it from bas_Timestamp.
	 */
	public String stringDate;

	public Long getBas_Timestamp() {
	   return bas_Timestamp;
	}
	
	public String getStringDate() {
	   return stringDate;
	}

	public void setBas_Timestamp(Long bas_Timestamp) {
		this.bas_Timestamp = bas_Timestamp;
	}
	
	public void setStringDate(String stringDate) {
	   this.stringDate = stringDate;
	}

	public int bas_Context;

	public int getBas_Context() {
	   return bas_Context;
	}

	public void setBas_Context(int bas_Context) {
		this.bas_Context = bas_Context;
	}

	public String usr_UserID;

	public String getUsr_UserID() {
	   return usr_UserID;
	}

	public void setUsr_UserID(String usr_UserID) {
		this.usr_UserID = usr_UserID;
	}

	public String usr_FirstName;

	public String getUsr_FirstName() {
	   return usr_FirstName;
	}

	public void setUsr_FirstName(String usr_FirstName) {
		this.usr_FirstName = usr_FirstName;
	}

	public String usr_LastName;

	public String getUsr_LastName() {
	   return usr_LastName;
	}

	public void setUsr_LastName(String usr_LastName) {
		this.usr_LastName = usr_LastName;
	}

	public String src_DeviceID;

	public String getSrc_DeviceID() {
	   return src_DeviceID;
	}

	public void setSrc_DeviceID(String src_DeviceID) {
		this.src_DeviceID = src_DeviceID;
	}
	
	public String src_DeviceName;

	public String getSrc_DeviceName() {
	   return src_DeviceName;
	}

	public void setSrc_DeviceName(String src_DeviceName) {
		this.src_DeviceName = src_DeviceName;
	}

	public String dtl_GeoLocationString;

	public String getDtl_GeoLocationString() {
	   return dtl_GeoLocationString;
	}

	public void setDtl_GeoLocationString(
			String dtl_GeoLocationString) {
		this.dtl_GeoLocationString = dtl_GeoLocationString;
	}
	
	//DETAILINFOS
	   public String dtl_Description;
	   
	   public String getDtl_Description() {
	      return dtl_Description;
	   }

	   public void setDtl_Description(String dtl_Description) {
	      this.dtl_Description = dtl_Description;
	   }
	   
	public Boolean getUnnaproved() {
		return unnaproved;
	}

	public void setUnnaproved(Boolean unnaproved) {
		this.unnaproved = unnaproved;
	}
	
	public Boolean getHasRevision() {
		// True when the flag is set or uid is negative. Example: uid -5 with hasRevision false
		// gives true. Both are unboxed, and uid is read only when the flag is false, so a null
		// flag always throws and a null uid throws only after a false flag.
		return hasRevision || uid < 0;
	}

	public void setHasRevision(Boolean hasRevision) {
		this.hasRevision = hasRevision;
	}

	/**
	 * Setting each flag here keeps Boolean getters such as getHasRevision from unboxing null on a
	 * fresh report.
	 */
	public TAReport() {
	   super();
	   setValidReport(true);
	   setUserRequestUID(null);
	   setInserted(false);
	   setUpdated(false);
	   setDeleted(false);
	   setForced(false);
	   setUnnaproved(false);
	   setHasRevision(false);
	}

	public String getUserId() {
	   return usr_UserID;
	}

	/**
	 * The caller picks the zone, so the same timestamp can turn into different local dates.
	 */
	public DateTime getTimeStamp(DateTimeZone zone) {
	   return DateUtil.parseTimestamp(bas_Timestamp, zone);
	}

	@Override
	public int compareTo(TAReport another) {

		// The > operator unboxes both timestamps, so either being null throws
		// NullPointerException.
		if (bas_Timestamp > another.bas_Timestamp) {
			return 1;
		} else if (bas_Timestamp.longValue() == another.bas_Timestamp.longValue()) {
			return 0;

		} else {
			return -1;
		}
	}

	public RecordContext getContext() {
	   return RecordContext.fromValue(bas_Context);
	}

	/**
	 * Same inclusive ranges as TARecord: 100–199 is in, 200–299 is out.
	 */
	public boolean isInReport() {
		return bas_Context >= 100 && bas_Context <= 199;
	}

	public boolean isOutReport() {
		return bas_Context >= 200 && bas_Context <= 299;
	}
	
	/**
	 * Parses the text after the first '#' in src_DeviceID and compares it with myUid. Example:
	 * "dev#42" with myUid 7 sets forced to true and logs it, "dev#7" with myUid 7 changes nothing,
	 * and an id with no '#' is skipped. Once forced is set, this method never clears it.
	 */
	public void checkForced(Long myUid)
	{
		// A NumberFormatException from text like "dev#x", or an unboxing failure when myUid is
		// null, is caught and ignored, leaving forced unchanged.
		try {
			// The null check has to come first, because the calls after it would throw on a null
			// id.
			if (	getSrc_DeviceID() != null && !TextUtils.isEmpty(getSrc_DeviceID()) &&  
					getSrc_DeviceID().contains("#") &&
					Long.parseLong(getSrc_DeviceID().substring(getSrc_DeviceID().indexOf('#') + 1)) != myUid) {
				setForced(true); 
				Logcat.d("forced " + new DateTime(getBas_Timestamp()).toString());
			}
		}
		catch (Exception e) {
			
		}
		
	}
}

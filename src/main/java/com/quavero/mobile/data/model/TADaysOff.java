/*
 * Describes one day-off entry persisted by Realm: an integer type code, a date held as a Long
 * timestamp that Gson converts through TimestampGsonAdapter, and a free-text info string.
 */
package com.quavero.mobile.data.model;

import com.google.gson.annotations.JsonAdapter;
import com.quavero.mobile.common.UserRequestType;
import com.quavero.mobile.util.TimestampGsonAdapter;

import io.realm.RealmObject;

public class TADaysOff extends RealmObject {

   int type;
   @JsonAdapter(TimestampGsonAdapter.class)
   public Long date;
   String info;
	
   public TADaysOff() {
		super();
	}
	
   public int getType() {
		return type;
	}
	
   public void setType(int type) {
		this.type = type;
	}
	
   public Long getDate() {
		return date;
	}
	
   public void setDate(Long date) {
		this.date = date;
	}
	
   public String getInfo() {
		return info;
	}

   public void setInfo(String info) {
		this.info = info;
	}

   /**
    * Only the int is stored, so the enum is rebuilt from it through UserRequestType.fromValue on
    * every call.
    */
   public UserRequestType getTypeEnum() {
		return UserRequestType.fromValue(type);
	}

}

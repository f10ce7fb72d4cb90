/*
 * Holds a count and a list of MyHolidays entries, and each entry has a uid and a list of
 * HolidayDay dates. The nested classes are non-static inner classes, so each instance is tied to
 * an instance of its enclosing class.
 */
package com.quavero.mobile.data.remote.response;

import com.google.gson.annotations.JsonAdapter;
import com.quavero.mobile.util.TimestampGsonAdapter;

import java.util.List;

public class HolidaysResponse {
  int totalCount;
  List<MyHolidays> items;

  public List<MyHolidays> getItems() {
    return items;
  }

  public int getTotalCount() {
    return totalCount;
  }

  public class MyHolidays {
    long uid;
    List<HolidayDay> dat_Holidays;

    public long getUid() {
      return uid;
    }

    public void setUid(long uid) {
      this.uid = uid;
    }

    public List<HolidayDay> getDat_Holidays() {
      return dat_Holidays;
    }

    public void setDat_Holidays(List<HolidayDay> dat_Holidays) {
      this.dat_Holidays = dat_Holidays;
    }


    public class HolidayDay {

      /**
       * Gson reads and writes this field through TimestampGsonAdapter instead of its default Long
       * handling.
       */
      @JsonAdapter(TimestampGsonAdapter.class)
      public Long date;

      public Long getDate() {
        return date;
      }

      public void setDate(Long date) {
        this.date = date;
      }
    }
  }

}

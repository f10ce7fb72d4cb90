/*
 * Holds a list of TADaysOff items and a count. The fields are package-private and have no setters.
 */
package com.quavero.mobile.data.remote.response;

import com.quavero.mobile.data.model.TADaysOff;

import java.util.List;

public class TADaysOffResponse {
  int totalCount;
  List<TADaysOff> items;

  public List<TADaysOff> getItems() {
    return items;
  }

  public int getTotalCount() {
    return totalCount;
  }
}

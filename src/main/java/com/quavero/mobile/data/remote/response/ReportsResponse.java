/*
 * Holds a list of TAReport items and a count. The fields are package-private and have no setters.
 */
package com.quavero.mobile.data.remote.response;

import com.quavero.mobile.data.model.TAReport;

import java.util.List;

public class ReportsResponse {
  int totalCount;
  List<TAReport> items;

  public List<TAReport> getItems() {
    return items;
  }

  public int getTotalCount() {
    return totalCount;
  }
}

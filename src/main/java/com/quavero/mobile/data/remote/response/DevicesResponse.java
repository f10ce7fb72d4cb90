/*
 * Holds a list of devices and a count. The fields are package-private and have no setters.
 */
package com.quavero.mobile.data.remote.response;

import com.quavero.mobile.data.model.Device;

import java.util.List;

public class DevicesResponse {
  int totalCount;
  List<Device> items;

  public List<Device> getItems() {
    return items;
  }

  public int getTotalCount() {
    return totalCount;
  }
}

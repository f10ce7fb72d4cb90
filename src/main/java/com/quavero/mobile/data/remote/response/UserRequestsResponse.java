/*
 * Holds a list of UserRequest items and a count. The fields are package-private and have no
 * setters.
 */
package com.quavero.mobile.data.remote.response;

import com.quavero.mobile.data.model.UserRequest;

import java.util.List;

public class UserRequestsResponse {
  int totalCount;
  List<UserRequest> items;

  public List<UserRequest> getItems() {
    return items;
  }

  public int getTotalCount() {
    return totalCount;
  }
}

/*
 * Holds a list of users and a count. The fields are package-private and have no setters.
 */
package com.quavero.mobile.data.remote.response;

import com.quavero.mobile.data.model.User;

import java.util.List;

public class UsersResponse {
  int totalCount;
  List<User> items;

  public List<User> getItems() {
    return items;
  }

  public int getTotalCount() {
    return totalCount;
  }
}

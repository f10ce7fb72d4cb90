/*
 * Holds a list of places and a count. The fields are package-private and have no setters.
 */
package com.quavero.mobile.data.remote.response;

import com.quavero.mobile.data.model.Place;

import java.util.List;

public class PlacesResponse {
  int totalCount;
  List<Place> items;

  public List<Place> getItems() {
    return items;
  }

  public int getTotalCount() {
    return totalCount;
  }
}

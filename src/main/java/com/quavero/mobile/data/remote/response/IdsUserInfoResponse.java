package com.quavero.mobile.data.remote.response;

import com.google.gson.annotations.SerializedName;
import com.quavero.mobile.data.model.Site;

import java.util.ArrayList;

/**
 * Userinfo answer. Only the sites claim is kept, so NetModule's round trip drops every other key.
 */
public class IdsUserInfoResponse {
  @SerializedName("tbs-acnt-st")
  ArrayList<Site> sites;

  public ArrayList<Site> getSites() {
    return sites;
  }
}

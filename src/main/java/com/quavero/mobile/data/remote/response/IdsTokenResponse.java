/*
 * Gson fills the fields by name from the token answer's JSON, and any key the answer lacks leaves
 * its field null.
 */
package com.quavero.mobile.data.remote.response;

import com.google.gson.annotations.SerializedName;

/**
 * Token endpoint answer. expires_in is in seconds; bearer is the token_type.
 */
public class IdsTokenResponse {
  String access_token;
  String refresh_token;
  String id_token;
  /**
   * Integer rather than int, so a missing expires_in reads as null, not 0.
   */
  Integer expires_in;
  @SerializedName("token_type")
  String bearer;

  public String getAccess_token() {
    return access_token;
  }

  public String getRefresh_token() {
    return refresh_token;
  }

  public String getId_token() {
    return id_token;
  }

  public Integer getExpires_in() {
    return expires_in;
  }

  public String getBearer() {
    return bearer;
  }
}

/*
 * Plain holder filled through setters; no field is checked or given a default, so each reads null
 * until it is set.
 */
package com.quavero.mobile.data.model;

import android.graphics.drawable.Drawable;

import com.quavero.mobile.common.UserRequestType;

/**
 * One pending request as listed on the dashboard. Not stored.
 */
public class RequestItem {

    /**
     * The fields are package-private, so code in this package can read or write them without the
     * accessors.
     */
    Long date;
    UserRequestType type;
    Drawable requestIcon;
    CharSequence text;

    public RequestItem() {
    }

    public Long getDate() {
        return date;
    }

    public void setDate(Long date) {
        this.date = date;
    }

    public void setType(UserRequestType type) {
        this.type = type;
    }

    public Drawable getRequestIcon() {
        return requestIcon;
    }

    public void setRequestIcon(Drawable requestIcon) {
        this.requestIcon = requestIcon;
    }

    public CharSequence getText() {
        return text;
    }

    public void setText(CharSequence text) {
        this.text = text;
    }
}

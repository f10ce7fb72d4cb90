package com.crashlytics.android.answers;

/**
 * Stand-in for the Answers analytics library's custom event, which cannot be had here. Holds the
 * event name only.
 */
public class CustomEvent {

    private final String eventName;

    public CustomEvent(String eventName) {
        this.eventName = eventName;
    }

    @Override
    public String toString() {
        return eventName;
    }
}

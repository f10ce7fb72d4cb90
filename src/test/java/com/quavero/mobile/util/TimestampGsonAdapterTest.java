package com.quavero.mobile.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.Gson;
import com.quavero.mobile.data.model.TADaysOff;

import org.junit.Test;

/** Timestamps are epoch millis in the app and ISO-8601 UTC on the wire. */
public class TimestampGsonAdapterTest {

    private static final long MILLIS = 1773831600123L; // 2026-03-18T11:00:00.123Z

    private final Gson gson = new Gson();

    private Long read(String date) {
        return gson.fromJson("{\"date\": " + date + "}", TADaysOff.class).getDate();
    }

    @Test
    public void writesUtcWithMillisAndReadsTheFormsAServerSends() {
        TADaysOff day = new TADaysOff();
        day.setDate(MILLIS);
        assertEquals("{\"type\":0,\"date\":\"2026-03-18T11:00:00.123Z\"}", gson.toJson(day));

        assertEquals(MILLIS, (long) read("\"2026-03-18T11:00:00.123Z\""));
        assertEquals(MILLIS, (long) read("\"2026-03-18T12:00:00.123+01:00\""));
        // without a zone it is UTC; without millis it is the whole second
        assertEquals(MILLIS, (long) read("\"2026-03-18T11:00:00.123\""));
        assertEquals(MILLIS - 123, (long) read("\"2026-03-18T11:00:00Z\""));
        assertEquals(MILLIS, (long) read(String.valueOf(MILLIS)));
        assertNull(read("null"));
    }
}

package com.quavero.mobile.util;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.ISODateTimeFormat;

/**
 * Timestamps are epoch millis in the app and ISO-8601 strings on the wire. Used through
 * @JsonAdapter, whose null-safe wrapper handles JSON null.
 */
public class TimestampGsonAdapter extends TypeAdapter<Long> {

    private static final DateTimeFormatter WRITE_FORMAT =
            DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZoneUTC();
    /**
     * Millis and zone are optional; a string without an offset counts as UTC.
     */
    private static final DateTimeFormatter READ_FORMAT = ISODateTimeFormat.dateTimeParser().withZoneUTC();

    @Override
    public void write(JsonWriter out, Long value) throws IOException {
        out.value(WRITE_FORMAT.print(value));
    }

    /**
     * A JSON number is taken as epoch millis.
     */
    @Override
    public Long read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NUMBER) {
            return in.nextLong();
        }
        return READ_FORMAT.parseMillis(in.nextString());
    }
}

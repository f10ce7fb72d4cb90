/*
 * Checks which users Place.bindUsers lists as present at a place. Each test builds a two-device
 * place, four users, and their reports and revisions from JSON through Gson, then compares the
 * bas_UserIDs from getUsers in order. A report on a device outside the place's list, or with
 * context 200 here, leaves a user out. A pending revision later than the user's report replaces
 * it.
 */
package com.quavero.mobile.data.model;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/** Place.bindUsers: who is present at a place, from attendance reports and pending revisions. */
public class PlaceTest {

    private final Gson gson = new Gson();

    /**
     * Gson's fromJson over a string reads leniently, so the single-quoted JSON used throughout
     * parses.
     */
    private <T> T json(String json, Class<T> type) {
        return gson.fromJson(json, type);
    }

    /**
     * uid and bas_UserID carry the same id, the string that a report's usr_UserID must match.
     */
    private User user(String id) {
        return json("{'uid': " + id + ", 'bas_UserID': '" + id + "', 'bas_FirstName': 'U" + id + "'}", User.class);
    }

    private TAReport report(String user, String time, int context, String device) {
        return json("{'uid': 1, 'usr_UserID': '" + user + "', 'bas_Timestamp': '" + time + "', 'bas_Context': "
                + context + ", 'src_DeviceID': '" + device + "'}", TAReport.class);
    }

    /**
     * A user request of bas_Type 200 whose taRevision holds the same fields as a report; every
     * revision here shares uid 9.
     */
    private UserRequest revision(String user, String time, int context, String device) {
        return json("{'uid': 9, 'bas_Type': 200, 'dat_Data': {'taDaysOff': [], 'taRevision': {'usr_UserID': '"
                + user + "', 'bas_Timestamp': '" + time + "', 'bas_Context': " + context + ", 'src_DeviceID': '"
                + device + "'}}}", UserRequest.class);
    }

    private List<String> present(List<TAReport> reports, UserRequest... requests) {
        // asg_DeviceUIDList [1, 2] takes DEV-A and DEV-B; DEV-C, uid 3, is bound below but is not
        // one of the place's devices.
        Place place = json("{'uid': 1, 'bas_Name': 'Hall', 'asg_DeviceUIDList': [1, 2]}", Place.class);
        place.bindDevices(Arrays.asList(json("{'uid': 1, 'bas_DeviceID': 'DEV-A'}", Device.class),
                json("{'uid': 2, 'bas_DeviceID': 'DEV-B'}", Device.class),
                json("{'uid': 3, 'bas_DeviceID': 'DEV-C'}", Device.class)));
        place.bindUsers(Arrays.asList(user("1"), user("2"), user("3"), user("4")), reports, Arrays.asList(requests));
        List<String> ids = new ArrayList<>();
        // Ids come in getUsers order and the tests compare ordered lists, so the order of the
        // users passed to bindUsers matters.
        for (User u : place.getUsers()) {
            ids.add(u.getBas_UserID());
        }
        return ids;
    }

    @Test
    public void usersClockedInOnThePlacesDevicesArePresent() {
        // User 3 reports on DEV-A with context 200 and user 4 on DEV-C, so only users 1 and 2
        // remain.
        assertEquals(Arrays.asList("1", "2"), present(Arrays.asList(
                report("1", "2025-03-05T08:00:00Z", 100, "DEV-A"),
                report("2", "2025-03-05T08:00:00Z", 101, "DEV-B"),
                report("3", "2025-03-05T08:00:00Z", 200, "DEV-A"),
                report("4", "2025-03-05T08:00:00Z", 100, "DEV-C"))));
    }

    @Test
    public void aLaterPendingRevisionOfTheUserOverridesTheReport() {
        // User 1's 09:00 revision to context 200 drops them. User 2's 09:00 revision to 103 on
        // DEV-B brings them in. User 3's revision at 07:00 is older than the 08:00 report, which
        // still counts. User 4's revision moves them onto DEV-A.
        assertEquals(Arrays.asList("2", "3", "4"), present(Arrays.asList(
                report("1", "2025-03-05T08:00:00Z", 100, "DEV-A"),
                report("2", "2025-03-05T08:00:00Z", 200, "DEV-A"),
                report("3", "2025-03-05T08:00:00Z", 100, "DEV-A"),
                report("4", "2025-03-05T08:00:00Z", 100, "DEV-C")),
                revision("1", "2025-03-05T09:00:00Z", 200, "DEV-A"),
                revision("2", "2025-03-05T09:00:00Z", 103, "DEV-B"),
                revision("3", "2025-03-05T07:00:00Z", 200, "DEV-A"),
                revision("4", "2025-03-05T09:00:00Z", 100, "DEV-A")));
    }
}

/*
 * Checks the places page of the main screen and its device bottom sheet. After sign-in, the places
 * tab lists three places whose rows show devices, who is present with their status, and an
 * optional image and colour bar; a row folds and unfolds on a tap. An admin opens the door of an
 * online device and gets a success toast, and a failure toast once BackEnd marks the device
 * offline. BottomSheetDeviceAdapter is also bound directly with a hand-made provider to check when
 * the door button shows. The model Device class takes the short name, so the host Device helper is
 * written out in full.
 */
package com.quavero.mobile.ui.main.viewpager.places;

import static com.quavero.mobile.host.Device.texts;
import static org.junit.Assert.assertEquals;

import android.graphics.drawable.ColorDrawable;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.FrameLayout;

import com.google.gson.Gson;
import com.quavero.mobile.R;
import com.quavero.mobile.data.model.Device;
import com.quavero.mobile.data.model.Place;
import com.quavero.mobile.data.model.User;
import com.quavero.mobile.ui.main.MainActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import standin.BackEnd;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1000dp")
public class PlacesTest {

    private final com.quavero.mobile.host.Device device = new com.quavero.mobile.host.Device();

    private static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }


    private RecyclerView places(MainActivity main) {
        ((TabLayout) main.findViewById(R.id.tabs)).getTabAt(1).select();
        RecyclerView list = main.findViewById(R.id.places_main_list);
        device.runUntil("the places", () -> list.getChildCount() == 3);
        return list;
    }

    @Test
    public void placesWithDevicesShowTheirColourImageAndWhoIsPresentAndFold() {
        // Anna's pending revision clocks her out after her last report
        BackEnd.start().fileRequest(1001, "{'kind': 'insert', 'data': {'bas_Timestamp': '@-10m', 'bas_Context': 200,"
                + " 'src_DeviceID': 'DEV-2DTL-01'}}");
        RecyclerView list = places(device.signIn("admin"));

        View global = list.getChildAt(0);
        View warehouse = list.getChildAt(1);
        // Global lists nobody present and shows no image. Warehouse and Lab each list one person
        // followed by that person's status.
        assertEquals(Arrays.asList("Global", string(R.string.devices), string(R.string.nobody_present)), texts(global));
        assertEquals(Arrays.asList("Warehouse", string(R.string.devices), string(R.string.now_present), "Eva Beispiel",
                string(R.string.breek)), texts(warehouse));
        assertEquals(Arrays.asList("Lab", string(R.string.devices), string(R.string.now_present), "Uwe User",
                string(R.string.work)), texts(list.getChildAt(2)));
        assertEquals(View.GONE, global.findViewById(R.id.place_img).getVisibility());
        assertEquals(View.VISIBLE, warehouse.findViewById(R.id.place_img).getVisibility());
        // The Warehouse bar is coloured with place_3, read from its ColorDrawable background.
        assertEquals(RuntimeEnvironment.getApplication().getColor(R.color.place_3),
                ((ColorDrawable) warehouse.findViewById(R.id.place_bar).getBackground()).getColor());

        // A tap folds the row and hides who is present. The row is fetched again by position
        // before the second tap unfolds it.
        warehouse.performClick();
        device.runUntil("folded", () -> !texts(list.getChildAt(1)).contains("Eva Beispiel"));
        list.getChildAt(1).performClick();
        device.runUntil("unfolded", () -> texts(list.getChildAt(1)).contains("Eva Beispiel"));
    }

    @Test
    public void anAdminOpensTheDoorOfAnOnlineDeviceAndHearsTheHubsAnswer() {
        MainActivity main = device.signIn("admin");
        // The device button of the first place, Global, opens the device list in the bottom sheet.
        places(main).getChildAt(0).findViewById(R.id.device_btn).performClick();
        RecyclerView devices = main.findViewById(R.id.device_list);
        device.runUntil("the devices", () -> devices.getChildCount() == 2);
        // Both devices are online, but only the first offers open_door.
        assertEquals(Arrays.asList("Main entrance", string(R.string.online), string(R.string.open_door),
                "Side door", string(R.string.online)), texts(devices));

        View open = devices.getChildAt(0).findViewById(R.id.access);
        open.performClick();
        device.runUntil("the door opened", () -> string(R.string.door_success).equals(
                com.quavero.mobile.host.Device.toast()));
        // The same button after the device goes offline must now get the failure toast.
        BackEnd.start().setDeviceOnline("DEV-2DTL-01", false);
        open.performClick();
        device.runUntil("the door failed", () -> string(R.string.door_fail).equals(
                com.quavero.mobile.host.Device.toast()));
    }

    @Test
    public void onlyAnAdminGetsTheDoorOfAnOnlineDeviceWithDoorControl() {
        Gson gson = new Gson();
        // The three cases: online with door control, online without it, and offline with it.
        List<Device> devices = Arrays.asList(
                gson.fromJson("{'bas_Type': 'TBS 2DT', 'isOnline': true, 'doorControl': true}", Device.class),
                gson.fromJson("{'bas_Type': 'TBS 2DT', 'isOnline': true, 'doorControl': false}", Device.class),
                gson.fromJson("{'bas_Type': 'TBS 2DT', 'isOnline': false, 'doorControl': true}", Device.class));
        // Only the first device shows the access button, and only for an admin.
        assertEquals(Arrays.asList(View.VISIBLE, View.GONE, View.GONE), doors(devices, true));
        assertEquals(Arrays.asList(View.GONE, View.GONE, View.GONE), doors(devices, false));
    }

    private static List<Integer> doors(List<Device> devices, boolean admin) {
        MainPlaceAdapter.PlaceProvider provider = new MainPlaceAdapter.PlaceProvider() {
            public List<Place> getPlaces() {
                return null;
            }

            public List<User> getUsersForPlace(int position) {
                return null;
            }

            // Ignores the position and returns the same list for any place.
            public List<Device> getDevicesForPlace(int position) {
                return devices;
            }

            public boolean isAdmin() {
                return admin;
            }
        };
        // The click listener does nothing, since only visibility is read.
        BottomSheetDeviceAdapter adapter = new BottomSheetDeviceAdapter(RuntimeEnvironment.getApplication(), 0,
                provider, id -> { });
        // A parent themed with AppTheme, so the holder's layout can resolve theme attributes when
        // it is inflated.
        FrameLayout parent = new FrameLayout(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        List<Integer> out = new ArrayList<>();
        for (int i = 0; i < devices.size(); i++) {
            // One holder per device, bound to that device's index; the access view is read through
            // the holder's b field.
            BottomSheetDeviceAdapter.DeviceViewHolder holder = adapter.onCreateViewHolder(parent, 0);
            adapter.onBindViewHolder(holder, i);
            out.add(holder.b.access.getVisibility());
        }
        return out;
    }
}

/*
 * Lists the devices of one place inside the bottom sheet, re-reading that place's devices from the
 * shared PlaceProvider for every bind and for the item count. Each row picks a picture from the
 * model code in the device's type string and shows the device name and online status. A
 * door-opening button appears only to admins, and only on online devices with door control.
 * Tapping it hands the device id to the DeviceListener.
 */
package com.quavero.mobile.ui.main.viewpager.places;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quavero.mobile.R;
import com.quavero.mobile.data.model.Device;
import com.quavero.mobile.databinding.ItemDeviceBinding;
import com.quavero.mobile.util.Logcat;
import com.quavero.mobile.util.ResourceUtil;

public class BottomSheetDeviceAdapter extends RecyclerView.Adapter<BottomSheetDeviceAdapter.DeviceViewHolder> {


    interface DeviceListener {
        void onOpenDoor(String deviceId);
    }

    private Context context;
    /**
     * Index into the provider's places list, fixed at construction. If the places list changes
     * order, this adapter keeps showing whatever sits at the old index.
     */
    private int placePosition;
    private MainPlaceAdapter.PlaceProvider provider;

    DeviceListener listener;

    public BottomSheetDeviceAdapter(Context context, int placePosition,
                          MainPlaceAdapter.PlaceProvider provider, DeviceListener listener) {
        this.context = context;
        this.placePosition = placePosition;
        this.provider = provider;
        this.listener = listener;
    }

    @Override
    public DeviceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ItemDeviceBinding listViewBinding = DataBindingUtil.inflate(inflater, R.layout.item_device,
                parent, false);
        return new DeviceViewHolder(listViewBinding);
    }

    @Override
    public void onBindViewHolder(DeviceViewHolder holder, final int position) {
        Device device = provider.getDevicesForPlace(placePosition).get(position);

        // The model code is the first word after the "TBS " prefix
        String deviceName = device.getBas_Type().replace("TBS ", "");
        // replace removes every occurrence, not only a leading one, and getBas_Type must not be
        // null. Worked example: "TBS 2DT Reader" becomes "2DT Reader", the first space is at index
        // 3, and name is "2DT". "TBS 1DC" becomes "1DC", indexOf gives -1, and the whole string is
        // kept.
        int index = deviceName.indexOf(" ");
        String name = index >= 0 ? deviceName.substring(0, index) : deviceName;
        Logcat.d(name);

        // Matching is exact and case-sensitive, so "2dt" or any unlisted code falls to the generic
        // avatar.
        switch (name) {
            case "1DC":
                holder.b.deviceImage.setImageDrawable(ResourceUtil.getDrawable(R.drawable.device_1dc));
                break;

            case "1DT":
                holder.b.deviceImage.setImageDrawable(ResourceUtil.getDrawable(R.drawable.device_1dt));
                break;

            case "2DM":
                holder.b.deviceImage.setImageDrawable(ResourceUtil.getDrawable(R.drawable.device_2dm));
                break;

            case "2DS":
                holder.b.deviceImage.setImageDrawable(ResourceUtil.getDrawable(R.drawable.device_2ds));
                break;

            case "2DT":
                holder.b.deviceImage.setImageDrawable(ResourceUtil.getDrawable(R.drawable.device_2dt));
                break;

            case "2DTL":
                holder.b.deviceImage.setImageDrawable(ResourceUtil.getDrawable(R.drawable.device_2dtl));
                break;

            case "3DT":
                holder.b.deviceImage.setImageDrawable(ResourceUtil.getDrawable(R.drawable.device_3dt));
                break;

            default:
                holder.b.deviceImage.setImageDrawable(ResourceUtil.getDrawable(R.drawable.device_avatar));
                break;

        }

        holder.b.name.setText(device.getBas_Name());
        holder.b.status.setText(ResourceUtil.getString(device.isOnline ?
                R.string.online : R.string.offline));

        // All three conditions must hold, so an offline device hides the button even for an admin.
        boolean showAccess = device.isOnline && device.doorControl && provider.isAdmin();

        holder.b.access.setVisibility(showAccess ? View.VISIBLE : View.GONE);
        // The click listener is attached on every bind, but a GONE view receives no clicks, so
        // only visible buttons can fire it.
        holder.b.access.setOnClickListener(v -> listener.onOpenDoor(device.getBas_DeviceID()));
    }

    @Override
    public int getItemCount() {
        // Fetches the place's device list again on each call, so the count always matches what
        // onBindViewHolder reads.
        return provider.getDevicesForPlace(placePosition).size();
    }

    public class DeviceViewHolder extends RecyclerView.ViewHolder {
        public ItemDeviceBinding b;

        public DeviceViewHolder(ItemDeviceBinding b) {
            super(b.getRoot());
            this.b = b;
        }
    }
}

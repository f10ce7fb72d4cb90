/*
 * Renders each place as a card showing its name, an optional embedded image, a color bar, the
 * users now present and a device button. All data comes from a PlaceProvider at bind time.
 * Expansion state is kept by position in expandedItems. Tapping a card toggles its entry and
 * rebinds that row, and a newly expanded card is scrolled to the top through the
 * LinearLayoutManager it shares with the list. The device button passes the place position to the
 * PlaceListener, which decides what to show.
 */
package com.quavero.mobile.ui.main.viewpager.places;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quavero.mobile.R;
import com.quavero.mobile.data.model.Device;
import com.quavero.mobile.data.model.Place;
import com.quavero.mobile.data.model.User;
import com.quavero.mobile.databinding.ItemPlaceBinding;
import com.quavero.mobile.util.DividerItemDecoration;
import com.quavero.mobile.util.ResourceUtil;

import java.util.HashSet;
import java.util.List;

public class MainPlaceAdapter extends RecyclerView.Adapter<MainPlaceAdapter.PlaceViewHolder> {

    public interface PlaceListener {
        void onDeviceAccess(int position);
    }

    public interface PlaceProvider {
        List<Place> getPlaces();
        List<User> getUsersForPlace(int position);
        List<Device> getDevicesForPlace(int position);
        boolean isAdmin();
    }

    LinearLayoutManager layoutManager;
    /**
     * Holds positions, not place identities, so the set does not follow places if the list changes
     * order or length.
     */
    HashSet<Integer> expandedItems = new HashSet<>();
    /**
     * Palette indexed by Place.getBas_Color(). The value must lie in 0..8, or binding throws
     * ArrayIndexOutOfBoundsException.
     */
    int[] colors = {R.color.grey_3, R.color.place_1, R.color.place_2, R.color.place_3, R.color.place_4,
            R.color.place_5, R.color.place_6, R.color.place_7, R.color.place_8};

    private Context context;
    private PlaceProvider provider;
    private PlaceListener listener;

    public MainPlaceAdapter(Context context, LinearLayoutManager manager, PlaceProvider provider,
                            PlaceListener listener) {
        this.context = context;
        this.layoutManager = manager;
        this.provider = provider;
        this.listener = listener;

        // All places start expanded
        for (int i = 0; i < provider.getPlaces().size(); i++) {
            expandedItems.add(i);
        }
    }

    @Override
    public PlaceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ItemPlaceBinding listViewBinding = DataBindingUtil.inflate(inflater, R.layout.item_place,
                parent, false);
        return new PlaceViewHolder(listViewBinding);
    }

    @Override
    public void onBindViewHolder(PlaceViewHolder holder, final int position) {
        Place place = provider.getPlaces().get(position);

        // matches requires the whole name to fit the pattern. The pattern has no regex
        // metacharacters, so this is an exact comparison with "_Default_".
        if(place.getBas_Name().matches("_Default_")) {
            holder.b.placeName.setText("Global");
        } else {
            holder.b.placeName.setText(place.getBas_Name());
        }

        if(!TextUtils.isEmpty(place.getExt_Image())) {
            // The image field holds Base64 text, decoded into raw bytes and then into a bitmap. If
            // decodeByteArray cannot read the bytes it returns null, which leaves the image view
            // visible but empty.
            byte[] decodedString = Base64.decode(place.getExt_Image(), Base64.DEFAULT);
            Bitmap bImage = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
            holder.b.placeImg.setVisibility(View.VISIBLE);
            holder.b.placeImg.setImageBitmap(bImage);
        } else {
            holder.b.placeImg.setVisibility(View.GONE);
        }

        holder.b.placeBar.setBackgroundColor(ResourceUtil.getColor(colors[place.getBas_Color()]));

        boolean empty = provider.getUsersForPlace(position).isEmpty();
        holder.b.usersLabel.setText(ResourceUtil.getString(empty ? R.string.nobody_present : R.string.now_present));

        // A new nested adapter is built on each bind, scoped to this row's position, so a recycled
        // holder never shows the users of the place it held before.
        UserAdapter userAdapter = new UserAdapter(context, position, provider);
        holder.b.userList.setAdapter(userAdapter);
        holder.b.userList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));

        // Holders are recycled, so the divider from an earlier bind is removed first. Without
        // this, each rebind would stack one more divider.
        if(holder.b.userList.getItemDecorationCount() > 0) {
            holder.b.userList.removeItemDecoration(holder.b.userList.getItemDecorationAt(0));
        }
        DividerItemDecoration itemDecoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        holder.b.userList.addItemDecoration(itemDecoration);

        holder.b.deviceBtn.setOnClickListener(v -> {
            listener.onDeviceAccess(position);
        });

        // Only the users label and the user list collapse. Name, image, color bar and device
        // button stay visible either way.
        if (expandedItems.contains(position)) {
            holder.b.usersLabel.setVisibility(View.VISIBLE);
            holder.b.userList.setVisibility(View.VISIBLE);
        } else {
            holder.b.usersLabel.setVisibility(View.GONE);
            holder.b.userList.setVisibility(View.GONE);
        }

        holder.b.getRoot().setOnClickListener(v -> {
            if (expandedItems.contains(position)) {
                expandedItems.remove(position);
                notifyItemChanged(position);
            } else {
                expandedItems.add(position);
                notifyItemChanged(position);
                // Offset 0 aligns the expanded card's top with the list's top. Collapsing a card
                // does not scroll.
                layoutManager.scrollToPositionWithOffset(position, 0);
            }
        });

    }

    @Override
    public int getItemCount() {
        return provider.getPlaces().size();
    }

    public class PlaceViewHolder extends RecyclerView.ViewHolder {
        public ItemPlaceBinding b;

        public PlaceViewHolder(ItemPlaceBinding b) {
            super(b.getRoot());
            this.b = b;
        }
    }
}

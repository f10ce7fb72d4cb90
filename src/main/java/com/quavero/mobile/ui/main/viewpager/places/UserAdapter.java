/*
 * Shows one place's users in a RecyclerView. The adapter stores only the place position and asks
 * the provider for the filtered user list on every count and bind, so rows follow the provider's
 * current data. Each row shows a picture decoded from the user's base64 image string, or a default
 * icon, along with the name and a status icon and text.
 */
package com.quavero.mobile.ui.main.viewpager.places;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.quavero.mobile.R;
import com.quavero.mobile.common.RecordContext;
import com.quavero.mobile.data.model.User;
import com.quavero.mobile.databinding.ItemUserBinding;
import com.quavero.mobile.util.TAReportUtil;

public class UserAdapter extends RecyclerView.Adapter<UserAdapter.UserViewHolder> {

    private Context context;
    /**
     * Fixed at construction; it indexes the provider's place list.
     */
    private int placePosition;
    private MainPlaceAdapter.PlaceProvider provider;

    public UserAdapter(Context context, int placePosition, MainPlaceAdapter.PlaceProvider provider) {
        this.context = context;
        this.placePosition = placePosition;
        this.provider = provider;
    }

    @Override
    public UserViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ItemUserBinding b = DataBindingUtil.inflate(inflater, R.layout.item_user, parent, false);
        return new UserViewHolder(b);
    }

    public class UserViewHolder extends RecyclerView.ViewHolder {
        public ItemUserBinding b;

        public UserViewHolder(ItemUserBinding b) {
            super(b.getRoot());
            this.b = b;
        }

    }

    @Override
    public void onBindViewHolder(final UserViewHolder holder, int position) {
        // position indexes the same filtered list whose size getItemCount reports, so users who
        // are off duty never get a row.
        User user = provider.getUsersForPlace(placePosition).get(position);
        if (!TextUtils.isEmpty(user.getExt_Image())) {
            // The image string is base64 text decoded with the default flags; an empty or null
            // string skips decoding and the default icon is shown instead.
            byte[] imageByteArray = Base64.decode(user.getExt_Image(), Base64.DEFAULT);
            Bitmap bmImage = BitmapFactory.decodeByteArray(imageByteArray, 0, imageByteArray.length);
            holder.b.userImage.setImageBitmap(bmImage);
        } else holder.b.userImage.setImageResource(R.drawable.ic_user);

        holder.b.name.setText(user.getName());
        holder.b.statusIcon.setImageDrawable(TAReportUtil.getContextIcon(RecordContext.fromValue(user.getAtt_Status())));
        holder.b.status.setText(TAReportUtil.getContextText(RecordContext.fromValue(user.getAtt_Status())));

    }

    @Override
    public int getItemCount() {
        return provider.getUsersForPlace(placePosition).size();
    }

}

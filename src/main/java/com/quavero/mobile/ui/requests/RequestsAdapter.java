/*
 * Binds each UserRequest from a RequestsProvider to an item_request row showing an icon, a title,
 * the date it was sent and a coloured state. The adapter keeps no list of its own: getItemCount
 * and onBindViewHolder both call provider.getRequests() each time, so the provider's current list
 * sets both the count and the content. Icon and title are chosen by request type, and for
 * revisions by the revision's own type, reached through getRevision. Send dates go through
 * formatDate, while requested days go through formatDay, which reads them as UTC midnights first.
 */
package com.quavero.mobile.ui.requests;

import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateFormat;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.quavero.mobile.R;
import com.quavero.mobile.TbsApp;
import com.quavero.mobile.common.RecordContext;
import com.quavero.mobile.common.RevisionType;
import com.quavero.mobile.common.UserRequestType;
import com.quavero.mobile.data.model.RequestDataDate;
import com.quavero.mobile.data.model.RequestDataRevision;
import com.quavero.mobile.data.model.UserRequest;
import com.quavero.mobile.databinding.ItemRequestBinding;
import com.quavero.mobile.util.ResourceUtil;
import com.quavero.mobile.util.TAReportUtil;

import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.LocalDate;

/**
 * One row per request: what was requested, when it was sent and its state.
 */
public class RequestsAdapter extends RecyclerView.Adapter<RequestsAdapter.RequestViewHolder> {

    /**
     * Read on every count and bind, so a list the provider rebuilds shows up here once
     * RecyclerView is told to redraw.
     */
    RequestsProvider provider;

    public RequestsAdapter(RequestsProvider provider) {
        this.provider = provider;
    }

    @Override
    public RequestViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Inflated with attachToRoot false because RecyclerView adds the row view to the parent
        // itself.
        ItemRequestBinding b = DataBindingUtil.inflate(inflater, R.layout.item_request, parent, false);
        return new RequestViewHolder(b);
    }

    @Override
    public void onBindViewHolder(RequestViewHolder holder, int position) {
        // The position indexes whatever list the provider returns at this moment.
        UserRequest request = provider.getRequests().get(position);
        holder.b.typeIcon.setImageDrawable(getIcon(request));
        holder.b.title.setText(getTitle(request));
        holder.b.time.setText(formatDate(request.getBas_Timestamp()));
        // No response yet is open (orange), 1 is approved (green) and any other value, such as 0
        // or 2, is rejected (red), the same split RequestsViewModel filters by.
        if (request.getRsp_State() == null) {
            holder.b.state.setText(ResourceUtil.getString(R.string.filter_open));
            holder.b.state.setTextColor(ResourceUtil.getColor(R.color.orange));
        } else if (request.getRsp_State() == 1) {
            holder.b.state.setText(ResourceUtil.getString(R.string.filter_approved));
            holder.b.state.setTextColor(ResourceUtil.getColor(R.color.green));
        } else {
            holder.b.state.setText(ResourceUtil.getString(R.string.filter_rejected));
            holder.b.state.setTextColor(ResourceUtil.getColor(R.color.red));
        }
    }

    @Override
    public int getItemCount() {
        return provider.getRequests().size();
    }

    /**
     * Vacation and sick leave have fixed icons; every other type takes its icon from the revision
     * data: ic_none when there is none, then Insert, Delete, and ic_update for anything else.
     */
    Drawable getIcon(UserRequest request) {
        if (request.getType() == UserRequestType.Vacation) {
            return ResourceUtil.getDrawable(R.drawable.ic_vacation);
        } else if (request.getType() == UserRequestType.Sickleave) {
            return ResourceUtil.getDrawable(R.drawable.ic_doctor);
        }
        RequestDataRevision revision = getRevision(request);
        if (revision == null) {
            return ResourceUtil.getDrawable(R.drawable.ic_none);
        } else if (revision.getType() == RevisionType.Insert) {
            return ResourceUtil.getDrawable(R.drawable.ic_new);
        } else if (revision.getType() == RevisionType.Delete) {
            return ResourceUtil.getDrawable(R.drawable.ic_delete);
        }
        // Reached for any revision type other than Insert and Delete, a null type included.
        return ResourceUtil.getDrawable(R.drawable.ic_update);
    }

    /**
     * Days off read "Vacation days 01.03.2024 to 05.03.2024"; a revision reads
     * "Work on 01.03.2024, 08:00" with the context and time of the record it asks for.
     */
    String getTitle(UserRequest request) {
        if (request.getType() == UserRequestType.Revision) {
            RequestDataRevision revision = getRevision(request);
            if (revision == null) {
                return ResourceUtil.getString(R.string.undefined);
            }
            // Only the time of day is taken in the provider's zone; the date part goes through
            // formatDate.
            DateTime time = new DateTime(revision.getBas_Timestamp(), provider.getZone());
            return TAReportUtil.getContextText(RecordContext.fromValue(revision.getBas_Context()))
                    + " " + ResourceUtil.getString(R.string.on) + " " + formatDate(revision.getBas_Timestamp())
                    + ", " + time.toString(DateFormat.is24HourFormat(TbsApp.getInstance()) ? "HH:mm" : "h:mm a");
        }
        // Any type other than Vacation that reaches this line is labelled as sick leave.
        String text = ResourceUtil.getString(request.getType() == UserRequestType.Vacation ? R.string.vacation : R.string.sick_leave);
        // Missing data or a null or empty day list leaves only the label.
        if (request.getDat_Data() != null && request.getDat_Data().getTaDaysOff() != null
                && !request.getDat_Data().getTaDaysOff().isEmpty()) {
            List<RequestDataDate> days = request.getDat_Data().getTaDaysOff();
            text += " " + formatDay(days.get(0).getDate());
            // With several days, the first and last entries form the range.
            if (days.size() > 1) {
                text += " " + ResourceUtil.getString(R.string.to) + " " + formatDay(days.get(days.size() - 1).getDate());
            }
        }
        return text;
    }

    RequestDataRevision getRevision(UserRequest request) {
        // A request without data gives null, which getIcon shows as ic_none and getTitle as the
        // undefined text.
        return request.getDat_Data() != null ? request.getDat_Data().getTaRevision() : null;
    }

    String formatDate(long millis) {
        // Date only, in numeric form, using the device locale and default zone.
        return DateUtils.formatDateTime(TbsApp.getInstance(), millis,
                DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_NUMERIC_DATE);
    }

    /**
     * Requested days are stored as UTC midnights; the UTC fields are the day.
     */
    String formatDay(long utcMidnight) {
        // For 1709251200000 (2024-03-01T00:00Z) the LocalDate is 2024-03-01, and toDate gives that
        // date's midnight in the default zone, so a device at UTC-5 shows 1 March instead of the
        // 29 February the raw millis fall on there.
        return formatDate(new LocalDate(utcMidnight, DateTimeZone.UTC).toDate().getTime());
    }

    /**
     * Keeps the binding so onBindViewHolder reaches the row's views through its fields.
     */
    public class RequestViewHolder extends RecyclerView.ViewHolder {
        public ItemRequestBinding b;

        public RequestViewHolder(ItemRequestBinding binding) {
            super(binding.getRoot());
            this.b = binding;
        }
    }

    /**
     * Supplies the filtered requests, newest first, and the zone their times are shown in.
     */
    interface RequestsProvider {

        List<UserRequest> getRequests();

        /**
         * Read here only for a revision's time of day in getTitle.
         */
        DateTimeZone getZone();
    }
}

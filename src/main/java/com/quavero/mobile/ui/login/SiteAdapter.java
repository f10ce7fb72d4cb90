/*
 * RecyclerView adapter that shows each Site as one row with its name and a type label, and reports
 * the tapped site to the SiteListener given at construction. Rows are inflated through data
 * binding, and the view holder keeps that binding for reuse.
 */
package com.quavero.mobile.ui.login;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.quavero.mobile.R;
import com.quavero.mobile.data.model.Site;
import com.quavero.mobile.databinding.ItemSiteBinding;

import java.util.ArrayList;

public class SiteAdapter extends RecyclerView.Adapter<SiteAdapter.SiteViewHolder> {

    private Context context;
    private ArrayList<Site> sites;

    SiteListener listener;

    public SiteAdapter(Context context, ArrayList<Site> sites, SiteListener listener) {
        this.context = context;
        // The list is kept as passed, not copied, so later changes to it appear after a notify
        // call.
        this.sites = sites;
        this.listener = listener;
    }

    @Override
    public SiteViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ItemSiteBinding binding = DataBindingUtil
                .inflate(inflater, R.layout.item_site, parent, false);

        return new SiteViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(SiteViewHolder holder, int position) {
        Site site = sites.get(position);

        // The click handler is set on every bind so a recycled row reports the site it now shows.
        holder.b.getRoot().setOnClickListener(view -> listener.onSiteClicked(site));

        holder.b.name.setText(site.getName());
        // Type 1 shows "HE"; any other value shows "SB".
        holder.b.type.setText(site.getType() == 1 ? "HE" : "SB");
    }

    @Override
    public int getItemCount() {
        return sites.size();
    }

    public class SiteViewHolder extends RecyclerView.ViewHolder{

        public ItemSiteBinding b;

        public SiteViewHolder(ItemSiteBinding b) {
            super(b.getRoot());

            this.b = b;
        }

    }

    public interface SiteListener {
        void onSiteClicked(Site site);
    }
}

package com.quavero.mobile.util;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;

import com.quavero.mobile.data.model.Site;
import com.quavero.mobile.databinding.DialogSitesBinding;
import com.quavero.mobile.ui.login.SiteAdapter;

import java.util.ArrayList;

public class DialogUtil {

    /**
     * Builds the site picker and shows it. The caller only sets cancelability and dismisses it,
     * from the listener, once a site is picked.
     */
    public static Dialog getSitesDialog(Context context, ArrayList<Site> sites, LayoutInflater inflater, SiteAdapter.SiteListener listener) {
        DialogSitesBinding binding = DialogSitesBinding.inflate(inflater);
        binding.siteList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        binding.siteList.setAdapter(new SiteAdapter(context, sites, listener));

        Dialog dialog = new AlertDialog.Builder(context)
                .setView(binding.getRoot())
                .create();
        dialog.show();
        return dialog;
    }
}

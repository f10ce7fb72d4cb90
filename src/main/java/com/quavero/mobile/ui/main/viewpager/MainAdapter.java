/*
 * Supplies the main screen's pager with four fragments built once in the constructor, in
 * dashboard, places, reports and settings order, which fixes each page's position. Page titles and
 * bottom icons come from casting each page to MainFragment, and the report page is reached by its
 * fixed index 2.
 */
package com.quavero.mobile.ui.main.viewpager;

import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.quavero.mobile.injection.scopes.PerActivity;
import com.quavero.mobile.ui.base.fragment.MainFragment;
import com.quavero.mobile.ui.main.viewpager.dashboard.MainDashboardFragment;
import com.quavero.mobile.ui.main.viewpager.places.MainPlaceFragment;
import com.quavero.mobile.ui.main.viewpager.reports.MainReportFragment;
import com.quavero.mobile.ui.main.viewpager.settings.MainSettingsFragment;

import java.util.ArrayList;

@PerActivity
public class MainAdapter extends FragmentStatePagerAdapter {
    /**
     * List order is page order, so getReportFragment depends on the report fragment staying at
     * index 2.
     */
    public ArrayList<Fragment> frags = new ArrayList<>();

    public MainAdapter(FragmentManager fm) {
        super(fm);
        frags.add(new MainDashboardFragment());
        frags.add(new MainPlaceFragment());
        frags.add(new MainReportFragment());
        frags.add(new MainSettingsFragment());
    }


    @Override
    public Fragment getItem(int position) {
        // Positions at or past the list size return null instead of throwing.
        if (frags.size()>position)
            return frags.get(position);
        else
            return null;
    }

    @Override
    public int getCount() {
        return frags.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // With four pages, position 4 fails this check and gets an empty title.
        if (position<getCount())
            return ((MainFragment)getItem(position)).getTitle();
        else
            return "";
    }

    @Override
    public Parcelable saveState() {
        // Returning null hands the pager no saved state bundle from this adapter.
        return null;
    }

    public int getImageId(int position) {
        return ((MainFragment)getItem(position)).getBottomIcon();
    }

    public MainReportFragment getReportFragment() {
        // Only emptiness is checked; with the constructor's four pages, index 2 holds the report
        // fragment.
        if (frags!=null && !frags.isEmpty())
        return (MainReportFragment) frags.get(2);
        else
            return null;
    }

}

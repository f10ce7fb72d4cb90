/*
 * Pager adapter for the two report pages. It creates one week fragment and one month fragment when
 * it is built and hands back those same objects from getItem. setListener wires the month page's
 * week click to the week page, moving it to the clicked week and resetting its data before passing
 * the click on. The page count is fixed at two.
 */
package com.quavero.mobile.ui.main.viewpager.reports.viewpager;

import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.quavero.mobile.injection.scopes.PerActivity;
import com.quavero.mobile.ui.base.fragment.MainFragment;
import com.quavero.mobile.ui.main.viewpager.reports.viewpager.month.MainReportMonthFragment;
import com.quavero.mobile.ui.main.viewpager.reports.viewpager.week.MainReportWeekFragment;
import com.quavero.mobile.util.Logcat;

import org.joda.time.DateTime;

@PerActivity
public class MainReportAdapter extends FragmentStatePagerAdapter{


    /**
     * Pager positions, which also serve as the indexes the fragment passes to getItem.
     */
    public static final int WEEK_INDEX = 0;
    public static final int MONTH_INDEX = 1;
    MainReportMonthFragment.OnWeekClickedListener listener;
    /**
     * Created once per adapter, so every getItem call for a position returns the same instance.
     */
    MainReportMonthFragment monthFragment = new MainReportMonthFragment();
    MainReportWeekFragment weekFragment = new MainReportWeekFragment();

    public void setListener(MainReportMonthFragment.OnWeekClickedListener listener) {
        this.listener = listener;
        // Wraps the caller's listener so the week page is updated before the caller switches the
        // pager. l is the clicked week's instant in millis, which is also logged as a DateTime.
        monthFragment.setOnWeekClickedListener(l -> {
            Logcat.d(new DateTime(l).toString());
            weekFragment.setWeek(l);
            weekFragment.resetData();
            listener.onWeekClicked(l);
        });
    }

    public MainReportAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public Fragment getItem(int position) {
        Logcat.d("I'm alive");
        switch (position) {
            // Any position other than MONTH_INDEX, including WEEK_INDEX, returns the week page.
            case MONTH_INDEX:
                return monthFragment;
            default:
                return weekFragment;
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Positions above getCount() get an empty title; every other position uses the title of
        // the page that getItem returns for it.
        return position <= getCount() ? ((MainFragment)getItem(position)).getTitle() : "";
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public Parcelable saveState() {
        // Returning null means the adapter adds no saved state to the pager's state.
        return null;
    }
}

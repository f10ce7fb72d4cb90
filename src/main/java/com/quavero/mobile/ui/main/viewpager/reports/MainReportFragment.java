/*
 * Hosts the reports tab: a pager with a week page and a month page, and tabs that switch between
 * them. onCreateView builds a MainReportAdapter, binds it to the pager and tabs, and hands the
 * progress bar to the hosting MainActivity. When a week is picked on the month page, the listener
 * set here moves the pager to the week page. update, onResume and the setThis helpers reach both
 * pages through adapter.getItem and depend on onCreateView having created the adapter. The view
 * model supplies the time zone used to find the current month.
 */
package com.quavero.mobile.ui.main.viewpager.reports;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quavero.mobile.R;
import com.quavero.mobile.databinding.FragmentReportsBinding;
import com.quavero.mobile.ui.base.fragment.MainFragment;
import com.quavero.mobile.ui.base.fragment.UpdateableFragment;
import com.quavero.mobile.ui.main.MainActivity;
import com.quavero.mobile.ui.main.viewpager.reports.viewpager.MainReportAdapter;
import com.quavero.mobile.ui.main.viewpager.reports.viewpager.month.MainReportMonthFragment;
import com.quavero.mobile.ui.main.viewpager.reports.viewpager.week.MainReportWeekFragment;
import com.quavero.mobile.util.Logcat;
import com.quavero.mobile.util.ResourceUtil;

import org.joda.time.DateTime;

public class MainReportFragment extends UpdateableFragment<FragmentReportsBinding, MainReportMvvm.ViewModel> implements MainReportMvvm.View, MainFragment {

    /**
     * Created in onCreateView; update() checks it for null, but the other methods assume it is
     * already set.
     */
    MainReportAdapter adapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragmentComponent().inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = setAndBindContentView(inflater, container, R.layout.fragment_reports, savedInstanceState);
        // Uses the child fragment manager because the week and month pages are nested inside this
        // fragment.
        adapter = new MainReportAdapter(getChildFragmentManager());
        // The adapter has already moved the week page to the clicked week, so this only has to
        // switch the pager to the week page.
        adapter.setListener(l -> {
            binding.reportPager.setCurrentItem(MainReportAdapter.WEEK_INDEX);
        });
        binding.reportPager.setAdapter(adapter);
        // Runs after setAdapter so the tabs take their labels from the adapter's getPageTitle.
        binding.reportTabs.setupWithViewPager(binding.reportPager);
        ((MainActivity) getActivity()).progressBarController.setReportProgressBar(binding.progressBar);
        // Assumes the hosting activity is a MainActivity; any other host makes the cast above
        // throw.
        return v;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Schedules the delayed week count refreshes on every resume.
        onResumeUpdate();
    }

    @Override
    public void update() {
        Logcat.d("updating");
        // getItem returns the adapter's own single instances, so both casts hold: index 0 is the
        // week page and index 1 is the month page.
        if (adapter != null) {
            ((MainReportWeekFragment) adapter.getItem(MainReportAdapter.WEEK_INDEX)).update();
            ((MainReportMonthFragment) adapter.getItem(MainReportAdapter.MONTH_INDEX)).update();
        }
        // The Handler uses the calling thread's looper, and the nested posts refresh the week
        // count twice: about 1000 ms and about 2000 ms after update() returns.
        Handler h = new Handler();
        h.postDelayed(() -> {
            if (adapter != null) ((MainReportWeekFragment) adapter.getItem(MainReportAdapter.WEEK_INDEX)).updateCount();
            h.postDelayed(() -> {
                if (adapter != null) ((MainReportWeekFragment) adapter.getItem(MainReportAdapter.WEEK_INDEX)).updateCount();
            }, 1000);
        }, 1000);
    }

    /**
     * Refreshes the counts on both pages right away, with no delay and no null check on the
     * adapter.
     */
    public void updateCount() {
        ((MainReportWeekFragment) adapter.getItem(MainReportAdapter.WEEK_INDEX)).updateCount();
        ((MainReportMonthFragment) adapter.getItem(MainReportAdapter.MONTH_INDEX)).updateCount();
    }

    /**
     * Uses the same two-step timing as update(): the week count refreshes about 1 s and again
     * about 2 s after resume, with only the week page updated.
     */
    public void onResumeUpdate() {
        Handler h = new Handler();
        h.postDelayed(() -> {
            ((MainReportWeekFragment) adapter.getItem(MainReportAdapter.WEEK_INDEX)).updateCount();
            h.postDelayed(() -> {
                ((MainReportWeekFragment) adapter.getItem(MainReportAdapter.WEEK_INDEX)).updateCount();
            }, 1000);
        }, 1000);
    }

    @Override
    public String getTitle() {
        return ResourceUtil.getString(R.string.reports);
    }

    @Override
    public int getBottomIcon() {
        return R.drawable.ic_reports;
    }

    public MainActivity getParentActivity() {
        return ((MainActivity) getActivity());
    }

    /**
     * Resets the week page to the current week, reloads it and brings it to the front.
     */
    public void setThisWeek() {
        ((MainReportWeekFragment) adapter.getItem(MainReportAdapter.WEEK_INDEX)).setThisWeek();
        ((MainReportWeekFragment) adapter.getItem(MainReportAdapter.WEEK_INDEX)).update();
        binding.reportPager.setCurrentItem(MainReportAdapter.WEEK_INDEX);
    }

    /**
     * Moves the month page to the start of the current month in the session's zone; for example,
     * at 14:30 on the 17th the rounded floor is 00:00 on the 1st, and that instant's millis are
     * passed to setMonth.
     */
    public void setThisMonth() {
        ((MainReportMonthFragment) adapter.getItem(MainReportAdapter.MONTH_INDEX)).setMonth(DateTime.now().withZone(viewModel.getZone()).monthOfYear().roundFloorCopy().getMillis());
        ((MainReportMonthFragment) adapter.getItem(MainReportAdapter.MONTH_INDEX)).update();
        binding.reportPager.setCurrentItem(MainReportAdapter.MONTH_INDEX);
    }
}

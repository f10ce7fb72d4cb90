package com.quavero.mobile.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ProgressBar;

import com.quavero.mobile.R;
import com.quavero.mobile.databinding.ActivityMainBinding;
import com.quavero.mobile.ui.base.BaseActivity;
import com.quavero.mobile.ui.base.BottomSheetFragment;
import com.quavero.mobile.ui.dailyDetail.DailyDetailActivity;
import com.quavero.mobile.ui.main.viewpager.MainAdapter;
import com.quavero.mobile.ui.main.viewpager.dashboard.MainDashboardFragment;
import com.quavero.mobile.util.DeviceUtils;
import com.quavero.mobile.util.UpdateManager;
import com.squareup.timessquare.CalendarPickerView;

import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;

import rx.Subscription;

/**
 * Main screen: the four pages in a pager switched by the bottom tabs, the bottom sheet and the
 * custom context overlay that the pages share, and the full data sync.
 */
public class MainActivity extends BaseActivity<ActivityMainBinding, MainMvvm.ViewModel>
        implements MainMvvm.View {

    public static final int RETURN_FROM_DETAIL = 100;
    /**
     * Passed to Fragment.startActivityForResult, so it must fit in 16 bits.
     */
    public static final int RETURN_FROM_PIN_SETUP = 101;

    // MainAdapter adds the reports page third.
    private static final int REPORTS_PAGE = 2;
    // Unicode first-day-of-week keywords, indexed like TAConfig.startWorkDayOfWeek (0 = Sunday).
    private static final String[] WEEK_DAYS = {"sun", "mon", "tue", "wed", "thu", "fri", "sat"};

    @Inject
    UpdateManager mUpdateManager;

    MainAdapter adapter;
    BottomSheetBehavior behavior;
    ProgressBar reportProgressBar;
    Subscription dataSubscription;
    /**
     * While true, back closes the custom context first.
     */
    boolean customContextVisible = false;
    /**
     * The socket's listeners read the stored profile, so it opens after the first full sync.
     */
    boolean websocketOpened = false;

    /**
     * Set at construction, so it is there before any page creates its view. Pages may call it off
     * the main thread, so the bars change on it.
     */
    public ProgressBarController progressBarController = new ProgressBarController() {
        @Override
        public void showProgressbar() {
            runOnUiThread(() -> setVisibility(View.VISIBLE));
        }

        @Override
        public void hideProgressbar() {
            runOnUiThread(() -> setVisibility(View.INVISIBLE));
        }

        private void setVisibility(int visibility) {
            binding.progressBar.setVisibility(visibility);
            if (reportProgressBar != null) {
                reportProgressBar.setVisibility(visibility);
            }
        }

        @Override
        public void setReportProgressBar(ProgressBar progressBar) {
            reportProgressBar = progressBar;
            // A reports page created during a load shows the load too.
            reportProgressBar.setVisibility(binding.progressBar.getVisibility());
        }
    };

    BottomSheetController bottomSheetController = new BottomSheetController() {
        @Override
        public void setBottomSheetState(int state) {
            behavior.setState(state);
        }

        @Override
        public void showCustomContext() {
            customContextVisible = true;
            binding.customContextLayout.getRoot().setVisibility(View.VISIBLE);
            binding.customContextLayout.customContext.requestFocus();
            setBottomSheetState(BottomSheetBehavior.STATE_HIDDEN);
            DeviceUtils.showKeyboard(MainActivity.this);
        }

        @Override
        public void hideCustomContext() {
            // The keyboard goes first, while the text field still has the focus.
            DeviceUtils.hideKeyboard(MainActivity.this);
            customContextVisible = false;
            binding.customContextLayout.getRoot().setVisibility(View.GONE);
            binding.customContextLayout.customContext.clearFocus();
        }

        /**
         * Rebuilds the calendar, which also clears its selection. Days with a pending vacation
         * request or a stored day off can't be picked.
         */
        @Override
        public void setDeactivatedDates() {
            final Set<LocalDate> deactivated = new HashSet<>();
            for (Long day : viewModel.getDeactivatedDates()) {
                deactivated.add(new LocalDate(day, viewModel.getSelectedOffset()));
            }
            // The calendar takes its first day of the week from the locale.
            int firstDay = viewModel.getFirstDayOfWeek();
            Locale locale = new Locale.Builder()
                    .setLocale(Locale.getDefault())
                    .setUnicodeLocaleKeyword("fw", WEEK_DAYS[firstDay >= 0 && firstDay < 7 ? firstDay : 1])
                    .build();
            CalendarPickerView calendarView = binding.bottomSheetLayout.calendarView;
            // The calendar's dates are midnights of the default zone, so their fields give the day.
            calendarView.setDateSelectableFilter(date -> !deactivated.contains(LocalDate.fromDateFields(date)));
            // From the start of last month, for sick leave already taken, to one year ahead.
            DateTime today = DateTime.now().withTimeAtStartOfDay();
            calendarView.init(today.minusMonths(1).withDayOfMonth(1).toDate(), today.plusYears(1).toDate(), locale)
                    .inMode(CalendarPickerView.SelectionMode.MULTIPLE);
        }
    };

    ReportClickListener reportClickListener = new ReportClickListener() {
        @Override
        public void onTodayClicked() {
            Intent intent = new Intent(MainActivity.this, DailyDetailActivity.class);
            intent.putExtra("extra_date_id", DateTime.now().withZone(viewModel.getSelectedOffset()).withTimeAtStartOfDay().getMillis());
            startActivityForResult(intent, RETURN_FROM_DETAIL);
        }

        @Override
        public void onWeekClicked() {
            binding.pager.setCurrentItem(REPORTS_PAGE, false);
            adapter.getReportFragment().setThisWeek();
        }

        @Override
        public void onMonthClicked() {
            binding.pager.setCurrentItem(REPORTS_PAGE, false);
            adapter.getReportFragment().setThisMonth();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityComponent().inject(this);
        setAndBindContentView(R.layout.activity_main, savedInstanceState);
        setupUI();
        loadData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (websocketOpened) {
            viewModel.refreshWebsocket();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        viewModel.closeWebsocket();
    }

    @Override
    protected void onDestroy() {
        if (dataSubscription != null) {
            dataSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The detail screens never set a result, so any result code refreshes.
        if (requestCode == RETURN_FROM_DETAIL) {
            viewModel.refreshData().subscribe(o -> mUpdateManager.update());
        }
    }

    @Override
    public void onBackPressed() {
        if (customContextVisible) {
            bottomSheetController.hideCustomContext();
        } else if (behavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetController.setBottomSheetState(BottomSheetBehavior.STATE_HIDDEN);
        } else {
            super.onBackPressed();
        }
    }

    public void setupUI() {
        adapter = new MainAdapter(getSupportFragmentManager());
        // The adapter creates its pages up front; they get the controllers before their views
        // exist.
        for (Fragment fragment : adapter.frags) {
            if (fragment instanceof BottomSheetFragment) {
                ((BottomSheetFragment) fragment).setBottomSheet(bottomSheetController,
                        binding.bottomSheetLayout, binding.customContextLayout, progressBarController);
            }
            if (fragment instanceof MainDashboardFragment) {
                ((MainDashboardFragment) fragment).setReportClickListener(reportClickListener);
            }
        }
        // All pages stay alive, so the reports page can be driven from the dashboard.
        binding.pager.setOffscreenPageLimit(adapter.getCount() - 1);
        binding.pager.setAdapter(adapter);

        for (int i = 0; i < adapter.getCount(); i++) {
            binding.tabs.addTab(binding.tabs.newTab()
                    .setText(adapter.getPageTitle(i))
                    .setIcon(adapter.getImageId(i)));
        }
        binding.tabs.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(binding.pager));
        binding.pager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(binding.tabs));

        behavior = BottomSheetBehavior.from(binding.bottomSheetLayout.getRoot());
        behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        binding.customContextLayout.getRoot().setVisibility(View.GONE);
        bottomSheetController.setDeactivatedDates();
    }

    @Override
    public void showProgressbar() {
        progressBarController.showProgressbar();
    }

    /**
     * A new load replaces one still running. On an error the progress bar goes and the stored data
     * stays on screen.
     */
    @Override
    public void loadData() {
        progressBarController.showProgressbar();
        if (dataSubscription != null) {
            dataSubscription.unsubscribe();
        }
        // 1 is a full sync. 2 means there was no selected site and login has already been opened.
        dataSubscription = viewModel.getData().subscribe(result -> {
            if (result == 1) {
                mUpdateManager.update();
                bottomSheetController.setDeactivatedDates();
                if (!websocketOpened) {
                    websocketOpened = true;
                    viewModel.openWebsocket();
                }
            }
            progressBarController.hideProgressbar();
        }, throwable -> {
            throwable.printStackTrace();
            // The pages fill from the data an earlier sync stored.
            if (viewModel.hasProfile()) {
                mUpdateManager.update();
            }
            progressBarController.hideProgressbar();
        });
    }

    public interface BottomSheetController {
        void setBottomSheetState(int state);

        void showCustomContext();

        void hideCustomContext();

        void setDeactivatedDates();
    }

    public interface ProgressBarController {
        void showProgressbar();

        void hideProgressbar();

        void setReportProgressBar(ProgressBar progressBar);
    }

    public interface ReportClickListener {
        void onTodayClicked();

        void onWeekClicked();

        void onMonthClicked();
    }
}

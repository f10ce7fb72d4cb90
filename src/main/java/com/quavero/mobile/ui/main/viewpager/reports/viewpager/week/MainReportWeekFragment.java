/*
 * Shows one week of daily reports with previous and next buttons, a worked-hours total and a
 * marker for the daily hour target. The view model holds the current week; update, resetData and
 * the navigation buttons all read its start date and labels and rebuild the list through
 * setReportList, which creates a fresh MainReportWeekAdapter each time. The adapter reports
 * today's row back through setTodaysPosition, which updateCount uses to redraw that single row.
 * Injection in onCreate has to run before onCreateView, since the click handlers and the list
 * setup use the view model.
 */
package com.quavero.mobile.ui.main.viewpager.reports.viewpager.week;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import com.quavero.mobile.R;
import com.quavero.mobile.databinding.FragmentReportsWeekBinding;
import com.quavero.mobile.ui.base.fragment.MainFragment;
import com.quavero.mobile.ui.base.fragment.UpdateableFragment;
import com.quavero.mobile.ui.dailyDetail.DailyDetailActivity;
import com.quavero.mobile.ui.main.MainActivity;
import com.quavero.mobile.util.Logcat;
import com.quavero.mobile.util.ResourceUtil;

import java.math.BigDecimal;

public class MainReportWeekFragment extends UpdateableFragment<FragmentReportsWeekBinding, MainReportWeekMvvm.ViewModel> implements MainReportWeekMvvm.View, MainFragment{

    MainReportWeekAdapter adapter;

    /**
     * Stays -1 until the adapter binds a row for today; updateCount does nothing while it is -1.
     */
    int todaysPosition = -1;

    public void setTodaysPosition(int todaysPosition) {
        this.todaysPosition = todaysPosition;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the view model and update manager before onCreateView, which uses them.
        fragmentComponent().inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = setAndBindContentView(inflater, container, R.layout.fragment_reports_week, savedInstanceState);

        // Each button moves the view model's week first, then rebuilds rows and labels from the
        // new start date.
        binding.previous.setOnClickListener(v -> {
            viewModel.previousWeek();
            resetData();
        });

        binding.next.setOnClickListener(v -> {
            viewModel.nextWeek();
            resetData();
        });

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void update() {
        // Returns early when called before injection has set the view model.
        if (viewModel == null ) return;
        viewModel.update();
        setReportList(viewModel.getStartDate());
        binding.worked.setText(viewModel.getWorkedHours());
        binding.hourMark.setText(viewModel.getDailyHoursLabel());
        binding.weekLabelBottom.setText(viewModel.getWeekLabel());
    }

    /**
     * Redraws only today's row and the worked total, so a running timer can refresh without
     * rebuilding the list; this needs a binding, an adapter and a known today position.
     */
    public void updateCount(){
        if(binding !=null && adapter!=null && todaysPosition != -1){
            adapter.notifyItemChanged(todaysPosition);
            binding.worked.setText(viewModel.getWorkedHours());
        }else{
            Logcat.d("nope");
        }
    }

    public void setReportList(long startDate){
        // Days after today are ignored; other days open the detail screen through the activity, so
        // the result returns with RETURN_FROM_DETAIL.
        adapter = new MainReportWeekAdapter(this, startDate, viewModel.getReportProvider(), date -> {
            Logcat.d(date);
            if(!viewModel.isAfterToday(date)){
                Intent intent = new Intent(getActivity(), DailyDetailActivity.class);
                intent.putExtra("extra_date_id", date);
                getActivity().startActivityForResult(intent, MainActivity.RETURN_FROM_DETAIL);
            }
        });
        binding.reportsMainList.setAdapter(adapter);
        binding.reportsMainList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // Waits for layout because the marker position needs the list's measured width; the
        // listener removes itself after its first run.
        binding.reportsMainList.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The marker is shown only when the daily target is below the bar maximum, so that
                // it falls inside the bar.
                if(viewModel.getReportProvider().getMaxDuration() > viewModel.getDailyHoursMillis()){
                    binding.hourMark.setVisibility(View.VISIBLE);
                    binding.hourLine.setVisibility(View.VISIBLE);

                    // place the daily-hours marker proportionally across the list width
                    float rate = ((float)viewModel.getDailyHoursMillis() / (float)viewModel.getReportProvider().getMaxDuration());
                    // Truncates the ratio to two decimals: 8 h of 9.6 h is 0.8333333, kept as
                    // 0.83, so on a 1000 px wide list the line sits at 830 px.
                    BigDecimal bd = new BigDecimal(Float.toString(rate));
                    bd = bd.setScale(2, BigDecimal.ROUND_DOWN);
                    float position = bd.floatValue() * binding.reportsMainList.getWidth();

                    // Seven 56dp rows plus an 8dp margin; the line is drawn 40dp shorter than
                    // that.
                    int height = (ResourceUtil.getSize(R.dimen.size_56dp)*7) + ResourceUtil.getSize(R.dimen.margin_8dp);

                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.hourLine.getLayoutParams();
                    params.height = height - ResourceUtil.getSize(R.dimen.margin_40dp);
                    params.leftMargin = (int)position;
                    binding.hourLine.setLayoutParams(params);

                    binding.hourLine.invalidate();

                    RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) binding.hourMark.getLayoutParams();
                    // Centres the label on the line by subtracting half of its width.
                    params2.leftMargin = (int)(position - (binding.hourMark.getWidth()/2f));
                    binding.hourMark.setLayoutParams(params2);

                    binding.hourMark.invalidate();
                }else{
                    binding.hourMark.setVisibility(View.GONE);
                    binding.hourLine.setVisibility(View.GONE);
                }
                binding.reportsMainList.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

    }

    /**
     * Changes the week in the view model only; the list is rebuilt by the next update or
     * resetData.
     */
    public void setWeek(long startDate){
        viewModel.setStartDate(startDate);
    }

    public void setThisWeek(){
        viewModel.setThisWeek();
    }

    /**
     * Rebuilds the list and refreshes the week label and worked total without calling
     * viewModel.update().
     */
    public void resetData(){
        setReportList(viewModel.getStartDate());
        binding.weekLabelBottom.setText(viewModel.getWeekLabel());
        binding.worked.setText(viewModel.getWorkedHours());
    }

    @Override
    public String getTitle() {
        return ResourceUtil.getString(R.string.week);
    }

    public MainActivity getParentActivity() {
        return (MainActivity) getActivity();
    }

    @Override
    public int getBottomIcon() {
        return R.drawable.ic_reports;
    }
}

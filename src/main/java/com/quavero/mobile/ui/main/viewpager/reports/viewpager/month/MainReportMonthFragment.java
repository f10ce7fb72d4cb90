/*
 * Hosts the month report list with previous and next buttons, a worked-hours total and a month
 * label. Every navigation and every update() first changes the view model, then rebuilds the
 * adapter from the view model's start date, and then refreshes the labels, so the view model must
 * be current before setReportList runs. The adapter passes today's row back through
 * setTodaysPosition, which lets updateCount rebind only that row and the total.
 */
package com.quavero.mobile.ui.main.viewpager.reports.viewpager.month;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quavero.mobile.R;
import com.quavero.mobile.databinding.FragmentReportsWeekBinding;
import com.quavero.mobile.ui.base.fragment.MainFragment;
import com.quavero.mobile.ui.base.fragment.UpdateableFragment;
import com.quavero.mobile.ui.main.MainActivity;
import com.quavero.mobile.util.ResourceUtil;

public class MainReportMonthFragment extends UpdateableFragment<FragmentReportsWeekBinding, MainReportMonthMvvm.ViewModel>
        implements MainReportMonthMvvm.View, MainFragment {
    OnWeekClickedListener onWeekClickedListener;
    MainReportMonthAdapter adapter;
    /**
     * -1 means no row has been bound as today. Otherwise it holds the row index the adapter last
     * reported.
     */
    public int todaysPosition = -1;

    public void setTodaysPosition(int todaysPosition) {
        this.todaysPosition = todaysPosition;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection sets viewModel, which onCreateView and update() rely on.
        fragmentComponent().inject(this);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = setAndBindContentView(inflater, container, R.layout.fragment_reports_week, savedInstanceState);
        // The month moves first so the new adapter and labels read the new startDate and reports.
        binding.previous.setOnClickListener(view -> {
            viewModel.previousMonth();
            setReportList(viewModel.getStartDate());
            binding.weekLabelBottom.setText(viewModel.getMonthLabel());
            binding.worked.setText(viewModel.getWorkedHours());

        });
        binding.next.setOnClickListener(view -> {
            viewModel.nextMonth();
            setReportList(viewModel.getStartDate());
            binding.weekLabelBottom.setText(viewModel.getMonthLabel());
            binding.worked.setText(viewModel.getWorkedHours());
        });

        return root;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void update() {
        // update() can arrive before injection, and then it does nothing.
        if (viewModel == null) return;
        viewModel.update();
        setReportList(viewModel.getStartDate());
        binding.worked.setText(viewModel.getWorkedHours());
        binding.weekLabelBottom.setText(viewModel.getMonthLabel());
        // The text is set here, but setReportList hides the hour mark.
        binding.hourMark.setText(viewModel.getDailyHoursLabel());
    }

    public void updateCount() {
        // This returns early before the view or the list exists.
        if (binding == null || adapter == null) return;
        if (todaysPosition != -1) {
            // Only today's row is rebound, so its bar and the total can reflect timer time without
            // redrawing the whole month.
            adapter.notifyItemChanged(todaysPosition);
            binding.worked.setText(viewModel.getWorkedHours());
        }
    }

    public void setReportList(long startDate) {
        // A new adapter is built for each call. A click maps the row to its week start through the
        // view model, so onWeekClickedListener must be set before any click.
        this.adapter = new MainReportMonthAdapter(this, startDate, viewModel.getReportProvider(), position -> onWeekClickedListener.onWeekClicked(viewModel.getWeekStart(position)));
        binding.reportsMainList.setAdapter(adapter);
        binding.reportsMainList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        binding.hourMark.setVisibility(View.GONE);
        binding.hourLine.setVisibility(View.GONE);
    }

    @Override
    public String getTitle() {
        return ResourceUtil.getString(R.string.month);
    }

    @Override
    public int getBottomIcon() {
        return R.drawable.ic_reports;
    }

    /**
     * This only stores the start. The list changes on the next update() or setReportList.
     */
    public void setMonth(Long startDate) {
        viewModel.setStartDate(startDate);
    }

    public MainActivity getParentActivity() {
        // The hosting activity must be a MainActivity, or the cast throws.
        return (MainActivity) getActivity();
    }

    public void setOnWeekClickedListener(OnWeekClickedListener onWeekClickedListener) {
        this.onWeekClickedListener = onWeekClickedListener;
    }

    public interface OnWeekClickedListener {
        void onWeekClicked(long startDate);
    }


}

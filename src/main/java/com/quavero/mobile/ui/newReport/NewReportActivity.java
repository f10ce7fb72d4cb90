/*
 * Screen for creating a record: it reads a date and hour from its intent, hands them to the view
 * model, then shows a time picker and a two-column grid of contexts. Picker changes go to the view
 * model's setTime, and tapping a context fires the view model's listener, which submits the record
 * and calls back into finishActivity or toggleProgressBar. The view model must be injected and
 * updated before setupUI, because the picker's starting hour comes from viewModel.getHour.
 */
package com.quavero.mobile.ui.newReport;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.format.DateFormat;
import android.view.MenuItem;

import com.quavero.mobile.R;
import com.quavero.mobile.common.RecordContext;
import com.quavero.mobile.databinding.ActivityNewRecordBinding;
import com.quavero.mobile.ui.base.BaseActivity;
import com.quavero.mobile.util.ResourceUtil;

import org.joda.time.DateTime;

public class NewReportActivity extends BaseActivity<ActivityNewRecordBinding, NewReportMvvm.ViewModel> implements NewReportMvvm.View {


    ContextAdapter adapter;
    DateTime selectedHour;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityComponent().inject(this);
        setAndBindContentView(R.layout.activity_new_record, savedInstanceState);
        // Missing extras fall back to hour 0 and date id -1.
        int position = getIntent().getIntExtra("extra_hour_position", 0);
        long dateId = getIntent().getLongExtra("extra_date_id", -1L);
        // Must run before setupUI so that a selected time exists when the picker reads its hour.
        viewModel.update(dateId, position);
        setupUI();

    }


    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);

    }

    public void setupUI() {
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setToolbarColor(binding.toolbar);
        setTitle(ResourceUtil.getString(R.string.create_new_record));
        binding.timePicker.setIs24HourView(DateFormat.is24HourFormat(this));
        // Each picker change recomputes the view model's selected time and the report's timestamp.
        binding.timePicker.setOnTimeChangedListener((view, hourOfDay, minute) -> viewModel.setTime(hourOfDay, minute));
        binding.timePicker.setCurrentHour(viewModel.getHour());
        // The minute starts at 0, matching the zeroed minute the view model sets in update.
        binding.timePicker.setCurrentMinute(0);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            // The last listed context spans the full row.
            @Override
            public int getSpanSize(int position) {
                // Position length-2 is the last cell the adapter shows, because it hides the final
                // enum value; giving that cell both spans puts it on its own row. With 6 enum
                // values the cells are 0 to 4, and cell 4 fills the row.
                if (position == RecordContext.values().length - 2) {
                    return 2;
                } else {
                    return 1;
                }
            }
        });

        if (binding.list.getItemDecorationCount() > 0) {
            binding.list.removeItemDecoration(binding.list.getItemDecorationAt(0));
        }
        binding.list.setLayoutManager(layoutManager);
        adapter = new ContextAdapter(viewModel.getListener());
        binding.list.setAdapter(adapter);


    }

    public void updateAdapter() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }


    @Override
    public void finishActivity() {

        finish();
    }

    @Override
    public void toggleProgressBar(boolean show) {
        // Wrapped in runOnUiThread so it can be called from any thread; hiding uses INVISIBLE,
        // which keeps the bar's layout space.
        runOnUiThread(() -> binding.progressBar.setVisibility(show ? android.view.View.VISIBLE : android.view.View.INVISIBLE));
    }
}

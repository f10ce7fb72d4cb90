/*
 * Shows one day's reports grouped by hour, lets the user step between days, and opens a bottom
 * sheet to undo, edit or delete the report that was tapped. The view model holds the current day
 * and the selected report; each change goes through one of its observables, and on success the day
 * is reloaded, the list adapter is rebuilt and the worked-hours label is recoloured. Editing swaps
 * the sheet's action buttons for a grid of RecordContext tiles, and picking a tile sends the edit.
 * setupUI, which creates the sheet behavior, runs in onCreate before onResume calls setList, and
 * the controller, onPause and onBackPressed all use that behavior.
 */
package com.quavero.mobile.ui.dailyDetail;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;
import com.quavero.mobile.R;
import com.quavero.mobile.common.RecordContext;
import com.quavero.mobile.data.model.TAReport;
import com.quavero.mobile.databinding.ActivityDailyDetailBinding;
import com.quavero.mobile.ui.base.BaseActivity;
import com.quavero.mobile.ui.newReport.NewReportActivity;
import com.quavero.mobile.util.DeviceUtils;
import com.quavero.mobile.util.Logcat;
import com.quavero.mobile.util.ResourceUtil;

import org.joda.time.DateTime;

import rx.android.schedulers.AndroidSchedulers;

public class DailyDetailActivity extends BaseActivity<ActivityDailyDetailBinding, DailyDetailMvvm.ViewModel>
        implements DailyDetailMvvm.View {

    /**
     * Replaced by setList on every resume and after every edit, undo or delete, so any expanded
     * rows start collapsed again; the delete handler collapses a row through this field after it
     * has been replaced.
     */
    DailyDetailAdapter adapter;
    /**
     * Assigned in setBottomSheet; the controller and onBackPressed dereference it, so setupUI must
     * have run before either is used.
     */
    BottomSheetBehavior behavior;
    Dialog deleteDialog;
    /**
     * Stays true until the first resume has scrolled to the first hour with records; stepping to
     * another day also clears it.
     */
    boolean shouldScroll = true;
    /**
     * Hour position of the report last opened in the sheet, -1 until a report is tapped; the
     * delete handler passes it to the view model and uses it to collapse that row.
     */
    int selectedPosition = -1;
    /**
     * Set and cleared only by the controller; while true, sheet slides leave the overlay alone and
     * Back closes the custom context before anything else.
     */
    boolean customContextVisible = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityComponent().inject(this);
        setAndBindContentView(R.layout.activity_daily_detail, savedInstanceState);
        // The extra holds epoch millis; without it the day defaults to the start of today in the
        // view model's zone.
        long date = getIntent().getLongExtra("extra_date_id", DateTime.now()
                .withZone(viewModel.getZone()).withTimeAtStartOfDay().getMillis());
        // Must come before setupUI, which reads the date label, worked hours and isToday from the
        // view model.
        viewModel.update(date);
        setupUI();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        // Home goes through onBackPressed, so it can close the custom context or the expanded
        // sheet instead of leaving the screen.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on each resume picks up reports created in NewReportActivity after returning
        // from it.
        viewModel.update();
        setList();
        // Worked hours turn red when the day's report is not valid and grey otherwise; the same
        // rule is repeated after every change below.
        binding.worked.setTextColor(ResourceUtil
                .getColor(viewModel.getDailyReport().isValidReport() ? R.color.grey_5 : R.color.red));
        binding.worked.setText(viewModel.getWorkedHours());
        // Scroll to the first item with records, only on the first resume
        if (shouldScroll) {
            Logcat.d(viewModel.getIndexOfFirst());
            // The 200 ms delay gives the list time to lay out before the row at getIndexOfFirst is
            // read; its Y inside the list becomes the scroll offset of the outer scroll view.
            new Handler().postDelayed(() -> binding.scrollview.scrollTo(0,
                    (int) binding.list.getChildAt(viewModel.getIndexOfFirst()).getY()), 200);
            shouldScroll = false;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hiding the sheet on pause means it does not reappear open when the screen returns.
        controller.setBottomSheetState(BottomSheetBehavior.STATE_HIDDEN);
    }

    @Override
    public void onBackPressed() {
        // Back closes the top layer first: the custom context, then an expanded sheet, and only
        // then the activity.
        if (customContextVisible) {
            controller.hideCustomContext();
        } else if (behavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            controller.setBottomSheetState(BottomSheetBehavior.STATE_HIDDEN);
        } else {
            super.onBackPressed();
        }
    }

    public void setupUI() {
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setToolbarColor(binding.toolbar);
        setTitle(ResourceUtil.getString(R.string.daily_reports));
        setBottomSheet();
        // INVISIBLE keeps the button's space in the layout while preventing a step past today.
        binding.next.setVisibility(viewModel.isToday() ? View.INVISIBLE : View.VISIBLE);
        binding.next.setOnClickListener((view) -> {
            // After a day change the rows are collapsed and rebound, then scrolled without the
            // delay used in onResume; clearing shouldScroll stops a later resume from scrolling
            // again.
            viewModel.nextDay();
            adapter.collapseAll();
            adapter.notifyDataSetChanged();
            binding.scrollview.scrollTo(0,
                    (int) binding.list.getChildAt(viewModel.getIndexOfFirst()).getY());
            shouldScroll = false;
            binding.worked.setTextColor(ResourceUtil
                    .getColor(viewModel.getDailyReport().isValidReport() ? R.color.grey_5 : R.color.red));
            binding.worked.setText(viewModel.getWorkedHours());
            binding.dayLabel.setText(viewModel.getDateLabel());
            binding.dayLabelBottom.setText(viewModel.getDateLabel());
            binding.next.setVisibility(viewModel.isToday() ? View.INVISIBLE : View.VISIBLE);
        });
        // Mirrors the next-day handler for the previous day, refreshing the same labels and
        // showing the next button again unless the new day is today.
        binding.previous.setOnClickListener((view) -> {
            viewModel.previousDay();
            adapter.collapseAll();
            adapter.notifyDataSetChanged();
            binding.scrollview.scrollTo(0,
                    (int) binding.list.getChildAt(viewModel.getIndexOfFirst()).getY());
            shouldScroll = false;
            binding.worked.setTextColor(ResourceUtil
                    .getColor(viewModel.getDailyReport().isValidReport() ? R.color.grey_5 : R.color.red));
            binding.worked.setText(viewModel.getWorkedHours());
            binding.dayLabel.setText(viewModel.getDateLabel());
            binding.dayLabelBottom.setText(viewModel.getDateLabel());
            binding.next.setVisibility(viewModel.isToday() ? View.INVISIBLE : View.VISIBLE);
        });
        binding.dayLabel.setText(viewModel.getDateLabel());
        binding.dayLabelBottom.setText(viewModel.getDateLabel());
        binding.worked.setTextColor(ResourceUtil
                .getColor(viewModel.getDailyReport().isValidReport() ? R.color.grey_5 : R.color.red));
        binding.worked.setText(viewModel.getWorkedHours());
    }

    public void setList() {
        adapter = new DailyDetailAdapter(this, viewModel.getProvider(), new DailyDetailAdapter.ReportListener() {
            @Override
            public void onReportClicked(TAReport report, int selectedPosition) {
                // Reports with a revision or marked forced do not open the sheet; the tap is
                // ignored.
                if (!report.getHasRevision() && !report.getForced()) {
                    viewModel.selectReport(report);
                    binding.bottomSheetLayout.getRoot().setVisibility(View.VISIBLE);
                    // Updated reports offer undo, edit and delete; deleted ones offer only undo;
                    // all others offer edit and delete.
                    if (report.isUpdated()) {
                        binding.bottomSheetLayout.undo.setVisibility(View.VISIBLE);
                        binding.bottomSheetLayout.edit.setVisibility(View.VISIBLE);
                        binding.bottomSheetLayout.delete.setVisibility(View.VISIBLE);
                    } else if (report.isDeleted()) {
                        binding.bottomSheetLayout.undo.setVisibility(View.VISIBLE);
                        binding.bottomSheetLayout.edit.setVisibility(View.GONE);
                        binding.bottomSheetLayout.delete.setVisibility(View.GONE);
                    } else {
                        binding.bottomSheetLayout.undo.setVisibility(View.GONE);
                        binding.bottomSheetLayout.edit.setVisibility(View.VISIBLE);
                        binding.bottomSheetLayout.delete.setVisibility(View.VISIBLE);
                    }
                    controller.setBottomSheetState(BottomSheetBehavior.STATE_EXPANDED);
                    // Kept for the delete confirmation, which runs later and needs the tapped
                    // hour.
                    DailyDetailActivity.this.selectedPosition = selectedPosition;
                }
            }

            @Override
            public void onReportLongClicked(int position) {
                // A long press opens NewReportActivity for that hour of the shown day; onResume
                // reloads the list on return.
                Intent intent = new Intent(DailyDetailActivity.this, NewReportActivity.class);
                intent.putExtra("extra_hour_position", position);
                intent.putExtra("extra_date_id", viewModel.getDate());
                startActivity(intent);
            }
        });
        binding.list.setAdapter(adapter);
        binding.list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // With no item animator, adapter changes show at once; nested scrolling is turned off so
        // the outer scroll view, which the scrollTo calls move, does all the scrolling.
        binding.list.setItemAnimator(null);
        ViewCompat.setNestedScrollingEnabled(binding.list, false);
    }

    public void setBottomSheet() {
        // Set Initial Overlay Alpha
        binding.overlay.setAlpha(0);
        behavior = BottomSheetBehavior.from(binding.bottomSheetLayout.bottomSheet);
        // Set Behavior Callbacks
        behavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                // slideOffset is 0 at the collapsed height, grows toward 1 when expanded and goes
                // negative toward hidden; the overlay's alpha follows it but the overlay only
                // shows above 0.1, so an offset of 0.05 leaves it gone.
                if (!customContextVisible) {
                    binding.overlay.setAlpha(slideOffset);
                    if (slideOffset > 0.1) {
                        binding.overlay.setVisibility(View.VISIBLE);
                    } else {
                        binding.overlay.setVisibility(View.GONE);
                    }
                }
            }
        });
        // Set Overlay Click Listener
        binding.overlay.setOnClickListener((view) -> {
            // Tapping the overlay hides the sheet and puts it back on the action buttons, so the
            // next open does not start on the context grid.
            Logcat.d("hey there");
            binding.overlay.requestFocus();
            behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            binding.bottomSheetLayout.actionLayout.setVisibility(View.VISIBLE);
            binding.bottomSheetLayout.contextLayout.setVisibility(View.GONE);
        });
        // Set Context Adapter
        BottomSheetContextAdapter adapter = new BottomSheetContextAdapter(new BottomSheetContextAdapter.ContextListener() {
            @Override
            public void onContextClicked(RecordContext context) {
                binding.progressBar.setVisibility(View.VISIBLE);
                controller.setBottomSheetState(BottomSheetBehavior.STATE_HIDDEN);
                binding.bottomSheetLayout.actionLayout.setVisibility(View.VISIBLE);
                binding.bottomSheetLayout.contextLayout.setVisibility(View.GONE);
                // The selected report is edited with the chosen context and null as the second
                // argument; the sheet is hidden and the progress bar stays up until the result
                // arrives.
                subscribe(viewModel.editSelectedReport(context, null)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe((update) -> runOnUiThread(() -> {
                            // The day is reloaded and its validity and hours read before setList
                            // replaces the adapter, then the label is refreshed.
                            viewModel.update();
                            boolean isValid = viewModel.getDailyReport().isValidReport();
                            String workedHours = viewModel.getWorkedHours();
                            setList();
                            binding.worked.setTextColor(ResourceUtil
                                    .getColor(isValid ? R.color.grey_5 : R.color.red));
                            binding.worked.setText(workedHours);
                            binding.progressBar.setVisibility(View.INVISIBLE);
                        }), throwable -> {
                            // On failure the error is logged to Crashlytics and shown as a toast;
                            // the list is left as it was.
                            Crashlytics.logException((Throwable) throwable);
                            ((Throwable) throwable).printStackTrace();
                            runOnUiThread(() -> {
                                Toast.makeText(DailyDetailActivity.this, ResourceUtil.getString(R.string.error_create_request), Toast.LENGTH_SHORT).show();
                                binding.progressBar.setVisibility(View.INVISIBLE);
                            });
                        }));
            }

            @Override
            public boolean onContextLongClick(RecordContext context) {
                // Returning false leaves long presses unconsumed, so they do nothing here.
                return false;
            }
        });
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // This is the last tile the context adapter shows, so it spans both columns; with
                // six constants, tiles 0 to 3 fill two rows and tile 4 takes a full row.
                return position == RecordContext.values().length - 2 ? 2 : 1;
            }
        });
        // At most one existing decoration is removed before the adapter is attached.
        if (binding.bottomSheetLayout.contextList.getItemDecorationCount() > 0) {
            binding.bottomSheetLayout.contextList.removeItemDecoration(
                    binding.bottomSheetLayout.contextList.getItemDecorationAt(0));
        }
        binding.bottomSheetLayout.contextList.setAdapter(adapter);
        binding.bottomSheetLayout.contextList.setLayoutManager(layoutManager);
        // The sheet starts hidden and opens only when a report is tapped.
        behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        binding.bottomSheetLayout.undo.setOnClickListener((v) -> {
            controller.setBottomSheetState(BottomSheetBehavior.STATE_HIDDEN);
            runOnUiThread(() -> binding.progressBar.setVisibility(View.VISIBLE));
            // Undo runs only when a report time is selected; the result is not moved to the main
            // thread, so the UI work is posted with runOnUiThread.
            if (viewModel.getSelectedReportTime() != null) {
                subscribe(viewModel.undoSelectedRequest().subscribe((done) -> {
                    try {
                        runOnUiThread(() -> {
                            viewModel.update();
                            boolean isValid = viewModel.getDailyReport().isValidReport();
                            String workedHours = viewModel.getWorkedHours();
                            setList();
                            binding.worked.setTextColor(ResourceUtil
                                    .getColor(isValid ? R.color.grey_5 : R.color.red));
                            binding.worked.setText(workedHours);
                            binding.progressBar.setVisibility(View.INVISIBLE);
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }, throwable -> {
                    Crashlytics.logException((Throwable) throwable);
                    ((Throwable) throwable).printStackTrace();
                    runOnUiThread(() -> binding.progressBar.setVisibility(View.INVISIBLE));
                }));
            }
        });
        // Edit keeps the sheet open but swaps the action buttons for the context grid; picking a
        // tile sends the edit.
        binding.bottomSheetLayout.edit.setOnClickListener((v) -> {
            binding.bottomSheetLayout.actionLayout.setVisibility(View.GONE);
            binding.bottomSheetLayout.contextLayout.setVisibility(View.VISIBLE);
        });
        binding.bottomSheetLayout.delete.setOnClickListener((v) -> {
            // Delete needs a selected report; the sheet hides and a confirmation dialog names the
            // report's time.
            if (viewModel.getSelectedReportTime() != null) {
                controller.setBottomSheetState(BottomSheetBehavior.STATE_HIDDEN);
                Logcat.d(viewModel.getSelectedReportTime());
                deleteDialog = new AlertDialog.Builder(this).setMessage(String.format(ResourceUtil.getString(R.string.msg_delete), viewModel.getSelectedReportTime())).setPositiveButton(ResourceUtil.getString(R.string.yes), (dialog, which) -> {
                    runOnUiThread(() -> binding.progressBar.setVisibility(View.VISIBLE));
                    subscribe(viewModel.deleteSelectedReport(selectedPosition).subscribe((done) -> runOnUiThread(() -> {
                        viewModel.update();
                        // Read after reloading but before setList; when the tapped hour holds one
                        // report or none, the new adapter collapses that row.
                        boolean hasMoreReports = viewModel.getProvider().getReportsForHour(selectedPosition).size() > 1;
                        boolean isValid = viewModel.getDailyReport().isValidReport();
                        String workedHours = viewModel.getWorkedHours();
                        setList();
                        if (!hasMoreReports) {
                            this.adapter.collapseItem(selectedPosition);
                        }
                        binding.worked.setTextColor(ResourceUtil
                                .getColor(isValid ? R.color.grey_5 : R.color.red));
                        binding.worked.setText(workedHours);
                        binding.progressBar.setVisibility(View.INVISIBLE);
                    }), throwable -> {
                        Crashlytics.logException((Throwable) throwable);
                        ((Throwable) throwable).printStackTrace();
                        runOnUiThread(() -> binding.progressBar.setVisibility(View.INVISIBLE));
                    }));
                }).setNegativeButton(ResourceUtil.getString(R.string.no), (dialog, which) -> deleteDialog.dismiss()).create();
                deleteDialog.show();
            }
        });
        binding.bottomSheetLayout.cancel.setOnClickListener((v) -> {
            // Cancel collapses the sheet rather than hiding it.
            behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        });
    }

    /**
     * Created as a field initializer before onCreate, which is fine because behavior is read only
     * when a method is called.
     */
    BottomSheetController controller = new BottomSheetController() {
        @Override
        public void setBottomSheetState(int state) {
            behavior.setState(state);
        }

        @Override
        public void showCustomContext() {
            // The flag is set before the sheet is hidden so the slide callback leaves the overlay
            // alone; the sheet is reset to its action buttons for its next open.
            customContextVisible = true;
            binding.customContextLayout.getRoot().setVisibility(View.VISIBLE);
            binding.customContextLayout.customContext.requestFocus();
            binding.bottomSheetLayout.getRoot().setVisibility(View.GONE);
            setBottomSheetState(BottomSheetBehavior.STATE_HIDDEN);
            binding.bottomSheetLayout.actionLayout.setVisibility(View.VISIBLE);
            binding.bottomSheetLayout.contextLayout.setVisibility(View.GONE);
            DeviceUtils.showKeyboard(DailyDetailActivity.this);
        }

        @Override
        public void hideCustomContext() {
            // The overlay fades out over 100 ms and only then becomes GONE; clearing the flag lets
            // later sheet slides drive the overlay again.
            DeviceUtils.hideKeyboard(DailyDetailActivity.this);
            customContextVisible = false;
            binding.overlay.animate().alpha(0).setDuration(100).withEndAction(() ->
                    binding.overlay.setVisibility(View.GONE));
            binding.customContextLayout.getRoot().setVisibility(View.GONE);
            binding.customContextLayout.customContext.clearFocus();
        }
    };

    /**
     * Groups the operations on the bottom sheet and the custom context panel behind one object.
     */
    public interface BottomSheetController {
        void setBottomSheetState(int state);

        void showCustomContext();

        void hideCustomContext();
    }
}

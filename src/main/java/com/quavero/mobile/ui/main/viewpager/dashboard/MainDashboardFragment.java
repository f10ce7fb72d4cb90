/*
 * Drives the dashboard page: today's worked time and current record context at the top, weekly and
 * monthly hours with progress views and vacation and sick-day counts at the bottom, and a list of
 * requests. update() asks the view model to refresh, then on the main thread fetches items and
 * rebinds the top, the bottom and the request list. The stopwatch listener keeps the labels moving
 * between refreshes. The host activity must call setBottomSheet before any bottom sheet action
 * works, because every sheet handler checks for or uses the controller and binding it stores. From
 * the sheet the user creates a time record for a context, with optional custom text on long click,
 * or sends a vacation or sick request for calendar dates. Record results return through
 * onCreateSuccess or onCreateFailure, which reset the custom input and hide the progress bar.
 */
package com.quavero.mobile.ui.main.viewpager.dashboard;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;
import com.quavero.mobile.R;
import com.quavero.mobile.common.RecordContext;
import com.quavero.mobile.common.UserRequestType;
import com.quavero.mobile.data.model.TAReport;
import com.quavero.mobile.databinding.FragmentDashboardBinding;
import com.quavero.mobile.databinding.LayoutCustomContextBinding;
import com.quavero.mobile.databinding.LayoutMainBottomSheetBinding;
import com.quavero.mobile.ui.base.BottomSheetFragment;
import com.quavero.mobile.ui.base.fragment.MainFragment;
import com.quavero.mobile.ui.base.fragment.UpdateableFragment;
import com.quavero.mobile.ui.daysOff.DaysOffActivity;
import com.quavero.mobile.ui.main.MainActivity;
import com.quavero.mobile.ui.requests.RequestsActivity;
import com.quavero.mobile.util.DividerItemDecoration;
import com.quavero.mobile.util.Logcat;
import com.quavero.mobile.util.ResourceUtil;
import com.quavero.mobile.util.TAReportUtil;

import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

import rx.android.schedulers.AndroidSchedulers;

public class MainDashboardFragment extends UpdateableFragment<FragmentDashboardBinding, MainDashboardMvvm.ViewModel> implements MainDashboardMvvm.View, MainFragment, BottomSheetFragment, MainDashboardViewModel.CreateRecordListener {
    /**
     * Set through setReportClickListener; the time, week and month taps check it for null, so they
     * do nothing until it is set.
     */
    MainActivity.ReportClickListener reportClickListener;
    /**
     * This and the next three fields stay null until setBottomSheet stores them.
     */
    MainActivity.BottomSheetController bottomSheetController;
    LayoutMainBottomSheetBinding bottomSheetBinding;
    LayoutCustomContextBinding customContextBinding;
    MainActivity.ProgressBarController progressBarController;

    /**
     * Replaced with a new adapter on each setRequestsList call.
     */
    MainDashboardRequestAdapter adapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logcat.d("on create");
        // Injection must run first, because viewModel is only assigned by the injector and
        // onRestore is called on it next.
        fragmentComponent().inject(this);
        if (savedInstanceState != null) {
            viewModel.onRestore(savedInstanceState);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return setAndBindContentView(inflater, container, R.layout.fragment_dashboard, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        Logcat.d("on resume");
        super.onResume();
    }

    /**
     * Opens the requests screen through the activity's startActivityForResult with
     * RETURN_FROM_DETAIL, so the result goes to the activity rather than this fragment.
     */
    MainDashboardRequestAdapter.DashboardListener listener = new MainDashboardRequestAdapter.DashboardListener() {
        @Override
        public void onRequestClicked() {
            Intent intent = new Intent(getActivity(), RequestsActivity.class);
            intent.putExtra("extra_all_requests", true);
            getActivity().startActivityForResult(intent, MainActivity.RETURN_FROM_DETAIL);
        }
    };

    @Override
    public void update() {
        Logcat.d("updating");
        if (viewModel != null) {
            viewModel.update()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(o -> {
                        viewModel.fetchItems();
                        setTopItem();
                        setBottomItem();
                        setRequestsList();
                    }, o -> ((Throwable) o).printStackTrace());
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        viewModel.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        viewModel.onSaveInstance(outState);
    }

    /**
     * Shown time is totalElapsedTime plus, while on duty, the time since startTime. Example:
     * startTime 09:00 UTC, now 10:30 UTC, total 2 h gives 3.5 h, formatted "03:30". Because the
     * sum is formatted as a UTC time of day, 25 h would show "01:00".
     */
    public void setTopItem() {
        MainDashboardViewModel.DashboardItem item = viewModel.getDashboardItem();
        if (item != null) {
            Long msElapsed = 0l;
            if (item.isOnDuty()) {
                msElapsed = DateTime.now().withZone(DateTimeZone.UTC).getMillis() - item.startTime;
            }
            msElapsed += item.totalElapsedTime;
            DateTime time = new DateTime(msElapsed).withZone(DateTimeZone.UTC);
            binding.top.time.setText(time.toString("HH:mm"));
            // A today's report that is not valid replaces the computed time with a placeholder.
            if (item.todaysReport != null && !item.todaysReport.isValidReport()) {
                binding.top.time.setText("--:--");
            }

            binding.top.time.setOnClickListener(v -> {
                if (reportClickListener != null) {
                    reportClickListener.onTodayClicked();
                }
            });
            // The last report picks the icon and text: an out report is drawn red, any other
            // green. With no report the OffDuty context is shown in red.
            TAReport lastReport = item.getLastTAReport();
            if (lastReport != null) {
                Logcat.d("is not null");
                binding.top.contextIcon.setImageDrawable(TAReportUtil.getContextIcon(lastReport.getContext()));
                binding.top.contextText.setText(TAReportUtil.getContextText(lastReport.getContext()));
                binding.top.contextIcon.setVisibility(View.VISIBLE);
                if (lastReport.isOutReport()) {
                    binding.top.contextIcon.setColorFilter(ResourceUtil.getColor(R.color.red), PorterDuff.Mode.SRC_ATOP);
                    binding.top.contextText.setTextColor(ResourceUtil.getColor(R.color.red));
                } else {
                    binding.top.contextIcon.setColorFilter(ResourceUtil.getColor(R.color.green), PorterDuff.Mode.SRC_ATOP);
                    binding.top.contextText.setTextColor(ResourceUtil.getColor(R.color.green));
                }
            } else {
                Logcat.d("is null");
                binding.top.contextIcon.setImageDrawable(TAReportUtil.getContextIcon(RecordContext.OffDuty));
                binding.top.contextText.setText(TAReportUtil.getContextText(RecordContext.OffDuty));
                binding.top.contextIcon.setColorFilter(ResourceUtil.getColor(R.color.red), PorterDuff.Mode.SRC_ATOP);
                binding.top.contextText.setTextColor(ResourceUtil.getColor(R.color.red));
                binding.top.contextIcon.setVisibility(View.VISIBLE);
            }
        }
        // Shows only the context part of the sheet and expands it. The tap is ignored until
        // setBottomSheet has run.
        binding.top.changeBtn.setOnClickListener(v -> {
            if (bottomSheetController != null && bottomSheetBinding != null) {
                bottomSheetBinding.vacationLayout.setVisibility(View.GONE);
                bottomSheetBinding.deviceList.setVisibility(View.GONE);
                bottomSheetBinding.contextLayout.setVisibility(View.VISIBLE);
                bottomSheetBinding.getRoot().setVisibility(View.VISIBLE);
                bottomSheetController.setBottomSheetState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });
        Logcat.d("binding top item");
        // Registers the listener below, so the view model's ticks update these labels.
        viewModel.setStopwatchListener(stopWatchListener);

    }

    /**
     * Unlike setTopItem, this reads the item without a null check, so it needs getDashboardItem to
     * return an item.
     */
    public void setBottomItem() {
        MainDashboardViewModel.DashboardItem item = viewModel.getDashboardItem();
        Handler handler = new Handler();
        binding.bottom.weeklyHours.setText(item.getWeeklyHoursString());
        binding.bottom.maxWeekLabel.setText(viewModel.getWeeklyMaxHoursString());
        binding.bottom.weeklyHoursProgress.setRotation(-90f);
        // From API 24 the progress is set with animation, posted 300 ms later. The getActivity
        // check skips it if the fragment has been detached meanwhile. Older versions set it at
        // once without animation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            handler.postDelayed(() -> {
                if (getActivity() != null) {
                    getActivity().runOnUiThread(() -> binding.bottom.weeklyHoursProgress.setProgress(item.getWeeklyProgress(), true));
                }
            }, 300);
        } else {
            binding.bottom.weeklyHoursProgress.setProgress(item.getWeeklyProgress());
        }
        binding.bottom.monthlyHours.setText(item.getMonthlyHoursString());
        binding.bottom.maxMonthLabel.setText(viewModel.getMonthlyMaxHoursString());
        binding.bottom.monthlyHoursProgress.setRotation(-90f);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            handler.postDelayed(() -> {
                if (getActivity() != null) {
                    getActivity().runOnUiThread(() -> binding.bottom.monthlyHoursProgress.setProgress(item.getMonthlyProgress(), true));
                }
            }, 300);
        } else {
            binding.bottom.monthlyHoursProgress.setProgress(item.getMonthlyProgress());
        }

        binding.bottom.weekLayout.setOnClickListener(v -> {
            if (reportClickListener != null) {
                reportClickListener.onWeekClicked();
            }
        });
        binding.bottom.monthLayout.setOnClickListener(v -> {
            if (reportClickListener != null) {
                reportClickListener.onMonthClicked();
            }
        });
        binding.bottom.vacationText.setText(viewModel.getVacationString());
        binding.bottom.sickText.setText(viewModel.getSickdaysString());
        // Sets the request type before expanding, so the request button below sends a Vacation
        // request. The sick label repeats this with Sickleave and a different button text.
        binding.bottom.vacationLabel.setOnClickListener(v -> {
            if (bottomSheetController != null && bottomSheetBinding != null) {
                viewModel.setRequestType(UserRequestType.Vacation);
                bottomSheetBinding.request.setText(ResourceUtil.getString(R.string.send_request));
                bottomSheetBinding.vacationLayout.setVisibility(View.VISIBLE);
                bottomSheetBinding.deviceList.setVisibility(View.GONE);
                bottomSheetBinding.contextLayout.setVisibility(View.GONE);
                bottomSheetBinding.getRoot().setVisibility(View.VISIBLE);
                bottomSheetController.setBottomSheetState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });
        // Opens the days-off screen for this type, passing the type's value as an extra.
        binding.bottom.vacationText.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), DaysOffActivity.class);
            intent.putExtra("extra_type", UserRequestType.Vacation.getValue());
            getActivity().startActivityForResult(intent, MainActivity.RETURN_FROM_DETAIL);
        });

        binding.bottom.sickLabel.setOnClickListener(v -> {
            if (bottomSheetController != null && bottomSheetBinding != null) {
                viewModel.setRequestType(UserRequestType.Sickleave);
                bottomSheetBinding.request.setText(ResourceUtil.getString(R.string.submit_information));
                bottomSheetBinding.vacationLayout.setVisibility(View.VISIBLE);
                bottomSheetBinding.deviceList.setVisibility(View.GONE);
                bottomSheetBinding.contextLayout.setVisibility(View.GONE);
                bottomSheetBinding.getRoot().setVisibility(View.VISIBLE);
                bottomSheetController.setBottomSheetState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });
        binding.bottom.sickText.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), DaysOffActivity.class);
            intent.putExtra("extra_type", UserRequestType.Sickleave.getValue());
            getActivity().startActivityForResult(intent, MainActivity.RETURN_FROM_DETAIL);
        });

    }

    /**
     * onUpdateTime formats the given milliseconds as UTC HH:mm, like setTopItem. A progress of -1
     * is skipped, so the view keeps its previous value. The null guards make ticks that arrive
     * with no binding, view model or item do nothing.
     */
    MainDashboardViewModel.StopWatchListener stopWatchListener = new MainDashboardViewModel.StopWatchListener() {
        @Override
        public void onUpdateTime(Long timeInMs) {
            if (binding == null || viewModel == null) return;
            MainDashboardViewModel.DashboardItem item = viewModel.getDashboardItem();
            if (item == null) return;
            DateTime time = new DateTime(timeInMs).withZone(DateTimeZone.UTC);
            binding.top.time.setText(time.toString("HH:mm"));
            binding.bottom.weeklyHours.setText(item.getWeeklyHoursString());
            binding.bottom.monthlyHours.setText(item.getMonthlyHoursString());
            int progress = item.getMonthlyProgress();
            if (progress != -1) {
                binding.bottom.monthlyHoursProgress.setProgress(progress);
            }
            progress = item.getWeeklyProgress();
            if (progress != -1) {
                binding.bottom.weeklyHoursProgress.setProgress(progress);
            }
        }

        @Override
        public void onStopTimer() {
            viewModel.update()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(o -> {
                        setTopItem();
                        setBottomItem();

                    });
        }
    };

    /**
     * Returns early without a provider or binding. An empty request list hides the list layout and
     * shows the empty placeholder instead.
     */
    public void setRequestsList() {
        if (viewModel.getDashboardProvider() == null || binding == null) return;
        if (viewModel.getDashboardProvider().getRequests().isEmpty()) {
            binding.requestListLayout.setVisibility(View.GONE);
            binding.emptyRequests.setVisibility(View.VISIBLE);
        } else {
            binding.requestListLayout.setVisibility(View.VISIBLE);
            binding.emptyRequests.setVisibility(View.GONE);
        }
        adapter = new MainDashboardRequestAdapter(getContext(), viewModel.getDashboardProvider(), listener);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL);

        // Only the first decoration is removed, so repeated calls swap one divider for another
        // instead of stacking them. This relies on the list holding at most one decoration.
        if (binding.dashboardRequestList.getItemDecorationCount() > 0) {
            binding.dashboardRequestList.removeItemDecoration(binding.dashboardRequestList.getItemDecorationAt(0));
        }
        // "See more" reuses the same listener as the adapter, opening the full requests screen.
        binding.seeMore.setOnClickListener(v -> {
            listener.onRequestClicked();
        });
        binding.dashboardRequestList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        binding.dashboardRequestList.addItemDecoration(itemDecoration);
        binding.dashboardRequestList.setAdapter(adapter);
    }


    public void setReportClickListener(MainActivity.ReportClickListener reportClickListener) {
        this.reportClickListener = reportClickListener;
    }


    @Override
    public void setBottomSheet(MainActivity.BottomSheetController bottomSheetController, LayoutMainBottomSheetBinding bottomSheetBinding, LayoutCustomContextBinding customContextBinding, MainActivity.ProgressBarController progressBarController) {
        this.bottomSheetController = bottomSheetController;
        this.bottomSheetBinding = bottomSheetBinding;
        this.customContextBinding = customContextBinding;
        this.progressBarController = progressBarController;

        // This fragment is passed as the CreateRecordListener, so each record attempt ends in
        // onCreateSuccess or onCreateFailure.
        BottomSheetContextAdapter.ContextListener contextListener = new BottomSheetContextAdapter.ContextListener() {
            @Override
            public void onContextClicked(RecordContext recordContext) {
                if (MainDashboardFragment.this.progressBarController != null) {
                    MainDashboardFragment.this.progressBarController.showProgressbar();
                }
                MainDashboardFragment.this.bottomSheetController.setBottomSheetState(BottomSheetBehavior.STATE_COLLAPSED);
                viewModel.createRecord(recordContext, null, MainDashboardFragment.this);
            }

            @Override
            public boolean onContextLongClick(RecordContext recordContext) {
                // A long press on OffDuty acts as a normal tap. Any other context opens the custom
                // text input instead.
                if (recordContext == RecordContext.OffDuty) {
                    onContextClicked(recordContext);
                    return true;
                }
                MainDashboardFragment.this.bottomSheetController.showCustomContext();
                // The cancel and done handlers are replaced on each long press, so done creates a
                // record for the context pressed last.
                MainDashboardFragment.this.customContextBinding.cancel.setOnClickListener(v -> {
                    MainDashboardFragment.this.bottomSheetController.hideCustomContext();
                });
                MainDashboardFragment.this.customContextBinding.done.setOnClickListener(v -> {
                    // Done stays disabled until onCreateSuccess or onCreateFailure turns it back
                    // on, so a second tap cannot send a duplicate record.
                    customContextBinding.done.setEnabled(false);
                    if (MainDashboardFragment.this.progressBarController != null) {
                        MainDashboardFragment.this.progressBarController.showProgressbar();
                    }
                    MainDashboardFragment.this.bottomSheetController.hideCustomContext();
                    Logcat.d(customContextBinding.customContext.getText().toString());
                    viewModel.createRecord(recordContext, customContextBinding.customContext.getText().toString(), MainDashboardFragment.this);
                });
                return true;
            }
        };
        BottomSheetContextAdapter contextAdapter = new BottomSheetContextAdapter(contextListener);

        // Two columns. Only the item at position values().length - 2 spans both columns. Example:
        // with 6 contexts, position 4 is full width and the others are half width.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return (position != RecordContext.values().length - 2) ? 1 : 2;
            }

        });
        if (bottomSheetBinding.contextList.getItemDecorationCount() > 0) {
            bottomSheetBinding.contextList.removeItemDecoration(bottomSheetBinding.contextList.getItemDecorationAt(0));
        }
        bottomSheetBinding.contextList.setLayoutManager(layoutManager);
        bottomSheetBinding.contextList.setAdapter(contextAdapter);
        // Reads the selected dates and hides the sheet before sending the request. On success it
        // reloads, rebuilds the request list and the day counts, and calls setDeactivatedDates. On
        // failure it logs to Crashlytics and shows an error toast. Both paths hide the progress
        // bar.
        bottomSheetBinding.request.setOnClickListener(v -> {
            this.progressBarController.showProgressbar();
            List list = this.bottomSheetBinding.calendarView.getSelectedDates();
            bottomSheetController.setBottomSheetState(BottomSheetBehavior.STATE_HIDDEN);
            viewModel.createRequest(list)
                    .subscribe(o -> {
                        Logcat.d("done");
                        viewModel.fetchItems();
                        setRequestsList();
                        binding.bottom.vacationText.setText(viewModel.getVacationString());
                        binding.bottom.sickText.setText(viewModel.getSickdaysString());
                        this.progressBarController.hideProgressbar();
                        bottomSheetController.setDeactivatedDates();
                    }, o -> {
                        Crashlytics.logException((Throwable) o);
                        ((Throwable) o).printStackTrace();
                        getActivity().runOnUiThread(() -> Toast.makeText(getContext(), ResourceUtil.getString(R.string.error_create_request), Toast.LENGTH_SHORT).show());

                        this.progressBarController.hideProgressbar();
                    });
        });
    }

    @Override
    public void onCreateSuccess() {
        // UI changes are posted with runOnUiThread, so this callback may be called from any
        // thread. The custom text is cleared and done is re-enabled for the next entry.
        getActivity().runOnUiThread(() -> {
            fireUpdateEvent();
            customContextBinding.customContext.setText("");
            customContextBinding.done.setEnabled(true);
        });
        if (progressBarController != null) {
            progressBarController.hideProgressbar();
        }

    }

    @Override
    public void onCreateFailure() {
        // Shows the error and resets the input exactly as on success, so the user can try again.
        getActivity().runOnUiThread(() -> {
            Toast.makeText(getContext(), ResourceUtil.getString(R.string.error_create_record), Toast.LENGTH_SHORT).show();
            customContextBinding.customContext.setText("");
            customContextBinding.done.setEnabled(true);
        });
        if (progressBarController != null) {
            progressBarController.hideProgressbar();
        }

    }

    @Override
    public String getTitle() {
        return ResourceUtil.getString(R.string.dashboard);
    }

    public MainActivity getParentActivity() {
        // The cast throws ClassCastException if this fragment is hosted by any other activity.
        return (MainActivity) getActivity();
    }

    @Override
    public void showVacSickMessage(int ignored) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> {
                Toast.makeText(getActivity(), String.format(ResourceUtil.getString(R.string.msg_ignored_vacsick), ignored), Toast.LENGTH_SHORT).show();

            });
        }
    }

    @Override
    public void showLocMessage() {
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> {
                Toast.makeText(getActivity(), ResourceUtil.getString(R.string.msg_location), Toast.LENGTH_SHORT).show();

            });
        }
    }

    @Override
    public int getBottomIcon() {
        return R.drawable.ic_dashboard;
    }
}

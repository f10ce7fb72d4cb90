package com.quavero.mobile.ui.requests;

import android.databinding.Observable;
import android.os.Bundle;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v7.widget.LinearLayoutManager;
import android.view.MenuItem;
import android.view.View;

import com.quavero.mobile.R;
import com.quavero.mobile.databinding.ActivityRequestsBinding;
import com.quavero.mobile.ui.base.BaseActivity;
import com.quavero.mobile.util.ResourceUtil;

/**
 * The user's requests, newest first. The filter sheet stays at the bottom as a bar with its filter
 * button, which shows and hides the six filter rows.
 */
public class RequestsActivity extends BaseActivity<ActivityRequestsBinding, RequestsMvvm.ViewModel>
        implements RequestsMvvm.View {

    RequestsAdapter adapter;
    BottomSheetBehavior behavior;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityComponent().inject(this);
        setAndBindContentView(R.layout.activity_requests, savedInstanceState);
        // The dashboard asks for every request; without the extra only the open ones are listed.
        viewModel.setAllRequests(getIntent().getBooleanExtra("extra_all_requests", false));
        setupUI();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Back closes the filter rows first.
        if (binding.bottomSheetLayout.filterLayout.getVisibility() == View.VISIBLE) {
            binding.bottomSheetLayout.filterLayout.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    public void setupUI() {
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setToolbarColor(binding.toolbar);
        setTitle(ResourceUtil.getString(R.string.requests));

        adapter = new RequestsAdapter(viewModel.getProvider());
        binding.requestsList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.requestsList.setAdapter(adapter);

        // The whole sheet always shows: the peek follows its height, and it can't be dragged
        // away.
        behavior = BottomSheetBehavior.from(binding.bottomSheetLayout.bottomSheet);
        behavior.setHideable(false);
        behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        binding.bottomSheetLayout.bottomSheet.getViewTreeObserver().addOnGlobalLayoutListener(() ->
                behavior.setPeekHeight(binding.bottomSheetLayout.bottomSheet.getHeight()));
        binding.bottomSheetLayout.filterLayout.setVisibility(View.GONE);
        binding.bottomSheetLayout.filter.setOnClickListener(v -> binding.bottomSheetLayout.filterLayout.setVisibility(
                binding.bottomSheetLayout.filterLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));

        // Every filter toggle ends with notifyChange, so the list follows the check marks.
        viewModel.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                updateUI();
            }
        });
        updateUI();
    }

    /**
     * The empty text shows when no request passes the filters.
     */
    public void updateUI() {
        adapter.notifyDataSetChanged();
        binding.empty.setVisibility(viewModel.getProvider().getRequests().isEmpty() ? View.VISIBLE : View.GONE);
    }
}

/*
 * Shows one year of days off of a single request type, vacation unless the launching intent's
 * extra says otherwise, in two lists: confirmed days and, below a label and separator, unconfirmed
 * days. The type goes to the view model before the UI is built, because the view model's lazy
 * fetch filters by it. The next and previous buttons move the view model's year, and then updateUI
 * refreshes both adapters, the empty text, the unconfirmed section and the year label.
 */
package com.quavero.mobile.ui.daysOff;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.MenuItem;
import android.view.View;

import com.quavero.mobile.R;
import com.quavero.mobile.common.UserRequestType;
import com.quavero.mobile.databinding.ActivityDaysoffBinding;
import com.quavero.mobile.ui.base.BaseActivity;
import com.quavero.mobile.util.Logcat;
import com.quavero.mobile.util.ResourceUtil;

public class DaysOffActivity extends BaseActivity<ActivityDaysoffBinding, DaysOffMvvm.ViewModel>
    implements DaysOffMvvm.View {

  DaysOffAdapter adapter;
  DaysOffAdapter unconfirmedAdapter;
  UserRequestType type;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Fills viewModel and realm, and each viewModel call below depends on this having run first.
    activityComponent().inject(this);
    setAndBindContentView(R.layout.activity_daysoff, savedInstanceState);

    // A missing extra falls back to the Vacation value; any other type gets the sick-leave title
    // and empty text in setupUI.
    type = UserRequestType.fromValue(
        getIntent().getIntExtra("extra_type", UserRequestType.Vacation.getValue()));
    // Must come before setupUI, because creating the adapters and calling updateUI query the
    // provider, and the provider's first read fetches with the current type.
    viewModel.update(type);
    setupUI();
  }

  @Override
  public boolean onOptionsItemSelected(final MenuItem item) {
    // The toolbar's up arrow acts like Back, and the event is still passed to the superclass.
    if (item.getItemId() == android.R.id.home) {
      onBackPressed();
    }
    return super.onOptionsItemSelected(item);
  }

  public void setupUI() {

    setSupportActionBar(binding.toolbar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    setToolbarColor(binding.toolbar);

    if (type == UserRequestType.Vacation) {
      setTitle(ResourceUtil.getString(R.string.vacation));
      binding.empty.setText(ResourceUtil.getString(R.string.no_vac));
    } else {
      setTitle(ResourceUtil.getString(R.string.sick_leave));
      binding.empty.setText(ResourceUtil.getString(R.string.no_sick));
    }
    binding.dayLabelBottom.setText(viewModel.getYear());

    // Each button first moves the view model's year range, which refetches both lists, and then
    // redraws; the adapters only reread the provider when notified.
    binding.next.setOnClickListener(v -> {
      viewModel.addYear();
      updateUI();
    });
    binding.previous.setOnClickListener(v -> {
      viewModel.minusYear();
      updateUI();
    });

    // Both adapters share one provider, and the flag picks confirmed (true) or unconfirmed (false)
    // days.
    adapter = new DaysOffAdapter(viewModel.getProvider(), true);
    binding.daysoffList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,
        false));
    binding.daysoffList.setAdapter(adapter);

    unconfirmedAdapter = new DaysOffAdapter(viewModel.getProvider(), false);
    binding.unconfirmedList.setLayoutManager(new LinearLayoutManager(this,
        LinearLayoutManager.VERTICAL, false));
    binding.unconfirmedList.setAdapter(unconfirmedAdapter);

    updateUI();
  }

  @Override
  public void notifyBinding() {
    Logcat.d("property changed");
  }

  @Override
  public void finishActivity() {
    finish();
  }

  public void updateUI() {
    // The empty message shows only when both lists are empty, so a single non-empty list hides it.
    if (viewModel.getProvider().getUnconfirmed().isEmpty() && viewModel.getProvider().getDaysOff()
        .isEmpty()) {
      binding.empty.setVisibility(View.VISIBLE);
    } else {
      binding.empty.setVisibility(View.GONE);
    }
    // Guards against updateUI running before the adapters exist.
    if (adapter != null) {
      adapter.notifyDataSetChanged();
    }
    if (unconfirmedAdapter != null) {
      unconfirmedAdapter.notifyDataSetChanged();
    }
    // The label, separator and list are hidden together when there are no unconfirmed days, which
    // for sick leave is every time, because the view model fills that list only for vacation.
    if (viewModel.getProvider().getUnconfirmed().isEmpty()) {
      binding.label.setVisibility(View.GONE);
      binding.separator.setVisibility(View.GONE);
      binding.unconfirmedList.setVisibility(View.GONE);
    } else {
      binding.label.setVisibility(View.VISIBLE);
      binding.separator.setVisibility(View.VISIBLE);
      binding.unconfirmedList.setVisibility(View.VISIBLE);
    }
    // Refreshes the year text after next or previous has changed it.
    binding.dayLabelBottom.setText(viewModel.getYear());
  }
}

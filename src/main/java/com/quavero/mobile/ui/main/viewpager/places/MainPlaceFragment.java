/*
 * Hosts the places tab: it receives its view model by injection, builds the place list with a
 * MainPlaceAdapter, and opens a device bottom sheet when a place's device button is tapped.
 * update() reloads places, rebuilds the adapter and opens the websocket. onPause closes the
 * websocket and onResume asks the view model to refresh the connection. The bottom sheet views and
 * controller come from the activity through setBottomSheet and hold other sections too, so this
 * fragment sets their visibility each time it shows devices.
 */
package com.quavero.mobile.ui.main.viewpager.places;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.quavero.mobile.R;
import com.quavero.mobile.databinding.FragmentPlacesBinding;
import com.quavero.mobile.databinding.LayoutCustomContextBinding;
import com.quavero.mobile.databinding.LayoutMainBottomSheetBinding;
import com.quavero.mobile.ui.base.BottomSheetFragment;
import com.quavero.mobile.ui.base.fragment.MainFragment;
import com.quavero.mobile.ui.base.fragment.UpdateableFragment;
import com.quavero.mobile.ui.main.MainActivity;
import com.quavero.mobile.util.Logcat;
import com.quavero.mobile.util.ResourceUtil;

public class MainPlaceFragment extends UpdateableFragment<FragmentPlacesBinding, MainPlaceMvvm.ViewModel>
        implements MainPlaceMvvm.View, MainFragment, BottomSheetFragment {

    MainActivity.BottomSheetController controller;
    MainPlaceAdapter adapter;
    LayoutMainBottomSheetBinding bottomSheetBinding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs in onCreate, before onCreateView, so viewModel is set by the time the
        // content view is bound.
        fragmentComponent().inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return setAndBindContentView(inflater, container, R.layout.fragment_places, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        viewModel.refreshConnection();
    }

    @Override
    public void onPause() {
        super.onPause();
        viewModel.closeWebsocket();
    }

    @Override
    public void update() {
        Logcat.d("updating");
        viewModel.refreshPlaces();
        setPlacesList();
        viewModel.openWebsocket();
    }

    /**
     * Unlike update(), this keeps the existing adapter, so expanded rows stay as they were. Before
     * the first update() there is no adapter, and nothing is refreshed.
     */
    public void notifyChange() {
        if (adapter != null) {
            viewModel.refreshPlaces();
            adapter.notifyDataSetChanged();
            Logcat.d("changed");
        } else {
            Logcat.d("is null");
        }
    }

    /**
     * Builds a fresh adapter and layout manager each time, so every call resets all places to
     * expanded.
     */
    public void setPlacesList() {

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);

        adapter = new MainPlaceAdapter(getActivity(), linearLayoutManager,
                viewModel.getPlaceProvider(),
        position -> {
            // A place with no devices only gets a toast, and the sheet is left untouched.
            if (viewModel.getPlaceProvider().getDevicesForPlace(position).isEmpty()) {
                Toast.makeText(getContext(), ResourceUtil.getString(R.string.msg_no_devices), Toast.LENGTH_SHORT).show();
            } else {
                BottomSheetDeviceAdapter deviceAdapter = new BottomSheetDeviceAdapter(getContext(), position, viewModel.getPlaceProvider(),
                        id -> viewModel.openDoor(id));
                // The sheet also holds context and vacation sections, which are hidden so only the
                // device list shows. This needs setBottomSheet to have run first, or
                // bottomSheetBinding and controller are null here.
                bottomSheetBinding.contextLayout.setVisibility(View.GONE);
                bottomSheetBinding.vacationLayout.setVisibility(View.GONE);
                bottomSheetBinding.getRoot().setVisibility(View.VISIBLE);
                bottomSheetBinding.deviceList.setVisibility(View.VISIBLE);
                bottomSheetBinding.deviceList.setAdapter(deviceAdapter);
                bottomSheetBinding.deviceList.setLayoutManager(new LinearLayoutManager(getContext()));
                controller.setBottomSheetState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });

        binding.placesMainList.setLayoutManager(linearLayoutManager);
        binding.placesMainList.setAdapter(adapter);
    }

    @Override
    public String getTitle() {
        return ResourceUtil.getString(R.string.places);
    }

    @Override
    public int getBottomIcon() {
        return R.drawable.ic_places;
    }

    /**
     * Stores the activity's sheet controller and binding for later device lists. It must be called
     * before any device button is tapped.
     */
    @Override
    public void setBottomSheet(MainActivity.BottomSheetController controller, LayoutMainBottomSheetBinding bottomSheetBinding,
                               LayoutCustomContextBinding contextBinding, MainActivity.ProgressBarController progressBarController) {
        this.controller = controller;
        this.bottomSheetBinding = bottomSheetBinding;
    }

    @Override
    public void showMessage(String message) {
        // runOnUiThread lets callers on any thread show the toast, since toasts must be shown from
        // the main thread.
        getActivity().runOnUiThread(() -> Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show());
    }

    public MainActivity getParentActivity() {
        return (MainActivity) getActivity();
    }
}

/*
 * Settings screen with logout, a PIN switch, a language picker, the user's image and name, the
 * site name, and a hidden developer toggle on the version label. Choosing a language stores it,
 * updates the resources configuration and restarts MainActivity. The view model supplies the user,
 * site and PIN state, and update refreshes them. The PIN switch is synced with hasPin on creation
 * and on every resume.
 */
package com.quavero.mobile.ui.main.viewpager.settings;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import com.quavero.mobile.R;
import com.quavero.mobile.TbsApp;
import com.quavero.mobile.data.model.User;
import com.quavero.mobile.databinding.FragmentSettingsBinding;
import com.quavero.mobile.ui.base.fragment.MainFragment;
import com.quavero.mobile.ui.base.fragment.UpdateableFragment;
import com.quavero.mobile.ui.main.MainActivity;
import com.quavero.mobile.ui.pin.PinActivity;
import com.quavero.mobile.util.Logcat;
import com.quavero.mobile.util.MySharedPreferences;
import com.quavero.mobile.util.ResourceUtil;

import java.util.ArrayList;
import java.util.Locale;

public class MainSettingsFragment extends UpdateableFragment<FragmentSettingsBinding, MainSettingsMvvm.ViewModel> implements MainSettingsMvvm.View, MainFragment {
    MainSettingsAdapter adapter;

    Dialog sitesDialog;

    int selectionCount = 0;
    int versionClickCount = 0;
    Toast toast;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        fragmentComponent().inject(this);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = setAndBindContentView(inflater, container, R.layout.fragment_settings, savedInstanceState);
        binding.logout.setOnClickListener(v -> viewModel.logout());
        // The switch is set before its listener is attached, so the initial state does not start
        // PIN setup or turn the PIN off.
        binding.usePin.setChecked(viewModel.hasPin());
        binding.usePin.setOnCheckedChangeListener((compoundButton, b) -> {
            // Checking opens PinActivity in setup mode and waits for a result. Because onResume
            // resets the switch from hasPin, a change it makes also reaches this listener, and an
            // unchecked state there calls setPinOff.
            if (b) {
                Intent i = new Intent(getActivity(), PinActivity.class);
                i.putExtra("extra_show_pin_setup", true);
                startActivityForResult(i, MainActivity.RETURN_FROM_PIN_SETUP);
            } else {
                viewModel.setPinOff();
            }
        });
        ArrayList<String> a = new ArrayList<>();
        a.add("English");
        a.add("Deutsch");
        ArrayAdapter ad = new ArrayAdapter(getContext(), android.R.layout.simple_list_item_1, a);
        // a new view's spinner fires its setup selection again
        selectionCount = 0;
        binding.planetsSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                Logcat.d("Selected");
                // skip the selection fired when the spinner is first set up
                if (selectionCount < 1) {
                    selectionCount++;
                    return;
                }
                // Spinner position 1 is Deutsch and every other position is English, matching the
                // order of list a.
                Locale locale = Locale.ENGLISH;
                if (i == 1) {
                    locale = Locale.GERMAN;
                }
                Logcat.d(locale.toString());
                // The choice is stored first, so the restarted activity can read the new locale.
                MySharedPreferences.setLocale(getContext(), locale.toString());

                Resources res = getResources();
                Configuration conf = res.getConfiguration();
                DisplayMetrics dm = res.getDisplayMetrics();
                // setLocale exists only from API 17. Older devices assign the public locale field.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    conf.setLocale(locale);
                } else {
                    conf.locale = locale;
                }

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    getActivity().createConfigurationContext(conf);
                } else {
                    res.updateConfiguration(conf, dm);
                }
                // A new MainActivity is started and this one finished, so every screen is inflated
                // again under the chosen language.
                startActivity(new Intent(MainSettingsFragment.this.getActivity(), MainActivity.class));
                getActivity().finish();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                Logcat.d("Nothing selected");
            }
        });
        binding.planetsSpinner.setAdapter(ad);
        Logcat.d(MySharedPreferences.getLocale(getContext()).toString());
        Logcat.d(Locale.ENGLISH.toString());
        // The whole stored locale string must match, so only exactly "de" selects Deutsch. Set
        // after the adapter, this selection is the one the listener skips.
        binding.planetsSpinner.setSelection(MySharedPreferences.getLocale(getContext()).toString().matches(Locale.GERMAN.toString()) ? 1 : 0);
        binding.version.setText((MySharedPreferences.getIsDev(getContext()) ? "DEV Version " : "Version ") + "1.02.10");
        // tapping the version label 10 times toggles the dev mode
        binding.version.setOnClickListener(v -> {
            // The toast is created once and reused, so repeated taps replace its text instead of
            // stacking messages.
            if (toast == null) {
                toast = Toast.makeText(getContext(), 10 - versionClickCount + " more clicks", Toast.LENGTH_SHORT);
            }
            // Tracing the count from 0: taps 1 to 7 only count. Taps 8 to 10 show 3, 2 and 1 more
            // clicks. The 11th tap flips dev mode. The count is not reset, so every later tap
            // flips it again.
            if (versionClickCount >= 7) {
                if (versionClickCount >= 10) {
                    // The flag is stored, then the session and the app component are cleared, so
                    // the next start builds under the other mode.
                    MySharedPreferences.setIsDev(getContext(), !MySharedPreferences.getIsDev(getContext()));
                    viewModel.clearUserSession();
                    TbsApp.clearComponent();
                    toast.setText("Please restart the app");
                    toast.show();
                } else {
                    toast.setText((10 - versionClickCount) + " more clicks");
                    toast.show();
                    versionClickCount++;
                }
            } else {
                versionClickCount++;
            }

        });
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public void onResume() {
        super.onResume();
        binding.usePin.setChecked(viewModel.hasPin());
    }

    @Override
    public void update() {
        Logcat.d("updating");
        User user = viewModel.getUser();
        if (user != null && !TextUtils.isEmpty(user.getExt_Image())) {
            // The user image is Base64 text decoded into a bitmap. Without an image, or without a
            // user, the default user icon is shown.
            byte[] bytes = Base64.decode(viewModel.getUser().getExt_Image(), Base64.DEFAULT);
            Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            binding.userImage.setImageBitmap(bitmap);
        } else {
            binding.userImage.setImageResource(R.drawable.ic_user);
        }

        if (user != null) {
            binding.name.setText(user.getName());
        }
        // Unlike the user, the site is read without a null check.
        binding.site.setText(viewModel.getSite().getName());
    }

    @Override
    public String getTitle() {
        return ResourceUtil.getString(R.string.settings);
    }

    public MainActivity getParentActivity() {
        return (MainActivity) getActivity();
    }

    @Override
    public int getBottomIcon() {
        return R.drawable.ic_settings;
    }

}

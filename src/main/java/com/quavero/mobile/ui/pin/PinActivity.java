/*
 * Screen for entering a four-character PIN, or for choosing one when the intent extra
 * "extra_show_pin_setup" is true, which hides the login view and fingerprint icon. A text watcher
 * fills four dot images to match the typed length and at four characters hands the code to
 * viewModel.setup or checkPin. The view model answers through resetPin, hideFingerprint and
 * setMyResult. In check mode onResume starts fingerprint authentication on a background task and
 * onPause cancels it; every resume also focuses the field and shows the keyboard after 500 ms.
 */
package com.quavero.mobile.ui.pin;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.quavero.mobile.R;
import com.quavero.mobile.databinding.ActivityPincodeBinding;
import com.quavero.mobile.ui.base.BaseActivity;
import com.quavero.mobile.util.Logcat;
import com.quavero.mobile.util.ResourceUtil;

public class PinActivity extends BaseActivity<ActivityPincodeBinding, PinMvvm.ViewModel>
    implements PinMvvm.View {

    /**
     * Read from the intent once in onCreate; both the text watcher and onResume branch on it.
     */
    boolean isSetup = false;

    /**
     * Assigned by the background task in onResume and read in onPause; stays null when fingerprint
     * is unavailable, in setup mode, or if the task has not finished.
     */
    PinViewModel.FingerprintHandler helper;
    AsyncTask<Void, Void, Void> fingerprintTask;
    boolean isExecuted = false;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logcat.d("im here");
        // Injection runs before the watcher is attached, so viewModel is set by the time any text
        // arrives.
        activityComponent().inject(this);

        setAndBindContentView(R.layout.activity_pincode, savedInstanceState);
        isSetup = getIntent().getBooleanExtra("extra_show_pin_setup", false);
        if (isSetup) {
            binding.login.setVisibility(android.view.View.GONE);
            binding.message.setText(ResourceUtil.getString(R.string.setup_text1));
            binding.fingerprintIcon.setVisibility(android.view.View.GONE);
        }

        binding.pinEt.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Logcat.d(s.toString());
                // Filled dots follow the length: for "12" pin1 and pin2 get the solid shape while
                // pin3 and pin4 keep the stroke outline. A length above four matches no case, so
                // neither the dots nor the view model change.
                switch (s.length()) {
                    case 0:

                        binding.pin1.setImageDrawable(
                            ResourceUtil.getDrawable(R.drawable.circle_shape_grey_stroke));
                        binding.pin2.setImageDrawable(
                            ResourceUtil.getDrawable(R.drawable.circle_shape_grey_stroke));
                        binding.pin3.setImageDrawable(
                            ResourceUtil.getDrawable(R.drawable.circle_shape_grey_stroke));
                        binding.pin4.setImageDrawable(
                            ResourceUtil.getDrawable(R.drawable.circle_shape_grey_stroke));

                        break;
                    case 1:

                        binding.pin1.setImageDrawable(
                            ResourceUtil.getDrawable(R.drawable.circle_shape_grey));
                        binding.pin2.setImageDrawable(
                            ResourceUtil.getDrawable(R.drawable.circle_shape_grey_stroke));
                        binding.pin3.setImageDrawable(
                            ResourceUtil.getDrawable(R.drawable.circle_shape_grey_stroke));
                        binding.pin4.setImageDrawable(
                            ResourceUtil.getDrawable(R.drawable.circle_shape_grey_stroke));

                        break;
                    case 2:
                        binding.pin1.setImageDrawable(
                            ResourceUtil.getDrawable(R.drawable.circle_shape_grey));
                        binding.pin2.setImageDrawable(
                            ResourceUtil.getDrawable(R.drawable.circle_shape_grey));
                        binding.pin3.setImageDrawable(
                            ResourceUtil.getDrawable(R.drawable.circle_shape_grey_stroke));
                        binding.pin4.setImageDrawable(
                            ResourceUtil.getDrawable(R.drawable.circle_shape_grey_stroke));

                        break;
                    case 3:
                        binding.pin1.setImageDrawable(
                            ResourceUtil.getDrawable(R.drawable.circle_shape_grey));
                        binding.pin2.setImageDrawable(
                            ResourceUtil.getDrawable(R.drawable.circle_shape_grey));
                        binding.pin3.setImageDrawable(
                            ResourceUtil.getDrawable(R.drawable.circle_shape_grey));
                        binding.pin4.setImageDrawable(
                            ResourceUtil.getDrawable(R.drawable.circle_shape_grey_stroke));
                        break;
                    case 4:
                        binding.pin1.setImageDrawable(
                            ResourceUtil.getDrawable(R.drawable.circle_shape_grey));
                        binding.pin2.setImageDrawable(
                            ResourceUtil.getDrawable(R.drawable.circle_shape_grey));
                        binding.pin3.setImageDrawable(
                            ResourceUtil.getDrawable(R.drawable.circle_shape_grey));
                        binding.pin4.setImageDrawable(
                            ResourceUtil.getDrawable(R.drawable.circle_shape_grey));

                        // Only the fourth character triggers a submit; setup collects two entries
                        // while check compares against the stored PIN.
                        if (isSetup) {
                            viewModel.setup(s.toString());
                        } else {
                            viewModel.checkPin(s.toString());
                        }

                        break;
                }
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        Logcat.d("create finished");
    }

    @Override public void onBackPressed() {
        // Tells the caller the PIN step was abandoned before the default Back behaviour closes the
        // screen.
        setResult(RESULT_CANCELED);
        super.onBackPressed();
    }

    /**
     * Lets the view model set RESULT_OK just before it asks the navigator to finish the activity.
     */
    @Override public void setMyResult(int code) {
        setResult(code);
    }

    @Override protected void onResume() {
        super.onResume();
        // Only check mode listens for fingerprints; a new task is built on every resume because
        // onPause cancels the previous one.
        if (!isSetup) {
            fingerprintTask = new AsyncTask<Void, Void, Void>() {

                @Override protected Void doInBackground(Void... voids) {
                    // checkFingerprint runs off the main thread, which is why hideFingerprint
                    // below switches to the UI thread.
                    helper = viewModel.checkFingerprint();
                    return null;
                }
            };
            fingerprintTask.execute();
        }

        // After 500 ms the PIN field is made focusable, focused and given the soft keyboard with
        // SHOW_IMPLICIT.
        new Handler().postDelayed(() -> {
            binding.pinEt.setFocusableInTouchMode(true);
            binding.pinEt.requestFocus();
            InputMethodManager imgr =
                (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imgr.showSoftInput(binding.pinEt, InputMethodManager.SHOW_IMPLICIT);
        }, 500);
    }

    @Override protected void onPause() {
        super.onPause();
        // Cancelling the signal stops the sensor from listening; the task is cancelled next. An
        // exception from either call is printed and pause continues.
        try {
            if (helper != null) {
                helper.getCancellationSignal().cancel();
            }
            if (fingerprintTask != null) {
                fingerprintTask.cancel(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override public void hideFingerprint() {
        // Called from the background fingerprint task, so the view change is posted to the UI
        // thread.
        runOnUiThread(() -> binding.fingerprintIcon.setVisibility(android.view.View.GONE));
    }

    /**
     * A null message keeps the current prompt and a null error shows no toast.
     */
    @Override public void resetPin(String message, String error) {
        if (message != null) {
            binding.message.setText(message);
        }
        if (error != null) {
            Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
        }
        // Clearing the field fires onTextChanged with length 0, which resets all four dots to
        // outlines.
        binding.pinEt.setText("");
    }
}

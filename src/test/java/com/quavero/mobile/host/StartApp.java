package com.quavero.mobile.host;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.quavero.mobile.ui.main.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (see the README): starts the back-end stand-in and the app from its launcher,
 * does the host's part (the location prompt, the browser that signs in as the seeded user), and
 * ends on the main screen. Each screen reached is printed with its visible texts and saved as a
 * PNG under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class StartApp {

    private final Device device = new Device();
    private final File screens = new File("target/screens");
    private Object shown;
    private int count;

    @Test
    public void start() throws IOException {
        screens.mkdirs();
        device.user = System.getProperty("user", "admin");
        device.launch();
        show();
        device.answerPermission(true);
        while (!(device.top() instanceof MainActivity)) {
            device.runUntil("the next screen", () -> current() != shown);
            show();
            if (Device.dialog() instanceof AlertDialog) {
                // The PIN offer: the user declines it.
                ((AlertDialog) Device.dialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
            }
        }
        device.run(3000);
        show();
    }

    private Object current() {
        Dialog dialog = Device.dialog();
        return dialog != null ? dialog : device.top();
    }

    private void show() throws IOException {
        shown = current();
        Activity top = device.top();
        String name = top == null ? "none" : top.getClass().getSimpleName();
        System.out.println("== " + name + (shown instanceof Dialog ? " (dialog)" : "") + ": " + device.texts());
        if (top == null) {
            return;
        }
        View view = shown instanceof Dialog ? ((Dialog) shown).getWindow().getDecorView()
                : top.getWindow().getDecorView();
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File file = new File(screens, String.format("%02d-%s.png", ++count, name));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   saved " + file);
    }
}

package com.quavero.mobile.util;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;

import com.quavero.mobile.TbsApp;

/**
 * Resource access without a Context, through the application. It follows the language set by
 * BaseActivity, which updates the application's resources too.
 */
public class ResourceUtil {

    public static String getString(@StringRes int id) {
        return TbsApp.getInstance().getString(id);
    }

    public static Drawable getDrawable(@DrawableRes int id) {
        return ContextCompat.getDrawable(TbsApp.getInstance(), id);
    }

    public static int getColor(@ColorRes int id) {
        return ContextCompat.getColor(TbsApp.getInstance(), id);
    }

    /**
     * Also called with colour-valued R.drawable ids (the bg_progress_* entries).
     */
    public static ColorStateList getColorStateList(int id) {
        return ContextCompat.getColorStateList(TbsApp.getInstance(), id);
    }

    /**
     * In pixels, rounded; negative dimensions stay negative.
     */
    public static int getSize(@DimenRes int id) {
        return TbsApp.getInstance().getResources().getDimensionPixelSize(id);
    }
}

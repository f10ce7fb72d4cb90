/*
 * Extends the titled-fragment contract with a drawable resource for a bottom icon.
 */
package com.quavero.mobile.ui.base.fragment;

import android.support.annotation.DrawableRes;

public interface MainFragment extends TitledFragment {
	
	@DrawableRes int getBottomIcon();
	
}

/*
 * Contract for a fragment that supplies its title as a string.
 */
package com.quavero.mobile.ui.base.fragment;

public interface TitledFragment {
	
	String getTitle();
}

/*
 * Base for list rows built from a data binding, whose root view becomes the holder's item view.
 */
package com.quavero.mobile.ui.base;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;

import com.quavero.mobile.ui.base.viewmodel.MvvmViewModel;

import javax.inject.Inject;

public abstract class BaseViewHolder<B extends ViewDataBinding, V extends MvvmViewModel> extends RecyclerView.ViewHolder {

    protected B binding;
    /**
     * The constructor does not set it; it stays null until something injects the holder.
     */
    @Inject protected V viewModel;

    public BaseViewHolder(B binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}

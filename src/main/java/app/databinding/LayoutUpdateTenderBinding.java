/*
 * Gives the tender update binding its two child bindings and a model field: the subclass forwards
 * the model to the second child and sets a fixed message on the first.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.model.AmountModel;

/**
 * Abstract base holding two included bindings and an AmountModel field. Subclasses implement
 * setViewModel.
 */
public abstract class LayoutUpdateTenderBinding extends ViewDataBinding {
  
    public final app.databinding.ItemHeaderAddWorkMonitoringBinding errorBinding;
    public final app.databinding.ItemUpdateTenderInfoBinding retryBinding;
    /**
     * setViewModel writes this before setting its dirty bit, and a null model is kept and
     * forwarded as is.
     */
    public AmountModel mViewModel;
    public LayoutUpdateTenderBinding(Object _bindingComponent, View _root, app.databinding.ItemHeaderAddWorkMonitoringBinding errorBinding, app.databinding.ItemUpdateTenderInfoBinding retryBinding) {
        super(_bindingComponent, _root, 2);
        this.errorBinding = errorBinding;
        this.retryBinding = retryBinding;
    }
  public abstract void setViewModel(AmountModel viewModel);
}

/*
 * Abstract binding for a pending-fund-transfer legend that holds three included graph hint
 * bindings and reserves three observable field slots in the base class.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class LayoutFundTransferPendingHintBinding extends ViewDataBinding
{
    public final ItemGraphHintBinding item1;
    public final ItemGraphHintBinding item2;
    public final ItemGraphHintBinding item3;
    
    public LayoutFundTransferPendingHintBinding(final Object o, final View view, final ItemGraphHintBinding item1, final ItemGraphHintBinding item2, final ItemGraphHintBinding item3) {
        super(o, view, 3);
        this.item1 = item1;
        this.item2 = item2;
        this.item3 = item3;
    }
}

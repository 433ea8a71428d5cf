/*
 * Stores nine ItemGraphHintBinding includes as final fields for a subclass that places, labels and
 * rebinds them, and the constructor copies its arguments into item1 to item9 by position.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Holds nine graph hint includes in the order given to the constructor.
 */
public abstract class LayoutWorkProgressHintBinding extends ViewDataBinding
{
    /**
     * Each field's number is its constructor position, not its include slot: the subclass passes
     * slot 1 to item1 but slot 7 to item2.
     */
    public final ItemGraphHintBinding item1;
    public final ItemGraphHintBinding item2;
    public final ItemGraphHintBinding item3;
    public final ItemGraphHintBinding item4;
    public final ItemGraphHintBinding item5;
    public final ItemGraphHintBinding item6;
    public final ItemGraphHintBinding item7;
    public final ItemGraphHintBinding item8;
    public final ItemGraphHintBinding item9;
    
    public LayoutWorkProgressHintBinding(final Object o, final View view, final ItemGraphHintBinding item1, final ItemGraphHintBinding item2, final ItemGraphHintBinding item3, final ItemGraphHintBinding item4, final ItemGraphHintBinding item5, final ItemGraphHintBinding item6, final ItemGraphHintBinding item7, final ItemGraphHintBinding item8, final ItemGraphHintBinding item9) {
        // The local field count of 9 equals the number of included items.
        super(o, view, 9);
        // All nine are assigned before the subclass constructor continues, and it then reads them
        // to link each include to the parent binding.
        this.item1 = item1;
        this.item2 = item2;
        this.item3 = item3;
        this.item4 = item4;
        this.item5 = item5;
        this.item6 = item6;
        this.item7 = item7;
        this.item8 = item8;
        this.item9 = item9;
    }
}

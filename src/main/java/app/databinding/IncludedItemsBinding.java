package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Holds nine graph hint includes in the order given to the constructor.
 */
public abstract class IncludedItemsBinding extends ViewDataBinding
{
    public final GraphHintBinding item1;
    public final GraphHintBinding item2;
    public final GraphHintBinding item3;
    public final GraphHintBinding item4;
    public final GraphHintBinding item5;
    public final GraphHintBinding item6;
    public final GraphHintBinding item7;
    public final GraphHintBinding item8;
    public final GraphHintBinding item9;
    
    public IncludedItemsBinding(final Object o, final View view, final GraphHintBinding item1, final GraphHintBinding item2, final GraphHintBinding item3, final GraphHintBinding item4, final GraphHintBinding item5, final GraphHintBinding item6, final GraphHintBinding item7, final GraphHintBinding item8, final GraphHintBinding item9) {
        // The local field count of 9 equals the number of included items.
        super(o, view, 9);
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

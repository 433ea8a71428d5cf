/*
 * Gives the pending-work hint layout's binding nine child bindings of one type, each final and set
 * once by the constructor. The subclass fills every child with a color and a label after a full
 * invalidation, then runs the child bindings itself, so the parent decides when each child
 * rebinds.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base holding nine included ItemGraphHintBinding items in fixed order.
 */
public abstract class LayoutWorkPendingHintBinding extends ViewDataBinding {
    public LayoutWorkPendingHintBinding(Object _bindingComponent, View _root, ItemGraphHintBinding itemOne, ItemGraphHintBinding itemTwo, ItemGraphHintBinding itemThree, ItemGraphHintBinding itemFour, ItemGraphHintBinding itemFive, ItemGraphHintBinding itemSix, ItemGraphHintBinding itemSeven, ItemGraphHintBinding itemEight, ItemGraphHintBinding itemNine) {
        // Nine observable local field slots are reserved, so a subclass's local field indexes must
        // stay below 9.
        super(_bindingComponent, _root, 9);
        this.itemOne = itemOne;
        this.itemTwo = itemTwo;
        this.itemThree = itemThree;
        this.itemFour = itemFour;
        this.itemFive = itemFive;
        this.itemSix = itemSix;
        this.itemSeven = itemSeven;
        this.itemEight = itemEight;
        this.itemNine = itemNine;
    }

    /**
     * The subclass invalidates, checks, lifecycles and executes these fields in the order One,
     * Six, Three, Eight, Nine, Five, Seven, Two, Four.
     */
    public final ItemGraphHintBinding itemOne;

    public final ItemGraphHintBinding itemTwo;

    public final ItemGraphHintBinding itemThree;

    public final ItemGraphHintBinding itemFour;

    public final ItemGraphHintBinding itemFive;

    public final ItemGraphHintBinding itemSix;

    public final ItemGraphHintBinding itemSeven;

    public final ItemGraphHintBinding itemEight;

    public final ItemGraphHintBinding itemNine;
}

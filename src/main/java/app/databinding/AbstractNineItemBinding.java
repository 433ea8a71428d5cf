package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base holding nine included GraphHintBinding items in fixed order.
 */
public abstract class AbstractNineItemBinding extends ViewDataBinding {
    public AbstractNineItemBinding(Object _bindingComponent, View _root, GraphHintBinding itemOne, GraphHintBinding itemTwo, GraphHintBinding itemThree, GraphHintBinding itemFour, GraphHintBinding itemFive, GraphHintBinding itemSix, GraphHintBinding itemSeven, GraphHintBinding itemEight, GraphHintBinding itemNine) {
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

    public final GraphHintBinding itemOne;

    public final GraphHintBinding itemTwo;

    public final GraphHintBinding itemThree;

    public final GraphHintBinding itemFour;

    public final GraphHintBinding itemFive;

    public final GraphHintBinding itemSix;

    public final GraphHintBinding itemSeven;

    public final GraphHintBinding itemEight;

    public final GraphHintBinding itemNine;
}

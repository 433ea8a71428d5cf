/*
 * Abstract binding for a header row. It holds the row's ConstraintLayout and an arrow image, plus
 * showLabel, title and showBadge, whose setters subclasses provide. The boxed Booleans and the
 * title stay null until set.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ItemHeaderClassesBinding extends ViewDataBinding {
    public final ConstraintLayout root;
    public final ImageView imgBottomSheetArrow;

    public Boolean showLabel;

    public String title;

    public Boolean showBadge;

    public ItemHeaderClassesBinding(Object component, View root,
                           ConstraintLayout parent, ImageView image) {
        super(component, root, 0);
        // The field named root holds the parent layout argument, not the root view given to super.
        this.root = parent;
        this.imgBottomSheetArrow = image;
    }

    public abstract void setShowLabel(Boolean showLabel);

    public abstract void setTitle(String title);

    public abstract void setShowBadge(Boolean showBadge);
}

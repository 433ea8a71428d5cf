/*
 * Base for a header row binding with a constraint layout container and an image view, plus
 * showIcon, message and showProgress values that subclasses bind. Only showIcon and message have
 * setters declared here.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ItemHeaderWithArrowBinding extends ViewDataBinding {

    public final ConstraintLayout constraintLayout;
    public final ImageView imageView;

    public Boolean showIcon;
    public String message;
    public Boolean showProgress;

    public ItemHeaderWithArrowBinding(Object bindingComponent, View root, ConstraintLayout container,
                             ImageView imageView) {
        super(bindingComponent, root, 0);

        this.constraintLayout = container;
        this.imageView = imageView;
    }

    public abstract void setShowIcon(Boolean showIcon);

    public abstract void setMessage(String message);
}

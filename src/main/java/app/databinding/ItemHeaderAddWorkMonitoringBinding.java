/*
 * Declares the fields and setters for a header row with a root ConstraintLayout and an image, and
 * leaves setVisible and setMessage to subclasses. The zero passed to the superclass means no
 * observable fields are tracked.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;

public abstract class ItemHeaderAddWorkMonitoringBinding extends ViewDataBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public final android.widget.ImageView imageView;

    public String message;

    public Boolean visible;

    public ItemHeaderAddWorkMonitoringBinding(Object _bindingComponent, android.view.View _root
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout, android.widget.ImageView imageView
    ) {
        super(_bindingComponent, _root, 0);
        this.rootLayout = rootLayout;
        this.imageView = imageView;
    }
    public abstract void setVisible(java.lang.Boolean visible);

    public abstract void setMessage(java.lang.String message);

}

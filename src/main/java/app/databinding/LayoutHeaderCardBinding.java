/*
 * Base for a header card binding that exposes a container layout, an image, a count text and a
 * totalScheme text view. It also holds a text value that subclasses bind through setText.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutHeaderCardBinding extends ViewDataBinding {

    public final ConstraintLayout container;
    public final AppCompatImageView image;
    public final TextView txtCount;
    public final TextView totalScheme;

    /**
     * Last value passed to setText; the implementation copies it into totalScheme on the next
     * rebind.
     */
    public String text;

    public LayoutHeaderCardBinding(Object bindingComponent, View root,
                             ConstraintLayout container, AppCompatImageView image,
                             TextView txtCount, TextView totalScheme) {
        super(bindingComponent, root, 0);
        this.container = container;
        this.image = image;
        this.txtCount = txtCount;
        this.totalScheme = totalScheme;
    }

    public abstract void setText(String text);
}

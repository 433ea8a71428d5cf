/*
 * Base binding for a dialog layout that shows a single image view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.fenvetro.worksschememonitoring.R;

public abstract class LayoutDialogShowImagesBinding extends ViewDataBinding {

    public final AppCompatImageView imageView;

    public LayoutDialogShowImagesBinding(Object bindingComponent, View root, AppCompatImageView imageView) {
        super(bindingComponent, root, 0);
        this.imageView = imageView;
    }

    /**
     * Inflates layout_dialog_show_images with no parent, not attached and with no binding
     * component, so the caller must add the root view to a dialog or container.
     */
    public static LayoutDialogShowImagesBinding inflate(LayoutInflater inflater) {
        return (LayoutDialogShowImagesBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_dialog_show_images, null, false, null);
    }
}

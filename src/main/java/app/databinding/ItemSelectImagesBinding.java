/*
 * Abstract binding for an image row with two image views, a FileAttachment view model and an
 * ItemActionHandler listener. Subclasses implement both setters; until those run, viewModel and
 * listener are null.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import app.datepicker.ItemActionHandler;
import app.model.FileAttachment;

public abstract class ItemSelectImagesBinding extends ViewDataBinding {

    /**
     * Both are fixed at construction: imageStart is the first image argument and imageEnd the
     * second.
     */
    public final AppCompatImageView imageStart, imageEnd;

    public FileAttachment viewModel;

    public ItemActionHandler listener;

    public ItemSelectImagesBinding(Object component, View root,
                                 AppCompatImageView imageStart, AppCompatImageView imageEnd) {
        super(component, root, 0);
        this.imageStart = imageStart;
        this.imageEnd = imageEnd;
    }

    public abstract void setListener(ItemActionHandler listener);

    public abstract void setViewModel(FileAttachment viewModel);
}

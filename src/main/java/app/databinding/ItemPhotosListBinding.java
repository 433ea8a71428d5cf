/*
 * Abstract binding for a photo list item that holds its single image view and an ItemActionHandler
 * in viewModel, with no observable field slots reserved.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import app.datepicker.ItemActionHandler;

public abstract class ItemPhotosListBinding extends ViewDataBinding
{
    public final AppCompatImageView imageView;
    public ItemActionHandler viewModel;
    
    public ItemPhotosListBinding(final Object o, final View view, final AppCompatImageView imageView) {
        super(o, view, 0);
        this.imageView = imageView;
    }
}

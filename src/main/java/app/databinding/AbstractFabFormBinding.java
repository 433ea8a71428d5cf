package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Base for a form with a save button, a divider and two text inputs. The 0 passed to super means
 * no observable local fields.
 */
public abstract class AbstractFabFormBinding extends ViewDataBinding {
    public AbstractFabFormBinding(Object _bindingComponent, View _root, ExtendedFloatingActionButton fabSave, View divider, TextInputEditText inputFirst, TextInputEditText inputSecond) {
        super(_bindingComponent, _root, 0);
        this.fabSave = fabSave;
        this.divider = divider;
        this.inputFirst = inputFirst;
        this.inputSecond = inputSecond;
    }

    public static final int DEFAULT_FLAG = 0;

    public final ExtendedFloatingActionButton fabSave;

    public final View divider;

    public final TextInputEditText inputFirst;

    public final TextInputEditText inputSecond;
}

package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The runtime's view mapping (protected in ViewDataBinding) for the app's binder table, which
 * builds a few bindings itself from the views of their layout's slots.
 */
public abstract class ViewSlots extends ViewDataBinding {

    private ViewSlots() {
        super((Object) null, null, 0);
    }

    public static Object[] map(DataBindingComponent component, View root, int count, SparseIntArray viewsWithIds) {
        return mapBindings(component, root, count, null, viewsWithIds);
    }
}

package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for a dialog list. rvDialogList is its only view, and it declares no variables.
 */
public abstract class ListBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE = 0;
    public final RecyclerView rvDialogList;



    public ListBinding(Object bindingComponent, View root,
                       RecyclerView recyclerView) {
        super(bindingComponent, root, 0);
        this.rvDialogList = recyclerView;
    }
}

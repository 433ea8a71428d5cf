package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerListBinding extends ViewDataBinding {

    public static final int DEFAULT_INCLUDE = 0;
    public final ItemHeaderBaseBinding listHandler;

    public final RecyclerView recyclerView;

    public RecyclerListBinding(Object bindingComponent, View root, ItemHeaderBaseBinding listHandler, RecyclerView recyclerView) {
        // Passes 1 rather than DEFAULT_INCLUDE as the local field count, reserving one observable
        // slot.
        super(bindingComponent, root, 1);
        this.listHandler = listHandler;
        this.recyclerView = recyclerView;
    }

}

package app.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base for a header-and-list screen. toolbar is the included header binding and toolBar is a
 * Toolbar view; the names differ only by case.
 */
public abstract class ContentListBinding extends ViewDataBinding {
    public final ItemHeaderBaseBinding toolbar;
    public final RecyclerView list;
    public final Toolbar toolBar;

    public ContentListBinding(Object obj, View view, ItemHeaderBaseBinding itemHeaderBaseBinding, RecyclerView recyclerView, Toolbar toolbar) {
        super(obj, view, 1);
        this.toolbar = itemHeaderBaseBinding;
        this.list = recyclerView;
        this.toolBar = toolbar;
    }
}

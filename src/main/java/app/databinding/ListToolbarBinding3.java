package app.databinding;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding holding a fab, a list view and a toolbar; it declares no variables.
 */
public abstract class ListToolbarBinding3 extends ViewDataBinding {
    public static final int NONE;

    public final com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton fab;

    public final android.widget.ListView listView;

    public final androidx.appcompat.widget.Toolbar toolbar;

    static {
        NONE = 0;
    }

    public ListToolbarBinding3(Object _bindingComponent, android.view.View _root,
        com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton fab,
        android.widget.ListView listView, androidx.appcompat.widget.Toolbar toolbar) {
        // No observable local fields are tracked, so onFieldChange has nothing to observe.
        super(_bindingComponent, _root, 0);
        this.fab = fab;
        this.listView = listView;
        this.toolbar = toolbar;
    }
}

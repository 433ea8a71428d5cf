package app.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base holding a recycler view and a toolbar, passed in that order.
 */
public abstract class ListToolbarBinding extends ViewDataBinding {
  public final static int defaultId = 0;

  public final RecyclerView recyclerView;

  public final Toolbar toolbar;

  public ListToolbarBinding(Object _bindingComponent, View _root,
      RecyclerView recyclerView, Toolbar toolbar) {
    // 0 observable fields are tracked.
    super(_bindingComponent, _root, 0);
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }
}

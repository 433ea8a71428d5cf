/*
 * Abstract binding that exposes the single RecyclerView of an inspection report layout, with no
 * local observable fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class LayoutInspectionReportBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;
  
  public LayoutInspectionReportBinding(Object _bindingComponent, View root, RecyclerView recyclerView) {
    super(_bindingComponent, root, 0);
    this.recyclerView = recyclerView;
  }
}

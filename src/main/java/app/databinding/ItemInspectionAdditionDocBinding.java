/*
 * Holds the button and the list of a layout that adds inspection documents. The constructor stores
 * both views and passes a local field count of 0, since nothing observable is bound.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

public abstract class ItemInspectionAdditionDocBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton button;

  @NonNull
  public final RecyclerView recyclerView;

  public ItemInspectionAdditionDocBinding(Object _bindingComponent, View _root,
      MaterialButton button, RecyclerView recyclerView) {
    super((Object) _bindingComponent, (View) _root, 0);
    this.button = button;
    this.recyclerView = recyclerView;
  }
}

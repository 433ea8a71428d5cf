/*
 * Holds a single content view for a layout that binds no variables. The constructor stores it and
 * passes a local field count of 0.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SingleViewBinding extends ViewDataBinding {
  @NonNull
  public final View contentView;

  public SingleViewBinding(Object _bindingComponent, View _root,
      View contentView) {
    super((Object) _bindingComponent, (View) _root, 0);
    this.contentView = contentView;
  }
}

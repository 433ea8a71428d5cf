/*
 * Binding base for the fragment_inspection layout, exposing one RecyclerView and inflate helpers
 * built on ViewDataBinding.inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.fenvetro.worksschememonitoring.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Exposes a single list view. The base constructor is given 0 tracked observable fields.
 */
public abstract class FragmentInspectionBinding extends ViewDataBinding {
  /**
   * Always 0 once the static block runs.
   */
  public static final int NONE;

  @NonNull
  public final RecyclerView recyclerView;

  static {
    NONE = 0;
  }

  public FragmentInspectionBinding(Object _bindingComponent, View _root,
      RecyclerView recyclerView) {
    super((Object) _bindingComponent, (View) _root, 0);
    this.recyclerView = recyclerView;
  }

  public static FragmentInspectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToRoot false.
    return inflate(inflater, null, false);
  }

  public static FragmentInspectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_inspection, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}

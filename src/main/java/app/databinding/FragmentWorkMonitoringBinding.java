/*
 * Declares the view fields for the fragment_work_monitoring layout, an included header binding and
 * a RecyclerView, and the inflate helpers that build it. Both helpers end in
 * ViewDataBinding.inflateInternal with the default component, and the one-argument form inflates
 * with no parent or attachment.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.fenvetro.worksschememonitoring.R;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base for a layout with a header include and a RecyclerView. The 1 passed to super is the local
 * observable field count.
 */
public abstract class FragmentWorkMonitoringBinding extends ViewDataBinding {

  public static final int DEFAULT;

  /**
   * A binding, not a view: its views sit inside this root, but its variables and pending state
   * belong to it.
   */
  public final LayoutShowMsgBtnBinding header;

  public final RecyclerView recyclerView;

  static {
    DEFAULT = 0;
  }

  public FragmentWorkMonitoringBinding(Object bindingComponent, View view,
      LayoutShowMsgBtnBinding header, RecyclerView recyclerView) {
    super(bindingComponent, view, 1);
    this.header = header;
    this.recyclerView = recyclerView;
  }

  public static FragmentWorkMonitoringBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentWorkMonitoringBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_work_monitoring, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}

/*
 * Abstract data binding for the activity_hsmshome layout that keeps eight final view references:
 * three text views, two image views, the drawer, the toolbar and the navigation view. The
 * constructor forwards the component and root to ViewDataBinding and then stores each view, and no
 * fields are observed. The one-argument inflate delegates to the three-argument overload with no
 * parent and no attachment. That overload resolves the concrete binding through inflateInternal
 * and the default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.fenvetro.worksschememonitoring.R;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.navigation.NavigationView;

/**
 * Holds the drawer, the toolbar, the navigation view and their text and image views. A subclass
 * supplies them.
 */
public abstract class ActivityHsmshomeBinding extends ViewDataBinding {
  public static final int NONE;

  @NonNull
  public final TextView textViewFirst;

  @NonNull
  public final TextView textViewSecond;

  @NonNull
  public final TextView textViewThird;

  @NonNull
  public final AppCompatImageView imageViewFirst;

  @NonNull
  public final AppCompatImageView imageViewSecond;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final NavigationView navigationView;

  static {
    // NONE is assigned in a static block rather than at its declaration, so it is not a
    // compile-time constant. Other classes read it at runtime instead of inlining 0.
    NONE = 0;
  }

  /**
   * Unlike the other bindings here, the root comes first and the binding component last. Callers
   * must follow this order.
   */
  public ActivityHsmshomeBinding(View _root,
      TextView textViewFirst, TextView textViewSecond, TextView textViewThird,
      AppCompatImageView imageViewFirst, AppCompatImageView imageViewSecond,
      DrawerLayout drawerLayout, MaterialToolbar toolbar, NavigationView navigationView,
      Object _bindingComponent) {
    // The base tracks no observable fields.
    super((Object) _bindingComponent, (View) _root, 0);
    // Each field is assigned once from its matching parameter. @NonNull is an annotation only and
    // is not enforced at runtime, so a null argument is stored as is.
    this.textViewFirst = textViewFirst;
    this.textViewSecond = textViewSecond;
    this.textViewThird = textViewThird;
    this.imageViewFirst = imageViewFirst;
    this.imageViewSecond = imageViewSecond;
    this.drawerLayout = drawerLayout;
    this.toolbar = toolbar;
    this.navigationView = navigationView;
  }

  public static ActivityHsmshomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityHsmshomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The layout id chooses the binding that inflateInternal builds. If it pointed at another
    // layout, the result might not be an ActivityHsmshomeBinding.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_hsmshome, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}

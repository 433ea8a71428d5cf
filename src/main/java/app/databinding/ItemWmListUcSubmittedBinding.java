/*
 * Holds a RecyclerView and five text views for one submitted item in a list. It also keeps the
 * item that the concrete subclass binds. Callers set the item through setItem, and the subclass
 * decides which views show it.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.model.UcSubmitted;

public abstract class ItemWmListUcSubmittedBinding extends ViewDataBinding {
  /**
   * Holds whatever setItem last stored. The field is public, so writing to it directly skips the
   * subclass's setter.
   */
  public UcSubmitted mItem;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  public ItemWmListUcSubmittedBinding(Object _bindingComponent, View _root,
      RecyclerView recyclerView, TextView textView1, TextView textView2, TextView textView3,
      TextView textView4, TextView textView5) {
    super((Object) _bindingComponent, (View) _root, 0);
    this.recyclerView = recyclerView;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
  }

  /**
   * Implemented by the concrete binding, which stores the item and schedules the views that depend
   * on it.
   */
  public abstract void setItem(@Nullable UcSubmitted item);
}

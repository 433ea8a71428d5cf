/*
 * Declares the view fields for a screen with a toolbar, a spinner, a list and an included
 * message-and-button layout. An implementing subclass maps the views and fills these fields
 * through the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.Spinner;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityFromreportlistBinding extends ViewDataBinding {
  public static final int DEFAULT_FLAG = 0;
  
  public final LayoutShowMsgBtnBinding includeBar;
  
  public final RecyclerView recyclerView;
  
  public final Spinner spinner;
  
  public final Toolbar toolbar;
  
  public ActivityFromreportlistBinding(Object component, View root, Spinner spinner, LayoutShowMsgBtnBinding includeBar, RecyclerView recyclerView, Toolbar toolbar) {
    // The third argument gives the base binding one local observable field slot.
    super(component, root, 1);
    this.spinner = spinner;
    this.includeBar = includeBar;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }
}

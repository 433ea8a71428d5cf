/*
 * Base binding with three view fields that its three constructors fill in different ways; only
 * headerView is final. Each constructor gives the base zero local observable fields.
 */
package app.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class CardBaseBinding extends ViewDataBinding {
  public final View headerView;
  
  public Object container;
  
  public Object titleView;
  
  public CardBaseBinding(Object object, View root, View headerView, ViewGroup container, TextView titleView) {
    super(object, root, 0);
    this.headerView = headerView;
    this.container = container;
    this.titleView = titleView;
  }
  
  /**
   * Stores the given container as headerView; container and titleView stay null.
   */
  public CardBaseBinding(Object object, View root, ViewGroup container) {
    super(object, root, 0);
    this.headerView = container;
  }
  
  /**
   * headerView gets the first text view and container gets the second; titleView stays null.
   */
  public CardBaseBinding(Object object, View root, TextView container, TextView titleView) {
    super(object, root, 0);
    this.headerView = container;
    this.container = titleView;
  }
}

/*
 * Abstract binding for a legend row holding a text view and an indicator view, whose subclasses
 * implement setCount and setLabel.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemGraphHintBinding extends ViewDataBinding {
  public final TextView title;

  public Integer mCount;

  public String mLabel;

  public final View indicator;

  public ItemGraphHintBinding(Object _bindingComponent, View _root,
      TextView title, View indicator) {
    super(_bindingComponent, _root, 0);
    this.title = title;
    this.indicator = indicator;
  }

  /**
   * Takes an Integer; the fund-transfer hint layout passes a color value through it.
   */
  public abstract void setCount(Integer count);

  public abstract void setLabel(String label);
}

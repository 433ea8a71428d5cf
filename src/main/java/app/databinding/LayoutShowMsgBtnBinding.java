/*
 * Abstract binding for a message line with a button. It holds title, subtitle and an action
 * handler. Parent bindings call the abstract title and subtitle setters during their own binding
 * pass.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import app.datepicker.ItemActionHandler;

public abstract class LayoutShowMsgBtnBinding extends ViewDataBinding {
  public String title;
  
  public String subtitle;
  
  /**
   * No setter for this field is declared here.
   */
  public ItemActionHandler actionHandler;
  
  public final MaterialButton button;
  
  public final MaterialTextView statusLabel;
  
  public LayoutShowMsgBtnBinding(Object _bindingComponent, View root, MaterialButton button, MaterialTextView statusLabel) {
    // Zero local observable fields; the button and label are kept as final references.
    super(_bindingComponent, root, 0);
    this.button = button;
    this.statusLabel = statusLabel;
  }
  
  public abstract void setSubtitle(String paramString);
  
  public abstract void setTitle(String paramString);
}

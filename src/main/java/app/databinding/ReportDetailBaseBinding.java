/*
 * Abstract binding for a report detail view with six text fields, which either constructor sets,
 * plus a mutable savedState that neither constructor sets.
 */
package app.databinding;

import android.os.Parcelable;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ReportDetailBaseBinding extends ViewDataBinding {
  public Parcelable savedState;
  
  public final TextView amountText;
  
  public final TextView dateText;
  
  public final TextView footerText;
  
  public final TextView headerText;
  
  public final TextView remarksText;
  
  public final TextView valueText;
  
  public ReportDetailBaseBinding(Object _bindingComponent, View root, TextView headerText, TextView valueText, TextView dateText, TextView amountText, TextView remarksText, TextView footerText, int _localFieldCount) {
    super(_bindingComponent, root, 0);
    this.headerText = headerText;
    this.valueText = valueText;
    this.dateText = dateText;
    this.amountText = amountText;
    this.remarksText = remarksText;
    this.footerText = footerText;
  }
  
  /**
   * Stores the same six views as the other constructor and also gives the base zero local
   * observable fields.
   */
  public ReportDetailBaseBinding(Object _bindingComponent, View root, TextView headerText, TextView valueText, TextView dateText, TextView amountText, TextView remarksText, TextView footerText) {
    super(_bindingComponent, root, 0);
    this.headerText = headerText;
    this.valueText = valueText;
    this.dateText = dateText;
    this.amountText = amountText;
    this.remarksText = remarksText;
    this.footerText = footerText;
  }
}

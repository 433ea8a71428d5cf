/*
 * Abstract binding for the filter bottom sheet that exposes its LinearLayout. The 0 passed to
 * ViewDataBinding means it observes no local fields.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class LayoutFilterTsBottomSheetBinding extends ViewDataBinding {
  
    public final LinearLayout linearLayout;
    public LayoutFilterTsBottomSheetBinding(Object _bindingComponent, View _root
      , LinearLayout linearLayout
    ) {
        super(_bindingComponent, _root, 0);
        this.linearLayout = linearLayout;
    }
}

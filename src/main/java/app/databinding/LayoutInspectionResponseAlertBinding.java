/*
 * Abstract binding base that adds nothing to ViewDataBinding; it passes the component, root view
 * and local field count through unchanged.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class LayoutInspectionResponseAlertBinding extends ViewDataBinding {

    public LayoutInspectionResponseAlertBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}

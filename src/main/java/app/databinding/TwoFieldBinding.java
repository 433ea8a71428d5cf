/*
 * Abstract binding base that adds two untyped public variables, firstItem and secondItem, and
 * passes its local field count unchanged to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TwoFieldBinding extends ViewDataBinding {
    // variables
    public Object firstItem;
    public Object secondItem;
    
    public TwoFieldBinding(Object bindingComponent, View root, int localFieldCount
        ) {
        super(bindingComponent, root, localFieldCount
        );
        
    }

}

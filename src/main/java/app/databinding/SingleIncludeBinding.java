/*
 * Declares the abstract binding for a layout with one included LayoutShowMsgBtnBinding, telling
 * ViewDataBinding it observes one field.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SingleIncludeBinding extends ViewDataBinding {
    public final LayoutShowMsgBtnBinding includedBinding;

    public SingleIncludeBinding(Object bindingComponent, View view, LayoutShowMsgBtnBinding includedBinding) {
        super(bindingComponent, view, 1);
        this.includedBinding = includedBinding;

    }
}

/*
 * Declares a binding with two included child bindings, leftView and rightView, and a title that
 * subclasses set through setTitle.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutClassAttendanceBinding extends ViewDataBinding {

    public String title;
    @NonNull
    public final ItemHeaderClassesBinding leftView;
    @NonNull
    public final LayoutStudentsListBinding rightView;

    public LayoutClassAttendanceBinding(Object _bindingComponent, View _root, ItemHeaderClassesBinding leftView
            , LayoutStudentsListBinding rightView) {
        // Passes 2 as the count of locally observed fields, where the sibling bindings in this
        // package pass zero.
        super(_bindingComponent, _root, 2);
        this.leftView = leftView;
        this.rightView = rightView;
    }

    public abstract void setTitle(@Nullable String title);
}

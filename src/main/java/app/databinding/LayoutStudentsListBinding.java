/*
 * Base for a students list layout with a floating button, an action layout, a checkbox and a list,
 * plus an enabled flag set through the abstract setEnabled.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public abstract class LayoutStudentsListBinding extends ViewDataBinding {

    // fields
    public final ExtendedFloatingActionButton fabButton;
    public final LinearLayout actionLayout;
    public final AppCompatCheckBox checkBox;
    public final RecyclerView recyclerList;
    // variables
    public Boolean mEnabled;

    public LayoutStudentsListBinding(Object bindingComponent, View root, ExtendedFloatingActionButton fabButton
            , LinearLayout actionLayout
            , AppCompatCheckBox checkBox
            , RecyclerView recyclerList
    ) {
        super(bindingComponent, root, 0);
        this.fabButton = fabButton;
        this.actionLayout = actionLayout;
        this.checkBox = checkBox;
        this.recyclerList = recyclerList;
    }

    public abstract void setEnabled(Boolean Enabled);

}

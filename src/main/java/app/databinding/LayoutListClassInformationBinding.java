/*
 * Abstract binding for a class list layout: an included header binding, a RecyclerView, and a
 * String text whose setter subclasses implement. It passes one observable field slot to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class LayoutListClassInformationBinding extends ViewDataBinding {
    public LayoutListClassInformationBinding(Object _bindingComponent, View _root, ItemHeaderClassesBinding header, RecyclerView recyclerView) {
        super(_bindingComponent, _root, 1);
        this.header = header;
        this.recyclerView = recyclerView;
    }

    public final ItemHeaderClassesBinding header;

    public final RecyclerView recyclerView;

    public String text;

    public abstract void setText(String text);
}

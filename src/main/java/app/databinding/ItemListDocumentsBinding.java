/*
 * Abstract binding for a row with one TextView label and no tracked fields; the String item and
 * ItemActionHandler fields sit beside two abstract setters that a subclass must implement.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.datepicker.ItemActionHandler;

public abstract class ItemListDocumentsBinding extends ViewDataBinding {

    public final TextView label;

    public String mItem;

    public ItemActionHandler mOnActionHandler;

    public ItemListDocumentsBinding(Object obj, View view, TextView textView) {
        super(obj, view, 0);
        this.label = textView;
    }

    public abstract void setItemText(String str);

    public abstract void setSelectedOption(ItemActionHandler itemActionHandler);
}

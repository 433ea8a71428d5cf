/*
 * Declares the two text views of a row, the string pair and the handler it binds. Subclasses
 * implement the two setters, and the zero passed to the base class means no observable fields are
 * tracked.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.datepicker.ItemActionHandler;
import kotlin.Pair;

public abstract class ItemTsDocumentsBinding extends ViewDataBinding {
    public Pair<String, String> values;
    public ItemActionHandler handler;
    public final TextView textOne;
    public final TextView textTwo;

    public ItemTsDocumentsBinding(Object impl, View view,
                                    TextView textOne, TextView textTwo) {
        super(impl, view, 0);
        this.textOne = textOne;
        this.textTwo = textTwo;
    }

    public abstract void setHandler(ItemActionHandler handlerObj);

    public abstract void setValues(Pair<String, String> pair);

}

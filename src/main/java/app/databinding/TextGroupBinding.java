/*
 * Abstract binding that lets several layouts share one set of fields: title, subtitle, caption,
 * footer, two divider slots and a dataHolder. The fields are typed as TextView, View or Object.
 * That lets each constructor pass its layout's own view types, such as an EditText subtitle or a
 * RecyclerView in a divider slot.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public abstract class TextGroupBinding extends ViewDataBinding
{
    public Object dataHolder;
    public final TextView caption;
    public final View divider2;
    public final TextView footer;
    public final TextView subtitle;
    public final TextView title;
    public final View divider;
    
    public TextGroupBinding(final Object o, final View view, final TextView title, final TextView divider, final TextView subtitle, final TextView divider2, final TextView caption, final TextView footer) {
        super(o, view, 0);
        this.title = title;
        this.divider = divider;
        this.subtitle = subtitle;
        this.divider2 = divider2;
        this.caption = caption;
        this.footer = footer;
    }
    
    /**
     * Takes divider before title, unlike the first constructor, and is the only constructor that
     * fills dataHolder; the other two leave it null.
     */
    public TextGroupBinding(final Object o, final View view, final MaterialButton divider, final TextView title, final EditText subtitle, final RecyclerView divider2, final TextView caption, final TextView footer, final TextView dataHolder) {
        super(o, view, 0);
        this.divider = divider;
        this.title = title;
        this.subtitle = subtitle;
        this.divider2 = divider2;
        this.caption = caption;
        this.footer = footer;
        this.dataHolder = dataHolder;
    }
    
    /**
     * Uses the same order as the second constructor, without dataHolder; divider here is a
     * ConstraintLayout.
     */
    public TextGroupBinding(final Object o, final View view, final ConstraintLayout divider, final TextView title, final MaterialTextView subtitle, final MaterialTextView divider2, final MaterialTextView caption, final MaterialTextView footer) {
        super(o, view, 0);
        this.divider = divider;
        this.title = title;
        this.subtitle = subtitle;
        this.divider2 = divider2;
        this.caption = caption;
        this.footer = footer;
    }
}

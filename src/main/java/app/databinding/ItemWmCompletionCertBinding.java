/*
 * Abstract binding for a completion-certificate item. It holds final references to two buttons, a
 * card, a text input, a text view, a radio button and two lists, and none of them are observed as
 * data fields.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

public abstract class ItemWmCompletionCertBinding extends ViewDataBinding
{
    public final MaterialButton btnFirst;
    public final MaterialButton btnSecond;
    public final CardView card;
    public final EditText editText;
    public final AppCompatTextView textView;
    public final RadioButton radioButton;
    public final RecyclerView recyclerView;
    public final RecyclerView recyclerView2;
    
    /**
     * Both button parameters share a type, as do both RecyclerView ones, so swapping either pair
     * compiles but binds the wrong view; callers must keep this order.
     */
    public ItemWmCompletionCertBinding(final Object o, final View view, final MaterialButton btnFirst, final MaterialButton btnSecond, final CardView card, final EditText editText, final AppCompatTextView textView, final RadioButton radioButton, final RecyclerView recyclerView, final RecyclerView recyclerView2) {
        super(o, view, 0);
        this.btnFirst = btnFirst;
        this.btnSecond = btnSecond;
        this.card = card;
        this.editText = editText;
        this.textView = textView;
        this.radioButton = radioButton;
        this.recyclerView = recyclerView;
        this.recyclerView2 = recyclerView2;
    }
}

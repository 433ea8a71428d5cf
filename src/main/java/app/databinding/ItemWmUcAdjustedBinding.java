/*
 * Keeps final references to a form's views: two buttons, a card, three EditTexts, a title text
 * view and two lists. A subclass passes the views into the constructor, which stores each one in
 * its field.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

/**
 * Holds the dialog's views; subclasses pass them in this constructor's parameter order, with title
 * fifth, between editText1 and editText2.
 */
public abstract class ItemWmUcAdjustedBinding extends ViewDataBinding {

    public final MaterialButton button1;

    public final MaterialButton button2;

    public final CardView cardView;

    public final EditText editText1;

    public final AppCompatTextView title;

    public final EditText editText2;

    public final EditText editText3;

    public final RecyclerView recyclerView1;

    public final RecyclerView recyclerView2;

    /**
     * Arguments are stored by position. Swapping two parameters of the same type, such as the two
     * MaterialButtons, the three EditTexts or the two RecyclerViews, still compiles but binds the
     * wrong view to the field.
     */
    public ItemWmUcAdjustedBinding(Object obj, View view, com.google.android.material.button.MaterialButton materialButton, com.google.android.material.button.MaterialButton materialButton2, androidx.cardview.widget.CardView cardView, android.widget.EditText editText, androidx.appcompat.widget.AppCompatTextView appCompatTextView, android.widget.EditText editText2, android.widget.EditText editText3, androidx.recyclerview.widget.RecyclerView recyclerView, androidx.recyclerview.widget.RecyclerView recyclerView2) {
        // Zero local fields: nothing in this layout is observed for changes.
        super(obj, view, 0);
        this.button1 = materialButton;
        this.button2 = materialButton2;
        this.cardView = cardView;
        this.editText1 = editText;
        this.title = appCompatTextView;
        this.editText2 = editText2;
        this.editText3 = editText3;
        this.recyclerView1 = recyclerView;
        this.recyclerView2 = recyclerView2;
    }
}

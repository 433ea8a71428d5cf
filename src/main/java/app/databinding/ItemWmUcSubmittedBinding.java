/*
 * Holds final references to ten views handed in by a subclass, so callers reach each view by field
 * name and do not look it up. The superclass receives zero as its count of observed fields.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;

/**
 * Binding for the work form. The constructor takes two buttons, a card, a checkbox, three
 * EditTexts, a date TextView and two lists. Parameter order must match the field assignments
 * below.
 */
public abstract class ItemWmUcSubmittedBinding extends ViewDataBinding {

    /**
     * The first button becomes approveButton and the second becomes cancelButton. The first
     * EditText is remarkInput, the next two are startInput and endInput, and the first list is
     * documentList.
     */
    public ItemWmUcSubmittedBinding(Object obj, View view0, MaterialButton materialButton0, MaterialButton materialButton1, CardView cardView0, MaterialCheckBox materialCheckBox0, EditText editText0, TextView textView0, EditText editText1, EditText editText2, RecyclerView recyclerView0, RecyclerView recyclerView1) {
        super(obj, view0, 0);
        this.approveButton = materialButton0;
        this.cancelButton = materialButton1;
        this.cardView = cardView0;
        this.checkBox = materialCheckBox0;
        this.remarkInput = editText0;
        this.dateView = textView0;
        this.startInput = editText1;
        this.endInput = editText2;
        this.documentList = recyclerView0;
        this.attachmentList = recyclerView1;
    }

    /**
     * These final fields are declared after the constructor, which assigns each of them once.
     */
    public final RecyclerView attachmentList;
    public final MaterialButton approveButton;
    public final MaterialButton cancelButton;
    public final CardView cardView;
    public final MaterialCheckBox checkBox;
    public final TextView dateView;
    public final EditText endInput;
    public final RecyclerView documentList;
    public final EditText remarkInput;
    public final EditText startInput;
}

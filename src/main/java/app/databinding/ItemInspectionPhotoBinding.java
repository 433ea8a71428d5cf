/*
 * Holds the views for a remark form row; the constructor keeps each passed view in a final field,
 * and the subclass fills these from its mapped view slots.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

/**
 * Binding for two buttons, an input field and a list. Passing 0 means no tracked observables.
 */
public abstract class ItemInspectionPhotoBinding extends ViewDataBinding {

    /**
     * Both button parameters have the same type, so swapped arguments still compile; the subclass
     * passes the capture-image button first and the submit button second.
     */
    public ItemInspectionPhotoBinding(Object obj, View view0, MaterialButton materialButton0, MaterialButton materialButton1, EditText editText0, RecyclerView recyclerView0) {
        super(obj, view0, 0);
        this.firstButton = materialButton0;
        this.secondButton = materialButton1;
        this.inputField = editText0;
        this.listView = recyclerView0;
    }

    public final MaterialButton firstButton;
    public final EditText inputField;
    public final RecyclerView listView;
    public final MaterialButton secondButton;
}

/*
 * Declares the expenditure form's final view fields, set once by a subclass constructor, and one
 * mutable sanctionDetail. The subclass's setVariable for id 13 writes sanctionDetail and marks it
 * dirty. Its executeBindings then reads the total expenditure from it to fill txtClass. There are
 * no inflate helpers here, so instances come only from a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.chivorn.smartmaterialspinner.SmartMaterialSpinner;
import com.google.android.material.button.MaterialButton;

import app.model.SanctionDetail;

/**
 * Base for a search form with class and section spinners, two lists, and add and update buttons.
 * Neither the constructor nor this class ever sets sanctionDetail.
 */
public abstract class ItemAddExpenditureBinding extends ViewDataBinding {
    /**
     * Public and non-final, so assigning it directly skips the dirty bit that setVariable sets,
     * and no rebind is requested.
     */
    public SanctionDetail sanctionDetail;
    public final MaterialButton btnAdd;
    public final MaterialButton btnUpdate;
    public final CardView cardSearch;
    public final EditText etDummyName;
    public final EditText etDummyOne;
    public final RecyclerView rvList;
    public final RecyclerView rvStudents;
    public final SmartMaterialSpinner spClass;
    public final SmartMaterialSpinner spSection;
    public final TextView txtClass;

    /**
     * Pairs of parameters share a type (buttons, edit texts, lists, spinners), so swapping two of
     * them still compiles; each is copied to the field it names.
     */
    public ItemAddExpenditureBinding(Object obj, View view, MaterialButton materialButton, MaterialButton materialButton2, CardView cardView, EditText editText, EditText editText2, RecyclerView recyclerView, RecyclerView recyclerView2, SmartMaterialSpinner smartMaterialSpinner, SmartMaterialSpinner smartMaterialSpinner2, TextView textView) {
        // Zero local fields are registered.
        super(obj, view, 0);
        this.btnAdd = materialButton;
        this.btnUpdate = materialButton2;
        this.cardSearch = cardView;
        this.etDummyName = editText;
        this.etDummyOne = editText2;
        this.rvList = recyclerView;
        this.rvStudents = recyclerView2;
        this.spClass = smartMaterialSpinner;
        this.spSection = smartMaterialSpinner2;
        this.txtClass = textView;
    }
}

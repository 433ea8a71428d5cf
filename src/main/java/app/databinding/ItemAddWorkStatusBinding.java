/*
 * Holds the report form's final view references and a nested header binding, each copied once from
 * the constructor parameter of the same name. Passing 1 to ViewDataBinding reserves one local
 * field slot for observation, though no field is registered here. This class neither inflates nor
 * binds values; a subclass maps the views and supplies them.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.chivorn.smartmaterialspinner.SmartMaterialSpinner;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;

/**
 * Holds the report form views, including the nested ItemHeaderAddWorkMonitoringBinding groupHeader. Subclasses
 * must pass all eighteen arguments in this constructor's order.
 */
public abstract class ItemAddWorkStatusBinding extends ViewDataBinding {

    /**
     * button1 and button2 share a type, as do the groups, lists, spinners, texts and labels, so
     * mixing up two same-typed arguments compiles and shows only at runtime.
     */
    public final MaterialButton button1;

    public final MaterialButton button2;

    public final CardView cardContainer;

    public final MaterialCheckBox checkbox;

    public final EditText editField;

    /**
     * A ConstraintLayout Group applies its visibility to each view it references, so toggling
     * group1 shows or hides that whole set.
     */
    public final Group group1;

    public final Group group2;

    public final Group group3;

    /**
     * A nested binding rather than a view, so it keeps its own dirty state.
     */
    public final ItemHeaderAddWorkMonitoringBinding groupHeader;

    public final RecyclerView recyclerView1;

    public final RecyclerView recyclerView2;

    public final SmartMaterialSpinner spinner1;

    public final SmartMaterialSpinner spinner2;

    /**
     * text1 and text2 are AppCompatTextView while the labels are plain TextView, so passing a
     * label in their place fails to compile, though the reverse compiles.
     */
    public final AppCompatTextView text1;

    public final AppCompatTextView text2;

    public final TextView textLabel;

    public final TextView textLabel2;

    public final TextView textLabel3;

    /**
     * bindingComponent is typed Object and handed unchanged to the superclass.
     */
    public ItemAddWorkStatusBinding(Object bindingComponent,
                              View view,
                              MaterialButton button1,
                              MaterialButton button2,
                              CardView cardContainer,
                              MaterialCheckBox checkbox,
                              EditText editField,
                              Group group1,
                              Group group2,
                              Group group3,
                              ItemHeaderAddWorkMonitoringBinding groupHeader,
                              RecyclerView recyclerView1,
                              RecyclerView recyclerView2,
                              SmartMaterialSpinner spinner1,
                              SmartMaterialSpinner spinner2,
                              AppCompatTextView text1,
                              AppCompatTextView text2,
                              TextView textLabel,
                              TextView textLabel2,
                              TextView textLabel3) {
        // One local field, unlike the other abstract bindings here that pass 0; its field id is
        // therefore 0.
        super(bindingComponent, view, 1);
        // These assignments run only after super returns, so every field is still unset while the
        // superclass constructor runs.
        this.button1 = button1;
        this.button2 = button2;
        this.cardContainer = cardContainer;
        this.checkbox = checkbox;
        this.editField = editField;
        this.group1 = group1;
        this.group2 = group2;
        this.group3 = group3;
        this.groupHeader = groupHeader;
        this.recyclerView1 = recyclerView1;
        this.recyclerView2 = recyclerView2;
        this.spinner1 = spinner1;
        this.spinner2 = spinner2;
        this.text1 = text1;
        this.text2 = text2;
        this.textLabel = textLabel;
        this.textLabel2 = textLabel2;
        this.textLabel3 = textLabel3;
    }
}

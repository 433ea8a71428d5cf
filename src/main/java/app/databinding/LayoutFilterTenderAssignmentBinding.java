/*
 * Abstract base binding that keeps references to a form's views: one TextView, six
 * AppCompatEditTexts and four SmartMaterialSpinners. A subclass finds the views and passes them to
 * the constructor, which stores each one in a public final field for callers to reach directly.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

import com.chivorn.smartmaterialspinner.SmartMaterialSpinner;

/**
 * Holds the form's views. No variables are declared here; subclasses supply any binding logic.
 */
public abstract class LayoutFilterTenderAssignmentBinding extends ViewDataBinding {

    /**
     * All fields are final and set once in the constructor, so each keeps the same view for the
     * binding's lifetime. No null check is made on what the caller passes.
     */
    public final TextView label;

    public final AppCompatEditText title;

    public final AppCompatEditText label1;

    public final AppCompatEditText description;

    public final AppCompatEditText value;

    public final AppCompatEditText unit;

    public final AppCompatEditText footer;

    /**
     * The four spinners are only exposed here; this class sets no items, adapters or listeners on
     * them.
     */
    public final SmartMaterialSpinner spinnerSubject;

    public final SmartMaterialSpinner spinnerActivity;

    public final SmartMaterialSpinner spinnerAction;

    public final SmartMaterialSpinner spinnerFootPrint;

    /**
     * label comes last in the parameter list though it is declared first; subclasses must pass
     * views in this order.
     */
    public LayoutFilterTenderAssignmentBinding(Object obj,
                            View view,
                            AppCompatEditText title,
                            AppCompatEditText label1,
                            AppCompatEditText description,
                            AppCompatEditText value,
                            AppCompatEditText unit,
                            AppCompatEditText footer,
                            SmartMaterialSpinner spinnerSubject,
                            SmartMaterialSpinner spinnerActivity,
                            SmartMaterialSpinner spinnerAction,
                            SmartMaterialSpinner spinnerFootPrint,
                            TextView label) {
        // Zero local fields, so no observable is watched.
        super(obj, view, 0);
        // Six parameters share the AppCompatEditText type, so passing two of them in the wrong
        // order still compiles but stores the views under the wrong names.
        this.title = title;
        this.label1 = label1;
        this.description = description;
        this.value = value;
        this.unit = unit;
        this.footer = footer;
        this.spinnerSubject = spinnerSubject;
        this.spinnerActivity = spinnerActivity;
        this.spinnerAction = spinnerAction;
        this.spinnerFootPrint = spinnerFootPrint;
        this.label = label;
    }
}

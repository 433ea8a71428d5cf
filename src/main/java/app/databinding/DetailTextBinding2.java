/*
 * Declares the views of a layout with eleven TextViews and one anchor view, plus an item and a
 * listener slot for subclasses to use. Subclasses supply the actual bindings. The two constructors
 * differ only in how the anchor view arrives: as a trailing TextView, or as a leading Guideline.
 */
package app.databinding;

import android.os.Parcelable;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class DetailTextBinding2 extends ViewDataBinding {

    /**
     * Not assigned anywhere in this class; subclasses or callers fill it.
     */
    public Parcelable item;

    public Object listener;

    public final TextView txtClass;

    public final TextView txtDate;

    public final TextView txtPresentStudents;

    public final TextView txtAbsentStudents;

    public final TextView txtMonth;

    public final TextView txtYear;

    public final TextView txtTotal;

    public final TextView txtAbsenteeism;

    public final TextView txtPresent;

    public final TextView txtPresentPercentage;

    public final TextView txtMonthPresentPercentage;

    /**
     * Typed as View so it can hold either a TextView or a Guideline, depending on which
     * constructor built the binding.
     */
    public final View anchorView;

    /**
     * Used when the layout has a text view in the anchor position; that view is passed last and
     * stored as anchorView.
     */
    public DetailTextBinding2(Object obj,
                              View view,
                              TextView txtClass,
                              TextView txtDate,
                              TextView txtPresentStudents,
                              TextView txtAbsentStudents,
                              TextView txtMonth,
                              TextView txtYear,
                              TextView txtTotal,
                              TextView txtAbsenteeism,
                              TextView txtPresent,
                              TextView txtPresentPercentage,
                              TextView txtMonthPresentPercentage,
                              TextView anchorView) {
        // Passes zero observable-field slots, so the base class keeps no field-change listeners
        // for this binding.
        super(obj, view, 0);
        this.txtClass = txtClass;
        this.txtDate = txtDate;
        this.txtPresentStudents = txtPresentStudents;
        this.txtAbsentStudents = txtAbsentStudents;
        this.txtMonth = txtMonth;
        this.txtYear = txtYear;
        this.txtTotal = txtTotal;
        this.txtAbsenteeism = txtAbsenteeism;
        this.txtPresent = txtPresent;
        this.txtPresentPercentage = txtPresentPercentage;
        this.txtMonthPresentPercentage = txtMonthPresentPercentage;
        this.anchorView = anchorView;
    }

    /**
     * Used for the layout variant that holds a Guideline instead. The guideline comes before the
     * text views here, unlike the first constructor, so callers must not mix up the argument order
     * of the two.
     */
    public DetailTextBinding2(Object obj,
                              View view,
                              Guideline guideline,
                              TextView txtClass,
                              TextView txtDate,
                              TextView txtPresentStudents,
                              TextView txtAbsentStudents,
                              TextView txtMonth,
                              TextView txtYear,
                              TextView txtTotal,
                              TextView txtAbsenteeism,
                              TextView txtPresent,
                              TextView txtPresentPercentage,
                              TextView txtMonthPresentPercentage) {
        super(obj, view, 0);
        // The guideline fills anchorView, so every final field is assigned on both construction
        // paths.
        this.anchorView = guideline;
        this.txtClass = txtClass;
        this.txtDate = txtDate;
        this.txtPresentStudents = txtPresentStudents;
        this.txtAbsentStudents = txtAbsentStudents;
        this.txtMonth = txtMonth;
        this.txtYear = txtYear;
        this.txtTotal = txtTotal;
        this.txtAbsenteeism = txtAbsenteeism;
        this.txtPresent = txtPresent;
        this.txtPresentPercentage = txtPresentPercentage;
        this.txtMonthPresentPercentage = txtMonthPresentPercentage;
    }
}

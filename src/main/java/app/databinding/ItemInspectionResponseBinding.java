/*
 * Abstract binding that holds four MaterialTextViews as final fields set by the constructor, which
 * passes 0 as the base observable field count. The two public fields, clickHandler and presenter,
 * are mutable and are not assigned in this class, so they stay null until a caller sets them.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.fenvetro.worksschememonitoring.ui.activity.InspectionListActivity;

import app.datepicker.ItemActionHandler;

public abstract class ItemInspectionResponseBinding extends ViewDataBinding {

    public final MaterialTextView dateText;

    public final MaterialTextView remarkText;

    public final MaterialTextView statusText;

    public final MaterialTextView titleText;

    public InspectionListActivity.TempInspectionModel clickHandler;

    public ItemActionHandler presenter;

    public ItemInspectionResponseBinding(Object bindingComponent, View root, MaterialTextView dateText, MaterialTextView remarkText, MaterialTextView statusText, MaterialTextView titleText) {
        super(bindingComponent, root, 0);
        this.dateText = dateText;
        this.remarkText = remarkText;
        this.statusText = statusText;
        this.titleText = titleText;
    }

}

/*
 * Holds final references to the views of an inspection report screen, including three child
 * bindings for included layouts, plus one mutable WorkMonitoringModel field. The constructor is
 * the only place the references are set, and it takes them in a fixed order, so a subclass must
 * pass each view into the matching slot. setViewModel is left abstract; the subclass in this
 * package stores the model there and fills the text views from it during executeBindings.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.model.WorkMonitoringModel;

/**
 * Holds the view and child-binding references for one layout. A subclass decides how setViewModel
 * binds the model into them.
 */
public abstract class ActivitySubmitInspectionBinding extends ViewDataBinding {

    /**
     * This value is set once to 0 and no code shown here changes it.
     */
    public static final int sDefaultIndex;
    /**
     * Unlike every other instance field here, this one is not final. It is null until setViewModel
     * stores a model, and a later bind reads it.
     */
    public WorkMonitoringModel mViewModel;
    public final com.google.android.material.button.MaterialButton buttonPositive;
    public final com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton fabNew;
    public final com.google.android.material.button.MaterialButton buttonSecondary;
    /**
     * Field names do not match the included layouts one to one. The declared type, here
     * ItemInspectionAdditionDocBinding, tells which layout the field holds, and the same goes for
     * the next two fields.
     */
    public final app.databinding.ItemInspectionAdditionDocBinding layoutSchemeHeader;
    public final app.databinding.ItemInspectionPhotoBinding layoutFundingSource;
    public final app.databinding.LayoutInspectionReportBinding layoutSection;
    public final androidx.core.widget.NestedScrollView scrollContent;
    public final androidx.appcompat.widget.Toolbar toolBar;
    /**
     * A subclass writes text into these nine views, and their names do not say which model value
     * each one shows. In the subclass shown here, txtSchemeTitle and txtWorkTitle both receive the
     * work district name.
     */
    public final android.widget.TextView txtTitle;
    public final android.widget.TextView txtSchemeTitle;
    public final android.widget.TextView txtWorkTitle;
    public final android.widget.TextView txtFundingTitle;
    public final android.widget.TextView txtStatusOne;
    public final android.widget.TextView txtStatusTwo;
    public final android.widget.TextView txtStatusThree;
    public final android.widget.TextView txtStatusFour;
    public final android.widget.TextView txtStatusFive;

    static {
        sDefaultIndex = 0;
    }

    /**
     * Every reference is final and assigned once here. The caller must pass them in this parameter
     * order.
     */
    public ActivitySubmitInspectionBinding(Object _bindingComponent, View _root,
                                com.google.android.material.button.MaterialButton buttonPositive,
                                com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton fabNew,
                                com.google.android.material.button.MaterialButton buttonSecondary,
                                app.databinding.ItemInspectionAdditionDocBinding layoutSchemeHeader,
                                app.databinding.ItemInspectionPhotoBinding layoutFundingSource,
                                app.databinding.LayoutInspectionReportBinding layoutSection,
                                androidx.core.widget.NestedScrollView scrollContent,
                                androidx.appcompat.widget.Toolbar toolBar,
                                android.widget.TextView txtTitle,
                                android.widget.TextView txtSchemeTitle,
                                android.widget.TextView txtWorkTitle,
                                android.widget.TextView txtFundingTitle,
                                android.widget.TextView txtStatusOne,
                                android.widget.TextView txtStatusTwo,
                                android.widget.TextView txtStatusThree,
                                android.widget.TextView txtStatusFour,
                                android.widget.TextView txtStatusFive) {
        // Reserves three observed-field slots in ViewDataBinding for the subclass's change
        // listeners.
        super(_bindingComponent, _root, 3);
        // Java requires each final field to be assigned exactly once before the constructor
        // finishes, so each of these lines must stay. Leaving one out stops the class from
        // compiling.
        this.buttonPositive = buttonPositive;
        this.fabNew = fabNew;
        this.buttonSecondary = buttonSecondary;
        this.layoutSchemeHeader = layoutSchemeHeader;
        this.layoutFundingSource = layoutFundingSource;
        this.layoutSection = layoutSection;
        this.scrollContent = scrollContent;
        this.toolBar = toolBar;
        this.txtTitle = txtTitle;
        this.txtSchemeTitle = txtSchemeTitle;
        this.txtWorkTitle = txtWorkTitle;
        this.txtFundingTitle = txtFundingTitle;
        this.txtStatusOne = txtStatusOne;
        this.txtStatusTwo = txtStatusTwo;
        this.txtStatusThree = txtStatusThree;
        this.txtStatusFour = txtStatusFour;
        this.txtStatusFive = txtStatusFive;
    }

    /**
     * Subclasses store the model and schedule a rebind. The model is public so generated code can
     * read it during binding.
     */
    public abstract void setViewModel(WorkMonitoringModel ViewModel);
}

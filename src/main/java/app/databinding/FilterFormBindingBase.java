package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.model.SanctionDetail;

/**
 * Base for a filter form built from fourteen included layouts and bound to a SanctionDetail.
 */
public abstract class FilterFormBindingBase extends ViewDataBinding {
    public final AddMemberBinding basicLayout;
    public final FormDialogBinding filterLayout;
    public final ImageStatusBinding sectorLayout;
    public final WorkFormBinding resultLayout;
    public final ImageStatusBinding agencyLayout;
    public final ImageStatusBinding schemeLayout;
    public final ItemAddWorkStatusBinding bottomSheetLayout;
    public final ImageStatusBinding districtLayout;
    public final ImageStatusBinding workNameLayout;
    public final ImageStatusBinding workStatusLayout;
    public final ImageStatusBinding workAmountLayout;
    public final RadioListBinding searchLayout;
    public final ItemAddExpenditureBinding headerLayout;
    public final EditListBinding yearLayout;

    /**
     * The parameter order differs from the field order. Eight parameters share the
     * ImageStatusBinding type, so swapping two of them still compiles and silently wires the wrong
     * layout.
     */
    public FilterFormBindingBase(Object bindingComponent, View root, ItemAddExpenditureBinding headerLayout,
                                 ItemAddWorkStatusBinding bottomSheetLayout, AddMemberBinding basicLayout, EditListBinding yearLayout, ImageStatusBinding sectorLayout,
                                 ImageStatusBinding schemeLayout, ImageStatusBinding agencyLayout, ImageStatusBinding districtLayout, ImageStatusBinding workNameLayout,
                                 ImageStatusBinding workAmountLayout, ImageStatusBinding workStatusLayout, RadioListBinding searchLayout,
                                 FormDialogBinding filterLayout, WorkFormBinding resultLayout
    ) {
        // The 14 passed here equals the number of included bindings held in the fields.
        super(bindingComponent, root, 14);
        this.headerLayout = headerLayout;
        this.bottomSheetLayout = bottomSheetLayout;
        this.basicLayout = basicLayout;
        this.yearLayout = yearLayout;
        this.sectorLayout = sectorLayout;
        this.schemeLayout = schemeLayout;
        this.agencyLayout = agencyLayout;
        this.districtLayout = districtLayout;
        this.workNameLayout = workNameLayout;
        this.workAmountLayout = workAmountLayout;
        this.workStatusLayout = workStatusLayout;
        this.searchLayout = searchLayout;
        this.filterLayout = filterLayout;
        this.resultLayout = resultLayout;
    }

    public abstract void setViewModel(SanctionDetail viewModel);
}

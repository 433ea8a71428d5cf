/*
 * Holds the fourteen sections of the work progress screen as final references. A subclass maps its
 * view slots, casts them and passes them in the constructor's parameter order. The constructor
 * copies each argument into the field of the same name, and callers then reach every section
 * through these fields. What a SanctionDetail does to the views is left to each subclass through
 * setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.model.SanctionDetail;

/**
 * Base for a filter form built from fourteen included layouts and bound to a SanctionDetail.
 */
public abstract class LayoutAddWorkProgressBinding extends ViewDataBinding {
    /**
     * Final and set only in the constructor, so these references never change after construction.
     */
    public final ItemWmCompletionCertBinding basicLayout;
    public final ItemWmUcAdjustedBinding filterLayout;
    /**
     * Seven fields share this header type, and the other seven each have a type of their own.
     */
    public final ItemHeaderAddWorkMonitoringBinding sectorLayout;
    public final ItemWmUcSubmittedBinding resultLayout;
    public final ItemHeaderAddWorkMonitoringBinding agencyLayout;
    public final ItemHeaderAddWorkMonitoringBinding schemeLayout;
    public final ItemAddWorkStatusBinding bottomSheetLayout;
    public final ItemHeaderAddWorkMonitoringBinding districtLayout;
    public final ItemHeaderAddWorkMonitoringBinding workNameLayout;
    public final ItemHeaderAddWorkMonitoringBinding workStatusLayout;
    public final ItemHeaderAddWorkMonitoringBinding workAmountLayout;
    public final LayoutInspectionReportListBinding searchLayout;
    public final ItemAddExpenditureBinding headerLayout;
    /**
     * Declaration order differs from parameter order, so a new section needs a field, a parameter
     * and an assignment matched by name.
     */
    public final ItemWmHandoverBinding yearLayout;

    /**
     * The parameter order differs from the field order. Eight parameters share the
     * ItemHeaderAddWorkMonitoringBinding type, so swapping two of them still compiles and silently wires the wrong
     * layout.
     */
    public LayoutAddWorkProgressBinding(Object bindingComponent, View root, ItemAddExpenditureBinding headerLayout,
                                 ItemAddWorkStatusBinding bottomSheetLayout, ItemWmCompletionCertBinding basicLayout, ItemWmHandoverBinding yearLayout, ItemHeaderAddWorkMonitoringBinding sectorLayout,
                                 ItemHeaderAddWorkMonitoringBinding schemeLayout, ItemHeaderAddWorkMonitoringBinding agencyLayout, ItemHeaderAddWorkMonitoringBinding districtLayout, ItemHeaderAddWorkMonitoringBinding workNameLayout,
                                 ItemHeaderAddWorkMonitoringBinding workAmountLayout, ItemHeaderAddWorkMonitoringBinding workStatusLayout, LayoutInspectionReportListBinding searchLayout,
                                 ItemWmUcAdjustedBinding filterLayout, ItemWmUcSubmittedBinding resultLayout
    ) {
        // The 14 passed here equals the number of included bindings held in the fields.
        super(bindingComponent, root, 14);
        // Each argument is stored as given, and nothing here checks for null.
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

    /**
     * Each subclass supplies its own handling of the model.
     */
    public abstract void setViewModel(SanctionDetail viewModel);
}

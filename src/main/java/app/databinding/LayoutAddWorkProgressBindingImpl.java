/*
 * Binds a work-progress screen made of fourteen included layouts inside a root ConstraintLayout,
 * plus two guidelines. The static tables tell mapBindings how to fill seventeen slots. The
 * constructor hands the included bindings to the superclass and links them to this binding as
 * children. invalidateAll sets the single dirty bit 0x8000, and the next executeBindings pass
 * writes seven message texts from string resources and then runs every included binding. Lifecycle
 * owner, invalidation and pending checks are passed on to all fourteen includes, so they stay in
 * step with this binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.fenvetro.worksschememonitoring.R;

import app.model.SanctionDetail;

public final class LayoutAddWorkProgressBindingImpl extends LayoutAddWorkProgressBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags;

  static {
    // Seventeen slots: index 0 is the root, 1 to 14 are the included layouts, and 15 and 16 are
    // the guidelines.
    sIncludes = new ViewDataBinding.IncludedLayouts(17);
    // All includes live in the view at slot 0. The three arrays are parallel, so the name, slot
    // and layout id at position k describe one include; for example, position 3 puts
    // item_add_expenditure in slot 4. They must stay aligned with the casts in the private
    // constructor.
    sIncludes.setIncludes(
            0, new String[] {"item_header_add_work_monitoring","item_add_work_status","item_header_add_work_monitoring","item_add_expenditure","item_header_add_work_monitoring","layout_inspection_report_list","item_header_add_work_monitoring","item_wm_uc_submitted","item_header_add_work_monitoring","item_wm_uc_adjusted","item_header_add_work_monitoring","item_wm_completion_cert","item_header_add_work_monitoring","item_wm_handover"},
            new int[] {1,2,3,4,5,6,7,8,9,10,11,12,13,14},
            new int[] {R.layout.item_header_add_work_monitoring,R.layout.item_add_work_status,R.layout.item_header_add_work_monitoring,R.layout.item_add_expenditure,R.layout.item_header_add_work_monitoring,R.layout.layout_inspection_report_list,R.layout.item_header_add_work_monitoring,R.layout.item_wm_uc_submitted,R.layout.item_header_add_work_monitoring,R.layout.item_wm_uc_adjusted,R.layout.item_header_add_work_monitoring,R.layout.item_wm_completion_cert,R.layout.item_header_add_work_monitoring,R.layout.item_wm_handover});
    // Views that have ids but no binding expressions get fixed slots after the includes, so
    // mapBindings can place them.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.guidelineStart, 15);
    sViewsWithIds.put(R.id.guidelineEnd, 16);
  }

  /**
   * This constructor looks up views to bind.
   *
   * @param bindingComponent The binding component
   * @param root The root view of the layout being bound
   */
  public LayoutAddWorkProgressBindingImpl(DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings walks the root view once and fills a 17-entry array according to the tables
    // above; the private constructor then picks entries by index.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }

  private LayoutAddWorkProgressBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Argument order follows the superclass constructor's parameters, not slot numbers: slot 4
    // comes first, then 2, 12 and 14, then the seven odd slots, 6, 10 and 8.
    super(bindingComponent, root
        , (ItemAddExpenditureBinding) bindings[4]
        , (ItemAddWorkStatusBinding) bindings[2]
        , (ItemWmCompletionCertBinding) bindings[12]
        , (ItemWmHandoverBinding) bindings[14]
        , (ItemHeaderAddWorkMonitoringBinding) bindings[3]
        , (ItemHeaderAddWorkMonitoringBinding) bindings[11]
        , (ItemHeaderAddWorkMonitoringBinding) bindings[13]
        , (ItemHeaderAddWorkMonitoringBinding) bindings[5]
        , (ItemHeaderAddWorkMonitoringBinding) bindings[9]
        , (ItemHeaderAddWorkMonitoringBinding) bindings[7]
        , (ItemHeaderAddWorkMonitoringBinding) bindings[1]
        , (LayoutInspectionReportListBinding) bindings[6]
        , (ItemWmUcAdjustedBinding) bindings[10]
        , (ItemWmUcSubmittedBinding) bindings[8]
        );
    // Starts with every bit set; invalidateAll at the end of the constructor replaces this with
    // 0x8000.
    this.mDirtyFlags = -1L;
    Guideline guidelineEnd = (Guideline) bindings[16];
    Guideline guidelineStart = (Guideline) bindings[15];
    // Linking each include to this binding makes the include's own rebind requests go through this
    // parent binding.
    setContainedBinding(this.headerLayout);
    setContainedBinding(this.bottomSheetLayout);
    setContainedBinding(this.basicLayout);
    setContainedBinding(this.yearLayout);
    setContainedBinding(this.sectorLayout);
    setContainedBinding(this.schemeLayout);
    setContainedBinding(this.agencyLayout);
    setContainedBinding(this.districtLayout);
    setContainedBinding(this.workNameLayout);
    setContainedBinding(this.workAmountLayout);
    setContainedBinding(this.workStatusLayout);
    setContainedBinding(this.searchLayout);
    setContainedBinding(this.filterLayout);
    setContainedBinding(this.resultLayout);
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Stores this binding on the root view so it can later be fetched from that view, as
    // DataBindingUtil.getBinding does.
    root.setTag(R.id.dataBinding, this);
    // Marks this binding and every include dirty and schedules the first binding pass.
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    // Flags are read and cleared under the lock, so a change made during this pass sets fresh bits
    // for another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Bit 0x8000 is set only by invalidateAll and the constructor, so the messages are written
    // after a full invalidation and on no other pass.
    if ((dirtyFlags & 0x8000L) != 0) {
        // The strings come from the root view's Resources, so they follow the current
        // configuration.
        this.sectorLayout.setMessage(getRoot().getResources().getString(R.string.add_expenditure));
        this.schemeLayout.setMessage(getRoot().getResources().getString(R.string.completing_certificate));
        this.agencyLayout.setMessage(getRoot().getResources().getString(R.string.handover_takeover_detail));
        this.districtLayout.setMessage(getRoot().getResources().getString(R.string.view_inspection_report));
        this.workNameLayout.setMessage(getRoot().getResources().getString(R.string.uc_adjusted));
        this.workAmountLayout.setMessage(getRoot().getResources().getString(R.string.uc_submitted));
        this.workStatusLayout.setMessage(getRoot().getResources().getString(R.string.update_work_status));
    }
    // Includes run on every pass, whatever this binding's bits are, so their own pending changes
    // are applied along with the parent's.
    executeBindingsOn(workStatusLayout);
    executeBindingsOn(bottomSheetLayout);
    executeBindingsOn(sectorLayout);
    executeBindingsOn(headerLayout);
    executeBindingsOn(districtLayout);
    executeBindingsOn(searchLayout);
    executeBindingsOn(workAmountLayout);
    executeBindingsOn(resultLayout);
    executeBindingsOn(workNameLayout);
    executeBindingsOn(filterLayout);
    executeBindingsOn(schemeLayout);
    executeBindingsOn(basicLayout);
    executeBindingsOn(agencyLayout);
    executeBindingsOn(yearLayout);
  }

  @Override
  public final boolean hasPendingBindings() {
    // This binding's own bits are checked first.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Each include is checked next, and the method stops at the first one with pending work.
    if (workStatusLayout.hasPendingBindings()) {
      return true;
    }
    if (bottomSheetLayout.hasPendingBindings()) {
      return true;
    }
    if (sectorLayout.hasPendingBindings()) {
      return true;
    }
    if (headerLayout.hasPendingBindings()) {
      return true;
    }
    if (districtLayout.hasPendingBindings()) {
      return true;
    }
    if (searchLayout.hasPendingBindings()) {
      return true;
    }
    if (workAmountLayout.hasPendingBindings()) {
      return true;
    }
    if (resultLayout.hasPendingBindings()) {
      return true;
    }
    if (workNameLayout.hasPendingBindings()) {
      return true;
    }
    if (filterLayout.hasPendingBindings()) {
      return true;
    }
    if (schemeLayout.hasPendingBindings()) {
      return true;
    }
    if (basicLayout.hasPendingBindings()) {
      return true;
    }
    if (agencyLayout.hasPendingBindings()) {
      return true;
    }
    if (yearLayout.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // Plain assignment replaces any bits set earlier; 0x8000 covers everything this binding
      // writes.
      mDirtyFlags = 0x8000L;
    }
    // Includes are invalidated before requestRebind, so the single scheduled pass finds all of
    // them dirty.
    workStatusLayout.invalidateAll();
    bottomSheetLayout.invalidateAll();
    sectorLayout.invalidateAll();
    headerLayout.invalidateAll();
    districtLayout.invalidateAll();
    searchLayout.invalidateAll();
    workAmountLayout.invalidateAll();
    resultLayout.invalidateAll();
    workNameLayout.invalidateAll();
    filterLayout.invalidateAll();
    schemeLayout.invalidateAll();
    basicLayout.invalidateAll();
    agencyLayout.invalidateAll();
    yearLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public final void setLifecycleOwner(@NonNull LifecycleOwner lifecycleOwner) {
    // The parent is set first, then each include, so expressions in the includes observe with the
    // same lifecycle owner.
    super.setLifecycleOwner(lifecycleOwner);
    workStatusLayout.setLifecycleOwner(lifecycleOwner);
    bottomSheetLayout.setLifecycleOwner(lifecycleOwner);
    sectorLayout.setLifecycleOwner(lifecycleOwner);
    headerLayout.setLifecycleOwner(lifecycleOwner);
    districtLayout.setLifecycleOwner(lifecycleOwner);
    searchLayout.setLifecycleOwner(lifecycleOwner);
    workAmountLayout.setLifecycleOwner(lifecycleOwner);
    resultLayout.setLifecycleOwner(lifecycleOwner);
    workNameLayout.setLifecycleOwner(lifecycleOwner);
    filterLayout.setLifecycleOwner(lifecycleOwner);
    schemeLayout.setLifecycleOwner(lifecycleOwner);
    basicLayout.setLifecycleOwner(lifecycleOwner);
    agencyLayout.setLifecycleOwner(lifecycleOwner);
    yearLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only id 13 belongs to this layout. The value is cast to SanctionDetail, so a value of
    // another type throws ClassCastException. Any other id returns false, which tells the caller
    // the variable is unknown here.
    if (13 == variableId) {
      setViewModel((SanctionDetail) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setViewModel(@Nullable SanctionDetail ViewModel) {
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so a field change never marks this binding dirty.
    return false;
  }
}

/*
 * Wires the dashboard layout's mapped views and eleven included bindings into the fields of
 * FragmentDashboardBinding, and drives their rebinds. The constructor maps 25 slots with INCLUDES
 * and VIEW_IDS, registers each include with setContainedBinding, tags the root with this binding,
 * then calls invalidateAll. invalidateAll sets pendingFlags and invalidates every include.
 * executeBindings then takes and clears the flags under the lock, sets fixed string resources on
 * five includes during a full rebind, and runs each include's own pending bindings.
 * hasPendingBindings checks this binding first, then each include.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.github.mikephil.charting.charts.BarChart;
import com.google.android.material.textview.MaterialTextView;
import com.fenvetro.worksschememonitoring.R;

/**
 * Has no data variables; it binds only fixed texts, plus the work of its eleven includes.
 */
@SuppressWarnings("all")
public final class FragmentDashboardBindingImpl extends FragmentDashboardBinding {

  /**
   * Records which layouts are included under which parent slot and which slot each include's
   * binding fills; mapBindings reads it to create those include bindings.
   */
  public static final ViewDataBinding.IncludedLayouts INCLUDES;

  /**
   * Maps view ids to slots 13 to 24. These come after slots 0 to 12, which hold the two root
   * layouts and the eleven includes.
   */
  public static final SparseIntArray VIEW_IDS;

  static {
    // 25 covers indices 0 to 24. One include sits under index 0 (at 12) and ten sit under the
    // container at index 1 (at 2 to 11).
    INCLUDES = new ViewDataBinding.IncludedLayouts(25);
    // Slot 0 has one include, layout_show_msg_btn, bound into slot 12, which the constructor
    // passes as includeStatus.
    INCLUDES.setIncludes(
        0,
        new String[] {"layout_show_msg_btn"},
        new int[] {12},
        new int[] {R.layout.layout_show_msg_btn});
    // The three arrays are parallel: the same position names the same include. layout_header_card
    // is used four times, at indices 4 to 7.
    INCLUDES.setIncludes(
        1,
        new String[] {"layout_inspection_response_alert", "layout_dashboard_filter", "layout_header_card", "layout_header_card", "layout_header_card", "layout_header_card", "layout_work_progress_hint", "layout_work_pending_hint", "layout_fund_transfer_count_hint", "layout_fund_transfer_pending_hint"},
        new int[] {2, 3, 4, 5, 6, 7, 8, 9, 10, 11},
        new int[] {R.layout.layout_inspection_response_alert, R.layout.layout_dashboard_filter, R.layout.layout_header_card, R.layout.layout_header_card, R.layout.layout_header_card, R.layout.layout_header_card, R.layout.layout_work_progress_hint, R.layout.layout_work_pending_hint, R.layout.layout_fund_transfer_count_hint, R.layout.layout_fund_transfer_pending_hint});
    VIEW_IDS = new SparseIntArray();
    // Slot 13 is later cast to NestedScrollView for scrollView, so the container view must be that
    // type.
    VIEW_IDS.put(R.id.container, 13);
    // Of slots 14 to 24, only the four bar charts (18, 20, 22, 24) and txtAgencyName (16) reach
    // superclass fields. The guidelines and the other title texts fill slots but no field.
    VIEW_IDS.put(R.id.guidelineStart, 14);
    VIEW_IDS.put(R.id.guidelineEnd, 15);
    VIEW_IDS.put(R.id.txtAgencyName, 16);
    VIEW_IDS.put(R.id.txtTitle, 17);
    VIEW_IDS.put(R.id.barChartProgress, 18);
    VIEW_IDS.put(R.id.txtTitlePending, 19);
    VIEW_IDS.put(R.id.barChartPending, 20);
    VIEW_IDS.put(R.id.txtTitleFundTransferStatus, 21);
    VIEW_IDS.put(R.id.barChartFundTransferStatus, 22);
    VIEW_IDS.put(R.id.txtTitleFundTransferAmount, 23);
    VIEW_IDS.put(R.id.barChartFundTransferAmount, 24);
  }

  /**
   * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x800.
   * hasPendingBindings reports true while it is non-zero.
   */
  public long pendingFlags = -1L;

  public FragmentDashboardBindingImpl(DataBindingComponent bindingComponent, View view) {
    // mapBindings walks the inflated tree and fills a 25-element array indexed by slot, which the
    // private constructor unpacks.
    this(bindingComponent, view, mapBindings(bindingComponent, view, 25, INCLUDES, VIEW_IDS));
  }

  /**
   * Each chart field holds the view that VIEW_IDS names for its slot. For example, chartDaily is
   * barChartFundTransferAmount (24), chartYearly is barChartProgress (18) and titleText is
   * txtAgencyName (16).
   */
  private FragmentDashboardBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
    // Four parameters share the type LayoutHeaderCardBinding, at indices 7, 4, 6 and 5. Reordering them
    // swaps the cards without any error.
    super(bindingComponent, view,
        BarChart.class.cast(bindings[24]),
        BarChart.class.cast(bindings[22]),
        BarChart.class.cast(bindings[20]),
        BarChart.class.cast(bindings[18]),
        NestedScrollView.class.cast(bindings[13]),
        (LayoutFundTransferPendingHintBinding)bindings[11],
        (LayoutFundTransferCountHintBinding)bindings[10],
        (LayoutDashboardFilterBinding)bindings[3],
        (LayoutInspectionResponseAlertBinding)bindings[2],
        (LayoutShowMsgBtnBinding)bindings[12],
        (LayoutHeaderCardBinding)bindings[7],
        (LayoutHeaderCardBinding)bindings[4],
        (LayoutHeaderCardBinding)bindings[6],
        (LayoutHeaderCardBinding)bindings[5],
        (LayoutWorkPendingHintBinding)bindings[9],
        (LayoutWorkProgressHintBinding)bindings[8],MaterialTextView.class.cast(bindings[16]));
    // Each include is registered as contained so its rebinds are driven from this binding; the
    // null checks skip an include the array holds no binding for.
    if (this.includeStatus != null) {
      setContainedBinding(this.includeStatus);
    }
    if (this.cardBalance != null) {
      setContainedBinding(this.cardBalance);
    }
    if (this.cardExpense != null) {
      setContainedBinding(this.cardExpense);
    }
    if (this.cardProfit != null) {
      setContainedBinding(this.cardProfit);
    }
    if (this.cardRevenue != null) {
      setContainedBinding(this.cardRevenue);
    }
    if (this.includeFilter != null) {
      setContainedBinding(this.includeFilter);
    }
    if (this.includeFooter != null) {
      setContainedBinding(this.includeFooter);
    }
    if (this.includeHeader != null) {
      setContainedBinding(this.includeHeader);
    }
    if (this.includeLegend != null) {
      setContainedBinding(this.includeLegend);
    }
    if (this.includeStats != null) {
      setContainedBinding(this.includeStats);
    }
    if (this.includeSummary != null) {
      setContainedBinding(this.includeSummary);
    }
    // The root and the container are cast to ConstraintLayout; any other type at slot 0 or 1
    // throws ClassCastException here.
    final ConstraintLayout constraintLayout = ConstraintLayout.class.cast(bindings[0]);
    constraintLayout.setTag(null);
    final ConstraintLayout constraintLayout0 = ConstraintLayout.class.cast(bindings[1]);
    constraintLayout0.setTag(null);
    // Tagging the root with R.id.dataBinding lets the library find this binding from the view
    // later, as DataBindingUtil.getBinding does.
    view.setTag(R.id.dataBinding, this);
    // This call comes last, after every include field is assigned, because invalidateAll
    // dereferences each include.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // 2048 is 0x800, the full-rebind bit and the only flag this binding uses.
      pendingFlags = 2048L;
    }
    // Every include is reset as well. A new include must also be added here, in hasPendingBindings(), in setLifecycleOwner() and
    // in executeBindings().
    includeStats.invalidateAll();
    includeSummary.invalidateAll();
    cardExpense.invalidateAll();
    cardBalance.invalidateAll();
    cardProfit.invalidateAll();
    cardRevenue.invalidateAll();
    includeFooter.invalidateAll();
    includeLegend.invalidateAll();
    includeFilter.invalidateAll();
    includeHeader.invalidateAll();
    includeStatus.invalidateAll();
    // Rebind is requested once, after all flags are set, so one pass covers this binding and every
    // include.
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      // Returns at the first dirty source. The includes are checked only when this binding's own
      // flags are clear, and outside the lock.
      if (pendingFlags != 0) {
        return true;
      }
    }
    if (includeStats.hasPendingBindings()) {
      return true;
    }
    if (includeSummary.hasPendingBindings()) {
      return true;
    }
    if (cardExpense.hasPendingBindings()) {
      return true;
    }
    if (cardBalance.hasPendingBindings()) {
      return true;
    }
    if (cardProfit.hasPendingBindings()) {
      return true;
    }
    if (cardRevenue.hasPendingBindings()) {
      return true;
    }
    if (includeFooter.hasPendingBindings()) {
      return true;
    }
    if (includeLegend.hasPendingBindings()) {
      return true;
    }
    if (includeFilter.hasPendingBindings()) {
      return true;
    }
    if (includeHeader.hasPendingBindings()) {
      return true;
    }
    if (includeStatus.hasPendingBindings()) {
      return true;
    }
    // Reached only when this binding and all eleven includes report nothing pending.
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // This layout declares no variables, so the return value cannot reveal an unknown id.
    return true;
  }

  @Override
  public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    // The superclass records the owner for this binding; each include is then given the same owner
    // so its observers follow the same lifecycle.
    super.setLifecycleOwner(lifecycleOwner);
    includeStats.setLifecycleOwner(lifecycleOwner);
    includeSummary.setLifecycleOwner(lifecycleOwner);
    cardExpense.setLifecycleOwner(lifecycleOwner);
    cardBalance.setLifecycleOwner(lifecycleOwner);
    cardProfit.setLifecycleOwner(lifecycleOwner);
    cardRevenue.setLifecycleOwner(lifecycleOwner);
    includeFooter.setLifecycleOwner(lifecycleOwner);
    includeLegend.setLifecycleOwner(lifecycleOwner);
    includeFilter.setLifecycleOwner(lifecycleOwner);
    includeHeader.setLifecycleOwner(lifecycleOwner);
    includeStatus.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Reading and clearing happen in one locked step. An invalidateAll after this point sets the
      // flags again and schedules another pass instead of being lost.
      dirtyFlags = pendingFlags;
      pendingFlags = 0;
    }
    // 0x800 is only set by invalidateAll(): the static texts are bound once per full rebind
    if ((dirtyFlags & 0x800L) != 0) {
      // Strings are looked up through the root view's resources on each full rebind, so they
      // follow the current configuration.
      includeStatus.setTitle(getRoot().getResources().getString(R.string.retry));
      includeStatus.setSubtitle(getRoot().getResources().getString(R.string.no_low_internet_connectivity));
      // Card text by slot: slot 7 gets registered_agencies, 4 total_schemes, 6 completed_work and
      // 5 total_works.
      cardRevenue.setText(getRoot().getResources().getString(R.string.registered_agencies));
      cardExpense.setText(getRoot().getResources().getString(R.string.total_schemes));
      cardProfit.setText(getRoot().getResources().getString(R.string.completed_work));
      cardBalance.setText(getRoot().getResources().getString(R.string.total_works));
    }
    // Runs on every pass, outside the 0x800 check.
    executeBindingsOn(includeStats);
    executeBindingsOn(includeSummary);
    executeBindingsOn(cardExpense);
    executeBindingsOn(cardBalance);
    executeBindingsOn(cardProfit);
    executeBindingsOn(cardRevenue);
    executeBindingsOn(includeFooter);
    executeBindingsOn(includeLegend);
    executeBindingsOn(includeFilter);
    executeBindingsOn(includeHeader);
    executeBindingsOn(includeStatus);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable local fields are registered, so every change callback is ignored.
    return false;
  }
}

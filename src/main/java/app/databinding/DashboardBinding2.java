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
public final class DashboardBinding2 extends ChartDashboardBinding {

  public static final ViewDataBinding.IncludedLayouts INCLUDES;

  public static final SparseIntArray VIEW_IDS;

  static {
    // 25 covers indices 0 to 24. One include sits under index 0 (at 12) and ten sit under the
    // container at index 1 (at 2 to 11).
    INCLUDES = new ViewDataBinding.IncludedLayouts(25);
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
    VIEW_IDS.put(R.id.container, 13);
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

  public long pendingFlags = -1L;

  public DashboardBinding2(DataBindingComponent bindingComponent, View view) {
    this(bindingComponent, view, mapBindings(bindingComponent, view, 25, INCLUDES, VIEW_IDS));
  }

  private DashboardBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
    // Four parameters share the type ImageCountBinding, at indices 7, 4, 6 and 5. Reordering them
    // swaps the cards without any error.
    super(bindingComponent, view,
        BarChart.class.cast(bindings[24]),
        BarChart.class.cast(bindings[22]),
        BarChart.class.cast(bindings[20]),
        BarChart.class.cast(bindings[18]),
        NestedScrollView.class.cast(bindings[13]),
        (TripleItemBinding)bindings[11],
        (ThreeIncludeBinding)bindings[10],
        (SpinnerFormBinding2)bindings[3],
        (ViewBindingBase)bindings[2],
        (ItemHeaderBaseBinding)bindings[12],
        (ImageCountBinding)bindings[7],
        (ImageCountBinding)bindings[4],
        (ImageCountBinding)bindings[6],
        (ImageCountBinding)bindings[5],
        (AbstractNineItemBinding)bindings[9],
        (IncludedItemsBinding)bindings[8],MaterialTextView.class.cast(bindings[16]));
    if (this.includeMessage != null) {
      this.includeMessage.C = this;
    }
    if (this.cardBalance != null) {
      this.cardBalance.C = this;
    }
    if (this.cardExpense != null) {
      this.cardExpense.C = this;
    }
    if (this.cardProfit != null) {
      this.cardProfit.C = this;
    }
    if (this.cardRevenue != null) {
      this.cardRevenue.C = this;
    }
    if (this.includeFilter != null) {
      this.includeFilter.C = this;
    }
    if (this.includeFooter != null) {
      this.includeFooter.C = this;
    }
    if (this.includeHeader != null) {
      this.includeHeader.C = this;
    }
    if (this.includeLegend != null) {
      this.includeLegend.C = this;
    }
    if (this.includeStats != null) {
      this.includeStats.C = this;
    }
    if (this.includeSummary != null) {
      this.includeSummary.C = this;
    }
    final ConstraintLayout constraintLayout = ConstraintLayout.class.cast(bindings[0]);
    constraintLayout.setTag(null);
    final ConstraintLayout constraintLayout0 = ConstraintLayout.class.cast(bindings[1]);
    constraintLayout0.setTag(null);
    view.setTag(R.id.dataBinding, this);
    b0();
  }

  @Override
  public final void b0() {
    synchronized (this) {
      // 2048 is 0x800, the full-rebind bit and the only flag this binding uses.
      pendingFlags = 2048L;
    }
    // Every include is reset as well. A new include must also be added here, in Z(), in g0() and
    // in V().
    includeStats.b0();
    includeSummary.b0();
    cardExpense.b0();
    cardBalance.b0();
    cardProfit.b0();
    cardRevenue.b0();
    includeFooter.b0();
    includeLegend.b0();
    includeFilter.b0();
    includeHeader.b0();
    includeMessage.b0();
    requestRebind();
  }

  @Override
  public final boolean Z() {
    synchronized (this) {
      if (pendingFlags != 0) {
        return true;
      }
    }
    if (includeStats.Z()) {
      return true;
    }
    if (includeSummary.Z()) {
      return true;
    }
    if (cardExpense.Z()) {
      return true;
    }
    if (cardBalance.Z()) {
      return true;
    }
    if (cardProfit.Z()) {
      return true;
    }
    if (cardRevenue.Z()) {
      return true;
    }
    if (includeFooter.Z()) {
      return true;
    }
    if (includeLegend.Z()) {
      return true;
    }
    if (includeFilter.Z()) {
      return true;
    }
    if (includeHeader.Z()) {
      return true;
    }
    if (includeMessage.Z()) {
      return true;
    }
    return false;
  }

  @Override
  public final boolean h0(int variableId, Object variable) {
    return true;
  }

  @Override
  public final void g0(LifecycleOwner lifecycleOwner) {
    super.g0(lifecycleOwner);
    includeStats.g0(lifecycleOwner);
    includeSummary.g0(lifecycleOwner);
    cardExpense.g0(lifecycleOwner);
    cardBalance.g0(lifecycleOwner);
    cardProfit.g0(lifecycleOwner);
    cardRevenue.g0(lifecycleOwner);
    includeFooter.g0(lifecycleOwner);
    includeLegend.g0(lifecycleOwner);
    includeFilter.g0(lifecycleOwner);
    includeHeader.g0(lifecycleOwner);
    includeMessage.g0(lifecycleOwner);
  }

  @Override
  public final void V() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = pendingFlags;
      pendingFlags = 0;
    }
    // 0x800 is only set by b0(): the static texts are bound once per full rebind
    if ((dirtyFlags & 0x800L) != 0) {
      includeMessage.setTitle(w.getResources().getString(R.string.retry));
      includeMessage.setSubtitle(w.getResources().getString(R.string.no_low_internet_connectivity));
      cardRevenue.setTitle(w.getResources().getString(R.string.registered_agencies));
      cardExpense.setTitle(w.getResources().getString(R.string.total_schemes));
      cardProfit.setTitle(w.getResources().getString(R.string.completed_work));
      cardBalance.setTitle(w.getResources().getString(R.string.total_works));
    }
    // Runs on every pass, outside the 0x800 check.
    includeStats.W();
    includeSummary.W();
    cardExpense.W();
    cardBalance.W();
    cardProfit.W();
    cardRevenue.W();
    includeFooter.W();
    includeLegend.W();
    includeFilter.W();
    includeHeader.W();
    includeMessage.W();
  }
}

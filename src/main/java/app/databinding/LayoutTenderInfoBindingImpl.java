/*
 * Shows one tender-assignment record in a card: tender-for, status, amount, dates, remark, work
 * number and a work-order action label. setVariable stores the TenderAssignmentDetail in item or
 * the IssueViewState handler in listener, sets a dirty bit and schedules a rebind. executeBindings
 * snapshots those bits, derives strings and visibilities from the detail, and writes them to the
 * text views. The click and long-click listeners are attached once on a full rebind and read item
 * and listener when fired, so swapping the handler alone triggers no text update. Dirty bits above
 * 0x4 live only in the local copy during one pass and record which branch each derived value took.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.callback.ClickListenerImpl;
import app.callback.LongClickListener;
import app.datepicker.IssueViewState;
import app.model.TenderAssignmentDetail;

import com.fenvetro.worksschememonitoring.R;

public final class LayoutTenderInfoBindingImpl extends DetailTextBinding2 implements ClickListenerImpl.ClickCallback, LongClickListener.LongClickCallback  {

  /**
   * Ids map to slots 12 to 21; slots 1 to 11 have no id here and are located by mapBindings from
   * binding tags, which is why the constructor clears those views' tags. Slot 18 (txtBidOpenTitle)
   * and slot 14 (guidelineEnd) are the only id-mapped views the base class keeps.
   */
  public static final SparseIntArray viewIdMap = new SparseIntArray();
  static {
      viewIdMap.put(R.id.cardTenderDetail, 12);
      viewIdMap.put(R.id.guidelineStart, 13);
      viewIdMap.put(R.id.guidelineEnd, 14);
      viewIdMap.put(R.id.txtTenderForTitle, 15);
      viewIdMap.put(R.id.txtTenderStatusTitle, 16);
      viewIdMap.put(R.id.txtTenderAmountTitle, 17);
      viewIdMap.put(R.id.txtBidOpenTitle, 18);
      viewIdMap.put(R.id.txtRemarkTitle, 19);
      viewIdMap.put(R.id.txtWorkOrderTitle, 20);
      viewIdMap.put(R.id.barrierStart, 21);
  }

  // 0x1: detail changed, 0x2: handler changed, 0x4: full rebind
  public long dirtyFlags = -1L;

  /**
   * Slot 1, the card's inner layout, which receives the long-click listener.
   */
  public final ConstraintLayout rootLayout;

  public final ClickListenerImpl clickListener;
  public final LongClickListener longClickListener;

  public LayoutTenderInfoBindingImpl(DataBindingComponent bindingComponent, View root) {
      // Twenty-two slots: the root, eleven tag-bound views and ten id-mapped views.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, null, viewIdMap));
  }

  private LayoutTenderInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root,
            (Guideline) bindings[14],
            (TextView) bindings[18],
            (TextView) bindings[9],
            (TextView) bindings[10],
            (TextView) bindings[4],
            (TextView) bindings[6],
            (TextView) bindings[5],
            (TextView) bindings[8],
            (TextView) bindings[7],
            (TextView) bindings[2],
            (TextView) bindings[3],
            (TextView) bindings[11]);
      ((ConstraintLayout) bindings[0]).setTag(null);
      this.rootLayout = (ConstraintLayout) bindings[1];
      this.rootLayout.setTag(null);
      this.txtDate.setTag(null);
      this.txtPresentPercentage.setTag(null);
      this.txtAbsentStudents.setTag(null);
      this.txtYear.setTag(null);
      this.txtMonth.setTag(null);
      this.txtAbsenteeism.setTag(null);
      this.txtTotal.setTag(null);
      this.txtPresent.setTag(null);
      this.txtPresentStudents.setTag(null);
      this.txtMonthPresentPercentage.setTag(null);
      root.setTag(R.id.dataBinding, this);
      // Both listeners take this binding as their callback; they are attached to views only in
      // executeBindings.
      this.clickListener = new ClickListenerImpl(this, 2);
      this.longClickListener = new LongClickListener(this);
      // Sets the full-rebind bit, overwriting the all-ones initial value, so the first pass
      // attaches the listeners and fills every field.
      invalidateAll();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
        // Snapshot and clear under the lock; a setVariable call arriving mid-pass sets bits in the
        // field again and schedules another pass.
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0L;
    }
    TenderAssignmentDetail tenderAssignmentDetail = (TenderAssignmentDetail) this.item;
    // Text and visibility are recomputed when the detail changed (0x1) or on a full rebind (0x4);
    // a handler-only change (0x2) skips them.
    long itemDirtyFlags = dirtyFlags & 0x5L;
    // Initialised here, unlike the others, because the null-detail branch below does not assign it
    // and the later empty check reads it.
    String tenderAssignmentDetailBidOpenedDateString = null;
    String tenderAssignmentDetailString;
    boolean isNullTenderAssignmentDetailTenderOpenDate;
    boolean isNullTenderAssignmentDetailBidOpenedDate;
    String stringGetStringExpenditureAmountTenderAssignmentDetailExpenditureAmount;
    String stringGetStringSubmitWorkOrderDetail;
    String tenderAssignmentDetailRemarkString;
    String tenderAssignmentDetailTenderOpenDateString;
    String tenderAssignmentDetailWorkNumberString;
    String tenderAssignmentDetailTenderNumberString;

        if (itemDirtyFlags != 0L) {
            boolean tenderAssignmentDetailHasWorkOrder;
            Double tenderAssignmentDetailExpenditureAmount;
                // A null detail leaves every string null and hasWorkOrder false, which later hides
                // both date rows and shows the submit label.
                if (tenderAssignmentDetail != null) {
                    tenderAssignmentDetailString = tenderAssignmentDetail.getTenderStatus();
                    tenderAssignmentDetailRemarkString = tenderAssignmentDetail.getTenderRemark();
                    tenderAssignmentDetailBidOpenedDateString = tenderAssignmentDetail.getOpeningDate();
                    tenderAssignmentDetailTenderOpenDateString = tenderAssignmentDetail.getTenderFloatedDate();
                    tenderAssignmentDetailHasWorkOrder = tenderAssignmentDetail.hasWorkOrder();
                    tenderAssignmentDetailWorkNumberString = String.valueOf(tenderAssignmentDetail.getProposalWorkID());
                    tenderAssignmentDetailTenderNumberString = tenderAssignmentDetail.getTenderFor();
                    tenderAssignmentDetailExpenditureAmount = tenderAssignmentDetail.getTenderAmount();
                } else {
                    tenderAssignmentDetailExpenditureAmount = null;
                    tenderAssignmentDetailString = null;
                    tenderAssignmentDetailRemarkString = null;
                    tenderAssignmentDetailTenderOpenDateString = null;
                    tenderAssignmentDetailWorkNumberString = null;
                    tenderAssignmentDetailTenderNumberString = null;
                    tenderAssignmentDetailHasWorkOrder = false;
                }
            if (itemDirtyFlags != 0L) {
                if (tenderAssignmentDetailHasWorkOrder) {
                        dirtyFlags |= 0x40L;
                } else {
                        dirtyFlags |= 0x20L;
                }
            }
            isNullTenderAssignmentDetailBidOpenedDate = tenderAssignmentDetailBidOpenedDateString == null;
            isNullTenderAssignmentDetailTenderOpenDate = tenderAssignmentDetailTenderOpenDateString == null;
            // hasWorkOrder picks the label: work_order_detail when true, submit_work_order_detail
            // when false, including when the detail is null.
            stringGetStringSubmitWorkOrderDetail = tenderAssignmentDetailHasWorkOrder ? this.txtMonthPresentPercentage.getResources().getString(R.string.work_order_detail) : this.txtMonthPresentPercentage.getResources().getString(R.string.submit_work_order_detail);
            // A null amount is still passed as the format argument rather than skipped.
            stringGetStringExpenditureAmountTenderAssignmentDetailExpenditureAmount = this.txtAbsentStudents.getResources().getString(R.string.expenditure_amount, tenderAssignmentDetailExpenditureAmount);
                // 0x200 marks a non-null bid opened date and 0x80 below marks a non-null tender
                // open date; only these two bits are read later, to run the empty check.
                if ((dirtyFlags & 0x5L) != 0L) {
                    if (isNullTenderAssignmentDetailBidOpenedDate) {
                            dirtyFlags |= 0x400L;
                    } else {
                            dirtyFlags |= 0x200L;
                    }
                }
                if ((dirtyFlags & 0x5L) != 0L) {
                    if (isNullTenderAssignmentDetailTenderOpenDate) {
                            dirtyFlags |= 0x100L;
                    } else {
                            dirtyFlags |= 0x80L;
                    }
                }
        } else {
            tenderAssignmentDetailTenderOpenDateString = null;
            tenderAssignmentDetailTenderNumberString = null;
            stringGetStringExpenditureAmountTenderAssignmentDetailExpenditureAmount = null;
            tenderAssignmentDetailRemarkString = null;
            tenderAssignmentDetailString = null;
            stringGetStringSubmitWorkOrderDetail = null;
            tenderAssignmentDetailWorkNumberString = null;
            isNullTenderAssignmentDetailTenderOpenDate = false;
            isNullTenderAssignmentDetailBidOpenedDate = false;
        }

        // the bid opened date is non-null here; hide it when empty
        long bidOpenedDirtyFlags = dirtyFlags & 0x200L;
        // An empty string gives GONE and any other non-null text gives VISIBLE; when 0x200 is
        // clear this stays VISIBLE and the null case is settled further down.
        int bidOpenedDateVisibility;
        if (bidOpenedDirtyFlags != 0L) {
            boolean isEmptyBidOpenedDate;
                if (tenderAssignmentDetailBidOpenedDateString != null) {
                    isEmptyBidOpenedDate = tenderAssignmentDetailBidOpenedDateString.isEmpty();
                } else {
                    isEmptyBidOpenedDate = false;
                }
            if (bidOpenedDirtyFlags != 0L) {
                if (isEmptyBidOpenedDate) {
                        dirtyFlags |= 0x1000L;
                } else {
                        dirtyFlags |= 0x800L;
                }
            }
            bidOpenedDateVisibility = isEmptyBidOpenedDate ? View.GONE : View.VISIBLE;
        } else {
            bidOpenedDateVisibility = View.VISIBLE;
        }

        // the tender open date is non-null here; hide it when empty
        long tenderOpenDirtyFlags = dirtyFlags & 0x80L;
        // The tender open date follows the same rule: an empty string hides it and non-empty text
        // shows it; the bits 0x8 and 0x10 set here are not read again.
        int tenderOpenDateVisibility;
        if (tenderOpenDirtyFlags != 0L) {
            boolean isEmptyTenderOpenDate;
                if (tenderAssignmentDetailTenderOpenDateString != null) {
                    isEmptyTenderOpenDate = tenderAssignmentDetailTenderOpenDateString.isEmpty();
                } else {
                    isEmptyTenderOpenDate = false;
                }
            if (tenderOpenDirtyFlags != 0L) {
                if (isEmptyTenderOpenDate) {
                        dirtyFlags |= 0x10L;
                } else {
                        dirtyFlags |= 0x8L;
                }
            }
            tenderOpenDateVisibility = isEmptyTenderOpenDate ? View.GONE : View.VISIBLE;
        } else {
            tenderOpenDateVisibility = View.VISIBLE;
        }

        // Null dates are hidden last, overriding the VISIBLE default left by the skipped empty
        // check. For example, a null tender open date sets 0x100 rather than 0x80, stays VISIBLE
        // above, then becomes GONE here; an empty string already became GONE above; any non-empty
        // text stays VISIBLE.
        long bindDirtyFlags = dirtyFlags & 0x5L;
        if (bindDirtyFlags != 0L) {
            if (isNullTenderAssignmentDetailTenderOpenDate) {
                tenderOpenDateVisibility = View.GONE;
            }
            if (isNullTenderAssignmentDetailBidOpenedDate) {
                bidOpenedDateVisibility = View.GONE;
            }
        } else {
            tenderOpenDateVisibility = View.VISIBLE;
            bidOpenedDateVisibility = View.VISIBLE;
        }

        // The long press goes on rootLayout and the tap on txtMonthPresentPercentage, the view
        // that shows the work-order label.
        if ((dirtyFlags & 0x4L) != 0L) {
                this.rootLayout.setOnLongClickListener(this.longClickListener);
                this.txtMonthPresentPercentage.setOnClickListener(this.clickListener);
        }
        // Each view keeps its own name but shows: txtDate the tender-for, txtPresentPercentage the
        // remark, txtAbsentStudents the formatted amount, txtYear the tender open date,
        // txtAbsenteeism the bid opened date, txtPresent the work number, txtPresentStudents the
        // status.
        if (bindDirtyFlags != 0L) {
                TextViewBindingAdapter.setText(this.txtDate, tenderAssignmentDetailTenderNumberString);
                TextViewBindingAdapter.setText(this.txtPresentPercentage, tenderAssignmentDetailRemarkString);
                TextViewBindingAdapter.setText(this.txtAbsentStudents, stringGetStringExpenditureAmountTenderAssignmentDetailExpenditureAmount);
                TextViewBindingAdapter.setText(this.txtYear, tenderAssignmentDetailTenderOpenDateString);
                    this.txtYear.setVisibility(tenderOpenDateVisibility);
                    // txtMonth and txtTotal share the visibility of the date next to them, so a
                    // hidden date also hides that view.
                    this.txtMonth.setVisibility(tenderOpenDateVisibility);
                TextViewBindingAdapter.setText(this.txtAbsenteeism, tenderAssignmentDetailBidOpenedDateString);
                    this.txtAbsenteeism.setVisibility(bidOpenedDateVisibility);
                    this.txtTotal.setVisibility(bidOpenedDateVisibility);
                TextViewBindingAdapter.setText(this.txtPresent, tenderAssignmentDetailWorkNumberString);
                TextViewBindingAdapter.setText(this.txtPresentStudents, tenderAssignmentDetailString);
                TextViewBindingAdapter.setText(this.txtMonthPresentPercentage, stringGetStringSubmitWorkOrderDetail);
        }
  }

  @Override
  public final boolean hasPendingBindings() {
      // Any remaining bit, including those set by setVariable after the last pass, means a rebind
      // is pending.
      synchronized (this) {
          if (dirtyFlags == 0L) {
              return false;
          }
      }
      return true;
  }

  @Override
  public final boolean onLongClick(View view) {
        TenderAssignmentDetail tenderAssignmentDetail = (TenderAssignmentDetail) this.item;
        IssueViewState handler = (IssueViewState) this.listener;
        boolean handled;
        // Returns true only when a handler exists, telling the view the long press was consumed;
        // the handler gets the pressed view and the current detail, which may be null.
        if (handler != null) {
            handler.onItemSelected(view, tenderAssignmentDetail);
            handled = true;
        } else {
            handled = false;
        }
        return handled;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x4L;
    }
    requestRebind();
  }

    @Override
    public final void onClick() {
        // Reads the detail at tap time, so the callback sees whatever setVariable stored last;
        // with no handler the tap does nothing.
        TenderAssignmentDetail tenderAssignmentDetail = (TenderAssignmentDetail) this.item;
        IssueViewState handler = (IssueViewState) this.listener;
        if (handler != null) {
            handler.onItemClick(tenderAssignmentDetail);
        }
    }

    // 13 is the detail variable id, 11 the handler variable id
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Each accepted variable sets its bit, notifies observers of this binding and schedules a
        // rebind; an id other than 13 or 11 returns false, and a value of the wrong type fails at
        // the cast.
        if (13 == variableId) {
            this.item = (TenderAssignmentDetail) variable;
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            notifyChange();
            requestRebind();
        } else {
            if (11 != variableId) {
                return false;
            }
            this.listener = (IssueViewState) variable;
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            notifyChange();
            requestRebind();
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for any field change, so edits inside an already-bound detail appear only
        // after setVariable or invalidateAll.
        return false;
    }
}

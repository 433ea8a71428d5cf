/*
 * Binds a SanctionDetail to the work detail screen. setDetail stores the model and flags it.
 * executeBindings then copies and clears the pending flags, reads each displayed value from the
 * model, and pushes the values into the text views, the status colour and the nested
 * add-work-progress layout's binding. The constructor maps the layout into a 37-slot array, with
 * one included layout and 21 views found by id, then forces a full first pass. Flag reads and
 * writes happen under the object's lock, while view updates happen outside it.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.button.MaterialButton;
import com.fenvetro.worksschememonitoring.R;

import app.model.SanctionDetail;

@SuppressWarnings("all")
public final class ActivityWorkDetailBindingImpl extends ActivityWorkDetailBinding {

  /**
   * Sized for 37 slots. The container in slot 1 holds the included layout, and that layout's
   * binding is placed in slot 15.
   */
  public static final ViewDataBinding.IncludedLayouts INCLUDES;

  /**
   * Places views that are found by their id into slots 16 to 36 of the bindings array.
   */
  public static final SparseIntArray VIEW_IDS;

  static {
    INCLUDES = new ViewDataBinding.IncludedLayouts(37);
    INCLUDES.setIncludes(
        1,
        new String[] {"layout_add_work_progress"},
        new int[] {15},
        new int[] {R.layout.layout_add_work_progress});
    VIEW_IDS = new SparseIntArray();
    VIEW_IDS.put(R.id.toolBar, 16);
    VIEW_IDS.put(R.id.nestedScrollView, 17);
    VIEW_IDS.put(R.id.cardWorkDetail, 18);
    VIEW_IDS.put(R.id.guidelineStart, 19);
    VIEW_IDS.put(R.id.guidelineEnd, 20);
    VIEW_IDS.put(R.id.txtFYTitle, 21);
    VIEW_IDS.put(R.id.txtSchemeNameTitle, 22);
    VIEW_IDS.put(R.id.txtSectorNameTitle, 23);
    VIEW_IDS.put(R.id.txtASNumberTitle, 24);
    VIEW_IDS.put(R.id.txtTSNumberTitle, 25);
    VIEW_IDS.put(R.id.txtFSNumberTitle, 26);
    VIEW_IDS.put(R.id.txtTenderAmountTitle, 27);
    VIEW_IDS.put(R.id.txtViewTenderDetail, 28);
    VIEW_IDS.put(R.id.txtWorkNameTitle, 29);
    VIEW_IDS.put(R.id.txtWorkAmountTitle, 30);
    VIEW_IDS.put(R.id.txtDistrictTitle, 31);
    VIEW_IDS.put(R.id.txtBlockTitle, 32);
    VIEW_IDS.put(R.id.txtCurrentStatusTitle, 33);
    VIEW_IDS.put(R.id.txtWorkLatLongTitle, 34);
    VIEW_IDS.put(R.id.btnNavigate, 35);
    VIEW_IDS.put(R.id.barrierStart, 36);
  }

  /**
   * 0x4 requests a full rebind and 0x2 marks a new detail. Bits 0x8 to 0x40 are only ever set on
   * the local copy inside executeBindings().
   */
  public long pendingFlags = -1L;

  /**
   * mapBindings walks the view tree once and fills a 37-entry array, which the private constructor
   * unpacks by slot index.
   */
  public ActivityWorkDetailBindingImpl(DataBindingComponent bindingComponent, View view) {
    this(bindingComponent, view, mapBindings(bindingComponent, view, 37, INCLUDES, VIEW_IDS));
  }

  private ActivityWorkDetailBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
    // Each index here must match the slot numbering in INCLUDES, VIEW_IDS and the layout; a view
    // of the wrong type makes Class.cast throw ClassCastException.
    super(bindingComponent, view,
        MaterialButton.class.cast(bindings[35]),
        (LayoutAddWorkProgressBinding)bindings[15],
        NestedScrollView.class.cast(bindings[17]),
        (Toolbar)bindings[16],TextView.class.cast(bindings[5]),TextView.class.cast(bindings[12]),TextView.class.cast(bindings[11]),TextView.class.cast(bindings[7]),TextView.class.cast(bindings[2]),TextView.class.cast(bindings[3]),TextView.class.cast(bindings[4]),TextView.class.cast(bindings[6]),TextView.class.cast(bindings[8]),TextView.class.cast(bindings[28]),TextView.class.cast(bindings[10]),TextView.class.cast(bindings[13]),TextView.class.cast(bindings[14]),TextView.class.cast(bindings[9]));
    // Registers the nested binding as contained by this one.
    if (this.includedToolbarBinding != null) {
      setContainedBinding(this.includedToolbarBinding);
    }
    final ConstraintLayout constraintLayout = ConstraintLayout.class.cast(bindings[0]);
    // Clears the marker tags that mapBindings used to find the bound views, now that they are held
    // in fields.
    constraintLayout.setTag(null);
    final ConstraintLayout constraintLayout0 = ConstraintLayout.class.cast(bindings[1]);
    constraintLayout0.setTag(null);
    this.headerText.setTag(null);
    this.dateText.setTag(null);
    this.amountText.setTag(null);
    this.remarkText.setTag(null);
    this.statusText.setTag(null);
    this.numberText.setTag(null);
    this.idText.setTag(null);
    this.codeText.setTag(null);
    this.typeText.setTag(null);
    this.countText.setTag(null);
    this.noteText.setTag(null);
    this.summaryText.setTag(null);
    this.footerText.setTag(null);
    // Stores this binding on the root view so it can be looked up from that view later.
    view.setTag(R.id.dataBinding, this);
    // Starts with a full rebind, so the first pass fills every view even if setDetail is never
    // called.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // Assigned rather than OR-ed, because 0x4 alone already selects every update, so earlier
      // bits add nothing.
      pendingFlags = 4L;
    }
    // The nested binding keeps its own flags, so it has to be invalidated separately.
    includedToolbarBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    // Work is pending if this binding has any flag set or the nested binding still has work of its
    // own.
    synchronized (this) {
      if (pendingFlags != 0) {
        return true;
      }
    }
    if (includedToolbarBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Only id 13 is accepted. A value that is not a SanctionDetail throws ClassCastException, and
    // any other id returns false to tell the caller the variable was not set.
    if (13 == variableId) {
      setDetail((SanctionDetail) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setDetail(SanctionDetail Detail) {
    // A null model is allowed. The next pass then binds null to most text fields and gives the
    // status the red colour.
    this.model = Detail;
    synchronized(this) {
      pendingFlags |= 2L;
    }
    notifyChange();
    super.requestRebind();
  }

  @Override
  public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    includedToolbarBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    // Takes and clears the flags in one locked step, so a setter called during this pass sets a
    // fresh bit for the next pass instead of being lost.
    synchronized (this) {
      dirtyFlags = pendingFlags;
      pendingFlags = 0;
    }
    // The model is read once here; a change to the field during the pass waits for the next one.
    SanctionDetail viewModel = this.model;
    String summary = null;
    String code = null;
    String name = null;
    String status = null;
    String header = null;
    String date = null;
    Double total = null;
    String note = null;
    double amountValue = 0.0;
    String remark = null;
    String amount = null;
    String footer = null;
    String id = null;
    String countString = null;
    String typeString = null;
    boolean notStarted = false;
    boolean completed = false;
    int noteColor = 0;
    // 0x6 matches a new detail (0x2) or a full rebind (0x4); either one rereads every value from
    // the model.
    if ((dirtyFlags & 0x6L) != 0) {
      if (viewModel != null) {
        summary = viewModel.getSummary();
      }
      if (viewModel != null) {
        code = viewModel.getCode(getRoot().getContext());
      }
      if (viewModel != null) {
        name = viewModel.getName();
      }
      if (viewModel != null) {
        status = viewModel.getStatus();
      }
      if (viewModel != null) {
        header = viewModel.getHeader(getRoot().getContext());
      }
      if (viewModel != null) {
        date = viewModel.getDate();
      }
      if (viewModel != null) {
        total = viewModel.getTotal();
      }
      if (viewModel != null) {
        note = viewModel.getNote();
      }
      if (viewModel != null) {
        amountValue = viewModel.getAmountValue();
      }
      if (viewModel != null) {
        remark = viewModel.getRemark(getRoot().getContext());
      }
      if (viewModel != null) {
        amount = viewModel.getAmountText();
      }
      if (viewModel != null) {
        footer = viewModel.getFooter();
      }
      if (viewModel != null) {
        id = viewModel.getId();
      }
      // These two strings are formatted even when the model is null. In that case total is null
      // and amountValue is 0.0, both passed into the expenditure_amount resource.
      countString = this.countText.getResources().getString(R.string.expenditure_amount, total);
      notStarted = "Not Started".equals(note);
      typeString = this.typeText.getResources().getString(R.string.expenditure_amount, amountValue);
      // 0x40: status is "Not Started"; 0x20: it is not, so "Completed" is checked below
      if ((dirtyFlags & 0x6L) != 0) {
        if (notStarted) {
          dirtyFlags |= 0x40L;
        }
        else {
          dirtyFlags |= 0x20L;
        }
      }
    }
    // Reached only when note is not "Not Started"; in the other case completed is set just below.
    if ((dirtyFlags & 0x20L) != 0) {
      completed = "Completed".equals(note);
    }
    // A note of "Not Started" forces completed to true, so it gets green_500 just as "Completed"
    // does; any other note, null included, gives red_800. Example: note "Completed" sets 0x20, the
    // check above sets completed, 0x10 is added and the colour is green_500.
    if ((dirtyFlags & 0x6L) != 0) {
      if (notStarted) {
        completed = true;
      }
      if ((dirtyFlags & 0x6L) != 0) {
        if (completed) {
          dirtyFlags |= 0x10L;
        }
        else {
          dirtyFlags |= 0x8L;
        }
      }
      noteColor = ViewDataBinding.getColorFromResource(this.noteText, completed ? R.color.green_500 : R.color.red_800);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      // The nested binding receives the same model, so both show the same detail.
      includedToolbarBinding.setViewModel(viewModel);
      TextViewBindingAdapter.setText(this.headerText, header);
      TextViewBindingAdapter.setText(this.dateText, date);
      TextViewBindingAdapter.setText(this.amountText, amount);
      TextViewBindingAdapter.setText(this.remarkText, remark);
      TextViewBindingAdapter.setText(this.statusText, status);
      TextViewBindingAdapter.setText(this.numberText, name);
      TextViewBindingAdapter.setText(this.idText, id);
      TextViewBindingAdapter.setText(this.codeText, code);
      TextViewBindingAdapter.setText(this.typeText, typeString);
      TextViewBindingAdapter.setText(this.countText, countString);
      TextViewBindingAdapter.setText(this.noteText, note);
      this.noteText.setTextColor(noteColor);
      TextViewBindingAdapter.setText(this.summaryText, summary);
      TextViewBindingAdapter.setText(this.footerText, footer);
    }
    // Runs the nested binding's pending work on every pass, even when nothing in this binding was
    // dirty.
    executeBindingsOn(includedToolbarBinding);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}

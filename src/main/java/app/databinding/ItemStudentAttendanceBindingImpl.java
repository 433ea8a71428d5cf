/*
 * Binds one student's attendance row. A StudentAttendanceData view model supplies the texts, and a
 * Boolean flag picks the row's background colour. Each setter stores its value, sets its own dirty
 * bit, notifies observers and requests a rebind. executeBindings then takes and clears the flags
 * under the lock and updates only the views whose bits were set. Bit 0x4 is the full-rebind bit
 * that invalidateAll sets, and it counts as a change to everything.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.model.StudentAttendanceData;

import com.fenvetro.worksschememonitoring.R;

public final class ItemStudentAttendanceBindingImpl extends ItemStudentAttendanceBinding {
  /**
   * Maps view ids to slots in the bindings array. The title id comes from a different R class than
   * the other two ids. Slots 1 and 2, the bound text views, carry no id here.
   */
  public static final SparseIntArray VIEW_IDS = new SparseIntArray();
  static {
    VIEW_IDS.put(com.sytenix.R.id.title, 3);
    VIEW_IDS.put(R.id.titleName, 4);
    VIEW_IDS.put(R.id.switchAttendance, 5);
  }

  /**
   * Starts at -1, with every bit set, until the constructor's invalidateAll sets it to 0x4.
   */
  public long dirtyFlags = -1;
  @NonNull
  public final ConstraintLayout rootLayout;

  public ItemStudentAttendanceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 6 slots are the root at 0, the two bound texts at 1 and 2, and the three ids above at 3
    // to 5.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, VIEW_IDS));
  }

  private ItemStudentAttendanceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 5, the switch, and slots 1 and 2 become the superclass fields; slots 1 and 2 are used
    // below as labelText and subText.
    super(bindingComponent, root,
        (SwitchCompat) bindings[5],
        (AppCompatTextView) bindings[1],
        (AppCompatTextView) bindings[2]);
    // the unbound views are only type-checked
    AppCompatTextView titleView = (AppCompatTextView) bindings[3];
    AppCompatTextView titleNameView = (AppCompatTextView) bindings[4];
    // Kept as a field because executeBindings paints its background and reads colours through it.
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.labelText.setTag(null);
    this.subText.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Replaces any pending bits with the full-rebind bit alone, so the next executeBindings
        // rewrites both texts and the background.
        dirtyFlags = 0x4l;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Id 13 takes the view model and id 9 takes the Boolean flag. Any other id returns false so
    // that the caller can report it as unknown.
    if (13 == variableId) {
      setViewModel((StudentAttendanceData) variable);
    }
    else if (9 == variableId) {
      setEnabledFlag((Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setEnabledFlag(@Nullable Boolean checked) {
    // The flag may be null. executeBindings unboxes null as false, which gives the grey
    // background.
    this.mEnabled = checked;
    synchronized(this) {
      dirtyFlags |= 0x2l;
    }
    notifyChange();
    super.requestRebind();
  }

  @Override
  public final void setViewModel(@Nullable StudentAttendanceData item) {
    this.mViewModel = item;
    synchronized(this) {
      dirtyFlags |= 0x1l;
    }
    notifyChange();
    super.requestRebind();
  }

  @Override
  public final void executeBindings() {
    // Copies the flags and resets them inside one lock, so a setter that runs during the bind
    // leaves its bit for the next pass instead of losing it.
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    StudentAttendanceData viewModel = mViewModel;
    java.lang.Boolean enabled = mEnabled;
    java.lang.String viewModelStudentIdString = null;
    java.lang.String viewModelDisplayName;
    int backgroundColor;

    // bit 0x1: view model changed, bit 0x4: full rebind
    if ((dirtyFlags & 0x5l) != 0) {
        if (viewModel != null) {
            viewModelDisplayName = viewModel.getDisplayName();
            viewModelStudentIdString = viewModel.getStudentId();
        } else {
            viewModelDisplayName = null;
        }
        // A null view model or a null student id becomes an empty label here.
        viewModelStudentIdString = viewModelStudentIdString == null ? "" : java.lang.String.valueOf(viewModelStudentIdString);
    } else {
        viewModelDisplayName = null;
    }

    // bit 0x2: checked state changed
    long enabledDirtyFlags = dirtyFlags & 0x6l;
    if (enabledDirtyFlags != 0) {
        boolean enabledSafeUnbox = ViewDataBinding.safeUnbox(enabled);
        if (enabledDirtyFlags != 0) {
            dirtyFlags |= enabledSafeUnbox ? 0x10l : 0x8l;
        }
        backgroundColor = enabledSafeUnbox ? getColorFromResource(rootLayout, R.color.white) : getColorFromResource(rootLayout, R.color.grey_disable);
    } else {
        backgroundColor = 0;
    }
    // A fresh ColorDrawable is set on each flag change rather than a shared one being mutated.
    if ((dirtyFlags & 0x6l) != 0) {
        this.rootLayout.setBackground(new ColorDrawable(backgroundColor));
    }
    // labelText receives the student id, made empty when absent, and subText receives the display
    // name, which stays null when the view model is null.
    if ((dirtyFlags & 0x5l) != 0) {
        TextViewBindingAdapter.setText(this.labelText, viewModelStudentIdString);
        TextViewBindingAdapter.setText(this.subText, viewModelDisplayName);
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}

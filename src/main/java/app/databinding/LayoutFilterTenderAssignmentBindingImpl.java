/*
 * Binds a filter form's year, district, agency and status spinners, six AppCompatEditText fields
 * and the agency label to the base binding's fields. The layout declares no bound variables:
 * invalidateAll marks one dirty bit and schedules a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether that bit is still set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.chivorn.smartmaterialspinner.SmartMaterialSpinner;
import com.fenvetro.worksschememonitoring.R;

public final class LayoutFilterTenderAssignmentBindingImpl extends LayoutFilterTenderAssignmentBinding {

  /**
   * Ids map to slots 1 to 21, and slot 0 is the root ConstraintLayout. The base class receives
   * only the spinners, the edit texts and txtWorkAgency at slot 5; the other labels and
   * barrierStart are mapped but not kept.
   */
  public static final SparseIntArray viewIdMap = new SparseIntArray();
  static {
      viewIdMap.put(R.id.txtYear, 1);
      viewIdMap.put(R.id.spinnerYear, 2);
      viewIdMap.put(R.id.txtWorkDistrict, 3);
      viewIdMap.put(R.id.spinnerWorkDistrict, 4);
      viewIdMap.put(R.id.txtWorkAgency, 5);
      viewIdMap.put(R.id.spinnerWorkAgency, 6);
      viewIdMap.put(R.id.txtASNumber, 7);
      viewIdMap.put(R.id.etASNumber, 8);
      viewIdMap.put(R.id.txtTSNumber, 9);
      viewIdMap.put(R.id.etTSNumber, 10);
      viewIdMap.put(R.id.txtFSNumber, 11);
      viewIdMap.put(R.id.etFSNumber, 12);
      viewIdMap.put(R.id.txtWorkName, 13);
      viewIdMap.put(R.id.etWorkName, 14);
      viewIdMap.put(R.id.txtWorkAmount, 15);
      viewIdMap.put(R.id.etWorkAmount, 16);
      viewIdMap.put(R.id.txtFSAmount, 17);
      viewIdMap.put(R.id.etFSAmount, 18);
      viewIdMap.put(R.id.txtStatus, 19);
      viewIdMap.put(R.id.spinnerStatus, 20);
      viewIdMap.put(R.id.barrierStart, 21);
  }

  public long dirtyFlags = -1L;

  public LayoutFilterTenderAssignmentBindingImpl(DataBindingComponent bindingComponent, View root) {
      // Twenty-two slots: the root plus the twenty-one mapped ids.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, null, viewIdMap));
  }

  private LayoutFilterTenderAssignmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Arguments are not in slot order: etASNumber at slot 8 comes first, then etFSAmount at 18,
      // etFSNumber at 12 and etTSNumber at 10. The order must match the base constructor's
      // parameters, so reordering these casts would put views into the wrong fields.
      super(bindingComponent, root,
            (AppCompatEditText) bindings[8],
            (AppCompatEditText) bindings[18],
            (AppCompatEditText) bindings[12],
            (AppCompatEditText) bindings[10],
            (AppCompatEditText) bindings[16],
            (AppCompatEditText) bindings[14],
            (SmartMaterialSpinner) bindings[20],
            (SmartMaterialSpinner) bindings[6],
            (SmartMaterialSpinner) bindings[4],
            (SmartMaterialSpinner) bindings[2],
            (TextView) bindings[5]);
      ((ConstraintLayout) bindings[0]).setTag(null);
      root.setTag(R.id.dataBinding, this);
      invalidateAll();
  }

  @Override
  public final void executeBindings() {
    // With nothing to bind, only the pending flag is reset, under the same lock that invalidateAll
    // takes.
    synchronized(this) {
        this.dirtyFlags = 0L;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
      synchronized (this) {
          if (dirtyFlags == 0L) {
              return false;
          }
      }
      return true;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}

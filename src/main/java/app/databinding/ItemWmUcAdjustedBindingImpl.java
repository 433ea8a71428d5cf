/*
 * Wires a card item layout to the base binding's fields: number, date, amount and remark inputs, a
 * document picker button, a submit button and two lists. It holds no variables, so binding work
 * reduces to one dirty flag that invalidateAll sets and executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.fenvetro.worksschememonitoring.R;

public final class ItemWmUcAdjustedBindingImpl extends ItemWmUcAdjustedBinding {

  /**
   * View ids map to slots 1 to 15 of the mapBindings array, with slot 0 the root ConstraintLayout;
   * the constructor casts each slot, so etDate at slot 6 is passed as an AppCompatTextView while
   * etNumber at slot 4 is an EditText.
   */
  public static final SparseIntArray viewIdMap = new SparseIntArray();
  static {
      viewIdMap.put(R.id.cardContainer, 1);
      viewIdMap.put(R.id.barrierStart, 2);
      viewIdMap.put(R.id.txtNumber, 3);
      viewIdMap.put(R.id.etNumber, 4);
      viewIdMap.put(R.id.txtDate, 5);
      viewIdMap.put(R.id.etDate, 6);
      viewIdMap.put(R.id.txtAmount, 7);
      viewIdMap.put(R.id.etAmount, 8);
      viewIdMap.put(R.id.txtRemark, 9);
      viewIdMap.put(R.id.etRemark, 10);
      viewIdMap.put(R.id.txtDocument, 11);
      viewIdMap.put(R.id.btnSelectDocument, 12);
      viewIdMap.put(R.id.rvDocuments, 13);
      viewIdMap.put(R.id.btnSubmit, 14);
      viewIdMap.put(R.id.rvItem, 15);
  }

  public long dirtyFlags = -1L;

  public ItemWmUcAdjustedBindingImpl(DataBindingComponent bindingComponent, View root) {
      // Sixteen slots: the root plus the fifteen mapped ids.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, null, viewIdMap));
  }

  private ItemWmUcAdjustedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root,
            (MaterialButton) bindings[12],
            (MaterialButton) bindings[14],
            (CardView) bindings[1],
            (EditText) bindings[8],
            (AppCompatTextView) bindings[6],
            (EditText) bindings[4],
            (EditText) bindings[10],
            (RecyclerView) bindings[13],
            (RecyclerView) bindings[15]);
      ((ConstraintLayout) bindings[0]).setTag(null);
      // Stores this binding on the root view under R.id.dataBinding so it can be looked up from
      // the view later.
      root.setTag(R.id.dataBinding, this);
      invalidateAll();
  }

  @Override
  public final void executeBindings() {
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
    // Accepts any variable id without storing it; executeBindings never reads a variable.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}

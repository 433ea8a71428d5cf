/*
 * Binds an attachment item whose end image forwards clicks to a listener, along with the current
 * FileAttachment. Setting either variable only stores it and requests a rebind. executeBindings
 * attaches clickHandler only on a full rebind. onClick reads both fields at click time, so later
 * changes take effect without any view update.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.card.MaterialCardView;
import com.fenvetro.worksschememonitoring.R;

import app.callback.ClickListenerImpl;
import app.datepicker.ItemActionHandler;
import app.model.FileAttachment;

@SuppressWarnings("all")
public final class ItemSelectImagesBindingImpl extends ItemSelectImagesBinding implements ClickListenerImpl.ClickCallback {

  public static final SparseIntArray VIEW_IDS;

  static {
    VIEW_IDS = new SparseIntArray();
    // Slot 2 is the file image, found by id and passed to the superclass together with the end
    // image from slot 1.
    VIEW_IDS.put(R.id.imgFile, 2);
  }

  public final ClickListenerImpl clickHandler;

  /**
   * 0x1 is viewModel, 0x2 is listener and 0x4 is a full rebind; only 0x4 changes a view.
   */
  public long pendingFlags = -1L;

  public ItemSelectImagesBindingImpl(DataBindingComponent bindingComponent, View view) {
    this(bindingComponent, view, mapBindings(bindingComponent, view, 3, null, VIEW_IDS));
  }

  private ItemSelectImagesBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
    super(bindingComponent, view,AppCompatImageView.class.cast(bindings[2]),AppCompatImageView.class.cast(bindings[1]));
    this.imageEnd.setTag(null);
    final MaterialCardView materialCardView = MaterialCardView.class.cast(bindings[0]);
    materialCardView.setTag(null);
    view.setTag(R.id.dataBinding, this);
    // Created before invalidateAll(), so the handler exists when the first bind attaches it.
    clickHandler = new ClickListenerImpl(this, 1);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      pendingFlags = 4L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (pendingFlags == 0) {
        return false;
      }
    }
    return true;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Id 13 is the attachment and id 11 is the listener. Other ids return false, and a value of
    // the wrong type throws ClassCastException.
    if (13 == variableId) {
      setViewModel((FileAttachment) variable);
    }
    else if (11 == variableId) {
      setListener((ItemActionHandler) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setListener(ItemActionHandler listener) {
    // No view depends on listener, so bit 0x2 schedules a pass that changes nothing; onClick reads
    // this field directly.
    this.listener = listener;
    synchronized(this) {
      pendingFlags |= 2L;
    }
    notifyChange();
    super.requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = pendingFlags;
      pendingFlags = 0;
    }
    // The handler is attached only on a full rebind, and the same instance is reused each time.
    if ((dirtyFlags & 0x4L) != 0) {
      this.imageEnd.setOnClickListener(this.clickHandler);
    }
  }

  @Override
  public final void setViewModel(FileAttachment viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      pendingFlags |= 1L;
    }
    notifyChange();
    super.requestRebind();
  }

  /**
   * Called by clickHandler when the end image is clicked.
   */
  @Override
  public final void onClick() {
    // Both fields are read when the click happens. With no listener the click is ignored; a null
    // viewModel is passed through unchanged.
    FileAttachment viewModel = this.viewModel;
    ItemActionHandler listener = this.listener;
    if ((listener) != (null)) {
      listener.onItemClick(viewModel);
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}

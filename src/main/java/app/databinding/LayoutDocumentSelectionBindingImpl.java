/*
 * Binds title and subtitle strings to two text views and keeps handler objects for the picker.
 * setHandler, setTitle and setSubtitle each store a value, set a dirty bit, notify observers and
 * request a rebind. executeBindings rewrites only the views whose bits are set. The click listener
 * is created once in the constructor and attached on a full rebind; when clicked it calls the
 * current handler with the stored string.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import app.callback.ClickListenerImpl;
import app.datepicker.ItemActionHandler;

import com.google.android.material.button.MaterialButton;
import com.fenvetro.worksschememonitoring.R;

/**
 * Binds a titled document picker. Clicks come back through the ClickListenerImpl.ClickCallback callback
 * below.
 */
public final class LayoutDocumentSelectionBindingImpl extends LayoutDocumentSelectionBinding implements ClickListenerImpl.ClickCallback {
  /**
   * Lists the unbound button and list. Slots 1 and 2, the two bound texts, carry no id here, and
   * slot 0 is the root.
   */
  public static final SparseIntArray VIEW_IDS = new SparseIntArray();
  static {
    VIEW_IDS.put(R.id.btnSelectDocument, 3);
    VIEW_IDS.put(R.id.rvDocuments, 4);
  }

  /**
   * Bits: 0x1 handler, 0x8 from setTitle, 0x10 from setSubtitle, 0x20 full rebind. It starts at -1
   * until invalidateAll runs.
   */
  public long dirtyFlags = -1;
  /**
   * Built once and reused, so every full rebind sets this same instance on subtitleText.
   */
  public final ClickListenerImpl lListenerClick;

  public LayoutDocumentSelectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, VIEW_IDS));
  }

  private LayoutDocumentSelectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root,
        (MaterialButton) bindings[3],
        (RecyclerView) bindings[4],
        (TextView) bindings[1],
        (TextView) bindings[2]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.subtitleText.setTag(null);
    this.titleText.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Must be created before invalidateAll schedules the first bind, because that bind attaches
    // this listener.
    lListenerClick = new ClickListenerImpl(this, 1);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Holds only the full-rebind bit 0x20, which every mask in executeBindings includes.
        dirtyFlags = 0x20l;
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
    // Ids 16 and 15 store their value directly with no dirty bit and no notifyChange, so setting
    // them schedules no rebind. Unknown ids return false.
    if (4 == variableId) {
      setHandler((ItemActionHandler) variable);
    }
    else if (16 == variableId) {
        mItems = (ItemActionHandler) variable;
    }
    else if (15 == variableId) {
        mSelected = (ItemActionHandler) variable;
    }
    else if (5 == variableId) {
      setTitle((String) variable);
    }
    else if (20 == variableId) {
      setSubtitle((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setItems(@Nullable ItemActionHandler items) {
    // Like variable id 16: stored only, with no dirty bit.
    mItems = items;
  }

  /**
   * Sets bit 0x1, which no mask in executeBindings tests, so no view is rewritten. The new handler
   * takes effect at the next click.
   */
  public final void setHandler(@Nullable ItemActionHandler handler) {
    this.mHandler = handler;
    synchronized(this) {
      dirtyFlags |= 0x1l;
    }
    notifyChange();
    super.requestRebind();
  }

  @Override
  public final void setTitle(@Nullable String title) {
    this.mSubtitle = title;
    synchronized(this) {
      dirtyFlags |= 0x8l;
    }
    notifyChange();
    super.requestRebind();
  }

  @Override
  public final void setSubtitle(@Nullable String subtitle) {
    this.mTitle = subtitle;
    synchronized(this) {
      dirtyFlags |= 0x10l;
    }
    notifyChange();
    super.requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    java.lang.String subtitle = mSubtitle;
    java.lang.String title = mTitle;

    // Bit 0x8 or 0x20 rewrites subtitleText from mSubtitle. For example, after only setHandler the
    // flags are 0x1, and neither text is touched.
    if ((dirtyFlags & 0x28l) != 0) {
        TextViewBindingAdapter.setText(this.subtitleText, subtitle);
    }
    // Bit 0x10 or 0x20 rewrites titleText from mTitle.
    if ((dirtyFlags & 0x30l) != 0) {
        TextViewBindingAdapter.setText(this.titleText, title);
    }
    // the click listener is attached only on a full rebind
    if ((dirtyFlags & 0x20l) != 0) {
        this.subtitleText.setOnClickListener(lListenerClick);
    }
  }

  // a click on the subtitle passes its text to the handler
  @Override
  public final void onClick() {
    ItemActionHandler handler = mHandler;
    java.lang.String subtitle = mSubtitle;

    boolean handlerJavaLangObjectNull = false;

    // mHandler may still be null when the view is clicked, for example before setHandler runs, in
    // which case the click does nothing. The string passed is mSubtitle as read at click time.
    handlerJavaLangObjectNull = (handler) != (null);
    if (handlerJavaLangObjectNull) {
        handler.onItemClick(subtitle);
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}

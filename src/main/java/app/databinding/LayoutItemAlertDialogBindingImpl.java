/*
 * Binds a one-text-view list item that shows a TsDocType entry and forwards taps to an
 * ItemActionHandler. setVariable stores the item or the handler in the base class fields, sets a
 * dirty bit and requests a rebind. executeBindings then applies colours and text, and it attaches
 * the click listener only on a full rebind. onClick reads the item and handler at call time, so
 * replacing the handler needs no rebind.
 */
package app.databinding;

import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.callback.ClickListenerImpl;
import app.datepicker.ItemActionHandler;
import app.model.TsDocType;

import com.google.android.material.textview.MaterialTextView;
import com.fenvetro.worksschememonitoring.R;

public final class LayoutItemAlertDialogBindingImpl extends TwoFieldBinding implements ClickListenerImpl.ClickCallback  {

  // 0x1: item changed, 0x2: handler changed, 0x4: full rebind
  public long dirtyFlags = -1L;

  public final MaterialTextView textView;

  public final ClickListenerImpl clickListener;

  public LayoutItemAlertDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
      // Two slots, the root and the text view; no id map is passed, so both are found from the
      // layout's binding tags rather than by id.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
  }

  private LayoutItemAlertDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0);
      ((ConstraintLayout) bindings[0]).setTag(null);
      this.textView = (MaterialTextView) bindings[1];
      this.textView.setTag(null);
      root.setTag(R.id.dataBinding, this);
      // The listener is built with this binding as its callback; it is attached in
      // executeBindings, not here.
      this.clickListener = new ClickListenerImpl(this, 1);
      invalidateAll();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
        // Copy and clear the flags under the lock, so a setVariable call during binding marks
        // fresh work instead of being lost.
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0L;
    }
    // Mask 0x5 means the item changed or a full rebind is due; a handler change alone (0x2) does
    // not repaint the view.
    long itemDirtyFlags = dirtyFlags & 0x5L;
    int textColor;
    int backgroundColor;

        if (itemDirtyFlags != 0L) {
            // safeUnbox maps the null Boolean to false, so the colours resolve to black text on a
            // white background.
            boolean isSelected = ViewDataBinding.safeUnbox((Boolean) null);
            if (itemDirtyFlags != 0L) {
                if (isSelected) {
                        dirtyFlags |= 0x50L;
                } else {
                        dirtyFlags |= 0x28L;
                }
            }
            textColor = ViewDataBinding.getColorFromResource(this.textView, isSelected ? R.color.white : R.color.black);
            backgroundColor = ViewDataBinding.getColorFromResource(this.textView, isSelected ? R.color.purple_500 : R.color.white);
        } else {
            textColor = 0;
            backgroundColor = 0;
        }

        if ((dirtyFlags & 0x5L) != 0L) {
            this.textView.setBackground(new ColorDrawable(backgroundColor));
            TextViewBindingAdapter.setText(this.textView, null);
            this.textView.setTextColor(textColor);
        }
        if ((dirtyFlags & 0x4L) != 0L) {
            // Done only on full rebind, because the listener reads firstItem and secondItem when
            // clicked, so later variable changes need not re-attach it.
            this.textView.setOnClickListener(this.clickListener);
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
        dirtyFlags = 0x4L;
    }
    requestRebind();
  }

    @Override
    public final void onClick() {
        TsDocType typeItem = (TsDocType) this.firstItem;
        ItemActionHandler handler = (ItemActionHandler) this.secondItem;
        if (handler != null) {
            // A null handler makes the tap a no-op.
            handler.onItemClick(typeItem);
        }
    }

    // 13 is the item variable id, 11 the handler variable id
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (13 == variableId) {
            this.firstItem = (TsDocType) variable;
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            notifyChange();
            requestRebind();
        } else {
            if (11 != variableId) {
                // Unknown ids return false so the caller knows this layout has no such variable; a
                // value of the wrong type for id 13 or 11 throws ClassCastException at the cast.
                return false;
            }
            this.secondItem = (ItemActionHandler) variable;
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
        return false;
    }
}

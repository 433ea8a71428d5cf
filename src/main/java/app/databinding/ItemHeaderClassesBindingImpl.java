/*
 * Binds three variables to a header item. showBadge picks the background colour of root, showLabel
 * shows or removes the arrow image, and title sets statusText. Each setter sets its own flag bit
 * and requests a rebind. executeBindings copies and clears the flags under the lock and updates
 * only the views whose variable changed; a full rebind (0x8) updates all three.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenvetro.worksschememonitoring.R;

@SuppressWarnings("all")
public final class ItemHeaderClassesBindingImpl extends ItemHeaderClassesBinding {

  /**
   * Slot 4 is the card, found by id and not passed on to the superclass.
   */
  public static final SparseIntArray VIEW_IDS;

  static {
    VIEW_IDS = new SparseIntArray();
    VIEW_IDS.put(R.id.cardUpdateWorkStatusHeader, 4);
  }

  /**
   * Filled from slot 2 of the bindings array in the constructor.
   */
  public final TextView statusText;

  /**
   * 0x1 showBadge, 0x2 showLabel, 0x4 title, 0x8 full rebind. Bits 0x10 to 0x80 are set only on
   * the local copy in executeBindings().
   */
  public long pendingFlags = -1L;

  public ItemHeaderClassesBindingImpl(DataBindingComponent bindingComponent, View view) {
    this(bindingComponent, view, mapBindings(bindingComponent, view, 5, null, VIEW_IDS));
  }

  private ItemHeaderClassesBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
    super(bindingComponent, view,
        ConstraintLayout.class.cast(bindings[1]),ImageView.class.cast(bindings[3]));
    this.root.setTag(null);
    this.imgBottomSheetArrow.setTag(null);
    final ConstraintLayout constraintLayout = ConstraintLayout.class.cast(bindings[0]);
    constraintLayout.setTag(null);
    this.statusText = TextView.class.cast(bindings[2]);
    this.statusText.setTag(null);
    view.setTag(R.id.dataBinding, this);
    // A full rebind on creation applies the null defaults: red background, arrow removed and no
    // title text.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // Assigned so that a full rebind replaces any pending bits; 0x8 is part of every mask used
      // in executeBindings.
      pendingFlags = 8L;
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
    // Ids 8, 17 and 20 map to the three variables. A value of the wrong type throws
    // ClassCastException, and any other id returns false.
    if (8 == variableId) {
      setShowBadge((Boolean) variable);
    }
    else if (17 == variableId) {
      setShowLabel((Boolean) variable);
    }
    else if (20 == variableId) {
      setTitle((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setShowBadge(Boolean showBadge) {
    // Null is accepted; executeBindings unboxes it to false.
    this.showBadge = showBadge;
    synchronized(this) {
      pendingFlags |= 1L;
    }
    notifyChange();
    super.requestRebind();
  }

  @Override
  public final void setShowLabel(Boolean showLabel) {
    this.showLabel = showLabel;
    synchronized(this) {
      pendingFlags |= 2L;
    }
    notifyChange();
    super.requestRebind();
  }

  @Override
  public final void setTitle(String title) {
    this.title = title;
    synchronized(this) {
      pendingFlags |= 4L;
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
    Boolean showBadge = this.showBadge;
    Boolean showLabel = this.showLabel;
    String title = this.title;
    boolean badgeShown = false;
    int backgroundColor = 0;
    boolean labelShown = false;
    int visibility = 0;
    // 0x9: showBadge changed or full rebind
    if ((dirtyFlags & 0x9L) != 0) {
      // safeUnbox turns null into false, so a missing value gives the red background. Example:
      // showBadge true with flags 0x1 adds 0x20 and picks colorPrimaryDark.
      badgeShown = ViewDataBinding.safeUnbox(showBadge);
      if ((dirtyFlags & 0x9L) != 0) {
        if (badgeShown) {
          dirtyFlags |= 0x20L;
        }
        else {
          dirtyFlags |= 0x10L;
        }
      }
      backgroundColor = ViewDataBinding.getColorFromResource(this.root, badgeShown ? R.color.colorPrimaryDark : R.color.red);
    }
    // 0xa: showLabel changed or full rebind
    if ((dirtyFlags & 0xaL) != 0) {
      labelShown = ViewDataBinding.safeUnbox(showLabel);
      if ((dirtyFlags & 0xaL) != 0) {
        if (labelShown) {
          dirtyFlags |= 0x80L;
        }
        else {
          dirtyFlags |= 0x40L;
        }
      }
      // 0 and 8 are View.VISIBLE and View.GONE, so when showLabel is false or null the arrow is
      // removed from the layout, not just hidden.
      visibility = labelShown ? 0 : 8;
    }
    if ((dirtyFlags & 0x9L) != 0) {
      // A new ColorDrawable is created on each badge change and replaces the previous background.
      this.root.setBackground(new ColorDrawable(backgroundColor));
    }
    if ((dirtyFlags & 0xaL) != 0) {
      this.imgBottomSheetArrow.setVisibility(visibility);
    }
    // 0xc matches a title change or a full rebind.
    if ((dirtyFlags & 0xcL) != 0) {
      TextViewBindingAdapter.setText(this.statusText, title);
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}

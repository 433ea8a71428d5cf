/*
 * Drives a status header from three variables: showIcon picks the background color, showProgress
 * shows or hides the image, and message sets the status text. Each setter stores its value, sets
 * its own dirty bit, notifies observers and schedules a rebind. executeBindings then writes only
 * the views whose bit, or the full-rebind bit, is set. setVariable routes numeric ids to the same
 * logic.
 */
package app.databinding;

import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenvetro.worksschememonitoring.R;

import androidx.databinding.adapters.TextViewBindingAdapter;

public final class ItemHeaderWithArrowBindingImpl extends ItemHeaderWithArrowBinding {
  public static final SparseIntArray viewIndices;
  
  public long mDirtyFlags;
  
  public final TextView statusText;
  
  public ItemHeaderWithArrowBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Five slots: root 0, container 1, status text 2, image 3, card 4.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIndices));
  }
  
  private ItemHeaderWithArrowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (ConstraintLayout)bindings[1], (ImageView)bindings[3]);
    // type check on the header card, which the binding does not keep
    CardView cardUpdateWorkStatusHeader = (CardView)bindings[4];
    this.mDirtyFlags = -1L;
    // Clears the mapping tags on the kept views after they are captured.
    this.constraintLayout.setTag(null);
    this.imageView.setTag(null);
    ((ConstraintLayout)bindings[0]).setTag(null);
    this.statusText = (TextView)bindings[2];
    this.statusText.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }
  
  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    Boolean showIcon = this.showIcon;
    Boolean showProgress = this.showProgress;
    String message = this.message;
    // flag bits: 1 showIcon, 2 showProgress, 4 message, 8 full rebind
    long showIconDirty = dirtyFlags & 9L;
    // 0 is View.VISIBLE, which stays unless showProgress unboxes to false.
    int iconVisibility = 0;
    int backgroundColor;
    if (showIconDirty != 0L) {
      // safeUnbox turns a null Boolean into false, so an unset showIcon gives the red background.
      boolean showIconValue = ViewDataBinding.safeUnbox(showIcon);
      if (showIconDirty != 0L) {
        dirtyFlags |= showIconValue ? 32L : 16L;
      }
      ConstraintLayout layout;
      int colorRes;
      if (showIconValue) {
        layout = this.constraintLayout;
        colorRes = R.color.lightBlue;
      } else {
        layout = this.constraintLayout;
        colorRes = R.color.red;
      }
      // Resolves the color against the layout's context; for example, showIcon true gives
      // lightBlue and false gives red.
      backgroundColor = ViewDataBinding.getColorFromResource(layout, colorRes);
    } else {
      backgroundColor = 0;
    }
    // 0xa is the showProgress bit 2 plus the full-rebind bit 8.
    long showProgressDirty = dirtyFlags & 0xaL;
    if (showProgressDirty != 0L) {
      boolean showProgressValue = ViewDataBinding.safeUnbox(showProgress);
      if (showProgressDirty != 0L) {
        dirtyFlags |= showProgressValue ? 128L : 64L;
      }
      if (!showProgressValue) {
        // 8 is View.GONE. For example, setShowProgress(false) sets bit 2, this branch runs and the
        // image is hidden, while the background is untouched because 2 & 9 is 0.
        iconVisibility = 8;
      }
    }
    // 0xc is the message bit 4 plus the full-rebind bit 8.
    long messageDirty = 0xcL & dirtyFlags;
    // 9 is the showIcon bit 1 plus bit 8.
    if ((9L & dirtyFlags) != 0L) {
      this.constraintLayout.setBackground(new ColorDrawable(backgroundColor));
    }
    if ((dirtyFlags & 0xaL) != 0L) {
      this.imageView.setVisibility(iconVisibility);
    }
    if (messageDirty != 0L) {
      // A null message is passed through to the adapter unchanged.
      TextViewBindingAdapter.setText(this.statusText, message);
    }
  }
  
  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      // True from any setter or invalidateAll until executeBindings clears the flags.
      if (this.mDirtyFlags == 0L)
        return false; 
      return true;
    } 
  }
  
  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // Bit 8 alone matches all three masks, so every view is rewritten on the next pass.
      this.mDirtyFlags = 8L;
    } 
    requestRebind();
  }
  
  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // Id 8 repeats setShowIcon inline, while ids 17 and 20 delegate to their setters. An unknown
    // id returns false and leaves the flags unchanged.
    if (8 == variableId) {
      this.showIcon = (Boolean)variable;
      synchronized (this) {
        this.mDirtyFlags |= 0x1L;
      }
      // notifyChange informs observers of this binding; requestRebind schedules executeBindings.
      notifyChange();
      requestRebind();
    } else if (17 == variableId) {
      setShowProgress((Boolean)variable);
    } else if (20 == variableId) {
      setMessage((String)variable);
    } else {
      return false;
    } 
    return true;
  }
  
  @Override
  public final void setShowIcon(Boolean showIcon) {
    this.showIcon = showIcon;
    synchronized (this) {
      this.mDirtyFlags |= 0x1L;
    }
    notifyChange();
    requestRebind();
  }

  public final void setShowProgress(Boolean showProgress) {
    this.showProgress = showProgress;
    synchronized (this) {
      this.mDirtyFlags |= 0x2L;
    } 
    notifyChange();
    requestRebind();
  }
  
  @Override
  public final void setMessage(String message) {
    this.message = message;
    synchronized (this) {
      this.mDirtyFlags |= 0x4L;
    }
    notifyChange();
    requestRebind();
  }
  
  static {
    viewIndices = new SparseIntArray();
    // Only the card is listed by id; slots 1 to 3 are filled by the mapping step without an entry
    // here.
    viewIndices.put(R.id.cardUpdateWorkStatusHeader, 4);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}

/*
 * Binds a status header whose message text and colors follow two variables: a Boolean visibility
 * flag and a message string. Each setter stores its value, raises its own dirty bit and requests a
 * rebind. executeBindings then reads the bits to decide whether to recolor the root layout and the
 * text, set the text, or both.
 */
package app.databinding;

import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.fenvetro.worksschememonitoring.R;

public final class ItemHeaderAddWorkMonitoringBindingImpl extends ItemHeaderAddWorkMonitoringBinding {
    public static final SparseIntArray VIEW_IDS;

    public final TextView statusText;
    /**
     * Bit 1 is the visible flag, bit 2 the message and bit 4 a full refresh from invalidateAll; -1
     * from the constructor marks all of them.
     */
    public long dirtyFlags;

    public ItemHeaderAddWorkMonitoringBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots: 0 the outer ConstraintLayout, 1 the rootLayout, 2 the status text, and 3 and
        // 4 the card and arrow listed in VIEW_IDS.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, VIEW_IDS));
    }

    private ItemHeaderAddWorkMonitoringBindingImpl(DataBindingComponent bindingComponent, View root, Object[] components) {
        super(bindingComponent, root, (ConstraintLayout) components[1], (ImageView) components[4]);
        this.dirtyFlags = -1;
        this.rootLayout.setTag(null);
        ((ConstraintLayout) components[0]).setTag(null);
        this.statusText = (TextView) components[2];
        this.statusText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        Boolean visible;
        String message;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        visible = this.visible;
        message = this.message;
        int messageColor = 0;
        int backgroundColor = 0;

        // Text and background colors follow the visible flag
        if ((dirty & 5) != 0) {
            // safeUnbox turns a null flag into false, so an unset flag gets the false colors.
            boolean visibility = safeUnbox(visible);
            if (visibility) {
                dirty |= 16;
                dirty |= 64;
            } else {
                dirty |= 8;
                dirty |= 32;
            }
            // True gives black text on blue_grey_100 and false gives white text on red; for
            // example setVisible(null) followed by a pass yields white on red.
            messageColor = getColorFromResource(this.statusText, visibility ? R.color.black : R.color.white);
            backgroundColor = getColorFromResource(this.rootLayout, visibility ? R.color.blue_grey_100 : R.color.red);
        }


        // Mask 5 is bits 1 and 4, so colors are reapplied when the flag changed or on a full
        // refresh, but not when only the message changed.
        if ((dirty & 5) != 0) {
            this.rootLayout.setBackground(new ColorDrawable(backgroundColor));
            this.statusText.setTextColor(messageColor);
        }
        // Mask 6 is bits 2 and 4, so the text is set after setMessage or a full refresh.
        if ((dirty & 6) != 0) {
            TextViewBindingAdapter.setText(this.statusText, message);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Id 8 carries the visibility flag and id 20 the message; any other id returns false.
        if (8 == variableId) {
            setVisible((Boolean) variable);
            return true;
        } else if (20 != variableId) {
            return false;
        } else {
            setMessage((String) variable);
            return true;
        }
    }

    @Override
    public final void setVisible(Boolean visible) {
        this.visible = visible;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public final void setMessage(String message) {
        this.message = message;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyChange();
        requestRebind();
    }

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.cardUpdateWorkStatusHeader, 3);
        VIEW_IDS.put(R.id.imgBottomSheetArrow, 4);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

/*
 * Binds a media picker dialog laid out in a card: a camera option and a drive option, each an
 * image and a label in a group, plus a choose title and a cancel text. The constructor maps nine
 * slots through sViewsWithIds and passes the camera image, drive image, camera label, cancel text
 * and drive label to the base class. Nothing is data-bound, so executeBindings only clears the
 * dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenvetro.worksschememonitoring.R;

public final class LayoutDialogMediaPickerBindingImpl extends LayoutDialogMediaPickerBinding {

    public LayoutDialogMediaPickerBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9,
                null, sViewsWithIds));
    }

    private LayoutDialogMediaPickerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1, 4 and 7 (txtChoose and the two groups) are located but not handed on.
        super(bindingComponent, root, (ImageView) bindings[2], (ImageView) bindings[5],
                (TextView) bindings[3], (TextView) bindings[8], (TextView) bindings[6]);

        ((CardView) bindings[0]).setTag(null);
        // Lets DataBindingUtil.getBinding look this binding up from the root view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    public long mDirtyFlags = -1L;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txtChoose, 1);
        sViewsWithIds.put(R.id.imgCamera, 2);
        sViewsWithIds.put(R.id.txtCamera, 3);
        sViewsWithIds.put(R.id.groupCamera, 4);
        sViewsWithIds.put(R.id.imgDrive, 5);
        sViewsWithIds.put(R.id.txtDrive, 6);
        sViewsWithIds.put(R.id.groupDrive, 7);
        sViewsWithIds.put(R.id.txtCancel, 8);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Stores nothing, and every id is reported as handled.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

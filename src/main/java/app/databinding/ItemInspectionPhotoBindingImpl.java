/*
 * Binds an inspection photo item: a CardView with remark and image labels, a remark EditText,
 * capture and submit MaterialButtons and a RecyclerView of documents, all under a ConstraintLayout
 * root. mapBindings fills eight slots from the views map. The private constructor passes the two
 * buttons, the EditText and the RecyclerView to the parent, while the card and the labels stay
 * local. No expressions are bound, so executeBindings only clears the flags that invalidateAll
 * set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.fenvetro.worksschememonitoring.R;

public final class ItemInspectionPhotoBindingImpl extends ItemInspectionPhotoBinding {
    /**
     * Slots follow the layout from the card (1) to the submit button (7); slot 0 is the root and
     * is not listed.
     */
    public static final SparseIntArray views = new SparseIntArray();
    public long dirtyFlags = -1L;

    public ItemInspectionPhotoBindingImpl(androidx.databinding.DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 8, null, views));
    }

    private ItemInspectionPhotoBindingImpl(androidx.databinding.DataBindingComponent component, View root, Object[] bindings) {
        // The argument order is capture button (5), submit button (7), remark field (3), then
        // document list (6); the two buttons share a type, so swapping them would still compile.
        super(component, root, (MaterialButton) bindings[5], (MaterialButton) bindings[7], (EditText) bindings[3], (RecyclerView) bindings[6]);
        MaterialButton btnCaptureImage = (MaterialButton) bindings[5];
        MaterialButton btnSubmit = (MaterialButton) bindings[7];
        CardView cardContainer = (CardView) bindings[1];
        EditText etRemark = (EditText) bindings[3];
        RecyclerView rvDocuments = (RecyclerView) bindings[6];
        TextView txtImage = (TextView) bindings[4];
        TextView txtRemark = (TextView) bindings[2];
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }


    /**
     * return true if the binding has pending updates.
     * It indicates that it needs to be rebound.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object obj) {
        // Returns true for every id and keeps nothing.
        return true;
    }


    // Static block to initialize views
    static {
        views.put(R.id.cardContainer, 1);
        views.put(R.id.txtRemark, 2);
        views.put(R.id.etRemark, 3);
        views.put(R.id.txtImage, 4);
        views.put(R.id.btnCaptureImage, 5);
        views.put(R.id.rvDocuments, 6);
        views.put(R.id.btnSubmit, 7);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

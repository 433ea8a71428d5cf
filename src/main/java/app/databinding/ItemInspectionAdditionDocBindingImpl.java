/*
 * Binds a document-attachment card that has no data variables. The constructors map the root into
 * five slots through viewIds and pass only the select-file button (slot 3) and the documents
 * RecyclerView (slot 4) to the base class. They then register this binding on the root and request
 * a first rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.fenvetro.worksschememonitoring.R;

public final class ItemInspectionAdditionDocBindingImpl extends ItemInspectionAdditionDocBinding {
    public static final SparseIntArray viewIds = new SparseIntArray();

    public long dirtyFlags;

    static {
        viewIds.put(R.id.cardContainer, 1);
        viewIds.put(R.id.tvAdditionalDoc, 2);
        viewIds.put(R.id.btnSelectFile, 3);
        viewIds.put(R.id.rvDocuments, 4);
    }

    public ItemInspectionAdditionDocBindingImpl(DataBindingComponent component, @NonNull View root) {
        // There are five slots: index 0 for the root element plus the four viewIds entries. A
        // smaller count would put indexes 3 and 4 out of the array's range.
        this(component, root, ViewDataBinding.mapBindings(component, root, 5, null, viewIds));
    }

    private ItemInspectionAdditionDocBindingImpl(DataBindingComponent component, @NonNull View root, Object[] bindings) {
        super(component, root, (MaterialButton) bindings[3], (RecyclerView) bindings[4]);
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        root.setTag(R.id.dataBinding, this);
        // This is called last, after the root is tagged, so the requested rebind finds a fully
        // built binding.
        invalidateAll();
    }


    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }


    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }


    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

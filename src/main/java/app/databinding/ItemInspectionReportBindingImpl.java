/*
 * Binds a report row with a title, a remark, a document list and a divider, none of which receive
 * bound values. The constructor maps five view slots with no includes, hands the remark, list and
 * divider to the superclass and calls invalidateAll. executeBindings only clears the dirty flag,
 * so a pass never changes any view. The flag only makes hasPendingBindings report true until that
 * pass runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvetro.worksschememonitoring.R;

public final class ItemInspectionReportBindingImpl extends ItemInspectionReportBinding {


    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.txtTitle, 1);
        viewIdMap.put(R.id.txtRemark, 2);
        viewIdMap.put(R.id.rvDocuments, 3);
        viewIdMap.put(R.id.viewDivider, 4);
    }

    public ItemInspectionReportBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root layout at 0 and the four ids from viewIdMap at 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewIdMap));
    }

    // Views are mapped once and handed over here.
    private ItemInspectionReportBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (RecyclerView) bindings[3], (TextView) bindings[2], (View) bindings[4]);
        // The title view is type-checked but not kept.
        TextView titleText = (TextView) bindings[1];
        // Replaced with 0x1 by invalidateAll below.
        dirtyFlags = -1;
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        constraintLayout.setTag(null);
        // Tagging the root lets the library map the view back to this binding.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // One bit is enough because nothing is bound; it only marks a pass as due.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

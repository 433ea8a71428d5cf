/*
 * Binds an item layout of four AppCompatTextViews and a SwitchCompat inside a ConstraintLayout,
 * reusing the ButtonTextBinding parent. mapBindings fills a six-slot array from the views map. The
 * private constructor passes those views to the parent in the parent's own argument order. The
 * binding is then tagged on the root and invalidated; executeBindings only clears the dirty flags,
 * since no values are bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.sytenix.R;

public final class ChildItemLayoutBindingImpl extends ButtonTextBinding {
    public static final SparseIntArray views = new SparseIntArray();
    public long dirtyFlags = -1L;

    public ChildItemLayoutBindingImpl(androidx.databinding.DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 6, null, views));
    }

    private ChildItemLayoutBindingImpl(androidx.databinding.DataBindingComponent component, View root, Object[] bindings) {
        // The parent's order is the switch (slot 5), then slots 1, 3, 2 and 4, which hold title,
        // titleName, txtStudentId and txtStudentName; the text views share one type, so a wrong
        // slot still compiles.
        super(component, root, 0,
                ((SwitchCompat) bindings[5]),
                ((AppCompatTextView) bindings[1]),
                ((AppCompatTextView) bindings[3]),
                ((AppCompatTextView) bindings[2]),
                ((AppCompatTextView) bindings[4]));
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The dataBinding tag id comes from the app's own R, not the imported one.
        root.setTag(com.fenvetro.worksschememonitoring.R.id.dataBinding, this);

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
            // Any nonzero value makes hasPendingBindings return true until the next
            // executeBindings resets it.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object obj) {
        return true;
    }


    // Static block to initialize views
    static {
        // R.id.title resolves through the imported com.sytenix.R, while the other ids use the
        // app's own R. Both must match ids in the layout.
        views.put(R.id.title, 1);
        views.put(com.fenvetro.worksschememonitoring.R.id.txtStudentId, 2);
        views.put(com.fenvetro.worksschememonitoring.R.id.titleName, 3);
        views.put(com.fenvetro.worksschememonitoring.R.id.txtStudentName, 4);
        views.put(com.fenvetro.worksschememonitoring.R.id.switchAttendance, 5);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

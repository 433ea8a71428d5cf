/*
 * Binds a reporting screen with a radio group choosing the report type and a fragment container,
 * both passed to FragmentHsmsReportingBinding. Seven slots are mapped: the root at 0, and the two
 * guidelines, the group, its two buttons and the container at 1 through 6 by view id. Only slots 6
 * and 3 go to the base. No values are bound, so the dirty flag is just set by invalidateAll and
 * cleared by executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.fenvetro.worksschememonitoring.R;

public final class FragmentHsmsReportingBindingImpl extends FragmentHsmsReportingBinding {

    public static final SparseIntArray sViewIds;

    static {
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.guidelineStart, 1);
        sViewIds.put(R.id.guidelineEnd, 2);
        sViewIds.put(R.id.rgReportType, 3);
        sViewIds.put(R.id.rbDailyReport, 4);
        sViewIds.put(R.id.rbMonthlyReport, 5);
        sViewIds.put(R.id.container, 6);
    }

    /**
     * The -1 initializer runs before the constructor body, whose invalidateAll replaces it with
     * 0x1.
     */
    public long mDirtyFlags = -1L;

    public FragmentHsmsReportingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewIds));
    }

    private FragmentHsmsReportingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (FragmentContainerView) bindings[6]
                , (RadioGroup) bindings[3]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for any id but stores nothing.
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change is ever handled here.
        return false;
    }
}

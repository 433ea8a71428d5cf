/*
 * Wraps a fragment layout that has no bound expressions: it only locates views by id and passes
 * four of them to the base class. The dirty-flag cycle still runs but updates nothing.
 * invalidateAll sets one bit, executeBindings only clears it, and setVariable accepts any id
 * without storing it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.fenvetro.worksschememonitoring.R;

public final class FragmentAllstudentAttendanceBindingImpl extends FragmentAllstudentAttendanceBinding {

    /**
     * Maps ten views by id to slots 1–10; slot 0 is the root LinearLayout.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cardHostelDetail, 1);
        sViewsWithIds.put(R.id.txtSelectDate, 2);
        sViewsWithIds.put(R.id.cardDateSelector, 3);
        sViewsWithIds.put(R.id.container, 4);
        sViewsWithIds.put(R.id.txtDate, 5);
        sViewsWithIds.put(R.id.txtTotalStudents, 6);
        sViewsWithIds.put(R.id.txtTotalStudentsPresent, 7);
        sViewsWithIds.put(R.id.txtTotalStudentsAbsent, 8);
        sViewsWithIds.put(R.id.expandableListView, 9);
        sViewsWithIds.put(R.id.errorMessage, 10);
    }

    public long mDirtyFlags = -1L;

    public FragmentAllstudentAttendanceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 11 is the root plus the ten id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    private FragmentAllstudentAttendanceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (CardView) bindings[3]
            , (TextView) bindings[10]
            , (ExpandableListView) bindings[9]
            , (TextView) bindings[5]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Sets bit 0x1, so hasPendingBindings reports true until the first executeBindings clears
        // it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns true for every id and value, yet keeps nothing, so a caller cannot detect a
        // variable that this layout does not use.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        // Only resets the flags; no view is touched.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

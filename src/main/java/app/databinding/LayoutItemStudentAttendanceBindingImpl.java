/*
 * Binds one student attendance card: it shows the student's id and label and colours the inner
 * ConstraintLayout green when the student attended and red otherwise. setVariable stores a
 * StudentInfo item and sets bit 0x1, and invalidateAll sets bit 0x2. Either bit makes
 * executeBindings read the item and write the background and the two texts. The constructor fills
 * the parent's four text fields from the bindings array and clears the layout tags that
 * mapBindings used.
 */
package app.databinding;

import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.sytenix.R;

import app.model.StudentInfo;

public final class LayoutItemStudentAttendanceBindingImpl extends ButtonTextBinding {
    public static final SparseIntArray views = new SparseIntArray();
    public long dirtyFlags;
    public final ConstraintLayout constraintLayout;

    public Object item;

    public LayoutItemStudentAttendanceBindingImpl(androidx.databinding.DataBindingComponent component, View root) {
        // Only slots 4 and 5 are found by id through the views map; slots 0 to 3 come from tags in
        // the layout, which the constructor clears.
        this(component, root, ViewDataBinding.mapBindings(component, root, 6, null, views));
    }

    private LayoutItemStudentAttendanceBindingImpl(androidx.databinding.DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0);
        AppCompatTextView titleView = (AppCompatTextView) bindings[4];
        AppCompatTextView titleNameView = (AppCompatTextView) bindings[5];
        AppCompatTextView idView = (AppCompatTextView) bindings[2];
        AppCompatTextView nameView = (AppCompatTextView) bindings[3];
        this.titleView = titleView;
        this.subtitleView = titleNameView;
        this.extraLabel = idView;
        this.extraView = nameView;
        // Replaces the Java default 0 before invalidateAll narrows the flags to 0x2.
        this.dirtyFlags = -1L;
        ((CardView) bindings[0]).setTag(null);
        this.constraintLayout = ((ConstraintLayout) bindings[1]);
        this.constraintLayout.setTag(null);
        ((AppCompatTextView) this.extraLabel).setTag(null);
        ((AppCompatTextView) this.extraView).setTag(null);
        root.setTag(com.fenvetro.worksschememonitoring.R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        StudentInfo studentInfo = (StudentInfo) item;
        int backgroundColor = 0;
        String name = null;
        String id = null;
        boolean attended = false;

        // Either 0x1 from setVariable or 0x2 from invalidateAll enters this block, so the first
        // rebind runs even before an item is set.
        if ((dirtyFlags & 0x3L) != 0L) {
            if (studentInfo != null) {
                name = studentInfo.getStudentLabel();
                attended = studentInfo.isAttended();
                id = studentInfo.getStudentId();
            }

            if ((dirtyFlags & 0x3L) != 0L) {
                dirtyFlags |= attended ? 0x8L : 0x4L;
            }

            // A null item leaves attended false, so the card gets red_800 and a null name;
            // attended true picks green_500.
            backgroundColor = ViewDataBinding.getColorFromResource(constraintLayout,
                    attended ? com.fenvetro.worksschememonitoring.R.color.green_500
                    : com.fenvetro.worksschememonitoring.R.color.red_800);
            // String.valueOf turns a null id into the text "null", which is then shown.
            id = String.valueOf(id);
        }

        if ((dirtyFlags & 0x3L) != 0L) {
            constraintLayout.setBackground(new ColorDrawable(backgroundColor));
            TextViewBindingAdapter.setText((AppCompatTextView) this.extraLabel, id);
            TextViewBindingAdapter.setText((AppCompatTextView) this.extraView, name);
        }
    }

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
            this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object obj) {
        // Only id 13 is accepted, and other ids return false without any change; for id 13, the
        // cast throws ClassCastException on any non-null object that is not a StudentInfo.
        if (variableId == 13) {
            item = (StudentInfo) obj;
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            // Notifies observers, then schedules a rebind so that executeBindings picks up bit
            // 0x1.
            notifyChange();
            requestRebind();
            return true;
        }
        return false;
    }

    // Static block to initialize views
    static {
        views.put(R.id.title, 4);
        views.put(com.fenvetro.worksschememonitoring.R.id.titleName, 5);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

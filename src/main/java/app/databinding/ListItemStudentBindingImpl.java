/*
 * Binds a StudentAttendanceDetail, held in the public student field and set through setVariable id
 * 18, into two views inherited as headerView and container. Setting the student raises dirty bit
 * 0x1 and schedules a rebind. executeBindings reads the student once and applies both texts under
 * the same mask, so a null student clears them.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

/**
 * Shows a StudentAttendanceDetail's student name and father's name in two text views.
 */
public final class ListItemStudentBindingImpl extends app.databinding.CardBaseBinding {

    public ListItemStudentBindingImpl(@androidx.annotation.NonNull DataBindingComponent bindingComponent, @androidx.annotation.NonNull android.view.View root) {
        // There are no include or id tables, so the three slots come from view tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }
    private ListItemStudentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 becomes headerView and slot 1 becomes container in the superclass. Both are cast
        // back to TextView wherever text or tags are set.
        super(bindingComponent, root
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((TextView) this.headerView).setTag(null);
        ((TextView) this.container).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public long mDirtyFlags = -1L;

    /**
     * Set only through setVariable; assigning the field directly skips the dirty bit and schedules
     * no rebind.
     */
    public app.model.StudentAttendanceDetail student;

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit and 0x1 the student bit, and the 0x3 mask below
                // accepts either.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if(mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        if (18 == variableId) {
            // A value of another type throws ClassCastException here, before any flag is set.
            this.student = (app.model.StudentAttendanceDetail) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyChange();
            requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.model.StudentAttendanceDetail student = this.student;
        java.lang.String containerString = null;
        java.lang.String headerViewString = null;

        // Example: with student null and flags 0x2, this block is skipped, both strings stay null,
        // and the next block clears both texts.
        if ((dirtyFlags & 0x3L) != 0 && student != null) {
            // read student.fathersName
            headerViewString = student.getFathersName();
            // read student.studentName
            containerString = student.getStudentName();
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // headerView shows the father's name and container shows the student name.
            TextViewBindingAdapter.setText((TextView) this.headerView, headerViewString);
            TextViewBindingAdapter.setText((TextView) this.container, containerString);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

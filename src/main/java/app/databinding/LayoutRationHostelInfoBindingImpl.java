/*
 * Binds the same hostel attendance summary as ItemReportingHostelInfoBindingImpl but adds a close
 * button. It fills the date, the day and three counts from a HostelDetailRation item, and one
 * title text view from a separate string. Unlike that class, it resolves its own views:
 * mapBindings fills an 18-slot array, the typed views go to the superclass, and the root and six
 * bound text views have their tags cleared. The constructor ends with invalidateAll so the first
 * pass draws everything. setVariable writes the fields and dirty bits directly instead of calling
 * setters, and executeBindings uses the masks 0x5 and 0x6 to redraw only what changed.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.view.View;

public final class LayoutRationHostelInfoBindingImpl extends LayoutRationHostelInfoBinding {
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The 11 ids here take slots 7 to 17. Slots 1 to 6 are the bound text views and slot 0 is
        // the root, which gives the 18 passed to mapBindings.
        sViewsWithIds.put(com.fenvetro.worksschememonitoring.R.id.cardHostelDetail, 7);
        sViewsWithIds.put(com.fenvetro.worksschememonitoring.R.id.guidelineStart, 8);
        sViewsWithIds.put(com.fenvetro.worksschememonitoring.R.id.guidelineEnd, 9);
        sViewsWithIds.put(com.fenvetro.worksschememonitoring.R.id.txtHostelTitle, 10);
        sViewsWithIds.put(com.fenvetro.worksschememonitoring.R.id.txtTotalStudentTitle, 11);
        sViewsWithIds.put(com.fenvetro.worksschememonitoring.R.id.txtStudentPresentTitle, 12);
        sViewsWithIds.put(com.fenvetro.worksschememonitoring.R.id.txtStudentAbsentTitle, 13);
        sViewsWithIds.put(com.fenvetro.worksschememonitoring.R.id.txtDateTitle, 14);
        sViewsWithIds.put(com.fenvetro.worksschememonitoring.R.id.txtDayTitle, 15);
        sViewsWithIds.put(com.fenvetro.worksschememonitoring.R.id.barrierStart, 16);
        sViewsWithIds.put(com.fenvetro.worksschememonitoring.R.id.btnClose, 17);
    }

    public LayoutRationHostelInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
    }
    private LayoutRationHostelInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[17] is the close button; the other six arguments are the bound text views, in
        // the order the superclass constructor declares them.
        super(bindingComponent, root
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[17]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.textSecond.setTag(null);
        this.textFirst.setTag(null);
        this.textThird.setTag(null);
        this.textFourth.setTag(null);
        this.textFifth.setTag(null);
        this.textSixth.setTag(null);
        root.setTag(com.fenvetro.worksschememonitoring.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // The full-rebind bit 0x4 matches both 0x5 and 0x6, so after construction every
                // text view is written once. It replaces the all-ones value the field starts with.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 13: item, 7: title
        if (13 == variableId) {
            // Id 13 casts to HostelDetailRation, and a value of another type throws
            // ClassCastException before any field or flag changes.
            this.mItem = (app.model.HostelDetailRation) variable;
            synchronized(this) {
                // notifyChange tells observers of this binding, and requestRebind schedules
                // executeBindings. Several sets made before that pass runs merge into one pass
                // with their bits ORed together.
                mDirtyFlags |= 0x1L;
            }
            notifyChange();
            requestRebind();
        }
        else if (7 == variableId) {
            this.mTitle = (java.lang.String) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyChange();
            requestRebind();
        }
        else {
            // An unknown id changes nothing and reports false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemTodayDate = null;
        int itemAbsentStudents = 0;
        int itemPresentStudents = 0;
        java.lang.String itemTodayDay = null;
        int itemTotalStudents = 0;
        app.model.HostelDetailRation item = mItem;
        java.lang.String itemAbsentStudentsInt0 = null;
        java.lang.String itemPresentStudentsInt0 = null;
        java.lang.String itemTotalStudentsInt0 = null;
        java.lang.String title = mTitle;

        // Example: after only the item changes the flags are 0x1. 0x1 & 0x5 is 1, so the five item
        // views update, and 0x1 & 0x6 is 0, so the title view keeps its text.
        if ((dirtyFlags & 0x5L) != 0) {


                // A null item leaves the ints at 0, so the three count views read "0" while the
                // date and day views are cleared to null.
                if (item != null) {
                    // read item.todayDate
                    itemTodayDate = item.getTodayDate();
                    // read item.absentStudents
                    itemAbsentStudents = item.getAbsentStudents();
                    // read item.presentStudents
                    itemPresentStudents = item.getPresentStudents();
                    // read item.todayDay
                    itemTodayDay = item.getTodayDay();
                    // read item.totalStudents
                    itemTotalStudents = item.getTotalStudents();
                }


                // read String.valueOf(item.absentStudents)
                itemAbsentStudentsInt0 = java.lang.String.valueOf(itemAbsentStudents);
                // read String.valueOf(item.presentStudents)
                itemPresentStudentsInt0 = java.lang.String.valueOf(itemPresentStudents);
                // read String.valueOf(item.totalStudents)
                itemTotalStudentsInt0 = java.lang.String.valueOf(itemTotalStudents);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textSecond, itemTodayDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textFirst, itemTodayDay);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textFourth, itemAbsentStudentsInt0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textFifth, itemPresentStudentsInt0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textSixth, itemTotalStudentsInt0);
        }
        // This checks the title bit or the full-rebind bit. Setting only the title (0x2) rewrites
        // textThird alone.
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textThird, title);
        }
    }
    // dirty flag: bit 0 item, bit 1 title, bit 2 full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Shows one hostel's attendance summary in a card. A HostelDetailRation item fills the date, the
 * day and three student counts, and a separate title string fills one more text view. setItem and
 * setTitle each store their value, raise their own bit in mDirtyFlags and request a rebind.
 * executeBindings then takes and clears the flags under the lock and updates only the views whose
 * bit, or the full-rebind bit, is set. The views arrive already resolved through the constructor
 * instead of coming from mapBindings.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.view.View;

public final class ItemReportingHostelInfoBindingImpl extends ItemReportingHostelInfoBinding {
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(com.fenvetro.worksschememonitoring.R.id.txtTotalStudentTitle, 7);
        sViewsWithIds.put(com.fenvetro.worksschememonitoring.R.id.txtStudentAbsentTitle, 8);
        sViewsWithIds.put(com.fenvetro.worksschememonitoring.R.id.txtStudentPresentTitle, 9);
        sViewsWithIds.put(com.fenvetro.worksschememonitoring.R.id.barrierStart, 10);
    }

    public ItemReportingHostelInfoBindingImpl(Object bindingComponent, View root, androidx.cardview.widget.CardView cardView,
        android.widget.TextView textSecond, android.widget.TextView textSecondValue, android.widget.TextView textThird,
        android.widget.TextView textFourth, android.widget.TextView textFifth, android.widget.TextView textSixth) {
        super(bindingComponent, root, cardView, textSecond, textSecondValue, textThird, textFourth, textFifth,
            textSixth);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // mDirtyFlags has no initializer, so it starts at 0 and nothing is pending until a
                // setter or this method runs. Bit 0x4 matches both masks 0x5 and 0x6, so every
                // bound view is rewritten.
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
        // Routes the numeric variable ids to the typed setters. A value of the wrong type fails at
        // the cast with ClassCastException, and an unknown id returns false so the caller can tell
        // it was not handled.
        boolean variableSet = true;
        // 13: item, 7: title
        if (13 == variableId) {
            setItem((app.model.HostelDetailRation) variable);
        }
        else if (7 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setTitle(java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            // Setting only the title leaves the item views alone: 0x2 & 0x5 is 0, but 0x2 & 0x6 is
            // 2, so only textThird is rewritten.
            mDirtyFlags |= 0x2L;
        }
        notifyChange();
        requestRebind();
    }
    @Override
    public final void setItem(app.model.HostelDetailRation Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing inside the lock means a setter called during the view updates
            // raises a fresh flag and schedules another pass, so its change is not lost.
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

        // Mask 0x5 is the item bit plus the full-rebind bit, so the summary views update after
        // setItem or invalidateAll.
        if ((dirtyFlags & 0x5L) != 0) {


                // With a null item the three counts stay 0, so the count views show "0" while the
                // date and day views get null text.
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
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textThird, title);
        }
    }
    // dirty flag: bit 0 item, bit 1 title, bit 2 full rebind
    public long mDirtyFlags;
}

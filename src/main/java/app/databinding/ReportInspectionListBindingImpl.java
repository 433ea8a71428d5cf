/*
 * Binds a HostelStudentItem list row and forwards card clicks to an ItemActionHandler. setVariable
 * stores the item, id 13 with bit 1, in the base's labelTop field, and the handler, id 11 with bit
 * 2, in labelBottom; invalidateAll sets bit 4. executeBindings fills four text views when bit 1 or
 * bit 4 is set and attaches clickHandler only on bit 4. onClick reads both fields at click time,
 * so a handler set after the row was bound is still used.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenvetro.worksschememonitoring.R;

import app.datepicker.ItemActionHandler;

import androidx.databinding.adapters.TextViewBindingAdapter;

import app.callback.ClickListenerImpl;

import app.model.HostelStudentItem;

/**
 * List-item binding for a HostelStudentItem. It implements ClickListenerImpl so card clicks reach
 * onClick.
 */
public final class ReportInspectionListBindingImpl extends AbstractMultiViewBinding implements ClickListenerImpl.ClickCallback {


    /**
     * Constructed with this binding as its callback and id 1, and only attached to the card during
     * a pass with bit 4.
     */
    public final ClickListenerImpl clickHandler;
    /**
     * These five views are taken from slots 0 to 4 in this class's constructor rather than passed
     * to the base class.
     */
    public final CardView cardItem;
    public final TextView hostelIdText;
    public final TextView wardenNameText;
    public final TextView studentNameText;
    public final TextView detailText;

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 5 to 8 go to the base class; slots 0 to 4 are filled from layout tags.
        sViewsWithIds.put(R.id.coloredLine, 5);
        sViewsWithIds.put(R.id.tvHostelIdLabel, 6);
        sViewsWithIds.put(R.id.tvWardenNameLabel, 7);
        sViewsWithIds.put(R.id.tvStudentNameLabel, 8);
    }

    public long mDirtyFlags = -1L;

    public ReportInspectionListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Nine slots: 0 to 4 from layout tags and 5 to 8 from the ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private ReportInspectionListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base receives slots 5, 6, 8, 7 in that order, so the student name label is passed
        // before the warden name label.
        super(bindingComponent, root,
                (View) bindings[5],
                (TextView) bindings[6],
                (TextView) bindings[8],
                (TextView) bindings[7]
                );

        cardItem = (CardView) bindings[0];
        cardItem.setTag(null);
        hostelIdText = (TextView) bindings[1];
        hostelIdText.setTag(null);
        wardenNameText = (TextView) bindings[2];
        wardenNameText.setTag(null);
        studentNameText = (TextView) bindings[3];
        studentNameText.setTag(null);
        detailText = (TextView) bindings[4];
        detailText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Created after the views are assigned and before invalidateAll, so the first pass, which
        // sees bit 4, can attach it.
        clickHandler = new ClickListenerImpl(this,1);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // labelTop is read after the lock is released. A value set meanwhile also sets bit 1, so
        // another pass follows.
        HostelStudentItem studentItem = (HostelStudentItem) labelTop;
        // 5 covers bit 1, a new item, and bit 4, a full pass. For example, setting only the
        // handler leaves dirtyFlags at 2, so itemFlags is 0 and no text is written.
        long itemFlags = 5L & dirtyFlags;
        String hostelId;
        String wardenName;
        String studentName;
        String detail;
        if (itemFlags != 0L && studentItem != null) {
            hostelId = studentItem.getHostelId();
            wardenName = studentItem.getWardenName();
            studentName = studentItem.getStudentName();
            detail = studentItem.getDetail();
        } else {
            // A null item on a text pass leaves all four strings null, clearing the labels.
            hostelId = null;
            detail = null;
            wardenName = null;
            studentName = null;
        }
        // The click listener is attached only on a full rebind
        if ((dirtyFlags & 4L) != 0L) {
            cardItem.setOnClickListener(clickHandler);
        }
        if (itemFlags != 0L) {
            TextViewBindingAdapter.setText(hostelIdText, hostelId);
            TextViewBindingAdapter.setText(wardenNameText, wardenName);
            TextViewBindingAdapter.setText(studentNameText, studentName);
            TextViewBindingAdapter.setText(detailText, detail);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final void onClick() {
        HostelStudentItem studentItem = (HostelStudentItem) labelTop;
        // Both values are read when the click happens. With a null handler the click does nothing,
        // and a null item is passed on as null.
        ItemActionHandler actionHandler = (ItemActionHandler) labelBottom;
        if (actionHandler != null) {
            actionHandler.onItemClick(studentItem);
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Id 13 is the item and id 11 the handler. Any other id returns false without changing the
        // flags.
        if (13 == variableId) {
            this.labelTop = variable;
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            notifyChange();
            requestRebind();

        } else if (11 == variableId) {
            this.labelBottom = variable;
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            notifyChange();
            requestRebind();
        } else {
            return false;
        }
        return  true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist here, so only setVariable and invalidateAll cause a rebind.
        return false;
    }
}

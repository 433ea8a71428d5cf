/*
 * Each bind pass snapshots and clears the dirty bits. When the hostel item or the whole binding
 * changed, it reads six values from the HostelDetail and writes them into the five labels and
 * groupView, turning the three int fields into strings. The click listener is attached only on a
 * full invalidate, and onClick reads both variables at click time. Sixteen slots are mapped: slots
 * 0 to 7 come from binding tags, and 8 to 15 are the card, title texts and barrier found by id.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.fenvetro.worksschememonitoring.R;

import app.datepicker.ItemActionHandler;
import app.callback.ClickListenerImpl;
import app.model.HostelDetail;

/**
 * Hostel row: six detail texts from a HostelDetail and a click on hostelLayout that hands it to an
 * ItemActionHandler. The item is in spinnerOne and the handler in spinnerTwo.
 */
public final class ItemHostelInfoBindingImpl extends FormSpinnerBinding implements ClickListenerImpl.ClickCallback {

    public static final SparseIntArray sViewIds;

    static {
        sViewIds = new SparseIntArray();
        // These ids have no binding tag, so mapBindings finds them by id and places them in slots
        // 8 to 15.
        sViewIds.put(R.id.cardTechnicalSanction, 8);
        sViewIds.put(R.id.txtHostelIdTitle, 9);
        sViewIds.put(R.id.txtHostelNameTitle, 10);
        sViewIds.put(R.id.txtHostelTypeTitle, 11);
        sViewIds.put(R.id.txtHostelGenderTitle, 12);
        sViewIds.put(R.id.txtHostelCapacityTitle, 13);
        sViewIds.put(R.id.txtAvailableStudentsTitle, 14);
        sViewIds.put(R.id.barrierStart, 15);
    }

    // views
    public final ConstraintLayout hostelLayout;
    // listeners
    public final ClickListenerImpl mCallback36;
    // bit 0: hostel data, bit 1: click handler, bit 2: click listener
    public long mDirtyFlags = -1L;

    public ItemHostelInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, null, sViewIds));
    }

    private ItemHostelInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (TextView) bindings[7]
                , (TextView) bindings[3]
                , (TextView) bindings[6]
                , (TextView) bindings[5]
                , (TextView) bindings[2]
                , (TextView) bindings[4]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Slot 1 is the clickable layout; slot 0, the root, only has its tag cleared.
        this.hostelLayout = (ConstraintLayout) bindings[1];
        this.hostelLayout.setTag(null);
        this.labelOne.setTag(null);
        this.labelTwo.setTag(null);
        this.labelThree.setTag(null);
        this.labelFour.setTag(null);
        this.labelFive.setTag(null);
        ((TextView) this.groupView).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback36 = new ClickListenerImpl(this, 1);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 13 stores the HostelDetail in spinnerOne and marks bit 0. Id 11 stores the handler in
        // spinnerTwo and marks bit 1. Any other id returns false and leaves the flags alone.
        if (13 == variableId) {
            this.spinnerOne = (HostelDetail) variable;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            // notifyChange tells observers of this binding that its properties changed;
            // requestRebind schedules the pass that applies the new bit.
            notifyChange();
            requestRebind();
        } else if (11 == variableId) {
            this.spinnerTwo = (ItemActionHandler) variable;
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            notifyChange();
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HostelDetail dataSpinnerOne = (HostelDetail) this.spinnerOne;
        // 0x5 selects bit 0 (new hostel) and bit 2 (full invalidate); a handler-only change gives
        // 0 here and skips every text.
        long dataFlags = 0x5L & dirtyFlags;
        String availableStudentsValue = null;
        String dataSpinnerOneHostelGenderName;
        String studentCapacityValue;
        String dataSpinnerOneHostelType;
        String dataSpinnerOneHostelName;
        String hostelIdValue;

        if (dataFlags != 0) {
            int dataSpinnerOneHostelId;
            int dataSpinnerOneStudentCapacity;
            int dataSpinnerOneAvailableStudents;
            if (dataSpinnerOne != null) {
                dataSpinnerOneHostelId = dataSpinnerOne.getHostelId();
                dataSpinnerOneHostelGenderName = dataSpinnerOne.getHostelGenderName();
                dataSpinnerOneStudentCapacity = dataSpinnerOne.getStudentCapacity();
                dataSpinnerOneAvailableStudents = dataSpinnerOne.getAvailableStudents();
                dataSpinnerOneHostelName = dataSpinnerOne.getHostelName();
                dataSpinnerOneHostelType = dataSpinnerOne.getHostelType();
            } else {
                dataSpinnerOneStudentCapacity = 0;
                dataSpinnerOneAvailableStudents = 0;
                dataSpinnerOneHostelGenderName = null;
                dataSpinnerOneHostelName = null;
                dataSpinnerOneHostelType = null;
                dataSpinnerOneHostelId = 0;
            }
            // Example: a hostel with capacity 120 and 95 available students yields "120" and "95"
            // for labelThree and labelOne.
            hostelIdValue = String.valueOf(dataSpinnerOneHostelId);
            studentCapacityValue = String.valueOf(dataSpinnerOneStudentCapacity);
            availableStudentsValue = String.valueOf(dataSpinnerOneAvailableStudents);
        } else {
            hostelIdValue = null;
            dataSpinnerOneHostelGenderName = null;
            studentCapacityValue = null;
            dataSpinnerOneHostelType = null;
            dataSpinnerOneHostelName = null;
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.hostelLayout.setOnClickListener(mCallback36);
        }
        if (dataFlags != 0) {
            // labelOne gets available students, labelTwo the name, labelThree the capacity,
            // labelFour the gender, labelFive the id and groupView the type.
            TextViewBindingAdapter.setText(this.labelOne, availableStudentsValue);
            TextViewBindingAdapter.setText(this.labelTwo, dataSpinnerOneHostelName);
            TextViewBindingAdapter.setText(this.labelThree, studentCapacityValue);
            TextViewBindingAdapter.setText(this.labelFour, dataSpinnerOneHostelGenderName);
            TextViewBindingAdapter.setText(this.labelFive, hostelIdValue);
            TextViewBindingAdapter.setText((TextView) this.groupView, dataSpinnerOneHostelType);
        }
    }

    @Override
    public final void onClick() {
        HostelDetail spinnerOne = (HostelDetail) this.spinnerOne;
        ItemActionHandler spinnerTwo = (ItemActionHandler) this.spinnerTwo;
        // Clicks are ignored until a handler is set; the hostel passed on may still be null.
        if (spinnerTwo != null) {
            spinnerTwo.onItemClick(spinnerOne);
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
            // This replaces the bits rather than ORing them, dropping bits 0 and 1. Bit 2 alone
            // still triggers the data branch through the 0x5 mask, so every text is rewritten
            // anyway.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

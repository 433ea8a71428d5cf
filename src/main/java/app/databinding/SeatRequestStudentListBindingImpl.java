/*
 * Binds a student seat request card: six text views show the application id, class, hostel id,
 * hostel name, last-class percentage and student name, and tapping the card reports the student to
 * a handler. setVariable casts and stores the student (id 13, bit 1) or the handler (id 11, bit 2)
 * in untyped fields, and invalidateAll sets bit 4. executeBindings refreshes the texts when bit 1
 * or 4 is set and attaches the card's click listener when bit 4 is set. onClick reads both fields
 * at the moment of the tap.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.callback.ClickListenerImpl;
import app.datepicker.ItemActionHandler;
import app.model.StudentApplication;

import com.fenvetro.worksschememonitoring.R;

public final class SeatRequestStudentListBindingImpl extends TextFieldsBinding implements ClickListenerImpl.ClickCallback {

    /**
     * Root view of the row; it receives the click listener.
     */
    public final CardView cardView;

    /**
     * Holds a StudentApplication. setVariable casts before storing, so a value of another type
     * fails there with ClassCastException rather than in executeBindings.
     */
    public Object student;

    public Object handler;
    public final ClickListenerImpl mListenerOnClickCardAndFuncListener;

    public SeatRequestStudentListBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14,
                null, sViewsWithIds));
    }

    private SeatRequestStudentListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 7 is the coloredLine view, and slots 1 to 6 are the six bound text views found by
        // layout tags. Labels at 8 to 13 are located but not kept.
        super(bindingComponent, root, (View) bindings[7], (TextView) bindings[1], (TextView) bindings[4],
                (TextView) bindings[2], (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[3]);

        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.textViewI.setTag(null);
        this.textViewJ.setTag(null);
        this.textViewK.setTag(null);
        this.textViewL.setTag(null);
        this.textViewN.setTag(null);
        this.textViewO.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // One listener for the card, with this binding passed as its callback.
        mListenerOnClickCardAndFuncListener = new ClickListenerImpl(this, 1);
        invalidateAll();
    }

    public long mDirtyFlags = -1L;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.coloredLine, 7);
        sViewsWithIds.put(R.id.tvApplicationIdLabel, 8);
        sViewsWithIds.put(R.id.tvHostelIdLabel, 9);
        sViewsWithIds.put(R.id.tvStudentNameLabel, 10);
        sViewsWithIds.put(R.id.tvClassLabel, 11);
        sViewsWithIds.put(R.id.tvHostelNameLabel, 12);
        sViewsWithIds.put(R.id.tvPercentLabel, 13);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        StudentApplication student = (StudentApplication) this.student;
        // Mask 5 is bit 1 (a new student) plus bit 4 (a full invalidate). A new handler (bit 2)
        // alone changes no view, since onClick looks the handler up at tap time.
        long dataFieldsFlags = dirtyFlags & 5L;

        String applicationNo = null;
        String applicationName = null;
        String applicantClass = null;
        String hostelNo = null;
        String hostelName = null;
        String marks = null;

        if (dataFieldsFlags != 0) {
            // With a null student all six strings stay null, so the card is blanked rather than
            // keeping a previous student's values.
            if (student != null) {
                hostelNo = student.getHostelId();
                applicationNo = student.getApplicantStudentId();
                applicantClass = student.getClassForAdmissionStr();
                hostelName = student.getHostelName();
                marks = student.getPercentageLastClassObtain();
                applicationName = student.getStudentName();
            }
        }


        // invalidateAll sets bit 4 and the constructor calls it, so the card gets its click
        // listener on the first pass.
        if ((dirtyFlags & 4) != 0)
        {
            this.cardView.setOnClickListener(mListenerOnClickCardAndFuncListener);
        }

        if (dataFieldsFlags != 0) {
            TextViewBindingAdapter.setText(this.textViewI, applicationNo);
            TextViewBindingAdapter.setText(this.textViewJ, applicantClass);
            TextViewBindingAdapter.setText(this.textViewK, hostelNo);
            TextViewBindingAdapter.setText(this.textViewL, hostelName);
            TextViewBindingAdapter.setText(this.textViewN, marks);
            TextViewBindingAdapter.setText(this.textViewO, applicationName);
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
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        if (13 == variableId) {
            this.student = (StudentApplication) value;
            synchronized (this) {
                mDirtyFlags |= 1;
            }
            notifyChange();
            requestRebind();
        } else if (11 == variableId) {
            this.handler = (ItemActionHandler) value;
            synchronized (this) {
                mDirtyFlags |= 2;
            }
            notifyChange();
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void onClick() {
        ItemActionHandler handler = (ItemActionHandler) this.handler;
        StudentApplication item = (StudentApplication) this.student;

        // With no handler set the tap is ignored; if a handler exists, a null student is still
        // passed on to it.
        if (handler != null) {
            handler.onItemClick(item);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

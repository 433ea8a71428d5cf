/*
 * Binds a student detail screen to a StudentDetail. On construction it maps the inflated view tree
 * into a 37-slot array, keeps three views in the superclass and schedules a first bind. A 64-bit
 * dirty mask records what changed: bit 0x1 when a new StudentDetail arrives through setVariable,
 * and bit 0x2 when everything is invalidated. executeBindings takes and clears that mask under the
 * object lock. If either bit was set, it shows or hides titleText and subtitleText together
 * according to the model's email. No observable fields are watched, so edits inside an existing
 * StudentDetail show only after it is set again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.model.StudentDetail;

import com.google.android.material.textview.MaterialTextView;
import com.fenvetro.worksschememonitoring.R;

public final class ActivityStudentInfoDetailBindingImpl extends ActivityStudentInfoDetailBinding {
    
    /**
     * Maps each view id with no binding expression to its slot in the array built by mapBindings.
     * Slots 3 to 36 come from here; slot 0 is the root, and slots 1 and 2 are the two views the
     * layout tags for binding.
     */
    public static final SparseIntArray VIEW_IDS;
    public long dirtyFlags;
    
    static {
        (VIEW_IDS = new SparseIntArray())
                .put(R.id.toolBar, 3);
        ActivityStudentInfoDetailBindingImpl.VIEW_IDS.put(R.id.txtStudentInfo, 4);
        ActivityStudentInfoDetailBindingImpl.VIEW_IDS.put(R.id.cardStudentInfo, 5);
        ActivityStudentInfoDetailBindingImpl.VIEW_IDS.put(R.id.imgStudent, 6);
        ActivityStudentInfoDetailBindingImpl.VIEW_IDS.put(R.id.admissionYearTitle, 7);
        ActivityStudentInfoDetailBindingImpl.VIEW_IDS.put(R.id.txtAdmissionYear, 8);
        ActivityStudentInfoDetailBindingImpl.VIEW_IDS.put(R.id.studentIdTitle, 9);
        ActivityStudentInfoDetailBindingImpl.VIEW_IDS.put(R.id.studentId, 10);
        ActivityStudentInfoDetailBindingImpl.VIEW_IDS.put(R.id.studentNameTitle, 11);
        ActivityStudentInfoDetailBindingImpl.VIEW_IDS.put(R.id.studentName, 12);
        ActivityStudentInfoDetailBindingImpl.VIEW_IDS.put(R.id.dobTitle, 13);
        ActivityStudentInfoDetailBindingImpl.VIEW_IDS.put(R.id.studentDOB, 14);
        ActivityStudentInfoDetailBindingImpl.VIEW_IDS.put(R.id.mobileTitle, 15);
        ActivityStudentInfoDetailBindingImpl.VIEW_IDS.put(R.id.txtStudentMobile, 16);
        ActivityStudentInfoDetailBindingImpl.VIEW_IDS.put(R.id.classTitle, 17);
        ActivityStudentInfoDetailBindingImpl.VIEW_IDS.put(R.id.txtStudentClass, 18);
        ActivityStudentInfoDetailBindingImpl.VIEW_IDS.put(R.id.streamTitle, 19);
        ActivityStudentInfoDetailBindingImpl.VIEW_IDS.put(R.id.txtStudentStream, 20);
        ActivityStudentInfoDetailBindingImpl.VIEW_IDS.put(R.id.schoolTitle, 21);
        ActivityStudentInfoDetailBindingImpl.VIEW_IDS.put(R.id.txtStudentSchool, 22);
        ActivityStudentInfoDetailBindingImpl.VIEW_IDS.put(R.id.barrierStart, 23);
        ActivityStudentInfoDetailBindingImpl.VIEW_IDS.put(R.id.txtFamilyInfo, 24);
        ActivityStudentInfoDetailBindingImpl.VIEW_IDS.put(R.id.cardFamilyInfo, 25);
        ActivityStudentInfoDetailBindingImpl.VIEW_IDS.put(R.id.txtFatherNameTitle, 26);
        ActivityStudentInfoDetailBindingImpl.VIEW_IDS.put(R.id.txtFatherName, 27);
        ActivityStudentInfoDetailBindingImpl.VIEW_IDS.put(R.id.txtMotherNameTitle, 28);
        ActivityStudentInfoDetailBindingImpl.VIEW_IDS.put(R.id.txtMotherName, 29);
        ActivityStudentInfoDetailBindingImpl.VIEW_IDS.put(R.id.txtGuardianNameTitle, 30);
        ActivityStudentInfoDetailBindingImpl.VIEW_IDS.put(R.id.txtGuardianName, 31);
        ActivityStudentInfoDetailBindingImpl.VIEW_IDS.put(R.id.txtGuardianMobileTitle, 32);
        ActivityStudentInfoDetailBindingImpl.VIEW_IDS.put(R.id.txtGuardianMobile, 33);
        ActivityStudentInfoDetailBindingImpl.VIEW_IDS.put(R.id.txtAddressTitle, 34);
        ActivityStudentInfoDetailBindingImpl.VIEW_IDS.put(R.id.txtAddress, 35);
        ActivityStudentInfoDetailBindingImpl.VIEW_IDS.put(R.id.barrierStartFamilyInfo, 36);
    }
    
    public ActivityStudentInfoDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 37 is the array size: the root, the two tagged views and the 34 ids in VIEW_IDS, the
        // highest of which is slot 36.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 37, null, ActivityStudentInfoDetailBindingImpl.VIEW_IDS));
    }
    
    private ActivityStudentInfoDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1, 3 and 2 are passed in that order, matching the superclass constructor's
        // parameter order rather than slot order.
        super(bindingComponent, root, (MaterialTextView) bindings[1], (Toolbar) bindings[3], (MaterialTextView) bindings[2]);
        this.dirtyFlags = -1L;
        final MaterialTextView admissionYearTitle = (MaterialTextView) bindings[7];
        final Barrier barrierStart = (Barrier) bindings[23];
        final Barrier barrierStartFamilyInfo = (Barrier) bindings[36];
        final CardView cardFamilyInfo = (CardView) bindings[25];
        final CardView cardStudentInfo = (CardView) bindings[5];
        final MaterialTextView classTitle = (MaterialTextView) bindings[17];
        final MaterialTextView dobTitle = (MaterialTextView) bindings[13];
        final ImageView imgStudent = (ImageView) bindings[6];
        final MaterialTextView mobileTitle = (MaterialTextView) bindings[15];
        final MaterialTextView schoolTitle = (MaterialTextView) bindings[21];
        final MaterialTextView streamTitle = (MaterialTextView) bindings[19];
        final MaterialTextView studentDOB = (MaterialTextView) bindings[14];
        final MaterialTextView studentId = (MaterialTextView) bindings[10];
        final MaterialTextView studentIdTitle = (MaterialTextView) bindings[9];
        final MaterialTextView studentName = (MaterialTextView) bindings[12];
        final MaterialTextView studentNameTitle = (MaterialTextView) bindings[11];
        final MaterialTextView txtAddress = (MaterialTextView) bindings[35];
        final MaterialTextView txtAddressTitle = (MaterialTextView) bindings[34];
        final MaterialTextView txtAdmissionYear = (MaterialTextView) bindings[8];
        final MaterialTextView txtFamilyInfo = (MaterialTextView) bindings[24];
        final MaterialTextView txtFatherName = (MaterialTextView) bindings[27];
        final MaterialTextView txtFatherNameTitle = (MaterialTextView) bindings[26];
        final MaterialTextView txtGuardianMobile = (MaterialTextView) bindings[33];
        final MaterialTextView txtGuardianMobileTitle = (MaterialTextView) bindings[32];
        final MaterialTextView txtGuardianName = (MaterialTextView) bindings[31];
        final MaterialTextView txtGuardianNameTitle = (MaterialTextView) bindings[30];
        final MaterialTextView txtMotherName = (MaterialTextView) bindings[29];
        final MaterialTextView txtMotherNameTitle = (MaterialTextView) bindings[28];
        final MaterialTextView txtStudentClass = (MaterialTextView) bindings[18];
        final MaterialTextView txtStudentInfo = (MaterialTextView) bindings[4];
        final MaterialTextView txtStudentMobile = (MaterialTextView) bindings[16];
        final MaterialTextView txtStudentSchool = (MaterialTextView) bindings[22];
        final MaterialTextView txtStudentStream = (MaterialTextView) bindings[20];
        // Clears the binding tags that mapBindings matched on, now that these views and the root
        // layout at slot 0 are held directly.
        this.titleText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.subtitleText.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding so it can be fetched from
        // the view later, as DataBindingUtil.getBinding does.
        root.setTag(R.id.dataBinding, this);
        // Replaces the all-ones starting mask with the full-invalidate bit and requests the first
        // bind pass.
        this.invalidateAll();
    }
    
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0L;
        // Reading and clearing under the lock means a setVariable that lands afterwards sets its
        // bit again and gets its own pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final StudentDetail viewModel = this.viewModel;
        long n = dirtyFlags & 0x3L;
        int visibility = 0;
        // Recomputed only when bit 0x1 (new model) or bit 0x2 (full invalidate) is set.
        if (n != 0L) {
            String email = null;
            if (viewModel != null) {
                email = viewModel.getEmail();
            }
            // A missing model and a null email both leave isEmpty false, so the views stay
            // visible; only a non-null empty email hides them.
            boolean isEmpty = false;
            if (email != null) {
                isEmpty = email.isEmpty();
            }
            if (n != 0L) {
                long n2;
                if (isEmpty) {
                    n2 = 8L;
                } else {
                    n2 = 4L;
                }
                dirtyFlags |= n2;
            }
            // 8 is View.GONE, and 0, the default, is View.VISIBLE. Example: email "" gives isEmpty
            // true, so both views get 8; email "x" gives 0.
            if (isEmpty) {
                visibility = 8;
            }
        }
        // Both text views always receive the same visibility value.
        if ((dirtyFlags & 0x3L) != 0x0L) {
            this.titleText.setVisibility(visibility);
            this.subtitleText.setVisibility(visibility);
        }
    }
    
    @Override
    public final boolean hasPendingBindings() {
        // There are no nested bindings here, so a set bit in this binding's own mask is the whole
        // answer.
        synchronized (this) {
            if (this.dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, so any pending 0x1 bit is dropped; the 0x2 bit already
            // makes executeBindings recompute everything.
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }
    
    @Override
    public final boolean setVariable(final int variableId, final Object o) {
        // Only id 13 is handled, and its value is stored in viewModel; other ids return false so
        // the caller knows the variable is not part of this layout.
        if (13 == variableId) {
            this.viewModel = (StudentDetail) o;
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            // notifyChange tells observers of this binding, and requestRebind schedules
            // executeBindings rather than running it now.
            this.notifyChange();
            this.requestRebind();
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever marks this binding dirty.
        return false;
    }
}

/*
 * Binds a hostel detail model to three counter text views on a daily attendance screen.
 * setVariable stores the model and sets dirty bit 0x1, and invalidateAll sets bit 0x2. Either bit
 * makes executeBindings read the model's counts and push them as text. mapBindings locates the
 * views once into a 13-slot array, which feeds both the superclass and three final fields. Flags
 * are read and written only under the object's lock, and text is written only inside
 * executeBindings, which requestRebind schedules.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.textview.MaterialTextView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.model.HostelDetailData;

public final class FragmentDailyAttendanceReportingBindingImpl extends app.databinding.TextGroupBinding  {

    /**
     * Maps layout ids to slots 4 to 12 of the bindings array; slots 1 to 3 are found by their
     * binding tags instead, and slot 0 is the root layout.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.fenvetro.worksschememonitoring.R.id.txtSelectDate, 4);
        sViewsWithIds.put(com.fenvetro.worksschememonitoring.R.id.cardDateSelector, 5);
        sViewsWithIds.put(com.fenvetro.worksschememonitoring.R.id.container, 6);
        sViewsWithIds.put(com.fenvetro.worksschememonitoring.R.id.txtDate, 7);
        sViewsWithIds.put(com.fenvetro.worksschememonitoring.R.id.barrierEnd, 8);
        sViewsWithIds.put(com.fenvetro.worksschememonitoring.R.id.txtTotalStu, 9);
        sViewsWithIds.put(com.fenvetro.worksschememonitoring.R.id.txtTotalStuPresent, 10);
        sViewsWithIds.put(com.fenvetro.worksschememonitoring.R.id.txtTotalStuAbsent, 11);
        sViewsWithIds.put(com.fenvetro.worksschememonitoring.R.id.rvList, 12);
    }


    /**
     * Last value passed to setVariable with id 6; when null, both counts show as "0" and the
     * vacancies text is set to null.
     */
    public app.model.HostelDetailData mDataModel;

    /**
     * Slot 1 view; executeBindings writes the total-students count into it.
     */
    public final MaterialTextView txtTotalStuAbsent;

    /**
     * Slot 2 view; it receives the vacancies string unchanged.
     */
    public final MaterialTextView txtTotalStuPresentAbsent;

    /**
     * Slot 3 view; it receives the present-students count.
     */
    public final MaterialTextView txtTotalStuPresent;

    public FragmentDailyAttendanceReportingBindingImpl(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }
    private FragmentDailyAttendanceReportingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (com.google.android.material.textview.MaterialTextView) bindings[10]
            , (com.google.android.material.textview.MaterialTextView) bindings[1]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            );
        this.txtTotalStuAbsent = (MaterialTextView) bindings[1];
        this.txtTotalStuPresentAbsent = (MaterialTextView) bindings[2];
        this.txtTotalStuPresent = (MaterialTextView) bindings[3];
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.txtTotalStuAbsent.setTag(null);
        this.txtTotalStuPresentAbsent.setTag(null);
        this.txtTotalStuPresent.setTag(null);
        // Stores this binding on the root under the dataBinding id so it can be fetched again from
        // the view.
        root.setTag(com.fenvetro.worksschememonitoring.R.id.dataBinding, this);
        // Field initializers have already run at this point, so this replaces the all-ones start
        // value with 0x2 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // variable id of the hostel detail data
        if (6 == variableId) {
            this.mDataModel = (app.model.HostelDetailData) variable;
            synchronized(this) {
                // Bit 0x1 records the model change; notifyChange informs observers of this
                // binding, then requestRebind schedules executeBindings.
                mDirtyFlags |= 0x1L;
            }
            notifyChange();
            requestRebind();
        }
        else {
            // Any other id returns false and leaves the model and flags untouched.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setVariable arriving during this pass sets fresh
        // bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.model.HostelDetailData dataModel = mDataModel;
        // Masking with 0x3 means a full invalidation refreshes the text exactly as a model change
        // does.
        long dataModelDirty = dirtyFlags & 0x3L;
        java.lang.Integer dataModelTotalStudents = null;
        java.lang.String stringValueOfDataModelTotalStudents = null;
        java.lang.String dataModelVacanciesJavaLangObject;
        java.lang.String stringValueOfDataModelPresentStudents;

        if (dataModelDirty != 0) {
                java.lang.Integer dataModelPresentStudents;
                if (dataModel != null) {
                    dataModelTotalStudents = dataModel.getTotalStudents();
                    dataModelPresentStudents = dataModel.getPresentStudents();
                    // Vacancies is already a String and is passed on without conversion, so a null
                    // value stays null.
                    dataModelVacanciesJavaLangObject = dataModel.getVacancies();
                }
                else {
                    dataModelPresentStudents = null;
                    dataModelVacanciesJavaLangObject = null;
                }
                // Null counts fall back to 0; for example totalStudents null and presentStudents
                // 35 produce "0" and "35".
                int totalStudents = dataModelTotalStudents == null ? 0 : dataModelTotalStudents.intValue();
                int presentStudents = dataModelPresentStudents != null ? dataModelPresentStudents.intValue() : 0;
                stringValueOfDataModelTotalStudents = String.valueOf(totalStudents);
                stringValueOfDataModelPresentStudents = String.valueOf(presentStudents);
        }
        else {
            // These nulls only satisfy definite assignment; with no relevant bit set, the views
            // are not touched below.
            stringValueOfDataModelPresentStudents = null;
            dataModelVacanciesJavaLangObject = null;
        }
        if (dataModelDirty != 0) {
            TextViewBindingAdapter.setText(this.txtTotalStuAbsent, stringValueOfDataModelTotalStudents);
            TextViewBindingAdapter.setText(this.txtTotalStuPresentAbsent, dataModelVacanciesJavaLangObject);
            TextViewBindingAdapter.setText(this.txtTotalStuPresent, stringValueOfDataModelPresentStudents);
        }
    }
    public  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field change callbacks never mark anything
        // dirty.
        return false;
    }
}

/*
 * Binds a filter form whose one variable, enabled, decides whether six of its views are shown.
 * setEnabled or setVariable stores the value, sets bit 1 in dirtyFlags and requests a rebind,
 * while invalidateAll sets bit 2. executeBindings takes and clears the flags under the lock, and
 * when bit 1 or 2 is set it hides those six views if enabled is true and shows them otherwise. The
 * view references live in the superclass, filled from the array that mapBindings builds.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.chivorn.smartmaterialspinner.SmartMaterialSpinner;
import com.fenvetro.worksschememonitoring.R;

public final class LayoutFilterWorkMonitoringBindingImpl extends WorkFormBinding2 {

    /**
     * Slots 7 to 25 are found by id; slots 1 to 6 have no entry here, so mapBindings resolves
     * those views without this map, and slot 0 is the root.
     */
    public static final SparseIntArray viewIndexMap;

    static {
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(R.id.txtASNumber, 7);
        viewIndexMap.put(R.id.etASNumber, 8);
        viewIndexMap.put(R.id.txtTSNumber, 9);
        viewIndexMap.put(R.id.etTSNumber, 10);
        viewIndexMap.put(R.id.txtWorkAgency, 11);
        viewIndexMap.put(R.id.spinnerWorkAgency, 12);
        viewIndexMap.put(R.id.txtWorkDistrict, 13);
        viewIndexMap.put(R.id.spinnerWorkDistrict, 14);
        viewIndexMap.put(R.id.txtWorkName, 15);
        viewIndexMap.put(R.id.etWorkName, 16);
        viewIndexMap.put(R.id.txtWorkAmount, 17);
        viewIndexMap.put(R.id.etWorkAmount, 18);
        viewIndexMap.put(R.id.txtFSNumber, 19);
        viewIndexMap.put(R.id.etFSNumber, 20);
        viewIndexMap.put(R.id.txtFSAmount, 21);
        viewIndexMap.put(R.id.etFSAmount, 22);
        viewIndexMap.put(R.id.txtStatus, 23);
        viewIndexMap.put(R.id.spinnerStatus, 24);
        viewIndexMap.put(R.id.barrierStart, 25);
    }

    public long dirtyFlags = -1;

    public LayoutFilterWorkMonitoringBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Size 26 holds the root in slot 0 plus slots 1 to 25.
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 26, null, viewIndexMap));
    }


    /**
     * 非公开的内部构造器
     */
    private LayoutFilterWorkMonitoringBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (AppCompatEditText) bindings[8],
                (AppCompatEditText) bindings[22],
                (AppCompatEditText) bindings[20],
                (AppCompatEditText) bindings[10],
                (AppCompatEditText) bindings[18],
                (AppCompatEditText) bindings[16],
                (SmartMaterialSpinner) bindings[6],
                (SmartMaterialSpinner) bindings[4],
                (SmartMaterialSpinner) bindings[24],
                (SmartMaterialSpinner) bindings[12],
                (SmartMaterialSpinner) bindings[14],
                (SmartMaterialSpinner) bindings[2],
                (TextView) bindings[5],
                (TextView) bindings[3],
                (TextView) bindings[11],
                (TextView) bindings[1]);
        // Tags are cleared on the root and on the six views whose visibility this binding sets.
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        constraintLayout.setTag(null);
        spinnerFirst.setTag(null);
        spinnerSecond.setTag(null);
        spinnerSixth.setTag(null);
        textViewFirst.setTag(null);
        textViewSecond.setTag(null);
        textViewFourth.setTag(null);

        // Registers this binding on the root view so it can be looked up from that view later.
        root.setTag(R.id.dataBinding, this);

        invalidateAll();
    }


    @Override
    public void executeBindings() {
        long flags;

        synchronized (this) {
            // Copying and then clearing under the lock means bits that setEnabled raises during
            // this pass stay set for the next one.
            flags = dirtyFlags;
            dirtyFlags = 0;
        }

        // 如果变量 enabled 变化了
        final long flag1 = 3;
        Boolean enabled = this.mEnabled;

        int enabledVisible = 0;

        if ((flags & flag1) != 0) {
            // safeUnbox turns a null enabled into false, so the views stay visible by default.
            boolean enabledRevert = safeUnbox(enabled);
            if ((flags & flag1) != 0) {
                // Records the chosen branch, bit 0x8 for true and 0x4 for false.
                flags |= (enabledRevert ? 0x8L : 0x4L);
            }
            // Example: enabled = TRUE gives View.GONE and hides all six views; FALSE or null gives
            // View.VISIBLE.
            enabledVisible = enabledRevert ? View.GONE : View.VISIBLE;
        }

        if ((flag1 & flags) != 0) {
            this.spinnerFirst.setVisibility(enabledVisible);
            this.spinnerSecond.setVisibility(enabledVisible);
            this.spinnerSixth.setVisibility(enabledVisible);
            this.textViewFirst.setVisibility(enabledVisible);
            this.textViewSecond.setVisibility(enabledVisible);
            this.textViewFourth.setVisibility(enabledVisible);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {

        synchronized (this) {
            // Bit 2 falls inside mask 3, so the next pass reapplies visibility even if enabled
            // never changed.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        // 10: 变量 enabled 的 id
        if (10 == variableId) {
            // A value that is not a Boolean throws ClassCastException at this cast; any other id
            // returns false.
            Boolean _value = (Boolean) value;
            setEnabled(_value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setEnabled(Boolean value) {
        this.mEnabled = value;

        synchronized (this) {
            // The dirty bit is set before requestRebind so the scheduled pass sees the change.
            this.dirtyFlags |= 1L;
        }

        notifyChange();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

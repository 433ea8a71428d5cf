/*
 * Binds a filter form of six SmartMaterialSpinners, three EditTexts and their labels in a
 * ConstraintLayout. Its constructor takes the views directly and forwards them unchanged to
 * LayoutFilterTsBinding, so the caller must already have located them. The constructor neither
 * tags the root nor calls invalidateAll. executeBindings only clears the dirty flags, as nothing
 * is bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chivorn.smartmaterialspinner.SmartMaterialSpinner;
import com.fenvetro.worksschememonitoring.R;

public final class LayoutFilterTsBindingImpl extends LayoutFilterTsBinding {
    public static final SparseIntArray views = new SparseIntArray();
    /**
     * Starts at the Java default 0 and is not set by the constructor, so hasPendingBindings
     * reports false until invalidateAll sets it to 1.
     */
    public long dirtyFlags;

    public LayoutFilterTsBindingImpl(Object component, View root, ConstraintLayout rootLayout, EditText etASNumber,
                             EditText etWorkAmount, EditText etWorkName, SmartMaterialSpinner spinnerAgency,
                             SmartMaterialSpinner spinnerDistrict, SmartMaterialSpinner spinnerFY,
                             SmartMaterialSpinner spinnerScheme, SmartMaterialSpinner spinnerSector,
                             SmartMaterialSpinner spinnerWorkStatus, TextView firstLabel, TextView secondLabel) {
        // The argument order must match LayoutFilterTsBinding's constructor. The spinners share a
        // type, so a swap would still compile.
        super(component, root, rootLayout, etASNumber, etWorkAmount, etWorkName, spinnerAgency, spinnerDistrict,
                spinnerFY, spinnerScheme, spinnerSector, spinnerWorkStatus, firstLabel, secondLabel);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }


    /**
     * return true if the binding has pending updates.
     * It indicates that it needs to be rebound.
     */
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
            this.dirtyFlags = 1L;
        }
        // Schedules executeBindings, which puts the flag back to 0.
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object obj) {
        // Accepts any id and stores nothing.
        return true;
    }


    // Static block to initialize views
    static {
        // Each label takes an odd slot from 1 to 17 and the input it heads takes the next even
        // slot, for example txtFYTitle at 1 and spinnerFY at 2, up to spinnerWorkStatus at 18; the
        // barrier and the agency separator follow at 19 and 20.
        views.put(R.id.txtFYTitle, 1);
        views.put(R.id.spinnerFY, 2);
        views.put(R.id.txtSectorTitle, 3);
        views.put(R.id.spinnerSector, 4);
        views.put(R.id.txtScheme, 5);
        views.put(R.id.spinnerScheme, 6);
        views.put(R.id.txtDistrict, 7);
        views.put(R.id.spinnerDistrict, 8);
        views.put(R.id.txtAgency, 9);
        views.put(R.id.spinnerAgency, 10);
        views.put(R.id.txtASNumber, 11);
        views.put(R.id.etASNumber, 12);
        views.put(R.id.txtWorkName, 13);
        views.put(R.id.etWorkName, 14);
        views.put(R.id.txtWorkAmount, 15);
        views.put(R.id.etWorkAmount, 16);
        views.put(R.id.txtWorkStatus, 17);
        views.put(R.id.spinnerWorkStatus, 18);
        views.put(R.id.barrierStart, 19);
        views.put(R.id.txtSeparatorAgency, 20);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

/*
 * Binding for a filter bottom sheet with inputs for year, sector, scheme, agency, district, work
 * name, amount and status, none of which are bound from data. viewIdMap gives each of the sheet's
 * 23 named views a slot from 1 to 23, and the root view has no entry. The constructor passes the
 * root LinearLayout straight to the superclass. executeBindings only clears the flag, so
 * hasPendingBindings is true just between a call to invalidateAll and the next pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.fenvetro.worksschememonitoring.R;

public final class LayoutFilterTsBottomSheetBindingImpl extends LayoutFilterTsBottomSheetBinding {


    public static final SparseIntArray viewIdMap;


    static {
        // The entries are listed out of slot order, for example txtYear at 4 before
        // imgBottomSheetArrow at 2; only the id-to-slot pairs matter.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.cardFilterHeader, 1);
        viewIdMap.put(R.id.txtYear, 4);
        viewIdMap.put(R.id.spinnerYears, 5);
        viewIdMap.put(R.id.imgBottomSheetArrow, 2);
        viewIdMap.put(R.id.cardBasic, 3);
        viewIdMap.put(R.id.txtSector, 6);
        viewIdMap.put(R.id.spinnerSector, 7);
        viewIdMap.put(R.id.txtScheme, 8);
        viewIdMap.put(R.id.spinnerScheme, 9);
        viewIdMap.put(R.id.cardFilter, 10);
        viewIdMap.put(R.id.txtAsNumber, 11);
        viewIdMap.put(R.id.txtAgency, 12);
        viewIdMap.put(R.id.spinnerAgency, 13);
        viewIdMap.put(R.id.txtWorkDistrict, 14);
        viewIdMap.put(R.id.spinnerDistrict, 15);
        viewIdMap.put(R.id.txtWorkName, 16);
        viewIdMap.put(R.id.etWorkName, 17);
        viewIdMap.put(R.id.txtWorkAmount, 18);
        viewIdMap.put(R.id.etWorkAmount, 19);
        viewIdMap.put(R.id.txtWorkStatus, 20);
        viewIdMap.put(R.id.spinnerWorkStatus, 21);
        viewIdMap.put(R.id.cardSearch, 22);
        viewIdMap.put(R.id.txtSearch, 23);
    }

    /**
     * Starts at 0, since the constructor neither sets it nor calls invalidateAll, so no pass is
     * pending until invalidateAll runs.
     */
    public long dirtyFlags;

    public LayoutFilterTsBottomSheetBindingImpl(Object bindingComponent,
                              View root, LinearLayout linearLayout) {
        super(bindingComponent, root, linearLayout);
    }


    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }

    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // One bit marks a pass as due; no view depends on it.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

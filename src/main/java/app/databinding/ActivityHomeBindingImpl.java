/*
 * Binding for a home screen whose views arrive already resolved through the constructor and are
 * handed straight to ActivityHomeBinding. No variables or observable fields are bound, so the only
 * state is a dirty flag. invalidateAll sets it and requests a rebind, executeBindings clears it
 * without touching any view, and hasPendingBindings reports whether it is still set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.navigation.NavigationView;
import com.fenvetro.worksschememonitoring.R;

public final class ActivityHomeBindingImpl extends ActivityHomeBinding {

    /**
     * Maps each layout view id to its binding slot index, 1 through 9, with slot 0 being the root.
     */
    public static final SparseIntArray sViewIds;

    static {
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.appBarLayout, 1);
        sViewIds.put(R.id.toolBar, 2);
        sViewIds.put(R.id.navHostFragmentContainer, 3);
        sViewIds.put(R.id.navView, 4);
        sViewIds.put(R.id.imgLogout, 5);
        sViewIds.put(R.id.txtLogout, 6);
        sViewIds.put(R.id.imgHome, 7);
        sViewIds.put(R.id.txtHome, 8);
        sViewIds.put(R.id.txtAppVersion, 9);
    }

    /**
     * Starts at 0 because this constructor never calls invalidateAll, so nothing is pending until
     * a caller invalidates.
     */
    public long mDirtyFlags;

    public ActivityHomeBindingImpl(View root, TextView firstText, TextView secondText, TextView thirdText,
            AppCompatImageView firstImage, AppCompatImageView secondImage, DrawerLayout drawerLayout,
            MaterialToolbar toolbar, NavigationView navigationView, Object component) {
        super(root, firstText, secondText, thirdText, firstImage, secondImage, drawerLayout, toolbar,
                navigationView, component);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Reports any id as set but stores nothing, so no call here marks the binding dirty.
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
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
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

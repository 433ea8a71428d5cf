/*
 * Binds the home screen's drawer layout, which has no data variables. A single dirty flag records
 * whether a rebind is pending. invalidateAll raises the flag and requests a rebind,
 * hasPendingBindings reports it, and executeBindings only resets it because nothing is bound to
 * the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.navigation.NavigationView;
import com.fenvetro.worksschememonitoring.R;

public final class ActivityHsmshomeBindingImpl extends ActivityHsmshomeBinding {
    /**
     * Maps nine layout view ids to indexes 1 to 9 once, when the class loads. Each id gets its own
     * index.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    /**
     * Zero means no rebind is pending, and any other value means one is, whatever bits are set.
     */
    public long dirtyFlags;

    static {
        viewIds.put(R.id.appBarLayout, 1);
        viewIds.put(R.id.toolBar, 2);
        viewIds.put(R.id.container, 3);
        viewIds.put(R.id.navView, 4);
        viewIds.put(R.id.imgLogout, 5);
        viewIds.put(R.id.txtLogout, 6);
        viewIds.put(R.id.imgHome, 7);
        viewIds.put(R.id.txtHome, 8);
        viewIds.put(R.id.txtAppVersion, 9);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // It is set under the same lock that hasPendingBindings reads, so the flag is already
            // raised when requestRebind runs.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int i, @Nullable Object obj) {
        // Every variable id is reported as handled, and the value is not stored anywhere.
        return true;
    }

    public ActivityHsmshomeBindingImpl(View root, TextView textView, TextView secondTextView, TextView thirdTextView,
            AppCompatImageView imageView, AppCompatImageView secondImageView, DrawerLayout drawerLayout,
            MaterialToolbar toolbar, NavigationView navigationView, Object bindingComponent) {
        super(root, textView, secondTextView, thirdTextView, imageView, secondImageView, drawerLayout, toolbar,
                navigationView, bindingComponent);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

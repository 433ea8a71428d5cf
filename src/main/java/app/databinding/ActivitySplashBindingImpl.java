/*
 * Binding for a splash layout with no variables. It only maps the views, tags itself on the root,
 * and keeps a single dirty flag that invalidateAll sets and executeBindings clears without
 * touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenvetro.worksschememonitoring.R;

public final class ActivitySplashBindingImpl extends ActivitySplashBinding {

    /**
     * Maps three view ids to slots 1 to 3 of the four-slot array built by mapBindings; slot 0 is
     * the root ConstraintLayout.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    public long pendingFlags = -1L;

    static {
        ActivitySplashBindingImpl.viewIdMap.put(R.id.cardViewLogo, 1);
        ActivitySplashBindingImpl.viewIdMap.put(R.id.imageViewIcon, 2);
        ActivitySplashBindingImpl.viewIdMap.put(R.id.textViewWelcome, 3);
    }

    public ActivitySplashBindingImpl(DataBindingComponent component, View view0) {
        this(component, view0, ViewDataBinding.mapBindings(component, view0, 4, null, ActivitySplashBindingImpl.viewIdMap));
    }

    private ActivitySplashBindingImpl(DataBindingComponent component, View view0, Object[] arr_object) {
        super(component, view0, 0);
        ((ConstraintLayout)arr_object[0]).setTag(null);
        // Storing the binding under R.id.dataBinding lets it be found again from the root view.
        view0.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override  // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized(this) {
            this.pendingFlags = 0L;
        }
    }

    @Override  // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return this.pendingFlags != 0L;
        }
    }

    @Override  // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized(this) {
            this.pendingFlags = 1L;
        }
        this.requestRebind();
    }

    @Override  // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int v, Object object0) {
        // Every variable id is reported as accepted, although no variable is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

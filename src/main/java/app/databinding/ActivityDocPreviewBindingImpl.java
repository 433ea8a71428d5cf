/*
 * Binds the document preview screen: a root constraint layout holding a toolbar, a web view and a
 * progress bar. The public constructor has the library scan the root into four slots, using
 * sViewsWithIds to match view ids to slots 1 to 3. The private constructor then hands those views
 * to the base class in the order it expects. No variables are bound, so a rebind just clears the
 * dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenvetro.worksschememonitoring.R;

public final class ActivityDocPreviewBindingImpl extends ActivityDocPreviewBinding {

    public ActivityDocPreviewBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots cover the root at index 0 plus the three views listed in sViewsWithIds; there
        // are no included layouts, hence null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4,
                null, sViewsWithIds));
    }

    private ActivityDocPreviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ProgressBar) bindings[3], (Toolbar) bindings[1], (WebView) bindings[2]);

        ((ConstraintLayout) bindings[0]).setTag(null);
        // Registering this object on the root lets DataBindingUtil.getBinding find it from the
        // view later.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    public long mDirtyFlags = -1L;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolBar, 1);
        sViewsWithIds.put(R.id.webView, 2);
        sViewsWithIds.put(R.id.progressBar, 3);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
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
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

/*
 * Binds the navigation drawer header, which has no data variables. The public constructor has
 * mapBindings walk the root into a seven-slot array, using viewIds for slots 1 to 6. The private
 * constructor hands typed views from that array to the base class, tags the root with this
 * binding, and then marks everything dirty. Because nothing is bound, executeBindings just clears
 * the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.fenvetro.worksschememonitoring.R;

public final class HomeNavHeaderLayoutBindingImpl extends AbstractMultiViewBinding {
    /**
     * These slot numbers must match the indexes the private constructor casts: slots 1 and 3 are
     * read as LinearLayouts, 2 as a ShapeableImageView, and 4 to 6 as MaterialTextViews. Any
     * change here must be mirrored there.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    public long dirtyFlags;

    static {
        viewIds.put(R.id.imgSection, 1);
        viewIds.put(R.id.imgLogo, 2);
        viewIds.put(R.id.detailSection, 3);
        viewIds.put(R.id.txtUserName, 4);
        viewIds.put(R.id.txtUserDesignation, 5);
        viewIds.put(R.id.txtUserDepartment, 6);
    }

    public HomeNavHeaderLayoutBindingImpl(DataBindingComponent component, @NonNull View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 7, null, viewIds));
    }

    private HomeNavHeaderLayoutBindingImpl(DataBindingComponent component, @NonNull View root, Object[] bindings) {
        super(component, root, (LinearLayout) bindings[3], (ShapeableImageView) bindings[2], (LinearLayout) bindings[1], (MaterialTextView) bindings[6], (MaterialTextView) bindings[5], (MaterialTextView) bindings[4]);
        // The flag starts with every bit set, so the binding counts as pending even before
        // invalidateAll narrows it to 1.
        this.dirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag((Object) null);
        // Code that holds only the root view can find this binding through the dataBinding tag.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }


    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }


    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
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
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

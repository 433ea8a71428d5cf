/*
 * Binds a monthly report fragment layout that includes a layout_show_msg_btn child binding
 * alongside a month selector card, labels and a RecyclerView. mapBindings fills seven slots, using
 * includes to create the child binding at slot 1, and the constructor registers the inherited
 * headerBinding as contained. invalidateAll sets bit 0x2 and invalidates the child, so the next
 * executeBindings writes the retry title and the connectivity subtitle from string resources into
 * the child. It then runs the child's own bindings. Pending state and the lifecycle owner are
 * forwarded to the child as well.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvetro.worksschememonitoring.R;

public final class FragmentMonthlyReportingBindingImpl extends FragmentMonthlyReportingBinding {
    /**
     * Sized to the seven binding slots; the static block records that the root at slot 0 holds the
     * included layout at slot 1.
     */
    public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(7);
    public static final SparseIntArray views;
    public long dirtyFlags = -1L;

    public FragmentMonthlyReportingBindingImpl(androidx.databinding.DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 7, includes, views));
    }

    private FragmentMonthlyReportingBindingImpl(androidx.databinding.DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, (CardView) bindings[3], (LayoutShowMsgBtnBinding) bindings[1], (TextView) bindings[5]);
        CardView cardMonthSelector = (CardView) bindings[3];
        ConstraintLayout container = (ConstraintLayout) bindings[4];
        LayoutShowMsgBtnBinding layoutShowMsgBtn = (LayoutShowMsgBtnBinding) bindings[1];
        RecyclerView rvList = (RecyclerView) bindings[6];
        TextView txtMonth = (TextView) bindings[5];
        TextView txtSelectMonth = (TextView) bindings[2];
        ViewDataBinding binding = headerBinding;
        if (binding != null) {
            // Marks the child as contained by this binding, tying its rebind requests to this one.
            setContainedBinding(binding);
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // Only bit 0x2, set by invalidateAll, enters this block; setVariable sets no bits, so the
        // strings are written only after an invalidation.
        if ((dirtyFlags & 2L) != 0L) {
            headerBinding.setSubtitle(getRoot().getResources().getString(R.string.no_low_internet_connectivity));
            headerBinding.setTitle(getRoot().getResources().getString(R.string.retry));
        }

        // Runs after the setters so the child applies the title and subtitle just given to it.
        executeBindingsOn(headerBinding);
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
        // The child counts too: a pending child keeps the whole binding pending even when this
        // flag word is zero.
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x2L;
        }
        headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        headerBinding.setLifecycleOwner(owner);
    }

    @Override
    public final boolean setVariable(int variableId, Object obj) {
        return true;
    }


    // Static block to initialize includes and views
    static {
        includes.setIncludes(0,
                new String[]{"layout_show_msg_btn"},
                new int[]{1},
                new int[]{R.layout.layout_show_msg_btn});
        views = new SparseIntArray();
        views.put(R.id.txtSelectMonth, 2);
        views.put(R.id.cardMonthSelector, 3);
        views.put(R.id.container, 4);
        views.put(R.id.txtMonth, 5);
        views.put(R.id.rvList, 6);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

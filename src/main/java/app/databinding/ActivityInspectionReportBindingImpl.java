/*
 * Fills the inspection report screen's included message-and-button layout with a connectivity
 * subtitle and a retry title, and does no other binding work. The constructor maps the view tree
 * into seven slots, links the included binding as a child and requests a first bind.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each pass through to
 * the included binding, so both refresh together. Only bit 0x2 of dirtyFlags is used after
 * construction, and it means a full rebind is due.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvetro.worksschememonitoring.R;

public final class ActivityInspectionReportBindingImpl extends SingleIncludeBinding {

    /**
     * Index 0 (the root) holds one include, layout_show_msg_btn, which is placed in binding slot
     * 1.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS;

    /**
     * Gives the ids of views that carry no bound values their slots 2 to 6, so mapBindings still
     * returns them.
     */
    public static final SparseIntArray VIEW_ID_MAP;

    public long dirtyFlags;

    static {
        INCLUDED_LAYOUTS = new ViewDataBinding.IncludedLayouts(7);
        INCLUDED_LAYOUTS.setIncludes(0, new String[] {"layout_show_msg_btn"}, new int[] {1}, new int[] {R.layout.layout_show_msg_btn});
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.toolBar, 2);
        VIEW_ID_MAP.put(R.id.card, 3);
        VIEW_ID_MAP.put(R.id.inspection_spinner, 4);
        VIEW_ID_MAP.put(R.id.arrow_icon, 5);
        VIEW_ID_MAP.put(R.id.rvASList, 6);
    }

    public ActivityInspectionReportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root and fills 7 slots: 0 is the root, 1 the included binding, and
        // 2 to 6 the views listed in VIEW_ID_MAP.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, INCLUDED_LAYOUTS, VIEW_ID_MAP));
    }
    private ActivityInspectionReportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (app.databinding.LayoutShowMsgBtnBinding) bindings[1]
        );
        ImageView arrowIcon = (ImageView) bindings[5];
        CardView card = (CardView) bindings[3];
        Spinner inspectionSpinner = (Spinner) bindings[4];
        RecyclerView asListView = (RecyclerView) bindings[6];
        Toolbar toolbar = (Toolbar) bindings[2];
        this.dirtyFlags = -1L;
        // link the included layout back to this binding
        ViewDataBinding binding = includedBinding;
        if (binding != null) {
            // Makes this binding the container of the included one, so its rebinds are driven
            // through this binding.
            setContainedBinding(binding);
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Tags the root so DataBindingUtil.getBinding can find this instance from the view.
        root.setTag(R.id.dataBinding, this);
        // Replaces the -1 sentinel with the full-rebind bit and schedules the first bind.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs because 0x2 already covers every value this binding
                // sets.
                dirtyFlags = 0x2L;
        }
        // The included binding is invalidated as well, so both bind fully in the same pass.
        includedBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The included layout counts as pending even when this binding's own flags are clear.
        if (includedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is passed on so the included binding observes with the same lifecycle owner.
        includedBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so a change made during binding sets
            // them again and is bound on the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
            if ((dirtyFlags & 0x2L) != 0) {

                    includedBinding.setSubtitle(getRoot().getResources().getString(R.string.no_low_internet_connectivity));
                    includedBinding.setTitle(getRoot().getResources().getString(R.string.retry));
            }
        // Runs the included binding's pending work after its title and subtitle are set, so the
        // new texts show in this same pass.
        executeBindingsOn(includedBinding);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

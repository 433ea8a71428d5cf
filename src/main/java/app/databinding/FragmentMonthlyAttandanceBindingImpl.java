/*
 * Binds a layout whose only bound content is an included layout with a title and a subtitle.
 * Construction maps thirteen view slots, links the included binding as a child, and invalidates.
 * The next rebind sets the child's subtitle and title from string resources and then runs the
 * child's own bindings. Pending state, invalidation and the lifecycle owner are all passed down to
 * the child, so parent and child rebind in step.
 */
package app.databinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvetro.worksschememonitoring.R;

public final class FragmentMonthlyAttandanceBindingImpl extends SingleIncludeBinding {
    public static final ViewDataBinding.IncludedLayouts self;
    public static final SparseIntArray viewIds;
    public long dirtyFlags = -1;

    static {
        // Thirteen slots: 0 is the root, 1 the included layout, and 2 to 12 the plain views listed
        // below.
        ViewDataBinding.IncludedLayouts includeLayouts = new ViewDataBinding.IncludedLayouts(13);
        self = includeLayouts;
        // Declares that the root (slot 0) includes one layout whose binding is placed in slot 1.
        includeLayouts.setIncludes(0, new String[]{"layout_show_msg_btn"}, new int[]{1}, new int[]{R.layout.layout_show_msg_btn});
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(R.id.cardTotalCounts, 2);
        sparseIntArray.put(R.id.txtSelectMonth, 3);
        sparseIntArray.put(R.id.cardMonthSelector, 4);
        sparseIntArray.put(R.id.container, 5);
        sparseIntArray.put(R.id.txtMonth, 6);
        sparseIntArray.put(R.id.btnExportPDF, 7);
        sparseIntArray.put(R.id.txtTotalStudents, 8);
        sparseIntArray.put(R.id.txtTotalPresentStudents, 9);
        sparseIntArray.put(R.id.txtTotalAbsentStudents, 10);
        sparseIntArray.put(R.id.classNamesHeader, 11);
        sparseIntArray.put(R.id.rvList, 12);
    }

    public FragmentMonthlyAttandanceBindingImpl(DataBindingComponent bindingComponent, View mainView) {
        this(bindingComponent, mainView, ViewDataBinding.mapBindings(bindingComponent, mainView, 13, self, viewIds));
    }

    private FragmentMonthlyAttandanceBindingImpl(DataBindingComponent bindingComponent, View mainView, Object[] componentRefs) {
        super(bindingComponent,
                mainView,
                (LayoutShowMsgBtnBinding) componentRefs[1]);

        ImageButton imageButton = (ImageButton) componentRefs[7];
        CardView cardView1 = (CardView) componentRefs[4];
        CardView cardView2 = (CardView) componentRefs[2];
        LinearLayout linearLayout = (LinearLayout) componentRefs[11];
        ConstraintLayout constraintLayout = (ConstraintLayout) componentRefs[5];
        RecyclerView recyclerView = (RecyclerView) componentRefs[12];
        TextView textView1 = (TextView) componentRefs[6];
        TextView textView2 = (TextView) componentRefs[3];
        TextView textView3 = (TextView) componentRefs[10];
        TextView textView4 = (TextView) componentRefs[9];
        TextView textView5 = (TextView) componentRefs[8];

        // Registering the child as contained ties its rebinds to this binding instead of letting
        // it schedule them alone.
        LayoutShowMsgBtnBinding buttonBaseBinding = this.includedBinding;
        if (buttonBaseBinding != null) {
            setContainedBinding(buttonBaseBinding);
        }

        ((LinearLayout) componentRefs[0]).setTag(null);

        mainView.setTag(R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long localMask;

        synchronized (this) {
            localMask = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // Bit 2 is set only by invalidateAll, so the texts are applied on the first rebind and
        // after each full invalidation. For example, flags 2 give 2 & 2 = 2 and the strings are
        // set, while flags 0 skip them.
        if ((localMask & 2) != 0) {
            this.includedBinding.setSubtitle(getRoot().getResources().getString(R.string.no_low_internet_connectivity));
            LayoutShowMsgBtnBinding binding = this.includedBinding;
            Resources resources = getRoot().getResources();
            binding.setTitle(resources.getString(R.string.retry));
        }

        // Runs after the strings are set, so the child binds them in this same pass.
        executeBindingsOn(this.includedBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Own flags are checked first; the child is asked only when this binding has nothing
            // pending.
            if (this.dirtyFlags != 0)
                return true;
        }
        return this.includedBinding.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }

        // The child is invalidated too, so both layouts rebind together.
        this.includedBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included layout observes the same lifecycle as this one.
        this.includedBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int localFieldId, Object object) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

/*
 * Binds a list card that shows a FormSummary's form name and reports clicks on it. setVariable
 * stores the summary or a click handler and sets a dirty bit. executeBindings then attaches the
 * click listener on a full invalidate, and rewrites the name text when the summary or the whole
 * binding changed. A click reaches onClick, which hands the current summary to the handler read at
 * click time, so swapping the handler needs no rebind.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.fenvetro.worksschememonitoring.R;

import app.datepicker.ItemActionHandler;
import app.callback.ClickListenerImpl;
import app.model.FormSummary;

public final class FromListLayoutBindingImpl extends CardBaseBinding implements ClickListenerImpl.ClickCallback {

    public static final SparseIntArray sViewIds;

    static {
        sViewIds = new SparseIntArray();
        // Only the card is found by plain view id; slots 0 and 1 come from their binding tags.
        sViewIds.put(R.id.cardKalyanSamiti, 2);
    }

    // views
    public final LinearLayout samitiLayout;
    public final TextView samitiName;
    // listeners
    public final ClickListenerImpl mCallback35;
    // bit 0: container, bit 1: click handler, bit 2: click listener
    public long mDirtyFlags = -1L;

    public FromListLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewIds));
    }

    private FromListLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (CardView) bindings[2]
        );
        this.samitiLayout = (LinearLayout) bindings[0];
        this.samitiLayout.setTag(null);
        this.samitiName = (TextView) bindings[1];
        this.samitiName.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback35 = new ClickListenerImpl(this, 1);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 13 stores the summary in container and id 11 stores the handler in titleView. Other
        // ids return false.
        if (13 == variableId) {
            this.container = (FormSummary) variable;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            notifyChange();
            requestRebind();
        } else if (11 == variableId) {
            this.titleView = (ItemActionHandler) variable;
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            notifyChange();
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FormSummary dataContainer = (FormSummary) this.container;
        // The 0x5 mask covers bit 0 and bit 2. Example: after construction the flags are 0x4;
        // setting id 13 makes them 0x5, so the next pass sets both the listener and the name.
        // Setting only id 11 leaves 0x2, dataFlags is 0 and no view is touched.
        long dataFlags = 0x5L & dirtyFlags;
        // A null summary still passes null to the text when the mask matches.
        String dataContainerFormName = dataFlags != 0 && dataContainer != null ? dataContainer.getFormName() : null;
        if ((dirtyFlags & 0x4L) != 0) {
            // The listener is set only on full invalidation, since it depends on neither variable.
            this.samitiLayout.setOnClickListener(mCallback35);
        }
        if (dataFlags != 0) {
            TextViewBindingAdapter.setText(this.samitiName, dataContainerFormName);
        }
    }

    @Override
    public final void onClick() {
        FormSummary container = (FormSummary) this.container;
        ItemActionHandler titleView = (ItemActionHandler) this.titleView;
        // Without a handler the click is dropped; a null summary is still passed on when a handler
        // is present.
        if (titleView != null) {
            titleView.onItemClick(container);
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
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

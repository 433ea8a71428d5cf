/*
 * Shows one WorkPhoto's date, description and title in three text views of a card layout. The only
 * variable is stored through setVariable, which sets dirty bit 0x1. executeBindings then reads the
 * photo's three getters and pushes the values into headerText, valueText and footerText. It does
 * so both when the photo changes and on a full invalidate.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvetro.worksschememonitoring.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.model.WorkPhoto;

public final class ItemWmListPhotosBindingImpl extends ReportDetailBaseBinding {

    public ItemWmListPhotosBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Eleven slots: slot 0 is the root ConstraintLayout, slots 4 to 10 are placed by the ids
        // in sViewsWithIds, and slots 1 to 3 hold the other mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    // Receives the views mapped from the layout
    private ItemWmListPhotosBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The six text views are handed to the base class in slot order 1, 3, 7, 8, 6, 2.
        super(bindingComponent, root, (TextView) bindings[1], (TextView) bindings[3], (TextView) bindings[7],
                (TextView) bindings[8], (TextView) bindings[6], (TextView) bindings[2]);
        Barrier barrierStart = (Barrier) bindings[10];
        CardView cardTechnicalSanction = (CardView) bindings[4];
        RecyclerView rvItem = (RecyclerView) bindings[9];
        TextView txtDateTitle = (TextView) bindings[5];
        // initialize components
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        constraintLayout.setTag(null);
        this.headerText.setTag(null);
        this.valueText.setTag(null);
        this.footerText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                // Bit 0x2 is the invalidate-all bit; it falls inside the 0x3 mask in
                // executeBindings, so the first bind fills all three texts.
                mDirtyFlags = 0x2L;
        }
        requestRebind ();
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
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 13 stores the photo; any other id is rejected with false.
        if (13 == variableId) {
            this.savedState = (WorkPhoto) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyChange();
            requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String description = null;
        java.lang.String photoTitle = null;
        WorkPhoto savedState = (WorkPhoto) this.savedState;
        java.lang.String photoDate = null;

        // Mask 0x3 covers both the savedState bit and the invalidate-all bit. With a null photo
        // the three strings stay null, so null is written into the three views rather than their
        // old text being kept.
        if ((dirtyFlags & 0x3L) != 0) {
                if (savedState != null) {
                    // read savedState.photoTitle
                    photoTitle = savedState.getPhotoTitle();
                    // read savedState.description
                    description = savedState.getDescription();
                    // read savedState.photoDate
                    photoDate = savedState.getPhotoDate();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: a photo with date text "D", description "Wall" and title "Site A" puts "D"
            // in headerText, "Wall" in valueText and "Site A" in footerText.
            TextViewBindingAdapter.setText(this.headerText, photoDate);
            TextViewBindingAdapter.setText(this.valueText, description);
            TextViewBindingAdapter.setText(this.footerText, photoTitle);
        }
    }
    //dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): savedState
        flag 1 (0x2L): null
    flag mapping end*/
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cardTechnicalSanction, 4);
        sViewsWithIds.put(R.id.txtDateTitle, 5);
        sViewsWithIds.put(R.id.txtTitle, 6);
        sViewsWithIds.put(R.id.txtDescTitle, 7);
        sViewsWithIds.put(R.id.txtImage, 8);
        sViewsWithIds.put(R.id.rvItem, 9);
        sViewsWithIds.put(R.id.barrierStart, 10);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

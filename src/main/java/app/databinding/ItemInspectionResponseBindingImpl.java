/*
 * Binds one inspection record to the four text views of a list row and forwards clicks on the row
 * container to an ItemActionHandler. Two variables share the dirty flags: the record uses 0x1, the
 * handler uses 0x2, and 0x4 means a full invalidation. executeBindings writes the texts only on
 * 0x1 or 0x4, and it attaches the click listener only on 0x4. onClick reads both variables at
 * click time, so a record or handler set later takes effect without the listener being attached
 * again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textview.MaterialTextView;
import com.fenvetro.worksschememonitoring.R;
import com.fenvetro.worksschememonitoring.ui.activity.InspectionListActivity;

import app.callback.ClickListenerImpl;
import app.datepicker.ItemActionHandler;

public final class ItemInspectionResponseBindingImpl extends ItemInspectionResponseBinding implements ClickListenerImpl.ClickCallback {

    /**
     * Maps five untouched views by id to slots 6–10. Slots 0–5 hold the root, the container and
     * the four bound texts.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.workIdTitle, 6);
        sViewsWithIds.put(R.id.workNameTitle, 7);
        sViewsWithIds.put(R.id.inspectionNoteTitle, 8);
        sViewsWithIds.put(R.id.inspectionDateTitle, 9);
        sViewsWithIds.put(R.id.barrierStart, 10);
    }
    /**
     * The row container from slot 1 is kept here because the base class does not receive it. It is
     * the view that gets the click listener.
     */
    public final ConstraintLayout containerLayout;
    /**
     * Listener created with id 1; when clicked it calls back onClick on this binding.
     */
    public final ClickListenerImpl clickHandler2;

    public long mDirtyFlags = -1L;

    public ItemInspectionResponseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 11 slots: the root, the container, four text views and five id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    private ItemInspectionResponseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (MaterialTextView) bindings[5]
            , (MaterialTextView) bindings[4]
            , (MaterialTextView) bindings[2]
            , (MaterialTextView) bindings[3]
            );
        this.titleText.setTag(null);
        this.dateText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.containerLayout = (ConstraintLayout) bindings[1];
        this.containerLayout.setTag(null);
        this.statusText.setTag(null);
        this.remarkText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Created after the views and before invalidateAll, so the first executeBindings finds it
        // ready to attach.
        this.clickHandler2 = new ClickListenerImpl(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Resets the flags to 0x4 alone; this value matches both the text mask and the
                // listener mask in executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // variable ids from the generated BR class
        if (13 == variableId) {
            this.clickHandler = (InspectionListActivity.TempInspectionModel) variable;
            synchronized(this) {
                // ORs in the record bit so other pending bits are kept.
                mDirtyFlags |= 0x1L;
            }
            notifyChange();
            requestRebind();
        }
        else if (11 == variableId) {
            this.presenter = (ItemActionHandler) variable;
            synchronized(this) {
                // The handler bit 0x2 is in neither mask of executeBindings, so this only triggers
                // an empty pass. onClick picks up the new handler directly.
                mDirtyFlags |= 0x2L;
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
    public void onClick() {
        // Reads the fields at click time. A null presenter makes the click a no-op; a null record
        // is still passed on to onItemClick.
        com.fenvetro.worksschememonitoring.ui.activity.InspectionListActivity.TempInspectionModel clickHandler = this.clickHandler;
        ItemActionHandler presenter = this.presenter;


        if (presenter != null) {
            presenter.onItemClick(clickHandler);
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Takes and zeroes the flags under the lock so that changes arriving during the pass
            // schedule another pass.
            mDirtyFlags = 0;
        }
        com.fenvetro.worksschememonitoring.ui.activity.InspectionListActivity.TempInspectionModel clickHandler = this.clickHandler;
        java.lang.String clickHandlerInspectionDate = null;
        java.lang.String clickHandlerInspectionNote = null;
        int clickHandlerWorkId = 0;
        java.lang.String clickHandlerWorkName = null;
        java.lang.String stringValueOfClickHandlerWorkId = null;

        // 0x5 matches a record change or a full invalidation. A handler-only change (0x2) skips
        // reading the record.
        if ((dirtyFlags & 0x5L) != 0) {
                // With a null record the texts are cleared and statusText shows "0", from
                // String.valueOf of the default 0.
                if (clickHandler != null) {
                    // read clickHandler.inspectionDate
                    clickHandlerInspectionDate = clickHandler.inspectionDate;
                    // read clickHandler.inspectionNote
                    clickHandlerInspectionNote = clickHandler.inspectionNote;
                    // read clickHandler.workId
                    clickHandlerWorkId = clickHandler.workId;
                    // read clickHandler.workName
                    clickHandlerWorkName = clickHandler.workName;
                }


                // read String.valueOf(clickHandler.workId)
                stringValueOfClickHandlerWorkId = java.lang.String.valueOf(clickHandlerWorkId);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Pairing of record field to view: inspectionDate to titleText, inspectionNote to
            // dateText, workId to statusText and workName to remarkText.
            TextViewBindingAdapter.setText(this.titleText, clickHandlerInspectionDate);
            TextViewBindingAdapter.setText(this.dateText, clickHandlerInspectionNote);
            TextViewBindingAdapter.setText(this.statusText, stringValueOfClickHandlerWorkId);
            TextViewBindingAdapter.setText(this.remarkText, clickHandlerWorkName);
        }
        // The listener object never changes, so it is attached only on a full invalidation and not
        // on every record change.
        if ((dirtyFlags & 0x4L) != 0) {

            this.containerLayout.setOnClickListener(this.clickHandler2);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never requests a rebind.
        return false;
    }
}

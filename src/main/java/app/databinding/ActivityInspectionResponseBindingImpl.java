/*
 * Binds one inspection record's fields to five text views on an activity screen. Construction maps
 * the inflated view tree into an 18-slot array, passes the typed views to the base class, tags the
 * root with this binding and marks everything dirty. Calling setHandler or setVariable with id 13
 * stores the record, sets a dirty bit and asks for a rebind. executeBindings later takes and
 * clears the flags under the instance lock and copies the record's fields into the views.
 * mDirtyFlags is the shared state: bit 0x1 means the record changed and 0x4 means a full
 * invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.fenvetro.worksschememonitoring.R;
import com.fenvetro.worksschememonitoring.ui.activity.InspectionListActivity;

import app.datepicker.ItemActionHandler;

public final class ActivityInspectionResponseBindingImpl extends ActivityInspectionResponseBinding  {

    /**
     * Maps the ids of views that have no bound expression to slots 6–17 of the bindings array.
     * Slots 0–5 hold the root and the five views bound by index.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolBar, 6);
        sViewsWithIds.put(R.id.card, 7);
        sViewsWithIds.put(R.id.workIdTitle, 8);
        sViewsWithIds.put(R.id.workNameTitle, 9);
        sViewsWithIds.put(R.id.inspectionNoteTitle, 10);
        sViewsWithIds.put(R.id.inspectionDateTitle, 11);
        sViewsWithIds.put(R.id.inspectionByTitle, 12);
        sViewsWithIds.put(R.id.inspectionPhotos, 13);
        sViewsWithIds.put(R.id.rvDocuments, 14);
        sViewsWithIds.put(R.id.agencyResponse, 15);
        sViewsWithIds.put(R.id.barrierStart, 16);
        sViewsWithIds.put(R.id.btnSubmit, 17);
    }

    /**
     * Starts at -1 (all bits set), so the object counts as pending until the constructor's
     * invalidateAll narrows it to 0x4.
     */
    public long mDirtyFlags = -1L;

    public ActivityInspectionResponseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 18 is the array size: the root at slot 0, the bound text views at slots 1–5 and the
        // twelve id-mapped views at slots 6–17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
    }
    private ActivityInspectionResponseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type found at that slot; a layout with a different view
        // there throws ClassCastException here.
        super(bindingComponent, root
            , (MaterialTextView) bindings[5]
            , (MaterialTextView) bindings[4]
            , (MaterialTextView) bindings[3]
            , (RecyclerView) bindings[14]
            , (Toolbar) bindings[6]
            , (MaterialTextView) bindings[1]
            , (MaterialTextView) bindings[2]
            );
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.statusText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.emptyText.setTag(null);
        this.countText.setTag(null);
        // Storing this instance under R.id.dataBinding on the root lets a later binding lookup on
        // that root return this object.
        root.setTag(R.id.dataBinding, this);
        // Sets bit 0x4 and schedules the first executeBindings, so the views are filled even if no
        // record is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, so a pending 0x1 bit is dropped. This does no harm
                // because 0x4 alone already matches the 0x5 mask, so the record is still rebound.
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
        // Returns false for any id other than 13 or 11, so a caller can tell that the variable
        // does not belong to this layout.
        boolean variableSet = true;
        // variable ids from the generated BR class
        if (13 == variableId) {
            setHandler((InspectionListActivity.TempInspectionModel) variable);
        }
        else if (11 == variableId) {
            // Stored without setting a dirty bit or requesting a rebind, and executeBindings never
            // reads it.
            this.viewModel = (ItemActionHandler) variable;
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHandler(InspectionListActivity.TempInspectionModel Handler) {
        this.handler = Handler;
        synchronized(this) {
            // ORs in 0x1 so that a pending full-invalidation bit survives.
            mDirtyFlags |= 0x1L;
        }
        notifyChange();
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies the flags and zeroes them under the lock. A change made while binding is
            // running then sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String handlerInspectionBy = null;
        java.lang.String handlerInspectionNote = null;
        int handlerWorkId = 0;
        java.lang.String handlerInspectionDate = null;
        java.lang.String handlerWorkName = null;
        com.fenvetro.worksschememonitoring.ui.activity.InspectionListActivity.TempInspectionModel handler = this.handler;
        java.lang.String stringValueOfHandlerWorkId = null;

        // The 0x5 mask fires on a record change (0x1) or a full invalidation (0x4).
        if ((dirtyFlags & 0x5L) != 0) {
                // With a null record the locals keep null and 0, so the texts are cleared and
                // emptyText shows "0". For example, a handler of null gives String.valueOf(0) =
                // "0".
                if (handler != null) {
                    // read handler.inspectionBy
                    handlerInspectionBy = handler.inspectionBy;
                    // read handler.inspectionNote
                    handlerInspectionNote = handler.inspectionNote;
                    // read handler.workId
                    handlerWorkId = handler.workId;
                    // read handler.inspectionDate
                    handlerInspectionDate = handler.inspectionDate;
                    // read handler.workName
                    handlerWorkName = handler.workName;
                }


                // read String.valueOf(handler.workId)
                stringValueOfHandlerWorkId = java.lang.String.valueOf(handlerWorkId);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Pairing of record field to view: inspectionBy to titleText, inspectionDate to
            // subtitleText, inspectionNote to statusText, workId to emptyText and workName to
            // countText.
            TextViewBindingAdapter.setText(this.titleText, handlerInspectionBy);
            TextViewBindingAdapter.setText(this.subtitleText, handlerInspectionDate);
            TextViewBindingAdapter.setText(this.statusText, handlerInspectionNote);
            TextViewBindingAdapter.setText(this.emptyText, stringValueOfHandlerWorkId);
            TextViewBindingAdapter.setText(this.countText, handlerWorkName);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field-change events never mark anything dirty.
        return false;
    }
}

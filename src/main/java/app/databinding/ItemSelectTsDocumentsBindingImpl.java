/*
 * Binds a list row for a file attachment: one text view shows the file name, another the
 * comma-joined names of its document types, and an image view forwards clicks. setVariable stores
 * the attachment (id 13) in labelTop with dirty bit 1 and the click handler (id 11) in labelBottom
 * with bit 2. invalidateAll sets bit 4. executeBindings rebuilds both texts when bit 1 or 4 is set
 * and attaches the click listener when bit 4 is set. A click reads both fields at that moment and
 * passes the attachment to the handler.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.callback.ClickListenerImpl;
import app.datepicker.ItemActionHandler;
import app.model.FileAttachment;
import app.model.TsDocType;

import com.fenvetro.worksschememonitoring.R;

public final class ItemSelectTsDocumentsBindingImpl extends AbstractMultiViewBinding implements ClickListenerImpl.ClickCallback {

    public final ClickListenerImpl mListenerOnClickAndName;

    public ItemSelectTsDocumentsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5,
                null, sViewsWithIds));
    }

    private ItemSelectTsDocumentsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (AppCompatImageView) bindings[4], (AppCompatImageView) bindings[3],
                (TextView) bindings[1], (TextView) bindings[2]);

        ((AppCompatImageView) this.viewFour).setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((TextView) this.groupFirst).setTag(null);
        ((TextView) this.viewTwo).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // One listener object is created here and reused, with this binding passed as its
        // callback.
        mListenerOnClickAndName = new ClickListenerImpl(this, 1);
        invalidateAll();
    }

    public long mDirtyFlags = -1L;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgFileIcon, 4);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        FileAttachment item = (FileAttachment) this.labelTop;
        // Mask 5 is bit 1 (a new attachment) plus bit 4 (a full invalidate). Bit 2 alone, a new
        // handler, changes no text because onClick reads the handler at click time.
        long dataFieldsFlags = dirtyFlags & 5L;

        String types = null;
        String fileName = null;

        if (dataFieldsFlags != 0) {
            if (item != null) {
                // A non-null attachment starts from an empty string, so one with no document types
                // shows empty text rather than null.
                types = "";
                Iterable<TsDocType> documents = item.getItems();
                if (documents != null) {
                    // Joins the document type names with ", "
                    for (TsDocType document : documents) {
                        int length = types.length();
                        String typeName = document.getTypeName();
                        // The first name is taken as is and later ones are appended after ", ";
                        // for types A, B and C the result is "A, B, C".
                        if (length == 0) {
                            types = typeName;
                            continue;
                        }
                        types = types + ", " + typeName;
                    }
                }
                fileName = item.getFileName();
            }
        }

        // invalidateAll sets bit 4 and the constructor calls it, so the listener is attached on
        // the first pass.
        if ((dirtyFlags & 4) != 0)
        {
            ((AppCompatImageView) this.viewFour).setOnClickListener(mListenerOnClickAndName);
        }

        if (dataFieldsFlags != 0) {
            TextViewBindingAdapter.setText((TextView) this.groupFirst, types);
            TextViewBindingAdapter.setText((TextView) this.viewTwo, fileName);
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
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        if (13 == variableId) {
            this.labelTop = (FileAttachment) value;
            synchronized (this) {
                mDirtyFlags |= 1;
            }
            notifyChange();
            requestRebind();
        } else if (11 == variableId) {
            this.labelBottom = (ItemActionHandler) value;
            synchronized (this) {
                mDirtyFlags |= 2;
            }
            notifyChange();
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void onClick() {
        // Both values are read when the click happens, so a handler or attachment set after
        // binding is used without re-attaching the listener. With no handler the click does
        // nothing.
        FileAttachment handler = (FileAttachment) this.labelTop;
        ItemActionHandler testHandler = (ItemActionHandler) this.labelBottom;

        if (testHandler != null) {
            testHandler.onItemClick(handler);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

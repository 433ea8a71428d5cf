/*
 * Binds a student info card to a StudentInfo item (variable 13, held in labelTop) and an
 * ItemActionHandler (variable 11, held in labelBottom). setVariable stores the value, sets its
 * dirty bit and requests a rebind. executeBindings then takes and clears the bits under the lock
 * and, depending on which bits are set, rewrites the two text views and attaches the click
 * listener. Clicks on the inner container come back through onClick, which passes the current item
 * to the current handler.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.callback.ClickListenerImpl;
import app.datepicker.ItemActionHandler;
import app.model.StudentInfo;
import com.fenvetro.worksschememonitoring.R;

public final class ItemStudentInfoBindingImpl extends AbstractMultiViewBinding implements ClickListenerImpl.ClickCallback {
    public static final SparseIntArray viewIds = new SparseIntArray();

    /**
     * Bit 1 means the item changed, bit 2 means the handler changed, and bit 4 marks a full
     * invalidation from invalidateAll.
     */
    public long dirtyFlags;

    public final ConstraintLayout container;


    public final ClickListenerImpl clickHandler;

    static {
        viewIds.put(com.sytenix.R.id.title, 4);
        viewIds.put(R.id.titleName, 5);
    }

    public ItemStudentInfoBindingImpl(DataBindingComponent component, @NonNull View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 6, null, viewIds));
    }

    private ItemStudentInfoBindingImpl(DataBindingComponent component, @NonNull View root, Object[] bindings) {
        super(component, root, (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[3]);
        this.dirtyFlags = -1L;
        ((CardView) bindings[0]).setTag((Object) null);
        this.container = (ConstraintLayout) bindings[1];
        this.container.setTag((Object) null);
        super.groupSecond.setTag((Object) null);
        super.viewFour.setTag((Object) null);
        root.setTag(R.id.dataBinding, this);
        // It is built before invalidateAll, so the first executeBindings, which sees bit 4, has a
        // listener to attach.
        this.clickHandler = new ClickListenerImpl(this, 1);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long l;
        String stringText1;
        String stringText5;
        synchronized (this) {
            l = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        StudentInfo item = (StudentInfo) labelTop;
        // Mask 5 covers the item bit and the full-invalidation bit. After setVariable(13, item)
        // the flags are 1, and 1 & 5 = 1, so the texts refresh. A handler change alone gives 2,
        // and 2 & 5 = 0, so no text is touched.
        if ((l & 5) != 0) {
            if (item != null) {
                stringText5 = item.getStudentLabel();
                stringText1 = item.getStudentId();
            } else {
                stringText5 = null;
                stringText1 = null;
            }
            // String.valueOf turns a missing item or id into the text "null", while the label
            // stays null.
            stringText1 = String.valueOf(stringText1);
        } else {
            stringText1 = null;
            stringText5 = null;
        }
        // Only a full invalidation attaches the listener. Handler changes need no rebind here
        // because onClick reads labelBottom at the time of the click.
        if ((l & 4) != 0) {
            container.setOnClickListener(clickHandler);
        }
        if ((l & 5) != 0) {
            TextViewBindingAdapter.setText((AppCompatTextView) groupSecond, stringText1);
            TextViewBindingAdapter.setText((AppCompatTextView) viewFour, stringText5);
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        if (13 == variableId) {
            labelTop = (StudentInfo) variable;
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            notifyChange();
            requestRebind();
            return true;
        }
        if (11 == variableId) {
            labelBottom = (ItemActionHandler) variable;
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            notifyChange();
            requestRebind();
            return true;
        }
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }


    @Override
    public final void onClick() {
        ItemActionHandler handler = (ItemActionHandler) labelBottom;
        StudentInfo item = (StudentInfo) labelTop;
        // With no handler the click is ignored; the item is passed on even when it is null.
        if (handler != null) {
            handler.onItemClick(item);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

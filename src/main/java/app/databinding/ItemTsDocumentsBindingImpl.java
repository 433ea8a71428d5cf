/*
 * Binds a document entry given as a Pair of strings. The pair's first value is shown in textOne,
 * and a click on the root layout passes the whole pair to an ItemActionHandler. Setters record
 * dirty bits (1 values, 2 handler, 4 full invalidation) and request a rebind; executeBindings then
 * applies only the parts those bits touch.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.callback.ClickListenerImpl;
import com.fenvetro.worksschememonitoring.R;
import kotlin.Pair;
import app.datepicker.ItemActionHandler;

public final class ItemTsDocumentsBindingImpl extends ItemTsDocumentsBinding implements ClickListenerImpl.ClickCallback  {

    /**
     * Only slots 2 and 3 are mapped by id. Slots 0 and 1 are filled by mapBindings without an id
     * entry, and the constructor clears their tags.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    public long pendingFlags = -1L;
    public final ConstraintLayout rootLayout;
    public final ClickListenerImpl clickHandler;

    static {
        ItemTsDocumentsBindingImpl.viewIdMap.put(R.id.imgFileIcon, 2);
        ItemTsDocumentsBindingImpl.viewIdMap.put(R.id.tvName, 3);
    }

    public ItemTsDocumentsBindingImpl(DataBindingComponent component, View view0) {
        this(component, view0, ViewDataBinding.mapBindings(component, view0, 4, null, ItemTsDocumentsBindingImpl.viewIdMap));
    }

    private ItemTsDocumentsBindingImpl(DataBindingComponent component, View view0, Object[] arr_object) {
        super(component, view0, (TextView)arr_object[1], (TextView)arr_object[3]);
        this.rootLayout = (ConstraintLayout)arr_object[0];
        this.rootLayout.setTag(null);
        textOne.setTag(null);
        view0.setTag(R.id.dataBinding, this);
        // One ClickListenerImpl is created here and reused for every click; it calls back into
        // onClick below.
        this.clickHandler = new ClickListenerImpl(this, 1);
        this.invalidateAll();
    }

    @Override  // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.pendingFlags;
            this.pendingFlags = 0L;
        }
        Pair values = ((ItemTsDocumentsBinding)this).values;
        // Mask 5 covers the values bit and the full-invalidation bit. After only setValues the
        // flags are 1, so the text is updated and the listener left alone. After invalidateAll the
        // flags are 4, 5&4 is non-zero, and both listener and text are set. A null pair shows null
        // text.
        long valuesFlags = 5L & dirtyFlags;
        String name = valuesFlags != 0L && values != null ? (String)values.getFirst() : null;
        // The listener needs setting only once per full invalidation, since it reads the handler
        // at click time.
        if((dirtyFlags & 4L) != 0L) {
            this.rootLayout.setOnClickListener(this.clickHandler);
        }
        if(valuesFlags != 0L) {
            TextViewBindingAdapter.setText(this.textOne, name);
        }
    }

    @Override  // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return this.pendingFlags != 0L;
        }
    }

    @Override  // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized(this) {
            this.pendingFlags = 4L;
        }
        this.requestRebind();
    }

    @Override  // ClickListenerImpl.ClickCallback
    public final void onClick() {
        Pair<String, String> values = this.values;
        // The handler and the pair are read when the click happens, so setHandler's bit 2 triggers
        // no work in executeBindings.
        ItemActionHandler bePrimaryAction = this.handler;
        if(bePrimaryAction != null) {
            bePrimaryAction.onItemClick(values);
        }
    }

    @Override  // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int v, Object object0) {
        boolean z = true;
        switch(v) {
            // Ids 11 and 13 select handler and values, and any other id returns false. A value of
            // the wrong type throws ClassCastException.
            case 11: {
                this.setHandler(((ItemActionHandler)object0));
                break;
            }
            case 13: {
                this.setValues(((Pair)object0));
                break;
            }
            default: {
                z = false;
            }
        }
        return z;
    }

    @Override
    public final void setHandler(ItemActionHandler sanctionActionHandler0) {
        ((ItemTsDocumentsBinding)this).handler = sanctionActionHandler0;
        synchronized(this) {
            this.pendingFlags |= 2L;
        }
        this.notifyChange();
        this.requestRebind();
    }

    @Override
    public final void setValues(Pair<String, String> stringPair0) {
        ((ItemTsDocumentsBinding)this).values = stringPair0;
        synchronized(this) {
            this.pendingFlags |= 1L;
        }
        this.notifyChange();
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

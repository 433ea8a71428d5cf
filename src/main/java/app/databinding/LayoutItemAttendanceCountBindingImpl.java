/*
 * Binds a ClassDetailData row. The class name goes to subtitleView, a students_count string built
 * from the present and total counts goes to nameView, and a click on the inner layout passes the
 * data to an ItemActionHandler. Dirty bits are 1 for data, 2 for handler and 4 for full
 * invalidation; executeBindings applies only the parts those bits touch.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.callback.ClickListenerImpl;
import app.datepicker.ItemActionHandler;
import app.model.ClassDetailData;

import com.google.android.material.textview.MaterialTextView;
import com.fenvetro.worksschememonitoring.R;

/**
 * Reuses the Object fields of ButtonTextBinding: extraLabel holds the ClassDetailData and
 * extraView holds the ItemActionHandler.
 */
public final class LayoutItemAttendanceCountBindingImpl extends ButtonTextBinding implements ClickListenerImpl.ClickCallback {

    /**
     * Only slots 4 and 5 of the six slots are mapped by id; slots 0 to 3 are filled by mapBindings
     * without an id entry.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    public long pendingFlags = -1L;
    public final ConstraintLayout rootLayout;
    public final MaterialTextView nameView;
    public final ClickListenerImpl clickHandler;

    static {
        LayoutItemAttendanceCountBindingImpl.viewIdMap.put(R.id.cardView, 4);
        LayoutItemAttendanceCountBindingImpl.viewIdMap.put(R.id.imgForward, 5);
    }

    public LayoutItemAttendanceCountBindingImpl(DataBindingComponent component, View view0) {
        this(component, view0, ViewDataBinding.mapBindings(component, view0, 6, null, LayoutItemAttendanceCountBindingImpl.viewIdMap));
    }

    private LayoutItemAttendanceCountBindingImpl(DataBindingComponent component, View view0, Object[] arr_object) {
        // The card at slot 4 goes into primaryButton and the image at slot 5 into titleView,
        // whatever those names suggest; slot 2 becomes subtitleView.
        super(component, view0, ((CardView)arr_object[4]), ((AppCompatImageView)arr_object[5]), (MaterialTextView)arr_object[2]);
        ((ConstraintLayout)arr_object[0]).setTag(null);
        // The click listener goes on slot 1, not on the root at slot 0.
        this.rootLayout = (ConstraintLayout)arr_object[1];
        this.rootLayout.setTag(null);
        this.nameView = (MaterialTextView)arr_object[3];
        this.nameView.setTag(null);
        ((MaterialTextView)this.subtitleView).setTag(null);
        view0.setTag(R.id.dataBinding, this);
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
        ClassDetailData classDetailData0 = (ClassDetailData)super.extraLabel;
        long dataFlags = 5L & dirtyFlags;
        String className = null;
        String countText;
        // Mask 5 is data bit 1 plus invalidation bit 4. With no data, both counts are 0 and the
        // class name stays null. Example: present 18 and total 25 format students_count with the
        // arguments 18 then 25.
        if(dataFlags != 0L) {
            int totalStudents;
            int presentStudents;
            if(classDetailData0 != null) {
                className = classDetailData0.getClassName();
                totalStudents = classDetailData0.getTotalStudents();
                presentStudents = classDetailData0.getPresentStudents();
            }
            else {
                totalStudents = 0;
                presentStudents = 0;
            }
            countText = this.nameView.getResources().getString(R.string.students_count, Integer.valueOf(presentStudents), Integer.valueOf(totalStudents));
        }
        else {
            countText = null;
        }
        // The listener is attached only on full invalidation. The handler is looked up at click
        // time, so bit 2 needs no work here.
        if((dirtyFlags & 4L) != 0L) {
            this.rootLayout.setOnClickListener(this.clickHandler);
        }
        if(dataFlags != 0L) {
            TextViewBindingAdapter.setText(this.nameView, countText);
            TextViewBindingAdapter.setText(((MaterialTextView)super.subtitleView), className);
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
        ClassDetailData classDetailData0 = (ClassDetailData)super.extraLabel;
        // A click with no handler does nothing. When a handler exists, it is still called even if
        // the data object is null.
        ItemActionHandler bePrimaryAction = (ItemActionHandler)super.extraView;
        if(bePrimaryAction != null) {
            bePrimaryAction.onItemClick(classDetailData0);
        }
    }

    @Override  // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int v, Object object0) {
        // Id 13 stores the data and sets bit 1, and id 11 stores the handler and sets bit 2. Other
        // ids return false, and a value of the wrong type throws ClassCastException from the cast.
        if(13 == v) {
            super.extraLabel = (ClassDetailData)object0;
            synchronized(this) {
                this.pendingFlags |= 1L;
            }
            this.notifyChange();
            this.requestRebind();
        }
        else {
            if(11 != v) {
                return false;
            }
            super.extraView = (ItemActionHandler)object0;
            synchronized(this) {
                this.pendingFlags |= 2L;
            }
            this.notifyChange();
            this.requestRebind();
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

/*
 * Binds a SanctionDetail view model to a detail screen made of fourteen included layouts, five
 * text views and toolbar, scroll view, card and list references. Setting the model or invalidating
 * marks bits in mDirtyFlags and only schedules a rebind. executeBindings later takes and clears
 * those bits under the lock, reads the model's getters, derives visibilities for four included
 * rows and pushes the model and label texts out. The constructor registers the includes as
 * children, so invalidation, pending checks, the lifecycle owner and execution are all forwarded
 * to them.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.model.SanctionDetail;

import com.fenvetro.worksschememonitoring.R;

public final class ActivityAsdetailBindingImpl extends ActivityAsdetailBinding  {

    /**
     * Sized for the 35 binding slots, which must match the count the public constructor passes to
     * mapBindings.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(35);
    public static final SparseIntArray sViewsWithIds;
    static {
        // The includes all sit inside the layout at slot 1. The three arrays are parallel and must
        // keep the same length and order: entry i gives an included layout's name, the slot it
        // fills (7 through 20) and its layout resource.
        sIncludes.setIncludes(1, 
            new String[] {"item_header_with_arrow", "item_header_with_arrow", "layout_item_work_detail", "item_header_with_arrow", "layout_as_detail", "item_header_with_arrow", "layout_gor_sanction_detail", "item_header_with_arrow", "layout_goi_sanction_detail", "item_header_with_arrow", "item_header_with_arrow", "layout_ts_detail", "item_header_with_arrow", "layout_fs_detail"},
            new int[] {7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20},
            new int[] {R.layout.item_header_with_arrow,
                R.layout.item_header_with_arrow,
                R.layout.layout_item_work_detail,
                R.layout.item_header_with_arrow,
                R.layout.layout_as_detail,
                R.layout.item_header_with_arrow,
                R.layout.layout_gor_sanction_detail,
                R.layout.item_header_with_arrow,
                R.layout.layout_goi_sanction_detail,
                R.layout.item_header_with_arrow,
                R.layout.item_header_with_arrow,
                R.layout.layout_ts_detail,
                R.layout.item_header_with_arrow,
                R.layout.layout_fs_detail});
        // Maps view ids to slots 21 through 34, after the includes, so the private constructor can
        // pick each of those views out of the bindings array by index.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolBar, 21);
        sViewsWithIds.put(R.id.nestedScrollView, 22);
        sViewsWithIds.put(R.id.guidelineStart, 23);
        sViewsWithIds.put(R.id.guidelineEnd, 24);
        sViewsWithIds.put(R.id.cardSchemeDetail, 25);
        sViewsWithIds.put(R.id.txtAsFundingSourceTitle, 26);
        sViewsWithIds.put(R.id.barrierFS, 27);
        sViewsWithIds.put(R.id.txtWorkTitle, 28);
        sViewsWithIds.put(R.id.txtSchemeTitle, 29);
        sViewsWithIds.put(R.id.barrierScheme, 30);
        sViewsWithIds.put(R.id.txtBHTitle, 31);
        sViewsWithIds.put(R.id.txtFYTitle, 32);
        sViewsWithIds.put(R.id.barrierStart, 33);
        sViewsWithIds.put(R.id.rvListTSRevert, 34);
    }

    /**
     * Starts as -1 (every bit set), so the binding reports pending work until the constructor's
     * invalidateAll narrows it to the full-rebind bit. It is read and written only while holding
     * this object's lock.
     */
    public long mDirtyFlags = -1L;

    public ActivityAsdetailBindingImpl(DataBindingComponent component, View rootView) {
        // mapBindings walks rootView and fills a 35-entry array whose slot numbers are fixed by
        // sIncludes and sViewsWithIds; the private constructor relies on those exact indices.
        this(component, rootView, mapBindings(component, rootView, 35, sIncludes, sViewsWithIds));
    }

    private ActivityAsdetailBindingImpl(DataBindingComponent component, View root,
                                Object[] bindings) {
        // Each slot is cast to the type the base class expects. An index here must match the one
        // declared in sIncludes or sViewsWithIds, or the cast fails or the wrong view is bound.
        // Slots 0 and 1 are the two ConstraintLayouts, and slots 2 to 6 are the TextViews.
        super(component, root, (androidx.cardview.widget.CardView) bindings[25],
            (app.databinding.LayoutAsDetailBinding) bindings[11],
            (app.databinding.LayoutFsDetailBinding) bindings[20],
            (app.databinding.LayoutGoiSanctionDetailBinding) bindings[15],
            (app.databinding.LayoutGorSanctionDetailBinding) bindings[13],
            (app.databinding.ItemHeaderWithArrowBinding) bindings[10],
            (app.databinding.ItemHeaderWithArrowBinding) bindings[19],
            (app.databinding.ItemHeaderWithArrowBinding) bindings[14],
            (app.databinding.ItemHeaderWithArrowBinding) bindings[12],
            (app.databinding.ItemHeaderWithArrowBinding) bindings[16],
            (app.databinding.ItemHeaderWithArrowBinding) bindings[7],
            (app.databinding.ItemHeaderWithArrowBinding) bindings[17],
            (app.databinding.ItemHeaderWithArrowBinding) bindings[8],
            (app.databinding.LayoutTsDetailBinding) bindings[18],
            (app.databinding.LayoutItemWorkDetailBinding) bindings[9],
            (androidx.core.widget.NestedScrollView) bindings[22],
            (androidx.recyclerview.widget.RecyclerView) bindings[34],
            (androidx.appcompat.widget.Toolbar) bindings[21],
            (android.widget.TextView) bindings[5],
            (android.widget.TextView) bindings[6],
            (android.widget.TextView) bindings[2],
            (android.widget.TextView) bindings[4],
            (android.widget.TextView) bindings[3]);
        // link every included layout back to this binding
        ViewDataBinding binding = includeFirst;
        // Registering each non-null include as a contained binding makes this binding its parent,
        // so its rebinds run through this binding.
        if (binding != null) {
            setContainedBinding(binding);
        }
        ViewDataBinding binding1 = includeSecond;
        if (binding1 != null) {
            setContainedBinding(binding1);
        }
        ViewDataBinding binding2 = includeThird;
        if (binding2 != null) {
            setContainedBinding(binding2);
        }
        ViewDataBinding binding3 = includeFourth;
        if (binding3 != null) {
            setContainedBinding(binding3);
        }
        ViewDataBinding binding4 = row1;
        if (binding4 != null) {
            setContainedBinding(binding4);
        }
        ViewDataBinding binding5 = row2;
        if (binding5 != null) {
            setContainedBinding(binding5);
        }
        ViewDataBinding binding6 = row3;
        if (binding6 != null) {
            setContainedBinding(binding6);
        }
        ViewDataBinding binding7 = row4;
        if (binding7 != null) {
            setContainedBinding(binding7);
        }
        ViewDataBinding binding8 = row5;
        if (binding8 != null) {
            setContainedBinding(binding8);
        }
        ViewDataBinding binding9 = row6;
        if (binding9 != null) {
            setContainedBinding(binding9);
        }
        ViewDataBinding binding10 = row7;
        if (binding10 != null) {
            setContainedBinding(binding10);
        }
        ViewDataBinding binding11 = row8;
        if (binding11 != null) {
            setContainedBinding(binding11);
        }
        ViewDataBinding binding12 = includeHeader;
        if (binding12 != null) {
            setContainedBinding(binding12);
        }
        ViewDataBinding binding13 = includeList;
        if (binding13 != null) {
            setContainedBinding(binding13);
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        // Clearing these tags removes the markers the layout used to locate the views. The root's
        // dataBinding tag is then set so this binding can be retrieved from the view.
        label2.setTag(null);
        label3.setTag(null);
        label1.setTag(null);
        label5.setTag(null);
        label4.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending 0x4000 bit is dropped. That loses
                // nothing, because 0x8000 triggers the same model-driven work plus the header
                // rows' icons and titles.
                mDirtyFlags = 32768L;
        }
        // The includes keep their own dirty state, so each is invalidated separately.
        row6.invalidateAll();
        row8.invalidateAll();
        includeList.invalidateAll();
        row1.invalidateAll();
        includeFirst.invalidateAll();
        row4.invalidateAll();
        includeFourth.invalidateAll();
        row3.invalidateAll();
        includeThird.invalidateAll();
        row5.invalidateAll();
        row7.invalidateAll();
        includeHeader.invalidateAll();
        row2.invalidateAll();
        includeSecond.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Checks this binding's own flags first under the lock. Otherwise it returns true as
            // soon as any of the fourteen includes has pending work, and false only when none
            // does.
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (row6.hasPendingBindings()) {
            return true;
        }
        if (row8.hasPendingBindings()) {
            return true;
        }
        if (includeList.hasPendingBindings()) {
            return true;
        }
        if (row1.hasPendingBindings()) {
            return true;
        }
        if (includeFirst.hasPendingBindings()) {
            return true;
        }
        if (row4.hasPendingBindings()) {
            return true;
        }
        if (includeFourth.hasPendingBindings()) {
            return true;
        }
        if (row3.hasPendingBindings()) {
            return true;
        }
        if (includeThird.hasPendingBindings()) {
            return true;
        }
        if (row5.hasPendingBindings()) {
            return true;
        }
        if (row7.hasPendingBindings()) {
            return true;
        }
        if (includeHeader.hasPendingBindings()) {
            return true;
        }
        if (row2.hasPendingBindings()) {
            return true;
        }
        if (includeSecond.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Forwards the owner to all fourteen includes so lifecycle-aware bindings inside them use
        // the same owner.
        super.setLifecycleOwner(lifecycleOwner);
        row6.setLifecycleOwner(lifecycleOwner);
        row8.setLifecycleOwner(lifecycleOwner);
        includeList.setLifecycleOwner(lifecycleOwner);
        row1.setLifecycleOwner(lifecycleOwner);
        includeFirst.setLifecycleOwner(lifecycleOwner);
        row4.setLifecycleOwner(lifecycleOwner);
        includeFourth.setLifecycleOwner(lifecycleOwner);
        row3.setLifecycleOwner(lifecycleOwner);
        includeThird.setLifecycleOwner(lifecycleOwner);
        row5.setLifecycleOwner(lifecycleOwner);
        row7.setLifecycleOwner(lifecycleOwner);
        includeHeader.setLifecycleOwner(lifecycleOwner);
        row2.setLifecycleOwner(lifecycleOwner);
        includeSecond.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet;
        // Only variable id 13 is accepted, and its value is cast to SanctionDetail, so a value of
        // another type throws ClassCastException. Any other id returns false, telling the caller
        // the variable was not set here.
        if (13 == variableId) {
            setViewModel((SanctionDetail) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(SanctionDetail SchemeDetail) {
        // The field is written before the dirty bit is set. The rebind is only requested, so the
        // views change on the next executeBindings, not inside this call.
        this.viewModel = SchemeDetail;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copying and clearing the flags under the lock means a setViewModel during this pass
            // sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        SanctionDetail schemeDetail = this.viewModel;
        // 0x4000: scheme detail changed, 0x8000: full rebind
        long schemeDetailDirty = dirtyFlags & 0xc000L;
        // Declared with null outside the branch because it is read after the branch; with a null
        // model it stays null.
        String status = null;
        boolean statusNull;
        int amountVisibility;
        String date;
        int descriptionVisibility;
        boolean subtitleNull;
        String count;
        String title;
        String remark;
        String footer;
        if (schemeDetailDirty != 0L) {
            String amount;
            String subtitle;
            String description;
            // A null model leaves every value null. The five labels then get null, and row2, row3,
            // row4 and includeHeader are all hidden.
            if (schemeDetail != null) {
                status = schemeDetail.getStatus();
                title = schemeDetail.getTitle();
                date = schemeDetail.getDate();
                amount = schemeDetail.getAmount();
                subtitle = schemeDetail.getSubtitle();
                count = schemeDetail.getCount();
                remark = schemeDetail.getRemark();
                description = schemeDetail.getDescription();
                footer = schemeDetail.getFooter();
            } else {
                title = null;
                date = null;
                amount = null;
                subtitle = null;
                count = null;
                remark = null;
                description = null;
                footer = null;
            }
            statusNull = status == null;
            boolean amountNull = amount == null;
            subtitleNull = subtitle == null;
            boolean descriptionNull = description == null;
            if (schemeDetailDirty != 0L) {
                // The null checks are also recorded as bits in dirtyFlags. Two of them, 0x4000000
                // (status not null) and 0x10000 (subtitle not null), gate the emptiness test
                // below.
                dirtyFlags |= statusNull ? 134217728L : 67108864L;
            }
            if ((dirtyFlags & 0xc000L) != 0L) {
                dirtyFlags |= amountNull ? 8388608L : 4194304L;
            }
            if ((dirtyFlags & 0xc000L) != 0L) {
                dirtyFlags |= subtitleNull ? 131072L : 65536L;
            }
            if ((dirtyFlags & 0xc000L) != 0L) {
                dirtyFlags |= descriptionNull ? 524288L : 262144L;
            }
            // A null amount hides row2 and a null description hides includeHeader. Any non-null
            // string, even an empty one, keeps them visible.
            amountVisibility = amountNull ? android.view.View.GONE : android.view.View.VISIBLE;
            descriptionVisibility = descriptionNull ? android.view.View.GONE : android.view.View.VISIBLE;
        } else {
            date = null;
            count = null;
            remark = null;
            title = null;
            footer = null;
            amountVisibility = 0;
            descriptionVisibility = 0;
            subtitleNull = false;
            statusNull = false;
        }
        boolean statusEmpty;
        // A non-null status always sets bit 0x4000000 in a dirty pass, so emptiness is tested
        // whenever status is present. A null status never reaches isEmpty.
        if ((dirtyFlags & 0x4010000L) != 0L && status != null) {
            statusEmpty = status.isEmpty();
        } else {
            statusEmpty = false;
        }
        long schemeDetailDirtyAgain = dirtyFlags & 0xc000L;
        int goiHeaderVisibility;
        int gorHeaderVisibility;
        if (schemeDetailDirtyAgain != 0L) {
            boolean goiHeaderHidden;
            // row3 is hidden when subtitle is null or status is an empty string. This is decided
            // before statusEmpty is widened below, so a null status alone does not hide row3. For
            // example, status null with subtitle "x" leaves row3 visible and row4 gone.
            if (subtitleNull) {
                goiHeaderHidden = true;
            } else {
                goiHeaderHidden = statusEmpty;
            }
            // From here statusEmpty also covers null, so row4 is hidden when status is null or
            // empty. For example, status "" with subtitle "x" hides both row3 and row4, while
            // status "A" with subtitle null hides only row3.
            if (statusNull) {
                statusEmpty = true;
            }
            if (schemeDetailDirtyAgain != 0L) {
                dirtyFlags |= goiHeaderHidden ? 33554432L : 16777216L;
            }
            if ((dirtyFlags & 0xc000L) != 0L) {
                dirtyFlags |= statusEmpty ? 2097152L : 1048576L;
            }
            goiHeaderVisibility = goiHeaderHidden ? android.view.View.GONE : android.view.View.VISIBLE;
            gorHeaderVisibility = statusEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
        } else {
            goiHeaderVisibility = 0;
            gorHeaderVisibility = 0;
        }
        // Runs on a new model or a full rebind. The model goes to six includes through their own
        // setters. The four visibilities are applied, and the five labels get title, count,
        // remark, date and footer.
        if ((0xc000L & dirtyFlags) != 0L) {
            this.includeFirst.setViewModel(schemeDetail);
            this.includeSecond.setItem(schemeDetail);
            this.includeThird.setDetail(schemeDetail);
            this.includeFourth.setViewModel(schemeDetail);
            this.row2.getRoot().setVisibility(amountVisibility);
            this.row3.getRoot().setVisibility(goiHeaderVisibility);
            this.row4.getRoot().setVisibility(gorHeaderVisibility);
            this.includeHeader.getRoot().setVisibility(descriptionVisibility);
            this.includeHeader.setViewModel(schemeDetail);
            this.includeList.setSummaryItem(schemeDetail);
            TextViewBindingAdapter.setText(this.label2, title);
            TextViewBindingAdapter.setText(this.label3, count);
            TextViewBindingAdapter.setText(this.label1, remark);
            TextViewBindingAdapter.setText(this.label5, date);
            TextViewBindingAdapter.setText(this.label4, footer);
        }
        // Runs only on a full rebind, never after setViewModel alone. All eight header rows get
        // the arrow icon turned on and a title from string resources, neither of which depends on
        // the model.
        if ((dirtyFlags & 0x8000L) != 0L) {
            Boolean showArrow = Boolean.TRUE;
            this.row1.setShowIcon(showArrow);
            this.row1.setMessage(getRoot().getResources().getString(R.string.administrative_sanction));
            this.row2.setShowIcon(showArrow);
            this.row2.setMessage(getRoot().getResources().getString(R.string.financial_sanction));
            this.row3.setShowIcon(showArrow);
            this.row3.setMessage(getRoot().getResources().getString(R.string.goi_sanction));
            this.row4.setShowIcon(showArrow);
            this.row4.setMessage(getRoot().getResources().getString(R.string.gor_sanction));
            this.row5.setShowIcon(showArrow);
            this.row5.setMessage(getRoot().getResources().getString(R.string.reverted_technical_sanction));
            this.row6.setShowIcon(showArrow);
            this.row6.setMessage(getRoot().getResources().getString(R.string.scheme_detail));
            this.row7.setShowIcon(showArrow);
            this.row7.setMessage(getRoot().getResources().getString(R.string.technical_sanction));
            this.row8.setShowIcon(showArrow);
            this.row8.setMessage(getRoot().getResources().getString(R.string.work_detail_s));
        }
        // Flushes each include's pending bindings now, after the values above were pushed into
        // them, so parent and children update in the same pass.
        executeBindingsOn(row6);
        executeBindingsOn(row8);
        executeBindingsOn(includeList);
        executeBindingsOn(row1);
        executeBindingsOn(includeFirst);
        executeBindingsOn(row4);
        executeBindingsOn(includeFourth);
        executeBindingsOn(row3);
        executeBindingsOn(includeThird);
        executeBindingsOn(row5);
        executeBindingsOn(row7);
        executeBindingsOn(includeHeader);
        executeBindingsOn(row2);
        executeBindingsOn(includeSecond);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false, so a field change never marks this binding dirty.
        return false;
    }
}

/*
 * Fills eight text views from one TenderAssignmentData and forwards taps on a card container to an
 * ItemActionHandler. setVariable stores the tender (bit 1) or the handler (bit 2) and requests a
 * rebind; invalidateAll sets bit 4. executeBindings reads the tender's text fields and a formatted
 * work amount when bit 1 or 4 is set, and attaches the click listener only on bit 4. A tap goes
 * through clickHandler to onClick, which reads the current tender and handler at that moment.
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

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.callback.ClickListenerImpl;
import com.fenvetro.worksschememonitoring.R;
import app.datepicker.ItemActionHandler;
import app.model.TenderAssignmentData;

public final class ItemTenderListBindingImpl extends SummaryBinding3 implements ClickListenerImpl.ClickCallback {
    public static final SparseIntArray viewIds;
    /**
     * Created once in the constructor with this binding as its callback and id 1, then reused on
     * every full rebind.
     */
    public final ClickListenerImpl clickHandler;
    public long dirtyFlags = -1;
    public final ConstraintLayout clickContainer;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        // Slots 10 to 20 are the views found by id; slots 1 to 9 are the bound views and slot 0 is
        // the root.
        sparseIntArray.put(R.id.cardTechnicalSanction, 10);
        sparseIntArray.put(R.id.txtWorkNameTitle, 11);
        sparseIntArray.put(R.id.barrierWorkName, 12);
        sparseIntArray.put(R.id.txtDistrictTitle, 13);
        sparseIntArray.put(R.id.txtBlockTitle, 14);
        sparseIntArray.put(R.id.txtASNumberTitle, 15);
        sparseIntArray.put(R.id.txtTSNumberTitle, 16);
        sparseIntArray.put(R.id.txtFSNumberTitle, 17);
        sparseIntArray.put(R.id.txtFSAmountTitle, 18);
        sparseIntArray.put(R.id.txtTenderStatusTitle, 19);
        sparseIntArray.put(R.id.barrierStart, 20);
    }

    public ItemTenderListBindingImpl(DataBindingComponent bindingComponent, View view) {
        // Twenty-one slots: the root, nine bound views and eleven views found by id.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 21, null, viewIds));
    }

    private ItemTenderListBindingImpl(DataBindingComponent bindingComponent, View view, Object[] viewTagsAndFlags) {
        // Passes thirteen text views in the base constructor's order, mixing bound slots (2 to 9)
        // with id-mapped slots (13, 14, 17, 18, 19); reordering slots here breaks which field
        // holds which view.
        super(bindingComponent, view, (TextView) viewTagsAndFlags[5], (TextView) viewTagsAndFlags[4], (TextView) viewTagsAndFlags[14], (TextView) viewTagsAndFlags[3], (TextView) viewTagsAndFlags[13], (TextView) viewTagsAndFlags[8], (TextView) viewTagsAndFlags[18], (TextView) viewTagsAndFlags[7], (TextView) viewTagsAndFlags[17], (TextView) viewTagsAndFlags[6], (TextView) viewTagsAndFlags[9], (TextView) viewTagsAndFlags[19], (TextView) viewTagsAndFlags[2]);

        Barrier barrierStart = (Barrier) viewTagsAndFlags[20];
        Barrier barrierWorkName = (Barrier) viewTagsAndFlags[12];
        CardView cardTechnicalSanction = (CardView) viewTagsAndFlags[10];
        TextView txtAsNumberTitle = (TextView) viewTagsAndFlags[15];
        TextView txtTsNumberTitle = (TextView) viewTagsAndFlags[16];
        TextView txtWorkNameTitle = (TextView) viewTagsAndFlags[11];

        ConstraintLayout constraintLayout = (ConstraintLayout) viewTagsAndFlags[0];
        constraintLayout.setTag(null);

        this.clickContainer = (ConstraintLayout) viewTagsAndFlags[1];
        this.clickContainer.setTag(null);

        this.txtTitle.setTag(null);
        this.txtSubtitle.setTag(null);
        this.txtAmount.setTag(null);
        this.txtStatus.setTag(null);
        this.txtUc.setTag(null);
        this.txtWorkStatus.setTag(null);
        this.txtFooter.setTag(null);
        this.txtExtra.setTag(null);

        view.setTag(R.id.dataBinding, this);

        // Built before invalidateAll, so the listener exists when the first rebind attaches it.
        this.clickHandler = new ClickListenerImpl(this, 1);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // The tender is kept in savedState, which setVariable fills for id 13.
        TenderAssignmentData tenderAssignmentData = (TenderAssignmentData) this.savedState;

        // Bit 1: item changed, bit 4: full rebind
        long dataFlag = (5 & dirtyFlags);

        String asNumberText = null;
        Object workAmount = null;
        String fsNumberText;
        String tsNumberText;
        String blockName;
        String districtName;
        String tenderStatus;
        String expenditureText;
        String workName;

        if (dataFlag != 0) {
            if (tenderAssignmentData != null) {
                tenderStatus = tenderAssignmentData.getTenderStatus();
                Double amount = tenderAssignmentData.getWorkAmount();
                asNumberText = tenderAssignmentData.getAsNumberAndDate();
                fsNumberText = tenderAssignmentData.getFsNumberAndDate();
                tsNumberText = tenderAssignmentData.getTsNumberAndDate();
                blockName = tenderAssignmentData.getWorkBlockName();
                districtName = tenderAssignmentData.getWorkDistrictName();
                workName = tenderAssignmentData.getWorkName();
                workAmount = amount;
            } else {
                tenderStatus = null;
                workName = null;
                asNumberText = null;
                fsNumberText = null;
                tsNumberText = null;
                blockName = null;
                districtName = null;
            }

            // When the tender is null, workAmount stays null and is still passed as the format
            // argument.
            expenditureText = this.txtStatus.getResources().getString(R.string.expenditure_amount, workAmount);
        } else {
            expenditureText = null;
            tenderStatus = null;
            workName = null;
            fsNumberText = null;
            tsNumberText = null;
            blockName = null;
            districtName = null;
        }

        // The listener never changes, so it is attached only on a full invalidation, not on each
        // item change.
        if ((dirtyFlags & 4) != 0) {
            this.clickContainer.setOnClickListener(this.clickHandler);
        }

        // Field names and content differ: txtTitle gets the AS number, txtAmount the district,
        // txtStatus the formatted amount, and txtExtra the work name.
        if (dataFlag != 0) {
            TextViewBindingAdapter.setText(this.txtTitle, asNumberText);
            TextViewBindingAdapter.setText(this.txtSubtitle, blockName);
            TextViewBindingAdapter.setText(this.txtAmount, districtName);
            TextViewBindingAdapter.setText(this.txtStatus, expenditureText);
            TextViewBindingAdapter.setText(this.txtUc, fsNumberText);
            TextViewBindingAdapter.setText(this.txtWorkStatus, tsNumberText);
            TextViewBindingAdapter.setText(this.txtFooter, tenderStatus);
            TextViewBindingAdapter.setText(this.txtExtra, workName);
        }
    }


    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final void onClick() {
        // Both values are read at click time, so the latest ones set through setVariable are used.
        // With no handler the tap is ignored; a null tender is passed on as is.
        TenderAssignmentData item = (TenderAssignmentData) this.savedState;
        ItemActionHandler handler = this.viewModel;
        if (handler != null) {
            handler.onItemClick(item);
        }
    }

    @Override
    public final boolean setVariable(int id, Object object) {
        // Example: after construction the flags are 4, and setting the tender ORs in 1 to make 5;
        // 5 & 5 = 5 rebinds both the texts and the listener. Setting only the handler later gives
        // flags 2, and 2 & 5 = 0 with bit 4 clear, so that pass changes no view.
        if (13 == id) {
            this.savedState = (TenderAssignmentData) object;
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            notifyChange();
            requestRebind();
        } else {
            if (11 != id) {
                return false;
            }
            this.viewModel = (ItemActionHandler) object;
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            notifyChange();
            requestRebind();
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

/*
 * Fills a form layout from a SanctionDetail view model, which is set through setViewModel or
 * variable id 13. Each pass copies the model's strings and amount into text fields and into five
 * included layout_document_selection bindings. It picks which of two cards to show, and which of
 * two button labels to use, by whether estNumber is null or empty. Bit 32 marks a new model and
 * bit 64 a full invalidate. Either bit rereads the model, while only 64 reloads the fixed document
 * subtitles. Invalidation, pending checks and the lifecycle owner are forwarded to all five
 * includes.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.fenvetro.worksschememonitoring.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.model.SanctionDetail;
import app.datepicker.DateUtilsKt;

public final class LayoutTsDetailBindingImpl extends LayoutTsDetailBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_INDEX_MAP;

    static {
        // 45 slots in all: 0 is the root, 16 to 20 the includes and 21 to 44 the views mapped by
        // id below; slots 1 to 15 are the remaining views cast in the constructor.
        INCLUDES = new ViewDataBinding.IncludedLayouts(45);
        // All five includes sit inside the view in slot 9 and reuse one layout, each getting its
        // own binding in slots 16 to 20.
        INCLUDES.setIncludes(9, new String[]{"layout_document_selection", "layout_document_selection", "layout_document_selection", "layout_document_selection", "layout_document_selection"}, new int[]{16, 17, 18, 19, 20}, new int[]{R.layout.layout_document_selection, R.layout.layout_document_selection, R.layout.layout_document_selection, R.layout.layout_document_selection, R.layout.layout_document_selection});
        // Views located only by id are put at the fixed slot numbers 21 to 44 by mapBindings.
        VIEW_INDEX_MAP = new SparseIntArray();
        VIEW_INDEX_MAP.put(R.id.txtNumberTitle, 21);
        VIEW_INDEX_MAP.put(R.id.txtTSDateTitle, 22);
        VIEW_INDEX_MAP.put(R.id.txtAmountTitle, 23);
        VIEW_INDEX_MAP.put(R.id.txtLocationTitle, 24);
        VIEW_INDEX_MAP.put(R.id.txtLatLongTitle, 25);
        VIEW_INDEX_MAP.put(R.id.txtRemarkTitle, 26);
        VIEW_INDEX_MAP.put(R.id.barrierStart, 27);
        VIEW_INDEX_MAP.put(R.id.txtDocument, 28);
        VIEW_INDEX_MAP.put(R.id.rvDocuments, 29);
        VIEW_INDEX_MAP.put(R.id.tvClickToRevert, 30);
        VIEW_INDEX_MAP.put(R.id.barrierStartTS, 31);
        VIEW_INDEX_MAP.put(R.id.txtTSNumberTitle, 32);
        VIEW_INDEX_MAP.put(R.id.txtTSNumberAsterisk, 33);
        VIEW_INDEX_MAP.put(R.id.txtTSAmount, 34);
        VIEW_INDEX_MAP.put(R.id.txtTSAmountAsterisk, 35);
        VIEW_INDEX_MAP.put(R.id.txtEtDateTitle, 36);
        VIEW_INDEX_MAP.put(R.id.txtEtDate, 37);
        VIEW_INDEX_MAP.put(R.id.txtEtLocation, 38);
        VIEW_INDEX_MAP.put(R.id.txtLocationAsterisk, 39);
        VIEW_INDEX_MAP.put(R.id.barrierLocation, 40);
        VIEW_INDEX_MAP.put(R.id.txtTSLatLong, 41);
        VIEW_INDEX_MAP.put(R.id.txtTSLatLongAsterisk, 42);
        VIEW_INDEX_MAP.put(R.id.btnSelectLatLong, 43);
        VIEW_INDEX_MAP.put(R.id.txtTSRemark, 44);
    }

    /**
     * Bits of the bindings that still have to be executed.
     */
    public long dirtyFlags = -1L;

    public LayoutTsDetailBindingImpl(DataBindingComponent component, View view) {
        // mapBindings walks the view tree once and returns the 45-slot array that the private
        // constructor unpacks by index.
        this(component, view, mapBindings(component, view, 45, INCLUDES, VIEW_INDEX_MAP));
    }

    private LayoutTsDetailBindingImpl(DataBindingComponent component, View view, Object[] os) {
        // The super constructor takes the slots in its own parameter order, so the index passed at
        // each position decides which field receives which view; the local names below do not.
        super(component, view, (MaterialButton) os[43], (MaterialButton) os[15], (CardView) os[8], (CardView) os[1], (EditText) os[12], (EditText) os[11],
                (TextView) os[13], (EditText) os[10], (EditText) os[14], (LayoutDocumentSelectionBinding) os[17], (LayoutDocumentSelectionBinding) os[19],
                (LayoutDocumentSelectionBinding) os[20], (LayoutDocumentSelectionBinding) os[18], (LayoutDocumentSelectionBinding) os[16], (RecyclerView) os[29], (TextView) os[30], (TextView) os[4],
                (TextView) os[37], (TextView) os[6], (TextView) os[5], (TextView) os[2], (TextView) os[7], (TextView) os[3]);
        Barrier barrier = (Barrier) os[40];
        Barrier barrierStart = (Barrier) os[27];
        Barrier barrierStartTS = (Barrier) os[31];
        MaterialButton btnSelectLatLong = (MaterialButton) os[43];
        MaterialButton btnSubmit = (MaterialButton) os[15];
        CardView bottomCard = (CardView) os[8];
        CardView cardTSExpenditure = (CardView) os[1];
        EditText etDate = (EditText) os[12];
        EditText etEstimateAmount = (EditText) os[11];
        TextView etEstimateLatLong = (TextView) os[13];
        EditText etEstimateLocation = (EditText) os[10];
        EditText etEstimateNumber = (EditText) os[14];
        final LayoutDocumentSelectionBinding firstItemBinding = (LayoutDocumentSelectionBinding) os[17];
        LayoutDocumentSelectionBinding fifthItemBinding = (LayoutDocumentSelectionBinding) os[19];
        LayoutDocumentSelectionBinding fourthItemBinding = (LayoutDocumentSelectionBinding) os[20];
        LayoutDocumentSelectionBinding secondItemBinding = (LayoutDocumentSelectionBinding) os[18];
        LayoutDocumentSelectionBinding thirdItemBinding = (LayoutDocumentSelectionBinding) os[16];
        RecyclerView rvDoc = (RecyclerView) os[29];
        TextView tvClickToRevert = (TextView) os[30];
        TextView txtAmountTitle = (TextView) os[4];
        TextView txtAmountLabel = (TextView) os[23];
        TextView txtDocument = (TextView) os[28];
        TextView txtEtDate = (TextView) os[37];
        TextView txtEtDateTitle = (TextView) os[36];
        TextView txtEtLocation = (TextView) os[38];
        TextView txtLatLongTitle = (TextView) os[6];
        TextView txtLocation = (TextView) os[25];
        TextView txtLocationTitle = (TextView) os[5];
        TextView txtLocationAsterisk = (TextView) os[39];
        TextView txtNumberTitle = (TextView) os[24];
        TextView txtRemark = (TextView) os[2];
        TextView txtRemarkTitle = (TextView) os[21];
        TextView txtTSAmount = (TextView) os[7];
        TextView txtTSAmountAsterisk = (TextView) os[26];
        TextView txtTsDate = (TextView) os[34];
        TextView txtTSDateTitle = (TextView) os[35];
        TextView txtTSLatLongAsterisk = (TextView) os[3];
        TextView txtTsLocation = (TextView) os[22];
        TextView txtTSLatLueLongAsterisk = (TextView) os[41];
        TextView txtTSLatLueLongAsterisk2 = (TextView) os[42];
        TextView txtTSLocationAsteriskAsterisk = (TextView) os[33];
        TextView txtTsNumber = (TextView) os[32];
        TextView txtTSNumberTitle = (TextView) os[44];
        // Clears the layout tags on the bound views once mapBindings has used them to locate each
        // view.
        secondaryButton.setTag(null);
        topCard.setTag(null);
        this.bottomCard.setTag(null);
        firstInput.setTag(null);
        secondInput.setTag(null);
        titleLabel.setTag(null);
        thirdInput.setTag(null);
        fourthInput.setTag(null);
        // Registers each included binding as a child of this one so its work runs within this
        // binding's passes.
        setContainedBinding(this.firstItemBinding);
        setContainedBinding(this.secondItemBinding);
        setContainedBinding(this.thirdItemBinding);
        setContainedBinding(this.fourthItemBinding);
        setContainedBinding(this.fifthItemBinding);
        ConstraintLayout root = (ConstraintLayout) os[0];
        root.setTag(null);
        // Slot 9 is the container of the five includes; its tag is cleared like those of the other
        // bound views.
        ConstraintLayout layoutFooterRoot = (ConstraintLayout) os[9];
        layoutFooterRoot.setTag(null);
        subtitleText.setTag(null);
        statusText.setTag(null);
        dateText.setTag(null);
        remarkText.setTag(null);
        amountText.setTag(null);
        countText.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding so it can be found from the
        // view.
        view.setTag(R.id.dataBinding, this);
        // Sets bit 64, so the first pass fills both the model values and the fixed subtitles.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the pending bits under the lock, so a change flagged mid-pass sets new
        // bits and schedules another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Every value starts as null, false or VISIBLE. A null model therefore leaves empty texts,
        // while the cards and button label are still decided from the null estNumber.
        String btnText = null;
        String status = null;
        String estNumber = null;
        String tsNumber = null;
        String tsDate = null;
        String tsAmount = null;
        String revisionText = null;
        String subtitle = null;
        String title = null;
        String count = null;
        String drawingDoc = null;
        String sitePlanDoc = null;
        String tsDoc = null;
        String remark = null;
        String expAmountFormatText = null;
        int mainCardVisibilty = View.VISIBLE;
        int bottomCardVisibilty = View.VISIBLE;
        Boolean isExpenditureNull = false;
        Boolean isEmptyExpenditure = false;

        SanctionDetail expModel = this.viewModel;
        // 96 is 32 (new model) plus 64 (full invalidate), so either bit rereads the model.
        if ((dirtyFlags & 96) != 0) {
            double amount = 0.0;
            // With a null model every string stays null and amount stays 0.0.
            if (expModel != null) {
                tsNumber = expModel.getTsNumber();
                tsDate = expModel.getTsDate();
                title = expModel.getTsTitle();
                amount = expModel.getTsAmount();
                // A zero amount leaves the field blank instead of showing 0.0; e.g. 2500.0 becomes
                // "2500.0", while 0.0 becomes null.
                tsAmount = amount == 0.0 ? null : String.valueOf(amount);
                subtitle = expModel.getTsSubtitle();
                revisionText = expModel.getRevisionText();
                status = expModel.getTsStatus();
                estNumber = expModel.getEstNumber();
                tsDoc = expModel.getTsDoc();
                count = expModel.getTsCount();
                sitePlanDoc = expModel.getSitePlanDoc();
                remark = expModel.getTsRemark();
                drawingDoc = expModel.getDrawingDoc();
            }
            // Formats the raw amount, 0.0 included, into the expenditure_amount string, so this
            // text shows a number even when the amount field is blank.
            expAmountFormatText = subtitleText.getResources().getString(R.string.expenditure_amount, amount);

            // isExpenditureNull and isTSNull are exact opposites, and both depend only on whether
            // estNumber is null.
            isExpenditureNull = estNumber == null;
            Boolean isTSNull = estNumber != null;
            if ((dirtyFlags & 96) != 0) {
                // These bits are ORed only into the local copy; the checks that follow test only
                // 96 and 64.
                dirtyFlags |= isExpenditureNull ? 4096L : 2048L;
            }
            if ((dirtyFlags & 96) != 0) {
                dirtyFlags |= isTSNull ? 1024L : 512L;
            }
            // isEmptyExpenditure stays false when estNumber is null. Null and empty are kept apart
            // here and joined again when the button label is chosen.
            if (estNumber != null) {
                isEmptyExpenditure = estNumber.isEmpty();
            }
            if ((dirtyFlags & 96) != 0) {
                dirtyFlags |= isEmptyExpenditure ? 16384L : 8192L;
            }

            // Exactly one card shows: topCard when estNumber is null and bottomCard otherwise;
            // e.g. estNumber "" hides topCard and shows bottomCard.
            mainCardVisibilty = isExpenditureNull ? View.VISIBLE : View.GONE;
            bottomCardVisibilty = isTSNull ? View.VISIBLE : View.GONE;
        }

        if ((96 & dirtyFlags) != 0) {
            // A missing or empty estNumber shows the submit text, otherwise the update text
            Boolean newAmount = isExpenditureNull || isEmptyExpenditure;
            dirtyFlags |= newAmount ? 256L : 128L;
            // E.g. estNumber null or "" picks the submit string, and estNumber "12" picks the
            // update string; both are read from the button's own resources.
            btnText = newAmount ? secondaryButton.getResources().getString(R.string.submit_technical_sanction)
                    : secondaryButton.getResources().getString(R.string.update_technical_sanction);
        }

        if ((96 & dirtyFlags) != 0) {
            // All view writes share the 96 mask, so the views change only when a new model is set
            // or the whole binding is invalidated.
            TextViewBindingAdapter.setText(this.secondaryButton, btnText);
            this.topCard.setVisibility(mainCardVisibilty);
            this.bottomCard.setVisibility(bottomCardVisibilty);
            // The form's fields: date (kept yyyy-MM-dd, shown dd-MM-yyyy as the picker writes it), amount, latitude and longitude, location and number.
            TextViewBindingAdapter.setText(this.firstInput, DateUtilsKt.toDisplayDate(tsDate));
            TextViewBindingAdapter.setText(this.secondInput, tsAmount);
            TextViewBindingAdapter.setText(this.titleLabel, subtitle);
            TextViewBindingAdapter.setText(this.thirdInput, title);
            TextViewBindingAdapter.setText(this.fourthInput, tsNumber);
            // The titles of the included document rows come from the model; thirdItemBinding gets
            // no title in this block.
            this.firstItemBinding.setTitle(count);
            this.secondItemBinding.setTitle(drawingDoc);
            this.fourthItemBinding.setTitle(sitePlanDoc);
            this.fifthItemBinding.setTitle(tsDoc);
            TextViewBindingAdapter.setText(this.subtitleText, expAmountFormatText);
            TextViewBindingAdapter.setText(this.statusText, title);
            TextViewBindingAdapter.setText(this.dateText, tsNumber);
            TextViewBindingAdapter.setText(this.remarkText, estNumber);
            TextViewBindingAdapter.setText(this.amountText, remark);
            TextViewBindingAdapter.setText(this.countText, revisionText);
        }
        // Bit 64 only: the subtitles are fixed resource strings, so setting a new model (bit 32)
        // does not reload them.
        if ((dirtyFlags & 64) != 0) {
            this.firstItemBinding.setSubtitle(getRoot().getResources().getString(R.string.dpr_doc));
            this.secondItemBinding.setSubtitle(getRoot().getResources().getString(R.string.drawing));
            this.thirdItemBinding.setSubtitle(getRoot().getResources().getString(R.string.other_doc));
            this.fourthItemBinding.setSubtitle(getRoot().getResources().getString(R.string.site_plan));
            this.fifthItemBinding.setSubtitle(getRoot().getResources().getString(R.string.ts_doc));
        }
        // Runs each include's pending work now, so the titles and subtitles set above appear in
        // this same pass.
        executeBindingsOn(this.fifthItemBinding);
        executeBindingsOn(this.firstItemBinding);
        executeBindingsOn(this.fourthItemBinding);
        executeBindingsOn(this.secondItemBinding);
        executeBindingsOn(this.thirdItemBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }

        // Pending work in any of the five includes also counts as pending for this binding.
        if (fifthItemBinding.hasPendingBindings()) {
            return true;
        }
        if (firstItemBinding.hasPendingBindings()) {
            return true;
        }
        if (fourthItemBinding.hasPendingBindings()) {
            return true;
        }
        if (secondItemBinding.hasPendingBindings()) {
            return true;
        }
        if (thirdItemBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces all pending bits with 64. Because 64 is inside the 96 mask, the current
            // model is still reread on the next pass.
            this.dirtyFlags = 64;
        }
        // Each include is invalidated too, so every one of them redraws on the next pass.
        this.fifthItemBinding.invalidateAll();
        this.firstItemBinding.invalidateAll();
        this.fourthItemBinding.invalidateAll();
        this.secondItemBinding.invalidateAll();
        this.thirdItemBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Each include gets the same lifecycle owner as this binding.
        this.fifthItemBinding.setLifecycleOwner(lifecycleOwner);
        this.firstItemBinding.setLifecycleOwner(lifecycleOwner);
        this.fourthItemBinding.setLifecycleOwner(lifecycleOwner);
        this.secondItemBinding.setLifecycleOwner(lifecycleOwner);
        this.thirdItemBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 13 is accepted. It is routed through setViewModel so the dirty bit and the
        // rebind are set the same way as a direct call.
        if (13 == variableId) {
            setViewModel((SanctionDetail) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(SanctionDetail viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // ORs in 32 under the lock, which keeps any pending bit 64 in place.
            dirtyFlags |= 32;
        }
        // Notifies observers of this binding, then schedules a pass of executeBindings.
        notifyChange();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so field changes never mark this binding dirty.
        return false;
    }
}

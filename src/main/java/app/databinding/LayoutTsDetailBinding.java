/*
 * Declares the fields a sanction detail binding exposes. The constructor stores each view and each
 * included LayoutDocumentSelectionBinding it receives in a final field. The SanctionDetail model
 * lives in a mutable field that concrete subclasses assign through setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.model.SanctionDetail;

import com.google.android.material.button.MaterialButton;

/**
 * Abstract binding for a layout with two buttons, two cards, four text inputs, five included
 * LayoutDocumentSelectionBinding rows, a RecyclerView and eight text labels. Subclasses supply setViewModel.
 */
public abstract class LayoutTsDetailBinding extends ViewDataBinding {
    /**
     * Not set by the constructor, so it stays null until setViewModel or a direct assignment gives
     * it a value.
     */
    public SanctionDetail viewModel;
    public final MaterialButton primaryButton;
    public final MaterialButton secondaryButton;
    public final CardView topCard;
    public final CardView bottomCard;
    public final EditText firstInput;
    public final EditText secondInput;
    public final TextView titleLabel;
    public final EditText thirdInput;
    public final EditText fourthInput;
    /**
     * Each of these five rows is a separate child binding, so its views are reached through it
     * rather than through fields here.
     */
    public final LayoutDocumentSelectionBinding firstItemBinding;
    public final LayoutDocumentSelectionBinding secondItemBinding;
    public final LayoutDocumentSelectionBinding thirdItemBinding;
    public final LayoutDocumentSelectionBinding fourthItemBinding;
    public final LayoutDocumentSelectionBinding fifthItemBinding;
    public final RecyclerView itemList;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView statusText;
    public final TextView dateText;
    public final TextView amountText;
    public final TextView remarkText;
    public final TextView countText;
    public final TextView footerText;

    /**
     * Parameters are stored in the order given, with no null checks. Many share a type, such as
     * the four EditTexts, the five rows and the eight trailing labels, so a swapped argument
     * compiles and wires the wrong view. Note that titleLabel sits between secondInput and
     * thirdInput.
     */
    public LayoutTsDetailBinding(Object component, View root, MaterialButton primaryButton,
                           MaterialButton secondaryButton, CardView topCard, CardView bottomCard,
                           EditText firstInput, EditText secondInput, TextView titleLabel, EditText thirdInput, EditText fourthInput,
                           LayoutDocumentSelectionBinding firstItemBinding, LayoutDocumentSelectionBinding secondItemBinding, LayoutDocumentSelectionBinding thirdItemBinding,
                           LayoutDocumentSelectionBinding fourthItemBinding, LayoutDocumentSelectionBinding fifthItemBinding, RecyclerView itemList,
                           TextView titleText, TextView subtitleText, TextView statusText, TextView dateText,
                           TextView amountText, TextView remarkText, TextView countText, TextView footerText) {
        // The 5 is the local field count that ViewDataBinding allocates for observed values.
        super(component, root, 5);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.topCard = topCard;
        this.bottomCard = bottomCard;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.titleLabel = titleLabel;
        this.thirdInput = thirdInput;
        this.fourthInput = fourthInput;
        this.firstItemBinding = firstItemBinding;
        this.secondItemBinding = secondItemBinding;
        this.thirdItemBinding = thirdItemBinding;
        this.fourthItemBinding = fourthItemBinding;
        this.fifthItemBinding = fifthItemBinding;
        this.itemList = itemList;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.statusText = statusText;
        this.dateText = dateText;
        this.amountText = amountText;
        this.remarkText = remarkText;
        this.countText = countText;
        this.footerText = footerText;
    }

    /**
     * Abstract, so each concrete binding decides how a new SanctionDetail reaches its views.
     */
    public abstract void setViewModel(SanctionDetail viewModel);
}

/*
 * Declares the views of a reverted-TS list row: six text views and an included document list
 * layout, plus a RevertedTSData field for the row. A generated subclass supplies the views and
 * implements setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.model.RevertedTSData;

public abstract class LayoutItemTsRevertBinding extends ViewDataBinding {

    /**
     * Child binding of the included document list layout.
     */
    public final ItemListDocumentsBinding includedLayout;
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;
    public final TextView fourthText;
    public final TextView fifthText;
    public final TextView sixthText;
    public RevertedTSData viewModel;

    public LayoutItemTsRevertBinding(Object bindingComponent, View root, ItemListDocumentsBinding includedLayout, TextView firstText, TextView secondText, TextView thirdText,
                             TextView fourthText, TextView fifthText, TextView sixthText
    ) {
        // The 1 reserves one local field slot for observed data, unlike the other bindings here,
        // which pass 0.
        super(bindingComponent, root, 1);
        this.includedLayout = includedLayout;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
        this.sixthText = sixthText;

    }

    public abstract void setViewModel(RevertedTSData viewModel);
}

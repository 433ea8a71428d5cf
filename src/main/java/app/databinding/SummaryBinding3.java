/*
 * Abstract binding base that stores thirteen TextViews passed to its constructors. It also has two
 * mutable fields that start null: an ItemActionHandler viewModel and a Parcelable savedState. Both
 * constructors register no local observable fields.
 */
package app.databinding;

import android.os.Parcelable;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.datepicker.ItemActionHandler;

public abstract class SummaryBinding3 extends ViewDataBinding {
    /**
     * Set by callers or subclasses after construction; nothing in this class reads it.
     */
    public ItemActionHandler viewModel;
    public Parcelable savedState;
    /**
     * txtSubtitle is filled from the constructor parameter named textView, which is the second
     * view argument.
     */
    public final TextView txtAmount, txtRemark, txtSubtitle, txtDate;
    public final TextView txtTitle;
    public final TextView txtStatus;
    public final TextView txtDoc;
    public final TextView txtUc;
    public final TextView txtMilestone;
    public final TextView txtWorkStatus;
    public final TextView txtFooter;
    public final TextView txtNote;
    public final TextView txtExtra;

    /**
     * The arguments are positional and all of them are TextViews, so swapping two still compiles
     * but fills the wrong fields.
     */
    public SummaryBinding3(Object obj, View view, TextView txtTitle, TextView textView, TextView txtDate, TextView txtAmount, TextView txtRemark, TextView txtStatus, TextView txtDoc, TextView txtUc, TextView txtMilestone, TextView txtWorkStatus, TextView txtFooter, TextView txtNote,TextView txtExtra) {
        super(obj, view, 0);
        this.txtTitle = txtTitle;
        this.txtSubtitle = textView;
        this.txtDate = txtDate;
        this.txtAmount = txtAmount;
        this.txtRemark = txtRemark;
        this.txtStatus = txtStatus;
        this.txtDoc = txtDoc;
        this.txtUc = txtUc;
        this.txtMilestone = txtMilestone;
        this.txtWorkStatus = txtWorkStatus;
        this.txtFooter = txtFooter;
        this.txtNote = txtNote;
        this.txtExtra = txtExtra;
    }

    /**
     * Same as the first constructor; the trailing int is not read.
     */
    public SummaryBinding3(Object obj, View view, TextView txtTitle, TextView textView, TextView txtDate, TextView txtAmount, TextView txtRemark, TextView txtStatus, TextView txtDoc, TextView txtUc, TextView txtMilestone, TextView txtWorkStatus, TextView txtFooter, TextView txtNote,TextView txtExtra, int i) {
        super(obj, view, 0);
        this.txtTitle = txtTitle;
        this.txtSubtitle = textView;
        this.txtDate = txtDate;
        this.txtAmount = txtAmount;
        this.txtRemark = txtRemark;
        this.txtStatus = txtStatus;
        this.txtDoc = txtDoc;
        this.txtUc = txtUc;
        this.txtMilestone = txtMilestone;
        this.txtWorkStatus = txtWorkStatus;
        this.txtFooter = txtFooter;
        this.txtNote = txtNote;
        this.txtExtra = txtExtra;
    }
}

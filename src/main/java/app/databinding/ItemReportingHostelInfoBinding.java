/*
 * Declares the card's seven views and its two bindable variables, item and title.
 * ItemReportingHostelInfoBindingImpl implements the setters: each stores its value, sets a dirty
 * bit and requests a rebind. The rebind writes the item's date, day and student counts into five
 * text views and the title into textThird.
 */
package app.databinding;

import android.view.View;

/**
 * Holds a header card and six text views. mItem and mTitle stay null until setItem or setTitle is
 * called.
 */
public abstract class ItemReportingHostelInfoBinding extends androidx.databinding.ViewDataBinding {
    // views
    @androidx.annotation.NonNull
    public final androidx.cardview.widget.CardView cardHeader;
    @androidx.annotation.NonNull
    public final android.widget.TextView textFirst;
    @androidx.annotation.NonNull
    public final android.widget.TextView textSecond;
    @androidx.annotation.NonNull
    public final android.widget.TextView textThird;
    @androidx.annotation.NonNull
    public final android.widget.TextView textFourth;
    @androidx.annotation.NonNull
    public final android.widget.TextView textFifth;
    @androidx.annotation.NonNull
    public final android.widget.TextView textSixth;
    // variables
    @androidx.databinding.Bindable
    public app.model.HostelDetailRation mItem;
    /**
     * Only this value reaches textThird; mItem drives the other five text views.
     */
    @androidx.databinding.Bindable
    public java.lang.String mTitle;

    /**
     * Views are assigned by position, so a caller must pass them in this exact order. The
     * parameter names a subclass uses do not matter.
     */
    public ItemReportingHostelInfoBinding(Object _bindingComponent, View _root
        , androidx.cardview.widget.CardView cardHeader
        , android.widget.TextView textFirst
        , android.widget.TextView textSecond
        , android.widget.TextView textThird
        , android.widget.TextView textFourth
        , android.widget.TextView textFifth
        , android.widget.TextView textSixth
    ) {
        // The 0 means no observable fields are tracked for this layout.
        super(_bindingComponent, _root, 0);
        // These fields are final, so a binding keeps the same views for its whole life.
        this.cardHeader = cardHeader;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
        this.textThird = textThird;
        this.textFourth = textFourth;
        this.textFifth = textFifth;
        this.textSixth = textSixth;
    }
    //setters
    public abstract void setItem(@androidx.annotation.Nullable app.model.HostelDetailRation Item);
    /**
     * Both setters accept null.
     */
    public abstract void setTitle(@androidx.annotation.Nullable java.lang.String Title);

}

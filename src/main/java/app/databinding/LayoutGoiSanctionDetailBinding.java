/*
 * Holds typed references to six text views and a bindable SanctionDetail in mDetail, which
 * subclasses fill through setDetail. This class stores the views and leaves the detail setter
 * abstract.
 */
package app.databinding;

import android.view.View;

public abstract class LayoutGoiSanctionDetailBinding extends androidx.databinding.ViewDataBinding {
    // views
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
    public app.model.SanctionDetail mDetail;

    public LayoutGoiSanctionDetailBinding(Object _bindingComponent, View _root
        , android.widget.TextView textFirst
        , android.widget.TextView textSecond
        , android.widget.TextView textThird
        , android.widget.TextView textFourth
        , android.widget.TextView textFifth
        , android.widget.TextView textSixth
    ) {
        // With 0 observable fields, mDetail changes reach the views only through setDetail and not
        // through field listeners.
        super(_bindingComponent, _root, 0);
        // The six references are final and set once here.
        this.textFirst = textFirst;
        this.textSecond = textSecond;
        this.textThird = textThird;
        this.textFourth = textFourth;
        this.textFifth = textFifth;
        this.textSixth = textSixth;
    }
    //setters
    public abstract void setDetail(@androidx.annotation.Nullable app.model.SanctionDetail Detail);

}

/*
 * Holds typed references to a warden attendance fragment's views: a submit button, two cards, an
 * edit text, two images, two text views, and a yes/no radio pair with their group. Subclasses
 * supply the views through the constructor. This abstract class only stores them and declares no
 * bindable variables.
 */
package app.databinding;

import android.view.View;

public abstract class FragmentWardenAttendanceBinding extends androidx.databinding.ViewDataBinding {
    /**
     * ID is set to 0 once in the static block and is not read anywhere in this class.
     */
    public static final int ID;

    static {
        ID = 0;
    }

    // views
    @androidx.annotation.NonNull
    public final com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton fabSubmit;
    @androidx.annotation.NonNull
    public final com.google.android.material.card.MaterialCardView cardFirst;
    @androidx.annotation.NonNull
    public final com.google.android.material.card.MaterialCardView cardSecond;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatEditText editText;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatImageView imageFirst;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatImageView imageSecond;
    @androidx.annotation.NonNull
    public final android.widget.RadioButton radioYes;
    @androidx.annotation.NonNull
    public final android.widget.RadioButton radioNo;
    @androidx.annotation.NonNull
    public final android.widget.RadioGroup radioGroup;
    @androidx.annotation.NonNull
    public final android.widget.TextView textFirst;
    @androidx.annotation.NonNull
    public final android.widget.TextView textSecond;

    public FragmentWardenAttendanceBinding(Object _bindingComponent, View _root
        , com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton fabSubmit
        , com.google.android.material.card.MaterialCardView cardFirst
        , com.google.android.material.card.MaterialCardView cardSecond
        , androidx.appcompat.widget.AppCompatEditText editText
        , androidx.appcompat.widget.AppCompatImageView imageFirst
        , androidx.appcompat.widget.AppCompatImageView imageSecond
        , android.widget.RadioButton radioYes
        , android.widget.RadioButton radioNo
        , android.widget.RadioGroup radioGroup
        , android.widget.TextView textFirst
        , android.widget.TextView textSecond
    ) {
        // 0 is the count of observable fields this binding tracks, so no field listeners are set
        // up.
        super(_bindingComponent, _root, 0);
        // The fields are final and assigned only here, so the view references cannot change after
        // construction.
        this.fabSubmit = fabSubmit;
        this.cardFirst = cardFirst;
        this.cardSecond = cardSecond;
        this.editText = editText;
        this.imageFirst = imageFirst;
        this.imageSecond = imageSecond;
        this.radioYes = radioYes;
        this.radioNo = radioNo;
        this.radioGroup = radioGroup;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
    }
}

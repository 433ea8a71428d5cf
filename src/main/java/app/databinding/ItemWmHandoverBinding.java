/*
 * Holds typed references to two buttons, a label, two edit texts and two RecyclerViews. Subclasses
 * pass the views in, and nothing is bound from data.
 */
package app.databinding;

import android.view.View;

public abstract class ItemWmHandoverBinding extends androidx.databinding.ViewDataBinding {
    // views
    @androidx.annotation.NonNull
    public final com.google.android.material.button.MaterialButton btnFirst;
    @androidx.annotation.NonNull
    public final com.google.android.material.button.MaterialButton btnSecond;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView labelText;
    @androidx.annotation.NonNull
    public final android.widget.EditText editFirst;
    @androidx.annotation.NonNull
    public final android.widget.EditText editSecond;
    @androidx.annotation.NonNull
    public final androidx.recyclerview.widget.RecyclerView listFirst;
    @androidx.annotation.NonNull
    public final androidx.recyclerview.widget.RecyclerView listSecond;

    public ItemWmHandoverBinding(Object _bindingComponent, View _root
        , com.google.android.material.button.MaterialButton btnFirst
        , com.google.android.material.button.MaterialButton btnSecond
        , androidx.appcompat.widget.AppCompatTextView labelText
        , android.widget.EditText editFirst
        , android.widget.EditText editSecond
        , androidx.recyclerview.widget.RecyclerView listFirst
        , androidx.recyclerview.widget.RecyclerView listSecond
    ) {
        // 0 means no observable fields are tracked, so no field listeners are created.
        super(_bindingComponent, _root, 0);
        // Each reference is final and set only here, so callers can read the views but not replace
        // them.
        this.btnFirst = btnFirst;
        this.btnSecond = btnSecond;
        this.labelText = labelText;
        this.editFirst = editFirst;
        this.editSecond = editSecond;
        this.listFirst = listFirst;
        this.listSecond = listSecond;
    }
}

/*
 * Holds a row's container and two text views as final fields, filled by subclasses. It passes zero
 * as the count of locally observed fields and offers no inflate helper or bound variable.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemFamilyMemberBinding extends ViewDataBinding {

    public static final int FLAGS_NONE = 0;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;

    public ItemFamilyMemberBinding(Object _bindingComponent, View _root, LinearLayout container
            , TextView firstText, TextView secondText) {
        super(_bindingComponent, _root, FLAGS_NONE);
        this.container = container;
        this.firstText = firstText;
        this.secondText = secondText;
    }
}

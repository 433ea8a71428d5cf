package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SingleTextBinding extends ViewDataBinding {
    public final TextView textView;

    /**
     * Passed as the observed-field count, so no fields are observed.
     */
    public static final int LAYOUT_ID = 0;


    public SingleTextBinding(Object bindingComponent, View view, TextView textView) {
        super(bindingComponent, view, LAYOUT_ID);
        this.textView= textView;

    }
}

package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class PlaceholderBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE = 0;

    /**
     * Passes localFieldCount through, so each subclass sets how many fields are observed.
     */
    public PlaceholderBinding(Object obj, View view, int localFieldCount) {
        super(obj, view, localFieldCount);
    }
}

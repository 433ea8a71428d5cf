package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * No views of its own. Subclasses pass the local field count n straight through.
 */
public abstract class EmptyBinding extends ViewDataBinding
{
    public static final int DEFAULT_VALUE = 0;
    public EmptyBinding(final Object o, final View view, final int n) {
        super(o, view, n);
    }
}

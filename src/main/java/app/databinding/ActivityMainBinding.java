/*
 * Inflates R.layout.activity_main through inflateInternal with the default binding component. The
 * one-argument overload delegates with no parent and no attach.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.fenvetro.worksschememonitoring.R;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * No views of its own. Subclasses pass the local field count n straight through.
 */
public abstract class ActivityMainBinding extends ViewDataBinding
{
    public static final int DEFAULT_VALUE = 0;
    public ActivityMainBinding(final Object o, final View view, final int n) {
        super(o, view, n);
    }

    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing null and false leaves the inflated root detached, and the caller must add it.
        return inflate(inflater, null, false);
    }

    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}

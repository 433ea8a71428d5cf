/*
 * Abstract binding for activity_splash with no view fields. It only passes the local field count
 * up to ViewDataBinding and inflates the layout through inflateInternal. ActivitySplashBindingImpl
 * passes 0.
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

public abstract class ActivitySplashBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE = 0;

    /**
     * Passes localFieldCount through, so each subclass sets how many fields are observed.
     */
    public ActivitySplashBinding(Object obj, View view, int localFieldCount) {
        super(obj, view, localFieldCount);
    }

    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the inflated root stays detached until the caller attaches it.
        return inflate(inflater, null, false);
    }

    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component and this layout id.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_splash, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}

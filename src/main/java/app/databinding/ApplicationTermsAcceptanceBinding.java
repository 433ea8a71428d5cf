/*
 * Abstract base binding for the application_terms_acceptance layout that holds four final view
 * references, set once by the constructor, and two static inflate methods that create it. The
 * one-argument inflate passes a null parent and attachToRoot false to the three-argument form,
 * which inflates through ViewDataBinding.inflateInternal with the default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.fenvetro.worksschememonitoring.R;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

/**
 * Base for a form with a floating action button, a sampling checkbox and a titled toolbar.
 */
public abstract class ApplicationTermsAcceptanceBinding extends ViewDataBinding {
    public final ExtendedFloatingActionButton btnFab;
    public final CheckBox chkSampling;
    public final Toolbar toolBar;
    public final TextView txtTitle;

    public ApplicationTermsAcceptanceBinding(Object obj, View view, ExtendedFloatingActionButton extendedFloatingActionButton, CheckBox checkBox, Toolbar toolbar, TextView textView) {
        // Zero local fields are registered, unlike the list bases, which register one.
        super(obj, view, 0);
        this.btnFab = extendedFloatingActionButton;
        this.chkSampling = checkBox;
        this.toolBar = toolbar;
        this.txtTitle = textView;
    }

    public static ApplicationTermsAcceptanceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToRoot false, the parent only supplies layout parameters. With true, the inflated
     * view is added to the parent.
     */
    public static ApplicationTermsAcceptanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.application_terms_acceptance, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}

/*
 * Abstract data binding for the activity_home layout that keeps eight view references as final
 * fields and offers two inflate factories. The constructor hands the binding component and root to
 * ViewDataBinding with zero observed fields, then assigns each view once, so the references cannot
 * change afterwards. Both inflate overloads end in ViewDataBinding.inflateInternal with the
 * default component, which picks the concrete binding for this layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.fenvetro.worksschememonitoring.R;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.navigation.NavigationView;

/**
 * Holds the drawer, toolbar, navigation view, icons and header texts. Binding is left to
 * subclasses.
 */
public abstract class ActivityHomeBinding extends ViewDataBinding {
    // fields



    public final DrawerLayout drawerLayout;

    public final AppCompatImageView menuIcon;

    public final AppCompatImageView backIcon;

    public final NavigationView navView;

    public final MaterialToolbar toolbar;

    public final TextView titleView;

    public final TextView subtitleView;

    public final TextView footerView;

    /**
     * The parameters run text views, icons, drawer, toolbar and navigation view, which is not the
     * order the fields are declared in. Callers must follow the parameter list, not the field
     * list.
     */
    public ActivityHomeBinding(View root, TextView titleView, TextView subtitleView
        , TextView footerView, AppCompatImageView menuIcon, AppCompatImageView backIcon
        , DrawerLayout drawerLayout, MaterialToolbar toolbar, NavigationView navView, Object bindingComponent
    ) {
        // bindingComponent is the last parameter but is passed first here. 0 local fields means
        // nothing is observed.
        super(bindingComponent, root, 0);
        this.drawerLayout = drawerLayout;
        this.menuIcon = menuIcon;
        this.backIcon = backIcon;
        this.navView = navView;
        this.toolbar = toolbar;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.footerView = footerView;
    }

    public static final int NONE = 0;

    /**
     * Inflates with no parent and attachToRoot false, so the returned root is detached and the
     * caller must add getRoot() to the view hierarchy itself.
     */
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The layout id decides which binding class inflateInternal creates. The result is
        // returned as this type, so R.layout.activity_home must map to a subclass of it.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_home, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}

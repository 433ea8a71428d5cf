/*
 * Abstract binding for the inspection forms list screen. It holds an add button, an included
 * message binding, a RecyclerView and a toolbar. Its static inflate methods build the layout
 * acticity_incpectioforms with the app's default binding component, and the subclass then fills in
 * these fields.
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
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

/**
 * Abstract base for the list screen: an add button, an included message binding, the RecyclerView
 * and a toolbar.
 */
public abstract class ActicityIncpectioformsBinding extends ViewDataBinding {
    /**
     * This is always 0, set once in the static block.
     */
    public static final int DEFAULT_VALUE;
    public final ExtendedFloatingActionButton addButton;
    /**
     * This is a child binding, not a view. Its title and subtitle are set by this binding's rebind
     * pass.
     */
    public final app.databinding.LayoutShowMsgBtnBinding messageBinding;
    public final RecyclerView asListView;
    public final MaterialToolbar toolbar;

    static {
        DEFAULT_VALUE = 0;
    }

    public ActicityIncpectioformsBinding(Object _bindingComponent, View _root, ExtendedFloatingActionButton addButton, app.databinding.LayoutShowMsgBtnBinding messageBinding, RecyclerView asListView, MaterialToolbar toolbar) {
        // The 1 is the local field count passed to ViewDataBinding.
        super(_bindingComponent, _root, 1);
        this.addButton = addButton;
        this.messageBinding = messageBinding;
        this.asListView = asListView;
        this.toolbar = toolbar;
    }

    public static ActicityIncpectioformsBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, nothing is attached and no parent layout params are applied.
        return inflate(inflater, null, false);
    }

    public static ActicityIncpectioformsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The layout id here must match the subclass's slot map, or the view casts fail.
        return ViewDataBinding.inflateInternal(inflater, R.layout.acticity_incpectioforms, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}

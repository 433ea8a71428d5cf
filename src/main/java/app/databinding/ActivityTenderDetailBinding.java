/*
 * Declares the binding for the activity_tender_detail layout: final references to two included
 * child bindings, a scroll view and a toolbar, plus one AmountModel field that a subclass fills
 * through setViewModel. The static inflate methods build the layout with the default binding
 * component and return the bound instance.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.fenvetro.worksschememonitoring.R;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding holding the views of a toolbar-and-scroll layout; a subclass supplies
 * setViewModel and the bind logic.
 */
public abstract class ActivityTenderDetailBinding extends ViewDataBinding {
    public static final int NONE;

    public final LayoutTenderDetailBinding appBarBinding;

    public final LayoutUpdateTenderBinding contentBinding;

    public final androidx.core.widget.NestedScrollView scrollView;

    public final androidx.appcompat.widget.Toolbar toolbar;

    /**
     * Not final, and null until setViewModel runs. The subclass passes it on to both included
     * bindings.
     */
    public app.model.AmountModel mviewModel;

    static {
        NONE = 0;
    }

    public ActivityTenderDetailBinding(Object _bindingComponent, android.view.View _root,
        app.databinding.LayoutTenderDetailBinding appBarBinding, app.databinding.LayoutUpdateTenderBinding contentBinding,
        androidx.core.widget.NestedScrollView scrollView, androidx.appcompat.widget.Toolbar toolbar) {
        // Passes 2 as the count of observable local fields this binding can track.
        super(_bindingComponent, _root, 2);
        this.appBarBinding = appBarBinding;
        this.contentBinding = contentBinding;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(app.model.AmountModel viewModel);

    public static ActivityTenderDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the inflated view comes back unattached.
        return inflate(inflater, null, false);
    }

    public static ActivityTenderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The parent and the attach flag go straight to the inflater, so the view is added to root
        // only when root is not null and attachToRoot is true.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_tender_detail, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}

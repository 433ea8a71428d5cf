/*
 * Declares the abstract binding for the document preview layout, with a progress bar, toolbar and
 * web view as final fields. Callers get an instance from the static inflate methods, which inflate
 * R.layout.activity_doc_preview with the default component. The subclass then fills the fields
 * from the view slots it mapped by id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.fenvetro.worksschememonitoring.R;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract base holding a progress bar, toolbar and web view. It tracks no observable fields.
 */
public abstract class ActivityDocPreviewBinding extends ViewDataBinding {

    /**
     * Always 0, assigned in the static block.
     */
    public static final int NONE;
    public final ProgressBar progressBar;
    public final Toolbar toolbar;
    public final WebView webView;

    static {
        NONE = 0;
    }

    /**
     * The parameter order progressBar, toolbar, webView differs from the subclass's slot numbers
     * 3, 1 and 2, so its casts must follow this order and not the slot order.
     */
    public ActivityDocPreviewBinding(Object component, View root,
                          ProgressBar progressBar, Toolbar toolbar,
                          WebView webView) {
        super(component, root, 0);
        this.progressBar = progressBar;
        this.toolbar = toolbar;
        this.webView = webView;
    }

    public static ActivityDocPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, leaving placement of the root to the
        // caller.
        return inflate(inflater, null, false);
    }

    public static ActivityDocPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_doc_preview, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}

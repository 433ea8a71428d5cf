/*
 * Abstract binding for activity_sqmf_report that holds the included header binding, a RecyclerView
 * and a Toolbar, each final and assigned once. ActivitySqmfReportBindingImpl passes slots 1, 3 and
 * 2, then calls setContainedBinding and setTitle on itemHeader with no null check, so
 * headerBinding must be non-null.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.fenvetro.worksschememonitoring.R;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base for a list screen with an included header binding, a RecyclerView and a toolbar.
 */
public abstract class ActivitySqmfReportBinding extends ViewDataBinding {
    /**
     * Assigned in the static block, so this is not a compile-time constant and other classes read
     * 0 at run time.
     */
    public static final int DEFAULT_VALUE;

    public final LayoutShowMsgBtnBinding itemHeader;

    public final RecyclerView recyclerView;

    public final Toolbar toolbar;

    static {
        DEFAULT_VALUE = 0;
    }

    public ActivitySqmfReportBinding(Object component, View root, LayoutShowMsgBtnBinding headerBinding,
                                  RecyclerView recyclerView, Toolbar toolbar) {
        // One local field slot is reserved in ViewDataBinding for observing.
        super(component, root, 1);
        // The subclass later writes the retry title and connectivity subtitle into this header.
        this.itemHeader = headerBinding;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    public static ActivitySqmfReportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivitySqmfReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates activity_sqmf_report with the default component and returns its binding.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_sqmf_report, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}

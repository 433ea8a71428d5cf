/*
 * Abstract binding for activity_session_report. It stores the included header binding in toolbar,
 * the RecyclerView in list and an appcompat Toolbar in toolBar, and each field is set once in the
 * constructor. ActivitySessionReportBindingImpl supplies slots 1, 3 and 2 in that order.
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
 * Base for a header-and-list screen. toolbar is the included header binding and toolBar is a
 * Toolbar view; the names differ only by case.
 */
public abstract class ActivitySessionReportBinding extends ViewDataBinding {
    public final LayoutShowMsgBtnBinding toolbar;
    public final RecyclerView list;
    public final Toolbar toolBar;

    /**
     * The parameter named toolbar goes into toolBar, while itemHeaderBaseBinding goes into the
     * field toolbar.
     */
    public ActivitySessionReportBinding(Object obj, View view, LayoutShowMsgBtnBinding itemHeaderBaseBinding, RecyclerView recyclerView, Toolbar toolbar) {
        super(obj, view, 1);
        this.toolbar = itemHeaderBaseBinding;
        this.list = recyclerView;
        this.toolBar = toolbar;
    }

    public static ActivitySessionReportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivitySessionReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With the default component, this returns the binding instance created for this layout
        // id.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_session_report, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}

/*
 * Declares the abstract binding for the tender assignment fragment layout: an included
 * LayoutShowMsgBtnBinding header and the RecyclerView below it, both passed in by a subclass and
 * kept in final fields. The two inflate overloads pass R.layout.fragment_tender_assignment and the
 * default binding component to ViewDataBinding.inflateInternal.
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

/**
 * A header include above a list.
 */
public abstract class FragmentTenderAssignmentBinding extends ViewDataBinding
{
    public final LayoutShowMsgBtnBinding includeHeader;
    public final RecyclerView recyclerView;
    public static final int DEFAULT = 0;
    
    public FragmentTenderAssignmentBinding(final Object o, final View view, final LayoutShowMsgBtnBinding includeHeader, final RecyclerView recyclerView) {
        // The local field count of 1 matches the single included header binding.
        super(o, view, 1);
        this.includeHeader = includeHeader;
        this.recyclerView = recyclerView;
    }

    /**
     * Same as the three-argument form with no parent and attachToRoot false.
     */
    public static FragmentTenderAssignmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentTenderAssignmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_tender_assignment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}

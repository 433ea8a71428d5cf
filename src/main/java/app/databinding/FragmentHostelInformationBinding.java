/*
 * Binding base for the fragment_hostel_information layout. It holds one RecyclerView handle and
 * inflate helpers that go through ViewDataBinding.inflateInternal with the default component.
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
 * Binding for a dialog list. rvDialogList is its only view, and it declares no variables.
 */
public abstract class FragmentHostelInformationBinding extends ViewDataBinding {

    /**
     * Constant 0 with no reader in this class.
     */
    public static final int DEFAULT_VALUE = 0;
    public final RecyclerView rvDialogList;



    /**
     * Stores the list view under the name rvDialogList; the caller chooses which mapped view to
     * pass.
     */
    public FragmentHostelInformationBinding(Object bindingComponent, View root,
                       RecyclerView recyclerView) {
        // Zero observable local fields, so this binding tracks no field changes.
        super(bindingComponent, root, 0);
        this.rvDialogList = recyclerView;
    }

    public static FragmentHostelInformationBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and no attach, so the returned root gets no container layout params.
        return inflate(inflater, null, false);
    }

    public static FragmentHostelInformationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_hostel_information, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}

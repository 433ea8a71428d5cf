/*
 * Declares the abstract binding for fragment_create_ts, which keeps the included message-button
 * binding and the RecyclerView as final fields set once by the constructor. Instances come from
 * the inflate overloads. Both pass R.layout.fragment_create_ts and the default binding component
 * to inflateInternal, which creates the binding for that layout.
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
 * Holds an included header binding and a list. The 1 given to the base class is its count of
 * observed local fields.
 */
public abstract class FragmentCreateTsBinding extends ViewDataBinding {
   public static final int sPlaceholderId;
   public final LayoutShowMsgBtnBinding mIncludedLayout;
   public final RecyclerView mRecyclerView;

   static {
      sPlaceholderId = 0;
   }

   public FragmentCreateTsBinding(Object bindingComponent, View root, LayoutShowMsgBtnBinding includedLayout, RecyclerView recyclerView) {
      super(bindingComponent, root, 1);
      this.mIncludedLayout = includedLayout;
      this.mRecyclerView = recyclerView;
   }

    public static FragmentCreateTsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the caller places getRoot() in its
        // container.
        return inflate(inflater, null, false);
    }

    public static FragmentCreateTsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true, the inflated hierarchy is added to root during inflation.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_create_ts, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}

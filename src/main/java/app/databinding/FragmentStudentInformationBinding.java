/*
 * Declares the abstract data binding for the student information fragment layout. A subclass
 * passes the seven row bindings of type LayoutListClassInformationBinding and the NestedScrollView
 * to the constructor, which stores each in a final field. The two inflate overloads pass
 * R.layout.fragment_student_information and the default binding component to
 * ViewDataBinding.inflateInternal, which returns the binding for the inflated view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.fenvetro.worksschememonitoring.R;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

/**
 * Holds seven included string-list bindings and their scroll container. The 7 given to the base
 * class is its count of observed local fields, one per include.
 */
public abstract class FragmentStudentInformationBinding extends ViewDataBinding {
   public static final int sPlaceholderId;
   /**
    * The number in each row field's name is its constructor argument position, not its place on
    * screen; the implementation fills mItem1 from slot 5 and mItem2 to mItem4 from slots 2 to 4.
    */
   public final LayoutListClassInformationBinding mItem1;
   public final LayoutListClassInformationBinding mItem2;
   public final LayoutListClassInformationBinding mItem3;
   public final LayoutListClassInformationBinding mItem4;
   public final LayoutListClassInformationBinding mItem5;
   public final LayoutListClassInformationBinding mItem6;
   public final LayoutListClassInformationBinding mItem7;
   public final NestedScrollView scrollView;

   static {
      sPlaceholderId = 0;
   }

   /**
    * Each argument is stored as passed, without a null check.
    */
   public FragmentStudentInformationBinding(Object bindingComponent, View root, LayoutListClassInformationBinding item1, LayoutListClassInformationBinding item2, LayoutListClassInformationBinding item3, LayoutListClassInformationBinding item4, LayoutListClassInformationBinding item5, LayoutListClassInformationBinding item6, LayoutListClassInformationBinding item7, NestedScrollView scrollView) {
      super(bindingComponent, root, 7);
      this.mItem1 = item1;
      this.mItem2 = item2;
      this.mItem3 = item3;
      this.mItem4 = item4;
      this.mItem5 = item5;
      this.mItem6 = item6;
      this.mItem7 = item7;
      this.scrollView = scrollView;
   }

    /**
     * Inflates with no parent and no attaching, so the returned root is detached and the caller
     * must add it to a view hierarchy.
     */
    public static FragmentStudentInformationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentStudentInformationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_student_information, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}

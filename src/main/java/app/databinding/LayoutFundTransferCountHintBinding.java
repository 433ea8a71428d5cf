package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Holds three included ItemGraphHintBinding layouts. The 3 given to the base class is its count of
 * observed local fields, one per include.
 */
public abstract class LayoutFundTransferCountHintBinding extends ViewDataBinding {
   public final ItemGraphHintBinding mIncludeA;
   public final ItemGraphHintBinding mIncludeB;
   public final ItemGraphHintBinding mIncludeC;

   public LayoutFundTransferCountHintBinding(Object bindingComponent, View root, ItemGraphHintBinding includeA, ItemGraphHintBinding includeB, ItemGraphHintBinding includeC) {
      super(bindingComponent, root, 3);
      this.mIncludeA = includeA;
      this.mIncludeB = includeB;
      this.mIncludeC = includeC;
   }
}

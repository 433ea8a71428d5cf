package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Holds three included GraphHintBinding layouts. The 3 given to the base class is its count of
 * observed local fields, one per include.
 */
public abstract class ThreeIncludeBinding extends ViewDataBinding {
   public final GraphHintBinding mIncludeA;
   public final GraphHintBinding mIncludeB;
   public final GraphHintBinding mIncludeC;

   public ThreeIncludeBinding(Object bindingComponent, View root, GraphHintBinding includeA, GraphHintBinding includeB, GraphHintBinding includeC) {
      super(bindingComponent, root, 3);
      this.mIncludeA = includeA;
      this.mIncludeB = includeB;
      this.mIncludeC = includeC;
   }
}

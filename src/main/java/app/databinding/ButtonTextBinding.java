/*
 * Abstract data-binding base whose five view fields are typed Object, so subclasses may store
 * either views or data in them. Its three constructors set five, three or none of these fields.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ButtonTextBinding extends ViewDataBinding {

   public Object extraLabel;

   public Object primaryButton;

   public Object subtitleView;

   public Object titleView;

   public Object extraView;

   public ButtonTextBinding(Object obj, View view0, int localFieldCount, Button button0, TextView textView0, View view1, Object targetId, View targetId2) {
      super(obj, view0, localFieldCount);
      this.primaryButton = button0;
      this.titleView = textView0;
      this.subtitleView = view1;
      this.extraLabel = targetId;
      this.extraView = targetId2;
   }

   /**
    * Passes zero as the local field count and leaves extraLabel and extraView null.
    */
   public ButtonTextBinding(Object obj, View view0, View primaryButton, View textView0, TextView subtitleView) {
      super(obj, view0, 0);
      this.primaryButton = primaryButton;
      this.titleView = textView0;
      this.subtitleView = subtitleView;
   }

   public ButtonTextBinding(Object obj, View view0, int localFieldCount) {
      super(obj, view0, localFieldCount);
   }
}

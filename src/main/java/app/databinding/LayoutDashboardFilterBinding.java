/*
 * Holds the four spinners of a filter layout as final fields that are set once in the constructor.
 * The subclass decides which mapped view fills each one.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.chivorn.smartmaterialspinner.SmartMaterialSpinner;

/**
 * Base holding four spinners, passed in the order one to four.
 */
public abstract class LayoutDashboardFilterBinding extends ViewDataBinding {
  /**
   * The shown subclass fills this from slot 8, spinnerAgency. spinnerTwo gets slot 6, spinnerThree
   * slot 2 and spinnerFour slot 4.
   */
  public final SmartMaterialSpinner spinnerOne;

  public final SmartMaterialSpinner spinnerTwo;

  public final SmartMaterialSpinner spinnerThree;

  public final SmartMaterialSpinner spinnerFour;

  public LayoutDashboardFilterBinding(Object _bindingComponent, View _root,
      SmartMaterialSpinner spinnerOne, SmartMaterialSpinner spinnerTwo,
      SmartMaterialSpinner spinnerThree, SmartMaterialSpinner spinnerFour) {
    // 0 observable fields are tracked.
    super(_bindingComponent, _root, 0);
    this.spinnerOne = spinnerOne;
    this.spinnerTwo = spinnerTwo;
    this.spinnerThree = spinnerThree;
    this.spinnerFour = spinnerFour;
  }
}

/*
 * The fragment base casts its generated component to this and calls inject() once.
 */
package app.ui.fragment;

public interface OtherFromListInjector {
   void inject();
}

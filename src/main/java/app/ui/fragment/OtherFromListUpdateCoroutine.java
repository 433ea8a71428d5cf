/*
 * Coroutine body that refreshes a list fragment's UI from its current items without suspending. It
 * turns itemList into a mutable list. An empty list puts the no-data adapter into a success state
 * holding one placeholder message; otherwise the list adapter gets a success state with the items.
 * An exception from these steps appears as a toast instead of propagating.
 */
package app.ui.fragment;

import com.fenvetro.worksschememonitoring.ui.fragment.forms.otherFromListFragment;

import app.collections.CollectionsKt;
import java.util.ArrayList;

import common.StringUtils;

import continuations.Continuation;

import coroutines.DebugMetadata;
import coroutines.SuspendLambda;

import functions.SuspendFunction2;

import intrinsics.CoroutineSingletons;

import lang.Unit;

import com.fenvetro.worksschememonitoring.app.common.Resource;

import results.SessionManager;

import scope.CoroutineScope;

import ui.state.StateAdapter;

@DebugMetadata(
   c = "com.fenvetro.worksschememonitoring.ui.fragment.forms.otherFromListFragment$updateListData$1",
   f = "otherFromListFragment.kt",
   l = {},
   m = "invokeSuspend"
)
public final class OtherFromListUpdateCoroutine extends SuspendLambda implements SuspendFunction2 {
   public final otherFromListFragment fragment;

   public OtherFromListUpdateCoroutine(final otherFromListFragment fragment, Continuation continuation) {
      super(2, continuation);
      this.fragment = fragment;

   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      // Each launch builds a fresh instance bound to the same fragment; the value argument is
      // ignored.
      return (Continuation)(new OtherFromListUpdateCoroutine(this.fragment, continuation));
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      // Invoking the lambda creates a new instance for the given continuation and runs its body
      // immediately with Unit as the resumed result.
      return ((OtherFromListUpdateCoroutine)this.create((CoroutineScope)p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      otherFromListFragment fragment = this.fragment;
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      SessionManager.throwOnFailure($result);

      try {
         ArrayList list = CollectionsKt.toMutableList(fragment.itemList);
         if (list.isEmpty()) {
            ((StateAdapter)fragment.noDataAdapter.getValue()).setState(Resource.success(StringUtils.singletonList("No data available.")));
         } else {
            ((StateAdapter)fragment.listAdapter.getValue()).setState(Resource.success(list));
         }
      } catch (Exception e) {
         // String.valueOf turns a null message into the text "null", so showToast always gets a
         // non-null string.
         String message = String.valueOf(e.getMessage());
         fragment.showToast(message);
      }

      // With no suspension point, the body always finishes with Unit and never returns
      // COROUTINE_SUSPENDED.
      return Unit.INSTANCE;
   }
}

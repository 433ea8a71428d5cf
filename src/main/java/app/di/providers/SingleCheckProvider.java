/*
 * Lazy provider that caches its delegate's first result without locking. Concurrent first calls
 * may each run the delegate, but once a value is stored, every call returns it.
 */
package app.di.providers;

import app.inject.AppComponent;

import javax.inject.Provider;

public final class SingleCheckProvider<T> implements Provider<T> {
   public static final Object UNINITIALIZED = new Object();
   public volatile Provider<T> delegate;
   public volatile Object instance;

   public static Provider of(AppComponent.SwitchProvider delegate) {
      // Delegates that are already single-check or scoped are returned unwrapped.
      if (!((Object) delegate instanceof SingleCheckProvider) && !((Object) delegate instanceof ScopedProvider)) {
         SingleCheckProvider single = new SingleCheckProvider<>();
         single.instance = UNINITIALIZED;
         single.delegate = delegate;
         return single;
      }
      return delegate;
   }

   @Override
   public final T get() {
      Object value = instance;
      if (value == UNINITIALIZED) {
         Provider<T> provider = delegate;
         // A null delegate means another call already stored a value and cleared the delegate, so
         // the instance is read again.
         if (provider == null) {
            value = instance;
         } else {
            value = provider.get();
            instance = value;
            delegate = null;
         }
      }

      return (T) value;
   }
}

/*
 * Wraps a Provider so that its delegate's value is computed once and then cached. The
 * UNINITIALIZED sentinel marks the empty cache, so a null result is cached like any other value.
 */
package app.di.providers;

import javax.inject.Provider;

public final class ScopedProvider<T> implements Provider<T> {
   public static final Object UNINITIALIZED = new Object();
   public volatile Provider<T> provider;
   public volatile Object instance;

   /**
    * A delegate that is already scoped is returned as is, so it is never wrapped twice.
    */
   public static <P extends Provider<T>, T> Provider<T> of(P delegate) {
      if (delegate instanceof ScopedProvider) {
         return delegate;
      }
      ScopedProvider scoped = new ScopedProvider<>();
      scoped.instance = UNINITIALIZED;
      scoped.provider = delegate;
      return scoped;
   }

   @Override
   public final T get() {
      Object o = instance;
      Object uninitialized = UNINITIALIZED;
      // Double-checked: the delegate runs at most once, under the lock.
      if (o == uninitialized) {
         synchronized(this) {
            o = instance;
            if (o == uninitialized) {
               o = provider.get();
               // A delegate that reentrantly calls get() may already have stored a value; an
               // identical result is accepted, a different one throws.
               Object currentInstance = instance;
               if (currentInstance != uninitialized && currentInstance != o) {
                  String message = "Scoped provider was invoked recursively returning different results: "
                        + currentInstance + " & " + o + ". This is likely due to a circular dependency.";
                  throw new IllegalStateException(message);
               }

               instance = o;
               // The delegate is dropped once a value is cached, because every later call returns
               // the cached value without using it.
               provider = null;
            }
         }
      }

      return (T) o;
   }
}

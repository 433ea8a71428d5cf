/*
 * Provides a shared BuiltInsModule created with its own storage manager named "DefaultBuiltIns".
 * It is initialized with false during class loading, before INSTANCE is published.
 */
package app.builtins.init;

import storage.DefaultStorageManager;

public final class DefaultBuiltInsModule extends BuiltInsModule {
   public static final DefaultBuiltInsModule INSTANCE;

   static {
      DefaultBuiltInsModule builtIns = new DefaultBuiltInsModule(new DefaultStorageManager("DefaultBuiltIns"));
      builtIns.initialize(false);
      INSTANCE = builtIns;
   }

   public DefaultBuiltInsModule(DefaultStorageManager storageManager) {
      super(storageManager);
   }
}

/*
 * Deferred action that installs a built-ins module descriptor into a BuiltInsModule. Invoking it
 * assigns the captured descriptor to the target's builtInsModule field and returns null. If the
 * field is already set, it throws an AssertionError naming both the current module and the
 * rejected new one.
 */
package app.builtins.init;

import descriptorimpl.ModuleDescriptorImpl;

import functions.Function0;

import platform.PlatformBuiltIns;

public final class BuiltInsModuleSetter implements Function0 {
   public final BuiltInsModule module;
   public final ModuleDescriptorImpl builtInsModule;

   public BuiltInsModuleSetter(PlatformBuiltIns module, ModuleDescriptorImpl builtInsModule) {
      this.module = module;
      this.builtInsModule = builtInsModule;
   }

   @Override
   public final Object invoke() {
      BuiltInsModule module = this.module;
      ModuleDescriptorImpl current = module.builtInsModule;
      ModuleDescriptorImpl builtInsModule = this.builtInsModule;
      if (current != null) {
         throw new AssertionError("Built-ins module is already set: " + module.builtInsModule + " (attempting to reset to " + builtInsModule + ")");
      } else {
         module.builtInsModule = builtInsModule;
         return null;
      }
   }
}

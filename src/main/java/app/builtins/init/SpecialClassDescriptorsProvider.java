/*
 * Returns a fixed-size list of four package views: the built-ins package, then the second, third
 * and fourth default packages. Each view is fetched from the module's built-ins module again on
 * every invocation.
 */
package app.builtins.init;

import java.util.Arrays;

import descriptors.PackageViewDescriptor;

import functions.Function0;

public final class SpecialClassDescriptorsProvider implements Function0 {
   public final BuiltInsModule module;

   public SpecialClassDescriptorsProvider(BuiltInsModule module) {
      this.module = module;
   }

   @Override
   public final Object invoke() {
      return Arrays.asList(new PackageViewDescriptor[]{this.module.getBuiltInsModule().getPackage(BuiltInNames.BUILT_INS_PACKAGE), this.module.getBuiltInsModule().getPackage(BuiltInNames.SECOND_DEFAULT_PACKAGE), this.module.getBuiltInsModule().getPackage(BuiltInNames.THIRD_DEFAULT_PACKAGE), this.module.getBuiltInsModule().getPackage(BuiltInNames.FOURTH_DEFAULT_PACKAGE)});
   }
}

/*
 * Resolves a built-in class from its short name. It looks the name up in the member scope of the
 * built-ins package of the module's built-ins module and returns the class descriptor it finds. It
 * never returns null: a missing classifier, or one that is not a class, raises an AssertionError
 * naming the name.
 */
package app.builtins.init;

import descriptorimpl.ModuleDescriptorImpl;

import descriptors.ClassDescriptor;
import descriptors.ClassifierDescriptor;

import functions.Function1;

import lookup.LookupLocation;

import names.FqName;
import names.Name;

import scopes.MemberScope;

public final class BuiltInClassFinder implements Function1 {
   public final BuiltInsModule module;

   public BuiltInClassFinder(BuiltInsModule module) {
      this.module = module;
   }

   @Override
   public final Object invoke(Object o) {
      Name name = (Name) o;
      ModuleDescriptorImpl builtInsModule = this.module.getBuiltInsModule();
      FqName packageName = BuiltInNames.BUILT_INS_PACKAGE;
      MemberScope scope = builtInsModule.getPackage(packageName).getMemberScope();
      // A null scope is reported with code 11, and then `throw null` raises a
      // NullPointerException.
      if (scope == null) {
         BuiltInsModule.reportError(11);
         throw null;
      } else {
         ClassifierDescriptor classifier = scope.getContributedClassifier(name, LookupLocation.FROM_BUILTINS);
         if (classifier == null) {
            throw new AssertionError("Built-in class " + packageName.child(name) + " is not found");
         } else if (!(classifier instanceof ClassDescriptor)) {
            throw new AssertionError("Must be a class descriptor " + name + ", but was " + classifier);
         } else {
            return (ClassDescriptor) classifier;
         }
      }
   }
}

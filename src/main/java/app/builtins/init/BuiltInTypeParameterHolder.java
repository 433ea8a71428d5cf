/*
 * Builds, once at class load, an abstract class descriptor with one type parameter T, in a package
 * fragment of the fallback module under the type-holder package name. The static block sets
 * modality and visibility, installs the type parameter list, and then builds the type constructor
 * from those parameters and the descriptor's supertypes. typeParameterClass is assigned only after
 * every one of these steps succeeds, so any failure aborts class initialization instead.
 */
package app.builtins.init;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import common.StringUtils;

import descriptorimpl.FunctionDescriptorImpl;
import descriptorimpl.MutableClassDescriptor;
import descriptorimpl.PackageFragmentImpl;
import descriptorimpl.TypeParameterDescriptorImpl;

import descriptors.FunctionDescriptor;
import descriptors.Modality;
import descriptors.Visibilities;

import fallback.FallbackDescriptors;
import fallback.FallbackModule;

import names.FqName;
import names.Name;

import storage.DefaultStorageManager;
import storage.StorageManager;

import types.ClassTypeConstructor;

public final class BuiltInTypeParameterHolder {
   // Abstract class descriptor with a single type parameter "T".
   public static final MutableClassDescriptor typeParameterClass;

   static {
      FallbackModule module = FallbackDescriptors.MODULE;
      FqName packageName = BuiltInNames.TYPE_HOLDER_PACKAGE;
      PackageFragmentImpl packageFragment = new PackageFragmentImpl(module, packageName);
      Name className = BuiltInNames.TYPE_HOLDER_CLASS.shortName();
      DefaultStorageManager storageManager = DefaultStorageManager.DEFAULT;
      MutableClassDescriptor descriptor = new MutableClassDescriptor(packageFragment, className, storageManager);
      descriptor.modality = Modality.ABSTRACT;
      Visibilities.DefaultVisibility visibility = Visibilities.DEFAULT;
      // A null default visibility is reported with code 9, and the throw stops class
      // initialization.
      if (visibility == null) {
         MutableClassDescriptor.reportError(9);
         throw null;
      } else {
         descriptor.visibility = visibility;
         // The single parameter T is owned by this descriptor and sits at index 0 of its list.
         List typeParameters = StringUtils.singletonList(TypeParameterDescriptorImpl.create(descriptor, 2, Name.identifier("T"), 0, storageManager));
         // Type parameters may be installed only once per descriptor; a non-null list here throws
         // IllegalStateException.
         if (descriptor.typeParameters != null) {
            String message = "Type parameters are already set for " + descriptor.getName();
            throw new IllegalStateException(message);
         } else {
            // The same ArrayList object is stored on the descriptor and passed to the type
            // constructor, so both refer to one list.
            ArrayList parameters = descriptor.typeParameters = new ArrayList<>(typeParameters);
            ArrayList supertypes = descriptor.supertypes;
            StorageManager descriptorStorage = descriptor.storageManager;
            descriptor.typeConstructor = new ClassTypeConstructor(descriptor, parameters, supertypes, descriptorStorage);
            // The constructor set is empty, so the loop that would set each constructor's return
            // type to the default type runs zero times.
            Set constructors = Collections.emptySet();
            if (constructors == null) {
               MutableClassDescriptor.reportError(13);
               throw null;
            } else {
               for (FunctionDescriptor function : (Set<FunctionDescriptor>) constructors) {
                  ((FunctionDescriptorImpl) function).setReturnType(descriptor.getDefaultType());
               }

               typeParameterClass = descriptor;
            }
         }
      }
   }
}

/*
 * Builds three lookup tables from every EnumClassMapping constant. For each constant, it resolves
 * both the source and target built-in classes by name through the module and takes their default
 * types. The constant maps to the target type, the source type maps to the target type, and the
 * target type maps back to the source type. All three maps are returned together in a
 * ClassMappings.
 */
package app.builtins.init;

import java.util.EnumMap;
import java.util.HashMap;

import functions.Function0;

import types.SimpleType;

public final class EnumClassMapsProvider implements Function0 {
   public final BuiltInsModule module;

   public EnumClassMapsProvider(BuiltInsModule module) {
      this.module = module;
   }

   @Override
   public final Object invoke() {
      EnumMap enumMappings = new EnumMap<>(EnumClassMapping.class);
      HashMap mutableMapped = new HashMap<>();
      HashMap mutableFlexible = new HashMap<>();
      EnumClassMapping[] mappings = EnumClassMapping.values();
      int length = mappings.length;
      int i = 0;

      while (i < length) {
         EnumClassMapping mapping = mappings[i];
         String sourceName = mapping.sourceName.asString();
         BuiltInsModule module = this.module;
         // A null name is reported with code 46 and a null default type with code 47; either one
         // aborts the whole build, so no partial mapping is returned.
         if (sourceName == null) {
            BuiltInsModule.reportError(46);
            throw null;
         }

         SimpleType classDescriptor = module.getBuiltInClass(sourceName).getDefaultType();
         if (classDescriptor == null) {
            BuiltInsModule.reportError(47);
            throw null;
         }

         String targetName = mapping.targetName.asString();
         if (targetName == null) {
            BuiltInsModule.reportError(46);
            throw null;
         }

         SimpleType enumMappedDescriptor = module.getBuiltInClass(targetName).getDefaultType();
         if (enumMappedDescriptor == null) {
            BuiltInsModule.reportError(47);
            throw null;
         }

         enumMappings.put(mapping, enumMappedDescriptor);
         // If two constants share a source type, the later constant overwrites the earlier entry;
         // the same holds for shared targets in the reverse map.
         mutableMapped.put(classDescriptor, enumMappedDescriptor);
         mutableFlexible.put(enumMappedDescriptor, classDescriptor);
         i++;
      }

      return new BuiltInsModule.ClassMappings(enumMappings, mutableMapped, mutableFlexible);
   }
}

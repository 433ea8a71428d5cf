package app.builtins.init;

import descriptors.PackageFragmentDescriptor;

/**
 * Marker interface that adds no members to PackageFragmentDescriptor.
 */
public interface BuiltInsDescriptors extends PackageFragmentDescriptor {
}

/*
 * Marker interface that extends PackageFragmentDescriptor without adding members.
 */
package app.builtins.init;

import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentDescriptor;

public interface BuiltInsDescriptors extends PackageFragmentDescriptor {
}

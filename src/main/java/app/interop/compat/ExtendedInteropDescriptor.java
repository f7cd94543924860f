/*
 * Joins marshalling with the descriptor contract. Variants.buildVariants hands an extended
 * descriptor to the base builder, so both kinds get variants the same way.
 */
package app.interop.compat;

import app.interop.model.variant.Variant;
import app.interop.base.Marshallable;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface ExtendedInteropDescriptor extends Marshallable, InteropDescriptor {
  final class Variants
  {
    @NotNull
    public static List<Variant> buildVariants(@NotNull ExtendedInteropDescriptor descriptor) {
      // An extended descriptor is an InteropDescriptor, so the base builder takes it unchanged.
      return InteropDescriptor.Variants.buildVariants(descriptor);
    }
  }
}

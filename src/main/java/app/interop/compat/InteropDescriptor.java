/*
 * Declares what an interop descriptor supplies (schema, serializer, context, codec, optional owner
 * and variants) plus a three-level compatibility grade. Variants.buildVariants makes a variant
 * list from the descriptor's context, schema and serializer through the shared Variant factory.
 */
package app.interop.compat;

import app.interop.context.Context2;
import app.interop.model.variant.Codec;
import app.interop.model.variant.Serializer;
import app.interop.model.variant.Sort;
import app.interop.model.variant.Variant;
import app.interop.base.Keyed;
import app.interop.base.Versioned;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface InteropDescriptor extends Keyed, Versioned, AppInstaller
{
  @NotNull List<Variant> getVariants();
  @NotNull Sort getSchema();
  /**
   * Owner may be absent, so callers must handle null.
   */
  @Nullable Parent getOwner();
  @NotNull Serializer getSerializer();
  @NotNull Context2 getContext();
  @NotNull Codec getCodec();

  enum Compatibility {
    COMPATIBLE,
    NEEDS_WRAPPER,
    INCOMPATIBLE;

    Compatibility() {}
  }

  final class Variants
  {
    @NotNull
    public static List<Variant> buildVariants(@NotNull InteropDescriptor descriptor) {
      // Only context, schema and serializer feed the factory, so codec and owner have no effect on
      // the built variants.
      return Variant.factory.create(descriptor.getContext(), descriptor.getSchema(), descriptor.getSerializer());
    }
  }

}

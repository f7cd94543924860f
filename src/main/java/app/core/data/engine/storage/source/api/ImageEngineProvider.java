/*
 * Declares one lookup from a non-null Source2 to a BaseDialog that may be null.
 */
package app.core.data.engine.storage.source.api;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.core.data.engine.storage.input.Source2;

public interface ImageEngineProvider {
    @Nullable
    BaseDialog lookup(@NotNull Source2 source);
}

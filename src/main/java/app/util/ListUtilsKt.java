/*
 * Returns at most count leading elements of a non-null list: a subList view when the list is
 * longer, else the list itself.
 */
package app.util;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class ListUtilsKt {
    @NotNull
    public static final <T> List<T> take(@NotNull List<? extends T> list, int count) {
        Intrinsics.checkNotNullParameter(list, "list");
        // A negative count on a non-empty list makes subList throw.
        return list.isEmpty() ^ true && list.size() > count ? (List<T>) list.subList(0, count) : (List<T>) list;
    }
}

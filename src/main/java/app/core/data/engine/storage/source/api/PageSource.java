/*
 * Declares a generic read contract over items of type A, where resolve yields a single C and every
 * other method returns a list of A. Most methods take a Session and narrow their results by keys,
 * ranges, or contexts with Params, while query, load and all work from filters, scopes, sorts or
 * settings instead.
 */
package app.core.data.engine.storage.source.api;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.core.data.engine.storage.callback.Callback2;
import app.core.data.engine.storage.context.Context2;
import app.core.data.engine.storage.model.entity.Filter;
import app.core.data.engine.storage.model.entity.Key2;
import app.core.data.engine.storage.model.entity.Limit;
import app.core.data.engine.storage.model.entity.Range;
import app.core.data.engine.storage.model.entity.Scope;
import app.core.data.engine.storage.model.order.Sort;

public interface PageSource<A, C> {
    /**
     * May return null, unlike every list-returning method here, whose results are annotated
     * non-null.
     */
    @Nullable
    C resolve(@NotNull Session session, @NotNull Key2 key, @NotNull Callback2 callback);

    @NotNull
    List<A> query(@NotNull Filter filter, @NotNull Sort sort);

    @NotNull
    List<A> filter(@NotNull Session session, @NotNull Key2 key);

    @NotNull
    List<A> select(@NotNull Session session, @NotNull Context2 context, @NotNull Params params);

    @NotNull
    List<A> group(@NotNull Session session, @NotNull Key2 key);

    @NotNull
    List<A> project(@NotNull Session session, @NotNull Range range);

    @NotNull
    List<A> merge(@NotNull Session session, @NotNull Context2 context, @NotNull Params params);

    /**
     * Takes an int index and a Limit on top of the arguments that select and merge share.
     */
    @NotNull
    List<A> fetchPage(@NotNull Session session, @NotNull Context2 context, @NotNull Params params, int index,
            @NotNull Limit limit);

    @NotNull
    List<A> load(@NotNull Scope scope, @NotNull Sort sort);

    @NotNull
    List<A> all(@NotNull Session.Settings2 settings);
}

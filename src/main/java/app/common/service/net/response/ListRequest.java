/*
 * Request whose reply data is a List of T, with the type resolved by listResponseType instead of
 * entityResponseType.
 */
package app.common.service.net.response;

import java.lang.reflect.Type;
import java.util.List;

public class ListRequest<T> extends BeanRequest<List<T>> {
    @Override
    public Type getResponseType() {
        Type genericSuperclass = this.getClass().getGenericSuperclass();
        return AppInstaller.getInstance().listResponseType(genericSuperclass);
    }
}

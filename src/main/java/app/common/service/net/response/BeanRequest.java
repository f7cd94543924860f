/*
 * Request base that resolves its reply type the same way BaseRequest does, through
 * entityResponseType on the generic superclass.
 */
package app.common.service.net.response;

import java.lang.reflect.Type;

public abstract class BeanRequest<T> extends BaseRequest<T> {

    @Override
    public Type getResponseType() {
        Type genericSuperclass = this.getClass().getGenericSuperclass();
        return AppInstaller.getInstance().entityResponseType(genericSuperclass);
    }
}

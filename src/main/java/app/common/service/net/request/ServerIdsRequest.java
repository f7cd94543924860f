/*
 * Base request that sends a comma-joined list of server ids with a token and reads a VPNDataBean.
 * Ids collect in the process-wide ServerIdHolder through addServerId, and execute copies them into
 * params just before sending, so ids must be added before execute. Subclasses add their own
 * parameters and paths.
 */
package app.common.service.net.request;

import android.text.TextUtils;

import com.ss.android.bean.VPNDataBean;

import app.common.service.net.response.AppInstaller;
import app.common.service.net.response.BaseRequest;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ServerIdsRequest extends BaseRequest<VPNDataBean> {

    public static void addServerId(String serverId) {
        ServerIdHolder.getInstance().addServerId(serverId);
    }

    public ServerIdsRequest setServerIds(Collection serverIdsList) {
        // Joins the ids with commas, so ["a","b"] becomes "a,b" and an empty collection becomes an
        // empty string.
        params.serverIds = TextUtils.join(",", serverIdsList);
        return this;
    }

    public ServerIdsRequest setServerIdArray(String... serverIdArray) {
        params.serverIds = TextUtils.join(",", serverIdArray);
        return this;
    }


    @Override
    public Type getResponseType() {
        // Reads the generic superclass of ServerIdsRequest itself rather than getClass(), so
        // subclasses resolve to the same VPNDataBean response type.
        final Type superclass = ServerIdsRequest.class.getGenericSuperclass();
        return AppInstaller.getInstance().entityResponseType(superclass);
    }

    @Override
    public void execute() {
        // Replaces any ids set through setServerIds, setServerIdArray or setServerIdsText with the
        // holder's current list.
        setServerIds(ServerIdHolder.getInstance().getServerIds());
        super.execute();
    }

    @Override
    public boolean needsToken() {
        return true;
    }

    public ServerIdsRequest setServerIdsText(String text) {
        params.serverIds = text;
        return this;
    }


    /**
     * Lazily created singleton using double-checked locking on the volatile instance. Its list is
     * shared by every request, keeps duplicates, and stays filled until clear is called.
     */
    public static class ServerIdHolder {
        public List<String> serverIds;
        public static volatile ServerIdHolder instance;

        public static ServerIdHolder getInstance() {
            if (instance == null) {
                synchronized (ServerIdHolder.class) {
                    if (instance == null) {
                        instance = new ServerIdHolder();
                    }
                }
            }
            return instance;
        }

        public ServerIdHolder() {
            serverIds = new ArrayList<>();
        }

        public List<String> getServerIds() {
            return serverIds;
        }

        public void addServerId(String serverId) {
            serverIds.add(serverId);
        }

        public void clear() {
            serverIds.clear();
        }

    }
}

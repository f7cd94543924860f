/*
 * Builds the list of installed apps that are not already speed packages and hands it to the pager
 * as a single page. It also sends a feedback submission to the server once the application's
 * dispatcher starts. On success it records the event, shows a thank-you toast and closes the
 * calling screen; on failure it shows the server's message.
 */
package app.common.service.report.send.feedback;

import android.app.Activity;
import android.content.Context;

import app.api.BoosterApi;
import app.callback.ActionDispatcher;
import app.common.service.net.response.callback.RequestCallback;
import app.common.service.ui.InstalledAppManager;
import app.common.service.ui.stats.BalawuGameSubmitEvents;
import app.ui.base.pager.PagedListFragment;
import app.ui.game.speed.ApkInfoSpeedListCallback;
import app.util.ToastUtil;

import com.zenneto.app.application.BoxApplication;
import com.zenneto.app.bean.common.ApkInfoBean;
import com.zenneto.app.bean.request.EntityResponseBean;

import java.util.Iterator;
import java.util.List;

public class ApkFeedbackModel extends PagedListFragment<ApkInfoSpeedListCallback, ApkInfoBean> {

    @Override
    public void start() {
        // 从全部应用中去掉 getSpeedPackages() 里已有的包
        List<ApkInfoBean> list = InstalledAppManager.getInstance().getAllApps();
        // For each speed package, the first app with the same package name is removed and the
        // inner scan stops. For example, apps [a, b, c] with speed packages [b] leave [a, c].
        // Removing through the iterator avoids a ConcurrentModificationException that list.remove
        // would cause mid-loop.
        for (String pkgItem : InstalledAppManager.getInstance().getSpeedPackages()) {
            for (Iterator<ApkInfoBean> iterator = list.iterator(); iterator.hasNext(); ) {
                ApkInfoBean apkInfoBean = iterator.next();
                if (pkgItem.equals(apkInfoBean.packageInfo.packageName)) {
                    iterator.remove();
                    break;
                }
            }
        }
        // The whole filtered list goes out as one page; no page or count fields are set on the
        // response.
        firstPageCallback.onSuccess(new EntityResponseBean.Builder<ApkInfoBean>().setList(
                list)
                .build());
    }

    /**
     * The context must be an Activity, because the success path casts it to finish the screen; any
     * other Context would throw ClassCastException there.
     */
    public void submitFeedback(final Context context, final String introduction, final String apk_url, final int type, final String apk_version) {
        Runnable task = new Runnable() {
            @Override
            public void run() {
                BoosterApi.getServerAuth(context, apk_version, introduction, type, apk_url, new RequestCallback<String>() {
                    @Override
                    public void onSuccess(EntityResponseBean<String> bean) {
                        BalawuGameSubmitEvents.showSubmitSuccess();
                        ToastUtil.getInstance().show2("已提交申请，感谢您的反馈");
                        ((Activity) context).finish();
                    }

                    @Override
                    public void onFailure(EntityResponseBean<String> bean) {
                        // Base failure handling runs first, then the server's message is shown to
                        // the user.
                        super.onFailure(bean);
                        ToastUtil.getInstance().showMessage(bean.msg);
                    }
                });
            }
        };

        // The request is not sent directly; it runs only when the dispatcher calls onStart.
        BoxApplication.instance.start(new ActionDispatcher() {
            @Override
            public void onStart() {
                task.run();
            }
        });
    }
}

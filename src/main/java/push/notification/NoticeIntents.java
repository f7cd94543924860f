/*
 * Builds intents aimed at NoticeReceiver and wraps them in broadcast or activity PendingIntents,
 * all through the application instance. An optional payload goes under the "ACTION_DATA" extra.
 */
package push.notification;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Parcelable;

import com.zenneto.app.application.BoxApplication;
import com.zenneto.app.bean.common.ApkInfoBean;
import com.zenneto.app.receiver.NoticeReceiver;

import java.util.ArrayList;
import java.util.List;

public class NoticeIntents {

    public static PendingIntent getBroadcastIntent(Intent intent) {
        return PendingIntent.getBroadcast(BoxApplication.instance,
                (int) System.currentTimeMillis(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    public static PendingIntent getBroadcastIntentWithFlags(Intent intent, int flags) {
        return PendingIntent.getBroadcast(BoxApplication.instance,
                (int) System.currentTimeMillis(), intent, flags);
    }

    public static Intent createNoticeIntent(String action, Object object) {
        Intent intent = new Intent(BoxApplication.instance, NoticeReceiver.class);
        intent.setAction(action);
        // A Parcelable is stored as a single extra and an ArrayList as a parcelable list. Any
        // other object, including null, adds no extra.
        if (object instanceof Parcelable) {
            intent.putExtra("ACTION_DATA", (Parcelable) object);
        } else if (object instanceof ArrayList) {
            intent.putParcelableArrayListExtra("ACTION_DATA", (ArrayList<Parcelable>) object);
        }

        return intent;
    }

    public static PendingIntent createAppUpdateIntent(List<ApkInfoBean> gameApk) {
        ArrayList<ApkInfoBean> list = new ArrayList<>();
        // Copying into an ArrayList makes any List input reach the ArrayList branch of
        // createNoticeIntent.
        list.addAll(gameApk);
        return getBroadcastIntent(NoticeIntents.createNoticeIntent("ACTION_APP_UPDATE", list));

    }

    public static PendingIntent getActivityIntent(Intent in) {
        return PendingIntent.getActivity(BoxApplication.instance,
                (int) System.currentTimeMillis(), in, PendingIntent.FLAG_UPDATE_CURRENT);
    }
}

/*
 * Gives the app a client view of the VPN service. It fetches the service's binder through a
 * content provider, wraps it as IVPNStatusListener, and answers queries such as isRunning and the
 * session fields by calling that remote object; when a call throws, it falls back to defaults.
 * startVPN builds a VPNDataBean from the caller's arguments, keeps it in mVPNDataBean and opens
 * VPNActivity with it. As an OnGameSpeedStatusListener it receives status, time, connect-failure
 * and network events, and relays each one to the general listeners and to those returned for the
 * current game id. Binding passes mContext, which stays null until attachContext is called.
 */
package com.ss.android.helper;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import app.json.ListenerRegistry;
import break_.static_.this_.cursor.ProviderHelper;
import app.util.BinderUtils;

import com.ss.android.IVPNStatusListener;
import com.ss.android.bean.VPNDataBean;
import com.ss.android.bean.VPNNetStatusBean;
import com.ss.android.listener.OnGameSpeedStatusListener;
import com.ss.android.ui.VPNActivity;

import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * 通过Binder获取VPN状态，并把状态分发给监听者
 */

public class VPNTempHelper extends ListenerRegistry<OnGameSpeedStatusListener> implements OnGameSpeedStatusListener {
    public static final String TAG = VPNTempHelper.class.getSimpleName();
    /**
     * Content URI of the provider that retryBinding asks for the service binder, under the
     * "server_binder" key.
     */
    public static final Uri CONTENT_URI = ProviderHelper.toContentUri("com.zenneto.binder.VPNBinderProvider");
    public Context mContext = null;

    /**
     * The bean built by the last startVPN. getVPNDataBean returns it only when the remote call
     * throws, and a STOP status clears it.
     */
    public VPNDataBean mVPNDataBean = null;
    /**
     * Declared volatile so that a binder written by retryBinding on one thread, including inside
     * the death callback, is seen by getService on other threads without locking.
     */
    public volatile
    IVPNStatusListener mInterface = null;

    /**
     * Created in the constructor on the main looper, so it posts to the main thread no matter
     * which thread builds this helper.
     */
    public Handler mHandler = null;
    /**
     * Latest elapsed time from onGameSpeedTime. It starts at 0, and only onGameSpeedTime writes
     * it, so a STOP status leaves it unchanged.
     */
    public long mRunningTime = 0;

    public VPNTempHelper() {
        mHandler = new Handler(Looper.getMainLooper());
    }

    public void attachContext(Context context) {
        mContext = context;
    }

    /**
     * Binds lazily. When the current binder is not alive, it takes the lock and binds only if
     * mInterface is still null; that check keeps two racing threads from binding twice. The result
     * can still be null, so every caller wraps its use in try/catch.
     */
    private IVPNStatusListener getService() {
        if (!BinderUtils.isBinderAlive2(mInterface)) {
            synchronized (this) {
                if (mInterface == null) {
                    retryBinding();
                }
            }
        }
        return mInterface;
    }

    /**
     * Fetches the binder, wraps it, and registers a death recipient that repeats this same step.
     * When the service process dies, mInterface is replaced, and each rebind registers a fresh
     * recipient on the new binder.
     */
    private void retryBinding() {
        IBinder binder = ProviderHelper.fetchBinder(mContext, CONTENT_URI, "server_binder");
        mInterface = (IVPNStatusListener.Stub.asInterface(binder));
        BinderUtils.linkToDeath(binder, new IBinder.DeathRecipient() {
            @Override
            public void binderDied() {
                retryBinding();
            }
        });
    }

    /**
     * Any failure, including a null service, is caught and reported as not running.
     */
    public boolean isRunning() {
        try {
            return getService().isRunning();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Returns the bean's package list only while the service reports running. Otherwise, or on any
     * exception, it returns the shared immutable empty list, so callers must not add to the
     * result.
     */
    public List<String> getPackageNames() {
        try {
            return isRunning() ? getVPNDataBean().packageNames : Collections.EMPTY_LIST;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Collections.EMPTY_LIST;
    }

    public String getPackageName() {
        try {
            // Like the getters below, this calls getVPNDataBean twice, which may mean two remote
            // calls. A null bean gives "" (or 0 for numbers), and any exception gives the same
            // default.
            return null != getVPNDataBean() ? getVPNDataBean().packageName : "";
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }


    public String getGameId() {
        try {
            return null != getVPNDataBean() ? getVPNDataBean().gameId : "";
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public String getOpenPackageName() {
        try {
            return null != getVPNDataBean() ? getVPNDataBean().openPackageName : "";
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public boolean isConnectNoTelnet() {
        return false;
    }

    public String getIP() {
        try {
            return null != getVPNDataBean() ? getVPNDataBean().ip : "";
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public int getPort() {
        try {
            return null != getVPNDataBean() ? getVPNDataBean().port : 0;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public String getMappingId() {
        try {
            return null != getVPNDataBean() ? getVPNDataBean().mappingId : "";
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public int getSpeedPoint() {
        // Fallback value of 88 + nextInt(12), which falls between 88 and 99. It is returned only
        // when reading speedPoint throws, for example when getVPNDataBean returns null; otherwise
        // the bean's own value is returned.
        int rs = new Random().nextInt(12) + 88;
        try {
            VPNDataBean bean = getVPNDataBean();
            return bean.speedPoint;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rs;
    }

    public int getAssistId() {
        try {
            return null != getVPNDataBean() ? getVPNDataBean().assistId : 0;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Prefers the service's live bean. On any remote failure it falls back to mVPNDataBean, which
     * is the bean from the last startVPN, or null before any start or after a STOP status.
     */
    public VPNDataBean getVPNDataBean() {
        try {
            return getService().getVPNDataBean();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mVPNDataBean;
    }

    /**
     * 游戏是否在加速中
     */
    public boolean isGameSpeedRunning(String id) {
        try {
            // Requires both a running service and a game id that matches ignoring case. A null
            // bean or null gameId throws, and that is caught and returned as false.
            return isRunning() && getVPNDataBean().gameId.equalsIgnoreCase(id);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public long getRunningTme() {
        return mRunningTime;
    }

    public void setVpnDataBeanSwitchSpeedStatus(int mSwitchSpeedStatus) {
        // Does nothing when no bean is available from either the service or the local copy.
        VPNDataBean vpnDataBean = getVPNDataBean();
        if (vpnDataBean != null) {
            vpnDataBean.mSwitchSpeedStatus = mSwitchSpeedStatus;
        }
    }

    public void startVPN(final Activity activity, String from, List<String> pkg, String gameId, String gameName) {
        // Passes empty openPkg and gameImg. Through the overload chain this reaches the main
        // startVPN with assistId 0 and mockLocation false.
        startVPN(activity, from, pkg, gameId, gameName, "", "");
    }

    public void stopVPN() {
        try {
            // Failures, including having no bound service, are only printed; the caller gets no
            // sign that the stop failed.
            getService().stopVPN();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the session bean from the arguments (from is the package being sped up) and hands it
     * to VPNActivity for the VPN consent. mockLocation and gameImg take no part in the tunnel.
     */
    public void startVPN(final Activity activity, String from, List<String> pkg, String gameId, String gameName, int assistId, String openPkg, boolean mockLocation, String gameImg) {
        VPNDataBean vpnDataBean = new VPNDataBean();
        vpnDataBean.packageName = from;
        // packageNames must already be non-null in a new VPNDataBean, and a null pkg makes addAll
        // throw NullPointerException.
        vpnDataBean.packageNames.addAll(pkg);
        vpnDataBean.gameId = gameId;
        vpnDataBean.name = gameName;
        vpnDataBean.assistId = assistId;
        vpnDataBean.openPackageName = openPkg;
        // The bean is stored before the activity starts, so getVPNDataBean has a fallback while
        // the service is not yet answering.
        mVPNDataBean = vpnDataBean;
        VPNActivity.startVpnActivity(activity, vpnDataBean);
    }

    public void startVPN(final Activity activity, String from, List<String> pkg, String gameId, String gameName, int assistId, String openPkg, boolean winRedPackets, boolean mockLocation, String gameImg) {
        // winRedPackets is dropped; all other arguments are passed on unchanged.
        startVPN(activity, from, pkg, gameId, gameName, assistId, openPkg, mockLocation, gameImg);
    }

    public void startVPN(final Activity activity, String from, List<String> pkg, String gameId, String gameName, String openPkg, String gameImg) {
        startVPN(activity, from, pkg, gameId, gameName, openPkg, false, gameImg);
    }

    public void startVPN(final Activity activity, String from, List<String> pkg, String gameId, String gameName, String openPkg, boolean mockLocation, String gameImg) {
        startVPN(activity, from, pkg, gameId, gameName, 0, openPkg, mockLocation, gameImg);
    }


    public void onVPNStatusChange(final int status) {
        // A STOP clears the local bean before relaying. After that, the getters return defaults
        // unless the service still returns a bean. Every status, STOP included, is then relayed
        // the same way.
        if (VPNStatusHelper.STATUS_STOP == status) {
            mVPNDataBean = null;
        }
        onGameSpeedRunning(status);
    }

    @Override
    public void onGameSpeedRunning(final int status) {
        // Relays in two passes: first to mListeners, then to the listeners returned by
        // getList(getGameId()). Each call is wrapped in try/catch, so one throwing listener does
        // not keep the others from being called.
        execuRunnable(mListeners, new BroadcastTask<OnGameSpeedStatusListener>() {
            @Override
            public void run(OnGameSpeedStatusListener listener) {
                try {
                    listener.onGameSpeedRunning(status);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        execuRunnable(getList(getGameId()), new BroadcastTask<OnGameSpeedStatusListener>() {
            @Override
            public void run(OnGameSpeedStatusListener listener) {
                try {
                    listener.onGameSpeedRunning(status);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onGameSpeedTime(final long time) {
        // The time is stored before relaying, so getRunningTme returns the latest value.
        mRunningTime = time;
        execuRunnable(mListeners, new BroadcastTask<OnGameSpeedStatusListener>() {
            @Override
            public void run(OnGameSpeedStatusListener listener) {
                try {
                    listener.onGameSpeedTime(time);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        execuRunnable(getList(getGameId()), new BroadcastTask<OnGameSpeedStatusListener>() {
            @Override
            public void run(OnGameSpeedStatusListener listener) {
                try {
                    listener.onGameSpeedTime(time);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onStopNetConnectFail() {
        // Has the same two-pass relay as the status event, with no payload.
        execuRunnable(mListeners, new BroadcastTask<OnGameSpeedStatusListener>() {
            @Override
            public void run(OnGameSpeedStatusListener listener) {
                try {
                    listener.onStopNetConnectFail();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        execuRunnable(getList(getGameId()), new BroadcastTask<OnGameSpeedStatusListener>() {
            @Override
            public void run(OnGameSpeedStatusListener listener) {
                try {
                    listener.onStopNetConnectFail();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onGameSpeedNetStatus(final VPNNetStatusBean netStatusBean) {
        // The same two-pass relay, carrying the network status bean unchanged to each listener.
        execuRunnable(mListeners, new BroadcastTask<OnGameSpeedStatusListener>() {
            @Override
            public void run(OnGameSpeedStatusListener listener) {
                try {
                    listener.onGameSpeedNetStatus(netStatusBean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        execuRunnable(getList(getGameId()), new BroadcastTask<OnGameSpeedStatusListener>() {
            @Override
            public void run(OnGameSpeedStatusListener listener) {
                try {
                    listener.onGameSpeedNetStatus(netStatusBean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}

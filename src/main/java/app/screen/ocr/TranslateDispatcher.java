/*
 * Fans each LocalizationListener callback out to the listeners held by the ListenerRegistry base,
 * so this singleton can be registered anywhere a single listener is expected. Each override wraps
 * its call in a BroadcastTask and hands it, with mListeners, to the inherited execuRunnable. The
 * named methods at the bottom carry no logic of their own: each forwards to exactly one callback,
 * and pendingText is plain shared state with a setter.
 */
package app.screen.ocr;

import app.json.ListenerRegistry;

import com.zenneto.ocr.bean.OCRResultBean;

import java.util.List;

import ocr.callback.LocalizationListener;

public class TranslateDispatcher extends ListenerRegistry<LocalizationListener> implements LocalizationListener {
    /**
     * Double-checked lazy singleton; volatile keeps the unlocked check from seeing a partly built
     * instance.
     */
    public static volatile TranslateDispatcher instance = null;

    /**
     * Text recognised for the round in progress; cleared when a new frame is captured.
     */
    public String pendingText;

    public final static TranslateDispatcher getInstance() {
        if (instance == null) {
            synchronized (TranslateDispatcher.class) {
                if (instance == null) {
                    instance = new TranslateDispatcher();
                }
            }
        }
        return instance;
    }

    @Override
    public void onFailure(final String str) {
        // Arguments are final so the anonymous BroadcastTask can capture them, and every listener
        // gets the same value.
        execuRunnable(mListeners, new BroadcastTask<LocalizationListener>() {
            @Override
            public void run(LocalizationListener listener) {
                listener.onFailure(str);
            }
        });
    }

    @Override
    public void onShow() {
        execuRunnable(mListeners, new BroadcastTask<LocalizationListener>() {
            @Override
            public void run(LocalizationListener listener) {
                listener.onShow();
            }
        });
    }

    @Override
    public void onResults(final List<OCRResultBean> results) {
        // The same list instance goes to every listener, so a change made by one listener is seen
        // by the next.
        execuRunnable(mListeners, new BroadcastTask<LocalizationListener>() {
            @Override
            public void run(LocalizationListener listener) {
                listener.onResults(results);
            }
        });
    }

    @Override
    public void onDismiss() {
        execuRunnable(mListeners, new BroadcastTask<LocalizationListener>() {
            @Override
            public void run(LocalizationListener listener) {
                listener.onDismiss();
            }
        });
    }

    @Override
    public void onHide() {
        execuRunnable(mListeners, new BroadcastTask<LocalizationListener>() {
            @Override
            public void run(LocalizationListener listener) {
                listener.onHide();
            }
        });
    }

    @Override
    public void onCancelTranslate() {
        execuRunnable(mListeners, new BroadcastTask<LocalizationListener>() {
            @Override
            public void run(LocalizationListener listener) {
                listener.onCancelTranslate();
            }
        });
    }

    @Override
    public void isToTranslate(final int countdown, final boolean retry) {
        // countdown and retry are passed through unchanged.
        execuRunnable(mListeners, new BroadcastTask<LocalizationListener>() {
            @Override
            public void run(LocalizationListener listener) {
                listener.isToTranslate(countdown, retry);
            }
        });
    }

    @Override
    public void onRecognized(final String ocrText) {
        execuRunnable(mListeners, new BroadcastTask<LocalizationListener>() {
            @Override
            public void run(LocalizationListener listener) {
                listener.onRecognized(ocrText);
            }
        });
    }

    @Override
    public void onRetry() {
        execuRunnable(mListeners, new BroadcastTask<LocalizationListener>() {
            @Override
            public void run(LocalizationListener listener) {
                listener.onRetry();
            }
        });
    }

    @Override
    public void onTimeout() {
        execuRunnable(mListeners, new BroadcastTask<LocalizationListener>() {
            @Override
            public void run(LocalizationListener listener) {
                listener.onTimeout();
            }
        });
    }

    @Override
    public void onStop(final String error) {
        execuRunnable(mListeners, new BroadcastTask<LocalizationListener>() {
            @Override
            public void run(LocalizationListener listener) {
                listener.onStop(error);
            }
        });
    }

    @Override
    public void onClose() {
        execuRunnable(mListeners, new BroadcastTask<LocalizationListener>() {
            @Override
            public void run(LocalizationListener listener) {
                listener.onClose();
            }
        });
    }

    public void setPendingText(String text) {
        // Plain assignment with no locking; null is stored as given.
        pendingText = text;
    }

    /**
     * Edge-handle menu: capture the screen and recognise it for a translation feedback.
     */
    public void startTranslation() {
        // Broadcasts onTimeout through the registry; this method adds no capture logic itself.
        onTimeout();
    }

    /**
     * Edge-handle menu: count down, then record the screen.
     */
    public void startCapture() {
        // Broadcasts onClose through the registry.
        onClose();
    }

    /**
     * The recording was stopped from its countdown window.
     */
    public void reset() {
        // Broadcasts onDismiss through the registry.
        onDismiss();
    }

    public void showTranslating(String status) {
        // status becomes the onStop argument.
        onStop(status);
    }

    public void reportFeedbackSuccess() {
        // Broadcasts onCancelTranslate through the registry.
        onCancelTranslate();
    }

    public void reportFeedbackFailure(String message) {
        // message becomes the onRecognized argument.
        onRecognized(message);
    }
}

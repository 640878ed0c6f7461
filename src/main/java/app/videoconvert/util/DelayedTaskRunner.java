/*
 * Runs Runnables on the main thread after a delay, grouped by a string key so that all tasks still
 * pending under one key can be cancelled together. post attaches the key's shared TaskToken as
 * each message's object; the handler's dispatchMessage releases one reference after each such task
 * runs, and releaseRef drops the token from the map when none are left. The map is only read or
 * changed inside blocks synchronized on it.
 */
package app.videoconvert.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import java.util.HashMap;
import java.util.Map;

public final class DelayedTaskRunner {
    final private static Handler mainHandler = new Handler(Looper.getMainLooper()) {
        // A posted runnable never reaches handleMessage, so its token is released here.
        @Override
        public void dispatchMessage(Message msg) {
            Runnable cb = msg.getCallback();
            if (cb != null && msg.obj instanceof TaskToken) {
                cb.run();
                DelayedTaskRunner.releaseToken((TaskToken) msg.obj);
            } else {
                super.dispatchMessage(msg);
            }
        }
    };

    /**
     * Maps each key to the one token its pending tasks share; a token's refCount counts the tasks
     * posted under it that have not run yet.
     */
    private static final Map<String, TaskToken> tokens = new HashMap<>();

    private DelayedTaskRunner() {

    }


    public static void releaseToken(TaskToken token) {
        releaseRef(token);
    }


    public static void cancel(String key) {
        final TaskToken taskToken;
        synchronized (tokens) {
            taskToken = tokens.remove(key);
        }
        if (taskToken == null) {
            return;
        }

        // Removes every queued message whose object is this token, so all tasks posted under the
        // key are dropped at once.
        mainHandler.removeCallbacksAndMessages(taskToken);
    }

    private static void releaseRef(TaskToken token) {
        synchronized (tokens) {
            token.refCount--;
            // once no posted task holds the token, drop it unless another token took its key
            if (token.refCount == 0) {
                String key = token.key;
                TaskToken returned = tokens.remove(key);
                if (returned != token) {
                    tokens.put(key, returned);
                }
            }
        }
    }

    private static TaskToken acquireToken(String key) {
        synchronized (tokens) {
            // A later post under a key that is still live reuses its token: two posts under "a"
            // give refCount 2, and the token leaves the map only after both have run.
            TaskToken token = tokens.get(key);
            if (token == null) {
                token = new TaskToken(key);
                tokens.put(key, token);
            }
            token.refCount++;
            return token;
        }
    }


    public static void post(String key, Runnable r, long delayMillis) {
        // An empty key posts with no token, so such a task can't be cancelled through cancel.
        if ("".equals(key)) {
            mainHandler.postDelayed(r, delayMillis);
            return;
        }

        long uptime = SystemClock.uptimeMillis() + delayMillis;
        TaskToken token = acquireToken(key);
        mainHandler.postAtTime(r, token, uptime);
    }

    public static final class TaskToken {
        final public String key;
        public int refCount = 0;

        private TaskToken(String key) {
            this.key = key;
        }
    }
}

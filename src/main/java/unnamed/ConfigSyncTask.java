/*
 * Runs one of four actions on a shared LyricClient, chosen by mode: logging a connect timeout,
 * starting a connect, or handing the staged config or state to the client's consumer. The client
 * field must be assigned before run, since every branch reads it. In the two apply modes the
 * staged value is taken and its slot cleared while holding the client's monitor. The consumer is
 * then called outside that lock, so a slow consumer does not hold up other threads that lock the
 * client.
 */
package unnamed;

import android.util.Log;

import io.github.libxposed.api.XposedModule;

public final class ConfigSyncTask implements Runnable {
    public final int mode;
    /**
     * Assigned after construction rather than through the constructor.
     */
    public LyricClient client;

    public ConfigSyncTask(int mode) {
        this.mode = mode;
    }

    @Override
    public final void run() {
        Config pendingConfig = null;
        StateSnapshot2 pendingState = null;

        // 0: log a bridge connect timeout, 1: connect, 2: apply the staged config, other: apply the staged state
        switch (mode) {
            case 0: {
                LyricClient c = client;
                // Logs only while the client is still connecting, not released and without a
                // bridge, so a timeout that fires after a successful connect stays silent.
                if (!c.released && c.connecting && c.bridge == null) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("bridge_connect_timeout");
                    sb.append(" attempt=");
                    sb.append(c.attempt);
                    sb.append(" user=");
                    // The user id is clamped into -1..99999 for the log, so 123456 is logged as
                    // 99999.
                    sb.append(MathUtils.clampInt(c.userId, -1, 99999));
                    String bootstrapMessage = ("[AodLyricClient] bootstrap=" + sb);
                    try {
                        Log.i("HyperGlow", bootstrapMessage);
                        XposedModule xposedModule = Logger.module;
                        if (xposedModule != null) {
                            // Also written to the Xposed module log at priority 4 (Log.INFO) when
                            // a module is present.
                            xposedModule.log(4, "HyperGlow", bootstrapMessage);
                        }
                    } catch (Throwable t) {
                        // Throwables from logging are passed to createFailure and its result is
                        // dropped, so run carries on.
                        MathUtils.createFailure(t);
                    }
                }
                break;
            }
            case 1: {
                LyricClient c = client;
                c.connect();
                break;
            }
            case 2: {
                synchronized (client) {
                    LyricClient c = client;
                    if (c.released) {
                        // A released client has its slot emptied and nothing is applied.
                        StampedRef ref = c.configSlot;
                        ref.clear();
                    } else {
                        LyricClient c2 = client;
                        long currentSeq = c2.generation;
                        StampedRef ref2 = c2.configSlot;
                        Object staged = ref2.value;
                        Object pending = null;
                        // The staged value counts only if its stamp matches the client's current
                        // generation; with generation 5 and stamp 4 it is dropped. The slot is
                        // cleared either way.
                        if (ref2.stamp == currentSeq) {
                            pending = staged;
                        }
                        ref2.clear();
                        pendingConfig = (Config) pending;
                    }
                }
                if (pendingConfig != null) {
                    try {
                        // Exceptions from the consumer are logged at priority 6 (Log.ERROR) and
                        // not rethrown.
                        client.configConsumer.accept(pendingConfig);
                    } catch (Exception e) {
                        Log.e("HyperGlow", "[AodLyricClient] Configuration apply failed", e);
                        XposedModule xposedModule = Logger.module;
                        if (xposedModule != null) {
                            xposedModule.log(6, "HyperGlow", "[AodLyricClient] Configuration apply failed", e);
                        }
                    }
                }
                break;
            }
            default: {
                synchronized (client) {
                    LyricClient c = client;
                    // Same stamp check and clearing as mode 2, applied to the state slot and the
                    // state consumer.
                    if (c.released) {
                        StampedRef snapshot = c.stateSlot;
                        snapshot.clear();
                    } else {
                        LyricClient c2 = client;
                        long currentSeq = c2.generation;
                        StampedRef snapshot = c2.stateSlot;
                        Object staged = snapshot.value;
                        Object pending = null;
                        if (snapshot.stamp == currentSeq) {
                            pending = staged;
                        }
                        snapshot.clear();
                        pendingState = (StateSnapshot2) pending;
                    }
                }
                if (pendingState != null) {
                    try {
                        client.stateConsumer.accept(pendingState);
                    } catch (Exception e) {
                        Log.e("HyperGlow", "[AodLyricClient] State apply failed", e);
                        XposedModule xposedModule = Logger.module;
                        if (xposedModule != null) {
                            xposedModule.log(6, "HyperGlow", "[AodLyricClient] State apply failed", e);
                        }
                    }
                }
                break;
            }
        }
    }
}

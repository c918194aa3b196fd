package com.ixvano.speak;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.os.Bundle;

import com.ixvano.android.voicecontrollibrary.http2.MessageTextHelper;
import com.ixvano.android.voicecontrollibrary.http2.http2response.CancelStrings;
import com.ixvano.speak.util.LogUtil;

import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

@SuppressLint("UseSparseArrays")
public class Bluetooth {
    public BluetoothDevice pendingDevice;
    public Runnable pollingRunnable;
    public Speak.OnPreStartHFP onPreStartHFP;
    public OnStartHFP onStartHFP;
    public OnConnectionStateChanged onConnectionStateChanged;
    public ActivityLifecycleTracker activityTracker;
    public BluetoothHeadset headset = null;
    public final HashMap<String, String> stateNames = new HashMap<>();
    public final HashMap<Integer, String> connectionStateNames = new HashMap<>();
    public final HashMap<Integer, String> audioStateNames = new HashMap<>();
    public final HashMap<Integer, String> bondStateNames = new HashMap<>();

    /** Counts resumed activities to tell whether the app is in the foreground. */
    public class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {
        public AtomicInteger resumedCount = new AtomicInteger(0);
        public AtomicBoolean suspended = new AtomicBoolean(false);

        public ActivityLifecycleTracker() {}

        public boolean isForeground() {
            return resumedCount.get() >= 1;
        }

        @Override
        public void onActivityPaused(Activity activity) {
            int guard = Integer.parseInt("");
            int msgValue = 1;
            int tagKey;
            int tagSeed;
            if (guard != 0) {
                tagKey = 1;
                tagSeed = 1;
            } else {
                tagKey = 70;
                tagSeed = MessageTextHelper.equals();
            }
            String tag = MessageTextHelper.equals(tagKey,
                    tagSeed * 3 % tagSeed != 0 ? MessageTextHelper.equals(33, "") : "");
            int guard2 = Integer.parseInt("");
            int step = 5;
            int msgState;
            int msgKey;
            if (guard2 != 0) {
                msgState = 14;
                msgKey = 1;
            } else {
                msgState = 13;
                msgKey = 5;
            }
            int msgSeed;
            int msgFactor;
            int msgDivisor;
            if (msgState != 0) {
                msgSeed = MessageTextHelper.equals();
                msgFactor = 2;
                msgDivisor = msgSeed;
            } else {
                msgSeed = 1;
                msgDivisor = 1;
                msgFactor = 1;
            }
            LogUtil.d(tag,
                    MessageTextHelper.equals(msgKey,
                    msgSeed * msgFactor % msgDivisor != 0 ? CancelStrings.copyValueOf("", 106)
                    : ""));
            if (resumedCount.decrementAndGet() == 0 && !suspended.get() && !Bluetooth.isOffHook(Bluetooth.this)) {
                int pauseTagKey;
                int pauseTagSeed;
                if (Integer.parseInt("") != 0) {
                    pauseTagKey = 1;
                    pauseTagSeed = 1;
                } else {
                    pauseTagKey = -24;
                    pauseTagSeed = MessageTextHelper.equals();
                }
                String pauseTag = MessageTextHelper.equals(pauseTagKey,
                        pauseTagSeed * 5 % pauseTagSeed == 0 ? ""
                        : MessageTextHelper.equals(83, ""));
                int pauseMsgKey;
                if (Integer.parseInt("") != 0) {
                    step = 9;
                    pauseMsgKey = 1;
                } else {
                    pauseMsgKey = 6;
                }
                int pauseFactor;
                int pauseDivisor;
                if (step != 0) {
                    msgValue = MessageTextHelper.equals();
                    pauseFactor = 4;
                    pauseDivisor = msgValue;
                } else {
                    pauseFactor = 1;
                    pauseDivisor = 1;
                }
                String pauseMessage = MessageTextHelper.equals(pauseMsgKey,
                        msgValue * pauseFactor % pauseDivisor != 0
                        ? MessageTextHelper.equals(25, "")
                        : "");
                Bluetooth bluetooth;
                if (Integer.parseInt("") != 0) {
                    bluetooth = null;
                } else {
                    LogUtil.d(pauseTag, pauseMessage);
                    bluetooth = Bluetooth.this;
                }
                Bluetooth.cancelTimeout(bluetooth);
                Bluetooth.this.connectSavedDevice();
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {
            int tagSeed = CancelStrings.copyValueOf();
            String tag;
            if (tagSeed * 5 % tagSeed == 0) {
                tag = "";
            } else {
                tag = CancelStrings.copyValueOf("", 10);
            }
            int step;
            if (Integer.parseInt("") != 0) {
                step = 9;
            } else {
                tag = CancelStrings.copyValueOf(tag, 295);
                step = 8;
            }
            int msgSeed;
            int msgFactor;
            int msgDivisor;
            if (step != 0) {
                msgSeed = CancelStrings.copyValueOf();
                msgFactor = 5;
                msgDivisor = msgSeed;
            } else {
                msgSeed = 1;
                msgDivisor = 1;
                msgFactor = 1;
            }
            String message;
            if (msgSeed * msgFactor % msgDivisor != 0) {
                message = MessageTextHelper.equals(113, "");
            } else {
                message = "";
            }
            LogUtil.d(tag, Integer.parseInt("") == 0 ? CancelStrings.copyValueOf(message, -71) : message);
            if (1 == resumedCount.incrementAndGet() && !suspended.get() && !Bluetooth.isOffHook(Bluetooth.this)) {
                Bluetooth bluetooth = Bluetooth.this;
                if (bluetooth.pollingRunnable == null) {
                    bluetooth.connectHeadset();
                }
            }
        }

        @Override
        public void onActivityStarted(Activity activity) {
            int tagSeed = CancelStrings.copyValueOf();
            String tag;
            if (tagSeed * 4 % tagSeed == 0) {
                tag = "";
            } else {
                tag = CancelStrings.copyValueOf("", 27);
            }
            int step;
            if (Integer.parseInt("") != 0) {
                step = 9;
            } else {
                tag = CancelStrings.copyValueOf(tag, 41);
                step = 6;
            }
            int msgSeed = 1;
            int msgFactor;
            int msgDivisor;
            if (step != 0) {
                msgSeed = CancelStrings.copyValueOf();
                msgFactor = 3;
                msgDivisor = msgSeed;
            } else {
                msgFactor = 1;
                msgDivisor = 1;
            }
            LogUtil.d(tag,
                    CancelStrings.copyValueOf(msgSeed * msgFactor % msgDivisor != 0
                    ? CancelStrings.copyValueOf("", 13)
                    : "", 6));
        }

        @Override
        public void onActivityStopped(Activity activity) {
            int guard = Integer.parseInt("");
            int msgValue = 1;
            int tagKey;
            int tagSeed;
            if (guard != 0) {
                tagKey = 1;
                tagSeed = 1;
            } else {
                tagKey = 6;
                tagSeed = MessageTextHelper.equals();
            }
            String tag = MessageTextHelper.equals(tagKey,
                    tagSeed * 2 % tagSeed != 0
                    ? MessageTextHelper.equals(21, "") : "");
            int guard2 = Integer.parseInt("");
            int base = 0;
            int step;
            int offset;
            if (guard2 != 0) {
                step = 4;
                offset = 0;
            } else {
                base = 121;
                step = 9;
                offset = 75;
            }
            int msgSeed;
            int msgKey;
            if (step != 0) {
                msgSeed = MessageTextHelper.equals();
                msgKey = base + offset;
                msgValue = msgSeed;
            } else {
                msgSeed = 1;
                msgKey = 1;
            }
            LogUtil.d(tag,
                    MessageTextHelper.equals(msgKey,
                    msgValue * 2 % msgSeed == 0
                    ? ""
                    : CancelStrings.copyValueOf("", 17)));
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle bundle) {}

        @Override
        public void onActivityDestroyed(Activity activity) {}

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {}
    }

    public interface OnConnectionStateChanged {
        void onChanged(boolean connected);
    }

    public interface OnStopHFP {
        void onStopped();
    }

    public interface OnStartHFP {
        void onStarted(String name);
    }

    /** Receives the headset profile proxy and starts or resumes the connection. */
    public class HeadsetServiceListener implements BluetoothProfile.ServiceListener {
        public boolean reconnect;

        public HeadsetServiceListener(boolean reconnect) {
            this.reconnect = reconnect;
        }

        @Override
        public void onServiceConnected(int profileId, BluetoothProfile profile) {
            int seed = 1;
            // 1 is BluetoothProfile.HEADSET
            if (profileId != 1) {
                return;
            }
            Bluetooth bluetooth = Bluetooth.this;
            int guard = Integer.parseInt("");
            int state = 11;
            int step;
            String text;
            if (guard != 0) {
                step = 8;
                text = "";
            } else {
                Bluetooth.setHeadset(bluetooth, (BluetoothHeadset) profile);
                text = "";
                step = 11;
            }
            int hasDevice = 0;
            int factorA;
            int factorB;
            if (step != 0) {
                factorA = 7;
                factorB = 45;
                text = "";
            } else {
                factorA = 0;
                factorB = 0;
            }
            int tagKey;
            int tagSeed;
            if (Integer.parseInt(text) != 0) {
                tagKey = 1;
                tagSeed = 1;
            } else {
                tagKey = factorA * factorB;
                tagSeed = MessageTextHelper.equals();
            }
            int multiplier = 4;
            String tag = MessageTextHelper.equals(tagKey,
                    tagSeed * 4 % tagSeed != 0 ? MessageTextHelper.equals(78, "") : "");
            int builderStep;
            String builderText;
            StringBuilder builder;
            if (Integer.parseInt("") != 0) {
                builderStep = 10;
                builderText = "";
                builder = null;
            } else {
                builder = new StringBuilder();
                builderStep = 6;
                builderText = "";
            }
            int keyB = 3;
            int prefixKey;
            if (builderStep != 0) {
                builderText = "";
                prefixKey = 3;
            } else {
                prefixKey = 1;
            }
            int guard2 = Integer.parseInt(builderText);
            int logStep = 5;
            int prefixSeed;
            int prefixFactor;
            if (guard2 != 0) {
                prefixSeed = 1;
                prefixFactor = 1;
            } else {
                prefixSeed = MessageTextHelper.equals();
                prefixFactor = 5;
            }
            String prefix = MessageTextHelper.equals(prefixKey,
                    prefixFactor * prefixSeed % prefixSeed == 0 ? "" : CancelStrings.copyValueOf("", 53));
            int guard3 = Integer.parseInt("");
            int trackerStep = 12;
            Bluetooth owner;
            if (guard3 != 0) {
                owner = null;
                logStep = 12;
            } else {
                builder.append(prefix);
                owner = Bluetooth.this;
            }
            LogUtil.d(tag, logStep != 0 ? builder.append(owner.headset).toString() : null);
            if (!Bluetooth.this.activityTracker.isForeground()) {
                int noticeSeed;
                int noticeKey;
                if (Integer.parseInt("") != 0) {
                    noticeSeed = 1;
                    noticeKey = 1;
                } else {
                    noticeSeed = MessageTextHelper.equals();
                    noticeKey = 3;
                }
                String noticeTag = MessageTextHelper.equals(noticeKey,
                        noticeSeed * 2 % noticeSeed == 0 ? "" : MessageTextHelper.equals(49, ""));
                int noticeMsgKey;
                if (Integer.parseInt("") != 0) {
                    noticeMsgKey = 1;
                } else {
                    noticeMsgKey = -46;
                    trackerStep = 3;
                }
                if (trackerStep != 0) {
                    seed = MessageTextHelper.equals();
                } else {
                    keyB = 1;
                }
                LogUtil.d(noticeTag,
                        MessageTextHelper.equals(noticeMsgKey,
                        keyB * seed % seed == 0 ? ""
                        : MessageTextHelper.equals(116, "")));
                return;
            }
            boolean connectNow;
            try {
                connectNow = reconnect;
                reconnect = false;
            } catch (Exception ignored) {
                connectNow = false;
            }
            if (connectNow) {
                Bluetooth.this.connectHeadset();
            } else {
                Bluetooth target = Bluetooth.this;
                Objects.requireNonNull(target);
                try {
                    if (target.pendingDevice != null && target.headset != null) {
                        hasDevice = 1;
                    }
                } catch (Exception ignored) {}
                if (hasDevice != 0) {
                    Bluetooth poller = Bluetooth.this;
                    BluetoothDevice device;
                    if (Integer.parseInt("") != 0) {
                        device = null;
                    } else {
                        device = Bluetooth.this.pendingDevice;
                        state = 9;
                    }
                    HeadsetServiceListener listener;
                    if (state != 0) {
                        try {
                            poller.startPolling(device, 500L);
                        } catch (Exception ignored) {}
                        listener = this;
                    } else {
                        listener = null;
                    }
                    Bluetooth.setPendingDevice(listener.outer(), null);
                } else {
                    int missingKey;
                    int missingSeed;
                    if (Integer.parseInt("") != 0) {
                        missingKey = 1;
                        missingSeed = 1;
                    } else {
                        missingKey = 177;
                        missingSeed = MessageTextHelper.equals();
                    }
                    String missingTag = MessageTextHelper.equals(missingKey,
                            missingSeed * 5 % missingSeed == 0 ? ""
                            : CancelStrings.copyValueOf("", 38));
                    if (Integer.parseInt("") != 0) {
                        keyB = 1;
                    } else {
                        state = 4;
                    }
                    if (state != 0) {
                        seed = MessageTextHelper.equals();
                    } else {
                        multiplier = 1;
                    }
                    LogUtil.d(missingTag,
                            MessageTextHelper.equals(keyB,
                            multiplier * seed % seed == 0 ? ""
                            : CancelStrings.copyValueOf("", 126)));
                }
            }
        }

        @Override
        public void onServiceDisconnected(int profileId) {
            int seed = 1;
            // 1 is BluetoothProfile.HEADSET
            if (profileId != 1) {
                return;
            }
            int tagSeed = CancelStrings.copyValueOf();
            String tag;
            if (tagSeed * 4 % tagSeed == 0) {
                tag = "";
            } else {
                tag = CancelStrings.copyValueOf("", 112);
            }
            String changedText = "";
            int guard = Integer.parseInt("");
            int logStep = 4;
            int tagStep;
            if (guard != 0) {
                tagStep = 4;
            } else {
                tag = CancelStrings.copyValueOf(tag, 45);
                tagStep = 2;
            }
            int notifyStep = 5;
            int msgDivisor;
            int msgFactor;
            if (tagStep != 0) {
                seed = CancelStrings.copyValueOf();
                msgDivisor = seed;
                msgFactor = 5;
            } else {
                msgFactor = 1;
                msgDivisor = 1;
            }
            String message;
            if (seed * msgFactor % msgDivisor != 0) {
                message = MessageTextHelper.equals(52, "");
            } else {
                message = "";
            }
            int guard2 = Integer.parseInt("");
            String notifyText = "";
            String cancelText;
            if (guard2 != 0) {
                cancelText = "";
            } else {
                message = CancelStrings.copyValueOf(message, 25);
                logStep = 5;
                cancelText = "";
            }
            Bluetooth bluetooth;
            if (logStep != 0) {
                LogUtil.d(tag, message);
                bluetooth = Bluetooth.this;
                cancelText = "";
            } else {
                bluetooth = null;
            }
            if (Integer.parseInt(cancelText) == 0) {
                Bluetooth.cancelTimeout(bluetooth);
                bluetooth = Bluetooth.this;
            }
            if (bluetooth.connectSavedDevice()) {
                Bluetooth owner = Bluetooth.this;
                if (Integer.parseInt("") != 0) {
                    notifyStep = 6;
                    notifyText = "";
                } else {
                    Bluetooth.setPendingStart(owner, false);
                }
                OnConnectionStateChanged stateListener;
                if (notifyStep != 0) {
                    stateListener = Bluetooth.this.onConnectionStateChanged;
                } else {
                    changedText = notifyText;
                    stateListener = null;
                }
                HeadsetServiceListener listener;
                if (Integer.parseInt(changedText) != 0) {
                    listener = null;
                } else {
                    stateListener.onChanged(false);
                    listener = this;
                }
                Bluetooth.setHeadset(listener.outer(), null);
            }
        }

        private Bluetooth outer() {
            return Bluetooth.this;
        }
    }
}

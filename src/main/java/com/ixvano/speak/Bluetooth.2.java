package com.ixvano.speak;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.os.Handler;
import android.os.Looper;

import com.ixvano.android.voicecontrollibrary.http2.MessageTextHelper;
import com.ixvano.android.voicecontrollibrary.http2.http2response.CancelStrings;
import com.ixvano.speak.util.LogUtil;

import java.util.HashMap;

@SuppressLint("UseSparseArrays")
public class Bluetooth {
    // Polling task
    public Runnable pollTask;
    
    // Main thread handler
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    // Watch state change listener
    public Bluetooth.OnConnectionStateChanged connectionListener;
    // Activity lifecycle tracker
    public ActivityLifecycleTracker activityTracker;
    // Bluetooth HFP
    public BluetoothHeadset headset = null;
    // Whether or not Bluetooth is valid
    public boolean active = false;
    public Speak.OnPreStartHFP preStartHfpListener;
    public final HashMap<String, String> stringPairs = new HashMap<>();
    public final HashMap<String, String> stringEntries = new HashMap<>();
    public final HashMap<String, String> stringLookup = new HashMap<>();
    public final HashMap<Integer, String> indexedStrings = new HashMap<>();
    
    /**
     * Start polling
     * @param device BluetoothDevice
     * @param interval delay before the first poll (ms)
     */
    public final void startPolling(final BluetoothDevice device, long interval) {
        if (pollTask != null) {
            int seed = CancelStrings.copyValueOf();
            String tag;
            if (seed * 4 % seed == 0) {
                tag = "";
            } else {
                tag = MessageTextHelper.equals(14, "");
            }
            int step;
            if (Integer.parseInt("") != 0) {
                step = 10;
            } else {
                tag = CancelStrings.copyValueOf(tag, 126);
                step = 6;
            }
            int factor = 1;
            int multiplier;
            int divisor;
            if (step != 0) {
                factor = CancelStrings.copyValueOf();
                multiplier = 2;
                divisor = factor;
            } else {
                multiplier = 1;
                divisor = 1;
            }
            LogUtil.d(tag,
                    CancelStrings.copyValueOf(factor * multiplier % divisor != 0 ? CancelStrings.copyValueOf("", 54)
                    : "", 851));
            return;
        }
        // Set up a polling task
        Runnable task = new Runnable() {
            // Remaining polling time (ms)
            public long remainingMs = 10000L;
            public boolean startOnConnect = true;
            public boolean wasActive;
    
            @Override
            public void run() {
                try {
                    int seed = CancelStrings.copyValueOf();
                    String tag;
                    if (seed * 3 % seed == 0) {
                        tag = "";
                    } else {
                        tag = CancelStrings.copyValueOf("", 15);
                    }
                    int parsed = Integer.parseInt("");
                    int logStep = 5;
                    int step;
                    if (parsed != 0) {
                        step = 9;
                    } else {
                        tag = CancelStrings.copyValueOf(tag, 86);
                        step = 5;
                    }
                    int factor = 1;
                    int checkSeed;
                    if (step != 0) {
                        checkSeed = CancelStrings.copyValueOf();
                    } else {
                        checkSeed = 1;
                    }
                    String message;
                    if (checkSeed * 5 % checkSeed != 0) {
                        message = CancelStrings.copyValueOf("", 73);
                    } else {
                        message = "";
                    }
                    LogUtil.d(tag, Integer.parseInt("") == 0 ? CancelStrings.copyValueOf(message, 48) : message);
                    Bluetooth bluetooth = Bluetooth.this;
                    boolean isActive = bluetooth.active;
                    Handler handler = null;
                    if (isActive) {
                        if (wasActive) {
                            int tagSeed = CancelStrings.copyValueOf();
                            String activeTag;
                            if (tagSeed * 4 % tagSeed == 0) {
                                activeTag = "";
                            } else {
                                activeTag = MessageTextHelper.equals(25, "");
                            }
                            int activeStep;
                            if (Integer.parseInt("") != 0) {
                                activeStep = 10;
                            } else {
                                activeTag = CancelStrings.copyValueOf(activeTag, 95);
                                activeStep = 2;
                            }
                            int messageSeed;
                            int divisor;
                            int multiplier;
                            if (activeStep != 0) {
                                messageSeed = CancelStrings.copyValueOf();
                                divisor = messageSeed;
                                multiplier = 2;
                            } else {
                                messageSeed = 1;
                                divisor = 1;
                                multiplier = 1;
                            }
                            String activeMessage;
                            if (messageSeed * multiplier % divisor == 0) {
                                activeMessage = "";
                            } else {
                                activeMessage = MessageTextHelper.equals(64, "");
                            }
                            String number;
                            if (Integer.parseInt("") != 0) {
                                number = "";
                            } else {
                                activeMessage = CancelStrings.copyValueOf(activeMessage, 2);
                                logStep = 10;
                                number = "";
                            }
                            Bluetooth owner;
                            if (logStep != 0) {
                                LogUtil.d(activeTag, activeMessage);
                                owner = Bluetooth.this;
                                number = "";
                            } else {
                                owner = null;
                            }
                            if (Integer.parseInt(number) == 0) {
                                owner.connectionListener.onChanged(true);
                            }
                            Bluetooth.cancelTimeout(Bluetooth.this);
                        } else {
                            int tagSeed = CancelStrings.copyValueOf();
                            String waitTag;
                            if (tagSeed * 4 % tagSeed == 0) {
                                waitTag = "";
                            } else {
                                waitTag = MessageTextHelper.equals(5, "");
                            }
                            if (Integer.parseInt("") == 0) {
                                waitTag = CancelStrings.copyValueOf(waitTag, 2013);
                            }
                            int messageSeed = CancelStrings.copyValueOf();
                            String waitMessage;
                            if (messageSeed * 3 % messageSeed == 0) {
                                waitMessage = "";
                            } else {
                                waitMessage = CancelStrings.copyValueOf("", 69);
                            }
                            LogUtil.d(waitTag, Integer.parseInt("") == 0 ? CancelStrings.copyValueOf(waitMessage, 120) : waitMessage);
                            wasActive = true;
                        }
                    } else {
                        wasActive = false;
                        if (bluetooth.activityTracker.isForeground()) {
                            Bluetooth owner = Bluetooth.this;
                            BluetoothDevice target;
                            if (Integer.parseInt("") != 0) {
                                target = null;
                            } else {
                                target = device;
                            }
                            boolean startFlag = startOnConnect;
                            try {
                                owner.startHfpVoiceRecognition(target, startFlag);
                            } catch (Bluetooth$Exception e) {/* Nothing to do */}
                            startOnConnect = false;
                        } else {
                            int tagSeed = CancelStrings.copyValueOf();
                            String idleTag;
                            if (tagSeed * 3 % tagSeed == 0) {
                                idleTag = "";
                            } else {
                                idleTag = CancelStrings.copyValueOf("", 126);
                            }
                            int idleStep;
                            if (Integer.parseInt("") != 0) {
                                idleStep = 11;
                            } else {
                                idleTag = CancelStrings.copyValueOf(idleTag, 29);
                                idleStep = 14;
                            }
                            int multiplier;
                            int divisor;
                            if (idleStep != 0) {
                                factor = CancelStrings.copyValueOf();
                                multiplier = 5;
                                divisor = factor;
                            } else {
                                multiplier = 1;
                                divisor = 1;
                            }
                            String idleMessage;
                            if (factor * multiplier % divisor != 0) {
                                idleMessage = MessageTextHelper.equals(15,
                                        "");
                            } else {
                                idleMessage = "";
                            }
                            LogUtil.d(idleTag, Integer.parseInt("") == 0 ? CancelStrings.copyValueOf(idleMessage, 5) : idleMessage);
                            Bluetooth.cancelTimeout(Bluetooth.this);
                        }
                    }
                    // Count down the remaining polling time
                    long remaining;
                    if (Integer.parseInt("") != 0) {
                        remaining = 0L;
                    } else {
                        remaining = remainingMs - 500L;
                    }
                    remainingMs = remaining;
                    if (remaining <= 0L) {
                        Bluetooth.cancelTimeout(Bluetooth.this);
                    }
                    // Reschedule while the polling task is still set
                    Bluetooth owner = Bluetooth.this;
                    if (owner.pollTask != null) {
                        Bluetooth scheduler;
                        if (Integer.parseInt("") != 0) {
                            scheduler = null;
                        } else {
                            handler = owner.mainHandler;
                            scheduler = Bluetooth.this;
                        }
                        handler.postDelayed(scheduler.pollTask, 500L);
                    }
                } catch (Bluetooth$Exception e) { /* Nothing to do */ }
            }
        };
        // Start a polling task
        Handler handler;
        if (Integer.parseInt("") != 0) {
            handler = null;
        } else {
            pollTask = task;
            handler = mainHandler;
        }
        handler.postDelayed(pollTask, interval);
    }
}

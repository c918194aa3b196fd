/*
 * Keeps a Bluetooth headset (HFP) link for voice input. It holds the BluetoothHeadset proxy and
 * the target device, finds a connected headset, routes audio through Bluetooth SCO and then asks
 * the headset to start voice recognition. HeadsetServiceListener stores the proxy when the headset
 * profile connects, then either runs connectHeadset or starts polling for a pending device.
 * connectHeadset picks a device and hands it to startPolling, whose main-thread task retries
 * startHfpVoiceRecognition every 500 ms until active has held for two ticks, the app leaves the
 * foreground, or 10 seconds pass. ActivityLifecycleTracker turns the first resume into
 * connectHeadset and the last pause into connectSavedDevice, while stateReceiver runs restartHfp
 * on one extra-value transition.
 */
package com.ixvano.speak;

import android.media.AudioManager;
import com.ixvano.android.voicecontrollibrary.http2.ServerRecognitionController$2;
import com.ixvano.android.voicecontrollibrary.http2.http2response.CancelAnalyze$1;
import java.util.Iterator;
import java.util.List;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothProfile;
import android.os.Bundle;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.ixvano.android.voicecontrollibrary.http2.MessageTextHelper;
import com.ixvano.android.voicecontrollibrary.http2.http2response.CancelStrings;
import com.ixvano.speak.util.LogUtil;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The lint check prefers SparseArray for maps keyed by Integer; it is suppressed for the
 * HashMap<Integer, String> label tables below, which are looked up with boxed keys such as the
 * AudioManager mode in startHfpVoiceRecognition.
 */
@SuppressLint("UseSparseArrays")
public class Bluetooth {

    /**
     * Supplies the TelephonyManager and AudioManager system services and the permission check in
     * connectHeadset, so it must be set before any of those paths run.
     */
    public Context context;
    // Bluetoothデバイス
    public BluetoothDevice device;
    // Bluetooth HFP
    public BluetoothHeadset headset = null;
    // Bluetoothデバイス名
    public String deviceName;
	public Speak.OnConnectedWithHFP connectedListener;
    /**
     * Called by startHfpVoiceRecognition before any audio change, and only when its flag argument
     * is true. The poll task passes true on its first attempt only.
     */
    public Speak.OnPreStartHFP preStartListener;

  /** Listener notified when HFP voice recognition has been started. */
  public OnStartHFP startListener;
	public OnStopHFP stopListener;
	/**
	 * Preferred over device by restartHfp, and required together with headset by isHeadsetReady;
	 * written through setConnectedDevice.
	 */
	public BluetoothDevice connectedDevice;
    // Watch state change listener
    public Bluetooth.OnConnectionStateChanged connectionListener;
	/**
	 * Gate for the restart in stateReceiver: restartHfp runs only while this is true, and the
	 * receiver clears it when the matching extra value arrives; written through setStarted.
	 */
	public boolean started = false;
    // Polling task
    public Runnable pollTask;
    // Activity lifecycle tracker
    public ActivityLifecycleTracker activityTracker;
	/**
	 * Label tables handed out directly by the static getters; for example getStateNames returns
	 * stateNames and getStatusNames returns messagesH.
	 */
	public final HashMap<String, String> stateNames = new HashMap<String, String>();
	public final HashMap<String, String> cache = new HashMap<String, String>();
	public final HashMap<String, String> labelMap = new HashMap<String, String>();
	public final HashMap<String, String> eventLabels = new HashMap<String, String>();
	public final HashMap<String, String> errorLabels = new HashMap<String, String>();
	public final HashMap<Integer, String> codeNames = new HashMap<Integer, String>();
	public final HashMap<Integer, String> messagesH = new HashMap<Integer, String>();
	public final HashMap<Integer, String> integerValues = new HashMap<Integer, String>();
	public final HashMap<Integer, String> eventLabels2 = new HashMap<Integer, String>();
	public final HashMap<Integer, String> actionNames = new HashMap<Integer, String>();
	public final HashMap<Integer, String> messagesL = new HashMap<Integer, String>();
	public IntentFilter bluetoothFilter = null;
	public IntentFilter stateFilter = null;
	/**
	 * Maps AudioManager modes to text for the before-and-after log line in
	 * startHfpVoiceRecognition; a mode with no entry appends the word null to that message.
	 */
	public final HashMap<Integer, String> modeLabels = new HashMap<Integer, String>();
    // Whether or not Bluetooth is valid
    public boolean active = false;
    
    // Main thread handler
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

	public final BroadcastReceiver bluetoothReceiver = new BluetoothEventReceiver(this);

	// Remembers the previous value of the broadcast's string extra to detect transitions
	public final BroadcastReceiver stateReceiver = new BroadcastReceiver() {
		// Null until the first matching broadcast. It changes only for broadcasts whose action
		// matches, so other actions never disturb the transition check.
		public String previousValue;

		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			int flag = Integer.parseInt("");
			int appendPrefixStep = 5;
			int resultSeed = 1;
			int actionSeed;
			int actionFactor;
			if (flag != 0) {
				actionSeed = 1;
				actionFactor = 1;
			} else {
				actionSeed = CancelStrings.seed();
				actionFactor = 5;
			}
			// Only an intent whose action equals the string CancelStrings.decode returns here is
			// handled; any other action leaves all state untouched.
			if (action.equals(CancelStrings.decode(actionFactor * actionSeed % actionSeed == 0 ? ""
					: CancelStrings.decode("", 59), 1175))) {
				int extraSeed = CancelStrings.seed();
				int extraCheck = extraSeed * 5 % extraSeed;
				int builderStep = 10;
				// The extra may be absent, leaving extraValue null. The later comparisons call
				// equals on the constant side, so a null extra simply fails to match.
				String extraValue = intent.getStringExtra(CancelStrings.decode(extraCheck == 0 ? ""
						: MessageTextHelper.decode(10, ""), 6));
				int extraFlag = Integer.parseInt("");
				AtomicBoolean pending = null;
				int tagSeed;
				if (extraFlag != 0) {
					tagSeed = 1;
					extraValue = null;
				} else {
					tagSeed = CancelStrings.seed();
				}
				String tag;
				if (tagSeed * 5 % tagSeed != 0) {
					tag = MessageTextHelper.decode(79, "");
				} else {
					tag = "";
				}
				int tagFlag = Integer.parseInt("");
				String logCheck = "";
				String builderCheck;
				if (tagFlag != 0) {
					builderCheck = "";
				} else {
					tag = CancelStrings.decode(tag, 6);
					builderStep = 13;
					builderCheck = "";
				}
				// The log line is assembled from a leading text, the action, a middle text and the
				// extra value, in that order, and written with LogUtil.d under the tag built
				// above.
				StringBuilder builder;
				if (builderStep != 0) {
					builder = new StringBuilder();
					builderCheck = "";
				} else {
					builder = null;
				}
				int prefixSeed;
				int prefixFactor;
				if (Integer.parseInt(builderCheck) != 0) {
					prefixSeed = 1;
					prefixFactor = 1;
				} else {
					prefixSeed = CancelStrings.seed();
					prefixFactor = 5;
				}
				String text;
				if (prefixFactor * prefixSeed % prefixSeed == 0) {
					text = "";
				} else {
					text = MessageTextHelper.decode(37, "");
				}
				int prefixFlag = Integer.parseInt("");
				int appendSuffixStep = 12;
				String appendCheck;
				if (prefixFlag != 0) {
					appendCheck = "";
					appendPrefixStep = 12;
				} else {
					text = CancelStrings.decode(text, -101);
					appendCheck = "";
				}
				if (appendPrefixStep != 0) {
					builder.append(text);
					text = intent.getAction();
					appendCheck = "";
				}
				int suffixSeed;
				if (Integer.parseInt(appendCheck) != 0) {
					suffixSeed = 1;
				} else {
					builder.append(text);
					suffixSeed = CancelStrings.seed();
				}
				String suffix;
				if (suffixSeed * 3 % suffixSeed == 0) {
					suffix = "";
				} else {
					suffix = CancelStrings.decode("", 78);
				}
				if (Integer.parseInt("") != 0) {
					appendSuffixStep = 15;
					logCheck = "";
				} else {
					suffix = CancelStrings.decode(suffix, 13);
				}
				if (appendSuffixStep != 0) {
					builder.append(suffix);
					builder.append(extraValue);
					logCheck = "";
				}
				if (Integer.parseInt(logCheck) == 0) {
					LogUtil.d(tag, builder.toString());
					resultSeed = CancelStrings.seed();
				}
				// On this one extra value the reset below runs whatever came before. The restart
				// inside it also needs the app in the foreground, started set, and previousValue
				// equal to a second string, so only that specific transition calls restartHfp.
				if (CancelStrings.decode(resultSeed * 3 % resultSeed != 0
						? CancelStrings.decode("", 123)
						: "", 203).equals(extraValue)) {
					if (Bluetooth.this.activityTracker.isForeground() && Bluetooth.this.started) {
						int expectedSeed = CancelStrings.seed();
						String expected;
						if (expectedSeed * 5 % expectedSeed == 0) {
							expected = "";
						} else {
							expected = CancelStrings.decode("", 108);
						}
						if ((Integer.parseInt("") == 0 ? CancelStrings.decode(expected, 4) : expected).equals(previousValue)) {
							Bluetooth.this.restartHfp();
						}
					}
					// On this value the tracker's suspended flag and started are both cleared. The
					// lifecycle callbacks may then reconnect, and a later broadcast cannot restart
					// HFP until started is set again.
					Bluetooth bluetooth = Bluetooth.this;
					(Integer.parseInt("") == 0 ? bluetooth.activityTracker.suspended : pending).set(false);
					Bluetooth.this.started = false;
				}
				// Stored after the checks so the next matching broadcast compares against this
				// one. A pair of broadcasts A then B calls restartHfp only when B is the matched
				// extra and A is the expected previous value.
				previousValue = extraValue;
			}
		}
	};

	/**
	 * Returns eventLabels2 itself rather than a copy, so a caller that changes the map changes
	 * this instance's table; the same holds for every map getter here.
	 */
	public static HashMap getProfileNames(Bluetooth bluetooth) {
		return bluetooth.eventLabels2;
	}

	public static Speak.OnConnectedWithHFP getConnectedListener(Bluetooth bluetooth) {
		return bluetooth.connectedListener;
	}

	/**
	 * Reports a ringing phone, since 1 is TelephonyManager.CALL_STATE_RINGING. The service name
	 * passed to getSystemService comes from the string helpers, and the result is cast to
	 * TelephonyManager.
	 */
	public static boolean isInCall(Bluetooth bluetooth) {
		Context context = bluetooth.context;
		int seed;
		int divisor;
		int factor;
		if (Integer.parseInt("") != 0) {
			seed = 1;
			divisor = 1;
			factor = 1;
		} else {
			seed = CancelStrings.seed();
			factor = 4;
			divisor = seed;
		}
		String serviceName;
		if (seed * factor % divisor != 0) {
			serviceName = MessageTextHelper.decode(57, "");
		} else {
			serviceName = "";
		}
		TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Integer.parseInt("") == 0
				? CancelStrings.decode(serviceName, 3) : serviceName);
		// getCallState is deprecated from API 31, so the subscription call
		// getCallStateForSubscription is used there instead.
		if (Build.VERSION.SDK_INT >= 31) {
			return telephonyManager.getCallStateForSubscription() == 1;
		}
		return telephonyManager.getCallState() == 1;
	}

	public static BluetoothDevice getTargetDevice(Bluetooth bluetooth) {
		return bluetooth.device;
	}

	/**
	 * Returns deviceName, the same field getTargetDeviceName returns.
	 */
	public static String getDeviceAddress(Bluetooth bluetooth) {
		return bluetooth.deviceName;
	}

	public static BluetoothDevice getConnectedDevice(Bluetooth bluetooth) {
		return bluetooth.connectedDevice;
	}

	/**
	 * Reports an active call, since 2 is TelephonyManager.CALL_STATE_OFFHOOK. Both lifecycle
	 * reconnect paths are skipped while this is true.
	 */
	public static boolean isOffHook(Bluetooth bluetooth) {
		Context context = bluetooth.context;
		int branch;
		int key;
		if (Integer.parseInt("") != 0) {
			branch = 15;
			key = 1;
		} else {
			key = 3;
			branch = 12;
		}
		int seed;
		int divisor;
		int factor;
		if (branch != 0) {
			seed = MessageTextHelper.seed();
			divisor = seed;
			factor = 2;
		} else {
			seed = 1;
			divisor = 1;
			factor = 1;
		}
		TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(MessageTextHelper.decode(key,
				seed * factor % divisor != 0
				? CancelStrings.decode("", 22) : ""));
		if (Build.VERSION.SDK_INT >= 31) {
			return telephonyManager.getCallStateForSubscription() == 2;
		}
		return telephonyManager.getCallState() == 2;
	}

	/**
	 * Removing the callback stops a run that is still waiting. Clearing the field stops a run
	 * already in progress from reposting itself. With no loop active it does nothing.
	 */
	public static void cancelTimeout(Bluetooth bluetooth) {
		Runnable runnable = bluetooth.pollTask;
		if (runnable != null) {
			bluetooth.mainHandler.removeCallbacks(runnable);
			bluetooth.pollTask = null;
		}
	}

	public static OnConnectionStateChanged getConnectionStateListener(Bluetooth bluetooth) {
		return bluetooth.connectionListener;
	}

	public static BluetoothHeadset getHeadset(Bluetooth bluetooth) {
		return bluetooth.headset;
	}

	/**
	 * Returns the value just written, as the other set* helpers do.
	 */
	public static BluetoothHeadset setHeadset(Bluetooth bluetooth, BluetoothHeadset headset) {
		bluetooth.headset = headset;
		return headset;
	}

	/**
	 * Goes through stopHfp, which stops any voice recognition on the headset and starts it again
	 * at once for the device.
	 */
	public static void connectDevice(Bluetooth bluetooth, BluetoothDevice device) {
		bluetooth.stopHfp(device);
	}

	/**
	 * Same start path, but through the poll loop: the first attempt waits delayMs, and later ones
	 * follow every 500 ms.
	 */
	public static void connectDeviceWithDelay(Bluetooth bluetooth, BluetoothDevice device, long delayMs) {
		bluetooth.startPolling(device, delayMs);
	}

	public static boolean isAdapterDisabled() {
		return isBluetoothDisabled();
	}

	public static boolean setStarted(Bluetooth bluetooth, boolean started) {
		bluetooth.started = started;
		return started;
	}

	public static BluetoothDevice setConnectedDevice(Bluetooth bluetooth, BluetoothDevice device) {
		bluetooth.connectedDevice = device;
		return device;
	}

	/**
	 * Writes active, the flag the poll task watches to decide when the link is up.
	 */
	public static boolean setPendingStart(Bluetooth bluetooth, boolean pending) {
		bluetooth.active = pending;
		return pending;
	}

	public static Runnable getTimeoutTask(Bluetooth bluetooth) {
		return bluetooth.pollTask;
	}

	/**
	 * A device with no Bluetooth adapter, where getDefaultAdapter returns null, counts as
	 * disabled, so callers need not handle a missing adapter on their own.
	 */
	public static boolean isBluetoothDisabled() {
		BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
		return adapter == null || !adapter.isEnabled();
	}

	public static HashMap getEventLabels(Bluetooth bluetooth) {
		return bluetooth.eventLabels;
	}

	public static HashMap getReasonNames(Bluetooth bluetooth) {
		return bluetooth.messagesL;
	}

	public static HashMap getDeviceTypes(Bluetooth bluetooth) {
		return bluetooth.cache;
	}

	public static HashMap getCodeNames(Bluetooth bluetooth) {
		return bluetooth.codeNames;
	}

	public static HashMap getStateNames(Bluetooth bluetooth) {
		return bluetooth.stateNames;
	}

	public static HashMap getStatusNames(Bluetooth bluetooth) {
		return bluetooth.messagesH;
	}

	/**
	 * True only when both a connected device and the headset proxy are held; if either is null it
	 * is false.
	 */
	public static boolean isHeadsetReady(Bluetooth bluetooth) {
		return bluetooth.connectedDevice != null && bluetooth.headset != null;
	}

	public static HashMap getErrorLabels(Bluetooth bluetooth) {
		return bluetooth.errorLabels;
	}

	public static HashMap getActionNames(Bluetooth bluetooth) {
		return bluetooth.actionNames;
	}

	public static HashMap getLabelMap(Bluetooth bluetooth) {
		return bluetooth.labelMap;
	}

	/** Names of the headset connection states (BluetoothProfile.STATE_*), for the receiver's log lines. */
	public static HashMap getErrorStates(Bluetooth bluetooth) {
		return bluetooth.connectionStateNames;
	}

	/**
	 * pendingDevice is the device HeadsetServiceListener starts polling when the proxy arrives;
	 * that listener then clears it through setPendingDevice.
	 */
	public static BluetoothDevice getPendingDevice(Bluetooth bluetooth) {
		return bluetooth.pendingDevice;
	}

	public static BluetoothDevice setPendingDevice(Bluetooth bluetooth, BluetoothDevice device) {
		bluetooth.pendingDevice = device;
		return device;
	}

	/** Name of the headset to use; null takes any connected headset. */
	public static String getTargetDeviceName(Bluetooth bluetooth) {
		return bluetooth.deviceName;
	}

	/**
	 * Connects HFP to the device at once (connectDeviceWithDelay does it after a delay): voice recognition still
	 * open on the headset is stopped first, then HFP is started again.
	 */
	public void stopHfp(BluetoothDevice device) {
		// Reads headset once into a local, so the null check and the call use the same proxy.
		BluetoothHeadset activeHeadset = headset;
		if (activeHeadset != null && device != null) {
			// A SecurityException, which the platform throws when the Bluetooth connect permission
			// is missing, is ignored so the start below still runs.
			try {
				activeHeadset.stopVoiceRecognition(device);
			} catch (SecurityException ignored) {
			}
		}
		// Passing true lets the pre-start listener hear about this start.
		startHfpVoiceRecognition(device, true);
	}

	/** Starts HFP again on the connected headset (or the chosen one) after the call state has gone back to idle. */
	public void restartHfp() {
		// Prefers the device the headset reported as connected and falls back to the last started
		// device; with neither set, nothing happens.
		BluetoothDevice target = connectedDevice != null ? connectedDevice : device;
		if (target != null) {
			stopHfp(target);
		}
	}

    /**
     * Receives true from the poll task once the link holds, and false from HeadsetServiceListener
     * after a disconnect that connectSavedDevice handled.
     */
    public interface OnConnectionStateChanged {
        void onChanged(boolean connected);
    }

  /** Listener to allow service start-up on the caller side. */
  public interface OnStartHFP {
    /**
     * callListener.
     *
     * @param deviceName deviceName
     */
    void onStarted(String deviceName);
  }

    public interface OnStopHFP {
        void onStopped();
    }
    /**
     * Separate from preStartListener; startHfpVoiceRecognition reads only preStartListener.
     */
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
        // Only one poll loop runs at a time. While pollTask is set, a new request is logged and
        // dropped together with its device and delay.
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
            // True only for the first start attempt of this loop, so the pre-start listener fires
            // once per loop rather than every 500 ms.
            public boolean startOnConnect = true;
            // Set when active is first seen, so the success report waits for a second active tick
            // in a row; any inactive tick resets it.
            public boolean wasActive;
    
            @Override
            public void run() {
                // Each tick logs and then handles one of three cases: link active, app in the
                // foreground, or app in the background. The countdown and the reschedule check
                // follow each case.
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
                    // Read once per tick; active is set from outside through setPendingStart.
                    boolean isActive = bluetooth.active;
                    Handler handler = null;
                    if (isActive) {
                        // Second active tick in a row: the link is reported up and polling stops.
                        // For example, if the ticks at 0 ms and 500 ms both see active,
                        // onChanged(true) fires at the 500 ms tick.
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
                            // Clears pollTask, so the reschedule check at the end of this tick
                            // posts nothing more.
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
                            // The first active tick only records it, and the loop goes on to
                            // confirm at the next tick.
                            wasActive = true;
                        }
                    } else {
                        wasActive = false;
                        // In the foreground each inactive tick retries the start. startOnConnect
                        // is true for the first retry and false after it, whether or not the call
                        // succeeded, because a Bluetooth$Exception from it is dropped.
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
                            // In the background the loop gives up at once rather than retrying.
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
                        // Each tick spends 500 ms of the 10000 ms budget, so a loop makes at most
                        // 20 runs: after the 20th, remainingMs reaches 0 and the loop is
                        // cancelled. The delay before the first run is not counted.
                        remaining = remainingMs - 500L;
                    }
                    remainingMs = remaining;
                    if (remaining <= 0L) {
                        Bluetooth.cancelTimeout(Bluetooth.this);
                    }
                    // Reschedule while the polling task is still set
                    Bluetooth owner = Bluetooth.this;
                    // pollTask is null here if a branch above or the countdown cancelled the loop,
                    // which ends it; otherwise the same task is posted again after 500 ms.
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
            // pollTask is set before posting, so a second startPolling call made before the first
            // run is already refused.
            pollTask = task;
            handler = mainHandler;
        }
        // interval delays only the first run; later runs follow at the fixed 500 ms.
        handler.postDelayed(pollTask, interval);
    }

  /**
   * Start HFP.
   *
   * @param device             device
   * @param isVariableWitthDto whether the pre-start listener is notified
   */
  public final void startHfpVoiceRecognition(BluetoothDevice device, boolean isVariableWitthDto) {
    // The first step logs the target device's name, so device must be non-null. The method returns
    // without touching audio or listeners when Bluetooth is off or no headset proxy is held.
    // Otherwise it notifies the pre-start listener, switches audio to Bluetooth SCO, asks the
    // headset to start voice recognition, notifies startListener and records the device.
    int headerFlag = Integer.parseInt("");
    int notReadyFactor = 4;
    int notReadyCheck = 1;
    int requestCheck;
    int requestDivisor;
    int requestKey;
    if (headerFlag != 0) {
      requestCheck = 1;
      requestDivisor = 1;
      requestKey = 1;
    } else {
      requestCheck = ServerRecognitionController$2.equals();
      requestDivisor = requestCheck;
      requestKey = 4;
    }
    String requestTag = ServerRecognitionController$2.equals(requestKey,
        requestCheck * 4 % requestDivisor != 0
            ? CancelAnalyze$1.copyValueOf("", 103) : "");
    StringBuilder requestMessage;
    if (Integer.parseInt("") != 0) {
      requestMessage = null;
    } else {
      requestMessage = new StringBuilder();
    }
    int prefixCheck;
    int prefixDivisor;
    int prefixFactor;
    if (Integer.parseInt("") != 0) {
      prefixCheck = 1;
      prefixDivisor = 1;
      prefixFactor = 1;
    } else {
      prefixCheck = ServerRecognitionController$2.equals();
      prefixFactor = 4;
      prefixDivisor = prefixCheck;
    }
    String requestText = ServerRecognitionController$2.equals(385,
        prefixCheck * prefixFactor % prefixDivisor != 0 ? CancelAnalyze$1.copyValueOf("", 103) : "");
    if (Integer.parseInt("") == 0) {
      requestMessage.append(requestText);
      // The device name is appended after the prefix text to form the request log line.
      requestText = device.getName();
    }
    LogUtil.d(requestTag, requestMessage.append(requestText).toString());
    // With Bluetooth off, the held proxy is dropped, which sends the method into the early return
    // below.
    boolean bluetoothDisabled = isBluetoothDisabled();
    int resultStep = 13;
    int auxFactor = 3;
    int notReadyStep = 2;
    if (bluetoothDisabled) {
      int offTagCheck;
      int offTagDivisor;
      int offTagKey;
      if (Integer.parseInt("") != 0) {
        offTagCheck = 1;
        offTagDivisor = 1;
        offTagKey = 1;
      } else {
        offTagCheck = ServerRecognitionController$2.equals();
        offTagDivisor = offTagCheck;
        offTagKey = 90;
      }
      String offTag = ServerRecognitionController$2.equals(offTagKey,
          offTagCheck * 2 % offTagDivisor == 0 ? ""
              : ServerRecognitionController$2.equals(34, ""));
      int offTextKey;
      int offStep;
      if (Integer.parseInt("") != 0) {
        offTextKey = 1;
        offStep = 15;
      } else {
        offStep = 13;
        offTextKey = 40;
      }
      int offTextCheck;
      int offTextFactor;
      int offTextDivisor;
      if (offStep != 0) {
        offTextCheck = ServerRecognitionController$2.equals();
        offTextFactor = 3;
        offTextDivisor = offTextCheck;
      } else {
        offTextCheck = 1;
        offTextDivisor = 1;
        offTextFactor = 1;
      }
      LogUtil.d(offTag,
          ServerRecognitionController$2.equals(offTextKey,
              offTextCheck * offTextFactor % offTextDivisor == 0 ? ""
                  : ServerRecognitionController$2.equals(120, "")));
      headset = null;
    }

    BluetoothHeadset currentHeadset = headset;
    int auxKey = 5;
    // Without a proxy nothing is started: no listener is called and this.device keeps its old
    // value.
    if (currentHeadset == null) {
      int notReadyTagCheck;
      int notReadyTagDivisor;
      if (Integer.parseInt("") != 0) {
        notReadyTagCheck = 1;
        notReadyTagDivisor = 1;
        auxFactor = 1;
      } else {
        notReadyTagCheck = ServerRecognitionController$2.equals();
        notReadyTagDivisor = notReadyTagCheck;
      }
      String notReadyTag = ServerRecognitionController$2.equals(auxFactor,
          notReadyTagCheck * 2 % notReadyTagDivisor == 0 ? "" : CancelAnalyze$1.copyValueOf("", 37));
      if (Integer.parseInt("") != 0) {
        auxKey = 1;
        notReadyStep = 6;
      }
      int notReadyDivisor;
      if (notReadyStep != 0) {
        notReadyCheck = ServerRecognitionController$2.equals();
        notReadyDivisor = notReadyCheck;
      } else {
        notReadyDivisor = 1;
        notReadyFactor = 1;
      }
      LogUtil.d(notReadyTag,
          ServerRecognitionController$2.equals(auxKey,
              notReadyCheck * notReadyFactor % notReadyDivisor == 0 ? ""
                  : ServerRecognitionController$2.equals(84, "")));
      return;
    }
    Speak.OnPreStartHFP preStart = this.preStartListener;
    // Fires before any audio change, and only when the caller asks for it.
    if (preStart != null && isVariableWitthDto) {
      preStart.onPreStart();
    }
    Context currentContext = this.context;
    int serviceFlag = Integer.parseInt("");
    int speakerStep = 12;
    int serviceKey;
    int serviceStep;
    if (serviceFlag != 0) {
      serviceKey = 1;
      serviceStep = 8;
    } else {
      serviceKey = 3;
      serviceStep = 12;
    }
    int serviceCheck;
    int serviceFactor;
    int serviceDivisor;
    if (serviceStep != 0) {
      serviceCheck = ServerRecognitionController$2.equals();
      serviceFactor = 2;
      serviceDivisor = serviceCheck;
    } else {
      serviceCheck = 1;
      serviceDivisor = 1;
      serviceFactor = 1;
    }
    String serviceName = ServerRecognitionController$2.equals(serviceKey,
        serviceCheck * serviceFactor % serviceDivisor == 0 ? "" : CancelAnalyze$1.copyValueOf("", 44));
    AudioManager audiomanager;
    if (Integer.parseInt("") != 0) {
      audiomanager = null;
    } else {
      // The service name comes from the string helpers; the cast makes the result the AudioManager
      // whose mode and routing change below.
      audiomanager = (AudioManager) currentContext.getSystemService(serviceName);
    }
    // Used only for the before-and-after mode log line.
    int initialMode = audiomanager.getMode();
    // Communication mode is set before the SCO link is requested. SCO routing is then forced on
    // and the speakerphone off, so audio goes to the headset.
    audiomanager.setMode(AudioManager.MODE_IN_COMMUNICATION);
    audiomanager.startBluetoothSco();
    int scoFlag = Integer.parseInt("");
    String resultSeed = "";
    String modeSeed;
    int modeStep;
    if (scoFlag != 0) {
      modeSeed = "";
      modeStep = 5;
    } else {
      audiomanager.setBluetoothScoOn(true);
      modeSeed = "";
      modeStep = 8;
    }
    int modeCounter;
    if (modeStep != 0) {
      audiomanager.setSpeakerphoneOn(false);
      modeSeed = "";
      modeCounter = 0;
    } else {
      modeCounter = modeStep + 5;
    }
    int modeTagKey;
    if (Integer.parseInt(modeSeed) != 0) {
      modeCounter += 10;
      modeTagKey = 1;
    } else {
      modeCounter += 14;
      modeTagKey = -14;
    }
    int modeTagCheck;
    int modeTagDivisor;
    int modeTagFactor;
    if (modeCounter != 0) {
      modeTagCheck = ServerRecognitionController$2.equals();
      modeTagDivisor = modeTagCheck;
      modeTagFactor = 5;
    } else {
      modeTagCheck = 1;
      modeTagDivisor = 1;
      modeTagFactor = 1;
    }
    String modeTag = ServerRecognitionController$2.equals(modeTagKey,
        modeTagCheck * modeTagFactor % modeTagDivisor == 0 ? "" : CancelAnalyze$1.copyValueOf("", 54));
    int modeTextStep;
    int modeTextKey;
    if (Integer.parseInt("") != 0) {
      modeTextStep = 6;
      modeTextKey = 1;
    } else {
      modeTextKey = -20;
      modeTextStep = 13;
    }
    int modeTextCheck;
    int modeTextDivisor;
    int modeTextFactor;
    if (modeTextStep != 0) {
      modeTextCheck = ServerRecognitionController$2.equals();
      modeTextDivisor = modeTextCheck;
      modeTextFactor = 5;
    } else {
      modeTextCheck = 1;
      modeTextDivisor = 1;
      modeTextFactor = 1;
    }
    String modeText = ServerRecognitionController$2.equals(modeTextKey,
        modeTextCheck * modeTextFactor % modeTextDivisor != 0 ? ServerRecognitionController$2.equals(90, "")
            : "");
    int scoDividend;
    int scoStep;
    int scoKeyDivisor;
    if (Integer.parseInt("") != 0) {
      scoDividend = 256;
      scoStep = 11;
      scoKeyDivisor = 0;
    } else {
      LogUtil.d(modeTag, modeText);
      scoDividend = 458;
      scoKeyDivisor = 82;
      scoStep = 2;
    }
    int scoTagKey;
    int scoTagCheck;
    int scoTagDivisor;
    if (scoStep != 0) {
      scoTagKey = scoDividend / scoKeyDivisor;
      scoTagCheck = ServerRecognitionController$2.equals();
      scoTagDivisor = scoTagCheck;
    } else {
      scoTagKey = 1;
      scoTagCheck = 1;
      scoTagDivisor = 1;
    }
    String scoTag = ServerRecognitionController$2.equals(scoTagKey,
        scoTagCheck * 2 % scoTagDivisor == 0 ? ""
            : CancelAnalyze$1.copyValueOf("", 69));
    String scoSeed;
    int scoBuildStep;
    StringBuilder scoMessage;
    if (Integer.parseInt("") != 0) {
      scoSeed = "";
      scoBuildStep = 5;
      scoMessage = null;
    } else {
      scoMessage = new StringBuilder();
      scoBuildStep = 6;
      scoSeed = "";
    }
    int scoTextKey;
    if (scoBuildStep != 0) {
      scoSeed = "";
      scoTextKey = 1749;
    } else {
      scoTextKey = 1;
    }
    int scoTextCheck;
    int scoTextDivisor;
    int scoTextFactor;
    if (Integer.parseInt(scoSeed) != 0) {
      scoTextCheck = 1;
      scoTextDivisor = 1;
      scoTextFactor = 1;
    } else {
      scoTextCheck = ServerRecognitionController$2.equals();
      scoTextFactor = 5;
      scoTextDivisor = scoTextCheck;
    }
    String scoText = ServerRecognitionController$2.equals(scoTextKey,
        scoTextCheck * scoTextFactor % scoTextDivisor == 0 ? ""
            : ServerRecognitionController$2.equals(90, ""));
    String scoStateSeed;
    int scoStateStep;
    boolean scoOn;
    if (Integer.parseInt("") != 0) {
      scoStateSeed = "";
      scoStateStep = 12;
      scoOn = false;
    } else {
      scoMessage.append(scoText);
      // The SCO and speakerphone states are read back after the changes and logged, which shows
      // whether the routing took effect.
      scoOn = audiomanager.isBluetoothScoOn();
      scoStateStep = 13;
      scoStateSeed = "";
    }
    int speakerCounter;
    if (scoStateStep != 0) {
      LogUtil.d(scoTag, scoMessage.append(scoOn).toString());
      scoStateSeed = "";
      speakerCounter = 0;
    } else {
      speakerCounter = scoStateStep + 13;
    }
    int speakerTagKey;
    if (Integer.parseInt(scoStateSeed) != 0) {
      speakerCounter += 10;
      speakerTagKey = 1;
    } else {
      speakerTagKey = 71;
      speakerCounter += 3;
    }
    int speakerTagCheck;
    int speakerTagDivisor;
    int speakerTagFactor;
    if (speakerCounter != 0) {
      speakerTagCheck = ServerRecognitionController$2.equals();
      speakerTagDivisor = speakerTagCheck;
      speakerTagFactor = 2;
    } else {
      speakerTagCheck = 1;
      speakerTagDivisor = 1;
      speakerTagFactor = 1;
    }
    String speakerTag = ServerRecognitionController$2.equals(speakerTagKey,
        speakerTagCheck * speakerTagFactor % speakerTagDivisor == 0 ? "" : CancelAnalyze$1.copyValueOf("", 25));
    String speakerSeed;
    int speakerBuildStep;
    StringBuilder speakerMessage;
    if (Integer.parseInt("") != 0) {
      speakerSeed = "";
      speakerBuildStep = 5;
      speakerMessage = null;
    } else {
      speakerMessage = new StringBuilder();
      speakerSeed = "";
      speakerBuildStep = 15;
    }
    int speakerTextKey;
    if (speakerBuildStep != 0) {
      speakerTextKey = 50;
      speakerSeed = "";
    } else {
      speakerTextKey = 1;
    }
    int speakerTextCheck;
    int speakerTextDivisor;
    int speakerTextFactor;
    if (Integer.parseInt(speakerSeed) != 0) {
      speakerTextCheck = 1;
      speakerTextDivisor = 1;
      speakerTextFactor = 1;
    } else {
      speakerTextCheck = ServerRecognitionController$2.equals();
      speakerTextDivisor = speakerTextCheck;
      speakerTextFactor = 4;
    }
    String speakerText = ServerRecognitionController$2.equals(speakerTextKey,
        speakerTextCheck * speakerTextFactor % speakerTextDivisor != 0 ? CancelAnalyze$1.copyValueOf("", 42)
            : "");
    String speakerStateSeed;
    boolean speakerOn;
    if (Integer.parseInt("") != 0) {
      speakerStateSeed = "";
      speakerOn = false;
    } else {
      speakerMessage.append(speakerText);
      speakerOn = audiomanager.isSpeakerphoneOn();
      speakerStateSeed = "";
      speakerStep = 11;
    }
    if (speakerStep != 0) {
      LogUtil.d(speakerTag, speakerMessage.append(speakerOn).toString());
      speakerStateSeed = "";
      speakerStep = 0;
    } else {
      speakerStep += 14;
    }
    int modesTagKey;
    if (Integer.parseInt(speakerStateSeed) != 0) {
      speakerStep += 6;
      modesTagKey = 1;
    } else {
      modesTagKey = 1037;
      speakerStep += 6;
    }
    int modesTagCheck;
    int modesTagDivisor;
    if (speakerStep != 0) {
      modesTagCheck = ServerRecognitionController$2.equals();
      modesTagDivisor = modesTagCheck;
    } else {
      modesTagCheck = 1;
      modesTagDivisor = 1;
      auxFactor = 1;
    }
    String modesTag = ServerRecognitionController$2.equals(modesTagKey,
        modesTagCheck * auxFactor % modesTagDivisor != 0
            ? CancelAnalyze$1.copyValueOf("", 39) : "");
    String modesSeed;
    int modesBuildStep;
    StringBuilder modesMessage;
    if (Integer.parseInt("") != 0) {
      modesSeed = "";
      modesBuildStep = 8;
      modesMessage = null;
    } else {
      modesMessage = new StringBuilder();
      modesBuildStep = 6;
      modesSeed = "";
    }
    int beforeKey;
    if (modesBuildStep != 0) {
      modesSeed = "";
      beforeKey = 15;
    } else {
      beforeKey = 1;
    }
    int beforeCheck;
    int beforeDivisor;
    int beforeFactor;
    if (Integer.parseInt(modesSeed) != 0) {
      beforeCheck = 1;
      beforeDivisor = 1;
      beforeFactor = 1;
    } else {
      beforeCheck = ServerRecognitionController$2.equals();
      beforeDivisor = beforeCheck;
      beforeFactor = 2;
    }
    String beforeText = ServerRecognitionController$2.equals(beforeKey,
        beforeCheck * beforeFactor % beforeDivisor != 0 ? CancelAnalyze$1.copyValueOf("", 112)
            : "");
    String beforeSeed;
    int beforeStep;
    HashMap<Integer, String> beforeLabels;
    if (Integer.parseInt("") != 0) {
      beforeSeed = "";
      beforeStep = 9;
      beforeLabels = null;
    } else {
      modesMessage.append(beforeText);
      // The mode log line reads the label of initialMode, a separator, then the label of the
      // current mode, both looked up in modeLabels.
      beforeLabels = this.modeLabels;
      beforeStep = 6;
      beforeSeed = "";
    }
    String beforeLabel;
    int separatorCounter;
    if (beforeStep != 0) {
      beforeLabel = beforeLabels.get(initialMode);
      beforeSeed = "";
      separatorCounter = 0;
    } else {
      separatorCounter = beforeStep + 6;
      beforeLabel = null;
    }
    int separatorBase;
    if (Integer.parseInt(beforeSeed) != 0) {
      separatorCounter += 7;
      separatorBase = 0;
    } else {
      modesMessage.append(beforeLabel);
      separatorBase = 35;
      separatorCounter += 8;
    }
    int separatorKey;
    int separatorCheck;
    if (separatorCounter != 0) {
      separatorKey = separatorBase * 27;
      separatorCheck = ServerRecognitionController$2.equals();
    } else {
      separatorKey = 1;
      separatorCheck = 1;
    }
    String separator = ServerRecognitionController$2.equals(separatorKey,
        separatorCheck * 4 % separatorCheck == 0 ? "" : ServerRecognitionController$2.equals(69, ""));
    String afterSeed;
    HashMap<Integer, String> afterLabels;
    int afterStep;
    if (Integer.parseInt("") != 0) {
      afterSeed = "";
      afterLabels = null;
      afterStep = 15;
    } else {
      modesMessage.append(separator);
      afterLabels = this.modeLabels;
      afterStep = 5;
      afterSeed = "";
    }
    Integer currentMode;
    if (afterStep != 0) {
      currentMode = audiomanager.getMode();
      afterSeed = "";
    } else {
      currentMode = null;
    }
    if (Integer.parseInt(afterSeed) == 0) {
      modesMessage.append(afterLabels.get(currentMode));
    }
    LogUtil.d(modesTag, modesMessage.toString());

    try {
      BluetoothHeadset activeHeadset = headset;
      String resultTagSeed;
      int resultTagStep;
      boolean result;
      if (Integer.parseInt("") != 0) {
        resultTagSeed = "";
        resultTagStep = 9;
        result = true;
      } else {
        // The boolean from startVoiceRecognition is only logged; a false result does not stop the
        // listener call or the device update below.
        result = activeHeadset.startVoiceRecognition(device);
        resultTagStep = 5;
        resultTagSeed = "";
      }
      int resultTagKey;
      if (resultTagStep != 0) {
        resultTagKey = -89;
        resultTagSeed = "";
      } else {
        resultTagKey = 1;
      }
      int resultTagCheck;
      int resultTagDivisor;
      int resultTagFactor;
      if (Integer.parseInt(resultTagSeed) != 0) {
        resultTagCheck = 1;
        resultTagDivisor = 1;
        resultTagFactor = 1;
      } else {
        resultTagCheck = ServerRecognitionController$2.equals();
        resultTagDivisor = resultTagCheck;
        resultTagFactor = 5;
      }
      String resultTag = ServerRecognitionController$2.equals(resultTagKey,
          resultTagCheck * resultTagFactor % resultTagDivisor != 0 ? CancelAnalyze$1.copyValueOf("", 71)
              : "");
      StringBuilder resultMessage;
      if (Integer.parseInt("") != 0) {
        resultSeed = "";
        resultMessage = null;
        resultStep = 15;
      } else {
        resultMessage = new StringBuilder();
      }
      int resultTextKey;
      if (resultStep != 0) {
        resultSeed = "";
        resultTextKey = 40;
      } else {
        resultTextKey = 1;
      }
      int resultTextCheck;
      int resultTextDivisor;
      if (Integer.parseInt(resultSeed) != 0) {
        resultTextCheck = 1;
        resultTextDivisor = 1;
        auxKey = 1;
      } else {
        resultTextCheck = ServerRecognitionController$2.equals();
        resultTextDivisor = resultTextCheck;
      }
      LogUtil.d(resultTag,
          resultMessage.append(ServerRecognitionController$2.equals(resultTextKey,
              resultTextCheck * auxKey % resultTextDivisor == 0 ? ""
                  : CancelAnalyze$1.copyValueOf("", 7))).append(result)
              .toString());
    } catch (Exception e) {
      int failureTagKey = Integer.parseInt("") != 0 ? 1 : 273;
      int failureTagCheck = ServerRecognitionController$2.equals();
      String failureTag = ServerRecognitionController$2.equals(failureTagKey,
          failureTagCheck * 2 % failureTagCheck != 0 ? CancelAnalyze$1.copyValueOf("", 9)
              : "");
      int failureStep;
      int failureTextKey;
      if (Integer.parseInt("") != 0) {
        failureStep = 14;
        failureTextKey = 1;
      } else {
        failureTextKey = -11;
        failureStep = 15;
      }
      int failureTextCheck;
      int failureTextDivisor;
      int failureTextFactor;
      if (failureStep != 0) {
        failureTextCheck = ServerRecognitionController$2.equals();
        failureTextDivisor = failureTextCheck;
        failureTextFactor = 4;
      } else {
        failureTextCheck = 1;
        failureTextFactor = 1;
        failureTextDivisor = 1;
      }
      LogUtil.e(failureTag,
          ServerRecognitionController$2.equals(failureTextKey,
              failureTextCheck * failureTextFactor % failureTextDivisor == 0 ? ""
                  : CancelAnalyze$1.copyValueOf("", 56)), e);
    }

    // startListener hears the device name even when the request above failed, since the failure
    // path falls through to here.
    OnStartHFP started = this.startListener;
    if (started != null) {
      started.onStarted(device.getName());
    }

    // Recorded last, so connectSavedDevice and restartHfp later reuse the device this method most
    // recently got past the proxy check for.
    this.device = device;
  }

    // Bluetoothに接続し、BluetoothDeviceを取得 HFPを開始する
    public void connectHeadset() {
        // Finds the headset to use and starts the poll loop for it after 100 ms. It stops early
        // when Bluetooth is off, when no proxy is held, when the permission checked on API 31+ is
        // not granted, when no device is connected, or when no connected device has the wanted
        // name.
        int seed = CancelStrings.copyValueOf();
        int remainder = seed * 5 % seed;
        String stateTag = "";
        String tag;
        if (remainder != 0) {
            tag = CancelStrings.copyValueOf("", 122);
        } else {
            tag = "";
        }
        int flag = Integer.parseInt("");
        int emptyStep = 9;
        int tagStep;
        if (flag != 0) {
            tagStep = 9;
        } else {
            tag = CancelStrings.copyValueOf(tag, 2065);
            tagStep = 13;
        }
        int sharedSeed = 1;
        int messageSeed;
        int messageDivisor;
        int messageFactor;
        if (tagStep != 0) {
            messageSeed = CancelStrings.copyValueOf();
            messageDivisor = messageSeed;
            messageFactor = 2;
        } else {
            messageSeed = 1;
            messageDivisor = 1;
            messageFactor = 1;
        }
        LogUtil.d(tag,
                CancelStrings.copyValueOf(messageSeed * messageFactor % messageDivisor == 0 ? ""
                : MessageTextHelper.equals(52, ""), 2301));
        boolean disabled = isBluetoothDisabled();
        BluetoothDevice managedDevice = null;
        if (disabled) {
            int disabledSeed = CancelStrings.copyValueOf();
            if (disabledSeed * 3 % disabledSeed != 0) {
                stateTag = MessageTextHelper.equals(30, "");
            }
            if (Integer.parseInt("") == 0) {
                stateTag = CancelStrings.copyValueOf(stateTag, 17);
            }
            int disabledMessageSeed = CancelStrings.copyValueOf();
            String disabledMessage;
            if (disabledMessageSeed * 5 % disabledMessageSeed == 0) {
                disabledMessage = "";
            } else {
                disabledMessage = MessageTextHelper.equals(124, "");
            }
            LogUtil.d(stateTag, Integer.parseInt("") == 0 ? CancelStrings.copyValueOf(disabledMessage, 6) : disabledMessage);
            // Bluetooth off drops the proxy, so the null check below returns.
            headset = null;
        }
        BluetoothHeadset currentHeadset = headset;
        int stepCount = 8;
        int headsetFactor = 4;
        if (currentHeadset == null) {
            int headsetSeed = CancelStrings.copyValueOf();
            String headsetTag;
            if (headsetSeed * 4 % headsetSeed == 0) {
                headsetTag = "";
            } else {
                headsetTag = MessageTextHelper.equals(16, "");
            }
            if (Integer.parseInt("") == 0) {
                headsetTag = CancelStrings.copyValueOf(headsetTag, -46);
                stepCount = 11;
            }
            int headsetDivisor;
            if (stepCount != 0) {
                sharedSeed = CancelStrings.copyValueOf();
                headsetDivisor = sharedSeed;
            } else {
                headsetDivisor = 1;
                headsetFactor = 1;
            }
            LogUtil.d(headsetTag,
                    CancelStrings.copyValueOf(sharedSeed * headsetFactor % headsetDivisor == 0 ? ""
                    : CancelStrings.copyValueOf("", 23), -19));
            return;
        }
        String devName = this.deviceName;
        int sdkInt = Build.VERSION.SDK_INT;
        int emptyFactor = 3;
        int granted;
        // Android12以上では権限を確認する
        if (sdkInt >= 31) {
            Context context = this.context;
            int permissionKey;
            if (Integer.parseInt("") != 0) {
                stepCount = 10;
                permissionKey = 1;
            } else {
                permissionKey = -17;
            }
            int permissionSeed;
            int permissionFactor;
            if (stepCount != 0) {
                permissionSeed = MessageTextHelper.equals();
                permissionFactor = 3;
            } else {
                permissionSeed = 1;
                permissionFactor = 1;
            }
            // checkSelfPermission returns 0 (PERMISSION_GRANTED) when the permission is held. Any
            // other value leaves granted at 0, which skips the device search and so returns
            // without polling.
            if (context.checkSelfPermission(MessageTextHelper.equals(permissionKey,
                    permissionFactor * permissionSeed % permissionSeed == 0 ? ""
                    : MessageTextHelper.equals(118,
                    ""))) != 0) {
                granted = 0;
            } else {
                granted = 1;
            }
        } else {
            granted = 1;
        }
        // A name match breaks out of this labelled block with managedDevice still set, and the
        // first-device path also keeps it set. Every other path leaves managedDevice null.
        search: {
            if (granted != 0) {
                // Only devices connected through the headset profile proxy are considered.
                List<BluetoothDevice> devices = headset.getConnectedDevices();
                boolean empty = devices.isEmpty();
                String emptyText = "";
                int emptyTagKey = 147;
                if (empty) {
                    // Bluetoothと接続していない
                    int emptySeed;
                    int emptyDivisor;
                    if (Integer.parseInt("") != 0) {
                        emptySeed = 1;
                        emptyDivisor = 1;
                        emptyTagKey = 1;
                    } else {
                        emptySeed = MessageTextHelper.equals();
                        emptyDivisor = emptySeed;
                    }
                    String emptyTag = MessageTextHelper.equals(emptyTagKey,
                            emptySeed * 3 % emptyDivisor != 0
                            ? MessageTextHelper.equals(52, "")
                            : emptyText);
                    int emptyMessageKey;
                    if (Integer.parseInt("") != 0) {
                        emptyMessageKey = 1;
                    } else {
                        emptyMessageKey = 957;
                        emptyStep = 2;
                    }
                    int emptyMessageDivisor;
                    if (emptyStep != 0) {
                        sharedSeed = MessageTextHelper.equals();
                        emptyMessageDivisor = sharedSeed;
                    } else {
                        emptyMessageDivisor = 1;
                        emptyFactor = 1;
                    }
                    LogUtil.d(emptyTag,
                            MessageTextHelper.equals(emptyMessageKey,
                            sharedSeed * emptyFactor % emptyMessageDivisor == 0 ? ""
                            : MessageTextHelper.equals(70, "")));
                } else if (devName != null) {
                    // 保持しているBluetoothデバイス名と一致するBluetoothを取得する
                    Iterator<BluetoothDevice> iterator = devices.iterator();
                    while (iterator.hasNext()) {
                        managedDevice = iterator.next();
                        // The match is by exact, case-sensitive name. A device whose name is null
                        // never matches, because equals is called on devName.
                        if (devName.equals(managedDevice.getName())) {
                            break search;
                        }
                        int loopTagKey;
                        int loopSeed;
                        int loopDivisor;
                        if (Integer.parseInt("") != 0) {
                            loopTagKey = 1;
                            loopSeed = 1;
                            loopDivisor = 1;
                        } else {
                            loopSeed = MessageTextHelper.equals();
                            loopDivisor = loopSeed;
                            loopTagKey = 147;
                        }
                        String loopTag = MessageTextHelper.equals(loopTagKey,
                                loopSeed * 2 % loopDivisor == 0 ? ""
                                : CancelStrings.copyValueOf("", 23));
                        int counter;
                        String number;
                        StringBuilder builder;
                        if (Integer.parseInt("") != 0) {
                            counter = 7;
                            number = "";
                            builder = null;
                        } else {
                            builder = new StringBuilder();
                            number = "";
                            counter = 3;
                        }
                        if (counter != 0) {
                            builder.append(managedDevice.getName());
                            number = "";
                            counter = 0;
                        } else {
                            counter += 14;
                        }
                        int nameKey;
                        if (Integer.parseInt(number) != 0) {
                            counter += 13;
                            nameKey = 1;
                        } else {
                            nameKey = 171;
                            counter += 12;
                        }
                        int nameSeed;
                        int nameDivisor;
                        int nameFactor;
                        if (counter != 0) {
                            nameSeed = MessageTextHelper.equals();
                            nameDivisor = nameSeed;
                            nameFactor = 4;
                        } else {
                            nameSeed = 1;
                            nameDivisor = 1;
                            nameFactor = 1;
                        }
                        // Each device that does not match is logged as an error, with its name and
                        // the wanted name.
                        LogUtil.e(loopTag,
                                builder.append(MessageTextHelper.equals(nameKey,
                                nameSeed * nameFactor % nameDivisor != 0 ? MessageTextHelper.equals(121, "")
                                : "")).append(devName).toString());
                    }
                    // Reached only when the loop ends without a match; the loop variable still
                    // holds the last device, so it is cleared.
                    managedDevice = null;
                } else {
                    // Bluetoothデバイス名を保持していない場合は先頭のデバイスを取得する
                    managedDevice = devices.get(0);
                }
            }
        }
        // No device means no polling. Otherwise the loop starts after 100 ms with startOnConnect
        // true, so its first attempt notifies the pre-start listener.
        if (managedDevice == null) {
            return;
        }
        // Bluetoothに接続しているのでHFPを開始する
        startPolling(managedDevice, 100L);
    }

    // 保持しているBluetoothと接続を試みる
    public boolean connectSavedDevice() {
        // Returns false, doing nothing beyond logging, when no proxy or no saved device is held.
        // Otherwise it restarts voice recognition on this.device through stopHfp and returns true,
        // whether or not that start succeeds.
        int flag = Integer.parseInt("");
        int seed = 1;
        int tagKey;
        int tagSeed;
        if (flag != 0) {
            tagKey = 1;
            tagSeed = 1;
        } else {
            tagKey = 24;
            tagSeed = MessageTextHelper.equals();
        }
        int factor = 4;
        String tag = MessageTextHelper.equals(tagKey,
                tagSeed * 4 % tagSeed == 0 ? ""
                : MessageTextHelper.equals(93,
                ""));
        int messageKey;
        int step;
        if (Integer.parseInt("") != 0) {
            messageKey = 1;
            step = 4;
        } else {
            step = 9;
            messageKey = 4;
        }
        int messageSeed;
        int messageFactor;
        int messageDivisor;
        if (step != 0) {
            messageSeed = MessageTextHelper.equals();
            messageFactor = 3;
            messageDivisor = messageSeed;
        } else {
            messageSeed = 1;
            messageDivisor = 1;
            messageFactor = 1;
        }
        LogUtil.d(tag,
                MessageTextHelper.equals(messageKey,
                messageSeed * messageFactor % messageDivisor == 0 ? "" : MessageTextHelper.equals(44, "")));
        if (headset == null) {
            int nullSeed;
            int nullDivisor;
            int nullTagKey;
            if (Integer.parseInt("") != 0) {
                nullSeed = 1;
                nullDivisor = 1;
                nullTagKey = 1;
            } else {
                nullSeed = MessageTextHelper.equals();
                nullDivisor = nullSeed;
                nullTagKey = 4;
            }
            String nullTag = MessageTextHelper.equals(nullTagKey,
                    nullSeed * 2 % nullDivisor == 0 ? ""
                    : CancelStrings.copyValueOf("", 29));
            int nullStep;
            int nullMessageKey;
            if (Integer.parseInt("") != 0) {
                nullStep = 14;
                nullMessageKey = 1;
            } else {
                nullMessageKey = -81;
                nullStep = 4;
            }
            int nullMessageDivisor;
            if (nullStep != 0) {
                seed = MessageTextHelper.equals();
                nullMessageDivisor = seed;
            } else {
                nullMessageDivisor = 1;
                factor = 1;
            }
            LogUtil.d(nullTag,
                    MessageTextHelper.equals(nullMessageKey,
                    seed * factor % nullMessageDivisor != 0 ? MessageTextHelper.equals(102, "")
                    : ""));
            return false;
        }
        // this.device is the device last recorded by startHfpVoiceRecognition.
        BluetoothDevice savedDevice = this.device;
        if (savedDevice == null) {
            return false;
        }
        // 保持されたペアリング済みBluetoothデバイスの接続を試みる
        stopHfp(savedDevice);
        return true;
    }
    /**
     * Set through setPendingDevice and used once by onServiceConnected, which polls it and then
     * clears it.
     */
    public BluetoothDevice pendingDevice;
    /**
     * Checked by onActivityResumed, which runs connectHeadset only while this is null; it is a
     * separate field from pollTask.
     */
    public Runnable pollingRunnable;
    public Speak.OnPreStartHFP onPreStartHFP;
    public OnStartHFP onStartHFP;
    /**
     * Told false by onServiceDisconnected; the poll task's true goes to connectionListener
     * instead.
     */
    public OnConnectionStateChanged onConnectionStateChanged;
    /**
     * Returned by getErrorStates.
     */
    public final HashMap<Integer, String> connectionStateNames = new HashMap<>();
    public final HashMap<Integer, String> audioStateNames = new HashMap<>();
    public final HashMap<Integer, String> bondStateNames = new HashMap<>();

    /** Counts resumed activities to tell whether the app is in the foreground. */
    public class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {
        /**
         * Raised on each resume and lowered on each pause; reaching 1 and reaching 0 drive the
         * reconnect paths.
         */
        public AtomicInteger resumedCount = new AtomicInteger(0);
        /**
         * While true, both lifecycle reconnect paths are skipped; stateReceiver sets it back to
         * false.
         */
        public AtomicBoolean suspended = new AtomicBoolean(false);

        public ActivityLifecycleTracker() {}

        /**
         * Foreground means at least one activity is resumed.
         */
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
            // When the last resumed activity pauses (the count reaches 0) while not suspended and
            // with no call off hook, any poll loop is cancelled and the saved device is retried.
            // The decrement comes first in the condition, so the count stays right even when the
            // other checks fail.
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
            // When the first activity resumes (the count reaches 1), the headset is connected,
            // under the same suspended and off-hook checks. If the old activity pauses before the
            // new one resumes, the count goes 1, 0, 1, so the pause branch runs and then this one.
            if (1 == resumedCount.incrementAndGet() && !suspended.get() && !Bluetooth.isOffHook(Bluetooth.this)) {
                Bluetooth bluetooth = Bluetooth.this;
                if (bluetooth.pollingRunnable == null) {
                    bluetooth.connectHeadset();
                }
            }
        }

        /**
         * Started and stopped only log; the resume and pause counts alone decide the foreground
         * state.
         */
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

    /** Receives the headset profile proxy and starts or resumes the connection. */
    public class HeadsetServiceListener implements BluetoothProfile.ServiceListener {
        /**
         * Used once: the first foreground connection after construction runs connectHeadset, and
         * later ones take the pending-device path.
         */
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
                // The proxy is stored before the foreground check, so it is kept even when the app
                // is in the background and nothing else happens.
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
            // Logs a prefix followed by the string form of the stored proxy.
            LogUtil.d(tag, logStep != 0 ? builder.append(owner.headset).toString() : null);
            // In the background the callback stops after logging; a later resume can still connect
            // through the lifecycle tracker, since the proxy is now held.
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
                // The flag is read and cleared together, so a repeated onServiceConnected does not
                // search for a device again.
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
                    // The pending-device path needs both a pending device and the proxy just
                    // stored.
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
                            // Polling starts 500 ms later with the pending device. An exception
                            // from startPolling is ignored, and the pending device is cleared
                            // either way.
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
                    // With nothing pending, only a log line is written.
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
            // On loss of the headset profile it logs, cancels any poll loop and tries
            // connectSavedDevice while the proxy is still held. Only when that returns true are
            // active cleared, onConnectionStateChanged told false and the proxy dropped.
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
            // connectSavedDevice returns false when headset or device is null; active, the
            // listener and the proxy are then all left as they are.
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
                    // onConnectionStateChanged is called without a null check, so it must be set
                    // whenever this path can run.
                    stateListener.onChanged(false);
                    listener = this;
                }
                // Dropping the proxy here makes later start paths return early until
                // onServiceConnected stores a new one.
                Bluetooth.setHeadset(listener.outer(), null);
            }
        }

        /**
         * Lets the listener pass its enclosing Bluetooth to the static setters.
         */
        private Bluetooth outer() {
            return Bluetooth.this;
        }
    }
}

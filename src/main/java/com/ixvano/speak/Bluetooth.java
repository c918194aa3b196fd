package com.ixvano.speak;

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

@SuppressLint("UseSparseArrays")
public class Bluetooth {
	public Context context;
	public BluetoothDevice device;
	public BluetoothHeadset headset = null;
	public String deviceName;
	public Speak.OnConnectedWithHFP connectedListener;
	public Speak.OnPreStartHFP preStartListener;
	public OnStartHFP startListener;
	public OnStopHFP stopListener;
	public BluetoothDevice connectedDevice;
	public OnConnectionStateChanged connectionListener;
	public boolean started = false;
	public Runnable pollTask;
	public ActivityLifecycleTracker activityTracker;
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
	public final HashMap<Integer, String> modeLabels = new HashMap<Integer, String>();
	public boolean active = false;

	public final Handler mainHandler = new Handler(Looper.getMainLooper());

	public final BroadcastReceiver bluetoothReceiver = new BluetoothEventReceiver(this);

	// Remembers the previous value of the broadcast's string extra to detect transitions
	public final BroadcastReceiver stateReceiver = new BroadcastReceiver() {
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
			if (action.equals(CancelStrings.decode(actionFactor * actionSeed % actionSeed == 0 ? ""
					: CancelStrings.decode("", 59), 1175))) {
				int extraSeed = CancelStrings.seed();
				int extraCheck = extraSeed * 5 % extraSeed;
				int builderStep = 10;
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
					Bluetooth bluetooth = Bluetooth.this;
					(Integer.parseInt("") == 0 ? bluetooth.activityTracker.suspended : pending).set(false);
					Bluetooth.this.started = false;
				}
				previousValue = extraValue;
			}
		}
	};

	public static HashMap getProfileNames(Bluetooth bluetooth) {
		return bluetooth.eventLabels2;
	}

	public static Speak.OnConnectedWithHFP getConnectedListener(Bluetooth bluetooth) {
		return bluetooth.connectedListener;
	}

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
		if (Build.VERSION.SDK_INT >= 31) {
			return telephonyManager.getCallStateForSubscription() == 1;
		}
		return telephonyManager.getCallState() == 1;
	}

	public static BluetoothDevice getTargetDevice(Bluetooth bluetooth) {
		return bluetooth.device;
	}

	public static String getDeviceAddress(Bluetooth bluetooth) {
		return bluetooth.deviceName;
	}

	public static BluetoothDevice getConnectedDevice(Bluetooth bluetooth) {
		return bluetooth.connectedDevice;
	}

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

	public static BluetoothHeadset setHeadset(Bluetooth bluetooth, BluetoothHeadset headset) {
		bluetooth.headset = headset;
		return headset;
	}

	public static void connectDevice(Bluetooth bluetooth, BluetoothDevice device) {
		bluetooth.stopHfp(device);
	}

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

	public static boolean setPendingStart(Bluetooth bluetooth, boolean pending) {
		bluetooth.active = pending;
		return pending;
	}

	public static Runnable getTimeoutTask(Bluetooth bluetooth) {
		return bluetooth.pollTask;
	}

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

	public interface OnConnectionStateChanged {
		void onChanged(boolean connected);
	}

	public interface OnStartHFP {
		void onStarted(String deviceAddress);
	}

	public interface OnStopHFP {
		void onStopped();
	}
}

/*
 * Registers and unregisters broadcast receivers, either with the system through the application
 * context or in-process through LocalBroadcastManager, and turns null arguments into logged
 * warnings instead of exceptions. The safe register and unregister pairs each use the same kind of
 * context, so a receiver must be released by the unregister method that matches the one that
 * registered it. The local-broadcast register method and both unregister methods also catch a
 * RuntimeException from the framework and log it instead of rethrowing. Warning text is built from
 * two parts decoded by XorStringDecoder, joined with TextUtils.concat and passed to
 * MascotLog.warning. The registerReceiver overloads choose which Context.registerReceiver variant
 * to call.
 */
package com.ixvano.android.mascot.info.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ixvano.android.mascot.MascotLog;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

/**
 * The Class ContextUtil.
 */
public class ContextUtil {

	/** The Constant CLASS_NAME. */
	private static final String CLASS_NAME = "";

	/** The Constant DEBUG. */
	private static final boolean DEBUG = false;

	/**
	 * 广播注册.
	 *
	 * @param context context
	 * @param receiver receiver
	 * @param filter filter
	 * @param flags flags
	 */
	public static void registerBroadcastSafely(Context context, BroadcastReceiver receiver, IntentFilter filter, int flags) {
		// All three arguments must be non-null. Registration goes through the application context,
		// so the receiver is not tied to a shorter-lived component and must later be released with
		// unregisterReceiverSafely, which also uses the application context. Exceptions thrown by
		// the registration itself are not caught here, and the returned sticky Intent is
		// discarded.
		if (context != null && receiver != null && filter != null) {
			registerReceiver(context.getApplicationContext(), receiver, filter, flags);
			return;
		}
		// Builds the two-part warning message from encoded strings.
		CharSequence[] message = new CharSequence[2];
		String seed = "";
		int firstCheck = Integer.parseInt("");
		int nextIndex = 0;
		int step = 10;
		int factor = 1;
		int firstIndex;
		int keyBase;
		CharSequence[] target;
		int branch;
		// When the parsed value is zero, the else branch runs: branch 13, firstIndex 0, keyBase
		// 594, and target pointing at the message array, so the first decoded part lands in slot
		// 0.
		if (firstCheck != 0) {
			firstIndex = 1;
			keyBase = 256;
			target = null;
			branch = 10;
		} else {
			branch = 13;
			firstIndex = 0;
			keyBase = 594;
			target = message;
		}
		int firstKey;
		int check;
		if (branch != 0) {
			// This is integer division, so keyBase 594 gives 594 / 121 = 4 as the key for the
			// first part.
			firstKey = keyBase / 121;
			check = XorStringDecoder.lastIndexOf();
		} else {
			check = 1;
			firstKey = 1;
		}
		// For a nonzero check, check * 4 is a multiple of check unless the product overflows, so
		// the remainder is 0 and the empty argument is chosen. For example, check 7 gives 28 % 7 =
		// 0. A check of 0 would throw ArithmeticException.
		String first = XorStringDecoder.lastIndexOf(firstKey,
				check * 4 % check == 0 ? "" : XorStringDecoder.lastIndexOf(40, ""));
		String text;
		if (Integer.parseInt("") != 0) {
			step = 14;
			text = "";
		} else {
			// Fills slot 0 and moves nextIndex to 1, so the second part goes into the other slot.
			target[firstIndex] = first;
			text = "";
			target = message;
			nextIndex = 1;
		}
		int secondKey;
		// step starts at 10 and changes only on the other path, to 14, so this branch runs and the
		// second key is -74.
		if (step != 0) {
			secondKey = -74;
		} else {
			seed = text;
			secondKey = 1;
			nextIndex = 1;
		}
		int multiplier;
		int divisor;
		if (Integer.parseInt(seed) != 0) {
			multiplier = 1;
			divisor = 1;
		} else {
			// divisor equals factor, so the test below reduces to factor * 4 % factor.
			factor = XorStringDecoder.lastIndexOf();
			multiplier = 4;
			divisor = factor;
		}
		target[nextIndex] = XorStringDecoder.lastIndexOf(secondKey,
				factor * multiplier % divisor == 0 ? "" : XorStringDecoder.lastIndexOf(66, ""));
		// TextUtils.concat joins slot 0 and then slot 1 into one warning line.
		MascotLog.warning(TextUtils.concat(message).toString());
	}

	/**
	 * Register local broadcast safely.
	 *
	 * @param context the context
	 * @param receiver the receiver
	 * @param intentFilter the intent filter
	 */
	public static void registerLocalBroadcastSafely(Context context, BroadcastReceiver receiver, IntentFilter intentFilter) {
		// Any null argument leads to a logged warning and an early return, and no registration is
		// attempted.
		if (context == null || receiver == null || intentFilter == null) {
			// Builds the two-part warning message from encoded strings.
			CharSequence[] message = new CharSequence[2];
			CharSequence[] target = null;
			int branch = 10;
			int nextIndex = 0;
			int factor = 1;
			int firstKey;
			int firstIndex;
			if (Integer.parseInt("") != 0) {
				firstKey = 0;
				firstIndex = 1;
			} else {
				firstKey = 102;
				branch = 13;
				target = message;
				firstIndex = 0;
			}
			int check;
			if (branch != 0) {
				// On the zero path, firstKey starts at 102 and is decremented here to 101.
				firstKey--;
				check = XorStringDecoder.lastIndexOf();
			} else {
				firstKey = 1;
				check = 1;
			}
			String first = XorStringDecoder.lastIndexOf(firstKey,
					check * 5 % check == 0 ? "" : TimerTextHelper.insert("", 105));
			if (Integer.parseInt("") == 0) {
				target[firstIndex] = first;
				target = message;
				nextIndex = 1;
			}
			int divisor;
			int secondKey;
			if (Integer.parseInt("") != 0) {
				divisor = 1;
				secondKey = 1;
			} else {
				factor = XorStringDecoder.lastIndexOf();
				secondKey = 154;
				divisor = factor;
			}
			target[nextIndex] = XorStringDecoder.lastIndexOf(secondKey,
					factor * 4 % divisor != 0 ? XorStringDecoder.lastIndexOf(52, "") : "");
			MascotLog.warning(TextUtils.concat(message).toString());
			return;
		}
		try {
			// LocalBroadcastManager delivers only within this process. Its per-process instance is
			// obtained from the application context, which is the same way
			// unregisterLocalReceiverSafely reaches it.
			LocalBroadcastManager.getInstance(context.getApplicationContext()).registerReceiver(receiver, intentFilter);
		} catch (RuntimeException e) {
			// Builds the two-part warning message from encoded strings.
			int secondMultiplier = 4;
			// A RuntimeException from registration is only logged, so the caller cannot tell
			// whether the receiver was registered.
			int branch = 10;
			CharSequence[] target = null;
			int nextIndex = 0;
			int factor = 1;
			CharSequence[] message;
			String seed;
			if (Integer.parseInt("") != 0) {
				message = null;
				seed = "";
			} else {
				target = new CharSequence[2];
				seed = "";
				message = target;
				branch = 2;
			}
			int firstKey;
			int firstIndex;
			// branch was set to 2 on the zero path, which is nonzero, so firstKey 651 and
			// firstIndex 0 are used.
			if (branch != 0) {
				firstKey = 651;
				firstIndex = 0;
				seed = "";
			} else {
				firstKey = 1;
				firstIndex = 1;
			}
			int check;
			int divisor;
			int multiplier;
			if (Integer.parseInt(seed) != 0) {
				check = 1;
				divisor = 1;
				multiplier = 1;
			} else {
				check = XorStringDecoder.lastIndexOf();
				multiplier = 2;
				divisor = check;
			}
			String first = XorStringDecoder.lastIndexOf(firstKey,
					check * multiplier % divisor == 0 ? "" : TimerTextHelper.insert("", 99));
			if (Integer.parseInt("") == 0) {
				target[firstIndex] = first;
				target = message;
				nextIndex = 1;
			}
			int secondDivisor;
			if (Integer.parseInt("") != 0) {
				secondDivisor = 1;
				secondMultiplier = 1;
			} else {
				factor = XorStringDecoder.lastIndexOf();
				secondDivisor = factor;
			}
			// The second part uses the fixed key 3111. The ternary picks the empty argument
			// whenever factor * 4 is divisible by factor.
			target[nextIndex] = XorStringDecoder.lastIndexOf(3111,
					factor * secondMultiplier % secondDivisor != 0 ? TimerTextHelper.insert("", 20) : "");
			MascotLog.warning(TextUtils.concat(message).toString());
		}
	}

	/**
	 * Register receiver.
	 *
	 * @param context the context
	 * @param receiver the receiver
	 * @param filter the filter
	 * @param flags the flags
	 * @return the intent
	 * @see Context#registerReceiver(BroadcastReceiver, IntentFilter, int)
	 */
	public static Intent registerReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter, int flags) {
		// Decodes a string and passes it to TimerTextHelper.insert. The return value is ignored
		// and does not affect which registration call runs.
		int check = TimerTextHelper.insert();
		String text = check * 2 % check != 0 ? XorStringDecoder.lastIndexOf(126, "") : "";
		if (Integer.parseInt("") == 0) {
			TimerTextHelper.insert(text, 1);
		}

		Intent returnToFire;
		// Below API 33 the flags are dropped and the two-argument call is used. From API 33 the
		// flags overload is used, so values such as RECEIVER_EXPORTED or RECEIVER_NOT_EXPORTED
		// take effect.
		if (Build.VERSION.SDK_INT < 33) {
			returnToFire = context.registerReceiver(receiver, filter);
		} else {
			returnToFire = context.registerReceiver(receiver, filter, flags);
		}
		// Like Context.registerReceiver, this returns the first sticky Intent that matches the
		// filter, or null when there is none.
		return returnToFire;
	}

	/**
	 * Unregister local receiver safely.
	 *
	 * @param context the context
	 * @param receiver the receiver
	 */
	public static void unregisterLocalReceiverSafely(Context context, BroadcastReceiver receiver) {
		// A null context or receiver is logged and the method returns without touching
		// LocalBroadcastManager.
		if (context == null || receiver == null) {
			// Builds the two-part warning message from encoded strings.
			CharSequence[] message = new CharSequence[2];
			CharSequence[] target = null;
			int branch = 10;
			int step = 5;
			int multiplier = 4;
			String text = "";
			int nextIndex = 0;
			String seed = "";
			int factor = 1;
			int keyBase;
			int firstIndex;
			if (Integer.parseInt("") != 0) {
				keyBase = 0;
				firstIndex = 1;
			} else {
				keyBase = -7;
				target = message;
				branch = 14;
				firstIndex = 0;
			}
			int firstKey;
			int check;
			if (branch != 0) {
				// On the zero path keyBase is -7, so firstKey is -7 - 18 = -25.
				firstKey = keyBase - 18;
				check = XorStringDecoder.lastIndexOf();
			} else {
				firstKey = 1;
				check = 1;
			}
			String first = XorStringDecoder.lastIndexOf(firstKey,
					check * 3 % check != 0 ? XorStringDecoder.lastIndexOf(42, "") : "");
			if (Integer.parseInt("") != 0) {
				step = 13;
				text = "";
			} else {
				target[firstIndex] = first;
				target = message;
				nextIndex = 1;
			}
			int secondKey;
			// step keeps its initial value of 5 on this path, so the second key is 53.
			if (step != 0) {
				secondKey = 53;
			} else {
				seed = text;
				secondKey = 1;
				nextIndex = 1;
			}
			int divisor;
			if (Integer.parseInt(seed) != 0) {
				divisor = 1;
				multiplier = 1;
			} else {
				factor = XorStringDecoder.lastIndexOf();
				divisor = factor;
			}
			target[nextIndex] = XorStringDecoder.lastIndexOf(secondKey,
					factor * multiplier % divisor != 0 ? XorStringDecoder.lastIndexOf(46, "") : "");
			MascotLog.warning(TextUtils.concat(message).toString());
			return;
		}

		try {
			// Uses the LocalBroadcastManager of the application context, the same one
			// registerLocalBroadcastSafely registers with.
			LocalBroadcastManager.getInstance(context.getApplicationContext()).unregisterReceiver(receiver);
		} catch (RuntimeException e) {
			// Builds the two-part warning message from encoded strings.
			int branch = 10;
			// A failure during unregistration is logged rather than rethrown, so teardown code can
			// call this without its own guard.
			int multiplier = 5;
			int secondMultiplier = 4;
			CharSequence[] target = null;
			String text = "";
			int nextIndex = 0;
			String seed = "";
			int factor = 1;
			int firstCheck = Integer.parseInt("");
			int secondKey = 3;
			int step;
			CharSequence[] message;
			String firstSeed;
			if (firstCheck != 0) {
				step = 8;
				message = null;
				firstSeed = "";
			} else {
				target = new CharSequence[2];
				step = 3;
				message = target;
				firstSeed = "";
			}
			int firstKey;
			int firstIndex;
			// step is 3 on the zero path, so firstKey 4 and firstIndex 0 are used.
			if (step != 0) {
				firstKey = 4;
				firstIndex = 0;
				firstSeed = "";
			} else {
				firstKey = 1;
				firstIndex = 1;
			}
			int check;
			if (Integer.parseInt(firstSeed) != 0) {
				multiplier = 1;
				check = 1;
			} else {
				check = XorStringDecoder.lastIndexOf();
			}
			String first = XorStringDecoder.lastIndexOf(firstKey,
					check * multiplier % check == 0 ? "" : TimerTextHelper.insert("", 80));
			if (Integer.parseInt("") != 0) {
				branch = 14;
				text = "";
			} else {
				target[firstIndex] = first;
				target = message;
				nextIndex = 1;
			}
			// branch stays 10 unless the other path set it to 14, so secondKey keeps its initial
			// value of 3.
			if (branch == 0) {
				seed = text;
				secondKey = 1;
				nextIndex = 1;
			}
			int divisor;
			if (Integer.parseInt(seed) != 0) {
				divisor = 1;
				secondMultiplier = 1;
			} else {
				factor = XorStringDecoder.lastIndexOf();
				divisor = factor;
			}
			target[nextIndex] = XorStringDecoder.lastIndexOf(secondKey,
					factor * secondMultiplier % divisor == 0 ? "" : TimerTextHelper.insert("", 18));
			MascotLog.warning(TextUtils.concat(message).toString());
		}
	}

	/**
	 * Unregister receiver safely.
	 *
	 * @param context the context
	 * @param receiver the receiver
	 */
	public static void unregisterReceiverSafely(Context context, BroadcastReceiver receiver) {
		// A null context or receiver is logged and the method returns without calling
		// unregisterReceiver.
		if (context == null || receiver == null) {
			// Builds the two-part warning message from encoded strings.
			CharSequence[] message = new CharSequence[2];
			String text = "";
			String seed = "";
			int nextIndex = 0;
			int factor = 1;
			int branch;
			CharSequence[] target;
			int keyBase;
			int firstIndex;
			if (Integer.parseInt("") != 0) {
				branch = 11;
				target = null;
				keyBase = 0;
				firstIndex = 1;
			} else {
				target = message;
				firstIndex = 0;
				keyBase = 23;
				branch = 7;
			}
			int firstKey;
			int check;
			if (branch != 0) {
				// With keyBase 23, this gives 23 * 57 = 1311 as the first key.
				firstKey = keyBase * 57;
				check = XorStringDecoder.lastIndexOf();
			} else {
				check = 1;
				firstKey = 1;
			}
			String first = XorStringDecoder.lastIndexOf(firstKey,
					check * 4 % check == 0 ? "" : TimerTextHelper.insert("", 103));
			int secondCheck = Integer.parseInt("");
			int multiplier = 5;
			int step;
			if (secondCheck != 0) {
				step = 10;
				text = "";
			} else {
				target[firstIndex] = first;
				target = message;
				nextIndex = 1;
				step = 5;
			}
			int secondKey;
			// step is 5 here, so the second key is 16.
			if (step != 0) {
				secondKey = 16;
			} else {
				seed = text;
				secondKey = 1;
				nextIndex = 1;
			}
			int divisor;
			if (Integer.parseInt(seed) != 0) {
				divisor = 1;
				multiplier = 1;
			} else {
				factor = XorStringDecoder.lastIndexOf();
				divisor = factor;
			}
			target[nextIndex] = XorStringDecoder.lastIndexOf(secondKey,
					factor * multiplier % divisor != 0 ? TimerTextHelper.insert("", 17) : "");
			MascotLog.warning(TextUtils.concat(message).toString());
			return;
		}
		try {
			// Unregisters from the application context, matching registerBroadcastSafely.
			// Context.unregisterReceiver throws IllegalArgumentException for a receiver that is
			// not registered, and that exception is caught below.
			context.getApplicationContext().unregisterReceiver(receiver);
		} catch (RuntimeException e) {
			// Builds the two-part warning message from encoded strings.
			String seed = "";
			// The catch logs the problem and returns normally, so a second unregister of the same
			// receiver only produces a warning.
			CharSequence[] target = null;
			int secondMultiplier = 2;
			int nextIndex = 0;
			int factor = 1;
			int step;
			CharSequence[] message;
			if (Integer.parseInt("") != 0) {
				step = 15;
				message = null;
				seed = "";
			} else {
				target = new CharSequence[2];
				step = 6;
				message = target;
			}
			int firstKey;
			int firstIndex;
			// step is 6 on the zero path, so firstKey 179 and firstIndex 0 are used.
			if (step != 0) {
				firstKey = 179;
				firstIndex = 0;
				seed = "";
			} else {
				firstKey = 1;
				firstIndex = 1;
			}
			int check;
			int divisor;
			int multiplier;
			if (Integer.parseInt(seed) != 0) {
				check = 1;
				divisor = 1;
				multiplier = 1;
			} else {
				check = XorStringDecoder.lastIndexOf();
				multiplier = 4;
				divisor = check;
			}
			String first = XorStringDecoder.lastIndexOf(firstKey,
					check * multiplier % divisor == 0 ? "" : XorStringDecoder.lastIndexOf(95, ""));
			if (Integer.parseInt("") == 0) {
				target[firstIndex] = first;
				target = message;
				nextIndex = 1;
			}
			int secondDivisor;
			if (Integer.parseInt("") != 0) {
				secondDivisor = 1;
				secondMultiplier = 1;
			} else {
				factor = XorStringDecoder.lastIndexOf();
				secondDivisor = factor;
			}
			// The second part uses the fixed key 172.
			target[nextIndex] = XorStringDecoder.lastIndexOf(172,
					factor * secondMultiplier % secondDivisor == 0 ? "" : XorStringDecoder.lastIndexOf(37, ""));
			MascotLog.warning(TextUtils.concat(message).toString());
		}
	}

	/**
	 * Register receiver.
	 *
	 * @param context the context
	 * @param receiver the receiver
	 * @param filter the filter
	 * @param flags the flags
	 * @param broadcastPermission the broadcast permission
	 * @param scheduler the scheduler
	 * @return the intent
	 */
	public static Intent registerReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter, int flags, String broadcastPermission, Handler scheduler) {
		int check;
		int divisor;
		int key;
		if (Integer.parseInt("") != 0) {
			check = 1;
			divisor = 1;
			key = 1;
		} else {
			// The string decoded with key 1525 is discarded and has no effect on the registration
			// below.
			check = XorStringDecoder.lastIndexOf();
			key = 1525;
			divisor = check;
		}
		XorStringDecoder.lastIndexOf(key,
				check * 3 % divisor == 0 ? "" : XorStringDecoder.lastIndexOf(58, ""));
		// Calls the given context directly, not its application context. A null permission lets
		// any sender deliver, and a null Handler runs onReceive on the main thread. This
		// Context.registerReceiver overload with flags is available from API 26.
		return context.registerReceiver(receiver, filter, broadcastPermission, scheduler, flags);
	}

}

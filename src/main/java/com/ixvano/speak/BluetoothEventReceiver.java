/*
 * Turns each incoming broadcast into debug log lines and, for two actions, also updates connection
 * state on the owning Bluetooth object. onReceive compares the intent action in a fixed order
 * against strings returned by MessageTextHelper.equals(key, suffix). A match builds a message in a
 * StringBuilder from a prefix, a label looked up by action in one of the owner's maps, and names
 * looked up by integer extras, then hands a tag and the text to LogUtil. The null-extras, event
 * and reason cases return at once. The device cases do not return, so the same action is then
 * tested against the state chain and the error chain. The state and previousState values read from
 * the extras are shared by those stages, and one device case overwrites both before the later
 * stages read them.
 */
package com.ixvano.speak;

import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;

import com.ixvano.android.voicecontrollibrary.http2.MessageTextHelper;
import com.ixvano.android.voicecontrollibrary.http2.http2response.CancelStrings;
import com.ixvano.speak.util.LogUtil;


import java.util.HashMap;

/**
 * Logs Bluetooth broadcasts and updates the owning {@link Bluetooth} helper when the
 * adapter or a device connection changes state.
 */
public class BluetoothEventReceiver extends BroadcastReceiver {
    /**
     * Source of every label and name map used for log text, and the target of the flag setters and
     * connect calls in the connection branches. It is final, so every broadcast handled by one
     * receiver instance reports to, and changes, the same owner.
     */
    public final Bluetooth owner;

    /**
     * Only stores the owner. Nothing is registered here, so whoever constructs the receiver
     * decides which intent filters deliver broadcasts to it.
     */
    public BluetoothEventReceiver(Bluetooth bluetooth) {
        this.owner = bluetooth;
    }

    /**
     * Dispatches one broadcast. Each candidate action is matched with String.equals, so once
     * extras are present the action is dereferenced and must be non-null. A matching case appends
     * fragments to a fresh StringBuilder in a set order: prefix, label for the action, separator,
     * name of the previous value, a second separator, then the name of the current value. Several
     * helper integers named step, phase or guard only choose between two arms of an if. Their
     * values are traced where they decide which key is used.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // The extras bundle may be null. That case is handled first, so every later getInt,
        // getString and getParcelable call can dereference the bundle.
        Bundle extras = intent.getExtras();
        // missingKey, missingStep and counter feed the null-extras log line. counter is also
        // reused as a gate in the reason branch and in the first and third device cases, each of
        // which overwrites it before testing it.
        int missingKey = 59;
        int missingStep = 4;
        int counter = 5;
        // blank keeps its initial value unless the pairing-error message near the end copies guard
        // into it. It is the string that message's parse gate reads.
        String blank = "";
        // With no extras there is nothing to read, so a tag and a message are logged and the
        // method returns. The message key is missingKey, which is 59 unless the first arm below
        // replaces it with 1.
        if (extras == null) {
            int tagKey;
            int tagSeed;
            int tagDivisor;
            // Each arm fixes the three inputs for the tag. The second arm uses key 477 and takes
            // the seed and the divisor from a single call to the helper's no-argument equals(), so
            // the divisor always equals the seed.
            if (Integer.parseInt("") != 0) {
                tagKey = 1;
                tagSeed = 1;
                tagDivisor = 1;
            } else {
                tagKey = 477;
                tagSeed = MessageTextHelper.equals();
                tagDivisor = tagSeed;
            }
            // The tag is the helper's string for tagKey with a suffix chosen by a remainder test.
            // When seed*5 leaves no remainder modulo the divisor, the suffix is the empty literal;
            // for a seed of 7, 35 % 7 = 0. Otherwise the suffix is the helper's string for key
            // 124.
            String tag = MessageTextHelper.equals(tagKey,
                    tagSeed * 5 % tagDivisor != 0
                    ? MessageTextHelper.equals(124, "")
                    : "");
            // Only this arm changes the message inputs, to key 1 and step 14. On the other path
            // missingKey stays 59 and missingStep stays 4.
            if (Integer.parseInt("") != 0) {
                missingKey = 1;
                missingStep = 14;
            }
            int messageSeed;
            int messageDivisor;
            // missingStep is 4 or 14 here, nonzero on both paths. So the message seed comes from
            // the helper and counter keeps its initial 5. The arm that resets counter to 1 would
            // need a zero step.
            if (missingStep != 0) {
                messageSeed = MessageTextHelper.equals();
                messageDivisor = messageSeed;
            } else {
                counter = 1;
                messageDivisor = 1;
                messageSeed = 1;
            }
            // Logs at debug level. The message is the string for missingKey, with the key-45
            // string as suffix only when seed*counter is not a multiple of the divisor. With
            // counter 5 and a seed of 3, 15 % 3 = 0, so the suffix is the empty literal.
            LogUtil.d(tag,
                    MessageTextHelper.equals(missingKey,
                    messageSeed * counter % messageDivisor == 0 ? ""
                    : MessageTextHelper.equals(45, "")));
            // Returning here means no later extras lookup ever sees a null bundle.
            return;
        }
        // First action test once extras exist. Its string comes from key 483, and a match logs
        // only a label, without reading any extras.
        int eventSeed = MessageTextHelper.equals();
        boolean isEventAction = action.equals(MessageTextHelper.equals(483,
                eventSeed * 5 % eventSeed != 0
                ? MessageTextHelper.equals(105, "")
                : ""));
        // guard is a shared input for the parse gates. The event branch, the reason branch and the
        // error chain assign it, and later Integer.parseInt tests read it to pick an arm.
        // eventStep 13 is the default that the label ternary in the event branch tests.
        String guard = "";
        int eventStep = 13;
        // Builds "prefix + label", where the label is the owner's event-label entry for this exact
        // action string. HashMap.get returns null for a key that is not present, and
        // StringBuilder.append renders a null String as the text null.
        if (isEventAction) {
            int tagKey;
            int tagSeed;
            int tagDivisor;
            if (Integer.parseInt("") != 0) {
                tagKey = 1;
                tagSeed = 1;
                tagDivisor = 1;
            } else {
                // In this arm the tag uses key 38, and the seed and divisor both come from one
                // helper call. The fallback suffix is CancelStrings.copyValueOf("", 22) when
                // seed*4 is not a multiple of the divisor.
                tagKey = 38;
                tagSeed = MessageTextHelper.equals();
                tagDivisor = tagSeed;
            }
            String tag = MessageTextHelper.equals(tagKey,
                    tagSeed * 4 % tagDivisor == 0 ? ""
                    : CancelStrings.copyValueOf("", 22));
            StringBuilder builder;
            int builderStep;
            // builderStep is 11 or 7 depending on the arm, nonzero either way, so the next test
            // always selects prefix key 119.
            if (Integer.parseInt("") != 0) {
                builder = null;
                builderStep = 11;
                guard = "";
            } else {
                builder = new StringBuilder();
                builderStep = 7;
            }
            int prefixKey;
            // Besides fixing prefix key 119, this arm resets guard so that the parse gate below
            // reads a value assigned in this branch.
            if (builderStep != 0) {
                prefixKey = 119;
                guard = "";
            } else {
                prefixKey = 1;
            }
            int prefixFactor;
            int prefixSeed;
            int prefixDivisor;
            // In the arm that fetches a seed, the prefix remainder uses factor 2. The test is
            // prefixDivisor * 2 % prefixSeed, and since both values come from the same call, a
            // seed of 9 gives 18 % 9 = 0 and the empty literal as suffix.
            if (Integer.parseInt(guard) != 0) {
                prefixFactor = 1;
                prefixSeed = 1;
                prefixDivisor = 1;
            } else {
                prefixSeed = MessageTextHelper.equals();
                prefixFactor = 2;
                prefixDivisor = prefixSeed;
            }
            // The prefix is the string for key 119. The fallback suffix is
            // CancelStrings.copyValueOf("", 88) when the remainder is nonzero.
            String prefix = MessageTextHelper.equals(prefixKey,
                    prefixDivisor * prefixFactor % prefixSeed == 0 ? "" : CancelStrings.copyValueOf("", 88));
            Bluetooth bluetooth;
            // The arm that appends the prefix also takes the owner as the map source and leaves
            // eventStep at 13. The other arm sets eventStep to 8. Both are nonzero, so the map
            // lookup in the log call runs on either path.
            if (Integer.parseInt("") != 0) {
                bluetooth = null;
                eventStep = 8;
            } else {
                builder.append(prefix);
                bluetooth = owner;
            }
            // The cast to String means the event-label map must hold String values, or a
            // ClassCastException is raised. The event-label map serves both this branch and the
            // reason branch's label.
            LogUtil.d(tag, builder.append((String) (eventStep != 0 ? Bluetooth.getEventLabels(bluetooth).get(action) : null)).toString());
            // Returning keeps the event action out of the reason, device, state and error
            // comparisons below.
            return;
        }
        int reasonSeed = MessageTextHelper.equals();
        // Second early action test, using key -1. A match logs a reason transition and returns.
        boolean isReasonAction = action.equals(MessageTextHelper.equals(-1,
                reasonSeed * 2 % reasonSeed != 0
                ? MessageTextHelper.equals(37, "")
                : ""));
        // reasonStep gates the final current-reason lookup. It starts at 9 and the
        // prefix-appending arm raises it to 15; both are nonzero.
        int reasonStep = 9;
        // Reads two integer extras and logs "prefix + label + separator + name of previous reason
        // + separator + name of current reason". Both names come from the owner's reason-name map,
        // and the label comes from the event-label map keyed by action.
        if (isReasonAction) {
            int reasonKeySeed = MessageTextHelper.equals();
            // The current reason comes from the extra named by the key-202 string. Bundle.getInt
            // returns 0 when the key is missing, so a missing extra is logged under whatever name
            // the map holds for 0, or as null if it holds none.
            int reason = extras.getInt(MessageTextHelper.equals(202,
                    reasonKeySeed * 3 % reasonKeySeed == 0
                    ? ""
                    : MessageTextHelper.equals(84, "")));
            int previousReasonKeySeed = MessageTextHelper.equals();
            // The previous reason is read under the key-459 string and also defaults to 0. The
            // fallback suffix here is CancelStrings.copyValueOf("", 6), not a helper string.
            int previousReason = extras.getInt(MessageTextHelper.equals(459,
                    previousReasonKeySeed * 4 % previousReasonKeySeed != 0 ? CancelStrings.copyValueOf("", 6)
                    : ""));
            int tagFactor;
            int tagBase;
            int tagStep;
            // The second arm sets tagBase 31, tagFactor 7 and tagStep 9. The first arm overwrites
            // previousReason with 1 and sets tagStep 14, also nonzero.
            if (Integer.parseInt("") != 0) {
                previousReason = 1;
                tagFactor = 0;
                tagBase = 0;
                tagStep = 14;
            } else {
                tagBase = 31;
                tagStep = 9;
                tagFactor = 7;
            }
            int tagKey;
            int tagSeed;
            int tagDivisor;
            // tagStep is nonzero from both arms, so this arm computes the key. Worked through:
            // tagKey = 7 * 31 = 217 with the second arm's values, or 0 * 0 = 0 with the first
            // arm's.
            if (tagStep != 0) {
                tagKey = tagFactor * tagBase;
                tagSeed = MessageTextHelper.equals();
                tagDivisor = tagSeed;
            } else {
                tagKey = 1;
                tagSeed = 1;
                tagDivisor = 1;
            }
            // The tag is the string for key 217 in the normal case, with
            // CancelStrings.copyValueOf("", 82) as suffix when seed*4 is not a multiple of the
            // divisor.
            String tag = MessageTextHelper.equals(tagKey,
                    tagSeed * 4 % tagDivisor == 0 ? ""
                    : CancelStrings.copyValueOf("", 82));
            StringBuilder builder;
            String prefixGuard;
            int builderStep;
            // builderStep ends as 7 or 8, both nonzero, so the next test picks prefix key 3.
            // prefixGuard is set on both paths so that the parse gate after it has a value.
            if (Integer.parseInt("") != 0) {
                builder = null;
                prefixGuard = "";
                builderStep = 7;
            } else {
                builder = new StringBuilder();
                builderStep = 8;
                prefixGuard = "";
            }
            int prefixKey;
            if (builderStep != 0) {
                prefixKey = 3;
                prefixGuard = "";
            } else {
                prefixKey = 1;
            }
            int prefixSeed;
            int prefixDivisor;
            int prefixFactor;
            // This gate chooses factor 2 for the prefix remainder test. A seed of 5 gives 10 % 5 =
            // 0, which selects the empty literal as suffix.
            if (Integer.parseInt(prefixGuard) != 0) {
                prefixSeed = 1;
                prefixDivisor = 1;
                prefixFactor = 1;
            } else {
                prefixSeed = MessageTextHelper.equals();
                prefixFactor = 2;
                prefixDivisor = prefixSeed;
            }
            // The prefix is the string for key 3. The helper's key-60 string is used as suffix
            // only when seed*2 is not a multiple of the divisor.
            String prefix = MessageTextHelper.equals(prefixKey,
                    prefixSeed * prefixFactor % prefixDivisor != 0
                    ? MessageTextHelper.equals(60,
                    "")
                    : "");
            Bluetooth bluetooth;
            String labelGuard;
            // The prefix-appending arm sets counter to 3, overwriting the 5 from the top of the
            // method. The other arm leaves counter at 5. Either way the next test sees a nonzero
            // counter and performs the label lookup.
            if (Integer.parseInt("") != 0) {
                bluetooth = null;
                labelGuard = "";
            } else {
                builder.append(prefix);
                bluetooth = owner;
                counter = 3;
                labelGuard = "";
            }
            Object label;
            // The label comes from the event-label map keyed by action, the same map the event
            // branch reads. Zeroing counter matters only because separatorStep below is computed
            // from it.
            if (counter != 0) {
                label = Bluetooth.getEventLabels(bluetooth).get(action);
                counter = 0;
                labelGuard = "";
            } else {
                counter += 4;
                label = null;
            }
            int separatorStep;
            int separatorBase;
            // The arm that appends the label sets separatorStep = counter + 9 = 0 + 9 = 9 and
            // separatorBase 21. The other arm sets 0 + 13 = 13 and base 0. Both steps are nonzero,
            // so the separator key is derived next.
            if (Integer.parseInt(labelGuard) != 0) {
                separatorStep = counter + 13;
                separatorBase = 0;
            } else {
                builder.append((String) label);
                separatorBase = 21;
                separatorStep = counter + 9;
            }
            int separatorKey;
            int separatorSeed;
            // separatorKey = 21 * 27 = 567 on the label-appending path. With the other path's base
            // of 0 it is 0.
            if (separatorStep != 0) {
                separatorKey = separatorBase * 27;
                separatorSeed = MessageTextHelper.equals();
            } else {
                separatorKey = 1;
                separatorSeed = 1;
            }
            // The separator is the string for key 567. The test is seed*2 % seed, so for any seed
            // whose double divides back evenly (for example 4 → 8 % 4 = 0) the empty literal is
            // the suffix.
            String separator = MessageTextHelper.equals(separatorKey,
                    separatorSeed * 2 % separatorSeed != 0 ? CancelStrings.copyValueOf("", 38) : "");
            Bluetooth valueSource;
            String valueGuard;
            int valueStep;
            // The separator is appended and the owner becomes the source for the previous-reason
            // name. valueStep is 11 or 6, both nonzero, so the map is fetched next.
            if (Integer.parseInt("") != 0) {
                valueSource = null;
                valueGuard = "";
                valueStep = 6;
            } else {
                builder.append(separator);
                valueSource = owner;
                valueStep = 11;
                valueGuard = "";
            }
            HashMap values;
            Integer previousKey;
            // previousReason is boxed into an Integer because the reason-name map is a raw HashMap
            // looked up by object key. valueStep is zeroed here and raised by 15 after the append,
            // ending at 15.
            if (valueStep != 0) {
                values = Bluetooth.getReasonNames(valueSource);
                previousKey = previousReason;
                valueStep = 0;
                valueGuard = "";
            } else {
                valueStep += 5;
                values = null;
                previousKey = null;
            }
            // The arm that appends the previous reason's name leaves guard unchanged. The other
            // arm copies valueGuard into guard. A reason code missing from the map prints as null.
            if (Integer.parseInt(valueGuard) != 0) {
                valueStep += 6;
                guard = valueGuard;
            } else {
                builder.append((String) values.get(previousKey));
                valueStep += 15;
            }
            int stateSeed;
            int stateDivisor;
            int stateFactor;
            // valueStep is 15 after the append arm, so the empty literal is parsed rather than
            // guard. guard would be read only if valueStep were zero.
            if (Integer.parseInt(valueStep != 0 ? "" : guard) != 0) {
                stateSeed = 1;
                stateDivisor = 1;
                stateFactor = 1;
            } else {
                stateSeed = MessageTextHelper.equals();
                stateFactor = 2;
                stateDivisor = stateSeed;
            }
            // This state separator uses key 1. The alternative suffix is the key-85 string, used
            // when seed*2 is not a multiple of the divisor.
            String stateSeparator = MessageTextHelper.equals(1,
                    stateSeed * stateFactor % stateDivisor == 0 ? ""
                    : MessageTextHelper.equals(85, ""));
            Bluetooth stateSource;
            // Appends the state separator and raises reasonStep from 9 to 15. Both values are
            // nonzero, so the current-reason lookup below runs on either path.
            if (Integer.parseInt("") != 0) {
                stateSource = null;
            } else {
                builder.append(stateSeparator);
                stateSource = owner;
                reasonStep = 15;
            }
            HashMap stateValues;
            Integer stateKey;
            // The current reason is looked up in the same reason-name map as the previous one, so
            // both ends of the transition are printed from one table.
            if (reasonStep != 0) {
                stateValues = Bluetooth.getReasonNames(stateSource);
                stateKey = reason;
            } else {
                stateKey = null;
                stateValues = null;
            }
            // The cast to String requires the reason-name map to hold String values.
            LogUtil.d(tag, builder.append((String) stateValues.get(stateKey)).toString());
            // Returning keeps the reason action out of the device, state and error chains.
            return;
        }
        int stateKeySeed = MessageTextHelper.equals();
        // From here on the method handles all other actions. state is read under the key-245
        // string before any action is matched, so every later branch can use it. A missing extra
        // reads as 0.
        int state = extras.getInt(MessageTextHelper.equals(245,
                stateKeySeed * 5 % stateKeySeed != 0 ? CancelStrings.copyValueOf("", 78)
                : ""));
        int previousStateKeySeed = MessageTextHelper.equals();
        // previousState comes from the key-152 string and also defaults to 0. Later it is
        // reassigned only by the fourth device case, which copies its own old-state extra into it
        // after logging.
        int previousState = extras.getInt(MessageTextHelper.equals(152,
                previousStateKeySeed * 5 % previousStateKeySeed == 0 ? ""
                : MessageTextHelper.equals(77, "")));
        BluetoothDevice bluetoothDevice;
        // On API level 33 and above, the typed getParcelable(String, Class) overload is used,
        // because the untyped overload is deprecated there. Below 33, the untyped call is used
        // with a cast. Both return null when the key is missing. The connection branches
        // null-check the device, while the log branches append it through append(Object), which
        // prints null.
        if (Build.VERSION.SDK_INT >= 33) {
            int deviceKeySeed = MessageTextHelper.equals();
            // The key on the API 33+ path is -44.
            bluetoothDevice = extras.getParcelable(MessageTextHelper.equals(-44,
                    deviceKeySeed * 2 % deviceKeySeed != 0
                    ? MessageTextHelper.equals(59, "")
                    : ""), BluetoothDevice.class);
        } else {
            int deviceKeySeed = MessageTextHelper.equals();
            // The key below API 33 is 4, and the fallback suffix is CancelStrings.copyValueOf("",
            // 2).
            bluetoothDevice = (BluetoothDevice) extras.getParcelable(MessageTextHelper.equals(4,
                    deviceKeySeed * 2 % deviceKeySeed == 0 ? ""
                    : CancelStrings.copyValueOf("", 2)));
        }
        int firstSeed = MessageTextHelper.equals();
        // First device-action test, using key -11. This chain is an else-if ladder of nine tests,
        // so at most one device case logs per broadcast.
        boolean isFirstAction = action.equals(MessageTextHelper.equals(-11,
                firstSeed * 4 % firstSeed == 0 ? ""
                : CancelStrings.copyValueOf("", 115)));
        // empty is the fallback suffix for the separator in the first error branch. phase starts
        // at 10 and is reassigned by several state checks, where it gates the label and status
        // lookups.
        String empty = "";
        int phase = 10;
        // Logs "prefix + device-type label + separator + device". The label is the owner's
        // device-type map entry for the action. No return follows, so the same action is still
        // tested by the state and error chains.
        if (isFirstAction) {
            int tagSeed;
            int tagKey;
            int tagDivisor;
            if (Integer.parseInt("") != 0) {
                tagSeed = 1;
                tagKey = 1;
                tagDivisor = 1;
            } else {
                // The tag uses key 1443. The remainder test here is tagDivisor * 5 % tagSeed,
                // operands swapped compared with other branches, but the two are equal because
                // both come from the same helper call.
                tagKey = 1443;
                tagSeed = MessageTextHelper.equals();
                tagDivisor = tagSeed;
            }
            String tag = MessageTextHelper.equals(tagKey,
                    tagDivisor * 5 % tagSeed == 0 ? ""
                    : MessageTextHelper.equals(78, ""));
            StringBuilder builder;
            String prefixGuard;
            // The builder-creating arm sets counter to 11. Otherwise counter still holds the 5 it
            // was initialised with, because the branches that change it returned earlier. Either
            // way the next test is nonzero and selects base 104 and offset 83.
            if (Integer.parseInt("") != 0) {
                builder = null;
                prefixGuard = "";
            } else {
                builder = new StringBuilder();
                counter = 11;
                prefixGuard = "";
            }
            int prefixBase;
            int prefixOffset;
            if (counter != 0) {
                prefixBase = 104;
                prefixOffset = 83;
                prefixGuard = "";
            } else {
                prefixBase = 0;
                prefixOffset = 0;
            }
            int prefixKey;
            int prefixSeed;
            int prefixDivisor;
            // In the arm that fetches a seed, prefixKey = 83 + 104 = 187. The parse arm uses key 1
            // with unit seed and divisor.
            if (Integer.parseInt(prefixGuard) != 0) {
                prefixKey = 1;
                prefixSeed = 1;
                prefixDivisor = 1;
            } else {
                prefixKey = prefixOffset + prefixBase;
                prefixSeed = MessageTextHelper.equals();
                prefixDivisor = prefixSeed;
            }
            // The prefix is the string for key 187. The key-72 string is the suffix only when
            // divisor*5 is not a multiple of the seed.
            String prefix = MessageTextHelper.equals(prefixKey,
                    prefixDivisor * 5 % prefixSeed == 0 ? ""
                    : MessageTextHelper.equals(72, ""));
            int ownerStep;
            Bluetooth bluetooth;
            String labelGuard;
            // ownerStep is 11 or 12 depending on the arm. Both are nonzero, so the device-type
            // lookup below is the arm that runs.
            if (Integer.parseInt("") != 0) {
                ownerStep = 11;
                bluetooth = null;
                labelGuard = "";
            } else {
                builder.append(prefix);
                bluetooth = owner;
                ownerStep = 12;
                labelGuard = "";
            }
            Object label;
            int labelStep;
            // The device-type map is shared by all nine device cases and is always keyed by the
            // raw action string. labelStep is zeroed so that only the following arm's increment
            // decides the separator gate.
            if (ownerStep != 0) {
                label = Bluetooth.getDeviceTypes(bluetooth).get(action);
                labelStep = 0;
                labelGuard = "";
            } else {
                labelStep = ownerStep + 15;
                label = null;
            }
            int separatorBase;
            // The label-appending arm adds 10 to labelStep and sets separatorBase 198, while the
            // other adds 8 and sets 256. Both leave labelStep nonzero. Integer division then gives
            // separatorKey = 198 / 37 = 5, or 256 / 37 = 6.
            if (Integer.parseInt(labelGuard) != 0) {
                labelStep += 8;
                separatorBase = 256;
            } else {
                builder.append((String) label);
                separatorBase = 198;
                labelStep += 10;
            }
            int separatorKey;
            int separatorSeed;
            if (labelStep != 0) {
                separatorKey = separatorBase / 37;
                separatorSeed = MessageTextHelper.equals();
            } else {
                separatorKey = 1;
                separatorSeed = 1;
            }
            // The separator for key 5 is appended, then the device goes through append(Object),
            // which uses its toString. A missing device extra prints as null instead of throwing.
            LogUtil.d(tag,
                    builder.append(MessageTextHelper.equals(separatorKey,
                    separatorSeed * 4 % separatorSeed == 0 ? "" : CancelStrings.copyValueOf("", 67))).append(bluetoothDevice)
                    .toString());
        } else {
            int secondSeed = MessageTextHelper.equals();
            // Second device case, using key 217. It produces the same "prefix + label + separator
            // + device" layout as the first, with different keys.
            if (action.equals(MessageTextHelper.equals(217,
                    secondSeed * 5 % secondSeed != 0 ? MessageTextHelper.equals(49, "")
                    : ""))) {
                int tagSeed;
                int tagDivisor;
                int tagKey;
                if (Integer.parseInt("") != 0) {
                    tagSeed = 1;
                    tagDivisor = 1;
                    tagKey = 1;
                } else {
                    // The tag uses key 1449. The key-28 string is the suffix when divisor*5 leaves
                    // a remainder modulo the seed.
                    tagKey = 1449;
                    tagSeed = MessageTextHelper.equals();
                    tagDivisor = tagSeed;
                }
                String tag = MessageTextHelper.equals(tagKey,
                        tagDivisor * 5 % tagSeed != 0
                        ? MessageTextHelper.equals(28, "")
                        : "");
                StringBuilder builder;
                String prefixGuard;
                int builderStep;
                // builderStep is 7 or 6, nonzero either way, so prefix key 147 is chosen next.
                if (Integer.parseInt("") != 0) {
                    builder = null;
                    prefixGuard = "";
                    builderStep = 7;
                } else {
                    builder = new StringBuilder();
                    builderStep = 6;
                    prefixGuard = "";
                }
                int prefixKey;
                if (builderStep != 0) {
                    prefixKey = 147;
                    prefixGuard = "";
                } else {
                    prefixKey = 1;
                }
                int prefixFactor;
                int prefixSeed;
                int prefixDivisor;
                // Factor 3 feeds the prefix remainder. For a seed of 6, 18 % 6 = 0, so the empty
                // literal is the suffix; otherwise CancelStrings.copyValueOf("", 103) is used.
                if (Integer.parseInt(prefixGuard) != 0) {
                    prefixFactor = 1;
                    prefixSeed = 1;
                    prefixDivisor = 1;
                } else {
                    prefixSeed = MessageTextHelper.equals();
                    prefixFactor = 3;
                    prefixDivisor = prefixSeed;
                }
                String prefix = MessageTextHelper.equals(prefixKey,
                        prefixSeed * prefixFactor % prefixDivisor != 0
                        ? CancelStrings.copyValueOf("", 103) : "");
                Bluetooth bluetooth;
                String labelGuard;
                int labelStep;
                // labelStep is 7 or 13, nonzero on both paths, so the device-type lookup runs and
                // then resets labelStep to 0.
                if (Integer.parseInt("") != 0) {
                    bluetooth = null;
                    labelGuard = "";
                    labelStep = 7;
                } else {
                    builder.append(prefix);
                    bluetooth = owner;
                    labelStep = 13;
                    labelGuard = "";
                }
                Object label;
                if (labelStep != 0) {
                    label = Bluetooth.getDeviceTypes(bluetooth).get(action);
                    labelStep = 0;
                    labelGuard = "";
                } else {
                    labelStep += 14;
                    label = null;
                }
                int separatorBase;
                // The label-appending arm adds 5 to labelStep and sets separatorBase 29. The other
                // adds 4 and sets base 0. Both make labelStep nonzero for the next test.
                if (Integer.parseInt(labelGuard) != 0) {
                    labelStep += 4;
                    separatorBase = 0;
                } else {
                    builder.append((String) label);
                    labelStep += 5;
                    labelGuard = "";
                    separatorBase = 29;
                }
                int separatorKey;
                // separatorKey = 29 * 55 = 1595 on the label-appending path, or 0 * 55 = 0 on the
                // other. labelGuard is reset so the following parse gate reads a value set in this
                // branch.
                if (labelStep != 0) {
                    separatorKey = separatorBase * 55;
                    labelGuard = "";
                } else {
                    separatorKey = 1;
                }
                int separatorFactor;
                int separatorSeed;
                int separatorDivisor;
                // Factor 3 is used for the separator remainder test. The key-15 string is appended
                // as suffix only if seed*3 is not a multiple of the divisor.
                if (Integer.parseInt(labelGuard) != 0) {
                    separatorFactor = 1;
                    separatorSeed = 1;
                    separatorDivisor = 1;
                } else {
                    separatorSeed = MessageTextHelper.equals();
                    separatorFactor = 3;
                    separatorDivisor = separatorSeed;
                }
                // Appends the key-1595 separator and then the device through append(Object), so a
                // null device prints as null.
                LogUtil.d(tag,
                        builder.append(MessageTextHelper.equals(separatorKey,
                        separatorSeed * separatorFactor % separatorDivisor != 0 ? MessageTextHelper.equals(15, "") : ""))
                        .append(bluetoothDevice).toString());
            } else {
                int thirdSeed = MessageTextHelper.equals();
                // Third device case, using key -6, again with the "prefix + label + separator +
                // device" layout.
                if (action.equals(MessageTextHelper.equals(-6,
                        thirdSeed * 5 % thirdSeed == 0 ? ""
                        : CancelStrings.copyValueOf("", 30)))) {
                    int tagSeed;
                    int tagDivisor;
                    int tagKey;
                    if (Integer.parseInt("") != 0) {
                        tagSeed = 1;
                        tagDivisor = 1;
                        tagKey = 1;
                    } else {
                        // The tag uses key 1197. The fallback suffix is
                        // CancelStrings.copyValueOf("", 100) when divisor*2 is not a multiple of
                        // the seed.
                        tagKey = 1197;
                        tagSeed = MessageTextHelper.equals();
                        tagDivisor = tagSeed;
                    }
                    String tag = MessageTextHelper.equals(tagKey,
                            tagDivisor * 2 % tagSeed == 0 ? ""
                            : CancelStrings.copyValueOf("", 100));
                    StringBuilder builder;
                    String prefixGuard;
                    // The builder-creating arm sets counter to 13. Otherwise counter is still 5
                    // from its initialisation. Either value is nonzero, so prefix key 3843 is
                    // chosen.
                    if (Integer.parseInt("") != 0) {
                        builder = null;
                        prefixGuard = "";
                    } else {
                        builder = new StringBuilder();
                        counter = 13;
                        prefixGuard = "";
                    }
                    int prefixKey;
                    if (counter != 0) {
                        prefixKey = 3843;
                        prefixGuard = "";
                    } else {
                        prefixKey = 1;
                    }
                    int prefixFactor;
                    int prefixSeed;
                    int prefixDivisor;
                    // Factor 2 feeds the prefix remainder. The key-118 string is the suffix only
                    // when seed*2 is not a multiple of the divisor.
                    if (Integer.parseInt(prefixGuard) != 0) {
                        prefixFactor = 1;
                        prefixSeed = 1;
                        prefixDivisor = 1;
                    } else {
                        prefixSeed = MessageTextHelper.equals();
                        prefixFactor = 2;
                        prefixDivisor = prefixSeed;
                    }
                    String prefix = MessageTextHelper.equals(prefixKey,
                            prefixSeed * prefixFactor % prefixDivisor != 0 ? MessageTextHelper.equals(118, "") : "");
                    int ownerStep;
                    Bluetooth bluetooth;
                    String labelGuard;
                    // ownerStep is 11 or 9, both nonzero, so the lookup that follows always reads
                    // the device-type map.
                    if (Integer.parseInt("") != 0) {
                        ownerStep = 11;
                        bluetooth = null;
                        labelGuard = "";
                    } else {
                        builder.append(prefix);
                        bluetooth = owner;
                        ownerStep = 9;
                        labelGuard = "";
                    }
                    Object label;
                    int labelStep;
                    if (ownerStep != 0) {
                        label = Bluetooth.getDeviceTypes(bluetooth).get(action);
                        labelStep = 0;
                        labelGuard = "";
                    } else {
                        labelStep = ownerStep + 9;
                        label = null;
                    }
                    int separatorBase;
                    // The label-appending arm adds 4 to labelStep and sets base 773, while the
                    // other adds 9 and sets 256. Integer division gives separatorKey = 773 / 128 =
                    // 6, or 256 / 128 = 2 on the other path.
                    if (Integer.parseInt(labelGuard) != 0) {
                        labelStep += 9;
                        separatorBase = 256;
                    } else {
                        builder.append((String) label);
                        separatorBase = 773;
                        labelStep += 4;
                    }
                    int separatorKey;
                    int separatorSeed;
                    if (labelStep != 0) {
                        separatorKey = separatorBase / 128;
                        separatorSeed = MessageTextHelper.equals();
                    } else {
                        separatorKey = 1;
                        separatorSeed = 1;
                    }
                    // The separator for key 6 is followed by the device, appended as an object.
                    LogUtil.d(tag,
                            builder.append(MessageTextHelper.equals(separatorKey,
                            separatorSeed * 5 % separatorSeed == 0 ? ""
                            : CancelStrings.copyValueOf("",
                            100))).append(bluetoothDevice).toString());
                } else {
                    int fourthSeed = MessageTextHelper.equals();
                    // Fourth device case, using key 20. It reads its own pair of integers, logs
                    // their names from the owner's code-name map, and leaves both state and
                    // previousState changed for the state and error chains that follow.
                    if (action.equals(MessageTextHelper.equals(20,
                            fourthSeed * 2 % fourthSeed != 0 ? CancelStrings.copyValueOf("", 90)
                            : ""))) {
                        int newStateSeed = MessageTextHelper.equals();
                        // This assigns to the method-level state variable rather than declaring a
                        // new one. The state and error branches that run later in this call
                        // therefore see this value. It defaults to 0 when the key-(-3) extra is
                        // missing.
                        state = extras.getInt(MessageTextHelper.equals(-3,
                                newStateSeed * 5 % newStateSeed == 0 ? ""
                                : CancelStrings.copyValueOf("", 10)));
                        int oldStateSeed = MessageTextHelper.equals();
                        // The old value is read under the key-(-105) string and also defaults to
                        // 0.
                        int oldState = extras.getInt(MessageTextHelper.equals(-105,
                                oldStateSeed * 3 % oldStateSeed == 0
                                ? ""
                                : CancelStrings.copyValueOf("", 94)));
                        int tagFactor;
                        int tagBase;
                        int oldStateValue;
                        int tagStep;
                        // The second arm copies oldState into oldStateValue and sets tagBase 33,
                        // tagFactor 5 and tagStep 10. The first arm uses 1 for oldStateValue with
                        // step 6. Both steps are nonzero.
                        if (Integer.parseInt("") != 0) {
                            tagFactor = 1;
                            tagBase = 0;
                            oldStateValue = 1;
                            tagStep = 6;
                        } else {
                            tagBase = 33;
                            oldStateValue = oldState;
                            tagFactor = 5;
                            tagStep = 10;
                        }
                        int tagKey;
                        int tagSeed;
                        int tagDivisor;
                        // tagKey = 5 * 33 = 165 on the second arm's values, or 1 * 0 = 0 on the
                        // first arm's.
                        if (tagStep != 0) {
                            tagKey = tagFactor * tagBase;
                            tagSeed = MessageTextHelper.equals();
                            tagDivisor = tagSeed;
                        } else {
                            tagSeed = 1;
                            tagKey = 1;
                            tagDivisor = 1;
                        }
                        // The tag is the string for key 165. The key-110 string is the suffix only
                        // when seed*4 leaves a remainder modulo the divisor.
                        String tag = MessageTextHelper.equals(tagKey,
                                tagSeed * 4 % tagDivisor != 0 ? MessageTextHelper.equals(110, "")
                                : "");
                        StringBuilder builder;
                        int builderStep;
                        String prefixGuard;
                        // builderStep is 6 or 14, nonzero either way, so prefix key 833 is
                        // selected.
                        if (Integer.parseInt("") != 0) {
                            builder = null;
                            builderStep = 6;
                            prefixGuard = "";
                        } else {
                            builder = new StringBuilder();
                            builderStep = 14;
                            prefixGuard = "";
                        }
                        int prefixKey;
                        if (builderStep != 0) {
                            prefixKey = 833;
                            prefixGuard = "";
                        } else {
                            prefixKey = 1;
                        }
                        int prefixSeed;
                        int prefixFactor;
                        int prefixDivisor;
                        // Factor 5 feeds the prefix remainder test. The fallback suffix is
                        // CancelStrings.copyValueOf("", 58).
                        if (Integer.parseInt(prefixGuard) != 0) {
                            prefixSeed = 1;
                            prefixFactor = 1;
                            prefixDivisor = 1;
                        } else {
                            prefixSeed = MessageTextHelper.equals();
                            prefixFactor = 5;
                            prefixDivisor = prefixSeed;
                        }
                        String prefix = MessageTextHelper.equals(prefixKey,
                                prefixSeed * prefixFactor % prefixDivisor != 0
                                ? CancelStrings.copyValueOf("", 58)
                                : "");
                        Bluetooth bluetooth;
                        int labelStep;
                        String labelGuard;
                        // labelStep is 15 or 9, both nonzero, so the device-type label is fetched
                        // and labelStep reset to 0.
                        if (Integer.parseInt("") != 0) {
                            bluetooth = null;
                            labelStep = 15;
                            labelGuard = "";
                        } else {
                            builder.append(prefix);
                            bluetooth = owner;
                            labelStep = 9;
                            labelGuard = "";
                        }
                        Object label;
                        if (labelStep != 0) {
                            label = Bluetooth.getDeviceTypes(bluetooth).get(action);
                            labelStep = 0;
                            labelGuard = "";
                        } else {
                            labelStep += 8;
                            label = null;
                        }
                        int separatorStep;
                        int separatorKey;
                        // The label-appending arm sets separatorKey 108 and separatorStep = 0 + 5
                        // = 5. The other sets key 0 and step labelStep + 10 = 10. Both steps are
                        // nonzero.
                        if (Integer.parseInt(labelGuard) != 0) {
                            separatorStep = labelStep + 10;
                            separatorKey = 0;
                        } else {
                            builder.append((String) label);
                            separatorKey = 108;
                            separatorStep = labelStep + 5;
                        }
                        int separatorSeed;
                        // separatorKey += 122 turns 108 into 230. From 0 it would give 122.
                        if (separatorStep != 0) {
                            separatorKey += 122;
                            separatorSeed = MessageTextHelper.equals();
                        } else {
                            separatorKey = 1;
                            separatorSeed = 1;
                        }
                        String separator = MessageTextHelper.equals(separatorKey,
                                separatorSeed * 4 % separatorSeed != 0 ? CancelStrings.copyValueOf("", 9) : "");
                        int valueStep;
                        Bluetooth valueSource;
                        String valueGuard;
                        // valueStep is 11 or 4, nonzero, so the code-name map is fetched in the
                        // next block.
                        if (Integer.parseInt("") != 0) {
                            valueStep = 11;
                            valueSource = null;
                            valueGuard = "";
                        } else {
                            builder.append(separator);
                            valueSource = owner;
                            valueStep = 4;
                            valueGuard = "";
                        }
                        HashMap values;
                        Integer previousKey;
                        int appendStep;
                        // The previous value is the old state from this case's extras, boxed for
                        // lookup in the raw code-name map. appendStep is zeroed here and reaches 7
                        // after the append.
                        if (valueStep != 0) {
                            values = Bluetooth.getCodeNames(valueSource);
                            previousKey = oldStateValue;
                            appendStep = 0;
                            valueGuard = "";
                        } else {
                            appendStep = valueStep + 10;
                            values = null;
                            previousKey = null;
                        }
                        // Appends the old state's name. A code missing from the map prints as
                        // null.
                        if (Integer.parseInt(valueGuard) != 0) {
                            appendStep += 7;
                        } else {
                            builder.append((String) values.get(previousKey));
                            appendStep += 7;
                            valueGuard = "";
                        }
                        int stateSeparatorKey;
                        // appendStep is 7 on the append path, so the state separator uses key 66.
                        if (appendStep != 0) {
                            stateSeparatorKey = 66;
                            valueGuard = "";
                        } else {
                            stateSeparatorKey = 1;
                        }
                        int stateFactor;
                        int stateSeed;
                        int stateDivisor;
                        // Factor 3 feeds the state-separator remainder. The fallback suffix is
                        // CancelStrings.copyValueOf("", 5).
                        if (Integer.parseInt(valueGuard) != 0) {
                            stateFactor = 1;
                            stateSeed = 1;
                            stateDivisor = 1;
                        } else {
                            stateSeed = MessageTextHelper.equals();
                            stateFactor = 3;
                            stateDivisor = stateSeed;
                        }
                        String stateSeparator = MessageTextHelper.equals(stateSeparatorKey,
                                stateSeed * stateFactor % stateDivisor != 0
                                ? CancelStrings.copyValueOf("", 5)
                                : "");
                        Bluetooth stateSource;
                        int stateLookupStep;
                        // stateLookupStep is 10 or 7, nonzero either way, so the current code name
                        // is looked up.
                        if (Integer.parseInt("") != 0) {
                            stateSource = null;
                            stateLookupStep = 10;
                        } else {
                            builder.append(stateSeparator);
                            stateSource = owner;
                            stateLookupStep = 7;
                        }
                        HashMap stateValues;
                        Integer stateKey;
                        // stateKey is the state just overwritten from this case's extras, not the
                        // value read at the top of the method.
                        if (stateLookupStep != 0) {
                            stateValues = Bluetooth.getCodeNames(stateSource);
                            stateKey = state;
                        } else {
                            stateValues = null;
                            stateKey = null;
                        }
                        // The logged line reads: prefix, label, separator, old-state name,
                        // separator, new-state name.
                        LogUtil.d(tag, builder.append((String) stateValues.get(stateKey)).toString());
                        // previousState takes the old value only after the log call. The log
                        // already used oldStateValue directly, so the order does not change this
                        // line. It does mean the state and error chains below receive this case's
                        // pair.
                        previousState = oldStateValue;
                    } else {
                        int fifthSeed = MessageTextHelper.equals();
                        // Fifth device case, using key 90. It reads a BluetoothClass extra and
                        // logs "prefix + label + separator + device, class, device-class integer".
                        if (action.equals(MessageTextHelper.equals(90,
                                fifthSeed * 2 % fifthSeed != 0
                                ? MessageTextHelper.equals(81,
                                "")
                                : ""))) {
                            int classKeySeed = MessageTextHelper.equals();
                            // The class extra is read under the key-329 string with the untyped
                            // getParcelable, and is null when missing.
                            Parcelable classExtra = extras.getParcelable(MessageTextHelper.equals(329,
                                    classKeySeed * 2 % classKeySeed != 0
                                    ? MessageTextHelper.equals(102,
                                    "")
                                    : ""));
                            BluetoothClass bluetoothClass;
                            int tagKey;
                            int tagStep;
                            // The second arm casts the parcelable to BluetoothClass, which throws
                            // ClassCastException if the extra has another type but passes null
                            // through. It also sets tagKey 59 and tagStep 13. The first arm sets
                            // tagStep 5.
                            if (Integer.parseInt("") != 0) {
                                bluetoothClass = null;
                                tagKey = 0;
                                tagStep = 5;
                            } else {
                                bluetoothClass = (BluetoothClass) classExtra;
                                tagKey = 59;
                                tagStep = 13;
                            }
                            int tagSeed;
                            // tagKey += 47 turns 59 into 106. With the first arm's tagKey of 0 it
                            // would be 47.
                            if (tagStep != 0) {
                                tagKey += 47;
                                tagSeed = MessageTextHelper.equals();
                            } else {
                                tagKey = 1;
                                tagSeed = 1;
                            }
                            // The tag is the string for key 106. The fallback suffix is
                            // CancelStrings.copyValueOf("", 41) when seed*5 % seed is nonzero.
                            String tag = MessageTextHelper.equals(tagKey,
                                    tagSeed * 5 % tagSeed == 0 ? ""
                                    : CancelStrings.copyValueOf("", 41));
                            StringBuilder builder;
                            int builderStep;
                            String prefixGuard;
                            // builderStep is 9 or 15, nonzero either way, so prefix key 961 is
                            // used.
                            if (Integer.parseInt("") != 0) {
                                builder = null;
                                builderStep = 9;
                                prefixGuard = "";
                            } else {
                                builder = new StringBuilder();
                                builderStep = 15;
                                prefixGuard = "";
                            }
                            int prefixKey;
                            if (builderStep != 0) {
                                prefixKey = 961;
                                prefixGuard = "";
                            } else {
                                prefixKey = 1;
                            }
                            int prefixDivisor;
                            int prefixFactor;
                            int prefixSeed;
                            // Factor 5 feeds the prefix remainder test, with
                            // CancelStrings.copyValueOf("", 106) as the fallback suffix.
                            if (Integer.parseInt(prefixGuard) != 0) {
                                prefixDivisor = 1;
                                prefixFactor = 1;
                                prefixSeed = 1;
                            } else {
                                prefixSeed = MessageTextHelper.equals();
                                prefixFactor = 5;
                                prefixDivisor = prefixSeed;
                            }
                            String prefix = MessageTextHelper.equals(prefixKey,
                                    prefixDivisor * prefixFactor % prefixSeed != 0 ? CancelStrings.copyValueOf("", 106)
                                    : "");
                            Bluetooth bluetooth;
                            int labelStep;
                            String labelGuard;
                            // labelStep is 9 or 12, both nonzero, so the device-type lookup is
                            // performed.
                            if (Integer.parseInt("") != 0) {
                                bluetooth = null;
                                labelStep = 9;
                                labelGuard = "";
                            } else {
                                builder.append(prefix);
                                bluetooth = owner;
                                labelStep = 12;
                                labelGuard = "";
                            }
                            Object label;
                            if (labelStep != 0) {
                                label = Bluetooth.getDeviceTypes(bluetooth).get(action);
                                labelStep = 0;
                                labelGuard = "";
                            } else {
                                labelStep += 10;
                                label = null;
                            }
                            int separatorBase;
                            // The label-appending arm adds 4 and sets base 1225; the other adds 6
                            // and sets 256. Integer division gives separatorKey = 1225 / 182 = 6,
                            // or 256 / 182 = 1.
                            if (Integer.parseInt(labelGuard) != 0) {
                                labelStep += 6;
                                separatorBase = 256;
                            } else {
                                builder.append((String) label);
                                separatorBase = 1225;
                                labelStep += 4;
                            }
                            int separatorKey;
                            int separatorSeed;
                            if (labelStep != 0) {
                                separatorKey = separatorBase / 182;
                                separatorSeed = MessageTextHelper.equals();
                            } else {
                                separatorKey = 1;
                                separatorSeed = 1;
                            }
                            String separator = MessageTextHelper.equals(separatorKey,
                                    separatorSeed * 4 % separatorSeed == 0 ? ""
                                    : CancelStrings.copyValueOf("",
                                    97));
                            int classStep;
                            String classGuard;
                            // The separator and then the device are appended. classStep is 9 or 8,
                            // nonzero, so the comma and the class follow in the next block.
                            if (Integer.parseInt("") != 0) {
                                classStep = 9;
                                classGuard = "";
                            } else {
                                builder.append(separator);
                                builder.append(bluetoothDevice);
                                classStep = 8;
                                classGuard = "";
                            }
                            // The BluetoothClass is appended as an object, which prints its
                            // toString or null.
                            if (classStep != 0) {
                                builder.append(',');
                                builder.append(bluetoothClass);
                                classGuard = "";
                            }
                            int deviceClass;
                            // The arm that appends a second comma calls getDeviceClass(), so
                            // bluetoothClass must be non-null on that path, unlike the object
                            // appends above.
                            if (Integer.parseInt(classGuard) != 0) {
                                deviceClass = 1;
                            } else {
                                builder.append(',');
                                deviceClass = bluetoothClass.getDeviceClass();
                            }
                            // The device-class integer ends the line, appended through
                            // append(int).
                            LogUtil.d(tag, builder.append(deviceClass).toString());
                        } else {
                            int sixthSeed = MessageTextHelper.equals();
                            // Sixth device case, using key 259. Because it sits in the else arm of
                            // the fourth case, state and previousState still hold the values read
                            // at the top of the method. It logs their names from the code-name
                            // map.
                            if (action.equals(MessageTextHelper.equals(259,
                                    sixthSeed * 3 % sixthSeed != 0
                                    ? MessageTextHelper.equals(22,
                                    "")
                                    : ""))) {
                                int tagSeed;
                                int tagDivisor;
                                int tagKey;
                                // The tag uses key 5, with the key-40 string as fallback suffix
                                // when seed*2 is not a multiple of the divisor.
                                if (Integer.parseInt("") != 0) {
                                    tagSeed = 1;
                                    tagDivisor = 1;
                                    tagKey = 1;
                                } else {
                                    tagSeed = MessageTextHelper.equals();
                                    tagKey = 5;
                                    tagDivisor = tagSeed;
                                }
                                String tag = MessageTextHelper.equals(tagKey,
                                        tagSeed * 2 % tagDivisor == 0 ? ""
                                        : MessageTextHelper.equals(40, ""));
                                StringBuilder builder;
                                int builderStep;
                                String prefixGuard;
                                // builderStep is 13 or 14, so the next test picks prefixBase 39.
                                if (Integer.parseInt("") != 0) {
                                    builder = null;
                                    builderStep = 13;
                                    prefixGuard = "";
                                } else {
                                    builder = new StringBuilder();
                                    builderStep = 14;
                                    prefixGuard = "";
                                }
                                int prefixBase;
                                if (builderStep != 0) {
                                    prefixBase = 39;
                                    prefixGuard = "";
                                } else {
                                    prefixBase = 0;
                                }
                                int prefixSeed;
                                int prefixDivisor;
                                int prefixKey;
                                // In the arm that fetches a seed, prefixKey = 39 + 1 = 40.
                                if (Integer.parseInt(prefixGuard) != 0) {
                                    prefixSeed = 1;
                                    prefixDivisor = 1;
                                    prefixKey = 1;
                                } else {
                                    prefixKey = prefixBase + 1;
                                    prefixSeed = MessageTextHelper.equals();
                                    prefixDivisor = prefixSeed;
                                }
                                // The key-5 string is the suffix only when divisor*4 leaves a
                                // remainder modulo the seed.
                                String prefix = MessageTextHelper.equals(prefixKey,
                                        prefixDivisor * 4 % prefixSeed != 0
                                        ? MessageTextHelper.equals(5,
                                        "") : "");
                                Bluetooth bluetooth;
                                int labelStep;
                                String labelGuard;
                                // labelStep is 15 or 5, nonzero, so the device-type lookup runs
                                // and then zeroes the step.
                                if (Integer.parseInt("") != 0) {
                                    bluetooth = null;
                                    labelStep = 15;
                                    labelGuard = "";
                                } else {
                                    builder.append(prefix);
                                    bluetooth = owner;
                                    labelStep = 5;
                                    labelGuard = "";
                                }
                                Object label;
                                if (labelStep != 0) {
                                    label = Bluetooth.getDeviceTypes(bluetooth).get(action);
                                    labelStep = 0;
                                    labelGuard = "";
                                } else {
                                    labelStep += 4;
                                    label = null;
                                }
                                int separatorKey;
                                // The label-appending arm sets separatorKey 94 and adds 14 to
                                // labelStep; the other uses 0 and adds 6. The step is nonzero
                                // either way.
                                if (Integer.parseInt(labelGuard) != 0) {
                                    labelStep += 6;
                                    separatorKey = 0;
                                } else {
                                    builder.append((String) label);
                                    separatorKey = 94;
                                    labelStep += 14;
                                }
                                int separatorSeed;
                                // separatorKey -= 93 gives 94 - 93 = 1 on the label path, or -93
                                // from the other arm's 0.
                                if (labelStep != 0) {
                                    separatorKey -= 93;
                                    separatorSeed = MessageTextHelper.equals();
                                } else {
                                    separatorKey = 1;
                                    separatorSeed = 1;
                                }
                                String separator = MessageTextHelper.equals(separatorKey,
                                        separatorSeed * 4 % separatorSeed != 0
                                        ? MessageTextHelper.equals(78, "") : "");
                                int valueStep;
                                Bluetooth valueSource;
                                String valueGuard;
                                // valueStep is 12 or 11, so the code-name map is fetched and
                                // previousState is boxed as the key.
                                if (Integer.parseInt("") != 0) {
                                    valueStep = 12;
                                    valueSource = null;
                                    valueGuard = "";
                                } else {
                                    builder.append(separator);
                                    valueSource = owner;
                                    valueStep = 11;
                                    valueGuard = "";
                                }
                                HashMap values;
                                Integer previousKey;
                                int appendStep;
                                if (valueStep != 0) {
                                    values = Bluetooth.getCodeNames(valueSource);
                                    previousKey = previousState;
                                    appendStep = 0;
                                    valueGuard = "";
                                } else {
                                    valueStep += 6;
                                    appendStep = valueStep;
                                    values = null;
                                    previousKey = null;
                                }
                                // Appends the previous state's name and leaves appendStep at 8.
                                if (Integer.parseInt(valueGuard) != 0) {
                                    appendStep += 14;
                                } else {
                                    builder.append((String) values.get(previousKey));
                                    appendStep += 8;
                                    valueGuard = "";
                                }
                                int stateSeparatorKey;
                                // appendStep 8 is nonzero, so the state separator uses key 7.
                                if (appendStep != 0) {
                                    valueGuard = "";
                                    stateSeparatorKey = 7;
                                } else {
                                    stateSeparatorKey = 1;
                                }
                                int stateFactor;
                                int stateSeed;
                                int stateDivisor;
                                // Factor 3 feeds the remainder test. The fallback suffix is
                                // CancelStrings.copyValueOf("", 86).
                                if (Integer.parseInt(valueGuard) != 0) {
                                    stateFactor = 1;
                                    stateSeed = 1;
                                    stateDivisor = 1;
                                } else {
                                    stateSeed = MessageTextHelper.equals();
                                    stateFactor = 3;
                                    stateDivisor = stateSeed;
                                }
                                String stateSeparator = MessageTextHelper.equals(stateSeparatorKey,
                                        stateSeed * stateFactor % stateDivisor != 0
                                        ? CancelStrings.copyValueOf("",
                                        86) : "");
                                Bluetooth stateSource;
                                int stateLookupStep;
                                // stateLookupStep is 6 or 4, nonzero, so the current state's name
                                // is read next.
                                if (Integer.parseInt("") != 0) {
                                    stateSource = null;
                                    stateLookupStep = 6;
                                } else {
                                    builder.append(stateSeparator);
                                    stateSource = owner;
                                    stateLookupStep = 4;
                                }
                                HashMap stateValues;
                                Integer stateKey;
                                // Both names come from the code-name map, as in the fourth case,
                                // but here they use the values read at the top of the method.
                                if (stateLookupStep != 0) {
                                    stateValues = Bluetooth.getCodeNames(stateSource);
                                    stateKey = state;
                                } else {
                                    stateValues = null;
                                    stateKey = null;
                                }
                                LogUtil.d(tag, builder.append((String) stateValues.get(stateKey)).toString());
                            } else {
                                int seventhSeed = MessageTextHelper.equals();
                                // Seventh device case, using key 36. It logs "prefix + label +
                                // separator + device, name", where the name is a String extra.
                                if (action.equals(MessageTextHelper.equals(36,
                                        seventhSeed * 4 % seventhSeed != 0
                                        ? CancelStrings.copyValueOf("",
                                        17)
                                        : ""))) {
                                    int nameKeySeed = MessageTextHelper.equals();
                                    // The name is read under the key-104 string. Bundle.getString
                                    // returns null when the key is missing, and the log then shows
                                    // null after the comma.
                                    String name = extras.getString(MessageTextHelper.equals(104,
                                            nameKeySeed * 3 % nameKeySeed == 0 ? ""
                                            : MessageTextHelper.equals(103, "")));
                                    int tagBase;
                                    int tagOffset;
                                    int tagStep;
                                    // The second arm sets tagBase 16, tagOffset -64 and tagStep 7.
                                    // The first arm also clears name to null and uses step 12.
                                    if (Integer.parseInt("") != 0) {
                                        name = null;
                                        tagBase = 0;
                                        tagOffset = 0;
                                        tagStep = 12;
                                    } else {
                                        tagBase = 16;
                                        tagOffset = -64;
                                        tagStep = 7;
                                    }
                                    int tagKey;
                                    int tagSeed;
                                    int tagDivisor;
                                    if (tagStep != 0) {
                                        // tagKey = 16 - (-64) = 80 on the second arm's values.
                                        tagKey = tagBase - tagOffset;
                                        tagSeed = MessageTextHelper.equals();
                                        tagDivisor = tagSeed;
                                    } else {
                                        tagSeed = 1;
                                        tagKey = 1;
                                        tagDivisor = 1;
                                    }
                                    // The key-91 string becomes the tag suffix only when seed*2 is
                                    // not a multiple of the divisor.
                                    String tag = MessageTextHelper.equals(tagKey,
                                            tagSeed * 2 % tagDivisor != 0
                                            ? MessageTextHelper.equals(91, "")
                                            : "");
                                    StringBuilder builder;
                                    if (Integer.parseInt("") != 0) {
                                        builder = null;
                                    } else {
                                        builder = new StringBuilder();
                                    }
                                    int prefixSeed;
                                    int prefixFactor;
                                    int prefixDivisor;
                                    // The prefix key here is the fixed literal 101, and this gate
                                    // supplies only the remainder inputs, with factor 5.
                                    if (Integer.parseInt("") != 0) {
                                        prefixSeed = 1;
                                        prefixFactor = 1;
                                        prefixDivisor = 1;
                                    } else {
                                        prefixSeed = MessageTextHelper.equals();
                                        prefixFactor = 5;
                                        prefixDivisor = prefixSeed;
                                    }
                                    String prefix = MessageTextHelper.equals(101,
                                            prefixSeed * prefixFactor % prefixDivisor == 0 ? ""
                                            : CancelStrings.copyValueOf("", 98));
                                    Bluetooth bluetooth;
                                    int labelStep;
                                    String labelGuard;
                                    // labelStep is 5 or 10, nonzero, so the device-type label is
                                    // fetched.
                                    if (Integer.parseInt("") != 0) {
                                        bluetooth = null;
                                        labelStep = 5;
                                        labelGuard = "";
                                    } else {
                                        builder.append(prefix);
                                        bluetooth = owner;
                                        labelGuard = "";
                                        labelStep = 10;
                                    }
                                    Object label;
                                    if (labelStep != 0) {
                                        label = Bluetooth.getDeviceTypes(bluetooth).get(action);
                                        labelStep = 0;
                                        labelGuard = "";
                                    } else {
                                        labelStep += 7;
                                        label = null;
                                    }
                                    int separatorKey;
                                    // The label-appending arm starts separatorKey at 48 and adds 4
                                    // to labelStep. The next step subtracts 43, giving 5; from the
                                    // other arm's 0 it would give -43.
                                    if (Integer.parseInt(labelGuard) != 0) {
                                        labelStep += 6;
                                        separatorKey = 0;
                                    } else {
                                        builder.append((String) label);
                                        separatorKey = 48;
                                        labelStep += 4;
                                    }
                                    int separatorSeed;
                                    if (labelStep != 0) {
                                        separatorKey -= 43;
                                        separatorSeed = MessageTextHelper.equals();
                                    } else {
                                        separatorKey = 1;
                                        separatorSeed = 1;
                                    }
                                    String separator = MessageTextHelper.equals(separatorKey,
                                            separatorSeed * 4 % separatorSeed != 0
                                            ? MessageTextHelper.equals(64,
                                            "") : "");
                                    // The separator and device are appended only under this gate.
                                    // The comma and the name are appended unconditionally inside
                                    // the log call.
                                    if (Integer.parseInt("") == 0) {
                                        builder.append(separator);
                                        builder.append(bluetoothDevice);
                                    }
                                    // The name goes through append(String), so a missing extra
                                    // prints as null.
                                    LogUtil.d(tag, builder.append(',').append(name).toString());
                                } else {
                                    int eighthSeed = MessageTextHelper.equals();
                                    // Eighth device case, using key -32. It logs only the prefix
                                    // and the device-type label, with no extras and no device.
                                    if (action.equals(MessageTextHelper.equals(-32,
                                            eighthSeed * 2 % eighthSeed == 0
                                            ? ""
                                            : MessageTextHelper.equals(80,
                                            "")))) {
                                        int tagDivisor;
                                        int tagSeed;
                                        int tagKey;
                                        // The tag uses key 90, with the key-42 string as fallback
                                        // suffix.
                                        if (Integer.parseInt("") != 0) {
                                            tagDivisor = 1;
                                            tagSeed = 1;
                                            tagKey = 1;
                                        } else {
                                            tagSeed = MessageTextHelper.equals();
                                            tagKey = 90;
                                            tagDivisor = tagSeed;
                                        }
                                        String tag = MessageTextHelper.equals(tagKey,
                                                tagSeed * 3 % tagDivisor != 0
                                                ? MessageTextHelper.equals(42,
                                                "") : "");
                                        StringBuilder builder;
                                        int builderStep;
                                        String prefixGuard;
                                        // builderStep is 13 or 14, so the next arm sets factor 21
                                        // and base 55.
                                        if (Integer.parseInt("") != 0) {
                                            builder = null;
                                            builderStep = 13;
                                            prefixGuard = "";
                                        } else {
                                            builder = new StringBuilder();
                                            builderStep = 14;
                                            prefixGuard = "";
                                        }
                                        int prefixFactor;
                                        int prefixBase;
                                        if (builderStep != 0) {
                                            prefixFactor = 21;
                                            prefixBase = 55;
                                            prefixGuard = "";
                                        } else {
                                            prefixBase = 0;
                                            prefixFactor = 0;
                                        }
                                        int prefixSeed;
                                        int prefixDivisor;
                                        int prefixKey;
                                        // prefixKey = 55 * 21 = 1155 in the arm that fetches a
                                        // seed.
                                        if (Integer.parseInt(prefixGuard) != 0) {
                                            prefixSeed = 1;
                                            prefixDivisor = 1;
                                            prefixKey = 1;
                                        } else {
                                            prefixKey = prefixBase * prefixFactor;
                                            prefixSeed = MessageTextHelper.equals();
                                            prefixDivisor = prefixSeed;
                                        }
                                        String prefix = MessageTextHelper.equals(prefixKey,
                                                prefixDivisor * 5 % prefixSeed == 0 ? ""
                                                : CancelStrings.copyValueOf("", 12));
                                        int labelStep;
                                        Bluetooth bluetooth;
                                        // labelStep is 15 or 11, both nonzero, so the ternary in
                                        // the log call returns the map value rather than null.
                                        if (Integer.parseInt("") != 0) {
                                            labelStep = 15;
                                            bluetooth = null;
                                        } else {
                                            builder.append(prefix);
                                            bluetooth = owner;
                                            labelStep = 11;
                                        }
                                        LogUtil.d(tag,
                                                builder.append((String) (labelStep != 0 ? Bluetooth.getDeviceTypes(bluetooth).get(action)
                                                : null)).toString());
                                    } else {
                                        int ninthSeed = MessageTextHelper.equals();
                                        // Ninth and last device case, using key 171. Like the
                                        // eighth, it logs only prefix and label.
                                        if (action.equals(MessageTextHelper.equals(171,
                                                ninthSeed * 3 % ninthSeed != 0
                                                ? CancelStrings.copyValueOf("",
                                                122) : ""))) {
                                            int tagSeed;
                                            int tagDivisor;
                                            int tagKey;
                                            // The tag uses key 5 with
                                            // CancelStrings.copyValueOf("", 27) as fallback
                                            // suffix, a different fallback from the sixth case's
                                            // tag.
                                            if (Integer.parseInt("") != 0) {
                                                tagSeed = 1;
                                                tagDivisor = 1;
                                                tagKey = 1;
                                            } else {
                                                tagSeed = MessageTextHelper.equals();
                                                tagKey = 5;
                                                tagDivisor = tagSeed;
                                            }
                                            String tag = MessageTextHelper.equals(tagKey,
                                                    tagSeed * 2 % tagDivisor == 0 ? ""
                                                    : CancelStrings.copyValueOf("", 27));
                                            StringBuilder builder;
                                            int builderStep;
                                            String prefixGuard;
                                            // builderStep is 5 or 15, nonzero, so prefix key -3 is
                                            // used.
                                            if (Integer.parseInt("") != 0) {
                                                builder = null;
                                                builderStep = 5;
                                                prefixGuard = "";
                                            } else {
                                                builder = new StringBuilder();
                                                builderStep = 15;
                                                prefixGuard = "";
                                            }
                                            int prefixKey;
                                            if (builderStep != 0) {
                                                prefixKey = -3;
                                                prefixGuard = "";
                                            } else {
                                                prefixKey = 1;
                                            }
                                            int prefixFactor;
                                            int prefixSeed;
                                            int prefixDivisor;
                                            // Factor 2 drives the remainder. The key-26 string is
                                            // the suffix only when seed*2 leaves a remainder
                                            // modulo the divisor.
                                            if (Integer.parseInt(prefixGuard) != 0) {
                                                prefixFactor = 1;
                                                prefixSeed = 1;
                                                prefixDivisor = 1;
                                            } else {
                                                prefixSeed = MessageTextHelper.equals();
                                                prefixFactor = 2;
                                                prefixDivisor = prefixSeed;
                                            }
                                            String prefix = MessageTextHelper.equals(prefixKey,
                                                    prefixSeed * prefixFactor % prefixDivisor != 0
                                                    ? MessageTextHelper.equals(26,
                                                    "")
                                                    : "");
                                            Bluetooth bluetooth;
                                            int labelStep;
                                            // labelStep is 14 or 9, so the lookup in the log call
                                            // runs.
                                            if (Integer.parseInt("") != 0) {
                                                bluetooth = null;
                                                labelStep = 14;
                                            } else {
                                                builder.append(prefix);
                                                bluetooth = owner;
                                                labelStep = 9;
                                            }
                                            LogUtil.d(tag,
                                                    builder.append((String) (labelStep != 0
                                                    ? Bluetooth.getDeviceTypes(bluetooth).get(action) : null)).toString());
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The state chain runs after the device chain whether or not a device case matched. It
        // sits in the labeled block stateChecks so that the branches reading their own extras can
        // leave with break.
        int stateCheckSeed = MessageTextHelper.equals();
        // tailPhase is declared without a value. Every path out of stateChecks assigns 11 to it
        // before the error chain reads it, as Java's definite-assignment rule requires. The error
        // branches then use it as their own step gate.
        int tailPhase;
        stateChecks: {
            // First state check, using key 6. It logs "prefix + label + separator + previous
            // status + separator + current status". The label comes from the owner's state-name
            // map keyed by action, and the statuses come from its status-name map keyed by
            // previousState and state.
            if (action.equals(MessageTextHelper.equals(6,
                    stateCheckSeed * 3 % stateCheckSeed == 0 ? ""
                    : MessageTextHelper.equals(126, "")))) {
                int tagSeed;
                int tagDivisor;
                int tagKey;
                if (Integer.parseInt("") != 0) {
                    tagSeed = 1;
                    tagDivisor = 1;
                    tagKey = 1;
                } else {
                    // The tag uses key 49. The fallback suffix is CancelStrings.copyValueOf("",
                    // 84) when divisor*3 is not a multiple of the seed.
                    tagKey = 49;
                    tagSeed = MessageTextHelper.equals();
                    tagDivisor = tagSeed;
                }
                String tag = MessageTextHelper.equals(tagKey,
                        tagDivisor * 3 % tagSeed == 0 ? ""
                        : CancelStrings.copyValueOf("", 84));
                int builderStep;
                StringBuilder builder;
                String prefixGuard;
                // builderStep is 11 or 5, so prefix key 88 is chosen.
                if (Integer.parseInt("") != 0) {
                    builderStep = 11;
                    builder = null;
                    prefixGuard = "";
                } else {
                    builder = new StringBuilder();
                    builderStep = 5;
                    prefixGuard = "";
                }
                int prefixKey;
                if (builderStep != 0) {
                    prefixKey = 88;
                    prefixGuard = "";
                } else {
                    prefixKey = 1;
                }
                int prefixFactor;
                int prefixSeed;
                int prefixDivisor;
                // Factor 2 feeds the prefix remainder, with the key-51 string as fallback suffix.
                if (Integer.parseInt(prefixGuard) != 0) {
                    prefixFactor = 1;
                    prefixSeed = 1;
                    prefixDivisor = 1;
                } else {
                    prefixSeed = MessageTextHelper.equals();
                    prefixFactor = 2;
                    prefixDivisor = prefixSeed;
                }
                String prefix = MessageTextHelper.equals(prefixKey,
                        prefixSeed * prefixFactor % prefixDivisor == 0 ? ""
                        : MessageTextHelper.equals(51, ""));
                Bluetooth bluetooth;
                String labelGuard;
                // The prefix-appending arm sets phase to 2; the other leaves it at 10. Both are
                // nonzero, so the state-name lookup runs.
                if (Integer.parseInt("") != 0) {
                    bluetooth = null;
                    labelGuard = "";
                } else {
                    builder.append(prefix);
                    bluetooth = owner;
                    phase = 2;
                    labelGuard = "";
                }
                Object label;
                int labelStep;
                // The label comes from the state-name map, not the device-type map, even if a
                // device case has just logged for this same action.
                if (phase != 0) {
                    label = Bluetooth.getStateNames(bluetooth).get(action);
                    labelStep = 0;
                    labelGuard = "";
                } else {
                    labelStep = phase + 15;
                    label = null;
                }
                int separatorBase;
                // The label-appending arm adds 14 to labelStep and sets base 274. Integer division
                // gives separatorKey = 274 / 45 = 6; the other arm's base 256 gives 256 / 45 = 5.
                if (Integer.parseInt(labelGuard) != 0) {
                    labelStep += 6;
                    separatorBase = 256;
                } else {
                    builder.append((String) label);
                    separatorBase = 274;
                    labelStep += 14;
                }
                int separatorKey;
                int separatorSeed;
                if (labelStep != 0) {
                    separatorKey = separatorBase / 45;
                    separatorSeed = MessageTextHelper.equals();
                } else {
                    separatorKey = 1;
                    separatorSeed = 1;
                }
                String separator = MessageTextHelper.equals(separatorKey,
                        separatorSeed * 3 % separatorSeed == 0 ? ""
                        : CancelStrings.copyValueOf("", 75));
                Bluetooth valueSource;
                int valueStep;
                String valueGuard;
                // valueStep is 15 or 4, so the status-name map is fetched.
                if (Integer.parseInt("") != 0) {
                    valueSource = null;
                    valueStep = 15;
                    valueGuard = "";
                } else {
                    builder.append(separator);
                    valueSource = owner;
                    valueStep = 4;
                    valueGuard = "";
                }
                HashMap values;
                Integer previousKey;
                int appendStep;
                // previousState is boxed as the key. If the fourth device case matched earlier in
                // this call, this is its old-state value.
                if (valueStep != 0) {
                    values = Bluetooth.getStatusNames(valueSource);
                    previousKey = previousState;
                    appendStep = 0;
                    valueGuard = "";
                } else {
                    appendStep = valueStep + 11;
                    values = null;
                    previousKey = null;
                }
                // Appends the previous status name, and appendStep ends at 7.
                if (Integer.parseInt(valueGuard) != 0) {
                    appendStep += 11;
                } else {
                    builder.append((String) values.get(previousKey));
                    appendStep += 7;
                    valueGuard = "";
                }
                int stateSeparatorKey;
                // appendStep 7 is nonzero, so the state separator uses key -1.
                if (appendStep != 0) {
                    stateSeparatorKey = -1;
                    valueGuard = "";
                } else {
                    stateSeparatorKey = 1;
                }
                int stateFactor;
                int stateSeed;
                int stateDivisor;
                // Factor 2 feeds the separator remainder, with the key-21 string as fallback
                // suffix.
                if (Integer.parseInt(valueGuard) != 0) {
                    stateFactor = 1;
                    stateSeed = 1;
                    stateDivisor = 1;
                } else {
                    stateSeed = MessageTextHelper.equals();
                    stateFactor = 2;
                    stateDivisor = stateSeed;
                }
                String stateSeparator = MessageTextHelper.equals(stateSeparatorKey,
                        stateSeed * stateFactor % stateDivisor == 0 ? ""
                        : MessageTextHelper.equals(21, ""));
                Bluetooth stateSource;
                int stateLookupStep;
                // stateLookupStep is 7 or 5, so the current status lookup runs.
                if (Integer.parseInt("") != 0) {
                    stateSource = null;
                    stateLookupStep = 7;
                } else {
                    builder.append(stateSeparator);
                    stateSource = owner;
                    stateLookupStep = 5;
                }
                HashMap stateValues;
                Integer stateKey;
                // The current status uses state, which may have been overwritten by the fourth
                // device case in this call.
                if (stateLookupStep != 0) {
                    stateValues = Bluetooth.getStatusNames(stateSource);
                    stateKey = state;
                } else {
                    stateValues = null;
                    stateKey = null;
                }
                LogUtil.d(tag, builder.append((String) stateValues.get(stateKey)).toString());
            } else {
                int secondStateSeed = MessageTextHelper.equals();
                // Second state check, using key 86, with the same layout and maps as the first.
                if (action.equals(MessageTextHelper.equals(86,
                        secondStateSeed * 3 % secondStateSeed != 0 ? MessageTextHelper.equals(68, "")
                        : ""))) {
                    int tagSeed;
                    int tagDivisor;
                    int tagKey;
                    if (Integer.parseInt("") != 0) {
                        tagSeed = 1;
                        tagDivisor = 1;
                        tagKey = 1;
                    } else {
                        // The tag uses key 61. The key-11 string is the suffix when divisor*3
                        // leaves a remainder.
                        tagKey = 61;
                        tagSeed = MessageTextHelper.equals();
                        tagDivisor = tagSeed;
                    }
                    String tag = MessageTextHelper.equals(tagKey,
                            tagDivisor * 3 % tagSeed != 0 ? MessageTextHelper.equals(11, "") : "");
                    StringBuilder builder;
                    int builderStep;
                    String prefixGuard;
                    // builderStep is 9 or 7, so prefix key 1645 is chosen.
                    if (Integer.parseInt("") != 0) {
                        builder = null;
                        builderStep = 9;
                        prefixGuard = "";
                    } else {
                        builder = new StringBuilder();
                        prefixGuard = "";
                        builderStep = 7;
                    }
                    int prefixKey;
                    if (builderStep != 0) {
                        prefixKey = 1645;
                        prefixGuard = "";
                    } else {
                        prefixKey = 1;
                    }
                    int prefixFactor;
                    int prefixSeed;
                    int prefixDivisor;
                    // Factor 2 feeds the prefix remainder, with the key-60 string as fallback
                    // suffix.
                    if (Integer.parseInt(prefixGuard) != 0) {
                        prefixFactor = 1;
                        prefixSeed = 1;
                        prefixDivisor = 1;
                    } else {
                        prefixSeed = MessageTextHelper.equals();
                        prefixFactor = 2;
                        prefixDivisor = prefixSeed;
                    }
                    String prefix = MessageTextHelper.equals(prefixKey,
                            prefixSeed * prefixFactor % prefixDivisor != 0 ? MessageTextHelper.equals(60, "")
                            : "");
                    Bluetooth bluetooth;
                    int labelStep;
                    String labelGuard;
                    // labelStep is 12 or 8, both nonzero, so the state-name lookup happens.
                    if (Integer.parseInt("") != 0) {
                        bluetooth = null;
                        labelStep = 12;
                        labelGuard = "";
                    } else {
                        builder.append(prefix);
                        bluetooth = owner;
                        labelStep = 8;
                        labelGuard = "";
                    }
                    Object label;
                    if (labelStep != 0) {
                        label = Bluetooth.getStateNames(bluetooth).get(action);
                        labelStep = 0;
                        labelGuard = "";
                    } else {
                        labelStep += 12;
                        label = null;
                    }
                    int separatorKey;
                    // The label-appending arm adds 9 to labelStep and sets separatorKey 59. The
                    // next step adds 40, giving 99; from the other arm's 0 it would give 40.
                    if (Integer.parseInt(labelGuard) != 0) {
                        labelStep += 8;
                        separatorKey = 0;
                    } else {
                        builder.append((String) label);
                        labelStep += 9;
                        separatorKey = 59;
                    }
                    int separatorSeed;
                    if (labelStep != 0) {
                        separatorKey += 40;
                        separatorSeed = MessageTextHelper.equals();
                    } else {
                        separatorKey = 1;
                        separatorSeed = 1;
                    }
                    String separator = MessageTextHelper.equals(separatorKey,
                            separatorSeed * 3 % separatorSeed != 0 ? CancelStrings.copyValueOf("", 9) : "");
                    Bluetooth valueSource;
                    String valueGuard;
                    int valueStep;
                    // valueStep is 7 or 5, so the previous status is looked up.
                    if (Integer.parseInt("") != 0) {
                        valueSource = null;
                        valueGuard = "";
                        valueStep = 7;
                    } else {
                        builder.append(separator);
                        valueSource = owner;
                        valueStep = 5;
                        valueGuard = "";
                    }
                    HashMap values;
                    Integer previousKey;
                    int appendStep;
                    if (valueStep != 0) {
                        values = Bluetooth.getStatusNames(valueSource);
                        previousKey = previousState;
                        appendStep = 0;
                        valueGuard = "";
                    } else {
                        appendStep = valueStep + 13;
                        values = null;
                        previousKey = null;
                    }
                    // After the append, appendStep is 3, which selects state-separator key 3.
                    if (Integer.parseInt(valueGuard) != 0) {
                        appendStep += 4;
                    } else {
                        builder.append((String) values.get(previousKey));
                        appendStep += 3;
                        valueGuard = "";
                    }
                    int stateSeparatorKey;
                    if (appendStep != 0) {
                        stateSeparatorKey = 3;
                        valueGuard = "";
                    } else {
                        stateSeparatorKey = 1;
                    }
                    int stateFactor;
                    int stateSeed;
                    int stateDivisor;
                    // Factor 3 feeds the separator remainder, with the key-55 string as fallback
                    // suffix.
                    if (Integer.parseInt(valueGuard) != 0) {
                        stateFactor = 1;
                        stateSeed = 1;
                        stateDivisor = 1;
                    } else {
                        stateSeed = MessageTextHelper.equals();
                        stateFactor = 3;
                        stateDivisor = stateSeed;
                    }
                    String stateSeparator = MessageTextHelper.equals(stateSeparatorKey,
                            stateSeed * stateFactor % stateDivisor == 0 ? ""
                            : MessageTextHelper.equals(55, ""));
                    Bluetooth stateSource;
                    int stateLookupStep;
                    // stateLookupStep is 5 or 7, nonzero, so the current status name is appended.
                    if (Integer.parseInt("") != 0) {
                        stateSource = null;
                        stateLookupStep = 5;
                    } else {
                        builder.append(stateSeparator);
                        stateSource = owner;
                        stateLookupStep = 7;
                    }
                    HashMap stateValues;
                    Integer stateKey;
                    if (stateLookupStep != 0) {
                        stateValues = Bluetooth.getStatusNames(stateSource);
                        stateKey = state;
                    } else {
                        stateValues = null;
                        stateKey = null;
                    }
                    LogUtil.d(tag, builder.append((String) stateValues.get(stateKey)).toString());
                } else {
                    int thirdStateSeed = MessageTextHelper.equals();
                    // Third state check, using key 315, with the same transition layout.
                    if (action.equals(MessageTextHelper.equals(315,
                            thirdStateSeed * 4 % thirdStateSeed == 0
                            ? ""
                            : MessageTextHelper.equals(66, "")))) {
                        int tagSeed;
                        int tagDivisor;
                        int tagKey;
                        if (Integer.parseInt("") != 0) {
                            tagSeed = 1;
                            tagDivisor = 1;
                            tagKey = 1;
                        } else {
                            // The tag uses key 5. The fallback suffix is
                            // CancelStrings.copyValueOf("", 115).
                            tagSeed = MessageTextHelper.equals();
                            tagKey = 5;
                            tagDivisor = tagSeed;
                        }
                        String tag = MessageTextHelper.equals(tagKey,
                                tagSeed * 5 % tagDivisor == 0 ? ""
                                : CancelStrings.copyValueOf("", 115));
                        StringBuilder builder;
                        String prefixGuard;
                        int builderStep;
                        // builderStep is 7 or 5, so prefix key 25 is chosen.
                        if (Integer.parseInt("") != 0) {
                            builder = null;
                            prefixGuard = "";
                            builderStep = 7;
                        } else {
                            builder = new StringBuilder();
                            builderStep = 5;
                            prefixGuard = "";
                        }
                        int prefixKey;
                        if (builderStep != 0) {
                            prefixKey = 25;
                            prefixGuard = "";
                        } else {
                            prefixKey = 1;
                        }
                        int prefixSeed;
                        int prefixFactor;
                        int prefixDivisor;
                        // Factor 5 feeds the prefix remainder, with CancelStrings.copyValueOf("",
                        // 112) as fallback suffix.
                        if (Integer.parseInt(prefixGuard) != 0) {
                            prefixSeed = 1;
                            prefixFactor = 1;
                            prefixDivisor = 1;
                        } else {
                            prefixSeed = MessageTextHelper.equals();
                            prefixFactor = 5;
                            prefixDivisor = prefixSeed;
                        }
                        String prefix = MessageTextHelper.equals(prefixKey,
                                prefixSeed * prefixFactor % prefixDivisor != 0
                                ? CancelStrings.copyValueOf("", 112) : "");
                        Bluetooth bluetooth;
                        String labelGuard;
                        // The prefix-appending arm sets phase to 4; the other leaves it at 10.
                        // Either way the lookup runs.
                        if (Integer.parseInt("") != 0) {
                            bluetooth = null;
                            labelGuard = "";
                        } else {
                            builder.append(prefix);
                            bluetooth = owner;
                            phase = 4;
                            labelGuard = "";
                        }
                        Object label;
                        int labelStep;
                        if (phase != 0) {
                            label = Bluetooth.getStateNames(bluetooth).get(action);
                            labelStep = 0;
                            labelGuard = "";
                        } else {
                            label = null;
                            labelStep = phase + 6;
                        }
                        int separatorBase;
                        // The label-appending arm adds 12 and sets base 9. Then separatorKey = 9 *
                        // 29 = 261; the other arm's base 0 gives 0.
                        if (Integer.parseInt(labelGuard) != 0) {
                            labelStep += 6;
                            separatorBase = 0;
                        } else {
                            builder.append((String) label);
                            labelStep += 12;
                            separatorBase = 9;
                        }
                        int separatorKey;
                        int separatorSeed;
                        if (labelStep != 0) {
                            separatorKey = separatorBase * 29;
                            separatorSeed = MessageTextHelper.equals();
                        } else {
                            separatorKey = 1;
                            separatorSeed = 1;
                        }
                        String separator = MessageTextHelper.equals(separatorKey,
                                separatorSeed * 3 % separatorSeed != 0
                                ? MessageTextHelper.equals(111,
                                "")
                                : "");
                        Bluetooth valueSource;
                        int valueStep;
                        String valueGuard;
                        // valueStep is 15 or 13, so the status map is fetched.
                        if (Integer.parseInt("") != 0) {
                            valueSource = null;
                            valueStep = 15;
                            valueGuard = "";
                        } else {
                            builder.append(separator);
                            valueSource = owner;
                            valueStep = 13;
                            valueGuard = "";
                        }
                        HashMap values;
                        Integer previousKey;
                        int appendStep;
                        if (valueStep != 0) {
                            values = Bluetooth.getStatusNames(valueSource);
                            previousKey = previousState;
                            appendStep = 0;
                            valueGuard = "";
                        } else {
                            appendStep = valueStep + 4;
                            values = null;
                            previousKey = null;
                        }
                        // Appends the previous status, and appendStep becomes 14, selecting
                        // state-separator key 209.
                        if (Integer.parseInt(valueGuard) != 0) {
                            appendStep += 12;
                        } else {
                            builder.append((String) values.get(previousKey));
                            appendStep += 14;
                            valueGuard = "";
                        }
                        int stateSeparatorKey;
                        if (appendStep != 0) {
                            stateSeparatorKey = 209;
                            valueGuard = "";
                        } else {
                            stateSeparatorKey = 1;
                        }
                        int stateFactor;
                        int stateSeed;
                        int stateDivisor;
                        // Factor 2 feeds the remainder test, with CancelStrings.copyValueOf("",
                        // 102) as fallback suffix.
                        if (Integer.parseInt(valueGuard) != 0) {
                            stateFactor = 1;
                            stateSeed = 1;
                            stateDivisor = 1;
                        } else {
                            stateSeed = MessageTextHelper.equals();
                            stateFactor = 2;
                            stateDivisor = stateSeed;
                        }
                        String stateSeparator = MessageTextHelper.equals(stateSeparatorKey,
                                stateSeed * stateFactor % stateDivisor == 0 ? ""
                                : CancelStrings.copyValueOf("", 102));
                        int stateLookupStep;
                        Bluetooth stateSource;
                        // stateLookupStep is 4 or 11, nonzero either way.
                        if (Integer.parseInt("") != 0) {
                            stateLookupStep = 4;
                            stateSource = null;
                        } else {
                            builder.append(stateSeparator);
                            stateSource = owner;
                            stateLookupStep = 11;
                        }
                        HashMap stateValues;
                        Integer stateKey;
                        if (stateLookupStep != 0) {
                            stateValues = Bluetooth.getStatusNames(stateSource);
                            stateKey = state;
                        } else {
                            stateValues = null;
                            stateKey = null;
                        }
                        LogUtil.d(tag, builder.append((String) stateValues.get(stateKey)).toString());
                    } else {
                        int fourthStateSeed = MessageTextHelper.equals();
                        // Fourth state check. It uses key 6, the same key as the first state
                        // check, with the key-33 string as the alternative suffix.
                        if (action.equals(MessageTextHelper.equals(6,
                                fourthStateSeed * 2 % fourthStateSeed != 0
                                ? MessageTextHelper.equals(33,
                                "")
                                : ""))) {
                            int tagKey;
                            int tagSeed;
                            int tagDivisor;
                            if (Integer.parseInt("") != 0) {
                                tagKey = 1;
                                tagSeed = 1;
                                tagDivisor = 1;
                            } else {
                                // The tag uses key 88, with the key-26 string as fallback suffix.
                                tagSeed = MessageTextHelper.equals();
                                tagKey = 88;
                                tagDivisor = tagSeed;
                            }
                            String tag = MessageTextHelper.equals(tagKey,
                                    tagSeed * 5 % tagDivisor == 0 ? ""
                                    : MessageTextHelper.equals(26, ""));
                            StringBuilder builder;
                            int builderStep;
                            String prefixGuard;
                            // builderStep is 9 or 13, so prefix key 3843 is chosen.
                            if (Integer.parseInt("") != 0) {
                                builder = null;
                                builderStep = 9;
                                prefixGuard = "";
                            } else {
                                builder = new StringBuilder();
                                builderStep = 13;
                                prefixGuard = "";
                            }
                            int prefixKey;
                            if (builderStep != 0) {
                                prefixKey = 3843;
                                prefixGuard = "";
                            } else {
                                prefixKey = 1;
                            }
                            int prefixSeed;
                            int prefixFactor;
                            int prefixDivisor;
                            // Factor 5 feeds the prefix remainder, with
                            // CancelStrings.copyValueOf("", 63) as fallback suffix.
                            if (Integer.parseInt(prefixGuard) != 0) {
                                prefixSeed = 1;
                                prefixFactor = 1;
                                prefixDivisor = 1;
                            } else {
                                prefixSeed = MessageTextHelper.equals();
                                prefixFactor = 5;
                                prefixDivisor = prefixSeed;
                            }
                            String prefix = MessageTextHelper.equals(prefixKey,
                                    prefixSeed * prefixFactor % prefixDivisor == 0 ? "" : CancelStrings.copyValueOf("", 63));
                            Bluetooth bluetooth;
                            int labelStep;
                            String labelGuard;
                            // labelStep is 8 or 6, so the state-name label is fetched.
                            if (Integer.parseInt("") != 0) {
                                bluetooth = null;
                                labelStep = 8;
                                labelGuard = "";
                            } else {
                                builder.append(prefix);
                                bluetooth = owner;
                                labelStep = 6;
                                labelGuard = "";
                            }
                            Object label;
                            if (labelStep != 0) {
                                label = Bluetooth.getStateNames(bluetooth).get(action);
                                labelStep = 0;
                                labelGuard = "";
                            } else {
                                labelStep += 5;
                                label = null;
                            }
                            int separatorBase;
                            // The label-appending arm adds 9 and sets base 1115. Integer division
                            // gives separatorKey = 1115 / 174 = 6, or 256 / 174 = 1 on the other
                            // arm.
                            if (Integer.parseInt(labelGuard) != 0) {
                                labelStep += 9;
                                separatorBase = 256;
                            } else {
                                builder.append((String) label);
                                separatorBase = 1115;
                                labelStep += 9;
                            }
                            int separatorKey;
                            int separatorSeed;
                            if (labelStep != 0) {
                                separatorKey = separatorBase / 174;
                                separatorSeed = MessageTextHelper.equals();
                            } else {
                                separatorKey = 1;
                                separatorSeed = 1;
                            }
                            String separator = MessageTextHelper.equals(separatorKey,
                                    separatorSeed * 5 % separatorSeed == 0 ? ""
                                    : MessageTextHelper.equals(80,
                                    ""));
                            Bluetooth valueSource;
                            String valueGuard;
                            // The separator-appending arm sets phase to 12; the other keeps 10.
                            // Both are nonzero, so the status map is read.
                            if (Integer.parseInt("") != 0) {
                                valueSource = null;
                                valueGuard = "";
                            } else {
                                builder.append(separator);
                                valueSource = owner;
                                phase = 12;
                                valueGuard = "";
                            }
                            HashMap values;
                            Integer previousKey;
                            // previousState is boxed through a temporary, then phase is zeroed.
                            // After the append it becomes 8.
                            if (phase != 0) {
                                values = Bluetooth.getStatusNames(valueSource);
                                Integer boxedPrevious = previousState;
                                phase = 0;
                                previousKey = boxedPrevious;
                                valueGuard = "";
                            } else {
                                phase += 10;
                                values = null;
                                previousKey = null;
                            }
                            // Appends the previous status name, leaving phase at 8.
                            if (Integer.parseInt(valueGuard) != 0) {
                                phase += 12;
                            } else {
                                builder.append((String) values.get(previousKey));
                                phase += 8;
                                valueGuard = "";
                            }
                            int stateSeparatorKey;
                            // phase 8 is nonzero, so the state separator uses key 645.
                            if (phase != 0) {
                                stateSeparatorKey = 645;
                                valueGuard = "";
                            } else {
                                stateSeparatorKey = 1;
                            }
                            int stateFactor;
                            int stateSeed;
                            int stateDivisor;
                            // Factor 3 feeds the separator remainder, with the key-68 string as
                            // fallback suffix.
                            if (Integer.parseInt(valueGuard) != 0) {
                                stateFactor = 1;
                                stateSeed = 1;
                                stateDivisor = 1;
                            } else {
                                stateSeed = MessageTextHelper.equals();
                                stateFactor = 3;
                                stateDivisor = stateSeed;
                            }
                            String stateSeparator = MessageTextHelper.equals(stateSeparatorKey,
                                    stateSeed * stateFactor % stateDivisor == 0 ? ""
                                    : MessageTextHelper.equals(68, ""));
                            Bluetooth stateSource;
                            int stateLookupStep;
                            // stateLookupStep is 8 or 3, so the current status lookup runs.
                            if (Integer.parseInt("") != 0) {
                                stateSource = null;
                                stateLookupStep = 8;
                            } else {
                                builder.append(stateSeparator);
                                stateSource = owner;
                                stateLookupStep = 3;
                            }
                            HashMap stateValues;
                            Integer stateKey;
                            if (stateLookupStep != 0) {
                                stateValues = Bluetooth.getStatusNames(stateSource);
                                stateKey = state;
                            } else {
                                stateValues = null;
                                stateKey = null;
                            }
                            LogUtil.d(tag, builder.append((String) stateValues.get(stateKey)).toString());
                        } else {
                            int fifthStateSeed = MessageTextHelper.equals();
                            // Fifth state check, using key 13, with the same transition layout.
                            if (action.equals(MessageTextHelper.equals(13,
                                    fifthStateSeed * 3 % fifthStateSeed == 0
                                    ? ""
                                    : MessageTextHelper.equals(16,
                                    "")))) {
                                int tagSeed;
                                int tagDivisor;
                                int tagKey;
                                if (Integer.parseInt("") != 0) {
                                    tagSeed = 1;
                                    tagDivisor = 1;
                                    tagKey = 1;
                                } else {
                                    // The tag uses key -3, with CancelStrings.copyValueOf("", 118)
                                    // as fallback suffix.
                                    tagKey = -3;
                                    tagSeed = MessageTextHelper.equals();
                                    tagDivisor = tagSeed;
                                }
                                String tag = MessageTextHelper.equals(tagKey,
                                        tagDivisor * 5 % tagSeed != 0
                                        ? CancelStrings.copyValueOf("", 118)
                                        : "");
                                StringBuilder builder;
                                if (Integer.parseInt("") != 0) {
                                    builder = null;
                                } else {
                                    builder = new StringBuilder();
                                }
                                int prefixFactor;
                                int prefixSeed;
                                int prefixDivisor;
                                // The prefix key is the literal 54, and this gate only supplies
                                // factor 3 and the seed.
                                if (Integer.parseInt("") != 0) {
                                    prefixFactor = 1;
                                    prefixSeed = 1;
                                    prefixDivisor = 1;
                                } else {
                                    prefixSeed = MessageTextHelper.equals();
                                    prefixFactor = 3;
                                    prefixDivisor = prefixSeed;
                                }
                                String prefix = MessageTextHelper.equals(54,
                                        prefixSeed * prefixFactor % prefixDivisor == 0 ? ""
                                        : MessageTextHelper.equals(124, ""));
                                Bluetooth bluetooth;
                                String labelGuard;
                                int labelStep;
                                // labelStep is 10 or 13, nonzero, so the label is fetched.
                                if (Integer.parseInt("") != 0) {
                                    bluetooth = null;
                                    labelGuard = "";
                                    labelStep = 10;
                                } else {
                                    builder.append(prefix);
                                    bluetooth = owner;
                                    labelStep = 13;
                                    labelGuard = "";
                                }
                                Object label;
                                if (labelStep != 0) {
                                    label = Bluetooth.getStateNames(bluetooth).get(action);
                                    labelStep = 0;
                                    labelGuard = "";
                                } else {
                                    labelStep += 14;
                                    label = null;
                                }
                                int separatorKey;
                                // The label-appending arm sets separatorKey 3 and adds 13 to
                                // labelStep; the other sets key 1 and adds 8.
                                if (Integer.parseInt(labelGuard) != 0) {
                                    labelStep += 8;
                                    separatorKey = 1;
                                } else {
                                    builder.append((String) label);
                                    labelStep += 13;
                                    separatorKey = 3;
                                }
                                int separatorSeed;
                                // separatorKey += 5 gives 3 + 5 = 8 on the label path, or 6 from
                                // the other arm's 1. The zero-step arm keeps the key and only sets
                                // seed 1.
                                if (labelStep != 0) {
                                    separatorKey += 5;
                                    separatorSeed = MessageTextHelper.equals();
                                } else {
                                    separatorSeed = 1;
                                }
                                String separator = MessageTextHelper.equals(separatorKey,
                                        separatorSeed * 2 % separatorSeed != 0
                                        ? MessageTextHelper.equals(109, "") : "");
                                Bluetooth valueSource;
                                if (Integer.parseInt("") != 0) {
                                    valueSource = null;
                                } else {
                                    builder.append(separator);
                                    valueSource = owner;
                                }
                                // In this check the status map and previous key are fetched
                                // without a step gate, unlike the earlier state checks.
                                HashMap values = Bluetooth.getStatusNames(valueSource);
                                Integer previousKey = previousState;
                                int appendStep;
                                String valueGuard;
                                // appendStep is 8 or 5, both nonzero, so the state separator uses
                                // key -12.
                                if (Integer.parseInt("") != 0) {
                                    appendStep = 8;
                                    valueGuard = "";
                                } else {
                                    builder.append((String) values.get(previousKey));
                                    appendStep = 5;
                                    valueGuard = "";
                                }
                                int stateSeparatorKey;
                                if (appendStep != 0) {
                                    stateSeparatorKey = -12;
                                    valueGuard = "";
                                } else {
                                    stateSeparatorKey = 1;
                                }
                                int stateFactor;
                                int stateSeed;
                                int stateDivisor;
                                // Factor 2 feeds the separator remainder, with
                                // CancelStrings.copyValueOf("", 93) as fallback suffix.
                                if (Integer.parseInt(valueGuard) != 0) {
                                    stateFactor = 1;
                                    stateSeed = 1;
                                    stateDivisor = 1;
                                } else {
                                    stateSeed = MessageTextHelper.equals();
                                    stateFactor = 2;
                                    stateDivisor = stateSeed;
                                }
                                String stateSeparator = MessageTextHelper.equals(stateSeparatorKey,
                                        stateSeed * stateFactor % stateDivisor != 0
                                        ? CancelStrings.copyValueOf("", 93)
                                        : "");
                                Bluetooth stateSource;
                                // The separator-appending arm sets phase to 6; the other keeps its
                                // earlier value of 10. Either way the current status is looked up.
                                if (Integer.parseInt("") != 0) {
                                    stateSource = null;
                                } else {
                                    builder.append(stateSeparator);
                                    stateSource = owner;
                                    phase = 6;
                                }
                                HashMap stateValues;
                                Integer stateKey;
                                if (phase != 0) {
                                    stateValues = Bluetooth.getStatusNames(stateSource);
                                    stateKey = state;
                                } else {
                                    stateValues = null;
                                    stateKey = null;
                                }
                                LogUtil.d(tag, builder.append((String) stateValues.get(stateKey)).toString());
                            } else {
                                int sixthStateSeed = MessageTextHelper.equals();
                                // This test is negated. When the action does not equal the key-4
                                // string, the body tries the seventh and eighth checks and always
                                // leaves the block with break. When it does equal the key-4
                                // string, the body is skipped and the key-4 logging after it runs.
                                if (!action.equals(MessageTextHelper.equals(4,
                                        sixthStateSeed * 5 % sixthStateSeed != 0
                                        ? CancelStrings.copyValueOf("", 62)
                                        : ""))) {
                                    int seventhStateSeed = MessageTextHelper.equals();
                                    // Seventh state check, using key 5. It reads its own pair of
                                    // integers, logs the current value first and the previous one
                                    // second, both from the status-name map, then breaks out.
                                    if (action.equals(MessageTextHelper.equals(5,
                                            seventhStateSeed * 5 % seventhStateSeed != 0
                                            ? CancelStrings.copyValueOf("",
                                            64) : ""))) {
                                        int currentKeySeed = MessageTextHelper.equals();
                                        // The current value is read under the key-4 string,
                                        // defaulting to 0 when missing.
                                        int currentValue = extras.getInt(MessageTextHelper.equals(4,
                                                currentKeySeed * 2 % currentKeySeed == 0
                                                ? ""
                                                : MessageTextHelper.equals(2,
                                                "")));
                                        int previousKeySeed = MessageTextHelper.equals();
                                        // The previous value is read under the key-3 string, also
                                        // defaulting to 0.
                                        int previousValue = extras.getInt(MessageTextHelper.equals(3,
                                                previousKeySeed * 3 % previousKeySeed != 0
                                                ? CancelStrings.copyValueOf("", 55)
                                                : ""));
                                        int tagStep;
                                        int tagBase;
                                        int tagOffset;
                                        int previousLookup;
                                        // The second arm copies previousValue into previousLookup
                                        // and sets tagBase -42, tagOffset 1 and tagStep 3. The
                                        // first arm uses 1 for previousLookup and step 9.
                                        if (Integer.parseInt("") != 0) {
                                            tagStep = 9;
                                            tagBase = 0;
                                            tagOffset = 0;
                                            previousLookup = 1;
                                        } else {
                                            tagBase = -42;
                                            previousLookup = previousValue;
                                            tagStep = 3;
                                            tagOffset = 1;
                                        }
                                        int tagSeed;
                                        int tagKey;
                                        int tagDivisor;
                                        // tagKey = -42 - 1 = -43 on the second arm's values.
                                        if (tagStep != 0) {
                                            tagSeed = MessageTextHelper.equals();
                                            tagKey = tagBase - tagOffset;
                                            tagDivisor = tagSeed;
                                        } else {
                                            tagKey = 1;
                                            tagDivisor = 1;
                                            tagSeed = 1;
                                        }
                                        String tag = MessageTextHelper.equals(tagKey,
                                                tagSeed * 5 % tagDivisor != 0
                                                ? CancelStrings.copyValueOf("", 113)
                                                : "");
                                        StringBuilder builder;
                                        String prefixGuard;
                                        // The builder-creating arm sets phase to 9; otherwise
                                        // phase keeps 10. Both are nonzero, so prefix key -76 is
                                        // chosen.
                                        if (Integer.parseInt("") != 0) {
                                            builder = null;
                                            prefixGuard = "";
                                        } else {
                                            builder = new StringBuilder();
                                            phase = 9;
                                            prefixGuard = "";
                                        }
                                        int prefixKey;
                                        if (phase != 0) {
                                            prefixKey = -76;
                                            prefixGuard = "";
                                        } else {
                                            prefixKey = 1;
                                        }
                                        int prefixFactor;
                                        int prefixSeed;
                                        int prefixDivisor;
                                        // Factor 2 feeds the prefix remainder, with the key-44
                                        // string as fallback suffix.
                                        if (Integer.parseInt(prefixGuard) != 0) {
                                            prefixFactor = 1;
                                            prefixSeed = 1;
                                            prefixDivisor = 1;
                                        } else {
                                            prefixSeed = MessageTextHelper.equals();
                                            prefixFactor = 2;
                                            prefixDivisor = prefixSeed;
                                        }
                                        String prefix = MessageTextHelper.equals(prefixKey,
                                                prefixSeed * prefixFactor % prefixDivisor == 0 ? ""
                                                : MessageTextHelper.equals(44,
                                                ""));
                                        Bluetooth bluetooth;
                                        int labelStep;
                                        String labelGuard;
                                        // labelStep is 8 or 3, so the state-name lookup runs.
                                        if (Integer.parseInt("") != 0) {
                                            bluetooth = null;
                                            labelStep = 8;
                                            labelGuard = "";
                                        } else {
                                            builder.append(prefix);
                                            bluetooth = owner;
                                            labelStep = 3;
                                            labelGuard = "";
                                        }
                                        Object label;
                                        if (labelStep != 0) {
                                            label = Bluetooth.getStateNames(bluetooth).get(action);
                                            labelStep = 0;
                                            labelGuard = "";
                                        } else {
                                            labelStep += 5;
                                            label = null;
                                        }
                                        int separatorBase;
                                        // The label-appending arm adds 5 and sets base 396.
                                        // Integer division gives separatorKey = 396 / 111 = 3, or
                                        // 256 / 111 = 2.
                                        if (Integer.parseInt(labelGuard) != 0) {
                                            labelStep += 9;
                                            separatorBase = 256;
                                        } else {
                                            builder.append((String) label);
                                            separatorBase = 396;
                                            labelStep += 5;
                                        }
                                        int separatorKey;
                                        int separatorSeed;
                                        if (labelStep != 0) {
                                            separatorKey = separatorBase / 111;
                                            separatorSeed = MessageTextHelper.equals();
                                        } else {
                                            separatorKey = 1;
                                            separatorSeed = 1;
                                        }
                                        String separator = MessageTextHelper.equals(separatorKey,
                                                separatorSeed * 2 % separatorSeed != 0
                                                ? CancelStrings.copyValueOf("", 50)
                                                : "");
                                        Bluetooth valueSource;
                                        int valueStep;
                                        String valueGuard;
                                        // valueStep is 9 or 10, so the status map is fetched.
                                        if (Integer.parseInt("") != 0) {
                                            valueSource = null;
                                            valueStep = 9;
                                            valueGuard = "";
                                        } else {
                                            builder.append(separator);
                                            valueSource = owner;
                                            valueStep = 10;
                                            valueGuard = "";
                                        }
                                        HashMap values;
                                        Integer previousKey;
                                        int appendStep;
                                        // The first status printed is for currentValue. This
                                        // reverses the previous-then-current order that the other
                                        // state checks use.
                                        if (valueStep != 0) {
                                            values = Bluetooth.getStatusNames(valueSource);
                                            previousKey = currentValue;
                                            appendStep = 0;
                                            valueGuard = "";
                                        } else {
                                            previousKey = null;
                                            appendStep = valueStep + 11;
                                            values = null;
                                        }
                                        // Appends the current value's status, and appendStep ends
                                        // at 5.
                                        if (Integer.parseInt(valueGuard) != 0) {
                                            appendStep += 14;
                                        } else {
                                            builder.append((String) values.get(previousKey));
                                            appendStep += 5;
                                            valueGuard = "";
                                        }
                                        int lookupStep;
                                        // In place of a helper-produced separator, this appends
                                        // the empty literal, so the two status names are joined
                                        // directly. lookupStep is zeroed and then raised by 14.
                                        if (appendStep != 0) {
                                            builder.append("");
                                            lookupStep = 0;
                                            valueGuard = "";
                                        } else {
                                            lookupStep = appendStep + 12;
                                        }
                                        HashMap stateValues;
                                        // The status map is fetched from owner directly rather
                                        // than through a local source variable. lookupStep becomes
                                        // 14.
                                        if (Integer.parseInt(valueGuard) != 0) {
                                            lookupStep += 4;
                                            stateValues = null;
                                        } else {
                                            stateValues = Bluetooth.getStatusNames(owner);
                                            lookupStep += 14;
                                        }
                                        // previousLookup is boxed with Integer.valueOf to match
                                        // the map's object keys. On the normal path it holds
                                        // previousValue, so the line ends with the previous
                                        // value's status.
                                        LogUtil.d(tag,
                                                builder.append((String) (lookupStep != 0 ? stateValues.get(Integer.valueOf(previousLookup))
                                                : null)).toString());
                                        // tailPhase is assigned before break so that the error
                                        // chain can read it.
                                        tailPhase = 11;
                                        break stateChecks;
                                    }
                                    // Reached when the action matched neither the key-4 nor the
                                    // key-5 string. tailPhase is set before the final test so that
                                    // the break below leaves it assigned.
                                    tailPhase = 11;
                                    int eighthStateSeed = MessageTextHelper.equals();
                                    // Eighth state check, using key 245. It logs the usual
                                    // transition with previousState and state.
                                    if (action.equals(MessageTextHelper.equals(245,
                                            eighthStateSeed * 2 % eighthStateSeed != 0
                                            ? CancelStrings.copyValueOf("", 61)
                                            : ""))) {
                                        int tagSeed;
                                        int tagDivisor;
                                        int tagKey;
                                        if (Integer.parseInt("") != 0) {
                                            tagSeed = 1;
                                            tagDivisor = 1;
                                            tagKey = 1;
                                        } else {
                                            // The tag uses key 12, with the key-27 string as
                                            // fallback suffix.
                                            tagSeed = MessageTextHelper.equals();
                                            tagKey = 12;
                                            tagDivisor = tagSeed;
                                        }
                                        String tag = MessageTextHelper.equals(tagKey,
                                                tagSeed * 2 % tagDivisor == 0 ? ""
                                                : MessageTextHelper.equals(27,
                                                ""));
                                        StringBuilder builder;
                                        int builderStep;
                                        String prefixGuard;
                                        // builderStep is 4 or 8, so prefix key 122 is chosen.
                                        if (Integer.parseInt("") != 0) {
                                            builder = null;
                                            builderStep = 4;
                                            prefixGuard = "";
                                        } else {
                                            builder = new StringBuilder();
                                            builderStep = 8;
                                            prefixGuard = "";
                                        }
                                        int prefixKey;
                                        if (builderStep != 0) {
                                            prefixKey = 122;
                                            prefixGuard = "";
                                        } else {
                                            prefixKey = 1;
                                        }
                                        int prefixFactor;
                                        int prefixSeed;
                                        int prefixDivisor;
                                        // Factor 3 feeds the prefix remainder, with
                                        // CancelStrings.copyValueOf("", 9) as fallback suffix.
                                        if (Integer.parseInt(prefixGuard) != 0) {
                                            prefixFactor = 1;
                                            prefixSeed = 1;
                                            prefixDivisor = 1;
                                        } else {
                                            prefixSeed = MessageTextHelper.equals();
                                            prefixFactor = 3;
                                            prefixDivisor = prefixSeed;
                                        }
                                        String prefix = MessageTextHelper.equals(prefixKey,
                                                prefixSeed * prefixFactor % prefixDivisor != 0
                                                ? CancelStrings.copyValueOf("", 9)
                                                : "");
                                        Bluetooth bluetooth;
                                        int labelStep;
                                        String labelGuard;
                                        // labelStep is 9 or 3, so the state-name lookup runs.
                                        if (Integer.parseInt("") != 0) {
                                            bluetooth = null;
                                            labelStep = 9;
                                            labelGuard = "";
                                        } else {
                                            builder.append(prefix);
                                            bluetooth = owner;
                                            labelStep = 3;
                                            labelGuard = "";
                                        }
                                        Object label;
                                        if (labelStep != 0) {
                                            label = Bluetooth.getStateNames(bluetooth).get(action);
                                            labelStep = 0;
                                            labelGuard = "";
                                        } else {
                                            labelStep += 4;
                                            label = null;
                                        }
                                        int separatorBase;
                                        // The label-appending arm adds 12 and sets base 41, so
                                        // separatorKey = 41 * 15 = 615.
                                        if (Integer.parseInt(labelGuard) != 0) {
                                            labelStep += 9;
                                            separatorBase = 0;
                                        } else {
                                            builder.append((String) label);
                                            separatorBase = 41;
                                            labelStep += 12;
                                        }
                                        int separatorKey;
                                        int separatorSeed;
                                        if (labelStep != 0) {
                                            separatorKey = separatorBase * 15;
                                            separatorSeed = MessageTextHelper.equals();
                                        } else {
                                            separatorKey = 1;
                                            separatorSeed = 1;
                                        }
                                        String separator = MessageTextHelper.equals(separatorKey,
                                                separatorSeed * 2 % separatorSeed != 0
                                                ? MessageTextHelper.equals(121, "") : "");
                                        Bluetooth valueSource;
                                        int valueStep;
                                        String valueGuard;
                                        // valueStep is 6 or 14, so the status map is read with
                                        // previousState as key.
                                        if (Integer.parseInt("") != 0) {
                                            valueSource = null;
                                            valueStep = 6;
                                            valueGuard = "";
                                        } else {
                                            builder.append(separator);
                                            valueSource = owner;
                                            valueStep = 14;
                                            valueGuard = "";
                                        }
                                        HashMap values;
                                        Integer previousKey;
                                        int appendStep;
                                        if (valueStep != 0) {
                                            values = Bluetooth.getStatusNames(valueSource);
                                            previousKey = previousState;
                                            appendStep = 0;
                                            valueGuard = "";
                                        } else {
                                            appendStep = valueStep + 8;
                                            values = null;
                                            previousKey = null;
                                        }
                                        // Appends the previous status, and appendStep becomes 13,
                                        // which selects base 80 and offset 8.
                                        if (Integer.parseInt(valueGuard) != 0) {
                                            appendStep += 4;
                                        } else {
                                            builder.append((String) values.get(previousKey));
                                            appendStep += 13;
                                            valueGuard = "";
                                        }
                                        int stateSeparatorBase;
                                        int stateSeparatorOffset;
                                        if (appendStep != 0) {
                                            stateSeparatorBase = 80;
                                            stateSeparatorOffset = 8;
                                            valueGuard = "";
                                        } else {
                                            stateSeparatorOffset = 0;
                                            stateSeparatorBase = 0;
                                        }
                                        int stateSeed;
                                        int stateDivisor;
                                        int stateSeparatorKey;
                                        // stateSeparatorKey = 8 + 80 = 88 in the arm that fetches
                                        // a seed.
                                        if (Integer.parseInt(valueGuard) != 0) {
                                            stateSeed = 1;
                                            stateDivisor = 1;
                                            stateSeparatorKey = 1;
                                        } else {
                                            stateSeparatorKey = stateSeparatorOffset + stateSeparatorBase;
                                            stateSeed = MessageTextHelper.equals();
                                            stateDivisor = stateSeed;
                                        }
                                        // The remainder test is divisor*2 % seed, and the key-3
                                        // string is the fallback suffix.
                                        String stateSeparator = MessageTextHelper.equals(stateSeparatorKey,
                                                stateDivisor * 2 % stateSeed == 0 ? ""
                                                : MessageTextHelper.equals(3,
                                                ""));
                                        Bluetooth stateSource;
                                        int stateLookupStep;
                                        // stateLookupStep is 7 or 4, so the current status lookup
                                        // runs.
                                        if (Integer.parseInt("") != 0) {
                                            stateSource = null;
                                            stateLookupStep = 7;
                                        } else {
                                            builder.append(stateSeparator);
                                            stateSource = owner;
                                            stateLookupStep = 4;
                                        }
                                        HashMap stateValues;
                                        Integer stateKey;
                                        if (stateLookupStep != 0) {
                                            stateValues = Bluetooth.getStatusNames(stateSource);
                                            stateKey = state;
                                        } else {
                                            stateValues = null;
                                            stateKey = null;
                                        }
                                        LogUtil.d(tag, builder.append((String) stateValues.get(stateKey)).toString());
                                    }
                                    // Leaves stateChecks whether or not the eighth test matched.
                                    // This skips the key-4 logging below and the assignment at the
                                    // end of the block.
                                    break stateChecks;
                                }
                                // Reached only when the action equals the key-4 string. It logs
                                // "prefix + label + separator + previous status + separator +
                                // current status".
                                int tagSeed;
                                int tagDivisor;
                                int tagKey;
                                if (Integer.parseInt("") != 0) {
                                    tagSeed = 1;
                                    tagDivisor = 1;
                                    tagKey = 1;
                                } else {
                                    // The tag uses key 82, with CancelStrings.copyValueOf("", 101)
                                    // as fallback suffix.
                                    tagKey = 82;
                                    tagSeed = MessageTextHelper.equals();
                                    tagDivisor = tagSeed;
                                }
                                String tag = MessageTextHelper.equals(tagKey,
                                        tagDivisor * 3 % tagSeed != 0
                                        ? CancelStrings.copyValueOf("",
                                        101) : "");
                                StringBuilder builder;
                                int builderStep;
                                String prefixGuard;
                                // builderStep is 8 or 10, so prefix key 116 is chosen.
                                if (Integer.parseInt("") != 0) {
                                    builder = null;
                                    builderStep = 8;
                                    prefixGuard = "";
                                } else {
                                    builder = new StringBuilder();
                                    prefixGuard = "";
                                    builderStep = 10;
                                }
                                int prefixKey;
                                if (builderStep != 0) {
                                    prefixKey = 116;
                                    prefixGuard = "";
                                } else {
                                    prefixKey = 1;
                                }
                                int prefixSeed;
                                int prefixFactor;
                                int prefixDivisor;
                                // Factor 4 feeds the prefix remainder, with the key-72 string as
                                // fallback suffix.
                                if (Integer.parseInt(prefixGuard) != 0) {
                                    prefixSeed = 1;
                                    prefixFactor = 1;
                                    prefixDivisor = 1;
                                } else {
                                    prefixSeed = MessageTextHelper.equals();
                                    prefixFactor = 4;
                                    prefixDivisor = prefixSeed;
                                }
                                String prefix = MessageTextHelper.equals(prefixKey,
                                        prefixSeed * prefixFactor % prefixDivisor != 0 ? MessageTextHelper.equals(72, "")
                                        : "");
                                int ownerStep;
                                Bluetooth bluetooth;
                                String labelGuard;
                                // ownerStep is 11 or 12, so the state-name lookup is the arm that
                                // runs.
                                if (Integer.parseInt("") != 0) {
                                    ownerStep = 11;
                                    bluetooth = null;
                                    labelGuard = "";
                                } else {
                                    builder.append(prefix);
                                    bluetooth = owner;
                                    ownerStep = 12;
                                    labelGuard = "";
                                }
                                Object label;
                                int labelStep;
                                if (ownerStep != 0) {
                                    label = Bluetooth.getStateNames(bluetooth).get(action);
                                    labelStep = 0;
                                    labelGuard = "";
                                } else {
                                    labelStep = ownerStep + 10;
                                    label = null;
                                }
                                int separatorBase;
                                // The label-appending arm adds 8 and sets base 263. Integer
                                // division gives 263 / 38 = 6, and the other arm's 256 / 38 is
                                // also 6.
                                if (Integer.parseInt(labelGuard) != 0) {
                                    labelStep += 8;
                                    separatorBase = 256;
                                } else {
                                    builder.append((String) label);
                                    separatorBase = 263;
                                    labelStep += 8;
                                }
                                int separatorKey;
                                int separatorSeed;
                                if (labelStep != 0) {
                                    separatorKey = separatorBase / 38;
                                    separatorSeed = MessageTextHelper.equals();
                                } else {
                                    separatorKey = 1;
                                    separatorSeed = 1;
                                }
                                String separator = MessageTextHelper.equals(separatorKey,
                                        separatorSeed * 3 % separatorSeed == 0 ? ""
                                        : MessageTextHelper.equals(79,
                                        ""));
                                int valueStep;
                                Bluetooth valueSource;
                                String valueGuard;
                                // valueStep is 8 or 11, so previousState's status is fetched.
                                if (Integer.parseInt("") != 0) {
                                    valueStep = 8;
                                    valueSource = null;
                                    valueGuard = "";
                                } else {
                                    builder.append(separator);
                                    valueSource = owner;
                                    valueStep = 11;
                                    valueGuard = "";
                                }
                                HashMap values;
                                Integer previousKey;
                                int appendStep;
                                if (valueStep != 0) {
                                    values = Bluetooth.getStatusNames(valueSource);
                                    previousKey = previousState;
                                    appendStep = 0;
                                    valueGuard = "";
                                } else {
                                    valueStep += 7;
                                    appendStep = valueStep;
                                    values = null;
                                    previousKey = null;
                                }
                                // After the append, appendStep is 11, which selects
                                // state-separator key -43.
                                if (Integer.parseInt(valueGuard) != 0) {
                                    appendStep += 7;
                                } else {
                                    builder.append((String) values.get(previousKey));
                                    appendStep += 11;
                                    valueGuard = "";
                                }
                                int stateSeparatorKey;
                                if (appendStep != 0) {
                                    stateSeparatorKey = -43;
                                    valueGuard = "";
                                } else {
                                    stateSeparatorKey = 1;
                                }
                                int stateSeed;
                                int stateFactor;
                                int stateDivisor;
                                // Factor 4 feeds the separator remainder, with
                                // CancelStrings.copyValueOf("", 69) as fallback suffix.
                                if (Integer.parseInt(valueGuard) != 0) {
                                    stateSeed = 1;
                                    stateFactor = 1;
                                    stateDivisor = 1;
                                } else {
                                    stateSeed = MessageTextHelper.equals();
                                    stateFactor = 4;
                                    stateDivisor = stateSeed;
                                }
                                String stateSeparator = MessageTextHelper.equals(stateSeparatorKey,
                                        stateSeed * stateFactor % stateDivisor == 0 ? ""
                                        : CancelStrings.copyValueOf("",
                                        69));
                                Bluetooth stateSource;
                                int stateLookupStep;
                                // stateLookupStep is 12 or 13, so the current status is appended.
                                if (Integer.parseInt("") != 0) {
                                    stateSource = null;
                                    stateLookupStep = 12;
                                } else {
                                    builder.append(stateSeparator);
                                    stateSource = owner;
                                    stateLookupStep = 13;
                                }
                                HashMap stateValues;
                                Integer stateKey;
                                if (stateLookupStep != 0) {
                                    stateValues = Bluetooth.getStatusNames(stateSource);
                                    stateKey = state;
                                } else {
                                    stateValues = null;
                                    stateKey = null;
                                }
                                LogUtil.d(tag, builder.append((String) stateValues.get(stateKey)).toString());
                            }
                        }
                    }
                }
            }
            // Assigns tailPhase for the paths that leave the block normally: the first five
            // checks, the key-4 logging, and the case where no state check matched.
            tailPhase = 11;
        }
        int errorCheckSeed = MessageTextHelper.equals();
        // The error chain follows the state chain for every action that reached it. This first
        // check uses key 115 and logs a transition from the owner's error-label and error-state
        // maps.
        if (action.equals(MessageTextHelper.equals(115,
                errorCheckSeed * 3 % errorCheckSeed == 0 ? ""
                : CancelStrings.copyValueOf("", 109)))) {
            int tagSeed;
            int tagDivisor;
            int tagKey;
            if (Integer.parseInt("") != 0) {
                tagSeed = 1;
                tagDivisor = 1;
                tagKey = 1;
            } else {
                // The tag uses key 72, with CancelStrings.copyValueOf("", 62) as fallback suffix.
                tagKey = 72;
                tagSeed = MessageTextHelper.equals();
                tagDivisor = tagSeed;
            }
            String tag = MessageTextHelper.equals(tagKey,
                    tagDivisor * 4 % tagSeed != 0 ? CancelStrings.copyValueOf("", 62) : "");
            StringBuilder builder;
            int builderStep;
            String prefixGuard;
            // builderStep is 9 or 8, so prefix key 867 is chosen.
            if (Integer.parseInt("") != 0) {
                builder = null;
                builderStep = 9;
                prefixGuard = "";
            } else {
                builder = new StringBuilder();
                builderStep = 8;
                prefixGuard = "";
            }
            int prefixKey;
            if (builderStep != 0) {
                prefixKey = 867;
                prefixGuard = "";
            } else {
                prefixKey = 1;
            }
            int prefixSeed;
            int prefixFactor;
            int prefixDivisor;
            // Factor 4 feeds the prefix remainder, with the key-93 string as fallback suffix.
            if (Integer.parseInt(prefixGuard) != 0) {
                prefixSeed = 1;
                prefixFactor = 1;
                prefixDivisor = 1;
            } else {
                prefixSeed = MessageTextHelper.equals();
                prefixFactor = 4;
                prefixDivisor = prefixSeed;
            }
            String prefix = MessageTextHelper.equals(prefixKey,
                    prefixSeed * prefixFactor % prefixDivisor != 0
                    ? MessageTextHelper.equals(93,
                    "")
                    : "");
            Bluetooth bluetooth;
            int ownerStep;
            String labelGuard;
            // ownerStep is 8 or 5, so the error-label lookup runs.
            if (Integer.parseInt("") != 0) {
                bluetooth = null;
                ownerStep = 8;
                labelGuard = "";
            } else {
                builder.append(prefix);
                bluetooth = owner;
                ownerStep = 5;
                labelGuard = "";
            }
            Object label;
            int labelStep;
            // The label comes from the error-label map keyed by action.
            if (ownerStep != 0) {
                label = Bluetooth.getErrorLabels(bluetooth).get(action);
                labelStep = 0;
                labelGuard = "";
            } else {
                labelStep = ownerStep + 14;
                label = null;
            }
            int separatorBase;
            // The label-appending arm adds 9 and sets base 835. Integer division gives
            // separatorKey = 835 / 125 = 6, or 256 / 125 = 2.
            if (Integer.parseInt(labelGuard) != 0) {
                labelStep += 8;
                separatorBase = 256;
            } else {
                builder.append((String) label);
                separatorBase = 835;
                labelStep += 9;
            }
            int separatorKey;
            int separatorSeed;
            if (labelStep != 0) {
                separatorKey = separatorBase / 125;
                separatorSeed = MessageTextHelper.equals();
            } else {
                separatorKey = 1;
                separatorSeed = 1;
            }
            // The suffix when the remainder is zero is the local empty, declared before the device
            // chain, rather than an inline literal.
            String separator = MessageTextHelper.equals(separatorKey,
                    separatorSeed * 3 % separatorSeed != 0
                    ? MessageTextHelper.equals(5, "") : empty);
            Bluetooth valueSource;
            int valueStep;
            String valueGuard;
            // valueStep is 11 or 8, so the error-state map is read with previousState as key.
            if (Integer.parseInt("") != 0) {
                valueSource = null;
                valueStep = 11;
                valueGuard = "";
            } else {
                builder.append(separator);
                valueSource = owner;
                valueStep = 8;
                valueGuard = "";
            }
            HashMap values;
            Integer previousKey;
            int appendStep;
            if (valueStep != 0) {
                values = Bluetooth.getErrorStates(valueSource);
                previousKey = previousState;
                appendStep = 0;
                valueGuard = "";
            } else {
                appendStep = valueStep + 12;
                values = null;
                previousKey = null;
            }
            // The arm that appends the previous error state leaves guard unchanged and brings
            // appendStep to 6. The other arm copies valueGuard into guard.
            if (Integer.parseInt(valueGuard) != 0) {
                appendStep += 7;
                guard = valueGuard;
            } else {
                builder.append((String) values.get(previousKey));
                appendStep += 6;
            }
            int stateSeparatorKey;
            // appendStep 6 is nonzero, so key 5 is chosen and guard is reset for the parse gate
            // below.
            if (appendStep != 0) {
                stateSeparatorKey = 5;
                guard = "";
            } else {
                stateSeparatorKey = 1;
            }
            int stateFactor;
            int stateSeed;
            int stateDivisor;
            // Factor 4 feeds the separator remainder, with the key-119 string as fallback suffix.
            if (Integer.parseInt(guard) != 0) {
                stateFactor = 1;
                stateSeed = 1;
                stateDivisor = 1;
            } else {
                stateSeed = MessageTextHelper.equals();
                stateFactor = 4;
                stateDivisor = stateSeed;
            }
            String stateSeparator = MessageTextHelper.equals(stateSeparatorKey,
                    stateSeed * stateFactor % stateDivisor != 0
                    ? MessageTextHelper.equals(119, "") : "");
            Bluetooth stateSource;
            // The separator-appending arm sets tailPhase to 15; otherwise it keeps the 11 set by
            // the state chain. Either value is nonzero, so the current error state is looked up.
            if (Integer.parseInt("") != 0) {
                stateSource = null;
            } else {
                builder.append(stateSeparator);
                stateSource = owner;
                tailPhase = 15;
            }
            HashMap stateValues;
            Integer stateKey;
            if (tailPhase != 0) {
                stateValues = Bluetooth.getErrorStates(stateSource);
                stateKey = state;
            } else {
                stateKey = null;
                stateValues = null;
            }
            // Both names come from the error-state map, keyed by previousState and state.
            LogUtil.d(tag, builder.append((String) stateValues.get(stateKey)).toString());
        } else {
            int secondErrorSeed = MessageTextHelper.equals();
            // Second error check, using key 70, with the same maps and layout as the first.
            if (action.equals(MessageTextHelper.equals(70,
                    secondErrorSeed * 5 % secondErrorSeed == 0
                    ? ""
                    : CancelStrings.copyValueOf("", 121)))) {
                int tagSeed;
                int tagDivisor;
                int tagKey;
                if (Integer.parseInt("") != 0) {
                    tagSeed = 1;
                    tagDivisor = 1;
                    tagKey = 1;
                } else {
                    // The tag uses key 10, with CancelStrings.copyValueOf("", 66) as fallback
                    // suffix.
                    tagSeed = MessageTextHelper.equals();
                    tagKey = 10;
                    tagDivisor = tagSeed;
                }
                String tag = MessageTextHelper.equals(tagKey,
                        tagSeed * 2 % tagDivisor != 0 ? CancelStrings.copyValueOf("", 66)
                        : "");
                StringBuilder builder;
                int builderStep;
                String prefixGuard;
                // builderStep is 4 or 12, so prefix key 2 is chosen.
                if (Integer.parseInt("") != 0) {
                    builder = null;
                    builderStep = 4;
                    prefixGuard = "";
                } else {
                    builder = new StringBuilder();
                    builderStep = 12;
                    prefixGuard = "";
                }
                int prefixKey;
                if (builderStep != 0) {
                    prefixKey = 2;
                    prefixGuard = "";
                } else {
                    prefixKey = 1;
                }
                int prefixFactor;
                int prefixSeed;
                int prefixDivisor;
                // Factor 2 feeds the prefix remainder, with the key-124 string as fallback suffix.
                if (Integer.parseInt(prefixGuard) != 0) {
                    prefixFactor = 1;
                    prefixSeed = 1;
                    prefixDivisor = 1;
                } else {
                    prefixSeed = MessageTextHelper.equals();
                    prefixFactor = 2;
                    prefixDivisor = prefixSeed;
                }
                String prefix = MessageTextHelper.equals(prefixKey,
                        prefixSeed * prefixFactor % prefixDivisor == 0 ? "" : MessageTextHelper.equals(124, ""));
                Bluetooth bluetooth;
                String labelGuard;
                // The prefix-appending arm sets tailPhase to 10; otherwise it stays 11. Both
                // values reach the lookup.
                if (Integer.parseInt("") != 0) {
                    bluetooth = null;
                    labelGuard = "";
                } else {
                    builder.append(prefix);
                    bluetooth = owner;
                    tailPhase = 10;
                    labelGuard = "";
                }
                Object label;
                // tailPhase serves as the step here. The lookup zeroes it, the append arm raises
                // it to 7, and so separatorKey = 82 - 26 = 56.
                if (tailPhase != 0) {
                    label = Bluetooth.getErrorLabels(bluetooth).get(action);
                    tailPhase = 0;
                    labelGuard = "";
                } else {
                    tailPhase += 13;
                    label = null;
                }
                int separatorKey;
                if (Integer.parseInt(labelGuard) != 0) {
                    tailPhase += 5;
                    separatorKey = 0;
                } else {
                    builder.append((String) label);
                    separatorKey = 82;
                    tailPhase += 7;
                }
                int separatorSeed;
                // On the label path separatorKey becomes 82 - 26 = 56. From the other arm's 0 it
                // would be -26.
                if (tailPhase != 0) {
                    separatorKey -= 26;
                    separatorSeed = MessageTextHelper.equals();
                } else {
                    separatorKey = 1;
                    separatorSeed = 1;
                }
                String separator = MessageTextHelper.equals(separatorKey,
                        separatorSeed * 3 % separatorSeed != 0 ? CancelStrings.copyValueOf("", 118) : "");
                Bluetooth valueSource;
                int valueStep;
                String valueGuard;
                // valueStep is 4 or 7, so the error-state map is read.
                if (Integer.parseInt("") != 0) {
                    valueSource = null;
                    valueStep = 4;
                    valueGuard = "";
                } else {
                    builder.append(separator);
                    valueSource = owner;
                    valueGuard = "";
                    valueStep = 7;
                }
                HashMap values;
                Integer previousKey;
                int appendStep;
                if (valueStep != 0) {
                    values = Bluetooth.getErrorStates(valueSource);
                    previousKey = previousState;
                    appendStep = 0;
                    valueGuard = "";
                } else {
                    appendStep = valueStep + 8;
                    values = null;
                    previousKey = null;
                }
                // Appends the previous error state, and appendStep becomes 12. The other arm
                // instead copies valueGuard into guard.
                if (Integer.parseInt(valueGuard) != 0) {
                    appendStep += 7;
                    guard = valueGuard;
                } else {
                    builder.append((String) values.get(previousKey));
                    appendStep += 12;
                }
                int stateSeparatorKey;
                // appendStep 12 selects key -52 and resets guard.
                if (appendStep != 0) {
                    stateSeparatorKey = -52;
                    guard = "";
                } else {
                    stateSeparatorKey = 1;
                }
                int stateSeed;
                int stateDivisor;
                int stateFactor;
                // Factor 2 feeds the remainder, using divisor*2 % seed, with the key-69 string as
                // fallback suffix.
                if (Integer.parseInt(guard) != 0) {
                    stateSeed = 1;
                    stateDivisor = 1;
                    stateFactor = 1;
                } else {
                    stateSeed = MessageTextHelper.equals();
                    stateFactor = 2;
                    stateDivisor = stateSeed;
                }
                String stateSeparator = MessageTextHelper.equals(stateSeparatorKey,
                        stateDivisor * stateFactor % stateSeed != 0 ? MessageTextHelper.equals(69, "") : "");
                Bluetooth stateSource;
                int stateLookupStep;
                // stateLookupStep is 7 or 2, so the current error state is appended.
                if (Integer.parseInt("") != 0) {
                    stateSource = null;
                    stateLookupStep = 7;
                } else {
                    builder.append(stateSeparator);
                    stateSource = owner;
                    stateLookupStep = 2;
                }
                HashMap stateValues;
                Integer stateKey;
                if (stateLookupStep != 0) {
                    stateValues = Bluetooth.getErrorStates(stateSource);
                    stateKey = state;
                } else {
                    stateKey = null;
                    stateValues = null;
                }
                LogUtil.d(tag, builder.append((String) stateValues.get(stateKey)).toString());
            } else {
                int thirdErrorSeed = MessageTextHelper.equals();
                // Third error check, using key 1525. It logs a transition from the owner's label
                // map and profile-name map, then, for state values 10 and 12, changes owner flags
                // and may reconnect.
                if (action.equals(MessageTextHelper.equals(1525,
                        thirdErrorSeed * 4 % thirdErrorSeed == 0
                        ? ""
                        : CancelStrings.copyValueOf("", 124)))) {
                    int tagSeed;
                    int tagDivisor;
                    int tagKey;
                    if (Integer.parseInt("") != 0) {
                        tagSeed = 1;
                        tagDivisor = 1;
                        tagKey = 1;
                    } else {
                        // The tag uses key 77, with the key-115 string as fallback suffix.
                        tagKey = 77;
                        tagSeed = MessageTextHelper.equals();
                        tagDivisor = tagSeed;
                    }
                    String tag = MessageTextHelper.equals(tagKey,
                            tagDivisor * 3 % tagSeed == 0 ? ""
                            : MessageTextHelper.equals(115, ""));
                    StringBuilder builder;
                    int builderStep;
                    String prefixGuard;
                    // builderStep is 15 or 9, so the next arm sets base 41 and offset 105.
                    if (Integer.parseInt("") != 0) {
                        builder = null;
                        builderStep = 15;
                        prefixGuard = "";
                    } else {
                        builder = new StringBuilder();
                        builderStep = 9;
                        prefixGuard = "";
                    }
                    int prefixBase;
                    int prefixOffset;
                    if (builderStep != 0) {
                        prefixBase = 41;
                        prefixOffset = 105;
                        prefixGuard = "";
                    } else {
                        prefixOffset = 0;
                        prefixBase = 0;
                    }
                    int prefixSeed;
                    int prefixDivisor;
                    int prefixKey;
                    // prefixKey = 105 + 41 = 146 in the arm that fetches a seed.
                    if (Integer.parseInt(prefixGuard) != 0) {
                        prefixSeed = 1;
                        prefixDivisor = 1;
                        prefixKey = 1;
                    } else {
                        prefixKey = prefixOffset + prefixBase;
                        prefixSeed = MessageTextHelper.equals();
                        prefixDivisor = prefixSeed;
                    }
                    String prefix = MessageTextHelper.equals(prefixKey,
                            prefixDivisor * 2 % prefixSeed == 0 ? ""
                            : MessageTextHelper.equals(102,
                            ""));
                    Bluetooth bluetooth;
                    int ownerStep;
                    String labelGuard;
                    // ownerStep is 13 or 9, so the label-map lookup runs.
                    if (Integer.parseInt("") != 0) {
                        bluetooth = null;
                        ownerStep = 13;
                        labelGuard = "";
                    } else {
                        builder.append(prefix);
                        bluetooth = owner;
                        ownerStep = 9;
                        labelGuard = "";
                    }
                    Object label;
                    int labelStep;
                    if (ownerStep != 0) {
                        label = Bluetooth.getLabelMap(bluetooth).get(action);
                        labelStep = 0;
                        labelGuard = "";
                    } else {
                        labelStep = ownerStep + 6;
                        label = null;
                    }
                    int separatorKey;
                    // The label-appending arm sets separatorKey -61 and adds 3 to labelStep. The
                    // next step adds 9, giving -52; from the other arm's 0 it gives 9.
                    if (Integer.parseInt(labelGuard) != 0) {
                        labelStep += 7;
                        separatorKey = 0;
                    } else {
                        builder.append((String) label);
                        separatorKey = -61;
                        labelStep += 3;
                    }
                    int separatorSeed;
                    if (labelStep != 0) {
                        separatorKey += 9;
                        separatorSeed = MessageTextHelper.equals();
                    } else {
                        separatorKey = 1;
                        separatorSeed = 1;
                    }
                    String separator = MessageTextHelper.equals(separatorKey,
                            separatorSeed * 2 % separatorSeed != 0 ? MessageTextHelper.equals(8, "")
                            : "");
                    Bluetooth valueSource;
                    if (Integer.parseInt("") != 0) {
                        valueSource = null;
                    } else {
                        builder.append(separator);
                        valueSource = owner;
                    }
                    // The profile-name map and the previous key are fetched without a step gate.
                    HashMap values = Bluetooth.getProfileNames(valueSource);
                    Integer previousKey = previousState;
                    int appendStep;
                    String valueGuard;
                    // appendStep is 13 or 14, so the state separator uses key -9.
                    if (Integer.parseInt("") != 0) {
                        appendStep = 13;
                        valueGuard = "";
                    } else {
                        builder.append((String) values.get(previousKey));
                        appendStep = 14;
                        valueGuard = "";
                    }
                    int stateSeparatorKey;
                    if (appendStep != 0) {
                        stateSeparatorKey = -9;
                        valueGuard = "";
                    } else {
                        stateSeparatorKey = 1;
                    }
                    int stateSeed;
                    int stateDivisor;
                    int stateFactor;
                    // Factor 2 feeds the remainder test, with the key-29 string as fallback
                    // suffix.
                    if (Integer.parseInt(valueGuard) != 0) {
                        stateSeed = 1;
                        stateDivisor = 1;
                        stateFactor = 1;
                    } else {
                        stateSeed = MessageTextHelper.equals();
                        stateFactor = 2;
                        stateDivisor = stateSeed;
                    }
                    String stateSeparator = MessageTextHelper.equals(stateSeparatorKey,
                            stateSeed * stateFactor % stateDivisor == 0 ? ""
                            : MessageTextHelper.equals(29, ""));
                    Bluetooth stateSource;
                    // The separator-appending arm sets tailPhase to 4; otherwise it keeps 11. Both
                    // reach the profile lookup, which also resets guard.
                    if (Integer.parseInt("") != 0) {
                        stateSource = null;
                        guard = "";
                    } else {
                        builder.append(stateSeparator);
                        stateSource = owner;
                        tailPhase = 4;
                    }
                    HashMap stateValues;
                    Integer stateKey;
                    if (tailPhase != 0) {
                        stateValues = Bluetooth.getProfileNames(stateSource);
                        stateKey = state;
                        guard = "";
                    } else {
                        stateValues = null;
                        stateKey = null;
                    }
                    // The current profile name is appended only under this gate, which reads the
                    // guard just reset in the lookup arm.
                    if (Integer.parseInt(guard) == 0) {
                        builder.append((String) stateValues.get(stateKey));
                    }
                    // The log is written before any state handling, so the record comes before the
                    // flag changes and connect calls below.
                    LogUtil.d(tag, builder.toString());
                    // Adapter switched on or off.
                    if (state != 10) {
                        // For state 12, marks a pending start on the owner and notifies the
                        // connected listener if one is set. Values other than 10 and 12 cause no
                        // action here.
                        if (state == 12) {
                            Bluetooth target = owner;
                            if (Integer.parseInt("") == 0) {
                                Bluetooth.setPendingStart(target, true);
                            }
                            // onConnected is called only when a connected listener is present.
                            if (Bluetooth.getConnectedListener(owner) != null) {
                                Bluetooth.getConnectedListener(owner).onConnected();
                            }
                        }
                    } else {
                        // For state 10, reconnects to the owner's target device only when the
                        // owner reports a call in progress and has both a headset and a target
                        // device, then marks it started. The pending-start flag is cleared for
                        // every state-10 broadcast.
                        if (Bluetooth.isInCall(owner) && Bluetooth.getHeadset(owner) != null && Bluetooth.getTargetDevice(owner) != null) {
                            Bluetooth.connectDevice(owner, Integer.parseInt("") != 0 ? null : Bluetooth.getTargetDevice(owner));
                            Bluetooth.setStarted(owner, true);
                        }
                        // Runs for state 10 whether or not the reconnect above happened.
                        Bluetooth.setPendingStart(owner, false);
                    }
                } else {
                    // keyBase 9 later produces the type-label key 9 * 59 = 531. devicePhase 8
                    // gates the delayed connect and the separator key in the error message.
                    int keyBase = 9;
                    int devicePhase = 8;
                    int fourthErrorSeed = MessageTextHelper.equals();
                    // Fourth error check, using key 629. It logs a profile transition, then adopts
                    // or reconnects a device depending on state, as traced below.
                    if (action.equals(MessageTextHelper.equals(629,
                            fourthErrorSeed * 2 % fourthErrorSeed != 0 ? CancelStrings.copyValueOf("", 88)
                            : ""))) {
                        int tagSeed;
                        int tagDivisor;
                        int tagKey;
                        if (Integer.parseInt("") != 0) {
                            tagSeed = 1;
                            tagDivisor = 1;
                            tagKey = 1;
                        } else {
                            // The tag uses key 45, with CancelStrings.copyValueOf("", 27) as
                            // fallback suffix.
                            tagKey = 45;
                            tagSeed = MessageTextHelper.equals();
                            tagDivisor = tagSeed;
                        }
                        String tag = MessageTextHelper.equals(tagKey,
                                tagDivisor * 4 % tagSeed == 0 ? "" : CancelStrings.copyValueOf("", 27));
                        StringBuilder builder;
                        String prefixGuard;
                        int builderStep;
                        // builderStep is 7 or 10, so prefix key 70 is chosen.
                        if (Integer.parseInt("") != 0) {
                            builder = null;
                            prefixGuard = "";
                            builderStep = 7;
                        } else {
                            builder = new StringBuilder();
                            builderStep = 10;
                            prefixGuard = "";
                        }
                        int prefixKey;
                        if (builderStep != 0) {
                            prefixKey = 70;
                            prefixGuard = "";
                        } else {
                            prefixKey = 1;
                        }
                        int prefixSeed;
                        int prefixFactor;
                        int prefixDivisor;
                        // Factor 5 feeds the prefix remainder, with the key-116 string as fallback
                        // suffix.
                        if (Integer.parseInt(prefixGuard) != 0) {
                            prefixSeed = 1;
                            prefixFactor = 1;
                            prefixDivisor = 1;
                        } else {
                            prefixSeed = MessageTextHelper.equals();
                            prefixFactor = 5;
                            prefixDivisor = prefixSeed;
                        }
                        String prefix = MessageTextHelper.equals(prefixKey,
                                prefixSeed * prefixFactor % prefixDivisor != 0 ? MessageTextHelper.equals(116, "")
                                : "");
                        Bluetooth bluetooth;
                        int ownerStep;
                        String labelGuard;
                        // ownerStep is 14 or 8, so the label-map lookup runs.
                        if (Integer.parseInt("") != 0) {
                            bluetooth = null;
                            ownerStep = 14;
                            labelGuard = "";
                        } else {
                            builder.append(prefix);
                            bluetooth = owner;
                            labelGuard = "";
                            ownerStep = 8;
                        }
                        Object label;
                        int labelStep;
                        if (ownerStep != 0) {
                            label = Bluetooth.getLabelMap(bluetooth).get(action);
                            labelStep = 0;
                            labelGuard = "";
                        } else {
                            labelStep = ownerStep + 5;
                            label = null;
                        }
                        int separatorKey;
                        // The label-appending arm sets separatorKey 31 and adds 7 to labelStep.
                        // The next step adds 22, giving 53.
                        if (Integer.parseInt(labelGuard) != 0) {
                            labelStep += 6;
                            separatorKey = 0;
                        } else {
                            builder.append((String) label);
                            separatorKey = 31;
                            labelStep += 7;
                        }
                        int separatorSeed;
                        if (labelStep != 0) {
                            separatorKey += 22;
                            separatorSeed = MessageTextHelper.equals();
                        } else {
                            separatorKey = 1;
                            separatorSeed = 1;
                        }
                        String separator = MessageTextHelper.equals(separatorKey,
                                separatorSeed * 2 % separatorSeed == 0 ? ""
                                : CancelStrings.copyValueOf("", 40));
                        Bluetooth valueSource;
                        int valueStep;
                        String valueGuard;
                        // valueStep is 15 or 4, so the profile-name map is read with previousState
                        // as key.
                        if (Integer.parseInt("") != 0) {
                            valueSource = null;
                            valueStep = 15;
                            valueGuard = "";
                        } else {
                            builder.append(separator);
                            valueSource = owner;
                            valueStep = 4;
                            valueGuard = "";
                        }
                        HashMap values;
                        Integer previousKey;
                        int appendStep;
                        if (valueStep != 0) {
                            values = Bluetooth.getProfileNames(valueSource);
                            previousKey = previousState;
                            appendStep = 0;
                            valueGuard = "";
                        } else {
                            appendStep = valueStep + 14;
                            values = null;
                            previousKey = null;
                        }
                        // Appends the previous profile name, and appendStep becomes 14, selecting
                        // state-separator key 168.
                        if (Integer.parseInt(valueGuard) != 0) {
                            appendStep += 12;
                        } else {
                            builder.append((String) values.get(previousKey));
                            appendStep += 14;
                            valueGuard = "";
                        }
                        int stateSeparatorKey;
                        if (appendStep != 0) {
                            stateSeparatorKey = 168;
                            valueGuard = "";
                        } else {
                            stateSeparatorKey = 1;
                        }
                        int stateFactor;
                        int stateSeed;
                        int stateDivisor;
                        // Factor 2 feeds the remainder test, with the key-42 string as fallback
                        // suffix.
                        if (Integer.parseInt(valueGuard) != 0) {
                            stateFactor = 1;
                            stateSeed = 1;
                            stateDivisor = 1;
                        } else {
                            stateSeed = MessageTextHelper.equals();
                            stateFactor = 2;
                            stateDivisor = stateSeed;
                        }
                        String stateSeparator = MessageTextHelper.equals(stateSeparatorKey,
                                stateSeed * stateFactor % stateDivisor == 0 ? "" : MessageTextHelper.equals(42, ""));
                        Bluetooth stateSource;
                        int stateLookupStep;
                        String stateGuard;
                        // stateLookupStep is 13 or 12, so the current profile name is fetched and
                        // stateGuard reset.
                        if (Integer.parseInt("") != 0) {
                            stateSource = null;
                            stateLookupStep = 13;
                            stateGuard = "";
                        } else {
                            builder.append(stateSeparator);
                            stateSource = owner;
                            stateLookupStep = 12;
                            stateGuard = "";
                        }
                        HashMap stateValues;
                        Integer stateKey;
                        if (stateLookupStep != 0) {
                            stateValues = Bluetooth.getProfileNames(stateSource);
                            stateKey = state;
                            stateGuard = "";
                        } else {
                            stateValues = null;
                            stateKey = null;
                        }
                        // The current name is appended only under this gate, which reads the
                        // stateGuard just reset.
                        if (Integer.parseInt(stateGuard) == 0) {
                            builder.append((String) stateValues.get(stateKey));
                        }
                        LogUtil.d(tag, builder.toString());
                        // Device connection state changed.
                        if (state != 0) {
                            // For state 2, the device is adopted only when the owner has no
                            // pending device, the extra held a device, and either no target name
                            // is set or the device's name equals it.
                            if (state == 2) {
                                // getName() is called on the device before equals, so the device's
                                // name must be non-null whenever a target name is set.
                                if (Bluetooth.getPendingDevice(owner) == null && bluetoothDevice != null && (Bluetooth.getTargetDeviceName(owner) == null
                                        || bluetoothDevice.getName().equals(Bluetooth.getTargetDeviceName(owner)))) {
                                    Bluetooth target = owner;
                                    if (Integer.parseInt("") == 0) {
                                        // Stores the device as the owner's connected device before
                                        // the headset check below reads it back.
                                        Bluetooth.setConnectedDevice(target, bluetoothDevice);
                                    }
                                    // When the headset is ready, schedules a connect to the stored
                                    // device after 500 ms, then clears the stored device. The
                                    // delayed call receives the device that was read before the
                                    // clear.
                                    if (Bluetooth.isHeadsetReady(owner)) {
                                        Bluetooth delayed = owner;
                                        BluetoothDevice connectedDevice;
                                        if (Integer.parseInt("") != 0) {
                                            connectedDevice = null;
                                            devicePhase = 14;
                                        } else {
                                            connectedDevice = Bluetooth.getConnectedDevice(owner);
                                        }
                                        BluetoothEventReceiver receiver;
                                        // devicePhase is 8 or 14, nonzero either way, so the
                                        // delayed connect is scheduled and receiver refers to this
                                        // instance.
                                        if (devicePhase != 0) {
                                            Bluetooth.connectDeviceWithDelay(delayed, connectedDevice, 500L);
                                            receiver = this;
                                        } else {
                                            receiver = null;
                                        }
                                        // receiver.owner is this receiver's owner, so the clear
                                        // applies to the same object that received the delayed
                                        // connect.
                                        Bluetooth.setConnectedDevice(receiver.owner, null);
                                    }
                                } else {
                                    // This arm covers a state-2 broadcast that fails the adoption
                                    // test. It logs an error made of the device name, a separator
                                    // and the owner's target name, or a null message when the
                                    // extra held no device.
                                    int errorSeed;
                                    int errorDivisor;
                                    int errorKey;
                                    if (Integer.parseInt("") != 0) {
                                        errorSeed = 1;
                                        errorDivisor = 1;
                                        errorKey = 1;
                                    } else {
                                        errorSeed = MessageTextHelper.equals();
                                        // The error tag uses key 6, with the key-50 string as
                                        // fallback suffix.
                                        errorKey = 6;
                                        errorDivisor = errorSeed;
                                    }
                                    String errorTag = MessageTextHelper.equals(errorKey,
                                            errorSeed * 2 % errorDivisor != 0
                                            ? MessageTextHelper.equals(50, "")
                                            : "");
                                    String message;
                                    if (bluetoothDevice == null) {
                                        message = null;
                                    } else {
                                        StringBuilder nameBuilder = new StringBuilder();
                                        if (Integer.parseInt("") != 0) {
                                            devicePhase = 4;
                                            guard = "";
                                        } else {
                                            // On the normal path the name builder starts with the
                                            // device's name. A null name is appended as null.
                                            nameBuilder.append(bluetoothDevice.getName());
                                        }
                                        int nameSeparatorKey;
                                        // devicePhase is 8 or 4 here, nonzero either way, so the
                                        // separator key is 5 and blank keeps its initial value.
                                        if (devicePhase != 0) {
                                            nameSeparatorKey = 5;
                                        } else {
                                            nameSeparatorKey = 1;
                                            blank = guard;
                                        }
                                        int nameSeed;
                                        int nameFactor;
                                        int nameDivisor;
                                        // Factor 3 feeds the name-separator remainder, with the
                                        // key-26 string as fallback suffix.
                                        if (Integer.parseInt(blank) != 0) {
                                            nameSeed = 1;
                                            nameFactor = 1;
                                            nameDivisor = 1;
                                        } else {
                                            nameSeed = MessageTextHelper.equals();
                                            nameFactor = 3;
                                            nameDivisor = nameSeed;
                                        }
                                        // The target name goes through append(String), so an unset
                                        // target name prints as null.
                                        message = nameBuilder.append(MessageTextHelper.equals(nameSeparatorKey,
                                                nameSeed * nameFactor % nameDivisor != 0
                                                ? MessageTextHelper.equals(26,
                                                "")
                                                : "")).append(Bluetooth.getTargetDeviceName(owner))
                                                .toString();
                                    }
                                    // Logs at error level rather than debug, through LogUtil.e.
                                    LogUtil.e(errorTag, message);
                                }
                            }
                        } else {
                            // For state 0, clears the pending-start flag and cancels the owner's
                            // timeout. If the disconnected device equals the target device, it
                            // then starts a reconnect, reports the disconnect to the
                            // connection-state listener, and drops the headset when the adapter
                            // reports itself disabled.
                            Bluetooth target = owner;
                            if (Integer.parseInt("") == 0) {
                                Bluetooth.setPendingStart(target, false);
                            }
                            // The timeout is cancelled for every state-0 broadcast, before the
                            // target-device comparison.
                            Bluetooth.cancelTimeout(owner);
                            // equals is called on the device from the extras, so a null extra
                            // skips the reconnect block entirely.
                            if (bluetoothDevice != null && bluetoothDevice.equals(Bluetooth.getTargetDevice(owner))) {
                                Bluetooth disconnected = owner;
                                BluetoothEventReceiver receiver;
                                if (Integer.parseInt("") != 0) {
                                    receiver = null;
                                } else {
                                    // On the normal path connectDevice is called with the device
                                    // that just disconnected, and receiver is set to this.
                                    Bluetooth.connectDevice(disconnected, bluetoothDevice);
                                    receiver = this;
                                }
                                // onChanged(false) reports the disconnect, so the owner must have
                                // a connection-state listener set whenever this path runs.
                                Bluetooth.getConnectionStateListener(receiver.owner).onChanged(false);
                                // The headset reference is cleared only when the adapter reports
                                // disabled. Otherwise it is kept for the reconnect.
                                if (Bluetooth.isAdapterDisabled()) {
                                    Bluetooth.setHeadset(owner, null);
                                }
                            }
                        }
                    } else {
                        // index is the cursor for the entries loop in the branch below. It starts
                        // at 0 and advances only inside that loop.
                        int index = 0;
                        int fifthErrorSeed = MessageTextHelper.equals();
                        // Fifth error check, using key 3. It logs the usual profile transition,
                        // then builds a second line from a name, a numeric type mapped to text and
                        // a list of entries, and logs that under a separate tag.
                        if (action.equals(MessageTextHelper.equals(3,
                                fifthErrorSeed * 3 % fifthErrorSeed != 0
                                ? MessageTextHelper.equals(95, "")
                                : ""))) {
                            int tagSeed;
                            int tagDivisor;
                            int tagKey;
                            if (Integer.parseInt("") != 0) {
                                tagSeed = 1;
                                tagDivisor = 1;
                                tagKey = 1;
                            } else {
                                // The tag uses key -69, with CancelStrings.copyValueOf("", 1) as
                                // fallback suffix.
                                tagKey = -69;
                                tagSeed = MessageTextHelper.equals();
                                tagDivisor = tagSeed;
                            }
                            String tag = MessageTextHelper.equals(tagKey,
                                    tagDivisor * 5 % tagSeed != 0 ? CancelStrings.copyValueOf("", 1) : "");
                            int builderStep;
                            String prefixGuard;
                            StringBuilder builder;
                            // builderStep is 6 or 2, so prefix key 31 is chosen.
                            if (Integer.parseInt("") != 0) {
                                builderStep = 6;
                                prefixGuard = "";
                                builder = null;
                            } else {
                                StringBuilder newBuilder = new StringBuilder();
                                prefixGuard = "";
                                builder = newBuilder;
                                builderStep = 2;
                            }
                            int prefixKey;
                            if (builderStep != 0) {
                                prefixKey = 31;
                                prefixGuard = "";
                            } else {
                                prefixKey = 1;
                            }
                            int prefixSeed;
                            int prefixFactor;
                            int prefixDivisor;
                            // Factor 5 feeds the prefix remainder, with
                            // CancelStrings.copyValueOf("", 52) as fallback suffix.
                            if (Integer.parseInt(prefixGuard) != 0) {
                                prefixSeed = 1;
                                prefixFactor = 1;
                                prefixDivisor = 1;
                            } else {
                                prefixSeed = MessageTextHelper.equals();
                                prefixFactor = 5;
                                prefixDivisor = prefixSeed;
                            }
                            String prefix = MessageTextHelper.equals(prefixKey,
                                    prefixSeed * prefixFactor % prefixDivisor == 0 ? ""
                                    : CancelStrings.copyValueOf("", 52));
                            int ownerStep;
                            String labelGuard;
                            Bluetooth bluetooth;
                            // ownerStep is 15 or 9, so the label-map lookup runs and then reuses
                            // ownerStep as its step counter.
                            if (Integer.parseInt("") != 0) {
                                ownerStep = 15;
                                labelGuard = "";
                                bluetooth = null;
                            } else {
                                builder.append(prefix);
                                Bluetooth current = owner;
                                labelGuard = "";
                                bluetooth = current;
                                ownerStep = 9;
                            }
                            Object label;
                            if (ownerStep != 0) {
                                label = Bluetooth.getLabelMap(bluetooth).get(action);
                                ownerStep = 0;
                                labelGuard = "";
                            } else {
                                ownerStep += 14;
                                label = null;
                            }
                            int separatorBase;
                            // The label-appending arm adds 13 and sets base 61, so separatorKey =
                            // 61 * 13 = 793.
                            if (Integer.parseInt(labelGuard) != 0) {
                                ownerStep += 7;
                                separatorBase = 0;
                            } else {
                                builder.append((String) label);
                                separatorBase = 61;
                                ownerStep += 13;
                                labelGuard = "";
                            }
                            int separatorKey;
                            if (ownerStep != 0) {
                                separatorKey = separatorBase * 13;
                                labelGuard = "";
                            } else {
                                separatorKey = 1;
                            }
                            int separatorFactor;
                            int separatorSeed;
                            int separatorDivisor;
                            // Factor 2 feeds the separator remainder, with
                            // CancelStrings.copyValueOf("", 105) as fallback suffix.
                            if (Integer.parseInt(labelGuard) != 0) {
                                separatorFactor = 1;
                                separatorSeed = 1;
                                separatorDivisor = 1;
                            } else {
                                separatorSeed = MessageTextHelper.equals();
                                separatorFactor = 2;
                                separatorDivisor = separatorSeed;
                            }
                            String separator = MessageTextHelper.equals(separatorKey,
                                    separatorSeed * separatorFactor % separatorDivisor != 0
                                    ? CancelStrings.copyValueOf("", 105) : "");
                            int valueStep;
                            String valueGuard;
                            Bluetooth valueSource;
                            // valueStep is 9 or 15, so the profile-name map is read with
                            // previousState as key.
                            if (Integer.parseInt("") != 0) {
                                valueStep = 9;
                                valueGuard = "";
                                valueSource = null;
                            } else {
                                builder.append(separator);
                                valueSource = owner;
                                valueStep = 15;
                                valueGuard = "";
                            }
                            HashMap values;
                            Integer previousKey;
                            if (valueStep != 0) {
                                values = Bluetooth.getProfileNames(valueSource);
                                previousKey = previousState;
                                valueStep = 0;
                                valueGuard = "";
                            } else {
                                valueStep += 13;
                                values = null;
                                previousKey = null;
                            }
                            // valueStep ends at 3 after the append, selecting state-separator key
                            // 91.
                            if (Integer.parseInt(valueGuard) != 0) {
                                valueStep += 4;
                            } else {
                                builder.append((String) values.get(previousKey));
                                valueStep += 3;
                                valueGuard = "";
                            }
                            int stateSeparatorKey;
                            if (valueStep != 0) {
                                stateSeparatorKey = 91;
                                valueGuard = "";
                            } else {
                                stateSeparatorKey = 1;
                            }
                            int stateSeed;
                            int stateFactor;
                            int stateDivisor;
                            // Factor 5 feeds the remainder test, with
                            // CancelStrings.copyValueOf("", 120) as fallback suffix.
                            if (Integer.parseInt(valueGuard) != 0) {
                                stateSeed = 1;
                                stateFactor = 1;
                                stateDivisor = 1;
                            } else {
                                stateSeed = MessageTextHelper.equals();
                                stateFactor = 5;
                                stateDivisor = stateSeed;
                            }
                            String stateSeparator = MessageTextHelper.equals(stateSeparatorKey,
                                    stateSeed * stateFactor % stateDivisor != 0 ? CancelStrings.copyValueOf("", 120)
                                    : "");
                            int stateLookupStep;
                            Bluetooth stateSource;
                            // stateLookupStep is 5 or 12, so the current profile name is appended.
                            if (Integer.parseInt("") != 0) {
                                stateLookupStep = 5;
                                stateSource = null;
                            } else {
                                builder.append(stateSeparator);
                                stateSource = owner;
                                stateLookupStep = 12;
                            }
                            HashMap stateValues;
                            Integer stateKey;
                            if (stateLookupStep != 0) {
                                stateValues = Bluetooth.getProfileNames(stateSource);
                                stateKey = state;
                            } else {
                                stateValues = null;
                                stateKey = null;
                            }
                            // The first log line for this action is complete here. The summary
                            // built below is logged separately.
                            LogUtil.d(tag, builder.append((String) stateValues.get(stateKey)).toString());
                            int nameKeySeed = MessageTextHelper.equals();
                            // The name is read under the key-1989 string. It is null when missing
                            // and prints as null in the summary.
                            String name = extras.getString(MessageTextHelper.equals(1989,
                                    nameKeySeed * 4 % nameKeySeed != 0
                                    ? MessageTextHelper.equals(2,
                                    "")
                                    : ""));
                            int typeKeySeed = MessageTextHelper.equals();
                            // The type is read under the key-1785 string. Because getInt returns 0
                            // when the key is missing, a missing type gets the type-0 text.
                            int type = extras.getInt(MessageTextHelper.equals(1785,
                                    typeKeySeed * 2 % typeKeySeed == 0
                                    ? ""
                                    : MessageTextHelper.equals(74, "")));
                            int listKeySeed = MessageTextHelper.equals();
                            // The entries are read under the key-90 string. A missing array gives
                            // null and the entries loop is skipped.
                            String[] entries = extras.getStringArray(MessageTextHelper.equals(90,
                                    listKeySeed * 3 % listKeySeed != 0
                                    ? MessageTextHelper.equals(36,
                                    "")
                                    : ""));
                            int joinStep;
                            String typeText;
                            int typeStep;
                            // Maps the type to a text key: 0 → 1073, 1 → -14, 2 → 651, 3 → 77, 4 →
                            // 2301, anything else → 63. Every arm sets typeStep to 3 and joinStep
                            // to 5. For example, type 7 fails the tests for 0 and 1, passes type
                            // != 2, and, being neither 3 nor 4, gets key 63.
                            if (type == 0) {
                                int typeSeed;
                                int typeDivisor;
                                int typeKey;
                                if (Integer.parseInt("") != 0) {
                                    typeSeed = 1;
                                    typeDivisor = 1;
                                    typeKey = 1;
                                } else {
                                    typeKey = 1073;
                                    typeSeed = MessageTextHelper.equals();
                                    typeDivisor = typeSeed;
                                }
                                joinStep = 5;
                                typeText = MessageTextHelper.equals(typeKey,
                                        typeDivisor * 5 % typeSeed != 0
                                        ? MessageTextHelper.equals(25,
                                        "") : "");
                                typeStep = 3;
                            } else {
                                joinStep = 5;
                                if (type == 1) {
                                    int typeSeed;
                                    int typeDivisor;
                                    int typeKey;
                                    if (Integer.parseInt("") != 0) {
                                        typeSeed = 1;
                                        typeDivisor = 1;
                                        typeKey = 1;
                                    } else {
                                        typeKey = -14;
                                        typeSeed = MessageTextHelper.equals();
                                        typeDivisor = typeSeed;
                                    }
                                    typeText = MessageTextHelper.equals(typeKey,
                                            typeDivisor * 2 % typeSeed == 0
                                            ? ""
                                            : CancelStrings.copyValueOf("", 88));
                                    typeStep = 3;
                                } else if (type != 2) {
                                    typeStep = 3;
                                    if (type == 3) {
                                        int typeSeed;
                                        int typeDivisor;
                                        int typeKey;
                                        if (Integer.parseInt("") != 0) {
                                            typeSeed = 1;
                                            typeDivisor = 1;
                                            typeKey = 1;
                                        } else {
                                            typeKey = 77;
                                            typeSeed = MessageTextHelper.equals();
                                            typeDivisor = typeSeed;
                                        }
                                        typeText = MessageTextHelper.equals(typeKey,
                                                typeDivisor * 2 % typeSeed == 0
                                                ? ""
                                                : CancelStrings.copyValueOf("",
                                                24));
                                    } else if (type == 4) {
                                        int typeSeed;
                                        int typeDivisor;
                                        int typeKey;
                                        if (Integer.parseInt("") != 0) {
                                            typeSeed = 1;
                                            typeDivisor = 1;
                                            typeKey = 1;
                                        } else {
                                            typeKey = 2301;
                                            typeSeed = MessageTextHelper.equals();
                                            typeDivisor = typeSeed;
                                        }
                                        typeText = MessageTextHelper.equals(typeKey,
                                                typeDivisor * 2 % typeSeed != 0
                                                ? MessageTextHelper.equals(68,
                                                "")
                                                : "");
                                    } else {
                                        int typeSeed;
                                        int typeDivisor;
                                        int typeKey;
                                        if (Integer.parseInt("") != 0) {
                                            typeSeed = 1;
                                            typeDivisor = 1;
                                            typeKey = 1;
                                        } else {
                                            typeKey = 63;
                                            typeSeed = MessageTextHelper.equals();
                                            typeDivisor = typeSeed;
                                        }
                                        typeText = MessageTextHelper.equals(typeKey,
                                                typeDivisor * 2 % typeSeed != 0 ? CancelStrings.copyValueOf("", 99)
                                                : "");
                                    }
                                } else {
                                    int typeSeed;
                                    int typeDivisor;
                                    int typeKey;
                                    if (Integer.parseInt("") != 0) {
                                        typeSeed = 1;
                                        typeDivisor = 1;
                                        typeKey = 1;
                                    } else {
                                        typeKey = 651;
                                        typeSeed = MessageTextHelper.equals();
                                        typeDivisor = typeSeed;
                                    }
                                    typeText = MessageTextHelper.equals(typeKey,
                                            typeDivisor * 4 % typeSeed != 0
                                            ? MessageTextHelper.equals(14, "")
                                            : "");
                                    typeStep = 3;
                                }
                            }
                            // The header string for key 253 starts the summary line.
                            int headerKey;
                            int headerSeed;
                            if (Integer.parseInt("") != 0) {
                                headerKey = 1;
                                headerSeed = 1;
                            } else {
                                headerKey = 253;
                                headerSeed = MessageTextHelper.equals();
                            }
                            String header = MessageTextHelper.equals(headerKey,
                                    headerSeed * 2 % headerSeed != 0
                                    ? CancelStrings.copyValueOf("", 71)
                                    : "");
                            String joinGuard;
                            StringBuilder lineBuilder;
                            String headerText;
                            // The builder-creating arm sets joinStep to 12, otherwise it stays 5.
                            // Both are nonzero, so the header is appended and nameLabelKey starts
                            // at -45.
                            if (Integer.parseInt("") != 0) {
                                joinGuard = "";
                                lineBuilder = null;
                                headerText = null;
                            } else {
                                StringBuilder freshBuilder = new StringBuilder();
                                joinGuard = "";
                                lineBuilder = freshBuilder;
                                joinStep = 12;
                                headerText = header;
                            }
                            int nameLabelKey;
                            if (joinStep != 0) {
                                lineBuilder.append(headerText);
                                nameLabelKey = -45;
                                joinGuard = "";
                            } else {
                                nameLabelKey = 0;
                            }
                            int nameLabelSeed;
                            // nameLabelKey -= 30 gives -45 - 30 = -75 in the arm that fetches a
                            // seed.
                            if (Integer.parseInt(joinGuard) != 0) {
                                nameLabelKey = 1;
                                nameLabelSeed = 1;
                            } else {
                                nameLabelKey -= 30;
                                nameLabelSeed = MessageTextHelper.equals();
                            }
                            String nameLabel = MessageTextHelper.equals(nameLabelKey,
                                    nameLabelSeed * 5 % nameLabelSeed != 0 ? CancelStrings.copyValueOf("", 93) : "");
                            String typeGuard;
                            // Appends the name label and the name, and sets tailPhase to 15 so the
                            // snapshot step below runs.
                            if (Integer.parseInt("") != 0) {
                                typeGuard = "";
                            } else {
                                lineBuilder.append(nameLabel);
                                lineBuilder.append(name);
                                tailPhase = 15;
                                typeGuard = "";
                            }
                            int typeLabelStep;
                            StringBuilder typeBuilder;
                            String nameLine;
                            // The name line is snapshotted with toString and a fresh builder takes
                            // over. Each stage copies the previous text into a new builder before
                            // adding its own label.
                            if (tailPhase != 0) {
                                String line = lineBuilder.toString();
                                StringBuilder next = new StringBuilder();
                                typeLabelStep = 0;
                                typeBuilder = next;
                                nameLine = line;
                                typeGuard = "";
                            } else {
                                typeBuilder = lineBuilder;
                                typeLabelStep = tailPhase + 15;
                                nameLine = null;
                            }
                            // Copies the name line into the new builder, raising typeLabelStep to
                            // 12. That selects typeLabelKey = 9 * 59 = 531; the parse arm would
                            // zero keyBase and give 0.
                            if (Integer.parseInt(typeGuard) != 0) {
                                typeLabelStep += 12;
                                keyBase = 0;
                            } else {
                                typeBuilder.append(nameLine);
                                typeLabelStep += 12;
                            }
                            int typeLabelKey;
                            int typeLabelSeed;
                            if (typeLabelStep != 0) {
                                typeLabelKey = keyBase * 59;
                                typeLabelSeed = MessageTextHelper.equals();
                            } else {
                                typeLabelKey = 1;
                                typeLabelSeed = 1;
                            }
                            String typeLabel = MessageTextHelper.equals(typeLabelKey,
                                    typeLabelSeed * 5 % typeLabelSeed == 0 ? ""
                                    : MessageTextHelper.equals(30,
                                    ""));
                            // Appends the type label and the type text chosen above.
                            if (Integer.parseInt("") != 0) {
                                typeStep = 6;
                                guard = "";
                            } else {
                                typeBuilder.append(typeLabel);
                                typeBuilder.append(typeText);
                            }
                            String typeLine;
                            // typeStep is 3 from every type arm, so the type line is snapshotted,
                            // a new builder is started, and guard is reset.
                            if (typeStep != 0) {
                                typeLine = typeBuilder.toString();
                                typeBuilder = new StringBuilder();
                                typeStep = 0;
                                guard = "";
                            } else {
                                typeStep += 10;
                                typeLine = null;
                            }
                            int listLabelKey;
                            // Copies the type line forward and sets listLabelKey 113. The next
                            // step adds 68, giving 181.
                            if (Integer.parseInt(guard) != 0) {
                                typeStep += 6;
                                listLabelKey = 0;
                            } else {
                                typeBuilder.append(typeLine);
                                listLabelKey = 113;
                                typeStep += 6;
                            }
                            int listLabelSeed;
                            if (typeStep != 0) {
                                listLabelKey += 68;
                                listLabelSeed = MessageTextHelper.equals();
                            } else {
                                listLabelKey = 1;
                                listLabelSeed = 1;
                            }
                            // summary now holds header, name label, name, type label, type text
                            // and list label, in that order.
                            String summary = typeBuilder.append(MessageTextHelper.equals(listLabelKey,
                                    listLabelSeed * 5 % listLabelSeed != 0
                                    ? MessageTextHelper.equals(95, "") : "")).toString();
                            // For each entry, the current summary plus the entry becomes the new
                            // summary. After every entry but the last, the empty literal is
                            // appended as delimiter. So entries {A, B} yield summary + A + B with
                            // nothing between them. An empty array leaves summary unchanged.
                            if (entries != null) {
                                for (; index < entries.length; index++) {
                                    StringBuilder entryBuilder = new StringBuilder();
                                    int entryStep;
                                    if (Integer.parseInt("") != 0) {
                                        entryStep = 4;
                                    } else {
                                        entryBuilder.append(summary);
                                        entryBuilder.append(entries[index]);
                                        entryStep = 15;
                                    }
                                    String entryLine;
                                    int position;
                                    // position is the current index, and it is compared below with
                                    // the last index, entries.length - 1.
                                    if (entryStep != 0) {
                                        entryLine = entryBuilder.toString();
                                        position = index;
                                    } else {
                                        position = 1;
                                        entryLine = null;
                                    }
                                    // Non-last entries go through a second builder that appends
                                    // the delimiter. The last entry's line is used as it is.
                                    if (position != entries.length - 1) {
                                        StringBuilder joined = new StringBuilder();
                                        String delimiter;
                                        if (Integer.parseInt("") != 0) {
                                            delimiter = null;
                                        } else {
                                            joined.append(entryLine);
                                            delimiter = "";
                                        }
                                        summary = joined.append(delimiter).toString();
                                    } else {
                                        summary = entryLine;
                                    }
                                }
                            }
                            // summarySeed defaults to 1 and is replaced by the helper's seed in
                            // the arm that also sets summaryKey 2145.
                            int summarySeed = 1;
                            int summaryKey;
                            if (Integer.parseInt("") != 0) {
                                summaryKey = 1;
                            } else {
                                int fetchedSeed = MessageTextHelper.equals();
                                summaryKey = 2145;
                                summarySeed = fetchedSeed;
                            }
                            // Logs the assembled summary under the tag for key 2145, with the
                            // key-29 string as suffix only when seed*5 is not a multiple of the
                            // seed.
                            LogUtil.d(MessageTextHelper.equals(summaryKey,
                                    summarySeed * 5 % summarySeed != 0 ? MessageTextHelper.equals(29, "")
                                    : ""), summary);
                        }
                    }
                }
            }
        }
    }
}

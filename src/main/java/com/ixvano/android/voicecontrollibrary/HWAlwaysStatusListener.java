/*
 * Routes the platform's sound trigger status callbacks through one shared, lazily created instance
 * to whichever SoundTrigger.StatusListener was last passed to setDelegate. Callers get the
 * instance through getInstance and register a listener through setDelegate. After that,
 * onRecognition, onServiceDied, onResourcesAvailable and onModelUnloaded pass their arguments on
 * unchanged. The two extra callbacks, onSoundModelUpdate and onServiceStateChange, never forward,
 * and do nothing while a listener is set. In every callback, a HWAlwaysStatusListener$Exception
 * thrown inside is caught and dropped, so the platform caller always sees a normal return from it.
 */
package com.ixvano.android.voicecontrollibrary;

import android.hardware.soundtrigger.SoundTrigger;

import com.ixvano.android.voicecontrollibrary.http2.StringDecoder;
import com.ixvano.android.voicecontrollibrary.http2.http2response.StringSlicer;
import com.ixvano.android.voicecontrollibrary.util.DcmLog;

/**
 * Forwards sound trigger status callbacks to the registered listener.
 * While no listener is registered, each callback only writes a debug log.
 */
public class HWAlwaysStatusListener implements SoundTrigger.StatusListener {
    static final String emptyString = "";
    /**
     * Listener that receives forwarded callbacks. Null means none is registered, and each callback
     * then takes its logging branch instead. It is replaced only through setDelegate.
     */
    private SoundTrigger.StatusListener delegate;

    /**
     * Shared instance: null until the first getInstance call, then the object every later call
     * returns.
     */
    private static HWAlwaysStatusListener instance;

    /**
     * Creates the instance on the first call and returns the same object on every later call. It
     * returns null only if a HWAlwaysStatusListener$Exception escapes during that check or
     * construction, so callers that chain calls on the result must allow for null.
     */
    public static HWAlwaysStatusListener getInstance() {
        try {
            if (instance == null) instance = new HWAlwaysStatusListener();
            return instance;
        } catch (HWAlwaysStatusListener$Exception e) {
            return null;
        }
    }

    @Override
    public synchronized void onRecognition(SoundTrigger.RecognitionEvent recognitionEvent) {
        try {
            // Checking delegate first decides between forwarding and logging. It is read under the
            // instance lock, so the choice is made once for each callback.
            if (this.delegate == null) {
                int parseInt = Integer.parseInt("");
                int value = 1;
                int seed;
                int divisor;
                int key;
                if (parseInt != 0) {
                    seed = 1;
                    divisor = 1;
                    key = 1;
                } else {
                    seed = StringSlicer.seed();
                    key = 116;
                    divisor = seed;
                }
                int step = 2;
                // The tag's second argument is "" whenever seed * 2 divides evenly by divisor,
                // which holds when divisor equals a nonzero seed. For example, with seed 7, 14 % 7
                // = 0, so the tag is decoded with key 116 and an empty suffix.
                String tag = StringSlicer.decode(key,
                        seed * 2 % divisor == 0 ? "" : StringSlicer.decode(54, ""));
                int nextStep;
                int base;
                int offset;
                if (Integer.parseInt("") != 0) {
                    nextStep = 15;
                    base = 0;
                    offset = 1;
                } else {
                    base = 18;
                    offset = 4;
                    nextStep = 2;
                }
                int labelKey;
                int nextSeed;
                int nextDivisor;
                if (nextStep != 0) {
                    labelKey = base + offset;
                    nextSeed = StringSlicer.seed();
                    nextDivisor = nextSeed;
                } else {
                    nextSeed = 1;
                    nextDivisor = 1;
                    labelKey = 1;
                }
                // The label follows the same pattern, with key 18 + 4 = 22 on the branch taken
                // when nextStep is 2. A nextSeed of 5 gives 15 % 5 = 0, so its suffix is also "".
                String label = StringSlicer.decode(labelKey,
                        nextSeed * 3 % nextDivisor == 0 ? "" : StringSlicer.decode(113, ""));
                int textKey;
                if (Integer.parseInt("") != 0) {
                    step = 8;
                    textKey = 1;
                } else {
                    textKey = 30;
                }
                int factor;
                int lastDivisor;
                if (step != 0) {
                    value = StringSlicer.seed();
                    factor = 5;
                    lastDivisor = value;
                } else {
                    factor = 1;
                    lastDivisor = 1;
                }
                // The three decoded strings go to DcmLog.debug as tag, label and message, in that
                // order. The message key is 30 and its suffix test is value * 5 % value.
                DcmLog.debug(tag, label, StringSlicer.decode(textKey,
                        value * factor % lastDivisor == 0 ? "" : StringSlicer.decode(23, "")));
            } else {
                // The same event object is passed on, and it is the listener's job to read it.
                this.delegate.onRecognition(recognitionEvent);
            }
        } catch (HWAlwaysStatusListener$Exception e) {
        }
    }

    @Override
    public synchronized void onServiceDied() {
        try {
            if (this.delegate == null) {
                int parseInt = Integer.parseInt("");
                int value = 1;
                int seed;
                int divisor;
                int key;
                if (parseInt != 0) {
                    seed = 1;
                    divisor = 1;
                    key = 1;
                } else {
                    seed = StringSlicer.seed();
                    key = 38;
                    divisor = seed;
                }
                String tag = StringSlicer.decode(key,
                        seed * 4 % divisor == 0 ? "" : StringSlicer.decode(113, ""));
                int step;
                int labelKey;
                if (Integer.parseInt("") != 0) {
                    step = 10;
                    labelKey = 1;
                } else {
                    labelKey = 163;
                    step = 3;
                }
                int nextSeed;
                if (step != 0) {
                    nextSeed = StringSlicer.seed();
                } else {
                    nextSeed = 1;
                }
                // Unlike the tag, the alternate suffix here comes from StringDecoder.decode, not
                // StringSlicer.decode. With nextSeed equal to itself and nonzero, nextSeed * 3 %
                // nextSeed is 0 and the suffix is "".
                String label = StringSlicer.decode(labelKey,
                        nextSeed * 3 % nextSeed != 0 ? StringDecoder.decode("", 23) : "");
                int nextStep;
                int textKey;
                if (Integer.parseInt("") != 0) {
                    nextStep = 8;
                    textKey = 1;
                } else {
                    textKey = 6;
                    nextStep = 7;
                }
                int factor;
                int lastDivisor;
                if (nextStep != 0) {
                    value = StringSlicer.seed();
                    factor = 2;
                    lastDivisor = value;
                } else {
                    factor = 1;
                    lastDivisor = 1;
                }
                DcmLog.debug(tag, label, StringSlicer.decode(textKey,
                        value * factor % lastDivisor != 0 ? StringSlicer.decode(126, "") : ""));
            } else {
                this.delegate.onServiceDied();
            }
        } catch (HWAlwaysStatusListener$Exception e) {
        }
    }

    public synchronized void onSoundModelUpdate(Object soundModelEvent) {
        try {
            if (this.delegate == null) {
                int seed = StringDecoder.seed();
                String tag;
                // seed * 2 % seed is 0 for any nonzero seed, for example 3 * 2 % 3 = 0. The tag
                // therefore starts as "" before it is run through StringDecoder.decode with 3.
                if (seed * 2 % seed == 0) {
                    tag = "";
                } else {
                    tag = StringSlicer.decode(53, "");
                }
                int step;
                if (Integer.parseInt("") != 0) {
                    step = 4;
                } else {
                    tag = StringDecoder.decode(tag, 3);
                    step = 14;
                }
                int value = 1;
                int nextSeed;
                if (step != 0) {
                    nextSeed = StringDecoder.seed();
                } else {
                    nextSeed = 1;
                }
                int factor = 5;
                String label;
                if (nextSeed * 5 % nextSeed == 0) {
                    label = "";
                } else {
                    label = StringDecoder.decode("", 12);
                }
                int nextStep;
                if (Integer.parseInt("") != 0) {
                    nextStep = 6;
                } else {
                    // The label is decoded a second time, taking its first value as input, so the
                    // order of these two assignments sets what is logged.
                    label = StringDecoder.decode(label, -2);
                    nextStep = 9;
                }
                int divisor;
                if (nextStep != 0) {
                    value = StringDecoder.seed();
                    divisor = value;
                } else {
                    divisor = 1;
                    factor = 1;
                }
                // The message is a nested decode: the inner result, "" when value * 5 % value is
                // 0, is decoded again with -104.
                DcmLog.debug(tag, label, StringDecoder.decode(value * factor % divisor != 0
                        ? StringDecoder.decode("", 118) : "", -104));
            } else {
                // SoundTrigger.StatusListener of API 35 has no onSoundModelUpdate to forward to
            }
        } catch (HWAlwaysStatusListener$Exception e) {
        }
    }

    /**
     * Like onSoundModelUpdate, the state argument is never read and nothing is forwarded. Without
     * a listener, it only logs a tag and label decoded with 5 and 6 and a message decoded with 9.
     */
    public synchronized void onServiceStateChange(int state) {
        try {
            if (this.delegate == null) {
                int seed = StringDecoder.seed();
                String tag;
                if (seed * 2 % seed == 0) {
                    tag = "";
                } else {
                    tag = StringSlicer.decode(96, "");
                }
                int step;
                if (Integer.parseInt("") != 0) {
                    step = 11;
                } else {
                    tag = StringDecoder.decode(tag, 5);
                    step = 8;
                }
                int value = 1;
                int nextSeed;
                if (step != 0) {
                    nextSeed = StringDecoder.seed();
                } else {
                    nextSeed = 1;
                }
                String label;
                if (nextSeed * 5 % nextSeed == 0) {
                    label = "";
                } else {
                    label = StringSlicer.decode(124, "");
                }
                int nextStep;
                if (Integer.parseInt("") != 0) {
                    nextStep = 12;
                } else {
                    nextStep = 6;
                    label = StringDecoder.decode(label, 6);
                }
                if (nextStep != 0) {
                    value = StringDecoder.seed();
                }
                DcmLog.debug(tag, label, StringDecoder.decode(value * 2 % value != 0
                        ? StringSlicer.decode(26, "") : "", 9));
            } else {
                // SoundTrigger.StatusListener of API 35 has no onServiceStateChange to forward to
            }
        } catch (HWAlwaysStatusListener$Exception e) {
        }
    }

    @Override
    public synchronized void onResourcesAvailable() {
        try {
            if (this.delegate == null) {
                int seed = StringDecoder.seed();
                String tag;
                if (seed * 5 % seed == 0) {
                    tag = "";
                } else {
                    tag = StringSlicer.decode(16, "");
                }
                int step;
                if (Integer.parseInt("") != 0) {
                    step = 12;
                } else {
                    // The tag is decoded from its own first value, which is "" whenever seed * 5 %
                    // seed is 0, for example 4 * 5 % 4 = 0.
                    tag = StringDecoder.decode(tag, 611);
                    step = 11;
                }
                int value = 1;
                int nextSeed;
                if (step != 0) {
                    nextSeed = StringDecoder.seed();
                } else {
                    nextSeed = 1;
                }
                String label;
                if (nextSeed * 4 % nextSeed == 0) {
                    label = "";
                } else {
                    label = StringSlicer.decode(2, "");
                }
                int nextStep;
                if (Integer.parseInt("") != 0) {
                    nextStep = 9;
                } else {
                    label = StringDecoder.decode(label, -68);
                    nextStep = 8;
                }
                if (nextStep != 0) {
                    value = StringDecoder.seed();
                }
                DcmLog.debug(tag, label, StringDecoder.decode(value * 3 % value == 0 ? ""
                        : StringSlicer.decode(39, ""), 91));
            } else {
                this.delegate.onResourcesAvailable();
            }
        } catch (HWAlwaysStatusListener$Exception e) {
        }
    }

    @Override
    public synchronized void onModelUnloaded(int modelHandle) {
        try {
            if (this.delegate == null) {
                int seed = StringDecoder.seed();
                String tag;
                if (seed * 3 % seed == 0) {
                    tag = "";
                } else {
                    tag = StringSlicer.decode(114, "");
                }
                int step;
                if (Integer.parseInt("") != 0) {
                    step = 12;
                } else {
                    tag = StringDecoder.decode(tag, 21);
                    step = 14;
                }
                int value = 1;
                int nextSeed;
                if (step != 0) {
                    nextSeed = StringDecoder.seed();
                } else {
                    nextSeed = 1;
                }
                String label;
                if (nextSeed * 3 % nextSeed == 0) {
                    label = "";
                } else {
                    label = StringSlicer.decode(40, "");
                }
                int nextStep;
                if (Integer.parseInt("") != 0) {
                    nextStep = 4;
                } else {
                    label = StringDecoder.decode(label, 1275);
                    nextStep = 11;
                }
                int factor;
                int divisor;
                if (nextStep != 0) {
                    value = StringDecoder.seed();
                    factor = 5;
                    divisor = value;
                } else {
                    factor = 1;
                    divisor = 1;
                }
                DcmLog.debug(tag, label, StringDecoder.decode(value * factor % divisor == 0 ? ""
                        : StringDecoder.decode("", 118), 259));
            } else {
                this.delegate.onModelUnloaded(modelHandle);
            }
        } catch (HWAlwaysStatusListener$Exception e) {
        }
    }

    /**
     * Replaces the listener for all later callbacks, and passing null returns each callback to its
     * logging branch. Only the reference is stored, so the caller keeps ownership of the listener
     * object.
     */
    public void setDelegate(SoundTrigger.StatusListener delegate) {
        try {
            this.delegate = delegate;
        } catch (HWAlwaysStatusListener$Exception e) {
        }
    }
}

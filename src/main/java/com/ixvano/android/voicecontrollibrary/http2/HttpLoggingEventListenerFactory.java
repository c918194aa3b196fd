/*
 * Builds OkHttp event listeners that write debug log entries as a call moves through its
 * lifecycle. The factory's create method wraps each Call in its own HttpLoggingEventListener.
 * OkHttp then invokes the listener's overridden callbacks for proxy selection, DNS, connecting,
 * TLS, request and response phases, caching, cancellation and completion or failure. Each callback
 * derives a tag and a label through StringSlicer and StringDecoder and appends a derived prefix
 * plus the event's own data (URL, address, headers, byte count, exception and so on) to a
 * StringBuilder. It ends with one DcmLog.debug call, and any
 * HttpLoggingEventListenerFactoryException raised on the way is caught and discarded inside that
 * callback.
 */
package com.ixvano.android.voicecontrollibrary.http2;

import com.ixvano.android.voicecontrollibrary.http2.http2response.StringSlicer;
import com.ixvano.android.voicecontrollibrary.util.DcmLog;
import okhttp3.Call;
import okhttp3.Connection;
import okhttp3.EventListener;
import okhttp3.Handshake;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.List;

/**
 * EventListener.Factory implementation that creates a separate listener object for each Call
 * passed to create, so no listener is shared between calls.
 */
public class HttpLoggingEventListenerFactory implements EventListener.Factory {

    /**
     * Returns a new listener bound to the given call. If HttpLoggingEventListenerFactoryException
     * is raised during construction, it is swallowed and null is returned instead. The constructor
     * declares no checked exception, so the language only accepts this catch if that exception
     * type is unchecked.
     */
    @Override
    public EventListener create(Call call) {
        try {
            return new HttpLoggingEventListener(call);

        } catch(HttpLoggingEventListenerFactoryException e){
            // 処理なし
        }
        return null;
    }

    /**
     * Per-call listener whose callbacks each assemble a message from the event arguments and hand
     * it to DcmLog.debug, keeping no state between callbacks beyond the Call captured at
     * construction. In the comments below, "zero branch" means the branch taken when the parsed
     * flag compares equal to 0, and a remainder test of the form seed * k % seed yields 0 for any
     * non-zero seed whose product fits in an int.
     */
    public static class HttpLoggingEventListener extends EventListener {
        private static final String EMPTY = "";
        /**
         * Call this listener was created for; the callbacks read the Call passed to them as a
         * parameter, not this field.
         */
        private final Call call;

        /**
         * Only stores the call; nothing else happens at construction.
         */
        public HttpLoggingEventListener(Call call) {
            this.call = call;
        }

        /**
         * Logs a conditional cache hit by appending the prefix and the URL of call.request() to
         * the message. The cachedResponse argument is not part of the message.
         */
        @Override
        public void cacheConditionalHit(Call call, Response cachedResponse) {
            try {
                // The parsed flag picks the tag inputs. The non-zero branch sets seed, divisor and
                // key all to 1. The zero branch takes the seed from StringSlicer.substring(),
                // reuses it as the divisor and sets the key to 50.
                int tagFlag = Integer.parseInt("");
                int prefixSeed = 1;
                int tagSeed;
                int tagDivisor;
                int tagKey;
                if (tagFlag != 0) {
                    tagSeed = 1;
                    tagDivisor = 1;
                    tagKey = 1;
                } else {
                    tagSeed = StringSlicer.substring();
                    tagKey = 50;
                    tagDivisor = tagSeed;
                }
                // The remainder test chooses the second argument. With divisor equal to seed, seed
                // 9 gives 18 % 9 = 0 and the empty string is passed. The 1, 1 branch gives 2 % 1 =
                // 0 as well. A divisor of 0 would make the % operator throw ArithmeticException.
                String tag = StringSlicer.substring(tagKey,
                        tagSeed * 2 % tagDivisor == 0 ? ""
                        : StringDecoder.toString("", 42));
                // Same selection for the label: key -52 with step 3 on the zero branch, key 1 with
                // step 11 otherwise. Both steps are non-zero, so the seed below comes from
                // StringSlicer.substring() rather than the fixed 1.
                int labelFlag = Integer.parseInt("");
                int prefixFactor = 3;
                int labelStep;
                int labelKey;
                if (labelFlag != 0) {
                    labelStep = 11;
                    labelKey = 1;
                } else {
                    labelKey = -52;
                    labelStep = 3;
                }
                int labelSeed;
                if (labelStep != 0) {
                    labelSeed = StringSlicer.substring();
                } else {
                    labelSeed = 1;
                }
                // Here the test is inverted: a zero remainder (seed 4 gives 12 % 4 = 0) passes the
                // empty string, and only a non-zero remainder calls StringSlicer.substring(26,
                // "").
                String label = StringSlicer.substring(labelKey,
                        labelSeed * 3 % labelSeed != 0
                        ? StringSlicer.substring(26, "")
                        : "");
                int prefixFlag = Integer.parseInt("");
                Request request = null;
                int prefixStep;
                String prefixText;
                StringBuilder builder;
                // The StringBuilder exists only on the zero branch. The append calls further down
                // rely on that branch having run, because the other branch leaves builder null.
                if (prefixFlag != 0) {
                    prefixStep = 9;
                    prefixText = "";
                    builder = null;
                } else {
                    builder = new StringBuilder();
                    prefixStep = 13;
                    prefixText = "";
                }
                int prefixDivisor;
                // prefixStep is 9 or 13, so the ternary yields the empty literal either way. The
                // else branch replaces prefixSeed, initialised to 1, with a fresh StringSlicer
                // value and uses it as divisor while prefixFactor stays 3.
                if (Integer.parseInt(prefixStep != 0 ? "" : prefixText) != 0) {
                    prefixFactor = 1;
                    prefixDivisor = 1;
                } else {
                    prefixSeed = StringSlicer.substring();
                    prefixDivisor = prefixSeed;
                }
                // With prefixFactor 3 and divisor equal to seed, seed 5 gives 15 % 5 = 0, so key 6
                // is paired with the empty string.
                String prefix = StringSlicer.substring(6,
                        prefixSeed * prefixFactor % prefixDivisor != 0
                        ? StringSlicer.substring(70, "")
                        : "");
                // This block both starts the message with the prefix and fetches the request.
                // request stays null unless it runs, and the debug call reads url() from it.
                if (Integer.parseInt("") == 0) {
                    builder.append(prefix);
                    request = call.request();
                }
                // The logged message is the prefix followed by the string form of the request URL.
                DcmLog.debug(tag, label, builder.append(request.url()).toString());
            } catch(HttpLoggingEventListenerFactoryException e){
                // 処理なし
            }
        }

        /**
         * Logs a cache hit with the same steps as the conditional-hit callback but different keys.
         * The message is the prefix plus the request URL; the response argument is not logged.
         */
        @Override
        public void cacheHit(Call call, Response response) {
            try {
                // Zero branch: seed from StringSlicer.substring(), divisor equal to it, key 8.
                // Non-zero branch: all three set to 1. Seed 6 then gives 12 % 6 = 0 and the empty
                // string.
                int tagFlag = Integer.parseInt("");
                int prefixSeed = 1;
                int tagSeed;
                int tagDivisor;
                int tagKey;
                if (tagFlag != 0) {
                    tagSeed = 1;
                    tagDivisor = 1;
                    tagKey = 1;
                } else {
                    tagSeed = StringSlicer.substring();
                    tagKey = 8;
                    tagDivisor = tagSeed;
                }
                // prefixStep starts at 2 and is only overwritten with 11 on the non-zero prefix
                // branch, so it is non-zero on every path into the prefix test.
                int prefixStep = 2;
                String tag = StringSlicer.substring(tagKey,
                        tagSeed * 2 % tagDivisor == 0 ? ""
                        : StringDecoder.toString("", 115));
                // The label key is computed rather than fixed. On the zero branch it becomes 57 *
                // 33 = 1881 in the block below. The non-zero branch sets step 15, which also
                // reaches the multiplication and gives 0 * 0 = 0.
                int labelBase;
                int labelStep;
                int labelMultiplier;
                if (Integer.parseInt("") != 0) {
                    labelBase = 0;
                    labelStep = 15;
                    labelMultiplier = 0;
                } else {
                    labelStep = 2;
                    labelMultiplier = 33;
                    labelBase = 57;
                }
                int labelKey;
                int labelSeed;
                if (labelStep != 0) {
                    labelKey = labelBase * labelMultiplier;
                    labelSeed = StringSlicer.substring();
                } else {
                    labelKey = 1;
                    labelSeed = 1;
                }
                // seed * 3 % seed selects the second argument: seed 11 gives 33 % 11 = 0 and the
                // empty string. Otherwise StringSlicer.substring(43, "") is used.
                String label = StringSlicer.substring(labelKey,
                        labelSeed * 3 % labelSeed == 0 ? "" : StringSlicer.substring(43, ""));
                int prefixFlag = Integer.parseInt("");
                Request request = null;
                String prefixText;
                StringBuilder builder;
                // Only the zero branch creates the builder and keeps prefixStep at 2. The other
                // branch sets step 11 and leaves builder null.
                if (prefixFlag != 0) {
                    prefixStep = 11;
                    prefixText = "";
                    builder = null;
                } else {
                    builder = new StringBuilder();
                    prefixText = "";
                }
                int prefixFactor;
                int prefixDivisor;
                // The else branch takes a new prefixSeed and pairs it with factor 4. Seed 6 gives
                // 24 % 6 = 0, so key 495 is combined with the empty string.
                if (Integer.parseInt(prefixStep != 0 ? "" : prefixText) != 0) {
                    prefixFactor = 1;
                    prefixDivisor = 1;
                } else {
                    prefixSeed = StringSlicer.substring();
                    prefixFactor = 4;
                    prefixDivisor = prefixSeed;
                }
                String prefix = StringSlicer.substring(495,
                        prefixSeed * prefixFactor % prefixDivisor == 0 ? "" : StringSlicer.substring(90, ""));
                // Appending the prefix and reading call.request() happen together. The debug call
                // then reads the URL from that request.
                if (Integer.parseInt("") == 0) {
                    builder.append(prefix);
                    request = call.request();
                }
                DcmLog.debug(tag, label, builder.append(request.url()).toString());
            } catch(HttpLoggingEventListenerFactoryException e){
                // 処理なし
            }
        }

        /**
         * Logs a cache miss. Unlike the hit callbacks, it derives tag, label and prefix mainly
         * through StringDecoder, passing each through StringDecoder.toString a second time on the
         * zero branch, and ends the message with the request URL.
         */
        @Override
        public void cacheMiss(Call call) {
            try {
                // The tag starts from StringDecoder.seed(). seed * 2 % seed picks the base value:
                // seed 8 gives 16 % 8 = 0 and the empty base, otherwise StringSlicer.substring(10,
                // "") is used.
                int tagSeed = StringDecoder.seed();
                String tag;
                if (tagSeed * 2 % tagSeed != 0) {
                    tag = StringSlicer.substring(10, "");
                } else {
                    tag = "";
                }
                int tagStep;
                // On the zero branch, the base tag is passed through StringDecoder.toString with
                // 387 and tagStep becomes 5. The other branch keeps the base unchanged and sets
                // step 9.
                if (Integer.parseInt("") != 0) {
                    tagStep = 9;
                } else {
                    tag = StringDecoder.toString(tag, 387);
                    tagStep = 5;
                }
                int prefixSeed = 1;
                int labelSeed;
                // Both branches above leave tagStep non-zero, so labelSeed comes from
                // StringDecoder.seed() rather than the fixed 1.
                if (tagStep != 0) {
                    labelSeed = StringDecoder.seed();
                } else {
                    labelSeed = 1;
                }
                int prefixFactor = 3;
                String label;
                // Factor 3 with seed 5 gives 15 % 5 = 0, so the label base is the empty string
                // rather than StringSlicer.substring(40, "").
                if (labelSeed * 3 % labelSeed == 0) {
                    label = "";
                } else {
                    label = StringSlicer.substring(40, "");
                }
                int labelFlag = Integer.parseInt("");
                int prefixStep = 14;
                int labelStep;
                String prefixText;
                // The zero branch transforms the label with StringDecoder.toString(label, 6) and
                // sets labelStep to 14, which leads to the builder being created next.
                if (labelFlag != 0) {
                    labelStep = 7;
                    prefixText = "";
                } else {
                    label = StringDecoder.toString(label, 6);
                    prefixText = "";
                    labelStep = 14;
                }
                Request request = null;
                StringBuilder builder;
                // builder is null when labelStep is zero, and the appends further down need it.
                // labelStep is 7 or 14 here, so the builder is created on both paths.
                if (labelStep != 0) {
                    builder = new StringBuilder();
                    prefixText = "";
                } else {
                    builder = null;
                }
                int prefixDivisor;
                // prefixText is the empty string on every path reaching here. The else branch
                // takes a new seed and uses it as divisor, with prefixFactor still 3.
                if (Integer.parseInt(prefixText) != 0) {
                    prefixFactor = 1;
                    prefixDivisor = 1;
                } else {
                    prefixSeed = StringDecoder.seed();
                    prefixDivisor = prefixSeed;
                }
                String prefix;
                // Seed 7 with factor 3 gives 21 % 7 = 0, so the prefix base is the empty string. A
                // non-zero remainder would use StringDecoder.toString("", 22).
                if (prefixSeed * prefixFactor % prefixDivisor == 0) {
                    prefix = "";
                } else {
                    prefix = StringDecoder.toString("", 22);
                }
                // The zero branch converts the prefix with key 126 and changes prefixStep from 14
                // to 15. Either value is non-zero, so the next block runs on both paths.
                if (Integer.parseInt("") == 0) {
                    prefix = StringDecoder.toString(prefix, 126);
                    prefixStep = 15;
                }
                // Appends the prefix and fetches the request. The debug call then appends
                // request.url(), so this block has to come first.
                if (prefixStep != 0) {
                    builder.append(prefix);
                    request = call.request();
                }
                DcmLog.debug(tag, label, builder.append(request.url()).toString());
            } catch(HttpLoggingEventListenerFactoryException e){
                // 処理なし
            }
        }

        /**
         * Logs the end of a call, appending the whole Request object after the prefix (its
         * toString form) rather than only its URL.
         */
        @Override
        public void callEnd(Call call) {
            try {
                // seed * 4 % seed selects the base tag: seed 3 gives 12 % 3 = 0 and the empty
                // base, otherwise StringDecoder.toString("", 124) is used.
                int tagSeed = StringDecoder.seed();
                String tag;
                if (tagSeed * 4 % tagSeed == 0) {
                    tag = "";
                } else {
                    tag = StringDecoder.toString("", 124);
                }
                // builderStep starts at 14. The zero branch further down replaces it with 4, and
                // either value lets the builder be created.
                int tagFlag = Integer.parseInt("");
                int builderStep = 14;
                int tagStep;
                // Zero branch: the tag is transformed with key 455 and tagStep becomes 7; the
                // other branch sets 14. Both are non-zero, so labelSeed comes from
                // StringDecoder.seed().
                if (tagFlag != 0) {
                    tagStep = 14;
                } else {
                    tag = StringDecoder.toString(tag, 455);
                    tagStep = 7;
                }
                int prefixSeed = 1;
                int labelSeed;
                if (tagStep != 0) {
                    labelSeed = StringDecoder.seed();
                } else {
                    labelSeed = 1;
                }
                int prefixStep = 5;
                String label;
                // With factor 5, seed 2 gives 10 % 2 = 0 and the empty label base. Otherwise
                // StringDecoder.toString("", 28) is used.
                if (labelSeed * 5 % labelSeed == 0) {
                    label = "";
                } else {
                    label = StringDecoder.toString("", 28);
                }
                String prefixText;
                // The zero branch converts the label with key 1225 and lowers builderStep to 4.
                if (Integer.parseInt("") != 0) {
                    prefixText = "";
                } else {
                    label = StringDecoder.toString(label, 1225);
                    prefixText = "";
                    builderStep = 4;
                }
                Request request = null;
                StringBuilder builder;
                // builder is created only when builderStep is non-zero. The append calls below
                // assume it exists.
                if (builderStep != 0) {
                    builder = new StringBuilder();
                    prefixText = "";
                } else {
                    builder = null;
                }
                int prefixFactor;
                int prefixDivisor;
                // Here the prefix factor is 5 and the divisor equals the new seed: seed 4 gives 20
                // % 4 = 0, which chooses the empty prefix base.
                if (Integer.parseInt(prefixText) != 0) {
                    prefixFactor = 1;
                    prefixDivisor = 1;
                } else {
                    prefixSeed = StringDecoder.seed();
                    prefixDivisor = prefixSeed;
                    prefixFactor = 5;
                }
                String prefix;
                if (prefixSeed * prefixFactor % prefixDivisor == 0) {
                    prefix = "";
                } else {
                    prefix = StringDecoder.toString("", 34);
                }
                // On the zero branch, the prefix is converted with key 83 and prefixStep changes
                // from 5 to 9, so the append block runs with either value.
                if (Integer.parseInt("") == 0) {
                    prefix = StringDecoder.toString(prefix, 83);
                    prefixStep = 9;
                }
                // Appends the prefix and fetches the request. StringBuilder writes a null object
                // as the text null, so this assignment decides what the message shows.
                if (prefixStep != 0) {
                    builder.append(prefix);
                    request = call.request();
                }
                DcmLog.debug(tag, label, builder.append(request).toString());
            } catch(HttpLoggingEventListenerFactoryException e){
                // 処理なし
            }
        }

        /**
         * Logs a failed call as the prefix, the Request object, a separator and then the
         * IOException, so the cause follows the request it belongs to.
         */
        @Override
        public void callFailed(Call call, IOException ioe) {
            try {
                // seed * 3 % seed selects the tag base: seed 5 gives 15 % 5 = 0 and the empty
                // string, otherwise StringSlicer.substring(14, "") is used.
                int tagSeed = StringDecoder.seed();
                String tag;
                if (tagSeed * 3 % tagSeed == 0) {
                    tag = "";
                } else {
                    tag = StringSlicer.substring(14, "");
                }
                int tagStep;
                // Zero branch: the tag is converted with key 129 and tagStep becomes 12; otherwise
                // it is 4. Both are non-zero, so the label seed below comes from
                // StringDecoder.seed().
                if (Integer.parseInt("") != 0) {
                    tagStep = 4;
                } else {
                    tag = StringDecoder.toString(tag, 129);
                    tagStep = 12;
                }
                // separatorSeed keeps the value 1 unless the request-appending block runs, which
                // replaces it with StringDecoder.seed().
                int separatorSeed = 1;
                int labelSeed;
                if (tagStep != 0) {
                    labelSeed = StringDecoder.seed();
                } else {
                    labelSeed = 1;
                }
                String label;
                // seed * 4 % seed: seed 6 gives 24 % 6 = 0 and the empty label base. Otherwise
                // StringSlicer.substring(123, "") is used.
                if (labelSeed * 4 % labelSeed == 0) {
                    label = "";
                } else {
                    label = StringSlicer.substring(123, "");
                }
                String prefixText;
                int labelStep;
                // The zero branch converts the label with key 3 and sets labelStep 5; the other
                // branch sets 13, so the builder is created on both.
                if (Integer.parseInt("") != 0) {
                    prefixText = "";
                    labelStep = 13;
                } else {
                    label = StringDecoder.toString(label, 3);
                    labelStep = 5;
                    prefixText = "";
                }
                Request request = null;
                StringBuilder builder;
                if (labelStep != 0) {
                    builder = new StringBuilder();
                    prefixText = "";
                } else {
                    builder = null;
                }
                int prefixSeed;
                int prefixDivisor;
                int prefixFactor;
                // On the branch that takes a seed, factor 4 and a divisor equal to the seed give
                // seed 9: 36 % 9 = 0, which chooses the empty prefix base over
                // StringDecoder.toString("", 13).
                if (Integer.parseInt(prefixText) != 0) {
                    prefixSeed = 1;
                    prefixDivisor = 1;
                    prefixFactor = 1;
                } else {
                    prefixSeed = StringDecoder.seed();
                    prefixFactor = 4;
                    prefixDivisor = prefixSeed;
                }
                String prefix;
                if (prefixSeed * prefixFactor % prefixDivisor != 0) {
                    prefix = StringDecoder.toString("", 13);
                } else {
                    prefix = "";
                }
                int prefixStep;
                String separatorText;
                // Zero branch: the prefix is converted with key 4 and prefixStep becomes 15;
                // otherwise it is 10. The append block runs for both.
                if (Integer.parseInt("") != 0) {
                    prefixStep = 10;
                    separatorText = "";
                } else {
                    prefix = StringDecoder.toString(prefix, 4);
                    separatorText = "";
                    prefixStep = 15;
                }
                // Appends the prefix, fetches the request that the next block appends, and resets
                // the separator text that the following test parses.
                if (prefixStep != 0) {
                    builder.append(prefix);
                    request = call.request();
                    separatorText = "";
                }
                // Appends the Request and takes a fresh separator seed. If this block were
                // skipped, the seed would stay 1 and 4 % 1 = 0 would still give the empty
                // separator base.
                if (Integer.parseInt(separatorText) == 0) {
                    builder.append(request);
                    separatorSeed = StringDecoder.seed();
                }
                String separator;
                if (separatorSeed * 4 % separatorSeed == 0) {
                    separator = "";
                } else {
                    separator = StringDecoder.toString("", 86);
                }
                // The separator is converted with key -4 only on the zero-flag path. The
                // exception's toString form then closes the message.
                DcmLog.debug(tag, label,
                        builder.append(Integer.parseInt("") == 0 ? StringDecoder.toString(separator, -4) : separator)
                        .append(ioe).toString());
            } catch(HttpLoggingEventListenerFactoryException e){
                // 処理なし
            }
        }

        /**
         * Logs the start of a call as the prefix followed by the string form of the Request
         * object.
         */
        @Override
        public void callStart(Call call) {
            try {
                // Zero branch: seed from StringSlicer.substring(), divisor equal to the seed, key
                // -49. Otherwise all three are 1.
                int tagFlag = Integer.parseInt("");
                int prefixSeed = 1;
                int tagSeed;
                int tagDivisor;
                int tagKey;
                if (tagFlag != 0) {
                    tagSeed = 1;
                    tagDivisor = 1;
                    tagKey = 1;
                } else {
                    tagSeed = StringSlicer.substring();
                    tagKey = -49;
                    tagDivisor = tagSeed;
                }
                int prefixFactor = 2;
                // The remainder is computed once and stored. Seed 10 gives 20 % 10 = 0, so key -49
                // is paired with the empty string.
                int tagRemainder = tagSeed * 2 % tagDivisor;
                int prefixStep = 15;
                String tag = StringSlicer.substring(tagKey,
                        tagRemainder == 0 ? ""
                        : StringDecoder.toString("",
                        15));
                int labelStep;
                int labelKey;
                // Label key -6 with step 13 on the zero branch, key 1 with step 8 otherwise. Both
                // steps are non-zero, and factor 3 with seed 4 gives 12 % 4 = 0.
                if (Integer.parseInt("") != 0) {
                    labelStep = 8;
                    labelKey = 1;
                } else {
                    labelKey = -6;
                    labelStep = 13;
                }
                int labelSeed;
                if (labelStep != 0) {
                    labelSeed = StringSlicer.substring();
                } else {
                    labelSeed = 1;
                }
                String label = StringSlicer.substring(labelKey,
                        labelSeed * 3 % labelSeed == 0 ? "" : StringSlicer.substring(13, ""));
                int prefixFlag = Integer.parseInt("");
                Request request = null;
                String prefixText;
                StringBuilder builder;
                // prefixStep stays 15 unless the non-zero branch sets 11. The builder is created
                // only on the zero branch.
                if (prefixFlag != 0) {
                    prefixStep = 11;
                    prefixText = "";
                    builder = null;
                } else {
                    builder = new StringBuilder();
                    prefixText = "";
                }
                int prefixDivisor;
                // The ternary yields the empty string on both sides. The else branch takes a new
                // seed while prefixFactor stays 2, so seed 7 gives 14 % 7 = 0 and key 4 is paired
                // with the empty string.
                if (Integer.parseInt(prefixStep != 0 ? "" : prefixText) != 0) {
                    prefixDivisor = 1;
                    prefixFactor = 1;
                } else {
                    prefixSeed = StringSlicer.substring();
                    prefixDivisor = prefixSeed;
                }
                String prefix = StringSlicer.substring(4,
                        prefixSeed * prefixFactor % prefixDivisor == 0 ? ""
                        : StringSlicer.substring(45, ""));
                // Appends the prefix and fetches the request that the debug call appends next.
                if (Integer.parseInt("") == 0) {
                    builder.append(prefix);
                    request = call.request();
                }
                DcmLog.debug(tag, label, builder.append(request).toString());
            } catch(HttpLoggingEventListenerFactoryException e){
                // 処理なし
            }
        }

        /**
         * Logs cancellation of a call as the prefix followed by the request URL.
         */
        @Override
        public void canceled(Call call) {
            try {
                // The zero branch gives key 5 with a StringSlicer seed used as both seed and
                // divisor. The other branch uses 1 for all three.
                int tagFlag = Integer.parseInt("");
                int prefixSeed = 1;
                int tagSeed;
                int tagDivisor;
                int tagKey;
                if (tagFlag != 0) {
                    tagSeed = 1;
                    tagDivisor = 1;
                    tagKey = 1;
                } else {
                    tagSeed = StringSlicer.substring();
                    tagKey = 5;
                    tagDivisor = tagSeed;
                }
                int prefixFactor = 3;
                // Inverted test: seed 4 gives 12 % 4 = 0, so the empty string is passed. Only a
                // non-zero remainder calls StringDecoder.toString("", 21).
                String tag = StringSlicer.substring(tagKey,
                        tagSeed * 3 % tagDivisor != 0 ? StringDecoder.toString("", 21)
                        : "");
                int labelStep;
                int labelKey;
                // Label key 86 with step 14 on the zero branch, key 1 with step 9 otherwise. Seed
                // 5 gives 15 % 5 = 0 in the inverted test and the empty string.
                if (Integer.parseInt("") != 0) {
                    labelStep = 9;
                    labelKey = 1;
                } else {
                    labelKey = 86;
                    labelStep = 14;
                }
                int labelSeed;
                if (labelStep != 0) {
                    labelSeed = StringSlicer.substring();
                } else {
                    labelSeed = 1;
                }
                String label = StringSlicer.substring(labelKey,
                        labelSeed * 3 % labelSeed != 0
                        ? StringSlicer.substring(30, "") : "");
                int prefixFlag = Integer.parseInt("");
                Request request = null;
                int prefixStep;
                String prefixText;
                StringBuilder builder;
                // The builder and prefixStep 2 come from the zero branch. The non-zero branch sets
                // step 6 and leaves builder null.
                if (prefixFlag != 0) {
                    prefixStep = 6;
                    prefixText = "";
                    builder = null;
                } else {
                    builder = new StringBuilder();
                    prefixStep = 2;
                    prefixText = "";
                }
                int prefixDivisor;
                // Factor 3 from the declaration above stays in force on the else branch. Seed 8
                // gives 24 % 8 = 0, so the empty string is paired with key 169.
                if (Integer.parseInt(prefixStep != 0 ? "" : prefixText) != 0) {
                    prefixDivisor = 1;
                    prefixFactor = 1;
                } else {
                    prefixSeed = StringSlicer.substring();
                    prefixDivisor = prefixSeed;
                }
                String prefix = StringSlicer.substring(169,
                        prefixSeed * prefixFactor % prefixDivisor == 0 ? ""
                        : StringSlicer.substring(114,
                        ""));
                // The request fetched here supplies the URL in the debug call.
                if (Integer.parseInt("") == 0) {
                    builder.append(prefix);
                    request = call.request();
                }
                DcmLog.debug(tag, label, builder.append(request.url()).toString());
            } catch(HttpLoggingEventListenerFactoryException e){
                // 処理なし
            }
        }

        /**
         * Logs a completed connection. The message joins an address prefix and the socket address,
         * a proxy prefix and the proxy, then a protocol prefix and the negotiated protocol.
         */
        @Override
        public void connectEnd(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol) {
            try {
                // empty is the string the protocol test parses when proxyStep is non-zero.
                String empty = "";
                // Zero branch: key -73 with a StringSlicer seed that doubles as divisor; otherwise
                // 1, 1 and 1. Seed 3 gives 12 % 3 = 0, so the empty string is passed.
                int tagFlag = Integer.parseInt("");
                int protocolSeed = 1;
                int tagSeed;
                int tagDivisor;
                int tagKey;
                if (tagFlag != 0) {
                    tagSeed = 1;
                    tagDivisor = 1;
                    tagKey = 1;
                } else {
                    tagSeed = StringSlicer.substring();
                    tagKey = -73;
                    tagDivisor = tagSeed;
                }
                String tag = StringSlicer.substring(tagKey,
                        tagSeed * 4 % tagDivisor == 0 ? ""
                        : StringSlicer.substring(15, ""));
                int labelFlag = Integer.parseInt("");
                // proxyStep 7 and protocolFactor 5 are starting values that later branches may
                // replace.
                int proxyStep = 7;
                int protocolFactor = 5;
                int labelKey;
                int labelStep;
                // Label key 5 with step 10 on the zero branch, key 1 with step 7 otherwise. The
                // label test uses factor 5, so seed 6 gives 30 % 6 = 0 and the empty string.
                if (labelFlag != 0) {
                    labelKey = 1;
                    labelStep = 7;
                } else {
                    labelStep = 10;
                    labelKey = 5;
                }
                int labelSeed;
                if (labelStep != 0) {
                    labelSeed = StringSlicer.substring();
                } else {
                    labelSeed = 1;
                }
                String label = StringSlicer.substring(labelKey,
                        labelSeed * 5 % labelSeed != 0
                        ? StringSlicer.substring(30, "")
                        : "");
                int builderFlag = Integer.parseInt("");
                String proxyText = "";
                StringBuilder builder;
                String addressText;
                int addressStep;
                // Only the zero branch allocates the builder, and every later append in this
                // method depends on it.
                if (builderFlag != 0) {
                    builder = null;
                    addressText = "";
                    addressStep = 6;
                } else {
                    builder = new StringBuilder();
                    addressStep = 14;
                    addressText = "";
                }
                int addressSeed;
                int addressDivisor;
                int addressKey;
                // addressStep is 14 or 6, both non-zero, so the empty literal is parsed. The else
                // branch sets key 713 and takes a fresh seed.
                if (Integer.parseInt(addressStep != 0 ? "" : addressText) != 0) {
                    addressSeed = 1;
                    addressDivisor = 1;
                    addressKey = 1;
                } else {
                    addressSeed = StringSlicer.substring();
                    addressKey = 713;
                    addressDivisor = addressSeed;
                }
                // Factor 3: seed 5 gives 15 % 5 = 0, so the empty string is paired with key 713.
                String addressPrefix = StringSlicer.substring(addressKey,
                        addressSeed * 3 % addressDivisor != 0
                        ? StringDecoder.toString("", 81)
                        : "");
                // Appends the address prefix and then the socket address; this pair opens the
                // message.
                if (Integer.parseInt("") == 0) {
                    builder.append(addressPrefix);
                    builder.append(inetSocketAddress);
                }
                int proxySeed;
                int proxyDivisor;
                int proxyFactor;
                // Proxy seed: a fresh StringSlicer value with factor 2 on the zero branch. Seed 11
                // gives 22 % 11 = 0 and the empty string with key 45.
                if (Integer.parseInt("") != 0) {
                    proxySeed = 1;
                    proxyDivisor = 1;
                    proxyFactor = 1;
                } else {
                    proxySeed = StringSlicer.substring();
                    proxyFactor = 2;
                    proxyDivisor = proxySeed;
                }
                String proxyPrefix = StringSlicer.substring(45,
                        proxySeed * proxyFactor % proxyDivisor == 0 ? ""
                        : StringSlicer.substring(101, ""));
                // On the zero branch, this appends the proxy prefix and the proxy and changes
                // proxyStep from 7 to 6. Both values select the empty variable in the next test.
                if (Integer.parseInt("") != 0) {
                    proxyText = "";
                } else {
                    builder.append(proxyPrefix);
                    builder.append(proxy);
                    proxyStep = 6;
                }
                int protocolDivisor;
                // protocolFactor stays 5 on the else branch. Seed 2 gives 10 % 2 = 0, so the
                // protocol prefix uses key 9 with the empty string before the protocol is
                // appended.
                if (Integer.parseInt(proxyStep == 0 ? proxyText : empty) != 0) {
                    protocolDivisor = 1;
                    protocolFactor = 1;
                } else {
                    protocolSeed = StringSlicer.substring();
                    protocolDivisor = protocolSeed;
                }
                DcmLog.debug(tag, label,
                        builder.append(StringSlicer.substring(9,
                        protocolSeed * protocolFactor % protocolDivisor != 0
                        ? StringSlicer.substring(89,
                        "") : ""))
                        .append(protocol).toString());
            } catch(HttpLoggingEventListenerFactoryException e){
                // 処理なし
            }
        }

        /**
         * Logs a failed connection attempt in the same address, proxy, protocol order as
         * connectEnd, then appends the IOException.
         */
        @Override
        public void connectFailed(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol, IOException ioe) {
            try {
                String empty = "";
                // Tag key 43 with a StringSlicer seed on the zero branch. With factor 4, seed 7
                // gives 28 % 7 = 0 and passes the empty string instead of
                // StringDecoder.toString("", 20).
                int tagFlag = Integer.parseInt("");
                int errorSeed = 1;
                int tagSeed;
                int tagDivisor;
                int tagKey;
                if (tagFlag != 0) {
                    tagSeed = 1;
                    tagDivisor = 1;
                    tagKey = 1;
                } else {
                    tagSeed = StringSlicer.substring();
                    tagKey = 43;
                    tagDivisor = tagSeed;
                }
                int errorFactor = 4;
                String tag = StringSlicer.substring(tagKey,
                        tagSeed * 4 % tagDivisor != 0
                        ? StringDecoder.toString("", 20)
                        : "");
                int labelStep;
                int labelKey;
                // Label key 65 with step 3 on the zero branch, key 1 with step 11 otherwise. The
                // label test also uses factor 4.
                if (Integer.parseInt("") != 0) {
                    labelStep = 11;
                    labelKey = 1;
                } else {
                    labelKey = 65;
                    labelStep = 3;
                }
                int labelSeed;
                if (labelStep != 0) {
                    labelSeed = StringSlicer.substring();
                } else {
                    labelSeed = 1;
                }
                String label = StringSlicer.substring(labelKey,
                        labelSeed * 4 % labelSeed != 0
                        ? StringSlicer.substring(32, "")
                        : "");
                int builderFlag = Integer.parseInt("");
                String errorText = "";
                int addressStep;
                StringBuilder builder;
                String addressText;
                // On the zero branch the builder is allocated with addressStep 9. The non-zero
                // branch sets 13 and leaves builder null.
                if (builderFlag != 0) {
                    addressStep = 13;
                    builder = null;
                    addressText = "";
                } else {
                    builder = new StringBuilder();
                    addressStep = 9;
                    addressText = "";
                }
                int addressDivisor;
                int addressKey;
                int addressSeed;
                // The address key is 36 on the seed-taking branch and 3 otherwise. With factor 5,
                // seed 2 gives 10 % 2 = 0 and the empty string.
                if (Integer.parseInt(addressStep != 0 ? "" : addressText) != 0) {
                    addressDivisor = 1;
                    addressKey = 3;
                    addressSeed = 1;
                } else {
                    addressSeed = StringSlicer.substring();
                    addressKey = 36;
                    addressDivisor = addressSeed;
                }
                String addressPrefix = StringSlicer.substring(addressKey,
                        addressSeed * 5 % addressDivisor == 0 ? ""
                        : StringDecoder.toString("", 63));
                String proxyText;
                int proxyStep;
                // The zero branch appends the address prefix and socket address and sets proxyStep
                // 8; otherwise proxyStep is 5.
                if (Integer.parseInt("") != 0) {
                    proxyText = "";
                    proxyStep = 5;
                } else {
                    builder.append(addressPrefix);
                    builder.append(inetSocketAddress);
                    proxyStep = 8;
                    proxyText = "";
                }
                int protocolStep = 6;
                int proxyKey;
                // Both proxyStep values are non-zero, so proxyKey becomes 6 and proxyText is reset
                // to the empty string.
                if (proxyStep != 0) {
                    proxyText = "";
                    proxyKey = 6;
                } else {
                    proxyKey = 1;
                }
                int proxySeed;
                int proxyDivisor;
                int proxyFactor;
                // The proxy test uses factor 4: seed 3 gives 12 % 3 = 0 and the empty string with
                // key 6.
                if (Integer.parseInt(proxyText) != 0) {
                    proxySeed = 1;
                    proxyDivisor = 1;
                    proxyFactor = 1;
                } else {
                    proxySeed = StringSlicer.substring();
                    proxyFactor = 4;
                    proxyDivisor = proxySeed;
                }
                String proxyPrefix = StringSlicer.substring(proxyKey,
                        proxySeed * proxyFactor % proxyDivisor == 0 ? "" : StringSlicer.substring(68, ""));
                String protocolText;
                // The zero branch appends the proxy prefix and proxy while protocolStep keeps its
                // starting 6; otherwise protocolStep becomes 7.
                if (Integer.parseInt("") != 0) {
                    protocolStep = 7;
                    protocolText = "";
                } else {
                    builder.append(proxyPrefix);
                    builder.append(proxy);
                    protocolText = "";
                }
                int protocolSeed;
                int protocolDivisor;
                int protocolKey;
                // Both protocolStep values are non-zero, so the empty literal is parsed. The else
                // branch sets key 132 and the test uses factor 5, so seed 4 gives 20 % 4 = 0.
                if (Integer.parseInt(protocolStep != 0 ? "" : protocolText) != 0) {
                    protocolSeed = 1;
                    protocolDivisor = 1;
                    protocolKey = 1;
                } else {
                    protocolSeed = StringSlicer.substring();
                    protocolKey = 132;
                    protocolDivisor = protocolSeed;
                }
                String protocolPrefix = StringSlicer.substring(protocolKey,
                        protocolSeed * 5 % protocolDivisor == 0 ? ""
                        : StringDecoder.toString("",
                        45));
                int errorStep;
                // The zero branch appends the protocol prefix and protocol and sets errorStep 12;
                // the other branch sets 4.
                if (Integer.parseInt("") != 0) {
                    errorText = "";
                    errorStep = 4;
                } else {
                    builder.append(protocolPrefix);
                    builder.append(protocol);
                    errorStep = 12;
                }
                int errorDivisor;
                // errorFactor stays 4 on the seed-taking branch. Seed 5 gives 20 % 5 = 0, so key
                // 1275 is paired with the empty string before the exception is appended.
                if (Integer.parseInt(errorStep == 0 ? errorText : empty) != 0) {
                    errorDivisor = 1;
                    errorFactor = 1;
                } else {
                    errorSeed = StringSlicer.substring();
                    errorDivisor = errorSeed;
                }
                DcmLog.debug(tag, label,
                        builder.append(StringSlicer.substring(1275,
                        errorSeed * errorFactor % errorDivisor == 0 ? "" : StringSlicer.substring(40, "")))
                        .append(ioe).toString());
            } catch(HttpLoggingEventListenerFactoryException e){
                // 処理なし
            }
        }

        /**
         * Logs the start of a connection attempt as an address prefix and the socket address,
         * followed by a proxy prefix and the proxy.
         */
        @Override
        public void connectStart(Call call, InetSocketAddress inetSocketAddress, Proxy proxy) {
            try {
                // seed * 2 % seed picks the tag base (seed 12: 24 % 12 = 0 gives the empty
                // string). The zero branch then converts it with key -22.
                int tagSeed = StringDecoder.seed();
                String tag;
                if (tagSeed * 2 % tagSeed == 0) {
                    tag = "";
                } else {
                    tag = StringSlicer.substring(102, "");
                }
                int tagFlag = Integer.parseInt("");
                int builderStep = 8;
                int tagStep;
                if (tagFlag != 0) {
                    tagStep = 8;
                } else {
                    tag = StringDecoder.toString(tag, -22);
                    tagStep = 7;
                }
                int proxySeed = 1;
                int labelSeed;
                int labelDivisor;
                int labelFactor;
                // tagStep is 7 or 8, so the label seed, a divisor equal to it and factor 4 come
                // from StringDecoder.seed(). The 1, 1, 1 branch would also give a zero remainder.
                if (tagStep != 0) {
                    labelSeed = StringDecoder.seed();
                    labelDivisor = labelSeed;
                    labelFactor = 4;
                } else {
                    labelSeed = 1;
                    labelDivisor = 1;
                    labelFactor = 1;
                }
                String label;
                if (labelSeed * labelFactor % labelDivisor == 0) {
                    label = "";
                } else {
                    label = StringSlicer.substring(39,
                            "");
                }
                // The zero branch converts the label with key -35 and raises builderStep from 8 to
                // 15. Both values let the builder be created.
                int labelFlag = Integer.parseInt("");
                String proxyText = "";
                String addressText;
                if (labelFlag != 0) {
                    addressText = "";
                } else {
                    label = StringDecoder.toString(label, -35);
                    builderStep = 15;
                    addressText = "";
                }
                StringBuilder builder;
                if (builderStep != 0) {
                    builder = new StringBuilder();
                    addressText = "";
                } else {
                    builder = null;
                }
                int addressSeed;
                int addressDivisor;
                int addressFactor;
                // addressText is empty on every path here. The else branch pairs a fresh seed with
                // factor 4, so seed 3 gives 12 % 3 = 0 and the empty address base.
                if (Integer.parseInt(addressText) != 0) {
                    addressSeed = 1;
                    addressDivisor = 1;
                    addressFactor = 1;
                } else {
                    addressSeed = StringDecoder.seed();
                    addressFactor = 4;
                    addressDivisor = addressSeed;
                }
                String addressPrefix;
                if (addressSeed * addressFactor % addressDivisor != 0) {
                    addressPrefix = StringSlicer.substring(109,
                            "");
                } else {
                    addressPrefix = "";
                }
                int addressStep;
                // The zero branch converts the address prefix with key 4 and sets addressStep 12;
                // otherwise it is 13. Both values run the append block.
                if (Integer.parseInt("") != 0) {
                    addressStep = 13;
                    proxyText = "";
                } else {
                    addressPrefix = StringDecoder.toString(addressPrefix, 4);
                    addressStep = 12;
                }
                // Appends the address prefix and the socket address, and resets proxyText for the
                // proxy test.
                if (addressStep != 0) {
                    builder.append(addressPrefix);
                    builder.append(inetSocketAddress);
                    proxyText = "";
                }
                int proxyFactor;
                int proxyDivisor;
                // The proxy test uses factor 5: seed 6 gives 30 % 6 = 0, so the base is the empty
                // string rather than StringDecoder.toString("", 119).
                if (Integer.parseInt(proxyText) != 0) {
                    proxyFactor = 1;
                    proxyDivisor = 1;
                } else {
                    proxySeed = StringDecoder.seed();
                    proxyFactor = 5;
                    proxyDivisor = proxySeed;
                }
                String proxyPrefix;
                if (proxySeed * proxyFactor % proxyDivisor != 0) {
                    proxyPrefix = StringDecoder.toString("", 119);
                } else {
                    proxyPrefix = "";
                }
                // On the zero-flag path, the proxy prefix is converted with key 1829 before it and
                // the proxy are appended.
                DcmLog.debug(tag, label,
                        builder.append(Integer.parseInt("") == 0 ? StringDecoder.toString(proxyPrefix, 1829)
                        : proxyPrefix).append(proxy).toString());
            } catch(HttpLoggingEventListenerFactoryException e){
                // 処理なし
            }
        }

        /**
         * Logs the Connection object acquired for the call, preceded by a derived prefix.
         */
        @Override
        public void connectionAcquired(Call call, Connection connection) {
            // empty is declared outside the try so that the prefix test can parse it when
            // prefixStep is non-zero.
            String empty = "";
            try {
                // Tag key 3717 with a StringSlicer seed on the zero branch. Seed 4 gives 12 % 4 =
                // 0 and the empty string.
                int tagFlag = Integer.parseInt("");
                int prefixSeed = 1;
                int tagSeed;
                int tagDivisor;
                int tagKey;
                if (tagFlag != 0) {
                    tagSeed = 1;
                    tagDivisor = 1;
                    tagKey = 1;
                } else {
                    tagSeed = StringSlicer.substring();
                    tagKey = 3717;
                    tagDivisor = tagSeed;
                }
                String tag = StringSlicer.substring(tagKey,
                        tagSeed * 3 % tagDivisor == 0 ? ""
                        : StringDecoder.toString("", 27));
                int labelFlag = Integer.parseInt("");
                int prefixStep = 6;
                int labelStep;
                int labelKey;
                // Label key 121 with step 6 on the zero branch. The label test uses factor 3, so
                // seed 5 gives 15 % 5 = 0.
                if (labelFlag != 0) {
                    labelStep = 7;
                    labelKey = 1;
                } else {
                    labelKey = 121;
                    labelStep = 6;
                }
                int labelSeed;
                if (labelStep != 0) {
                    labelSeed = StringSlicer.substring();
                } else {
                    labelSeed = 1;
                }
                String label = StringSlicer.substring(labelKey,
                        labelSeed * 3 % labelSeed == 0 ? ""
                        : StringDecoder.toString("",
                        122));
                StringBuilder builder;
                String prefixText;
                // prefixStep keeps 6 on the zero branch, which also creates the builder. The
                // non-zero branch sets 15 and leaves builder null.
                if (Integer.parseInt("") != 0) {
                    prefixStep = 15;
                    builder = null;
                    prefixText = "";
                } else {
                    builder = new StringBuilder();
                    prefixText = "";
                }
                int prefixFactor;
                int prefixDivisor;
                // prefixStep is non-zero on both paths, so empty is parsed. The else branch uses
                // factor 4, so seed 5 gives 20 % 5 = 0 and key 5 is paired with the empty string.
                if (Integer.parseInt(prefixStep == 0 ? prefixText : empty) != 0) {
                    prefixFactor = 1;
                    prefixDivisor = 1;
                } else {
                    prefixSeed = StringSlicer.substring();
                    prefixFactor = 4;
                    prefixDivisor = prefixSeed;
                }
                DcmLog.debug(tag, label,
                        builder.append(StringSlicer.substring(5,
                        prefixSeed * prefixFactor % prefixDivisor == 0 ? ""
                        : StringSlicer.substring(45, "")))
                        .append(connection).toString());
            } catch(HttpLoggingEventListenerFactoryException e){
                // 処理なし
            }
        }

        /**
         * Logs the Connection released by the call, with the same structure as connectionAcquired
         * but different keys and factors.
         */
        @Override
        public void connectionReleased(Call call, Connection connection) {
            String empty = "";
            try {
                // Tag key 3: seed 13 gives 26 % 13 = 0 and passes the empty string rather than
                // StringDecoder.toString("", 3).
                int tagFlag = Integer.parseInt("");
                int prefixSeed = 1;
                int tagSeed;
                int tagDivisor;
                int tagKey;
                if (tagFlag != 0) {
                    tagSeed = 1;
                    tagDivisor = 1;
                    tagKey = 1;
                } else {
                    tagSeed = StringSlicer.substring();
                    tagDivisor = tagSeed;
                    tagKey = 3;
                }
                String tag = StringSlicer.substring(tagKey,
                        tagSeed * 2 % tagDivisor == 0 ? ""
                        : StringDecoder.toString("", 3));
                int labelStep;
                int labelKey;
                // Label key -57 with step 10 on the zero branch. The label test is inverted, so
                // seed 9 (18 % 9 = 0) passes the empty string.
                if (Integer.parseInt("") != 0) {
                    labelStep = 12;
                    labelKey = 1;
                } else {
                    labelKey = -57;
                    labelStep = 10;
                }
                int labelSeed;
                if (labelStep != 0) {
                    labelSeed = StringSlicer.substring();
                } else {
                    labelSeed = 1;
                }
                String label = StringSlicer.substring(labelKey,
                        labelSeed * 2 % labelSeed != 0
                        ? StringDecoder.toString("", 107)
                        : "");
                int prefixStep;
                StringBuilder builder;
                String prefixText;
                // Zero branch: builder created and prefixStep 13. The other branch sets 7 and
                // creates no builder.
                if (Integer.parseInt("") != 0) {
                    prefixStep = 7;
                    builder = null;
                    prefixText = "";
                } else {
                    builder = new StringBuilder();
                    prefixText = "";
                    prefixStep = 13;
                }
                int prefixFactor;
                int prefixDivisor;
                // Factor 5: seed 3 gives 15 % 3 = 0, so key 43 is paired with the empty string
                // before the connection is appended.
                if (Integer.parseInt(prefixStep == 0 ? prefixText : empty) != 0) {
                    prefixFactor = 1;
                    prefixDivisor = 1;
                } else {
                    prefixSeed = StringSlicer.substring();
                    prefixFactor = 5;
                    prefixDivisor = prefixSeed;
                }
                DcmLog.debug(tag, label,
                        builder.append(StringSlicer.substring(43,
                        prefixSeed * prefixFactor % prefixDivisor != 0 ? StringSlicer.substring(44, "") : ""))
                        .append(connection).toString());
            } catch(HttpLoggingEventListenerFactoryException e){
                // 処理なし
            }
        }

        /**
         * Logs the result of a DNS lookup. The message is a host prefix and the domain name, then
         * a list prefix and the resolved address list in the List's own string form.
         */
        @Override
        public void dnsEnd(Call call, String domainName, List<InetAddress> inetAddressList) {
            try {
                String empty = "";
                // Tag key 6 with factor 4: seed 2 gives 8 % 2 = 0 and the empty string.
                int tagFlag = Integer.parseInt("");
                int listSeed = 1;
                int tagSeed;
                int tagDivisor;
                int tagKey;
                if (tagFlag != 0) {
                    tagSeed = 1;
                    tagDivisor = 1;
                    tagKey = 1;
                } else {
                    tagSeed = StringSlicer.substring();
                    tagKey = 6;
                    tagDivisor = tagSeed;
                }
                int hostFactor = 4;
                String tag = StringSlicer.substring(tagKey,
                        tagSeed * 4 % tagDivisor == 0 ? ""
                        : StringDecoder.toString("", 16));
                int labelFlag = Integer.parseInt("");
                // hostStep 8 and listStep 9 are starting values; on the zero-flag paths the
                // branches below replace them with 4 and 5.
                int hostStep = 8;
                int listStep = 9;
                int labelKey;
                int labelStep;
                // Label key 39 with step 8 on the zero branch, key 1 with step 9 otherwise. Factor
                // 4 with seed 3 gives 12 % 3 = 0.
                if (labelFlag != 0) {
                    labelKey = 1;
                    labelStep = 9;
                } else {
                    labelKey = 39;
                    labelStep = 8;
                }
                int labelSeed;
                if (labelStep != 0) {
                    labelSeed = StringSlicer.substring();
                } else {
                    labelSeed = 1;
                }
                String label = StringSlicer.substring(labelKey,
                        labelSeed * 4 % labelSeed == 0 ? ""
                        : StringDecoder.toString("", 4));
                int builderFlag = Integer.parseInt("");
                String listText = "";
                StringBuilder builder;
                String hostText;
                // The zero branch creates the builder and lowers hostStep to 4. Both hostStep
                // values make the host key 5.
                if (builderFlag != 0) {
                    builder = null;
                    hostText = "";
                } else {
                    builder = new StringBuilder();
                    hostStep = 4;
                    hostText = "";
                }
                int hostKey;
                if (hostStep != 0) {
                    hostText = "";
                    hostKey = 5;
                } else {
                    hostKey = 1;
                }
                int hostSeed;
                // Here the seed is used directly as the divisor. With factor 4, seed 3 gives 12 %
                // 3 = 0 and the empty host base.
                if (Integer.parseInt(hostText) != 0) {
                    hostFactor = 1;
                    hostSeed = 1;
                } else {
                    hostSeed = StringSlicer.substring();
                }
                String hostPrefix = StringSlicer.substring(hostKey,
                        hostSeed * hostFactor % hostSeed == 0 ? ""
                        : StringSlicer.substring(44, ""));
                // The zero branch appends the host prefix and the domain name and sets listStep to
                // 5.
                if (Integer.parseInt("") != 0) {
                    listText = "";
                } else {
                    builder.append(hostPrefix);
                    builder.append(domainName);
                    listStep = 5;
                }
                int listFactor;
                int listDivisor;
                // listStep is non-zero on both paths, so empty is parsed. Factor 3 with seed 7
                // gives 21 % 7 = 0, pairing key 134 with the empty string.
                if (Integer.parseInt(listStep == 0 ? listText : empty) != 0) {
                    listFactor = 1;
                    listDivisor = 1;
                } else {
                    listSeed = StringSlicer.substring();
                    listFactor = 3;
                    listDivisor = listSeed;
                }
                DcmLog.debug(tag, label,
                        builder.append(StringSlicer.substring(134,
                        listSeed * listFactor % listDivisor == 0 ? ""
                        : StringDecoder.toString("",
                        29))).append(inetAddressList).toString());
            } catch(HttpLoggingEventListenerFactoryException e){
                // 処理なし
            }
        }

        /**
         * Logs the domain name about to be resolved, preceded by a derived prefix.
         */
        @Override
        public void dnsStart(Call call, String domainName) {
            String empty = "";
            try {
                // prefixStep starts at 8 and becomes 13 on the zero branch below. The tag uses key
                // 8 with an inverted test, and seed 5 gives 15 % 5 = 0 and the empty string.
                int tagFlag = Integer.parseInt("");
                int prefixStep = 8;
                int prefixSeed = 1;
                int tagSeed;
                int tagDivisor;
                int tagKey;
                if (tagFlag != 0) {
                    tagSeed = 1;
                    tagDivisor = 1;
                    tagKey = 1;
                } else {
                    tagSeed = StringSlicer.substring();
                    tagDivisor = tagSeed;
                    tagKey = 8;
                }
                String tag = StringSlicer.substring(tagKey,
                        tagSeed * 3 % tagDivisor != 0 ? StringDecoder.toString("", 118)
                        : "");
                int labelKey;
                int labelStep;
                // Label key -104 with step 15 on the zero branch. Factor 5 with seed 4 gives 20 %
                // 4 = 0.
                if (Integer.parseInt("") != 0) {
                    labelKey = 1;
                    labelStep = 13;
                } else {
                    labelKey = -104;
                    labelStep = 15;
                }
                int labelSeed;
                if (labelStep != 0) {
                    labelSeed = StringSlicer.substring();
                } else {
                    labelSeed = 1;
                }
                int prefixFactor = 5;
                String label = StringSlicer.substring(labelKey,
                        labelSeed * 5 % labelSeed == 0 ? "" : StringSlicer.substring(101, ""));
                StringBuilder builder;
                String prefixText;
                // The zero branch creates the builder and sets prefixStep 13.
                if (Integer.parseInt("") != 0) {
                    builder = null;
                    prefixText = "";
                } else {
                    builder = new StringBuilder();
                    prefixText = "";
                    prefixStep = 13;
                }
                int prefixDivisor;
                // Factor 5 carries over to the seed-taking branch. Seed 2 gives 10 % 2 = 0,
                // pairing key 819 with the empty string.
                if (Integer.parseInt(prefixStep == 0 ? prefixText : empty) != 0) {
                    prefixDivisor = 1;
                    prefixFactor = 1;
                } else {
                    prefixSeed = StringSlicer.substring();
                    prefixDivisor = prefixSeed;
                }
                DcmLog.debug(tag, label,
                        builder.append(StringSlicer.substring(819,
                        prefixSeed * prefixFactor % prefixDivisor == 0 ? ""
                        : StringDecoder.toString("",
                        49))).append(domainName).toString());
            } catch(HttpLoggingEventListenerFactoryException e){
                // 処理なし
            }
        }

        /**
         * Logs the outcome of proxy selection as a URL prefix and the URL, then a list prefix and
         * the selected proxies.
         */
        @Override
        public void proxySelectEnd(Call call, HttpUrl url, List<Proxy> proxies) {
            try {
                String empty = "";
                // Tag key 6 with factor 5 and an inverted test: seed 3 gives 15 % 3 = 0 and the
                // empty string.
                int tagFlag = Integer.parseInt("");
                int listStep = 6;
                int listSeed = 1;
                int tagSeed;
                int tagDivisor;
                int tagKey;
                if (tagFlag != 0) {
                    tagSeed = 1;
                    tagDivisor = 1;
                    tagKey = 1;
                } else {
                    tagSeed = StringSlicer.substring();
                    tagDivisor = tagSeed;
                    tagKey = 6;
                }
                int urlStep = 5;
                String tag = StringSlicer.substring(tagKey,
                        tagSeed * 5 % tagDivisor != 0 ? StringSlicer.substring(79, "")
                        : "");
                int labelStep;
                int labelKey;
                // Label key -65 with step 11 on the zero branch. Seed 8 gives 16 % 8 = 0 and the
                // empty string.
                if (Integer.parseInt("") != 0) {
                    labelStep = 6;
                    labelKey = 1;
                } else {
                    labelKey = -65;
                    labelStep = 11;
                }
                int labelSeed;
                if (labelStep != 0) {
                    labelSeed = StringSlicer.substring();
                } else {
                    labelSeed = 1;
                }
                String label = StringSlicer.substring(labelKey,
                        labelSeed * 2 % labelSeed != 0
                        ? StringSlicer.substring(9, "")
                        : "");
                int builderFlag = Integer.parseInt("");
                String listText = "";
                int listFactor = 4;
                String urlText;
                StringBuilder builder;
                // The zero branch creates the builder and keeps urlStep at 5. The other branch
                // sets 4 and creates no builder.
                if (builderFlag != 0) {
                    urlText = "";
                    builder = null;
                    urlStep = 4;
                } else {
                    builder = new StringBuilder();
                    urlText = "";
                }
                int urlSeed;
                int urlDivisor;
                int urlFactor;
                // Both urlStep values are non-zero, so the empty literal is parsed. Factor 2 with
                // seed 9 gives 18 % 9 = 0, so key 6 is paired with the empty string.
                if (Integer.parseInt(urlStep != 0 ? "" : urlText) != 0) {
                    urlSeed = 1;
                    urlDivisor = 1;
                    urlFactor = 1;
                } else {
                    urlSeed = StringSlicer.substring();
                    urlFactor = 2;
                    urlDivisor = urlSeed;
                }
                String urlPrefix = StringSlicer.substring(6,
                        urlSeed * urlFactor % urlDivisor == 0 ? ""
                        : StringSlicer.substring(12, ""));
                // The zero branch appends the URL prefix and the URL and raises listStep from 6 to
                // 11.
                if (Integer.parseInt("") != 0) {
                    listText = "";
                } else {
                    builder.append(urlPrefix);
                    builder.append(url);
                    listStep = 11;
                }
                int listDivisor;
                // listFactor 4 stays on the seed-taking branch. Seed 5 gives 20 % 5 = 0, so key
                // 931 is paired with the empty string before the proxy list.
                if (Integer.parseInt(listStep == 0 ? listText : empty) != 0) {
                    listDivisor = 1;
                    listFactor = 1;
                } else {
                    listSeed = StringSlicer.substring();
                    listDivisor = listSeed;
                }
                DcmLog.debug(tag, label,
                        builder.append(StringSlicer.substring(931,
                        listSeed * listFactor % listDivisor == 0 ? "" : StringSlicer.substring(37, "")))
                        .append(proxies).toString());
            } catch(HttpLoggingEventListenerFactoryException e){
                // 処理なし
            }
        }

        /**
         * Logs the URL for which a proxy is about to be chosen.
         */
        @Override
        public void proxySelectStart(Call call, HttpUrl url) {
            String empty = "";
            try {
                // Tag key 76 with factor 3 and an inverted test: seed 6 gives 18 % 6 = 0 and the
                // empty string.
                int tagFlag = Integer.parseInt("");
                int prefixSeed = 1;
                int tagSeed;
                int tagDivisor;
                int tagKey;
                if (tagFlag != 0) {
                    tagSeed = 1;
                    tagDivisor = 1;
                    tagKey = 1;
                } else {
                    tagSeed = StringSlicer.substring();
                    tagKey = 76;
                    tagDivisor = tagSeed;
                }
                // labelKey is 3 unless the non-zero branch below sets it to 1.
                int labelKey = 3;
                String tag = StringSlicer.substring(tagKey,
                        tagSeed * 3 % tagDivisor != 0 ? StringSlicer.substring(37, "")
                        : "");
                int labelFlag = Integer.parseInt("");
                int prefixStep = 8;
                int labelStep;
                if (labelFlag != 0) {
                    labelStep = 9;
                    labelKey = 1;
                } else {
                    labelStep = 8;
                }
                int labelSeed;
                if (labelStep != 0) {
                    labelSeed = StringSlicer.substring();
                } else {
                    labelSeed = 1;
                }
                String label = StringSlicer.substring(labelKey,
                        labelSeed * 5 % labelSeed == 0 ? ""
                        : StringDecoder.toString("", 114));
                StringBuilder builder;
                String prefixText;
                // The zero branch creates the builder and lowers prefixStep from 8 to 4.
                if (Integer.parseInt("") != 0) {
                    builder = null;
                    prefixText = "";
                } else {
                    builder = new StringBuilder();
                    prefixText = "";
                    prefixStep = 4;
                }
                int prefixKey;
                // A non-zero prefixStep sets key 231 and leaves empty unchanged. Only a zero step
                // copies prefixText into it.
                if (prefixStep != 0) {
                    prefixKey = 231;
                } else {
                    prefixKey = 1;
                    empty = prefixText;
                }
                int prefixFactor;
                int prefixDivisor;
                // Factor 2 with seed 10 gives 20 % 10 = 0, so key 231 is paired with the empty
                // string before the URL.
                if (Integer.parseInt(empty) != 0) {
                    prefixFactor = 1;
                    prefixDivisor = 1;
                } else {
                    prefixSeed = StringSlicer.substring();
                    prefixFactor = 2;
                    prefixDivisor = prefixSeed;
                }
                DcmLog.debug(tag, label,
                        builder.append(StringSlicer.substring(prefixKey,
                        prefixSeed * prefixFactor % prefixDivisor == 0 ? ""
                        : StringSlicer.substring(100, ""))).append(url).toString());
            } catch(HttpLoggingEventListenerFactoryException e){
                // 処理なし
            }
        }

        /**
         * Logs the number of request body bytes sent, appended as a long after the prefix.
         */
        @Override
        public void requestBodyEnd(Call call, long byteCount) {
            try {
                // seed * 2 % seed picks the tag base. The zero branch converts it with key 85 and
                // sets tagStep 9, so the label seed comes from StringDecoder.seed().
                int tagSeed = StringDecoder.seed();
                String tag;
                if (tagSeed * 2 % tagSeed == 0) {
                    tag = "";
                } else {
                    tag = StringDecoder.toString("", 48);
                }
                int tagStep;
                if (Integer.parseInt("") != 0) {
                    tagStep = 8;
                } else {
                    tag = StringDecoder.toString(tag, 85);
                    tagStep = 9;
                }
                int prefixSeed = 1;
                int labelSeed;
                // Label base from factor 2: seed 7 gives 14 % 7 = 0 and the empty string. The zero
                // branch then converts it with key 116 and sets labelStep 15.
                if (tagStep != 0) {
                    labelSeed = StringDecoder.seed();
                } else {
                    labelSeed = 1;
                }
                int prefixFactor = 2;
                String label;
                if (labelSeed * 2 % labelSeed == 0) {
                    label = "";
                } else {
                    label = StringDecoder.toString("", 6);
                }
                int labelStep;
                String prefixText;
                if (Integer.parseInt("") != 0) {
                    labelStep = 4;
                    prefixText = "";
                } else {
                    label = StringDecoder.toString(label, 116);
                    prefixText = "";
                    labelStep = 15;
                }
                StringBuilder builder;
                if (labelStep != 0) {
                    builder = new StringBuilder();
                    prefixText = "";
                } else {
                    builder = null;
                }
                int prefixDivisor;
                // prefixFactor 2 stays on the seed-taking branch: seed 4 gives 8 % 4 = 0 and the
                // empty prefix base.
                if (Integer.parseInt(prefixText) != 0) {
                    prefixFactor = 1;
                    prefixDivisor = 1;
                } else {
                    prefixSeed = StringDecoder.seed();
                    prefixDivisor = prefixSeed;
                }
                String prefix;
                if (prefixSeed * prefixFactor % prefixDivisor == 0) {
                    prefix = "";
                } else {
                    prefix = StringSlicer.substring(10, "");
                }
                // The prefix is converted with key 5 only on the zero-flag path, then byteCount is
                // appended.
                DcmLog.debug(tag, label,
                        builder.append(Integer.parseInt("") == 0 ? StringDecoder.toString(prefix, 5) : prefix)
                        .append(byteCount).toString());
            } catch(HttpLoggingEventListenerFactoryException e){
                // 処理なし
            }
        }

        /**
         * Logs the start of the request body. No builder is used; the message is a single derived
         * string.
         */
        @Override
        public void requestBodyStart(Call call) {
            try {
                // Tag key 57 with factor 2 and an inverted test: seed 11 gives 22 % 11 = 0 and the
                // empty string.
                int tagFlag = Integer.parseInt("");
                int messageSeed = 1;
                int tagSeed;
                int tagDivisor;
                int tagKey;
                if (tagFlag != 0) {
                    tagSeed = 1;
                    tagDivisor = 1;
                    tagKey = 1;
                } else {
                    tagSeed = StringSlicer.substring();
                    tagKey = 57;
                    tagDivisor = tagSeed;
                }
                int messageStep = 2;
                String tag = StringSlicer.substring(tagKey,
                        tagSeed * 2 % tagDivisor != 0 ? StringSlicer.substring(88, "")
                        : "");
                int labelStep;
                int labelKey;
                // Label key 5 with step 3 on the zero branch. Factor 3 with seed 2 gives 6 % 2 =
                // 0.
                if (Integer.parseInt("") != 0) {
                    labelStep = 14;
                    labelKey = 1;
                } else {
                    labelStep = 3;
                    labelKey = 5;
                }
                int labelSeed;
                if (labelStep != 0) {
                    labelSeed = StringSlicer.substring();
                } else {
                    labelSeed = 1;
                }
                String label = StringSlicer.substring(labelKey,
                        labelSeed * 3 % labelSeed == 0 ? ""
                        : StringSlicer.substring(29, ""));
                int messageKey;
                // messageStep is 2, or 15 on the non-zero branch, so messageSeed is replaced from
                // StringSlicer.substring(). Key 55 applies on the zero branch.
                if (Integer.parseInt("") != 0) {
                    messageStep = 15;
                    messageKey = 1;
                } else {
                    messageKey = 55;
                }
                if (messageStep != 0) {
                    messageSeed = StringSlicer.substring();
                }
                // Factor 5: seed 3 gives 15 % 3 = 0, so the message is StringSlicer.substring(55,
                // "") with the empty string.
                DcmLog.debug(tag, label,
                        StringSlicer.substring(messageKey,
                        messageSeed * 5 % messageSeed != 0 ? StringSlicer.substring(50, "") : ""));
            } catch(HttpLoggingEventListenerFactoryException e){
                // 処理なし
            }
        }

        /**
         * Logs a failed request in the same prefix, request, separator, exception order as
         * callFailed, with different keys.
         */
        @Override
        public void requestFailed(Call call, IOException ioe) {
            try {
                // seed * 3 % seed: seed 4 gives 12 % 4 = 0 and the empty base. The zero branch
                // converts it with key 1269.
                int tagSeed = StringDecoder.seed();
                String tag;
                if (tagSeed * 3 % tagSeed == 0) {
                    tag = "";
                } else {
                    tag = StringSlicer.substring(24, "");
                }
                int tagStep;
                if (Integer.parseInt("") != 0) {
                    tagStep = 11;
                } else {
                    tag = StringDecoder.toString(tag, 1269);
                    tagStep = 2;
                }
                int separatorSeed = 1;
                int labelSeed;
                if (tagStep != 0) {
                    labelSeed = StringDecoder.seed();
                } else {
                    labelSeed = 1;
                }
                String label;
                // Factor 4 with an inverted test. The zero branch then converts the label with key
                // 101 and sets labelStep 8, so the builder is created.
                if (labelSeed * 4 % labelSeed != 0) {
                    label = StringSlicer.substring(26, "");
                } else {
                    label = "";
                }
                int labelStep;
                String prefixText;
                if (Integer.parseInt("") != 0) {
                    labelStep = 10;
                    prefixText = "";
                } else {
                    label = StringDecoder.toString(label, 101);
                    labelStep = 8;
                    prefixText = "";
                }
                Request request = null;
                StringBuilder builder;
                if (labelStep != 0) {
                    builder = new StringBuilder();
                    prefixText = "";
                } else {
                    builder = null;
                }
                int prefixSeed;
                int prefixDivisor;
                int prefixFactor;
                // Factor 2: seed 6 gives 12 % 6 = 0 and the empty prefix base. The zero branch
                // converts it with key 102.
                if (Integer.parseInt(prefixText) != 0) {
                    prefixSeed = 1;
                    prefixDivisor = 1;
                    prefixFactor = 1;
                } else {
                    prefixSeed = StringDecoder.seed();
                    prefixFactor = 2;
                    prefixDivisor = prefixSeed;
                }
                String prefix;
                if (prefixSeed * prefixFactor % prefixDivisor != 0) {
                    prefix = StringSlicer.substring(61, "");
                } else {
                    prefix = "";
                }
                int prefixStep;
                String separatorText;
                if (Integer.parseInt("") != 0) {
                    prefixStep = 7;
                    separatorText = "";
                } else {
                    prefix = StringDecoder.toString(prefix, 102);
                    separatorText = "";
                    prefixStep = 5;
                }
                // Appends the prefix and fetches the request. separatorText is reset so the next
                // test parses the empty string.
                if (prefixStep != 0) {
                    builder.append(prefix);
                    request = call.request();
                    separatorText = "";
                }
                // Appends the Request and takes the separator seed. Factor 2 with seed 5 gives 10
                // % 5 = 0 and the empty base, which is converted with key 3 on the zero-flag path.
                if (Integer.parseInt(separatorText) == 0) {
                    builder.append(request);
                    separatorSeed = StringDecoder.seed();
                }
                String separator;
                if (separatorSeed * 2 % separatorSeed == 0) {
                    separator = "";
                } else {
                    separator = StringSlicer.substring(67, "");
                }
                DcmLog.debug(tag, label,
                        builder.append(Integer.parseInt("") == 0 ? StringDecoder.toString(separator, 3) : separator)
                        .append(ioe).toString());
            } catch(HttpLoggingEventListenerFactoryException e){
                // 処理なし
            }
        }

        /**
         * Logs the headers of the request about to be sent, taken from the request argument rather
         * than from call.request().
         */
        @Override
        public void requestHeadersEnd(Call call, Request request) {
            try {
                // Tag key 26 with factor 2 and an inverted test: seed 7 gives 14 % 7 = 0 and the
                // empty string.
                int tagFlag = Integer.parseInt("");
                int prefixSeed = 1;
                int tagSeed;
                int tagDivisor;
                int tagKey;
                if (tagFlag != 0) {
                    tagSeed = 1;
                    tagDivisor = 1;
                    tagKey = 1;
                } else {
                    tagSeed = StringSlicer.substring();
                    tagKey = 26;
                    tagDivisor = tagSeed;
                }
                String tag = StringSlicer.substring(tagKey,
                        tagSeed * 2 % tagDivisor != 0
                        ? StringDecoder.toString("",
                        1) : "");
                // The label key is 19 * 45 = 855 on the zero branch. The other branch's step 12
                // also reaches the multiplication and gives 0 * 0 = 0.
                int labelFlag = Integer.parseInt("");
                int prefixStep = 12;
                int labelBase;
                int labelMultiplier;
                int labelStep;
                if (labelFlag != 0) {
                    labelBase = 0;
                    labelMultiplier = 0;
                    labelStep = 12;
                } else {
                    labelStep = 2;
                    labelMultiplier = 45;
                    labelBase = 19;
                }
                int labelKey;
                int labelSeed;
                if (labelStep != 0) {
                    labelKey = labelBase * labelMultiplier;
                    labelSeed = StringSlicer.substring();
                } else {
                    labelKey = 1;
                    labelSeed = 1;
                }
                String label = StringSlicer.substring(labelKey,
                        labelSeed * 2 % labelSeed == 0 ? ""
                        : StringSlicer.substring(71,
                        ""));
                int prefixFlag = Integer.parseInt("");
                Headers headers = null;
                String prefixText;
                StringBuilder builder;
                // The zero branch creates the builder with prefixStep left at 12.
                if (prefixFlag != 0) {
                    prefixStep = 8;
                    prefixText = "";
                    builder = null;
                } else {
                    builder = new StringBuilder();
                    prefixText = "";
                }
                int prefixFactor;
                int prefixDivisor;
                // Factor 3: seed 7 gives 21 % 7 = 0, so key 3 is paired with the empty string.
                if (Integer.parseInt(prefixStep != 0 ? "" : prefixText) != 0) {
                    prefixFactor = 1;
                    prefixDivisor = 1;
                } else {
                    prefixSeed = StringSlicer.substring();
                    prefixDivisor = prefixSeed;
                    prefixFactor = 3;
                }
                String prefix = StringSlicer.substring(3,
                        prefixSeed * prefixFactor % prefixDivisor != 0 ? StringDecoder.toString("", 109)
                        : "");
                // headers stays null unless this block runs, and StringBuilder appends a null
                // object as the text null.
                if (Integer.parseInt("") == 0) {
                    builder.append(prefix);
                    headers = request.headers();
                }
                DcmLog.debug(tag, label, builder.append(headers).toString());
            } catch(HttpLoggingEventListenerFactoryException e){
                // 処理なし
            }
        }

        /**
         * Logs that request headers are about to be written. The message is derived entirely
         * through StringDecoder and StringSlicer, without any event data.
         */
        @Override
        public void requestHeadersStart(Call call) {
            try {
                int tagSeed = StringDecoder.seed();
                // The remainder is computed up front: seed 8 gives 40 % 8 = 0 and the empty base.
                // The zero-flag path converts it with key 6.
                int tagRemainder = tagSeed * 5 % tagSeed;
                int labelStep = 12;
                String tag;
                if (tagRemainder == 0) {
                    tag = "";
                } else {
                    tag = StringSlicer.substring(12, "");
                }
                if (Integer.parseInt("") == 0) {
                    tag = StringDecoder.toString(tag, 6);
                }
                // The label seed is taken separately, and factor 2 with seed 3 gives 6 % 3 = 0.
                // The zero-flag path then converts the label with key 1155 and changes labelStep
                // from 12 to 8.
                int labelSeed = StringDecoder.seed();
                String label;
                if (labelSeed * 2 % labelSeed == 0) {
                    label = "";
                } else {
                    label = StringDecoder.toString("", 16);
                }
                if (Integer.parseInt("") == 0) {
                    label = StringDecoder.toString(label, 1155);
                    labelStep = 8;
                }
                int messageSeed;
                // Both labelStep values are non-zero, so the message seed is taken. Factor 3 with
                // seed 2 gives 6 % 2 = 0, and the empty string is converted with key 101.
                if (labelStep != 0) {
                    messageSeed = StringDecoder.seed();
                } else {
                    messageSeed = 1;
                }
                DcmLog.debug(tag, label,
                        StringDecoder.toString(messageSeed * 3 % messageSeed != 0
                        ? StringSlicer.substring(68, "")
                        : "", 101));
            } catch(HttpLoggingEventListenerFactoryException e){
                // 処理なし
            }
        }

        /**
         * Logs the number of response body bytes read, appended after the prefix.
         */
        @Override
        public void responseBodyEnd(Call call, long byteCount) {
            try {
                // Inverted tag test with factor 4: seed 3 gives 12 % 3 = 0 and the empty base. The
                // zero branch converts it with key 4.
                int tagSeed = StringDecoder.seed();
                String tag;
                if (tagSeed * 4 % tagSeed != 0) {
                    tag = StringDecoder.toString("", 115);
                } else {
                    tag = "";
                }
                int tagFlag = Integer.parseInt("");
                int prefixFactor = 4;
                int tagStep;
                if (tagFlag != 0) {
                    tagStep = 5;
                } else {
                    tag = StringDecoder.toString(tag, 4);
                    tagStep = 2;
                }
                int prefixSeed = 1;
                int labelSeed;
                int labelFactor;
                int labelDivisor;
                // The label seed, a divisor equal to it and factor 3 come from
                // StringDecoder.seed(), because tagStep is 2 or 5. Seed 5 gives 15 % 5 = 0.
                if (tagStep != 0) {
                    labelSeed = StringDecoder.seed();
                    labelFactor = 3;
                    labelDivisor = labelSeed;
                } else {
                    labelSeed = 1;
                    labelDivisor = 1;
                    labelFactor = 1;
                }
                String label;
                if (labelSeed * labelFactor % labelDivisor != 0) {
                    label = StringDecoder.toString("", 28);
                } else {
                    label = "";
                }
                int labelStep;
                String prefixText;
                // The zero branch converts the label with key 2 and sets labelStep 14, so the
                // builder is created.
                if (Integer.parseInt("") != 0) {
                    labelStep = 10;
                    prefixText = "";
                } else {
                    label = StringDecoder.toString(label, 2);
                    prefixText = "";
                    labelStep = 14;
                }
                StringBuilder builder;
                if (labelStep != 0) {
                    builder = new StringBuilder();
                    prefixText = "";
                } else {
                    builder = null;
                }
                int prefixDivisor;
                // prefixFactor 4 on the seed-taking branch: seed 3 gives 12 % 3 = 0 and the empty
                // base. On the zero-flag path that base is converted with key 5 before byteCount.
                if (Integer.parseInt(prefixText) != 0) {
                    prefixFactor = 1;
                    prefixDivisor = 1;
                } else {
                    prefixSeed = StringDecoder.seed();
                    prefixDivisor = prefixSeed;
                }
                String prefix;
                if (prefixSeed * prefixFactor % prefixDivisor != 0) {
                    prefix = StringDecoder.toString("", 63);
                } else {
                    prefix = "";
                }
                DcmLog.debug(tag, label,
                        builder.append(Integer.parseInt("") == 0 ? StringDecoder.toString(prefix, 5) : prefix)
                        .append(byteCount).toString());
            } catch(HttpLoggingEventListenerFactoryException e){
                // 処理なし
            }
        }

        /**
         * Logs the start of the response body as a single derived message with no event data.
         */
        @Override
        public void responseBodyStart(Call call) {
            try {
                // Tag key -16 with factor 2: seed 4 gives 8 % 4 = 0 and the empty string.
                int tagFlag = Integer.parseInt("");
                int messageSeed = 1;
                int tagSeed;
                int tagDivisor;
                int tagKey;
                if (tagFlag != 0) {
                    tagSeed = 1;
                    tagDivisor = 1;
                    tagKey = 1;
                } else {
                    tagSeed = StringSlicer.substring();
                    tagKey = -16;
                    tagDivisor = tagSeed;
                }
                String tag = StringSlicer.substring(tagKey,
                        tagSeed * 2 % tagDivisor == 0 ? ""
                        : StringSlicer.substring(93, ""));
                int labelStep;
                int labelKey;
                // Label key -108 with step 10 on the zero branch. The inverted test passes the
                // empty string for seed 6 (12 % 6 = 0).
                if (Integer.parseInt("") != 0) {
                    labelStep = 15;
                    labelKey = 1;
                } else {
                    labelKey = -108;
                    labelStep = 10;
                }
                int labelSeed;
                if (labelStep != 0) {
                    labelSeed = StringSlicer.substring();
                } else {
                    labelSeed = 1;
                }
                String label = StringSlicer.substring(labelKey,
                        labelSeed * 2 % labelSeed != 0
                        ? StringDecoder.toString("", 8)
                        : "");
                int messageStep;
                int messageKey;
                // Message key 5 and step 6 on the zero branch. A non-zero step replaces
                // messageSeed, and factor 3 with seed 7 gives 21 % 7 = 0.
                if (Integer.parseInt("") != 0) {
                    messageStep = 13;
                    messageKey = 1;
                } else {
                    messageKey = 5;
                    messageStep = 6;
                }
                if (messageStep != 0) {
                    messageSeed = StringSlicer.substring();
                }
                DcmLog.debug(tag, label,
                        StringSlicer.substring(messageKey,
                        messageSeed * 3 % messageSeed != 0 ? StringSlicer.substring(109, "")
                        : ""));
            } catch(HttpLoggingEventListenerFactoryException e){
                // 処理なし
            }
        }

        /**
         * Logs a failed response read as the prefix, the Request object, an error prefix and the
         * IOException.
         */
        @Override
        public void responseFailed(Call call, IOException ioe) {
            try {
                String empty = "";
                // Tag key 175 on the zero branch and 5 otherwise. The test uses factor 4 and is
                // inverted, so seed 2 gives 8 % 2 = 0 and the empty string.
                int tagFlag = Integer.parseInt("");
                int errorSeed = 1;
                int tagSeed;
                int tagDivisor;
                int tagKey;
                if (tagFlag != 0) {
                    tagSeed = 1;
                    tagDivisor = 1;
                    tagKey = 5;
                } else {
                    tagSeed = StringSlicer.substring();
                    tagKey = 175;
                    tagDivisor = tagSeed;
                }
                String tag = StringSlicer.substring(tagKey,
                        tagSeed * 4 % tagDivisor != 0 ? StringSlicer.substring(66, "") : "");
                int labelFlag = Integer.parseInt("");
                int prefixFactor = 3;
                int labelKey;
                int labelStep;
                // Label key 297 with step 3 on the zero branch. Factor 5 with seed 2 gives 10 % 2
                // = 0 and the empty string.
                if (labelFlag != 0) {
                    labelKey = 1;
                    labelStep = 5;
                } else {
                    labelKey = 297;
                    labelStep = 3;
                }
                int labelSeed;
                if (labelStep != 0) {
                    labelSeed = StringSlicer.substring();
                } else {
                    labelSeed = 1;
                }
                String label = StringSlicer.substring(labelKey,
                        labelSeed * 5 % labelSeed == 0 ? ""
                        : StringSlicer.substring(1, ""));
                int prefixFlag = Integer.parseInt("");
                String errorText = "";
                Request request = null;
                int prefixStep;
                String prefixText;
                StringBuilder builder;
                // The zero branch creates the builder with prefixStep 8. The ternary below parses
                // the empty literal for either step value.
                if (prefixFlag != 0) {
                    prefixStep = 12;
                    prefixText = "";
                    builder = null;
                } else {
                    builder = new StringBuilder();
                    prefixText = "";
                    prefixStep = 8;
                }
                int prefixSeed;
                // The seed serves directly as divisor, with factor 3: seed 4 gives 12 % 4 = 0, so
                // key 215 is paired with the empty string.
                if (Integer.parseInt(prefixStep != 0 ? "" : prefixText) != 0) {
                    prefixFactor = 1;
                    prefixSeed = 1;
                } else {
                    prefixSeed = StringSlicer.substring();
                }
                String prefix = StringSlicer.substring(215,
                        prefixSeed * prefixFactor % prefixSeed != 0 ? StringSlicer.substring(79, "") : "");
                int requestStep;
                // The zero branch appends the prefix, fetches the request and sets requestStep 13,
                // so the request is appended next.
                if (Integer.parseInt("") != 0) {
                    requestStep = 6;
                    errorText = "";
                } else {
                    builder.append(prefix);
                    request = call.request();
                    requestStep = 13;
                }
                // A zero requestStep copies errorText into empty instead of appending the request.
                if (requestStep != 0) {
                    builder.append(request);
                } else {
                    empty = errorText;
                }
                int errorDivisor;
                int errorKey;
                if (Integer.parseInt(empty) != 0) {
                    errorDivisor = 1;
                    errorKey = 1;
                } else {
                    // 835 / 155 is integer division and yields 5. The seed taken here is both seed
                    // and divisor, so seed 9 gives 45 % 9 = 0 and the empty string precedes the
                    // exception.
                    errorKey = 835 / 155;
                    errorDivisor = StringSlicer.substring();
                    errorSeed = errorDivisor;
                }
                DcmLog.debug(tag, label,
                        builder.append(StringSlicer.substring(errorKey,
                        errorSeed * 5 % errorDivisor == 0 ? ""
                        : StringSlicer.substring(61, ""))).append(ioe)
                        .toString());
            } catch(HttpLoggingEventListenerFactoryException e){
                // 処理なし
            }
        }

        /**
         * Logs the headers of the received response.
         */
        @Override
        public void responseHeadersEnd(Call call, Response response) {
            try {
                // Inverted tag test with factor 5: seed 2 gives 10 % 2 = 0 and the empty base. The
                // zero branch converts it with key -1.
                int tagSeed = StringDecoder.seed();
                String tag;
                if (tagSeed * 5 % tagSeed != 0) {
                    tag = StringSlicer.substring(104,
                            "");
                } else {
                    tag = "";
                }
                int tagStep;
                if (Integer.parseInt("") != 0) {
                    tagStep = 8;
                } else {
                    tag = StringDecoder.toString(tag, -1);
                    tagStep = 13;
                }
                int prefixSeed = 1;
                int labelSeed;
                if (tagStep != 0) {
                    labelSeed = StringDecoder.seed();
                } else {
                    labelSeed = 1;
                }
                // prefixStep starts at 5 and is changed to 11 only on the non-zero branch below,
                // so the append block runs either way.
                int prefixStep = 5;
                String label;
                // Label test with factor 5. The zero branch then converts the label with key -28
                // and sets labelStep 9, so the builder is created.
                if (labelSeed * 5 % labelSeed != 0) {
                    label = StringSlicer.substring(68, "");
                } else {
                    label = "";
                }
                String prefixText;
                int labelStep;
                if (Integer.parseInt("") != 0) {
                    prefixText = "";
                    labelStep = 5;
                } else {
                    label = StringDecoder.toString(label, -28);
                    prefixText = "";
                    labelStep = 9;
                }
                Headers headers = null;
                StringBuilder builder;
                if (labelStep != 0) {
                    builder = new StringBuilder();
                    prefixText = "";
                } else {
                    builder = null;
                }
                int prefixFactor;
                int prefixDivisor;
                // Factor 4: seed 2 gives 8 % 2 = 0 and the empty prefix base. The zero branch
                // converts it with key 5.
                if (Integer.parseInt(prefixText) != 0) {
                    prefixFactor = 1;
                    prefixDivisor = 1;
                } else {
                    prefixSeed = StringDecoder.seed();
                    prefixFactor = 4;
                    prefixDivisor = prefixSeed;
                }
                String prefix;
                if (prefixSeed * prefixFactor % prefixDivisor != 0) {
                    prefix = StringSlicer.substring(67, "");
                } else {
                    prefix = "";
                }
                if (Integer.parseInt("") != 0) {
                    prefixStep = 11;
                } else {
                    prefix = StringDecoder.toString(prefix, 5);
                }
                // Appends the prefix and reads response.headers(). headers stays null if this
                // block is skipped.
                if (prefixStep != 0) {
                    builder.append(prefix);
                    headers = response.headers();
                }
                DcmLog.debug(tag, label, builder.append(headers).toString());
            } catch(HttpLoggingEventListenerFactoryException e){
                // 処理なし
            }
        }

        /**
         * Logs that response headers are about to be read, as a single derived message.
         */
        @Override
        public void responseHeadersStart(Call call) {
            try {
                // Tag key 4 with factor 2: seed 5 gives 10 % 5 = 0 and the empty string.
                int tagFlag = Integer.parseInt("");
                int messageStep = 4;
                int messageSeed = 1;
                int tagSeed;
                int tagDivisor;
                int tagKey;
                if (tagFlag != 0) {
                    tagSeed = 1;
                    tagDivisor = 1;
                    tagKey = 1;
                } else {
                    tagSeed = StringSlicer.substring();
                    tagDivisor = tagSeed;
                    tagKey = 4;
                }
                int messageFactor = 2;
                String tag = StringSlicer.substring(tagKey,
                        tagSeed * 2 % tagDivisor == 0 ? ""
                        : StringDecoder.toString("", 96));
                int labelStep;
                int labelKey;
                // Label key 45 with step 8, and an inverted test with factor 5.
                if (Integer.parseInt("") != 0) {
                    labelStep = 15;
                    labelKey = 1;
                } else {
                    labelKey = 45;
                    labelStep = 8;
                }
                int labelSeed;
                if (labelStep != 0) {
                    labelSeed = StringSlicer.substring();
                } else {
                    labelSeed = 1;
                }
                String label = StringSlicer.substring(labelKey,
                        labelSeed * 5 % labelSeed != 0
                        ? StringSlicer.substring(121,
                        "")
                        : "");
                int messageKey;
                // messageStep stays 4 on the zero branch (key -48) and becomes 8 otherwise. Either
                // way the seed is taken and factor 2 applies, so seed 3 gives 6 % 3 = 0.
                if (Integer.parseInt("") != 0) {
                    messageKey = 1;
                    messageStep = 8;
                } else {
                    messageKey = -48;
                }
                int messageDivisor;
                if (messageStep != 0) {
                    messageSeed = StringSlicer.substring();
                    messageDivisor = messageSeed;
                } else {
                    messageDivisor = 1;
                    messageFactor = 1;
                }
                DcmLog.debug(tag, label,
                        StringSlicer.substring(messageKey,
                        messageSeed * messageFactor % messageDivisor != 0 ? StringSlicer.substring(73, "")
                        : ""));
            } catch(HttpLoggingEventListenerFactoryException e){
                // 処理なし
            }
        }

        /**
         * Logs a response that could not satisfy the call as the prefix, the request URL, a code
         * prefix and the response's HTTP status code.
         */
        @Override
        public void satisfactionFailure(Call call, Response response) {
            try {
                int tagFlag = Integer.parseInt("");
                // code keeps 1 unless the response code is read below.
                int code = 1;
                int tagSeed;
                int tagDivisor;
                int tagKey;
                if (tagFlag != 0) {
                    tagSeed = 1;
                    tagDivisor = 1;
                    tagKey = 1;
                } else {
                    tagSeed = StringSlicer.substring();
                    tagKey = 33;
                    tagDivisor = tagSeed;
                }
                // Tag key 33 with factor 2 and an inverted test: seed 4 gives 8 % 4 = 0 and the
                // empty string.
                String tag = StringSlicer.substring(tagKey,
                        tagSeed * 2 % tagDivisor != 0 ? StringSlicer.substring(61, "") : "");
                // labelStep starts at 6 and becomes 14 on the zero branch with key 6. The label
                // test that follows uses factor 5.
                int labelFlag = Integer.parseInt("");
                int labelStep = 6;
                int labelKey;
                if (labelFlag != 0) {
                    labelKey = 1;
                } else {
                    labelStep = 14;
                    labelKey = 6;
                }
                int labelSeed;
                if (labelStep != 0) {
                    labelSeed = StringSlicer.substring();
                } else {
                    labelSeed = 1;
                }
                int urlStep = 5;
                String label = StringSlicer.substring(labelKey,
                        labelSeed * 5 % labelSeed != 0 ? StringDecoder.toString("", 107)
                        : "");
                int prefixFlag = Integer.parseInt("");
                String codeText = "";
                Request request = null;
                String prefixText;
                int prefixStep;
                StringBuilder builder;
                // The zero branch creates the builder with prefixStep 7.
                if (prefixFlag != 0) {
                    prefixText = "";
                    prefixStep = 5;
                    builder = null;
                } else {
                    builder = new StringBuilder();
                    prefixStep = 7;
                    prefixText = "";
                }
                int prefixSeed;
                int prefixDivisor;
                int prefixFactor;
                // Factor 4: seed 5 gives 20 % 5 = 0, so key 1131 is paired with the empty string.
                if (Integer.parseInt(prefixStep != 0 ? "" : prefixText) != 0) {
                    prefixSeed = 1;
                    prefixDivisor = 1;
                    prefixFactor = 1;
                } else {
                    prefixSeed = StringSlicer.substring();
                    prefixDivisor = prefixSeed;
                    prefixFactor = 4;
                }
                String prefix = StringSlicer.substring(1131,
                        prefixSeed * prefixFactor % prefixDivisor != 0 ? StringDecoder.toString("", 117)
                        : "");
                // The zero branch appends the prefix and fetches the request, and urlStep stays 5
                // so the URL is appended next. The other branch sets urlStep to 4.
                if (Integer.parseInt("") != 0) {
                    codeText = "";
                    urlStep = 4;
                } else {
                    builder.append(prefix);
                    request = call.request();
                }
                if (urlStep != 0) {
                    builder.append(request.url());
                    codeText = "";
                }
                int codeSeed;
                int codeKey;
                // codeText is empty on these paths. The else branch takes the seed and sets key
                // 247, and seed 3 gives 9 % 3 = 0 and the empty string.
                if (Integer.parseInt(codeText) != 0) {
                    codeSeed = 1;
                    codeKey = 1;
                } else {
                    codeSeed = StringSlicer.substring();
                    codeKey = 247;
                }
                String codePrefix = StringSlicer.substring(codeKey,
                        codeSeed * 3 % codeSeed == 0 ? ""
                        : StringDecoder.toString("", 86));
                // Appends the code prefix and reads response.code(), which the debug call appends
                // as an int.
                if (Integer.parseInt("") == 0) {
                    builder.append(codePrefix);
                    code = response.code();
                }
                DcmLog.debug(tag, label, builder.append(code).toString());
            } catch(HttpLoggingEventListenerFactoryException e){
                // 処理なし
            }
        }

        /**
         * Logs the completed TLS handshake object after a derived prefix.
         */
        @Override
        public void secureConnectEnd(Call call, Handshake handshake) {
            String empty = "";
            try {
                // The tag key is fixed at 1. Seed 4 gives 20 % 4 = 0 and the empty string.
                int tagFlag = Integer.parseInt("");
                int prefixSeed = 1;
                int tagSeed;
                if (tagFlag != 0) {
                    tagSeed = 1;
                } else {
                    tagSeed = StringSlicer.substring();
                }
                String tag = StringSlicer.substring(1,
                        tagSeed * 5 % tagSeed == 0 ? ""
                        : StringDecoder.toString("", 32));
                int labelStep;
                int labelKey;
                // Label key -5 with step 12, tested with factor 5.
                if (Integer.parseInt("") != 0) {
                    labelStep = 15;
                    labelKey = 1;
                } else {
                    labelKey = -5;
                    labelStep = 12;
                }
                int labelSeed;
                if (labelStep != 0) {
                    labelSeed = StringSlicer.substring();
                } else {
                    labelSeed = 1;
                }
                String label = StringSlicer.substring(labelKey,
                        labelSeed * 5 % labelSeed == 0 ? ""
                        : StringDecoder.toString("", 48));
                int prefixStep;
                StringBuilder builder;
                String prefixText;
                // The zero branch creates the builder and sets prefixStep 13, so empty is parsed
                // below.
                if (Integer.parseInt("") != 0) {
                    prefixStep = 10;
                    builder = null;
                    prefixText = "";
                } else {
                    builder = new StringBuilder();
                    prefixText = "";
                    prefixStep = 13;
                }
                int prefixFactor;
                int prefixDivisor;
                // Factor 3: seed 6 gives 18 % 6 = 0, pairing key 25 with the empty string before
                // the handshake.
                if (Integer.parseInt(prefixStep == 0 ? prefixText : empty) != 0) {
                    prefixFactor = 1;
                    prefixDivisor = 1;
                } else {
                    prefixSeed = StringSlicer.substring();
                    prefixFactor = 3;
                    prefixDivisor = prefixSeed;
                }
                DcmLog.debug(tag, label,
                        builder.append(StringSlicer.substring(25,
                        prefixSeed * prefixFactor % prefixDivisor != 0 ? StringSlicer.substring(37, "")
                        : "")).append(handshake).toString());
            } catch(HttpLoggingEventListenerFactoryException e){
                // 処理なし
            }
        }

        /**
         * Logs the start of a TLS handshake as a single message derived through StringDecoder.
         */
        @Override
        public void secureConnectStart(Call call) {
            try {
                // Inverted tag test with factor 5. The zero branch converts the base with key 3.
                int tagSeed = StringDecoder.seed();
                String tag;
                if (tagSeed * 5 % tagSeed != 0) {
                    tag = StringDecoder.toString("", 14);
                } else {
                    tag = "";
                }
                int tagStep;
                if (Integer.parseInt("") != 0) {
                    tagStep = 13;
                } else {
                    tag = StringDecoder.toString(tag, 3);
                    tagStep = 10;
                }
                int messageSeed = 1;
                int labelSeed;
                if (tagStep != 0) {
                    labelSeed = StringDecoder.seed();
                } else {
                    labelSeed = 1;
                }
                int messageFactor = 5;
                String label;
                // Inverted label test with factor 5. The zero branch converts the label with key
                // 152 and sets labelStep 6.
                if (labelSeed * 5 % labelSeed != 0) {
                    label = StringSlicer.substring(93, "");
                } else {
                    label = "";
                }
                int labelStep;
                if (Integer.parseInt("") != 0) {
                    labelStep = 9;
                } else {
                    label = StringDecoder.toString(label, 152);
                    labelStep = 6;
                }
                int messageDivisor;
                // A non-zero labelStep takes the message seed and keeps factor 5. Seed 2 gives 10
                // % 2 = 0, and the empty string is converted with key 84.
                if (labelStep != 0) {
                    messageSeed = StringDecoder.seed();
                    messageDivisor = messageSeed;
                } else {
                    messageDivisor = 1;
                    messageFactor = 1;
                }
                DcmLog.debug(tag, label,
                        StringDecoder.toString(messageSeed * messageFactor % messageDivisor != 0
                        ? StringDecoder.toString("", 41)
                        : "", 84));
            } catch(HttpLoggingEventListenerFactoryException e){
                // 処理なし
            }
        }

    }
}

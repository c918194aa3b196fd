/*
 * Maps billing response codes to message strings and declares a listener for purchase, disconnect
 * and consume events. getResponseString is the only method that returns a helper result to its
 * caller: each response code selects a key, and the method returns what
 * XorStringDecoder.lastIndexOf yields for that key and a chosen string. The constructor and the
 * instance methods each compute a seed, pass a key and a string to XorStringDecoder.lastIndexOf or
 * TimerTextHelper.insert, and discard the result. The class has no instance fields, so nothing is
 * carried from one call to the next within it.
 */
package com.ixvano.android.mascot.billing;

import android.app.Activity;

import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

public class PlayBillingLibraryWrapper {

    /**
     * Fixed at false. CLASS below yields the empty string on either branch, so this flag never
     * changes CLASS.
     */
    private static final boolean DEBUG = false;
    private static final String CLASS = DEBUG ? "" : "";

    // result
    public static final int OK = 0;
    /**
     * getResponseString switches on these codes. Twelve values are listed, and
     * SERVICE_DISCONNECTED and FEATURE_NOT_SUPPORTED are the only negative ones.
     */
    public static final int USER_CANCELED = 1;
    public static final int SERVICE_UNAVAILABLE = 2;
    public static final int BILLING_UNAVAILABLE = 3;
    public static final int ITEM_UNAVAILABLE = 4;
    public static final int DEVELOPER_ERROR = 5;
    public static final int ERROR = 6;
    public static final int ITEM_ALREADY_OWNED = 7;
    public static final int ITEM_NOT_OWNED = 8;
    public static final int NETWORK_ERROR = 12;
    public static final int FEATURE_NOT_SUPPORTED = -2;
    public static final int SERVICE_DISCONNECTED = -1;

    /**
     * Takes no input and returns the same constant on every call.
     */
    public static String getInappProductType() {
        return "";
    }

    /**
     * No method in this class calls it, and its body never reads the Runnable argument.
     */
    private void startServiceConnection(Runnable executeOnceConnected) {
        int seed;
        int divisor;
        int key;
        if (Integer.parseInt("") != 0) {
            seed = 1;
            divisor = 1;
            key = 1;
        } else {
            // divisor equals seed, so seed * 5 % divisor is 0 whenever seed is nonzero and seed *
            // 5 does not overflow. For example, seed 7 gives 35 % 7 = 0, which selects the empty
            // string as the second argument.
            seed = XorStringDecoder.lastIndexOf();
            divisor = seed;
            key = 5;
        }
        XorStringDecoder.lastIndexOf(key,
                seed * 5 % divisor == 0 ? "" : TimerTextHelper.insert("", 87));
    }

    /**
     * Get response code string for debug log.
     */
    public static String getResponseString(int response) {
        // Codes not matched by any case keep this starting value.
        String resultMessage = "";
        // each branch decodes its message from an obfuscated string
        int seed = 1;

        // Every case follows the same pattern: it picks its own key (57 for OK, 1333 for
        // ITEM_NOT_OWNED), fetches seed, and passes the key with a selected string to
        // XorStringDecoder.lastIndexOf. Only the matching case assigns resultMessage.
        switch(response) {
            case OK: {
                int divisor;
                int key = 57;
                if (Integer.parseInt("") != 0) {
                    divisor = 1;
                    key = 1;
                } else {
                    seed = XorStringDecoder.lastIndexOf();
                    divisor = seed;
                }
                // With seed 4, 4 * 2 % 4 = 0, so the empty string is passed with key 57.
                resultMessage = XorStringDecoder.lastIndexOf(key,
                        seed * 2 % divisor == 0 ? "" : TimerTextHelper.insert("", 88));
                break;
            }
            case USER_CANCELED: {
                int divisor;
                int key = 60;
                if (Integer.parseInt("") != 0) {
                    divisor = 1;
                    key = 1;
                } else {
                    seed = XorStringDecoder.lastIndexOf();
                    divisor = seed;
                }
                resultMessage = XorStringDecoder.lastIndexOf(key,
                        seed * 3 % divisor == 0 ? "" : XorStringDecoder.lastIndexOf(16, ""));
                break;
            }
            case SERVICE_UNAVAILABLE: {
                int divisor;
                int key;
                if (Integer.parseInt("") != 0) {
                    divisor = 1;
                    key = 1;
                } else {
                    seed = XorStringDecoder.lastIndexOf();
                    key = 61;
                    divisor = seed;
                }
                resultMessage = XorStringDecoder.lastIndexOf(key,
                        seed * 2 % divisor != 0 ? TimerTextHelper.insert("", 114) : "");
                break;
            }
            case BILLING_UNAVAILABLE: {
                int divisor;
                int key;
                if (Integer.parseInt("") != 0) {
                    divisor = 1;
                    key = 1;
                } else {
                    seed = XorStringDecoder.lastIndexOf();
                    key = 25;
                    divisor = seed;
                }
                resultMessage = XorStringDecoder.lastIndexOf(key,
                        seed * 2 % divisor == 0 ? "" : TimerTextHelper.insert("", 74));
                break;
            }
            case ITEM_UNAVAILABLE: {
                int divisor;
                int key;
                if (Integer.parseInt("") != 0) {
                    divisor = 1;
                    key = 1;
                } else {
                    seed = XorStringDecoder.lastIndexOf();
                    key = 176;
                    divisor = seed;
                }
                resultMessage = XorStringDecoder.lastIndexOf(key,
                        seed * 4 % divisor == 0 ? "" : TimerTextHelper.insert("", 57));
                break;
            }
            case DEVELOPER_ERROR: {
                int divisor;
                int key = 3;
                if (Integer.parseInt("") != 0) {
                    divisor = 1;
                    key = 1;
                } else {
                    seed = XorStringDecoder.lastIndexOf();
                    divisor = seed;
                }
                resultMessage = XorStringDecoder.lastIndexOf(key,
                        seed * 2 % divisor != 0 ? TimerTextHelper.insert("", 1) : "");
                break;
            }
            case ERROR: {
                // This case has no divisor variable: the modulus is taken by seed itself. key
                // starts at 5 and becomes 195 when the branch that fetches seed runs.
                int key = 5;
                if (Integer.parseInt("") == 0) {
                    seed = XorStringDecoder.lastIndexOf();
                    key = 195;
                }
                resultMessage = XorStringDecoder.lastIndexOf(key,
                        seed * 3 % seed == 0 ? "" : TimerTextHelper.insert("", 112));
                break;
            }
            case ITEM_ALREADY_OWNED: {
                int divisor;
                int key;
                if (Integer.parseInt("") != 0) {
                    divisor = 1;
                    key = 1;
                } else {
                    seed = XorStringDecoder.lastIndexOf();
                    key = 6;
                    divisor = seed;
                }
                // With seed 3, 3 * 4 % 3 = 0, so key 6 is passed together with the empty string.
                resultMessage = XorStringDecoder.lastIndexOf(key,
                        seed * 4 % divisor == 0 ? "" : XorStringDecoder.lastIndexOf(8, ""));
                break;
            }
            case ITEM_NOT_OWNED: {
                int divisor;
                int key;
                if (Integer.parseInt("") != 0) {
                    divisor = 1;
                    key = 1;
                } else {
                    seed = XorStringDecoder.lastIndexOf();
                    key = 1333;
                    divisor = seed;
                }
                resultMessage = XorStringDecoder.lastIndexOf(key,
                        seed * 3 % divisor == 0 ? "" : XorStringDecoder.lastIndexOf(60, ""));
                break;
            }
            case SERVICE_DISCONNECTED: {
                int divisor;
                int key;
                if (Integer.parseInt("") != 0) {
                    divisor = 1;
                    key = 1;
                } else {
                    seed = XorStringDecoder.lastIndexOf();
                    // The only negative key in the switch. It is passed to the helper as is.
                    key = -59;
                    divisor = seed;
                }
                resultMessage = XorStringDecoder.lastIndexOf(key,
                        seed * 5 % divisor == 0 ? "" : TimerTextHelper.insert("", 99));
                break;
            }
            case FEATURE_NOT_SUPPORTED: {
                int divisor;
                int key;
                if (Integer.parseInt("") != 0) {
                    divisor = 1;
                    key = 1;
                } else {
                    seed = XorStringDecoder.lastIndexOf();
                    key = 62;
                    divisor = seed;
                }
                resultMessage = XorStringDecoder.lastIndexOf(key,
                        seed * 3 % divisor == 0 ? "" : XorStringDecoder.lastIndexOf(68, ""));
                break;
            }
            case NETWORK_ERROR: {
                int divisor;
                int key;
                if (Integer.parseInt("") != 0) {
                    divisor = 1;
                    key = 1;
                } else {
                    seed = XorStringDecoder.lastIndexOf();
                    key = 127;
                    divisor = seed;
                }
                resultMessage = XorStringDecoder.lastIndexOf(key,
                        seed * 2 % divisor != 0 ? TimerTextHelper.insert("", 22) : "");
                break;
            }
            // Any code outside the twelve constants, such as 9 or 11, returns the starting value
            // without calling either helper.
            default:
                resultMessage = "";
        }
        return resultMessage;
    }

    /**
     * The constructor receives an instance of this interface. onPurchasesUpdated carries a
     * PlayBillingLibraryManager.LocalPurchaseInfo with two result ints, onConsumeFinished pairs an
     * int token with a result, and onDisconnected takes no data. No method in this class calls any
     * of them.
     */
    public interface BillingUpdatesListener {
        void onPurchasesUpdated(final PlayBillingLibraryManager.LocalPurchaseInfo localPurchaseInfo, final int fromResult, final int toResult);
        void onDisconnected();
        void onConsumeFinished(final int token, final int result);
    }

    public PlayBillingLibraryWrapper(final Activity activity, final BillingUpdatesListener listener) {
        // Neither activity nor listener is read or stored. The constructor only fetches a seed and
        // passes key 101 with a selected string to XorStringDecoder.lastIndexOf, then discards the
        // result.
        int seed = XorStringDecoder.lastIndexOf();
        XorStringDecoder.lastIndexOf(101,
                seed * 3 % seed == 0 ? "" : TimerTextHelper.insert("", 53));
    }

    public void endConnection() {
        // The seed comes from TimerTextHelper.insert() rather than from XorStringDecoder. With
        // seed 6, 30 % 6 = 0, so the empty string is passed along with 167.
        int seed = TimerTextHelper.insert();
        TimerTextHelper.insert(seed * 5 % seed != 0 ? XorStringDecoder.lastIndexOf(90, "") : "", 167);
    }

    /**
     * Launch billing flow for purchase product.
     * @param skuId product id for perchase.
     */
    public void launchPurchaseFlow(final Activity activity, final int skuId) {
        // Neither activity nor skuId is read. The call passes -123 as its int argument and ignores
        // the return value.
        int seed = TimerTextHelper.insert();
        TimerTextHelper.insert(seed * 3 % seed != 0 ? XorStringDecoder.lastIndexOf(68, "") : "", -123);
    }

    /**
     * query getPurchases.
     */
    public void queryPurchases(final String intenRequestCode, final int errorCode) {
        // Here the == 0 branch comes first and yields the empty string, which has the same effect
        // as the != 0 form in endConnection. Neither parameter is read.
        int seed = TimerTextHelper.insert();
        TimerTextHelper.insert(seed * 5 % seed == 0 ? "" : XorStringDecoder.lastIndexOf(72, ""), 585);
    }

    /**
     * consume asynchronously.
     */
    public void consumeAsync(final String purchaseToken, final int distinctId) {
        int seed;
        int divisor;
        int key;
        // consumeAsync has the same shape as startServiceConnection, but uses key 1711 and
        // multiplier 4. It reads neither purchaseToken nor distinctId, and it does not call
        // onConsumeFinished.
        if (Integer.parseInt("") != 0) {
            seed = 1;
            divisor = 1;
            key = 1;
        } else {
            seed = XorStringDecoder.lastIndexOf();
            key = 1711;
            divisor = seed;
        }
        XorStringDecoder.lastIndexOf(key,
                seed * 4 % divisor == 0 ? "" : XorStringDecoder.lastIndexOf(6, ""));
    }
}

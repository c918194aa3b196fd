/*
 * Checks whether Google Play services can be used on the device. When the problem is one the user
 * can resolve, it shows the platform's error dialog. checkGooglePlayServices asks
 * GoogleApiAvailability for a status code and reports the outcome through an optional
 * OnCheckListener. Before the dialog is built, that code can be replaced with SERVICE_DISABLED
 * when isServicesDisable finds the services package installed but disabled.
 * isGooglePlayServicesAvailable is the plain yes/no form, with no dialog, no callback and no
 * disabled-package check. Every member is static, and the only fields are constants, so no state
 * is carried between calls.
 */
package com.ixvano.android.mascot.utils.gms;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.felicanetworks.mfc.a_2;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.ixvano.android.mascot.MascotLog;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

import java.util.List;

    public class GooglePlayServicesUtil {

        public static final String PACKAGE_NAME_GOOGLE_PLAY_SERVICES = "";

        private static final String CLASS_NAME = "";


        /**
         * Same check with no ignored result codes, so every user-resolvable error gets its dialog
         * shown. If the call raises GooglePlayServicesUtil$ArrayOutOfBoundsException, the check
         * counts as failed and false is returned.
         */
        public static boolean checkGooglePlayServices(Activity activity, int requestCode, @Nullable OnCheckListener checkListener) {
            try {
                return checkGooglePlayServices(activity, requestCode, checkListener, null);
            } catch (GooglePlayServicesUtil$ArrayOutOfBoundsException e) {
                return false;
            }
        }

        /**
         * Returns true only when the status is ConnectionResult.SUCCESS; every other code returns
         * false. For a user-resolvable code, an error dialog is built and then shown, unless that
         * code is listed in ignoreCodes, in which case the listener hears onCheckComplete(false,
         * code) at once. A code that is not user-resolvable returns false with no dialog and no
         * listener call at all.
         */
        public static boolean checkGooglePlayServices(Activity activity, int requestCode, @Nullable OnCheckListener checkListener, @Nullable List<Integer> ignoreCodes) {
            // A null activity is not accepted. This branch never returns a value and always ends
            // in an IllegalArgumentException.
            if (activity == null) {
                CharSequence[] charSequenceArray = new CharSequence[2];
                int nextIndex = 0;
                int key2 = 1;

                CharSequence[] target;
                int key;
                int i;
                if (Integer.parseInt("") != 0) {
                    target = null;
                    key = 1;
                    i = 1;
                } else {
                    key = TimerTextHelper.shift();
                    target = charSequenceArray;
                    i = 0;
                }
                String value;
                if (key * 2 % key == 0) {
                    value = "";
                } else {
                    value = TimerTextHelper.shift("", 0x4f);
                }
                int factor = 4;
                String number;
                int step;
                if (Integer.parseInt("") != 0) {
                    number = "";
                    step = 4;
                } else {
                    value = TimerTextHelper.shift(value, 0x3);
                    step = 11;
                    number = "";
                }
                if (step != 0) {
                    target[i] = value;
                    target = charSequenceArray;
                    number = "";
                    nextIndex = 1;
                }
                int divisor;
                if (Integer.parseInt(number) != 0) {
                    divisor = 1;
                    nextIndex = 1;
                    factor = 1;
                } else {
                    key2 = TimerTextHelper.shift();
                    divisor = key2;
                }
                String value2;
                if (key2 * factor % divisor != 0) {
                    value2 = XorStringDecoder.decode(0x78, "");
                } else {
                    value2 = "";
                }
                target[nextIndex] = Integer.parseInt("") == 0 ? TimerTextHelper.shift(value2, 0x10) : value2;

                MascotLog.error(TextUtils.concat(charSequenceArray).toString());
                int errorKey;
                throw new IllegalArgumentException(TimerTextHelper.shift((errorKey = TimerTextHelper.shift()) * 4 % errorKey == 0 ? "" : TimerTextHelper.shift("", 0x3), 0x44));
            }

            GoogleApiAvailability gApi = GoogleApiAvailability.getInstance();
            // The status code is held in a variable because it may be replaced below, before it
            // reaches the dialog, the ignore check and the listener.
            int resultCode = gApi.isGooglePlayServicesAvailable(activity);
            if (resultCode == ConnectionResult.SUCCESS) {
                if (checkListener != null) {
                    // On success the listener hears (true, SUCCESS) straight away, and no dialog
                    // is created.
                    checkListener.onCheckComplete(true, resultCode);
                }
                return true;
            }

            if (gApi.isUserResolvableError(resultCode)) {
                // A resolvable code is replaced with SERVICE_DISABLED when the services package is
                // installed but disabled. The dialog, the ignore check and the callbacks then all
                // see SERVICE_DISABLED instead of the original code.
                if (isServicesDisable(activity)) {
                    resultCode = ConnectionResult.SERVICE_DISABLED;
                }

                // The dialog is built even when its code turns out to be ignored below; in that
                // case it is simply never shown.
                Dialog errorDialog = gApi.getErrorDialog(activity, resultCode, requestCode);
                // Copied into an effectively final local because the lambda cannot capture
                // resultCode, which may have been reassigned above.
                final int dismissCode = resultCode;
                // Dismissal reports (false, code) to the listener. So for a shown dialog,
                // onCheckComplete arrives after onShowErrorDialog, once the user closes the
                // dialog.
                errorDialog.setOnDismissListener((dialog) -> {
                    if (checkListener != null) {
                        checkListener.onCheckComplete(false, dismissCode);
                    }
                });

                // The check uses the possibly replaced code. For example, an ignoreCodes list
                // holding SERVICE_DISABLED suppresses the dialog for a disabled package whatever
                // code GoogleApiAvailability first returned. The int is boxed to an Integer, so
                // entries are compared by value.
                if (ignoreCodes != null && ignoreCodes.contains(resultCode)) {
                    if (checkListener != null) {
                        // An ignored code gets its completion callback right here, because no
                        // dialog will be dismissed to trigger the one set up above.
                        checkListener.onCheckComplete(false, resultCode);
                    }
                } else {
                    // Dialog.show is a UI operation, so this path expects to be called on the
                    // activity's main thread.
                    errorDialog.show();
                    if (checkListener != null) {
                        // The listener gets the dialog that was just shown, along with the final,
                        // possibly replaced, code. Its completion callback comes later, from the
                        // dismiss listener.
                        checkListener.onShowErrorDialog(errorDialog, resultCode);
                    }
                }
            }
            // Reached for every status other than success: whether a dialog was shown, skipped
            // because its code was ignored, or never built because the error is not
            // user-resolvable.
            return false;
        }

        /**
         * Plain availability test that returns true only for ConnectionResult.SUCCESS. It shows no
         * dialog, calls no listener and does not check whether the package is disabled.
         */
        public static boolean isGooglePlayServicesAvailable(Context context) {
            // A null context is not accepted. This branch never returns a value and always ends in
            // an IllegalArgumentException.
            if (context == null) {
                CharSequence[] charSequenceArray = new CharSequence[2];
                int nextIndex = 0;
                int key2 = 1;

                CharSequence[] target;
                int key;
                int i;
                if (Integer.parseInt("") != 0) {
                    i = 1;
                    target = null;
                    key = 1;
                } else {
                    key = TimerTextHelper.shift();
                    target = charSequenceArray;
                    i = 0;
                }
                String value;
                if (key * 3 % key != 0) {
                    value = XorStringDecoder.decode(0x16, "");
                } else {
                    value = "";
                }
                int step;
                String number;
                if (Integer.parseInt("") != 0) {
                    step = 13;
                    number = "";
                } else {
                    value = TimerTextHelper.shift(value, 0x5d);
                    step = 8;
                    number = "";
                }
                if (step != 0) {
                    target[i] = value;
                    target = charSequenceArray;
                    nextIndex = 1;
                    number = "";
                }
                int divisor;
                int factor;
                if (Integer.parseInt(number) != 0) {
                    divisor = 1;
                    factor = 1;
                    nextIndex = 1;
                } else {
                    key2 = TimerTextHelper.shift();
                    factor = 4;
                    divisor = key2;
                }
                String value2;
                if (key2 * factor % divisor == 0) {
                    value2 = "";
                } else {
                    value2 = TimerTextHelper.shift("", 0x67);
                }
                target[nextIndex] = Integer.parseInt("") == 0 ? TimerTextHelper.shift(value2, 0xaf) : value2;

                MascotLog.error(TextUtils.concat(charSequenceArray).toString());
                int errorKey;
                throw new IllegalArgumentException(TimerTextHelper.shift((errorKey = TimerTextHelper.shift()) * 2 % errorKey == 0 ? "" : XorStringDecoder.decode(0x3a, ""), 0x99));
            }

            int resultCode = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context);

            // Every code other than SUCCESS gives false, whether or not the user could resolve it.
            return resultCode == ConnectionResult.SUCCESS;
        }

        /**
         * Returns whether the Google Play services package is installed but disabled.
         */
        private static boolean isServicesDisable(Context context) {
            // Stays null unless a lookup succeeds. A null value makes the final check return
            // false, so a missing package never counts as disabled.
            PackageInfo packageInfo = null;
            try {
                // Below API 33 (TIRAMISU) the lookup passes flags 0. From API 33 on, the other
                // branch supplies its flags argument from a_2.r().
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                    PackageManager packageManager = context.getPackageManager();
                    int key;
                    int divisor;
                    int factor;
                    if (Integer.parseInt("") != 0) {
                        key = 1;
                        divisor = 1;
                        factor = 1;
                    } else {
                        key = TimerTextHelper.shift();
                        factor = 3;
                        divisor = key;
                    }
                    String value;
                    if (key * factor % divisor != 0) {
                        value = XorStringDecoder.decode(0x4b, "");
                    } else {
                        value = "";
                    }
                    // The package name is built when the method runs, through
                    // TimerTextHelper.shift, and then looked up with no extra flags.
                    packageInfo = packageManager.getPackageInfo(Integer.parseInt("") == 0 ? TimerTextHelper.shift(value, 0x6) : value, 0);
                } else {
                    PackageManager packageManager = context.getPackageManager();
                    int key;
                    int divisor;
                    int factor;
                    if (Integer.parseInt("") != 0) {
                        key = 1;
                        divisor = 1;
                        factor = 1;
                    } else {
                        key = TimerTextHelper.shift();
                        factor = 3;
                        divisor = key;
                    }
                    String value;
                    if (key * factor % divisor == 0) {
                        value = "";
                    } else {
                        value = TimerTextHelper.shift("", 0x5b);
                    }
                    // On API 33 and later the package name is built the same way, but the flags
                    // argument comes from a_2.r().
                    packageInfo = packageManager.getPackageInfo(Integer.parseInt("") == 0 ? TimerTextHelper.shift(value, -10) : value, a_2.r());
                }
            } catch (PackageManager.NameNotFoundException e) {
                // NameNotFoundException is the not-installed case. It is the only exception type
                // caught here, so any other exception from the lookup reaches the caller.
                int builderStep = 3;
                int appendStep = 8;
                int arrayStep;
                CharSequence[] charSequenceArray;
                if (Integer.parseInt("") != 0) {
                    arrayStep = 8;
                    charSequenceArray = null;
                } else {
                    charSequenceArray = new CharSequence[2];
                    arrayStep = 11;
                }
                int key;
                if (arrayStep != 0) {
                    key = TimerTextHelper.shift();
                } else {
                    key = 1;
                }
                String value;
                if (key * 2 % key != 0) {
                    value = TimerTextHelper.shift("", 0x1e);
                } else {
                    value = "";
                }
                charSequenceArray[0] = Integer.parseInt("") == 0 ? TimerTextHelper.shift(value, -48) : value;
                StringBuilder builder;
                if (Integer.parseInt("") != 0) {
                    builderStep = 5;
                    builder = null;
                } else {
                    builder = new StringBuilder();
                }
                int key2;
                if (builderStep != 0) {
                    key2 = TimerTextHelper.shift();
                } else {
                    key2 = 1;
                }
                String value2;
                if (key2 * 3 % key2 != 0) {
                    value2 = TimerTextHelper.shift("", 0x34);
                } else {
                    value2 = "";
                }
                if (Integer.parseInt("") != 0) {
                    appendStep = 7;
                } else {
                    value2 = TimerTextHelper.shift(value2, 0x6);
                }
                if (appendStep != 0) {
                    builder.append(value2);
                    value2 = e.getMessage();
                }
                charSequenceArray[1] = builder.append(value2).toString();
                MascotLog.debug(TextUtils.concat(charSequenceArray).toString());
                // Cleared explicitly so that the return below treats a failed lookup as "not
                // disabled".
                packageInfo = null;
            }

            // True only when the package exists, its ApplicationInfo is present and its enabled
            // flag is false. An installed, enabled package gives false, and so does a missing one.
            return (packageInfo != null && packageInfo.applicationInfo != null && !packageInfo.applicationInfo.enabled);
        }


        /**
         * Callback pair used by checkGooglePlayServices. onShowErrorDialog fires right after a
         * dialog is shown. onCheckComplete fires once per check: at once on success or for an
         * ignored code, or on dismissal when a dialog was shown. Either listener argument may be
         * null, and every call site checks for that first.
         */
        public interface OnCheckListener {

            /**
             * Called when checkGooglePlayServices() finished.
             * @param resultCode {@link ConnectionResult#SUCCESS} if successful
             */
            void onCheckComplete(boolean available, int resultCode);

            /**
             * Called when the error dialog has been shown.
             */
            void onShowErrorDialog(Dialog dialog, int resultCode);
        }
    }

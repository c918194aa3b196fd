/*
 * Builds the header values for a connection message: a fixed request section, terminal and OS
 * details from the device, a device identifier, a line number, and application and package data
 * taken from a CommunicationParameterEntity. The constructor does all of the gathering in one
 * pass. It reads the telephony service once and chooses how to get the identifier by Android API
 * level. Any identifier or number that cannot be read is replaced with a fallback, so later
 * readers need not handle a missing value from that path. Getters and setters then expose every
 * field, and callers may overwrite any of them after construction.
 */
package com.ixvano.android.voicecontrollibrary.http2.entity;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.ixvano.android.mascot.top.ui.menu.SystemApiHelper;
import com.ixvano.android.voicecontrollibrary.entity.CommunicationParameterEntity;
import com.ixvano.android.voicecontrollibrary.enums.InputMicType;
import com.ixvano.android.voicecontrollibrary.http2.StringDecoder;
import com.ixvano.android.voicecontrollibrary.http2.http2response.StringSlicer;
import com.ixvano.android.voicecontrollibrary.util.DcmLog;

import java.util.HashMap;

/**
 * A mutable value holder with no synchronization. The constructor fills most fields, and the rest
 * stay at their defaults until a setter runs.
 */
public class ConnectMessageEntity {
    private static final String blankValue = "";
    private static final String blankValueTwo = "";
    private static final String defaultImei = "000000000000000";
    /**
     * Set once for the class in the static initializer. It is only used as the prefix of
     * inputDeviceName when the caller passes no input device.
     */
    private static final String micDeviceBase;

    private String method = null;
    private String path = null;
    private String pathPart = null;
    private String scheme = null;
    private String contentTypes = null;
    private String userAgent = null;
    /**
     * The constructor never touches this, so it stays 0 until setContentLength is called.
     */
    private long contentLength = 0;
    private String libVersion = null;
    private String protocolVersion = null;
    private String terminalName = null;
    private String terminalId = null;
    private String osName = null;
    private String osVersion = null;
    private String appName = null;
    private String inputDeviceName = null;
    private String authPackageName = null;
    private String authPackageVersion = null;
    private String authParentPackageName = null;
    /**
     * authCode, pbaseNum and pbaseNumCode are never assigned in the constructor, so they read as
     * null until their setters run.
     */
    private String authCode = null;
    private String pbaseNum = null;
    /**
     * The constructor always sets this to defaultPbaseNumId (1). Only setPbaseNumId can change it
     * afterwards.
     */
    private Integer pbaseNumId = null;
    private String pbaseNumCode = null;
    /**
     * Stays null unless the parameter entity returns a non-null map. In that case it holds the
     * reference that getExtendField returned.
     */
    private HashMap<String,String> extendField = null;
    /**
     * Holds the line number read from the device, or a fallback string if none could be read.
     */
    private String msnId = null;

    private final String fixedValueOne;
    private final String fixedValueTwo;
    private final String fixedValueThree;
    private final String fixedValueFour;
    private final String fixedValueFive;
    /**
     * Captured from Build.MODEL when the instance is created. It becomes terminalName and is also
     * the suffix of the default input device name.
     */
    private final String deviceModel = Build.MODEL;
    private final String fixedValueSix;
    /**
     * Captured from Build.VERSION.RELEASE and reported as osVersion.
     */
    private final String osRelease = Build.VERSION.RELEASE;
    /**
     * The value that every new instance starts with in pbaseNumId.
     */
    private final Integer defaultPbaseNumId = 1;

    static {
        // Starts the shared prefix with the string form of InputMicType.MIC, then appends a sliced
        // string and stores the result in micDeviceBase.
        StringBuilder builder = new StringBuilder().append(InputMicType.MIC);
        // Seed for the remainder test below. It comes from the no-argument StringSlicer.substring
        // overload, not from StringDecoder.seed.
        int seed = StringSlicer.substring();
        micDeviceBase = builder.append(StringSlicer.substring(315, seed * 2 % seed != 0 ? StringDecoder.toString("", 49) : "")).toString();
    }

    /**
     * A constructor of initializing the connection message object using the received values.
     */
    public ConnectMessageEntity(Context context, CommunicationParameterEntity communicationParameterEntity, String inputDevice) {
        // Every encoded string is chosen by a check on a freshly read seed value
        int seed = StringDecoder.seed();
        // The final fields must be assigned in the constructor, so they are set first. Each is
        // decoded from a string picked by a remainder test on a new seed. Note that the % operator
        // throws ArithmeticException when the seed is zero.
        fixedValueOne = StringDecoder.toString(seed * 4 % seed == 0 ? "" : StringSlicer.substring(36, ""), -43);
        seed = StringDecoder.seed();
        fixedValueTwo = StringDecoder.toString(seed * 5 % seed != 0 ? StringDecoder.toString("", 92) : "", 130);
        seed = StringDecoder.seed();
        fixedValueThree = StringDecoder.toString(seed * 3 % seed == 0 ? "" : StringDecoder.toString("", 69), 168);
        seed = StringDecoder.seed();
        fixedValueFour = StringDecoder.toString(seed * 2 % seed == 0 ? "" : StringDecoder.toString("", 61), 6);
        seed = StringDecoder.seed();
        fixedValueFive = StringDecoder.toString(seed * 3 % seed != 0 ? StringSlicer.substring(19, "") : "", 112);
        seed = StringDecoder.seed();
        fixedValueSix = StringDecoder.toString(seed * 5 % seed == 0 ? "" : StringSlicer.substring(47, ""), 4);

        // These two locals are reused for every log call below, and each call assigns them again
        // just before use.
        String logTag;
        String logMethod;
        seed = StringDecoder.seed();
        logTag = StringDecoder.toString(seed * 3 % seed != 0 ? StringSlicer.substring(112, "") : "", 5);
        seed = StringDecoder.seed();
        // Opens the constructor's trace. The matching DcmLog.exit is the last statement, so an
        // exception thrown in between leaves the trace without an exit.
        DcmLog.enter(logTag, StringDecoder.toString(seed * 3 % seed != 0 ? StringDecoder.toString("", 7) : "", 899));
        seed = StringDecoder.seed();
        method = StringDecoder.toString(seed * 3 % seed != 0 ? StringDecoder.toString("", 98) : "", 90);
        seed = StringDecoder.seed();
        path = StringDecoder.toString(seed * 4 % seed != 0 ? StringSlicer.substring(85, "") : "", 5);
        seed = StringDecoder.seed();
        pathPart = StringDecoder.toString(seed * 5 % seed == 0 ? "" : StringSlicer.substring(51, ""), 561);
        seed = StringDecoder.seed();
        scheme = StringDecoder.toString(seed * 5 % seed != 0 ? StringDecoder.toString("", 3) : "", -40);
        seed = StringDecoder.seed();
        contentTypes = StringDecoder.toString(seed * 3 % seed != 0 ? StringDecoder.toString("", 12) : "", -39);
        // The user agent is the terminal type that the parameter entity supplies.
        userAgent = communicationParameterEntity.getTerminalType();
        seed = StringDecoder.seed();
        libVersion = StringDecoder.toString(seed * 2 % seed == 0 ? "" : StringDecoder.toString("", 93), 4);
        seed = StringDecoder.seed();
        protocolVersion = StringDecoder.toString(seed * 2 % seed != 0 ? StringDecoder.toString("", 108) : "", -52);
        // The terminal name is the device model, which is also used later for the default input
        // device name.
        terminalName = deviceModel;
        seed = StringDecoder.seed();
        // The service name is decoded at run time. A null result skips the whole telephony block,
        // which leaves terminalId and msnId null so that the fallbacks below apply.
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(StringDecoder.toString(seed * 3 % seed == 0 ? "" : StringDecoder.toString("", 30), 63));
        if (null != telephonyManager) {
            seed = StringDecoder.seed();
            logTag = StringDecoder.toString(seed * 3 % seed == 0 ? "" : StringDecoder.toString("", 107), 1961);
            seed = StringDecoder.seed();
            logMethod = StringDecoder.toString(seed * 3 % seed == 0 ? "" : StringSlicer.substring(124, ""), 126);
            seed = StringDecoder.seed();
            DcmLog.debug(logTag, logMethod, StringDecoder.toString(seed * 5 % seed != 0 ? StringDecoder.toString("", 105) : "", 112));
            // Reading device identifiers can throw SecurityException when permissions are missing.
            // That case is handled by the catch, which falls through to the fallback identifier.
            try {
                // Below Android O the identifier comes from TelephonyManager.getDeviceId.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    terminalId = telephonyManager.getDeviceId();
                    seed = StringDecoder.seed();
                    logTag = StringDecoder.toString(seed * 4 % seed == 0 ? "" : StringDecoder.toString("", 48), 3111);
                    seed = StringDecoder.seed();
                    logMethod = StringDecoder.toString(seed * 2 % seed == 0 ? "" : StringDecoder.toString("", 31), -10);
                    seed = StringDecoder.seed();
                    DcmLog.debug(logTag, logMethod, StringDecoder.toString(seed * 5 % seed != 0 ? StringSlicer.substring(8, "") : "", -76));
                } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                    // From Android O through P the identifier comes from TelephonyManager.getImei.
                    terminalId = telephonyManager.getImei();
                    seed = StringDecoder.seed();
                    logTag = StringDecoder.toString(seed * 3 % seed == 0 ? "" : StringDecoder.toString("", 45), 567);
                    seed = StringDecoder.seed();
                    logMethod = StringDecoder.toString(seed * 5 % seed != 0 ? StringDecoder.toString("", 74) : "", 1287);
                    seed = StringDecoder.seed();
                    DcmLog.debug(logTag, logMethod, StringDecoder.toString(seed * 3 % seed != 0 ? StringSlicer.substring(57, "") : "", 2419));
                } else{
                    // From Android Q on, the identifier is a Settings.Secure string read under a
                    // run-time decoded key. It is then normalized to exactly 15 characters.
                    seed = StringDecoder.seed();
                    logTag = StringDecoder.toString(seed * 5 % seed == 0 ? "" : StringDecoder.toString("", 93), -3);
                    seed = StringDecoder.seed();
                    logMethod = StringDecoder.toString(seed * 2 % seed == 0 ? "" : StringSlicer.substring(69, ""), 234);
                    seed = StringDecoder.seed();
                    DcmLog.debug(logTag, logMethod, StringDecoder.toString(seed * 4 % seed != 0 ? StringDecoder.toString("", 113) : "", 165));
                    seed = StringDecoder.seed();
                    String androidId = Settings.Secure.getString(context.getContentResolver(), StringDecoder.toString(seed * 4 % seed == 0 ? "" : StringSlicer.substring(53, ""), 1377));
                    seed = StringDecoder.seed();
                    logTag = StringDecoder.toString(seed * 4 % seed == 0 ? "" : StringDecoder.toString("", 82), 1575);
                    seed = StringDecoder.seed();
                    logMethod = StringDecoder.toString(seed * 5 % seed != 0 ? StringDecoder.toString("", 32) : "", -59);
                    seed = StringDecoder.seed();
                    // String concatenation turns a null value into the text "null" here, so this
                    // log line is written even when nothing was found.
                    DcmLog.debug(logTag, logMethod, StringDecoder.toString(seed * 3 % seed != 0 ? StringDecoder.toString("", 46) : "", 7) + androidId);
                    // A null value is only logged. It is still copied into terminalId further
                    // down, which lets the fallback identifier take over.
                    if (null == androidId) {
                        seed = StringDecoder.seed();
                        logTag = StringDecoder.toString(seed * 2 % seed != 0 ? StringSlicer.substring(68, "") : "", 5);
                        seed = StringDecoder.seed();
                        logMethod = StringDecoder.toString(seed * 2 % seed == 0 ? "" : StringSlicer.substring(113, ""), 95);
                        seed = StringDecoder.seed();
                        DcmLog.debug(logTag, logMethod, StringDecoder.toString(seed * 2 % seed != 0 ? StringDecoder.toString("", 53) : "", -93));
                    } else if (androidId.length() < 15) {
                        seed = StringDecoder.seed();
                        logTag = StringDecoder.toString(seed * 4 % seed == 0 ? "" : StringSlicer.substring(113, ""), 2961);
                        seed = StringDecoder.seed();
                        logMethod = StringDecoder.toString(seed * 5 % seed != 0 ? StringDecoder.toString("", 62) : "", 23);
                        StringBuilder message = new StringBuilder();
                        seed = StringDecoder.seed();
                        // The log message records the original length and the target length of 15.
                        message.append(StringDecoder.toString(seed * 4 % seed != 0 ? StringDecoder.toString("", 17) : "", 6)).append(androidId.length());
                        seed = StringDecoder.seed();
                        message.append(StringDecoder.toString(seed * 5 % seed == 0 ? "" : StringSlicer.substring(91, ""), 97));
                        seed = StringDecoder.seed();
                        DcmLog.debug(logTag, logMethod, message.append(StringDecoder.toString(seed * 3 % seed == 0 ? "" : StringDecoder.toString("", 75), 6)).append(15).toString());
                        // Left-pad the identifier with zeros up to 15 digits
                        int lengthDiff = 15 - androidId.length();
                        StringBuilder sb = new StringBuilder(androidId);
                        // Each pass inserts the digit 0 at the front through the int overload of
                        // insert. For example, a 12-character value "a1b2c3d4e5f6" gets lengthDiff
                        // = 3 and becomes "000a1b2c3d4e5f6".
                        for (int i = 0; i < lengthDiff; i++) {
                            sb.insert(0, 0);
                        }
                        androidId = sb.toString();
                        seed = StringDecoder.seed();
                        logTag = StringDecoder.toString(seed * 3 % seed == 0 ? "" : StringDecoder.toString("", 95), 2);
                        seed = StringDecoder.seed();
                        logMethod = StringDecoder.toString(seed * 4 % seed == 0 ? "" : StringDecoder.toString("", 33), 4);
                        StringBuilder resultMessage = new StringBuilder();
                        seed = StringDecoder.seed();
                        // Logs the padded value and its length, which is now always 15.
                        resultMessage.append(StringDecoder.toString(seed * 5 % seed == 0 ? "" : StringSlicer.substring(56, ""), 113)).append(androidId);
                        seed = StringDecoder.seed();
                        resultMessage.append(StringDecoder.toString(seed * 4 % seed != 0 ? StringSlicer.substring(32, "") : "", 1785)).append(androidId.length());
                        seed = StringDecoder.seed();
                        DcmLog.debug(logTag, logMethod, resultMessage.append(StringDecoder.toString(seed * 3 % seed == 0 ? "" : StringDecoder.toString("", 100), -56)).toString());
                    } else if (androidId.length() > 15) {
                        // Longer values are cut from the left. For example, the 16-character value
                        // "0123456789abcdef" becomes "123456789abcdef". A value of exactly 15
                        // characters matches no branch and is used unchanged.
                        seed = StringDecoder.seed();
                        logTag = StringDecoder.toString(seed * 5 % seed == 0 ? "" : StringDecoder.toString("", 72), 149);
                        seed = StringDecoder.seed();
                        logMethod = StringDecoder.toString(seed * 5 % seed != 0 ? StringDecoder.toString("", 12) : "", 4);
                        StringBuilder message = new StringBuilder();
                        seed = StringDecoder.seed();
                        message.append(StringDecoder.toString(seed * 5 % seed != 0 ? StringDecoder.toString("", 82) : "", 6)).append(androidId.length());
                        seed = StringDecoder.seed();
                        DcmLog.debug(logTag, logMethod, message.append(StringDecoder.toString(seed * 5 % seed != 0 ? StringDecoder.toString("", 82) : "", 25)).append(15).toString());
                        // Keep only the last 15 characters of the identifier
                        androidId = androidId.substring(androidId.length() - 15);
                        seed = StringDecoder.seed();
                        logTag = StringDecoder.toString(seed * 5 % seed == 0 ? "" : StringDecoder.toString("", 29), 1665);
                        seed = StringDecoder.seed();
                        logMethod = StringDecoder.toString(seed * 2 % seed == 0 ? "" : StringDecoder.toString("", 102), 6);
                        StringBuilder resultMessage = new StringBuilder();
                        seed = StringDecoder.seed();
                        // Logs the trimmed value and its length, which is 15 after the substring
                        // call.
                        resultMessage.append(StringDecoder.toString(seed * 2 % seed != 0 ? StringDecoder.toString("", 10) : "", 95)).append(androidId);
                        seed = StringDecoder.seed();
                        resultMessage.append(StringDecoder.toString(seed * 5 % seed == 0 ? "" : StringDecoder.toString("", 17), 117)).append(androidId.length());
                        seed = StringDecoder.seed();
                        DcmLog.debug(logTag, logMethod, resultMessage.append(StringDecoder.toString(seed * 2 % seed == 0 ? "" : StringDecoder.toString("", 30), 3)).toString());
                    }
                    // This runs for every value found on this API path, including null.
                    terminalId = androidId;
                }
            } catch (SecurityException e) {
                // When permission is denied, a warning is logged and terminalId is cleared, so the
                // fallback identifier below is used.
                seed = StringDecoder.seed();
                logTag = StringDecoder.toString(seed * 2 % seed != 0 ? StringDecoder.toString("", 104) : "", 2);
                seed = StringDecoder.seed();
                logMethod = StringDecoder.toString(seed * 2 % seed != 0 ? StringSlicer.substring(51, "") : "", 301);
                seed = StringDecoder.seed();
                DcmLog.warning(logTag, logMethod, StringDecoder.toString(seed * 3 % seed != 0 ? StringDecoder.toString("", 17) : "", 27), e);
                terminalId = null;
            }
            // This try is separate from the identifier lookup. A SecurityException while reading
            // the identifier does not stop the line number from being read.
            try {
                // From Android Tiramisu on, the number comes from SystemApiHelper.getPhoneNumber,
                // which is given the SubscriptionManager service. The service name is decoded at
                // run time.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    seed = StringDecoder.seed();
                    msnId = SystemApiHelper.getPhoneNumber((SubscriptionManager) context.getSystemService(StringDecoder.toString(seed * 5 % seed != 0 ? StringSlicer.substring(76, "") : "", 5)));
                } else {
                    // Before Tiramisu, the number is read directly with
                    // TelephonyManager.getLine1Number.
                    msnId = telephonyManager.getLine1Number();
                }
            } catch (SecurityException e) {
                seed = StringDecoder.seed();
                logTag = StringDecoder.toString(seed * 2 % seed != 0 ? StringDecoder.toString("", 30) : "", 7);
                seed = StringDecoder.seed();
                logMethod = StringDecoder.toString(seed * 2 % seed == 0 ? "" : StringSlicer.substring(88, ""), 94);
                seed = StringDecoder.seed();
                DcmLog.warning(logTag, logMethod, StringDecoder.toString(seed * 4 % seed == 0 ? "" : StringDecoder.toString("", 51), 5), e);
                // When permission is denied, msnId is cleared so that it takes the fallback value
                // below.
                msnId = null;
            }
        }
        // This covers a missing telephony service, a null Settings value, and a SecurityException.
        // Each of them reaches this point with terminalId null.
        if (terminalId == null) {
            seed = StringDecoder.seed();
            terminalId = StringDecoder.toString(seed * 3 % seed != 0 ? StringDecoder.toString("", 82) : "3456789:;<=>? !", 131);
        }
        // This covers a missing telephony service, a SecurityException, or a null from the
        // platform call. Each is replaced with a decoded fallback value.
        if (msnId == null) {
            seed = StringDecoder.seed();
            msnId = StringDecoder.toString(seed * 3 % seed != 0 ? StringSlicer.substring(102, "") : "", 585);
        }
        seed = StringDecoder.seed();
        osName = StringDecoder.toString(seed * 2 % seed != 0 ? StringDecoder.toString("", 109) : "", 140);
        // The OS version is the platform release string captured in osRelease.
        osVersion = osRelease;
        appName = communicationParameterEntity.getApplicationName();
        inputDeviceName = inputDevice;
        // TextUtils.isEmpty treats both null and "" as empty. In either case the caller's value is
        // replaced with micDeviceBase followed by the device model.
        if (TextUtils.isEmpty(inputDevice)) {
            seed = StringDecoder.seed();
            logTag = StringDecoder.toString(seed * 5 % seed != 0 ? StringSlicer.substring(40, "") : "", 645);
            seed = StringDecoder.seed();
            logMethod = StringDecoder.toString(seed * 3 % seed == 0 ? "" : StringSlicer.substring(78, ""), 70);
            seed = StringDecoder.seed();
            DcmLog.unitTest(logTag, logMethod, StringDecoder.toString(seed * 4 % seed == 0 ? "" : StringDecoder.toString("", 60), 90));
            inputDeviceName = micDeviceBase + terminalName;
        }
        // The three package fields are copied from the parameter entity as they are, with no null
        // checks.
        authPackageName = communicationParameterEntity.getInclusionApplicationPackageName();
        authPackageVersion = communicationParameterEntity.getInclusionApplicationVersionCode();
        authParentPackageName = communicationParameterEntity.getPackageNameOfInvokerApplication();
        // Every instance starts with pbaseNumId set to 1, no matter what the parameter entity
        // holds.
        pbaseNumId = defaultPbaseNumId;
        // The entity's getter is called twice, once for this check and once for the assignment. A
        // getter that returned different results on each call could store null here.
        if ( null != communicationParameterEntity.getExtendField() ) {
            seed = StringDecoder.seed();
            logTag = StringDecoder.toString(seed * 2 % seed == 0 ? "" : StringSlicer.substring(74, ""), 28);
            seed = StringDecoder.seed();
            logMethod = StringDecoder.toString(seed * 4 % seed != 0 ? StringDecoder.toString("", 69) : "", 4);
            seed = StringDecoder.seed();
            DcmLog.debug(logTag, logMethod, StringDecoder.toString(seed * 3 % seed != 0 ? StringDecoder.toString("", 53) : "", 101));
            extendField = communicationParameterEntity.getExtendField();
        }
        seed = StringDecoder.seed();
        logTag = StringDecoder.toString(seed * 2 % seed != 0 ? StringSlicer.substring(57, "") : "", 2695);
        seed = StringDecoder.seed();
        // Closes the trace opened by DcmLog.enter at the start of the constructor.
        DcmLog.exit(logTag, StringDecoder.toString(seed * 3 % seed == 0 ? "" : StringDecoder.toString("", 28), 459));
    }

    public String getAppName() {
        return appName;
    }

    public String getAuthCode() {
        return authCode;
    }

    public String getAuthPackageName() {
        return authPackageName;
    }

    public String getAuthPackageVersion() {
        return authPackageVersion;
    }

    public String getAuthParentPackageName() {
        return authParentPackageName;
    }

    public long getContentLength() {
        return contentLength;
    }

    public String getContentTypes() {
        return contentTypes;
    }

    /**
     * Returns the raw HashMap type, so callers get unchecked access. The value is null when the
     * parameter entity had no extend field.
     */
    public HashMap getExtendField() {
        return extendField;
    }

    public String getInputDeviceName() {
        return inputDeviceName;
    }

    public String getLibVersion() {
        return libVersion;
    }

    /**
     * After construction this is either the number read from the device or the fallback chosen in
     * the constructor, unless setMSNId replaced it.
     */
    public String getMSNId() {
        return msnId;
    }

    public String getMethod() {
        return method;
    }

    public String getOsName() {
        return osName;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public String getPath() {
        return path;
    }

    public String getPathPart() {
        return pathPart;
    }

    /**
     * Stays null unless setPbaseNum is called, because the constructor never assigns it.
     */
    public String getPbaseNum() {
        return pbaseNum;
    }

    public String getPbaseNumCode() {
        return pbaseNumCode;
    }

    /**
     * Returns 1 after construction unless setPbaseNumId changed it.
     */
    public Integer getPbaseNumId() {
        return pbaseNumId;
    }

    public String getProtocolVersion() {
        return protocolVersion;
    }

    public String getScheme() {
        return scheme;
    }

    /**
     * After construction this is a normalized identifier (always 15 characters on Android Q and
     * above), the value from getDeviceId or getImei, or the constructor's fallback.
     */
    public String getTerminalId() {
        return terminalId;
    }

    /**
     * This is the device model unless setTerminalName replaced it. Changing it afterwards does not
     * update inputDeviceName, which was already built from the model.
     */
    public String getTerminalName() {
        return terminalName;
    }

    /**
     * This is the terminal type from the parameter entity unless it was overwritten.
     */
    public String getUserAgent() {
        return userAgent;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public void setAuthPackageName(String authPackageName) {
        this.authPackageName = authPackageName;
    }

    public void setAuthPackageVersion(String authPackageVersion) {
        this.authPackageVersion = authPackageVersion;
    }

    public void setAuthParentPackageName(String authParentPackageName) {
        this.authParentPackageName = authParentPackageName;
    }

    /**
     * This is the only way contentLength can leave its initial value of 0.
     */
    public void setContentLength(long contentLength) {
        this.contentLength = contentLength;
    }

    public void setContentTypes(String contentTypes) {
        this.contentTypes = contentTypes;
    }

    /**
     * Takes a raw HashMap, so a map with non-String entries is accepted here without any check.
     */
    public void setExtendField(HashMap extendField) {
        this.extendField = extendField;
    }

    public void setInputDeviceName(String inputDeviceName) {
        this.inputDeviceName = inputDeviceName;
    }

    public void setLibVersion(String libVersion) {
        this.libVersion = libVersion;
    }

    public void setMSNId(String msnId) {
        this.msnId = msnId;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public void setOsName(String osName) {
        this.osName = osName;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setPathPart(String pathPart) {
        this.pathPart = pathPart;
    }

    public void setPbaseNum(String pbaseNum) {
        this.pbaseNum = pbaseNum;
    }

    public void setPbaseNumCode(String pbaseNumCode) {
        this.pbaseNumCode = pbaseNumCode;
    }

    /**
     * Overrides the default of 1 that the constructor sets. It also accepts null, and
     * getPbaseNumId then returns null.
     */
    public void setPbaseNumId(Integer pbaseNumId) {
        this.pbaseNumId = pbaseNumId;
    }

    public void setProtocolVersion(String protocolVersion) {
        this.protocolVersion = protocolVersion;
    }

    public void setScheme(String scheme) {
        this.scheme = scheme;
    }

    /**
     * Replaces the identifier that the constructor resolved. No padding, trimming or fallback is
     * applied to the new value.
     */
    public void setTerminalId(String terminalId) {
        this.terminalId = terminalId;
    }

    public void setTerminalName(String terminalName) {
        this.terminalName = terminalName;
    }

    /**
     * Overwrites the terminal type that the constructor copied from the parameter entity.
     */
    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }
}

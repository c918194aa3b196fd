package com.ixvano.android.mascot.startup.network;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.ixvano.android.mascot.MascotLog;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.Map;

/**
 * Information class inherited from network.Information class. <br>
 * Gets or updates the license agreement information.
 */
@SuppressWarnings("ALL")
public class LicenseAgreementInformation extends InformationForRx {
    /**
     * Class name
     */
    private static final String CLASS_NAME = "";

    private boolean mIsPartnerPermitted;
    private boolean mIsPositioningPermitted;
    private boolean mIsMarketPermitted;
    private int mAddParameters;

    private boolean mIsApp016 = false;

    public static final int REQUEST_PARAM_NONE = 0x0000;
    public static final int REQUEST_PARAM_PARTNER = 0x0001;
    public static final int REQUEST_PARAM_MARKET = 0x0002;

    // Parameter keys are decoded at class initialization.
    private static final String KEY_POSITIONING_PERMITTED;
    static {
        int check = XorStringDecoder.lastIndexOf();
        KEY_POSITIONING_PERMITTED = new String(XorStringDecoder.lastIndexOf(19,
                check * 3 % check != 0 ? XorStringDecoder.lastIndexOf(3, "") : ""));
    }
    private static final String KEY_MARKET_PERMITTED;
    static {
        int check = XorStringDecoder.lastIndexOf();
        KEY_MARKET_PERMITTED = new String(XorStringDecoder.lastIndexOf(4,
                check * 5 % check == 0 ? "" : TimerTextHelper.insert("", 112)));
    }
    private static final String KEY_PARTNER_PERMITTED;
    static {
        int check = XorStringDecoder.lastIndexOf();
        KEY_PARTNER_PERMITTED = new String(XorStringDecoder.lastIndexOf(91,
                check * 2 % check != 0 ? XorStringDecoder.lastIndexOf(24, "") : ""));
    }
    private static final String KEY_FIRST_PERMITTED;
    static {
        int check = XorStringDecoder.lastIndexOf();
        KEY_FIRST_PERMITTED = new String(XorStringDecoder.lastIndexOf(-51,
                check * 5 % check == 0 ? "" : XorStringDecoder.lastIndexOf(99, "")));
    }

    /**
     * Constructor
     */
    @SuppressWarnings("unused")
    public LicenseAgreementInformation() {
        super();
        mAddParameters = REQUEST_PARAM_NONE;
    }

    /**
     * Constructor
     *
     * @param partner      True if agree to use partner information
     * @param positioning  True if positioning information is allowed
     * @param market       If you agree to use Contents Market information, true
     * @param addParameter Flags of the optional parameters to send
     */
    public LicenseAgreementInformation(boolean partner, boolean positioning,
                                       boolean market, int addParameter) {
        super();
        mIsPartnerPermitted = partner;
        mIsPositioningPermitted = positioning;
        mIsMarketPermitted = market;
        mAddParameters = addParameter;
        mIsApp016 = true;
    }

    @SuppressWarnings("unused")
    private int getAddParameters() {
        return mAddParameters;
    }

    private boolean isAddParameter(int param) {
        boolean isAdd = ((param & mAddParameters) == param);
        return isAdd;
    }

    /**
     * Returns a Response Information object.
     *
     * @return Response Information object
     */
    @Override
    @NonNull
    public Information createReplyInformation() {
        // Information Reply information to be generated
        Information replyInfo;
        
        try {
            if (mIsApp016) {//Constructor to use for processing APP-016
                replyInfo = new LicenseAgreementInformation(
                        isPartnerPermitted(), isPositioningPermitted(), isMarketPermitted(),
                        getAddParameters());
            } else {//Constructor to use if other than APP-016
                replyInfo = new LicenseAgreementInformation();
            }
        } catch (LicenseAgreementInformation$ParseException e) {
            return null;
        }

        return replyInfo;
    }

    // ********************************************************
    // Override method
    // ********************************************************

    /**
     * Generate a URL parameter from the Information class and return it as a map object.
     *
     * @return url parameter object generated from the Information class.
     */

    @NonNull
    @Override
    public Map<String, String> toParameterMap() {
        // Place the contents of the parameters in the map object.
        Map<String, String> parameterMap = new HashMap<>();

        if(Integer.parseInt("") != 0) {
            parameterMap = null;
        } else {
            parameterMap.put(KEY_POSITIONING_PERMITTED, String.valueOf(mIsPositioningPermitted));
        }
        if (isAddParameter(REQUEST_PARAM_PARTNER)) {
            parameterMap.put(KEY_PARTNER_PERMITTED, String.valueOf(mIsPartnerPermitted));
        }
        if (isAddParameter(REQUEST_PARAM_MARKET)) {
            parameterMap.put(KEY_MARKET_PERMITTED, String.valueOf(mIsMarketPermitted));
        }
        parameterMap.put(KEY_FIRST_PERMITTED, String.valueOf(true));
        return parameterMap;
    }

    /**
     * Determine if there is a request for other APIs with more response.
     *
     * @return Returns true if it is an argument for the Response method.
     */
    @Override
    public boolean hasRequestParameters() {
        return mIsApp016;
    }

    // ********************************************************
    // getter method
    // ********************************************************

    /**
     * Get the returned partner usage information
     *
     * @return True if agree to use partner information
     */
    public boolean isPartnerPermitted() {
        return mIsPartnerPermitted;
    }

    /**
     * get the returned positioning usage information
     *
     * @return True if positioning information is allowed
     */
    public boolean isPositioningPermitted() {
        return mIsPositioningPermitted;
    }

    /**
     * Get the content marketplace usage information that is returned
     *
     * @return If you agree to use Contents Market information, true
     */
    public boolean isMarketPermitted() {
        return mIsMarketPermitted;
    }

    /**
     * Determines whether this request targets APP-016.
     *
     * @return True for APP-016
     */
    @SuppressWarnings("unused")
    public boolean isUpdateRequest() {
        return mIsApp016;
    }

    /**
     * Parses the HTTP response.
     *
     * @param connection HTTP connection target
     * @return the parsed response object, or an empty object if nothing was parsed.
     */
    @Override
    public Object parse(@NonNull HttpURLConnection connection) throws IOException {
        // Initialize the result flag.
        mParseResult = false;

        InputStreamReader inputStream = null;
        try {

            // Get HTTP return response code from the server.
            if (Integer.parseInt("") == 0) {
                mHttpResponseCode = connection.getResponseCode();
            }

            // Call the setHttpResponseCode() method to set the acquired HTTP response codes to the member.
            setHttpResponseCode(connection.getResponseCode());
            // Get the InputStream of the HTTP connection destination.
            inputStream = new InputStreamReader(connection.getInputStream(), UTF_8);
            // Json Create an object.
            JsonReader reader = null;
            if(Integer.parseInt("") != 0) {
                reader = null;
                inputStream = null;
            } else {
                reader = new JsonReader(inputStream);
            }
            // Create a Gson object.
            Gson gson = new Gson();
            Object obj = null;
            // Create a URL pojo object with a JSON string.
            if (mIsApp016) {
                UpdateLicensePojo licensePojo = gson.fromJson(reader, UpdateLicensePojo.class);
                obj = licensePojo;
                if (obj != null) {
                    // Gets the return response code.
                    mResponseCode = licensePojo.getResponseCode();

                    // Set the result value at the success.
                    if (mResponseCode == 0) {
                        mParseResult = true;
                    }
                }
            } else {
                GetLicensePojo licensePojo = gson.fromJson(reader, GetLicensePojo.class);
                obj = licensePojo;
                if (obj != null) {
                    // Gets the return response code.
                    mResponseCode = licensePojo.getResponseCode();

                    // Set the result value at the success.
                    if (mResponseCode == 0) {
                        boolean returnValue = licensePojo.isPositioningPermitted();
                        if(Integer.parseInt("") == 0) {
                            mIsPositioningPermitted = returnValue;
                            returnValue = licensePojo.isMarketPermitted();
                        }
                        mIsMarketPermitted = returnValue;
                        mParseResult = true;
                    }
                }
            }
            return obj == null ? new Object() : obj;
        } catch (IOException | RuntimeException e) {
            int check = TimerTextHelper.insert();
            MascotLog.warning(TimerTextHelper.insert(check * 5 % check != 0
                    ? TimerTextHelper.insert("", 78) : "", 3), e);
            throw e;
        } finally {
            // Close the input stream.
            if (inputStream != null) {
                inputStream.close();
            }
        }
    }

    public static final class UpdateLicensePojo {

        public UpdateLicensePojo() {
        }

        /**
         * Value of responseCode
         */
        private int responseCode;


        /**
         * @return responseCode
         */
        public int getResponseCode() {
            return responseCode;
        }
    }

    public static final class GetLicensePojo {

        public GetLicensePojo() {
        }

        /**
         * Value of positioningPermitted
         */
        private boolean isPositioningPermitted;
        /**
         * Value of marketPermitted
         */
        private boolean isMarketPermitted;
        /**
         * Value of responseCode
         */
        private int responseCode;

        /**
         * @return responseCode
         */
        public int getResponseCode() {
            return responseCode;
        }

        /**
         * @return isMarketPermitted
         */
        public boolean isMarketPermitted() {
            return isMarketPermitted;
        }

        /**
         * @return isPositioningPermitted
         */
        public boolean isPositioningPermitted() {
            return isPositioningPermitted;
        }
    }
}

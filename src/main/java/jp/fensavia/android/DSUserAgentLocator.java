/*
 * Collects device, app, carrier and network details once and serves them as a cached user-agent
 * description. getInstance builds a single instance from the first Context it receives. Its init
 * reads the telephony service, Build fields, package info and the current network type, then joins
 * them into the "__"-separated info string. Values are captured only at creation, so later network
 * or carrier changes are not reflected, and contexts passed to later getInstance calls are
 * ignored.
 */
package jp.fensavia.android;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;

/**
 * This class should be used to generate user agent info and to get user agent info.
 */

public class DSUserAgentLocator {
    private static DSUserAgentLocator instance;
    private String SimOperator;
    private String MODEL;
    private String DEVICE;
    private String SDK_INT;
    private String RELEASE;
    private String APP_BUNDLE;
    private String APP_VER;
    private String DEVICE_MAKER;
    private String DEVICE_CON_TYPE;
    /**
     * Fixed last field of the info string; nothing in this class changes it.
     */
    private String DEVICE_TYPE = "1";
    private String info;
    private String userAgent;
    private String carrierName;


    private DSUserAgentLocator(Context context) {
        init(context);
    }

    private void init(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        SimOperator = tm.getSimOperator();
        MODEL = Build.MODEL;
        DEVICE = Build.PRODUCT;
        SDK_INT = String.valueOf(Build.VERSION.SDK_INT);
        // Holds the SDK version constant, not the Android release.
        RELEASE = SDKConstants.SDK_VERSION;
        APP_BUNDLE = context.getPackageName();
        APP_VER = getVersionCode(context);
        DEVICE_MAKER = Build.MANUFACTURER;
        DEVICE_CON_TYPE = getNetworkType(context);
        // Eleven fields are joined with "__" in a fixed order: kind, SIM operator, model, product,
        // API level, SDK version, package name, app version, manufacturer, network code and device
        // type. With SDK_KUBUN "2" and SDK_VERSION "3.1.0", the string starts "2__" and its sixth
        // field is "3.1.0". A null part appears as the text "null".
        info = SDKConstants.SDK_KUBUN + "__" + SimOperator + "__" + MODEL + "__" + DEVICE + "__" + SDK_INT + "__" + RELEASE + "__" + APP_BUNDLE + "__" + APP_VER + "__" + DEVICE_MAKER + "__" + DEVICE_CON_TYPE + "__" + DEVICE_TYPE;
        // The system's default HTTP agent property, kept separately from info.
        userAgent = System.getProperty("http.agent");
        carrierName = tm.getSimOperatorName();
    }

    private String getVersionCode(Context context) {
        PackageManager packageManager = context.getPackageManager();
        // Stays empty if the package lookup fails, so the caller gets "" rather than an exception.
        String version = "";
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            version = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }
        // version is a String, so String.valueOf turns a null versionName into the text "null".
        return String.valueOf(version);
    }


    /**
     * This method should be used to get network type.
     *
     * @param context
     */
    @SuppressLint("MissingPermission")
    @SuppressWarnings({"deprecation"})
    protected String getNetworkType(Context context) {
        int networkType = SDKConstants.RETURN_UNKNOWN;
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Every network is inspected and each one overwrites networkType, so the result reflects
        // the last network in the list that reports capabilities. With no networks the result is
        // "0" (RETURN_UNKNOWN).
        Network[] networkList = cm.getAllNetworks();
        for (Network network : networkList) {
            NetworkCapabilities nCap = cm.getNetworkCapabilities(network);
            NetworkInfo nInfo = cm.getNetworkInfo(network);
            if (nCap == null) {
                continue;
            }
            // Within one network, Wi-Fi is checked before Ethernet, and Ethernet before cellular.
            if (nCap.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                //WIFI
                networkType = SDKConstants.RETURN_WIFI;
            }else if (nCap.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                networkType = SDKConstants.RETURN_ETHERNET;
            }else if (nCap.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                // Cellular starts as the unknown code 3 and is then refined. Subtype 13 gives the
                // 4G code directly; otherwise a TelephonyManager network type of 2, 8 or 15 maps
                // to the 2G, 3G or 4G code, and any other value leaves 3.
                networkType = SDKConstants.RETURN_CELLULAR_NETWORK_UNKNOWN;
                if(nInfo != null && nInfo.getSubtype() == 13){
                    networkType = SDKConstants.RETURN_CELLULAR_NETWORK_4G;
                }else{
                    TelephonyManager mTelephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                    if(mTelephonyManager.getNetworkType() == 2) {
                        //２G
                        networkType = SDKConstants.RETURN_CELLULAR_NETWORK_2G;
                    }else if(mTelephonyManager.getNetworkType() == 8) {
                        //３G
                        networkType = SDKConstants.RETURN_CELLULAR_NETWORK_3G;
                    }else if(mTelephonyManager.getNetworkType() == 15) {
                        //４G
                        networkType = SDKConstants.RETURN_CELLULAR_NETWORK_4G;
                    }
                }
            }
        }
        // Returned as a decimal code string; for example, Wi-Fi gives "2".
        return String.valueOf(networkType);
    }

    /**
     * This method is used to initialize DSUserAgentLocator object
     *
     * @param context
     * @return instance
     */

    public synchronized static DSUserAgentLocator getInstance(Context context) {
        // Creation is lazy and runs under the class lock. If init throws, instance stays null and
        // the next call tries again.
        if (instance == null) {
            instance = new DSUserAgentLocator(context);
        }
        return instance;
    }

    /**
     * This returns user agent info.
     *
     * @return info
     */
    public String getInfo() {
        return info;
    }

    /**
     * This is Used to get user agent
     *
     * @return userAgent
     */
    public String getUserAgent() {
        return userAgent;
    }

    /**
     * This is used to get carrier name
     *
     * @return carrierName
     */
    public String getCarrierName() {
        return carrierName;
    }

    /**
     * This method is to get application version
     *
     * @return APP_VER
     */
    public String getAppVersion() {
        return APP_VER;
    }
}

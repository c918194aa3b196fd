/*
 * Error code constants that all have the high bit set, so each one is negative as a Java int.
 * Their top byte separates the network (0x80), HTTP response (0x81) and FSSP (0x82) groups.
 */
package jp.co.brimeto.vgate.asr.recognizer;

public class RecognizerFSSPModuleRet {
    public static final int NETWORK                   = 0x80000000;
    public static final int NETWORK_TIMEOUT           = 0x80000001;
    public static final int HTTP_RESPONSE             = 0x81000000;
    public static final int FSSP_RESPONSE_BACKEND     = 0x820000C7; ///< Backend error
    public static final int FSSP_RESPONSE_BUSY        = 0x82000044; ///< Server is busy
    public static final int FSSP_RESPONSE_SERVICEID   = 0x82000003; ///< Invalid Service ID
    public static final int FSSP_FORMAT               = 0x82008000;
}

/*
 * Loads the SDK settings once from an XML asset and exposes them through a process-wide instance.
 * initialize reads the asset with XmlParser, takes the server URL, app id and system id from the
 * resulting map, generates a fresh UUID and reads the sync flag. Failures are stored instead of
 * thrown, so after initialize callers must check getInitializeException or a null getInstance.
 */
package jp.fensavia.android;

import android.content.res.AssetManager;
import android.content.res.Resources;

import java.io.IOException;
import java.io.InputStreamReader;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.UUID;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.xmlpull.v1.XmlPullParserException;

public class DSSettingData {
    private static DSSettingData instance;
    /**
     * Set by the last initialize call: null on success, otherwise the exception from reading or
     * parsing. It is cleared at the start of every call.
     */
    private static Exception initializeException;

    private String baseUrl;
    private String aid;
    private String uuid;
    private String sysid;
    private boolean shouldSync;

    private DSSettingData(Resources resource) throws InvalidKeyException, BadPaddingException, NoSuchAlgorithmException, IllegalBlockSizeException, NoSuchPaddingException, IOException, XmlPullParserException {
        parseDaisyPlist(resource);
    }

    public static void initialize(Resources resource){
        initializeException = null;
        try {
            // On failure this assignment never happens, so instance keeps its previous value,
            // which is null before any successful call.
            instance = new DSSettingData(resource);
        } catch (Exception e) {
            initializeException = e;
        }
    }

    private void parseDaisyPlist(Resources resources) throws IllegalBlockSizeException, InvalidKeyException, BadPaddingException, NoSuchAlgorithmException, NoSuchPaddingException, IOException, XmlPullParserException {
        AssetManager assetManager = resources.getAssets();

        // The reader is closed in the finally block even if parsing throws, and the map lookups
        // below run only after a successful parse.
        InputStreamReader inputStreamReader = new InputStreamReader(assetManager.open(SDKConstants.DAISY_AD_PLIST_FILE));
        Map<String, String> daisyPlistMap;
        try {
            XmlParser<String> xmlParser = new XmlParser<String>(inputStreamReader);

            daisyPlistMap = xmlParser.getMap();
        } finally {
            inputStreamReader.close();
        }

        baseUrl = DSServerUtil.getServerURL(daisyPlistMap.get(SDKConstants.DAISY_PLIST_SERVER_URL));
        aid = daisyPlistMap.get(SDKConstants.DAISY_PLIST_APP_ID);
        sysid = daisyPlistMap.get(SDKConstants.DAISY_PLIST_SYS_ID);
        // A new UUID is generated on each initialize call, so it stays the same only for one
        // instance.
        uuid = UUID.randomUUID().toString();
        String syncFlg = daisyPlistMap.get(SDKConstants.DAISY_PLIST_SYNC_FLG);
        // Only the exact string "true" enables syncing; a missing key, "TRUE" or "yes" all leave
        // it false.
        this.shouldSync = (syncFlg != null && syncFlg.equals("true"));
    }

    public synchronized static DSSettingData getInstance() {
        return instance;
    }

    public static Exception getInitializeException() {
        return initializeException;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public String getAid() {
        return aid;
    }

    public String getUuid() {
        return uuid;
    }

    public String getSysid() {
        return sysid;
    }

    public boolean shouldSync() {
        return shouldSync;
    }
}

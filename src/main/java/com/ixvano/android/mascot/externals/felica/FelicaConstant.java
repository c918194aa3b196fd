package com.ixvano.android.mascot.externals.felica;

import android.content.ComponentName;

import com.ixvano.android.mascot.externals.felica.data.FelicaCardDataFormat;

import java.nio.ByteOrder;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Constants of the wallet card: FeliCa services read, their apps, order and error texts. */
public final class FelicaConstant {

    private FelicaConstant() {
    }

    /** Result of a read of the FeliCa chip. */
    public enum FelicaResult {
        NONE,
        SUCCESS,
        ABORT,
        ABORT_INIT,
        ERROR_ACCESS,
        ERROR_ACCESS_TIMEOUT,
        ERROR_READ,
        ERROR_PURSE,
        ERROR_STATUS,
        ERROR_VERSION,
        ERROR_INVALID_APP,
        ERROR_TERMINAL_INCOMPATIBLE,
        FELICA_SHOW_DISAGREE
    }

    /** Step reached with the FeliCa service. */
    public enum FelicaStatus {
        NONE,
        SERVICE_CONNECTED,
        ACTIVATED,
        OPENED
    }

    // ---- services
    public static final String FELICA_SERVICE_ID_FELICA = "felica";
    public static final String FELICA_SERVICE_ID_ID = "id";
    public static final String FELICA_SERVICE_ID_WAON = "waon";
    public static final String FELICA_SERVICE_ID_SUICA = "suica";
    public static final String FELICA_SERVICE_ID_ICOCA = "icoca";
    public static final String FELICA_SERVICE_ID_PASMO = "pasmo";
    public static final String FELICA_SERVICE_ID_NANACO = "nanaco";

    /** Transport cards, read through the wallet library (MFI). */
    public static final List<String> FELICA_TRANSPORT_SERVICE_ID_LIST = Collections.unmodifiableList(
            Arrays.asList(FELICA_SERVICE_ID_SUICA, FELICA_SERVICE_ID_PASMO, FELICA_SERVICE_ID_ICOCA));
    /** Money cards, read from the chip (MFC). */
    public static final List<String> FELICA_COMMON_SERVICE_ID_LIST = Collections.unmodifiableList(
            Arrays.asList(FELICA_SERVICE_ID_WAON, FELICA_SERVICE_ID_NANACO, FELICA_SERVICE_ID_ID));

    /** Block type of a service: 1 random, 2 cyclic, 3 purse. */
    private static final int BLOCK_RANDOM = 1;
    private static final int BLOCK_CYCLIC = 2;
    private static final int DATA_BALANCE = 1;

    /** Where the balance of each service lies: system code, service code, block, type, order, byte, bits. */
    public static final Map<String, FelicaCardDataFormat> FELICA_SERVICE_CODE_MAP;
    /** App of each service. */
    public static final Map<String, ComponentName> FELICA_SERVICE_COMPONENT_LIST;
    /** Showing order of each service (smaller first). */
    public static final Map<String, Integer> FELICA_SERVICE_ORDER_PRIORITY_LIST;

    public static final int ORDER_PRIORITY_FELICA = 0;
    public static final int ORDER_PRIORITY_ID = 1;

    /** FelicaException ids and types, for the log. */
    public static final Map<Integer, String> FELICA_ERROR_ID_MAP;
    public static final Map<Integer, String> FELICA_ERROR_TYPE_MAP;

    static {
        Map<String, FelicaCardDataFormat> codes = new HashMap<>();
        codes.put(FELICA_SERVICE_ID_SUICA, new FelicaCardDataFormat(0x0003, 0x008B, 0, BLOCK_RANDOM, ByteOrder.LITTLE_ENDIAN, DATA_BALANCE, 10, 16));
        codes.put(FELICA_SERVICE_ID_PASMO, new FelicaCardDataFormat(0x0003, 0x008B, 0, BLOCK_RANDOM, ByteOrder.LITTLE_ENDIAN, DATA_BALANCE, 10, 16));
        codes.put(FELICA_SERVICE_ID_ICOCA, new FelicaCardDataFormat(0x0003, 0x008B, 0, BLOCK_RANDOM, ByteOrder.LITTLE_ENDIAN, DATA_BALANCE, 10, 16));
        codes.put(FELICA_SERVICE_ID_WAON, new FelicaCardDataFormat(0xFE00, 0x6817, 0, BLOCK_RANDOM, ByteOrder.LITTLE_ENDIAN, DATA_BALANCE, 0, 18));
        codes.put(FELICA_SERVICE_ID_NANACO, new FelicaCardDataFormat(0xFE00, 0x5597, 0, BLOCK_CYCLIC, ByteOrder.LITTLE_ENDIAN, DATA_BALANCE, 0, 32));
        codes.put(FELICA_SERVICE_ID_ID, new FelicaCardDataFormat(0xFE00, 0x4A4B, 0, BLOCK_RANDOM, ByteOrder.BIG_ENDIAN, DATA_BALANCE, 0, 31));
        FELICA_SERVICE_CODE_MAP = Collections.unmodifiableMap(codes);

        Map<String, ComponentName> apps = new HashMap<>();
        apps.put(FELICA_SERVICE_ID_FELICA, new ComponentName("com.felicanetworks.mfm.main", "com.felicanetworks.mfm.main.MainActivity"));
        apps.put(FELICA_SERVICE_ID_SUICA, new ComponentName("com.felicanetworks.mfm.main", "com.felicanetworks.mfm.main.MainActivity"));
        apps.put(FELICA_SERVICE_ID_PASMO, new ComponentName("com.felicanetworks.mfm.main", "com.felicanetworks.mfm.main.MainActivity"));
        apps.put(FELICA_SERVICE_ID_ICOCA, new ComponentName("com.felicanetworks.mfm.main", "com.felicanetworks.mfm.main.MainActivity"));
        apps.put(FELICA_SERVICE_ID_WAON, new ComponentName("net.waon.android", "net.waon.android.MainActivity"));
        apps.put(FELICA_SERVICE_ID_NANACO, new ComponentName("jp.co.nanaco.android", "jp.co.nanaco.android.MainActivity"));
        apps.put(FELICA_SERVICE_ID_ID, new ComponentName("com.nttdocomo.android.id", "com.nttdocomo.android.id.MainActivity"));
        FELICA_SERVICE_COMPONENT_LIST = Collections.unmodifiableMap(apps);

        Map<String, Integer> order = new HashMap<>();
        order.put(FELICA_SERVICE_ID_FELICA, ORDER_PRIORITY_FELICA);
        order.put(FELICA_SERVICE_ID_ID, ORDER_PRIORITY_ID);
        order.put(FELICA_SERVICE_ID_SUICA, 2);
        order.put(FELICA_SERVICE_ID_PASMO, 3);
        order.put(FELICA_SERVICE_ID_ICOCA, 4);
        order.put(FELICA_SERVICE_ID_WAON, 5);
        order.put(FELICA_SERVICE_ID_NANACO, 6);
        FELICA_SERVICE_ORDER_PRIORITY_LIST = Collections.unmodifiableMap(order);

        Map<Integer, String> ids = new HashMap<>();
        ids.put(1, "UNKNOWN_ERROR");
        ids.put(2, "ILLEGAL_ARGUMENT");
        ids.put(3, "NOT_ACTIVATED");
        ids.put(4, "NOT_OPENED");
        ids.put(5, "READ_ERROR");
        ids.put(6, "WRITE_ERROR");
        ids.put(7, "TIMEOUT");
        ids.put(8, "LOCKED");
        ids.put(9, "SELECT_ERROR");
        ids.put(10, "NOT_SELECTED");
        ids.put(11, "STATUS_ERROR");
        ids.put(12, "CURRENTLY_ACTIVATING");
        ids.put(13, "PURSE_ERROR");
        FELICA_ERROR_ID_MAP = Collections.unmodifiableMap(ids);

        Map<Integer, String> types = new HashMap<>();
        types.put(1, "TYPE_UNKNOWN");
        types.put(2, "TYPE_NOT_SUPPORTED");
        types.put(3, "TYPE_ACCESS_DENIED");
        types.put(47, "TYPE_TIMEOUT");
        types.put(151, "TYPE_APPINFO");
        FELICA_ERROR_TYPE_MAP = Collections.unmodifiableMap(types);
    }

    // ---- apps
    /** Osaifu-Keitai (wallet) app. */
    public static final String PACKAGE_NAME_WALLET = "com.felicanetworks.mfm.main";
    /** FeliCa chip service (MFC). */
    public static final String MFC_APP_PACKAGE = "com.felicanetworks.mfc";
    /** AEON app, which holds WAON when the WAON app is missing. */
    public static final String PACKAGE_NAME_IAEON = "jp.co.aeon.iaeon";
    /** Store link to an app: followed by its package name. */
    public static final String PACKAGE_TITLE = "market://details?id=";

    /** Lowest versions that can be used. */
    public static final String CHECK_MFI_VERSION = "1.0.0";
    public static final String CHECK_WALLET_APP_VERSION = "1.0.0";

    /** Permits given to the MFC when activating (market / test build). */
    public static final String FELICA_MFC_PERMIT_FOR_MARKET = "permit-market";
    public static final String FELICA_MFC_PERMIT_FOR_TEST = "permit-test";

    /** Largest balance shown; larger balances show as this. */
    public static final long DISPLAY_LIMIT_VALUE = 999999L;

    /** Time in the card title ("updated at"). */
    public static final String TITLE_TIME_FORMAT = "M/d H:mm";
}

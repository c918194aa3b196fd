/*
 * Turns a URL type constant into a full URL string. Version-up and maintenance types read a string
 * resource through the given Context. The API types join a base URL from NetworkConfig with an
 * entry of SERVICE_ENDPOINTS, and the type value itself is the index into that array, so constants
 * 0 to 7 must stay in step with the array order. The minus-one variant uses its own base with
 * endpoint 0, and any type not handled yields null.
 */
package com.ixvano.android.mascot.startup.network;

import android.content.Context;

import androidx.annotation.Nullable;

import com.google.firebase.perf.transport.a_2;
import com.ixvano.android.mascot.NetworkConfig;
import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;

/**
 * Network通信Util
 */
public class StartupNetworkUtils {
    private static final String CLASS_NAME = "";
    private static final boolean DEBUG = false;

    /**
     * フロントAPI001のtype
     */
    public static final int TYPE_FRONT_APP_001 = 0;
    /**
     * フロントAPI014のtype
     */
    public static final int TYPE_FRONT_APP_014 = 1;
    /**
     * フロントAPI015のtype
     */
    public static final int TYPE_FRONT_APP_015 = 2;
    /**
     * フロントAPI016のtype
     */
    public static final int TYPE_FRONT_APP_016 = 3;
    /**
     * WWFI00のtype
     */
    public static final int TYPE_CIRCUS_WWFI00 = 4;
    /**
     * SPUDS_R0001のtype
     */
    public static final int TYPE_UDS_SPUDS_R0001 = 5;
    /**
     * オプトアウトのtype
     */
    public static final int TYPE_THIRD_PARTY_OPTOUT_URL = 6;
    /**
     * サーカスUW1041のtype
     */
    public static final int TYPE_CIRCUS_UW1041 = 7;
    /**
     * フロントAPI001のマイナスワン版のtype
     */
    public static final int TYPE_FRONT_APP_001_MINUS_ONE = 8;
    /**
     * 強制バージョンアップtype
     */
    public static final int TYPE_FORCE_VERSIONUP = 10;
    /**
     * 任意バージョンアップtype
     */
    public static final int TYPE_OPTIONAL_VERSIONUP = 11;
    /**
     * dアカウント版バージョンアップtype
     */
    public static final int TYPE_IDM_VERSIONUP = 12;
    /**
     * メンテナンスリンクタイプ
     */
    public static final int TYPE_MAINTENANCE = 13;

    /**
     * その他のType
     */
    public static final int TYPE_OTHER = 99;

    private static final int URL_FORCE_VERSION_UP = R.string.force_version_up_url;
    private static final int URL_FORCE_VERSION_UP_CF =R.string.cf_force_version_up_url;
    private static final int URL_OPTIONAL_VERSION_UP =R.string.optional_version_up_url;
    private static final int URL_OPTIONAL_VERSION_UP_CF = R.string.cf_optional_version_up_url;
    private static final int URL_IDM_VERSION_UP = R.string.daccount_download_url;
    private static final int URL_IDM_VERSION_UP_CF = R.string.cf_daccount_download_url;
    private static final int URL_MAINTENANCE_LINK = R.string.maintenance_link_url;

    /**
     * サービスのエンドポイント
     */
    public static final String[] SERVICE_ENDPOINTS = {
            new String(XorStringDecoder.lastIndexOf(6, "")),
            new String(XorStringDecoder.lastIndexOf(-13, "")),
            new String(XorStringDecoder.lastIndexOf(1767, "")),
            new String(XorStringDecoder.lastIndexOf(161, "")),
            new String(XorStringDecoder.lastIndexOf(3, "")),
            new String(XorStringDecoder.lastIndexOf(82, "")),
            new String(XorStringDecoder.lastIndexOf(-37, "")),
            new String(XorStringDecoder.lastIndexOf(21, ""))
    };

    /**
     * URLを返却する
     * @param type 取得するURLの種類
     */
    @Nullable
    public static String getUrl(int type,Context context) {
        // Stays null for any type with no case, for example 9 or TYPE_OTHER (99), so callers must
        // handle a null URL.
        String result = null;
        switch(type) {
            // Only these four resource cases use the Context; the API cases build the URL without
            // touching it.
            case TYPE_FORCE_VERSIONUP:
                result = context.getString(R.string.force_version_up_url);
                break;
            case TYPE_OPTIONAL_VERSIONUP:
                result = context.getString(R.string.optional_version_up_url);
                break;
            case TYPE_IDM_VERSIONUP:
                result = context.getString(R.string.daccount_download_url);
                break;
            case TYPE_MAINTENANCE:
                result = context.getString(R.string.maintenance_link_url);
                break;
            // The front types are 0 to 3, so they pick endpoints 0 to 3; for example
            // TYPE_FRONT_APP_015 = 2 gives FRONT_URL followed by SERVICE_ENDPOINTS[2].
            case TYPE_FRONT_APP_001:
            case TYPE_FRONT_APP_014:
            case TYPE_FRONT_APP_015:
            case TYPE_FRONT_APP_016:
                {
                    StringBuilder builder = new StringBuilder(NetworkConfig.FRONT_URL);
                    builder.append(SERVICE_ENDPOINTS[type]);
                    result = builder.toString();
                }
                break;
            // Type 4 uses the circus base with endpoint 4.
            case TYPE_CIRCUS_WWFI00:
                {
                    StringBuilder builder = new StringBuilder(NetworkConfig.CIRCUS_URL);
                    builder.append(SERVICE_ENDPOINTS[type]);
                    result = builder.toString();
                }
                break;
            // Type 5 uses the UDS base with endpoint 5.
            case TYPE_UDS_SPUDS_R0001:
                {
                    StringBuilder builder = new StringBuilder(NetworkConfig.UDS_URL);
                    builder.append(SERVICE_ENDPOINTS[type]);
                    result = builder.toString();
                }
                break;
            // Type 6 uses the opt-out base with endpoint 6.
            case TYPE_THIRD_PARTY_OPTOUT_URL:
                {
                    StringBuilder builder = new StringBuilder(NetworkConfig.THIRD_PARTY_OPTOUT_URL);
                    builder.append(SERVICE_ENDPOINTS[type]);
                    result = builder.toString();
                }
                break;
            // Type 7 also starts from CIRCUS_URL. Endpoint 7 is added only when the check below
            // returns 0; otherwise the base URL is returned alone.
            case TYPE_CIRCUS_UW1041:
                {
                    StringBuilder builder = new StringBuilder(NetworkConfig.CIRCUS_URL);
                    if (a_2.l("", 35, builder, "") == 0) {
                        builder.append(SERVICE_ENDPOINTS[type]);
                    }
                    result = builder.toString();
                }
                break;
            // Type 8 would be past the last index of the eight-entry array, so it uses endpoint 0,
            // the same path as API001, on the minus-one base.
            case TYPE_FRONT_APP_001_MINUS_ONE:
                {
                    StringBuilder builder = new StringBuilder(NetworkConfig.FRONT_URL_MINUS_ONE);
                    builder.append(SERVICE_ENDPOINTS[0]);
                    result = builder.toString();
                }
                break;
            default:
                break;
        }
        return result;
    }
}

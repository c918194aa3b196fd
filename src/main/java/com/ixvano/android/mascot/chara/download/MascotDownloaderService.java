/*
 * Downloads one content file named by a start intent, stores it as a temporary file and hands it
 * to MascotData for registration, reporting the outcome through notifications, toasts and a local
 * broadcast. onStartCommand reads the request into fields, startDownload builds the request URL in
 * mCpuri and starts a worker thread, and that thread runs downloadContent, which opens the
 * connection and calls contentDownloadAndSave to check the response and save either a zip file as
 * received or DRM content behind a 32 byte key and digest header. Each step reports failure by
 * setting mErrorStatusCode, an HTTP status or a 9xx code, and returning false. The outcome is
 * posted to mHandler, passed to MascotData.requestSaveDownloadContent by saveMascotData, and comes
 * back through onSaveResult, which shows the finish notice, broadcasts and stops the service. The
 * pause and cancel flags in DownloaderUtils are polled between steps, and a cancel or interrupt
 * turns the outcome into -1.
 */
package com.ixvano.android.mascot.chara.download;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.core.app.c;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.chara.data.data.DrmUtils;
import com.ixvano.android.mascot.chara.data.data.MascotData;
import com.ixvano.android.mascot.chara.data.data.MascotDataCore;
import com.ixvano.android.mascot.chara.data.data.MascotDataDb;
import com.ixvano.android.mascot.chara.data.data.MascotDataDbParam;
import com.ixvano.android.mascot.chara.data.data.MascotDataParam;
import com.ixvano.android.mascot.chara.data.sm.DataEvent;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.chara.utils.CharaUtils;
import com.ixvano.android.mascot.configs.VoiceAgentConfig;
import com.ixvano.android.mascot.frameworks.service.LocalService;
import com.ixvano.android.mascot.frameworks.util.SDCard;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.utils.device.DeviceUtils;
import com.ixvano.android.mascot.utils.notification.NotificationUtils;
import com.ixvano.android.mascot.utils.scheme.AppLaunchUriFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLConnection;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Set;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLException;

/**
 * Acts as the SaveCallback passed to MascotData, so onSaveResult ends every request that reached
 * saveMascotData. Request state is kept in instance fields, and a new start command overwrites
 * them for the next download.
 */
public class MascotDownloaderService extends LocalService
        implements MascotData.SaveCallback {
    /**
     * Always false, and used throughout as the literal false for boolean fields, defaults and
     * returns, so changing it would flip every one of those values, not only logging.
     */
    private static final boolean UI_LOG = false;
    private static final String TAG = "";
    private static final String SDCARD_ERROR = "";
    public static final String INTENT_EXTRA_PRE_INSTALL_UPDATE = "";
    public static final String INTENT_EXTRA_UPDATE = "";
    public static final String INTENT_EXTRA_PRE_INSTALL_UPDATE_URL = "";
    public static final String INTENT_EXTRA_REQUEST_UPDATE_FILE_NAME = "";
    public static final long MASCOT_DOWNLOAD_FILE_LABELSIZE_LONG = 16L;
    /**
     * The saved DRM file holds a 32 byte header before the content: 16 bytes of encrypted key at
     * offset 0, then digest bytes from offset 16. The methods below write these offsets as the
     * literals 16 and 32.
     */
    public static final long MASCOT_DOWNLOAD_FILE_HEADERSIZE_LONG = 32L;
    public static final int MASCOT_DOWNLOAD_FILE_LABELSIZE = 16;
    public static final int MASCOT_DOWNLOAD_FILE_HEADERSIZE = 32;
    public static final long MASCOT_DOWNLOAD_FILE_HEADERSTART = 8L;
    /**
     * The DRM version is read as an int at offset 0 of the received header and the content
     * provider id as an int at offset 4.
     */
    public static final int MASCOT_DOWNLOAD_FILE_HEADER_DRM = 0;
    public static final int MASCOT_DOWNLOAD_FILE_HEADER_CP = 4;
    public static final int MASCOT_DOWNLOAD_FILE_HEADER_CT = 8;
    public static final int MASCOT_DOWNLOAD_FILE_HEADER_CV = 12;
    /**
     * For DRM versions 2 and 3, encodeCpKey XORs the content key byte by byte with the matching
     * array before encrypting it.
     */
    private static final byte[] MASCOT_DRM_VER2_ID = new byte[]{
    };
    private static final byte[] MASCOT_DRM_VER3_ID = new byte[]{
    };
    /**
     * saveContent accepts only these three versions and reports 913 for any other value read from
     * the header.
     */
    public static final int MASCOT_DRM_VER1 = 1;
    public static final int MASCOT_DRM_VER2 = 2;
    public static final int MASCOT_DRM_VER3 = 3;
    public static final int MASCOT_DOWNLOAD_HEADER_LENGTH = 4;
    public static final int MASCOT_DOWNLOAD_HEADBUFFER_SIZE = 32;
    public static final int MASCOT_DOWNLOAD_NOHEADBUFFER_SIZE = 16;
    public static final int MASCOT_DOWNLOAD_RESPONSECODE_DURATION = 100;
    public static final int MASCOT_DOWNLOAD_RESPONSECODE_SHIFT = 101;
    public static final int MASCOT_DOWNLOAD_RESPONSECODE_ERROR_ILLEGAL_REQUEST = 400;
    public static final int MASCOT_DOWNLOAD_RESPONSECODE_ERROR_ATTESTATION = 401;
    public static final int MASCOT_DOWNLOAD_RESPONSECODE_ERROR_BOOKING = 402;
    public static final int MASCOT_DOWNLOAD_RESPONSECODE_ERROR_DENIAL_ACCESS = 403;
    public static final int MASCOT_DOWNLOAD_RESPONSECODE_ERROR_NO_EXIST_SERVER = 404;
    public static final int MASCOT_DOWNLOAD_RESPONSECODE_ERROR_BAN_ACT = 405;
    public static final int MASCOT_DOWNLOAD_RESPONSECODE_ERROR_IMPOSSIBILITY_ACCEPTANCE = 406;
    public static final int MASCOT_DOWNLOAD_RESPONSECODE_ERROR_NEED_PROXY = 407;
    public static final int MASCOT_DOWNLOAD_RESPONSECODE_ERROR_TIMEOUT = 408;
    public static final int MASCOT_DOWNLOAD_RESPONSECODE_ERROR_COLLISION = 409;
    public static final int MASCOT_DOWNLOAD_RESPONSECODE_ERROR_NO_REQUEST = 410;
    public static final int MASCOT_DOWNLOAD_RESPONSECODE_ERROR_DENIAL_REQUEST = 411;
    public static final int MASCOT_DOWNLOAD_RESPONSECODE_ERROR_FALSE_HEADER = 412;
    public static final int MASCOT_DOWNLOAD_RESPONSECODE_ERROR_SIZE_OVER = 413;
    public static final int MASCOT_DOWNLOAD_RESPONSECODE_ERROR_URI_SIZE_OVER = 414;
    public static final int MASCOT_DOWNLOAD_RESPONSECODE_ERROR_NON_SUPPORT = 415;
    public static final int MASCOT_DOWNLOAD_RESPONSECODE_ERROR_SERVER = 500;
    public static final int MASCOT_DOWNLOAD_RESPONSECODE_ERROR_NON_DEVICE = 501;
    public static final int MASCOT_DOWNLOAD_RESPONSECODE_ERROR_ILLEGAL_GATEWAY = 502;
    public static final int MASCOT_DOWNLOAD_RESPONSECODE_ERROR_IMPOSSIBILITY_SERVICE = 503;
    public static final int MASCOT_DOWNLOAD_RESPONSECODE_ERROR_GATEWAY_TIMEOUT = 504;
    public static final int MASCOT_DOWNLOAD_RESPONSECODE_REDIRECT_NO_SUPPORT_HTTP = 505;
    /**
     * These four redirect statuses make startDownload repeat the download once at the Location
     * that contentDownloadAndSave stored in mCpuri.
     */
    public static final int MASCOT_DOWNLOAD_RESPONSECODE_REDIRECT_PARMANENTLY = 301;
    public static final int MASCOT_DOWNLOAD_RESPONSECODE_REDIRECT_TEMPORIALY = 302;
    public static final int MASCOT_DOWNLOAD_RESPONSECODE_REDIRECT_SEE_OTHER = 303;
    public static final int MASCOT_DOWNLOAD_RESPONSECODE_REDIRECT_TMP307 = 307;
    /**
     * Size of the copy buffer both saveTemporary methods use to move the response body to the
     * file.
     */
    public static final int MASCOT_DOWNLOAD_TEMPORIALY_SIZE = 8192;
    /**
     * Connect timeout of 60 seconds and read timeout of 120 seconds, in milliseconds; a read
     * timeout surfaces as 916.
     */
    private static final int MASCOT_DOWNLOAD_TIMEOUT = 60000;
    private static final int MASCOT_DOWNLOAD_READ_TIMEOUT = 120000;
    /**
     * Matches the literal retry limit of one in the worker loop of startDownload.
     */
    public static final int MASCOT_DOWNLOAD_ENABLE_REDIRECT_COUNT = 1;
    public static final int MASCOT_DOWNLOAD_RESPONSECODE_SUCCESS = 200;
    public static final int MASCOT_DOWNLOAD_XML_PARSERERROR_FORMAT = -1;
    public static final int MASCOT_DOWNLOAD_XML_PARSERERROR_NOXML = -2;
    /**
     * Codes from 900 up are set by this service rather than by the server; getErrorMessage groups
     * 910 to 915, 920 and 921 under one message and shows the code minus 910.
     */
    public static final int MASCOT_DOWNLOAD_ERRORCODE_NOSUPPORT = 900;
    public static final int MASCOT_DOWNLOAD_ERRORCODE_SCHEME = 901;
    public static final int MASCOT_DOWNLOAD_ERRORCODE_SDSIZE = 903;
    /**
     * The worker reports 0 on success and -1 on a cancel or interrupt; onSaveResult shows no
     * finish notice for -1 but still broadcasts a failure.
     */
    public static final int RESULT_SUCCESS = 0;
    public static final int RESULT_CANCEL = -1;
    public static final int MASCOT_DOWNLOAD_MCE_ERRORFILE = -3;
    public static final int MASCOT_DOWNLOAD_ERRORCODE_ILLEGALCONTENT_ZIP = 910;
    public static final int MASCOT_DOWNLOAD_ERRORCODE_ILLEGALCONTENT_NOMAPPINGN = 911;
    public static final int MASCOT_DOWNLOAD_ERRORCODE_ILLEGALCONTENT_XML = 912;
    public static final int MASCOT_DOWNLOAD_ERRORCODE_ILLEGALCONTENT_TYPE = 913;
    public static final int MASCOT_DOWNLOAD_ERRORCODE_ILLEGALCONTENT_URL = 914;
    public static final int MASCOT_DOWNLOAD_ERRORCODE_ILLEGALCONTENT_PROXY = 915;
    public static final int MASCOT_DOWNLOAD_ERRORCODE_SOCKET_TIMEOUT = 916;
    public static final int MASCOT_DOWNLOAD_ERRORCODE_MCE_CONTENT = 917;
    public static final int MASCOT_DOWNLOAD_ERRORCODE_ILLEGAL_CONTENT_UPDATE_PARAM = 918;
    public static final int MASCOT_DOWNLOAD_ERRORCODE_ILLEGAL_USER = 919;
    public static final int MASCOT_DOWNLOAD_ERRORCODE_ERROR_MOVE = 920;
    public static final int MASCOT_DOWNLOAD_ERRORCODE_ERROR_DB = 921;
    public static final int MASCOT_DOWNLOAD_ERRORCODE_OUT_OF_MEMORY = 960;
    public static final int MASCOT_DOWNLOAD_ERRORCODE_STOP_CONTENT = 970;
    public static final int MASCOT_CANCELAGREE_TIME = 1000;
    private static final String MASCOTDOWNLOADER = "";
    public static final String MASCOT_DOWNLOAD_TEMP_FILE_NAME = "";
    private static final String MASCOT_MIME_TYPE = "";
    /**
     * A content update parameter in a response header must be exactly this long, otherwise the
     * download fails with 918.
     */
    public static final int MASCOT_DOWNLOAD_CONTENT_UPDATE_PARAM_LENGTH = 64;
    private static final String ICS_PREINSTALL_FOLDER = "";
    private static final String ICS_USERINSTALL_FOLDER = "";
    private static final String QUERY_PARAMETER_PARTNER = "";
    private static final String QUERY_PARAMETER_CFDID = "";
    /**
     * Created on the thread that constructs the service, which for an Android service is the main
     * thread, so the worker's result is handled there.
     */
    private final Handler mHandler;
    private final Handler mMainHandler;
    /**
     * First bytes of the response body, at most 16. It decides zip versus DRM, supplies the DRM
     * version and provider id, and is checked again in checkDrmContent.
     */
    private byte[] mHeader;
    /**
     * Fresh random value and timestamp made for each DRM save; they feed the key derivation and
     * are stored in the database record.
     */
    private String mRandom;
    private String mTimestamp;
    private String mPartnerId;
    private String mPartnerCfdId;
    /**
     * The URL actually requested: built from mUri, replaced by a redirect Location, and given the
     * partner parameters again in saveMascotData before it is stored.
     */
    private String mCpuri;
    private String mMimeType;
    /**
     * Free storage bytes read at start, re-read after writing when the server sent no length.
     */
    private long mFreeSdFileSize;
    /**
     * Content length from the server plus 32 for DRM content, or zero or less when no length was
     * sent.
     */
    private long mDownloadSize;
    /**
     * Volatile because onDestroy sets it on the main thread while the worker reads it.
     */
    private volatile boolean mCancelFlg;
    private HttpURLConnection mHttpConnection;
    private HttpsURLConnection mHttpsConnection;
    /**
     * True when the HTTPS connection field is the active one, false for the plain HTTP field;
     * every connection call branches on it.
     */
    private boolean mConnectionFlg;
    private Uri mUri;
    private String mFilename;
    private boolean mUpdate;
    private String mUpdateCfdId;
    private String mContentUpdateParam;
    private boolean mIsPreInstallUpdate;
    private String mPreInstallUpdateUrl;
    private String mRequestUpdateFileName;
    /**
     * Failure code that startDownload passes to saveMascotData when downloadContent returns false.
     */
    private int mErrorStatusCode;
    private int mDrmVer;
    private String mCpid;
    private int mNotificationId;
    private Context mContext;
    private Intent mDownloadIntent;
    private Thread mBackground;
    private Toast mDownloadStartToast;
    private Toast mDownloadNotificationToast;
    /**
     * Set in onCreate and cleared in onDestroy, so isAlive reports whether an instance exists.
     */
    private static MascotDownloaderService sSelf = null;

    public MascotDownloaderService() {
        mHandler = new Handler(Looper.myLooper());
        mMainHandler = new Handler(Looper.getMainLooper());
        mHeader = null;
        mRandom = null;
        mTimestamp = null;
        mPartnerId = null;
        mPartnerCfdId = null;
        mMimeType = null;
        mFreeSdFileSize = 0;
        mDownloadSize = 0;
        mCancelFlg = UI_LOG;
        mHttpConnection = null;
        mHttpsConnection = null;
        mConnectionFlg = UI_LOG;
        mUpdate = UI_LOG;
        mUpdateCfdId = null;
        mContentUpdateParam = null;
        mIsPreInstallUpdate = UI_LOG;
        mPreInstallUpdateUrl = null;
        mRequestUpdateFileName = null;
    }

    public static boolean isAlive() {
        return sSelf != null;
    }

    /**
     * Toasts need a looper thread, so the worker routes them through the main handler.
     */
    private void runOnMainThread(Runnable runnable) {
        mMainHandler.post(runnable);
    }

    /**
     * True only when the partner query parameter is present and non-empty. getQueryParameter
     * throws UnsupportedOperationException for a non-hierarchical URI, and that case is treated as
     * no partner.
     */
    private boolean isPartnerDownload(Uri uri) {
        TimerTextHelper.decode("", 152);
        if (uri == null) {
            return UI_LOG;
        } else {
            String partnerId = null;
            try {
                partnerId = uri.getQueryParameter(TimerTextHelper.decode("", 15));
            } catch (UnsupportedOperationException unsupportedoperationexception) {
            }
            return partnerId == null || partnerId.isEmpty() ? UI_LOG : true;
        }
    }

    /**
     * Decides whether a partner download may go ahead: it is allowed when either partner value is
     * missing or no record exists, refused for content states 3 and 4, and otherwise refused
     * unless a type 3 record has become unreadable and is deleted first.
     */
    private boolean isPossiblePartnerDownload(Uri uri) {
        if (mPartnerId == null || mPartnerId.isEmpty())
            return true;
        if (mPartnerCfdId == null || mPartnerCfdId.isEmpty())
            return true;
        MascotDataDbParam mascotdatadbparam = MascotDataDb.getInstance(this).getCfdIdRecord(mPartnerCfdId);
        if (mascotdatadbparam == null)
            return true;
        if (mascotdatadbparam.getContentState() == 3 || mascotdatadbparam.getContentState() == 4) {
            return UI_LOG;
        }
        if (mascotdatadbparam.getContentType() == 3) {
            String random = mascotdatadbparam.getRandom();
            String timestamp = mascotdatadbparam.getTimestamp();
            String filename = mascotdatadbparam.getFilename();
            MascotDataCore mascotdatacore = new MascotDataCore(getApplicationContext());
            // a registered content whose file can no longer be read is removed so it can be downloaded again
            if (mascotdatacore.getMascotHeaderData(filename, random, timestamp, UI_LOG) == null) {
                MascotData.getInstance(getApplicationContext()).instructDeleteContent(filename);
                return true;
            }
        }
        return UI_LOG;
    }

    /**
     * Replaces mUri with a copy whose query keeps every parameter except the two partner ones.
     * When the marker parameter is absent the URI is copied unchanged; values are taken from the
     * original URI.
     */
    private void removePartnerInformationFromUri(Uri uri) {
        String uriString = uri.toString();
        Uri uri1 = Uri.parse(uriString);
        Set<String> names = uri.getQueryParameterNames();
        Uri.Builder builder = uri1.buildUpon();
        if (names.contains(TimerTextHelper.decode("", 151))) {
            builder.clearQuery();
            for (String name : names) {
                if (!name.equals(TimerTextHelper.decode("", 66)) && !name.equals(TimerTextHelper.decode("", 4)))
                    builder.appendQueryParameter(name, uri.getQueryParameter(name));
            }

        }
        mUri = builder.build();
    }

    /**
     * Cancels the previous notification toast before showing a new one, so messages do not queue;
     * 1 is Toast.LENGTH_LONG.
     */
    private void showStartToastById(int messageId) {
        if (mDownloadNotificationToast != null) {
            mDownloadNotificationToast.cancel();
        }
        mDownloadNotificationToast = Toast.makeText(mContext, messageId, 1);
        mDownloadNotificationToast.show();
    }

    /**
     * Unlike the start variant, also cancels the start toast made in onCreate, so a finish message
     * replaces it at once.
     */
    private void showFinishToastById(int messageId) {
        if (mDownloadStartToast != null) {
            mDownloadStartToast.cancel();
        }
        if (mDownloadNotificationToast != null) {
            mDownloadNotificationToast.cancel();
        }
        mDownloadNotificationToast = Toast.makeText(mContext, messageId, 1);
        mDownloadNotificationToast.show();
    }

    private void showFinishToastByText(String message) {
        if (mDownloadStartToast != null) {
            mDownloadStartToast.cancel();
        }
        if (mDownloadNotificationToast != null) {
            mDownloadNotificationToast.cancel();
        }
        mDownloadNotificationToast = Toast.makeText(mContext, message, 1);
        mDownloadNotificationToast.show();
    }

    /**
     * Runs on the thread that delivered the start command; it only checks the request, prepares
     * mCpuri and starts the worker, and does no network work itself.
     */
    private void startDownload() {
        mNotificationId = NotificationUtils.assignDownloadNotificationId(mContext);
        // An update request without a URI is reported as 970 and a URI without a last path segment
        // as 913, both without a download, so onSaveResult still stops the service.
        if (mUri == null && mUpdate) {
            saveMascotData(970);
            return;
        }
        if (mUri == null || mUri.getLastPathSegment() == null) {
            saveMascotData(913);
            return;
        }
        // A pre-installed update uses the URL from its extra as given; any other request has its
        // URL rebuilt from the parts of mUri.
        if (mIsPreInstallUpdate) {
            mCpuri = mPreInstallUpdateUrl;
        } else {
            Uri uri = mUri;
            String scheme = uri.getScheme();
            String prefix;
            // The first matching scheme selects the HTTP connection and the second the HTTPS one,
            // each with its own prefix.
            if (scheme.equals(XorStringDecoder.decode(945, ""))) {
                mConnectionFlg = false;
                prefix = XorStringDecoder.decode(-49, "");
            } else if (uri.getScheme().equals(XorStringDecoder.decode(5, ""))) {
                mConnectionFlg = true;
                prefix = XorStringDecoder.decode(667, "");
            } else {
                prefix = null;
            }
            // A port of -1 means the URI has none, so host and path are joined directly; otherwise
            // the port is added between them.
            if (uri.getPort() == -1)
                mCpuri = (new StringBuilder()).append(prefix).append(uri.getHost()).append(uri.getPath()).toString();
            else
                mCpuri = (new StringBuilder()).append(prefix).append(uri.getHost()).append("").append(uri.getPort()).append(uri.getPath()).toString();
            // Query and fragment are added only when present, the query in its encoded form so
            // escapes survive.
            if (uri.getEncodedQuery() != null)
                mCpuri = (new StringBuilder()).append(mCpuri).append("").append(uri.getEncodedQuery()).toString();
            if (uri.getFragment() != null)
                mCpuri = (new StringBuilder()).append(mCpuri).append("").append(uri.getFragment()).toString();
        }
        // The worker makes the network calls off the starting thread; redirects are retried inside
        // its loop and the result is posted back to mHandler.
        mBackground = new Thread(new Runnable() {

            @Override
            public void run() {
                if (!mIsPreInstallUpdate)
                    showStartNotification();
                int retryCount = 0;
                while (true) {
                    final boolean succeeded = downloadContent();
                    // a redirect is followed once by downloading again from the new location
                    if (!succeeded && retryCount < 1 && (mErrorStatusCode == 301 || mErrorStatusCode == 302 || mErrorStatusCode == 303 || mErrorStatusCode == 307)) {
                        retryCount++;
                        continue;
                    }
                    // Posting moves saveMascotData and everything after it onto the handler
                    // thread, where the interrupt and the global cancel flag are checked once
                    // more.
                    mHandler.post(new Runnable() {

                        @Override
                        public void run() {
                            // Even a completed download is reported as -1 when the worker was
                            // interrupted or the user cancelled meanwhile.
                            if (!mBackground.isInterrupted() && !DownloaderUtils.getCancelFlg()) {
                                if (succeeded) {
                                    saveMascotData(0);
                                } else {
                                    saveMascotData(mErrorStatusCode);
                                }
                            } else {
                                saveMascotData(-1);
                            }
                        }

                    });
                    return;
                }
            }

        });
        mBackground.start();
        if (mBackground.isInterrupted()) {
            mCancelFlg = true;
        }
    }

    /**
     * Prepares the start toast once per instance so onStartCommand can show it immediately; the
     * empty notification toast is replaced before each use.
     */
    @Override
    public final void onCreate() {
        super.onCreate();
        sSelf = this;
        Resources resources = getResources();
        String startedMessage = resources.getString(R.string.downloader_toast_started);
        mDownloadStartToast = Toast.makeText(this, startedMessage, 1);
        Context context = getApplicationContext();
        mDownloadNotificationToast = Toast.makeText(context, "", 1);
    }

    /**
     * Handles only download intents and ignores a null intent. The return value 2 is
     * START_NOT_STICKY, so the system does not restart the service after killing it.
     */
    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && intent.getAction().equals(DownloaderUtils.ACTION_DOWNLOAD)) {
            mUri = intent.getData();
            // A partner request stores its ids, is refused with a toast and an immediate stop when
            // isPossiblePartnerDownload says no, and otherwise goes on with the partner parameters
            // stripped from mUri.
            if (isPartnerDownload(mUri)) {
                mPartnerId = getPartnerId(mUri);
                mPartnerCfdId = getCfdId(mUri);
                if (!isPossiblePartnerDownload(mUri)) {
                    Resources resources = getResources();
                    String message = resources.getString(R.string.downloader_partner_download_failure);
                    Context context = getApplicationContext();
                    Toast toast = Toast.makeText(context, message, 1);
                    toast.show();
                    mUri = null;
                    mPartnerId = null;
                    mPartnerCfdId = null;
                    stopSelf();
                    return 2;
                }
                removePartnerInformationFromUri(mUri);
            }
            // The update flag, pre-install flag and requested file name are re-read on each start,
            // and the update-only fields are cleared, so nothing carries over from an earlier
            // request.
            mUpdate = intent.getBooleanExtra(TimerTextHelper.decode("", 7), UI_LOG);
            mUpdateCfdId = null;
            mContentUpdateParam = null;
            mIsPreInstallUpdate = intent.getBooleanExtra(TimerTextHelper.decode("", 4), UI_LOG);
            mRequestUpdateFileName = intent.getStringExtra(TimerTextHelper.decode("", 475));
            if (mIsPreInstallUpdate)
                mPreInstallUpdateUrl = intent.getStringExtra(TimerTextHelper.decode("", 77));
            if (!mUpdate) {
                if (mDownloadStartToast != null)
                    mDownloadStartToast.show();
            } else {
                // The update identifier sent as a request header is the content id followed
                // directly by the file id.
                String cfdId = (new StringBuilder()).append(intent.getStringExtra(DataEvent.EXTRA_CFD_CONTENT_ID)).append(intent.getStringExtra(DataEvent.EXTRA_CFD_FILE_ID)).toString();
                mUpdateCfdId = cfdId;
                mContentUpdateParam = intent.getStringExtra(DataEvent.EXTRA_CONTENT_UPDATE_PARAM);
            }
            // Both global flags are reset here, so a pause or cancel from an earlier download does
            // not affect this one.
            DownloaderUtils.setStopFlg(UI_LOG);
            DownloaderUtils.setCancelFlg(UI_LOG);
            mContext = getApplicationContext();
            // Snapshot of free space used by the size check in contentDownloadAndSave.
            mFreeSdFileSize = SDCard.getFreeBytes();
            mDownloadIntent = intent;
            startDownload();
        }
        return 2;
    }

    /**
     * Interrupting the worker makes a running wait() throw and sets the interrupt that the result
     * handler checks; mCancelFlg also stops the zip copy from writing further bytes.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        sSelf = null;
        mCancelFlg = true;
        if (mBackground != null)
            mBackground.interrupt();
        // The ongoing downloading notification is removed here only after a user cancel; in the
        // normal path onSaveResult removes it.
        if (DownloaderUtils.getCancelFlg())
            clearNotification(NotificationUtils.NotificationEnum.DOWNLOADING.getNotifyId());
        mDownloadStartToast = null;
        mDownloadNotificationToast = null;
    }

    /**
     * The constant is compared on the left, so a null MIME type yields false instead of throwing.
     */
    private boolean isMascotMimeType(String mimeType) {
        return XorStringDecoder.decode(6, "").equals(mimeType);
    }

    /**
     * Returns a title and an optional detail, which stays null for codes without one. Example: 912
     * gives the illegal content title and a detail with 912 - 910 = 2; code 0 and any unlisted
     * code give the illegal status message with the code itself.
     */
    public final String[] getErrorMessage(int errorCode) {
        String[] messages = new String[2];
        Resources resources = getResources();
        String sdcardFull = resources.getString(R.string.downloader_error_sdcard_memory_full1);
        String illegalScheme = resources.getString(R.string.downloader_error_illegal_scheme);
        if (errorCode == 900) {
            messages[0] = illegalScheme;
        } else if (errorCode == 901) {
            messages[0] = illegalScheme;
        } else if (errorCode == 903) {
            messages[0] = sdcardFull;
        } else if (errorCode == 0) {
            messages[0] = resources.getString(R.string.downloader_error_illegal_status);
            messages[1] = resources.getString(R.string.downloader_error_illegal_status_code, Integer.valueOf(errorCode));
        } else if ((errorCode >= 910 && errorCode <= 915) || errorCode == 920 || errorCode == 921) {
            messages[0] = resources.getString(R.string.downloader_error_illegal_content1);
            messages[1] = resources.getString(R.string.downloader_error_illegal_content2, Integer.valueOf(errorCode - 910));
        } else if (errorCode == 916) {
            messages[0] = resources.getString(R.string.downloader_error_timeout1);
            messages[1] = resources.getString(R.string.downloader_error_timeout2);
        } else if (errorCode == 960) {
            messages[0] = resources.getString(R.string.downloader_info_download_failure1);
        } else if (errorCode == 301 || errorCode == 302 || errorCode == 303 || errorCode == 307) {
            messages[0] = resources.getString(R.string.downloader_error_download_failure1);
        } else if (errorCode == 919) {
            messages[0] = resources.getString(R.string.downloader_error_download_illegal_notification_title);
            messages[1] = resources.getString(R.string.downloader_error_download_illegal_notification_detail, Integer.valueOf(22));
        } else {
            messages[0] = resources.getString(R.string.downloader_error_illegal_status);
            messages[1] = resources.getString(R.string.downloader_error_illegal_status_code, Integer.valueOf(errorCode));
        }
        return messages;
    }

    /**
     * Sends the request by reading the status, then checks redirects, the update parameter header,
     * the body start and storage space before saving. wait(1000) releases this service's monitor,
     * which the synchronized modifier holds, so the loops can poll the pause flag.
     */
    private synchronized boolean contentDownloadAndSave() {
        InputStream inputstream = null;
        try {
            int responseCode;
            if (!mConnectionFlg) {
                responseCode = mHttpConnection.getResponseCode();
            } else {
                responseCode = mHttpsConnection.getResponseCode();
            }
            // While the download is paused the method polls every second, and gives up when
            // interrupted or once cancel is set.
            while (DownloaderUtils.getStopFlg()) {
                try {
                    wait(1000L);
                } catch (InterruptedException e) {
                    return false;
                }
                if (DownloaderUtils.getCancelFlg()) {
                    return false;
                }
            }
            if (responseCode != 200) {
                // For a redirect, a missing Location or one outside the two accepted prefixes ends
                // the download with 901; otherwise the new URL and its last path segment become
                // the target for the retry.
                if (responseCode == 301 || responseCode == 302 || responseCode == 303 || responseCode == 307) {
                    String location;
                    if (!mConnectionFlg) {
                        location = mHttpConnection.getHeaderField(TimerTextHelper.decode("", 3));
                    } else {
                        location = mHttpsConnection.getHeaderField(TimerTextHelper.decode("", 3));
                    }
                    if (location == null) {
                        mErrorStatusCode = 901;
                        return false;
                    }
                    mCpuri = location;
                    if (!location.startsWith(TimerTextHelper.decode("", 19))) {
                        if (!mCpuri.startsWith(TimerTextHelper.decode("", 20))) {
                            mErrorStatusCode = 901;
                            return false;
                        }
                    }
                    mFilename = Uri.parse(mCpuri).getLastPathSegment();
                }
                // the status code tells the caller whether to retry at the redirect location
                mErrorStatusCode = responseCode;
                // Example: a 302 with a valid Location sets mCpuri, returns false with code 302,
                // and the worker loop runs downloadContent once more.
                return false;
            }
            // Cleared first, so after the header check the field holds only what this response
            // sent, and that value goes into the database record.
            mContentUpdateParam = null;
            if (!mConnectionFlg) {
                mContentUpdateParam = mHttpConnection.getHeaderField(TimerTextHelper.decode("", 46));
            } else {
                mContentUpdateParam = mHttpsConnection.getHeaderField(TimerTextHelper.decode("", 61));
            }
            if (mContentUpdateParam != null) {
                // A present parameter must be 64 characters and match the pattern; an absent one
                // is accepted.
                if (mContentUpdateParam.length() != 64) {
                    mErrorStatusCode = 918;
                    return false;
                }
                if (!mContentUpdateParam.matches(TimerTextHelper.decode("", 507))) {
                    mErrorStatusCode = 918;
                    return false;
                }
            }
            if (!mConnectionFlg) {
                mMimeType = mHttpConnection.getContentType();
            } else {
                mMimeType = mHttpsConnection.getContentType();
            }
            if (!mConnectionFlg) {
                inputstream = mHttpConnection.getInputStream();
            } else {
                inputstream = mHttpsConnection.getInputStream();
            }
            mHeader = new byte[16];
            // Up to 16 bytes are read into a zero-filled array, and at least 4 must arrive,
            // otherwise the body counts as invalid content (913).
            if (inputstream.read(mHeader, 0, mHeader.length) < 4) {
                mErrorStatusCode = 913;
                return false;
            }
            if (mCancelFlg) {
                return false;
            }
            // A zip file is saved as received; anything else goes through the DRM path.
            boolean zipFile = DownloaderUtils.isZipFile(mHeader);
            if (!mConnectionFlg) {
                mDownloadSize = mHttpConnection.getContentLength();
            } else {
                mDownloadSize = mHttpsConnection.getContentLength();
            }
            long requiredSize = 0L;
            if (mDownloadSize > 0L) {
                // DRM content is stored with a 32 byte file header in front of it
                if (!zipFile) {
                    mDownloadSize = mDownloadSize + 32L;
                }
                // Twice the expected size must be free. Example: a DRM body of 5000 bytes counts
                // as 5032 and needs 10064 free bytes; with no length sent the need is 0 and space
                // is checked only after writing.
                requiredSize = 2L * mDownloadSize;
            }
            if (requiredSize > mFreeSdFileSize) {
                mErrorStatusCode = 903;
                return false;
            }
            while (DownloaderUtils.getStopFlg()) {
                try {
                    wait(1000L);
                } catch (InterruptedException e) {
                    return false;
                }
                if (DownloaderUtils.getCancelFlg()) {
                    return false;
                }
            }
            // Both savers continue reading the same stream after the header bytes already taken
            // from it.
            if (zipFile) {
                return saveNoDrmContent(mHeader, inputstream);
            }
            return saveContent(mHeader, inputstream);
        } catch (SSLException e) {
            // Subclasses of IOException are caught first: SSL failures become 914 and read or
            // connect timeouts 916.
            mErrorStatusCode = 914;
            return false;
        } catch (SocketTimeoutException e) {
            mErrorStatusCode = 916;
            return false;
        } catch (IOException e) {
            // Any other I/O failure becomes 913 unless a content code from 910 to 915 was already
            // set by a deeper step.
            if (mErrorStatusCode != 910 && mErrorStatusCode != 911 && mErrorStatusCode != 912
                    && mErrorStatusCode != 913 && mErrorStatusCode != 914 && mErrorStatusCode != 915) {
                mErrorStatusCode = 913;
            }
            return false;
        } finally {
            // The stream is closed on every exit; failures while closing are ignored.
            if (inputstream != null) {
                try {
                    inputstream.close();
                } catch (Throwable e) {
                }
            }
        }
    }

    /**
     * Reads the int at offset 4 of the header and returns it as decimal text.
     */
    private String parseHeader(byte[] header) {
        int cpId = DrmUtils.toInt(header, 4);
        StringBuilder stringbuilder = new StringBuilder();
        return stringbuilder.append("").append(cpId).toString();
    }

    /**
     * The partner id query value; an empty value is returned as null so callers need only one
     * test.
     */
    private String getPartnerId(Uri uri) {
        if (uri == null) return null;
        String partnerId = uri.getQueryParameter(XorStringDecoder.decode(5, ""));
        if (partnerId == null || partnerId.isEmpty()) partnerId = null;
        return partnerId;
    }

    /**
     * The partner content id query value, with an empty value also returned as null.
     */
    private String getCfdId(Uri uri) {
        if (uri == null) return null;
        String cfdId = uri.getQueryParameter(XorStringDecoder.decode(-35, ""));

        if (cfdId == null || cfdId.isEmpty()) cfdId = null;
        return cfdId;
    }

    public final void clearNotification(int notificationId) {
        NotificationManager notificationmanager = (NotificationManager) mContext.getSystemService(TimerTextHelper.decode("", -55));
        notificationmanager.cancel(notificationId);
    }

    /**
     * Puts a MascotDownloaderNoSslV3SocketFactory on the current HTTPS connection and returns
     * whether a connection existed to receive it.
     */
    public final boolean setAllSupportedCipherSuites() {
        boolean flag = false;
        MascotDownloaderNoSslV3SocketFactory socketFactory = new MascotDownloaderNoSslV3SocketFactory();
        if (mHttpsConnection != null) {
            mHttpsConnection.setSSLSocketFactory(socketFactory);
            flag = true;
        }
        return flag;
    }

    /**
     * Opens a connection for mCpuri and runs contentDownloadAndSave on it. The string is parsed
     * both as an Android Uri, for the scheme, and as a Java URI, whose ASCII form percent-encodes
     * non-ASCII characters for URL.
     */
    private synchronized boolean downloadContent() {
        try {
            Uri uri = Uri.parse(mCpuri);
            URI javaUri = new URI(mCpuri);
            URL url = new URL(javaUri.toASCIIString());
            String scheme = uri.getScheme();
            // The scheme of the current URL, which may come from a redirect, picks the connection
            // type again; any unrecognised scheme is 901.
            if (scheme.equals(XorStringDecoder.decode(-4, ""))) {
                mConnectionFlg = true;
            } else {
                if (!uri.getScheme().equals(XorStringDecoder.decode(126, ""))) {
                    mErrorStatusCode = 901;
                    return false;
                }
                mConnectionFlg = false;
            }

            if (!mConnectionFlg) {
                URLConnection connection = url.openConnection();
                // The connection returned by FirebasePerfUrlConnection.instrument is cast and used
                // for the rest of the request, and it is passed to DownloaderUtils.setConnection.
                mHttpConnection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(connection);
                DownloaderUtils.setConnection(true, mHttpConnection, mHttpsConnection);
                mHttpConnection.setConnectTimeout(MASCOT_DOWNLOAD_TIMEOUT);
                mHttpConnection.setReadTimeout(MASCOT_DOWNLOAD_READ_TIMEOUT);
                // Redirects are disabled globally and per connection, so 3xx responses reach
                // contentDownloadAndSave, which enforces the single retry; the global setting
                // affects every later HttpURLConnection in the process.
                HttpURLConnection.setFollowRedirects(false);
                mHttpConnection.setInstanceFollowRedirects(false);
                mHttpConnection.setRequestMethod(XorStringDecoder.decode(-12, ""));
                mHttpConnection.setRequestProperty(XorStringDecoder.decode(805, ""), XorStringDecoder.decode(2135, ""));
                if (mUpdate) {
                    mHttpConnection.setRequestProperty(XorStringDecoder.decode(4, ""), mUpdateCfdId);
                    if (mContentUpdateParam != null)
                        mHttpConnection.setRequestProperty(XorStringDecoder.decode(63, ""), mContentUpdateParam);
                }
                // Reading a header field sends the request, so every request property has to be
                // set before this line. A file name kept from a redirect with the expected ending
                // is reused.
                if (mFilename == null || !mFilename.endsWith(XorStringDecoder.decode(4, "")))
                    mFilename = mHttpConnection.getHeaderField(XorStringDecoder.decode(3, ""));
            } else {
                URLConnection connection = url.openConnection();
                mHttpsConnection = (HttpsURLConnection) FirebasePerfUrlConnection.instrument(connection);
                DownloaderUtils.setConnection(false, mHttpConnection, mHttpsConnection);
                mHttpsConnection.setConnectTimeout(MASCOT_DOWNLOAD_TIMEOUT);
                mHttpsConnection.setReadTimeout(MASCOT_DOWNLOAD_READ_TIMEOUT);
                HttpURLConnection.setFollowRedirects(false);
                mHttpsConnection.setInstanceFollowRedirects(false);
                mHttpsConnection.setRequestMethod(XorStringDecoder.decode(7, ""));
                mHttpsConnection.setRequestProperty(XorStringDecoder.decode(11, ""), XorStringDecoder.decode(385, ""));
                if (mUpdate) {
                    mHttpsConnection.setRequestProperty(XorStringDecoder.decode(989, ""), mUpdateCfdId);
                    if (mContentUpdateParam != null)
                        mHttpsConnection.setRequestProperty(XorStringDecoder.decode(-14, ""), mContentUpdateParam);
                }
                setAllSupportedCipherSuites();
                if (mFilename == null || !mFilename.endsWith(XorStringDecoder.decode(475, "")))
                    mFilename = mHttpsConnection.getHeaderField(XorStringDecoder.decode(246, ""));
            }
            // Falls back to the last path segment of the original URI, which startDownload has
            // already checked is not null.
            if (mFilename == null) {
                mFilename = mUri.getLastPathSegment();
            }
            if (!contentDownloadAndSave()) {
                return false;
            }
            // An interrupt that arrives while saving turns a finished save into a cancel.
            if (mBackground.isInterrupted()) {
                mCancelFlg = true;
                return false;
            }
            return true;
        } catch (MalformedURLException e) {
            return false;
        } catch (IOException e) {
            return false;
        } catch (URISyntaxException e) {
            mErrorStatusCode = 901;
            return false;
        } finally {
            try {
                // The connection is disconnected on every exit. A 914 from the save step makes the
                // finally block return false, which replaces the try block's return value.
                if (!mConnectionFlg) {
                    if (mHttpConnection != null) {
                        mHttpConnection.disconnect();
                    }
                } else if (mHttpsConnection != null) {
                    mHttpsConnection.disconnect();
                }
                if (mErrorStatusCode == 914) {
                    return false;
                }
            } catch (Throwable e) {
            }
        }
    }

    /**
     * Called by saveMascotData for non-zip content; a false result turns a finished download into
     * 913. The server's MIME type must also match.
     */
    private boolean checkDrmContent(String mimeType, byte[] header) {
        // DRM content carries the bytes 'M', 'C', 'D', 'T' at offset 8 of the received header
        return mHeader != null && mHeader[8] == 77 && mHeader[9] == 67 && mHeader[10] == 68 && mHeader[11] == 84
                && isMascotMimeType(mimeType);
    }

    /**
     * Returns the content key encrypted for this device, or null when any input is missing or a
     * cipher step fails. The IV comes from DrmUtils.setRegisterKey and the key from random,
     * timestamp and IMSI; mode 1 is Cipher.ENCRYPT_MODE.
     */
    private byte[] encodeCpKey(String random, String timestamp, String imsi) {
        if (random == null || random.isEmpty() || timestamp == null || timestamp.isEmpty() || imsi == null || imsi.isEmpty())
            return null;

        try {
            byte[] iv = DrmUtils.setRegisterKey();
            IvParameterSpec ivSpec = new IvParameterSpec(iv);
            byte[] temporaryKey = DrmUtils.createTemporaryKey(random, timestamp, imsi);

            SecretKeySpec keySpec = new SecretKeySpec(temporaryKey, TimerTextHelper.decode("", 68));
            String transformation = TimerTextHelper.decode("", 429);
            Cipher cipher = Cipher.getInstance(transformation);
            cipher.init(1, keySpec, ivSpec);

            // The plain key is a digest of the register key and the provider id, computed by
            // getCpKey; when it is null no key is produced.
            byte[] cpKey = getCpKey(mCpid);
            if (cpKey == null) {
                return null;
            }

            if (mDrmVer == 2) {
                for (int index = 0; index < cpKey.length; index++) {
                    cpKey[index] ^= MASCOT_DRM_VER2_ID[index];
                }
            }
            if (mDrmVer == 3) {
                for (int index = 0; index < cpKey.length; index++) {
                    cpKey[index] ^= MASCOT_DRM_VER3_ID[index];
                }
            }
            // saveTemporary accepts only a 16 byte result and fails with 913 for any other length.
            return cipher.doFinal(cpKey);
        } catch (IllegalBlockSizeException | BadPaddingException | InvalidKeyException
                | InvalidAlgorithmParameterException | NoSuchPaddingException | NoSuchAlgorithmException e) {
            return null;
        }
    }

    /**
     * Hashes the register key followed by the provider id bytes; returns null when the id has no
     * byte form or the digest algorithm is unavailable.
     */
    private byte[] getCpKey(String cpId) {
        try {
            byte[] registerKey = DrmUtils.getRegisterKey();
            byte[] cpIdBytes = DrmUtils.toByteArray(cpId);
            if (cpIdBytes == null) {
                return null;
            }
            byte[] data = new byte[registerKey.length + cpIdBytes.length];

            System.arraycopy(registerKey, 0, data, 0, registerKey.length);
            System.arraycopy(cpIdBytes, 0, data, registerKey.length, cpIdBytes.length);
            MessageDigest messagedigest = MessageDigest.getInstance(XorStringDecoder.decode(5, ""));
            messagedigest.update(data);
            return messagedigest.digest();
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }

    /**
     * Copies a zip body to the temporary path: the received header bytes first, then the rest of
     * the stream. It has no synchronized modifier, but its wait() calls are legal because its only
     * caller, saveNoDrmContent, holds this service's monitor.
     */
    private String saveTemporary(byte[] header, InputStream inputstream) {
        TimerTextHelper.decode("", -31);
        if (header == null || inputstream == null) {
            mErrorStatusCode = 910;
            return null;
        }
        String temporaryFilePath = CharaUtils.getTemporaryFilePath(getApplicationContext());
        FileOutputStream outputstream = null;
        try {
            // A null target file means memory failure (960); an old file is deleted first, and a
            // SecurityException there is reported as a storage error (903).
            File downloadFile = CharaUtils.getShouldDownloadFile(temporaryFilePath);
            if (downloadFile == null) {
                mErrorStatusCode = 960;
                return null;
            }
            try {
                downloadFile.delete();
            } catch (SecurityException e) {
                mErrorStatusCode = 903;
                return null;
            }
            outputstream = new FileOutputStream(downloadFile);
            outputstream.write(header, 0, header.length);
            long total = header.length;
            byte[] buffer = new byte[8192];
            boolean writing = false;
            try {
                int read;
                while ((read = inputstream.read(buffer)) > 0) {
                    while (DownloaderUtils.getStopFlg()) {
                        try {
                            wait(1000L);
                        } catch (InterruptedException e) {
                            return null;
                        }
                        if (DownloaderUtils.getCancelFlg()) {
                            return null;
                        }
                    }
                    // After a cancel, reading goes on but nothing more is written, so the loop
                    // drains the stream.
                    if (!mCancelFlg) {
                        writing = true;
                        outputstream.write(buffer, 0, read);
                        writing = false;
                        total += read;
                    }
                }
            } catch (IOException e) {
                // only a failed write aborts; a failed read ends the content like the end of the stream
                if (writing) {
                    throw e;
                }
            }
            outputstream.close();
            // Only when the server sent no length is free space checked, after the fact, against
            // the bytes written; example: 7000 bytes written with 5000 free fails with 903.
            if (mDownloadSize <= 0L && total > (mFreeSdFileSize = SDCard.getFreeBytes())) {
                mErrorStatusCode = 903;
                return null;
            }
            return temporaryFilePath;
        } catch (SocketException e) {
            // Socket failures count as timeouts (916) and other I/O failures as storage errors
            // (903); the SocketException catch must stay first because it is a subclass.
            mErrorStatusCode = 916;
            return null;
        } catch (IOException e) {
            mErrorStatusCode = 903;
            return null;
        } finally {
            try {
                if (outputstream != null) {
                    outputstream.close();
                }
                inputstream.close();
            } catch (Throwable e) {
            }
        }
    }

    /**
     * Writes DRM content to the temporary path with a header: encrypted key at 0, digest at 16,
     * body from 32. The header bytes already read from the stream are not written; the body in the
     * file starts with the bytes that follow them.
     */
    private String saveTemporary(byte[] header, InputStream inputstream, String random, String timestamp) {
        XorStringDecoder.decode(2891, "");
        if (header == null || inputstream == null || random == null || timestamp == null) {
            return null;
        }
        String temporaryFilePath = CharaUtils.getTemporaryFilePath(getApplicationContext());
        String imsi;
        // The IMSI used for the key is a fixed string for pre-installed updates and the device
        // value otherwise, so those files are keyed independently of the device.
        if (mIsPreInstallUpdate) {
            imsi = XorStringDecoder.decode(4, "456789:;<=>? !");
        } else {
            imsi = DeviceUtils.getImsi(this);
        }
        RandomAccessFile file = null;
        try {
            MessageDigest digest = MessageDigest.getInstance(XorStringDecoder.decode(30, ""));
            File downloadFile = CharaUtils.getShouldDownloadFile(temporaryFilePath);
            if (downloadFile == null) {
                mErrorStatusCode = 960;
                return null;
            }
            try {
                downloadFile.delete();
            } catch (SecurityException e) {
            }
            file = new RandomAccessFile(downloadFile, XorStringDecoder.decode(4, ""));
            // Sets the DRM version and provider id for the request; saveContent validates the
            // version afterwards.
            mDrmVer = DrmUtils.toInt(header, 0);
            mCpid = parseHeader(header);
            if (mCpid.equals("")) {
                return null;
            }
            // the encrypted content key takes the first 16 bytes of the file header
            byte[] cpKey = encodeCpKey(random, timestamp, imsi);
            if (cpKey != null) {
                if (cpKey.length != 16) {
                    mErrorStatusCode = 913;
                    return null;
                }
                file.seek(0L);
                file.write(cpKey);
                digest.update(cpKey);
            }
            // Counting starts at 32 so the later space check includes the header.
            long total = 32L;
            file.seek(32L);
            byte[] buffer = new byte[8192];
            boolean writing = false;
            try {
                int read;
                while ((read = inputstream.read(buffer)) > 0) {
                    while (DownloaderUtils.getStopFlg()) {
                        try {
                            wait(1000L);
                        } catch (InterruptedException e) {
                            return null;
                        }
                        if (DownloaderUtils.getCancelFlg()) {
                            return null;
                        }
                    }
                    // Each chunk goes to the file and into the digest, so the digest covers the
                    // key followed by every body byte in order.
                    writing = true;
                    file.write(buffer, 0, read);
                    digest.update(buffer, 0, read);
                    writing = false;
                    total += read;
                }
                // the digest of key and content follows the key in the file header
                file.seek(16L);
                file.write(digest.digest());
            } catch (IOException e) {
                // only a failed write aborts; a failed read ends the content like the end of the stream
                if (writing) {
                    throw e;
                }
            }
            // Same after-the-fact space check as the zip path, counting the 32 byte header.
            if (mDownloadSize <= 0L && total > (mFreeSdFileSize = SDCard.getFreeBytes())) {
                mErrorStatusCode = 903;
                return null;
            }
            return temporaryFilePath;
        } catch (NoSuchAlgorithmException e) {
            mErrorStatusCode = 913;
            return null;
        } catch (IOException e) {
            mErrorStatusCode = 903;
            return null;
        } finally {
            try {
                if (file != null) {
                    file.close();
                }
                inputstream.close();
            } catch (IOException e) {
            }
        }
    }

    private synchronized boolean saveContent(byte[] header, InputStream inputstream) {
        // A new random value and timestamp are made for every save, so a retried download gets a
        // different key.
        mRandom = DrmUtils.createRandomValue();
        mTimestamp = DrmUtils.getCurrentTimeStamp();
        // A null or empty path reports 910; the version is checked only after the file has been
        // written.
        String path = saveTemporary(header, inputstream, mRandom, mTimestamp);
        if (path == null || path.isEmpty()) {
            mErrorStatusCode = 910;
            return false;
        }
        if (mDrmVer != 1 && mDrmVer != 2 && mDrmVer != 3) {
            mErrorStatusCode = 913;
            return false;
        }
        while (DownloaderUtils.getStopFlg()) {
            try {
                wait(1000L);
            } catch (InterruptedException e) {
                return false;
            }
            if (DownloaderUtils.getCancelFlg()) {
                return false;
            }
        }
        return true;
    }

    private synchronized boolean saveNoDrmContent(byte[] header, InputStream inputstream) {
        // An interrupt before saving marks the download as cancelled and saves nothing.
        if (mBackground.isInterrupted()) {
            mCancelFlg = true;
            return UI_LOG;
        }
        if (saveTemporary(header, inputstream) == null) {
            return false;
        }
        while (DownloaderUtils.getStopFlg()) {
            try {
                wait(1000L);
            } catch (InterruptedException e) {
                return false;
            }
            if (DownloaderUtils.getCancelFlg()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Builds the database parameters and asks MascotData to register the temporary file; it runs
     * for failures and cancels too, so onSaveResult always follows. For a non-zip success the
     * content type is taken from the existing record of the requested file.
     */
    private void saveMascotData(int result) {
        MascotDataDbParam dbparam = new MascotDataDbParam();
        dbparam.setFilename(mFilename);
        dbparam.setRandom(mRandom);
        dbparam.setTimestamp(mTimestamp);
        dbparam.setPartnerId(mPartnerId);
        if (result == 0) {
            if (!DownloaderUtils.isZipFile(mHeader)) {
                MascotDataDbParam record = MascotDataDb.getInstance(this).getRecord(mRequestUpdateFileName);
                if (record != null) {
                    int contentType = record.getContentType();
                    // Type 0 becomes 7 when the requested name is the first default content, 5
                    // when it is the second, and 6 otherwise; types 5, 6 and 7 are kept; any other
                    // type, or no record, becomes 3.
                    if (contentType == 0) {
                        String[] defaultContents = MascotDataCore.DEFAULT_CONTENTS;
                        if (defaultContents[0].equals(mRequestUpdateFileName)) {
                            dbparam.setContentType(7);
                        } else if (defaultContents[1].equals(mRequestUpdateFileName)) {
                            dbparam.setContentType(5);
                        } else {
                            dbparam.setContentType(6);
                        }
                    } else if (contentType == 5) {
                        dbparam.setContentType(5);
                    } else if (contentType == 6) {
                        dbparam.setContentType(6);
                    } else if (contentType == 7) {
                        dbparam.setContentType(7);
                    } else {
                        dbparam.setContentType(3);
                    }
                } else {
                    dbparam.setContentType(3);
                }
                // A DRM success whose marker bytes or MIME type do not match becomes 913, but the
                // parameters filled in above are still sent.
                if (!checkDrmContent(mMimeType, mHeader)) {
                    result = 913;
                }
                if (mContentUpdateParam != null) {
                    dbparam.setContentUpdateParam(mContentUpdateParam);
                }
            } else {
                // Zip content is type 2 and keeps a null random value and timestamp.
                dbparam.setContentType(2);
            }
        }
        // The partner parameters stripped in onStartCommand are added back, so the stored URL
        // carries them.
        if (mPartnerId != null) {
            Uri.Builder builder = Uri.parse(mCpuri).buildUpon();
            builder.appendQueryParameter(TimerTextHelper.decode("", 72), mPartnerId);
            builder.appendQueryParameter(TimerTextHelper.decode("", 125), mPartnerCfdId);
            mCpuri = builder.toString();
        }
        MascotData data = MascotData.getInstance(getApplicationContext());
        String temporaryFilePath = CharaUtils.getTemporaryFilePath(getApplicationContext());
        // The drawn DRM version is stored with the record; for zip content it keeps the value of
        // any earlier DRM download by this instance.
        data.requestSaveDownloadContent(mUpdate, result, dbparam, temporaryFilePath, mCpuri, mDrmVer, this);
    }

    /**
     * Shows the ongoing notification on the worker thread before the first download attempt; its
     * tap intent has ACTION_CANCEL so the user can stop the download.
     */
    public final synchronized void showStartNotification() {
        if (mIsPreInstallUpdate) return;
        Resources resources = getResources();
        NotificationManager notificationmanager = (NotificationManager) mContext.getSystemService(TimerTextHelper.decode("", 105));
        int messageId;
        if (mDownloadIntent != null) {
            if (mDownloadIntent.getBooleanExtra(TimerTextHelper.decode("", 116), false)) {
                messageId = R.string.downloader_info_update_download;
            } else {
                messageId = R.string.downloader_info_download;
            }
        } else {
            messageId = R.string.downloader_info_download;
        }
        Intent intent = new Intent(mContext.getApplicationContext(), MascotDownloaderProcess.class);
        intent.setAction(DownloaderUtils.ACTION_CANCEL);
        // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, needed to start from a non-activity context.
        intent.setFlags(268435456);
        int sdkInt = Build.VERSION.SDK_INT;
        Notification.Builder builder;
        // From API 26 the builder comes from c.h with a channel id; older versions use a plain
        // builder with visibility 1 (public) and priority 0 (default).
        if (sdkInt > 25) {
            com.google.firebase.perf.transport.a_2.q();
            builder = c.h(mContext, TimerTextHelper.decode("", 2891));
        } else {
            builder = new Notification.Builder(mContext);
            builder.setVisibility(1).setPriority(0);
        }
        // The pending intent flags 335544320 are FLAG_CANCEL_CURRENT with FLAG_IMMUTABLE, so each
        // start replaces any earlier cancel intent.
        builder.setSmallIcon(R.drawable.co_g_aos_notifi_small_icon)
                .setLargeIcon(BitmapFactory.decodeResource(mContext.getResources(), NotificationUtils.getLargeIconId()))
                .setTicker(resources.getString(messageId))
                .setOngoing(true)
                .setWhen(System.currentTimeMillis())
                .setShowWhen(true)
                .setContentTitle(resources.getString(messageId))
                .setContentIntent(PendingIntent.getActivity(mContext, 0, intent, 335544320));
        // without an enabled channel on Android 13 and later a toast is shown instead
        if (!NotificationUtils.isNotificationChannelEnabled(mContext, TimerTextHelper.decode("", -7)) && sdkInt >= 33) {
            runOnMainThread(() -> showStartToastById(messageId));
        } else {
            // Posted under the fixed DOWNLOADING id, which onSaveResult and onDestroy clear.
            notificationmanager.notify(NotificationUtils.NotificationEnum.DOWNLOADING.getNotifyId(), builder.build());
        }
    }

    /**
     * Shows the result as a notification, or as a toast when the channel is off on API 33 or
     * later. It shows nothing for pre-installed updates or after a user cancel.
     */
    public final void showFinishNotification(int result, boolean isUpdate, String[] errorMessages) {
        if (mIsPreInstallUpdate) {
            return;
        }
        if (DownloaderUtils.getCancelFlg()) {
            return;
        }
        Resources resources = getResources();
        NotificationManager notificationmanager = (NotificationManager) mContext.getSystemService(TimerTextHelper.decode("", 86));
        int sdkInt = Build.VERSION.SDK_INT;
        Notification.Builder builder;
        if (sdkInt > 25) {
            com.google.firebase.perf.transport.a_2.q();
            builder = c.h(mContext, TimerTextHelper.decode("", 3));
        } else {
            builder = new Notification.Builder(mContext);
            builder.setVisibility(1).setPriority(0);
        }
        builder.setSmallIcon(R.drawable.co_g_aos_notifi_small_icon)
                .setLargeIcon(BitmapFactory.decodeResource(mContext.getResources(), NotificationUtils.getLargeIconId()))
                .setWhen(System.currentTimeMillis())
                .setShowWhen(true)
                .setAutoCancel(true);
        // A success notification opens the mascot change screen; 67108864 is
        // FLAG_ACTIVITY_CLEAR_TOP for the intent and FLAG_IMMUTABLE for the pending intent.
        Intent intent = new Intent(TimerTextHelper.decode("", 58),
                AppLaunchUriFactory.createLaunchMascotChangeUri(getApplicationContext()));
        intent.setFlags(67108864);
        // A new download uses the id assigned in startDownload, while updates use the fixed
        // success or failure ids, so repeated update results replace each other.
        int notificationId = mNotificationId;
        if (result == 0) {
            int messageId;
            if (isUpdate) {
                notificationId = NotificationUtils.NotificationEnum.UPDATE_SUCCESS.getNotifyId();
                messageId = R.string.downloader_info_update_download_success;
            } else {
                messageId = R.string.downloader_info_download_success;
            }
            builder.setTicker(resources.getString(messageId))
                    .setContentTitle(resources.getString(messageId))
                    .setContentIntent(PendingIntent.getActivity(mContext, 0, intent, 67108864));
            if (!NotificationUtils.isNotificationChannelEnabled(mContext, TimerTextHelper.decode("", 5)) && sdkInt >= 33) {
                runOnMainThread(() -> showFinishToastById(messageId));
            } else {
                clearNotification(notificationId);
                notificationmanager.notify(notificationId, builder.build());
            }
        } else {
            String[] messages = new String[2];
            // For updates, 917 uses the messages MascotData supplied, or the illegal status text
            // when there are none; 918 has its own text with detail code 21; anything else shows
            // the generic update failure.
            if (isUpdate) {
                notificationId = NotificationUtils.NotificationEnum.UPDATE_FAILURE.getNotifyId();
                if (result == 917) {
                    if (errorMessages != null) {
                        messages[0] = errorMessages[0];
                        messages[1] = errorMessages[1];
                    } else {
                        messages[0] = resources.getString(R.string.downloader_error_illegal_status);
                        messages[1] = resources.getString(R.string.downloader_error_illegal_status_code, Integer.valueOf(result));
                    }
                } else if (result == 918) {
                    messages[0] = resources.getString(R.string.downloader_error_update_illegal_notification_title);
                    messages[1] = resources.getString(R.string.downloader_error_update_illegal_notification_detail, Integer.valueOf(21));
                } else {
                    messages[0] = resources.getString(R.string.downloader_info_update_download_failure);
                }
            } else if (result == 918) {
                // A fresh download with an invalid update parameter uses detail code 20; every
                // other code goes to getErrorMessage.
                messages[0] = resources.getString(R.string.downloader_error_download_illegal_notification_title);
                messages[1] = resources.getString(R.string.downloader_error_download_illegal_notification_detail, Integer.valueOf(20));
            } else {
                messages = getErrorMessage(result);
            }
            // The ticker joins title and detail when a detail exists; the failure notification
            // opens an empty intent, so tapping it only dismisses it.
            builder.setTicker(messages[1] != null ? messages[0] + messages[1] : messages[0])
                    .setContentTitle(messages[0])
                    .setContentIntent(PendingIntent.getActivity(mContext, 0, new Intent(), 67108864));
            clearNotification(notificationId);
            // without an enabled channel on Android 13 and later a toast is shown instead
            if (!NotificationUtils.isNotificationChannelEnabled(mContext, TimerTextHelper.decode("", 195)) && sdkInt >= 33) {
                // The toast is used only when notifications are on as a whole; when they are off,
                // a failed new download is recorded in VoiceAgentConfig instead.
                if (notificationmanager.areNotificationsEnabled()) {
                    final String message;
                    if (messages[1] != null) {
                        message = messages[0] + messages[1];
                    } else {
                        message = messages[0];
                    }
                    runOnMainThread(() -> showFinishToastByText(message));
                } else if (!isUpdate) {
                    VoiceAgentConfig.getInstance(mContext).setCharaDownloadFailed(true);
                }
            } else {
                // A detail line is also set as big text, so the whole message can be expanded.
                if (messages[1] != null) {
                    builder.setContentText(messages[1]);
                    Notification.BigTextStyle style = new Notification.BigTextStyle();
                    style.bigText(messages[1]);
                    builder.setStyle(style);
                }
                notificationmanager.notify(notificationId, builder.build());
            }
        }
    }

    private void sendSaveResultBroadcast(int result) {
        Intent intent = new Intent();

        // Any non-zero result, including -1, is broadcast as a failure; the extras name the
        // requested file and the update id, which is null for non-update requests.
        if (result != 0) {
            intent.setAction(DownloaderUtils.DOWNLOAD_FAILED);
        } else {
            intent.setAction(DownloaderUtils.DOWNLOAD_SUCCESS);
        }

        intent.putExtra(DownloaderUtils.INTENT_EXTRA_FILE_NAME, mRequestUpdateFileName);
        intent.putExtra(DownloaderUtils.INTENT_EXTRA_CFDID, mUpdateCfdId);
        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
    }

    /**
     * Called by MascotData once the save request finishes, and ends the service in every case.
     */
    @Override
    public final void onSaveResult(int result, String[] errorMessages) {
        clearNotification(NotificationUtils.NotificationEnum.DOWNLOADING.getNotifyId());
        boolean isUpdate = false;
        if (mDownloadIntent != null) {
            isUpdate = mDownloadIntent.getBooleanExtra(TimerTextHelper.decode("", 7), false);
        }
        // The pre-update notification is removed only when no content is still waiting for an
        // update.
        if (isUpdate) {
            ArrayList<MascotDataParam> preUpdateContent = MascotData.getInstance(getApplicationContext())
                    .getPreUpdateContent(null);
            if (preUpdateContent == null || preUpdateContent.size() <= 0) {
                clearNotification(NotificationUtils.NotificationEnum.PRE_UPDATE.getNotifyId());
            }
        }
        // A cancel (-1) gets no finish notice, but listeners still receive the failure broadcast.
        if (result != -1) {
            showFinishNotification(result, isUpdate, errorMessages);
        }
        sendSaveResultBroadcast(result);
        stopSelf();
    }

    // Bridges of MascotDownloaderRunnable.
    static void showFinishToastById(MascotDownloaderService service, int messageId) {
        // Lets code outside this class show the private finish toast for a service instance.
        service.showFinishToastById(messageId);
    }

    static void showStartToastById(MascotDownloaderService service, int messageId) {
        service.showStartToastById(messageId);
    }
}

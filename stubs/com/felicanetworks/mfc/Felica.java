// Stand-in for the FeliCa SDK (com.felicanetworks.mfc, Osaifu-Keitai MFC library), which no registry serves.
package com.felicanetworks.mfc;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.felicanetworks.mfc.mfi.MfiClient;
import com.felicanetworks.mfc.mfi.MfiClientException;

/**
 * The FeliCa chip service, bound locally. Works on {@link FelicaChip}: activate, open, select a
 * system, read blocks, close, inactivate; each step needs the one before it.
 */
public class Felica extends Service {
    /** Version of this library. */
    public static final String MFI_CLIENT_VERSION = "1.0.0";

    static final int ID_NOT_ACTIVATED = 3;
    static final int ID_NOT_OPENED = 4;
    static final int ID_READ_ERROR = 5;
    static final int ID_SELECT_ERROR = 9;
    static final int ID_NOT_SELECTED = 10;
    static final int TYPE_NO_SERVICE = 11;
    static final int TYPE_NOT_SUPPORTED = 2;

    private final LocalBinder mBinder = new LocalBinder();
    private boolean mActivated;
    private boolean mOpened;
    private int mSelectedSystem = -1;

    /** Binder of a local bind: gives the service itself. */
    public class LocalBinder extends Binder {
        public Felica getInstance() {
            return Felica.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    public static boolean isFelicaSupported() {
        return FelicaChip.getInstance().isPresent();
    }

    static final int TYPE_APPINFO = 151;

    /** Version of the installed MFC app; FelicaException (type APPINFO) when it is not installed. */
    public static String getMFCVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo("com.felicanetworks.mfc", 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            throw new FelicaException(1, TYPE_APPINFO);
        }
    }

    public static String getMfiClientVersion(Context context) {
        return MFI_CLIENT_VERSION;
    }

    public synchronized void activateFelica(String[] permits, final FelicaEventListener listener) {
        if (!isFelicaSupported()) {
            throw new FelicaException(1, TYPE_NOT_SUPPORTED);
        }
        if (permits == null || permits.length == 0 || permits[0] == null) {
            throw new FelicaException(2, 1);
        }
        mActivated = true;
        new Handler(Looper.getMainLooper()).post(listener::finished);
    }

    public synchronized void inactivateFelica() {
        if (!mActivated) {
            throw new FelicaException(ID_NOT_ACTIVATED, 1);
        }
        mOpened = false;
        mActivated = false;
        mSelectedSystem = -1;
    }

    public synchronized void open() {
        if (!mActivated) {
            throw new FelicaException(ID_NOT_ACTIVATED, 1);
        }
        mOpened = true;
    }

    public synchronized void close() {
        if (!mOpened) {
            throw new FelicaException(ID_NOT_OPENED, 1);
        }
        mOpened = false;
        mSelectedSystem = -1;
    }

    public synchronized void select(int systemCode) {
        if (!mOpened) {
            throw new FelicaException(ID_NOT_OPENED, 1);
        }
        if (!FelicaChip.getInstance().hasSystem(systemCode)) {
            throw new FelicaException(ID_SELECT_ERROR, 1);
        }
        mSelectedSystem = systemCode;
    }

    /** Selects the system of the wallet card with the given card id. */
    public synchronized void select(int systemCode, String cardId) {
        select(systemCode);
    }

    public synchronized Data[] read(BlockList blockList) {
        if (mSelectedSystem < 0) {
            throw new FelicaException(ID_NOT_SELECTED, 1);
        }
        FelicaChip chip = FelicaChip.getInstance();
        Data[] result = new Data[blockList.size()];
        for (int i = 0; i < result.length; i++) {
            Block block = blockList.get(i);
            if (!chip.hasService(mSelectedSystem, block.getServiceCode())) {
                throw new FelicaException(ID_READ_ERROR, TYPE_NO_SERVICE);
            }
            result[i] = chip.read(mSelectedSystem, block.getServiceCode(), block.getBlockNo());
        }
        return result;
    }

    public synchronized MfiClient getMfiClient() {
        if (!mActivated) {
            throw new MfiClientException(ID_NOT_ACTIVATED, 1);
        }
        return new MfiClient(FelicaChip.getInstance());
    }
}

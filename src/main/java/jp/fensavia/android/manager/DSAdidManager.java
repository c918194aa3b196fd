package jp.fensavia.android.manager;

import android.content.Context;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.util.ArrayList;
import java.util.List;

import jp.fensavia.android.LogUtil;

/**
 * Holds the advertising ID of the device for the DS SDK. The lookup runs once on a worker thread
 * (it blocks on the advertising-ID service); the observers (the ACID and SUID sync managers) are
 * told of every state change. A user who limited ad tracking has no ID: the ID stays empty.
 */
public class DSAdidManager {
    private static final String TAG = "DSAdidManager";
    private static final DSAdidManager INSTANCE = new DSAdidManager();

    public enum DSAdidManagerStatus {
        Wait,
        Loading,
        Complete,
        Error
    }

    private final List<DSAdidObserver> observers = new ArrayList<DSAdidObserver>();
    private String adid = "";
    private DSAdidManagerStatus status = DSAdidManagerStatus.Wait;

    public static DSAdidManager getInstance() {
        return INSTANCE;
    }

    public synchronized String getAdid() {
        return adid;
    }

    public synchronized void addObserver(DSAdidObserver observer) {
        if (!observers.contains(observer)) {
            observers.add(observer);
        }
    }

    public void initAdIdThread(final Context context) {
        synchronized (this) {
            if (status == DSAdidManagerStatus.Loading || status == DSAdidManagerStatus.Complete) {
                return;
            }
        }
        notifyObservers(context, "", DSAdidManagerStatus.Loading);
        new Thread() {
            @Override
            public void run() {
                try {
                    AdvertisingIdClient.Info info = AdvertisingIdClient.getAdvertisingIdInfo(context);
                    String id = info.isLimitAdTrackingEnabled() || info.getId() == null ? "" : info.getId();
                    notifyObservers(context, id, DSAdidManagerStatus.Complete);
                } catch (Exception e) {
                    LogUtil.Logcate(TAG, "initAdIdThread(): " + e);
                    notifyObservers(context, "", DSAdidManagerStatus.Error);
                }
            }
        }.start();
    }

    private void notifyObservers(Context context, String id, DSAdidManagerStatus newStatus) {
        List<DSAdidObserver> targets;
        synchronized (this) {
            adid = id;
            status = newStatus;
            targets = new ArrayList<DSAdidObserver>(observers);
        }
        for (DSAdidObserver observer : targets) {
            observer.update(id, context, newStatus);
        }
    }
}

// Stand-in for the AIDL service interface of the ID manager app (com.ixvano.android.idmanager, a host app that is not
// available here): the interface with a local Binder Stub, written from the SDK's callers. There is
// no remote proxy: asInterface only finds a Binder of this process (e.g. a test's own Stub).
package com.ixvano.android.idmanager;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IDimServiceAppService extends IInterface {

    int checkService(int requestCode, String serviceKey, IDimServiceAppCallbacks callbacks) throws RemoteException;

    int getIdStatus(int requestCode, String id, String serviceKey, String tokenStatusCode, IDimServiceAppCallbacks callbacks) throws RemoteException;

    int getOneTimePassword(int requestCode, String id, String serviceKey, int otpType, String option, IDimServiceAppCallbacks callbacks) throws RemoteException;

    int updateIdManager(String minimumProtocolVersion, String token) throws RemoteException;

    abstract class Stub extends Binder implements IDimServiceAppService {
        private static final String DESCRIPTOR = "com.ixvano.android.idmanager.IDimServiceAppService";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IDimServiceAppService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof IDimServiceAppService) {
                return (IDimServiceAppService) iin;
            }
            return null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}

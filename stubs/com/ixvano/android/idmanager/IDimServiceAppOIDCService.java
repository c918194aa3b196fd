// Stand-in for the AIDL service interface of the ID manager app (com.ixvano.android.idmanager, a host app that is not
// available here): the interface with a local Binder Stub, written from the SDK's callers. There is
// no remote proxy: asInterface only finds a Binder of this process (e.g. a test's own Stub).
package com.ixvano.android.idmanager;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IDimServiceAppOIDCService extends IInterface {

    int getOneTimeTokenOIDC(String serviceKey, String sessionParam, IDimServiceAppOIDCCallbacks callbacks) throws RemoteException;

    int getAuthTokenOIDC(String serviceKey, String sessionParam, IDimServiceAppOIDCCallbacks callbacks) throws RemoteException;

    int checkOpenIDOIDC(String serviceKey, String openId, String sessionParam, IDimServiceAppOIDCCallbacks callbacks) throws RemoteException;

    int checkDAccountIDOIDC(String serviceKey, String dAccountId, String sessionParam, IDimServiceAppOIDCCallbacks callbacks) throws RemoteException;

    int setHasIdInductionOIDC(int hasIdInduction, String sessionParam, IDimServiceAppOIDCCallbacks callbacks) throws RemoteException;

    int updateExecutionIdInductionOIDC(String sessionParam, IDimServiceAppOIDCCallbacks callbacks) throws RemoteException;

    abstract class Stub extends Binder implements IDimServiceAppOIDCService {
        private static final String DESCRIPTOR = "com.ixvano.android.idmanager.IDimServiceAppOIDCService";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IDimServiceAppOIDCService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof IDimServiceAppOIDCService) {
                return (IDimServiceAppOIDCService) iin;
            }
            return null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}

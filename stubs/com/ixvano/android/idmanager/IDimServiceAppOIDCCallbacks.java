// Stand-in for the AIDL callback interface the ID manager app calls back on (com.ixvano.android.idmanager, a host app that is not
// available here): the interface with a local Binder Stub, written from the SDK's callers. There is
// no remote proxy: asInterface only finds a Binder of this process (e.g. a test's own Stub).
package com.ixvano.android.idmanager;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IDimServiceAppOIDCCallbacks extends IInterface {

    void onCompleteGetOneTimeTokenOIDC(int resultCode, String oneTimeToken, String sessionParam) throws RemoteException;

    void onCompleteGetAuthTokenOIDC(int resultCode, String authToken, String sessionParam) throws RemoteException;

    void onCompleteCheckOpenIDOIDC(int resultCode, int checkResult, String sessionParam) throws RemoteException;

    void onCompleteCheckDAccountIDOIDC(int resultCode, int checkResult, String sessionParam) throws RemoteException;

    void onCompleteSetHasIdInductionOIDC(int resultCode, String sessionParam) throws RemoteException;

    void onCompleteUpdateExecutionIdInductionOIDC(int resultCode, int executionResult, String sessionParam) throws RemoteException;

    abstract class Stub extends Binder implements IDimServiceAppOIDCCallbacks {
        private static final String DESCRIPTOR = "com.ixvano.android.idmanager.IDimServiceAppOIDCCallbacks";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IDimServiceAppOIDCCallbacks asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof IDimServiceAppOIDCCallbacks) {
                return (IDimServiceAppOIDCCallbacks) iin;
            }
            return null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}

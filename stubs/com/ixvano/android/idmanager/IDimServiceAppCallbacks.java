// Stand-in for the AIDL callback interface the ID manager app calls back on (com.ixvano.android.idmanager, a host app that is not
// available here): the interface with a local Binder Stub, written from the SDK's callers. There is
// no remote proxy: asInterface only finds a Binder of this process (e.g. a test's own Stub).
package com.ixvano.android.idmanager;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IDimServiceAppCallbacks extends IInterface {

    void onCompleteRegistService(int requestCode, int result) throws RemoteException;

    void onCompleteCheckService(int requestCode, int result, String value1, String value2) throws RemoteException;

    void onCompleteGetAuthToken(int requestCode, int result, String value1, String value2, String value3) throws RemoteException;

    void onCompleteGetIdStatus(int requestCode, int result, String value, boolean flag1, boolean flag2, boolean flag3) throws RemoteException;

    void onCompleteGetOneTimePassword(int requestCode, int result, String value1, String value2, String value3) throws RemoteException;

    void onCompleteIdentityVerification(int requestCode, int result, String value1, String value2, String value3) throws RemoteException;

    abstract class Stub extends Binder implements IDimServiceAppCallbacks {
        private static final String DESCRIPTOR = "com.ixvano.android.idmanager.IDimServiceAppCallbacks";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IDimServiceAppCallbacks asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof IDimServiceAppCallbacks) {
                return (IDimServiceAppCallbacks) iin;
            }
            return null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}

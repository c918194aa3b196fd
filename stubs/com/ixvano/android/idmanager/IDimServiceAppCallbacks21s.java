// Stand-in for the AIDL callback interface the ID manager app calls back on (com.ixvano.android.idmanager, a host app that is not
// available here): the interface with a local Binder Stub, written from the SDK's callers. There is
// no remote proxy: asInterface only finds a Binder of this process (e.g. a test's own Stub).
package com.ixvano.android.idmanager;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IDimServiceAppCallbacks21s extends IInterface {

    void onCompleteRegistService(int requestCode, int status) throws RemoteException;

    void onCompleteCheckService(int requestCode, int status, String value1, String value2) throws RemoteException;

    void onCompleteGetAuthToken(int requestCode, int status, String value1, String value2, String value3) throws RemoteException;

    void onCompleteGetIdStatus(int requestCode, int status, String value, boolean flag1, boolean flag2, boolean flag3) throws RemoteException;

    void onCompleteGetOneTimePassword(int requestCode, int status, String value1, String value2, String value3) throws RemoteException;

    void onCompleteIdentityVerification(int requestCode, int status, String value1, String value2, String callerData) throws RemoteException;

    void onCompleteVerifyReceiptInfo(int requestCode, int status, String state) throws RemoteException;

    abstract class Stub extends Binder implements IDimServiceAppCallbacks21s {
        private static final String DESCRIPTOR = "com.ixvano.android.idmanager.IDimServiceAppCallbacks21s";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IDimServiceAppCallbacks21s asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof IDimServiceAppCallbacks21s) {
                return (IDimServiceAppCallbacks21s) iin;
            }
            return null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}

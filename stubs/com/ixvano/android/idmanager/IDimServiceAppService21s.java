// Stand-in for the AIDL service interface of the ID manager app (com.ixvano.android.idmanager, a host app that is not
// available here): the interface with a local Binder Stub, written from the SDK's callers. There is
// no remote proxy: asInterface only finds a Binder of this process (e.g. a test's own Stub).
package com.ixvano.android.idmanager;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IDimServiceAppService21s extends IInterface {

    int identityVerificationRequest(int requestCode, String accountHint, String accessToken, int idSettingState, String callerData, IDimServiceAppCallbacks21s callbacks) throws RemoteException;

    abstract class Stub extends Binder implements IDimServiceAppService21s {
        private static final String DESCRIPTOR = "com.ixvano.android.idmanager.IDimServiceAppService21s";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IDimServiceAppService21s asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof IDimServiceAppService21s) {
                return (IDimServiceAppService21s) iin;
            }
            return null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}

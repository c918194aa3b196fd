// Stand-in for the AIDL service interface of the ID manager app (com.ixvano.android.idmanager, a host app that is not
// available here): the interface with a local Binder Stub, written from the SDK's callers. There is
// no remote proxy: asInterface only finds a Binder of this process (e.g. a test's own Stub).
package com.ixvano.android.idmanager;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IDimServiceAppServiceCustom extends IInterface {

    int registServiceWithReceiver(int requestCode, String serviceKey, String authReceiver, String removeReceiver, String defaultReceiver, String invalidateReceiver, IDimServiceAppCallbacks callbacks) throws RemoteException;

    abstract class Stub extends Binder implements IDimServiceAppServiceCustom {
        private static final String DESCRIPTOR = "com.ixvano.android.idmanager.IDimServiceAppServiceCustom";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IDimServiceAppServiceCustom asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof IDimServiceAppServiceCustom) {
                return (IDimServiceAppServiceCustom) iin;
            }
            return null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}

/*
 * Defines the Binder interface for a service that a remote client drives: the client registers a
 * callback, asks for a capture image, queries visibility and ends the session. Proxy marshals each
 * call into a Parcel with the interface token and a fixed code, then blocks on transact.
 * Stub.onTransact checks the token, unmarshals the arguments in the same order and calls the
 * implementation. Results travel back after writeNoException: a boolean goes as an int, and the
 * capture descriptor goes through the _Parcel helpers, which prefix a presence marker so that null
 * survives the trip.
 */
package com.ixvano.android.homezozo;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;
import android.os.RemoteException;

public interface IMinusOneService extends IInterface {
    public static final String DESCRIPTOR = "com.ixvano.android.homezozo.IMinusOneService";

    void finish() throws RemoteException;

    void init(IMinusOneCallback iMinusOneCallback) throws RemoteException;

    boolean isVisibleToUser() throws RemoteException;

    void notifyShowCaptureCompleted(int i) throws RemoteException;

    ParcelFileDescriptor openCapture() throws RemoteException;

    public static abstract class Stub extends Binder implements IMinusOneService {
        /**
         * Wire codes; they must match the literal codes in onTransact's switch and in each Proxy
         * transact call.
         */
        static final int TRANSACTION_finish = 5;
        static final int TRANSACTION_init = 1;
        static final int TRANSACTION_isVisibleToUser = 4;
        static final int TRANSACTION_notifyShowCaptureCompleted = 2;
        static final int TRANSACTION_openCapture = 3;

        public IBinder asBinder() {
            return this;
        }

        public Stub() {
            attachInterface(this, IMinusOneService.DESCRIPTOR);
        }

        public static IMinusOneService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(IMinusOneService.DESCRIPTOR);
            if (iin == null || !(iin instanceof IMinusOneService)) {
                return new Proxy(obj);
            }
            return (IMinusOneService) iin;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Only user call codes (1 to 0x00FFFFFF) must carry the token; system codes like
            // INTERFACE_TRANSACTION skip the check.
            if (code >= 1 && code <= 16777215) {
                data.enforceInterface(IMinusOneService.DESCRIPTOR);
            }
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(IMinusOneService.DESCRIPTOR);
                return true;
            }
            int _result;
            switch (code) {
                case 1:
                    // The callback arrives as a binder and is wrapped by
                    // IMinusOneCallback.Stub.asInterface, so a null binder gives init a null
                    // callback and a same-process callback is used directly.
                    init(IMinusOneCallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                case 2:
                    notifyShowCaptureCompleted(data.readInt());
                    reply.writeNoException();
                    return true;
                case 3:
                    ParcelFileDescriptor _result2 = openCapture();
                    reply.writeNoException();
                    // Flag 1 is PARCELABLE_WRITE_RETURN_VALUE; for a ParcelFileDescriptor it makes
                    // writeToParcel close this process's copy of the descriptor once written. A
                    // null result is sent as a single 0.
                    _Parcel.writeTypedObject(reply, _result2, 1);
                    return true;
                case 4:
                    // The boolean travels as an int: true writes 1 and false writes 0, and the
                    // Proxy treats any nonzero value as true.
                    _result = isVisibleToUser() ? 1 : 0;
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                case 5:
                    finish();
                    reply.writeNoException();
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        public static class Proxy implements IMinusOneService {
            private IBinder mRemote;

            public Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return IMinusOneService.DESCRIPTOR;
            }

            public void init(IMinusOneCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(IMinusOneService.DESCRIPTOR);
                    // Sends the callback's binder; the receiving Stub turns it back into an
                    // IMinusOneCallback, so later callback calls reach this process.
                    _data.writeStrongInterface(callback);
                    this.mRemote.transact(1, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public void notifyShowCaptureCompleted(int requestType) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(IMinusOneService.DESCRIPTOR);
                    _data.writeInt(requestType);
                    this.mRemote.transact(2, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public ParcelFileDescriptor openCapture() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(IMinusOneService.DESCRIPTOR);
                    this.mRemote.transact(3, _data, _reply, 0);
                    _reply.readException();
                    // The presence marker is read first: 0 yields null, for example when the
                    // service's openCapture returned null; otherwise the descriptor is rebuilt
                    // from the rest of the reply.
                    return (ParcelFileDescriptor) _Parcel.readTypedObject(_reply, ParcelFileDescriptor.CREATOR);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public boolean isVisibleToUser() throws RemoteException {
                boolean _result = false;
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(IMinusOneService.DESCRIPTOR);
                    this.mRemote.transact(4, _data, _reply, 0);
                    _reply.readException();
                    if (_reply.readInt() != 0) {
                        _result = true;
                    }
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public void finish() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(IMinusOneService.DESCRIPTOR);
                    this.mRemote.transact(5, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }

    /**
     * No-op fallback: calls do nothing, isVisibleToUser answers false and openCapture returns
     * null.
     */
    public static class Default implements IMinusOneService {
        public IBinder asBinder() {
            return null;
        }

        public void finish() {}

        public void init(IMinusOneCallback callback) {}

        public boolean isVisibleToUser() {
            return false;
        }

        public void notifyShowCaptureCompleted(int requestType) {}

        public ParcelFileDescriptor openCapture() {
            return null;
        }
    }

    public static class _Parcel {
        /**
         * Reads the marker written by writeTypedObject: nonzero means an object follows and is
         * built by creator, while 0 means null.
         */
        private static <T> T readTypedObject(Parcel p, Parcelable.Creator<T> creator) {
            if (p.readInt() != 0) {
                return (T) creator.createFromParcel(p);
            }
            return null;
        }

        /**
         * Writes 1 followed by the object's own data, or just 0 for null; readTypedObject must
         * mirror this layout exactly.
         */
        private static <T extends Parcelable> void writeTypedObject(Parcel p, T value, int parcelableFlags) {
            if (value != null) {
                p.writeInt(1);
                value.writeToParcel(p, parcelableFlags);
                return;
            }
            p.writeInt(0);
        }
    }
}

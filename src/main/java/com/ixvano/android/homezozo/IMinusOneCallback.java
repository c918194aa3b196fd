/*
 * Defines the Binder interface through which a remote side receives five callbacks, together with
 * the marshalling for both ends. A caller holds a Proxy that writes the interface token and any
 * int arguments into a Parcel and makes a synchronous transact with a fixed code. In the receiving
 * process, Stub.onTransact checks the token, reads the arguments in the same order and calls the
 * matching abstract method. asInterface hands out the object itself within one process and a Proxy
 * across processes, and Default is a no-op implementation.
 */
package com.ixvano.android.homezozo;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IMinusOneCallback extends IInterface {
    /**
     * Written as the interface token by every Proxy method and checked by enforceInterface in
     * onTransact, so both ends must use the same string or the call fails there.
     */
    public static final String DESCRIPTOR = "com.ixvano.android.homezozo.IMinusOneCallback";

    void onMove(int i, int i2) throws RemoteException;

    void onRequestShowCapture(int i) throws RemoteException;

    void onShowMinusOne() throws RemoteException;

    void onUnbind() throws RemoteException;

    void onUpdateMinusOneStatus(int i, int i2) throws RemoteException;

    public static abstract class Stub extends Binder implements IMinusOneCallback {
        /**
         * Wire codes for each method; they must agree with the literal codes in onTransact's
         * switch and in each Proxy transact call, or calls land on the wrong method.
         */
        static final int TRANSACTION_onMove = 2;
        static final int TRANSACTION_onRequestShowCapture = 4;
        static final int TRANSACTION_onShowMinusOne = 1;
        static final int TRANSACTION_onUnbind = 5;
        static final int TRANSACTION_onUpdateMinusOneStatus = 3;

        public IBinder asBinder() {
            return this;
        }

        public Stub() {
            // Registers this object under DESCRIPTOR so queryLocalInterface finds it when the
            // caller is in the same process.
            attachInterface(this, IMinusOneCallback.DESCRIPTOR);
        }

        /**
         * Returns null for a null binder and the local object when queryLocalInterface finds an
         * IMinusOneCallback; otherwise it returns a new Proxy that forwards each call over Binder.
         */
        public static IMinusOneCallback asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(IMinusOneCallback.DESCRIPTOR);
            if (iin == null || !(iin instanceof IMinusOneCallback)) {
                return new Proxy(obj);
            }
            return (IMinusOneCallback) iin;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Codes 1 through 16777215 (0x00FFFFFF) are the range for user-defined calls, so only
            // they must carry the token; system codes such as INTERFACE_TRANSACTION skip the
            // check.
            if (code >= 1 && code <= 16777215) {
                data.enforceInterface(IMinusOneCallback.DESCRIPTOR);
            }
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(IMinusOneCallback.DESCRIPTOR);
                return true;
            }
            switch (code) {
                case 1:
                    onShowMinusOne();
                    reply.writeNoException();
                    return true;
                case 2:
                    // The two ints are read in the order the Proxy writes them, so onMove(3, 7) on
                    // the proxy side arrives here as onMove(3, 7).
                    onMove(data.readInt(), data.readInt());
                    reply.writeNoException();
                    return true;
                case 3:
                    onUpdateMinusOneStatus(data.readInt(), data.readInt());
                    reply.writeNoException();
                    return true;
                case 4:
                    onRequestShowCapture(data.readInt());
                    reply.writeNoException();
                    return true;
                case 5:
                    onUnbind();
                    reply.writeNoException();
                    return true;
                default:
                    // Codes outside 1 to 5 fall back to Binder's default handling.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        public static class Proxy implements IMinusOneCallback {
            private IBinder mRemote;

            public Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return IMinusOneCallback.DESCRIPTOR;
            }

            public void onShowMinusOne() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(IMinusOneCallback.DESCRIPTOR);
                    // Flags 0 makes the call synchronous: transact blocks until the remote
                    // onTransact returns, and readException then rethrows any exception the remote
                    // side reported.
                    this.mRemote.transact(1, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    // Both parcels are recycled in finally, so they go back to the pool even when
                    // transact or readException throws.
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public void onMove(int tx, int ty) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(IMinusOneCallback.DESCRIPTOR);
                    _data.writeInt(tx);
                    _data.writeInt(ty);
                    this.mRemote.transact(2, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public void onUpdateMinusOneStatus(int tx, int ty) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(IMinusOneCallback.DESCRIPTOR);
                    _data.writeInt(tx);
                    _data.writeInt(ty);
                    this.mRemote.transact(3, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public void onRequestShowCapture(int requestType) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(IMinusOneCallback.DESCRIPTOR);
                    _data.writeInt(requestType);
                    this.mRemote.transact(4, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public void onUnbind() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(IMinusOneCallback.DESCRIPTOR);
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
     * Every method is a no-op and asBinder returns null.
     */
    public static class Default implements IMinusOneCallback {
        public IBinder asBinder() {
            return null;
        }

        public void onMove(int tx, int ty) {}

        public void onRequestShowCapture(int requestType) {}

        public void onShowMinusOne() {}

        public void onUnbind() {}

        public void onUpdateMinusOneStatus(int tx, int ty) {}
    }
}

/*
 * Binder interface for volume callbacks, carrying either an int volume or a byte buffer across
 * processes. Stub is the receiving side: it registers itself under a decoded descriptor, checks
 * that descriptor on incoming calls, and dispatches codes 1 and 2 to the abstract onVolume and
 * onVolume2. Proxy is the calling side: it writes the descriptor token and arguments into a
 * Parcel, transacts synchronously, then reads back any exception and, for onVolume2, the updated
 * buffer. asInterface chooses between the in-process object and a Proxy, and Default does nothing.
 */
package com.huawei.enroll.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.ixvano.android.voicecontrollibrary.http2.StringDecoder;
import com.ixvano.android.voicecontrollibrary.http2.http2response.StringSlicer;

public interface VolumeChangeListener extends IInterface {
    public static final String DESCRIPTOR = "";

    void onVolume(int volume) throws RemoteException;

    void onVolume2(byte[] buffer) throws RemoteException;

    public static abstract class Stub extends Binder implements VolumeChangeListener {
        /**
         * Proxy and Stub must use the same codes; 1 is the first code Binder allows for user
         * calls.
         */
        static final int TRANSACTION_onVolume = 1;
        static final int TRANSACTION_onVolume2 = 2;

        /**
         * Registering this object lets queryLocalInterface in asInterface return it directly when
         * caller and Stub share a process.
         */
        public Stub() {
            int key = StringDecoder.key();
            attachInterface(this, StringDecoder.decode(key * 3 % key == 0
                    ? ""
                    : StringDecoder.decode("", 57), 1575));
        }

        /**
         * A null binder gives null; a local object of this interface is returned as is, skipping
         * Parcel marshalling; any other binder is wrapped in a Proxy.
         */
        public static VolumeChangeListener asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            try {
                int key = StringSlicer.key();
                IInterface queryLocalInterface = binder.queryLocalInterface(StringSlicer.decode(41,
                        key * 3 % key != 0 ? StringDecoder.decode("", 19) : ""));
                if (queryLocalInterface == null || !(queryLocalInterface instanceof VolumeChangeListener)) {
                    return new Proxy(binder);
                }
                return (VolumeChangeListener) queryLocalInterface;
            } catch (VolumeChangeListener$RemoteCallException e) {
                return null;
            }
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            try {
                int key = StringDecoder.key();
                String descriptor;
                if (key * 4 % key == 0) {
                    descriptor = "";
                } else {
                    descriptor = StringSlicer.decode(31, "");
                }
                if (Integer.parseInt("") == 0) {
                    descriptor = StringDecoder.decode(descriptor, 183);
                }
                // Codes 1 to 16777215 are the user call range of IBinder, so every such call must
                // carry the matching interface token written by the Proxy.
                if (code >= 1 && code <= 16777215) {
                    data.enforceInterface(descriptor);
                }
                // This code is IBinder.INTERFACE_TRANSACTION, which asks for the descriptor and is
                // answered without calling any method.
                if (code == 1598968902) {
                    reply.writeString(descriptor);
                    return true;
                } else if (code == TRANSACTION_onVolume) {
                    // The Stub reads arguments in the order the Proxy wrote them.
                    int volume = data.readInt();
                    VolumeChangeListener.Stub target = null;
                    if (Integer.parseInt("") != 0) {
                        volume = 1;
                    } else {
                        target = this;
                    }
                    target.onVolume(volume);
                    // Writing the no-exception header lets the Proxy's readException return
                    // normally.
                    reply.writeNoException();
                    return true;
                } else if (code != TRANSACTION_onVolume2) {
                    // Unknown codes go to Binder's own handling.
                    return super.onTransact(code, data, reply, flags);
                } else {
                    // The array passed to onVolume2 is written back into the reply, so changes the
                    // implementation makes to it reach the caller.
                    byte[] _arg0 = data.createByteArray();
                    byte[] result = null;
                    if (Integer.parseInt("") == 0) {
                        onVolume2(_arg0);
                        result = _arg0;
                    }
                    reply.writeNoException();
                    reply.writeByteArray(result);
                    return true;
                }
            } catch (VolumeChangeListener$RemoteCallException e) {
                // Returning false reports the transaction as not handled.
                return false;
            }
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        public static class Proxy implements VolumeChangeListener {
            /**
             * Remote binder that every Proxy call is sent through.
             */
            public IBinder mRemote;

            public Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                int key = StringDecoder.key();
                return StringDecoder.decode(key * 4 % key == 0
                        ? ""
                        : StringDecoder.decode("", 57), 6);
            }

            @Override
            public void onVolume(int volume) throws RemoteException {
                // Both parcels come from the pool and are recycled in finally, even when transact
                // or readException throws.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    int key = StringDecoder.key();
                    _data.writeInterfaceToken(StringDecoder.decode(key * 3 % key == 0
                            ? ""
                            : StringDecoder.decode("", 83), 975));
                    if (Integer.parseInt("") == 0) {
                        _data.writeInt(volume);
                    }
                    // Flags 0 make the call synchronous: it blocks until the Stub has written its
                    // reply.
                    this.mRemote.transact(VolumeChangeListener.Stub.TRANSACTION_onVolume, _data, _reply, 0);
                    // Rethrows on this side any exception the Stub wrote into the reply.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onVolume2(byte[] blk) throws RemoteException {
                String check = "";
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    int key = StringDecoder.key();
                    _data.writeInterfaceToken(StringDecoder.decode(key * 2 % key == 0
                            ? ""
                            : StringDecoder.decode("", 82), 57));
                    int step;
                    String next;
                    if (Integer.parseInt("") != 0) {
                        step = 13;
                        next = "";
                    } else {
                        _data.writeByteArray(blk);
                        next = "";
                        step = 5;
                    }
                    IBinder remote;
                    if (step != 0) {
                        remote = this.mRemote;
                    } else {
                        remote = null;
                        check = next;
                    }
                    if (Integer.parseInt(check) == 0) {
                        remote.transact(VolumeChangeListener.Stub.TRANSACTION_onVolume2, _data, _reply, 0);
                    }
                    _reply.readException();
                    // Copies the array the Stub wrote back into blk, overwriting its contents;
                    // Parcel requires the returned array to have the same length as blk.
                    _reply.readByteArray(blk);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }

    /**
     * Implementation with no binder behind it whose callbacks ignore their arguments.
     */
    public static class Default implements VolumeChangeListener {
        @Override
        public IBinder asBinder() {
            return null;
        }

        @Override
        public void onVolume(int volume) {
        }

        @Override
        public void onVolume2(byte[] buf) {
        }
    }
}

/*
 * Defines a Binder callback interface with seven enrollment progress events and both ends of its
 * transport. Stub.asInterface turns a binder into a listener: the local object when it lives in
 * this process, otherwise a Proxy2 that writes an interface token and the event's arguments into a
 * Parcel and sends them under a fixed transaction code. On the receiving side Stub.onTransact
 * checks the token, reads the arguments back in the same order and calls the subclass's own event
 * method. Default implements every event as a no-op. Proxy and stub must agree on each code and
 * argument order, or calls reach the wrong method or read the wrong values.
 */
package com.huawei.enroll.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.ixvano.android.voicecontrollibrary.http2.StringDecoder;
import com.ixvano.android.voicecontrollibrary.http2.http2response.StringSlicer;

public interface EnrollProgressListener extends IInterface {
    /**
     * Neither the stub nor the proxy reads this constant; both compute the token they write and
     * check at run time through StringDecoder and StringSlicer.
     */
    String DESCRIPTOR = "";

    public abstract class Stub extends Binder implements EnrollProgressListener {
        /**
         * One code per event, 1 to 7; Proxy2 sends these numbers and onTransact switches on the
         * same numbers, so renumbering only one side misroutes calls.
         */
        static final int TRANSACTION_onReady = 1;
        static final int TRANSACTION_onStart = 2;
        static final int TRANSACTION_onDone = 3;
        static final int TRANSACTION_onPartial = 4;
        static final int TRANSACTION_onFailed = 5;
        static final int TRANSACTION_onEnd = 6;
        static final int TRANSACTION_onCommitCompleted = 7;

        /** Forwards listener calls to a remote binder. */
        public static class Proxy2 implements EnrollProgressListener {
            /**
             * The binder every proxy call transacts on; asBinder hands it back.
             */
            public IBinder remote;

            public Proxy2(IBinder remote) {
                this.remote = remote;
            }

            public IBinder asBinder() {
                return this.remote;
            }

            /**
             * Computes the descriptor through StringDecoder on each call instead of caching it.
             */
            public String getDescriptor() {
                int check = StringDecoder.checkValue();
                return StringDecoder.toString(check * 4 % check == 0 ? "" : StringSlicer.substring(113, ""), 4);
            }

            /**
             * Each proxy method obtains a request and a reply Parcel, writes the token and then
             * its arguments, sends a synchronous transaction with flags 0, and calls readException
             * to rethrow any exception the stub wrote into the reply; finally recycles both
             * parcels even when transact throws.
             */
            public void onReady() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    int check = StringDecoder.checkValue();
                    data.writeInterfaceToken(StringDecoder.toString(check * 3 % check == 0 ? "" : StringDecoder.toString("", 89), 2491));
                    IBinder binder;
                    int code;
                    if (Integer.parseInt("") != 0) {
                        binder = null;
                        code = 0;
                    } else {
                        binder = this.remote;
                        code = 1;
                    }
                    binder.transact(code, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Same sequence as onReady, with transaction code 2 and no arguments.
             */
            public void onStart() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    int check = StringDecoder.checkValue();
                    data.writeInterfaceToken(StringDecoder.toString(check * 3 % check != 0 ? StringDecoder.toString("", 64) : "", 665));
                    IBinder binder;
                    int code;
                    if (Integer.parseInt("") != 0) {
                        binder = null;
                        code = 1;
                    } else {
                        binder = this.remote;
                        code = 2;
                    }
                    binder.transact(code, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * The boolean travels as an int followed by the float, and stub case 3 reads them in
             * that order with any nonzero int as true; for example onDone(true, 0.5f) writes 1
             * then 0.5f.
             */
            public void onDone(boolean succeeded, float value) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    int check = StringSlicer.checkValue();
                    data.writeInterfaceToken(StringSlicer.substring(1029, check * 3 % check != 0 ? StringSlicer.substring(67, "") : ""));
                    data.writeInt(succeeded ? 1 : 0);
                    data.writeFloat(value);
                    IBinder binder;
                    int code;
                    if (Integer.parseInt("") != 0) {
                        binder = null;
                        code = 1;
                    } else {
                        binder = this.remote;
                        code = 3;
                    }
                    binder.transact(code, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Sends code 4 with the progress value, which stub case 4 reads back as one int.
             */
            public void onPartial(int progress) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    int check = StringDecoder.checkValue();
                    data.writeInterfaceToken(StringDecoder.toString(check * 4 % check != 0 ? StringSlicer.substring(25, "") : "", 1281));
                    if (Integer.parseInt("") == 0) {
                        data.writeInt(progress);
                    }
                    this.remote.transact(4, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * No arguments follow the token; code 6 selects onEnd in the stub.
             */
            public void onEnd() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    int check = StringDecoder.checkValue();
                    data.writeInterfaceToken(StringDecoder.toString(check * 2 % check == 0 ? "" : StringSlicer.substring(65, ""), 118));
                    IBinder binder;
                    int code;
                    if (Integer.parseInt("") != 0) {
                        binder = null;
                        code = 0;
                    } else {
                        binder = this.remote;
                        code = 6;
                    }
                    binder.transact(code, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Uses code 5, matching TRANSACTION_onFailed even though onEnd (6) comes first in this
             * class; only the codes decide routing, not method order.
             */
            public void onFailed(int errorCode) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    int check = StringSlicer.checkValue();
                    data.writeInterfaceToken(StringSlicer.substring(689, check * 4 % check != 0 ? StringSlicer.substring(88, "") : ""));
                    if (Integer.parseInt("") == 0) {
                        data.writeInt(errorCode);
                    }
                    this.remote.transact(5, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Written as 1 or 0 under code 7; stub case 7 treats any nonzero int as true.
             */
            public void onCommitCompleted(boolean committed) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    int check = StringDecoder.checkValue();
                    data.writeInterfaceToken(StringDecoder.toString(check * 2 % check == 0 ? "" : StringDecoder.toString("", 32), 1025));
                    data.writeInt(committed ? 1 : 0);
                    this.remote.transact(7, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }

        /**
         * Registers this object as its own local interface under a descriptor computed through
         * StringSlicer, so queryLocalInterface with a matching descriptor yields this object.
         */
        public Stub() {
            int check = StringSlicer.checkValue();
            attachInterface(this, StringSlicer.substring(1575, check * 2 % check == 0 ? "" : StringDecoder.toString("", 24)));
        }

        /**
         * Returns null for a null binder, the local object when the binder implements this
         * interface in-process, and otherwise a new Proxy2, so callers use the same methods either
         * way.
         */
        public static EnrollProgressListener asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            try {
                int check = StringDecoder.checkValue();
                IInterface queryLocalInterface = binder.queryLocalInterface(StringDecoder.toString(check * 4 % check == 0 ? "" : StringSlicer.substring(46, ""), 180));
                if (queryLocalInterface == null || !(queryLocalInterface instanceof EnrollProgressListener)) {
                    return new Proxy2(binder);
                }
                return (EnrollProgressListener) queryLocalInterface;
            } catch (EnrollProgressListener$IOException e) {
                return null;
            }
        }

        /**
         * Checks the token for ordinary codes, then maps the code to an event, reading arguments
         * in the proxy's write order and writing an empty exception header so the proxy's
         * readException returns normally.
         */
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            try {
                int check = StringDecoder.checkValue();
                String descriptor;
                if (check * 5 % check != 0) {
                    descriptor = StringDecoder.toString("", 83);
                } else {
                    descriptor = "";
                }
                if (Integer.parseInt("") == 0) {
                    descriptor = StringDecoder.toString(descriptor, 5);
                }
                // Codes 1 through 16777215 form Binder's user transaction range; only those have
                // their token enforced, and enforceInterface throws SecurityException on a
                // mismatch.
                if (code >= 1 && code <= 16777215) {
                    data.enforceInterface(descriptor);
                }
                // Code 1598968902 is Binder's interface query, answered by writing the descriptor
                // into the reply without dispatching to any event.
                if (code != 1598968902) {
                    EnrollProgressListener enrollProgressListener = null;
                    switch (code) {
                        case 1:
                            onReady();
                            reply.writeNoException();
                            break;
                        case 2:
                            onStart();
                            reply.writeNoException();
                            break;
                        case 3: {
                            boolean succeeded = data.readInt() != 0;
                            float readFloat = data.readFloat();
                            if (Integer.parseInt("") != 0) {
                                readFloat = 1.0f;
                                succeeded = true;
                            } else {
                                enrollProgressListener = this;
                            }
                            enrollProgressListener.onDone(succeeded, readFloat);
                            reply.writeNoException();
                            break;
                        }
                        case 4: {
                            int readInt = data.readInt();
                            if (Integer.parseInt("") != 0) {
                                readInt = 1;
                            } else {
                                enrollProgressListener = this;
                            }
                            enrollProgressListener.onPartial(readInt);
                            reply.writeNoException();
                            break;
                        }
                        case 5: {
                            // Cases 4 and 5 each read a single int, the progress or error code the
                            // proxy wrote.
                            int readInt = data.readInt();
                            if (Integer.parseInt("") != 0) {
                                readInt = 1;
                            } else {
                                enrollProgressListener = this;
                            }
                            enrollProgressListener.onFailed(readInt);
                            reply.writeNoException();
                            break;
                        }
                        case 6:
                            onEnd();
                            reply.writeNoException();
                            break;
                        case 7:
                            onCommitCompleted(data.readInt() != 0);
                            reply.writeNoException();
                            break;
                        default:
                            // Unknown codes go to Binder's own onTransact instead of being
                            // reported as handled here.
                            return super.onTransact(code, data, reply, flags);
                    }
                    return true;
                }
                reply.writeString(descriptor);
                return true;
            } catch (EnrollProgressListener$IOException e) {
                // The exception becomes false, telling Binder the transaction was not handled.
                return false;
            }
        }

        public IBinder asBinder() {
            // The stub is itself the binder that remote proxies transact on.
            return this;
        }
    }

    /**
     * Every event is ignored and asBinder returns null, so this listener has no transport and
     * works only as a local object.
     */
    public class Default implements EnrollProgressListener {
        public IBinder asBinder() {
            return null;
        }

        public void onCommitCompleted(boolean committed) {
        }

        public void onDone(boolean succeeded, float value) {
        }

        public void onEnd() {
        }

        public void onFailed(int errorCode) {
        }

        public void onPartial(int progress) {
        }

        public void onReady() {
        }

        public void onStart() {
        }
    }

    /**
     * Event methods declare RemoteException because proxy calls cross process boundaries;
     * Default's implementations leave it out.
     */
    void onCommitCompleted(boolean committed) throws RemoteException;

    void onDone(boolean succeeded, float value) throws RemoteException;

    void onEnd() throws RemoteException;

    void onFailed(int errorCode) throws RemoteException;

    void onPartial(int progress) throws RemoteException;

    void onReady() throws RemoteException;

    void onStart() throws RemoteException;
}

/*
 * Defines the binder contract through which a client turns individual kinds of mascot events on or
 * off, registers or removes callbacks, sets an unread-mail threshold, and releases or restarts
 * events. A client calls IMascotIntentService.Stub.asInterface on the binder it receives. In
 * another process that yields a Proxy, which writes each call into a Parcel and sends it with a
 * numeric transaction code. The service's Stub subclass receives that Parcel in onTransact, reads
 * the arguments back in the same order and calls its own implementation. The two sides share only
 * the descriptor string, the code numbering and the argument order, so all three must stay in
 * step.
 */
package com.ixvano.android.mascot.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder interface of MascotIntentService: which mascot events are delivered to the registered callbacks.
 * Written as the aidl tool generates it: the interface, its Stub (the service side) and the Proxy (the client side).
 */
public interface IMascotIntentService extends IInterface {

    /**
     * Through the Proxy every method here is a blocking two-way call: it waits for the service to
     * finish and rethrows any exception the service wrote into the reply.
     */
    void appendCallback(IMascotIntentServiceCallback callback) throws RemoteException;

    void removeCallback(IMascotIntentServiceCallback callback) throws RemoteException;

    void setScheduleEventEnable(boolean enable) throws RemoteException;

    void setInformationEventEnable(boolean enable) throws RemoteException;

    void setAlarmEventEnable(boolean enable) throws RemoteException;

    void setAbsentArrivingEventEnable(boolean enable) throws RemoteException;

    void setMailArrivingEventEnable(boolean enable) throws RemoteException;

    void setUnreadMailEventEnable(boolean enable) throws RemoteException;

    /**
     * The threshold crosses as a raw int; this interface places no range on it.
     */
    void setUnreadMailThreshold(int threshold) throws RemoteException;

    /**
     * Takes no arguments, so only the interface token is sent for it.
     */
    void releaseEvent() throws RemoteException;

    void restartEvent() throws RemoteException;

    abstract class Stub extends Binder implements IMascotIntentService {
        /**
         * Written first into every request, checked by enforceInterface and returned for
         * INTERFACE_TRANSACTION; a caller that writes a different token has its call rejected with
         * a SecurityException.
         */
        private static final String DESCRIPTOR = "com.ixvano.android.mascot.service.IMascotIntentService";
        /**
         * Codes run consecutively from FIRST_CALL_TRANSACTION, so appendCallback is
         * FIRST_CALL_TRANSACTION + 0 and restartEvent is FIRST_CALL_TRANSACTION + 10; inserting or
         * reordering an entry shifts every later code and makes an older Proxy invoke the wrong
         * method.
         */
        static final int TRANSACTION_appendCallback = IBinder.FIRST_CALL_TRANSACTION + 0;
        static final int TRANSACTION_removeCallback = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_setScheduleEventEnable = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_setInformationEventEnable = IBinder.FIRST_CALL_TRANSACTION + 3;
        static final int TRANSACTION_setAlarmEventEnable = IBinder.FIRST_CALL_TRANSACTION + 4;
        static final int TRANSACTION_setAbsentArrivingEventEnable = IBinder.FIRST_CALL_TRANSACTION + 5;
        static final int TRANSACTION_setMailArrivingEventEnable = IBinder.FIRST_CALL_TRANSACTION + 6;
        static final int TRANSACTION_setUnreadMailEventEnable = IBinder.FIRST_CALL_TRANSACTION + 7;
        static final int TRANSACTION_setUnreadMailThreshold = IBinder.FIRST_CALL_TRANSACTION + 8;
        static final int TRANSACTION_releaseEvent = IBinder.FIRST_CALL_TRANSACTION + 9;
        static final int TRANSACTION_restartEvent = IBinder.FIRST_CALL_TRANSACTION + 10;

        public Stub() {
            // Registers this object as the local implementation for DESCRIPTOR, which is what lets
            // queryLocalInterface in asInterface hand it back to callers in the same process.
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Picks the route for calls: null stays null, a binder owned by this process is cast back
         * to the implementation so calls run directly without parceling, and any other binder is
         * wrapped in a new Proxy.
         */
        public static IMascotIntentService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            // A local interface registered under this descriptor but of another type fails this
            // check and falls through to a Proxy.
            if (iin instanceof IMascotIntentService) {
                return (IMascotIntentService) iin;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Answers the framework's descriptor query before the switch; this request carries no
            // interface token to enforce.
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            // Each case checks the token, then reads exactly what the matching Proxy method wrote,
            // in the same order; writeNoException marks the reply as successful so the Proxy's
            // readException returns normally.
            switch (code) {
                case TRANSACTION_appendCallback: {
                    data.enforceInterface(DESCRIPTOR);
                    // The callback arrives as a raw binder and is turned back into the callback
                    // interface here; a null sent by the Proxy arrives as a null binder.
                    IMascotIntentServiceCallback callback = IMascotIntentServiceCallback.Stub.asInterface(data.readStrongBinder());
                    this.appendCallback(callback);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_removeCallback: {
                    data.enforceInterface(DESCRIPTOR);
                    IMascotIntentServiceCallback callback = IMascotIntentServiceCallback.Stub.asInterface(data.readStrongBinder());
                    this.removeCallback(callback);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_setScheduleEventEnable: {
                    data.enforceInterface(DESCRIPTOR);
                    // Booleans travel as ints, and any non-zero value counts as true, matching the
                    // Proxy's 1 for true and 0 for false.
                    boolean enable = data.readInt() != 0;
                    this.setScheduleEventEnable(enable);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_setInformationEventEnable: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean enable = data.readInt() != 0;
                    this.setInformationEventEnable(enable);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_setAlarmEventEnable: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean enable = data.readInt() != 0;
                    this.setAlarmEventEnable(enable);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_setAbsentArrivingEventEnable: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean enable = data.readInt() != 0;
                    this.setAbsentArrivingEventEnable(enable);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_setMailArrivingEventEnable: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean enable = data.readInt() != 0;
                    this.setMailArrivingEventEnable(enable);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_setUnreadMailEventEnable: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean enable = data.readInt() != 0;
                    this.setUnreadMailEventEnable(enable);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_setUnreadMailThreshold: {
                    data.enforceInterface(DESCRIPTOR);
                    // Read as-is with no bounds check, so zero or negative values reach the
                    // implementation unchanged.
                    int threshold = data.readInt();
                    this.setUnreadMailThreshold(threshold);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_releaseEvent: {
                    data.enforceInterface(DESCRIPTOR);
                    this.releaseEvent();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_restartEvent: {
                    data.enforceInterface(DESCRIPTOR);
                    this.restartEvent();
                    reply.writeNoException();
                    return true;
                }
                // Codes outside this interface go to Binder's default handling, which returns
                // false for a code it does not know.
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        /**
         * Client-side implementation that turns each interface method into one transaction on the
         * remote binder held in mRemote.
         */
        private static class Proxy implements IMascotIntentService {
            private final IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                // Returns the wrapped remote binder rather than the proxy object, so that binder
                // is what gets written when this interface is passed on in another call.
                return mRemote;
            }

            @Override
            public void appendCallback(IMascotIntentServiceCallback callback) throws RemoteException {
                // Parcels are taken from the platform pool and must be recycled; the finally block
                // returns both even when transact or readException throws.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    // The token must come before any argument, because the Stub's enforceInterface
                    // reads it first.
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // A null callback is sent as a null binder instead of failing here with a
                    // NullPointerException.
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    // Flag 0 makes this a two-way call: it blocks until the service's onTransact
                    // has run and filled _reply.
                    mRemote.transact(TRANSACTION_appendCallback, _data, _reply, 0);
                    // Rethrows an exception the service side recorded in the reply, and returns
                    // normally after writeNoException; a dead remote process shows up as a
                    // RemoteException thrown from transact itself.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void removeCallback(IMascotIntentServiceCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    mRemote.transact(TRANSACTION_removeCallback, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void setScheduleEventEnable(boolean enable) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // true is sent as 1 and false as 0, the form that the Stub's readInt() != 0
                    // decodes.
                    _data.writeInt(enable ? 1 : 0);
                    mRemote.transact(TRANSACTION_setScheduleEventEnable, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void setInformationEventEnable(boolean enable) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(enable ? 1 : 0);
                    mRemote.transact(TRANSACTION_setInformationEventEnable, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void setAlarmEventEnable(boolean enable) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(enable ? 1 : 0);
                    mRemote.transact(TRANSACTION_setAlarmEventEnable, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void setAbsentArrivingEventEnable(boolean enable) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(enable ? 1 : 0);
                    mRemote.transact(TRANSACTION_setAbsentArrivingEventEnable, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void setMailArrivingEventEnable(boolean enable) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(enable ? 1 : 0);
                    mRemote.transact(TRANSACTION_setMailArrivingEventEnable, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void setUnreadMailEventEnable(boolean enable) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(enable ? 1 : 0);
                    mRemote.transact(TRANSACTION_setUnreadMailEventEnable, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void setUnreadMailThreshold(int threshold) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Sent unchanged; this side performs no range check either.
                    _data.writeInt(threshold);
                    mRemote.transact(TRANSACTION_setUnreadMailThreshold, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void releaseEvent() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Only the interface token is written, because the method has no arguments.
                    mRemote.transact(TRANSACTION_releaseEvent, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void restartEvent() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Same shape as releaseEvent apart from the transaction code, so mixing up the
                    // two constants would silently swap the two operations.
                    mRemote.transact(TRANSACTION_restartEvent, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

        }
    }
}

/*
 * Carries mascot events to the widget across a Binder. Callers hold the interface, and each call
 * either runs directly on a local Stub or goes through Proxy. Proxy writes a token and the
 * arguments into a Parcel and transacts with a numbered code. Stub.onTransact checks the token,
 * reads the arguments back in the same order, calls the matching abstract method and writes an
 * empty success reply. Every Proxy call passes flags 0, so it waits for that reply and rethrows
 * any exception the reply carries. Both sides must keep the field order and the codes in step.
 */
package com.ixvano.android.mascot.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Callback of MascotIntentService: the mascot events for the widget.
 * Written as the aidl tool generates it: the interface, its Stub (the service side) and the Proxy (the client side).
 */
public interface IMascotIntentServiceCallback extends IInterface {

    /**
     * Travels as five strings followed by one int. Proxy writes and Stub reads in exactly this
     * order, so adding or reordering a parameter must change both sides together.
     */
    void notifyInformationEvent(String mascotId, String infoGroup, String displayCharacters, String linkSelectFlag, String linkUrl, int systemMonitoringInfoId) throws RemoteException;

    void notifyAlarmEvent(String mascotId, String alarmGroup, String displayCharacters, String linkSelectFlag, String linkUrl) throws RemoteException;

    void notifyScheduleEvent(String mascotId, String scheduleGroup, String displayCharacters, String linkSelectFlag, String linkUrl) throws RemoteException;

    /**
     * The only argument is the mascot id; a null id is written and read back as a null string.
     */
    void notifyAbsentArrivingEvent(String mascotId) throws RemoteException;

    void notifyMailArrivingEvent(String mascotId, int delta) throws RemoteException;

    void notifyUnreadMailEvent(String mascotId, int unread) throws RemoteException;

    /**
     * This and the five methods below carry no arguments, so their request parcels hold nothing
     * but the interface token.
     */
    void notifyClearEvent() throws RemoteException;

    void startAnimation() throws RemoteException;

    void stopAnimation() throws RemoteException;

    void updatePackage() throws RemoteException;

    void updateSettingData() throws RemoteException;

    void changeOrientation() throws RemoteException;

    /**
     * Receiving side of the interface. A subclass implements the twelve methods, and incoming
     * transactions reach them through onTransact on the binder thread that received the call.
     */
    abstract class Stub extends Binder implements IMascotIntentServiceCallback {
        /**
         * Interface token. Proxy writes it first in every request, enforceInterface rejects any
         * request whose token differs, and it is the answer to the interface query.
         */
        private static final String DESCRIPTOR = "com.ixvano.android.mascot.service.IMascotIntentServiceCallback";
        /**
         * Each transaction code is FIRST_CALL_TRANSACTION plus the method's position, 0 to 11.
         * Both processes must agree on these numbers, so inserting a method in the middle shifts
         * every later code.
         */
        static final int TRANSACTION_notifyInformationEvent = IBinder.FIRST_CALL_TRANSACTION + 0;
        static final int TRANSACTION_notifyAlarmEvent = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_notifyScheduleEvent = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_notifyAbsentArrivingEvent = IBinder.FIRST_CALL_TRANSACTION + 3;
        static final int TRANSACTION_notifyMailArrivingEvent = IBinder.FIRST_CALL_TRANSACTION + 4;
        static final int TRANSACTION_notifyUnreadMailEvent = IBinder.FIRST_CALL_TRANSACTION + 5;
        static final int TRANSACTION_notifyClearEvent = IBinder.FIRST_CALL_TRANSACTION + 6;
        static final int TRANSACTION_startAnimation = IBinder.FIRST_CALL_TRANSACTION + 7;
        static final int TRANSACTION_stopAnimation = IBinder.FIRST_CALL_TRANSACTION + 8;
        static final int TRANSACTION_updatePackage = IBinder.FIRST_CALL_TRANSACTION + 9;
        static final int TRANSACTION_updateSettingData = IBinder.FIRST_CALL_TRANSACTION + 10;
        static final int TRANSACTION_changeOrientation = IBinder.FIRST_CALL_TRANSACTION + 11;

        public Stub() {
            // Registers this object under DESCRIPTOR so that queryLocalInterface in asInterface
            // finds it when the caller lives in the same process.
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Turns a binder into the interface: null stays null, a local binder of this type is
         * returned as it is, and any other binder is wrapped in a new Proxy on each call.
         */
        public static IMascotIntentServiceCallback asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            // For a same-process Stub the caller gets the object itself, so calls skip parceling
            // and run on the caller's own thread.
            if (iin instanceof IMascotIntentServiceCallback) {
                return (IMascotIntentServiceCallback) iin;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // The interface query is answered before the switch and without reading a token; the
            // reply holds only the descriptor.
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            switch (code) {
                case TRANSACTION_notifyInformationEvent: {
                    // enforceInterface reads and checks the token at the start of the parcel, so
                    // it must come before any argument read.
                    data.enforceInterface(DESCRIPTOR);
                    // Reads mirror Proxy.notifyInformationEvent: five strings, then the int.
                    // Reading them in any other order would shift every value into the wrong
                    // parameter.
                    String mascotId = data.readString();
                    String infoGroup = data.readString();
                    String displayCharacters = data.readString();
                    String linkSelectFlag = data.readString();
                    String linkUrl = data.readString();
                    int systemMonitoringInfoId = data.readInt();
                    this.notifyInformationEvent(mascotId, infoGroup, displayCharacters, linkSelectFlag, linkUrl, systemMonitoringInfoId);
                    // Marks the reply as a success; Proxy's readException consumes this marker
                    // before returning normally.
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_notifyAlarmEvent: {
                    data.enforceInterface(DESCRIPTOR);
                    String mascotId = data.readString();
                    String alarmGroup = data.readString();
                    String displayCharacters = data.readString();
                    String linkSelectFlag = data.readString();
                    String linkUrl = data.readString();
                    this.notifyAlarmEvent(mascotId, alarmGroup, displayCharacters, linkSelectFlag, linkUrl);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_notifyScheduleEvent: {
                    data.enforceInterface(DESCRIPTOR);
                    String mascotId = data.readString();
                    String scheduleGroup = data.readString();
                    String displayCharacters = data.readString();
                    String linkSelectFlag = data.readString();
                    String linkUrl = data.readString();
                    this.notifyScheduleEvent(mascotId, scheduleGroup, displayCharacters, linkSelectFlag, linkUrl);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_notifyAbsentArrivingEvent: {
                    data.enforceInterface(DESCRIPTOR);
                    String mascotId = data.readString();
                    this.notifyAbsentArrivingEvent(mascotId);
                    reply.writeNoException();
                    return true;
                }
                // delta arrives as a plain int and is passed on unchanged; no range or sign is
                // checked on either side.
                case TRANSACTION_notifyMailArrivingEvent: {
                    data.enforceInterface(DESCRIPTOR);
                    String mascotId = data.readString();
                    int delta = data.readInt();
                    this.notifyMailArrivingEvent(mascotId, delta);
                    reply.writeNoException();
                    return true;
                }
                // unread is passed through as read, with no check that it is non-negative.
                case TRANSACTION_notifyUnreadMailEvent: {
                    data.enforceInterface(DESCRIPTOR);
                    String mascotId = data.readString();
                    int unread = data.readInt();
                    this.notifyUnreadMailEvent(mascotId, unread);
                    reply.writeNoException();
                    return true;
                }
                // No arguments follow the token; the call goes straight to the implementation.
                case TRANSACTION_notifyClearEvent: {
                    data.enforceInterface(DESCRIPTOR);
                    this.notifyClearEvent();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_startAnimation: {
                    data.enforceInterface(DESCRIPTOR);
                    this.startAnimation();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_stopAnimation: {
                    data.enforceInterface(DESCRIPTOR);
                    this.stopAnimation();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_updatePackage: {
                    data.enforceInterface(DESCRIPTOR);
                    this.updatePackage();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_updateSettingData: {
                    data.enforceInterface(DESCRIPTOR);
                    this.updateSettingData();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_changeOrientation: {
                    data.enforceInterface(DESCRIPTOR);
                    this.changeOrientation();
                    reply.writeNoException();
                    return true;
                }
                default:
                    // Codes outside the twelve go to Binder, which handles its own system codes
                    // and returns false for the rest, so the caller's transact reports the call as
                    // not handled.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        /**
         * Sending side: wraps a binder from another process and turns each method into one
         * synchronous transaction on it.
         */
        private static class Proxy implements IMascotIntentServiceCallback {
            /**
             * The remote binder every call transacts on; it is fixed for the life of the Proxy.
             */
            private final IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                // Returns the wrapped remote binder, so passing it to asInterface again yields
                // another Proxy rather than a Stub.
                return mRemote;
            }

            @Override
            public void notifyInformationEvent(String mascotId, String infoGroup, String displayCharacters, String linkSelectFlag, String linkUrl, int systemMonitoringInfoId) throws RemoteException {
                // Both parcels come from the platform pool. The finally block returns them even
                // when transact or readException throws, and neither may be touched after recycle.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    // The token goes first because Stub checks it with enforceInterface before
                    // reading any argument.
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(mascotId);
                    _data.writeString(infoGroup);
                    _data.writeString(displayCharacters);
                    _data.writeString(linkSelectFlag);
                    _data.writeString(linkUrl);
                    _data.writeInt(systemMonitoringInfoId);
                    // Flags 0 makes the call blocking: this thread waits until the widget side's
                    // method returns or fails.
                    mRemote.transact(TRANSACTION_notifyInformationEvent, _data, _reply, 0);
                    // Rethrows an exception reported in the reply; otherwise it consumes the
                    // success marker written by writeNoException.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void notifyAlarmEvent(String mascotId, String alarmGroup, String displayCharacters, String linkSelectFlag, String linkUrl) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(mascotId);
                    _data.writeString(alarmGroup);
                    _data.writeString(displayCharacters);
                    _data.writeString(linkSelectFlag);
                    _data.writeString(linkUrl);
                    // Same layout as notifyInformationEvent minus the trailing int, so the five
                    // strings must stay in the order Stub reads them.
                    mRemote.transact(TRANSACTION_notifyAlarmEvent, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void notifyScheduleEvent(String mascotId, String scheduleGroup, String displayCharacters, String linkSelectFlag, String linkUrl) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(mascotId);
                    _data.writeString(scheduleGroup);
                    _data.writeString(displayCharacters);
                    _data.writeString(linkSelectFlag);
                    _data.writeString(linkUrl);
                    // Shares the alarm call's wire layout but uses its own code, so only the
                    // transaction code tells the two events apart.
                    mRemote.transact(TRANSACTION_notifyScheduleEvent, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void notifyAbsentArrivingEvent(String mascotId) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(mascotId);
                    mRemote.transact(TRANSACTION_notifyAbsentArrivingEvent, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void notifyMailArrivingEvent(String mascotId, int delta) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(mascotId);
                    // The int follows the id; Stub reads them back as readString then readInt.
                    _data.writeInt(delta);
                    mRemote.transact(TRANSACTION_notifyMailArrivingEvent, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }


            @Override
            public void notifyUnreadMailEvent(String mascotId, int unread) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(mascotId);
                    _data.writeInt(unread);
                    mRemote.transact(TRANSACTION_notifyUnreadMailEvent, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void notifyClearEvent() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Only the token is sent; the transaction code alone selects notifyClearEvent
                    // on the other side.
                    mRemote.transact(TRANSACTION_notifyClearEvent, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void startAnimation() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_startAnimation, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void stopAnimation() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_stopAnimation, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void updatePackage() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_updatePackage, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void updateSettingData() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_updateSettingData, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void changeOrientation() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Last code, FIRST_CALL_TRANSACTION + 11, which onTransact maps back to
                    // changeOrientation.
                    mRemote.transact(TRANSACTION_changeOrientation, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}

/*
 * Binder plumbing for one call that returns an int status from the schedule-memo app. A client
 * gets the interface through Stub.asInterface: in the same process it is the Stub itself,
 * elsewhere a Proxy that parcels the call. The Proxy and Stub must agree on DESCRIPTOR and the
 * transaction code, since the Stub rejects a request whose interface token does not match.
 */
package com.ixvano.android.schedulememo;

/** Status of the schedule-memo app (binder interface, in the form aidl generates). */
public interface IScheduleMemoAppStatusService extends android.os.IInterface {

    /** Status of the schedule-memo app (0 when it can be used). */
    int getScheduleMemoAppStatus() throws android.os.RemoteException;

    /** Local-side IPC implementation stub class. */
    abstract class Stub extends android.os.Binder implements IScheduleMemoAppStatusService {
        /**
         * The only call, so it takes the first code of the user range; Proxy and Stub both use
         * this constant.
         */
        static final int TRANSACTION_getScheduleMemoAppStatus = android.os.IBinder.FIRST_CALL_TRANSACTION;

        public Stub() {
            // Registers this object under DESCRIPTOR, which is what lets queryLocalInterface in
            // asInterface return it directly in-process.
            this.attachInterface(this, DESCRIPTOR);
        }

        /** The local object when in the same process, else a proxy of the binder; null for null. */
        public static IScheduleMemoAppStatusService asInterface(android.os.IBinder obj) {
            if (obj == null) {
                return null;
            }
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof IScheduleMemoAppStatusService) {
                return (IScheduleMemoAppStatusService) iin;
            }
            return new Proxy(obj);
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags)
                throws android.os.RemoteException {
            if (code >= FIRST_CALL_TRANSACTION && code <= LAST_CALL_TRANSACTION) {
                // Checks the token the Proxy writes first with writeInterfaceToken; system codes
                // such as INTERFACE_TRANSACTION carry no token and are outside this range.
                data.enforceInterface(DESCRIPTOR);
            }
            switch (code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_getScheduleMemoAppStatus: {
                    int result = this.getScheduleMemoAppStatus();
                    // The reply order, no-exception marker then the int, must match the Proxy's
                    // readException then readInt.
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        /** Client side: writes the call into a parcel and reads the reply. */
        public static class Proxy implements IScheduleMemoAppStatusService {
            private final android.os.IBinder mRemote;

            Proxy(android.os.IBinder remote) {
                mRemote = remote;
            }

            @Override
            public android.os.IBinder asBinder() {
                return mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public int getScheduleMemoAppStatus() throws android.os.RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Flag 0 makes this a blocking two-way call; readException rethrows an
                    // exception the remote side wrote.
                    mRemote.transact(TRANSACTION_getScheduleMemoAppStatus, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    // Both parcels go back to the pool even when transact or readException throws.
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }

    String DESCRIPTOR = "com.ixvano.android.schedulememo.IScheduleMemoAppStatusService";
}

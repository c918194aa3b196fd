/*
 * Binder plumbing for three calls that hand schedule and memo data to the schedule-memo app and
 * get back string ids. Stub.asInterface gives the Stub itself in the same process and a Proxy
 * otherwise. The Proxy writes the interface token, the arguments and the transaction code, and the
 * Stub's onTransact reads them in the same order, calls the matching method and writes the result
 * after a no-exception marker. Single objects travel behind a presence flag so a null argument
 * arrives as null; the list call uses the typed-list form.
 */
package com.ixvano.android.schedulememo;

import com.ixvano.android.schedulememo.model.data.ScheduleMemoDataParcelable;
import com.ixvano.android.schedulememo.model.data.ScheduleMemoDataParcelable2;

/** Registration of schedules and memos in the schedule-memo app (binder interface, in the form aidl generates). */
public interface IScheduleMemoDataInputService extends android.os.IInterface {

    /** Registers one schedule; gives back its id, or null. */
    String insertMemoData(ScheduleMemoDataParcelable data) throws android.os.RemoteException;

    /** Registers one schedule or memo (with the fields of the second format). */
    String insertMemoData2(ScheduleMemoDataParcelable2 data) throws android.os.RemoteException;

    /** Registers several memos; gives back their ids. */
    java.util.List<String> insertPluralMemoData(java.util.List<ScheduleMemoDataParcelable2> list)
            throws android.os.RemoteException;

    /** Local-side IPC implementation stub class. */
    abstract class Stub extends android.os.Binder implements IScheduleMemoDataInputService {
        /**
         * Codes follow the order of the three calls, one apart from the first user code. Proxy and
         * Stub must use the same numbers, so renumbering one side alone sends a call to the wrong
         * method.
         */
        static final int TRANSACTION_insertMemoData = android.os.IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_insertMemoData2 = android.os.IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_insertPluralMemoData = android.os.IBinder.FIRST_CALL_TRANSACTION + 2;

        public Stub() {
            // Registering under DESCRIPTOR lets asInterface find this object with
            // queryLocalInterface and skip parceling.
            this.attachInterface(this, DESCRIPTOR);
        }

        /** The local object when in the same process, else a proxy of the binder; null for null. */
        public static IScheduleMemoDataInputService asInterface(android.os.IBinder obj) {
            if (obj == null) {
                return null;
            }
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            // A local object is returned without parceling, so its methods run directly on the
            // caller's thread.
            if (iin instanceof IScheduleMemoDataInputService) {
                return (IScheduleMemoDataInputService) iin;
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
                // Verifies the token written by writeInterfaceToken before any argument is read;
                // codes outside the user range skip this check.
                data.enforceInterface(DESCRIPTOR);
            }
            switch (code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_insertMemoData: {
                    // Reads the flag writeTyped wrote: 0 means the caller passed null, anything
                    // else means the object's fields follow.
                    ScheduleMemoDataParcelable arg = data.readInt() != 0
                            ? ScheduleMemoDataParcelable.CREATOR.createFromParcel(data) : null;
                    String result = this.insertMemoData(arg);
                    reply.writeNoException();
                    reply.writeString(result);
                    return true;
                }
                case TRANSACTION_insertMemoData2: {
                    ScheduleMemoDataParcelable2 arg = data.readInt() != 0
                            ? ScheduleMemoDataParcelable2.CREATOR.createFromParcel(data) : null;
                    String result = this.insertMemoData2(arg);
                    reply.writeNoException();
                    reply.writeString(result);
                    return true;
                }
                case TRANSACTION_insertPluralMemoData: {
                    java.util.List<ScheduleMemoDataParcelable2> arg =
                            data.createTypedArrayList(ScheduleMemoDataParcelable2.CREATOR);
                    java.util.List<String> result = this.insertPluralMemoData(arg);
                    reply.writeNoException();
                    // Ids go back as a string list, read on the Proxy side by
                    // createStringArrayList.
                    reply.writeStringList(result);
                    return true;
                }
                default:
                    // Other codes go to Binder's default handling.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        /** Client side: writes each call into a parcel and reads the reply. */
        public static class Proxy implements IScheduleMemoDataInputService {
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

            /**
             * Writes 1 and then the object, or 0 for null; the Stub's readInt test relies on
             * exactly this layout.
             */
            private static void writeTyped(android.os.Parcel parcel, android.os.Parcelable value) {
                if (value != null) {
                    parcel.writeInt(1);
                    value.writeToParcel(parcel, 0);
                } else {
                    parcel.writeInt(0);
                }
            }

            @Override
            public String insertMemoData(ScheduleMemoDataParcelable value) throws android.os.RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    writeTyped(data, value);
                    // Blocks until the remote side replies; readException rethrows any exception
                    // it wrote before the id is read.
                    mRemote.transact(TRANSACTION_insertMemoData, data, reply, 0);
                    reply.readException();
                    return reply.readString();
                } finally {
                    // Both parcels are recycled even when the call throws.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public String insertMemoData2(ScheduleMemoDataParcelable2 value) throws android.os.RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    writeTyped(data, value);
                    mRemote.transact(TRANSACTION_insertMemoData2, data, reply, 0);
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public java.util.List<String> insertPluralMemoData(java.util.List<ScheduleMemoDataParcelable2> list)
                    throws android.os.RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Writes the element count and each element, or -1 for a null list.
                    data.writeTypedList(list);
                    mRemote.transact(TRANSACTION_insertPluralMemoData, data, reply, 0);
                    reply.readException();
                    // The id list comes back in a new ArrayList built from the reply.
                    return reply.createStringArrayList();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }

    String DESCRIPTOR = "com.ixvano.android.schedulememo.IScheduleMemoDataInputService";
}

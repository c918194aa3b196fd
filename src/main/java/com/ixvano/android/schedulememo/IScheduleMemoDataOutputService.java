/*
 * Defines a Binder IPC contract for fetching schedule and memo records by date range, by target
 * date and data type, or by ID, plus a cancel call. A client wraps the service's IBinder with
 * Stub.asInterface. In the same process it gets the Stub implementation itself; otherwise it gets
 * a Proxy that writes the interface token and the arguments into a Parcel and calls transact with
 * a fixed transaction code. On the service side, Stub.onTransact checks the token, reads the
 * arguments in the same order, calls the abstract method a concrete subclass supplies, and writes
 * a no-exception header followed by the result list through _Parcel.writeTypedList. Proxy and
 * onTransact must agree on codes, argument order and result encoding. Default is a placeholder
 * implementation whose queries and asBinder return null and whose cancel does nothing.
 */
package com.ixvano.android.schedulememo;

/** スケジュール・メモ出力サービス用インターフェース. */
public interface IScheduleMemoDataOutputService extends android.os.IInterface {

    /** Default implementation for IScheduleMemoDataOutputService. */
    class Default implements com.ixvano.android.schedulememo.IScheduleMemoDataOutputService {
        /**
         * 期間を指定しスケジュール・メモの情報を受け取る.
         * スケジュール・メモ情報のリストをデータの返答とする
         *
         * @param typefilter タイプ
         * @param startdate 開始日
         * @param enddate 終了日
         * @param filters フィルタリスト
         * @return スケジュール・メモ情報リスト
         */
        @Override
        public java.util.List<com.ixvano.android.schedulememo.model.data.ScheduleMemoDataParcelable> getMemoData(
            int typefilter, String startdate, String enddate, String filters) {
            // Returns null instead of a list, as every query in Default does, so code that falls
            // back to Default must handle a null result.
            return null;
        }

        /**
         * 期間とデータ種類IDを指定しスケジュール・メモの情報を受け取る.
         * スケジュール・メモ情報のリストをデータの返答とする
         *
         * @param typefilter タイプ
         * @param dataType データ種類ID
         * @param year 年
         * @param month 月
         * @param day 日
         * @param startdate 開始日
         * @param enddate 終了日
         * @param filters フィルタリスト
         * @return スケジュール・メモ情報リスト
         */
        @Override
        public java.util.List<com.ixvano.android.schedulememo.model.data.ScheduleMemoDataParcelable> getMemoDataOnTarget(
            int typefilter,
            String dataType,
            int year,
            int month,
            int day,
            String startdate,
            String enddate,
            String filters) {
            return null;
        }

        /**
         * スケジュール・メモのIDで個別データを取得する.
         * スケジュール・メモ情報のリストをデータの返答とする
         *
         * @param id ID
         * @return スケジュール・メモ情報リスト
         */
        @Override
        public java.util.List<com.ixvano.android.schedulememo.model.data.ScheduleMemoDataParcelable2>
                getMemoDataOnNumber(int id, int todo, int newflag) {
            return null;
        }

        /** キャンセル要求。受付処理中のインスタンスで処理を中断したい場合に呼ばれます。 */
        @Override
        public void cancel() {}

        /**
         * 期間を指定しスケジュール・メモの情報を受け取る.
         * スケジュール・メモ情報のリストをデータの返答とする
         *
         * @param typefilter タイプ
         * @param startdate 開始日
         * @param enddate 終了日
         * @param filters フィルタリスト
         * @return スケジュール・メモ情報リスト
         */
        @Override
        public java.util.List<com.ixvano.android.schedulememo.model.data.ScheduleMemoDataParcelable2> getMemoData2(
            int typefilter, String startdate, String enddate, String filters) {
            return null;
        }

        /**
         * 期間とデータ種類IDを指定しスケジュール・メモの情報を受け取る.
         * スケジュール・メモ情報のリストをデータの返答とする
         *
         * @param typefilter タイプ
         * @param dataType データ種類ID
         * @param year 年
         * @param month 月
         * @param day 日
         * @param startdate 開始日
         * @param enddate 終了日
         * @param filters フィルタリスト
         * @return スケジュール・メモ情報リスト
         */
        @Override
        public java.util.List<com.ixvano.android.schedulememo.model.data.ScheduleMemoDataParcelable2>
                getMemoDataOnTarget2(
                        int typefilter,
                        String dataType,
                        int year,
                        int month,
                        int day,
                        String startdate,
                        String enddate,
                        String filters) {
            return null;
        }

        /**
         * Returns null because a Default instance is a plain object with no Binder behind it.
         */
        @Override
        public android.os.IBinder asBinder() {
            return null;
        }
    }

    /**
     * Static helpers that write Parcelable values and lists in the layout
     * Parcel.createTypedArrayList reads on the Proxy side; onTransact uses them to encode results.
     */
    class _Parcel {
        /**
         * Writes a presence marker before the object: 1 followed by the object's own fields, or a
         * lone 0 for null, so the reader knows whether to call the creator.
         */
        private static <T extends android.os.Parcelable> void writeTypedObject(
                android.os.Parcel parcel, T value, int flags) {
            if (value != null) {
                parcel.writeInt(1);
                value.writeToParcel(parcel, flags);
            } else {
                parcel.writeInt(0);
            }
        }

        /**
         * Counterpart of writeTypedObject: reads the presence marker and calls the creator only
         * when it is non-zero, returning null for a 0 marker, so the parcel must be positioned at
         * a marker written by writeTypedObject.
         */
        private static <T> T readTypedObject(
                android.os.Parcel parcel, android.os.Parcelable.Creator<T> creator) {
            if (parcel.readInt() != 0) {
                return creator.createFromParcel(parcel);
            } else {
                return null;
            }
        }

        /**
         * Encodes a list as its size followed by each element with its own presence marker.
         * Example: a two-element list writes 2, then 1 and the first element's fields, then 1 and
         * the second's. A null list writes only -1, which the reader turns back into null, and an
         * empty list writes just 0.
         */
        private static <T extends android.os.Parcelable> void writeTypedList(
                android.os.Parcel parcel, java.util.List<T> list, int flags) {
            if (list == null) {
                parcel.writeInt(-1);
                return;
            }
            parcel.writeInt(list.size());
            for (int i = 0; i < list.size(); i++) {
                // A null element inside a non-null list is written as a single 0 marker and comes
                // back as a null entry.
                _Parcel.writeTypedObject(parcel, list.get(i), flags);
            }
        }
    }

    /**
     * 期間を指定しスケジュール・メモの情報を受け取る.
     * スケジュール・メモ情報のリストをデータの返答とする
     *
     * @param typefilter タイプ
     * @param startdate 開始日
     * @param enddate 終了日
     * @param filters フィルタリスト
     * @return スケジュール・メモ情報リスト
     */
    public java.util.List<
                    com.ixvano.android.schedulememo.model.data.ScheduleMemoDataParcelable>
            getMemoData(int typefilter, String startdate, String enddate, String filters)
                    throws android.os.RemoteException;

    /**
     * 期間とデータ種類IDを指定しスケジュール・メモの情報を受け取る.
     * スケジュール・メモ情報のリストをデータの返答とする
     *
     * @param typefilter タイプ
     * @param dataType データ種類ID
     * @param year 年
     * @param month 月
     * @param day 日
     * @param startdate 開始日
     * @param enddate 終了日
     * @param filters フィルタリスト
     * @return スケジュール・メモ情報リスト
     */
    public java.util.List<
                    com.ixvano.android.schedulememo.model.data.ScheduleMemoDataParcelable>
            getMemoDataOnTarget(
                    int typefilter,
                    String dataType,
                    int year,
                    int month,
                    int day,
                    String startdate,
                    String enddate,
                    String filters)
                    throws android.os.RemoteException;

    /**
     * スケジュール・メモのIDで個別データを取得する.
     * スケジュール・メモ情報のリストをデータの返答とする
     *
     * @param id ID
     * @return スケジュール・メモ情報リスト
     */
    public java.util.List<
                    com.ixvano.android.schedulememo.model.data.ScheduleMemoDataParcelable2>
            getMemoDataOnNumber(int id, int todo, int newflag) throws android.os.RemoteException;

    /** キャンセル要求。受付処理中のインスタンスで処理を中断したい場合に呼ばれます。 */
    public void cancel() throws android.os.RemoteException;

    /**
     * 期間を指定しスケジュール・メモの情報を受け取る.
     * スケジュール・メモ情報のリストをデータの返答とする
     *
     * @param typefilter タイプ
     * @param startdate 開始日
     * @param enddate 終了日
     * @param filters フィルタリスト
     * @return スケジュール・メモ情報リスト
     */
    public java.util.List<
                    com.ixvano.android.schedulememo.model.data.ScheduleMemoDataParcelable2>
            getMemoData2(int typefilter, String startdate, String enddate, String filters)
                    throws android.os.RemoteException;

    /**
     * 期間とデータ種類IDを指定しスケジュール・メモの情報を受け取る.
     * スケジュール・メモ情報のリストをデータの返答とする
     *
     * @param typefilter タイプ
     * @param dataType データ種類ID
     * @param year 年
     * @param month 月
     * @param day 日
     * @param startdate 開始日
     * @param enddate 終了日
     * @param filters フィルタリスト
     * @return スケジュール・メモ情報リスト
     */
    public java.util.List<
                    com.ixvano.android.schedulememo.model.data.ScheduleMemoDataParcelable2>
            getMemoDataOnTarget2(
                    int typefilter,
                    String dataType,
                    int year,
                    int month,
                    int day,
                    String startdate,
                    String enddate,
                    String filters)
                    throws android.os.RemoteException;

    /** Local-side IPC implementation stub class. */
    abstract class Stub extends android.os.Binder
            implements com.ixvano.android.schedulememo.IScheduleMemoDataOutputService {
        /** Construct the stub and attach it to the interface. */
        public Stub() {
            // Registers this object under DESCRIPTOR so that queryLocalInterface on the same
            // Binder returns it, which lets asInterface skip the Proxy for callers in this
            // process.
            this.attachInterface(
                    this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an
         * com.ixvano.android.schedulememo.IScheduleMemoDataOutputService interface,
         * generating a proxy if needed.
         *
         * @param obj
         * @return the casted interface, or the proxy
         */
        public static com.ixvano.android.schedulememo.IScheduleMemoDataOutputService asInterface(
                final android.os.IBinder obj) {
            // A null Binder yields null rather than a Proxy whose calls would have no target.
            if ((obj == null)) {
                return null;
            }
            // Non-null only when the Binder lives in this process and was attached with the same
            // descriptor, as the Stub constructor does.
            final android.os.IInterface iin =
                    obj.queryLocalInterface(DESCRIPTOR);
            // The instanceof test covers a local interface registered under this descriptor but of
            // another type; in that case the code falls through to a Proxy.
            if (((iin != null)
                    && (iin instanceof
                            com.ixvano.android.schedulememo.IScheduleMemoDataOutputService))) {
                return ((com.ixvano.android.schedulememo.IScheduleMemoDataOutputService) iin);
            }
            // The Binder is remote here, so every call goes through a Proxy that marshals
            // arguments into Parcels.
            return new com.ixvano.android.schedulememo.IScheduleMemoDataOutputService.Stub.Proxy(
                    obj);
        }

        /**
         * The Stub is itself the Binder object, so this same instance is what gets handed to
         * clients.
         */
        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        /**
         * Service-side dispatcher the Binder framework runs for each incoming call. It picks the
         * method by transaction code, reads the arguments in exactly the order the Proxy wrote
         * them, calls the implementation and writes the reply. Returning true marks the code as
         * handled.
         */
        @Override
        public boolean onTransact(
                final int code,
                final android.os.Parcel data,
                android.os.Parcel reply,
                final int flags)
                throws android.os.RemoteException {
            // Only application call codes carry the token written by writeInterfaceToken.
            // enforceInterface reads it and throws if it differs from DESCRIPTOR, so a caller
            // speaking another interface cannot reach the cases below. System codes such as
            // INTERFACE_TRANSACTION lie outside this range and carry no token.
            if (code >= FIRST_CALL_TRANSACTION && code <= LAST_CALL_TRANSACTION) {
                data.enforceInterface(DESCRIPTOR);
            }
            switch (code) {
                // Answers the framework's descriptor query with this interface's name.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                // Reads an int and then three strings, matching Proxy.getMemoData. Reading in any
                // other order would shift every later value.
                case TRANSACTION_getMemoData: {
                    final int typefilter = data.readInt();
                    final java.lang.String startdate = data.readString();
                    final java.lang.String enddate = data.readString();
                    final java.lang.String filters = data.readString();
                    final java.util.List<
                                    com.ixvano.android.schedulememo.model.data
                                            .ScheduleMemoDataParcelable>
                            result = this.getMemoData(typefilter, startdate, enddate, filters);
                    // The no-exception header must come before the payload, because the Proxy
                    // calls readException before it reads the list.
                    reply.writeNoException();
                    // The flag marks the objects as return values; the writeToParcel methods of
                    // both record classes ignore flags, so it does not change their output.
                    _Parcel.writeTypedList(reply, result, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }
                // Reads an int, a string, three ints and then three strings, the exact order in
                // which Proxy.getMemoDataOnTarget writes them.
                case TRANSACTION_getMemoDataOnTarget: {
                    final int typefilter = data.readInt();
                    final java.lang.String dataType = data.readString();
                    final int year = data.readInt();
                    final int month = data.readInt();
                    final int day = data.readInt();
                    final java.lang.String startdate = data.readString();
                    final java.lang.String enddate = data.readString();
                    final java.lang.String filters = data.readString();
                    final java.util.List<
                                    com.ixvano.android.schedulememo.model.data
                                            .ScheduleMemoDataParcelable>
                            result =
                                    this.getMemoDataOnTarget(
                                            typefilter,
                                            dataType,
                                            year,
                                            month,
                                            day,
                                            startdate,
                                            enddate,
                                            filters);
                    reply.writeNoException();
                    _Parcel.writeTypedList(reply, result, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }
                case TRANSACTION_getMemoDataOnNumber: {
                    final int id = data.readInt();
                    final int todo = data.readInt();
                    final int newflag = data.readInt();
                    final java.util.List<
                                    com.ixvano.android.schedulememo.model.data
                                            .ScheduleMemoDataParcelable2>
                            result = this.getMemoDataOnNumber(id, todo, newflag);
                    reply.writeNoException();
                    _Parcel.writeTypedList(reply, result, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }
                // Takes no arguments and returns no data; the reply holds only the no-exception
                // header, which the Proxy still reads.
                case TRANSACTION_cancel: {
                    this.cancel();
                    reply.writeNoException();
                    return true;
                }
                // Same argument layout as getMemoData, but the result uses the
                // ScheduleMemoDataParcelable2 format with its five extra trailing fields.
                case TRANSACTION_getMemoData2: {
                    final int typefilter = data.readInt();
                    final java.lang.String startdate = data.readString();
                    final java.lang.String enddate = data.readString();
                    final java.lang.String filters = data.readString();
                    final java.util.List<
                                    com.ixvano.android.schedulememo.model.data
                                            .ScheduleMemoDataParcelable2>
                            result = this.getMemoData2(typefilter, startdate, enddate, filters);
                    reply.writeNoException();
                    _Parcel.writeTypedList(reply, result, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }
                // Same argument layout as getMemoDataOnTarget, answered with
                // ScheduleMemoDataParcelable2 records.
                case TRANSACTION_getMemoDataOnTarget2: {
                    final int typefilter = data.readInt();
                    final java.lang.String dataType = data.readString();
                    final int year = data.readInt();
                    final int month = data.readInt();
                    final int day = data.readInt();
                    final java.lang.String startdate = data.readString();
                    final java.lang.String enddate = data.readString();
                    final java.lang.String filters = data.readString();
                    final java.util.List<
                                    com.ixvano.android.schedulememo.model.data
                                            .ScheduleMemoDataParcelable2>
                            result =
                                    this.getMemoDataOnTarget2(
                                            typefilter,
                                            dataType,
                                            year,
                                            month,
                                            day,
                                            startdate,
                                            enddate,
                                            filters);
                    reply.writeNoException();
                    _Parcel.writeTypedList(reply, result, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }
                default:
                    {
                        // Unknown codes go to Binder's own handling, which covers framework
                        // requests such as dumps and returns false for anything else.
                        return super.onTransact(code, data, reply, flags);
                    }
            }
        }

        /**
         * Client-side implementation used when the service lives in another process. Each method
         * packs its arguments into a Parcel, makes a blocking transact, rethrows any remote
         * exception and decodes the reply.
         */
        public static class Proxy
                implements com.ixvano.android.schedulememo.IScheduleMemoDataOutputService {
            /**
             * The remote Binder that every call is sent to. It is set once in the constructor and
             * is also what asBinder exposes.
             */
            private android.os.IBinder mRemote;

            /**
             * Stores the Binder without checking it; asInterface only constructs a Proxy after
             * ruling out null.
             */
            public Proxy(final android.os.IBinder remote) {
                mRemote = remote;
            }

            /**
             * Returns the remote Binder, not this Proxy, so passing the service on to another
             * component forwards the original Binder.
             */
            @Override
            public android.os.IBinder asBinder() {
                return mRemote;
            }

            /**
             * The same descriptor that writeInterfaceToken places at the head of every request.
             */
            public java.lang.String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            /**
             * 期間を指定しスケジュール・メモの情報を受け取る.
             * スケジュール・メモ情報のリストをデータの返答とする
             *
             * @param typefilter タイプ
             * @param startdate 開始日
             * @param enddate 終了日
             * @param filters フィルタリスト
             * @return スケジュール・メモ情報リスト
             */
            @Override
            public java.util.List<
                            com.ixvano.android.schedulememo.model.data
                                    .ScheduleMemoDataParcelable>
                    getMemoData(
                            final int typefilter,
                            final java.lang.String startdate,
                            final java.lang.String enddate,
                            final java.lang.String filters)
                            throws android.os.RemoteException {
                // Both Parcels come from the framework's pool and must be returned with recycle
                // after the call. The finally block below does that even when transact or decoding
                // throws.
                final android.os.Parcel data = android.os.Parcel.obtain();
                final android.os.Parcel reply = android.os.Parcel.obtain();
                final java.util.List<
                                com.ixvano.android.schedulememo.model.data
                                        .ScheduleMemoDataParcelable>
                        result;
                try {
                    // The token goes first so that onTransact's enforceInterface can check it
                    // before any argument is read.
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(typefilter);
                    data.writeString(startdate);
                    data.writeString(enddate);
                    data.writeString(filters);
                    // Flags 0 makes this a two-way call: the thread blocks until the service has
                    // filled reply.
                    mRemote.transact(TRANSACTION_getMemoData, data, reply, 0);
                    // Rethrows an exception the service recorded in the reply in place of the
                    // no-exception header; on success it just moves past the header.
                    reply.readException();
                    // Reads the count and then each element with its presence marker, as written
                    // by _Parcel.writeTypedList. A -1 count gives null, and a 0 marker gives a
                    // null element.
                    result =
                            reply.createTypedArrayList(
                                    com.ixvano.android.schedulememo.model.data
                                            .ScheduleMemoDataParcelable.CREATOR);
                } finally {
                    // Neither Parcel may be used after recycling, so result must already hold
                    // fully built objects by this point.
                    reply.recycle();
                    data.recycle();
                }
                return result;
            }

            /**
             * 期間とデータ種類IDを指定しスケジュール・メモの情報を受け取る.
             * スケジュール・メモ情報のリストをデータの返答とする
             *
             * @param typefilter タイプ
             * @param dataType データ種類ID
             * @param year 年
             * @param month 月
             * @param day 日
             * @param startdate 開始日
             * @param enddate 終了日
             * @param filters フィルタリスト
             * @return スケジュール・メモ情報リスト
             */
            @Override
            public java.util.List<
                            com.ixvano.android.schedulememo.model.data
                                    .ScheduleMemoDataParcelable>
                    getMemoDataOnTarget(
                            final int typefilter,
                            final java.lang.String dataType,
                            final int year,
                            final int month,
                            final int day,
                            final java.lang.String startdate,
                            final java.lang.String enddate,
                            final java.lang.String filters)
                            throws android.os.RemoteException {
                // Same pattern as getMemoData, with five more arguments. The write order below is
                // the wire format and must match the onTransact case for this code.
                final android.os.Parcel data = android.os.Parcel.obtain();
                final android.os.Parcel reply = android.os.Parcel.obtain();
                final java.util.List<
                                com.ixvano.android.schedulememo.model.data
                                        .ScheduleMemoDataParcelable>
                        result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(typefilter);
                    data.writeString(dataType);
                    data.writeInt(year);
                    data.writeInt(month);
                    data.writeInt(day);
                    data.writeString(startdate);
                    data.writeString(enddate);
                    data.writeString(filters);
                    mRemote.transact(TRANSACTION_getMemoDataOnTarget, data, reply, 0);
                    reply.readException();
                    result =
                            reply.createTypedArrayList(
                                    com.ixvano.android.schedulememo.model.data
                                            .ScheduleMemoDataParcelable.CREATOR);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return result;
            }

            /**
             * スケジュール・メモのIDで個別データを取得する.
             * スケジュール・メモ情報のリストをデータの返答とする
             *
             * @param id ID
             * @return スケジュール・メモ情報リスト
             */
            @Override
            public java.util.List<
                            com.ixvano.android.schedulememo.model.data
                                    .ScheduleMemoDataParcelable2>
                    getMemoDataOnNumber(final int id, final int todo, final int newflag)
                            throws android.os.RemoteException {
                // The reply is decoded as a list even for an id lookup, so callers must handle a
                // null list, an empty one or several entries.
                final android.os.Parcel data = android.os.Parcel.obtain();
                final android.os.Parcel reply = android.os.Parcel.obtain();
                final java.util.List<
                                com.ixvano.android.schedulememo.model.data
                                        .ScheduleMemoDataParcelable2>
                        result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(id);
                    data.writeInt(todo);
                    data.writeInt(newflag);
                    mRemote.transact(TRANSACTION_getMemoDataOnNumber, data, reply, 0);
                    reply.readException();
                    result =
                            reply.createTypedArrayList(
                                    com.ixvano.android.schedulememo.model.data
                                            .ScheduleMemoDataParcelable2.CREATOR);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return result;
            }

            /** キャンセル要求。受付処理中のインスタンスで処理を中断したい場合に呼ばれます。 */
            @Override
            public void cancel() throws android.os.RemoteException {
                // Sends nothing but the token, yet the call is still blocking: it returns only
                // after the service's cancel has returned or thrown.
                final android.os.Parcel data = android.os.Parcel.obtain();
                final android.os.Parcel reply = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_cancel, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * 期間を指定しスケジュール・メモの情報を受け取る.
             * スケジュール・メモ情報のリストをデータの返答とする
             *
             * @param typefilter タイプ
             * @param startdate 開始日
             * @param enddate 終了日
             * @param filters フィルタリスト
             * @return スケジュール・メモ情報リスト
             */
            @Override
            public java.util.List<
                            com.ixvano.android.schedulememo.model.data
                                    .ScheduleMemoDataParcelable2>
                    getMemoData2(
                            final int typefilter,
                            final java.lang.String startdate,
                            final java.lang.String enddate,
                            final java.lang.String filters)
                            throws android.os.RemoteException {
                // Sends the same request as getMemoData under a different code. The reply is
                // decoded with the ScheduleMemoDataParcelable2 creator, which must match the
                // format the service wrote.
                final android.os.Parcel data = android.os.Parcel.obtain();
                final android.os.Parcel reply = android.os.Parcel.obtain();
                final java.util.List<
                                com.ixvano.android.schedulememo.model.data
                                        .ScheduleMemoDataParcelable2>
                        result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(typefilter);
                    data.writeString(startdate);
                    data.writeString(enddate);
                    data.writeString(filters);
                    mRemote.transact(TRANSACTION_getMemoData2, data, reply, 0);
                    reply.readException();
                    result =
                            reply.createTypedArrayList(
                                    com.ixvano.android.schedulememo.model.data
                                            .ScheduleMemoDataParcelable2.CREATOR);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return result;
            }

            /**
             * 期間とデータ種類IDを指定しスケジュール・メモの情報を受け取る.
             * スケジュール・メモ情報のリストをデータの返答とする
             *
             * @param typefilter タイプ
             * @param dataType データ種類ID
             * @param year 年
             * @param month 月
             * @param day 日
             * @param startdate 開始日
             * @param enddate 終了日
             * @param filters フィルタリスト
             * @return スケジュール・メモ情報リスト
             */
            @Override
            public java.util.List<
                            com.ixvano.android.schedulememo.model.data
                                    .ScheduleMemoDataParcelable2>
                    getMemoDataOnTarget2(
                            final int typefilter,
                            final java.lang.String dataType,
                            final int year,
                            final int month,
                            final int day,
                            final java.lang.String startdate,
                            final java.lang.String enddate,
                            final java.lang.String filters)
                            throws android.os.RemoteException {
                // Sends the same request as getMemoDataOnTarget under a different code and decodes
                // the reply as ScheduleMemoDataParcelable2 records.
                final android.os.Parcel data = android.os.Parcel.obtain();
                final android.os.Parcel reply = android.os.Parcel.obtain();
                final java.util.List<
                                com.ixvano.android.schedulememo.model.data
                                        .ScheduleMemoDataParcelable2>
                        result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(typefilter);
                    data.writeString(dataType);
                    data.writeInt(year);
                    data.writeInt(month);
                    data.writeInt(day);
                    data.writeString(startdate);
                    data.writeString(enddate);
                    data.writeString(filters);
                    mRemote.transact(TRANSACTION_getMemoDataOnTarget2, data, reply, 0);
                    reply.readException();
                    result =
                            reply.createTypedArrayList(
                                    com.ixvano.android.schedulememo.model.data
                                            .ScheduleMemoDataParcelable2.CREATOR);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return result;
            }
        }

        /**
         * Codes run in declaration order from FIRST_CALL_TRANSACTION, which is 1, so this one is 1
         * and getMemoDataOnTarget2 is 6. Client and service must share this numbering, and
         * inserting a method in the middle would renumber everything after it.
         */
        @SuppressWarnings("WeakerAccess")
        static final int TRANSACTION_getMemoData = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);

        @SuppressWarnings("WeakerAccess")
        static final int TRANSACTION_getMemoDataOnTarget =
                (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);

        @SuppressWarnings("WeakerAccess")
        static final int TRANSACTION_getMemoDataOnNumber =
                (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);

        /**
         * cancel takes the fourth slot, between the first three queries and getMemoData2, so
         * numbering follows declaration order, not return type.
         */
        @SuppressWarnings("WeakerAccess")
        static final int TRANSACTION_cancel = (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);

        @SuppressWarnings("WeakerAccess")
        static final int TRANSACTION_getMemoData2 =
                (android.os.IBinder.FIRST_CALL_TRANSACTION + 4);

        /**
         * All six codes fall between FIRST_CALL_TRANSACTION and LAST_CALL_TRANSACTION, so
         * onTransact enforces the interface token for each of them.
         */
        @SuppressWarnings("WeakerAccess")
        static final int TRANSACTION_getMemoDataOnTarget2 =
                (android.os.IBinder.FIRST_CALL_TRANSACTION + 5);
    }

    /**
     * Serves as both the request token and the local-interface key. The Proxy writes it at the
     * head of each request, onTransact checks it and returns it for INTERFACE_TRANSACTION, and
     * attachInterface and queryLocalInterface use it, so both sides must use the identical string.
     */
    public static final java.lang.String DESCRIPTOR =
            "com.ixvano.android.schedulememo.IScheduleMemoDataOutputService";
}

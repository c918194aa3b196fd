/*
 * Reads and writes schedule memo entries by binding to an external app's services, and turns the
 * returned parcelable records into ScheduleEntity objects. Every operation follows the same steps.
 * connect() binds on the main thread through mCommandThread and waits until the connection
 * callback or a failure branch calls complete(). The caller then checks
 * mSchedulememoServiceBinder, wraps it in the matching stub, makes one remote call and unbinds
 * with disconnect(). The binder, the current output proxy and the lazily built ServiceConnection
 * are instance fields that every operation uses, and each connect() clears and refills them, so
 * two operations on one instance at once would overwrite each other's binder.
 */
package com.ixvano.android.mascot.externals.schedulememo.manager;

import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.database.Cursor;
import android.net.Uri;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.ixvano.android.mascot.MascotLog;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.configs.PackageUtils;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.schedulememo.IScheduleMemoAppStatusService;
import com.ixvano.android.schedulememo.IScheduleMemoDataInputService;
import com.ixvano.android.schedulememo.IScheduleMemoDataOutputService;
import com.ixvano.android.schedulememo.model.data.ScheduleMemoDataParcelable;
import com.ixvano.android.schedulememo.model.data.ScheduleMemoDataParcelable2;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * The constructor is private, so getInstance is the only shown way to create an instance, and each
 * instance holds at most one binding at a time.
 */
final class ScheduleMemoDatabase extends AbstractDatabase {

    private static final boolean DEBUG = false;
    private static final String CLASS = "";

    /**
     * Posts binding and unbinding work to the main thread. The calling thread then waits on
     * waitComplete() until a matching complete() call.
     */
    private CommandThread mCommandThread;
    private Context mContext;
    /**
     * Stays null until the first connect() and is then reused. This lets disconnect() return early
     * when nothing was ever bound, and makes unbindService receive the same object that
     * bindService got.
     */
    private ServiceConnection mSchedulememoServiceConnection = null;
    /**
     * Only the output-service proxy is ever stored here, and only during a query, so that cancel()
     * can forward to it. Status and input proxies are kept in local variables.
     */
    private IInterface mIScheduleMemoDataService = null;
    /**
     * Set by onServiceConnected. Cleared by connect(), onServiceDisconnected and disconnect().
     * Callers read it right after connect() to learn whether a binding actually arrived.
     */
    private IBinder mSchedulememoServiceBinder = null;

    private static final String SCHEDULEMEMO_PACKAGE = "";
    private static final String SCHEDULEMEMO_OUTPUT_CLASS = "";
    private static final String SCHEDULEMEMO_INPUT_CLASS = "";
    private static final String SCHEDULEMEMO_DELETE_CLASS = "";
    private static final String SCHEDULEMEMO_APPSTATUS_CLASS = "";
    private static final int SCHEDULEMEMO_NOT_ALLDAY = 0;
    private static final int SCHEDULEMEMO_ALLDAY = 1;
    private static final int SCHEDULEMEMO_HASALARM_OFF = 0;
    private static final int SCHEDULEMEMO_TODO_OFF = 0;
    private static final int SCHEDULEMEMO_TODOSTATUS_NOT_COMPLETE = 9;

    /**
     * Passed as both calendarId and exceptCalendarId by queryScheduleParcelable.
     */
    private static final int INVALID_ID = -1;

    /** target:取得対象スケジュールメモ */
    static final int TARGET_SCHDULEMEMO = 1;

    /** target:取得対象誕生日 */
    static final int TARGET_BIRTHDAY = 4;

    /** searchMode:期間検索 */
    static final int SCHEDULE_SEARCH_BY_DATE = 1;

    /** searchMode:直近の予定検索 */
    static final int SCHEDULE_SEARCH_BY_NEXT = 2;

    /** searchMode:キーワード検索 */
    static final int SCHEDULE_SEARCH_BY_KEYWORD = 3;

    /**
     * Record type codes compared with getType(). Only TYPE_BIRTHDAY changes how records are
     * copied, and the first code is stamped on records built for insertion.
     */
    public static final int TYPE_SCHEDULEMEMO_DOCOMO = 1;
    public static final int TYPE_BIRTHDAY = 3;
    public static final int TYPE_ISCHEDULE = 4;

    /**
     * Content URI and projection that getShowAccountIdList queries; both are assigned once in the
     * static block below.
     */
    private static final Uri ACCOUNT_URI;

    private static final String ACCOUNT_SELECTION = "";

    private static final String[] ACCOUNT_PROJECTION;

    // 難読化された文字列を復号して初期化する
    static {
        // Runs once at class load. The projection array holds exactly one column, which
        // getShowAccountIdList reads as an int at index 0.
        int projectionKey = TimerTextHelper.key();
        ACCOUNT_PROJECTION = new String[] {TimerTextHelper.decode(projectionKey * 5 % projectionKey != 0
                ? TimerTextHelper.decode("", 55) : "", 57) };
        int uriKey = TimerTextHelper.key();
        ACCOUNT_URI = Uri.parse(TimerTextHelper.decode(uriKey * 4 % uriKey == 0
                ? ""
                : TimerTextHelper.decode("", 83), 1767));
    }

    private ScheduleMemoDatabase(CommandThread commandThead, Context context) {
        mContext = context;
        mCommandThread = commandThead;
    }

    /**
     * Returns a new, unconnected instance on each call. This exception type is turned into a null
     * result, so callers have to handle null.
     */
    public static ScheduleMemoDatabase getInstance(CommandThread commandThead, Context context) {
        try {
            return new ScheduleMemoDatabase(commandThead, context);
        } catch (ScheduleMemoDatabaseNullPointerException e) {
            return null;
        }
    }

    /**
     * Clearing both fields first means a binder left over from an earlier operation can never be
     * mistaken for a new one. The runnable below goes to the main thread while this thread waits.
     */
    public boolean connect(final String serviceClass, final String action) {
        mSchedulememoServiceBinder = null;
        mIScheduleMemoDataService = null;
        mCommandThread.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // The action may be null, as checkScheduleMemoAppStatus passes it; the intent
                // still names an explicit package and class.
                Intent i = new Intent(action);
                int packageKey = XorStringDecoder.key();
                i.setClassName(XorStringDecoder.decode(423,
                        packageKey * 4 % packageKey != 0 ? XorStringDecoder.decode(79, "") : ""), serviceClass);

                // 対象サービスを取得する
                if (PackageUtils.resolveService(mContext, i, 0) == null) {
                    mCommandThread.complete();
                    return;
                }
                // Created once and reused, so later unbinds use the same connection object that
                // was bound.
                if (mSchedulememoServiceConnection == null) {
                    mSchedulememoServiceConnection = createServiceConnection();
                }
                // BIND_AUTO_CREATE starts the service if needed. On success the wait is ended
                // later by onServiceConnected. A refused bind ends it here at once, with the
                // binder still null.
                if (!mContext.bindService(i, mSchedulememoServiceConnection, Context.BIND_AUTO_CREATE)) {
                    mCommandThread.complete();
                }
            }
        });
        try {
            // Blocks until one of the complete() calls in the runnable or the callback. Only a
            // CommandException from the wait makes connect() return false.
            mCommandThread.waitComplete();
            return true;
        } catch (CommandException e) {
            return false;
        }
    }

    /**
     * The callbacks write straight into this instance's fields. The catch maps this exception type
     * to a null connection.
     */
    public ServiceConnection createServiceConnection() {
        try {
            return new ServiceConnection() {
                @Override
                public void onServiceConnected(ComponentName name, IBinder service) {
                    // The binder has to be stored before complete(), because the waiting thread
                    // reads mSchedulememoServiceBinder as soon as it is released.
                    mSchedulememoServiceBinder = service;
                    mCommandThread.complete();
                }

                @Override
                public void onServiceDisconnected(ComponentName name) {
                    // Runs when the remote side goes away while bound. Clearing the proxy makes a
                    // later cancel() skip the remote call.
                    mSchedulememoServiceBinder = null;
                    mIScheduleMemoDataService = null;
                }
            };
        } catch (ScheduleMemoDatabaseNullPointerException e) {
            return null;
        }
    }

    public void disconnect() {
        // No connection object means bindService was never called on this instance, so there is
        // nothing to unbind.
        if (mSchedulememoServiceConnection == null) {
            return;
        }
        mCommandThread.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // Unbinding runs on the main thread like the bind did, and complete() ends the
                // wait that follows.
                mContext.unbindService(mSchedulememoServiceConnection);
                mCommandThread.complete();
            }
        });
        try {
            // A CommandException from the wait is ignored. The fields are cleared either way, so
            // the next connect() starts from a null binder.
            mCommandThread.waitComplete();

        } catch (CommandException e) {
        }
        mSchedulememoServiceBinder = null;
        mIScheduleMemoDataService = null;
    }

    @Override
    public void cancel() {
        // super.cancel() always runs first, even when no remote proxy is stored.
        super.cancel();
        if (mIScheduleMemoDataService == null) {
            return;
        }
        // The instanceof check guards the cast, since only the output proxy offers a remote
        // cancel. A RemoteException from it is ignored.
        if (mIScheduleMemoDataService instanceof IScheduleMemoDataOutputService) {
            try {
                ((IScheduleMemoDataOutputService) mIScheduleMemoDataService).cancel();

            } catch (RemoteException e) {
            }
        }
    }

    /**
     * スケジュールメモアプリのステータスを取得する.
     *
     * @param service
     *            IScheduleMemoAppStatusService
     * @return スケジュールメモアプリステータス
     */
    private int getScheduleMemoAppStatus(IScheduleMemoAppStatusService service) {
        try {
            // A RemoteException or SecurityException makes this return 1, so a result of 1 can
            // also mean the call itself failed.
            return service.getScheduleMemoAppStatus();

        } catch (RemoteException e) {
        } catch (SecurityException e) {
        }
        return 1;
    }

    /**
     * メモデータを取得する
     *
     * @param service
     *            IScheduleMemoDataOutputService
     * @param beginTime
     *            取得開始日
     * @param endTime
     *            取得終了日
     * @return 取得したメモデータリスト
     */
    private List<ScheduleMemoDataParcelable> getMemoData(IScheduleMemoDataOutputService service, int target,
                                                         String beginTime, String endTime, String keyWord, int searchMode, int calendarId,
                                                         int exceptCalendarId) {
        try {
            // The second argument is always null from here. A null list from the service becomes
            // an empty list, so null from this method means only that the remote call threw.
            List<ScheduleMemoDataParcelable> list = service.getMemoDataOnTarget(searchMode, null, calendarId,
                exceptCalendarId, target, beginTime, endTime, keyWord);
            if (list == null) {
                list = new ArrayList<ScheduleMemoDataParcelable>();
            }
            return list;

        } catch (RemoteException e) {
        } catch (SecurityException e) {
        }
        return null;
    }

    /**
     * メモデータを取得する(ParcelableHaFixed)
     *
     * @param service IScheduleMemoDataOutputService
     * @param dataKind データ種別
     * @param keyword 検索ワード
     * @param searchMode 検索モード
     */
    private List<ScheduleMemoDataParcelable2> getMemoDataOnTarget2(IScheduleMemoDataOutputService service,
                                                         int dataKind,
														 String keyword,
														 int calendarType,
														 int standardCalId,
														 int searchMode,
														 String startDatetime,
														 String endDatetime,
														 String groupId) {
        try {
            // Same contract as getMemoData: a null result becomes an empty list, and null is
            // returned only after a logged RemoteException or SecurityException.
            List<ScheduleMemoDataParcelable2> list = service.getMemoDataOnTarget2(dataKind,
            																	  keyword,
            																	  calendarType,
            																	  standardCalId,
            																	  searchMode,
            																	  startDatetime,
            																	  endDatetime,
            																	  groupId);
            if (list == null) {
                list = new ArrayList<ScheduleMemoDataParcelable2>();
            }
            return list;

        } catch (RemoteException e) {
            int key = TimerTextHelper.key();
            String prefix = TimerTextHelper.decode(key * 3 % key == 0 ? "" : TimerTextHelper.decode("", 21), 5);
        	MascotLog.error(prefix + e);
        } catch (SecurityException e) {
            int key = TimerTextHelper.key();
            String prefix = TimerTextHelper.decode(key * 5 % key != 0 ? TimerTextHelper.decode("", 123) : "", 4);
        	MascotLog.error(prefix + e);
        }
        return null;
    }

    /**
     * メモデータを挿入する
     * @param service IScheduleMemoDataInputService
     * @param input ScheduleMemoDataParcelable
     * @return サービスの戻り値、失敗時は null
     */
    private String insertMemoData(IScheduleMemoDataInputService service,
            ScheduleMemoDataParcelable input) {
        try {
            // Passes on the service's string result unchanged, or null when the call throws.
            return service.insertMemoData(input);

        } catch (RemoteException e) {
        } catch (SecurityException e) {
        }
        return null;
    }

    /**
     * メモデータを取得する
     *
     * @param target 取得対象
     * @param start 取得開始日
     * @param end 取得終了日
     * @param keyWord キーワード
     * @param searchMode 検索モード
     */
    private List<ScheduleMemoDataParcelable> queryScheduleImpl(int target,
            Calendar start, Calendar end, String keyWord, boolean searchMode,
            int calendarId, int exceptCalendarId) {
        // The base class's resetCancel() runs before connecting.
        resetCancel();
        int classKey = XorStringDecoder.key();
        String serviceClass = XorStringDecoder.decode(945,
                classKey * 3 % classKey != 0 ? TimerTextHelper.decode("", 89) : "");
        int actionKey = XorStringDecoder.key();
        // Both early exits return null without calling disconnect().
        if (!connect(serviceClass, XorStringDecoder.decode(1311,
                actionKey * 4 % actionKey != 0 ? TimerTextHelper.decode("", 74) : ""))) {
            return null;
        }
        if (mSchedulememoServiceBinder == null) {
            return null;
        }

        IScheduleMemoDataOutputService service = IScheduleMemoDataOutputService.Stub
                .asInterface(mSchedulememoServiceBinder);
        // Stored so that cancel() can reach this proxy while the query below is in progress.
        mIScheduleMemoDataService = service;
        int formatKey = XorStringDecoder.key();
        // A new formatter with Locale.JAPAN is built per query. No time zone is set on it, so it
        // formats in the default time zone.
        SimpleDateFormat df = new SimpleDateFormat(XorStringDecoder.decode(-61,
                formatKey * 5 % formatKey != 0 ? TimerTextHelper.decode("", 79) : ""), Locale.JAPAN);

        // true is sent as search kind 1 and false as 5. For example, searchMode=false sends 5 as
        // the service's searchMode argument.
        int searchKind = searchMode ? 1 : 5;

        // A null start or end Calendar is sent as null instead of being formatted.
        List<ScheduleMemoDataParcelable> list = getMemoData(service, target, (start != null) ? df
            .format(start.getTime()) : null, (end != null) ? df.format(end.getTime()) : null,
            keyWord, searchKind, calendarId, exceptCalendarId);
        // Unbinds once the remote call has returned, whether it gave a list or null.
        disconnect();
        return list;
    }

    /**
     * 表示対象のカレンダーアカウントIDを取得する
     */
    public List<Integer> getShowAccountIdList() {
        ContentResolver resolver = mContext.getContentResolver();
        int selectionKey = XorStringDecoder.key();
        // A content query for the visible calendar accounts. Its rows decide which records the
        // copy methods keep.
        Cursor cursor = resolver.query(ACCOUNT_URI, ACCOUNT_PROJECTION, XorStringDecoder.decode(155,
            selectionKey * 5 % selectionKey != 0 ? TimerTextHelper.decode("", 99) : ""), null,
            null);

        List<Integer> list = new ArrayList<Integer>();
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                do {
                    // Each row adds its column-0 int, in cursor order, with duplicates kept.
                    list.add(Integer.valueOf(cursor.getInt(0)));
                } while (cursor.moveToNext());
            }
            // The cursor is closed only on the non-null path. A null cursor gives an empty list
            // and a warning, and then every record except birthdays fails the account check in the
            // copy methods.
            cursor.close();
        } else {
            int key = XorStringDecoder.key();
            MascotLog.warning(XorStringDecoder.decode(231,
                key * 2 % key == 0 ? "" : XorStringDecoder.decode(22, "")));
        }
        return list;
    }

    /**
     * データ精査
     *
     * @param scheduleMemoList ScheduleMemoDataParcelable のリスト
     */
    private void copyScheduleEntityList(List<ScheduleMemoDataParcelable> scheduleMemoList,
                                        List<ScheduleEntity> scheduleEntityList) {
        // Appends to scheduleEntityList and does not clear it first, so existing entries stay.
        Iterator<ScheduleMemoDataParcelable> itr = scheduleMemoList.iterator();
        while (itr.hasNext()) {
            ScheduleMemoDataParcelable scheduleMemoDataParcelable = itr.next();
            // The account list is queried again for every record, so each iteration makes one
            // content query. A record passes if its calendarId is among those IDs; birthdays pass
            // regardless.
            List<Integer> mShowAccountIdList = getShowAccountIdList();
            // indexOf boxes the int calendarId and compares by equals, so values are matched; for
            // example, calendarId 3 matches a list holding 3.
            if ((mShowAccountIdList.indexOf(scheduleMemoDataParcelable.getCalendarId()) != -1)
                    || (scheduleMemoDataParcelable.getType() == TYPE_BIRTHDAY)) {
                ScheduleEntity scheduleEntity = new ScheduleEntity();
                scheduleEntity.setDataType(scheduleMemoDataParcelable.getType());
                // Sid is left null for records copied from this source.
                scheduleEntity.setSid(null);
                scheduleEntity.setId(scheduleMemoDataParcelable.getId());
                scheduleEntity.setCalendarId(scheduleMemoDataParcelable.getCalendarId());
                scheduleEntity.setLocation(scheduleMemoDataParcelable.getLocation());
                scheduleEntity.setDtstartStr(scheduleMemoDataParcelable.getDtstart());
                scheduleEntity.setDtendStr(scheduleMemoDataParcelable.getDtend());

                // Birthdays are always all-day, whatever their own flag says. For other types only
                // the value 1 counts as all-day.
                if ((scheduleMemoDataParcelable.getAllDay() == SCHEDULEMEMO_ALLDAY)
                        || (scheduleMemoDataParcelable.getType()
                            == TYPE_BIRTHDAY)) {
                    scheduleEntity.setAllDay(true);
                } else {
                    scheduleEntity.setAllDay(false);
                }

                // Birthdays take both invoke dates from the birthday date, so start and end are
                // equal. Other types use dtstart and dtend.
                if (scheduleMemoDataParcelable.getType() == TYPE_BIRTHDAY) {
                    scheduleEntity.setInvokeDtstart(scheduleMemoDataParcelable.getBirthdayDate());
                    scheduleEntity.setInvokeDtend(scheduleMemoDataParcelable.getBirthdayDate());
                } else {
                    scheduleEntity.setInvokeDtstart(scheduleMemoDataParcelable.getDtstart());
                    scheduleEntity.setInvokeDtend(scheduleMemoDataParcelable.getDtend());
                }

                /* 日付不正 */
                if ((scheduleEntity.getInvokeDtstart() == null)
                        && (scheduleEntity.getInvokeDtend() == null)) {
                    int key = XorStringDecoder.key();
                    MascotLog.warning(XorStringDecoder.decode(46,
                        key * 5 % key != 0 ? XorStringDecoder.decode(126, "") : ""));
                    continue;
                }

                // The record's subject becomes the entity's invoke description.
                scheduleEntity.setInvokeDescription(scheduleMemoDataParcelable.getSubject());
                scheduleEntity.setRrule(scheduleMemoDataParcelable.getRrule());
                scheduleEntityList.add(scheduleEntity);
            }
        }
    }

    /**
     * データ精査Fixed
     *
     * @param scheduleMemoList ScheduleMemoDataParcelable2 のリスト
     */
    private void copyScheduleEntityListHaFixed(List<ScheduleMemoDataParcelable2> scheduleMemoList,
                                        List<ScheduleEntity> scheduleEntityList) {
        // Same filter and field mapping as copyScheduleEntityList, applied to the second
        // parcelable type, so a change to one should be mirrored in the other.
        Iterator<ScheduleMemoDataParcelable2> itr = scheduleMemoList.iterator();
        while (itr.hasNext()) {
        	ScheduleMemoDataParcelable2 scheduleMemoDataParcelable2 = itr.next();
            // Like the first copy method, this runs one content query per record.
            List<Integer> mShowAccountIdList = getShowAccountIdList();
            if ((mShowAccountIdList.indexOf(scheduleMemoDataParcelable2.getCalendarId()) != -1)
                    || (scheduleMemoDataParcelable2.getType() == TYPE_BIRTHDAY)) {
                ScheduleEntity scheduleEntity = new ScheduleEntity();
                scheduleEntity.setDataType(scheduleMemoDataParcelable2.getType());
                scheduleEntity.setSid(null);
                scheduleEntity.setId(scheduleMemoDataParcelable2.getId());
                scheduleEntity.setCalendarId(scheduleMemoDataParcelable2.getCalendarId());
                scheduleEntity.setLocation(scheduleMemoDataParcelable2.getLocation());
                scheduleEntity.setDtstartStr(scheduleMemoDataParcelable2.getDtstart());
                scheduleEntity.setDtendStr(scheduleMemoDataParcelable2.getDtend());

                if ((scheduleMemoDataParcelable2.getAllDay() == SCHEDULEMEMO_ALLDAY)
                        || (scheduleMemoDataParcelable2.getType()
                            == TYPE_BIRTHDAY)) {
                    scheduleEntity.setAllDay(true);
                } else {
                    scheduleEntity.setAllDay(false);
                }
                if (scheduleMemoDataParcelable2.getType() == TYPE_BIRTHDAY) {
                    scheduleEntity.setInvokeDtstart(scheduleMemoDataParcelable2.getBirthdayDate());
                    scheduleEntity.setInvokeDtend(scheduleMemoDataParcelable2.getBirthdayDate());
                } else {
                    scheduleEntity.setInvokeDtstart(scheduleMemoDataParcelable2.getDtstart());
                    scheduleEntity.setInvokeDtend(scheduleMemoDataParcelable2.getDtend());
                }
                /* 日付不正 */
                if ((scheduleEntity.getInvokeDtstart() == null)
                        && (scheduleEntity.getInvokeDtend() == null)) {
                    int key = TimerTextHelper.key();
                	MascotLog.warning(TimerTextHelper.decode(key * 5 % key != 0
                        ? TimerTextHelper.decode("", 85)
                        : "", 54));
                    continue;
                }
                scheduleEntity.setInvokeDescription(scheduleMemoDataParcelable2.getSubject());
                scheduleEntity.setRrule(scheduleMemoDataParcelable2.getRrule());
                scheduleEntityList.add(scheduleEntity);
            }
        }
    }

    /**
     * DBから ScheduleEntity のリストを取得
     *
     * @param target 取得対象
     */
    public List<ScheduleEntity> queryScheduleParcelable(int target, Calendar start,
            Calendar end, String keyWord, boolean searchMode) {

        // The list from queryScheduleImpl goes straight into the copy step. Only records that pass
        // the account and date checks reach the returned list.
        List<ScheduleEntity> scheduleEntityList = new ArrayList<ScheduleEntity>();
        copyScheduleEntityList(queryScheduleImpl(target, start, end, keyWord, searchMode, INVALID_ID, INVALID_ID), scheduleEntityList);
        return scheduleEntityList;
    }

    /**
     * DBから ScheduleEntity のリストを取得Fixed
     *
     * @param searchMode 検索モード
     */
    public List<ScheduleEntity> queryScheduleHaFixed(int searchMode,
            Calendar startDatetime, Calendar endDatetime, String keyword) {
    	// Unlike queryScheduleImpl, each failed step here writes an error log before returning
    	// null, and the result is copied with the second copy method.
    	resetCancel();
        int classKey = XorStringDecoder.key();
        String serviceClass = XorStringDecoder.decode(70,
                classKey * 3 % classKey == 0 ? "" : XorStringDecoder.decode(100, ""));
        int actionKey = XorStringDecoder.key();
        if (!connect(serviceClass, XorStringDecoder.decode(140,
                actionKey * 2 % actionKey == 0 ? "" : XorStringDecoder.decode(119, "")))) {
            int key = XorStringDecoder.key();
            MascotLog.error(XorStringDecoder.decode(144,
                    key * 2 % key == 0 ? "" : TimerTextHelper.decode("", 63)));
            return null;
        }
        if (mSchedulememoServiceBinder == null) {
            int key = XorStringDecoder.key();
            MascotLog.error(XorStringDecoder.decode(6,
                    key * 3 % key != 0 ? TimerTextHelper.decode("", 66) : ""));
            return null;
        }

        IScheduleMemoDataOutputService service = IScheduleMemoDataOutputService.Stub
                .asInterface(mSchedulememoServiceBinder);
        // Stored so that cancel() can forward to this proxy while the query runs.
        mIScheduleMemoDataService = service;
        int formatKey = XorStringDecoder.key();
        SimpleDateFormat df = new SimpleDateFormat(XorStringDecoder.decode(31,
                formatKey * 4 % formatKey != 0 ? XorStringDecoder.decode(18, "") : ""), Locale.JAPAN);

        // A date search sends data kind 5 and every other mode sends 1. For example,
        // SCHEDULE_SEARCH_BY_NEXT (2) gives 1, while searchMode itself is also passed on
        // unchanged.
        int dataKind = (searchMode == SCHEDULE_SEARCH_BY_DATE) ? 5 : 1;

        // A null Calendar is sent as null. Otherwise it is formatted with the default time zone,
        // since none is set on the formatter.
        String startDatetimeStr = startDatetime != null ? 
        			 df.format(startDatetime.getTime()) : null;
		String endDatetimeStr =	endDatetime != null ? 
					 df.format(endDatetime.getTime()) : null;

        // Calendar type and standard calendar ID are both sent as -1.
        List<ScheduleMemoDataParcelable2> list = getMemoDataOnTarget2(service,
        														   dataKind,
        														   null,
        														   -1,
        					                                       -1,
        					                                       searchMode,
        					                                       startDatetimeStr,
        					                                       endDatetimeStr,
        					                                       keyword);
        // Null here means the remote call threw. An empty remote result instead comes back as an
        // empty entity list below.
        if (list == null) {
            int key = XorStringDecoder.key();
        	MascotLog.error(XorStringDecoder.decode(4,
                    key * 3 % key != 0 ? TimerTextHelper.decode("", 121) : ""));
        	return null;
        }
        
        List<ScheduleEntity> scheduleEntityList = new ArrayList<ScheduleEntity>(); 
        // Filters by visible accounts and date presence exactly as the first copy method does.
        copyScheduleEntityListHaFixed(list, scheduleEntityList);
        return scheduleEntityList;
    }

    /**
     * スケジュールメモ機能情報を取得する
     *
     * @return スケジュールメモ機能状態 8は取得できないエラー
     */
    public int checkScheduleMemoAppStatus() {

        int classKey = XorStringDecoder.key();
        String serviceClass = XorStringDecoder.decode(94,
                classKey * 3 % classKey != 0 ? XorStringDecoder.decode(47, "") : "");
        // Connects with a null action, so the intent matches by component alone.
        if (!connect(serviceClass, null)) {
            int key = XorStringDecoder.key();
            MascotLog.warning(XorStringDecoder.decode(235,
                    key * 3 % key != 0 ? TimerTextHelper.decode("", 71) : ""));
            // 8 is returned both when connect() fails and when no binder arrives. This is separate
            // from the 1 that getScheduleMemoAppStatus returns when the remote call throws.
            return 8;
        }

        if (mSchedulememoServiceBinder == null) {
            int key = XorStringDecoder.key();
            MascotLog.warning(XorStringDecoder.decode(-55,
                    key * 2 % key == 0 ? "" : TimerTextHelper.decode("", 30)));
            return 8;
        }
        // The shared binder is read as the status interface, so it has to come from the connect()
        // just above.
        IScheduleMemoAppStatusService serviceApp = IScheduleMemoAppStatusService.Stub
            .asInterface(mSchedulememoServiceBinder);
        int result = getScheduleMemoAppStatus(serviceApp);
        // Unbinds only after the status call returns. The early returns above skip this step.
        disconnect();

        return result;
    }

    /**
     * Schedule を挿入する.
     *
     * @param subject サブジェクト
     * @param description 説明
     * @param location 場所
     * @param startDatetime 開始時間
     * @param endDatetime 終了時間
     * @param isAllDay 終日かどうか
     * @return 挿入結果の ID
     */
    public String insertSchedule(String subject, String description, String location,
            Calendar startDatetime, Calendar endDatetime, boolean isAllDay) {
        try {
            // With neither time there is nothing to insert, so null is returned before any
            // binding.
            if ((startDatetime == null) && (endDatetime == null)) {
                return null;
            }

            /*スケジュールメモInsert用にデータを取得し直す*/
            ScheduleMemoDataParcelable schdata = getDefaultSchmmDataParcelable();
            schdata.setSubject(subject);
            schdata.setDescription(description);
            schdata.setLocation(location);

            String startDatetimeStr = "";
            String endDatetimeStr = "";

            // A missing start is filled from the end and a missing end from the start, so
            // calendarToString never gets null here. For example, start 10:00 with end null
            // formats both strings from 10:00.
            if (startDatetime != null) {
                startDatetimeStr = calendarToString(startDatetime, isAllDay);
            } else {
                startDatetimeStr = calendarToString(endDatetime, isAllDay);
            }

            if (endDatetime != null) {
                endDatetimeStr = calendarToString(endDatetime, isAllDay);
            } else {
                endDatetimeStr = calendarToString(startDatetime, isAllDay);
            }

            schdata.setDtstart(startDatetimeStr);
            schdata.setDtend(endDatetimeStr);

            // The flag written matches the isAllDay used for formatting, so all-day records carry
            // times of midnight.
            if (isAllDay) {
                schdata.setAllDay(SCHEDULEMEMO_ALLDAY);
            } else {
                schdata.setAllDay(SCHEDULEMEMO_NOT_ALLDAY);
            }

            int classKey = TimerTextHelper.key();
            String serviceClass = TimerTextHelper.decode(classKey * 4 % classKey == 0
                    ? "" : TimerTextHelper.decode("", 121), 86);
            int actionKey = TimerTextHelper.key();
            // Binds the input service, unlike the queries, which bind the output service.
            if (!connect(serviceClass, TimerTextHelper.decode(actionKey * 4 % actionKey != 0
                    ? TimerTextHelper.decode("", 21) : "", 16))) {
                return null;
            }

            // No binder after connect() means the bind never completed, so null is returned
            // without unbinding.
            if (mSchedulememoServiceBinder == null) {
                return null;
            }
            IScheduleMemoDataInputService service = IScheduleMemoDataInputService.Stub
                .asInterface(mSchedulememoServiceBinder);
            // The input proxy stays local and is never stored in mIScheduleMemoDataService, so
            // cancel() does not reach an insert.
            String insSchedermoginalId = insertMemoData(service, schdata);
            disconnect();
            return insSchedermoginalId;

        } catch (ScheduleMemoDatabaseNullPointerException e) {
            // This exception type is mapped to null, the same as every other failure in this
            // method.
            return null;
        }
    }

    /**
     * 日付を文字列に変換
     *
     * @param calendar Calendar
     * @return 日付文字列
     */
    public String calendarToString(Calendar calendar, boolean isAllDay) {
        // Works on a clone so the caller's Calendar keeps its time. With isAllDay, 14:35:20
        // becomes 00:00:00 on the copy; milliseconds are not reset.
        Calendar calendarTmp = (Calendar) calendar.clone();
        if (isAllDay) {
            calendarTmp.set(Calendar.HOUR_OF_DAY, 0);
            calendarTmp.set(Calendar.MINUTE, 0);
            calendarTmp.set(Calendar.SECOND, 0);
        }
        int formatKey = XorStringDecoder.key();
        // A new formatter with Locale.JAPAN is built on each call. No time zone is set on it, so
        // the output follows the default time zone, not the Calendar's own zone.
        SimpleDateFormat df = new SimpleDateFormat(XorStringDecoder.decode(18,
                formatKey * 4 % formatKey == 0 ? "" : XorStringDecoder.decode(45, "")), Locale.JAPAN);
        return df.format(calendarTmp.getTime());
    }

    /**
     * スケジュールメモ生成に必要な、仮のスケジュールメモデータを作成
     *
     * @return デフォルトスケジュールデータParcelable
     */
    private ScheduleMemoDataParcelable getDefaultSchmmDataParcelable() {
        ScheduleMemoDataParcelable scheduleMemoDataParcelable = new ScheduleMemoDataParcelable();
        scheduleMemoDataParcelable.setType(TYPE_SCHEDULEMEMO_DOCOMO);
        scheduleMemoDataParcelable.setCalendarId(0);
        scheduleMemoDataParcelable.setSubject(null);
        scheduleMemoDataParcelable.setDescription(null);
        scheduleMemoDataParcelable.setDtstart(null);
        scheduleMemoDataParcelable.setDtend(null);
        scheduleMemoDataParcelable.setAllDay(SCHEDULEMEMO_ALLDAY);
        scheduleMemoDataParcelable.setRrule(null);
        scheduleMemoDataParcelable.setHasAlarm(SCHEDULEMEMO_HASALARM_OFF);
        scheduleMemoDataParcelable.setAlarmTime(null);
        scheduleMemoDataParcelable.setLocation(null);
        scheduleMemoDataParcelable.setEventTimezone(null);
        scheduleMemoDataParcelable.setEventTimezone(null);
        scheduleMemoDataParcelable.setTodo(SCHEDULEMEMO_TODO_OFF);
        scheduleMemoDataParcelable.setPeriod(null);
        scheduleMemoDataParcelable.setTodoStatus(SCHEDULEMEMO_TODOSTATUS_NOT_COMPLETE);
        scheduleMemoDataParcelable.setPersonList(null);
        scheduleMemoDataParcelable.setRrule(null);
        return scheduleMemoDataParcelable;
    }
    
    /**
     * スケジュールメモ生成に必要な、仮のスケジュールメモデータを作成
     *
     * @return デフォルトスケジュールデータParcelable2
     */
    private ScheduleMemoDataParcelable2 getDefaultSchmmDataParcelable2() {
        // Same defaults as getDefaultSchmmDataParcelable, plus shared set to 0 and a null group ID
        // and shopping memo status.
        ScheduleMemoDataParcelable2 scheduleMemoDataParcelable2 = new ScheduleMemoDataParcelable2();
        scheduleMemoDataParcelable2.setType(TYPE_SCHEDULEMEMO_DOCOMO);
        scheduleMemoDataParcelable2.setCalendarId(0);
        scheduleMemoDataParcelable2.setSubject(null);
        scheduleMemoDataParcelable2.setDescription(null);
        scheduleMemoDataParcelable2.setDtstart(null);
        scheduleMemoDataParcelable2.setDtend(null);
        scheduleMemoDataParcelable2.setAllDay(SCHEDULEMEMO_ALLDAY);
        scheduleMemoDataParcelable2.setRrule(null);
        scheduleMemoDataParcelable2.setHasAlarm(SCHEDULEMEMO_HASALARM_OFF);
        scheduleMemoDataParcelable2.setAlarmTime(null);
        scheduleMemoDataParcelable2.setLocation(null);
        scheduleMemoDataParcelable2.setEventTimezone(null);
        scheduleMemoDataParcelable2.setTodo(SCHEDULEMEMO_TODO_OFF);
        scheduleMemoDataParcelable2.setPeriod(null);
        scheduleMemoDataParcelable2.setTodoStatus(SCHEDULEMEMO_TODOSTATUS_NOT_COMPLETE);
        scheduleMemoDataParcelable2.setPersonList(null);
        scheduleMemoDataParcelable2.setRrule(null);
        scheduleMemoDataParcelable2.setShared(0);
        scheduleMemoDataParcelable2.setGroupId(null);
        scheduleMemoDataParcelable2.setShoppingMemoStatus(null);
        return scheduleMemoDataParcelable2;
    }
}

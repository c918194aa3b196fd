package com.ixvano.android.mascot.interactive.model.manager;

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

import com.ixvano.android.mascot.DcmLog;
import com.ixvano.android.mascot.MascotLog;
import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.configs.PackageUtils;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.schedulememo.IScheduleMemoAppStatusService;
import com.ixvano.android.schedulememo.IScheduleMemoDataInputService;
import com.ixvano.android.schedulememo.IScheduleMemoDataOutputService;
import com.ixvano.android.schedulememo.model.data.ScheduleMemoDataParcelable;
import com.ixvano.android.schedulememo.model.data.ScheduleMemoDataParcelable2;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * スケジュールメモとアクセスするだけのクラス。
 */
final class ScheduleMemoDatabase extends AbstractDatabase {

    private static final String CLASS = "";
    private static final boolean DEBUG = false;
    private static final String TAG = "";

    /**
     * スケジュールメモ(BIND先)
     */
    private static final String SCHEDULEMEMO_PACKAGE = "";

    private static final String SCHEDULEMEMO_OUTPUT_CLASS = "";

    private static final String SCHEDULEMEMO_INPUT_CLASS = "";

    /**
     * app側に変更があるかどうか確認するためのservice。
     */
    private static final String SCHEDULEMEMO_APPSTATUS_CLASS = "";

    private static final String SCHEDULEMEMO_DELETE_CLASS = "";

    /**
     * スケジュールメモのタイプをメモにする
     */
    private static final int SCHEDULEMEMO_TODO_OFF = 0;
    /**
     * 終日のスケジュールではない。
     */
    private static final int SCHEDULEMEMO_NOT_ALLDAY = 0;
    /**
     * ToDoのステータスを未完にする。
     */
    private static final int SCHEDULEMEMO_TODOSTATUS_NOT_COMPLETE = 9;
    /**
     * not specified.
     */
    public static final int TYPE_NOT_SPECIFIED = 0;
    /**
     * SCHEDULEMEMO/DOCOMO.
     */
    public static final int TYPE_SCHEDULEMEMO_DOCOMO = 1;
    /**
     * SCHEDULEMEMO/OTHER.
     */
    public static final int TYPE_SCHEDULEMEMO_OTHER = 2;

    /**
     * スケジュールメモのタイプを誕生日にする
     */
    public static final int TYPE_BIRTHDAY = 3;
    /**
     * scheduleのタイプをisheduleにする
     */
    public static final int TYPE_ISCHEDULE = 4;
    /**
     * アラームをOFFにする
     */
    private static final int SCHEDULEMEMO_HASALARM_OFF = 0;
    /**
     * 終日のスケジュール時に使う
     */
    private static final int SCHEDULEMEMO_ALLDAY = 1;


    /**
     * スケジュールメモ情報を取得するためのキーワード。日にち。
     */
    static final int SCHEDULE_SEARCH_BY_DATE = 1;
    /**
     * スケジュールメモ情報を取得するためのキーワード。次のスケジュール取得時に使う。
     */
    static final int SCHEDULE_SEARCH_BY_NEXT = 2;
    /**
     * スケジュールメモ情報を取得するためのキーワード。キーワード検索時に使う。
     */
    static final int SCHEDULE_SEARCH_BY_KEYWORD = 3;

    /**
     * スケジュール情報を取得する時のtagert引数に渡す用。
     */
    static final int TARGET_SCHDULEMEMO = 1;
    /**
     * スケジュール情報を取得する時のtagert引数に渡す用。
     */
    static final int TARGET_BIRTHDAY = 4;

    /**
     * 誕生日を読み上げ時に付加する文章。
     */
    private String mReadOutBirthday = null;

    /**
     * 無効なインデックス。
     */
    private static final int INVALID_ID = -1;

    /**
     * 表示アカウントのみに絞るためカレンダーIDを取得するときのOUTPUT用カラム名
     */
    public static final String[] ACCOUNT_PROJECTION;
    private static final String ACCOUNT_SELECTION = "";
    /**
     * Content URI that getShowAccountIdList queries for calendar IDs, parsed once when the class
     * loads.
     */
    private static final Uri ACCOUNT_URI;

    static {
        // Both static values are built once at class load, so every instance shares them; the
        // projection holds a single column, and getShowAccountIdList reads that column at index 0
        // as an int calendar ID.
        int seed = XorStringDecoder.seed();
        ACCOUNT_PROJECTION = new String[]{XorStringDecoder.decode(99,
                seed * 2 % seed != 0 ? XorStringDecoder.decode(79, "") : "")};
        seed = XorStringDecoder.seed();
        ACCOUNT_URI = Uri.parse(XorStringDecoder.decode(4,
                seed * 2 % seed != 0 ? TimerTextHelper.decode("", 61) : ""));
    }

    /**
     * メインスレッド操作用クラス。
     */
    CommandThread mCommandThread;

    /**
     * 日付フォーマット。
     */
    private DateFormat mDateTimeFormat;

    /**
     * スケジュールメモにBINDするためのクラス。
     */
    ServiceConnection mSchedulememoServiceConnection = null;
    /**
     * スケジュールメモにBINDするためのブラインダー。
     */
    private IBinder mSchedulememoServiceBinder;

    /**
     * スケジュールメモを取得するためのinterface。
     */
    private IInterface mIScheduleMemoDataService = null;

    /**
     * コンテキスト。
     */
    Context mContext = null;

    /**
     * コンストラクタ。
     *
     * @param commandThread コマンドスレッド。
     * @param context       コンテキスト。
     */
    private ScheduleMemoDatabase(CommandThread commandThread, Context context) {
        // This one formatter turns Calendar values into the text bounds sent to the service and
        // into the start and end strings that calendarToString builds; Locale.JAPAN pins any
        // locale-dependent fields regardless of the device setting.
        int seed = XorStringDecoder.seed();
        mDateTimeFormat = new SimpleDateFormat(XorStringDecoder.decode(-35,
                seed * 4 % seed == 0 ? "" : XorStringDecoder.decode(44, "")), Locale.JAPAN);

        // The binder stays null until onServiceConnected stores it, and the callers use that null
        // to detect that binding never finished.
        mSchedulememoServiceBinder = null;

        mContext = context;
        mCommandThread = commandThread;

        // Must run after mContext is assigned, because loadResources reads a string resource
        // through it.
        loadResources();
    }

    /**
     * ScheduleMemoDataParcelableの内容をcontentResolver生成元の形に替える。
     */
    private void copyScheduleEntityList(List<ScheduleMemoDataParcelable> src, final List<ScheduleEntity> dest) {
        // If ScheduleMemoDatabaseException is thrown, the loop stops and dest keeps only the
        // entries added before it; the caller still gets a list, not null.
        try {
            // スケジュール単位のループ
            for (ScheduleMemoDataParcelable parcelable : src) {
                // forループで取り出した対象データに誕生日が含まれていない場合、schedulememoのカレンダーIDは
                // 自ユーザカレンダーものだけにする。
                int calendarIdListIndex = getShowAccountIdList().indexOf(
                        parcelable.getCalendarId());
                // Non-birthday items whose calendar ID is not among the visible calendars are
                // dropped. Birthdays are kept whatever their calendar ID. For example, with
                // visible IDs [1, 3], an item of calendar 2 with type 1 is skipped, while the same
                // item with type 3 (TYPE_BIRTHDAY) is kept. The ID list is fetched from the
                // content resolver again on each iteration.
                if (calendarIdListIndex == INVALID_ID && parcelable.getType() != TYPE_BIRTHDAY) {
                    continue;
                }

                ScheduleEntity tmp = new ScheduleEntity();
                tmp.setDataType(parcelable.getType());
                // The sid is cleared on every converted entity, so anything reading it from these
                // results gets null.
                tmp.setSid(null); // getSid()はnullを返すようにした。
                tmp.setId(parcelable.getId());
                tmp.setCalendarId(parcelable.getCalendarId());
                tmp.setLocation(parcelable.getLocation());
                // The raw location feeds both the stored location and the location used for
                // read-out, so the two start out equal.
                tmp.setInvokeLocation(parcelable.getLocation());
                tmp.setDtstartStr(parcelable.getDtstart());
                tmp.setDtendStr(parcelable.getDtend());

                // 終日のスケジュールの場合、1が帰ってくるが、処理の都合上trueのほうが便利なので値を入れ替える。
                boolean allDay = (parcelable.getAllDay() == SCHEDULEMEMO_ALLDAY);
                // An item is all-day when the service reports 1 or when it is a birthday. So a
                // birthday with allDay 0 still becomes all-day, and a schedule with allDay 2 does
                // not.
                tmp.setAllDay(allDay || parcelable.getType() == TYPE_BIRTHDAY);

                // Birthdays use the birthday date for both invoke start and invoke end, which
                // makes them a single-day entry. Other items use their own start and end.
                if (parcelable.getType() == TYPE_BIRTHDAY) {
                    tmp.setInvokeDtstart(parcelable.getBirthdayDate());
                    tmp.setInvokeDtend(parcelable.getBirthdayDate());
                } else {
                    tmp.setInvokeDtstart(parcelable.getDtstart());
                    tmp.setInvokeDtend(parcelable.getDtend());
                }
                // Only items with both invoke dates null are dropped; an item with just one of
                // them set is still added. The check has to come after the dates are chosen,
                // because birthdays and schedules take their dates from different fields.
                if (tmp.getInvokeDtstart() == null && tmp.getInvokeDtend() == null) {
                    // 日付項目がnullのアイテムがリストに含まれてはいけないので、
                    // 上記のinvokeDtstart/invokeDtendにセットした日付を取得するために
                    // 値のセットが終わった後にこのチェックを入れている。 (その日付はそれぞれ条件ごとに違う。)
                    continue;
                }

                if (parcelable.getType() == TYPE_BIRTHDAY) {
                    // The birthday read-out text is the loaded resource string used as a format
                    // pattern with the subject as its argument, so the resource must contain a
                    // placeholder that accepts one string.
                    tmp.setInvokeDescription(String.format(mReadOutBirthday,
                            parcelable.getSubject()));
                } else {
                    tmp.setInvokeDescription(parcelable.getSubject());
                }
                tmp.setRrule(parcelable.getRrule());

                // Entities are appended in the order the service returned them; dest is not
                // cleared first, so anything already in it stays ahead of them.
                dest.add(tmp);
            }// スケジュール単位のループ　ここまで
        } catch (ScheduleMemoDatabaseException e) {
        }
    }

    /**
     * ScheduleMemoDataParcelable2の内容をcontentResolver生成元の形に替える。
     */
    private void copyScheduleEntityListHAFixed(List<ScheduleMemoDataParcelable2> src, final List<ScheduleEntity> dest) {
        // スケジュール単位のループ
        for (ScheduleMemoDataParcelable2 parcelable : src) {
            // forループで取り出した対象データに誕生日が含まれていない場合、schedulememoのカレンダーIDは
            // 自ユーザカレンダーものだけにする。
            int calendarIdListIndex = getShowAccountIdList().indexOf(
                    parcelable.getCalendarId());
            // Same visible-calendar filter as in copyScheduleEntityList: drop non-birthday items
            // outside the visible calendar IDs. This variant has no try/catch, so an exception
            // from getShowAccountIdList reaches the caller.
            if (calendarIdListIndex == INVALID_ID && parcelable.getType() != TYPE_BIRTHDAY) {
                continue;
            }

            // The field mapping matches copyScheduleEntityList field for field, so a change to one
            // conversion usually needs the same change in the other.
            ScheduleEntity tmp = new ScheduleEntity();
            tmp.setDataType(parcelable.getType());
            tmp.setSid(null); // getSid()はnullを返すようにした。
            tmp.setId(parcelable.getId());
            tmp.setCalendarId(parcelable.getCalendarId());
            tmp.setLocation(parcelable.getLocation());
            tmp.setInvokeLocation(parcelable.getLocation());
            tmp.setDtstartStr(parcelable.getDtstart());
            tmp.setDtendStr(parcelable.getDtend());

            // 終日のスケジュールの場合、1が帰ってくるが、処理の都合上trueのほうが便利なので値を入れ替える。
            boolean allDay = (parcelable.getAllDay() == SCHEDULEMEMO_ALLDAY);
            // All-day when the service value is 1 or the item is a birthday, the same rule as the
            // non-HA conversion.
            tmp.setAllDay(allDay || parcelable.getType() == TYPE_BIRTHDAY);

            if (parcelable.getType() == TYPE_BIRTHDAY) {
                tmp.setInvokeDtstart(parcelable.getBirthdayDate());
                tmp.setInvokeDtend(parcelable.getBirthdayDate());
            } else {
                tmp.setInvokeDtstart(parcelable.getDtstart());
                tmp.setInvokeDtend(parcelable.getDtend());
            }
            // Items with no start and no end date are skipped as in the non-HA conversion, but
            // here a warning is logged for each skipped item.
            if (tmp.getInvokeDtstart() == null && tmp.getInvokeDtend() == null) {
                // 日付項目がnullのアイテムがリストに含まれてはいけないので、
                // 上記のinvokeDtstart/invokeDtendにセットした日付を取得するために
                // 値のセットが終わった後にこのチェックを入れている。 (その日付はそれぞれ条件ごとに違う。)
                int seed = TimerTextHelper.seed();
                MascotLog.warning(TimerTextHelper.decode(seed * 5 % seed != 0
                        ? XorStringDecoder.decode(83, "") : "", 4));
                continue;
            }

            if (parcelable.getType() == TYPE_BIRTHDAY) {
                tmp.setInvokeDescription(String.format(mReadOutBirthday,
                        parcelable.getSubject()));
            } else {
                tmp.setInvokeDescription(parcelable.getSubject());
            }
            // The recurrence rule is passed through unchanged; nothing here expands it into
            // individual occurrences.
            tmp.setRrule(parcelable.getRrule());

            dest.add(tmp);
        }// スケジュール単位のループ　ここまで
    }

    /**
     * スケジュール作成に必要な最低限のデータをもった
     * ScheduleMemoDataParcelableを返す。
     * todoはoffにして終日はONにする。
     */
    private ScheduleMemoDataParcelable getDefaultSchmmDataParcelable() {

        ScheduleMemoDataParcelable parcelable = new ScheduleMemoDataParcelable();
        parcelable.setType(TYPE_SCHEDULEMEMO_DOCOMO);
        parcelable.setCalendarId(0);
        parcelable.setSubject(null);
        parcelable.setDescription(null);
        parcelable.setDtstart(null);
        parcelable.setDtend(null);
        // All-day starts at 1; insertSchedule overwrites it with 0 for timed entries, and
        // insertMemo leaves it at 1.
        parcelable.setAllDay(1);
        parcelable.setRrule(null);
        parcelable.setHasAlarm(0);
        parcelable.setAlarmTime(null);
        parcelable.setLocation(null);
        parcelable.setEventTimezone(null);
        parcelable.setEventTimezone(null);
        parcelable.setTodo(0);
        parcelable.setPeriod(null);
        parcelable.setTodoStatus(9);
        parcelable.setPersonList(null);
        parcelable.setRrule(null);
        return parcelable;
    }

    /**
     * スケジュール作成に必要な最低限のデータをもった
     * ScheduleMemoDataParcelable2を返す。
     * todoはoffにして終日はONにする。
     */
    private ScheduleMemoDataParcelable2 getDefaultSchmmDataParcelable2() {

        // Same defaults as getDefaultSchmmDataParcelable for the second parcelable type. It also
        // clears the extra fields that type carries (shared, group ID and shopping status), and
        // insertShoppingMemo overwrites the shopping status afterwards.
        ScheduleMemoDataParcelable2 parcelable = new ScheduleMemoDataParcelable2();
        parcelable.setType(TYPE_SCHEDULEMEMO_DOCOMO);
        parcelable.setCalendarId(0);
        parcelable.setSubject(null);
        parcelable.setDescription(null);
        parcelable.setDtstart(null);
        parcelable.setDtend(null);
        parcelable.setAllDay(1);
        parcelable.setRrule(null);
        parcelable.setHasAlarm(0);
        parcelable.setAlarmTime(null);
        parcelable.setLocation(null);
        parcelable.setEventTimezone(null);
        parcelable.setTodo(0);
        parcelable.setPeriod(null);
        parcelable.setTodoStatus(9);
        parcelable.setPersonList(null);
        parcelable.setRrule(null);
        // Shared is set to 0 and the group ID to null, so new entries are created without any
        // group association.
        parcelable.setShared(0);
        parcelable.setGroupId(null);
        parcelable.setShoppingMemoStatus(null);
        return parcelable;
    }

    /**
     * インスタンスを生成する。
     *
     * @param commandThread コマンドスレッド。
     * @param context       コンテキスト。
     * @return インスタンス。
     */
    public static ScheduleMemoDatabase getInstance(CommandThread commandThread, Context context) {
        // Returns null instead of throwing if construction fails with
        // ScheduleMemoDatabaseException, so callers must null-check the instance.
        try {
            ScheduleMemoDatabase db;
            db = new ScheduleMemoDatabase(commandThread, context);
            return db;
        } catch (ScheduleMemoDatabaseException e) {
            return null;
        }
    }

    /**
     * スケジュールメモ情報を取得する。
     *
     * @param iSchedulememo  スケジュールメモアプリへバインドするためのクラス。
     * @param target         スケジュールを取得する対象。scheduleなのかmemoなのか
     * @param min            取得するスケジュールの最小日時
     * @param max            取得するスケジュールの最大日時
     * @param word           フリーワード
     * @param searchCategory 検索方法。時間か文字列か次回かをこの引数で指定する。
     * @param count          取得するアイテムの最大個数
     * @param startNumber    検索番号のスタート位置
     * @return スケジュール情報
     */
    private List<ScheduleMemoDataParcelable> getMemoData(
            IScheduleMemoDataOutputService iSchedulememo, int target,
            String min, String max, String word, int searchCategory, int count,
            int startNumber) {

        // items stays null when the remote call throws, and that null tells the caller the call
        // failed. A null returned by the service itself is replaced with an empty list just below,
        // which means no data rather than failure.
        List<ScheduleMemoDataParcelable> items = null;
        String headers = null;

        try {

            // The search category is handed on as the first argument, and the header is always
            // sent as null.
            int tmp1 = searchCategory;

            // The service takes its arguments in a different order from this method's signature:
            // category, header, count, start number, then target, min, max and word.
            items = iSchedulememo.getMemoDataOnTarget(tmp1, headers, count,
                    startNumber, target, min, max, word);
            // Turning a null reply into an empty list keeps null reserved for RemoteException or
            // SecurityException.
            if (items == null) {
                items = new ArrayList<ScheduleMemoDataParcelable>();
            }
        } catch (RemoteException e) {
        } catch (SecurityException e) {
        }

        return items;
    }

    /*
     * タイプ毎のスケジュールメモ情報を取得する。
     */
    private List<ScheduleMemoDataParcelable2> getMemoDataOnNumber(IScheduleMemoDataOutputService iSchedulememo, int type,
                                                                  int allDay, int shoppingCategory) {

        // Only RemoteException is caught here; a SecurityException from this call propagates to
        // queryMemoOnNumber's caller instead of becoming a null result.
        List<ScheduleMemoDataParcelable2> items = null;

        try {
            items = iSchedulememo.getMemoDataOnNumber(type, allDay, shoppingCategory);
            // An empty list from here means the service answered with nothing; null means the
            // remote call threw.
            if (items == null) {
                items = new ArrayList<>();
            }
        } catch (RemoteException e) {
            // Logs the RemoteException through DcmLog with its own tag and then falls through to
            // return null.
            int seed = XorStringDecoder.seed();
            String tag = XorStringDecoder.decode(5,
                    seed * 2 % seed != 0 ? XorStringDecoder.decode(86, "") : "");
            seed = XorStringDecoder.seed();
            DcmLog.error(tag,
                    XorStringDecoder.decode(5, seed * 4 % seed == 0 ? ""
                            : XorStringDecoder.decode(65, "")) + e
            );
        }

        return items;
    }

    /**
     * スケジュールメモ情報を取得する。
     *
     * @param iSchedulememo  スケジュールメモアプリへバインドするためのクラス。
     * @param searchCategory 検索方法。
     * @param header         ヘッダー情報
     * @param count          取得するアイテムの最大個数
     * @param startNumber    検索番号のスタート位置
     * @param target         スケジュールを取得する対象。scheduleなのかmemoなのか
     * @param min            取得するスケジュールの最小日時
     * @param max            取得するスケジュールの最大日時
     * @param word           フリーワード
     * @return スケジュール情報
     */
    private List<ScheduleMemoDataParcelable2> getMemoDataOnTarget2(
            IScheduleMemoDataOutputService iSchedulememo, int searchCategory,
            String header, int count, int startNumber, int target,
            String min, String max, String word) {

        // As in getMemoData, null signals a caught remote or security failure, while an empty list
        // means the service returned no data.
        List<ScheduleMemoDataParcelable2> items = null;

        try {
            // The arguments go to the service in the same order this method receives them.
            items = iSchedulememo.getMemoDataOnTarget2(searchCategory, header, count, startNumber,
                    target, min, max, word);
            if (items == null) {
                items = new ArrayList<ScheduleMemoDataParcelable2>();
            }
        } catch (RemoteException e) {
            // The exception text is appended to the logged message before the method returns null.
            int seed = XorStringDecoder.seed();
            MascotLog.error(XorStringDecoder.decode(-55,
                    seed * 5 % seed != 0 ? XorStringDecoder.decode(78, "") : "") + e);
        } catch (SecurityException e) {
            int seed = XorStringDecoder.seed();
            MascotLog.error(XorStringDecoder.decode(119,
                    seed * 5 % seed != 0 ? TimerTextHelper.decode("", 66) : "") + e);
        }

        return items;
    }

    /**
     * スケジュールメモの状態を取得する。
     *
     * @param iScheduleMemoAppStatusService スケジュールメモアプリへバインドするためのクラス。
     * @return スケジュールメモの状態
     */
    private int getScheduleMemoAppStatus(IScheduleMemoAppStatusService iScheduleMemoAppStatusService) {

        // Status 1 is what the caller gets when the remote call throws RemoteException or
        // SecurityException, so a failed query cannot be told apart from a genuine status of 1.
        int status = 1;

        try {
            status = iScheduleMemoAppStatusService.getScheduleMemoAppStatus();
        } catch (RemoteException e) {
        } catch (SecurityException e) {
        }
        return status;
    }

    /**
     * スケジュール情報の内容を登録する
     *
     * @param schedule 挿入するスケジュールの内容
     * @return スケジュール情報
     */
    private String insertMemoData(IScheduleMemoDataInputService iSchedulememo, ScheduleMemoDataParcelable schedule) {
        // The service returns the inserted record's key as a string; null here means the call
        // threw or the service returned null.
        String insertNum = null;
        try {
            insertNum = iSchedulememo.insertMemoData(schedule);
        } catch (RemoteException e) {
        } catch (SecurityException e) {
        }
        return insertNum;

    }

    /**
     * スケジュール情報の内容を登録する（HA用にfix）
     *
     * @param schedule 挿入するスケジュールの内容
     * @return スケジュール情報
     */
    private String insertMemoData2(IScheduleMemoDataInputService iSchedulememo, ScheduleMemoDataParcelable2 schedule) {
        // Returns the service's key string directly; both exception paths log and return null.
        try {
            return iSchedulememo.insertMemoData2(schedule);
        } catch (RemoteException e) {
            int seed = XorStringDecoder.seed();
            MascotLog.error(XorStringDecoder.decode(143,
                    seed * 5 % seed != 0 ? TimerTextHelper.decode("", 58) : "") + e);
            return null;
        } catch (SecurityException e) {
            int seed = XorStringDecoder.seed();
            MascotLog.error(XorStringDecoder.decode(-102,
                    seed * 4 % seed != 0 ? XorStringDecoder.decode(27, "") : "") + e);
            return null;
        }

    }

    /**
     * ショッピングメモ登録
     *
     * @param iSchedulememo スケジュールメモアプリへバインドするためのクラス。
     * @param list 登録するショッピングList
     * @return スケジュール情報
     */
    private List<String> insertShoppingMemoData(IScheduleMemoDataInputService iSchedulememo, List<ScheduleMemoDataParcelable2> list) {

        // The key list stays null if either exception is caught, so the caller cannot tell a
        // remote failure from a null reply.
        List<String> insertNum = null;
        try {
            // All entries go to the service in one call, and the service returns the keys as a
            // list.
            insertNum = iSchedulememo.insertPluralMemoData(list);
        } catch (RemoteException e) {
            int seed = XorStringDecoder.seed();
            String tag = XorStringDecoder.decode(63,
                    seed * 3 % seed != 0 ? XorStringDecoder.decode(67, "") : "");
            seed = XorStringDecoder.seed();
            DcmLog.error(tag,
                    XorStringDecoder.decode(-70, seed * 3 % seed != 0
                            ? XorStringDecoder.decode(60, "") : "") + e
            );
        } catch (SecurityException e) {
            int seed = XorStringDecoder.seed();
            String tag = XorStringDecoder.decode(-22,
                    seed * 2 % seed != 0 ? XorStringDecoder.decode(21, "") : "");
            seed = XorStringDecoder.seed();
            DcmLog.error(tag,
                    XorStringDecoder.decode(-16, seed * 2 % seed != 0
                            ? TimerTextHelper.decode("", 94) : "") + e
            );
        }
        return insertNum;

    }

    /**
     * スケジュールメモ用の文字列を読み上げ文準備する。
     */
    private void loadResources() {
        // The read-out string is loaded only once per instance; later calls keep the first value
        // even if the resources change.
        if (mReadOutBirthday == null) {
            mReadOutBirthday = mContext.getString(R.string.card_schedule_birthday_prefix);
        }
    }

    /**
     * 検索条件にあったスケジュール情報の一覧を取得する。
     *
     * @param beginTarget 開始日付。nullにすると取得しない。
     * @param endTarget   終了日付。nullにすると取得しない。
     * @param word        キーワード。nullにすると取得しない。
     * @param isNext      trueの場合FROMからの次回スケジュール一件を取得する。
     *                    falseの場合はFROM～TO（未指定の場合はFROMと同日を指定と判定）を取得する。
     */
    private List<ScheduleMemoDataParcelable> queryScheduleImpl(int target, Calendar beginTarget, Calendar endTarget, String word, boolean isNext, int count, int startNumber) {

        // リクエストスレッドのキャンセルフラグリセット
        resetCancel();

        // サービスにバインドする。
        int seed = XorStringDecoder.seed();
        // The output service's class name and action are worked out for each call and then handed
        // to connect.
        String serviceClass = XorStringDecoder.decode(-39,
                seed * 2 % seed != 0 ? XorStringDecoder.decode(117, "") : "");
        seed = XorStringDecoder.seed();
        if (!connect(serviceClass, XorStringDecoder.decode(3,
                seed * 3 % seed != 0 ? XorStringDecoder.decode(27, "") : ""))) {
            // connect returns false only when waitComplete throws CommandException.
            return null;
        }

        // サービスが接続できないため
        if (mSchedulememoServiceBinder == null) {
            // connect can return true while the binder is still null, for example when
            // resolveService found no matching service or bindService failed; this check covers
            // those cases.
            return null;
        }

        // サービスのインターフェースを取得する。
        IScheduleMemoDataOutputService iSchedulememo = IScheduleMemoDataOutputService.Stub.asInterface(mSchedulememoServiceBinder);
        // Storing the interface lets cancel, called from another thread, forward the cancellation
        // to the remote search while it is running.
        mIScheduleMemoDataService = iSchedulememo;

        // A null bound is sent as null, so the service gets no limit on that side instead of a
        // formatted date.
        String min = beginTarget == null ? null
                : mDateTimeFormat.format(beginTarget.getTime());
        String max = endTarget == null ? null : mDateTimeFormat
                .format(endTarget.getTime());

        // スケジュールメモから全スケジュールを取得する。
        List<ScheduleMemoDataParcelable> items = getMemoData(iSchedulememo, target, min, max, word, (isNext ? 1 : 5), count, startNumber);

        // The binding is released before the result is returned, whether the remote call succeeded
        // or not.
        disconnect();

        // null here means binding failed or the remote call threw; an empty list means the search
        // simply found nothing.
        return items;
    }

    /**
     * 暦情報を文字列表現にする。
     *
     * @param cal       対象になる暦情報
     * @param isAllDay  AllDayフラグボリューム値
     * @return 文字列表現の暦
     */
    public String calendarToString(Calendar cal, boolean isAllDay) {

        // The clone keeps the caller's Calendar unchanged while the time of day is cleared.
        Calendar tempCal = (Calendar) cal.clone();

        // For all-day entries the hour, minute and second are set to zero, so 14:35:20 becomes
        // 00:00:00 on the same day; milliseconds are left untouched.
        if (isAllDay) {
            tempCal.set(Calendar.HOUR_OF_DAY, 0);
            tempCal.set(Calendar.MINUTE, 0);
            tempCal.set(Calendar.SECOND, 0);
        }

        return mDateTimeFormat.format(tempCal.getTime());
    }

    /**
     * スケジュール情報一覧の検索を中止する。<br>
     */
    @Override
    public void cancel() {

        // The base class's cancel state is updated first; the remote cancel below is only a best
        // effort.
        super.cancel();

        // The interface is set only during output-service queries and is cleared by connect and
        // disconnect, so a cancel between requests does nothing remote.
        if (mIScheduleMemoDataService == null) {
            return;
        }

        // Only the output service supports cancel; the input and status services are never stored
        // in this field, so they are never cancelled here.
        if (mIScheduleMemoDataService instanceof IScheduleMemoDataOutputService) {
            try {
                ((IScheduleMemoDataOutputService) mIScheduleMemoDataService).cancel();
            } catch (RemoteException e) {
            }
        }
    }

    /**
     * バインド処理。<br>
     *
     * @param className  バインドするクラス名。
     * @param actionName バインドに使う情報。
     * @return trueなら成功。
     */
    public boolean connect(final String className, final String actionName) {

        // Clearing both references first keeps a binder left over from an earlier connection from
        // passing the caller's null check.
        mSchedulememoServiceBinder = null;

        mIScheduleMemoDataService = null;

        // bindService and the connection callbacks run on the main thread, and the caller blocks
        // below until that work signals completion.
        mCommandThread.runOnMainThread(new Runnable() {

            @Override
            public void run() {
                // actionName may be null, as checkScheduleMemoAppStatus passes; in that case the
                // intent targets the component by class name alone.
                Intent intent = new Intent(actionName);
                int seed = TimerTextHelper.seed();
                intent.setClassName(TimerTextHelper.decode(seed * 3 % seed != 0
                        ? XorStringDecoder.decode(73, "") : "", -8), className);
                // If no service matches the intent, the wait is ended straight away and the binder
                // stays null, so connect still returns true and the caller's null check catches
                // it.
                if (PackageUtils.resolveService(mContext, intent, 0) == null) {
                    // This complete() ends the waitComplete below; without it the calling thread
                    // would keep waiting for a connection that cannot happen.
                    mCommandThread.complete();
                    return;
                }

                // One ServiceConnection is created lazily and reused for every later bind and
                // unbind by this instance.
                if (mSchedulememoServiceConnection == null) {
                    mSchedulememoServiceConnection = createServiceConnection();
                }
                // If bindService reports failure the wait is ended here, because
                // onServiceConnected will not be called.
                if (!mContext.bindService(intent, mSchedulememoServiceConnection,
                        Context.BIND_AUTO_CREATE)) {
                    // On success, completion comes later from onServiceConnected once the binder
                    // is stored.
                    mCommandThread.complete();
                }

            }
        });

        try {
            // Blocks until one of the three complete() calls runs; a CommandException turns into a
            // false result.
            mCommandThread.waitComplete();
        } catch (CommandException e) {
            return false;
        }

        // true only means the wait finished; success still depends on the binder being non-null.
        return true;
    }

    /**
     * バインド状態の通知を受けるServiceConnectionを生成する。
     */
    public ServiceConnection createServiceConnection() {
        // Construction failure comes back as null, and connect would then pass that null to
        // bindService.
        try {
            ServiceConnection connection = new ServiceConnection() {
                @Override
                public void onServiceConnected(ComponentName name, IBinder service) {
                    // The binder is stored before complete() so that the waiting thread sees it as
                    // soon as connect returns.
                    mSchedulememoServiceBinder = service;
                    mCommandThread.complete();
                }

                @Override
                public void onServiceDisconnected(ComponentName name) {

                    // When the service drops, both references are cleared; complete() is not
                    // called here, so any waiting thread depends on another completion signal.
                    mSchedulememoServiceBinder = null;
                    mIScheduleMemoDataService = null;
                }
            };

            return connection;
        } catch (ScheduleMemoDatabaseException e) {
            return null;
        }
    }


    /**
     * バインド解除処理。
     */
    public void disconnect() {

        // Nothing is unbound if no connection object was ever created, which is the case when the
        // first connect found no service.
        if (mSchedulememoServiceConnection == null) {
            return;
        }

        // Unbinding runs on the main thread, the same thread that bound the service.
        mCommandThread.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                mContext.unbindService(mSchedulememoServiceConnection);
            }
        });

        try {
            // A CommandException while waiting is ignored, and the fields are cleared anyway.
            mCommandThread.waitComplete();
        } catch (CommandException e) {
        }

        // Clearing the references after unbind stops cancel and later null checks from using a
        // released binder.
        mSchedulememoServiceBinder = null;
        mIScheduleMemoDataService = null;
    }

    // 端末にあるカレンダー情報を取得

    /**
     * アプリ上から見える端末にあるカレンダーのカレンダーIDを取得する<br>
     *
     * @return 端末にあるカレンダーのカレンダーIDList
     */
    public List<Integer> getShowAccountIdList() {
        try {
            ContentResolver cr = mContext.getContentResolver();
            int seed = XorStringDecoder.seed();
            // The selection string is worked out for each query; there are no selection arguments
            // and no sort order.
            Cursor cursor = cr.query(ACCOUNT_URI, ACCOUNT_PROJECTION,
                    XorStringDecoder.decode(141, seed * 3 % seed != 0
                            ? XorStringDecoder.decode(77, "") : ""), null, null);
            // The list is created before the cursor is checked, so a null or empty cursor yields
            // an empty list rather than null.
            ArrayList<Integer> calendarIds = new ArrayList<Integer>();
            if (cursor != null) {
                // 結果が空の場合は読み出さない。
                if (cursor.moveToFirst()) {
                    do {
                        // Column 0 is the single projected column and is read as an int calendar
                        // ID.
                        calendarIds.add(cursor.getInt(0));
                    } while (cursor.moveToNext());
                }

                // The cursor is closed only on the normal path; an exception thrown while reading
                // skips this call.
                cursor.close();

            } else {
                // A null cursor is logged as a warning and reported as an empty ID list, and with
                // an empty list every non-birthday item is filtered out.
                seed = XorStringDecoder.seed();
                MascotLog.warning(XorStringDecoder.decode(4, seed * 2 % seed != 0
                        ? TimerTextHelper.decode("", 13) : ""));
            }

            return calendarIds;
        } catch (ScheduleMemoDatabaseException e) {
            // null from here is passed straight to indexOf in the copy methods.
            return null;
        }

    }

    /**
     * スケジュールメモをDBに登録する。
     *
     * @param strTheMemo メモの内容
     * @return 共通DBに挿入されたスケジュールな主キー（BigInteger）の文字列表現。
     * 失敗した場合null。
     */
    public String insertMemo(String strTheMemo) {
        // 挿入データ準備
        ScheduleMemoDataParcelable parcel = getDefaultSchmmDataParcelable();
        // The memo text is used as both subject and description of the new entry.
        parcel.setSubject(strTheMemo);
        parcel.setDescription(strTheMemo);

        // サービスにバインドする。
        int seed = TimerTextHelper.seed();
        String serviceClass = seed * 2 % seed != 0 ? XorStringDecoder.decode(65, "") : "";
        serviceClass = TimerTextHelper.decode(serviceClass, 16);
        seed = TimerTextHelper.seed();
        // Binds to the input service; its class and action differ from those used by the queries.
        if (!connect(serviceClass, TimerTextHelper.decode(seed * 4 % seed == 0 ? ""
                : XorStringDecoder.decode(98, ""), 765))) {
            return null;
        }

        // サービスが接続できないため
        if (mSchedulememoServiceBinder == null) {
            // The binder is null when the service could not be resolved or bound, even though
            // connect returned true.
            return null;
        }

        // サービスのインターフェースを取得する。
        IScheduleMemoDataInputService iSchedulememo = IScheduleMemoDataInputService.Stub.asInterface(mSchedulememoServiceBinder);

        // スケジュールメモを登録する
        String ret = insertMemoData(iSchedulememo, parcel);

        // DBから切断する。
        disconnect();

        // The key string from the service, or null if insertion failed; binding failures return
        // before disconnect is reached.
        return ret;
    }

    /**
     * スケジュールメモをDBに登録する。（HA用にfix）
     *
     * @param strTheMemo メモの内容
     * @return 共通DBに挿入されたスケジュールな主キー（BigInteger）の文字列表現。
     * 失敗した場合null。
     */
    public String insertMemoHAFixed(String strTheMemo) {
        // 挿入データ準備
        ScheduleMemoDataParcelable2 parcel = getDefaultSchmmDataParcelable2();
        // Same as insertMemo but with the second parcelable type, so subject and description both
        // carry the memo text.
        parcel.setSubject(strTheMemo);
        parcel.setDescription(strTheMemo);

        // サービスにバインドする。
        int seed = TimerTextHelper.seed();
        String serviceClass = seed * 4 % seed != 0 ? XorStringDecoder.decode(28, "") : "";
        serviceClass = TimerTextHelper.decode(serviceClass, -28);
        seed = TimerTextHelper.seed();
        // A failed connect is logged before returning null, unlike in insertMemo.
        if (!connect(serviceClass, TimerTextHelper.decode(seed * 2 % seed == 0 ? ""
                : XorStringDecoder.decode(124, ""), 171))) {
            seed = TimerTextHelper.seed();
            MascotLog.error(TimerTextHelper.decode(seed * 3 % seed != 0
                    ? XorStringDecoder.decode(4, "") : "", 46));
            return null;
        }

        // サービスが接続できないため
        if (mSchedulememoServiceBinder == null) {
            seed = TimerTextHelper.seed();
            MascotLog.error(TimerTextHelper.decode(seed * 4 % seed == 0 ? ""
                    : TimerTextHelper.decode("", 87), 40));
            return null;
        }

        // サービスのインターフェースを取得する。
        IScheduleMemoDataInputService iSchedulememo = IScheduleMemoDataInputService.Stub.asInterface(mSchedulememoServiceBinder);

        // スケジュールメモを登録する
        String ret = insertMemoData2(iSchedulememo, parcel);

        // DBから切断する。
        disconnect();

        // null means the service threw, returned nothing, or binding failed; each of those paths
        // logs an error first.
        return ret;
    }

    /**
     * スケジュールをDBに登録する。
     *
     * @param begin     開始
     * @param end       終了
     * @param title     タイトル
     * @param location  予定の場所
     * @param isAllDay  AllDayフラグ 終日か否か true is 終日
     * @return 共通DBに挿入されたスケジュールな主キー（BigInteger）の文字列表現。
     * 失敗した場合null。
     */
    public String insertSchedule(Calendar begin, Calendar end, String title, String location, boolean isAllDay) {
        try {
            // At least one of begin and end is required; with both null nothing is sent and null
            // is returned.
            if (begin == null && end == null) {
                int seed = TimerTextHelper.seed();
                MascotLog.error(TimerTextHelper.decode(seed * 2 % seed != 0
                        ? XorStringDecoder.decode(116, "") : "", 65));
                return null;
            }

            // 挿入データ準備
            ScheduleMemoDataParcelable parcel = getDefaultSchmmDataParcelable();

            // The title goes into the description only, and the subject keeps the null from the
            // defaults.
            parcel.setDescription(title);
            parcel.setLocation(location);

            // A missing bound is filled from the other one, so begin null with end at 14:00 stores
            // 14:00 as both start and end.
            if (begin != null) {
                parcel.setDtstart(calendarToString(begin, isAllDay));
            } else {
                parcel.setDtstart(calendarToString(end, isAllDay));
            }

            if (end != null) {
                parcel.setDtend(calendarToString(end, isAllDay));
            } else {
                parcel.setDtend(calendarToString(begin, isAllDay));
            }

            // 終日の場合のみallDayをtrueにする。
            if (isAllDay) {
                // Overrides the default 1 so that timed entries are sent with allDay 0.
                parcel.setAllDay(1);
            } else {
                parcel.setAllDay(0);
            }

            // サービスにバインドする。
            int seed = TimerTextHelper.seed();
            String serviceClass = seed * 4 % seed != 0 ? XorStringDecoder.decode(103, "") : "";
            serviceClass = TimerTextHelper.decode(serviceClass, 4);
            seed = TimerTextHelper.seed();
            // A failed bind is logged and null returned before any remote call.
            if (!connect(serviceClass, TimerTextHelper.decode(seed * 2 % seed == 0 ? ""
                    : TimerTextHelper.decode("", 88), 6))) {
                seed = TimerTextHelper.seed();
                MascotLog.error(TimerTextHelper.decode(seed * 2 % seed == 0 ? ""
                        : TimerTextHelper.decode("", 118), -95));
                return null;
            }

            // サービスが接続できないため
            if (mSchedulememoServiceBinder == null) {
                seed = TimerTextHelper.seed();
                MascotLog.error(TimerTextHelper.decode(seed * 5 % seed != 0
                        ? XorStringDecoder.decode(45, "") : "", 41));
                return null;
            }

            IScheduleMemoDataInputService iSchedulememo = IScheduleMemoDataInputService.Stub.asInterface(mSchedulememoServiceBinder);

            // スケジュールメモを登録する
            String ret = insertMemoData(iSchedulememo, parcel);

            // DBから切断する。
            disconnect();

            // Returns the key from insertMemoData, or null if the remote call threw or returned
            // null.
            return ret;
        } catch (ScheduleMemoDatabaseException e) {
            return null;
        }
    }

    /**
     * スケジュールをDBに登録する。（HA用にfix）
     *
     * @param title         タイトル
     * @param description   内容
     * @param location      場所
     * @param start         開始
     * @param end           終了
     * @param isAllDay      AllDayフラグ 1なら終日
     * @return 共通DBに挿入されたスケジュールな主キー（BigInteger）の文字列表現。
     * 失敗した場合null。
     */
    public String insertScheduleHAFixed(String title, String description, String location, String start, String end, int isAllDay) {
        // At least one of start and end must be given; the strings are passed to the service
        // exactly as received, without formatting.
        if (start == null && end == null) {
            int seed = TimerTextHelper.seed();
            MascotLog.error(TimerTextHelper.decode(seed * 4 % seed == 0 ? ""
                    : TimerTextHelper.decode("", 125), 8));
            return null;
        }

        // 挿入データ準備
        ScheduleMemoDataParcelable2 parcel = getDefaultSchmmDataParcelable2();

        // Unlike insertSchedule, title and description are stored in separate fields here.
        parcel.setSubject(title);
        parcel.setDescription(description);
        parcel.setLocation(location);

        // A missing start copies end and a missing end copies start, so only end = "X" gives start
        // "X" and end "X".
        if (start != null) {
            parcel.setDtstart(start);
        } else {
            parcel.setDtstart(end);
        }

        if (end != null) {
            parcel.setDtend(end);
        } else {
            parcel.setDtend(start);
        }

        // 終日の場合のみallDayをtrueにする。
        boolean isAllDayBool = false;
        // Only exactly 1 counts as all-day; 0, 2 or -1 are all sent as 0.
        if (isAllDay == 1) {
            isAllDayBool = true;
        } else {
            isAllDayBool = false;
        }
        if (isAllDayBool) {
            parcel.setAllDay(1);
        } else {
            parcel.setAllDay(0);
        }

        // サービスにバインドする。
        int seed = TimerTextHelper.seed();
        String serviceClass = seed * 3 % seed == 0 ? "" : XorStringDecoder.decode(11, "");
        serviceClass = TimerTextHelper.decode(serviceClass, 3);
        seed = TimerTextHelper.seed();
        // Binding failure is logged and null returned; the later binder check covers a service
        // that could not be resolved.
        if (!connect(serviceClass, TimerTextHelper.decode(seed * 3 % seed != 0
                ? TimerTextHelper.decode("     ", 17) : "", 4))) {
            seed = TimerTextHelper.seed();
            MascotLog.error(TimerTextHelper.decode(seed * 3 % seed == 0 ? ""
                    : XorStringDecoder.decode(52, ""), 6));
            return null;
        }

        // サービスが接続できないため
        if (mSchedulememoServiceBinder == null) {
            seed = TimerTextHelper.seed();
            MascotLog.error(TimerTextHelper.decode(seed * 4 % seed != 0
                    ? XorStringDecoder.decode(111, "") : "", 1517));
            return null;
        }

        IScheduleMemoDataInputService iSchedulememo = IScheduleMemoDataInputService.Stub.asInterface(mSchedulememoServiceBinder);

        // スケジュールメモを登録する
        String ret = insertMemoData2(iSchedulememo, parcel);

        // DBから切断する。
        disconnect();

        return ret;
    }

    /**
     * ショッピングメモを登録する。
     *
     * @param items 買い物リスト
     */
    public List<String> insertShoppingMemo(String[] items){

        // Builds one parcelable per input string and sends them all in a single batch call. An
        // empty array produces an empty batch.
        List<ScheduleMemoDataParcelable2> scheduleList = new ArrayList<ScheduleMemoDataParcelable2>();

        // 登録用リスト作成
        for (String s : items) {
            // 挿入データ準備
            ScheduleMemoDataParcelable2 parcelable = getDefaultSchmmDataParcelable2();

            // Each item's text becomes only the subject; all other fields keep the defaults from
            // getDefaultSchmmDataParcelable2.
            parcelable.setSubject(s);

            // カテゴリは未定義を指定
            parcelable.setShoppingMemoStatus("");

            scheduleList.add(parcelable);
        }

        // サービスにバインドする。
        int seed = XorStringDecoder.seed();
        // The input service class and action are produced here and passed to connect.
        String serviceClass = XorStringDecoder.decode(7, seed * 4 % seed == 0 ? ""
                : XorStringDecoder.decode(30, ""));
        seed = XorStringDecoder.seed();
        // A failed bind returns null without logging, unlike the binder check below.
        if (!connect(serviceClass, XorStringDecoder.decode(1073, seed * 5 % seed == 0 ? ""
                : TimerTextHelper.decode("", 11)))) {
            return null;
        }

        // サービスが接続できないため
        if (mSchedulememoServiceBinder == null) {
            seed = XorStringDecoder.seed();
            String tag = XorStringDecoder.decode(-35, seed * 2 % seed != 0
                    ? XorStringDecoder.decode(78, "") : "");
            seed = XorStringDecoder.seed();
            DcmLog.error(tag,
                    XorStringDecoder.decode(5, seed * 5 % seed == 0 ? ""
                            : TimerTextHelper.decode("", 30))
            );
            return null;
        }

        // サービスのインターフェースを取得する。
        IScheduleMemoDataInputService iSchedulememo = IScheduleMemoDataInputService.Stub.asInterface(mSchedulememoServiceBinder);

        // ショッピングメモを登録する
        List<String> ret = insertShoppingMemoData(iSchedulememo, scheduleList);

        // DBから切断する。
        disconnect();

        return ret;
    }

    /**
     * スケジュールメモ状態を取得する。<br>
     *
     * @return スケジュールメモ状態。
     */
    public int checkScheduleMemoAppStatus() {
        // Starts at 1 to match the default in getScheduleMemoAppStatus, but the early exits below
        // return 8, so binding failures stay distinguishable from a failed remote call.
        int status = 1;

        // サービスにバインドする。
        int seed = TimerTextHelper.seed();
        String serviceClass = TimerTextHelper.decode(seed * 2 % seed != 0
                ? TimerTextHelper.decode("", 53) : "", 2709);
        // No action is given, so the intent identifies the status service by class name alone.
        if (!connect(serviceClass, null)) {
            seed = TimerTextHelper.seed();
            MascotLog.warning(TimerTextHelper.decode(seed * 2 % seed != 0
                    ? XorStringDecoder.decode(102, "") : "", 5));
            // 8 is returned when connect itself reports failure.
            return 8;
        }

        // サービスが接続できないため
        if (mSchedulememoServiceBinder == null) {
            seed = TimerTextHelper.seed();
            MascotLog.warning(TimerTextHelper.decode(seed * 4 % seed != 0
                    ? XorStringDecoder.decode(62, "") : "", 3));
            return 8;
        }

        // サービスのインターフェースを取得する。
        IScheduleMemoAppStatusService iScheduleMemoAppStatusService = IScheduleMemoAppStatusService.Stub.asInterface(mSchedulememoServiceBinder);

        // スケジュールメモを取得する
        status = getScheduleMemoAppStatus(iScheduleMemoAppStatusService);

        // DBから切断する。
        disconnect();

        // The status from the service, or 1 if the remote call threw.
        return status;
    }

    /**
     * スケジュールを問い合わせ、メイン用にパラメータを変える。
     *
     * @param target    取得する対象
     * @param begin     開始
     * @param end       終了
     * @param word      内容
     * @param isNext    次の予定を取得するためのフラグ
     * @return 成功時に結果をList<ScheduleEntity>で、
     * 例外的な返答の時にnullを返す。
     */
    public List<ScheduleEntity> querySchedule(int target, Calendar begin, Calendar end, String word, boolean isNext) {
        try {
            // Passes -1 for both count and start number.
            List<ScheduleMemoDataParcelable> list = queryScheduleImpl(target, begin, end, word, isNext, -1, -1);
            // null means binding or the remote call failed; this is passed on unchanged so callers
            // can tell it apart from an empty result.
            if (list == null) {
                return null;
            }

            // 置き換え
            List<ScheduleEntity> result = new ArrayList<ScheduleEntity>();
            // Conversion drops items outside the visible calendars and items with no dates, so the
            // result can be shorter than the list the service sent.
            copyScheduleEntityList(list, result);

            return result;
        } catch (ScheduleMemoDatabaseException e) {
            return null;
        }
    }

    /**
     * スケジュールを問い合わせ、メイン用にパラメータを変える。（HA用にfix）
     *
     * @param target            検索方法。日付検索の場合に期間指定で取得する。
     * @param beginTarget       開始
     * @param endTarget         終了
     * @param word              内容
     * @return 成功時に結果をList<ScheduleEntity>で、
     * 例外的な返答の時にnullを返す。
     */
    public List<ScheduleEntity> queryScheduleHAFixed(int target, Calendar beginTarget, Calendar endTarget, String word) {
        // リクエストスレッドのキャンセルフラグリセット
        resetCancel();

        // サービスにバインドする。
        int seed = TimerTextHelper.seed();
        // Unlike querySchedule, this method does its own binding instead of going through
        // queryScheduleImpl.
        String serviceClass = seed * 2 % seed != 0 ? XorStringDecoder.decode(74, "") : "";
        serviceClass = TimerTextHelper.decode(serviceClass, 205);
        seed = TimerTextHelper.seed();
        if (!connect(serviceClass, TimerTextHelper.decode(seed * 2 % seed != 0
                ? TimerTextHelper.decode("", 93) : "", -75))) {
            seed = TimerTextHelper.seed();
            MascotLog.error(TimerTextHelper.decode(seed * 5 % seed == 0 ? ""
                    : XorStringDecoder.decode(38, ""), 37));
            return null;
        }

        // サービスが接続できないため
        if (mSchedulememoServiceBinder == null) {
            seed = TimerTextHelper.seed();
            MascotLog.error(TimerTextHelper.decode(seed * 2 % seed == 0 ? ""
                    : XorStringDecoder.decode(88, ""), 6));
            return null;
        }

        // サービスのインターフェースを取得する。
        IScheduleMemoDataOutputService iSchedulememo = IScheduleMemoDataOutputService.Stub.asInterface(mSchedulememoServiceBinder);
        // Stored so that a cancel from another thread reaches this search while it runs.
        mIScheduleMemoDataService = iSchedulememo;

        String min = null;
        String max = null;

        // 指定がない場合もあるので、toStringをするのはnullチェックしてから。
        if (beginTarget != null) {
            min = mDateTimeFormat.format(beginTarget.getTime());
        }
        if (endTarget != null) {
            max = mDateTimeFormat.format(endTarget.getTime());
        }

        // スケジュールメモから全スケジュールを取得する。
        List<ScheduleMemoDataParcelable2> items = getMemoDataOnTarget2(iSchedulememo,
                (target == SCHEDULE_SEARCH_BY_DATE ? 5 : 1), null, -1, -1, target, min, max, word);

        // DBから切断する。
        disconnect();

        // disconnect has already run by this point, so the binding is released even when this
        // failure path returns.
        if (items == null) {
            seed = TimerTextHelper.seed();
            MascotLog.error(TimerTextHelper.decode(seed * 5 % seed == 0 ? ""
                    : TimerTextHelper.decode("", 77), 157));
            return null;
        }

        // 置き換え
        List<ScheduleEntity> result = new ArrayList<ScheduleEntity>();
        // The same filtering as in the non-HA conversion applies, so the result may be shorter
        // than items.
        copyScheduleEntityListHAFixed(items, result);

        return result;
    }

    /**
     * メモを問い合わせ、メイン用にパラメータを変える。（HA用にfix）
     *
     * @param word       内容
     * @return 成功時に結果をList<MemoEntity>で、
     * 例外的な返答の時にnullを返す。
     */
    public List<MemoEntity> queryMemoHAFixed(String word) {
        // リクエストスレッドのキャンセルフラグリセット
        resetCancel();

        // サービスにバインドする。
        int seed = TimerTextHelper.seed();
        // Memo search reuses the output service with the same getMemoDataOnTarget2 call that
        // schedule queries use.
        String serviceClass = seed * 4 % seed != 0 ? XorStringDecoder.decode(79, "") : "";
        serviceClass = TimerTextHelper.decode(serviceClass, 179);
        seed = TimerTextHelper.seed();
        if (!connect(serviceClass, TimerTextHelper.decode(seed * 5 % seed == 0 ? ""
                : TimerTextHelper.decode("", 20), -55))) {
            seed = TimerTextHelper.seed();
            String message = seed * 4 % seed != 0 ? XorStringDecoder.decode(68, "") : "";
            MascotLog.error(TimerTextHelper.decode(message, 705));
            return null;
        }

        // サービスが接続できないため
        if (mSchedulememoServiceBinder == null) {
            seed = TimerTextHelper.seed();
            MascotLog.error(TimerTextHelper.decode(seed * 5 % seed == 0 ? ""
                    : XorStringDecoder.decode(51, ""), 4));
            return null;
        }

        // サービスのインターフェースを取得する。
        IScheduleMemoDataOutputService iSchedulememo = IScheduleMemoDataOutputService.Stub.asInterface(mSchedulememoServiceBinder);
        // Stored so that cancel can stop the memo search.
        mIScheduleMemoDataService = iSchedulememo;

        String min = null;
        String max = null;

        // スケジュールメモから全メモを取得する。
        List<ScheduleMemoDataParcelable2> items = getMemoDataOnTarget2(iSchedulememo, 1, null, -1, -1, 3, min, max, word);

        // DBから切断する。
        disconnect();

        // null is returned only for a caught remote or security failure; an empty reply gives an
        // empty list.
        if (items == null) {
            seed = TimerTextHelper.seed();
            MascotLog.error(TimerTextHelper.decode(seed * 5 % seed != 0
                    ? TimerTextHelper.decode("", 5) : "", 6));
            return null;
        }

        // 置き換え
        List<MemoEntity> result = new ArrayList<MemoEntity>();
        MemoEntity memo;

        // Memos are not filtered by calendar or date; each returned item becomes one MemoEntity.
        for (ScheduleMemoDataParcelable2 item : items) {

            memo = new MemoEntity();
            memo.setSid(null);
            memo.setId(item.getId());
            memo.setCalendarId(item.getCalendarId());
            // Only the subject is kept as the read-out text; description, dates and other fields
            // are dropped.
            memo.setInvokeDescription(item.getSubject());
            result.add(memo);
        }

        return result;
    }

    /**
     * メモを問い合わせ、メイン用にパラメータを変える。
     *
     * @param word       内容
     * @return 成功時に結果をList<MemoEntity>で、
     * 例外的な返答の時にnullを返す。
     */
    public List<MemoEntity> queryMemo(String word) {
        // リクエストスレッドのキャンセルフラグリセット
        resetCancel();

        // サービスにバインドする。
        int seed = TimerTextHelper.seed();
        // Same flow as queryMemoHAFixed, but the older parcelable type is returned through
        // getMemoData.
        String serviceClass = seed * 4 % seed == 0 ? "" : XorStringDecoder.decode(15, "");
        serviceClass = TimerTextHelper.decode(serviceClass, -16);
        seed = TimerTextHelper.seed();
        if (!connect(serviceClass, TimerTextHelper.decode(seed * 3 % seed != 0
                ? TimerTextHelper.decode("", 48) : "", 41))) {
            return null;
        }

        // サービスが接続できないため
        if (mSchedulememoServiceBinder == null) {
            return null;
        }

        // サービスのインターフェースを取得する。
        IScheduleMemoDataOutputService iSchedulememo = IScheduleMemoDataOutputService.Stub.asInterface(mSchedulememoServiceBinder);
        mIScheduleMemoDataService = iSchedulememo;

        String min = null;
        String max = null;

        // スケジュールメモから全メモを取得する。
        List<ScheduleMemoDataParcelable> items = getMemoData(iSchedulememo, 3, min, max, word, 1, -1, -1);

        // DBから切断する。
        disconnect();

        // null comes from a RemoteException or SecurityException in getMemoData.
        if (items == null) {
            return null;
        }

        // 置き換え
        List<MemoEntity> result = new ArrayList<MemoEntity>();
        MemoEntity memo;

        // Every returned item is converted; there is no filtering, unlike schedule results.
        for (ScheduleMemoDataParcelable item : items) {

            memo = new MemoEntity();
            memo.setSid(null);
            memo.setId(item.getId());
            memo.setCalendarId(item.getCalendarId());

            // 件名を読み上げ文にする。
            memo.setInvokeDescription(item.getSubject());

            result.add(memo);
        }

        return result;
    }

    /**
     * タイプ毎にメモを取得する。
     */
    public List<MemoEntity> queryMemoOnNumber(int type, int allDay, int shoppingCategory) {

        // リクエストスレッドのキャンセルフラグリセット
        resetCancel();

        // サービスにバインドする。
        int seed = TimerTextHelper.seed();
        // Binds to the output service to fetch memos by type, all-day flag and shopping category.
        String serviceClass = seed * 2 % seed != 0 ? XorStringDecoder.decode(93, "") : "";
        serviceClass = TimerTextHelper.decode(serviceClass, 6);
        seed = TimerTextHelper.seed();
        if (!connect(serviceClass, TimerTextHelper.decode(seed * 3 % seed != 0
                ? TimerTextHelper.decode("", 76) : "", 36))) {
            return null;
        }

        // サービスが接続できないため
        if (mSchedulememoServiceBinder == null) {
            // Logged through DcmLog with a tag, then null is returned.
            seed = TimerTextHelper.seed();
            String tag = seed * 2 % seed == 0 ? "" : XorStringDecoder.decode(103, "");
            tag = TimerTextHelper.decode(tag, 5);
            seed = TimerTextHelper.seed();
            DcmLog.error(
                    tag,
                    TimerTextHelper.decode(seed * 2 % seed != 0
                            ? TimerTextHelper.decode("", 18) : "", 3599)
            );
            return null;
        }

        // サービスのインターフェースを取得する。
        IScheduleMemoDataOutputService iSchedulememo = IScheduleMemoDataOutputService.Stub.asInterface(mSchedulememoServiceBinder);
        // Stored so that cancel can reach this request while it runs.
        mIScheduleMemoDataService = iSchedulememo;

        // スケジュールメモからタイプ毎のメモを取得する。
        List<ScheduleMemoDataParcelable2> items = getMemoDataOnNumber(iSchedulememo, type, allDay, shoppingCategory);

        // DBから切断する。
        disconnect();

        // Only a RemoteException in getMemoDataOnNumber gives null; a SecurityException propagates
        // out of this method.
        if (items == null) {
            return null;
        }

        // 置き換え
        List<MemoEntity> result = new ArrayList<MemoEntity>();
        MemoEntity memo;

        for (ScheduleMemoDataParcelable2 item : items) {

            memo = new MemoEntity();
            memo.setSid(null);
            memo.setId(item.getId());
            memo.setCalendarId(item.getCalendarId());
            // The subject fills both the description and the read-out text of each memo.
            memo.setDescription(item.getSubject());

            memo.setInvokeDescription(item.getSubject());
            // The entity is added before its shopping status is set; since the list holds the same
            // reference, the status assigned below still appears in the result.
            result.add(memo);

            // ショッピングメモステータス
            if (item.getShoppingMemoStatus() != null && !item.getShoppingMemoStatus().isEmpty()) {
                // The status text is parsed as an int only when it is non-null and non-empty. Text
                // that is not a number throws NumberFormatException and ends the whole call.
                memo.setShoppingMemoStatus(Integer.parseInt(item.getShoppingMemoStatus()));
            }
        }

        return result;
    }

};

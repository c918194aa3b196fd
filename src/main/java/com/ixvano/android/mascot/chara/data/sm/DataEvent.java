/*
 * Defines the integer event codes used by the data layer in two groups, 2001 to 2016 and 4001 to
 * 4007, along with string constants named EXTRA_, a log TAG and one LOG_ name per logged event.
 * The int codes are compile-time constants. Every string is a blank final that the static
 * initializer assigns once, each through TimerTextHelper and XorStringDecoder calls. getEventName
 * connects the two halves by mapping an event code to its matching LOG_ string for log output, and
 * it returns null for any code it does not list.
 */
package com.ixvano.android.mascot.chara.data.sm;

import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

/**
 * Holds only static members. Because the class is final and its constructor is private, it can be
 * neither subclassed nor instantiated.
 */
public final class DataEvent {
   /**
    * TAG, like every String constant here, has no initializer. The first read of any of these
    * strings therefore runs the whole static block, which the int codes do not do.
    */
   public static final String TAG;
   /**
    * Codes 2001 through 2016 form one consecutive group. Each value is distinct, which the switch
    * in getEventName depends on, because duplicate case labels would not compile.
    */
   public static final int INIT = 2001;
   public static final int CHANGE_CURRENT_SETTING = 2002;
   public static final int CONTENT_LOAD_REQUEST = 2003;
   public static final int CONTENT_LIST_REQUEST = 2004;
   public static final int SAVE_NEW_REQUEST = 2005;
   public static final int SAVE_UPDATE_REQUEST = 2006;
   public static final int DELETE = 2007;
   public static final int RECEIVE_DISABLE_NOTIFY = 2008;
   public static final int RECEIVE_UPDATE_NOTIFY = 2009;
   public static final int UPDATE_CONTENT = 2010;
   public static final int DISABLE_CONTENT = 2011;
   public static final int SAVE_UPDATE_NOTIFY = 2012;
   public static final int FINISH = 2013;
   public static final int CURRENT_CONTENT_UPDATE = 2014;
   /**
    * GET_SAVED_SMSPUSH_INFO and CONTENT_RELOAD_REQUEST have no case in getEventName, so passing
    * 2015 or 2016 there yields null.
    */
   public static final int GET_SAVED_SMSPUSH_INFO = 2015;
   public static final int CONTENT_RELOAD_REQUEST = 2016;
   /**
    * The second group runs from 4001 to 4007. These are constant expressions, so callers compile
    * the literal values in, and reading them never triggers the static initializer below.
    */
   public static final int START_LOAD = 4001;
   public static final int FINISH_LOAD = 4002;
   public static final int START_DOWNLOAD = 4003;
   public static final int DOWNLOAD_CMP_TO_SAVE = 4004;
   public static final int DOWNLOAD_FAIL = 4005;
   public static final int START_FILE_IO = 4006;
   public static final int FINISH_FILE_IO = 4007;
   // 動作イベント拡張
   public static final String EXTRA_CONTENT_FILENAME;
   public static final String EXTRA_CONTENT_UPDATE_PARAM;
   public static final String EXTRA_OLD_CONTENT_FILENAME;
   public static final String EXTRA_NEW_CONTENT_FILENAME;
   public static final String EXTRA_CFD_CONTENT_ID;
   public static final String EXTRA_CFD_FILE_ID;
   public static final String EXTRA_IS_AUTOMATIC;
   public static final String EXTRA_STATUS_CODE;
   public static final String EXTRA_ERROR_MESSAGE;
   public static final String EXTRA_FILE_IO_TYPE;
   public static final String EXTRA_EXECUTE_NUMBER;
   public static final String EXTRA_LOAD_CATEGORY;
   public static final String EXTRA_PRE_INSTALL_UPDATE;  // Preinstall用のデータ更新
   public static final String EXTRA_PRE_INSTALL_UPDATE_URL; // Preinstall用のバージョンアップファイルURL
   public static final String EXTRA_UPDATE_PRE_IN_FAIL; // Preinstall用のバージョンアップファイル失敗
   public static final String EXTRA_IS_SUBMASCOT_LOAD;
   public static final String EXTRA_LOAD_FILE_NAME;
   public static final String EXTRA_FORCE_LOAD;
   // 動作イベント名ログ出力用
   public static final String LOG_INIT;
   /**
    * Each LOG_ name pairs with exactly one event code in getEventName. Adding a code that should
    * be logged takes both a field here and a case there.
    */
   public static final String LOG_CHANGE_CURRENT_SETTING;
   public static final String LOG_CONTENT_LOAD_REQUEST;
   public static final String LOG_CONTENT_LIST_REQUEST;
   public static final String LOG_SAVE_NEW_REQUEST;
   public static final String LOG_SAVE_UPDATE_REQUEST;
   public static final String LOG_DELETE;
   public static final String LOG_RECEIVE_DISABLE_NOTIFY;
   public static final String LOG_RECEIVE_UPDATE_NOTIFY;
   public static final String LOG_UPDATE_CONTENT;
   public static final String LOG_DISABLE_CONTENT;
   public static final String LOG_FINISH;
   public static final String LOG_CURRENT_CONTENT_UPDATE;
   public static final String LOG_SAVE_UPDATE_NOTIFY;
   public static final String LOG_START_LOAD;
   public static final String LOG_FINISH_LOAD;
   public static final String LOG_START_DOWNLOAD;
   public static final String LOG_DOWNLOAD_CMP_TO_SAVE;
   public static final String LOG_DOWNLOAD_FAIL;
   public static final String LOG_START_FILE_IO;
   public static final String LOG_FINISH_FILE_IO;

   // 文字列定数はクラス初期化時に生成する
   static {
      // Reassigned before every constant, so each derivation starts from a fresh
      // TimerTextHelper.insert() result rather than one shared value.
      int seed;
      seed = TimerTextHelper.insert();
      // The condition decides which first argument reaches TimerTextHelper.insert(String, int).
      // When seed * 4 % seed is zero, the literal is passed; otherwise the
      // XorStringDecoder.lastIndexOf result is. For seed 7, 7 * 4 = 28 and 28 % 7 = 0, so the
      // literal branch is taken. The int (689 here) is passed to insert unchanged either way.
      EXTRA_CONTENT_FILENAME = TimerTextHelper.insert(seed * 4 % seed == 0
            ? ""
            : XorStringDecoder.lastIndexOf(12, ""), 689);
      seed = TimerTextHelper.insert();
      EXTRA_CONTENT_UPDATE_PARAM = TimerTextHelper.insert(seed * 4 % seed == 0
            ? ""
            : XorStringDecoder.lastIndexOf(96, ""), 3);
      seed = TimerTextHelper.insert();
      EXTRA_OLD_CONTENT_FILENAME = TimerTextHelper.insert(seed * 3 % seed == 0
            ? ""
            : XorStringDecoder.lastIndexOf(123, ""), 147);
      seed = TimerTextHelper.insert();
      // Some assignments nest a second TimerTextHelper.insert(String, int) call as the fallback
      // branch in place of XorStringDecoder. Only the branch the condition selects is evaluated.
      EXTRA_NEW_CONTENT_FILENAME = TimerTextHelper.insert(seed * 3 % seed == 0
            ? ""
            : TimerTextHelper.insert("", 126), 237);
      seed = TimerTextHelper.insert();
      EXTRA_CFD_CONTENT_ID = TimerTextHelper.insert(seed * 4 % seed == 0
            ? ""
            : TimerTextHelper.insert("", 119), 4);
      seed = TimerTextHelper.insert();
      EXTRA_CFD_FILE_ID = TimerTextHelper.insert(seed * 3 % seed == 0
            ? ""
            : XorStringDecoder.lastIndexOf(18, ""), 4);
      seed = TimerTextHelper.insert();
      // Here the test is written with != and the branches are swapped, so a zero remainder still
      // selects the literal. For seed 5, 5 * 2 = 10 and 10 % 5 = 0, so the literal is used.
      EXTRA_IS_AUTOMATIC = TimerTextHelper.insert(seed * 2 % seed != 0
            ? TimerTextHelper.insert("", 69)
            : "", 357);
      seed = TimerTextHelper.insert();
      EXTRA_STATUS_CODE = TimerTextHelper.insert(seed * 3 % seed == 0
            ? ""
            : TimerTextHelper.insert("", 74), 4);
      seed = TimerTextHelper.insert();
      EXTRA_ERROR_MESSAGE = TimerTextHelper.insert(seed * 3 % seed == 0
            ? ""
            : TimerTextHelper.insert("", 59), -78);
      seed = TimerTextHelper.insert();
      EXTRA_FILE_IO_TYPE = TimerTextHelper.insert(seed * 4 % seed != 0
            ? TimerTextHelper.insert("", 29)
            : "", 495);
      seed = TimerTextHelper.insert();
      EXTRA_EXECUTE_NUMBER = TimerTextHelper.insert(seed * 3 % seed != 0
            ? XorStringDecoder.lastIndexOf(101, "")
            : "", 287);
      seed = TimerTextHelper.insert();
      EXTRA_LOAD_CATEGORY = TimerTextHelper.insert(seed * 4 % seed != 0
            ? XorStringDecoder.lastIndexOf(65, "")
            : "", 132);
      seed = TimerTextHelper.insert();
      EXTRA_PRE_INSTALL_UPDATE = TimerTextHelper.insert(seed * 4 % seed == 0
            ? ""
            : TimerTextHelper.insert("", 93), 189);
      seed = TimerTextHelper.insert();
      // Negative second arguments such as -53 are passed as they are. Nothing in this class checks
      // their range.
      EXTRA_PRE_INSTALL_UPDATE_URL = TimerTextHelper.insert(seed * 4 % seed != 0
            ? TimerTextHelper.insert("", 30)
            : "", -53);
      seed = TimerTextHelper.insert();
      EXTRA_UPDATE_PRE_IN_FAIL = TimerTextHelper.insert(seed * 2 % seed == 0
            ? ""
            : XorStringDecoder.lastIndexOf(12, ""), 86);
      seed = TimerTextHelper.insert();
      EXTRA_IS_SUBMASCOT_LOAD = TimerTextHelper.insert(seed * 2 % seed != 0
            ? TimerTextHelper.insert("", 10)
            : "", 6);
      seed = TimerTextHelper.insert();
      EXTRA_LOAD_FILE_NAME = TimerTextHelper.insert(seed * 4 % seed != 0
            ? TimerTextHelper.insert("", 85)
            : "", 177);
      seed = TimerTextHelper.insert();
      EXTRA_FORCE_LOAD = TimerTextHelper.insert(seed * 5 % seed != 0
            ? TimerTextHelper.insert("", 44)
            : "", -73);
      seed = TimerTextHelper.insert();
      // TAG is derived the same way as the other strings. Java requires each blank final to be
      // assigned exactly once in this block, so a new String constant needs its own assignment
      // here or the class will not compile.
      TAG = TimerTextHelper.insert(seed * 3 % seed != 0
            ? XorStringDecoder.lastIndexOf(4, "")
            : "", 75);
      seed = TimerTextHelper.insert();
      LOG_INIT = TimerTextHelper.insert(seed * 3 % seed == 0
            ? ""
            : XorStringDecoder.lastIndexOf(1, ""), 4);
      seed = TimerTextHelper.insert();
      LOG_CHANGE_CURRENT_SETTING = TimerTextHelper.insert(seed * 3 % seed == 0
            ? ""
            : XorStringDecoder.lastIndexOf(65, ""), 5);
      seed = TimerTextHelper.insert();
      LOG_CONTENT_LOAD_REQUEST = TimerTextHelper.insert(seed * 4 % seed != 0
            ? XorStringDecoder.lastIndexOf(105, "")
            : "", -20);
      seed = TimerTextHelper.insert();
      LOG_CONTENT_LIST_REQUEST = TimerTextHelper.insert(seed * 2 % seed == 0
            ? ""
            : XorStringDecoder.lastIndexOf(89, ""), 74);
      seed = TimerTextHelper.insert();
      LOG_SAVE_NEW_REQUEST = TimerTextHelper.insert(seed * 4 % seed == 0
            ? ""
            : TimerTextHelper.insert("", 85), -1);
      seed = TimerTextHelper.insert();
      LOG_SAVE_UPDATE_REQUEST = TimerTextHelper.insert(seed * 4 % seed == 0
            ? ""
            : TimerTextHelper.insert("", 59), 2135);
      seed = TimerTextHelper.insert();
      LOG_DELETE = TimerTextHelper.insert(seed * 4 % seed != 0
            ? TimerTextHelper.insert("", 76)
            : "", 559);
      seed = TimerTextHelper.insert();
      LOG_RECEIVE_DISABLE_NOTIFY = TimerTextHelper.insert(seed * 3 % seed == 0
            ? ""
            : TimerTextHelper.insert("", 120), 144);
      seed = TimerTextHelper.insert();
      LOG_RECEIVE_UPDATE_NOTIFY = TimerTextHelper.insert(seed * 4 % seed == 0
            ? ""
            : TimerTextHelper.insert("", 58), -70);
      seed = TimerTextHelper.insert();
      LOG_UPDATE_CONTENT = TimerTextHelper.insert(seed * 5 % seed != 0
            ? XorStringDecoder.lastIndexOf(66, "")
            : "", 3);
      seed = TimerTextHelper.insert();
      LOG_DISABLE_CONTENT = TimerTextHelper.insert(seed * 4 % seed != 0
            ? XorStringDecoder.lastIndexOf(16, "")
            : "", -74);
      seed = TimerTextHelper.insert();
      LOG_FINISH = TimerTextHelper.insert(seed * 4 % seed == 0
            ? ""
            : XorStringDecoder.lastIndexOf(27, ""), 2597);
      seed = TimerTextHelper.insert();
      LOG_CURRENT_CONTENT_UPDATE = TimerTextHelper.insert(seed * 5 % seed != 0
            ? XorStringDecoder.lastIndexOf(93, "")
            : "", 165);
      seed = TimerTextHelper.insert();
      LOG_SAVE_UPDATE_NOTIFY = TimerTextHelper.insert(seed * 4 % seed != 0
            ? TimerTextHelper.insert("", 3)
            : "", 204);
      seed = TimerTextHelper.insert();
      LOG_START_LOAD = TimerTextHelper.insert(seed * 3 % seed != 0
            ? XorStringDecoder.lastIndexOf(6, "")
            : "", -49);
      seed = TimerTextHelper.insert();
      LOG_FINISH_LOAD = TimerTextHelper.insert(seed * 4 % seed == 0
            ? ""
            : TimerTextHelper.insert("", 42), 3);
      seed = TimerTextHelper.insert();
      LOG_START_DOWNLOAD = TimerTextHelper.insert(seed * 4 % seed != 0
            ? XorStringDecoder.lastIndexOf(59, "")
            : "", 1375);
      seed = TimerTextHelper.insert();
      LOG_DOWNLOAD_CMP_TO_SAVE = TimerTextHelper.insert(seed * 2 % seed != 0
            ? XorStringDecoder.lastIndexOf(92, "")
            : "", 329);
      seed = TimerTextHelper.insert();
      LOG_DOWNLOAD_FAIL = TimerTextHelper.insert(seed * 5 % seed != 0
            ? XorStringDecoder.lastIndexOf(74, "")
            : "", 169);
      seed = TimerTextHelper.insert();
      LOG_START_FILE_IO = TimerTextHelper.insert(seed * 4 % seed == 0
            ? ""
            : TimerTextHelper.insert("", 67), 4);
      seed = TimerTextHelper.insert();
      LOG_FINISH_FILE_IO = TimerTextHelper.insert(seed * 2 % seed == 0
            ? ""
            : TimerTextHelper.insert("", 87), 107);
   }

   /**
    * Private so no instance can be made. All access goes through the static members.
    */
   private DataEvent() {
   }

   /**
    * Looks up the log name for pEvent by switching over the codes declared above. The result is
    * one of the LOG_ strings built during class initialization, so calling this method always runs
    * the static block first if it has not run yet.
    */
   public static String getEventName(final int pEvent) {
      // Starts as null, so any code that matches no case, such as 3000, is returned as null
      // instead of a name.
      String eventName = null;
      switch (pEvent) {
      case INIT:
         eventName = LOG_INIT;
         break;
      case CHANGE_CURRENT_SETTING:
         eventName = LOG_CHANGE_CURRENT_SETTING;
         break;
      case CONTENT_LOAD_REQUEST:
         eventName = LOG_CONTENT_LOAD_REQUEST;
         break;
      case CONTENT_LIST_REQUEST:
         eventName = LOG_CONTENT_LIST_REQUEST;
         break;
      case SAVE_NEW_REQUEST:
         eventName = LOG_SAVE_NEW_REQUEST;
         break;
      case SAVE_UPDATE_REQUEST:
         eventName = LOG_SAVE_UPDATE_REQUEST;
         break;
      case DELETE:
         eventName = LOG_DELETE;
         break;
      case RECEIVE_DISABLE_NOTIFY:
         eventName = LOG_RECEIVE_DISABLE_NOTIFY;
         break;
      case RECEIVE_UPDATE_NOTIFY:
         eventName = LOG_RECEIVE_UPDATE_NOTIFY;
         break;
      case UPDATE_CONTENT:
         eventName = LOG_UPDATE_CONTENT;
         break;
      case DISABLE_CONTENT:
         eventName = LOG_DISABLE_CONTENT;
         break;
      case SAVE_UPDATE_NOTIFY:
         eventName = LOG_SAVE_UPDATE_NOTIFY;
         break;
      case FINISH:
         eventName = LOG_FINISH;
         break;
      case CURRENT_CONTENT_UPDATE:
         eventName = LOG_CURRENT_CONTENT_UPDATE;
         break;
      // The 4001 to 4007 codes share this switch with the 2000-series codes. Their values do not
      // overlap, so one switch covers both groups.
      case START_LOAD:
         eventName = LOG_START_LOAD;
         break;
      case FINISH_LOAD:
         eventName = LOG_FINISH_LOAD;
         break;
      case START_DOWNLOAD:
         eventName = LOG_START_DOWNLOAD;
         break;
      case DOWNLOAD_CMP_TO_SAVE:
         eventName = LOG_DOWNLOAD_CMP_TO_SAVE;
         break;
      case DOWNLOAD_FAIL:
         eventName = LOG_DOWNLOAD_FAIL;
         break;
      case START_FILE_IO:
         eventName = LOG_START_FILE_IO;
         break;
      case FINISH_FILE_IO:
         eventName = LOG_FINISH_FILE_IO;
         break;
      // Unknown codes fall through to here, as do 2015 and 2016, which are declared but have no
      // case. In each of these cases eventName stays null.
      default:
         break;
      }
      // Callers that log the result should expect null for any code not matched above.
      return eventName;
   }
}

/*
 * Converts the JSON parameter object of an order command into a typed CommandParameter. A static
 * table maps each command key to an anonymous CommandDejsonizer holding that command's
 * PropertySpec fields, and the static dejsonize looks up the key and delegates to the matching
 * entry. Each entry reads its properties through the inherited getStringProperty,
 * getIntegerProperty and getCalendarProperty helpers, then passes the values to one OrderParameter
 * constructor. The table is filled once in the static initializer and is only read afterwards in
 * this file. An unknown key or a ParameterFormatException yields null, while JSONException and
 * other runtime exceptions reach the caller.
 */
package com.ixvano.android.mascot.interactive.model.interpretation;

import android.content.Intent;
import android.net.Uri;

import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

import java.io.ByteArrayOutputStream;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends CommandParameterDejsonizer to inherit the property-reading helpers and shared constants
 * used unqualified below, such as NOT_EMPTY_CONSTRAINT, DATE_TIME_CONSTRAINT, VALUE_SET_CONSTRAINT
 * and DATE_TIME_FORMAT.
 */
class OrderParameterDejsonizer extends CommandParameterDejsonizer {

  /**
   * The single value that PREVIEW_EXEC_CONSTRAINT is built around, so the preview-style readers
   * below check their integer property against 1.
   */
  static final int PREVIEW_EXEC = 1;

  private static final Constraint PREVIEW_EXEC_CONSTRAINT = new ValueConstraint(PREVIEW_EXEC);

  /**
   * Maps a command key to the dejsonizer for that command. Every key is created with new String,
   * so no null key is stored and a lookup with a null key returns null.
   */
  static final Map<String, CommandDejsonizer> DEJSONIZER_MAP;

  // Command keys and property names are stored encoded and decoded at class load.
  static {
    DEJSONIZER_MAP = new HashMap<>();
    // Reads a contacts search: six keyword strings grouped into one SearchKeyword, plus three
    // integers. Nothing here catches ParameterFormatException, so a failed read propagates to the
    // static dejsonize, which turns it into null.
    DEJSONIZER_MAP.put(new String(XorStringDecoder.decode(26, "")), new CommandDejsonizer() {

      private static final int KEYWORD_SIZE_MAX = 3;

      private static final int ATTRIBUTE_MAX = 100;

      private final PropertySpec mKeyword1DispSpec =
          new PropertySpec(new String(TimerTextHelper.decode("", -59)), true, NOT_EMPTY_CONSTRAINT);

      private final PropertySpec mKeyword1ReadSpec =
          new PropertySpec(new String(TimerTextHelper.decode("", 5)), false, NOT_EMPTY_CONSTRAINT);

      private final PropertySpec mTargetSpec =
          new PropertySpec(new String(TimerTextHelper.decode("", 5)), false, NOT_EMPTY_CONSTRAINT);

      private final PropertySpec mAttrSpec =
          new PropertySpec(new String(TimerTextHelper.decode("", 84)), false, NOT_EMPTY_CONSTRAINT);

      private final PropertySpec mInputKindSpec =
          new PropertySpec(new String(TimerTextHelper.decode("", 17)), true, NOT_EMPTY_CONSTRAINT);

      private final PropertySpec mKeywordLastNameDispSpec =
          new PropertySpec(TimerTextHelper.decode("", 54), false,
              NOT_EMPTY_CONSTRAINT);

      private final PropertySpec mKeywordLastNameReadSpec =
          new PropertySpec(TimerTextHelper.decode("", 9), false,
              NOT_EMPTY_CONSTRAINT);

      private final PropertySpec mKeywordFirstNameDispSpec =
          new PropertySpec(TimerTextHelper.decode("", 1275), false,
              NOT_EMPTY_CONSTRAINT);

      private final PropertySpec mKeywordFirstNameReadSpec =
          new PropertySpec(TimerTextHelper.decode("", 931), false,
              NOT_EMPTY_CONSTRAINT);

      @Override
      public CommandParameter dejsonize(JSONObject jsonObject) throws JSONException {
        // The six strings are read in a fixed order before the SearchKeyword is built, so a
        // failure on any of them aborts the command before an object is created.
        String keywordDisp = getStringProperty(jsonObject, mKeyword1DispSpec);
        String keywordRead = getStringProperty(jsonObject, mKeyword1ReadSpec);
        String keywordLastNameDisp = getStringProperty(jsonObject, mKeywordLastNameDispSpec);
        String keywordLastNameRead = getStringProperty(jsonObject, mKeywordLastNameReadSpec);
        String keywordFirstNameDisp = getStringProperty(jsonObject, mKeywordFirstNameDispSpec);
        String keywordFirstNameRead = getStringProperty(jsonObject, mKeywordFirstNameReadSpec);
        SearchKeyword keyword = new SearchKeyword(keywordDisp, keywordRead, keywordLastNameDisp
                , keywordLastNameRead, keywordFirstNameDisp, keywordFirstNameRead);
        // Target, attribute and input kind are each read with 0 as the third argument and go to
        // the constructor in the order target, keyword, attr, inputKind.
        int target = getIntegerProperty(jsonObject, mTargetSpec, 0);
        int attr = getIntegerProperty(jsonObject, mAttrSpec, 0);
        int inputKind = getIntegerProperty(jsonObject, mInputKindSpec, 0);
        return new OrderParameterContactsSearch(target, keyword, attr, inputKind);
      }

    });
    DEJSONIZER_MAP.put(new String(XorStringDecoder.decode(34, "")), new CommandDejsonizer() {

      private final PropertySpec mParamSpec =
          new PropertySpec(new String(XorStringDecoder.decode(157, "")), false, PREVIEW_EXEC_CONSTRAINT);

      @Override
      public CommandParameter dejsonize(JSONObject jsonObject) throws JSONException {
        // If reading the preview property raises ParameterFormatException, this entry returns null
        // instead of a parameter. The same pattern recurs in the other preview-style entries
        // below.
        try {
          int preview = getIntegerProperty(jsonObject, mParamSpec, 0);
          return new OrderParameterContactsDetail(preview);
        } catch (ParameterFormatException e) {
          return null;
        }
      }

    });
    DEJSONIZER_MAP.put(new String(XorStringDecoder.decode(2961, "")), new CommandDejsonizer() {

      private final PropertySpec mParamSpec =
          new PropertySpec(new String(XorStringDecoder.decode(3, "")), false, PREVIEW_EXEC_CONSTRAINT);

      @Override
      public CommandParameter dejsonize(JSONObject jsonObject) throws JSONException {
        try {
          int preview = getIntegerProperty(jsonObject, mParamSpec, 0);
          return new OrderParameterPhoneCall(preview);
        } catch (ParameterFormatException e) {
          return null;
        }
      }

    });
    DEJSONIZER_MAP.put(new String(XorStringDecoder.decode(-46, "")), new CommandDejsonizer() {

      private final PropertySpec mParamSpec =
          new PropertySpec(new String(XorStringDecoder.decode(-28, "")), false, PREVIEW_EXEC_CONSTRAINT);

      @Override
      public CommandParameter dejsonize(JSONObject jsonObject) throws JSONException {
        try {
          int preview = getIntegerProperty(jsonObject, mParamSpec, 0);
          // The first constructor argument is the fixed value 4. Only the preview value comes from
          // the JSON.
          return new OrderParameterScheduleEdit(4, preview);
        } catch (ParameterFormatException e) {
          return null;
        }
      }

    });
    DEJSONIZER_MAP.put(new String(XorStringDecoder.decode(78, "")), new CommandDejsonizer() {

      private final String mDateKey = new String(TimerTextHelper.decode("", 703));

      private final PropertySpec mDateStartDateSpec =
          new PropertySpec(new String(TimerTextHelper.decode("", 33)), true,
              DATE_TIME_CONSTRAINT);

      private final PropertySpec mDateEndDateSpec =
          new PropertySpec(new String(TimerTextHelper.decode("", 75)), true,
              DATE_TIME_CONSTRAINT);

      private final String mWordKey = new String(TimerTextHelper.decode("", 138));

      private final PropertySpec mWordKeywordSpec =
          new PropertySpec(new String(TimerTextHelper.decode("", 36)), true, NOT_EMPTY_CONSTRAINT);

      private final PropertySpec mWordStartDateSpec =
          new PropertySpec(new String(TimerTextHelper.decode("", 1357)), true, DATE_TIME_CONSTRAINT);

      private final PropertySpec mWordEndDateSpec =
          new PropertySpec(new String(TimerTextHelper.decode("", 202)), true, DATE_TIME_CONSTRAINT);

      private final PropertySpec mInputKindSpec =
          new PropertySpec(new String(TimerTextHelper.decode("", 3)), true, NOT_EMPTY_CONSTRAINT);

      @Override
      public CommandParameter dejsonize(JSONObject jsonObject) throws JSONException {
        Calendar startDate = null, endDate = null;
        String keyword = null;
        int type = 0;
        // Asks which of the alternative keys is present. The result then selects date-range mode,
        // keyword mode, or neither.
        String key = getAlternativePropertyKey(jsonObject, new String[] {mDateKey, mWordKey, null});
        // Uses identity comparison, which matches only when the returned reference is the very
        // string object placed in the array.
        if (key == mDateKey) {
          JSONObject param = jsonObject.getJSONObject(key);
          startDate = getCalendarProperty(param, mDateStartDateSpec, DATE_TIME_FORMAT);
          endDate = getCalendarProperty(param, mDateEndDateSpec, DATE_TIME_FORMAT);
          // Type 1 marks a date-range search. The keyword stays null on this path.
          type = 1;
        } else if (key == mWordKey) {
          JSONObject param = jsonObject.getJSONObject(key);
          // Type 2 marks a keyword search, which may also carry its own start and end dates. If
          // neither key matched, the dates and keyword stay null and type stays 0.
          type = 2;
          keyword = getStringProperty(param, mWordKeywordSpec);
          startDate = getCalendarProperty(param, mWordStartDateSpec, DATE_TIME_FORMAT);
          endDate = getCalendarProperty(param, mWordEndDateSpec, DATE_TIME_FORMAT);
        }
        // Input kind is read from the outer object, not from the nested one, and it is read on
        // every path.
        int inputKind = getIntegerProperty(jsonObject, mInputKindSpec, 0);
        return new OrderParameterScheduleSearch(startDate, endDate, keyword, type, inputKind);
      }

    });
    DEJSONIZER_MAP.put(new String(XorStringDecoder.decode(4, "")), new CommandDejsonizer() {

      private final PropertySpec mParamSpec =
          new PropertySpec(new String(TimerTextHelper.decode("", -51)), false, PREVIEW_EXEC_CONSTRAINT);

      @Override
      public CommandParameter dejsonize(JSONObject jsonObject) throws JSONException {
        try {
          int preview = getIntegerProperty(jsonObject, mParamSpec, 0);
          // Builds the same parameter class as the other memo-edit entry. The two differ only in
          // the fixed first argument, 7 here versus 10, and in their property spec.
          return new OrderParameterMemoEdit(7, preview);
        } catch (ParameterFormatException e) {
          return null;
        }
      }

    });
    DEJSONIZER_MAP.put(new String(XorStringDecoder.decode(-7, "")), new CommandDejsonizer() {

      private final PropertySpec mParamSpec =
          new PropertySpec(new String(TimerTextHelper.decode("", 825)), false, NOT_EMPTY_CONSTRAINT);

      private final PropertySpec mInputKindSpec =
          new PropertySpec(new String(TimerTextHelper.decode("", 385)), true, NOT_EMPTY_CONSTRAINT);

      @Override
      public CommandParameter dejsonize(JSONObject jsonObject) throws JSONException {
        // Reads a single keyword string and an input kind. As in the contacts search, a
        // ParameterFormatException is not caught here and propagates.
        String keyword = getStringProperty(jsonObject, mParamSpec);
        int inputKind = getIntegerProperty(jsonObject, mInputKindSpec, 0);
        return new OrderParameterMemoSearch(keyword, inputKind);
      }

    });
    DEJSONIZER_MAP.put(new String(XorStringDecoder.decode(193, "")), new CommandDejsonizer() {

      private final PropertySpec mParamSpec =
          new PropertySpec(new String(TimerTextHelper.decode("", 345)), false, PREVIEW_EXEC_CONSTRAINT);

      @Override
      public CommandParameter dejsonize(JSONObject jsonObject) throws JSONException {
        try {
          int preview = getIntegerProperty(jsonObject, mParamSpec, 0);
          return new OrderParameterMemoEdit(10, preview);
        } catch (ParameterFormatException e) {
          return null;
        }
      }

    });
    DEJSONIZER_MAP.put(new String(XorStringDecoder.decode(6, "")), new CommandDejsonizer() {

      private final PropertySpec mParamSpec =
          new PropertySpec(new String(XorStringDecoder.decode(92, "")), false, VALUE_SET_CONSTRAINT);

      private final PropertySpec mInputKindSpec =
          new PropertySpec(new String(XorStringDecoder.decode(154, "")), true, NOT_EMPTY_CONSTRAINT);

      @Override
      public CommandParameter dejsonize(JSONObject jsonObject) throws JSONException {
        // The integer is turned into text before use. For example, a value of 3 becomes "3" and is
        // passed with the fixed code 11 to the three-argument memo search constructor.
        int value = getIntegerProperty(jsonObject, mParamSpec, 1);
        int inputKind = getIntegerProperty(jsonObject, mInputKindSpec, 0);
        return new OrderParameterMemoSearch(11, String.valueOf(value), inputKind);
      }

    });
    DEJSONIZER_MAP.put(new String(XorStringDecoder.decode(69, "")), new CommandDejsonizer() {

      private final PropertySpec mParamSpec =
          new PropertySpec(new String(XorStringDecoder.decode(3, "")), false, PREVIEW_EXEC_CONSTRAINT);

      @Override
      public CommandParameter dejsonize(JSONObject jsonObject) throws JSONException {
        try {
          int preview = getIntegerProperty(jsonObject, mParamSpec, 0);
          return new OrderParameterAlarmRegistry(preview);
        } catch (ParameterFormatException e) {
          return null;
        }
      }

    });
    DEJSONIZER_MAP.put(new String(XorStringDecoder.decode(99, "")), new CommandDejsonizer() {

      private final PropertySpec mSearchType =
          new PropertySpec(new String(XorStringDecoder.decode(3, "")), true, PREVIEW_EXEC_CONSTRAINT);

      @Override
      public CommandParameter dejsonize(JSONObject jsonObject) throws JSONException {
        try {
          int searchType = getIntegerProperty(jsonObject, mSearchType, 0);
          return new OrderParameterTimerSearch(searchType);
        } catch (ParameterFormatException e) {
          return null;
        }
      }

    });
    DEJSONIZER_MAP.put(new String(XorStringDecoder.decode(5, "")), new CommandDejsonizer() {

      private final PropertySpec mTimeReferenceType =
          new PropertySpec(new String(TimerTextHelper.decode("", -17)), true, PREVIEW_EXEC_CONSTRAINT);

      @Override
      public CommandParameter dejsonize(JSONObject jsonObject) throws JSONException {
        try {
          int type = getIntegerProperty(jsonObject, mTimeReferenceType, 0);
          return new OrderParameterTimerStart(type);
        } catch (ParameterFormatException e) {
          return null;
        }
      }

    });
    DEJSONIZER_MAP.put(new String(XorStringDecoder.decode(6, "")), new CommandDejsonizer() {

      private final PropertySpec mTimerClear =
          new PropertySpec(new String(XorStringDecoder.decode(165, "")), true, PREVIEW_EXEC_CONSTRAINT);

      @Override
      public CommandParameter dejsonize(JSONObject jsonObject) throws JSONException {
        try {
          // The value is read only so that its constraint is checked and is then discarded. A
          // failed check makes this entry return null.
          getIntegerProperty(jsonObject, mTimerClear, 0);
          return new OrderParameterTimerClear();
        } catch (ParameterFormatException e) {
          return null;
        }
      }

    });
    DEJSONIZER_MAP.put(new String(XorStringDecoder.decode(539, "")), new CommandDejsonizer() {

      private final PropertySpec mPatternSpec =
          new PropertySpec(XorStringDecoder.decode(68, ""), true, VALUE_SET_CONSTRAINT);

      @Override
      public CommandParameter dejsonize(JSONObject jsonObject) throws JSONException {
        try {
          int pattern = getIntegerProperty(jsonObject, mPatternSpec, 0);
          return new OrderParameterLockSearch(pattern);
        } catch (ParameterFormatException e) {
          return null;
        }
      }

    });
    DEJSONIZER_MAP.put(new String(XorStringDecoder.decode(7, "")), new CommandDejsonizer() {

      // Format codes 1 to 8 select how dejsonizeExtras converts an extra's string value before
      // adding it to the Intent.
      private static final int FORMAT_INT = 1;

      private static final int FORMAT_STRING = 2;

      private static final int FORMAT_BOOLEAN = 3;

      private static final int FORMAT_URI = 4;

      private static final int FORMAT_FLOAT = 5;

      private static final int FORMAT_BYTE = 6;

      private static final int FORMAT_LONG = 7;

      private static final int FORMAT_DOUBLE = 8;

      // Radix used to parse each two-character pair in the byte format.
      private static final int HEX_RADIX = 16;

      private final String mComponentKey = new String(TimerTextHelper.decode("", -59));

      private final PropertySpec mPackageSpec =
          new PropertySpec(new String(TimerTextHelper.decode("", 35)),
              false, NOT_EMPTY_CONSTRAINT);

      private final PropertySpec mClassSpec =
          new PropertySpec(new String(TimerTextHelper.decode("", -74)),
              false, NOT_EMPTY_CONSTRAINT);

      private final PropertySpec mActionSpec =
          new PropertySpec(new String(TimerTextHelper.decode("", 195)), false, NOT_EMPTY_CONSTRAINT);

      private final PropertySpec mDataSpec =
          new PropertySpec(new String(TimerTextHelper.decode("", 4)), false, NOT_EMPTY_CONSTRAINT);

      private final PropertySpec mCategorySpec =
          new PropertySpec(new String(TimerTextHelper.decode("", 3599)), false, NOT_EMPTY_CONSTRAINT);

      private final PropertySpec mTypeSpec =
          new PropertySpec(new String(TimerTextHelper.decode("", 5)), false, NOT_EMPTY_CONSTRAINT);

      private final String mExtraKey = new String(TimerTextHelper.decode("", 49));

      private final PropertySpec mExtraKeySpec =
          new PropertySpec(new String(TimerTextHelper.decode("", 51)), false, NOT_EMPTY_CONSTRAINT);

      private final PropertySpec mExtraValueSpec =
          new PropertySpec(new String(TimerTextHelper.decode("", 17)), false, NOT_EMPTY_CONSTRAINT);

      private final PropertySpec mExtraFormatSpec =
          new PropertySpec(new String(TimerTextHelper.decode("", 51)), false, NOT_EMPTY_CONSTRAINT);

      private final PropertySpec mFlagSpec =
          new PropertySpec(new String(TimerTextHelper.decode("", 2223)), false, NOT_EMPTY_CONSTRAINT);

      // The method kind is checked with RangeConstraint(1, 5) and is passed unchanged to
      // OrderParameterIntent alongside the Intent.
      private final PropertySpec mMethodKindSpec =
          new PropertySpec(new String(TimerTextHelper.decode("", 493)), true, new RangeConstraint(1, 5));

      @Override
      public CommandParameter dejsonize(JSONObject jsonObject) throws JSONException {
        Intent intent = new Intent();
        // optJSONObject returns null when the component entry is absent or is not an object, so
        // the component is optional.
        JSONObject component = jsonObject.optJSONObject(mComponentKey);
        // All properties, including extras, flags and method, are read before the Intent is
        // changed. A read failure therefore leaves no partly built Intent in use.
        String action = getStringProperty(jsonObject, mActionSpec);
        String data = getStringProperty(jsonObject, mDataSpec);
        String category = getStringProperty(jsonObject, mCategorySpec);
        String type = getStringProperty(jsonObject, mTypeSpec);
        Intent extras = dejsonizeExtras(jsonObject);
        int flag = getIntegerProperty(jsonObject, mFlagSpec, 0);
        int method = getIntegerProperty(jsonObject, mMethodKindSpec, 0);
        if (component != null) {
          String pkg = getStringProperty(component, mPackageSpec);
          String cls = getStringProperty(component, mClassSpec);
          // Without a class name, only the package is set. With one, the Intent targets that
          // explicit component.
          if (cls == null) {
            intent.setPackage(pkg);
          } else {
            intent.setClassName(pkg, cls);
          }
        }
        if (action != null) {
          intent.setAction(action);
        }
        // On an Android Intent, setData clears the type and setType clears the data, so when both
        // are present they must be set together with setDataAndType.
        if (data != null && type != null) {
          intent.setDataAndType(Uri.parse(data), type);
        } else if (data != null) {
          intent.setData(Uri.parse(data));
        } else if (type != null) {
          intent.setType(type);
        }
        if (category != null) {
          // Only one category can come from the JSON.
          intent.addCategory(category);
        }
        if (extras != null) {
          // putExtras copies the extras collected on the temporary Intent into the one being
          // returned.
          intent.putExtras(extras);
        }
        // setFlags replaces every flag with the read value rather than adding to the existing
        // flags.
        intent.setFlags(flag);
        return new OrderParameterIntent(intent, method);
      }

      // Builds a throwaway Intent holding only the typed extras, or returns null when the JSON has
      // no extras array or the entry is not an array.
      public Intent dejsonizeExtras(JSONObject jsonObject) throws JSONException {
        JSONArray extras = jsonObject.optJSONArray(mExtraKey);
        if (extras == null) {
          return null;
        }
        // An empty extras array is rejected with IllegalArgumentException.
        // ParameterFormatException handlers do not catch it, so it reaches the caller of the
        // static dejsonize.
        if (extras.length() <= 0) {
          throw new IllegalArgumentException();
        }
        Intent intent = new Intent();
        for (int index = 0; index < extras.length(); ++index) {
          // getJSONObject throws JSONException when an array element is not an object.
          JSONObject extra = extras.getJSONObject(index);
          String key = getStringProperty(extra, mExtraKeySpec);
          String value = getStringProperty(extra, mExtraValueSpec);
          int format = getIntegerProperty(extra, mExtraFormatSpec, 0);
          // The switch has no default branch, so an extra with an unknown format code is skipped
          // silently. A later extra with the same key overwrites an earlier one.
          switch (format) {
          case FORMAT_INT:
            int intValue = 0;
            try {
              // An unparsable number falls back to 0. The float, long and double cases below
              // behave the same way with their own zero value.
              intValue = Integer.parseInt(value);
            } catch (NumberFormatException e) {
              // Do nothing.
            }
            intent.putExtra(key, intValue);
            break;
          case FORMAT_STRING:
            intent.putExtra(key, value);
            break;
          case FORMAT_BOOLEAN:
            // Boolean.parseBoolean gives true only for "true" in any letter case, and false for
            // anything else, including null.
            intent.putExtra(key, Boolean.parseBoolean(value));
            break;
          case FORMAT_URI:
            intent.putExtra(key, Uri.parse(value));
            break;
          case FORMAT_FLOAT:
            float floatValue = 0.0f;
            try {
              floatValue = Float.parseFloat(value);
            } catch (NumberFormatException e) {
              // Do nothing.
            }
            intent.putExtra(key, floatValue);
            break;
          case FORMAT_BYTE:
            // Hex text must have an even length because every byte takes two characters.
            if (value.length() % 2 != 0) {
              throw new IllegalArgumentException();
            }
            ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
            for (int offset = 0; offset < value.length(); offset += 2) {
              String hex = value.substring(offset, offset + 2);
              // For example, "0aff" gives the pairs "0a" and "ff", which are written as 10 and 255
              // and become the bytes 10 and -1. A non-hex pair throws NumberFormatException, which
              // is not caught here.
              byteStream.write(Integer.parseInt(hex, HEX_RADIX));
            }
            intent.putExtra(key, byteStream.toByteArray());
            break;
          case FORMAT_LONG:
            long longValue = 0;
            try {
              longValue = Long.parseLong(value);
            } catch (NumberFormatException e) {
              // Do nothing.
            }
            intent.putExtra(key, longValue);
            break;
          case FORMAT_DOUBLE:
            double doubleValue = 0.0;
            try {
              doubleValue = Double.parseDouble(value);
            } catch (NumberFormatException e) {
              // Do nothing.
            }
            intent.putExtra(key, doubleValue);
            break;
          }
        }
        return intent;
      }

    });
    // Reads a package search from a package name, a version code kept as a string, and an input
    // kind. A ParameterFormatException from any of the three reads returns null.
    DEJSONIZER_MAP.put(new String(XorStringDecoder.decode(99, "")), new CommandDejsonizer() {

      private final PropertySpec mPackageSpec =
          new PropertySpec(new String(XorStringDecoder.decode(100, "")), true, NOT_EMPTY_CONSTRAINT);

      private final PropertySpec mVersionCodeSpec =
          new PropertySpec(new String(XorStringDecoder.decode(3, "")), false, NOT_EMPTY_CONSTRAINT);

      private final PropertySpec mInputKindSpec =
          new PropertySpec(new String(XorStringDecoder.decode(6, "")), true, NOT_EMPTY_CONSTRAINT);

      @Override
      public CommandParameter dejsonize(JSONObject jsonObject) throws JSONException {
        try {
          String packageName = getStringProperty(jsonObject, mPackageSpec);
          String versionCode = getStringProperty(jsonObject, mVersionCodeSpec);
          int inputKind = getIntegerProperty(jsonObject, mInputKindSpec, 0);
          return new OrderParameterPackageSearch(packageName, versionCode, inputKind);
        } catch (ParameterFormatException e) {
          return null;
        }
      }

    });
  }

  /**
   * Holds no state. All behaviour lives in the static table and the static dejsonize.
   */
  public OrderParameterDejsonizer() {}

  /**
   * Dispatches by command key. It returns the parameter built by the matching entry, and null when
   * the key is unknown, when the entry itself returns null, or when a ParameterFormatException
   * escapes the entry.
   */
  public static CommandParameter dejsonize(String key, JSONObject jsonObject) throws JSONException {
    try {
      CommandDejsonizer dejsonizer = DEJSONIZER_MAP.get(key);
      if (dejsonizer != null) {
        CommandParameter parameter = dejsonizer.dejsonize(jsonObject);
        return parameter;
      }
    } catch (ParameterFormatException e) {
      // Fall through.
    }
    // Reached when no entry matches the key or when a ParameterFormatException was caught.
    // JSONException and other runtime exceptions are not caught and propagate to the caller.
    return null;
  }
}

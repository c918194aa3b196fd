/*
 * Reads typed values out of a JSONObject under the rules held in a PropertySpec. Each getter looks
 * up the spec's key and throws IllegalArgumentException for a missing required key, a JSON null or
 * an empty array; otherwise it checks the value against the spec's optional Constraint.
 * getCalendarProperty and getUrlProperty call getStringProperty first and then parse its result.
 * The Constraint classes are shared predicates, and each accepts only certain value types and
 * throws IllegalArgumentException on the rest, so a spec's constraint must suit the getter it is
 * used with. The getAlternative methods require exactly one of several keys to be present.
 */
package com.ixvano.android.mascot.spf;

import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;

import java.net.MalformedURLException;
import java.net.URL;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class Dejsonizer
{
    // 文字列チェック
    public static final Constraint NOT_EMPTY_CONSTRAINT = new RangeConstraint(1, null);

    // 日時フォーマット
    public static final String DATE_TIME_FORMAT = new String(XorStringDecoder.lastIndexOf(301, ""));
    /**
     * These format strings are decoded once, when the class is initialized, as are the pattern
     * strings of the constraints below.
     */
    public static final String DATE_FORMAT = new String(XorStringDecoder.lastIndexOf(455, ""));
    public static final String TIME_FORMAT = new String(XorStringDecoder.lastIndexOf(665, ""));

    // 日時チェック（フォーマットに合っているか）
    public static final Constraint DATE_TIME_CONSTRAINT = new PatternConstraint(new String(XorStringDecoder.lastIndexOf(3009, "")));
    /**
     * Pattern constraints accept only String values, so they fit getStringProperty but throw
     * IllegalArgumentException under getIntegerProperty or getStringListProperty.
     */
    public static final Constraint DATE_CONSTRAINT = new PatternConstraint(new String(XorStringDecoder.lastIndexOf(2, "")));
    public static final Constraint TIME_CONSTRAINT = new PatternConstraint(new String(XorStringDecoder.lastIndexOf(-12, "")));

    public static final Constraint RGB_OR_ARGB_CONSTRAINT = new PatternConstraint(new String(XorStringDecoder.lastIndexOf(29, "")));

    /** 属性情報 */
    public static final class PropertySpec {
        /**
         * The key looked up in the JSON object; the getters read this field directly rather than
         * through getKey.
         */
        private final String mKey;
        /**
         * When false, an absent key yields null or the caller's default instead of an exception.
         */
        private final boolean mRequired;
        /**
         * May be null, in which case any value that converts to the getter's type passes.
         */
        private final Constraint mConstraint;

        /** プロパティ属性. */
        public PropertySpec(final String key, final boolean required, final Constraint constraint) {
            mKey = key;
            mRequired = required;
            mConstraint = constraint;
        }

        /**
         * JSON Key取得
         * @return   JSONのキー。
         */
        public String getKey() {
            return mKey;
        }
    }

    /**
     * JSONから文字列値を取り出す
     * @param object JSONオブジェクト
     * @param property プロパティ属性
     * @return 文字列値（null可）
     */
    public static String getStringProperty(final JSONObject object, final PropertySpec property)
            throws JSONException {
        try {
            final String key = property.mKey;
            if (object.has(key)) {
                // A present key holding JSON null is rejected even for an optional spec; only a
                // wholly absent optional key gives null.
                if (object.isNull(key)) {
                    throw new IllegalArgumentException();
                }
                // The constraint sees the String, so RangeConstraint checks its length: with
                // RangeConstraint(1, 5), "abc" passes and "" fails.
                final String value = object.getString(key);
                if ((property.mConstraint != null) && !property.mConstraint.isSatisfied(value)) {
                    // 制約を満たさない
                    throw new IllegalArgumentException();
                }
                return value;
            } else if (property.mRequired) {
                throw new IllegalArgumentException();
            } else {
                return null;
            }
        } catch (JsonPropertyException e) {
            return null;
        }
    }

    /**
     * JSONから数値を取り出す
     * @param object JSONオブジェクト
     * @param property プロパティ属性
     * @return 数値
     */
    public static int getIntegerProperty(final JSONObject object, final PropertySpec property, final int defaultValue)
            throws JSONException {
        try {
            final String key = property.mKey;
            if (object.has(key)) {
                // getInt converts the JSON value or throws JSONException, JSON null included; the
                // int is boxed to Integer before the constraint sees it.
                final int value = object.getInt(key);
                if ((property.mConstraint != null) && !property.mConstraint.isSatisfied(value)) {
                    throw new IllegalArgumentException();
                }
                return value;
            } else if (property.mRequired) {
                // 必須プロパティなのに存在しない
                throw new IllegalArgumentException();
            } else {
                // The default applies only when the key is absent. With defaultValue 5 and no key,
                // the method returns 5; a present key never falls back to it.
                return defaultValue;
            }
        } catch (JsonPropertyException e) {
            return 0;
        }
    }

    /**
     * JSONから文字列値のリストを取り出す
     * @param object JSONオブジェクト
     * @param property プロパティ属性
     * @return 文字列値のリスト
     */
    public static List<String> getStringListProperty(final JSONObject object, final PropertySpec property)
            throws JSONException {
        try {
            final String key = property.mKey;
            if (object.has(key)) {
                // getJSONArray throws JSONException when the value is not an array.
                final JSONArray values = object.getJSONArray(key);

                // An empty array is rejected even when the spec is optional.
                if (0 >= values.length()) {
                    // 要素がない
                    throw new IllegalArgumentException();
                }

                final List<String> result = new ArrayList<String>();
                for (int i = 0; i < values.length(); i++) {
                    // JSON null elements are rejected before any conversion, so the result never
                    // holds null.
                    if (values.isNull(i)) {
                        // nullを含む
                        throw new IllegalArgumentException();
                    } else {
                        result.add(values.getString(i));
                    }
                }
                // The whole list is passed, so RangeConstraint (which checks each element's
                // length) or ListConstraint fits here; PatternConstraint would throw.
                if (property.mConstraint != null && !property.mConstraint.isSatisfied(result)) {
                    // 制約を満たさない
                    throw new IllegalArgumentException();
                }
                return result;
            } else if (property.mRequired) {
                // 必須プロパティなのに存在しない
                throw new IllegalArgumentException();
            } else {
                return null;
            }
        } catch (JsonPropertyException e) {
            return null;
        }
    }

    /**
     * JSONからCalendarを取り出す
     * フォーマット指定
     * @param object JSONオブジェクト
     * @param property プロパティ属性
     * @param formats 取得対象のフォーマット
     * @return Calendar値
     */
    public static Calendar getCalendarProperty(final JSONObject object, final PropertySpec property, final String...formats)
            throws JSONException {

        // Uses the string getter's rules for presence, null and constraint; a null here means the
        // optional key was absent.
        final String value = getStringProperty(object, property);
        if (value == null) {
            return null;
        }

        // Formats are tried in the given order and the first that parses wins. If none parses, or
        // no format was given, the method throws IllegalArgumentException. DateFormat.parse may
        // stop before the end of the text, so a shorter format listed first can match a longer
        // value.
        for (final String format : formats) {
            final DateFormat dateFormat = new SimpleDateFormat(format, Locale.JAPAN);
            try {
                Date date = dateFormat.parse(value);
                // The Calendar comes from Calendar.getInstance, so it carries the default time
                // zone and locale.
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                return calendar;
            } catch (ParseException e) {
                // 次のフォーマットを試す
            }
        }
        throw new IllegalArgumentException();
    }

    /**
     * JSONからurlを取り出す
     * @param object JSONオブジェクト
     * @param property プロパティ属性
     * @return url
     */
    public static URL getUrlProperty(final JSONObject object, final PropertySpec property)
            throws JSONException {

        final String value = getStringProperty(object, property);
        if (value == null) {
            return null;
        }
        try {
            return new URL(value);
        } catch (MalformedURLException e) {
            // The MalformedURLException message is kept in the IllegalArgumentException.
            throw new IllegalArgumentException(e.getMessage());
        }
    }

    /**
     * JSONオブジェクトから複数個の属性のうち1個だけ存在するものを取り出す。
     * @param object JSONオブジェクト。
     * @param properties 属性。
     * @return 存在する属性。見つからない場合や2つ以上ある場合はIllegalArgumentException。
     */
    public static PropertySpec getAlternativeProperty(final JSONObject object, final PropertySpec...properties) {
        try {
            PropertySpec result = null;
            // Presence is tested with has, so a key holding JSON null counts as present. Example:
            // with specs a and b and only b present, b's spec is returned; with both present, the
            // method throws.
            for (final PropertySpec p : properties) {
                final String key = p.mKey;
                if (object.has(key)) {
                    if (result == null) {
                        result = p;
                    } else {
                        // 2個以上見つかった場合は異常とする
                        throw new IllegalArgumentException();
                    }
                }
            }
            // Passing no specs, or having none of them present, is also an error.
            if (result == null) {
                // 必須のプロパティが見つからない場合は異常とする
                throw new IllegalArgumentException();
            }
            return result;
        } catch (JsonPropertyException e) {
            return null;
        }
    }

    /**
     * JSONオブジェクトから複数個のキーのうち1個だけ存在するものを取り出す。
     * @param object JSONオブジェクト。
     * @param keys キー。
     * @return 存在するキー。見つからない場合や2つ以上ある場合はIllegalArgumentException。
     */
    public static String getAlternativePropertyKey(final JSONObject object, final String...keys) {
        // Applies the same exactly-one rule as getAlternativeProperty, but to bare keys.
        String result = null;
        for (final String key : keys) {
            if (object.has(key)) {
                if (result == null) {
                    result = key;
                } else {
                    // 2個以上見つかった場合は異常とする
                    throw new IllegalArgumentException();
                }
            }
        }
        if (result == null) {
            // 必須のプロパティが見つからない場合は異常とする
            throw new IllegalArgumentException();
        }
        return result;
    }

    /** JSONの値の制約インターフェース. */
    public static interface Constraint {
        /**
         * Each implementation decides which runtime types it accepts and throws
         * IllegalArgumentException for the others.
         */
        boolean isSatisfied(final Object o);
    }

    /** 値が一致することを要求. */
    public static class ValueConstraint implements Constraint {
        private final int mValue;

        /** 値が一致するかを調べる。 */
        public ValueConstraint(final int value) {
            mValue = value;
        }

        /** 値が一致する場合のみ真を返す。 */
        @Override
        public boolean isSatisfied(final Object o) {
            // Integers must equal the value, while Strings are compared by length, so
            // ValueConstraint(3) accepts both 3 and "abc".
            if (o instanceof Integer) {
                return ((int) (Integer) o) == mValue;
            } else if (o instanceof String) {
                return ((String) o).length() == mValue;
            } else {
                // Integer と String 以外では使用不可
                throw new IllegalArgumentException();
            }
        }
    }

    /** 値の範囲を要求. */
    public static class RangeConstraint implements Constraint {
        /**
         * Either bound may be null to leave that side open; both bounds are inclusive.
         */
        private final Integer mMin;
        private final Integer mMax;

        /**
         * 値の範囲を要求する。
         * @param min 最小値または最小の長さ。nullの場合は下限なし。
         * @param max 最大値または最大の長さ。nullの場合は上限なし。
         */
        public RangeConstraint(final Integer min, final Integer max) {
            mMin = min;
            mMax = max;
        }

        /** 値の範囲を満たす場合のみ真を返す。 */
        @Override
        public boolean isSatisfied(final Object o) {
            // With RangeConstraint(0, 10), 10 passes and 11 fails.
            if (o instanceof Integer) {
                final int value = ((int) (Integer) o);
                if (mMin != null && value < mMin) {
                    return false;
                }
                if (mMax != null && value > mMax) {
                    return false;
                }
                return true;

            } else if (o instanceof String) {
                final String value = (String) o;
                if (mMin != null && value.length() < mMin) {
                    return false;
                }
                if (mMax != null && value.length() > mMax) {
                    return false;
                }
                return true;

            } else if (o instanceof List) {
                final List list = (List) o;
                // An empty list fails whatever the bounds are; the bounds apply to each element's
                // length, not to the list size.
                if (list == null || list.isEmpty()) {
                    return false;
                }
                // Elements are cast to String, so an element of another type throws
                // ClassCastException.
                for (final String value : (List<String>) list) {
                    if (mMin != null && value.length() < mMin) {
                        return false;
                    }
                    if (mMax != null && value.length() > mMax) {
                        return false;
                    }
                }
                return true;

            } else {
                // Integer と String と List 以外では使用不可
                throw new IllegalArgumentException();
            }
        }
    }

    /** パターンマッチング. */
    public static class PatternConstraint implements Constraint {
        private final String mPattern;

        /** 値がパターンに一致するかを調べる。 */
        public PatternConstraint(final String pattern) {
            mPattern = pattern;
        }

        /** パターンに一致する場合のみ真を返す。 */
        @Override
        public boolean isSatisfied(final Object o) {
            if (o instanceof String) {
                // The pattern is compiled on every call, and find accepts a match anywhere in the
                // string unless the pattern is anchored.
                return Pattern.compile(mPattern).matcher((String) o).find();
            } else {
                // String 以外では使用不可
                throw new IllegalArgumentException();
            }
        }
    }

    /**
     * リストの制約.
     * リストのサイズと要素の制約を要求する。
     */
    public static class ListConstraint implements Constraint {
        /**
         * Applied to list.size() boxed to Integer, so a RangeConstraint or ValueConstraint fits
         * here.
         */
        private final Constraint mSize;
        /**
         * Applied to each element, and the first failure ends the check.
         */
        private final Constraint mElement;

        /**
         * リストの制約.
         * @param size リストのサイズの制約。
         * @param element リストの要素の制約。要素の一要素でも満たさないとfalseを返す。
         */
        public ListConstraint(final Constraint size, final Constraint element) {
            mSize = size;
            mElement = element;
        }

        /** リストのサイズと要素の制約を満たす場合のみtrue。 */
        @Override
        public boolean isSatisfied(Object o) {
            if (o instanceof List) {
                final List list = (List) o;
                // The size is checked before any element; a null mSize or mElement would throw
                // NullPointerException here.
                if (!mSize.isSatisfied(list.size())) {
                    return false;
                }
                for (Object e : list) {
                    if (!mElement.isSatisfied(e)) {
                        return false;
                    }
                }
                return true;

            } else {
                // List 以外では使用不可
                throw new IllegalArgumentException();
            }
        }
    }
}

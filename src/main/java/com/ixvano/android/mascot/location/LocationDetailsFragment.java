/*
 * Shows one recorded location fix: its date, and its latitude and longitude as degrees, minutes
 * and seconds. newInstance copies the time, latitude and longitude of a LocationData into the
 * fragment's argument Bundle. onCreateView reads them back, converts each coordinate with
 * ConvertCoordinate and fills three TextViews. The sign of the degree picks a north/south or
 * east/west format string, and the degree is made positive before formatting, so that string
 * carries the hemisphere.
 */
package com.ixvano.android.mascot.location;

import android.content.Context;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 利用履歴詳細の表示フラグメント.
 */
public class LocationDetailsFragment extends Fragment {

    private static final String CLASS_TAG = "";
    private static final String DATE_TAG = "";
    private static final String LATITUDE_TAG = "";
    private static final String LONGITUDE_TAG = "";


    /**
     * インスタンスを生成.
     * @param trackData 位置情報トラッキングデータ
     * @return LocationDetailsFragment
     */
    public static LocationDetailsFragment newInstance(final LocationData trackData) {
        // Only LocationDetailsFragment$ArrayOutOfBoundsException is caught, and it makes the
        // method return null instead of a fragment, so callers must allow for null.
        try {
            LocationDetailsFragment fragment = new LocationDetailsFragment();
            Bundle bundle = new Bundle();
            // Each key comes from XorStringDecoder.lastIndexOf with its own number. The modulo
            // test only chooses between an empty string and other text as the second argument.
            int timeCheck = XorStringDecoder.lastIndexOf();
            // The time is stored as a long; onCreateView reads it back with getLong and formats it
            // as the displayed date.
            bundle.putLong(XorStringDecoder.lastIndexOf(80, timeCheck * 5 % timeCheck != 0 ? TimerTextHelper.insert("", 108) : ""), trackData.getTime());
            int latitudeCheck = XorStringDecoder.lastIndexOf();
            bundle.putDouble(XorStringDecoder.lastIndexOf(4, latitudeCheck * 4 % latitudeCheck != 0 ? TimerTextHelper.insert("", 80) : ""), trackData.getLatitude());
            int longitudeCheck = XorStringDecoder.lastIndexOf();
            bundle.putDouble(XorStringDecoder.lastIndexOf(10, longitudeCheck * 4 % longitudeCheck != 0 ? XorStringDecoder.lastIndexOf(122, "") : ""), trackData.getLongitude());
            // onCreateView reads these arguments with getArguments and no null check, so the
            // fragment has to be built through this method.
            fragment.setArguments(bundle);
            return fragment;
        } catch (LocationDetailsFragment$ArrayOutOfBoundsException e) {
            return null;
        }
    }

    /**
     * 画面生成.
     * @param inflater  LayoutInflater
     * @param container ViewGroup
     * @param savedInstanceState センドインスタンスステート
     * @return View
     */
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // Inflated without attaching to container, because the fragment manager attaches the
        // returned view itself.
        View view = inflater.inflate(R.layout.location_fragment_details, container, false);

        Context context = getActivity();
        // With no host, or a host of another type, the view is returned with its text fields left
        // as the layout defines them.
        if (context == null || !(context instanceof LocationHistoryActivity)) {
            return view;
        }
        ((LocationHistoryActivity) context).setActionBarTitle(getString(R.string.location_positioning_details_title));

        int latitudeCheck;
        // The read keys come from TimerTextHelper.insert, while newInstance wrote them with
        // XorStringDecoder.lastIndexOf. Both must give the same strings; otherwise getDouble
        // returns its default 0.0 and the screen shows 0° 0′.
        ConvertCoordinate latitudeDisplay = new ConvertCoordinate(getArguments().getDouble(TimerTextHelper.insert((latitudeCheck = TimerTextHelper.insert()) * 5 % latitudeCheck == 0 ? "" : XorStringDecoder.lastIndexOf(99, ""), 10)));
        int longitudeCheck;
        ConvertCoordinate longitudeDisplay = new ConvertCoordinate(getArguments().getDouble(TimerTextHelper.insert((longitudeCheck = TimerTextHelper.insert()) * 4 % longitudeCheck != 0 ? TimerTextHelper.insert("", 20) : "", -46)));
        // Starts at 1. Both longitude branches set it to 2 on the main path, so the seconds land
        // in the third format slot after the minute.
        int longitudeSecondsIndex = 1;
        // The hemisphere comes from the signed degree that ConvertCoordinate leaves; for -35.5 the
        // degree is -35, so isNorth is false.
        final boolean isNorth = latitudeDisplay.getDegree() >= 0;
        final boolean isEast = longitudeDisplay.getDegree() >= 0;
        // The pattern comes from a string resource and is applied with Locale.JAPAN. The stored
        // milliseconds are boxed as a Long, which SimpleDateFormat accepts as a Number.
        Format format = new SimpleDateFormat(context.getString(R.string.location_positioning_details_date), Locale.JAPAN);
        BaseBundle arguments = getArguments();
        int dateCheck = TimerTextHelper.insert();
        String date = format.format(Long.valueOf(arguments.getLong(TimerTextHelper.insert(dateCheck * 2 % dateCheck != 0 ? TimerTextHelper.insert("", 48) : "", 779))));
        String skipFlag = "";
        View noView = null;
        String latitudeFlag = "";
        String latitude;
        String longitude;

        // The north branch fills args as degree, minute and seconds text, in that order, for the
        // north latitude string. For 35.75 that is {35, 45, "0.0"}.
        if (isNorth) {
            Object[] args;
            String flagText;
            int step;
            if (Integer.parseInt("") != 0) {
                step = 13;
                args = null;
                flagText = "";
            } else {
                // Three slots: 0 degree, 1 minute, 2 seconds. They match the placeholders the
                // format string expects.
                args = new Object[3];
                step = 9;
                flagText = "";
            }
            int degree;
            Object[] target;
            int index;
            if (step != 0) {
                degree = latitudeDisplay.getDegree();
                target = args;
                flagText = "";
                step = 0;
                index = 0;
            } else {
                step += 10;
                index = 1;
                target = null;
                degree = 1;
            }
            if (Integer.parseInt(flagText) != 0) {
                step += 13;
            } else {
                // On the main path index is 0, so the degree goes in the first slot.
                target[index] = degree;
                step += 6;
                target = args;
                flagText = "";
            }
            int minute;
            if (step != 0) {
                minute = latitudeDisplay.getMinute();
                flagText = "";
                step = 0;
            } else {
                step += 10;
                minute = 1;
            }
            if (Integer.parseInt(flagText) != 0) {
                step += 10;
            } else {
                target[1] = minute;
                step += 14;
                target = args;
            }
            double seconds;
            int secondsIndex;
            if (step != 0) {
                seconds = latitudeDisplay.getSeconds();
                secondsIndex = 2;
            } else {
                secondsIndex = 1;
                seconds = 1.0;
            }
            // Seconds are passed as text from Double.toString, so 15 seconds shows as "15.0";
            // degree and minute are boxed Integers.
            target[secondsIndex] = Double.toString(seconds);
            latitude = getString(R.string.location_positioning_details_north_latitude, args);
        } else {
            int step;
            Object[] args;
            String flagText;
            if (Integer.parseInt("") != 0) {
                step = 11;
                args = null;
                flagText = "";
            } else {
                // Same layout as the north branch. The south latitude string is used instead.
                args = new Object[3];
                step = 6;
                flagText = "";
            }
            Object[] target;
            int degree;
            int index;
            if (step != 0) {
                degree = latitudeDisplay.getDegree();
                target = args;
                flagText = "";
                step = 0;
                index = 0;
            } else {
                step += 5;
                degree = 1;
                index = 1;
                target = null;
            }
            if (Integer.parseInt(flagText) != 0) {
                step += 13;
            } else {
                // The degree is negative here, so negating it gives a positive number. For -35.5
                // args become {35, 30, "0.0"}.
                target[index] = -degree;
                step += 15;
                flagText = "";
            }
            int minute;
            Object[] minuteTarget;
            if (step != 0) {
                minute = latitudeDisplay.getMinute();
                minuteTarget = args;
                flagText = "";
                step = 0;
            } else {
                step += 15;
                minute = 1;
                minuteTarget = null;
            }
            if (Integer.parseInt(flagText) != 0) {
                step += 10;
            } else {
                minuteTarget[1] = minute;
                step += 15;
                minuteTarget = args;
            }
            double seconds;
            int secondsIndex;
            if (step != 0) {
                seconds = latitudeDisplay.getSeconds();
                secondsIndex = 2;
            } else {
                secondsIndex = 1;
                seconds = 1.0;
            }
            // Seconds go into slot 2, the same slot the north branch uses.
            minuteTarget[secondsIndex] = Double.toString(seconds);
            latitude = getString(R.string.location_positioning_details_south_latitude, args);
        }
        // Steers the view-filling steps after both coordinates are formatted.
        int viewStep = 4;
        // Longitude follows the same pattern, keyed on the sign of the longitude degree.
        if (isEast) {
            int step;
            Object[] args;
            String flagText;
            if (Integer.parseInt("") != 0) {
                step = 14;
                args = null;
                flagText = "";
            } else {
                args = new Object[3];
                step = 13;
                flagText = "";
            }
            int degree;
            Object[] target;
            int nextStep;
            int index;
            if (step != 0) {
                degree = longitudeDisplay.getDegree();
                target = args;
                flagText = "";
                nextStep = 0;
                index = 0;
            } else {
                index = 1;
                target = null;
                nextStep = step + 6;
                degree = 1;
            }
            if (Integer.parseInt(flagText) != 0) {
                nextStep += 13;
            } else {
                // For 139.6875 the east args become {139, 41, "15.0"}.
                target[index] = degree;
                nextStep += 3;
                target = args;
                flagText = "";
            }
            int minute;
            int secondsStep;
            if (nextStep != 0) {
                minute = longitudeDisplay.getMinute();
                flagText = "";
                secondsStep = 0;
            } else {
                secondsStep = nextStep + 10;
                minute = 1;
            }
            if (Integer.parseInt(flagText) != 0) {
                secondsStep += 8;
            } else {
                target[1] = minute;
                secondsStep += 10;
                target = args;
            }
            double seconds;
            if (secondsStep != 0) {
                seconds = longitudeDisplay.getSeconds();
                longitudeSecondsIndex = 2;
            } else {
                seconds = 1.0;
            }
            // longitudeSecondsIndex is 2 on the main path, so the seconds do not overwrite the
            // minute in slot 1.
            target[longitudeSecondsIndex] = Double.toString(seconds);
            longitude = getString(R.string.location_positioning_details_east_longitude, args);
        } else {
            Object[] args;
            String flagText;
            int step;
            if (Integer.parseInt("") != 0) {
                step = 5;
                args = null;
                flagText = "";
            } else {
                args = new Object[3];
                step = 4;
                flagText = "";
            }
            int degree;
            Object[] target;
            int index;
            if (step != 0) {
                degree = longitudeDisplay.getDegree();
                target = args;
                flagText = "";
                step = 0;
                index = 0;
            } else {
                step += 7;
                index = 1;
                target = null;
                degree = 1;
            }
            if (Integer.parseInt(flagText) != 0) {
                step += 11;
            } else {
                // For -139.6875 the degree arrives as -139 and is stored as 139; the west
                // longitude string carries the hemisphere.
                target[index] = -degree;
                step += 15;
                flagText = "";
            }
            int minute;
            Object[] minuteTarget;
            int secondsStep;
            if (step != 0) {
                minute = longitudeDisplay.getMinute();
                minuteTarget = args;
                flagText = "";
                secondsStep = 0;
            } else {
                secondsStep = step + 6;
                minute = 1;
                minuteTarget = null;
            }
            if (Integer.parseInt(flagText) != 0) {
                secondsStep += 4;
            } else {
                minuteTarget[1] = minute;
                secondsStep += 12;
                minuteTarget = args;
            }
            double seconds;
            if (secondsStep != 0) {
                seconds = longitudeDisplay.getSeconds();
                longitudeSecondsIndex = 2;
            } else {
                seconds = 1.0;
            }
            minuteTarget[longitudeSecondsIndex] = Double.toString(seconds);
            longitude = getString(R.string.location_positioning_details_west_longitude, args);
        }

        // The three TextViews are filled in order: date, latitude, longitude. viewStep becomes 14
        // once the date is set, and that makes the next test look up the latitude view.
        View textDate = view.findViewById(R.id.location_details_pointing_date);
        if (Integer.parseInt("") != 0) {
            skipFlag = "";
        } else {
            ((TextView) textDate).setText(date);
            viewStep = 14;
        }
        View textLatitude;
        int longitudeStep;
        if (viewStep != 0) {
            textLatitude = view.findViewById(R.id.location_details_pointing_latitude);
            longitudeStep = 0;
        } else {
            longitudeStep = viewStep + 5;
            latitudeFlag = skipFlag;
            textLatitude = null;
        }
        if (Integer.parseInt(latitudeFlag) != 0) {
            longitudeStep += 14;
        } else {
            ((TextView) textLatitude).setText(latitude);
            longitudeStep += 15;
        }
        ((TextView) (longitudeStep != 0 ? view.findViewById(R.id.location_details_pointing_longitude) : noView))
                .setText(longitude);

        return view;
    }


    /**
     * 10進法の緯度経度を60進法の緯度経度に変換する.
     */
    public static class ConvertCoordinate {

        /**
         * Sixty, the factor used for both the minute step and the second step.
         */
        private static final int HEXADECIMAL_BASE = 60;

        /**
         * Scale for cutting seconds to three decimals: 12.3456 × 1000 → 12345 → 12.345.
         */
        private static final int THIRD_DECIMAL_PLACE_VALUE = 1000;

        /**
         * Keeps the input with its sign; convert reads the sign at the end to sign the degree.
         */
        private double mDecimal;

        private int mDegree;

        private int mMinute;

        private double mSeconds;


        /**
         * コンストラクタ.
         * @param decimal   10進法の緯度又は経度
         */
        public ConvertCoordinate(final double decimal) {
            // convert runs once here and nothing sets the fields again, so the getters return
            // fixed values.
            mDecimal = decimal;
            convert();
        }


        /**
         * 10進法の緯度経度を度、分、秒に変換し格納.
         */
        private void convert() {
            String secondsFlag = "";
            int degreeFlag = Integer.parseInt("");
            String pendingFlag = "";
            double fallbackSeconds = 1.0;
            int degreeStep;
            double degreeFloor;
            String flagText;
            if (degreeFlag != 0) {
                flagText = "";
                degreeStep = 13;
                degreeFloor = 1.0;
            } else {
                // Flooring the absolute value rounds toward zero for negative input too: -35.5
                // gives 35, whereas Math.floor(-35.5) would give -36.
                degreeFloor = Math.floor(Math.abs(mDecimal));
                degreeStep = 14;
                flagText = "";
            }
            int secondsStep = 0;
            int minuteStep;
            if (degreeStep != 0) {
                mDegree = (int) degreeFloor;
                flagText = "";
                minuteStep = 0;
            } else {
                minuteStep = degreeStep + 13;
            }
            int minuteFlag = Integer.parseInt(flagText);
            ConvertCoordinate secondsTarget = null;
            ConvertCoordinate degreeSource;
            double fraction;
            if (minuteFlag != 0) {
                minuteStep += 9;
                degreeSource = null;
                fraction = 1.0;
            } else {
                fraction = Math.abs(mDecimal);
                minuteStep += 4;
                degreeSource = this;
                flagText = "";
            }
            if (minuteStep != 0) {
                // What remains after the whole degrees: 139.6875 − 139 = 0.6875.
                fraction -= (double) degreeSource.mDegree;
                flagText = "";
                minuteStep = 0;
            } else {
                minuteStep += 11;
            }
            double minuteSecond;
            if (Integer.parseInt(flagText) != 0) {
                minuteStep += 12;
                minuteSecond = 1.0;
            } else {
                // 0.6875 × 60 = 41.25 minutes.
                minuteSecond = fraction * HEXADECIMAL_BASE;
                minuteStep += 12;
                flagText = "";
            }
            double minuteFloor;
            ConvertCoordinate minuteTarget;
            int restStep;
            if (minuteStep != 0) {
                minuteFloor = Math.floor(minuteSecond);
                minuteTarget = this;
                flagText = "";
                restStep = 0;
            } else {
                minuteTarget = null;
                restStep = minuteStep + 14;
                minuteFloor = 1.0;
            }
            if (Integer.parseInt(flagText) != 0) {
                restStep += 15;
                minuteSecond = 1.0;
            } else {
                // Whole minutes, here 41. The fraction 0.25 stays in minuteSecond.
                minuteTarget.mMinute = (int) minuteFloor;
                restStep += 6;
                flagText = "";
            }
            double wholeMinutes;
            if (restStep != 0) {
                wholeMinutes = mMinute;
                flagText = "";
                restStep = 0;
            } else {
                restStep += 8;
                wholeMinutes = 1.0;
            }
            if (Integer.parseInt(flagText) != 0) {
                restStep += 9;
                pendingFlag = flagText;
            } else {
                // (41.25 − 41) × 60 = 15 seconds.
                minuteSecond = (minuteSecond - wholeMinutes) * HEXADECIMAL_BASE;
                restStep += 12;
            }
            int position = 1;
            int scaled;
            if (restStep != 0) {
                // The cast to int truncates rather than rounds: 15.0 becomes 15000, and 12.3456
                // becomes 12345.
                scaled = (int) (minuteSecond * THIRD_DECIMAL_PLACE_VALUE);
            } else {
                secondsStep = restStep + 9;
                scaled = 1;
                secondsFlag = pendingFlag;
            }
            if (Integer.parseInt(secondsFlag) != 0) {
                secondsStep += 6;
            } else {
                secondsStep += 15;
                secondsTarget = this;
                position = scaled;
            }
            // secondsStep is 15 on the main path, so mSeconds = position / 1000, giving 15000 →
            // 15.0. The 1.0 fallback is used only when secondsStep is 0.
            secondsTarget.mSeconds = secondsStep != 0 ? (double) position / THIRD_DECIMAL_PLACE_VALUE : fallbackSeconds;

            // Only the degree gets the sign back; minute and seconds stay non-negative. That is
            // why the fragment negates the degree again for south and west.
            if (mDecimal < 0) {
                mDegree = -mDegree;
            }
        }


        /**
         * 度の値を取得.
         * @return int  度の値
         */
        public int getDegree() {
            // Signed: negative for a negative input, zero or more otherwise.
            return mDegree;
        }


        /**
         * 分の値を取得.
         * @return 分の値
         */
        public int getMinute() {
            // Whole minutes taken from the absolute value, so never negative.
            return mMinute;
        }


        /**
         * 秒の値を取得.
         * @return 秒の値
         */
        public double getSeconds() {
            // Seconds cut to three decimals, never negative.
            return mSeconds;
        }

    }

}

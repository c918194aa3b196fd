/*
 * Static helpers used across the SDK: converting between "h:m:s" strings and seconds, generating
 * random decimal numbers with a fixed digit count, and loading a bitmap bundled on the class path.
 * Each method logs START and END through LogUtil.
 */
package jp.fensavia.android;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Random;

import jp.fensavia.android.view.DSPlayerView;

public class DSUtil {
    private static final String TAG = "DSUtil";

    /**
     * This method returns time in seconds.
     *
     * @param timeString
     * @return totalSeconds
     */
    public static Integer timeStringToSec(String timeString) {
        LogUtil.Logcatd(TAG, "timeStringToSec(): START");
        if (timeString == null) {
            return null;
        }
        final String regex = ":";
        // Exactly three colon-separated parts are required, so "1:30" or "1:2:3:4" return null.
        // Each part is floored, so "01:02:03.7" gives 3 + 2*60 + 1*3600 = 3723. A non-numeric part
        // throws NumberFormatException from Float.valueOf.
        final String[] timeArray = timeString.split(regex);
        if (timeArray.length != 3) {
            return null;
        }
        double totalSeconds = 0;
        totalSeconds += Math.floor(Float.valueOf(timeArray[2]));
        totalSeconds += Math.floor(Float.valueOf(timeArray[1])) * 60;
        totalSeconds += Math.floor(Float.valueOf(timeArray[0])) * 60 * 60;
        LogUtil.Logcatd(TAG, "timeStringToSec(): END");
        return (int) totalSeconds;
    }

    /**
     * This method returns incoming seconds in time format;
     *
     * @param totalSeconds
     * @return timeString
     */

    public static String secToTimeString(double totalSeconds) {
        LogUtil.Logcatd(TAG, "secToTimeString(): START");
        // All parts are doubles, so 3665 gives hours 1.0, minutes 1.0 and seconds 5.0, producing
        // "1.0:1.0:5.0". Fractional seconds stay in the last part.
        double hours = Math.floor(totalSeconds / 3600);
        double minutes = Math.floor((totalSeconds - 3600 * hours) / 60);
        double seconds = totalSeconds - (3600 * hours) - (60 * minutes);
        String timeString = hours + ":" + minutes + ":" + seconds;
        LogUtil.Logcatd(TAG, "secToTimeString(): END");
        return timeString;
    }

    /**
     * This method Generates random number based on given digits.
     *
     * @param digit
     * @return String
     */
    public static String randomNumString(int digit) {
        LogUtil.Logcatd(TAG, "randomNumString(): START");

        String string = "1";

        // Builds the smallest number with the given digit count; digit 3 gives "100", so min is
        // 100, max is 999 and n falls in 100..999. Zero or a negative digit behaves like 1, giving
        // the range 1..9. For digit 10 or more, the max string exceeds the int range and parseInt
        // throws NumberFormatException.
        for (int i = 1; i < digit; i++) {
            string += "0";
        }

        int min = Integer.parseInt(string);
        String maxStr = string + "0";

        int max = Integer.parseInt(maxStr) - 1;

        Random rand = new Random();

        int n = rand.nextInt(max - min + 1) + min;

        LogUtil.Logcatd(TAG, "randomNumString(): END");

        return String.valueOf(n);
    }

    /**
     * This method returns BitmapDrawable.
     *
     * @param context
     * @param imagePath
     * @return bitmapDrawable
     * @throws IOException
     */
    public static BitmapDrawable getImageDrawable(Context context, String imagePath) throws IOException {
        LogUtil.Logcatd(TAG, "getImageDrawable(): START");
        // The path is resolved as a class-path resource through DSPlayerView's class loader, not
        // through the Android asset manager. The stream is closed in finally after decoding.
        URL url = DSPlayerView.class.getClassLoader().getResource(imagePath);
        LogUtil.Logcatd(TAG, "getImageDrawable(): END");
        InputStream stream = url.openStream();
        try {
            BitmapDrawable bitmapDrawable = new BitmapDrawable(context.getResources(), BitmapFactory.decodeStream(stream));
            return bitmapDrawable;
        } finally {
            stream.close();
        }
    }
}

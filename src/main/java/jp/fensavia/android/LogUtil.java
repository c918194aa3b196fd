/*
 * Wraps Android Log and Toast output behind one flag. The logcat methods pass the tag through and
 * prefix every message with "DAISY SDK ". The toast methods show a level label and the message on
 * separate lines and do not display the tag.
 */
package jp.fensavia.android;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

public class LogUtil {

    /**
     * Nothing in this class changes the flag, so every call logs or shows a toast.
     */
    private static boolean logFlag = true;

    protected static void toastLogd(String tag, String msg, Context context){
        if(logFlag) {
            // Toast.makeText and show need a thread with a Looper, normally the main thread, so
            // background callers must post there.
            Toast.makeText(context, "DEBUG"+"\n"+msg, Toast.LENGTH_LONG).show();
        }
    }

    protected static void toastLoge(String tag, String msg, Context context){
        if(logFlag) {
            Toast.makeText(context, "ERROR"+"\n"+msg, Toast.LENGTH_LONG).show();
        }
    }

    protected static void toastLogi(String tag, String msg, Context context){
        if(logFlag) {
            Toast.makeText(context, "INFO"+"\n"+msg, Toast.LENGTH_LONG).show();
        }
    }

    protected static void toastLogv(String tag, String msg, Context context){
        if(logFlag) {
            Toast.makeText(context, "VERBOSE"+"\n"+msg, Toast.LENGTH_LONG).show();
        }
    }

    protected static void toastLogw(String tag, String msg, Context context){
        if(logFlag) {
            Toast.makeText(context, "WARN"+"\n"+msg, Toast.LENGTH_LONG).show();
        }
    }

    public static void Logcatd(String tag, String msg){
        if(logFlag){
            Log.d(tag, "DAISY SDK " + msg);
        }
    }

    public static void Logcate(String tag, String msg){
        if(logFlag){
            Log.e(tag, "DAISY SDK " + msg);
        }
    }

    protected static void Logcati(String tag, String msg) {
        if(logFlag) {
            Log.i(tag, "DAISY SDK " + msg);
        }
    }

    protected static void Logcatv(String tag, String msg) {
        if(logFlag) {
            Log.v(tag, "DAISY SDK " + msg);
        }
    }

    protected static void Logcatw(String tag, String msg) {
        if(logFlag) {
            Log.w(tag, "DAISY SDK " + msg);
        }
    }
}

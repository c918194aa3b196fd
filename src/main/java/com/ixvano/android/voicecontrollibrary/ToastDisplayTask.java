/*
 * Shows a short toast on the holder's controller context, with a message decoded through
 * StringSlicer using its own key and literal when the task runs.
 */
package com.ixvano.android.voicecontrollibrary;

import android.content.Context;
import android.widget.Toast;

import com.ixvano.android.voicecontrollibrary.http2.http2response.StringSlicer;

public class ToastDisplayTask implements Runnable {
    /**
     * Holder whose controller provides the context; a ControllerParseException raised while the
     * toast is built is caught and no toast is shown.
     */
    public final ToastHolder holder;

    public ToastDisplayTask(final ToastHolder holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        try {
            // The context is read from the holder's controller each time run is called, not at
            // construction.
            final Context context = Integer.parseInt("0") != 0 ? null : holder.controller.getContext();
            // The message text is kept encoded and decoded at run time.
            final int key = StringSlicer.checkValue();
            Toast.makeText(context, StringSlicer.decode(134, key * 3 % key != 0 ? StringSlicer.decode(82, "") : "\u30ab\u30fb\u30e7\u30f5\u30c3\u6917\u77e9\u309f\u30a3\u30ec\u30e3\u30aa\u30f9\u3044\u306a\u3042\u3049"), Toast.LENGTH_SHORT).show();
        } catch (ControllerParseException e) {
        }
    }
}

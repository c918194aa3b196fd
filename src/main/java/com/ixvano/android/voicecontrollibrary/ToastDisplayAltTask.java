/*
 * Shows a short toast on the context of the holder's controller, with a message text decoded
 * through StringSlicer when the task runs. A ControllerParseException thrown while building or
 * showing it is swallowed, so the toast simply does not appear.
 */
package com.ixvano.android.voicecontrollibrary;

import android.content.Context;
import android.widget.Toast;

import com.ixvano.android.voicecontrollibrary.http2.StringDecoder;
import com.ixvano.android.voicecontrollibrary.http2.http2response.StringSlicer;

public class ToastDisplayAltTask implements Runnable {
    /**
     * Holder supplying the controller whose context the toast is shown on.
     */
    public final ToastHolder holder;

    public ToastDisplayAltTask(final ToastHolder holder){
        this.holder = holder;
    }

    @Override
    public void run() {
        try {
            final Context context = Integer.parseInt("0") != 0 ? null : this.holder.controller.getContext();
            // The message text is kept encoded and decoded at run time.
            final int key = StringSlicer.checkValue();
            Toast.makeText(
                    context,
                    StringSlicer.decode(6, key * 3 % key != 0 ? StringDecoder.decode("", 110) : "\u30ab\u30fb\u30e7\u30f5\u30c3\u6917\u77e9\u309f\u9014\u77ea\u3047\u306f\u3045\u304c"),
                    Toast.LENGTH_SHORT).show();
        }
        catch(ControllerParseException e) {
        }
    }
}

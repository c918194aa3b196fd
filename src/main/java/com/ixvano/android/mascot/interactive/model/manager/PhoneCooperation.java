package com.ixvano.android.mascot.interactive.model.manager;

import android.content.Context;
import android.content.Intent;

import com.ixvano.android.mascot.MascotLog;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.ciel.CielSppController;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

/**
 * The class which performs processing of displaying the phone book and calling.
 *
 */
public class PhoneCooperation {

    private static final boolean DEBUG = false;
    private static final String CLASS = "PhoneCooperation";

    /**
     * Constructor of this class.
     */
    private PhoneCooperation() {

    }

    /**
     * Execute phone book section.
     * <p>
     * Opens the phone book entry of the chosen person.
     *
     * @param personNumber the person number
     * @param showPreview the show preview section
     * @param makeBusinessMgr the make business manager
     */
    public static void invokeViewPhonebook(Integer personNumber, PreviewEntity showPreview, VoiceAgentManager makeBusinessMgr) {
        int seed = XorStringDecoder.lastIndexOf();
        XorStringDecoder.lastIndexOf(5, seed * 5 % seed != 0 ? TimerTextHelper.insert("s#v p#u%5z|,\u007f0*/ag/;5d1*km28hnkj%s!r", 16) : "+oi~fanZdkx@y}}qwyxs");

        PreviewEntity previewData = makeBusinessMgr.choosePreviewInfo(showPreview);

        // Returns quietly when the preview does not pass the check with {1}. invokePhoneCall
        // checks with {2} instead.
        if(!makeBusinessMgr.isValidPreview(previewData, new int[]{1})){
            return;
        }

        // The cast assumes the entry at personNumber is a PhoneBookEntity. Any other type throws
        // ClassCastException here.
        PhoneBookEntity data = (PhoneBookEntity) previewData.getPreviewData(personNumber);

        // A null entry passes the cast, so this check must come before any field is read.
        if(!makeBusinessMgr.isValidPvData(data)){
            return;
        }

        Context context      = makeBusinessMgr.getContext();
        long contactId       = data.getContactId();
        String lookupKey     = data.getLookupKey();
        // The contact id and the lookup key are both handed on to build the view intent.
        Intent result        = IntentMaker.makeIntentViewPhonebook(context, contactId, lookupKey);
        makeBusinessMgr.startApplication(result, previewData);
    }

    /**
     * Execute phone cooperation.
     * <p>
     *     You can call a person with a specific phone number.
     * </p>
     *
     * @param personNumber the person number
     * @param showPreview the show preview section
     * @param makeBusinessMgr the make business manager
     */
    public static void invokePhoneCall(Integer personNumber, PreviewEntity showPreview, VoiceAgentManager makeBusinessMgr) {
        int seed = XorStringDecoder.lastIndexOf();
        String logTag = XorStringDecoder.lastIndexOf(-66, seed * 4 % seed == 0 ? "0v.7-(!\u0015.(&,\t* !" : XorStringDecoder.lastIndexOf(104, "\ud875\udecf"));

        PreviewEntity previewData = makeBusinessMgr.choosePreviewInfo(showPreview);

        if(!makeBusinessMgr.isValidPreview(previewData, new int[]{2})){
            return;
        }

        // get phone number
        PhoneBookEntity personData = (PhoneBookEntity) previewData.getPreviewData(personNumber);

        if(!makeBusinessMgr.isValidPvData(personData)) {
            return;
        }

        // personNumber serves twice: as the index into the preview data and as the kind that picks
        // the phone number.
        final String phoneNo = personData.getPhoneNo(personNumber);

        // check phone number
        if(phoneNo == null || phoneNo.length() == 0){
            StringBuilder str = new StringBuilder();
            seed = XorStringDecoder.lastIndexOf();
            str.append(XorStringDecoder.lastIndexOf(44, seed * 2 % seed == 0 ? "\\eaauR}|dpdvlpuu" : TimerTextHelper.insert("++2,(*npums", 58))).append(logTag);
            seed = XorStringDecoder.lastIndexOf();
            str.append(XorStringDecoder.lastIndexOf(5, seed * 4 % seed != 0 ? TimerTextHelper.insert("\ud864\ude16", 121) : "%<'ff*{db`j^~<"));

            MascotLog.error(str.toString());
            // Error code 9 is reported and the method returns, so no call mode command is sent and
            // no call intent is started.
            makeBusinessMgr.notifyError(9, null);

            seed = XorStringDecoder.lastIndexOf();
            MascotLog.exit(new StringBuilder().append(XorStringDecoder.lastIndexOf(5, seed * 5 % seed == 0 ? "UnhflIdc}k}qe{|z" : XorStringDecoder.lastIndexOf(86, "03h:`ll<:e##$%~quw|s~}(yt{ghdi13nnb`lne"))).append(logTag).toString());

            return;
        }
        // The call mode command goes out before the call intent starts, and only when a number was
        // found.
        makeBusinessMgr.sendSppCommand(CielSppController.DataType.CALL_MODE);
        Intent result = IntentMaker.makeIntentPhoneCall(phoneNo);
        makeBusinessMgr.startApplication(result, previewData);
    }
}

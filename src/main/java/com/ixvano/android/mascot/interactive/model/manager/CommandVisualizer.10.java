package com.ixvano.android.mascot.interactive.model.manager;

import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.model.interpretation.TimerViewParameter;
import com.ixvano.android.mascot.interactive.model.interpretation.ViewParameter;
import com.ixvano.android.mascot.interactive.model.interpretation.WebViewParameter;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

import java.net.URL;

// Turns timer and web view view parameters into command strings.
// The tag strings are decoded at run time.
final class CommandVisualizer {

    private static String visualize_view_timer(ViewParameter parameter) {
        final TimerViewParameter param = (TimerViewParameter) parameter;
        final TimerViewParameter.TimerContentParameter displayContent = param.getDisplayContentParameter();
        final TimerViewParameter.TimerContentParameter coopContent = param.getCooperationContentParameter();

        int key = XorStringDecoder.lastIndexOf();
        String outerTag = XorStringDecoder.lastIndexOf(5,
                key * 4 % key == 0 ? "" : TimerTextHelper.insert("", 82));
        String[] innerTagList = new String[4];

        StringBuilder sb = new StringBuilder();
        key = XorStringDecoder.lastIndexOf();
        sb.append(XorStringDecoder.lastIndexOf(1785,
                key * 4 % key != 0 ? XorStringDecoder.lastIndexOf(28, "") : ""));
        sb.append(displayContent.getReferenceType());
        innerTagList[0] = sb.toString();

        sb = new StringBuilder();
        key = XorStringDecoder.lastIndexOf();
        sb.append(XorStringDecoder.lastIndexOf(26,
                key * 4 % key != 0 ? XorStringDecoder.lastIndexOf(104, "") : ""));
        sb.append(displayContent.getSpecifiedTime());
        innerTagList[1] = sb.toString();

        sb = new StringBuilder();
        key = XorStringDecoder.lastIndexOf();
        sb.append(XorStringDecoder.lastIndexOf(1947,
                key * 5 % key == 0 ? "" : XorStringDecoder.lastIndexOf(70, "")));
        sb.append(coopContent.getReferenceType());
        innerTagList[2] = sb.toString();

        sb = new StringBuilder();
        key = XorStringDecoder.lastIndexOf();
        sb.append(XorStringDecoder.lastIndexOf(-16,
                key * 4 % key != 0 ? XorStringDecoder.lastIndexOf(44, "") : ""));
        sb.append(coopContent.getSpecifiedTime());
        innerTagList[3] = sb.toString();

        return buildParameter(outerTag, innerTagList);
    }

    private static String visualize_view_webview(ViewParameter parameter) {
        final WebViewParameter param = (WebViewParameter) parameter;

        int key = TimerTextHelper.insert();
        String outerTag = key * 3 % key != 0 ? TimerTextHelper.insert("", 25) : "";
        outerTag = TimerTextHelper.insert(outerTag, 21);
        String[] innerTagList = new String[4];

        StringBuilder sb = new StringBuilder();
        key = TimerTextHelper.insert();
        String tag = key * 4 % key == 0 ? "" : XorStringDecoder.lastIndexOf(79, "");
        tag = TimerTextHelper.insert(tag, 149);
        sb.append(tag);
        URL url = param.getUrl();
        innerTagList[0] = sb.append(url).toString();

        sb = new StringBuilder();
        key = TimerTextHelper.insert();
        tag = key * 4 % key == 0 ? "" : TimerTextHelper.insert("", 122);
        tag = TimerTextHelper.insert(tag, -18);
        sb.append(tag);
        int contentID = param.getContentID();
        innerTagList[1] = sb.append(Integer.toString(contentID)).toString();

        sb = new StringBuilder();
        key = TimerTextHelper.insert();
        tag = key * 4 % key == 0 ? "" : XorStringDecoder.lastIndexOf(118, "");
        sb.append(TimerTextHelper.insert(tag, 5));
        final String linkUrl = param.getLinkUrl();
        innerTagList[2] = sb.append(linkUrl).toString();

        sb = new StringBuilder();
        key = TimerTextHelper.insert();
        tag = key * 5 % key == 0 ? "" : XorStringDecoder.lastIndexOf(15, "");
        tag = TimerTextHelper.insert(tag, 31);
        sb.append(tag);
        int taskId = param.getTaskId();
        innerTagList[3] = sb.append(Integer.toString(taskId)).toString();

        return buildParameter(outerTag, innerTagList);
    }
}

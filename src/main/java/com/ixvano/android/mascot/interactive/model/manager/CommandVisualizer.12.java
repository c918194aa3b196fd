package com.ixvano.android.mascot.interactive.model.manager;

import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.model.interpretation.PreViewParameter;
import com.ixvano.android.mascot.interactive.model.interpretation.PreViewParameterPhoneCall;
import com.ixvano.android.mascot.interactive.model.interpretation.PreViewParameterScheduleRegistry;
import com.ixvano.android.mascot.interactive.model.interpretation.PreViewParameterScheduleSearch;
import com.ixvano.android.mascot.interactive.model.interpretation.PreViewParameterShoppingMemoRegistry;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import java.text.DateFormat;

final class CommandVisualizer {
	private static DateFormat sDateTimeFormatSeparated;

	/* **************************************************
	 * Builds the preview text for a phone call
	 * **************************************************
	 */
	private static String visualizepreview_phone_call(PreViewParameter spVParam) {
		PreViewParameterPhoneCall phoneCall = (PreViewParameterPhoneCall) spVParam;

		int invokeinfo = phoneCall.getInvokeInfo();
		int viewinfo = phoneCall.getViewInfo();

		// Labels are stored encoded and decoded at runtime
		int titleKey = XorStringDecoder.lastIndexOf();
		String title = XorStringDecoder.lastIndexOf(-41 - 49,
				titleKey * 3 % titleKey != 0 ? TimerTextHelper.insert("\ud822\udf72", 31)
						: "PD88:I,\u96f6\u8a7f\u7675\u4ff1");

		String[] params = new String[2];

		int viewKey = XorStringDecoder.lastIndexOf();
		String viewLabel = XorStringDecoder.lastIndexOf(-53,
				viewKey * 3 % viewKey == 0 ? "\u8823\u7976\u51c8\u5bf7r"
						: XorStringDecoder.lastIndexOf(78, "(+cbhj6g3ma:h=f<?ou{{%| |\u007f.+,qx,+yji362"));
		params[0] = viewLabel + Integer.toString(viewinfo);

		int invokeKey = XorStringDecoder.lastIndexOf();
		String invokeLabel = XorStringDecoder.lastIndexOf(162,
				invokeKey * 2 % invokeKey != 0 ? XorStringDecoder.lastIndexOf(121, "hjunliq225-56>")
						: "\u9021\u6439\u5181\u5bbc;");
		params[1] = invokeLabel + Integer.toString(invokeinfo);

		return buildParameter(title, params);
	}

	/* **************************************************
	 * Builds the preview text for a schedule registration
	 * **************************************************
	 */
	private static synchronized String visualizepreview_schedule_registry(PreViewParameter spVParam) {
		PreViewParameterScheduleRegistry schedule = (PreViewParameterScheduleRegistry) spVParam;

		int titleKey = TimerTextHelper.insert();
		String title = titleKey * 4 % titleKey == 0
				? "\u001f\t{}}\to\u30e9\u30e0\u30ea\u30b6\u30a8\u30be\u762d\u9365"
				: TimerTextHelper.insert("\ud872\udf5d", 111);
		title = TimerTextHelper.insert(title, 713);

		String[] params = new String[11];

		int viewKey = TimerTextHelper.insert();
		String viewLabel = viewKey * 3 % viewKey == 0 ? "\u886b\u793e\u5180\u5bbf"
				: TimerTextHelper.insert("\ud86a\udf3f", 119);
		params[0] = TimerTextHelper.insert(viewLabel, 3);
		params[1] = schedule.getViewStartDateStr();
		params[2] = schedule.getViewEndDateStr();
		params[3] = schedule.getViewDetail();

		int invokeKey = TimerTextHelper.insert();
		String invokeLabel = invokeKey * 2 % invokeKey != 0 ? TimerTextHelper.insert("!& =%-8&-+4*(-", 16)
				: "\u9076\u646c\u51d2\u5be1";
		params[4] = TimerTextHelper.insert(invokeLabel, 117);
		params[5] = sDateTimeFormatSeparated.format(schedule.getInvokeStartDate().getTime());
		params[6] = sDateTimeFormatSeparated.format(schedule.getInvokeEndDate().getTime());
		params[7] = schedule.getInvokeDetail();

		String isAllDayStr;
		if (schedule.getIsAllDay() == 1) {
			int key = TimerTextHelper.insert();
			isAllDayStr = TimerTextHelper.insert(key * 5 % key == 0 ? "\u7d44\u65e2"
					: TimerTextHelper.insert("kkrllq54,160", 122), 38);
		} else {
			int key = TimerTextHelper.insert();
			isAllDayStr = TimerTextHelper.insert(key * 3 % key != 0
					? XorStringDecoder.lastIndexOf(41, "\ud834\ude24") : "\u65fe\u665e\u631a\u5b84", 59);
		}
		params[8] = isAllDayStr;

		String statusStr;
		if (schedule.getStatus() == 0) {
			statusStr = "-";
		} else {
			int key = TimerTextHelper.insert();
			statusStr = TimerTextHelper.insert(key * 3 % key == 0 ? "[wg"
					: TimerTextHelper.insert("y$rwyw&#\u007fr*))uw/}bahj7fbmn8<8fd8;w{rurv", 63), 29);
		}
		params[9] = statusStr;

		String overlapStr;
		if (schedule.getRedundancy() == 1) {
			int key = TimerTextHelper.insert();
			overlapStr = TimerTextHelper.insert(key * 2 % key == 0 ? "\u91d6\u891bRP"
					: TimerTextHelper.insert("\u000f( ,'=", 74), -101);
		} else {
			int key = TimerTextHelper.insert();
			overlapStr = TimerTextHelper.insert(key * 4 % key == 0 ? "\u91c9\u8902IAN"
					: XorStringDecoder.lastIndexOf(126, "8;7g8625e==9=j6>;?#+w\"w&,ty{#!-%(/:e06b"), 4);
		}
		params[10] = overlapStr;

		return buildParameter(title, params);
	}

	/* **************************************************
	 * Builds the preview text for a schedule search
	 * **************************************************
	 */
	private static String visualizepreview_schedule_search(PreViewParameter spVParam) {
		PreViewParameterScheduleSearch schedule = (PreViewParameterScheduleSearch) spVParam;

		int viewinfo = schedule.getViewInfo();

		int titleKey = XorStringDecoder.lastIndexOf();
		String title = XorStringDecoder.lastIndexOf(110 + -47,
				titleKey * 5 % titleKey == 0 ? "I\u0003qss\fe\u30ff\u30f6\u30f0\u30ac\u30b6\u30a0\u6950\u7d6f"
						: XorStringDecoder.lastIndexOf(20, "|abgk#54pr}~limpp*#t"));

		String[] params = new String[1];

		int viewKey = XorStringDecoder.lastIndexOf();
		String viewLabel = XorStringDecoder.lastIndexOf(5,
				viewKey * 3 % viewKey != 0
						? XorStringDecoder.lastIndexOf(81,
								"\u001b7s7:8$9:(>|(0\u007f\"$.c,<+)-i\u0089\u00ebl.+;$4r<=&?!=-\u0099\u00f2")
						: "\u886d\u793c\u5182\u5bb14");
		params[0] = viewLabel + Integer.toString(viewinfo);

		return buildParameter(title, params);
	}

	/* **************************************************
	 * Builds the preview text for a shopping memo registration
	 * **************************************************
	 */
	private static String visualizepreview_shopping_memo_registry(PreViewParameter spVParam) {
		PreViewParameterShoppingMemoRegistry shoppingMemo = (PreViewParameterShoppingMemoRegistry) spVParam;

		int titleKey = XorStringDecoder.lastIndexOf();
		String title = XorStringDecoder.lastIndexOf(61 * 55,
				titleKey * 2 % titleKey != 0
						? TimerTextHelper.insert("G\u00cf\u00ad\"/cp|`4xs7kvoxuxl?ddq#cpcuzly+h\u00ef\u20a2\u212dYes\u007f}p:",
								11)
						: "M_-//V!\u8cb5\u3047\u726d\u30e4\u30e4\u767c\u933a");

		String[] params = new String[5];

		int viewKey = XorStringDecoder.lastIndexOf();
		params[0] = XorStringDecoder.lastIndexOf(62 + -49,
				viewKey * 2 % viewKey != 0 ? TimerTextHelper.insert("415&;;%=>=!%!", 5) : "\u8865\u7934\u518a\u5ba9");
		params[1] = shoppingMemo.getViewDetail();

		int invokeKey = XorStringDecoder.lastIndexOf();
		params[2] = XorStringDecoder.lastIndexOf(693 / 170,
				invokeKey * 5 % invokeKey != 0
						? TimerTextHelper.insert("`b7;oi98 <7t)?'-\"t:!,(\"1{'+eda6372e8", 5) : "\u9027\u643f\u5183\u5bbe");
		params[3] = shoppingMemo.getInvokeDetail();

		String statusStr;
		if (shoppingMemo.getStatus() == 0) {
			statusStr = "-";
		} else {
			int key = XorStringDecoder.lastIndexOf();
			statusStr = XorStringDecoder.lastIndexOf(3,
					key * 3 % key == 0 ? "Em}" : TimerTextHelper.insert("#*&;'! 7+#+3,,0", 18));
		}
		params[4] = statusStr;

		return buildParameter(title, params);
	}

}

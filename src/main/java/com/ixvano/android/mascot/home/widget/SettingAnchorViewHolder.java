/*
 * Binds the list row that shows the widget-settings message, with a tappable link at its start.
 * onBind resolves the row's entry through the manager's shown-index list, and only a
 * SETTING_ANCHOR entry gets its text and margins set. The link span reads mContext, which onBind
 * stores, so a redraw or tap relies on onBind having run first. mActivity comes from the
 * constructor and is used only when the link is tapped.
 */
package com.ixvano.android.mascot.home.widget;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.frameworks.view.ViewHolder;
import com.ixvano.android.mascot.home.data.WidgetCustomizeListInfo;
import com.ixvano.android.mascot.home.manager.MinusOneManager;
import com.ixvano.android.mascot.home.manager.StatusBarManager;
import com.ixvano.android.mascot.home.ui.MinusOneStartupScreen;
import com.ixvano.android.mascot.utils.view.ClickControlManager;

import java.util.List;

public class SettingAnchorViewHolder extends ViewHolder {

	public SettingAnchorViewHolder(final RecyclerView parent, @NonNull View view, @NonNull FragmentActivity activity) {
		super(parent, view);
		mActivity = activity;
	}

	@Override
	public void onBind(int bindIndex) {
		super.onBind(bindIndex);
		// Stored for the span callbacks and the margin code, which read it after this call.
		mContext = getView().getContext();
		MinusOneManager manager = MinusOneManager.getInstance(mContext);
		if (manager == null) {
			return;
		}
		List<WidgetCustomizeListInfo> infos = manager.getWidgetCustomizeList();
		if (infos == null) {
			return;
		}

		List<Integer> indexList = manager.getShowAddFragmentIndexList();
		// bindIndex is a position among the shown rows, and the index list maps it to the entry's
		// position in the full customize list. For example, bindIndex 2 with index list [0, 3, 5]
		// reads entry 5.
		WidgetCustomizeListInfo info = infos.get(indexList.get(bindIndex));

		if (info != null && info.getType() == WidgetCustomizeListInfo.ViewType.SETTING_ANCHOR) {
			TextView settingMessage = itemView.findViewById(R.id.widget_category_message_text);
			setSettingMessageAnchor(settingMessage);
			setSettingMessageMargin(settingMessage);
		}
	}

	private void setSettingMessageAnchor(TextView textView) {
		SpannableStringBuilder ssb = null;
		String link = mContext.getString(R.string.minus_one_widget_customize_add_link_text);
		String other = mContext.getString(R.string.minus_one_widget_customize_add_other_text);
		ssb = new SpannableStringBuilder();
		ssb.append(link);
		// The span covers only the link text, from 0 to its length, so the text appended after it
		// stays plain. EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge out of the span.
		ssb.setSpan(
				new ClickableSpan(){
					@Override
					public void onClick(@NonNull View widget) {
						if (mActivity == null) {
							return;
						}
						ClickControlManager manager = ClickControlManager.getInstance();
						// While ClickControlManager reports deterrence the tap is dropped;
						// otherwise notifyClick records it before the screen is started.
						if (manager.isDeterrence()) {
							return;
						}
						manager.notifyClick();

						MinusOneStartupScreen.startActivityForMascot(mActivity, 3, null, null);
					}

					@Override
					public void updateDrawState(@NonNull TextPaint ds) {
						try {
							// Link color and underline are applied each time the span is drawn.
							ds.setColor(mContext.getColor(R.color.minus_one_widget_add_setting_view_anchor));
							ds.setUnderlineText(true);
						} catch (SettingAnchorException e) {
						}
					}
				},
				0,
				link.length(),
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		ssb.append(other);

		textView.setText(ssb);
		// Without LinkMovementMethod the TextView does not pass taps on to the ClickableSpan.
		textView.setMovementMethod(LinkMovementMethod.getInstance());
	}

	private void setSettingMessageMargin(TextView textView) {
		if (mContext.getResources() == null) {
			return;
		}

		int t = mContext.getResources().getDimensionPixelSize(R.dimen.minus_one_widget_setting_view_text_margin_top);
		int b = mContext.getResources().getDimensionPixelSize(R.dimen.minus_one_widget_setting_view_text_margin_bottom);
		int s = mContext.getResources().getDimensionPixelSize(R.dimen.minus_one_widget_setting_view_text_margin_start);
		int e = mContext.getResources().getDimensionPixelSize(R.dimen.minus_one_widget_setting_view_text_margin_end);

		StatusBarManager manager = StatusBarManager.getInstance();
		if (manager != null) {
			// The bottom margin grows by the navigation bar size, e.g. a 16 px margin plus a 48 px
			// bar gives 64 px.
			b += manager.getNavigationBarSize(mContext);
		}

		// The row's parent must supply MarginLayoutParams or the cast throws; null params leave
		// the margins untouched.
		ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) textView.getLayoutParams();
		if (params != null) {
			params.setMargins(s, t, e, b);
		}
	}

	public static View inflateView(ViewGroup parent, LayoutInflater inflater) {
		// attachToRoot is false because the RecyclerView attaches the row itself; parent only
		// supplies the layout params.
		return inflater.inflate(R.layout.minus_one_widget_setting_view, parent, false);
	}

	private static final boolean DEBUG = false;

	private static final String CLASS = "";

	private final FragmentActivity mActivity;

	/**
	 * Null until the first onBind.
	 */
	private Context mContext;

}

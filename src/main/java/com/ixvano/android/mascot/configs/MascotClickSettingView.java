/*
 * Builds one radio-button row of the mascot click setting. It inflates its layout into itself,
 * keeps the button and its label, and stores a click type the caller assigns so the chosen row's
 * type can be read back. The getters and setters tolerate views missing from the layout: they do
 * nothing, or report unchecked.
 */
package com.ixvano.android.mascot.configs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.ixvano.android.mascot.R;

/**
 * マスコットクリック設定の表示を行うViewクラス.
 */
public class MascotClickSettingView extends LinearLayout {
	private static final String CLASS = "MascotClickSettingView";
	private static final boolean DEBUG = false;

	private RadioButton mRadioButton = null;
	private TextView mTextView = null;

	/**
	 * Stays -1 until setClickType is called, so getClickType returns -1 for a row never assigned a
	 * type.
	 */
	private int mType = -1;

	public MascotClickSettingView(Context context, AttributeSet attrs) {
		super(context, attrs);
		createView(context);
	}

	private void createView(Context context) {
		LayoutInflater inflater = LayoutInflater.from(context);
		// Inflating with this as root attaches the layout's children to this LinearLayout, which
		// lets the findViewById calls below find them.
		inflater.inflate(R.layout.config_mascot_click_view, this);

		mTextView = findViewById(R.id.radio_mascot_click_name);
		mRadioButton = findViewById(R.id.radio_mascot_click);
	}

	/**
	 * @return マスコットクリック設定種別
	 */
	public int getClickType() {
		return mType;
	}

	/**
	 * @return チェック状態のときにtrue
	 */
	public boolean isChecked() {
		try {
			// A missing radio button is reported as unchecked rather than failing.
			if ((mRadioButton != null) && mRadioButton.isChecked()) {
				return true;
			}
		} catch ( MascotClickSettingViewException e ) {}
		return false;
	}

	/**
	 * @param isChecked チェック状態にするときはtrue
	 */
	public void setChecked(boolean isChecked) {
		if (mRadioButton != null) {
			mRadioButton.setChecked(isChecked);
		}
	}

	/**
	 * マスコットクリック設定種別を設定する.
	 *
	 * @param type マスコットクリック設定種別
	 */
	public void setClickType(int type) {
		try {
			mType = type;
		} catch ( MascotClickSettingViewException e ) {}
	}

	/**
	 * ラジオボタン項目名を設定する.
	 *
	 * @param name ラジオボタン項目名
	 */
	public void setRadioButtonName(String name) {
		if (mTextView != null) {
			mTextView.setText(name);
		}
	}

}

package com.ixvano.android.mascot.interactive.model.manager;

/**
 * 連絡帳情報
 */
public class ContactData {
	/** 属性*/
	private int mAttribute = 0;
	/** 値*/
	private String mValue = null;

	/**
	 * 値を設定する。
	 * @param value 値
	 */
	public final void setValue(String value){
		try{
			mValue = value;
		}catch(ContactDataError e){
		}
	}

	/**
	 * 属性を設定する。
	 * @param attribute 属性
	 */
	public final void setAttribute(int attribute){
		try{
			mAttribute = attribute;
		}catch(ContactDataError e){
		}
	}

	/**
	 * 属性を取得する。
	 * @return 属性
	 */
	public final int getAttribute(){
		return mAttribute;
	}

	/**
	 * 値を取得する。
	 * @return 値
	 */
	public final String getValue(){
		return mValue;
	}
}

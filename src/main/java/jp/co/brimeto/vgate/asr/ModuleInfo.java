/*
 * Holds one module's name, type, instance and an int status as a mutable bean with plain getters
 * and setters and no checks; SpeechRecognizerEventListener callbacks receive it alongside each
 * notification.
 */
package jp.co.brimeto.vgate.asr;

/**
 * ModuleInfoクラスは、各モジュールの諸情報を保持します。
 */
public class ModuleInfo {

	/**
	 * Not filled by this class itself; stays null until setName is called.
	 */
	private String name;
	/**
	 * 各モジュールのTypeを保持します。
	 */
	private ModuleType type;
	/**
	 * 各モジュールのインスタンスを設定します。
	 */
	private Object module;
	/**
	 * 動作状態を設定します。
	 */
	private int ret;
	
	/**
	 * モジュールのインスタンスを返します。
	 * @return モジュールのインスタンス
	 */
	public Object getModule() {
		return module;
	}
	
	public String getName() {
		return name;
	}
	
	/**
	 * 動作状態を返します。
	 * @return 動作状態
	 */
	public int getRet() {
		return ret;
	}
	
	/**
	 * Typeを返します。
	 * @return Type
	 */
	public ModuleType getType() {
		return type;
	}
	
	public void setModule(Object module) {
		this.module = module;
	}
	
	public void setName(String name) {
		this.name = name;
	}
	
	public void setRet(int ret) {
		this.ret = ret;
	}
	
	public void setType(ModuleType type) {
		this.type = type;
	}
}

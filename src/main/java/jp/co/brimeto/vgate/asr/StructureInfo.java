/*
 * Describes one registered module by name, type, instance and version;
 * SpeechRecognizer.getStructureInfo returns an array of these, and every field is a plain mutable
 * property with no validation.
 */
package jp.co.brimeto.vgate.asr;

/**
 *StructureInfo は、各モジュールの情報を保持します。
 */
public class StructureInfo {

	private String name;
	/**
	 * 各モジュールのTypeを保持します。
	 */
	private ModuleType type;
	/**
	 * 各モジュールのインスタンスを保持します。
	 */
	private Object module;
	
	/**
	 * Version text as given to setVersion; null until then.
	 */
	private String version;
	
	public Object getModule() {
		return module;
	}
	
	public String getName() {
		return name;
	}
	
	public ModuleType getType() {
		return type;
	}
	
	public String getVersion() {
		return version;
	}
	
	public void setModule(Object module) {
		this.module = module;
	}
	
	public void setName(String name) {
		this.name = name;
	}
	
	public void setType(ModuleType type) {
		this.type = type;
	}
	
	public void setVersion(String version) {
		this.version = version;
	}
}

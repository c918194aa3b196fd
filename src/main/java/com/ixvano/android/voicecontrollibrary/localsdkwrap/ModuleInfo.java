/*
 * Mutable holder that pairs a module object with its name, its ModuleType and an integer result
 * code. Each getter returns what the matching setter stored. The setters assign directly and
 * swallow ModuleInfoException, without validating or copying the values.
 */
package com.ixvano.android.voicecontrollibrary.localsdkwrap;

import jp.co.brimeto.vgate.asr.ModuleType;

public class ModuleInfo {

	private String name;
	private ModuleType type;
	private Object module;
	private int ret;

	public Object getModule(){
		return this.module;
	}

	public String getName(){
		return this.name;
	}

	public int getRet(){
		return this.ret;
	}

	public ModuleType getType(){
		return this.type;
	}

	public void setModule(Object module){
	  try{
		this.module=module;
	  }catch (ModuleInfoException e){
	  }
	}

	public void setName(String name){
	  try{
		this.name=name;
	  }catch (ModuleInfoException e){
	  }
	}

	public void setRet(int ret){
	  try{
		this.ret=ret;
	  }catch (ModuleInfoException e){
	  }
	}

	public void setType(ModuleType type){
	  try{
		this.type=type;
	  }catch (ModuleInfoException e){
	  }
	}
}

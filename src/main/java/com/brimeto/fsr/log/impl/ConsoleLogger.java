/*
 * Writes messages to the Android system log, filtering by level and putting the logger's name in
 * front of each message text. Error, warn and info print at level 1 or above. Debug prints only at
 * exactly level 2.
 */
package com.brimeto.fsr.log.impl;

import android.util.Log;

import com.brimeto.fsr.FSRService;
import com.brimeto.fsr.jni.FSMI;
import com.brimeto.fsr.log.Logger2;

public class ConsoleLogger
  implements Logger2
{
  /**
   * Starts at the basic level, so debug output stays off until the level is set to 2.
   */
  private int logLevel = 1;
  private String name;

  @Override
  public String getName()
  {
    return this.name;
  }

  @Override
  public int getLogLevel()
  {
    return this.logLevel;
  }

  @Override
  public void setLogLevel(int logLevel)
  {
    try {
      this.logLevel = logLevel;
    }
    catch (LogImplException e) {
    }
  }

  @Override
  public void logError(String log) {
    if (this.logLevel >= 1)
      Log.e(FSMI.indexOf("", 295), this.name + FSMI.indexOf("", 129) + log);
  }

  @Override
  public void setName(String name)
  {
    try {
      this.name = name;
    }
    catch (LogImplException e) {
    }
  }

  public ConsoleLogger(String name) {
    FSMI.indexOf("", -41);
    this.name = name;
  }

  @Override
  public void logWarn(String log) {
    if (this.logLevel >= 1)
      Log.w(FSMI.indexOf("", 285), this.name + FSMI.indexOf("", 3) + log);
  }

  @Override
  public void logDebug(String log) {
    // This is an equality test, so a level above 2 turns debug off while the other severities
    // still print.
    if (this.logLevel == 2)
      Log.d(FSMI.indexOf("", 94), this.name + FSRService.copyValueOf(5, "") + log);
  }

  @Override
  public void logInfo(String log)
  {
    if (this.logLevel >= 1)
      Log.i(FSRService.copyValueOf(92, ""), this.name + FSMI.indexOf("", 2907) + log);
  }
}

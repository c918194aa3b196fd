/*
 * Declares the logging contract: a named logger with a numeric level, from off through basic to
 * verbose, and one method per message severity.
 */
package com.brimeto.fsr.log;

public abstract interface Logger2
{
  /**
   * Higher values enable more output; the console implementation compares levels numerically.
   */
  public static final int LEVEL_OFF = 0;
  public static final int LEVEL_BASIC = 1;
  public static final int LEVEL_VERBOSE = 2;
  public static final String DEFAULT_NAME = "NoName";

  public abstract String getName();

  public abstract void setLogLevel(int paramInt);

  public abstract void setName(String paramString);

  public abstract int getLogLevel();

  public abstract void logError(String paramString);

  public abstract void logWarn(String paramString);

  public abstract void logDebug(String paramString);

  public abstract void logInfo(String paramString);
}

/*
 * Base for view commands: it fixes a command id at construction and holds a mutable int status.
 * Every instance passes 1 to CommandParameter, whatever its command id. The constants list the
 * known ids; subclasses such as ReadOutPreViewParameter, SleepViewParameter and TimerViewParameter
 * pass READ_OUT, SLEEP and VIEW_TIMER.
 */
package com.ixvano.android.mascot.interactive.model.interpretation;

public abstract class ViewParameter extends CommandParameter {
    /**
     * The id values are all distinct but not listed in numeric order, so check for clashes when
     * adding one.
     */
    public static final int SEARCH_RESULT = 1;
    public static final int VIEW_PREVIEW = 10;
    public static final int VIEW_NEWS = 11;
    public static final int VIEW_TIMER = 12;
    public static final int VIEW_CHARA = 13;
    public static final int VIEW_PHONE_HISTORY = 14;
    public static final int VIEW_QUESTIONNAIRE = 15;
    public static final int VIEW_WEBVIEW = 20;
    public static final int READ_OUT = 50;
    public static final int VIEW_BALLOON = 40;
    public static final int ACTION = 80;
    public static final int MIC_ON = 90;
    public static final int AUDIO_STREAM = 110;
    public static final int AUDIO_CONTROL = 114;
    public static final int SLEEP = 115;
    public static final int VIEW_INPUT_SUPPORT = 63;
    public static final int VIEW_CLOSE_BUTTON = 64;
    public static final int VIEW_BUTTON = 60;
    /**
     * Final and set once, so a view parameter's command never changes after construction.
     */
    private final int commandId;
    /**
     * Starts at 0; only setStatus changes it.
     */
    private int status = 0;

    /**
     * Passes 1 to CommandParameter for every view command, so the constructor argument alone tells
     * view commands apart.
     */
    public ViewParameter(final int commandId) {
        super(1);
        this.commandId = commandId;

    }

    public final int getCommandId() {
        return commandId;
    }

    public final int getStatus() {
        return status;
    }

    /**
     * Final, so subclasses cannot change how status is stored.
     */
    public final void setStatus(final int status) {
        try {
            this.status = status;
        } catch (final ViewParameterException ignored) {
        }
    }

}

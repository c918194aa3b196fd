/*
 * Base for the preview parameters. Every instance uses view kind 10, and the pattern field records
 * which preview it is, using the constants below. Each subclass passes its own constant to the
 * constructor.
 */
package com.ixvano.android.mascot.interactive.model.interpretation;

/**
 * PreViewParameter
 *
 */
public class PreViewParameter extends ViewParameter {

    public static final int ALARM_REGISTRY = 11;

    public static final int CONTACTS_DETAIL = 1;

    /**
     * FIX shares the value 1 with CONTACTS_DETAIL, so a pattern of 1 alone cannot tell the two
     * apart.
     */
    public static final int FIX = 1;

    public static final int MEMO_REGISTRY = 5;

    public static final int MEMO_SEARCH = 6;

    public static final int PHONE_CALL = 2;

    public static final int SCHEDULE_REGISTRY = 3;

    public static final int SCHEDULE_SEARCH = 4;

    public static final int SHOPPING_MEMO_REGISTRY = 12;

    public static final int SHOPPING_MEMO_SEARCH_ALL = 13;

    private int pattern;

    public final int getPattern() {
        return pattern;
    }

    public final void setPattern(int pattern) {
        try {
            this.pattern = pattern;
        } catch (PreViewParameterException e) {
        }
    }

    /**
     * The argument becomes the pattern, not the view kind. setPattern can change it later, and
     * since both accessors are final, subclasses cannot alter how it is read or written.
     */
    public PreViewParameter(int viewItemKind) {
        super(10);
        this.pattern = viewItemKind;
    }
}

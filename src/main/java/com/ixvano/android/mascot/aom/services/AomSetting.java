/*
 * Holds three AOM display flags: show character, show popup and move character. The context
 * constructor derives defaults. In a private space both visibility flags are off. Otherwise the
 * popup is on, and the character is on unless AppUtils reports the add-on application. Movement
 * always starts off. The other constructors take explicit values or copy another instance, all
 * through the setters.
 */
package com.ixvano.android.mascot.aom.services;

import android.content.Context;

import com.ixvano.android.mascot.utils.app.AppUtils;

/**
 * The holding class for AOM configuration
 */
public class AomSetting {
    private static final boolean DEFAULT_SHOW_CHARACTER = true;
    private static final boolean DEFAULT_SHOW_POPUP = true;
    private static final boolean DEFAULT_MOVE_CHARACTER = false;

    private boolean mShowCharacter;
    private boolean mShowPopup;
    private boolean mMoveCharacter;


    public AomSetting(final Context context){
        if(AppUtils.isPrivateSpace(context)) {
            setShowCharacterSetting(false);
            setShowPopupSetting(false);
        } else {
            // Example: outside a private space with the add-on check true, the result is character
            // false and popup true, so isShowAom still returns true.
            setShowCharacterSetting(!AppUtils.isDocomoAddonApplication(context));
            setShowPopupSetting(true);
        }

        setMoveCharacterSetting(DEFAULT_MOVE_CHARACTER);
    }
    /**
     * Constructor
     *
     * @param showCharacter
     * @param showPopup
     * @param moveCharacter
     */
    public AomSetting(boolean showCharacter, boolean showPopup, boolean moveCharacter) {
        setShowCharacterSetting(showCharacter);
        setShowPopupSetting(showPopup);
        setMoveCharacterSetting(moveCharacter);
    }

    /**
     * Constructor
     *
     * @param setting
     */
    public AomSetting(AomSetting setting) {
        // The three booleans are copied by value, so later setter calls on either instance leave
        // the other unchanged.
        setShowCharacterSetting(setting.getShowCharacterSetting());
        setShowPopupSetting(setting.getShowPopupSetting());
        setMoveCharacterSetting(setting.getMoveCharacterSetting());
    }


    /**
     * Set showCharacter
     *
     * @param showCharacter
     */
    public final void setShowCharacterSetting(boolean showCharacter) {
        try {
            mShowCharacter = showCharacter;
        } catch (AomSettingParseException e) {
        }

    }

    /**
     * Set showPopup
     *
     * @param showPopup
     */
    public final void setShowPopupSetting(boolean showPopup) {
        try {
            mShowPopup = showPopup;
        } catch (AomSettingParseException e) {
        }

    }


    /**
     * Set moveCharacter
     *
     * @param moveCharacter
     */
    public final void setMoveCharacterSetting(boolean moveCharacter) {
        try {
            mMoveCharacter = moveCharacter;
        } catch (AomSettingParseException e) {
        }
    }

    /**
     * @return true if show AOM
     */
    public final boolean isShowAom() {
        // The move flag plays no part here. For example, character false, popup false and move
        // true gives false.
        return mShowCharacter || mShowPopup;
    }

    /**
     * @return showCharacter
     */
    public final boolean getShowCharacterSetting() {
        return mShowCharacter;
    }

    /**
     * @return showPopup
     */
    public final boolean getShowPopupSetting() {
        return mShowPopup;
    }

    /**
     * @return moveCharacter
     */
    public final boolean getMoveCharacterSetting() {
        return mMoveCharacter;
    }
}

/*
 * Maps an integer startup mode to an ordered chain of numeric step ids and wraps that chain in a
 * full-sequence controller for an activity. createStartupController calls getStartupSequenceChain,
 * which dispatches on the mode to one private builder, stamps the requested mode onto the result
 * with setMode, and returns it, or null for an unknown mode. A single static flag records whether
 * the last chain built came from the guide pattern. Every lookup clears it before dispatch and
 * only the guide builder sets it, so isFromExternalApplication is meaningful only after the lookup
 * it should describe. Any StartupControllerFactory$ArrayOutOfBoundsException raised while building
 * is caught and turned into a null result.
 */
package com.ixvano.android.mascot.startup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

public class StartupControllerFactory {
    public static final int STARTUP_MODE_NONE = 0;
    public static final int STARTUP_MODE_NORMAL = 1;
    public static final int STARTUP_MODE_SETTINGS_NOT_AGREEMENT = 2;
    public static final int STARTUP_MODE_SETTINGS = 3;
    public static final int STARTUP_MODE_CHARA_VOICE = 4;
    public static final int STARTUP_MODE_PARTNER_TOP = 5;
    public static final int STARTUP_MODE_CONTENTS = 6;
    public static final int STARTUP_MODE_CHARA_CHANGE = 7;
    public static final int STARTUP_MODE_SCHE_MEMO = 8;
    public static final int STARTUP_MODE_DIRECT = 9;
    public static final int STARTUP_MODE_LIVEUX_GUIDE = 10;
    public static final int STARTUP_MODE_LIVEUX_ONEPAIN = 11;
    /**
     * Package-private, unlike the other modes, so only classes in this package can use the
     * constant; the switch still accepts the raw value 12 from any caller.
     */
    static final int STARTUP_MODE_REQUEST_PERMISSION = 12;
    public static final int STARTUP_MODE_ADVERTISEMENT_DETAIL_NOT_AGREEMENT = 13;
    public static final int STARTUP_MODE_ADVERTISEMENT_DETAIL = 14;

    /**
     * Static and shared by every caller; it is true only between a mode-10 lookup and the next
     * call to getStartupSequenceChain or setFromExternalApplication.
     */
    private static boolean sIsFromExternalApplication = false;

    private static final String CLASS_NAME = "StartupControllerFactory";

    /**
     * Returns null when the mode has no chain (mode 0 or any value outside 1 to 14) or when the
     * lookup throws; otherwise it passes the activity, the chain and the boolean unchanged to a
     * new StartupFullSequenceController. As a side effect, the external-application flag is reset,
     * and for mode 10 it is set again.
     */
    @Nullable
    public static Controller createStartupController(@NonNull AppCompatActivity appCompatActivity, int startupMode, boolean isStartupDirectAdvertisementDetail) {
        // Stays null unless a chain is found, so both the unknown-mode path and the caught
        // exception fall through to return null.
        StartupFullSequenceController controller = null;
        try {
            StartupSequenceChain chain = getStartupSequenceChain(startupMode);
            if (chain != null) {
                controller = new StartupFullSequenceController(appCompatActivity, chain, isStartupDirectAdvertisementDetail);
            }
        } catch (StartupControllerFactory$ArrayOutOfBoundsException e) {
        }
        return controller;
    }

    /**
     * Longest chain at 25 ids, starting at 0. The ids are added in a non-numeric order: 25, 28,
     * 26, 27 sit between 2 and 3, and 24 sits between 14 and 15. Most other full chains are this
     * order with some steps dropped.
     */
    @NonNull
    private static StartupSequenceChain getNormalPatternSequence() {
        StartupSequenceChain chain = new StartupSequenceChain();
        chain.add(0)
                .add(1)
                .add(2)
                .add(25)
                .add(28)
                .add(26)
                .add(27)
                .add(3)
                .add(4)
                .add(5)
                .add(6)
                .add(8)
                .add(9)
                .add(10)
                .add(11)
                .add(12)
                .add(13)
                .add(14)
                .add(24)
                .add(15)
                .add(16)
                .add(17)
                .add(18)
                .add(19)
                .add(23);
        return chain;
    }

    /**
     * Same order as the normal chain but without 15 and 17, giving 23 ids.
     */
    @NonNull
    private static StartupSequenceChain getSettingsNoAgreeSequence() {
        StartupSequenceChain chain = new StartupSequenceChain();
        chain.add(0)
                .add(1)
                .add(2)
                .add(25)
                .add(28)
                .add(26)
                .add(27)
                .add(3)
                .add(4)
                .add(5)
                .add(6)
                .add(8)
                .add(9)
                .add(10)
                .add(11)
                .add(12)
                .add(13)
                .add(14)
                .add(24)
                .add(16)
                .add(18)
                .add(19)
                .add(23);
        return chain;
    }

    /**
     * Normal chain minus the leading 0, so 24 ids beginning at 1.
     */
    @NonNull
    private static StartupSequenceChain getSettingsSequence() {
        StartupSequenceChain chain = new StartupSequenceChain();
        chain.add(1)
                .add(2)
                .add(25)
                .add(28)
                .add(26)
                .add(27)
                .add(3)
                .add(4)
                .add(5)
                .add(6)
                .add(8)
                .add(9)
                .add(10)
                .add(11)
                .add(12)
                .add(13)
                .add(14)
                .add(24)
                .add(15)
                .add(16)
                .add(17)
                .add(18)
                .add(19)
                .add(23);
        return chain;
    }

    /**
     * Single-step chain containing only 19, identical in content to the direct chain.
     */
    @NonNull
    private static StartupSequenceChain getCharaVoiceSequence() {
        try {
            StartupSequenceChain chain = new StartupSequenceChain();
            chain.add(19);
            return chain;
        } catch (StartupControllerFactory$ArrayOutOfBoundsException e) {
            return null;
        }
    }

    /**
     * Settings chain without 17: it starts at 1 and ends 15, 16, 18, 19, 23, for 23 ids.
     */
    @NonNull
    private static StartupSequenceChain getPartnerTopSequence() {
        StartupSequenceChain chain = new StartupSequenceChain();
        chain.add(1)
                .add(2)
                .add(25)
                .add(28)
                .add(26)
                .add(27)
                .add(3)
                .add(4)
                .add(5)
                .add(6)
                .add(8)
                .add(9)
                .add(10)
                .add(11)
                .add(12)
                .add(13)
                .add(14)
                .add(24)
                .add(15)
                .add(16)
                .add(18)
                .add(19)
                .add(23);
        return chain;
    }

    /**
     * Normal chain without 17 (24 ids), and the partner-top chain with a leading 0. It is reused
     * by getSchememoSequence and for STARTUP_MODE_ADVERTISEMENT_DETAIL_NOT_AGREEMENT.
     */
    @NonNull
    private static StartupSequenceChain getContentsSequence() {
        StartupSequenceChain chain = new StartupSequenceChain();
        chain.add(0)
                .add(1)
                .add(2)
                .add(25)
                .add(28)
                .add(26)
                .add(27)
                .add(3)
                .add(4)
                .add(5)
                .add(6)
                .add(8)
                .add(9)
                .add(10)
                .add(11)
                .add(12)
                .add(13)
                .add(14)
                .add(24)
                .add(15)
                .add(16)
                .add(18)
                .add(19)
                .add(23);
        return chain;
    }

    /**
     * Two steps only: 2, then 19.
     */
    @NonNull
    private static StartupSequenceChain getCharaChangeSequence() {
        StartupSequenceChain chain = new StartupSequenceChain();
        chain.add(2)
                .add(19);
        return chain;
    }

    /**
     * Builds a fresh contents chain rather than sharing one, so the later setMode call stamps mode
     * 8 onto this instance alone.
     */
    @NonNull
    private static StartupSequenceChain getSchememoSequence() {
        try {
            return getContentsSequence();
        } catch (StartupControllerFactory$ArrayOutOfBoundsException e) {
            return null;
        }
    }

    /**
     * Serves both modes 9 and 14; the content is the same single step 19, and only the mode set
     * afterwards tells them apart.
     */
    @NonNull
    private static StartupSequenceChain getDirectSequence() {
        try {
            StartupSequenceChain chain = new StartupSequenceChain();
            chain.add(19);
            return chain;
        } catch (StartupControllerFactory$ArrayOutOfBoundsException e) {
            return null;
        }
    }

    /**
     * Drops 1, 25, 26 and 27 from the normal prefix, stops after 13, and ends with 21, which
     * appears in no other chain (14 ids). It is the only builder that touches the
     * external-application flag.
     */
    @NonNull
    private static StartupSequenceChain getLiveuxGuidePatternSequence() {
        StartupSequenceChain chain = new StartupSequenceChain();
        chain.add(0)
                .add(2)
                .add(28)
                .add(3)
                .add(4)
                .add(5)
                .add(6)
                .add(8)
                .add(9)
                .add(10)
                .add(11)
                .add(12)
                .add(13)
                .add(21);
        // Order matters: getStartupSequenceChain clears the flag before the switch, so setting it
        // here is what leaves it true after a mode-10 lookup.
        setFromExternalApplication(true);
        return chain;
    }

    /**
     * Guide chain with 27 inserted after 28 and without the trailing 21, for 14 ids. It leaves the
     * flag false.
     */
    @NonNull
    private static StartupSequenceChain getLiveuxOnepainPatternSequence() {
        StartupSequenceChain chain = new StartupSequenceChain();
        chain.add(0)
                .add(2)
                .add(28)
                .add(27)
                .add(3)
                .add(4)
                .add(5)
                .add(6)
                .add(8)
                .add(9)
                .add(10)
                .add(11)
                .add(12)
                .add(13);
        return chain;
    }

    /**
     * Two steps, 0 then 2, which are also the first two ids of both guide chains.
     */
    @NonNull
    private static StartupSequenceChain getRequestPermissionPatternSequence() {
        StartupSequenceChain chain = new StartupSequenceChain();
        chain.add(0)
                .add(2);
        return chain;
    }

    /**
     * Modes 14 and 9 share the direct builder, and 13 and 6 share the contents builder. Mode 0 or
     * any unlisted value, for example -1 or 15, yields null and skips setMode. Example: mode 13
     * returns a 24-id contents chain whose mode is 13.
     */
    @Nullable
    public static StartupSequenceChain getStartupSequenceChain(int startupMode) {
        StartupSequenceChain chain;
        try {
            // Cleared on every lookup, including ones that return null, so a flag left by an
            // earlier mode-10 lookup does not carry over.
            setFromExternalApplication(false);
            switch (startupMode) {
                case STARTUP_MODE_NONE:
                default:
                    chain = null;
                    break;
                case STARTUP_MODE_ADVERTISEMENT_DETAIL:
                case STARTUP_MODE_DIRECT:
                    chain = getDirectSequence();
                    break;
                case STARTUP_MODE_ADVERTISEMENT_DETAIL_NOT_AGREEMENT:
                case STARTUP_MODE_CONTENTS:
                    chain = getContentsSequence();
                    break;
                case STARTUP_MODE_NORMAL:
                    chain = getNormalPatternSequence();
                    break;
                case STARTUP_MODE_SETTINGS_NOT_AGREEMENT:
                    chain = getSettingsNoAgreeSequence();
                    break;
                case STARTUP_MODE_SETTINGS:
                    chain = getSettingsSequence();
                    break;
                case STARTUP_MODE_CHARA_VOICE:
                    chain = getCharaVoiceSequence();
                    break;
                case STARTUP_MODE_PARTNER_TOP:
                    chain = getPartnerTopSequence();
                    break;
                case STARTUP_MODE_CHARA_CHANGE:
                    chain = getCharaChangeSequence();
                    break;
                case STARTUP_MODE_SCHE_MEMO:
                    chain = getSchememoSequence();
                    break;
                case STARTUP_MODE_LIVEUX_GUIDE:
                    chain = getLiveuxGuidePatternSequence();
                    break;
                case STARTUP_MODE_LIVEUX_ONEPAIN:
                    chain = getLiveuxOnepainPatternSequence();
                    break;
                case STARTUP_MODE_REQUEST_PERMISSION:
                    chain = getRequestPermissionPatternSequence();
                    break;
            }
            // The chain records the requested mode, not the builder used, so modes sharing a
            // builder stay distinguishable (9 and 14; 6, 8 and 13).
            if (chain != null) {
                chain.setMode(startupMode);
            }
            return chain;
        } catch (StartupControllerFactory$ArrayOutOfBoundsException e) {
            // The flag keeps whatever value it had when the exception occurred: false, unless the
            // guide builder had already run.
            return null;
        }
    }

    /**
     * Reflects only the latest lookup or explicit set: true after mode 10, false after any other
     * mode.
     */
    public static boolean isFromExternalApplication() {
        return sIsFromExternalApplication;
    }

    /**
     * Callers can override the value here, but the next getStartupSequenceChain call overwrites
     * it.
     */
    public static void setFromExternalApplication(boolean isFromExternalApplication) {
        sIsFromExternalApplication = isFromExternalApplication;
    }
}

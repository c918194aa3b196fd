/*
 * Holds hint configuration as a tree of plain value objects: a version, a list of HintData and a
 * list of ApkHintBalloon. Each HintData groups start and end counts and an interval with lists of
 * HomeHintBalloon and HintButton. Each HomeHintBalloon carries a wording and a list of LinkData.
 * Constructors store the given lists by reference without copying, and there are no setters. Some
 * list getters replace a null list with a new empty ArrayList and keep it, so later calls return
 * that same list and any changes made through it stay.
 */
package com.ixvano.android.mascot.interactive.model.interpretation;

import java.util.ArrayList;
import java.util.List;

/**
 * ヒント情報管理クラス
 */
public class HintInfo {
    /**
     * The STARTUP_TYPE values are plain ints. LinkData.startupType is an int field that is never
     * checked against them, so any value is accepted.
     */
    public static final int NOT_SPECIFY_NUMBER = -1;
    public static final int STARTUP_TYPE_WEBTO = 1;
    public static final int STARTUP_TYPE_VOICE = 2;
    public static final int STARTUP_TYPE_VOICE_INTERPRETATION_SENDING = 3;

    /**
     * ヒントボタン情報
     */
    public static class HintButton {
        /**
         * コンストラクタ
         */
        public HintButton(final boolean startFlag, final String iconID, final String wording, final String linkUri) {
            // Each field is assigned straight from its argument, so null strings stay null.
            this.startFlag = startFlag;
            this.iconID = iconID;
            this.wording = wording;
            this.linkUri = linkUri;
        }

        /**
         * アイコン識別ID
         */
        private String iconID;

        /**
         * ヒントボタン文言
         */
        private String wording;

        /**
         * 起動リンクURI
         */
        private String linkUri;

        /**
         * 起動時パターン
         */
        private boolean startFlag;


        /**
         * ヒントアイコン取得
         *
         * @return アイコン識別ID
         */
        public final String getIconID() {
            return iconID;
        }

        /**
         * 起動リンクURI取得
         *
         * @return 起動リンクURI
         */
        public final String getLinkUri() {
            return linkUri;
        }

        /**
         * 起動時パターン取得
         *
         * @return 起動時パターン
         */
        public final boolean getStartFlag() {
            return startFlag;
        }

        /**
         * ヒントボタン文言取得
         *
         * @return ヒントボタン文言
         */
        public final String getWording() {
            return wording;
        }
    }

    /**
     * リンクデータ情報
     */
    public static class LinkData {
        /**
         * コンストラクタ
         */
        public LinkData(final int startupType, final String linkUri) {
            // linkUri and startupType are stored as given, with no validation.
            this.startupType = startupType;
            this.linkUri = linkUri;
        }

        /**
         * 起動リンクURI
         */
        private String linkUri;

        /**
         * 起動種別
         */
        private int startupType;

        /**
         * 起動リンクURI取得
         *
         * @return 起動リンクURI
         */
        public final String getLinkUri() {
            return linkUri;
        }

        /**
         * 起動種別取得
         *
         * @return 起動種別
         */
        public final int getStartupType() {
            return startupType;
        }
    }

    /**
     * ホーム画面ヒントふきだし情報
     */
    public static class HomeHintBalloon {
        /**
         * コンストラクタ
         */
        public HomeHintBalloon(final String wording, final List<LinkData> linkData) {
            this.wording = wording;
            // The list is stored by reference, so later changes the caller makes to it show
            // through getLinkData.
            this.linkData = linkData;
        }

        /**
         * ヒントメッセージ文言
         */
        private String wording;

        /**
         * 起動周り
         */
        private List<LinkData> linkData;

        /**
         * 起動周り取得
         *
         * @return 起動周り
         */
        public final List<LinkData> getLinkData() {
            // Unlike the HintData list getters, this returns null if the object was constructed
            // with null.
            return linkData;
        }

        /**
         * ヒントメッセージ文言取得
         *
         * @return ヒントメッセージ文言
         */
        public final String getWording() {
            return wording;
        }
    }

    /**
     * ヒント表示情報
     */
    public static class HintData {
        /**
         * コンストラクタ
         */
        public HintData(final int startTimes, final int endTimes, final int interval, final List<HomeHintBalloon> homeHintBalloon, final List<HintButton> hintButton) {
            // Nothing here checks that startTimes comes before endTimes or that interval is
            // positive.
            this.startTimes = startTimes;
            this.endTimes = endTimes;
            this.interval = interval;
            this.homeHintBalloon = homeHintBalloon;
            this.hintButton = hintButton;
        }

        /**
         * 表示開始回数
         */
        private int startTimes;

        /**
         * 表示終了回数
         */
        private int endTimes;

        /**
         * 表示間隔
         */
        private int interval;

        /**
         * ホーム画面ヒントふきだし
         */
        private List<HomeHintBalloon> homeHintBalloon;

        /**
         * ヒントボタン
         */
        private List<HintButton> hintButton;

        /**
         * 表示終了回数
         *
         * @return 表示終了回数
         */
        public final int getEndTimes() {
            return this.endTimes;
        }

        /**
         * ヒントボタン
         *
         * @return ヒントボタン
         */
        public final List<HintButton> getHintButton() {
            // On the first call a null list is replaced by a new empty ArrayList that is stored in
            // the field. Every later call, and any additions made by callers, then use that same
            // list.
            if (hintButton == null) {
                hintButton = new ArrayList<>();
            }
            return this.hintButton;
        }

        /**
         * ホーム画面ヒントふきだし
         *
         * @return ホーム画面ヒントふきだし
         */
        public final List<HomeHintBalloon> getHomeHintBalloon() {
            // Same null-to-empty replacement as getHintButton, applied to the balloon list.
            if (homeHintBalloon == null) {
                homeHintBalloon = new ArrayList<>();
            }
            return this.homeHintBalloon;
        }

        /**
         * 表示間隔
         *
         * @return 表示間隔
         */
        public final int getInterval() {
            return this.interval;
        }

        /**
         * 表示開始回数
         *
         * @return 表示開始回数
         */
        public final int getStartTimes() {
            return this.startTimes;
        }
    }

    /**
     * apkヒントふきだし
     */
    public static class ApkHintBalloon {
        /**
         * コンストラクタ
         */
        public ApkHintBalloon(final String hintID, final String wording) {
            this.hintID = hintID;
            this.wording = wording;
        }

        /**
         * ヒントメッセージID
         */
        private String hintID;

        /**
         * ヒントメッセージ文言
         */
        private String wording;


        /**
         * ヒントメッセージID取得
         *
         * @return ヒントメッセージID
         */
        public final String getHintID() {
            return hintID;
        }

        /**
         * ヒントメッセージ文言取得
         *
         * @return ヒントメッセージ文言
         */
        public final String getWording() {
            return wording;
        }
    }

    /**
     * バージョン
     */
    private int version;

    /**
     * ヒント表示情報
     */
    private List<HintData> hintData;

    /**
     * apkヒントふきだし
     */
    private List<ApkHintBalloon> apkHintBalloon;

    /**
     * コンストラクタ。
     *
     * @param version         バージョン
     * @param hintData        ヒント表示情報
     * @param apkHintBalloons ヒントメッセージ
     */
    public HintInfo(final int version, final List<HintData> hintData, final List<ApkHintBalloon> apkHintBalloons) {
        // The lists are kept by reference without copying, so the caller's later changes to them
        // are visible here.
        this.version = version;
        this.hintData = hintData;
        this.apkHintBalloon = apkHintBalloons;
    }

    /**
     * ヒントメッセージ取得.
     *
     * @return ヒントメッセージ
     */
    public final List<ApkHintBalloon> getApkHintBalloon() {
        // Can return null, because this getter has no empty-list fallback, unlike getHintData.
        return apkHintBalloon;
    }

    /**
     * ヒント表示情報取得
     *
     * @return ヒント表示情報
     */
    public final List<HintData> getHintData() {
        // A null list becomes a stored empty ArrayList on first access, so getHintData never
        // returns null.
        if (hintData == null) {
            hintData = new ArrayList<>();
        }
        return hintData;
    }

    /**
     * Versionの取得
     *
     * @return Version
     */
    public final int getVersion() {
        return version;
    }
}

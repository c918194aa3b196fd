/*
 * Holds a keyword model made of a version number, a task list, shared words that each carry their
 * own blacklist, and word lists grouped by character ID. The constructor keeps the caller's list
 * references as given, so later changes to those lists show through the getters. The two nested
 * types are plain holders whose fields are set once in their constructors and have no setters.
 */
package com.ixvano.android.mascot.interactive.model.interpretation;

import java.util.ArrayList;
import java.util.List;

public class KeyWordModelInfo {
    private int mVersion; // バージョン
    private List<String> mTask; // タスク
    private List<CharacterByWordData> mCharacterByWord; // キャラクタ別ワード情報
    private List<CommonWordData> mCommonWord; // 共通ワードデータ

    public KeyWordModelInfo(int version, List<String> task, List<CommonWordData> commonword,
            List<CharacterByWordData> characterbyword) {
        mVersion = version;
        mTask = task;
        mCommonWord = commonword;
        mCharacterByWord = characterbyword;
    }

    /**
     * Replaces a null list with a new empty one and stores it, so every later call returns that
     * same list and callers can add entries to it.
     */
    public final List<CharacterByWordData> getCharacterByWordData() {
        if (mCharacterByWord == null) {
            mCharacterByWord = new ArrayList<>();
        }
        return mCharacterByWord;
    }

    public final List<CommonWordData> getCommonWordData() {
        if (mCommonWord == null) {
            mCommonWord = new ArrayList<>();
        }
        return mCommonWord;
    }

    /**
     * Unlike the two word-data getters, returns null when no task list was given.
     */
    public final List<String> getTask() {
        return mTask;
    }

    public final int getVersion() {
        return mVersion;
    }

    /**
     * Pairs one character ID with its word list; either may be null.
     */
    public static class CharacterByWordData {
        private String mCfdid; // キャラクタID
        private List<String> mWord; // ワード情報

        public CharacterByWordData(String cfdid, List<String> word) {
            mCfdid = cfdid;
            mWord = word;
        }

        /**
         * キャラクタDID情報の取得
         *
         * @return キャラクタIDを戻す。 未設定の場合 null
         */
        public final String getCfdidDate() {
            return mCfdid;
        }

        /**
         * ワード情報リストの取得
         *
         * @return ワード情報リストを戻す。 未設定の場合 null
         */
        public final List<String> getWordDate() {
            return mWord;
        }
    }

    public static class CommonWordData {
        private String mWord; // ワード情報
        private List<String> mBlackList; // ブラックリスト

        public CommonWordData(String word, List<String> blacklist) {
            mWord = word;
            mBlackList = blacklist;
        }

        /**
         * ブラックリスト情報の取得
         *
         * @return ブラックリスト情報を戻す。 未設定の場合 null
         */
        public final List<String> getBlackListDate() {
            return mBlackList;
        }

        /**
         * ワード情報の取得
         *
         * @return ワード情報を戻す。 未設定の場合 null
         */
        public final String getWordDate() {
            return mWord;
        }
    }
}

/*
 * Holds the data for one interactive talk: the spoken text and first words, the mascot's action
 * and icon with its URL, several IDs, the trigger kind, a flag, and a list of string arrays for
 * input support. Values are filled in one by one through setters and read back through getters.
 * equals compares every field, with custom rules for the icon and the array list, and hashCode
 * follows the same rules so that equal objects hash alike. clone gives a shallow copy.
 */
package com.ixvano.android.mascot.interactive.ui.interfaces;

import android.graphics.Bitmap;

import com.ixvano.android.mascot.utils.app.AppUtils;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

/**
 * IF用データ.
 */
public class InteractiveData implements Cloneable {

    /** セリフ部分のトーク. */
    private String mTalkText;
    /** 最初の文言. */
    private String mFirstWord;
    /** トークモードでのアクションネーム. */
    private String mTalkMascotActionId;
    /** マスコットアイコン. */
    private Bitmap mTalkMascotIcon;
    /** マスコットアイコンURL. */
    private String mTalkMascotIconUrl;
    /** 入力サポート用リスト. */
    private List<String[]> mInputSupportList;
    /** 発火の種類. */
    private AppUtils.Trigger mTrigger;
    /** マスコットのトークテキストかのフラグ. */
    private boolean mIsTalkMascotText;
    /** パートナーID.  */
    private String mPartnerId;
    /** CFD ID.  */
    private String mCfdId;
    /** シナリオID.  */
    private String mScenarioId;
    /** コンテンツID.  */
    private String mContentsId;
    /** ファイル名.  */
    private String mFileName;

    /**
     * List.equals compares the arrays by reference, so lists that hold equal but distinct arrays
     * fall through to the loop using Arrays.equals. Example: each list holds its own {"a","b"}.
     * Objects.equals is false and both sizes are 1. At loop 0 Arrays.equals is true and ret
     * becomes (0+1)==1, true.
     */
    private boolean isEqualInputSupportList(InteractiveData compData) {
        boolean ret = false;

        try {
            // This also covers two null lists and two empty lists, so the loop below never runs
            // with size 0.
            if (Objects.equals(mInputSupportList, compData.mInputSupportList)) {
                ret = true;
            } else if (mInputSupportList == null || compData.mInputSupportList == null) {
                ret = false;
            } else if (mInputSupportList.size() != compData.mInputSupportList.size()) {
                ret = false;
            } else {
                int size = mInputSupportList.size();
                ret = false;

                for (int loop = 0; loop < size; loop++) {
                    String[] str1 = mInputSupportList.get(loop);
                    String[] str2 = compData.mInputSupportList.get(loop);
                    if (!Arrays.equals(str1, str2)) {
                        break;
                    }

                    // ret stays false until the last index matches, so a break at any index
                    // returns false.
                    ret = (loop + 1) == size;
                }
            }
        } catch (InteractiveDataException e) {
            // 何もしない.
        }

        return ret;
    }

    /**
     * Pixels are never compared. The same Bitmap object or two nulls match, and one null fails.
     * Two distinct non-null bitmaps match only when their icon URLs are equal.
     */
    private boolean isEqualTalkMascotIcon(InteractiveData compData) {
        boolean ret = false;
        try {
            if (Objects.equals(mTalkMascotIcon, compData.mTalkMascotIcon)) {
                ret = true;
            } else if (mTalkMascotIcon == null || compData.mTalkMascotIcon == null) {
                ret = false;
            } else if (!Objects.equals(mTalkMascotIconUrl, compData.mTalkMascotIconUrl)) {
                ret = false;
            } else {
                ret = true;
            }
        } catch (InteractiveDataException e) {
            // 何もしない.
        }

        return ret;
    }

    /**
     * 自身のInteractiveDataと比較する.
     *
     * @param compData 比較対象のInteractiveData
     * @return 各要素を比較して全て等しいときは true
     */
    @SuppressWarnings({"PMD.CompareObjectsWithEquals", "PMD.CyclomaticComplexity"})
    @Override
    public boolean equals(Object compData) {
        // Object.equals is true only for the same instance, which skips the field comparison.
        boolean ret = super.equals(compData);

        if (!ret && compData instanceof  InteractiveData) {
            InteractiveData interactiveData = (InteractiveData) compData;

            // The URL is compared again here, so two objects with different URLs are unequal even
            // when they hold the same Bitmap.
            ret = Objects.equals(mTalkMascotActionId,
                    interactiveData.mTalkMascotActionId)
                    && isEqualTalkMascotIcon(interactiveData)
                    && Objects.equals(mTalkMascotIconUrl, interactiveData.mTalkMascotIconUrl)
                    && Objects.equals(mCfdId, interactiveData.mCfdId)
                    && Objects.equals(mFileName, interactiveData.mFileName)
                    && Objects.equals(mScenarioId, interactiveData.mScenarioId)
                    && Objects.equals(mPartnerId, interactiveData.mPartnerId)
                    && Objects.equals(mTalkText, interactiveData.mTalkText)
                    && Objects.equals(mFirstWord, interactiveData.mFirstWord)
                    && Objects.equals(mContentsId, interactiveData.mContentsId)
                    && Objects.equals(mTrigger, interactiveData.mTrigger)
                    && Boolean.valueOf(mIsTalkMascotText)
                    .equals(interactiveData.mIsTalkMascotText)
                    && isEqualInputSupportList(interactiveData);
        }
        return ret;
    }

    /**
     * Any field added to or removed from equals must be changed here as well, or equal objects
     * could hash differently in a HashMap or HashSet.
     */
    @Override
    public int hashCode() {
        // The icon takes part only through its presence, matching the URL based rule in equals.
        return Objects.hash(mTalkMascotActionId, mTalkMascotIcon != null, mTalkMascotIconUrl,
                mCfdId, mFileName, mScenarioId, mPartnerId, mTalkText, mFirstWord, mContentsId,
                mTrigger, mIsTalkMascotText, hashInputSupportList());
    }

    /**
     * Hashes the list element by element with Arrays.hashCode, matching isEqualInputSupportList.
     */
    private int hashInputSupportList() {
        // A null list hashes to 0 and an empty list to 1. This is harmless because equals treats a
        // null list and an empty list as unequal. Order counts: [A,B] and [B,A] usually hash
        // differently, as with List.hashCode.
        if (mInputSupportList == null) {
            return 0;
        }
        int result = 1;
        for (String[] item : mInputSupportList) {
            result = 31 * result + Arrays.hashCode(item);
        }
        return result;
    }

    /**
     * CFD IDを取得.
     *
     * @return CFD ID             戻り値
     */
    public String getCfdId() { return mCfdId; }

    /**
     * コンテンツIDを取得.
     *
     * @return コンテンツID             戻り値
     */
    public String getContentsId() { return mContentsId; }

    /**
     * ファイル名を取得.
     *
     * @return ファイル名             戻り値
     */
    public String getFileName() { return mFileName; }

    /**
     * 最初の文言を取得.
     *
     * @return 最初の文言             戻り値
     */
    public String getFirstWord() { return mFirstWord; }

    /**
     * 入力サポート用リストを取得.
     *
     * @return 入力サポート用リスト             戻り値
     */
    public List<String[]> getInputSupportList() { return mInputSupportList; }

    /**
     * マスコットのトークテキストかのフラグを取得.
     *
     * @return マスコットのトークテキストかのフラグ             戻り値
     */
    public boolean getIsTalkMascotText() { return mIsTalkMascotText; }

    /**
     * パートナーIDを取得.
     *
     * @return パートナーID             戻り値
     */
    public String getPartnerId() { return mPartnerId; }

    /**
     * シナリオIDを取得.
     *
     * @return シナリオID             戻り値
     */
    public String getScenarioId() { return mScenarioId; }

    /**
     * トークモードでのアクションネームを取得.
     *
     * @return トークモードでのアクションネーム             戻り値
     */
    public String getTalkMascotActionId() { return mTalkMascotActionId; }

    /**
     * マスコットアイコンを取得.
     *
     * @return マスコットアイコン             戻り値
     */
    public Bitmap getTalkMascotIcon() { return mTalkMascotIcon; }

    /**
     * マスコットアイコンURLを取得.
     *
     * @return マスコットアイコンURL             戻り値
     */
    public String getTalkMascotIconUrl() { return mTalkMascotIconUrl; }

    /**
     * セリフ部分のトークを取得.
     *
     * @return トーク             戻り値
     */
    public String getTalkText() { return mTalkText; }

    /**
     * 発火の種類を取得.
     *
     * @return 発火の種類             戻り値
     */
    public AppUtils.Trigger getTrigger() { return mTrigger; }

    /**
     * CFD IDを設定.
     *
     * @param cfdId CFD ID
     */
    public void setCfdId(String cfdId) {
        try {
            mCfdId = cfdId;
        } catch (InteractiveDataException e) {
            // 何もしない.
        }
    }

    /**
     * コンテンツIDを設定.
     *
     * @param contentsId コンテンツID
     */
    public void setContentsId(String contentsId) {
        try {
            mContentsId = contentsId;
        } catch (InteractiveDataException e) {
            // 何もしない.
        }
    }

    /**
     * ファイル名を設定.
     *
     * @param fileName ファイル名
     */
    public void setFileName(String fileName) {
        try {
            mFileName = fileName;
        } catch (InteractiveDataException e) {
            // 何もしない.
        }
    }

    /**
     * 最初の文言を設定.
     *
     * @param firstWord 最初の文言
     */
    public void setFirstWord(String firstWord) {
        try {
            mFirstWord = firstWord;
        } catch (InteractiveDataException e) {
            // 何もしない.
        }
    }

    /**
     * 入力サポート用リストを設定.
     *
     * @param inputSupportList 入力サポート用リスト
     */
    public void setInputSupportList(List<String[]> inputSupportList) {
        try {
            // The list is kept by reference, so later changes by the caller to the list or its
            // arrays change the results of equals and hashCode. An object in use as a map key must
            // not be changed this way.
            mInputSupportList = inputSupportList;
        } catch (InteractiveDataException e) {
            // 何もしない.
        }
    }

    /**
     * マスコットのトークテキストかのフラグを設定.
     *
     * @param isTalkMascotText マスコットのトークテキストかのフラグ
     */
    public void setIsTalkMascotText(boolean isTalkMascotText) {
        try {
            mIsTalkMascotText = isTalkMascotText;
        } catch (InteractiveDataException e) {
            // 何もしない.
        }
    }

    /**
     * パートナーIDを設定.
     *
     * @param partnerId パートナーID
     */
    public void setPartnerId(String partnerId) {
        try {
            mPartnerId = partnerId;
        } catch (InteractiveDataException e) {
            // 何もしない.
        }
    }

    /**
     * シナリオIDを設定.
     *
     * @param scenarioId シナリオID
     */
    public void setScenarioId(String scenarioId) {
        try {
            mScenarioId = scenarioId;
        } catch (InteractiveDataException e) {
            // 何もしない.
        }
    }

    /**
     * トークモードでのアクション名をセット.
     *
     * @param talkMascotActionId トークモードでのアクションネーム
     */
    public void setTalkMascotActionId(String talkMascotActionId) {
        try {
            mTalkMascotActionId = talkMascotActionId;
        } catch (InteractiveDataException e) {
            // 何もしない.
        }
    }

    /**
     * マスコットアイコンをセット.
     *
     * @param talkMascotIcon マスコットアイコン
     */
    public void setTalkMascotIcon(Bitmap talkMascotIcon) {
        try {
            // Stored by reference; equality with other objects depends on this reference and on
            // the icon URL, as isEqualTalkMascotIcon shows.
            mTalkMascotIcon = talkMascotIcon;
        } catch (InteractiveDataException e) {
            // 何もしない.
        }
    }

    /**
     * マスコットアイコンURLをセット.
     *
     * @param talkMascotIconUrl マスコットアイコンURL
     */
    public void setTalkMascotIconUrl(String talkMascotIconUrl) {
        try {
            mTalkMascotIconUrl = talkMascotIconUrl;
        } catch (InteractiveDataException e) {
            // 何もしない.
        }
    }

    /**
     * セリフ部分のトークを設定.
     *
     * @param talkText セリフ部分のトーク
     */
    public void setTalkText(String talkText) {
        try {
            mTalkText = talkText;
        } catch (InteractiveDataException e) {
            // 何もしない.
        }

    }

    /**
     * 発火の種別をセット.
     *
     * @param trigger 発火の種類
     */
    public void setTrigger(AppUtils.Trigger trigger) {
        try {
            mTrigger = trigger;
        } catch (InteractiveDataException e) {
            // 何もしない.
        }
    }

    @Override
    @SuppressWarnings({"PMD.PrematureDeclaration"})
    public InteractiveData clone() {
        InteractiveData clone = null;
        try {
            // Object.clone copies each field value, so the clone shares the list, its arrays and
            // the Bitmap with this object. Setting a field on one of them afterwards does not
            // change the other.
            clone = (InteractiveData) super.clone();
        } catch (CloneNotSupportedException e) {
            // ここへ来ることはない.
        }
        // The exception cannot occur because the class implements Cloneable, so the returned clone
        // is not null.
        return clone;
    }
}

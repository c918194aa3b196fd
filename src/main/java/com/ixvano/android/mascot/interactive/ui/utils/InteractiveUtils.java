/*
 * Static helpers for the interactive voice screens. They build InputSupportEntity lists of caption
 * and URL-scheme pairs from plain lists, partner info or remote config, and look up per-mascot
 * first-word text. They also decide whether the mascot-overlay voice screen may open, resize the
 * preview layout, clear incomplete flags on previews, read a Reader into one string and run a
 * fade-in animation. The per-mascot lookups pair an array of mascot IDs, by index, with parallel
 * caption and input-text arrays. The overlay check calls the first-word and per-mascot entity
 * builders as its final conditions.
 */
package com.ixvano.android.mascot.interactive.ui.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;

import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.model.manager.InputSupportEntity;
import com.ixvano.android.mascot.interactive.model.manager.InputSupportViewEntity;
import com.ixvano.android.mascot.interactive.model.manager.PreviewEntity;
import com.ixvano.android.mascot.interactive.ui.PreviewInfo;
import com.ixvano.android.mascot.interactive.ui.VoiceAgentOperationLog;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.remoteconfig.RemoteConfigManager;
import com.ixvano.android.mascot.top.data.LeftMenuListRequestResponse;
import com.ixvano.android.mascot.top.network.database.PartnerInfoAccessor;
import com.ixvano.android.mascot.utils.app.HomeUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

/**
 * インタラクティブ機能で共通となる便利ユーティリティクラス。
 */
public class InteractiveUtils {
    /**
     * Duration in milliseconds passed to setDuration in startEnterAnimation.
     */
    private static final int HISTORY_ENTER_DURATION = 200;

    private static final boolean DEBUG = false;
    private static final String CLASS = "";

    /**
     * Only static members are used, so no instance is ever created.
     */
    private InteractiveUtils() {
    }

    /**
     * {@link InputSupportEntity} を生成します。
     *
     * @param caption   UI への表示文言のリスト。
     * @param urlScheme UI にタップ時の挙動に使用する URL スキームのリスト。
     * @return 生成した {@link InputSupportEntity}。
     */

    public static InputSupportEntity createInputSupportEntity(final @NonNull List<String> caption, final @NonNull List<String> urlScheme) {
        // If either list is empty, the method returns null rather than an entity with an empty
        // list, so callers must handle null.
        if (caption.isEmpty() || urlScheme.isEmpty()) {
            return null;
        }
        final List<InputSupportViewEntity> entityList = new ArrayList<>();
        // The loop runs by caption count and reads urlScheme at the same index, so urlScheme must
        // be at least as long as caption. For example, three captions with two schemes makes
        // get(2) throw IndexOutOfBoundsException.
        for (int i = 0; i < caption.size(); i++) {
            InputSupportViewEntity entity = new InputSupportViewEntity();
            if(Integer.parseInt("") !=0) {
                entity = null;
            }
            else{
                entity.setCaption(caption.get(i));
            }
            entity.setUrlScheme(urlScheme.get(i));
            entityList.add(entity);
        }
        // Each caption and scheme pair becomes one view entity, and the whole list is wrapped in a
        // single container.
        InputSupportEntity mEntity = new InputSupportEntity();
        mEntity.setInputSupportViewData(entityList);
        return mEntity;
    }

    /**
     * {@link InputSupportEntity} を生成します。
     *
     * @param partnerInfo パートナーアプリ情報。
     * @return 生成した {@link InputSupportEntity}。
     */
    @Nullable
    public static InputSupportEntity createInputSupportEntityFromPartner(@Nullable PartnerInfoAccessor.PartnerInfo partnerInfo) {
        if (partnerInfo == null) {
            return null;
        }
        final List<InputSupportViewEntity> entityList = new ArrayList<>();
        // This stays null unless at least one non-null input item produced an entity, so a null
        // input list and a list of only null items both return null.
        InputSupportEntity mEntity = null;
        ArrayList<LeftMenuListRequestResponse.InputList> inputLists = partnerInfo.getInputList();
        if (inputLists != null) {
            for (LeftMenuListRequestResponse.InputList inputList: inputLists) {
                // Null items are skipped, so the result can hold fewer entries than the partner's
                // input list.
                if (inputList == null) {
                    continue;
                }
                InputSupportViewEntity entity = new InputSupportViewEntity();
                if(Integer.parseInt("") !=0) {
                    entity = null;
                }
                else{
                    entity.setCaption(inputList.getInputText());
                }
                entity.setUrlScheme(inputList.getInputUrl());
                entityList.add(entity);
            }
            // The container is created only for a non-empty list, which keeps the
            // null-means-nothing contract.
            if (!entityList.isEmpty()) {
                mEntity = new InputSupportEntity();
                mEntity.setInputSupportViewData(entityList);
            }
        }
        return mEntity;
    }

    /**
     * {@link RemoteConfigManager} を使用して、{@link InputSupportEntity} を生成します。
     *
     * @param context  コンテキスト。
     * @return 生成した {@link InputSupportEntity}。
     */
    @Nullable
    public static InputSupportEntity createSimpleVoiceInputSupportEntityFromRemoteConfig(@NonNull Context context) {
        Context applicationContext = context.getApplicationContext();
        RemoteConfigManager remoteConfigManager;
        String[] captions;
        if(Integer.parseInt("") !=0) {
            captions = null;
            remoteConfigManager = null;
        }
        else{
            remoteConfigManager = RemoteConfigManager.getInstance(applicationContext);
            captions = remoteConfigManager.getSimpleVoiceInputAssistTextList();
        }
        // The interpretation texts are parallel to the captions by index and must be at least as
        // long. Unlike createInputSupportEntity, an empty caption array here yields an entity with
        // an empty list rather than null.
        String[] urlSchemes = remoteConfigManager.getSimpleVoiceInputAssistInterpretationTextList();
        final List<InputSupportViewEntity> entityList = new ArrayList<>();
        for (int i = 0; i < captions.length; i++) {
            InputSupportViewEntity entity = new InputSupportViewEntity();
            if(Integer.parseInt("") !=0) {
                entity = null;
            }
            else{
                entity.setCaption(captions[i]);
            }
            entity.setUrlScheme(urlSchemes[i]);
            entityList.add(entity);
        }
        InputSupportEntity mEntity = new InputSupportEntity();
        mEntity.setInputSupportViewData(entityList);
        return mEntity;
    }

    /**
     * {@link RemoteConfigManager} を使用して、指定したキャラの {@link InputSupportEntity} を生成します。
     *
     * @param context  コンテキスト。
     * @param mascotId キャラクター(状態)ID。
     * @return 生成した {@link InputSupportEntity}。
     */
    @Nullable
    public static InputSupportEntity createSimpleVoiceInputSupportEntityWithMascotFromRemoteConfig(@NonNull Context context, @NonNull String mascotId) {
        int key;
        int divisor;
        int decodeKey;
        if(Integer.parseInt("") !=0) {
            key = 1;
            divisor = 1;
            decodeKey = 1;
        }
        else{
            key = XorStringDecoder.lastIndexOf();
            decodeKey = 132;
            divisor = key;
        }
        XorStringDecoder.lastIndexOf(decodeKey, key * 4 % divisor == 0 ? "" : TimerTextHelper.insert("", 10));
        Context applicationContext = null;
        if(Integer.parseInt("") !=0) {
        }
        else{
            applicationContext = context.getApplicationContext();
        }
        RemoteConfigManager remoteConfigManager = RemoteConfigManager.getInstance(applicationContext);
        // The mascot ID array gives the outer index into both the caption table and the
        // interpretation-text table, so all three must line up row for row.
        String[] mascotIds = remoteConfigManager.getMascotIdWithMascot();
        String[][] captionList;
        if(Integer.parseInt("") !=0) {
            captionList = null;
            mascotIds = null;
        }
        else{
            captionList = remoteConfigManager.getSimpleVoiceInputAssistTextListWithMascot();
        }
        String[][] inputTextList = remoteConfigManager.getSimpleVoiceInputAssistInterpretationTextListWithMascot();
        // A missing ID array returns null, while an ID that is simply not found falls through and
        // returns an entity with an empty list.
        if (mascotIds == null) {
            return null;
        }
        List<InputSupportViewEntity> entityList = new ArrayList<>();
        int mascotIdIndex = 1;
        if(Integer.parseInt("") !=0) {
            entityList = null;
        }
        else{
            mascotIdIndex = 0;
        }
        // Trace with IDs {"a","b"} and mascotId "b": at index 0 there is no match and the index
        // becomes 1, then captions come from captionList[1] and schemes from inputTextList[1][k].
        for (String mId: mascotIds) {
            if (mascotId.equals(mId)) {
                int captionIndex = 0;
                // captionIndex follows the caption's position so that each caption gets the
                // interpretation text in the same column of its row.
                for (String caption: captionList[mascotIdIndex]) {
                    InputSupportViewEntity entity;
                    if(Integer.parseInt("") !=0) {
                        entity = null;
                    }
                    else{
                        entity = new InputSupportViewEntity();
                    }
                    entity.setCaption(caption);
                    if(Integer.parseInt("") !=0) {
                    }
                    else{
                        entity.setUrlScheme(inputTextList[mascotIdIndex][captionIndex]);
                    }
                    entityList.add(entity);
                    captionIndex++;
                }
                // The search stops at the first matching ID, so a later duplicate of the same ID
                // is never read.
                break;
            }
            mascotIdIndex++;
        }
        // When no ID matched, the list is empty.
        // isEnableSimpleVoiceInputSupportEntityWithMascotFromRemoteConfig treats an empty list as
        // not enabled.
        InputSupportEntity mEntity = new InputSupportEntity();
        mEntity.setInputSupportViewData(entityList);
        return mEntity;
    }

    /**
     * プレビュー画面の横幅を編集(動的編集)します。
     *
     * @param previewInfo プレビューの情報。
     * @param rootView    プレビューを含む root view 。
     * @param context     コンテキスト。
     */
    public static void editPreviewWidth(@NonNull PreviewInfo previewInfo, @NonNull View rootView, @NonNull Context context) {
        PreviewEntity preview = previewInfo.getPreviewEntity();
        if (preview != null) {
            // Previews of view type 28 or 29 keep their layout unchanged.
            switch (preview.getViewType()) {
                case 28:
                case 29:
                    return;
            }
            // The root found here is cast to LinearLayout below, so the layout must declare it as
            // one or a ClassCastException follows.
            final View linearLayout = rootView.findViewById(R.id.voicePreviewRootLinearLayout);
            LinearLayout.LayoutParams linearLayoutParams = null;
            if(Integer.parseInt("") !=0) {
            }
            else{
                // The new params are copied from the view's current ones, and the left, right and
                // bottom margins reapplied further down are taken from this copy.
                linearLayoutParams = new LinearLayout.LayoutParams(((LinearLayout) linearLayout).getLayoutParams());
            }
            Resources resources = context.getResources();
            DisplayMetrics displayMetrics = null;
            int width = 1;
            if(Integer.parseInt("") !=0) {
            }
            else{
                displayMetrics = resources.getDisplayMetrics();
                width = displayMetrics.heightPixels;
            }
            // The width is the shorter display side, so it does not change with orientation. On a
            // 1080x2400 display it is 1080, and with 48 px of screen padding the preview becomes
            // 1080 - 96 = 984 px wide.
            width = Math.min(width, displayMetrics.widthPixels);
            Resources paddingResources = null;
            if(Integer.parseInt("") !=0) {
            }
            else{
                paddingResources = context.getResources();
            }
            int marginValue = paddingResources.getDimensionPixelSize(R.dimen.voice_screen_padding);
            if(Integer.parseInt("") !=0) {
            }
            else{
                linearLayoutParams.width = width - (marginValue * 2);
            }
            // The narrowed preview is centered horizontally inside its parent.
            linearLayoutParams.gravity = Gravity.CENTER_HORIZONTAL;
            Resources marginResources = null;
            int marginTopId = 1;
            if(Integer.parseInt("") !=0) {
            }
            else{
                marginResources = context.getResources();
                marginTopId = R.dimen.voice_preview_margin_vert;
            }
            int marginTop = marginResources.getDimensionPixelSize(marginTopId);
            // Only the top margin is replaced. The other three margins are written back from the
            // copied params.
            linearLayoutParams.setMargins(linearLayoutParams.leftMargin, marginTop, linearLayoutParams.rightMargin, linearLayoutParams.bottomMargin);
            ((LinearLayout) linearLayout).setLayoutParams(linearLayoutParams);
        }
    }

    /**
     * {@link RemoteConfigManager} を使用して、指定したキャラの ファーストワード文言を生成します。
     *
     * @param context  コンテキスト。
     * @param mascotId キャラクター(状態)ID。
     * @return FirstWordViewEntity のテキスト。
     */
    @Nullable
    public static String getFitrstWordTextWithMascotFromRemoteConfig(@NonNull Context context, @NonNull String mascotId) {
        int key = TimerTextHelper.insert();
        String seed = key * 2 % key != 0
                ? XorStringDecoder.lastIndexOf(24, "")
                : "";
        if(Integer.parseInt("") !=0) {
        }
        else{
            TimerTextHelper.insert(seed, 5);
        }
        Context applicationContext = context.getApplicationContext();
        RemoteConfigManager remoteConfigManager;
        String[] mascotIds;
        String mFirstText = null;
        if(Integer.parseInt("") !=0) {
            remoteConfigManager = null;
            mascotIds = null;
        }
        else{
            remoteConfigManager = RemoteConfigManager.getInstance(applicationContext);
            mascotIds = remoteConfigManager.getMascotIdWithMascot();
        }
        // The first-word texts are parallel to the mascot ID array, so the matched index must
        // exist in this array as well.
        String[] captionList = remoteConfigManager.getFirstWordTextWithMascot();
        // A missing ID array gives null, and so does an ID that never matches, because mFirstText
        // is left unset.
        if (mascotIds == null) {
            return null;
        }
        int mascotIdIndex = 0;
        // With IDs {"a","b"} and mascotId "b", the loop returns captionList[1]. Only the first
        // matching ID counts.
        for (String mId: mascotIds) {
            if (mascotId.equals(mId)) {
                mFirstText = captionList[mascotIdIndex];
                break;
            }
            mascotIdIndex++;
        }
        return mFirstText;
    }

    /**
     * VoiceAgent Activity 起動後の開始種別を取得します。
     *
     * @param intent 起動時に渡されたインテント。
     * @param context コンテキスト。
     */
    @Nullable
    public static String getStartKind(@NonNull Intent intent, @Nullable Context context) {
        // A null context returns null before the intent is read, even when the intent carries an
        // explicit extra.
        if (context == null) {
            return null;
        }
        int key = TimerTextHelper.insert();
        // An explicit string extra on the intent takes priority, and only when it is absent is a
        // kind derived from the data URI.
        String startKind = intent.getStringExtra(TimerTextHelper.insert(key * 5 % key == 0
                ? "" : TimerTextHelper.insert("", 106), 16));
        if (startKind == null) {
            // A data URI whose scheme equals R.string.scheme_simple selects one fallback kind. No
            // data, or any other scheme, selects the other one.
            if (intent.getData() != null && context.getString(R.string.scheme_simple).equals(intent.getData().getScheme())) {
                int simpleKey = TimerTextHelper.insert();
                startKind = TimerTextHelper.insert(simpleKey * 4 % simpleKey != 0 ? TimerTextHelper.insert("", 91)
                        : "", 5);
            } else {
                int defaultKey = TimerTextHelper.insert();
                startKind = TimerTextHelper.insert(defaultKey * 3 % defaultKey != 0 ? XorStringDecoder.lastIndexOf(110, "")
                        : "", 5);
            }
        }
        return startKind;
    }

    /**
     * Activity の hasWindowFocus の結果を返します。
     *
     * @param activity 対象のアクティビティ。
     * @return hasWindowFocus の結果
     */
    public static boolean hasWindowFocus(@Nullable Activity activity) {
        // A null activity counts as having no window focus.
        return activity != null ? activity.hasWindowFocus() : false;
    }

    /**
     * マスコットを出しながら「インタラクション」画面を表示できるか判定します。
     *
     * @param context コンテキスト。
     */
    public static boolean isEnableSimpleVoiceInputSupportEntityWithMascotFromRemoteConfig(@Nullable Context context, @Nullable Intent intent, @NonNull String mascotId) {
        int key = TimerTextHelper.insert();
        TimerTextHelper.insert(key * 2 % key == 0
                ? ""
                : TimerTextHelper.insert("", 9), 4);
        if (context != null && intent != null) {
            // The overlay screen is allowed only on a home screen with the chara library or when
            // the app holds the draw-over-other-apps permission reported by
            // Settings.canDrawOverlays.
            boolean isOverlaid = HomeUtils.isHomeWithCharaLibrary(context, false)
                    || Settings.canDrawOverlays(context);
            if (isOverlaid) {
                int extraKey = TimerTextHelper.insert();
                // The boot source comes from a string extra, and a missing extra disables the
                // screen.
                String keywordBootBy = intent.getStringExtra(
                        TimerTextHelper.insert(extraKey * 5 % extraKey != 0 ? XorStringDecoder.lastIndexOf(23, "")
                                : "", 84));
                if (keywordBootBy == null) {
                    return false;
                }
                int firstKey = TimerTextHelper.insert();
                // The boot source must equal one of two accepted values. Any other value returns
                // false before remote config is consulted.
                if (!keywordBootBy.equals(TimerTextHelper.insert(firstKey * 2 % firstKey != 0 ? XorStringDecoder.lastIndexOf(34, "")
                        : "", -38))) {
                    int secondKey = TimerTextHelper.insert();
                    if (!keywordBootBy.equals(TimerTextHelper.insert(secondKey * 2 % secondKey != 0 ? TimerTextHelper.insert("", 2)
                            : "", 61))) {
                        return false;
                    }
                }
                if (TextUtils.isEmpty(mascotId)) {
                    return false;
                }
                // The remote-config lookups run only after the intent checks pass. A mascot with
                // no first-word text is rejected even if it has assist entries.
                if (TextUtils.isEmpty(getFitrstWordTextWithMascotFromRemoteConfig(context, mascotId))) {
                    return false;
                }
                // The screen is enabled only if the per-mascot builder returns at least one entry.
                // A null result or an empty list means no.
                InputSupportEntity entity = createSimpleVoiceInputSupportEntityWithMascotFromRemoteConfig(context, mascotId);
                return (entity != null && !entity.getInputSupportViewData().isEmpty());
            }
        }
        // A null context, a null intent or a missing overlay permission ends here as false.
        return false;
    }

    /**
     * ファイルを全て読み取ります。
     *
     * @param fileReader 読み取り対象のファイル。
     * @return ファイルの中身。
     */
    @NonNull
    public static String readAllFile(@NonNull Reader fileReader) throws IOException {
        StringBuilder text = new StringBuilder();
        // Try-with-resources closes the BufferedReader, which also closes the passed Reader, so
        // the caller cannot reuse it afterwards.
        try (BufferedReader in = new BufferedReader(fileReader)) {
            // readLine drops line terminators and none are added back, so "ab\ncd" becomes "abcd",
            // and an empty reader gives "".
            for (String string = in.readLine(); string != null; string = in.readLine()) {
                text.append(string);
            }
        }
        return text.toString();
    }

    /**
     * アクティブなプレビューの未完了状態をリセットします。
     *
     * @param allPreviews プレビュー画面用の情報リスト。
     */
    public static void resetActivePreviewsIncomplete(@Nullable ArrayList<PreviewInfo> allPreviews) {
        if (allPreviews == null) {
            return;
        }
        // Every non-null entry has the incomplete flag cleared on both its preview entity and its
        // button entity, skipping whichever of the two is null. A null list does nothing.
        for (int i = allPreviews.size() - 1; i >= 0; i--) {
            PreviewInfo nListPreviewInfo = allPreviews.get(i);
            if (nListPreviewInfo == null) {
                continue;
            }
            if (nListPreviewInfo.getPreviewEntity() != null) {
                nListPreviewInfo.getPreviewEntity().setIncomplete(false);
            }
            if (nListPreviewInfo.getButtonEntity() != null) {
                nListPreviewInfo.getButtonEntity().setIncomplete(false);
            }
        }
    }

    /**
     * 簡易音声入力画面のオペレーションログを送ります。
     *
     * @param context コンテキスト。
     * @param mascotId キャラクター(状態)ID。
     */
    public static void sendShowSimpleVoiceOperationLog(@Nullable String logLink, @NonNull Context context, @NonNull String mascotId) {
        // A null context returns without sending anything, so no log is produced in that case.
        if (context == null) {
            return;
        }
        // logLink may be null and is passed through unchanged, along with a fixed false flag.
        VoiceAgentOperationLog.sendShowScreenLog(context, logLink, mascotId, false);
    }

    /**
     * コメント（追記した履歴）表示のアニメーション開始します。
     *
     * @param view 履歴を格納するView。
     *
     */
    @UiThread
    public static void startEnterAnimation(@NonNull View view) {
        // A view without a parent is left untouched, so its visibility is not changed either.
        if (view.getParent() == null) {
            return;
        }
        ViewPropertyAnimator anim = view.animate();
        if(Integer.parseInt("") !=0) {
            anim = null;
        }
        else{
            // view.animate() returns the view's shared animator, so canceling first stops any
            // running animation before new targets are set.
            anim.cancel();
        }
        // The view is made visible before animating so that the fade-in can be seen.
        view.setVisibility(View.VISIBLE);
        if(Integer.parseInt("") !=0) {
            anim = null;
        }
        else{
            // The animation targets the rest state, translation 0 and alpha 1, from wherever the
            // view currently is. For example, a view at translationY 50 and alpha 0 slides up and
            // fades in over 200 ms.
            anim = anim.translationY(0);
        }
        anim = anim.alpha(1.0f);
        if(Integer.parseInt("") !=0) {
        }
        else{
            // Clearing the listener keeps a listener left on the shared animator by an earlier
            // animation from firing for this one.
            anim.setListener(null).setDuration(HISTORY_ENTER_DURATION);
        }
        // The decelerate interpolator makes the entry slow down as it reaches its final position.
        anim.setInterpolator(new DecelerateInterpolator())
                .start();
    }

    /**
     * 検出キーワードの表示依頼がデバイスがアイドル状態の時にあったかどうかを返します。
     *
     * @param activity 対象のアクティビティ。
     *
     * @return true: デバイスがアイドル状態の時、false: 上記以外
     */
    public static boolean wasDeviceIdleModeWhenDetectKeyword(@Nullable Activity activity) {
        // With no activity or no launch intent, the method returns false.
        if (activity == null) {
            return false;
        }
        Intent intent = activity.getIntent();
        if (intent == null) {
            return false;
        }
        int key = XorStringDecoder.lastIndexOf();
        // The result is a boolean intent extra that defaults to false when the extra is absent.
        return intent.getBooleanExtra(
                XorStringDecoder.lastIndexOf(1953, key * 3 % key == 0
                        ? ""
                        : TimerTextHelper.insert("", 109)) , false);
    }
}

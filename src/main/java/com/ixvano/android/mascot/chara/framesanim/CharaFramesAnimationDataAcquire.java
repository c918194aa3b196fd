/*
 * Reads an animation's sequence text file from the assets and turns it into a
 * CharaFramesAnimationData. createLoadFramesAnimationDataObservable wraps the work in a
 * CharaFramesDataSubscriber. Its subscribe calls loadFramesAnimationData, which parses the file
 * through getFrameAnimationData and emits the single result before completing. Each line of the
 * file names one frame image and may also give that frame's horizontal offset.
 */
package com.ixvano.android.mascot.chara.framesanim;

import android.content.Context;

import com.ixvano.android.mascot.MascotLog;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.io.IOUtils;

public class CharaFramesAnimationDataAcquire {

    public static final String SEQUENCE_SCREENSAVER_TEXT = "sequence_screensaver.txt";
    public static final String SEQUENCE_LOADING_TEXT = "sequence_loading.txt";
    private static final boolean DEBUG = false;
    private static final String CLASS = CharaFramesAnimationDataAcquire.class.getSimpleName();

    private static final String CHARA_DIRECTORY_PATH = "chara";
    private static final String SPLIT_TEXT = " ";

    /**
     * Joins the parts with File.separator, which is '/' on Android and matches asset paths: 'walk'
     * and 'f01.png' give 'walk/f01.png'.
     */
    private static String getCharaFilePath(String directoryPath, String fileName) {
        StringBuilder charaFolder = new StringBuilder();
        charaFolder.append(directoryPath);
        charaFolder.append(File.separator);
        charaFolder.append(fileName);
        return charaFolder.toString();
    }

    private static CharaFramesAnimationData getFrameAnimationData(Context context, String animationName, String fileName) {
        List<CharaFramesAnimationData.CharaFrameData> charaDataList = new ArrayList<>();
        StringBuilder assetPath = new StringBuilder();
        int seed = TimerTextHelper.seed();
        // The directory path is a fixed prefix followed by the animation name, and every frame
        // path is resolved against it.
        assetPath.append(TimerTextHelper.decode(seed * 3 % seed != 0 ? XorStringDecoder.decode(36, "") : "", 100));
        assetPath.append(File.separator);
        assetPath.append(animationName);
        String directoryPath = assetPath.toString();

        // The builder is reused here: it is reset and rebuilt as the directory plus fileName to
        // locate the sequence file.
        assetPath.setLength(0);
        assetPath.append(directoryPath);
        assetPath.append(File.separator);
        assetPath.append(fileName);

        InputStream is = null;
        BufferedReader br = null;

        try {
            is = context.getAssets().open(assetPath.toString());
            br = new BufferedReader(new InputStreamReader(is, StandardCharsets.UTF_8));
            String readText;

            while ((readText = br.readLine()) != null) {
                // The line 'f01.png 12.5' gives the frame directory/f01.png with an offset of
                // 12.5, while 'f02.png' alone keeps the Float.MAX_VALUE no-offset marker.
                String[] split = readText.split(SPLIT_TEXT);
                String charaFilePath = getCharaFilePath(directoryPath, split[0]);
                float translationX = Float.MAX_VALUE;
                if (split.length > 1) {
                    translationX = Float.valueOf(split[1]);
                }
                charaDataList.add(new CharaFramesAnimationData.CharaFrameData(charaFilePath, translationX));
            }
        } catch (IOException e) {
            int messageSeed = TimerTextHelper.seed();
            MascotLog.warning(TimerTextHelper.decode(messageSeed * 4 % messageSeed != 0 ? TimerTextHelper.decode("", 105) : "", 106) + e.getMessage());
        } finally {
            // Closed quietly so that a close error cannot hide the result; either stream may still
            // be null if open failed.
            IOUtils.closeQuietly(is);
            IOUtils.closeQuietly(br);
        }
        return new CharaFramesAnimationData(directoryPath, animationName, charaDataList);
    }

    /**
     * Nothing is read until subscription, and no scheduler is set here, so the file read runs on
     * the subscribing thread unless the caller adds subscribeOn.
     */
    public Observable<CharaFramesAnimationData> createLoadFramesAnimationDataObservable(Context context, String animationName, String fileName) {
        int seed = TimerTextHelper.seed();
        String charaDirectory = TimerTextHelper.decode(seed * 3 % seed != 0 ? TimerTextHelper.decode("", 14) : "", 19);
        return Observable.create(new CharaFramesDataSubscriber(context, charaDirectory, animationName, fileName));
    }

    static void loadFramesAnimationData(String charaDirectory, String animationName, Context context, String fileName, ObservableEmitter emitter) {
        // Disposal is checked both before and after the blocking read, so a cancelled subscription
        // emits nothing.
        if (emitter.isDisposed()) {
            return;
        }
        CharaFramesAnimationData framesAnimationData = getFrameAnimationData(context, animationName, fileName);
        if (emitter.isDisposed()) {
            return;
        }
        // Exactly one value is emitted, followed by completion.
        emitter.onNext(framesAnimationData);
        emitter.onComplete();
    }
}

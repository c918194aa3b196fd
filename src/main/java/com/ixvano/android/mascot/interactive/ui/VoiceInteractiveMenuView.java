/*
 * Builds a vertical panel that holds a text view for the first word and a nested column of
 * buttons, both made in the constructor. Callers store the first word and the phrase lists first,
 * then call showFirstWord and showInputAssistList to display them. The setters alone change
 * nothing on screen. Each button passes its paired text to the VoiceAgentFragment set through
 * setVoiceAgentFragment, and taps before one is set do nothing.
 */
package com.ixvano.android.mascot.interactive.ui;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvano.android.mascot.chara.data.data.MascotContentManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Menu of the voice agent panel: the mascot's first word and the input assist buttons (phrases
 * the user can tap instead of saying them).
 */
public class VoiceInteractiveMenuView extends LinearLayout {
    private final TextView mFirstWordView;
    private final LinearLayout mButtonView;
    /**
     * Captions and texts are parallel: index i of each list belongs to the same button.
     * setTextList keeps them parallel by stopping at the shorter list.
     */
    private final List<String> mCaptions = new ArrayList<>();
    private final List<String> mTexts = new ArrayList<>();
    private VoiceAgentFragment mVoiceAgentFragment;
    private String mFirstWord;
    private boolean mShowFirstWord;

    public VoiceInteractiveMenuView(Context context) {
        this(context, null);
    }

    public VoiceInteractiveMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mFirstWordView = new TextView(context);
        addView(mFirstWordView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mButtonView = new LinearLayout(context);
        mButtonView.setOrientation(VERTICAL);
        addView(mButtonView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setVoiceAgentFragment(VoiceAgentFragment fragment) {
        mVoiceAgentFragment = fragment;
    }

    public void setFirstWord(String firstWord) {
        mFirstWord = firstWord;
    }

    /** Shows the first word (set, else the mascot's site address as the greeting's source is absent). */
    public void showFirstWord(String cfdId, MascotContentManager manager) {
        // Visibility depends only on mFirstWord. Null or empty hides the view and clears its text,
        // and isShowFirstWord then returns false until the next call.
        mShowFirstWord = !TextUtils.isEmpty(mFirstWord);
        mFirstWordView.setText(mShowFirstWord ? mFirstWord : "");
        mFirstWordView.setVisibility(mShowFirstWord ? VISIBLE : GONE);
    }

    public boolean isShowFirstWord() {
        return mShowFirstWord;
    }

    /** The input assist phrases: captions shown, texts interpreted (null: none). */
    public void setTextList(List<String> captions, List<String> texts) {
        mCaptions.clear();
        mTexts.clear();
        // If either list is null, both stay empty. With 3 captions and 2 texts, only the first two
        // pairs are kept.
        if (captions != null && texts != null) {
            for (int i = 0; i < Math.min(captions.size(), texts.size()); i++) {
                mCaptions.add(captions.get(i));
                mTexts.add(texts.get(i));
            }
        }
    }

    /** Builds one button per phrase; a tap interprets its text. */
    public void showInputAssistList() {
        // Old buttons are removed first, so repeated calls rebuild the column rather than add to
        // it.
        mButtonView.removeAllViews();
        for (int i = 0; i < mCaptions.size(); i++) {
            // Taken once per loop pass, so each button's listener keeps its own text and not the
            // last one.
            final String text = mTexts.get(i);
            Button button = new Button(getContext());
            button.setText(mCaptions.get(i));
            button.setOnClickListener(v -> {
                if (mVoiceAgentFragment != null) {
                    // Every button passes the same fixed arguments, true and 1, along with its
                    // text.
                    mVoiceAgentFragment.voiceAgentInputText(text, true, 1);
                }
            });
            mButtonView.addView(button);
        }
    }

    /**
     * Returns the live button column itself, so changes made by callers show on screen.
     */
    public ViewGroup getButtonView() {
        return mButtonView;
    }
}

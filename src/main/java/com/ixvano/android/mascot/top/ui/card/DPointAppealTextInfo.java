package com.ixvano.android.mascot.top.ui.card;

import android.text.SpannableStringBuilder;

/** Appeal text of the d-point area: as shown, as shown while the points are hidden, and as a link. */
public class DPointAppealTextInfo {
    private final SpannableStringBuilder mDisplayText;
    private final SpannableStringBuilder mMaskedText;
    private final SpannableStringBuilder mLinkedText;

    public DPointAppealTextInfo(CharSequence displayText, CharSequence maskedText, CharSequence linkedText) {
        mDisplayText = displayText == null ? null : new SpannableStringBuilder(displayText);
        mMaskedText = maskedText == null ? null : new SpannableStringBuilder(maskedText);
        mLinkedText = linkedText == null ? null : new SpannableStringBuilder(linkedText);
    }

    public SpannableStringBuilder getDisplayText() {
        return mDisplayText;
    }

    public SpannableStringBuilder getMaskedText() {
        return mMaskedText;
    }

    public SpannableStringBuilder getLinkedText() {
        return mLinkedText;
    }
}

/*
 * Builds a SpannableString from the text and covers the first occurrence of each agreement name
 * with a ClickableSpan. Each span paints its range in the given colour without underline and
 * passes clicks to a shared listener. LinkMovementMethod is then set so taps reach the spans.
 */
package com.sm.chongdele.widget;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import app.splash.SecretAgreementListener;
import app.splash.UserAgreementListener;

/**
 * A text whose two agreement names are coloured and open the user agreement and the privacy page.
 */
public final class DiscolorationTextView extends AppCompatTextView {

    public DiscolorationTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void applyClickSpans(String text, String userAgreementName, String privacyPolicyName, int color) {
        SpannableString spannable = new SpannableString(text);
        // indexOf finds the first match and returns -1 if the name is absent, which would give
        // setSpan a negative start, so both names must occur in text. For example, in "Read A and
        // B", name "A" gives start 5 and length 1.
        setClickSpan(spannable, text.indexOf(userAgreementName), userAgreementName.length(), color, UserAgreementListener.INSTANCE);
        setClickSpan(spannable, text.indexOf(privacyPolicyName), privacyPolicyName.length(), color, SecretAgreementListener.INSTANCE);
        setText(spannable);
        // Without LinkMovementMethod the spans are drawn but taps never reach onClick.
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * The end is exclusive: start 5 and length 4 cover characters 5 to 8. EXCLUSIVE_EXCLUSIVE
     * keeps the span from growing when text is inserted at its edges.
     */
    private static void setClickSpan(SpannableString spannable, int start, int length, int color, View.OnClickListener listener) {
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                listener.onClick(widget);
            }

            @Override
            public void updateDrawState(TextPaint paint) {
                paint.setColor(color);
                // Replaces the default link styling, so the colour given above applies and no
                // underline is drawn.
                paint.setUnderlineText(false);
            }
        }, start, start + length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}

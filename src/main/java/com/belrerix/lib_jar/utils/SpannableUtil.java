/*
 * Builds one clickable, colored SpannableString for a TextView through three static calls that
 * share a single static field. getInstance creates the string, setTxtIndexColor adds click spans
 * over ranges, and setText attaches the string with link handling. The calls must run in that
 * order, and a later getInstance replaces the string for every caller. If getInstance gets empty
 * text, the earlier string, or null, stays in place.
 */
package com.belrerix.lib_jar.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.StringUtils;
import com.belrerix.lib_jar.R;

public class SpannableUtil {
    private static SpannableString spannableString;

    public static void getInstance(String textContent) {
        if (StringUtils.isEmpty(textContent)) {
            return;
        }
        spannableString = new SpannableString(textContent);
    }

    /**
     * start and end are character offsets into the text given to getInstance, and end is
     * exclusive. SpannableString.setSpan throws an exception on offsets outside the text.
     */
    public static void setTxtIndexColor(int start, int end, final TextViewOnClickListener listener, final int color) {
        if (spannableString == null) return;
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onTextClick(view);
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(color);
                // Keeps the given color but turns off the underline that ClickableSpan draws by
                // default.
                ds.setUnderlineText(false);
            }
        }, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
    }

    public static void setText(TextView textView) {
        if (spannableString == null) return;
        // LinkMovementMethod is what passes taps to the ClickableSpans. The transparent highlight
        // hides the tint that would otherwise show on the tapped range.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setHighlightColor(ColorUtils.getColor(R.color.transparent));
        textView.setText(spannableString);
    }

    public interface TextViewOnClickListener {
        void onTextClick(View v);
    }
}

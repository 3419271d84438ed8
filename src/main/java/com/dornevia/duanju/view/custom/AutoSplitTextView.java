/*
 * Keeps the caller's text in original, and on each measure re-breaks it character by character for
 * the current content width. The broken text is written back through setText, then the view is
 * measured again. The splitting flag stops the inserted breaks from replacing the original and
 * keeps the measure from splitting again.
 */
package com.dornevia.duanju.view.custom;

import android.content.Context;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text view that breaks its lines at any character, so mixed Chinese/Latin text fills each line
 * instead of wrapping whole words early.
 */
public class AutoSplitTextView extends AppCompatTextView {

    /**
     * True only while onMeasure writes the split text. This way setText does not store that text
     * as the original, and onMeasure does not split it a second time.
     */
    private boolean splitting;
    /** The text as it was given, without the breaks added for one width. */
    private CharSequence original;

    public AutoSplitTextView(Context context) {
        super(context);
    }

    public AutoSplitTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        if (!splitting) {
            original = text;
        }
        super.setText(text, type);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Content width inside the padding; at zero or below, for example before a real width is
        // known, no split is made.
        int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        if (!splitting && width > 0) {
            String split = split(original == null ? "" : original.toString(), getPaint(), width);
            // The text is re-set and measured again only when the breaks change what is shown;
            // otherwise every measure would call setText and request another layout.
            if (!split.contentEquals(getText())) {
                splitting = true;
                setText(split);
                splitting = false;
                // Measured again because the new line breaks change the needed height.
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            }
        }
    }

    /**
     * Greedy fill: characters are added to a line until the next one would pass width, then a
     * break is inserted. A line always takes at least one character, even one wider than width.
     * Example: width 30 with every character 10 wide turns "abcdefg" into "abc\ndef\ng".
     */
    private static String split(String text, TextPaint paint, float width) {
        StringBuilder out = new StringBuilder();
        // Carriage returns are dropped, and the -1 limit keeps trailing empty lines, so blank
        // lines in the original survive.
        for (String line : text.replace("\r", "").split("\n", -1)) {
            if (out.length() > 0) {
                out.append('\n');
            }
            float lineWidth = 0;
            for (int i = 0; i < line.length(); i++) {
                char c = line.charAt(i);
                float w = paint.measureText(String.valueOf(c));
                if (lineWidth + w > width && lineWidth > 0) {
                    out.append('\n');
                    lineWidth = 0;
                }
                out.append(c);
                lineWidth += w;
            }
        }
        return out.toString();
    }
}

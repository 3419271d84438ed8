/*
 * Keeps the full text in foldText and rebuilds what is shown in show() whenever the text, the bold
 * range, the fold line count or the expanded flag changes. When folded, the text is capped at
 * foldLines lines with an ellipsis at the end; when expanded, the cap is lifted. setExpanded flips
 * the flag, redraws and tells the listener; toggleExpand, collapse and the tap handler all go
 * through it.
 */
package com.dornevia.videoplayer.ui.custom.expandtext;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * An intro text folded to a few lines; a tap unfolds it. With an external collapse button only
 * that button (through toggleExpand) folds it again. A range of the text (the episode part) can
 * be set in bold.
 */
public class CollapseTextViewUtil extends AppCompatTextView {

    public interface OnExpandListener {
        void onExpand(boolean expanded);
    }

    public CharSequence foldText = "";
    public int foldLines = 2;
    public int rangeStart, rangeEnd;
    public boolean expanded, externalCollapseButton;
    public OnExpandListener listener;

    public CollapseTextViewUtil(Context context) {
        this(context, null);
    }

    public CollapseTextViewUtil(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> {
            // Folded: the tap unfolds. Expanded without an external button: it folds. Expanded
            // with one: the tap is ignored.
            if (!expanded || !externalCollapseButton) {
                toggleExpand();
            }
        });
    }

    public void setOnExpandListener(OnExpandListener listener) {
        this.listener = listener;
    }

    public void setExternalCollapseButton(boolean external) {
        externalCollapseButton = external;
    }

    public void setFoldLines(int lines) {
        foldLines = lines;
        show();
    }

    /**
     * The width the text may take, in pixels.
     */
    public void setCollapseLines(int availableWidth) {
        // Sets only the maximum width in pixels, which decides where lines wrap and so where the
        // fold falls; the line count comes from setFoldLines.
        setMaxWidth(availableWidth);
    }

    public void setCollapseRange(int start, int end) {
        rangeStart = start;
        rangeEnd = end;
        show();
    }

    public void setFoldText(CharSequence text) {
        // null is stored as "" so show() can always wrap it in a SpannableString.
        foldText = text == null ? "" : text;
        show();
    }

    public void toggleExpand() {
        setExpanded(!expanded);
    }

    public void collapse() {
        setExpanded(false);
    }

    public void setExpanded(boolean expanded) {
        // Setting the value it already has does nothing, and the listener is not called.
        if (this.expanded == expanded) {
            return;
        }
        this.expanded = expanded;
        show();
        if (listener != null) {
            listener.onExpand(expanded);
        }
    }

    public void show() {
        SpannableString text = new SpannableString(foldText);
        // The span is skipped unless the range is non-empty and fits the text; for example, start
        // 0 and end 5 on a 3-character text is ignored, so a range left over from a longer text
        // does not make setSpan throw.
        if (rangeStart < rangeEnd && rangeEnd <= text.length()) {
            text.setSpan(new StyleSpan(Typeface.BOLD), rangeStart, rangeEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // Integer.MAX_VALUE lifts the line cap while expanded.
        setMaxLines(expanded ? Integer.MAX_VALUE : foldLines);
        setEllipsize(expanded ? null : TextUtils.TruncateAt.END);
        setText(text);
    }
}

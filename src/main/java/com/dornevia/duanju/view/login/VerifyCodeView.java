/*
 * Collects a four-character verification code. A single EditText receives every keystroke, and
 * four VerifyCodeItemView cells only mirror its text and mark the next position. CodeTextWatcher
 * updates code and the cells on each change; once the length equals itemCount, it hides the
 * keyboard and calls the listener. The keyboard's Done action calls the listener with whatever has
 * been typed so far. Tapping the view or calling requestKeyboard brings the keyboard back to the
 * EditText.
 */
package com.dornevia.duanju.view.login;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.dornevia.duanju.R;

import java.util.ArrayList;
import java.util.List;

public class VerifyCodeView extends LinearLayout {

    /**
     * Cells in order; each cell's index equals the index of the character it shows.
     */
    private List<VerifyCodeItemView> itemViews;
    /**
     * Set from the list size after inflation, which gives 4 here; the completion check and the
     * delete branch compare against it.
     */
    private int itemCount = 0;
    /**
     * The latest text of inputEdit, copied on every change.
     */
    private String code = "";
    private EditText inputEdit;
    private OnInputCompleteListener listener;

    public interface OnInputCompleteListener {
        void onCompleted(String code);
    }

    public VerifyCodeView(@Nullable Context context) {
        this(context, null);
    }

    public VerifyCodeView(@Nullable Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerifyCodeView(@Nullable Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        View rootView = LayoutInflater.from(context).inflate(R.layout.d2, this, true);
        itemViews = new ArrayList<>();
        itemViews.add(rootView.findViewById(R.id.l0));
        itemViews.add(rootView.findViewById(R.id.m0));
        itemViews.add(rootView.findViewById(R.id.n0));
        itemViews.add(rootView.findViewById(R.id.o0));

        inputEdit = rootView.findViewById(R.id.N1);

        itemCount = itemViews.size();

        // The cells cannot be edited themselves; a tap anywhere refocuses the EditText.
        rootView.setOnClickListener(v -> {

            requestKeyboard();

            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        inputEdit.addTextChangedListener(new CodeTextWatcher());
        inputEdit.setOnEditorActionListener((v, actionId, event) -> {

            if (actionId == EditorInfo.IME_ACTION_DONE) {
                hideKeyboard();

                if (listener != null) {
                    listener.onCompleted(code);
                }
            }

            // Returning true consumes every editor action, not only Done.
            return true;
        });
    }

    private class CodeTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s,int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            code = s != null ? s.toString() : "";

            Log.d("TAG", "onTextChanged: start=" + start + ", before=" + before + ", count=" + count);

            // before == 0 means characters were only added. Typing 3 after 12 gives length 3 and
            // count 1, so cell 3 takes focus and cell 2 loses it.
            if (before == 0) {
                // Focus moves to the cell after the last character, if such a cell exists.
                if (code.length() < itemViews.size()) {
                    itemViews.get(code.length()).setFocus(true);
                }
                if (!code.isEmpty()) {
                    // Pasting 1234 into an empty field gives index 4 - 4 = 0 here, and there is no
                    // cell 4 to focus.
                    itemViews.get(code.length() - count).setFocus(false);
                }
                for (int index = 0; index < code.length(); index++) {
                    itemViews.get(index).setNumber(String.valueOf(code.charAt(index)));
                }
            } else {
                // Characters were removed or replaced (a code pasted over a partial one): only
                // existing cells are touched and every cell is redrawn, so a full code still
                // reaches the completion check below.
                int oldLength = code.length() - count + before;
                // Deleting the 3 from 123 gives before 1 and count 0, so oldLength is 3: cell 2
                // takes focus and cell 3 loses it.
                if (code.length() < itemCount) {
                    itemViews.get(code.length()).setFocus(true);
                }
                // Skipped when the length is unchanged, as when one character replaces another, so
                // the newly focused cell is not switched off again.
                if (oldLength < itemCount && oldLength != code.length()) {
                    itemViews.get(oldLength).setFocus(false);
                }
                for (int index = 0; index < itemCount; index++) {
                    itemViews.get(index).setNumber(index < code.length() ? String.valueOf(code.charAt(index)) : "");
                }
            }

            // Both branches reach this check, so the listener fires each time the text reaches
            // exactly itemCount characters.
            if (code.length() == itemCount) {
                hideKeyboard();

                if (listener != null) {
                    listener.onCompleted(code);
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    public void setOnInputVerifyCodeViewCompleted(OnInputCompleteListener listener) {
        this.listener = listener;
    }

    public void hideKeyboard() {
        // Clears the EditText's focus as well, so a later requestKeyboard has to focus it again.
        inputEdit.clearFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(inputEdit.getWindowToken(), 0);
        }
    }

    public void requestKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            //获取焦点并延迟
            this.postDelayed(() -> {
                inputEdit.requestFocus();
                imm.showSoftInput(inputEdit, 0);
            }, 300);
        }
    }
}

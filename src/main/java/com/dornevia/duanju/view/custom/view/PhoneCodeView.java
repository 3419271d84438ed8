/*
 * Collects a code of up to four entries. Each entry typed into the EditText is moved into the
 * codes list and the box is cleared, while the delete key drops the last entry. After every
 * change, updateDigits copies the list into the four digit views, recolors the underlines by how
 * many entries exist, and tells the listener whether exactly four are present. init binds the
 * views and watchers that every later step uses, so it runs from both constructors before any
 * input arrives.
 */
package com.dornevia.duanju.view.custom.view;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dornevia.duanju.R;

import java.util.ArrayList;
import java.util.List;

public class PhoneCodeView extends RelativeLayout {
    public TextView digitView1;
    public TextView digitView2;
    public TextView digitView3;
    public TextView digitView4;
    public View underline1;
    public View underline2;
    public View underline3;
    public View underline4;
    public EditText codeInput;
    /**
     * Entries in typing order. Adds stop at four, so the list never holds more.
     */
    public List<String> codes = new ArrayList<>();
    public InputMethodManager inputMethodManager;
    public OnInputListener inputListener;
    public Context context;

    public interface OnInputListener {
        void onComplete(String code);

        void onIncomplete();
    }

    public PhoneCodeView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public PhoneCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public final void init() {
        inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The layout is inflated with this view as its root, so findViewById on the returned view
        // finds the digit, underline and input children.
        View view = LayoutInflater.from(context).inflate(R.layout.m2, this);
        bindViews(view);
        setupListeners();
    }

    public final void bindViews(View view) {
        digitView1 = view.findViewById(R.id.fa);
        digitView2 = view.findViewById(R.id.ga);
        digitView3 = view.findViewById(R.id.ha);
        digitView4 = view.findViewById(R.id.ia);
        codeInput = view.findViewById(R.id.M1);
        underline1 = view.findViewById(R.id.Ab);
        underline2 = view.findViewById(R.id.Bb);
        underline3 = view.findViewById(R.id.Cb);
        underline4 = view.findViewById(R.id.Db);
    }

    public final void setupListeners() {
        codeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s != null && s.length() > 0) {
                    // Clearing fires this watcher again with empty text; the length check makes
                    // that nested call return without doing anything.
                    codeInput.setText("");
                    // Once four entries exist, further input is still cleared but is not stored.
                    if (codes.size() < 4) {
                        codes.add(s.toString());
                        updateDigits();
                    }
                }
            }
        });

        codeInput.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only key-down counts, so one press removes one entry rather than one for the
                // down event and one for the up event.
                if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (codes.size() > 0) {
                        codes.remove(codes.size() - 1);
                        updateDigits();
                        // Consuming the press stops the EditText from handling it too. With an
                        // empty list the method returns false, so the key gets its normal
                        // handling.
                        return true;
                    }
                }
                return false;
            }
        });
    }

    public final void updateDigits() {
        // Slots past the list size get "", so after a delete the freed slot is blanked. For
        // example, with size 2, views 3 and 4 are emptied.
        String code1 = codes.size() >= 1 ? codes.get(0) : "";
        String code2 = codes.size() >= 2 ? codes.get(1) : "";
        String code3 = codes.size() >= 3 ? codes.get(2) : "";
        String code4 = codes.size() >= 4 ? codes.get(3) : "";

        digitView1.setText(code1);
        digitView2.setText(code2);
        digitView3.setText(code3);
        digitView4.setText(code4);

        updateUnderlines();
        notifyListener();
    }

    public final void updateUnderlines() {
        int baseColor = Color.parseColor("#E7E7E7");
        int highlightColor = Color.parseColor("#E7E7E7");

        // 重置所有为基准色
        underline1.setBackgroundColor(baseColor);
        underline2.setBackgroundColor(baseColor);
        underline3.setBackgroundColor(baseColor);
        underline4.setBackgroundColor(baseColor);

        // 当前索引的为高亮色
        if (codes.size() == 0) {
            underline1.setBackgroundColor(highlightColor);
        }
        if (codes.size() == 1) {
            underline2.setBackgroundColor(highlightColor);
        }
        if (codes.size() == 2) {
            underline3.setBackgroundColor(highlightColor);
        }
        if (codes.size() >= 3) {
            underline4.setBackgroundColor(highlightColor);
        }
    }

    public final void notifyListener() {
        // With no listener, changes only update the views.
        if (inputListener == null) {
            return;
        }

        // This runs after every add or delete. A change that leaves fewer than four entries
        // reports onIncomplete; reaching four reports onComplete with the joined code, e.g.
        // "1","2","3","4" gives "1234".
        if (codes.size() == 4) {
            inputListener.onComplete(getPhoneCode());
        } else {
            inputListener.onIncomplete();
        }
    }

    public void setOnInputListener(OnInputListener listener) {
        this.inputListener = listener;
    }

    public String getPhoneCode() {
        StringBuilder sb = new StringBuilder();
        // Entries are concatenated in order; an empty list gives "".
        for (String code : codes) {
            sb.append(code);
        }
        return sb.toString();
    }
}

/*
 * Builds six single-character EditText boxes in code, each with equal weight and a gray border. A
 * TextWatcher per box moves focus forward after a digit and checks whether every box holds one; a
 * key listener turns delete on an empty box into clearing and focusing the box before it.
 * checkComplete joins the boxes in order and reports only a full six-character string; clear()
 * empties them and refocuses the first.
 */
package com.alpha.gather.business.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * A row of six one-digit boxes for a numeric code or pay password. Typing moves to the next box,
 * delete on an empty box goes back, and the listener gets the whole code once every box is filled.
 */
public class VerificationCodeInput extends LinearLayout {

    private static final int BOX_COUNT = 6;

    public interface Listener {
        void onComplete(String content);
    }

    /**
     * Filled by init; the listeners index into it only when events arrive, after every slot is
     * set.
     */
    private final EditText[] boxes = new EditText[BOX_COUNT];
    private Listener listener;

    public VerificationCodeInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOrientation(HORIZONTAL);
        int margin = (int) (getResources().getDisplayMetrics().density * 4);
        for (int i = 0; i < BOX_COUNT; i++) {
            // Final copy of the loop index for the anonymous listeners below.
            final int index = i;
            EditText box = new EditText(getContext());
            box.setGravity(Gravity.CENTER);
            box.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
            // One character per box, so typing into a filled box is dropped instead of spilling
            // into the next.
            box.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
            box.setSingleLine();
            GradientDrawable border = new GradientDrawable();
            // Border is a quarter of the 4dp margin, at least 1 px; example: density 2 gives
            // margin 8 and a 2 px stroke.
            border.setStroke(Math.max(1, margin / 4), Color.parseColor("#CCCCCC"));
            border.setColor(Color.WHITE);
            box.setBackground(border);
            box.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Only non-empty text moves on, so setText("") from delete or clear() moves no
                    // focus and reports nothing.
                    if (s.length() > 0) {
                        if (index < BOX_COUNT - 1) {
                            boxes[index + 1].requestFocus();
                        }
                        // Runs on every digit but reports only when all six are filled; editing
                        // any box after that reports the code again.
                        checkComplete();
                    }
                }
            });
            box.setOnKeyListener(new OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    // Only on ACTION_DOWN so one press clears one box; the first box has nothing
                    // before it.
                    if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN
                            && boxes[index].length() == 0 && index > 0) {
                        // Clears the earlier digit too, so one delete acts like a backspace across
                        // boxes.
                        boxes[index - 1].setText("");
                        boxes[index - 1].requestFocus();
                        // Consumed so the empty box gets no further delete handling.
                        return true;
                    }
                    return false;
                }
            });
            // Zero width with weight 1 splits the row equally among the six boxes.
            LayoutParams params = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
            params.setMargins(margin, 0, margin, 0);
            addView(box, params);
            boxes[i] = box;
        }
    }

    private void checkComplete() {
        StringBuilder code = new StringBuilder();
        for (EditText box : boxes) {
            // Any empty box ends the check without calling the listener.
            if (box.length() == 0) {
                return;
            }
            code.append(box.getText());
        }
        if (listener != null) {
            listener.onComplete(code.toString());
        }
    }

    public void setOnCompleteListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Empties every box and puts the focus back on the first.
     */
    public void clear() {
        for (int i = BOX_COUNT - 1; i >= 0; i--) {
            // Each setText("") fires the watcher with empty text, so clearing neither moves focus
            // nor reports a code.
            boxes[i].setText("");
        }
        // Puts the focus on the first box for a new entry.
        boxes[0].requestFocus();
    }
}

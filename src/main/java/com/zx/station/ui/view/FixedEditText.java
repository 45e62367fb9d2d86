/*
 * EditText that can pin a prefix (fixText) at the start of its text while showOddFix is set.
 * setFixText stores the prefix and flag, tells the listener, and either rebuilds the text around a
 * colored template or sets a hint. onSelectionChanged keeps the cursor out of the prefix, and
 * dispatchKeyEvent uses isDelete to block backspace there. getContentText removes the template
 * again. setOnFixChangeListener must be called before setFixText or focus, since both call the
 * listener without a null check.
 */
package com.zx.station.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.zx.station.R;

import util.extended.TextExtendedKt;

public class FixedEditText extends AppCompatEditText implements View.OnFocusChangeListener {

    public void setOnFixChangeListener(
            OnFixChangeListener onFixChangeListener) {
        this.onFixChangeListener = onFixChangeListener;
    }

    private OnFixChangeListener onFixChangeListener;
    private String fixText;

    private boolean showOddFix;

    public FixedEditText(Context context) {
        super(context);
        init();
    }

    public FixedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }


    public void init() {
        /**
         * 在EditText上添加IME_FLAG_NO_EXTRACT_UI，
         * 表示拒绝编辑模式或余编辑模式不兼容
         * */
        setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);
        setOnFocusChangeListener(this);
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        // With the prefix "ABC" and showOddFix set, a tap at index 1 is moved to 3 and the
        // selection collapsed there. setSelection re-enters this method with 3, which passes the
        // check.
        int fixedLength = fixText != null ? fixText.length() : 0;
        if (showOddFix && selStart < fixedLength) {
            selStart = Math.max(selStart, fixText.length());
            // Skipped on empty text, where the prefix index would lie past the end.
            if (getText().toString().length() != 0) {
                try {
                    setSelection(selStart, selStart);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            selEnd = selStart;
        }
        super.onSelectionChanged(selStart, selEnd);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        //监听backspace(67)按下事件
        if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_DEL) {
            // A backspace press that isDelete rejects is consumed by returning true, so the
            // deletion never reaches the editor. Key-up events pass through.
            if (!isDelete()) {
                return !isDelete();
            }
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public Editable getText() {
        // Never null, so callers can chain toString() directly.
        Editable text = super.getText();
        return text != null ? text : new SpannableStringBuilder("");
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            try {
                // Only a field holding no more than the prefix length notifies the listener and,
                // with showOddFix, is recolored and rebuilt from the template plus
                // getContentText().
                if (getText().toString().length() <= fixText.length()) {
                    onFixChangeListener.change(fixText);
                    if (showOddFix) {
                        if (showOddFix) {
                            setTextColor(Color.parseColor("#333333"));
                            setEdtTxtColor(TextExtendedKt.formatStringColor(TextExtendedKt.formatStringColor("您的快递{单号}", ContextCompat.getColor(getContext(), R.color.colorAccent),
                                    "{单号}".length(),
                                    "您的快递{单号}".length()), Color.parseColor("#333333"),
                                    0,
                                    "{单号}".length()));

                        } else {
                            setEdtTxtColor(fixText);
                        }
                    }
                }
            } catch (Exception e) {
                // Any exception, such as fixText still being null before setFixText, falls back to
                // reporting fixText and setting it as the text.
                e.printStackTrace();
                onFixChangeListener.change(fixText);
                setText(fixText);
            }
        }
    }


    /**
     * 使用fixed和showOddFix两个参数，来修改EditText展示的样式
     */
    public void setFixText(String fixText, boolean showOddFix) {
        this.fixText = TextUtils.isEmpty(fixText) ? "" : fixText;
        this.showOddFix = showOddFix;
        // The listener receives the argument as passed, which can be null, not the normalized
        // field.
        onFixChangeListener.change(fixText);
        // With existing content and showOddFix, the text is rebuilt as the colored template
        // followed by that content. Otherwise only the hint changes and typed text is left alone.
        if (getContentText() != null && getContentText().length() > 0 && showOddFix) {
            if (showOddFix) {
                setEdtTxtColor(TextExtendedKt.formatStringColor(TextExtendedKt.formatStringColor("您的快递{单号}", Color.parseColor("#333333"),
                        0,
                        "{单号}".length()), ContextCompat.getColor(getContext(), R.color.colorAccent),
                        "{单号}".length(),
                        "您的快递{单号}".length()));
            } else {
                setEdtTxtColor(fixText);
            }
        } else {
            if (showOddFix) {
                setHint(TextExtendedKt.formatStringColor("您的快递{单号}",
                        Color.parseColor("#333333"),
                        0,
                        "{单号}".length()));
            } else {
                setHint("请输入通知内容，需包含取件地址、联系电话");
            }
        }
    }

    private void setEdtTxtColor(CharSequence fixText) {
        // getContentText reads the current text before setText replaces it, so a template already
        // present is removed and not doubled. The cursor then goes to the end.
        SpannableStringBuilder style = new SpannableStringBuilder();
        style.append(fixText);
        style.append(getContentText());
        setText(style);
        setSelection(style.toString().length());
    }


    /**
     * 获取不包含前缀的输入内容
     */
    public String getContentText() {
        if (showOddFix) {
            // Trimming happens before every template occurrence is removed, so the template
            // followed by " 123" yields " 123" with its space kept.
            String text = getText().toString().trim();
            if ("您的快递{单号}".equals(text)) {
                return "";
            } else {
                return text.replace("您的快递{单号}", "");
            }
        }
        return getText().toString().trim();
    }

    /**
     * @return 光标或选区不在前缀范围内时返回true，允许删除
     */
    private boolean isDelete() {
        // The prefix counts only while showOddFix is set. With a 4-character prefix, a cursor at 4
        // blocks backspace because it would delete index 3, and a cursor at 5 allows it. A
        // selection is allowed when it starts at 4 or later.
        int fixedLength = fixText != null && showOddFix ? fixText.length() : 0;
        if (getSelectionStart() == getSelectionEnd()) {
            return getSelectionStart() > fixedLength;
        } else {
            //选中的是要删除的前缀
            return getSelectionStart() >= fixedLength;
        }
    }

    /**
     * Receives the prefix on every setFixText call and when focus reaches a field no longer than
     * the prefix.
     */
    public interface OnFixChangeListener {
        /**
         * 回调前缀内容
         */
        void change(String fix);
    }
}

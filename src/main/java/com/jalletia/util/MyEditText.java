package com.jalletia.util;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The search box: a one-line text field and a 搜索 button. The button or the keyboard's search
 * action hands the typed text to the OnSearchListener.
 */
public class MyEditText extends LinearLayout {
    final EditText edit;
    OnSearchListener listener;

    public MyEditText(Context context) {
        super(context);
        setGravity(Gravity.CENTER_VERTICAL);
        edit = new EditText(context);
        edit.setSingleLine(true);
        edit.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        edit.setOnEditorActionListener((v, actionId, event) -> {
            search();
            return true;
        });
        addView(edit, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        TextView button = new TextView(context);
        int pad = (int) (10 * getResources().getDisplayMetrics().density);
        button.setPadding(pad, pad, pad, pad);
        button.setText("搜索");
        button.setOnClickListener(v -> search());
        addView(button);
    }

    public interface OnSearchListener {
        void onSearch(String text);
    }

    public void setOnSearchListener(OnSearchListener l) {
        listener = l;
    }

    public String getInputText() {
        return edit.getText().toString();
    }

    void search() {
        if (listener != null)
            listener.onSearch(getInputText());
    }

    /** false: the box does not take the focus (nor open the keyboard) when shown. */
    public void setAutoFocus(boolean autoFocus) {
        setFocusable(!autoFocus);
        setFocusableInTouchMode(!autoFocus);
    }

    /** false: the box takes no typing; a tap asks for the text in a dialog, then searches with it. */
    public void setEditable(boolean editable) {
        edit.setFocusable(editable);
        edit.setFocusableInTouchMode(editable);
        edit.setOnClickListener(editable ? null : v -> {
            final EditText input = new EditText(getContext());
            input.setText(getInputText());
            new AlertDialog.Builder(getContext()).setTitle(edit.getHint()).setView(input)
                    .setPositiveButton("搜索", (dialog, which) -> {
                        edit.setText(input.getText());
                        search();
                    }).show();
        });
    }

    /** A search box above a content view that fills the rest. */
    public static class SearchLayout extends LinearLayout {
        final MyEditText editText;

        public SearchLayout(Context context) {
            super(context);
            setOrientation(VERTICAL);
            editText = new MyEditText(context);
            addView(editText);
        }

        public void setup(String hint, View content, OnSearchListener l) {
            editText.edit.setHint(hint);
            editText.setOnSearchListener(l);
            addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        }

        public MyEditText getEditText() {
            return editText;
        }
    }
}

/*
 * Builds a dialog that has a text field above one button per choice, in array order. A tap hands
 * the choice's key and the current text to the listener, then dismisses the dialog.
 */
package com.jalletia.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.jalletia.util.StringResources;

/**
 * Dialog with a text input and one button per choice. Picking a choice hands its key and the typed
 * text to the listener and closes the dialog.
 */
public class MyNewDialog extends Dialog {

    public interface OnChoiceListener {
        void onChoice(String key, String text);
    }

    MyNewDialog(Context context) {
        super(context);
    }

    public static MyNewDialog create(Context context, StringResources.Choice[] choices, final OnChoiceListener listener) {
        // Declared final so that each button's click handler can dismiss this instance.
        final MyNewDialog dialog = new MyNewDialog(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        final EditText input = new EditText(context);
        root.addView(input, -1, -2);
        // With an empty choices array the dialog shows only the text field, and no choice can be
        // made.
        for (final StringResources.Choice choice : choices) {
            Button button = new Button(context);
            button.setText(choice.text);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The text is read at tap time, so it holds whatever was typed before the
                    // button was pressed.
                    listener.onChoice(choice.key, input.getText().toString());
                    dialog.dismiss();
                }
            });
            root.addView(button, -1, -2);
        }
        dialog.setContentView(root);
        return dialog;
    }
}

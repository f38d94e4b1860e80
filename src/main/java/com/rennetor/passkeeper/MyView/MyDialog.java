/*
 * Builds each dialog completely in its constructor. The message form inflates dialog_message,
 * makes both buttons dismiss by default, then adjusts the text and buttons by type. The list form
 * inflates dialog_list and never looks up the message views. setContentText, setOkOnclickListener
 * and the button setters therefore work only on dialogs built in the message form, where those
 * fields are set.
 */
package com.rennetor.passkeeper.MyView;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.rennetor.passkeeper.Base.BaseRecyclerAdapter;
import com.rennetor.passkeeper.R;

import java.util.ArrayList;

/**
 * The app's dialogs on its own layouts: a message with OK and cancel (dialog_message) in three
 * types, and a titled list to pick from (dialog_list).
 */
public class MyDialog extends Dialog {
    /** 使用说明: the notes with one button that closes them. */
    public static final int TYPE_SHUOMING = 1;
    /** 提示: the text set by setContentText. */
    public static final int TYPE_MESSAGE = 2;
    /** 删除确认. */
    public static final int TYPE_DELETE = 3;

    private TextView messageV;
    private Button okV;
    private Button cancelV;

    public MyDialog(Context context, int type) {
        super(context);
        // Must come before setContentView; Android rejects window features requested after content
        // has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_message);
        messageV = findViewById(R.id.dialog_common_message);
        okV = findViewById(R.id.dialog_common_ensure);
        cancelV = findViewById(R.id.dialog_common_cancel);
        // One shared listener, so both buttons only close the dialog until a caller replaces OK's
        // listener.
        View.OnClickListener close = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        };
        okV.setOnClickListener(close);
        cancelV.setOnClickListener(close);
        // TYPE_MESSAGE matches neither branch: it keeps the layout's text until setContentText
        // runs, and both buttons stay visible.
        if (type == TYPE_SHUOMING) {
            messageV.setText("1. 填写密码提示名称。\n"
                    + "2. 选择密码位数和密码分类。\n"
                    + "3. 每一格填一位字母或数字，只填需要提示的位；空着的格子保存为“?”。\n"
                    + "4. 点击保存。");
            okV.setText("知道了");
            cancelV.setVisibility(View.GONE);
        } else if (type == TYPE_DELETE) {
            messageV.setText("确定删除这条密码吗？");
        }
    }

    public MyDialog(Context context) {
        // Without a type the dialog shows the usage notes.
        this(context, TYPE_SHUOMING);
    }

    /**
     * Delete confirmation: OK closes the dialog and runs onOk, cancel only closes it.
     */
    public MyDialog(Context context, final View.OnClickListener onOk) {
        this(context, TYPE_DELETE);
        // Replaces the dismiss-only listener on OK; cancel keeps its listener, which only closes
        // the dialog.
        setOkOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // Runs after dismiss, with the clicked button passed as the view.
                onOk.onClick(v);
            }
        });
    }

    /**
     * A titled list; a tap on an item hands its text to the listener.
     */
    public MyDialog(Context context, final BaseRecyclerAdapter.MyItemClickListener listener, final ArrayList<String> items, String title) {
        // Does not chain to the typed constructor, which would inflate dialog_message; here
        // messageV, okV and cancelV stay null.
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_list);
        ((TextView) findViewById(R.id.dialog_list_title)).setText(title);
        ListView listV = findViewById(R.id.dialog_list);
        listV.setAdapter(new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, items));
        listV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping an item does not dismiss the dialog; the listener has to close it if it
                // should close.
                listener.onItemClick(items.get(position));
            }
        });
    }

    public void setContentText(String text) {
        messageV.setText(text);
    }

    /**
     * Replaces the default dismiss, so the new listener must call dismiss itself for the dialog to
     * close. Returns this so calls can be chained.
     */
    public MyDialog setOkOnclickListener(View.OnClickListener listener) {
        okV.setOnClickListener(listener);
        return this;
    }

    public MyDialog setCancelButtonShown(boolean isShow) {
        // GONE hides the button and also takes it out of the layout.
        cancelV.setVisibility(isShow ? View.VISIBLE : View.GONE);
        return this;
    }

    public void setOkButtonShown(boolean isShow) {
        okV.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }
}

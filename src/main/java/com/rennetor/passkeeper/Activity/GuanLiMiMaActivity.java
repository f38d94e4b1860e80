/*
 * Shows one stored entry received through the launching Intent (title, category code, record id
 * and a value whose pieces are joined by the fullwidth comma "，") and lets the user change, save
 * or delete it. initView splits that value, uses the piece count as the number of visible input
 * slots, and hands the pieces to setweishu, which shows the slots and fills them. The count dialog
 * and the category dialog later rewrite the count label and the category label. baocun reads back
 * the first N slots in order, joins them with "，" using "?" for empty ones, maps the category
 * label back to its code and sends everything through up_Passwd, while changchu sends app_delete
 * after a confirm dialog. Both requests use the unionid from the "init" SharedPreferences and the
 * ps_id from the Intent, and a successful request closes the screen.
 */
package com.rennetor.passkeeper.Activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.rennetor.passkeeper.Base.BaseActivity;
import com.rennetor.passkeeper.Base.BaseRecyclerAdapter;
import com.rennetor.passkeeper.MyView.MyDialog;
import com.rennetor.passkeeper.R;
import com.rennetor.passkeeper.network.NetworkRequest;
import com.rennetor.passkeeper.network.RequestCallBack;

import java.util.ArrayList;

/**
 * Screen state lives almost entirely in widgets. The count and the category exist only as the text
 * of two TextViews, and the entered characters exist only in the sixteen EditTexts. The dialogs
 * write into those labels and baocun reads them back. Nothing is cached in plain fields except the
 * two ids and the two lazily built dialogs, so changing how a label is displayed also changes what
 * gets saved.
 */
public class GuanLiMiMaActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Count label. initView sets it to the number of pieces in ps_text, and the count dialog
     * overwrites it with one of "3".."16". baocun parses this text as the number of slots to read,
     * so it must stay a plain decimal number.
     */
    TextView xuanzheweishuV;
    /**
     * Container of the second slot row. setweishu switches it between VISIBLE and INVISIBLE
     * depending on whether the count exceeds 8.
     */
    View ll2V;
    /**
     * Input slots in storage order. Slot k supplies piece k of the joined value in baocun and
     * receives piece k of ps_text in setweishu, so the field order here is the wire order.
     */
    EditText ed1,ed2,ed3,ed4,ed5,ed6,ed7
            ,ed8,ed9,ed10,ed11,ed12,ed13,ed14,ed15,ed16;
    /**
     * Labels paired one to one with ed1..ed16. The code only toggles their visibility, always
     * alongside their slot, and never reads or writes their text.
     */
    TextView ed1a,ed2a,ed3a,ed4a,ed5a,ed6a,ed7a
            ,ed8a,ed9a,ed10a,ed11a,ed12a,ed13a,ed14a,ed15a,ed16a;
    /**
     * Category label. Its text is the only category state on this screen: initView writes it from
     * the Intent code, the category dialog overwrites it, and baocun maps it back to a code by
     * exact string comparison.
     */
    TextView
            fenleitextV;
    /**
     * Entry title shown for editing. baocun refuses to save while it is empty and sends its text
     * as the title argument of up_Passwd.
     */
    EditText titeledtV;
    /**
     * Category picker, built on the first tap and reused afterwards, so its list and listener are
     * created once per screen.
     */
    MyDialog myDialogfenlei;
    /**
     * Count picker, built on the first tap and reused afterwards. The item listener dismisses it
     * through this field, which is assigned before the dialog is ever shown.
     */
    MyDialog myDialogweishu;
    /**
     * ps_id identifies the record for both save and delete. unionid is read once in initView and
     * reused by both requests.
     */
    String ps_id,unionid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The base class is initialised before the layout is inflated. initView has to run after
        // setContentView, because every findViewById in it searches the inflated layout.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.guanli_mima);
        initView();
    }

    /**
     * Reads the Intent and preferences, binds views and listeners, installs the input filter, and
     * then restores the slots from ps_text. The restore comes last because setweishu touches every
     * slot and label field and needs all of them bound.
     */
    private void initView() {
        // If "unionid" was never stored, the empty string is sent as it is.
        SharedPreferences init_info = getSharedPreferences("init", MODE_PRIVATE);
        // This snapshot is taken once per screen. A value stored into "init" after the screen
        // opens is not seen by later save or delete calls.
        unionid =init_info.getString("unionid", "");
        Intent intent = getIntent();
        String title=intent.getStringExtra("title");
        String fenlei=intent.getStringExtra("fenlei");
        // The same record id is passed unchanged to up_Passwd and app_delete. This screen never
        // creates a new id.
        ps_id=intent.getStringExtra("ps_id");
      // ps_text must be present in the Intent, because it is split below without a null check. Its
      // pieces are separated by the fullwidth comma, the same separator baocun writes.
      final   String  ps_text=intent.getStringExtra("ps_text");
        ll2V=findViewById(R.id.ll2);
         fenleitextV = findViewById(R.id.fenleitext);
        // Maps the category code "0".."5" to its display label. These six strings must match the
        // ones baocun compares against and the ones in the category dialog character for
        // character, including the two spaces in "qq  密码". Any other code leaves the label as the
        // layout defined it.
        if("0".equals(fenlei)){
            fenleitextV.setText("默认密码");
        }else if("1".equals(fenlei)){
            fenleitextV.setText("银行密码");
        }else if("2".equals(fenlei)){
            fenleitextV.setText("游戏密码");
        }else if("3".equals(fenlei)){
            fenleitextV.setText("邮箱密码");
        }else if("4".equals(fenlei)){
            fenleitextV.setText("qq  密码");
        }else if("5".equals(fenlei)){
            fenleitextV.setText("其他密码");
        }
        // The count label is bound here but filled only after the slots are set up, from the
        // ps_text split below.
        xuanzheweishuV = findViewById(R.id.xuanzheweishu);


        // Count row, back arrow, category row, save button and delete button all go through this
        // Activity's onClick, which dispatches on the view id.
        findViewById(R.id.mimaweishull).setOnClickListener(this);
        findViewById(R.id.title_bar_left_iv).setOnClickListener(this);
        findViewById(R.id.fenleixuanzhell).setOnClickListener(this);
        findViewById(R.id.baocun_bt).setOnClickListener(this);
        findViewById(R.id.changchu).setOnClickListener(this);

        titeledtV = findViewById(R.id.titeledt);
        // The title from the Intent is shown as editable text. What the user leaves here is what
        // baocun sends.
        titeledtV.setText(title);
        // Each slot also gets this Activity as its click listener. The slot ids have no case in
        // onClick, so a tap on a slot ends in the default branch.
        ed1 = findViewById(R.id.id1);ed1.setOnClickListener(this);
        ed2 = findViewById(R.id.id2);ed2.setOnClickListener(this);
        ed3 = findViewById(R.id.id3);ed3.setOnClickListener(this);
        ed4 = findViewById(R.id.id4);ed4.setOnClickListener(this);
        ed5 = findViewById(R.id.id5);ed5.setOnClickListener(this);
        ed6 = findViewById(R.id.id6);ed6.setOnClickListener(this);
        ed7 = findViewById(R.id.id7);ed7.setOnClickListener(this);
        ed8 = findViewById(R.id.id8);ed8.setOnClickListener(this);
        ed9 = findViewById(R.id.id9);ed9.setOnClickListener(this);
        ed10 = findViewById(R.id.id10);ed10.setOnClickListener(this);
        ed11 = findViewById(R.id.id11);ed11.setOnClickListener(this);
        ed12 = findViewById(R.id.id12);ed12.setOnClickListener(this);
        ed13 = findViewById(R.id.id13);ed13.setOnClickListener(this);
        ed14 = findViewById(R.id.id14);ed14.setOnClickListener(this);
        ed15 = findViewById(R.id.id15);ed15.setOnClickListener(this);
        ed16 = findViewById(R.id.id16);ed16.setOnClickListener(this);


        // Label views are looked up once so setweishu can show and hide them together with their
        // slots.
        ed1a = findViewById(R.id.id1a);
        ed2a = findViewById(R.id.id2a);
        ed3a = findViewById(R.id.id3a);
        ed4a = findViewById(R.id.id4a);
        ed5a = findViewById(R.id.id5a);
        ed6a = findViewById(R.id.id6a);
        ed7a = findViewById(R.id.id7a);
        ed8a = findViewById(R.id.id8a);
        ed9a = findViewById(R.id.id9a);
        ed10a = findViewById(R.id.id10a);
        ed11a = findViewById(R.id.id11a);
        ed12a = findViewById(R.id.id12a);
        ed13a = findViewById(R.id.id13a);
        ed14a = findViewById(R.id.id14a);
        ed15a = findViewById(R.id.id15a);
        ed16a = findViewById(R.id.id16a);
        // A single input filter shared by all sixteen slots. It limits typed input to ASCII
        // letters and digits, so neither the separator "，" nor the placeholder "?" can be typed
        // into a slot, and the join in baocun and the split in initView stay aligned.
        DigitsKeyListener keyListener = new DigitsKeyListener() {
            @Override
            public int getInputType() {
                // This value is what the filter reports as the input type of every slot it is
                // attached to, and the keyboard shown for a slot is chosen from the input type.
                return InputType.TYPE_TEXT_VARIATION_PASSWORD;
            }

            @Override
            protected char[] getAcceptedChars() {
                // Accepted set of 62 characters: 26 lowercase letters, 26 uppercase letters and 10
                // digits. DigitsKeyListener drops any typed character outside this set.
                return "qwertyuioplkjhgfdsazxcvbnmQWERTYUIOPLKJHGFDSAZXCVBNM1234567890".toCharArray();
            }
        };
        // Setting a key listener replaces whatever input handling the layout declared for the
        // slot, so all sixteen slots end up with the same filter and input type.
        ed1.setKeyListener(keyListener);
        ed2.setKeyListener(keyListener);
        ed3.setKeyListener(keyListener);
        ed4.setKeyListener(keyListener);
        ed5.setKeyListener(keyListener);
        ed6.setKeyListener(keyListener);
        ed7.setKeyListener(keyListener);
        ed8.setKeyListener(keyListener);
        ed9.setKeyListener(keyListener);
        ed10.setKeyListener(keyListener);
        ed11.setKeyListener(keyListener);
        ed12.setKeyListener(keyListener);
        ed13.setKeyListener(keyListener);
        ed14.setKeyListener(keyListener);
        ed15.setKeyListener(keyListener);
        ed16.setKeyListener(keyListener);

        // Example: ps_text "a，?，7" splits into ["a", "?", "7"], so the count label shows "3" and
        // setweishu fills ed1..ed3 with "a", "" and "7". String.split drops trailing empty
        // strings, so a value ending in "，" still yields one piece per slot. A count outside 3..16
        // falls into setweishu's default branch and fills nothing.
        String[] split = ps_text.split("，");
        // The count shown to the user comes from the number of stored pieces, not from a separate
        // field. Save and edit therefore agree as long as the joined value keeps one piece per
        // slot.
        xuanzheweishuV.setText(String.valueOf(split.length));
        setweishu(split.length,split);

    }

    /**
     * Single click handler for the five registered controls. Slot taps also arrive here and fall
     * through to default.
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.mimaweishull:
                // The count label is passed in so the dialog can write the chosen count straight
                // into it.
                mimaWeiShu(xuanzheweishuV);
                break;
            case R.id.title_bar_left_iv:
                // Closes the screen without saving. Edits made here are simply discarded.
                finish();
                break;
            case R.id.fenleixuanzhell://密码分类
                // Opens the category picker, which rewrites the category label. The code sent to
                // the server is derived from that label only when saving.
                fenlei(fenleitextV);

                break;
            case R.id.baocun_bt:
                // Validates the form, builds the joined value and sends the update. The screen
                // closes only after the server reports success.
                baocun();
                break;
            case R.id.changchu:

                // Asks for confirmation before anything is sent to the server.
                changchu();
                break;
            default:
                break;
        }
    }

    /**
     * Delete flow. A MyDialog is built with a click listener, and the app_delete request is sent
     * only from that listener. A new dialog is created on every tap, unlike the two picker
     * dialogs.
     */
    private void changchu() {
        MyDialog myDialog = new MyDialog(this, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The delete request is sent from the dialog's click listener, using the same
                // unionid and ps_id as the save.
                NetworkRequest.getInstance(GuanLiMiMaActivity.this).app_delete(unionid, ps_id, new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(String json) {
                        // On success the user sees a toast and the screen closes. The failure and
                        // error callbacks have empty bodies, so the screen stays open with no
                        // message when the request does not succeed.
                        Toast.makeText(GuanLiMiMaActivity.this,"删除成功",Toast.LENGTH_SHORT).show();
                        finish();
                    }

                    @Override
                    public void onFailure(String json) {

                    }

                    @Override
                    public void onError(VolleyError errorInfo) {

                    }
                });
            }
        });
        myDialog.show();
    }

    /**
     * Saves the edited entry. Three checks run in order (title, count, category), and the first
     * empty one shows its toast and sends no request. Only when all three pass is the value built
     * and sent.
     */
    private void baocun() {
        if (TextUtils.isEmpty(titeledtV.getText().toString())){
            Toast.makeText(this,"请填写密码提示名称",Toast.LENGTH_SHORT).show();
        }else if (TextUtils.isEmpty(xuanzheweishuV.getText().toString())){
            Toast.makeText(this,"请选择密码位数",Toast.LENGTH_SHORT).show();
        }else  if (TextUtils.isEmpty(fenleitextV.getText().toString())){
            Toast.makeText(this,"请选择密码分类",Toast.LENGTH_SHORT).show();
        }else {

            String weishu=xuanzheweishuV.getText().toString();
            // The label text comes either from String.valueOf or from the dialog's "3".."16" list,
            // so it is a decimal integer and parseInt does not throw here.
            int weishuint=Integer.parseInt(weishu);
            StringBuffer stringBuffer=new StringBuffer();

            // Each case reads ed1..edN for N equal to the count and appends one piece per slot,
            // with "?" for an empty slot. Every piece except the last is followed by "，". An empty
            // last slot still appends "?，", and that trailing separator is dropped again by the
            // split in this method and by the one in initView. A count outside 3..16 matches no
            // case and leaves the buffer empty.
            switch (weishuint){
                // Worked example for three slots: "x", "" and "" give "x，?，?，". Splitting that on
                // "，" gives ["x", "?", "?"], so the length sent is 3.
                case 3:
                    if (TextUtils.isEmpty(ed1.getText().toString())){
                        stringBuffer.append("?"+"，");
                    }else {
                         stringBuffer.append(ed1.getText().toString()+"，");
                    }
                    if (TextUtils.isEmpty(ed2.getText().toString())){
                        stringBuffer.append("?"+"，");
                    }else {
                        stringBuffer.append(ed2.getText().toString()+"，");
                    }
                    if (TextUtils.isEmpty(ed3.getText().toString())){
                        stringBuffer.append("?"+"，");
                    }else {
                        // The last slot of each case is appended without a separator when it is
                        // non-empty. "x", "y", "z" give "x，y，z".
                        stringBuffer.append(ed3.getText().toString());
                    }
                    break;
                // Four slots: "1", "", "", "z" give "1，?，?，z", which splits into four pieces. The
                // "?" placeholders keep the empty middle slots in their positions.
                case 4:
                    if (TextUtils.isEmpty(ed1.getText().toString())){
                        stringBuffer.append("?"+"，");
                    }else {
                        stringBuffer.append(ed1.getText().toString()+"，");
                    }
                    if (TextUtils.isEmpty(ed2.getText().toString())){
                        stringBuffer.append("?"+"，");
                    }else {
                        stringBuffer.append(ed2.getText().toString()+"，");
                    }
                    if (TextUtils.isEmpty(ed3.getText().toString())){
                        stringBuffer.append("?"+"，");
                    }else {
                        stringBuffer.append(ed3.getText().toString()+"，");
                    }
                    if (TextUtils.isEmpty(ed4.getText().toString())){
                        stringBuffer.append("?"+"，");
                    }else {
                        stringBuffer.append(ed4.getText().toString());
                    }
                    break;
                // Five slots, all empty, give "?，?，?，?，?，". The trailing empty piece is dropped by
                // the split, so the length is still 5 and a later edit restores five empty slots.
                case 5:
                    if (TextUtils.isEmpty(ed1.getText().toString())){
                        stringBuffer.append("?"+"，");
                    }else {
                        stringBuffer.append(ed1.getText().toString()+"，");
                    }
                    if (TextUtils.isEmpty(ed2.getText().toString())){
                        stringBuffer.append("?"+"，");
                    }else {
                        stringBuffer.append(ed2.getText().toString()+"，");
                    }
                    if (TextUtils.isEmpty(ed3.getText().toString())){
                        stringBuffer.append("?"+"，");
                    }else {
                        stringBuffer.append(ed3.getText().toString()+"，");
                    }
                    if (TextUtils.isEmpty(ed4.getText().toString())){
                        stringBuffer.append("?"+"，");
                    }else {
                        stringBuffer.append(ed4.getText().toString()+"，");
                    }
                    if (TextUtils.isEmpty(ed5.getText().toString())){
                        stringBuffer.append("?"+"，");
                    }else {
                        stringBuffer.append(ed5.getText().toString());
                    }
                    break;
                case 6:
                    if (TextUtils.isEmpty(ed1.getText().toString())){
                        stringBuffer.append("?"+"，");
                    }else {
                        stringBuffer.append(ed1.getText().toString()+"，");
                    }
                    if (TextUtils.isEmpty(ed2.getText().toString())){
                        stringBuffer.append("?"+"，");
                    }else {
                        stringBuffer.append(ed2.getText().toString()+"，");
                    }
                    if (TextUtils.isEmpty(ed3.getText().toString())){
                        stringBuffer.append("?"+"，");
                    }else {
                        stringBuffer.append(ed3.getText().toString()+"，");
                    }
                    if (TextUtils.isEmpty(ed4.getText().toString())){
                        stringBuffer.append("?"+"，");
                    }else {
                        stringBuffer.append(ed4.getText().toString()+"，");
                    }
                    if (TextUtils.isEmpty(ed5.getText().toString())){
                        stringBuffer.append("?"+"，");
                    }else {
                        stringBuffer.append(ed5.getText().toString()+"，");
                    }
                    if (TextUtils.isEmpty(ed6.getText().toString())){
                        stringBuffer.append("?"+"，");
                    }else {
                        stringBuffer.append(ed6.getText().toString());
                    }
                    break;
                case 7:
                    if (TextUtils.isEmpty(ed1.getText().toString())){
                        stringBuffer.append("?"+"，");
                    }else {
                        stringBuffer.append(ed1.getText().toString()+"，");
                    }
                    if (TextUtils.isEmpty(ed2.getText().toString())){
                        stringBuffer.append("?"+"，");
                    }else {
                        stringBuffer.append(ed2.getText().toString()+"，");
                    }
                    if (TextUtils.isEmpty(ed3.getText().toString())){
                        stringBuffer.append("?"+"，");
                    }else {
                        stringBuffer.append(ed3.getText().toString()+"，");
                    }
                    if (TextUtils.isEmpty(ed4.getText().toString())){
                        stringBuffer.append("?"+"，");
                    }else {
                        stringBuffer.append(ed4.getText().toString()+"，");
                    }
                    if (TextUtils.isEmpty(ed5.getText().toString())){
                        stringBuffer.append("?"+"，");
                    }else {
                        stringBuffer.append(ed5.getText().toString()+"，");
                    }
                    if (TextUtils.isEmpty(ed6.getText().toString())){
                        stringBuffer.append("?"+"，");
                    }else {
                        stringBuffer.append(ed6.getText().toString()+"，");
                    }
                    if (TextUtils.isEmpty(ed7.getText().toString())){
                        stringBuffer.append("?"+"，");
                    }else {
                        stringBuffer.append(ed7.getText().toString());
                    }
                    break;
                // Eight is the largest count served by the first row alone. Slots ed9..ed16 may
                // still hold text from a larger earlier count, but they are not read here.
                case 8:
                    if (TextUtils.isEmpty(ed1.getText().toString())){
                        stringBuffer.append("?"+"，");
                    }else {
                        stringBuffer.append(ed1.getText().toString()+"，");
                    }
                    if (TextUtils.isEmpty(ed2.getText().toString())){
                        stringBuffer.append("?"+"，");
                    }else {
                        stringBuffer.append(ed2.getText().toString()+"，");
                    }
                    if (TextUtils.isEmpty(ed3.getText().toString())){
                        stringBuffer.append("?"+"，");
                    }else {
                        stringBuffer.append(ed3.getText().toString()+"，");
                    }
                    if (TextUtils.isEmpty(ed4.getText().toString())){
                        stringBuffer.append("?"+"，");
                    }else {
                        stringBuffer.append(ed4.getText().toString()+"，");
                    }
                    if (TextUtils.isEmpty(ed5.getText().toString())){
                        stringBuffer.append("?"+"，");
                    }else {
                        stringBuffer.append(ed5.getText().toString()+"，");
                    }
                    if (TextUtils.isEmpty(ed6.getText().toString())){
                        stringBuffer.append("?"+"，");
                    }else {
                        stringBuffer.append(ed6.getText().toString()+"，");
                    }
                    if (TextUtils.isEmpty(ed7.getText().toString())){
                        stringBuffer.append("?"+"，");
                    }else {
                        stringBuffer.append(ed7.getText().toString()+"，");
                    }
                    if (TextUtils.isEmpty(ed8.getText().toString())){
                        stringBuffer.append("?"+"，");
                    }else {
                        stringBuffer.append(ed8.getText().toString());
                    }
                    break;
                // Nine is the first count that reads a second-row slot, ed9. setweishu has made
                // that row visible for any count above 8, so every slot read here is on screen.
                case 9:
                    if (TextUtils.isEmpty(ed1.getText().toString())){
                        stringBuffer.append("?"+"，");
                    }else {
                        stringBuffer.append(ed1.getText().toString()+"，");
                    }
                    if (TextUtils.isEmpty(ed2.getText().toString())){
                        stringBuffer.append("?"+"，");
                    }else {
                        stringBuffer.append(ed2.getText().toString()+"，");
                    }
                    if (TextUtils.isEmpty(ed3.getText().toString())){
                        stringBuffer.append("?"+"，");
                    }else {
                        stringBuffer.append(ed3.getText().toString()+"，");
                    }
                    if (TextUtils.isEmpty(ed4.getText().toString())){
                        stringBuffer.append("?"+"，");
                    }else {
                        stringBuffer.append(ed4.getText().toString()+"，");
                    }
                    if (TextUtils.isEmpty(ed5.getText().toString())){
                        stringBuffer.append("?"+"，");
                    }else {
                        stringBuffer.append(ed5.getText().toString()+"，");
                    }
                    if (TextUtils.isEmpty(ed6.getText().toString())){
                        stringBuffer.append("?"+"，");
                    }else {
                        stringBuffer.append(ed6.getText().toString()+"，");
                    }
                    if (TextUtils.isEmpty(ed7.getText().toString())){
                        stringBuffer.append("?"+"，");
                    }else {
                        stringBuffer.append(ed7.getText().toString()+"，");
                    }
                    if (TextUtils.isEmpty(ed8.getText().toString())){
                        stringBuffer.append("?"+"，");
                    }else {
                        stringBuffer.append(ed8.getText().toString()+"，");
                    }
                    if (TextUtils.isEmpty(ed9.getText().toString())){
                        stringBuffer.append("?"+"，");
                    }else {
                        stringBuffer.append(ed9.getText().toString());
                    }
                    break;
                case 10:
                    if (TextUtils.isEmpty(ed1.getText().toString())){
                        stringBuffer.append("?"+"，");
                    }else {
                        stringBuffer.append(ed1.getText().toString()+"，");
                    }
                    if (TextUtils.isEmpty(ed2.getText().toString())){
                        stringBuffer.append("?"+"，");
                    }else {
                        stringBuffer.append(ed2.getText().toString()+"，");
                    }
                    if (TextUtils.isEmpty(ed3.getText().toString())){
                        stringBuffer.append("?"+"，");
                    }else {
                        stringBuffer.append(ed3.getText().toString()+"，");
                    }
                    if (TextUtils.isEmpty(ed4.getText().toString())){
                        stringBuffer.append("?"+"，");
                    }else {
                        stringBuffer.append(ed4.getText().toString()+"，");
                    }
                    if (TextUtils.isEmpty(ed5.getText().toString())){
                        stringBuffer.append("?"+"，");
                    }else {
                        stringBuffer.append(ed5.getText().toString()+"，");
                    }
                    if (TextUtils.isEmpty(ed6.getText().toString())){
                        stringBuffer.append("?"+"，");
                    }else {
                        stringBuffer.append(ed6.getText().toString()+"，");
                    }
                    if (TextUtils.isEmpty(ed7.getText().toString())){
                        stringBuffer.append("?"+"，");
                    }else {
                        stringBuffer.append(ed7.getText().toString()+"，");
                    }
                    if (TextUtils.isEmpty(ed8.getText().toString())){
                        stringBuffer.append("?"+"，");
                    }else {
                        stringBuffer.append(ed8.getText().toString()+"，");
                    }
                    if (TextUtils.isEmpty(ed9.getText().toString())){
                        stringBuffer.append("?"+"，");
                    }else {
                        stringBuffer.append(ed9.getText().toString()+"，");
                    }
                    if (TextUtils.isEmpty(ed10.getText().toString())){
                        stringBuffer.append("?"+"，");
                    }else {
                        stringBuffer.append(ed10.getText().toString());
                    }
                    break;
                case 11:
                    if (TextUtils.isEmpty(ed1.getText().toString())){
                        stringBuffer.append("?"+"，");
                    }else {
                        stringBuffer.append(ed1.getText().toString()+"，");
                    }
                    if (TextUtils.isEmpty(ed2.getText().toString())){
                        stringBuffer.append("?"+"，");
                    }else {
                        stringBuffer.append(ed2.getText().toString()+"，");
                    }
                    if (TextUtils.isEmpty(ed3.getText().toString())){
                        stringBuffer.append("?"+"，");
                    }else {
                        stringBuffer.append(ed3.getText().toString()+"，");
                    }
                    if (TextUtils.isEmpty(ed4.getText().toString())){
                        stringBuffer.append("?"+"，");
                    }else {
                        stringBuffer.append(ed4.getText().toString()+"，");
                    }
                    if (TextUtils.isEmpty(ed5.getText().toString())){
                        stringBuffer.append("?"+"，");
                    }else {
                        stringBuffer.append(ed5.getText().toString()+"，");
                    }
                    if (TextUtils.isEmpty(ed6.getText().toString())){
                        stringBuffer.append("?"+"，");
                    }else {
                        stringBuffer.append(ed6.getText().toString()+"，");
                    }
                    if (TextUtils.isEmpty(ed7.getText().toString())){
                        stringBuffer.append("?"+"，");
                    }else {
                        stringBuffer.append(ed7.getText().toString()+"，");
                    }
                    if (TextUtils.isEmpty(ed8.getText().toString())){
                        stringBuffer.append("?"+"，");
                    }else {
                        stringBuffer.append(ed8.getText().toString()+"，");
                    }
                    if (TextUtils.isEmpty(ed9.getText().toString())){
                        stringBuffer.append("?"+"，");
                    }else {
                        stringBuffer.append(ed9.getText().toString()+"，");
                    }
                    if (TextUtils.isEmpty(ed10.getText().toString())){
                        stringBuffer.append("?"+"，");
                    }else {
                        stringBuffer.append(ed10.getText().toString()+"，");
                    }
                    if (TextUtils.isEmpty(ed11.getText().toString())){
                        stringBuffer.append("?"+"，");
                    }else {
                        stringBuffer.append(ed11.getText().toString());
                    }
                    break;
                case 12:
                    if (TextUtils.isEmpty(ed1.getText().toString())){
                        stringBuffer.append("?"+"，");
                    }else {
                        stringBuffer.append(ed1.getText().toString()+"，");
                    }
                    if (TextUtils.isEmpty(ed2.getText().toString())){
                        stringBuffer.append("?"+"，");
                    }else {
                        stringBuffer.append(ed2.getText().toString()+"，");
                    }
                    if (TextUtils.isEmpty(ed3.getText().toString())){
                        stringBuffer.append("?"+"，");
                    }else {
                        stringBuffer.append(ed3.getText().toString()+"，");
                    }
                    if (TextUtils.isEmpty(ed4.getText().toString())){
                        stringBuffer.append("?"+"，");
                    }else {
                        stringBuffer.append(ed4.getText().toString()+"，");
                    }
                    if (TextUtils.isEmpty(ed5.getText().toString())){
                        stringBuffer.append("?"+"，");
                    }else {
                        stringBuffer.append(ed5.getText().toString()+"，");
                    }
                    if (TextUtils.isEmpty(ed6.getText().toString())){
                        stringBuffer.append("?"+"，");
                    }else {
                        stringBuffer.append(ed6.getText().toString()+"，");
                    }
                    if (TextUtils.isEmpty(ed7.getText().toString())){
                        stringBuffer.append("?"+"，");
                    }else {
                        stringBuffer.append(ed7.getText().toString()+"，");
                    }
                    if (TextUtils.isEmpty(ed8.getText().toString())){
                        stringBuffer.append("?"+"，");
                    }else {
                        stringBuffer.append(ed8.getText().toString()+"，");
                    }
                    if (TextUtils.isEmpty(ed9.getText().toString())){
                        stringBuffer.append("?"+"，");
                    }else {
                        stringBuffer.append(ed9.getText().toString()+"，");
                    }
                    if (TextUtils.isEmpty(ed10.getText().toString())){
                        stringBuffer.append("?"+"，");
                    }else {
                        stringBuffer.append(ed10.getText().toString()+"，");
                    }
                    if (TextUtils.isEmpty(ed11.getText().toString())){
                        stringBuffer.append("?"+"，");
                    }else {
                        stringBuffer.append(ed11.getText().toString()+"，");
                    }
                    if (TextUtils.isEmpty(ed12.getText().toString())){
                        stringBuffer.append("?"+"，");
                    }else {
                        stringBuffer.append(ed12.getText().toString());
                    }
                    break;
                case 13:
                    if (TextUtils.isEmpty(ed1.getText().toString())){
                        stringBuffer.append("?"+"，");
                    }else {
                        stringBuffer.append(ed1.getText().toString()+"，");
                    }
                    if (TextUtils.isEmpty(ed2.getText().toString())){
                        stringBuffer.append("?"+"，");
                    }else {
                        stringBuffer.append(ed2.getText().toString()+"，");
                    }
                    if (TextUtils.isEmpty(ed3.getText().toString())){
                        stringBuffer.append("?"+"，");
                    }else {
                        stringBuffer.append(ed3.getText().toString()+"，");
                    }
                    if (TextUtils.isEmpty(ed4.getText().toString())){
                        stringBuffer.append("?"+"，");
                    }else {
                        stringBuffer.append(ed4.getText().toString()+"，");
                    }
                    if (TextUtils.isEmpty(ed5.getText().toString())){
                        stringBuffer.append("?"+"，");
                    }else {
                        stringBuffer.append(ed5.getText().toString()+"，");
                    }
                    if (TextUtils.isEmpty(ed6.getText().toString())){
                        stringBuffer.append("?"+"，");
                    }else {
                        stringBuffer.append(ed6.getText().toString()+"，");
                    }
                    if (TextUtils.isEmpty(ed7.getText().toString())){
                        stringBuffer.append("?"+"，");
                    }else {
                        stringBuffer.append(ed7.getText().toString()+"，");
                    }
                    if (TextUtils.isEmpty(ed8.getText().toString())){
                        stringBuffer.append("?"+"，");
                    }else {
                        stringBuffer.append(ed8.getText().toString()+"，");
                    }
                    if (TextUtils.isEmpty(ed9.getText().toString())){
                        stringBuffer.append("?"+"，");
                    }else {
                        stringBuffer.append(ed9.getText().toString()+"，");
                    }
                    if (TextUtils.isEmpty(ed10.getText().toString())){
                        stringBuffer.append("?"+"，");
                    }else {
                        stringBuffer.append(ed10.getText().toString()+"，");
                    }
                    if (TextUtils.isEmpty(ed11.getText().toString())){
                        stringBuffer.append("?"+"，");
                    }else {
                        stringBuffer.append(ed11.getText().toString()+"，");
                    }
                    if (TextUtils.isEmpty(ed12.getText().toString())){
                        stringBuffer.append("?"+"，");
                    }else {
                        stringBuffer.append(ed12.getText().toString()+"，");
                    }
                    if (TextUtils.isEmpty(ed13.getText().toString())){
                        stringBuffer.append("?"+"，");
                    }else {
                        stringBuffer.append(ed13.getText().toString());
                    }
                    break;
                case 14:
                    if (TextUtils.isEmpty(ed1.getText().toString())){
                        stringBuffer.append("?"+"，");
                    }else {
                        stringBuffer.append(ed1.getText().toString()+"，");
                    }
                    if (TextUtils.isEmpty(ed2.getText().toString())){
                        stringBuffer.append("?"+"，");
                    }else {
                        stringBuffer.append(ed2.getText().toString()+"，");
                    }
                    if (TextUtils.isEmpty(ed3.getText().toString())){
                        stringBuffer.append("?"+"，");
                    }else {
                        stringBuffer.append(ed3.getText().toString()+"，");
                    }
                    if (TextUtils.isEmpty(ed4.getText().toString())){
                        stringBuffer.append("?"+"，");
                    }else {
                        stringBuffer.append(ed4.getText().toString()+"，");
                    }
                    if (TextUtils.isEmpty(ed5.getText().toString())){
                        stringBuffer.append("?"+"，");
                    }else {
                        stringBuffer.append(ed5.getText().toString()+"，");
                    }
                    if (TextUtils.isEmpty(ed6.getText().toString())){
                        stringBuffer.append("?"+"，");
                    }else {
                        stringBuffer.append(ed6.getText().toString()+"，");
                    }
                    if (TextUtils.isEmpty(ed7.getText().toString())){
                        stringBuffer.append("?"+"，");
                    }else {
                        stringBuffer.append(ed7.getText().toString()+"，");
                    }
                    if (TextUtils.isEmpty(ed8.getText().toString())){
                        stringBuffer.append("?"+"，");
                    }else {
                        stringBuffer.append(ed8.getText().toString()+"，");
                    }
                    if (TextUtils.isEmpty(ed9.getText().toString())){
                        stringBuffer.append("?"+"，");
                    }else {
                        stringBuffer.append(ed9.getText().toString()+"，");
                    }
                    if (TextUtils.isEmpty(ed10.getText().toString())){
                        stringBuffer.append("?"+"，");
                    }else {
                        stringBuffer.append(ed10.getText().toString()+"，");
                    }
                    if (TextUtils.isEmpty(ed11.getText().toString())){
                        stringBuffer.append("?"+"，");
                    }else {
                        stringBuffer.append(ed11.getText().toString()+"，");
                    }
                    if (TextUtils.isEmpty(ed12.getText().toString())){
                        stringBuffer.append("?"+"，");
                    }else {
                        stringBuffer.append(ed12.getText().toString()+"，");
                    }
                    if (TextUtils.isEmpty(ed13.getText().toString())){
                        stringBuffer.append("?"+"，");
                    }else {
                        stringBuffer.append(ed13.getText().toString()+"，");
                    }
                    if (TextUtils.isEmpty(ed14.getText().toString())){
                        stringBuffer.append("?"+"，");
                    }else {
                        stringBuffer.append(ed14.getText().toString());
                    }
                    break;
                case 15:
                    if (TextUtils.isEmpty(ed1.getText().toString())){
                        stringBuffer.append("?"+"，");
                    }else {
                        stringBuffer.append(ed1.getText().toString()+"，");
                    }
                    if (TextUtils.isEmpty(ed2.getText().toString())){
                        stringBuffer.append("?"+"，");
                    }else {
                        stringBuffer.append(ed2.getText().toString()+"，");
                    }
                    if (TextUtils.isEmpty(ed3.getText().toString())){
                        stringBuffer.append("?"+"，");
                    }else {
                        stringBuffer.append(ed3.getText().toString()+"，");
                    }
                    if (TextUtils.isEmpty(ed4.getText().toString())){
                        stringBuffer.append("?"+"，");
                    }else {
                        stringBuffer.append(ed4.getText().toString()+"，");
                    }
                    if (TextUtils.isEmpty(ed5.getText().toString())){
                        stringBuffer.append("?"+"，");
                    }else {
                        stringBuffer.append(ed5.getText().toString()+"，");
                    }
                    if (TextUtils.isEmpty(ed6.getText().toString())){
                        stringBuffer.append("?"+"，");
                    }else {
                        stringBuffer.append(ed6.getText().toString()+"，");
                    }
                    if (TextUtils.isEmpty(ed7.getText().toString())){
                        stringBuffer.append("?"+"，");
                    }else {
                        stringBuffer.append(ed7.getText().toString()+"，");
                    }
                    if (TextUtils.isEmpty(ed8.getText().toString())){
                        stringBuffer.append("?"+"，");
                    }else {
                        stringBuffer.append(ed8.getText().toString()+"，");
                    }
                    if (TextUtils.isEmpty(ed9.getText().toString())){
                        stringBuffer.append("?"+"，");
                    }else {
                        stringBuffer.append(ed9.getText().toString()+"，");
                    }
                    if (TextUtils.isEmpty(ed10.getText().toString())){
                        stringBuffer.append("?"+"，");
                    }else {
                        stringBuffer.append(ed10.getText().toString()+"，");
                    }
                    if (TextUtils.isEmpty(ed11.getText().toString())){
                        stringBuffer.append("?"+"，");
                    }else {
                        stringBuffer.append(ed11.getText().toString()+"，");
                    }
                    if (TextUtils.isEmpty(ed12.getText().toString())){
                        stringBuffer.append("?"+"，");
                    }else {
                        stringBuffer.append(ed12.getText().toString()+"，");
                    }
                    if (TextUtils.isEmpty(ed13.getText().toString())){
                        stringBuffer.append("?"+"，");
                    }else {
                        stringBuffer.append(ed13.getText().toString()+"，");
                    }
                    if (TextUtils.isEmpty(ed14.getText().toString())){
                        stringBuffer.append("?"+"，");
                    }else {
                        stringBuffer.append(ed14.getText().toString()+"，");
                    }
                    if (TextUtils.isEmpty(ed15.getText().toString())){
                        stringBuffer.append("?"+"，");
                    }else {
                        stringBuffer.append(ed15.getText().toString());
                    }
                    break;
                // Sixteen reads every slot. No text from a hidden slot can reach the saved value,
                // because for each count only the slots that setweishu made visible are read.
                case 16:
                    if (TextUtils.isEmpty(ed1.getText().toString())){
                        stringBuffer.append("?"+"，");
                    }else {
                        stringBuffer.append(ed1.getText().toString()+"，");
                    }
                    if (TextUtils.isEmpty(ed2.getText().toString())){
                        stringBuffer.append("?"+"，");
                    }else {
                        stringBuffer.append(ed2.getText().toString()+"，");
                    }
                    if (TextUtils.isEmpty(ed3.getText().toString())){
                        stringBuffer.append("?"+"，");
                    }else {
                        stringBuffer.append(ed3.getText().toString()+"，");
                    }
                    if (TextUtils.isEmpty(ed4.getText().toString())){
                        stringBuffer.append("?"+"，");
                    }else {
                        stringBuffer.append(ed4.getText().toString()+"，");
                    }
                    if (TextUtils.isEmpty(ed5.getText().toString())){
                        stringBuffer.append("?"+"，");
                    }else {
                        stringBuffer.append(ed5.getText().toString()+"，");
                    }
                    if (TextUtils.isEmpty(ed6.getText().toString())){
                        stringBuffer.append("?"+"，");
                    }else {
                        stringBuffer.append(ed6.getText().toString()+"，");
                    }
                    if (TextUtils.isEmpty(ed7.getText().toString())){
                        stringBuffer.append("?"+"，");
                    }else {
                        stringBuffer.append(ed7.getText().toString()+"，");
                    }
                    if (TextUtils.isEmpty(ed8.getText().toString())){
                        stringBuffer.append("?"+"，");
                    }else {
                        stringBuffer.append(ed8.getText().toString()+"，");
                    }
                    if (TextUtils.isEmpty(ed9.getText().toString())){
                        stringBuffer.append("?"+"，");
                    }else {
                        stringBuffer.append(ed9.getText().toString()+"，");
                    }
                    if (TextUtils.isEmpty(ed10.getText().toString())){
                        stringBuffer.append("?"+"，");
                    }else {
                        stringBuffer.append(ed10.getText().toString()+"，");
                    }
                    if (TextUtils.isEmpty(ed11.getText().toString())){
                        stringBuffer.append("?"+"，");
                    }else {
                        stringBuffer.append(ed11.getText().toString()+"，");
                    }
                    if (TextUtils.isEmpty(ed12.getText().toString())){
                        stringBuffer.append("?"+"，");
                    }else {
                        stringBuffer.append(ed12.getText().toString()+"，");
                    }
                    if (TextUtils.isEmpty(ed13.getText().toString())){
                        stringBuffer.append("?"+"，");
                    }else {
                        stringBuffer.append(ed13.getText().toString()+"，");
                    }
                    if (TextUtils.isEmpty(ed14.getText().toString())){
                        stringBuffer.append("?"+"，");
                    }else {
                        stringBuffer.append(ed14.getText().toString()+"，");
                    }
                    if (TextUtils.isEmpty(ed15.getText().toString())){
                        stringBuffer.append("?"+"，");
                    }else {
                        stringBuffer.append(ed15.getText().toString()+"，");
                    }
                    if (TextUtils.isEmpty(ed16.getText().toString())){
                        stringBuffer.append("?"+"，");
                    }else {
                        stringBuffer.append(ed16.getText().toString());
                    }
                    break;
            }

            // Joined value that is sent as the password argument. For a count outside 3..16 it is
            // the empty string.
            String passwd=stringBuffer.toString();
            // Default code "0" is used when the label matches none of the six strings below.
            String fenlei="0";
            // Reverse of the mapping in initView. It compares whole label strings, so a label text
            // changed in one place only would silently fall back to "0".
            if("默认密码".equals(fenleitextV.getText().toString())){
                fenlei="0";
            }else  if("银行密码".equals(fenleitextV.getText().toString())){
                fenlei="1";
            }else  if("游戏密码".equals(fenleitextV.getText().toString())){
                fenlei="2";
            }else  if("邮箱密码".equals(fenleitextV.getText().toString())){
                fenlei="3";
            }else if("qq  密码".equals(fenleitextV.getText().toString())){
                fenlei="4";
            }else  if("其他密码".equals(fenleitextV.getText().toString())){
                fenlei="5";
            }

            // The length argument is recomputed from the joined value, not taken from the count
            // label. For counts 3..16 both agree, because every slot contributes a non-empty piece
            // and only a trailing empty piece can be dropped. An empty value splits into [""],
            // giving "1".
            String[] split = passwd.split("，");
            int length=split.length;
            // The call passes, in order: category code, unionid, joined value, title text, piece
            // count as a string, and the record id. The record id is the one received from the
            // Intent.
            NetworkRequest.getInstance(this).up_Passwd(fenlei,unionid,passwd,titeledtV.getText().toString(),length+"",ps_id, new RequestCallBack<String>() {
                @Override
                public void onSuccess(String json) {
                    // Only a successful update closes the screen, after a toast. Failure and error
                    // leave the form as it is, and the user sees nothing.
                    Toast.makeText(GuanLiMiMaActivity.this,"保存成功",Toast.LENGTH_SHORT).show();
                    finish();
                }

                @Override
                public void onFailure(String json) {

                }

                @Override
                public void onError(VolleyError errorInfo) {

                }
            });

        }

    }

    /**
     * 设置密码位数
     *
     * @param textView
     */
    private void mimaWeiShu(final TextView textView) {


       // The dialog and its listener are built on the first call only. The listener keeps the
       // TextView from that first call. onClick always passes xuanzheweishuV, so later calls write
       // into the same label.
       if(myDialogweishu==null){
           ArrayList<String> list = new ArrayList<>();
           // Inclusive range 3..16, fourteen entries. These match exactly the counts that baocun
           // and setweishu handle with their own cases.
           for(int i=3;i<=16;i++){
               list.add(i+"");
           }
           BaseRecyclerAdapter.MyItemClickListener myItemClickListener=new BaseRecyclerAdapter.MyItemClickListener() {
               @Override
               public void onItemClick(Object item) {
                   // Items are the strings from the list above, so the cast to String and the
                   // parseInt below both succeed.
                   String obj = (String) item;
                   textView.setText(obj);
                   int i = Integer.parseInt(obj);
                   // Passing null changes only visibility and leaves every slot's text in place.
                   // Switching from 10 to 4 and back to 10 shows the earlier ed5..ed10 text again,
                   // and baocun still reads only the first N slots.
                   setweishu(i,null);
                   // The dialog closes after the label and slots are updated, so it is gone only
                   // once the new layout is in place.
                   myDialogweishu.dismiss();
               }
           };
           myDialogweishu = new MyDialog(this, myItemClickListener, list,"请选择密码位数");
       }
        // The dialog is shown on every tap, and the reused instance keeps the same list and
        // listener each time.
        myDialogweishu.show();
    }

    /**
     * Makes exactly the first i slots and their labels visible and, when texts is non-null, fills
     * ed1..edi from texts[0..i-1] with placeholders removed. texts must be null or hold at least i
     * entries, or indexing throws. Counts outside 3..16 only change the second row's visibility.
     */
    private void setweishu(int i,String[] texts) {
        // ll2 holds the second row, ed9..ed16. For counts up to 8 the whole row is hidden here, so
        // cases 3..8 only set visibility on ed4..ed8 and their labels. Counts above 8 show all of
        // ed4..ed8 here, and cases 9..16 set the second row.
        if (i>8){
           ll2V.setVisibility(View.VISIBLE);
           for (View slot : new View[]{ed4, ed5, ed6, ed7, ed8, ed4a, ed5a, ed6a, ed7a, ed8a}) {
               slot.setVisibility(View.VISIBLE);
           }
        }else {
            // INVISIBLE keeps the hidden row's space in the layout, so the first row does not
            // shift when the count drops to 8 or below.
            ll2V.setVisibility(View.INVISIBLE);
        }

        // Each case sets visibility explicitly on every slot it controls, rather than only the
        // ones that changed. The result therefore depends on the new count alone and not on the
        // count shown before.
        switch (i) {
            // Three slots: ed4..ed8 and their labels are hidden, leaving ed1..ed3 as the only
            // visible input.
            case 3:
                ed4.setVisibility(View.INVISIBLE);
                ed5.setVisibility(View.INVISIBLE);
                ed6.setVisibility(View.INVISIBLE);
                ed7.setVisibility(View.INVISIBLE);
                ed8.setVisibility(View.INVISIBLE);
                ed4a.setVisibility(View.INVISIBLE);
                ed5a.setVisibility(View.INVISIBLE);
                ed6a.setVisibility(View.INVISIBLE);
                ed7a.setVisibility(View.INVISIBLE);
                ed8a.setVisibility(View.INVISIBLE);
                // A null texts means a count change from the dialog. Only the first-time restore
                // from ps_text writes slot text.
                if(texts!=null){
                    // Both the ASCII "?" written by baocun and the fullwidth "？" are stripped, so
                    // a placeholder shows as an empty slot. Example: "?" becomes "" and "a" stays
                    // "a".
                    ed1.setText(texts[0].replace("?","").replace("？",""));
                    ed2.setText(texts[1].replace("?","").replace("？",""));
                    ed3.setText(texts[2].replace("?","").replace("？",""));
                }
                break;
            // Four slots: ed4 becomes visible again in case an earlier count of 3 had hidden it,
            // and ed5..ed8 stay hidden.
            case 4:
                ed4.setVisibility(View.VISIBLE);
                ed5.setVisibility(View.INVISIBLE);
                ed6.setVisibility(View.INVISIBLE);
                ed7.setVisibility(View.INVISIBLE);
                ed8.setVisibility(View.INVISIBLE);

                ed4a.setVisibility(View.VISIBLE);
                ed5a.setVisibility(View.INVISIBLE);
                ed6a.setVisibility(View.INVISIBLE);
                ed7a.setVisibility(View.INVISIBLE);
                ed8a.setVisibility(View.INVISIBLE);
                if(texts!=null){
                    ed1.setText(texts[0].replace("?","").replace("？",""));
                    ed2.setText(texts[1].replace("?","").replace("？",""));
                    ed3.setText(texts[2].replace("?","").replace("？",""));
                    ed4.setText(texts[3].replace("?","").replace("？",""));
                }

                break;
            case 5:
                ed4.setVisibility(View.VISIBLE);
                ed5.setVisibility(View.VISIBLE);
                ed6.setVisibility(View.INVISIBLE);
                ed7.setVisibility(View.INVISIBLE);
                ed8.setVisibility(View.INVISIBLE);

                ed4a.setVisibility(View.VISIBLE);
                ed5a.setVisibility(View.VISIBLE);
                ed6a.setVisibility(View.INVISIBLE);
                ed7a.setVisibility(View.INVISIBLE);
                ed8a.setVisibility(View.INVISIBLE);
                if(texts!=null){
                    ed1.setText(texts[0].replace("?","").replace("？",""));
                    ed2.setText(texts[1].replace("?","").replace("？",""));
                    ed3.setText(texts[2].replace("?","").replace("？",""));
                    ed4.setText(texts[3].replace("?","").replace("？",""));
                    ed5.setText(texts[4].replace("?","").replace("？",""));
                }
                break;
            case 6:
                ed4.setVisibility(View.VISIBLE);
                ed5.setVisibility(View.VISIBLE);
                ed6.setVisibility(View.VISIBLE);
                ed7.setVisibility(View.INVISIBLE);
                ed8.setVisibility(View.INVISIBLE);
                ed4a.setVisibility(View.VISIBLE);
                ed5a.setVisibility(View.VISIBLE);
                ed6a.setVisibility(View.VISIBLE);
                ed7a.setVisibility(View.INVISIBLE);
                ed8a.setVisibility(View.INVISIBLE);
                if(texts!=null){
                    ed1.setText(texts[0].replace("?","").replace("？",""));
                    ed2.setText(texts[1].replace("?","").replace("？",""));
                    ed3.setText(texts[2].replace("?","").replace("？",""));
                    ed4.setText(texts[3].replace("?","").replace("？",""));
                    ed5.setText(texts[4].replace("?","").replace("？",""));
                    ed6.setText(texts[5].replace("?","").replace("？",""));
                }
                break;
            case 7:
                ed4.setVisibility(View.VISIBLE);
                ed5.setVisibility(View.VISIBLE);
                ed6.setVisibility(View.VISIBLE);
                ed7.setVisibility(View.VISIBLE);
                ed8.setVisibility(View.INVISIBLE);
                ed4a.setVisibility(View.VISIBLE);
                ed5a.setVisibility(View.VISIBLE);
                ed6a.setVisibility(View.VISIBLE);
                ed7a.setVisibility(View.VISIBLE);
                ed8a.setVisibility(View.INVISIBLE);
                if(texts!=null){
                    ed1.setText(texts[0].replace("?","").replace("？",""));
                    ed2.setText(texts[1].replace("?","").replace("？",""));
                    ed3.setText(texts[2].replace("?","").replace("？",""));
                    ed4.setText(texts[3].replace("?","").replace("？",""));
                    ed5.setText(texts[4].replace("?","").replace("？",""));
                    ed6.setText(texts[5].replace("?","").replace("？",""));
                    ed7.setText(texts[6].replace("?","").replace("？",""));
                }
                break;
            // Eight slots fill the first row. The second row's own visibility flags are left
            // untouched, and the INVISIBLE parent row hides them.
            case 8:
                ed4.setVisibility(View.VISIBLE);
                ed5.setVisibility(View.VISIBLE);
                ed6.setVisibility(View.VISIBLE);
                ed7.setVisibility(View.VISIBLE);
                ed8.setVisibility(View.VISIBLE);
                ed4a.setVisibility(View.VISIBLE);
                ed5a.setVisibility(View.VISIBLE);
                ed6a.setVisibility(View.VISIBLE);
                ed7a.setVisibility(View.VISIBLE);
                ed8a.setVisibility(View.VISIBLE);
                if(texts!=null){
                    ed1.setText(texts[0].replace("?","").replace("？",""));
                    ed2.setText(texts[1].replace("?","").replace("？",""));
                    ed3.setText(texts[2].replace("?","").replace("？",""));
                    ed4.setText(texts[3].replace("?","").replace("？",""));
                    ed5.setText(texts[4].replace("?","").replace("？",""));
                    ed6.setText(texts[5].replace("?","").replace("？",""));
                    ed7.setText(texts[6].replace("?","").replace("？",""));
                    ed8.setText(texts[7].replace("?","").replace("？",""));
                }
                break;
            // For counts of 9 and above only ed9..ed16 are toggled, because ed4..ed8 were already
            // made visible before this switch. Nine shows ed9 and hides ed10..ed16.
            case 9:
                ed9.setVisibility(View.VISIBLE);
                ed10.setVisibility(View.INVISIBLE);
                ed11.setVisibility(View.INVISIBLE);
                ed12.setVisibility(View.INVISIBLE);
                ed13.setVisibility(View.INVISIBLE);
                ed14.setVisibility(View.INVISIBLE);
                ed15.setVisibility(View.INVISIBLE);
                ed16.setVisibility(View.INVISIBLE);

                ed9a.setVisibility(View.VISIBLE);
                ed10a.setVisibility(View.INVISIBLE);
                ed11a.setVisibility(View.INVISIBLE);
                ed12a.setVisibility(View.INVISIBLE);
                ed13a.setVisibility(View.INVISIBLE);
                ed14a.setVisibility(View.INVISIBLE);
                ed15a.setVisibility(View.INVISIBLE);
                ed16a.setVisibility(View.INVISIBLE);

                if(texts!=null){
                    ed1.setText(texts[0].replace("?","").replace("？",""));
                    ed2.setText(texts[1].replace("?","").replace("？",""));
                    ed3.setText(texts[2].replace("?","").replace("？",""));
                    ed4.setText(texts[3].replace("?","").replace("？",""));
                    ed5.setText(texts[4].replace("?","").replace("？",""));
                    ed6.setText(texts[5].replace("?","").replace("？",""));
                    ed7.setText(texts[6].replace("?","").replace("？",""));
                    ed8.setText(texts[7].replace("?","").replace("？",""));
                    ed9.setText(texts[8].replace("?","").replace("？",""));
                }
                break;
            case 10:
                ed9.setVisibility(View.VISIBLE);
                ed10.setVisibility(View.VISIBLE);
                ed11.setVisibility(View.INVISIBLE);
                ed12.setVisibility(View.INVISIBLE);
                ed13.setVisibility(View.INVISIBLE);
                ed14.setVisibility(View.INVISIBLE);
                ed15.setVisibility(View.INVISIBLE);
                ed16.setVisibility(View.INVISIBLE);

                ed9a.setVisibility(View.VISIBLE);
                ed10a.setVisibility(View.VISIBLE);
                ed11a.setVisibility(View.INVISIBLE);
                ed12a.setVisibility(View.INVISIBLE);
                ed13a.setVisibility(View.INVISIBLE);
                ed14a.setVisibility(View.INVISIBLE);
                ed15a.setVisibility(View.INVISIBLE);
                ed16a.setVisibility(View.INVISIBLE);
                if(texts!=null){
                    ed1.setText(texts[0].replace("?","").replace("？",""));
                    ed2.setText(texts[1].replace("?","").replace("？",""));
                    ed3.setText(texts[2].replace("?","").replace("？",""));
                    ed4.setText(texts[3].replace("?","").replace("？",""));
                    ed5.setText(texts[4].replace("?","").replace("？",""));
                    ed6.setText(texts[5].replace("?","").replace("？",""));
                    ed7.setText(texts[6].replace("?","").replace("？",""));
                    ed8.setText(texts[7].replace("?","").replace("？",""));
                    ed9.setText(texts[8].replace("?","").replace("？",""));
                    ed10.setText(texts[9].replace("?","").replace("？",""));
                }
               break;
            case 11:
                ed9.setVisibility(View.VISIBLE);
                ed10.setVisibility(View.VISIBLE);
                ed11.setVisibility(View.VISIBLE);
                ed12.setVisibility(View.INVISIBLE);
                ed13.setVisibility(View.INVISIBLE);
                ed14.setVisibility(View.INVISIBLE);
                ed15.setVisibility(View.INVISIBLE);
                ed16.setVisibility(View.INVISIBLE);
                ed9a.setVisibility(View.VISIBLE);
                ed10a.setVisibility(View.VISIBLE);
                ed11a.setVisibility(View.VISIBLE);
                ed12a.setVisibility(View.INVISIBLE);
                ed13a.setVisibility(View.INVISIBLE);
                ed14a.setVisibility(View.INVISIBLE);
                ed15a.setVisibility(View.INVISIBLE);
                ed16a.setVisibility(View.INVISIBLE);
                if(texts!=null){
                    ed1.setText(texts[0].replace("?","").replace("？",""));
                    ed2.setText(texts[1].replace("?","").replace("？",""));
                    ed3.setText(texts[2].replace("?","").replace("？",""));
                    ed4.setText(texts[3].replace("?","").replace("？",""));
                    ed5.setText(texts[4].replace("?","").replace("？",""));
                    ed6.setText(texts[5].replace("?","").replace("？",""));
                    ed7.setText(texts[6].replace("?","").replace("？",""));
                    ed8.setText(texts[7].replace("?","").replace("？",""));
                    ed9.setText(texts[8].replace("?","").replace("？",""));
                    ed10.setText(texts[9].replace("?","").replace("？",""));
                    ed11.setText(texts[10].replace("?","").replace("？",""));

                }
                break;
            // Twelve slots: ed9..ed12 are shown and ed13..ed16 hidden, together with their labels.
            case 12:
                ed9.setVisibility(View.VISIBLE);
                ed10.setVisibility(View.VISIBLE);
                ed11.setVisibility(View.VISIBLE);
                ed12.setVisibility(View.VISIBLE);

                ed13.setVisibility(View.INVISIBLE);
                ed14.setVisibility(View.INVISIBLE);
                ed15.setVisibility(View.INVISIBLE);
                ed16.setVisibility(View.INVISIBLE);
                ed9a.setVisibility(View.VISIBLE);
                ed10a.setVisibility(View.VISIBLE);
                ed11a.setVisibility(View.VISIBLE);
                ed12a.setVisibility(View.VISIBLE);

                ed13a.setVisibility(View.INVISIBLE);
                ed14a.setVisibility(View.INVISIBLE);
                ed15a.setVisibility(View.INVISIBLE);
                ed16a.setVisibility(View.INVISIBLE);
                if(texts!=null){
                    ed1.setText(texts[0].replace("?","").replace("？",""));
                    ed2.setText(texts[1].replace("?","").replace("？",""));
                    ed3.setText(texts[2].replace("?","").replace("？",""));
                    ed4.setText(texts[3].replace("?","").replace("？",""));
                    ed5.setText(texts[4].replace("?","").replace("？",""));
                    ed6.setText(texts[5].replace("?","").replace("？",""));
                    ed7.setText(texts[6].replace("?","").replace("？",""));
                    ed8.setText(texts[7].replace("?","").replace("？",""));
                    ed9.setText(texts[8].replace("?","").replace("？",""));
                    ed10.setText(texts[9].replace("?","").replace("？",""));
                    ed11.setText(texts[10].replace("?","").replace("？",""));
                    ed12.setText(texts[11].replace("?","").replace("？",""));
                }
               break;
            case 13:
                ed9.setVisibility(View.VISIBLE);
                ed10.setVisibility(View.VISIBLE);
                ed11.setVisibility(View.VISIBLE);
                ed12.setVisibility(View.VISIBLE);
                ed13.setVisibility(View.VISIBLE);
                ed14.setVisibility(View.INVISIBLE);
                ed15.setVisibility(View.INVISIBLE);
                ed16.setVisibility(View.INVISIBLE);
                ed9a.setVisibility(View.VISIBLE);
                ed10a.setVisibility(View.VISIBLE);
                ed11a.setVisibility(View.VISIBLE);
                ed12a.setVisibility(View.VISIBLE);
                ed13a.setVisibility(View.VISIBLE);
                ed14a.setVisibility(View.INVISIBLE);
                ed15a.setVisibility(View.INVISIBLE);
                ed16a.setVisibility(View.INVISIBLE);
                if(texts!=null){
                    ed1.setText(texts[0].replace("?","").replace("？",""));
                    ed2.setText(texts[1].replace("?","").replace("？",""));
                    ed3.setText(texts[2].replace("?","").replace("？",""));
                    ed4.setText(texts[3].replace("?","").replace("？",""));
                    ed5.setText(texts[4].replace("?","").replace("？",""));
                    ed6.setText(texts[5].replace("?","").replace("？",""));
                    ed7.setText(texts[6].replace("?","").replace("？",""));
                    ed8.setText(texts[7].replace("?","").replace("？",""));
                    ed9.setText(texts[8].replace("?","").replace("？",""));
                    ed10.setText(texts[9].replace("?","").replace("？",""));
                    ed11.setText(texts[10].replace("?","").replace("？",""));
                    ed12.setText(texts[11].replace("?","").replace("？",""));
                    ed13.setText(texts[12].replace("?","").replace("？",""));
                }
                break;
            case 14:
                ed9.setVisibility(View.VISIBLE);
                ed10.setVisibility(View.VISIBLE);
                ed11.setVisibility(View.VISIBLE);
                ed12.setVisibility(View.VISIBLE);
                ed13.setVisibility(View.VISIBLE);
                ed14.setVisibility(View.VISIBLE);
                ed15.setVisibility(View.INVISIBLE);
                ed16.setVisibility(View.INVISIBLE);
                ed9a.setVisibility(View.VISIBLE);
                ed10a.setVisibility(View.VISIBLE);
                ed11a.setVisibility(View.VISIBLE);
                ed12a.setVisibility(View.VISIBLE);
                ed13a.setVisibility(View.VISIBLE);
                ed14a.setVisibility(View.VISIBLE);
                ed15a.setVisibility(View.INVISIBLE);
                ed16a.setVisibility(View.INVISIBLE);

                if(texts!=null){
                    ed1.setText(texts[0].replace("?","").replace("？",""));
                    ed2.setText(texts[1].replace("?","").replace("？",""));
                    ed3.setText(texts[2].replace("?","").replace("？",""));
                    ed4.setText(texts[3].replace("?","").replace("？",""));
                    ed5.setText(texts[4].replace("?","").replace("？",""));
                    ed6.setText(texts[5].replace("?","").replace("？",""));
                    ed7.setText(texts[6].replace("?","").replace("？",""));
                    ed8.setText(texts[7].replace("?","").replace("？",""));
                    ed9.setText(texts[8].replace("?","").replace("？",""));
                    ed10.setText(texts[9].replace("?","").replace("？",""));
                    ed11.setText(texts[10].replace("?","").replace("？",""));
                    ed12.setText(texts[11].replace("?","").replace("？",""));
                    ed13.setText(texts[12].replace("?","").replace("？",""));
                    ed14.setText(texts[13].replace("?","").replace("？",""));
                }

                break;
            case 15:
                ed9.setVisibility(View.VISIBLE);
                ed10.setVisibility(View.VISIBLE);
                ed11.setVisibility(View.VISIBLE);
                ed12.setVisibility(View.VISIBLE);
                ed13.setVisibility(View.VISIBLE);
                ed14.setVisibility(View.VISIBLE);
                ed15.setVisibility(View.VISIBLE);
                ed16.setVisibility(View.INVISIBLE);
                ed9a.setVisibility(View.VISIBLE);
                ed10a.setVisibility(View.VISIBLE);
                ed11a.setVisibility(View.VISIBLE);
                ed12a.setVisibility(View.VISIBLE);
                ed13a.setVisibility(View.VISIBLE);
                ed14a.setVisibility(View.VISIBLE);
                ed15a.setVisibility(View.VISIBLE);
                ed16a.setVisibility(View.INVISIBLE);
                if(texts!=null){
                    ed1.setText(texts[0].replace("?","").replace("？",""));
                    ed2.setText(texts[1].replace("?","").replace("？",""));
                    ed3.setText(texts[2].replace("?","").replace("？",""));
                    ed4.setText(texts[3].replace("?","").replace("？",""));
                    ed5.setText(texts[4].replace("?","").replace("？",""));
                    ed6.setText(texts[5].replace("?","").replace("？",""));
                    ed7.setText(texts[6].replace("?","").replace("？",""));
                    ed8.setText(texts[7].replace("?","").replace("？",""));
                    ed9.setText(texts[8].replace("?","").replace("？",""));
                    ed10.setText(texts[9].replace("?","").replace("？",""));
                    ed11.setText(texts[10].replace("?","").replace("？",""));
                    ed12.setText(texts[11].replace("?","").replace("？",""));
                    ed13.setText(texts[12].replace("?","").replace("？",""));
                    ed14.setText(texts[13].replace("?","").replace("？",""));
                    ed15.setText(texts[14].replace("?","").replace("？",""));
                }

                break;
            // Sixteen shows every slot in both rows. When restoring, texts must hold at least 16
            // pieces.
            case 16:
                ed9.setVisibility(View.VISIBLE);
                ed10.setVisibility(View.VISIBLE);
                ed11.setVisibility(View.VISIBLE);
                ed12.setVisibility(View.VISIBLE);
                ed13.setVisibility(View.VISIBLE);
                ed14.setVisibility(View.VISIBLE);
                ed15.setVisibility(View.VISIBLE);
                ed16.setVisibility(View.VISIBLE);
                ed9a.setVisibility(View.VISIBLE);
                ed10a.setVisibility(View.VISIBLE);
                ed11a.setVisibility(View.VISIBLE);
                ed12a.setVisibility(View.VISIBLE);
                ed13a.setVisibility(View.VISIBLE);
                ed14a.setVisibility(View.VISIBLE);
                ed15a.setVisibility(View.VISIBLE);
                ed16a.setVisibility(View.VISIBLE);
                if(texts!=null){
                    ed1.setText(texts[0].replace("?","").replace("？",""));
                    ed2.setText(texts[1].replace("?","").replace("？",""));
                    ed3.setText(texts[2].replace("?","").replace("？",""));
                    ed4.setText(texts[3].replace("?","").replace("？",""));
                    ed5.setText(texts[4].replace("?","").replace("？",""));
                    ed6.setText(texts[5].replace("?","").replace("？",""));
                    ed7.setText(texts[6].replace("?","").replace("？",""));
                    ed8.setText(texts[7].replace("?","").replace("？",""));
                    ed9.setText(texts[8].replace("?","").replace("？",""));
                    ed10.setText(texts[9].replace("?","").replace("？",""));
                    ed11.setText(texts[10].replace("?","").replace("？",""));
                    ed12.setText(texts[11].replace("?","").replace("？",""));
                    ed13.setText(texts[12].replace("?","").replace("？",""));
                    ed14.setText(texts[13].replace("?","").replace("？",""));
                    ed15.setText(texts[14].replace("?","").replace("？",""));
                    ed16.setText(texts[15].replace("?","").replace("？",""));
                }
                break;
            // Counts outside 3..16 end here, such as 1 from a ps_text with no separator. No slot
            // text is set, and ed4..ed8 keep whatever visibility they had.
            default:
                break;
        }
    }


    /**
     * Category picker. It offers the six labels in code order "0".."5", using the same strings
     * that initView writes and baocun compares. It is built once and reused.
     */
    private void fenlei(final TextView textView) {
        if(myDialogfenlei==null){
            ArrayList<String> list = new ArrayList<>();
            list.add("默认密码");
            list.add("银行密码");
            list.add("游戏密码");
            list.add("邮箱密码");
            list.add("qq  密码");
            list.add("其他密码");
            BaseRecyclerAdapter.MyItemClickListener myItemClickListener=new BaseRecyclerAdapter.MyItemClickListener() {
                @Override
                public void onItemClick(Object item) {
                    String obj = (String) item;
                    // Only the label changes here. The code sent to the server is derived from
                    // this text when saving, so choosing a category has no effect until the next
                    // save.
                    textView.setText(obj);
                    // The dialog closes once the label is updated.
                    myDialogfenlei.dismiss();
                }
            };
            myDialogfenlei = new MyDialog(this, myItemClickListener, list,"请选择密码分类");
        }
        // The dialog is shown on every tap, and the reused instance keeps the same list and
        // listener each time.
        myDialogfenlei.show();



    }

}

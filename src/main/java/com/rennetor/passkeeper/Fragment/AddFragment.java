/*
 * Shows a form for entering a password one slot at a time. The user picks a slot count from 3 to
 * 16 and a category from two cached dialogs, types into the slots, and taps save. initView binds
 * every view and sends clicks on the two picker rows and the save button to onClick, which calls
 * mimaWeiShu, fenlei or baocun. The pickers write their choice into xuanzheweishuV and
 * fenleitextV. baocun reads both back, joins the first N slots with full-width commas, maps the
 * label to a code and sends it all through NetworkRequest.
 */
package com.rennetor.passkeeper.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.rennetor.passkeeper.Base.BaseFragment;
import com.rennetor.passkeeper.Base.BaseRecyclerAdapter;
import com.rennetor.passkeeper.MyView.MyDialog;
import com.rennetor.passkeeper.R;
import com.rennetor.passkeeper.network.NetworkRequest;
import com.rennetor.passkeeper.network.RequestCallBack;

import java.util.ArrayList;

/**
 * Implements View.OnClickListener itself, so one onClick method serves the slot-count row, the
 * category row and the save button. The sixteen slot fields also register this listener, but their
 * ids match no case in onClick.
 */
public class AddFragment extends BaseFragment implements View.OnClickListener {


    /**
     * Passing false for attachToRoot returns the inflated layout unattached. The fragment manager
     * then adds it to container itself; attaching it here as well would give the view a second
     * parent.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_add,container,false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Keeps the parent class's onViewCreated work before this class binds its own views.
        super.onViewCreated(view, savedInstanceState);

        // Runs after the view exists, so every findViewById in initView sees the inflated
        // fragment_add layout.
        initView(view);
    }

    /**
     * Container whose visibility only mimaWeiShu changes: visible for counts above 8, invisible
     * otherwise.
     */
    View ll2V;
    /**
     * Holds the picked category label as plain text. baocun checks it is not empty and compares it
     * to the six labels that fenlei offers to get the category code.
     */
    TextView fenleitextV;
    /**
     * Holds the picked slot count as text. Within this file it is either empty or one of "3" to
     * "16" from the dialog. baocun parses it back to an int, so any other text written here must
     * still parse.
     */
    TextView xuanzheweishuV;
    /**
     * Free-text title sent with the password. Unlike the slots it gets no key listener here, so
     * this code does not limit which characters it accepts.
     */
    EditText titeledtV;

    /**
     * Password slots 1 to 16, read in numeric order by baocun. Only the first N are read, where N
     * is the count shown in xuanzheweishuV.
     */
    EditText ed1,ed2,ed3,ed4,ed5,ed6,ed7,ed8,ed9,ed10,ed11,ed12,ed13,ed14,ed15,ed16;

    /**
     * Labels paired by number with ed1 to ed16. For slots 4 to 16, mimaWeiShu sets each label's
     * visibility together with its slot; ed1a to ed3a are only looked up.
     */
    TextView ed1a,ed2a,ed3a,ed4a,ed5a,ed6a,ed7a,ed8a,ed9a,ed10a,ed11a,ed12a,ed13a,ed14a,ed15a,ed16a;

    /**
     * Both dialogs are built on first use and then reused, so their item lists, titles and
     * listeners are fixed after the first build.
     */
    MyDialog myDialogfenlei,myDialogweishu;
    /**
     * Looks up every view once and caches it in the fields above. onClick, baocun, mimaWeiShu and
     * fenlei all read these fields, so none of them may run before onViewCreated has called this.
     */
    private void initView(View view){
        ll2V=view.findViewById(R.id.ll2);

        fenleitextV=view.findViewById(R.id.fenleitext);
        xuanzheweishuV=view.findViewById(R.id.xuanzheweishu);

        // The two picker rows and the save button share this fragment as their listener; onClick
        // tells them apart by view id.
        view.findViewById(R.id.mimaweishull).setOnClickListener(this);
        view.findViewById(R.id.fenleixuanzhell).setOnClickListener(this);
        view.findViewById(R.id.baocun_bt).setOnClickListener(this);

        titeledtV=view.findViewById(R.id.titeledt);

        // Each slot is looked up and given this fragment as click listener. The key listener that
        // limits input is attached further down, once all sixteen fields exist.
        ed1=view.findViewById(R.id.id1);
        ed1.setOnClickListener(this);
        ed2=view.findViewById(R.id.id2);
        ed2.setOnClickListener(this);
        ed3=view.findViewById(R.id.id3);
        ed3.setOnClickListener(this);
        ed4=view.findViewById(R.id.id4);
        ed4.setOnClickListener(this);
        ed5=view.findViewById(R.id.id5);
        ed5.setOnClickListener(this);
        ed6=view.findViewById(R.id.id6);
        ed6.setOnClickListener(this);
        ed7=view.findViewById(R.id.id7);
        ed7.setOnClickListener(this);
        ed8=view.findViewById(R.id.id8);
        ed8.setOnClickListener(this);
        ed9=view.findViewById(R.id.id9);
        ed9.setOnClickListener(this);
        ed10=view.findViewById(R.id.id10);
        ed10.setOnClickListener(this);
        ed11=view.findViewById(R.id.id11);
        ed11.setOnClickListener(this);
        ed12=view.findViewById(R.id.id12);
        ed12.setOnClickListener(this);
        ed13=view.findViewById(R.id.id13);
        ed13.setOnClickListener(this);
        ed14=view.findViewById(R.id.id14);
        ed14.setOnClickListener(this);
        ed15=view.findViewById(R.id.id15);
        ed15.setOnClickListener(this);
        ed16=view.findViewById(R.id.id16);
        ed16.setOnClickListener(this);

        // The labels are only looked up here; mimaWeiShu sets their visibility later.
        ed1a=view.findViewById(R.id.id1a);
        ed2a=view.findViewById(R.id.id2a);
        ed3a=view.findViewById(R.id.id3a);
        ed4a=view.findViewById(R.id.id4a);
        ed5a=view.findViewById(R.id.id5a);
        ed6a=view.findViewById(R.id.id6a);
        ed7a=view.findViewById(R.id.id7a);
        ed8a=view.findViewById(R.id.id8a);
        ed9a=view.findViewById(R.id.id9a);
        ed10a=view.findViewById(R.id.id10a);
        ed11a=view.findViewById(R.id.id11a);
        ed12a=view.findViewById(R.id.id12a);
        ed13a=view.findViewById(R.id.id13a);
        ed14a=view.findViewById(R.id.id14a);
        ed15a=view.findViewById(R.id.id15a);
        ed16a=view.findViewById(R.id.id16a);

        // A separate anonymous listener handles this view, so its id needs no case in onClick.
        view.findViewById(R.id.shiyongshuom).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds a new MyDialog with the one-argument constructor on every click, unlike
                // the two cached dialogs, so nothing carries over between opens.
                MyDialog myDialog=new MyDialog(getActivity());
                myDialog.show();
            }
        });

        //输入的只能是字母和数字
        DigitsKeyListener digitsKeyListener=new DigitsKeyListener() {
            // setKeyListener copies this value into each slot's input type, so it sets how the
            // slots present themselves to the soft keyboard while getAcceptedChars filters the
            // keys.
            @Override
            public int getInputType() {
                return InputType.TYPE_TEXT_VARIATION_PASSWORD;
            }

            // DigitsKeyListener drops any typed or pasted character not in this array. The array
            // is the 26 lowercase letters, the 26 uppercase letters and the 10 digits.
            @Override
            protected char[] getAcceptedChars() {
                // Neither '?' nor the full-width comma is in the set. So in baocun a '?' piece
                // always means an empty slot, and splitting on the comma can never break one
                // slot's text into extra pieces.
                return "qwertyuioplkjhgfdsazxcvbnmQWERTYUIOPLKJHGFDSAZXCVBNM1234567890".toCharArray();
            }
        };

        // One listener instance is set on all sixteen slots, so they all accept the same
        // characters; editing getAcceptedChars changes every slot at once.
        ed1.setKeyListener(digitsKeyListener);
        ed2.setKeyListener(digitsKeyListener);
        ed3.setKeyListener(digitsKeyListener);
        ed4.setKeyListener(digitsKeyListener);
        ed5.setKeyListener(digitsKeyListener);
        ed6.setKeyListener(digitsKeyListener);
        ed7.setKeyListener(digitsKeyListener);
        ed8.setKeyListener(digitsKeyListener);
        ed9.setKeyListener(digitsKeyListener);
        ed10.setKeyListener(digitsKeyListener);
        ed11.setKeyListener(digitsKeyListener);
        ed12.setKeyListener(digitsKeyListener);
        ed13.setKeyListener(digitsKeyListener);
        ed14.setKeyListener(digitsKeyListener);
        ed15.setKeyListener(digitsKeyListener);
        ed16.setKeyListener(digitsKeyListener);



    }
    /**
     * Chooses a handler by view id. Each picker handler receives the label field it writes into,
     * and any other id, such as the sixteen slots, falls through with no action.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.mimaweishull:
                // Passing xuanzheweishuV lets the dialog listener write the pick into the same
                // field that baocun later parses.
                mimaWeiShu(xuanzheweishuV);
                break;
            case R.id.fenleixuanzhell:
                // Passing fenleitextV ties the picked label to the field whose text baocun
                // compares against the six category strings.
                fenlei(fenleitextV);
                break;
            case R.id.baocun_bt:
                // Checks and upload both happen inside baocun; nothing is sent if any of its three
                // checks fails.
                baocun();
                break;
        }
    }

    /**
     * Checks the title, slot count and category in that order and shows a toast for the first one
     * that is empty, so at most one message appears per tap. When all three are set, it joins
     * slots 1 to N, maps the label to a code, reads the stored unionid and hands everything to
     * add_Passwd. Only the success callback clears the form.
     */
    private void baocun(){

        if (TextUtils.isEmpty(titeledtV.getText().toString())){
            // The toast asks for the password's hint title. Because of the else-if chain, when
            // several fields are empty the user sees this message first.
            Toast.makeText(getActivity(),"请填写密码提示名称",Toast.LENGTH_SHORT).show();
        }else if (TextUtils.isEmpty(xuanzheweishuV.getText().toString())){
            // Asks the user to choose the slot count. This check must stay ahead of parseInt
            // below, because Integer.parseInt on an empty string throws NumberFormatException.
            Toast.makeText(getActivity(),"请选择密码位数",Toast.LENGTH_SHORT).show();
        }else if (TextUtils.isEmpty(fenleitextV.getText().toString())){
            // Asks the user to choose a category. Passing this check means fenleitextV holds some
            // text, though the code mapping below still falls back to "0" for text it does not
            // recognise.
            Toast.makeText(getActivity(),"请选择密码分类",Toast.LENGTH_SHORT).show();
        }else {

            // The empty case was rejected above, and within this file the count is otherwise set
            // only from the dialog's "3" to "16". So parseInt here receives one of those fourteen
            // values.
            String weishu=xuanzheweishuV.getText().toString();
            int weishuint=Integer.parseInt(weishu);
            // Collects the joined slot text; each case below appends slots 1 to N in order.
            StringBuffer stringBuffer=new StringBuffer();

            // Each case reads exactly the first N slots and ignores the rest. Example: pick 16,
            // fill every slot, then pick 4; only ed1 to ed4 are read and the text left in ed5 to
            // ed16 is not sent. An empty slot always becomes "?" plus a full-width comma. A filled
            // slot is followed by the comma, except in the last slot of the case.
            switch (weishuint){
                case 3:
                    // Worked example for N = 3: ed1 = "a", ed2 empty and ed3 = "7" give "a，?，7".
                    // With ed3 also empty the result is "a，?，?，", which ends in the comma because
                    // an empty slot always appends one.
                    if (TextUtils.isEmpty(ed1.getText().toString())){
                        stringBuffer.append("?，");
                    }else {
                        stringBuffer.append(ed1.getText().toString()+"，");
                    }

                    if (TextUtils.isEmpty(ed2.getText().toString())){
                        stringBuffer.append("?，");
                    }else {
                        stringBuffer.append(ed2.getText().toString()+"，");
                    }

                    // The third slot is the last one read for N = 3. Its empty branch still
                    // appends the comma, while its filled branch below does not.
                    if (TextUtils.isEmpty(ed3.getText().toString())){
                        stringBuffer.append("?，");
                    }else {
                        // The last slot of every case appends its text with no comma after it, so
                        // filled pieces are separated rather than ended by the comma.
                        stringBuffer.append(ed3.getText().toString());
                    }



                    // Each break keeps a single case's appends in the buffer; without it, control
                    // would fall into the next case and append the slots a second time.
                    break;
                // Same pattern over four slots: ed1 = "Ab", ed2 = "c", ed3 empty and ed4 = "9"
                // give "Ab，c，?，9".
                case 4:
                    if (TextUtils.isEmpty(ed1.getText().toString())){
                        stringBuffer.append("?，");
                    }else {
                        stringBuffer.append(ed1.getText().toString()+"，");
                    }

                    if (TextUtils.isEmpty(ed2.getText().toString())){
                        stringBuffer.append("?，");
                    }else {
                        stringBuffer.append(ed2.getText().toString()+"，");
                    }
                    if (TextUtils.isEmpty(ed3.getText().toString())){
                        stringBuffer.append("?，");
                    }else {
                        stringBuffer.append(ed3.getText().toString()+"，");
                    }
                    if (TextUtils.isEmpty(ed4.getText().toString())){
                        stringBuffer.append("?，");
                    }else {
                        // ed4 is the last slot read for N = 4, so a filled ed4 gets no comma after
                        // it.
                        stringBuffer.append(ed4.getText().toString());
                    }



                    break;
                // Five slots with the same rule. Only ed5's filled branch omits the comma after
                // its text.
                case 5:
                    if (TextUtils.isEmpty(ed1.getText().toString())){
                        stringBuffer.append("?，");
                    }else {
                        stringBuffer.append(ed1.getText().toString()+"，");
                    }

                    if (TextUtils.isEmpty(ed2.getText().toString())){
                        stringBuffer.append("?，");
                    }else {
                        stringBuffer.append(ed2.getText().toString()+"，");
                    }
                    if (TextUtils.isEmpty(ed3.getText().toString())){
                        stringBuffer.append("?，");
                    }else {
                        stringBuffer.append(ed3.getText().toString()+"，");
                    }
                    if (TextUtils.isEmpty(ed4.getText().toString())){
                        stringBuffer.append("?，");
                    }else {
                        stringBuffer.append(ed4.getText().toString()+"，");
                    }
                    if (TextUtils.isEmpty(ed5.getText().toString())){
                        stringBuffer.append("?，");
                    }else {
                        stringBuffer.append(ed5.getText().toString());
                    }



                    break;
                // Six slots: ed1 to ed5 each add their text or "?" followed by a comma, and ed6
                // closes the string.
                case 6:
                    if (TextUtils.isEmpty(ed1.getText().toString())){
                        stringBuffer.append("?，");
                    }else {
                        stringBuffer.append(ed1.getText().toString()+"，");
                    }

                    if (TextUtils.isEmpty(ed2.getText().toString())){
                        stringBuffer.append("?，");
                    }else {
                        stringBuffer.append(ed2.getText().toString()+"，");
                    }
                    if (TextUtils.isEmpty(ed3.getText().toString())){
                        stringBuffer.append("?，");
                    }else {
                        stringBuffer.append(ed3.getText().toString()+"，");
                    }
                    if (TextUtils.isEmpty(ed4.getText().toString())){
                        stringBuffer.append("?，");
                    }else {
                        stringBuffer.append(ed4.getText().toString()+"，");
                    }
                    if (TextUtils.isEmpty(ed5.getText().toString())){
                        stringBuffer.append("?，");
                    }else {
                        stringBuffer.append(ed5.getText().toString()+"，");
                    }
                    if (TextUtils.isEmpty(ed6.getText().toString())){
                        stringBuffer.append("?，");
                    }else {
                        stringBuffer.append(ed6.getText().toString());
                    }



                    break;
                // Seven slots, again read from ed1 upward. Whatever ed8 to ed16 hold is ignored
                // for this count.
                case 7:
                    if (TextUtils.isEmpty(ed1.getText().toString())){
                        stringBuffer.append("?，");
                    }else {
                        stringBuffer.append(ed1.getText().toString()+"，");
                    }

                    if (TextUtils.isEmpty(ed2.getText().toString())){
                        stringBuffer.append("?，");
                    }else {
                        stringBuffer.append(ed2.getText().toString()+"，");
                    }
                    if (TextUtils.isEmpty(ed3.getText().toString())){
                        stringBuffer.append("?，");
                    }else {
                        stringBuffer.append(ed3.getText().toString()+"，");
                    }
                    if (TextUtils.isEmpty(ed4.getText().toString())){
                        stringBuffer.append("?，");
                    }else {
                        stringBuffer.append(ed4.getText().toString()+"，");
                    }
                    if (TextUtils.isEmpty(ed5.getText().toString())){
                        stringBuffer.append("?，");
                    }else {
                        stringBuffer.append(ed5.getText().toString()+"，");
                    }
                    if (TextUtils.isEmpty(ed6.getText().toString())){
                        stringBuffer.append("?，");
                    }else {
                        stringBuffer.append(ed6.getText().toString()+"，");
                    }
                    if (TextUtils.isEmpty(ed7.getText().toString())){
                        stringBuffer.append("?，");
                    }else {
                        stringBuffer.append(ed7.getText().toString());
                    }



                    break;
                // Eight slots. This is the largest count for which mimaWeiShu leaves ll2V
                // invisible, yet the join logic does not depend on visibility.
                case 8:
                    if (TextUtils.isEmpty(ed1.getText().toString())){
                        stringBuffer.append("?，");
                    }else {
                        stringBuffer.append(ed1.getText().toString()+"，");
                    }

                    if (TextUtils.isEmpty(ed2.getText().toString())){
                        stringBuffer.append("?，");
                    }else {
                        stringBuffer.append(ed2.getText().toString()+"，");
                    }
                    if (TextUtils.isEmpty(ed3.getText().toString())){
                        stringBuffer.append("?，");
                    }else {
                        stringBuffer.append(ed3.getText().toString()+"，");
                    }
                    if (TextUtils.isEmpty(ed4.getText().toString())){
                        stringBuffer.append("?，");
                    }else {
                        stringBuffer.append(ed4.getText().toString()+"，");
                    }
                    if (TextUtils.isEmpty(ed5.getText().toString())){
                        stringBuffer.append("?，");
                    }else {
                        stringBuffer.append(ed5.getText().toString()+"，");
                    }
                    if (TextUtils.isEmpty(ed6.getText().toString())){
                        stringBuffer.append("?，");
                    }else {
                        stringBuffer.append(ed6.getText().toString()+"，");
                    }
                    if (TextUtils.isEmpty(ed7.getText().toString())){
                        stringBuffer.append("?，");
                    }else {
                        stringBuffer.append(ed7.getText().toString()+"，");
                    }
                    if (TextUtils.isEmpty(ed8.getText().toString())){
                        stringBuffer.append("?，");
                    }else {
                        stringBuffer.append(ed8.getText().toString());
                    }


                    break;
                // From nine slots up, the cases read fields that sit alongside ll2V. They are read
                // by field reference, not by visibility, exactly like the first eight.
                case 9:
                    if (TextUtils.isEmpty(ed1.getText().toString())){
                        stringBuffer.append("?，");
                    }else {
                        stringBuffer.append(ed1.getText().toString()+"，");
                    }
                    if (TextUtils.isEmpty(ed2.getText().toString())){
                        stringBuffer.append("?，");
                    }else {
                        stringBuffer.append(ed2.getText().toString()+"，");
                    }
                    if (TextUtils.isEmpty(ed3.getText().toString())){
                        stringBuffer.append("?，");
                    }else {
                        stringBuffer.append(ed3.getText().toString()+"，");
                    }
                    if (TextUtils.isEmpty(ed4.getText().toString())){
                        stringBuffer.append("?，");
                    }else {
                        stringBuffer.append(ed4.getText().toString()+"，");
                    }
                    if (TextUtils.isEmpty(ed5.getText().toString())){
                        stringBuffer.append("?，");
                    }else {
                        stringBuffer.append(ed5.getText().toString()+"，");
                    }
                    if (TextUtils.isEmpty(ed6.getText().toString())){
                        stringBuffer.append("?，");
                    }else {
                        stringBuffer.append(ed6.getText().toString()+"，");
                    }
                    if (TextUtils.isEmpty(ed7.getText().toString())){
                        stringBuffer.append("?，");
                    }else {
                        stringBuffer.append(ed7.getText().toString()+"，");
                    }
                    if (TextUtils.isEmpty(ed8.getText().toString())){
                        stringBuffer.append("?，");
                    }else {
                        stringBuffer.append(ed8.getText().toString()+"，");
                    }
                    if (TextUtils.isEmpty(ed9.getText().toString())){
                        stringBuffer.append("?，");
                    }else {
                        stringBuffer.append(ed9.getText().toString());
                    }

                    break;
                // Ten slots; the pattern is unchanged, with ed10 as the closing piece.
                case 10:
                    if (TextUtils.isEmpty(ed1.getText().toString())){
                        stringBuffer.append("?，");
                    }else {
                        stringBuffer.append(ed1.getText().toString()+"，");
                    }
                    if (TextUtils.isEmpty(ed2.getText().toString())){
                        stringBuffer.append("?，");
                    }else {
                        stringBuffer.append(ed2.getText().toString()+"，");
                    }
                    if (TextUtils.isEmpty(ed3.getText().toString())){
                        stringBuffer.append("?，");
                    }else {
                        stringBuffer.append(ed3.getText().toString()+"，");
                    }
                    if (TextUtils.isEmpty(ed4.getText().toString())){
                        stringBuffer.append("?，");
                    }else {
                        stringBuffer.append(ed4.getText().toString()+"，");
                    }
                    if (TextUtils.isEmpty(ed5.getText().toString())){
                        stringBuffer.append("?，");
                    }else {
                        stringBuffer.append(ed5.getText().toString()+"，");
                    }
                    if (TextUtils.isEmpty(ed6.getText().toString())){
                        stringBuffer.append("?，");
                    }else {
                        stringBuffer.append(ed6.getText().toString()+"，");
                    }
                    if (TextUtils.isEmpty(ed7.getText().toString())){
                        stringBuffer.append("?，");
                    }else {
                        stringBuffer.append(ed7.getText().toString()+"，");
                    }
                    if (TextUtils.isEmpty(ed8.getText().toString())){
                        stringBuffer.append("?，");
                    }else {
                        stringBuffer.append(ed8.getText().toString()+"，");
                    }
                    if (TextUtils.isEmpty(ed9.getText().toString())){
                        stringBuffer.append("?，");
                    }else {
                        stringBuffer.append(ed9.getText().toString()+"，");
                    }
                    if (TextUtils.isEmpty(ed10.getText().toString())){
                        stringBuffer.append("?，");
                    }else {
                        stringBuffer.append(ed10.getText().toString());
                    }

                    break;
                // Eleven slots, ending with ed11.
                case 11:
                    if (TextUtils.isEmpty(ed1.getText().toString())){
                        stringBuffer.append("?，");
                    }else {
                        stringBuffer.append(ed1.getText().toString()+"，");
                    }
                    if (TextUtils.isEmpty(ed2.getText().toString())){
                        stringBuffer.append("?，");
                    }else {
                        stringBuffer.append(ed2.getText().toString()+"，");
                    }
                    if (TextUtils.isEmpty(ed3.getText().toString())){
                        stringBuffer.append("?，");
                    }else {
                        stringBuffer.append(ed3.getText().toString()+"，");
                    }
                    if (TextUtils.isEmpty(ed4.getText().toString())){
                        stringBuffer.append("?，");
                    }else {
                        stringBuffer.append(ed4.getText().toString()+"，");
                    }
                    if (TextUtils.isEmpty(ed5.getText().toString())){
                        stringBuffer.append("?，");
                    }else {
                        stringBuffer.append(ed5.getText().toString()+"，");
                    }
                    if (TextUtils.isEmpty(ed6.getText().toString())){
                        stringBuffer.append("?，");
                    }else {
                        stringBuffer.append(ed6.getText().toString()+"，");
                    }
                    if (TextUtils.isEmpty(ed7.getText().toString())){
                        stringBuffer.append("?，");
                    }else {
                        stringBuffer.append(ed7.getText().toString()+"，");
                    }
                    if (TextUtils.isEmpty(ed8.getText().toString())){
                        stringBuffer.append("?，");
                    }else {
                        stringBuffer.append(ed8.getText().toString()+"，");
                    }
                    if (TextUtils.isEmpty(ed9.getText().toString())){
                        stringBuffer.append("?，");
                    }else {
                        stringBuffer.append(ed9.getText().toString()+"，");
                    }
                    if (TextUtils.isEmpty(ed10.getText().toString())){
                        stringBuffer.append("?，");
                    }else {
                        stringBuffer.append(ed10.getText().toString()+"，");
                    }
                    if (TextUtils.isEmpty(ed11.getText().toString())){
                        stringBuffer.append("?，");
                    }else {
                        stringBuffer.append(ed11.getText().toString());
                    }

                    break;
                // Twelve slots, ending with ed12.
                case 12:
                    if (TextUtils.isEmpty(ed1.getText().toString())){
                        stringBuffer.append("?，");
                    }else {
                        stringBuffer.append(ed1.getText().toString()+"，");
                    }
                    if (TextUtils.isEmpty(ed2.getText().toString())){
                        stringBuffer.append("?，");
                    }else {
                        stringBuffer.append(ed2.getText().toString()+"，");
                    }
                    if (TextUtils.isEmpty(ed3.getText().toString())){
                        stringBuffer.append("?，");
                    }else {
                        stringBuffer.append(ed3.getText().toString()+"，");
                    }
                    if (TextUtils.isEmpty(ed4.getText().toString())){
                        stringBuffer.append("?，");
                    }else {
                        stringBuffer.append(ed4.getText().toString()+"，");
                    }
                    if (TextUtils.isEmpty(ed5.getText().toString())){
                        stringBuffer.append("?，");
                    }else {
                        stringBuffer.append(ed5.getText().toString()+"，");
                    }
                    if (TextUtils.isEmpty(ed6.getText().toString())){
                        stringBuffer.append("?，");
                    }else {
                        stringBuffer.append(ed6.getText().toString()+"，");
                    }
                    if (TextUtils.isEmpty(ed7.getText().toString())){
                        stringBuffer.append("?，");
                    }else {
                        stringBuffer.append(ed7.getText().toString()+"，");
                    }
                    if (TextUtils.isEmpty(ed8.getText().toString())){
                        stringBuffer.append("?，");
                    }else {
                        stringBuffer.append(ed8.getText().toString()+"，");
                    }
                    if (TextUtils.isEmpty(ed9.getText().toString())){
                        stringBuffer.append("?，");
                    }else {
                        stringBuffer.append(ed9.getText().toString()+"，");
                    }
                    if (TextUtils.isEmpty(ed10.getText().toString())){
                        stringBuffer.append("?，");
                    }else {
                        stringBuffer.append(ed10.getText().toString()+"，");
                    }
                    if (TextUtils.isEmpty(ed11.getText().toString())){
                        stringBuffer.append("?，");
                    }else {
                        stringBuffer.append(ed11.getText().toString()+"，");
                    }
                    if (TextUtils.isEmpty(ed12.getText().toString())){
                        stringBuffer.append("?，");
                    }else {
                        stringBuffer.append(ed12.getText().toString());
                    }

                    break;
                // Thirteen slots, ending with ed13.
                case 13:
                    if (TextUtils.isEmpty(ed1.getText().toString())){
                        stringBuffer.append("?，");
                    }else {
                        stringBuffer.append(ed1.getText().toString()+"，");
                    }
                    if (TextUtils.isEmpty(ed2.getText().toString())){
                        stringBuffer.append("?，");
                    }else {
                        stringBuffer.append(ed2.getText().toString()+"，");
                    }
                    if (TextUtils.isEmpty(ed3.getText().toString())){
                        stringBuffer.append("?，");
                    }else {
                        stringBuffer.append(ed3.getText().toString()+"，");
                    }
                    if (TextUtils.isEmpty(ed4.getText().toString())){
                        stringBuffer.append("?，");
                    }else {
                        stringBuffer.append(ed4.getText().toString()+"，");
                    }
                    if (TextUtils.isEmpty(ed5.getText().toString())){
                        stringBuffer.append("?，");
                    }else {
                        stringBuffer.append(ed5.getText().toString()+"，");
                    }
                    if (TextUtils.isEmpty(ed6.getText().toString())){
                        stringBuffer.append("?，");
                    }else {
                        stringBuffer.append(ed6.getText().toString()+"，");
                    }
                    if (TextUtils.isEmpty(ed7.getText().toString())){
                        stringBuffer.append("?，");
                    }else {
                        stringBuffer.append(ed7.getText().toString()+"，");
                    }
                    if (TextUtils.isEmpty(ed8.getText().toString())){
                        stringBuffer.append("?，");
                    }else {
                        stringBuffer.append(ed8.getText().toString()+"，");
                    }
                    if (TextUtils.isEmpty(ed9.getText().toString())){
                        stringBuffer.append("?，");
                    }else {
                        stringBuffer.append(ed9.getText().toString()+"，");
                    }
                    if (TextUtils.isEmpty(ed10.getText().toString())){
                        stringBuffer.append("?，");
                    }else {
                        stringBuffer.append(ed10.getText().toString()+"，");
                    }
                    if (TextUtils.isEmpty(ed11.getText().toString())){
                        stringBuffer.append("?，");
                    }else {
                        stringBuffer.append(ed11.getText().toString()+"，");
                    }
                    if (TextUtils.isEmpty(ed12.getText().toString())){
                        stringBuffer.append("?，");
                    }else {
                        stringBuffer.append(ed12.getText().toString()+"，");
                    }
                    if (TextUtils.isEmpty(ed13.getText().toString())){
                        stringBuffer.append("?，");
                    }else {
                        stringBuffer.append(ed13.getText().toString());
                    }

                    break;
                // Fourteen slots, ending with ed14.
                case 14:
                    if (TextUtils.isEmpty(ed1.getText().toString())){
                        stringBuffer.append("?，");
                    }else {
                        stringBuffer.append(ed1.getText().toString()+"，");
                    }
                    if (TextUtils.isEmpty(ed2.getText().toString())){
                        stringBuffer.append("?，");
                    }else {
                        stringBuffer.append(ed2.getText().toString()+"，");
                    }
                    if (TextUtils.isEmpty(ed3.getText().toString())){
                        stringBuffer.append("?，");
                    }else {
                        stringBuffer.append(ed3.getText().toString()+"，");
                    }
                    if (TextUtils.isEmpty(ed4.getText().toString())){
                        stringBuffer.append("?，");
                    }else {
                        stringBuffer.append(ed4.getText().toString()+"，");
                    }
                    if (TextUtils.isEmpty(ed5.getText().toString())){
                        stringBuffer.append("?，");
                    }else {
                        stringBuffer.append(ed5.getText().toString()+"，");
                    }
                    if (TextUtils.isEmpty(ed6.getText().toString())){
                        stringBuffer.append("?，");
                    }else {
                        stringBuffer.append(ed6.getText().toString()+"，");
                    }
                    if (TextUtils.isEmpty(ed7.getText().toString())){
                        stringBuffer.append("?，");
                    }else {
                        stringBuffer.append(ed7.getText().toString()+"，");
                    }
                    if (TextUtils.isEmpty(ed8.getText().toString())){
                        stringBuffer.append("?，");
                    }else {
                        stringBuffer.append(ed8.getText().toString()+"，");
                    }
                    if (TextUtils.isEmpty(ed9.getText().toString())){
                        stringBuffer.append("?，");
                    }else {
                        stringBuffer.append(ed9.getText().toString()+"，");
                    }
                    if (TextUtils.isEmpty(ed10.getText().toString())){
                        stringBuffer.append("?，");
                    }else {
                        stringBuffer.append(ed10.getText().toString()+"，");
                    }
                    if (TextUtils.isEmpty(ed11.getText().toString())){
                        stringBuffer.append("?，");
                    }else {
                        stringBuffer.append(ed11.getText().toString()+"，");
                    }
                    if (TextUtils.isEmpty(ed12.getText().toString())){
                        stringBuffer.append("?，");
                    }else {
                        stringBuffer.append(ed12.getText().toString()+"，");
                    }
                    if (TextUtils.isEmpty(ed13.getText().toString())){
                        stringBuffer.append("?，");
                    }else {
                        stringBuffer.append(ed13.getText().toString()+"，");
                    }
                    if (TextUtils.isEmpty(ed14.getText().toString())){
                        stringBuffer.append("?，");
                    }else {
                        stringBuffer.append(ed14.getText().toString());
                    }

                    break;
                // Fifteen slots, ending with ed15.
                case 15:
                    if (TextUtils.isEmpty(ed1.getText().toString())){
                        stringBuffer.append("?，");
                    }else {
                        stringBuffer.append(ed1.getText().toString()+"，");
                    }
                    if (TextUtils.isEmpty(ed2.getText().toString())){
                        stringBuffer.append("?，");
                    }else {
                        stringBuffer.append(ed2.getText().toString()+"，");
                    }
                    if (TextUtils.isEmpty(ed3.getText().toString())){
                        stringBuffer.append("?，");
                    }else {
                        stringBuffer.append(ed3.getText().toString()+"，");
                    }
                    if (TextUtils.isEmpty(ed4.getText().toString())){
                        stringBuffer.append("?，");
                    }else {
                        stringBuffer.append(ed4.getText().toString()+"，");
                    }
                    if (TextUtils.isEmpty(ed5.getText().toString())){
                        stringBuffer.append("?，");
                    }else {
                        stringBuffer.append(ed5.getText().toString()+"，");
                    }
                    if (TextUtils.isEmpty(ed6.getText().toString())){
                        stringBuffer.append("?，");
                    }else {
                        stringBuffer.append(ed6.getText().toString()+"，");
                    }
                    if (TextUtils.isEmpty(ed7.getText().toString())){
                        stringBuffer.append("?，");
                    }else {
                        stringBuffer.append(ed7.getText().toString()+"，");
                    }
                    if (TextUtils.isEmpty(ed8.getText().toString())){
                        stringBuffer.append("?，");
                    }else {
                        stringBuffer.append(ed8.getText().toString()+"，");
                    }
                    if (TextUtils.isEmpty(ed9.getText().toString())){
                        stringBuffer.append("?，");
                    }else {
                        stringBuffer.append(ed9.getText().toString()+"，");
                    }
                    if (TextUtils.isEmpty(ed10.getText().toString())){
                        stringBuffer.append("?，");
                    }else {
                        stringBuffer.append(ed10.getText().toString()+"，");
                    }
                    if (TextUtils.isEmpty(ed11.getText().toString())){
                        stringBuffer.append("?，");
                    }else {
                        stringBuffer.append(ed11.getText().toString()+"，");
                    }
                    if (TextUtils.isEmpty(ed12.getText().toString())){
                        stringBuffer.append("?，");
                    }else {
                        stringBuffer.append(ed12.getText().toString()+"，");
                    }
                    if (TextUtils.isEmpty(ed13.getText().toString())){
                        stringBuffer.append("?，");
                    }else {
                        stringBuffer.append(ed13.getText().toString()+"，");
                    }
                    if (TextUtils.isEmpty(ed14.getText().toString())){
                        stringBuffer.append("?，");
                    }else {
                        stringBuffer.append(ed14.getText().toString()+"，");
                    }
                    if (TextUtils.isEmpty(ed15.getText().toString())){
                        stringBuffer.append("?，");
                    }else {
                        stringBuffer.append(ed15.getText().toString());
                    }

                    break;
                // All sixteen slots are read, the largest count the dialog offers. A count above
                // 16 would need new fields and a new case here, as well as a change to the list
                // built in mimaWeiShu.
                case 16:
                    if (TextUtils.isEmpty(ed1.getText().toString())){
                        stringBuffer.append("?，");
                    }else {
                        stringBuffer.append(ed1.getText().toString()+"，");
                    }
                    if (TextUtils.isEmpty(ed2.getText().toString())){
                        stringBuffer.append("?，");
                    }else {
                        stringBuffer.append(ed2.getText().toString()+"，");
                    }
                    if (TextUtils.isEmpty(ed3.getText().toString())){
                        stringBuffer.append("?，");
                    }else {
                        stringBuffer.append(ed3.getText().toString()+"，");
                    }
                    if (TextUtils.isEmpty(ed4.getText().toString())){
                        stringBuffer.append("?，");
                    }else {
                        stringBuffer.append(ed4.getText().toString()+"，");
                    }
                    if (TextUtils.isEmpty(ed5.getText().toString())){
                        stringBuffer.append("?，");
                    }else {
                        stringBuffer.append(ed5.getText().toString()+"，");
                    }
                    if (TextUtils.isEmpty(ed6.getText().toString())){
                        stringBuffer.append("?，");
                    }else {
                        stringBuffer.append(ed6.getText().toString()+"，");
                    }
                    if (TextUtils.isEmpty(ed7.getText().toString())){
                        stringBuffer.append("?，");
                    }else {
                        stringBuffer.append(ed7.getText().toString()+"，");
                    }
                    if (TextUtils.isEmpty(ed8.getText().toString())){
                        stringBuffer.append("?，");
                    }else {
                        stringBuffer.append(ed8.getText().toString()+"，");
                    }
                    if (TextUtils.isEmpty(ed9.getText().toString())){
                        stringBuffer.append("?，");
                    }else {
                        stringBuffer.append(ed9.getText().toString()+"，");
                    }
                    if (TextUtils.isEmpty(ed10.getText().toString())){
                        stringBuffer.append("?，");
                    }else {
                        stringBuffer.append(ed10.getText().toString()+"，");
                    }
                    if (TextUtils.isEmpty(ed11.getText().toString())){
                        stringBuffer.append("?，");
                    }else {
                        stringBuffer.append(ed11.getText().toString()+"，");
                    }
                    if (TextUtils.isEmpty(ed12.getText().toString())){
                        stringBuffer.append("?，");
                    }else {
                        stringBuffer.append(ed12.getText().toString()+"，");
                    }
                    if (TextUtils.isEmpty(ed13.getText().toString())){
                        stringBuffer.append("?，");
                    }else {
                        stringBuffer.append(ed13.getText().toString()+"，");
                    }
                    if (TextUtils.isEmpty(ed14.getText().toString())){
                        stringBuffer.append("?，");
                    }else {
                        stringBuffer.append(ed14.getText().toString()+"，");
                    }
                    if (TextUtils.isEmpty(ed15.getText().toString())){
                        stringBuffer.append("?，");
                    }else {
                        stringBuffer.append(ed15.getText().toString()+"，");
                    }
                    if (TextUtils.isEmpty(ed16.getText().toString())){
                        stringBuffer.append("?，");
                    }else {
                        stringBuffer.append(ed16.getText().toString());
                    }

                    break;
            }


            //上传数据
            String passwd = stringBuffer.toString();
            // Starts at "0", so a label that matches none of the six strings below is sent with
            // the same code as the first label.
            String fenlei="0";
            // Codes "0" to "5" follow the order in which fenlei adds its labels. Each compare is
            // exact, so every label must match that list character for character.
            if ("默认密码".equals(fenleitextV.getText().toString())){
                fenlei="0";
            }else if ("银行密码".equals(fenleitextV.getText().toString())){
                fenlei="1";
            }else if ("游戏密码".equals(fenleitextV.getText().toString())){
                fenlei="2";
            }else if ("邮箱密码".equals(fenleitextV.getText().toString())){
                fenlei="3";
            }else if ("qq  密码".equals(fenleitextV.getText().toString())){
                fenlei="4";
            }else if ("其他密码".equals(fenleitextV.getText().toString())){
                fenlei="5";
            }

            // Reads unionid from the private "init" preferences. If that key was never stored,
            // getString returns the given default, the empty string, and that value is passed on
            // unchanged.
            String unionid=getActivity().getSharedPreferences("init",Context.MODE_PRIVATE).getString("unionid","");

            // Splitting the joined text again on the full-width comma counts its pieces. "a，?，7"
            // gives 3. String.split drops trailing empty strings, so "a，?，?，" also gives 3.
            // Because the slots accept only letters and digits, the piece count equals N for every
            // mix of empty and filled slots.
            String[] split=passwd.split("，");
            int length=split.length;


            // Arguments go to add_Passwd in this order: category code, unionid, joined slot text,
            // title, and the piece count as a decimal string. The result comes back through one of
            // the three callback methods.
            NetworkRequest.getInstance(getActivity()).add_Passwd(fenlei,
                    unionid,
                    passwd,
                    titeledtV.getText().toString(),
                    ""+length,
                    new RequestCallBack<String>() {
                        // Clears the form only after the request reports success.
                        @Override
                        public void onSuccess(String json) {

                            // After the confirming toast, every field that baocun read is cleared.
                            // A second tap on save then stops at the title check instead of
                            // sending the same entry again.
                            Toast.makeText(getActivity(),"提交成功",Toast.LENGTH_SHORT).show();
                            titeledtV.setText("");
                            // Clearing the count and category labels does not change the
                            // visibility of the slots or ll2V; they stay as the last pick left
                            // them until a new count is chosen.
                            xuanzheweishuV.setText("");
                            fenleitextV.setText("");

                            // All sixteen slots are cleared, not only the first N, so text left in
                            // hidden slots from an earlier, larger pick is removed as well.
                            ed1.setText("");
                            ed2.setText("");
                            ed3.setText("");
                            ed4.setText("");
                            ed5.setText("");
                            ed6.setText("");
                            ed7.setText("");
                            ed8.setText("");
                            ed9.setText("");
                            ed10.setText("");
                            ed11.setText("");
                            ed12.setText("");
                            ed13.setText("");
                            ed14.setText("");
                            ed15.setText("");
                            ed16.setText("");

                        }

                        // Neither a failure reply nor a Volley error shows a message or resets
                        // anything, so the user's entries stay in the form after either one.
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
     * Opens the slot-count dialog, building it on the first call with the items "3" to "16". A
     * pick writes the number into textView and shows slots 1 to N with their labels. It hides the
     * remaining slots up to 8, or up to 16 when N is above 8, and then dismisses the dialog.
     */
    private void mimaWeiShu(TextView textView){
        // The null check builds the dialog once. Later calls reuse it, so its listener keeps the
        // textView from the first call; onClick always passes xuanzheweishuV.
        if (myDialogweishu==null){
            ArrayList<String> strings=new ArrayList<>();
            // Adds "3" up to "16" inclusive, fourteen items, which are exactly the counts baocun's
            // switch handles.
            for (int i=3;i<=16;i++){
                strings.add(""+i);
            }
             myDialogweishu=new MyDialog(getActivity(), new BaseRecyclerAdapter.MyItemClickListener() {
                @Override
                public void onItemClick(Object itemData) {
                    // The cast expects each clicked item to be one of the String entries passed
                    // in, and parseInt below relies on them being decimal numbers.
                    String str= (String) itemData;
                    textView.setText(str);
                    int weishu=Integer.parseInt(str);
                    // ll2V is shown only for lengths above 8, which are the picks that use slots 9
                    // to 16; they use all of slots 4 to 8 as well.
                    if (weishu>8){
                        ll2V.setVisibility(View.VISIBLE);
                        // Example: picking 3 hides slots 4 to 8 in case 3. A later pick of 12 runs
                        // only case 12, which touches slots 9 to 16. Without this loop, slots 4 to
                        // 8 would stay hidden while baocun still read them.
                        for (View slot : new View[]{ed4, ed5, ed6, ed7, ed8, ed4a, ed5a, ed6a, ed7a, ed8a}) {
                            slot.setVisibility(View.VISIBLE);
                        }
                    }else {
                        // For counts of 8 or less only the container is hidden. Slots 9 to 16 keep
                        // the visibility from the last larger pick, and the next pick above 8
                        // resets them in its case.
                        ll2V.setVisibility(View.INVISIBLE);
                    }
                    // Cases 3 to 8 change only slots 4 to 8 and their labels, and ed1 to ed3 are
                    // never hidden here. Cases 9 to 16 change only slots 9 to 16; slots 4 to 8
                    // were shown above.
                    switch (weishu){
                        case 3:
                            // INVISIBLE rather than GONE keeps each hidden slot's space in the
                            // layout, so the visible slots keep their positions when the count
                            // changes.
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
                            break;
                        case 4:
                            // Each case from 4 to 8 shows one more of slots 4 to 8 than the case
                            // before: case N shows slots 4 to N and hides slots N+1 to 8, together
                            // with their labels.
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

                            break;
                        case 8:

                            // Case 8 shows all of slots 4 to 8. These are the same views the loop
                            // above shows for every count above 8.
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


                            break;
                        case 9:
                            // Case 9 shows slot 9 and hides 10 to 16. Each higher case shows one
                            // more, so case N shows 9 to N and hides N+1 to 16, together with
                            // their labels.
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

                            break;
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

                            break;
                        case 16:
                            // Case 16 shows every slot from 9 to 16; together with the loop above
                            // and the three slots never hidden, all sixteen are visible.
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

                            break;
                    }
                    // Closes the dialog after any pick. The object stays in myDialogweishu and is
                    // shown again on the next tap.
                    myDialogweishu.dismiss();
                }
            }, strings,"请选择密码位数");

        }
        // Runs on every call, both right after the first build and for the reused dialog.
        myDialogweishu.show();
    }



    /**
     * Opens the category dialog, building it once with six labels; a pick writes the label text
     * into textView and dismisses the dialog. baocun compares this text, so this list and baocun's
     * comparisons must change together.
     */
    private void fenlei(TextView textView) {
        if (myDialogfenlei==null){
            ArrayList<String> strings=new ArrayList<>();
            // The order here matches the codes in baocun: index 0 maps to "0" through index 5 to
            // "5".
            strings.add("默认密码");
            strings.add("银行密码");
            strings.add("游戏密码");
            strings.add("邮箱密码");
            // Two spaces follow "qq" in this label. baocun compares the same spelling, so editing
            // one without the other sends code "0" for this pick.
            strings.add("qq  密码");
            strings.add("其他密码");
            myDialogfenlei=new MyDialog(getActivity(), new BaseRecyclerAdapter.MyItemClickListener() {
                @Override
                public void onItemClick(Object itemData) {
                    String str= (String) itemData;
                    // Stores the whole label, not its position in the list; the category code is
                    // worked out only when saving.
                    textView.setText(str);
                    myDialogfenlei.dismiss();
                }
            }, strings,"请选择密码分类");

        }
        // Shown on every call, whether the dialog was just built or is being reused.
        myDialogfenlei.show();

    }
}

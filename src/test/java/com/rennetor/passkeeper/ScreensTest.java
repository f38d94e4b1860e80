/*
 * Drives the app's screens under Robolectric against the server Backend starts, each test as a new
 * user whose ids go into the "init" preferences before it runs. Tests build MainActivity or
 * GuanLiMiMaActivity, act through clicks, touches and picker dialogs, and check views, toasts and
 * started intents. Entries are seeded with add() and read back with stored(), both straight
 * through NetworkRequest, so the server's state is checked as well as the screen. Answers from
 * network threads are waited for with Backend's idle loops, while idle() only runs tasks already
 * posted to the main looper.
 */
package com.rennetor.passkeeper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.method.DigitsKeyListener;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.rennetor.passkeeper.Activity.AboutMeActivity;
import com.rennetor.passkeeper.Activity.GuanLiMiMaActivity;
import com.rennetor.passkeeper.Activity.MainActivity;
import com.rennetor.passkeeper.Bean.ListPW;
import com.rennetor.passkeeper.Fragment.HomeFragment;
import com.rennetor.passkeeper.network.NetworkRequest;

import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Home, Add, Edit and Me, run from MainActivity against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    static {
        // In a static initializer this runs as the class loads, before any test builds an activity
        // that reads the server setting.
        Backend.SERVER.base();
    }
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * The unionid of this test's user; add() and stored() pass it, so they see only this test's
     * entries.
     */
    private String user;

    @Before
    public void logIn() {
        // The server lives for the whole run, so a reused id would see earlier tests' entries;
        // with nanoTime each test starts with empty categories, which add()'s get(0) and the
        // isEmpty checks rely on.
        user = "screens-" + System.nanoTime();
        Backend.logIn("open-" + user, user);
    }

    private static void idle() {
        // Runs only what is already queued on the main looper, such as a pending fragment
        // transaction; it does not wait for network answers.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void layout(View view) {
        // A RecyclerView creates its rows only when laid out, so without this pass getChildAt
        // returns null.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    private static int resId(Drawable drawable) {
        // Robolectric's shadow records the resource a drawable was loaded from, so drawables are
        // compared by resource id rather than as objects.
        return shadowOf(drawable).getCreatedFromResId();
    }

    /** Taps item position of the picker dialog that is showing. */
    private static void pick(int position) {
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_list);
        // Passes no row view and uses the position as the id; the dialog's item listener runs as
        // on a real tap.
        list.performItemClick(null, position, position);
    }

    private List<ListPW.ListBean> stored(String fenlei) throws Exception {
        return Backend.stored(fenlei, user);
    }

    /**
     * Seeds one entry for this user through the request layer, bypassing the screens, then reads
     * the category back for its id; since the user is new and adds once per category, get(0) is
     * that entry.
     */
    private String add(String fenlei, String title, String text) throws Exception {
        Backend.Answer answer = new Backend.Answer();
        NetworkRequest.getInstance(context).add_Passwd(fenlei, user, text, title, "3", answer);
        // await returns on success, an entity failure or a Volley error alike, so a failed add
        // only shows up in the lookup after it.
        answer.await();
        return stored(fenlei).get(0).getId();
    }

    private static void touch(View view, int action, float x) {
        // Down and event times are both 0 and y stays at 10, so only the action and x vary; a DOWN
        // at 900 then a MOVE to 500 is a 400-pixel drag.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, 10, 0));
    }

    private View tab(MainActivity main, int tabId, String tag) {
        main.findViewById(tabId).performClick();
        // Lets the tab's fragment transaction commit; without it findFragmentByTag returns null
        // and getView throws.
        idle();
        return main.getSupportFragmentManager().findFragmentByTag(tag).getView();
    }

    /** Slots 1..last and their labels are shown, the others not. */
    private static void assertShown(View form, int last) {
        // Slot ids id1..id16 and label ids id1a..id16a are found by name; isShown is true only
        // when the view and every ancestor are visible. With last = 3, slots 1 to 3 must show and
        // 4 to 16 must not.
        for (int i = 1; i <= 16; i++) {
            String pkg = form.getContext().getPackageName();
            View slot = form.findViewById(form.getResources().getIdentifier("id" + i, "id", pkg));
            View label = form.findViewById(form.getResources().getIdentifier("id" + i + "a", "id", pkg));
            assertEquals("slot " + i, i <= last, slot.isShown());
            assertEquals("label " + i, i <= last, label.isShown());
        }
    }

    /**
     * The selected tab's text is #36B19C and the others #888888; index 1 of getCompoundDrawables
     * is the top drawable, whose resource follows the selection.
     */
    @Test
    public void tabsSwitchAndHomeIsReused() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RadioButton home = main.findViewById(R.id.tab_home);
        RadioButton add = main.findViewById(R.id.tab_add);
        RadioButton me = main.findViewById(R.id.tab_me);

        tab(main, R.id.tab_add, "add");
        assertEquals(Color.parseColor("#36B19C"), add.getCurrentTextColor());
        assertEquals(Color.parseColor("#888888"), home.getCurrentTextColor());
        assertEquals(R.drawable.tab881, resId(home.getCompoundDrawables()[1]));

        tab(main, R.id.tab_me, "me");
        assertEquals(Color.parseColor("#36B19C"), me.getCurrentTextColor());
        assertEquals(R.drawable.tab_me802, resId(me.getCompoundDrawables()[1]));

        tab(main, R.id.tab_home, "home");
        // A second tap on the already selected home tab must not add another HomeFragment; the
        // loop below counts them and checks the one is visible.
        tab(main, R.id.tab_home, "home");
        assertEquals(R.drawable.tab88, resId(home.getCompoundDrawables()[1]));
        assertEquals(R.drawable.tab_me80, resId(me.getCompoundDrawables()[1]));
        int homes = 0;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof HomeFragment) {
                homes++;
                assertFalse(fragment.isHidden());
            }
        }
        assertEquals(1, homes);
    }

    @Test
    public void homeListsTheCategoryAndOpensAnEntry() throws Exception {
        // Cells are separated by "，" and "?" marks an empty one, so "ab，?，cd" is three cells:
        // "ab", empty, "cd".
        String id = add("1", "银行卡", "ab，?，cd");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        View home = main.getSupportFragmentManager().findFragmentByTag("home").getView();

        ViewPager pager = home.findViewById(R.id.viewPager);
        ViewGroup dots = home.findViewById(R.id.indicators);
        // Three dots, one per banner page.
        assertEquals(3, dots.getChildCount());
        int first = pager.getCurrentItem();
        assertEquals(R.drawable.round_lv, resId(((ImageView) dots.getChildAt(0)).getDrawable()));
        // setCurrentItem with false jumps without scrolling, so the dots change at once; two pages
        // on lights dot 2 and clears dot 0, three pages on lights dot 0 again, so the dot follows
        // the offset modulo 3.
        pager.setCurrentItem(first + 2, false);
        assertEquals(R.drawable.round_lv, resId(((ImageView) dots.getChildAt(2)).getDrawable()));
        assertEquals(R.drawable.round_whit, resId(((ImageView) dots.getChildAt(0)).getDrawable()));
        pager.setCurrentItem(first + 3, false);
        assertEquals(R.drawable.round_lv, resId(((ImageView) dots.getChildAt(0)).getDrawable()));
        // instantiateItem builds the page for that position directly, here three past the start,
        // whose image is pagev01.
        ImageView page = (ImageView) pager.getAdapter().instantiateItem(pager, first + 3);
        assertEquals(R.drawable.pagev01, resId(page.getDrawable()));

        TabLayout tabs = home.findViewById(R.id.tl_tab);
        // Six category tabs; index 1 lists the category "1" the seeded entry was added under.
        assertEquals(6, tabs.getTabCount());
        tabs.getTabAt(1).select();
        final RecyclerView list = home.findViewById(R.id.list_all);
        // The list fills from a network answer, so the main looper runs until the adapter holds
        // the one entry.
        Backend.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter().getItemCount() == 1;
            }
        });
        layout(list);
        View row = list.getChildAt(0);
        assertEquals("银行卡", ((TextView) row.findViewById(R.id.titel)).getText().toString());
        RecyclerView cells = row.findViewById(R.id.rlist_1);
        String[] numbers = {"1", "2", "3"};
        String[] texts = {"ab", "", "cd"};
        // Cells are numbered 1 to 3; filled cells get round_lv, the empty middle cell round_whit.
        int[] backgrounds = {R.drawable.round_lv, R.drawable.round_whit, R.drawable.round_lv};
        for (int i = 0; i < 3; i++) {
            View cell = cells.getChildAt(i);
            assertEquals(numbers[i], ((TextView) cell.findViewById(R.id.listitem1)).getText().toString());
            TextView text = cell.findViewById(R.id.listitem2);
            assertEquals(texts[i], text.getText().toString());
            assertEquals(backgrounds[i], resId(text.getBackground()));
        }

        // A drag over the cells scrolls them and opens nothing; a tap beside them opens the entry.
        touch(cells, MotionEvent.ACTION_DOWN, 900);
        touch(cells, MotionEvent.ACTION_MOVE, 500);
        touch(cells, MotionEvent.ACTION_UP, 500);
        // getNextStartedActivity also removes the intent it returns, so null here means the drag
        // started nothing, and the check after the tap leaves the queue empty for the click below.
        assertNull(shadowOf(main).getNextStartedActivity());
        touch(cells, MotionEvent.ACTION_DOWN, 900);
        touch(cells, MotionEvent.ACTION_UP, 900);
        assertNotNull(shadowOf(main).getNextStartedActivity());

        // Clicking the row's root starts the editor with the entry's title, raw text, category and
        // id as extras.
        row.findViewById(R.id.rootv).performClick();
        Intent edit = shadowOf(main).getNextStartedActivity();
        assertEquals(GuanLiMiMaActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("银行卡", edit.getStringExtra("title"));
        assertEquals("ab，?，cd", edit.getStringExtra("ps_text"));
        assertEquals("1", edit.getStringExtra("fenlei"));
        assertEquals(id, edit.getStringExtra("ps_id"));
    }

    /**
     * Save checks title, then slot count, then category, each with its own toast, and sends
     * nothing while one is missing.
     */
    @Test
    public void addChecksPicksAndSaves() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        final View form = tab(main, R.id.tab_add, "add");
        View save = form.findViewById(R.id.baocun_bt);
        save.performClick();
        assertEquals("请填写密码提示名称", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.titeledt)).setText("QQ");
        save.performClick();
        assertEquals("请选择密码位数", ShadowToast.getTextOfLatestToast());

        // The count picker's position p gives p + 3 slots: position 0 shows 3, position 9 shows 12
        // and writes "12" into xuanzheweishu.
        form.findViewById(R.id.mimaweishull).performClick();
        pick(0);
        assertShown(form, 3);
        form.findViewById(R.id.mimaweishull).performClick();
        pick(9);
        assertEquals("12", ((TextView) form.findViewById(R.id.xuanzheweishu)).getText().toString());
        assertShown(form, 12);
        form.findViewById(R.id.mimaweishull).performClick();
        // Back to 3 slots before saving, so the entry below is stored with length "3".
        pick(0);

        save.performClick();
        assertEquals("请选择密码分类", ShadowToast.getTextOfLatestToast());
        // The refused save sent nothing, so category "3" is still empty for this user.
        assertTrue(stored("3").isEmpty());

        form.findViewById(R.id.fenleixuanzhell).performClick();
        // Picker position 3 saves under category "3", as stored("3") shows below, and its label
        // fills fenleitext.
        pick(3);
        assertEquals("邮箱密码", ((TextView) form.findViewById(R.id.fenleitext)).getText().toString());

        EditText slot1 = form.findViewById(R.id.id1);
        DigitsKeyListener typing = (DigitsKeyListener) slot1.getKeyListener();
        // The slot's DigitsKeyListener drops every character it does not accept; from "a?，1" only
        // "a1" passes, so the "?" and "，" that mark cells cannot be typed into a slot.
        assertEquals("a1", typing.filter("a?，1", 0, 4, new SpannableStringBuilder(), 0, 0).toString());
        slot1.setText("a");
        save.performClick();
        // After the success toast the form is cleared: title, count, category and slots.
        Backend.awaitToast("提交成功");
        assertEquals("", ((TextView) form.findViewById(R.id.titeledt)).getText().toString());
        assertEquals("", ((TextView) form.findViewById(R.id.xuanzheweishu)).getText().toString());
        assertEquals("", ((TextView) form.findViewById(R.id.fenleitext)).getText().toString());
        assertEquals("", slot1.getText().toString());
        ListPW.ListBean entry = stored("3").get(0);
        assertEquals("QQ", entry.getPasstitle());
        // With only slot 1 filled, the three slots are written as "a", "?", "?", each followed by
        // "，".
        assertEquals("a，?，?，", entry.getPasstext());
        assertEquals("3", entry.getChangdu());

        // The usage notes open in a dialog whose message mentions the "?" marker.
        form.findViewById(R.id.shiyongshuom).performClick();
        Dialog notes = ShadowDialog.getLatestDialog();
        assertTrue(notes.isShowing());
        assertTrue(((TextView) notes.findViewById(R.id.dialog_common_message)).getText().toString().contains("?"));
    }

    /**
     * Opens the editor with the extras a Home row click sends: title "QQ", length "3", category
     * "4", text "a，?，c" and the seeded id.
     */
    private GuanLiMiMaActivity edit(String id) {
        Intent intent = new Intent(context, GuanLiMiMaActivity.class)
                .putExtra("title", "QQ").putExtra("changdu", "3").putExtra("ps_id", id)
                .putExtra("fenlei", "4").putExtra("ps_text", "a，?，c");
        return Robolectric.buildActivity(GuanLiMiMaActivity.class, intent).setup().get();
    }

    @Test
    public void editFillsSavesAndShowsSlotsOfALargerPick() throws Exception {
        String id = add("4", "QQ", "a，?，c");
        GuanLiMiMaActivity edit = edit(id);
        View form = edit.getWindow().getDecorView();
        // Category "4" is shown by its label, length "3" gives three slots, and "a，?，c" puts "a"
        // in slot 1 and leaves slot 2 empty.
        assertEquals("qq  密码", ((TextView) edit.findViewById(R.id.fenleitext)).getText().toString());
        assertEquals("3", ((TextView) edit.findViewById(R.id.xuanzheweishu)).getText().toString());
        assertEquals("a", ((TextView) edit.findViewById(R.id.id1)).getText().toString());
        assertEquals("", ((TextView) edit.findViewById(R.id.id2)).getText().toString());
        assertShown(form, 3);

        // Picking 12 slots and then 3 shows and then hides the extra slots, as on the add form.
        edit.findViewById(R.id.mimaweishull).performClick();
        pick(9);
        assertShown(form, 12);
        edit.findViewById(R.id.mimaweishull).performClick();
        pick(0);

        ((EditText) edit.findViewById(R.id.titeledt)).setText("QQ2");
        ((EditText) edit.findViewById(R.id.id2)).setText("b");
        edit.findViewById(R.id.fenleixuanzhell).performClick();
        pick(3);
        // Saves a new title, slot 2 filled and category moved to "3"; the editor finishes once the
        // server answers.
        edit.findViewById(R.id.baocun_bt).performClick();
        Backend.awaitFinishing(edit);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // The entry moved from category "4" to "3", with text "a，b，c", which has no trailing "，"
        // unlike the add form's output.
        assertTrue(stored("4").isEmpty());
        ListPW.ListBean entry = stored("3").get(0);
        assertEquals("QQ2", entry.getPasstitle());
        assertEquals("a，b，c", entry.getPasstext());
    }

    @Test
    public void editDeletesAfterAskingAndBackCloses() throws Exception {
        String id = add("4", "QQ", "a，?，c");
        GuanLiMiMaActivity edit = edit(id);
        // Delete asks first; cancel closes the dialog and the entry stays.
        edit.findViewById(R.id.changchu).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        ask.findViewById(R.id.dialog_common_cancel).performClick();
        assertFalse(ask.isShowing());
        assertEquals(1, stored("4").size());

        edit.findViewById(R.id.changchu).performClick();
        // Confirming deletes on the server and finishes the editor with its toast.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_common_ensure).performClick();
        Backend.awaitFinishing(edit);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertTrue(stored("4").isEmpty());

        // An editor opened on an id that no longer exists still opens, and its back arrow finishes
        // it.
        GuanLiMiMaActivity again = edit(id);
        again.findViewById(R.id.title_bar_left_iv).performClick();
        assertTrue(again.isFinishing());
    }

    @Test
    public void meOpensAboutWhichDialsAndCloses() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tab(main, R.id.tab_me, "me").findViewById(R.id.guanyu).performClick();
        Intent about = shadowOf(main).getNextStartedActivity();
        assertEquals(AboutMeActivity.class.getName(), about.getComponent().getClassName());

        // Robolectric's package manager has no dialer, so one is registered with a filter for
        // ACTION_DIAL on tel: data, giving the about screen's intent an activity to resolve to.
        ComponentName dialer = new ComponentName("com.android.dialer", "com.android.dialer.Dial");
        shadowOf(context.getPackageManager()).addActivityIfNotPresent(dialer);
        IntentFilter dial = new IntentFilter(Intent.ACTION_DIAL);
        dial.addCategory(Intent.CATEGORY_DEFAULT);
        dial.addDataScheme("tel");
        shadowOf(context.getPackageManager()).addIntentFilterForActivity(dialer, dial);

        Activity aboutMe = Robolectric.buildActivity(AboutMeActivity.class, about).setup().get();
        // zhuoji starts ACTION_DIAL with the number checked below; the back arrow then finishes
        // the screen.
        aboutMe.findViewById(R.id.zhuoji).performClick();
        Intent call = shadowOf(aboutMe).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:01000000000", call.getDataString());
        aboutMe.findViewById(R.id.title_bar_left_iv).performClick();
        assertTrue(aboutMe.isFinishing());
    }

    @Test
    public void secondBackWithinTwoSecondsCloses() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The same event is reused for both presses; only its action and key code matter here.
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first press only warns with a toast and keeps the activity open.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // The second press follows at once, inside the two-second window, so the activity
        // finishes.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(main.isFinishing());
    }
}

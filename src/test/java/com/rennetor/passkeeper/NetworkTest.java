package com.rennetor.passkeeper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.rennetor.passkeeper.Bean.ListPW;
import com.rennetor.passkeeper.network.ApiConstant;
import com.rennetor.passkeeper.network.NetworkRequest;
import com.rennetor.passkeeper.network.VolleyServiceUtil;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NetworkTest {
    static {
        // Forces Backend's static setup before this class builds a context or touches app classes.
        Backend.SERVER.base();
    }

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void entryRoundTrip() throws Exception {
        Backend.Answer added = new Backend.Answer();
        NetworkRequest.getInstance(context).add_Passwd("1", "net-u", "a，?，c", "银行卡", "3", added);
        // The server-assigned id is needed by the update and delete calls below.
        String id = new JSONObject(added.await().success).getString("id");

        List<ListPW.ListBean> bank = Backend.stored("1", "net-u");
        assertEquals(1, bank.size());
        assertEquals("银行卡", bank.get(0).getPasstitle());
        assertEquals("a，?，c", bank.get(0).getPasstext());
        assertEquals("3", bank.get(0).getChangdu());
        // The listing filters both by category ("2" is empty) and by unionid ("someone-else" sees
        // nothing).
        assertEquals(0, Backend.stored("2", "net-u").size());
        assertEquals(0, Backend.stored("1", "someone-else").size());

        Backend.Answer updated = new Backend.Answer();
        NetworkRequest.getInstance(context).up_Passwd("2", "net-u", "x，y，z，w", "游戏", "4", id, updated);
        assertNotNull(updated.await().success);
        // The update moved the entry from category "1" to "2", so the old category is empty.
        assertEquals(0, Backend.stored("1", "net-u").size());
        assertEquals("x，y，z，w", Backend.stored("2", "net-u").get(0).getPasstext());

        Backend.Answer deleted = new Backend.Answer();
        NetworkRequest.getInstance(context).app_delete("net-u", id, deleted);
        assertNotNull(deleted.await().success);
        assertEquals(0, Backend.stored("2", "net-u").size());
    }

    @Test
    public void failingCodeGoesToOnFailure() throws Exception {
        Backend.Answer answer = new Backend.Answer();
        // Id 999 was never added, so the answer carries UNLAWFUL_CODE and deliver routes it to
        // both failure callbacks.
        NetworkRequest.getInstance(context).app_delete("net-u", "999", answer);
        answer.await();
        assertNull(answer.success);
        assertEquals("没有这条密码", answer.failure);
        assertEquals(ApiConstant.UNLAWFUL_CODE, new JSONObject(answer.failureEntity).getInt("code"));
    }

    @Test
    public void unparsableEntityGoesToOnFailure() {
        Backend.Answer answer = new Backend.Answer();
        // The assertions expect a body Gson cannot parse to reach onFailure rather than onSuccess.
        answer.analysisEntity("not json", ListPW.class);
        assertNull(answer.success);
        assertNotNull(answer.failure);
    }

    @Test
    public void serverDownGoesToOnError() throws Exception {
        Backend.Answer answer = new Backend.Answer();
        // The test expects nothing to answer on port 1, so the request fails inside Volley and
        // reaches onError without passing through deliver.
        VolleyServiceUtil.getInstance(context).volleyStringPost("http://127.0.0.1:1/app_list.php", answer);
        answer.await();
        assertNotNull(answer.error);
        assertNull(answer.success);
    }
}

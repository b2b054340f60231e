/*
 * Robolectric tests that drive BaseMain and PayVivo through start-up, login, purchase, lost-order
 * recovery and exit, and that check VivoSignUtils. Static VivoUnionSDK fields steer the outcomes:
 * openId decides login, payResult the pay code and paid whether an order query finds a paid order.
 * Other VivoUnionSDK fields record what the app did. Purchase results are collected as strings in
 * calls.
 */
package com.game.main;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;

import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.util.VOpenLog;
import com.vivo.unionsdk.open.*;
import com.zl.properties.ICall;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.*;

import java.util.*;

@RunWith(RobolectricTestRunner.class)
public class BaseMainTest {
    private final List<String> calls = new ArrayList<>();
    /**
     * Each result becomes "success code price orderStartsWithOrder", for example "true 0 600
     * true".
     */
    private final ICall call = (c, ok, code, price, s, order, trans, info) ->
            calls.add(ok + " " + code + " " + price + " " + order.startsWith("Order"));

    /**
     * Static fields outlive a test, so each test starts with no login, pay result -1 and no paid
     * order.
     */
    @Before
    public void resetSdk() {
        VivoUnionSDK.openId = null;
        VivoUnionSDK.payResult = -1;
        VivoUnionSDK.paid = false;
    }

    private BaseMain launch() {
        // setup() runs create, start and resume, so onCreate builds and initialises PayVivo.
        return Robolectric.buildActivity(BaseMain.class).setup().get();
    }

    private void click(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        // Idling the main looper lets work posted by the click run before the assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void startUpInitsAdSdkAndUnionSdkOnVivoOnly() {
        assertEquals("your_vivo_appid", VivoAdManager.getInstance().appId);
        assertFalse(VOpenLog.enabled);
        assertFalse(VivoUnionSDK.inited);
        ShadowBuild.setManufacturer("vivo");
        RuntimeEnvironment.getApplication().onCreate();
        assertTrue(VivoUnionSDK.inited);
    }

    @Test
    public void signInCancelledOrDone() {
        // With openId null, login is cancelled and a toast says so.
        launch();
        assertEquals("登录已取消", getTextOfLatestToast());
        VivoUnionSDK.openId = "u1";
        PayVivo pay = new PayVivo(Robolectric.buildActivity(Activity.class).setup().get());
        boolean[] called = {false};
        pay.setOnLoginliston(() -> called[0] = true);
        // With openId set, init logs in, shows the success toast and runs the login listener.
        pay.init();
        assertEquals("登录成功", getTextOfLatestToast());
        assertTrue(called[0]);
    }

    /**
     * Sets the code the SDK will report, launches a fresh BaseMain, buys the pay point through its
     * PayVivo and returns that PayVivo for further calls.
     */
    private IPay buy(int result, int id) {
        calls.clear();
        VivoUnionSDK.payResult = result;
        IPay pay = launch().pay;
        pay.action(id, call);
        return pay;
    }

    @Test
    public void purchaseReportsResultWithPayPointPrice() {
        buy(0, 1).action(1, call); // the second within a second is ignored
        // Code 0 gives success, with 600 expected as the price of pay point 1.
        assertEquals("[true 0 600 true]", calls.toString());
        buy(-2, 2);
        // Code -2 is passed on as a failure with price 3000, and a failure toast is shown.
        assertEquals("[false -2 3000 true]", calls.toString());
        assertEquals("支付失败", getTextOfLatestToast());
        VivoUnionSDK.paid = true;
        // Although payV2 reports -100, a paid order found by query is expected to end as success
        // with code 0.
        buy(-100, 1);
        assertEquals("[true 0 600 true]", calls.toString());
        // An id with no pay point produces no callback at all.
        buy(0, 99);
        assertEquals("[]", calls.toString());
    }

    @Test
    public void signSkipsEmptyEntriesAndAppendsKeyDigest() {
        Map<String, String> map = new HashMap<>();
        map.put("productName", "p");
        map.put("appId", "1");
        map.put("orderAmount", "600");
        map.put("cpOrderNumber", "");
        // Both the empty value and the empty key are dropped, and the remaining keys sort as
        // appId, orderAmount, productName.
        map.put("", "x");
        // md5sum of "appId=1&orderAmount=600&productName=p&" + md5("k")
        assertEquals("191a97955909057225679124c15eaeb6", VivoSignUtils.getVivoSign(map, "k"));
    }

    @Test
    public void paidLostOrderIsDeliveredAfterRestartAndPrompt() {
        launch().pay.action(2, null); // cancelled by the stand-in; pay_actioncode is kept
        // The second launch registers the order handler used below.
        launch();
        OrderResultInfo order = new OrderResultInfo("Order1", "T1", "3000", 0);
        VivoUnionSDK.orderHandler.process(order);
        // While no paid order is found, the order event shows no dialog.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        VivoUnionSDK.paid = true;
        // Once paid, the same event brings up a prompt. Its negative button is expected to deliver
        // the lost pay point and toast its name.
        VivoUnionSDK.orderHandler.process(order);
        assertEquals("提示", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        click(AlertDialog.BUTTON_NEGATIVE);
        assertEquals("300钻石", getTextOfLatestToast());
    }

    @Test
    public void backAsksBeforeExitAndSetJumpOpensForum() {
        BaseMain main = launch();
        // Cancelling the exit prompt keeps the activity; confirming it finishes the activity.
        main.onBackPressed();
        click(AlertDialog.BUTTON_NEGATIVE);
        assertFalse(main.isFinishing());
        main.onBackPressed();
        click(AlertDialog.BUTTON_POSITIVE);
        assertTrue(main.isFinishing());
        ((PayVivo) main.pay).setJump();
        assertEquals(VivoConstants.JumpType.FORUM, VivoUnionSDK.jump);
    }
}

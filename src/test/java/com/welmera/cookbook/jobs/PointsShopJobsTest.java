/*
 * Tests the points shop tab: browsing and paging the goods grid, opening a goods detail,
 * exchanging goods for points, the refusals on the exchange screen, editing the delivery address,
 * and the points page. The exchange screen is reached as the goods detail starts it, for result,
 * and results are passed back by hand through the shadow activities. minePoints reads the balance
 * by visiting the Mine tab, and it is called before and after an exchange to check that the price
 * was taken off. exchangeIntent is the one piece of instance state: toExchange sets it, and a test
 * uses it later to send the exchange result back to the goods detail, so toExchange must come
 * first.
 */
package com.welmera.cookbook.jobs;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.welmera.cookbook.AppTestBase;
import com.welmera.cookbook.R;
import com.welmera.cookbook.activity.base.Constant;
import com.welmera.cookbook.activity.base.MainActivity;
import com.welmera.cookbook.activity.harvest.ExchangeDetailActivity;
import com.welmera.cookbook.activity.harvest.IntegralGoodsDetailActivity;
import com.welmera.cookbook.activity.harvest.IntegralRuleActivity;
import com.welmera.cookbook.activity.harvest.ModifyAddressActivity;
import com.welmera.cookbook.activity.myself.ExchangeHistoryActivity;
import com.welmera.cookbook.fragment.DiscTestFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The points shop tab — goods, exchange, delivery address, the points page. */
public class PointsShopJobsTest extends AppTestBase {

    /**
     * After the tab tap, the shop fragment must already be attached; if no DiscTestFragment is
     * found an AssertionError is thrown.
     */
    static XRecyclerView shop(MainActivity main) {
        tap(main.findViewById(R.id.rl_disc));
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (f instanceof DiscTestFragment) return (XRecyclerView) f.getView().findViewById(R.id.base_xrv);
        throw new AssertionError("no shop tab");
    }

    /** Goods shown: the grid's rows less the refresh slot, the banner header and the load-more footer. */
    static int goods(XRecyclerView xrv) {
        // Positions 0 and 1 are the refresh slot and the banner header, and the last is the
        // footer; for example 13 adapter items mean 10 goods.
        return xrv.getAdapter().getItemCount() - 3;
    }

    static IntegralGoodsDetailActivity openGoods(String id) {
        // Opens the detail directly with only the goods id, and treats a non-empty name as a sign
        // that the data has loaded.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), IntegralGoodsDetailActivity.class)
                .putExtra(Constant.CONFIG_INTEGRAL_ID, id);
        IntegralGoodsDetailActivity g = start(IntegralGoodsDetailActivity.class, i);
        waitFor("goods detail", () -> text(g, R.id.integral_detail_name_tv1).length() > 0);
        return g;
    }

    /**
     * The intent of the latest exchange screen started for result, kept so the result can be sent
     * back to the goods detail.
     */
    private Intent exchangeIntent;

    /** The exchange screen as the goods detail starts it (for result 2). */
    ExchangeDetailActivity toExchange(IntegralGoodsDetailActivity g) {
        // The exchange button starts the exchange screen for result with code 2; the test then
        // starts that screen itself from the same intent.
        tap(g.findViewById(R.id.integral_detail_exchange_btn));
        ShadowActivity.IntentForResult it = shadowOf(g).getNextStartedActivityForResult();
        assertEquals(2, it.requestCode);
        exchangeIntent = it.intent;
        return start(ExchangeDetailActivity.class, it.intent);
    }

    /** The points the Mine tab shows (it refetches the profile each time it is shown). */
    static int minePoints() {
        // MainActivity restores the login loggedInAs stored
        Constant.CURRENT_SCORE = "?";
        // The "?" sentinel set above is replaced once the Mine tab's profile fetch stores the
        // score; parseInt throws if the score is not a whole number.
        MainActivity main = start(MainActivity.class);
        tap(main.findViewById(R.id.rl_mine));
        waitFor("profile", () -> !"?".equals(Constant.CURRENT_SCORE));
        assertEquals(Constant.CURRENT_SCORE + "积分", text(main, R.id.point));
        return Integer.parseInt(Constant.CURRENT_SCORE);
    }

    @Test
    public void browseGoodsAndOpenOne() {
        MainActivity main = start(MainActivity.class);
        XRecyclerView xrv = shop(main);
        // The first page holds 10 goods, and the banner stores its 2 image URLs in default
        // preferences under Status_size and Status_N.
        waitFor("first page and banner", () -> goods(xrv) == 10
                && PreferenceManager.getDefaultSharedPreferences(main).getInt("Status_size", 0) == 2);
        assertTrue(PreferenceManager.getDefaultSharedPreferences(main).getString("Status_1", "").endsWith("/img/shop_banner%202.png"));
        // Scrolling to the footer triggers the next page; idling the main looper for 3 s lets
        // delayed load-more work run, and the second page adds 2 goods, giving 12.
        xrv.smoothScrollToPosition(xrv.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        waitFor("second page appended", () -> goods(xrv) == 12);
        // Scrolling to position 3 and idling makes sure a view holder exists there before it is
        // tapped.
        xrv.scrollToPosition(3);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        tap(xrv.findViewHolderForAdapterPosition(3).itemView); // the second goods (after the two header slots)
        IntegralGoodsDetailActivity g = next(main, IntegralGoodsDetailActivity.class);
        waitFor("goods detail", () -> text(g, R.id.integral_detail_name_tv1).equals("硅胶铲"));
        assertEquals("50积分", text(g, R.id.integral_detail_integral_tv));
        assertTrue(text(g, R.id.integral_detail_surplus_tv).matches("剩余\\d+件"));
        assertEquals("耐高温硅胶铲。", text(g, R.id.integral_detail_description_tv));
        assertEquals(1, ((ListView) g.findViewById(R.id.integral_property_lv)).getAdapter().getCount());
    }

    @Test
    public void exchangeLowersPointsAndIsRecorded() {
        // The login is stored first, because MainActivity restores it inside minePoints.
        loggedInAs("1", "13800000001");
        int points = minePoints();
        IntegralGoodsDetailActivity g = openGoods("2");
        ExchangeDetailActivity ex = toExchange(g);
        assertEquals("硅胶铲", text(ex, R.id.exchange_detail_nameTv));
        assertEquals("50积分", text(ex, R.id.exchange_detail_integralTv));
        assertEquals("X1", text(ex, R.id.exchange_detail_sumTv));
        waitFor("address", () -> text(ex, R.id.exchange_detail_rPhoneTv).equals("13800000001"));
        tap(ex.findViewById(R.id.exchange_detail_confirmBtn));
        waitToast("订单提交成功");
        assertTrue(ex.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(ex).getResultCode());
        // Sending RESULT_OK back with the saved intent is what makes the goods detail finish.
        shadowOf(g).receiveResult(exchangeIntent, Activity.RESULT_OK, null);
        assertTrue(g.isFinishing());
        // The drop of 50 matches the price of "硅胶铲" shown on the exchange screen.
        assertEquals(points - 50, minePoints());
        ExchangeHistoryActivity h = start(ExchangeHistoryActivity.class);
        RecyclerView rv = (RecyclerView) h.findViewById(R.id.mine_base_rv);
        waitFor("records", () -> rv.getAdapter().getItemCount() >= 2);
        // The list is laid out so a holder exists at position 0, where the new record is expected
        // first.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 1600);
        View first = rv.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("硅胶铲", ((TextView) ((ViewGroup) first).findViewById(R.id.exchange_titleTv)).getText().toString());
    }

    @Test
    public void exchangeRefusals() {
        IntegralGoodsDetailActivity g = openGoods("3");
        // The goods are opened before switching to user 3, who has no address; the confirm tap is
        // then rejected synchronously.
        loggedInAs("3", "13800000003"); // no address yet
        ExchangeDetailActivity ex = toExchange(g);
        waitToast("尚未设置收货地址");
        tap(ex.findViewById(R.id.exchange_detail_confirmBtn));
        assertEquals("请先修改配送地址!", ShadowToast.getTextOfLatestToast());

        loggedInAs("1", "13800000001"); // 1000 points asked, fewer held: the reply is shown, the screen stays
        // The same goods detail is reused, and toExchange overwrites exchangeIntent with the new
        // intent.
        ExchangeDetailActivity ex1 = toExchange(g);
        waitFor("address", () -> text(ex1, R.id.exchange_detail_rPhoneTv).length() > 0);
        tap(ex1.findViewById(R.id.exchange_detail_confirmBtn));
        waitToast("积分不足");
        assertFalse(ex1.isFinishing());

        // goods no longer in the shop: the empty detail's exchange button starts nothing
        IntegralGoodsDetailActivity gone = start(IntegralGoodsDetailActivity.class,
                new Intent().putExtra(Constant.CONFIG_INTEGRAL_ID, "99"));
        waitToast("商品不存在");
        tap(gone.findViewById(R.id.integral_detail_exchange_btn));
        // A null result means the exchange button started nothing for result.
        assertNull(shadowOf(gone).getNextStartedActivityForResult());
    }

    @Test
    public void setDeliveryAddress() {
        loggedInAs("2", "13800000002");
        // The four extras the goods detail would pass are set by hand, so no goods screen is
        // needed here.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ExchangeDetailActivity.class)
                .putExtra(Constant.CONFIG_INTEGRAL_ID, "2").putExtra(Constant.CONFIG_INTEGRAL_NAME, "硅胶铲")
                .putExtra(Constant.CONFIG_INTEGRAL_VALUE, "50").putExtra(Constant.CONFIG_INTEGRAL_SUM, "1");
        ExchangeDetailActivity ex = start(ExchangeDetailActivity.class, i);
        tap(ex.findViewById(R.id.exchange_detail_rl));
        // Tapping the address area starts the edit screen for result, and its phone field starts
        // out as the login phone.
        ShadowActivity.IntentForResult it = shadowOf(ex).getNextStartedActivityForResult();
        ModifyAddressActivity m = start(ModifyAddressActivity.class, it.intent);
        assertEquals("修改收货地址", text(m, R.id.top_title_tv));
        assertEquals("13800000002", text(m, R.id.modify_receiver_phoneEt));
        // The suffix is at most five digits, so the name differs from any name saved by earlier
        // runs and the wait below means something.
        String name = "老王" + System.nanoTime() % 100000;
        ((EditText) m.findViewById(R.id.modify_receiver_nameEt)).setText(name);
        tap(m.findViewById(R.id.modify_confirmBtn));
        // With the address still empty, the form is rejected; next a ten-digit phone is rejected,
        // and an eleven-digit one is accepted.
        assertEquals("填写信息不能为空!", ShadowToast.getTextOfLatestToast());
        ((EditText) m.findViewById(R.id.modify_receiver_addressEt)).setText("四川省成都市武侯区1号");
        ((EditText) m.findViewById(R.id.modify_receiver_phoneEt)).setText("1380000000");
        tap(m.findViewById(R.id.modify_confirmBtn));
        assertEquals("请正确填写手机号!", ShadowToast.getTextOfLatestToast());
        ((EditText) m.findViewById(R.id.modify_receiver_phoneEt)).setText("13900000002");
        tap(m.findViewById(R.id.modify_confirmBtn));
        waitToast("修改地址成功!");
        assertTrue(m.isFinishing());
        // A successful save finishes with result code 16, which is passed back so the exchange
        // screen reloads the address.
        assertEquals(16, shadowOf(m).getResultCode());
        shadowOf(ex).receiveResult(it.intent, 16, null);
        waitFor("new address", () -> text(ex, R.id.exchange_detail_receiverTv).equals(name));
        assertEquals("13900000002", text(ex, R.id.exchange_detail_rPhoneTv));
        assertEquals("四川省成都市武侯区1号", text(ex, R.id.exchange_detail_rAddressTv));
    }

    @Test
    public void pointsPageFromShop() {
        loggedInAs("1", "13800000001");
        int points = minePoints();
        MainActivity main = start(MainActivity.class);
        XRecyclerView xrv = shop(main);
        waitFor("goods", () -> goods(xrv) > 0);
        // Adapter position 1 is the banner header, which holds the points page link.
        View header = xrv.findViewHolderForAdapterPosition(1).itemView;
        tap(header.findViewById(R.id.integral_rule_tv));
        IntegralRuleActivity r = next(main, IntegralRuleActivity.class);
        assertEquals("我的积分", text(r, R.id.top_title_tv));
        // The points page shows the bare number, while the total comes from
        // Constant.CURRENT_TOTALSCORE, expected to have been set by the Mine tab visit in
        // minePoints.
        assertEquals("" + points, text(r, R.id.integral_rule_current_tv));
        assertEquals("累积积分:" + Constant.CURRENT_TOTALSCORE, text(r, R.id.integral_rule_cumulative_tv));
    }
}

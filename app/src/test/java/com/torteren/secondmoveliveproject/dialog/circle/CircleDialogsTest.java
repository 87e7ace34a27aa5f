/*
 * Robolectric tests for the circle dialogs, each built on one bare host activity. Every dialog
 * reports through setListener into the shared reported list, so later assertions index past the
 * earlier entries. The tests check that pay-period taps are reported and close the dialog, and
 * that the dynamic pay dialog's confirm checks run in a fixed order before it fills the request.
 * They also cover the circle list's row click, the sign-in confirm that starts
 * CircleSignInActivity and the success dialog's text.
 */
package com.torteren.secondmoveliveproject.dialog.circle;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.activity.circle.CircleSignInActivity;
import com.torteren.secondmoveliveproject.bean.circle.CircleBean;
import com.torteren.secondmoveliveproject.bean.circle.CircleDynamicRequest;
import com.torteren.secondmoveliveproject.bean.circle.CircleSignInInfoBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import stubs.launcher.Host;

import static com.torteren.secondmoveliveproject.activity.circle.CircleScreensTest.at;
import static com.torteren.secondmoveliveproject.activity.circle.CircleScreensTest.click;
import static com.torteren.secondmoveliveproject.activity.circle.CircleScreensTest.find;
import static com.torteren.secondmoveliveproject.activity.circle.CircleScreensTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CircleDialogsTest {
    private final AppCompatActivity activity = Robolectric.buildActivity(Host.FragmentHostActivity.class).setup().get();
    /**
     * Collects whatever the dialogs' listeners hand back, in call order, across every dialog in a
     * test.
     */
    private final List<Object> reported = new ArrayList<>();

    @Test
    public void payModelReportsPeriodAndCloses() {
        // A fresh dialog per id, because each tap is expected to close the dialog it was made on.
        for (int id : new int[]{R.id.ll_month, R.id.ll_year, R.id.ll_forever, R.id.tv_cancel}) {
            CirclePayModelDialog dialog = new CirclePayModelDialog(activity);
            dialog.setListener(reported::add);
            dialog.dialog.show();
            click(dialog.dialog, id);
            assertFalse(dialog.dialog.isShowing());
        }
        // Four taps give three entries: the three periods report 1, 2 and 3 in tap order, while
        // the cancel tap only closes.
        assertEquals(List.of(1, 2, 3), reported);
    }

    @Test
    public void dynamicPayChecksInOrderThenFillsRequest() {
        CircleDynamicRequest request = new CircleDynamicRequest();
        CircleDynamicPayDialog dialog = new CircleDynamicPayDialog(activity, request);
        dialog.setListener(reported::add);
        dialog.dialog.show();
        // Each confirm shows a toast for the first unmet requirement only: pay switched on, then a
        // price, then a chosen content type, then a preview count above zero. The steps below meet
        // them one at a time.
        click(dialog.dialog, R.id.tv_confirm);
        assertEquals("未开启付费", ShadowToast.getTextOfLatestToast());
        click(dialog.dialog, R.id.iv_open_pay);
        click(dialog.dialog, R.id.tv_confirm);
        assertEquals("未设置付费金额", ShadowToast.getTextOfLatestToast());
        ((EditText) find(dialog.dialog, R.id.et_price)).setText("9.9");
        click(dialog.dialog, R.id.tv_confirm);
        assertEquals("付费内容未填写完整，请选择付费内容", ShadowToast.getTextOfLatestToast());
        click(dialog.dialog, R.id.tv_text_image);
        click(dialog.dialog, R.id.tv_confirm);
        assertEquals("请设置大于0预览数量", ShadowToast.getTextOfLatestToast());
        // None of the refused confirms reached the listener.
        assertTrue(reported.isEmpty());
        ((EditText) find(dialog.dialog, R.id.et_total)).setText("3");
        click(dialog.dialog, R.id.tv_confirm);
        // The listener gets the same request object the dialog was built with, filled in place
        // rather than copied.
        assertSame(request, reported.get(0));
        assertEquals(1, request.getIsMoney());
        assertEquals("9.9", request.getMoneyNum());
        assertEquals("3", request.getIsMoneyimageNum());
        assertEquals(1, request.getIsMoneyvoice());
        assertFalse(dialog.dialog.isShowing());

        CircleDynamicRequest preset = new CircleDynamicRequest();
        // A preset preview count of "0" is carried into the dialog; tapping the image row then
        // leaves its checkbox unchecked.
        preset.setIsMoneyimageNum("0");
        CircleDynamicPayDialog unlimited = new CircleDynamicPayDialog(activity, preset);
        unlimited.setListener(reported::add);
        click(unlimited.dialog, R.id.iv_open_pay);
        ((EditText) find(unlimited.dialog, R.id.et_price)).setText("5");
        click(unlimited.dialog, R.id.ll_image);
        assertFalse(((CheckBox) find(unlimited.dialog, R.id.cb_image)).isChecked());
        // Cancel still reports the request, with the price typed so far written into it.
        click(unlimited.dialog, R.id.tv_cancel);
        assertSame(preset, reported.get(1));
        assertEquals("5", preset.getMoneyNum());

        // A request that is already paid opens with the image box checked, so only the preview
        // count is needed before confirm succeeds.
        CircleDynamicRequest paid = new CircleDynamicRequest();
        paid.setIsMoney(1);
        paid.setMoneyNum("8");
        paid.setIsMoneyVideo(1);
        CircleDynamicPayDialog echoed = new CircleDynamicPayDialog(activity, paid);
        echoed.setListener(reported::add);
        assertTrue(((CheckBox) find(echoed.dialog, R.id.cb_image)).isChecked());
        ((EditText) find(echoed.dialog, R.id.et_total)).setText("2");
        click(echoed.dialog, R.id.tv_confirm);
        assertSame(paid, reported.get(2));
        assertEquals("2", paid.getIsMoneyimageNum());
    }

    @Test
    public void listSignInAndSuccessDialogs() {
        CircleBean first = new CircleBean();
        CircleBean second = new CircleBean();
        CircleListDialog list = new CircleListDialog(activity, new ArrayList<>(List.of(first, second)));
        list.setOnItemClickListener((position, bean) -> reported.add(bean));
        list.dialog.show();
        // Row 1 is tapped, and the listener is expected to hand back the second bean itself.
        at(list.dialog, R.id.rv_circle, 1).performClick();
        assertSame(second, reported.get(0));

        CircleSignInDialog signIn = new CircleSignInDialog(activity, new CircleSignInInfoBean());
        signIn.dialog.show();
        click(signIn.dialog, R.id.tv_confirm);
        // The started intent is read from the host activity's shadow, which records starts without
        // running them.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(CircleSignInActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(started.getSerializableExtra("signInData") instanceof CircleSignInInfoBean);
        assertFalse(signIn.dialog.isShowing());

        CircleSignInSuccessDialog success = new CircleSignInSuccessDialog(activity, "+10钻石");
        // The label is read from the binding's root without showing the dialog, so the text is set
        // when the dialog is built.
        assertEquals("+10钻石", text(success.binding.getRoot(), R.id.tv_diamond_number));
    }
}

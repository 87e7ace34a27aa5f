/*
 * Exercises the address list and the add/edit address form against a stub server signed in as user
 * 1. The list shows only that user's addresses and opens the form in "ADD" or "update" mode with
 * the row's bean. The form checks the receiver, the phone and the detailed address in that order.
 * Its region picker dialog fills both the address text and the province, city and district ids.
 * Saving writes to the server's addresses table, where a checked default box gives status 1 and
 * moves the earlier default to status 2.
 */
package com.torteren.secondmoveliveproject.activity.shop;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.bean.AddressinfoBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.launcher.Host;
import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AddressScreensTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = Host.startServer();
        Host.signIn(server, 1);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Assumes the addresses table is ordered by id starting at 1, so id n sits at index n-1.
     */
    private JsonObject address(int id) {
        return server.db().getAsJsonArray("addresses").get(id - 1).getAsJsonObject();
    }

    /**
     * Idles the main looper after the click so posted work, such as dialogs and toasts, has run
     * before the next assertion.
     */
    private static void click(View view) {
        view.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Starts the form with the given mode and bean. It waits until three cities are loaded, which
     * the picker helper needs before it can tap rows.
     */
    private AddAddressActivity form(String type, AddressinfoBean bean) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddAddressActivity.class)
                .putExtra("type", type).putExtra("bean", bean);
        AddAddressActivity activity = Robolectric.buildActivity(AddAddressActivity.class, intent).setup().get();
        Host.await(() -> activity.cities.size() == 3);
        return activity;
    }

    /** Opens the region picker, taps the given row of each column, then the button with the given word. */
    private void pick(AddAddressActivity activity, String button, int... rows) {
        click(activity.findViewById(R.id.choose_city));
        // Walks the dialog by child index. Child 0 of its root is the button bar and child 2 holds
        // one ListView per region level. Any change to the dialog's layout order breaks this
        // lookup.
        ViewGroup content = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        LinearLayout dialog = (LinearLayout) content.getChildAt(0);
        LinearLayout columns = (LinearLayout) dialog.getChildAt(2);
        for (int i = 0; i < rows.length; i++) {
            ListView column = (ListView) columns.getChildAt(i);
            // Uses the row index as both position and id, and passes no view, since only the item
            // click listener matters.
            column.performItemClick(null, rows[i], rows[i]);
        }
        LinearLayout bar = (LinearLayout) dialog.getChildAt(0);
        for (int i = 0; i < bar.getChildCount(); i++) {
            // Matches the button by its visible text, so "确定" confirms and "取消" cancels.
            if (((TextView) bar.getChildAt(i)).getText().toString().equals(button)) click(bar.getChildAt(i));
        }
    }

    @Test
    public void listShowsMyAddressesAndOpensTheForm() {
        AddressListActivity activity = Robolectric.buildActivity(AddressListActivity.class).setup().get();
        Host.awaitNetwork();
        // A tall layout attaches every row so position 0 can be read.
        activity.recyAddress.measure(0, 0);
        activity.recyAddress.layout(0, 0, 1080, 20000);
        assertEquals(1, activity.recyAddress.getAdapter().getItemCount());
        View row = activity.recyAddress.getLayoutManager().findViewByPosition(0);
        assertEquals("小明", text(row, R.id.tv_receiver));
        assertEquals("北京市北京市东城区东直门大街1号", text(row, R.id.tv_address));
        assertEquals(View.GONE, activity.noData.getVisibility());

        // The bottom bar opens the form in "ADD" mode. A row tap opens it in "update" mode
        // carrying that row's bean, id 1 here.
        click(activity.llBootom);
        Intent add = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("ADD", add.getStringExtra("type"));
        click(row);
        Intent update = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AddAddressActivity.class.getName(), update.getComponent().getClassName());
        assertEquals("update", update.getStringExtra("type"));
        assertEquals(1, ((AddressinfoBean) update.getSerializableExtra("bean")).getId());
    }

    @Test
    public void addChecksFieldsInOrderThenStoresAndTheListShowsIt() {
        AddAddressActivity activity = form("ADD", new AddressinfoBean());
        // Each missing field stops the save with its own toast. The order is fixed: receiver, then
        // phone, then detailed address.
        click(activity.llBootom);
        assertEquals("请输入收货人姓名", ShadowToast.getTextOfLatestToast());
        activity.editReceiver.setText("小红");
        click(activity.llBootom);
        assertEquals("请输入收货人手机号", ShadowToast.getTextOfLatestToast());
        activity.editTelphone.setText("13900000000");
        click(activity.llBootom);
        assertEquals("请输入收货人详细地址", ShadowToast.getTextOfLatestToast());
        Host.awaitNetwork();
        // The table still holds its two seeded addresses, so none of the rejected saves reached
        // the server.
        assertEquals(2, server.db().getAsJsonArray("addresses").size());

        activity.editIndoaddress.setText("科技园1号");
        // Rows 1, 1, 0 select 广东省深圳市南山区, as the picker test below confirms.
        pick(activity, "确定", 1, 1, 0);
        // A checked box stores the new address with status 1 and drops address 1 to status 2.
        activity.checkbox.setChecked(true);
        click(activity.llBootom);
        Host.awaitNetwork();
        assertEquals("添加地址成功", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        // The new address gets id 3, after the two seeded ones.
        JsonObject stored = address(3);
        assertEquals("广东省", stored.getAsJsonObject("province").get("name").getAsString());
        assertEquals(440305, stored.get("townId").getAsInt());
        assertEquals(1, stored.get("status").getAsInt());
        assertEquals(2, address(1).get("status").getAsInt());

        // A freshly opened list now shows both of user 1's addresses.
        AddressListActivity list = Robolectric.buildActivity(AddressListActivity.class).setup().get();
        Host.awaitNetwork();
        assertEquals(2, list.recyAddress.getAdapter().getItemCount());
    }

    @Test
    public void pickerFillsRegionTextAndIds() {
        AddAddressActivity activity = form("ADD", new AddressinfoBean());
        // Before any pick, the form already holds a default province id.
        assertEquals("110000", activity.provinceId);
        pick(activity, "确定", 1, 1, 0);
        assertEquals("广东省深圳市南山区", activity.edit_address.getText().toString());
        assertEquals("440000", activity.provinceId);
        assertEquals("440300", activity.cityId);
        assertEquals("440305", activity.townId);

        // Cancel leaves both the text and the ids from the last confirmed pick.
        pick(activity, "取消", 0);
        assertEquals("广东省深圳市南山区", activity.edit_address.getText().toString());

        // Tapping only the province column still fills all three parts of the text; for this
        // region townId ends up "0".
        pick(activity, "确定", 2);
        assertEquals("澳门特别行政区辖区辖区", activity.edit_address.getText().toString());
        assertEquals("820000", activity.provinceId);
        assertEquals("0", activity.townId);
    }

    @Test
    public void updateFillsTheFormAndSavesThatAddress() {
        // Builds the bean from the stored JSON so the form sees exactly what the server holds.
        AddressinfoBean bean = new Gson().fromJson(address(1), AddressinfoBean.class);
        AddAddressActivity activity = form("update", bean);
        assertEquals("小明", activity.editReceiver.getText().toString());
        assertEquals("北京市北京市东城区", activity.edit_address.getText().toString());
        assertTrue(activity.checkbox.isChecked());
        activity.editReceiver.setText("小红");
        // Unchecking the default box saves status 2 for this address.
        activity.checkbox.setChecked(false);
        click(activity.llBootom);
        Host.awaitNetwork();
        assertEquals("修改地址成功", ShadowToast.getTextOfLatestToast());
        assertEquals("小红", address(1).get("receiver").getAsString());
        assertEquals(2, address(1).get("status").getAsInt());
        // An update changes the row in place and adds none.
        assertEquals(2, server.db().getAsJsonArray("addresses").size());

        // Saving address 2 without edits leaves its receiver as it was.
        AddAddressActivity other = form("update", new Gson().fromJson(address(2), AddressinfoBean.class));
        click(other.llBootom);
        Host.awaitNetwork();
        assertEquals("阿花", address(2).get("receiver").getAsString());
    }
}

/*
 * Binds DynamicListAdapter to three posts, two by user 2 and one by the signed-in user 1, and
 * checks the feed rows. The more button shows only on one's own post, and the chat button is
 * hidden there. The tag colour follows the definition text, and an empty definition hides the tag.
 * The heart sends a beckon to the stub server and marks every post of that author. A beckon on
 * one's own post is refused with a toast. Chat, details and avatar taps start activities; only
 * like and more go to the listener.
 */
package com.torteren.secondmoveliveproject.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.TXKit.chat.ChatActivity;
import com.torteren.secondmoveliveproject.activity.DynamicDetailsActivity;
import com.torteren.secondmoveliveproject.activity.PersonalDetailsActivity;
import com.torteren.secondmoveliveproject.bean.DyNamicListDataBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import stubs.launcher.Host;
import stubs.server.StubServer;

import static com.torteren.secondmoveliveproject.adapter.Rows.row;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DynamicListAdapterTest {
    /**
     * Post 1 has a definition, a chat code and images. Post 5 by the same author has an empty
     * definition. Post 6 belongs to the signed-in user.
     */
    private static final String POSTS = "[{id:1,userid:2,nick:'阿花',sex:2,definition:'饭搭子',tengxuncode:'tx2',medal:'m.png',givenum:3,dzstate:1,imageList:['a','b']},"
            + "{id:5,userid:2,nick:'阿花',sex:2,definition:''},"
            + "{id:6,userid:1,nick:'小明',sex:1,definition:'其他',imageList:['a','b','c']}]";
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

    private static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void feedRowsShowPostsBeckonAndOpenScreens() {
        AppCompatActivity screen = Rows.screen();
        DynamicListAdapter adapter = new DynamicListAdapter(screen);
        adapter.dataList = Rows.parse(POSTS, DyNamicListDataBean.DataBean.class);
        List<String> actions = new ArrayList<>();
        adapter.listener = Rows.recorder(DynamicListAdapter.DynamicActionListener.class, actions);
        RecyclerView list = Rows.show(screen, adapter);
        View first = row(list, 0);
        assertEquals(View.GONE, first.findViewById(R.id.rl_moreOnclick).getVisibility());
        assertEquals(View.VISIBLE, row(list, 2).findViewById(R.id.rl_moreOnclick).getVisibility());
        assertEquals(View.GONE, row(list, 2).findViewById(R.id.rl_chatLL).getVisibility());
        TextView food = first.findViewById(R.id.tv_recommend);
        assertEquals("饭搭子", food.getText().toString());
        // Each definition maps to its own colour: "饭搭子" to tag_3 and "其他" to tag_1.
        assertEquals(screen.getColor(R.color.tag_3), food.getCurrentTextColor());
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.ll_recommend).getVisibility());
        assertEquals(screen.getColor(R.color.tag_1), ((TextView) row(list, 2).findViewById(R.id.tv_recommend)).getCurrentTextColor());

        first.findViewById(R.id.rlHeart).performClick();
        Host.awaitNetwork();
        assertEquals("心动成功", ShadowToast.getTextOfLatestToast());
        // Row 1 is another post by the same author, so one beckon marks that post too and shows
        // its chat button.
        assertEquals(1, adapter.dataList.get(1).getIsBeckoning());
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.tvChat).getVisibility());
        // One seeded beckoning plus the new one.
        assertEquals(2, server.db().getAsJsonArray("beckonings").size());

        // Beckoning one's own post is refused by the server, and the flag stays 0.
        row(list, 2).findViewById(R.id.rlHeart).performClick();
        Host.awaitNetwork();
        assertEquals("不能对自己心动", ShadowToast.getTextOfLatestToast());
        assertEquals(0, adapter.dataList.get(2).getIsBeckoning());

        // Chat opens with the author's tengxuncode as the chat id.
        row(list, 0).findViewById(R.id.tvChat).performClick();
        Intent chat = started();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("tx2", chat.getStringExtra("chatId"));
        row(list, 0).findViewById(R.id.message_item).performClick();
        Intent details = started();
        assertEquals(DynamicDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("1", details.getStringExtra("dongtaiId"));
        assertEquals(1, details.getIntExtra("isBreaking", 0));
        row(list, 0).findViewById(R.id.image_heard).performClick();
        Intent profile = started();
        assertEquals(PersonalDetailsActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals("2", profile.getStringExtra("userid"));
        row(list, 0).findViewById(R.id.ll_dianZan).performClick();
        row(list, 2).findViewById(R.id.rl_moreOnclick).performClick();
        // The chat, details and avatar taps started activities and recorded nothing, so only the
        // like on row 0 and the more on row 2 appear.
        assertEquals(List.of("onLikeClick0", "onMoreClick2"), actions);
    }
}

/*
 * Binds CommentAdapter to three parsed comments in a Rows screen and inspects each row. The checks
 * cover the name and like count, and a delete button only on user 1's own comment. They also cover
 * the reply summary chosen from hfcount and the inline reply list, and the nested reply rows. A
 * tap on the summary opens the reply screen with the comment's data as string extras. The like,
 * content, avatar and delete taps reach the listener, which records each call with its position.
 */
package com.torteren.secondmoveliveproject.adapter;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.activity.dongtai.CommentReplyActivity;
import com.torteren.secondmoveliveproject.bean.DynamicPingLunBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import stubs.launcher.Host;
import stubs.server.StubServer;

import static com.torteren.secondmoveliveproject.adapter.Rows.row;
import static com.torteren.secondmoveliveproject.adapter.Rows.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CommentAdapterTest {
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

    @Test
    public void commentRowsShowRepliesOwnDeleteAndReachListener() {
        AppCompatActivity screen = Rows.screen();
        CommentAdapter adapter = new CommentAdapter(screen);
        // Row 0 is user 1's own comment with two inline replies. Row 1 has hfcount 4 but no inline
        // replies. Row 2 has no replies at all.
        adapter.dataList = Rows.parse("[{id:11,userId:1,nick:'小明',sex:1,num:2,dzstate:1,createtime:'12-01',neirong:'好看',hfcount:2,"
                + "hfList:[{hfnick:'阿花',hfneirong:'谢谢'},{hfnick:'大熊',hfneirong:'赞'}]},"
                + "{id:12,userId:2,nick:'阿花',sex:2,num:0,neirong:'嗯',hfcount:4,hfList:[]},"
                + "{id:13,userId:3,nick:'大熊',neirong:'哈',hfcount:0,hfList:[]}]", DynamicPingLunBean.DataBean.class);
        List<String> actions = new ArrayList<>();
        // The recorder appends each listener call as its method name followed by the row position,
        // e.g. "onLikeClick0".
        adapter.listener = Rows.recorder(CommentAdapter.OnCommentActionListener.class, actions);
        RecyclerView list = Rows.show(screen, adapter);
        View own = row(list, 0);
        assertEquals("小明", text(own, R.id.comm_name));
        assertEquals("2", text(own, R.id.tv_pinglunDZNum));
        assertEquals(View.VISIBLE, own.findViewById(R.id.tv_del).getVisibility());
        // With inline replies present, the summary shows the total count.
        assertEquals("共2条回复", text(own, R.id.commt_size));
        // The nested list shows the replier's nick followed by a full-width colon.
        View reply2 = row(own.findViewById(R.id.discuss_recyc), 1);
        assertEquals("大熊：", text(reply2, R.id.tv_nicheng_HF));
        assertEquals("赞", text(reply2, R.id.tv_neirong_HF));
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.tv_del).getVisibility());
        // When replies exist but none are inline, the summary falls back to "查看更多".
        assertEquals("查看更多", text(row(list, 1), R.id.commt_size));
        // Zero replies hide both the summary and the reply block.
        assertEquals(View.GONE, row(list, 2).findViewById(R.id.commt_size).getVisibility());
        assertEquals(View.GONE, row(list, 2).findViewById(R.id.commt_linyout).getVisibility());

        // Extras carry the comment id, like count, like state and time, each converted to a
        // string.
        own.findViewById(R.id.commt_size).performClick();
        Intent reply = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CommentReplyActivity.class.getName(), reply.getComponent().getClassName());
        assertEquals("11", reply.getStringExtra("commentid"));
        assertEquals("2", reply.getStringExtra("pinglunDZNum"));
        assertEquals("1", reply.getStringExtra("dzstate"));
        assertEquals("12-01", reply.getStringExtra("time"));

        // The listener must see the taps in the same order they are made.
        own.findViewById(R.id.ll_pinglunDZ).performClick();
        own.findViewById(R.id.comm_count).performClick();
        own.findViewById(R.id.heard_image).performClick();
        own.findViewById(R.id.tv_del).performClick();
        assertEquals(List.of("onLikeClick0", "onContentClick0", "onAvatarClick0", "onDeleteClick0"), actions);
    }
}

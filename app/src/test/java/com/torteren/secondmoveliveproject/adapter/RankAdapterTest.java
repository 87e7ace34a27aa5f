/*
 * Builds eleven ranked users from JSON and binds them with RankAdapter under several tab types.
 * The label and source of the total follow the type: "1" gives 富豪值 from totalMoney and "5" gives
 * 圈值 from totalMeiLi. Types "0" and "3" give the goddess and god indices from totalMoney. The
 * voice row appears only when a voice signature exists, and a tap passes its position, play view
 * and URL to voicePlayListener. The tests also cover age colour by sex, avatar taps opening self
 * or other profiles, the rank number text, and a recycled holder losing its badge background.
 */
package com.torteren.secondmoveliveproject.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.bean.RankBean;
import com.torteren.secondmoveliveproject.view.CircleProgressImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static com.torteren.secondmoveliveproject.adapter.Rows.row;
import static com.torteren.secondmoveliveproject.adapter.Rows.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RankAdapterTest {
    private static List<RankBean.DataBean> ranks() {
        StringBuilder json = new StringBuilder("[{userId:1,nick:'小明',sex:1,yearOld:'28',totalMoney:'900',totalMeiLi:'77',voiceSignature:'v.mp3',voiceSignatureSeconds:12,mySign:'你好'}");
        // Users 2 to 11 get totalMoney 100-i, so user 2 has 98 and user 11 has 89. They have no
        // voice signature and sex 2.
        for (int i = 2; i <= 11; i++) json.append(",{userId:").append(i).append(",nick:'u").append(i).append("',sex:2,totalMoney:'").append(100 - i).append("'}");
        return Rows.parse(json.append("]").toString(), RankBean.DataBean.class);
    }

    @Test
    public void rankRowsShowNumberTotalVoiceAndOpenProfileByTab() {
        AppCompatActivity screen = Rows.screen();
        RankAdapter adapter = new RankAdapter(ranks(), "1", screen, 1);
        // Captures the listener's three arguments for the checks after the tap.
        Object[] played = new Object[3];
        adapter.voicePlayListener = (pos, playImg, url) -> {
            played[0] = pos;
            played[1] = playImg;
            played[2] = url;
        };
        RecyclerView list = Rows.show(screen, adapter);
        View first = row(list, 0);
        assertEquals("小明", text(first, R.id.tv_name_fj));
        assertEquals("富豪值:900", text(first, R.id.tvTotal));
        assertEquals("你好", text(first, R.id.tv_qianming));
        assertEquals("12'", text(first, R.id.tvVoiceLength));
        // Sex 1 colours the age text 0xFF01C1FF and sex 2 colours it 0xFFFF28AC.
        assertEquals(0xFF01C1FF, ((TextView) first.findViewById(R.id.tv_Xinxi_age)).getCurrentTextColor());
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.rlVoiceSign).getVisibility());
        assertEquals(0xFFFF28AC, ((TextView) row(list, 1).findViewById(R.id.tv_Xinxi_age)).getCurrentTextColor());

        first.findViewById(R.id.rlVoiceSign).performClick();
        assertEquals(0, played[0]);
        assertSame(first.findViewById(R.id.playImg), (CircleProgressImageView) played[1]);
        assertEquals("v.mp3", played[2]);

        first.findViewById(R.id.head_image_fujin).performClick();
        // Row 0's avatar opens the profile as "self". Other rows pass their user id as a string.
        assertEquals("self", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra("isSelfOrOther"));
        row(list, 1).findViewById(R.id.head_image_fujin).performClick();
        Intent other = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("2", other.getStringExtra("userid"));

        // Row 2 shows no number text. From row 3 on, the number is position+1 padded to two
        // digits: row 3 gives "04" and row 9 gives "10".
        assertEquals("", text(row(list, 2), R.id.tv_num));
        assertEquals("04", text(row(list, 3), R.id.tv_num));
        assertEquals("10", text(row(list, 9), R.id.tv_num));
        assertEquals("11", text(row(list, 10), R.id.tv_num));
        // Binds one holder at position 0 and then at 5, so the background set for a top row must
        // be cleared when the holder is reused.
        MultiTypeAdapter.ItemHolder reused = adapter.onCreateViewHolder(list, 0);
        adapter.onBindViewHolder(reused, 0);
        adapter.onBindViewHolder(reused, 5);
        assertEquals(null, reused.itemView.findViewById(R.id.tv_num).getBackground());
        RecyclerView circle = Rows.show(Rows.screen(), new RankAdapter(ranks(), "5", screen, 1));
        assertEquals("圈值:77", text(row(circle, 0), R.id.tvTotal));
        RecyclerView goddess = Rows.show(Rows.screen(), new RankAdapter(ranks(), "0", screen, 1));
        // Row 1 is user 2 with totalMoney 98, which both index tabs show under their own label.
        assertEquals("女神指数:98", text(row(goddess, 1), R.id.tvTotal));
        RecyclerView god = Rows.show(Rows.screen(), new RankAdapter(ranks(), "3", screen, 1));
        assertEquals("男神指数:98", text(row(god, 1), R.id.tvTotal));
    }
}

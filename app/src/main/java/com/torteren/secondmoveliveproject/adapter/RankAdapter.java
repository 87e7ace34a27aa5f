/*
 * Binds rows of a ranking list onto the item_rank layout through MultiTypeAdapter. The constructor
 * stores the rows, a tab code (rankType) that picks the score label, and the current user's id.
 * bindViewHolder fills in the rank number or top-three badge, avatar, name, an age coloured by
 * sex, the signature, the voice-signature block and the score. Tapping the avatar opens
 * PersonalDetailsActivity in "self" or "other" mode, depending on whether the row's user id equals
 * currentUserId. Tapping the voice block hands the row to voicePlayListener, which must be set
 * beforehand.
 */
package com.torteren.secondmoveliveproject.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.activity.PersonalDetailsActivity;
import com.torteren.secondmoveliveproject.bean.RankBean;
import com.torteren.secondmoveliveproject.utils.ImageLoader2;
import com.torteren.secondmoveliveproject.view.CircleProgressImageView;

import java.util.List;

public final class RankAdapter extends MultiTypeAdapter {

    /**
     * The implementer receives the row position, the progress image view to animate, and the voice
     * URL to play.
     */
    public interface OnVoicePlayListener {
        void onVoicePlay(int pos, CircleProgressImageView playImg, String voiceURl);
    }

    /**
     * The same list passed to super. bindViewHolder reads each row from here by position.
     */
    List<RankBean.DataBean> rankList;
    /**
     * Must not be null, since bind calls equals on it. Codes other than "0", "1", "3" and "5" set
     * no label.
     */
    private String rankType;
    Context mContext;
    int currentUserId;
    public RankAdapter.OnVoicePlayListener voicePlayListener;

    @Override
    public int getLayoutId() {
        return R.layout.item_rank;
    }

    public RankAdapter(List<RankBean.DataBean> data, String tabTitle, Context context, int currentUserId) {
        super(data);
        mContext = context;
        rankType = tabTitle;
        rankList = data;
        this.currentUserId = currentUserId;
    }

    @Override
    public void bindViewHolder(MultiTypeAdapter.ItemHolder holder, Object item, int pos) {
        RankBean.DataBean rankBean = (RankBean.DataBean) item;
        RoundedImageView headImage = (RoundedImageView) holder.getView(R.id.head_image_fujin);
        TextView name = (TextView) holder.getView(R.id.tv_name_fj);
        ImageView sex = (ImageView) holder.getView(R.id.iv_sexFJ);
        holder.getView(R.id.iv_guizu);
        holder.getView(R.id.view_isOnline);
        holder.getView(R.id.tv_onlineText);
        TextView age = (TextView) holder.getView(R.id.tv_Xinxi_age);
        holder.getView(R.id.tv_Xinxi_ziye);
        holder.getView(R.id.tv_Xinxi_shouru);
        TextView total = (TextView) holder.getView(R.id.tvTotal);
        TextView textNum = (TextView) holder.getView(R.id.tv_num);
        TextView tvVoiceLength = (TextView) holder.getView(R.id.tvVoiceLength);
        TextView textValue = (TextView) holder.getView(R.id.text_value);

        // "0", "1" and "3" show getTotalMoney under different labels. "5" shows getTotalMeiLi
        // instead.
        if (rankType.equals("0")) {
            total.setText("女神指数:" + rankList.get(pos).getTotalMoney());
        } else if (rankType.equals("1")) {
            total.setText("富豪值:" + rankList.get(pos).getTotalMoney());
        } else if (rankType.equals("3")) {
            total.setText("男神指数:" + rankList.get(pos).getTotalMoney());
        } else if (rankType.equals("5")) {
            total.setText("圈值:" + rankList.get(pos).getTotalMeiLi());
        }

        // Ranks are 1-based. Positions 0 to 2 show the ranking_1 to ranking_3 badges with the text
        // cleared. Positions 3 to 8 show "04" to "09", and position 9 onward shows "10", "11" and
        // so on.
        int rank = pos + 1;
        // The background is cleared first because holders are reused; otherwise a badge from a
        // top-three row would stay on a later row.
        textNum.setBackground(null);
        if (rank>= 10) {
            textNum.setText(""+rank);
        } else {
            textNum.setText("0" + rank);
            if (pos == 0) {
                textNum.setBackground(mContext.getDrawable(R.drawable.ranking_1));
                textNum.setText("");
            }
            if (pos == 1) {
                textNum.setBackground(mContext.getDrawable(R.drawable.ranking_2));
                textNum.setText("");
            }
            if (pos == 2) {
                textNum.setBackground(mContext.getDrawable(R.drawable.ranking_3));
                textNum.setText("");
            }
        }

        TextView tv_qianming = (TextView) holder.getView(R.id.tv_qianming);

        ImageLoader2.loadImage(mContext, "" + rankList.get(pos).getPic(), headImage);

        name.setText("" + rankList.get(pos).getNick());
        // A sex of 1 shows the man icon with blue age text. A sex of 2, or any other value, shows
        // the woman icon with pink age text.
        if (rankList.get(pos).getSex() == 1) {
            sex.setImageResource(R.drawable.icon_user_man);
            age.setTextColor(Color.parseColor("#01C1FF"));
        } else if (rankList.get(pos).getSex() == 2) {
            sex.setImageResource(R.drawable.icon_user_wowen);
            age.setTextColor(Color.parseColor("#FF28AC"));
        } else {
            sex.setImageResource(R.drawable.icon_user_wowen);
            age.setTextColor(Color.parseColor("#FF28AC"));
        }
        age.setText("  " + rankList.get(pos).getYearOld());

        if (rankList.get(pos).getMySign() != null && !rankList.get(pos).getMySign().equals("")) {
            tv_qianming.setText(rankList.get(pos).getMySign());
        }

        // The voice block is shown only when a voice URL exists, with its length followed by an
        // apostrophe, so 15 seconds reads "15'".
        if (rankList.get(pos).getVoiceSignature() != null && !"".equals(rankList.get(pos).getVoiceSignature())) {
            holder.getView(R.id.rlVoiceSign).setVisibility(View.VISIBLE);
            tvVoiceLength.setText(rankList.get(pos).getVoiceSignatureSeconds() + "'");
        } else {
            holder.getView(R.id.rlVoiceSign).setVisibility(View.GONE);
        }

        // Shows getTotalMoney whatever the tab, including tab "5".
        textValue.setText("" + rankList.get(pos).getTotalMoney());

        headImage.setOnClickListener(v -> {
            // The row's own user gets "self" mode with no user id. Anyone else is passed as
            // "userid" in string form together with "other".
            if (rankList.get(pos).getUserId() == currentUserId) {
                mContext.startActivity(new Intent(mContext, PersonalDetailsActivity.class)
                        .putExtra("isSelfOrOther", "self")
                );
            } else {
                mContext.startActivity(new Intent(mContext, PersonalDetailsActivity.class)
                        .putExtra("userid", "" + rankList.get(pos).getUserId())
                        .putExtra("isSelfOrOther", "other")
                );
            }
        });

        //播放录音点击
        holder.getView(R.id.rlVoiceSign).setOnClickListener(view -> {
            // Plays the voice URL of the item handed to this bind, using the play image view of
            // this row.
            voicePlayListener.onVoicePlay(pos, (CircleProgressImageView) holder.getView(R.id.playImg), rankBean.getVoiceSignature());
        });
    }
}

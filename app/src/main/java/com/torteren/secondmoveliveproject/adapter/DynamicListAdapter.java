/*
 * Shows a feed of user posts in a RecyclerView, with one inflated row per entry in dataList.
 * Callers fill the public list and set the public listener. onBindViewHolder then fills each row
 * with the author, a category tag, counters, an image grid and the heart or chat controls. Taps
 * open the detail, profile or chat screens directly. Like and more taps are passed back through
 * DynamicActionListener with the row position. A successful heart request updates the beckoning
 * flag on every post in dataList by the same author and rebinds the whole list.
 */
package com.torteren.secondmoveliveproject.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.activity.DynamicDetailsActivity;
import com.torteren.secondmoveliveproject.activity.PersonalDetailsActivity;
import com.torteren.secondmoveliveproject.base.BaseRecyclerAdapter;
import com.torteren.secondmoveliveproject.base.BaseViewHolder;
import com.torteren.secondmoveliveproject.bean.DyNamicListDataBean;
import com.torteren.secondmoveliveproject.TXKit.chat.ChatActivity;
import com.torteren.secondmoveliveproject.utils.ImageLoader;
import com.torteren.secondmoveliveproject.utils.ImageLoader2;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.request.PostRequest;
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;
import com.tencent.qcloudnew.tim.uikit.utils.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public final class DynamicListAdapter extends RecyclerView.Adapter {
    /**
     * Used for inflation, image loading, resource lookups and starting activities, so it must be
     * able to start activities.
     */
    Context context;
    /**
     * Backing data read by every bind and click handler. Callers replace or append to it and must
     * then call a notify method so rows match.
     */
    public List<DyNamicListDataBean.DataBean> dataList = new ArrayList<>();

    public DynamicListAdapter(Context context) {
        this.context = context;

    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View mItemView = LayoutInflater.from(context).inflate(R.layout.recy_hotitem_dongtai, parent, false);
        return new DynamicViewHolder(mItemView);
    }


    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        DynamicViewHolder viewHolder = (DynamicViewHolder) holder;
        viewHolder.nickName.setText("" + dataList.get(position).getNick());
        // The image count picks the grid layout below. A null image list throws here, so each item
        // needs a non-null list.
        final int size = dataList.get(position).getImageList().size();
        ImageLoader.loadAvatar(dataList.get(position).getPic(), viewHolder.headImage);
        viewHolder.sex_image.setVisibility(View.VISIBLE);
        // Sex 1 and 2 pick an icon; any other value hides the icon.
        if (dataList.get(position).getSex() == 1) {
            viewHolder.sex_image.setImageResource(R.drawable.man_icon);
        } else if (dataList.get(position).getSex() == 2) {
            viewHolder.sex_image.setImageResource(R.drawable.girl_icon);
        } else {
            viewHolder.sex_image.setVisibility(View.GONE);
        }

        viewHolder.tvType.setText("" + dataList.get(position).definition);

        LinearLayout recommendLayout = viewHolder.recommendLayout;
        ImageView recommendIcon = viewHolder.recommendIcon;
        TextView tvType = viewHolder.tvType;

        // An empty or null definition hides the whole tag. One of the four known strings picks a
        // matching icon, background and text colour. Any other non-empty string falls back to the
        // first style but still shows its own text.
        String definition = dataList.get(position).definition;
        if (TextUtils.isEmpty(definition)) {
            recommendLayout.setVisibility(View.GONE);
        } else {
            tvType.setText(definition);
            recommendLayout.setVisibility(View.VISIBLE);
            // Stays -1 when no case matches, which sends the second switch to its default branch.
            int type = -1;
            switch (definition) {
                case "小众搭子":
                    type = 0;
                    break;
                case "玩搭子":
                    type = 1;
                    break;
                case "饭搭子":
                    type = 2;
                    break;
                case "聊搭子":
                    type = 3;
                    break;
            }
            switch (type) {
                case 0:
                    recommendIcon.setImageResource(R.drawable.ic_tag1);
                    recommendLayout.setBackgroundResource(R.drawable.dynamic_shape_text_tag_bg);
                    tvType.setTextColor(context.getResources().getColor(R.color.tag_1));
                    break;
                case 1:
                    recommendIcon.setImageResource(R.drawable.ic_tag2);
                    recommendLayout.setBackgroundResource(R.drawable.dynamic_shape_text_tag_bg2);
                    tvType.setTextColor(context.getResources().getColor(R.color.tag_2));
                    break;
                case 2:
                    recommendIcon.setImageResource(R.drawable.ic_tag3);
                    recommendLayout.setBackgroundResource(R.drawable.dynamic_shape_text_tag_bg3);
                    tvType.setTextColor(context.getResources().getColor(R.color.tag_3));
                    break;
                case 3:
                    recommendIcon.setImageResource(R.drawable.ic_tag4);
                    recommendLayout.setBackgroundResource(R.drawable.dynamic_shape_text_tag_bg4);
                    tvType.setTextColor(context.getResources().getColor(R.color.tag_4));
                    break;
                default:
                    recommendIcon.setImageResource(R.drawable.ic_tag1);
                    recommendLayout.setBackgroundResource(R.drawable.dynamic_shape_text_tag_bg);
                    tvType.setTextColor(context.getResources().getColor(R.color.tag_1));
                    break;
            }
        }


        /**
         * 勋章和女神回显
         */
        if (dataList.get(position).getMedal() == null || dataList.get(position).getMedal().equals("")) {
            viewHolder.iv_GuiZU_image.setVisibility(View.GONE);
        } else {
            ImageLoader2.loadImage(context, dataList.get(position).getMedal(), viewHolder.iv_GuiZU_image);
        }
        // Dzstate 1 shows the red like icon; any other value shows the grey one.
        if (dataList.get(position).getDzstate() == 1) {
            viewHolder.likeIcon.setImageResource(R.drawable.guanzhu_icon_red);
        } else {
            viewHolder.likeIcon.setImageResource(R.drawable.guanzhu_icon_huise);
        }

        //发布时间和内容
        viewHolder.creationTime.setText("" + dataList.get(position).getFabuTime());
        viewHolder.messageText.setText("" + dataList.get(position).getMessage());

        //点赞、评论、分享数量
        viewHolder.likeNum.setText("" + dataList.get(position).getGivenum());
        viewHolder.tv_pinglunNum.setText("" + dataList.get(position).getCommentnum());
        viewHolder.shareNum.setText("" + dataList.get(position).getZhuanfa());
        /*                               判断用户信息
         * ****************************************************************************************/

        //心动按钮动图
        Glide.with(context).asGif().load(R.drawable.heart_gif).into(viewHolder.ivHeartGif);
        //判断是否已经被心动 未心动就显示心动按钮
        if (dataList.get(position).getIsBeckoning() == 1) {
            viewHolder.rlHeart.setVisibility(View.GONE);
            viewHolder.tvChat.setVisibility(View.VISIBLE);
        } else {
            viewHolder.rlHeart.setVisibility(View.VISIBLE);
            viewHolder.tvChat.setVisibility(View.GONE);
        }

        //心动聊天布局
        viewHolder.rlHeart.setOnClickListener(v -> {
            // Sends the author's userid with an access token. The reply is parsed as JSON, and
            // code 0 means success.
            PostRequest request = EasyHttp.post(BaseNetWorkAllApi.APP_beckoningGift).accessToken(true).
                    params("userid", dataList.get(position).getUserid() + "");
            request.execute(new SimpleCallBack<String>() {
                @Override
                public void onError(ApiException e) {
                    ToastUtil.toastShortMessage(e.getMessage());
                }

                @Override
                public void onSuccess(String response) {
                    try {
                        JSONObject object = new JSONObject(response);
                        if (object.optInt("code") == 0) {
                            // Updates this row at once, before the full rebind that follows.
                            viewHolder.rlHeart.setVisibility(View.GONE);
                            viewHolder.tvChat.setVisibility(View.VISIBLE);

                            //同一用户的其他动态也标记为已心动
                            int userid = dataList.get(position).getUserid();
                            // Every post by the same author is flagged. For example, if rows 0 and
                            // 3 both have userid 42, a heart on row 0 sets isBeckoning on both.
                            // notifyDataSetChanged then rebinds row 3 to show chat too.
                            for (int i = 0; i < dataList.size(); i++) {
                                if (userid == dataList.get(i).getUserid()) {
                                    dataList.get(i).setIsBeckoning(1);
                                }
                            }
                            notifyDataSetChanged();
                            ToastUtil.toastShortMessage("心动成功");

                        } else {
                            // On a non-zero code the server's msg is shown and nothing is changed.
                            ToastUtil.toastShortMessage(object.optString("msg"));
                        }

                    } catch (JSONException e) {
                        // A reply that is not valid JSON is only logged, and the row keeps its
                        // heart button.
                        e.printStackTrace();
                    }

                }
            });
        });

        viewHolder.tvChat.setOnClickListener(v -> {
            //这里需要聊天
            ChatActivity.startChat(context, dataList.get(position).getTengxuncode() + "", dataList.get(position).getNick());
        });


        //如果图片集合为空 就隐藏掉布局
        if (size == 0) {
            viewHolder.imageRecycler.setVisibility(View.GONE);
        } else {
            viewHolder.imageRecycler.setVisibility(View.VISIBLE);
            // Three or more images use a 3-column grid; one or two use 2 columns. For example, 4
            // images give a 3-column grid with rows of 3 and 1, and 2 images fill one row of 2.
            if (size >= 3) {
                viewHolder.imageRecycler.setLayoutManager(new GridLayoutManager(context, 3));
            } else {
                viewHolder.imageRecycler.setLayoutManager(new GridLayoutManager(context, 2));
            }
            List<String> imageList = dataList.get(position).getImageList();
            // A new inner adapter and layout manager are created on every bind, with no state
            // carried between binds.
            BaseRecyclerAdapter adapter = new BaseRecyclerAdapter<String>(context, imageList) {
                @Override
                public void onBind(BaseViewHolder holder, final int position2) {
                    ImageFilterView imageFilterView = (ImageFilterView) holder.getView(R.id.circle_image);
                    // position is the outer post index and position2 is the image index in that
                    // post's list.
                    ImageLoader2.loadFilterImage(DynamicListAdapter.this.context, DynamicListAdapter.this.dataList.get(position).getImageList().get(position2), imageFilterView);
                    // Tapping any image opens the post details, with the same extras as a tap on
                    // the text or the row.
                    holder.getView(R.id.circle_image).setOnClickListener(v -> DynamicListAdapter.this.context.startActivity(new Intent(DynamicListAdapter.this.context, DynamicDetailsActivity.class)
                            .putExtra("dongtaiId", "" + DynamicListAdapter.this.dataList.get(position).getId())
                            .putExtra("guizu", DynamicListAdapter.this.dataList.get(position).getMedal())
                            .putExtra("toushi", DynamicListAdapter.this.dataList.get(position).getToushi())
                            .putExtra("isBreaking", DynamicListAdapter.this.dataList.get(position).getIsBeckoning())));
                }

                @Override
                public int getLayoutId(int viewType) {
                    return R.layout.image_look_show_item;
                }
            };
            viewHolder.imageRecycler.setAdapter(adapter);
        }
        // A null or empty frame URL hides the frame overlay over the avatar; otherwise it is
        // loaded.
        if (dataList.get(position).getToushi() == null || dataList.get(position).getToushi().equals("")) {
            viewHolder.iv_headFram.setVisibility(View.GONE);
        } else {
            ImageLoader2.loadImage(context, dataList.get(position).getToushi(), viewHolder.iv_headFram);
        }
        // The signed-in user's id is read from preferences and defaults to 0. It decides self
        // versus other here and in the avatar click below.
        int userId = SharedPreferencesUtils.getInt(context, "userId", 0);
        // Own posts show the more button and hide the chat area. Other users' posts do the
        // reverse.
        if (dataList.get(position).getUserid() == userId) {
            viewHolder.rl_moreOnclick.setVisibility(View.VISIBLE);
            viewHolder.chatLayout.setVisibility(View.GONE);
        } else {
            viewHolder.rl_moreOnclick.setVisibility(View.GONE);
            viewHolder.chatLayout.setVisibility(View.VISIBLE);
        }
        viewHolder.rl_moreOnclick.setOnClickListener(v -> {
            // listener is never set inside this class, so callers must assign it before users can
            // tap more or like.
            listener.onMoreClick(position);
        });
        /**
         * 点击文字跳转
         */
        viewHolder.messageText.setOnClickListener(v -> {
            // Extras give the detail screen the post id as a string, the medal URL, the frame URL
            // and the beckoning flag.
            context.startActivity(new Intent(context, DynamicDetailsActivity.class)
                    .putExtra("dongtaiId", "" + dataList.get(position).getId())
                    .putExtra("guizu", dataList.get(position).getMedal())
                    .putExtra("toushi", dataList.get(position).getToushi())
                    .putExtra("isBreaking", dataList.get(position).getIsBeckoning()));
        });
        //Item布局点击事件
        viewHolder.itemView.setOnClickListener(v -> context.startActivity(new Intent(context, DynamicDetailsActivity.class)
                .putExtra("dongtaiId", "" + dataList.get(position).getId())
                .putExtra("guizu", dataList.get(position).getMedal())
                .putExtra("toushi", dataList.get(position).getToushi())
                .putExtra("isBreaking", dataList.get(position).getIsBeckoning())));

        viewHolder.headImage.setOnClickListener(v -> {
            // Own avatar opens the profile in self mode with no userid. Any other author opens it
            // in other mode with that author's userid as a string.
            if (dataList.get(position).getUserid() == userId) {
                context.startActivity(new Intent(context, PersonalDetailsActivity.class).putExtra("isSelfOrOther", "self"));
            } else {
                context.startActivity(new Intent(context, PersonalDetailsActivity.class).putExtra("userid", dataList.get(position).getUserid() + "").putExtra("isSelfOrOther", "other"));
            }
        });
        viewHolder.likeLayout.setOnClickListener(v -> {
            // Liking is left to the listener, which receives the row position. This adapter does
            // not change the like icon or the count itself.
            listener.onLikeClick(position);
        });
        viewHolder.shareLayout.setOnClickListener(v -> {

        });
    }

    /**
     * Receives like and more taps. It must be non-null before those taps happen.
     */
    public DynamicActionListener listener;

    /**
     * Callbacks get the adapter position of the tapped row. They look the post up in dataList
     * themselves.
     */
    public interface DynamicActionListener {
        void onLikeClick(int position);

        void onMoreClick(int position);
    }

    /**
     * Looks up all row views once at creation, so binds reuse the references. The ids must exist
     * in the row layout. commentLayout, headerLayout, llCircle and circleName are looked up but
     * not used by onBindViewHolder.
     */
    public final class DynamicViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_headFram, iv_GuiZU_image;
        RelativeLayout rl_moreOnclick;
        LinearLayout likeLayout;
        ImageView likeIcon;
        TextView shareNum;
        TextView tv_pinglunNum;
        TextView likeNum;
        private LinearLayout commentLayout, headerLayout;
        final TextView tvChat;
        final ImageView ivHeartGif;
        ImageFilterView headImage;
        TextView nickName, messageText, creationTime, circleName;
        RecyclerView imageRecycler;
        final RelativeLayout rlHeart, chatLayout;
        final LinearLayout shareLayout;
        ImageView sex_image;
        LinearLayout recommendLayout, llCircle;
        TextView tvType;
        ImageView recommendIcon;

        public DynamicViewHolder(View itemView) {
            super(itemView);
            iv_headFram = itemView.findViewById(R.id.iv_headFram);
            iv_GuiZU_image = itemView.findViewById(R.id.iv_GuiZU_image);
            rl_moreOnclick = itemView.findViewById(R.id.rl_moreOnclick);
            likeLayout = itemView.findViewById(R.id.ll_dianZan);
            likeIcon = itemView.findViewById(R.id.iv_isDianZan);
            shareNum = itemView.findViewById(R.id.tv_shareNum);
            tv_pinglunNum = itemView.findViewById(R.id.tv_pinglunNum);
            likeNum = itemView.findViewById(R.id.tv_dianZan);
            commentLayout = itemView.findViewById(R.id.ll_pinglun);
            headerLayout = itemView.findViewById(R.id.linyout_hread);
            headImage = itemView.findViewById(R.id.image_heard);
            nickName = itemView.findViewById(R.id.nickname);
            messageText = itemView.findViewById(R.id.message_item);
            imageRecycler = itemView.findViewById(R.id.recyc_image_view);
            tvChat = itemView.findViewById(R.id.tvChat);
            rlHeart = itemView.findViewById(R.id.rlHeart);
            ivHeartGif = itemView.findViewById(R.id.ivHeartGif);
            chatLayout = itemView.findViewById(R.id.rl_chatLL);
            shareLayout = itemView.findViewById(R.id.ll_shareFX);
            sex_image = itemView.findViewById(R.id.sex_image);
            creationTime = itemView.findViewById(R.id.creationtime);
            recommendLayout = itemView.findViewById(R.id.ll_recommend);
            tvType = itemView.findViewById(R.id.tv_recommend);
            recommendIcon = itemView.findViewById(R.id.iv_reommend);
            llCircle = itemView.findViewById(R.id.ll_circle);
            circleName = itemView.findViewById(R.id.tv_circle_name);
        }
    }

}

/*
 * Displays a feed of posts. Each row shows the author's avatar, nickname, sex icon, post time,
 * text, like/comment/share counts, optional frame and medal decorations, and a nested grid of the
 * post's images. Callers fill the public dataList and set itemClickListener. onCreateViewHolder
 * inflates a row, DynamicViewHolder looks up its views once, and onBindViewHolder fills them from
 * dataList at that position. Tapping the text, the comment area or an image opens
 * DynamicDetailsActivity with the post id under "dongtaiId". Tapping the like area passes the row
 * position to itemClickListener.
 */
package com.torteren.secondmoveliveproject.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.activity.DynamicDetailsActivity;
import com.torteren.secondmoveliveproject.base.BaseRecyclerAdapter;
import com.torteren.secondmoveliveproject.base.BaseViewHolder;
import com.torteren.secondmoveliveproject.bean.DyNamicListDataBean;
import com.torteren.secondmoveliveproject.utils.ImageLoader;
import com.torteren.secondmoveliveproject.utils.ImageLoader2;

import java.util.ArrayList;
import java.util.List;

public final class ArticleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Receives the position of a tapped like area. It must be assigned before any like tap,
     * because the click handler calls it without a check.
     */
    public OnItemClickListener itemClickListener;
    Context context;
    /**
     * Backing data read by getItemCount and onBindViewHolder. After changing it, the adapter must
     * be notified for RecyclerView to redraw the rows.
     */
    public List<DyNamicListDataBean.DataBean> dataList = new ArrayList<>();

    public interface OnItemClickListener {
        void onItemClick(int pos);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView =
                LayoutInflater.from(context).inflate(R.layout.recy_hotitem_dongtai, parent, false);
        return new DynamicViewHolder(itemView);
    }

    public ArticleAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        DynamicViewHolder recyHolder = (DynamicViewHolder) holder;
        // Concatenating with "" turns any value into text, so a null nick shows as "null".
        recyHolder.nickname.setText("" + dataList.get(position).getNick());
        // Read once and used below to choose between hiding the image grid and picking its column
        // count. getImageList must not return null here.
        int size = dataList.get(position).getImageList().size();
        ImageLoader.loadAvatar(dataList.get(position).getPic(), recyHolder.headImage);
        // Set visible on each bind because holders are reused, so the state always comes from this
        // post.
        recyHolder.sex_image.setVisibility(View.VISIBLE);

        // A sex of 1 gets the man icon and 2 gets the girl icon. Any other value, such as 0, gets
        // the default icon.
        if(dataList.get(position).getSex() == 1) {
            recyHolder.sex_image.setImageResource(R.drawable.man_icon);
        }else if(dataList.get(position).getSex() == 2){
            recyHolder.sex_image.setImageResource(R.drawable.girl_icon);
        }else{
            recyHolder.sex_image.setImageResource(R.drawable.sex_icon_moren);
        }
        recyHolder.creationTime.setText("" + dataList.get(position).getFabuTime());//发帖时间

        recyHolder.messageText.setText("" + dataList.get(position).getMessage());

        recyHolder.likeNum.setText("" + dataList.get(position).getGivenum());           //点赞数
        recyHolder.tv_pinglunNum.setText("" + dataList.get(position).getCommentnum());  //评论数
        recyHolder.shareNum.setText("" + dataList.get(position).getZhuanfa());          //分享数

        //加载 头像框 贵族标识
        if (dataList.get(position).getToushi() != null && !dataList.get(position).getToushi().equals("")) {
            ImageLoader2.loadDecoration(context, dataList.get(position).getToushi(), recyHolder.iv_headFram);
        }
        if (dataList.get(position).getMedal() != null && !dataList.get(position).getMedal().equals("")) {
            ImageLoader2.loadDecoration(context, dataList.get(position).getMedal(), recyHolder.iv_GuiZU_image);
        }
        // 点赞状态
        if(dataList.get(position).getDzstate() == 1){
            recyHolder.likeIcon.setImageResource(R.drawable.guanzhu_icon_red);
        }else{
            recyHolder.likeIcon.setImageResource(R.drawable.guanzhu_icon_huise);
        }

        // With no images the nested list is hidden. Three or more images use 3 columns, so 4
        // images lay out as 3 + 1. One or two images use 2 columns, so both fit on one row.
        if (size == 0) {
            recyHolder.imageRecycler.setVisibility(View.GONE);
        } else {
            recyHolder.imageRecycler.setVisibility(View.VISIBLE);
            if (size >= 3) {
                recyHolder.imageRecycler.setLayoutManager(new GridLayoutManager(context, 3));
            } else {
                recyHolder.imageRecycler.setLayoutManager(new GridLayoutManager(context, 2));
            }
            // A new nested adapter is built on each bind over this post's image list. Its onBind
            // loads the pos-th URL, and a tap opens the details of the outer post, using the outer
            // position rather than the image index.
            BaseRecyclerAdapter adapter = new BaseRecyclerAdapter(context, dataList.get(position).getImageList()) {
                @Override
                public void onBind(BaseViewHolder holder, int pos) {
                    ImageFilterView imageView = (ImageFilterView) holder.getView(R.id.circle_image);
                    ImageLoader2.loadImage(ArticleAdapter.this.context, dataList.get(position).getImageList().get(pos), imageView);
                    holder.getView(R.id.circle_image).setOnClickListener(v -> {
                        ArticleAdapter.this.context.startActivity(new Intent(ArticleAdapter.this.context, DynamicDetailsActivity.class)
                                .putExtra("dongtaiId", "" + dataList.get(position).getId()));
                    });
                }

                @Override
                public int getLayoutId(int i) {
                    // Every image cell uses the same layout, whatever its index.
                    return R.layout.image_look_show_item;
                }
            };
            recyHolder.imageRecycler.setAdapter(adapter);
        }

        // 分享
        recyHolder.shareLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // 帖子详情
        recyHolder.messageText.setOnClickListener(v -> {
            context.startActivity(new Intent(context, DynamicDetailsActivity.class)
                    .putExtra("dongtaiId", "" + dataList.get(position).getId()));
        });

        // 跳转到评论详情页面
        recyHolder.commentLayout.setOnClickListener(v -> {
            context.startActivity(new Intent(context, DynamicDetailsActivity.class)
                    .putExtra("dongtaiId", "" + dataList.get(position).getId()));
        });

        // 点赞
        recyHolder.likeLayout.setOnClickListener(v -> {
            itemClickListener.onItemClick(position);
        });
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they are not stable when items are inserted or removed.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so RecyclerView only reuses a holder for a row at
        // the same position.
        return position;
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Caches the row's child views once per inflated row, so binding does not repeat findViewById.
     */
    public final class DynamicViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout headerLayout;
        ImageFilterView headImage;                                      //头像
        ImageView iv_headFram, iv_GuiZU_image, sex_image, likeIcon;     // 头像框  贵族标识  性别  点赞图标
        TextView nickname, messageText, creationTime, likeNum, shareNum, tv_pinglunNum;                  //昵称    动态内容  创建时间  点赞数  分享数  评论数
        RecyclerView imageRecycler;                                     //图片
        LinearLayout shareLayout, commentLayout, likeLayout;            //分享 评论  点赞

        public DynamicViewHolder(View itemView) {
            super(itemView);
            shareLayout = itemView.findViewById(R.id.ll_shareFX);               //分享布局
            iv_headFram = itemView.findViewById(R.id.iv_headFram);              //头像框
            iv_GuiZU_image = itemView.findViewById(R.id.iv_GuiZU_image);        //贵族标识
            likeLayout = itemView.findViewById(R.id.ll_dianZan);                //点赞
            likeIcon = itemView.findViewById(R.id.iv_isDianZan);                //点赞图标
            shareNum = itemView.findViewById(R.id.tv_shareNum);                 //分享人数
            tv_pinglunNum = itemView.findViewById(R.id.tv_pinglunNum);          //评论人数
            likeNum = itemView.findViewById(R.id.tv_dianZan);                   //点赞数
            commentLayout = itemView.findViewById(R.id.ll_pinglun);             //评论
            headerLayout = itemView.findViewById(R.id.linyout_hread);
            headImage = itemView.findViewById(R.id.image_heard);
            nickname = itemView.findViewById(R.id.nickname);
            messageText = itemView.findViewById(R.id.message_item);
            imageRecycler = itemView.findViewById(R.id.recyc_image_view);
            sex_image = itemView.findViewById(R.id.sex_image);
            creationTime = itemView.findViewById(R.id.creationtime);
        }
    }

}

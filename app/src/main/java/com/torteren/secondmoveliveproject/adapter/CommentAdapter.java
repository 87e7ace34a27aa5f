/*
 * Shows a list of comments, each with a nested list of its replies, in a RecyclerView. The
 * constructor reads the logged-in user's id once from the local greenDAO store. Each bind then
 * fills one row from dataList: avatar, nickname, sex icon, like count and state, time, text, reply
 * count and reply preview. Taps on like, text, avatar and delete go to the
 * OnCommentActionListener, and a tap on the reply-count box opens CommentReplyActivity. Callers
 * fill dataList and assign listener themselves, because the click handlers call listener without a
 * null check.
 */
package com.torteren.secondmoveliveproject.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.SqlitUtils.DatabaseHelper;
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.DaoSession;
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataBean;
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataBeanDao;
import com.torteren.secondmoveliveproject.activity.dongtai.CommentReplyActivity;
import com.torteren.secondmoveliveproject.base.BaseRecyclerAdapter;
import com.torteren.secondmoveliveproject.base.BaseViewHolder;
import com.torteren.secondmoveliveproject.bean.DynamicPingLunBean;
import com.torteren.secondmoveliveproject.utils.ImageLoader2;

import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

public final class CommentAdapter extends RecyclerView.Adapter {
    /**
     * Public and mutable: getItemCount and every bind read this list directly, so the caller must
     * notify the adapter after changing it.
     */
    public List<DynamicPingLunBean.DataBean> dataList = new ArrayList<>();
    public OnCommentActionListener listener;
    Context context;
    /**
     * Stays 0 when no user row with States 1 exists, so the delete button then appears only on
     * comments whose userId is 0.
     */
    private int currentUserId;
    private BaseRecyclerAdapter replyAdapter;

    public CommentAdapter(Context context) {
        this.context = context;
        // Look up the logged-in user so the delete button is only shown on own comments
        DatabaseHelper databaseHelper = new DatabaseHelper(context, "USER_DATA_BEAN");
        DaoSession daoSession = new DaoSession(databaseHelper.getWritableDatabase());
        UserDataBeanDao userDataBeanDao = daoSession.newSession().userDataBeanDao;
        // Takes rows whose States equals 1 and uses the first one as the current user.
        Query<UserDataBean> query = QueryBuilder.internalCreate(userDataBeanDao).where(UserDataBeanDao.Properties.States.eq(1)).build();
        List<UserDataBean> userDataBeans = query.list();
        // The helper is closed only after list() has loaded the results into memory, so the userId
        // read below needs no open database.
        databaseHelper.close();
        if (userDataBeans != null && userDataBeans.size() > 0) {
            currentUserId = userDataBeans.get(0).userId;
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        View view = LayoutInflater.from(context).inflate(R.layout.pinglun_comm_item, viewGroup, false);

        return new CommentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        CommentViewHolder holder = (CommentViewHolder) viewHolder;
        // The delete control is shown only when the comment's author id matches currentUserId.
        if (currentUserId == dataList.get(position).getUserId()) {
            holder.deleteView.setVisibility(View.VISIBLE);
        } else {
            holder.deleteView.setVisibility(View.GONE);
        }
        ImageLoader2.loadImage(context, "" + dataList.get(position).getPic(), holder.heard_image);
        holder.comm_name.setText("" + dataList.get(position).getNick());
        // Sex 1 shows the man icon, 2 the girl icon, and any other value the default icon.
        if (dataList.get(position).getSex() == 1) {
            holder.iv_sex.setImageResource(R.drawable.man_icon);
        } else if (dataList.get(position).getSex() == 2) {
            holder.iv_sex.setImageResource(R.drawable.girl_icon);
        } else {
            holder.iv_sex.setImageResource(R.drawable.sex_icon_moren);
        }
        holder.tv_pinglunDZNum.setText("" + dataList.get(position).getNum());
        // A dzstate of 1 means the current user has liked this comment; any other value shows the
        // unliked icon.
        if (dataList.get(position).getDzstate() == 1) {
            holder.iv_pinglDZ.setImageResource(R.drawable.ic_circle_like);
        } else {
            holder.iv_pinglDZ.setImageResource(R.drawable.ic_circle_no_like);
        }
        holder.tv_pinluntime.setText("" + dataList.get(position).getCreatetime());
        holder.comm_count.setText("" + dataList.get(position).getNeirong());
        // The reply count drives two views. With 2 replies the box shows the reply-count text and
        // the reply layout is visible. With 5 replies the same text is set and then replaced by
        // the view-more label because 5 > 3. With 0 replies both the box and the reply layout are
        // hidden.
        int commtRep = dataList.get(position).getHfcount();
        if (commtRep > 0) {
            holder.replyCountBox.setText("共" + commtRep + "条回复");
            holder.replyCountBox.setVisibility(View.VISIBLE);
            if (commtRep > 3) {
                holder.replyCountBox.setText("查看更多");
            }
        } else {
            holder.replyCountBox.setVisibility(View.GONE);
        }
        if (commtRep == 0) {
            holder.replyLayout.setVisibility(View.GONE);
        } else {
            holder.replyLayout.setVisibility(View.VISIBLE);
        }
        // Passes the like count, like state and comment id as strings so the reply screen can read
        // them uniformly, while the time is passed as returned by getCreatetime.
        holder.replyCountBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.e("===点击", "===1===");
                context.startActivity(new Intent(context, CommentReplyActivity.class)
                        .putExtra("pinglunDZNum", "" + dataList.get(position).getNum())
                        .putExtra("dzstate", "" + dataList.get(position).getDzstate())
                        .putExtra("commentid", "" + dataList.get(position).getId())
                        .putExtra("time", dataList.get(position).getCreatetime()));
            }
        });
        // The layout manager and reply adapter are rebuilt on every bind, so a recycled holder
        // always shows the hfList of the row now bound. replyAdapter keeps only the adapter of the
        // most recently bound row.
        holder.discussRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        replyAdapter = new BaseRecyclerAdapter(context, dataList.get(position).getHfList()) {
            @Override
            public void onBind(BaseViewHolder holder, int i) {
                // Looks the reply up through the outer position captured at bind time and appends
                // a full-width colon after the replier's nickname.
                holder.getTextView(R.id.tv_nicheng_HF).setText(dataList.get(position).getHfList().get(i).getHfnick() + "：");
                holder.getTextView(R.id.tv_neirong_HF).setText("" + dataList.get(position).getHfList().get(i).getHfneirong());
            }

            @Override
            public int getLayoutId(int position) {
                // Every reply row uses the same layout, whatever its position.
                return R.layout.pinglun_huifu_item;
            }
        };
        // Set before notifying so the notification below reaches this row's fresh adapter.
        holder.discussRecycler.setAdapter(replyAdapter);

        replyAdapter.notifyDataSetChanged();
        // The like, content, avatar and delete handlers all pass the position captured when this
        // row was bound, which is an index into dataList.
        holder.likeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onLikeClick(position);
            }
        });
        holder.comm_count.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onContentClick(position);
            }
        });
        holder.heard_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAvatarClick(position);
            }
        });
        holder.deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onDeleteClick(position);
            }
        });
    }





    /**
     * Looks up every child view once when the holder is created, so binds only set values on
     * cached references.
     */
    public final class CommentViewHolder extends RecyclerView.ViewHolder {
        TextView tv_pinglunDZNum;
        ImageView iv_pinglDZ;
        LinearLayout likeLayout;
        RecyclerView discussRecycler;
        TextView comm_name;
        SimpleDraweeView heard_image;
        TextView comm_count;
        ImageView iv_sex;
        /**
         * A CheckBox used here as a clickable label; only its text, visibility and click listener
         * are used.
         */
        CheckBox replyCountBox;
        LinearLayout replyLayout;
        private LinearLayout contentLayout;
        TextView tv_pinluntime;
        TextView deleteView;

        public CommentViewHolder(View view) {
            super(view);
            tv_pinglunDZNum = view.findViewById(R.id.tv_pinglunDZNum);
            iv_pinglDZ = view.findViewById(R.id.iv_pinglDZ);
            likeLayout = view.findViewById(R.id.ll_pinglunDZ);
            discussRecycler = view.findViewById(R.id.discuss_recyc);
            comm_name = view.findViewById(R.id.comm_name);
            heard_image = view.findViewById(R.id.heard_image);
            comm_count = view.findViewById(R.id.comm_count);
            iv_sex = view.findViewById(R.id.iv_sex);
            replyCountBox = view.findViewById(R.id.commt_size);
            replyLayout = view.findViewById(R.id.commt_linyout);
            // Stored but not read anywhere in the adapter.
            contentLayout = view.findViewById(R.id.linyout);
            tv_pinluntime = view.findViewById(R.id.tv_pinluntime);
            deleteView = view.findViewById(R.id.tv_del);
        }
    }


    /**
     * Callbacks for row taps; each receives the row's index in dataList, which the receiver uses
     * to find the comment.
     */
    public interface OnCommentActionListener {
        void onLikeClick(int position);

        void onAvatarClick(int position);

        void onContentClick(int position);

        void onDeleteClick(int position);
    }
}

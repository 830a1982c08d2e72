/*
 * Shows a chat-style list of consultation messages. A message from "s" is drawn on the left and
 * any other sender on the right; type "t" shows text and type "i" shows an image. onBindViewHolder
 * toggles which side and which content block is visible for each row. onCreateViewHolder wires
 * both image views so a tap opens BigPhotoActivity. The activity receives every image message in
 * the list as one comma-separated "url" extra and the tapped image's index as "pos". The handlers
 * read mMsgBeanList when clicked, so they see the list as it is at tap time, not at bind time.
 */
package com.lorverex.adapter.im;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.lorverex.R;
import com.lorverex.activity.BigPhotoActivity;
import com.lorverex.entity.ConsultBean;

import java.util.ArrayList;
import java.util.List;

public class MsgAdapter extends RecyclerView.Adapter<MsgAdapter.ViewHolder> {

    private List<ConsultBean.NewsListBean> mMsgBeanList;
    private Context context;

    public MsgAdapter(List<ConsultBean.NewsListBean> mMsgBeanList, Context context) {
        this.mMsgBeanList = mMsgBeanList;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.msg_item, parent, false);
        final ViewHolder holder = new ViewHolder(view);
        // Collects all "i" messages in list order so the viewer can page through every image in
        // the conversation, not just the tapped one.
        holder.left_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent1 = new Intent(context, BigPhotoActivity.class);
                // Each URL is appended with a leading comma, and the first comma is stripped
                // before sending; "a.png" then "b.png" build ",a.png,b.png", which becomes
                // "a.png,b.png".
                String url="";
                List<String> photoUrl = new ArrayList<>();
                for (ConsultBean.NewsListBean msgUserBean : mMsgBeanList){
                     if ("i".equals(msgUserBean.getNews_type())){
                        url=url+","+msgUserBean.getNews_content();
                        photoUrl.add(msgUserBean.getNews_content());
                    }
                }
                // j stays 0 if nothing matches, and the loop keeps the last match, so for images
                // [a, b, a] a tap on either "a" gives index 2.
                int j=0;
                for (int i=0;i<photoUrl.size();i++){

                    // Compares by content string, so the tapped row is found by its URL rather
                    // than by its position among image messages.
                    if ((mMsgBeanList.get(holder.getLayoutPosition()).getNews_content()).equals(photoUrl.get(i))){
                        j=i;
                    }
                }

                intent1.putExtra("url",url.replaceFirst(",",""));
                intent1.putExtra("pos",j);
                // The flag lets startActivity run when context is not an Activity.
                intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent1);


            }
        });
        // Same lookup as the left image; only the order of the two putExtra calls differs, and the
        // extras are identical.
        holder.right_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent1 = new Intent(context, BigPhotoActivity.class);

                String url="";
                List<String> photoUrl = new ArrayList<>();
                for (ConsultBean.NewsListBean msgUserBean : mMsgBeanList){
                    if ("i".equals(msgUserBean.getNews_type())){
                        url=url+","+msgUserBean.getNews_content();
                        photoUrl.add(msgUserBean.getNews_content());
                    }
                }
                int j=0;
                for (int i=0;i<photoUrl.size();i++){

                    if ((mMsgBeanList.get(holder.getLayoutPosition()).getNews_content()).equals(photoUrl.get(i))){
                        j=i;
                    }
                }

                intent1.putExtra("pos",j);
                intent1.putExtra("url",(url.replaceFirst(",","")));
                intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent1);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ConsultBean.NewsListBean msg = mMsgBeanList.get(position);
        // A missing time string shows as empty text.
        holder.tv_time.setText(msg.getNews_time_str()==null?"":msg.getNews_time_str());
        // Only the exact sender "s" goes left; any other value, null included, goes right.
        if ("s".equals(msg.getNews_from())) {
            holder.leftLayout.setVisibility(View.VISIBLE);
            holder.rightLayout.setVisibility(View.GONE);
            Glide.with(context).load(msg.getImg_path()).override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).into(holder.left_head);

            if ("t".equals(msg.getNews_type())){
                holder.left_text.setVisibility(View.VISIBLE);
                holder.left_img.setVisibility(View.GONE);
                // Goods info, when present, is appended directly after the message text with no
                // separator.
                holder.leftMsg.setText(msg.getNews_content()+( msg.getGoods_infostr()==null?"":msg.getGoods_infostr()));
            }else if ("i".equals(msg.getNews_type())){
                holder.left_text.setVisibility(View.GONE);
                holder.left_img.setVisibility(View.VISIBLE);
                Glide.with(context).load(msg.getNews_content()).apply(new RequestOptions().placeholder(R.drawable.iv_default).error(R.drawable.iv_default)).override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).into(holder.left_img);

            }

        } else {
            holder.rightLayout.setVisibility(View.VISIBLE);
            holder.leftLayout.setVisibility(View.GONE);

            // Unlike the left avatar, the right avatar gets the default drawable as both
            // placeholder and error image.
            Glide.with(context).load(msg.getImg_path()).apply(new RequestOptions().placeholder(R.drawable.iv_default).error(R.drawable.iv_default)).override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).into(holder.right_head);
            if ("t".equals(msg.getNews_type())){
                holder.right_img.setVisibility(View.GONE);
                holder.right_text.setVisibility(View.VISIBLE);
                holder.rightMsg.setText(msg.getNews_content()+(msg.getGoods_infostr()==null?"":msg.getGoods_infostr()));
            } else  if ("i".equals(msg.getNews_type())){
                holder.right_img.setVisibility(View.VISIBLE);
                holder.right_text.setVisibility(View.GONE);
                Glide.with(context).load(msg.getNews_content()).apply(new RequestOptions().placeholder(R.drawable.iv_default).error(R.drawable.iv_default)).override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).into(holder.right_img);
            }

        }
    }

    @Override
    public int getItemCount() {
        // The count is the list size, so the list passed to the constructor must be non-null.
        return mMsgBeanList.size();
    }

    /**
     * Holds both sides' views in one row so binding can show one side and hide the other.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout leftLayout;
        LinearLayout rightLayout;
        TextView leftMsg;
        TextView rightMsg;
        ImageView right_head;
        ImageView left_head;
        LinearLayout left_text;
        LinearLayout right_text;
        ImageView left_img;
        ImageView right_img;
        TextView tv_time;
        public ViewHolder(View itemView) {
            super(itemView);
            leftLayout = (LinearLayout) itemView.findViewById(R.id.left_layout);
            rightLayout = (LinearLayout) itemView.findViewById(R.id.right_layout);
            leftMsg = (TextView) itemView.findViewById(R.id.left_msg);
            rightMsg = (TextView) itemView.findViewById(R.id.right_msg);
            right_head = (ImageView) itemView.findViewById(R.id.right_head);
            left_head = (ImageView) itemView.findViewById(R.id.left_head);
            left_text= (LinearLayout) itemView.findViewById(R.id.left_text);
            right_text=(LinearLayout) itemView.findViewById(R.id.right_text);
            left_img=(ImageView)itemView.findViewById(R.id.left_img);
            right_img=(ImageView)itemView.findViewById(R.id.right_img);
            tv_time=itemView.findViewById(R.id.tv_time);
        }

    }
}

/*
 * Shows the industry entries from GetRoleandPurposeBean and keeps the screen's submit button in
 * step with what has been chosen. Item clicks go through OnItemClickListener to the screen, which
 * toggles the beans' click flags. Typing in the custom field takes a different path: the
 * TextWatcher writes into the last bean, passes the text to the activity through setEditcontent,
 * then calls updateSubmit to restyle the activity's submit view. The adapter and
 * SelectTypeActivity therefore share both the list and that view.
 */
package com.lorverex.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lorverex.R;
import com.lorverex.activity.login.SelectTypeActivity;
import com.lorverex.entity.GetRoleandPurposeBean;

import java.util.List;

/**
 * Industry grid of the first registration step. The last entry is the custom one: instead of a
 * picture it shows a text field, whose text is kept in the bean's content and counts as a choice.
 */
public class SelectTypeAdapter extends RecyclerView.Adapter<SelectTypeAdapter.ViewHolder> {
    private Context context;
    private List<GetRoleandPurposeBean.PurposeListBean> data;
    /**
     * The adapter needs the activity for setEditcontent and getTv_submit, and it writes to the
     * activity's submit view directly.
     */
    private SelectTypeActivity activity;
    private OnItemClickListener mOnItemClickListener;

    public SelectTypeAdapter(Context context, List<GetRoleandPurposeBean.PurposeListBean> data, SelectTypeActivity activity) {
        this.context = context;
        this.data = data;
        this.activity = activity;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_selecttypeadapter, parent, false);
        final ViewHolder holder = new ViewHolder(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(holder.itemView, holder.getLayoutPosition());
                }
            }
        });
        // The watcher is added once for each holder, not on every bind, so a recycled holder never
        // piles up several watchers.
        holder.et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The position is read on every change because the holder may have been bound to a
                // different row since it was created.
                int position = holder.getAdapterPosition();
                // Only the custom entry, always the last one, shows the field.
                if (position == RecyclerView.NO_POSITION || position != data.size() - 1) {
                    return;
                }
                // The text is stored in the bean so that it survives recycling, and
                // onBindViewHolder puts it back.
                data.get(position).setContent(s.toString());
                activity.setEditcontent(s.toString());
                updateSubmit();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        GetRoleandPurposeBean.PurposeListBean bean = data.get(position);
        holder.tv_name.setText(bean.getPurpose_name());
        // Both checks must hold: the entry is last and its name is "自定义". A last entry with any
        // other name is drawn as an ordinary picture entry.
        if (position == data.size() - 1 && "自定义".equals(bean.getPurpose_name())) {
            holder.iv_image.setVisibility(View.GONE);
            holder.iv_select.setVisibility(View.GONE);
            holder.et_content.setVisibility(View.VISIBLE);
            // setText fires the watcher added in onCreateViewHolder. Binding therefore writes the
            // same content back to the bean, passes it to the activity and refreshes the button.
            // Null content is shown as an empty field.
            holder.et_content.setText(bean.getContent() == null ? "" : bean.getContent());
        } else {
            // Each branch sets the visibility of all three views, because a recycled holder may
            // still carry the other branch's state.
            holder.et_content.setVisibility(View.GONE);
            holder.iv_image.setVisibility(View.VISIBLE);
            holder.iv_select.setVisibility(View.VISIBLE);
            Glide.with(context).load(bean.getImg_path())
                    .placeholder(R.drawable.iv_default)
                    .into(holder.iv_image);
            // The mark follows the bean's click flag, which the screen toggles before refreshing
            // the list.
            holder.iv_select.setImageResource(bean.isClick() ? R.drawable.register_ok : R.drawable.register_no);
        }
    }

    @Override
    public int getItemCount() {
        // A null list is shown as empty.
        return data == null ? 0 : data.size();
    }

    /**
     * Same rule as the screen's item clicks: any selected entry or custom text enables the button.
     */
    private void updateSubmit() {
        // The check starts from the text of the last entry, whatever its name. The list must not
        // be empty, since the last index is read unconditionally. For example, with no flags set,
        // text "abc" gives true, while empty text gives false.
        boolean chosen = !TextUtils.isEmpty(data.get(data.size() - 1).getContent());
        for (GetRoleandPurposeBean.PurposeListBean bean : data) {
            if (bean.isClick()) {
                chosen = true;
            }
        }
        // Only the button's background and label change here. The adapter does not disable the
        // button.
        if (chosen) {
            activity.getTv_submit().setBackgroundResource(R.drawable.bg_black_corner10b33);
            activity.getTv_submit().setText("下一步");
        } else {
            activity.getTv_submit().setBackgroundResource(R.drawable.bg_brown_corner10d3333);
            activity.getTv_submit().setText("选择一个或多个行业");
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_image, iv_select;
        TextView tv_name;
        EditText et_content;

        public ViewHolder(View view) {
            super(view);
            iv_image = view.findViewById(R.id.iv_image);
            iv_select = view.findViewById(R.id.iv_select);
            tv_name = view.findViewById(R.id.tv_name);
            et_content = view.findViewById(R.id.et_content);
        }
    }
}

/*
 * Lets the user edit a list of ingredient rows in place: each holder's text watchers write every
 * keystroke straight into the LableSerialBean it is bound to, so the caller's list stays current
 * with no save step. insert adds to that shared list and animates the new row; row taps go to an
 * optional listener.
 */
package com.welmera.cookbook.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.welmera.cookbook.R;
import com.welmera.cookbook.bean.LableSerialBean;
import com.welmera.cookbook.interfaces.ItemClickListener;

import java.util.List;

/**
 * 添加食材的编辑列表：每行为食材名(id)和用量(name)，输入直接写回调用方列表中的bean
 */
public class IngredientRvAdapter extends RecyclerView.Adapter<IngredientRvAdapter.MViewHolder> {
    private Context mContext;
    private List<LableSerialBean> listData;
    private ItemClickListener mItemClickListener;

    public IngredientRvAdapter(Context mContext, List<LableSerialBean> mList) {
        this.mContext = mContext;
        this.listData = mList;
    }

    public void setItemClickListener(ItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    /**
     * position must be between 0 and the current size, or List.add throws
     * IndexOutOfBoundsException.
     */
    public void insert(LableSerialBean bean, int position) {
        listData.add(position, bean);
        notifyItemInserted(position);
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    @Override
    public MViewHolder onCreateViewHolder(ViewGroup viewGroup, int arg1) {
        return new MViewHolder(View.inflate(viewGroup.getContext(), R.layout.item_add_ingredient, null));
    }

    @Override
    public void onBindViewHolder(MViewHolder mViewHolder, int postion) {
        // 先解除绑定再填值，避免旧行内容写入新bean
        mViewHolder.bean = null;
        // setText fires afterTextChanged at once; with bean still null those calls write nothing,
        // and only after both fields hold the new values is the holder tied to the new bean.
        mViewHolder.m_nameEt.setText(listData.get(postion).getId());
        mViewHolder.m_dosageEt.setText(listData.get(postion).getName());
        mViewHolder.bean = listData.get(postion);
    }

    public class MViewHolder extends RecyclerView.ViewHolder {
        public EditText m_nameEt;
        public EditText m_dosageEt;
        /**
         * The row's current bean; null while binding, which the watchers treat as do-not-write.
         */
        private LableSerialBean bean;

        public MViewHolder(final View view) {
            super(view);
            m_nameEt = (EditText) view.findViewById(R.id.ingredient_nameEt);
            m_dosageEt = (EditText) view.findViewById(R.id.ingredient_dosageEt);
            m_nameEt.addTextChangedListener(new Watcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    // The name field is stored through setId and the dosage field through setName.
                    if (bean != null) bean.setId(s.toString());
                }
            });
            m_dosageEt.addTextChangedListener(new Watcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    if (bean != null) bean.setName(s.toString());
                }
            });
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mItemClickListener != null) {
                        // getPosition gives the row's position in the layout; with no listener set
                        // the tap is ignored.
                        mItemClickListener.onItemClick(view, getPosition());
                    }
                }
            });
        }
    }

    /**
     * Supplies empty before and on callbacks so each watcher only writes afterTextChanged.
     */
    private abstract static class Watcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    }
}

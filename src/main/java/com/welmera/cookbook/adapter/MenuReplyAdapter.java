/*
 * Fills a ListView of comments; each row shows an avatar, the author's name, a formatted time, a
 * floor number and the comment text. Rows are recycled through a ViewHolder stored as the view's
 * tag. Every field is rewritten on each getView, so nothing from a reused row shows through. The
 * comment list belongs to the caller and is changed in place by addData, addAll and clearAll, each
 * followed by notifyDataSetChanged.
 */
package com.welmera.cookbook.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.welmera.cookbook.R;
import com.welmera.cookbook.bean.MenuCommentsBean;
import com.welmera.cookbook.interfaces.ItemClickListener;
import com.welmera.cookbook.util.DateUtil;

import java.util.List;

public class MenuReplyAdapter extends BaseAdapter {
    //上下文
    private Context mContext;
    private LayoutInflater layoutInflater;
    // 数据源
    private List<MenuCommentsBean.DataEntity> commentsList;
    private ItemClickListener mItemClickListener;
    private boolean isJustComment=false;

    public MenuReplyAdapter(Context context, List<MenuCommentsBean.DataEntity> mList) {
        layoutInflater = LayoutInflater.from(context);
        this.mContext = context;
        this.commentsList = mList;
        isJustComment=true;
    }

    public void clearAll(){
        commentsList.clear();
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        return commentsList.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }
    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    public void addData(MenuCommentsBean.DataEntity info){
        commentsList.add(info);
        notifyDataSetChanged();
    }

    public void addAll(List<MenuCommentsBean.DataEntity> info) {
        commentsList.addAll(info);
        notifyDataSetChanged();
    }
    

    @Override
    public View getView(final int postion, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = layoutInflater.inflate(R.layout.item_category_reply, null);
            viewHolder.m_imgIv = (ImageView) convertView.findViewById(R.id.category_reply_imgIv);
            viewHolder.m_authorTv = (TextView) convertView.findViewById(R.id.category_reply_authorTv);
            viewHolder.m_floorTv = (TextView) convertView.findViewById(R.id.category_floorTv);
            viewHolder.m_minuteTv = (TextView) convertView.findViewById(R.id.category_reply_timeTv);
            viewHolder.m_replyTv = (TextView) convertView.findViewById(R.id.category_replyTv);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        //  图片加载
        String url1 = commentsList.get(postion).getAvatar();
        // TextUtils.isEmpty also returns true for null, so a missing avatar becomes an empty URI
        // and shows the default avatar placeholder.
        if (TextUtils.isEmpty(url1)) {
            url1 = "";
        }
        // A radius of 100 rounds the avatar's corners strongly. resetViewBeforeLoading clears the
        // picture a recycled row was showing before the new one arrives.
        DisplayImageOptions options1 = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.icon_default_avatar)  //设置图片下在时显示的图片
                .showImageForEmptyUri(R.drawable.icon_default_avatar) //设置图片URI为空或是错误的时候显示的图片
                .showImageOnFail(R.drawable.icon_default_avatar) //设置图片加载或解码过程中发生错误显示的图片
                .cacheInMemory(true)  //设置下载的图片是否缓存到内存中
                .cacheOnDisc(true)  //设置下载的图片是否缓存到SD卡中
                .resetViewBeforeLoading(true)
                .displayer(new RoundedBitmapDisplayer(100))  //设置图片圆角的弧度
                .build(); //创建配置过的DisplayImageOption对象
        ImageLoader.getInstance().displayImage(url1, viewHolder.m_imgIv, options1);

        viewHolder.m_authorTv.setText(commentsList.get(postion).getName());
        // Long.parseLong throws NumberFormatException when inputtime is null or not a whole
        // number, so each comment needs a numeric time string.
        Long time = Long.parseLong(commentsList.get(postion).getInputtime());
        viewHolder.m_minuteTv.setText(DateUtil.second2Date(time));

        // Floors count from one: the comment at position 0 shows as floor 1 and position 4 as
        // floor 5. The number follows list order, so it shifts when earlier entries are removed.
        viewHolder.m_floorTv.setText((postion+1)+"楼");
        viewHolder.m_replyTv.setText(commentsList.get(postion).getContent());

        return convertView;
    }

    public class ViewHolder {
        public ImageView m_imgIv;
        public TextView m_authorTv;
        public TextView m_minuteTv;
        public TextView m_floorTv;
        public TextView m_replyTv;
    }

}

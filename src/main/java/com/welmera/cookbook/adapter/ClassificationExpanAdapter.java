/*
 * Feeds an ExpandableListView of food categories. Group headers come from the group titles and
 * child rows come from the child lists, which are matched to the groups by index. Each header
 * loads a local icon through the shared ImageLoader and shows an arrow for its expanded state.
 * Each child row fills three text cells from one string. Tapping a cell shows a toast with that
 * cell's text. Views are recycled through holder objects kept in the view tag, so every bind must
 * reset all text, images and listeners.
 */
package com.welmera.cookbook.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.download.ImageDownloader;
import com.welmera.cookbook.R;
import com.welmera.cookbook.util.ToastUtil;

import java.util.List;

/**********************************************************
 * 类的功能描述 : 分类ExpanListview
 **********************************************************/
public class ClassificationExpanAdapter extends BaseExpandableListAdapter {
    private Context mContext;
    /**
     * Group titles, one header per entry in list order.
     */
    private List<String> group;
    /**
     * Parallel to group: child.get(i) holds the rows shown under group i, so both lists need the
     * same length for the counts and lookups below to line up.
     */
    private List<List<String>> child;
    /**
     * Header icons matched to groups by position: group i shows iconArray[i]. Only ten entries
     * exist, so getGroupView needs groupPosition below ten.
     */
    private int[] iconArray = new int[]{
            R.drawable.icon_meat,
            R.drawable.icon_aquatic_product,
            R.drawable.icon_beans,
            R.drawable.icon_vegetables,
            R.drawable.icon_fruit,
            R.drawable.icon_grains,
            R.drawable.icon_dish,
            R.drawable.icon_baking,
            R.drawable.iocn_snack,
            R.drawable.icon_cuisine_process
    };

    public ClassificationExpanAdapter(Context mContext, List<String> group, List<List<String>> child) {
        this.mContext = mContext;
        this.group = group;
        this.child = child;
    }

    @Override
    public int getGroupCount() {
        return group.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Looks up the child list at the same index as the group, so a group with an empty list
        // expands to nothing.
        return child.get(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return group.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return child.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions. With hasStableIds false, the list does not use them to track
        // rows across data changes.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GViewHolder holder;
        // A null convertView means no recycled row is available: the layout is inflated once and
        // its views are cached in a holder stored as the tag. Later calls reuse that tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_index_classification, null);
            holder = new GViewHolder();
            holder.m_picIv = (ImageView) convertView.findViewById(R.id.classification_picIv);
            holder.m_nameTv = (TextView) convertView.findViewById(R.id.classification_nameTv);
            holder.m_dropIv = (ImageView) convertView.findViewById(R.id.classification_buttonIv);
            convertView.setTag(holder);
        } else {
            holder = (GViewHolder) convertView.getTag();
        }
        // Turns the resource id into a drawable-scheme URI, so the same ImageLoader path that
        // serves network images also loads a bundled icon. The int id is appended as its decimal
        // digits.
        String url = ImageDownloader.Scheme.DRAWABLE.wrap(iconArray[groupPosition] + "");

        // The default icon covers loading, empty URI and failure. A corner radius of 100 makes the
        // cached icon display rounded.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.icon_defualt_null)
                .showImageForEmptyUri(R.drawable.icon_defualt_null)
                .showImageOnFail(R.drawable.icon_defualt_null)
                .cacheInMemory(true).cacheOnDisc(true)
                .resetViewBeforeLoading(true)
                .displayer(new RoundedBitmapDisplayer(100))  //圆角图片
                .build();
        //调用加载图片方法，传入图片路径，ImageView组件，和图片设置参数
        ImageLoader.getInstance().displayImage(url, holder.m_picIv, options);
        holder.m_nameTv.setText(group.get(groupPosition).toString());
        // The arrow is set on every bind because a recycled header may last have shown the
        // opposite state.
        if (isExpanded) {
            holder.m_dropIv.setImageResource(R.drawable.icon_top);
        } else {
            holder.m_dropIv.setImageResource(R.drawable.icon_drop_down);
        }
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        CViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_classification_listview, null);
            holder = new CViewHolder();
            holder.m_leftTv = (TextView) convertView.findViewById(R.id.item_left_btn);
            holder.m_middleTv = (TextView) convertView.findViewById(R.id.item_middle_btn);
            holder.m_rightTv = (TextView) convertView.findViewById(R.id.item_right_btn);
            convertView.setTag(holder);
        } else {
            holder = (CViewHolder) convertView.getTag();
        }
        // One child string fills all three cells, each with its own suffix. For example, "Pork"
        // shows as "Pork1", "Pork2" and "Pork3".
        holder.m_leftTv.setText(child.get(groupPosition).get(childPosition) + "1");
        // Listeners are replaced on each bind, so a recycled row toasts the text of the item it
        // now shows, not the item it first held.
        holder.m_leftTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtil.DisplayToast(mContext, "点击了：" + child.get(groupPosition).get(childPosition) + "1");
            }
        });
        holder.m_middleTv.setText(child.get(groupPosition).get(childPosition) + "2");
        holder.m_middleTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtil.DisplayToast(mContext, "点击了：" + child.get(groupPosition).get(childPosition) + "2");
            }
        });
        holder.m_rightTv.setText(child.get(groupPosition).get(childPosition) + "3");
        holder.m_rightTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtil.DisplayToast(mContext, "点击了：" + child.get(groupPosition).get(childPosition) + "3");
            }
        });
        return convertView;
    }

    @Override
    public boolean isEmpty() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Whole child rows are not selectable. Taps are handled only by the three cell listeners.
        return false;
    }

    class GViewHolder {
        public ImageView m_picIv;
        public TextView m_nameTv;
        public ImageView m_dropIv;
    }

    class CViewHolder {
        public TextView m_leftTv;
        public TextView m_middleTv;
        public TextView m_rightTv;
    }
}

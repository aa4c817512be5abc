// Stand-in for ConvenientBanner's CBPageAdapter (com.bigkoo.convenientbanner), written from the app's callers:
// one page per list entry, each built by a Holder from the creator.
package com.bigkoo.convenientbanner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class CBPageAdapter<T> extends PagerAdapter {
    public interface Holder<T> {
        View createView(Context context);

        void UpdateUI(Context context, int position, T data);
    }

    private final CBViewHolderCreator holderCreator;
    private final List<T> datas;

    public CBPageAdapter(CBViewHolderCreator holderCreator, List<T> datas) {
        this.holderCreator = holderCreator;
        this.datas = datas;
    }

    @Override
    public int getCount() {
        // Only the list size, unlike the library's adapter, which by default multiplies the count
        // so its pager can loop and maps positions back.
        return datas.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Holder<T> holder = (Holder<T>) holderCreator.createHolder();
        View view = holder.createView(container.getContext());
        holder.UpdateUI(container.getContext(), position, datas.get(position));
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}

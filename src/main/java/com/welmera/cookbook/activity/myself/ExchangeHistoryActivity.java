/*
 * Runs the parent screen's setup, then replaces the title and attaches an item-click listener that
 * opens the parent screen again for the tapped record.
 */
package com.welmera.cookbook.activity.myself;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.welmera.cookbook.R;
import com.welmera.cookbook.activity.base.Constant;
import com.welmera.cookbook.interfaces.ItemClickListener;

/**
 * 兑换记录列表：与ExchangeHistoryDetailActivity为同一页面，未带记录ID时加载列表(getRecordListInfoApi)，
 * 点击记录进入该条兑换详情(CONFIG_EXCHANGE_DETAIL_ID → getRecordDetailApi)
 */
public class ExchangeHistoryActivity extends ExchangeHistoryDetailActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseTitle(R.string.exchange_history, 0);
        // exchangeHistoryAdapter must already exist when super.onCreate returns. A tap at position
        // p sends the id of entry p of exchangeHistoryBeanList, so that list has to match what the
        // adapter shows; long presses and sub-view clicks do nothing.
        exchangeHistoryAdapter.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                Intent intent = new Intent(ExchangeHistoryActivity.this, ExchangeHistoryDetailActivity.class);
                intent.putExtra(Constant.CONFIG_EXCHANGE_DETAIL_ID, exchangeHistoryBeanList.get(postion).getId());
                startActivity(intent);
            }

            @Override
            public void onItemLongClick(View view, int postion) {
            }

            @Override
            public void onItemSubViewClick(View view, int postion) {
            }
        });
    }
}

/*
 * Shows the recipe categories as a vertical RecyclerView list. onCreate sets the layout, binds
 * views through ButterKnife, and applies the shared title bar, back button and status bar colour.
 * It then fills classificationBeanList from two parallel arrays and builds the adapter over that
 * same list. A click on an item reads the list at its position and shows a toast with the category
 * name, and a tap on an item's sub view shows a fixed toast.
 */
package com.welmera.cookbook.activity.classification;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.welmera.cookbook.R;
import com.welmera.cookbook.activity.base.BaseActivity;
import com.welmera.cookbook.adapter.IndexClassificationAdapter;
import com.welmera.cookbook.bean.ClassificationBean;
import com.welmera.cookbook.bean.LableBean;
import com.welmera.cookbook.interfaces.ItemClickListener;
import com.welmera.cookbook.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/***
 * 分类 主页
 * */
public class ClassificationActivity extends BaseActivity {
    @InjectView(R.id.index_classification_rv)
    RecyclerView index_classification_rv;

    private LinearLayoutManager linerLayoutManager;
    private IndexClassificationAdapter classificationAdapter;
    /**
     * The adapter is handed this same list instance, so the click handlers can index it by adapter
     * position.
     */
    private List<ClassificationBean> classificationBeanList=new ArrayList<ClassificationBean>();
    /**
     * iconArray and nameArray are parallel, so index i in both describes one category; loadData
     * walks iconArray's length, so nameArray needs at least as many entries.
     */
    private int[] iconArray = {R.drawable.icon_meat, R.drawable.icon_aquatic_product,
            R.drawable.icon_beans, R.drawable.icon_vegetables, R.drawable.icon_fruit,
            R.drawable.icon_grains, R.drawable.icon_dish, R.drawable.icon_baking,
            R.drawable.iocn_snack,R.drawable.icon_cuisine_process};
    private String[] nameArray={"肉类","水产","豆/蛋/奶类","蔬菜","水果/干果","五谷杂粮","菜系","烘焙","地方小吃","菜式工艺"};
    private List<LableBean> lableBeanList=new ArrayList<LableBean>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_index_classification);
        // Must run after setContentView so the ids exist in the layout, and before
        // setLinearLayoutRecyclerView touches index_classification_rv.
        ButterKnife.inject(this);

        initBaseView();
        initBackButton(R.id.top_back_iv);
        setTranslucentStatus(R.color.red);

        setBaseTitle(R.string.index_classification, 0);
        // loadData must come before setLinearLayoutRecyclerView, because the adapter is built over
        // classificationBeanList and would otherwise start empty.
        loadData();
        setLinearLayoutRecyclerView();
    }

    private void loadData() {
        for (int i = 0; i < iconArray.length; i++) {
            // Each bean gets the index as its id, the drawable resource id turned into text, and
            // the name; e.g. i = 0 gives id "0", the meat icon's id as a string, and "肉类".
            ClassificationBean classificationBean=new ClassificationBean(""+i,""+iconArray[i],""+nameArray[i]);
            classificationBeanList.add(classificationBean);
        }

        for (int i = 1; i < 6; i++) {
            LableBean bean=new LableBean("1"+i,"适量");
            lableBeanList.add(bean);
        }
    }

    private void setLinearLayoutRecyclerView() {
        linerLayoutManager=new LinearLayoutManager(this);
        linerLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        index_classification_rv.setLayoutManager(linerLayoutManager);
        index_classification_rv.setItemAnimator(new DefaultItemAnimator());

        classificationAdapter=new IndexClassificationAdapter(this,classificationBeanList);
        classificationAdapter.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View v, int postion) {
                // postion is the adapter position, and it matches the list index because the
                // adapter was given classificationBeanList itself.
                ToastUtil.DisplayToast(ClassificationActivity.this,"点击了:"+classificationBeanList.get(postion).getName());
            }

            @Override
            public void onItemLongClick(View v, int postion) {

            }

            @Override
            public void onItemSubViewClick(View v, int postion) {
                ToastUtil.DisplayToast(ClassificationActivity.this,"显示下拉框?");

            }
        });
        index_classification_rv.setAdapter(classificationAdapter);
    }
}

/*
 * Shows a two-level expandable list of categories built from in-memory data. onCreate binds views,
 * sets the shared title bar, hides the group arrow, fills the group and child lists in loadData,
 * and then hands those two lists to ClassificationExpanAdapter. group and child are parallel.
 * Because addInfo appends a group name and its children in the same call, each group's index in
 * group equals the index of its child list in child.
 */
package com.welmera.cookbook.activity.classification;

import android.os.Bundle;
import android.util.Log;
import android.widget.ExpandableListView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.welmera.cookbook.R;
import com.welmera.cookbook.activity.base.BaseActivity;
import com.welmera.cookbook.adapter.ClassificationExpanAdapter;
import com.welmera.cookbook.bean.ClassificationBean;
import com.welmera.cookbook.bean.LableBean;

import java.util.ArrayList;
import java.util.List;

/***
 * 测试-ExpandableList
 * */
public class ClassificationListActivity extends BaseActivity {
    @InjectView(R.id.base_elv)
    ExpandableListView base_elv;

    private List<ClassificationBean> main_group = new ArrayList<ClassificationBean>();
    private List<List<String>> child_group = new ArrayList<List<String>>();
    /**
     * group and child are created only in loadData, so setAdapter has to run after it or it would
     * pass nulls to the adapter.
     */
    private List<String> group;
    private List<List<String>> child;
    private ClassificationExpanAdapter classificationExpanAdapter;
    private int[] iconArray = {R.drawable.icon_meat, R.drawable.icon_aquatic_product,
            R.drawable.icon_beans, R.drawable.icon_vegetables, R.drawable.icon_fruit,
            R.drawable.icon_grains, R.drawable.icon_dish, R.drawable.icon_baking,
            R.drawable.iocn_snack, R.drawable.icon_cuisine_process};
    private String[] nameArray = {"肉类", "水产", "豆/蛋/奶类", "蔬菜", "水果/干果", "五谷杂粮", "菜系", "烘焙", "地方小吃", "菜式工艺"};
    private List<LableBean> lableBeanList = new ArrayList<LableBean>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_expandablelistview);
        ButterKnife.inject(this);

        initBaseView();
        initBackButton(R.id.top_back_iv);
        setTranslucentStatus(R.color.red);

        // Uses base_elv, so it must follow ButterKnife.inject.
        initView();

        setBaseTitle(R.string.index_classification, 0);
        loadData();

        setAdapter();
    }

    /**
     * Passing null to setGroupIndicator removes the default expand/collapse arrow from every group
     * row.
     */
    private void initView() {
        //隐藏
        base_elv.setGroupIndicator(null);
    }

    private void loadData() {
        for (int i = 0; i < iconArray.length; i++) {
            ClassificationBean classificationBean = new ClassificationBean("" + i, "" + iconArray[i], "" + nameArray[i]);
            main_group.add(classificationBean);
        }

        group = new ArrayList<String>();
        child = new ArrayList<List<String>>();
        Log.i("TTSS", "Length=" + iconArray.length + "  =>  " + nameArray.length);

        // Only the first three names become groups, and each gets three children made by appending
        // 1 to 3; e.g. "肉类" yields "肉类1", "肉类2" and "肉类3".
        for (int i = 0; i < 3; i++) {
            addInfo(nameArray[i], new String[]{nameArray[i] + "1", nameArray[i] + "2", nameArray[i] + "3"});
        }
    }

    /**
     * Appends g to group and a fresh list copied from c to child in one step, which keeps the two
     * lists aligned by index; an empty c gives a group with no children.
     */
    private void addInfo(String g, String[] c) {
        group.add(g);
        List<String> list = new ArrayList<String>();
        for (int i = 0; i < c.length; i++) {
            list.add(c[i]);
        }
        child.add(list);
    }

    private void addInfo2(ClassificationBean g, String[] c) {
        main_group.add(g);
        List<String> list = new ArrayList<String>();
        for (int i = 0; i < c.length; i++) {
            list.add(c[i]);
        }
        child.add(list);
    }

    private void setAdapter() {
        // The adapter receives the same group and child list objects that loadData filled.
        classificationExpanAdapter = new ClassificationExpanAdapter(ClassificationListActivity.this, group, child);
        base_elv.setAdapter(classificationExpanAdapter);
    }
}

/*
 * Edits the ingredient list of a user-built recipe. The list arrives as a serializable Intent
 * extra and is padded to two blank rows when empty. It is then shown through IngredientRvAdapter
 * in a vertical list, and on save it is filtered and returned. The adapter is constructed with
 * ingredientList and saveInfo reads ingredientList, so loadIntent has to run before
 * setLinearLayoutRecyclerView; otherwise the adapter would get the initial empty list rather than
 * the one from the Intent.
 */
package com.welmera.cookbook.activity.upload;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.welmera.cookbook.R;
import com.welmera.cookbook.activity.base.BaseActivity;
import com.welmera.cookbook.activity.base.Constant;
import com.welmera.cookbook.adapter.IngredientRvAdapter;
import com.welmera.cookbook.bean.LableSerialBean;
import com.welmera.cookbook.interfaces.ItemClickListener;
import com.welmera.cookbook.selfview.FullyLinearLayoutManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 用户自定义发布食谱的时候ingredient输入
 */
public class AddIngredientActivity extends BaseActivity {

    @InjectView(R.id.base_rv)
    RecyclerView base_rv;

    private IngredientRvAdapter ingredientRvAdapter;
    private FullyLinearLayoutManager linerLayoutManager;
    /**
     * This initial empty list is replaced in loadIntent by the list from the Intent.
     */
    private List<LableSerialBean> ingredientList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_ingredient);
        ButterKnife.inject(this);
        setTranslucentStatus(R.color.red);
        initBaseView();
        setBaseTitle(R.string.mine_add_ingredient,R.string.mine_add_save);
        initBackButton(R.id.top_back_iv);
        loadIntent();
        setLinearLayoutRecyclerView();
    }

    private void loadIntent()
    {
        ingredientList = (List<LableSerialBean>) getIntent().getSerializableExtra(Constant.CONFIG_GENERAL_MENU_INGREDIENT);
        // With an empty incoming list, two beans with empty id and name are added so the user
        // starts with two input rows; a non-empty list is kept as is and only logged.
        if(ingredientList.size() == 0)
        {
            for (int i=0;i<2;i++)
            {
                LableSerialBean bean = new LableSerialBean("","");
                ingredientList.add(bean);
            }
        }else{
            for (int i=0;i<ingredientList.size();i++)
                Log.i("TTSS",i+"=AddIngredientActivity.接收到的数据=>"+ingredientList.get(i).getId()+","+ingredientList.get(i).getName());
        }
    }

    @OnClick(R.id.top_right_tv)
    public void saveInfo()
    {
        List<LableSerialBean> beanList = new ArrayList<>();
        for(int i=0;i< ingredientList.size(); i++)
        {
            // TextUtils.isEmpty is true for null or empty ids, so blank rows, including untouched
            // padding rows, are left out. Example: rows with ids "a", "" and "b" return a two-item
            // list.
            if(!TextUtils.isEmpty(ingredientList.get(i).getId()))
                beanList.add(ingredientList.get(i));
        }
        Intent intent = new Intent( this,GeneralUploadActivity.class);
        // An ArrayList is Serializable, so the cast selects the serializable putExtra overload
        // under the same key the list arrived with.
        intent.putExtra(Constant.CONFIG_GENERAL_MENU_INGREDIENT,(Serializable) beanList);
        // As with AddContentActivity, the result code is SAVE_RESULTCODE rather than RESULT_OK.
        setResult(Constant.SAVE_RESULTCODE, intent);
        finish();
    }

    //设置列表布局
    private void setLinearLayoutRecyclerView(){
        linerLayoutManager = new FullyLinearLayoutManager(this);
        linerLayoutManager.setOrientation(FullyLinearLayoutManager.VERTICAL);
        base_rv.setLayoutManager(linerLayoutManager);
        base_rv.setItemAnimator(new DefaultItemAnimator());  //设置添加 移除时候的Item动画效果
        Log.i("TTSS","IngredientRvAdapter(this,ingredientList)=>"+ingredientList.size());
        ingredientRvAdapter = new IngredientRvAdapter(this,ingredientList);
        // All three callbacks are empty, so taps on rows trigger nothing in this activity.
        ingredientRvAdapter.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {

            }

            @Override
            public void onItemSubViewClick(View view, int postion) {

            }

            @Override
            public void onItemLongClick(View view, int postion) {

            }
        });
        //将适配器加入到列表中
        base_rv.setAdapter(ingredientRvAdapter);
    }

    /**
     * 从尾部添加一项数据
     */
    @OnClick(R.id.insert_rl)
    public void insertItem() {
        LableSerialBean bean = new LableSerialBean("","");
        // Inserting at getItemCount() puts the new blank bean after the last row; with three rows
        // it goes in at index 3.
        ingredientRvAdapter.insert(bean,ingredientRvAdapter.getItemCount());
    }
}

/*
 * Runs the whole photo-and-recipe upload flow of its parent, changing only the header title, the
 * category screen it opens and the API the final submit goes to.
 */
package com.welmera.cookbook.activity.upload;

import com.welmera.cookbook.R;
import com.welmera.cookbook.activity.base.Constant;
import com.welmera.cookbook.bean.LableBean;

import java.util.List;

/**
 * 上传商家美食：同BusinessUploadActivity，分类取自FoodClassifyActivity，以uploadFoodMenuApi提交
 */
public class FoodUploadActivity extends BusinessUploadActivity {

    @Override
    protected int getTitleRes() {
        return R.string.upload_food;
    }

    @Override
    protected Class<?> getClassifyClass() {
        return FoodClassifyActivity.class;
    }

    @Override
    protected void uploadMenu(String title, String tags, List<LableBean> contentList) {
        uploadFoodMenuApi(Constant.CURRENT_UID, title, tags, contentList);
    }
}

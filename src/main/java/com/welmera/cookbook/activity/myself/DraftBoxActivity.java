/*
 * Lists the current user's drafts as pictures in a vertical RecyclerView. Loading takes two server
 * calls in order. getDraftList returns the drafts, then getResult joins their thumb values into
 * one comma-separated string and asks getMorePicUrlApi for picture data; that second reply fills
 * the adapter and closes the progress dialog. draftBoxBean is kept from the first reply, so an
 * item tap can find the draft id at the same position and open DraftEditActivity. A RESULT_OK
 * return from that page reloads everything, and leaving the page posts a refresh event on the
 * EventBus.
 */
package com.welmera.cookbook.activity.myself;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.welmera.cookbook.R;
import com.welmera.cookbook.activity.base.BaseActivity;
import com.welmera.cookbook.activity.base.Constant;
import com.welmera.cookbook.activity.upload.GeneralUploadActivity;
import com.welmera.cookbook.adapter.DraftBoxAdapter;
import com.welmera.cookbook.bean.DraftBoxBean;
import com.welmera.cookbook.bean.EventBean;
import com.welmera.cookbook.bean.PicListBean;
import com.welmera.cookbook.interfaces.ItemClickListener;
import com.welmera.cookbook.util.ToastUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class DraftBoxActivity extends BaseActivity {
    @InjectView(R.id.mine_draftbox_rv)
    RecyclerView mine_draftbox_rv;
    /**
     * Backing list handed to the adapter at creation; later contents come through the adapter's
     * clearAll and addAll.
     */
    private List<String> picIdsList = new ArrayList<String>();
    private LinearLayoutManager linerLayoutManager;
    private DraftBoxAdapter draftBoxAdapter;
    private DraftBoxBean draftBoxBean;

    /**
     * Request code for DraftEditActivity; only a RESULT_OK return under this code triggers a
     * reload.
     */
    private static final int REQUESTCODE_TYPE_DELETE = 0x01;

    //图片示例
    private String[] picArray = {"http://pic66.nipic.com/file/20150510/17923091_170102639000_2.jpg",
            "http://i2.sinaimg.cn/lx/2011/1223/U1205P622DT20111223220325.jpg",
            "http://cdn.duitang.com/uploads/item/201112/09/20111209024951_854uL.thumb.600_0.jpg",
            "http://pic21.nipic.com/20120522/2786001_155518122000_2.jpg"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_draftbox);
        ButterKnife.inject(this);
        setTranslucentStatus(R.color.red);
        initBaseView();
        initBackButton(R.id.top_back_iv);
        setBaseTitle(R.string.mine_draft_box, 0);
        setLinearLayoutRecyclerView();

        loadData();
    }

    private void setLinearLayoutRecyclerView() {
        linerLayoutManager = new LinearLayoutManager(this);
        linerLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mine_draftbox_rv.setLayoutManager(linerLayoutManager);
        mine_draftbox_rv.setItemAnimator(new DefaultItemAnimator());
        draftBoxAdapter = new DraftBoxAdapter(this, picIdsList);
        draftBoxAdapter.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                Intent intent = new Intent(DraftBoxActivity.this, DraftEditActivity.class);
                // The tapped position indexes draftBoxBean's list, so the adapter rows must stay
                // in the same order as the drafts. The id is passed as a String.
                intent.putExtra(Constant.CONFIG_INTENT_DRAFT_ID,"" + draftBoxBean.getData().get(position).getId());
                startActivityForResult(intent, REQUESTCODE_TYPE_DELETE);
            }
            @Override
            public void onItemLongClick(View v, int position) {
            }
            @Override
            public void onItemSubViewClick(View v, int position) {
            }
        });

        mine_draftbox_rv.setAdapter(draftBoxAdapter);
    }

    /**
     * Also used for reloads; each call runs the full two-request chain again.
     */
    private void loadData() {
        showProcessDialog();
        getDraftList(Constant.CURRENT_UID);
    }

    @OnClick(R.id.top_right_tv)
    public void JumpToEditDraft() {
        //进行发表草稿箱内容编辑
        Intent intent = new Intent(this, GeneralUploadActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if((requestCode == REQUESTCODE_TYPE_DELETE) && (resultCode == RESULT_OK)){
            loadData();
        }
    }


    @Override
    public void getResult(String result, int type) {
        super.getResult(result, type);
        if (type == Constant.API_REQUEST_SUCCESS) {
            try {
                Gson gson = new Gson();
                draftBoxBean = gson.fromJson(result, DraftBoxBean.class);
                if (draftBoxBean != null) {
                    String pics = "";
                    // Every thumb but the last gets a trailing comma, so thumbs a, b and c become
                    // "a,b,c". An empty draft list yields an empty string, which is still sent.
                    for (int i = 0; i < draftBoxBean.getData().size(); i++) {
                        if (i == (draftBoxBean.getData().size() - 1)) {
                            pics = pics + draftBoxBean.getData().get(i).getThumb();
                        } else {
                            pics = pics + draftBoxBean.getData().get(i).getThumb() + ",";
                        }
                    }
                    getMorePicUrlApi(pics);
                } else {
                    closeProcessDialog();
                }
            } catch (Exception e) {
                closeProcessDialog();
                ToastUtil.DisplayToast(this, "数据解析异常!");
                e.printStackTrace();
            }
        }
        // The progress dialog opened by loadData is closed on this response type, or above when the
        // draft list gives no picture request.
        if (type == Constant.REQUEST_TYPE_MORE_PICS) {
            closeProcessDialog();
            try {
                Gson gson = new Gson();
                PicListBean picListBean = gson.fromJson(result, PicListBean.class);
                if (picListBean != null) {
                    // Contents are replaced rather than appended, so a reload after returning from
                    // the edit page shows no duplicates.
                    draftBoxAdapter.clearAll();
                    draftBoxAdapter.addAll(picListBean.getData());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Sent on every exit, whether or not anything changed, so subscribers listening for this
        // event string refresh.
        super.onDestroy();
        EventBus.getDefault().post(new EventBean("EVENT_REFRESH_UI"));
    }
}

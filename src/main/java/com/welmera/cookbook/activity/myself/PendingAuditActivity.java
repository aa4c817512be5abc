/*
 * Shows the current user's items awaiting audit in two ListViews. One lists caipu recipe entries,
 * and the other merges cycp and spcp entries into a single list of CycpEntity. onCreate wires both
 * adapters, shows a progress dialog and requests data for Constant.CURRENT_UID. getResult closes
 * the dialog, parses a SelfMenuBean with Gson and fills both adapters, placing cycp entries first
 * and converted spcp entries after them. divider records where the cycp entries end, so a tap can
 * open the matching detail screen.
 */
package com.welmera.cookbook.activity.myself;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.Gson;
import com.welmera.cookbook.R;
import com.welmera.cookbook.activity.base.BaseActivity;
import com.welmera.cookbook.activity.base.Constant;
import com.welmera.cookbook.activity.menu_business.BusinessDetailActivity;
import com.welmera.cookbook.activity.menu_food.FoodDetailActivity;
import com.welmera.cookbook.activity.menu_general.GeneralDetailActivity;
import com.welmera.cookbook.adapter.PendingMenuLvAdapter;
import com.welmera.cookbook.adapter.PendingTieziLvAdapter;
import com.welmera.cookbook.bean.SelfMenuBean;
import com.welmera.cookbook.interfaces.ItemClickListener;
import com.welmera.cookbook.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class PendingAuditActivity extends BaseActivity {
    @InjectView(R.id.pending_mscp_listview) ListView pending_mscp_listview;
    @InjectView(R.id.pending_tiezi_listview) ListView pending_tiezi_listview;
    private PendingMenuLvAdapter menuAdapter;
    private PendingTieziLvAdapter tieziAdapter;
    /**
     * This is the backing list for menuAdapter, and recipe taps are looked up in it by position.
     */
    private List<SelfMenuBean.DataEntity.CaipuEntity> mscpList = new ArrayList<>();
    /**
     * The tap handler reads tapped entries from this field. getResult later points it at the
     * parsed cycp list and appends the converted spcp entries to it.
     */
    private List<SelfMenuBean.DataEntity.CycpEntity> tieziList = new ArrayList<>();
    /**
     * Holds the count of cycp entries at the front of tieziList. Positions below it are cycp
     * entries, and the rest are spcp entries.
     */
    private int divider = 0;
    private String[] picArray ={"http://pic.nipic.com/2007-10-18/20071018184017660_2.jpg","http://pic10.nipic.com/20101009/4713900_170748400402_2.jpg","http://pic21.nipic.com/20120608/3317242_091554240168_2.jpg","http://www.lululx.com/upfile/zt/20130415152547_966.jpg"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_pending);
        ButterKnife.inject(this);
        setTranslucentStatus(R.color.red);
        initBaseView();
        initBackButton(R.id.top_back_iv);
        setBaseTitle(R.string.mine_pending_audit,0);
        setLinearLayout();
        // The dialog is shown before the request and is closed in getResult whatever the result
        // type.
        showProcessDialog();
        loadData();
    }

    private void loadData(){
        getPendingAuditApi(Constant.CURRENT_UID);
    }

    private void setLinearLayout() {
        tieziAdapter = new PendingTieziLvAdapter(this,tieziList);
        pending_tiezi_listview.setAdapter(tieziAdapter);
        tieziAdapter.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                //根据当前的position前将进行判断,动态启动菜品详情界面与商家详情页面
                if(postion<divider){
                    Intent businessIntent = new Intent(PendingAuditActivity.this,BusinessDetailActivity.class);
                    businessIntent.putExtra(Constant.CONFIG_BUSINESS_MENU_ID,tieziList.get(postion).getId());
                    businessIntent.putExtra(Constant.CONFIG_BUSINESS_MENU_TOP_TITLE,"审核详情");
                    // Appending "" turns the thumbnail into a String, so a null thumb is passed as
                    // the text "null". The food branch below passes getThumb() unchanged.
                    businessIntent.putExtra(Constant.CONFIG_BUSINESS_MENU_PIC,tieziList.get(postion).getThumb()+"");
                    businessIntent.putExtra(Constant.CONFIG_BUSINESS_MENU_TITLE,tieziList.get(postion).getTitle());
                    businessIntent.putExtra(Constant.CONFIG_BUSINESS_MENU_DESCRIPTION,tieziList.get(postion).getDescription());
                    startActivity(businessIntent);
                }else{
                    Intent foodIntent = new Intent(PendingAuditActivity.this,FoodDetailActivity.class);
                    foodIntent.putExtra(Constant.CONFIG_BUSINESS_MENU_ID,tieziList.get(postion).getId());
                    // Both branches use the same CONFIG_BUSINESS_MENU_* keys and the same
                    // audit-detail top title, and only the target activity differs.
                    foodIntent.putExtra(Constant.CONFIG_BUSINESS_MENU_TOP_TITLE,"审核详情");
                    foodIntent.putExtra(Constant.CONFIG_BUSINESS_MENU_PIC,tieziList.get(postion).getThumb());
                    foodIntent.putExtra(Constant.CONFIG_BUSINESS_MENU_TITLE,tieziList.get(postion).getTitle());
                    foodIntent.putExtra(Constant.CONFIG_BUSINESS_MENU_DESCRIPTION,tieziList.get(postion).getDescription());
                    startActivity(foodIntent);
                }
            }
            @Override
            public void onItemLongClick(View view, int postion) {
            }
            @Override
            public void onItemSubViewClick(View view, int postion) {
            }
        });
        menuAdapter = new PendingMenuLvAdapter(this,mscpList);
        pending_mscp_listview.setAdapter(menuAdapter);
        menuAdapter.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                // Recipe taps go straight to GeneralDetailActivity with the same four extras used
                // by the user's own recipe list.
                Intent intent = new Intent(PendingAuditActivity.this,GeneralDetailActivity.class);
                intent.putExtra(Constant.CONFIG_MENU_ID,mscpList.get(postion).getId());
                intent.putExtra(Constant.CONFIG_MENU_PIC,mscpList.get(postion).getThumb());
                intent.putExtra(Constant.CONFIG_MENU_NAME,mscpList.get(postion).getTitle());
                intent.putExtra(Constant.CONFIG_MENU_AUTHOR_NAME,mscpList.get(postion).getAuthor());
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


    @Override
    public void getResult(String result, int type) {
        super.getResult(result, type);
        // The dialog is closed before the type check, so failures also dismiss it.
        closeProcessDialog();
        if(type==Constant.API_REQUEST_SUCCESS){
            try {
                Gson gson = new Gson();
                SelfMenuBean data = gson.fromJson(result,SelfMenuBean.class);
                if(data!=null){
                    // The toast fires only when all three lists are empty, and execution
                    // continues, so the empty lists are still handed to the adapters.
                    if(data.getData().getCaipu().size()==0&&(data.getData().getCycp().size()+data.getData().getSpcp().size())==0)
                        ToastUtil.DisplayToast(this, "当前无待审核记录哦~~");
                    // This takes the parsed cycp list itself, so the spcp conversions below are
                    // added to that list in place.
                    tieziList = data.getData().getCycp();
                    // divider is read before the spcp entries are appended, so it marks the
                    // boundary between the two kinds.
                    divider = data.getData().getCycp().size();
                    Log.i("TTSS", "Size,cycpSize="+data.getData().getCycp().size()+"\n"+"spcp.Size="+data.getData().getSpcp().size()+"\n"+"mscp.Size=" + data.getData().getCaipu().size());
                    //将data.getData.getSpcp()的list转化为网帖的集合
                    for (int i = 0 ;i < data.getData().getSpcp().size();i++){
                        SelfMenuBean.DataEntity.SpcpEntity spcpBean = data.getData().getSpcp().get(i);
                        // Copies all 23 SpcpEntity fields, in order, into a new CycpEntity so that
                        // both kinds fit one list type and one adapter.
                        SelfMenuBean.DataEntity.CycpEntity cycpBean = new SelfMenuBean.DataEntity.CycpEntity(spcpBean.getId(),spcpBean.getCatid(),spcpBean.getTitle(),spcpBean.getThumb(),spcpBean.getKeywords(),spcpBean.getDescription(),spcpBean.getHits(),spcpBean.getUid(),spcpBean.getAuthor(),spcpBean.getStatus(),spcpBean.getUrl(),spcpBean.getLink_id(),spcpBean.getTableid(),spcpBean.getInputip(),spcpBean.getInputtime(),spcpBean.getUpdatetime(),spcpBean.getDisplayorder(),spcpBean.getMessage_total(),spcpBean.getTags1(),spcpBean.getTags2(),spcpBean.getType(),spcpBean.getReadnum(),spcpBean.getCollectnum());
                        tieziList.add(cycpBean);
                    }
                    // The merged list goes in cycp-then-spcp order, which matches the divider test
                    // in the click handler.
                    tieziAdapter.addAll(tieziList);
                    menuAdapter.addAll(data.getData().getCaipu());
                }else{
                    ToastUtil.DisplayToast(this,"数据解析异常!");
                }
            } catch (Exception e) {
                // Any exception, including one from a missing data field, is logged under TTSS and
                // shown as the parse-error toast.
                Log.i("TTSS","Exception=" + e.getMessage());
                e.printStackTrace();
                ToastUtil.DisplayToast(this,"数据解析异常!");
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}

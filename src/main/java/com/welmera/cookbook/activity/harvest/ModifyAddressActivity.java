/*
 * Edits the current user's receiver details: name, phone and address, with the phone field
 * prefilled from Constant.CURRENT_PHONE. ConfirmModifyMsg checks the input and posts it for
 * Constant.CURRENT_UID. getResult parses the reply as a FocusBean; state 1 sets
 * MODIFY_SUCCESS_RESULTCODE and closes the screen, while any other state stays open with a toast.
 */
package com.welmera.cookbook.activity.harvest;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.welmera.cookbook.R;
import com.welmera.cookbook.activity.base.BaseActivity;
import com.welmera.cookbook.activity.base.Constant;
import com.welmera.cookbook.bean.FocusBean;
import com.welmera.cookbook.util.RegexUtil;
import com.welmera.cookbook.util.ToastUtil;

/**
 *
 *收件人信息编辑
 *
 */
public class ModifyAddressActivity extends BaseActivity {
    @InjectView(R.id.modify_receiver_nameEt)
    EditText receiver_nameEt;
    @InjectView(R.id.modify_receiver_phoneEt)
    EditText receiver_phoneEt;
    @InjectView(R.id.modify_receiver_addressEt)
    EditText receiver_addressEt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integral_modify_address);
        ButterKnife.inject(this);
        setTranslucentStatus(R.color.red);
        initBaseView();
        setBaseTitle(R.string.modify_receiver_address,0);
        initBackButton(R.id.top_back_iv);

        // Only the phone is prefilled; name and address start empty.
        receiver_phoneEt.setText(Constant.CURRENT_PHONE);

    }

    @OnClick(R.id.modify_confirmBtn)
    public void ConfirmModifyMsg(){

        String name = receiver_nameEt.getEditableText().toString();
        String phone = receiver_phoneEt.getEditableText().toString();
        String address = receiver_addressEt.getEditableText().toString();

        // The empty check runs first, so a blank form reports missing fields rather than a bad
        // phone number.
        if(TextUtils.isEmpty(name)||TextUtils.isEmpty(phone)||TextUtils.isEmpty(address)){
            ToastUtil.DisplayToast(ModifyAddressActivity.this,"填写信息不能为空!");
        }else if(RegexUtil.isMobileNumber(phone)){
            // The request is sent only once all three fields are filled and the phone passes
            // RegexUtil.isMobileNumber.
            postUserAddressInfoApi(Constant.CURRENT_UID,name,phone,address);
        }else{
            ToastUtil.DisplayToast(ModifyAddressActivity.this,"请正确填写手机号!");
        }
    }
    @Override
    public void getResult(String result, int type) {
        super.getResult(result, type);
        // Non-success result types are ignored here and no progress dialog is involved, so the
        // form simply stays as it was.
        if(type == Constant.API_REQUEST_SUCCESS){
            try {
                Gson gson = new Gson();
                FocusBean focusBean = gson.fromJson(result,FocusBean.class);
                if(focusBean !=null){
                    // Any state other than 1 counts as failure, and the reply's data is appended
                    // to the failure toast.
                    if (focusBean.getState()==1){
                        ToastUtil.DisplayToast(ModifyAddressActivity.this,"修改地址成功!");
                        // The caller receives MODIFY_SUCCESS_RESULTCODE with no Intent data, not
                        // RESULT_OK.
                        setResult(Constant.MODIFY_SUCCESS_RESULTCODE);
                        ModifyAddressActivity.this.finish();
                    }else{
                        ToastUtil.DisplayToast(ModifyAddressActivity.this,"修改地址失败!"+focusBean.getData());
                    }

                }else{
                    ToastUtil.DisplayToast(ModifyAddressActivity.this,"数据解析异常!");
                }
            }catch (Exception e){
                e.printStackTrace();
                ToastUtil.DisplayToast(ModifyAddressActivity.this,"返回内容异常!\n"+e.getMessage());
            }
        }

    }


}

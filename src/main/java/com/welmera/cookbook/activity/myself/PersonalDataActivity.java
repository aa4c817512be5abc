/*
 * Shows and edits the signed-in user's profile: avatar, nickname, gender, hometown and signature.
 * onCreate requests the profile for Constant.CURRENT_UID, and getResult fills the views from the
 * reply. Nickname, hometown and signature are edited in AddContentActivity; onActivityResult then
 * sends all four text fields through modifyPersonDataApi. Gender is picked in a two-option dialog
 * that sends the update directly. Changing the avatar runs in order through the photo picker, the
 * system crop activity, saveBitmap to a fixed file, and uploadAvatorApi. The upload reply, handled
 * in getResult, shows the new image and announces it on EventBus.
 */
package com.welmera.cookbook.activity.myself;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.welmera.cookbook.R;
import com.welmera.cookbook.activity.base.BaseActivity;
import com.welmera.cookbook.activity.base.Constant;
import com.welmera.cookbook.activity.upload.AddContentActivity;
import com.welmera.cookbook.bean.AvatarBean;
import com.welmera.cookbook.bean.EventBean;
import com.welmera.cookbook.bean.UserGeneralInfoBean;
import com.welmera.cookbook.selfview.photepicker.utils.PhotoPickerIntent;
import com.welmera.cookbook.util.PreferenceUtil;
import com.welmera.cookbook.util.ToastUtil;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/*
 * 个人资料
 * */
public class PersonalDataActivity extends BaseActivity{
    //头像  昵称  性别  家乡  个性签名

    @InjectView(R.id.avator)
    ImageView avator;
    /**
     * Like avator, these four text views are assigned directly by the injector. Every profile
     * update reads their current text, so they double as the source of the unedited fields.
     */
    @InjectView(R.id.nickname_tv)
    TextView nickname_tv;
    @InjectView(R.id.gender_tv)
    TextView gender_tv;
    @InjectView(R.id.address_tv)
    TextView address_tv;
    @InjectView(R.id.signature_tv)
    TextView signature_tv;

    /**
     * These request codes tell onActivityResult which child activity returned. 1 launches the
     * photo picker, and 2, 4 and 5 launch the shared text editor. Gender is chosen in a dialog
     * rather than a child activity.
     */
    private static final int REQUESTCODE_TYPE_AVATAR = 1;  //修改头像
    private static final int REQUESTCODE_TYPE_NICK = 2;  //修改昵称
    private static final int REQUESTCODE_TYPE_GENDER = 3;  //修改性别
    private static final int REQUESTCODE_TYPE_ADDRESS = 4;  //修改家乡
    private static final int REQUESTCODE_TYPE_SIGNATURE = 5;  //修改签名

    /**
     * Must differ from the five codes above so that a crop result is never handled as a picker or
     * editor result.
     */
    private static final int CROP_REQUEST_CODE = 6;  //照片裁剪

    /**
     * ButterKnife.inject has to run after setContentView, because it looks the views up in the
     * inflated layout. The text views receive server data only when getResult handles the profile
     * reply.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_personal_data);
        ButterKnife.inject(this);
        setTranslucentStatus(R.color.red);
        initBaseView();
        initBackButton(R.id.top_back_iv);
        setBaseTitle(R.string.mine_personal_data, 0);
        //加载数据
        getUserGeneralInfoApi(Constant.CURRENT_UID);
    }

    private void updateView() {
        nickname_tv.setText(Constant.CURRENT_NICKNAME);
        gender_tv.setText(Constant.CURRENT_GENDER);
        address_tv.setText(Constant.CURRENT_HOMETOWN);
        signature_tv.setText(Constant.CURRENT_SIGNATURE);
        String imgUrl = "";
        if(TextUtils.isEmpty(Constant.CURRENT_IMG)) {
            imgUrl = PreferenceUtil.getSharePreference(PersonalDataActivity.this,Constant.CONFIG_WX_AVATOR_IMG);
        }else {
            imgUrl = Constant.CURRENT_IMG;
        }
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.icon_default_avatar)
                .showImageForEmptyUri(R.drawable.icon_default_avatar)
                .showImageOnFail(R.drawable.icon_default_avatar)
                .resetViewBeforeLoading(true)
                .displayer(new RoundedBitmapDisplayer(100))
                .build();
        ImageLoader.getInstance().displayImage(imgUrl, avator, options);
    }

    /**
     * 点击更换头像
     */
    @OnClick(R.id.rl_mine0)
    public void setImg() {
        // The picker is limited to a single photo. Its selection comes back to onActivityResult
        // under the SELECTED_PHOTOS extra, where only the first entry is used.
        PhotoPickerIntent intent = new PhotoPickerIntent(PersonalDataActivity.this);
        intent.setPhotoCount(1);
        startActivityForResult(intent, REQUESTCODE_TYPE_AVATAR);
    }

    /**
     * 修改昵称
     */
    @OnClick(R.id.rl_mine1)
    public void modifyNickName() {
        // The current nickname is passed in as the editor's starting text. The editor's result is
        // read back from the same CONFIG_UPLOAD_CONTENT key once it returns with
        // Constant.SAVE_RESULTCODE.
        String content = nickname_tv.getText().toString();
        Intent intent = new Intent(this, AddContentActivity.class);
        intent.putExtra(Constant.CONFIG_UPLOAD_CONTENT, content);
        intent.putExtra(Constant.CONFIG_UPLOAD_TOP_TITLE,"修改昵称");
        startActivityForResult(intent, REQUESTCODE_TYPE_NICK);
    }

    /**
     * 设置性别
     */
    @OnClick(R.id.rl_mine2)
    public void selectGender() {
        // No child activity is started here, so gender never passes through onActivityResult.
        selectGenderDialog();
    }

    /**
     * 设置家乡
     */
    @OnClick(R.id.rl_mine3)
    public void modifyAddress() {
        // Follows the same editor round trip as modifyNickName, keyed by REQUESTCODE_TYPE_ADDRESS.
        String content =  address_tv.getText().toString();
        Intent intent = new Intent(this, AddContentActivity.class);
        intent.putExtra(Constant.CONFIG_UPLOAD_CONTENT, content);
        intent.putExtra(Constant.CONFIG_UPLOAD_TOP_TITLE,"家乡");
        startActivityForResult(intent, REQUESTCODE_TYPE_ADDRESS);
    }

    /**
     * 设置个性签名
     */
    @OnClick(R.id.rl_mine4)
    public void modifySignature() {
        String content =  signature_tv.getText().toString();
        Intent intent = new Intent(this, AddContentActivity.class);
        intent.putExtra(Constant.CONFIG_UPLOAD_CONTENT, content);
        intent.putExtra(Constant.CONFIG_UPLOAD_TOP_TITLE, "个性签名");
        startActivityForResult(intent, REQUESTCODE_TYPE_SIGNATURE);
    }

    /**
     * Routes a returning child by request code. A picker result starts cropping, and a crop result
     * saves and uploads the bitmap. A separate check then handles editor results, which come back
     * with Constant.SAVE_RESULTCODE rather than RESULT_OK.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.i("TTSS", "REQUESTCODE_TYPE_AVATAR,requestCode=" + requestCode + ",resultCode" + resultCode);
        if (requestCode == REQUESTCODE_TYPE_AVATAR) {
            // Returning here also skips the editor-result block below. That is harmless, because
            // both paths need data.
            if (data == null) {
                return;
            }
            if (resultCode == RESULT_OK) {
                Log.i("TTSS", "头像设置");
                ArrayList<String> curPhoto = data.getStringArrayListExtra("SELECTED_PHOTOS");
                if (curPhoto.size() > 0) {
                    String path = "file://" + curPhoto.get(0);
                    Uri uri = Uri.parse(path);
                    Log.i("TTSS","uri="+uri);
                    startImageZoom(uri);
                }
            }
        }else if(requestCode == CROP_REQUEST_CODE) {
            // 裁剪完成后保存图片并上传头像
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    Bundle extras = data.getExtras();
                    // Because return-data is set, the cropped 200x200 bitmap arrives inline under
                    // the "data" extra, not as a file; a result without extras carries no bitmap.
                    Bitmap bm = extras == null ? null : extras.getParcelable("data");
                    if(bm != null) {
                        saveBitmap(bm);
                        // This path has to match the file that saveBitmap writes, or the upload
                        // would send some other file.
                        String upload_path = Environment.getExternalStorageDirectory() + "/Download/avator.png";
                        uploadAvatorApi(Constant.CURRENT_UID, upload_path, this);
                    }
                }
            }
        }

        //2:昵称 3:性别 4:家乡 5:签名
        if (resultCode == Constant.SAVE_RESULTCODE) {  //从添加界面返回到父页面 传递参数逻辑
            if(data == null) {
                return;
            }
            // Each case sends the whole profile. The edited field comes from the editor's result
            // and the others from the current text views. For example, a nickname changed to "A"
            // sends ("A", hometown text, gender text, signature text).
            switch (requestCode) {
                case REQUESTCODE_TYPE_NICK:
                    nickname_tv.setText(data.getStringExtra(Constant.CONFIG_UPLOAD_CONTENT));
                    modifyPersonDataApi(Constant.CURRENT_UID, data.getStringExtra(Constant.CONFIG_UPLOAD_CONTENT), ""+address_tv.getText(),""+gender_tv.getText(),""+signature_tv.getText());
                    break;
                case REQUESTCODE_TYPE_ADDRESS:
                    address_tv.setText(data.getStringExtra(Constant.CONFIG_UPLOAD_CONTENT));
                    modifyPersonDataApi(Constant.CURRENT_UID, ""+nickname_tv.getText(), data.getStringExtra(Constant.CONFIG_UPLOAD_CONTENT),""+gender_tv.getText(),""+signature_tv.getText());
                    break;
                case REQUESTCODE_TYPE_SIGNATURE:
                    signature_tv.setText(data.getStringExtra(Constant.CONFIG_UPLOAD_CONTENT));
                    modifyPersonDataApi(Constant.CURRENT_UID, ""+nickname_tv.getText(), ""+address_tv.getText(),""+gender_tv.getText(),data.getStringExtra(Constant.CONFIG_UPLOAD_CONTENT));
                    break;
            }
        }
    }

    /**
     * 裁剪选中的头像图片
     */
    private void startImageZoom(Uri uri) {
        // Asks the system crop activity for a square 1:1 selection scaled to 200 by 200 pixels.
        // Its result returns to onActivityResult under CROP_REQUEST_CODE.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 200);
        intent.putExtra("outputY", 200);
        intent.putExtra("return-data", true);
        startActivityForResult(intent, CROP_REQUEST_CODE);
    }

    //保存裁剪之后的图片数据
    private void saveBitmap(Bitmap bmp) {
        // mkdir creates only the last directory of the path. Each save overwrites the same
        // avator.png, so only the most recent crop is kept.
        File tmpDir = new File(Environment.getExternalStorageDirectory() + "/Download");
        if (!tmpDir.exists()) {
            tmpDir.mkdir();
        }
        File img = new File(tmpDir.getAbsolutePath() + "/avator.png");
        try {
            FileOutputStream fos = new FileOutputStream(img);
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //显示二选项界面
    public void selectGenderDialog() {
        // The dialog is shown first, and then its window content is replaced with the two-option
        // layout, centred on screen.
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.show();
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        View view = View.inflate(this, R.layout.dialog_double_select, null);
        window.setContentView(view);
        TextView addTv = (TextView) view.findViewById(R.id.add_tv);
        TextView subTv = (TextView) view.findViewById(R.id.sub_tv);
        addTv.setText("男");
        subTv.setText("女");
        addTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends "男" along with the current text of the other three fields. gender_tv is
                // not set here; it changes only when a later successful reply in getResult refills
                // the views.
                modifyPersonDataApi(Constant.CURRENT_UID, ""+nickname_tv.getText(), ""+address_tv.getText(),"男",""+signature_tv.getText());
                dialog.dismiss();
            }
        });
        subTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                modifyPersonDataApi(Constant.CURRENT_UID, ""+nickname_tv.getText(), ""+address_tv.getText(),"女",""+signature_tv.getText());
                dialog.dismiss();
            }
        });

    }

    //网络请求结果返回
    @Override
    public void getResult(String result, int type) {
        // The two type checks are independent. A reply of type API_REQUEST_SUCCESS is handled as
        // profile data, and a reply of type REQUEST_TYPE_UPLOAD_AVATAR as an avatar upload result.
        super.getResult(result, type);
        if (type == Constant.API_REQUEST_SUCCESS) {
            Log.i("TTSS", "修改结果.result=" + result + ",type=" + type);
            Gson gson = new Gson();
            UserGeneralInfoBean data = gson.fromJson(result, UserGeneralInfoBean.class);
            // A state of 1 counts as success. All views are then refilled from the returned data,
            // which is also how a gender change becomes visible.
            if(data !=null && data.getState() == 1) {
                ToastUtil.DisplayToast(this,"更新个人资料成功!");
                updateView(data.getData());
            }else {
                ToastUtil.DisplayToast(this,"数据解析异常!");
            }
        }
        if(type == Constant.REQUEST_TYPE_UPLOAD_AVATAR) {
            //上传头像
            try {
                Gson gson = new Gson();
                AvatarBean data = gson.fromJson(result, AvatarBean.class);
                if(data !=null) {
                    Log.i("TTSS","上传结果,path="+data.getData().getPath()+",url="+data.getData().getUrl()+",msg="+data.getData().getMsg()+",code="+data.getData().getCode());
                    // The upload counts as successful only when both path and url are present.
                    // Otherwise the server's message is shown, and a null message appears as the
                    // text "null".
                    if(data.getData().getPath()!=null && data.getData().getUrl()!=null) {
                        ToastUtil.DisplayToast(this,"头像上成功!");
                        String picUrl = data.getData().getUrl();
                        if (picUrl == null) {
                            picUrl = "";
                        }
                        DisplayImageOptions options = new DisplayImageOptions.Builder()
                                .showImageOnLoading(R.drawable.icon_default_avatar)
                                .showImageForEmptyUri(R.drawable.icon_default_avatar)
                                .showImageOnFail(R.drawable.icon_default_avatar)
                                .resetViewBeforeLoading(true)
                                .displayer(new RoundedBitmapDisplayer(100))
                                .build();
                        ImageLoader.getInstance().displayImage(picUrl, avator, options);

                        // Saving the URL in Constant.CURRENT_IMG lets other screens read the new
                        // avatar. The EventBus post tells any subscribers to reload it.
                        Constant.CURRENT_IMG = picUrl;
                        EventBus.getDefault().post(new EventBean("EVENT_REFRESH_AVATAR"));
                    }else {
                        ToastUtil.DisplayToast(this,data.getData().getMsg()+"");
                    }
                }else {
                    ToastUtil.DisplayToast(this,"数据解析异常!");
                }
            }catch (Exception e) {
                // Catches failures such as malformed JSON from Gson or a reply without a data
                // object, and shows the exception message in a toast.
                e.printStackTrace();
                ToastUtil.DisplayToast(this,"返回内容异常!\n" +e.getMessage());
            }
        }
    }

    /**
     * Refills all five profile views from a server reply. Prefixing each value with an empty
     * string turns it into a String, so a null field is shown as "null".
     */
    private void updateView(UserGeneralInfoBean.DataEntity data) {
        nickname_tv.setText(""+data.getName());
        gender_tv.setText(""+data.getGender());
        address_tv.setText(""+data.getHometown());
        signature_tv.setText(""+data.getSignature());
        String picUrl = data.getAvatar();
        Log.i("TTSS","picUrl="+picUrl);
        // A null or empty avatar URL becomes "". showImageForEmptyUri then displays
        // icon_default_avatar, and RoundedBitmapDisplayer(100) rounds the image corners with a
        // 100-pixel radius.
        if (TextUtils.isEmpty(picUrl)) {
            picUrl = "";
        }
        String imgpath = picUrl;
        if (imgpath == null) {
            imgpath = "";
        }
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.icon_default_avatar)
                .showImageForEmptyUri(R.drawable.icon_default_avatar)
                .showImageOnFail(R.drawable.icon_default_avatar)
                .resetViewBeforeLoading(true)
                .displayer(new RoundedBitmapDisplayer(100))
                .build();
        ImageLoader.getInstance().displayImage(imgpath, avator, options);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}

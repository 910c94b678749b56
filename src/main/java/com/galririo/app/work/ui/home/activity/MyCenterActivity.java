/*
 * Shows and edits the logged-in user's profile. It fills the form from the user bean held by
 * UserManager, writes each nickname, phone, sex and avatar change into userBean, and has the
 * presenter save them. An avatar change goes through a permission request, a camera or album
 * picker, a crop screen and an upload; the returned URL is stored on the bean and shown. Saving
 * sends data only when isSameWithLocal finds a field that differs from UserManager's bean, and a
 * successful save closes the page. Back presses, including the page's own back control, ask before
 * leaving while differences remain.
 */
package com.galririo.app.work.ui.home.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.bumptech.glide.Glide;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.galririo.app.R;
import com.galririo.app.common.base.BaseMvpActivity;
import com.galririo.app.common.model.beans.LoginUserBean;
import com.galririo.app.common.utils.ClipBoardHelper;
import com.galririo.app.common.utils.GlideEngine;
import com.galririo.app.common.utils.PhotoUtils;
import com.galririo.app.common.utils.StringHelper;
import com.galririo.app.common.utils.ToastHelper;
import com.galririo.app.common.widgets.CustomDialog;
import com.galririo.app.common.widgets.PhotoSelectDialog;
import com.galririo.app.common.widgets.RoundImageView;
import com.galririo.app.common.widgets.SexDialog;
import com.galririo.app.work.ui.Global;
import com.galririo.app.work.ui.UserManager;
import com.galririo.app.work.ui.home.presenter.MyCenterPresenter;
import com.galririo.app.work.ui.home.view.MyCenterView;
import com.yanzhenjie.permission.AndPermission;

import java.io.File;
import java.util.ArrayList;

/**
 * 我的个人中心界面
 */
public class MyCenterActivity extends BaseMvpActivity<MyCenterView, MyCenterPresenter> implements MyCenterView {
    private static final String TAG = "MyCenterActivity";

    @BindView(R.id.tvGender)
    TextView tvGender;
    @BindView(R.id.iv_head_img)
    RoundImageView mIvHeadImg;
    @BindView(R.id.etNickname)
    EditText etNickname;
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.tvCode)
    TextView tvCode;
    /**
     * Profile bean that the text watchers, the sex dialog and the upload callback write into;
     * tvSave sends its four fields from here.
     */
    private LoginUserBean userBean;
    PhotoUtils photoUtils = new PhotoUtils(this);

    private static final int REQUEST_PERMISSION = 100;

    @Override
    protected void initView() {
        userBean = UserManager.instance().getUserBean();
        etPhone.setText(userBean.getPhone());
        etNickname.setText(userBean.getNickname());
        tvCode.setText(userBean.getCode());
        // Sex code 1 shows 男, 2 shows 女, and any other value leaves the field blank.
        tvGender.setText(userBean.getSex() == 1 ? "男" : userBean.getSex() == 2 ? "女" : "");
        Glide.with(this)
                .load(userBean.getAvatar())
                .into(mIvHeadImg);

        etNickname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each keystroke stores the full current text in the bean, so isSameWithLocal sees
                // an edit at once without reading the field.
                userBean.setNickname(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // As with the nickname, the whole phone text goes to the bean on every change.
                userBean.setPhone(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


    }

    @Override
    protected void initData() {

    }

    /**
     * 修改性别
     */
    @OnClick(R.id.my_sex)
    void selectSex() {
        new SexDialog.Builder(this).setOnItemClickListener((sex) -> {
            //设置tv为对应性别
            tvGender.setText(sex);
            // The dialog reports the label string. 男 becomes 1 and any other label becomes 2, the
            // same codes initView reads back.
            userBean.setSex("男".equals(sex) ? 1 : 2);
        }).build().show();

    }

    /**
     * 修改头像
     */
    @OnClick(R.id.flAvatar)
    void flAvatar() {
        // The picker opens only after storage and camera permissions are granted; a denial shows a
        // toast and nothing else happens.
        AndPermission.with(this)
                .permission("android.permission.WRITE_EXTERNAL_STORAGE",
                        "android.permission.CAMERA")
                .onGranted(permissions -> {
                    // Choosing 拍照 opens the camera and any other option opens the album. Both
                    // builders share the FileProvider authority and the result callback.
                    new PhotoSelectDialog.Builder(this)
                            .setOnItemClickListener(type -> {
                                (type.equals("拍照")
                                        ? EasyPhotos.createCamera(this)
                                        : EasyPhotos.createAlbum(this, false, GlideEngine.getInstance()))
                                        .setFileProviderAuthority("com.galririo.app.FileProvider")
                                        .start(new SelectCallback() {
                                            @Override
                                            public void onResult(ArrayList<Photo> photos, boolean isOriginal) {
                                                // Only the first returned photo is used. Its uri
                                                // goes to the crop screen, whose result arrives in
                                                // onActivityResult.
                                                CropPhotoActivity.start(MyCenterActivity.this, photos.get(0).uri);
                                            }
                                        });
                            }).build().show();

                })
                .onDenied(permissions -> Toast.makeText(this, "权限授予失败！", Toast.LENGTH_SHORT).show())
                .start();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 裁剪完成后上传缓存目录中的头像
        if (resultCode == RESULT_OK && requestCode == CropPhotoActivity.REQ_CROP_PHOTO) {
            // The result intent is not read. The upload takes avatar.jpg from the cache directory,
            // so the crop step and this path must agree on that name.
            File file = new File(getCacheDir(), "avatar.jpg");
            mPresenter.uploadImage(file);
        }
    }

    /**
     * 修改密码
     */
    @OnClick(R.id.change_pass_word)
    void goChangePassWord(){
        startOtherActivity(this, ChangePasswordActivity.class);
    }

    /**
     * 保存个人中心信息
     */
    @OnClick(R.id.tvSave)
    void tvSave(){
        // Nothing is sent when all four fields match UserManager's bean. Otherwise all four go
        // together, and onEditUserInfoSucceed closes the page.
        if(!isSameWithLocal()){
            mPresenter.editUserInfo(userBean.getAvatar(), userBean.getNickname(), userBean.getPhone(), userBean.getSex());
        }
    }

    @OnLongClick(R.id.llCode)
    boolean llCode() {
        String code = tvCode.getText().toString();
        if (!TextUtils.isEmpty(code)) {
            ClipBoardHelper.copy(code);
            ToastHelper.success("已复制");
        }
        // Returning true consumes the long press so no click follows it. An empty code is neither
        // copied nor toasted.
        return true;
    }


    @Override
    public void onBackPressed() {
        if(!isSameWithLocal()){
            new CustomDialog.Builder(this)
                    .setContent("信息已变更，是否修改？")
                    .setPositiveButton(null, dialog -> {
                        dialog.dismiss();
                        // Saving does not close the page here; it closes only when
                        // onEditUserInfoSucceed is called.
                        tvSave();
                    })
                    .setNegativeButton(null, dialog -> {
                        dialog.dismiss();
                        // Leaves without passing the edits to the presenter.
                        finish();
                    })
                    .show();
            // The return keeps super.onBackPressed from closing the page underneath the dialog.
            return;
        }
        super.onBackPressed();
    }

    /**
     * True when userBean's avatar, nickname, phone and sex all equal those of the bean UserManager
     * holds now. Strings compare through StringHelper.equals and sex compares by value.
     */
    private boolean isSameWithLocal(){
        LoginUserBean old = UserManager.instance().getUserBean();
        return StringHelper.equals(old.getAvatar(), userBean.getAvatar())
                && StringHelper.equals(old.getNickname(), userBean.getNickname())
                && StringHelper.equals(old.getPhone(), userBean.getPhone())
                && old.getSex() == userBean.getSex();
    }

    @OnClick(R.id.log_out)
    void logOut(){
        Global.exitApp(this, "确定要退出登录吗");

    }

    @Override
    public void onEditUserInfoSucceed() {
        finish();
    }

    @Override
    public void onUploadImageSucceed(String url) {
        // The uploaded URL only updates the bean and the preview. It goes out as the avatar only
        // when tvSave calls editUserInfo.
        userBean.setAvatar(url);
        Glide.with(this)
                .load(userBean.getAvatar())
                .into(mIvHeadImg);

    }

    @Override
    protected MyCenterPresenter createPresenter() {
        return new MyCenterPresenter();
    }

    @Override
    protected int setContentLayoutRes() {
        return R.layout.activity_my_center;
    }


    @Override
    public void finishPage(View view) {
        // Sending the page's back control through onBackPressed gives it the same unsaved-changes
        // prompt.
        onBackPressed();
    }

}

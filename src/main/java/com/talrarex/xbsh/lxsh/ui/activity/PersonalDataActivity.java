/*
 * Shows and edits the signed-in user's profile: avatar, nickname, sex, birthday and address.
 * Clicks open a gallery picker, a nickname editor, an address or date dialog, or a sex popup. The
 * picker listeners in this package call back through the static entry points, which send either an
 * image upload or a profile update request. The F handler of both requests calls loadUserInfo,
 * which refills the views and stores the first returned record through DataUtils. onResume fills
 * the same views from locally held user info, and address choices stay in three local fields
 * without any request.
 */
package com.talrarex.xbsh.lxsh.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.hjq.widget.layout.SettingBar;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.style.BottomNavBarStyle;
import com.luck.picture.lib.style.PictureSelectorStyle;
import com.luck.picture.lib.style.SelectMainStyle;
import com.luck.picture.lib.style.TitleBarStyle;
import com.talrarex.xbsh.lxsh.R;
import com.talrarex.xbsh.lxsh.http.api.UpdateImageApi;
import com.talrarex.xbsh.lxsh.http.api.UpdateUserInfoApi;
import com.talrarex.xbsh.lxsh.http.api.UserInfoApi;
import com.talrarex.xbsh.lxsh.http.model.HttpData;
import com.talrarex.xbsh.lxsh.http.model.HttpDataArray;
import com.talrarex.xbsh.lxsh.ui.popup.SexpopWindow;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import d.n.b.f_2;
import app.aop.SingleClick;
import app.base.BaseActivity;
import app.ui.callbacks.NoOpDialogCallback;
import app.constants.AppConstants;
import app.constants.UserInfoProvider;
import app.glide.GlideApp;
import app.client.main.core.ui.dialog.AddressPickDialog;
import app.client.main.core.ui.dialog.DatePickDialog;
import com.talrarex.xbsh.lxsh.ui.dialog.TipsDialog;
import app.util.DataUtils;
import app.util.ImageEngine;
import app.util.ImageLoader;
import app.util.PictureUtils;
import app.util.TextColorUtils;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public final class PersonalDataActivity extends BaseActivity {
    private   RelativeLayout avatarLayout;
    private   RelativeLayout birthdayLayout;
    private   RelativeLayout sexLayout;
    private   RelativeLayout nikeLayout;
    private RelativeLayout addressLayout;
    private   TextView sexText;
    private   TextView birthdayText;
    private   ImageView headImage;
    private   SettingBar addressBar;
    private   TextView nikeText;
    private Uri cropUri;
    /**
     * Starting area shown in the address bar by initData and handed to the address dialog as its
     * initial selection; updateAddress replaces all three together.
     */
    private  String provinceName = "辽宁省";
    private  String cityName = "沈阳市";
    private  String districtName = "浑南区";
    private PictureSelectorStyle pictureSelectorStyle;
    public ProgressBar progressBar;
    /**
     * Logs a failure, or the whole response body, under tag "0000"; body().string() consumes the
     * OkHttp body, so it can be read only this once.
     */
    private Callback callback = new Callback() {
        @Override
        public void onFailure(Call call, IOException e) {
            Log.e("0000", e.toString());
        }

        @Override
        public void onResponse(Call call, Response response) throws IOException {
            Log.e("0000", response.body().string());
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.personal_data_activity;
    }

    @Override
    public void initView() {
        avatarLayout = findViewById(R.id.rel_person_data_avatar);
        birthdayLayout = findViewById(R.id.rel_birthday);
        addressLayout = findViewById(R.id.rel_address);
        sexLayout = findViewById(R.id.rel_sex);
        birthdayText = findViewById(R.id.tv_birthday);
        headImage = findViewById(R.id.iv_head);
        nikeText = findViewById(R.id.tv_nike);
        sexText = findViewById(R.id.tv_sex);
        progressBar = findViewById(R.id.progress);
        nikeLayout = findViewById(R.id.rel_nike);
        addressBar = findViewById(R.id.sb_person_data_address);
        // Both avatarLayout and headImage are registered, but onClick gives them different
        // branches.
        setOnClickListener(addressLayout,avatarLayout,headImage,nikeLayout,addressBar,birthdayLayout,sexLayout);
    }

    @Override
    public void initData() {
        pictureSelectorStyle = new PictureSelectorStyle();
        TitleBarStyle titleBarStyle = new TitleBarStyle();
        titleBarStyle.setTitleBackgroundColor(ContextCompat.getColor(getContext(), R.color.ps_color_white));
        titleBarStyle.setTitleDrawableRightResource(R.drawable.ic_orange_arrow_down);
        titleBarStyle.setTitleLeftBackResource(R.drawable.ps_ic_black_back);
        titleBarStyle.setTitleTextColor(ContextCompat.getColor(getContext(), R.color.ps_color_black));
        titleBarStyle.setTitleCancelTextColor(ContextCompat.getColor(getContext(), R.color.ps_color_53575e));
        titleBarStyle.setDisplayTitleBarLine(true);

        BottomNavBarStyle bottomNavBarStyle = new BottomNavBarStyle();
        bottomNavBarStyle.setBottomNarBarBackgroundColor(Color.parseColor("#EEEEEE"));
        bottomNavBarStyle.setBottomPreviewSelectTextColor(ContextCompat.getColor(getContext(), R.color.ps_color_53575e));
        bottomNavBarStyle.setBottomPreviewNormalTextColor(ContextCompat.getColor(getContext(), R.color.ps_color_9b));
        // This second call replaces the colour set two lines above, so selected preview text ends
        // up in ps_color_fa632d.
        bottomNavBarStyle.setBottomPreviewSelectTextColor(ContextCompat.getColor(getContext(), R.color.ps_color_fa632d));
        bottomNavBarStyle.setCompleteCountTips(false);
        bottomNavBarStyle.setBottomEditorTextColor(ContextCompat.getColor(getContext(), R.color.ps_color_53575e));
        bottomNavBarStyle.setBottomOriginalTextColor(ContextCompat.getColor(getContext(), R.color.ps_color_53575e));

        SelectMainStyle selectMainStyle = new SelectMainStyle();
        selectMainStyle.setStatusBarColor(ContextCompat.getColor(getContext(), R.color.ps_color_white));
        selectMainStyle.setDarkStatusBarBlack(true);
        selectMainStyle.setSelectNormalTextColor(ContextCompat.getColor(getContext(), R.color.ps_color_9b));
        selectMainStyle.setSelectTextColor(ContextCompat.getColor(getContext(), R.color.ps_color_fa632d));
        selectMainStyle.setPreviewSelectBackground(R.drawable.ps_demo_white_preview_selector);
        selectMainStyle.setSelectBackground(R.drawable.ps_checkbox_selector);
        selectMainStyle.setSelectText(getString(R.string.ps_done_front_num));
        selectMainStyle.setMainListBackgroundColor(ContextCompat.getColor(getContext(), R.color.ps_color_white));

        pictureSelectorStyle.setTitleBarStyle(titleBarStyle);
        pictureSelectorStyle.setBottomBarStyle(bottomNavBarStyle);
        pictureSelectorStyle.setSelectMainStyle(selectMainStyle);
        // Parts are joined with no separator, e.g. 辽宁省 + 沈阳市 + 浑南区 gives 辽宁省沈阳市浑南区; updateAddress
        // compares against this same joined form.
        String address = provinceName+cityName+districtName;
        addressBar.setRightText(address);
        loadUserInfo();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 110 matches the request code used when starting UpdateNikeActivity. The new nickname
        // arrives in the "nick" extra and is sent as the name argument. It is also shown at once,
        // without waiting for the reload that follows the request.
        if (resultCode == RESULT_OK && requestCode == 110){
            updateUserInfo("","","",data.getStringExtra("nick"),"","");
            nikeText.setText(data.getStringExtra("nick"));
        }
    }

    @SingleClick
    @Override
    public void onClick(View view) {
        if (view == avatarLayout) {
            // Opens an image-only gallery that requires exactly one pick and excludes GIF, WebP
            // and BMP. SandboxFileEngine copies the pick into the sandbox, the compress engine
            // shrinks it, and PictureResultListener uploads the compressed file.
            PictureSelector
                    .create(PersonalDataActivity.this)
                    .openGallery(SelectMimeType.ofImage())
                    .setSelectorUIStyle(pictureSelectorStyle)
                    .setCompressEngine(new PictureUtils.CompressEngine())
                    .setSelectionMode(2)
                    .setMaxSelectNum(1).setMinSelectNum(1)
                    .isGif(false)
                    .setSandboxFileEngine(new SandboxFileEngine(this))
                    .isWebp(false)
                    .isBmp(false)
                    .isPageSyncAlbumCount(true)
                    .setImageEngine(ImageEngine.getInstance())
                    .forResult(new PictureResultListener(this));
        } else if (view == headImage){
            // With cropUri set, tapping the avatar previews that image; otherwise it re-enters
            // onClick with avatarLayout, which opens the gallery, so the recursion is one level
            // deep.
            if (cropUri != null) {
                ImagePreviewActivity.start(getActivity(), cropUri.toString());
            } else {
                onClick(avatarLayout);
            }
        } else if (view == nikeLayout){
            Intent intent = new Intent(this,UpdateNikeActivity.class);
            // The current nickname goes along as "updatname", so the editor can start from it.
            intent.putExtra("updatname",nikeText.getText().toString());
            startActivityForResult(intent,110);
        } else if (view == addressBar) {
            // The dialog opens at the stored province and city, and the choice is routed through
            // onAddressSelected to updateAddress.
            new AddressPickDialog.Builder(this)
                    .setProvince(provinceName)
                    .setCity(cityName)
                    .setListener(this::onAddressSelected)
                    .show();
        } else if (view == birthdayLayout){
            // BirthdayPickListener turns the confirmed date into a profile update request.
            new DatePickDialog.Builder(this)
                    .setTitle("请选择你的生日")
                    .setConfirm(getString(R.string.common_confirm))
                    .setCancel(getString(R.string.common_cancel))
                    .J(Gravity.BOTTOM)
                    .A(d.n.b.m.c_2.S)
                    .Y(Color.WHITE)
                    .setListener(new BirthdayPickListener(this)).show();
        } else if (view == sexLayout){
            // SexPickListener sets the sex label and sends the chosen gender.
            SexpopWindow sexpopWindow = new SexpopWindow(this);
            sexpopWindow.setListener(new SexPickListener(this));
            sexpopWindow.showPopupWindow();
        } else if (view == addressLayout){
            // addressLayout opens a separate screen, unlike addressBar, which picks an area in a
            // dialog on this screen.
            openActivity(AddressManageActivity.class);
        }

    }
    /**
     * Starts ImageCropActivity on the file and uploads the outcome. A crop result is turned into a
     * File: on Android Q and later through d.n.d.m.e_2, earlier by parsing the result as a file
     * URI. If the URI syntax is bad, the raw string is used as a path. The result is uploaded with
     * isCrop true; on a crop error the uncropped source file is uploaded with isCrop false.
     */
    private void startImageCrop(File file) throws NoSuchMethodException {
        ImageCropActivity.start(this, file, 1, 1,
                new ImageCropActivity.CropCallback() {

                    @Override
                    public void onCropResult(Uri result, String outputPath) {
                        File cutFile = null;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            cutFile = new d.n.d.m.e_2(getActivity(), result, outputPath);
                        } else {
                            try {
                                cutFile = new File(new URI(result.toString()));
                            } catch (URISyntaxException e) {
                                e.printStackTrace();
                                cutFile = new File(result.toString());
                            }
                        }
                        upLoadImage(cutFile,true);
                    }

                    @Override
                    public void onCropError(String msg) {
                        upLoadImage(file,false);
                    }

                });

    }
    /**
     * Matches the address dialog's listener signature so it can be passed as a method reference,
     * and forwards everything to updateAddress.
     */
    public void onAddressSelected(f_2 dialog,
                                  String province,
                                  String city,
                                  String district) {
       updateAddress(dialog,province, city, district);
    }

    // Static entry points used by the picker listener classes in this package.
    public static TextView getSexText(PersonalDataActivity activity) {
        return activity.sexText;
    }

    /**
     * Gives the picture result listener access to the private upload path.
     */
    public static void uploadImage(PersonalDataActivity activity, File file, boolean isCrop) {
        activity.upLoadImage(file, isCrop);
    }

    /**
     * The names differ from the request fields: oldPassword feeds setPassword and oldString feeds
     * setOldPassword. Callers pass an empty string in every position they are not changing.
     */
    public static void updateUserInfoStatic(PersonalDataActivity activity,
                                            String oldPassword,
                                            String oldString,
                                            String gender,
                                            String name,
                                            String time,
                                            String portrait) {
        activity.updateUserInfo(oldPassword, oldString, gender, name, time, portrait);
    }

    /**
     * Sends the file with the user token as the new head portrait. Its F handler reloads the
     * profile and loads cropUri into headImage.
     */
    private void upLoadImage(File file,boolean isCrop) {
        Log.e("new File(data.get(0)", cropUri + "");
        Log.e("new File(data.get(0)", file.getAbsolutePath() + "");
        UpdateImageApi updateImageApi = new UpdateImageApi()
                .setToken()
                .setHeadPortrait(file);
        d.n.d.b_2.j(this).a(updateImageApi).s(new d.n.d.l.a_2<HttpData<String>>(this) {

            @Override
            public void F(HttpData<String> objectHttpData) {
                loadUserInfo();
                GlideApp.with(getActivity()).load(cropUri)
                        .transform(new MultiTransformation<>(new CenterCrop(), new CircleCrop())).into(headImage);
            }
        });
    }

    /**
     * Compares the joined string with the bar's current text, and only when they differ stores the
     * three parts and updates the bar. Picking the same area again changes nothing. Because only
     * joined strings are compared, two splits that concatenate to the same text count as equal.
     */
    private void updateAddress(f_2 dialog, String province, String city, String district) {
        String address = province+city+district;
        if (!(addressBar.getRightText().equals(address))) {
            provinceName = province;
            cityName = city;
            districtName = district;
            addressBar.setRightText(address);
        }
    }

    /**
     * Every argument goes to its setter unchanged, together with the user token. The F handler
     * shows a tips dialog with the finish icon, using AppConstants.requestCode as its duration,
     * then calls loadUserInfo so the views reflect the server's copy.
     */
    private void updateUserInfo(String oldPassword,
                                String oldString,
                                String gender,
                                String name,
                                String time,
                                String portrait){
        UpdateUserInfoApi userInfoApi = new UpdateUserInfoApi()
                .setToken()
                .setPassword(oldPassword)
                .setSex(gender)
                .setBirthday(time)
                .setHeadPortrait(portrait)
                .setName(name)
                .setOldPassword(oldString);
        d.n.d.b_2.j(this).a(userInfoApi).s(new d.n.d.l.a_2<HttpData<UpdateUserInfoApi.Bean>>(this) {

            @Override
            public void B0(Exception e) {
            }

            @Override
            public void S0(Call call) {
            }

            @Override
            public void F(HttpData<UpdateUserInfoApi.Bean> bean) {
                new TipsDialog.Builder(getActivity())
                        .setIcon(R.drawable.tips_finish_ic)
                        .setMessage(getString(R.string.update_shipping_address_success))
                        .setDuration(AppConstants.requestCode)
                        .k(NoOpDialogCallback.INSTANCE)
                        .show();
               loadUserInfo();
            }

            @Override
            public void d0(Call call) {
            }
        });
    }

    /**
     * Requests the profile with the user token. The F handler reads only element 0 of the returned
     * list, so at least one record is expected. It saves that record under
     * AppConstants.userBeanKey before filling the views.
     */
    private void loadUserInfo(){
        UserInfoApi userInfoApi = new UserInfoApi().setToken();
        d.n.d.b_2.j(this).a(userInfoApi).s(new d.n.d.l.e_2<HttpDataArray<UserInfoApi.Bean>>() {
            @Override
            public void B0(Exception e) {
            }

            @Override
            public void S0(Call call) {
            }

            @Override
            public void F(HttpDataArray<UserInfoApi.Bean> infoBean) {
                DataUtils.put(AppConstants.userBeanKey, infoBean.getObj().get(0));
                // An empty birthday shows as blank here, while onResume shows "未填写" for the same
                // case; a set birthday passes through TextColorUtils.firstWord in both places.
                if (infoBean.getObj().get(0).getBirthday().equals("")) {
                    birthdayText.setText("");
                } else {
                    birthdayText.setText(TextColorUtils.firstWord(
                            infoBean.getObj().get(0).getBirthday()));
                }
                sexText.setText(infoBean.getObj().get(0).getSex());
                nikeText.setText(infoBean.getObj().get(0).getName());
                // ImageLoader handles the portrait value from the server, unlike upLoadImage,
                // which loads cropUri through Glide.
                ImageLoader.loadImage(getActivity(),headImage,infoBean.getObj().get(0).getHeadPortrait());
            }

            @Override
            public void d0(Call call) {
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        if (DataUtils.isLogin()) {
            if (UserInfoProvider.currentUserInfo().getBirthday().equals("")) {
                birthdayText.setText("未填写");
            } else {
                birthdayText.setText(TextColorUtils.firstWord(UserInfoProvider.currentUserInfo().getBirthday()));
            }
            sexText.setText(UserInfoProvider.currentUserInfo().getSex());
            nikeText.setText(UserInfoProvider.currentUserInfo().getName());
            ImageLoader.loadImage(getActivity(),headImage,UserInfoProvider.currentUserInfo().getHeadPortrait());
        }

    }

}

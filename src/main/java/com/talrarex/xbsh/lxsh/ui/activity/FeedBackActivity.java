/*
 * Runs a form screen in one of two modes, chosen by the string stored under TYPE_KEY: "1" gives a
 * feedback form with a photo grid and a phone field, and any other value gives a report form
 * without them. initView looks up the views, and initData then sets the mode's texts, the
 * three-column photo grid, the text watchers and the picture picker style. Any change to the
 * content, the phone or the chosen type calls updateSubmitState, which enables submit only when
 * the mode's required fields are filled. The type row passes the mode's type code to FeedbackApi
 * and lists the handler's data in a popup. The grid's trailing slot opens the picker, and delete
 * icons remove photos. Submit builds a multipart form of the fields and compressed images for
 * FeedbackStarApi, then shows a tip dialog whose listener gets the activity through FinishHelper.
 */
package com.talrarex.xbsh.lxsh.ui.activity;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.engine.UriToFileTransformEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.style.BottomNavBarStyle;
import com.luck.picture.lib.style.PictureSelectorStyle;
import com.luck.picture.lib.style.SelectMainStyle;
import com.luck.picture.lib.style.TitleBarStyle;
import com.luck.picture.lib.utils.SandboxTransformUtils;
import com.talrarex.xbsh.lxsh.R;
import com.talrarex.xbsh.lxsh.http.api.FeedbackApi;
import com.talrarex.xbsh.lxsh.http.api.FeedbackStarApi;
import com.talrarex.xbsh.lxsh.http.model.HttpDataArray;
import com.talrarex.xbsh.lxsh.ui.popup.FeedBackPopup;

import com.gyf.immersionbar.ImmersionBar;
import d.n.b.f_2;
import app.base.BaseActivity;
import app.constants.AppConstants;
import app.ui.adapter.PhotoSelectAdapter;
import app.ui.callbacks.FeedBackCloseListener;
import app.ui.callbacks.FeedBackFinishListener;
import com.talrarex.xbsh.lxsh.ui.dialog.TipsDialog;
import app.util.AppUtils;
import app.util.DataUtils;
import app.util.ImageEngine;
import app.util.PictureUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class FeedBackActivity extends BaseActivity implements d.g.a.c.a.c_2.k_2, d.g.a.c.a.c_2.i_2 {

    /**
     * Shared by the grid adapter, the delete handler F0, the picker result in o0 and
     * submitFeedback. The picker's limit is maxPhotos minus the current size, so the list stays
     * within maxPhotos.
     */
    public List<LocalMedia> selectedMedia = new ArrayList<>();
    /**
     * Also given to the adapter, so the grid and the picker work from the same cap.
     */
    public int maxPhotos = 3;
    /**
     * Extra key for the mode: the value "1" means feedback, and anything else means report.
     * initData, onClick, updateSubmitState and the submit handler each test it again.
     */
    public static final String TYPE_KEY = "OrderListActivity_type";

    public TextView contentCountText;
    public EditText contentEdit;
    public TextView submitButton, typeText;
    public RecyclerView recyclerView;
    public PhotoSelectAdapter photoAdapter;
    public LinearLayout photoLayout;
    public RelativeLayout phoneLayout;
    public TextView nameText;
    /**
     * Stays empty until a type is picked in the popup. It is sent as the "feedback" form field,
     * and while it is empty submit stays disabled.
     */
    public String selectedType = "";
    public EditText phoneEdit;

    /**
     * Filled once at the end of initData and handed to the picker each time o0 opens it.
     */
    private PictureSelectorStyle pictureStyle = new PictureSelectorStyle();

    @Override
    public int getLayoutId() {
        return R.layout.activity_feed_back;
    }

    @Override
    public void initData() {

        // Feedback mode shows the photo and phone sections. Report mode hides them, so their
        // contents are not required by updateSubmitState.
        if (getString(TYPE_KEY).equals("1")) {

            setTitle("意见反馈");
            typeText.setText("·反馈类型");
            photoLayout.setVisibility(View.VISIBLE);
            phoneLayout.setVisibility(View.VISIBLE);
            contentEdit.setHint("请输入您的意见");

        } else {
            setTitle("举报");
            typeText.setText("·举报原因");
            photoLayout.setVisibility(View.GONE);
            phoneLayout.setVisibility(View.GONE);
            contentEdit.setHint("请输入您的举报原因");
        }


        photoAdapter = new PhotoSelectAdapter(R.layout.item_photo_six, selectedMedia, maxPhotos);
        // Three columns, so the default three photos fill a single row. Returning false from
        // canScrollVertically stops the grid from scrolling on its own.
        final GridLayoutManager lin = new GridLayoutManager(this, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerView.setLayoutManager(lin);
        recyclerView.setAdapter(photoAdapter);
        photoAdapter.v1(selectedMedia);
        photoAdapter.z1(this);
        photoAdapter.x1(this);

        contentEdit.addTextChangedListener(contentWatcher);
        phoneEdit.addTextChangedListener(phoneWatcher);
        // The keyboard is hidden and the field loses focus only when there is text. The search
        // action is consumed either way, while other actions return false and keep their default
        // handling.
        contentEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                boolean flag = false;
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    if (!contentEdit.getText().toString().equals("")) {
                        AppUtils.hideKeyboard(FeedBackActivity.this);
                        contentEdit.setFocusable(false);
                    }
                    flag = true;
                }
                return flag;
            }
        });

        // Registers the type row and the submit button, the two ids that onClick handles.
        setOnClickListener(R.id.rel_type, R.id.tv_submit);

        // Style for the picker's title bar, bundled with the styles below into pictureStyle.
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
        // The confirm button text comes from a string resource rather than a literal.
        selectMainStyle.setSelectText(getString(R.string.ps_done_front_num));
        selectMainStyle.setMainListBackgroundColor(ContextCompat.getColor(getContext(), R.color.ps_color_white));

        pictureStyle.setTitleBarStyle(titleBarStyle);
        pictureStyle.setBottomBarStyle(bottomNavBarStyle);
        pictureStyle.setSelectMainStyle(selectMainStyle);

    }


    /**
     * initData dereferences every view assigned here, so these lookups must run before it.
     */
    @Override
    public void initView() {
        contentCountText = findViewById(R.id.tv_nums);
        contentEdit = findViewById(R.id.tv_context);
        submitButton = findViewById(R.id.tv_submit);
        // Submit starts disabled and is only turned on by updateSubmitState.
        submitButton.setEnabled(false);
        recyclerView = findViewById(R.id.recycler);
        typeText = findViewById(R.id.tv_type);
        photoLayout = findViewById(R.id.lin_photo);
        phoneLayout = findViewById(R.id.rel_phone);
        nameText = findViewById(R.id.tv_name);
        phoneEdit = findViewById(R.id.et_phone);
    }

    @Override
    public void onClick(View view) {

        int viewId = view.getId();
        switch (viewId) {
            // Sends type code "1" in feedback mode and "2" in report mode, so the popup lists the
            // reasons for the current mode.
            case R.id.rel_type:
                if (getString(TYPE_KEY).equals("1")) {
                    showFeedbackTypes("1");
                } else {
                    showFeedbackTypes("2");
                }

                break;
            case R.id.tv_submit:
                submitFeedback();
                break;
            default:
                break;

        }


    }

    private void showFeedbackTypes(String type) {
        d.n.d.b_2.j(this).a(new FeedbackApi()
                .setType(type)
        ).s(new d.n.d.l.a_2<HttpDataArray<FeedbackApi.Bean>>(this) {


            @Override
            public void F(HttpDataArray<FeedbackApi.Bean> data) {

                // The popup is built from data.getObj(), the list held by the handler's response.
                FeedBackPopup popup = new FeedBackPopup(FeedBackActivity.this, data.getObj());

                popup.setListener(new FeedBackPopup.FeedbackListener() {
                    @Override
                    public void onSelected(String id, String name) {
                        // An empty selectedType keeps submit disabled. The type chosen here is
                        // applied at once by updateSubmitState.
                        selectedType = id;
                        nameText.setText(name);
                        updateSubmitState();
                        popup.dismiss();
                    }
                });
                popup.showPopupWindow();

            }
        });

    }

    /**
     * For example, in feedback mode with content "a", type id "3" and a 10-character phone, submit
     * stays disabled, and typing an eleventh character enables it. In report mode the phone is
     * ignored. The background drawable is swapped together with the enabled flag.
     */
    public void updateSubmitState() {
        boolean enabled = false;
        if (getString(TYPE_KEY).equals("1")) {
            enabled = contentEdit.length() > 0 && !selectedType.equals("")&&phoneEdit.length()==11;
        } else {
            enabled = contentEdit.length() > 0 && !selectedType.equals("");
        }

        if (enabled) {
            submitButton.setBackground(getResources().getDrawable(R.drawable.login_red_15dp));
            submitButton.setEnabled(true);
        } else {
            submitButton.setEnabled(false);
            submitButton.setBackground(getResources().getDrawable(R.drawable.btn_fillout));
        }
    }

    /**
     * Each selected photo is uploaded from its compressed path, not its original path.
     */
    private void submitFeedback() {
        List<File> files = new ArrayList<>();

        for (LocalMedia image : selectedMedia) {
            files.add(new File(image.getCompressPath()));
        }

        // HashMap iteration order is not fixed, so the text parts may appear in any order in the
        // body.
        Map<String, Object> maps = new HashMap<>();
        // The token is read from DataUtils under AppConstants.lifeTokenKey at submit time.
        maps.put("token", DataUtils.getString(AppConstants.lifeTokenKey));
        maps.put("feedback", selectedType);
        maps.put("content", contentEdit.getText().toString());
        maps.put("phone", phoneEdit.getText().toString());
        //默认使用multipart/form-data
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);

        //循环迭代参数
        Set<Map.Entry<String, Object>> entries = maps.entrySet();
        for (Map.Entry<String, Object> entry : entries) {
            // Every value is sent as a plain text form part through String.valueOf.
            builder.addFormDataPart(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
        }
        //循环迭代文件
        for (File file : files) {
            if (file == null) {
                continue;
            }
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), file);
            String fileName = file.getName();
            builder.addFormDataPart("image[]", file.getName(), requestBody);
        }


        // A given body replaces the Api's fields, so the multipart body carries the token, the
        // feedback type, content, phone and images. In report mode the phone is sent, possibly empty.
        d.n.d.b_2.j(this).y(builder.build()).a(new FeedbackStarApi()
                .initToken().setFeedback(selectedType)
                .setContent(contentEdit.getText().toString())
                .setPhone(phoneEdit.getText().toString())
        ).s(new d.n.d.l.a_2<HttpDataArray<FeedbackStarApi.Bean>>(this) {

            @Override
            public void F(HttpDataArray<FeedbackStarApi.Bean> data) {

                f_2.b_2 builder;
                f_2.k_2 listener;
                // The mode decides the success message and which listener receives the dialog.
                // Both listeners get the activity wrapped in a FinishHelper.
                if (getString(TYPE_KEY).equals("1")) {
                    builder = new TipsDialog.Builder(getContext())
                            .setIcon(R.drawable.tips_finish_ic)
                            .setMessage("反馈成功")
                            .setDuration(AppConstants.requestCode);
                    listener = new FeedBackFinishListener(new FinishHelper(FeedBackActivity.this));
                } else {
                    builder = new TipsDialog.Builder(getContext())
                            .setIcon(R.drawable.tips_finish_ic)
                            .setMessage("举报成功")
                            .setDuration(AppConstants.requestCode);
                    listener = new FeedBackCloseListener(new FinishHelper(FeedBackActivity.this));
                }


                builder.k(listener).show();
            }
        });
    }

    /**
     * Shared by the counter text and the trimming in contentWatcher, so changing it moves both.
     */
    public int maxLength = 50;

    /**
     * 总内容显示提示
     */
    public TextWatcher contentWatcher = new TextWatcher() {

        // Text from the latest onTextChanged. afterTextChanged compares its length against
        // maxLength.
        private CharSequence s;
        private int selectionStart;
        private int selectionEnd;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            this.s = s;
            System.out.println("s=" + s);
        }

        @Override
        public void afterTextChanged(Editable s) {
            int number = maxLength;
            int length = s.length();
            // Updates the counter on every change, for example "12/50".
            contentCountText.setText(s.length() + "/" + maxLength);
            /** 得到光标开始和结束位置 ,超过最大数后记录刚超出的数字索引进行控制 */
            selectionStart = contentEdit.getSelectionStart();
            selectionEnd = contentEdit.getSelectionEnd();
            // When the text goes over the limit, the characters over it before the cursor are
            // removed. For example, typing a 51st character at the cursor deletes range [sel-1, sel). setText
            // then re-enters this watcher with 50 characters.
            if (this.s.length() > maxLength) {
                // A paste example: pasting 10 characters at position 30 into 48 characters gives
                // 58 characters with the cursor at 40. The excess is 8 and end is 40, so range
                // [32,40) is deleted and only the last 8 pasted characters are dropped.
                int end = Math.max(selectionEnd, length - maxLength);
                s.delete(end - (length - maxLength), end);
                contentEdit.setText(s);
            } else if (this.s.length() == maxLength) {
                // At exactly the limit, the cursor is moved to the end of the text.
                contentEdit.setSelection(s.length());
            }
            // Runs after any trim, so the submit state reflects the final text.
            updateSubmitState();
        }
    };

    /**
     * Re-checks the form on every phone edit, so the 11-character rule in feedback mode applies as
     * the user types.
     */
    public TextWatcher phoneWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            updateSubmitState();
        }
    };


    @Override
    public void F0(d.g.a.c.a.c_2 adapter, View view, int position) {
        // Only the delete icon removes a photo. The position is used directly as an index into
        // selectedMedia, and the adapter is then refreshed with the same list.
        if (view.getId() == R.id.iv_del) {
            selectedMedia.remove(position);
            photoAdapter.v1(selectedMedia);
        }
    }

    @Override
    public void o0(d.g.a.c.a.c_2 adapter, View view, int position) {

        // Only the position just after the last photo opens the picker. For example, with 1 photo,
        // tapping position 1 allows 3 - 1 = 2 more images.
        if (position == selectedMedia.size()) {
            PictureSelector.create(this)
                    .openGallery(SelectMimeType.ofImage())
                    .setSelectorUIStyle(pictureStyle)
                    .setCompressEngine(new PictureUtils.CompressEngine())
                    .setSelectionMode(SelectModeConfig.MULTIPLE)
                    .setMaxSelectNum(maxPhotos - selectedMedia.size())
                    .setMinSelectNum(1)
                    .isGif(false)
                    .setSandboxFileEngine(new UriToFileTransformEngine() {
                        @Override
                        public void onUriToFileAsyncTransform(Context context, String srcPath, String mineType, OnKeyValueResultCallbackListener call) {
                            // When a callback is given, it receives the source path paired with
                            // the path of its sandbox copy. Without a callback, nothing is copied.
                            if (call != null) {
                                call.onCallback(srcPath, SandboxTransformUtils.copyPathToSandbox(context, srcPath, mineType));
                            }
                        }
                    })
                    .isWebp(false)
                    .isBmp(false)
                    .isPageSyncAlbumCount(true)  // 与媒体目录下数量是否同步属性
                    .setImageEngine(ImageEngine.getInstance())
                    .forResult(new OnResultCallbackListener<LocalMedia>() {
                        @Override
                        public void onResult(ArrayList<LocalMedia> result) {

                            for (LocalMedia media : result) {
                                // Each result is inserted at index 0, so new picks appear before
                                // older ones in reverse result order. For example, [A] plus a
                                // result of [B, C] becomes [C, B, A].
                                selectedMedia.add(0, media);
                                Log.i("openSDK_LOG", "文件名: " + media.getFileName());
                                Log.i("openSDK_LOG", "是否压缩:" + media.isCompressed());
                                Log.i("openSDK_LOG", "压缩:" + media.getCompressPath());
                                Log.i("openSDK_LOG", "初始路径:" + media.getPath());
                                Log.i("openSDK_LOG", "绝对路径:" + media.getRealPath());
                                Log.i("openSDK_LOG", "是否裁剪:" + media.isCut());
                                Log.i("openSDK_LOG", "裁剪路径:" + media.getCutPath());
                                Log.i("openSDK_LOG", "是否开启原图:" + media.isOriginal());
                                Log.i("openSDK_LOG", "原图路径:" + media.getOriginalPath());
                                Log.i("openSDK_LOG", "沙盒路径:" + media.getSandboxPath());
                                Log.i("openSDK_LOG", "水印路径:" + media.getWatermarkPath());
                                Log.i("openSDK_LOG", "视频缩略图:" + media.getVideoThumbnailPath());
                                Log.i("openSDK_LOG", "原始宽高: " + media.getWidth() + "x" + media.getHeight());
                                Log.i("openSDK_LOG", "裁剪宽高: " + media.getCropImageWidth() + "x" + media.getCropImageHeight());
                                Log.i("openSDK_LOG", "文件时长: " + media.getDuration());
                            }
                            photoAdapter.v1(selectedMedia);


                        }

                        @Override
                        public void onCancel() {

                        }
                    });
        }

    }


    @NonNull
    @Override
    public ImmersionBar createStatusBarConfig() {
        // Pads for the title bar, sets a white navigation bar, and enables keyboard handling so
        // the input fields are resized above the soft keyboard.
        return ImmersionBar.with(this).titleBar(getTitleBar()).navigationBarColor(R.color.white).keyboardEnable(true).autoDarkModeEnable(true, 0.2f);
    }

    /** Holds this screen for the listeners that close it after the sent tip (app/ui/callbacks). */
    public static final class FinishHelper {

        public final FeedBackActivity outer;

        /**
         * The constructor is package-private, so instances are made within this package, such as
         * the two created in the submit handler.
         */
        FinishHelper(FeedBackActivity outer) {
            this.outer = outer;
        }
    }
}

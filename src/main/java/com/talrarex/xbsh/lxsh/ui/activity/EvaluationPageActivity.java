/*
 * Runs the screen where a user rates an order. It combines three star ratings into a one-decimal
 * average, takes a comment capped at maxLength characters, lets the user pick up to maxPhotos
 * gallery images, toggles an anonymity flag and posts all of it as one multipart form. initView
 * binds the view fields, and initData reads them, so binding has to come first; initData also
 * loads the order from the extras, styles the picker and fills the photo grid and the goods list.
 * selectedMedia is shared by the picker callback in o0, the delete handler in F0, the photo
 * adapter and submitEvaluation, while averageScore and anonymousFlag hold the latest choices until
 * submit reads them.
 */
package com.talrarex.xbsh.lxsh.ui.activity;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.donkingliang.labels.LabelsView;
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
import com.willy.ratingbar.ScaleRatingBar;
import com.talrarex.xbsh.lxsh.R;
import app.base.BaseActivity;
import app.constants.AppConstants;
import com.talrarex.xbsh.lxsh.http.api.AppraiseFromApi;
import com.talrarex.xbsh.lxsh.http.api.GoPaymentApi;
import com.talrarex.xbsh.lxsh.http.model.HttpData;
import app.ui.adapter.OrderGoodsAdapter2;
import app.ui.adapter.PhotoSelectAdapter;
import app.ui.callbacks.EvaluationFinishListener;
import com.talrarex.xbsh.lxsh.ui.dialog.TipsDialog;
import app.util.AppUtils;
import app.util.DataUtils;
import app.util.ImageEngine;
import app.util.PictureUtils;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import com.gyf.immersionbar.ImmersionBar;

/**
 *    desc   : 用户评价
 */
public class EvaluationPageActivity extends BaseActivity implements d.g.a.c.a.c_2.k_2, d.g.a.c.a.c_2.i_2 {

    /**
     * Extra key that initData passes to getSerializable to read the order bean; the screen needs
     * it, since order.getDetails() is read right after.
     */
    public static String EXTRA_EVALUATION_BEAN = "EvaluationBean";

    /**
     * Images chosen so far, with new picks put at index 0; its size is also the position of the
     * add cell in o0, and submit reads each item's compress path.
     */
    public List<LocalMedia> selectedMedia = new ArrayList<>();

    /**
     * Order under evaluation: its details fill the goods list, and its order_number and store_type
     * go into the request.
     */
    public GoPaymentApi.Bean order;
    /**
     * Photo cap; the picker is opened with maxPhotos - selectedMedia.size(), so with 2 photos
     * chosen it allows 4 more.
     */
    public int maxPhotos = 6;

    public TextView expandText;

    public ImageView arrowIcon;
    public OrderGoodsAdapter2  detailsAdapter;
    public RecyclerView detailsRecycler;
    /**
     * allDetails holds every detail line; visibleDetails holds only the first two when there are
     * more than two, and onClick swaps between the lists.
     */
    public List<GoPaymentApi.Bean.DetailsBean> allDetails = new ArrayList<>();
    public List<GoPaymentApi.Bean.DetailsBean> visibleDetails = new ArrayList<>();
    public TextView numsText;
    /**
     * Character limit for the comment, shown in numsText as for example "12/50" and enforced by
     * textWatcher.
     */
    public int maxLength = 50;
    public EditText contentEdit;
    public TextView submitButton;
    public LinearLayout  nameLayout;
    public ImageView  checkNameIcon;
    public LabelsView labelsView;
    public PhotoSelectAdapter photoAdapter;
    public RecyclerView photoRecycler;
    public ScaleRatingBar craftRating1;
    public ScaleRatingBar craftRating2;
    public ScaleRatingBar craftRating3;
    public LinearLayout expandLayout;
    /**
     * Refreshes the counter, trims input past maxLength and updates the submit button after each
     * edit of contentEdit.
     */
    public TextWatcher textWatcher = new TextWatcher() {
        private CharSequence lastText;
        private int selectionStart;
        private int selectionEnd;
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Stores the text after the change, so afterTextChanged can compare its length with
            // the limit.
            lastText = s;
            System.out.println("s="+s);
        }

        @Override
        public void afterTextChanged(Editable s) {
            numsText.setText(s.length() + "/" + maxLength);
            selectionStart = contentEdit.getSelectionStart();
            selectionEnd = contentEdit.getSelectionEnd();
            // Over the limit, it deletes from one before the selection start through the selection
            // end; with a plain cursor at 51 in 51 characters, that is the character at index 50,
            // the one just typed. It then sets the trimmed text back.
            if( lastText.length() > maxLength) {
                s.delete(selectionStart - 1, selectionEnd);
                contentEdit.setText(s);
            } else if(lastText.length() == maxLength){
                contentEdit.setSelection(s.length());
            }

            // Runs after every edit, so the button follows whether the field is empty.
            updateSubmitButton();
        }
    };
    /**
     * Built in initData from the three style parts, then handed to the gallery that o0 opens.
     */
    private PictureSelectorStyle selectorStyle = new PictureSelectorStyle();
    /**
     * Each rating starts at 5, which matches averageScore's first value of "5" until a rating bar
     * reports a change.
     */
    public float score1 = 5;
    public float score2 = 5;
    public float score3 = 5;
    /**
     * Sent as evaluation_score; updateAverageScore rewrites it after each rating change.
     */
    public String averageScore = "5";
    /**
     * True while the goods list shows allDetails, false while it shows visibleDetails.
     */
    public boolean expanded = false;
    /**
     * Starts at "2" and is switched between "2" and "1" by the name row in onClick; sent unchanged
     * as the anonymous field.
     */
    public String anonymousFlag = "2";
    @Override
    public int getLayoutId() {
        return R.layout.activity_evaluation_page;
    }

    @Override
    public void initData() {

        // Title bar, bottom bar and main list styles are built here and combined into
        // selectorStyle below.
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
        selectMainStyle.setSelectText(getString(R.string.ps_done_front_num));
        selectMainStyle.setMainListBackgroundColor(ContextCompat.getColor(getContext(), R.color.ps_color_white));


        selectorStyle.setTitleBarStyle(titleBarStyle);
        selectorStyle.setBottomBarStyle(bottomNavBarStyle);
        selectorStyle.setSelectMainStyle(selectMainStyle);

        // Must run before the goods list code below, which dereferences order.
        order = (GoPaymentApi.Bean) getSerializable(EXTRA_EVALUATION_BEAN);
        // Labels allow several choices at once.
        labelsView.setSelectType(LabelsView.SelectType.MULTI);
        ArrayList<String> list = new ArrayList<>();
        list.add("洗的干净");
        list.add("服务态度好");
        list.add("清洗很快");
        list.add("清洗很快");
        list.add("很快");
        list.add("洗很快");
        labelsView.setLabels(list);

        // Photo adapter gets the shared selectedMedia list and the maxPhotos cap.
        photoAdapter = new PhotoSelectAdapter(R.layout.item_photo_six, selectedMedia,maxPhotos);

        // Three-column grid whose own vertical scrolling is switched off.
        photoRecycler.setLayoutManager(new GridLayoutManager(this, 3) {
            @Override
            public boolean canScrollVertically() {
                return false; // 禁止纵向滚动
            }
        });
        photoRecycler.setAdapter(photoAdapter);
        photoAdapter.v1(selectedMedia);
        // This activity is handed to z1 and x1; it implements the two interfaces whose methods o0
        // and F0 follow.
        photoAdapter.z1(this);
        photoAdapter.x1(this);
       contentEdit.addTextChangedListener(textWatcher);
        // For the IME search action, non-empty text hides the keyboard and makes the field
        // unfocusable, while empty text shows a toast; only that action returns true.
        contentEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // 点击了搜索按钮
                    if (!contentEdit.getText().toString().equals("")) {
                        AppUtils.hideKeyboard(EvaluationPageActivity.this);

                        contentEdit.setFocusable(false);

                    } else {
                        toast("请输入你的搜索内容");
                    }
                    return true; // 事件已处理
                }
                return false; // 事件未被处理
            }
        });


        detailsAdapter = new OrderGoodsAdapter2(R.layout.item_order_shop_details);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        detailsRecycler.setLayoutManager(layoutManager);
        detailsRecycler.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false; // 禁止纵向滚动
            }
        });
        detailsRecycler.setAdapter(detailsAdapter);

        // With more than two details only the first two are shown and the expand row appears; for
        // example, 5 details show 2 until expand shows all 5. Two or fewer show in full and the
        // row is hidden.
        allDetails.addAll(order.getDetails());
        if(allDetails.size()>2){
            visibleDetails.add(order.getDetails().get(0));
            visibleDetails.add(order.getDetails().get(1));
            expandLayout.setVisibility(View.VISIBLE);
        }
        else {
            visibleDetails.addAll(order.getDetails());
            expandLayout.setVisibility(View.GONE);
        }

        detailsAdapter.v1(visibleDetails);

        // All three views route to onClick below.
        setOnClickListener(expandLayout,nameLayout, submitButton);

        // Each rating bar stores its own score and then recomputes the average through the
        // matching updateScore method.
        craftRating1.F(this::updateScore1);
        craftRating2.F(this::updateScore2);
        craftRating3.F(this::updateScore3);

    }

    /**
     * Ignores ratingBar and fromUser; any change, from the user or not, updates score1 and the
     * average.
     */
    private void updateScore1(d.v.a.b_2 ratingBar, float rating, boolean fromUser) {
        score1 = rating;
        updateAverageScore();
    }

    private void updateScore2(d.v.a.b_2 ratingBar, float rating, boolean fromUser) {
        score2 = rating;
        updateAverageScore();

    }

    private void updateScore3(d.v.a.b_2 ratingBar, float rating, boolean fromUser) {
        score3= rating;
        updateAverageScore();

    }
    @Override
    public void initView() {
        // Binds every view field that initData, onClick and the watcher use later.
        expandText=findViewById(R.id.tv_zkgd);
        arrowIcon=findViewById(R.id.iv_arrow);
        detailsRecycler = findViewById(R.id.recycler_evaluation);
        expandLayout = findViewById(R.id.lin_zk);
        numsText = findViewById(R.id.tv_nums);
        contentEdit = findViewById(R.id.tv_context);
        submitButton = findViewById(R.id.tv_submit);
        nameLayout = findViewById(R.id.lin_name);
        checkNameIcon = findViewById(R.id.check_name);
        photoRecycler = findViewById(R.id.recycler);
        labelsView = findViewById(R.id.labels);
        craftRating1=findViewById(R.id.craft_rating1);
        craftRating2=findViewById(R.id.craft_rating2);
        craftRating3=findViewById(R.id.craft_rating3);
        // The view with id scroll_h gets the touch handler that hides the keyboard.
        setupScrollTouch(R.id.scroll_h);
    }


    @Override
    @NonNull
    public ImmersionBar createStatusBarConfig() {
        // Status bar follows the title bar, with a white navigation bar, keyboard adjustment and
        // automatic dark mode at the 0.2 threshold.
        return ImmersionBar.with(this)
                .titleBar(getTitleBar())
                .navigationBarColor(R.color.white)
                .keyboardEnable(true)
                .autoDarkModeEnable(true, 0.2f);
    }

    /**
     * Acts only on the cell just past the last photo: with 3 photos, position 3 opens the gallery,
     * and taps on photo cells do nothing here.
     */
    @Override
    public void o0(d.g.a.c.a.c_2 adapter, View view, int position) {
        if (position == selectedMedia.size()) {
            // Opens an image-only gallery in multiple-select mode for between 1 and the remaining
            // number of pictures, with GIF, WebP and BMP turned off, compression on and the shared
            // style.
            PictureSelector.create(this)
                    .openGallery(SelectMimeType.ofImage())
                    .setSelectorUIStyle(selectorStyle)
                    .setCompressEngine(new PictureUtils.CompressEngine())
                    .setSelectionMode(SelectModeConfig.MULTIPLE)
                    .setMaxSelectNum(maxPhotos - selectedMedia.size())
                    .setMinSelectNum(1)
                    .isGif(false)
                    .setSandboxFileEngine(new UriToFileTransformEngine() {
                        @Override
                        public void onUriToFileAsyncTransform(Context context, String srcPath, String mineType, OnKeyValueResultCallbackListener call) {
                            // Copies the source into the app sandbox and reports the source path
                            // with the copied path, but only when a callback is given.
                            if(call!=null){
                                call.onCallback(srcPath, SandboxTransformUtils.copyPathToSandbox(context, srcPath, mineType));
                            }
                        }
                    })
                    .isWebp(false)
                    .isBmp(false)
                    .isPageSyncAlbumCount(true)
                    .setImageEngine(ImageEngine.getInstance())
                    .forResult(new OnResultCallbackListener<LocalMedia>() {
                        @Override
                        public void onResult(ArrayList<LocalMedia> result) {
                            // Each result is inserted at index 0, so picking A then B before
                            // existing X gives B, A, X; each item's paths and sizes are then
                            // logged.
                            for (LocalMedia media : result) {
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


                            // Hands the updated list back to the adapter so the grid redraws,
                            // including the add cell's new position.
                            photoAdapter.v1(selectedMedia);
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
        }
    }

    /**
     * Only the delete icon acts here; it removes the photo at that position, since grid positions
     * match selectedMedia indexes.
     */
    @Override
    public void F0(d.g.a.c.a.c_2 adapter, View view, int position) {
        if (view.getId() == R.id.iv_del) {
            selectedMedia.remove(position);
            photoAdapter.v1(selectedMedia);

        }
    }

    @Override
    public void onClick(View view) {
        // The expand row swaps the label, the arrow icon and the list between the first two
        // details and all of them.
        if (view == expandLayout) {
            if(expanded){
                expanded=false;
                expandText.setText("展开更多");
                arrowIcon.setBackgroundResource(R.mipmap.xiangxia);
                detailsAdapter.v1(visibleDetails);

            }
            else {
                expanded=true;
                expandText.setText("收起更多");
                arrowIcon.setBackgroundResource(R.mipmap.xiangshang);
                detailsAdapter.v1(allDetails);

            }

        }
        else if (view == nameLayout) {
            // Any value other than "1" or "2" is left as it is.
            if(anonymousFlag.equals("2")){
                anonymousFlag="1";
                checkNameIcon.setImageDrawable(getResources().getDrawable(R.mipmap.chuangjian_switch_normal));
            }
            else if(anonymousFlag.equals("1")){
                anonymousFlag="2";
                checkNameIcon.setImageDrawable(getResources().getDrawable(R.mipmap.chuangjian_switch_selected));
            }

        }
        else if (view == submitButton) {
            submitEvaluation();

        }

    }

    /**
     * Enabled with the red background when the comment has text, disabled with the fill-out
     * background when it is empty.
     */
    public void updateSubmitButton() {
        if(contentEdit.length()>0){
            submitButton.setBackground(getResources().getDrawable(R.drawable.login_red_15dp));
            submitButton.setEnabled(true);
        }
        else {
            submitButton.setEnabled(false);
            submitButton.setBackground(getResources().getDrawable(R.drawable.btn_fillout));

        }

    }

    /**
     * Averages the three scores with the pattern "#.0": 5, 4 and 4 give 13/3 = 4.333, stored as
     * "4.3", and three 5s give "5.0".
     */
    public void updateAverageScore() {
        float totalScore = score1 + score2 + score3;
        DecimalFormat decimalFormat = new DecimalFormat("#.0");

         averageScore = decimalFormat.format(totalScore / 3);


        Log.e("efwegfwef",averageScore);
    }

    /**
     * Each selected image goes in as a file made from its compress path.
     */
    private void submitEvaluation() {
        ArrayList<File> fileList = new ArrayList<>();
        for (LocalMedia  item: selectedMedia) {
            File file=new File(item.getCompressPath());
            fileList.add(file);
        }
        String typeName = "";
        // Maps store_type to the request type: 1 to 1, 2 to 3, 3 to 2 and 4 to 4; any other value
        // leaves typeName as it was set above.
        if (order.getStore_type().equals("1")) {
            typeName = "1";
        } else if (order.getStore_type().equals("2")) {
            typeName = "3";
        }else if (order.getStore_type().equals("3")) {
            typeName = "2";
        }else if (order.getStore_type().equals("4")) {
            typeName = "4";
        }
        Map<String, String> params = new HashMap<>();
        // The token is read from DataUtils under AppConstants.lifeTokenKey.
        params.put("token", DataUtils.getString(AppConstants.lifeTokenKey));
        params.put("order_number", order.getOrder_number());
        params.put("comment_content", contentEdit.getText().toString());
        params.put("type", typeName);
        params.put("anonymous", anonymousFlag);
        params.put("evaluation_score", averageScore);

        // 创建MultipartBody.Builder
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);

// 添加普通参数
        for (Map.Entry<String, String> entry : params.entrySet()) {
            // Each parameter becomes a form field; HashMap sets their order, so field order is not
            // fixed.
            builder.addFormDataPart(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
        }
// 添加图片参数
        for (File file : fileList) {
            if (file != null) {
                RequestBody fileBody = RequestBody.create(MediaType.parse("image/*"), file);
                file.getName();
                builder.addFormDataPart("image[]", file.getName(), fileBody);
            }
        }

        // The built body goes to y, AppraiseFromApi to a and the callback to s; when the
        // callback's F runs, it shows the success tip for AppConstants.requestCode and passes an
        // EvaluationFinishListener holding this screen.
        d.n.d.b_2.j(this).y(builder.build())
                .a(new AppraiseFromApi())
                .s(new d.n.d.l.a_2<HttpData<AppraiseFromApi.Bean>>(this) {
                    @Override
                    public void F(HttpData<AppraiseFromApi.Bean> data) {

                        new TipsDialog.Builder(EvaluationPageActivity.this.getActivity()).setIcon(R.drawable.tips_finish_ic)
                                .setMessage(R.string.evaluation_success)
                                .setDuration(AppConstants.requestCode)
                                .k(new EvaluationFinishListener(new EvaluationCallback(EvaluationPageActivity.this)))
                                .show();


                    }
                });

    }

    /**
     * Hides the keyboard on touch down and move over the given view, and returns false so the view
     * still handles the touch.
     */
    public void setupScrollTouch(int viewId) {
        findViewById(viewId).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                    case MotionEvent.ACTION_MOVE:
                        AppUtils.hideKeyboardIfFocused(EvaluationPageActivity.this);
                        break;
                }
                return false;
            }
        });
    }

    /** Holds this screen for the listener that closes it after the sent evaluation's tip. */
    public static final class EvaluationCallback {

        /**
         * Screen passed in when the tip dialog is built in submitEvaluation.
         */
        public final EvaluationPageActivity activity;

        EvaluationCallback(EvaluationPageActivity activity) {
            this.activity = activity;
        }
    }
}

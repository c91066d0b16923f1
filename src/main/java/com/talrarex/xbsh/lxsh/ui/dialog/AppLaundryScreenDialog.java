/*
 * Shows a filter popup that slides in from the right, listing filter groups with single-choice
 * options and a price range entry that is always the last item. The constructor restores earlier
 * choices from a JSON string that maps group names to option names. It then appends the price
 * entry and builds one detail adapter per group. Option taps toggle selection flags on the detail
 * items, and price edits arrive through the two price callbacks. On confirm, the choices are
 * checked, written back into the same JSON form and passed with the price bounds to the
 * ScreenActionListener, and then the popup dismisses itself.
 */
package com.talrarex.xbsh.lxsh.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrarex.xbsh.lxsh.R;
import com.talrarex.xbsh.lxsh.http.api.GoodsScreenApi;

import app.ui.adapter.GoodsScreenAdapter;
import app.ui.adapter.GoodsScreenDetailAdapter;
import app.util.JsonUtils;
import app.util.NumberUtils;
import app.util.ToastUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import razerdp.basepopup.BasePopupWindow;

public class AppLaundryScreenDialog extends BasePopupWindow implements View.OnClickListener, GoodsScreenAdapter.ChildClickListener, GoodsScreenAdapter.PriceChangeListener {

    public LinearLayout resetButton;
    public LinearLayout completeButton;
    public RecyclerView recyclerView;
    /**
     * Holds one adapter per entry in beans, in the same order, so a group index is also an index
     * here; onChildClick relies on this when it gets the group index as type.
     */
    public List<GoodsScreenDetailAdapter> detailAdapters = new ArrayList<>();
    public GoodsScreenAdapter screenAdapter;
    public String maxPrice = "";
    public String minPrice = "";
    /**
     * Maps each group name to its chosen option name as JSON; an empty string means nothing is
     * chosen. It seeds the restored state and is rebuilt on confirm.
     */
    public String selectedJson = "";
    private int maskColor = Color.parseColor("#45000000");
    /**
     * Stored by reference, so the price entry that initViews appends also lands in the list the
     * caller passed in.
     */
    public List<GoodsScreenApi.Bean> beans;
    private ScreenActionListener actionListener;
    public Context context;
    public ItemSelectListener itemSelectListener;

    public AppLaundryScreenDialog(Activity activity, List<GoodsScreenApi.Bean> list, String maxPrice, String minPrice, String selectedJson) {
        super(activity);
        this.setContentView(this.createPopupById(R.layout.dialog_app_laundry_screen));
        this.beans = list;
        this.maxPrice = maxPrice;
        this.minPrice = minPrice;
        this.selectedJson = selectedJson;
        this.context = activity;
        // Keeps only the RGB channels of the parsed color and replaces the alpha with 63 of 255,
        // about a quarter opacity, before it becomes the backdrop color.
        int r = Color.red(maskColor), g = Color.green(maskColor), b = Color.blue(maskColor);
        int adjustedAlpha = 63; // Adjust this value between 0 and 255 for the desired transparency
        this.maskColor = Color.argb(adjustedAlpha, r, g, b);
        this.setBackgroundColor(maskColor);
        this.setPopupGravity(5);
        Display display = activity.getWindowManager().getDefaultDisplay();
        Point outSize = new Point();
        display.getSize(outSize);
        initViews();
    }


    // 初始化视图和适配器
    private void initViews() {
        recyclerView = this.findViewById(R.id.recycler_screen);
        completeButton = this.findViewById(R.id.lin_complete);
        resetButton = this.findViewById(R.id.lin_reset);

        resetButton.setOnClickListener(this);
        completeButton.setOnClickListener(this);
        // An empty string skips restoring. Otherwise each group whose name matches a key gets the
        // option whose name equals the stored value marked as chosen, so {"A": "x"} marks option x
        // of group A.
        if (!selectedJson.equals("")){
            try {
                Map<String, Object> map = JsonUtils.parseMap(selectedJson);
                for (int i=0; i < beans.size(); i++){
                    for (Object key : map.keySet()){
                        String str_map_value = (String) map.get(key);
                        if (beans.get(i).getName().equals(key.toString())){
                            for (int ii=0; ii < beans.get(i).getDetail().size(); ii++){
                                if (beans.get(i).getDetail().get(ii).getName().equals(str_map_value)){
                                    GoodsScreenApi.Bean bean_a = beans.get(i);
                                    List<GoodsScreenApi.Bean.DetailBean> detail = bean_a.getDetail();
                                    detail.get(ii).setDigTure(true);
                                    beans.set(i, bean_a);
                                }
                            }
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Appended after restoring, so the price entry never takes part in name matching; every
        // later loop that stops at size()-1 skips this entry.
        beans.add(new GoodsScreenApi.Bean(maxPrice, minPrice,"价格区间"));

        // Gives each adapter its index i so it can report its group back through onChildClick.
        for (int i = 0; i < beans.size(); i++) {
            detailAdapters.add(new GoodsScreenDetailAdapter(R.layout.item_child_screen, i));
        }

        screenAdapter = new GoodsScreenAdapter(R.layout.item_screen, detailAdapters);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(screenAdapter);
        screenAdapter.v1(beans);
        screenAdapter.setChildClickListener(this);
        screenAdapter.setPriceListener(this);
    }

    public interface ItemSelectListener {
        void onFilterSelected(String positionName, int parentPosition);

        void onSubItemSelected(String itemName, int parentPosition, int childPosition, String positionName);

        void onRangeSelected(String itemRange, String maxValue, int parentPosition, int childPosition, String positionName);
    }

    public void setItemSelectListener(ItemSelectListener listener) {
        this.itemSelectListener = listener;
    }



    @Override
    public Animation onCreateDismissAnimation() {
        // Slides from the resting position to one parent width to the right over 500 ms.
        Animation slideInAnim = createSlideAnimation(0f, 1f, 500); // 使用我们的自定义方法创建动画
        return slideInAnim;
    }


    @Override
    public Animation onCreateShowAnimation() {
        // Starts one parent width to the right and slides into place.
        Animation slideOutAnim = createSlideAnimation(1f, 0f, 500);
        return slideOutAnim;
    }

    public Animation createSlideAnimation(float fromX, float toX, int durationMillis) {
        Animation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, fromX,
                Animation.RELATIVE_TO_PARENT, toX,
                Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f
        );
        animation.setDuration(durationMillis);
        return animation;
    }


    public void resetScreen(){
        // Clears only the option flags; maxPrice and minPrice keep their values.
        clearSelections();
        screenAdapter.v1(beans);
    }

    public void setActionListener(ScreenActionListener listener) {
        this.actionListener = listener;
    }

    @Override
    public void onMaxPriceChanged(int position, String price) {
        // Ignores position and replaces the stored bound with the latest text from the price
        // field.
        maxPrice = price;
        Log.i("ssss", price);
    }

    @Override
    public void onMinPriceChanged(int position, String price) {
        minPrice = price;
        Log.i("ssss", price);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.lin_reset:
                // Reset only notifies the listener and then closes the popup; the listener decides
                // what to clear.
                if (actionListener != null) {
                    actionListener.onReset();
                }
                break;
            case R.id.lin_complete:
                // Without a listener the popup stays open and nothing is sent.
                if (actionListener == null) return;
                if (isSelectionUniform()){
                    selectedJson = "";
                    Map<String, String> map = new LinkedHashMap<>(); // 使用LinkedHashMap保持插入顺序
                    // Stopping at size()-1 leaves out the trailing price entry. Only chosen
                    // options are put, and a later chosen option in the same group would replace
                    // an earlier one.
                    for (int i=0; i < screenAdapter.getData().size()-1; i++){
                        for (int j=0; j < screenAdapter.getData().get(i).getDetail().size(); j++){
                            if (screenAdapter.getData().get(i).getDetail().get(j).getDigTure()){
                                map.put(screenAdapter.getData().get(i).getName(), screenAdapter.getData().get(i).getDetail().get(j).getName());
                            }
                        }
                    }
                    JSONObject jasonObject = new JSONObject(map);
                    Log.i("jason", jasonObject.toString());
                    // 在冒号和逗号后补一个空格
                    for (int p = 0; p < jasonObject.toString().length(); p++){
                        if (jasonObject.toString().substring(p, p+1).equals(":")){
                            selectedJson += (jasonObject.toString().substring(p, p+1) + " ");
                        }else if (jasonObject.toString().substring(p, p+1).equals(",")){
                            selectedJson += (jasonObject.toString().substring(p, p+1) + " ");
                        }else{
                            selectedJson += jasonObject.toString().substring(p, p+1);
                        }
                    }
                    // An empty object means no option was chosen, so it is sent as an empty
                    // string, the same empty state that initViews skips.
                    if (selectedJson.equals("{}")){
                        selectedJson = "";
                    }
                    Log.i("jason_String_wang", selectedJson);
                    // Sends the larger bound first. With maxPrice "10" and minPrice "50", 10 - 50
                    // is negative, so onComplete gets "50" then "10". Text that fails to parse is
                    // compared using the 0.0 fallback.
                    if (NumberUtils.parseDoubleOrDefault(maxPrice, 0.0) - NumberUtils.parseDoubleOrDefault(minPrice, 0.0) >= 0.0){
                        actionListener.onComplete(maxPrice, minPrice, selectedJson);
                    }else{
                        actionListener.onComplete(minPrice, maxPrice, selectedJson);
                    }
                }else{
                    // An invalid selection keeps the popup open. The return skips the dismiss() call
                    // below.
                    showUnselectedToast();
                    return;
                }
                break;
            default:
                return;
        }
        // Reached after a reset or a confirmed completion; every other path returns earlier.
        this.dismiss();
    }


    @Override
    public void onChildClick(int type, int position) {
        // type is the group index and position is the option index. Tapping a chosen option clears
        // it; tapping another option clears the whole group first, so each group holds at most one
        // choice.
        if (detailAdapters.get(type).getData().get(position).getDigTure()){
            detailAdapters.get(type).getData().get(position).setDigTure(false);
        }else{
            for (int i = 0; i < detailAdapters.get(type).getData().size(); i++){
                detailAdapters.get(type).getData().get(i).setDigTure(false);
            }
            detailAdapters.get(type).getData().get(position).setDigTure(true);
        }
        // Both calls run after the flags change, so the list redraws with the new state.
        detailAdapters.get(type).d1(position, detailAdapters.get(type).getData().get(position));
        detailAdapters.get(type).notifyDataSetChanged();
    }

    public interface ScreenActionListener {
        void onReset();
        void onComplete(String maxPrice, String minPrice, String jsonstring);
    }

    /**
     * Returns true when every group except the price range has a selection, or when none do.
     * Partial choices return false. A group with no details counts as selected. FTure is cleared
     * and recomputed here on each call, so it reflects only the current checks.
     */
    public boolean isSelectionUniform(){
        for (int i=0; i < screenAdapter.getData().size()-1; i++){
            screenAdapter.getData().get(i).setFTure(false);
            if (screenAdapter.getData().get(i).getDetail().size() <= 0){
                screenAdapter.getData().get(i).setFTure(true);
            }
            for (int j=0; j < screenAdapter.getData().get(i).getDetail().size(); j++){
                if (screenAdapter.getData().get(i).getDetail().get(j).getDigTure()){
                    screenAdapter.getData().get(i).setFTure(true);
                }
            }
        }
        int a=0, b=0;
        // Counts groups with a choice (a) and without one (b). With three groups plus price, a=3
        // or b=3 returns true, while a=2, b=1 returns false. With only the price entry both counts
        // are 0, so the first check returns true.
        for (int i=0; i < screenAdapter.getData().size()-1; i++){
            if (screenAdapter.getData().get(i).getFTure()){
                a += 1;
            }else{
                b += 1;
            }
        }
        if (screenAdapter.getData().size()-1 == a){
            return true;
        }else if (screenAdapter.getData().size()-1 == b){
            return true;
        }
        return false;

    }

    public void showUnselectedToast() {
        // Reads FTure as set by the last isSelectionUniform call, so it must run after that check;
        // the toast names only the first group with no choice.
        for (int i=0; i < screenAdapter.getData().size()-1; i++){
            if (!screenAdapter.getData().get(i).getFTure()){
                ToastUtils.showLongTextToast(this.context, "请勾选" + screenAdapter.getData().get(i).getName() + "下选项");
                break;
            }
        }
    }


    public void clearSelections() {
        // Goes over every entry, the trailing price entry included.
        for (int i=0; i < beans.size(); i++){
            for (int j=0; j < beans.get(i).getDetail().size(); j++){
                beans.get(i).getDetail().get(j).setDigTure(false);
            }
        }
    }


}

/*
 * Binds one appraisal per row. G sizes a CBRatingBar from the score and passes the comment to Q.
 * It flags either the remark block or the zp view depending on whether the remark is empty. It
 * also fills a nested four-column grid with the appraisal's photos. Tapping a photo passes a list
 * of prefixed photo strings and the tapped index to ImagePreviewActivity.start.
 */
package app.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.constants.AppConstants;
import app.util.DataUtils;
import app.util.NumberUtils;

import com.cb.ratingbar.CBRatingBar;
import com.talrarex.xbsh.lxsh.R;
import com.talrarex.xbsh.lxsh.http.api.AppraiseDetailsApi;
import com.talrarex.xbsh.lxsh.ui.activity.ImagePreviewActivity;

import d.g.a.c.a.c_2;
import d.g.a.c.a.e_2;

import java.util.ArrayList;

public class EvaluationAdapter extends c_2<AppraiseDetailsApi.Bean, e_2> {
    /**
     * This width is passed to the rating bar, and the filled amount is this value times the parsed
     * score factor.
     */
    public float starWidth = 500;
    private final String[] tagNames = new String[]{"蛋糕", "面包", "奶茶", "奶茶"};
    public RecyclerView photoRecycler;
    public EvaluationPhotoAdapter photoAdapter;


    public EvaluationAdapter() {
        super(R.layout.item_my_evaluation);
    }

    @Override
    public void G(e_2 helper, AppraiseDetailsApi.Bean item) {
        CBRatingBar ratingBar = helper.l(R.id.cb_rating);
        // Float.parseFloat throws NumberFormatException if the returned string is not numeric.
        // Example: if divideByFive returns "0.8", T receives 400 with the default starWidth of
        // 500.
        float star = Float.parseFloat(NumberUtils.divideByFive(item.getEvaluation_score()));
        //链式调用
        ratingBar.R(starWidth).H().T(starWidth * star);
        helper.c(R.id.zp);
        helper.Q(R.id.tv_content, item.getComment_content());
        // Each branch flags lin_remark and zp oppositely and sets both, so a recycled row never
        // keeps the previous item's choice.
        if (item.getRemark().equals("")){
            helper.U(R.id.lin_remark,false);
            helper.U(R.id.zp,true);
        }else {
            helper.U(R.id.lin_remark,true);
            helper.U(R.id.zp,false);
            helper.Q(R.id.tv_zp, item.getRemark());
        }
        photoRecycler = helper.l(R.id.recycle_evaluation_child_list);
        // A new photo adapter and layout manager are created on every bind. The fields are
        // overwritten each time, so they refer only to the most recently bound row.
        photoAdapter = new EvaluationPhotoAdapter();
        GridLayoutManager manager = new GridLayoutManager(x, 4);
        photoRecycler.setLayoutManager(manager);
        photoRecycler.setAdapter(photoAdapter);
        photoAdapter.v1(item.getPhoto());
        photoAdapter.z1(new k_2() {
            @Override
            public void o0(c_2 adapter, View view, int position) {
                // The list is rebuilt on each tap from the item captured at bind time, and each
                // photo2 is prefixed with the string stored under goodsPhotoKey. The tapped
                // position is passed on unchanged.
                ArrayList<String> photos = new ArrayList<>();
                for (AppraiseDetailsApi.Bean.PhotoBean photo : item.getPhoto()) {
                    photos.add(DataUtils.getString(AppConstants.PhotoConstants.goodsPhotoKey)+photo.getPhoto2());
                }
                ImagePreviewActivity.start(x, photos, position);
            }
        });
    }
}

/*
 * Shows customer reviews, each with a name that is masked when anonymous, a rating bar, the
 * comment text and a nested four-column photo grid whose taps open ImagePreviewActivity. Every G
 * call builds a fresh AppraisePhotoAdapter and stores it, together with the nested RecyclerView,
 * in the public fields. Those fields therefore refer to the most recently bound row.
 */
package app.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cb.ratingbar.CBRatingBar;
import com.talrarex.xbsh.lxsh.R;
import com.talrarex.xbsh.lxsh.http.api.AppraiseAllApi;
import com.talrarex.xbsh.lxsh.ui.activity.ImagePreviewActivity;

import app.constants.AppConstants;
import app.util.DataUtils;
import app.util.ImageLoader;
import app.util.NumberUtils;
import d.g.a.c.a.c_2;
import d.g.a.c.a.e_2;

import java.util.ArrayList;

public class AppraiseAdapter extends c_2<AppraiseAllApi.Bean.ListBean, e_2> {
    public AppraisePhotoAdapter photoAdapter;
    public RecyclerView recyclerView;
    public float ratingMax = 500.0f;
    private final String[] mTagArr = {"蛋糕", "面包", "奶茶", "奶茶"};

    public AppraiseAdapter() {
        super(R.layout.item_all_evaluation);
    }

    @Override
    public void G(e_2 helper, AppraiseAllApi.Bean.ListBean item) {
        ImageView iv_head = helper.l(R.id.iv_head);
        // Anonymous reviews show only the first character plus two asterisks: "abc" becomes "a**",
        // and an empty name stays "***".
        if (item.getAnonymous().equals("1")){
            String info="***";
            if (item.getUserName().length()>0){
                info = item.getUserName().substring(0, 1)+"**";
            }
            helper.Q(R.id.tv_name, info);
            iv_head.setBackgroundResource(R.drawable.anonymous);
        }else {
            helper.Q(R.id.tv_name, item.getUserName());
            ImageLoader.loadImage(x,iv_head,item.getUserPic());
        }
        CBRatingBar cb_rating = helper.l(R.id.cb_rating);
        // The string from NumberUtils.divideByFive is parsed as a float, which throws on
        // non-numeric text, and is then scaled by ratingMax. A value of 0.8 passes 400.0 to T
        // against the 500.0 maximum.
        float v = Float.parseFloat(NumberUtils.divideByFive(item.getEvaluationScore()));
        cb_rating.R(ratingMax)
                .H()
                .T(ratingMax * v);
        helper.c(R.id.zp);
        helper.Q(R.id.tv_content, item.getCommentContent());
        recyclerView = helper.l(R.id.recycle_evaluation_child_list);
        photoAdapter = new AppraisePhotoAdapter();
        GridLayoutManager manager = new GridLayoutManager(x, 4);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(photoAdapter);
        photoAdapter.v1(item.getPhoto());

        photoAdapter.z1(new c_2.k_2() {
            @Override
            public void o0(c_2 adapter, View view, int position) {
                // The list is rebuilt on each tap from the bound item's photos, each prefixed with
                // the stored goodsPhotoKey string. The tapped position selects the starting image.
                ArrayList<String> images = new ArrayList<>();
                for (AppraiseAllApi.Bean.ListBean.PhotoBean bean : item.getPhoto()) {
                    images.add(DataUtils.getString(AppConstants.PhotoConstants.goodsPhotoKey)+bean.getPhoto());
                }
                ImagePreviewActivity.start(x, images, position);
            }
        });

    }
}

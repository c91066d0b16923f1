/*
 * Adapter over an appraisal's photo beans, built on the item_child_evaluation layout; each row
 * looks up its iv_order ImageView and passes it, with x and the bean's getPhoto2 value, to
 * ImageLoader.loadImage.
 */
package app.ui.adapter;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.ImageLoader;

import com.talrarex.xbsh.lxsh.R;
import com.talrarex.xbsh.lxsh.http.api.AppraiseDetailsApi;

import d.g.a.c.a.c_2;
import d.g.a.c.a.e_2;

public class EvaluationPhotoAdapter extends c_2<AppraiseDetailsApi.Bean.PhotoBean, e_2> {
    public RecyclerView recyclerView;
    public String tag;

    public EvaluationPhotoAdapter() {
        super(R.layout.item_child_evaluation);
    }

    @Override
    public void G(e_2 holder, AppraiseDetailsApi.Bean.PhotoBean bean) {
        ImageView imageView = holder.l(R.id.iv_order);
        ImageLoader.loadImage(x, imageView, bean.getPhoto2());

    }
}

/*
 * Shows one review photo per cell of the nested grid in AppraiseAdapter. The raw getPhoto value
 * goes to ImageLoader without the goodsPhotoKey prefix that the preview list adds.
 */
package app.ui.adapter;

import android.widget.ImageView;

import com.talrarex.xbsh.lxsh.R;
import com.talrarex.xbsh.lxsh.http.api.AppraiseAllApi;

import app.util.ImageLoader;
import d.g.a.c.a.c_2;
import d.g.a.c.a.e_2;

public class AppraisePhotoAdapter extends c_2<AppraiseAllApi.Bean.ListBean.PhotoBean, e_2> {
    public AppraisePhotoAdapter() {
        super(R.layout.item_child_evaluation);
    }

    @Override
    public void G(e_2 helper, AppraiseAllApi.Bean.ListBean.PhotoBean item) {
        ImageView iv_order = helper.l(R.id.iv_order);
        ImageLoader.loadImage(x,iv_order,item.getPhoto());
    }
}

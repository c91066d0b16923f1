/*
 * Lists feedback options, passing each FeedbackApi.Bean's name to the helper for the tv_way view
 * of the layout the caller chooses.
 */
package app.ui.adapter;

import com.talrarex.xbsh.lxsh.R;
import com.talrarex.xbsh.lxsh.http.api.FeedbackApi;

import d.g.a.c.a.c_2;
import d.g.a.c.a.e_2;

/**
 * Description: 意见反馈方式adapter
 */
public class FeedbackWayAdapter extends c_2<FeedbackApi.Bean, e_2> {

    public FeedbackWayAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void G(e_2 helper, FeedbackApi.Bean item) {
        helper.Q(R.id.tv_way, item.getName());
    }
}

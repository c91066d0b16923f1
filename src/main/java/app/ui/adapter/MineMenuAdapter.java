/*
 * Binds a menu row. The item string goes to Q as the title, and the icon is picked by adapter
 * position. The mapping depends on the current user's team value. When team is "1" there are seven
 * icons, with mine_tzzx_ic at position 4. For any other team, including null, there are six icons
 * and the later ones move up by one.
 */
package app.ui.adapter;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import app.constants.UserInfoProvider;

import com.talrarex.xbsh.lxsh.R;

import d.g.a.c.a.c_2;
import d.g.a.c.a.e_2;

public class MineMenuAdapter extends c_2<String, d.g.a.c.a.e_2> {

    public MineMenuAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void G(e_2 helper, String item) {
        helper.Q(R.id.tv_title, item);
        Drawable drawable;
        ImageView imageView = helper.l(R.id.iv_top_img);
        // The null check must come first because equals is then called on the same result. A null
        // team falls to the outer else, which uses the same six-icon mapping as a non-"1" team.
        if (UserInfoProvider.currentUserInfo().getTeam() != null) {
            if (UserInfoProvider.currentUserInfo().getTeam().equals("1")) {
                // Example: in this list position 4 gives mine_tzzx_ic and position 5 gives
                // mine_wdzj_ic. In the six-icon lists, position 4 already gives mine_wdzj_ic.
                switch (helper.getAdapterPosition()) {
                    case 0:
                        drawable = x.getResources().getDrawable(R.mipmap.mine_hykdh_ic);
                        break;
                    case 1:
                        drawable = x.getResources().getDrawable(R.mipmap.mine_wdpj);
                        break;
                    case 2:
                        drawable = x.getResources().getDrawable(R.mipmap.mine_wdgl_ic);
                        break;
                    case 3:
                        drawable = x.getResources().getDrawable(R.mipmap.mine_jjfk_ic);
                        break;
                    case 4:
                        drawable = x.getResources().getDrawable(R.mipmap.mine_tzzx_ic);
                        break;
                    case 5:
                        drawable = x.getResources().getDrawable(R.mipmap.mine_wdzj_ic);
                        break;
                    case 6:
                        drawable = x.getResources().getDrawable(R.mipmap.mine_wdkf_ic);
                        break;
                    // Positions past the list return before setImageDrawable. The title has
                    // already been passed to Q, but the icon keeps whatever the recycled view last
                    // had.
                    default:
                        return;
                }
            } else {
                switch (helper.getAdapterPosition()) {
                    case 0:
                        drawable = x.getResources().getDrawable(R.mipmap.mine_hykdh_ic);
                        break;
                    case 1:
                        drawable = x.getResources().getDrawable(R.mipmap.mine_wdpj);
                        break;
                    case 2:
                        drawable = x.getResources().getDrawable(R.mipmap.mine_wdgl_ic);
                        break;
                    case 3:
                        drawable = x.getResources().getDrawable(R.mipmap.mine_jjfk_ic);
                        break;
                    case 4:
                        drawable = x.getResources().getDrawable(R.mipmap.mine_wdzj_ic);
                        break;
                    case 5:
                        drawable = x.getResources().getDrawable(R.mipmap.mine_wdkf_ic);
                        break;
                    default:
                        return;
                }
            }
        } else {
            switch (helper.getAdapterPosition()) {
                case 0:
                    drawable = x.getResources().getDrawable(R.mipmap.mine_hykdh_ic);
                    break;
                case 1:
                    drawable = x.getResources().getDrawable(R.mipmap.mine_wdpj);
                    break;
                case 2:
                    drawable = x.getResources().getDrawable(R.mipmap.mine_wdgl_ic);
                    break;
                case 3:
                    drawable = x.getResources().getDrawable(R.mipmap.mine_jjfk_ic);
                    break;
                case 4:
                    drawable = x.getResources().getDrawable(R.mipmap.mine_wdzj_ic);
                    break;
                case 5:
                    drawable = x.getResources().getDrawable(R.mipmap.mine_wdkf_ic);
                    break;
                default:
                    return;
            }
        }
        // This line is reached only after a case has assigned drawable. Every default case
        // returns, which satisfies Java's definite-assignment rule.
        imageView.setImageDrawable(drawable);
    }
}

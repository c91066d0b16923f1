/*
 * Shows one banner image whose banner category depends on the type given to newInstance. initView
 * finds the image view. initData picks firstBannerType for type "1" and secondBannerType for any
 * other value, makes the image visible and requests that banner list. The first banner's photo is
 * then loaded into the view.
 */
package app.home;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import d.n.d.b_2;
import d.n.d.l.a_2;
import com.talrarex.xbsh.lxsh.R;
import com.talrarex.xbsh.lxsh.http.api.BannerListApi;
import com.talrarex.xbsh.lxsh.http.model.HttpDataArray;

import app.base.BaseActivity;
import app.base.BaseFragment;
import app.constants.AppUrls;
import app.util.ImageLoader;

import okhttp3.Call;

/**
 * @Describe 储值子fragment
 **/
public final class StoredValueChildFragment extends BaseFragment<BaseActivity> {

    /**
     * Private, so the type can be set only through newInstance.
     */
    private static final String TYPE_KEY = "StoredValueChildFragment_Type";
    public ImageView bannerView;

    @Override
    public int getLayoutId() {
        return R.layout.stored_value_child_fragment;
    }

    @Override
    public void initData() {
        String type;
        // Uses the bannerView found in initView, so initView must have run first.
        if (getString(TYPE_KEY).equals("1")) {
            bannerView.setVisibility(View.VISIBLE);
            type = AppUrls.BannerUrls.firstBannerType;
        } else {
            bannerView.setVisibility(View.VISIBLE);
            type = AppUrls.BannerUrls.secondBannerType;
        }
        loadBanner(type);
    }

    private void loadBanner(String type) {
        b_2.j(this).a(new BannerListApi().setType(type))
                .s(new a_2<HttpDataArray<BannerListApi.Bean>>(this) {
            @Override
            public void B0(Exception e) {
                super.B0(e);
            }

            @Override
            public void S0(Call call) {
            }

            @Override
            public void F(HttpDataArray<BannerListApi.Bean> result) {
                // Only the first banner is used. An empty list leaves the image view as it was,
                // and any further banners are ignored.
                if (result.getObj().size() > 0) {
                    ImageLoader.loadImage(getAttachActivity(), bannerView, result.getObj().get(0).getPhoto());
                }
            }

            @Override
            public void d0(Call call) {
            }
        });
    }

    public static StoredValueChildFragment newInstance(String type) {
        StoredValueChildFragment fragment = new StoredValueChildFragment();
        Bundle bundle = new Bundle();
        bundle.putString(TYPE_KEY, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView() {
        bannerView = findViewById(R.id.iv_1);
    }


}

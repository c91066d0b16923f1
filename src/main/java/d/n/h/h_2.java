/*
 * Builds one Umeng ShareAction per call, aimed at the platform's SHARE_MEDIA and carrying the
 * given web page. Its UMShareListener is adapted to b_2, so callers deal only in c_2 values.
 */
package d.n.h;

import android.app.Activity;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

/**
 * The template's share module (UmengShare): share() sends a web page to a platform through Umeng
 * and reports the outcome to the listener b_2 (a succeeded, d failed, g cancelled).
 */
public final class h_2 {

    public static void share(Activity activity, final c_2 platform, UMWeb web, final b_2 listener) {
        new ShareAction(activity).setPlatform(platform.media).withMedia(web).setCallback(new UMShareListener() {
            // onStart is left empty, so b_2 hears only the final outcome: a, d or g.
            @Override
            public void onStart(SHARE_MEDIA media) {
            }

            @Override
            public void onResult(SHARE_MEDIA media) {
                // Passes on the platform the caller gave, not the media Umeng names, so the caller
                // gets back the same c_2 it asked for.
                listener.a(platform);
            }

            @Override
            public void onError(SHARE_MEDIA media, Throwable t) {
                listener.d(platform, t);
            }

            @Override
            public void onCancel(SHARE_MEDIA media) {
                listener.g(platform);
            }
        }).share();
    }

    public interface b_2 {

        void a(c_2 platform);

        void d(c_2 platform, Throwable throwable);

        void g(c_2 platform);
    }
}

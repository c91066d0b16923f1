/*
 * Each constant carries the SHARE_MEDIA value that h_2.share hands to ShareAction.setPlatform,
 * while the callbacks report the constant itself rather than that value.
 */
package d.n.h;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * The template's share module: the platforms a page can be shared to (Platform), each with its
 * Umeng platform.
 */
public enum c_2 {
    WECHAT(SHARE_MEDIA.WEIXIN),
    CIRCLE(SHARE_MEDIA.WEIXIN_CIRCLE),
    QQ(SHARE_MEDIA.QQ),
    QZONE(SHARE_MEDIA.QZONE);

    final SHARE_MEDIA media;

    c_2(SHARE_MEDIA media) {
        this.media = media;
    }
}

package com.umeng.socialize.bean;

/**
 * Stand-in for the Umeng share SDK's platforms.
 */
public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE, QQ, QZONE
}

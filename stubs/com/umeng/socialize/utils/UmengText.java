package com.umeng.socialize.utils;

/**
 * Stand-in for the Umeng share SDK's log messages.
 */
public class UmengText {

    public static class IMAGE {
        public static final String READ_IMAGE_ERROR = "读取图片文件失败";
        public static final String CLOSE = "关闭文件流失败";
    }

    public static class CACHE {
        public static final String SD_NOT_FOUNT = "没有找到外部存储, 使用内部缓存目录";
    }
}

/*
 * Holds app-wide strings: Baidu API credentials and host, three keys starting with take_, and
 * feature identifiers.
 */
package com.belrerix.photoeditor.base;

public class Constants {
    /**
     * HOST reads its system property once, when this nested class is initialised, so setting the
     * property later has no effect.
     */
    public static final class BaiduApi {
        public static final String APP_ID = "123456";
        public static final String API_KEY = "123456";
        public static final String SECRET_KEY = "123456";
        /** The server's address; the system property baidu.api.host points it elsewhere. */
        public static final String HOST = System.getProperty("baidu.api.host", "https://aip.baidubce.com");
    }

    /**
     * As with the identifiers below, each value is its constant's name in lowercase.
     */
    public static final String TAKE_COMMENT_TIME = "take_comment_time";
    public static final String TAKE_IS_COMMENT = "take_is_comment";
    public static final String TAKE_COMMENT_USE = "take_comment_use";

    /**
     * Feature identifiers; each value is its constant's name in lowercase, for example
     * LEICA_WATERMARK is leica_watermark.
     */
    public static final String CHANGTU = "changtu";
    public static final String LVJING = "lvjing";
    public static final String PINTU = "pintu";
    public static final String BIANJI = "bianji";
    public static final String GONGGE = "gongge";

    public static final String CONVERT = "convert";
    public static final String COMPRESS = "compress";
    public static final String REMOVE_WATERMARK = "remove_watermark";
    public static final String ADD_STICKER = "add_sticker";
    public static final String LEICA_WATERMARK  = "leica_watermark";
    public static final String CROP  = "crop";
    public static final String RESIZE  = "resize";

}

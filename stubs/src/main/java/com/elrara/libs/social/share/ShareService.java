// Stand-in for the maker's WeChat and QQ share service (com.elrara.libs): those SDKs are not rebuilt, so there is nothing to register.
package com.elrara.libs.social.share;

public class ShareService {

    public static void init(String weChatAppId, String qqAppId) {
    }
}

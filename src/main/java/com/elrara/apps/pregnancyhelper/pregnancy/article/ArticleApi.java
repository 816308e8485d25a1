package com.elrara.apps.pregnancyhelper.pregnancy.article;

import com.elrara.apps.pregnancyhelper.pregnancy.AppSession;
import com.elrara.libs.common.BaseActivity;
import com.elrara.libs.net.ApiRequest;

import java.util.HashMap;
import java.util.Map;

public class ArticleApi {

    /**
     * The auth parameters are added only when logged in, but the request is sent either way. day
     * goes out as "id".
     */
    public static void loadArticleDays(BaseActivity context,
                                      int day,
                                      final ArticleListListener listener) {
        Map<String, String> params = new HashMap<String, String>();
        if (AppSession.isLoggedIn()) {
            params.put("auth", AppSession.getAuth());
            params.put("pauth", AppSession.getPauth());
        }
        params.put("id", String.valueOf(day));

        ApiRequest.create(context, "/v1/article_days.json", new ArticleListCallback(listener))
                .setParams(params)
                .execute();
    }
}

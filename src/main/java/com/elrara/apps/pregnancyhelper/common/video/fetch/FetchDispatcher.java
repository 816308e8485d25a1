/*
 * Reads one request header from the channel and decides how to serve it. A header with a range
 * start goes to TailFetcher, which streams from that offset. Any other header goes to HttpFetcher,
 * which streams the whole resource through the cache. Both fetchers run on the calling thread and
 * write to the same channel this dispatcher wraps. A failure to read the header, or to extract the
 * URL or the rewritten request from it, is reported through PlayerController.notifyError rather
 * than thrown.
 */
package com.elrara.apps.pregnancyhelper.common.video.fetch;

import android.content.Context;
import android.text.TextUtils;

import com.elrara.apps.pregnancyhelper.common.video.ErrorType;
import com.elrara.apps.pregnancyhelper.common.video.HttpProxyUtils;
import com.elrara.apps.pregnancyhelper.common.video.PlayerController;
import com.elrara.apps.pregnancyhelper.common.video.PlayerException;
import com.vanchu.libs.common.util.DeviceInfo;
import com.vanchu.libs.common.util.Logger;

import java.io.IOException;
import java.util.Properties;

public class FetchDispatcher extends ChannelTask{
    private Context context;

    public FetchDispatcher(Context context, Channel channel) {
        super(channel);
        this.context = context;
    }
    
    public void dispatch() {
        try {
            String header = this.readHeader();
            // A null, empty or whitespace-only header ends the dispatch with only a log line, and
            // no error is notified.
            if (header == null || header.trim().equals("")) {
                Logger.d("Video", "--------------empty request do not fetch-------------");
            } else {
                Logger.info("Video", "--------------start fetching data--------------------");
                // The code below treats -1 as "no range start"; any other value selects the tail
                // fetch.
                long tail = HttpProxyUtils.parseRangeStart(header);
                String url = HttpProxyUtils.extractRequestPath(header);
                if (TextUtils.isEmpty(url)) {
                    this.buildDebugInfo(header);
                    PlayerController.notifyError(new PlayerException(
                            ErrorType.GET_REQUEST_ERROR,
                            "error when get remote url"));
                } else {
                    // The rewritten request is the raw text each fetcher sends over a socket to
                    // obtain the response header.
                    String request = HttpProxyUtils.rewriteRequestUrl(header);
                    if (TextUtils.isEmpty(request)) {
                        this.buildDebugInfo(header);
                        PlayerController.notifyError(new PlayerException(
                                ErrorType.GET_REQUEST_ERROR,
                                "error when get remote request"));
                    } else {
                        // Example: a range start of 1048576 makes TailFetcher stream from byte
                        // 1048576 without using the cache; -1 makes HttpFetcher serve the whole
                        // file.
                        if (tail != -1l) {
                            new TailFetcher(url, tail, request, this.getChannel()).start();
                        } else {
                            new HttpFetcher(url, request, context, this.getChannel()).run();
                        }
                    }
                } 
            }
        } catch (IOException e) {
            Logger.d("Video", "error getting request from socket");
            PlayerController.notifyError(new PlayerException(ErrorType.GET_REQUEST_ERROR, "error when dispatch fetch task"));
        }
    }

    /**
     * Joins the header with the device model and release version into a Properties entry under the
     * key "info".
     */
    private void buildDebugInfo(String header) {
        Properties p = new Properties();
        
        p.put("info", header + "\n:dm=" + DeviceInfo.getModel() + ":rv=" + DeviceInfo.getReleaseVersion());
    }


}

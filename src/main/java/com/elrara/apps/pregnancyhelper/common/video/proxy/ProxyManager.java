package com.elrara.apps.pregnancyhelper.common.video.proxy;

import android.content.Context;

import com.vanchu.libs.common.util.Logger;

import java.io.IOException;

public class ProxyManager {
    private static ProxyManager instance;
    private ProxyServer proxy;

    private ProxyManager() {
    }

    public synchronized static ProxyManager getInstance() {
        if (instance == null) {
            instance = new ProxyManager();
        }
        return instance;
    }

    public void start(Context context) {
        try {
            // The handler keeps the application context rather than the context the caller passed
            // in.
            proxy = new ProxyServer("127.0.0.1", new ConnectionHandler(context.getApplicationContext()));
            proxy.start();
        } catch (IOException e) {
            Logger.debug("Video", "error when creating video http proxy");
        }
    }

    public boolean isStarted() {
        return proxy != null;
    }

    public int getPort() {
        // Returns -1 when no server exists, which includes the case where start failed with an
        // IOException before proxy was assigned.
        return proxy == null ? -1 : proxy.getPort();
    }
}

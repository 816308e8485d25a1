package com.elrara.apps.pregnancyhelper.common.video.proxy;

import com.elrara.apps.pregnancyhelper.common.video.fetch.FetchDispatcher;
import com.vanchu.libs.common.util.Logger;

import java.net.Socket;

class FetchTask implements Runnable {
    final ConnectionHandler owner;
    Socket socket;

    public FetchTask(ConnectionHandler owner, Socket socket) {
        this.owner = owner;
        this.socket = socket;
    }

    /**
     * Runs on its own per-connection thread. FetchDispatcher reaches the socket only through
     * PlayerSocketChannel, which also closes it in finish.
     */
    @Override
    public void run() {
        Logger.info("Video", "http fetcher thread started");
        final FetchDispatcher fetchDispatcher = new FetchDispatcher(owner.context, new PlayerSocketChannel(this));
        fetchDispatcher.dispatch();
        Logger.debug("Video", "http fetcher thread finished");
    }
}

/*
 * Serves each socket handed to it by starting a new thread that runs a FetchTask, so a slow
 * connection never holds up the accept loop.
 */
package com.elrara.apps.pregnancyhelper.common.video.proxy;

import android.content.Context;

import java.net.Socket;

public class ConnectionHandler implements SocketHandler {
    Context context;

    public ConnectionHandler(Context context) {
        this.context = context;
    }

    @Override
    public void onSocket(Socket socket) {
        Thread thread = new Thread(new FetchTask(this, socket));
        thread.start();
    }
}

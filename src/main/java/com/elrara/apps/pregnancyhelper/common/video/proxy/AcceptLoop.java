/*
 * Runs on the proxy's accept thread, repeatedly accepting connections on the server socket and
 * handing each one to the server's handler until the stopped flag is set. Accept failures are
 * logged and the loop continues.
 */
package com.elrara.apps.pregnancyhelper.common.video.proxy;

import com.vanchu.libs.common.util.Logger;

import java.io.IOException;
import java.net.Socket;

final class AcceptLoop implements Runnable {
    final ProxyServer server;

    AcceptLoop(ProxyServer server) {
        this.server = server;
    }

    @Override
    public void run() {
        // accept blocks until a client connects, so stopped is checked again only after each
        // accept returns or throws.
        while (!server.stopped) {
            try {
                final Socket socket = server.serverSocket.accept();
                Logger.debug("Video", "socket accepted*******************************************");
                if (server.handler != null)
                    server.handler.onSocket(socket);
            } catch (IOException e) {
                Logger.debug("Video", "error when accepting socket");
            }
        }
    }
}

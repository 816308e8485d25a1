/*
 * Callback that receives each socket accepted by the proxy's accept loop.
 */
package com.elrara.apps.pregnancyhelper.common.video.proxy;

import java.net.Socket;

public interface SocketHandler {
    void onSocket(Socket socket);
}

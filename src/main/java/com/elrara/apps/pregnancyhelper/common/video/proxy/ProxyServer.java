/*
 * Binds a ServerSocket to a host and runs an AcceptLoop on one background thread, which passes
 * each connection to a SocketHandler. serverSocket, handler and stopped are package-visible
 * because AcceptLoop reads them directly.
 */
package com.elrara.apps.pregnancyhelper.common.video.proxy;

import com.vanchu.libs.common.util.Logger;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;

public class ProxyServer {
    ServerSocket serverSocket;
    SocketHandler handler;
    boolean stopped;
    private Thread thread;

    public ProxyServer(String host, SocketHandler handler) throws IOException {
        // Port 0 lets the system choose a free port, and a backlog of 1 asks for a single pending
        // connection in the queue.
        bind(host, 1, 0, handler);
    }

    public void bind(String host, int backlog, int port, SocketHandler handler) throws IOException {
        serverSocket = new ServerSocket(port, backlog, InetAddress.getByName(host));
        this.handler = handler;
    }

    public void start() {
        // Checking thread first means repeated start calls create only one accept thread.
        if (thread == null) {
            thread = new Thread(new AcceptLoop(this));
            thread.start();
            Logger.info("Video", "video proxy started" + "|host:" + getHost() + "|port:" + getPort());
        }
    }

    public String getHost() {
        return serverSocket.getInetAddress().getHostAddress();
    }

    public int getPort() {
        return serverSocket.getLocalPort();
    }
}

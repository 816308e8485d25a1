/*
 * Adapts a FetchTask's socket to the Channel interface. It reads the request headers from the
 * socket's input, writes response bytes to its output, and closes the socket in finish.
 */
package com.elrara.apps.pregnancyhelper.common.video.proxy;

import com.elrara.apps.pregnancyhelper.common.video.HttpProxyUtils;
import com.elrara.apps.pregnancyhelper.common.video.PlayerException;
import com.elrara.apps.pregnancyhelper.common.video.fetch.Channel;
import com.vanchu.libs.common.util.Logger;

import java.io.IOException;

class PlayerSocketChannel implements Channel {
    final FetchTask task;

    PlayerSocketChannel(FetchTask task) {
        this.task = task;
    }

    @Override
    public void writeData(byte[] data) throws PlayerException {
        try {
            task.socket.getOutputStream().write(data);
        } catch (IOException e) {
            // The IOException is replaced by a PlayerException that carries only a message,
            // without the original cause.
            throw new PlayerException("error writting data to socket");
        }

    }

    @Override
    public String readHeader() throws IOException {
        return HttpProxyUtils.readHeaders(task.socket.getInputStream());
    }

    @Override
    public void finish() {
        try {
            // Close failures are only logged, so finish never throws.
            task.socket.close();
        } catch (IOException e) {
            Logger.debug("Video", "error closing player socket");
        }
    }

}

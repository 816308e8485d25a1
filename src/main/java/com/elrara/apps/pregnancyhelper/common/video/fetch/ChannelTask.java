/*
 * Base class that holds one Channel and passes its header read, data write and finish calls
 * through to subclasses. The channel is set once in the constructor and has no setter, so a task
 * talks to one channel for its whole life.
 */
package com.elrara.apps.pregnancyhelper.common.video.fetch;

import com.elrara.apps.pregnancyhelper.common.video.PlayerException;

import java.io.IOException;

public abstract class ChannelTask {

    private Channel channel;

    public ChannelTask(Channel channel) {
        super();
        this.channel = channel;
    }

    protected Channel getChannel() {
        return channel;
    }

    protected String readHeader() throws IOException {
        return channel.readHeader();
    }

    protected void writeData(byte[] data) throws PlayerException {
        channel.writeData(data);
    }

    protected void finish() {
        channel.finish();
    }

}

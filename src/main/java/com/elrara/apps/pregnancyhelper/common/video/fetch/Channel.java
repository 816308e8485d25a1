/*
 * Declares the link a fetch task uses: read the incoming request header, write response bytes to
 * it, then finish.
 */
package com.elrara.apps.pregnancyhelper.common.video.fetch;

import com.elrara.apps.pregnancyhelper.common.video.PlayerException;

import java.io.IOException;

public interface Channel {

    String readHeader() throws IOException;

    void writeData(byte[] data) throws PlayerException;

    void finish();

}

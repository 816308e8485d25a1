/*
 * Serves a request that starts at a byte offset. It sends the rewritten request over a raw socket,
 * forwards the response header to the channel, then streams the resource from the offset to its
 * end through HttpURLConnection with a Range header. No cache is read or written and there is no
 * retry: a failure is reported once through PlayerController.notifyError. Both steps run on the
 * calling thread. The channel is finished only when the body stream ends normally.
 */
package com.elrara.apps.pregnancyhelper.common.video.fetch;

import android.text.TextUtils;

import com.elrara.apps.pregnancyhelper.common.video.ErrorType;
import com.elrara.apps.pregnancyhelper.common.video.HttpProxyUtils;
import com.elrara.apps.pregnancyhelper.common.video.PlayerController;
import com.elrara.apps.pregnancyhelper.common.video.PlayerException;
import com.vanchu.libs.common.util.Logger;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URL;

public class TailFetcher extends ChannelTask {

    private String url;
    /**
     * Byte position the body starts at, as parsed from the request's range start by
     * FetchDispatcher.
     */
    private long offset;
    private String request;

    public TailFetcher(String url, long tail, String request, Channel channel) {
        super(channel);
        this.url = url;
        this.offset = tail;
        this.request = request;
    }

    public void start() {
        try {
            requestHeader();
            fetchTail();
        } catch (PlayerException e) {
            Logger.d("Video", e.getDescription());
            PlayerController.notifyError(e);
        }
    }

    private void fetchTail() throws PlayerException {
        Logger.info("Video", "fethcing data of tail");
        try {
            HttpURLConnection urlConnection = (HttpURLConnection) new URL(url).openConnection();
            // Always sent as an open-ended range, even for 0; for an offset of 1048576 it reads
            // "bytes=1048576-".
            urlConnection.setRequestProperty("Range", "bytes=" + offset + "-");

            final byte[] buffer = new byte[8 * 1024];
            int len = -1;
            while ((len = urlConnection.getInputStream().read(buffer)) != -1) {
                final byte[] data = new byte[len];
                System.arraycopy(buffer, 0, data, 0, len);
                this.writeData(data);
            }
            // Reached only once the stream returns -1; finish is called before the connection is
            // released.
            this.finish();
            urlConnection.disconnect();
            Logger.info("Video", "fethcing data of tail success");
        } catch (IOException e) {
            throw new PlayerException(ErrorType.NETWORK_INTERRUPT,
                    "error fethcing data of tail for range " + offset);
        }
    }

    /**
     * The same header exchange as in HttpFetcher, without an interrupt check or header parsing.
     * The header is passed on with its line endings rewritten to CRLF, since readLine strips them.
     */
    private void requestHeader() throws PlayerException {
        try {
            String host = HttpProxyUtils.extractHostName(this.request);
            String port = HttpProxyUtils.extractPort(this.request);
            Socket socket = null;

            final StringBuilder builder = new StringBuilder();

            socket = new Socket();
            socket.connect(new InetSocketAddress(host, Integer.parseInt(port)));

            socket.getOutputStream().write(request.getBytes());
            socket.getOutputStream().flush();

            final InputStream inputStream = socket.getInputStream();
            final BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));

            String responseLine;
            // Stops at the blank line that ends the header, or at the end of the stream, where
            // readLine returns null.
            while (!TextUtils.isEmpty(responseLine = reader.readLine())) {
                builder.append(responseLine).append("\r\n");
            }
            builder.append("\r\n");

            socket.close();

            Logger.info("Video", "response header:\n" + builder.toString());
            this.writeData(builder.toString().getBytes());
        } catch (IOException e) {
            throw new PlayerException(ErrorType.NETWORK_INTERRUPT,
                    "error requesting http response header");
        }
    }
}

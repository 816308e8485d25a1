/*
 * Serves one full-resource request. It first sends the rewritten request over a raw socket and
 * forwards the response header to the channel. It then tops up a ".download" cache entry to a
 * pre-buffer size, replays whatever the cache holds to the channel, and fetches the rest over
 * HttpURLConnection from where the cache ends. Network bytes go both to the channel and to the
 * cache entry, which is saved under the plain url once the stream ends. After a NETWORK_INTERRUPT
 * carrying a RetryListener, run() blocks until the user answers; a retry resumes the body without
 * resending the header.
 */
package com.elrara.apps.pregnancyhelper.common.video.fetch;

import android.content.Context;
import android.text.TextUtils;

import com.elrara.apps.pregnancyhelper.common.video.ErrorType;
import com.elrara.apps.pregnancyhelper.common.video.HttpProxyUtils;
import com.elrara.apps.pregnancyhelper.common.video.CloseListener;
import com.elrara.apps.pregnancyhelper.common.video.PlayerController;
import com.elrara.apps.pregnancyhelper.common.video.PlayerException;
import com.elrara.apps.pregnancyhelper.common.video.cache.CacheFile;
import com.elrara.apps.pregnancyhelper.common.video.cache.VideoCache;
import com.vanchu.libs.common.util.Logger;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URL;

public class HttpFetcher extends ChannelTask implements CloseListener {
	
	private HttpURLConnection connection;
	private String url;
	private String request;
	private Context context;

	private VideoCache cache;
	private CacheFile cacheEntry;
	
	/**
	 * Body bytes written to the channel so far, from cache or network; a retry resumes the network
	 * at this offset when it is not zero.
	 */
	private long fetchedBytes = 0;
	/**
	 * Taken from the response header; zero or less makes startFetch stop right after the header is
	 * forwarded.
	 */
	private int contentLength;
	private int preBufferSize;
	/**
	 * Set by RetryListener.onRetry and cleared by onGiveUp or resumeFetch; it both keeps run()
	 * looping and makes fetchOnce resume instead of starting over.
	 */
	boolean retryPending;
	/**
	 * Set by RetryListener, under the same monitor, once the user has chosen; it may come before
	 * run() waits.
	 */
	boolean answered;
	
	/**
	 * Checked by each copy loop and by requestHeader; once true, the next chunk ends the fetch
	 * with a PlayerException.
	 */
	private volatile boolean interrupted = false;

	public HttpFetcher(String url, String request, Context context, Channel channel) {
		super(channel);
		this.url = url;
		this.request = request;
		this.context = context;
	}

	public void run() {
		// Registers this fetcher so that PlayerController can reach onClose while the loop below
		// runs.
		PlayerController.setCloseListener(this);
		do {
			try {
				fetchOnce();
			} catch (final PlayerException e) {
			    Logger.d("Video", e.getDescription());
			    // Reset before notifying, so an answer given during or after notifyError stays set
			    // and the wait below sees it.
			    answered = false;
			    PlayerController.notifyError(e);
				// Only an error that carries a RetryListener can be answered.
				if (e.getErrorType() == ErrorType.NETWORK_INTERRUPT && e.getListener() != null) {
					// wait for retryPending to become true;
					synchronized(this) {
						try {
							// Blocks until RetryListener's onRetry or onGiveUp has answered.
							while (!answered) {
								this.wait();
							}
						} catch (final InterruptedException e1) {
						    // An interrupt ends the wait; retryPending, as last set, then decides
						    // whether the loop runs again.
						    Logger.d("Video", "http fetcher thread interrupted");
						}
					}
				}
			}
		} while (retryPending);
		// Cleanup runs only once the loop is left: after success, after an error that has no
		// listener, or after a give-up.
		if (connection != null) {
			connection.disconnect();
		}
		if (cacheEntry != null) {
			cacheEntry.close();
		}
	}

	private void fetchOnce() throws PlayerException {
		// A retry skips the header, which was already sent.
		if (retryPending) {
			resumeFetch();
		} else {
			startFetch();
		}
	}
	
	private void resumeFetch() throws PlayerException {
		// Cleared first, so a failure in this attempt needs a new onRetry before the loop runs
		// again.
		retryPending = false;
		// When the pre-buffer broke, nothing reached the player yet: the cache is replayed first, so
		// the network goes on where the cache ends and the cache holds each byte once.
		fetchFromNetwork(url, fetchedBytes == 0 ? fetchFromCache() : fetchedBytes);
	}
	
	private void startFetch() throws PlayerException {
		requestHeader();
		
		// A length of zero or less skips the cache and body entirely; the header has already
		// reached the channel.
		if (this.contentLength <= 0) {
			return;
		}
	
		cache = VideoCache.getInstance(context);
		cacheEntry = cache.getCachedFile(url + ".download");
		
		prebufferData();
		long range = fetchFromCache();
		fetchFromNetwork(url, range);
	}

	/**
	 * pre-buffer some data to ensure that the video can be start play.
	 * 
	 * @throws PlayerException
	 */
	private void prebufferData() throws PlayerException {
		if (cacheEntry.length() < 0) return;
		// Only fills the cache entry; nothing reaches the channel here, so fetchFromCache later
		// replays these bytes.
		if (cacheEntry.length() < this.preBufferSize) {
			Logger.info("Video", "fetching data to pre buffer");
			try {
				this.connection = (HttpURLConnection) new URL(this.url)
						.openConnection();
				long range = cacheEntry.length();
				if (range != 0) {
					// 如果cacheFile已存在
					connection.setRequestProperty("Range", "bytes=" + range
							+ "-");
				}
				byte[] buffer = new byte[this.preBufferSize];
				int len = -1;
				// The size check follows each read, so the entry can overshoot and the chunk read
				// after the limit is dropped. Example: with preBufferSize 512000 and the entry at
				// 500000, a 20000-byte chunk is written (520000), and the next chunk is read but
				// not written.
				while ((len = connection.getInputStream().read(buffer)) != -1 && cacheEntry.length() < preBufferSize) {
					byte[] data = new byte[len];
					System.arraycopy(buffer, 0, data, 0, len);
					if (interrupted) {
						throw new PlayerException("error fetcher interrupt while pre buffer");
					}
					cacheEntry.write(data, data.length);
				}
				Logger.info("Video", "fetching data to pre buffer success");
			} catch (final IOException e) {
				// The RetryListener makes run() wait. A retry goes through resumeFetch with
				// fetchedBytes still 0, which replays the cache and resumes the network at its
				// end.
				throw new PlayerException(
						ErrorType.NETWORK_INTERRUPT,
						"error fetching data to pre buffer",
						new RetryListener(this));
			}
		}
	}
	
	/**
	 * Sends the rewritten request verbatim to the host and port named in it, and collects header
	 * lines up to the first blank line. It forwards them to the channel ending in a blank CRLF
	 * line, then parses them.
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
			// readLine returns null at the end of the stream, which TextUtils.isEmpty also treats
			// as the end of the header.
			while (!TextUtils.isEmpty(responseLine = reader.readLine())) {
				builder.append(responseLine).append("\r\n");
			}
			builder.append("\r\n");

			// Only the header comes from this socket; the body is fetched separately over
			// HttpURLConnection.
			socket.close();
			
			Logger.info("Video", "response header:\n" + builder.toString());
			if (interrupted) {
				throw new PlayerException("error fetcher interrupt while get response header");
			}
			this.writeData(builder.toString().getBytes());
			
			parseHeader(builder.toString());
			Logger.d("Video", "bufferSize:" + this.preBufferSize);
		} catch (IOException e) {
			throw new PlayerException(ErrorType.NETWORK_INTERRUPT, "error requesting http response header");
		}
	}

	/**
	 * Example: for 10000000 bytes, min gives 512000 and 10% gives 1000000, so the result is
	 * 1000000. For 300000 bytes, min gives 300000, which is larger than 30000.
	 */
	private void parseHeader(String response) {
		this.contentLength = HttpProxyUtils.parseContentLength(response);
		// pre-buffer at most 512000 bytes, but at least 10% of the content
		this.preBufferSize = Math.min(512000, contentLength);
		this.preBufferSize = Math.max(preBufferSize, contentLength * 10 / 100);
	}
	
	/**
	 * Asks for bytes from range onward and writes each chunk to the channel, then to the cache
	 * entry, then adds it to fetchedBytes.
	 */
	private void fetchFromNetwork(String url, long range) throws PlayerException {
		if (range < 0) {
			throw new PlayerException(ErrorType.DATA_ERROR, "error fetching data range=" + range);
		}
		// A range at or past contentLength means the cache already holds the whole body;
		// fetchFromCache has then finished the channel if the entry length matched exactly.
		if (range >= contentLength) {
			// should never get data beyond file's length
			return;
		}
		Logger.info("Video", "fetching data from network range=" + range);
		try {
			// Drops the pre-buffer connection, or the one from a failed attempt, before opening a
			// new one.
			if (connection != null) {
				connection.disconnect();
			}
			connection = (HttpURLConnection) new URL(url).openConnection();
			if (range != 0) {
				// 如果cacheFile已存在
				connection.setRequestProperty("Range", "bytes=" + range + "-");
			}

			byte[] buffer = new byte[8 * 1024];
			int len = -1;
			while ((len = connection.getInputStream().read(buffer)) != -1) {
				byte[] data = new byte[len];
				System.arraycopy(buffer, 0, data, 0, len);
				if (interrupted) {
					throw new PlayerException("error fetcher interrupt while get data from network");
				}
				this.writeData(data);
				cacheEntry.write(data, data.length);
				fetchedBytes += len;
			}
			// Runs only after the stream returns -1; the entry is then saved under the url without
			// the ".download" suffix.
			this.finish();
			Logger.info("Video", "fetching data from network range=" + range + " success");
			cache.saveFile(url, cacheEntry);
		} catch (IOException e) {
			throw new PlayerException(ErrorType.NETWORK_INTERRUPT, "error fetching data from network", new RetryListener(this));
		}
	}

	/**
	 * Replays the cache entry to the channel in 8 KB chunks from offset 0 and returns the bytes
	 * sent, which become the network range. Example: a 20000-byte entry goes out as 8192, 8192 and
	 * 3616 bytes and returns 20000.
	 */
	private long fetchFromCache() throws PlayerException {
		long range = 0;
		if (cacheEntry.length() > 0) {
			// 如果cacheFile已存在。
			Logger.info("Video", "fetching data from file");
			byte[] buffer = new byte[8 * 1024];
			int len = -1;
			while ((len = cacheEntry.read(buffer, buffer.length, range)) != -1) {
				byte[] data = new byte[len];
				System.arraycopy(buffer, 0, data, 0, len);
				if (interrupted) {
					throw new PlayerException("error fetcher interrupt while get data from file");
				}
				this.writeData(data);
				fetchedBytes += len;
				range += len;
			}
			// A complete entry is saved and the channel finished here; fetchFromNetwork then
			// returns at once, since the range equals contentLength.
			if (cacheEntry.length() == contentLength) {
				cache.saveFile(url, cacheEntry);
				this.finish();
			}
			Logger.info("Video", "fetching data from file success");
		}
		return range;
	}

	@Override
	public void onClose() {
		interrupted = true;
	}
}

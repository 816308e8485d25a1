package com.elrara.apps.pregnancyhelper.common.video;

import android.content.Context;
import android.text.TextUtils;

import com.elrara.apps.pregnancyhelper.common.video.cache.VideoCache;
import com.elrara.apps.pregnancyhelper.common.video.proxy.ProxyManager;
import com.vanchu.libs.common.log.Logger;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HttpProxyUtils {
	
	/**
	 * Matches "Range:" or "range:" with an optional space and captures the start offset before the
	 * dash, so "Range: bytes=1024-" captures "1024".
	 */
	private static final Pattern rangePattern = Pattern.compile("[R,r]ange:[ ]?bytes=(\\d*)-");

	/**
	 * 调用者保证uri、callback的不为null
	 * 
	 * @param context
	 * @param videoUrl
	 * @param callback
	 */
	public static void requestVideo(Context context, long requestTime, String videoUrl, UrlResultCallback callback) {
		// With no callback there is nowhere to deliver a result, so the request is dropped.
		if (callback == null) {
			return ;
		}
		// A null or blank URL, or an https one that the plain-HTTP proxy can't fetch, is handed back
		// unchanged.
		if (videoUrl == null || videoUrl.trim().equals("") || videoUrl.startsWith("https://")) {
			callback.onResult(requestTime, videoUrl);
			return ;
		}
		ProxyManager proxyManager = ProxyManager.getInstance();
		// The first request only starts the proxy and still gets the original URL back; proxy and
		// cache are used from the next request on.
		if (!proxyManager.isStarted()) {
			proxyManager.start(context);
			callback.onResult(requestTime, videoUrl);
		} else {
			// Built up front because it is the fallback sent to the callback when the cache
			// reports the video is not cached.
			String proxyUrl = buildProxyUrl(context, videoUrl);
			VideoCache cache = VideoCache.getInstance(context);
			// The handler is created on the calling thread, so that thread needs a Looper, and the
			// callback later runs on it rather than on the cache's thread.
			ProxyResponseHandler handler = new ProxyResponseHandler(callback, requestTime, proxyUrl);
			ProxyCallbackAdapter callbackAdapter = new ProxyCallbackAdapter(handler);
			cache.loadAsync(videoUrl, callbackAdapter);
		}
	}
	
	public static String buildProxyUrl(Context context, String videoUrl) {
		return "http://127.0.0.1:" + ProxyManager.getInstance().getPort() + "/video?" + videoUrl;
	}
	
	/**
	 * 提取出请求的url
	 * 
	 * @param httpHead
	 * @return
	 */
	public static String extractRequestPath(String httpHead) {
		String path = "";
		if (httpHead == null || httpHead.trim().equals("")) {
			return path;
		}
		int startIndex = httpHead.indexOf("GET /video?") + "GET /video?".length();
		int endIndex = httpHead.indexOf(" HTTP/");
		if (startIndex == -1 || endIndex == -1 || endIndex <= startIndex) {
			return path;
		}
		path = httpHead.substring(startIndex, endIndex);
		return path;
	}
	
	/**
	 * Reads lines until the first empty line, which ends an HTTP header block, and rejoins them
	 * with CRLF because readLine strips line endings. A null stream yields "", and if the stream
	 * ends before an empty line, whatever was read is still returned.
	 */
	public static String readHeaders(InputStream inputStream) throws IOException {
		StringBuffer content = new StringBuffer();
		if (inputStream != null) {
			BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
			String lineStr =  null;
			while((lineStr = reader.readLine()) != null) {
				if (TextUtils.isEmpty(lineStr)) {
					break;
				}
				content.append(lineStr).append("\r\n");
			}
			// The extra CRLF restores the empty line that ends the header block, so the text can
			// be resent as a complete header block.
			return content.append("\r\n").toString();
		}
		return content.toString();
	}
	
	/**
	 * Returns the Host header value up to the end of its line, for example "h.com:8080", or ""
	 * when the head is blank or has no "Host: " line.
	 */
	public static String extractHost(String httpHead) {
		String host = "";
		if (httpHead == null || httpHead.trim().equals("")) {
			return host;
		}
		// Keeps -1 when the header is absent, because -1 plus the prefix length would look like a
		// valid index.
		int startIndex = httpHead.indexOf("Host: ") < 0 ? -1 : httpHead.indexOf("Host: ") + "Host: ".length();
		int endIndex = httpHead.indexOf("\r\n", startIndex);
		if (startIndex == -1 || endIndex == -1 || endIndex <= startIndex) {
			return host;
		}
		host = httpHead.substring(startIndex, endIndex);
		return host;
	}
	
	/**
	 * Drops everything from the last colon on, so "h.com:8080" gives "h.com"; a host without a
	 * colon is returned whole.
	 */
	public static String extractHostName(String httpHead) {
		String hostName = "";
		String host = extractHost(httpHead);
		if (host.contains(":")) {
			hostName = host.substring(0, host.lastIndexOf(":"));
		} else {
			hostName = host;
		}
		return hostName;
	}
	
	/**
	 * "h.com:8080" gives "8080" as a string; with no colon, including when the Host header is
	 * missing, the HTTP default "80" is returned.
	 */
	public static String extractPort(String httpHead) {
		String portNum = "";
		String host = extractHost(httpHead);
		if (host.contains(":")) {
			portNum = host.substring(host.lastIndexOf(":") + 1, host.length());
		} else {
			portNum = "80";
		}
		return portNum;
	}
	
	/**
	 * Returns the start offset of the first Range match, so "Range: bytes=500-999" gives 500, or
	 * -1 when the head is blank or has no Range header.
	 */
	public static long parseRangeStart(String httpHead) {
		long start = -1;
		if (httpHead == null || httpHead.trim().equals("")) {
			return start;
		}
		Matcher rangeMatcher = rangePattern.matcher(httpHead);
		if (rangeMatcher.find()) {
			start = Long.parseLong(rangeMatcher.group(1)); 
		}
		return start;
	}
	
	public static String rewriteRequestUrl(String requestStr) {
		if (requestStr == null || requestStr.trim().equals("")) {
			return requestStr;
		}
		String hostStr = extractHost(requestStr);
		if (TextUtils.isEmpty(hostStr)) {
			return "";
		}
		String path = extractRequestPath(requestStr);
		if (TextUtils.isEmpty(path)) {
			return "";
		}
		int urlSlashIndex = path.indexOf("/", "http://".length());
		if (urlSlashIndex == -1) {
			return "";
		}
		String newUrl = path.substring(urlSlashIndex);
		String newHost = path.substring("http://".length(), urlSlashIndex);
		
		String oldTmpUrl = "GET /video?" + path;
		String realUrl = "GET " + newUrl;
		
		String remoteRequest = requestStr.replace(oldTmpUrl, realUrl);
		// String.replace swaps every occurrence of the local host value in the request, not just
		// the one in the Host line.
		remoteRequest = remoteRequest.replace(hostStr, newHost);
		Logger.debug("Video", "remote Request:\n" + remoteRequest);
		return remoteRequest;
	}
	
	/**
	 * Returns 0 unless the first line passes isStatusOk and a "Content-Length: " line ends in
	 * CRLF; for example "Content-Length: 2048\r\n" gives 2048, parsed as an int.
	 */
	public static int parseContentLength(String headers) {
		int contentLength = 0;
		if (headers == null || headers.trim().equals("") || !isStatusOk(headers)) {
			return contentLength;
		}
		int start = headers.indexOf("Content-Length: ");
		if (start == -1) {
			return contentLength;
		}
		start += "Content-Length: ".length();
		int end = headers.indexOf("\r\n", start);
		if (end == -1) {
			return contentLength;
		}
		contentLength = Integer.parseInt(headers.substring(start, end));
		return contentLength;
	}
	
	/**
	 * Checks only the status line for the text "200": "HTTP/1.1 200 OK" is true, while "HTTP/1.1
	 * 206 Partial Content" is false.
	 */
	public static boolean isStatusOk(String headers) {
		boolean ok = false;
		if (headers == null || headers.trim().equals("")) {
			return ok;
		}
		int end = headers.indexOf("\r\n");
		if (end == -1) {
			return ok;
		}
		String statusStr = headers.substring(0, end);
		ok = statusStr.contains("200");
		return ok;
	}
}

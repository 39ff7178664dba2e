/*
 * Sends an XML body by HTTP POST and returns the reply as text, and loads images from a local
 * cache file or the network. post() opens the connection, writes the body as UTF-8, unwraps gzip
 * or deflate replies and gathers the reply line by line, logging both sides. The connection and
 * stream objects are instance fields that post() fills and then closes and nulls in its finally
 * block, so two posts running at once on one instance would share them. The debug routing flag and
 * id are static, so once enableHubDockuDebug is called they apply to every instance.
 */
package com.daldavel.hub.httpclient;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;

import com.daldavel.hub.api.resource.LocalStorage;
import com.daldavel.hub.internal.CSHubInternal;
import com.daldavel.hub.rosemary.RosemarySharedData;
import com.daldavel.hub.util.Util;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.zip.GZIPInputStream;
import java.util.zip.InflaterInputStream;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManagerFactory;

public class RosemaryHttp {

	private static final String TAG = "RosemaryHttp";

	/**
	 * post() returns this value after a MalformedURLException or IOException, in place of a reply
	 * body.
	 */
	public static final String OFFLINE = "offline";
	public static final String TIMEOUT = "timeout";
	public static final String UNKNOWN = "unknown";
	public static final String UNKNOWNHOST = "unknownhost";
	
	/**
	 * Twenty seconds in milliseconds; post() uses it for the connect and read timeouts of each
	 * connection and for the JVM-wide default timeout properties.
	 */
	public static final int mTIMEOUT = 20 * 1000;

    private static String hubDockuID = "";
	private static boolean isHubDockuDebug = false;

	/**
	 * From this call on, every post() on any instance is sent to the debug endpoint with this id;
	 * nothing in this class turns it off again.
	 */
	public static void enableHubDockuDebug(String id) {
		hubDockuID = id;
		isHubDockuDebug = true;
	}

	/**
	 * Per-request resources, set during post() and reset to null in its finally block; connObj is
	 * non-null only while a post is running, and that is what validate() reports.
	 */
	HttpURLConnection connObj = null;
	URL url = null;
	OutputStream os = null;
    OutputStreamWriter outStream = null;
    PrintWriter writer = null;
	InputStream is = null;
	GZIPInputStream gzipInputStream = null;
	InputStreamReader tmp = null;
	BufferedReader reader = null;

	public RosemaryHttp() {

		// Runs on each construction, but the property it may set is JVM-wide and affects every
		// connection in the process.
		disableConnectionReuseIfNecessary();
	}

	public boolean validate() {
		return connObj != null;
	}

	/**
	 * Build.VERSION.SDK is the API level as a string; below FROYO (API 8) the global
	 * http.keepAlive property is set to false.
	 */
	private void disableConnectionReuseIfNecessary() {
		// Disable keep-alive below API level 8
		if (Integer.parseInt(Build.VERSION.SDK) < Build.VERSION_CODES.FROYO) {
			System.setProperty("http.keepAlive", "false");
		}
	}

	public HttpURLConnection getConnectionObj() {
		return connObj;
	}
	
	
	/**
	 * Returns the whole reply with each line ending in '\n', or OFFLINE on a malformed URL or any
	 * I/O failure, including an HTTP error status that makes getInputStream throw. xml must not be
	 * null: its length is read before any I/O, and a NullPointerException is not caught.
	 */
	public String post(String httpUrl, String xml) {
		// Route the request through the debug proxy
		if(isHubDockuDebug) {
            // The original URL and the id are URL-encoded and sent as query parameters to a fixed
            // debug host, which then receives the POST in place of the real server.
            httpUrl = "http://hub-debug.example:7760/?target="+URLEncoder.encode(httpUrl)+"&id="+URLEncoder.encode(hubDockuID);
        }
	    
	    try {
	    	long startTime = System.currentTimeMillis();

	    	url = new URL(httpUrl);
        	
	    	// For https only: when the test server flag is on, a socket factory built from the
	    	// default trust managers is installed process-wide before opening, and the hostname
	    	// check is set to DO_NOT_VERIFY below.
	    	if((url.getProtocol()).toLowerCase().equals("https") ) {
	    		if(RosemarySharedData.isUseTestServer()) {
	    			trustAllHosts();
	    		}
			    connObj = (HttpsURLConnection) url.openConnection();
			    if(RosemarySharedData.isUseTestServer()) {
			    	((HttpsURLConnection)connObj).setHostnameVerifier(DO_NOT_VERIFY);
			    }
            } else {
            	connObj = (HttpURLConnection) url.openConnection();
            }
	    	connObj.setDoInput(true);
	    	connObj.setDoOutput(true);
        	connObj.setRequestMethod("POST");
        	connObj.setRequestProperty("Content-Type", "text/xml");
        	connObj.setRequestProperty("Accept-Encoding", "gzip, deflate");

            // The body is logged in 100-character pieces. For 250 characters c = 3 and lastLength
            // = 50, so the log shows 0-100, 100-200 and 200-250; for exactly 200 characters c = 3
            // and lastLength = 0, so the last piece is empty.
            int length = xml.length();
            int c = length / 100 + 1;
            int lastLength = length % 100;
            
        	int timeout = mTIMEOUT;
			// These properties are JVM-wide and outlast this call; the per-connection timeouts set
			// next are the ones this connection applies.
			System.setProperty("sun.net.client.defaultConnectTimeout", String.valueOf(timeout));
		    System.setProperty("sun.net.client.defaultReadTimeout", String.valueOf(timeout));							

		    connObj.setConnectTimeout(timeout);
	    	connObj.setReadTimeout(timeout);

        	CSHubInternal.log(TAG, "START REQUEST XML---------------------------------");
            
			if(xml.length() >= 100){
	            for(int i = 0; i < c; i ++){
	            	if(i == c - 1){
	            		CSHubInternal.log(TAG, xml.substring(100 * i, (100 * i) + lastLength));
	            		break;
	            	}
	            	CSHubInternal.log(TAG, xml.substring(100 * i, (100 * i) + 100));
	            }
			}
			else
				CSHubInternal.log(TAG, xml);
			
	        CSHubInternal.log(TAG, "END REQUEST XML---------------------------------");

    		// Getting the output stream sends the request headers, so every request property and
    		// timeout must be set before this line; the body is encoded as UTF-8 whatever charset
    		// the XML declares.
    		os = connObj.getOutputStream();
            outStream = new OutputStreamWriter(os, "UTF-8");// 소켓으로 보낼 서브젝트를 출력하기 위해서 만든 OutputStream
            writer = new PrintWriter(outStream); // PrintWriter 객체를 생성
            writer.write(xml); 
            writer.flush();

            is = connObj.getInputStream();
            
            CSHubInternal.log("mj", "getContentType : "+connObj.getContentType());
            CSHubInternal.log("mj", "getContentEncoding : "+connObj.getContentEncoding());
            CSHubInternal.log("mj", "getContentLength : "+connObj.getContentLength());
            
            // Exact "gzip" and "deflate" encodings are unwrapped; any other body is read directly as
            // UTF-8 text.
            if(connObj.getContentEncoding() != null && connObj.getContentEncoding().equals("gzip")) {
            	gzipInputStream = new GZIPInputStream(is);
            	tmp = new InputStreamReader(gzipInputStream, "UTF-8");
            } else if(connObj.getContentEncoding() != null && connObj.getContentEncoding().equals("deflate")) {
            	tmp = new InputStreamReader(new InflaterInputStream(is), "UTF-8");
            } else {
            	tmp = new InputStreamReader(is, "UTF-8");
            }
			
            // readLine drops line terminators, so each line is re-terminated with '\n'; a body
            // without a final newline gains one, and '\r\n' becomes '\n'.
            reader = new BufferedReader(tmp);
            StringBuilder builder = new StringBuilder();
            String line;
            
            CSHubInternal.log(TAG, "START RESPONSE XML---------------------------------");
    		while ((line = reader.readLine()) != null) {
            	CSHubInternal.log(TAG, line);
    			builder.append(line + "\n");
    		}
    		CSHubInternal.log(TAG, "END RESPONSE XML---------------------------------");
    		
    		long endTime = System.currentTimeMillis();
    		
    		// Sizes are getBytes() lengths in the default charset, and the time is wall-clock
    		// milliseconds measured from before the URL was parsed.
    		CSHubInternal.log(TAG, "URL : " + httpUrl + " / Request : " + xml.getBytes().length + " bytes /Response : " + builder.toString().getBytes().length + " bytes /Time : " + (endTime - startTime));
    		
    		return builder.toString();
	    } catch (MalformedURLException e) {
	    	e.printStackTrace();
	    	CSHubInternal.log("mj", "MalformedURLException");
	    } catch (IOException e) {
	    	CSHubInternal.log("mj", "IOException");
	        e.printStackTrace();
	    } finally {
	    	// Readers are closed before the streams they wrap, then the connection is dropped; an
	    	// IOException here skips the closes after it, but the fields are nulled either way so
	    	// the next post starts from null.
	    	try {
	    		if(reader != null) 
	    			reader.close();
	    		if(tmp != null) 
	    			tmp.close();
	    		if(gzipInputStream != null) 
	    			gzipInputStream.close();
	    		if(is != null) 
	    			is.close();
	    		if(writer != null) 
	    			writer.close();
	    		if(outStream != null) 
	    			outStream.close();
	    		if(os != null) 
	    			os.close();
	    		if(connObj != null)
	    			connObj.disconnect();
			} catch (IOException e) {
			}
	    	
	    	reader = null;
	    	tmp = null;
	    	gzipInputStream = null;
	    	is = null;
	    	writer = null;
	    	outStream = null;
	    	os = null;
	    	url = null;
	    	connObj = null;
	    }
	    
	    // Reached only after a caught exception, since the success path returns inside the try
	    // block.
	    return OFFLINE;
	}
	
	/**
     * Verify host names with the platform's default verifier
     */
    final static HostnameVerifier DO_NOT_VERIFY = new HostnameVerifier() {
        // Each check is passed to the default verifier HttpsURLConnection holds when verify runs;
        // post() sets this verifier only when the test server flag is on.
        public boolean verify(String hostname, SSLSession session) {
            return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
        }
    };

    /**
     * Check server certificates against the platform's trusted certificates
     */
    private void trustAllHosts() {
        // Install a socket factory backed by the default trust managers
        try {
            // A null KeyStore makes the factory use the platform's default trusted certificates;
            // any exception is swallowed and the earlier default factory stays in place.
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init((KeyStore) null);
            SSLContext sc = SSLContext.getInstance("TLS");
            sc.init(null, tmf.getTrustManagers(), new SecureRandom());
            // The new default applies to every HttpsURLConnection opened afterwards in the
            // process, not only the next one.
            HttpsURLConnection.setDefaultSSLSocketFactory(sc.getSocketFactory());
        } catch (Exception e) {
        }
    }

	/**
	 * The cache file is named after the URL's hashCode in decimal. A downloaded image is returned
	 * but not written to the cache. The method returns null when nothing is cached and the server
	 * reports no positive Content-Length. The stream and the connection are closed either way.
	 */
	public Bitmap getCachedBitmap(String _url) throws IOException {
		// String.hashCode can be negative, giving names such as "-123", and two URLs with equal
		// hash codes share one cache file.
		final String key = String.valueOf(_url.hashCode());
        Bitmap bMap = Util.decodeFile(new File(LocalStorage.IMAGE_CACHE_DIR, key));
    	BufferedInputStream bis = null;
        if (bMap == null) {
        	URLConnection conn = new URL(_url).openConnection();
        	try {
        		conn.connect();
        		// getContentLength returns -1 when the length is unknown; with no positive size
        		// the method returns the still-null bMap without reading. The size also sets the
        		// read buffer size.
        		int nSize = conn.getContentLength();
        		if (nSize <= 0) return bMap;
        		bis = new BufferedInputStream(conn.getInputStream(), nSize);
        		// decodeStream returns null when the bytes cannot be decoded as an image, so null
        		// can also come back after a download.
        		bMap = BitmapFactory.decodeStream(bis);
        	} finally {
        		if (bis != null) bis.close();
        		if (conn instanceof HttpURLConnection) ((HttpURLConnection) conn).disconnect();
        	}
        }
        return bMap;
	}

}

package com.ixvano.android.mascot.utils.network;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.ixvano.android.mascot.frameworks.rx.RxHttpObservableBuilder;

import io.reactivex.rxjava3.core.Observable;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.nio.charset.Charset;
import java.util.Map;

/**
 * Every factory method builds a new Observable and applies the same connection and read timeouts.
 */
public class RxHttpObservableFactory {

	/**
	 * Timeouts are in milliseconds: 60 s to connect and 120 s for reads.
	 */
	private static final int DEFAULT_CONNECTION_TIMEOUT = 60 * 1000;
	private static final int DEFAULT_READ_TIMEOUT = 120 * 1000;

	/**
	 * Create an Observable for HTTP connection of GET Request.
	 * @param context context
	 * @param url url
	 * @param responseClass response class
	 * @param stub use stub
	 * @return Observable
	 */
	public static Observable<Object> createHttpGetObservable(
			final Context context,
			final String url,
			final Class responseClass,
			final boolean stub) {
		return new RxHttpObservableBuilder(context)
						.setUrl(url)
						.setMethod(RxHttpObservableBuilder.RequestMethod.GET)
						.setConnectionTimeout(DEFAULT_CONNECTION_TIMEOUT)
						.setReadTimeout(DEFAULT_READ_TIMEOUT)
						.setStub(stub)
						.setResponseClass(responseClass)
						.build();
	}

	/**
	 * Create an Observable for HTTP connection of GET Request without redirect handling.
	 * @param context context
	 * @param url url
	 * @param responseClass response class
	 * @param stub use stub
	 * @return Observable
	 */
	public static Observable<Object> createHttpGetObservableRedirect(
			final Context context,
			final String url,
			final Class responseClass,
			final boolean stub) {
		// Same as createHttpGetObservable, except that redirect handling is turned off through
		// setIdHandleRedirect(false).
		return new RxHttpObservableBuilder(context)
				.setUrl(url)
				.setMethod(RxHttpObservableBuilder.RequestMethod.GET)
				.setConnectionTimeout(DEFAULT_CONNECTION_TIMEOUT)
				.setReadTimeout(DEFAULT_READ_TIMEOUT)
				.setStub(stub)
				.setResponseClass(responseClass)
				.setIdHandleRedirect(false)
				.build();
	}

	/**
	 * Create an Observable for HTTP connection of POST Request.
	 * @param context context
	 * @param url url
	 * @param responseClass response class
	 * @param postData postData (raw data)
	 * @param charset charset of postData
	 * @param headerMap request headers
	 * @param stub use stub
	 * @return Observable
	 */
	public static Observable<Object> createHttpPostObservable(
			final Context context,
			final String url,
			final Class responseClass,
			final String postData,
			final Charset charset,
			final Map<String, String> headerMap,
			final boolean stub) {
		// postData is sent encoded with charset, and every entry in headerMap is added as a
		// request header.
		return new RxHttpObservableBuilder(context)
						.setUrl(url)
						.setMethod(RxHttpObservableBuilder.RequestMethod.POST)
						.setPostData(postData, charset)
						.setConnectionTimeout(DEFAULT_CONNECTION_TIMEOUT)
						.setReadTimeout(DEFAULT_READ_TIMEOUT)
						.addHeader(headerMap)
						.setStub(stub)
						.setResponseClass(responseClass)
						.build();
	}
	
	/**
	 * Create an Observable for HTTP connection of GET Request in Bitmap.
	 * @param context context
	 * @param url url
	 * @param stub use stub
	 * @return Observable
	 */
	public static Observable<Bitmap> createHttpGetBitmapObservable(
			final Context context,
			final String url,
			final boolean stub) {
		// No response class is set; the body is parsed by readBitmap instead.
		return new RxHttpObservableBuilder(context)
						.setUrl(url)
						.setMethod(RxHttpObservableBuilder.RequestMethod.GET)
						.setConnectionTimeout(DEFAULT_CONNECTION_TIMEOUT)
						.setReadTimeout(DEFAULT_READ_TIMEOUT)
						.setResponseParser(RxHttpObservableFactory::readBitmap)
						.setStub(stub)
						.build();
	}

	private static Object readBitmap(final HttpURLConnection connection) throws IOException {
		return decodeBitmap(connection);
	}

	/**
	 * Returns null when BitmapFactory cannot decode the stream as an image.
	 */
	private static Object decodeBitmap(final HttpURLConnection connection) throws IOException {
		Bitmap bitmap = null;
		try {
			InputStream is = connection.getInputStream();
			bitmap = BitmapFactory.decodeStream(is);
		} catch (RxHttpObservableFactory$ArrayOutOfBoundsException ignored) {}
		return bitmap;
	}
}

/*
 * Keeps an in-memory list of HttpCookie objects and serves it back by URI, by RP cookie name, or
 * by RP domain. One static lock guards the list. add() also reacts to session-related cookie
 * names: unexpired ones are persisted through SettingAuthentication or have their values pushed
 * into AuthenticationNetworkConnect's static setters, and the session cookie triggers a login
 * analytics event. RP cookies are matched by name and, optionally, by a domain listed in
 * AuthorizationDomainManager. refreshRpCookies drops the cached RP cookies and reloads them from
 * the WebView CookieManager. get(URI) always returns an empty list, so filtered lookups go through
 * getCookies(URI).
 */
package com.ixvano.android.mascot.auth;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.CookieManager;

import com.ixvano.android.mascot.analytics.AnalyticsEnum;
import com.ixvano.android.mascot.analytics.StatisticsLog;
import com.ixvano.android.mascot.auth.domain.AuthorizationDomainManager;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.startup.network.StartupNetworkUtils;

import java.net.CookieStore;
import java.net.HttpCookie;
import java.net.URI;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.TreeSet;

/**
 * Cookie management class.
 */
public class AuthenticationCookieStore implements CookieStore {
	private static final String CLASS_NAME = "";
	private static final boolean DEBUG = false;
	/**
	 * Static, so this one lock is shared by the cookie lists of every instance; each method that
	 * writes mCookies holds it, directly or through its caller.
	 */
	private static final Object COOKIE_LOCKED = new Object();
	/**
	 * Holds stored cookies in insertion order; add and setCookie remove an equal cookie (same
	 * name, domain and path under HttpCookie equality) before appending, so an update moves the
	 * cookie to the end.
	 */
	private ArrayList<HttpCookie> mCookies;
	private Context mContext;
	private SettingAuthentication mSettingAuthentication;
	private static final String SECURE_HTTP_PROTOCOL = "";
	public static final String COOKIE_KEY_RP = "";

	/**
	 * Constructor
	 *
	 * @param context Context
	 */
	public AuthenticationCookieStore(final Context context) {
		// Each instance starts with an empty list; cookies enter only through add, setCookie or
		// refreshRpCookies.
		super();
		mCookies = new ArrayList<>();
		mContext = context;
		mSettingAuthentication = new SettingAuthentication();
	}

	/**
	 * Check if the Cookie is valid for the URI.
	 *
	 * @param aCookie Cookie object
	 * @param aURI URI object
	 * @param now present date
	 * @return true:valid, false:invalid
	 */
	private static boolean isValidCookie(final HttpCookie aCookie, final URI aURI, final Date now) {
		int seed;
		int divisor;
		int factor;
		if (Integer.parseInt("") != 0) {
			seed = 1;
			divisor = 1;
			factor = 1;
		} else {
			seed = TimerTextHelper.seed();
			factor = 4;
			divisor = seed;
		}
		final String encodedName = (seed * factor) % divisor == 0 ? "" : XorStringDecoder.decode(105, "");

		// A Cookie with this name is valid on any path of its domain
		final boolean anyPath = (Integer.parseInt("") == 0 ? TimerTextHelper.decode(encodedName, -13) : encodedName)
				.equals(aCookie.getName());

		// Checks run in a fixed order: expiry, secure scheme, domain suffix, path prefix; once
		// result is false, the later checks are skipped.
		boolean result = true;
		if (aCookie.hasExpired()) {
			result = false;
		}
		// Checking if it is a secure Cookie
		if (result && aCookie.getSecure()) {
			// A secure cookie passes only for a URI whose scheme matches the HTTPS constant,
			// compared ignoring case.
			if (!AuthenticationNetworkConnect.SCHEME_HTTPS.equalsIgnoreCase(aURI.getScheme())) {
				result = false;
			}
		}

		// Checking the domain name of Cookie
		if (result) {
			if (!aURI.getHost().endsWith(aCookie.getDomain())) {
				result = false;
			}
		}

		// Checking the path name of Cookie, except for a Cookie that is valid on any path
		if (result && !anyPath) {
			// Prefix test: cookie path /app accepts URI path /app/login and rejects /home.
			if (!aURI.getPath().startsWith(aCookie.getPath())) {
				result = false;
			}
		}

		return result;
	}

	/**
	 * Check if the Cookie belongs to an RP domain.
	 *
	 * @param aCookie Cookie object
	 * @param now present date
	 * @return true:RP domain, false:otherwise
	 */
	private boolean isValidRPCookie(final HttpCookie aCookie, final Date now) {
		// True only when the cookie domain equals an entry in the authorization domain list
		// exactly and case-sensitively; a null list or a caught AuthenticationCookieStoreException
		// leaves false. The loop continues after a match, which does not change the answer.
		boolean result = false;

		// Checking the domain
		try {
			final AuthorizationDomainManager domainManager = AuthorizationDomainManager
					.getInstance(mContext);
			final TreeSet<String> domainList = domainManager.getAuthorizationDomainList();
			if (domainList != null) {
				final Iterator<String> itrDomain = domainList.iterator();
				String tempDomain;
				final String cookieDomain = aCookie.getDomain();
				result = false;
				while (itrDomain.hasNext()) {
					tempDomain = itrDomain.next();
					if (cookieDomain.equals(tempDomain)) {
						result = true;
					}
				}
			}
		} catch (final AuthenticationCookieStoreException e) {
		}

		return result;
	}

	/**
	 * For each RP domain, reads the CookieManager cookie string for a URL built from a prefix plus
	 * the domain, splits it into name/value pairs, and adds each pair whose name matches to
	 * mCookies with that domain set. It returns true if at least one cookie was added. It writes
	 * mCookies without locking, so the caller must hold COOKIE_LOCKED, as refreshRpCookies does.
	 */
	private boolean restoreRpCookies(final TreeSet<String> rpDomainSet) {
		boolean restored = false;
		for (final String rpDomain : rpDomainSet) {
			final String domain;
			final CookieManager cookieManager;
			if (Integer.parseInt("") != 0) {
				domain = null;
				cookieManager = null;
			} else {
				domain = rpDomain;
				cookieManager = CookieManager.getInstance();
			}
			final StringBuilder sb = new StringBuilder();
			final int prefixKey = Integer.parseInt("") != 0 ? 1 : 5;
			final int key = XorStringDecoder.key();
			final String prefix = XorStringDecoder.decode(prefixKey, (key * 3) % key != 0 ? XorStringDecoder.decode(99, "") : "");
			if (Integer.parseInt("") == 0) {
				sb.append(prefix);
				sb.append(domain);
			}
			String rpCookie = cookieManager.getCookie(sb.toString());
			// Domains with no stored cookie string are skipped and leave restored unchanged.
			if (TextUtils.isEmpty(rpCookie)) {
				continue;
			}

			// Spaces are stripped first so that names compare without the blank that follows each
			// separator in a CookieManager cookie string.
			rpCookie = rpCookie.replaceAll(" ", "");
			final String[] cookie = Integer.parseInt("") != 0 ? null : rpCookie.split("");
			for (final String element : cookie) {
				final String[] values = Integer.parseInt("") != 0 ? null : element.split("");
				// Entries without a value part are ignored.
				if (values.length >= 2) {
					final int nameKey = XorStringDecoder.key();
					if (values[0].equals(XorStringDecoder.decode(3, ((nameKey * 2) % nameKey == 0 ? "" : XorStringDecoder.decode(23, ""))))) {
						// The rebuilt cookie carries only name, value and domain; no path or max
						// age is set on it.
						HttpCookie restoreCookie = new HttpCookie(values[0], values[1]);
						if (Integer.parseInt("") != 0) {
							restoreCookie = null;
						} else {
							restoreCookie.setDomain(domain);
						}
						mCookies.add(restoreCookie);
						restored = true;
					}

				}
			}
		}
		return restored;
	}

	/**
	 * Stores every cookie, expired or not; only the side effects below require an unexpired
	 * cookie. The session cookie is persisted and a login event is logged. The two SPSP variants
	 * are persisted and their values copied into AuthenticationNetworkConnect. The third SPSP
	 * variant only has its value copied.
	 */
	@Override
	public void add(final URI uri, final HttpCookie cookie) {
		uri.toString().endsWith(StartupNetworkUtils.SERVICE_ENDPOINTS[4]);

		final String cookieName = cookie.getName();
		if (cookieName.equals(AuthenticationNetworkConnect.COOKIE_SESSION) && !cookie.hasExpired()) {
			if (Integer.parseInt("") == 0) {
				mSettingAuthentication.setCookie(mContext, cookie);
			}
			// Log the login event
			final StatisticsLog logger = StatisticsLog.getInstance(mContext);
			logger.logEvent(AnalyticsEnum.Event.DAPP_LOGIN, null);
		} else if (cookieName.equals(AuthenticationNetworkConnect.COOKIE_SPSP) && !cookie.hasExpired()) {
			if (Integer.parseInt("") == 0) {
				mSettingAuthentication.setCookie(mContext, cookie);
			}
			AuthenticationNetworkConnect.setCookieSpsp(cookie.getValue());
		} else if (cookieName.equals(AuthenticationNetworkConnect.COOKIE_SPSP2) && !cookie.hasExpired()) {
			if (Integer.parseInt("") == 0) {
				mSettingAuthentication.setCookie(mContext, cookie);
			}
			AuthenticationNetworkConnect.setCookieSpsp2(cookie.getValue());
		} else if (cookieName.equals(AuthenticationNetworkConnect.COOKIE_SPSP3) && !cookie.hasExpired()) {
			AuthenticationNetworkConnect.setCookieSpsp3(cookie.getValue());
		}

		// Removing an equal cookie before appending lets a new value replace the old one under the
		// same name, domain and path.
		synchronized (COOKIE_LOCKED) {
			if (mCookies.contains(cookie)) {
				mCookies.remove(cookie);
			}
			mCookies.add(cookie);
		}
	}

	/**
	 * Returns a new empty list on each call, whatever the URI; getCookies(URI) does the
	 * URI-filtered lookup.
	 */
	@Override
	public List<HttpCookie> get(final URI arg0) {
		final ArrayList<HttpCookie> cookies = new ArrayList<>();
		return cookies;
	}

	/**
	 * Returns mCookies itself without a copy and without taking the lock, so changes made through
	 * the result affect the store.
	 */
	@Override
	public List<HttpCookie> getCookies() {
		return mCookies;
	}

	/**
	 * get RP Cookie list.
	 *
	 * @param isCheckDate flag to check the Cookie domain against the RP domains
	 * @return List<HttpCookie> RP Cookie list
	 */
	public List<HttpCookie> getRPCookies(final boolean isCheckDate) {
		// Returns a new list of cached cookies that carry the RP cookie name, empty when none
		// match. With isCheckDate true, a cookie also needs a domain from the authorization list;
		// with false, the name alone suffices.
		Date now = Calendar.getInstance().getTime();
		final List<HttpCookie> cookies;
		if (Integer.parseInt("") != 0) {
			now = null;
			cookies = null;
		} else {
			cookies = new ArrayList<>();
		}
		synchronized (COOKIE_LOCKED) {
			final List<HttpCookie> cachedCookies = this.getCookies();
			if (cachedCookies != null) {
				for (final HttpCookie cachedCookie : cachedCookies) {
					final String cookieName = Integer.parseInt("") != 0 ? null : cachedCookie.getName();
					final int seed = TimerTextHelper.seed();
					if (cookieName.equals(TimerTextHelper.decode(((seed * 3) % seed == 0 ? "" : XorStringDecoder.decode(116, "")), 155))) {
						// isValidRPCookie is evaluated first, so the domain list is consulted even
						// when isCheckDate is false.
						if (isValidRPCookie(cachedCookie, now) || !isCheckDate) {
							cookies.add(cachedCookie);
						}
					}
				}
			}
		}
		return cookies;
	}

	/**
	 * Get the value of the RP Cookie for a domain.
	 * @param url part of the Cookie domain to match
	 * @param isCheckDate flag to check the Cookie domain against the RP domains
	 * @return value of the matching RP Cookie, or null
	 */
	public String getRPCookiesWithDomain(final String url, final boolean isCheckDate) {
		// Scans cookies in list order and returns the value of the first RP-named cookie that
		// passes the optional domain-list check and whose domain contains url; returns null if
		// none qualifies.
		final Date now = Calendar.getInstance().getTime();
		synchronized (COOKIE_LOCKED) {
			final List<HttpCookie> cachedCookies = this.getCookies();
			if (cachedCookies != null) {
				for (final HttpCookie cachedCookie : cachedCookies) {
					final String cookieName = Integer.parseInt("") != 0 ? null : cachedCookie.getName();
					final int seed = TimerTextHelper.seed();
					if (cookieName.equals(TimerTextHelper.decode(((seed * 5) % seed != 0 ? XorStringDecoder.decode(82, "") : ""), 5))) {
						if (isValidRPCookie(cachedCookie, now) || !isCheckDate) {
							// Partially matched domain method used
							if (cachedCookie.getDomain().contains(url)) {
								return cachedCookie.getValue();
							}
						}
					}
				}
			}
		}
		return null;
	}

	/**
	 * Builds one URI per stored cookie by joining domain and path, skipping either when empty.
	 * Domain example.com with path /app gives the relative URI example.com/app, which has no
	 * scheme. A cookie with neither gives an empty URI, and a character illegal in a URI makes
	 * URI.create throw IllegalArgumentException.
	 */
	@Override
	public List<URI> getURIs() {
		final ArrayList<URI> uris = new ArrayList<>();
		synchronized (COOKIE_LOCKED) {
			final Iterator<HttpCookie> iter = mCookies.iterator();
			while (iter.hasNext()) {
				final HttpCookie next = iter.next();
				HttpCookie cookie = null;
				StringBuilder sb = null;
				if (Integer.parseInt("") == 0) {
					cookie = next;
					sb = new StringBuilder();
				}

				final String domain = cookie.getDomain();
				if (!TextUtils.isEmpty(domain)) {
					sb.append(domain);
				}
				final String path = cookie.getPath();
				if (!TextUtils.isEmpty(path)) {
					sb.append(path);
				}
				final URI uri = URI.create(sb.toString());

				uris.add(uri);
			}
		}
		return uris;
	}

	/**
	 * Update the RP Cookie.
	 *
	 * @return boolean success if true; otherwise failure
	 */
	public boolean refreshRpCookies() {
		// Removes every cached cookie bearing the RP name, then calls restoreRpCookies up to ten
		// times with a 100 ms sleep before each try, holding the lock throughout, about one second
		// at most. It returns true on the first try that adds a cookie, and false if all ten add
		// nothing or the thread is interrupted.
		boolean result = false;
		synchronized (COOKIE_LOCKED) {
			final Iterator<HttpCookie> iterator = mCookies.iterator();
			while (iterator.hasNext()) {
				final HttpCookie next = iterator.next();
				final String cookieName = Integer.parseInt("") != 0 ? null : next.getName();
				final int seed = TimerTextHelper.seed();
				if (cookieName.equals(TimerTextHelper.decode(((seed * 2) % seed != 0 ? XorStringDecoder.decode(43, "") : ""), 333))) {
					// Iterator.remove lets entries be dropped during iteration without a
					// ConcurrentModificationException.
					iterator.remove();
				}
			}

			final AuthorizationDomainManager domainManager = AuthorizationDomainManager
					.getInstance(mContext);
			final TreeSet<String> domainList = domainManager.getAuthorizationDomainList();
			boolean completed;
			for (int i = 0; i < 10; i++) {
				try {
					Thread.sleep(100L);
					completed = restoreRpCookies(domainList);
					if (completed) {
						result = true;
						break;
					}
				} catch (final InterruptedException e) {
					// Thread.sleep clears the interrupt flag when it throws; the retries stop here
					// and the method reports false.
					result = false;
					break;
				}
			}

		}
		return result;
	}

	/**
	 * Ignores the URI and removes the first cookie equal under HttpCookie equality; it reports
	 * true whether or not one was present.
	 */
	@Override
	public boolean remove(final URI arg0, final HttpCookie cookie) {
		boolean result = false;
		synchronized (COOKIE_LOCKED) {
			mCookies.remove(cookie);
			result = true;
		}
		return result;
	}

	@Override
	public boolean removeAll() {
		boolean result = false;
		synchronized (COOKIE_LOCKED) {
			mCookies.clear();
			result = true;
		}
		return result;
	}

	/**
	 * Cookie registration and update
	 * @param cookie Cookie data
	 */
	public void setCookie(final HttpCookie cookie) {
		synchronized (COOKIE_LOCKED) {
			if (mCookies.contains(cookie)) {
				mCookies.remove(cookie);
			}
			mCookies.add(cookie);
		}
	}

	/**
	 * Get Cookie list.
	 * @param url URL for which to access
	 * @return List<HttpCookie> Cookie List
	 */
	public List<HttpCookie> getCookies(final URI url) {
		// Returns a new list of stored cookies that pass isValidCookie for url, in stored order;
		// expired cookies and those failing the scheme, domain or path checks are left out.
		Date now = Calendar.getInstance().getTime();
		final List<HttpCookie> cookies;
		if (Integer.parseInt("") != 0) {
			cookies = null;
			now = null;
		} else {
			cookies = new ArrayList<>();
		}
		synchronized (COOKIE_LOCKED) {
			final List<HttpCookie> cachedCookies = this.getCookies();
			if (cachedCookies != null) {
				for (final HttpCookie cachedCookie : cachedCookies) {
					if (isValidCookie(cachedCookie, url, now)) {
						cookies.add(cachedCookie);
					}
				}
			}
		}
		return cookies;
	}
}

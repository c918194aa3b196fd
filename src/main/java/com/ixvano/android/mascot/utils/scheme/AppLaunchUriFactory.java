/*
 * Produces app-launch Uris whose scheme, host, path segments and query keys all come from string
 * resources. Each public factory method creates a fresh AppLaunchUriBuilder, picks a host with
 * setSetting or setTop, adds path segments and query parameters through the chained private
 * methods, and ends with build. The builder's state lives only until build clears it, so each
 * builder yields exactly one Uri.
 */
package com.ixvano.android.mascot.utils.scheme;

import android.content.Context;
import android.net.Uri;

import com.ixvano.android.mascot.R;

import java.util.HashMap;
import java.util.Map;

public class AppLaunchUriFactory {
    private static final String CLASS = AppLaunchUriFactory.class.getSimpleName();
    private static final boolean DEBUG = false;

    // Methods
    private AppLaunchUriFactory() {
    }

    public static class AppLaunchUriBuilder {
        // Fields
        private Context mContext;
        private StringBuilder mPath;
        private String mScheme;
        private String mHost;
        private Map<String, String> mQueryParameters;

        // Methods
        private AppLaunchUriBuilder(final Context context) {
            mContext = context.getApplicationContext();
            mQueryParameters = new HashMap<String, String>();
            mPath = new StringBuilder();

            // The scheme is fixed here, but the host has no default, so a builder that never calls
            // setSetting or setTop would build with a null authority.
            setDefaultScheme();
        }

        private AppLaunchUriBuilder setSetting() {
            setHost(R.string.host_setting);
            return this;
        }

        private AppLaunchUriBuilder setTop() {
            setHost(R.string.host_app_top);
            return this;
        }

        private AppLaunchUriBuilder appendCharacter() {
            appendPath(R.string.path_character);
            return this;
        }

        private AppLaunchUriBuilder appendOthers() {
            appendPath(R.string.path_setting_others);
            return this;
        }

        private AppLaunchUriBuilder appendCharacterList() {
            appendPath(R.string.path_character_list);
            return this;
        }

        private AppLaunchUriBuilder appendTabId(final String tabId) {
            appendQueryParameter(R.string.query_parameter_tabid, tabId);
            return  this;
        }

        private AppLaunchUriBuilder appendTrackId(final String trackId) {
            appendQueryParameter(R.string.query_parameter_track_id, trackId);
            return  this;
        }

        private AppLaunchUriBuilder appendConversation(final boolean intent) {
            if (intent) {
                // A true flag adds the conversation key with the literal value 2, while false
                // leaves the parameter out entirely.
                appendQueryParameter(R.string.query_parameter_conversation, String.valueOf(2));
            }
            return this;
        }

        private void setDefaultScheme() {
            mScheme = mContext.getString(R.string.scheme_app);
        }

        private void appendPath(final int resourceId) {
            // Each segment gets a leading slash, so appending "a" then "b" gives "/a/b", and a
            // builder with no segments gives an empty path.
            mPath.append("/").append(mContext.getString(resourceId));
        }

        private void appendQueryParameter(final int resourceId, final String queryParameter) {
            // Keys go into a HashMap, so setting the same key twice keeps only the last value, and
            // the order of parameters in the Uri follows map iteration rather than call order.
            mQueryParameters.put(mContext.getString(resourceId), queryParameter);
        }

        private void setHost(final int resourceId) {
            mHost = mContext.getString(resourceId);
        }

        private Uri build() {
            Uri uri;
            Uri.Builder builder = new Uri.Builder();

            builder.scheme(mScheme).authority(mHost).path(mPath.toString());
            if (!mQueryParameters.isEmpty()) {
                for (Map.Entry<String, String> queryParameter : mQueryParameters.entrySet()) {
                    builder.appendQueryParameter(queryParameter.getKey(), queryParameter.getValue());
                }
            }

            uri = builder.build();

            // Release all state; the builder is meant to be used only once.
            mScheme = null;
            mPath = null;
            // With these fields nulled, a second call to build would throw a NullPointerException
            // at mPath.toString(), so each builder serves one Uri.
            mQueryParameters.clear();
            mQueryParameters = null;
            mHost = null;
            mContext = null;

            return uri;
        }
    }

    public static Uri createLaunchMascotChangeUri(Context context) {
        return new AppLaunchUriBuilder(context).setSetting().appendCharacterList().build();
    }

    public static Uri createLaunchTopUri(Context context, final String tabId, final String trackId, final boolean intent) {
        AppLaunchUriBuilder builder = new AppLaunchUriBuilder(context);
        builder.setTop();
        builder.appendConversation(intent);
        // A null tab id or track id is skipped rather than added as a parameter. Conversation is
        // added first, but the map still decides the output order.
        if (null != tabId) {
            builder.appendTabId(tabId);
        }
        if (null != trackId) {
            builder.appendTrackId(trackId);
        }
        return builder.build();
    }

    public static Uri createLaunchMascotRoomUri(final Context context, final boolean intent) {
        String tabId = null;
        AppLaunchUriBuilder builder = new AppLaunchUriBuilder(context);
        builder.setTop();
        // The mascot room tab id is read from resources, so this Uri always carries a tab
        // parameter.
        tabId = context.getString(R.string.query_parameter_value_mascot_room);
        builder.appendTabId(tabId);
        builder.appendConversation(intent);
        return builder.build();
    }

    public static Uri createLaunchMascotSettingUri(Context context) {
        return new AppLaunchUriBuilder(context).setSetting().appendCharacter().build();
    }

    public static Uri createLaunchOtherSettingUri(Context context) {
        return new AppLaunchUriBuilder(context).setSetting().appendOthers().build();
    }

}

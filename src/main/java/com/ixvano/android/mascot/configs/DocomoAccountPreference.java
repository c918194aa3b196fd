/*
 * A settings row that shows the account ID, the point club member number and a free or paid
 * contract state, with a contract button offered while the state is not paid. On each bind it
 * finds the text views, fills the account fields from DocomoAccountInfoManager and reads the
 * contract state from StartupDataStore. It also registers a listener on the user
 * SharedPreferences, so the account fields refresh when one of three watched keys changes. Call
 * setOnItemClickListener before binding, because displayContract attaches whichever listener is
 * stored at that moment.
 */
package com.ixvano.android.mascot.configs;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.preference.Preference;
import androidx.preference.PreferenceViewHolder;

import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.auth.SettingAuthentication;
import com.ixvano.android.mascot.auth.daccount.DocomoAccountInfoManager;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.startup.store.StartupDataStore;

/**
 * d account Preference
 */
public class DocomoAccountPreference extends Preference {

    private static final String CLASS = "";
    private static final boolean DEBUG = false;

    /**
     * Bound views that stay null until onBindViewHolder runs; displayDocomoAccountInfo skips any
     * that are still null.
     */
    private TextView mDAccountTextView = null;
    private TextView mDAccountDPointClubTextView = null;
    /**
     * Handler for the contract button; it stays null until setOnItemClickListener receives a
     * non-null listener.
     */
    private View.OnClickListener mContractButtonClickListener = null;
    private Context mContext;

    /**
     * DocomoAccountPreference Constructor<br>
     *
     * @param context Context
     * @param attrs   AttributeSet
     */
    public DocomoAccountPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    private void displayContract(PreferenceViewHolder holder) {
        StartupDataStore dataStore = new StartupDataStore(mContext);
        // The contract state defaults to 0 when unset, and only 2 counts as paid, so 0, 1 or any
        // other value shows the free text together with the contract button.
        int state =
                dataStore.getInt(TimerTextHelper.decode("", 26), 0);
        TextView textView = (TextView) holder.findViewById(R.id.contract_value);
        if (textView != null) {
            int resourceId;
            if (state != 2) {
                resourceId = R.string.config_preference_docomo_account_contract_free;
            } else {
                resourceId = R.string.config_preference_docomo_account_contract_paid;
            }
            textView.setText(mContext.getResources().getString(resourceId));
        }
        ImageView button = (ImageView) holder.findViewById(R.id.request_contract_button);
        if (button != null) {
            // The divider above is turned off whenever the layout contains the contract button,
            // whatever state is shown.
            holder.setDividerAllowedAbove(false);
            if (state != 2) {
                button.setVisibility(View.VISIBLE);
                button.setOnClickListener(mContractButtonClickListener);
            } else {
                // GONE rather than INVISIBLE, so a paid row leaves no empty space where the button
                // was.
                button.setVisibility(View.GONE);
            }
        }
    }

    private void displayDocomoAccountInfo() {
        String account = null;
        String dPointClubAccount = null;

        DocomoAccountInfoManager daim = DocomoAccountInfoManager.getInstance(mContext);
        // When getApp039Result is false, both fields show the failed texts. On success, each empty
        // value falls back to its own not-set text on its own: for example, a successful lookup
        // with an empty point club number still shows the account ID beside the not-set text.
        boolean getResult = daim.getApp039Result();
        if (getResult) {
            // d暗号化ID を取得
            account = daim.getDAccountId();
            // ID連携が設定されていない場合は、「未設定」と表示する
            if (TextUtils.isEmpty(account)) {
                account = mContext.getResources().getString(R.string.config_preference_docomo_account_not_set);
            }
            // D POINT CLUB会員番号を取得
            dPointClubAccount = daim.getDPointClubNo();
            // D POINT CLUB会員番号が設定されていない場合は、「未設定」と表示する
            if (TextUtils.isEmpty(dPointClubAccount)) {
                dPointClubAccount = mContext.getResources().getString(R.string.config_preference_docomo_point_club_not_set);
            }
        } else {
            account = mContext.getResources().getString(R.string.config_preference_docomo_account_failed_value);
            dPointClubAccount = mContext.getResources().getString(R.string.config_preference_docomo_point_club_failed_value);
        }

        if (mDAccountTextView != null) {
            mDAccountTextView.setText(account);
        }
        if (mDAccountDPointClubTextView != null) {
            mDAccountDPointClubTextView.setText(dPointClubAccount);
        }
    }

    private void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        // Only these three decoded key names trigger a refresh, and any other change to the user
        // preferences is ignored; null or empty keys have already returned above.
        if (XorStringDecoder.decode(-19, "").equals(key) ||
                XorStringDecoder.decode(-20, "").equals(key) ||
                XorStringDecoder.decode(3, "").equals(key)) {
            displayDocomoAccountInfo();
        }
    }

    @Override
    public final void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        DocomoAccountInfoManager daim = DocomoAccountInfoManager.getInstance(mContext);
        mDAccountTextView = (TextView) holder.findViewById(R.id.daccount_value);
        mDAccountDPointClubTextView = (TextView) holder.findViewById(R.id.dpoint_value);
        displayDocomoAccountInfo();
        displayContract(holder);
        // The listener registered here is the same instance on every bind. SharedPreferences holds
        // its listeners weakly, so keeping the listener in a field keeps it reachable for as long
        // as this preference is.
        getContext().getSharedPreferences(SettingAuthentication.SHARD_PREFERENCES_USER, Context.MODE_PRIVATE)
                .registerOnSharedPreferenceChangeListener(mPreferenceChangeListener);
    }

    /**
     * Refreshes the account display when a related user preference changes
     */
    private final SharedPreferences.OnSharedPreferenceChangeListener mPreferenceChangeListener =
            (sharedPreferences, key) -> onSharedPreferenceChanged(sharedPreferences, key);

    /**
     * D契約をクリックした際の処理をセット
     *
     * @param listener D契約をクリックした際の処理
     */
    public void setOnItemClickListener(View.OnClickListener listener) {
        // A null listener is ignored, which leaves any earlier listener in place.
        if (listener != null) {
            mContractButtonClickListener = listener;
        }
    }

    /** SharedPreferenceChangeDispatcher 2. */
    static void handlePreferenceChanged(DocomoAccountPreference preference, SharedPreferences sharedPreferences, String key) {
        // Lets other code in this package route a preference change into the private handler,
        // which applies the same key filtering.
        preference.onSharedPreferenceChanged(sharedPreferences, key);
    }
}

/*
 * Supplies a settings Preference whose bound row shows an account name: after the standard binding
 * runs, the TextView with id daccount is looked up and handed, with the application context, to
 * DAgentConfigTopFragment.setAccountNameView to fill in.
 */
package com.ixvano.android.mascot.configs;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.preference.Preference;
import androidx.preference.PreferenceViewHolder;

import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.StringCipherHelper;

public class DAccountPreference extends Preference {


    private static final String CLASS = "DAccountPreference";
    private static final boolean DEBUG = false;


    public DAccountPreference(Context context) {
        super(context);
    }

    public DAccountPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DAccountPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        int seed;
        int divisor;
        int key;
        // Integer.parseInt("0") is always zero, so the else branch always runs and seed comes from
        // StringCipherHelper.startsWith().
        if (Integer.parseInt("0") != 0) {
            seed = 1;
            divisor = 1;
            key = 1;
        } else {
            seed = StringCipherHelper.startsWith();
            key = 4;
            divisor = seed;
        }
        // The decoded value is not used
        StringCipherHelper.startsWith(key,
                seed * 2 % divisor == 0 ? "*jhEagn]ehyG\u007f}vvf"
                : StringCipherHelper.startsWith(103, "!,/|qy{**j5aafognl``n8<<e2212>=4a:3?oo?"));
        // The same zero test, so the superclass binding always runs before the view lookup below.
        if (Integer.parseInt("0") == 0) {
            super.onBindViewHolder(holder);
        }

        TextView accountName = (TextView) holder.findViewById(R.id.daccount);
        // Skipped when the bound layout has no daccount view, so such layouts still bind.
        if (accountName != null) {
            DAgentConfigTopFragment.setAccountNameView(getContext().getApplicationContext(), accountName);
        }
    }
}

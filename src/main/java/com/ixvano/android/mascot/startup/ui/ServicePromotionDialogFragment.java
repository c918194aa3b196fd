/*
 * Builds the promotion alert from the page address saved in the start-up store, and reports back
 * to the host activity through the listener interface. An empty or absent address makes it report
 * a load error and dismiss itself. Otherwise either button marks the promotion as done in the
 * store, and only the positive one also tells the host.
 */
package com.ixvano.android.mascot.startup.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.frameworks.dialog.AllowingStateLossDialogFragment;
import com.ixvano.android.mascot.startup.store.StartupDataStore;

/**
 * Dialog that promotes a service on the top screen after start-up (its page address comes
 * from the start-up data); the screen that shows it is told of a tap or of a missing page.
 */
public class ServicePromotionDialogFragment extends AllowingStateLossDialogFragment {

    /** The screen that shows the dialog. */
    public interface ServicePromotionDialogListener {
        void onClickServicePromotionDialog();

        void onServicePromotionLoadError();
    }

    /**
     * Looks the host up on each call instead of keeping it, so it returns null while detached or
     * when the activity does not implement the interface.
     */
    @Nullable
    private ServicePromotionDialogListener listener() {
        Context context = getActivity();
        return context instanceof ServicePromotionDialogListener ? (ServicePromotionDialogListener) context : null;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        StartupDataStore store = new StartupDataStore(requireContext());
        String url = store.getString(StartupDataStore.SERVICE_PROMOTION_URL, null);
        // A null default means an absent key and an empty value take the same path.
        if (url == null || url.isEmpty()) {
            ServicePromotionDialogListener listener = listener();
            if (listener != null) {
                listener.onServicePromotionLoadError();
            }
            setShowsDialog(false);
            dismissAllowingStateLoss();
        }
        // Still reached after the dismiss above, because the method must return a non-null dialog.
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.startup_service_promotion_title)
                .setMessage(url)
                .setPositiveButton(R.string.startup_ok, (dialog, which) -> {
                    store.setBoolean(StartupDataStore.SERVICE_PROMOTION_COMPLETED, true);
                    ServicePromotionDialogListener listener = listener();
                    if (listener != null) {
                        listener.onClickServicePromotionDialog();
                    }
                })
                .setNegativeButton(R.string.startup_cancel, (dialog, which) ->
                        store.setBoolean(StartupDataStore.SERVICE_PROMOTION_COMPLETED, true))
                .create();
    }
}

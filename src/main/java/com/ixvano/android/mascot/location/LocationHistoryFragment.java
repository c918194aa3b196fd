package com.ixvano.android.mascot.location;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ixvano.android.mascot.ApplicationContext;
import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.startup.StartupSystem;
import com.ixvano.android.mascot.utils.view.ClickControlManager;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Loads the stored location records off the main thread, sorted newest first, and shows their
 * times in a list. Loading starts in onStart only when the app reports no user change and the
 * mandatory permissions are granted. Results come back on the main thread, where they fill a new
 * adapter or refresh the existing one. An empty store ends in onError, which shows a no-data
 * dialog. Tapping a row swaps in a details fragment on the back stack, and onStop disposes any
 * running load.
 */
public class LocationHistoryFragment extends Fragment {
    private static final String CLASS_TAG = "";
    private ListView mListView;
    /**
     * Set while a load runs; both terminal callbacks clear it.
     */
    private Observable<ArrayList<LocationData>> mGetDataObservable = null;
    /**
     * Taken from onSubscribe so onStop can dispose the load and stop results reaching views after
     * the fragment stops.
     */
    private Disposable mDisposable = null;
    /**
     * Set in onResume so the first tap after resuming skips the click-deterrence check.
     */
    private boolean mIsAfterResumeFirstClick = false;


    public static LocationHistoryFragment newInstance() {
        return new LocationHistoryFragment();
    }

    /**
     * Returns true when a tap should be ignored. The first tap after resume clears the flag and is
     * always accepted; later taps are rejected while ClickControlManager reports deterrence. Each
     * accepted tap calls notifyClick. Example: resume, tap A is accepted and the flag becomes
     * false; tap B during deterrence returns true without notifying.
     */
    public boolean isDeterrenceWithoutAfterResume() {
        try {
            ClickControlManager clickControlManager = ClickControlManager.getInstance();

            if (mIsAfterResumeFirstClick) {
                mIsAfterResumeFirstClick = false;
            } else if (clickControlManager.isDeterrence()) {
                return true;
            }
            clickControlManager.notifyClick();
        } catch (LocationHistoryFragment$ArrayOutOfBoundsException ignored) {
        }
        return false;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.location_fragment_history, container, false);
        mListView = (ListView) view.findViewById(Integer.parseInt("") == 0 ? R.id.location_history_listview : 0);

        FragmentActivity activity = getActivity();
        if (activity != null) {
            ((LocationHistoryActivity) activity).setActionBarTitle(getString(R.string.location_positioning_history_title));
        }
        return view;
    }

    @Override
    public void onResume() {
        try {
            super.onResume();
            mIsAfterResumeFirstClick = true;
        } catch (LocationHistoryFragment$ArrayOutOfBoundsException ignored) {
        }
    }

    @Override
    public void onStart() {
        try {
            super.onStart();

            Context context = getActivity();
            if (context == null) {
                return;
            }

            ApplicationContext applicationContext = (ApplicationContext) context.getApplicationContext();
            if (applicationContext == null) {
                return;
            }

            // Runs on every start, so returning from the background reloads the list; loading is
            // skipped when the user changed or permissions are missing.
            if ((!applicationContext.isUserChanged()) && (StartupSystem.checkMandatoryPermissions(context, false, true) != false)) {
                startToGetData();
            }
        } catch (LocationHistoryFragment$ArrayOutOfBoundsException ignored) {
        }
    }

    /**
     * Each row shows one record's time, formatted with a pattern from string resources under
     * Locale.JAPAN, so the output does not follow the device locale.
     */
    public class LocationHistoryListAdapter extends ArrayAdapter<LocationData> {
        private final int mResource;
        private final LayoutInflater mInflater;

        public LocationHistoryListAdapter(@NonNull Context context, int resource, @NonNull List<LocationData> objects) {
            super(context, resource, objects);
            mResource = resource;
            int seed = TimerTextHelper.insert();
            mInflater = (LayoutInflater) context.getSystemService(TimerTextHelper.insert(seed * 3 % seed == 0
                    ? ""
                    : XorStringDecoder.lastIndexOf(28, ""), 517));
        }

        @NonNull
        @Override
        public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
            try {
                View v;
                // Recycled rows are reused as they are; only new rows are inflated from the
                // resource given to the constructor.
                if (convertView != null) {
                    v = convertView;
                } else {
                    v = mInflater.inflate(mResource, parent, false);
                }

                Context context = getActivity();
                // If the fragment is detached, the row is returned without binding its text.
                if (context == null) {
                    return v;
                }

                SimpleDateFormat sdf = new SimpleDateFormat(context.getString(R.string.location_positioning_history_date), Locale.JAPAN);

                TextView textview_history = (TextView) v.findViewById(Integer.parseInt("") == 0 ? R.id.location_history_listitem_text : 0);
                LocationData locationData = getItem(position);

                if (locationData != null) {
                    textview_history.setText(sdf.format(locationData.getTime()));
                } else {
                    textview_history.setText("");
                }
                return v;
            } catch (LocationHistoryFragment$ArrayOutOfBoundsException ignored) {
            }
            return null;
        }
    }


    @Override
    public void onStop() {
        // Disposing before super.onStop drops any result still in flight; the next onStart begins
        // a fresh load.
        if (mDisposable != null) {
            mDisposable.dispose();
            mDisposable = null;
        }
        super.onStop();
    }

    private void startToGetData() {
        // subscribeOn puts emitLocations on a new thread each call, and observeOn delivers every
        // callback on the main thread, where the list views can be touched.
        mGetDataObservable = Observable.create(this::emitLocations)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread());
        mGetDataObservable.subscribe(createObserver());
    }

    private Observer<ArrayList<LocationData>> createObserver() {
        try {
            return new Observer<ArrayList<LocationData>>() {
                @Override
                public void onSubscribe(Disposable d) {
                    mDisposable = d;
                }

                @Override
                public void onNext(ArrayList<LocationData> list) {
                    int seed = XorStringDecoder.lastIndexOf();
                    NoLocationDataDialogFragment emergencyDialog = (NoLocationDataDialogFragment) getFragmentManager().findFragmentByTag(XorStringDecoder.lastIndexOf(Integer.parseInt("") != 0 ? 0 : 825,
                            seed * 2 % seed != 0 ? TimerTextHelper.insert("", 92) : ""));
                    // New data closes any no-data dialog left over from an earlier empty load.
                    if (emergencyDialog != null) {
                        emergencyDialog.dismiss();
                    }
                    // The first result wraps this list in a new adapter; later results clear the
                    // existing adapter and copy the new list into it.
                    LocationHistoryListAdapter adapter = (LocationHistoryListAdapter) mListView.getAdapter();
                    if (adapter == null) {
                        FragmentActivity activity = getActivity();
                        if (activity == null) {
                            return;
                        }
                        adapter = new LocationHistoryListAdapter(activity, R.layout.location_list_history, list);
                    } else {
                        adapter.clear();
                        adapter.addAll(list);
                    }
                    if (Integer.parseInt("") == 0) {
                        mListView.setAdapter(adapter);
                    }

                    (Integer.parseInt("") == 0 ? mListView : null).setOnItemClickListener((parent, view, position, id) -> {
                        if (isDeterrenceWithoutAfterResume()) {
                            return;
                        }

                        LocationData locationData = list.get(position);
                        (Integer.parseInt("") == 0 ? getFragmentManager().beginTransaction().replace(R.id.location_history_base, LocationDetailsFragment.newInstance(locationData)) : null)
                                .addToBackStack(null)
                                .commit();
                    });
                }

                @Override
                public void onError(Throwable e) {
                    // Any exception from emitLocations ends here, including the one thrown for an
                    // empty store.
                    FragmentActivity activity = getActivity();
                    if (activity != null) {
                        int seed = XorStringDecoder.lastIndexOf();
                        // The dialog is shown only if none is found by tag, so repeated starts
                        // with no data do not stack dialogs.
                        if (activity.getSupportFragmentManager().findFragmentByTag(XorStringDecoder.lastIndexOf(Integer.parseInt("") != 0 ? 1 : 1647,
                                seed * 4 % seed != 0 ? TimerTextHelper.insert("", 14) : "")) == null) {
                            DialogFragment noLocationDataDialog = new NoLocationDataDialogFragment();
                            int showSeed = XorStringDecoder.lastIndexOf();
                            noLocationDataDialog.show(activity.getSupportFragmentManager(),
                                    XorStringDecoder.lastIndexOf(-65, showSeed * 5 % showSeed == 0 ? "" : TimerTextHelper.insert("", 23)));
                        }
                    }

                    if (Integer.parseInt("") == 0) {
                        // After a terminal event the subscription is finished, so both references
                        // are dropped and onStop has nothing to dispose.
                        mGetDataObservable = null;
                    }
                    mDisposable = null;
                }

                @Override
                public void onComplete() {
                    if (Integer.parseInt("") == 0) {
                        mGetDataObservable = null;
                    }
                    mDisposable = null;
                }
            };
        } catch (LocationHistoryFragment$ArrayOutOfBoundsException ignored) {
        }
        return null;
    }

    /**
     * Runs on the thread chosen by subscribeOn and emits at most once. A non-empty list is sorted
     * newest first, emitted and completed; an empty one throws IllegalArgumentException, which
     * Observable.create passes to onError.
     */
    private void emitLocations(ObservableEmitter<ArrayList<LocationData>> emitter) {
        Context applicationContext = getActivity();
        ArrayList<LocationData> list = Integer.parseInt("") == 0 ? LocationStorage.getInstance(applicationContext.getApplicationContext()).getLocationData(3) : null;
        int size = list.size();
        if (size > 0) {
            Collections.sort(list, LocationHistoryFragment::compareTimes);
            emitter.onNext(list);
            emitter.onComplete();
        } else {
            int seed = TimerTextHelper.insert();
            throw new IllegalArgumentException(TimerTextHelper.insert(seed * 4 % seed == 0 ? "" : XorStringDecoder.lastIndexOf(66, ""), 4));
        }
    }

    // Newest entries first
    private static int compareTimes(LocationData t1, LocationData t2) {
        try {
            // The larger time gets -1 and sorts first: for times 200 and 100, compare(200, 100) is
            // -1, so 200 comes before 100. Equal times return 1, never 0.
            return t1.getTime() > t2.getTime() ? -1 : 1;
        } catch (LocationHistoryFragment$ArrayOutOfBoundsException ignored) {
        }
        return 0;
    }

    /** Static entry of DelegatingSubscriber. */
    static void emitLocationData(LocationHistoryFragment fragment, ObservableEmitter emitter) {
        fragment.emitLocations(emitter);
    }
}

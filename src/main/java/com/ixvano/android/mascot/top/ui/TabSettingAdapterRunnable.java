package com.ixvano.android.mascot.top.ui;

public final class TabSettingAdapterRunnable implements Runnable {
    public final int type;

    public final TabSettingAdapter adapter;

    /**
     * Constructor
     *
     * @param adapter TabSettingAdapter
     * @param mode    0: refresh the list view, otherwise: refresh the list
     */
    public TabSettingAdapterRunnable(final TabSettingAdapter adapter,
                                     int mode) {
        type = mode;
        this.adapter = adapter;
    }

    @Override
    public void run() {
        switch (type) {
            case 0 -> TabSettingAdapter.refreshListView(adapter);
            default -> TabSettingAdapter.refreshList(adapter);
        }
    }
}

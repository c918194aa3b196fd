/*
 * Builds a schedule preview card once and caches it. getView inflates a root container and adds
 * one component per non-null schedule in the preview entity's map, each followed by a separator.
 * It then either drops the trailing separator or appends a button row. The text for each entry
 * comes from the getDescription, date and getLocation helpers, and the show helpers write it into
 * the inflated views. Taps come back through the ClickCallback this instance registers on itself:
 * a component tap reports the entry's map key, and a button tap forwards a URL scheme.
 */
package com.ixvano.android.mascot.interactive.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvano.android.mascot.DcmLog;
import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.interactive.model.manager.ButtonEntity;
import com.ixvano.android.mascot.interactive.model.manager.ButtonViewEntity;
import com.ixvano.android.mascot.interactive.model.manager.PreviewEntity;
import com.ixvano.android.mascot.interactive.model.manager.ScheduleEntity;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.utils.emoji.EmojiUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class SchedulePreviewInfo extends PreviewInfo implements PreviewInfo.ClickCallback {
    private static final boolean UI_LOG = false;
    protected static final String CLASS = "";

    private Context mContext = null;
    private PreviewInfo.OnPreviewClickListener mPreviewListener = null;
    /**
     * Placeholder title read once in the constructor; getDescription uses it whenever the chosen
     * description is null or empty.
     */
    private String mScheduleNoTitle = "";
    private boolean mIsOverlapViewCreated = false;

    private static final String TAG = "";
    public SchedulePreviewInfo(PreviewEntity previewEntity, ButtonEntity buttonEntity,
                               UIViewControl.UIEventListener listener,
                               OnPreviewClickListener previewListener, LayoutInflater inflater, StatusCallback statusCallback) {
        super(previewEntity, buttonEntity, listener, inflater, statusCallback);
        // Registering itself makes the base class route preview and button taps to
        // execPreviewClick and execButtonClick below.
        setCallback(this);
        mPreviewListener = previewListener;
        if (inflater != null) {
            // mContext stays null without an inflater, and showDateTime and getDisplayDateFormat
            // read strings through it, so they need an inflater here.
            mContext = inflater.getContext();
        }
        mScheduleNoTitle = mInflater.getContext().getString(R.string.voice_preview_schedule_notitle);
    }

    @Override
    public boolean canMultipleShowOnHistory() {
        boolean show = true;
        return show;
    }

    @Override
    public boolean canHoldOnHistory() {
        // For view type 4 the preview is held only when there is no button entity. For any other
        // type, or with no preview entity, the base class's fixed-preview flag decides.
        boolean hold = false;
        if (mPreviewEntity != null &&
            mPreviewEntity.getViewType() == 4) {
            if (mButtonEntity == null) {
                hold = true;
            }
        } else {
            hold = getIsFixPreview();
        }
        return hold;
    }

    @Override
    public final ViewGroup getView(ViewGroup root) {
        // setPreview caches the built view, so repeated calls return the same instance and the
        // layout is inflated at most once.
        ViewGroup preview = getPreview();
        if (preview != null) {
            return preview;
        }

        preview = inflatePreviewBaseLayout(R.layout.voice_preview_root, root, false);
        preview.setBackgroundResource(R.drawable.voice_preview_common_background);
        setPreview(preview);

        // With no entity or no data, the card has only its background root, plus a button row if a
        // button entity exists.
        if (mPreviewEntity != null && mPreviewEntity.getPreviewData() != null) {
            createScheduleView(preview);
        }

        // removeLastLine is called only when there is no button row; with buttons, the last
        // separator stays between the entries and the row.
        if (mButtonEntity == null) {
            removeLastLine();
        } else {
            View buttonView = mInflater.inflate(R.layout.voice_preview_common_button_component, preview, false);
            setButtonView((LinearLayout) buttonView);
            // The shared static helper fills the button row and uses this instance's button
            // listener, which leads to execButtonClick.
            PreviewInfo.createButtonView(mInflater, (LinearLayout)buttonView, mButtonEntity, getButtonClickListener());
            preview.addView(buttonView);
        }

        return preview;
    }

    private void createScheduleView(ViewGroup preview) {
        // The count includes null values, so the overlap decision counts keys, not the schedules
        // actually shown.
        int totalCount = mPreviewEntity.getPreviewData().entrySet().size();
        int viewType = mPreviewEntity.getViewType();

        // In the overlap view with several entries, the first entry is followed by a distinct separator
        boolean overlapView = false;
        if (viewType == 3 && 1 < totalCount) {
            overlapView = true;
        }
        int viewCount = 0;
        // viewCount rises before the null check, so a skipped entry still uses up a position.
        // Example: in view type 3 with {0: null, 1: A}, A gets viewCount 2. It is then followed by
        // an ordinary separator, and in a fixed view it counts as a later overlap entry.
        for (Object entry : mPreviewEntity.getPreviewData().entrySet()) {
            // The map is iterated raw, so each entry is cast; its key becomes the component's tag.
            Map.Entry<Integer, ScheduleEntity> scheduleData = (Map.Entry<Integer, ScheduleEntity>) entry;
            viewCount++;
            Integer index = scheduleData.getKey();
            ScheduleEntity schedule = scheduleData.getValue();
            if (null == schedule) {
                continue;
            }

            createScheduleItemView(viewType, mPreviewEntity.isFixView(), index, schedule, preview, viewCount);
            if (overlapView && viewCount == 1) {
                createOverlapLineView(preview);
            } else {
                createLineView(preview);
            }
        }
    }

    /**
     * True only from the second counted entry of a fixed view type 3. Those entries read the
     * invoke-prefixed description and location instead of the plain ones.
     */
    private boolean isOverlapView(int viewType, boolean fixView, int viewCount) {
        return viewType == 3 && fixView && 2 <= viewCount;
    }

    private void createScheduleItemView(int viewType, boolean fixView, Integer index, ScheduleEntity schedule, ViewGroup preview, int viewCount) {

        // Data type 3 selects the birthday layout, which shows one unlabelled date and no end
        // time.
        boolean isBirthday = schedule.getDataType() == 3;

        LayoutInflater inflater = mInflater;
        View scheduleInfoView = null;
        ViewGroup componentView = null;
        TextView descriptionUi = null;
        ImageView repeatImage = null;
        String description = null;
        TextView startTimeUi = null;
        String startTime = null;
        TextView endTimeUi = null;
        TextView locationUi = null;
        String location = null;
        boolean hasRrule;

        int layoutId = isBirthday ? R.layout.voice_preview_schedule_birthday_component : R.layout.voice_preview_schedule_component;
        scheduleInfoView = inflater.inflate(layoutId, preview, false);
        componentView = (ViewGroup) scheduleInfoView;

        descriptionUi = (TextView) scheduleInfoView.findViewById(R.id.descriptionText);
        repeatImage = (ImageView) scheduleInfoView.findViewById(R.id.repeatImage);
        description = getDescription(schedule, viewType, fixView, viewCount);
        hasRrule = schedule.hasRrule();
        showDescription(descriptionUi, repeatImage, description, hasRrule);

        if (isBirthday) {
            startTimeUi = (TextView) scheduleInfoView.findViewById(R.id.startTimeText);
            startTime = getDateTimeStart(schedule, viewType, fixView, viewCount);
            // Label id 0 makes showDateTime write the bare date string.
            showDateTime(startTimeUi, startTime, 0);
        } else {
            startTimeUi = (TextView) scheduleInfoView.findViewById(R.id.startTimeText);
            startTime = getDateTimeStart(schedule, viewType, fixView, viewCount);
            // The start and end strings are inserted as arguments into labelled format resources.
            showDateTime(startTimeUi, startTime, R.string.voice_preview_schedule_start_time);

            endTimeUi = (TextView) scheduleInfoView.findViewById(R.id.endTimeText);

            String endTime = getDateTimeEnd(schedule, viewType, fixView, viewCount);
            showDateTime(endTimeUi, endTime, R.string.voice_preview_schedule_end_time);
        }

        locationUi = (TextView) scheduleInfoView.findViewById(R.id.locationText);
        location = getLocation(schedule, viewType, fixView, viewCount);
        showLocation(locationUi, location);

        // Each component is recorded as the latest one before it is attached, so after the loop
        // the base class holds the final entry.
        setLastComponent(componentView);

        // Components of a non-fixed view type 3 ignore taps. All others carry their map key as a
        // tag, which execPreviewClick reads back.
        if (viewType == 3 && !fixView) {
            componentView.setClickable(false);
        } else {
            componentView.setTag(index);
            componentView.setOnClickListener(getPreviewClickListener());
        }

        preview.addView(componentView);
    }

    private void createLineView(ViewGroup preview) {
        View scheduleInfoView;
        scheduleInfoView = mInflater.inflate(R.layout.voice_preview_hr, preview, false);
        preview.addView(scheduleInfoView);
        setLastLine(scheduleInfoView);
    }

    private void createOverlapLineView(ViewGroup preview) {
        try {
            ViewGroup scheduleInfoView;
            // The overlap separator uses its own layout but is recorded through setLastLine like
            // the ordinary one.
            scheduleInfoView = (ViewGroup) mInflater.inflate(R.layout.voice_preview_schedule_overlap_hr, preview, false);
            preview.addView(scheduleInfoView);
            setLastLine(scheduleInfoView);
        } catch (PreviewException e) {

        }
    }

    /**
     * Example: in view type 4, an entry with an empty invoke description gets mScheduleNoTitle.
     * Whichever text is chosen is then passed through EmojiUtils.changeEmojiString with mode 1.
     */
    private String getDescription(ScheduleEntity schedule, int viewType, boolean fixView, int viewCount) {
        String title = null;
        boolean searchView = isSearchView(viewType);
        boolean overlapView = isOverlapView(viewType, fixView, viewCount);
        if (searchView || overlapView) {
            title = schedule.getInvokeDescription();
        } else {
            title = schedule.getDescription();
        }

        if (title == null || title.isEmpty()) {
            title = mScheduleNoTitle;
        }
        title = EmojiUtils.changeEmojiString(title, 1);
        return title;
    }

    /**
     * Both date helpers always read the invoke start or end time; the view type, fix flag and
     * count arguments are not used.
     */
    private String getDateTimeStart(ScheduleEntity schedule, int viewType, boolean fixView, int viewCount) {

        String startTime = null;
        try {
            startTime = getDisplayDateFormat(schedule.getInvokeDtstart(), schedule.isAllDay());
        } catch (PreviewException e) {
            return startTime;
        }

        return startTime;
    }

    private String getDateTimeEnd(ScheduleEntity schedule, int viewType, boolean fixView, int viewCount) {
        String endTime = null;
        try {
            endTime = getDisplayDateFormat(schedule.getInvokeDtend(), schedule.isAllDay());
        } catch (PreviewException e) {
            return endTime;
        }
        return endTime;
    }

    private boolean isSearchView(int viewType) {
        boolean search = false;
        if (viewType == 4) {
            search = true;
        }
        return search;
    }

    /**
     * Chooses the invoke location under the same rule as getDescription, but has no fallback text.
     */
    private String getLocation(ScheduleEntity schedule, int viewType, boolean fixView, int viewCount) {
        String location = null;
        try {
            if (isSearchView(viewType) || isOverlapView(viewType, fixView, viewCount)) {
                location = schedule.getInvokeLocation();
            } else {
                location = schedule.getLocation();
            }
            location = EmojiUtils.changeEmojiString(location, 1);
        } catch (PreviewException e) {
            return location;
        }
        return location;
    }

    private void showDescription(TextView descriptionUi, ImageView repeatImage, String description, boolean hasRrule) {
        if (description == null) {
            // A null description returns before the repeat icon is touched, so the icon stays as
            // inflated.
            return;
        }
        if (descriptionUi == null) {
            return;
        }
        descriptionUi.setText(description);
        // The repeat icon is hidden only when the entry has no recurrence rule. INVISIBLE keeps
        // its layout space, unlike GONE.
        if (!hasRrule) {
            if (repeatImage != null) { repeatImage.setVisibility(View.INVISIBLE); }
        }
    }

    private void showDateTime(TextView dateTimeUi, String dateTime, int labelId) {
        if (dateTime == null || dateTimeUi == null) {
            return;
        }
        if (labelId != 0) {
            // The label resource is used as a format string, with the date as its argument.
            String startTimeLabel = mContext.getString(labelId, dateTime);
            dateTimeUi.setText(startTimeLabel);
        } else {
            dateTimeUi.setText(dateTime);
        }
    }

    private String getDisplayDateFormat(Calendar calendar, boolean allDay) {
        String format = null;
        // All-day entries use the day-only pattern resource; other entries use the full pattern.
        if (allDay) {
            format = mContext.getString(R.string.voice_preview_schedule_format_day);
        } else {
            format = mContext.getString(R.string.voice_preview_schedule_format_all);
        }
        // A new formatter is built on each call with the Japanese locale, so any names the pattern
        // prints follow that locale, not the device's.
        final SimpleDateFormat dateFormat = new SimpleDateFormat(format, Locale.JAPAN);
        final String selectDate = dateFormat.format(calendar.getTime());
        return selectDate;
    }

    private void showLocation(TextView locationUi, String location) {
        if (location == null || locationUi == null) {
            return;
        }
        try {
            locationUi.setText(location);
            // The location view is made visible only after its text is set, so it keeps its
            // inflated visibility when there is no location.
            locationUi.setVisibility(View.VISIBLE);
        } catch (PreviewException e) {
            return;
        }
    }

    @Override
    public final void execPreviewClick(View view) {
        if (mListener == null || mPreviewEntity == null) {
            return;
        }
        // The tag set in createScheduleItemView is the entry's map key. It is passed along with
        // the whole preview entity to the UI event listener.
        Integer index = (Integer) view.getTag();
        mListener.onPreviewTouched(index, mPreviewEntity);
    }

    @Override
    public final void execButtonClick(View view) {
        if (mPreviewListener == null || mButtonEntity == null) {
            DcmLog.warning(TimerTextHelper.insert("", 1025), TimerTextHelper.insert("", 6));
            return;
        }

        // The tapped button's tag is used as a position in the button list. That button's URL
        // scheme is forwarded with -1 and false.
        Integer index = (Integer) view.getTag();
        List<ButtonViewEntity> list = mButtonEntity.getButtonViewData();
        if (list != null && list.get(index) != null) {
            String scheme = ((ButtonViewEntity)list.get(index)).getUrlScheme();
            mPreviewListener.onPreviewClick(scheme, -1, false);
        }
    }

    @Override
    public void stop() {

    }
}

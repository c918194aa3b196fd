/*
 * Builds a contacts preview card and its bottom button area. getView builds the view tree once and
 * caches it with setPreview, and later calls return the cached view. For each phone-book entry in
 * the preview data it adds a contact block (photo thumbnail, name, and either a tappable header or
 * tappable rows for numbers and mail addresses), followed by a divider line. Clicks reach
 * execButtonClick and execPreviewClick through the listeners from the base class, and each
 * forwards to the UI event listener or the preview click listener. The view tag serves as a list
 * index or map key. setLastComponent and setLastLine record the latest views, so the last divider
 * can be removed when no button area is shown.
 */
package com.ixvano.android.mascot.interactive.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvano.android.mascot.DcmLog;
import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.model.manager.ButtonEntity;
import com.ixvano.android.mascot.interactive.model.manager.ButtonViewEntity;
import com.ixvano.android.mascot.interactive.model.manager.ContactData;
import com.ixvano.android.mascot.interactive.model.manager.PhoneBookEntity;
import com.ixvano.android.mascot.interactive.model.manager.PreviewEntity;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.utils.emoji.EmojiUtils;
import com.ixvano.android.mascot.utils.pixel.PixelUtils;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;

/**
 * Contactsアプリ詳細表示用Previewクラス
 *
 */
public class ContactsPreviewInfo extends PreviewInfo implements PreviewInfo.ClickCallback {
    /** クラス名  */
    protected static final String CLASS = "";
    /** タグ */
    private static final String TAG = "";
    // UI関連のDebugログ出力フラグ
    private static final boolean UI_LOG = false;
    /** アイコンのサイズ */
    private static final int THUMB_DIP = 40;

    /** Preview要素クリックコールバック保持クラス */
    private OnPreviewClickListener mPreviewListener;

    /**
     * Previewクラスコンストラクタ
     * @param entity プレビュー情報を保持
     * @param buttonEntity アクションボタン情報を保持
     * @param listener 外部View側のイベントコールバック用リスナ
     * @param previewListener Preview要素クリックコールバック保持クラス
     * @param inflater Viewオブジェクト生成用オブジェクト
     * @param statusCallback ステータスを変更するためのコールバック
     */
    public ContactsPreviewInfo(final PreviewEntity entity, final ButtonEntity buttonEntity, final UIViewControl.UIEventListener listener,
                               final OnPreviewClickListener previewListener, final LayoutInflater inflater, final StatusCallback statusCallback) {
        super(entity, buttonEntity, listener, inflater, statusCallback);
        // Registers this object as the ClickCallback, so the listeners returned by
        // getButtonClickListener and getPreviewClickListener can be answered by execButtonClick
        // and execPreviewClick below.
        setCallback(this);
        mPreviewListener = previewListener;
    }

    /**
     * Preview最下部のレイアウトから不要な要素を削除
     *
     */
    private void changeBottomLayoutContactsPreview() {
        // Does nothing until getView has stored a preview. It removes only the divider last
        // recorded by createLineView, so the card does not end with a rule when there are no
        // buttons. Any running animation on the divider is cleared before it is detached.
        if (getPreview() != null) {
            View lastLine = getLastLine();
            if (lastLine != null) {
                lastLine.clearAnimation();
                ViewGroup parentView = (ViewGroup)lastLine.getParent();
                if (parentView != null) {
                    parentView.removeView(lastLine);
                }
            }
        }
    }

    /**
     * クリック可能かチェックする。
     *
     * 電話番号とメールアドレスがどちらも未設定の場合、名前部分をクリック可能と判断する。
     * @param contactData 連絡先情報
     * @return true : 名前部分をクリック可能
     */
    private boolean checkClickEnable(final PhoneBookEntity contactData) {
        boolean isTelEmpty;
        boolean isAddressEmpty;

        // Both the phone map and the mail map count as empty when they are null or have no
        // entries. For example, a null mail map with an empty phone map gives true, while one
        // phone entry gives false.
        try {
            // 電話番号がnull or 空の場合
            isTelEmpty = contactData.getPhoneNo() == null || contactData.getPhoneNo().isEmpty();
            // メールアドレスがnull or 空の場合
            isAddressEmpty = contactData.getMailAddress() == null || contactData.getMailAddress().isEmpty();
        } catch (IOException e) {
            // If the getters throw, the name is treated as not clickable, and the number and
            // address rows are built instead.
            return false;
        }

        // The non-short-circuit & gives the same result as && here, because both operands are
        // already evaluated booleans.
        return isTelEmpty & isAddressEmpty;
    }

    /**
     * 下アプリを活性化するためのボタンパート生成
     * @param preview Previewの最下部
     */
    private ViewGroup createConductorButton(final ViewGroup preview) {
        // attachToRoot is false (UI_LOG), so the inflated layout takes its layout params from
        // preview but is not attached; getView adds it itself.
        LinearLayout parentLinearLayout = (LinearLayout)mInflater.inflate(R.layout.voice_preview_conductor_button_component, preview, UI_LOG);
        View phoneHistoryButton = parentLinearLayout.findViewById(R.id.buttonPhoneHistory);
        ((Button)phoneHistoryButton).setOnClickListener(getButtonClickListener());
        // Both buttons share one listener, and execButtonClick tells them apart by view id.
        View phoneBookButton = parentLinearLayout.findViewById(R.id.buttonPhoneBook);
        ((Button)phoneBookButton).setOnClickListener(getButtonClickListener());
        return parentLinearLayout;
    }

    /**
     * 名前部分を生成
     * リスナーをこの名前部分につけるかアドレス・番号につけるかは引数で判断する。
     *
     * @param preview Previewの最下部
     * @param contactData 生成する連絡先データ
     * @param position 連絡先の番号
     * @param isClickable クリック可否
     */
    private void createContactsView(final ViewGroup preview, final PhoneBookEntity contactData, final Integer position, final boolean isClickable) {
        FrameLayout contactsPartsLayout;
        // A clickable contact gets a header-style layout that opens details as a whole. Otherwise
        // it gets a layout that holds the number and address rows filled in by
        // createTelAddressView.
        if (isClickable) {
            // ヘッダ部分と電話・アドレスをセットにしているレイアウトを作成
            contactsPartsLayout = (FrameLayout)mInflater.inflate(R.layout.voice_preview_contacts_component, preview, UI_LOG);
        } else {
            // 電話・アドレス部分のみ
            contactsPartsLayout = (FrameLayout)mInflater.inflate(R.layout.voice_preview_tel_address_parent_component, preview, UI_LOG);
        }
        ImageView contactsComponentPhotoImageView = (ImageView)contactsPartsLayout.findViewById(R.id.contactsComponentPhotoImageView);
        Uri photoPath = null;
        // The thumbnail URI is preferred and the full photo URI is the fallback. With neither, the
        // ImageView keeps whatever image the layout gives it.
        if (contactData.getPhotoThumbnailUri() != null) {
            photoPath = contactData.getPhotoThumbnailUri();
        } else if (contactData.getPhotoUri() != null) {
            photoPath = contactData.getPhotoUri();
        }
        if (photoPath != null) {
            try {
                InputStream openInputStream = mInflater.getContext().getContentResolver().openInputStream(photoPath);
                BitmapFactory.Options option = new BitmapFactory.Options();
                // The first pass decodes only the bounds, filling outWidth and outHeight without
                // allocating pixels.
                option.inJustDecodeBounds = true;
                BitmapFactory.decodeStream(openInputStream, null, option);

                int width = option.outWidth;
                int height = option.outHeight;
                int size = 1;
                // scale is the target edge length that PixelUtils derives from THUMB_DIP, and both
                // dimensions must fit within it.
                int scale = PixelUtils.getPixelByDip(mInflater.getContext(), THUMB_DIP);

                // Doubles the sample size until both sides fit. For example, with scale 120 and a
                // 1000x800 photo, size 8 still gives 125 wide, so the loop stops at 16 (62x50). If
                // the bounds decode fails, outWidth is -1, the loop never runs and size stays 1.
                while (width / size > scale || height / size > scale) {
                    size *= 2;
                }
                // A fresh Options object resets the bounds-only flag; inJustDecodeBounds is false
                // (UI_LOG), so this pass decodes real pixels at the chosen sample size.
                option = new BitmapFactory.Options();
                option.inSampleSize = size;
                option.inJustDecodeBounds = UI_LOG;

                // The stream is opened again because the bounds pass has already consumed the
                // first one.
                openInputStream = mInflater.getContext().getContentResolver().openInputStream(photoPath);
                Bitmap bitmap = BitmapFactory.decodeStream(openInputStream, null, option);
                contactsComponentPhotoImageView.setImageBitmap(bitmap);
            } catch (FileNotFoundException e) {
            }
        }

        // If the photo file cannot be opened, the exception is swallowed and the name is still
        // shown.
        TextView contactsComponentNameTextView = (TextView)contactsPartsLayout.findViewById(R.id.contactsComponentNameTextView);
        // The name is built as "last first". Last "Yamada" with first "Taro" gives "Yamada Taro",
        // a last name alone keeps its trailing space, and both missing give an empty string.
        String contactsName = "";
        String lastName = contactData.getLastName();
        if (lastName != null && !lastName.isEmpty()) {
            contactsName += lastName + " ";
        }
        String firstName = contactData.getFirstName();
        if (firstName != null && !firstName.isEmpty()) {
            contactsName += firstName;
        }
        contactsComponentNameTextView.setText(EmojiUtils.changeEmojiString(contactsName, 1));

        // 電話番号・メールアドレスを表示するレイアウトの作成
        if (isClickable) {
            // The tag is the contact's key in the preview data, and execPreviewClick passes it to
            // onPreviewTouched as the position.
            contactsPartsLayout.setTag(position);
            contactsPartsLayout.setOnClickListener(getPreviewClickListener());
        } else {
            // The stored preview is passed as the inflation parent, while the rows themselves go
            // into the contact block's inner list.
            createTelAddressView(getPreview(), contactData, contactsPartsLayout);
        }
        // Recorded as the last component before the rows are added; createTelAddressView may
        // overwrite it with its last row.
        setLastComponent(contactsPartsLayout);
        preview.addView(contactsPartsLayout);
    }

    /**
     * 連絡先情報の区切り線を作成する。
     *
     * @param preview 生成した線を追加する表示View
     */
    private void createLineView(final ViewGroup preview) {
        // Each new divider replaces the recorded last line, so changeBottomLayoutContactsPreview
        // can remove only the final one.
        View hrView = mInflater.inflate(R.layout.voice_preview_hr, preview, UI_LOG);
        preview.addView(hrView);
        setLastLine(hrView);
    }

    /**
     * 電話とアドレスを表示するViewを作成する。
     *
     * 電話・メールリスト部分の全パーツ作成
     * @param preview レイアウト生成時の親preview
     * @param entity 連絡先情報
     * @param contactsPartsLayout 電話・アドレスを追加する連絡先レイアウト
     */
    private void createTelAddressView(final ViewGroup preview, final PhoneBookEntity entity, final View contactsPartsLayout) {
        // Container inside the contact block that receives one row per number and address.
        LinearLayout mParentLinearLayout = contactsPartsLayout.findViewById(R.id.previewEntireFeedbackParentLinearLayout);
        // 各行をクリック可能にする
        // 電話番号部材料
        if (entity != null && entity.getPhoneNo() != null) {
            // 0からスタート（電話番号の順列はリスト内の順番のため）
            int positionTel = 0;
            // Rows follow the map's own iteration order. positionTel counts only the rows actually
            // added.
            for (Map.Entry<Integer, ContactData> telFilterData : entity.getPhoneNo().entrySet()) {
                ContactData contact = telFilterData.getValue();
                String phone = contact.getValue();
                String attributeName = getPhoneAttributeName(contact.getAttribute());
                // Empty or null numbers write an error log and produce no row.
                if (phone == null || phone.isEmpty()) {
                    // 空の電話番号はエラーログを出力してスキップ
                    int key = TimerTextHelper.insert();
                    String logTag = TimerTextHelper.insert(key * 4 % key == 0 ? "" : TimerTextHelper.insert("", 31), 3);
                    int key2 = TimerTextHelper.insert();
                    DcmLog.error(logTag, TimerTextHelper.insert(key2 * 4 % key2 == 0 ? "" : XorStringDecoder.lastIndexOf(91, ""), 123));
                    continue;
                }
                RelativeLayout telAddressLayout = (RelativeLayout)mInflater.inflate(R.layout.voice_preview_tel_address_component, preview, UI_LOG);
                TextView nameTextView = (TextView)telAddressLayout.findViewById(R.id.telAddressComponentTelAddressTextView);
                // The whole number is underlined so it reads as a link.
                SpannableString contents = new SpannableString(phone);
                contents.setSpan(new UnderlineSpan(), 0, contents.length(), 0);
                nameTextView.setText(contents);
                ImageView imageView = (ImageView)telAddressLayout.findViewById(R.id.telAddressComponentIconImageView);
                // Phone rows show the icon with the layout's own image, while mail rows below swap
                // in the mail icon.
                imageView.setVisibility(View.VISIBLE);
                TextView attributeTextView = (TextView)telAddressLayout.findViewById(R.id.telAddressComponentAttributeTextView);
                attributeTextView.setText(attributeName);

                RelativeLayout feedbackLayout = (RelativeLayout)telAddressLayout.findViewById(R.id.telAddressComponentFeedbackRelativeLayout);
                // The tag is the phone map key, and execPreviewClick forwards it as the touched
                // position.
                feedbackLayout.setTag(telFilterData.getKey());
                feedbackLayout.setOnClickListener(getPreviewClickListener());

                // リストの最後の場合、下マージンを0にする
                positionTel++;
                // When the count of added rows equals the map size, this is the last row and its
                // bottom margin is dropped. For example, the third row of a three-entry map gets a
                // margin of 0.
                if (entity.getPhoneNo().size() == positionTel) {
                    LinearLayout.LayoutParams  paramsPhone = (LinearLayout.LayoutParams)feedbackLayout.getLayoutParams();
                    paramsPhone.bottomMargin = 0;
                    feedbackLayout.setLayoutParams(paramsPhone);
                }
                // 親layoutに追加
                mParentLinearLayout.addView(telAddressLayout);
                // ライン削除時のために最下行のviewを保持
                setLastComponent(telAddressLayout);
            }
        } else {
            // 電話番号なしのエラーログ出力
            int key = TimerTextHelper.insert();
            // A null entity or phone map only writes an error log; the mail section below still
            // runs.
            String logTag = TimerTextHelper.insert(key * 3 % key == 0 ? "" : TimerTextHelper.insert("", 111), 4);
            int key2 = TimerTextHelper.insert();
            DcmLog.error(logTag, TimerTextHelper.insert(key2 * 3 % key2 != 0 ? TimerTextHelper.insert("", 105) : "", 5));
        }
        // メール部材料
        if (entity != null && entity.getMailAddress() != null) {
            // 0からスタート（MAILアドレスの順列はリスト内の順番のため）
            int positionMail = 0;
            // Mirrors the phone loop: skips empty values, underlines the text, tags the row with
            // the mail map key and zeroes the margin on the last row.
            for (Map.Entry<Integer, ContactData> mailFilterDatas : entity.getMailAddress().entrySet()) {
                ContactData contact = mailFilterDatas.getValue();
                String address = contact.getValue();
                String attributeName = getMailAttributeName(contact.getAttribute());
                if (address == null || address.isEmpty()) {
                    // 空のメールアドレスはエラーログを出力してスキップ
                    int key = TimerTextHelper.insert();
                    String logTag = TimerTextHelper.insert(key * 2 % key == 0 ? "" : TimerTextHelper.insert("", 91), 5);
                    int key2 = TimerTextHelper.insert();
                    DcmLog.error(logTag, TimerTextHelper.insert(key2 * 2 % key2 == 0 ? "" : TimerTextHelper.insert("", 24), -82));
                    continue;
                }
                RelativeLayout telAddressLayout = (RelativeLayout)mInflater.inflate(R.layout.voice_preview_tel_address_component, preview, UI_LOG);
                TextView nameTextView = (TextView)telAddressLayout.findViewById(R.id.telAddressComponentTelAddressTextView);
                SpannableString contents = new SpannableString(address);
                contents.setSpan(new UnderlineSpan(), 0, contents.length(), 0);
                nameTextView.setText(contents);
                ImageView imageView = (ImageView)telAddressLayout.findViewById(R.id.telAddressComponentIconImageView);
                // Replaces the layout's default icon with the mail icon.
                imageView.setImageResource(R.drawable.s_f_1b_icons_mail);
                TextView attributeTextView = (TextView)telAddressLayout.findViewById(R.id.telAddressComponentAttributeTextView);
                attributeTextView.setText(attributeName);

                RelativeLayout feedbackLayout = (RelativeLayout)telAddressLayout.findViewById(R.id.telAddressComponentFeedbackRelativeLayout);
                feedbackLayout.setTag(mailFilterDatas.getKey());
                feedbackLayout.setOnClickListener(getPreviewClickListener());

                // リストの最後の場合、下マージンを0にする
                positionMail++;
                if (entity.getMailAddress().size() == positionMail) {
                    LinearLayout.LayoutParams  paramsMail = (LinearLayout.LayoutParams)feedbackLayout.getLayoutParams();
                    paramsMail.bottomMargin = 0;
                    feedbackLayout.setLayoutParams(paramsMail);
                }
                // 親layoutに追加
                mParentLinearLayout.addView(telAddressLayout);
                // ライン削除時のために最下行のviewを保持
                setLastComponent(telAddressLayout);
            }
        } else {
            // メールアドレスなしのエラーログ出力
            int key = TimerTextHelper.insert();
            // A null entity or mail map writes an error log and adds no rows.
            String logTag = TimerTextHelper.insert(key * 2 % key != 0 ? TimerTextHelper.insert("", 14) : "", 259);
            int key2 = TimerTextHelper.insert();
            DcmLog.error(logTag, TimerTextHelper.insert(key2 * 5 % key2 != 0 ? TimerTextHelper.insert("", 126) : "", -85));
        }
    }

    /**
     * メールアドレスに対応する表示文字列を返す。
     *
     * @param attributeValue メールアドレスの種類
     * @return Viewに設定するメールアドレスの種類を表す文字列
     */
    private String getMailAttributeName(final int attributeValue) {
        // Maps ContactsContract Email types to display strings. TYPE_OTHER and any unknown value
        // both give the "other" string; for example, TYPE_WORK gives the work string.
        Context context = mInflater.getContext();
        String attributeName;
        switch (attributeValue) {
            case android.provider.ContactsContract.CommonDataKinds.Email.TYPE_HOME:
                attributeName = context.getString(R.string.voice_preview_contacts_type_home);
                break;
            case android.provider.ContactsContract.CommonDataKinds.Email.TYPE_WORK:
                attributeName = context.getString(R.string.voice_preview_contacts_type_work);
                break;
            case android.provider.ContactsContract.CommonDataKinds.Email.TYPE_MOBILE:
                attributeName = context.getString(R.string.voice_preview_contacts_type_mobile);
                break;
            case android.provider.ContactsContract.CommonDataKinds.Email.TYPE_OTHER:
            default:
                attributeName = context.getString(R.string.voice_preview_other);
                break;
        }

        return attributeName;
    }

    /**
     * 電話番号に対応する表示文字列を返す。
     *
     * @param attributeValue 電話番号の種類
     * @return Viewに設定する電話番号の種類を表す文字列
     */
    private String getPhoneAttributeName(final int attributeValue) {
        // Maps ContactsContract Phone types. HOME, MOBILE, WORK and WORK_MOBILE have their own
        // strings, and every other type, such as a fax type, falls back to "other".
        Context context = mInflater.getContext();
        String attributeName;
        switch (attributeValue) {
            case android.provider.ContactsContract.CommonDataKinds.Phone.TYPE_HOME:
                attributeName = context.getString(R.string.voice_preview_contacts_type_home);
                break;
            case android.provider.ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE:
                attributeName = context.getString(R.string.voice_preview_contacts_type_mobile);
                break;
            case android.provider.ContactsContract.CommonDataKinds.Phone.TYPE_WORK:
                attributeName = context.getString(R.string.voice_preview_contacts_type_work);
                break;
            case android.provider.ContactsContract.CommonDataKinds.Phone.TYPE_WORK_MOBILE:
                attributeName = context.getString(R.string.voice_preview_contacts_type_work_mobile);
                break;
            default:
                attributeName = context.getString(R.string.voice_preview_other);
                break;
        }

        return attributeName;
    }

    /**
     * ボタンへのクリックイベント時にコールバックを呼ぶ。
     * @param view クリックイベントが発生したViewオブジェクト
     */
    @Override
    public final void execButtonClick(final View view) {
        // With a UI listener set, the two buttons from createConductorButton are handled here and
        // return. Any other id falls through to the generic button handling.
        if (mListener != null) {
            switch (view.getId()) {
                case R.id.buttonPhoneHistory:
                    mListener.onPhoneHistoryButtonTouched();
                    return;
                case R.id.buttonPhoneBook:
                    mListener.onPhoneBookAppButtonTouched();
                    return;
                default:
                    break;
            }
        }
        // type stays -1 and is passed unchanged to onPreviewClick.
        int type = -1;
        if (mPreviewListener != null && mButtonEntity != null) {
            Object forPos = view.getTag();
            // The tag must be a non-null Integer index into the button list; a null tag fails on
            // unboxing.
            int tag = (int)forPos;

            List<ButtonViewEntity> buttons = mButtonEntity.getButtonViewData();
            // get(tag) throws for an index outside the list, so tags must match the list that
            // createButtonView was given.
            if (buttons != null && buttons.get(tag) != null) {
                ButtonViewEntity entity = buttons.get(tag);
                // The third argument is false (UI_LOG).
                mPreviewListener.onPreviewClick(entity.getUrlScheme(), type, UI_LOG);
            }
        } else {
            // リスナ未設定の警告ログ出力
            int key = XorStringDecoder.lastIndexOf();
            // Reached when the preview listener or the button entity is missing, and only a
            // warning is logged.
            String logTag = XorStringDecoder.lastIndexOf(189, key * 5 % key != 0 ? TimerTextHelper.insert("", 81) : "");
            int key2 = XorStringDecoder.lastIndexOf();
            DcmLog.warning(logTag, XorStringDecoder.lastIndexOf(12, key2 * 5 % key2 != 0 ? XorStringDecoder.lastIndexOf(124, "") : ""));
        }
    }

    /**
     * プレビューへのクリックイベント時にコールバックを呼ぶ。
     * @param view クリックイベントが発生したViewオブジェクト
     */
    @Override
    public final void execPreviewClick(final View view) {
        // The tag is cast to Integer without a check, and a null tag is passed through as a null
        // position.
        if (mListener != null && mPreviewEntity != null) {
            Object forPos = view.getTag();
            Integer pos = (Integer)forPos;
            mListener.onPreviewTouched(pos, mPreviewEntity);
        } else {
            // リスナ未設定の警告ログ出力
            int key = TimerTextHelper.insert();
            String logTag = TimerTextHelper.insert(key * 5 % key == 0 ? "" : XorStringDecoder.lastIndexOf(109, ""), 767);
            int key2 = TimerTextHelper.insert();
            DcmLog.warning(logTag, TimerTextHelper.insert(key2 * 3 % key2 == 0 ? "" : TimerTextHelper.insert("", 5), 5));
        }
    }

    /**
     * Previewで使用するViewを生成する。
     *
     * @param parent 生成するViewの親View
     * @return 生成したViewオブジェクト
     */
    @Override
    public final ViewGroup getView(final ViewGroup parent) {
        // 親のViewが設定されているか.
        ViewGroup preview = getPreview();
        // Returns the view built on the first call, so the contacts are never rebuilt.
        if (preview != null) {
            return preview;
        }
        // Previewのベースレイアウトを生成.
        preview = inflatePreviewBaseLayout(R.layout.voice_preview_root, parent, UI_LOG);
        // 対話Preview背景設定
        preview.setBackgroundResource(R.drawable.voice_preview_common_background);
        // Previewのビューを保持.
        setPreview(preview);

        // 以下PreviewEntityの各要素をPreviewに格納.

        if (mPreviewEntity != null && mPreviewEntity.getPreviewData() != null) {
            // The raw Map cast treats the preview data as key to PhoneBookEntity; a value of
            // another type fails when assigned. Null entries are skipped, and each contact is
            // followed by a divider.
            for (Map.Entry<Integer, PhoneBookEntity> pbData : ((Map<Integer, PhoneBookEntity>) (Map) mPreviewEntity.getPreviewData()).entrySet()) {
                PhoneBookEntity pbEntity = pbData.getValue();
                if (pbEntity != null) {
                    // 名前部分.
                    createContactsView(preview, pbEntity, pbData.getKey(), checkClickEnable(pbEntity));
                    // 区切り線.
                    createLineView(preview);
                }
            }
        } else {
            // プレビューデータなしのエラーログ出力
            int key = XorStringDecoder.lastIndexOf();
            // With no preview data, only an error is logged and the bottom area is still built.
            String logTag = XorStringDecoder.lastIndexOf(183, key * 4 % key != 0 ? TimerTextHelper.insert("", 104) : "");
            int key2 = XorStringDecoder.lastIndexOf();
            DcmLog.error(logTag, XorStringDecoder.lastIndexOf(2135, key2 * 4 % key2 != 0 ? XorStringDecoder.lastIndexOf(120, "") : ""));
        }

        // 最下部のボタン表示を行う
        if (mPreviewEntity != null && mPreviewEntity.getExistPhoneHistoryView()) {
            // 行動起こそう部分のレイアウトを作成
            ViewGroup buttonLayout = createConductorButton(preview);
            // The phone-history flag takes priority over generic buttons. setButtonView records
            // the layout so hideButton can detach it later.
            setButtonView(buttonLayout);
            // 親レイアウトに追加
            preview.addView(buttonLayout);
        } else if (mButtonEntity != null) {
            // 通常のレイアウトを作成する
            LinearLayout buttonLayout = (LinearLayout)mInflater.inflate(R.layout.voice_preview_common_button_component, preview, UI_LOG);
            setButtonView(buttonLayout);

            // createButtonView fills the layout from mButtonEntity, and the shared listener leads
            // to execButtonClick.
            createButtonView(mInflater, buttonLayout, mButtonEntity, getButtonClickListener());
            // 親レイアウトに追加
            preview.addView(buttonLayout);
        } else {
            // Without any button area, the trailing divider is removed so the card ends on the
            // last contact.
            changeBottomLayoutContactsPreview();
        }
        return preview;
    }

    /**
     * ボタンを非表示にする。
     */
    @Override
    public void hideButton() {
        // Does nothing if no button view was recorded. A second call finds no parent and changes
        // nothing.
        View buttonViewLayout = getButtonView();
        if (buttonViewLayout != null) {
            ViewGroup parentLayout = (ViewGroup)buttonViewLayout.getParent();
            if (parentLayout != null) {
                parentLayout.removeView(buttonViewLayout);
            }
        }
    }

    /**
     * 履歴に保持するか
     * @return true: 保持する false: 保持しない
     */
    @Override
    public boolean canHoldOnHistory() {
        // Returns false (UI_LOG), so this preview is never kept in history.
        return UI_LOG;
    }

    /**
     * 履歴に重複表示可能か
     * @return true: 重複可 false: 重複不可
     */
    @Override
    public boolean canMultipleShowOnHistory() {
        // Always true, so the same contacts preview may appear more than once.
        return true;
    }

    /**
     * Has nothing to release: no timers or other resources are held.
     */
    @Override
    public void stop() {
    }
}

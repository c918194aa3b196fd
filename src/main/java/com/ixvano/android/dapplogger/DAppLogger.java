/*
 * A FrameLayout widget whose save button opens a dialog for writing a problem report. The dialog
 * also holds the last 15 minutes of logcat output, captured when it opens. On Send, the form is
 * validated and two files go to S3Uploader: the log text and a one-row CSV of the form values.
 * SyncButtonListener sends clicks from the save button to showDialog and clicks from the date-time
 * field to the date and time pickers. showDialog must run before setTimeArea or sendLog, because
 * it assigns mTimesArea and builds the name-to-view map that sendLog and showItem read. Each
 * upload gets its own listener, which disables the save button while its transfer is in progress.
 */
package com.ixvano.android.dapplogger;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Insets;
import android.os.Build;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.j;
import androidx.core.view.l;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.ixvano.android.mascot.R;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;

public class DAppLogger extends FrameLayout {

    /**
     * Class.toString() prefixes the name with "class ", so log lines are tagged with that full
     * string rather than the bare class name.
     */
    private static final String TAG = DAppLogger.class.toString();
    /**
     * Context used for inflating layouts, building dialogs and toasts, reading string resources
     * and querying the package manager.
     */
    private final Context mContext;
    /**
     * One listener instance serves both the save button and the date-time field; its onClick tells
     * them apart by view id.
     */
    private final SyncButtonListener mListener = new SyncButtonListener();
    /**
     * Set by each showDialog call to the field of the newest dialog, then read by the picker
     * callbacks and by sendLog, so it always refers to the most recently opened dialog.
     */
    private EditText mTimesArea;

    /**
     * All three constructors store the context before calling initialize, which needs mContext to
     * inflate the layout.
     */
    public DAppLogger(@NonNull Context context) {
        super(context);
        mContext = context;
        initialize();
    }

    public DAppLogger(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initialize();
    }

    public DAppLogger(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initialize();
    }

    /* アップロード状況のリスナ取得 */
    private TransferListener createUploadListener() {
        // Each call returns a new listener; sendLog creates one per file, so two uploads produce
        // two independent sets of state changes and toasts.
        return new TransferListener() {
            @Override
            public void onStateChanged(int id, TransferState state) {
                Log.d(TAG, "onStateChanged: " + id + ", " + state.toString());
                // The save button is looked up in this widget's own inflated layout on every
                // callback, not in the dialog, which is already dismissed by the time uploads run.
                Button btn = (Button) findViewById(R.id.save_button);
                // Disabling the button while a transfer is in progress keeps a second report from
                // being started during the upload.
                if (state == TransferState.IN_PROGRESS) {
                    btn.setEnabled(false);
                    Toast.makeText(mContext, "改善報告を送信中です。", Toast.LENGTH_LONG).show();
                }
                if (state == TransferState.COMPLETED) {
                    btn.setEnabled(true);
                    Toast.makeText(mContext, "改善報告を送信しました。", Toast.LENGTH_LONG).show();
                }
                // COMPLETED, FAILED and WAITING_FOR_NETWORK re-enable the save button, so a failed
                // report can be sent again.
                if (state == TransferState.FAILED || state == TransferState.WAITING_FOR_NETWORK) {
                    btn.setEnabled(true);
                    Toast.makeText(mContext, "改善報告の送信に失敗しました。", Toast.LENGTH_LONG).show();
                }
            }
            @Override
            public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {
                // The percentage is computed in float and truncated: 512 of 2048 bytes gives 0.25
                // * 100 = 25%; with bytesTotal 0 and bytesCurrent 0 the division is NaN, which the
                // int cast turns into 0.
                Log.d(TAG, "ID:" + id + " bytesCurrent: " + bytesCurrent + " bytesTotal: " + bytesTotal + " " + (int) (((float) bytesCurrent / (float) bytesTotal) * 100) + "%");
            }
            @Override
            public void onError(int id, Exception ex) {
                // Errors are only logged here; the save button is handled solely through
                // onStateChanged.
                Log.e(TAG, ex.toString());
            }
        };
    }


    /* 改善報告の日付をファイル用に変換 */
    @SuppressLint("SimpleDateFormat")
    private static String formatDateFileName(String dateStr1) {
        String dateStr3;
        // Parses the dialog's "yyyy/MM/dd HH:mm" text and rewrites it as digits only, so a time of
        // 09:05 ends the result in "0905"; any text not matching the pattern, such as a date
        // without a time, throws ParseException.
        DateFormat sdf1 = new SimpleDateFormat("yyyy/MM/dd HH:mm");
        DateFormat sdf3 = new SimpleDateFormat("yyyyMMddHHmm");
        try {
            Date date = sdf1.parse(dateStr1);
            Objects.requireNonNull(date);
            dateStr3 = sdf3.format(date);
        } catch (ParseException e) {
            Log.e(TAG, e.toString());
            // On a parse failure the date part becomes empty, so the file name built in sendLog
            // then begins with the separator.
            dateStr3 = "";
        }
        return dateStr3;
    }


    /* 現在日付をyyyy/MM/dd HH:mm形式に変換 */
    private static String getNowDate() {
        // Produces the same "yyyy/MM/dd HH:mm" pattern that formatDateFileName parses, so the
        // default value of the date-time field always converts cleanly.
        DateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm");
        Date nowDate = new Date();
        Calendar cal = Calendar.getInstance();
        cal.setTime(nowDate);
        return sdf.format(cal.getTime());
    }


    /* レイアウトを展開し、改善報告ボタンを設定 */
    private void initialize()  {

        // Inflating with attachToRoot true adds the layout under this FrameLayout, and the
        // returned view is this widget itself, so findViewById on it finds the save button.
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View v = inflater.inflate(R.layout.logreport_main, this, true);

        // ログレポート改善報告ボタン作成
        Button saveBtn = (Button)v.findViewById(R.id.save_button);
        // The save button's click reaches showDialog through SyncButtonListener.
        saveBtn.setOnClickListener(mListener);
    }


    /* キーボードで入力欄が隠れないよう調整 */
    private void keyboardInputAdjustSize(AlertDialog alertDialog) {

        // 表示サイズ調整（隠れないための対策）
        final int paddingBottom;
        // On API 30 and above the window is passed to l.u; below that, the window is set to resize
        // for the soft keyboard, and the insets listener further down leaves insets untouched.
        if (Build.VERSION.SDK_INT >= 30) {
            l.u(
                    alertDialog.getWindow());
        } else {
            alertDialog.getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        final View rootView = alertDialog.getWindow()
                .getDecorView();
        // The decor view's original bottom padding is captured once, before the listener is
        // installed, so the listener can restore it when the keyboard closes.
        paddingBottom = rootView.getPaddingBottom();

        // Must run after the dialog is shown, as showDialog does, because it works on the dialog's
        // window and decor view.
        rootView.setOnApplyWindowInsetsListener(new View.OnApplyWindowInsetsListener() {

            public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
                if (Build.VERSION.SDK_INT >= 30) {
                    // The bottom IME inset is the keyboard height in pixels: an 800-pixel keyboard
                    // gives 800 here, and 0 when the keyboard is hidden.
                    final Insets imeInsets = insets.getInsets(WindowInsets.Type.ime());
                    int imeBottom = imeInsets.bottom;
                    // 0の場合は初期の下余白を使う
                    if (imeBottom == 0) {
                        imeBottom = paddingBottom;
                    }
                    // Bottom padding becomes the keyboard height, pushing the dialog content above
                    // the keyboard; left, top and right padding are kept as they are.
                    v.setPadding(
                            v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(),
                            imeBottom);
                    // キーボード分のインセットを設定して返す
                    final Insets systemGestureInsets = insets.getInsets(WindowInsets.Type.ime());
                    return l.g(j.f(),
                            systemGestureInsets).build();
                } else {
                    // Below API 30 the insets pass through unchanged, and resizing is left to the
                    // soft-input mode set earlier.
                    return insets;
                }
            }
        });
    }


    /* 各エディットテキスト、選択肢に対するバリデーション
       バリデーションエラー判定、バリデーションエラー表示 */
    private static boolean validateTextMustInput(EditText editTextObj) {
        // The input is trimmed first, so a field of only spaces counts as empty; passing clears
        // any earlier error on the field.
        final String input_text = editTextObj.getText()
                .toString()
                .trim();
        if (input_text.isEmpty()) {
            editTextObj.setError("入力必須項目です");
            return false;
        }
        editTextObj.setError(null);
        return true;
    }
    private static boolean validateDropMustInput(Spinner spnObj, TextView tvObj) {
        // Position 0 is treated as the unselected placeholder; any other position passes.
        if (spnObj.getSelectedItemPosition() == 0) {
            setSpinnerError(spnObj, tvObj, "入力必須項目です");
            return false;
        }
        setSpinnerError(spnObj, tvObj, null);
        return true;
    }
    private static boolean validateName(Boolean required, EditText editTextObj) {
        final String input_text = editTextObj.getText()
                .toString()
                .trim();
        if (required && input_text.isEmpty()) {
            editTextObj.setError("入力必須項目です");
            return false;
        } else if (!input_text.isEmpty() && !input_text.matches("^[a-zA-Z\\u4E00-\\u9FFF" + "\u3041-\u3093\u30a1-\u30f6" + "]+$")) {
            editTextObj.setError("半角英字または日本語で入力してください");
            return false;
        }
        editTextObj.setError(null);
        return true;
    }

    private static boolean validateTelNo(Boolean required, EditText editTextObj) {
        final String input_text = editTextObj.getText()
                .toString()
                .trim();
        if (required && input_text.isEmpty()) {
            editTextObj.setError("入力必須項目です");
            return false;
        } else if (!input_text.isEmpty() && !input_text.matches("^0[0-9]{9,10}$")) {
            editTextObj.setError("正しい電話番号を入力してください");
            return false;
        }
        editTextObj.setError(null);
        return true;
    }
    private static void setSpinnerError(Spinner spinner, TextView invisibleErrorView, String error) {
        // The spinner's selected item view must be a TextView for this cast; the error icon is
        // shown on that item view.
        TextView errorText = (TextView) spinner.getSelectedView();
        if (error != null) {
            errorText.setError(error);
            errorText.requestFocus();
            invisibleErrorView.requestFocus();
            // Focus moves to the hidden TextView and it receives the message, which brings the
            // error into view. On clearing, only the error markers are reset and its text is left
            // as it was.
            invisibleErrorView.setText(error);
        } else {
            errorText.setError(null);
            invisibleErrorView.setError(null);
        }
    }


    /* 直近15分のログデータ取得(取得失敗時はnull) */
    public String getLogData() {
        // No year is in this pattern, which matches the time format logcat accepts for -t; the
        // cutoff is now minus 15 minutes.
        SimpleDateFormat sdf2 = new SimpleDateFormat("MM-dd HH:mm:ss.SSS");
        Date now = new Date();
        Calendar cal = Calendar.getInstance();
        cal.setTime(now);
        cal.add(Calendar.MINUTE, -15);
        String fifteenMinutesAgo = sdf2.format(cal.getTime());

        Process process = null;
        BufferedReader bufferedReader = null;
        String log = null;

        try {
            // "-v time" prints a timestamp on each line, and "-t" with a time string prints only
            // lines from that time onward.
            process =
                    Runtime.getRuntime().exec(new String[]{"logcat", "-v", "time", "-t", fifteenMinutesAgo});
            bufferedReader = new BufferedReader(new InputStreamReader(process.getInputStream()), 1024);
            String line;
            StringBuilder stringBuilder = new StringBuilder();
            // Every line is re-terminated with "\n", so non-empty output always ends in a newline.
            while ((line = bufferedReader.readLine()) != null) {
                stringBuilder.append(line);
                stringBuilder.append("\n");
            }
            log = stringBuilder.toString();
            // stdout is drained before waitFor, so the child process cannot stall on a full output
            // pipe while this thread waits for it.
            process.waitFor();
            process.getInputStream().close();
            process.getErrorStream().close();
            process.getOutputStream().close();
        } catch (IOException | InterruptedException e) {
            Log.e(TAG, e.toString());
        } finally {
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // null if exec or reading throws before the text is built; an interrupt during waitFor
        // still returns the text already read.
        return log;
    }


    /* 時間のエディットテキストを押下 */
    private void setTimeArea(View v) {
        // The date picker opens on today's date; the time picker opens only after a date is
        // chosen, at the hour and minute taken when the field was tapped.
        if (v.getId() == R.id.times_area) {
            // カレンダー取得
            final Calendar cal = Calendar.getInstance();
            // 日付選択ダイアログの作成
            DatePickerDialog datePickerDialog = new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {
                public void onDateSet(DatePicker view, int year, int month, int day) {
                    // The field shows the date alone first. If the time picker is then cancelled,
                    // the field stays as "yyyy/MM/dd", which formatDateFileName cannot parse.
                    mTimesArea.setText(formatDatePicker(year, month, day));
                    // 時間選択ダイアログの作成
                    TimePickerDialog _TimePickerDialog = new TimePickerDialog(mContext,
                            new TimePickerDialog.OnTimeSetListener() {
                                public void onTimeSet(TimePicker view, int hour, int minute) {
                                    mTimesArea.setText(formatTimePicker(year, month, day, hour, minute));
                                }
                            }, cal.get(Calendar.HOUR_OF_DAY), cal.get(Calendar.MINUTE), false);
                    _TimePickerDialog.show();
                }
            }, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));

            // The final false passed to the time picker selects 12-hour display; onTimeSet still
            // receives hour 0–23.
            datePickerDialog.show();
        }
    }


    /* 選択された日付をyyyy/MM/dd形式に変換 */
    @SuppressLint("SimpleDateFormat")
    private static String formatDatePicker(int year, int month, int day) {

        DateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
        DateFormat sdf2 = new SimpleDateFormat("yyyy/MM/dd");
        String _dateStr2 = "";
        // DatePicker months are 0-based, so month is shifted by one. Unpadded text like "Y-1-5"
        // still parses, and reformatting pads it to "Y/01/05".
        String setTimes = year + "-" + (month + 1) + "-" + day;

        try {
            Date date = sdf1.parse(setTimes);
            Objects.requireNonNull(date);
            _dateStr2 = sdf2.format(date);
        } catch (ParseException e) {
            Log.e(TAG, e.toString());
        }
        return _dateStr2;
    }


    /* 選択された日時をyyyy/MM/dd HH:mm形式に変換 */
    @SuppressLint("SimpleDateFormat")
    private static String formatTimePicker(int year, int month, int day, int hour, int minute) {
        DateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd-HH-mm");
        DateFormat sdf2 = new SimpleDateFormat("yyyy/MM/dd HH:mm");
        String _dateStr2 = "";
        // Built like the date string: hour 9, minute 5 become "-9-5" and format back as " 09:05".
        String setTimes = year + "-" + (month + 1) + "-" + day + "-" + hour + "-" + minute;
        try {
            Date date = sdf1.parse(setTimes);
            Objects.requireNonNull(date);
            _dateStr2 = sdf2.format(date);
        } catch (ParseException e) {
            Log.e(TAG, e.toString());
        }
        return _dateStr2;
    }


    /* 改善報告のダイアログを表示 */
    public void showDialog() {

        // レイアウト作成
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        LayoutInflater inflater = LayoutInflater.from(mContext);
        final View dialogView =
                inflater.inflate(R.layout.upload_dialog, null);
        // 入力欄
        final EditText titleArea = dialogView.findViewById(R.id.title_area);
        final EditText nameArea = dialogView.findViewById(R.id.name_area);
        // 「発生日時」エディットテキスト
        mTimesArea = dialogView.findViewById(R.id.times_area);
        // 選択肢
        Spinner bearerArea = dialogView.findViewById(R.id.bearer_area);
        TextView bearerError = dialogView.findViewById(R.id.tvInvisibleBearerAreaError);
        Spinner accountKindArea = dialogView.findViewById(R.id.account_kind_area);
        TextView accountKindError = dialogView.findViewById(R.id.tvInvisibleAccountKindAreaError);
        final EditText detailArea = dialogView.findViewById(R.id.detail_area);
        final EditText processArea = dialogView.findViewById(R.id.process_area);
        // アコーディオン表示部分
        TextView accountInfoTitle = dialogView.findViewById(R.id.account_info_title);
        EditText accountInfoArea = dialogView.findViewById(R.id.account_info_area);
        TextView callNumberTitle = dialogView.findViewById(R.id.call_number_title);
        EditText callNumberArea = dialogView.findViewById(R.id.call_number_area);
        TextView supplementTitle = dialogView.findViewById(R.id.supplement_title);
        EditText supplementArea = dialogView.findViewById(R.id.supplement_area);
        TextView osVersionTitle = dialogView.findViewById(R.id.os_version_title);
        TextView osVersionArea = dialogView.findViewById(R.id.os_version_area);
        TextView appVersionTitle = dialogView.findViewById(R.id.app_version_title);
        TextView appVersionArea = dialogView.findViewById(R.id.app_version_area);
        TextView modelTitle = dialogView.findViewById(R.id.model_title);
        TextView modelArea = dialogView.findViewById(R.id.model_area);
        // osVersion値設定
        final String osVersion = Build.VERSION.RELEASE;
        // 表示切替ボタン
        final Button btnChangeView = dialogView.findViewById(R.id.change_view_button);
        // ログデータ取得
        final String logData = getLogData();
        // 日付選択をクリッカブルに
        mTimesArea.setKeyListener(null);
        // Because the key listener was removed just above, the field cannot be typed into, and
        // taps go to mListener, which opens the pickers.
        mTimesArea.setOnClickListener(mListener);
        // ダイアログ生成
        builder.setView(dialogView);
        // show() both creates and displays the dialog, so its window exists when
        // keyboardInputAdjustSize runs next.
        final AlertDialog myDialog = builder.show();
        // 入力欄がキーボードで隠れないよう調整
        keyboardInputAdjustSize(myDialog);
        // HashMap作成
        HashMap<String, View> viewStatus = new HashMap<>();
        // The map keys are the only link to these views in sendLog and showItem; a key spelled
        // differently there yields null, and requireNonNull then throws.
        viewStatus.put("dialogView", dialogView);
        viewStatus.put("titleArea", titleArea);
        viewStatus.put("nameArea", nameArea);
        viewStatus.put("bearerArea", bearerArea);
        viewStatus.put("bearerError", bearerError);
        viewStatus.put("accountKindArea", accountKindArea);
        viewStatus.put("accountKindError", accountKindError);
        viewStatus.put("detailArea", detailArea);
        viewStatus.put("processArea", processArea);
        viewStatus.put("accountInfoTitle", accountInfoTitle);
        viewStatus.put("accountInfoArea", accountInfoArea);
        viewStatus.put("callNumberTitle", callNumberTitle);
        viewStatus.put("callNumberArea", callNumberArea);
        viewStatus.put("supplementTitle", supplementTitle);
        viewStatus.put("supplementArea", supplementArea);
        viewStatus.put("osVersionTitle", osVersionTitle);
        viewStatus.put("osVersionArea", osVersionArea);
        viewStatus.put("appVersionTitle", appVersionTitle);
        viewStatus.put("appVersionArea", appVersionArea);
        viewStatus.put("modelTitle", modelTitle);
        viewStatus.put("modelArea", modelArea);
        viewStatus.put("btnChangeView", btnChangeView);
        // アコーディオン表示をクリッカブルに
        btnChangeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 入力欄の表示
                showItem(viewStatus);
            }
        });
        // 送信ボタン作成
        Button sendBtn = dialogView.findViewById(R.id.send_button);
        // Send validates first and leaves the dialog open on errors; the dialog is dismissed only
        // once the upload path is taken.
        sendBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                sendLog(viewStatus, myDialog, osVersion, logData);
            }
        });
        // 中止ボタン作成
        Button cancelBtn = dialogView.findViewById(R.id.cancel_button);
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                myDialog.dismiss();
            }
        });
        // 現在日時を初期値に
        mTimesArea.setText(getNowDate());
        // Android版バージョンを初期値に
        osVersionArea.setText("Android" + osVersion);
        // apkのバージョンを初期値に
        String versionName = "";
        try {
            // If the package lookup fails, the version field stays empty and the empty string
            // flows into the file name and CSV.
            versionName = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, e.toString());
        }
        // The model name that follows has ASCII and full-width (U+3000) spaces removed before
        // display, and that text becomes part of the upload file name.
        appVersionArea.setText(versionName);
        // デバイス名を取得し、その初期値に
        modelArea.setText(String.valueOf(Build.MODEL)
                .replaceAll(" ", "")
                .replaceAll("\u3000", ""));
    }


    /* 送信を押下(アップロード処理) */
    private void sendLog(Map<String, View> viewStatus, AlertDialog myDialog, String osVersion, String logData) {
        // Each check is combined with |= rather than ||, so every validator runs and all invalid
        // fields show their errors at once.
        boolean validateError;
        // バリデーション
        // 必須項目のバリデーション
        validateError = !validateTextMustInput((EditText) Objects.requireNonNull(viewStatus.get("titleArea")));
        // The name is required and restricted to letters; of the optional fields, only the phone
        // number is validated, and it is checked even while still hidden.
        validateError |= !validateName(true, (EditText) Objects.requireNonNull(viewStatus.get("nameArea")));
        validateError |= !validateDropMustInput((Spinner) Objects.requireNonNull(viewStatus.get("bearerArea")), (TextView) viewStatus.get("bearerError"));
        validateError |= !validateDropMustInput((Spinner) Objects.requireNonNull(viewStatus.get("accountKindArea")), (TextView) viewStatus.get("accountKindError"));
        validateError |= !validateTextMustInput((EditText) Objects.requireNonNull(viewStatus.get("detailArea")));
        validateError |= !validateTextMustInput((EditText) Objects.requireNonNull(viewStatus.get("processArea")));
        // 非必須項目のバリデーション
        validateError |= !validateTelNo(false, (EditText) Objects.requireNonNull(viewStatus.get("callNumberArea")));
        // With any error the method returns before dismissing, so the user can correct the form.
        if (validateError) {
            // バリデーションエラーが有る場合は処理を中断
            return;
        }

        // 送信処理
        // アップロードの準備
        EditText nameArea = (EditText) viewStatus.get("nameArea");
        // Text is taken from the widgets before the dialog is dismissed below.
        SpannableStringBuilder nameBuild = (SpannableStringBuilder) Objects.requireNonNull(nameArea).getText();
        SpannableStringBuilder timeBuild = (SpannableStringBuilder) mTimesArea.getText();
        EditText detailArea = (EditText) viewStatus.get("detailArea");
        SpannableStringBuilder detailBuild = (SpannableStringBuilder) Objects.requireNonNull(detailArea).getText();
        TextView appVersionArea = (TextView) viewStatus.get("appVersionArea");
        CharSequence appVersion = Objects.requireNonNull(appVersionArea).getText();
        TextView modelArea = (TextView) viewStatus.get("modelArea");
        CharSequence model = Objects.requireNonNull(modelArea).getText();
        // The file name is the digit-only date, name, raw OS release, app version and model,
        // joined by the separator string resource. The OS part here lacks the "Android" prefix
        // that the CSV value carries.
        String fileName = (formatDateFileName(timeBuild.toString()) + mContext.getString(R.string.fileName_separation) + nameBuild.toString() + mContext.getString(R.string.fileName_separation) + osVersion + mContext.getString(R.string.fileName_separation) + appVersion.toString() + mContext.getString(R.string.fileName_separation) + model.toString());
        // Dismissing does not destroy the views, so the values read after this point are still
        // available.
        myDialog.dismiss();
        // ログファイル名
        String storagePath = mContext.getPackageName()
                .toLowerCase() + File.separator + fileName;
        // Count 2 matches the two uploads below, and both receive this same latch.
        CountDownLatch countLatch = new CountDownLatch(2);
        // ログファイルのアップロード
        InputStream inputStream = new ByteArrayInputStream(logData.getBytes(Charset.forName("UTF-8")));
        // logData was captured when the dialog opened, not when Send was pressed. It is uploaded
        // as UTF-8 under the package-name folder with the log file extension.
        new S3Uploader(mContext, storagePath + mContext.getString(R.string.fileExtension_LogFile), inputStream, createUploadListener(), countLatch).executeByConcurrentExecutor();
        // csvファイルの作成
        // ログ情報以外の項目
        EditText titleArea2 = (EditText) viewStatus.get("titleArea");
        String title = Objects.requireNonNull(titleArea2).getText()
                .toString();
        String name = nameBuild.toString();
        String times = timeBuild.toString();
        Spinner bearerArea = (Spinner) viewStatus.get("bearerArea");
        String bearer = Objects.requireNonNull(bearerArea).getSelectedItem()
                .toString();
        Spinner accountKindArea = (Spinner) viewStatus.get("accountKindArea");
        String accountKind = Objects.requireNonNull(accountKindArea).getSelectedItem()
                .toString();
        String detail = detailBuild.toString();
        EditText processArea = (EditText) viewStatus.get("processArea");
        String process = Objects.requireNonNull(processArea).getText()
                .toString();
        EditText accountInfoArea = (EditText) viewStatus.get("accountInfoArea");
        String accountInfo = Objects.requireNonNull(accountInfoArea).getText()
                .toString();
        EditText callNumberArea = (EditText) viewStatus.get("callNumberArea");
        String callNumber = Objects.requireNonNull(callNumberArea).getText()
                .toString();
        EditText supplementArea = (EditText) viewStatus.get("supplementArea");
        String supplement = Objects.requireNonNull(supplementArea).getText()
                .toString();
        TextView osVersionArea = (TextView) viewStatus.get("osVersionArea");
        String osVersionNumber = Objects.requireNonNull(osVersionArea).getText()
                .toString();
        // These reuse the values already read for the file name, so the CSV and the file name
        // agree.
        String appVersionNumber = appVersion.toString();
        String modelNumber = model.toString();
        // csvファイルのデータ
        String[] csvData = {title, name, times, bearer, accountKind, detail, process, accountInfo, callNumber, supplement, osVersionNumber, appVersionNumber, modelNumber};
        // ヘッダ
        StringBuilder strBuilder = new StringBuilder(getResources().getString(R.string.csv_header));
        // カンマ区切りで各項目を"で囲み、"をエスケープする
        for (int i = 0; i < csvData.length; i++) {
            // A comma goes before every field except the first, so thirteen values produce twelve
            // commas.
            if (i != 0) {
                strBuilder.append(",");
            }
            strBuilder.append("\"");
            // Embedded quotes are escaped with a backslash rather than doubled: a"b is written as
            // "a\"b".
            strBuilder.append(csvData[i].replace("\"", "\\\""));
            strBuilder.append("\"");
        }
        // csvファイルのアップロード
        String csvString = strBuilder.toString();
        // The CSV is encoded as Shift_JIS; String.getBytes replaces characters that charset cannot
        // represent with its replacement bytes instead of throwing.
        InputStream inputStream2 = new ByteArrayInputStream(csvString.getBytes(Charset.forName("Shift_JIS")));
        // Same storage path as the log, so the two files differ only in their extension resource.
        new S3Uploader(mContext, storagePath + mContext.getString(R.string.fileExtension_ProblemFile), inputStream2, createUploadListener(), countLatch).executeByConcurrentExecutor();
        // 二つのファイルのアップロードを待つ
        try {
            // Blocks the thread that ran the Send click until the latch reaches zero, which needs
            // one countdown from each holder of the latch. An interrupt ends the wait early and is
            // only logged.
            countLatch.await();
        } catch (InterruptedException e) {
            Log.e(TAG, e.toString());
        }
    }


    /* 全項目入力の表示に変更（入力をしやすくする） */
    private void showItem(Map<String, View> viewStatus) {

        // アコーディオン表示への切替っボタンを非表示に
        View btnChangeView = viewStatus.get("btnChangeView");
        // Hiding the toggle makes this one-way for the dialog; nothing here sets these views back
        // to GONE, and a new dialog inflates fresh views.
        Objects.requireNonNull(btnChangeView)
                .setVisibility(View.GONE);
        // 入力欄の表示
        View accountInfoTitle = viewStatus.get("accountInfoTitle");
        // Twelve views, six title and value pairs, are made visible; their values are read by
        // sendLog whether or not they were ever shown.
        Objects.requireNonNull(accountInfoTitle)
                .setVisibility(View.VISIBLE);
        View accountInfoArea = viewStatus.get("accountInfoArea");
        Objects.requireNonNull(accountInfoArea)
                .setVisibility(View.VISIBLE);
        View callNumberTitle = viewStatus.get("callNumberTitle");
        Objects.requireNonNull(callNumberTitle)
                .setVisibility(View.VISIBLE);
        View callNumberArea = viewStatus.get("callNumberArea");
        Objects.requireNonNull(callNumberArea)
                .setVisibility(View.VISIBLE);
        View supplementTitle = viewStatus.get("supplementTitle");
        Objects.requireNonNull(supplementTitle)
                .setVisibility(View.VISIBLE);
        View supplementArea = viewStatus.get("supplementArea");
        Objects.requireNonNull(supplementArea)
                .setVisibility(View.VISIBLE);
        View osVersionTitle = viewStatus.get("osVersionTitle");
        Objects.requireNonNull(osVersionTitle)
                .setVisibility(View.VISIBLE);
        View osVersionArea = viewStatus.get("osVersionArea");
        Objects.requireNonNull(osVersionArea)
                .setVisibility(View.VISIBLE);
        View appVersionTitle = viewStatus.get("appVersionTitle");
        Objects.requireNonNull(appVersionTitle)
                .setVisibility(View.VISIBLE);
        View appVersionArea = viewStatus.get("appVersionArea");
        Objects.requireNonNull(appVersionArea)
                .setVisibility(View.VISIBLE);
        View modelTitle = viewStatus.get("modelTitle");
        Objects.requireNonNull(modelTitle)
                .setVisibility(View.VISIBLE);
        View modelArea = viewStatus.get("modelArea");
        Objects.requireNonNull(modelArea)
                .setVisibility(View.VISIBLE);
    }

    /**
     * An inner class, so its onClick can call the enclosing widget's showDialog and setTimeArea.
     */
    public class SyncButtonListener implements View.OnClickListener {
        @Override
        @SuppressLint("NonConstantResourceId")
        public void onClick(View view) {
            // Clicks from views with any other id are ignored.
            int id = view.getId();
            // save_button opens a new dialog on every press, and each press captures logs again
            // and replaces mTimesArea.
            if (id == R.id.save_button) {
                showDialog();
            } else if (id == R.id.times_area) {
                setTimeArea(view);
            }
        }
    }
}

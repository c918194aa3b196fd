/*
 * Builds the accordion items and tappable links of the license terms screen. createExpandableTerms
 * gives each collapsible item its own LicenseExpandableListAdapter, made from a title string and
 * three layouts, and sets it on its ExpandableListView. Each createLink method maps link-text
 * string IDs to URLs. createSpannableString finds each link text in a paragraph and covers the
 * first match with a DetailClickableSpan, and setSpannable or the caller puts the result in a
 * TextView with LinkMovementMethod. A tap passes through the shared ClickControlManager before
 * StartupSystem.callUrl opens the URL, and every method expects the given view to already hold the
 * target IDs.
 */
package com.ixvano.android.mascot.utils.view;

import android.app.Activity;
import android.content.Context;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ixvano.android.mascot.NetworkConfig;
import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.startup.StartupSystem;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 使用許諾条件部分の作成・制御クラス。
 */
public class LicenseExpandableUtils {
    /**
     * このクラスのクラス名。
     */
    private static final String CLASS_NAME = "LicenseExpandableUtils";

    /**
     * 使用許諾契約書表示画面の折りたたみ項目を作成する。
     *
     * @param context  使用許諾契約書表示画面のコンテキスト。
     * @param activity 使用許諾契約書表示画面のアクティビティ。
     * @param view     使用許諾契約書表示画面のビュー。
     */
    // CHECKSTYLE IGNORE ExecutableStatementCount FOR NEXT 100 LINES
    // CHECKSTYLE IGNORE MethodLength FOR NEXT 400 LINES
    public static void createExpandableTerms(final Context context, final Activity activity,
            final View view) {
        // 第1章
        final LicenseExpandableListAdapter expandableTerms_1 = new LicenseExpandableListAdapter(context, activity,
                context.getString(R.string.license_chapter1_expandable_group1),
                R.layout.license_expandable_chapter1,
                R.layout.license_expandable_group_acoodion_a_large,
                R.layout.license_expandable_child_acoodion_a_large);
        ((ExpandableListView) view.findViewById(R.id.license_expandable_chapter1_group1)).setAdapter(
                expandableTerms_1);

        // 第2章
        // 2.1
        final LicenseExpandableListAdapter expandableTerms_2_1_1 = new LicenseExpandableListAdapter(context, activity,
                context.getString(R.string.license_chapter2_section1_expandable_group1),
                R.layout.license_expandable_chapter2_1_1,
                R.layout.license_expandable_group_acoodion_a,
                R.layout.license_expandable_child_acoodion_a);
        ((ExpandableListView) view.findViewById(R.id.license_expandable_chapter2_section1_group1)).setAdapter(
                expandableTerms_2_1_1);
        // Group 2 of section 2.1 uses the same group and child layouts as group 1. Only the title
        // string, the content layout and the target list view change, so a new item follows this
        // same three-step pattern.
        final LicenseExpandableListAdapter expandableTerms_2_1_2 = new LicenseExpandableListAdapter(context, activity,
                context.getString(R.string.license_chapter2_section1_expandable_group2),
                R.layout.license_expandable_chapter2_1_2,
                R.layout.license_expandable_group_acoodion_a,
                R.layout.license_expandable_child_acoodion_a);
        ((ExpandableListView) view.findViewById(R.id.license_expandable_chapter2_section1_group2)).setAdapter(
                expandableTerms_2_1_2);
        // Third item of section 2.1. Each ExpandableListView gets its own adapter instance,
        // because one adapter shared across views would show the same title and content in all of
        // them.
        final LicenseExpandableListAdapter expandableTerms_2_1_3 = new LicenseExpandableListAdapter(context, activity,
                context.getString(R.string.license_chapter2_section1_expandable_group3),
                R.layout.license_expandable_chapter2_1_3,
                R.layout.license_expandable_group_acoodion_a,
                R.layout.license_expandable_child_acoodion_a);
        ((ExpandableListView) view.findViewById(R.id.license_expandable_chapter2_section1_group3)).setAdapter(
                expandableTerms_2_1_3);
        // 2.2
        final LicenseExpandableListAdapter expandableTerms_2_2_1 = new LicenseExpandableListAdapter(context, activity,
                context.getString(R.string.license_chapter2_section2_expandable_group1),
                R.layout.license_expandable_chapter2_2_1,
                R.layout.license_expandable_group_acoodion_a,
                R.layout.license_expandable_child_acoodion_a);
        ((ExpandableListView) view.findViewById(R.id.license_expandable_chapter2_section2_group1)).setAdapter(
                expandableTerms_2_2_1);
        // Second item of section 2.2, with the same layouts as 2.2.1. The title resource and
        // content layout must match the list view ID, or the item appears under the wrong heading.
        final LicenseExpandableListAdapter expandableTerms_2_2_2 = new LicenseExpandableListAdapter(context, activity,
                context.getString(R.string.license_chapter2_section2_expandable_group2),
                R.layout.license_expandable_chapter2_2_2,
                R.layout.license_expandable_group_acoodion_a,
                R.layout.license_expandable_child_acoodion_a);
        ((ExpandableListView) view.findViewById(R.id.license_expandable_chapter2_section2_group2)).setAdapter(
                expandableTerms_2_2_2);
        // 2.3
        final LicenseExpandableListAdapter expandableTerms_2_3_1 = new LicenseExpandableListAdapter(context, activity,
                context.getString(R.string.license_chapter2_section3_expandable_group1),
                R.layout.license_expandable_chapter2_3_1,
                R.layout.license_expandable_group_acoodion_a,
                R.layout.license_expandable_child_acoodion_a);
        ((ExpandableListView) view.findViewById(R.id.license_expandable_chapter2_section3_group1)).setAdapter(
                expandableTerms_2_3_1);

        // 第3章
        // 3.1
        final LicenseExpandableListAdapter expandableTerms_3_1_1 = new LicenseExpandableListAdapter(context, activity,
                context.getString(R.string.license_chapter3_section1_expandable_group1),
                R.layout.license_expandable_chapter3_1_1,
                R.layout.license_expandable_group_acoodion_a_large,
                R.layout.license_expandable_child_acoodion_a_large);
        ((ExpandableListView) view.findViewById(R.id.license_expandable_chapter3_section1_group1)).setAdapter(
                expandableTerms_3_1_1);
        // 3.2
        final LicenseExpandableListAdapter expandableTerms_3_2_1 = new LicenseExpandableListAdapter(context, activity,
                context.getString(R.string.license_chapter3_section2_expandable_group1),
                R.layout.license_expandable_chapter3_2_1,
                R.layout.license_expandable_group_acoodion_a_large,
                R.layout.license_expandable_child_acoodion_a_large);
        ((ExpandableListView) view.findViewById(R.id.license_expandable_chapter3_section2_group1)).setAdapter(
                expandableTerms_3_2_1);
        // 3.3
        final LicenseExpandableListAdapter expandableTerms_3_3_1 = new LicenseExpandableListAdapter(context, activity,
                context.getString(R.string.license_chapter3_section3_expandable_group1),
                R.layout.license_expandable_chapter3_3_1,
                R.layout.license_expandable_group_acoodion_a,
                R.layout.license_expandable_child_acoodion_a);
        ((ExpandableListView) view.findViewById(R.id.license_expandable_chapter3_section3_group1)).setAdapter(
                expandableTerms_3_3_1);
        // Section 3.3 uses the non-large group and child layouts, while sections 3.1, 3.2 and 3.4
        // to 3.8 use the large ones. Copying a neighbouring block means checking which pair it
        // should take.
        final LicenseExpandableListAdapter expandableTerms_3_3_2 = new LicenseExpandableListAdapter(context, activity,
                context.getString(R.string.license_chapter3_section3_expandable_group2),
                R.layout.license_expandable_chapter3_3_2,
                R.layout.license_expandable_group_acoodion_a,
                R.layout.license_expandable_child_acoodion_a);
        ((ExpandableListView) view.findViewById(R.id.license_expandable_chapter3_section3_group2)).setAdapter(
                expandableTerms_3_3_2);
        // Third item of section 3.3. Its list view ID must exist in the inflated view, or
        // findViewById returns null and setAdapter throws a NullPointerException.
        final LicenseExpandableListAdapter expandableTerms_3_3_3 = new LicenseExpandableListAdapter(context, activity,
                context.getString(R.string.license_chapter3_section3_expandable_group3),
                R.layout.license_expandable_chapter3_3_3,
                R.layout.license_expandable_group_acoodion_a,
                R.layout.license_expandable_child_acoodion_a);
        ((ExpandableListView) view.findViewById(R.id.license_expandable_chapter3_section3_group3)).setAdapter(
                expandableTerms_3_3_3);
        // 3.4
        final LicenseExpandableListAdapter expandableTerms_3_4_1 = new LicenseExpandableListAdapter(context, activity,
                context.getString(R.string.license_chapter3_section4_expandable_group1),
                R.layout.license_expandable_chapter3_4_1,
                R.layout.license_expandable_group_acoodion_a_large,
                R.layout.license_expandable_child_acoodion_a_large);
        ((ExpandableListView) view.findViewById(R.id.license_expandable_chapter3_section4_group1)).setAdapter(
                expandableTerms_3_4_1);
        // 3.5
        final LicenseExpandableListAdapter expandableTerms_3_5_1 = new LicenseExpandableListAdapter(context, activity,
                context.getString(R.string.license_chapter3_section5_expandable_group1),
                R.layout.license_expandable_chapter3_5_1,
                R.layout.license_expandable_group_acoodion_a_large,
                R.layout.license_expandable_child_acoodion_a_large);
        ((ExpandableListView) view.findViewById(R.id.license_expandable_chapter3_section5_group1)).setAdapter(
                expandableTerms_3_5_1);
        // 3.6
        final LicenseExpandableListAdapter expandableTerms_3_6_1 = new LicenseExpandableListAdapter(context, activity,
                context.getString(R.string.license_chapter3_section6_expandable_group1),
                R.layout.license_expandable_chapter3_6_1,
                R.layout.license_expandable_group_acoodion_a_large,
                R.layout.license_expandable_child_acoodion_a_large);
        ((ExpandableListView) view.findViewById(R.id.license_expandable_chapter3_section6_group1)).setAdapter(
                expandableTerms_3_6_1);
        // 3.7
        final LicenseExpandableListAdapter expandableTerms_3_7_1 = new LicenseExpandableListAdapter(context, activity,
                context.getString(R.string.license_chapter3_section7_expandable_group1),
                R.layout.license_expandable_chapter3_7_1,
                R.layout.license_expandable_group_acoodion_a_large,
                R.layout.license_expandable_child_acoodion_a_large);
        ((ExpandableListView) view.findViewById(R.id.license_expandable_chapter3_section7_group1)).setAdapter(
                expandableTerms_3_7_1);
        // 3.8
        final LicenseExpandableListAdapter expandableTerms_3_8_1 = new LicenseExpandableListAdapter(context, activity,
                context.getString(R.string.license_chapter3_section8_expandable_group1),
                R.layout.license_expandable_chapter3_8_1,
                R.layout.license_expandable_group_acoodion_a_large,
                R.layout.license_expandable_child_acoodion_a_large);
        ((ExpandableListView) view.findViewById(R.id.license_expandable_chapter3_section8_group1)).setAdapter(
                expandableTerms_3_8_1);
    }

    /**
     * イントロダクション部分のリンクを作成する。
     *
     * @param context  使用許諾契約書表示画面のコンテキスト。
     * @param activity 使用許諾契約書表示画面のアクティビティ。
     * @param view     使用許諾契約書表示画面のビュー。
     */
    public static void createLinkIntroduction(final Context context, final Activity activity,
            final View view) {
        // イントロダクション
        // リンクは、NetworkConfig.javaで定義してください。
        Map<Integer, String> urls = new HashMap<>();
        // The key is the string resource whose text is searched for in the paragraph, and the
        // value is the link target. The URL is read from a string resource whose ID NetworkConfig
        // holds, so it is resolved against the current context's resources.
        urls.put(R.string.license_introduction_link,
                context.getString(NetworkConfig.LICENSE_REVISE_INFORMATION_URL));
        // A builder wraps a single SpannableString here; append copies the text together with its
        // clickable spans.
        final SpannableStringBuilder introduction_max_mr_trans = new SpannableStringBuilder();
        // The introduction paragraph is searched only for the one link text in urls, so at most
        // one span is added.
        introduction_max_mr_trans.append(
                LicenseExpandableUtils.createSpannableString(context, activity, R.string.license_introduction, urls));
        // The cast throws a ClassCastException if the ID names a view that is not a TextView.
        final TextView textView = (TextView) view.findViewById(R.id.license_introduction_information);
        textView.setText(introduction_max_mr_trans);
        // Without LinkMovementMethod a TextView does not pass touches to its ClickableSpans, so
        // the link text would render but tapping it would do nothing.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * 第1章の各リンクセクションを作成する。
     *
     * @param context  使用許諾契約書表示画面のコンテキスト。
     * @param activity 使用許諾契約書表示画面のアクティビティ。
     * @param view     使用許諾契約書表示画面のビュー。
     */
    public static void createLinkChapter1(final Context context, final Activity activity,
            final View view) {
        // 第1章
        // リンクは、NetworkConfig.javaで定義してください。
        Map<Integer, String> urls = new HashMap<>();
        // Each paragraph pairs a link-text string ID with its URL, then hands both to setSpannable
        // along with the TextView ID and the paragraph string ID.
        urls.put(R.string.license_chapter1_section1_subsection1_link,
                context.getString(NetworkConfig.LICENSE_FREE_REGULATION_URL));
        // The TextView ID and the paragraph string ID must belong to the same subsection, or the
        // link text may not be found and no span is set.
        setSpannable(context, activity, view, urls, R.id.license_chapter1_section1_subsection1,
                R.string.license_chapter1_section1_subsection1);

        // A fresh map is needed for each paragraph, because createSpannableString searches every
        // key in the map. A reused map would also make earlier link texts clickable in this
        // paragraph wherever their text occurs.
        urls = new HashMap<>();
        urls.put(R.string.license_chapter1_section1_subsection2_link,
                context.getString(NetworkConfig.LICENSE_CHARGE_REGULATION_FIXED_TERM_URL));
        setSpannable(context, activity, view, urls, R.id.license_chapter1_section1_subsection2,
                R.string.license_chapter1_section1_subsection2);
        // Subsection 3 gets its own map for the same reason, with a single link to its own
        // regulation URL.
        urls = new HashMap<>();
        urls.put(R.string.license_chapter1_section1_subsection3_link,
                context.getString(NetworkConfig.LICENSE_CHARGE_REGULATION_URL));
        setSpannable(context, activity, view, urls, R.id.license_chapter1_section1_subsection3,
                R.string.license_chapter1_section1_subsection3);
        urls = new HashMap<>();
        // Subsection 4 has two link texts that lead to the same URL, and each gets its own span.
        // If the two strings had identical text, both would match the same first occurrence and
        // the second occurrence would stay plain.
        urls.put(R.string.license_chapter1_section1_subsection4_link1,
                context.getString(NetworkConfig.LICENSE_SPMODE_REGULATION_URL));
        urls.put(R.string.license_chapter1_section1_subsection4_link2,
                context.getString(NetworkConfig.LICENSE_SPMODE_REGULATION_URL));
        setSpannable(context, activity, view, urls, R.id.license_chapter1_section1_subsection4,
                R.string.license_chapter1_section1_subsection4);
        // Subsection 5 uses a new single-entry map.
        urls = new HashMap<>();
        urls.put(R.string.license_chapter1_section1_subsection5_link,
                context.getString(NetworkConfig.LICENSE_AHAMO_REGULATION_URL));
        setSpannable(context, activity, view, urls, R.id.license_chapter1_section1_subsection5,
                R.string.license_chapter1_section1_subsection5);
        // Section 2 is handled here, between subsections 5 and 6 of section 1; the order of these
        // blocks does not matter because each targets its own TextView.
        urls = new HashMap<>();
        urls.put(R.string.license_chapter1_section2_link,
                context.getString(NetworkConfig.LICENSE_DACCOUNT_RULES_URL));
        setSpannable(context, activity, view, urls, R.id.license_chapter1_section2,
                R.string.license_chapter1_section2);
        // Section 5 link, again with its own map.
        urls = new HashMap<>();
        urls.put(R.string.license_chapter1_section5_link,
                context.getString(NetworkConfig.LICENSE_SOFTWARE_LICENSE_URL));
        setSpannable(context, activity, view, urls, R.id.license_chapter1_section5,
                R.string.license_chapter1_section5);
        // New map for subsection 6. The next block adds to this same map rather than replacing it.
        urls = new HashMap<>();
        urls.put(R.string.license_chapter1_section1_subsection6_link,
                context.getString(NetworkConfig.LICENSE_IRUMO_REGULATION_URL));
        setSpannable(context, activity, view, urls, R.id.license_chapter1_section1_subsection6,
                R.string.license_chapter1_section1_subsection6);
        // 直前のマップを引き続き使用する
        urls.put(R.string.license_chapter1_section1_subsection7_link,
                context.getString(NetworkConfig.LICENSE_DOCOMO_MINI_REGULATION_URL));
        // The map now holds both the subsection 6 and subsection 7 entries. Paragraph 7 is
        // therefore also searched for the subsection 6 link text, and any match there becomes a
        // link to the subsection 6 URL.
        setSpannable(context, activity, view, urls, R.id.license_chapter1_section1_subsection7,
                R.string.license_chapter1_section1_subsection7);
    }

    /**
     * 第2章の各リンクセクションを作成する。
     *
     * @param context  使用許諾契約書表示画面のコンテキスト。
     * @param activity 使用許諾契約書表示画面のアクティビティ。
     * @param view     使用許諾契約書表示画面のビュー。
     */
    public static void createLinkChapter2_1(final Context context, final Activity activity,
            final View view) {
        // 第2章
        // 2.1
        // リンクは、NetworkConfig.javaで定義してください。
        final Map<Integer, String> urls = new HashMap<>();
        // Section 2.1's paragraph is built from three string parts: two carry one link each, and
        // the third is plain text.
        urls.put(R.string.license_chapter2_section1_link1, context.getString(NetworkConfig.LICENSE_PRIVACY_POLICY_URL));
        // The builder joins the parts in order. Spans set on each part keep their place relative
        // to that part's text, shifted by the length already appended.
        final SpannableStringBuilder chapter2_section1 = new SpannableStringBuilder();
        // Only part 1 is searched for the privacy-policy link text, so a copy of that text in part
        // 2 or 3 stays plain.
        chapter2_section1.append(
                LicenseExpandableUtils.createSpannableString(context, activity, R.string.license_chapter2_section1_1,
                        urls));
        // A separate map confines the second link text to part 2. For example, if link 2's text
        // sits at offset 3 in part 2 and part 1 is 40 characters long, the span ends up at offset
        // 43 in the joined text.
        final Map<Integer, String> urls_2 = new HashMap<>();
        urls_2.put(R.string.license_chapter2_section1_link2,
                context.getString(NetworkConfig.LICENSE_DOCOMO_PRIVACY_URL));
        // Second part, with its own span, appended right after part 1 with no separator.
        chapter2_section1.append(
                LicenseExpandableUtils.createSpannableString(context, activity, R.string.license_chapter2_section1_2,
                        urls_2));
        // The third part is appended as a plain String, so it adds text but no spans.
        chapter2_section1.append(context.getString(R.string.license_chapter2_section1_3));
        final TextView textView = (TextView) view.findViewById(R.id.license_chapter2_section1);
        textView.setText(chapter2_section1);
        // LinkMovementMethod lets the spans in parts 1 and 2 receive taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * 第2章の広告配信事業者リンクを作成する。
     *
     * @param context  使用許諾契約書表示画面のコンテキスト。
     * @param activity 使用許諾契約書表示画面のアクティビティ。
     * @param view     使用許諾契約書表示画面のビュー。
     */
    public static void createLinkChapter2_2_2(final Context context, final Activity activity,
            final View view) {
        // 第2章
        // 2.2
        // リンクは、NetworkConfig.javaで定義してください。
        final Map<Integer, String> urls = new HashMap<>();
        // Single link for the advertising-distributor text in the second child of section 2.2.
        urls.put(R.string.license_chapter2_section2_child2_link,
                context.getString(NetworkConfig.LICENSE_AD_DISTRIBUTOR_URL));
        // Uses the child text string, not the section title, as the paragraph to search.
        setSpannable(context, activity, view, urls, R.id.license_chapter2_section2_child2,
                R.string.license_chapter2_section2_expandable_child2_2);
    }

    /**
     * 第3章の第3項のオプトアウトリンクを作成する。
     *
     * @param context  使用許諾契約書表示画面のコンテキスト。
     * @param activity 使用許諾契約書表示画面のアクティビティ。
     * @param view     使用許諾契約書表示画面のビュー。
     */
    public static void createLinkChapter3_3_3(final Context context, final Activity activity,
            final View view) {
        // 第3章
        // 3.3
        // 第3項
        // リンクは、NetworkConfig.javaで定義してください。
        final Map<Integer, String> urls = new HashMap<>();
        // The URL is a concatenation: THIRD_PARTY_OPTOUT_URL is appended as it is, without
        // getString, and the string resource named by LICENSE_OPTOUT_URL follows it. For example,
        // a prefix "A" and a resource text "B" give "AB".
        final StringBuilder url = new StringBuilder();
        url.append(NetworkConfig.THIRD_PARTY_OPTOUT_URL);
        url.append(context.getString(NetworkConfig.LICENSE_OPTOUT_URL));
        // The joined URL is stored against the opt-out link text of section 3.3 child 3.
        urls.put(R.string.license_chapter3_section3_child3_link, url.toString());
        // The searched paragraph is the expandable child 3 text of section 3.3.
        setSpannable(context, activity, view, urls, R.id.license_chapter3_section3_child3,
                R.string.license_chapter3_section3_expandable_child3_2);
    }

    /**
     * 第3章のレコメンド先URLを作成する。
     *
     * @param context  使用許諾契約書表示画面のコンテキスト。
     * @param activity 使用許諾契約書表示画面のアクティビティ。
     * @param view     使用許諾契約書表示画面のビュー。
     */
    public static void createLinkChapter3_7_1(final Context context, final Activity activity,
            final View view) {
        // 第3章
        // 3.7
        // 第1項のレコメンド先URLの設定
        // リンクは、NetworkConfig.javaで定義してください。
        final Map<Integer, String> urls = new HashMap<>();
        // Recommendation-partner URL for the link text in child 1 of section 3.7.
        urls.put(R.string.license_chapter3_section7_child1_link,
                context.getString(NetworkConfig.LICENSE_RECOMEND_PARTNER_URL));
        // The paragraph searched is the expandable child text numbered 1_5, so the link text must
        // appear in that string.
        setSpannable(context, activity, view, urls, R.id.license_chapter3_section7_child1,
                R.string.license_chapter3_section7_expandable_child1_5);
    }

    /**
     * 説明文内のリンク文字列にクリック可能なスパンを設定した文字列を作成する。
     *
     * @param context  文字列を作成するコンテキスト。
     * @param activity 文字列を作成するアクティビティ。
     * @param resid    説明文のリソースID。
     * @param urls     リンク文字列のリソースID及びURLを格納するマップ。
     * @return リンクを設定した文字列。
     */
    // CHECKSTYLE IGNORE ExecutableStatementCount FOR NEXT 200 LINES
    // CHECKSTYLE IGNORE MethodLength FOR NEXT 200 LINES
    @NonNull
    private static SpannableString createSpannableString(@NonNull final Context context,
            @NonNull final Activity activity,
            final int resid, @NonNull final Map<Integer, String> urls) {
        // The full paragraph text. Match offsets from the search below index into this same
        // string.
        final String values = context.getString(resid);
        // The paragraph's characters stay as they are; only spans are attached to them.
        final SpannableString spannableString = new SpannableString(values);
        // HashMap gives no fixed order over the link IDs. Order only matters when two link texts
        // overlap, and then both spans are set over the shared characters.
        for (final int linkid : urls.keySet()) {
            final String value = urls.get(linkid);
            final String linkTitle = context.getString(linkid);
            // The link text is compiled as a regular expression, not matched literally. Characters
            // such as "(", "." or "?" in the title change what matches, and an invalid pattern
            // throws PatternSyntaxException out of this method.
            final Pattern pattern = Pattern.compile(linkTitle);
            final Matcher matcher = pattern.matcher(values);
            // Only the first match gets a span. For example, the title "terms" in "see terms and
            // terms" gives a span from 4 to 9. If there is no match, the link is skipped without
            // an error.
            if (matcher.find()) {
                // Each span gets its own DetailClickableSpan holding that link's URL, so separate
                // links in one paragraph open different targets.
                spannableString.setSpan(
                        new DetailClickableSpan(context, activity, value), matcher.start(),
                        matcher.end(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            }
        }
        // The returned string carries zero or more clickable spans, one at most per map entry.
        return spannableString;
    }

    /**
     * 説明文の表示を構築する。
     *
     * @param context  表示を構築するコンテキスト。
     * @param activity 表示を構築するアクティビティ。
     * @param view     説明文を含むビュー。
     * @param urls     リンク文字列のリソースID及びURLを格納するマップ。
     * @param id       説明文を表示するTextViewのID。
     * @param resid    説明文のリソースID。
     */
    private static void setSpannable(@NonNull final Context context, @NonNull final Activity activity,
            @NonNull final View view, @NonNull final Map<Integer, String> urls, final int id, final int resid) {
        // Builds the spans first, so any exception from the pattern search is thrown before the
        // TextView is touched.
        final SpannableString sChapter = createSpannableString(context, activity, resid, urls);
        // The cast fails if id is not a TextView, and a missing id gives null and a
        // NullPointerException on the next line.
        final TextView textView = (TextView) view.findViewById(id);
        textView.setText(sChapter);
        // Needed so taps reach DetailClickableSpan.onClick.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * 文字列内の各リンクの挙動を定義するクラス。
     */
    public static class DetailClickableSpan extends ClickableSpan {
        /**
         * コンテクストを格納する変数。
         */
        private final Context mContext;

        /**
         * アクティビティを格納する変数。
         */
        private final Activity mActivity;

        /**
         * URLを格納する変数。
         */
        private final String mUrl;

        /**
         * コンストラクタ。
         *
         * @param context  クリックする文字列を作成する親コンテキスト。
         * @param activity クリックする文字列を作成する親アクティビティ。
         * @param url      リンク先のURL。
         */
        public DetailClickableSpan(@NonNull final Context context, @NonNull final Activity activity,
                @NonNull final String url) {
            // The span keeps the context and activity for as long as the TextView holds this text,
            // since both are passed on when a tap opens the URL.
            this.mContext = context;
            this.mActivity = activity;
            // The URL is fixed when the span is made, so later changes to the source map do not
            // affect it.
            this.mUrl = url;
        }

        /**
         * リンクをクリックした際のイベント。
         *
         * @param view ビュー。
         * @see ClickableSpan#onClick(View)
         */
        @Override
        public void onClick(final View view) {
            // -------------------------------------------------------------------------------------------
            //  戒め状態の場合クリックしない
            // -------------------------------------------------------------------------------------------
            try {
                // A null activity ends the tap with no effect. Inside this try, only
                // LicenseExpandableUtils$ParseException is caught and dropped; any other exception
                // reaches the caller of onClick.
                if (this.mActivity == null) {
                    return;
                }
                // One ClickControlManager instance is shared by every caller, so its deterrence
                // state also covers taps on links in other paragraphs.
                final ClickControlManager clickControlManager = ClickControlManager.getInstance();
                // While deterrence is active the tap is ignored and not reported to the manager.
                if (clickControlManager.isDeterrence()) {
                    return;
                }
                // The click is reported before the URL is opened, so it counts even when mUrl is
                // null and nothing opens.
                clickControlManager.notifyClick();
                // URLが取得できない場合にクリックしても意味がないため判定する。
                if (this.mUrl != null) {
                    // Opens the link through StartupSystem, passing both the stored context and
                    // the activity.
                    StartupSystem.callUrl(this.mContext, this.mActivity, this.mUrl);
                }
            } catch (final LicenseExpandableUtils$ParseException e) {
            }
        }
    }
}

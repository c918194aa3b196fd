/*
 * Converts text between two emoji forms held in one static table, in which each entry pairs a
 * single-char code with a two-char sequence and a title. changeEmojiString walks the text one char
 * at a time. When the conversion code is EMOJI_CODE_UNI, changeEmojiChar swaps each char found in
 * the table for its two-char sequence and copies every other char unchanged. isEmoji goes the
 * other way and tests whether a string begins with one of the table's two-char sequences. Building
 * the table also fills the shared mUniMin/mUniMax bounds, which changeEmojiChar uses to skip the
 * table scan for chars outside the range, so those fields must be initialized before the table is
 * built.
 */
package com.ixvano.android.mascot.popup;

import com.ixvano.android.mascot.MascotLog;

/**
 * All state and methods are static, so the table and its bounds are shared by every caller.
 */
public final class MascotEmoji {
	/**
	 * Only this conversion code makes changeEmojiString replace anything; with any other code the
	 * text comes back char for char unchanged.
	 */
	public static final int EMOJI_CODE_UNI = 1;
	/**
	 * Width of the converted form of one emoji; isEmoji rejects strings shorter than this before
	 * reading their first two chars.
	 */
	public static final int EMOJI_CHAR_SIZE = 2;

	/**
	 * Largest single-char code in EMOJI_TABLE, raised by each EmojiData constructor; starting at 0
	 * means the first entry always sets it, and after the table is built it holds 0xe757.
	 */
	private static int mUniMax = 0;
	/**
	 * Smallest single-char code, lowered by each constructor from the 0xffff ceiling of a char,
	 * ending at 0xe63e. Both bounds must stay declared above EMOJI_TABLE: static initializers run
	 * in text order, so placed after it these initial values would overwrite the computed bounds,
	 * leaving mUniMin at 0xffff and mUniMax at 0 and making every range check in changeEmojiChar
	 * fail.
	 */
	private static int mUniMin = 0xffff;
	/**
	 * Each entry is built as EmojiData(sequence number, single-char code, first char, second char,
	 * title). The paired chars lie in 0xd800–0xdbff and 0xdc00–0xdfff, the UTF-16 high and low
	 * surrogate ranges, so each pair forms one supplementary character in a Java string. Lookups
	 * scan from the start of the array, so if two entries shared a code or a pair, the earlier one
	 * would win.
	 */
	private static final EmojiData[] EMOJI_TABLE = {
		new EmojiData(1, 0xe63e, (char)0xdbb8, (char)0xdc00, "晴れ"),
		new EmojiData(2, 0xe63f, (char)0xdbb8, (char)0xdc01, "曇り"),
		new EmojiData(3, 0xe640, (char)0xdbb8, (char)0xdc02, "雨"),
		new EmojiData(4, 0xe641, (char)0xdbb8, (char)0xdc03, "雪"),
		new EmojiData(5, 0xe642, (char)0xdbb8, (char)0xdc04, "雷"),
		new EmojiData(6, 0xe643, (char)0xdbb8, (char)0xdc05, "台風"),
		new EmojiData(7, 0xe644, (char)0xdbb8, (char)0xdc06, "霧"),
		new EmojiData(8, 0xe645, (char)0xdbb8, (char)0xdc07, "小雨"),
		new EmojiData(9, 0xe646, (char)0xdbb8, (char)0xdc2b, "牡羊座"),
		new EmojiData(10, 0xe647, (char)0xdbb8, (char)0xdc2c, "牡牛座"),
		new EmojiData(11, 0xe648, (char)0xdbb8, (char)0xdc2d, "双子座"),
		new EmojiData(12, 0xe649, (char)0xdbb8, (char)0xdc2e, "蟹座"),
		new EmojiData(13, 0xe64a, (char)0xdbb8, (char)0xdc2f, "獅子座"),
		new EmojiData(14, 0xe64b, (char)0xdbb8, (char)0xdc30, "乙女座"),
		new EmojiData(15, 0xe64c, (char)0xdbb8, (char)0xdc31, "天秤座"),
		new EmojiData(16, 0xe64d, (char)0xdbb8, (char)0xdc32, "蠍座"),
		new EmojiData(17, 0xe64e, (char)0xdbb8, (char)0xdc33, "射手座"),
		new EmojiData(18, 0xe64f, (char)0xdbb8, (char)0xdc34, "山羊座"),
		new EmojiData(19, 0xe650, (char)0xdbb8, (char)0xdc35, "水瓶座"),
		new EmojiData(20, 0xe651, (char)0xdbb8, (char)0xdc36, "魚座"),
		new EmojiData(21, 0xe652, (char)0xdbb9, (char)0xdfd0, "スポーツ"),
		new EmojiData(22, 0xe653, (char)0xdbb9, (char)0xdfd1, "野球"),
		new EmojiData(23, 0xe654, (char)0xdbb9, (char)0xdfd2, "ゴルフ"),
		new EmojiData(24, 0xe655, (char)0xdbb9, (char)0xdfd3, "テニス"),
		new EmojiData(25, 0xe656, (char)0xdbb9, (char)0xdfd4, "サッカー"),
		new EmojiData(26, 0xe657, (char)0xdbb9, (char)0xdfd5, "スキー"),
		new EmojiData(27, 0xe658, (char)0xdbb9, (char)0xdfd6, "バスケットボール"),
		new EmojiData(28, 0xe659, (char)0xdbb9, (char)0xdfd7, "モータースポーツ"),
		new EmojiData(29, 0xe65a, (char)0xdbb9, (char)0xdd22, "ポケットベル"),
		new EmojiData(30, 0xe65b, (char)0xdbb9, (char)0xdfdf, "電車"),
		new EmojiData(31, 0xe65c, (char)0xdbb9, (char)0xdfe1, "地下鉄"),
		new EmojiData(32, 0xe65d, (char)0xdbb9, (char)0xdfe2, "新幹線"),
		new EmojiData(33, 0xe65e, (char)0xdbb9, (char)0xdfe4, "車（セダン）"),
		new EmojiData(34, 0xe65f, (char)0xdbb9, (char)0xdfe5, "車（ＲＶ）"),
		new EmojiData(35, 0xe660, (char)0xdbb9, (char)0xdfe6, "バス"),
		new EmojiData(36, 0xe661, (char)0xdbb9, (char)0xdfe8, "船"),
		new EmojiData(37, 0xe662, (char)0xdbb9, (char)0xdfe9, "飛行機"),
		new EmojiData(38, 0xe663, (char)0xdbb9, (char)0xdcb0, "家"),
		new EmojiData(39, 0xe664, (char)0xdbb9, (char)0xdcb2, "ビル"),
		new EmojiData(40, 0xe665, (char)0xdbb9, (char)0xdcb3, "郵便局"),
		new EmojiData(41, 0xe666, (char)0xdbb9, (char)0xdcb4, "病院"),
		new EmojiData(42, 0xe667, (char)0xdbb9, (char)0xdcb5, "銀行"),
		new EmojiData(43, 0xe668, (char)0xdbb9, (char)0xdcb6, "ＡＴＭ"),
		new EmojiData(44, 0xe669, (char)0xdbb9, (char)0xdcb7, "ホテル"),
		new EmojiData(45, 0xe66a, (char)0xdbb9, (char)0xdcb9, "コンビニ"),
		new EmojiData(46, 0xe66b, (char)0xdbb9, (char)0xdff5, "ガソリンスタンド"),
		new EmojiData(47, 0xe66c, (char)0xdbb9, (char)0xdff6, "駐車場"),
		new EmojiData(48, 0xe66d, (char)0xdbb9, (char)0xdff7, "信号"),
		new EmojiData(49, 0xe66e, (char)0xdbb9, (char)0xdd06, "トイレ"),
		new EmojiData(50, 0xe66f, (char)0xdbba, (char)0xdd80, "レストラン"),
		new EmojiData(51, 0xe670, (char)0xdbba, (char)0xdd81, "喫茶店"),
		new EmojiData(52, 0xe671, (char)0xdbba, (char)0xdd82, "バー"),
		new EmojiData(53, 0xe672, (char)0xdbba, (char)0xdd83, "ビール"),
		new EmojiData(54, 0xe673, (char)0xdbba, (char)0xdd60, "ファーストフード"),
		new EmojiData(55, 0xe674, (char)0xdbb9, (char)0xdcd6, "ブティック"),
		new EmojiData(56, 0xe675, (char)0xdbb9, (char)0xdd3e, "美容院"),
		new EmojiData(57, 0xe676, (char)0xdbba, (char)0xdc00, "カラオケ"),
		new EmojiData(58, 0xe677, (char)0xdbba, (char)0xdc01, "映画"),
		new EmojiData(59, 0xe678, (char)0xdbba, (char)0xdef0, "右斜め上"),
		new EmojiData(60, 0xe679, (char)0xdbb9, (char)0xdffc, "遊園地"),
		new EmojiData(61, 0xe67a, (char)0xdbba, (char)0xdc03, "音楽"),
		new EmojiData(62, 0xe67b, (char)0xdbba, (char)0xdc04, "アート"),
		new EmojiData(63, 0xe67c, (char)0xdbba, (char)0xdc05, "演劇"),
		new EmojiData(64, 0xe67d, (char)0xdbba, (char)0xdc06, "イベント"),
		new EmojiData(65, 0xe67e, (char)0xdbba, (char)0xdc07, "チケット"),
		new EmojiData(66, 0xe67f, (char)0xdbba, (char)0xdf1e, "喫煙"),
		new EmojiData(67, 0xe680, (char)0xdbba, (char)0xdf1f, "禁煙"),
		new EmojiData(68, 0xe681, (char)0xdbb9, (char)0xdcef, "カメラ"),
		new EmojiData(69, 0xe682, (char)0xdbb9, (char)0xdcf0, "カバン"),
		new EmojiData(70, 0xe683, (char)0xdbb9, (char)0xdd46, "本"),
		new EmojiData(71, 0xe684, (char)0xdbb9, (char)0xdd0f, "リボン"),
		new EmojiData(72, 0xe685, (char)0xdbb9, (char)0xdd10, "プレゼント"),
		new EmojiData(73, 0xe686, (char)0xdbb9, (char)0xdd11, "バースデー"),
		new EmojiData(74, 0xe687, (char)0xdbb9, (char)0xdd23, "電話"),
		new EmojiData(75, 0xe688, (char)0xdbb9, (char)0xdd25, "携帯電話"),
		new EmojiData(76, 0xe689, (char)0xdbb9, (char)0xdd27, "メモ"),
		new EmojiData(77, 0xe68a, (char)0xdbba, (char)0xdc1c, "ＴＶ"),
		new EmojiData(78, 0xe68b, (char)0xdbba, (char)0xdc0a, "ゲーム"),
		new EmojiData(79, 0xe68c, (char)0xdbba, (char)0xdc1d, "ＣＤ"),
		new EmojiData(80, 0xe68d, (char)0xdbba, (char)0xdf1a, "ハート"),
		new EmojiData(81, 0xe68e, (char)0xdbba, (char)0xdf1b, "スペード"),
		new EmojiData(82, 0xe68f, (char)0xdbba, (char)0xdf1c, "ダイヤ"),
		new EmojiData(83, 0xe690, (char)0xdbba, (char)0xdf1d, "クラブ"),
		new EmojiData(84, 0xe691, (char)0xdbb8, (char)0xdd90, "目"),
		new EmojiData(85, 0xe692, (char)0xdbb8, (char)0xdd91, "耳"),
		new EmojiData(86, 0xe693, (char)0xdbba, (char)0xdf93, "手（グー）"),
		new EmojiData(87, 0xe694, (char)0xdbba, (char)0xdf94, "手（チョキ）"),
		new EmojiData(88, 0xe695, (char)0xdbba, (char)0xdf95, "手（パー）"),
		new EmojiData(89, 0xe696, (char)0xdbba, (char)0xdef1, "右斜め下"),
		new EmojiData(90, 0xe697, (char)0xdbba, (char)0xdef2, "左斜め上"),
		new EmojiData(91, 0xe698, (char)0xdbb9, (char)0xdd53, "足"),
		new EmojiData(92, 0xe699, (char)0xdbb9, (char)0xdccd, "くつ"),
		new EmojiData(93, 0xe69a, (char)0xdbb9, (char)0xdcce, "眼鏡"),
		new EmojiData(94, 0xe69b, (char)0xdbba, (char)0xdf20, "車椅子"),
		new EmojiData(95, 0xe69c, (char)0xdbb8, (char)0xdc11, "新月"),
		new EmojiData(96, 0xe69d, (char)0xdbb8, (char)0xdc12, "やや欠け月"),
		new EmojiData(97, 0xe69e, (char)0xdbb8, (char)0xdc13, "半月"),
		new EmojiData(98, 0xe69f, (char)0xdbb8, (char)0xdc14, "三日月"),
		new EmojiData(99, 0xe6a0, (char)0xdbb8, (char)0xdc15, "満月"),
		new EmojiData(100, 0xe6a1, (char)0xdbb8, (char)0xddb7, "犬"),
		new EmojiData(101, 0xe6a2, (char)0xdbb8, (char)0xddb8, "猫"),
		new EmojiData(102, 0xe6a3, (char)0xdbb9, (char)0xdfea, "リゾート"),
		new EmojiData(103, 0xe6a4, (char)0xdbb9, (char)0xdd12, "クリスマス"),
		new EmojiData(104, 0xe6a5, (char)0xdbba, (char)0xdef3, "左斜め下"),
		new EmojiData(105, 0xe6a6, (char)0xdbbb, (char)0xde16, "ぴ"),
		new EmojiData(106, 0xe6a7, (char)0xdbbb, (char)0xde17, "あ"),
		new EmojiData(107, 0xe6a8, (char)0xdbbb, (char)0xde18, "ちけぴ（通常）"),
		new EmojiData(108, 0xe6a9, (char)0xdbbb, (char)0xde19, "ちけぴ（特別）"),
		new EmojiData(109, 0xe6aa, (char)0xdbbb, (char)0xde1a, "先行"),
		new EmojiData(110, 0xe6ab, (char)0xdbbb, (char)0xde1b, "Ｐコード"),
		new EmojiData(111, 0xe6ac, (char)0xdbba, (char)0xdc08, "カチンコ"),
		new EmojiData(112, 0xe6ad, (char)0xdbb9, (char)0xdcf1, "ふくろ"),
		new EmojiData(113, 0xe6ae, (char)0xdbb9, (char)0xdd36, "ペン"),
		new EmojiData(114, 0xe6af, (char)0xdbbb, (char)0xde1c, "映画（Ｂ）"),
		new EmojiData(115, 0xe6b0, (char)0xdbbb, (char)0xde1d, "ぴ（白抜き）"),
		new EmojiData(116, 0xe6b1, (char)0xdbb8, (char)0xdd9a, "人影"),
		new EmojiData(117, 0xe6b2, (char)0xdbb9, (char)0xdd37, "いす"),
		new EmojiData(118, 0xe6b3, (char)0xdbb8, (char)0xdc08, "夜"),
		new EmojiData(119, 0xe6b4, (char)0xdbbb, (char)0xde1e, "ﾏﾙぴﾏｰｸ"),
		new EmojiData(120, 0xe6b5, (char)0xdbbb, (char)0xde1f, "ｶｸぴﾏｰｸ"),
		new EmojiData(121, 0xe6b6, (char)0xdbbb, (char)0xde20, "ｶｸＣﾏｰｸ"),
		new EmojiData(122, 0xe6b7, (char)0xdbb8, (char)0xdc18, "soon"),
		new EmojiData(123, 0xe6b8, (char)0xdbb8, (char)0xdc19, "on"),
		new EmojiData(124, 0xe6b9, (char)0xdbb8, (char)0xdc1a, "end"),
		new EmojiData(125, 0xe6ba, (char)0xdbb8, (char)0xdc2a, "時計"),
		new EmojiData(126, 0xe6bb, (char)0xdbbb, (char)0xde21, "四角F"),
		new EmojiData(127, 0xe6bc, (char)0xdbbb, (char)0xde22, "四角D"),
		new EmojiData(128, 0xe6bd, (char)0xdbbb, (char)0xde23, "四角S"),
		new EmojiData(129, 0xe6be, (char)0xdbbb, (char)0xde24, "四角C"),
		new EmojiData(130, 0xe6bf, (char)0xdbbb, (char)0xde25, "四角R"),
		new EmojiData(131, 0xe6c0, (char)0xdbbb, (char)0xde26, "四角（A）"),
		new EmojiData(132, 0xe6c1, (char)0xdbbb, (char)0xde27, "四角（B）"),
		new EmojiData(133, 0xe6c2, (char)0xdbbb, (char)0xde28, "逆三角"),
		new EmojiData(134, 0xe6c3, (char)0xdbbb, (char)0xde29, "4十字"),
		new EmojiData(135, 0xe6c4, (char)0xdbbb, (char)0xde2a, "3十字"),
		new EmojiData(136, 0xe6c5, (char)0xdbbb, (char)0xde2b, "2十字"),
		new EmojiData(137, 0xe6c6, (char)0xdbbb, (char)0xde2c, "1十字"),
		new EmojiData(138, 0xe6c7, (char)0xdbbb, (char)0xde2d, "四角I"),
		new EmojiData(139, 0xe6c8, (char)0xdbbb, (char)0xde2e, "四角M"),
		new EmojiData(140, 0xe6c9, (char)0xdbbb, (char)0xde2f, "四角E"),
		new EmojiData(141, 0xe6ca, (char)0xdbbb, (char)0xde30, "四角VE"),
		new EmojiData(142, 0xe6cb, (char)0xdbbb, (char)0xde31, "球"),
		new EmojiData(143, 0xe6cc, (char)0xdbbb, (char)0xde32, "カード使用不可"),
		new EmojiData(144, 0xe6cd, (char)0xdbbb, (char)0xde33, "四角（C）"),
		new EmojiData(145, 0xe6ce, (char)0xdbb9, (char)0xdd26, "phone to"),
		new EmojiData(146, 0xe6cf, (char)0xdbb9, (char)0xdd2b, "mail to"),
		new EmojiData(147, 0xe6d0, (char)0xdbb9, (char)0xdd28, "fax to"),
		new EmojiData(148, 0xe6d1, (char)0xdbbb, (char)0xde10, "iモード"),
		new EmojiData(149, 0xe6d2, (char)0xdbbb, (char)0xde11, "iモード（枠付き）"),
		new EmojiData(150, 0xe6d3, (char)0xdbb9, (char)0xdd29, "メール"),
		new EmojiData(151, 0xe6d4, (char)0xdbbb, (char)0xde12, "サンプル提供"),
		new EmojiData(152, 0xe6d5, (char)0xdbbb, (char)0xde13, "サンプルポイント"),
		new EmojiData(153, 0xe6d6, (char)0xdbb9, (char)0xdce2, "有料"),
		new EmojiData(154, 0xe6d7, (char)0xdbba, (char)0xdf21, "無料"),
		new EmojiData(155, 0xe6d8, (char)0xdbba, (char)0xdf81, "ID"),
		new EmojiData(156, 0xe6d9, (char)0xdbba, (char)0xdf82, "パスワード"),
		new EmojiData(157, 0xe6da, (char)0xdbba, (char)0xdf83, "次項有"),
		new EmojiData(159, 0xe6db, (char)0xdbba, (char)0xdf84, "クリア"),
		new EmojiData(160, 0xe6dc, (char)0xdbba, (char)0xdf85, "サーチ（調べる）"),
		new EmojiData(161, 0xe6dd, (char)0xdbba, (char)0xdf36, "ＮＥＷ"),
		new EmojiData(162, 0xe6de, (char)0xdbba, (char)0xdf22, "位置情報"),
		new EmojiData(163, 0xe6df, (char)0xdbba, (char)0xdc2b, "フリーダイヤル"),
		new EmojiData(164, 0xe6e0, (char)0xdbba, (char)0xdc2c, "シャープダイヤル"),
		new EmojiData(165, 0xe6e1, (char)0xdbba, (char)0xdc2d, "モバＱ"),
		new EmojiData(166, 0xe6e2, (char)0xdbba, (char)0xdc2e, "1"),
		new EmojiData(167, 0xe6e3, (char)0xdbba, (char)0xdc2f, "2"),
		new EmojiData(168, 0xe6e4, (char)0xdbba, (char)0xdc30, "3"),
		new EmojiData(169, 0xe6e5, (char)0xdbba, (char)0xdc31, "4"),
		new EmojiData(170, 0xe6e6, (char)0xdbba, (char)0xdc32, "5"),
		new EmojiData(171, 0xe6e7, (char)0xdbba, (char)0xdc33, "6"),
		new EmojiData(172, 0xe6e8, (char)0xdbba, (char)0xdc34, "7"),
		new EmojiData(173, 0xe6e9, (char)0xdbba, (char)0xdc35, "8"),
		new EmojiData(174, 0xe6ea, (char)0xdbba, (char)0xdc36, "9"),
		new EmojiData(175, 0xe6eb, (char)0xdbba, (char)0xdc37, "0"),
		new EmojiData(176, 0xe6ec, (char)0xdbba, (char)0xdf0c, "黒ハート"),
		new EmojiData(177, 0xe6ed, (char)0xdbba, (char)0xdf0d, "揺れるハート"),
		new EmojiData(178, 0xe6ee, (char)0xdbba, (char)0xdf0e, "失恋"),
		new EmojiData(179, 0xe6ef, (char)0xdbba, (char)0xdf0f, "ハートたち（複数ハート）"),
		new EmojiData(180, 0xe6f0, (char)0xdbb8, (char)0xdf30, "わーい（嬉しい顔）"),
		new EmojiData(181, 0xe6f1, (char)0xdbb8, (char)0xdf20, "ちっ（怒った顔）"),
		new EmojiData(182, 0xe6f2, (char)0xdbb8, (char)0xdf23, "がく～（落胆した顔）"),
		new EmojiData(183, 0xe6f3, (char)0xdbb8, (char)0xdf3f, "もうやだ～（悲しい顔）"),
		new EmojiData(184, 0xe6f4, (char)0xdbb8, (char)0xdf24, "ふらふら"),
		new EmojiData(185, 0xe6f5, (char)0xdbba, (char)0xdef4, "グッド（上向き矢印）"),
		new EmojiData(186, 0xe6f6, (char)0xdbba, (char)0xdc13, "るんるん"),
		new EmojiData(187, 0xe6f7, (char)0xdbb9, (char)0xdffa, "いい気分（温泉）"),
		new EmojiData(188, 0xe6f8, (char)0xdbba, (char)0xdf55, "かわいい"),
		new EmojiData(189, 0xe6f9, (char)0xdbba, (char)0xdc23, "キスマーク"),
		new EmojiData(190, 0xe6fa, (char)0xdbba, (char)0xdf60, "ぴかぴか（新しい）"),
		new EmojiData(191, 0xe6fb, (char)0xdbba, (char)0xdf56, "ひらめき"),
		new EmojiData(192, 0xe6fc, (char)0xdbba, (char)0xdf57, "むかっ（怒り）"),
		new EmojiData(193, 0xe6fd, (char)0xdbba, (char)0xdf96, "パンチ"),
		new EmojiData(194, 0xe6fe, (char)0xdbba, (char)0xdf58, "爆弾"),
		new EmojiData(195, 0xe6ff, (char)0xdbba, (char)0xdc14, "ムード"),
		new EmojiData(196, 0xe700, (char)0xdbba, (char)0xdef5, "バッド（下向き矢印）"),
		new EmojiData(197, 0xe701, (char)0xdbba, (char)0xdf59, "眠い(睡眠)"),
		new EmojiData(198, 0xe702, (char)0xdbba, (char)0xdf04, "exclamation"),
		new EmojiData(199, 0xe703, (char)0xdbba, (char)0xdf05, "exclamation&question"),
		new EmojiData(200, 0xe704, (char)0xdbba, (char)0xdf06, "exclamation×2"),
		new EmojiData(201, 0xe705, (char)0xdbba, (char)0xdf5a, "どんっ（衝撃）"),
		new EmojiData(202, 0xe706, (char)0xdbba, (char)0xdf5b, "あせあせ（飛び散る汗）"),
		new EmojiData(203, 0xe707, (char)0xdbba, (char)0xdf5c, "たらーっ（汗）"),
		new EmojiData(204, 0xe708, (char)0xdbba, (char)0xdf5d, "ダッシュ（走り出すさま）"),
		new EmojiData(205, 0xe709, (char)0xdbba, (char)0xdf07, "ー（長音記号１）"),
		new EmojiData(206, 0xe70a, (char)0xdbba, (char)0xdf08, "ー（長音記号２）"),
		new EmojiData(207, 0xe70b, (char)0xdbba, (char)0xdf27, "決定"),
		new EmojiData(208, 0xe70c, (char)0xdbbb, (char)0xde14, "iアプリ"),
		new EmojiData(209, 0xe70d, (char)0xdbbb, (char)0xde15, "iアプリ（枠付き）"),
		new EmojiData(210, 0xe70e, (char)0xdbb9, (char)0xdccf, "Tシャツ（ボーダー）"),
		new EmojiData(211, 0xe70f, (char)0xdbb9, (char)0xdcdc, "がま口財布"),
		new EmojiData(212, 0xe710, (char)0xdbb8, (char)0xdd95, "化粧"),
		new EmojiData(213, 0xe711, (char)0xdbb9, (char)0xdcd0, "ジーンズ"),
		new EmojiData(214, 0xe712, (char)0xdbb9, (char)0xdfd8, "スノボ"),
		new EmojiData(215, 0xe713, (char)0xdbb9, (char)0xdcf2, "チャペル"),
		new EmojiData(216, 0xe714, (char)0xdbb9, (char)0xdcf3, "ドア"),
		new EmojiData(217, 0xe715, (char)0xdbb9, (char)0xdcdd, "ドル袋"),
		new EmojiData(218, 0xe716, (char)0xdbb9, (char)0xdd38, "パソコン"),
		new EmojiData(219, 0xe717, (char)0xdbba, (char)0xdc24, "ラブレター"),
		new EmojiData(220, 0xe718, (char)0xdbb9, (char)0xdcc9, "レンチ"),
		new EmojiData(221, 0xe719, (char)0xdbb9, (char)0xdd39, "鉛筆"),
		new EmojiData(222, 0xe71a, (char)0xdbb9, (char)0xdcd1, "王冠"),
		new EmojiData(223, 0xe71b, (char)0xdbba, (char)0xdc25, "指輪"),
		new EmojiData(224, 0xe71c, (char)0xdbb8, (char)0xdc1b, "砂時計"),
		new EmojiData(225, 0xe71d, (char)0xdbb9, (char)0xdfeb, "自転車"),
		new EmojiData(226, 0xe71e, (char)0xdbba, (char)0xdd84, "湯のみ"),
		new EmojiData(227, 0xe71f, (char)0xdbb8, (char)0xdc1d, "腕時計"),
		new EmojiData(228, 0xe720, (char)0xdbb8, (char)0xdf40, "考えてる顔"),
		new EmojiData(229, 0xe721, (char)0xdbb8, (char)0xdf3e, "ほっとした顔"),
		new EmojiData(230, 0xe722, (char)0xdbb8, (char)0xdf31, "冷や汗"),
		new EmojiData(231, 0xe723, (char)0xdbb8, (char)0xdf44, "冷や汗2"),
		new EmojiData(232, 0xe724, (char)0xdbb8, (char)0xdf3d, "ぷっくっくな顔"),
		new EmojiData(233, 0xe725, (char)0xdbb8, (char)0xdf26, "ボケーっとした顔"),
		new EmojiData(234, 0xe726, (char)0xdbb8, (char)0xdf27, "目がハート"),
		new EmojiData(235, 0xe727, (char)0xdbba, (char)0xdf97, "指でOK"),
		new EmojiData(236, 0xe728, (char)0xdbb8, (char)0xdf29, "あっかんべー"),
		new EmojiData(237, 0xe729, (char)0xdbb8, (char)0xdf47, "ウィンク"),
		new EmojiData(238, 0xe72a, (char)0xdbb8, (char)0xdf32, "うれしい顔"),
		new EmojiData(239, 0xe72b, (char)0xdbb8, (char)0xdf3c, "がまん顔"),
		new EmojiData(240, 0xe72c, (char)0xdbb8, (char)0xdf43, "猫2"),
		new EmojiData(241, 0xe72d, (char)0xdbb8, (char)0xdf3a, "泣き顔"),
		new EmojiData(242, 0xe72e, (char)0xdbb8, (char)0xdf39, "涙"),
		new EmojiData(243, 0xe72f, (char)0xdbba, (char)0xdf28, "NG"),
		new EmojiData(244, 0xe730, (char)0xdbb9, (char)0xdd3a, "クリップ"),
		new EmojiData(245, 0xe731, (char)0xdbba, (char)0xdf29, "コピーライト"),
		new EmojiData(246, 0xe732, (char)0xdbba, (char)0xdf2a, "トレードマーク"),
		new EmojiData(247, 0xe733, (char)0xdbb9, (char)0xdfd9, "走る人"),
		new EmojiData(248, 0xe734, (char)0xdbba, (char)0xdf2b, "マル秘"),
		new EmojiData(249, 0xe735, (char)0xdbba, (char)0xdf2c, "リサイクル"),
		new EmojiData(250, 0xe736, (char)0xdbba, (char)0xdf2d, "レジスタードトレードマーク"),
		new EmojiData(251, 0xe737, (char)0xdbba, (char)0xdf23, "危険・警告"),
		new EmojiData(252, 0xe738, (char)0xdbba, (char)0xdf2e, "禁止"),
		new EmojiData(253, 0xe739, (char)0xdbba, (char)0xdf2f, "空室・空席・空車"),
		new EmojiData(254, 0xe73a, (char)0xdbba, (char)0xdf30, "合格マーク"),
		new EmojiData(255, 0xe73b, (char)0xdbba, (char)0xdf31, "満室・満席・満車"),
		new EmojiData(256, 0xe73c, (char)0xdbba, (char)0xdef6, "矢印左右"),
		new EmojiData(257, 0xe73d, (char)0xdbba, (char)0xdef7, "矢印上下"),
		new EmojiData(258, 0xe73e, (char)0xdbb9, (char)0xdcba, "学校"),
		new EmojiData(259, 0xe73f, (char)0xdbb8, (char)0xdc38, "波"),
		new EmojiData(260, 0xe740, (char)0xdbb9, (char)0xdcc3, "富士山"),
		new EmojiData(261, 0xe741, (char)0xdbb8, (char)0xdc3c, "クローバー"),
		new EmojiData(262, 0xe742, (char)0xdbb8, (char)0xdc4f, "さくらんぼ"),
		new EmojiData(263, 0xe743, (char)0xdbb8, (char)0xdc3d, "チューリップ"),
		new EmojiData(264, 0xe744, (char)0xdbb8, (char)0xdc50, "バナナ"),
		new EmojiData(265, 0xe745, (char)0xdbb8, (char)0xdc51, "りんご"),
		new EmojiData(266, 0xe746, (char)0xdbb8, (char)0xdc3e, "芽"),
		new EmojiData(267, 0xe747, (char)0xdbb8, (char)0xdc3f, "もみじ"),
		new EmojiData(268, 0xe748, (char)0xdbb8, (char)0xdc40, "桜"),
		new EmojiData(269, 0xe749, (char)0xdbba, (char)0xdd61, "おにぎり"),
		new EmojiData(270, 0xe74a, (char)0xdbba, (char)0xdd62, "ショートケーキ"),
		new EmojiData(271, 0xe74b, (char)0xdbba, (char)0xdd85, "とっくり（おちょこ付き）"),
		new EmojiData(272, 0xe74c, (char)0xdbba, (char)0xdd63, "どんぶり"),
		new EmojiData(273, 0xe74d, (char)0xdbba, (char)0xdd64, "パン"),
		new EmojiData(274, 0xe74e, (char)0xdbb8, (char)0xddb9, "かたつむり"),
		new EmojiData(275, 0xe74f, (char)0xdbb8, (char)0xddba, "ひよこ"),
		new EmojiData(276, 0xe750, (char)0xdbb8, (char)0xddbc, "ペンギン"),
		new EmojiData(277, 0xe751, (char)0xdbb8, (char)0xddbd, "魚"),
		new EmojiData(278, 0xe752, (char)0xdbb8, (char)0xdf2b, "うまい！"),
		new EmojiData(279, 0xe753, (char)0xdbb8, (char)0xdf33, "ウッシッシ"),
		new EmojiData(280, 0xe754, (char)0xdbb8, (char)0xddbe, "ウマ"),
		new EmojiData(281, 0xe755, (char)0xdbb8, (char)0xddbf, "ブタ"),
		new EmojiData(282, 0xe756, (char)0xdbba, (char)0xdd86, "ワイングラス"),
		new EmojiData(283, 0xe757, (char)0xdbb8, (char)0xdf41, "げっそり"),
	};

	/**
	 * One table entry; static so it holds no outer instance, and its private fields are read
	 * directly by the outer class's methods.
	 */
	private static class EmojiData {
		/**
		 * Single-char code matched against each input char in changeEmojiChar; as an int, the
		 * comparison widens the char to its numeric value.
		 */
		private int mUnicode;
		/**
		 * First char of the two-char form, emitted first by changeEmojiChar and compared against
		 * charAt(0) in isEmoji.
		 */
		private char mEmoji1;
		/**
		 * Second char of the two-char form, emitted after mEmoji1 and compared against charAt(1)
		 * in isEmoji.
		 */
		private char mEmoji2;
		/**
		 * Label that appears only in the isEmoji trace message.
		 */
		private String mTitle;

		/**
		 * The second argument, not the first, is what becomes mUnicode, and the third and fourth
		 * become the char pair. Each call also widens the shared mUniMin/mUniMax bounds to cover
		 * the code, which is why these fields must already hold their starting values when the
		 * table is constructed.
		 */
		public EmojiData(int unicode, int emoji1, char emoji2, char emoji3, String title) {
			mUnicode = emoji1;
			mEmoji1 = emoji2;
			mEmoji2 = emoji3;
			mTitle = title;

			// Widens the upper bound; the last entry's 0xe757 leaves mUniMax at 0xe757.
			if (mUniMax < emoji1) {
				mUniMax = emoji1;
			}
			// Widens the lower bound; the first entry's 0xe63e drops mUniMin from 0xffff to
			// 0xe63e, and no later entry goes lower.
			if (mUniMin > emoji1) {
				mUniMin = emoji1;
			}
		}

		/**
		 * Overloads rather than overrides Object.equals, so hashing and collections still use
		 * identity; it is a plain two-char match used only by isEmoji.
		 */
		public boolean equals(char emoji1, char emoji2) {
			return ((emoji1 == mEmoji1) && (emoji2 == mEmoji2));
		}
	}

	public static String changeEmojiString(String text, int code) {
		// Null input comes back as null rather than as an empty string.
		if (text == null) {
			return null;
		}

		// Works on UTF-16 chars, not code points, so a surrogate pair already in the text is
		// examined half by half; both halves fall below 0xe63e, outside the table range, and are
		// copied unchanged.
		char[] textBuf = text.toCharArray();
		StringBuffer sb = new StringBuffer();

		for (char c : textBuf) {
			// changeEmojiChar always returns at least one char, so no input char is dropped.
			char[] resultBuf = changeEmojiChar(c, code);
			for (char ch : resultBuf) {
				sb.append(ch);
			}
		}

		return sb.toString();
	}

	/**
	 * Maps one char to its output. With EMOJI_CODE_UNI and a char equal to some entry's mUnicode,
	 * it returns that entry's two chars; otherwise it returns a one-element array holding the char
	 * itself. A new array is allocated on every call.
	 */
	private static char[] changeEmojiChar(char c, int code) {
		char[] result = null;

		// Any code other than EMOJI_CODE_UNI skips the lookup entirely.
		if (code == EMOJI_CODE_UNI) {
			// Cheap bounds test against the shared range, so ordinary text such as 'A' (0x41)
			// never reaches the loop; it depends on the bounds already having been filled while
			// the table was constructed.
			if ((mUniMin <= c) && (mUniMax >= c)) {
				int size = EMOJI_TABLE.length;
				// Linear scan from the first entry; the range test only narrows the candidates,
				// and a char is replaced only on an exact code match.
				for (int i = 0; i < size; i++) {
					if (c == EMOJI_TABLE[i].mUnicode) {
						// High char first, then low, the order isEmoji checks for.
						result = new char[]{EMOJI_TABLE[i].mEmoji1, EMOJI_TABLE[i].mEmoji2};
						// First match wins, so later entries are not examined.
						break;
					}
				}
			}
		}

		// Reached when the code is not EMOJI_CODE_UNI, the char is out of range, or no entry
		// matched inside the range.
		if (result == null) {
			result = new char[]{c};
		}

		return result;
	}

	public static boolean isEmoji(String emoji) {
		// Null and strings shorter than EMOJI_CHAR_SIZE are rejected here, before charAt(1) could
		// throw for a missing index.
		if ((emoji == null) || (emoji.length() < EMOJI_CHAR_SIZE)) {
			return false;
		}

		char emoji1 = emoji.charAt(0);
		char emoji2 = emoji.charAt(1);

		// Walks the table in order until one entry matches both chars.
		for (EmojiData data : EMOJI_TABLE) {
			if (data.equals(emoji1, emoji2)) {
				// On a match, passes MascotLog.trace the title and both chars as lowercase hex
				// without a prefix, for example "dbb8:dc00" for the first entry.
				MascotLog.trace("is Emoji:" + data.mTitle + "(" + Integer.toHexString(data.mEmoji1) + ":" + Integer.toHexString(data.mEmoji2) + ")");
				return true;
			}
		}

		// No entry matched the leading pair.
		return false;
	}
}

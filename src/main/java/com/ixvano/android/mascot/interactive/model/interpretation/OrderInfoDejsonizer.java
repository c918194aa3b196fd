/*
 * Turns a request-response JSON message into an OrderInfo. dejsonize walks the message's top-level
 * field names and passes each name that has an entry in DEJSONIZER_MAP to its OrderDejsonizer.
 * That handler fills one part of the shared OrderInfo: the command list, the branch command lists
 * keyed by BRANCH_MAP ids, or the content data. Command arrays, for the command list and for every
 * branch, go through dejsonizeCommandList, which tries OrderParameterDejsonizer, then
 * ViewParameterDejsonizer, then GeneralParameterDejsonizer for each command. Malformed input
 * mostly reaches the caller as IllegalArgumentException or JSONException.
 */
package com.ixvano.android.mascot.interactive.model.interpretation;

import android.util.Base64;

import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.spf.Const;
import com.ixvano.android.mascot.spf.ContentData;
import com.ixvano.android.mascot.spf.Dejsonizer;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class OrderInfoDejsonizer {
    // CHECKSTYLE IGNORE LINE: VisibilityModifier
    static final int NO_VALUE = 0;
    // CHECKSTYLE IGNORE LINE: VisibilityModifier
    static final int VALUE_SET = 1;

    // CHECKSTYLE IGNORE LINE: VisibilityModifier
    static final Dejsonizer.Constraint VALUE_SET_CONSTRAINT = new Dejsonizer.ValueConstraint(VALUE_SET);

    // CHECKSTYLE IGNORE LINE: VisibilityModifier
    static final Dejsonizer.Constraint CFDID_CONSTRAINT;
    // CHECKSTYLE IGNORE LINE: VisibilityModifier
    static final Dejsonizer.Constraint MASCOT_ID_CONSTRAINT;

    private static final String TAG;
    static {
        int opaque = XorStringDecoder.opaqueValue();
        CFDID_CONSTRAINT = new Dejsonizer.PatternConstraint(new String(XorStringDecoder.decode(5,
                opaque * 4 % opaque == 0 ? "" : XorStringDecoder.decode(109, ""))));
        opaque = XorStringDecoder.opaqueValue();
        MASCOT_ID_CONSTRAINT = new Dejsonizer.PatternConstraint(new String(XorStringDecoder.decode(275,
                opaque * 4 % opaque != 0 ? XorStringDecoder.decode(23, "") : "")));
        opaque = XorStringDecoder.opaqueValue();
        TAG = new String(XorStringDecoder.decode(999,
                opaque * 3 % opaque != 0 ? TimerTextHelper.decode("", 87) : ""));
    }

    /**
     * Maps each recognised branch field name to an integer branch id from 28 to 32, which becomes
     * the key in OrderInfo's branch map; dejsonizeBranches skips any name that is not in this map.
     */
    private static final Map<String, Integer> BRANCH_MAP;
    static {
        // Branch Map：ブランチ（分岐条件）キーマッピング
        BRANCH_MAP = new HashMap<String, Integer>();
        int opaque = XorStringDecoder.opaqueValue();
        BRANCH_MAP.put(new String(XorStringDecoder.decode(131,
                opaque * 5 % opaque != 0 ? XorStringDecoder.decode(78, "") : "")), 28);
        opaque = XorStringDecoder.opaqueValue();
        BRANCH_MAP.put(new String(XorStringDecoder.decode(116,
                opaque * 3 % opaque == 0 ? "" : TimerTextHelper.decode("", 104))), 29);
        opaque = XorStringDecoder.opaqueValue();
        BRANCH_MAP.put(new String(XorStringDecoder.decode(63,
                opaque * 3 % opaque != 0 ? XorStringDecoder.decode(31, "") : "")), 30);
        opaque = XorStringDecoder.opaqueValue();
        BRANCH_MAP.put(new String(XorStringDecoder.decode(-62,
                opaque * 5 % opaque != 0 ? XorStringDecoder.decode(89, "") : "")), 31);
        opaque = XorStringDecoder.opaqueValue();
        BRANCH_MAP.put(new String(XorStringDecoder.decode(3,
                opaque * 2 % opaque == 0 ? "" : TimerTextHelper.decode("", 23))), 32);
    }

    /**
     * Maps a top-level message field name to the handler that fills OrderInfo from it; dejsonize
     * ignores fields with no entry, and one handler instance per key serves every call.
     */
    static final Map<String, OrderDejsonizer> DEJSONIZER_MAP;
    static {
        DEJSONIZER_MAP = new HashMap<String, OrderDejsonizer>();
        // 命令群（複数命令）のdejsonizer追加
        int opaque = XorStringDecoder.opaqueValue();
        DEJSONIZER_MAP.put(new String(XorStringDecoder.decode(8,
                opaque * 5 % opaque == 0 ? "" : TimerTextHelper.decode("", 107))), new OrderDejsonizer() {
            @Override // OrderDejsonizer
            // key：dejsonize対象フィールド名
            // jsonObject：要求対応メッセージJSONオブジェクト
            // orderInfo：要求対応結果
            public void dejsonize(String key, JSONObject jsonObject, OrderInfo orderInfo)
                                                                            throws JSONException {
                // Only OrderInfoDejsonizerException is swallowed here, leaving orderParam unset
                // while the other fields are still parsed; IllegalArgumentException and
                // JSONException, including the one dejsonizeCommandList throws for a list that
                // yields no commands, still reach the caller.
                try {
                    // getJSONArray throws JSONException when the value is not an array, so a
                    // non-array value aborts the whole dejsonize call.
                    JSONArray jsonArray = jsonObject.getJSONArray(key);
                    if (jsonArray == null) {
                        throw new IllegalArgumentException();
                    }
                    List<CommandParameter> orderParam = dejsonizeCommandList(jsonArray);
                    if (orderParam != null) {
                        orderInfo.setOrderParam(orderParam);
                    }
                } catch (OrderInfoDejsonizerException e) {
                    // Ignore
                }
            }
        });

        // 分岐のdejsonizer追加
        opaque = XorStringDecoder.opaqueValue();
        DEJSONIZER_MAP.put(new String(XorStringDecoder.decode(5,
                opaque * 4 % opaque == 0 ? "" : XorStringDecoder.decode(40, ""))), new OrderDejsonizer() {
            @Override // OrderDejsonizer
            // key：dejsonize対象フィールド名
            // jsonObject：要求対応メッセージJSONオブジェクト
            // orderInfo：要求対応結果
            public void dejsonize(String key, JSONObject jsonObject, OrderInfo orderInfo)
                                                                            throws JSONException {
                // The value must be a JSON object whose keys name branches; getJSONObject throws
                // JSONException otherwise.
                try {
                    // CHECKSTYLE IGNORE FOR NEXT 1 LINE
                    dejsonizeBranches(jsonObject.getJSONObject(key), orderInfo);
                } catch (OrderInfoDejsonizerException e) {
                    // Ignore
                }
            }
        });

        // 分岐のdejsonizer追加
        opaque = XorStringDecoder.opaqueValue();
        // Registered under a second field name with the same body, so both fields add their
        // branches to OrderInfo's one branch map.
        DEJSONIZER_MAP.put(new String(XorStringDecoder.decode(3,
                opaque * 4 % opaque != 0 ? TimerTextHelper.decode("", 109) : "")), new OrderDejsonizer() {
            @Override // OrderDejsonizer
            // key：dejsonize対象フィールド名
            // jsonObject：要求対応メッセージJSONオブジェクト
            // orderInfo：要求対応結果
            public void dejsonize(String key, JSONObject jsonObject, OrderInfo orderInfo)
                                                                            throws JSONException {
                try {
                    // CHECKSTYLE IGNORE FOR NEXT 1 LINE
                    dejsonizeBranches(jsonObject.getJSONObject(key), orderInfo);
                } catch (OrderInfoDejsonizerException e) {
                    // Ignore
                }
            }
        });

        // コンテントのdejsonizer追加
        opaque = XorStringDecoder.opaqueValue();
        // The field holds an array of content objects, and each one is stored in OrderInfo under
        // its own id.
        DEJSONIZER_MAP.put(new String(XorStringDecoder.decode(147,
                opaque * 5 % opaque != 0 ? XorStringDecoder.decode(34, "") : "")), new OrderDejsonizer() {
            private final PropertySpec mIdSpec;

            private final PropertySpec mCharsetSpec;

            private final PropertySpec mContentSpec;

            {
                // The three property specs are built once, when this single handler is created at
                // class load, and are reused for every content object.
                int specOpaque = XorStringDecoder.opaqueValue();
                mIdSpec = new PropertySpec(
                        new String(XorStringDecoder.decode(2,
                                specOpaque * 4 % specOpaque != 0 ? TimerTextHelper.decode("", 44) : "")),
                        true, NOT_EMPTY_CONSTRAINT);
                specOpaque = XorStringDecoder.opaqueValue();
                mCharsetSpec = new PropertySpec(
                        new String(XorStringDecoder.decode(5,
                                specOpaque * 3 % specOpaque != 0 ? TimerTextHelper.decode("", 71) : "")),
                        false, NOT_EMPTY_CONSTRAINT);
                specOpaque = XorStringDecoder.opaqueValue();
                mContentSpec = new PropertySpec(
                        new String(XorStringDecoder.decode(805,
                                specOpaque * 5 % specOpaque == 0 ? "" : TimerTextHelper.decode("", 92))),
                        true, NOT_EMPTY_CONSTRAINT);
            }

            @Override // OrderDejsonizer
            // key：dejsonize対象フィールド名
            // jsonObject：要求対応メッセージJSONオブジェクト
            // orderInfo：要求対応結果
            public void dejsonize(String key, JSONObject jsonObject, OrderInfo orderInfo)
                                                                            throws JSONException {
                JSONArray jsonArray = jsonObject.getJSONArray(key);
                if (jsonArray == null) {
                    throw new IllegalArgumentException();
                }
                // An empty content array is rejected instead of producing an OrderInfo with no
                // content.
                if (jsonArray.length() < 1) {
                    throw new IllegalArgumentException();
                }
                // Every element must be a JSON object; any other element throws JSONException and
                // the whole parse fails.
                for (int i = 0; i < jsonArray.length(); i++) {
                    dejsonizeContent(jsonArray.getJSONObject(i), orderInfo);
                }
            }

            // contentJson：コンテントJSONオブジェクト
            // orderInfo：要求対応結果情報
            public void dejsonizeContent(JSONObject contentJson, OrderInfo orderInfo)
                                                                            throws JSONException {
                int contentId = getIntegerProperty(contentJson, mIdSpec, 0);
                String charset;
                if (Integer.parseInt("") != 0) {
                    charset = null;
                    contentId = 1;
                } else {
                    charset = getStringProperty(contentJson, mCharsetSpec);
                }
                String contentString = getStringProperty(contentJson, mContentSpec);

                // A charset other than Const.DEFAULT_CHARSET, compared ignoring case, marks the
                // content as Base64 text of bytes in that charset. For example, content "QUJD"
                // with charset "US-ASCII", when that is not the default, decodes to bytes 0x41
                // 0x42 0x43 and then to "ABC". With no charset, or the default one, the string is
                // stored as given.
                if ((charset != null) && (!charset.equalsIgnoreCase(Const.DEFAULT_CHARSET))) {
                    byte[] binary = Base64.decode(contentString, Base64.DEFAULT);
                    try {
                        contentString = new String(binary, charset);
                    } catch (UnsupportedEncodingException e) {
                        // An unknown charset name is rethrown as IllegalArgumentException carrying
                        // the original message.
                        throw new IllegalArgumentException(e.getMessage());
                    }
                }

                ContentData contentData = new ContentData(contentString);
                orderInfo.setContentData(contentId, contentData);
            }
        });
    }


    private static final boolean DEBUG = false;

    // リミットチェック用定数
    static final int LAST_HOUR_OF_DAY = 23;
    /**
     * Together these limits give 23:59:59.999, the last instant of a day, as upper bounds for
     * time-field range checks.
     */
    static final int LAST_MINUTE = 59;
    static final int LAST_SECOND = 59;
    static final int LAST_MILLISECOND = 999;


    private OrderInfoDejsonizer() { }

    /**
     * Per-field handler type. Extending Dejsonizer gives the anonymous handlers the property
     * helpers and NOT_EMPTY_CONSTRAINT they use, and each handler writes its result into the
     * OrderInfo it is given.
     */
    public abstract static class OrderDejsonizer extends Dejsonizer {
        // key：dejsonize対象フィールド名
        // jsonObject：要求対応メッセージJSONオブジェクト
        // orderInfo：要求対応結果
        abstract public void dejsonize(String key, JSONObject jsonObject, OrderInfo orderInfo)
                                                                            throws JSONException;
    }

    // jsonObject：要求対応メッセージJSONオブジェクト
    // orderInfo：要求対応結果
    public static OrderInfo dejsonize(JSONObject jsonObject) throws JSONException {
        // A null message, or one with no fields, is rejected with IllegalArgumentException before
        // any OrderInfo is created.
        if (jsonObject == null) {
            throw new IllegalArgumentException();
        }
        JSONArray names = jsonObject.names();
        if ((names == null) || (names.length() < 1)) {
            throw new IllegalArgumentException();
        }
        OrderInfo orderInfo = new OrderInfo();
        orderInfo.clearContentData();

        // フィールドのDejsonizerがある場合、呼び出す
        for (int i = 0; i < names.length(); i++) {
            String key = names.getString(i);
            // Fields are visited in the order names() returns them, and names that have no handler
            // are skipped silently.
            OrderDejsonizer dejsonizer = DEJSONIZER_MAP.get(key);
            if (dejsonizer != null) {
                dejsonizer.dejsonize(key, jsonObject, orderInfo);
            }
        }

        return orderInfo;
    }

    // jsonObject：分岐（JSONオブジェクト）
    // orderInfo：要求対応結果
    private static void dejsonizeBranches(JSONObject jsonObject, OrderInfo orderInfo)
                                                                           throws JSONException {
        // An empty branch object fails the parse.
        JSONArray names = jsonObject.names();
        if ((names == null) || (names.length() < 1)) {
            throw new IllegalArgumentException();
        }

        // The map is created only when it is absent, so the second branch field adds to the map
        // the first one made instead of replacing it.
        if (orderInfo.getBranchInfo() == null) {
            orderInfo.setBranchInfo(new HashMap<Integer, List<CommandParameter>>());
        }

        for (int i = 0; i < names.length(); i++) {
            String key = names.getString(i);
            // Example: a name mapped to 29 whose value is an array of two valid commands ends as
            // setBranchInfo(29, a list of two).
            Integer branchKey = BRANCH_MAP.get(key);
            if (branchKey == null) {
                continue;
            }

            // ブランチにコマンドリストが存在する場合
            JSONArray jsonArray = jsonObject.optJSONArray(key);
            // A recognised branch name whose value is not an array, so that optJSONArray returns
            // null, is an error rather than a skip.
            if (jsonArray == null) {
                throw new IllegalArgumentException();
            }
            List<CommandParameter> commandList = dejsonizeCommandList(jsonArray);
            if (commandList != null) {
                orderInfo.setBranchInfo(branchKey, commandList);
            }
        }
    }

    // jsonArray：命令（繰り返し）（JSON配列オブジェクト）
    private static List<CommandParameter> dejsonizeCommandList(JSONArray jsonArray)
                                                                            throws JSONException {
        if (jsonArray == null) {
            throw new IllegalArgumentException();
        }

        List<CommandParameter> commands = new ArrayList<CommandParameter>();
        for (int i = 0; i < jsonArray.length(); i++) {
            // Each command element must be a JSON object with at least one field; its first field
            // name is the command name and that field's value holds the parameters.
            JSONObject commandObject = jsonArray.getJSONObject(i);
            JSONArray names = commandObject.names();
            if ((names == null) || (names.length() < 1)) {
                throw new IllegalArgumentException();
            }

            CommandParameter command = null;
            // Only the first name is used; any further fields in the same command object are
            // ignored.
            String commandName = names.getString(0);
            if (commandName == null) {
                throw new IllegalArgumentException();
            }
            int firstOpaque = TimerTextHelper.opaqueValue();
            int secondOpaque;
            // CHECKSTYLE IGNORE FOR NEXT 4 LINES
            if (commandName.equals(TimerTextHelper.decode(firstOpaque * 2 % firstOpaque != 0
                    ? TimerTextHelper.decode("", 84) : "", 215))
                    || commandName.equals(TimerTextHelper.decode(
                    (secondOpaque = TimerTextHelper.opaqueValue()) * 3 % secondOpaque == 0
                    ? "" : XorStringDecoder.decode(83, ""), 885))) {
                // Two fixed command names take an array value and go straight to
                // ViewParameterDejsonizer; optJSONArray gives null when the value is not an array,
                // and that null is passed on.
                command = ViewParameterDejsonizer.dejsonize(commandName,
                        commandObject.optJSONArray(commandName));
            } else {
                // オーダパラメータからデータ構築する。
                JSONObject paramJson = commandObject.getJSONObject(commandName);
                // CHECKSTYLE IGNORE FOR NEXT 5 LINES
                command = OrderParameterDejsonizer.dejsonize(commandName, paramJson);
                // For other names the value must be an object. The dejsonizers are tried in a
                // fixed order and the first non-null result wins, so a name known to both the
                // order and view dejsonizers is read as an order parameter.
                if (command == null) {
                    command = ViewParameterDejsonizer.dejsonize(commandName, paramJson);
                }
                if (command == null) {
                    command = GeneralParameterDejsonizer.dejsonize(commandName, paramJson);
                }
            }
            // A command that no dejsonizer recognises is dropped instead of failing the list.
            if (command != null) {
                commands.add(command);
            }
        }
        // An empty array, or one in which every command was dropped, raises
        // IllegalArgumentException, so a returned list always has at least one entry; three
        // commands with one unrecognised give a list of two.
        if (commands.isEmpty()) {
            throw new IllegalArgumentException();
        }
        return commands;
    }
}

/*
 * ArrayList of commands with linear lookup by command ID, where each element's ID comes from
 * CommandThread.getCommandId. findPos returns the first matching index or -1, and both containsKey
 * and find are built on it.
 */
package com.ixvano.android.mascot.interactive.model.manager;

import com.ixvano.android.mascot.interactive.model.interpretation.CommandParameter;

import java.util.ArrayList;

/**
 * 実行コマンドリスト.<br>
 */
class CommandList extends ArrayList<CommandParameter> {

    private static final long serialVersionUID = 1L;

    /**
     * コンストラクタ.<br>
     */
    public CommandList() {
        super();
    }

    /**
     * 指定コマンドIDのコマンドが含まれているか確認する.<br>
     * 
     * @param commandId コマンドID
     * @return true:含まれている false:含まれていない
     */
    public boolean containsKey(int commandId) {
        // Turns a CommandListFailure from the lookup into false instead of letting it propagate.
        try {
            return findPos(commandId) != -1;
        } catch (CommandListFailure e) {
            return false;
        }
    }

    /**
     * 指定コマンドIDのコマンドを検索.<br>
     * 
     * @param commandId コマンドID
     * @return コマンド、存在しない場合はnullを返す
     */
    public CommandParameter find(int commandId) {
        // Returns null both when the ID is absent and when the lookup throws CommandListFailure,
        // so callers cannot tell these apart.
        try {
            int findPos = findPos(commandId);
            if (findPos == -1) {
                return null;
            }
            return get(findPos);
        } catch (CommandListFailure e) {
            return null;
        }
    }

    /**
     * 指定コマンドIDのコマンドの位置を検索.<br>
     * 
     * @param commandId コマンドID
     * @return コマンドの位置、存在しない場合は-1を返す
     */
    public int findPos(int commandId) {
        // Scans front to back, so with duplicate IDs the earliest entry wins; an empty list
        // returns -1 at once.
        for (int i = 0; i < size(); i++) {
            CommandParameter cp = get(i);
            if (CommandThread.getCommandId(cp) == commandId) {
                return i;
            }
        }
        return -1;
    }
}

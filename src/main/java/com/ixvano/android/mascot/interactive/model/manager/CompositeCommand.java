/*
 * Groups a run of adjacent commands into one composite command and replays it. detect tries three
 * patterns in order: a feeling balloon with its read-out, a run of reads followed by view
 * commands, and a preview followed by a button or history view. Each pattern records a start and
 * end index in shared fields. mergeCompositeCommand then moves that slice into mCommands and puts
 * this object in its place. run later replays the slice in two passes, first showing the balloons
 * and views and then reading out the queued texts in order.
 */
package com.ixvano.android.mascot.interactive.model.manager;

import android.os.SystemClock;

import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.model.interpretation.BalloonViewParameter;
import com.ixvano.android.mascot.interactive.model.interpretation.CommandParameter;
import com.ixvano.android.mascot.interactive.model.interpretation.ViewParameter;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

import java.util.ArrayList;
import java.util.List;

class CompositeCommand extends CommandParameter {

    /**
     * Command id passed to the superclass by the thread-taking constructor; the other constructor
     * lets the caller choose the id.
     */
    public static final int COMMAND_COMPOSITE = 0x43504C58;
    private static final String TAG = "manager";
    private static final String CLASS = "CompositeCommand";
    private static final boolean DEBUG = false;

    /**
     * Inclusive index range, in the list given to detect, that the matched pattern covers; -1
     * means unset, and mergeCompositeCommand relies on both values once detect succeeds.
     */
    private int mStartPos = -1;
    private int mEndPos = -1;
    /**
     * Set only by readViewComposite, to the index of the last read balloon or read-out command; on
     * success it becomes an offset inside mCommands so run can compare it with its own loop index.
     * It stays -1 for the other patterns, so run never flags a last text for them.
     */
    private int mLastReadOutPos = -1;
    /**
     * True only when feelingComposite matched; makes run pass the balloon's feelings to
     * showBalloon and call finishBalloon on the first grouped command.
     */
    private boolean mFeeling = false;

    /**
     * Grouped commands in their original order; filled by mergeCompositeCommand and walked twice
     * by run.
     */
    private CommandList mCommands = new CommandList();
    private CommandThread mCommandThread = null;

    public CompositeCommand(CommandThread commandThread) {
        super(COMMAND_COMPOSITE);
        mCommandThread = commandThread;
    }

    /**
     * Leaves mCommandThread null; run assigns it before using it.
     */
    public CompositeCommand(int commandId) {
        super(commandId);
    }

    /**
     * Tries feeling first, then read-view, then preview-button, stopping at the first match.
     * Returns the list with the matched slice replaced by this object, or null when nothing
     * matched.
     */
    public List<CommandParameter> detect(List<CommandParameter> commands) {

        boolean find = feelingComposite(commands) || readViewComposite(commands);
        if(!find){
            find = previewButtonComposite(commands);
        }

        return find ? mergeCompositeCommand(commands) : null;
    }

    /**
     * Finds the first feeling balloon that either reads itself out (getReadOut() == 1, a
     * one-command slice) or is directly followed by a read-out command (a two-command slice).
     * Example: [X, F, R] with F not self-reading gives start 1, end 2. Feeling balloons that match
     * neither case are passed over.
     */
    private boolean feelingComposite(List<CommandParameter> commands) {
        for (int i = 0 ; i < commands.size() ; i++) {

            CommandParameter curCmd = commands.get(i);

            if (CommandThread.isFeelingBalloonCommand(curCmd)) {

                BalloonViewParameter balloon = (BalloonViewParameter) curCmd;
                if (balloon.getReadOut() == 1) {
                    mStartPos = i;
                    mEndPos = i;
                    mFeeling = true;
                    return true;
                } else if (i + 1 < commands.size() && CommandThread.isReadOutCommand(commands.get(i + 1))) {
                    mStartPos = i;
                    mEndPos = i + 1;
                    mFeeling = true;
                    return true;
                }
            }
        }

        return false;
    }

    // 読み上げの連続区間と、その後に続く表示系コマンドを一つの区間にまとめる
    private boolean readViewComposite(List<CommandParameter> commands) {
        // Example: for [A, R, P, X] with R a read balloon, P a preview and A, X other commands, R
        // sets start, end and last read to 1, P extends end to 2 and X breaks the scan. The slice
        // is then 1..2 and the last read offset becomes 0.
        boolean find = false;
        try {
            int limit = commands.size();
            int start;

            COMPOSITE:
            for (start = 0 ; start < limit ; start++) {

                int end;
                FALLOUT:
                for (end = start ; end < limit ; end++) {

                    CommandParameter curCommand = commands.get(end);
                    if (CommandThread.isReadBalloonCommand(curCommand) ||
                            CommandThread.isReadOutCommand(curCommand)) {

                        // The first read balloon or read-out fixes the start; later ones only move
                        // the end and the last read position, so consecutive reads stay in one
                        // slice.
                        if (mStartPos < 0) mStartPos = end;
                        mEndPos = end;
                        mLastReadOutPos = end;
                        continue FALLOUT;
                    }

                    // Commands before any read are skipped, so the slice always begins with a
                    // read.
                    if (mStartPos < 0) continue FALLOUT;

                    boolean compose = false;
                    // Only these view commands may follow the reads, and the first command of any
                    // other kind ends the slice. Reads are tested first, so a read that comes
                    // after views keeps extending the slice too.
                    if (CommandThread.isSilentBalloonCommand(curCommand)) {
                        compose = true;
                    } else if (CommandThread.isPreviewCommand(curCommand)) {
                        compose = true;
                    } else if (CommandThread.isButtonCommand(curCommand)) {
                        compose = true;
                    } else if (CommandThread.isPhoneHistoryViewCommand(curCommand)) {
                        compose = true;
                    } else if (CommandThread.isMicOnCommand(curCommand)) {
                        compose = true;
                    } else if (CommandThread.isStartTimerCommand(curCommand)) {
                        compose = true;
                    }

                    if (compose) {
                        mEndPos = end;
                    } else {
                        break FALLOUT;
                    }
                }

                // A slice needs at least two commands: a lone read with nothing grouped after it
                // (end equal to start) is rejected, and all three positions are reset.
                if (mStartPos < 0 || mEndPos <= mStartPos || mLastReadOutPos < mStartPos) {

                    // 中断した位置の次から探索を続ける
                    start = end;
                    mStartPos = -1;
                    mEndPos = -1;
                    mLastReadOutPos = -1;
                    continue COMPOSITE;
                }

                find = true;
                // Converts the absolute index into an offset inside mCommands, the list run
                // indexes.
                mLastReadOutPos = mLastReadOutPos - mStartPos;
                break;
            }
        } catch (CompositeCommandError e) {

        }

        return find;
    }

    /**
     * Opens a start at the latest preview whose command id is not 20. Any read or silent balloon
     * cancels that start, and the first button or phone-history view found while a start is open
     * closes the slice. Example: [P, S, P2, B] gives start 2, end 3, because the silent balloon S
     * cleared the first start.
     */
    private boolean previewButtonComposite(List<CommandParameter> commands) {
        try {
            for (int i = 0; i < commands.size(); i++) {

                CommandParameter curCmd = commands.get(i);

                if(CommandThread.isPreviewCommand(curCmd)){
                    mStartPos = i;
                    ViewParameter view = (ViewParameter)curCmd;
                    int viewCommandId = view.getCommandId();
                    //コマンド20の場合はボタン追加のプレビューとして扱わない
                    if(viewCommandId == 20){
                        mStartPos = -1;
                    }
                }else if(CommandThread.isReadBalloonCommand(curCmd)){
                    mStartPos = -1;
                }else if(CommandThread.isSilentBalloonCommand(curCmd)){
                    mStartPos = -1;
                }else if(mStartPos != -1 && CommandThread.isButtonCommand(curCmd)){
                    mEndPos = i;
                    break;
                }else if(mStartPos != -1 && CommandThread.isPhoneHistoryViewCommand(curCmd)){
                    mEndPos = i;
                    break;
                }
            }
            // Both ends are required: a preview with no later button or history view leaves
            // mEndPos at -1, and the scan fails.
            if(mStartPos != -1 && mEndPos != -1){
                return true;
            }
            return false;
        } catch (CompositeCommandError e) {

        }
        return false;
    }

    public CommandList getCommands() {
        return mCommands;
    }

    /**
     * Runs the grouped commands in two passes so that all balloons and views are on screen before
     * any read-out starts. The three local lists are parallel queues that link the passes, with
     * one entry per read balloon.
     */
    public void run(CommandThread commandThread) throws FailureException {

        final List<String> mTexts = new ArrayList<String>();
        final List<BalloonViewParameter> mBalloons = new ArrayList<BalloonViewParameter>();
        final List<FixedPhrase> mPhrases = new ArrayList<FixedPhrase>();

        mCommandThread = commandThread;

        long startTime = SystemClock.uptimeMillis();
        boolean mute = false;

        // When mCommands.containsKey(90) is true, the last read-out in the slice is flagged with
        // lastText; otherwise lastText stays false.
        if (mCommands.containsKey(90)) {
            mute = true;
        }

        for (int i = 0 ; i < mCommands.size() ; i++) {
            CommandParameter command = mCommands.get(i);

            if (CommandThread.isReadBalloonCommand(command) || CommandThread.isSilentBalloonCommand(command)) {
                BalloonViewParameter balloon = (BalloonViewParameter)command;
                String text;
                FixedPhrase fixedPhrase = null;
                // A fixed phrase takes its text from the thread's phrase for the balloon's voice
                // id; other balloons ask the thread for their text.
                if (CommandThread.isFixedPhrase(balloon)) {
                    fixedPhrase = mCommandThread.getFixedPhrase(balloon.getVoiceId());
                    text = fixedPhrase.getText();
                } else {
                    text = mCommandThread.getBalloonText(balloon);
                }

                // A missing text aborts the whole run with FailureException before this balloon is
                // shown.
                if (text == null) {
                    int seed;
                    throw new FailureException(XorStringDecoder.decode(83,
                            (seed = XorStringDecoder.seed()) * 4 % seed == 0
                            ? ""
                            : TimerTextHelper.decode("", 72)));
                }

                int feelings = 0;
                if (mFeeling) {
                    feelings = balloon.getFeelings();
                }

                mCommandThread.showBalloon(balloon, text, feelings);
                // Silent balloons are only shown; read balloons also queue their text, balloon and
                // phrase (null when not fixed) for the second pass.
                if (CommandThread.isReadBalloonCommand(command)) {
                    mTexts.add(text);
                    mBalloons.add(balloon);
                    mPhrases.add(fixedPhrase);
                }

            } else if (CommandThread.isPreviewCommand(command)) {
                // Shows the preview together with the button or history view paired with it, or
                // with null when none follows.
                mCommandThread.showPreview((ViewParameter) command, (ViewParameter) getPreviewAddButtonCommand(i));

            } else if (CommandThread.isButtonCommand(command)) {
                // A button paired with an earlier preview was already handed over through
                // showPreview, so it is shown on its own only when no such preview exists.
                if(getButtonAddPreviewCommand(i) == null) {
                    mCommandThread.showButton((ViewParameter) command);
                }

            } else if (CommandThread.isPhoneHistoryViewCommand(command)) {
                if(getButtonAddPreviewCommand(i) == null) {
                    mCommandThread.showPhoneHistoryView((ViewParameter) command);
                }

            } else if (CommandThread.isReadOutCommand(command) || CommandThread.isMicOnCommand(command)) {
                //skip

            } else {//それ以外
                // Other kinds, including the start-timer commands that readViewComposite can
                // group, go through runCommand in slice order.
                mCommandThread.runCommand(command);
            }
        }

        // In the second pass, read balloons take their entries from the front of the queues; the
        // order matches because both passes visit read balloons in the same order.
        for (int i = 0 ; i < mCommands.size() ; i++) {
            CommandParameter command = mCommands.get(i);

            if (CommandThread.isReadBalloonCommand(command)) {

                // Fails with FailureException if the queue is empty when a read balloon still
                // needs an entry.
                if (mTexts.size() < 1) {
                    int seed;
                    throw new FailureException(XorStringDecoder.decode(2193,
                            (seed = XorStringDecoder.seed()) * 3 % seed != 0
                            ? TimerTextHelper.decode("", 81)
                            : ""));
                }
                String text = mTexts.get(0);
                mTexts.remove(0);
                BalloonViewParameter balloon = mBalloons.get(0);
                mBalloons.remove(0);
                FixedPhrase fixedPhrase = mPhrases.get(0);
                mPhrases.remove(0);

                boolean lastText = false;
                // Only the command at the last read offset can get lastText, and only when mute
                // was set earlier in run.
                if (i == mLastReadOutPos) {
                    lastText = mute;
                }

                if (fixedPhrase != null) {
                    // With the partner icon in use, a fixed phrase is read as plain text;
                    // otherwise the phrase itself goes to readOutFixedPhrase.
                    if (mCommandThread.isUsePartnerIcon()) {
                        mCommandThread.readOutText(balloon, fixedPhrase.getText(), lastText);
                    } else {
                        mCommandThread.readOutFixedPhrase(balloon, fixedPhrase, lastText);
                    }
                } else {
                    mCommandThread.readOutText(balloon, text, lastText);
                }

            } else if (CommandThread.isReadOutCommand(command)) {
                boolean lastText = false;
                if (i == mLastReadOutPos) {
                    lastText = mute;
                }
                ViewParameter view = (ViewParameter) command;
                mCommandThread.readOut(view, lastText);

            } else if (CommandThread.isMicOnCommand(command)) {
                //skip

            }
        }

        // For the feeling pattern the first grouped command is the feeling balloon, so it is
        // closed with the time since run started, which spans both passes.
        if (mFeeling) {
            long readOutTime = SystemClock.uptimeMillis() - startTime;
            mCommandThread.finishBalloon((BalloonViewParameter) mCommands.get(0), readOutTime);
        }
    }

    /**
     * Copies the caller's list, putting this object at mStartPos and moving every command in
     * mStartPos..mEndPos into mCommands. Example: [A, B, C, D] with range 1..2 returns [A, this,
     * D], and mCommands holds [B, C].
     */
    private List<CommandParameter> mergeCompositeCommand(List<CommandParameter> commands){

        List<CommandParameter> reflectCommands = new ArrayList<CommandParameter>();

        for (int i = 0 ; i < commands.size() ; i++) {
            CommandParameter curCommand = commands.get(i);
            if (i == mStartPos) {
                reflectCommands.add(this);
            }

            if (i >= mStartPos && i <= mEndPos) {
                mCommands.add(curCommand);

            } else {
                reflectCommands.add(curCommand);
            }
        }

        return reflectCommands;
    }
    //プレビューの後、次のプレビューや吹き出しより前にあるボタンまたは履歴表示を取得する
    private CommandParameter getPreviewAddButtonCommand(int curIndex){
        // Searches forward from a preview in mCommands for the first button or phone-history view.
        // Returns null when the index is not a preview, when the preview's command id is 20, or
        // when no such view comes before another preview or balloon.
        try {
            if( curIndex < 0 && curIndex >= mCommands.size() ){
                return null;
            }
            if( !CommandThread.isPreviewCommand(mCommands.get(curIndex)) ){
                return null;
            }
            ViewParameter view = (ViewParameter) mCommands.get(curIndex);
            if( view.getCommandId() == 20 ){
                return null;
            }
            CommandParameter command;
            for (int i = curIndex + 1; i < mCommands.size(); i++) {
                command = mCommands.get(i);
                if(CommandThread.isPreviewCommand(command)){
                    return null;
                }else if(CommandThread.isReadBalloonCommand(command)){
                    return null;
                }else if(CommandThread.isSilentBalloonCommand(command)){
                    return null;
                }else if(CommandThread.isButtonCommand(command)){
                    return command;
                }else if(CommandThread.isPhoneHistoryViewCommand(command)){
                    return command;
                }
            }
        } catch (CompositeCommandError e) {

        }
        return null;
    }
    //ボタンの前、他のボタンや吹き出しより前にあるプレビューを取得する
    private CommandParameter getButtonAddPreviewCommand(int curIndex) {
        // Mirror of getPreviewAddButtonCommand: walks back from a button or history view to the
        // nearest preview with no button, history view or balloon between them. It returns null
        // for command id 20, which keeps run from showing a paired button twice.
        if (curIndex >= mCommands.size()) {
            return null;
        }
        CommandParameter command;
        for (int i = curIndex - 1; i >= 0 ; i--) {
            command = mCommands.get(i);
            if(CommandThread.isButtonCommand(command)){
                return null;
            }else if(CommandThread.isPhoneHistoryViewCommand(command)){
                return null;
            }else if(CommandThread.isReadBalloonCommand(command)){
                return null;
            }else if(CommandThread.isSilentBalloonCommand(command)){
                return null;
            }else if(CommandThread.isPreviewCommand(command)) {
                ViewParameter viewParameter = (ViewParameter) mCommands.get(i);
                int commandId = viewParameter.getCommandId();
                if(commandId == 20){
                    return null;
                }else{
                    return command;
                }
            }
        }
        return null;
    }
}
